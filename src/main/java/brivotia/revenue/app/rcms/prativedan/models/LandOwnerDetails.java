package brivotia.revenue.app.rcms.prativedan.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One land owner of a case (key "landOwnerDetails": name, father, share, seller) or one buyer,
 * seller or nominee (key "BuyerSellerDetails", and the owners the patwari adds): the keys are the
 * ones the report submission sends back.
 */
public class LandOwnerDetails implements Serializable {

    @SerializedName("ID")
    String landOwnerId;
    @SerializedName("landOwnerName")
    String landOwnerName;
    @SerializedName("landOwnerFName")
    String landOwnerFName;
    @SerializedName("landOwnerMName")
    String landOwnerMName;
    @SerializedName("landOwnerLName")
    String landOwnerLName;
    @SerializedName("landOwnerFatherName")
    String landOwnerFatherName;
    @SerializedName("landOwnerShare")
    String landOwnerShare;
    @SerializedName("isSeller")
    boolean isSeller;
    @SerializedName("gender")
    String gender;
    @SerializedName("category")
    String category;
    @SerializedName("district")
    String district;
    @SerializedName("districtId")
    String districtId;
    @SerializedName("tahsil")
    String tahsil;
    @SerializedName("tahsilId")
    String tahsilId;
    @SerializedName("village")
    String village;
    @SerializedName("villageId")
    String villageId;
    @SerializedName("address")
    String address;
    @SerializedName("permanentAddress")
    String permanentAddress;
    @SerializedName("pincode")
    String pincode;
    @SerializedName("age")
    String age;
    @SerializedName("mobile")
    String mobile;
    @SerializedName("aadhaar")
    String aadhaar;
    @SerializedName("TypeOfPerson")
    String typeOfPerson;
    @SerializedName("Status")
    String status;
    int accountId;
    /**
     * Ticked in the owner list dialog; not sent.
     */
    transient boolean selected;

    public LandOwnerDetails(String landOwnerId, String landOwnerFName, String landOwnerMName, String landOwnerLName,
                            String landOwnerFatherName, String gender, String category, String district,
                            String districtId, String tahsilId, String tahsil, String villageId, String village,
                            String address, String permanentAddress, String pincode, String age, String mobile,
                            String aadhaar, int accountId) {
        this.landOwnerId = landOwnerId;
        this.landOwnerFName = landOwnerFName;
        this.landOwnerMName = landOwnerMName;
        this.landOwnerLName = landOwnerLName;
        this.landOwnerFatherName = landOwnerFatherName;
        this.gender = gender;
        this.category = category;
        this.district = district;
        this.districtId = districtId;
        this.tahsilId = tahsilId;
        this.tahsil = tahsil;
        this.villageId = villageId;
        this.village = village;
        this.address = address;
        this.permanentAddress = permanentAddress;
        this.pincode = pincode;
        this.age = age;
        this.mobile = mobile;
        this.aadhaar = aadhaar;
        this.accountId = accountId;
    }

    public String getLandOwnerId() {
        return landOwnerId;
    }

    public String getLandOwnerName() {
        return landOwnerName;
    }

    public String getLandOwnerFName() {
        return landOwnerFName;
    }

    public String getLandOwnerMName() {
        return landOwnerMName;
    }

    public String getLandOwnerLName() {
        return landOwnerLName;
    }

    public String getLandOwnerFatherName() {
        return landOwnerFatherName;
    }

    public String getLandOwnerShare() {
        return landOwnerShare;
    }

    public void setLandOwnerShare(String landOwnerShare) {
        this.landOwnerShare = landOwnerShare;
    }

    public boolean isSeller() {
        return isSeller;
    }

    public String getGender() {
        return gender;
    }

    public String getCategory() {
        return category;
    }

    public String getDistrict() {
        return district;
    }

    public String getDistrictId() {
        return districtId;
    }

    public String getTahsil() {
        return tahsil;
    }

    public String getTahsilId() {
        return tahsilId;
    }

    public String getVillage() {
        return village;
    }

    public String getVillageId() {
        return villageId;
    }

    public String getAddress() {
        return address;
    }

    public String getPincode() {
        return pincode;
    }

    public String getAge() {
        return age;
    }

    public String getMobile() {
        return mobile;
    }

    public String getAadhaar() {
        return aadhaar;
    }

    public String getTypeOfPerson() {
        return typeOfPerson;
    }

    public String getStatus() {
        return status;
    }

    public int getAccountId() {
        return accountId;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
