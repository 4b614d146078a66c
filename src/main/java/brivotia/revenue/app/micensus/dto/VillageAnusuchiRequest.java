/*
 * Holds one village schedule record as a flat set of Gson-mapped fields: identifying codes,
 * investigator and supervisor details, coordinates, area and irrigation figures, water levels and
 * status values, plus a nested list of MinorirrigationcountwaterbodieslistItem entries. Gson fills
 * and reads the fields by reflection using the @SerializedName keys. Application code uses the
 * plain setters and getters, which only assign or return a field, with no checks or conversion. No
 * field depends on another, so calls may come in any order. toString renders every field as one
 * line of text.
 */
package brivotia.revenue.app.micensus.dto;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VillageAnusuchiRequest{

	/**
	 * String fields start as null. With Gson's default settings a null field is left out of the
	 * written JSON entirely, and a missing key on reading leaves it null.
	 */
	@SerializedName("SupervisorSignature")
	private String supervisorSignature;

	/**
	 * Primitive int fields start at 0 and stay 0 when the key is absent, so a received 0 cannot be
	 * told apart from a missing value. A fractional JSON number such as 12.5 makes Gson's int
	 * parsing fail instead of rounding.
	 */
	@SerializedName("WaterOrganizationAvailableInVillageId")
	private int waterOrganizationAvailableInVillageId;

	/**
	 * An int status code; nothing in this class limits its range or checks it against TypeId or
	 * IsActive.
	 */
	@SerializedName("AppStatus")
	private int appStatus;

	@SerializedName("SupervisorDesignation")
	private String supervisorDesignation;

	/**
	 * Defaults to false when the IsActive key is absent. Unlike the String fields it is always
	 * written out, even when false.
	 */
	@SerializedName("IsActive")
	private boolean isActive;

	@SerializedName("PureSownArea")
	private int pureSownArea;

	/**
	 * Latitude and Longitude are doubles defaulting to 0.0, so a record with no coordinates reads
	 * as the point 0.0, 0.0 rather than as unknown.
	 */
	@SerializedName("Latitude")
	private double latitude;

	@SerializedName("VillageCodeLGD")
	private String villageCodeLGD;

	/**
	 * Kept as a String, so Gson does no date parsing or format checking; whatever text arrives is
	 * stored and written back unchanged.
	 */
	@SerializedName("ScheduleDate")
	private String scheduleDate;

	@SerializedName("TotalGrossIrrigationArea")
	private int totalGrossIrrigationArea;

	@SerializedName("TotalPlanCount")
	private int totalPlanCount;

	@SerializedName("Remark")
	private String remark;

	@SerializedName("IrrigationSchemeName")
	private String irrigationSchemeName;

	/**
	 * Key matching is case-sensitive and exact, so the underscore in GrossIrrigationArea_Khariph
	 * must appear in the JSON even though the Java name drops it. The Ravi, Barahmasi and Other
	 * keys follow the same pattern.
	 */
	@SerializedName("GrossIrrigationArea_Khariph")
	private int grossIrrigationAreaKhariph;

	@SerializedName("InvestigatorDesignation")
	private String investigatorDesignation;

	@SerializedName("ArableArea")
	private int arableArea;

	@SerializedName("GrossIrrigationArea_Ravi")
	private int grossIrrigationAreaRavi;

	@SerializedName("InvestigatorMobileNumber")
	private String investigatorMobileNumber;

	@SerializedName("GroundWaterUnit")
	private int groundWaterUnit;

	@SerializedName("SurfaceWaterUnit")
	private int surfaceWaterUnit;

	@SerializedName("NetIrrigationArea")
	private int netIrrigationArea;

	@SerializedName("GrossIrrigationArea_Barahmasi")
	private int grossIrrigationAreaBarahmasi;

	@SerializedName("TypeId")
	private int typeId;

	@SerializedName("DistrictCodeLGD")
	private String districtCodeLGD;

	/**
	 * The key keeps the underscore form IMEI_Number, while the field and its accessors use
	 * iMEINumber.
	 */
	@SerializedName("IMEI_Number")
	private String iMEINumber;

	@SerializedName("CreatedBy")
	private String createdBy;

	/**
	 * Unlike most keys this one is all lowercase. An absent key leaves the list null rather than
	 * empty, so callers must check for null before iterating.
	 */
	@SerializedName("minorirrigationcountwaterbodieslist")
	private List<MinorirrigationcountwaterbodieslistItem> minorirrigationcountwaterbodieslist;

	@SerializedName("StateCode")
	private int stateCode;

	@SerializedName("InvestigatorName")
	private String investigatorName;

	@SerializedName("MinorIrrigationCountId")
	private int minorIrrigationCountId;

	@SerializedName("SupervisorName")
	private String supervisorName;

	@SerializedName("Longitude")
	private double longitude;

	@SerializedName("WaterLevelBeforeMonsoon")
	private int waterLevelBeforeMonsoon;

	/**
	 * Read back through isVillageIrrigationProject and defaults to false when the key is absent.
	 */
	@SerializedName("VillageIrrigationProject")
	private boolean villageIrrigationProject;

	@SerializedName("Tribe_NonTribe")
	private String tribeNonTribe;

	@SerializedName("GrossIrrigationArea_Other")
	private int grossIrrigationAreaOther;

	@SerializedName("GeographicalArea")
	private int geographicalArea;

	/**
	 * Declared int, while the district and village codes are Strings. A tehsil code such as 0456
	 * keeps its leading zero only in a String field; held here it becomes 456.
	 */
	@SerializedName("TehsilCodeLGD")
	private int tehsilCodeLGD;

	private int id;

	@SerializedName("InvestigatorSignature")
	private String investigatorSignature;

	@SerializedName("WaterLevelAfterMonsoon")
	private int waterLevelAfterMonsoon;

	@SerializedName("SupervisorMobileNumber")
	private String supervisorMobileNumber;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}


	public void setSupervisorSignature(String supervisorSignature){
		this.supervisorSignature = supervisorSignature;
	}

	public String getSupervisorSignature(){
		return supervisorSignature;
	}

	public void setWaterOrganizationAvailableInVillageId(int waterOrganizationAvailableInVillageId){
		this.waterOrganizationAvailableInVillageId = waterOrganizationAvailableInVillageId;
	}

	public int getWaterOrganizationAvailableInVillageId(){
		return waterOrganizationAvailableInVillageId;
	}

	public void setAppStatus(int appStatus){
		this.appStatus = appStatus;
	}

	public int getAppStatus(){
		return appStatus;
	}

	public void setSupervisorDesignation(String supervisorDesignation){
		this.supervisorDesignation = supervisorDesignation;
	}

	public String getSupervisorDesignation(){
		return supervisorDesignation;
	}

	public void setIsActive(boolean isActive){
		this.isActive = isActive;
	}

	/**
	 * The getter name doubles the is prefix because the field is already called isActive. Gson
	 * reads the field, not this method, so the JSON key stays IsActive.
	 */
	public boolean isIsActive(){
		return isActive;
	}

	public void setPureSownArea(int pureSownArea){
		this.pureSownArea = pureSownArea;
	}

	public int getPureSownArea(){
		return pureSownArea;
	}

	public void setLatitude(double latitude){
		this.latitude = latitude;
	}

	public double getLatitude(){
		return latitude;
	}

	public void setVillageCodeLGD(String villageCodeLGD){
		this.villageCodeLGD = villageCodeLGD;
	}

	public String getVillageCodeLGD(){
		return villageCodeLGD;
	}

	public void setScheduleDate(String scheduleDate){
		this.scheduleDate = scheduleDate;
	}

	public String getScheduleDate(){
		return scheduleDate;
	}

	public void setTotalGrossIrrigationArea(int totalGrossIrrigationArea){
		this.totalGrossIrrigationArea = totalGrossIrrigationArea;
	}

	public int getTotalGrossIrrigationArea(){
		return totalGrossIrrigationArea;
	}

	public void setTotalPlanCount(int totalPlanCount){
		this.totalPlanCount = totalPlanCount;
	}

	public int getTotalPlanCount(){
		return totalPlanCount;
	}

	public void setRemark(String remark){
		this.remark = remark;
	}

	public String getRemark(){
		return remark;
	}

	public void setIrrigationSchemeName(String irrigationSchemeName){
		this.irrigationSchemeName = irrigationSchemeName;
	}

	public String getIrrigationSchemeName(){
		return irrigationSchemeName;
	}

	public void setGrossIrrigationAreaKhariph(int grossIrrigationAreaKhariph){
		this.grossIrrigationAreaKhariph = grossIrrigationAreaKhariph;
	}

	public int getGrossIrrigationAreaKhariph(){
		return grossIrrigationAreaKhariph;
	}

	public void setInvestigatorDesignation(String investigatorDesignation){
		this.investigatorDesignation = investigatorDesignation;
	}

	public String getInvestigatorDesignation(){
		return investigatorDesignation;
	}

	public void setArableArea(int arableArea){
		this.arableArea = arableArea;
	}

	public int getArableArea(){
		return arableArea;
	}

	public void setGrossIrrigationAreaRavi(int grossIrrigationAreaRavi){
		this.grossIrrigationAreaRavi = grossIrrigationAreaRavi;
	}

	public int getGrossIrrigationAreaRavi(){
		return grossIrrigationAreaRavi;
	}

	public void setInvestigatorMobileNumber(String investigatorMobileNumber){
		this.investigatorMobileNumber = investigatorMobileNumber;
	}

	public String getInvestigatorMobileNumber(){
		return investigatorMobileNumber;
	}

	public void setGroundWaterUnit(int groundWaterUnit){
		this.groundWaterUnit = groundWaterUnit;
	}

	public int getGroundWaterUnit(){
		return groundWaterUnit;
	}

	public void setSurfaceWaterUnit(int surfaceWaterUnit){
		this.surfaceWaterUnit = surfaceWaterUnit;
	}

	public int getSurfaceWaterUnit(){
		return surfaceWaterUnit;
	}

	public void setNetIrrigationArea(int netIrrigationArea){
		this.netIrrigationArea = netIrrigationArea;
	}

	public int getNetIrrigationArea(){
		return netIrrigationArea;
	}

	public void setGrossIrrigationAreaBarahmasi(int grossIrrigationAreaBarahmasi){
		this.grossIrrigationAreaBarahmasi = grossIrrigationAreaBarahmasi;
	}

	public int getGrossIrrigationAreaBarahmasi(){
		return grossIrrigationAreaBarahmasi;
	}

	public void setTypeId(int typeId){
		this.typeId = typeId;
	}

	public int getTypeId(){
		return typeId;
	}

	public void setDistrictCodeLGD(String districtCodeLGD){
		this.districtCodeLGD = districtCodeLGD;
	}

	public String getDistrictCodeLGD(){
		return districtCodeLGD;
	}

	public void setIMEINumber(String iMEINumber){
		this.iMEINumber = iMEINumber;
	}

	public String getIMEINumber(){
		return iMEINumber;
	}

	public void setCreatedBy(String createdBy){
		this.createdBy = createdBy;
	}

	public String getCreatedBy(){
		return createdBy;
	}

	/**
	 * Stores the caller's list object itself, not a copy, so later changes the caller makes to
	 * that list show up in this request.
	 */
	public void setMinorirrigationcountwaterbodieslist(List<MinorirrigationcountwaterbodieslistItem> minorirrigationcountwaterbodieslist){
		this.minorirrigationcountwaterbodieslist = minorirrigationcountwaterbodieslist;
	}

	/**
	 * Returns the stored list itself, possibly null; adding or removing through it changes what
	 * Gson will serialize for this request.
	 */
	public List<MinorirrigationcountwaterbodieslistItem> getMinorirrigationcountwaterbodieslist(){
		return minorirrigationcountwaterbodieslist;
	}

	public void setStateCode(int stateCode){
		this.stateCode = stateCode;
	}

	public int getStateCode(){
		return stateCode;
	}

	public void setInvestigatorName(String investigatorName){
		this.investigatorName = investigatorName;
	}

	public String getInvestigatorName(){
		return investigatorName;
	}

	public void setMinorIrrigationCountId(int minorIrrigationCountId){
		this.minorIrrigationCountId = minorIrrigationCountId;
	}

	public int getMinorIrrigationCountId(){
		return minorIrrigationCountId;
	}

	public void setSupervisorName(String supervisorName){
		this.supervisorName = supervisorName;
	}

	public String getSupervisorName(){
		return supervisorName;
	}

	public void setLongitude(double longitude){
		this.longitude = longitude;
	}

	public double getLongitude(){
		return longitude;
	}

	public void setWaterLevelBeforeMonsoon(int waterLevelBeforeMonsoon){
		this.waterLevelBeforeMonsoon = waterLevelBeforeMonsoon;
	}

	public int getWaterLevelBeforeMonsoon(){
		return waterLevelBeforeMonsoon;
	}

	public void setVillageIrrigationProject(boolean villageIrrigationProject){
		this.villageIrrigationProject = villageIrrigationProject;
	}

	public boolean isVillageIrrigationProject(){
		return villageIrrigationProject;
	}

	public void setTribeNonTribe(String tribeNonTribe){
		this.tribeNonTribe = tribeNonTribe;
	}

	public String getTribeNonTribe(){
		return tribeNonTribe;
	}

	public void setGrossIrrigationAreaOther(int grossIrrigationAreaOther){
		this.grossIrrigationAreaOther = grossIrrigationAreaOther;
	}

	public int getGrossIrrigationAreaOther(){
		return grossIrrigationAreaOther;
	}

	public void setGeographicalArea(int geographicalArea){
		this.geographicalArea = geographicalArea;
	}

	public int getGeographicalArea(){
		return geographicalArea;
	}

	/**
	 * Takes an int, so a code held as text elsewhere must be parsed before it is passed in.
	 */
	public void setTehsilCodeLGD(int tehsilCodeLGD){
		this.tehsilCodeLGD = tehsilCodeLGD;
	}

	public int getTehsilCodeLGD(){
		return tehsilCodeLGD;
	}

	public void setInvestigatorSignature(String investigatorSignature){
		this.investigatorSignature = investigatorSignature;
	}

	public String getInvestigatorSignature(){
		return investigatorSignature;
	}

	public void setWaterLevelAfterMonsoon(int waterLevelAfterMonsoon){
		this.waterLevelAfterMonsoon = waterLevelAfterMonsoon;
	}

	public int getWaterLevelAfterMonsoon(){
		return waterLevelAfterMonsoon;
	}

	public void setSupervisorMobileNumber(String supervisorMobileNumber){
		this.supervisorMobileNumber = supervisorMobileNumber;
	}

	public String getSupervisorMobileNumber(){
		return supervisorMobileNumber;
	}


	/**
	 * Builds a single line naming each field, with its value wrapped in single quotes, numbers and
	 * booleans included. So appStatus 2 gives ,appStatus = '2' and a null remark gives ,remark =
	 * 'null'. The list is printed through its own toString. Some labels, such as
	 * grossIrrigationArea_Khariph and iMEI_Number, match neither the JSON key nor the field name,
	 * so this text is not JSON that Gson could read back.
	 */
	@Override
 	public String toString(){
		return 
			"VillageAnusuchiRequest{" +
			"supervisorSignature = '" + supervisorSignature + '\'' +
			",waterOrganizationAvailableInVillageId = '" + waterOrganizationAvailableInVillageId + '\'' +
			",appStatus = '" + appStatus + '\'' +
			",supervisorDesignation = '" + supervisorDesignation + '\'' +
			",isActive = '" + isActive + '\'' +
			",pureSownArea = '" + pureSownArea + '\'' +
			",latitude = '" + latitude + '\'' +
			",villageCodeLGD = '" + villageCodeLGD + '\'' +
			",scheduleDate = '" + scheduleDate + '\'' +
			",totalGrossIrrigationArea = '" + totalGrossIrrigationArea + '\'' +
			",totalPlanCount = '" + totalPlanCount + '\'' +
			",remark = '" + remark + '\'' +
			",irrigationSchemeName = '" + irrigationSchemeName + '\'' +
			",grossIrrigationArea_Khariph = '" + grossIrrigationAreaKhariph + '\'' +
			",investigatorDesignation = '" + investigatorDesignation + '\'' +
			",arableArea = '" + arableArea + '\'' +
			",grossIrrigationArea_Ravi = '" + grossIrrigationAreaRavi + '\'' +
			",investigatorMobileNumber = '" + investigatorMobileNumber + '\'' +
			",groundWaterUnit = '" + groundWaterUnit + '\'' +
			",surfaceWaterUnit = '" + surfaceWaterUnit + '\'' +
			",netIrrigationArea = '" + netIrrigationArea + '\'' +
			",grossIrrigationArea_Barahmasi = '" + grossIrrigationAreaBarahmasi + '\'' +
			",typeId = '" + typeId + '\'' +
			",districtCodeLGD = '" + districtCodeLGD + '\'' +
			",iMEI_Number = '" + iMEINumber + '\'' +
			",createdBy = '" + createdBy + '\'' +
			",minorirrigationcountwaterbodieslist = '" + minorirrigationcountwaterbodieslist + '\'' +
			",stateCode = '" + stateCode + '\'' +
			",investigatorName = '" + investigatorName + '\'' +
			",minorIrrigationCountId = '" + minorIrrigationCountId + '\'' +
			",supervisorName = '" + supervisorName + '\'' +
			",longitude = '" + longitude + '\'' +
			",waterLevelBeforeMonsoon = '" + waterLevelBeforeMonsoon + '\'' +
			",villageIrrigationProject = '" + villageIrrigationProject + '\'' +
			",tribe_NonTribe = '" + tribeNonTribe + '\'' +
			",grossIrrigationArea_Other = '" + grossIrrigationAreaOther + '\'' +
			",geographicalArea = '" + geographicalArea + '\'' +
			",tehsilCodeLGD = '" + tehsilCodeLGD + '\'' +
			",investigatorSignature = '" + investigatorSignature + '\'' +
			",waterLevelAfterMonsoon = '" + waterLevelAfterMonsoon + '\'' +
			",supervisorMobileNumber = '" + supervisorMobileNumber + '\'' +
			"}";
		}
}
