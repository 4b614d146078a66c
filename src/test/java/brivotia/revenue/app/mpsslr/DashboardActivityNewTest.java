/*
 * Robolectric tests of the patwari's parcel map screen (DashboardActivityNew) against a stub
 * server. The map can be opened through a real login via fromTheStart, or launched straight away
 * with location permissions and a USER_ID extra via open. Each test drives the bottom bar and its
 * dialogs through Walker. It then reads the result from text views, from the GoogleMap obtained
 * through map, or from the stub's request log and its MpsslrPart. Simulated GPS fixes are fed in
 * through the shadow LocationManager by gps, and each step calls settle so callbacks and
 * background work finish before assertions run.
 */
package brivotia.revenue.app.mpsslr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.TileOverlay;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import brivotia.revenue.app.R;
import brivotia.revenue.app.mpsslr.view.dashboard.DashboardActivityNew;
import brivotia.revenue.app.testutil.Login;
import brivotia.revenue.app.testutil.Walker;
import stubserver.StubServer;
import stubserver.parts.MpsslrPart;

/** The parcel map from the patwari's dashboard: search, identify, measure, overlays, language. */
@RunWith(RobolectricTestRunner.class)
public class DashboardActivityNewTest {
    private StubServer server;

    @Before
    public void setUp() {
        server = StubServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The patwari's home opens the parcel map (DashboardActivity's txt_seemank). */
    private Walker fromTheStart() {
        // txt_seemank on the patwari's home is expected to start DashboardActivityNew directly.
        Walker w = Login.asPatwari(server).click("txt_seemank");
        assertTrue(w.current instanceof DashboardActivityNew);
        return w;
    }

    /** The parcel map as the patwari's home starts it, after the session and permissions a login leaves. */
    private Walker open() {
        Application app = RuntimeEnvironment.getApplication();
        // Location permissions are granted up front, as a login would leave them, so the map
        // screen can be launched on its own.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Intent intent = new Intent(app, DashboardActivityNew.class);
        intent.putExtra("USER_ID", "patwari01");
        return Walker.launch(intent);
    }

    private static GoogleMap map(Walker w) {
        SupportMapFragment f = (SupportMapFragment) ((DashboardActivityNew) w.current).getSupportFragmentManager()
                .findFragmentById(R.id.map);
        // A one-element array lets the lambda hand the map out; settle runs the async callback,
        // and the method returns null if that callback never fires.
        GoogleMap[] out = new GoogleMap[1];
        f.getMapAsync(m -> out[0] = m);
        w.settle();
        return out[0];
    }

    /** Picks a row of the list dialog the app opened. */
    private static void pick(Walker w, int position) {
        // Picks by position from the listView of the dialog currently open; tests always pick 0,
        // the first district, tehsil, GP and village.
        w.row("listView", position);
    }

    private static String text(Walker w, String id) {
        return ((TextView) w.view(id)).getText().toString();
    }

    @Test
    public void searchDistrictToParcelShowsItsMapAndRecord() {
        Walker w = fromTheStart().click("bottomSearchTextView");
        w.click("districtButton");
        pick(w, 0);
        w.click("tehsilButton");
        pick(w, 0);
        w.click("gpButton");
        pick(w, 0);
        w.click("villageButton");
        pick(w, 0);
        // Khasra 13 is typed into the autocomplete and the search is applied, filling the drawer's
        // text views and drawing the parcel.
        w.type("bhu_code_autocomplete", "13").click("applySearchLayout");

        assertEquals("13", text(w, "drawKhasraNoTextView"));
        assertEquals("सीता बाई पति गोपाल", text(w, "drawDivisionTextView"));
        // Only the leading digits of the area are checked, so any extra decimals the screen shows
        // do not matter.
        assertTrue(text(w, "drawDistrictTextView").startsWith("0.920"));
        assertEquals(1, map(w).getPolygons().size());
    }

    @Test
    public void anUnknownKhasraNumberIsRefused() {
        Walker w = open().click("bottomSearchTextView");
        w.click("districtButton");
        pick(w, 0);
        w.click("tehsilButton");
        pick(w, 0);
        w.click("gpButton");
        pick(w, 0);
        w.click("villageButton");
        pick(w, 0);
        w.type("bhu_code_autocomplete", "999").click("applySearchLayout");
        // The unknown khasra 999 is refused before any request reaches the server, so the request
        // log holds no call ending in /getKhasraInfo.
        assertFalse(server.log.stream().anyMatch(l -> l.endsWith("/getKhasraInfo")));
    }

    @Test
    public void tapInIdentifyModeNamesTheParcelAndItsOwners() {
        Walker w = open().click("bottomClickTextView");
        // A map click in identify mode triggers the lookup, and settle waits for the answer before
        // the dialog texts are read.
        map(w).performClick(new LatLng(23.2605, 77.4006));
        w.settle();
        assertEquals("12/1", text(w, "khasraNumberTextView"));
        assertEquals("Bhopal", text(w, "districtDialogTextView"));
        assertTrue(text(w, "drawDivisionTextView").contains("रामलाल पिता मोहनलाल"));
    }

    @Test
    public void tappedPolygonAndLineAreMeasured() {
        Walker w = open().click("bottomMeasureTextView").click("polygone");
        GoogleMap map = map(w);
        // about 102 m x 100 m at 23.26 N
        map.performClick(new LatLng(23.2601, 77.4001));
        map.performClick(new LatLng(23.2601, 77.4011));
        map.performClick(new LatLng(23.2610, 77.4011));
        map.performClick(new LatLng(23.2610, 77.4001));
        w.settle();
        // Corners 0.0009 degrees of latitude (about 100 m) by 0.001 degrees of longitude (about
        // 102 m at this latitude) give roughly 10,250 m², inside the accepted 10,000 to 10,400.
        double m2 = Double.parseDouble(text(w, "sqMeterTextView"));
        assertTrue("area " + m2, m2 > 10000 && m2 < 10400);
        // sq_foot must show the square metres times 0.0001 to two decimals; for example, 10,250 m²
        // reads 1.03 (rounded, as String.format does).
        assertEquals(String.format("%.2f", m2 * 0.0001), text(w, "sq_foot"));

        w.click("line");
        map.performClick(new LatLng(23.2601, 77.4001));
        map.performClick(new LatLng(23.2610, 77.4001));
        map.performClick(new LatLng(23.2610, 77.4011));
        w.settle();
        double m = Double.parseDouble(text(w, "lineMeterTextView"));
        // The line runs about 100 m north and then about 102 m east, so its total length is near
        // 202 m.
        assertTrue("distance " + m, m > 195 && m < 210);
    }

    @Test
    public void gpsWalkGivesTheAreaOnlyOnceItEnclosesOne() {
        Walker w = open().click("bottomMeasureTextView").click("liveMeasurementLayout").click("startMeasureButton");
        // Five fixes: the four corners of the same rectangle, ending back at the first corner.
        double[][] walk = {{23.2601, 77.4001}, {23.2601, 77.4011}, {23.2610, 77.4011}, {23.2610, 77.4001}, {23.2601, 77.4001}};
        gps(w, walk[0]);
        w.click("stopMeasureButton");     // one fix: no area yet, the walk goes on
        // The area stays an empty string while only one fix is known.
        assertEquals("", text(w, "sqMeterTextView"));
        for (int i = 1; i < walk.length; i++) gps(w, walk[i]);
        w.click("stopMeasureButton");
        double m2 = Double.parseDouble(text(w, "sqMeterTextView"));
        // After the remaining fixes close the loop, the area matches the tapped rectangle's.
        assertTrue("area " + m2, m2 > 10000 && m2 < 10400);
    }

    @Test
    public void gpsWalkOfThreeFixesGivesItsArea() {
        Walker w = open().click("bottomMeasureTextView").click("liveMeasurementLayout").click("startMeasureButton");
        double[][] walk = {{23.2601, 77.4001}, {23.2601, 77.4011}, {23.2610, 77.4011}};
        for (double[] fix : walk) gps(w, fix);
        w.click("stopMeasureButton");
        double m2 = Double.parseDouble(text(w, "sqMeterTextView"));
        // Three corners enclose half the rectangle, about 5,125 m², hence the range 4,900 to
        // 5,300.
        assertTrue("area " + m2, m2 > 4900 && m2 < 5300);
    }

    @Test
    public void boundaryOverlaysAskTheWmsForTiles() throws Exception {
        Walker w = open();
        GoogleMap map = map(w);
        // At least four boundary tile overlays are expected on the freshly opened map.
        assertTrue(map.getTileOverlays().size() >= 4);
        for (TileOverlay o : map.getTileOverlays()) {
            // Tiles arrive asynchronously, so each overlay is polled up to 100 times, 20 ms apart
            // (about two seconds), before it must have a tile.
            for (int i = 0; i < 100 && o.getTile() == null; i++) Thread.sleep(20);
            assertNotNull(o.getTile());
        }
        MpsslrPart part = server.part(MpsslrPart.class);
        // The stub records each WMS request starting with its layer name and a space, so the
        // prefix identifies the khasra layer and, on the next line, the district layer.
        assertTrue(part.wmsRequests.stream().anyMatch(r -> r.startsWith("MPSSDI:MPKhasra ")));
        assertTrue(part.wmsRequests.stream().anyMatch(r -> r.startsWith("adminbdy:mpdistrict ")));
    }

    @Test
    public void mapTypeAndLanguageFollowTheMenus() {
        Walker w = open().click("bottomMapTypeTextView").click("esri_topo_map");
        // Choosing esri_topo_map from the map-type menu leaves the Google map type at
        // MAP_TYPE_NORMAL.
        assertEquals(GoogleMap.MAP_TYPE_NORMAL, map(w).getMapType());

        // Menu item1 is clicked on the activity, and afterwards the district button reads the
        // English label District, with DashboardActivityNew still the current screen.
        shadowOf(w.current).clickMenuItem(R.id.item1);
        w.settle();
        assertTrue(w.current instanceof DashboardActivityNew);
        assertEquals("District", text(w, "districtButton"));
    }

    /** The device's GPS reports this position. */
    private static void gps(Walker w, double[] latLon) {
        // A GPS-provider fix with 5 m accuracy, stamped with both the wall clock and the
        // elapsed-realtime clock, so a listener that checks either timestamp sees it as fresh.
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(latLon[0]);
        l.setLongitude(latLon[1]);
        l.setAccuracy(5);
        l.setTime(System.currentTimeMillis());
        l.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        // The fix is delivered through Robolectric's shadow LocationManager, and settle lets the
        // screen's listener handle it.
        shadowOf((LocationManager) w.current.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(l);
        w.settle();
    }
}
