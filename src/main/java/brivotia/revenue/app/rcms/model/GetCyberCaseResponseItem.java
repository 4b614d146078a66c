/*
 * Holds one cyber case record from the case-list JSON. Every value, dates and mobile numbers
 * included, is a raw String, so Gson copies the server text without parsing or checking it. Each
 * @SerializedName gives the exact JSON key, so a Java field can be renamed freely but an
 * annotation cannot. Any key absent from the JSON leaves its field null, so every getter here can
 * return null. Serializable lets an item be written with Java serialization, which holds only
 * while every field stays serializable.
 */
package brivotia.revenue.app.rcms.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GetCyberCaseResponseItem implements Serializable {

	/**
	 * Kept as text with no enforced date format, so any parsing or comparison is up to the caller.
	 */
	@SerializedName("AppDate")
	private String appDate;

	/**
	 * Unlike its neighbours, this Java field starts with an upper-case letter, but its accessors
	 * at the end of the class still read getReminderLetter and setReminderLetter.
	 */
	@SerializedName("ReminderLetter")
	private String ReminderLetter;

	@SerializedName("ApplicantFatherName")
	private String applicantFatherName;

	@SerializedName("CyberTehsilDarName")
	private String cyberTehsilDarName;

	@SerializedName("CourtName")
	private String courtName;

	@SerializedName("CyberCaseid")
	private String cyberCaseid;

	@SerializedName("NonApplicantMobile")
	private String nonApplicantMobile;

	@SerializedName("NonApplicantName")
	private String nonApplicantName;

	@SerializedName("ApplicantName")
	private String applicantName;

	/**
	 * Set only when the server sends an "ErrorMsg" key; nothing here checks it or clears the other
	 * fields.
	 */
	@SerializedName("ErrorMsg")
	private String errorMsg;

	/**
	 * Stored exactly as received; it is neither validated nor resolved against any base URL here.
	 */
	@SerializedName("CaseDetailURL")
	private String caseDetailURL;

	@SerializedName("Applicationnumb")
	private String applicationnumb;

	@SerializedName("ApplicantMobile")
	private String applicantMobile;

	/**
	 * This field and estiharfromDate form a to/from pair, both kept as unparsed strings, so
	 * nothing here checks their order.
	 */
	@SerializedName("EstihartoDate")
	private String estihartoDate;

	@SerializedName("CaseNumb")
	private String caseNumb;

	/**
	 * Carries the same key name that CyberCaseListActivity fills with village codes when it builds
	 * the request.
	 */
	@SerializedName("Bhucode")
	private String bhucode;

	@SerializedName("Subject")
	private String subject;

	/**
	 * This JSON key is all lower case, unlike the rest, and the annotation must keep that exact
	 * spelling for Gson to match it.
	 */
	@SerializedName("villagename")
	private String villagename;

	@SerializedName("EstiharfromDate")
	private String estiharfromDate;

	@SerializedName("NonApplicantFatherName")
	private String nonApplicantFatherName;

	@SerializedName("CyberTehsilName")
	private String cyberTehsilName;

	public void setCyberTehsilDarName(String cyberTehsilDarName){
		this.cyberTehsilDarName = cyberTehsilDarName;
	}

	public String getCyberTehsilDarName(){
		return cyberTehsilDarName;
	}

	public void setCourtName(String courtName){
		this.courtName = courtName;
	}

	public String getCourtName(){
		return courtName;
	}

	public void setCyberCaseid(String cyberCaseid){
		this.cyberCaseid = cyberCaseid;
	}

	public String getCyberCaseid(){
		return cyberCaseid;
	}

	public void setNonApplicantMobile(String nonApplicantMobile){
		this.nonApplicantMobile = nonApplicantMobile;
	}

	public String getNonApplicantMobile(){
		return nonApplicantMobile;
	}

	public void setNonApplicantName(String nonApplicantName){
		this.nonApplicantName = nonApplicantName;
	}

	public String getNonApplicantName(){
		return nonApplicantName;
	}

	public void setApplicantName(String applicantName){
		this.applicantName = applicantName;
	}

	public String getApplicantName(){
		return applicantName;
	}

	public void setErrorMsg(String errorMsg){
		this.errorMsg = errorMsg;
	}

	public String getErrorMsg(){
		return errorMsg;
	}

	public void setCaseDetailURL(String caseDetailURL){
		this.caseDetailURL = caseDetailURL;
	}

	public String getCaseDetailURL(){
		return caseDetailURL;
	}

	public void setApplicationnumb(String applicationnumb){
		this.applicationnumb = applicationnumb;
	}

	public String getApplicationnumb(){
		return applicationnumb;
	}

	public void setApplicantMobile(String applicantMobile){
		this.applicantMobile = applicantMobile;
	}

	public String getApplicantMobile(){
		return applicantMobile;
	}

	public void setEstihartoDate(String estihartoDate){
		this.estihartoDate = estihartoDate;
	}

	public String getEstihartoDate(){
		return estihartoDate;
	}

	public void setApplicantFatherName(String applicantFatherName){
		this.applicantFatherName = applicantFatherName;
	}

	public String getApplicantFatherName(){
		return applicantFatherName;
	}

	public void setBhucode(String bhucode){
		this.bhucode = bhucode;
	}

	public String getBhucode(){
		return bhucode;
	}

	public void setSubject(String subject){
		this.subject = subject;
	}

	public String getSubject(){
		return subject;
	}

	public void setAppDate(String appDate){
		this.appDate = appDate;
	}

	public String getAppDate(){
		return appDate;
	}

	public void setCaseNumb(String caseNumb){
		this.caseNumb = caseNumb;
	}

	public String getCaseNumb(){
		return caseNumb;
	}

	public void setEstiharfromDate(String estiharfromDate){
		this.estiharfromDate = estiharfromDate;
	}

	public String getEstiharfromDate(){
		return estiharfromDate;
	}

	public void setCyberTehsilName(String cyberTehsilName){
		this.cyberTehsilName = cyberTehsilName;
	}

	public String getCyberTehsilName(){
		return cyberTehsilName;
	}

	public void setVillagename(String villagename){
		this.villagename = villagename;
	}

	public String getVillagename(){
		return villagename;
	}

	public void setNonApplicantFatherName(String nonApplicantFatherName){
		this.nonApplicantFatherName = nonApplicantFatherName;
	}

	public String getNonApplicantFatherName(){
		return nonApplicantFatherName;
	}

	/**
	 * This is the one accessor pair whose field is capitalised. The setter needs no "this."
	 * because the parameter name differs from the field only by case.
	 */
	public String getReminderLetter() {
		return ReminderLetter;
	}

	public void setReminderLetter(String reminderLetter) {
		ReminderLetter = reminderLetter;
	}
}
