package brivotia.revenue.app.rcms.prativedan.models;

import java.io.Serializable;

/**
 * A land owner (or buyer/seller) of a report (prativedan): name parts, place, contact, share and
 * the account the owner belongs to.
 */
public class LandOwnerDetails implements Serializable {

    private String landOwnerId;
    private String landOwnerFName;
    private String landOwnerMName;
    private String landOwnerLName;
    private String landOwnerFatherName;
    private String gender;
    private String category;
    private String district;
    private String districtId;
    private String tahsilId;
    private String tahsil;
    private String village;
    private String villageId;
    private String address;
    private String currentAddress;
    private String pincode;
    private String age;
    private String mobile;
    private String aadhaar;
    private int accountId;
    private String landOwnerName;
    private String landOwnerShare;
    private String typeOfPerson;
    private String status;
    private boolean seller;
    private boolean selected;

    public LandOwnerDetails(String landOwnerId, String landOwnerFName, String landOwnerMName, String landOwnerLName, String landOwnerFatherName, String gender, String category, String district, String districtId, String tahsilId, String tahsil, String village, String villageId, String address, String currentAddress, String pincode, String age, String mobile, String aadhaar, int accountId) {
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
        this.village = village;
        this.villageId = villageId;
        this.address = address;
        this.currentAddress = currentAddress;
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

    public int getAccountId() {
        return accountId;
    }

    public String getLandOwnerName() {
        return landOwnerName;
    }

    public String getLandOwnerShare() {
        return landOwnerShare;
    }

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
