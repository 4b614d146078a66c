/*
 * Carries the per-crop values of a loss record as Strings keyed by @SerializedName: owner
 * identifiers, khasra and crop identity, damaged area and percent, estimated amount, two image
 * strings, coordinates and a survey date. The same class appears inside Lossinfo for requests and
 * inside GetLossCropResponse.ListofKhatum for replies, so changing a key affects both directions.
 * Two extra fields, id and isUpload, have no annotation, so they sit outside the JSON contract
 * when Gson excludes unexposed fields.
 */
package brivotia.revenue.app.cropdamage.models.uploadcropdamage;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CropDamageDetail {

    @SerializedName("LandOwnerId")
    @Expose
    private String landownerid;
    @SerializedName("LandOwnerId_Dept")
    @Expose
    private String landowneriddept;
    /**
     * This line holds two fields: landownername under "LandOwnerName" and, after it,
     * totalareakhasra under "TotalAreaKhasra", whose annotations start on the same line.
     */
    @SerializedName("LandOwnerName")
    @Expose
    private String landownername; @SerializedName("TotalAreaKhasra")
    @Expose
    private String totalareakhasra;
    @SerializedName("LossType")
    @Expose
    private String losstype;
    @SerializedName("BhuCode")
    @Expose
    private String bhuCode;
    @SerializedName("KhasraNumber")
    @Expose
    private String khasraNumber;
    @SerializedName("CropID")
    @Expose
    private String cropID;
    @SerializedName("CropName")
    @Expose
    private String cropName;
    /**
     * DamageArea, DamagePercent and EstimatedDamageAmt are Strings, so any arithmetic needs
     * parsing first, and the caller must handle a null or non-numeric value; for example, "2.5"
     * must go through Double.parseDouble before use.
     */
    @SerializedName("DamageArea")
    @Expose
    private String damageArea;
    @SerializedName("DamagePercent")
    @Expose
    private String damagePercent;
    @SerializedName("EstimatedDamageAmt")
    @Expose
    private String estimatedDamageAmt;
    /**
     * Key names switch to lower camel case from here, "image1" through "cropDamageGuid". Gson
     * matches keys case-sensitively, so these exact spellings, including "lattitude", must be
     * kept.
     */
    @SerializedName("image1")
    @Expose
    private String image1;
    @SerializedName("image2")
    @Expose
    private String image2;
    @SerializedName("lattitude")
    @Expose
    private String lattitude;
    @SerializedName("longitude")
    @Expose
    private String longitude;
    @SerializedName("surveyDate")
    @Expose
    private String surveyDate;
    @SerializedName("cropDamageGuid")
    @Expose
    private String cropDamageGuid;
    /**
     * Uses the same key as LossDetail.lossSurveyGuid and FarmerDetail.lossSurveyGuid.
     */
    @SerializedName("LossSurveyGuid")
    @Expose
    private String lossSurveyGuid;
    /**
     * The field name differs from its key: cropSownArea is read from and written to "CropArea".
     */
    @SerializedName("CropArea")
    @Expose
    private String cropSownArea;

    /**
     * id and isUpload carry no annotation, so under excludeFieldsWithoutExposeAnnotation Gson
     * neither sends nor fills them. Otherwise id defaults to 0 and isUpload to null.
     */
    private int id;
    private String isUpload;

    public String getBhuCode() {
        return bhuCode;
    }

    public void setBhuCode(String bhuCode) {
        this.bhuCode = bhuCode;
    }

    public String getKhasraNumber() {
        return khasraNumber;
    }

    public void setKhasraNumber(String khasraNumber) {
        this.khasraNumber = khasraNumber;
    }

    public String getCropID() {
        return cropID;
    }

    public void setCropID(String cropID) {
        this.cropID = cropID;
    }

    public String getCropName() {
        return cropName;
    }

    public void setCropName(String cropName) {
        this.cropName = cropName;
    }

    public String getDamageArea() {
        return damageArea;
    }

    public void setDamageArea(String damageArea) {
        this.damageArea = damageArea;
    }

    public String getDamagePercent() {
        return damagePercent;
    }

    public void setDamagePercent(String damagePercent) {
        this.damagePercent = damagePercent;
    }

    public String getEstimatedDamageAmt() {
        return estimatedDamageAmt;
    }

    public void setEstimatedDamageAmt(String estimatedDamageAmt) {
        this.estimatedDamageAmt = estimatedDamageAmt;
    }

    public String getImage1() {
        return image1;
    }

    public void setImage1(String image1) {
        this.image1 = image1;
    }

    public String getImage2() {
        return image2;
    }

    public void setImage2(String image2) {
        this.image2 = image2;
    }

    public String getLattitude() {
        return lattitude;
    }

    public void setLattitude(String lattitude) {
        this.lattitude = lattitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getSurveyDate() {
        return surveyDate;
    }

    public void setSurveyDate(String surveyDate) {
        this.surveyDate = surveyDate;
    }

    public String getCropDamageGuid() {
        return cropDamageGuid;
    }

    public void setCropDamageGuid(String cropDamageGuid) {
        this.cropDamageGuid = cropDamageGuid;
    }

    public String getLossSurveyGuid() {
        return lossSurveyGuid;
    }

    public void setLossSurveyGuid(String lossSurveyGuid) {
        this.lossSurveyGuid = lossSurveyGuid;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getLandownerid() {
        return landownerid;
    }

    public void setLandownerid(String landownerid) {
        this.landownerid = landownerid;
    }

    public String getLandowneriddept() {
        return landowneriddept;
    }

    public void setLandowneriddept(String landowneriddept) {
        this.landowneriddept = landowneriddept;
    }

    public String getLandownername() {
        return landownername;
    }

    public void setLandownername(String landownername) {
        this.landownername = landownername;
    }

    public String getTotalareakhasra() {
        return totalareakhasra;
    }

    public void setTotalareakhasra(String totalareakhasra) {
        this.totalareakhasra = totalareakhasra;
    }

    public String getLosstype() {
        return losstype;
    }

    public void setLosstype(String losstype) {
        this.losstype = losstype;
    }

    /**
     * Returns the value bound to the "CropArea" key.
     */
    public String getCropSownArea() {
        return cropSownArea;
    }

    public void setCropSownArea(String cropSownArea) {
        this.cropSownArea = cropSownArea;
    }

    /**
     * isUpload is a String, not a boolean, so callers compare text values; it stays null until
     * setIsUpload is called.
     */
    public String getIsUpload() {
        return isUpload;
    }

    public void setIsUpload(String isUpload) {
        this.isUpload = isUpload;
    }
}
