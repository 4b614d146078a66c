/*
 * Downloads village 482001's map through its download screen, then opens the offline map pick. The
 * test taps khasras on the MapView by their WGS84 coordinates and reads the toast after each tap.
 * An empty khasra can't be picked, and tapping a filled one toggles it in and out of the
 * selection. The Next button appears only while something is selected, and it opens NextActivity
 * with the picked khasra listed.
 */
package brivotia.revenue.app.girdavari;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.geometry.SpatialReferences;
import com.esri.arcgisruntime.mapping.view.MapView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import brivotia.revenue.app.girdavari.gis.LoadGeoDB;
import brivotia.revenue.app.girdavari.gis.NextActivity;
import brivotia.revenue.app.testutil.Login;
import brivotia.revenue.app.testutil.Walker;
import stubserver.StubServer;

/** From the launcher: the downloaded village map opened by the offline map pick (LoadGeoDB); its filled khasras picked and listed by NextActivity. */
@RunWith(RobolectricTestRunner.class)
public class MapPickTest {
    private StubServer server;

    @Before
    public void setUp() {
        server = StubServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Turns a longitude and latitude into a screen pixel with locationToScreen. It then sends a
     * down and an up event at that pixel, 50 ms apart, and calls later() so the map's tap handling
     * and its toast finish before the caller asserts.
     */
    private static void tap(Walker w, double x, double y) {
        MapView map = w.view("mapView");
        android.graphics.Point at = map.locationToScreen(new Point(x, y, SpatialReferences.getWgs84()));
        long t = SystemClock.uptimeMillis();
        map.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, at.x, at.y, 0));
        map.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, at.x, at.y, 0));
        w.later();
    }

    @Test
    public void filledKhasrasArePickedAndListed() {
        Walker w = Login.asPatwari(server).click("btn_activate");
        // village 482001's map downloaded through its download screen, then the offline map pick
        Login.expect(w, "MainActivity").click("txt_download").row("listview_village", 0).click("txt_download_geobind_data").grant().back().back();
        Login.expect(w, "MainActivity").click("txt_geotagged_girdawari").grant();
        assertTrue(w.current instanceof LoadGeoDB);
        // khasra 3 has no crops; khasra 1 has (stubs/server/data/girdavari/uploaded.json)
        tap(w, 77.4340, 23.6320);
        // Khasra 3 has no crops, so the tap is refused and the selection count stays at 0.
        assertEquals("Not editable : 0", ShadowToast.getTextOfLatestToast());
        tap(w, 77.4321, 23.6311);
        // The same khasra is tapped three times: the first tap selects it, the second deselects
        // it, and the third selects it again before Next.
        assertEquals("Total Selected : 1", ShadowToast.getTextOfLatestToast());
        tap(w, 77.4321, 23.6311);
        assertEquals("Total Selected : 0", ShadowToast.getTextOfLatestToast());
        // With nothing selected, btn_next is hidden.
        assertEquals(View.GONE, w.view("btn_next").getVisibility());
        tap(w, 77.4321, 23.6311);
        w.click("btn_next");
        assertTrue(w.current instanceof NextActivity);
        assertTrue(w.texts().toString(), w.texts().contains("चुने गए खसरे : 1"));
        assertTrue(w.texts().toString(), w.texts().contains("खसरा 1 : मोहन लाल"));
    }
}
