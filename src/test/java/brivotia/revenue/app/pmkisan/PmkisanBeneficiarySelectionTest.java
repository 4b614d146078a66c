package brivotia.revenue.app.pmkisan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import brivotia.revenue.app.pmkisan.activity.PMKisanAllVillageListActivity;
import brivotia.revenue.app.testutil.Login;
import brivotia.revenue.app.testutil.Walker;
import stubserver.StubServer;

/**
 * The new village dashboard (from a village row of PMKisanAllVillageListActivity),
 * beneficiary selection with its tabs, master download and eKYC.
 */
@RunWith(RobolectricTestRunner.class)
public class PmkisanBeneficiarySelectionTest {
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
    public void landOwnerSelectionLeadsToEkycAndProfileToMasters() {
        // after the login, the all-village list (nothing in the app starts it) and its first village's row
        Walker w = Walker.launch(new Intent(Login.asPatwari(server).current, PMKisanAllVillageListActivity.class));
        Login.expect(w.row("villageList", 0, "card"), "PMKisanNewDashboardActivity");
        assertTrue(w.texts().contains("बैरसिया(482001)"));
        w.click("cardTotalLandOwners");
        assertEquals("PMKisanHitGrahiActivity", w.current.getClass().getSimpleName());
        w.row("listHitgrahiChayan", 1);
        assertEquals("PMKisanHitgrahiChayanDetailActivity", w.current.getClass().getSimpleName());
        assertTrue(w.texts().contains("गेहूंखेड़ा (478125) की जानकारी"));
        // the "all khate" tab is shown first; its first khasra opens the eKYC
        w.row("listKulKhasre", 0);
        assertEquals("PMKisanSamagraEkycOtpVerificationActivity", w.current.getClass().getSimpleName());
        w.type("edtAadharNumber", "123456789012");
        assertEquals("1234 - 5678 - 9012", w.<android.widget.EditText>view("edtAadharNumber").getText().toString());
        w.click("btnSave");
        assertTrue(w.texts().contains("समग्र eKYC सफलतापूर्वक पूर्ण हुआ।"));

        // back on the village dashboard, the profile card opens the master download
        for (int i = 0; i < 4 && !w.current.getClass().getSimpleName().equals("PMKisanNewDashboardActivity"); i++) {
            w.back();
        }
        Login.expect(w, "PMKisanNewDashboardActivity").click("cardProfileUpdate");
        assertEquals("PMKisanMasterDownloadActivity", w.current.getClass().getSimpleName());
        assertTrue(w.texts().contains("लंबित"));
    }
}
