/*
 * Holds one minor irrigation count record as Gson maps it to and from JSON, with each field bound
 * to a fixed JSON key by @SerializedName rather than by its Java name. The record joins location
 * (state, district, tehsil and village codes and names, coordinates), area and water-level
 * figures, organisation details, investigator and supervisor details, and a nested list of
 * MinorirrigationcountwaterbodieslistItem entries. The class holds no logic: plain setters and
 * getters read and write the fields, and toString prints them for logs. Gson reads and writes the
 * fields directly, so JSON keys follow the annotations, not the accessor names.
 */
package brivotia.revenue.app.micensus.dto;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * No constructor is declared, so Gson builds instances through the implicit no-argument one; a key
 * missing from the JSON leaves its field at the Java default, which is null for strings and the
 * list, 0 for numbers and false for booleans.
 */
public class Objminorirrigation {

    /**
     * Renaming a Java field does not change the JSON, but editing an annotation string changes the
     * key Gson reads and writes; keys match case-sensitively, so SupervisorSignature and
     * supervisorSignature are different keys.
     */
    @SerializedName("SupervisorSignature")
    private String supervisorSignature;

    @SerializedName("TypeName")
    private String typeName;

    /**
     * A primitive int, so an absent key and a JSON null both leave 0, which cannot be told apart
     * from a sent zero; a fractional value such as 1.5 makes Gson throw a JsonSyntaxException and
     * the whole record fails to parse.
     */
    @SerializedName("AppStatus")
    private int appStatus;

    @SerializedName("SupervisorDesignation")
    private String supervisorDesignation;

    /**
     * A double keeps the fraction of decimal degrees such as 26.9124; an absent key leaves 0.0,
     * which is also a real coordinate, so 0.0 alone cannot show that no position was sent.
     */
    @SerializedName("Latitude")
    private double latitude;

    /**
     * Kept as the raw JSON string; this class does no date parsing or format check, so any text,
     * or null, passes through unchanged.
     */
    @SerializedName("ScheduleDate")
    private String scheduleDate;

    /**
     * Stored as its own value next to the seasonal gross areas; nothing in this class adds those
     * parts up or compares them with this total, so whatever the JSON or a setter supplies is kept
     * as is.
     */
    @SerializedName("TotalGrossIrrigationArea")
    private int totalGrossIrrigationArea;

    @SerializedName("Remark")
    private String remark;

    /**
     * The JSON key has an underscore that the Java name drops, GrossIrrigationArea_Ravi to
     * grossIrrigationAreaRavi; the _Barahmasi, _Khariph and _Other fields follow the same pattern.
     */
    @SerializedName("GrossIrrigationArea_Ravi")
    private int grossIrrigationAreaRavi;

    @SerializedName("InvestigatorMobileNumber")
    private String investigatorMobileNumber;

    @SerializedName("GroundWaterUnit")
    private int groundWaterUnit;

    @SerializedName("GrossIrrigationArea_Barahmasi")
    private int grossIrrigationAreaBarahmasi;

    /**
     * Type is carried as three separate fields, this id plus typeName and typeCode; none of them
     * is derived from the others here, so each must be set on its own.
     */
    @SerializedName("TypeId")
    private int typeId;

    @SerializedName("CreatedBy")
    private String createdBy;

    @SerializedName("DistrictNameEnglish")
    private String districtNameEnglish;

    /**
     * Gson parses this nested array into MinorirrigationcountwaterbodieslistItem objects; it stays
     * null, not empty, when the key is absent or null, so callers must check for null before
     * iterating.
     */
    @SerializedName("minorirrigationcountwaterbodieslist")
    private List<MinorirrigationcountwaterbodieslistItem> minorirrigationcountwaterbodieslist;

    @SerializedName("InvestigatorName")
    private String investigatorName;

    @SerializedName("SupervisorName")
    private String supervisorName;

    /**
     * Same rule as latitude: absent means 0.0.
     */
    @SerializedName("Longitude")
    private double longitude;

    @SerializedName("WaterLevelBeforeMonsoon")
    private int waterLevelBeforeMonsoon;

    /**
     * Read from a JSON true or false; an absent key gives false, the same as a sent false.
     */
    @SerializedName("VillageIrrigationProject")
    private boolean villageIrrigationProject;

    @SerializedName("GeographicalArea")
    private int geographicalArea;

    @SerializedName("InvestigatorSignature")
    private String investigatorSignature;

    @SerializedName("TehsilNameEnglish")
    private String tehsilNameEnglish;

    @SerializedName("WaterLevelAfterMonsoon")
    private int waterLevelAfterMonsoon;

    @SerializedName("WaterUseOrganizationName")
    private String waterUseOrganizationName;

    /**
     * An int id rather than a boolean, so it can carry more than two states; an absent key gives
     * 0.
     */
    @SerializedName("WaterOrganizationAvailableInVillageId")
    private int waterOrganizationAvailableInVillageId;

    /**
     * Gson binds this to IsActive through the annotation; the accessors are named setIsActive and
     * isIsActive, which does not matter to Gson because it works on fields.
     */
    @SerializedName("IsActive")
    private boolean isActive;

    @SerializedName("PureSownArea")
    private int pureSownArea;

    /**
     * A string keeps the code exactly as sent, leading zeros included, unlike the int-typed
     * tehsilCodeLGD and stateCode.
     */
    @SerializedName("VillageCodeLGD")
    private String villageCodeLGD;

    @SerializedName("TehsilNameHindi")
    private String tehsilNameHindi;

    @SerializedName("TotalPlanCount")
    private int totalPlanCount;

    @SerializedName("IrrigationSchemeName")
    private String irrigationSchemeName;

    @SerializedName("GrossIrrigationArea_Khariph")
    private int grossIrrigationAreaKhariph;

    @SerializedName("InvestigatorDesignation")
    private String investigatorDesignation;

    @SerializedName("ArableArea")
    private int arableArea;

    @SerializedName("SurfaceWaterUnit")
    private int surfaceWaterUnit;

    @SerializedName("NetIrrigationArea")
    private int netIrrigationArea;

    @SerializedName("DistrictNameHindi")
    private String districtNameHindi;

    @SerializedName("WaterUseOrganizationCode")
    private String waterUseOrganizationCode;

    @SerializedName("DistrictCodeLGD")
    private String districtCodeLGD;

    /**
     * JSON key IMEI_Number maps to field iMEINumber with accessors setIMEINumber and
     * getIMEINumber; toString prints it under the label iMEI_Number.
     */
    @SerializedName("IMEI_Number")
    private String iMEINumber;

    @SerializedName("TypeCode")
    private String typeCode;

    @SerializedName("StateNameEnglish")
    private String stateNameEnglish;

    /**
     * An int like tehsilCodeLGD; the state names arrive in English and Hindi forms held in two
     * separate strings.
     */
    @SerializedName("StateCode")
    private int stateCode;

    /**
     * A record built in code without calling the setter reports 0 here.
     */
    @SerializedName("MinorIrrigationCountId")
    private int minorIrrigationCountId;

    @SerializedName("StateNameHindi")
    private String stateNameHindi;

    @SerializedName("Tribe_NonTribe")
    private String tribeNonTribe;

    @SerializedName("GrossIrrigationArea_Other")
    private int grossIrrigationAreaOther;

    /**
     * Same mapping style as IMEI_Number: key GUI_Number, field gUINumber, accessors setGUINumber
     * and getGUINumber.
     */
    @SerializedName("GUI_Number")
    private String gUINumber;

    /**
     * An int, so a code sent as the quoted string "0045" is read as 45 and written back by Gson as
     * the bare number 45, with no quotes and no leading zeros.
     */
    @SerializedName("TehsilCodeLGD")
    private int tehsilCodeLGD;

    @SerializedName("SupervisorMobileNumber")
    private String supervisorMobileNumber;

    /**
     * Read through getSupervisorRemark and setSupervisorRemark, which sit beside getRemark rather
     * than in field order; Remark and Supervisor_Remark are separate keys held in separate fields.
     */
    @SerializedName("Supervisor_Remark")
    private String supervisorRemark;

    /**
     * Every accessor only assigns or returns its field; none validates, trims or copies, so a
     * setter accepts null or any number and a getter returns exactly what was last set or parsed.
     */
    public void setSupervisorSignature(String supervisorSignature) {
        this.supervisorSignature = supervisorSignature;
    }

    public String getSupervisorSignature() {
        return supervisorSignature;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setAppStatus(int appStatus) {
        this.appStatus = appStatus;
    }

    public int getAppStatus() {
        return appStatus;
    }

    public void setSupervisorDesignation(String supervisorDesignation) {
        this.supervisorDesignation = supervisorDesignation;
    }

    public String getSupervisorDesignation() {
        return supervisorDesignation;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setScheduleDate(String scheduleDate) {
        this.scheduleDate = scheduleDate;
    }

    public String getScheduleDate() {
        return scheduleDate;
    }

    public void setTotalGrossIrrigationArea(int totalGrossIrrigationArea) {
        this.totalGrossIrrigationArea = totalGrossIrrigationArea;
    }

    public int getTotalGrossIrrigationArea() {
        return totalGrossIrrigationArea;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getRemark() {
        return remark;
    }

    public String getSupervisorRemark() {
        return supervisorRemark;
    }

    public void setSupervisorRemark(String supervisorRemark) {
        this.supervisorRemark = supervisorRemark;
    }

    public void setGrossIrrigationAreaRavi(int grossIrrigationAreaRavi) {
        this.grossIrrigationAreaRavi = grossIrrigationAreaRavi;
    }

    public int getGrossIrrigationAreaRavi() {
        return grossIrrigationAreaRavi;
    }

    public void setInvestigatorMobileNumber(String investigatorMobileNumber) {
        this.investigatorMobileNumber = investigatorMobileNumber;
    }

    public String getInvestigatorMobileNumber() {
        return investigatorMobileNumber;
    }

    public void setGroundWaterUnit(int groundWaterUnit) {
        this.groundWaterUnit = groundWaterUnit;
    }

    public int getGroundWaterUnit() {
        return groundWaterUnit;
    }

    public void setGrossIrrigationAreaBarahmasi(int grossIrrigationAreaBarahmasi) {
        this.grossIrrigationAreaBarahmasi = grossIrrigationAreaBarahmasi;
    }

    public int getGrossIrrigationAreaBarahmasi() {
        return grossIrrigationAreaBarahmasi;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public int getTypeId() {
        return typeId;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public void setDistrictNameEnglish(String districtNameEnglish) {
        this.districtNameEnglish = districtNameEnglish;
    }

    public String getDistrictNameEnglish() {
        return districtNameEnglish;
    }

    /**
     * Stores the caller's list reference itself, so later changes to that list show through this
     * object, and the getter hands back that same list.
     */
    public void setMinorirrigationcountwaterbodieslist(List<MinorirrigationcountwaterbodieslistItem> minorirrigationcountwaterbodieslist) {
        this.minorirrigationcountwaterbodieslist = minorirrigationcountwaterbodieslist;
    }

    public List<MinorirrigationcountwaterbodieslistItem> getMinorirrigationcountwaterbodieslist() {
        return minorirrigationcountwaterbodieslist;
    }

    public void setInvestigatorName(String investigatorName) {
        this.investigatorName = investigatorName;
    }

    public String getInvestigatorName() {
        return investigatorName;
    }

    public void setSupervisorName(String supervisorName) {
        this.supervisorName = supervisorName;
    }

    public String getSupervisorName() {
        return supervisorName;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setWaterLevelBeforeMonsoon(int waterLevelBeforeMonsoon) {
        this.waterLevelBeforeMonsoon = waterLevelBeforeMonsoon;
    }

    public int getWaterLevelBeforeMonsoon() {
        return waterLevelBeforeMonsoon;
    }

    public void setVillageIrrigationProject(boolean villageIrrigationProject) {
        this.villageIrrigationProject = villageIrrigationProject;
    }

    public boolean isVillageIrrigationProject() {
        return villageIrrigationProject;
    }

    public void setGeographicalArea(int geographicalArea) {
        this.geographicalArea = geographicalArea;
    }

    public int getGeographicalArea() {
        return geographicalArea;
    }

    public void setInvestigatorSignature(String investigatorSignature) {
        this.investigatorSignature = investigatorSignature;
    }

    public String getInvestigatorSignature() {
        return investigatorSignature;
    }

    public void setTehsilNameEnglish(String tehsilNameEnglish) {
        this.tehsilNameEnglish = tehsilNameEnglish;
    }

    public String getTehsilNameEnglish() {
        return tehsilNameEnglish;
    }

    public void setWaterLevelAfterMonsoon(int waterLevelAfterMonsoon) {
        this.waterLevelAfterMonsoon = waterLevelAfterMonsoon;
    }

    public int getWaterLevelAfterMonsoon() {
        return waterLevelAfterMonsoon;
    }

    public void setWaterUseOrganizationName(String waterUseOrganizationName) {
        this.waterUseOrganizationName = waterUseOrganizationName;
    }

    public String getWaterUseOrganizationName() {
        return waterUseOrganizationName;
    }

    public void setWaterOrganizationAvailableInVillageId(int waterOrganizationAvailableInVillageId) {
        this.waterOrganizationAvailableInVillageId = waterOrganizationAvailableInVillageId;
    }

    public int getWaterOrganizationAvailableInVillageId() {
        return waterOrganizationAvailableInVillageId;
    }

    public void setIsActive(boolean isActive) {
        this.isActive = isActive;
    }

    public boolean isIsActive() {
        return isActive;
    }

    public void setPureSownArea(int pureSownArea) {
        this.pureSownArea = pureSownArea;
    }

    public int getPureSownArea() {
        return pureSownArea;
    }

    public void setVillageCodeLGD(String villageCodeLGD) {
        this.villageCodeLGD = villageCodeLGD;
    }

    public String getVillageCodeLGD() {
        return villageCodeLGD;
    }

    public void setTehsilNameHindi(String tehsilNameHindi) {
        this.tehsilNameHindi = tehsilNameHindi;
    }

    public String getTehsilNameHindi() {
        return tehsilNameHindi;
    }

    public void setTotalPlanCount(int totalPlanCount) {
        this.totalPlanCount = totalPlanCount;
    }

    public int getTotalPlanCount() {
        return totalPlanCount;
    }

    public void setIrrigationSchemeName(String irrigationSchemeName) {
        this.irrigationSchemeName = irrigationSchemeName;
    }

    public String getIrrigationSchemeName() {
        return irrigationSchemeName;
    }

    public void setGrossIrrigationAreaKhariph(int grossIrrigationAreaKhariph) {
        this.grossIrrigationAreaKhariph = grossIrrigationAreaKhariph;
    }

    public int getGrossIrrigationAreaKhariph() {
        return grossIrrigationAreaKhariph;
    }

    public void setInvestigatorDesignation(String investigatorDesignation) {
        this.investigatorDesignation = investigatorDesignation;
    }

    public String getInvestigatorDesignation() {
        return investigatorDesignation;
    }

    public void setArableArea(int arableArea) {
        this.arableArea = arableArea;
    }

    public int getArableArea() {
        return arableArea;
    }

    public void setSurfaceWaterUnit(int surfaceWaterUnit) {
        this.surfaceWaterUnit = surfaceWaterUnit;
    }

    public int getSurfaceWaterUnit() {
        return surfaceWaterUnit;
    }

    public void setNetIrrigationArea(int netIrrigationArea) {
        this.netIrrigationArea = netIrrigationArea;
    }

    public int getNetIrrigationArea() {
        return netIrrigationArea;
    }

    public void setDistrictNameHindi(String districtNameHindi) {
        this.districtNameHindi = districtNameHindi;
    }

    public String getDistrictNameHindi() {
        return districtNameHindi;
    }

    public void setWaterUseOrganizationCode(String waterUseOrganizationCode) {
        this.waterUseOrganizationCode = waterUseOrganizationCode;
    }

    public String getWaterUseOrganizationCode() {
        return waterUseOrganizationCode;
    }

    public void setDistrictCodeLGD(String districtCodeLGD) {
        this.districtCodeLGD = districtCodeLGD;
    }

    public String getDistrictCodeLGD() {
        return districtCodeLGD;
    }

    public void setIMEINumber(String iMEINumber) {
        this.iMEINumber = iMEINumber;
    }

    public String getIMEINumber() {
        return iMEINumber;
    }

    public void setTypeCode(String typeCode) {
        this.typeCode = typeCode;
    }

    public String getTypeCode() {
        return typeCode;
    }

    public void setStateNameEnglish(String stateNameEnglish) {
        this.stateNameEnglish = stateNameEnglish;
    }

    public String getStateNameEnglish() {
        return stateNameEnglish;
    }

    public void setStateCode(int stateCode) {
        this.stateCode = stateCode;
    }

    public int getStateCode() {
        return stateCode;
    }

    public void setMinorIrrigationCountId(int minorIrrigationCountId) {
        this.minorIrrigationCountId = minorIrrigationCountId;
    }

    public int getMinorIrrigationCountId() {
        return minorIrrigationCountId;
    }

    public void setStateNameHindi(String stateNameHindi) {
        this.stateNameHindi = stateNameHindi;
    }

    public String getStateNameHindi() {
        return stateNameHindi;
    }

    public void setTribeNonTribe(String tribeNonTribe) {
        this.tribeNonTribe = tribeNonTribe;
    }

    public String getTribeNonTribe() {
        return tribeNonTribe;
    }

    public void setGrossIrrigationAreaOther(int grossIrrigationAreaOther) {
        this.grossIrrigationAreaOther = grossIrrigationAreaOther;
    }

    public int getGrossIrrigationAreaOther() {
        return grossIrrigationAreaOther;
    }

    public void setGUINumber(String gUINumber) {
        this.gUINumber = gUINumber;
    }

    public String getGUINumber() {
        return gUINumber;
    }

    public void setTehsilCodeLGD(int tehsilCodeLGD) {
        this.tehsilCodeLGD = tehsilCodeLGD;
    }

    public int getTehsilCodeLGD() {
        return tehsilCodeLGD;
    }

    public void setSupervisorMobileNumber(String supervisorMobileNumber) {
        this.supervisorMobileNumber = supervisorMobileNumber;
    }

    public String getSupervisorMobileNumber() {
        return supervisorMobileNumber;
    }

    /**
     * Builds one line listing the fields in declaration order, wrapping every value in single
     * quotes even for numbers and booleans, such as appStatus = '2' and isActive = 'true'; a null
     * string or list prints as null and the list prints through its own toString.
     */
    @Override
    public String toString() {
        // Labels are lower-camel forms of the JSON keys with underscores kept, such as
        // grossIrrigationArea_Ravi and tribe_NonTribe, so capitalising the first letter gives the
        // JSON key for every label except the all-lower-case list key.
        return
                "Objminorirrigation{" +
                        "supervisorSignature = '" + supervisorSignature + '\'' +
                        ",typeName = '" + typeName + '\'' +
                        ",appStatus = '" + appStatus + '\'' +
                        ",supervisorDesignation = '" + supervisorDesignation + '\'' +
                        ",latitude = '" + latitude + '\'' +
                        ",scheduleDate = '" + scheduleDate + '\'' +
                        ",totalGrossIrrigationArea = '" + totalGrossIrrigationArea + '\'' +
                        ",remark = '" + remark + '\'' +
                        ",grossIrrigationArea_Ravi = '" + grossIrrigationAreaRavi + '\'' +
                        ",investigatorMobileNumber = '" + investigatorMobileNumber + '\'' +
                        ",groundWaterUnit = '" + groundWaterUnit + '\'' +
                        ",grossIrrigationArea_Barahmasi = '" + grossIrrigationAreaBarahmasi + '\'' +
                        ",typeId = '" + typeId + '\'' +
                        ",createdBy = '" + createdBy + '\'' +
                        ",districtNameEnglish = '" + districtNameEnglish + '\'' +
                        ",minorirrigationcountwaterbodieslist = '" + minorirrigationcountwaterbodieslist + '\'' +
                        ",investigatorName = '" + investigatorName + '\'' +
                        ",supervisorName = '" + supervisorName + '\'' +
                        ",longitude = '" + longitude + '\'' +
                        ",waterLevelBeforeMonsoon = '" + waterLevelBeforeMonsoon + '\'' +
                        ",villageIrrigationProject = '" + villageIrrigationProject + '\'' +
                        ",geographicalArea = '" + geographicalArea + '\'' +
                        ",investigatorSignature = '" + investigatorSignature + '\'' +
                        ",tehsilNameEnglish = '" + tehsilNameEnglish + '\'' +
                        ",waterLevelAfterMonsoon = '" + waterLevelAfterMonsoon + '\'' +
                        ",waterUseOrganizationName = '" + waterUseOrganizationName + '\'' +
                        ",waterOrganizationAvailableInVillageId = '" + waterOrganizationAvailableInVillageId + '\'' +
                        ",isActive = '" + isActive + '\'' +
                        ",pureSownArea = '" + pureSownArea + '\'' +
                        ",villageCodeLGD = '" + villageCodeLGD + '\'' +
                        ",tehsilNameHindi = '" + tehsilNameHindi + '\'' +
                        ",totalPlanCount = '" + totalPlanCount + '\'' +
                        ",irrigationSchemeName = '" + irrigationSchemeName + '\'' +
                        ",grossIrrigationArea_Khariph = '" + grossIrrigationAreaKhariph + '\'' +
                        ",investigatorDesignation = '" + investigatorDesignation + '\'' +
                        ",arableArea = '" + arableArea + '\'' +
                        ",surfaceWaterUnit = '" + surfaceWaterUnit + '\'' +
                        ",netIrrigationArea = '" + netIrrigationArea + '\'' +
                        ",districtNameHindi = '" + districtNameHindi + '\'' +
                        ",waterUseOrganizationCode = '" + waterUseOrganizationCode + '\'' +
                        ",districtCodeLGD = '" + districtCodeLGD + '\'' +
                        ",iMEI_Number = '" + iMEINumber + '\'' +
                        ",typeCode = '" + typeCode + '\'' +
                        ",stateNameEnglish = '" + stateNameEnglish + '\'' +
                        ",stateCode = '" + stateCode + '\'' +
                        ",minorIrrigationCountId = '" + minorIrrigationCountId + '\'' +
                        ",stateNameHindi = '" + stateNameHindi + '\'' +
                        ",tribe_NonTribe = '" + tribeNonTribe + '\'' +
                        ",grossIrrigationArea_Other = '" + grossIrrigationAreaOther + '\'' +
                        ",gUI_Number = '" + gUINumber + '\'' +
                        ",tehsilCodeLGD = '" + tehsilCodeLGD + '\'' +
                        ",supervisorMobileNumber = '" + supervisorMobileNumber + '\'' +
                        "}";
    }
}
