/*
 * Holds one person of a prativedan account, built either by the constructor from twenty form
 * values or by Gson from a reply. Only ID, TypeOfPerson, Status and isSeller have explicit JSON
 * names; under Gson's default naming, the other fields are read from keys equal to their Java
 * names. The constructor leaves landOwnerName, landOwnerShare, typeOfPerson, status, seller and
 * selected at their defaults, so the share and the selection are set afterwards through their
 * setters.
 */
package brivotia.revenue.app.rcms.prativedan.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A land owner (or buyer/seller) of a prativedan account: name parts, place, contact and share.
 */
public class LandOwnerDetails implements Serializable {

    /**
     * Gson fills this from the key "ID"; the constructor fills it from its first argument.
     */
    @SerializedName("ID")
    String landOwnerId;
    String landOwnerFName;
    String landOwnerMName;
    String landOwnerLName;
    String landOwnerFatherName;
    String gender;
    String category;
    String district;
    String districtId;
    String tahsilId;
    String tahsil;
    String villageId;
    String village;
    String address;
    String permanentAddress;
    String pincode;
    String age;
    String mobile;
    String aadhaar;
    /**
     * The only int among the identifiers; when the key is missing from the JSON it stays 0.
     */
    int accountId;
    String landOwnerName;
    String landOwnerShare;
    @SerializedName("TypeOfPerson")
    String typeOfPerson;
    @SerializedName("Status")
    String status;
    /**
     * Read from the key "isSeller" and returned by isSeller(); false when the key is missing.
     */
    @SerializedName("isSeller")
    boolean seller;
    /**
     * No constructor argument sets this, so it starts false after construction, and after parsing
     * unless the JSON has a "selected" key.
     */
    boolean selected;

    /**
     * Twenty positional values, most of them strings: swapping two string arguments still compiles
     * but stores the values in each other's fields.
     */
    public LandOwnerDetails(String landOwnerId, String landOwnerFName, String landOwnerMName, String landOwnerLName, String landOwnerFatherName, String gender, String category, String district, String districtId, String tahsilId, String tahsil, String villageId, String village, String address, String permanentAddress, String pincode, String age, String mobile, String aadhaar, int accountId) {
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

    public String getTahsilId() {
        return tahsilId;
    }

    public String getTahsil() {
        return tahsil;
    }

    public String getVillageId() {
        return villageId;
    }

    public String getVillage() {
        return village;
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

    public int getAccountId() {
        return accountId;
    }

    public String getLandOwnerName() {
        return landOwnerName;
    }

    public String getLandOwnerShare() {
        return landOwnerShare;
    }

    /**
     * Besides setSelected, this is the only setter, so the share is the one data value that can
     * change after creation.
     */
    public void setLandOwnerShare(String landOwnerShare) {
        this.landOwnerShare = landOwnerShare;
    }

    public String getTypeOfPerson() {
        return typeOfPerson;
    }

    public String getStatus() {
        return status;
    }

    public boolean isSeller() {
        return seller;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
