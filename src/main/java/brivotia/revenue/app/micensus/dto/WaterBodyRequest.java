/*
 * Holds one water-body survey record as a flat set of fields. Gson binds these fields to JSON keys
 * through @SerializedName, and Android's Parcelable mechanism flattens them into a Parcel.
 * writeToParcel and the Parcel constructor, reached through CREATOR, must move the same fields in
 * the same order with the same primitive kinds, because a Parcel carries no field names. The two
 * list fields take no part in that round trip. Fields without @SerializedName, such as id and the
 * location codes whose names end in WaterBody, go to JSON under their Java field names with Gson's
 * default naming. The rest is plain get/set access plus a toString that prints most, but not all,
 * of the fields.
 */
package brivotia.revenue.app.micensus.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * No setter validates, clamps or copies its argument. Years, ids, percentages and coordinates are
 * stored exactly as passed, with no range checks, and any rule about valid values has to be
 * enforced by the code that fills this object.
 */
public class WaterBodyRequest implements Parcelable {

    @SerializedName("LocatedAreaId")
    private int locatedAreaId;

    /**
     * Kept as one String with no encoding or length handling in this class. writeToParcel copies
     * the whole string into the Parcel, so its size adds directly to the size of every parcel
     * built from this object.
     */
    @SerializedName("SupervisorSignature")
    private String supervisorSignature;

    /**
     * The key Waterbody_Name differs in case and underscores from the field name. Gson goes by the
     * annotation, and toString labels the value waterbody_Name.
     */
    @SerializedName("Waterbody_Name")
    private String waterbodyName;

    /**
     * A plain int, so a JSON payload without AppStatus leaves 0. It is parcelled as an int right
     * after waterbodyName.
     */
    @SerializedName("AppStatus")
    private int appStatus;

    @SerializedName("SupervisorDesignation")
    private String supervisorDesignation;

    /**
     * A primitive double, so an absent key leaves 0.0. That value cannot be told apart from a real
     * zero coordinate. The same holds for longitude.
     */
    @SerializedName("Latitude")
    private double latitude;

    /**
     * Held as text. No date parsing or format check happens here, so whatever string arrives in
     * JSON or through the setter is kept and parcelled as is.
     */
    @SerializedName("ScheduleDate")
    private String scheduleDate;

    /**
     * Besin_Name and Besin_Code, like SubBesin_Name and SubBesin_Code, are independent fields.
     * Nothing in this class keeps a name and its code consistent with each other.
     */
    @SerializedName("Besin_Name")
    private String besinName;

    @SerializedName("Remark")
    private String remark;

    /**
     * The original and current storage capacities are separate doubles. This class computes
     * nothing from them, such as a difference or ratio.
     */
    @SerializedName("WaterbodyStorageCapacity_Original")
    private double waterbodyStorageCapacityOriginal;

    @SerializedName("InvestigatorMobileNumber")
    private String investigatorMobileNumber;

    /**
     * The key is YearofJoining_UnderScheme, with that exact spelling. As an int with no range
     * check, any year, including 0 for an absent key, is accepted.
     */
    @SerializedName("YearofJoining_UnderScheme")
    private int yearofJoiningUnderScheme;

    @SerializedName("CoveredAreaByWUA")
    private int coveredAreaByWUA;

    /**
     * Each boolean field goes into the Parcel as one byte, 1 for true and 0 for false. On the way
     * back any non-zero byte reads as true.
     */
    @SerializedName("EncroachmentEstimated")
    private boolean encroachmentEstimated;

    /**
     * Starts at 1 rather than 0. Gson builds instances through the no-argument constructor, so a
     * payload without TypeId keeps 1. The Parcel constructor overwrites it with the stored value,
     * and setTypeId replaces it directly.
     */
    @SerializedName("TypeId")
    private int typeId = 1;

    @SerializedName("ConstructionYear")
    private int constructionYear;

    @SerializedName("CreatedBy")
    private String createdBy;

    /**
     * Held as a String, so survey numbers containing letters, slashes or leading zeros survive
     * unchanged through JSON, the Parcel and toString.
     */
    @SerializedName("Khasta_Plot_Survey_Number")
    private String khastaPlotSurveyNumber;

    @SerializedName("CompletionTargetYear")
    private int completionTargetYear;

    /**
     * Costs are doubles and are carried as full 64-bit values by both Gson and writeDouble, so a
     * value such as 12.5 comes back exactly as it went in.
     */
    @SerializedName("EstimatedCost")
    private double estimatedCost;

    @SerializedName("InvestigatorName")
    private String investigatorName;

    @SerializedName("SupervisorName")
    private String supervisorName;

    @SerializedName("Longitude")
    private double longitude;

    @SerializedName("WaterbodyStorageCapacity_Current")
    private double waterbodyStorageCapacityCurrent;

    @SerializedName("Is_under_RenovationRepair")
    private boolean isUnderRenovationRepair;

    /**
     * waterStorageId and storageId are two separate ints under the keys WaterStorageId and
     * StorageId. Setting one does not affect the other.
     */
    @SerializedName("WaterStorageId")
    private int waterStorageId;

    @SerializedName("SerialNumber")
    private int serialNumber;

    /**
     * JSON array bound to the lowercase key waterbodyinuseyes. Gson leaves it null when the key is
     * absent. It is not written to or read from the Parcel, so an object rebuilt from a Parcel
     * also has null here. toString prints it through the list's own toString.
     */
    @SerializedName("waterbodyinuseyes")
    private java.util.List<WaterbodyinuseyesItem> waterbodyinuseyes;

    /**
     * LGD codes in this class are Strings, so values with leading zeros keep them. The numeric
     * codes stateCode, besinCode and subBesinCode are ints and would drop them.
     */
    @SerializedName("WardCodeLGD")
    private String wardCodeLGD;

    @SerializedName("SchemeName")
    private String schemeName;

    @SerializedName("InvestigatorSignature")
    private String investigatorSignature;

    @SerializedName("RepairOriginalCost")
    private double repairOriginalCost;

    /**
     * One of several independent type ids, alongside typeId, natureWaterbodyTypeId and
     * humanWaterbodyTypeId. Each is stored and parcelled on its own, and none is derived from
     * another.
     */
    @SerializedName("WaterbodyTypeId")
    private int waterbodyTypeId;

    @SerializedName("OwnershipFarmerName")
    private String ownershipFarmerName;

    /**
     * Second JSON array, under the lowercase key waterbodyuniqueidentificationkeylist. Like
     * waterbodyinuseyes, it is null until set or bound, it is left out of the Parcel, and it is
     * printed by toString.
     */
    @SerializedName("waterbodyuniqueidentificationkeylist")
    private java.util.List<WaterbodyuniqueidentificationkeylistItem> waterbodyuniqueidentificationkeylist;

    /**
     * Gson binds by field through reflection, not through the isIsActive and setIsActive methods.
     * The accessor names therefore have no effect on the JSON key IsActive.
     */
    @SerializedName("IsActive")
    private boolean isActive;

    @SerializedName("Numberofpeopledirectlybenefited")
    private int numberofpeopledirectlybenefited;

    @SerializedName("VillageCodeLGD")
    private String villageCodeLGD;

    /**
     * Three String slots, waterbodyInUseId, waterbodyInUseId_2 and waterbodyInUseId_3, each under
     * its own key. All three are parcelled in order, but only the first appears in toString.
     */
    @SerializedName("WaterbodyInUseId")
    private String waterbodyInUseId;

    @SerializedName("WaterbodyInUseId_2")
    private String waterbodyInUseId_2;

    @SerializedName("WaterbodyInUseId_3")
    private String waterbodyInUseId_3;

    @SerializedName("WaterbodyInUseName")
    private String waterbodyInUseName;

    @SerializedName("StorageId")
    private int storageId;

    @SerializedName("InvestigatorDesignation")
    private String investigatorDesignation;

    @SerializedName("SubBesin_Code")
    private int subBesinCode;

    /**
     * Stored as a double under the JSON key CCA and parcelled with writeDouble.
     */
    @SerializedName("CCA")
    private double cCA;

    @SerializedName("WaterbodyMaximumDepth")
    private double waterbodyMaximumDepth;

    @SerializedName("TotalNumberofWaterUseOrganizations")
    private int totalNumberofWaterUseOrganizations;

    @SerializedName("DistrictCodeLGD")
    private String districtCodeLGD;

    @SerializedName("Besin_Code")
    private int besinCode;

    @SerializedName("Benefited_Village")
    private int benefitedVillage;

    /**
     * The key is IMEI_Number, and toString labels it iMEI_Number. It is kept as a String, so its
     * digits are not validated here.
     */
    @SerializedName("IMEI_Number")
    private String imeiNumber;

    @SerializedName("SubBesin_Name")
    private String subBesinName;

    @SerializedName("IrrigationCapacity")
    private double irrigationCapacity;

    @SerializedName("StateCode")
    private int stateCode;

    @SerializedName("Natureofstore")
    private String natureofstore;

    @SerializedName("OwnershipId")
    private int ownershipId;

    @SerializedName("Revival_IrrigationTarget")
    private double revivalIrrigationTarget;

    @SerializedName("NatureWaterbodyTypeId")
    private int natureWaterbodyTypeId;

    @SerializedName("OriginalCost")
    private double originalCost;

    @SerializedName("DispersalArea")
    private double dispersalArea;

    @SerializedName("LocalBodyCodeLGD")
    private String localBodyCodeLGD;

    @SerializedName("AnyAreaEncroached")
    private boolean anyAreaEncroached;

    /**
     * An int id under WaterbodyScheduleId. Like the other int ids, an absent key leaves 0 rather
     * than null.
     */
    @SerializedName("WaterbodyScheduleId")
    private int waterbodyScheduleId;

    @SerializedName("WaterbodyNotInUseId")
    private int waterbodyNotInUseId;

    @SerializedName("Benefited_City")
    private int benefitedCity;

    @SerializedName("BuildByWUAId")
    private int buildByWUAId;

    @SerializedName("HumanWaterbodyTypeId")
    private int humanWaterbodyTypeId;

    /**
     * An int, so a fractional percentage cannot be held here. Gson raises an error when the JSON
     * value for an int field has a fractional part. There is no 0 to 100 range check.
     */
    @SerializedName("EstimatedPercentage_EncroachmentArea")
    private int estimatedPercentageEncroachmentArea;

    @SerializedName("DistrictState_IrrigationScheme")
    private boolean districtStateIrrigationScheme;

    @SerializedName("TehsilCodeLGD")
    private String tehsilCodeLGD;

    @SerializedName("IPC")
    private double iPC;

    @SerializedName("SupervisorMobileNumber")
    private String supervisorMobileNumber;

    @SerializedName("RenovationRepair_Year")
    private int renovationRepairYear;

    /**
     * The field is spelled waterBody while the key is WaterbodyImage. Gson follows the annotation,
     * and toString uses the label waterBodyImage.
     */
    @SerializedName("WaterbodyImage")
    private String waterBodyImage;

    /**
     * These finalisation markers are ints, not booleans. Values other than 0 and 1 pass unchanged
     * through JSON, the Parcel and toString.
     */
    @SerializedName("InvIsFinalised")
    private int invIsFinalised;

    @SerializedName("SupIsFinalised_Revision")
    private int supIsFinalisedRevision;

    private int id;

    /**
     * Package-private rather than private, so classes in the same package can reach it without the
     * accessors. Its JSON key is GUI_Number.
     */
    @SerializedName("GUI_Number")
    String guiNumber;

    /**
     * No annotation and package-private. Under Gson's default naming it maps to the key
     * remarkSuperVisor, and it is parcelled but not printed by toString.
     */
    String remarkSuperVisor;

    private int serialNumberWaterBody;
    private int stateCodeWaterBody;
    /**
     * Package-private String with no annotation. It is the first un-annotated field in the Parcel
     * order, written right after renovationRepairYear.
     */
    String isWaterBodyUses;
    private String districtCodeLGDWaterBody;
    private String ruWaterBody;
    private  String tehsilCodeLGDWaterBody;
    private String villageCodeLGDWaterBody;
    /**
     * Not annotated, so Gson includes it as isChecked. It is parcelled as a byte between
     * isUploaded and saveAsDraft.
     */
    private boolean isChecked;

    /**
     * Leaves every field at its Java default (0, 0.0, false or null) except typeId, which its
     * initializer sets to 1. Gson uses this constructor, so the same defaults apply to keys absent
     * from the JSON.
     */
    public WaterBodyRequest() {
    }

    /**
     * Bound to the key isUploaded. It is parcelled as a byte right after extra.
     */
    @SerializedName("isUploaded")
   private boolean isUploaded;

    public boolean isSaveAsDraft() {
        return saveAsDraft;
    }

    public void setSaveAsDraft(boolean saveAsDraft) {
        this.saveAsDraft = saveAsDraft;
    }

    /**
     * Declared after its accessors, which Java allows. Without an annotation it maps to the JSON
     * key saveAsDraft and is parcelled as the third of the closing flag bytes.
     */
    private boolean saveAsDraft;

    /**
     * Package-private String with no annotation. It is parcelled between remarkSuperVisor and
     * isUploaded and is not printed by toString.
     */
    String extra;

    /**
     * Reads values back in exactly the order writeToParcel wrote them. Any mismatch in order or
     * kind shifts every later field onto the wrong bytes. For example, if a new int were written
     * after id but not read here, locatedAreaId would receive that int and every following read
     * would be off by one slot. The two lists are never read, so they stay null.
     */
    protected WaterBodyRequest(Parcel in) {
        id = in.readInt();
        locatedAreaId = in.readInt();
        supervisorSignature = in.readString();
        waterbodyName = in.readString();
        appStatus = in.readInt();
        supervisorDesignation = in.readString();
        latitude = in.readDouble();
        scheduleDate = in.readString();
        besinName = in.readString();
        remark = in.readString();
        waterbodyStorageCapacityOriginal = in.readDouble();
        investigatorMobileNumber = in.readString();
        yearofJoiningUnderScheme = in.readInt();
        coveredAreaByWUA = in.readInt();
        // Rebuilds the boolean from the byte that writeToParcel stored. 1 gives true and 0 gives
        // false.
        encroachmentEstimated = in.readByte() != 0;
        // Overwrites the initializer's 1 with whatever was parcelled, even 0.
        typeId = in.readInt();
        constructionYear = in.readInt();
        createdBy = in.readString();
        khastaPlotSurveyNumber = in.readString();
        completionTargetYear = in.readInt();
        estimatedCost = in.readDouble();
        investigatorName = in.readString();
        supervisorName = in.readString();
        longitude = in.readDouble();
        waterbodyStorageCapacityCurrent = in.readDouble();
        isUnderRenovationRepair = in.readByte() != 0;
        waterStorageId = in.readInt();
        serialNumber = in.readInt();
        wardCodeLGD = in.readString();
        schemeName = in.readString();
        investigatorSignature = in.readString();
        repairOriginalCost = in.readDouble();
        waterbodyTypeId = in.readInt();
        ownershipFarmerName = in.readString();
        isActive = in.readByte() != 0;
        numberofpeopledirectlybenefited = in.readInt();
        villageCodeLGD = in.readString();
        waterbodyInUseId = in.readString();
        waterbodyInUseId_2 = in.readString();
        waterbodyInUseId_3 = in.readString();
        waterbodyInUseName = in.readString();
        storageId = in.readInt();
        investigatorDesignation = in.readString();
        subBesinCode = in.readInt();
        cCA = in.readDouble();
        waterbodyMaximumDepth = in.readDouble();
        totalNumberofWaterUseOrganizations = in.readInt();
        districtCodeLGD = in.readString();
        besinCode = in.readInt();
        benefitedVillage = in.readInt();
        imeiNumber = in.readString();
        subBesinName = in.readString();
        irrigationCapacity = in.readDouble();
        stateCode = in.readInt();
        natureofstore = in.readString();
        ownershipId = in.readInt();
        revivalIrrigationTarget = in.readDouble();
        natureWaterbodyTypeId = in.readInt();
        originalCost = in.readDouble();
        dispersalArea = in.readDouble();
        localBodyCodeLGD = in.readString();
        anyAreaEncroached = in.readByte() != 0;
        waterbodyScheduleId = in.readInt();
        waterbodyNotInUseId = in.readInt();
        benefitedCity = in.readInt();
        buildByWUAId = in.readInt();
        humanWaterbodyTypeId = in.readInt();
        estimatedPercentageEncroachmentArea = in.readInt();
        districtStateIrrigationScheme = in.readByte() != 0;
        tehsilCodeLGD = in.readString();
        iPC = in.readDouble();
        supervisorMobileNumber = in.readString();
        renovationRepairYear = in.readInt();
        // The un-annotated fields start here. Their position after renovationRepairYear must match
        // the writes in writeToParcel.
        isWaterBodyUses = in.readString();
        districtCodeLGDWaterBody = in.readString();
        ruWaterBody = in.readString();
        serialNumberWaterBody = in.readInt();
        stateCodeWaterBody = in.readInt();
        tehsilCodeLGDWaterBody = in.readString();
        villageCodeLGDWaterBody = in.readString();
        // guiNumber, remarkSuperVisor and extra come as three consecutive Strings. readString
        // returns null for a string written as null.
        guiNumber = in.readString();
        remarkSuperVisor = in.readString();
        extra = in.readString();
        // isUploaded, isChecked and saveAsDraft are read as three consecutive bytes in this order.
        isUploaded = in.readByte() != 0;
        isChecked = in.readByte() != 0;
        saveAsDraft = in.readByte() != 0;
        // The image string and the two finalisation ints close the parcel, so they must remain the
        // last values written as well.
        waterBodyImage = in.readString();
        invIsFinalised = in.readInt();
        supIsFinalisedRevision = in.readInt();
    }

    /**
     * Android looks up this public static final field named CREATOR to rebuild objects of this
     * class from a Parcel. Both of its methods simply construct objects.
     */
    public static final Creator<WaterBodyRequest> CREATOR = new Creator<WaterBodyRequest>() {
        @Override
        public WaterBodyRequest createFromParcel(Parcel in) {
            // Delegates to the protected constructor, which consumes the Parcel from its current
            // position.
            return new WaterBodyRequest(in);
        }

        @Override
        public WaterBodyRequest[] newArray(int size) {
            // Returns an array of the requested size whose slots are all null. Parcel fills it
            // when unparceling arrays of this type.
            return new WaterBodyRequest[size];
        }
    };

    public String getIsWaterBodyUses() {
        return isWaterBodyUses;
    }

    public void setIsWaterBodyUses(String isWaterBodyUses) {
        this.isWaterBodyUses = isWaterBodyUses;
    }

    public void setLocatedAreaId(int locatedAreaId) {
        this.locatedAreaId = locatedAreaId;
    }

    public int getLocatedAreaId() {
        return locatedAreaId;
    }

    public void setSupervisorSignature(String supervisorSignature) {
        this.supervisorSignature = supervisorSignature;
    }

    /**
     * This getter and getDistrictCodeLGD return two separate fields. Setting one leaves the other
     * untouched.
     */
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

    public String getSupervisorSignature() {
        return supervisorSignature;
    }

    public void setWaterbodyName(String waterbodyName) {
        this.waterbodyName = waterbodyName;
    }

    public String getWaterbodyName() {
        return waterbodyName;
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

    public void setBesinName(String besinName) {
        this.besinName = besinName;
    }

    public String getBesinName() {
        return besinName;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getRemark() {
        return remark;
    }

    public void setWaterbodyStorageCapacityOriginal(double waterbodyStorageCapacityOriginal) {
        this.waterbodyStorageCapacityOriginal = waterbodyStorageCapacityOriginal;
    }

    public double getWaterbodyStorageCapacityOriginal() {
        return waterbodyStorageCapacityOriginal;
    }

    public void setInvestigatorMobileNumber(String investigatorMobileNumber) {
        this.investigatorMobileNumber = investigatorMobileNumber;
    }

    public String getInvestigatorMobileNumber() {
        return investigatorMobileNumber;
    }

    public void setYearofJoiningUnderScheme(int yearofJoiningUnderScheme) {
        this.yearofJoiningUnderScheme = yearofJoiningUnderScheme;
    }

    public int getYearofJoiningUnderScheme() {
        return yearofJoiningUnderScheme;
    }

    public void setCoveredAreaByWUA(int coveredAreaByWUA) {
        this.coveredAreaByWUA = coveredAreaByWUA;
    }

    public int getCoveredAreaByWUA() {
        return coveredAreaByWUA;
    }

    public void setEncroachmentEstimated(boolean encroachmentEstimated) {
        this.encroachmentEstimated = encroachmentEstimated;
    }

    public boolean isEncroachmentEstimated() {
        return encroachmentEstimated;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public int getTypeId() {
        return typeId;
    }

    public void setConstructionYear(int constructionYear) {
        this.constructionYear = constructionYear;
    }

    public int getConstructionYear() {
        return constructionYear;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public void setKhastaPlotSurveyNumber(String khastaPlotSurveyNumber) {
        this.khastaPlotSurveyNumber = khastaPlotSurveyNumber;
    }

    public String getKhastaPlotSurveyNumber() {
        return khastaPlotSurveyNumber;
    }

    public void setCompletionTargetYear(int completionTargetYear) {
        this.completionTargetYear = completionTargetYear;
    }

    public int getCompletionTargetYear() {
        return completionTargetYear;
    }

    public void setEstimatedCost(double estimatedCost) {
        this.estimatedCost = estimatedCost;
    }

    public double getEstimatedCost() {
        return estimatedCost;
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

    public void setWaterbodyStorageCapacityCurrent(double waterbodyStorageCapacityCurrent) {
        this.waterbodyStorageCapacityCurrent = waterbodyStorageCapacityCurrent;
    }

    public double getWaterbodyStorageCapacityCurrent() {
        return waterbodyStorageCapacityCurrent;
    }

    public void setIsUnderRenovationRepair(boolean isUnderRenovationRepair) {
        this.isUnderRenovationRepair = isUnderRenovationRepair;
    }

    /**
     * Named isIsUnderRenovationRepair, and it returns the field bound to
     * Is_under_RenovationRepair.
     */
    public boolean isIsUnderRenovationRepair() {
        return isUnderRenovationRepair;
    }

    public void setWaterStorageId(int waterStorageId) {
        this.waterStorageId = waterStorageId;
    }

    public int getWaterStorageId() {
        return waterStorageId;
    }

    public void setSerialNumber(int serialNumber) {
        this.serialNumber = serialNumber;
    }

    public int getSerialNumber() {
        return serialNumber;
    }

    /**
     * Stores the caller's list reference itself, and null is accepted. Later changes to that list
     * show up here and in the next Gson serialisation.
     */
    public void setWaterbodyinuseyes(java.util.List<WaterbodyinuseyesItem> waterbodyinuseyes) {
        this.waterbodyinuseyes = waterbodyinuseyes;
    }

    /**
     * Returns the stored reference, not a copy, so a caller that changes the list changes this
     * object's contents.
     */
    public java.util.List<WaterbodyinuseyesItem> getWaterbodyinuseyes() {
        return waterbodyinuseyes;
    }

    public void setWardCodeLGD(String wardCodeLGD) {
        this.wardCodeLGD = wardCodeLGD;
    }

    public String getWardCodeLGD() {
        return wardCodeLGD;
    }

    public void setSchemeName(String schemeName) {
        this.schemeName = schemeName;
    }

    public String getSchemeName() {
        return schemeName;
    }

    public void setInvestigatorSignature(String investigatorSignature) {
        this.investigatorSignature = investigatorSignature;
    }

    public String getInvestigatorSignature() {
        return investigatorSignature;
    }

    public void setRepairOriginalCost(double repairOriginalCost) {
        this.repairOriginalCost = repairOriginalCost;
    }

    public double getRepairOriginalCost() {
        return repairOriginalCost;
    }

    public void setWaterbodyTypeId(int waterbodyTypeId) {
        this.waterbodyTypeId = waterbodyTypeId;
    }

    public int getWaterbodyTypeId() {
        return waterbodyTypeId;
    }

    public void setOwnershipFarmerName(String ownershipFarmerName) {
        this.ownershipFarmerName = ownershipFarmerName;
    }

    public String getOwnershipFarmerName() {
        return ownershipFarmerName;
    }

    /**
     * Stores the given list reference as is, with the same sharing as setWaterbodyinuseyes.
     */
    public void setWaterbodyuniqueidentificationkeylist(java.util.List<WaterbodyuniqueidentificationkeylistItem> waterbodyuniqueidentificationkeylist) {
        this.waterbodyuniqueidentificationkeylist = waterbodyuniqueidentificationkeylist;
    }

    /**
     * Returns the stored reference. It is null after unparceling, because the Parcel does not
     * carry this list.
     */
    public java.util.List<WaterbodyuniqueidentificationkeylistItem> getWaterbodyuniqueidentificationkeylist() {
        return waterbodyuniqueidentificationkeylist;
    }

    public void setIsActive(boolean isActive) {
        this.isActive = isActive;
    }

    /**
     * Named isIsActive, and it returns the field bound to the JSON key IsActive.
     */
    public boolean isIsActive() {
        return isActive;
    }

    public void setNumberofpeopledirectlybenefited(int numberofpeopledirectlybenefited) {
        this.numberofpeopledirectlybenefited = numberofpeopledirectlybenefited;
    }

    public int getNumberofpeopledirectlybenefited() {
        return numberofpeopledirectlybenefited;
    }

    public void setVillageCodeLGD(String villageCodeLGD) {
        this.villageCodeLGD = villageCodeLGD;
    }

    public String getVillageCodeLGD() {
        return villageCodeLGD;
    }

    public void setWaterbodyInUseId(String waterbodyInUseId) {
        this.waterbodyInUseId = waterbodyInUseId;
    }

    public String getWaterbodyInUseId() {
        return waterbodyInUseId;
    }

    public String getWaterbodyInUseId_2() {
        return waterbodyInUseId_2;
    }

    public void setWaterbodyInUseId_2(String waterbodyInUseId_2) {
        this.waterbodyInUseId_2 = waterbodyInUseId_2;
    }

    public String getWaterbodyInUseId_3() {
        return waterbodyInUseId_3;
    }

    public void setWaterbodyInUseId_3(String waterbodyInUseId_3) {
        this.waterbodyInUseId_3 = waterbodyInUseId_3;
    }

    public String getWaterbodyInUseName() {
        return waterbodyInUseName;
    }

    public void setWaterbodyInUseName(String waterbodyInUseName) {
        this.waterbodyInUseName = waterbodyInUseName;
    }

    public void setStorageId(int storageId) {
        this.storageId = storageId;
    }

    public int getStorageId() {
        return storageId;
    }

    public void setInvestigatorDesignation(String investigatorDesignation) {
        this.investigatorDesignation = investigatorDesignation;
    }

    public String getInvestigatorDesignation() {
        return investigatorDesignation;
    }

    public void setSubBesinCode(int subBesinCode) {
        this.subBesinCode = subBesinCode;
    }

    public int getSubBesinCode() {
        return subBesinCode;
    }

    /**
     * Writes the field bound to the JSON key CCA.
     */
    public void setCCA(double cCA) {
        this.cCA = cCA;
    }

    public double getCCA() {
        return cCA;
    }

    public void setWaterbodyMaximumDepth(double waterbodyMaximumDepth) {
        this.waterbodyMaximumDepth = waterbodyMaximumDepth;
    }

    public double getWaterbodyMaximumDepth() {
        return waterbodyMaximumDepth;
    }

    public void setTotalNumberofWaterUseOrganizations(int totalNumberofWaterUseOrganizations) {
        this.totalNumberofWaterUseOrganizations = totalNumberofWaterUseOrganizations;
    }

    public int getTotalNumberofWaterUseOrganizations() {
        return totalNumberofWaterUseOrganizations;
    }

    public void setDistrictCodeLGD(String districtCodeLGD) {
        this.districtCodeLGD = districtCodeLGD;
    }

    public String getDistrictCodeLGD() {
        return districtCodeLGD;
    }

    public void setBesinCode(int besinCode) {
        this.besinCode = besinCode;
    }

    public int getBesinCode() {
        return besinCode;
    }

    public void setBenefitedVillage(int benefitedVillage) {
        this.benefitedVillage = benefitedVillage;
    }

    public int getBenefitedVillage() {
        return benefitedVillage;
    }

    public void setSubBesinName(String subBesinName) {
        this.subBesinName = subBesinName;
    }

    public String getSubBesinName() {
        return subBesinName;
    }

    public void setIrrigationCapacity(double irrigationCapacity) {
        this.irrigationCapacity = irrigationCapacity;
    }

    public double getIrrigationCapacity() {
        return irrigationCapacity;
    }

    public void setStateCode(int stateCode) {
        this.stateCode = stateCode;
    }

    public int getStateCode() {
        return stateCode;
    }

    public void setNatureofstore(String natureofstore) {
        this.natureofstore = natureofstore;
    }

    public String getNatureofstore() {
        return natureofstore;
    }

    public void setOwnershipId(int ownershipId) {
        this.ownershipId = ownershipId;
    }

    public int getOwnershipId() {
        return ownershipId;
    }

    public void setRevivalIrrigationTarget(double revivalIrrigationTarget) {
        this.revivalIrrigationTarget = revivalIrrigationTarget;
    }

    public double getRevivalIrrigationTarget() {
        return revivalIrrigationTarget;
    }

    public void setNatureWaterbodyTypeId(int natureWaterbodyTypeId) {
        this.natureWaterbodyTypeId = natureWaterbodyTypeId;
    }

    public int getNatureWaterbodyTypeId() {
        return natureWaterbodyTypeId;
    }

    public void setOriginalCost(double originalCost) {
        this.originalCost = originalCost;
    }

    public double getOriginalCost() {
        return originalCost;
    }

    public void setDispersalArea(double dispersalArea) {
        this.dispersalArea = dispersalArea;
    }

    public double getDispersalArea() {
        return dispersalArea;
    }

    public void setLocalBodyCodeLGD(String localBodyCodeLGD) {
        this.localBodyCodeLGD = localBodyCodeLGD;
    }

    public String getLocalBodyCodeLGD() {
        return localBodyCodeLGD;
    }

    public void setAnyAreaEncroached(boolean anyAreaEncroached) {
        this.anyAreaEncroached = anyAreaEncroached;
    }

    public boolean isAnyAreaEncroached() {
        return anyAreaEncroached;
    }

    public void setWaterbodyScheduleId(int waterbodyScheduleId) {
        this.waterbodyScheduleId = waterbodyScheduleId;
    }

    public int getWaterbodyScheduleId() {
        return waterbodyScheduleId;
    }

    public void setWaterbodyNotInUseId(int waterbodyNotInUseId) {
        this.waterbodyNotInUseId = waterbodyNotInUseId;
    }

    public int getWaterbodyNotInUseId() {
        return waterbodyNotInUseId;
    }

    public void setBenefitedCity(int benefitedCity) {
        this.benefitedCity = benefitedCity;
    }

    public int getBenefitedCity() {
        return benefitedCity;
    }

    public void setBuildByWUAId(int buildByWUAId) {
        this.buildByWUAId = buildByWUAId;
    }

    public int getBuildByWUAId() {
        return buildByWUAId;
    }

    public void setHumanWaterbodyTypeId(int humanWaterbodyTypeId) {
        this.humanWaterbodyTypeId = humanWaterbodyTypeId;
    }

    public int getHumanWaterbodyTypeId() {
        return humanWaterbodyTypeId;
    }

    public void setEstimatedPercentageEncroachmentArea(int estimatedPercentageEncroachmentArea) {
        this.estimatedPercentageEncroachmentArea = estimatedPercentageEncroachmentArea;
    }

    public int getEstimatedPercentageEncroachmentArea() {
        return estimatedPercentageEncroachmentArea;
    }

    public void setDistrictStateIrrigationScheme(boolean districtStateIrrigationScheme) {
        this.districtStateIrrigationScheme = districtStateIrrigationScheme;
    }

    public boolean isDistrictStateIrrigationScheme() {
        return districtStateIrrigationScheme;
    }

    public void setTehsilCodeLGD(String tehsilCodeLGD) {
        this.tehsilCodeLGD = tehsilCodeLGD;
    }

    public String getTehsilCodeLGD() {
        return tehsilCodeLGD;
    }

    public void setIPC(double iPC) {
        this.iPC = iPC;
    }

    public double getIPC() {
        return iPC;
    }

    public void setSupervisorMobileNumber(String supervisorMobileNumber) {
        this.supervisorMobileNumber = supervisorMobileNumber;
    }

    public String getSupervisorMobileNumber() {
        return supervisorMobileNumber;
    }

    public void setRenovationRepairYear(int renovationRepairYear) {
        this.renovationRepairYear = renovationRepairYear;
    }

    public int getRenovationRepairYear() {
        return renovationRepairYear;
    }

    /**
     * id travels in the Parcel and in JSON under the key id, but toString leaves it out.
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getImeiNumber() {
        return imeiNumber;
    }

    public void setImeiNumber(String imeiNumber) {
        this.imeiNumber = imeiNumber;
    }

    public String getGuiNumber() {
        return guiNumber;
    }

    public void setGuiNumber(String guiNumber) {
        this.guiNumber = guiNumber;
    }

    /**
     * The value is parcelled but not included in toString output.
     */
    public String getRemarkSuperVisor() {
        return remarkSuperVisor;
    }

    public void setRemarkSuperVisor(String remarkSuperVisor) {
        this.remarkSuperVisor = remarkSuperVisor;
    }

    /**
     * Returns the package-private extra field, which is parcelled and not printed by toString.
     */
    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public int getAppStatus() {
        return appStatus;
    }

    public void setAppStatus(int appStatus) {
        this.appStatus = appStatus;
    }

    /**
     * Returns the flag sent under the JSON key isUploaded, which is restored from its own byte in
     * the Parcel.
     */
    public boolean getIsUploaded() {
        return isUploaded;
    }

    public void setIsUploaded(boolean isUploaded) {
        this.isUploaded = isUploaded;
    }

    public boolean isChecked() {
        return isChecked;
    }

    /**
     * The parameter is named checked, so the assignment to isChecked needs no this qualifier.
     */
    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public String getWaterBodyImage() {
        return waterBodyImage;
    }

    public void setWaterBodyImage(String waterBodyImage) {
        this.waterBodyImage = waterBodyImage;
    }

    public int getInvIsFinalised() {
        return invIsFinalised;
    }

    public void setInvIsFinalised(int invIsFinalised) {
        this.invIsFinalised = invIsFinalised;
    }

    public int getSupIsFinalisedRevision() {
        return supIsFinalisedRevision;
    }

    public void setSupIsFinalisedRevision(int supIsFinalisedRevision) {
        this.supIsFinalisedRevision = supIsFinalisedRevision;
    }

    /**
     * Returns 0, declaring that no file descriptors are among the contents. writeToParcel writes
     * only ints, doubles, bytes and Strings.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes fields in a fixed order that the Parcel constructor mirrors line for line, and it
     * ignores flags. Strings may be null, and Parcel writes and restores them as null. Adding a
     * field means one write here and the matching read at the same position in the constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // id leads the parcel even though it is declared near the end of the field list. The
        // constructor reads it first to match.
        dest.writeInt(id);
        dest.writeInt(locatedAreaId);
        dest.writeString(supervisorSignature);
        dest.writeString(waterbodyName);
        dest.writeInt(appStatus);
        dest.writeString(supervisorDesignation);
        dest.writeDouble(latitude);
        dest.writeString(scheduleDate);
        dest.writeString(besinName);
        dest.writeString(remark);
        dest.writeDouble(waterbodyStorageCapacityOriginal);
        dest.writeString(investigatorMobileNumber);
        dest.writeInt(yearofJoiningUnderScheme);
        dest.writeInt(coveredAreaByWUA);
        // A boolean becomes a byte here. For example, true is written as 1 and read back with
        // readByte() != 0 as true.
        dest.writeByte((byte) (encroachmentEstimated ? 1 : 0));
        dest.writeInt(typeId);
        dest.writeInt(constructionYear);
        dest.writeString(createdBy);
        dest.writeString(khastaPlotSurveyNumber);
        dest.writeInt(completionTargetYear);
        dest.writeDouble(estimatedCost);
        dest.writeString(investigatorName);
        dest.writeString(supervisorName);
        dest.writeDouble(longitude);
        dest.writeDouble(waterbodyStorageCapacityCurrent);
        dest.writeByte((byte) (isUnderRenovationRepair ? 1 : 0));
        dest.writeInt(waterStorageId);
        dest.writeInt(serialNumber);
        dest.writeString(wardCodeLGD);
        dest.writeString(schemeName);
        dest.writeString(investigatorSignature);
        dest.writeDouble(repairOriginalCost);
        dest.writeInt(waterbodyTypeId);
        dest.writeString(ownershipFarmerName);
        dest.writeByte((byte) (isActive ? 1 : 0));
        dest.writeInt(numberofpeopledirectlybenefited);
        dest.writeString(villageCodeLGD);
        dest.writeString(waterbodyInUseId);
        dest.writeString(waterbodyInUseId_2);
        dest.writeString(waterbodyInUseId_3);
        dest.writeString(waterbodyInUseName);
        dest.writeInt(storageId);
        dest.writeString(investigatorDesignation);
        dest.writeInt(subBesinCode);
        dest.writeDouble(cCA);
        dest.writeDouble(waterbodyMaximumDepth);
        dest.writeInt(totalNumberofWaterUseOrganizations);
        dest.writeString(districtCodeLGD);
        dest.writeInt(besinCode);
        dest.writeInt(benefitedVillage);
        dest.writeString(imeiNumber);
        dest.writeString(subBesinName);
        dest.writeDouble(irrigationCapacity);
        dest.writeInt(stateCode);
        dest.writeString(natureofstore);
        dest.writeInt(ownershipId);
        dest.writeDouble(revivalIrrigationTarget);
        dest.writeInt(natureWaterbodyTypeId);
        dest.writeDouble(originalCost);
        dest.writeDouble(dispersalArea);
        dest.writeString(localBodyCodeLGD);
        dest.writeByte((byte) (anyAreaEncroached ? 1 : 0));
        dest.writeInt(waterbodyScheduleId);
        dest.writeInt(waterbodyNotInUseId);
        dest.writeInt(benefitedCity);
        dest.writeInt(buildByWUAId);
        dest.writeInt(humanWaterbodyTypeId);
        dest.writeInt(estimatedPercentageEncroachmentArea);
        dest.writeByte((byte) (districtStateIrrigationScheme ? 1 : 0));
        dest.writeString(tehsilCodeLGD);
        dest.writeDouble(iPC);
        dest.writeString(supervisorMobileNumber);
        dest.writeInt(renovationRepairYear);
        // From here the un-annotated fields follow, starting with isWaterBodyUses. Their order is
        // the order in which the constructor reads them.
        dest.writeString(isWaterBodyUses);
        dest.writeString(districtCodeLGDWaterBody);
        dest.writeString(ruWaterBody);
        dest.writeInt(serialNumberWaterBody);
        dest.writeInt(stateCodeWaterBody);
        dest.writeString(tehsilCodeLGDWaterBody);
        dest.writeString(villageCodeLGDWaterBody);
        dest.writeString(guiNumber);
        dest.writeString(remarkSuperVisor);
        dest.writeString(extra);
        // The three flag bytes are isUploaded, isChecked and saveAsDraft, written in the same
        // order the constructor reads them.
        dest.writeByte((byte) (isUploaded ? 1 : 0));
        dest.writeByte((byte) (isChecked ? 1 : 0));
        dest.writeByte((byte) (saveAsDraft ? 1 : 0));
        // The image string and the two finalisation ints are the final values written. Appending
        // new writes after them keeps earlier positions stable, as long as the constructor appends
        // the matching reads.
        dest.writeString(waterBodyImage);
        dest.writeInt(invIsFinalised);
        dest.writeInt(supIsFinalisedRevision);
    }

    /**
     * Builds a listing of name = 'value' pairs. Labels mostly follow the JSON keys with the first
     * letter lowered, such as besin_Name for Besin_Name. It leaves out id, waterbodyInUseId_2,
     * waterbodyInUseId_3, guiNumber, remarkSuperVisor, extra, isWaterBodyUses and the six fields
     * ending in WaterBody. It does include both lists, which the Parcel does not carry.
     */
    @Override
    public String toString() {
        // Every value is wrapped in single quotes whatever its type. A null String prints as
        // 'null' and an int 5 as '5'. The waterBodyImage piece ends with a comma inside its
        // literal, which gives the same separator as the other entries.
        return
                "WaterBodyRequest{" +
                        "locatedAreaId = '" + locatedAreaId + '\'' +
                        ",supervisorSignature = '" + supervisorSignature + '\'' +
                        ",waterbody_Name = '" + waterbodyName + '\'' +
                        ",appStatus = '" + appStatus + '\'' +
                        ",supervisorDesignation = '" + supervisorDesignation + '\'' +
                        ",latitude = '" + latitude + '\'' +
                        ",scheduleDate = '" + scheduleDate + '\'' +
                        ",besin_Name = '" + besinName + '\'' +
                        ",remark = '" + remark + '\'' +
                        ",waterbodyStorageCapacity_Original = '" + waterbodyStorageCapacityOriginal + '\'' +
                        ",investigatorMobileNumber = '" + investigatorMobileNumber + '\'' +
                        ",yearofJoining_UnderScheme = '" + yearofJoiningUnderScheme + '\'' +
                        ",coveredAreaByWUA = '" + coveredAreaByWUA + '\'' +
                        ",encroachmentEstimated = '" + encroachmentEstimated + '\'' +
                        ",typeId = '" + typeId + '\'' +
                        ",constructionYear = '" + constructionYear + '\'' +
                        ",createdBy = '" + createdBy + '\'' +
                        ",khasta_Plot_Survey_Number = '" + khastaPlotSurveyNumber + '\'' +
                        ",completionTargetYear = '" + completionTargetYear + '\'' +
                        ",estimatedCost = '" + estimatedCost + '\'' +
                        ",investigatorName = '" + investigatorName + '\'' +
                        ",supervisorName = '" + supervisorName + '\'' +
                        ",longitude = '" + longitude + '\'' +
                        ",waterbodyStorageCapacity_Current = '" + waterbodyStorageCapacityCurrent + '\'' +
                        ",is_under_RenovationRepair = '" + isUnderRenovationRepair + '\'' +
                        ",waterStorageId = '" + waterStorageId + '\'' +
                        ",serialNumber = '" + serialNumber + '\'' +
                        ",waterbodyinuseyes = '" + waterbodyinuseyes + '\'' +
                        ",wardCodeLGD = '" + wardCodeLGD + '\'' +
                        ",schemeName = '" + schemeName + '\'' +
                        ",investigatorSignature = '" + investigatorSignature + '\'' +
                        ",repairOriginalCost = '" + repairOriginalCost + '\'' +
                        ",waterbodyTypeId = '" + waterbodyTypeId + '\'' +
                        ",ownershipFarmerName = '" + ownershipFarmerName + '\'' +
                        ",waterbodyuniqueidentificationkeylist = '" + waterbodyuniqueidentificationkeylist + '\'' +
                        ",isActive = '" + isActive + '\'' +
                        ",numberofpeopledirectlybenefited = '" + numberofpeopledirectlybenefited + '\'' +
                        ",villageCodeLGD = '" + villageCodeLGD + '\'' +
                        ",waterbodyInUseId = '" + waterbodyInUseId + '\'' +
                        ",waterbodyInUseName = '" + waterbodyInUseName + '\'' +
                        ",storageId = '" + storageId + '\'' +
                        ",investigatorDesignation = '" + investigatorDesignation + '\'' +
                        ",subBesin_Code = '" + subBesinCode + '\'' +
                        ",cCA = '" + cCA + '\'' +
                        ",waterbodyMaximumDepth = '" + waterbodyMaximumDepth + '\'' +
                        ",totalNumberofWaterUseOrganizations = '" + totalNumberofWaterUseOrganizations + '\'' +
                        ",districtCodeLGD = '" + districtCodeLGD + '\'' +
                        ",besin_Code = '" + besinCode + '\'' +
                        ",benefited_Village = '" + benefitedVillage + '\'' +
                        ",iMEI_Number = '" + imeiNumber + '\'' +
                        ",subBesin_Name = '" + subBesinName + '\'' +
                        ",irrigationCapacity = '" + irrigationCapacity + '\'' +
                        ",stateCode = '" + stateCode + '\'' +
                        ",natureofstore = '" + natureofstore + '\'' +
                        ",ownershipId = '" + ownershipId + '\'' +
                        ",revival_IrrigationTarget = '" + revivalIrrigationTarget + '\'' +
                        ",natureWaterbodyTypeId = '" + natureWaterbodyTypeId + '\'' +
                        ",originalCost = '" + originalCost + '\'' +
                        ",dispersalArea = '" + dispersalArea + '\'' +
                        ",localBodyCodeLGD = '" + localBodyCodeLGD + '\'' +
                        ",anyAreaEncroached = '" + anyAreaEncroached + '\'' +
                        ",waterbodyScheduleId = '" + waterbodyScheduleId + '\'' +
                        ",waterbodyNotInUseId = '" + waterbodyNotInUseId + '\'' +
                        ",benefited_City = '" + benefitedCity + '\'' +
                        ",buildByWUAId = '" + buildByWUAId + '\'' +
                        ",humanWaterbodyTypeId = '" + humanWaterbodyTypeId + '\'' +
                        ",estimatedPercentage_EncroachmentArea = '" + estimatedPercentageEncroachmentArea + '\'' +
                        ",districtState_IrrigationScheme = '" + districtStateIrrigationScheme + '\'' +
                        ",tehsilCodeLGD = '" + tehsilCodeLGD + '\'' +
                        ",iPC = '" + iPC + '\'' +
                        ",supervisorMobileNumber = '" + supervisorMobileNumber + '\'' +
                        ",renovationRepair_Year = '" + renovationRepairYear + '\'' +
                        ",isUploaded = '" + isUploaded + '\'' +
                        ",isChecked = '" + isChecked + '\'' +
                        ",saveAsDraft = '" + saveAsDraft + '\'' +
                        ",waterBodyImage = '" + waterBodyImage + "'," +
                        "invIsFinalised = '" + invIsFinalised + '\'' +
                        ",supIsFinalisedRevision = '" + supIsFinalisedRevision + '\'' +
                        "}";
    }
}
