package brivotia.revenue.app.girdavari.db;

import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.ArrayList;
import brivotia.revenue.app.nagarettar.model.RuralRoREntrySaveData;
import brivotia.revenue.app.swamitva.model.PropertyByVillageResponse;
import brivotia.revenue.app.swamitva.model.RoREntrySaveData;
import brivotia.revenue.app.swamitva.model.SamagraMemberByVillageResponse;

/**
 * Read, count and delete helpers over the local survey tables. Every lookup binds its filters as
 * query arguments. A null argument goes through String.valueOf and binds the text "null", so it
 * matches only rows that hold that literal text, never rows with SQL NULL.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    /**
     * Returns all owners recorded for one plot in a village from the rural RoR table, or an empty
     * list when there are none. Because this is select *, each column read below must exist in the
     * table; a missing one gives index -1 and the read fails.
     */
    public ArrayList<RuralRoREntrySaveData> getRORDATARural(String clr_plot_no, String villageCode) {
        ArrayList<RuralRoREntrySaveData> list = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery("select * from tbl_ror_data_enty_rural where clr_plot_no=? and village_id=?", new String[]{String.valueOf(clr_plot_no), String.valueOf(villageCode)});
        if (cursor.moveToFirst()) {
            do {
                RuralRoREntrySaveData swamitvaOwnershipDetail = new RuralRoREntrySaveData();
                swamitvaOwnershipDetail.setOwnerGuId(cursor.getString(cursor.getColumnIndex("ownerGuId")));
                swamitvaOwnershipDetail.setAadhar(cursor.getString(cursor.getColumnIndex("aadhar")));
                swamitvaOwnershipDetail.setVillage_id(cursor.getString(cursor.getColumnIndex("village_id")));
                swamitvaOwnershipDetail.setClr_plot_no(cursor.getString(cursor.getColumnIndex("clr_plot_no")));
                swamitvaOwnershipDetail.setShare(cursor.getString(cursor.getColumnIndex("share")));
                swamitvaOwnershipDetail.setFatherSpouseName(cursor.getString(cursor.getColumnIndex("father_spouse_name")));
                swamitvaOwnershipDetail.setMobile(cursor.getString(cursor.getColumnIndex("mobile")));
                swamitvaOwnershipDetail.setEmail(cursor.getString(cursor.getColumnIndex("email")));
                swamitvaOwnershipDetail.setSamagraID(cursor.getString(cursor.getColumnIndex("samagraID")));
                swamitvaOwnershipDetail.setName(cursor.getString(cursor.getColumnIndex("name")));
                swamitvaOwnershipDetail.setOwner_type(cursor.getString(cursor.getColumnIndex("owner_type")));
                swamitvaOwnershipDetail.setOrganization_name(cursor.getString(cursor.getColumnIndex("organization_name")));
                swamitvaOwnershipDetail.setOrganization_address(cursor.getString(cursor.getColumnIndex("organization_address")));
                swamitvaOwnershipDetail.setAddedon_datetime(cursor.getString(cursor.getColumnIndex("addedon_datetime")));
                swamitvaOwnershipDetail.setAddbyid(cursor.getString(cursor.getColumnIndex("addbyid")));
                swamitvaOwnershipDetail.setOwnership_type(cursor.getString(cursor.getColumnIndex("ownership_type")));
                swamitvaOwnershipDetail.setDepartment_type(cursor.getString(cursor.getColumnIndex("department_type")));
                swamitvaOwnershipDetail.setDepartment_sub_type(cursor.getString(cursor.getColumnIndex("department_sub_type")));
                swamitvaOwnershipDetail.setRemark(cursor.getString(cursor.getColumnIndex("remark")));
                swamitvaOwnershipDetail.setPropertyID(cursor.getString(cursor.getColumnIndex("propertyID")));
                swamitvaOwnershipDetail.setKhasra_number(cursor.getString(cursor.getColumnIndex("khasra_number")));
                list.add(swamitvaOwnershipDetail);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return list;
    }

    /**
     * Same mapping as getRORDATARural over the swamitva RoR table. Keep the two column lists in
     * step.
     */
    public ArrayList<RoREntrySaveData> getRORDATASwamitva(String clr_plot_no, String villageCode) {
        ArrayList<RoREntrySaveData> list = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery("select * from tbl_ror_data_enty_swamitva where clr_plot_no=? and village_id=?", new String[]{String.valueOf(clr_plot_no), String.valueOf(villageCode)});
        if (cursor.moveToFirst()) {
            do {
                RoREntrySaveData swamitvaOwnershipDetail = new RoREntrySaveData();
                swamitvaOwnershipDetail.setOwnerGuId(cursor.getString(cursor.getColumnIndex("ownerGuId")));
                swamitvaOwnershipDetail.setAadhar(cursor.getString(cursor.getColumnIndex("aadhar")));
                swamitvaOwnershipDetail.setVillage_id(cursor.getString(cursor.getColumnIndex("village_id")));
                swamitvaOwnershipDetail.setClr_plot_no(cursor.getString(cursor.getColumnIndex("clr_plot_no")));
                swamitvaOwnershipDetail.setShare(cursor.getString(cursor.getColumnIndex("share")));
                swamitvaOwnershipDetail.setFatherSpouseName(cursor.getString(cursor.getColumnIndex("father_spouse_name")));
                swamitvaOwnershipDetail.setMobile(cursor.getString(cursor.getColumnIndex("mobile")));
                swamitvaOwnershipDetail.setEmail(cursor.getString(cursor.getColumnIndex("email")));
                swamitvaOwnershipDetail.setSamagraID(cursor.getString(cursor.getColumnIndex("samagraID")));
                swamitvaOwnershipDetail.setName(cursor.getString(cursor.getColumnIndex("name")));
                swamitvaOwnershipDetail.setOwner_type(cursor.getString(cursor.getColumnIndex("owner_type")));
                swamitvaOwnershipDetail.setOrganization_name(cursor.getString(cursor.getColumnIndex("organization_name")));
                swamitvaOwnershipDetail.setOrganization_address(cursor.getString(cursor.getColumnIndex("organization_address")));
                swamitvaOwnershipDetail.setAddedon_datetime(cursor.getString(cursor.getColumnIndex("addedon_datetime")));
                swamitvaOwnershipDetail.setAddbyid(cursor.getString(cursor.getColumnIndex("addbyid")));
                swamitvaOwnershipDetail.setOwnership_type(cursor.getString(cursor.getColumnIndex("ownership_type")));
                swamitvaOwnershipDetail.setDepartment_type(cursor.getString(cursor.getColumnIndex("department_type")));
                swamitvaOwnershipDetail.setDepartment_sub_type(cursor.getString(cursor.getColumnIndex("department_sub_type")));
                swamitvaOwnershipDetail.setRemark(cursor.getString(cursor.getColumnIndex("remark")));
                swamitvaOwnershipDetail.setPropertyID(cursor.getString(cursor.getColumnIndex("propertyID")));
                swamitvaOwnershipDetail.setKhasra_number(cursor.getString(cursor.getColumnIndex("khasra_number")));
                list.add(swamitvaOwnershipDetail);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return list;
    }


    /**
     * Returns every stored member from all villages, with no filter. An empty table gives an empty
     * list.
     */
    public ArrayList<SamagraMemberByVillageResponse.Info> getSamagraSwamitvaData() {
        SQLiteDatabase db = this.getReadableDatabase();
        ArrayList<SamagraMemberByVillageResponse.Info> list = new ArrayList<>();

        Cursor cursor = db.rawQuery("select * from tbl_samagra_data_swamitva", null);
        if (cursor.moveToFirst()) {
            do {
                // Info is an inner class and needs an enclosing instance, so a fresh response
                // object is built for each row just to create it.
                SamagraMemberByVillageResponse clr_villages = new SamagraMemberByVillageResponse();
                SamagraMemberByVillageResponse.Info swamitvaOwnershipDetail = clr_villages.new Info();

                swamitvaOwnershipDetail.setDoB(cursor.getString(cursor.getColumnIndex("doB")));
                swamitvaOwnershipDetail.setFamilyId(cursor.getString(cursor.getColumnIndex("familyId")));
                swamitvaOwnershipDetail.setFatherSpouseName(cursor.getString(cursor.getColumnIndex("father_spouse_name")));
                swamitvaOwnershipDetail.setGender(cursor.getString(cursor.getColumnIndex("gender")));
                swamitvaOwnershipDetail.setName(cursor.getString(cursor.getColumnIndex("name")));
                swamitvaOwnershipDetail.setRef(cursor.getString(cursor.getColumnIndex("ref")));
                swamitvaOwnershipDetail.setVillageID(cursor.getString(cursor.getColumnIndex("village_id")));
                swamitvaOwnershipDetail.setSamagraID(cursor.getString(cursor.getColumnIndex("samagraID")));
                swamitvaOwnershipDetail.setAddress(cursor.getString(cursor.getColumnIndex("address")));
                swamitvaOwnershipDetail.setRelation(cursor.getString(cursor.getColumnIndex("relation")));
                swamitvaOwnershipDetail.setCast(cursor.getString(cursor.getColumnIndex("cast_category")));


                list.add(swamitvaOwnershipDetail);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return list;
    }

    /**
     * Properties for one village, zone, ward and colony. All four must match exactly; no wildcard
     * is applied.
     */
    public ArrayList<PropertyByVillageResponse.Info> getULBSwamitvaData(String villageCode,String Zone,String Ward,String Coloney) {
        SQLiteDatabase db = this.getReadableDatabase();
        ArrayList<PropertyByVillageResponse.Info> list = new ArrayList<>();

        // The column list is explicit. Any column read below must be named here, or getColumnIndex
        // returns -1 and the read fails. PSOBJECTKEY, Extra_1 and Extra_2 are not selected, so
        // those fields stay unset on these results. Rows come back sorted by owner name.
        Cursor cursor = db.rawQuery("select F_HName,House_no,Mobile_No,Owner_Name,Property_ID,UID_No,ULB_Coloney,ULB_Name,ULB_Ward, ULB_Zone,Village_Code from tbl_property_ulb_swamitva where Village_Code =? And ULB_Zone=? And ULB_Ward = ? And ULB_Coloney=? Order by Owner_Name" , new String[]{String.valueOf(villageCode), String.valueOf(Zone), String.valueOf(Ward), String.valueOf(Coloney)});
        if (cursor.moveToFirst()) {
            do {
                PropertyByVillageResponse clr_villages = new PropertyByVillageResponse();
                PropertyByVillageResponse.Info swamitvaOwnershipDetail = clr_villages.new Info();

                swamitvaOwnershipDetail.setFHName(cursor.getString(cursor.getColumnIndex("F_HName")));
                swamitvaOwnershipDetail.setHouseNo(cursor.getString(cursor.getColumnIndex("House_no")));
                swamitvaOwnershipDetail.setMobileNo(cursor.getString(cursor.getColumnIndex("Mobile_No")));
                swamitvaOwnershipDetail.setOwnerName(cursor.getString(cursor.getColumnIndex("Owner_Name")));
                swamitvaOwnershipDetail.setPropertyID(cursor.getString(cursor.getColumnIndex("Property_ID")));
                swamitvaOwnershipDetail.setUIDNo(cursor.getString(cursor.getColumnIndex("UID_No")));
                swamitvaOwnershipDetail.setULBColoney(cursor.getString(cursor.getColumnIndex("ULB_Coloney")));
                swamitvaOwnershipDetail.setULBName(cursor.getString(cursor.getColumnIndex("ULB_Name")));
                swamitvaOwnershipDetail.setULBWard(cursor.getString(cursor.getColumnIndex("ULB_Ward")));
                swamitvaOwnershipDetail.setULBZone(cursor.getString(cursor.getColumnIndex("ULB_Zone")));
                swamitvaOwnershipDetail.setVillageCode(cursor.getString(cursor.getColumnIndex("Village_Code")));

                list.add(swamitvaOwnershipDetail);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return list;
    }
    /**
     * First step of the zone, ward and colony cascade: the distinct zones for a village where
     * Extra_1 equals nocka. There is no ORDER BY, so the list order is whatever SQLite returns.
     */
    public ArrayList<String> getULBZoneData(String villageCode,String nocka) {
        SQLiteDatabase db = this.getReadableDatabase();
        ArrayList<String> list = new ArrayList<>();

        Cursor cursor = db.rawQuery("select Distinct ULB_Zone from tbl_property_ulb_swamitva where Village_Code =? And Extra_1 =? ", new String[]{String.valueOf(villageCode), String.valueOf(nocka)});
        if (cursor.moveToFirst()) {
            do {
                list.add(cursor.getString(cursor.getColumnIndex("ULB_Zone")));
            } while (cursor.moveToNext());
        }
        cursor.close();
        return list;
    }
    /**
     * Wards within the chosen zone. Pass the same village and nocka used for the zone step so the
     * narrowing stays consistent.
     */
    public ArrayList<String> getULBWardData(String villageCode,String Zone,String nocka) {
        SQLiteDatabase db = this.getReadableDatabase();
        ArrayList<String> list = new ArrayList<>();

        Cursor cursor = db.rawQuery("select Distinct ULB_Ward from tbl_property_ulb_swamitva where Village_Code =? And ULB_Zone =? And Extra_1 =? ", new String[]{String.valueOf(villageCode), String.valueOf(Zone), String.valueOf(nocka)});
        if (cursor.moveToFirst()) {
            do {
                list.add(cursor.getString(cursor.getColumnIndex("ULB_Ward")));
            } while (cursor.moveToNext());
        }
        cursor.close();
        return list;
    }
    /**
     * Colonies within the chosen zone and ward, using the same Extra_1 filter as the earlier
     * steps. getULBSwamitvaData, which consumes these values, does not filter on Extra_1.
     */
    public ArrayList<String> getULBColoneyData(String villageCode,String Zone,String Ward,String nocka) {
        SQLiteDatabase db = this.getReadableDatabase();
        ArrayList<String> list = new ArrayList<>();

        Cursor cursor = db.rawQuery("select Distinct ULB_Coloney from tbl_property_ulb_swamitva where Village_Code =? And ULB_Zone =? And ULB_Ward =? And Extra_1 =? ", new String[]{String.valueOf(villageCode), String.valueOf(Zone), String.valueOf(Ward), String.valueOf(nocka)});
        if (cursor.moveToFirst()) {
            do {
                list.add(cursor.getString(cursor.getColumnIndex("ULB_Coloney")));
            } while (cursor.moveToNext());
        }
        cursor.close();
        return list;
    }

    /**
     * Full dump of the property table across all villages. It includes the PSOBJECTKEY and Extra
     * columns that getULBSwamitvaData does not select.
     */
    public ArrayList<PropertyByVillageResponse.Info> getPropertySwamitvaData() {
        SQLiteDatabase db = this.getReadableDatabase();
        ArrayList<PropertyByVillageResponse.Info> list = new ArrayList<>();

        Cursor cursor = db.rawQuery("select * from tbl_property_ulb_swamitva", null);
        if (cursor.moveToFirst()) {
            do {
                PropertyByVillageResponse clr_villages = new PropertyByVillageResponse();
                PropertyByVillageResponse.Info swamitvaOwnershipDetail = clr_villages.new Info();

                swamitvaOwnershipDetail.setFHName(cursor.getString(cursor.getColumnIndex("F_HName")));
                swamitvaOwnershipDetail.setHouseNo(cursor.getString(cursor.getColumnIndex("House_no")));
                swamitvaOwnershipDetail.setMobileNo(cursor.getString(cursor.getColumnIndex("Mobile_No")));
                swamitvaOwnershipDetail.setOwnerName(cursor.getString(cursor.getColumnIndex("Owner_Name")));
                swamitvaOwnershipDetail.setPSOBJECTKEY(cursor.getString(cursor.getColumnIndex("PSOBJECTKEY")));
                swamitvaOwnershipDetail.setPropertyID(cursor.getString(cursor.getColumnIndex("Property_ID")));
                swamitvaOwnershipDetail.setUIDNo(cursor.getString(cursor.getColumnIndex("UID_No")));
                swamitvaOwnershipDetail.setULBColoney(cursor.getString(cursor.getColumnIndex("ULB_Coloney")));
                swamitvaOwnershipDetail.setULBName(cursor.getString(cursor.getColumnIndex("ULB_Name")));
                swamitvaOwnershipDetail.setULBWard(cursor.getString(cursor.getColumnIndex("ULB_Ward")));
                swamitvaOwnershipDetail.setULBZone(cursor.getString(cursor.getColumnIndex("ULB_Zone")));
                swamitvaOwnershipDetail.setVillageCode(cursor.getString(cursor.getColumnIndex("Village_Code")));
                swamitvaOwnershipDetail.setExtra1(cursor.getString(cursor.getColumnIndex("Extra_1")));
                swamitvaOwnershipDetail.setExtra2(cursor.getString(cursor.getColumnIndex("Extra_2")));


                list.add(swamitvaOwnershipDetail);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return list;
    }

    /**
     * Looks up one member by samagraID. Each matching row overwrites the same Info object, so if
     * an ID appears more than once the last row read wins. When no row matches, the result is null
     * rather than an empty Info, so callers must check for null.
     */
    public SamagraMemberByVillageResponse.Info getSamagraSwamitvaData(String samagraId) {
        SQLiteDatabase db = this.getReadableDatabase();
        SamagraMemberByVillageResponse.Info swamitvaOwnershipDetail=null;
        SamagraMemberByVillageResponse clr_villages = new SamagraMemberByVillageResponse();
        // One Info is created up front and reused for every matching row below.
        SamagraMemberByVillageResponse.Info swamitvaOwnershipDetail1 = clr_villages.new Info();
        Cursor cursor = db.rawQuery("select * from tbl_samagra_data_swamitva where samagraID=?", new String[]{String.valueOf(samagraId)});
        if (cursor.moveToFirst()) {
            do {
                swamitvaOwnershipDetail1.setDoB(cursor.getString(cursor.getColumnIndex("doB")));
                swamitvaOwnershipDetail1.setFamilyId(cursor.getString(cursor.getColumnIndex("familyId")));
                swamitvaOwnershipDetail1.setFatherSpouseName(cursor.getString(cursor.getColumnIndex("father_spouse_name")));
                swamitvaOwnershipDetail1.setGender(cursor.getString(cursor.getColumnIndex("gender")));
                swamitvaOwnershipDetail1.setName(cursor.getString(cursor.getColumnIndex("name")));
                swamitvaOwnershipDetail1.setRef(cursor.getString(cursor.getColumnIndex("ref")));
                swamitvaOwnershipDetail1.setVillageID(cursor.getString(cursor.getColumnIndex("village_id")));
                swamitvaOwnershipDetail1.setSamagraID(cursor.getString(cursor.getColumnIndex("samagraID")));
                swamitvaOwnershipDetail1.setAddress(cursor.getString(cursor.getColumnIndex("address")));
                swamitvaOwnershipDetail1.setRelation(cursor.getString(cursor.getColumnIndex("relation")));
                swamitvaOwnershipDetail1.setCast(cursor.getString(cursor.getColumnIndex("cast_category")));

            } while (cursor.moveToNext());
        }
        else{
            // swamitvaOwnershipDetail is still null at this point, so this assignment is what
            // makes the no-match result null.
            swamitvaOwnershipDetail1=  swamitvaOwnershipDetail;
        }

        cursor.close();
        return swamitvaOwnershipDetail1;
    }


    /**
     * Empties the whole table for every village, not just one. The handle is closed only after the
     * delete runs; later get*Database calls reopen it. An SQLException is printed and not
     * rethrown, so callers get no signal that the delete did not happen.
     */
    public void deleteSamagraDataSwamitva() {

        SQLiteDatabase db1 = this.getWritableDatabase();

        String query = "delete from tbl_samagra_data_swamitva";
        try {
            db1.execSQL(query);
            db1.close();
        } catch (SQLException ex1) {
            ex1.printStackTrace();
        }
    }

    /**
     * Same pattern for the property table: all rows are removed, and errors are only printed.
     */
    public void deletePropertyDataSwamitva() {

        SQLiteDatabase db1 = this.getWritableDatabase();

        String query = "delete from tbl_property_ulb_swamitva";
        try {
            db1.execSQL(query);
            db1.close();
        } catch (SQLException ex1) {
            ex1.printStackTrace();
        }
    }

    /**
     * COUNT(*) always yields exactly one row, so longForQuery returns 0 rather than failing when
     * the village has no plots. This is the same query as getAabadiPlotData.
     */
    public long getSwamitvaPlotVillageCount(String villagecode) {
        String countQuery = "SELECT COUNT(*) FROM Plots where soi_village_lgd_code=?";
        long count = DatabaseUtils.longForQuery(this.getReadableDatabase(), countQuery, new String[]{String.valueOf(villagecode)});
        Log.e("TAG", "getSwamitvaPlotData: " + count);
        return count;
    }

    /**
     * Here nocka is compared with soi_addl_info. In the property table the same argument is
     * matched against Extra_1, and in the urban RoR table against SectorNo. This is the same query
     * as getUrbanPlotData.
     */
    public long getUrbanPlotVillageCount(String villagecode,String nocka) {
        String countQuery = "SELECT COUNT(*) FROM tbl_Plots_urban where soi_village_lgd_code=? and soi_addl_info=?";
        long count = DatabaseUtils.longForQuery(this.getReadableDatabase(), countQuery, new String[]{String.valueOf(villagecode), String.valueOf(nocka)});
        Log.e("TAG", "getUrbanPlotData: " + count);
        return count;
    }
    /**
     * Same query as getRuralPlotData.
     */
    public long getRuralPlotVillageCount(String villagecode) {
        String countQuery = "SELECT COUNT(*) FROM tbl_Plots_rural where soi_village_lgd_code=?";
        long count = DatabaseUtils.longForQuery(this.getReadableDatabase(), countQuery, new String[]{String.valueOf(villagecode)});
        Log.e("TAG", "getRuralPlotData: " + count);
        return count;
    }

    public long getSamagraDataCount(String villagecode) {
        String countQuery = "SELECT COUNT(*) FROM tbl_samagra_data_swamitva where village_id =?";
        long count = DatabaseUtils.longForQuery(this.getReadableDatabase(), countQuery, new String[]{String.valueOf(villagecode)});
        Log.e("TAG", "samagra count: " + count);
        return count;
    }

    public long getPropertyDataCount(String villagecode) {

        String countQuery = "SELECT COUNT(*) FROM tbl_property_ulb_swamitva where Village_Code =?";
        long count = DatabaseUtils.longForQuery(this.getReadableDatabase(), countQuery, new String[]{String.valueOf(villagecode)});
        Log.e("TAG", "Property count: " + count);
        return count;
    }

    /**
     * Same query as getSwamitvaPlotVillageCount; only the log text differs.
     */
    public long getAabadiPlotData(String villagecode) {
        String countQuery = "SELECT COUNT(*) FROM Plots where soi_village_lgd_code" + " =?";
        long count = DatabaseUtils.longForQuery(this.getReadableDatabase(), countQuery, new String[]{String.valueOf(villagecode)});
        Log.e("TAG", "Plots count: " + count);
        return count;
    }
    public long getUrbanPlotData(String villagecode,String nocka) {
        String countQuery = "SELECT COUNT(*) FROM tbl_Plots_urban where "+"soi_village_lgd_code" + " =? and soi_addl_info =?";
        long count = DatabaseUtils.longForQuery(this.getReadableDatabase(), countQuery, new String[]{String.valueOf(villagecode), String.valueOf(nocka)});
        Log.e("TAG", "Plots count: " + count);
        return count;
    }
    public long getRuralPlotData(String villagecode) {
        String countQuery = "SELECT COUNT(*) FROM tbl_Plots_rural where soi_village_lgd_code" + " =?";
        long count = DatabaseUtils.longForQuery(this.getReadableDatabase(), countQuery, new String[]{String.valueOf(villagecode)});
        Log.e("TAG", "Plots count: " + count);
        return count;
    }

    public long getRoRCount(String villagecode) {
        String countQuery = "SELECT COUNT(*) FROM tbl_ror_data_enty_swamitva where village_id =?";
        long count = DatabaseUtils.longForQuery(this.getReadableDatabase(), countQuery, new String[]{String.valueOf(villagecode)});
        Log.e("TAG", "Plots count: " + count);
        return count;
    }


    /**
     * Counts urban RoR rows for the village across all sectors. getUrbanRoRCount narrows this to
     * one SectorNo.
     */
    public long getRoRCountUrban(String villagecode) {
        String countQuery = "SELECT COUNT(*) FROM tbl_ror_data_enty_urban where village_id =?";
        long count = DatabaseUtils.longForQuery(this.getReadableDatabase(), countQuery, new String[]{String.valueOf(villagecode)});
        Log.e("TAG", "Plots count: " + count);
        return count;
    }
    /**
     * Same query as getRuralRoRCount.
     */
    public long getRoRCountRural(String villagecode) {
        String countQuery = "SELECT COUNT(*) FROM tbl_ror_data_enty_rural where village_id =?";
        long count = DatabaseUtils.longForQuery(this.getReadableDatabase(), countQuery, new String[]{String.valueOf(villagecode)});
        Log.e("TAG", "Plots count: " + count);
        return count;
    }

    /**
     * Narrows the urban RoR count to rows whose SectorNo equals nocka.
     */
    public long getUrbanRoRCount(String villagecode,String nocka) {
        String countQuery = "SELECT COUNT(*) FROM tbl_ror_data_enty_urban where village_id =? and SectorNo =?";
        long count = DatabaseUtils.longForQuery(this.getReadableDatabase(), countQuery, new String[]{String.valueOf(villagecode), String.valueOf(nocka)});
        Log.e("TAG", "Plots count: " + count);
        return count;
    }
    public long getRuralRoRCount(String villagecode) {
        String countQuery = "SELECT COUNT(*) FROM tbl_ror_data_enty_rural where village_id =?";
        long count = DatabaseUtils.longForQuery(this.getReadableDatabase(), countQuery, new String[]{String.valueOf(villagecode)});
        Log.e("TAG", "Plots count: " + count);
        return count;
    }

    /**
     * Compares bhu_code, not a village_id column, with the village code, and logs nothing.
     */
    public long getRuralBhuAbhilekhCount(String villagecode) {
        String countQuery = "SELECT COUNT(*) FROM tbl_Bhu_Abhilekh where bhu_code =?";
        long count = DatabaseUtils.longForQuery(this.getReadableDatabase(), countQuery, new String[]{String.valueOf(villagecode)});
        return count;
    }

    /**
     * Returns "" when no plot matches or when the read throws. Returns null when the row exists
     * but land_use_ind is NULL. Only the first matching row is used.
     */
    public String getPlotDataROREntry(String villagecode,String plotno) {
        String countQuery = "SELECT land_use_ind FROM Plots where soi_village_lgd_code=? and clr_plot_no= ?";
        Cursor curCsv = this.getReadableDatabase().rawQuery(countQuery, new String[]{String.valueOf(villagecode), String.valueOf(plotno)});
        String land_use_ind = "";
        try {
            if (curCsv.moveToFirst()) {
                land_use_ind = curCsv.getString(curCsv.getColumnIndex("land_use_ind"));

            }
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        // The close sits outside the try, so the cursor is still released after a caught read
        // error.
        curCsv.close();
        return land_use_ind;
    }
    /**
     * Urban plots are matched by serial number, sector (soi_addl_info) and block, not by
     * clr_plot_no as in the other two lookups. The same "" and null results apply.
     */
    public String getUrbanPlotDataROREntry(String villagecode,String plotno,String sector_no,String bloc_no) {
        String countQuery = "SELECT land_use_ind FROM tbl_Plots_urban where soi_village_lgd_code=? and soi_plot_serial_no= ? and soi_addl_info=? and soi_block_no=? ";
        Cursor curCsv = this.getReadableDatabase().rawQuery(countQuery, new String[]{String.valueOf(villagecode), String.valueOf(plotno), String.valueOf(sector_no), String.valueOf(bloc_no)});
        String land_use_ind = "";
        try {
            if (curCsv.moveToFirst()) {
                land_use_ind = curCsv.getString(curCsv.getColumnIndex("land_use_ind"));

            }
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        curCsv.close();
        return land_use_ind;
    }
    /**
     * Rural counterpart of getPlotDataROREntry, with the same "" and null results.
     */
    public String getRuralPlotDataROREntry(String villagecode,String plotno) {
        String countQuery = "SELECT land_use_ind FROM tbl_Plots_rural where soi_village_lgd_code=? and clr_plot_no= ?";
        Cursor curCsv = this.getReadableDatabase().rawQuery(countQuery, new String[]{String.valueOf(villagecode), String.valueOf(plotno)});
        String land_use_ind = "";
        try {
            if (curCsv.moveToFirst()) {
                land_use_ind = curCsv.getString(curCsv.getColumnIndex("land_use_ind"));

            }
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        curCsv.close();
        return land_use_ind;
    }

    /**
     * The result order is fixed and is the reverse of the SELECT order: index 0 is
     * soi_plot_serial_no and index 1 is soi_uniq_id. The list is empty when no plot matches, so
     * check its size before get(0). Only the first matching row is used.
     */
    public ArrayList<String> getPlotSrNoAndSoiId(String villagecode,String plotno) {
        ArrayList<String> serialNUmberSoiId=new ArrayList<>();
        String countQuery = "SELECT soi_uniq_id,soi_plot_serial_no FROM Plots where soi_village_lgd_code=? and clr_plot_no= ?";
        Cursor curCsv = this.getReadableDatabase().rawQuery(countQuery, new String[]{String.valueOf(villagecode), String.valueOf(plotno)});

        try {
            if (curCsv.moveToFirst()) {
                serialNUmberSoiId.add(curCsv.getString(curCsv.getColumnIndex("soi_plot_serial_no")));
                serialNUmberSoiId.add(curCsv.getString(curCsv.getColumnIndex("soi_uniq_id")));
            }
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        curCsv.close();
        return serialNUmberSoiId;
    }


}
