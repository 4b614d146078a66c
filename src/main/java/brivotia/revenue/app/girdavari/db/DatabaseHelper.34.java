package brivotia.revenue.app.girdavari.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import brivotia.revenue.app.pmkisan.activity.dto.LRDetailsItem;

/**
 * Local store for the plot tables (Plots, tbl_Plots_urban, tbl_Plots_rural) and the PM-KISAN
 * top-up land record table.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    /**
     * Inserts a copy of the matching urban plot row; the copy gets div_plotno as clr_plot_no, area
     * as soi_plot_area_ha, guid as divided_plot_device_guid and is_active 'Y', and keeps the
     * source soi_plot_serial_no.
     */
    public void createUrbanTblsForNewPlot(String bhucode,String plotno,String area,String guid,String div_plotno) {
        SQLiteDatabase db = this.getWritableDatabase();
        // plotno is bound twice, so a source row is copied only when its soi_plot_serial_no and
        // clr_plot_no are equal; no match inserts nothing and raises no error, and several matches
        // insert one copy each.
        try {
            // Copies the source plot row as a new divided plot with its own number, area and device guid
            db.execSQL("INSERT INTO tbl_Plots_urban (objectid,soi_district_code,soi_tehsil_code,soi_ri_code,soi_halka_code,soi_village_code,soi_village_lgd_code,soi_block_no,soi_khasra_no,clr_plot_no,soi_plot_serial_no,soi_plot_categary,soi_plot_area_ha,soi_uniq_id,soi_survey_date,soi_village_name,soi_sheet_no,soi_addl_info,soi_perimeter_mtr,rd_mark_for_gt,soi_mark_for_gt,clr_old_survey_no,clr_webgis,clr_cate_rights,imported_datetime,globalid,created_user,created_date,last_edited_user,last_edited_date,shape,gdb_archive_oid,gdb_from_date,gdb_to_date,is_gf_completed,agree_with_shape,agree_with_area,agree_with_perimeter,agree_with_shape_remark,agree_with_area_remark,agree_with_perimeter_remark,complete_remark,gt_done_on,gt_done_by,gtlatd,gt_longt,is_merged,merge_division_by_user,merge_division_done_on,merge_division_done_by_device,divided_plot_device_guid,merged_with_soi_plot_serial_no,is_divided,divided_in_nos,is_active) select objectid,soi_district_code,soi_tehsil_code,soi_ri_code,soi_halka_code,soi_village_code,soi_village_lgd_code,soi_block_no,soi_khasra_no,?,soi_plot_serial_no,soi_plot_categary,?,soi_uniq_id,soi_survey_date,soi_village_name,soi_sheet_no,soi_addl_info,soi_perimeter_mtr,rd_mark_for_gt,soi_mark_for_gt,clr_old_survey_no,clr_webgis,clr_cate_rights,imported_datetime,globalid,created_user,created_date,last_edited_user,last_edited_date,shape,gdb_archive_oid,gdb_from_date,gdb_to_date,is_gf_completed,agree_with_shape,agree_with_area,agree_with_perimeter,agree_with_shape_remark,agree_with_area_remark,agree_with_perimeter_remark,complete_remark,gt_done_on,gt_done_by,gtlatd,gt_longt,is_merged,merge_division_by_user,merge_division_done_on,merge_division_done_by_device,?,merged_with_soi_plot_serial_no,is_divided,divided_in_nos,'Y' from tbl_Plots_urban where soi_village_lgd_code = ? and soi_plot_serial_no =? and clr_plot_no = ?",
                    new Object[]{div_plotno, area, guid, bhucode, plotno, plotno});

        }catch (Exception ex){
            db.execSQL("DROP TABLE IF EXISTS plots_temp");
            ex.printStackTrace();
        }
    }

    /**
     * Rural counterpart of createUrbanTblsForNewPlot, with the same source match and the same
     * overridden columns.
     */
    public void createRuralTblsForNewPlot(String bhucode,String plotno,String area,String guid,String div_plotno) {
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            // Bind order has to follow the placeholders: div_plotno, area and guid fill the select
            // list, then bhucode, plotno and plotno fill the where clause.
            db.execSQL("INSERT INTO tbl_Plots_rural (objectid,soi_district_code,soi_tehsil_code,soi_ri_code,soi_halka_code,soi_village_code,soi_village_lgd_code,soi_block_no,soi_khasra_no,clr_plot_no,soi_plot_serial_no,soi_plot_categary,soi_plot_area_ha,soi_uniq_id,soi_survey_date,soi_village_name,soi_sheet_no,soi_addl_info,soi_perimeter_mtr,rd_mark_for_gt,soi_mark_for_gt,clr_old_survey_no,clr_webgis,clr_cate_rights,imported_datetime,globalid,created_user,created_date,last_edited_user,last_edited_date,shape,gdb_archive_oid,gdb_from_date,gdb_to_date,is_gf_completed,agree_with_shape,agree_with_area,agree_with_perimeter,agree_with_shape_remark,agree_with_area_remark,agree_with_perimeter_remark,complete_remark,gt_done_on,gt_done_by,gtlatd,gt_longt,is_merged,merge_division_by_user,merge_division_done_on,merge_division_done_by_device,divided_plot_device_guid,merged_with_soi_plot_serial_no,is_divided,divided_in_nos,is_active) select objectid,soi_district_code,soi_tehsil_code,soi_ri_code,soi_halka_code,soi_village_code,soi_village_lgd_code,soi_block_no,soi_khasra_no,?,soi_plot_serial_no,soi_plot_categary,?,soi_uniq_id,soi_survey_date,soi_village_name,soi_sheet_no,soi_addl_info,soi_perimeter_mtr,rd_mark_for_gt,soi_mark_for_gt,clr_old_survey_no,clr_webgis,clr_cate_rights,imported_datetime,globalid,created_user,created_date,last_edited_user,last_edited_date,shape,gdb_archive_oid,gdb_from_date,gdb_to_date,is_gf_completed,agree_with_shape,agree_with_area,agree_with_perimeter,agree_with_shape_remark,agree_with_area_remark,agree_with_perimeter_remark,complete_remark,gt_done_on,gt_done_by,gtlatd,gt_longt,is_merged,merge_division_by_user,merge_division_done_on,merge_division_done_by_device,?,merged_with_soi_plot_serial_no,is_divided,divided_in_nos,'Y' from tbl_Plots_rural where soi_village_lgd_code = ? and soi_plot_serial_no =? and clr_plot_no = ?",
                    new Object[]{div_plotno, area, guid, bhucode, plotno, plotno});
        }catch (Exception ex){
            db.execSQL("DROP TABLE IF EXISTS plots_temp");
            ex.printStackTrace();
        }
    }

    /**
     * Inserts a copy of the matching Plots row as the merged plot; clr_plot_no is kept from the
     * source, and area, guid and mergedplots go to soi_plot_area_ha, divided_plot_device_guid and
     * merged_with_soi_plot_serial_no.
     */
    public void createNewRowOfMergePlot(String bhucode,String plotno,String area,String guid,String mergedplots) {
        SQLiteDatabase db = this.getWritableDatabase();
        // A source row matches only if soi_plot_serial_no and clr_plot_no both equal plotno;
        // otherwise nothing is inserted.
        try {
            // Copies the source plot row as a merged plot, recording the plots it was merged with
            db.execSQL("INSERT INTO Plots (objectid,soi_district_code,soi_tehsil_code,soi_ri_code,soi_halka_code,soi_village_code,soi_village_lgd_code,soi_block_no,soi_khasra_no,clr_plot_no,soi_plot_serial_no,soi_plot_categary,soi_plot_area_ha,soi_uniq_id,soi_survey_date,soi_village_name,soi_sheet_no,soi_addl_info,soi_perimeter_mtr,rd_mark_for_gt,soi_mark_for_gt,clr_old_survey_no,clr_webgis,clr_cate_rights,imported_datetime,globalid,created_user,created_date,last_edited_user,last_edited_date,shape,gdb_archive_oid,gdb_from_date,gdb_to_date,is_gf_completed,agree_with_shape,agree_with_area,agree_with_perimeter,agree_with_shape_remark,agree_with_area_remark,agree_with_perimeter_remark,complete_remark,gt_done_on,gt_done_by,gtlatd,gt_longt,is_merged,merge_division_by_user,merge_division_done_on,merge_division_done_by_device,divided_plot_device_guid,merged_with_soi_plot_serial_no,is_divided,divided_in_nos,is_active) select objectid,soi_district_code,soi_tehsil_code,soi_ri_code,soi_halka_code,soi_village_code,soi_village_lgd_code,soi_block_no,soi_khasra_no,clr_plot_no,soi_plot_serial_no,soi_plot_categary,?,soi_uniq_id,soi_survey_date,soi_village_name,soi_sheet_no,soi_addl_info,soi_perimeter_mtr,rd_mark_for_gt,soi_mark_for_gt,clr_old_survey_no,clr_webgis,clr_cate_rights,imported_datetime,globalid,created_user,created_date,last_edited_user,last_edited_date,shape,gdb_archive_oid,gdb_from_date,gdb_to_date,is_gf_completed,agree_with_shape,agree_with_area,agree_with_perimeter,agree_with_shape_remark,agree_with_area_remark,agree_with_perimeter_remark,complete_remark,gt_done_on,gt_done_by,gtlatd,gt_longt,is_merged,merge_division_by_user,merge_division_done_on,merge_division_done_by_device,?,?,is_divided,divided_in_nos,'Y' from Plots where soi_village_lgd_code = ? and soi_plot_serial_no =? and clr_plot_no = ?",
                    new Object[]{area, guid, mergedplots, bhucode, plotno, plotno});

        }catch (Exception ex){
            db.execSQL("DROP TABLE IF EXISTS plots_temp");
            ex.printStackTrace();
        }
    }

    /**
     * Urban counterpart of createNewRowOfMergePlot, with the same bind order: area, guid,
     * mergedplots, then bhucode, plotno, plotno.
     */
    public void createUrbanNewRowOfMergePlot(String bhucode,String plotno,String area,String guid,String mergedplots) {
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            db.execSQL("INSERT INTO tbl_Plots_urban (objectid,soi_district_code,soi_tehsil_code,soi_ri_code,soi_halka_code,soi_village_code,soi_village_lgd_code,soi_block_no,soi_khasra_no,clr_plot_no,soi_plot_serial_no,soi_plot_categary,soi_plot_area_ha,soi_uniq_id,soi_survey_date,soi_village_name,soi_sheet_no,soi_addl_info,soi_perimeter_mtr,rd_mark_for_gt,soi_mark_for_gt,clr_old_survey_no,clr_webgis,clr_cate_rights,imported_datetime,globalid,created_user,created_date,last_edited_user,last_edited_date,shape,gdb_archive_oid,gdb_from_date,gdb_to_date,is_gf_completed,agree_with_shape,agree_with_area,agree_with_perimeter,agree_with_shape_remark,agree_with_area_remark,agree_with_perimeter_remark,complete_remark,gt_done_on,gt_done_by,gtlatd,gt_longt,is_merged,merge_division_by_user,merge_division_done_on,merge_division_done_by_device,divided_plot_device_guid,merged_with_soi_plot_serial_no,is_divided,divided_in_nos,is_active) select objectid,soi_district_code,soi_tehsil_code,soi_ri_code,soi_halka_code,soi_village_code,soi_village_lgd_code,soi_block_no,soi_khasra_no,clr_plot_no,soi_plot_serial_no,soi_plot_categary,?,soi_uniq_id,soi_survey_date,soi_village_name,soi_sheet_no,soi_addl_info,soi_perimeter_mtr,rd_mark_for_gt,soi_mark_for_gt,clr_old_survey_no,clr_webgis,clr_cate_rights,imported_datetime,globalid,created_user,created_date,last_edited_user,last_edited_date,shape,gdb_archive_oid,gdb_from_date,gdb_to_date,is_gf_completed,agree_with_shape,agree_with_area,agree_with_perimeter,agree_with_shape_remark,agree_with_area_remark,agree_with_perimeter_remark,complete_remark,gt_done_on,gt_done_by,gtlatd,gt_longt,is_merged,merge_division_by_user,merge_division_done_on,merge_division_done_by_device,?,?,is_divided,divided_in_nos,'Y' from tbl_Plots_urban where soi_village_lgd_code = ? and soi_plot_serial_no =? and clr_plot_no = ?",
                    new Object[]{area, guid, mergedplots, bhucode, plotno, plotno});

        }catch (Exception ex){
            db.execSQL("DROP TABLE IF EXISTS plots_temp");
            ex.printStackTrace();
        }
    }

    /**
     * Rural counterpart of createNewRowOfMergePlot, with the same bind order and source match.
     */
    public void createRuralNewRowOfMergePlot(String bhucode,String plotno,String area,String guid,String mergedplots) {
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            db.execSQL("INSERT INTO tbl_Plots_rural (objectid,soi_district_code,soi_tehsil_code,soi_ri_code,soi_halka_code,soi_village_code,soi_village_lgd_code,soi_block_no,soi_khasra_no,clr_plot_no,soi_plot_serial_no,soi_plot_categary,soi_plot_area_ha,soi_uniq_id,soi_survey_date,soi_village_name,soi_sheet_no,soi_addl_info,soi_perimeter_mtr,rd_mark_for_gt,soi_mark_for_gt,clr_old_survey_no,clr_webgis,clr_cate_rights,imported_datetime,globalid,created_user,created_date,last_edited_user,last_edited_date,shape,gdb_archive_oid,gdb_from_date,gdb_to_date,is_gf_completed,agree_with_shape,agree_with_area,agree_with_perimeter,agree_with_shape_remark,agree_with_area_remark,agree_with_perimeter_remark,complete_remark,gt_done_on,gt_done_by,gtlatd,gt_longt,is_merged,merge_division_by_user,merge_division_done_on,merge_division_done_by_device,divided_plot_device_guid,merged_with_soi_plot_serial_no,is_divided,divided_in_nos,is_active) select objectid,soi_district_code,soi_tehsil_code,soi_ri_code,soi_halka_code,soi_village_code,soi_village_lgd_code,soi_block_no,soi_khasra_no,clr_plot_no,soi_plot_serial_no,soi_plot_categary,?,soi_uniq_id,soi_survey_date,soi_village_name,soi_sheet_no,soi_addl_info,soi_perimeter_mtr,rd_mark_for_gt,soi_mark_for_gt,clr_old_survey_no,clr_webgis,clr_cate_rights,imported_datetime,globalid,created_user,created_date,last_edited_user,last_edited_date,shape,gdb_archive_oid,gdb_from_date,gdb_to_date,is_gf_completed,agree_with_shape,agree_with_area,agree_with_perimeter,agree_with_shape_remark,agree_with_area_remark,agree_with_perimeter_remark,complete_remark,gt_done_on,gt_done_by,gtlatd,gt_longt,is_merged,merge_division_by_user,merge_division_done_on,merge_division_done_by_device,?,?,is_divided,divided_in_nos,'Y' from tbl_Plots_rural where soi_village_lgd_code = ? and soi_plot_serial_no =? and clr_plot_no = ?",
                    new Object[]{area, guid, mergedplots, bhucode, plotno, plotno});

        }catch (Exception ex){
            db.execSQL("DROP TABLE IF EXISTS plots_temp");
            ex.printStackTrace();
        }
    }

    /**
     * Marks every Plots row with this village code and serial number for GT and returns the count
     * of updated rows; 0 means no row matched.
     */
    public long updatePlotForGT(String bhucode, String plot){
        SQLiteDatabase db = this.getWritableDatabase();

        // Copies made by the divide and merge methods keep the source soi_plot_serial_no, so they
        // are marked along with the source row.
        ContentValues values = new ContentValues();
        values.put("rd_mark_for_gt", "Y");

// updating row
        return db.update("Plots", values, "soi_village_lgd_code = ? and soi_plot_serial_no = ?",
                new String[] { bhucode, plot });
    }

    /**
     * Urban rows are also matched on soi_addl_info, which must equal Sector; the bind array is
     * ordered bhucode, plot, Sector to follow the placeholders.
     */
    public long updateUrbanPlotForGT(String bhucode,String Sector, String plot){
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put("rd_mark_for_gt", "Y");

// updating row
        return db.update("tbl_Plots_urban", values, "soi_village_lgd_code = ? and soi_plot_serial_no = ? and soi_addl_info = ?",
                new String[] { bhucode, plot, Sector });
    }

    /**
     * Same as updatePlotForGT, but on tbl_Plots_rural; copies sharing the serial number are marked
     * too.
     */
    public long updateRuralPlotForGT(String bhucode, String plot){
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put("rd_mark_for_gt", "Y");

// updating row
        return db.update("tbl_Plots_rural", values, "soi_village_lgd_code = ? and soi_plot_serial_no = ?",
                new String[] { bhucode, plot });
    }

    /**
     * Inserts PM-KISAN top-up land record rows in one transaction.
     */
    public boolean insertPmKisanTopupLandRecord(List<LRDetailsItem> mList, String lgdcode_ref) {
        // Returns true whenever the loop finishes; the per-row insert results, -1 on failure, are
        // only logged. An empty list commits an empty transaction and still returns true.
        SQLiteDatabase db = this.getWritableDatabase();
        long result = 0;
        // Inserting all rows inside one transaction makes them commit together.
        db.beginTransaction();
        for (LRDetailsItem item : mList) {

            ContentValues contentValues = new ContentValues();
            contentValues.put("BasraNumber", item.getBasraNumber());
            contentValues.put("BhuCode", item.getBhuCode());
            contentValues.put("CasteCategory", item.getCasteCategory());
            contentValues.put("DistCode", item.getDistCode());
            contentValues.put("DistName_H", item.getDistNameH());
            contentValues.put("Father_Husband_Name", item.getFatherHusbandName());
            contentValues.put("Gender", item.getGender());
            contentValues.put("HalkaName_H", item.getHalkaNameH());
            contentValues.put("HalkaNumber", item.getHalkaNumber());
            contentValues.put("Hissa_Area", item.getHissaArea());
            contentValues.put("Hissa_Part", item.getHissaPart());
            contentValues.put("KhasraNumbers", item.getKhasraNumbers());
            contentValues.put("LandOwnerName_English", item.getLandOwnerNameEnglish());
            contentValues.put("LandOwnerName_First", item.getLandOwnerNameFirst());
            contentValues.put("LandType", item.getLandType());
            contentValues.put("MobileNumber", item.getMobileNumber());
            contentValues.put("PMKISAN_ID", item.getpMKISANId());
            contentValues.put("RICircleCode", item.getRICircleCode());
            contentValues.put("RICircleName_H", item.getRICircleNameH());
            contentValues.put("Relation", item.getRelation());
            contentValues.put("TehCode", item.getTehCode());
            contentValues.put("TehName_H", item.getTehNameH());
            contentValues.put("VillName_H", item.getVillNameH());
            contentValues.put("Village_LG_Code", item.getVillageLGCode());
            // Every row is tagged with lgdcode_ref, and deletePmKisanTopupLandRecord removes rows
            // by this tag, not by Village_LG_Code.
            contentValues.put("refrence_LGD_CODE", lgdcode_ref);
            // Column names here must match the names read back in getPmKisanTopupLandRecord,
            // because getColumnIndex returns -1 for an unknown name and getString(-1) throws.
            result = db.insert("TBL_PM_KISAN_TOPUP_LR_DATA", null, contentValues);
            Log.e("------", "LRDetailsItem insertPmKisanTopupLandRecord: " + result);
        }
        db.setTransactionSuccessful();
        db.endTransaction();
        return true;
    }

    /**
     * Deletes the PM-KISAN top-up land record rows stored for the given reference LGD code.
     */
    public Integer deletePmKisanTopupLandRecord(String bhucode) {
        // Matches refrence_LGD_CODE, the tag written at insert time, and returns the number of
        // deleted rows.
        SQLiteDatabase db = this.getWritableDatabase();
        return db.delete("TBL_PM_KISAN_TOPUP_LR_DATA", "refrence_LGD_CODE = ? ", new String[]{bhucode});
    }

    /**
     * Counts the distinct PM-KISAN ids stored for a village.
     */
    public long getPmKisanTopupLandRecordCount(String villagecode) {
        SQLiteDatabase db1 = this.getReadableDatabase();
        // SQLite column names are case-insensitive, so PMKISAN_Id is the PMKISAN_ID column.
        // COUNT(distinct ...) skips NULLs, so rows with no id are not counted, and owners that
        // appear on several rows are counted once. For example, three rows with ids A, A and NULL
        // give 1.
        long count = DatabaseUtils.longForQuery(db1, "SELECT COUNT(distinct PMKISAN_Id) FROM TBL_PM_KISAN_TOPUP_LR_DATA where Village_LG_Code=?", new String[]{String.valueOf(villagecode)});
        Log.e("TAG", "getSwamitvaPlotData: " + count);
        return count;
    }

    /**
     * Reads the PM-KISAN top-up land record rows stored for a village.
     */
    public ArrayList<LRDetailsItem> getPmKisanTopupLandRecord(String bhucode) {
        SQLiteDatabase db = this.getReadableDatabase();
        ArrayList<LRDetailsItem> mList = new ArrayList<>();
        // Filters on Village_LG_Code, while deletion goes by refrence_LGD_CODE, so the rows read
        // back here and the rows removed there can differ.
        Cursor c = db.rawQuery("select * from TBL_PM_KISAN_TOPUP_LR_DATA where Village_LG_Code =? ", new String[]{String.valueOf(bhucode)});
        // An empty result skips the loop and returns an empty list, never null.
        if (c.moveToFirst()) {
            do {
                LRDetailsItem item = new LRDetailsItem();
                // Every column name read here must exist in TBL_PM_KISAN_TOPUP_LR_DATA, because a
                // missing name gives index -1 and getString throws.
                item.setBasraNumber(c.getString(c.getColumnIndex("BasraNumber")));
                item.setBhuCode(c.getString(c.getColumnIndex("BhuCode")));
                item.setCasteCategory(c.getString(c.getColumnIndex("CasteCategory")));
                item.setDistCode(c.getString(c.getColumnIndex("DistCode")));
                item.setDistNameH(c.getString(c.getColumnIndex("DistName_H")));
                item.setFatherHusbandName(c.getString(c.getColumnIndex("Father_Husband_Name")));
                item.setGender(c.getString(c.getColumnIndex("Gender")));
                item.setHalkaNameH(c.getString(c.getColumnIndex("HalkaName_H")));
                item.setHalkaNumber(c.getString(c.getColumnIndex("HalkaNumber")));
                item.setHissaArea(c.getString(c.getColumnIndex("Hissa_Area")));
                item.setHissaPart(c.getString(c.getColumnIndex("Hissa_Part")));
                item.setKhasraNumbers(c.getString(c.getColumnIndex("KhasraNumbers")));
                item.setLandOwnerNameEnglish(c.getString(c.getColumnIndex("LandOwnerName_English")));
                item.setLandOwnerNameFirst(c.getString(c.getColumnIndex("LandOwnerName_First")));
                item.setLandType(c.getString(c.getColumnIndex("LandType")));
                item.setMobileNumber(c.getString(c.getColumnIndex("MobileNumber")));
                item.setpMKISANId(c.getString(c.getColumnIndex("PMKISAN_ID")));
                item.setRICircleCode(c.getString(c.getColumnIndex("RICircleCode")));
                item.setRICircleNameH(c.getString(c.getColumnIndex("RICircleName_H")));
                item.setRelation(c.getString(c.getColumnIndex("Relation")));
                item.setTehCode(c.getString(c.getColumnIndex("TehCode")));
                item.setTehNameH(c.getString(c.getColumnIndex("TehName_H")));
                item.setVillNameH(c.getString(c.getColumnIndex("VillName_H")));
                item.setVillageLGCode(c.getString(c.getColumnIndex("Village_LG_Code")));
                mList.add(item);
            } while (c.moveToNext());
        }
        // The cursor is closed before returning; the items already hold copied strings, so they
        // stay usable after the close.
        c.close();
        return mList;
    }
}
