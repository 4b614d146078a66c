/*
 * Holds a ground water schedule id, an app status, who made the update, and the investigator's
 * name, designation, mobile number and signature, each mapped by Gson to the capitalised key in
 * its annotation. The two ints default to 0 when unset. Gson by default leaves null strings out
 * when serializing, so an unset text field is absent from the output rather than sent as null.
 */
package brivotia.revenue.app.micensus.dto;

import com.google.gson.annotations.SerializedName;

public class GroundWaterScheduleStatusUpdate {

	/**
	 * Kept as a bare int, and nothing in this class limits which values it may take.
	 */
	@SerializedName("AppStatus")
	private int appStatus;

	@SerializedName("InvestigatorDesignation")
	private String investigatorDesignation;

	/**
	 * Zero when never set, and Gson writes that 0 out like any other number.
	 */
	@SerializedName("GroundWaterScheduleId")
	private int groundWaterScheduleId;

	@SerializedName("InvestigatorMobileNumber")
	private String investigatorMobileNumber;

	@SerializedName("InvestigatorName")
	private String investigatorName;

	@SerializedName("InvestigatorSignature")
	private String investigatorSignature;

	@SerializedName("UpdateBy")
	private String updateBy;

	public void setAppStatus(int appStatus){
		this.appStatus = appStatus;
	}

	public int getAppStatus(){
		return appStatus;
	}

	public void setInvestigatorDesignation(String investigatorDesignation){
		this.investigatorDesignation = investigatorDesignation;
	}

	public String getInvestigatorDesignation(){
		return investigatorDesignation;
	}

	public void setGroundWaterScheduleId(int groundWaterScheduleId){
		this.groundWaterScheduleId = groundWaterScheduleId;
	}

	public int getGroundWaterScheduleId(){
		return groundWaterScheduleId;
	}

	public void setInvestigatorMobileNumber(String investigatorMobileNumber){
		this.investigatorMobileNumber = investigatorMobileNumber;
	}

	public String getInvestigatorMobileNumber(){
		return investigatorMobileNumber;
	}

	public void setInvestigatorName(String investigatorName){
		this.investigatorName = investigatorName;
	}

	public String getInvestigatorName(){
		return investigatorName;
	}

	public void setInvestigatorSignature(String investigatorSignature){
		this.investigatorSignature = investigatorSignature;
	}

	public String getInvestigatorSignature(){
		return investigatorSignature;
	}

	public void setUpdateBy(String updateBy){
		this.updateBy = updateBy;
	}

	public String getUpdateBy(){
		return updateBy;
	}

	/**
	 * Concatenates every field, including the full signature text, so the string grows with the
	 * length of that field.
	 */
	@Override
 	public String toString(){
		return 
			"GroundWaterScheduleStatusUpdate{" + 
			"appStatus = '" + appStatus + '\'' + 
			",investigatorDesignation = '" + investigatorDesignation + '\'' + 
			",groundWaterScheduleId = '" + groundWaterScheduleId + '\'' + 
			",investigatorMobileNumber = '" + investigatorMobileNumber + '\'' + 
			",investigatorName = '" + investigatorName + '\'' + 
			",investigatorSignature = '" + investigatorSignature + '\'' + 
			",updateBy = '" + updateBy + '\'' + 
			"}";
		}
}
