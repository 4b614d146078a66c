/*
 * Holds one surface-water scheme record as a flat set of fields that Gson maps to and from the
 * JSON keys given in @SerializedName, and that Android can hand between components as a
 * Parcelable. Values come in through the setters, through Gson filling the fields directly, or
 * through the Parcel constructor. They go out through the getters, Gson, toString or
 * writeToParcel. writeToParcel and the Parcel constructor share one unwritten contract: they must
 * handle the same fields in the same order with the same primitive types, because a Parcel carries
 * no field names. Both nested lists rely on their item types' own CREATOR and parcel code.
 */
package brivotia.revenue.app.micensus.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SurfaceWaterRequest implements Parcelable {

    @SerializedName("SupervisorSignature")
    private String supervisorSignature;

    /**
     * Int id fields like this keep Java's default 0 when their JSON key is absent, so a getter
     * returning 0 cannot tell "not sent" from "sent as 0".
     */
    @SerializedName("SurfaceWaterSchemeId")
    private int surfaceWaterSchemeId;

    /**
     * String fields stay null when their key is absent from the JSON. Parcel.writeString and
     * readString carry null through unchanged.
     */
    @SerializedName("KhasraNumber")
    private String khasraNumber;

    /**
     * Stored as a plain int with no limits enforced here, so only callers decide which values are
     * valid.
     */
    @SerializedName("AppStatus")
    private int appStatus;

    @SerializedName("SupervisorDesignation")
    private String supervisorDesignation;

    /**
     * Like the other *Id fields, this is an opaque int code with no lookup or validation inside
     * this class.
     */
    @SerializedName("EnergySourceId")
    private int energySourceId;

    @SerializedName("TotalSchemesInVillage")
    private int totalSchemesInVillage;

    /**
     * Double fields default to 0.0 when absent. The parcel code uses writeDouble and readDouble
     * for them, so the value comes back bit for bit.
     */
    @SerializedName("ArableCommandArea")
    private double arableCommandArea;

    /**
     * Latitude and longitude are separate doubles with no range check. The Parcel layout does not
     * keep them together: latitude comes just after arableCommandArea, while longitude comes much
     * later, after planningCommandAreaId.
     */
    @SerializedName("Latitude")
    private double latitude;

    @SerializedName("Gender")
    private String gender;

    @SerializedName("ScheduleDate")
    private String scheduleDate;

    @SerializedName("SchemesSerialNumberInVillage")
    private int schemesSerialNumberInVillage;

    @SerializedName("Remark")
    private String remark;

    /**
     * Each boolean travels through the Parcel as one byte, 1 for true and 0 for false, and is
     * turned back into a boolean by testing the byte against 0.
     */
    @SerializedName("CommandArea")
    private boolean commandArea;

    /**
     * The Hours_* and Day_* keys carry mixed casing and underscores. The Java names drop the
     * underscore, so the JSON spelling must be taken from the annotation, not the field.
     */
    @SerializedName("Hours_OtherCropSeason")
    private int hoursOtherCropSeason;

    /**
     * Held as an int, unlike machineryValue, which is a double. The parcel code writes each with
     * its own type, and the two must stay aligned if either type changes.
     */
    @SerializedName("WaterDistributionMachineryValue")
    private int waterDistributionMachineryValue;

    @SerializedName("PermanentlyNotUsingSchemeId")
    private int permanentlyNotUsingSchemeId;

    @SerializedName("InvestigatorMobileNumber")
    private String investigatorMobileNumber;

    @SerializedName("ElevationFlowSchemeId")
    private int elevationFlowSchemeId;

    /**
     * One of several per-season doubles keyed GeneratedIrrigationCapacity_* and
     * ActualirrigationArea_*. Each has its own JSON key and its own parcel slot, and none is
     * derived from another inside this class.
     */
    @SerializedName("GeneratedIrrigationCapacity_Other")
    private double generatedIrrigationCapacityOther;

    @SerializedName("ActualirrigationArea_Other")
    private double actualirrigationAreaOther;

    @SerializedName("UpgradePlantsTypeId")
    private int upgradePlantsTypeId;

    @SerializedName("TotalHorsepower")
    private double totalHorsepower;

    @SerializedName("StorageStatusId")
    private int storageStatusId;

    @SerializedName("SchemeStatusId")
    private int schemeStatusId;

    @SerializedName("ActualirrigationArea_Barahmasi")
    private double actualirrigationAreaBarahmasi;

    @SerializedName("TypeId")
    private int typeId;

    @SerializedName("CreatedBy")
    private String createdBy;

    @SerializedName("Day_BarahmasiCropSeason")
    private int dayBarahmasiCropSeason;

    @SerializedName("SchemeUsedless_ReasonId")
    private int schemeUsedlessReasonId;

    @SerializedName("InvestigatorName")
    private String investigatorName;

    @SerializedName("SupervisorName")
    private String supervisorName;

    @SerializedName("PlanningCommandAreaId")
    private int planningCommandAreaId;

    /**
     * Longitude is parceled right after planningCommandAreaId and right before serialNumber, not
     * beside latitude.
     */
    @SerializedName("Longitude")
    private double longitude;

    /**
     * Refers to swamiName, which is declared further down. Java lets a method use a field declared
     * later in the class, so this placement changes nothing.
     */
    public String getSwamiName() {
        return swamiName;
    }

    public void setSwamiName(String swamiName) {
        this.swamiName = swamiName;
    }

    /**
     * Boolean JSON key. When the key is missing, Gson leaves it at false.
     */
    @SerializedName("SchemeCanalLike")
    private boolean schemeCanalLike;

    @SerializedName("ReservoirDesignCapacity")
    private double reservoirDesignCapacity;

    @SerializedName("InvestigatorSignature")
    private String investigatorSignature;

    @SerializedName("CategoryId")
    private int categoryId;

    @SerializedName("OwnershipFarmerName")
    private String ownershipFarmerName;

    @SerializedName("MethodUsedId")
    private int methodUsedId;

    /**
     * The field is isActive, but the accessors are isActive() and setActive(). Gson works on the
     * field, so the JSON key stays IsActive whatever the accessor names.
     */
    @SerializedName("IsActive")
    private boolean isActive;

    @SerializedName("VillageCodeLGD")
    private String villageCodeLGD;

    @SerializedName("TotallandOwnership")
    private double totallandOwnership;

    /**
     * Its accessors are isPlantorecharge() and setPlantorecharge(). JSON uses the IsPlantorecharge
     * key from the annotation.
     */
    @SerializedName("IsPlantorecharge")
    private boolean isPlantorecharge;

    /**
     * Gson builds this list from a JSON array when the key is present and leaves it null when
     * absent. The getter hands back this same reference, so a caller that edits the returned list
     * changes this object.
     */
    @SerializedName("surfacewaterbodyschedulelist")
    private List<SurfacewaterbodyschedulelistItem> surfacewaterbodyschedulelist;

    @SerializedName("Day_RaviCropSeason")
    private int dayRaviCropSeason;

    @SerializedName("TemporarilyNotUsingSchemeId")
    private int temporarilyNotUsingSchemeId;

    @SerializedName("SchemeTypeId")
    private int schemeTypeId;

    @SerializedName("InvestigatorDesignation")
    private String investigatorDesignation;

    @SerializedName("Day_KharifCropSeason")
    private int dayKharifCropSeason;

    @SerializedName("GovernmentGrant")
    private double governmentGrant;

    @SerializedName("SchemeValue")
    private double schemeValue;

    @SerializedName("GeneratedIrrigationCapacity_Ravi")
    private double generatedIrrigationCapacityRavi;

    /**
     * The Hours_* keys end in 1 while the matching Day_* keys do not. The Java names follow the
     * keys exactly, so the 1 has to stay for the mapping to work.
     */
    @SerializedName("Hours_RaviCropSeason1")
    private int hoursRaviCropSeason1;

    @SerializedName("GeneratedIrrigationCapacity_Khariph")
    private double generatedIrrigationCapacityKhariph;

    @SerializedName("MachineryValue")
    private double machineryValue;

    @SerializedName("RepairCharges")
    private double repairCharges;

    @SerializedName("Day_OtherCropSeason")
    private int dayOtherCropSeason;

    @SerializedName("Hours_BarahmasiCropSeason1")
    private int hoursBarahmasiCropSeason1;

    @SerializedName("DistrictCodeLGD")
    private String districtCodeLGD;

    /**
     * Maps the IMEI_Number key onto a camel-case field. toString labels it iMEI_Number.
     */
    @SerializedName("IMEI_Number")
    private String imeiNumber;

    @SerializedName("StateCode")
    private int stateCode;

    @SerializedName("WaterbodyStorageId")
    private int waterbodyStorageId;

    @SerializedName("OwnershipId")
    private int ownershipId;

    @SerializedName("NotInUseForYears")
    private int notInUseForYears;

    @SerializedName("NumberofVillagesCovered")
    private int numberofVillagesCovered;

    @SerializedName("Hours_KharifCropSeason1")
    private int hoursKharifCropSeason1;

    @SerializedName("ActualirrigationArea_Ravi")
    private double actualirrigationAreaRavi;

    @SerializedName("FlowSchemeId")
    private int flowSchemeId;

    @SerializedName("SchemeCost")
    private double schemeCost;

    @SerializedName("TehsilCodeLGD")
    private String tehsilCodeLGD;

    @SerializedName("SchemeEstablishmentYearId")
    private int schemeEstablishmentYearId;

    @SerializedName("ActualirrigationArea_Khariph")
    private double actualirrigationAreaKhariph;

    @SerializedName("CommandAreaName")
    private String commandAreaName;

    @SerializedName("SupervisorMobileNumber")
    private String supervisorMobileNumber;

    /**
     * Second nested list. Like the schedule list, it is parceled with writeTypedList and read back
     * through SurfacefinancingsourceslistItem.CREATOR.
     */
    @SerializedName("surfacefinancingsourceslist")
    private List<SurfacefinancingsourceslistItem> surfacefinancingsourceslist;

    /**
     * Its JSON key starts in lower case, unlike most keys here. It is parceled just after the
     * financing list and does not appear in toString.
     */
    @SerializedName("swamiName")
    private String swamiName;

    /**
     * These two package-private strings have no annotation, so Gson keys them from the field
     * names. They are parceled in sequence right after swamiName.
     */
    String financingSources1;
    String financingSources2;

    /**
     * This group of *WaterBody location fields has no annotation. The fields are still parceled,
     * in declaration order, between financingSources2 and guiNumber, and toString leaves them out.
     */
    private String districtCodeLGDWaterBody;
    private String ruWaterBody;
    private int serialNumberWaterBody;
    private int stateCodeWaterBody;
    private String tehsilCodeLGDWaterBody;
    private String villageCodeLGDWaterBody;

    /**
     * The field is named isUploaded, but the accessors are isUploaded() and setUploaded(). Its
     * JSON key comes from the annotation.
     */
    @SerializedName("isUploaded")
    private boolean isUploaded;

    /**
     * isChecked and saveAsDraft carry no annotation but are written to the parcel, so their values
     * survive when the object is passed between components.
     */
    private boolean isChecked;
    private boolean saveAsDraft;

    /**
     * Held as an int rather than a boolean. It is parceled just before supIsFinalisedRevision.
     */
    @SerializedName("InvIsFinalised")
    private int invIsFinalised;

    /**
     * Accessor declared before its field. As with getSwamiName, the order has no effect.
     */
    public int getSupIsFinalisedRevision() {
        return supIsFinalisedRevision;
    }

    public void setSupIsFinalisedRevision(int supIsFinalisedRevision) {
        this.supIsFinalisedRevision = supIsFinalisedRevision;
    }

    /**
     * The JSON key has an underscore (SupIsFinalised_Revision) that the field name drops. This is
     * the next-to-last value in the parcel.
     */
    @SerializedName("SupIsFinalised_Revision")
    private int supIsFinalisedRevision;

    /**
     * No annotation, while its companion schemeUsedlessReasonId maps to SchemeUsedless_ReasonId.
     * In the parcel this boolean byte sits directly before that reason id.
     */
    private boolean schemeUsedless;

    /**
     * Last value written by writeToParcel and last read by the Parcel constructor. Any new
     * parceled field has to be added consistently at both ends, before or after it.
     */
    @SerializedName("SurfaceWaterbodyImage")
    private String surfaceWaterBodyImage;


    public String getFinancingSources1() {
        return financingSources1;
    }

    public void setFinancingSources1(String financingSources1) {
        this.financingSources1 = financingSources1;
    }

    public String getFinancingSources2() {
        return financingSources2;
    }

    public void setFinancingSources2(String financingSources2) {
        this.financingSources2 = financingSources2;
    }

    public String getDistrictCodeLGDWaterBody() {
        return districtCodeLGDWaterBody;
    }

    public void setDistrictCodeLGDWaterBody(String districtCodeLGDWaterBody) {
        this.districtCodeLGDWaterBody = districtCodeLGDWaterBody;
    }

    public String getRuWaterBody() {
        return ruWaterBody;
    }

    public void setRuWaterBody(String ruWaterBody) {
        this.ruWaterBody = ruWaterBody;
    }

    public int getSerialNumberWaterBody() {
        return serialNumberWaterBody;
    }

    public void setSerialNumberWaterBody(int serialNumberWaterBody) {
        this.serialNumberWaterBody = serialNumberWaterBody;
    }

    public int getStateCodeWaterBody() {
        return stateCodeWaterBody;
    }

    public void setStateCodeWaterBody(int stateCodeWaterBody) {
        this.stateCodeWaterBody = stateCodeWaterBody;
    }

    public String getTehsilCodeLGDWaterBody() {
        return tehsilCodeLGDWaterBody;
    }

    public void setTehsilCodeLGDWaterBody(String tehsilCodeLGDWaterBody) {
        this.tehsilCodeLGDWaterBody = tehsilCodeLGDWaterBody;
    }

    public String getVillageCodeLGDWaterBody() {
        return villageCodeLGDWaterBody;
    }

    public void setVillageCodeLGDWaterBody(String villageCodeLGDWaterBody) {
        this.villageCodeLGDWaterBody = villageCodeLGDWaterBody;
    }

    /**
     * Reads id, which is declared a few lines below. id is the first value in the parcel layout.
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * No annotation, so Gson keys it from the field name. Its default of 0 stands when no value is
     * set.
     */
    private int id;

    /**
     * Package-private, mapped from the GUI_Number key, and parceled right after
     * villageCodeLGDWaterBody.
     */
    @SerializedName("GUI_Number")
    String guiNumber;

    /**
     * remarkSuperVisor and extra have no annotation. They are parceled one after the other after
     * guiNumber, and toString omits both.
     */
    String remarkSuperVisor;
    String extra;

    /**
     * No-arg constructor that Gson can use to create the object before it fills fields from JSON.
     * Any field the JSON does not mention keeps its Java default: 0, 0.0, false or null.
     */
    public SurfaceWaterRequest() {

    }

    /**
     * Returns the image string exactly as stored. This class does no decoding or size handling for
     * it.
     */
    public String getSurfaceWaterBodyImage() {
        return surfaceWaterBodyImage;
    }

    public void setSurfaceWaterBodyImage(String surfaceWaterBodyImage) {
        this.surfaceWaterBodyImage = surfaceWaterBodyImage;
    }

    /**
     * Signature strings are stored as given. Both signature fields are also printed in full by
     * toString.
     */
    public void setSupervisorSignature(String supervisorSignature) {
        this.supervisorSignature = supervisorSignature;
    }

    public String getSupervisorSignature() {
        return supervisorSignature;
    }

    public void setSurfaceWaterSchemeId(int surfaceWaterSchemeId) {
        this.surfaceWaterSchemeId = surfaceWaterSchemeId;
    }

    public int getSurfaceWaterSchemeId() {
        return surfaceWaterSchemeId;
    }

    public void setKhasraNumber(String khasraNumber) {
        this.khasraNumber = khasraNumber;
    }

    public String getKhasraNumber() {
        return khasraNumber;
    }

    public int getAppStatus() {
        return appStatus;
    }

    public void setAppStatus(int appStatus) {
        this.appStatus = appStatus;
    }

    public void setSupervisorDesignation(String supervisorDesignation) {
        this.supervisorDesignation = supervisorDesignation;
    }

    public String getSupervisorDesignation() {
        return supervisorDesignation;
    }

    public void setEnergySourceId(int energySourceId) {
        this.energySourceId = energySourceId;
    }

    public int getEnergySourceId() {
        return energySourceId;
    }

    public void setTotalSchemesInVillage(int totalSchemesInVillage) {
        this.totalSchemesInVillage = totalSchemesInVillage;
    }

    public int getTotalSchemesInVillage() {
        return totalSchemesInVillage;
    }

    public double getArableCommandArea() {
        return arableCommandArea;
    }

    public void setArableCommandArea(double arableCommandArea) {
        this.arableCommandArea = arableCommandArea;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getScheduleDate() {
        return scheduleDate;
    }

    public void setScheduleDate(String scheduleDate) {
        this.scheduleDate = scheduleDate;
    }

    public int getSchemesSerialNumberInVillage() {
        return schemesSerialNumberInVillage;
    }

    public void setSchemesSerialNumberInVillage(int schemesSerialNumberInVillage) {
        this.schemesSerialNumberInVillage = schemesSerialNumberInVillage;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Boolean accessors here use the is* form, which Gson ignores since it reads and writes the
     * field itself.
     */
    public boolean isCommandArea() {
        return commandArea;
    }

    public void setCommandArea(boolean commandArea) {
        this.commandArea = commandArea;
    }

    public int getHoursOtherCropSeason() {
        return hoursOtherCropSeason;
    }

    public void setHoursOtherCropSeason(int hoursOtherCropSeason) {
        this.hoursOtherCropSeason = hoursOtherCropSeason;
    }

    public int getWaterDistributionMachineryValue() {
        return waterDistributionMachineryValue;
    }

    public void setWaterDistributionMachineryValue(int waterDistributionMachineryValue) {
        this.waterDistributionMachineryValue = waterDistributionMachineryValue;
    }

    public int getPermanentlyNotUsingSchemeId() {
        return permanentlyNotUsingSchemeId;
    }

    public void setPermanentlyNotUsingSchemeId(int permanentlyNotUsingSchemeId) {
        this.permanentlyNotUsingSchemeId = permanentlyNotUsingSchemeId;
    }

    public String getInvestigatorMobileNumber() {
        return investigatorMobileNumber;
    }

    public void setInvestigatorMobileNumber(String investigatorMobileNumber) {
        this.investigatorMobileNumber = investigatorMobileNumber;
    }

    public int getElevationFlowSchemeId() {
        return elevationFlowSchemeId;
    }

    public void setElevationFlowSchemeId(int elevationFlowSchemeId) {
        this.elevationFlowSchemeId = elevationFlowSchemeId;
    }

    public double getGeneratedIrrigationCapacityOther() {
        return generatedIrrigationCapacityOther;
    }

    public void setGeneratedIrrigationCapacityOther(double generatedIrrigationCapacityOther) {
        this.generatedIrrigationCapacityOther = generatedIrrigationCapacityOther;
    }

    public double getActualirrigationAreaOther() {
        return actualirrigationAreaOther;
    }

    public void setActualirrigationAreaOther(double actualirrigationAreaOther) {
        this.actualirrigationAreaOther = actualirrigationAreaOther;
    }

    public int getUpgradePlantsTypeId() {
        return upgradePlantsTypeId;
    }

    public void setUpgradePlantsTypeId(int upgradePlantsTypeId) {
        this.upgradePlantsTypeId = upgradePlantsTypeId;
    }

    public double getTotalHorsepower() {
        return totalHorsepower;
    }

    public void setTotalHorsepower(double totalHorsepower) {
        this.totalHorsepower = totalHorsepower;
    }

    public int getStorageStatusId() {
        return storageStatusId;
    }

    public void setStorageStatusId(int storageStatusId) {
        this.storageStatusId = storageStatusId;
    }

    public int getSchemeStatusId() {
        return schemeStatusId;
    }

    public void setSchemeStatusId(int schemeStatusId) {
        this.schemeStatusId = schemeStatusId;
    }

    public double getActualirrigationAreaBarahmasi() {
        return actualirrigationAreaBarahmasi;
    }

    public void setActualirrigationAreaBarahmasi(double actualirrigationAreaBarahmasi) {
        this.actualirrigationAreaBarahmasi = actualirrigationAreaBarahmasi;
    }

    public int getTypeId() {
        return typeId;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public int getDayBarahmasiCropSeason() {
        return dayBarahmasiCropSeason;
    }

    public void setDayBarahmasiCropSeason(int dayBarahmasiCropSeason) {
        this.dayBarahmasiCropSeason = dayBarahmasiCropSeason;
    }

    /**
     * Reports the unannotated schemeUsedless flag. Nothing in this class ties it to
     * schemeUsedlessReasonId: setting one leaves the other unchanged.
     */
    public boolean isSchemeUsedless() {
        return schemeUsedless;
    }

    public void setSchemeUsedless(boolean schemeUsedless) {
        this.schemeUsedless = schemeUsedless;
    }

    public int getSchemeUsedlessReasonId() {
        return schemeUsedlessReasonId;
    }

    public void setSchemeUsedlessReasonId(int schemeUsedlessReasonId) {
        this.schemeUsedlessReasonId = schemeUsedlessReasonId;
    }

    public String getInvestigatorName() {
        return investigatorName;
    }

    public void setInvestigatorName(String investigatorName) {
        this.investigatorName = investigatorName;
    }

    public String getSupervisorName() {
        return supervisorName;
    }

    public void setSupervisorName(String supervisorName) {
        this.supervisorName = supervisorName;
    }

    public int getPlanningCommandAreaId() {
        return planningCommandAreaId;
    }

    public void setPlanningCommandAreaId(int planningCommandAreaId) {
        this.planningCommandAreaId = planningCommandAreaId;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    /**
     * Accessors for serialNumber, whose field is declared just below. serialNumber is parceled
     * between longitude and generatedIrrigationCapacityBarahmasi.
     */
    public int getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(int serialNumber) {
        this.serialNumber = serialNumber;
    }

    /**
     * Declared after its accessors. The SerialNumber key is distinct from
     * SchemesSerialNumberInVillage and from the unannotated serialNumberWaterBody.
     */
    @SerializedName("SerialNumber")
    private int serialNumber;

    public double getGeneratedIrrigationCapacityBarahmasi() {
        return generatedIrrigationCapacityBarahmasi;
    }

    public void setGeneratedIrrigationCapacityBarahmasi(double generatedIrrigationCapacityBarahmasi) {
        this.generatedIrrigationCapacityBarahmasi = generatedIrrigationCapacityBarahmasi;
    }

    /**
     * Declared away from the other GeneratedIrrigationCapacity_* fields. Its parcel slot follows
     * serialNumber.
     */
    @SerializedName("GeneratedIrrigationCapacity_Barahmasi")
    private double generatedIrrigationCapacityBarahmasi;

    public boolean isSchemeCanalLike() {
        return schemeCanalLike;
    }

    public void setSchemeCanalLike(boolean schemeCanalLike) {
        this.schemeCanalLike = schemeCanalLike;
    }

    public double getReservoirDesignCapacity() {
        return reservoirDesignCapacity;
    }

    public void setReservoirDesignCapacity(double reservoirDesignCapacity) {
        this.reservoirDesignCapacity = reservoirDesignCapacity;
    }

    public String getInvestigatorSignature() {
        return investigatorSignature;
    }

    public void setInvestigatorSignature(String investigatorSignature) {
        this.investigatorSignature = investigatorSignature;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public String getOwnershipFarmerName() {
        return ownershipFarmerName;
    }

    public void setOwnershipFarmerName(String ownershipFarmerName) {
        this.ownershipFarmerName = ownershipFarmerName;
    }

    public int getMethodUsedId() {
        return methodUsedId;
    }

    public void setMethodUsedId(int methodUsedId) {
        this.methodUsedId = methodUsedId;
    }

    /**
     * Returns the field isActive. A caller looking for getIsActive will not find it, since the
     * accessors are named isActive and setActive.
     */
    public boolean isActive() {
        return isActive;
    }

    public void setActive(boolean active) {
        isActive = active;
    }

    public String getVillageCodeLGD() {
        return villageCodeLGD;
    }

    public void setVillageCodeLGD(String villageCodeLGD) {
        this.villageCodeLGD = villageCodeLGD;
    }

    public double getTotallandOwnership() {
        return totallandOwnership;
    }

    public void setTotallandOwnership(double totallandOwnership) {
        this.totallandOwnership = totallandOwnership;
    }

    public boolean isPlantorecharge() {
        return isPlantorecharge;
    }

    public void setPlantorecharge(boolean plantorecharge) {
        isPlantorecharge = plantorecharge;
    }

    public List<SurfacewaterbodyschedulelistItem> getSurfacewaterbodyschedulelist() {
        return surfacewaterbodyschedulelist;
    }

    /**
     * Stores the caller's list reference itself, so later changes the caller makes to that list
     * show up here too.
     */
    public void setSurfacewaterbodyschedulelist(List<SurfacewaterbodyschedulelistItem> surfacewaterbodyschedulelist) {
        this.surfacewaterbodyschedulelist = surfacewaterbodyschedulelist;
    }

    public int getDayRaviCropSeason() {
        return dayRaviCropSeason;
    }

    public void setDayRaviCropSeason(int dayRaviCropSeason) {
        this.dayRaviCropSeason = dayRaviCropSeason;
    }

    public int getTemporarilyNotUsingSchemeId() {
        return temporarilyNotUsingSchemeId;
    }

    public void setTemporarilyNotUsingSchemeId(int temporarilyNotUsingSchemeId) {
        this.temporarilyNotUsingSchemeId = temporarilyNotUsingSchemeId;
    }

    public int getSchemeTypeId() {
        return schemeTypeId;
    }

    public void setSchemeTypeId(int schemeTypeId) {
        this.schemeTypeId = schemeTypeId;
    }

    public String getInvestigatorDesignation() {
        return investigatorDesignation;
    }

    public void setInvestigatorDesignation(String investigatorDesignation) {
        this.investigatorDesignation = investigatorDesignation;
    }

    public int getDayKharifCropSeason() {
        return dayKharifCropSeason;
    }

    public void setDayKharifCropSeason(int dayKharifCropSeason) {
        this.dayKharifCropSeason = dayKharifCropSeason;
    }

    public double getGovernmentGrant() {
        return governmentGrant;
    }

    public void setGovernmentGrant(double governmentGrant) {
        this.governmentGrant = governmentGrant;
    }

    public double getSchemeValue() {
        return schemeValue;
    }

    public void setSchemeValue(double schemeValue) {
        this.schemeValue = schemeValue;
    }

    public double getGeneratedIrrigationCapacityRavi() {
        return generatedIrrigationCapacityRavi;
    }

    public void setGeneratedIrrigationCapacityRavi(double generatedIrrigationCapacityRavi) {
        this.generatedIrrigationCapacityRavi = generatedIrrigationCapacityRavi;
    }

    public int getHoursRaviCropSeason1() {
        return hoursRaviCropSeason1;
    }

    public void setHoursRaviCropSeason1(int hoursRaviCropSeason1) {
        this.hoursRaviCropSeason1 = hoursRaviCropSeason1;
    }

    public double getGeneratedIrrigationCapacityKhariph() {
        return generatedIrrigationCapacityKhariph;
    }

    public void setGeneratedIrrigationCapacityKhariph(double generatedIrrigationCapacityKhariph) {
        this.generatedIrrigationCapacityKhariph = generatedIrrigationCapacityKhariph;
    }

    public double getMachineryValue() {
        return machineryValue;
    }

    public void setMachineryValue(double machineryValue) {
        this.machineryValue = machineryValue;
    }

    public double getRepairCharges() {
        return repairCharges;
    }

    public void setRepairCharges(double repairCharges) {
        this.repairCharges = repairCharges;
    }

    public int getDayOtherCropSeason() {
        return dayOtherCropSeason;
    }

    public void setDayOtherCropSeason(int dayOtherCropSeason) {
        this.dayOtherCropSeason = dayOtherCropSeason;
    }

    public int getHoursBarahmasiCropSeason1() {
        return hoursBarahmasiCropSeason1;
    }

    public void setHoursBarahmasiCropSeason1(int hoursBarahmasiCropSeason1) {
        this.hoursBarahmasiCropSeason1 = hoursBarahmasiCropSeason1;
    }

    public String getDistrictCodeLGD() {
        return districtCodeLGD;
    }

    public void setDistrictCodeLGD(String districtCodeLGD) {
        this.districtCodeLGD = districtCodeLGD;
    }

    public String getImeiNumber() {
        return imeiNumber;
    }

    public void setImeiNumber(String imeiNumber) {
        this.imeiNumber = imeiNumber;
    }

    public int getStateCode() {
        return stateCode;
    }

    public void setStateCode(int stateCode) {
        this.stateCode = stateCode;
    }

    public int getWaterbodyStorageId() {
        return waterbodyStorageId;
    }

    public void setWaterbodyStorageId(int waterbodyStorageId) {
        this.waterbodyStorageId = waterbodyStorageId;
    }

    public int getOwnershipId() {
        return ownershipId;
    }

    public void setOwnershipId(int ownershipId) {
        this.ownershipId = ownershipId;
    }

    public int getNotInUseForYears() {
        return notInUseForYears;
    }

    public void setNotInUseForYears(int notInUseForYears) {
        this.notInUseForYears = notInUseForYears;
    }

    public int getNumberofVillagesCovered() {
        return numberofVillagesCovered;
    }

    public void setNumberofVillagesCovered(int numberofVillagesCovered) {
        this.numberofVillagesCovered = numberofVillagesCovered;
    }

    public int getHoursKharifCropSeason1() {
        return hoursKharifCropSeason1;
    }

    public void setHoursKharifCropSeason1(int hoursKharifCropSeason1) {
        this.hoursKharifCropSeason1 = hoursKharifCropSeason1;
    }

    public double getActualirrigationAreaRavi() {
        return actualirrigationAreaRavi;
    }

    public void setActualirrigationAreaRavi(double actualirrigationAreaRavi) {
        this.actualirrigationAreaRavi = actualirrigationAreaRavi;
    }

    public int getFlowSchemeId() {
        return flowSchemeId;
    }

    public void setFlowSchemeId(int flowSchemeId) {
        this.flowSchemeId = flowSchemeId;
    }

    public double getSchemeCost() {
        return schemeCost;
    }

    public void setSchemeCost(double schemeCost) {
        this.schemeCost = schemeCost;
    }

    public String getTehsilCodeLGD() {
        return tehsilCodeLGD;
    }

    public void setTehsilCodeLGD(String tehsilCodeLGD) {
        this.tehsilCodeLGD = tehsilCodeLGD;
    }

    public int getSchemeEstablishmentYearId() {
        return schemeEstablishmentYearId;
    }

    public void setSchemeEstablishmentYearId(int schemeEstablishmentYearId) {
        this.schemeEstablishmentYearId = schemeEstablishmentYearId;
    }

    public double getActualirrigationAreaKhariph() {
        return actualirrigationAreaKhariph;
    }

    public void setActualirrigationAreaKhariph(double actualirrigationAreaKhariph) {
        this.actualirrigationAreaKhariph = actualirrigationAreaKhariph;
    }

    public String getCommandAreaName() {
        return commandAreaName;
    }

    public void setCommandAreaName(String commandAreaName) {
        this.commandAreaName = commandAreaName;
    }

    public String getSupervisorMobileNumber() {
        return supervisorMobileNumber;
    }

    public void setSupervisorMobileNumber(String supervisorMobileNumber) {
        this.supervisorMobileNumber = supervisorMobileNumber;
    }

    public List<SurfacefinancingsourceslistItem> getSurfacefinancingsourceslist() {
        return surfacefinancingsourceslist;
    }

    /**
     * Like the other list setter, this keeps the passed reference. Passing null makes
     * writeToParcel write an empty marker that reads back as null.
     */
    public void setSurfacefinancingsourceslist(List<SurfacefinancingsourceslistItem> surfacefinancingsourceslist) {
        this.surfacefinancingsourceslist = surfacefinancingsourceslist;
    }

    public String getGuiNumber() {
        return guiNumber;
    }

    public void setGuiNumber(String guiNumber) {
        this.guiNumber = guiNumber;
    }

    public String getRemarkSuperVisor() {
        return remarkSuperVisor;
    }

    public void setRemarkSuperVisor(String remarkSuperVisor) {
        this.remarkSuperVisor = remarkSuperVisor;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public boolean isUploaded() {
        return isUploaded;
    }

    /**
     * Setter for the isUploaded field. Besides its JSON key, the flag is parceled near the end,
     * before isChecked and saveAsDraft.
     */
    public void setUploaded(boolean uploaded) {
        isUploaded = uploaded;
    }

    public int getInvIsFinalised() {
        return invIsFinalised;
    }

    public void setInvIsFinalised(int invIsFinalised) {
        this.invIsFinalised = invIsFinalised;
    }

    public boolean isChecked() {
        return isChecked;
    }

    /**
     * isChecked has no JSON key of its own, but it is still parceled and printed by toString.
     */
    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public boolean isSaveAsDraft() {
        return saveAsDraft;
    }

    public void setSaveAsDraft(boolean saveAsDraft) {
        this.saveAsDraft = saveAsDraft;
    }

    /**
     * Builds one text line of label = 'value' pairs, putting every value in single quotes, numbers
     * and booleans included. For example, appStatus 2 gives ",appStatus = '2'". Some labels follow
     * the JSON spelling with underscores, such as hours_OtherCropSeason. It leaves out id,
     * swamiName, both financingSources strings, the *WaterBody fields, guiNumber,
     * remarkSuperVisor, extra and surfaceWaterBodyImage.
     */
    @Override
    public String toString() {
        // Concatenation turns a null String or list into the text null, and prints each list
        // through its own toString. The signature and image-related strings included here can make
        // the result very long.
        return
                "SurfaceWaterRequest{" +
                        "supervisorSignature = '" + supervisorSignature + '\'' +
                        ",surfaceWaterSchemeId = '" + surfaceWaterSchemeId + '\'' +
                        ",khasraNumber = '" + khasraNumber + '\'' +
                        ",appStatus = '" + appStatus + '\'' +
                        ",supervisorDesignation = '" + supervisorDesignation + '\'' +
                        ",energySourceId = '" + energySourceId + '\'' +
                        ",totalSchemesInVillage = '" + totalSchemesInVillage + '\'' +
                        ",arableCommandArea = '" + arableCommandArea + '\'' +
                        ",latitude = '" + latitude + '\'' +
                        ",gender = '" + gender + '\'' +
                        ",scheduleDate = '" + scheduleDate + '\'' +
                        ",schemesSerialNumberInVillage = '" + schemesSerialNumberInVillage + '\'' +
                        ",remark = '" + remark + '\'' +
                        ",commandArea = '" + commandArea + '\'' +
                        ",hours_OtherCropSeason = '" + hoursOtherCropSeason + '\'' +
                        ",waterDistributionMachineryValue = '" + waterDistributionMachineryValue + '\'' +
                        ",permanentlyNotUsingSchemeId = '" + permanentlyNotUsingSchemeId + '\'' +
                        ",investigatorMobileNumber = '" + investigatorMobileNumber + '\'' +
                        ",elevationFlowSchemeId = '" + elevationFlowSchemeId + '\'' +
                        ",generatedIrrigationCapacity_Other = '" + generatedIrrigationCapacityOther + '\'' +
                        ",actualirrigationArea_Other = '" + actualirrigationAreaOther + '\'' +
                        ",upgradePlantsTypeId = '" + upgradePlantsTypeId + '\'' +
                        ",totalHorsepower = '" + totalHorsepower + '\'' +
                        ",storageStatusId = '" + storageStatusId + '\'' +
                        ",schemeStatusId = '" + schemeStatusId + '\'' +
                        ",actualirrigationArea_Barahmasi = '" + actualirrigationAreaBarahmasi + '\'' +
                        ",typeId = '" + typeId + '\'' +
                        ",createdBy = '" + createdBy + '\'' +
                        ",day_BarahmasiCropSeason = '" + dayBarahmasiCropSeason + '\'' +
                        ",schemeUsedless = '" + schemeUsedless + '\'' +
                        ",schemeUsedless_ReasonId = '" + schemeUsedlessReasonId + '\'' +
                        ",investigatorName = '" + investigatorName + '\'' +
                        ",supervisorName = '" + supervisorName + '\'' +
                        ",planningCommandAreaId = '" + planningCommandAreaId + '\'' +
                        ",longitude = '" + longitude + '\'' +
                        ",serialNumber = '" + serialNumber + '\'' +
                        ",generatedIrrigationCapacity_Barahmasi = '" + generatedIrrigationCapacityBarahmasi + '\'' +
                        ",schemeCanalLike = '" + schemeCanalLike + '\'' +
                        ",reservoirDesignCapacity = '" + reservoirDesignCapacity + '\'' +
                        ",investigatorSignature = '" + investigatorSignature + '\'' +
                        ",categoryId = '" + categoryId + '\'' +
                        ",ownershipFarmerName = '" + ownershipFarmerName + '\'' +
                        ",methodUsedId = '" + methodUsedId + '\'' +
                        ",isActive = '" + isActive + '\'' +
                        ",villageCodeLGD = '" + villageCodeLGD + '\'' +
                        ",totallandOwnership = '" + totallandOwnership + '\'' +
                        ",isPlantorecharge = '" + isPlantorecharge + '\'' +
                        ",surfacewaterbodyschedulelist = '" + surfacewaterbodyschedulelist + '\'' +
                        ",day_RaviCropSeason = '" + dayRaviCropSeason + '\'' +
                        ",temporarilyNotUsingSchemeId = '" + temporarilyNotUsingSchemeId + '\'' +
                        ",schemeTypeId = '" + schemeTypeId + '\'' +
                        ",investigatorDesignation = '" + investigatorDesignation + '\'' +
                        ",day_KharifCropSeason = '" + dayKharifCropSeason + '\'' +
                        ",governmentGrant = '" + governmentGrant + '\'' +
                        ",schemeValue = '" + schemeValue + '\'' +
                        ",generatedIrrigationCapacity_Ravi = '" + generatedIrrigationCapacityRavi + '\'' +
                        ",hours_RaviCropSeason1 = '" + hoursRaviCropSeason1 + '\'' +
                        ",generatedIrrigationCapacity_Khariph = '" + generatedIrrigationCapacityKhariph + '\'' +
                        ",machineryValue = '" + machineryValue + '\'' +
                        ",repairCharges = '" + repairCharges + '\'' +
                        ",day_OtherCropSeason = '" + dayOtherCropSeason + '\'' +
                        ",hours_BarahmasiCropSeason1 = '" + hoursBarahmasiCropSeason1 + '\'' +
                        ",districtCodeLGD = '" + districtCodeLGD + '\'' +
                        ",iMEI_Number = '" + imeiNumber + '\'' +
                        ",stateCode = '" + stateCode + '\'' +
                        ",waterbodyStorageId = '" + waterbodyStorageId + '\'' +
                        ",ownershipId = '" + ownershipId + '\'' +
                        ",notInUseForYears = '" + notInUseForYears + '\'' +
                        ",numberofVillagesCovered = '" + numberofVillagesCovered + '\'' +
                        ",hours_KharifCropSeason1 = '" + hoursKharifCropSeason1 + '\'' +
                        ",actualirrigationArea_Ravi = '" + actualirrigationAreaRavi + '\'' +
                        ",flowSchemeId = '" + flowSchemeId + '\'' +
                        ",schemeCost = '" + schemeCost + '\'' +
                        ",tehsilCodeLGD = '" + tehsilCodeLGD + '\'' +
                        ",schemeEstablishmentYearId = '" + schemeEstablishmentYearId + '\'' +
                        ",actualirrigationArea_Khariph = '" + actualirrigationAreaKhariph + '\'' +
                        ",commandAreaName = '" + commandAreaName + '\'' +
                        ",supervisorMobileNumber = '" + supervisorMobileNumber + '\'' +
                        ",surfacefinancingsourceslist = '" + surfacefinancingsourceslist + '\'' +
                        ",isUploaded = '" + isUploaded + '\'' +
                        ",isChecked = '" + isChecked + '\'' +
                        ",saveAsDraft = '" + saveAsDraft + '\'' +
                        ",invIsFinalised = '" + invIsFinalised + '\'' +
                        ",supIsFinalisedRevision = '" + supIsFinalisedRevision + '\'' +
                        "}";
    }

    /**
     * Rebuilds an object by reading values in exactly the order and types that writeToParcel wrote
     * them. A Parcel has no field tags, so one misplaced or mistyped read shifts every later read:
     * for example, reading a String where an int was written leaves each following field holding a
     * neighbour's bytes, with no error.
     */
    protected SurfaceWaterRequest(Parcel in) {
        // id is read first because writeToParcel writes it first, ahead of the first annotated
        // field.
        id = in.readInt();
        supervisorSignature = in.readString();
        surfaceWaterSchemeId = in.readInt();
        khasraNumber = in.readString();
        appStatus = in.readInt();
        supervisorDesignation = in.readString();
        energySourceId = in.readInt();
        totalSchemesInVillage = in.readInt();
        arableCommandArea = in.readDouble();
        latitude = in.readDouble();
        gender = in.readString();
        scheduleDate = in.readString();
        schemesSerialNumberInVillage = in.readInt();
        remark = in.readString();
        // Any nonzero byte reads back as true. writeToParcel only ever writes 1 or 0, so the pair
        // round-trips exactly.
        commandArea = in.readByte() != 0;
        hoursOtherCropSeason = in.readInt();
        waterDistributionMachineryValue = in.readInt();
        permanentlyNotUsingSchemeId = in.readInt();
        investigatorMobileNumber = in.readString();
        elevationFlowSchemeId = in.readInt();
        generatedIrrigationCapacityOther = in.readDouble();
        actualirrigationAreaOther = in.readDouble();
        upgradePlantsTypeId = in.readInt();
        totalHorsepower = in.readDouble();
        storageStatusId = in.readInt();
        schemeStatusId = in.readInt();
        actualirrigationAreaBarahmasi = in.readDouble();
        typeId = in.readInt();
        createdBy = in.readString();
        dayBarahmasiCropSeason = in.readInt();
        // This boolean sits between an int and an int in the stream. Its byte read must stay here
        // to match the writeByte in the same position.
        schemeUsedless = in.readByte() != 0;
        schemeUsedlessReasonId = in.readInt();
        investigatorName = in.readString();
        supervisorName = in.readString();
        planningCommandAreaId = in.readInt();
        longitude = in.readDouble();
        serialNumber = in.readInt();
        generatedIrrigationCapacityBarahmasi = in.readDouble();
        schemeCanalLike = in.readByte() != 0;
        reservoirDesignCapacity = in.readDouble();
        investigatorSignature = in.readString();
        categoryId = in.readInt();
        ownershipFarmerName = in.readString();
        methodUsedId = in.readInt();
        isActive = in.readByte() != 0;
        villageCodeLGD = in.readString();
        totallandOwnership = in.readDouble();
        isPlantorecharge = in.readByte() != 0;
        // Uses the item type's CREATOR to build a new ArrayList of that many items. If
        // writeTypedList recorded a null list, this returns null rather than an empty list.
        surfacewaterbodyschedulelist = in.createTypedArrayList(SurfacewaterbodyschedulelistItem.CREATOR);
        dayRaviCropSeason = in.readInt();
        temporarilyNotUsingSchemeId = in.readInt();
        schemeTypeId = in.readInt();
        investigatorDesignation = in.readString();
        dayKharifCropSeason = in.readInt();
        governmentGrant = in.readDouble();
        schemeValue = in.readDouble();
        generatedIrrigationCapacityRavi = in.readDouble();
        hoursRaviCropSeason1 = in.readInt();
        generatedIrrigationCapacityKhariph = in.readDouble();
        machineryValue = in.readDouble();
        repairCharges = in.readDouble();
        dayOtherCropSeason = in.readInt();
        hoursBarahmasiCropSeason1 = in.readInt();
        districtCodeLGD = in.readString();
        imeiNumber = in.readString();
        stateCode = in.readInt();
        waterbodyStorageId = in.readInt();
        ownershipId = in.readInt();
        notInUseForYears = in.readInt();
        numberofVillagesCovered = in.readInt();
        hoursKharifCropSeason1 = in.readInt();
        actualirrigationAreaRavi = in.readDouble();
        flowSchemeId = in.readInt();
        schemeCost = in.readDouble();
        tehsilCodeLGD = in.readString();
        schemeEstablishmentYearId = in.readInt();
        actualirrigationAreaKhariph = in.readDouble();
        commandAreaName = in.readString();
        supervisorMobileNumber = in.readString();
        // Same list handling as above. A null list on the writing side comes back null here.
        surfacefinancingsourceslist = in.createTypedArrayList(SurfacefinancingsourceslistItem.CREATOR);
        // From here on, the reads cover fields that toString does not show, in the exact sequence
        // of the matching writes.
        swamiName = in.readString();
        financingSources1 = in.readString();
        financingSources2 = in.readString();
        districtCodeLGDWaterBody = in.readString();
        ruWaterBody = in.readString();
        serialNumberWaterBody = in.readInt();
        stateCodeWaterBody = in.readInt();
        tehsilCodeLGDWaterBody = in.readString();
        villageCodeLGDWaterBody = in.readString();
        guiNumber = in.readString();
        remarkSuperVisor = in.readString();
        extra = in.readString();
        // Three boolean bytes in a row: isUploaded, isChecked, saveAsDraft. Swapping any two would
        // silently swap the flags.
        isUploaded = in.readByte() != 0;
        isChecked = in.readByte() != 0;
        saveAsDraft = in.readByte() != 0;
        invIsFinalised = in.readInt();
        supIsFinalisedRevision = in.readInt();
        // Final read. It must stay paired with the final writeString in writeToParcel.
        surfaceWaterBodyImage = in.readString();
    }

    /**
     * Writes every field, including the unannotated ones, in one fixed order that the Parcel
     * constructor mirrors. The flags argument is not consulted. A new field needs a write here and
     * a read in the constructor at the same relative position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The layout starts with id. The annotated fields then follow in roughly their declaration
        // order, with serialNumber and generatedIrrigationCapacityBarahmasi placed among them.
        dest.writeInt(id);
        dest.writeString(supervisorSignature);
        dest.writeInt(surfaceWaterSchemeId);
        dest.writeString(khasraNumber);
        dest.writeInt(appStatus);
        dest.writeString(supervisorDesignation);
        dest.writeInt(energySourceId);
        dest.writeInt(totalSchemesInVillage);
        dest.writeDouble(arableCommandArea);
        dest.writeDouble(latitude);
        dest.writeString(gender);
        dest.writeString(scheduleDate);
        dest.writeInt(schemesSerialNumberInVillage);
        dest.writeString(remark);
        // Turns the boolean into a byte, so true becomes 1 and false becomes 0, which the reader
        // tests against 0.
        dest.writeByte((byte) (commandArea ? 1 : 0));
        dest.writeInt(hoursOtherCropSeason);
        dest.writeInt(waterDistributionMachineryValue);
        dest.writeInt(permanentlyNotUsingSchemeId);
        dest.writeString(investigatorMobileNumber);
        dest.writeInt(elevationFlowSchemeId);
        dest.writeDouble(generatedIrrigationCapacityOther);
        dest.writeDouble(actualirrigationAreaOther);
        dest.writeInt(upgradePlantsTypeId);
        dest.writeDouble(totalHorsepower);
        dest.writeInt(storageStatusId);
        dest.writeInt(schemeStatusId);
        dest.writeDouble(actualirrigationAreaBarahmasi);
        dest.writeInt(typeId);
        dest.writeString(createdBy);
        dest.writeInt(dayBarahmasiCropSeason);
        dest.writeByte((byte) (schemeUsedless ? 1 : 0));
        dest.writeInt(schemeUsedlessReasonId);
        dest.writeString(investigatorName);
        dest.writeString(supervisorName);
        dest.writeInt(planningCommandAreaId);
        dest.writeDouble(longitude);
        dest.writeInt(serialNumber);
        dest.writeDouble(generatedIrrigationCapacityBarahmasi);
        dest.writeByte((byte) (schemeCanalLike ? 1 : 0));
        dest.writeDouble(reservoirDesignCapacity);
        dest.writeString(investigatorSignature);
        dest.writeInt(categoryId);
        dest.writeString(ownershipFarmerName);
        dest.writeInt(methodUsedId);
        dest.writeByte((byte) (isActive ? 1 : 0));
        dest.writeString(villageCodeLGD);
        dest.writeDouble(totallandOwnership);
        dest.writeByte((byte) (isPlantorecharge ? 1 : 0));
        // Writes the item count and then each item through its own writeToParcel. A null list is
        // written as count -1, which createTypedArrayList turns back into null.
        dest.writeTypedList(surfacewaterbodyschedulelist);
        dest.writeInt(dayRaviCropSeason);
        dest.writeInt(temporarilyNotUsingSchemeId);
        dest.writeInt(schemeTypeId);
        dest.writeString(investigatorDesignation);
        dest.writeInt(dayKharifCropSeason);
        dest.writeDouble(governmentGrant);
        dest.writeDouble(schemeValue);
        dest.writeDouble(generatedIrrigationCapacityRavi);
        dest.writeInt(hoursRaviCropSeason1);
        dest.writeDouble(generatedIrrigationCapacityKhariph);
        dest.writeDouble(machineryValue);
        dest.writeDouble(repairCharges);
        dest.writeInt(dayOtherCropSeason);
        dest.writeInt(hoursBarahmasiCropSeason1);
        dest.writeString(districtCodeLGD);
        dest.writeString(imeiNumber);
        dest.writeInt(stateCode);
        dest.writeInt(waterbodyStorageId);
        dest.writeInt(ownershipId);
        dest.writeInt(notInUseForYears);
        dest.writeInt(numberofVillagesCovered);
        dest.writeInt(hoursKharifCropSeason1);
        dest.writeDouble(actualirrigationAreaRavi);
        dest.writeInt(flowSchemeId);
        dest.writeDouble(schemeCost);
        dest.writeString(tehsilCodeLGD);
        dest.writeInt(schemeEstablishmentYearId);
        dest.writeDouble(actualirrigationAreaKhariph);
        dest.writeString(commandAreaName);
        dest.writeString(supervisorMobileNumber);
        // The financing list is written the same way, and its position here matches the
        // createTypedArrayList call for it in the constructor.
        dest.writeTypedList(surfacefinancingsourceslist);
        // From here on, the writes cover fields that toString does not show. The constructor reads
        // them back in this same sequence.
        dest.writeString(swamiName);
        dest.writeString(financingSources1);
        dest.writeString(financingSources2);
        dest.writeString(districtCodeLGDWaterBody);
        dest.writeString(ruWaterBody);
        dest.writeInt(serialNumberWaterBody);
        dest.writeInt(stateCodeWaterBody);
        dest.writeString(tehsilCodeLGDWaterBody);
        dest.writeString(villageCodeLGDWaterBody);
        dest.writeString(guiNumber);
        dest.writeString(remarkSuperVisor);
        dest.writeString(extra);
        // Three boolean bytes written in the order isUploaded, isChecked, saveAsDraft. The
        // constructor reads them in that same order.
        dest.writeByte((byte) (isUploaded ? 1 : 0));
        dest.writeByte((byte) (isChecked ? 1 : 0));
        dest.writeByte((byte) (saveAsDraft ? 1 : 0));
        dest.writeInt(invIsFinalised);
        dest.writeInt(supIsFinalisedRevision);
        // Last value in the layout. New fields added after it must also be read after the matching
        // read in the constructor.
        dest.writeString(surfaceWaterBodyImage);
    }

    /**
     * Returning 0 declares that the parcel carries no file descriptors or other special objects.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this public static field by the name CREATOR when it unparcels the type, so
     * the name and modifiers must stay as they are.
     */
    public static final Creator<SurfaceWaterRequest> CREATOR = new Creator<SurfaceWaterRequest>() {
        @Override
        public SurfaceWaterRequest createFromParcel(Parcel in) {
            // Hands the Parcel to the protected constructor, which does all the field reads.
            return new SurfaceWaterRequest(in);
        }

        @Override
        public SurfaceWaterRequest[] newArray(int size) {
            // Returns an array of the requested size with every slot null. The Parcel code fills
            // it when reading arrays of this type.
            return new SurfaceWaterRequest[size];
        }
    };
}
