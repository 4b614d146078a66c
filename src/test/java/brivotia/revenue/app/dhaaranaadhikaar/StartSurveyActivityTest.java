/*
 * Runs the land-rights survey form from a patwari's home, through the application list, to the
 * first application's form, against a fresh stub server. setUp keeps the server's MpsslrPart,
 * where submitted surveys are stored by application number. It also clears
 * DhaaranaAdhikaarAcivity's static surveyDataResponse, so that no list from an earlier test is
 * shown. The test submits an empty form, then fills every field, attaches a photo through
 * pickPhoto and submits again. It checks the server's survey, the local database and the photo
 * upload.
 */
package brivotia.revenue.app.dhaaranaadhikaar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.EditText;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.testutil.Login;
import brivotia.revenue.app.testutil.Walker;
import stubserver.StubServer;
import stubserver.parts.MpsslrPart;
import stubserver.parts.UploadPart;

/** The land-rights survey form from the start (home -> land rights -> applications -> the first one's submit). */
@RunWith(RobolectricTestRunner.class)
public class StartSurveyActivityTest {
    private StubServer server;
    private MpsslrPart part;

    @Before
    public void setUp() {
        server = StubServer.start();
        part = server.part(MpsslrPart.class);
        // A static field keeps its value between tests in the same JVM, so it is reset here.
        DhaaranaAdhikaarAcivity.surveyDataResponse = null;
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The gallery hands back a picture of its own; the cropper hands the whole of it back. */
    private static void pickPhoto(Walker w) throws Exception {
        Activity form = w.current;
        // Choice 1 of the attachment dialog is the gallery, as the ACTION_PICK check below
        // confirms.
        w.click("attchmentIv").choose(1);
        ShadowActivity.IntentForResult pick = shadowOf(form).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // The gallery's answer is a temporary 64x48 JPEG in a single colour, returned as a file
        // Uri.
        File picture = File.createTempFile("gallery", ".jpg");
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF3A7F2B);
        try (OutputStream s = new FileOutputStream(picture)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, s);
        }
        shadowOf(form).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // Picking a photo starts the cropper. Its source Uri is returned unchanged as the crop
        // result, so the whole picture is kept.
        ShadowActivity.IntentForResult crop = shadowOf(form).getNextStartedActivityForResult();
        Uri source = crop.intent.getParcelableExtra("CROP_IMAGE_EXTRA_SOURCE");
        shadowOf(form).receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra("CROP_IMAGE_EXTRA_RESULT", source));
        // Empties the queue of started intents that were already answered.
        while (shadowOf(form).getNextStartedActivity() != null) {
            // gallery and cropper were answered here
        }
        w.settle();
    }

    @Test
    public void filledFormIsSavedSentAndItsPhotoCarriesTheCaseNumber() throws Exception {
        // Clicks the txt_re_upload view inside the first row, which opens the form.
        Walker w = Login.asPatwari(server).click("txt_Dharanadhikar").click("btn_survey_list").row("lvFarmerDetails", 0, "txt_re_upload");
        Login.expect(w, "StartSurveyActivity");
        // an empty form is refused and nothing is sent
        w.click("btnSubmit");
        // An error set on the area field is the sign that the empty form was refused.
        assertNotNull(((EditText) w.view("et_apptotalArea")).getError());
        assertTrue(part.surveys.isEmpty());

        String[] fields = {"et_apptotalArea", "et_OccupancyArea", "et_UseDetail", "et_StatusStatement", "et_tip",
                "et_Opinion", "et_MapAttached", "et_MapDetail", "et_market_price", "et_market_price_percent", "et_market_price_desc"};
        for (String f : fields) {
            // Only the area field needs a number, "0.120". Every other field gets the same text.
            w.type(f, f.equals("et_apptotalArea") ? "0.120" : "विवरण");
        }
        pickPhoto(w);
        w.click("btnSubmit").settle();

        // The survey is stored by the stub under application number DA2024001.
        JsonObject sent = part.surveys.get("DA2024001");
        assertNotNull(sent);
        assertEquals("0.120", sent.get("Areaof_AppliedLand").getAsString());
        assertEquals("patwari01", sent.get("InsertBY").getAsString());
        // The saved application must also be in the local database.
        assertNotNull(DatabaseHelper.getInstance(w.current).getDharanAdhikarByApplicationNum("DA2024001"));
        // the photo goes up with the application's case number in its BhuCode header
        UploadPart.Upload up = server.part(UploadPart.class).uploads.stream()
                .filter(u -> u.uniqueId.startsWith("DA2024001_")).findFirst().orElse(null);
        // The upload's uniqueId begins with the application number and an underscore. Its folder
        // is Dharnadhikar, and its bhucode is the case number.
        assertTrue(up != null && "Dharnadhikar".equals(up.folder) && "0012/A-19/2024".equals(up.bhucode));
    }
}
