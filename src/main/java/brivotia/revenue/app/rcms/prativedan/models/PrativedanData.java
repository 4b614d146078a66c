/*
 * Holds one application record mapped to JSON by Gson through the @SerializedName keys, and is
 * Serializable so the whole record, lists included, can be passed as one object. Scalar fields
 * carry the applicant, village, case and holding identifiers. Three lists carry land and owner
 * rows, and three string fields carry document links. There is no logic beyond plain getters and
 * setters, so each value is exactly what was parsed, passed to the constructor or last set.
 */
package brivotia.revenue.app.rcms.prativedan.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class PrativedanData implements Serializable {
    int numberOfAccounts;
    String pdfFilePath;
    /**
     * Gson matches keys case-sensitively, so the payload must spell "NamantaranType" exactly as
     * written here, whatever the field is called.
     */
    @SerializedName("NamantaranType")
    String NamantaranType;
    /**
     * The "ApplicationID" key maps to prativedanId, the same key PrativedanList uses, so a list
     * row and its full record carry the same id.
     */
    @SerializedName("ApplicationID")
    String prativedanId;
    @SerializedName("ApplicantName")
    String name;
    @SerializedName("MobileNumber")
    String mobile;
    @SerializedName("VillageName")
    String village;

    @SerializedName("Bhucode")
    String bhucode;
    @SerializedName("CaseNumber")
    String caseNumber;
    @SerializedName("KhataNumber")
    String KhataNumber;
    @SerializedName("KhasraNumberConcatenated")
    String khasraNumberConcatenated;
    /**
     * This key is lower camel case, unlike most keys here, so a payload sending "LandDetails"
     * would leave the list null.
     */
    @SerializedName("landDetails")
    ArrayList<LandDetails> landDetailsArrayList;
    /**
     * Uses the same element type as landOwnerDetailsArrayList but reads a separate key. The
     * constructor does not set it, so it stays null unless parsed or set.
     */
    @SerializedName("BuyerSellerDetails")
    ArrayList<LandOwnerDetails> buyerSellerDetails;
    @SerializedName("landOwnerDetails")
    ArrayList<LandOwnerDetails> landOwnerDetailsArrayList;
    ArrayList<FromPatwariLandDetails> fromPatwariLandDetailsArrayList;
    @SerializedName("HalkaName")
    String halkaName;
    /**
     * Each document link is kept as the raw string from the payload; nothing here checks or parses
     * it.
     */
    @SerializedName("NyayalaySePraptPatr_URL")
    String nyayalaySePraptPatr_URL;
    @SerializedName("AvedanPatra_URL")
    String avedanPatraURL;
    @SerializedName("AvedakDwaraJamaDastawej_URL")
    String avedakDwaraJamaDastawejURL;

    public String getBhucode() {
        return bhucode;
    }

    public void setBhucode(String bhucode) {
        this.bhucode = bhucode;
    }

    public String getCaseNumber() {
        return caseNumber;
    }

    public void setCaseNumber(String caseNumber) {
        this.caseNumber = caseNumber;
    }

    public String getKhasraNumberConcatenated() {
        return khasraNumberConcatenated;
    }

    public void setKhasraNumberConcatenated(String khasraNumberConcatenated) {
        this.khasraNumberConcatenated = khasraNumberConcatenated;
    }

    public String getPdfFilePath() {
        return pdfFilePath;
    }

    public void setPdfFilePath(String pdfFilePath) {
        this.pdfFilePath = pdfFilePath;
    }

    public String getKhataNumber() {
        return KhataNumber;
    }

    public void setKhataNumber(String khataNumber) {
        KhataNumber = khataNumber;
    }

    public String getNamantaranType() {
        return NamantaranType;
    }

    public void setNamantaranType(String namantaranType) {
        NamantaranType = namantaranType;
    }

    /**
     * Fills only the id, name, contact, village and the three lists. Every other field keeps its
     * default of null or 0. The second argument is not stored anywhere.
     */
    public PrativedanData(String prativedanId, String phk, String mobile, String village,
                          String name, ArrayList<LandDetails> landDetails,
                          ArrayList<LandOwnerDetails> landOwnerDetailsArrayList,
                          ArrayList<FromPatwariLandDetails> fromPatwariLandDetailsArrayList) {
        this.prativedanId = prativedanId;
        this.name = name;
        this.mobile = mobile;
        this.village = village;
        this.landDetailsArrayList = landDetails;
        this.landOwnerDetailsArrayList = landOwnerDetailsArrayList;
        this.fromPatwariLandDetailsArrayList = fromPatwariLandDetailsArrayList;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPrativedanId() {
        return prativedanId;
    }

    public void setPrativedanId(String prativedanId) {
        this.prativedanId = prativedanId;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getVillage() {
        return village;
    }

    public void setVillage(String village) {
        this.village = village;
    }


    /**
     * Returns the stored list itself, so adding to or removing from the result changes this
     * record.
     */
    public ArrayList<LandDetails> getLandDetailsArrayList() {
        return landDetailsArrayList;
    }

    public void setLandDetailsArrayList(ArrayList<LandDetails> landDetailsArrayList) {
        this.landDetailsArrayList = landDetailsArrayList;
    }

    public ArrayList<LandOwnerDetails> getLandOwnerDetailsArrayList() {
        return landOwnerDetailsArrayList;
    }

    public void setLandOwnerDetailsArrayList(ArrayList<LandOwnerDetails> landOwnerDetailsArrayList) {
        this.landOwnerDetailsArrayList = landOwnerDetailsArrayList;
    }

    public ArrayList<FromPatwariLandDetails> getFromPatwariLandDetailsArrayList() {
        return fromPatwariLandDetailsArrayList;
    }

    public void setFromPatwariLandDetailsArrayList(ArrayList<FromPatwariLandDetails> fromPatwariLandDetailsArrayList) {
        this.fromPatwariLandDetailsArrayList = fromPatwariLandDetailsArrayList;
    }


    /**
     * Reads 0 both when never set and when the payload omitted the field, so a caller cannot tell
     * the two apart.
     */
    public int getNumberOfAccounts() {
        return numberOfAccounts;
    }

    public void setNumberOfAccounts(int numberOfAccounts) {
        this.numberOfAccounts = numberOfAccounts;
    }

    public String getHalkaName() {
        return halkaName;
    }

    public void setHalkaName(String halkaName) {
        this.halkaName = halkaName;
    }

    public String getNyayalaySePraptPatr_URL() {
        return nyayalaySePraptPatr_URL;
    }

    public void setNyayalaySePraptPatr_URL(String nyayalaySePraptPatr_URL) {
        this.nyayalaySePraptPatr_URL = nyayalaySePraptPatr_URL;
    }

    public String getAvedanPatraURL() {
        return avedanPatraURL;
    }

    public void setAvedanPatraURL(String avedanPatraURL) {
        this.avedanPatraURL = avedanPatraURL;
    }

    public String getAvedakDwaraJamaDastawejURL() {
        return avedakDwaraJamaDastawejURL;
    }

    public void setAvedakDwaraJamaDastawejURL(String avedakDwaraJamaDastawejURL) {
        this.avedakDwaraJamaDastawejURL = avedakDwaraJamaDastawejURL;
    }

    public ArrayList<LandOwnerDetails> getBuyerSellerDetails() {
        return buyerSellerDetails;
    }

    public void setBuyerSellerDetails(ArrayList<LandOwnerDetails> buyerSellerDetails) {
        this.buyerSellerDetails = buyerSellerDetails;
    }
}
