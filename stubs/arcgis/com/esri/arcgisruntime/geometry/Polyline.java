// Stand-in for com.esri.arcgisruntime.geometry.Polyline of ArcGIS Runtime for Android 100.x (not
// served): the points given make one path.
package com.esri.arcgisruntime.geometry;

public class Polyline extends Geometry {
    Polyline(com.esri.core.geometry.Polyline core, SpatialReference spatialReference) {
        super(core, spatialReference);
    }

    public Polyline(PointCollection points) {
        this(points.fill(new com.esri.core.geometry.Polyline()), points.getSpatialReference());
    }

    public Polyline(PointCollection points, SpatialReference spatialReference) {
        this(points.fill(new com.esri.core.geometry.Polyline()), spatialReference);
    }
}
