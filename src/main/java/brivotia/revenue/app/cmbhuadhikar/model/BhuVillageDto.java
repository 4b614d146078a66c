/*
 * Carries one applicant's record as plain fields, each with a getter and setter: identifiers,
 * personal and contact details, details under the Living_ names, six is-prefixed flags, a current
 * status and a url. It holds no logic, so values come out exactly as they were set. Being
 * Serializable, it can be written whole through Java serialization.
 */
package brivotia.revenue.app.cmbhuadhikar.model;

import java.io.Serializable;

/**
 * Every field is a String or Integer, both Serializable, so serializing an instance needs no extra
 * handling.
 */
public class BhuVillageDto implements Serializable {

    /**
     * Boxed Integer rather than int, so an unset ID reads as null, not 0.
     */
    Integer Applicant_ID;
    /**
     * Kept as a String, so the code's characters, including any leading zeros, are stored exactly
     * as given.
     */
    String Village_LGD_Code;
    String Adr_last4dgt;
    String Samgra_ID;
    String Applicant_Name;
    String Father_Husband_Wife_Name;
    String Applicant_Relation;
    String Applicant_DOB;
    String Caste;
    String Gender;
    String Address_CurrentResidence;
    String Mobile_Number;

    /**
     * The four Living_ fields are independent Strings; no rule here ties them to one another or to
     * the applicant fields.
     */
    String Living_Husband_Wife;
    String Living_HW_SamgraID;
    String Living_Husband_Wife_Name;
    String Living_HW_MobileNo;

    /**
     * These flags are Strings, not booleans, so any value, including null, is stored unchanged and
     * callers must compare the text themselves.
     */
    String isApplicant_hashouse;
    String isApplicant_hasmorthn5acre;
    String isApplicant_pdsslip;
    String isApplicant_mem_incmtaxpay;
    String isApplicant_mem_goveService;
    String isApplicant_hasvotid;

    /**
     * Fields have package access, so code in this package can read or write them directly,
     * bypassing the accessors.
     */
    String CurrentStatus;

    public Integer getApplicant_ID() {
        return Applicant_ID;
    }

    public void setApplicant_ID(Integer applicant_ID) {
        // The field names start with a capital letter and differ from the lower-case parameter
        // names, so no "this." is needed here.
        Applicant_ID = applicant_ID;
    }

    public String getVillage_LGD_Code() {
        return Village_LGD_Code;
    }

    public void setVillage_LGD_Code(String village_LGD_Code) {
        Village_LGD_Code = village_LGD_Code;
    }

    public String getAdr_last4dgt() {
        return Adr_last4dgt;
    }

    public void setAdr_last4dgt(String adr_last4dgt) {
        Adr_last4dgt = adr_last4dgt;
    }

    public String getSamgra_ID() {
        return Samgra_ID;
    }

    public void setSamgra_ID(String samgra_ID) {
        Samgra_ID = samgra_ID;
    }

    public String getApplicant_Name() {
        return Applicant_Name;
    }

    public void setApplicant_Name(String applicant_Name) {
        Applicant_Name = applicant_Name;
    }

    public String getFather_Husband_Wife_Name() {
        return Father_Husband_Wife_Name;
    }

    public void setFather_Husband_Wife_Name(String father_Husband_Wife_Name) {
        Father_Husband_Wife_Name = father_Husband_Wife_Name;
    }

    public String getApplicant_Relation() {
        return Applicant_Relation;
    }

    public void setApplicant_Relation(String applicant_Relation) {
        Applicant_Relation = applicant_Relation;
    }

    public String getApplicant_DOB() {
        return Applicant_DOB;
    }

    public void setApplicant_DOB(String applicant_DOB) {
        Applicant_DOB = applicant_DOB;
    }

    public String getGender() {
        return Gender;
    }

    public void setGender(String gender) {
        Gender = gender;
    }

    public String getCaste() {
        return Caste;
    }

    public void setCaste(String caste) {
        Caste = caste;
    }

    public String getAddress_CurrentResidence() {
        return Address_CurrentResidence;
    }

    public void setAddress_CurrentResidence(String address_CurrentResidence) {
        Address_CurrentResidence = address_CurrentResidence;
    }

    public String getMobile_Number() {
        return Mobile_Number;
    }

    public void setMobile_Number(String mobile_Number) {
        Mobile_Number = mobile_Number;
    }

    public String getLiving_Husband_Wife() {
        return Living_Husband_Wife;
    }

    public void setLiving_Husband_Wife(String living_Husband_Wife) {
        Living_Husband_Wife = living_Husband_Wife;
    }

    public String getLiving_HW_SamgraID() {
        return Living_HW_SamgraID;
    }

    public void setLiving_HW_SamgraID(String living_HW_SamgraID) {
        Living_HW_SamgraID = living_HW_SamgraID;
    }

    public String getLiving_Husband_Wife_Name() {
        return Living_Husband_Wife_Name;
    }

    public void setLiving_Husband_Wife_Name(String living_Husband_Wife_Name) {
        Living_Husband_Wife_Name = living_Husband_Wife_Name;
    }

    public String getLiving_HW_MobileNo() {
        return Living_HW_MobileNo;
    }

    public void setLiving_HW_MobileNo(String living_HW_MobileNo) {
        Living_HW_MobileNo = living_HW_MobileNo;
    }

    public String getIsApplicant_hashouse() {
        return isApplicant_hashouse;
    }

    public void setIsApplicant_hashouse(String isApplicant_hashouse) {
        // Here the parameter has the same name as the field, so "this." is required; without it
        // the parameter would be assigned to itself and the field would stay unset.
        this.isApplicant_hashouse = isApplicant_hashouse;
    }

    public String getIsApplicant_hasmorthn5acre() {
        return isApplicant_hasmorthn5acre;
    }

    public void setIsApplicant_hasmorthn5acre(String isApplicant_hasmorthn5acre) {
        this.isApplicant_hasmorthn5acre = isApplicant_hasmorthn5acre;
    }

    public String getIsApplicant_pdsslip() {
        return isApplicant_pdsslip;
    }

    public void setIsApplicant_pdsslip(String isApplicant_pdsslip) {
        this.isApplicant_pdsslip = isApplicant_pdsslip;
    }

    public String getIsApplicant_mem_incmtaxpay() {
        return isApplicant_mem_incmtaxpay;
    }

    public void setIsApplicant_mem_incmtaxpay(String isApplicant_mem_incmtaxpay) {
        this.isApplicant_mem_incmtaxpay = isApplicant_mem_incmtaxpay;
    }

    public String getIsApplicant_mem_goveService() {
        return isApplicant_mem_goveService;
    }

    public void setIsApplicant_mem_goveService(String isApplicant_mem_goveService) {
        this.isApplicant_mem_goveService = isApplicant_mem_goveService;
    }

    public String getIsApplicant_hasvotid() {
        return isApplicant_hasvotid;
    }

    public void setIsApplicant_hasvotid(String isApplicant_hasvotid) {
        this.isApplicant_hasvotid = isApplicant_hasvotid;
    }

    public String getCurrentStatus() {
        return CurrentStatus;
    }

    public void setCurrentStatus(String currentStatus) {
        CurrentStatus = currentStatus;
    }

    /**
     * Declared after the accessors but, like every other field, it is kept in the serialized form.
     */
    String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
