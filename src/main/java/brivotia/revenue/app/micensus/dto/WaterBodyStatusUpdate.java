/*
 * Holds one water body status record as a Gson-mapped object: each field is bound to the JSON key
 * named in its annotation. The record carries the schedule id and a numeric status, plus the
 * names, designations, mobile numbers and signatures of an investigator and a supervisor, and an
 * updater. Values pass through setters and getters unchanged and without checks. toString renders
 * every field for logging.
 */
package brivotia.revenue.app.micensus.dto;

import com.google.gson.annotations.SerializedName;

public class WaterBodyStatusUpdate {

	@Override
 	public String toString(){
		// Concatenates all twelve fields in a fixed order. A String field that is null prints as
		// 'null' inside the quotes, and the two ints print their numeric value, which is 0 when
		// never set.
		return 
			"WaterBodyStatusUpdate{" + 
			"supervisorSignature = '" + supervisorSignature + '\'' + 
			",waterbodyScheduleId = '" + waterbodyScheduleId + '\'' + 
			",appStatus = '" + appStatus + '\'' + 
			",userRoleCode = '" + userRoleCode + '\'' + 
			",investigatorDesignation = '" + investigatorDesignation + '\'' + 
			",investigatorMobileNumber = '" + investigatorMobileNumber + '\'' + 
			",supervisorDesignation = '" + supervisorDesignation + '\'' + 
			",investigatorName = '" + investigatorName + '\'' + 
			",supervisorName = '" + supervisorName + '\'' + 
			",investigatorSignature = '" + investigatorSignature + '\'' + 
			",supervisorMobileNumber = '" + supervisorMobileNumber + '\'' + 
			",updateBy = '" + updateBy + '\'' + 
			"}";
		}

	/**
	 * Signatures are opaque Strings here. No encoding or length check happens in this class, so
	 * their content also appears in full in toString output.
	 */
	@SerializedName("SupervisorSignature")
	private String supervisorSignature;

	/**
	 * A primitive int, so a missing JSON key leaves 0. That cannot be told apart from a real 0.
	 * Gson's int reading also accepts a quoted number such as "42" but throws on non-numeric text.
	 */
	@SerializedName("WaterbodyScheduleId")
	private int waterbodyScheduleId;

	/**
	 * Also a primitive int that defaults to 0 when absent. The numeric codes it may take are not
	 * defined in this class.
	 */
	@SerializedName("AppStatus")
	private int appStatus;

	@SerializedName("UserRoleCode")
	private String userRoleCode;

	@SerializedName("InvestigatorDesignation")
	private String investigatorDesignation;

	@SerializedName("InvestigatorMobileNumber")
	private String investigatorMobileNumber;

	@SerializedName("SupervisorDesignation")
	private String supervisorDesignation;

	@SerializedName("InvestigatorName")
	private String investigatorName;

	@SerializedName("SupervisorName")
	private String supervisorName;

	@SerializedName("InvestigatorSignature")
	private String investigatorSignature;

	@SerializedName("SupervisorMobileNumber")
	private String supervisorMobileNumber;

	/**
	 * Kept as a String identifier. Nothing here links it to the investigator or supervisor fields.
	 */
	@SerializedName("UpdateBy")
	private String updateBy;

	public void setSupervisorSignature(String supervisorSignature){
		this.supervisorSignature = supervisorSignature;
	}

	public String getSupervisorSignature(){
		return supervisorSignature;
	}

	public void setWaterbodyScheduleId(int waterbodyScheduleId){
		this.waterbodyScheduleId = waterbodyScheduleId;
	}

	public int getWaterbodyScheduleId(){
		return waterbodyScheduleId;
	}

	public void setAppStatus(int appStatus){
		this.appStatus = appStatus;
	}

	public int getAppStatus(){
		return appStatus;
	}

	public void setUserRoleCode(String userRoleCode){
		this.userRoleCode = userRoleCode;
	}

	public String getUserRoleCode(){
		return userRoleCode;
	}

	public void setInvestigatorDesignation(String investigatorDesignation){
		this.investigatorDesignation = investigatorDesignation;
	}

	public String getInvestigatorDesignation(){
		return investigatorDesignation;
	}

	public void setInvestigatorMobileNumber(String investigatorMobileNumber){
		this.investigatorMobileNumber = investigatorMobileNumber;
	}

	public String getInvestigatorMobileNumber(){
		return investigatorMobileNumber;
	}

	public void setSupervisorDesignation(String supervisorDesignation){
		this.supervisorDesignation = supervisorDesignation;
	}

	public String getSupervisorDesignation(){
		return supervisorDesignation;
	}

	public void setInvestigatorName(String investigatorName){
		this.investigatorName = investigatorName;
	}

	public String getInvestigatorName(){
		return investigatorName;
	}

	public void setSupervisorName(String supervisorName){
		this.supervisorName = supervisorName;
	}

	public String getSupervisorName(){
		return supervisorName;
	}

	public void setInvestigatorSignature(String investigatorSignature){
		this.investigatorSignature = investigatorSignature;
	}

	public String getInvestigatorSignature(){
		return investigatorSignature;
	}

	public void setSupervisorMobileNumber(String supervisorMobileNumber){
		this.supervisorMobileNumber = supervisorMobileNumber;
	}

	public String getSupervisorMobileNumber(){
		return supervisorMobileNumber;
	}

	public void setUpdateBy(String updateBy){
		this.updateBy = updateBy;
	}

	public String getUpdateBy(){
		return updateBy;
	}
}
