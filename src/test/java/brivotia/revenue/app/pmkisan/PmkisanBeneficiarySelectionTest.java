package brivotia.revenue.app.pmkisan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import brivotia.revenue.app.pmkisan.activity.PMKisanNewDashboardActivity;
import brivotia.revenue.app.testutil.Walker;
import stubserver.StubServer;

/**
 * Job 5: the new village dashboard (as a village row of PMKisanAllVillageListAdapter opens it),
 * beneficiary selection with its tabs, master download and eKYC.
 */
@RunWith(RobolectricTestRunner.class)
public class PmkisanBeneficiarySelectionTest {
    private StubServer server;

    @Before
    public void setUp() {
        server = StubServer.start();
        PmkisanSession.login();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static Walker villageDashboard() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PMKisanNewDashboardActivity.class);
        intent.putExtra("VILLAGE_CODE", "482001");
        intent.putExtra("VILLAGE_NAME", "बैरसिया");
        return Walker.launch(intent);
    }

    @Test
    public void landOwnerSelectionLeadsToEkyc() {
        Walker w = villageDashboard();
        assertTrue(w.texts().contains("बैरसिया(482001)"));
        w.click("cardTotalLandOwners");
        assertEquals("PMKisanHitGrahiActivity", w.current.getClass().getSimpleName());
        w.row("listHitgrahiChayan", 1);
        assertEquals("PMKisanHitgrahiChayanDetailActivity", w.current.getClass().getSimpleName());
        assertTrue(w.texts().contains("गेहूंखेड़ा (478125) की जानकारी"));
        // the "all khate" tab is shown first; its first khasra opens the eKYC
        RecyclerView list = w.view("listKulKhasre");
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        first.performClick();
        w.settle();
        assertEquals("PMKisanSamagraEkycOtpVerificationActivity", w.current.getClass().getSimpleName());
        w.type("edtAadharNumber", "123456789012");
        assertEquals("1234 - 5678 - 9012", w.<android.widget.EditText>view("edtAadharNumber").getText().toString());
        w.click("btnSave");
        assertTrue(w.texts().contains("समग्र eKYC सफलतापूर्वक पूर्ण हुआ।"));
    }

    @Test
    public void profileCardOpensMasterDownload() {
        Walker w = villageDashboard().click("cardProfileUpdate");
        assertEquals("PMKisanMasterDownloadActivity", w.current.getClass().getSimpleName());
        assertTrue(w.texts().contains("लंबित"));
    }
}
