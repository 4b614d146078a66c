/*
 * Holds one entry of the naturewaterbodytypelist array in WaterBodyResponse, pairing a numeric id
 * with a code, a display name and an active flag, all read by Gson.
 */
package brivotia.revenue.app.micensus.dto.jalnikay;

import com.google.gson.annotations.SerializedName;

public class NaturewaterbodytypelistItem{

	@SerializedName("IsActive")
	private boolean isActive;

	@SerializedName("NatureWaterbodyTypeName")
	private String natureWaterbodyTypeName;

	@SerializedName("NatureWaterbodyTypeId")
	private int natureWaterbodyTypeId;

	@SerializedName("NatureWaterbodyTypeCode")
	private String natureWaterbodyTypeCode;

	public void setIsActive(boolean isActive){
		this.isActive = isActive;
	}

	/**
	 * The boolean getter prefix "is" plus the field name gives isIsActive; Gson does not use it
	 * and reads the IsActive key straight into the field.
	 */
	public boolean isIsActive(){
		return isActive;
	}

	public void setNatureWaterbodyTypeName(String natureWaterbodyTypeName){
		this.natureWaterbodyTypeName = natureWaterbodyTypeName;
	}

	public String getNatureWaterbodyTypeName(){
		return natureWaterbodyTypeName;
	}

	public void setNatureWaterbodyTypeId(int natureWaterbodyTypeId){
		this.natureWaterbodyTypeId = natureWaterbodyTypeId;
	}

	public int getNatureWaterbodyTypeId(){
		return natureWaterbodyTypeId;
	}

	public void setNatureWaterbodyTypeCode(String natureWaterbodyTypeCode){
		this.natureWaterbodyTypeCode = natureWaterbodyTypeCode;
	}

	public String getNatureWaterbodyTypeCode(){
		return natureWaterbodyTypeCode;
	}

	/**
	 * Returns the name alone, which is null when the JSON had no NatureWaterbodyTypeName.
	 */
	@Override
 	public String toString(){
		return natureWaterbodyTypeName;
	}
}
