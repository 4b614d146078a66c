/*
 * Carries a status change for one calculation waterbodies record, keyed by its id, along with the
 * role code, remarks, signatures and location codes. Gson writes it to JSON through the annotated
 * keys. The caller sets the fields through the setters before it is serialised, and toString
 * renders them for logging.
 */
package brivotia.revenue.app.micensus.dto;

import com.google.gson.annotations.SerializedName;

public class ShehariAnusuchiStatusUpdate {
	/**
	 * Picks the record that the update applies to; if it is never set it goes out as 0.
	 */
	@SerializedName("CalculationWaterbodiesId")
	private int calculationWaterbodiesId;

	/**
	 * Kept as a string code, not a number, so it is passed through to the JSON without any
	 * conversion.
	 */
	@SerializedName("UserRoleCode")
	private String userRoleCode;

	/**
	 * Investigator and supervisor remarks travel in separate keys, so either one can be sent while
	 * the other stays null.
	 */
	@SerializedName("RemarkInvestigator")
	private String remarkInvestigator;

	@SerializedName("RemarkSupervisor")
	private String remarkSupervisor;

	@SerializedName("UpdateBy")
	private String updateBy;

	/**
	 * AppStatus is a plain int with no limits enforced here; any value set is sent as is.
	 */
	@SerializedName("AppStatus")
	private int appStatus;

	@SerializedName("LocalBodyCodeLGD")
	private String localBodyCodeLGD;

	/**
	 * Sent as a number under IsFinalised, not as a JSON boolean, so both sides must agree on which
	 * integers mean finalised.
	 */
	@SerializedName("IsFinalised")
	private int isFinalised;


	@SerializedName("VillageCodeLGD")
	private String villageCodeLGD;

	/**
	 * Both signatures are held as strings; this class does not check or reshape their content.
	 */
	@SerializedName("InvestigatorSignature")
	private String investigatorSignature;

	@SerializedName("SupervisorName")
	private String supervisorName;

	@SerializedName("SupervisorSignature")
	private String supervisorSignature;

	public int getCalculationWaterbodiesId() {
		return calculationWaterbodiesId;
	}

	public void setCalculationWaterbodiesId(int calculationWaterbodiesId) {
		this.calculationWaterbodiesId = calculationWaterbodiesId;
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

	public String getLocalBodyCodeLGD() {
		return localBodyCodeLGD;
	}

	public void setLocalBodyCodeLGD(String localBodyCodeLGD) {
		this.localBodyCodeLGD = localBodyCodeLGD;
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
	 * Every value is wrapped in quotes except appStatus and isFinalised, so an id of 7 prints as
	 * calculationWaterbodiesId='7'.
	 */
	@Override
	public String toString() {
		return "ShehariAnusuchiStatusUpdate{" +
				"calculationWaterbodiesId='" + calculationWaterbodiesId + '\'' +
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
