/*
 * Holds one entry of the humanwaterbodytypelist array in WaterBodyResponse, with an id, a code, a
 * name and an active flag that Gson binds through the SerializedName keys.
 */
package brivotia.revenue.app.micensus.dto.jalnikay;

import com.google.gson.annotations.SerializedName;

public class HumanwaterbodytypelistItem{

	/**
	 * Gson writes these fields by reflection, not through the setters, and a key missing from the
	 * JSON leaves the Java default: null for the strings, 0 for the id and false for the flag.
	 */
	@SerializedName("HumanWaterbodyTypeCode")
	private String humanWaterbodyTypeCode;

	@SerializedName("HumanWaterbodyTypeId")
	private int humanWaterbodyTypeId;

	@SerializedName("IsActive")
	private boolean isActive;

	@SerializedName("HumanWaterbodyTypeName")
	private String humanWaterbodyTypeName;

	public void setHumanWaterbodyTypeCode(String humanWaterbodyTypeCode){
		this.humanWaterbodyTypeCode = humanWaterbodyTypeCode;
	}

	public String getHumanWaterbodyTypeCode(){
		return humanWaterbodyTypeCode;
	}

	public void setHumanWaterbodyTypeId(int humanWaterbodyTypeId){
		this.humanWaterbodyTypeId = humanWaterbodyTypeId;
	}

	public int getHumanWaterbodyTypeId(){
		return humanWaterbodyTypeId;
	}

	public void setIsActive(boolean isActive){
		this.isActive = isActive;
	}

	public boolean isIsActive(){
		return isActive;
	}

	public void setHumanWaterbodyTypeName(String humanWaterbodyTypeName){
		this.humanWaterbodyTypeName = humanWaterbodyTypeName;
	}

	public String getHumanWaterbodyTypeName(){
		return humanWaterbodyTypeName;
	}

	@Override
 	public String toString(){
		return humanWaterbodyTypeName;
	}
}
