/*
 * Holds one entry of the waterbodynotinuselist array in WaterBodyResponse, with the same
 * four-field shape as WaterbodyinuselistItem but under its own JSON keys.
 */
package brivotia.revenue.app.micensus.dto.jalnikay;

import com.google.gson.annotations.SerializedName;

public class WaterbodynotinuselistItem{

	@SerializedName("WaterbodyNotInUseCode")
	private String waterbodyNotInUseCode;

	@SerializedName("WaterbodyNotInUseId")
	private int waterbodyNotInUseId;

	/**
	 * Gson reads IsActive straight into this field. The setter and the isIsActive getter play no
	 * part in parsing, and an absent key leaves false.
	 */
	@SerializedName("IsActive")
	private boolean isActive;

	@SerializedName("WaterbodyNotInUseName")
	private String waterbodyNotInUseName;

	public void setWaterbodyNotInUseCode(String waterbodyNotInUseCode){
		this.waterbodyNotInUseCode = waterbodyNotInUseCode;
	}

	public String getWaterbodyNotInUseCode(){
		return waterbodyNotInUseCode;
	}

	public void setWaterbodyNotInUseId(int waterbodyNotInUseId){
		this.waterbodyNotInUseId = waterbodyNotInUseId;
	}

	public int getWaterbodyNotInUseId(){
		return waterbodyNotInUseId;
	}

	public void setIsActive(boolean isActive){
		this.isActive = isActive;
	}

	public boolean isIsActive(){
		return isActive;
	}

	public void setWaterbodyNotInUseName(String waterbodyNotInUseName){
		this.waterbodyNotInUseName = waterbodyNotInUseName;
	}

	public String getWaterbodyNotInUseName(){
		return waterbodyNotInUseName;
	}

	/**
	 * Returns waterbodyNotInUseName only, which is null if the key was absent.
	 */
	@Override
 	public String toString(){
		return waterbodyNotInUseName;
	}
}
