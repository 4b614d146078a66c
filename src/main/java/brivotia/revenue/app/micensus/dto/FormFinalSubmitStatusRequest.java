/*
 * Gson request body for a form's final-submit status change: it identifies the form by
 * FormUniqueId and gives the action, role, updater, app status and village. It also carries
 * investigator and supervisor details and remarks, a latitude and longitude, and two finalisation
 * flags. Callers fill it through setters before serialization, and nothing here checks that
 * required fields are set or that values fall within any range. Under Gson's default null handling
 * unset strings are left out, while unset ints and doubles still go out as 0 and 0.0.
 */
package brivotia.revenue.app.micensus.dto;

import com.google.gson.annotations.SerializedName;

public class FormFinalSubmitStatusRequest {

    /**
     * Action is free text, and this class enforces no set of allowed values.
     */
    @SerializedName("Action")
    private String action;
    /**
     * A primitive int, so a request whose id was never set sends 0.
     */
    @SerializedName("FormUniqueId")
    private int formUniqueId;
    @SerializedName("UserRoleCode")
    private String userRoleCode;
    @SerializedName("UpdateBy")
    private String updateBy;
    @SerializedName("AppStatus")
    private int appStatus;
    /**
     * Serialized under VillageCodeLGD, not the VillageLGDCode key used by the delete request, so
     * code that copies values between these classes must keep each class's own key.
     */
    @SerializedName("VillageCodeLGD")
    private String villageCodeLGD;
    /**
     * Signatures, names, designations and mobile numbers are all plain strings with no format
     * check, so a mobile number keeps whatever text it is given, including leading zeros and
     * spaces.
     */
    @SerializedName("InvestigatorSignature")
    private String investigatorSignature;
    @SerializedName("InvestigatorName")
    private String investigatorName;
    @SerializedName("InvestigatorDesignation")
    private String investigatorDesignation;
    @SerializedName("InvestigatorMobileNumber")
    private String investigatorMobileNumber;
    @SerializedName("SupervisorSignature")
    private String supervisorSignature;
    @SerializedName("SupervisorName")
    private String supervisorName;
    @SerializedName("SupervisorDesignation")
    private String supervisorDesignation;
    @SerializedName("SupervisorMobileNumber")
    private String supervisorMobileNumber;
    @SerializedName("RemarkSupervisor")
    private String remarkSupervisor;
    @SerializedName("RemarkInvestigator")
    private String remarkInvestigator;
    /**
     * Latitude and Longitude are primitive doubles, so a request built without a location sends
     * 0.0 for both rather than leaving them out, and the JSON then cannot be told apart from a
     * point at 0,0.
     */
    @SerializedName("Latitude")
    private double latitude;
    @SerializedName("Longitude")
    private double longitude;
    /**
     * The finalisation flags are ints rather than booleans, so the JSON carries numbers, and the
     * class does not limit them to 0 and 1.
     */
    @SerializedName("InvIsFinalised")
    private int invIsFinalised;
    /**
     * The key keeps the underscore and so do the field and its accessor names; renaming the field
     * leaves the key unchanged because the annotation fixes it.
     */
    @SerializedName("SupIsFinalised_Revision")
    private int supIsFinalised_Revision;


    public int getFormUniqueId() {
        return formUniqueId;
    }

    public void setFormUniqueId(int formUniqueId) {
        this.formUniqueId = formUniqueId;
    }

    public String getUserRoleCode() {
        return userRoleCode;
    }

    public void setUserRoleCode(String userRoleCode) {
        this.userRoleCode = userRoleCode;
    }

    public String getUpdateBy() {
        return updateBy;
    }

    public void setUpdateBy(String updateBy) {
        this.updateBy = updateBy;
    }

    public int getAppStatus() {
        return appStatus;
    }

    public void setAppStatus(int appStatus) {
        this.appStatus = appStatus;
    }

    public String getVillageCodeLGD() {
        return villageCodeLGD;
    }

    public void setVillageCodeLGD(String villageCodeLGD) {
        this.villageCodeLGD = villageCodeLGD;
    }

    public String getInvestigatorSignature() {
        return investigatorSignature;
    }

    public void setInvestigatorSignature(String investigatorSignature) {
        this.investigatorSignature = investigatorSignature;
    }

    public String getInvestigatorName() {
        return investigatorName;
    }

    public void setInvestigatorName(String investigatorName) {
        this.investigatorName = investigatorName;
    }

    public String getInvestigatorDesignation() {
        return investigatorDesignation;
    }

    public void setInvestigatorDesignation(String investigatorDesignation) {
        this.investigatorDesignation = investigatorDesignation;
    }

    public String getInvestigatorMobileNumber() {
        return investigatorMobileNumber;
    }

    public void setInvestigatorMobileNumber(String investigatorMobileNumber) {
        this.investigatorMobileNumber = investigatorMobileNumber;
    }

    public String getSupervisorSignature() {
        return supervisorSignature;
    }

    public void setSupervisorSignature(String supervisorSignature) {
        this.supervisorSignature = supervisorSignature;
    }

    public String getSupervisorName() {
        return supervisorName;
    }

    public void setSupervisorName(String supervisorName) {
        this.supervisorName = supervisorName;
    }

    public String getSupervisorDesignation() {
        return supervisorDesignation;
    }

    public void setSupervisorDesignation(String supervisorDesignation) {
        this.supervisorDesignation = supervisorDesignation;
    }

    public String getSupervisorMobileNumber() {
        return supervisorMobileNumber;
    }

    public void setSupervisorMobileNumber(String supervisorMobileNumber) {
        this.supervisorMobileNumber = supervisorMobileNumber;
    }

    public String getRemarkSupervisor() {
        return remarkSupervisor;
    }

    public void setRemarkSupervisor(String remarkSupervisor) {
        this.remarkSupervisor = remarkSupervisor;
    }

    public String getRemarkInvestigator() {
        return remarkInvestigator;
    }

    public void setRemarkInvestigator(String remarkInvestigator) {
        this.remarkInvestigator = remarkInvestigator;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public int getInvIsFinalised() {
        return invIsFinalised;
    }

    public void setInvIsFinalised(int invIsFinalised) {
        this.invIsFinalised = invIsFinalised;
    }

    public int getSupIsFinalised_Revision() {
        return supIsFinalised_Revision;
    }

    public void setSupIsFinalised_Revision(int supIsFinalised_Revision) {
        this.supIsFinalised_Revision = supIsFinalised_Revision;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    /**
     * Lists all twenty fields, with action last although it is declared first; every string is
     * single-quoted except investigatorMobileNumber and supervisorSignature, so a null in either
     * of those prints as a bare null.
     */
    @Override
    public String toString() {
        return "FormFinalSubmitStatusRequest{" +
                "formUniqueId=" + formUniqueId +
                ", userRoleCode='" + userRoleCode + '\'' +
                ", updateBy='" + updateBy + '\'' +
                ", appStatus=" + appStatus +
                ", villageCodeLGD='" + villageCodeLGD + '\'' +
                ", investigatorSignature='" + investigatorSignature + '\'' +
                ", investigatorName='" + investigatorName + '\'' +
                ", investigatorDesignation='" + investigatorDesignation + '\'' +
                ", investigatorMobileNumber=" + investigatorMobileNumber +
                ", supervisorSignature=" + supervisorSignature +
                ", supervisorName='" + supervisorName + '\'' +
                ", supervisorDesignation='" + supervisorDesignation + '\'' +
                ", supervisorMobileNumber='" + supervisorMobileNumber + '\'' +
                ", remarkSupervisor='" + remarkSupervisor + '\'' +
                ", remarkInvestigator='" + remarkInvestigator + '\'' +
                ", latitude=" + latitude +
                ", longitude=" + longitude +
                ", invIsFinalised=" + invIsFinalised +
                ", supIsFinalised_Revision=" + supIsFinalised_Revision +
                ", action='" + action + '\'' +
                '}';
    }
}
