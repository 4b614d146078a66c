/*
 * A lookup entry with an id, a code, an active flag and a name, filled by Gson from its
 * capitalised keys. It declares no constructor, so the implicit no-argument one is what gets used.
 */
package brivotia.revenue.app.micensus.dto;

import com.google.gson.annotations.SerializedName;

public class GroundschemetypelistItem{

	@SerializedName("GroundSchemeTypeCode")
	private String groundSchemeTypeCode;

	@SerializedName("GroundSchemeTypeId")
	private int groundSchemeTypeId;

	@SerializedName("GroundSchemeTypeName")
	private String groundSchemeTypeName;

	/**
	 * Sent as IsActive on the wire but read through isIsActive, and it is false when the key is
	 * absent.
	 */
	@SerializedName("IsActive")
	private boolean isActive;

	public void setIsActive(boolean isActive){
		this.isActive = isActive;
	}

	public boolean isIsActive(){
		return isActive;
	}

	public void setGroundSchemeTypeId(int groundSchemeTypeId){
		this.groundSchemeTypeId = groundSchemeTypeId;
	}

	public int getGroundSchemeTypeId(){
		return groundSchemeTypeId;
	}

	public void setGroundSchemeTypeCode(String groundSchemeTypeCode){
		this.groundSchemeTypeCode = groundSchemeTypeCode;
	}

	public String getGroundSchemeTypeCode(){
		return groundSchemeTypeCode;
	}

	public void setGroundSchemeTypeName(String groundSchemeTypeName){
		this.groundSchemeTypeName = groundSchemeTypeName;
	}

	public String getGroundSchemeTypeName(){
		return groundSchemeTypeName;
	}

	/**
	 * Returns the name alone, so lists of these print as their names.
	 */
	@Override
 	public String toString(){
		return groundSchemeTypeName;
		}
}
