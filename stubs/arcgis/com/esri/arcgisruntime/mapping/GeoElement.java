// Stand-in for com.esri.arcgisruntime.mapping.GeoElement of ArcGIS Runtime for Android 100.x (not
// served).
package com.esri.arcgisruntime.mapping;

import com.esri.arcgisruntime.geometry.Geometry;

import java.util.Map;

public interface GeoElement {
    Map<String, Object> getAttributes();

    Geometry getGeometry();
}
