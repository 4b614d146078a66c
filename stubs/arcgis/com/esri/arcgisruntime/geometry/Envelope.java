// Stand-in for com.esri.arcgisruntime.geometry.Envelope of ArcGIS Runtime for Android 100.x (not
// served).
package com.esri.arcgisruntime.geometry;

public class Envelope extends Geometry {
    Envelope(com.esri.core.geometry.Envelope core, SpatialReference spatialReference) {
        super(core, spatialReference);
    }

    public Envelope(double xMin, double yMin, double xMax, double yMax, SpatialReference spatialReference) {
        this(new com.esri.core.geometry.Envelope(xMin, yMin, xMax, yMax), spatialReference);
    }

    private com.esri.core.geometry.Envelope env() {
        return (com.esri.core.geometry.Envelope) core;
    }

    public double getXMin() {
        return env().getXMin();
    }

    public double getYMin() {
        return env().getYMin();
    }

    public double getXMax() {
        return env().getXMax();
    }

    public double getYMax() {
        return env().getYMax();
    }

    public double getWidth() {
        return env().getWidth();
    }

    public double getHeight() {
        return env().getHeight();
    }

    public Point getCenter() {
        if (isEmpty()) return new Point(Double.NaN, Double.NaN, spatialReference);
        return new Point(env().getCenterX(), env().getCenterY(), spatialReference);
    }
}
