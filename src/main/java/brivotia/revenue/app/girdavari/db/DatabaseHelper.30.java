package brivotia.revenue.app.girdavari.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.ArrayList;
import brivotia.revenue.app.nagarettar.model.RuralRoREntrySaveData;
import brivotia.revenue.app.nagriya.model.UrbanRoREntrySaveData;
import brivotia.revenue.app.swamitva.model.RoREntrySaveData;

/**
 * Keeps record-of-rights owner entries in three parallel tables (rural, urban and swamitva) that
 * share most column names. Urban rows also carry SectorNo and reuse the generic extra columns.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    /**
     * Removes every rural row for this owner in all villages. Deleting zero rows is not an error
     * and still returns true; false comes only from an SQLException.
     */
    public boolean deleteRuralRORDATA(String owner_id) {
        SQLiteDatabase db = this.getWritableDatabase();
        String deleteQuery;
        try {
            deleteQuery = "DELETE FROM tbl_ror_data_enty_rural WHERE ownerGuId = ?";
            db.execSQL(deleteQuery, new String[]{owner_id});
        } catch (SQLException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * Government-plot variant: it writes only the ownership and department columns, so personal
     * fields such as aadhar, name, share and mobile stay unset in the new urban row.
     */
    public long insertRORDATAUrbanGOVPlot(UrbanRoREntrySaveData modal) {
        long insertIdRoRUrban = 0;
        SQLiteDatabase sdb = this.getWritableDatabase();
        sdb.beginTransaction();
        ContentValues values = new ContentValues();
        values.put("ownerGuId", modal.getOwnerGuId());
        values.put("village_id", modal.getVillage_id());
        values.put("clr_plot_no", modal.getClr_plot_no());
        values.put("owner_type", modal.getOwner_type());
        values.put("addedon_datetime", modal.getAddedon_datetime());
        values.put("addbyid", modal.getAddbyid());
        values.put("ownership_type", modal.getOwnership_type());
        values.put("department_type", modal.getDepartment_type());
        values.put("department_sub_type", modal.getDepartment_sub_type());
        values.put("remark", modal.getRemark());
        values.put("propertyID", modal.getPropertyID());
        values.put("khasra_number", modal.getKhasra_number());

        values.put("samagraID", modal.getSamagraID());
        values.put("SectorNo", modal.getSectorNo());
        // extra_1 and extra_2 carry the plot serial number and block number. getRORDATAUrban and
        // the urban upsert match on these same columns, so the mapping must stay identical
        // everywhere.
        values.put("extra_1", modal.getSoi_plot_serial_no());
        values.put("extra_2", modal.getBlockNo());

        // insert returns the new row ID, or -1 when the row could not be written. That value, not
        // the initial 0, is what the caller receives.
        insertIdRoRUrban = sdb.insert("tbl_ror_data_enty_urban",
                null, values);
        Log.e("---", "insertRORDATAUrban: " + insertIdRoRUrban);
        // Marking success before endTransaction commits the insert. If the insert failed, the
        // transaction still commits with no new row, and -1 is returned.
        sdb.setTransactionSuccessful();
        sdb.endTransaction();
        return insertIdRoRUrban;
    }

    /**
     * Rural counterpart of the government-plot insert. Rural rows get no SectorNo or extra_2 here.
     */
    public long insertRORDATARuralGOVPlot(RuralRoREntrySaveData modal) {
        long insertIdRoR = 0;
        SQLiteDatabase sdb = this.getWritableDatabase();
        sdb.beginTransaction();
        ContentValues values = new ContentValues();
        values.put("ownerGuId", modal.getOwnerGuId());
        values.put("village_id", modal.getVillage_id());
        values.put("clr_plot_no", modal.getClr_plot_no());
        values.put("owner_type", modal.getOwner_type());
        values.put("addedon_datetime", modal.getAddedon_datetime());
        values.put("addbyid", modal.getAddbyid());

        values.put("ownership_type", modal.getOwnership_type());
        values.put("department_type", modal.getDepartment_type());
        values.put("department_sub_type", modal.getDepartment_sub_type());

        values.put("remark", modal.getRemark());
        values.put("propertyID", modal.getPropertyID());
        values.put("khasra_number", modal.getKhasra_number());
        values.put("samagraID", modal.getSamagraID());

        insertIdRoR = sdb.insert("tbl_ror_data_enty_rural",
                null, values);
        Log.e("---", "insertRORDATARural: " + insertIdRoR);
        sdb.setTransactionSuccessful();
        sdb.endTransaction();
        return insertIdRoR;
    }

    /**
     * Swamitva counterpart of the government-plot insert, with the same column set as the rural
     * one.
     */
    public long insertRORDATASwamitvaGOVPlot(RoREntrySaveData modal) {
        long insertIdRoR = 0;
        SQLiteDatabase sdb = this.getWritableDatabase();
        sdb.beginTransaction();
        ContentValues values = new ContentValues();
        values.put("ownerGuId", modal.getOwnerGuId());
        values.put("village_id", modal.getVillage_id());
        values.put("clr_plot_no", modal.getClr_plot_no());
        values.put("owner_type", modal.getOwner_type());
        values.put("addedon_datetime", modal.getAddedon_datetime());
        values.put("addbyid", modal.getAddbyid());

        values.put("ownership_type", modal.getOwnership_type());
        values.put("department_type", modal.getDepartment_type());
        values.put("department_sub_type", modal.getDepartment_sub_type());

        values.put("remark", modal.getRemark());
        values.put("propertyID", modal.getPropertyID());
        values.put("khasra_number", modal.getKhasra_number());
        values.put("samagraID", modal.getSamagraID());

        insertIdRoR = sdb.insert("tbl_ror_data_enty_swamitva",
                null, values);
        Log.e("---", "insertRORDATASwamitva: " + insertIdRoR);
        sdb.setTransactionSuccessful();
        sdb.endTransaction();
        return insertIdRoR;
    }

    /**
     * Full owner entry for an urban plot, including personal and organisation fields. Each call
     * adds a new row, even if the same owner and plot already exist. Use insertRORDATAUrbanFromApi
     * to update in place.
     */
    public long insertRORDATAUrban(UrbanRoREntrySaveData modal) {
        long insertIdRoR = 0;
        SQLiteDatabase sdb = this.getWritableDatabase();
        sdb.beginTransaction();
        ContentValues values = new ContentValues();
        values.put("ownerGuId", modal.getOwnerGuId());
        values.put("village_id", modal.getVillage_id());
        values.put("clr_plot_no", modal.getClr_plot_no());
        values.put("aadhar", modal.getAadhar());
        values.put("share", modal.getShare());
        values.put("father_spouse_name", modal.getFatherSpouseName());
        values.put("mobile", modal.getMobile());

        values.put("email", modal.getEmail());
        values.put("samagraID", modal.getSamagraID());


        values.put("addedon_datetime", modal.getAddedon_datetime());
        values.put("addbyid", modal.getAddbyid());

        values.put("name", modal.getName());
        values.put("owner_type", modal.getOwner_type());
        values.put("organization_name", modal.getOrganization_name());
        values.put("organization_address", modal.getOrganization_address());
        values.put("remark", modal.getRemark());

        values.put("ownership_type", modal.getOwnership_type());
        values.put("department_type", modal.getDepartment_type());
        values.put("department_sub_type", modal.getDepartment_sub_type());
        values.put("propertyID", modal.getPropertyID());
        values.put("khasra_number", modal.getKhasra_number());
        values.put("extra_1", modal.getSoi_plot_serial_no());
        values.put("extra_2", modal.getBlockNo());

        values.put("SectorNo", modal.getSectorNo());

        // Returns the row ID, or -1 if the insert failed.
        insertIdRoR = sdb.insert("tbl_ror_data_enty_urban",
                null, values);
        Log.e("---", "insertRORDATAUrban: " + insertIdRoR);
        sdb.setTransactionSuccessful();
        sdb.endTransaction();
        return insertIdRoR;
    }

    /**
     * Full owner entry for a rural plot. Each call always inserts a new row.
     */
    public long insertRORDATARural(RuralRoREntrySaveData modal) {
        long insertIdRoR = 0;
        SQLiteDatabase sdb = this.getWritableDatabase();
        sdb.beginTransaction();
        ContentValues values = new ContentValues();
        values.put("ownerGuId", modal.getOwnerGuId());
        values.put("village_id", modal.getVillage_id());
        values.put("clr_plot_no", modal.getClr_plot_no());
        values.put("aadhar", modal.getAadhar());
        values.put("share", modal.getShare());
        values.put("father_spouse_name", modal.getFatherSpouseName());
        values.put("mobile", modal.getMobile());

        values.put("email", modal.getEmail());
        values.put("samagraID", modal.getSamagraID());


        values.put("addedon_datetime", modal.getAddedon_datetime());
        values.put("addbyid", modal.getAddbyid());

        values.put("name", modal.getName());
        values.put("owner_type", modal.getOwner_type());
        values.put("organization_name", modal.getOrganization_name());
        values.put("organization_address", modal.getOrganization_address());
        values.put("remark", modal.getRemark());

        values.put("ownership_type", modal.getOwnership_type());
        values.put("department_type", modal.getDepartment_type());
        values.put("department_sub_type", modal.getDepartment_sub_type());
        values.put("propertyID", modal.getPropertyID());
        values.put("khasra_number", modal.getKhasra_number());
        // In the rural table, extra_1 is filled from the model's own extra_1 value, not from a
        // plot serial number as in the urban table.
        values.put("extra_1", modal.getExtra_1());

        insertIdRoR = sdb.insert("tbl_ror_data_enty_rural",
                null, values);
        Log.e("---", "insertRORDATASwamitva: " + insertIdRoR);
        sdb.setTransactionSuccessful();
        sdb.endTransaction();
        return insertIdRoR;
    }

    /**
     * Full owner entry for a swamitva plot. Each call always inserts a new row, and no extra
     * columns are written.
     */
    public long insertRORDATASwamitva(RoREntrySaveData modal) {
        long insertIdRoR = 0;
        SQLiteDatabase sdb = this.getWritableDatabase();
        sdb.beginTransaction();
        ContentValues values = new ContentValues();
        values.put("ownerGuId", modal.getOwnerGuId());
        values.put("village_id", modal.getVillage_id());
        values.put("clr_plot_no", modal.getClr_plot_no());
        values.put("aadhar", modal.getAadhar());
        values.put("share", modal.getShare());
        values.put("father_spouse_name", modal.getFatherSpouseName());
        values.put("mobile", modal.getMobile());

        values.put("email", modal.getEmail());
        values.put("samagraID", modal.getSamagraID());


        values.put("addedon_datetime", modal.getAddedon_datetime());
        values.put("addbyid", modal.getAddbyid());

        values.put("name", modal.getName());
        values.put("owner_type", modal.getOwner_type());
        values.put("organization_name", modal.getOrganization_name());
        values.put("organization_address", modal.getOrganization_address());
        values.put("remark", modal.getRemark());

        values.put("ownership_type", modal.getOwnership_type());
        values.put("department_type", modal.getDepartment_type());
        values.put("department_sub_type", modal.getDepartment_sub_type());
        values.put("propertyID", modal.getPropertyID());
        values.put("khasra_number", modal.getKhasra_number());


        insertIdRoR = sdb.insert("tbl_ror_data_enty_swamitva",
                null, values);
        Log.e("---", "insertRORDATASwamitva: " + insertIdRoR);
        sdb.setTransactionSuccessful();
        sdb.endTransaction();
        return insertIdRoR;
    }

    /**
     * Clears every swamitva row of the given village, for example before reloading it. Zero
     * matches still returns true.
     */
    public boolean deleteRORDATAFromBhucode(String village_id) {
        SQLiteDatabase db = this.getWritableDatabase();
        String deleteQuery = "";
        try {
            deleteQuery = "DELETE FROM tbl_ror_data_enty_swamitva WHERE village_id = ?";
            db.execSQL(deleteQuery, new String[]{village_id});
        } catch (SQLException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * Clears every urban row of the given village. The result is true unless an SQLException is
     * thrown.
     */
    public boolean deleteUrbanRORDATAFromBhucode(String village_id) {
        SQLiteDatabase db = this.getWritableDatabase();
        String deleteQuery = "";
        try {
            deleteQuery = "DELETE FROM tbl_ror_data_enty_urban WHERE village_id = ?";
            db.execSQL(deleteQuery, new String[]{village_id});
        } catch (SQLException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * Clears every rural row of the given village. The result is true unless an SQLException is
     * thrown.
     */
    public boolean deleteRuralRORDATAFromBhucode(String village_id) {
        SQLiteDatabase db = this.getWritableDatabase();
        String deleteQuery = "";
        try {
            deleteQuery = "DELETE FROM tbl_ror_data_enty_rural WHERE village_id = ?";
            db.execSQL(deleteQuery, new String[]{village_id});
        } catch (SQLException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * Upsert keyed on plot number, village and owner. A plot can hold several owner rows, one per
     * ownerGuId. The method always returns true because neither the update nor the insert result
     * is checked.
     */
    public boolean insertRORDATASwamitvaFromApi(RoREntrySaveData modal) {
        SQLiteDatabase sdb = this.getWritableDatabase();
        sdb.beginTransaction();
        ContentValues values = new ContentValues();
        values.put("ownerGuId", modal.getOwnerGuId());
        values.put("village_id", modal.getVillage_id());
        values.put("clr_plot_no", modal.getClr_plot_no());
        values.put("aadhar", modal.getAadhar());
        values.put("share", modal.getShare());
        values.put("father_spouse_name", modal.getFatherSpouseName());
        values.put("mobile", modal.getMobile());

        values.put("email", modal.getEmail());
        values.put("samagraID", modal.getSamagraID());


        values.put("addedon_datetime", modal.getAddedon_datetime());
        values.put("addbyid", modal.getAddbyid());

        values.put("name", modal.getName());
        values.put("owner_type", modal.getOwner_type());
        values.put("organization_name", modal.getOrganization_name());
        values.put("organization_address", modal.getOrganization_address());
        values.put("remark", modal.getRemark());

        values.put("propertyID", modal.getPropertyID());
        values.put("khasra_number", modal.getKhasra_number());

        values.put("ownership_type", modal.getOwnership_type());
        values.put("department_type", modal.getDepartment_type());
        values.put("department_sub_type", modal.getDepartment_sub_type());


        // Existing row for the same plot, village and owner is updated, otherwise a new one is inserted
        String query = "select * from tbl_ror_data_enty_swamitva where clr_plot_no = ? and village_id = ? and ownerGuId = ? ";
        Cursor cursor = sdb.rawQuery(query, new String[]{String.valueOf(modal.getClr_plot_no()),
                String.valueOf(modal.getVillage_id()), String.valueOf(modal.getOwnerGuId())});
        // The existence check and the write run inside one transaction, so no other write on this
        // database can slip in between them.
        if (cursor.getCount() > 0) {
            // The update rewrites every column in values, including the three key columns, which
            // are set to the values they already have.
            sdb.update("tbl_ror_data_enty_swamitva", values, "village_id = ? and clr_plot_no = ? and ownerGuId = ?", new String[]{modal.getVillage_id(), modal.getClr_plot_no(), modal.getOwnerGuId()});
            Log.e("updated", cursor.getCount() + "");
        } else {
            sdb.insert("tbl_ror_data_enty_swamitva",
                    null, values);
            // Only reached when the count was 0, so this log line always prints "0".
            Log.e("inserted", cursor.getCount() + "");
        }

        // The transaction commits whether the update or the insert path ran.
        sdb.setTransactionSuccessful();
        sdb.endTransaction();
        return true;
    }

    /**
     * Urban upsert keyed on plot serial number (extra_1), block (extra_2), village, sector and
     * owner. For example, serial "12", block "B" and sector "3" with the same owner updates that
     * row, while a different owner adds a second row for the plot. The method always returns true.
     */
    public boolean insertRORDATAUrbanFromApi(UrbanRoREntrySaveData modal) {
        SQLiteDatabase sdb = this.getWritableDatabase();
        sdb.beginTransaction();
        ContentValues values = new ContentValues();
        values.put("ownerGuId", modal.getOwnerGuId());
        values.put("village_id", modal.getVillage_id());
        values.put("clr_plot_no", modal.getClr_plot_no());
        values.put("aadhar", modal.getAadhar());
        values.put("share", modal.getShare());
        values.put("father_spouse_name", modal.getFatherSpouseName());
        values.put("mobile", modal.getMobile());

        values.put("email", modal.getEmail());
        values.put("samagraID", modal.getSamagraID());


        values.put("addedon_datetime", modal.getAddedon_datetime());
        values.put("addbyid", modal.getAddbyid());

        values.put("name", modal.getName());
        values.put("owner_type", modal.getOwner_type());
        values.put("organization_name", modal.getOrganization_name());
        values.put("organization_address", modal.getOrganization_address());
        values.put("remark", modal.getRemark());

        values.put("SectorNo", modal.getSectorNo());
        values.put("propertyID", modal.getPropertyID());
        values.put("khasra_number", modal.getKhasra_number());

        values.put("extra_1", modal.getSoi_plot_serial_no());
        values.put("extra_2", modal.getBlockNo());


        values.put("ownership_type", modal.getOwnership_type());
        values.put("department_type", modal.getDepartment_type());
        values.put("department_sub_type", modal.getDepartment_sub_type());


        // extra_1 holds the plot serial number and extra_2 the block number
        String query = "select * from tbl_ror_data_enty_urban where extra_1 = ? and extra_2 = ? and village_id = ? and SectorNo = ? and ownerGuId = ? ";
        Cursor cursor = sdb.rawQuery(query, new String[]{String.valueOf(modal.getSoi_plot_serial_no()),
                String.valueOf(modal.getBlockNo()), String.valueOf(modal.getVillage_id()),
                String.valueOf(modal.getSectorNo()), String.valueOf(modal.getOwnerGuId())});
        if (cursor.getCount() > 0) {
            // The where-clause arguments follow the column order of this clause, which differs
            // from the lookup query above. Keep each value paired with its own column if either
            // clause is edited.
            sdb.update("tbl_ror_data_enty_urban", values, "village_id = ? and SectorNo = ? and extra_1 = ? and extra_2 = ? and ownerGuId = ?", new String[]{modal.getVillage_id(), modal.getSectorNo(), modal.getSoi_plot_serial_no(), modal.getBlockNo(), modal.getOwnerGuId()});
            Log.e("updated", cursor.getCount() + "");
        } else {
            sdb.insert("tbl_ror_data_enty_urban",
                    null, values);
            Log.e("inserted", cursor.getCount() + "");
        }

        sdb.setTransactionSuccessful();
        sdb.endTransaction();
        return true;
    }

    /**
     * Rural upsert keyed on plot number, village and owner, the same as the swamitva version. The
     * method always returns true.
     */
    public boolean insertRORDATARuralFromApi(RuralRoREntrySaveData modal) {
        SQLiteDatabase sdb = this.getWritableDatabase();
        sdb.beginTransaction();
        ContentValues values = new ContentValues();
        values.put("ownerGuId", modal.getOwnerGuId());
        values.put("village_id", modal.getVillage_id());
        values.put("clr_plot_no", modal.getClr_plot_no());
        values.put("aadhar", modal.getAadhar());
        values.put("share", modal.getShare());
        values.put("father_spouse_name", modal.getFatherSpouseName());
        values.put("mobile", modal.getMobile());

        values.put("email", modal.getEmail());
        values.put("samagraID", modal.getSamagraID());


        values.put("addedon_datetime", modal.getAddedon_datetime());
        values.put("addbyid", modal.getAddbyid());

        values.put("name", modal.getName());
        values.put("owner_type", modal.getOwner_type());
        values.put("organization_name", modal.getOrganization_name());
        values.put("organization_address", modal.getOrganization_address());
        values.put("remark", modal.getRemark());

        values.put("propertyID", modal.getPropertyID());
        values.put("khasra_number", modal.getKhasra_number());

        values.put("ownership_type", modal.getOwnership_type());
        values.put("department_type", modal.getDepartment_type());
        values.put("department_sub_type", modal.getDepartment_sub_type());


        // Matches one owner row of the plot. Other owners of the same plot are left untouched.
        String query = "select * from tbl_ror_data_enty_rural where clr_plot_no = ? and village_id = ? and ownerGuId = ? ";
        Cursor cursor = sdb.rawQuery(query, new String[]{String.valueOf(modal.getClr_plot_no()),
                String.valueOf(modal.getVillage_id()), String.valueOf(modal.getOwnerGuId())});
        if (cursor.getCount() > 0) {
            sdb.update("tbl_ror_data_enty_rural", values, "village_id = ? and clr_plot_no = ? and ownerGuId = ?", new String[]{modal.getVillage_id(), modal.getClr_plot_no(), modal.getOwnerGuId()});
            Log.e("updated", cursor.getCount() + "");
        } else {
            sdb.insert("tbl_ror_data_enty_rural",
                    null, values);
            Log.e("inserted", cursor.getCount() + "");
        }

        sdb.setTransactionSuccessful();
        sdb.endTransaction();
        return true;
    }

    /**
     * Returns one entry per matching owner row. The list is empty when nothing matches. The query
     * binds its arguments in the order serial, block, sector, village, not in the order of the
     * parameters.
     */
    public ArrayList<UrbanRoREntrySaveData> getRORDATAUrban(String soi_plot_serial_no, String soi_village_lgd_code, String BlockNo, String SectorNo) {
        ArrayList<UrbanRoREntrySaveData> roREntryArrayList = new ArrayList<>();
        UrbanRoREntrySaveData modal;
        // Read data
        SQLiteDatabase db = this.getReadableDatabase();
        // The plot is identified by serial number and block stored in extra_1 and extra_2, plus
        // sector and village. These are the same columns the urban insert and upsert write.
        String query = "select * from tbl_ror_data_enty_urban where extra_1=? and extra_2=? and SectorNo=? and village_id=? ";
        Cursor c = db.rawQuery(query, new String[]{String.valueOf(soi_plot_serial_no), String.valueOf(BlockNo),
                String.valueOf(SectorNo), String.valueOf(soi_village_lgd_code)});
        // moveToFirst is false when there are no rows, so the loop is skipped and an empty list is
        // returned.
        if (c.moveToFirst()) {
            do {
                modal = new UrbanRoREntrySaveData();
                // getColumnIndex gives -1 for a missing column, and getString then throws. Every
                // name read here must exist in the urban table.
                modal.setOwnerGuId(c.getString(c.getColumnIndex("ownerGuId")));
                modal.setAadhar(c.getString(c.getColumnIndex("aadhar")));
                modal.setVillage_id(c.getString(c.getColumnIndex("village_id")));
                modal.setClr_plot_no(c.getString(c.getColumnIndex("clr_plot_no")));
                modal.setShare(c.getString(c.getColumnIndex("share")));
                modal.setFatherSpouseName(c.getString(c.getColumnIndex("father_spouse_name")));
                modal.setMobile(c.getString(c.getColumnIndex("mobile")));
                modal.setEmail(c.getString(c.getColumnIndex("email")));
                modal.setSamagraID(c.getString(c.getColumnIndex("samagraID")));
                modal.setName(c.getString(c.getColumnIndex("name")));
                modal.setOwner_type(c.getString(c.getColumnIndex("owner_type")));
                modal.setOrganization_name(c.getString(c.getColumnIndex("organization_name")));
                modal.setOrganization_address(c.getString(c.getColumnIndex("organization_address")));
                modal.setAddedon_datetime(c.getString(c.getColumnIndex("addedon_datetime")));
                modal.setAddbyid(c.getString(c.getColumnIndex("addbyid")));

                modal.setOwnership_type(c.getString(c.getColumnIndex("ownership_type")));
                modal.setDepartment_type(c.getString(c.getColumnIndex("department_type")));
                modal.setDepartment_sub_type(c.getString(c.getColumnIndex("department_sub_type")));

                modal.setRemark(c.getString(c.getColumnIndex("remark")));
                modal.setPropertyID(c.getString(c.getColumnIndex("propertyID")));
                modal.setKhasra_number(c.getString(c.getColumnIndex("khasra_number")));
                // This reverses the insert-side mapping: extra_1 goes back to the plot serial
                // number and extra_2 to the block number.
                modal.setSoi_plot_serial_no(c.getString(c.getColumnIndex("extra_1")));
                modal.setBlockNo(c.getString(c.getColumnIndex("extra_2")));
                modal.setSectorNo(c.getString(c.getColumnIndex("SectorNo")));

                roREntryArrayList.add(modal);
            } while (c.moveToNext());
        }
        return roREntryArrayList;
    }

}
