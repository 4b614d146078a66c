/*
 * Maps one user's profile record between JSON and Java through Gson. Each field is bound to its
 * JSON key by @SerializedName, so the Java field name can differ from the key, as with District_H
 * to districtH or IMEI_1 to iMEI1. The class is Serializable, so the whole profile can also travel
 * by Java serialization, where the field names themselves form the stored layout. All fields are
 * Strings that start null, dates and identifiers included, and no getter or setter converts or
 * checks its value.
 */
package brivotia.revenue.app.dashboard.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Userprofile implements Serializable {
    @SerializedName("UserId")
    @Expose
    private String userId;
    @SerializedName("FullName")
    @Expose
    private String fullName;

    public String getDOB() {
        return DOB;
    }

    public void setDOB(String DOB) {
        this.DOB = DOB;
    }

    /**
     * Date of birth is kept as the raw string from the JSON, with no format enforced, so a caller
     * parsing it must handle null and whatever format the sender used.
     */
    @SerializedName("DOB")
    @Expose
    private String DOB;
    @SerializedName("Username")
    @Expose
    private String username;
    @SerializedName("MobileNo")
    @Expose
    private String mobileNo;
    @SerializedName("EmailId")
    @Expose
    private String emailId;

    public String getEmployeeCode() {
        return employeeCode;
    }

    public void setEmployeeCode(String employeeCode) {
        this.employeeCode = employeeCode;
    }

    @SerializedName("EmployeeCode")
    @Expose
    private String employeeCode;
    /**
     * Only the _H variants of district and tehsil are mapped here; the suffix stays in the JSON
     * key, while the field name drops the underscore.
     */
    @SerializedName("District_H")
    @Expose
    private String districtH;
    @SerializedName("Tehsil_H")
    @Expose
    private String tehsilH;
    @SerializedName("PinCode")
    @Expose
    private String pinCode;
    @SerializedName("Aadhaar")
    @Expose
    private String aadhaar;

    @SerializedName("BankAccountNo")
    @Expose
    private String bankAccountNo;

    /**
     * The leading capital in BankBranchCode affects only the Java name, because the annotation
     * fixes the JSON key; the accessors are getBankBranchCode and setBankBranchCode either way.
     */
    @SerializedName("BankBranchCode")
    @Expose
    private String BankBranchCode;

    public String getDateOfJoining() {
        return DateOfJoining;
    }

    public void setDateOfJoining(String dateOfJoining) {
        DateOfJoining = dateOfJoining;
    }

    @SerializedName("DateOfJoining")
    @Expose
    private String DateOfJoining;

    public String getDateOfAppointment() {
        return DateOfAppointment;
    }

    public void setDateOfAppointment(String dateOfAppointment) {
        DateOfAppointment = dateOfAppointment;
    }

    public String getHighestProfessionalQualification() {
        return HighestProfessionalQualification;
    }

    public void setHighestProfessionalQualification(String highestProfessionalQualification) {
        HighestProfessionalQualification = highestProfessionalQualification;
    }

    public String getHighestTechnicalQualification() {
        return HighestTechnicalQualification;
    }

    public void setHighestTechnicalQualification(String highestTechnicalQualification) {
        HighestTechnicalQualification = highestTechnicalQualification;
    }

    /**
     * Declared after its accessors; member order has no effect on Gson mapping, which goes by the
     * annotation.
     */
    @SerializedName("DateOfAppointment")
    @Expose
    private String DateOfAppointment;

    @SerializedName("HighestProfessionalQualification")
    @Expose
    private String HighestProfessionalQualification;

    @SerializedName("HighestTechnicalQualification")
    @Expose
    private String HighestTechnicalQualification;

    public String getBankBranchCode() {
        return BankBranchCode;
    }

    public void setBankBranchCode(String bankBranchCode) {
        BankBranchCode = bankBranchCode;
    }

    @SerializedName("BankIFSCCode")
    @Expose
    private String bankIFSCCode;
    @SerializedName("CreatedOn")
    @Expose
    private String createdOn;
    @SerializedName("UpdatedOn")
    @Expose
    private String updatedOn;
    /**
     * The key GCM_Token maps to the field gCMToken, whose accessors are getGCMToken and
     * setGCMToken; renaming the field leaves the JSON unchanged but changes the Java serialized
     * form.
     */
    @SerializedName("GCM_Token")
    @Expose
    private String gCMToken;
    /**
     * The two IMEI slots are kept separately, and either may be null when the JSON omits that key,
     * since Gson leaves an absent field at its default.
     */
    @SerializedName("IMEI_1")
    @Expose
    private String iMEI1;
    @SerializedName("IMEI_2")
    @Expose
    private String iMEI2;

    public String getNameInAadhaar() {
        return nameInAadhaar;
    }

    public void setNameInAadhaar(String nameInAadhaar) {
        this.nameInAadhaar = nameInAadhaar;
    }

    public String getNameInBankAccount() {
        return NameInBankAccount;
    }

    public void setNameInBankAccount(String nameInBankAccount) {
        NameInBankAccount = nameInBankAccount;
    }

    /**
     * These name fields stand apart from fullName, and nothing here keeps nameInAadhaar,
     * NameInBankAccount and fullName consistent with each other.
     */
    @SerializedName("NameInAadhaar")
    @Expose
    private String nameInAadhaar;

    @SerializedName("NameInBankAccount")
    @Expose
    private String NameInBankAccount;

    /**
     * Setters replace the value without validation, so an empty or null string is stored as given.
     */
    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public String getEmailId() {
        return emailId;
    }

    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }

    public String getDistrictH() {
        return districtH;
    }

    public void setDistrictH(String districtH) {
        this.districtH = districtH;
    }

    public String getTehsilH() {
        return tehsilH;
    }

    public void setTehsilH(String tehsilH) {
        this.tehsilH = tehsilH;
    }

    public String getPinCode() {
        return pinCode;
    }

    public void setPinCode(String pinCode) {
        this.pinCode = pinCode;
    }

    public String getAadhaar() {
        return aadhaar;
    }

    public void setAadhaar(String aadhaar) {
        this.aadhaar = aadhaar;
    }

    public String getBankAccountNo() {
        return bankAccountNo;
    }

    public void setBankAccountNo(String bankAccountNo) {
        this.bankAccountNo = bankAccountNo;
    }

    public String getBankIFSCCode() {
        return bankIFSCCode;
    }

    public void setBankIFSCCode(String bankIFSCCode) {
        this.bankIFSCCode = bankIFSCCode;
    }

    public String getCreatedOn() {
        return createdOn;
    }

    public void setCreatedOn(String createdOn) {
        this.createdOn = createdOn;
    }

    public String getUpdatedOn() {
        return updatedOn;
    }

    public void setUpdatedOn(String updatedOn) {
        this.updatedOn = updatedOn;
    }

    public String getGCMToken() {
        return gCMToken;
    }

    public void setGCMToken(String gCMToken) {
        this.gCMToken = gCMToken;
    }

    public String getIMEI1() {
        return iMEI1;
    }

    public void setIMEI1(String iMEI1) {
        this.iMEI1 = iMEI1;
    }

    public String getIMEI2() {
        return iMEI2;
    }

    public void setIMEI2(String iMEI2) {
        this.iMEI2 = iMEI2;
    }
}
