/*
 * Holds one verification record as strings and maps each field to a fixed JSON key through Gson's
 * SerializedName, so Gson reads and writes a body with exactly those key names. Callers fill it
 * through setters and read it back through getters. Nothing is checked or converted, so dates,
 * coordinates, flags and the photo keep whatever text they were given. The aadharno value lives
 * only in the Java object and never enters the JSON.
 */
package brivotia.revenue.app.pmkisan.dto;

import com.google.gson.annotations.SerializedName;

public class PatwariVerificationRequest {


    /**
     * The key is fixed by the annotation, not by the field name, so renaming this field or its
     * accessors does not change the JSON; changing the annotation string does.
     */
    @SerializedName("Is_verified")
    private String Is_verified;
    @SerializedName("FarmerPhoto")
    private String farmerPhoto;
    @SerializedName("VerifyOn")
    private String verifyOn;
    @SerializedName("PMKISAN_Id")
    private String pMKISANId;
    @SerializedName("VerifyByPatwariUserName")
    private String verifyByPatwariUserName;
    /**
     * Longitude and latitude are strings, so Gson writes them as quoted JSON strings: a value set
     * as "75.8" goes out as "75.8", not as a number.
     */
    @SerializedName("Verify_Long")
    private String verifyLong;
    @SerializedName("Verify_Lat")
    private String verifyLat;
    @SerializedName("UploadedOn")
    private String UploadedOn;
    @SerializedName("FarmerMobile")
    private String farmerMobile;
    @SerializedName("Patwari_isRecommended")
    private String patwariIsRecommended;

    @SerializedName("Patwari_RejectRemark")
    private String patwariRejectRemark;

    /**
     * Gson skips transient fields by default, so this value is never written to the request JSON
     * and is never filled when JSON is parsed into this class. It exists only between setAadharno
     * and getAadharno on the same instance.
     */
    private transient String aadharno;

    public String getAadharno() {
        return aadharno;
    }

    public void setAadharno(String aadharno) {
        this.aadharno = aadharno;
    }

    public String getIs_verified() {
        return Is_verified;
    }

    /**
     * The parameter starts with a lower-case letter and the field with a capital, so the bare
     * assignment still reaches the field without needing this.
     */
    public void setIs_verified(String is_verified) {
        Is_verified = is_verified;
    }

    public String getUploadedOn() {
        return UploadedOn;
    }

    public void setUploadedOn(String uploadedOn) {
        UploadedOn = uploadedOn;
    }

    public void setVerifyOn(String verifyOn) {
        this.verifyOn = verifyOn;
    }

    public String getVerifyOn() {
        return verifyOn;
    }


    public void setFarmerPhoto(String farmerPhoto) {
        this.farmerPhoto = farmerPhoto;
    }

    public String getFarmerPhoto() {
        return farmerPhoto;
    }

    public void setVerifyByPatwariUserName(String verifyByPatwariUserName) {
        this.verifyByPatwariUserName = verifyByPatwariUserName;
    }

    public String getVerifyByPatwariUserName() {
        return verifyByPatwariUserName;
    }


    public void setVerifyLong(String verifyLong) {
        this.verifyLong = verifyLong;
    }

    public String getVerifyLong() {
        return verifyLong;
    }


    public void setPMKISANId(String pMKISANId) {
        this.pMKISANId = pMKISANId;
    }

    public String getPMKISANId() {
        return pMKISANId;
    }


    public void setVerifyLat(String verifyLat) {
        this.verifyLat = verifyLat;
    }

    public String getVerifyLat() {
        return verifyLat;
    }


    public void setFarmerMobile(String farmerMobile) {
        this.farmerMobile = farmerMobile;
    }

    public String getFarmerMobile() {
        return farmerMobile;
    }

    public void setPatwariIsRecommended(String patwariIsRecommended) {
        this.patwariIsRecommended = patwariIsRecommended;
    }

    public String getPatwariIsRecommended() {
        return patwariIsRecommended;
    }

    public void setPatwariRejectRemark(String patwariRejectRemark) {
        this.patwariRejectRemark = patwariRejectRemark;
    }

    public String getPatwariRejectRemark() {
        return patwariRejectRemark;
    }

    /**
     * Nine fields are printed here; Is_verified, UploadedOn and aadharno are left out. The labels,
     * such as verify_Long, differ from the JSON keys, such as Verify_Long, so this text cannot be
     * used as a request body.
     */
    @Override
    public String toString() {
        return
                "PatwariVerificationRequest{" +
                        "verifyOn = '" + verifyOn + '\'' +
                        ",farmerPhoto = '" + farmerPhoto + '\'' +
                        ",verifyByPatwariUserName = '" + verifyByPatwariUserName + '\'' +
                        ",verify_Long = '" + verifyLong + '\'' +
                        ",pMKISAN_Id = '" + pMKISANId + '\'' +
                        ",verify_Lat = '" + verifyLat + '\'' +
                        ",farmerMobile = '" + farmerMobile + '\'' +
                        ",patwari_isRecommended = '" + patwariIsRecommended + '\'' +
                        ",patwari_RejectRemark = '" + patwariRejectRemark + '\'' +
                        "}";
    }


}
