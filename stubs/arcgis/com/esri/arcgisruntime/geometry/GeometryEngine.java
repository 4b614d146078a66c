// Stand-in for com.esri.arcgisruntime.geometry.GeometryEngine of ArcGIS Runtime for Android 100.x
// (not served). Planar work (contains, buffer, densify,
// distance) is done by the served esri-geometry-api;
// it has no projection engine and no public geodetic operators, so projection between WGS84 and
// Web Mercator uses the standard spherical Mercator formulas, geodetic length sums the library's
// WGS84 geodesic distances, and geodetic area is the spherical-excess sum on the WGS84 authalic
// sphere (authalic latitudes), which keeps areas equal to the ellipsoid's.
package com.esri.arcgisruntime.geometry;

import com.esri.core.geometry.MultiPath;
import com.esri.core.geometry.MultiVertexGeometry;
import com.esri.core.geometry.OperatorBuffer;
import com.esri.core.geometry.OperatorContains;
import com.esri.core.geometry.OperatorDensifyByLength;
import com.esri.core.geometry.OperatorDistance;
import com.esri.core.geometry.OperatorSimplify;
import com.esri.core.geometry.Point2D;

public final class GeometryEngine {
    private static final double A = 6378137.0;
    private static final double E2 = 0.00669437999014;
    private static final double E = Math.sqrt(E2);
    private static final double QP = q(1.0);
    private static final double RQ = A * Math.sqrt(QP / 2);

    private GeometryEngine() {
    }

    /**
     * Only WGS84 to Web Mercator and back are done here; any other pair throws
     * IllegalArgumentException, where the SDK projects between any spatial references it supports.
     */
    public static Geometry project(Geometry geometry, SpatialReference to) {
        SpatialReference from = geometry.getSpatialReference();
        if (from == null || to == null || from.equals(to)) return geometry;
        boolean toWgs;
        if (from.isGeographic() && to.isWebMercator()) toWgs = false;
        else if (from.isWebMercator() && to.isGeographic()) toWgs = true;
        else throw new IllegalArgumentException("No projection from " + from.getWkid() + " to " + to.getWkid());
        com.esri.core.geometry.Geometry g = geometry.core.copy();
        if (g instanceof com.esri.core.geometry.Point) {
            com.esri.core.geometry.Point p = (com.esri.core.geometry.Point) g;
            if (!p.isEmpty()) p.setXY(convert(p.getX(), p.getY(), toWgs));
        } else if (g instanceof com.esri.core.geometry.Envelope) {
            com.esri.core.geometry.Envelope e = (com.esri.core.geometry.Envelope) g;
            if (!e.isEmpty()) {
                Point2D lo = convert(e.getXMin(), e.getYMin(), toWgs), hi = convert(e.getXMax(), e.getYMax(), toWgs);
                e.setCoords(lo.x, lo.y, hi.x, hi.y);
            }
        } else {
            MultiVertexGeometry m = (MultiVertexGeometry) g;
            for (int i = 0; i < m.getPointCount(); i++) {
                Point2D p = m.getXY(i);
                m.setXY(i, convert(p.x, p.y, toWgs));
            }
        }
        return Geometry.wrap(g, to);
    }

    private static Point2D convert(double x, double y, boolean toWgs) {
        if (toWgs) {
            return new Point2D(Math.toDegrees(x / A), Math.toDegrees(2 * Math.atan(Math.exp(y / A)) - Math.PI / 2));
        }
        double lat = Math.max(-85.0511287798, Math.min(85.0511287798, y));
        return new Point2D(A * Math.toRadians(x), A * Math.log(Math.tan(Math.PI / 4 + Math.toRadians(lat) / 2)));
    }

    private static com.esri.core.geometry.SpatialReference coreSr(SpatialReference sr) {
        try {
            return sr == null ? null : com.esri.core.geometry.SpatialReference.create(sr.isWebMercator() ? 3857 : sr.getWkid());
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static com.esri.core.geometry.Geometry simple(Geometry g) {
        return OperatorSimplify.local().execute(g.core, coreSr(g.getSpatialReference()), true, null);
    }

    public static Polygon buffer(Geometry geometry, double distance) {
        com.esri.core.geometry.Geometry b = OperatorBuffer.local().execute(simple(geometry), coreSr(geometry.getSpatialReference()), distance, null);
        return new Polygon((com.esri.core.geometry.Polygon) b, geometry.getSpatialReference());
    }

    /** Buffer by a distance on the ground: made in Web Mercator, scaled by the geometry's latitude. */
    public static Polygon bufferGeodetic(Geometry geometry, double distance, LinearUnit distanceUnit, double maxDeviation, GeodeticCurveType curveType) {
        com.esri.core.geometry.Envelope2D e = new com.esri.core.geometry.Envelope2D();
        project(geometry, SpatialReferences.getWgs84()).core.queryEnvelope2D(e);
        // maxDeviation and curveType are ignored; the distance is divided by the cosine of the
        // shape's centre latitude, e.g. 100 m at 60° becomes 200 Mercator metres, so the result is
        // exact only near that latitude, unlike the SDK's geodesic buffer.
        double meters = distanceUnit.toMeters(distance) / Math.cos(Math.toRadians(e.getCenterY()));
        return (Polygon) project(buffer(project(geometry, SpatialReferences.getWebMercator()), meters), geometry.getSpatialReference());
    }

    public static boolean contains(Geometry container, Geometry within) {
        Geometry w = project(within, container.getSpatialReference());
        return OperatorContains.local().execute(simple(container), w.core, coreSr(container.getSpatialReference()), null);
    }

    /** Planar distance, in the first geometry's units (0 when they touch or overlap). */
    public static double distanceBetween(Geometry geometry1, Geometry geometry2) {
        Geometry g2 = project(geometry2, geometry1.getSpatialReference());
        return OperatorDistance.local().execute(geometry1.core, g2.core, null);
    }

    public static Geometry densify(Geometry geometry, double maxSegmentLength) {
        return Geometry.wrap(OperatorDensifyByLength.local().execute(geometry.core, maxSegmentLength, null), geometry.getSpatialReference());
    }

    /** Adds vertices so that no segment is longer than maxSegmentLength (in lengthUnit) on the ground. */
    public static Geometry densifyGeodetic(Geometry geometry, double maxSegmentLength, LinearUnit lengthUnit, GeodeticCurveType curveType) {
        Geometry wgs = project(geometry, SpatialReferences.getWgs84());
        if (!(wgs.core instanceof MultiPath)) return geometry;
        MultiPath in = (MultiPath) wgs.core;
        MultiPath out = (MultiPath) in.createInstance();
        double maxMeters = lengthUnit.toMeters(maxSegmentLength);
        for (int path = 0; path < in.getPathCount(); path++) {
            int start = in.getPathStart(path), end = in.getPathEnd(path);
            for (int i = start; i < end; i++) {
                Point2D p = in.getXY(i);
                if (i == start) out.startPath(p.x, p.y);
                else out.lineTo(p.x, p.y);
                boolean closing = i == end - 1;
                if (closing && !in.isClosedPath(path)) break;
                Point2D q = in.getXY(closing ? start : i + 1);
                // New vertices are spaced evenly in degrees along the straight segment, not along
                // a geodesic, and curveType is ignored, where the SDK follows the chosen curve; a
                // 250 m segment with a 100 m limit gets n = 3, so two vertices are added.
                int n = (int) Math.ceil(geodesic(p, q) / maxMeters);
                for (int k = 1; k < n; k++) out.lineTo(p.x + (q.x - p.x) * k / n, p.y + (q.y - p.y) * k / n);
            }
        }
        return project(Geometry.wrap(out, wgs.getSpatialReference()), geometry.getSpatialReference());
    }

    public static double lengthGeodetic(Geometry geometry, LinearUnit lengthUnit, GeodeticCurveType curveType) {
        Geometry wgs = project(geometry, SpatialReferences.getWgs84());
        if (!(wgs.core instanceof MultiPath)) return 0;
        MultiPath m = (MultiPath) wgs.core;
        double meters = 0;
        for (int path = 0; path < m.getPathCount(); path++) {
            int start = m.getPathStart(path), end = m.getPathEnd(path);
            // curveType is ignored: every segment is measured as a WGS84 geodesic.
            for (int i = start; i < end - 1; i++) meters += geodesic(m.getXY(i), m.getXY(i + 1));
            if (m.isClosedPath(path) && end - start > 1) meters += geodesic(m.getXY(end - 1), m.getXY(start));
        }
        return lengthUnit == null ? meters : lengthUnit.fromMeters(meters);
    }

    public static double areaGeodetic(Geometry geometry, AreaUnit areaUnit, GeodeticCurveType curveType) {
        Geometry wgs = project(geometry, SpatialReferences.getWgs84());
        // curveType is ignored here too.
        if (!(wgs.core instanceof com.esri.core.geometry.Polygon)) return 0;
        MultiPath m = (MultiPath) simple(wgs);
        double sum = 0;
        for (int path = 0; path < m.getPathCount(); path++) {
            int start = m.getPathStart(path), end = m.getPathEnd(path);
            for (int i = start; i < end; i++) {
                Point2D p = m.getXY(i), q = m.getXY(i + 1 < end ? i + 1 : start);
                sum += Math.toRadians(q.x - p.x) * (2 + sinAuthalic(p.y) + sinAuthalic(q.y));
            }
        }
        double squareMeters = Math.abs(sum) * RQ * RQ / 2;
        return areaUnit == null ? squareMeters : areaUnit.fromSquareMeters(squareMeters);
    }

    private static double geodesic(Point2D p, Point2D q) {
        return com.esri.core.geometry.GeometryEngine.geodesicDistanceOnWGS84(
                new com.esri.core.geometry.Point(p.x, p.y), new com.esri.core.geometry.Point(q.x, q.y));
    }

    private static double q(double sinPhi) {
        double es = E * sinPhi;
        return (1 - E2) * (sinPhi / (1 - es * es) - Math.log((1 - es) / (1 + es)) / (2 * E));
    }

    private static double sinAuthalic(double latDegrees) {
        return q(Math.sin(Math.toRadians(latDegrees))) / QP;
    }
}
