/*
 * Carries one crop survey record key for key as JSON, for Gson to read into or write from, and
 * implements Serializable so it can also go through Java object streams. Each of the 44 private
 * fields has a @SerializedName giving its exact JSON key and an @Expose, and each has a plain
 * getter and setter that neither checks nor converts. Nearly all values are Strings, including
 * numbers, coordinates and a Base64 image, so parsing and validation fall to the code that reads
 * them. The six Object fields keep whatever JSON shape arrives.
 */
package brivotia.revenue.app.girdavari.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * This class holds data from the uploaded records
 */
public class UploadedRecords implements Serializable {
    @SerializedName("appversion")
    @Expose
    private String appversion;
    /**
     * Area is kept as text. Gson reads a JSON number into a String field as its literal text, and
     * nothing here checks the value, so callers must parse it and handle null or blank.
     */
    @SerializedName("areainhact")
    @Expose
    private String areainhact;
    @SerializedName("bhucode")
    @Expose
    private String bhucode;
    /**
     * The JSON key crop_category differs from the Java name. Renaming the field leaves Gson's
     * mapping unchanged, while changing the annotation value changes the key that is read and
     * written.
     */
    @SerializedName("crop_category")
    @Expose
    private String cropCategory;
    @SerializedName("cropid")
    @Expose
    private String cropid;
    /**
     * Holds an image as Base64 text, which can be large. It is stored and returned exactly as
     * given, so decoding and any size limit are left to callers.
     */
    @SerializedName("cropimagebase64")
    @Expose
    private String cropimagebase64;
    @SerializedName("cropname")
    @Expose
    private String cropname;
    @SerializedName("croppattern")
    @Expose
    private String croppattern;
    @SerializedName("croppurpose")
    @Expose
    private String croppurpose;
    @SerializedName("cropsowingmonth")
    @Expose
    private String cropsowingmonth;
    @SerializedName("cropsowingseq")
    @Expose
    private String cropsowingseq;
    @SerializedName("cropsowingyear")
    @Expose
    private String cropsowingyear;
    @SerializedName("croptype")
    @Expose
    private String croptype;
    @SerializedName("distrorcode")
    @Expose
    private String distrorcode;
    /**
     * Because the type is Object, Gson fills it with the JSON value's own shape: null, a String, a
     * Double by default for any number, a Boolean, a LinkedTreeMap for an object or an ArrayList
     * for an array. The same holds for the next four fields and for iseuparbhav.
     */
    @SerializedName("encaddress")
    @Expose
    private Object encaddress;
    @SerializedName("encdetail")
    @Expose
    private Object encdetail;
    @SerializedName("encfname")
    @Expose
    private Object encfname;
    @SerializedName("encname")
    @Expose
    private Object encname;
    @SerializedName("enctype")
    @Expose
    private Object enctype;
    @SerializedName("faadharno")
    @Expose
    private String faadharno;
    @SerializedName("fkhasaraarea")
    @Expose
    private String fkhasaraarea;
    @SerializedName("fkhasarano")
    @Expose
    private String fkhasarano;
    @SerializedName("flandrecordid")
    @Expose
    private String flandrecordid;
    @SerializedName("fmobileno")
    @Expose
    private String fmobileno;
    @SerializedName("fname")
    @Expose
    private String fname;
    @SerializedName("halkanumber")
    @Expose
    private String halkanumber;
    @SerializedName("imeino")
    @Expose
    private String imeino;
    @SerializedName("introduceby")
    @Expose
    private String introduceby;
    @SerializedName("irrigationpattern")
    @Expose
    private String irrigationpattern;
    @SerializedName("irrigationsystem")
    @Expose
    private String irrigationsystem;
    /**
     * The upload flag is a String under the key is_upload. Compare its content with equals, since
     * == tests identity and misses equal text produced by Gson.
     */
    @SerializedName("is_upload")
    @Expose
    private String isUpload;
    /**
     * No type is fixed here, so a JSON true arrives as a Boolean while a quoted "true" arrives as
     * a String, and readers must accept both.
     */
    @SerializedName("iseuparbhav")
    @Expose
    private Object iseuparbhav;
    @SerializedName("khasraid")
    @Expose
    private String khasraid;
    @SerializedName("khasraorder")
    @Expose
    private String khasraorder;
    @SerializedName("landtype")
    @Expose
    private String landtype;
    /**
     * Coordinates are Strings, so a caller doing arithmetic must parse them. Double.parseDouble
     * throws NumberFormatException on blank text and NullPointerException on null.
     */
    @SerializedName("latitude")
    @Expose
    private String latitude;
    @SerializedName("longitude")
    @Expose
    private String longitude;
    @SerializedName("mixcropratio")
    @Expose
    private String mixcropratio;
    @SerializedName("pmobileno")
    @Expose
    private String pmobileno;
    @SerializedName("ricirclecode")
    @Expose
    private String ricirclecode;
    @SerializedName("sowingmethod")
    @Expose
    private String sowingmethod;
    @SerializedName("tehrorcode")
    @Expose
    private String tehrorcode;
    /**
     * As with crop_category, only the annotation decides the key unique_crop_id. This class
     * performs no uniqueness check.
     */
    @SerializedName("unique_crop_id")
    @Expose
    private String uniqueCropId;
    @SerializedName("veriety")
    @Expose
    private String veriety;

    /**
     * Getters return the stored reference and setters replace it without a null check, so a record
     * can hold any mix of null and set fields.
     */
    public String getAppversion() {
        return appversion;
    }

    public void setAppversion(String appversion) {
        this.appversion = appversion;
    }

    public String getAreainhact() {
        return areainhact;
    }

    public void setAreainhact(String areainhact) {
        this.areainhact = areainhact;
    }

    public String getBhucode() {
        return bhucode;
    }

    public void setBhucode(String bhucode) {
        this.bhucode = bhucode;
    }

    public String getCropCategory() {
        return cropCategory;
    }

    public void setCropCategory(String cropCategory) {
        this.cropCategory = cropCategory;
    }

    public String getCropid() {
        return cropid;
    }

    public void setCropid(String cropid) {
        this.cropid = cropid;
    }

    public String getCropimagebase64() {
        return cropimagebase64;
    }

    public void setCropimagebase64(String cropimagebase64) {
        this.cropimagebase64 = cropimagebase64;
    }

    public String getCropname() {
        return cropname;
    }

    public void setCropname(String cropname) {
        this.cropname = cropname;
    }

    public String getCroppattern() {
        return croppattern;
    }

    public void setCroppattern(String croppattern) {
        this.croppattern = croppattern;
    }

    public String getCroppurpose() {
        return croppurpose;
    }

    public void setCroppurpose(String croppurpose) {
        this.croppurpose = croppurpose;
    }

    public String getCropsowingmonth() {
        return cropsowingmonth;
    }

    public void setCropsowingmonth(String cropsowingmonth) {
        this.cropsowingmonth = cropsowingmonth;
    }

    public String getCropsowingseq() {
        return cropsowingseq;
    }

    public void setCropsowingseq(String cropsowingseq) {
        this.cropsowingseq = cropsowingseq;
    }

    public String getCropsowingyear() {
        return cropsowingyear;
    }

    public void setCropsowingyear(String cropsowingyear) {
        this.cropsowingyear = cropsowingyear;
    }

    public String getCroptype() {
        return croptype;
    }

    public void setCroptype(String croptype) {
        this.croptype = croptype;
    }

    public String getDistrorcode() {
        return distrorcode;
    }

    public void setDistrorcode(String distrorcode) {
        this.distrorcode = distrorcode;
    }

    /**
     * Returns the raw Gson value described at the field, not a String. Casting it straight to
     * String throws ClassCastException when a map or number arrived.
     */
    public Object getEncaddress() {
        return encaddress;
    }

    public void setEncaddress(Object encaddress) {
        this.encaddress = encaddress;
    }

    public Object getEncdetail() {
        return encdetail;
    }

    public void setEncdetail(Object encdetail) {
        this.encdetail = encdetail;
    }

    public Object getEncfname() {
        return encfname;
    }

    public void setEncfname(Object encfname) {
        this.encfname = encfname;
    }

    public Object getEncname() {
        return encname;
    }

    public void setEncname(Object encname) {
        this.encname = encname;
    }

    public Object getEnctype() {
        return enctype;
    }

    public void setEnctype(Object enctype) {
        this.enctype = enctype;
    }

    public String getFaadharno() {
        return faadharno;
    }

    public void setFaadharno(String faadharno) {
        this.faadharno = faadharno;
    }

    public String getFkhasaraarea() {
        return fkhasaraarea;
    }

    public void setFkhasaraarea(String fkhasaraarea) {
        this.fkhasaraarea = fkhasaraarea;
    }

    public String getFkhasarano() {
        return fkhasarano;
    }

    public void setFkhasarano(String fkhasarano) {
        this.fkhasarano = fkhasarano;
    }

    public String getFlandrecordid() {
        return flandrecordid;
    }

    public void setFlandrecordid(String flandrecordid) {
        this.flandrecordid = flandrecordid;
    }

    public String getFmobileno() {
        return fmobileno;
    }

    public void setFmobileno(String fmobileno) {
        this.fmobileno = fmobileno;
    }

    public String getFname() {
        return fname;
    }

    public void setFname(String fname) {
        this.fname = fname;
    }

    public String getHalkanumber() {
        return halkanumber;
    }

    public void setHalkanumber(String halkanumber) {
        this.halkanumber = halkanumber;
    }

    public String getImeino() {
        return imeino;
    }

    public void setImeino(String imeino) {
        this.imeino = imeino;
    }

    public String getIntroduceby() {
        return introduceby;
    }

    public void setIntroduceby(String introduceby) {
        this.introduceby = introduceby;
    }

    public String getIrrigationpattern() {
        return irrigationpattern;
    }

    public void setIrrigationpattern(String irrigationpattern) {
        this.irrigationpattern = irrigationpattern;
    }

    public String getIrrigationsystem() {
        return irrigationsystem;
    }

    public void setIrrigationsystem(String irrigationsystem) {
        this.irrigationsystem = irrigationsystem;
    }

    /**
     * Returns null when the key was absent from the JSON, so getIsUpload().equals(x) throws
     * NullPointerException for such records, while x.equals(getIsUpload()) returns false.
     */
    public String getIsUpload() {
        return isUpload;
    }

    public void setIsUpload(String isUpload) {
        this.isUpload = isUpload;
    }

    /**
     * Returns the raw Object, which may be a Boolean, a String or null, as described at the field.
     */
    public Object getIseuparbhav() {
        return iseuparbhav;
    }

    public void setIseuparbhav(Object iseuparbhav) {
        this.iseuparbhav = iseuparbhav;
    }

    public String getKhasraid() {
        return khasraid;
    }

    public void setKhasraid(String khasraid) {
        this.khasraid = khasraid;
    }

    public String getKhasraorder() {
        return khasraorder;
    }

    public void setKhasraorder(String khasraorder) {
        this.khasraorder = khasraorder;
    }

    public String getLandtype() {
        return landtype;
    }

    public void setLandtype(String landtype) {
        this.landtype = landtype;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getMixcropratio() {
        return mixcropratio;
    }

    public void setMixcropratio(String mixcropratio) {
        this.mixcropratio = mixcropratio;
    }

    public String getPmobileno() {
        return pmobileno;
    }

    public void setPmobileno(String pmobileno) {
        this.pmobileno = pmobileno;
    }

    public String getRicirclecode() {
        return ricirclecode;
    }

    public void setRicirclecode(String ricirclecode) {
        this.ricirclecode = ricirclecode;
    }

    public String getSowingmethod() {
        return sowingmethod;
    }

    public void setSowingmethod(String sowingmethod) {
        this.sowingmethod = sowingmethod;
    }

    public String getTehrorcode() {
        return tehrorcode;
    }

    public void setTehrorcode(String tehrorcode) {
        this.tehrorcode = tehrorcode;
    }

    public String getUniqueCropId() {
        return uniqueCropId;
    }

    public void setUniqueCropId(String uniqueCropId) {
        this.uniqueCropId = uniqueCropId;
    }

    /**
     * Both the key and the field are spelled veriety. Gson matches keys exactly, so JSON sent
     * under any other spelling leaves this field null.
     */
    public String getVeriety() {
        return veriety;
    }

    public void setVeriety(String veriety) {
        this.veriety = veriety;
    }
}
