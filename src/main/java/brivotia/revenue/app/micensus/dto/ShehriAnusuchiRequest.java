/*
 * Collects the fields of one urban schedule submission, including location codes, GPS position,
 * device number, investigator and supervisor details and a list of count items, so Gson can turn
 * it into JSON. Each field is set through its setter, and the list is kept by reference.
 */
package brivotia.revenue.app.micensus.dto;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ShehriAnusuchiRequest {
	/**
	 * The district code is a String while the tehsil code below is an int, so the two are written
	 * to JSON as a string and a number.
	 */
	@SerializedName("DistrictCodeLGD")
	private String districtCodeLGD;
	/**
	 * No annotation, so Gson uses the field name "id" as the JSON key.
	 */
	private int id;
	@SerializedName("TehsilCodeLGD")
	private int tehsilCodeLGD;
	@SerializedName("SupervisorMobileNumber")
	private String supervisorMobileNumber;
	@SerializedName("StateCode")
	private int stateCode;
	/**
	 * Latitude and longitude are primitive doubles, so a position that is never set goes out as
	 * 0.0 rather than being left out.
	 */
	@SerializedName("Latitude")
	private double latitude;
	@SerializedName("Longitude")
	private double longitude;
	@SerializedName("AppStatus")
	private int appStatus;
	@SerializedName("CalculationWaterbodiesId")
	private int calculationWaterbodiesId;
	/**
	 * The Java name is imeiNumber while the JSON key is "IMEI_Number"; only the annotation links
	 * the two.
	 */
	@SerializedName("IMEI_Number")
	private String imeiNumber;
	@SerializedName("SupervisorName")
	private String supervisorName;
	/**
	 * Named isActive, so its accessors are isActive and setActive, unlike the isIsActive accessors
	 * of the list item classes.
	 */
	@SerializedName("IsActive")
	private boolean isActive;

	@SerializedName("Remark")
	private String remark;
	/**
	 * The key is spelled "NumberofWards" with a lower-case "of", and it must stay that way to
	 * match the JSON; the value is a String, not a number.
	 */
	@SerializedName("NumberofWards")
	private String numberOfWards;
	/**
	 * The date is stored as a plain string, and no parsing or format check takes place here.
	 */
	@SerializedName("ScheduleDate")
	private String scheduleDate;

	@SerializedName("WardCodeLGD")
	private String wardCodeLGD;


	@SerializedName("CreatedBy")
	private String createdBy;
	@SerializedName("LocalBodyCodeLGD")
	private String localBodyCodeLGD;
	@SerializedName("VillageCodeLGD")
	private String villageCodeLGD;
	@SerializedName("SupervisorDesignation")
	private String supervisorDesignation;
	@SerializedName("TypeId")
	private int typeId;
	/**
	 * If this is left null, a Gson instance with default settings leaves the key out of the output
	 * instead of writing null.
	 */
	@SerializedName("calculationwaterbodiescountlist")
	private List<CalculationwaterbodiescountlistItem> calculationwaterbodiescountlist;
	@SerializedName("SupervisorSignature")
	private String supervisorSignature;
	@SerializedName("InvestigatorName")
	private String investigatorName;
	@SerializedName("InvestigatorMobileNumber")
	private String investigatorMobileNumber;
	@SerializedName("InvestigatorDesignation")
	private String investigatorDesignation;
	@SerializedName("InvestigatorSignature")
	private String investigatorSignature;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getCalculationWaterbodiesId() {
		return calculationWaterbodiesId;
	}

	public void setCalculationWaterbodiesId(int calculationWaterbodiesId) {
		this.calculationWaterbodiesId = calculationWaterbodiesId;
	}

	public int getTypeId() {
		return typeId;
	}

	public void setTypeId(int typeId) {
		this.typeId = typeId;
	}

	public int getStateCode() {
		return stateCode;
	}

	public void setStateCode(int stateCode) {
		this.stateCode = stateCode;
	}

	public String getDistrictCodeLGD() {
		return districtCodeLGD;
	}

	public void setDistrictCodeLGD(String districtCodeLGD) {
		this.districtCodeLGD = districtCodeLGD;
	}

	public int getTehsilCodeLGD() {
		return tehsilCodeLGD;
	}

	public void setTehsilCodeLGD(int tehsilCodeLGD) {
		this.tehsilCodeLGD = tehsilCodeLGD;
	}

	public String getVillageCodeLGD() {
		return villageCodeLGD;
	}

	public void setVillageCodeLGD(String villageCodeLGD) {
		this.villageCodeLGD = villageCodeLGD;
	}

	public String getLocalBodyCodeLGD() {
		return localBodyCodeLGD;
	}

	public void setLocalBodyCodeLGD(String localBodyCodeLGD) {
		this.localBodyCodeLGD = localBodyCodeLGD;
	}

	public String getWardCodeLGD() {
		return wardCodeLGD;
	}

	public void setWardCodeLGD(String wardCodeLGD) {
		this.wardCodeLGD = wardCodeLGD;
	}

	public String getScheduleDate() {
		return scheduleDate;
	}

	public void setScheduleDate(String scheduleDate) {
		this.scheduleDate = scheduleDate;
	}

	public String getNumberOfWards() {
		return numberOfWards;
	}

	public void setNumberOfWards(String numberOfWards) {
		this.numberOfWards = numberOfWards;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getImeiNumber() {
		return imeiNumber;
	}

	public void setImeiNumber(String imeiNumber) {
		this.imeiNumber = imeiNumber;
	}


	public double getLatitude() {
		return latitude;
	}

	public void setLatitude(double latitude) {
		this.latitude = latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	public void setLongitude(double longitude) {
		this.longitude = longitude;
	}

	public int getAppStatus() {
		return appStatus;
	}

	public void setAppStatus(int appStatus) {
		this.appStatus = appStatus;
	}

	public String getSupervisorSignature() {
		return supervisorSignature;
	}

	public void setSupervisorSignature(String supervisorSignature) {
		this.supervisorSignature = supervisorSignature;
	}

	public String getSupervisorName() {
		return supervisorName;
	}

	public void setSupervisorName(String supervisorName) {
		this.supervisorName = supervisorName;
	}

	public String getSupervisorDesignation() {
		return supervisorDesignation;
	}

	public void setSupervisorDesignation(String supervisorDesignation) {
		this.supervisorDesignation = supervisorDesignation;
	}

	public String getSupervisorMobileNumber() {
		return supervisorMobileNumber;
	}

	public void setSupervisorMobileNumber(String supervisorMobileNumber) {
		this.supervisorMobileNumber = supervisorMobileNumber;
	}

	public String getInvestigatorSignature() {
		return investigatorSignature;
	}

	public void setInvestigatorSignature(String investigatorSignature) {
		this.investigatorSignature = investigatorSignature;
	}

	public String getInvestigatorName() {
		return investigatorName;
	}

	public void setInvestigatorName(String investigatorName) {
		this.investigatorName = investigatorName;
	}

	public String getInvestigatorDesignation() {
		return investigatorDesignation;
	}

	public void setInvestigatorDesignation(String investigatorDesignation) {
		this.investigatorDesignation = investigatorDesignation;
	}

	public String getInvestigatorMobileNumber() {
		return investigatorMobileNumber;
	}

	public void setInvestigatorMobileNumber(String investigatorMobileNumber) {
		this.investigatorMobileNumber = investigatorMobileNumber;
	}

	public boolean isActive() {
		return isActive;
	}

	public void setActive(boolean active) {
		isActive = active;
	}

	public String getCreatedBy() {
		return createdBy;
	}

	public void setCreatedBy(String createdBy) {
		this.createdBy = createdBy;
	}

	/**
	 * Hands back the stored list itself, so changes made through the returned reference also
	 * change this request.
	 */
	public List<CalculationwaterbodiescountlistItem> getCalculationwaterbodiescountlist() {
		return calculationwaterbodiescountlist;
	}

	/**
	 * Stores the caller's list without copying it; later changes the caller makes to that list
	 * show up when the request is serialised.
	 */
	public void setCalculationwaterbodiescountlist(List<CalculationwaterbodiescountlistItem> calculationwaterbodiescountlist) {
		this.calculationwaterbodiescountlist = calculationwaterbodiescountlist;
	}

}
