/*
 * Runs the property survey end to end under Robolectric, from the launcher through
 * ArcGisSurveyActivity, with a fresh stub server for each test. The test taps a property on the
 * map with synthetic touch events and answers the khasra question. It then polls until the
 * submission toast appears, and checks both what the stub server recorded and the SurveyStatus in
 * the reloaded feature layer.
 */
package brivotia.revenue.app.girdavari.cropentry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.esri.arcgisruntime.data.Feature;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.geometry.SpatialReferences;
import com.esri.arcgisruntime.layers.FeatureLayer;
import com.esri.arcgisruntime.mapping.view.MapView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import brivotia.revenue.app.testutil.Login;
import brivotia.revenue.app.testutil.Walker;
import stubserver.StubServer;
import stubserver.parts.CropentryPart;

/**
 * From the launcher, the property survey on the offline map: village 482002 downloaded, then the
 * patwari's pending work "property survey" opens ArcGisSurveyActivity; the property map comes from
 * the server, a tapped property is confirmed on its khasra, sent, and marked surveyed in the map.
 */
@RunWith(RobolectricTestRunner.class)
public class PropertySurveyTest {
    private StubServer server;

    @Before
    public void up() {
        server = StubServer.start();
    }

    @After
    public void down() {
        server.stop();
    }

    @Test
    public void propertyConfirmedOnItsKhasra() throws Exception {
        // The seeded walker has downloaded village 1. back returns it to DashboardActivity, where
        // pending works is opened.
        Walker w = Login.expect(CropEntrySeed.downloaded(server, 1).back(), "DashboardActivity").click("txt_pending_works");
        // Scrolling first lays out row 4 of the recycler so that it can be clicked.
        w.scroll("homeRecyclerView", 4).row("homeRecyclerView", 4);
        Login.expect(w, "ArcGisSurveyActivity").dialog(DialogInterface.BUTTON_POSITIVE);
        MapView map = w.view("mapView");
        // The map must hold three operational layers once the property map from the server is
        // loaded.
        assertEquals(3, map.getMap().getOperationalLayers().size());
        // Converts the WGS84 point to screen pixels, so the tap lands on the property feature.
        android.graphics.Point at = map.locationToScreen(new Point(77.4716, 23.6656, SpatialReferences.getWgs84()));
        long t = SystemClock.uptimeMillis();
        // Down and up events at the same pixel share downTime t and are 50 ms apart, so the map
        // view sees one tap.
        map.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, at.x, at.y, 0));
        map.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, at.x, at.y, 0));
        w.later();
        assertTrue(w.texts().toString(), w.texts().contains("क्या यह संपत्ति सही खसरा नंबर (8) पर ही स्थित है?"));
        // Choosing yes and confirming submits the survey, which the server part records.
        w.check("rb_yes", true).dialog(DialogInterface.BUTTON_POSITIVE);
        CropentryPart part = server.part(CropentryPart.class);
        String sentNotice = "आपका स्थल निरीक्षण प्रतिवेदन सफलता पूर्वक जमा किया गया";
        // The submission finishes asynchronously. The loop settles 200 ms at a time, up to 50
        // times, until the toast matches, and the assert after it fails showing the last toast if
        // it never did.
        for (int i = 0; i < 50 && !sentNotice.equals(ShadowToast.getTextOfLatestToast()); i++) w.settle(200);
        assertEquals(sentNotice, ShadowToast.getTextOfLatestToast());
        // The first recorded survey must carry the tapped feature's OBJECTID_1, 1, and YES for the
        // khasra answer.
        Map<String, String> sent = part.propertySurveys.get(0);
        assertEquals("1", sent.get("OBJECTID_1"));
        assertEquals("YES", sent.get("FoundInKhasraDisplayed"));
        // the map reloaded from the file shows the property surveyed
        map = w.view("mapView");
        // get() blocks on the async query, and the first feature of layer 0 is the property, whose
        // SurveyStatus must now be C.
        Feature property = ((FeatureLayer) map.getMap().getOperationalLayers().get(0)).getFeatureTable().queryFeaturesAsync(null).get().iterator().next();
        assertEquals("C", property.getAttributes().get("SurveyStatus"));
    }
}
