// Stand-in for com.esri.arcgisruntime.geometry.AreaUnit of ArcGIS Runtime for Android 100.x (not
// served).
package com.esri.arcgisruntime.geometry;

public class AreaUnit {
    private final AreaUnitId id;

    public AreaUnit(AreaUnitId id) {
        this.id = id;
    }

    public double fromSquareMeters(double squareMeters) {
        return squareMeters / id.squareMeters;
    }
}
