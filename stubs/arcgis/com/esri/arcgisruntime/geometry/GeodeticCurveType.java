// Stand-in for com.esri.arcgisruntime.geometry.GeodeticCurveType of ArcGIS Runtime for Android
// 100.x (not served).
package com.esri.arcgisruntime.geometry;

public enum GeodeticCurveType {
    GEODESIC, LOXODROME, GREAT_ELLIPTIC, NORMAL_SECTION, SHAPE_PRESERVING
}
