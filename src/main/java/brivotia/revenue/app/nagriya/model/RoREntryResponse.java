/*
 * Maps one ownership entry between JSON and Java through Gson: village code, plot number, share,
 * owner name and identifiers, contact details, device number, and who added it and when. Every
 * field is a String, so no format is checked or converted here. The @SerializedName keys mix
 * styles (Village_LGDCode, OwnerGuId, email_id), and each must match the incoming spelling exactly
 * or its field stays null. toString renders all fields in one line.
 */
package brivotia.revenue.app.nagriya.model;

import com.google.gson.annotations.SerializedName;

public class RoREntryResponse{

	@SerializedName("Village_LGDCode")
	private String villageLGDCode;

	@SerializedName("Aadhar_Ref_No")
	private String aadharRefNo;

	@SerializedName("Clr_Plot_No")
	private String clrPlotNo;

	/**
	 * Held as a String, so whatever text arrives for Share is kept as is.
	 */
	@SerializedName("Share")
	private String share;

	@SerializedName("Mobile_No")
	private String mobileNo;

	@SerializedName("Owner_SamagraID")
	private String ownerSamagraID;

	@SerializedName("Identity_No")
	private String identityNo;

	@SerializedName("OwnerName")
	private String ownerName;

	@SerializedName("IMEINo")
	private String iMEINo;

	@SerializedName("OwnerGuId")
	private String ownerGuId;

	/**
	 * Kept as raw text and never parsed here, so its date-time format is set only by whoever
	 * produced it.
	 */
	@SerializedName("addedon_datetime_mobile")
	private String addedonDatetimeMobile;

	@SerializedName("AddedByUser")
	private String addedByUser;

	@SerializedName("email_id")
	private String emailId;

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

	public void setVillageLGDCode(String villageLGDCode){
		this.villageLGDCode = villageLGDCode;
	}

	public String getVillageLGDCode(){
		return villageLGDCode;
	}

	public void setMobileNo(String mobileNo){
		this.mobileNo = mobileNo;
	}

	public String getMobileNo(){
		return mobileNo;
	}

	public void setAddedByUser(String addedByUser){
		this.addedByUser = addedByUser;
	}

	public String getAddedByUser(){
		return addedByUser;
	}

	public void setOwnerSamagraID(String ownerSamagraID){
		this.ownerSamagraID = ownerSamagraID;
	}

	public String getOwnerSamagraID(){
		return ownerSamagraID;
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
	 * Labels use their own spelling, e.g. clr_Plot_No for field clrPlotNo and key Clr_Plot_No, so
	 * searches in printed output must use these labels. A null field prints as 'null' inside the
	 * quotes.
	 */
	@Override
 	public String toString(){
		return 
			"RoREntryResponse{" + 
			"email_id = '" + emailId + '\'' + 
			",identity_No = '" + identityNo + '\'' + 
			",ownerName = '" + ownerName + '\'' +
			",ownerGuId = '" + ownerGuId + '\'' + 
			",clr_Plot_No = '" + clrPlotNo + '\'' +
			",iMEINo = '" + iMEINo + '\'' + 
			",aadhar_Ref_No = '" + aadharRefNo + '\'' + 
			",village_LGDCode = '" + villageLGDCode + '\'' + 
			",mobile_No = '" + mobileNo + '\'' + 
			",addedByUser = '" + addedByUser + '\'' + 
			",owner_SamagraID = '" + ownerSamagraID + '\'' + 
			",share = '" + share + '\'' +
			",addedon_datetime_mobile = '" + addedonDatetimeMobile + '\'' + 
			"}";
		}
}
