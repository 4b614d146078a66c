/*
 * Carries a status update for one surface water scheme, made up of the scheme id, the app status,
 * the role code, the updater and the names, designations, phone numbers and signatures of the
 * investigator and supervisor. Gson serialises the fields under the annotated keys. It has no
 * toString, so logging it prints only the default object text. All setters are grouped first and
 * all getters after them.
 */
package brivotia.revenue.app.micensus.dto;

import com.google.gson.annotations.SerializedName;

public class SurfaceWaterSchemeStatusUpdateRequest {

	/**
	 * Picks the scheme that is updated; it stays 0 if never set.
	 */
	@SerializedName("SurfaceWaterSchemeId")
	private int surfaceWaterSchemeId;

	@SerializedName("InvestigatorName")
	private String investigatorName;

	@SerializedName("InvestigatorMobileNumber")
	private String investigatorMobileNumber;

	@SerializedName("SupervisorName")
	private String supervisorName;

	@SerializedName("InvestigatorSignature")
	private String investigatorSignature;

	@SerializedName("SupervisorSignature")
	private String supervisorSignature;

	@SerializedName("SupervisorDesignation")
	private String supervisorDesignation;

	/**
	 * The role code is passed through as a string without any check on its value.
	 */
	@SerializedName("UserRoleCode")
	private String userRoleCode;

	/**
	 * AppStatus is an int and nothing here limits its range; the value set is the value sent.
	 */
	@SerializedName("AppStatus")
	private int appStatus;

	/**
	 * Note the key is "UpdateBy", not "UpdatedBy"; it must match what the receiving JSON expects.
	 */
	@SerializedName("UpdateBy")
	private String updateBy;

	@SerializedName("InvestigatorDesignation")
	private String investigatorDesignation;

	@SerializedName("SupervisorMobileNumber")
	private String supervisorMobileNumber;

	/**
	 * The setters return void, so calls cannot be chained and each field is set in its own
	 * statement.
	 */
	public void setSupervisorSignature(String supervisorSignature) {
		this.supervisorSignature = supervisorSignature;
	}

	public void setSurfaceWaterSchemeId(int surfaceWaterSchemeId) {
		this.surfaceWaterSchemeId = surfaceWaterSchemeId;
	}

	public void setAppStatus(int appStatus) {
		this.appStatus = appStatus;
	}

	public void setUserRoleCode(String userRoleCode) {
		this.userRoleCode = userRoleCode;
	}

	public void setInvestigatorDesignation(String investigatorDesignation) {
		this.investigatorDesignation = investigatorDesignation;
	}

	public void setInvestigatorMobileNumber(String investigatorMobileNumber) {
		this.investigatorMobileNumber = investigatorMobileNumber;
	}

	public void setSupervisorDesignation(String supervisorDesignation) {
		this.supervisorDesignation = supervisorDesignation;
	}

	public void setInvestigatorName(String investigatorName) {
		this.investigatorName = investigatorName;
	}

	public void setSupervisorName(String supervisorName) {
		this.supervisorName = supervisorName;
	}

	public void setInvestigatorSignature(String investigatorSignature) {
		this.investigatorSignature = investigatorSignature;
	}

	public void setSupervisorMobileNumber(String supervisorMobileNumber) {
		this.supervisorMobileNumber = supervisorMobileNumber;
	}

	public void setUpdateBy(String updateBy) {
		this.updateBy = updateBy;
	}

	/**
	 * The getters return the stored values unchanged, and any field that was never set returns
	 * null, or 0 for the ints.
	 */
	public String getSupervisorSignature() {
		return supervisorSignature;
	}

	public int getSurfaceWaterSchemeId() {
		return surfaceWaterSchemeId;
	}

	public int getAppStatus() {
		return appStatus;
	}

	public String getUserRoleCode() {
		return userRoleCode;
	}

	public String getInvestigatorDesignation() {
		return investigatorDesignation;
	}

	public String getInvestigatorMobileNumber() {
		return investigatorMobileNumber;
	}

	public String getSupervisorDesignation() {
		return supervisorDesignation;
	}

	public String getInvestigatorName() {
		return investigatorName;
	}

	public String getSupervisorName() {
		return supervisorName;
	}

	public String getInvestigatorSignature() {
		return investigatorSignature;
	}

	public String getSupervisorMobileNumber() {
		return supervisorMobileNumber;
	}

	public String getUpdateBy() {
		return updateBy;
	}
}
