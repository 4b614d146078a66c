/*
 * Holds one crop cutting experiment record as a mutable Gson bean: each annotated field is filled
 * from, or written to, the JSON key named in its @SerializedName, and the getters and setters only
 * read and write those fields with no checks or conversion. Nearly every value is kept as a
 * String, so dates, coordinates, weights and codes pass through as text exactly as the JSON
 * carried them. Two boolean upload flags carry no annotations and sit beside the mapped fields.
 * Implementing Serializable lets whole instances go through Java serialization with every
 * non-transient field included.
 */
package brivotia.revenue.app.cropcutting.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM computes one from the class shape; adding, removing
 * or retyping a field changes that id, and copies serialized before the change then fail to
 * deserialize with InvalidClassException.
 */
public class CceInfo implements Serializable {

    /**
     * Coordinates are stored as text and never parsed here; if the JSON sends a number instead of
     * a string, Gson's String adapter still accepts it and stores its text, so 23.25 becomes
     * "23.25".
     */
    @SerializedName("CCE_Location_Latd_AtField")
    @Expose
    private String cCELocationLatdAtField;

    @SerializedName("CCE_Location_Longt_AtField")
    @Expose
    private String cCELocationLongtAtField;

    @SerializedName("CCE_Notification_Unit_Type")
    @Expose
    private String cCENotificationUnitType;

    /**
     * The part 1 and part 2 done and uploaded times are kept in whatever text format the JSON
     * uses; nothing in this class compares or orders them, so any check that upload follows
     * completion must happen in the caller.
     */
    @SerializedName("CCE_Part1_Done_On")
    @Expose
    private String cCEPart1DoneOn;

    @SerializedName("CCE_Part1_Uploaded_On")
    @Expose
    private String cCEPart1UploadedOn;

    @SerializedName("CCE_Part2_Done_On")
    @Expose
    private String cCEPart2DoneOn;

    @SerializedName("CCE_Part2_Uploaded_On")
    @Expose
    private String cCEPart2UploadedOn;

    @SerializedName("CCE_Planned_Date")
    @Expose
    private String cCEPlannedDate;

    @SerializedName("CCE_Status")
    @Expose
    private String cCEStatus;

    @SerializedName("CropID")
    @Expose
    private String cropID;
    @SerializedName("CropName_H")
    @Expose
    private String cropNameH;

    /**
     * The two data object fields are opaque strings to this class; it neither builds nor splits
     * them.
     */
    @SerializedName("DataObjectPart1")
    @Expose
    private String dataObjectPart1;

    @SerializedName("DataObjectPart2")
    @Expose
    private String dataObjectPart2;

    @SerializedName("District_Code")
    @Expose
    private String districtCode;

    /**
     * Weights arrive as text, so callers must parse them; a missing key leaves the field null
     * rather than zero.
     */
    @SerializedName("Dryweight_KG")
    @Expose
    private String dryweightKG;

    @SerializedName("Halka_Number")
    @Expose
    private String halkaNumber;

    @SerializedName("IMEI_No")
    @Expose
    private String iMEINo;

    @SerializedName("Inspector_Signature")
    @Expose
    private String inspectorSignature;

    @SerializedName("IrrigationStatus")
    @Expose
    private String irrigationStatus;

    @SerializedName("Khana_No")
    @Expose
    private String khanaNo;

    @SerializedName("Khasra_No")
    @Expose
    private String khasraNo;

    @SerializedName("LinkedUserName")
    @Expose
    private String linkedUserName;

    @SerializedName("Notification_No")
    @Expose
    private String notificationNo;

    @SerializedName("Notification_Season")
    @Expose
    private String notificationSeason;

    /**
     * Declared as Object, so Gson picks the runtime type from the JSON token: a string gives a
     * String, a number gives a Double (7 becomes 7.0), an object gives a Map, an array gives a
     * List and null stays null.
     */
    @SerializedName("Notification_TRNo")
    @Expose
    private Object notificationTRNo;

    @SerializedName("RI_Code")
    @Expose
    private String rICode;

    @SerializedName("Random_No")
    @Expose
    private String randomNo;

    @SerializedName("ScheduleDtFrom")
    @Expose
    private String scheduleDtFrom;

    @SerializedName("ScheduleDtTo")
    @Expose
    private String scheduleDtTo;

    @SerializedName("SrNo")
    @Expose
    private String srNo;

    @SerializedName("Tehsil_Code")
    @Expose
    private String tehsilCode;

    @SerializedName("VillName_H")
    @Expose
    private String villNameH;

    /**
     * The JSON key spelling here must match the payload exactly; if the keys differ, Gson raises
     * no error and simply leaves the field null.
     */
    @SerializedName("Udated_Village_Code")
    @Expose
    private String udatedVillageCode;

    @SerializedName("Updated_Khasra_No")
    @Expose
    private String updatedKhasraNo;

    @SerializedName("Updation_Reason")
    @Expose
    private String updationReason;

    @SerializedName("UserIP")
    @Expose
    private String userIP;

    @SerializedName("UserMobileNo")
    @Expose
    private String userMobileNo;

    @SerializedName("UserType")
    @Expose
    private String userType;

    @SerializedName("User_Signature")
    @Expose
    private String userSignature;

    @SerializedName("Village_Code")
    @Expose
    private String villageCode;

    @SerializedName("Wet_Weight_KG")
    @Expose
    private String wetWeightKG;


    /**
     * The approval status, approver name and approval time are plain text set from the JSON or by
     * callers; no rule here ties one to the others.
     */
    @SerializedName("ApprovalStatus")
    @Expose
    private String approvalStatus;
    @SerializedName("ApprovalUserName")
    @Expose
    private String approvalUserName;
    @SerializedName("ApprovedOn")
    @Expose
    private String approvedOn;
    @SerializedName("CCEScheme")
    @Expose
    private String cCEScheme;

    @SerializedName("PartType")
    @Expose
    private String PartType;

     @SerializedName("LandownerName")
    @Expose
    private String LandownerName;

    @SerializedName("CropSowingArea")
    @Expose
    private String CropSowingArea;


    boolean ccePart1Uploaded;
    boolean ccePart2Uploaded;

    @SerializedName("plotDropDown")
    @Expose
    private String plotDropDown;

    /**
     * Although the name reads like a flag, this is a String, so any test must compare text, and a
     * null value means the key was absent.
     */
    @SerializedName("isSmartCCE")
    @Expose
    private String isSmartCCE;

    /**
     * The primary, secondary and tersary slots each hold a khasra number with its own latitude and
     * longitude, all as text; nothing here requires a slot to be filled completely or in order.
     */
    @SerializedName("sCcePrimaryKhasraNo")
    @Expose
    private String sCcePrimaryKhasraNo;

    @SerializedName("sCcePrimaryLat")
    @Expose
    private String sCcePrimaryLat;

    @SerializedName("sCcePrimaryLong")
    @Expose
    private String sCcePrimaryLong;

    @SerializedName("sCceSecondaryKhasraNo")
    @Expose
    private String sCceSecondaryKhasraNo;

    @SerializedName("sCceSecondaryLat")
    @Expose
    private String sCceSecondaryLat;

    @SerializedName("sCceSecondaryLong")
    @Expose
    private String sCceSecondaryLong;

    @SerializedName("sCceTersaryKhasraNo")
    @Expose
    private String sCceTersaryKhasraNo;

    @SerializedName("sCceTersaryLat")
    @Expose
    private String sCceTersaryLat;

    @SerializedName("sCceTersaryLong")
    @Expose
    private String sCceTersaryLong;

     /**
      * The JSON key differs from the Java name, so a search for the key text finds this field and
      * not the field name.
      */
     @SerializedName("SmartCCEType")
    @Expose
    private String selectedCCEType;

    @SerializedName("ExtraParam")
    @Expose
    private String ExtraParam;


    /**
     * These village fields pair with the secondary and tersary khasra slots above; they are
     * independent strings and can be set without the matching khasra or coordinates.
     */
    @SerializedName("sCceSecondaryVillage")
    @Expose
    private String sCceSecondaryVillage;

    @SerializedName("sCceTersaryVillage")
    @Expose
    private String sCceTersaryVillage;

    /**
     * Returns the value mapped from the SmartCCEType key.
     */
    public String getSelectedCCEType() {
        return selectedCCEType;
    }

    public void setSelectedCCEType(String selectedCCEType) {
        this.selectedCCEType = selectedCCEType;
    }

    public String getExtraParam() {
        return ExtraParam;
    }

    /**
     * The parameter name differs from the field only in case, so the bare assignment writes the
     * field without needing this.
     */
    public void setExtraParam(String extraParam) {
        ExtraParam = extraParam;
    }

    /**
     * Gson maps fields directly, not accessors, so the lowercase s after get in these names has no
     * effect on the JSON.
     */
    public String getsCceSecondaryVillage() {
        return sCceSecondaryVillage;
    }

    public void setsCceSecondaryVillage(String sCceSecondaryVillage) {
        this.sCceSecondaryVillage = sCceSecondaryVillage;
    }

    public String getsCceTersaryVillage() {
        return sCceTersaryVillage;
    }

    public void setsCceTersaryVillage(String sCceTersaryVillage) {
        this.sCceTersaryVillage = sCceTersaryVillage;
    }

    /**
     * Returns the raw text or null; it does not turn the value into a boolean.
     */
    public String getIsSmartCCE() {
        return isSmartCCE;
    }

    public void setIsSmartCCE(String isSmartCCE) {
        this.isSmartCCE = isSmartCCE;
    }

    public String getPlotDropDown() {
        return plotDropDown;
    }

    public void setPlotDropDown(String plotDropDown) {
        this.plotDropDown = plotDropDown;
    }

    /**
     * Each slot accessor reads or writes just one field, so setting a khasra number leaves the
     * matching coordinates untouched.
     */
    public String getsCcePrimaryKhasraNo() {
        return sCcePrimaryKhasraNo;
    }

    public void setsCcePrimaryKhasraNo(String sCcePrimaryKhasraNo) {
        this.sCcePrimaryKhasraNo = sCcePrimaryKhasraNo;
    }

    public String getsCcePrimaryLat() {
        return sCcePrimaryLat;
    }

    public void setsCcePrimaryLat(String sCcePrimaryLat) {
        this.sCcePrimaryLat = sCcePrimaryLat;
    }

    public String getsCcePrimaryLong() {
        return sCcePrimaryLong;
    }

    public void setsCcePrimaryLong(String sCcePrimaryLong) {
        this.sCcePrimaryLong = sCcePrimaryLong;
    }

    public String getsCceSecondaryKhasraNo() {
        return sCceSecondaryKhasraNo;
    }

    public void setsCceSecondaryKhasraNo(String sCceSecondaryKhasraNo) {
        this.sCceSecondaryKhasraNo = sCceSecondaryKhasraNo;
    }

    public String getsCceSecondaryLat() {
        return sCceSecondaryLat;
    }

    public void setsCceSecondaryLat(String sCceSecondaryLat) {
        this.sCceSecondaryLat = sCceSecondaryLat;
    }

    public String getsCceSecondaryLong() {
        return sCceSecondaryLong;
    }

    public void setsCceSecondaryLong(String sCceSecondaryLong) {
        this.sCceSecondaryLong = sCceSecondaryLong;
    }

    public String getsCceTersaryKhasraNo() {
        return sCceTersaryKhasraNo;
    }

    public void setsCceTersaryKhasraNo(String sCceTersaryKhasraNo) {
        this.sCceTersaryKhasraNo = sCceTersaryKhasraNo;
    }

    public String getsCceTersaryLat() {
        return sCceTersaryLat;
    }

    public void setsCceTersaryLat(String sCceTersaryLat) {
        this.sCceTersaryLat = sCceTersaryLat;
    }

    public String getsCceTersaryLong() {
        return sCceTersaryLong;
    }

    public void setsCceTersaryLong(String sCceTersaryLong) {
        this.sCceTersaryLong = sCceTersaryLong;
    }

    public String getCropNameH() {
        return cropNameH;
    }

    public void setCropNameH(String cropNameH) {
        this.cropNameH = cropNameH;
    }

    public String getVillNameH() {
        return villNameH;
    }

    public void setVillNameH(String villNameH) {
        this.villNameH = villNameH;
    }

    public String getPartType() {
        return PartType;
    }

    /**
     * As with ExtraParam, the differently cased parameter lets the plain assignment reach the
     * PartType field.
     */
    public void setPartType(String partType) {
        PartType = partType;
    }

    public String getLandownerName() {
        return LandownerName;
    }

    public void setLandownerName(String landownerName) {
        LandownerName = landownerName;
    }

    public String getCropSowingArea() {
        return CropSowingArea;
    }

    public void setCropSowingArea(String cropSowingArea) {
        CropSowingArea = cropSowingArea;
    }

    /**
     * Returns false until a setter or deserialization sets it, because a boolean field starts
     * false rather than null.
     */
    public boolean isCcePart1Uploaded() {
        return ccePart1Uploaded;
    }

    public void setCcePart1Uploaded(boolean ccePart1Uploaded) {
        this.ccePart1Uploaded = ccePart1Uploaded;
    }

    public boolean isCcePart2Uploaded() {
        return ccePart2Uploaded;
    }

    /**
     * Sets only the flag; it does not touch the part 2 uploaded time string, so the flag and the
     * time can disagree unless the caller updates both.
     */
    public void setCcePart2Uploaded(boolean ccePart2Uploaded) {
        this.ccePart2Uploaded = ccePart2Uploaded;
    }

    public String getApprovalStatus() {
        return approvalStatus;
    }

    public void setApprovalStatus(String approvalStatus) {
        this.approvalStatus = approvalStatus;
    }

    public String getApprovalUserName() {
        return approvalUserName;
    }

    public void setApprovalUserName(String approvalUserName) {
        this.approvalUserName = approvalUserName;
    }

    public String getApprovedOn() {
        return approvedOn;
    }

    public void setApprovedOn(String approvedOn) {
        this.approvedOn = approvedOn;
    }

    /**
     * Returns the value mapped from the CCEScheme key.
     */
    public String getCCEScheme() {
        return cCEScheme;
    }

    public void setCCEScheme(String cCEScheme) {
        this.cCEScheme = cCEScheme;
    }

    /**
     * Returns the latitude text as stored; a caller that needs a number must parse it and deal
     * with null or non-numeric text.
     */
    public String getCCELocationLatdAtField() {
        return cCELocationLatdAtField;
    }

    public void setCCELocationLatdAtField(String cCELocationLatdAtField) {
        this.cCELocationLatdAtField = cCELocationLatdAtField;
    }

    public String getCCELocationLongtAtField() {
        return cCELocationLongtAtField;
    }

    public void setCCELocationLongtAtField(String cCELocationLongtAtField) {
        this.cCELocationLongtAtField = cCELocationLongtAtField;
    }

    public String getCCENotificationUnitType() {
        return cCENotificationUnitType;
    }

    public void setCCENotificationUnitType(String cCENotificationUnitType) {
        this.cCENotificationUnitType = cCENotificationUnitType;
    }

    public String getCCEPart1DoneOn() {
        return cCEPart1DoneOn;
    }

    public void setCCEPart1DoneOn(String cCEPart1DoneOn) {
        this.cCEPart1DoneOn = cCEPart1DoneOn;
    }

    public String getCCEPart1UploadedOn() {
        return cCEPart1UploadedOn;
    }

    public void setCCEPart1UploadedOn(String cCEPart1UploadedOn) {
        this.cCEPart1UploadedOn = cCEPart1UploadedOn;
    }

    public String getCCEPart2DoneOn() {
        return cCEPart2DoneOn;
    }

    public void setCCEPart2DoneOn(String cCEPart2DoneOn) {
        this.cCEPart2DoneOn = cCEPart2DoneOn;
    }

    public String getCCEPart2UploadedOn() {
        return cCEPart2UploadedOn;
    }

    public void setCCEPart2UploadedOn(String cCEPart2UploadedOn) {
        this.cCEPart2UploadedOn = cCEPart2UploadedOn;
    }

    /**
     * The planned date and the schedule from and to fields are separate strings; nothing here
     * checks that the planned date falls inside the schedule window.
     */
    public String getCCEPlannedDate() {
        return cCEPlannedDate;
    }

    public void setCCEPlannedDate(String cCEPlannedDate) {
        this.cCEPlannedDate = cCEPlannedDate;
    }

    /**
     * Returns the status text unchanged; the set of possible values is decided outside this class.
     */
    public String getCCEStatus() {
        return cCEStatus;
    }

    public void setCCEStatus(String cCEStatus) {
        this.cCEStatus = cCEStatus;
    }

    public String getCropID() {
        return cropID;
    }

    public void setCropID(String cropID) {
        this.cropID = cropID;
    }

    public String getDataObjectPart1() {
        return dataObjectPart1;
    }

    public void setDataObjectPart1(String dataObjectPart1) {
        this.dataObjectPart1 = dataObjectPart1;
    }

    public String getDataObjectPart2() {
        return dataObjectPart2;
    }

    public void setDataObjectPart2(String dataObjectPart2) {
        this.dataObjectPart2 = dataObjectPart2;
    }

    public String getDistrictCode() {
        return districtCode;
    }

    public void setDistrictCode(String districtCode) {
        this.districtCode = districtCode;
    }

    /**
     * Callers converting the weight should expect null when the key was absent, since
     * Double.parseDouble(null) throws NullPointerException.
     */
    public String getDryweightKG() {
        return dryweightKG;
    }

    public void setDryweightKG(String dryweightKG) {
        this.dryweightKG = dryweightKG;
    }

    public String getHalkaNumber() {
        return halkaNumber;
    }

    public void setHalkaNumber(String halkaNumber) {
        this.halkaNumber = halkaNumber;
    }

    /**
     * Returns the stored text as it came from the JSON or a setter, without formatting or
     * validation.
     */
    public String getIMEINo() {
        return iMEINo;
    }

    public void setIMEINo(String iMEINo) {
        this.iMEINo = iMEINo;
    }

    public String getInspectorSignature() {
        return inspectorSignature;
    }

    public void setInspectorSignature(String inspectorSignature) {
        this.inspectorSignature = inspectorSignature;
    }

    public String getIrrigationStatus() {
        return irrigationStatus;
    }

    public void setIrrigationStatus(String irrigationStatus) {
        this.irrigationStatus = irrigationStatus;
    }

    public String getKhanaNo() {
        return khanaNo;
    }

    public void setKhanaNo(String khanaNo) {
        this.khanaNo = khanaNo;
    }

    public String getKhasraNo() {
        return khasraNo;
    }

    public void setKhasraNo(String khasraNo) {
        this.khasraNo = khasraNo;
    }

    public String getLinkedUserName() {
        return linkedUserName;
    }

    public void setLinkedUserName(String linkedUserName) {
        this.linkedUserName = linkedUserName;
    }

    public String getNotificationNo() {
        return notificationNo;
    }

    public void setNotificationNo(String notificationNo) {
        this.notificationNo = notificationNo;
    }

    public String getNotificationSeason() {
        return notificationSeason;
    }

    public void setNotificationSeason(String notificationSeason) {
        this.notificationSeason = notificationSeason;
    }

    /**
     * Callers must check the runtime type before casting; for "Notification_TRNo": 7 this returns
     * a Double equal to 7.0, so casting it to String throws ClassCastException.
     */
    public Object getNotificationTRNo() {
        return notificationTRNo;
    }

    public void setNotificationTRNo(Object notificationTRNo) {
        this.notificationTRNo = notificationTRNo;
    }

    public String getRICode() {
        return rICode;
    }

    public void setRICode(String rICode) {
        this.rICode = rICode;
    }

    public String getRandomNo() {
        return randomNo;
    }

    public void setRandomNo(String randomNo) {
        this.randomNo = randomNo;
    }

    public String getScheduleDtFrom() {
        return scheduleDtFrom;
    }

    public void setScheduleDtFrom(String scheduleDtFrom) {
        this.scheduleDtFrom = scheduleDtFrom;
    }

    public String getScheduleDtTo() {
        return scheduleDtTo;
    }

    public void setScheduleDtTo(String scheduleDtTo) {
        this.scheduleDtTo = scheduleDtTo;
    }

    public String getSrNo() {
        return srNo;
    }

    public void setSrNo(String srNo) {
        this.srNo = srNo;
    }

    public String getTehsilCode() {
        return tehsilCode;
    }

    public void setTehsilCode(String tehsilCode) {
        this.tehsilCode = tehsilCode;
    }

    /**
     * The updated village code and updated khasra number sit beside the original villageCode and
     * khasraNo; this class keeps both and never picks one over the other.
     */
    public String getUdatedVillageCode() {
        return udatedVillageCode;
    }

    public void setUdatedVillageCode(String udatedVillageCode) {
        this.udatedVillageCode = udatedVillageCode;
    }

    public String getUpdatedKhasraNo() {
        return updatedKhasraNo;
    }

    public void setUpdatedKhasraNo(String updatedKhasraNo) {
        this.updatedKhasraNo = updatedKhasraNo;
    }

    /**
     * The reason text is stored independently of the updated values, so it may be set even when
     * they are null.
     */
    public String getUpdationReason() {
        return updationReason;
    }

    public void setUpdationReason(String updationReason) {
        this.updationReason = updationReason;
    }

    /**
     * The user IP, mobile number, type and signature fields are plain text copied from the JSON or
     * set by callers, with no format checks.
     */
    public String getUserIP() {
        return userIP;
    }

    public void setUserIP(String userIP) {
        this.userIP = userIP;
    }

    public String getUserMobileNo() {
        return userMobileNo;
    }

    public void setUserMobileNo(String userMobileNo) {
        this.userMobileNo = userMobileNo;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getUserSignature() {
        return userSignature;
    }

    public void setUserSignature(String userSignature) {
        this.userSignature = userSignature;
    }

    /**
     * Returns the original village code, which stays unchanged when the updated village code is
     * set.
     */
    public String getVillageCode() {
        return villageCode;
    }

    public void setVillageCode(String villageCode) {
        this.villageCode = villageCode;
    }

    /**
     * Returns the wet weight as text; for example "12.5" parses to 12.5, while a null value must
     * be handled before parsing.
     */
    public String getWetWeightKG() {
        return wetWeightKG;
    }

    public void setWetWeightKG(String wetWeightKG) {
        this.wetWeightKG = wetWeightKG;
    }
}
