/*
 * Holds one patta application record, both as the object Gson maps JSON into and as the object
 * sent back, so field names and @SerializedName values decide the JSON keys. Fields without an
 * annotation use their own names as keys, case included, while the annotated ones map readable
 * field names onto server keys such as "MobileNumber". The two lists PatwariPattaPrativedan and
 * PattaVitran hold further instances of this same class, so one top-level object can carry two
 * lists of records. The *_reason strings run parallel to the data fields they are named after.
 * Implementing Serializable lets a record, with its nested lists, go through Java serialization.
 */
package brivotia.revenue.app.pendingworks.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class PattaInfoDto implements Serializable {

    /**
     * The location codes are kept as strings, so leading zeros or non-numeric codes survive
     * unchanged.
     */
    String district_code;
    String tehsil_code;
    String ri_circle_code;
    String halka_code;
    String village_code;
    /**
     * KhasraNo and khasra_number are separate JSON keys; the two accessor pairs below for both
     * names read and write only KhasraNo.
     */
    String KhasraNo;
    String khasra_number;
    String bhu_code;
    String application_date;
    String applicant_name;
    /**
     * Gson reads and writes this field under the key "MobileNumber" instead of "mobile_no".
     */
    @SerializedName("MobileNumber") String mobile_no;
    @SerializedName("FatherName")String father_or_husband_name;
    String grand_father_name;
    @SerializedName("Cast")String cast_category;
    @SerializedName("TypeofHouse")String type_of_house;
    @SerializedName("SocialCategory")String social_category;
    /**
     * kept_area is filled from the key "AreaUnit".
     */
    @SerializedName("AreaUnit")String kept_area;
    @SerializedName("Address")String applicant_address;
    String north_boundry;
    String east_boundry;
    String west_boundry;
    String south_boundry;
    /**
     * The key "AreaLenght" must match the server's spelling exactly; changing it would leave
     * area_length null after parsing.
     */
    @SerializedName("AreaLenght")String area_length;
    @SerializedName("AreaWidth")String area_width;
    /**
     * No annotation, so the keys are "Insertdate", "Ip", "UserCode", "CourtID", "EntryFlag" and
     * "ApplicationId", exactly as the fields are spelled.
     */
    String Insertdate;
    String Ip;
    String UserCode;
    String CourtID;
    String EntryFlag;
    String ApplicationId;
    /**
     * The reason fields have no annotation either; their keys are their field names, such as
     * "applicant_name_reason".
     */
    String applicant_name_reason ;
    String Village_Code_reason;
    String Applicant_Id;

    public String getKhasraNo() {
        return KhasraNo;
    }

    public void setKhasraNo(String khasraNo) {
        KhasraNo = khasraNo;
    }

    /**
     * Act is declared further down; in Java, where a field is declared does not affect access from
     * these methods.
     */
    public String getAct() {
        return Act;
    }

    public void setAct(String act) {
        Act = act;
    }

    String Act;

    public String getApplicationId() {
        return ApplicationId;
    }

    public void setApplicationId(String applicationId) {
        ApplicationId = applicationId;
    }

    public String getApplicant_name_reason() {
        return applicant_name_reason;
    }

    public void setApplicant_name_reason(String applicant_name_reason) {
        this.applicant_name_reason = applicant_name_reason;
    }

    /**
     * Getter and setter for Village_Code_reason are split apart in the class but work on the same
     * single field.
     */
    public String getVillage_Code_reason() {
        return Village_Code_reason;
    }

    public String getApplicant_Id() {
        return Applicant_Id;
    }

    public void setApplicant_Id(String applicant_Id) {
        Applicant_Id = applicant_Id;
    }

    public void setVillage_Code_reason(String village_Code_reason) {
        Village_Code_reason = village_Code_reason;
    }

    /**
     * The remaining reason accessors work on the fields declared just below the last of them.
     */
    public String getApplicant_address_reason() {
        return applicant_address_reason;
    }

    public void setApplicant_address_reason(String applicant_address_reason) {
        this.applicant_address_reason = applicant_address_reason;
    }

    public String getKhasra_number_reason() {
        return khasra_number_reason;
    }

    public void setKhasra_number_reason(String khasra_number_reason) {
        this.khasra_number_reason = khasra_number_reason;
    }

    public String getKept_area_reason() {
        return kept_area_reason;
    }

    public void setKept_area_reason(String kept_area_reason) {
        this.kept_area_reason = kept_area_reason;
    }

    public String getCast_category_reason() {
        return cast_category_reason;
    }

    public void setCast_category_reason(String cast_category_reason) {
        this.cast_category_reason = cast_category_reason;
    }

    public String getSocial_category_reason() {
        return social_category_reason;
    }

    public void setSocial_category_reason(String social_category_reason) {
        this.social_category_reason = social_category_reason;
    }

    public String getNorth_boundry_reason() {
        return north_boundry_reason;
    }

    public void setNorth_boundry_reason(String north_boundry_reason) {
        this.north_boundry_reason = north_boundry_reason;
    }

    public String getEast_boundry_reason() {
        return east_boundry_reason;
    }

    public void setEast_boundry_reason(String east_boundry_reason) {
        this.east_boundry_reason = east_boundry_reason;
    }

    public String getWest_boundry_reason() {
        return west_boundry_reason;
    }

    public void setWest_boundry_reason(String west_boundry_reason) {
        this.west_boundry_reason = west_boundry_reason;
    }

    public String getSouth_boundry_reason() {
        return south_boundry_reason;
    }

    public void setSouth_boundry_reason(String south_boundry_reason) {
        this.south_boundry_reason = south_boundry_reason;
    }

    /**
     * Like every object field here, these stay null when the JSON has no matching key, since none
     * has an initializer.
     */
    String applicant_address_reason;
    String khasra_number_reason;
    String kept_area_reason;
    String cast_category_reason;
    String social_category_reason;
    String north_boundry_reason;
    String east_boundry_reason;
    String west_boundry_reason;
    String south_boundry_reason;

    /**
     * Returns the list reference itself, so callers that add to it change this record's contents.
     */
    public ArrayList<PattaInfoDto> getPatwariPattaPrativedan() {
        return PatwariPattaPrativedan;
    }

    public void setPatwariPattaPrativedan(ArrayList<PattaInfoDto> patwariPattaPrativedan) {
        PatwariPattaPrativedan = patwariPattaPrativedan;
    }

    /**
     * Each element is another PattaInfoDto, parsed with the same key mapping as the top-level
     * object.
     */
    ArrayList<PattaInfoDto> PatwariPattaPrativedan ;
    /**
     * Null unless set or present in the JSON.
     */
    ArrayList<PattaInfoDto> PattaVitran ;

    public ArrayList<PattaInfoDto> getPattaVitran() {
        return PattaVitran;
    }

    public void setPattaVitran(ArrayList<PattaInfoDto> pattaVitran) {
        PattaVitran = pattaVitran;
    }

    public String getDistrict_code() {
        return district_code;
    }

    public void setDistrict_code(String district_code) {
        this.district_code = district_code;
    }

    public String getTehsil_code() {
        return tehsil_code;
    }

    public void setTehsil_code(String tehsil_code) {
        this.tehsil_code = tehsil_code;
    }

    public String getRi_circle_code() {
        return ri_circle_code;
    }

    public void setRi_circle_code(String ri_circle_code) {
        this.ri_circle_code = ri_circle_code;
    }

    public String getHalka_code() {
        return halka_code;
    }

    public void setHalka_code(String halka_code) {
        this.halka_code = halka_code;
    }

    public String getVillage_code() {
        return village_code;
    }

    public void setVillage_code(String village_code) {
        this.village_code = village_code;
    }

    /**
     * Reads KhasraNo, so it returns the same value as getKhasraNo, not the field filled from the
     * "khasra_number" key.
     */
    public String getKhasra_number() {
        return KhasraNo;
    }

    /**
     * Overwrites KhasraNo, the same value that setKhasraNo sets.
     */
    public void setKhasra_number(String khasra_number) {
        this.KhasraNo = khasra_number;
    }

    public String getBhu_code() {
        return bhu_code;
    }

    public void setBhu_code(String bhu_code) {
        this.bhu_code = bhu_code;
    }

    public String getApplication_date() {
        return application_date;
    }

    public void setApplication_date(String application_date) {
        this.application_date = application_date;
    }

    public String getApplicant_name() {
        return applicant_name;
    }

    public void setApplicant_name(String applicant_name) {
        this.applicant_name = applicant_name;
    }

    public String getMobile_no() {
        return mobile_no;
    }

    public void setMobile_no(String mobile_no) {
        this.mobile_no = mobile_no;
    }

    public String getFather_or_husband_name() {
        return father_or_husband_name;
    }

    public void setFather_or_husband_name(String father_or_husband_name) {
        this.father_or_husband_name = father_or_husband_name;
    }

    public String getGrand_father_name() {
        return grand_father_name;
    }

    public void setGrand_father_name(String grand_father_name) {
        this.grand_father_name = grand_father_name;
    }

    public String getCast_category() {
        return cast_category;
    }

    public void setCast_category(String cast_category) {
        this.cast_category = cast_category;
    }

    public String getType_of_house() {
        return type_of_house;
    }

    public void setType_of_house(String type_of_house) {
        this.type_of_house = type_of_house;
    }

    public String getSocial_category() {
        return social_category;
    }

    public void setSocial_category(String social_category) {
        this.social_category = social_category;
    }

    /**
     * Returns the value parsed from "AreaUnit".
     */
    public String getKept_area() {
        return kept_area;
    }

    public void setKept_area(String kept_area) {
        this.kept_area = kept_area;
    }

    public String getApplicant_address() {
        return applicant_address;
    }

    public void setApplicant_address(String applicant_address) {
        this.applicant_address = applicant_address;
    }

    public String getNorth_boundry() {
        return north_boundry;
    }

    public void setNorth_boundry(String north_boundry) {
        this.north_boundry = north_boundry;
    }

    public String getEast_boundry() {
        return east_boundry;
    }

    public void setEast_boundry(String east_boundry) {
        this.east_boundry = east_boundry;
    }

    public String getWest_boundry() {
        return west_boundry;
    }

    public void setWest_boundry(String west_boundry) {
        this.west_boundry = west_boundry;
    }

    public String getSouth_boundry() {
        return south_boundry;
    }

    public void setSouth_boundry(String south_boundry) {
        this.south_boundry = south_boundry;
    }

    /**
     * Area values stay text, so any arithmetic must parse them first.
     */
    public String getArea_length() {
        return area_length;
    }

    public void setArea_length(String area_length) {
        this.area_length = area_length;
    }

    public String getArea_width() {
        return area_width;
    }

    public void setArea_width(String area_width) {
        this.area_width = area_width;
    }

    public String getInsertdate() {
        return Insertdate;
    }

    public void setInsertdate(String insertdate) {
        Insertdate = insertdate;
    }

    public String getIp() {
        return Ip;
    }

    public void setIp(String ip) {
        Ip = ip;
    }

    public String getUserCode() {
        return UserCode;
    }

    public void setUserCode(String userCode) {
        UserCode = userCode;
    }

    public String getCourtID() {
        return CourtID;
    }

    public void setCourtID(String courtID) {
        CourtID = courtID;
    }

    public String getEntryFlag() {
        return EntryFlag;
    }

    public void setEntryFlag(String entryFlag) {
        EntryFlag = entryFlag;
    }

    /**
     * A primitive int, so an absent "IsVarified" key leaves 0 rather than null.
     */
    public int getIsVarified() {
        return IsVarified;
    }

    public void setIsVarified(int isVarified) {
        IsVarified = isVarified;
    }

    /**
     * Gson maps this field under the key "IsVarified", spelled as the field is.
     */
    int IsVarified;

}
