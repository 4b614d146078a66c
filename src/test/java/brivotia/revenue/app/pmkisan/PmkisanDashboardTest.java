/*
 * Checks the scheme dashboard's master download under Robolectric, with a StubServer started and
 * stopped around each test. The first test shows "add" refused before any download, counts what
 * the download saves to SQLite, and then follows "add" to the village list. The second test makes
 * the farmer-list endpoint answer 500. It then checks that the banks are still saved but that the
 * success toast is not shown.
 */
package brivotia.revenue.app.pmkisan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.DialogInterface;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.testutil.Login;
import brivotia.revenue.app.testutil.Walker;
import stubserver.Reply;
import stubserver.StubServer;

/** From the start: login -> patwari home -> scheme dashboard -> masters to SQLite -> "add" opens the village list. */
@RunWith(RobolectricTestRunner.class)
public class PmkisanDashboardTest {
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
    public void mastersDownloadedThenVillageList() {
        Walker w = Login.asPatwari(server).click("txt_pm_kisan");
        Login.expect(w, "PMKiSaNDashboardActivity");
        // no masters yet: "add" is refused
        w.click("add_crop");
        // Before the masters exist, "add" leaves the dashboard in place and raises a dialog. That
        // dialog must be dismissed before the download button is clicked.
        assertEquals("PMKiSaNDashboardActivity", w.current.getClass().getSimpleName());
        w.dialog(DialogInterface.BUTTON_POSITIVE);

        w.click("txt_download").dialog(DialogInterface.BUTTON_POSITIVE);
        DatabaseHelper db = DatabaseHelper.getInstance(w.current);
        // The expected counts are 4 banks and 4 calamity types. The farmer lists are kept per
        // village: 2 rows for 482001 and 1 for 482002.
        assertEquals(4, db.getBankInfoCount());
        assertEquals(4, db.getCalamityType().size());
        assertEquals(2, db.getFarmerList("482001").size());
        assertEquals(1, db.getFarmerList("482002").size());

        w.click("add_crop");
        Login.expect(w, "VillageListActivity");
        // The village list learns from the fromWhere extra that the scheme opened it.
        assertEquals("FromPMKiSaN", w.current.getIntent().getStringExtra("fromWhere"));
    }

    @Test
    public void failedFarmerListsAreNotReportedAsDownloaded() {
        // Only the farmer-list route fails, so the bank download still lands while the all-masters
        // success toast must stay unshown.
        server.on("PatwariAppService.svc/FarmerList", req -> Reply.status(500, "farmer lists unavailable"));
        Walker w = Login.asPatwari(server).click("txt_pm_kisan");
        w.click("txt_download").dialog(DialogInterface.BUTTON_POSITIVE);
        assertEquals(4, DatabaseHelper.getInstance(w.current).getBankInfoCount());
        assertFalse(ShadowToast.showedToast("राहत क्षति सर्वे से संबंधित मास्टर डेटा आपके मोबाइल मे सफलतापूर्वक डाउनलोड हो गया है|"));
    }
}
