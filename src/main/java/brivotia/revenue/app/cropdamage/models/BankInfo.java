/*
 * Holds one bank branch record that Gson reads from or writes to JSON. Each value is a String
 * bound to a fixed JSON key through @SerializedName, and the getters and setters only copy values
 * in and out.
 */
package brivotia.revenue.app.cropdamage.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BankInfo {

    @SerializedName("Bank")
    @Expose
    private String bank;
    @SerializedName("BranchPlace")
    @Expose
    private String branchPlace;
    @SerializedName("BranchType")
    @Expose
    private String branchType;
    @SerializedName("District")
    @Expose
    private String district;
    @SerializedName("DistrictCode")
    @Expose
    private String districtCode;
    /**
     * Bound to "IFSCode"; FarmerDetail uses the different key "IFSC_Code", so one JSON object will
     * not fill both classes.
     */
    @SerializedName("IFSCode")
    @Expose
    private String iFSCode;

    public String getBank() {
        return bank;
    }

    public void setBank(String bank) {
        this.bank = bank;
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

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getDistrictCode() {
        return districtCode;
    }

    public void setDistrictCode(String districtCode) {
        this.districtCode = districtCode;
    }

    public String getIFSCode() {
        return iFSCode;
    }

    public void setIFSCode(String iFSCode) {
        this.iFSCode = iFSCode;
    }

}
