package brivotia.revenue.app.dhaaranaadhikaar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import brivotia.revenue.app.testutil.Login;
import brivotia.revenue.app.testutil.Walker;
import stubserver.StubServer;
import stubserver.parts.SwamitvaPart;

/**
 * Nothing in the app starts ArcGisMapViewActivity, and nothing writes the map folder it reads (external
 * storage, mpRevenue/Swamitva; the village download writes the app's own data folder). After a patwari's login it
 * is launched with the Intent its twin SoiDataVerificationDetail is started with (village code and name): no map,
 * and the verdict sent for that village.
 */
@RunWith(RobolectricTestRunner.class)
public class ArcGisMapViewTest {
    private static final String VILLAGE = "482001";
    private StubServer server;

    @Before
    public void setUp() {
        server = StubServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void verdictSentForTheVillageOfItsIntent() {
        Login.asPatwari(server);
        Application app = RuntimeEnvironment.getApplication();
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(23.2001);
        l.setLongitude(77.4001);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, l);
        Walker w = Walker.launch(new Intent(app, ArcGisMapViewActivity.class)
                .putExtra("VILLAGE_CODE", VILLAGE).putExtra("VILLAGE_NAME", "बरखेड़ा सालम")).grant();
        assertTrue(w.texts().toString(), w.texts().contains("बरखेड़ा सालमLGD " + VILLAGE));
        w.click("btn_submit");
        SwamitvaPart part = server.part(SwamitvaPart.class);
        assertEquals("Please Verify map", ShadowToast.getTextOfLatestToast());
        assertTrue(part.verdicts.isEmpty());
        w.click("rb_accept").type("edd_remark", "नक्शा सही है").click("btn_submit");
        for (int i = 0; i < 50 && part.verdicts.isEmpty(); i++) w.settle(200);
        JsonObject v = part.verdicts.get(0);
        assertEquals(VILLAGE, v.get("BhuCode").getAsString());
        assertEquals("Y", v.get("IsShapeAsPerKhasra").getAsString());
        assertEquals("23.2001", v.get("Latitude").getAsString());
        w.settle();
        assertTrue(w.texts().toString(), w.texts().contains("सफलतापूर्वक दर्ज किया गया"));
    }
}
