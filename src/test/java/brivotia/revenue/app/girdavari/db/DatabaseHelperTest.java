/*
 * Checks that DatabaseHelper brings a version-1 database up to the current schema. The test builds
 * the old file by hand with only the land-record table, opens it through the helper, and probes
 * columns that later schema versions add.
 */
package brivotia.revenue.app.girdavari.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.robolectric.RuntimeEnvironment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The schema upgrade from version 1 (a phone with the oldest database): every later step applied. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DatabaseHelperTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private DatabaseHelper helper;

    @After
    public void tearDown() {
        // helper stays null if the test fails before creating it.
        if (helper != null) helper.close();
    }

    /**
     * limit 0 returns no rows, but the cursor still lists the table's columns, so -1 means the
     * column is absent.
     */
    private static boolean hasColumn(SQLiteDatabase db, String table, String column) {
        Cursor c = db.rawQuery("select * from " + table + " limit 0", null);
        try {
            return c.getColumnIndex(column) >= 0;
        } finally {
            c.close();
        }
    }

    @Test
    public void upgradesFromVersionOne() {
        // Version 1 is stamped on the file so the helper sees it as older than DATABASE_VERSION.
        SQLiteDatabase v1 = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("v1.db"), null);
        v1.execSQL("create table tbl_marster_land_record(id integer primary key, bhu_code text, khasra_number text, area text)");
        v1.setVersion(1);
        v1.close();

        helper = new DatabaseHelper(context, "v1.db");
        // Opening for writing is what moves the file to the current version. The asserts then need
        // the version raised and columns added by steps after version 1.
        SQLiteDatabase db = helper.getWritableDatabase();
        assertEquals(DatabaseHelper.DATABASE_VERSION, db.getVersion());
        assertTrue(hasColumn(db, "trn_CCENotification", "sCceTersaryVillage"));
        assertTrue(hasColumn(db, "tbl_marster_land_record", "ExtraTwo"));
        assertTrue(hasColumn(db, "tbl_Bhu_Abhilekh", "khasraorder"));
    }
}
