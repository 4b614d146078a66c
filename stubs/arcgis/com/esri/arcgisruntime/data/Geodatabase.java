// Stand-in for com.esri.arcgisruntime.data.Geodatabase of ArcGIS Runtime for Android 100.x (not
// served). It reads the plainest form of a village map: a SQLite file (as a mobile geodatabase
// is) with one table per feature table, the attributes as columns and the shape as Esri JSON
// text in a column named SHAPE, e.g. {"rings":[[[77.4,23.2],...]],"spatialReference":{"wkid":4326}}
// (WGS84 when it names no spatial reference).
package com.esri.arcgisruntime.data;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.esri.arcgisruntime.internal.stub.LoadableBase;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.HashMap;
import java.util.Map;

public class Geodatabase extends LoadableBase {
    private final String path;
    private SQLiteDatabase database;
    private final Map<String, GeodatabaseFeatureTable> tables = new HashMap<>();

    public Geodatabase(String path) {
        this.path = path;
    }

    @Override
    protected void onLoad() throws Exception {
        if (!new File(path).isFile()) throw new FileNotFoundException(path);
        database = SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READONLY);
    }

    /** The feature table of that name, or null when the geodatabase has none (or is not loaded). */
    public GeodatabaseFeatureTable getGeodatabaseFeatureTable(String tableName) {
        if (database == null || tableName == null) return null;
        GeodatabaseFeatureTable table = tables.get(tableName.toLowerCase());
        if (table != null) return table;
        try (Cursor c = database.rawQuery("SELECT name FROM sqlite_master WHERE type = 'table' AND lower(name) = lower(?)", new String[]{tableName})) {
            if (!c.moveToFirst()) return null;
            table = new GeodatabaseFeatureTable(database, c.getString(0));
        }
        tables.put(tableName.toLowerCase(), table);
        return table;
    }

    public void close() {
        if (database != null) database.close();
        database = null;
        tables.clear();
    }
}
