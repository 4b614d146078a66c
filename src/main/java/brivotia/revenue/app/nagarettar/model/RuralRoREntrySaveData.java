/*
 * Holds one plot-owner entry as a mutable bean whose fields Gson maps to fixed JSON keys through
 * @SerializedName, so Java field names and wire keys often differ: village_id is sent as
 * "Village_LGDCode", owner_type as "Plot_Type" and department_sub_type as "PlotUse". Callers fill
 * it through one of two constructors, then use setters for the fields that constructor skips.
 * Fields with no annotation, such as share1, fatherSpouseName and isUploded, are read and written
 * by Gson under their own field names. No value is checked; every setter and constructor stores
 * exactly what it is given.
 */
package brivotia.revenue.app.nagarettar.model;

import com.google.gson.annotations.SerializedName;

public class RuralRoREntrySaveData {
    /**
     * Starts as "" rather than null, so the "Share" key is still written when no share is given.
     * Only the first constructor assigns it.
     */
    @SerializedName("Share")
    private String share ="";

    public String getShare1() {
        return share1;
    }

    public void setShare1(String share1) {
        this.share1 = share1;
    }

    private String share1 ="";
    /**
     * imeiNo and identityNo also default to "", while the other String fields default to null.
     * Gson leaves null fields out of its output unless it was built with serializeNulls, so for
     * these keys a missing value and an empty value reach the receiver differently.
     */
    @SerializedName("IMEINo")
    private String imeiNo = "";
    @SerializedName("OwnershipType")
    private String ownership_type;
    @SerializedName("DepartmentType")
    private String department_type;
    @SerializedName("Identity_No")
    private String identityNo = "";
    /**
     * Only the second constructor and setDepartment_sub_type assign this field.
     */
    @SerializedName("PlotUse")
    private String department_sub_type;
    @SerializedName("Remark")
    private String remark;

    public String getSoi_uniq_id() {
        return soi_uniq_id;
    }

    public void setSoi_uniq_id(String soi_uniq_id) {
        this.soi_uniq_id = soi_uniq_id;
    }

    /**
     * soi_uniq_id and soi_plot_serial_no are filled only through their setters; neither
     * constructor touches them.
     */
    @SerializedName("soi_uniq_id")
    private String soi_uniq_id;
@SerializedName("soi_plot_serial_no")
    private String soi_plot_serial_no;
    @SerializedName("organization_name")
    private String organization_name;
    @SerializedName("organization_address")
    private String organization_address;
    /**
     * owner_type is the field behind the "Plot_Type" key. Both constructors take it as a
     * parameter.
     */
    @SerializedName("Plot_Type")
    private String owner_type;
    @SerializedName("OwnerGuId")
    private String ownerGuId;
    /**
     * Holds the value sent as "Village_LGDCode", whatever the _id suffix suggests.
     */
    @SerializedName("Village_LGDCode")
    private String village_id;
    @SerializedName("Clr_Plot_No")
    private String clr_plot_no;
    @SerializedName("Aadhar_Ref_No")
    private String aadhar;
    @SerializedName("Mobile_No")
    private String mobile;
    @SerializedName("email_id")
    private String email;
    @SerializedName("addedon_datetime_mobile")
    private String addedon_datetime;
    @SerializedName("AddedByUser")
    private String addbyid;
    @SerializedName("OwnerName")
    private String name;
    /**
     * No annotation, so it is serialized as "fatherSpouseName". Only the first constructor fills
     * it.
     */
    private String fatherSpouseName;
    @SerializedName("Owner_SamagraID")
    private String samagraID;
    @SerializedName("khasra_number")
    private String khasra_number;
    @SerializedName("propertyID")
    private String propertyID;
    /**
     * tagged_village_code and extra_1 have no constructor parameter. They stay null, and so are
     * absent from default Gson output, unless their setters are called.
     */
    @SerializedName("tagged_village_code")
    private String tagged_village_code;
    @SerializedName("extra_1")
    private String extra_1;

    public String getSoi_plot_serial_no() {
        return soi_plot_serial_no;
    }

    public void setSoi_plot_serial_no(String soi_plot_serial_no) {
        this.soi_plot_serial_no = soi_plot_serial_no;
    }



    /**
     * Package-private flag with no annotation and no transient marker, so Gson writes it as
     * "isUploded" alongside the record fields. It stays false until setUploded(true) is called.
     */
    boolean isUploded = false;

    public boolean isUploded() {
        return isUploded;
    }

    public void setUploded(boolean uploded) {
        isUploded = uploded;
    }

    /**
     * Lets callers build the object field by field. Gson can also use a no-argument constructor
     * when reading JSON into this class.
     */
    public RuralRoREntrySaveData() {
    }

    /**
     * Owner-details form: sets the person and organisation fields plus share, but leaves
     * ownership_type, department_type and department_sub_type null, and imeiNo and identityNo keep
     * "". For example, passing null for mobile gives an object that, under default Gson,
     * serializes with no "Mobile_No" key.
     */
    public RuralRoREntrySaveData(String ownerGuId, String village_id, String clr_plot_no, String aadhar, String mobile, String email, String addedon_datetime, String addbyid, String name, String fatherSpouseName, String samagraID, String share, String owner_type, String organization_name, String organization_address, String remark, String khasra_number, String propertyID) {
        this.ownerGuId = ownerGuId;
        this.village_id = village_id;
        this.clr_plot_no = clr_plot_no;
        this.aadhar = aadhar;
        this.mobile = mobile;
        this.email = email;
        this.addedon_datetime = addedon_datetime;
        this.addbyid = addbyid;
        this.name = name;
        this.fatherSpouseName = fatherSpouseName;
        this.samagraID = samagraID;
        this.share = share;
        this.owner_type = owner_type;
        this.organization_name = organization_name;
        this.organization_address = organization_address;
        this.remark = remark;
        this.khasra_number = khasra_number;
        this.propertyID = propertyID;
    }

    /**
     * Department form: sets the three type fields instead of personal details, so name, aadhar,
     * mobile, email, samagraID, fatherSpouseName and both organisation fields stay null, and share
     * keeps its "" default. The argument order differs from the other constructor:
     * addedon_datetime and addbyid come before the type fields, and remark comes after owner_type.
     * Because every parameter is a String, a mismatched order still compiles.
     */
    public RuralRoREntrySaveData(String ownerGuId, String village_id, String clr_plot_no, String addedon_datetime, String addbyid, String ownership_type, String department_type, String department_sub_type, String owner_type,String remark, String khasra_number, String propertyID) {
        this.ownerGuId = ownerGuId;
        this.village_id = village_id;
        this.clr_plot_no = clr_plot_no;
        this.ownership_type=ownership_type;
        this.department_type=department_type;
        this.department_sub_type=department_sub_type;
        this.owner_type = owner_type;
        this.addedon_datetime = addedon_datetime;
        this.addbyid = addbyid;
        this.remark = remark;
        this.khasra_number = khasra_number;
        this.propertyID = propertyID;
    }


    public String getImeiNo() {
        return imeiNo;
    }

    public void setImeiNo(String imeiNo) {
        this.imeiNo = imeiNo;
    }

    public String getOwnership_type() {
        return ownership_type;
    }

    public void setOwnership_type(String ownership_type) {
        this.ownership_type = ownership_type;
    }

    public String getDepartment_type() {
        return department_type;
    }

    public void setDepartment_type(String department_type) {
        this.department_type = department_type;
    }

    public String getIdentityNo() {
        return identityNo;
    }

    public void setIdentityNo(String identityNo) {
        this.identityNo = identityNo;
    }

    public String getDepartment_sub_type() {
        return department_sub_type;
    }

    public void setDepartment_sub_type(String department_sub_type) {
        this.department_sub_type = department_sub_type;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getOrganization_name() {
        return organization_name;
    }

    public void setOrganization_name(String organization_name) {
        this.organization_name = organization_name;
    }

    public String getOrganization_address() {
        return organization_address;
    }

    public void setOrganization_address(String organization_address) {
        this.organization_address = organization_address;
    }

    public String getOwner_type() {
        return owner_type;
    }

    public void setOwner_type(String owner_type) {
        this.owner_type = owner_type;
    }

    public String getOwnerGuId() {
        return ownerGuId;
    }

    public void setOwnerGuId(String ownerGuId) {
        this.ownerGuId = ownerGuId;
    }

    public String getVillage_id() {
        return village_id;
    }

    public void setVillage_id(String village_id) {
        this.village_id = village_id;
    }

    public String getClr_plot_no() {
        return clr_plot_no;
    }

    public void setClr_plot_no(String clr_plot_no) {
        this.clr_plot_no = clr_plot_no;
    }

    public String getAadhar() {
        return aadhar;
    }

    public void setAadhar(String aadhar) {
        this.aadhar = aadhar;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getAddedon_datetime() {
        return addedon_datetime;
    }

    public void setAddedon_datetime(String addedon_datetime) {
        this.addedon_datetime = addedon_datetime;
    }

    public String getAddbyid() {
        return addbyid;
    }

    public void setAddbyid(String addbyid) {
        this.addbyid = addbyid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFatherSpouseName() {
        return fatherSpouseName;
    }

    public void setFatherSpouseName(String fatherSpouseName) {
        this.fatherSpouseName = fatherSpouseName;
    }

    public String getSamagraID() {
        return samagraID;
    }

    public void setSamagraID(String samagraID) {
        this.samagraID = samagraID;
    }

    /**
     * Returns the "Share" value, which is independent of share1.
     */
    public String getShare() {
        return share;
    }

    public void setShare(String share) {
        this.share = share;
    }

    public String getKhasra_number() {
        return khasra_number;
    }

    public void setKhasra_number(String khasra_number) {
        this.khasra_number = khasra_number;
    }

    public String getPropertyID() {
        return propertyID;
    }

    public void setPropertyID(String propertyID) {
        this.propertyID = propertyID;
    }

    public String getTagged_village_code() {
        return tagged_village_code;
    }

    public void setTagged_village_code(String tagged_village_code) {
        this.tagged_village_code = tagged_village_code;
    }

    /**
     * Like the other accessors, these store and return the value unchanged, with no trimming or
     * null checks.
     */
    public String getExtra_1() {
        return extra_1;
    }

    public void setExtra_1(String extra_1) {
        this.extra_1 = extra_1;
    }
}
