// Stand-in for com.esri.arcgisruntime.data.GeodatabaseFeatureTable of ArcGIS Runtime for Android
// 100.x (not served): a table of the SQLite file read by the Geodatabase stand-in; a query's
// where clause is run by SQLite.
package com.esri.arcgisruntime.data;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.geometry.Envelope;
import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.geometry.GeometryEngine;
import com.esri.arcgisruntime.geometry.SpatialReference;
import com.esri.arcgisruntime.geometry.SpatialReferences;
import com.esri.arcgisruntime.internal.stub.Done;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class GeodatabaseFeatureTable extends FeatureTable {
    private final SQLiteDatabase database;
    private final String tableName;

    GeodatabaseFeatureTable(SQLiteDatabase database, String tableName) {
        this.database = database;
        this.tableName = tableName;
    }

    @Override
    protected void onLoad() {
        database.rawQuery("SELECT * FROM \"" + tableName + "\" LIMIT 0", null).close();
    }

    @Override
    public String getTableName() {
        return tableName;
    }

    @Override
    public ListenableFuture<FeatureQueryResult> queryFeaturesAsync(QueryParameters query) {
        // The query runs at once on the calling thread, inside Done.of, before the future is
        // returned, where the SDK runs it in the background.
        return Done.of(() -> new FeatureQueryResult(select(query == null ? null : query.getWhereClause())));
    }

    /** Every feature the where clause (SQL, none = all) selects. */
    List<Feature> select(String where) {
        // The where clause goes into SQLite's own SQL unchanged, so SQLite syntax and the file's
        // column names decide what it matches.
        String sql = "SELECT * FROM \"" + tableName + "\"" + (TextUtils.isEmpty(where) ? "" : " WHERE " + where);
        List<Feature> features = new ArrayList<>();
        try (Cursor c = database.rawQuery(sql, null)) {
            while (c.moveToNext()) {
                Map<String, Object> attributes = new LinkedHashMap<>();
                Geometry shape = null;
                for (int i = 0; i < c.getColumnCount(); i++) {
                    String column = c.getColumnName(i);
                    if (column.equalsIgnoreCase("SHAPE")) {
                        shape = c.isNull(i) ? null : Geometry.fromJson(c.getString(i));
                    } else if (c.getType(i) == Cursor.FIELD_TYPE_INTEGER) {
                        long v = c.getLong(i);
                        attributes.put(column, v == (int) v ? (Object) (int) v : (Object) v);
                    } else if (c.getType(i) == Cursor.FIELD_TYPE_FLOAT) {
                        attributes.put(column, c.getDouble(i));
                    } else if (c.getType(i) == Cursor.FIELD_TYPE_BLOB) {
                        attributes.put(column, c.getBlob(i));
                    } else {
                        attributes.put(column, c.isNull(i) ? null : c.getString(i));
                    }
                }
                features.add(new Feature(this, attributes, shape));
            }
        }
        return features;
    }

    @Override
    public SpatialReference getSpatialReference() {
        // The spatial reference here comes from the first row with a shape, and getExtent reads
        // every row, where the SDK takes both from the table's definition.
        for (Feature f : select(null)) if (f.getGeometry() != null) return f.getGeometry().getSpatialReference();
        return SpatialReferences.getWgs84();
    }

    /** The extent of all the table's shapes; empty when it has none. */
    @Override
    public Envelope getExtent() {
        SpatialReference sr = getSpatialReference();
        double xMin = Double.NaN, yMin = Double.NaN, xMax = Double.NaN, yMax = Double.NaN;
        for (Feature f : select(null)) {
            if (f.getGeometry() == null || f.getGeometry().isEmpty()) continue;
            Envelope e = GeometryEngine.project(f.getGeometry(), sr).getExtent();
            xMin = Double.isNaN(xMin) ? e.getXMin() : Math.min(xMin, e.getXMin());
            yMin = Double.isNaN(yMin) ? e.getYMin() : Math.min(yMin, e.getYMin());
            xMax = Double.isNaN(xMax) ? e.getXMax() : Math.max(xMax, e.getXMax());
            yMax = Double.isNaN(yMax) ? e.getYMax() : Math.max(yMax, e.getYMax());
        }
        return new Envelope(xMin, yMin, xMax, yMax, sr);
    }
}
