/*
 * Holds one record of a minor irrigation listing as a plain data holder: sixty private fields,
 * each exposed only through a matching getter, with no setters, constructor or logic. The fields
 * cover place names in English and Hindi with their codes, the people involved, area and
 * water-unit counts, and status flags. Nothing in the class assigns a field, so every value keeps
 * its Java default until something outside these methods fills it.
 */
package brivotia.revenue.app.micensus.dto;

/**
 * Callers cannot change any value through the class's own methods, so an instance keeps whatever
 * it was filled with.
 */
public class MinorirrigationlistItem {

    /**
     * String fields are stored as given, with no format or emptiness check, and an unset one reads
     * as null.
     */
    private String supervisorSignature;
    private String typeName;
    /**
     * Water-unit counts come as a total, a submitted count and an in-process count. The class does
     * not enforce that submitted plus in process equals the total, so callers must check that.
     */
    private int groundWaterUnitSubmitted;
    private int appStatus;
    private String supervisorDesignation;
    /**
     * An unset latitude or longitude reads as 0.0, which looks the same as a real coordinate of
     * zero.
     */
    private double latitude;
    /**
     * The date is unparsed text, so ordering or comparing dates needs parsing elsewhere.
     */
    private String scheduleDate;
    /**
     * Areas are ints, so only whole numbers fit; a value such as 2.5 cannot be held, and an unset
     * area reads as 0.
     */
    private int totalGrossIrrigationArea;
    private String remark;
    private int grossIrrigationAreaRavi;
    private String investigatorMobileNumber;
    private int groundWaterUnit;
    private int totalPlanCountSubmitted;
    private int grossIrrigationAreaBarahmasi;
    private int typeId;
    private String createdBy;
    private String districtNameEnglish;
    private int surfaceWaterUnitInProcess;
    private String investigatorName;
    private String supervisorName;
    private double longitude;
    private int waterLevelBeforeMonsoon;
    private boolean villageIrrigationProject;
    private int geographicalArea;
    private int totalPlanCountInProcess;
    private String investigatorSignature;
    private String tehsilNameEnglish;
    private int waterLevelAfterMonsoon;
    private String waterUseOrganizationName;
    private int waterOrganizationAvailableInVillageId;
    private int groundWaterUnitInProcess;
    /**
     * A boolean flag that was never set reads false, the same as a real no.
     */
    private boolean isActive;
    private int pureSownArea;
    private String villageCodeLGD;
    private String tehsilNameHindi;
    private int totalPlanCount;
    private String irrigationSchemeName;
    private int grossIrrigationAreaKhariph;
    private String investigatorDesignation;
    private int arableArea;
    private int surfaceWaterUnit;
    private boolean isUploaded;
    private int netIrrigationArea;
    private String districtNameHindi;
    private String waterUseOrganizationCode;
    /**
     * District and village codes are Strings, while state and tehsil codes are ints. A String
     * keeps leading zeros, so "07" stays "07", but an int code of 07 is just 7.
     */
    private String districtCodeLGD;
    private String iMEINumber;
    private String typeCode;
    private String stateNameEnglish;
    private int stateCode;
    private int minorIrrigationCountId;
    private int surfaceWaterUnitSubmitted;
    /**
     * Finalisation markers are ints rather than booleans, so they can hold more than two states;
     * the class gives no meaning to any value.
     */
    private int invIsFinalised;
    private String stateNameHindi;
    private String tribeNonTribe;
    private int grossIrrigationAreaOther;
    private String gUINumber;
    private int supIsFinalisedRevision;
    private int tehsilCodeLGD;
    private String supervisorMobileNumber;

    public String getSupervisorSignature() {
        return supervisorSignature;
    }

    public String getTypeName() {
        return typeName;
    }

    public int getGroundWaterUnitSubmitted() {
        return groundWaterUnitSubmitted;
    }

    public int getAppStatus() {
        return appStatus;
    }

    public String getSupervisorDesignation() {
        return supervisorDesignation;
    }

    public double getLatitude() {
        return latitude;
    }

    public String getScheduleDate() {
        return scheduleDate;
    }

    public int getTotalGrossIrrigationArea() {
        return totalGrossIrrigationArea;
    }

    public String getRemark() {
        return remark;
    }

    public int getGrossIrrigationAreaRavi() {
        return grossIrrigationAreaRavi;
    }

    public String getInvestigatorMobileNumber() {
        return investigatorMobileNumber;
    }

    public int getGroundWaterUnit() {
        return groundWaterUnit;
    }

    public int getTotalPlanCountSubmitted() {
        return totalPlanCountSubmitted;
    }

    public int getGrossIrrigationAreaBarahmasi() {
        return grossIrrigationAreaBarahmasi;
    }

    public int getTypeId() {
        return typeId;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public String getDistrictNameEnglish() {
        return districtNameEnglish;
    }

    public int getSurfaceWaterUnitInProcess() {
        return surfaceWaterUnitInProcess;
    }

    public String getInvestigatorName() {
        return investigatorName;
    }

    public String getSupervisorName() {
        return supervisorName;
    }

    public double getLongitude() {
        return longitude;
    }

    public int getWaterLevelBeforeMonsoon() {
        return waterLevelBeforeMonsoon;
    }

    public boolean isVillageIrrigationProject() {
        return villageIrrigationProject;
    }

    public int getGeographicalArea() {
        return geographicalArea;
    }

    public int getTotalPlanCountInProcess() {
        return totalPlanCountInProcess;
    }

    public String getInvestigatorSignature() {
        return investigatorSignature;
    }

    public String getTehsilNameEnglish() {
        return tehsilNameEnglish;
    }

    public int getWaterLevelAfterMonsoon() {
        return waterLevelAfterMonsoon;
    }

    public String getWaterUseOrganizationName() {
        return waterUseOrganizationName;
    }

    public int getWaterOrganizationAvailableInVillageId() {
        return waterOrganizationAvailableInVillageId;
    }

    public int getGroundWaterUnitInProcess() {
        return groundWaterUnitInProcess;
    }

    /**
     * JavaBeans strips the "is" prefix once, so isIsActive maps to the property isActive, which
     * matches the field name.
     */
    public boolean isIsActive() {
        return isActive;
    }

    public int getPureSownArea() {
        return pureSownArea;
    }

    public String getVillageCodeLGD() {
        return villageCodeLGD;
    }

    public String getTehsilNameHindi() {
        return tehsilNameHindi;
    }

    public int getTotalPlanCount() {
        return totalPlanCount;
    }

    public String getIrrigationSchemeName() {
        return irrigationSchemeName;
    }

    public int getGrossIrrigationAreaKhariph() {
        return grossIrrigationAreaKhariph;
    }

    public String getInvestigatorDesignation() {
        return investigatorDesignation;
    }

    public int getArableArea() {
        return arableArea;
    }

    public int getSurfaceWaterUnit() {
        return surfaceWaterUnit;
    }

    public boolean isIsUploaded() {
        return isUploaded;
    }

    public int getNetIrrigationArea() {
        return netIrrigationArea;
    }

    public String getDistrictNameHindi() {
        return districtNameHindi;
    }

    public String getWaterUseOrganizationCode() {
        return waterUseOrganizationCode;
    }

    public String getDistrictCodeLGD() {
        return districtCodeLGD;
    }

    /**
     * JavaBeans leaves a name unchanged when its first two letters are capitals, so this getter
     * yields the property IMEINumber, not iMEINumber; getGUINumber behaves the same way.
     */
    public String getIMEINumber() {
        return iMEINumber;
    }

    public String getTypeCode() {
        return typeCode;
    }

    public String getStateNameEnglish() {
        return stateNameEnglish;
    }

    public int getStateCode() {
        return stateCode;
    }

    public int getMinorIrrigationCountId() {
        return minorIrrigationCountId;
    }

    public int getSurfaceWaterUnitSubmitted() {
        return surfaceWaterUnitSubmitted;
    }

    public int getInvIsFinalised() {
        return invIsFinalised;
    }

    public String getStateNameHindi() {
        return stateNameHindi;
    }

    public String getTribeNonTribe() {
        return tribeNonTribe;
    }

    public int getGrossIrrigationAreaOther() {
        return grossIrrigationAreaOther;
    }

    public String getGUINumber() {
        return gUINumber;
    }

    public int getSupIsFinalisedRevision() {
        return supIsFinalisedRevision;
    }

    /**
     * This returns an int while getDistrictCodeLGD returns a String, so code that joins the two
     * must convert one of them.
     */
    public int getTehsilCodeLGD() {
        return tehsilCodeLGD;
    }

    /**
     * Like every getter here, it returns the field directly, so a null value passes straight to
     * the caller.
     */
    public String getSupervisorMobileNumber() {
        return supervisorMobileNumber;
    }
}
