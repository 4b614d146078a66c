package brivotia.revenue.app.supervisor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import brivotia.revenue.app.testutil.Login;
import brivotia.revenue.app.testutil.Walker;
import stubserver.StubServer;
import stubserver.parts.SupervisorPart;

/**
 * Issue 7, job 6, from the launcher: the tehsildar disagrees with the survey of khasra 12 of 482003
 * (a local user's crop on half of it), enters the crop he found on the rest through the crop form
 * and uploads the khasra (Supervisor_InsertCropData).
 */
@RunWith(RobolectricTestRunner.class)
public class ReEnterCropsTest {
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
    public void uploadSendsReEnteredCrops() {
        Walker w = Login.expect(VerifyKhasraTest.open(server).click("btnReject"), "SupervisorAddCropActivity").click("btn_seasonal_crop");
        Login.expect(w, "SupervisorSelectCropTypeActivity").select("spin_crop_name", 1).select("spin_crop_method", 1).select("spin_crop_variety", 1)
                .select("spin_irregation", 1).click("txt_select_date_for_all_crops").dialog(DialogInterface.BUTTON_POSITIVE)
                .click("crop_added").back();
        Login.expect(w, "SupervisorAddCropActivity").click("btn_upload");
        SupervisorPart part = server.part(SupervisorPart.class);
        assertEquals(1, part.supervisorCrops.size());
        // the khasra's crops not yet uploaded from this device: the local user's, then the one entered here
        String[] crops = part.supervisorCrops.get(0).get("girtrandata").getAsString().split("\\$");
        assertEquals(2, crops.length);
        String[] f = crops[1].split("#", -1);
        assertEquals("कमला बाई", f[3]);
        assertEquals("12", f[5]);
        assertEquals("S", f[9]);
        assertEquals("0.3", f[15]);
        assertTrue(f[14], f[14].matches("गेहूँ|चना|सरसों"));
        assertTrue(w.texts().toString(), w.texts().contains("Crop detail successfully mapped."));
        w.dialog(DialogInterface.BUTTON_POSITIVE);
        assertTrue(w.current.isFinishing());
    }
}
