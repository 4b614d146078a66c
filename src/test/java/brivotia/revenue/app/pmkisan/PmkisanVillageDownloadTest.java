package brivotia.revenue.app.pmkisan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.pmkisan.activity.PMKisanAllVillageListActivity;
import brivotia.revenue.app.pmkisan.activity.PmKisanVillageList;
import brivotia.revenue.app.testutil.Walker;
import stubserver.StubServer;

/** Job 2: a village's beneficiaries, land records and kept verifications downloaded to SQLite (from the home: PmkisanVerificationTest). */
@RunWith(RobolectricTestRunner.class)
public class PmkisanVillageDownloadTest {
    private StubServer server;
    private DatabaseHelper db;

    @Before
    public void setUp() {
        server = StubServer.start();
        db = PmkisanSession.login();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void allVillageListDownloadsEachVillageOnce() {
        Walker w = Walker.launch(new Intent(RuntimeEnvironment.getApplication(), PMKisanAllVillageListActivity.class));
        // rebinding after each download (notifyDataSetChanged) must not download again
        PmkisanSession.rowView(w, "villageList", 0, "card");
        w.settle();
        long calls = server.log.stream().filter(s -> s.endsWith("/PMKisan_TOPUP_actualBenificiary")).count();
        assertEquals(2, calls);
        assertEquals(2, db.getPmKisanTopupBeneficiary("482001").size());
        assertEquals(1, db.getPmKisanTopupBeneficiary("482002").size());
    }

    @Test
    public void villageWithoutBeneficiariesKeepsNothingAndSaysSo() {
        brivotia.revenue.app.girdavari.dto.VillageDto v = new brivotia.revenue.app.girdavari.dto.VillageDto();
        v.setVillagecode("482003");
        v.setVillagename("ईंटखेड़ी");
        v.setHalkaname("हल्का 14");
        db.insertVillageRecord(v);
        Walker w = Walker.launch(new Intent(RuntimeEnvironment.getApplication(), PmKisanVillageList.class));
        int row = 0;
        while (!((TextView) PmkisanSession.rowView(w, "recycler_list_home", row, "txt_village_name")).getText().toString().contains("482003")) {
            row++;
        }
        PmkisanSession.rowView(w, "recycler_list_home", row, "btn_download").performClick();
        w.settle();
        assertEquals("कोई रिकॉर्ड नहीं मिला", ShadowToast.getTextOfLatestToast());
        assertTrue(db.getPmKisanTopupBeneficiary("482003").isEmpty());
    }
}
