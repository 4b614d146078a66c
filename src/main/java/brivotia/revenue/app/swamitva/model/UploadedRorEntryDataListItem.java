/*
 * Gson data holder for one uploaded RoR entry row. Each private field is bound by @SerializedName
 * to a JSON key, so the Java names can differ from the wire names, and plain getters and setters
 * expose every field. Nothing is validated or converted: values arrive and leave as Gson reads
 * them, and toString renders all of them for logging.
 */
package brivotia.revenue.app.swamitva.model;

import com.google.gson.annotations.SerializedName;

/**
 * There is no explicit constructor, so Gson can build it through the implicit no-argument
 * constructor and fill the fields by reflection. Every field stays null until set.
 */
public class UploadedRorEntryDataListItem {

	/**
	 * Keys are matched case-sensitively, so a payload that sends ownershipType instead of
	 * OwnershipType leaves this field null without any error.
	 */
	@SerializedName("OwnershipType")
	private String ownershipType;

	@SerializedName("email_id")
	private String emailId;

	@SerializedName("Identity_No")
	private String identityNo;

	@SerializedName("OwnerName")
	private String ownerName;

	@SerializedName("OwnerGuId")
	private String ownerGuId;

	@SerializedName("Clr_Plot_No")
	private String clrPlotNo;

	/**
	 * The JSON key and the getter spell the name in capitals while the field starts lower-case.
	 * Only the annotation value matters to Gson, so renaming the field leaves the wire format
	 * unchanged.
	 */
	@SerializedName("IMEINo")
	private String iMEINo;

	@SerializedName("Aadhar_Ref_No")
	private String aadharRefNo;

	@SerializedName("soi_uniq_id")
	private String soiUniqId;

	@SerializedName("Village_LGDCode")
	private String villageLGDCode;

	@SerializedName("DepartmentType")
	private String departmentType;

	@SerializedName("organization_name")
	private String organizationName;

	@SerializedName("Remark")
	private String remark;

	@SerializedName("Plot_Type")
	private String plotType;

	@SerializedName("UploadedByIP")
	private String uploadedByIP;

	@SerializedName("AddedByUser")
	private String addedByUser;

	@SerializedName("Mobile_No")
	private String mobileNo;

	@SerializedName("PlotUse")
	private String plotUse;

	@SerializedName("Owner_SamagraID")
	private String ownerSamagraID;

	/**
	 * Declared as Object, so Gson stores whatever the JSON holds: a string stays a String, a
	 * number becomes a Double, an object becomes a map and an array becomes a list. Callers must
	 * check the runtime type before using it.
	 */
	@SerializedName("organization_address")
	private Object organizationAddress;

	@SerializedName("soi_plot_serial_no")
	private String soiPlotSerialNo;

	/**
	 * Kept as text. Gson also accepts a JSON number for a String field and keeps its literal
	 * digits, so a numeric share of 1 arrives as "1".
	 */
	@SerializedName("Share")
	private String share;

	/**
	 * Stored as the raw string that was sent; no date parsing or time-zone handling happens here.
	 */
	@SerializedName("addedon_datetime_mobile")
	private String addedonDatetimeMobile;

	public void setOwnershipType(String ownershipType){
		this.ownershipType = ownershipType;
	}

	public String getOwnershipType(){
		return ownershipType;
	}

	public void setEmailId(String emailId){
		this.emailId = emailId;
	}

	public String getEmailId(){
		return emailId;
	}

	public void setIdentityNo(String identityNo){
		this.identityNo = identityNo;
	}

	public String getIdentityNo(){
		return identityNo;
	}

	public void setOwnerName(String ownerName){
		this.ownerName = ownerName;
	}

	public String getOwnerName(){
		return ownerName;
	}

	public void setOwnerGuId(String ownerGuId){
		this.ownerGuId = ownerGuId;
	}

	public String getOwnerGuId(){
		return ownerGuId;
	}

	public void setClrPlotNo(String clrPlotNo){
		this.clrPlotNo = clrPlotNo;
	}

	public String getClrPlotNo(){
		return clrPlotNo;
	}

	public void setIMEINo(String iMEINo){
		this.iMEINo = iMEINo;
	}

	public String getIMEINo(){
		return iMEINo;
	}

	public void setAadharRefNo(String aadharRefNo){
		this.aadharRefNo = aadharRefNo;
	}

	public String getAadharRefNo(){
		return aadharRefNo;
	}

	public void setSoiUniqId(String soiUniqId){
		this.soiUniqId = soiUniqId;
	}

	public String getSoiUniqId(){
		return soiUniqId;
	}

	public void setVillageLGDCode(String villageLGDCode){
		this.villageLGDCode = villageLGDCode;
	}

	public String getVillageLGDCode(){
		return villageLGDCode;
	}

	public void setDepartmentType(String departmentType){
		this.departmentType = departmentType;
	}

	public String getDepartmentType(){
		return departmentType;
	}

	public void setOrganizationName(String organizationName){
		this.organizationName = organizationName;
	}

	public String getOrganizationName(){
		return organizationName;
	}

	public void setRemark(String remark){
		this.remark = remark;
	}

	public String getRemark(){
		return remark;
	}

	public void setPlotType(String plotType){
		this.plotType = plotType;
	}

	public String getPlotType(){
		return plotType;
	}

	public void setUploadedByIP(String uploadedByIP){
		this.uploadedByIP = uploadedByIP;
	}

	public String getUploadedByIP(){
		return uploadedByIP;
	}

	public void setAddedByUser(String addedByUser){
		this.addedByUser = addedByUser;
	}

	public String getAddedByUser(){
		return addedByUser;
	}

	public void setMobileNo(String mobileNo){
		this.mobileNo = mobileNo;
	}

	public String getMobileNo(){
		return mobileNo;
	}

	public void setPlotUse(String plotUse){
		this.plotUse = plotUse;
	}

	public String getPlotUse(){
		return plotUse;
	}

	public void setOwnerSamagraID(String ownerSamagraID){
		this.ownerSamagraID = ownerSamagraID;
	}

	public String getOwnerSamagraID(){
		return ownerSamagraID;
	}

	/**
	 * Accepts any object. Gson serializes it back by its runtime type, so a map set here goes out
	 * as a JSON object.
	 */
	public void setOrganizationAddress(Object organizationAddress){
		this.organizationAddress = organizationAddress;
	}

	public Object getOrganizationAddress(){
		return organizationAddress;
	}

	public void setSoiPlotSerialNo(String soiPlotSerialNo){
		this.soiPlotSerialNo = soiPlotSerialNo;
	}

	public String getSoiPlotSerialNo(){
		return soiPlotSerialNo;
	}

	public void setShare(String share){
		this.share = share;
	}

	public String getShare(){
		return share;
	}

	public void setAddedonDatetimeMobile(String addedonDatetimeMobile){
		this.addedonDatetimeMobile = addedonDatetimeMobile;
	}

	public String getAddedonDatetimeMobile(){
		return addedonDatetimeMobile;
	}

	@Override
 	public String toString(){
		// Builds one line with every field wrapped in single quotes. A null field prints as the
		// text null; for example, an unset remark gives ,remark = 'null'. The labels mix JSON-key
		// and field-name spellings, such as identity_No and plotUse, so they match neither
		// consistently.
		return 
			"UploadedRorEntryDataListItem{" + 
			"ownershipType = '" + ownershipType + '\'' + 
			",email_id = '" + emailId + '\'' + 
			",identity_No = '" + identityNo + '\'' + 
			",ownerName = '" + ownerName + '\'' + 
			",ownerGuId = '" + ownerGuId + '\'' + 
			",clr_Plot_No = '" + clrPlotNo + '\'' + 
			",iMEINo = '" + iMEINo + '\'' + 
			",aadhar_Ref_No = '" + aadharRefNo + '\'' + 
			",soi_uniq_id = '" + soiUniqId + '\'' + 
			",village_LGDCode = '" + villageLGDCode + '\'' + 
			",departmentType = '" + departmentType + '\'' + 
			",organization_name = '" + organizationName + '\'' + 
			",remark = '" + remark + '\'' + 
			",plot_Type = '" + plotType + '\'' + 
			",uploadedByIP = '" + uploadedByIP + '\'' + 
			",addedByUser = '" + addedByUser + '\'' + 
			",mobile_No = '" + mobileNo + '\'' + 
			",plotUse = '" + plotUse + '\'' + 
			",owner_SamagraID = '" + ownerSamagraID + '\'' + 
			",organization_address = '" + organizationAddress + '\'' + 
			",soi_plot_serial_no = '" + soiPlotSerialNo + '\'' + 
			",share = '" + share + '\'' + 
			",addedon_datetime_mobile = '" + addedonDatetimeMobile + '\'' + 
			"}";
		}
}
