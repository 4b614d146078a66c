/*
 * Describes one farmer tied to a loss record, carrying land-owner identity, names, bank account,
 * mobile number, loss share and district as Strings under the JSON keys in @SerializedName. It is
 * the element type of Lossinfo.farmerDetails and shares the LossSurveyGuid and BhuCode keys with
 * LossDetail and CropDamageDetail. Four fields, farmerIndividualId, khasraId, khasraNo and
 * isUpload, carry no annotation and stay outside the exposed JSON.
 */
package brivotia.revenue.app.cropdamage.models.uploadcropdamage;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FarmerDetail {

    @SerializedName("LandOwnerId")
    @Expose
    private String landOwnerId;
    @SerializedName("LandOwnerId_Dept")
    @Expose
    private String landOwnerIdDept;
    @SerializedName("LandOwnerName")
    @Expose
    private String landOwnerName;
    @SerializedName("LandOwnerName_E")
    @Expose
    private String landOwnerName_E;
    @SerializedName("Fh_Name")
    @Expose
    private String fhName;
    /**
     * These bank fields use the keys "BankName", "IFSC_Code", "Branch_Place" and "Branch_Type",
     * which differ from BankInfo's "Bank", "IFSCode", "BranchPlace" and "BranchType". A BankInfo
     * JSON object will not fill them, so values must be copied across through the setters.
     */
    @SerializedName("BankName")
    @Expose
    private String bankName;
    @SerializedName("AccountNo")
    @Expose
    private String accountNo;
    @SerializedName("IFSC_Code")
    @Expose
    private String iFSCCode;
    @SerializedName("Branch_Place")
    @Expose
    private String branchPlace;
    @SerializedName("Branch_Type")
    @Expose
    private String branchType;
    @SerializedName("MobileNo")
    @Expose
    private String mobileNo;
    /**
     * ShareInLoss and isKhatedaar are Strings; no check here ensures the share is numeric or that
     * the flag holds a particular text, so validation falls to the caller.
     */
    @SerializedName("ShareInLoss")
    @Expose
    private String shareInLoss;
    @SerializedName("isKhatedaar")
    @Expose
    private String isKhatedaar;
    @SerializedName("farmerGuid")
    @Expose
    private String farmerGuid;

    /**
     * No annotation, so with excludeFieldsWithoutExposeAnnotation Gson skips this int, and it
     * keeps its default of 0 after parsing unless setFarmerIndividualId is called.
     */
    private int farmerIndividualId;

    @SerializedName("LossSurveyGuid")
    @Expose
    private String lossSurveyGuid;
    @SerializedName("BhuCode")
    @Expose
    private String bhuCode;

    /**
     * khasraId and khasraNo are unexposed, unlike the exposed "KhasraNumber" key in LossDetail and
     * CropDamageDetail. Under expose-only Gson they are filled only through their setters.
     */
    private String khasraId;
    private String khasraNo;

    /**
     * Explicit no-argument constructor; Gson uses it when present, so every field starts at its
     * Java default.
     */
    public FarmerDetail(){

    }

    public String getIsUpload() {
        return isUpload;
    }

    public void setIsUpload(String isUpload) {
        this.isUpload = isUpload;
    }

    /**
     * Declared below its getter and setter, which Java allows. Like the khasra fields it is
     * unexposed, and it starts as null.
     */
    private String isUpload;


    /**
     * The field name district is bound to the key "DistName_E", not to "District" as in BankInfo.
     */
    @SerializedName("DistName_E")
    @Expose
    private String district;


    /**
     * districtcode maps to "DistCode", the same key LossDetail uses for distCode, while BankInfo
     * uses "DistrictCode".
     */
    @SerializedName("DistCode")
    @Expose
    private String districtcode;

    public String getBhuCode() {
        return bhuCode;
    }

    public void setBhuCode(String bhuCode) {
        this.bhuCode = bhuCode;
    }

    public String getLandOwnerId() {
        return landOwnerId;
    }

    public void setLandOwnerId(String landOwnerId) {
        this.landOwnerId = landOwnerId;
    }

    public String getLandOwnerIdDept() {
        return landOwnerIdDept;
    }

    public void setLandOwnerIdDept(String landOwnerIdDept) {
        this.landOwnerIdDept = landOwnerIdDept;
    }

    public String getLandOwnerName() {
        return landOwnerName;
    }

    public void setLandOwnerName(String landOwnerName) {
        this.landOwnerName = landOwnerName;
    }

    public String getLandOwnerName_E() {
        return landOwnerName_E;
    }

    public void setLandOwnerName_E(String landOwnerName_E) {
        this.landOwnerName_E = landOwnerName_E;
    }

    public String getFhName() {
        return fhName;
    }

    public void setFhName(String fhName) {
        this.fhName = fhName;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getAccountNo() {
        return accountNo;
    }

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }

    public String getIFSCCode() {
        return iFSCCode;
    }

    public void setIFSCCode(String iFSCCode) {
        this.iFSCCode = iFSCCode;
    }

    public String getBranchPlace() {
        return branchPlace;
    }

    public void setBranchPlace(String branchPlace) {
        this.branchPlace = branchPlace;
    }

    public String getBranchType() {
        return branchType;
    }

    public void setBranchType(String branchType) {
        this.branchType = branchType;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public String getShareInLoss() {
        return shareInLoss;
    }

    public void setShareInLoss(String shareInLoss) {
        this.shareInLoss = shareInLoss;
    }

    public String getIsKhatedaar() {
        return isKhatedaar;
    }

    public void setIsKhatedaar(String isKhatedaar) {
        this.isKhatedaar = isKhatedaar;
    }

    public String getFarmerGuid() {
        return farmerGuid;
    }

    public void setFarmerGuid(String farmerGuid) {
        this.farmerGuid = farmerGuid;
    }

    public String getLossSurveyGuid() {
        return lossSurveyGuid;
    }

    public void setLossSurveyGuid(String lossSurveyGuid) {
        this.lossSurveyGuid = lossSurveyGuid;
    }

    public String getKhasraId() {
        return khasraId;
    }

    public void setKhasraId(String khasraId) {
        this.khasraId = khasraId;
    }

    public String getKhasraNo() {
        return khasraNo;
    }

    public void setKhasraNo(String khasraNo) {
        this.khasraNo = khasraNo;
    }

    public int getFarmerIndividualId() {
        return farmerIndividualId;
    }

    public void setFarmerIndividualId(int farmerIndividualId) {
        this.farmerIndividualId = farmerIndividualId;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }
    public String getDistrictcode() {
        return districtcode;
    }

    public void setDistrictcode(String districtcode) {
        this.districtcode = districtcode;
    }
}
