/*
 * Holds one record of a user's registration profile as read from a JSON reply by Gson, which fills
 * each field from the key named in its @SerializedName using the default constructor. Nothing is
 * computed: each getter hands back the stored reference and each setter overwrites it without
 * checks, so the object only carries data from the parsed reply to the code that reads it. Keys
 * missing from the JSON leave their fields null, including the Integer ones, so readers must
 * null-check rather than expect zero or an empty string. Fields typed Object take whatever JSON
 * shape arrives, and the caller must inspect that shape before use.
 */
package brivotia.revenue.app.dashboard.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AlreadyRegDatum {

    @SerializedName("activationstatus")
    @Expose
    private String activationstatus;
    @SerializedName("authoritylevel")
    @Expose
    private String authoritylevel;
    @SerializedName("departmentcode")
    @Expose
    private String departmentcode;
    @SerializedName("departmentname")
    @Expose
    private String departmentname;
    /**
     * Boxed Integer rather than int, so an absent or JSON null key stays null instead of becoming
     * 0; unboxing it without a check throws NullPointerException.
     */
    @SerializedName("designationID")
    @Expose
    private Integer designationID;
    /**
     * The JSON key starts with a capital while the field does not, so renaming the field is
     * harmless but editing the annotation string breaks the mapping. Declared Integer, so Gson
     * expects a number here; a non-numeric text value under this key makes parsing throw a
     * JsonSyntaxException.
     */
    @SerializedName("DesignationNameEnglish")
    @Expose
    private Integer designationNameEnglish;
    /**
     * Same Integer typing as the English counterpart above, with the same null and parse
     * behaviour.
     */
    @SerializedName("DesignationNameHindi")
    @Expose
    private Integer designationNameHindi;
    @SerializedName("designationcode")
    @Expose
    private String designationcode;
    @SerializedName("designationname")
    @Expose
    private String designationname;
    /**
     * Codes are kept as String, so a JSON string such as "07" keeps its leading zero, and code
     * comparisons must use equals, not ==.
     */
    @SerializedName("districtcode")
    @Expose
    private String districtcode;
    @SerializedName("districtname")
    @Expose
    private String districtname;
    /**
     * Typed Object, so Gson picks the Java type from the JSON itself: a string gives String, any
     * number gives Double (7 becomes 7.0), true or false gives Boolean, an object gives a
     * LinkedTreeMap, an array gives an ArrayList, and null or a missing key gives null. Readers
     * must test the runtime type before casting.
     */
    @SerializedName("DivisionCode")
    @Expose
    private Object divisionCode;
    /**
     * Same Object typing as divisionCode; the key keeps its underscore suffix, so the annotation
     * string must match it exactly.
     */
    @SerializedName("DivisionName_E")
    @Expose
    private Object divisionNameE;
    @SerializedName("DivisionName_H")
    @Expose
    private Object divisionNameH;
    @SerializedName("fullname")
    @Expose
    private String fullname;
    @SerializedName("gcmtoken")
    @Expose
    private String gcmtoken;
    @SerializedName("halkaname")
    @Expose
    private String halkaname;
    @SerializedName("halkanumber")
    @Expose
    private String halkanumber;
    @SerializedName("halkavilldispcode")
    @Expose
    private String halkavilldispcode;
    /**
     * Two separate strings filled independently; either may be null when its key is missing.
     */
    @SerializedName("imei1")
    @Expose
    private String imei1;
    @SerializedName("imei2")
    @Expose
    private String imei2;
    @SerializedName("mailid")
    @Expose
    private String mailid;
    @SerializedName("mobileno")
    @Expose
    private String mobileno;
    /**
     * Boxed like designationID, so a missing key leaves null rather than 0.
     */
    @SerializedName("OfficeMasterID")
    @Expose
    private Integer officeMasterID;
    /**
     * Object typed like the division fields, so a name may arrive as a String or as null, and
     * callers cast only after an instanceof check.
     */
    @SerializedName("OfficeNameEnglish")
    @Expose
    private Object officeNameEnglish;
    @SerializedName("OfficeNameHindi")
    @Expose
    private Object officeNameHindi;
    @SerializedName("officialEmail")
    @Expose
    private Object officialEmail;
    @SerializedName("officialMobile")
    @Expose
    private Object officialMobile;
    @SerializedName("password")
    @Expose
    private String password;
    @SerializedName("profileImage")
    @Expose
    private Object profileImage;
    /**
     * The key and field differ only in the case of the first letter; the accessors are
     * getRICircleCode and setRICircleCode, so under JavaBeans naming the property stays
     * RICircleCode because its first two letters are capitals.
     */
    @SerializedName("RICircleCode")
    @Expose
    private String rICircleCode;
    @SerializedName("RICircleName")
    @Expose
    private String rICircleName;
    /**
     * Object typed; a numeric code here becomes a Double, so 12 reads back as 12.0 and its
     * toString gives "12.0", not "12".
     */
    @SerializedName("SubDivisionCode")
    @Expose
    private Object subDivisionCode;
    @SerializedName("SubDivisionName_E")
    @Expose
    private Object subDivisionNameE;
    @SerializedName("SubDivisionName_H")
    @Expose
    private Object subDivisionNameH;
    @SerializedName("tehsilcode")
    @Expose
    private String tehsilcode;
    @SerializedName("tehsilname")
    @Expose
    private String tehsilname;
    /**
     * Object typed; an ID sent as a JSON number arrives as a Double, so comparing it with a String
     * needs a conversion first.
     */
    @SerializedName("uniqueEmpId")
    @Expose
    private Object uniqueEmpId;
    @SerializedName("userid")
    @Expose
    private String userid;
    @SerializedName("usertype")
    @Expose
    private String usertype;
    @SerializedName("villagecode")
    @Expose
    private String villagecode;
    @SerializedName("villagename")
    @Expose
    private String villagename;

    /**
     *
     * @return
     * The designationNameEnglish
     */
    public Integer getDesignationNameEnglish() {
        // Returns the stored Integer itself, null when the key was absent, so auto-unboxing into
        // an int at the call site can throw.
        return designationNameEnglish;
    }

    /**
     *
     * @param designationNameEnglish
     * The DesignationNameEnglish
     */
    public void setDesignationNameEnglish(Integer designationNameEnglish) {
        // Accepts null; on serialization Gson omits null fields unless the builder enables
        // serializeNulls, so the key would then be missing from the output.
        this.designationNameEnglish = designationNameEnglish;
    }

    /**
     *
     * @return
     * The designationNameHindi
     */
    public Integer getDesignationNameHindi() {
        return designationNameHindi;
    }

    /**
     *
     * @param designationNameHindi
     * The DesignationNameHindi
     */
    public void setDesignationNameHindi(Integer designationNameHindi) {
        this.designationNameHindi = designationNameHindi;
    }

    /**
     *
     * @return
     * The divisionCode
     */
    public Object getDivisionCode() {
        // Hands back the instance Gson built, so when it is a map or list, changes the caller
        // makes to it also change this record.
        return divisionCode;
    }

    /**
     *
     * @param divisionCode
     * The DivisionCode
     */
    public void setDivisionCode(Object divisionCode) {
        // Any value is accepted; on serialization Gson writes an Object field using the runtime
        // class of whatever was stored.
        this.divisionCode = divisionCode;
    }

    /**
     *
     * @return
     * The divisionNameE
     */
    public Object getDivisionNameE() {
        return divisionNameE;
    }

    /**
     *
     * @param divisionNameE
     * The DivisionName_E
     */
    public void setDivisionNameE(Object divisionNameE) {
        this.divisionNameE = divisionNameE;
    }

    /**
     *
     * @return
     * The divisionNameH
     */
    public Object getDivisionNameH() {
        return divisionNameH;
    }

    /**
     *
     * @param divisionNameH
     * The DivisionName_H
     */
    public void setDivisionNameH(Object divisionNameH) {
        this.divisionNameH = divisionNameH;
    }

    /**
     *
     * @return
     * The officeMasterID
     */
    public Integer getOfficeMasterID() {
        return officeMasterID;
    }

    /**
     *
     * @param officeMasterID
     * The OfficeMasterID
     */
    public void setOfficeMasterID(Integer officeMasterID) {
        this.officeMasterID = officeMasterID;
    }

    /**
     *
     * @return
     * The officeNameEnglish
     */
    public Object getOfficeNameEnglish() {
        return officeNameEnglish;
    }

    /**
     *
     * @param officeNameEnglish
     * The OfficeNameEnglish
     */
    public void setOfficeNameEnglish(Object officeNameEnglish) {
        this.officeNameEnglish = officeNameEnglish;
    }

    /**
     *
     * @return
     * The officeNameHindi
     */
    public Object getOfficeNameHindi() {
        return officeNameHindi;
    }

    /**
     *
     * @param officeNameHindi
     * The OfficeNameHindi
     */
    public void setOfficeNameHindi(Object officeNameHindi) {
        this.officeNameHindi = officeNameHindi;
    }

    /**
     *
     * @return
     * The rICircleCode
     */
    public String getRICircleCode() {
        return rICircleCode;
    }

    /**
     *
     * @param rICircleCode
     * The RICircleCode
     */
    public void setRICircleCode(String rICircleCode) {
        this.rICircleCode = rICircleCode;
    }

    /**
     *
     * @return
     * The rICircleName
     */
    public String getRICircleName() {
        return rICircleName;
    }

    /**
     *
     * @param rICircleName
     * The RICircleName
     */
    public void setRICircleName(String rICircleName) {
        this.rICircleName = rICircleName;
    }

    /**
     *
     * @return
     * The subDivisionCode
     */
    public Object getSubDivisionCode() {
        return subDivisionCode;
    }

    /**
     *
     * @param subDivisionCode
     * The SubDivisionCode
     */
    public void setSubDivisionCode(Object subDivisionCode) {
        this.subDivisionCode = subDivisionCode;
    }

    /**
     *
     * @return
     * The subDivisionNameE
     */
    public Object getSubDivisionNameE() {
        return subDivisionNameE;
    }

    /**
     *
     * @param subDivisionNameE
     * The SubDivisionName_E
     */
    public void setSubDivisionNameE(Object subDivisionNameE) {
        this.subDivisionNameE = subDivisionNameE;
    }

    /**
     *
     * @return
     * The subDivisionNameH
     */
    public Object getSubDivisionNameH() {
        return subDivisionNameH;
    }

    /**
     *
     * @param subDivisionNameH
     * The SubDivisionName_H
     */
    public void setSubDivisionNameH(Object subDivisionNameH) {
        this.subDivisionNameH = subDivisionNameH;
    }

    /**
     *
     * @return
     * The activationstatus
     */
    public String getActivationstatus() {
        // Returns the raw text; nothing here turns it into a boolean or enum, so callers compare
        // the string themselves and must allow for null.
        return activationstatus;
    }

    /**
     *
     * @param activationstatus
     * The activationstatus
     */
    public void setActivationstatus(String activationstatus) {
        this.activationstatus = activationstatus;
    }

    /**
     *
     * @return
     * The authoritylevel
     */
    public String getAuthoritylevel() {
        // Raw text as well; any ordering of levels is left to the caller, since the value is not
        // parsed into a number here.
        return authoritylevel;
    }

    /**
     *
     * @param authoritylevel
     * The authoritylevel
     */
    public void setAuthoritylevel(String authoritylevel) {
        this.authoritylevel = authoritylevel;
    }

    /**
     *
     * @return
     * The departmentcode
     */
    public String getDepartmentcode() {
        return departmentcode;
    }

    /**
     *
     * @param departmentcode
     * The departmentcode
     */
    public void setDepartmentcode(String departmentcode) {
        this.departmentcode = departmentcode;
    }

    /**
     *
     * @return
     * The departmentname
     */
    public String getDepartmentname() {
        return departmentname;
    }

    /**
     *
     * @param departmentname
     * The departmentname
     */
    public void setDepartmentname(String departmentname) {
        this.departmentname = departmentname;
    }

    /**
     *
     * @return
     * The designationID
     */
    public Integer getDesignationID() {
        // Boxed value from the reply; null when absent.
        return designationID;
    }

    /**
     *
     * @param designationID
     * The designationID
     */
    public void setDesignationID(Integer designationID) {
        this.designationID = designationID;
    }

    /**
     *
     * @return
     * The designationcode
     */
    public String getDesignationcode() {
        return designationcode;
    }

    /**
     *
     * @param designationcode
     * The designationcode
     */
    public void setDesignationcode(String designationcode) {
        this.designationcode = designationcode;
    }

    /**
     *
     * @return
     * The designationname
     */
    public String getDesignationname() {
        return designationname;
    }

    /**
     *
     * @param designationname
     * The designationname
     */
    public void setDesignationname(String designationname) {
        this.designationname = designationname;
    }

    /**
     *
     * @return
     * The districtcode
     */
    public String getDistrictcode() {
        return districtcode;
    }

    /**
     *
     * @param districtcode
     * The districtcode
     */
    public void setDistrictcode(String districtcode) {
        this.districtcode = districtcode;
    }

    /**
     *
     * @return
     * The districtname
     */
    public String getDistrictname() {
        return districtname;
    }

    /**
     *
     * @param districtname
     * The districtname
     */
    public void setDistrictname(String districtname) {
        this.districtname = districtname;
    }

    /**
     *
     * @return
     * The fullname
     */
    public String getFullname() {
        return fullname;
    }

    /**
     *
     * @param fullname
     * The fullname
     */
    public void setFullname(String fullname) {
        this.fullname = fullname;
    }

    /**
     *
     * @return
     * The gcmtoken
     */
    public String getGcmtoken() {
        // Returned exactly as received from the reply; nothing here validates or refreshes it.
        return gcmtoken;
    }

    /**
     *
     * @param gcmtoken
     * The gcmtoken
     */
    public void setGcmtoken(String gcmtoken) {
        this.gcmtoken = gcmtoken;
    }

    /**
     *
     * @return
     * The halkaname
     */
    public String getHalkaname() {
        return halkaname;
    }

    /**
     *
     * @param halkaname
     * The halkaname
     */
    public void setHalkaname(String halkaname) {
        this.halkaname = halkaname;
    }

    /**
     *
     * @return
     * The halkanumber
     */
    public String getHalkanumber() {
        // Kept as text despite its name, so "05" and "5" are different values to equals.
        return halkanumber;
    }

    /**
     *
     * @param halkanumber
     * The halkanumber
     */
    public void setHalkanumber(String halkanumber) {
        this.halkanumber = halkanumber;
    }

    /**
     *
     * @return
     * The halkavilldispcode
     */
    public String getHalkavilldispcode() {
        return halkavilldispcode;
    }

    /**
     *
     * @param halkavilldispcode
     * The halkavilldispcode
     */
    public void setHalkavilldispcode(String halkavilldispcode) {
        this.halkavilldispcode = halkavilldispcode;
    }

    /**
     *
     * @return
     * The imei1
     */
    public String getImei1() {
        return imei1;
    }

    /**
     *
     * @param imei1
     * The imei1
     */
    public void setImei1(String imei1) {
        this.imei1 = imei1;
    }

    /**
     *
     * @return
     * The imei2
     */
    public String getImei2() {
        return imei2;
    }

    /**
     *
     * @param imei2
     * The imei2
     */
    public void setImei2(String imei2) {
        this.imei2 = imei2;
    }

    /**
     *
     * @return
     * The mailid
     */
    public String getMailid() {
        return mailid;
    }

    /**
     *
     * @param mailid
     * The mailid
     */
    public void setMailid(String mailid) {
        this.mailid = mailid;
    }

    /**
     *
     * @return
     * The mobileno
     */
    public String getMobileno() {
        return mobileno;
    }

    /**
     *
     * @param mobileno
     * The mobileno
     */
    public void setMobileno(String mobileno) {
        this.mobileno = mobileno;
    }

    /**
     *
     * @return
     * The officialEmail
     */
    public Object getOfficialEmail() {
        // Object typed, so an email sent as a string comes back as a String, while a JSON null or
        // missing key gives null.
        return officialEmail;
    }

    /**
     *
     * @param officialEmail
     * The officialEmail
     */
    public void setOfficialEmail(Object officialEmail) {
        this.officialEmail = officialEmail;
    }

    /**
     *
     * @return
     * The officialMobile
     */
    public Object getOfficialMobile() {
        // Object typed; a value sent as a JSON number rather than text comes back as a Double, so
        // 12345 becomes 12345.0 instead of the digit string.
        return officialMobile;
    }

    /**
     *
     * @param officialMobile
     * The officialMobile
     */
    public void setOfficialMobile(Object officialMobile) {
        this.officialMobile = officialMobile;
    }

    /**
     *
     * @return
     * The password
     */
    public String getPassword() {
        return password;
    }

    /**
     *
     * @param password
     * The password
     */
    public void setPassword(String password) {
        this.password = password;
    }

    /**
     *
     * @return
     * The profileImage
     */
    public Object getProfileImage() {
        // Object typed; its runtime class depends on the JSON sent, so callers must check it
        // before treating it as text or a map.
        return profileImage;
    }

    /**
     *
     * @param profileImage
     * The profileImage
     */
    public void setProfileImage(Object profileImage) {
        this.profileImage = profileImage;
    }

    /**
     *
     * @return
     * The tehsilcode
     */
    public String getTehsilcode() {
        return tehsilcode;
    }

    /**
     *
     * @param tehsilcode
     * The tehsilcode
     */
    public void setTehsilcode(String tehsilcode) {
        this.tehsilcode = tehsilcode;
    }

    /**
     *
     * @return
     * The tehsilname
     */
    public String getTehsilname() {
        return tehsilname;
    }

    /**
     *
     * @param tehsilname
     * The tehsilname
     */
    public void setTehsilname(String tehsilname) {
        this.tehsilname = tehsilname;
    }

    /**
     *
     * @return
     * The uniqueEmpId
     */
    public Object getUniqueEmpId() {
        return uniqueEmpId;
    }

    /**
     *
     * @param uniqueEmpId
     * The uniqueEmpId
     */
    public void setUniqueEmpId(Object uniqueEmpId) {
        // Stores the given reference as is; no conversion to String happens here.
        this.uniqueEmpId = uniqueEmpId;
    }

    /**
     *
     * @return
     * The userid
     */
    public String getUserid() {
        // Returns the raw user identifier string, or null if the key was absent.
        return userid;
    }

    /**
     *
     * @param userid
     * The userid
     */
    public void setUserid(String userid) {
        this.userid = userid;
    }

    /**
     *
     * @return
     * The usertype
     */
    public String getUsertype() {
        return usertype;
    }

    /**
     *
     * @param usertype
     * The usertype
     */
    public void setUsertype(String usertype) {
        this.usertype = usertype;
    }

    /**
     *
     * @return
     * The villagecode
     */
    public String getVillagecode() {
        return villagecode;
    }

    /**
     *
     * @param villagecode
     * The villagecode
     */
    public void setVillagecode(String villagecode) {
        this.villagecode = villagecode;
    }

    /**
     *
     * @return
     * The villagename
     */
    public String getVillagename() {
        return villagename;
    }

    /**
     *
     * @param villagename
     * The villagename
     */
    public void setVillagename(String villagename) {
        this.villagename = villagename;
    }

}
