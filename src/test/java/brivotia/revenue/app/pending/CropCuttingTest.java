package brivotia.revenue.app.pending;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.content.DialogInterface;
import android.location.Location;
import android.location.LocationManager;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.Spinner;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.util.Calendar;

import brivotia.revenue.app.cropcutting.CceSurveyActivity;
import brivotia.revenue.app.cropcutting.CceTypeActivity;
import brivotia.revenue.app.cropcutting.CropMenuActivity;
import brivotia.revenue.app.cropcutting.SetCceNotificationActivity;
import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.testutil.Login;
import brivotia.revenue.app.testutil.Walker;
import stubserver.Reply;
import stubserver.StubServer;
import stubserver.parts.PendingPart;

/** The assigned experiment, its visit plan, part 1 saved at the point and uploaded. */
@RunWith(RobolectricTestRunner.class)
public class CropCuttingTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
    }

    @After
    public void tearDown() {
        ShadowChoreographer.setPaused(false);
        server.stop();
    }

    /** From the launcher: the assigned experiment picked from the list and its visit set two days ahead; ends on its part menu. */
    static Walker planned(StubServer server) {
        Walker w = Login.asPatwari(server).click("btn_cce_survey");
        assertEquals(CceTypeActivity.class, w.current.getClass());
        w.row("rv_graam_list", 0);
        assertEquals(SetCceNotificationActivity.class, w.current.getClass());
        w.click("linear_sed_date");
        Calendar next = Calendar.getInstance();
        next.add(Calendar.DAY_OF_MONTH, 2);
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).updateDate(next.get(Calendar.YEAR), next.get(Calendar.MONTH), next.get(Calendar.DAY_OF_MONTH));
        w.dialog(DialogInterface.BUTTON_POSITIVE).click("submitButton");
        assertEquals(CropMenuActivity.class, w.current.getClass());
        return w;
    }

    /** Part 1 from the part menu: its tabs filled, its two photos taken, a GPS fix at the point given; then saved. */
    static CceSurveyActivity partOne(Walker w, Location at) throws Exception {
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // the swipe hint loops until the overlay is tapped: frames wait for the tap
        ShadowChoreographer.setPaused(true);
        w.click("btnPart1").click("activity_school_details_demo");
        assertEquals(CceSurveyActivity.class, w.current.getClass());
        CceSurveyActivity survey = (CceSurveyActivity) w.current;
        // the area comes with the assignment
        w.click("rb_cce_survey_crop_details").slid();
        // each quantity box shows once its switch is on, and is typed after
        w.check("switch_yield_detail_quantity_of_manuare", true).type("actv_yield_detail_quantity_of_manuare", "40");
        w.check("switch_yield_detail_weather_fertilizer_used", true).type("actv_yield_detail_weather_fertilizer_used", "125");
        // an irrigated field, watered from its second source (ट्यूबवेल)
        w.check("rb_cce_irrigated", true).select("sp_crop_details_source_of_irrigation", 1);
        w.click("rb_cce_survey_yield_details").slid().type("et_yield_detail_green_weight", "5");
        w.click("rb_cce_survey_cce_details").slid().type("et_cce_detail_size_of_cce", "25").select("sp_cce_detail_unit_type", 1);
        w.click("rb_cce_survey_images_details").slid();
        shadowOf(lm).simulateLocation(at);
        w.settle();
        for (String photo : new String[]{"iv_image_details_overview_of_field", "iv_image_details_crop_cut_area"}) {
            w.click(photo);
            ShadowActivity.IntentForResult camera = shadowOf(survey).getNextStartedActivityForResult();
            assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
            Bitmap picture = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
            picture.eraseColor(0xFF3A7F2B);
            try (OutputStream o = survey.getContentResolver().openOutputStream(camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
                picture.compress(Bitmap.CompressFormat.JPEG, 90, o);
            }
            shadowOf(survey).receiveResult(camera.intent, Activity.RESULT_OK, null);
        }
        w.click("rb_cce_survey_other_details").slid().click("btn_cce_survey_save");
        w.settle();
        return survey;
    }

    /** A GPS fix at a point, granted and known to the phone. */
    static Location at(double lat, double lon) {
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(lat);
        here.setLongitude(lon);
        here.setAccuracy(5);
        here.setTime(System.currentTimeMillis());
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION);
        return here;
    }

    /** From the home again: the experiment's list opened anew and its row tapped, as a user comes back to it; ends on its part menu. */
    static Walker reopen(Walker w) {
        for (int i = 0; i < 5 && !(w.current instanceof brivotia.revenue.app.dashboard.DashboardActivity); i++) w.back();
        w.click("btn_cce_survey");
        // with frames held for the part 1 hint, a moment passes for the list to be drawn
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        w.settle().row("rv_graam_list", 0);
        assertEquals(CropMenuActivity.class, w.current.getClass());
        return w;
    }

    /**
     * From the launcher: the experiment planned, part 1 opened through a new list, saved at the point and uploaded from the menu it returns to
     * (a list fetched between save and upload writes the assignment's empty plot unit over the saved one); ends on the menu opened again from a new list.
     */
    static Walker partOneUploaded(StubServer server) throws Exception {
        Location here = at(23.2599, 77.4126);
        Walker w = planned(server);
        assertTrue(partOne(reopen(w), here).isFinishing());
        ResidentialPattaTest.backWithResult(w).click("btnPart1Upload");
        PendingPart part = server.part(PendingPart.class);
        for (int i = 0; i < 100 && !part.cceUploads.containsKey("TR-101/1"); i++) {
            w.settle();
            Thread.sleep(50);
        }
        return reopen(w);
    }

    @Test
    public void assignedExperimentIsPlannedSurveyedAndUploaded() throws Exception {
        Walker w = partOneUploaded(server);
        PendingPart part = server.part(PendingPart.class);
        assertTrue(part.visitPlans.containsKey("TR-101"));
        assertTrue(part.cceUploads.containsKey("TR-101/1"));
        // the list fetched again after the plan still carries its visit date into the upload
        String planned = part.visitPlans.get("TR-101").get("PlannedDate").getAsString();
        assertEquals(planned, part.cceUploads.get("TR-101/1").getAsJsonObject("cceInfo").get("CCE_Planned_Date").getAsString());
        JsonObject crop = JsonParser.parseString(part.cceUploads.get("TR-101/1").getAsJsonObject("cceInfo").get("DataObjectPart1").getAsString()).getAsJsonObject();
        assertEquals("40", crop.get("manureQty").getAsString());
        assertEquals("125", crop.get("checFertilizerQty").getAsString());
        assertEquals("ट्यूबवेल", crop.get("irrigationSources").getAsString());
        DatabaseHelper db = DatabaseHelper.getInstance(w.current);
        assertTrue(db.getPartOneUploadStatus("TR-101") != null && !db.getPartOneUploadStatus("TR-101").isEmpty());
        // part 1 opened from the new list shows what was sent
        w.click("btnPart1").click("activity_school_details_demo").click("rb_cce_survey_crop_details").slid();
        assertEquals("40", w.<EditText>shown("actv_yield_detail_quantity_of_manuare").getText().toString());
        assertEquals("125", w.<EditText>shown("actv_yield_detail_weather_fertilizer_used").getText().toString());
        // its plot unit too, so a save passes the checks and meets only the lock of an uploaded part 1
        w.click("rb_cce_survey_cce_details").slid();
        assertEquals("वर्ग मीटर", w.<Spinner>shown("sp_cce_detail_unit_type").getSelectedItem().toString());
        w.click("rb_cce_survey_other_details").slid().click("btn_cce_survey_save");
        assertEquals("अपलोड होने के बाद परिवर्तन नहीं किया जा सकता|", ShadowToast.getTextOfLatestToast());
    }

    /** Part 1 uploaded while its photos are refused: the user is told, and the list it returns to offers part 1's upload again. */
    @Test
    public void refusedPhotosLeavePartOneToUploadAgain() throws Exception {
        server.on("getImage.ashx/", req -> Reply.status(500, "photos unavailable"));
        Location here = at(23.2599, 77.4126);
        Walker w = planned(server);
        assertTrue(partOne(reopen(w), here).isFinishing());
        ResidentialPattaTest.backWithResult(w).click("btnPart1Upload");
        String told = "फोटो अपलोड नहीं हुई, कृपया पुनः अपलोड करें";
        for (int i = 0; i < 100 && !ShadowToast.showedToast(told); i++) {
            w.settle();
            Thread.sleep(50);
        }
        assertTrue(ShadowToast.showedToast(told));
        w.back();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        w.settle().row("rv_graam_list", 0);
        assertTrue(w.view("btnPart1Upload").isEnabled());
    }

    /** Part 1 saved and opened again from its menu: it shows the experiment's area and its irrigation source, and saves them again. */
    @Test
    public void partOneOpensAgainWithItsArea() throws Exception {
        Walker w = planned(server);
        assertTrue(partOne(w, at(23.2599, 77.4126)).isFinishing());
        ResidentialPattaTest.backWithResult(w);
        assertEquals(CropMenuActivity.class, w.current.getClass());
        w.click("btnPart1").click("activity_school_details_demo").click("rb_cce_survey_crop_details").slid();
        assertEquals(CceSurveyActivity.class, w.current.getClass());
        assertEquals("0.40", w.<EditText>shown("et_cce_details_large_tatal_area").getText().toString());
        assertEquals("ट्यूबवेल", w.<Spinner>shown("sp_crop_details_source_of_irrigation").getSelectedItem().toString());
        Activity again = w.current;
        w.click("rb_cce_survey_other_details").slid().click("btn_cce_survey_save");
        w.settle();
        assertTrue(again.isFinishing());
        String saved = DatabaseHelper.getInstance(again).getAssignedCceKhasra("TR-101").getDataObjectPart1();
        assertEquals("ट्यूबवेल", JsonParser.parseString(saved).getAsJsonObject().get("irrigationSources").getAsString());
    }
}
