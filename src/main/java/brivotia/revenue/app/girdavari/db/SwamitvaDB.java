/*
 * Opens a named database file in a Swamitva folder under external storage and logs selected
 * columns of every row in its Plots table. onCreate and onUpgrade are empty, so the file must
 * already hold a Plots table with the columns read here.
 */
package brivotia.revenue.app.girdavari.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Environment;
import android.util.Log;

public class SwamitvaDB extends SQLiteOpenHelper {
    private Context context;
    public static final int DB_VERSION = 1;
    public static final String DB_MAP_PATH = Environment.getExternalStorageDirectory() + "/mpRevenue/Swamitva/";

    public SwamitvaDB(Context context, String name) {
        // Passes the full path as the database name, so the helper opens that file rather than one
        // in the app's private database folder.
        super(context, DB_MAP_PATH + name, null, DB_VERSION);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {
    }

    public void getSamagraSwamitvaData(){
        SQLiteDatabase sqLiteDatabase=getReadableDatabase();
        Cursor cursor=sqLiteDatabase.rawQuery("select * from Plots",null);
        // For an empty table moveToFirst returns false and nothing is logged; otherwise each row
        // logs the four named columns in turn.
        if (cursor.moveToFirst()){
            do {

                Log.e("TAG", "getSamagraSwamitvaData: "+cursor.getString(cursor.getColumnIndex("soi_village_name")));
                Log.e("TAG", "getSamagraSwamitvaData: "+cursor.getString(cursor.getColumnIndex("soi_khasra_no")));
                Log.e("TAG", "getSamagraSwamitvaData: "+cursor.getString(cursor.getColumnIndex("clr_plot_no")));
                Log.e("TAG", "getSamagraSwamitvaData: "+cursor.getString(cursor.getColumnIndex("gdb_from_date")));
            }while (cursor.moveToNext());
        }
        // Frees the query's resources once reading is done; the method returns nothing, so the
        // values reach only the log.
        cursor.close();
    }
}
