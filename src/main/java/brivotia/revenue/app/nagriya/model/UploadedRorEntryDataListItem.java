/*
 * Gson row for one uploaded ownership entry. It carries all thirteen keys of RoREntryResponse
 * under the same names, plus ten more: plot type and use, ownership and department type,
 * organisation name and address, remark, uploader address, soi_uniq_id and soi_plot_serial_no. All
 * fields are Strings except organizationAddress, which is an Object, so Gson fills it with
 * whatever JSON shape arrives. No accessor validates or converts anything, and each getter returns
 * null when its key was absent. toString renders every field in one line.
 */
package brivotia.revenue.app.nagriya.model;

import com.google.gson.annotations.SerializedName;

public class UploadedRorEntryDataListItem {

	@SerializedName("Village_LGDCode")
	private String villageLGDCode;

	/**
	 * DepartmentType, and OwnershipType further down, are plain Strings, not enums, so an
	 * unexpected value is kept rather than rejected.
	 */
	@SerializedName("DepartmentType")
	private String departmentType;

	@SerializedName("organization_name")
	private String organizationName;

	@SerializedName("Remark")
	private String remark;

	@SerializedName("Aadhar_Ref_No")
	private String aadharRefNo;

	@SerializedName("soi_uniq_id")
	private String soiUniqId;

	@SerializedName("Plot_Type")
	private String plotType;

	@SerializedName("Clr_Plot_No")
	private String clrPlotNo;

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
	 * Typed as Object, so Gson stores whatever JSON value arrives: null, a String, a number as
	 * Double, a Map for an object or a List for an array. Callers must check the runtime type
	 * before casting.
	 */
	@SerializedName("organization_address")
	private Object organizationAddress;

	/**
	 * The JSON key equals the field name soi_plot_serial_no used in PlotDataDto; here it is read
	 * into soiPlotSerialNo.
	 */
	@SerializedName("soi_plot_serial_no")
	private String soiPlotSerialNo;

	@SerializedName("IMEINo")
	private String iMEINo;

	@SerializedName("OwnerName")
	private String ownerName;

	@SerializedName("Share")
	private String share;

	/**
	 * The date-time stays as received text and is never parsed here, so only the sender fixes its
	 * format.
	 */
	@SerializedName("addedon_datetime_mobile")
	private String addedonDatetimeMobile;

	@SerializedName("Identity_No")
	private String identityNo;

	@SerializedName("OwnershipType")
	private String ownershipType;

	@SerializedName("email_id")
	private String emailId;

	@SerializedName("OwnerGuId")
	private String ownerGuId;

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

	/**
	 * organizationAddress prints through its own toString, so a Map shows as {key=value} inside
	 * the quotes. Any null field prints as 'null'.
	 */
	@Override
 	public String toString(){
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
