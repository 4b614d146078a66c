// Stand-in for com.esri.arcgisruntime.geometry.LinearUnit of ArcGIS Runtime for Android 100.x
// (not served).
package com.esri.arcgisruntime.geometry;

public class LinearUnit {
    private final LinearUnitId id;

    public LinearUnit(LinearUnitId id) {
        this.id = id;
    }

    public double fromMeters(double meters) {
        return meters / id.meters;
    }

    public double toMeters(double value) {
        return value * id.meters;
    }
}
