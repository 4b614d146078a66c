package brivotia.revenue.app.girdavari.cropentry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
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

import brivotia.revenue.app.girdavari.girdavari_v2.KhasraListActivity;
import brivotia.revenue.app.testutil.Login;
import brivotia.revenue.app.testutil.Walker;
import stubserver.StubServer;

/** Jobs 2 and 3: khasras picked from the village list; the survey hub's location gate. */
@RunWith(RobolectricTestRunner.class)
public class SurveyHubTest {
    private StubServer server;

    @Before
    public void up() throws Exception {
        server = StubServer.start();
        CropEntrySeed.patwariDownloaded();
    }

    @After
    public void down() {
        server.stop();
    }

    /** The khasra list as the tabs' "add" button opens it. */
    static Walker khasraList() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), KhasraListActivity.class);
        intent.putExtra("VILLAGE_CODE", CropEntrySeed.VILLAGE);
        intent.putExtra("VILLAGE_NAME", "सूखी सेवनिया");
        return Walker.launch(intent);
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

    static Walker hubOfKhasra1() {
        Walker w = khasraList().row("list_view_with_checkbox", 0).click("btn_fill_khasra").grant();
        return Login.expect(w, "FilledKhasraDetailActivity");
    }

    @Test
    public void oneKhasraOpensTheSurveyHub() {
        Walker w = hubOfKhasra1();
        assertTrue(w.texts().toString(), w.texts().contains("रामेश्वर"));
    }

    @Test
    public void severalKhasrasOpenTheSelectedKhasraScreen() {
        Walker w = khasraList().row("list_view_with_checkbox", 0).scroll("list_view_with_checkbox", 1).row("list_view_with_checkbox", 1).click("btn_fill_khasra");
        Login.expect(w, "SelectedKhasraActivity");
    }

    @Test
    public void mockLocationRefused() {
        Walker w = hubOfKhasra1();
        fix(w, 23.6411, 77.4421, true);
        assertTrue(w.texts().toString(), w.texts().contains("कृपया MOCK लोकेशन निष्क्रिय करें"));
        w.click("btn_seasonal_crop");
        Login.expect(w, "FilledKhasraDetailActivity");
    }

    @Test
    public void outsideTheKhasraRefused() {
        Walker w = hubOfKhasra1();
        fix(w, 23.70, 77.50, false);
        w.click("btn_seasonal_crop");
        Login.expect(w, "FilledKhasraDetailActivity");
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("खसरे से दूरी - "));
    }
}
