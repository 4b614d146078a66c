package brivotia.revenue.app.localuser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.esri.arcgisruntime.geometry.Polygon;
import com.esri.arcgisruntime.geometry.SpatialReferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import brivotia.revenue.app.localuser.utils.CoordinateConversionUtils;
import brivotia.revenue.app.localuser.utils.PointUtils;

/** Job 6: the survey hub's geofence helpers, through the ArcGIS stand-in, as the hub calls them. */
@RunWith(RobolectricTestRunner.class)
public class KhasraGeometryTest {
    private final CoordinateConversionUtils utils = CoordinateConversionUtils.getInstance();

    /** The khasra polygon from stored vertex lists (longitude first, as setPolygonFromStoredLatLong builds it). */
    private Polygon khasra() {
        double[] lat = utils.stringToDoubleArray("23.2500,23.2500,23.2510,23.2510,");
        double[] lon = utils.stringToDoubleArray("77.4100,77.4110,77.4110,77.4100,");
        return utils.createPolygonWithLatLong(lon, lat, 0);
    }

    @Test
    public void pointInsideKhasraIsInside() {
        assertTrue(utils.isPointInsideGeometry(PointUtils.createPoint(77.4105, 23.2505, SpatialReferences.getWgs84()), khasra()));
    }

    @Test
    public void pointOutsideKhasraIsOutside() {
        assertFalse(utils.isPointInsideGeometry(PointUtils.createPoint(77.4200, 23.2505, SpatialReferences.getWgs84()), khasra()));
    }

    @Test
    public void unparsableVertexListGivesNoVertices() {
        assertEquals(0, utils.stringToDoubleArray("23.25,x,23.26").length);
    }
}
