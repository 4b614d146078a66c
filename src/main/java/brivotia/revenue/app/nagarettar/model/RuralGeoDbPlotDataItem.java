/*
 * Holds one plot record read from JSON, with each field bound to a snake_case key by a Gson
 * SerializedName annotation, so the Java camelCase names never have to match the key names. Every
 * field is kept as a String, including the ones whose keys suggest dates, lengths, areas or
 * numeric codes, so callers must parse and check values themselves. A key that is absent from the
 * payload leaves its field null. The getters and setters only read and write fields, with no
 * checks. toString prints every field as a key = 'value' pair.
 */
package brivotia.revenue.app.nagarettar.model;

import com.google.gson.annotations.SerializedName;

public class RuralGeoDbPlotDataItem {

    /**
     * Gson fills this field from the soi_khasra_no key. Renaming the Java field does not affect
     * parsing, but any edit to the annotation string leaves the field null.
     */
    @SerializedName("soi_khasra_no")
    private String soiKhasraNo;

    /**
     * The value is kept as text even though the key names a perimeter in metres. Arithmetic needs
     * a parse step, for example "12.5" becomes 12.5 through Double.parseDouble, and the caller
     * must also handle null or non-numeric text.
     */
    @SerializedName("soi_perimeter_mtr")
    private String soiPerimeterMtr;

    @SerializedName("clr_plot_no")
    private String clrPlotNo;

    /**
     * The date is held as the raw payload string, and no format is enforced here. Sorting or
     * comparing by this value is therefore textual unless the caller parses it first.
     */
    @SerializedName("gdb_to_date")
    private String gdbToDate;

    /**
     * Stored as text exactly as sent. RuralInfoItem binds a similarly named SoiUniqID key and uses
     * it as its identity.
     */
    @SerializedName("soi_uniq_id")
    private String soiUniqId;

    /**
     * The globalid value is copied verbatim from the payload.
     */
    @SerializedName("globalid")
    private String globalid;

    @SerializedName("soi_tehsil_code")
    private String soiTehsilCode;

    /**
     * The clr_cate_rights value is carried as free text, without any check against a fixed set of
     * values.
     */
    @SerializedName("clr_cate_rights")
    private String clrCateRights;

    @SerializedName("soi_ri_code")
    private String soiRiCode;

    @SerializedName("soi_village_code")
    private String soiVillageCode;

    /**
     * The import timestamp stays a raw string. Any time zone or format it carries is not
     * interpreted here.
     */
    @SerializedName("imported_datetime")
    private String importedDatetime;

    @SerializedName("clr_webgis")
    private String clrWebgis;

    @SerializedName("last_edited_date")
    private String lastEditedDate;

    @SerializedName("soi_sheet_no")
    private String soiSheetNo;

    @SerializedName("gdb_archive_oid")
    private String gdbArchiveOid;

    @SerializedName("soi_mark_for_gt")
    private String soiMarkForGt;

    /**
     * The area is a String here, while RuralInfoItem maps the same soi_plot_area_sqmt key to a
     * double. Moving a value between the two models needs a parse, for example "250.75" becomes
     * 250.75.
     */
    @SerializedName("soi_plot_area_sqmt")
    private String soiPlotAreaSqmt;

    @SerializedName("created_user")
    private String createdUser;

    @SerializedName("soi_addl_info")
    private String soiAddlInfo;

    /**
     * The annotation string must match the payload key character for character. Any change to it
     * makes Gson skip the key and leave the field null.
     */
    @SerializedName("soi_plot_categary")
    private String soiPlotCategary;

    @SerializedName("soi_halka_code")
    private String soiHalkaCode;

    @SerializedName("soi_district_code")
    private String soiDistrictCode;

    @SerializedName("soi_survey_date")
    private String soiSurveyDate;

    /**
     * The village code is held as a String here, but as an int in RuralInfoItem. Converting
     * between the two models needs Integer.parseInt or String.valueOf.
     */
    @SerializedName("soi_village_lgd_code")
    private String soiVillageLgdCode;

    @SerializedName("last_edited_user")
    private String lastEditedUser;

    @SerializedName("rd_mark_for_gt")
    private String rdMarkForGt;

    @SerializedName("soi_village_name")
    private String soiVillageName;

    @SerializedName("gdb_from_date")
    private String gdbFromDate;

    @SerializedName("soi_plot_serial_no")
    private String soiPlotSerialNo;

    @SerializedName("created_date")
    private String createdDate;

    @SerializedName("soi_block_no")
    private String soiBlockNo;

    /**
     * The objectid value is kept as text, so comparisons with it are string comparisons, not
     * numeric ones.
     */
    @SerializedName("objectid")
    private String objectid;

    /**
     * Gson fills this field from clr_old_survey_no, and it stays null when that key is absent.
     */
    @SerializedName("clr_old_survey_no")
    private String clrOldSurveyNo;

    /**
     * Each setter in this class stores the value exactly as given, including null, with no
     * trimming and no format check.
     */
    public void setSoiKhasraNo(String soiKhasraNo){
        this.soiKhasraNo = soiKhasraNo;
    }

    /**
     * Each getter returns the stored reference directly. The result is null when the key was
     * missing from the JSON, because Gson leaves unmatched fields at their default.
     */
    public String getSoiKhasraNo(){
        return soiKhasraNo;
    }

    public void setSoiPerimeterMtr(String soiPerimeterMtr){
        this.soiPerimeterMtr = soiPerimeterMtr;
    }

    public String getSoiPerimeterMtr(){
        return soiPerimeterMtr;
    }

    public void setClrPlotNo(String clrPlotNo){
        this.clrPlotNo = clrPlotNo;
    }

    public String getClrPlotNo(){
        return clrPlotNo;
    }

    public void setGdbToDate(String gdbToDate){
        this.gdbToDate = gdbToDate;
    }

    public String getGdbToDate(){
        return gdbToDate;
    }

    public void setSoiUniqId(String soiUniqId){
        this.soiUniqId = soiUniqId;
    }

    public String getSoiUniqId(){
        return soiUniqId;
    }

    public void setGlobalid(String globalid){
        this.globalid = globalid;
    }

    public String getGlobalid(){
        return globalid;
    }

    public void setSoiTehsilCode(String soiTehsilCode){
        this.soiTehsilCode = soiTehsilCode;
    }

    public String getSoiTehsilCode(){
        return soiTehsilCode;
    }

    public void setClrCateRights(String clrCateRights){
        this.clrCateRights = clrCateRights;
    }

    public String getClrCateRights(){
        return clrCateRights;
    }

    public void setSoiRiCode(String soiRiCode){
        this.soiRiCode = soiRiCode;
    }

    public String getSoiRiCode(){
        return soiRiCode;
    }

    public void setSoiVillageCode(String soiVillageCode){
        this.soiVillageCode = soiVillageCode;
    }

    public String getSoiVillageCode(){
        return soiVillageCode;
    }

    public void setImportedDatetime(String importedDatetime){
        this.importedDatetime = importedDatetime;
    }

    public String getImportedDatetime(){
        return importedDatetime;
    }

    public void setClrWebgis(String clrWebgis){
        this.clrWebgis = clrWebgis;
    }

    public String getClrWebgis(){
        return clrWebgis;
    }

    public void setLastEditedDate(String lastEditedDate){
        this.lastEditedDate = lastEditedDate;
    }

    public String getLastEditedDate(){
        return lastEditedDate;
    }

    public void setSoiSheetNo(String soiSheetNo){
        this.soiSheetNo = soiSheetNo;
    }

    public String getSoiSheetNo(){
        return soiSheetNo;
    }

    public void setGdbArchiveOid(String gdbArchiveOid){
        this.gdbArchiveOid = gdbArchiveOid;
    }

    public String getGdbArchiveOid(){
        return gdbArchiveOid;
    }

    public void setSoiMarkForGt(String soiMarkForGt){
        this.soiMarkForGt = soiMarkForGt;
    }

    public String getSoiMarkForGt(){
        return soiMarkForGt;
    }

    public void setSoiPlotAreaSqmt(String soiPlotAreaSqmt){
        this.soiPlotAreaSqmt = soiPlotAreaSqmt;
    }

    public String getSoiPlotAreaSqmt(){
        return soiPlotAreaSqmt;
    }

    public void setCreatedUser(String createdUser){
        this.createdUser = createdUser;
    }

    public String getCreatedUser(){
        return createdUser;
    }

    public void setSoiAddlInfo(String soiAddlInfo){
        this.soiAddlInfo = soiAddlInfo;
    }

    public String getSoiAddlInfo(){
        return soiAddlInfo;
    }

    public void setSoiPlotCategary(String soiPlotCategary){
        this.soiPlotCategary = soiPlotCategary;
    }

    public String getSoiPlotCategary(){
        return soiPlotCategary;
    }

    public void setSoiHalkaCode(String soiHalkaCode){
        this.soiHalkaCode = soiHalkaCode;
    }

    public String getSoiHalkaCode(){
        return soiHalkaCode;
    }

    public void setSoiDistrictCode(String soiDistrictCode){
        this.soiDistrictCode = soiDistrictCode;
    }

    public String getSoiDistrictCode(){
        return soiDistrictCode;
    }

    public void setSoiSurveyDate(String soiSurveyDate){
        this.soiSurveyDate = soiSurveyDate;
    }

    public String getSoiSurveyDate(){
        return soiSurveyDate;
    }

    public void setSoiVillageLgdCode(String soiVillageLgdCode){
        this.soiVillageLgdCode = soiVillageLgdCode;
    }

    public String getSoiVillageLgdCode(){
        return soiVillageLgdCode;
    }

    public void setLastEditedUser(String lastEditedUser){
        this.lastEditedUser = lastEditedUser;
    }

    public String getLastEditedUser(){
        return lastEditedUser;
    }

    public void setRdMarkForGt(String rdMarkForGt){
        this.rdMarkForGt = rdMarkForGt;
    }

    public String getRdMarkForGt(){
        return rdMarkForGt;
    }

    public void setSoiVillageName(String soiVillageName){
        this.soiVillageName = soiVillageName;
    }

    public String getSoiVillageName(){
        return soiVillageName;
    }

    public void setGdbFromDate(String gdbFromDate){
        this.gdbFromDate = gdbFromDate;
    }

    public String getGdbFromDate(){
        return gdbFromDate;
    }

    public void setSoiPlotSerialNo(String soiPlotSerialNo){
        this.soiPlotSerialNo = soiPlotSerialNo;
    }

    public String getSoiPlotSerialNo(){
        return soiPlotSerialNo;
    }

    public void setCreatedDate(String createdDate){
        this.createdDate = createdDate;
    }

    public String getCreatedDate(){
        return createdDate;
    }

    public void setSoiBlockNo(String soiBlockNo){
        this.soiBlockNo = soiBlockNo;
    }

    public String getSoiBlockNo(){
        return soiBlockNo;
    }

    public void setObjectid(String objectid){
        this.objectid = objectid;
    }

    public String getObjectid(){
        return objectid;
    }

    public void setClrOldSurveyNo(String clrOldSurveyNo){
        this.clrOldSurveyNo = clrOldSurveyNo;
    }

    public String getClrOldSurveyNo(){
        return clrOldSurveyNo;
    }

    @Override
    public String toString(){
        // The labels are the JSON key names, not the Java field names, so logged output lines up
        // with the raw payload. A null field prints as 'null' inside the quotes, for example
        // soi_khasra_no = 'null', which looks the same as the literal text null.
        return 
            "SwamitvaGeoDbPlotDataItem{" + 
                    "soi_khasra_no = '" + soiKhasraNo + '\'' + 
                    ",soi_perimeter_mtr = '" + soiPerimeterMtr + '\'' + 
                    ",clr_plot_no = '" + clrPlotNo + '\'' + 
                    ",gdb_to_date = '" + gdbToDate + '\'' + 
                    ",soi_uniq_id = '" + soiUniqId + '\'' + 
                    ",globalid = '" + globalid + '\'' + 
                    ",soi_tehsil_code = '" + soiTehsilCode + '\'' + 
                    ",clr_cate_rights = '" + clrCateRights + '\'' + 
                    ",soi_ri_code = '" + soiRiCode + '\'' + 
                    ",soi_village_code = '" + soiVillageCode + '\'' + 
                    ",imported_datetime = '" + importedDatetime + '\'' + 
                    ",clr_webgis = '" + clrWebgis + '\'' + 
                    ",last_edited_date = '" + lastEditedDate + '\'' + 
                    ",soi_sheet_no = '" + soiSheetNo + '\'' + 
                    ",gdb_archive_oid = '" + gdbArchiveOid + '\'' + 
                    ",soi_mark_for_gt = '" + soiMarkForGt + '\'' + 
                    ",soi_plot_area_sqmt = '" + soiPlotAreaSqmt + '\'' + 
                    ",created_user = '" + createdUser + '\'' + 
                    ",soi_addl_info = '" + soiAddlInfo + '\'' + 
                    ",soi_plot_categary = '" + soiPlotCategary + '\'' + 
                    ",soi_halka_code = '" + soiHalkaCode + '\'' + 
                    ",soi_district_code = '" + soiDistrictCode + '\'' + 
                    ",soi_survey_date = '" + soiSurveyDate + '\'' + 
                    ",soi_village_lgd_code = '" + soiVillageLgdCode + '\'' + 
                    ",last_edited_user = '" + lastEditedUser + '\'' + 
                    ",rd_mark_for_gt = '" + rdMarkForGt + '\'' + 
                    ",soi_village_name = '" + soiVillageName + '\'' + 
                    ",gdb_from_date = '" + gdbFromDate + '\'' + 
                    ",soi_plot_serial_no = '" + soiPlotSerialNo + '\'' + 
                    ",created_date = '" + createdDate + '\'' + 
                    ",soi_block_no = '" + soiBlockNo + '\'' + 
                    ",objectid = '" + objectid + '\'' + 
                    ",clr_old_survey_no = '" + clrOldSurveyNo + '\'' + 
                    "}";
        }
}
