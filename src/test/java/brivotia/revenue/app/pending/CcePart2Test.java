/*
 * Robolectric tests drive the second part of a crop cutting experiment, and its "no CCE" path,
 * through the app's screens against a stub server that is started before each test and stopped
 * after it. The part 2 test first uploads part 1 with the CropCuttingTest helpers. It then saves
 * part 2 once the screen's checks pass and uploads it. The photos helper answers each camera
 * request by writing a JPEG to the path the screen stored. The upload runs off the main thread, so
 * results are polled on the server's records.
 */
package brivotia.revenue.app.pending;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.provider.MediaStore;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Calendar;

import brivotia.revenue.app.cropcutting.CcePart2Activity;
import brivotia.revenue.app.cropcutting.CceSurveyActivity;
import brivotia.revenue.app.cropcutting.models.CceInfo;
import brivotia.revenue.app.cropcutting.models.CceSurveyData;
import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.girdavari.utils.Utility;
import brivotia.revenue.app.testutil.Walker;
import stubserver.StubServer;
import stubserver.parts.PendingPart;
import stubserver.parts.UploadPart;

/** CCE part 2 (dry weight, two photos, GPS) saved and uploaded; "no CCE" sent with a reason, or locking the experiment. */
@RunWith(RobolectricTestRunner.class)
public class CcePart2Test {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
    }

    @After
    public void tearDown() {
        // The survey data lives in a static field that outlives the activity, so it is cleared to
        // keep one test's survey from reaching the next.
        CceSurveyActivity.cceSurveyDataObj = null;
        server.stop();
    }

    @Test
    public void partTwoIsSavedWithPhotosAndFixAndUploaded() throws Exception {
        // part 1 (green weight 5 kg) saved and uploaded through its screens
        Walker w = CropCuttingTest.partOneUploaded(server);
        DatabaseHelper db = DatabaseHelper.getInstance(w.current);
        Location here = CropCuttingTest.at(23.2601, 77.4129);
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);

        w.click("btnPart2");
        assertEquals(CcePart2Activity.class, w.current.getClass());
        Activity part2 = w.current;
        // The first save comes before any GPS fix or photo, so the screen must refuse it and stay
        // open.
        w.type("actv_yield_detail_dry_weight_produce", "6").click("btn_cce_survey_save");
        assertFalse("no fix, no photos: refused", part2.isFinishing());

        // The fix is pushed to the shadow location manager, and settle lets the screen's listener
        // receive it before the photos are taken.
        shadowOf(lm).simulateLocation(here);
        w.settle();
        w.click("btn_yield_details_date_of_taking_dry_weight_produce");
        // The date of taking the dry weight is set to today in the picker, then confirmed with its
        // positive button.
        Calendar today = Calendar.getInstance();
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).updateDate(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
        w.dialog(DialogInterface.BUTTON_POSITIVE);
        photos(w, part2);
        w.click("btn_cce_survey_save");
        // The dry weight of 6 is above part 1's green weight of 5, so it is refused, while 4.5
        // below it passes.
        assertFalse("dry heavier than green: refused", part2.isFinishing());
        w.type("actv_yield_detail_dry_weight_produce", "4.5").click("btn_cce_survey_save");
        assertTrue(part2.isFinishing());
        CceInfo saved = db.getAssignedCceKhasra("TR-101");
        // The latitude of the simulated fix is stored on the assigned record as text.
        assertEquals("23.2601", saved.getCCELocationLatdAtField());
        // Part 2's fields are kept on the record as one JSON string and are read back with Gson.
        CceSurveyData two = new com.google.gson.Gson().fromJson(saved.getDataObjectPart2(), CceSurveyData.class);
        assertEquals("4.5", two.getDryWeightCCE());

        // back on the part menu, which the finished part 2 answered, its upload is offered
        ResidentialPattaTest.backWithResult(w).click("btnPart2Upload");
        PendingPart part = server.part(PendingPart.class);
        UploadPart uploads = server.part(UploadPart.class);
        // The loop polls up to 100 times with 50 ms sleeps until four photo uploads have arrived,
        // which is about five seconds plus settle time.
        for (int i = 0; i < 100 && uploads.uploads.size() < 4; i++) {
            w.settle();
            Thread.sleep(50);
        }
        // The stub server keys each experiment upload by the experiment id and the part number.
        JsonObject sent = part.cceUploads.get("TR-101/2");
        assertNotNull(sent);
        assertEquals("4.5", sent.getAsJsonObject("cceInfo").get("Dryweight_KG").getAsString());
        assertEquals("part 1's two photos, then part 2's", 4, uploads.uploads.size());
        // A non-empty part 2 upload status is what marks the part as sent in the local database.
        assertFalse(db.getPartTwoUploadStatus("TR-101").isEmpty());
        // part 2 opened from a new list shows the dry weight sent
        CropCuttingTest.reopen(w).click("btnPart2");
        // The reopened screen must show the sent dry weight, not an empty box.
        assertEquals("4.5", w.<EditText>shown("actv_yield_detail_dry_weight_produce").getText().toString());
    }

    /** Part 2's two photos taken with the camera. */
    static void photos(Walker w, Activity part2) throws Exception {
        // Each image view launches the camera once, with the weighting photo first and the form
        // table photo second.
        for (String photo : new String[]{"iv_image_details_weighting_operation", "iv_image_details_form_2_8_table"}) {
            w.click(photo);
            ShadowActivity.IntentForResult camera = shadowOf(part2).getNextStartedActivityForResult();
            assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
            // The path is read from the setting the screen wrote before launching the camera,
            // under the experiment id, "imgPath" and 3 or 4, so the file is written where the
            // screen will look for it.
            String path = Utility.getSetting(part2, "TR-101imgPath" + (photo.contains("weighting") ? "3" : "4"), "");
            // The parent folders are created first, because FileOutputStream does not create them.
            new File(path).getParentFile().mkdirs();
            // A small 64 by 48 bitmap of one colour stands as the photo and is compressed at JPEG
            // quality 90.
            Bitmap picture = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
            picture.eraseColor(0xFF8A6D3B);
            try (OutputStream o = new FileOutputStream(path)) {
                picture.compress(Bitmap.CompressFormat.JPEG, 90, o);
            }
            // The result carries no data intent, so the screen has to find the photo at the path
            // it stored.
            shadowOf(part2).receiveResult(camera.intent, Activity.RESULT_OK, null);
        }
    }

    /** Part 2 saved before part 1: refused with a word to save part 1 first, not silently. */
    @Test
    public void partTwoBeforePartOneIsRefusedWithAWord() throws Exception {
        // Only the visit is planned here, and part 1 is never saved.
        Walker w = CropCuttingTest.planned(server);
        Location here = CropCuttingTest.at(23.2601, 77.4129);
        w.click("btnPart2");
        Activity part2 = w.current;
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
        w.settle();
        photos(w, part2);
        w.type("actv_yield_detail_dry_weight_produce", "4").tap("btn_cce_survey_save");
        assertFalse(part2.isFinishing());
        // The screen texts are passed as the failure message so a failing run shows what was
        // displayed.
        assertTrue(w.texts().toString(), w.texts().contains("कृपया पार्ट 1 में गीले उत्पाद का वजन लिखकर सुरक्षित करें|"));
    }

    @Test
    public void noCceNeedsConsentThenLocksTheExperiment() {
        Walker w = CropCuttingTest.planned(server);
        w.click("no_cce");
        // Confirming before the disclaimer is ticked must send nothing.
        w.dialog(DialogInterface.BUTTON_POSITIVE);
        PendingPart part = server.part(PendingPart.class);
        assertTrue("without consent nothing is sent", part.cceUploads.isEmpty());
        w.check("check_disclamer", true).dialog(DialogInterface.BUTTON_POSITIVE);
        // The "no CCE" status is sent as the part 1 upload and is also stored as part 1's upload
        // status.
        assertEquals("NO CCE", part.cceUploads.get("TR-101/1").getAsJsonObject("cceInfo").get("CCE_Status").getAsString());
        assertEquals("NO CCE", DatabaseHelper.getInstance(w.current).getPartOneUploadStatus("TR-101"));
    }

    /** The part buttons read their words; a reason picked for not doing the experiment is sent with it. */
    @Test
    public void noCceWithItsReasonIsSent() {
        Walker w = CropCuttingTest.planned(server);
        assertEquals("पार्ट 1", w.<Button>view("btnPart1").getText().toString());
        assertEquals("पार्ट 2", w.<Button>view("btnPart2").getText().toString());
        // The reason is the group's second radio button, and its own label is compared with what
        // was sent.
        RadioButton reason = (RadioButton) w.<RadioGroup>view("rgReasonForNotDoingCCE").getChildAt(1);
        w.reach(reason, "a reason").performClick();
        w.click("btnSubmitNoCce");
        JsonObject sent = server.part(PendingPart.class).cceUploads.get("TR-101/1").getAsJsonObject("cceInfo");
        assertEquals(reason.getText().toString(), sent.get("Updation_Reason").getAsString());
        // A reason picked on the menu gives the status "Not Completed", unlike the "NO CCE" sent
        // through the dialog.
        assertEquals("Not Completed", sent.get("CCE_Status").getAsString());
    }
}
