/*
 * Gson request body that updates the status of one record identified by MinorIrrigationCountId. It
 * carries the role code, investigator and supervisor remarks, updater, app status, village code, a
 * finalisation flag and signature fields. There is an investigator signature but, for the
 * supervisor, both a name and a signature, so this class sends no investigator name. Values go out
 * exactly as set through the setters, with no checks.
 */
package brivotia.revenue.app.micensus.dto;

import com.google.gson.annotations.SerializedName;

public class GramAnusuchiStatusUpdate {

    /**
     * A primitive int, so a request built without calling setMinorIrrigationCountId sends 0 as the
     * id.
     */
    @SerializedName("MinorIrrigationCountId")
    private int minorIrrigationCountId;

    @SerializedName("UserRoleCode")
    private String userRoleCode;

    @SerializedName("RemarkInvestigator")
    private String remarkInvestigator;

    @SerializedName("RemarkSupervisor")
    private String remarkSupervisor;

    @SerializedName("UpdateBy")
    private String updateBy;

    @SerializedName("AppStatus")
    private int appStatus;

    /**
     * Uses the VillageCodeLGD key, spelled the same as in the final-submit request and unlike the
     * VillageLGDCode key of the delete request.
     */
    @SerializedName("VillageCodeLGD")
    private String villageCodeLGD;

    /**
     * A single IsFinalised int, whereas the final-submit request splits finalisation into
     * InvIsFinalised and SupIsFinalised_Revision; this class keeps it as a number and does not
     * restrict it to 0 or 1.
     */
    @SerializedName("IsFinalised")
    private int isFinalised;

    /**
     * Under Gson's default null handling, unset signature strings are left out of the JSON rather
     * than sent as empty text.
     */
    @SerializedName("InvestigatorSignature")
    private String investigatorSignature;

    @SerializedName("SupervisorName")
    private String supervisorName;

    @SerializedName("SupervisorSignature")
    private String supervisorSignature;

    public int getMinorIrrigationCountId() {
        return minorIrrigationCountId;
    }

    public void setMinorIrrigationCountId(int minorIrrigationCountId) {
        this.minorIrrigationCountId = minorIrrigationCountId;
    }

    public String getUserRoleCode() {
        return userRoleCode;
    }

    public void setUserRoleCode(String userRoleCode) {
        this.userRoleCode = userRoleCode;
    }

    public String getRemarkInvestigator() {
        return remarkInvestigator;
    }

    public void setRemarkInvestigator(String remarkInvestigator) {
        this.remarkInvestigator = remarkInvestigator;
    }

    public String getRemarkSupervisor() {
        return remarkSupervisor;
    }

    public void setRemarkSupervisor(String remarkSupervisor) {
        this.remarkSupervisor = remarkSupervisor;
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

    public int getIsFinalised() {
        return isFinalised;
    }

    public void setIsFinalised(int isFinalised) {
        this.isFinalised = isFinalised;
    }

    public String getInvestigatorSignature() {
        return investigatorSignature;
    }

    public void setInvestigatorSignature(String investigatorSignature) {
        this.investigatorSignature = investigatorSignature;
    }

    public String getSupervisorName() {
        return supervisorName;
    }

    public void setSupervisorName(String supervisorName) {
        this.supervisorName = supervisorName;
    }

    public String getSupervisorSignature() {
        return supervisorSignature;
    }

    public void setSupervisorSignature(String supervisorSignature) {
        this.supervisorSignature = supervisorSignature;
    }

    /**
     * Wraps the int id in single quotes like a string while appStatus and isFinalised print bare;
     * with id 12 and status 2 the text starts GramAnusuchiStatusUpdate{minorIrrigationCountId='12'
     * and later shows appStatus=2.
     */
    @Override
    public String toString() {
        return
                "GramAnusuchiStatusUpdate{" +
                        "minorIrrigationCountId='" + minorIrrigationCountId + '\'' +
                        ", userRoleCode='" + userRoleCode + '\'' +
                        ", remarkInvestigator='" + remarkInvestigator + '\'' +
                        ", remarkSupervisor='" + remarkSupervisor + '\'' +
                        ", updateBy='" + updateBy + '\'' +
                        ", appStatus=" + appStatus +
                        ", villageCodeLGD='" + villageCodeLGD + '\'' +
                        ", isFinalised=" + isFinalised +
                        ", investigatorSignature='" + investigatorSignature + '\'' +
                        ", supervisorName='" + supervisorName + '\'' +
                        ", supervisorSignature='" + supervisorSignature + '\'' +
                        '}';
    }
}
