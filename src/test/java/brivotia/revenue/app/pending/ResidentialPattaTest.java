/*
 * Robolectric tests of residential pattas run against a fresh StubServer whose PendingPart records
 * what the app sends. Static helpers, shared with other tests in the package, walk from login to
 * the pending works hub, hand an activity result back to the screen below, and recreate the top
 * screen as a rotation does. One test saves an application and sends it in a batch with three
 * photos and a court from the server. Others validate a case's applications section by section,
 * check that a failed send keeps the screen open, and check that remarks replace only their own
 * sections in what is sent.
 */
package brivotia.revenue.app.pending;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import brivotia.revenue.app.R;
import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.girdavari.dto.VillageDto;
import brivotia.revenue.app.pendingworks.GraamListActivity;
import brivotia.revenue.app.pendingworks.MultiplePattaActivity;
import brivotia.revenue.app.pendingworks.PattaApplicationActivity;
import brivotia.revenue.app.pendingworks.PattaApplicationListActivity;
import brivotia.revenue.app.pendingworks.ValidateApplicationActivity;
import brivotia.revenue.app.pendingworks.VerificationApplicationListActivity;
import brivotia.revenue.app.pendingworks.models.ApplicationDetails;
import brivotia.revenue.app.testutil.Login;
import brivotia.revenue.app.testutil.Walker;
import stubserver.Reply;
import stubserver.StubServer;
import stubserver.parts.PendingPart;

/** A residential patta application saved in a village, sent in a batch with its photos and court; an application of a case on the verification tab validated and sent. */
@RunWith(RobolectricTestRunner.class)
public class ResidentialPattaTest {
    /**
     * Replaced before every test, so what PendingPart records belongs to the test at hand.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** From the launcher: the patwari downloads his first village in the crop survey; back on his home. */
    static Walker villageDownloaded(StubServer server) {
        // Activating from the launcher leads to the crop survey, where the first village row is
        // downloaded, and three backs return to the dashboard, which Login.expect checks.
        Walker w = Login.asPatwari(server).click("btn_activate");
        Login.expect(w, "MainActivity").click("txt_download").row("listview_village", 0).click("txt_download_lrd").back().back().back();
        return Login.expect(w, "DashboardActivity");
    }

    /** From the launcher: the patwari downloads his first village in the crop survey, then opens pending works. */
    static Walker pendingWorks(StubServer server) {
        // As the tests here use it, row 0 of the hub opened here is residential pattas, row 1
        // legacy pattas, row 2 the forest survey and row 3 the mobile purchase claim.
        return villageDownloaded(server).click("txt_pending_works");
    }

    /** Back on the screen below, which gets the result the screen on top set, as Android hands it back. */
    static Walker backWithResult(Walker w) {
        Activity done = w.current;
        // Back closes the top screen, and the one now shown is the one that started it for a
        // result.
        Activity below = w.back().current;
        // Robolectric records startActivityForResult without answering it, so the recorded request
        // is fed the finished screen's result code and intent, running onActivityResult as a
        // device would.
        ShadowActivity.IntentForResult started = shadowOf(below).getNextStartedActivityForResult();
        shadowOf(below).receiveResult(started.intent, shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
        // Settling lets the work queued by onActivityResult run before the caller looks at the
        // screen.
        return w.settle();
    }

    @Test
    public void applicationIsSavedAndSentInABatchWithPhotos() throws Exception {
        Walker w = pendingWorks(server);
        DatabaseHelper db = DatabaseHelper.getInstance(w.current);
        VillageDto village = db.getVillageRecord().get(0);
        w.row("homeRecyclerView", 0);
        assertEquals(GraamListActivity.class, w.current.getClass());
        w.row("rv_graam_list", 0);
        assertEquals(PattaApplicationListActivity.class, w.current.getClass());
        Activity list = w.current;
        w.click("fab_report_add_data");
        assertEquals(PattaApplicationActivity.class, w.current.getClass());
        Activity form = w.current;
        w.type("et_application_vivaran_serve_number", "45").type("et_application_vivaran_name_of_applicant", "रामू")
                .type("et_application_vivaran_mbl_no", "9800000011").type("et_application_vivaran_father_husb_name", "श्यामू")
                .type("et_application_vivaran_grand_father_name", "बाबूलाल").type("et_application_vivaran_applicant_address", "वार्ड 3")
                .type("et_application_vivaran_house_length", "30").type("et_application_vivaran_house_breath", "20")
                .click("btn_avedak_vivaran_next");
        w.slid().type("et_chatursima_north", "सड़क").type("et_chatursima_east", "मोहन का मकान").type("et_chatursima_west", "खेत")
                .click("btn_chatursima_vivaran_next");
        // With the south boundary left out, the list staying empty shows the form refused to save.
        assertTrue("south boundary missing: not saved", db.getAllPattApplicationList(village.getVillagecode()).isEmpty());
        w.type("et_chatursima_south", "नाला").click("btn_chatursima_vivaran_next");
        assertTrue(form.isFinishing());
        ArrayList<ApplicationDetails> saved = db.getAllPattApplicationList(village.getVillagecode());
        assertEquals("रामू", saved.get(0).getName());

        // back on the list, the application is long-pressed to choose it; the "next" action opens the batch screen
        backWithResult(w);
        assertEquals(list, w.current);
        RecyclerView rows = w.shown("rv_graam_list");
        android.view.View row = rows.findViewHolderForAdapterPosition(0).itemView;
        assertTrue(row.isShown());
        // The row's centre, taken from its position and size inside the list, is where the long
        // press is sent.
        float x = row.getX() + row.getWidth() / 2f, y = row.getY() + row.getHeight() / 2f;
        long t = android.os.SystemClock.uptimeMillis();
        rows.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        // Idling the main looper past the long-press timeout lets the pending long press fire
        // before the up event, so the row is chosen rather than opened.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(android.view.ViewConfiguration.getLongPressTimeout() + 100));
        rows.dispatchTouchEvent(android.view.MotionEvent.obtain(t, android.os.SystemClock.uptimeMillis(), android.view.MotionEvent.ACTION_UP, x, y, 0));
        w.settle().click("action_next");
        assertEquals(MultiplePattaActivity.class, w.current.getClass());
        w.click("btn_multiple_patta_upload");
        // Without the panchayat certificate, map and spot certificate photos, the upload sends
        // nothing.
        assertTrue("no photos: nothing sent", server.part(PendingPart.class).pattaExports.isEmpty());
        // Each photo is taken from the first option of its chooser dialog through the camera step.
        w.click("iv_chatursima_panchayat_certificate").choose(0).camera();
        w.click("iv_chatursima_map").choose(0).camera();
        w.click("iv_chatursima_spot_certificate").choose(0).camera();
        w.click("btn_multiple_patta_upload").dialog(DialogInterface.BUTTON_POSITIVE);
        // no court chosen yet: the court list comes from the server, the first is chosen
        backWithResult(w.row("rv_court_list", 0)).dialog(DialogInterface.BUTTON_POSITIVE);
        JsonObject sent = server.part(PendingPart.class).pattaExports.get(0);
        // C-11 is the first court in the stub's list.
        assertEquals("C-11", sent.get("CourtId").getAsString());
        assertTrue(sent.get("SpotImage").getAsString().length() > 100);
        assertEquals("रामू", sent.getAsJsonArray("PattaApplicants").get(0).getAsJsonObject().get("ApplicantName").getAsString());
        // Sent applications are removed from the village's local list.
        assertTrue(db.getAllPattApplicationList(village.getVillagecode()).isEmpty());
    }

    @Test
    public void applicationOfACaseIsValidatedOnlyWhenEveryPartIsChecked() {
        Walker w = pendingWorks(server).row("homeRecyclerView", 0).row("rv_graam_list", 0);
        assertEquals(PattaApplicationListActivity.class, w.current.getClass());
        // the verification tab
        w.tab(1);

        // the village's three applications come in two cases, one row each
        assertEquals(2, w.<RecyclerView>shown("rv_graam_list").getAdapter().getItemCount());
        w.row("rv_graam_list", 0);
        assertEquals(VerificationApplicationListActivity.class, w.current.getClass());
        assertEquals(2, ((RecyclerView) w.view("rv_graam_list")).getAdapter().getItemCount());
        w.row("rv_graam_list", 0);
        assertEquals(ValidateApplicationActivity.class, w.current.getClass());

        String[] parts = {"btn_validate_applicant_name", "btn_validate_applicant_servey_no", "btn_validate_applicant_area",
                "btn_validate_applicant_chaturseema", "btn_validate_applicant_caste", "btn_validate_applicant_social_status"};
        // Each section is opened, marked valid and updated, with the address left out of this list
        // on purpose.
        for (String part : parts) {
            w.click(part);
            w.check("rb_dia_valid_details", true);
            w.click("btn_dialog_validate_update");
        }
        w.click("btn_validate_application_submit");
        PendingPart pending = server.part(PendingPart.class);
        // With the address unchecked, submit sends nothing.
        assertTrue("address not checked: nothing sent", pending.pattaValidations.isEmpty());
        w.click("btn_validate_applicant_validate_address");
        w.check("rb_dia_valid_details", true);
        w.click("btn_dialog_validate_update").click("btn_validate_application_submit");
        // The send completes later, so the loop settles up to 50 times until the stub records it.
        for (int i = 0; i < 50 && pending.pattaValidations.isEmpty(); i++) {
            w.settle();
        }
        JsonObject sent = pending.pattaValidations.get(0).getAsJsonArray("PatwariPattaPrativedan").get(0).getAsJsonObject();
        assertEquals("PT-2024-17", sent.get("ApplicationId").getAsString());
        // Applicant ids are the application id followed by a slash and more.
        assertTrue(sent.get("Applicant_Id").getAsString().startsWith("PT-2024-17/"));
        assertTrue(w.current.isFinishing());
    }

    /** A validation that gets no answer from the server is not reported as done: the screen stays, asking to check the connection. */
    @Test
    public void validationWithNoAnswerIsNotShownAsDone() {
        Walker w = pendingWorks(server).row("homeRecyclerView", 0).row("rv_graam_list", 0);
        w.tab(1);
        w.row("rv_graam_list", 0).row("rv_graam_list", 0);
        assertEquals(ValidateApplicationActivity.class, w.current.getClass());
        String[] parts = {"btn_validate_applicant_name", "btn_validate_applicant_servey_no", "btn_validate_applicant_area",
                "btn_validate_applicant_chaturseema", "btn_validate_applicant_caste", "btn_validate_applicant_social_status",
                "btn_validate_applicant_validate_address"};
        for (String part : parts) {
            w.click(part).check("rb_dia_valid_details", true).click("btn_dialog_validate_update");
        }
        // From here on every call to PatwariPattaPrativedan.ashx answers 503 with an empty body.
        server.on("PatwariPattaPrativedan.ashx", req -> Reply.status(503, ""));
        w.click("btn_validate_application_submit");
        String check = w.current.getString(R.string.validation_internet_connection);
        // Waits for the connection toast or for the screen to finish, at most 50 settles, so a
        // wrong outcome fails the asserts below instead of looping.
        for (int i = 0; i < 50 && !check.equals(ShadowToast.getTextOfLatestToast()) && !w.current.isFinishing(); i++) {
            w.settle();
        }
        assertFalse(w.current.isFinishing());
        assertEquals(check, ShadowToast.getTextOfLatestToast());
    }

    /** The phone is turned: the screen on top is made again (its pages restored) and the walk goes on on the new one. */
    static Walker turned(Walker w) {
        // A one-element array lets the anonymous callback hand the new activity back to this
        // method.
        final Activity[] made = new Activity[1];
        Application app = w.current.getApplication();
        Application.ActivityLifecycleCallbacks seen = new Application.ActivityLifecycleCallbacks() {
            // Only creation is recorded, and the activity created during recreate is the
            // replacement.
            public void onActivityCreated(Activity a, Bundle state) { made[0] = a; }
            public void onActivityStarted(Activity a) { }
            public void onActivityResumed(Activity a) { }
            public void onActivityPaused(Activity a) { }
            public void onActivityStopped(Activity a) { }
            public void onActivitySaveInstanceState(Activity a, Bundle state) { }
            public void onActivityDestroyed(Activity a) { }
        };
        // Registered only around recreate and settle, so no other activity creation is mistaken
        // for the replacement.
        app.registerActivityLifecycleCallbacks(seen);
        w.current.recreate();
        w.settle();
        app.unregisterActivityLifecycleCallbacks(seen);
        // The Walker is pointed at the new instance, because recreate destroys the old one.
        w.current = made[0];
        return w.settle();
    }

    @Test
    public void applicationAddedAfterTheListIsTurnedIsListed() {
        Walker w = pendingWorks(server).row("homeRecyclerView", 0).row("rv_graam_list", 0);
        assertEquals(PattaApplicationListActivity.class, w.current.getClass());
        Activity before = w.current;
        turned(w);
        // A different instance of the same list class shows that the screen really was rebuilt.
        assertTrue(w.current != before && w.current instanceof PattaApplicationListActivity);
        w.click("fab_report_add_data");
        w.type("et_application_vivaran_serve_number", "45").type("et_application_vivaran_name_of_applicant", "रामू")
                .type("et_application_vivaran_mbl_no", "9800000011").type("et_application_vivaran_father_husb_name", "श्यामू")
                .type("et_application_vivaran_grand_father_name", "बाबूलाल").type("et_application_vivaran_applicant_address", "वार्ड 3")
                .type("et_application_vivaran_house_length", "30").type("et_application_vivaran_house_breath", "20")
                .click("btn_avedak_vivaran_next");
        w.slid().type("et_chatursima_north", "सड़क").type("et_chatursima_east", "मोहन का मकान").type("et_chatursima_west", "खेत")
                .type("et_chatursima_south", "नाला").click("btn_chatursima_vivaran_next");
        backWithResult(w);
        // The application saved after the rebuild reaches the rebuilt list as its one row.
        assertEquals(1, w.<RecyclerView>shown("rv_graam_list").getAdapter().getItemCount());
        assertTrue(w.texts().toString(), w.texts().contains("नाम : रामू"));
    }

    @Test
    public void remarksAreSentForTheirSectionsAndTheApplicantsOwnDetailsStay() {
        Walker w = pendingWorks(server).row("homeRecyclerView", 0).row("rv_graam_list", 0);
        w.tab(1);
        w.row("rv_graam_list", 0).row("rv_graam_list", 0);
        assertEquals(ValidateApplicationActivity.class, w.current.getClass());
        // Survey number and boundaries are left out here so they can get remarks below.
        String[] valid = {"btn_validate_applicant_name", "btn_validate_applicant_area", "btn_validate_applicant_caste",
                "btn_validate_applicant_social_status", "btn_validate_applicant_validate_address"};
        for (String part : valid) {
            w.click(part).check("rb_dia_valid_details", true).click("btn_dialog_validate_update");
        }
        // a section marked correct opens again as correct
        w.click("btn_validate_applicant_name");
        assertTrue(w.<android.widget.RadioButton>view("rb_dia_valid_details").isChecked());
        w.click("btn_dialog_validate_update");
        // The remark 46 replaces the survey number in what is sent, as KhasraNo below shows.
        w.click("btn_validate_applicant_servey_no").check("rb_dia_other_details", true)
                .type("et_dia_remark", "46").click("btn_dialog_validate_update");
        w.click("btn_validate_applicant_chaturseema").check("rb_dia_other_details", true)
                .type("et_dia_remark", "चारों ओर खेत").click("btn_dialog_validate_update");
        w.click("btn_validate_application_submit");
        PendingPart pending = server.part(PendingPart.class);
        for (int i = 0; i < 50 && pending.pattaValidations.isEmpty(); i++) {
            w.settle();
        }
        JsonObject sent = pending.pattaValidations.get(0).getAsJsonArray("PatwariPattaPrativedan").get(0).getAsJsonObject();
        // Name, father name and mobile had no remark, so they go as stored for the applicant.
        assertEquals("सीताराम", sent.get("ApplicantName").getAsString());
        assertEquals("रामदीन", sent.get("FatherName").getAsString());
        assertEquals("9800000021", sent.get("MobileNumber").getAsString());
        assertEquals("46", sent.get("KhasraNo").getAsString());
        // the area marked correct goes as the applicant's own length, width and unit
        assertEquals("30", sent.get("AreaLenght").getAsString());
        assertEquals("20", sent.get("AreaWidth").getAsString());
        assertEquals("वर्ग फुट", sent.get("AreaUnit").getAsString());
        // The single boundary remark is sent for all four sides.
        for (String side : new String[]{"north_boundry", "east_boundry", "west_boundry", "south_boundry"}) {
            assertEquals(side, "चारों ओर खेत", sent.get(side).getAsString());
        }
    }
}
