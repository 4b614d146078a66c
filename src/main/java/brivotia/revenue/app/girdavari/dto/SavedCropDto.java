/*
 * Holds one saved crop entry as a flat set of string fields, a selection flag and a rejection
 * flag, with getters and setters. Most string fields start as "", so their getters return empty
 * text rather than null until something else is stored. mixcropratio is the exception and starts
 * null. Setters store their argument unchanged, null included, with two exceptions:
 * setCropImageBase ignores null, and setIsRejected turns null into "" and derives the rejection
 * flag from the status text. Every field is a String or boolean, so Java serialization can write
 * instances through the Serializable interface. Some accessor pairs share one field, so a write
 * through one name shows up in the other.
 */
package brivotia.revenue.app.girdavari.dto;

import java.io.Serializable;

/**
 * Instances are mutable and unsynchronised. Each setter replaces one field, and nothing checks the
 * format or range of the values.
 */
public class SavedCropDto implements Serializable {
    /**
     * Selection flag, false by default. Both isSelected() and getSelected() return it, and only
     * setSelected changes it.
     */
    private boolean isSelected;
    /**
     * timestamp and SourceIP have package access, unlike the private fields around them, so other
     * classes in this package can read or write them directly without the accessors.
     */
    String timestamp = "",SourceIP="";
    /**
     * actionStatus has no setter of its own. Only setIsRejected writes it, and that method never
     * stores null here.
     */
    private String geoTagLevel="",actionStatus="";

    /**
     * Reads the capitalised field SourceIP. This is a separate field from source_ip, which
     * getSource_ip and setSource_ip use, and the two hold their values independently.
     */
    public String getSourceIP() {
        return SourceIP;
    }

    public String getSupervisorRemarks() {
        return SourceIP;
    }

    /**
     * mixcropratio has no initializer, so getMixcropratio returns null until setMixcropratio is
     * called. The other three fields on this line start as "".
     */
    String mixcropratio, ActionBy_Patwari = "", ActionBy_Tehsildar = "", Is_GirdavariFinal = "";

    /**
     * Starts false. Only setIsRejected changes it, and only ever to true.
     */
    boolean isRejected=false;

    /**
     * Every field in this declaration starts as "", so a new instance returns "" from each
     * matching getter. crop_category and cropcategory are distinct fields with their own accessor
     * pairs, so setting one leaves the other unchanged.
     */
    String enctype = "", is_agreed_by_ai = "", is_ai = "", distrorcode = "",
            tehrorcode = "", ricirclecode = "", halkanumber = "", villrorcode = "",
            bhucode = "", fname = "", flandrecordid = "",
            imeino = "", fmobileno = "", faadharno = "", faddress = "",
            fkhasarano = "", fkhasaraarea = "",
            croptype = "",
            cropid = "",
            cropname = "",
            areainhact = "",
            quantityincwt = "", season = "", isupload = "", fsamgrano = "",
            sitr_id = "",
            croppattern = "",
            sowingmethod = "",
            veriety = "", uniquecropid = "", cropcategory = "", crop_category = "", KhasraNumber_For_GEOM = "",
            irrigationsystem = "", source_ip = "", is_otp_verify = "", introducedby = "", accepted_status = "", latitude = "", longitude =
            ""
            , imei1 = "", imei2 = "",
            enchroachment = "", encname = "", encfatherName = "", encaddress
            = "", encdetail = "", encextra = "", nohiyat = "";
    /**
     * These damage-related fields are plain strings with no parsing, so a percentage such as
     * "12.5" is stored and returned as text exactly as given.
     */
    String plotType = "", landUseType = "", ExtraOne = "", kshatiPercent = "", kshatiRakba = "", expectedKshatiCost = "";
    /**
     * CropImageBase starts as "". Its setter skips null, so this field can never hold null.
     */
    String CropPurpose = "", IrrigationPattern = "", CropImageBase = "";
    String iseuparbhav = "", gps_time = "", pmobileno = "", appversion = "",
            khasraorder = "",
            landtype = "", cropsowingseq = "", cropsowingmonth = "", cropsowingyear = "", crop_image_path = "";
    String register_mobile_no = "";
    String khasraid="",uniquesubcropid="";

    public String getTimestamp() {
        return timestamp;
    }

    /**
     * Stores the argument as given, null included. Code in the same package can also bypass this
     * setter and assign the field directly.
     */
    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getActionBy_Patwari() {
        return ActionBy_Patwari;
    }

    public void setActionBy_Patwari(String actionBy_Patwari) {
        ActionBy_Patwari = actionBy_Patwari;
    }

    public String getIs_GirdavariFinal() {
        return Is_GirdavariFinal;
    }

    public void setIs_GirdavariFinal(String is_GirdavariFinal) {
        Is_GirdavariFinal = is_GirdavariFinal;
    }

    public String getActionBy_Tehsildar() {
        return ActionBy_Tehsildar;
    }

    public void setActionBy_Tehsildar(String actionBy_Tehsildar) {
        ActionBy_Tehsildar = actionBy_Tehsildar;
    }


    /**
     * Returns the flag computed by setIsRejected. It stays false for an instance whose status was
     * never set.
     */
    public boolean getIsRejected() {
        return isRejected;
    }

    // Stores the action status; a status containing "P3" marks the entry as rejected.
    public void setIsRejected(String Status) {
        // Null becomes "", so getActionStatus never returns null. For example, setIsRejected(null)
        // leaves actionStatus as "" and does not touch isRejected.
        actionStatus=Status==null?"":Status;
        if(Status != null)
        {
            // This is a case-sensitive substring match, not an equality test. "P3" and "XP30" both
            // set the flag, but "p3" does not. There is no else branch, so once the flag is true,
            // a later call with "P1" keeps isRejected true while actionStatus becomes "P1".
            if(Status.contains("P3"))
                this.isRejected = true;
        }
    }
    /**
     * Returns the last status passed to setIsRejected, or "" if none was passed or the last one
     * was null.
     */
    public String getActionStatus() {
        return actionStatus;
    }
    public String getKhasraNumber_For_GEOM() {
        return KhasraNumber_For_GEOM;
    }

    public void setKhasraNumber_For_GEOM(String khasraNumber_For_GEOM) {
        KhasraNumber_For_GEOM = khasraNumber_For_GEOM;
    }

    /**
     * Reads crop_category with an underscore, which is not the field returned by getCropcategory.
     */
    public String getCrop_category() {
        return crop_category;
    }

    public void setCrop_category(String crop_category) {
        this.crop_category = crop_category;
    }

    public String getExtraOne() {
        return ExtraOne;
    }

    public void setExtraOne(String extraOne) {
        ExtraOne = extraOne;
    }

    public String getLandUseType() {
        return landUseType;
    }

    public void setLandUseType(String landUseType) {
        this.landUseType = landUseType;
    }

    public String getNohiyat() {
        return nohiyat;
    }

    public void setNohiyat(String nohiyat) {
        this.nohiyat = nohiyat;
    }

    public String getPlotType() {
        return plotType;
    }

    public void setPlotType(String plotType) {
        this.plotType = plotType;
    }

    public String getKshatiPercent() {
        return kshatiPercent;
    }

    public void setKshatiPercent(String kshatiPercent) {
        this.kshatiPercent = kshatiPercent;
    }

    public String getKshatiRakba() {
        return kshatiRakba;
    }

    public void setKshatiRakba(String kshatiRakba) {
        this.kshatiRakba = kshatiRakba;
    }

    public String getExpectedKshatiCost() {
        return expectedKshatiCost;
    }

    public void setExpectedKshatiCost(String expectedKshatiCost) {
        this.expectedKshatiCost = expectedKshatiCost;
    }

    public String getEncextra() {
        return encextra;
    }

    public void setEncextra(String encextra) {
        this.encextra = encextra;
    }

    public String getEnchroachment() {
        return enchroachment;
    }

    public void setEnchroachment(String enchroachment) {
        this.enchroachment = enchroachment;
    }

    public String getEncname() {
        return encname;
    }

    public void setEncname(String encname) {
        this.encname = encname;
    }

    public String getEncfatherName() {
        return encfatherName;
    }

    public void setEncfatherName(String encfatherName) {
        this.encfatherName = encfatherName;
    }

    public String getEncaddress() {
        return encaddress;
    }

    public void setEncaddress(String encaddress) {
        this.encaddress = encaddress;
    }

    public String getEncdetail() {
        return encdetail;
    }

    public void setEncdetail(String encdetail) {
        this.encdetail = encdetail;
    }

    public String getCropPurpose() {
        return CropPurpose;
    }

    public void setCropPurpose(String cropPurpose) {
        CropPurpose = cropPurpose;
    }

    public String getIrrigationPattern() {
        return IrrigationPattern;
    }

    public void setIrrigationPattern(String irrigationPattern) {
        IrrigationPattern = irrigationPattern;
    }

    public String getCropImageBase() {
        return CropImageBase;
    }

    public void setCropImageBase(String cropImageBase) {
        // The null guard keeps the earlier value. After setCropImageBase("abc") and then
        // setCropImageBase(null), getCropImageBase still returns "abc".
        if (cropImageBase != null) {
            CropImageBase = cropImageBase;
        }
    }

    public String getIseuparbhav() {
        return iseuparbhav;
    }

    public void setIseuparbhav(String iseuparbhav) {
        this.iseuparbhav = iseuparbhav;
    }

    public String getImei1() {
        return imei1;
    }

    public void setImei1(String imei1) {
        this.imei1 = imei1;
    }

    public String getImei2() {
        return imei2;
    }

    public void setImei2(String imei2) {
        this.imei2 = imei2;
    }

    public String getPmobileno() {
        return pmobileno;
    }

    public void setPmobileno(String pmobileno) {
        this.pmobileno = pmobileno;
    }

    public String getAppversion() {
        return appversion;
    }

    public void setAppversion(String appversion) {
        this.appversion = appversion;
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

    public String getCropsowingseq() {
        return cropsowingseq;
    }

    public void setCropsowingseq(String cropsowingseq) {
        this.cropsowingseq = cropsowingseq;
    }

    public String getCropsowingmonth() {
        return cropsowingmonth;
    }

    public void setCropsowingmonth(String cropsowingmonth) {
        this.cropsowingmonth = cropsowingmonth;
    }

    public String getCropsowingyear() {
        return cropsowingyear;
    }

    public void setCropsowingyear(String cropsowingyear) {
        this.cropsowingyear = cropsowingyear;
    }

    public String getMixcropratio() {
        return mixcropratio;
    }

    public void setMixcropratio(String mixcropratio) {
        this.mixcropratio = mixcropratio;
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

    public String getGps_time() {
        return gps_time;
    }

    public void setGps_time(String gps_time) {
        this.gps_time = gps_time;
    }

    /**
     * getCrop_image and setCrop_image use crop_image_path, the same field as getCrop_image_path
     * and setCrop_image_path, so a write through either pair is visible through the other.
     */
    public String getCrop_image() {
        return crop_image_path;
    }

    public void setCrop_image(String crop_image) {
        this.crop_image_path = crop_image;
    }

    public String getAccepted_status() {
        return accepted_status;
    }

    public void setAccepted_status(String accepted_status) {
        this.accepted_status = accepted_status;
    }

    public String getIntroducedby() {
        return introducedby;
    }

    public void setIntroducedby(String introducedby) {
        this.introducedby = introducedby;
    }

    public boolean isSelected() {
        return isSelected;
    }

    /**
     * Returns the same field as isSelected().
     */
    public boolean getSelected() {
        return isSelected;
    }

    /**
     * The only writer of the selection flag. It has no effect on isRejected.
     */
    public void setSelected(boolean selected) {
        this.isSelected = selected;
    }


    public String getRegister_mobile_no() {
        return register_mobile_no;
    }

    public void setRegister_mobile_no(String register_mobile_no) {
        this.register_mobile_no = register_mobile_no;
    }

    public String getIrrigationsystem() {
        return irrigationsystem;
    }

    public void setIrrigationsystem(String irrigationsystem) {
        this.irrigationsystem = irrigationsystem;
    }

    public String getIs_otp_verify() {
        return is_otp_verify;
    }

    public void setIs_otp_verify(String is_otp_verify) {
        this.is_otp_verify = is_otp_verify;
    }

    /**
     * setSource_ip writes this field. It is a different field from SourceIP, so getSourceIP does
     * not reflect it.
     */
    public String getSource_ip() {
        return source_ip;
    }

    public void setSource_ip(String source_ip) {
        this.source_ip = source_ip;
    }

    public String getKhasraid() {
        return khasraid;
    }

    public void setKhasraid(String khasraid) {
        this.khasraid = khasraid;
    }

    public String getUniquecropid() {
        return uniquecropid;
    }

    public void setUniquecropid(String uniquecropid) {
        this.uniquecropid = uniquecropid;
    }

    /**
     * Reads cropcategory without an underscore. setCrop_category does not change this field.
     */
    public String getCropcategory() {
        return cropcategory;
    }

    public void setCropcategory(String cropcategory) {
        this.cropcategory = cropcategory;
    }

    public String getUniquesubcropid() {
        return uniquesubcropid;
    }

    public void setUniquesubcropid(String uniquesubcropid) {
        this.uniquesubcropid = uniquesubcropid;
    }

    public String getVeriety() {
        return veriety;
    }

    public void setVeriety(String veriety) {
        this.veriety = veriety;
    }

    public String getFsamgrano() {
        return fsamgrano;
    }

    public void setFsamgrano(String fsamgrano) {
        this.fsamgrano = fsamgrano;
    }

    public String getSitr_id() {
        return sitr_id;
    }

    public void setSitr_id(String sitr_id) {
        this.sitr_id = sitr_id;
    }

    public String getCroppattern() {
        return croppattern;
    }

    public void setCroppattern(String croppattern) {
        this.croppattern = croppattern;
    }

    public String getSowingmethod() {
        return sowingmethod;
    }

    public void setSowingmethod(String sowingmethod) {
        this.sowingmethod = sowingmethod;
    }

    public String getIsupload() {
        return isupload;
    }

    public void setIsupload(String isupload) {
        this.isupload = isupload;
    }

    public String getDistrorcode() {
        return distrorcode;
    }

    public void setDistrorcode(String distrorcode) {
        this.distrorcode = distrorcode;
    }

    public String getTehrorcode() {
        return tehrorcode;
    }

    public void setTehrorcode(String tehrorcode) {
        this.tehrorcode = tehrorcode;
    }

    public String getRicirclecode() {
        return ricirclecode;
    }

    public void setRicirclecode(String ricirclecode) {
        this.ricirclecode = ricirclecode;
    }

    public String getHalkanumber() {
        return halkanumber;
    }

    public void setHalkanumber(String halkanumber) {
        this.halkanumber = halkanumber;
    }

    public String getVillrorcode() {
        return villrorcode;
    }

    public void setVillrorcode(String villrorcode) {
        this.villrorcode = villrorcode;
    }

    public String getBhucode() {
        return bhucode;
    }

    public void setBhucode(String bhucode) {
        this.bhucode = bhucode;
    }

    public String getFname() {
        return fname;
    }

    public void setFname(String fname) {
        this.fname = fname;
    }

    public String getFlandrecordid() {
        return flandrecordid;
    }

    public void setFlandrecordid(String flandrecordid) {
        this.flandrecordid = flandrecordid;
    }

    public String getImeino() {
        return imeino;
    }

    public void setImeino(String imeino) {
        this.imeino = imeino;
    }

    public String getFmobileno() {
        return fmobileno;
    }

    public void setFmobileno(String fmobileno) {
        this.fmobileno = fmobileno;
    }

    public String getFaadharno() {
        return faadharno;
    }

    public void setFaadharno(String faadharno) {
        this.faadharno = faadharno;
    }

    public String getFaddress() {
        return faddress;
    }

    public void setFaddress(String faddress) {
        this.faddress = faddress;
    }

    public String getFkhasarano() {
        return fkhasarano;
    }

    public void setFkhasarano(String fkhasarano) {
        this.fkhasarano = fkhasarano;
    }

    public String getFkhasaraarea() {
        return fkhasaraarea;
    }

    public void setFkhasaraarea(String fkhasaraarea) {
        this.fkhasaraarea = fkhasaraarea;
    }

    public String getCroptype() {
        return croptype;
    }

    public void setCroptype(String croptype) {
        this.croptype = croptype;
    }

    public String getCropid() {
        return cropid;
    }

    public void setCropid(String cropid) {
        this.cropid = cropid;
    }

    public String getCropname() {
        return cropname;
    }

    public void setCropname(String cropname) {
        this.cropname = cropname;
    }

    public String getAreainhact() {
        return areainhact;
    }

    public void setAreainhact(String areainhact) {
        this.areainhact = areainhact;
    }

    public String getQuantityincwt() {
        return quantityincwt;
    }

    public void setQuantityincwt(String quantityincwt) {
        this.quantityincwt = quantityincwt;
    }

    public String getSeason() {
        return season;
    }

    public void setSeason(String season) {
        this.season = season;
    }

    @Override
    public String toString() {
        // Joins fkhasarano and fname with "- ". For example, fkhasarano "45" with fname "" gives
        // "45- ". A null stored by setFkhasarano or setFname prints as "null" through string
        // concatenation.
        return this.fkhasarano + "- " + this.fname;
    }

    public String getEnctype() {
        return enctype;
    }

    public void setEnctype(String enctype) {
        this.enctype = enctype;
    }

    public String getIs_agreed_by_ai() {
        return is_agreed_by_ai;
    }

    public void setIs_agreed_by_ai(String is_agreed_by_ai) {
        this.is_agreed_by_ai = is_agreed_by_ai;
    }

    public String getIs_ai() {
        return is_ai;
    }

    public void setIs_ai(String is_ai) {
        this.is_ai = is_ai;
    }

    public String getCrop_image_path() {
        // Reads the field that setCrop_image also writes.
        return crop_image_path;
    }

    public void setCrop_image_path(String crop_image_path) {
        this.crop_image_path = crop_image_path;
    }

    public String getGeoTagLevel() {
        return geoTagLevel;
    }

    /**
     * Stores null as given, unlike setCropImageBase, so getGeoTagLevel can return null after this
     * call.
     */
    public void setGeoTagLevel(String geoTagLevel) {
        this.geoTagLevel = geoTagLevel;
    }
}
