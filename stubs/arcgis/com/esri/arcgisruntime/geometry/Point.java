// Stand-in for com.esri.arcgisruntime.geometry.Point of ArcGIS Runtime for Android 100.x (not
// served).
package com.esri.arcgisruntime.geometry;

public class Point extends Geometry {
    public Point(double x, double y) {
        this(x, y, null);
    }

    public Point(double x, double y, SpatialReference spatialReference) {
        super(Double.isNaN(x) ? new com.esri.core.geometry.Point() : new com.esri.core.geometry.Point(x, y), spatialReference);
    }

    public double getX() {
        return core.isEmpty() ? Double.NaN : ((com.esri.core.geometry.Point) core).getX();
    }

    public double getY() {
        return core.isEmpty() ? Double.NaN : ((com.esri.core.geometry.Point) core).getY();
    }
}
