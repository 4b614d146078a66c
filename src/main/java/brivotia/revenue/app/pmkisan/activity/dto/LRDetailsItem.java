/*
 * Holds one land-record row parsed from the server's JSON by Gson, each field filled from the key
 * named in its SerializedName annotation. All fields are Strings, and keys missing from the JSON
 * leave them null. Gson writes fields directly, so the setters serve only code that builds or
 * edits rows by hand. toString produces a one-line dump for logging.
 */
package brivotia.revenue.app.pmkisan.activity.dto;

import com.google.gson.annotations.SerializedName;

/**
 * With no declared constructor, the default one leaves every field null until parsing or a setter
 * fills it.
 */
public class LRDetailsItem{

	/**
	 * Areas, codes and numbers are kept as the server's text; parse them before any arithmetic or
	 * numeric comparison.
	 */
	@SerializedName("Hissa_Area")
	private String hissaArea;

	/**
	 * Key spelled PMKISAN_ID, unlike PMKISAN_Id in the beneficiary class; because Gson matches
	 * names exactly, each class reads only its own spelling.
	 */
	@SerializedName("PMKISAN_ID")
	private String pMKISANId;

	@SerializedName("Hissa_Part")
	private String hissaPart;

	/**
	 * landOwnerNameEnglish and landOwnerNameFirst come from separate keys; neither is derived from
	 * the other here.
	 */
	@SerializedName("LandOwnerName_English")
	private String landOwnerNameEnglish;

	@SerializedName("BasraNumber")
	private String basraNumber;

	@SerializedName("RICircleCode")
	private String rICircleCode;

	@SerializedName("RICircleName_H")
	private String rICircleNameH;

	@SerializedName("VillName_H")
	private String villNameH;

	@SerializedName("AadharNumber")
	private String aadharNumber;

	@SerializedName("DistName_H")
	private String distNameH;

	@SerializedName("Gender")
	private String gender;

	@SerializedName("DistCode")
	private String distCode;

	@SerializedName("LandOwnerName_First")
	private String landOwnerNameFirst;

	@SerializedName("Father_Husband_Name")
	private String fatherHusbandName;

	@SerializedName("HalkaNumber")
	private String halkaNumber;

	@SerializedName("LandType")
	private String landType;

	@SerializedName("MobileNumber")
	private String mobileNumber;

	/**
	 * relation is stored apart from fatherHusbandName; this class does not link or check the two.
	 */
	@SerializedName("Relation")
	private String relation;

	/**
	 * One String despite the plural key; any separator between numbers is kept as sent.
	 */
	@SerializedName("KhasraNumbers")
	private String khasraNumbers;

	/**
	 * Held as the server sent it; the class does not compare it with any requested village code.
	 */
	@SerializedName("BhuCode")
	private String bhuCode;

	@SerializedName("Village_LG_Code")
	private String villageLGCode;

	@SerializedName("TehCode")
	private String tehCode;

	@SerializedName("TehName_H")
	private String tehNameH;

	@SerializedName("CasteCategory")
	private String casteCategory;

	@SerializedName("HalkaName_H")
	private String halkaNameH;

	/**
	 * This lowercase-r pair and getRICircleCode/setRICircleCode below read and write the same
	 * rICircleCode field.
	 */
	public String getrICircleCode() {
		return rICircleCode;
	}

	public void setrICircleCode(String rICircleCode) {
		this.rICircleCode = rICircleCode;
	}

	/**
	 * Likewise duplicated by getRICircleNameH/setRICircleNameH; both pairs share rICircleNameH.
	 */
	public String getrICircleNameH() {
		return rICircleNameH;
	}

	public void setrICircleNameH(String rICircleNameH) {
		this.rICircleNameH = rICircleNameH;
	}

	/**
	 * Unlike the two circle fields, pMKISANId has only this one accessor pair.
	 */
	public String getpMKISANId() {
		return pMKISANId;
	}

	public void setpMKISANId(String pMKISANId) {
		this.pMKISANId = pMKISANId;
	}

	public void setHissaArea(String hissaArea){
		this.hissaArea = hissaArea;
	}

	public String getHissaArea(){
		return hissaArea;
	}

	public void setHissaPart(String hissaPart){
		this.hissaPart = hissaPart;
	}

	public String getHissaPart(){
		return hissaPart;
	}

	public void setLandOwnerNameEnglish(String landOwnerNameEnglish){
		this.landOwnerNameEnglish = landOwnerNameEnglish;
	}

	public String getLandOwnerNameEnglish(){
		return landOwnerNameEnglish;
	}

	public void setBasraNumber(String basraNumber){
		this.basraNumber = basraNumber;
	}

	public String getBasraNumber(){
		return basraNumber;
	}

	/**
	 * Second pair for rICircleCode; a write through either pair is seen by both getters.
	 */
	public void setRICircleCode(String rICircleCode){
		this.rICircleCode = rICircleCode;
	}

	public String getRICircleCode(){
		return rICircleCode;
	}

	public void setVillNameH(String villNameH){
		this.villNameH = villNameH;
	}

	public String getVillNameH(){
		return villNameH;
	}

	public void setAadharNumber(String aadharNumber){
		this.aadharNumber = aadharNumber;
	}

	public String getAadharNumber(){
		return aadharNumber;
	}

	public void setDistNameH(String distNameH){
		this.distNameH = distNameH;
	}

	public String getDistNameH(){
		return distNameH;
	}

	public void setGender(String gender){
		this.gender = gender;
	}

	public String getGender(){
		return gender;
	}

	public void setDistCode(String distCode){
		this.distCode = distCode;
	}

	public String getDistCode(){
		return distCode;
	}

	public void setLandOwnerNameFirst(String landOwnerNameFirst){
		this.landOwnerNameFirst = landOwnerNameFirst;
	}

	public String getLandOwnerNameFirst(){
		return landOwnerNameFirst;
	}

	/**
	 * Second pair for rICircleNameH, sharing the field with getrICircleNameH above.
	 */
	public void setRICircleNameH(String rICircleNameH){
		this.rICircleNameH = rICircleNameH;
	}

	public String getRICircleNameH(){
		return rICircleNameH;
	}

	public void setFatherHusbandName(String fatherHusbandName){
		this.fatherHusbandName = fatherHusbandName;
	}

	public String getFatherHusbandName(){
		return fatherHusbandName;
	}

	public void setHalkaNumber(String halkaNumber){
		this.halkaNumber = halkaNumber;
	}

	public String getHalkaNumber(){
		return halkaNumber;
	}

	public void setLandType(String landType){
		this.landType = landType;
	}

	public String getLandType(){
		return landType;
	}

	public void setMobileNumber(String mobileNumber){
		this.mobileNumber = mobileNumber;
	}

	public String getMobileNumber(){
		return mobileNumber;
	}

	public void setRelation(String relation){
		this.relation = relation;
	}

	public String getRelation(){
		return relation;
	}

	public void setKhasraNumbers(String khasraNumbers){
		this.khasraNumbers = khasraNumbers;
	}

	public String getKhasraNumbers(){
		return khasraNumbers;
	}

	public void setBhuCode(String bhuCode){
		this.bhuCode = bhuCode;
	}

	public String getBhuCode(){
		return bhuCode;
	}

	public void setVillageLGCode(String villageLGCode){
		this.villageLGCode = villageLGCode;
	}

	public String getVillageLGCode(){
		return villageLGCode;
	}

	public void setTehCode(String tehCode){
		this.tehCode = tehCode;
	}

	public String getTehCode(){
		return tehCode;
	}

	public void setTehNameH(String tehNameH){
		this.tehNameH = tehNameH;
	}

	public String getTehNameH(){
		return tehNameH;
	}

	public void setCasteCategory(String casteCategory){
		this.casteCategory = casteCategory;
	}

	public String getCasteCategory(){
		return casteCategory;
	}

	public void setHalkaNameH(String halkaNameH){
		this.halkaNameH = halkaNameH;
	}

	public String getHalkaNameH(){
		return halkaNameH;
	}

	/**
	 * Labels follow field-style names such as hissa_Area rather than the exact JSON keys, and
	 * pMKISANId is left out, so a log line cannot tie the row to that id. The aadharNumber and
	 * mobileNumber values are included, so logging this object writes them out.
	 */
	@Override
 	public String toString(){
		return 
			"LRDetailsItem{" + 
			"hissa_Area = '" + hissaArea + '\'' + 
			",hissa_Part = '" + hissaPart + '\'' + 
			",landOwnerName_English = '" + landOwnerNameEnglish + '\'' + 
			",basraNumber = '" + basraNumber + '\'' + 
			",rICircleCode = '" + rICircleCode + '\'' + 
			",villName_H = '" + villNameH + '\'' + 
			",aadharNumber = '" + aadharNumber + '\'' + 
			",distName_H = '" + distNameH + '\'' + 
			",gender = '" + gender + '\'' + 
			",distCode = '" + distCode + '\'' + 
			",landOwnerName_First = '" + landOwnerNameFirst + '\'' + 
			",rICircleName_H = '" + rICircleNameH + '\'' + 
			",father_Husband_Name = '" + fatherHusbandName + '\'' + 
			",halkaNumber = '" + halkaNumber + '\'' + 
			",landType = '" + landType + '\'' + 
			",mobileNumber = '" + mobileNumber + '\'' + 
			",relation = '" + relation + '\'' + 
			",khasraNumbers = '" + khasraNumbers + '\'' + 
			",bhuCode = '" + bhuCode + '\'' + 
			",village_LG_Code = '" + villageLGCode + '\'' + 
			",tehCode = '" + tehCode + '\'' + 
			",tehName_H = '" + tehNameH + '\'' + 
			",casteCategory = '" + casteCategory + '\'' + 
			",halkaName_H = '" + halkaNameH + '\'' + 
			"}";
		}
}
