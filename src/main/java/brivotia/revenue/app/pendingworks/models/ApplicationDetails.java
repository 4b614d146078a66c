/*
 * Holds one application record as a serializable bean: applicant identity, land location codes,
 * plot boundaries and size, image file paths and their base64 forms, terms acceptance, entry time,
 * sending status, coordinates, and court and patta case details. The positional constructor fills
 * the applicant, location, plot, path, terms, time, status and coordinate fields from strings,
 * converting only the identifier to a long and the terms flag to a boolean. The no-argument
 * constructor leaves every field at its default, so such a record is filled field by field through
 * setters.
 */
package brivotia.revenue.app.pendingworks.models;

import java.io.Serializable;

/**
 * Because no serialVersionUID is declared, Java derives one from the class's shape, so adding,
 * removing or retyping a field makes instances serialized before the change fail to deserialize.
 */
public class ApplicationDetails implements Serializable {
    /**
     * caseNumber through rcmsCourtId and isPattaLegacy are not among the positional constructor's
     * parameters, so they stay null (or false) until their setters run.
     */
    String caseNumber;
    String pattaOrderNumber;
    String unit;
    String socialCase;
    String act;
    String rcmsCourtId;
    /**
     * Exposed through isPattaLegacy() and setPattaLegacy(), so bean-style tools see the property
     * as pattaLegacy; it starts false.
     */
    boolean isPattaLegacy;

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    /**
     * Latitude and Longitude are kept as the raw strings passed in, with no parsing or range
     * check, so a malformed value surfaces only where a caller converts it.
     */
    public String getLatitude() {
        return Latitude;
    }

    public boolean isPattaLegacy() {
        return isPattaLegacy;
    }

    public void setPattaLegacy(boolean pattaLegacy) {
        isPattaLegacy = pattaLegacy;
    }

    public String getCaseNumber() {
        return caseNumber;
    }

    public void setCaseNumber(String caseNumber) {
        this.caseNumber = caseNumber;
    }

    public String getPattaOrderNumber() {
        return pattaOrderNumber;
    }

    public void setPattaOrderNumber(String pattaOrderNumber) {
        this.pattaOrderNumber = pattaOrderNumber;
    }

    public String getSocialCase() {
        return socialCase;
    }

    public void setSocialCase(String socialCase) {
        this.socialCase = socialCase;
    }

    public String getAct() {
        return act;
    }

    public void setAct(String act) {
        this.act = act;
    }

    public String getRcmsCourtId() {
        return rcmsCourtId;
    }

    public void setRcmsCourtId(String rcmsCourtId) {
        this.rcmsCourtId = rcmsCourtId;
    }

    public void setLatitude(String latitude) {
        Latitude = latitude;
    }

    public String getLongitude() {
        return Longitude;
    }

    public void setLongitude(String longitude) {
        Longitude = longitude;
    }

    /**
     * Leaves every String null, applicationId 0 and both booleans false; callers must use setters
     * to fill the record.
     */
    public ApplicationDetails() {
    }
    public String getEntry_time() {
        return entry_time;
    }
    public void setEntry_time(String entry_time) {
        this.entry_time = entry_time;
    }
    public String getSendingStatus() {
        return sendingStatus;
    }
    public void setSendingStatus(String sendingStatus) {
        this.sendingStatus = sendingStatus;
    }
    /**
     * Parameters are positional and nearly all Strings, so a caller that swaps two arguments, for
     * example east and west, still compiles and stores them in the wrong fields; the order here
     * must match every call site. Fields not in the list, such as the base64 images and the case
     * details, stay at their defaults.
     */
    public ApplicationDetails(String id, String district_code, String tehsil_code, String ri_circle_code, String halka_number, String village_code, String khasra_number, String application_date, String name, String mobile_number, String father_husband_name, String grand_father_name, String caste, String social_category, String type_of_house, String kept_area, String address, String east, String west, String north, String south, String length, String breath, String panchayat_certificate_image_path, String map_image_path, String spot_certificate_image_path, String applicant_pic_path, String terms, String entry_time, String sendingStatus, String latitude, String longitude) {
        // Long.parseLong needs a plain decimal integer: "42" gives 42, while null, "" or "42a"
        // throw NumberFormatException and no object is created.
        this.applicationId=Long.parseLong(id);
        this.districtCode = district_code;
        this.tahsilCode = tehsil_code;
        this.RIcircle = ri_circle_code;
        this.patwariHalkaNumber = halka_number;
        this.villageCode = village_code;
        this.serveKhasraNumber = khasra_number;
        this.applicationDate = application_date;
        this.name = name;
        this.mobileNumber = mobile_number;
        this.fatherHusbandName = father_husband_name;
        this.grandfatherName = grand_father_name;
        this.caste = caste;
        this.socialCategory = social_category;
        this.typeOfHouse = type_of_house;
        this.keptArea = kept_area;
        this.applicationDate = application_date;
        this.address = address;
        this.east = east;
        this.west = west;
        this.north = north;
        this.south = south;
        this.length = length;
        this.breath = breath;
        this.filePathPanchayatCertificateImage = panchayat_certificate_image_path;
        this.filePathMapImage = map_image_path;
        this.filePathSpotCertificateImage = spot_certificate_image_path;
        this.filePathApplicantPic = applicant_pic_path;
        // Only a case-insensitive "true" sets the flag, so "TRUE" gives true and "yes", "1" or ""
        // give false; a null terms throws NullPointerException because the method is called on it.
        this.terms = terms.equalsIgnoreCase("true")? true:false;
        this.entry_time = entry_time;
        this.sendingStatus = sendingStatus;
        this.Latitude = latitude;
        this.Longitude = longitude;
    }

    public long getApplicationId() {
        return applicationId;
    }

    public void setApplicationId(long applicationId) {
        this.applicationId = applicationId;
    }

    /**
     * Default 0 when built with the no-argument constructor and not set afterwards.
     */
    long applicationId;
    public boolean isTerms() {
        return terms;
    }

    /**
     * Starts false; the positional constructor sets it from the terms string, and setTerms sets it
     * directly.
     */
    boolean terms;

    public String getFilePathPanchayatCertificateImage() {
        return filePathPanchayatCertificateImage;
    }

    public void setFilePathPanchayatCertificateImage(String filePathPanchayatCertificateImage) {
        this.filePathPanchayatCertificateImage = filePathPanchayatCertificateImage;
    }

    public String getFilePathMapImage() {
        return filePathMapImage;
    }

    public void setFilePathMapImage(String filePathMapImage) {
        this.filePathMapImage = filePathMapImage;
    }

    public String getFilePathSpotCertificateImage() {
        return filePathSpotCertificateImage;
    }

    public void setFilePathSpotCertificateImage(String filePathSpotCertificateImage) {
        this.filePathSpotCertificateImage = filePathSpotCertificateImage;
    }

    public String getFilePathApplicantPic() {
        return filePathApplicantPic;
    }

    public void setFilePathApplicantPic(String filePathApplicantPic) {
        this.filePathApplicantPic = filePathApplicantPic;
    }

    /**
     * These paths and the base64 fields below are independent: setting a path does not fill or
     * clear the matching base64 string, so code that needs both must set both.
     */
    String filePathPanchayatCertificateImage;
    String filePathMapImage;
    String filePathSpotCertificateImage;
    String filePathApplicantPic;

    public void setTerms(boolean terms) {
        this.terms = terms;
    }

    public String getBase64PanchayatCertificateImage() {
        return base64PanchayatCertificateImage;
    }

    public void setBase64PanchayatCertificateImage(String base64PanchayatCertificateImage) {
        this.base64PanchayatCertificateImage = base64PanchayatCertificateImage;
    }

    public String getBase64MapImage() {
        return base64MapImage;
    }

    public void setBase64MapImage(String base64MapImage) {
        this.base64MapImage = base64MapImage;
    }

    public String getBase64SpotCertificateImage() {
        return base64SpotCertificateImage;
    }

    public void setBase64SpotCertificateImage(String base64SpotCertificateImage) {
        this.base64SpotCertificateImage = base64SpotCertificateImage;
    }

    public String getBase64ApplicantPic() {
        return base64ApplicantPic;
    }

    public void setBase64ApplicantPic(String base64ApplicantPic) {
        this.base64ApplicantPic = base64ApplicantPic;
    }

    /**
     * No constructor fills these; they are non-null only after their setters are called.
     */
    String base64PanchayatCertificateImage;
    String base64MapImage;
    String base64SpotCertificateImage;
    String base64ApplicantPic;
    /**
     * Location codes are stored as strings, so a value such as "05" keeps its leading zero and is
     * never checked or converted.
     */
    String districtCode;
    String tahsilCode;
    String RIcircle;
    String patwariHalkaNumber;
    String villageCode;
    String serveKhasraNumber;
    String applicationDate;
    String name;
    String mobileNumber;
    String fatherHusbandName;
    String grandfatherName;
    String caste;
    /**
     * socialCategory is filled by the positional constructor, while socialCase above is a separate
     * field set only through setSocialCase.
     */
    String socialCategory;
    String typeOfHouse;

    public String getDistrictCode() {
        return districtCode;
    }

    public void setDistrictCode(String districtCode) {
        this.districtCode = districtCode;
    }

    public String getTahsilCode() {
        return tahsilCode;
    }

    public void setTahsilCode(String tahsilCode) {
        this.tahsilCode = tahsilCode;
    }

    public String getRIcircle() {
        return RIcircle;
    }

    public void setRIcircle(String RIcircle) {
        this.RIcircle = RIcircle;
    }

    public String getPatwariHalkaNumber() {
        return patwariHalkaNumber;
    }

    public void setPatwariHalkaNumber(String patwariHalkaNumber) {
        this.patwariHalkaNumber = patwariHalkaNumber;
    }

    public String getVillageCode() {
        return villageCode;
    }

    public void setVillageCode(String villageCode) {
        this.villageCode = villageCode;
    }

    /**
     * length and breath are strings with no numeric check, so any arithmetic on them needs parsing
     * by the caller.
     */
    public String getLength() {
        return length;
    }

    public void setLength(String length) {
        this.length = length;
    }

    public String getBreath() {
        return breath;
    }

    public void setBreath(String breath) {
        this.breath = breath;
    }

    public String getServeKhasraNumber() {
        return serveKhasraNumber;
    }

    public void setServeKhasraNumber(String serveKhasraNumber) {
        this.serveKhasraNumber = serveKhasraNumber;
    }

    public String getApplicationDate() {
        return applicationDate;
    }

    public void setApplicationDate(String applicationDate) {
        this.applicationDate = applicationDate;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public String getFatherHusbandName() {
        return fatherHusbandName;
    }

    public void setFatherHusbandName(String fatherHusbandName) {
        this.fatherHusbandName = fatherHusbandName;
    }

    public String getGrandfatherName() {
        return grandfatherName;
    }

    public void setGrandfatherName(String grandfatherName) {
        this.grandfatherName = grandfatherName;
    }

    public String getCaste() {
        return caste;
    }

    public void setCaste(String caste) {
        this.caste = caste;
    }

    public String getSocialCategory() {
        return socialCategory;
    }

    public void setSocialCategory(String socialCategory) {
        this.socialCategory = socialCategory;
    }

    public String getTypeOfHouse() {
        return typeOfHouse;
    }

    public void setTypeOfHouse(String typeOfHouse) {
        this.typeOfHouse = typeOfHouse;
    }

    public String getKeptArea() {
        return keptArea;
    }

    public void setKeptArea(String keptArea) {
        this.keptArea = keptArea;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getEast() {
        return east;
    }

    public void setEast(String east) {
        this.east = east;
    }

    public String getWest() {
        return west;
    }

    public void setWest(String west) {
        this.west = west;
    }

    public String getNorth() {
        return north;
    }

    public void setNorth(String north) {
        this.north = north;
    }

    public String getSouth() {
        return south;
    }

    public void setSouth(String south) {
        this.south = south;
    }

    String keptArea;
    String address;
    String east;
    String west;
    String north;
    String south;
    String length;
    String breath;
    /**
     * entry_time and sendingStatus are stored as given; this class applies no format or
     * allowed-value rule to them.
     */
    String entry_time;
    String sendingStatus;
    /**
     * Capitalised field names; the accessors are getLatitude/setLatitude and
     * getLongitude/setLongitude.
     */
    String Latitude;
    String Longitude;
}
