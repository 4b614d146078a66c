/*
 * Holds one entry of the waterbodytypelist array in WaterBodyResponse: an int id, an active flag,
 * a code and a name, each filled by Gson from the matching key.
 */
package brivotia.revenue.app.micensus.dto.jalnikay;

import com.google.gson.annotations.SerializedName;

public class WaterbodytypelistItem{

	@SerializedName("WaterbodyTypeId")
	private int waterbodyTypeId;

	@SerializedName("IsActive")
	private boolean isActive;

	@SerializedName("WaterbodyTypeCode")
	private String waterbodyTypeCode;

	@SerializedName("WaterbodyTypeName")
	private String waterbodyTypeName;

	public void setWaterbodyTypeId(int waterbodyTypeId){
		this.waterbodyTypeId = waterbodyTypeId;
	}

	public int getWaterbodyTypeId(){
		return waterbodyTypeId;
	}

	public void setIsActive(boolean isActive){
		this.isActive = isActive;
	}

	public boolean isIsActive(){
		return isActive;
	}

	public void setWaterbodyTypeCode(String waterbodyTypeCode){
		this.waterbodyTypeCode = waterbodyTypeCode;
	}

	public String getWaterbodyTypeCode(){
		return waterbodyTypeCode;
	}

	public void setWaterbodyTypeName(String waterbodyTypeName){
		this.waterbodyTypeName = waterbodyTypeName;
	}

	public String getWaterbodyTypeName(){
		return waterbodyTypeName;
	}

	/**
	 * Returns waterbodyTypeName alone, so a list of these prints as its names, such as [A, B] for
	 * two entries.
	 */
	@Override
 	public String toString(){
		return waterbodyTypeName;
	}
}
