// Stand-in for com.esri.arcgisruntime.mapping.Viewpoint of ArcGIS Runtime for Android 100.x (not
// served).
package com.esri.arcgisruntime.mapping;

import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.geometry.Point;

public class Viewpoint {
    public enum Type {
        BOUNDING_GEOMETRY, CENTER_AND_SCALE
    }

    private final Geometry targetGeometry;
    private final double targetScale;

    public Viewpoint(Geometry targetExtent) {
        this.targetGeometry = targetExtent;
        this.targetScale = Double.NaN;
    }

    public Viewpoint(Point center, double scale) {
        this.targetGeometry = center;
        this.targetScale = scale;
    }

    public Geometry getTargetGeometry() {
        return targetGeometry;
    }

    public double getTargetScale() {
        return targetScale;
    }
}
