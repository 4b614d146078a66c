/*
 * Holds one land application record as Gson reads it from JSON. Each @SerializedName key fills the
 * String field beneath it, and the getters and setters give callers plain access afterwards. Every
 * value stays text, including area, market price and percentage figures, so any parsing or
 * validation happens wherever the getters are read. A key missing from the JSON leaves its field
 * null. The class keeps no other state and needs no call order; toString renders a readable dump
 * of part of the record.
 */
package brivotia.revenue.app.dhaaranaadhikaar.dto;

import com.google.gson.annotations.SerializedName;

/**
 * No constructor is declared, so the implicit public no-argument one is what Gson and callers get.
 * Unlike SeemaDetailsItem and SurveyDataResponse, this class is not Parcelable.
 */
public class InputString {
	/**
	 * Each of the four directions has two fields: Chatursheema_X and a separate
	 * Agreewith_Chatursheema_X. The eight are scattered through the declarations, so when changing
	 * one direction, search by its suffix (South, North, East, West) to find both fields.
	 */
	@SerializedName("Agreewith_Chatursheema_South")
	private String agreewithChatursheemaSouth;

	@SerializedName("Opinion_of_InvestigatingTeam")
	private String opinionOfInvestigatingTeam;

	@SerializedName("Aavedankarta_padnaam")
	private String aavedankartaPadnaam;

	@SerializedName("Agreewith_Chatursheema_North")
	private String agreewithChatursheemaNorth;

	@SerializedName("ObjectionDetails")
	private String objectionDetails;

	@SerializedName("Descriptionof_appliedLand")
	private String descriptionofAppliedLand;

	@SerializedName("OccupancyStatus")
	private String occupancyStatus;

	@SerializedName("Agreewith_Chatursheema_East")
	private String agreewithChatursheemaEast;

	/**
	 * Fields keyed RCMS_ have Java names starting with rCMS, but their accessors are getRCMS… and
	 * setRCMS…. Bean introspection leaves a name whose first two letters are capitals unchanged,
	 * so it derives the property name RCMSStatus, not rCMSStatus. Gson binds by field and is
	 * unaffected, but any tool that binds by bean property sees the capitalised names.
	 */
	@SerializedName("RCMS_Status")
	private String rCMSStatus;

	@SerializedName("Chatursheema_South")
	private String chatursheemaSouth;

	@SerializedName("ApplicantAddress")
	private String applicantAddress;

	@SerializedName("Gender")
	private String gender;

	/**
	 * Kept as text, so a leading zero or plus sign sent in a JSON string value comes through
	 * intact.
	 */
	@SerializedName("ApplicantMobile")
	private String applicantMobile;

	@SerializedName("VerificationTip_onAppliedLand")
	private String verificationTipOnAppliedLand;

	@SerializedName("Status_fromCollectorOffice")
	private String statusFromCollectorOffice;

	/**
	 * When the JSON carries a number here, Gson's String handling stores the number's text. For
	 * example, 12.5 arrives as "12.5", so any arithmetic needs an explicit parse that can fail on
	 * other content.
	 */
	@SerializedName("Areaof_AppliedLand")
	private String areaofAppliedLand;

	@SerializedName("RCMS_Source")
	private String rCMSSource;

	@SerializedName("InsertBY")
	private String insertBY;

	/**
	 * RCMS_ExtraField1 to 5 are declared in the order 1, 5, 4, 3, 2. Gson matches by key, not
	 * position, so this order has no effect on parsing.
	 */
	@SerializedName("RCMS_ExtraField1")
	private String rCMSExtraField1;

	@SerializedName("RCMS_SaraUniqueID")
	private String rCMSSaraUniqueID;

	@SerializedName("Agreewith_Chatursheema_West")
	private String agreewithChatursheemaWest;

	@SerializedName("RCMS_Subject")
	private String rCMSSubject;

	/**
	 * Stored as a raw String; nothing in this class checks that it holds a well-formed URL.
	 */
	@SerializedName("DetailofAttachedFile_withApplicationURL")
	private String detailofAttachedFileWithApplicationURL;

	@SerializedName("RCMS_ExtraField5")
	private String rCMSExtraField5;

	@SerializedName("FileRecd_to_Investigationteam")
	private String fileRecdToInvestigationteam;

	@SerializedName("RCMS_ExtraField4")
	private String rCMSExtraField4;

	@SerializedName("Chatursheema_West")
	private String chatursheemaWest;

	@SerializedName("RCMS_ExtraField3")
	private String rCMSExtraField3;

	@SerializedName("RCMS_AabadiSurveyID")
	private String rCMSAabadiSurveyID;

	@SerializedName("RCMS_ExtraField2")
	private String rCMSExtraField2;

	@SerializedName("Kandika_3point2")
	private String kandika3point2;

	@SerializedName("RCMS_ServiceResponse")
	private String rCMSServiceResponse;

	@SerializedName("ApplicantName")
	private String applicantName;

	@SerializedName("FileRecd_inCollectorOffice")
	private String fileRecdInCollectorOffice;

	@SerializedName("NazriNaksha_AppliedLand")
	private String nazriNakshaAppliedLand;

	@SerializedName("CurrentUse_AppliedLand")
	private String currentUseAppliedLand;

	@SerializedName("Chatursheema_East")
	private String chatursheemaEast;

	@SerializedName("Chatursheema_North")
	private String chatursheemaNorth;

	/**
	 * Gson matches keys case-sensitively, so this key must arrive with the lower-case a exactly as
	 * written.
	 */
	@SerializedName("RCMS_applicationnumb")
	private String rCMSApplicationnumb;

	@SerializedName("RCMS_ExceptionDetails")
	private String rCMSExceptionDetails;

	@SerializedName("RCMS_InsertedOn")
	private String rCMSInsertedOn;

	@SerializedName("FatherHusbandName")
	private String fatherHusbandName;

	@SerializedName("RCMS_Case_number")
	private String rCMSCaseNumber;

	/**
	 * DistName through KhasraNo describe where the land lies. These five fields, like the
	 * market-price and survey fields after them, are not printed by toString.
	 */
	@SerializedName("DistName")
	private String distName;

	/**
	 * The annotation spells the key with a capital S in TehSilName, and the incoming JSON must
	 * match that spelling exactly.
	 */
	@SerializedName("TehSilName")
	private String tehSilName;

	@SerializedName("HalkaName")
	private String halkaName;

	@SerializedName("VillageName")
	private String villageName;

	@SerializedName("KhasraNo")
	private String khasraNo;

	/**
	 * The Java names of these three fields differ from their keys. Renaming a field or its
	 * accessors leaves parsing alone, because the JSON key comes only from the annotation string,
	 * and a change in the server's key must be made there.
	 */
	@SerializedName("Prastavit_bajar_mulya_rashi")
	private String etMarketPrice;

	@SerializedName("Prastavit_bajar_mulya_ka_pratishat")
	private String etMarketPricePercent;

	@SerializedName("Prastavit_bajar_mulya_ka_Vivaran")
	private String etMarketPriceDesc;

	private String surveyDate;
	private String surveyStatus;

	public String getEtMarketPrice() {
		return etMarketPrice;
	}

	/**
	 * Setters store the argument exactly as given, with no trimming, validation or null check, so
	 * an empty string and null stay distinct.
	 */
	public void setEtMarketPrice(String etMarketPrice) {
		this.etMarketPrice = etMarketPrice;
	}

	public String getEtMarketPricePercent() {
		return etMarketPricePercent;
	}

	public void setEtMarketPricePercent(String etMarketPricePercent) {
		this.etMarketPricePercent = etMarketPricePercent;
	}

	public String getEtMarketPriceDesc() {
		return etMarketPriceDesc;
	}

	public void setEtMarketPriceDesc(String etMarketPriceDesc) {
		this.etMarketPriceDesc = etMarketPriceDesc;
	}

	public String getSurveyDate() {
		return surveyDate;
	}

	public void setSurveyDate(String surveyDate) {
		this.surveyDate = surveyDate;
	}

	public String getSurveyStatus() {
		return surveyStatus;
	}

	public void setSurveyStatus(String surveyStatus) {
		this.surveyStatus = surveyStatus;
	}

	public String getDistName() {
		return distName;
	}

	public void setDistName(String distName) {
		this.distName = distName;
	}

	public String getTehSilName() {
		return tehSilName;
	}

	public void setTehSilName(String tehSilName) {
		this.tehSilName = tehSilName;
	}

	public String getHalkaName() {
		return halkaName;
	}

	public void setHalkaName(String halkaName) {
		this.halkaName = halkaName;
	}

	public String getVillageName() {
		return villageName;
	}

	public void setVillageName(String villageName) {
		this.villageName = villageName;
	}

	public String getKhasraNo() {
		return khasraNo;
	}

	public void setKhasraNo(String khasraNo) {
		this.khasraNo = khasraNo;
	}

	public void setAgreewithChatursheemaSouth(String agreewithChatursheemaSouth) {
		this.agreewithChatursheemaSouth = agreewithChatursheemaSouth;
	}

	public String getAgreewithChatursheemaSouth() {
		return agreewithChatursheemaSouth;
	}

	public void setOpinionOfInvestigatingTeam(String opinionOfInvestigatingTeam) {
		this.opinionOfInvestigatingTeam = opinionOfInvestigatingTeam;
	}

	public String getOpinionOfInvestigatingTeam() {
		return opinionOfInvestigatingTeam;
	}

	public void setAavedankartaPadnaam(String aavedankartaPadnaam) {
		this.aavedankartaPadnaam = aavedankartaPadnaam;
	}

	public String getAavedankartaPadnaam() {
		return aavedankartaPadnaam;
	}

	public void setAgreewithChatursheemaNorth(String agreewithChatursheemaNorth) {
		this.agreewithChatursheemaNorth = agreewithChatursheemaNorth;
	}

	public String getAgreewithChatursheemaNorth() {
		return agreewithChatursheemaNorth;
	}

	public void setObjectionDetails(String objectionDetails) {
		this.objectionDetails = objectionDetails;
	}

	public String getObjectionDetails() {
		return objectionDetails;
	}

	public void setDescriptionofAppliedLand(String descriptionofAppliedLand) {
		this.descriptionofAppliedLand = descriptionofAppliedLand;
	}

	public String getDescriptionofAppliedLand() {
		return descriptionofAppliedLand;
	}

	public void setOccupancyStatus(String occupancyStatus) {
		this.occupancyStatus = occupancyStatus;
	}

	public String getOccupancyStatus() {
		return occupancyStatus;
	}

	public void setAgreewithChatursheemaEast(String agreewithChatursheemaEast) {
		this.agreewithChatursheemaEast = agreewithChatursheemaEast;
	}

	public String getAgreewithChatursheemaEast() {
		return agreewithChatursheemaEast;
	}

	public void setRCMSStatus(String rCMSStatus) {
		this.rCMSStatus = rCMSStatus;
	}

	public String getRCMSStatus() {
		return rCMSStatus;
	}

	public void setChatursheemaSouth(String chatursheemaSouth) {
		this.chatursheemaSouth = chatursheemaSouth;
	}

	public String getChatursheemaSouth() {
		return chatursheemaSouth;
	}

	public void setApplicantAddress(String applicantAddress) {
		this.applicantAddress = applicantAddress;
	}

	public String getApplicantAddress() {
		return applicantAddress;
	}

	public void setGender(String gender) {
		this.gender = gender;
	}

	public String getGender() {
		return gender;
	}

	public void setApplicantMobile(String applicantMobile) {
		this.applicantMobile = applicantMobile;
	}

	public String getApplicantMobile() {
		return applicantMobile;
	}

	public void setVerificationTipOnAppliedLand(String verificationTipOnAppliedLand) {
		this.verificationTipOnAppliedLand = verificationTipOnAppliedLand;
	}

	public String getVerificationTipOnAppliedLand() {
		return verificationTipOnAppliedLand;
	}

	public void setStatusFromCollectorOffice(String statusFromCollectorOffice) {
		this.statusFromCollectorOffice = statusFromCollectorOffice;
	}

	public String getStatusFromCollectorOffice() {
		return statusFromCollectorOffice;
	}

	public void setAreaofAppliedLand(String areaofAppliedLand) {
		this.areaofAppliedLand = areaofAppliedLand;
	}

	public String getAreaofAppliedLand() {
		return areaofAppliedLand;
	}

	public void setRCMSSource(String rCMSSource) {
		this.rCMSSource = rCMSSource;
	}

	public String getRCMSSource() {
		return rCMSSource;
	}

	public void setInsertBY(String insertBY) {
		this.insertBY = insertBY;
	}

	public String getInsertBY() {
		return insertBY;
	}

	public void setRCMSExtraField1(String rCMSExtraField1) {
		this.rCMSExtraField1 = rCMSExtraField1;
	}

	public String getRCMSExtraField1() {
		return rCMSExtraField1;
	}

	public void setRCMSSaraUniqueID(String rCMSSaraUniqueID) {
		this.rCMSSaraUniqueID = rCMSSaraUniqueID;
	}

	public String getRCMSSaraUniqueID() {
		return rCMSSaraUniqueID;
	}

	public void setAgreewithChatursheemaWest(String agreewithChatursheemaWest) {
		this.agreewithChatursheemaWest = agreewithChatursheemaWest;
	}

	public String getAgreewithChatursheemaWest() {
		return agreewithChatursheemaWest;
	}

	public void setRCMSSubject(String rCMSSubject) {
		this.rCMSSubject = rCMSSubject;
	}

	public String getRCMSSubject() {
		return rCMSSubject;
	}

	public void setDetailofAttachedFileWithApplicationURL(String detailofAttachedFileWithApplicationURL){
		this.detailofAttachedFileWithApplicationURL = detailofAttachedFileWithApplicationURL;
	}
	
	public String getDetailofAttachedFileWithApplicationURL(){
		return detailofAttachedFileWithApplicationURL;
	}

	public void setRCMSExtraField5(String rCMSExtraField5) {
		this.rCMSExtraField5 = rCMSExtraField5;
	}

	public String getRCMSExtraField5() {
		return rCMSExtraField5;
	}

	public void setFileRecdToInvestigationteam(String fileRecdToInvestigationteam) {
		this.fileRecdToInvestigationteam = fileRecdToInvestigationteam;
	}

	public String getFileRecdToInvestigationteam() {
		return fileRecdToInvestigationteam;
	}

	public void setRCMSExtraField4(String rCMSExtraField4) {
		this.rCMSExtraField4 = rCMSExtraField4;
	}

	public String getRCMSExtraField4() {
		return rCMSExtraField4;
	}

	public void setChatursheemaWest(String chatursheemaWest) {
		this.chatursheemaWest = chatursheemaWest;
	}

	public String getChatursheemaWest() {
		return chatursheemaWest;
	}

	public void setRCMSExtraField3(String rCMSExtraField3) {
		this.rCMSExtraField3 = rCMSExtraField3;
	}

	public String getRCMSExtraField3() {
		return rCMSExtraField3;
	}

	public void setRCMSAabadiSurveyID(String rCMSAabadiSurveyID) {
		this.rCMSAabadiSurveyID = rCMSAabadiSurveyID;
	}

	public String getRCMSAabadiSurveyID() {
		return rCMSAabadiSurveyID;
	}

	public void setRCMSExtraField2(String rCMSExtraField2) {
		this.rCMSExtraField2 = rCMSExtraField2;
	}

	public String getRCMSExtraField2() {
		return rCMSExtraField2;
	}

	public void setKandika3point2(String kandika3point2) {
		this.kandika3point2 = kandika3point2;
	}

	public String getKandika3point2() {
		return kandika3point2;
	}

	public void setRCMSServiceResponse(String rCMSServiceResponse) {
		this.rCMSServiceResponse = rCMSServiceResponse;
	}

	public String getRCMSServiceResponse() {
		return rCMSServiceResponse;
	}

	public void setApplicantName(String applicantName) {
		this.applicantName = applicantName;
	}

	public String getApplicantName() {
		return applicantName;
	}

	public void setFileRecdInCollectorOffice(String fileRecdInCollectorOffice) {
		this.fileRecdInCollectorOffice = fileRecdInCollectorOffice;
	}

	public String getFileRecdInCollectorOffice() {
		return fileRecdInCollectorOffice;
	}

	public void setNazriNakshaAppliedLand(String nazriNakshaAppliedLand) {
		this.nazriNakshaAppliedLand = nazriNakshaAppliedLand;
	}

	public String getNazriNakshaAppliedLand() {
		return nazriNakshaAppliedLand;
	}

	public void setCurrentUseAppliedLand(String currentUseAppliedLand) {
		this.currentUseAppliedLand = currentUseAppliedLand;
	}

	public String getCurrentUseAppliedLand() {
		return currentUseAppliedLand;
	}

	public void setChatursheemaEast(String chatursheemaEast) {
		this.chatursheemaEast = chatursheemaEast;
	}

	public String getChatursheemaEast() {
		return chatursheemaEast;
	}

	public void setChatursheemaNorth(String chatursheemaNorth) {
		this.chatursheemaNorth = chatursheemaNorth;
	}

	public String getChatursheemaNorth() {
		return chatursheemaNorth;
	}

	public void setRCMSApplicationnumb(String rCMSApplicationnumb) {
		this.rCMSApplicationnumb = rCMSApplicationnumb;
	}

	public String getRCMSApplicationnumb() {
		return rCMSApplicationnumb;
	}

	public void setRCMSExceptionDetails(String rCMSExceptionDetails) {
		this.rCMSExceptionDetails = rCMSExceptionDetails;
	}

	public String getRCMSExceptionDetails() {
		return rCMSExceptionDetails;
	}

	public void setRCMSInsertedOn(String rCMSInsertedOn) {
		this.rCMSInsertedOn = rCMSInsertedOn;
	}

	public String getRCMSInsertedOn() {
		return rCMSInsertedOn;
	}

	public void setFatherHusbandName(String fatherHusbandName) {
		this.fatherHusbandName = fatherHusbandName;
	}

	public String getFatherHusbandName() {
		return fatherHusbandName;
	}

	public void setRCMSCaseNumber(String rCMSCaseNumber) {
		this.rCMSCaseNumber = rCMSCaseNumber;
	}

	public String getRCMSCaseNumber() {
		return rCMSCaseNumber;
	}

	/**
	 * Prints the 43 fields from agreewithChatursheemaSouth through rCMSCaseNumber in declaration
	 * order. The location, market-price and survey fields are not printed. Labels are lower-camel
	 * forms of the JSON keys, so RCMS_Status prints as rCMS_Status, and a null field prints as
	 * 'null' inside quotes. The result is not JSON and cannot be read back by Gson.
	 */
	@Override
	public String toString(){
		return
				"InputString{" +
						"agreewith_Chatursheema_South = '" + agreewithChatursheemaSouth + '\'' + 
						",opinion_of_InvestigatingTeam = '" + opinionOfInvestigatingTeam + '\'' + 
						",aavedankarta_padnaam = '" + aavedankartaPadnaam + '\'' + 
						",agreewith_Chatursheema_North = '" + agreewithChatursheemaNorth + '\'' + 
						",objectionDetails = '" + objectionDetails + '\'' + 
						",descriptionof_appliedLand = '" + descriptionofAppliedLand + '\'' + 
						",occupancyStatus = '" + occupancyStatus + '\'' + 
						",agreewith_Chatursheema_East = '" + agreewithChatursheemaEast + '\'' + 
						",rCMS_Status = '" + rCMSStatus + '\'' + 
						",chatursheema_South = '" + chatursheemaSouth + '\'' + 
						",applicantAddress = '" + applicantAddress + '\'' + 
						",gender = '" + gender + '\'' + 
						",applicantMobile = '" + applicantMobile + '\'' + 
						",verificationTip_onAppliedLand = '" + verificationTipOnAppliedLand + '\'' + 
						",status_fromCollectorOffice = '" + statusFromCollectorOffice + '\'' + 
						",areaof_AppliedLand = '" + areaofAppliedLand + '\'' + 
						",rCMS_Source = '" + rCMSSource + '\'' + 
						",insertBY = '" + insertBY + '\'' + 
						",rCMS_ExtraField1 = '" + rCMSExtraField1 + '\'' + 
						",rCMS_SaraUniqueID = '" + rCMSSaraUniqueID + '\'' + 
						",agreewith_Chatursheema_West = '" + agreewithChatursheemaWest + '\'' + 
						",rCMS_Subject = '" + rCMSSubject + '\'' + 
						",detailofAttachedFile_withApplicationURL = '" + detailofAttachedFileWithApplicationURL + '\'' +
						",rCMS_ExtraField5 = '" + rCMSExtraField5 + '\'' + 
						",fileRecd_to_Investigationteam = '" + fileRecdToInvestigationteam + '\'' + 
						",rCMS_ExtraField4 = '" + rCMSExtraField4 + '\'' + 
						",chatursheema_West = '" + chatursheemaWest + '\'' + 
						",rCMS_ExtraField3 = '" + rCMSExtraField3 + '\'' + 
						",rCMS_AabadiSurveyID = '" + rCMSAabadiSurveyID + '\'' + 
						",rCMS_ExtraField2 = '" + rCMSExtraField2 + '\'' + 
						",kandika_3point2 = '" + kandika3point2 + '\'' + 
						",rCMS_ServiceResponse = '" + rCMSServiceResponse + '\'' + 
						",applicantName = '" + applicantName + '\'' + 
						",fileRecd_inCollectorOffice = '" + fileRecdInCollectorOffice + '\'' + 
						",nazriNaksha_AppliedLand = '" + nazriNakshaAppliedLand + '\'' + 
						",currentUse_AppliedLand = '" + currentUseAppliedLand + '\'' + 
						",chatursheema_East = '" + chatursheemaEast + '\'' + 
						",chatursheema_North = '" + chatursheemaNorth + '\'' + 
						",rCMS_applicationnumb = '" + rCMSApplicationnumb + '\'' + 
						",rCMS_ExceptionDetails = '" + rCMSExceptionDetails + '\'' + 
						",rCMS_InsertedOn = '" + rCMSInsertedOn + '\'' + 
						",fatherHusbandName = '" + fatherHusbandName + '\'' + 
						",rCMS_Case_number = '" + rCMSCaseNumber + '\'' + 
						"}";
	}
}
