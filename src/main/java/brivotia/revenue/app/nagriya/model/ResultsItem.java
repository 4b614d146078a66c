/*
 * Holds one record of a JSON payload as a flat set of text values that Gson binds field by field.
 * Each @SerializedName string is the exact JSON key that fills the field under it, and Gson writes
 * the field by reflection without calling its setter. Every field is a String except the one under
 * "__metadata", which Gson builds as a nested Metadata object. The getters and setters only read
 * or replace a single field, with no checks, conversions or links between fields, so they can be
 * called in any order. Any key the payload omits or sends as null reads back as null. Many values
 * look numeric or date-like but stay text, so parsing and arithmetic are left to the caller.
 */
package brivotia.revenue.app.nagriya.model;

import com.google.gson.annotations.SerializedName;

/**
 * Declares no constructor, so the implicit public no-argument one is used by Gson and by callers
 * alike. A fresh instance has every field null until deserialization or a setter fills it.
 */
public class ResultsItem{

	/**
	 * Usagefactor7 to Usagefactor10 use a lower-case f, unlike the ZusageFactor keys further down.
	 * Each annotation must keep the payload's exact spelling and case, because Gson matches keys
	 * case-sensitively. A key that doesn't match is skipped and leaves its field null.
	 */
	@SerializedName("Usagefactor7")
	private String usagefactor7;

	/**
	 * FirstName, MiddleName and Surname each come as a numbered run from 2 to 7, and MiddleName
	 * also has an unnumbered key. A shared index across the three runs is only a naming match,
	 * since nothing in this class ties those fields together.
	 */
	@SerializedName("FirstName7")
	private String firstName7;

	@SerializedName("MiddleName6")
	private String middleName6;

	@SerializedName("MiddleName4")
	private String middleName4;

	/**
	 * Approver1, Approver2 and Approver3 each have their own group of keys: the bare name plus
	 * Comment, Status, Log, Date and Time. The groups are spread through the class, and every
	 * member is an independent string, so setting one never changes another.
	 */
	@SerializedName("Approver3Comment")
	private String approver3Comment;

	@SerializedName("Construction8")
	private String construction8;

	/**
	 * Like every String field here, this one accepts any JSON scalar. Gson's String adapter turns
	 * a JSON boolean true into "true" and a number into its literal text, and a JSON null gives
	 * Java null.
	 */
	@SerializedName("GandiBasti")
	private String gandiBasti;

	/**
	 * The Java field fSurname pairs with getFSurname and setFSurname under bean naming. Only the
	 * annotation decides that the JSON key is the capitalised "FSurname", so renaming the field
	 * doesn't change the wire format.
	 */
	@SerializedName("FSurname")
	private String fSurname;

	@SerializedName("OpenTerrace")
	private String openTerrace;

	/**
	 * Usagetype7 to Usagetype10 use a lower-case t, while UsageType1 to UsageType5 use an
	 * upper-case T. Both spellings are kept because each annotation has to match its payload key
	 * character for character.
	 */
	@SerializedName("Usagetype8")
	private String usagetype8;

	/**
	 * Zconstruction1 to Zconstruction10 plus Zconstruction22 form a run separate from
	 * Construction7 to Construction10. Gson fills each field only from its own key, so a value
	 * sent under one name never appears in the other run.
	 */
	@SerializedName("Zconstruction5")
	private String zconstruction5;

	@SerializedName("FirstName2")
	private String firstName2;

	/**
	 * Held as a String, so leading zeros, letters or separators in the payload value come back
	 * unchanged. Converting this field to a number would lose a value such as "00123".
	 */
	@SerializedName("ApplicationNo")
	private String applicationNo;

	@SerializedName("Zconstruction8")
	private String zconstruction8;

	/**
	 * Amount-like values such as this one, NetTotalOld, Penalty, DemandAmt and ArrearAmt are
	 * stored as text. A caller that adds them must parse each one and deal with null or blank
	 * input. For example, new BigDecimal("12.50") gives 12.50, while Double.parseDouble("") throws
	 * NumberFormatException.
	 */
	@SerializedName("DiffAmountDoc")
	private String diffAmountDoc;

	/**
	 * The coordinate is kept as text, so reading it loses no precision. A payload number like
	 * 77.123456789 comes back exactly as written, whereas parsing to a double may round it. It
	 * pairs with ZgeoLat, but nothing here checks that both are present.
	 */
	@SerializedName("ZgeoLong")
	private String zgeoLong;

	/**
	 * ResubmitText, ResubmitTextBp, ResubmitDate and ResubmitBy are four independent keys.
	 * ResubmitDate is stored as raw text with no date parsing, so its format is whatever the
	 * payload sends.
	 */
	@SerializedName("ResubmitText")
	private String resubmitText;

	@SerializedName("CornerPlot")
	private String cornerPlot;

	@SerializedName("ResubmitDate")
	private String resubmitDate;

	/**
	 * NetTotalOld and NetTotalOldDoc, like Penalty and PenaltyDoc, are stored under distinct keys.
	 * Setting one member of such a pair leaves the other untouched.
	 */
	@SerializedName("NetTotalOld")
	private String netTotalOld;

	@SerializedName("Zconstruction10")
	private String zconstruction10;

	@SerializedName("FirstName6")
	private String firstName6;

	@SerializedName("Usagefactor9")
	private String usagefactor9;

	@SerializedName("MiddleName3")
	private String middleName3;

	@SerializedName("Usagetype7")
	private String usagetype7;

	/**
	 * Stored as text, so a leading plus sign or zero in the value survives. A JSON number here is
	 * also accepted and read back as its literal digits.
	 */
	@SerializedName("Mobile")
	private String mobile;

	@SerializedName("Usagetype10")
	private String usagetype10;

	/**
	 * FloorNo has an unnumbered key plus numbered keys up to FloorNo10. A payload that lacks
	 * FloorNo10 simply leaves this field null, and no default is filled in.
	 */
	@SerializedName("FloorNo10")
	private String floorNo10;

	@SerializedName("FloorNo2")
	private String floorNo2;

	/**
	 * Kept as a String, so a value such as "012345" keeps its leading zero.
	 */
	@SerializedName("PostalCode")
	private String postalCode;

	/**
	 * DirectionNorth, DirectionSouth, DirectionEast and DirectionWest are four separate keys, each
	 * filled only from its own JSON key.
	 */
	@SerializedName("DirectionNorth")
	private String directionNorth;

	@SerializedName("UsageType5")
	private String usageType5;

	@SerializedName("Paid")
	private String paid;

	@SerializedName("UsageType4")
	private String usageType4;

	@SerializedName("Surname6")
	private String surname6;

	@SerializedName("Zconstruction1")
	private String zconstruction1;

	@SerializedName("Usagefactor8")
	private String usagefactor8;

	@SerializedName("Penalty")
	private String penalty;

	@SerializedName("UsageType1")
	private String usageType1;

	@SerializedName("FloorNo4")
	private String floorNo4;

	@SerializedName("WoDoType")
	private String woDoType;

	@SerializedName("Construction7")
	private String construction7;

	@SerializedName("RejectText")
	private String rejectText;

	@SerializedName("MailId")
	private String mailId;

	@SerializedName("Cuser")
	private String cuser;

	@SerializedName("FirstName5")
	private String firstName5;

	@SerializedName("DirectionSouth")
	private String directionSouth;

	@SerializedName("MiddleName5")
	private String middleName5;

	/**
	 * JointOwner1 to JointOwner7 are independent keys, and the class doesn't count or compact
	 * them. If JointOwner3 is absent while JointOwner4 is present, JointOwner3 reads null and
	 * JointOwner4 keeps its value.
	 */
	@SerializedName("JointOwner5")
	private String jointOwner5;

	@SerializedName("Usagetype9")
	private String usagetype9;

	@SerializedName("DemandAmt")
	private String demandAmt;

	@SerializedName("MiddleName7")
	private String middleName7;

	@SerializedName("Zconstruction2")
	private String zconstruction2;

	@SerializedName("Approver2Log")
	private String approver2Log;

	@SerializedName("Approver2Comment")
	private String approver2Comment;

	@SerializedName("ConstructionYear")
	private String constructionYear;

	@SerializedName("NetTotalOldDoc")
	private String netTotalOldDoc;

	@SerializedName("MiddleName2")
	private String middleName2;

	@SerializedName("JointOwner4")
	private String jointOwner4;

	@SerializedName("Surname3")
	private String surname3;

	@SerializedName("ResubmitTextBp")
	private String resubmitTextBp;

	@SerializedName("Surname5")
	private String surname5;

	@SerializedName("PlotArea")
	private String plotArea;

	@SerializedName("FloorNo1")
	private String floorNo1;

	@SerializedName("FloorNo5")
	private String floorNo5;

	@SerializedName("PenaltyDoc")
	private String penaltyDoc;

	@SerializedName("FatherName")
	private String fatherName;

	@SerializedName("JointOwner6")
	private String jointOwner6;

	@SerializedName("FirstName4")
	private String firstName4;

	/**
	 * Area7 to Area10 sit alongside PlotArea and AreaType. All of them are text, so any unit or
	 * numeric parsing happens in the caller.
	 */
	@SerializedName("Area7")
	private String area7;

	@SerializedName("Surname7")
	private String surname7;

	@SerializedName("Construction9")
	private String construction9;

	@SerializedName("DirectionEast")
	private String directionEast;

	@SerializedName("Area8")
	private String area8;

	@SerializedName("Surname4")
	private String surname4;

	@SerializedName("Approver3Log")
	private String approver3Log;

	@SerializedName("Approver2Status")
	private String approver2Status;

	@SerializedName("JointOwner3")
	private String jointOwner3;

	@SerializedName("UsageType3")
	private String usageType3;

	@SerializedName("Colony")
	private String colony;

	@SerializedName("DirectionWest")
	private String directionWest;

	@SerializedName("FloorNo3")
	private String floorNo3;

	@SerializedName("Zconstruction9")
	private String zconstruction9;

	@SerializedName("FloorNo8")
	private String floorNo8;

	/**
	 * Stored as text like the amounts. A caller parsing "12.5" with Double.parseDouble gets 12.5,
	 * and must guard against null before parsing.
	 */
	@SerializedName("DiffPer")
	private String diffPer;

	@SerializedName("Area9")
	private String area9;

	/**
	 * Zconstruction22 stands outside the 1 to 10 run and is bound only to the key
	 * "Zconstruction22". It is not an eleventh entry of that run as far as this class is
	 * concerned.
	 */
	@SerializedName("Zconstruction22")
	private String zconstruction22;

	@SerializedName("Zconstruction4")
	private String zconstruction4;

	@SerializedName("Ctime")
	private String ctime;

	@SerializedName("Usagefactor10")
	private String usagefactor10;

	@SerializedName("Approver3Status")
	private String approver3Status;

	@SerializedName("Approver2Date")
	private String approver2Date;

	@SerializedName("Approver3Date")
	private String approver3Date;

	@SerializedName("City")
	private String city;

	@SerializedName("Transid")
	private String transid;

	@SerializedName("MiddleName")
	private String middleName;

	@SerializedName("Street")
	private String street;

	@SerializedName("Approver3")
	private String approver3;

	@SerializedName("Construction10")
	private String construction10;

	@SerializedName("Propstatus")
	private String propstatus;

	@SerializedName("RejectBy")
	private String rejectBy;

	@SerializedName("Zward")
	private String zward;

	@SerializedName("Zconstruction6")
	private String zconstruction6;

	@SerializedName("Approver2")
	private String approver2;

	@SerializedName("FMiddleName")
	private String fMiddleName;

	@SerializedName("JointOwner1")
	private String jointOwner1;

	@SerializedName("JointOwner7")
	private String jointOwner7;

	@SerializedName("Zconstruction3")
	private String zconstruction3;

	@SerializedName("FloorNo9")
	private String floorNo9;

	@SerializedName("Zconstruction7")
	private String zconstruction7;

	@SerializedName("UserLog")
	private String userLog;

	@SerializedName("AreaType")
	private String areaType;

	@SerializedName("Lgdwardcode")
	private String lgdwardcode;

	@SerializedName("Buildingtype")
	private String buildingtype;

	@SerializedName("FirstName3")
	private String firstName3;

	@SerializedName("Partner")
	private String partner;

	@SerializedName("Ulb")
	private String ulb;

	@SerializedName("Surname2")
	private String surname2;

	@SerializedName("Approver1Comment")
	private String approver1Comment;

	@SerializedName("Cdate")
	private String cdate;

	@SerializedName("JointOwner2")
	private String jointOwner2;

	@SerializedName("RoadWidth")
	private String roadWidth;

	@SerializedName("FloorNo7")
	private String floorNo7;

	@SerializedName("Ews")
	private String ews;

	@SerializedName("FloorNo")
	private String floorNo;

	@SerializedName("UsageType2")
	private String usageType2;

	@SerializedName("HouseNo")
	private String houseNo;

	/**
	 * The unnumbered ZusageFactor key sits beside ZusageFactor1 to ZusageFactor5, which are
	 * declared later in the class. Each field maps to exactly one key.
	 */
	@SerializedName("ZusageFactor")
	private String zusageFactor;

	@SerializedName("UsageType")
	private String usageType;

	@SerializedName("ConstructionType")
	private String constructionType;

	/**
	 * This annotation must keep this exact spelling. Any change would stop Gson from matching the
	 * payload key, and the field would then stay null.
	 */
	@SerializedName("SubbmittedBy")
	private String subbmittedBy;

	@SerializedName("Approver1")
	private String approver1;

	@SerializedName("ArrearAmt")
	private String arrearAmt;

	/**
	 * ZgeoLat is the companion of ZgeoLong and is likewise kept as exact text.
	 */
	@SerializedName("ZgeoLat")
	private String zgeoLat;

	@SerializedName("Approver1Status")
	private String approver1Status;

	@SerializedName("ZusageFactor4")
	private String zusageFactor4;

	@SerializedName("Approver1Time")
	private String approver1Time;

	@SerializedName("Approver1Log")
	private String approver1Log;

	@SerializedName("Approver1Date")
	private String approver1Date;

	@SerializedName("Approver2Time")
	private String approver2Time;

	@SerializedName("ZusageFactor2")
	private String zusageFactor2;

	@SerializedName("Name")
	private String name;

	@SerializedName("ZusageFactor3")
	private String zusageFactor3;

	@SerializedName("ZusageFactor1")
	private String zusageFactor1;

	@SerializedName("ZusageFactor5")
	private String zusageFactor5;

	@SerializedName("Adharcard")
	private String adharcard;

	@SerializedName("Approver3Time")
	private String approver3Time;

	@SerializedName("Area10")
	private String area10;

	@SerializedName("ConstructionDate")
	private String constructionDate;

	@SerializedName("Foundation")
	private String foundation;

	/**
	 * This is the only field that isn't a String. Gson builds a Metadata object from the nested
	 * JSON value under "__metadata" and leaves the field null when that key is missing.
	 */
	@SerializedName("__metadata")
	private Metadata metadata;

	@SerializedName("Newactual")
	private String newactual;

	@SerializedName("PropertyNo")
	private String propertyNo;

	@SerializedName("ResubmitBy")
	private String resubmitBy;

	@SerializedName("Type")
	private String type;

	@SerializedName("ZonePt")
	private String zonePt;

	/**
	 * Each setter stores the given reference with no trimming or null check, so passing null
	 * clears the value. When a default Gson writes the object back out, a null field is omitted
	 * from the JSON rather than written as null.
	 */
	public void setUsagefactor7(String usagefactor7){
		this.usagefactor7 = usagefactor7;
	}

	/**
	 * Each getter returns null when the key was absent or JSON null. Comparisons should therefore
	 * use a null-safe form such as Objects.equals(item.getUsagefactor7(), other).
	 */
	public String getUsagefactor7(){
		return usagefactor7;
	}

	public void setFirstName7(String firstName7){
		this.firstName7 = firstName7;
	}

	public String getFirstName7(){
		return firstName7;
	}

	public void setMiddleName6(String middleName6){
		this.middleName6 = middleName6;
	}

	public String getMiddleName6(){
		return middleName6;
	}

	public void setMiddleName4(String middleName4){
		this.middleName4 = middleName4;
	}

	public String getMiddleName4(){
		return middleName4;
	}

	public void setApprover3Comment(String approver3Comment){
		this.approver3Comment = approver3Comment;
	}

	public String getApprover3Comment(){
		return approver3Comment;
	}

	public void setConstruction8(String construction8){
		this.construction8 = construction8;
	}

	public String getConstruction8(){
		return construction8;
	}

	public void setGandiBasti(String gandiBasti){
		this.gandiBasti = gandiBasti;
	}

	public String getGandiBasti(){
		return gandiBasti;
	}

	public void setFSurname(String fSurname){
		this.fSurname = fSurname;
	}

	public String getFSurname(){
		return fSurname;
	}

	public void setOpenTerrace(String openTerrace){
		this.openTerrace = openTerrace;
	}

	public String getOpenTerrace(){
		return openTerrace;
	}

	public void setUsagetype8(String usagetype8){
		this.usagetype8 = usagetype8;
	}

	public String getUsagetype8(){
		return usagetype8;
	}

	public void setZconstruction5(String zconstruction5){
		this.zconstruction5 = zconstruction5;
	}

	public String getZconstruction5(){
		return zconstruction5;
	}

	public void setFirstName2(String firstName2){
		this.firstName2 = firstName2;
	}

	public String getFirstName2(){
		return firstName2;
	}

	public void setApplicationNo(String applicationNo){
		this.applicationNo = applicationNo;
	}

	public String getApplicationNo(){
		return applicationNo;
	}

	public void setZconstruction8(String zconstruction8){
		this.zconstruction8 = zconstruction8;
	}

	public String getZconstruction8(){
		return zconstruction8;
	}

	public void setDiffAmountDoc(String diffAmountDoc){
		this.diffAmountDoc = diffAmountDoc;
	}

	public String getDiffAmountDoc(){
		return diffAmountDoc;
	}

	public void setZgeoLong(String zgeoLong){
		this.zgeoLong = zgeoLong;
	}

	public String getZgeoLong(){
		return zgeoLong;
	}

	public void setResubmitText(String resubmitText){
		this.resubmitText = resubmitText;
	}

	public String getResubmitText(){
		return resubmitText;
	}

	public void setCornerPlot(String cornerPlot){
		this.cornerPlot = cornerPlot;
	}

	public String getCornerPlot(){
		return cornerPlot;
	}

	public void setResubmitDate(String resubmitDate){
		this.resubmitDate = resubmitDate;
	}

	public String getResubmitDate(){
		return resubmitDate;
	}

	public void setNetTotalOld(String netTotalOld){
		this.netTotalOld = netTotalOld;
	}

	public String getNetTotalOld(){
		return netTotalOld;
	}

	public void setZconstruction10(String zconstruction10){
		this.zconstruction10 = zconstruction10;
	}

	public String getZconstruction10(){
		return zconstruction10;
	}

	public void setFirstName6(String firstName6){
		this.firstName6 = firstName6;
	}

	public String getFirstName6(){
		return firstName6;
	}

	public void setUsagefactor9(String usagefactor9){
		this.usagefactor9 = usagefactor9;
	}

	public String getUsagefactor9(){
		return usagefactor9;
	}

	public void setMiddleName3(String middleName3){
		this.middleName3 = middleName3;
	}

	public String getMiddleName3(){
		return middleName3;
	}

	public void setUsagetype7(String usagetype7){
		this.usagetype7 = usagetype7;
	}

	public String getUsagetype7(){
		return usagetype7;
	}

	public void setMobile(String mobile){
		this.mobile = mobile;
	}

	public String getMobile(){
		return mobile;
	}

	public void setUsagetype10(String usagetype10){
		this.usagetype10 = usagetype10;
	}

	public String getUsagetype10(){
		return usagetype10;
	}

	public void setFloorNo10(String floorNo10){
		this.floorNo10 = floorNo10;
	}

	public String getFloorNo10(){
		return floorNo10;
	}

	public void setFloorNo2(String floorNo2){
		this.floorNo2 = floorNo2;
	}

	public String getFloorNo2(){
		return floorNo2;
	}

	public void setPostalCode(String postalCode){
		this.postalCode = postalCode;
	}

	public String getPostalCode(){
		return postalCode;
	}

	public void setDirectionNorth(String directionNorth){
		this.directionNorth = directionNorth;
	}

	public String getDirectionNorth(){
		return directionNorth;
	}

	public void setUsageType5(String usageType5){
		this.usageType5 = usageType5;
	}

	public String getUsageType5(){
		return usageType5;
	}

	public void setPaid(String paid){
		this.paid = paid;
	}

	public String getPaid(){
		return paid;
	}

	public void setUsageType4(String usageType4){
		this.usageType4 = usageType4;
	}

	public String getUsageType4(){
		return usageType4;
	}

	public void setSurname6(String surname6){
		this.surname6 = surname6;
	}

	public String getSurname6(){
		return surname6;
	}

	public void setZconstruction1(String zconstruction1){
		this.zconstruction1 = zconstruction1;
	}

	public String getZconstruction1(){
		return zconstruction1;
	}

	public void setUsagefactor8(String usagefactor8){
		this.usagefactor8 = usagefactor8;
	}

	public String getUsagefactor8(){
		return usagefactor8;
	}

	public void setPenalty(String penalty){
		this.penalty = penalty;
	}

	public String getPenalty(){
		return penalty;
	}

	public void setUsageType1(String usageType1){
		this.usageType1 = usageType1;
	}

	public String getUsageType1(){
		return usageType1;
	}

	public void setFloorNo4(String floorNo4){
		this.floorNo4 = floorNo4;
	}

	public String getFloorNo4(){
		return floorNo4;
	}

	public void setWoDoType(String woDoType){
		this.woDoType = woDoType;
	}

	public String getWoDoType(){
		return woDoType;
	}

	public void setConstruction7(String construction7){
		this.construction7 = construction7;
	}

	public String getConstruction7(){
		return construction7;
	}

	public void setRejectText(String rejectText){
		this.rejectText = rejectText;
	}

	public String getRejectText(){
		return rejectText;
	}

	public void setMailId(String mailId){
		this.mailId = mailId;
	}

	public String getMailId(){
		return mailId;
	}

	public void setCuser(String cuser){
		this.cuser = cuser;
	}

	public String getCuser(){
		return cuser;
	}

	public void setFirstName5(String firstName5){
		this.firstName5 = firstName5;
	}

	public String getFirstName5(){
		return firstName5;
	}

	public void setDirectionSouth(String directionSouth){
		this.directionSouth = directionSouth;
	}

	public String getDirectionSouth(){
		return directionSouth;
	}

	public void setMiddleName5(String middleName5){
		this.middleName5 = middleName5;
	}

	public String getMiddleName5(){
		return middleName5;
	}

	public void setJointOwner5(String jointOwner5){
		this.jointOwner5 = jointOwner5;
	}

	public String getJointOwner5(){
		return jointOwner5;
	}

	public void setUsagetype9(String usagetype9){
		this.usagetype9 = usagetype9;
	}

	public String getUsagetype9(){
		return usagetype9;
	}

	public void setDemandAmt(String demandAmt){
		this.demandAmt = demandAmt;
	}

	/**
	 * Returns the demand exactly as received. A caller summing it with getArrearAmt must parse
	 * both, for example "100" and "25.50" as BigDecimal giving 125.50.
	 */
	public String getDemandAmt(){
		return demandAmt;
	}

	public void setMiddleName7(String middleName7){
		this.middleName7 = middleName7;
	}

	public String getMiddleName7(){
		return middleName7;
	}

	public void setZconstruction2(String zconstruction2){
		this.zconstruction2 = zconstruction2;
	}

	public String getZconstruction2(){
		return zconstruction2;
	}

	public void setApprover2Log(String approver2Log){
		this.approver2Log = approver2Log;
	}

	public String getApprover2Log(){
		return approver2Log;
	}

	public void setApprover2Comment(String approver2Comment){
		this.approver2Comment = approver2Comment;
	}

	public String getApprover2Comment(){
		return approver2Comment;
	}

	public void setConstructionYear(String constructionYear){
		this.constructionYear = constructionYear;
	}

	public String getConstructionYear(){
		return constructionYear;
	}

	public void setNetTotalOldDoc(String netTotalOldDoc){
		this.netTotalOldDoc = netTotalOldDoc;
	}

	public String getNetTotalOldDoc(){
		return netTotalOldDoc;
	}

	public void setMiddleName2(String middleName2){
		this.middleName2 = middleName2;
	}

	public String getMiddleName2(){
		return middleName2;
	}

	public void setJointOwner4(String jointOwner4){
		this.jointOwner4 = jointOwner4;
	}

	public String getJointOwner4(){
		return jointOwner4;
	}

	public void setSurname3(String surname3){
		this.surname3 = surname3;
	}

	public String getSurname3(){
		return surname3;
	}

	public void setResubmitTextBp(String resubmitTextBp){
		this.resubmitTextBp = resubmitTextBp;
	}

	public String getResubmitTextBp(){
		return resubmitTextBp;
	}

	public void setSurname5(String surname5){
		this.surname5 = surname5;
	}

	public String getSurname5(){
		return surname5;
	}

	public void setPlotArea(String plotArea){
		this.plotArea = plotArea;
	}

	public String getPlotArea(){
		return plotArea;
	}

	public void setFloorNo1(String floorNo1){
		this.floorNo1 = floorNo1;
	}

	public String getFloorNo1(){
		return floorNo1;
	}

	public void setFloorNo5(String floorNo5){
		this.floorNo5 = floorNo5;
	}

	public String getFloorNo5(){
		return floorNo5;
	}

	public void setPenaltyDoc(String penaltyDoc){
		this.penaltyDoc = penaltyDoc;
	}

	public String getPenaltyDoc(){
		return penaltyDoc;
	}

	public void setFatherName(String fatherName){
		this.fatherName = fatherName;
	}

	public String getFatherName(){
		return fatherName;
	}

	public void setJointOwner6(String jointOwner6){
		this.jointOwner6 = jointOwner6;
	}

	public String getJointOwner6(){
		return jointOwner6;
	}

	public void setFirstName4(String firstName4){
		this.firstName4 = firstName4;
	}

	public String getFirstName4(){
		return firstName4;
	}

	public void setArea7(String area7){
		this.area7 = area7;
	}

	public String getArea7(){
		return area7;
	}

	public void setSurname7(String surname7){
		this.surname7 = surname7;
	}

	public String getSurname7(){
		return surname7;
	}

	public void setConstruction9(String construction9){
		this.construction9 = construction9;
	}

	public String getConstruction9(){
		return construction9;
	}

	public void setDirectionEast(String directionEast){
		this.directionEast = directionEast;
	}

	public String getDirectionEast(){
		return directionEast;
	}

	public void setArea8(String area8){
		this.area8 = area8;
	}

	public String getArea8(){
		return area8;
	}

	public void setSurname4(String surname4){
		this.surname4 = surname4;
	}

	public String getSurname4(){
		return surname4;
	}

	public void setApprover3Log(String approver3Log){
		this.approver3Log = approver3Log;
	}

	public String getApprover3Log(){
		return approver3Log;
	}

	public void setApprover2Status(String approver2Status){
		this.approver2Status = approver2Status;
	}

	public String getApprover2Status(){
		return approver2Status;
	}

	public void setJointOwner3(String jointOwner3){
		this.jointOwner3 = jointOwner3;
	}

	public String getJointOwner3(){
		return jointOwner3;
	}

	public void setUsageType3(String usageType3){
		this.usageType3 = usageType3;
	}

	public String getUsageType3(){
		return usageType3;
	}

	public void setColony(String colony){
		this.colony = colony;
	}

	public String getColony(){
		return colony;
	}

	public void setDirectionWest(String directionWest){
		this.directionWest = directionWest;
	}

	public String getDirectionWest(){
		return directionWest;
	}

	public void setFloorNo3(String floorNo3){
		this.floorNo3 = floorNo3;
	}

	public String getFloorNo3(){
		return floorNo3;
	}

	public void setZconstruction9(String zconstruction9){
		this.zconstruction9 = zconstruction9;
	}

	public String getZconstruction9(){
		return zconstruction9;
	}

	public void setFloorNo8(String floorNo8){
		this.floorNo8 = floorNo8;
	}

	public String getFloorNo8(){
		return floorNo8;
	}

	public void setDiffPer(String diffPer){
		this.diffPer = diffPer;
	}

	/**
	 * Returns the raw text with no conversion, so a caller choosing a branch on this value must
	 * parse it first and handle null.
	 */
	public String getDiffPer(){
		return diffPer;
	}

	public void setArea9(String area9){
		this.area9 = area9;
	}

	public String getArea9(){
		return area9;
	}

	public void setZconstruction22(String zconstruction22){
		this.zconstruction22 = zconstruction22;
	}

	public String getZconstruction22(){
		return zconstruction22;
	}

	public void setZconstruction4(String zconstruction4){
		this.zconstruction4 = zconstruction4;
	}

	public String getZconstruction4(){
		return zconstruction4;
	}

	public void setCtime(String ctime){
		this.ctime = ctime;
	}

	public String getCtime(){
		return ctime;
	}

	public void setUsagefactor10(String usagefactor10){
		this.usagefactor10 = usagefactor10;
	}

	public String getUsagefactor10(){
		return usagefactor10;
	}

	public void setApprover3Status(String approver3Status){
		this.approver3Status = approver3Status;
	}

	public String getApprover3Status(){
		return approver3Status;
	}

	public void setApprover2Date(String approver2Date){
		this.approver2Date = approver2Date;
	}

	public String getApprover2Date(){
		return approver2Date;
	}

	public void setApprover3Date(String approver3Date){
		this.approver3Date = approver3Date;
	}

	public String getApprover3Date(){
		return approver3Date;
	}

	public void setCity(String city){
		this.city = city;
	}

	public String getCity(){
		return city;
	}

	public void setTransid(String transid){
		this.transid = transid;
	}

	public String getTransid(){
		return transid;
	}

	public void setStreet(String street){
		this.street = street;
	}

	public String getStreet(){
		return street;
	}

	public void setApprover3(String approver3){
		this.approver3 = approver3;
	}

	public String getApprover3(){
		return approver3;
	}

	public void setConstruction10(String construction10){
		this.construction10 = construction10;
	}

	public String getConstruction10(){
		return construction10;
	}

	public void setPropstatus(String propstatus){
		this.propstatus = propstatus;
	}

	public String getPropstatus(){
		return propstatus;
	}

	public void setRejectBy(String rejectBy){
		this.rejectBy = rejectBy;
	}

	public String getRejectBy(){
		return rejectBy;
	}

	public void setZward(String zward){
		this.zward = zward;
	}

	public String getZward(){
		return zward;
	}

	public void setZconstruction6(String zconstruction6){
		this.zconstruction6 = zconstruction6;
	}

	public String getZconstruction6(){
		return zconstruction6;
	}

	public void setApprover2(String approver2){
		this.approver2 = approver2;
	}

	public String getApprover2(){
		return approver2;
	}

	public void setFMiddleName(String fMiddleName){
		this.fMiddleName = fMiddleName;
	}

	public String getFMiddleName(){
		return fMiddleName;
	}

	public void setJointOwner1(String jointOwner1){
		this.jointOwner1 = jointOwner1;
	}

	public String getJointOwner1(){
		return jointOwner1;
	}

	public void setJointOwner7(String jointOwner7){
		this.jointOwner7 = jointOwner7;
	}

	public String getJointOwner7(){
		return jointOwner7;
	}

	public void setZconstruction3(String zconstruction3){
		this.zconstruction3 = zconstruction3;
	}

	public String getZconstruction3(){
		return zconstruction3;
	}

	public void setFloorNo9(String floorNo9){
		this.floorNo9 = floorNo9;
	}

	public String getFloorNo9(){
		return floorNo9;
	}

	public void setZconstruction7(String zconstruction7){
		this.zconstruction7 = zconstruction7;
	}

	public String getZconstruction7(){
		return zconstruction7;
	}

	public void setUserLog(String userLog){
		this.userLog = userLog;
	}

	public String getUserLog(){
		return userLog;
	}

	public void setAreaType(String areaType){
		this.areaType = areaType;
	}

	public String getAreaType(){
		return areaType;
	}

	public void setLgdwardcode(String lgdwardcode){
		this.lgdwardcode = lgdwardcode;
	}

	public String getLgdwardcode(){
		return lgdwardcode;
	}

	public void setBuildingtype(String buildingtype){
		this.buildingtype = buildingtype;
	}

	public String getBuildingtype(){
		return buildingtype;
	}

	public void setFirstName3(String firstName3){
		this.firstName3 = firstName3;
	}

	public String getFirstName3(){
		return firstName3;
	}

	public void setPartner(String partner){
		this.partner = partner;
	}

	public String getPartner(){
		return partner;
	}

	public void setUlb(String ulb){
		this.ulb = ulb;
	}

	public String getUlb(){
		return ulb;
	}

	public void setSurname2(String surname2){
		this.surname2 = surname2;
	}

	public String getSurname2(){
		return surname2;
	}

	public void setApprover1Comment(String approver1Comment){
		this.approver1Comment = approver1Comment;
	}

	public String getApprover1Comment(){
		return approver1Comment;
	}

	public void setCdate(String cdate){
		this.cdate = cdate;
	}

	public String getCdate(){
		return cdate;
	}

	public void setJointOwner2(String jointOwner2){
		this.jointOwner2 = jointOwner2;
	}

	public String getJointOwner2(){
		return jointOwner2;
	}

	public void setRoadWidth(String roadWidth){
		this.roadWidth = roadWidth;
	}

	public String getRoadWidth(){
		return roadWidth;
	}

	public void setFloorNo7(String floorNo7){
		this.floorNo7 = floorNo7;
	}

	public String getFloorNo7(){
		return floorNo7;
	}

	public void setEws(String ews){
		this.ews = ews;
	}

	public String getEws(){
		return ews;
	}

	public void setFloorNo(String floorNo){
		this.floorNo = floorNo;
	}

	public String getFloorNo(){
		return floorNo;
	}

	public void setUsageType2(String usageType2){
		this.usageType2 = usageType2;
	}

	public String getUsageType2(){
		return usageType2;
	}

	public void setHouseNo(String houseNo){
		this.houseNo = houseNo;
	}

	public String getHouseNo(){
		return houseNo;
	}

	public void setZusageFactor(String zusageFactor){
		this.zusageFactor = zusageFactor;
	}

	public String getZusageFactor(){
		return zusageFactor;
	}

	public void setUsageType(String usageType){
		this.usageType = usageType;
	}

	public String getUsageType(){
		return usageType;
	}

	public void setConstructionType(String constructionType){
		this.constructionType = constructionType;
	}

	public String getConstructionType(){
		return constructionType;
	}

	public void setSubbmittedBy(String subbmittedBy){
		this.subbmittedBy = subbmittedBy;
	}

	public String getSubbmittedBy(){
		return subbmittedBy;
	}

	public void setApprover1(String approver1){
		this.approver1 = approver1;
	}

	public String getApprover1(){
		return approver1;
	}

	public void setArrearAmt(String arrearAmt){
		this.arrearAmt = arrearAmt;
	}

	public String getArrearAmt(){
		return arrearAmt;
	}

	public void setZgeoLat(String zgeoLat){
		this.zgeoLat = zgeoLat;
	}

	/**
	 * Returns the same text Gson read. To use it as a number, parse it together with getZgeoLong,
	 * and check that neither is null.
	 */
	public String getZgeoLat(){
		return zgeoLat;
	}

	public void setApprover1Status(String approver1Status){
		this.approver1Status = approver1Status;
	}

	public String getApprover1Status(){
		return approver1Status;
	}

	public void setZusageFactor4(String zusageFactor4){
		this.zusageFactor4 = zusageFactor4;
	}

	public String getZusageFactor4(){
		return zusageFactor4;
	}

	/**
	 * The unnumbered MiddleName accessors are declared here, far from the numbered MiddleName2 to
	 * MiddleName7 ones. Their position has no effect on Gson, which binds by annotation, not by
	 * method order.
	 */
	public void setMiddleName(String middleName){
		this.middleName = middleName;
	}

	public String getMiddleName(){
		return middleName;
	}

	public void setApprover1Time(String approver1Time){
		this.approver1Time = approver1Time;
	}

	public String getApprover1Time(){
		return approver1Time;
	}

	public void setApprover1Log(String approver1Log){
		this.approver1Log = approver1Log;
	}

	public String getApprover1Log(){
		return approver1Log;
	}

	public void setApprover1Date(String approver1Date){
		this.approver1Date = approver1Date;
	}

	public String getApprover1Date(){
		return approver1Date;
	}

	public void setApprover2Time(String approver2Time){
		this.approver2Time = approver2Time;
	}

	public String getApprover2Time(){
		return approver2Time;
	}

	public void setZusageFactor2(String zusageFactor2){
		this.zusageFactor2 = zusageFactor2;
	}

	public String getZusageFactor2(){
		return zusageFactor2;
	}

	public void setName(String name){
		this.name = name;
	}

	public String getName(){
		return name;
	}

	public void setZusageFactor3(String zusageFactor3){
		this.zusageFactor3 = zusageFactor3;
	}

	public String getZusageFactor3(){
		return zusageFactor3;
	}

	public void setZusageFactor1(String zusageFactor1){
		this.zusageFactor1 = zusageFactor1;
	}

	public String getZusageFactor1(){
		return zusageFactor1;
	}

	public void setZusageFactor5(String zusageFactor5){
		this.zusageFactor5 = zusageFactor5;
	}

	public String getZusageFactor5(){
		return zusageFactor5;
	}

	public void setAdharcard(String adharcard){
		this.adharcard = adharcard;
	}

	public String getAdharcard(){
		return adharcard;
	}

	public void setApprover3Time(String approver3Time){
		this.approver3Time = approver3Time;
	}

	public String getApprover3Time(){
		return approver3Time;
	}

	public void setArea10(String area10){
		this.area10 = area10;
	}

	public String getArea10(){
		return area10;
	}

	public void setConstructionDate(String constructionDate){
		this.constructionDate = constructionDate;
	}

	public String getConstructionDate(){
		return constructionDate;
	}

	public void setFoundation(String foundation){
		this.foundation = foundation;
	}

	public String getFoundation(){
		return foundation;
	}

	/**
	 * Stores the given Metadata reference as-is, with no copy, so later changes made through that
	 * reference are seen by this item.
	 */
	public void setMetadata(Metadata metadata){
		this.metadata = metadata;
	}

	/**
	 * Returns the held Metadata object itself, so changes made to it through this getter change
	 * this item's metadata. It is null when the payload had no "__metadata" key.
	 */
	public Metadata getMetadata(){
		return metadata;
	}

	public void setNewactual(String newactual){
		this.newactual = newactual;
	}

	public String getNewactual(){
		return newactual;
	}

	public void setPropertyNo(String propertyNo){
		this.propertyNo = propertyNo;
	}

	public String getPropertyNo(){
		return propertyNo;
	}

	public void setResubmitBy(String resubmitBy){
		this.resubmitBy = resubmitBy;
	}

	public String getResubmitBy(){
		return resubmitBy;
	}

	/**
	 * The Java field "type" is bound to the JSON key "Type". The capital T matters because Gson
	 * matches the key case-sensitively.
	 */
	public void setType(String type){
		this.type = type;
	}

	public String getType(){
		return type;
	}

	/**
	 * The last accessor pair follows the same rule as every other: a plain replace and return on a
	 * single field, with no effect on any other key.
	 */
	public void setZonePt(String zonePt){
		this.zonePt = zonePt;
	}

	public String getZonePt(){
		return zonePt;
	}
}
