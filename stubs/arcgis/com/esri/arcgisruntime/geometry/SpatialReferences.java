// Stand-in for com.esri.arcgisruntime.geometry.SpatialReferences of ArcGIS Runtime for Android
// 100.x (not served).
package com.esri.arcgisruntime.geometry;

public final class SpatialReferences {
    private SpatialReferences() {
    }

    public static SpatialReference getWgs84() {
        return SpatialReference.create(4326);
    }

    public static SpatialReference getWebMercator() {
        return SpatialReference.create(3857);
    }
}
