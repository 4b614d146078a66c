/*
 * Holds one entry of the ownershiplist array in WaterBodyResponse; Gson maps OwnershipId,
 * OwnershipCode, OwnershipName and IsActive onto the fields below.
 */
package brivotia.revenue.app.micensus.dto.jalnikay;

import com.google.gson.annotations.SerializedName;

public class OwnershiplistItem{

	@SerializedName("IsActive")
	private boolean isActive;

	@SerializedName("OwnershipId")
	private int ownershipId;

	@SerializedName("OwnershipName")
	private String ownershipName;

	@SerializedName("OwnershipCode")
	private String ownershipCode;

	public void setIsActive(boolean isActive){
		this.isActive = isActive;
	}

	public boolean isIsActive(){
		return isActive;
	}

	public void setOwnershipId(int ownershipId){
		this.ownershipId = ownershipId;
	}

	public int getOwnershipId(){
		return ownershipId;
	}

	public void setOwnershipName(String ownershipName){
		this.ownershipName = ownershipName;
	}

	public String getOwnershipName(){
		return ownershipName;
	}

	public void setOwnershipCode(String ownershipCode){
		this.ownershipCode = ownershipCode;
	}

	public String getOwnershipCode(){
		return ownershipCode;
	}

	/**
	 * Returns only ownershipName, so the id and code never appear in the text form, and a list of
	 * these prints as bracketed names such as [A, B].
	 */
	@Override
 	public String toString(){
		return ownershipName;
	}
}
