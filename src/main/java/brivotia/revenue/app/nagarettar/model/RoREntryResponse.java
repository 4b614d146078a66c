/*
 * Carries one owner entry for a plot as flat strings bound to JSON keys through Gson's
 * @SerializedName, each private field paired with a plain getter and setter. The keys mix styles,
 * for instance "OwnerName", "Clr_Plot_No" and "email_id". Gson compares them case-sensitively, so
 * each must match the JSON exactly. Nothing is converted, so timestamps, shares and identifiers
 * travel as text. Unlike PropertyByVillageResponse, this class does not implement Serializable.
 */
package brivotia.revenue.app.nagarettar.model;

import com.google.gson.annotations.SerializedName;

public class RoREntryResponse {

    @SerializedName("OwnerName")
    private String ownerName;
    @SerializedName("Owner_SamagraID")
    private String ownerSamagraID;
    /**
     * Stored as given: a share written as a fraction or as a plain number is neither parsed nor
     * checked here.
     */
    @SerializedName("Share")
    private String share;
    @SerializedName("OwnerGuId")
    private String ownerGuId;
    @SerializedName("Clr_Plot_No")
    private String clrPlotNo;
    @SerializedName("IMEINo")
    private String iMEINo;
    @SerializedName("Aadhar_Ref_No")
    private String aadharRefNo;
    @SerializedName("Village_LGDCode")
    private String villageLGDCode;
    @SerializedName("Mobile_No")
    private String mobileNo;
    @SerializedName("AddedByUser")
    private String addedByUser;
    /**
     * The timestamp stays a string, so its format is whatever the JSON or the calling code
     * supplies.
     */
    @SerializedName("addedon_datetime_mobile")
    private String addedonDatetimeMobile;
    @SerializedName("Identity_No")
    private String identityNo;
    @SerializedName("email_id")
    private String emailId;

    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }

    public String getEmailId() {
        return emailId;
    }

    public void setIdentityNo(String identityNo) {
        this.identityNo = identityNo;
    }

    public String getIdentityNo() {
        return identityNo;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public void setOwnerGuId(String ownerGuId) {
        this.ownerGuId = ownerGuId;
    }

    public String getOwnerGuId() {
        return ownerGuId;
    }

    public void setClrPlotNo(String clrPlotNo) {
        this.clrPlotNo = clrPlotNo;
    }

    public String getClrPlotNo() {
        return clrPlotNo;
    }

    public void setIMEINo(String iMEINo) {
        this.iMEINo = iMEINo;
    }

    public String getIMEINo() {
        return iMEINo;
    }

    public void setAadharRefNo(String aadharRefNo) {
        this.aadharRefNo = aadharRefNo;
    }

    public String getAadharRefNo() {
        return aadharRefNo;
    }

    public void setVillageLGDCode(String villageLGDCode) {
        this.villageLGDCode = villageLGDCode;
    }

    public String getVillageLGDCode() {
        return villageLGDCode;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public void setAddedByUser(String addedByUser) {
        this.addedByUser = addedByUser;
    }

    public String getAddedByUser() {
        return addedByUser;
    }

    public void setOwnerSamagraID(String ownerSamagraID) {
        this.ownerSamagraID = ownerSamagraID;
    }

    public String getOwnerSamagraID() {
        return ownerSamagraID;
    }

    public void setShare(String share) {
        this.share = share;
    }

    public String getShare() {
        return share;
    }

    public void setAddedonDatetimeMobile(String addedonDatetimeMobile) {
        this.addedonDatetimeMobile = addedonDatetimeMobile;
    }

    public String getAddedonDatetimeMobile() {
        return addedonDatetimeMobile;
    }

    /**
     * Builds one line that lists all thirteen fields, each wrapped in single quotes. A null value
     * prints as the word null inside the quotes.
     */
    @Override
    public String toString() {
        // The labels follow the JSON key spelling with an adjusted first letter rather than the
        // Java field names; for example, key "Identity_No" is printed as "identity_No". Text found
        // in logs therefore does not match the field names. Every field is written out, including
        // the Aadhar reference, the mobile number and the email, so any log of this object records
        // them.
        return
                "RoREntryResponse{" +
                        "email_id = '" + emailId + '\'' +
                        ",identity_No = '" + identityNo + '\'' +
                        ",ownerName = '" + ownerName + '\'' +
                        ",ownerGuId = '" + ownerGuId + '\'' +
                        ",clr_Plot_No = '" + clrPlotNo + '\'' +
                        ",iMEINo = '" + iMEINo + '\'' +
                        ",aadhar_Ref_No = '" + aadharRefNo + '\'' +
                        ",village_LGDCode = '" + villageLGDCode + '\'' +
                        ",mobile_No = '" + mobileNo + '\'' +
                        ",addedByUser = '" + addedByUser + '\'' +
                        ",owner_SamagraID = '" + ownerSamagraID + '\'' +
                        ",share = '" + share + '\'' +
                        ",addedon_datetime_mobile = '" + addedonDatetimeMobile + '\'' +
                        "}";
    }
}
