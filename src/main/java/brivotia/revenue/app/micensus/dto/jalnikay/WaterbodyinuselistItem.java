/*
 * Holds one entry of the waterbodyinuselist array in WaterBodyResponse; Gson binds the name,
 * active flag, id and code from their SerializedName keys.
 */
package brivotia.revenue.app.micensus.dto.jalnikay;

import com.google.gson.annotations.SerializedName;

public class WaterbodyinuselistItem{

	@SerializedName("WaterbodyInUseName")
	private String waterbodyInUseName;

	@SerializedName("IsActive")
	private boolean isActive;

	/**
	 * Stays 0 when WaterbodyInUseId is missing from the JSON, since Gson keeps the field default
	 * for absent keys.
	 */
	@SerializedName("WaterbodyInUseId")
	private int waterbodyInUseId;

	@SerializedName("WaterbodyInUseCode")
	private String waterbodyInUseCode;

	public void setWaterbodyInUseName(String waterbodyInUseName){
		this.waterbodyInUseName = waterbodyInUseName;
	}

	public String getWaterbodyInUseName(){
		return waterbodyInUseName;
	}

	public void setIsActive(boolean isActive){
		this.isActive = isActive;
	}

	public boolean isIsActive(){
		return isActive;
	}

	public void setWaterbodyInUseId(int waterbodyInUseId){
		this.waterbodyInUseId = waterbodyInUseId;
	}

	public int getWaterbodyInUseId(){
		return waterbodyInUseId;
	}

	public void setWaterbodyInUseCode(String waterbodyInUseCode){
		this.waterbodyInUseCode = waterbodyInUseCode;
	}

	public String getWaterbodyInUseCode(){
		return waterbodyInUseCode;
	}

	/**
	 * Yields the name alone, so the result is null when WaterbodyInUseName was absent.
	 */
	@Override
 	public String toString(){
		return waterbodyInUseName;
	}
}
