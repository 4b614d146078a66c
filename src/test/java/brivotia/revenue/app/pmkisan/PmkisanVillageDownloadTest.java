package brivotia.revenue.app.pmkisan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.pmkisan.activity.PMKisanAllVillageListActivity;
import brivotia.revenue.app.testutil.Login;
import brivotia.revenue.app.testutil.Walker;
import stubserver.StubServer;

/** A village's beneficiaries, land records and kept verifications downloaded to SQLite (from the home: PmkisanVerificationTest). */
@RunWith(RobolectricTestRunner.class)
public class PmkisanVillageDownloadTest {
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
    public void allVillageListDownloadsEachVillageOnce() {
        // nothing in the app starts this twin of the home's list: it is opened after the login
        Walker w = Walker.launch(new Intent(Login.asPatwari(server).current, PMKisanAllVillageListActivity.class));
        DatabaseHelper db = DatabaseHelper.getInstance(w.current);
        // rebinding after each download (notifyDataSetChanged) must not download again
        long calls = server.log.stream().filter(s -> s.endsWith("/PMKisan_TOPUP_actualBenificiary")).count();
        assertEquals(2, calls);
        assertEquals(2, db.getPmKisanTopupBeneficiary("482001").size());
        assertEquals(0, db.getPmKisanTopupBeneficiary("482002").size());
    }

    @Test
    public void villageWithoutBeneficiariesKeepsNothingAndSaysSo() {
        // the halka's second village has no top-up beneficiaries on the server
        Walker w = Login.asPatwari(server).click("txt_pm_kisan_village");
        w.scroll("recycler_list_home", 1).row("recycler_list_home", 1, "btn_download");
        DatabaseHelper db = DatabaseHelper.getInstance(w.current);
        assertEquals("कोई रिकॉर्ड नहीं मिला", ShadowToast.getTextOfLatestToast());
        assertTrue(db.getPmKisanTopupBeneficiary("482002").isEmpty());
    }
}
