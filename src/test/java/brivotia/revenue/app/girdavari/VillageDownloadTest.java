/*
 * Robolectric tests that drive the app's own screens against a stub server, then check what a
 * village download left behind: database rows, app settings, the map file on disk and the server's
 * recorded status. A fresh server is started before each test and stopped after it. Each test logs
 * in, reaches the download screen's village list, picks a row and taps a download button. The
 * results are read back through the DatabaseHelper singleton got from the current activity.
 */
package brivotia.revenue.app.girdavari;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.List;

import brivotia.revenue.app.girdavari.cropentry.CropEntrySeed;
import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.girdavari.dto.SavedCropDto;
import brivotia.revenue.app.girdavari.main.VillagedataDownloadActivity;
import brivotia.revenue.app.girdavari.utils.MethodUtils;
import brivotia.revenue.app.girdavari.utils.Utility;
import brivotia.revenue.app.testutil.Login;
import brivotia.revenue.app.testutil.Walker;
import stubserver.StubServer;
import stubserver.parts.SwamitvaPart;

/** From the launcher: the halka's villages listed, one village downloaded for the offline survey with its map file. */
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
        // home() logs in as the seeded patwari and lands on MainActivity; txt_download opens the
        // village list.
        Walker w = CropEntrySeed.home(server).click("txt_download");
        assertTrue(w.texts().contains("बैरसिया"));
        // Row 0 of the list is village 482001, the code every assert below uses.
        w.row("listview_village", 0);
        assertTrue(w.current instanceof VillagedataDownloadActivity);

        w.click("txt_download_lrd");
        DatabaseHelper db = DatabaseHelper.getInstance(w.current);
        assertEquals("Yes", db.getDownloadKhasraStatus("482001"));
        // Each download step leaves a "Y" flag keyed by the village code and a suffix; the ""
        // default makes a missing key fail the assert.
        assertEquals("Y", Utility.getSetting(w.current, "482001GetKhasra", ""));
        assertEquals("Y", Utility.getSetting(w.current, "482001getJsonLgdGirdwar", ""));
        assertEquals("Y", Utility.getSetting(w.current, "482001getdata", ""));
        // The village's land records, as served, number two.
        assertEquals(2, db.getAllAddedRecordFromBhuCode("482001").size());

        // grant() answers the permission request the map download raises; without it the file is
        // not written.
        w.click("txt_download_geobind_data").grant();
        assertTrue(new File(MethodUtils.getGirdavariMapFolder(w.current), "482001.geodatabase").exists());
        // The map's version is kept per village under "mapFileversion" plus the code.
        assertEquals("2", Utility.getSetting(w.current, "mapFileversion482001", ""));
        // The server records each reported status as "code:T".
        assertTrue(server.part(SwamitvaPart.class).downloadStatus.contains("482001:T"));
    }

    /** The previous season chosen for crop damage: the village's land records still download and it is marked downloaded. */
    @Test
    public void downloadsAVillageWhileThePreviousSeasonIsChosen() {
        Walker w = Login.asPatwari(server).click("txt_crop_damage").click("txt_season");
        // After the season download, two backs return to the launcher, so btn_activate reopens the
        // survey module.
        w.pick("rg_selected", "पिछला सीजन").click("btn_download").back().back();
        Login.expect(w.click("btn_activate"), "MainActivity").click("txt_download").row("listview_village", 0);

        w.click("txt_download_lrd");
        DatabaseHelper db = DatabaseHelper.getInstance(w.current);
        assertEquals("Yes", db.getDownloadKhasraStatus("482001"));
        assertEquals("Y", Utility.getSetting(w.current, "482001GetKhasra", ""));
    }

    /** The farmers' own crop entries of a village downloaded: the entry read back keeps its crop pattern. */
    @Test
    public void farmerEntriesKeepTheirCropPattern() {
        Walker w = CropEntrySeed.home(server).click("txt_download").row("listview_village", 0);
        w.click("txt_download_kisan_data");
        // Reads the saved crops of village 482001 through the same helper that holds the patwari's
        // entries.
        List<SavedCropDto> rows = DatabaseHelper.getInstance(w.current).getAllkisanAndPatwariGirData("482001", "");
        assertEquals(1, rows.size());
        assertEquals("KISAN-482001-1-1", rows.get(0).getUniquecropid());
        assertEquals("एकल", rows.get(0).getCroppattern());
    }
}
