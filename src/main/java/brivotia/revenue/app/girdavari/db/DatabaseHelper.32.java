package brivotia.revenue.app.girdavari.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;
import brivotia.revenue.app.nagriya.model.SectorListItem;
import brivotia.revenue.app.swamitva.model.PlotDataDto;

/**
 * Local SQLite access for plot records in three tables (Plots, tbl_Plots_urban, tbl_Plots_rural),
 * the entry count tables and the sector list. Plot columns are read back as text with getString,
 * so numeric columns arrive as their string form.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    /**
     * Finds one urban plot by village code, serial number, sector and block. The sector is stored
     * in soi_addl_info. Returns [serial no, soi id], in that order, or an empty list when nothing
     * matches. Only the first matching row is used.
     */
    public ArrayList<String> getUrbanPlotSrNoAndSoiId(String villagecode, String plotno, String sectorNo, String block_no) {
        String returnValue;
        ArrayList<String> list = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor1 = db.rawQuery("SELECT soi_uniq_id,soi_plot_serial_no FROM tbl_Plots_urban where soi_village_lgd_code=? and soi_plot_serial_no=? and soi_addl_info=? and soi_block_no=? ", new String[]{String.valueOf(villagecode), String.valueOf(plotno), String.valueOf(sectorNo), String.valueOf(block_no)});
        try {
            if (cursor1.moveToFirst()) {
                // Columns are looked up by name, so the list order comes from these adds, not from
                // the SELECT order.
                returnValue = cursor1.getString(cursor1.getColumnIndex("soi_plot_serial_no"));
                list.add(returnValue);
                returnValue = cursor1.getString(cursor1.getColumnIndex("soi_uniq_id"));
                list.add(returnValue);
            }
        } catch (Exception e) {

            e.printStackTrace();
        }


        cursor1.close();
        return list;
    }

    /**
     * Rural lookup by village code and clr_plot_no, not by serial number. Returns [serial no, soi
     * id], or an empty list when there is no match.
     */
    public ArrayList<String> getRuralPlotSrNoAndSoiId(String villagecode, String plotno) {
        String returnValue;
        ArrayList<String> list = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor1 = db.rawQuery("SELECT soi_uniq_id,soi_plot_serial_no FROM tbl_Plots_rural where soi_village_lgd_code=? and clr_plot_no= ?", new String[]{String.valueOf(villagecode), String.valueOf(plotno)});
        try {
            if (cursor1.moveToFirst()) {
                returnValue = cursor1.getString(cursor1.getColumnIndex("soi_plot_serial_no"));
                list.add(returnValue);
                returnValue = cursor1.getString(cursor1.getColumnIndex("soi_uniq_id"));
                list.add(returnValue);
            }
        } catch (Exception e) {

            e.printStackTrace();
        }


        cursor1.close();
        return list;
    }


    /**
     * Writes the full entry (owner, the three land-use flags, status, holder name) to every Plots
     * row with this village code and clr_plot_no. Returns the number of rows changed, so 0 means
     * no row matched.
     */
    public long updatePlotsROREntyData(String soi_village_lgd_code, String clr_plot_no, String owner_type, String land_use_res, String land_use_com, String land_use_ind, String status, String land_holders_name) {
        long status1 = 0;


        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues cv = new ContentValues();


        cv.put("owner_type", owner_type);
        cv.put("land_use_res", land_use_res);
        cv.put("land_use_com", land_use_com);
        cv.put("land_use_ind", land_use_ind);
        cv.put("status", status);
        cv.put("land_holders_name", land_holders_name);


        status1 = db.update("Plots", cv, "soi_village_lgd_code = ?  and clr_plot_no = ? ", new String[]{soi_village_lgd_code, clr_plot_no});


        return status1;


    }

    /**
     * The urban key needs all four of village, serial, block and sector. Sector is bound to
     * soi_addl_info and goes last in the argument array, although it is second in this signature.
     */
    public long updateUrbanPlotsROREntyData(String soi_village_lgd_code, String Sector, String soi_plot_serial_no, String soi_block_no, String owner_type, String land_use_res, String land_use_com, String land_use_ind, String status, String land_holders_name) {
        long status1 = 0;


        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues cv = new ContentValues();


        cv.put("owner_type", owner_type);
        cv.put("land_use_res", land_use_res);
        cv.put("land_use_com", land_use_com);
        cv.put("land_use_ind", land_use_ind);
        cv.put("status", status);
        cv.put("land_holders_name", land_holders_name);


        status1 = db.update("tbl_Plots_urban", cv, "soi_village_lgd_code = ?  and soi_plot_serial_no = ? and soi_block_no = ? and soi_addl_info = ? ", new String[]{soi_village_lgd_code, soi_plot_serial_no, soi_block_no, Sector});


        return status1;


    }

    /**
     * Same key as the Plots update, but against tbl_Plots_rural. Returns the count of rows
     * changed.
     */
    public long updateRuralPlotsROREntyData(String soi_village_lgd_code, String clr_plot_no, String owner_type, String land_use_res, String land_use_com, String land_use_ind, String status, String land_holders_name) {
        long status1 = 0;


        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues cv = new ContentValues();


        cv.put("owner_type", owner_type);
        cv.put("land_use_res", land_use_res);
        cv.put("land_use_com", land_use_com);
        cv.put("land_use_ind", land_use_ind);
        cv.put("status", status);
        cv.put("land_holders_name", land_holders_name);


        status1 = db.update("tbl_Plots_rural", cv, "soi_village_lgd_code = ?  and clr_plot_no = ? ", new String[]{soi_village_lgd_code, clr_plot_no});


        return status1;


    }

    /**
     * This variant leaves the three land-use columns untouched; only owner type, status and holder
     * name change.
     */
    public long updatePlotsROREntyDataGOV(String soi_village_lgd_code, String clr_plot_no, String owner_type, String status, String land_holders_name) {
        long status1 = 0;


        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues cv = new ContentValues();


        cv.put("owner_type", owner_type);
        cv.put("status", status);
        cv.put("land_holders_name", land_holders_name);


        status1 = db.update("Plots", cv, "soi_village_lgd_code = ?  and clr_plot_no = ? ", new String[]{soi_village_lgd_code, clr_plot_no});


        return status1;


    }

    /**
     * Same four-part urban key as the full update. Land-use columns are left as they are.
     */
    public long updateUrbanPlotsROREntyDataGOV(String soi_village_lgd_code, String Sector, String soi_plot_serial_no, String soi_block_no, String owner_type, String status, String land_holders_name) {
        long status1 = 0;


        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues cv = new ContentValues();


        cv.put("owner_type", owner_type);
        cv.put("status", status);
        cv.put("land_holders_name", land_holders_name);


        status1 = db.update("tbl_Plots_urban", cv, "soi_village_lgd_code = ?  and soi_plot_serial_no = ? and soi_block_no = ? and soi_addl_info = ? ", new String[]{soi_village_lgd_code, soi_plot_serial_no, soi_block_no, Sector});


        return status1;


    }

    public long updateRuralPlotsROREntyDataGOV(String soi_village_lgd_code, String clr_plot_no, String owner_type, String status, String land_holders_name) {
        long status1 = 0;


        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues cv = new ContentValues();


        cv.put("owner_type", owner_type);
        cv.put("status", status);
        cv.put("land_holders_name", land_holders_name);


        status1 = db.update("tbl_Plots_rural", cv, "soi_village_lgd_code = ?  and clr_plot_no = ? ", new String[]{soi_village_lgd_code, clr_plot_no});


        return status1;


    }

    /**
     * Changes only status; every other entry column keeps its value.
     */
    public long uploadPlotsROREntyDataGOV(String soi_village_lgd_code, String clr_plot_no, String status) {
        long status1 = 0;


        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues cv = new ContentValues();

        cv.put("status", status);


        status1 = db.update("Plots", cv, "soi_village_lgd_code = ?  and clr_plot_no = ? ", new String[]{soi_village_lgd_code, clr_plot_no});


        return status1;


    }

    /**
     * The argument order here is serial, block, sector. The other urban writers take sector before
     * serial, so callers must not swap them by position.
     */
    public long uploadUrbanPlotsROREntyDataGOV(String soi_village_lgd_code, String soi_plot_serial_no, String soi_block_no, String Sector, String status) {
        long status1 = 0;


        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues cv = new ContentValues();

        cv.put("status", status);


        status1 = db.update("tbl_Plots_urban", cv, "soi_village_lgd_code = ?  and soi_plot_serial_no = ? and soi_block_no = ? and soi_addl_info = ? ", new String[]{soi_village_lgd_code, soi_plot_serial_no, soi_block_no, Sector});


        return status1;


    }

    /**
     * Changes only status on the matching rural rows and returns the number of rows changed.
     */
    public long uploadRuralPlotsROREntyDataGOV(String soi_village_lgd_code, String clr_plot_no, String status) {
        long status1 = 0;


        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues cv = new ContentValues();

        cv.put("status", status);


        status1 = db.update("tbl_Plots_rural", cv, "soi_village_lgd_code = ?  and clr_plot_no = ? ", new String[]{soi_village_lgd_code, clr_plot_no});


        return status1;


    }

    /**
     * Removes only the rows for this bhucode that still have is_upload = 'No', so uploaded records
     * survive. Returns true whether or not any row was deleted.
     */
    public boolean deleteTempOfCDNCD(String bhuCode) {

        SQLiteDatabase db = this.getWritableDatabase();
        String bhu_code = "delete from edit_crop_record where bhucode=? and is_upload = 'No'";
        db.execSQL(bhu_code, new Object[]{String.valueOf(bhuCode)});
        return true;
    }

    /**
     * One entry per village code in Plots, with its plot count. count(soi_plot_serial_no) skips
     * rows whose serial is null. An empty table gives an empty list.
     */
    public ArrayList<PlotDataDto> getTotalVillageAndPlotForGT() {
        String returnValue;
        ArrayList<PlotDataDto> list = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();
        // With GROUP BY, SQLite takes soi_village_name from one row of each group. The name is
        // only consistent if it is the same for all rows of a village.
        Cursor cursor1 = db.rawQuery("SELECT distinct  soi_village_name ,soi_village_lgd_code ,count(soi_plot_serial_no) as plotCount  FROM Plots group by soi_village_lgd_code", null);


        if (cursor1.moveToFirst()) {

            do {

                PlotDataDto obj = new PlotDataDto();


                returnValue = cursor1.getString(cursor1.getColumnIndex("soi_village_name"));
                obj.setSoi_village_name(returnValue);


                // The count is read as a string, e.g. "42", because PlotDataDto stores it as text.
                returnValue = cursor1.getString(cursor1.getColumnIndex("plotCount"));
                obj.setPlotCount(returnValue);

                returnValue = cursor1.getString(cursor1.getColumnIndex("soi_village_lgd_code"));
                obj.setVillageCode(returnValue);

                list.add(obj);

            } while (cursor1.moveToNext());


        }

        cursor1.close();

        return list;

    }

    /**
     * Same per-village summary as above, over tbl_Plots_urban.
     */
    public ArrayList<PlotDataDto> getUrbanTotalVillageAndPlotForGT() {
        String returnValue;
        ArrayList<PlotDataDto> list = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor1 = db.rawQuery("SELECT distinct  soi_village_name ,soi_village_lgd_code ,count(soi_plot_serial_no) as plotCount  FROM tbl_Plots_urban group by soi_village_lgd_code", null);


        if (cursor1.moveToFirst()) {

            do {

                PlotDataDto obj = new PlotDataDto();


                returnValue = cursor1.getString(cursor1.getColumnIndex("soi_village_name"));
                obj.setSoi_village_name(returnValue);


                returnValue = cursor1.getString(cursor1.getColumnIndex("plotCount"));
                obj.setPlotCount(returnValue);

                returnValue = cursor1.getString(cursor1.getColumnIndex("soi_village_lgd_code"));
                obj.setVillageCode(returnValue);

                list.add(obj);

            } while (cursor1.moveToNext());


        }

        cursor1.close();

        return list;

    }

    /**
     * Same per-village summary as above, over tbl_Plots_rural.
     */
    public ArrayList<PlotDataDto> getRuralTotalVillageAndPlotForGT() {
        String returnValue;
        ArrayList<PlotDataDto> list = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor1 = db.rawQuery("SELECT distinct  soi_village_name ,soi_village_lgd_code ,count(soi_plot_serial_no) as plotCount  FROM tbl_Plots_rural group by soi_village_lgd_code", null);


        if (cursor1.moveToFirst()) {

            do {

                PlotDataDto obj = new PlotDataDto();


                returnValue = cursor1.getString(cursor1.getColumnIndex("soi_village_name"));
                obj.setSoi_village_name(returnValue);


                returnValue = cursor1.getString(cursor1.getColumnIndex("plotCount"));
                obj.setPlotCount(returnValue);

                returnValue = cursor1.getString(cursor1.getColumnIndex("soi_village_lgd_code"));
                obj.setVillageCode(returnValue);

                list.add(obj);

            } while (cursor1.moveToNext());


        }

        cursor1.close();

        return list;

    }


    /**
     * Number of entry rows saved for this village. COUNT(*) always returns exactly one row, so the
     * result is 0 when nothing matches rather than a missing row.
     */
    public int getSwamitvaPlotCount(String bhucode) {
        int count = 0;
        String returnValue;
        SQLiteDatabase db = this.getReadableDatabase();


        Cursor cursor1 = db.rawQuery("SELECT COUNT(*) rorCount FROM tbl_ror_data_enty_swamitva where village_id =  ?", new String[]{String.valueOf(bhucode)});


        if (cursor1.moveToFirst()) {
            returnValue = cursor1.getString(cursor1.getColumnIndex("rorCount"));
            count = Integer.parseInt(returnValue);


        }


        cursor1.close();
        return count;

    }

    /**
     * Same count over tbl_ror_data_enty_urban, keyed by village_id.
     */
    public int getUrbanPlotCount(String bhucode) {
        int count = 0;
        String returnValue;
        SQLiteDatabase db = this.getReadableDatabase();


        Cursor cursor1 = db.rawQuery("SELECT COUNT(*) rorCount FROM tbl_ror_data_enty_urban where village_id =  ?", new String[]{String.valueOf(bhucode)});


        if (cursor1.moveToFirst()) {
            returnValue = cursor1.getString(cursor1.getColumnIndex("rorCount"));
            count = Integer.parseInt(returnValue);


        }


        cursor1.close();
        return count;

    }

    /**
     * Same count over tbl_ror_data_enty_rural, keyed by village_id.
     */
    public int getRuralPlotCount(String bhucode) {
        int count = 0;
        String returnValue;
        SQLiteDatabase db = this.getReadableDatabase();


        Cursor cursor1 = db.rawQuery("SELECT COUNT(*) rorCount FROM tbl_ror_data_enty_rural where village_id =  ?", new String[]{String.valueOf(bhucode)});


        if (cursor1.moveToFirst()) {
            returnValue = cursor1.getString(cursor1.getColumnIndex("rorCount"));
            count = Integer.parseInt(returnValue);


        }


        cursor1.close();
        return count;

    }

    /**
     * Distinct sector values (soi_addl_info) for one village in Plots.
     */
    public ArrayList<String> getAllPlotSector(String villageCode) {
        String returnValue;
        ArrayList<String> list = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();
        // The CAST sorts sectors numerically, e.g. "2" before "10", where text order would give
        // "10", "2". Values with no leading digits cast to 0 and sort first.
        Cursor cursor1 = db.rawQuery("select distinct soi_addl_info from Plots where soi_village_lgd_code = ?  ORDER BY CAST(soi_addl_info AS INTEGER) ASC", new String[]{String.valueOf(villageCode)});
        if (cursor1.moveToFirst()) {
            do {


                returnValue = cursor1.getString(cursor1.getColumnIndex("soi_addl_info"));
                list.add(returnValue);

            } while (cursor1.moveToNext());
        }
        cursor1.close();

        return list;
    }

    /**
     * Adds all sectors in one transaction, so the batch is written together. An empty list commits
     * nothing. Returns true regardless of how many rows were inserted.
     */
    public boolean insertUrbanSectorRecord(List<SectorListItem> mList) {


        SQLiteDatabase database = getWritableDatabase();
        database.beginTransaction();
        for (SectorListItem sectorListItem : mList) {
            ContentValues values = new ContentValues();
            values.put("SectorNo", sectorListItem.getSectorID());
            values.put("VillageLgd", sectorListItem.getVillageLgd());
            // Inserting a row here does not remove existing rows for the village. Clearing it
            // first with deleteUrbanSectorDataFromLgdCode avoids repeats, and the DISTINCT in
            // getAllUrbanPlotSector hides any that remain.
            database.insert("tbl_data_sector", null, values);
        }
        database.setTransactionSuccessful();
        database.endTransaction();
        return true;


    }

    /**
     * Removes every sector row for this village and returns how many were deleted (0 when none).
     */
    public Integer deleteUrbanSectorDataFromLgdCode(String bhucode) {
        return getWritableDatabase().delete("tbl_data_sector",
                "VillageLgd = ? ",
                new String[]{bhucode});
    }

    /**
     * Urban sectors come from tbl_data_sector rather than from the plot table. They are sorted
     * numerically the same way as getAllPlotSector.
     */
    public ArrayList<String> getAllUrbanPlotSector(String villageCode) {
        String returnValue;
        ArrayList<String> list = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor1 = db.rawQuery("select distinct SectorNo from tbl_data_sector where VillageLgd = ?  ORDER BY CAST(SectorNo AS INTEGER) ASC", new String[]{String.valueOf(villageCode)});
        if (cursor1.moveToFirst()) {
            do {


                returnValue = cursor1.getString(cursor1.getColumnIndex("SectorNo"));
                list.add(returnValue);

            } while (cursor1.moveToNext());
        }
        cursor1.close();

        return list;
    }

    /**
     * Distinct rural sector values for one village, sorted numerically like getAllPlotSector.
     */
    public ArrayList<String> getAllRuralPlotSector(String villageCode) {
        String returnValue;
        ArrayList<String> list = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor1 = db.rawQuery("select distinct soi_addl_info from tbl_Plots_rural where soi_village_lgd_code = ?  ORDER BY CAST(soi_addl_info AS INTEGER) ASC", new String[]{String.valueOf(villageCode)});
        if (cursor1.moveToFirst()) {
            do {


                returnValue = cursor1.getString(cursor1.getColumnIndex("soi_addl_info"));
                list.add(returnValue);

            } while (cursor1.moveToNext());
        }
        cursor1.close();

        return list;
    }

    /**
     * Plots of one village and sector from Plots. With onlyGTPlot, only rows with rd_mark_for_gt =
     * 'Y' are returned, in no set order. Otherwise all rows are returned, sorted numerically by
     * serial number.
     */
    public ArrayList<PlotDataDto> getSwamitvaPlotBySector(String villageCode, String plotSector, boolean onlyGTPlot) {
        String returnValue;
        SQLiteDatabase db = this.getReadableDatabase();
        ArrayList<PlotDataDto> list = new ArrayList<>();
        Cursor cursor1;
        if (onlyGTPlot) {
            // is_active appears twice in this select list. Both copies carry the same value, so
            // whichever index getColumnIndex picks gives the same result.
            cursor1 = db.rawQuery("select soi_village_name,is_active,soi_village_lgd_code,soi_plot_serial_no,soi_perimeter_mtr,soi_plot_area_ha,soi_khasra_no,clr_plot_no,owner_type,is_active,land_use_res,land_use_com,land_use_ind,status,land_holders_name from Plots where soi_village_lgd_code = ? and soi_addl_info = ? and rd_mark_for_gt='Y'", new String[]{String.valueOf(villageCode), String.valueOf(plotSector)});
        } else {

            cursor1 = db.rawQuery("select soi_village_name,soi_village_lgd_code,soi_plot_serial_no,soi_perimeter_mtr,soi_plot_area_ha,soi_khasra_no,clr_plot_no,owner_type,is_active,land_use_res,land_use_com,land_use_ind,status,land_holders_name from Plots where soi_village_lgd_code = ? and soi_addl_info = ?   ORDER BY CAST(soi_plot_serial_no AS INTEGER) ASC", new String[]{String.valueOf(villageCode), String.valueOf(plotSector)});

        }
        if (cursor1.moveToFirst()) {
            do {
                PlotDataDto obj = new PlotDataDto();
                returnValue = cursor1.getString(cursor1.getColumnIndex("soi_plot_serial_no"));
                obj.setSoi_plot_serial_no(returnValue);


                returnValue = cursor1.getString(cursor1.getColumnIndex("soi_plot_area_ha"));
                obj.setSoi_plot_area_ha(returnValue);


                returnValue = cursor1.getString(cursor1.getColumnIndex("soi_village_lgd_code"));
                obj.setVillageCode(returnValue);

                returnValue = cursor1.getString(cursor1.getColumnIndex("soi_village_name"));
                obj.setSoi_village_name(returnValue);

                returnValue = cursor1.getString(cursor1.getColumnIndex("soi_perimeter_mtr"));
                obj.setSoi_perimeter_mtr(returnValue);

                returnValue = cursor1.getString(cursor1.getColumnIndex("soi_khasra_no"));
                obj.setSoi_khasra_no(returnValue);

                returnValue = cursor1.getString(cursor1.getColumnIndex("clr_plot_no"));
                obj.setClr_plot_no(returnValue);

                returnValue = cursor1.getString(cursor1.getColumnIndex("owner_type"));
                obj.setOwner_type(returnValue);

                returnValue = cursor1.getString(cursor1.getColumnIndex("land_use_res"));
                obj.setLand_use_res(returnValue);

                returnValue = cursor1.getString(cursor1.getColumnIndex("land_use_com"));
                obj.setLand_use_com(returnValue);

                returnValue = cursor1.getString(cursor1.getColumnIndex("land_use_ind"));
                obj.setLand_use_ind(returnValue);

                returnValue = cursor1.getString(cursor1.getColumnIndex("status"));
                obj.setStatus(returnValue);


                returnValue = cursor1.getString(cursor1.getColumnIndex("land_holders_name"));
                obj.setLand_holders_name(returnValue);

                returnValue = cursor1.getString(cursor1.getColumnIndex("is_active"));
                obj.setIs_active(returnValue);

                list.add(obj);


            } while (cursor1.moveToNext());
        }
        cursor1.close();
        return list;
    }

    /**
     * Urban counterpart that also fills block number and sector (soi_addl_info). Neither branch
     * has an ORDER BY, so row order is whatever SQLite returns.
     */
    public ArrayList<PlotDataDto> getUrbanPlotBySector(String villageCode, String plotSector, boolean onlyGTPlot) {
        String returnValue;
        SQLiteDatabase db = this.getReadableDatabase();
        ArrayList<PlotDataDto> list = new ArrayList<>();
        Cursor cursor1;
        if (onlyGTPlot) {
            cursor1 = db.rawQuery("select soi_addl_info,soi_block_no,soi_village_name,is_active,soi_village_lgd_code,soi_plot_serial_no,soi_perimeter_mtr,soi_plot_area_ha,soi_khasra_no,clr_plot_no,owner_type,is_active,land_use_res,land_use_com,land_use_ind,status,land_holders_name from tbl_Plots_urban where soi_village_lgd_code = ? and soi_addl_info = ? and rd_mark_for_gt='Y'", new String[]{String.valueOf(villageCode), String.valueOf(plotSector)});
        } else {

            cursor1 = db.rawQuery("select soi_addl_info,soi_block_no,soi_village_name,soi_village_lgd_code,soi_plot_serial_no,soi_perimeter_mtr,soi_plot_area_ha,soi_khasra_no,clr_plot_no,owner_type,is_active,land_use_res,land_use_com,land_use_ind,status,land_holders_name from tbl_Plots_urban where soi_village_lgd_code = ? and soi_addl_info = ?  ", new String[]{String.valueOf(villageCode), String.valueOf(plotSector)});

        }
        if (cursor1.moveToFirst()) {
            do {
                PlotDataDto obj = new PlotDataDto();
                returnValue = cursor1.getString(cursor1.getColumnIndex("soi_plot_serial_no"));
                obj.setSoi_plot_serial_no(returnValue);


                returnValue = cursor1.getString(cursor1.getColumnIndex("soi_plot_area_ha"));
                obj.setSoi_plot_area_ha(returnValue);


                returnValue = cursor1.getString(cursor1.getColumnIndex("soi_village_lgd_code"));
                obj.setVillageCode(returnValue);

                returnValue = cursor1.getString(cursor1.getColumnIndex("soi_village_name"));
                obj.setSoi_village_name(returnValue);

                returnValue = cursor1.getString(cursor1.getColumnIndex("soi_perimeter_mtr"));
                obj.setSoi_perimeter_mtr(returnValue);

                returnValue = cursor1.getString(cursor1.getColumnIndex("soi_khasra_no"));
                obj.setSoi_khasra_no(returnValue);

                returnValue = cursor1.getString(cursor1.getColumnIndex("clr_plot_no"));
                obj.setClr_plot_no(returnValue);

                returnValue = cursor1.getString(cursor1.getColumnIndex("owner_type"));
                obj.setOwner_type(returnValue);

                returnValue = cursor1.getString(cursor1.getColumnIndex("land_use_res"));
                obj.setLand_use_res(returnValue);

                returnValue = cursor1.getString(cursor1.getColumnIndex("land_use_com"));
                obj.setLand_use_com(returnValue);

                returnValue = cursor1.getString(cursor1.getColumnIndex("land_use_ind"));
                obj.setLand_use_ind(returnValue);

                returnValue = cursor1.getString(cursor1.getColumnIndex("status"));
                obj.setStatus(returnValue);


                returnValue = cursor1.getString(cursor1.getColumnIndex("land_holders_name"));
                obj.setLand_holders_name(returnValue);

                returnValue = cursor1.getString(cursor1.getColumnIndex("is_active"));
                obj.setIs_active(returnValue);

                // Block and sector are copied so the caller has the full urban key (village,
                // serial, block, sector) that the urban update methods need.
                returnValue = cursor1.getString(cursor1.getColumnIndex("soi_block_no"));
                obj.setSoi_block_no(returnValue);


                returnValue = cursor1.getString(cursor1.getColumnIndex("soi_addl_info"));
                obj.setSoi_addl_info(returnValue);

                list.add(obj);


            } while (cursor1.moveToNext());
        }
        cursor1.close();
        return list;
    }


}
