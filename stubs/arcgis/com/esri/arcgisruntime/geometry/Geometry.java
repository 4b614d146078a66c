// Stand-in for com.esri.arcgisruntime.geometry.Geometry of ArcGIS Runtime for Android 100.x (not
// served). The shape is held as a geometry of the served esri-geometry-api, which does the work.
package com.esri.arcgisruntime.geometry;

public abstract class Geometry {
    final com.esri.core.geometry.Geometry core;
    final SpatialReference spatialReference;

    Geometry(com.esri.core.geometry.Geometry core, SpatialReference spatialReference) {
        this.core = core;
        this.spatialReference = spatialReference;
    }

    static Geometry wrap(com.esri.core.geometry.Geometry g, SpatialReference sr) {
        switch (g.getType()) {
            case Point: {
                com.esri.core.geometry.Point p = (com.esri.core.geometry.Point) g;
                return p.isEmpty() ? new Point(Double.NaN, Double.NaN, sr) : new Point(p.getX(), p.getY(), sr);
            }
            case Envelope: {
                com.esri.core.geometry.Envelope e = (com.esri.core.geometry.Envelope) g;
                return new Envelope(e, sr);
            }
            case Polyline:
                return new Polyline((com.esri.core.geometry.Polyline) g, sr);
            default:
                return new Polygon((com.esri.core.geometry.Polygon) g, sr);
        }
    }

    /** A geometry from its Esri JSON text; WGS84 when the text names no spatial reference. */
    public static Geometry fromJson(String json) {
        com.esri.core.geometry.MapGeometry m = com.esri.core.geometry.OperatorImportFromJson.local()
                .execute(com.esri.core.geometry.Geometry.Type.Unknown, json);
        com.esri.core.geometry.SpatialReference sr = m.getSpatialReference();
        return wrap(m.getGeometry(), SpatialReference.create(sr == null ? 4326 : sr.getID()));
    }

    public SpatialReference getSpatialReference() {
        return spatialReference;
    }

    public Envelope getExtent() {
        com.esri.core.geometry.Envelope e = new com.esri.core.geometry.Envelope();
        core.queryEnvelope(e);
        return new Envelope(e, spatialReference);
    }

    public boolean isEmpty() {
        return core.isEmpty();
    }

    /** Well-known text of the shape, e.g. POLYGON ((77 23, ...)). */
    @Override
    public String toString() {
        return com.esri.core.geometry.GeometryEngine.geometryToWkt(core, 0);
    }
}
