/*
 * Carries one flat record of location names and codes, investigator and supervisor details, area
 * figures, water-unit counts, status values and a nested item list between JSON and Java through
 * Gson. Each @SerializedName string is the exact, case-sensitive JSON key for its field, so the
 * Java field names play no part in the wire format. The class computes nothing: each getter
 * returns its field and each setter replaces it, so totals, counts and statuses are only what was
 * parsed or set. Fields whose key is absent keep Java defaults, which are 0, 0.0 or false for
 * primitives and null for String and List.
 */
package brivotia.revenue.app.micensus.dto;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Has only the implicit no-argument constructor, which Gson can use before writing each field by
 * reflection.
 */
public class MinorirrigationlistRes{

	@SerializedName("CreatedBy")
	private String createdBy;

	@SerializedName("DistrictNameEnglish")
	private String districtNameEnglish;

	/**
	 * Null when the JSON has no such key and empty when the key holds []; code that loops over it
	 * has to handle both. The key is all lower case, and Gson matches keys exactly, so a key
	 * spelled "MinorIrrigationCountWaterbodiesList" would leave this null.
	 */
	@SerializedName("minorirrigationcountwaterbodieslist")
	private List<MinorirrigationcountwaterbodieslistItem> minorirrigationcountwaterbodieslist;

	/**
	 * The plain, InProcess and Submitted counts are separate ints with no link between them here.
	 * For example, a total of 5 with 2 in process and 2 submitted is kept exactly as sent.
	 */
	@SerializedName("SurfaceWaterUnitInProcess")
	private int surfaceWaterUnitInProcess;

	@SerializedName("InvestigatorName")
	private String investigatorName;

	@SerializedName("SupervisorName")
	private String supervisorName;

	/**
	 * A missing Longitude or Latitude key reads as 0.0, which cannot be told apart from a
	 * coordinate that really is zero.
	 */
	@SerializedName("Longitude")
	private double longitude;

	/**
	 * Int fields are read with JsonReader.nextInt, so 12 or 12.0 becomes 12. A fractional value
	 * such as 12.5 makes Gson throw a JsonSyntaxException for the whole record.
	 */
	@SerializedName("WaterLevelBeforeMonsoon")
	private int waterLevelBeforeMonsoon;

	@SerializedName("VillageIrrigationProject")
	private boolean villageIrrigationProject;

	/**
	 * The area fields here and below are whole numbers under the same nextInt rule, unlike the
	 * double coordinates. An area sent as 3.75 fails parsing instead of being rounded.
	 */
	@SerializedName("GeographicalArea")
	private int geographicalArea;

	@SerializedName("TotalPlanCountInProcess")
	private int totalPlanCountInProcess;

	@SerializedName("InvestigatorSignature")
	private String investigatorSignature;

	@SerializedName("TehsilNameEnglish")
	private String tehsilNameEnglish;

	@SerializedName("WaterLevelAfterMonsoon")
	private int waterLevelAfterMonsoon;

	@SerializedName("WaterUseOrganizationName")
	private String waterUseOrganizationName;

	/**
	 * Absent reads as 0, the same as an explicit 0.
	 */
	@SerializedName("WaterOrganizationAvailableInVillageId")
	private int waterOrganizationAvailableInVillageId;

	@SerializedName("GroundWaterUnitInProcess")
	private int groundWaterUnitInProcess;

	/**
	 * Gson reads the boolean from JSON true or false, or from a string it passes to
	 * Boolean.parseBoolean. A numeric 1 fails parsing.
	 */
	@SerializedName("IsActive")
	private boolean isActive;

	@SerializedName("PureSownArea")
	private int pureSownArea;

	/**
	 * A String code keeps its text as sent, so "007" stays "007". An int code such as
	 * TehsilCodeLGD keeps only the value, 7.
	 */
	@SerializedName("VillageCodeLGD")
	private String villageCodeLGD;

	@SerializedName("TehsilNameHindi")
	private String tehsilNameHindi;

	@SerializedName("TotalPlanCount")
	private int totalPlanCount;

	@SerializedName("IrrigationSchemeName")
	private String irrigationSchemeName;

	@SerializedName("InvestigatorDesignation")
	private String investigatorDesignation;

	@SerializedName("ArableArea")
	private int arableArea;

	@SerializedName("SurfaceWaterUnit")
	private int surfaceWaterUnit;

	/**
	 * This key starts with a lower-case "is", unlike its neighbours, and must match the JSON
	 * exactly.
	 */
	@SerializedName("isUploaded")
	private boolean isUploaded;

	@SerializedName("NetIrrigationArea")
	private int netIrrigationArea;

	@SerializedName("DistrictNameHindi")
	private String districtNameHindi;

	@SerializedName("WaterUseOrganizationCode")
	private String waterUseOrganizationCode;

	@SerializedName("DistrictCodeLGD")
	private String districtCodeLGD;

	/**
	 * The JSON key comes from the annotation, so renaming this field leaves the key "IMEI_Number"
	 * unchanged. Callers depend on the getter and setter names instead.
	 */
	@SerializedName("IMEI_Number")
	private String iMEINumber;

	@SerializedName("TypeCode")
	private String typeCode;

	@SerializedName("StateNameEnglish")
	private String stateNameEnglish;

	@SerializedName("StateCode")
	private int stateCode;

	@SerializedName("MinorIrrigationCountId")
	private int minorIrrigationCountId;

	@SerializedName("SurfaceWaterUnitSubmitted")
	private int surfaceWaterUnitSubmitted;

	/**
	 * Held as an int rather than a boolean, so the JSON must carry a number. A JSON true here
	 * fails parsing, and a missing key reads as 0.
	 */
	@SerializedName("InvIsFinalised")
	private int invIsFinalised;

	@SerializedName("StateNameHindi")
	private String stateNameHindi;

	@SerializedName("Tribe_NonTribe")
	private String tribeNonTribe;

	@SerializedName("GUI_Number")
	private String gUINumber;

	/**
	 * Same int rule as InvIsFinalised: a number is required, and a missing key reads as 0.
	 */
	@SerializedName("SupIsFinalised_Revision")
	private int supIsFinalisedRevision;

	@SerializedName("TehsilCodeLGD")
	private int tehsilCodeLGD;

	@SerializedName("Latitude")
	private double latitude;

	@SerializedName("TotalPlanCountSubmitted")
	private int totalPlanCountSubmitted;

	@SerializedName("TypeId")
	private int typeId;

	@SerializedName("Remark")
	private String remark;

	/**
	 * No field is derived from another. With seasonal areas of 10, 5, 2 and 0 and a
	 * TotalGrossIrrigationArea of 20, both figures are stored and returned unchanged.
	 */
	@SerializedName("GrossIrrigationArea_Khariph")
	private int grossIrrigationAreaKhariph;

	@SerializedName("TotalGrossIrrigationArea")
	private int totalGrossIrrigationArea;

	@SerializedName("GrossIrrigationArea_Barahmasi")
	private int grossIrrigationAreaBarahmasi;

	@SerializedName("GroundWaterUnit")
	private int groundWaterUnit;

	@SerializedName("SupervisorDesignation")
	private String supervisorDesignation;

	@SerializedName("SupervisorMobileNumber")
	private String supervisorMobileNumber;

	@SerializedName("TypeName")
	private String typeName;

	@SerializedName("SupervisorSignature")
	private String supervisorSignature;

	@SerializedName("GroundWaterUnitSubmitted")
	private int groundWaterUnitSubmitted;

	@SerializedName("GrossIrrigationArea_Ravi")
	private int grossIrrigationAreaRavi;

	@SerializedName("InvestigatorMobileNumber")
	private String investigatorMobileNumber;

	@SerializedName("GrossIrrigationArea_Other")
	private int grossIrrigationAreaOther;

	/**
	 * A missing key and an explicit 0 give the same value.
	 */
	@SerializedName("AppStatus")
	private int appStatus;

	/**
	 * Kept as raw text. Nothing here parses or checks the date, so its format is whatever the JSON
	 * carried.
	 */
	@SerializedName("ScheduleDate")
	private String scheduleDate;

	public void setSupervisorSignature(String supervisorSignature){
		this.supervisorSignature = supervisorSignature;
	}

	public String getSupervisorSignature(){
		return supervisorSignature;
	}

	public void setTypeName(String typeName){
		this.typeName = typeName;
	}

	public String getTypeName(){
		return typeName;
	}

	public void setGroundWaterUnitSubmitted(int groundWaterUnitSubmitted){
		this.groundWaterUnitSubmitted = groundWaterUnitSubmitted;
	}

	public int getGroundWaterUnitSubmitted(){
		return groundWaterUnitSubmitted;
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

	public void setLatitude(double latitude){
		this.latitude = latitude;
	}

	public double getLatitude(){
		return latitude;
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

	public void setRemark(String remark){
		this.remark = remark;
	}

	public String getRemark(){
		return remark;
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

	public void setTotalPlanCountSubmitted(int totalPlanCountSubmitted){
		this.totalPlanCountSubmitted = totalPlanCountSubmitted;
	}

	public int getTotalPlanCountSubmitted(){
		return totalPlanCountSubmitted;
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

	public void setCreatedBy(String createdBy){
		this.createdBy = createdBy;
	}

	public String getCreatedBy(){
		return createdBy;
	}

	public void setDistrictNameEnglish(String districtNameEnglish){
		this.districtNameEnglish = districtNameEnglish;
	}

	public String getDistrictNameEnglish(){
		return districtNameEnglish;
	}

	/**
	 * Stores the caller's list reference without copying it, so later changes to that list show up
	 * in this record. With Gson's default settings a null list is left out of serialized output
	 * rather than written as null.
	 */
	public void setMinorirrigationcountwaterbodieslist(List<MinorirrigationcountwaterbodieslistItem> minorirrigationcountwaterbodieslist){
		this.minorirrigationcountwaterbodieslist = minorirrigationcountwaterbodieslist;
	}

	/**
	 * Returns the stored list itself, so adding or removing items through the result changes this
	 * record. The result is null when no list was parsed or set.
	 */
	public List<MinorirrigationcountwaterbodieslistItem> getMinorirrigationcountwaterbodieslist(){
		return minorirrigationcountwaterbodieslist;
	}

	public void setSurfaceWaterUnitInProcess(int surfaceWaterUnitInProcess){
		this.surfaceWaterUnitInProcess = surfaceWaterUnitInProcess;
	}

	public int getSurfaceWaterUnitInProcess(){
		return surfaceWaterUnitInProcess;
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

	public void setGeographicalArea(int geographicalArea){
		this.geographicalArea = geographicalArea;
	}

	public int getGeographicalArea(){
		return geographicalArea;
	}

	public void setTotalPlanCountInProcess(int totalPlanCountInProcess){
		this.totalPlanCountInProcess = totalPlanCountInProcess;
	}

	public int getTotalPlanCountInProcess(){
		return totalPlanCountInProcess;
	}

	public void setInvestigatorSignature(String investigatorSignature){
		this.investigatorSignature = investigatorSignature;
	}

	public String getInvestigatorSignature(){
		return investigatorSignature;
	}

	public void setTehsilNameEnglish(String tehsilNameEnglish){
		this.tehsilNameEnglish = tehsilNameEnglish;
	}

	public String getTehsilNameEnglish(){
		return tehsilNameEnglish;
	}

	public void setWaterLevelAfterMonsoon(int waterLevelAfterMonsoon){
		this.waterLevelAfterMonsoon = waterLevelAfterMonsoon;
	}

	public int getWaterLevelAfterMonsoon(){
		return waterLevelAfterMonsoon;
	}

	public void setWaterUseOrganizationName(String waterUseOrganizationName){
		this.waterUseOrganizationName = waterUseOrganizationName;
	}

	public String getWaterUseOrganizationName(){
		return waterUseOrganizationName;
	}

	public void setWaterOrganizationAvailableInVillageId(int waterOrganizationAvailableInVillageId){
		this.waterOrganizationAvailableInVillageId = waterOrganizationAvailableInVillageId;
	}

	public int getWaterOrganizationAvailableInVillageId(){
		return waterOrganizationAvailableInVillageId;
	}

	public void setGroundWaterUnitInProcess(int groundWaterUnitInProcess){
		this.groundWaterUnitInProcess = groundWaterUnitInProcess;
	}

	public int getGroundWaterUnitInProcess(){
		return groundWaterUnitInProcess;
	}

	public void setIsActive(boolean isActive){
		this.isActive = isActive;
	}

	/**
	 * The getter name does not affect JSON, because Gson reads and writes the field directly under
	 * the key "IsActive".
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

	public void setVillageCodeLGD(String villageCodeLGD){
		this.villageCodeLGD = villageCodeLGD;
	}

	public String getVillageCodeLGD(){
		return villageCodeLGD;
	}

	public void setTehsilNameHindi(String tehsilNameHindi){
		this.tehsilNameHindi = tehsilNameHindi;
	}

	public String getTehsilNameHindi(){
		return tehsilNameHindi;
	}

	public void setTotalPlanCount(int totalPlanCount){
		this.totalPlanCount = totalPlanCount;
	}

	public int getTotalPlanCount(){
		return totalPlanCount;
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

	public void setSurfaceWaterUnit(int surfaceWaterUnit){
		this.surfaceWaterUnit = surfaceWaterUnit;
	}

	public int getSurfaceWaterUnit(){
		return surfaceWaterUnit;
	}

	/**
	 * The stored flag goes out under the lower-case key "isUploaded" when serialized.
	 */
	public void setIsUploaded(boolean isUploaded){
		this.isUploaded = isUploaded;
	}

	public boolean isIsUploaded(){
		return isUploaded;
	}

	public void setNetIrrigationArea(int netIrrigationArea){
		this.netIrrigationArea = netIrrigationArea;
	}

	public int getNetIrrigationArea(){
		return netIrrigationArea;
	}

	public void setDistrictNameHindi(String districtNameHindi){
		this.districtNameHindi = districtNameHindi;
	}

	public String getDistrictNameHindi(){
		return districtNameHindi;
	}

	public void setWaterUseOrganizationCode(String waterUseOrganizationCode){
		this.waterUseOrganizationCode = waterUseOrganizationCode;
	}

	public String getWaterUseOrganizationCode(){
		return waterUseOrganizationCode;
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

	public void setTypeCode(String typeCode){
		this.typeCode = typeCode;
	}

	public String getTypeCode(){
		return typeCode;
	}

	public void setStateNameEnglish(String stateNameEnglish){
		this.stateNameEnglish = stateNameEnglish;
	}

	public String getStateNameEnglish(){
		return stateNameEnglish;
	}

	public void setStateCode(int stateCode){
		this.stateCode = stateCode;
	}

	public int getStateCode(){
		return stateCode;
	}

	public void setMinorIrrigationCountId(int minorIrrigationCountId){
		this.minorIrrigationCountId = minorIrrigationCountId;
	}

	public int getMinorIrrigationCountId(){
		return minorIrrigationCountId;
	}

	public void setSurfaceWaterUnitSubmitted(int surfaceWaterUnitSubmitted){
		this.surfaceWaterUnitSubmitted = surfaceWaterUnitSubmitted;
	}

	public int getSurfaceWaterUnitSubmitted(){
		return surfaceWaterUnitSubmitted;
	}

	/**
	 * Accepts any int; no range is enforced here.
	 */
	public void setInvIsFinalised(int invIsFinalised){
		this.invIsFinalised = invIsFinalised;
	}

	public int getInvIsFinalised(){
		return invIsFinalised;
	}

	public void setStateNameHindi(String stateNameHindi){
		this.stateNameHindi = stateNameHindi;
	}

	public String getStateNameHindi(){
		return stateNameHindi;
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

	public void setGUINumber(String gUINumber){
		this.gUINumber = gUINumber;
	}

	public String getGUINumber(){
		return gUINumber;
	}

	public void setSupIsFinalisedRevision(int supIsFinalisedRevision){
		this.supIsFinalisedRevision = supIsFinalisedRevision;
	}

	public int getSupIsFinalisedRevision(){
		return supIsFinalisedRevision;
	}

	/**
	 * Takes an int, so a code given as text has to be converted by the caller first.
	 */
	public void setTehsilCodeLGD(int tehsilCodeLGD){
		this.tehsilCodeLGD = tehsilCodeLGD;
	}

	public int getTehsilCodeLGD(){
		return tehsilCodeLGD;
	}

	/**
	 * Stored as text with no format check.
	 */
	public void setSupervisorMobileNumber(String supervisorMobileNumber){
		this.supervisorMobileNumber = supervisorMobileNumber;
	}

	public String getSupervisorMobileNumber(){
		return supervisorMobileNumber;
	}

}
