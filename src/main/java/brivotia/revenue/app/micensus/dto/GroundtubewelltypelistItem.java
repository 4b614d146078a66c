/*
 * A lookup entry holding an id, a code, an active flag and a name, each taken by Gson from the
 * capitalised key in its annotation. Absent keys leave null, false or 0.
 */
package brivotia.revenue.app.micensus.dto;

import com.google.gson.annotations.SerializedName;

public class GroundtubewelltypelistItem{

	@SerializedName("GroundTubewellTypeCode")
	private String groundTubewellTypeCode;

	@SerializedName("IsActive")
	private boolean isActive;

	@SerializedName("GroundTubewellTypeName")
	private String	groundTubewellTypeName;

	/**
	 * A primitive, so an entry without GroundTubewellTypeId gets 0, which cannot be told apart
	 * from a real id of 0.
	 */
	@SerializedName("GroundTubewellTypeId")
	private int groundTubewellTypeId;

	public void setGroundTubewellTypeCode(String groundTubewellTypeCode){
		this.groundTubewellTypeCode = groundTubewellTypeCode;
	}

	public String getGroundTubewellTypeCode(){
		return groundTubewellTypeCode;
	}

	public void setIsActive(boolean isActive){
		this.isActive = isActive;
	}

	public boolean isIsActive(){
		return isActive;
	}

	public void setGroundTubewellTypeName(String groundTubewellTypeName){
		this.groundTubewellTypeName = groundTubewellTypeName;
	}

	public String getGroundTubewellTypeName(){
		return groundTubewellTypeName;
	}

	public void setGroundTubewellTypeId(int groundTubewellTypeId){
		this.groundTubewellTypeId = groundTubewellTypeId;
	}

	public int getGroundTubewellTypeId(){
		return groundTubewellTypeId;
	}

	/**
	 * Gives back just the name, so the name is what appears wherever the entry is turned into
	 * text, and null if the name was never set.
	 */
	@Override
 	public String toString(){
		return groundTubewellTypeName;
		}
}
