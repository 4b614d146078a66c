/*
 * Plain holder for the ten strings read from one QR scan: a reader fills it through setters and
 * screens read it back. Only uid, name, year of birth and post code have getters, so gender,
 * care-of, village or tehsil, post office, district and state can be set but cannot be read back
 * through this class.
 */
package brivotia.revenue.app.pmkisan.dto;

/**
 * The fields of an ID card's QR code (attributes of its PrintLetterBarcodeData tag), as
 * AddFarmerDetailsActivity and UpdateUserProfileActivity read them from a scan.
 */
public class AadharInfoDto {

    /**
     * Every field stays null until set, and no setter checks or trims its value.
     */
    private String uid;
    private String name;
    private String gender;
    private String yearOfBirth;
    private String careOf;
    private String villageTehsil;
    private String postOffice;
    private String district;
    private String state;
    private String postCode;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getYearOfBirth() {
        return yearOfBirth;
    }

    public void setYearOfBirth(String yearOfBirth) {
        this.yearOfBirth = yearOfBirth;
    }

    public void setCareOf(String careOf) {
        this.careOf = careOf;
    }

    public void setVillageTehsil(String villageTehsil) {
        this.villageTehsil = villageTehsil;
    }

    public void setPostOffice(String postOffice) {
        this.postOffice = postOffice;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getPostCode() {
        return postCode;
    }

    public void setPostCode(String postCode) {
        this.postCode = postCode;
    }
}
