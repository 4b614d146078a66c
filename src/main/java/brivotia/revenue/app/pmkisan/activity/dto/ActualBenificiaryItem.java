/*
 * Holds one beneficiary record parsed from the server's JSON by Gson, which fills each field from
 * the key named in its SerializedName annotation. Gson sets the fields directly, so the setters
 * are not used during parsing and only matter to code that builds or edits records by hand. Every
 * field is a String, and any key absent from the JSON leaves its field null. toString gives a
 * one-line dump of most fields for logging.
 */
package brivotia.revenue.app.pmkisan.activity.dto;

import com.google.gson.annotations.SerializedName;

/**
 * No constructor is declared, so Gson and callers use the default one and every field starts null.
 */
public class ActualBenificiaryItem{

	/**
	 * Codes, areas, shares and status values all stay as the server's text; callers must parse
	 * them before doing arithmetic or comparisons.
	 */
	@SerializedName("VerifyStatus")
	private String verifyStatus;

	@SerializedName("Ownership_Single_Joint")
	private String ownershipSingleJoint;

	@SerializedName("BasraNumber")
	private String basraNumber;

	@SerializedName("Bank_AccountNo")
	private String bankAccountNo;

	@SerializedName("Ward_Code")
	private String wardCode;

	@SerializedName("Gender")
	private String gender;

	/**
	 * Both totalKhasraArea and area arrive as text next to a separate areaUnit, so summing or
	 * comparing them needs parsing and the unit.
	 */
	@SerializedName("TotalKhasraArea")
	private String totalKhasraArea;

	@SerializedName("BlockCode")
	private String blockCode;

	@SerializedName("Farmer_Name")
	private String farmerName;

	@SerializedName("Father_Name")
	private String fatherName;

	@SerializedName("UniqueReferenceNo")
	private String uniqueReferenceNo;

	@SerializedName("ULB_Code")
	private String uLBCode;

	@SerializedName("VillageCode")
	private String villageCode;

	@SerializedName("AreaUnit")
	private String areaUnit;

	@SerializedName("Khasra_DragNo")
	private String khasraDragNo;

	@SerializedName("DistrictCode")
	private String districtCode;

	@SerializedName("MobileNo")
	private String mobileNo;

	@SerializedName("Bank_IFSC")
	private String bankIFSC;

	@SerializedName("Survey_KhataNo")
	private String surveyKhataNo;

	@SerializedName("StateCode")
	private String stateCode;

	@SerializedName("Farmer_Category")
	private String farmerCategory;

	@SerializedName("Area")
	private String area;

	@SerializedName("KhasraNumbers")
	private String khasraNumbers;

	/**
	 * This key is spelled PMKISAN_Id, while the land-record class expects PMKISAN_ID; Gson matches
	 * key names exactly, so each class reads only its own spelling.
	 */
	@SerializedName("PMKISAN_Id")
	private String pMKISANId;

	@SerializedName("Sub_district_Code")
	private String subDistrictCode;

	@SerializedName("Share")
	private String share;

	@SerializedName("AadharHasValue")
	private String aadharHasValue;

	@SerializedName("UqMask")
	private String uqMask;

	/**
	 * The capitalized field names here do not affect parsing, since the annotation sets the JSON
	 * key; they only show up in the accessors below.
	 */
	@SerializedName("VerifyOn")
	private String VerifyOn;

	@SerializedName("UploadedOn")
	private String UploadedOn;

	public String getVerifyOn() {
		return VerifyOn;
	}

	public void setVerifyOn(String verifyOn) {
		VerifyOn = verifyOn;
	}

	public String getUploadedOn() {
		return UploadedOn;
	}

	public void setUploadedOn(String uploadedOn) {
		UploadedOn = uploadedOn;
	}

	public void setOwnershipSingleJoint(String ownershipSingleJoint){
		this.ownershipSingleJoint = ownershipSingleJoint;
	}

	/**
	 * This lowercase-u pair and getULBCode/setULBCode further down read and write the same uLBCode
	 * field, so either pair gives the same value.
	 */
	public String getuLBCode() {
		return uLBCode;
	}

	public void setuLBCode(String uLBCode) {
		this.uLBCode = uLBCode;
	}

	/**
	 * Same arrangement as above: this pair and getPMKISANId/setPMKISANId share the one pMKISANId
	 * field.
	 */
	public String getpMKISANId() {
		return pMKISANId;
	}

	public void setpMKISANId(String pMKISANId) {
		this.pMKISANId = pMKISANId;
	}

	public String getAadharHasValue() {
		return aadharHasValue;
	}

	public void setAadharHasValue(String aadharHasValue) {
		this.aadharHasValue = aadharHasValue;
	}

	public String getUqMask() {
		return uqMask;
	}

	public void setUqMask(String uqMask) {
		this.uqMask = uqMask;
	}

	public String getVerifyStatus() {
		return verifyStatus;
	}

	public void setVerifyStatus(String verifyStatus) {
		this.verifyStatus = verifyStatus;
	}

	public String getOwnershipSingleJoint(){
		return ownershipSingleJoint;
	}

	public void setBasraNumber(String basraNumber){
		this.basraNumber = basraNumber;
	}

	public String getBasraNumber(){
		return basraNumber;
	}

	public void setBankAccountNo(String bankAccountNo){
		this.bankAccountNo = bankAccountNo;
	}

	public String getBankAccountNo(){
		return bankAccountNo;
	}

	public void setWardCode(String wardCode){
		this.wardCode = wardCode;
	}

	public String getWardCode(){
		return wardCode;
	}

	public void setGender(String gender){
		this.gender = gender;
	}

	public String getGender(){
		return gender;
	}

	public void setTotalKhasraArea(String totalKhasraArea){
		this.totalKhasraArea = totalKhasraArea;
	}

	public String getTotalKhasraArea(){
		return totalKhasraArea;
	}

	public void setBlockCode(String blockCode){
		this.blockCode = blockCode;
	}

	public String getBlockCode(){
		return blockCode;
	}

	public void setFarmerName(String farmerName){
		this.farmerName = farmerName;
	}

	public String getFarmerName(){
		return farmerName;
	}

	public void setFatherName(String fatherName){
		this.fatherName = fatherName;
	}

	public String getFatherName(){
		return fatherName;
	}

	public void setUniqueReferenceNo(String uniqueReferenceNo){
		this.uniqueReferenceNo = uniqueReferenceNo;
	}

	public String getUniqueReferenceNo(){
		return uniqueReferenceNo;
	}

	/**
	 * Second accessor pair for uLBCode; writing through either pair changes what both getters
	 * return.
	 */
	public void setULBCode(String uLBCode){
		this.uLBCode = uLBCode;
	}

	public String getULBCode(){
		return uLBCode;
	}

	public void setVillageCode(String villageCode){
		this.villageCode = villageCode;
	}

	public String getVillageCode(){
		return villageCode;
	}

	public void setAreaUnit(String areaUnit){
		this.areaUnit = areaUnit;
	}

	public String getAreaUnit(){
		return areaUnit;
	}

	public void setKhasraDragNo(String khasraDragNo){
		this.khasraDragNo = khasraDragNo;
	}

	public String getKhasraDragNo(){
		return khasraDragNo;
	}

	public void setDistrictCode(String districtCode){
		this.districtCode = districtCode;
	}

	public String getDistrictCode(){
		return districtCode;
	}

	public void setMobileNo(String mobileNo){
		this.mobileNo = mobileNo;
	}

	public String getMobileNo(){
		return mobileNo;
	}

	public void setBankIFSC(String bankIFSC){
		this.bankIFSC = bankIFSC;
	}

	public String getBankIFSC(){
		return bankIFSC;
	}

	public void setSurveyKhataNo(String surveyKhataNo){
		this.surveyKhataNo = surveyKhataNo;
	}

	public String getSurveyKhataNo(){
		return surveyKhataNo;
	}

	public void setStateCode(String stateCode){
		this.stateCode = stateCode;
	}

	public String getStateCode(){
		return stateCode;
	}

	public void setFarmerCategory(String farmerCategory){
		this.farmerCategory = farmerCategory;
	}

	public String getFarmerCategory(){
		return farmerCategory;
	}

	public String getArea() {
		return area;
	}

	public void setArea(String area) {
		this.area = area;
	}

	/**
	 * One String even though the key is plural; any separation between numbers is kept as sent.
	 */
	public void setKhasraNumbers(String khasraNumbers){
		this.khasraNumbers = khasraNumbers;
	}

	public String getKhasraNumbers(){
		return khasraNumbers;
	}

	/**
	 * Second accessor pair for pMKISANId, matching getpMKISANId/setpMKISANId above.
	 */
	public void setPMKISANId(String pMKISANId){
		this.pMKISANId = pMKISANId;
	}

	public String getPMKISANId(){
		return pMKISANId;
	}

	public void setSubDistrictCode(String subDistrictCode){
		this.subDistrictCode = subDistrictCode;
	}

	public String getSubDistrictCode(){
		return subDistrictCode;
	}

	public void setShare(String share){
		this.share = share;
	}

	public String getShare(){
		return share;
	}

	/**
	 * Labels here are field-style names such as farmer_Name, not the exact JSON keys, and the list
	 * leaves out verifyStatus, aadharHasValue, uqMask, VerifyOn and UploadedOn, so a log line will
	 * not show those values. The bank account, IFSC and mobile values are included, so anything
	 * that logs this object writes them out too.
	 */
	@Override
 	public String toString(){
		return 
			"ActualBenificiaryItem{" +
			"ownership_Single_Joint = '" + ownershipSingleJoint + '\'' + 
			",basraNumber = '" + basraNumber + '\'' + 
			",bank_AccountNo = '" + bankAccountNo + '\'' + 
			",ward_Code = '" + wardCode + '\'' + 
			",gender = '" + gender + '\'' + 
			",totalKhasraArea = '" + totalKhasraArea + '\'' + 
			",blockCode = '" + blockCode + '\'' + 
			",farmer_Name = '" + farmerName + '\'' + 
			",father_Name = '" + fatherName + '\'' + 
			",uniqueReferenceNo = '" + uniqueReferenceNo + '\'' + 
			",uLB_Code = '" + uLBCode + '\'' + 
			",villageCode = '" + villageCode + '\'' + 
			",areaUnit = '" + areaUnit + '\'' + 
			",khasra_DragNo = '" + khasraDragNo + '\'' + 
			",districtCode = '" + districtCode + '\'' + 
			",mobileNo = '" + mobileNo + '\'' + 
			",bank_IFSC = '" + bankIFSC + '\'' + 
			",survey_KhataNo = '" + surveyKhataNo + '\'' + 
			",stateCode = '" + stateCode + '\'' + 
			",farmer_Category = '" + farmerCategory + '\'' + 
			",area = '" + area + '\'' + 
			",khasraNumbers = '" + khasraNumbers + '\'' + 
			",pMKISAN_Id = '" + pMKISANId + '\'' + 
			",sub_district_Code = '" + subDistrictCode + '\'' + 
			",share = '" + share + '\'' + 
			"}";
		}
}
