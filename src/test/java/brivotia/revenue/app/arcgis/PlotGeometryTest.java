package brivotia.revenue.app.arcgis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.esri.arcgisruntime.geometry.AreaUnit;
import com.esri.arcgisruntime.geometry.AreaUnitId;
import com.esri.arcgisruntime.geometry.GeodeticCurveType;
import com.esri.arcgisruntime.geometry.GeometryEngine;
import com.esri.arcgisruntime.geometry.PointCollection;
import com.esri.arcgisruntime.geometry.Polygon;
import com.esri.arcgisruntime.geometry.SpatialReferences;
import com.google.android.gms.maps.model.LatLng;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import brivotia.revenue.app.localuser.utils.CoordinateConversionUtils;
import brivotia.revenue.app.localuser.utils.PointUtils;

/** The plot geofence and area code of the app (localuser/utils) on the ArcGIS stand-in's geometry. */
@RunWith(RobolectricTestRunner.class)
public class PlotGeometryTest {
    private final CoordinateConversionUtils utils = CoordinateConversionUtils.getInstance();

    // An L-shaped plot near Bhopal: x = longitude, y = latitude, as the khasra screens pass them.
    private static final double[] LON = {77.4000, 77.4020, 77.4020, 77.4010, 77.4010, 77.4000};
    private static final double[] LAT = {23.2500, 23.2500, 23.2510, 23.2510, 23.2520, 23.2520};

    private boolean inside(Polygon plot, double lon, double lat) {
        return utils.isPointInsideGeometry(PointUtils.createPoint(lon, lat, SpatialReferences.getWgs84()), plot);
    }

    @Test
    public void gpsFixIsCheckedAgainstThePlot() {
        Polygon plot = utils.createPolygonWithLatLong(LON, LAT, 0);
        assertTrue(inside(plot, 77.4005, 23.2515));
        assertTrue(inside(plot, 77.4015, 23.2505));
        assertFalse(inside(plot, 77.4015, 23.2515)); // the notch of the L
        assertFalse(inside(plot, 77.4030, 23.2505));
        // The centre the screens zoom to is the extent's centre, here in the notch, off the plot.
        LatLng centre = utils.getCenterLatLongOfPolygon(plot);
        assertEquals(23.2510, centre.latitude, 1e-9);
        assertEquals(77.4010, centre.longitude, 1e-9);
        assertFalse(inside(plot, 77.4012, 23.2512));
    }

    @Test
    public void centreOfAWebMercatorPlotComesBackInDegrees() {
        PointCollection corners = new PointCollection(SpatialReferences.getWebMercator());
        corners.add(8616000, 2661000);
        corners.add(8617000, 2661000);
        corners.add(8617000, 2662000);
        corners.add(8616000, 2662000);
        LatLng centre = utils.getCenterLatLongOfPolygon(new Polygon(corners));
        double r = 6378137;
        assertEquals(Math.toDegrees(8616500 / r), centre.longitude, 1e-9);
        assertEquals(90 - Math.toDegrees(2 * Math.atan(Math.exp(-2661500 / r))), centre.latitude, 1e-9);
        assertEquals(77.40, centre.longitude, 0.01);
        assertEquals(23.25, centre.latitude, 0.01);
    }

    @Test
    public void plotAreaAgreesWithTheAppsUtmConversion() {
        Polygon plot = utils.createPolygonWithLatLong(LON, LAT, 0);
        double sqm = GeometryEngine.areaGeodetic(plot, new AreaUnit(AreaUnitId.SQUARE_METERS), GeodeticCurveType.GEODESIC);
        // Shoelace area of the same corners in the app's UTM metres (zone 43).
        double twice = 0;
        for (int i = 0; i < LON.length; i++) {
            int j = (i + 1) % LON.length;
            double[] a = utils.toUTMFormat(LAT[i], LON[i]).clone();
            double[] b = utils.toUTMFormat(LAT[j], LON[j]).clone();
            twice += a[0] * b[1] - b[0] * a[1];
        }
        double utmArea = Math.abs(twice) / 2;
        // UTM stretches areas by about 0.07% this far (2.4 degrees) from the zone's central meridian.
        assertEquals(utmArea, sqm, utmArea * 0.002);
        assertEquals(sqm / 10000, GeometryEngine.areaGeodetic(plot, new AreaUnit(AreaUnitId.HECTARES), GeodeticCurveType.GEODESIC), 1e-9);
    }
}
