// Stand-in for com.esri.arcgisruntime.data.QueryParameters of ArcGIS Runtime for Android 100.x
// (not served).
package com.esri.arcgisruntime.data;

public class QueryParameters {
    private String whereClause = "";

    public String getWhereClause() {
        return whereClause;
    }

    public void setWhereClause(String whereClause) {
        this.whereClause = whereClause;
    }
}
