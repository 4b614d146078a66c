package brivotia.revenue.app.girdavari;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import brivotia.revenue.app.girdavari.cropentry.CropEntrySeed;
import brivotia.revenue.app.girdavari.cropentry.CropFormTest;
import brivotia.revenue.app.testutil.Login;
import brivotia.revenue.app.testutil.Walker;
import stubserver.StubServer;
import stubserver.parts.GirdavariPart;

/** Jobs 7 and 8 from the launcher: a farmer's uploaded crop verified by the OTP sent to him; a village's land record synced. */
@RunWith(RobolectricTestRunner.class)
public class SyncOtpReportTest {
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
    public void farmerOtpVerified() {
        // khasra 8's crop entered through its form and uploaded from its hub, then back home
        Walker w = Login.expect(CropFormTest.singleCropEntered(server).back(), "FilledKhasraDetailActivity");
        CropEntrySeed.atKhasra8(w).click("btn_upload").back().back().back().back();
        Login.expect(w, "MainActivity").click("txt_opt").row("listview_village", 0).row("otp_verification_list", 0);
        // the OTP sent again to the farmer's number, then typed as he reads it out
        w.type("edt_mobile_no", "9812345678").click("btn_resend_otp");
        w.type("edt_otp", server.part(GirdavariPart.class).cropOtps.get("9812345678")).click("btn_verify_otp");
        assertEquals("OTP successfully verified.", ShadowToast.getTextOfLatestToast());
        assertEquals(Collections.singleton("9102"), server.part(GirdavariPart.class).verifiedOwners);
        assertEquals(View.VISIBLE, w.view("txt_no_info_available").getVisibility());
    }

    @Test
    public void landRecordSynced() {
        Walker w = Login.asPatwari(server).click("btn_activate");
        Login.expect(w, "MainActivity").click("txt_sync").click("btn_sync_nic_web_gis").row("listview_village", 1);
        assertTrue(w.texts().toString(), w.texts().contains("ग्राम 482002 का भू-अभिलेख डाटा सफलतापूर्वक सिंक हुआ"));
        assertEquals(Collections.singletonList("482002"), server.part(GirdavariPart.class).landRecordSyncs);
    }
}
