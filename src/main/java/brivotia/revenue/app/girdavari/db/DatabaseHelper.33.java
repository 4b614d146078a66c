package brivotia.revenue.app.girdavari.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import brivotia.revenue.app.swamitva.model.PlotDataDto;

/**
 * Reads and updates plot rows in three tables that share the columns used here: Plots,
 * tbl_Plots_rural and tbl_Plots_urban. Lookups use the village LGD code plus the plot serial
 * number. A plot is retired by setting is_active to 'N' rather than by deleting the row.
 */
public class DatabaseHelper extends SQLiteOpenHelper {


    /**
     * This Method is used to get list of rural plot by village
     */
    public ArrayList<PlotDataDto> getRuralPlotBySector(String bhucode, boolean isValidSuParser)
    {
        Cursor cursor;
        String fetch_rural_restriction_query = "select soi_village_name,is_active,soi_village_lgd_code,soi_plot_serial_no,soi_perimeter_mtr,soi_plot_area_ha,soi_khasra_no,clr_plot_no,owner_type," +
                "is_active,land_use_res,land_use_com,land_use_ind,status,land_holders_name from tbl_Plots_rural where soi_village_lgd_code = ? and rd_mark_for_gt='Y'";

        // The CAST sorts serial numbers as numbers, giving "1", "2", "10" instead of the text
        // order "1", "10", "2". A serial with no leading digits casts to 0 and sorts first, and
        // "12A" sorts as 12.
        String fetch_rural_plot_sector_query = "select soi_village_name,soi_village_lgd_code,soi_plot_serial_no,soi_perimeter_mtr,soi_plot_area_ha,soi_khasra_no,clr_plot_no,owner_type," +
                "is_active,land_use_res,land_use_com,land_use_ind,status,land_holders_name from tbl_Plots_rural where soi_village_lgd_code = ?  ORDER BY CAST(soi_plot_serial_no AS INTEGER) ASC";

        SQLiteDatabase db = this.getReadableDatabase();
        ArrayList<PlotDataDto> plotDataArrayListLatst = new ArrayList<>();

        // When isValidSuParser is true, only rows with rd_mark_for_gt = 'Y' are returned, and that
        // query has no ORDER BY, so the order is not fixed. Otherwise every row of the village is
        // returned, sorted by serial number.
        if (isValidSuParser)
            cursor = db.rawQuery(fetch_rural_restriction_query, new String[]{String.valueOf(bhucode)});
        else
            cursor = db.rawQuery(fetch_rural_plot_sector_query, new String[]{String.valueOf(bhucode)});

        // A village with no rows gives an empty list, never null. A null bhucode becomes the text
        // "null" through String.valueOf and so also gives an empty list.
        if (cursor.moveToFirst()) {
            do {
                PlotDataDto plotDataDto = new PlotDataDto();
                // Every column is read with getString, so numeric columns such as area and
                // perimeter come back as text.
                plotDataDto.setSoi_plot_serial_no(cursor.getString(cursor.getColumnIndex("soi_plot_serial_no")));
                plotDataDto.setSoi_plot_area_ha(cursor.getString(cursor.getColumnIndex("soi_plot_area_ha")));
                plotDataDto.setVillageCode(cursor.getString(cursor.getColumnIndex("soi_village_lgd_code")));
                plotDataDto.setSoi_village_name(cursor.getString(cursor.getColumnIndex("soi_village_name")));
                plotDataDto.setSoi_perimeter_mtr(cursor.getString(cursor.getColumnIndex("soi_perimeter_mtr")));
                plotDataDto.setSoi_khasra_no(cursor.getString(cursor.getColumnIndex("soi_khasra_no")));
                plotDataDto.setClr_plot_no(cursor.getString(cursor.getColumnIndex("clr_plot_no")));
                plotDataDto.setOwner_type(cursor.getString(cursor.getColumnIndex("owner_type")));
                plotDataDto.setLand_use_res(cursor.getString(cursor.getColumnIndex("land_use_res")));
                plotDataDto.setLand_use_com(cursor.getString(cursor.getColumnIndex("land_use_com")));
                plotDataDto.setLand_use_ind(cursor.getString(cursor.getColumnIndex("land_use_ind")));
                plotDataDto.setStatus(cursor.getString(cursor.getColumnIndex("status")));
                plotDataDto.setLand_holders_name(cursor.getString(cursor.getColumnIndex("land_holders_name")));
                plotDataDto.setIs_active(cursor.getString(cursor.getColumnIndex("is_active")));
                plotDataArrayListLatst.add(plotDataDto);
            } while (cursor.moveToNext());
        }
        cursor.close();
         return plotDataArrayListLatst;
    }
    /**
     * This Method is used to get list of plot by village from swamitva
     */
    public ArrayList<PlotDataDto> getSwamitvaPlotDetail(String bhucode, boolean isValidSuParser)
    {
        Cursor cursor;
        String fetch_rural_restriction_query = "select soi_village_name,is_active,soi_village_lgd_code,soi_plot_serial_no,soi_perimeter_mtr,soi_plot_area_ha,soi_khasra_no,clr_plot_no,owner_type," +
                "is_active,land_use_res,land_use_com,land_use_ind,status,land_holders_name from Plots where soi_village_lgd_code = ? and rd_mark_for_gt='Y'";

        String fetch_rural_plot_sector_query = "select soi_village_name,soi_village_lgd_code,soi_plot_serial_no,soi_perimeter_mtr,soi_plot_area_ha,soi_khasra_no,clr_plot_no,owner_type," +
                "is_active,land_use_res,land_use_com,land_use_ind,status,land_holders_name from Plots where soi_village_lgd_code = ? ORDER BY CAST(soi_plot_serial_no AS INTEGER) ASC";

        SQLiteDatabase db = this.getReadableDatabase();
        ArrayList<PlotDataDto> plotDataArrayListLatst = new ArrayList<>();

        // Same filter and sort rules as getRuralPlotBySector, applied to the Plots table.
        if (isValidSuParser)
            cursor = db.rawQuery(fetch_rural_restriction_query, new String[]{String.valueOf(bhucode)});
        else
            cursor = db.rawQuery(fetch_rural_plot_sector_query, new String[]{String.valueOf(bhucode)});

        if (cursor.moveToFirst()) {
            do {
                PlotDataDto plotDataDto = new PlotDataDto();
                plotDataDto.setSoi_plot_serial_no(cursor.getString(cursor.getColumnIndex("soi_plot_serial_no")));
                plotDataDto.setSoi_plot_area_ha(cursor.getString(cursor.getColumnIndex("soi_plot_area_ha")));
                plotDataDto.setVillageCode(cursor.getString(cursor.getColumnIndex("soi_village_lgd_code")));
                plotDataDto.setSoi_village_name(cursor.getString(cursor.getColumnIndex("soi_village_name")));
                plotDataDto.setSoi_perimeter_mtr(cursor.getString(cursor.getColumnIndex("soi_perimeter_mtr")));
                plotDataDto.setSoi_khasra_no(cursor.getString(cursor.getColumnIndex("soi_khasra_no")));
                plotDataDto.setClr_plot_no(cursor.getString(cursor.getColumnIndex("clr_plot_no")));
                plotDataDto.setOwner_type(cursor.getString(cursor.getColumnIndex("owner_type")));
                plotDataDto.setLand_use_res(cursor.getString(cursor.getColumnIndex("land_use_res")));
                plotDataDto.setLand_use_com(cursor.getString(cursor.getColumnIndex("land_use_com")));
                plotDataDto.setLand_use_ind(cursor.getString(cursor.getColumnIndex("land_use_ind")));
                plotDataDto.setStatus(cursor.getString(cursor.getColumnIndex("status")));
                plotDataDto.setLand_holders_name(cursor.getString(cursor.getColumnIndex("land_holders_name")));
                plotDataDto.setIs_active(cursor.getString(cursor.getColumnIndex("is_active")));
                plotDataArrayListLatst.add(plotDataDto);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return plotDataArrayListLatst;
    }
    /**
     * This Method is used to get list of plot by village in urban
     */
    public ArrayList<PlotDataDto> getUrbanPlotDetail(String bhucode, boolean isValidSuParser)
    {
        Cursor cursor;
        String fetch_urban_restriction_query = "select soi_addl_info,soi_block_no,soi_village_name,is_active,soi_village_lgd_code,soi_plot_serial_no,soi_perimeter_mtr,soi_plot_area_ha,soi_khasra_no,clr_plot_no,owner_type," +
                "is_active,land_use_res,land_use_com,land_use_ind,status,land_holders_name from tbl_Plots_urban where soi_village_lgd_code = ? and rd_mark_for_gt='Y'";

        String fetch_urban_plot_sector_query = "select soi_addl_info,soi_block_no,soi_village_name,soi_village_lgd_code,soi_plot_serial_no,soi_perimeter_mtr,soi_plot_area_ha,soi_khasra_no,clr_plot_no,owner_type," +
                "is_active,land_use_res,land_use_com,land_use_ind,status,land_holders_name from tbl_Plots_urban where soi_village_lgd_code = ? ORDER BY CAST(soi_plot_serial_no AS INTEGER) ASC";

        SQLiteDatabase db = this.getReadableDatabase();
        ArrayList<PlotDataDto> plotDataArrayListLatst = new ArrayList<>();

        // Same filter and sort rules as getRuralPlotBySector, applied to tbl_Plots_urban.
        if (isValidSuParser)
            cursor = db.rawQuery(fetch_urban_restriction_query, new String[]{String.valueOf(bhucode)});
        else
            cursor = db.rawQuery(fetch_urban_plot_sector_query, new String[]{String.valueOf(bhucode)});

        if (cursor.moveToFirst()) {
            do {
                PlotDataDto plotDataDto = new PlotDataDto();
                plotDataDto.setSoi_plot_serial_no(cursor.getString(cursor.getColumnIndex("soi_plot_serial_no")));
                plotDataDto.setSoi_plot_area_ha(cursor.getString(cursor.getColumnIndex("soi_plot_area_ha")));
                plotDataDto.setVillageCode(cursor.getString(cursor.getColumnIndex("soi_village_lgd_code")));
                plotDataDto.setSoi_village_name(cursor.getString(cursor.getColumnIndex("soi_village_name")));
                plotDataDto.setSoi_perimeter_mtr(cursor.getString(cursor.getColumnIndex("soi_perimeter_mtr")));
                plotDataDto.setSoi_khasra_no(cursor.getString(cursor.getColumnIndex("soi_khasra_no")));
                plotDataDto.setClr_plot_no(cursor.getString(cursor.getColumnIndex("clr_plot_no")));
                plotDataDto.setOwner_type(cursor.getString(cursor.getColumnIndex("owner_type")));
                plotDataDto.setLand_use_res(cursor.getString(cursor.getColumnIndex("land_use_res")));
                plotDataDto.setLand_use_com(cursor.getString(cursor.getColumnIndex("land_use_com")));
                plotDataDto.setLand_use_ind(cursor.getString(cursor.getColumnIndex("land_use_ind")));
                plotDataDto.setStatus(cursor.getString(cursor.getColumnIndex("status")));
                plotDataDto.setLand_holders_name(cursor.getString(cursor.getColumnIndex("land_holders_name")));
                plotDataDto.setIs_active(cursor.getString(cursor.getColumnIndex("is_active")));
                // Only the urban queries select soi_addl_info and soi_block_no. The rural and
                // Plots lists leave these fields unset.
                plotDataDto.setSoi_addl_info(cursor.getString(cursor.getColumnIndex("soi_addl_info")));
                plotDataDto.setSoi_block_no(cursor.getString(cursor.getColumnIndex("soi_block_no")));
                plotDataArrayListLatst.add(plotDataDto);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return plotDataArrayListLatst;
    }
    /**
     * This Method is used to get list of plot by village in rural
     */
    public ArrayList<PlotDataDto> getRuralPlotDetail(String bhucode, boolean isValidSuParser)
    {
        Cursor cursor;
        String fetch_rural_restriction_query = "select soi_village_name,is_active,soi_village_lgd_code,soi_plot_serial_no,soi_perimeter_mtr,soi_plot_area_ha,soi_khasra_no,clr_plot_no,owner_type," +
                "is_active,land_use_res,land_use_com,land_use_ind,status,land_holders_name from tbl_Plots_rural where soi_village_lgd_code = ? and rd_mark_for_gt='Y'";

        String fetch_rural_plot_sector_query = "select soi_village_name,soi_village_lgd_code,soi_plot_serial_no,soi_perimeter_mtr,soi_plot_area_ha,soi_khasra_no,clr_plot_no,owner_type," +
                "is_active,land_use_res,land_use_com,land_use_ind,status,land_holders_name from tbl_Plots_rural where soi_village_lgd_code = ? ORDER BY CAST(soi_plot_serial_no AS INTEGER) ASC";

        SQLiteDatabase db = this.getReadableDatabase();
        ArrayList<PlotDataDto> plotDataArrayListLatst = new ArrayList<>();

        // Runs the same two queries as getRuralPlotBySector on the same table, so both methods
        // return the same rows.
        if (isValidSuParser)
            cursor = db.rawQuery(fetch_rural_restriction_query, new String[]{String.valueOf(bhucode)});
        else
            cursor = db.rawQuery(fetch_rural_plot_sector_query, new String[]{String.valueOf(bhucode)});

        if (cursor.moveToFirst()) {
            do {
                PlotDataDto plotDataDto = new PlotDataDto();
                plotDataDto.setSoi_plot_serial_no(cursor.getString(cursor.getColumnIndex("soi_plot_serial_no")));
                plotDataDto.setSoi_plot_area_ha(cursor.getString(cursor.getColumnIndex("soi_plot_area_ha")));
                plotDataDto.setVillageCode(cursor.getString(cursor.getColumnIndex("soi_village_lgd_code")));
                plotDataDto.setSoi_village_name(cursor.getString(cursor.getColumnIndex("soi_village_name")));
                plotDataDto.setSoi_perimeter_mtr(cursor.getString(cursor.getColumnIndex("soi_perimeter_mtr")));
                plotDataDto.setSoi_khasra_no(cursor.getString(cursor.getColumnIndex("soi_khasra_no")));
                plotDataDto.setClr_plot_no(cursor.getString(cursor.getColumnIndex("clr_plot_no")));
                plotDataDto.setOwner_type(cursor.getString(cursor.getColumnIndex("owner_type")));
                plotDataDto.setLand_use_res(cursor.getString(cursor.getColumnIndex("land_use_res")));
                plotDataDto.setLand_use_com(cursor.getString(cursor.getColumnIndex("land_use_com")));
                plotDataDto.setLand_use_ind(cursor.getString(cursor.getColumnIndex("land_use_ind")));
                plotDataDto.setStatus(cursor.getString(cursor.getColumnIndex("status")));
                plotDataDto.setLand_holders_name(cursor.getString(cursor.getColumnIndex("land_holders_name")));
                plotDataDto.setIs_active(cursor.getString(cursor.getColumnIndex("is_active")));
                plotDataArrayListLatst.add(plotDataDto);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return plotDataArrayListLatst;
    }


    /**
     * This Method is used to get a plot detail by village code and plot no from swamitva
     */
    public PlotDataDto getSwamitvaSinglePlotDetail(String bhucodes,String plotNo)
    {
        Cursor cursor_details;
        String fetch_rural_plot_details = "select id,soi_village_name,soi_village_lgd_code,clr_plot_no,soi_plot_serial_no,soi_perimeter_mtr,soi_plot_area_ha from Plots where soi_village_lgd_code = ? and soi_plot_serial_no = ?";
        SQLiteDatabase db = this.getReadableDatabase();
        PlotDataDto plotDataArrayListLatst = null;

        cursor_details = db.rawQuery(fetch_rural_plot_details, new String[]{String.valueOf(bhucodes), String.valueOf(plotNo)});

        // Only the first row is read. After a plot has been copied, several rows can share the
        // village code and serial number, and with no ORDER BY the row that comes first is not
        // fixed. No match returns null, so callers must check for it.
        if (cursor_details.moveToFirst()) {
            PlotDataDto plotDataDto = new PlotDataDto();
            // Only the columns in this SELECT are set. The other fields of the returned object
            // keep their defaults.
            plotDataDto.setId(cursor_details.getInt(cursor_details.getColumnIndex("id")));
            plotDataDto.setSoi_plot_serial_no(cursor_details.getString(cursor_details.getColumnIndex("soi_plot_serial_no")));
            plotDataDto.setSoi_plot_area_ha(cursor_details.getString(cursor_details.getColumnIndex("soi_plot_area_ha")));
            plotDataDto.setVillageCode(cursor_details.getString(cursor_details.getColumnIndex("soi_village_lgd_code")));
            plotDataDto.setSoi_village_name(cursor_details.getString(cursor_details.getColumnIndex("soi_village_name")));
            plotDataDto.setSoi_perimeter_mtr(cursor_details.getString(cursor_details.getColumnIndex("soi_perimeter_mtr")));
            plotDataDto.setClr_plot_no(cursor_details.getString(cursor_details.getColumnIndex("clr_plot_no")));
            plotDataArrayListLatst = plotDataDto;
        }
        cursor_details.close();
        return plotDataArrayListLatst;
    }
    /**
     * This Method is used to get a plot detail by village code and plot no in urban
     */
    public PlotDataDto getUrbanSinglePlotDetail(String bhucodes,String plotNo)
    {
        Cursor cursor_details;
        String fetch_rural_plot_details = "select id,soi_village_name,soi_village_lgd_code,clr_plot_no,soi_plot_serial_no,soi_perimeter_mtr,soi_plot_area_ha from tbl_Plots_urban where soi_village_lgd_code = ? and soi_plot_serial_no = ?";
        SQLiteDatabase db = this.getReadableDatabase();
        PlotDataDto plotDataArrayListLatst = null;

        cursor_details = db.rawQuery(fetch_rural_plot_details, new String[]{String.valueOf(bhucodes), String.valueOf(plotNo)});

        // Same rules as getSwamitvaSinglePlotDetail: first row only, null when nothing matches.
        if (cursor_details.moveToFirst()) {
            PlotDataDto plotDataDto = new PlotDataDto();
            plotDataDto.setId(cursor_details.getInt(cursor_details.getColumnIndex("id")));
            plotDataDto.setSoi_plot_serial_no(cursor_details.getString(cursor_details.getColumnIndex("soi_plot_serial_no")));
            plotDataDto.setSoi_plot_area_ha(cursor_details.getString(cursor_details.getColumnIndex("soi_plot_area_ha")));
            plotDataDto.setVillageCode(cursor_details.getString(cursor_details.getColumnIndex("soi_village_lgd_code")));
            plotDataDto.setSoi_village_name(cursor_details.getString(cursor_details.getColumnIndex("soi_village_name")));
            plotDataDto.setSoi_perimeter_mtr(cursor_details.getString(cursor_details.getColumnIndex("soi_perimeter_mtr")));
            plotDataDto.setClr_plot_no(cursor_details.getString(cursor_details.getColumnIndex("clr_plot_no")));
            plotDataArrayListLatst = plotDataDto;
        }
        cursor_details.close();
        return plotDataArrayListLatst;
    }
    /**
     * This Method is used to get a plot detail by village code and plot no in rural
     */
    public PlotDataDto getRuralSinglePlotDetail(String bhucodes,String plotNo)
    {
        Cursor cursor_details;
        String fetch_rural_plot_details = "select id,soi_village_name,soi_village_lgd_code,clr_plot_no,soi_plot_serial_no,soi_perimeter_mtr,soi_plot_area_ha from tbl_Plots_rural where soi_village_lgd_code = ? and soi_plot_serial_no = ?";
        SQLiteDatabase db = this.getReadableDatabase();
        PlotDataDto plotDataArrayListLatst = null;

        cursor_details = db.rawQuery(fetch_rural_plot_details, new String[]{String.valueOf(bhucodes), String.valueOf(plotNo)});

        // Same rules as getSwamitvaSinglePlotDetail: first row only, null when nothing matches.
        if (cursor_details.moveToFirst()) {
            PlotDataDto plotDataDto = new PlotDataDto();
            plotDataDto.setId(cursor_details.getInt(cursor_details.getColumnIndex("id")));
            plotDataDto.setSoi_plot_serial_no(cursor_details.getString(cursor_details.getColumnIndex("soi_plot_serial_no")));
            plotDataDto.setSoi_plot_area_ha(cursor_details.getString(cursor_details.getColumnIndex("soi_plot_area_ha")));
            plotDataDto.setVillageCode(cursor_details.getString(cursor_details.getColumnIndex("soi_village_lgd_code")));
            plotDataDto.setSoi_village_name(cursor_details.getString(cursor_details.getColumnIndex("soi_village_name")));
            plotDataDto.setSoi_perimeter_mtr(cursor_details.getString(cursor_details.getColumnIndex("soi_perimeter_mtr")));
            plotDataDto.setClr_plot_no(cursor_details.getString(cursor_details.getColumnIndex("clr_plot_no")));
            plotDataArrayListLatst = plotDataDto;
        }
        cursor_details.close();
        return plotDataArrayListLatst;
    }

    /**
     * This Method is used to mark a plot in Plots as divided, store the number of parts and deactivate it
     */
    public long updateOldPlotDetail(String plotId, String divisionNumbers) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();

        values.put("is_divided", "Y");
        values.put("divided_in_nos", divisionNumbers);
        values.put("is_active", "N");

        // Returns the number of rows changed, so 0 means no row has that id. The row stays in the
        // table and is only flagged.
        return db.update("Plots", values, "id = ? ",
                new String[]{ plotId});
    }
    /**
     * This Method is used to mark an urban plot as divided, store the number of parts and deactivate it
     */
    public long updateUrbanOldPlotDetail(String plotId, String divisionNumbers) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();

        values.put("is_divided", "Y");
        values.put("divided_in_nos", divisionNumbers);
        values.put("is_active", "N");

        // Returns the number of rows changed; 0 means the id was not found.
        return db.update("tbl_Plots_urban", values, "id = ? ",
                new String[]{ plotId});
    }
    /**
     * This Method is used to mark a rural plot as divided, store the number of parts and deactivate it
     */
    public long updateRuralOldPlotDetail(String plotId, String divisionNumbers) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();

        values.put("is_divided", "Y");
        values.put("divided_in_nos", divisionNumbers);
        values.put("is_active", "N");

        // Returns the number of rows changed; 0 means the id was not found.
        return db.update("tbl_Plots_rural", values, "id = ? ",
                new String[]{ plotId});
    }
    /**
     * This Method is used to deactivate an old plot in Plots after a merge; always returns 0
     */
    public long updateOldMergedPlotDetail(String bhucodes, String plotNoOld) {
        SQLiteDatabase db = this.getWritableDatabase();
        // Only rows not yet tied to a merge target are deactivated. Rows whose
        // merged_with_soi_plot_serial_no is set keep their is_active value. All matching rows are
        // changed, not just one.
        String rawQuery = "update Plots set is_active = 'N' where soi_village_lgd_code = ?" +
                " and soi_plot_serial_no = ? and merged_with_soi_plot_serial_no is null ";
        db.execSQL(rawQuery, new String[]{String.valueOf(bhucodes), String.valueOf(plotNoOld)});
        // execSQL reports no row count, so 0 is returned whether or not any row changed.
        return 0;
    }
    /**
     * This Method is used to deactivate an old urban plot after a merge; always returns 0
     */
    public long updateUrbanOldMergedPlotDetail(String bhucodes, String plotNoOld) {
        SQLiteDatabase db = this.getWritableDatabase();
        String rawQuery = "update tbl_Plots_urban set is_active = 'N' where soi_village_lgd_code = ?" +
                " and soi_plot_serial_no = ? and merged_with_soi_plot_serial_no is null ";
        db.execSQL(rawQuery, new String[]{String.valueOf(bhucodes), String.valueOf(plotNoOld)});
        // Returns 0 even when no row matched, as execSQL gives no count.
        return 0;
    }
    /**
     * This Method is used to deactivate an old rural plot after a merge; always returns 0
     */
    public long updateRuralOldMergedPlotDetail(String bhucodes, String plotNoOld) {
        SQLiteDatabase db = this.getWritableDatabase();
        String rawQuery = "update tbl_Plots_rural set is_active = 'N' where soi_village_lgd_code = ?" +
                " and soi_plot_serial_no = ? and merged_with_soi_plot_serial_no is null ";
        db.execSQL(rawQuery, new String[]{String.valueOf(bhucodes), String.valueOf(plotNoOld)});
        // Returns 0 even when no row matched, as execSQL gives no count.
        return 0;
    }
    /**
     * This Method is used to copy a plot row in the Plots table through a temporary table
     */
    public void copyTblRow(String villagecode, String parent_plot_no) {
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            // The values are quoted with sqlEscapeString because they are pasted into the SQL text
            // instead of being bound. String.valueOf turns a null into the text "null". That
            // matches no plot, so nothing is copied.
            String village = DatabaseUtils.sqlEscapeString(String.valueOf(villagecode));
            String plot = DatabaseUtils.sqlEscapeString(String.valueOf(parent_plot_no));
            // execSQL runs a single statement only, so each step is run on its own
            db.execSQL("DROP TABLE IF EXISTS plots_temp");
            db.execSQL("CREATE TABLE plots_temp AS SELECT * FROM Plots WHERE soi_village_lgd_code= " + village + " and soi_plot_serial_no = " + plot);
            // CREATE TABLE AS SELECT copies the columns but no key or constraints, so id can be
            // set to NULL here. The later INSERT then leaves id to Plots instead of reusing the
            // source row's value. Every row in plots_temp already matches this filter.
            db.execSQL("UPDATE plots_temp SET id = NULL WHERE soi_village_lgd_code=" + village +
                    " and soi_plot_serial_no = " + plot);
            // SELECT * lines up because plots_temp was built from SELECT * on Plots, so the column
            // order is the same. If several rows share the village code and plot number, all of
            // them are copied.
            db.execSQL("INSERT INTO Plots SELECT * FROM plots_temp");
            db.execSQL("DROP TABLE IF EXISTS plots_temp");
        }catch (Exception e)
        {
            // On failure the temporary table is removed so the next call starts clean. The
            // exception is only printed and is not passed on to the caller.
            db.execSQL("DROP TABLE IF EXISTS plots_temp");
            e.printStackTrace();
        }
    }
    /**
     * This Method is used to insert a new active plot into Plots, copied from the parent plot
     * with the given plot no, area and device guid
     */
    public void createTblsForNewPlot(String villagecode, String parent_plot_no,
                                     String gis_Plot_Area, String rawTableID, String childPlotNumber) {
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            // The insert column list and the select list must keep the same length and order. id
            // is left out so the new row gets its own key. soi_plot_serial_no is copied from the
            // parent, and is_active is forced to 'Y'. Only a parent row whose clr_plot_no still
            // equals its serial number is matched. If none matches, nothing is inserted and no
            // error is raised.
            String rawQuery = "INSERT INTO Plots " +
                               "(objectid,soi_district_code,soi_tehsil_code,soi_ri_code,soi_halka_code,soi_village_code,soi_village_lgd_code,soi_block_no,soi_khasra_no,clr_plot_no,soi_plot_serial_no,soi_plot_categary," +
                    "soi_plot_area_ha,soi_uniq_id,soi_survey_date,soi_village_name,soi_sheet_no,soi_addl_info,soi_perimeter_mtr,rd_mark_for_gt,soi_mark_for_gt,clr_old_survey_no,clr_webgis,clr_cate_rights," +
                    "imported_datetime,globalid,created_user,created_date,last_edited_user,last_edited_date,shape,gdb_archive_oid,gdb_from_date,gdb_to_date,is_gf_completed,agree_with_shape,agree_with_area," +
                    "agree_with_perimeter,agree_with_shape_remark,agree_with_area_remark,agree_with_perimeter_remark,complete_remark,gt_done_on,gt_done_by,gtlatd,gt_longt,is_merged,merge_division_by_user," +
                    "merge_division_done_on,merge_division_done_by_device,divided_plot_device_guid,merged_with_soi_plot_serial_no,is_divided,divided_in_nos,is_active) " +
                    "select objectid,soi_district_code,soi_tehsil_code,soi_ri_code,soi_halka_code,soi_village_code,soi_village_lgd_code,soi_block_no,soi_khasra_no,?,soi_plot_serial_no,"+
                    "soi_plot_categary,?,soi_uniq_id,soi_survey_date,soi_village_name,soi_sheet_no,soi_addl_info,soi_perimeter_mtr,rd_mark_for_gt,soi_mark_for_gt,clr_old_survey_no,"+
                    "clr_webgis,clr_cate_rights,imported_datetime,globalid,created_user,created_date,last_edited_user,last_edited_date,shape,gdb_archive_oid,gdb_from_date,gdb_to_date,is_gf_completed,"+
                    "agree_with_shape,agree_with_area,agree_with_perimeter,agree_with_shape_remark,agree_with_area_remark,agree_with_perimeter_remark,complete_remark,gt_done_on,gt_done_by,gtlatd,"+
                    "gt_longt,is_merged,merge_division_by_user,merge_division_done_on,merge_division_done_by_device,?"+
                    ",merged_with_soi_plot_serial_no,is_divided,divided_in_nos,'Y' from Plots where soi_village_lgd_code = ? and soi_plot_serial_no = ? and clr_plot_no = ?";
            // The bind values follow the order of the ? marks. The child plot number fills
            // clr_plot_no, gis_Plot_Area fills soi_plot_area_ha and rawTableID fills
            // divided_plot_device_guid. The village code and the parent plot number, given twice,
            // fill the WHERE clause. Moving a column in either list shifts every later value.
            db.execSQL(rawQuery, new String[]{String.valueOf(childPlotNumber), String.valueOf(gis_Plot_Area),
                    String.valueOf(rawTableID), String.valueOf(villagecode), String.valueOf(parent_plot_no),
                    String.valueOf(parent_plot_no)});
        }catch (Exception e)
        {
            db.execSQL("DROP TABLE IF EXISTS plots_temp");
            e.printStackTrace();
        }
    }

}
