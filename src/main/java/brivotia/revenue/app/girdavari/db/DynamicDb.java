/*
 * Creates a single crop_record table when the database file is first made, and inserts one row per
 * CropDetailDto. onUpgrade is empty, so raising the version number leaves the existing table and
 * its rows unchanged.
 */
package brivotia.revenue.app.girdavari.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import brivotia.revenue.app.girdavari.dto.CropDetailDto;

public class DynamicDb extends SQLiteOpenHelper {

    public DynamicDb(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    public DynamicDb(Context context, String name, SQLiteDatabase.CursorFactory factory, int version, DatabaseErrorHandler errorHandler) {
        super(context, name, factory, version, errorHandler);
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        // id is an integer primary key, so SQLite fills it with the row id when an insert leaves
        // it out; every other column is text.
        String CREATE_CROP_TABLE = "create table crop_record " + "(id integer primary key, crop_id text,crop_name text,crop_season text, crop_type text, crop_pattern text, " +
                "sowing_method text,veriety text)";
        sqLiteDatabase.execSQL(CREATE_CROP_TABLE);
   }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {

    }

    /**
     * Copies seven CropDetailDto fields into the matching columns; the DTO's string fields start
     * as "", so values that were never set are stored as empty text, not NULL.
     */
    public boolean insertCropRecord(CropDetailDto mModal) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("crop_id", mModal.getCropid());
        contentValues.put("crop_name", mModal.getCropnameh());
        contentValues.put("crop_season", mModal.getCropseason());
        contentValues.put("crop_type", mModal.getCroptype());
        contentValues.put("crop_pattern", mModal.getCroppattern());
        contentValues.put("sowing_method", mModal.getSowingmethod());
        contentValues.put("veriety", mModal.getCropveriety());

        // insert's result, a row id or -1, is not read, so the method reports true whatever the
        // outcome.
        db.insert("crop_record", null, contentValues);

        return true;
    }
}
