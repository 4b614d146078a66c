// Stand-in for com.esri.arcgisruntime.geometry.Polygon of ArcGIS Runtime for Android 100.x (not
// served): the points given make one ring.
package com.esri.arcgisruntime.geometry;

public class Polygon extends Geometry {
    Polygon(com.esri.core.geometry.Polygon core, SpatialReference spatialReference) {
        super(core, spatialReference);
    }

    public Polygon(PointCollection points) {
        this(points.fill(new com.esri.core.geometry.Polygon()), points.getSpatialReference());
    }

    public Polygon(PointCollection points, SpatialReference spatialReference) {
        this(points.fill(new com.esri.core.geometry.Polygon()), spatialReference);
    }
}
