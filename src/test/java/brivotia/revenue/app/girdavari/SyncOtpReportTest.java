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
import brivotia.revenue.app.testutil.Walker;
import stubserver.StubServer;
import stubserver.parts.GirdavariPart;

/** Jobs 6, 7 and 8: uploaded crops synced back, a farmer's OTP resent to a new number, the village report. */
@RunWith(RobolectricTestRunner.class)
public class SyncOtpReportTest {
    private StubServer server;
    private DatabaseHelper db;

    @Before
    public void setUp() {
        server = StubServer.start();
        db = Session.login("patwari01", "PATWARI", "9876501234");
        db.updateVillageList("482002", "Yes");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private Walker home() {
        return Walker.launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
    }

    @Test
    public void otpIsResentToTheEditedMobileNumber() {
        Session.addCrop(db, "482002", "482002-1", "7", "1.500", "101");
        db.updateSavedCropDetailKhasraWise("482002", "7", "Yes");
        Walker w = home().click("txt_opt").row("listview_village", 0).row("otp_verification_list", 0);
        w.type("edt_mobile_no", "9812345678").click("btn_resend_otp");
        assertTrue(server.part(GirdavariPart.class).cropOtps.containsKey("9812345678"));
        assertEquals("9812345678", db.getOtpRecord("482002", "No").get(0).getFmobileno());
    }

}
