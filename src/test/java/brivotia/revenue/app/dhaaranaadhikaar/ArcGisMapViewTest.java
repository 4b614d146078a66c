package brivotia.revenue.app.dhaaranaadhikaar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Environment;

import com.esri.arcgisruntime.mapping.view.MapView;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.girdavari.dto.RegistrationDto;
import brivotia.revenue.app.girdavari.utils.Utility;
import brivotia.revenue.app.testutil.Walker;
import stubserver.StubServer;
import stubserver.parts.SwamitvaPart;

/**
 * Job 4: nothing in the app starts ArcGisMapViewActivity; it is launched with the Intent its twin
 * SoiDataVerificationDetail is started with (village code and name), the village map files where
 * it reads them, and the verdict sent to the stub server.
 */
@RunWith(RobolectricTestRunner.class)
public class ArcGisMapViewTest {
    private static final String VILLAGE = "482001";
    private StubServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
        app = RuntimeEnvironment.getApplication();
        Utility.setSetting(app, "IS_LOGGEDIN", "Y");
        Utility.setSetting(app, "LOGGEDIN_DBNAME", "PATWARI_patwari01_Rabi_2024");
        RegistrationDto r = new RegistrationDto();
        r.setUserId("patwari01");
        r.setUsertype("PATWARI");
        r.setUsermobile("9876501234");
        r.setUserimei1("351111111111111");
        DatabaseHelper.getNewDatabase(app, "PATWARI_patwari01_Rabi_2024").insertRegistrationDetail(r);
        // the village map as the server serves it, with its tile package, in the folder the screen reads
        File dir = new File(Environment.getExternalStorageDirectory(), "mpRevenue/Swamitva");
        dir.mkdirs();
        try (InputStream in = new URL(System.getProperty("revenue.server") + "/SwamitvaMaps/" + VILLAGE + ".geodatabase").openStream()) {
            Files.copy(in, new File(dir, VILLAGE + ".geodatabase").toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        Files.write(new File(dir, VILLAGE + ".tpk").toPath(), new byte[]{1});
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(23.2001);
        l.setLongitude(77.4001);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, l);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void villageMapShownAndVerdictSent() {
        Walker w = Walker.launch(new Intent(app, ArcGisMapViewActivity.class)
                .putExtra("VILLAGE_CODE", VILLAGE).putExtra("VILLAGE_NAME", "बरखेड़ा सालम")).grant();
        MapView map = w.view("mapView");
        for (int i = 0; i < 50 && map.getMap().getOperationalLayers().isEmpty(); i++) w.settle(200);
        assertEquals(1, map.getMap().getOperationalLayers().size());
        assertTrue(w.texts().toString(), w.texts().contains("बरखेड़ा सालमLGD " + VILLAGE));
        w.click("btn_submit").settle();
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
