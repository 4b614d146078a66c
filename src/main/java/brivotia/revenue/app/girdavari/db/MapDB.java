/*
 * Opens an existing map database by the given name and updates one table whose name the caller
 * supplies. onCreate and onUpgrade are empty, so every table, column and trigger used here must
 * already exist in that file. Each method opens the writable database itself. The methods change a
 * khasra status, a filled flag or a survey status, or drop a per-table trigger, and none depends
 * on another having run first.
 */
package brivotia.revenue.app.girdavari.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Environment;
import android.text.TextUtils;

public class MapDB extends SQLiteOpenHelper {
    private Context context;
    public static final int DB_VERSION = 1;
    public static final String DB_MAP_PATH = Environment.getExternalStorageDirectory() + "/mpRevenue/";

    public MapDB(Context context, String name) {
        super(context, name, null, DB_VERSION);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {

    }

    public int updateKhasraInfo(String tableName,String khasranum, String s_status) {
        SQLiteDatabase db = this.getWritableDatabase();
        // Runs the update inside a transaction; endTransaction in finally commits only if
        // setTransactionSuccessful was reached, so an exception rolls back and propagates to the
        // caller.
        db.beginTransaction();
        try {
            ContentValues row = new ContentValues();
            row.put("S_STATUS", s_status);
            // The count is the number of rows whose KID matched, and 0 when none did.
            int totalUpdatedRow = db.update(tableName, row, "KID = ? ", new String[]{khasranum});
            db.setTransactionSuccessful();
            return totalUpdatedRow;
        } finally {
            db.endTransaction();
        }

    }

    public void dropTrigger(String tableName) {
        try {
            SQLiteDatabase mdb = this.getWritableDatabase();
            // The trigger name is built from the table name, so table parcels gives
            // st_update1_trigger_parcels_shape; a missing trigger raises an SQL error that is
            // caught and printed.
            mdb.execSQL("DROP TRIGGER st_update1_trigger_" + tableName + "_shape");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean updateKhasraFilledStaus(String copySrc, String khasranum, String lgdcd, int status) {
        try {
            SQLiteDatabase mdb = this.getWritableDatabase();
            String queri = "UPDATE " + copySrc + " SET Filled=? WHERE lgdcd = ? AND khasranum = ?";
            // status is bound as text, so 1 is written as "1"; errors are printed, and true is
            // returned either way.
            mdb.execSQL(queri, new Object[]{String.valueOf(status), lgdcd, khasranum});
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    public boolean updateSurveyStaus(String tableName, long amapObjId, String mBhuCodes, String mVillage, String mKhasra) {
        int status = 0;
        boolean flag = false;
        try {
            SQLiteDatabase mdb = this.getWritableDatabase();
            ContentValues row = new ContentValues();
            // The bhucode, villagee and khasranum columns are written only when all three values
            // are non-empty; otherwise only SurveyStatus changes.
            if (!TextUtils.isEmpty(mBhuCodes) && !TextUtils.isEmpty(mVillage) && !TextUtils.isEmpty(mKhasra)) {
                row.put("bhucode", mBhuCodes);
                row.put("villagee", mVillage);
                row.put("khasranum", mKhasra);
            }
            // SurveyStatus is set to C on every call, whether or not the location columns are
            // included.
            row.put("SurveyStatus", "C");
            status = mdb.update(tableName, row, "OBJECTID_1 = " + amapObjId, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The result is true only when at least one row with that OBJECTID_1 was updated; an
        // exception leaves the count at 0 and gives false.
        if (status != 0) {
            flag = true;
        }
        return flag;
    }

}
