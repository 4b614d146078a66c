/*
 * Robolectric tests that go from login to a village's B1 form, take a selfie through the camera
 * screen and then upload the reading. They check what the server's diary and upload parts
 * received. setUp starts a fresh stub server for each test and tearDown stops it, so no records
 * carry over from one test to the next.
 */
package brivotia.revenue.app.b1vaachan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import brivotia.revenue.app.diary.DiarySession;
import brivotia.revenue.app.testutil.Login;
import brivotia.revenue.app.testutil.Walker;
import stubserver.StubServer;
import stubserver.parts.DiaryPart;
import stubserver.parts.UploadPart;

/** B1 reading of a village from the launcher: status (none refused), people count, geotagged selfie, upload. */
@RunWith(RobolectricTestRunner.class)
public class B1VaachanTest {
    private StubServer server;

    @Before
    public void setUp() {
        server = StubServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Launcher -> patwari home -> campaign -> its B1 villages (the seeded partial reading of 482002 shown) -> the first village's form. */
    private Walker openForm() {
        Walker w = Login.expect(Login.asPatwari(server).click("txt_b1_vaachan"), "MahabhiyanActivity").row("rv_mahabhiyan_pragati", 0);
        assertTrue(Login.expect(w, "B1VaachanActivity").texts().stream().anyMatch(t -> t.contains("आंशिक")));
        return Login.expect(w.row("rv_villages", 0), "B1VaachanInputDetail");
    }

    /** The selfie through the app's camera screen (the CameraX stand-in's frame), at a GPS fix. */
    private void takeSelfie(Walker w) throws InterruptedException {
        Activity form = w.current;
        // the camera screen asks for the permissions the launcher did not (coarse location)
        Login.expect(w.click("ib_capture"), "CameraCaptureActivity").grant();
        // The GPS fix is set before the capture. The first test later finds latitude 23.6312 in
        // the saved record.
        DiarySession.gps(23.6312, 77.4322, false);
        w.settle();
        w.click("cameraCaptureButton");
        // The loop polls up to 200 times, idling the main looper and sleeping 20 ms each time.
        // Work done off the main thread gets about 4 seconds to show the accept button.
        for (int i = 0; i < 200 && w.view("fab_acceptImage").getVisibility() != View.VISIBLE; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        w.click("fab_acceptImage");
        Activity camera = w.current;
        assertTrue(camera.isFinishing());
        // The finished camera screen's result code and intent are handed to the form here, so the
        // form gets the picture the same way it would after startActivityForResult.
        shadowOf(form).receiveResult(camera.getIntent(), shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
        w.back();
        assertTrue(w.current == form);
    }

    @Test
    public void readingUploadedWithSelfieIntoTheB1Folder() throws Exception {
        Walker w = openForm();
        takeSelfie(w);
        // No status has been chosen yet, so this upload is refused with a toast. The server then
        // holds no record under patwari01|482001.
        w.type("et_people_count_input", "25").click("btn_upload");
        assertEquals("कृपया बी-1 की स्थिति का चयन करें", ShadowToast.getTextOfLatestToast());
        DiaryPart part = server.part(DiaryPart.class);
        assertNull(part.b1.get("patwari01|482001"));
        w.select("sp_b1_status", 0).type("et_remarks_input", "ग्राम सभा में वाचन").click("btn_upload");

        JsonObject r = part.b1.get("patwari01|482001");
        assertNotNull(r);
        assertEquals("पूर्ण", r.get("B1_Status").getAsString());
        assertEquals("25", r.get("NoOfFarmersInSelfiee").getAsString());
        assertEquals("23.6312", r.get("Latitude").getAsString());
        UploadPart uploads = server.part(UploadPart.class);
        // The photo reaches the upload part later than the record. The loop waits up to about 10
        // seconds (200 × 50 ms) for the first upload to arrive.
        for (int i = 0; i < 200 && uploads.uploads.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        UploadPart.Upload photo = uploads.byId(r.get("ImageS3Path").getAsString());
        assertNotNull(photo);
        assertEquals("B1Vachan", photo.folder);
        assertEquals("482001", photo.bhucode);
    }

    /** A reading whose upload meets a lost connection is reported, and the form stays for a retry. */
    @Test
    public void lostConnectionOnUploadIsReported() throws Exception {
        Walker w = openForm();
        takeSelfie(w);
        w.type("et_people_count_input", "25").select("sp_b1_status", 0);
        String url = server.url();
        // The setting keeps the address of the stopped server, so the upload goes to an address
        // that no longer answers.
        server.stop();
        System.setProperty(StubServer.SETTING, url);
        w.click("btn_upload");
        assertEquals("कुछ तकनीकी त्रुटि हुई, कृपया पुनः प्रयास करें", ShadowToast.getTextOfLatestToast());
        assertTrue(!w.current.isFinishing());
    }
}
