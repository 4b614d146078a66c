package brivotia.revenue.app.girdavari;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.girdavari.main.MainActivity;
import brivotia.revenue.app.girdavari.main.VillagedataDownloadActivity;
import brivotia.revenue.app.girdavari.utils.Utility;
import brivotia.revenue.app.testutil.Walker;
import stubserver.StubServer;

/** Jobs 2 and 3: the halka's villages listed, one village downloaded for the offline survey. */
@RunWith(RobolectricTestRunner.class)
public class VillageDownloadTest {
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
    public void downloadsAVillagesLandRecordsCropsAndMaps() {
        DatabaseHelper db = Session.login("patwari01", "PATWARI", "9876501234");
        Walker w = Walker.launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        w.click("txt_download");
        assertTrue(w.texts().contains("बैरसिया"));
        w.row("listview_village", 0);
        assertTrue(w.current instanceof VillagedataDownloadActivity);

        w.click("txt_download_lrd");
        assertEquals("Yes", db.getDownloadKhasraStatus("482001"));
        assertEquals("Y", Utility.getSetting(w.current, "482001GetKhasra", ""));
        assertEquals("Y", Utility.getSetting(w.current, "482001getJsonLgdGirdwar", ""));
        assertEquals("Y", Utility.getSetting(w.current, "482001getdata", ""));
        assertEquals(2, db.getAllAddedRecordFromBhuCode("482001").size());
    }

    @Test
    public void downloadsTheVillageMapFile() {
        Session.login("patwari01", "PATWARI", "9876501234");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VillagedataDownloadActivity.class);
        intent.putExtra("VILLAGE_CODE", "482001");
        intent.putExtra("VILLAGE_NAME", "बैरसिया");
        Walker w = Walker.launch(intent).click("txt_download_geobind_data").grant();
        java.io.File map = new java.io.File(brivotia.revenue.app.girdavari.utils.MethodUtils.getGirdavariMapFolder(w.current), "482001.geodatabase");
        assertTrue(map.exists());
        assertEquals("2", Utility.getSetting(w.current, "mapFileversion482001", ""));
        assertTrue(server.part(stubserver.parts.SwamitvaPart.class).downloadStatus.contains("482001:T"));
    }
}
