/*
 * Drives the schedule's review round trip through the app's own screens against a stub server. The
 * tehsildar fills, signs and final-submits a village or ward schedule. census() then logs him out
 * and logs the supervisor in, who sends the schedule back with a remark or signs and approves it.
 * Each step is checked on the schedule the server stored: AppStatus is 3 after a final submit and
 * 4 after approval. At the end the tehsildar's screen is checked for the missing save and
 * final-submit buttons. setUp gives each test a new stub server and clears the app's cached Room
 * database instance, so every test starts with an empty local store.
 */
package brivotia.revenue.app.micensus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.widget.EditText;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import brivotia.revenue.app.testutil.Login;
import brivotia.revenue.app.testutil.Walker;
import stubserver.StubServer;
import stubserver.parts.MicensusPart;

/** The supervisor's approval: tehsildar01 final-submits a signed schedule, mitra01 (home -> लघु सिंचाई) sends it back or approves it. */
@RunWith(RobolectricTestRunner.class)
public class ApprovalTest {
    /**
     * Started before and stopped after each test; all screens talk to it, and its parts hold what
     * was uploaded.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
        // Clearing the static INSTANCE by reflection stops a database built by an earlier test in
        // the same process from being reused.
        java.lang.reflect.Field db = DataBaseRoom.class.getDeclaredField("INSTANCE");
        db.setAccessible(true);
        db.set(null, null);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The stored user logs out from his home; the other one logs in and opens the census list. */
    private Walker census(String home, boolean supervisor) {
        // Login.start() must land on the stored user's home screen, named by home; the positive
        // button of the logout dialog confirms the logout, so the other user can log in.
        Login.expect(Login.start(), home).click("txt_logout").dialog(DialogInterface.BUTTON_POSITIVE);
        // The supervisor logs in as the local user and taps the census entry himself; the
        // tehsildar goes through MiCensusVillageListTest.open, which logs in and opens it.
        Walker w = supervisor ? Login.asLocalUser(server).click("txt_misensus") : MiCensusVillageListTest.open(server);
        return Login.expect(w, "MiCensusVillageList");
    }

    private JsonObject village() {
        // Read afresh on each call, so every assertion sees the schedule as the server last stored
        // it for village 482001.
        return server.part(MicensusPart.class).villageSchedules.get("482001");
    }

    /** The village's schedule: sent back with a remark, edited and submitted again, refused unsigned, approved signed; then read-only. */
    @Test
    public void villageSentBackThenApproved() {
        Walker w = SchedulesTest.fill(SchemesTest.dashboard(server).click("card_village_panel")).click("gram_addSchemeBtn");
        SchemeUploadTest.sign(w, "ll_signature_lay");
        // Before any final submit the tehsildar sees neither the supervisor's approve button nor
        // the send-back button.
        assertFalse(w.view("btnSupervisorApproved").isShown() || w.view("btnSupervisorReview").isShown());
        w.click("btnFinalSubmit");
        // 3 is the status the server keeps after a final submit; approval further down moves it to
        // 4.
        assertEquals(3, village().get("AppStatus").getAsInt());

        w = census("MisDashboardReportActivity", true).row("rv_village", 0).click("card_village_panel");
        Login.expect(w, "GramAnusuchiActivity");
        // The remark typed into the comments box is what the server stores as Supervisor_Remark
        // when the schedule is sent back.
        w.type("edtComments", "सिंचित क्षेत्र दोबारा जाँचें").click("btnSupervisorReview");
        assertEquals("सिंचित क्षेत्र दोबारा जाँचें", village().get("Supervisor_Remark").getAsString());

        // sent back: the tehsildar sees the remark, edits and uploads again, and final-submits
        w = census("LYDashboardActivity", false).row("rv_village", 0).click("card_village_panel");
        EditText remark = w.reach(w.view("edtSupervisorComments"), "edtSupervisorComments");
        assertEquals("सिंचित क्षेत्र दोबारा जाँचें", remark.getText().toString());
        // areas of 0 come back blank, and are typed again as the screen asks
        w.type("edt_yearly_irrigated_area", "0").type("edt_other_irrigated_area", "0");
        // SchedulesTest.fill typed 10 here; the server's WaterLevelAfterMonsoon reading 12 after
        // the save shows that the edit was uploaded again.
        w.type("edt_post_mansoon", "12").click("gram_addSchemeBtn");
        assertEquals(12, village().get("WaterLevelAfterMonsoon").getAsInt());
        SchemeUploadTest.sign(w, "ll_signature_lay");
        w.click("btnFinalSubmit");

        w = census("MisDashboardReportActivity", true).row("rv_village", 0).click("card_village_panel");
        // Approving before signing is refused with a toast and leaves AppStatus at 3. After
        // signing, the same tap sets it to 4 and stores a non-empty SupervisorSignature.
        w.click("btnSupervisorApproved");
        assertEquals("कृपया हस्ताक्षर करें", ShadowToast.getTextOfLatestToast());
        assertEquals(3, village().get("AppStatus").getAsInt());
        SchemeUploadTest.sign(w, "ll_signature_lay");
        w.click("btnSupervisorApproved");
        assertEquals(4, village().get("AppStatus").getAsInt());
        assertTrue(village().get("SupervisorSignature").getAsString().length() > 0);

        w = census("LYDashboardActivity", false).row("rv_village", 0).click("card_village_panel");
        readOnly(w);
        // type must throw an IllegalStateException whose message contains "locked"; reaching the
        // throw below means the approved schedule accepted an edit.
        try {
            w.type("edt_geographic_area", "90");
            throw new AssertionError("the final schedule took an edit");
        } catch (IllegalStateException locked) {
            assertTrue(locked.getMessage().contains("locked"));
        }
    }

    /** The ward's schedule: final-submitted signed, approved signed by the supervisor, then read-only for the tehsildar. */
    @Test
    public void wardApproved() {
        // The ward schedule is saved with nothing typed into it, then signed and final-submitted;
        // the server keys it by ward 900101.
        Walker w = MiCensusVillageListTest.open(server).row("rv_ward", 0).click("card_city_panel");
        w.click("gram_addSchemeBtn");
        SchemeUploadTest.sign(w, "ll_signature_lay");
        w.click("btnFinalSubmit");

        w = census("MisDashboardReportActivity", true).row("rv_ward", 0).click("card_city_panel");
        Login.expect(w, "ShehriAnusuchiActivity");
        // Here the send-back button is only checked to be shown; the supervisor signs and approves
        // at once.
        assertTrue(w.view("btnSupervisorReview").isShown());
        SchemeUploadTest.sign(w, "ll_signature_lay");
        w.click("btnSupervisorApproved");
        assertEquals(4, server.part(MicensusPart.class).wardSchedules.get("900101").get("AppStatus").getAsInt());

        readOnly(census("LYDashboardActivity", false).row("rv_ward", 0).click("card_city_panel"));
    }

    /**
     * Read-only is judged by visibility alone: both the save button and the final-submit button
     * must be hidden.
     */
    private static void readOnly(Walker w) {
        assertFalse(w.view("gram_addSchemeBtn").isShown());
        assertFalse(w.view("btnFinalSubmit").isShown());
    }
}
