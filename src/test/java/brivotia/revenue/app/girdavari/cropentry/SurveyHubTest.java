/*
 * Exercises the survey hub screen under Robolectric against a fresh stub server per test. It
 * checks that one or several khasras can be picked, that a crop entered once is saved on each
 * khasra picked, and that the hub's location gate rejects a mock fix or one outside the khasra.
 * fix feeds a GPS location into the shadow LocationManager, so the gate tests can place the device
 * without hardware.
 */
package brivotia.revenue.app.girdavari.cropentry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.location.Location;
import android.location.LocationManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

import brivotia.revenue.app.testutil.Login;
import brivotia.revenue.app.testutil.Walker;
import stubserver.StubServer;

/** From the launcher: khasras picked from the village list; the survey hub's location gate. */
@RunWith(RobolectricTestRunner.class)
public class SurveyHubTest {
    private StubServer server;

    @Before
    public void up() {
        server = StubServer.start();
    }

    @After
    public void down() {
        server.stop();
    }

    /** A GPS fix at noon, as the device would report it. */
    static void fix(Walker w, double lat, double lon, boolean mock) {
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(lat);
        l.setLongitude(lon);
        l.setAccuracy(5);
        Calendar noon = Calendar.getInstance();
        noon.set(Calendar.HOUR_OF_DAY, 12);
        l.setTime(noon.getTimeInMillis());
        l.setMock(mock);
        shadowOf(lm).simulateLocation(l);
        w.settle();
    }

    @Test
    public void oneKhasraOpensTheSurveyHub() {
        Walker w = CropEntrySeed.hub(server);
        assertTrue(w.texts().toString(), w.texts().contains("हरि प्रसाद"));
    }

    /** Khasras 8 and 9 picked together: one single crop entered for both, each on its whole area. */
    @Test
    public void severalKhasrasGetTheirCrop() {
        // Rows 0 and 1 of the checkbox list are both ticked, scrolling so row 1 is laid out, then
        // filled together.
        Walker w = CropEntrySeed.khasraList(server).row("list_view_with_checkbox", 0).scroll("list_view_with_checkbox", 1).row("list_view_with_checkbox", 1).click("btn_fill_khasra");
        Login.expect(CropEntrySeed.atKhasra8(CropEntrySeed.granted(w)), "SelectedKhasraActivity").click("btn_add_crop");
        Login.expect(w, "SelectCropTypeActivity").select("spin_crop_name", 1).select("spin_crop_method", 1).select("spin_crop_variety", 1)
                .select("spin_irregation", 1).click("txt_select_date_for_all_crops").dialog(DialogInterface.BUTTON_POSITIVE)
                .click("crop_added");
        // Each khasra gets its own row carrying its whole area, read back from the local database:
        // 0.700 for 482002-2 and 0.400 for 482002-3.
        assertEquals("0.700", CropEntrySeed.db(w).getAllAddedMainCrop("482002-2", "").get(0).getAreainhact());
        assertEquals("0.400", CropEntrySeed.db(w).getAllAddedMainCrop("482002-3", "").get(0).getAreainhact());
    }

    @Test
    public void mockLocationRefused() {
        Walker w = CropEntrySeed.hub(server);
        // The point lies at the coordinates the property test taps, but flagged mock. The refusal
        // text shows, and the seasonal crop button leaves the walker on the hub.
        fix(w, 23.6656, 77.4716, true);
        assertTrue(w.texts().toString(), w.texts().contains("कृपया MOCK लोकेशन निष्क्रिय करें"));
        w.click("btn_seasonal_crop");
        Login.expect(w, "FilledKhasraDetailActivity");
    }

    @Test
    public void outsideTheKhasraRefused() {
        Walker w = CropEntrySeed.hub(server);
        // A real fix away from the khasra: the hub stays open and the toast starts with the
        // distance prefix.
        fix(w, 23.70, 77.50, false);
        w.click("btn_seasonal_crop");
        Login.expect(w, "FilledKhasraDetailActivity");
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("खसरे से दूरी - "));
    }

    /** The hub's no-change button asks for the confirmation that keeps the khasra's entries for this season. */
    @Test
    public void noChangeAsksToConfirm() {
        // Only the question is checked; the dialog is left unanswered.
        Walker w = CropEntrySeed.hub(server).click("btn_no_change");
        assertTrue(w.texts().toString(), w.texts().contains("क्या इस खसरे की जानकारी में कोई परिवर्तन नहीं है ?"));
    }
}
