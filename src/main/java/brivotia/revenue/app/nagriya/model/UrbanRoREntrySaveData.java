/*
 * Carries one urban record-of-rights entry between the app and the server as a Gson-mapped object.
 * Each @SerializedName annotation fixes the JSON key for its field, so Java names differ from wire
 * names: village_id travels as Village_LGDCode, owner_type as Plot_Type, and department_sub_type
 * as PlotUse. One constructor fills plot and department details and the other fills owner and
 * organization details. Whatever a constructor skips stays null or keeps its field default.
 * Everything else is reached through plain getters and setters, with no validation or derived
 * values.
 */
package brivotia.revenue.app.nagriya.model;

import com.google.gson.annotations.SerializedName;

public class UrbanRoREntrySaveData {
    /**
     * Changing an annotation string changes the JSON key the server sees; renaming only the Java
     * field leaves the key as it is.
     */
    @SerializedName("OwnerGuId")
    private String ownerGuId;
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
    @SerializedName("AddedByUser")
    private String addbyid;
    @SerializedName("addedon_datetime_mobile")
    private String addedon_datetime;
    @SerializedName("OwnerName")
    private String name;
    @SerializedName("soi_uniq_id")
    private String soi_uniq_id;
    @SerializedName("soi_plot_serial_no")
    private String soi_plot_serial_no;
    /**
     * This field has no annotation, so Gson reads and writes it under its Java name,
     * fatherSpouseName; share1 and isUploded work the same way.
     */
    private String fatherSpouseName;
    @SerializedName("Owner_SamagraID")
    private String samagraID;
    /**
     * Starts as an empty string rather than null; the owner constructor overwrites it with
     * whatever argument it gets, which may be null.
     */
    @SerializedName("Share")
    private String share="";
    /**
     * Neither constructor touches this field, so it stays empty unless setShare1 is called.
     */
    private String share1="";

    @SerializedName("Plot_Type")
    private String owner_type;
    @SerializedName("organization_name")
    private String organization_name;
    @SerializedName("organization_address")
    private String organization_address;
    @SerializedName("Remark")
    private String remark;
    @SerializedName("khasra_number")
    private String khasra_number;
    @SerializedName("propertyID")
    private String propertyID;

    /**
     * These accessors sit above the field's declaration, which Java allows inside method bodies;
     * neither constructor sets tagged_village_code, so it stays null until its setter runs.
     */
    public String getTagged_village_code() {
        return tagged_village_code;
    }

    public void setTagged_village_code(String tagged_village_code) {
        this.tagged_village_code = tagged_village_code;
    }

    @SerializedName("tagged_village_code")
    private String tagged_village_code;

    /**
     * Empty by default and assigned by neither constructor, so IMEINo carries a value only after
     * setImeiNo.
     */
    @SerializedName("IMEINo")
    private String imeiNo="";
    @SerializedName("OwnershipType")
    private String ownership_type;
    @SerializedName("DepartmentType")
    private String department_type;
    @SerializedName("PlotUse")
    private String department_sub_type;

    /**
     * These two field names start with a capital letter, so their setters can assign without
     * "this." because the parameters (sectorNo, blockNo) differ in case.
     */
    @SerializedName("SectorNo")
    private String SectorNo;
    @SerializedName("BlockNo")
    private String BlockNo;

    public String getBlockNo() {
        return BlockNo;
    }

    public void setBlockNo(String blockNo) {
        BlockNo = blockNo;
    }

    public boolean isUploded() {
        return isUploded;
    }

    public void setUploded(boolean uploded) {
        isUploded = uploded;
    }

    /**
     * Package-private with no annotation but not transient, so Gson still includes it under the
     * key isUploded; it starts at false.
     */
    boolean isUploded=false;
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
    /**
     * Like imeiNo, defaults to an empty string and is set only through setIdentityNo.
     */
    @SerializedName("Identity_No")
    private String identityNo="";
    public String getShare1() {
        return share1;
    }

    public void setShare1(String share1) {
        this.share1 = share1;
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

    /**
     * Gson uses a no-argument constructor when one exists, so field initializers such as share =
     * "" also apply to deserialized objects.
     */
    public UrbanRoREntrySaveData() {
    }

    public String getOwner_type() {
        return owner_type;
    }

    public void setOwner_type(String owner_type) {
        this.owner_type = owner_type;
    }

    /**
     * Plot-level entry that sets identifiers, ownership and department fields, soi_plot_serial_no,
     * SectorNo and BlockNo. The personal and organization fields stay null, while share, share1,
     * imeiNo and identityNo keep their empty defaults. All arguments are positional Strings with
     * addedon_datetime before addbyid, so a swapped pair still compiles.
     */
    public UrbanRoREntrySaveData(String ownerGuId, String village_id, String clr_plot_no, String addedon_datetime, String addbyid, String ownership_type, String department_type, String department_sub_type, String owner_type, String remark, String khasra_number, String propertyID, String  soi_plot_serial_no,  String  SectorNo, String BlockNo) {
        this.ownerGuId = ownerGuId;
        this.village_id = village_id;
        this.clr_plot_no = clr_plot_no;
        this.ownership_type = ownership_type;
        this.department_type = department_type;
        this.department_sub_type = department_sub_type;
        this.owner_type = owner_type;
        this.addedon_datetime = addedon_datetime;
        this.addbyid = addbyid;
        this.remark = remark;
        this.khasra_number = khasra_number;
        this.propertyID = propertyID;
        this.soi_plot_serial_no =  soi_plot_serial_no;
        this.SectorNo =   SectorNo;
        this.BlockNo =   BlockNo;
    }

    public String getSoi_uniq_id() {
        return soi_uniq_id;
    }

    public void setSoi_uniq_id(String soi_uniq_id) {
        this.soi_uniq_id = soi_uniq_id;
    }

    public String getSoi_plot_serial_no() {
        return soi_plot_serial_no;
    }

    public void setSoi_plot_serial_no(String soi_plot_serial_no) {
        this.soi_plot_serial_no = soi_plot_serial_no;
    }

    /**
     * Owner-level entry that fills personal and organization details plus share. It leaves
     * ownership_type, department_type, department_sub_type, soi_uniq_id, soi_plot_serial_no,
     * tagged_village_code, SectorNo and BlockNo null. The two constructors are told apart only by
     * argument count: 18 here, 15 in the other.
     */
    public UrbanRoREntrySaveData(String ownerGuId, String village_id, String clr_plot_no, String aadhar, String mobile, String email, String addedon_datetime, String addbyid, String name, String fatherSpouseName, String samagraID, String share, String owner_type, String organization_name, String organization_address, String remark, String  khasra_number, String  propertyID){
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
        this.remark=remark;
        this.khasra_number=khasra_number;
        this.propertyID=propertyID;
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

    public String getSectorNo() {
        return SectorNo;
    }

    public void setSectorNo(String sectorNo) {
        SectorNo = sectorNo;
    }
}
