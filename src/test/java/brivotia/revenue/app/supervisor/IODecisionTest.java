/*
 * Exercises the inspecting officer's screens against a stub server, with coarse location granted
 * and a GPS position set in setUp so the screens that need a location find one. The decision tests
 * reach a filled khasra through open(), which reuses ReviewerTest's village and tab helpers, and
 * then reject it, recreate the activity, or accept it with a photo and check the uploads. The
 * other tests open khasra 13 of the second village from the first tab and enter 12 नंबर uses. They
 * check the toasts, the rows kept through DatabaseHelper and the girtrandata records the server
 * receives, which are split on $ per record and # per field.
 */
package brivotia.revenue.app.supervisor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.girdavari.dto.SavedCropDto;
import brivotia.revenue.app.io.activity.IOAssignedKhasraDetailActivity;
import brivotia.revenue.app.io.activity.IOFilledKhasraDetailActivity;
import brivotia.revenue.app.io.activity.IOSupervisorAddCropActivity;
import brivotia.revenue.app.io.activity.IOSupervisorEntry12Activity;
import brivotia.revenue.app.io.dialog.IODecisionDialogFragment;
import brivotia.revenue.app.testutil.Login;
import brivotia.revenue.app.testutil.Walker;
import stubserver.StubServer;
import stubserver.parts.SupervisorPart;
import stubserver.parts.UploadPart;

/** From the start: an inspecting officer decides on a filled khasra in IODecisionDialogFragment. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class IODecisionTest {
    private StubServer server;

    @Before
    public void setUp() {
        server = StubServer.start();
        // a device grants coarse location with the fine location the launcher asks for (one group); Robolectric grants only what is named
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        // the device's GPS fix, on khasra 2/1
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(23.6315);
        fix.setLongitude(77.4330);
        // The time is set to the current clock, so the position carries a fresh timestamp.
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Launcher -> login, next launch -> IO home -> the village -> its discrepancy tab -> khasra 2/1, sent back for review. */
    private Walker open() {
        // Village index 0 and tab 4 lead to the filled khasra list, where row 0 is khasra 2/1; the
        // instanceof check fails at once if the row opened another screen.
        Walker w = ReviewerTest.openVillage(Login.asInspectingOfficer(server), 0);
        ReviewerTest.tab(w, 4);
        w.row("added_crop_listview", 0);
        assertTrue(w.current instanceof IOFilledKhasraDetailActivity);
        return w;
    }

    @Test
    public void rejectNeedsReasonAndClosesScreen() {
        Walker w = open();
        Activity io = w.current;
        // dialog_ok with no reason chosen must leave the activity running; only after a reason is
        // picked does the same button close it with RESULT_OK.
        w.click("txt_review_reject_patwari").click("dialog_ok");
        assertTrue(!io.isFinishing());
        w.pick("फसल गलत है").click("dialog_ok");
        assertTrue(io.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(io).getResultCode());
        // A rejection uploads nothing to the IO upload list.
        assertTrue(server.part(SupervisorPart.class).ioUploads.isEmpty());
    }

    /** The screen turned while the decision dialog shows: the turned screen shows one working dialog, and a rejection there closes it. */
    @Test
    public void turnedScreenShowsOneWorkingDialog() {
        Walker w = open();
        // The one-element array lets the anonymous callback hand the new activity out: recreate
        // builds a fresh instance, and onActivityCreated records it.
        Activity[] made = new Activity[1];
        Application.ActivityLifecycleCallbacks seen = new Application.ActivityLifecycleCallbacks() {
            public void onActivityCreated(Activity a, Bundle state) { made[0] = a; }
            public void onActivityStarted(Activity a) { }
            public void onActivityResumed(Activity a) { }
            public void onActivityPaused(Activity a) { }
            public void onActivityStopped(Activity a) { }
            public void onActivitySaveInstanceState(Activity a, Bundle state) { }
            public void onActivityDestroyed(Activity a) { }
        };
        w.current.getApplication().registerActivityLifecycleCallbacks(seen);
        w.current.recreate();
        w.settle();
        // The callback is unregistered before the Walker is pointed at the recorded activity, so
        // later activities cannot overwrite made[0].
        w.current.getApplication().unregisterActivityLifecycleCallbacks(seen);
        w.current = made[0];
        assertTrue(w.current instanceof IOFilledKhasraDetailActivity);
        int dialogs = 0;
        // Counts the IODecisionDialogFragment instances in the support fragment manager; a
        // restored fragment plus a newly shown one would give 2.
        for (Fragment f : ((FragmentActivity) w.current).getSupportFragmentManager().getFragments()) {
            if (f instanceof IODecisionDialogFragment) {
                dialogs++;
            }
        }
        assertEquals(1, dialogs);
        // The khasra label on the new activity must show the same khasra 2/1 and LGD code as
        // before the recreation.
        assertEquals("खसरा नंबर- 2/1 [LGD -482001]", w.<TextView>view("input_khasra_no").getText().toString());
        Activity io = w.current;
        // The rejection runs on the recreated activity, so the dialog's actions must reach the new
        // instance for it to finish.
        w.click("txt_review_reject_patwari").pick("फसल गलत है").click("dialog_ok");
        assertTrue(io.isFinishing());
    }

    @Test
    public void acceptWithPhotoUploads() {
        Walker w = open();
        Activity io = w.current;
        // The positive button of the accept dialog starts the camera for a result, and the started
        // intent is kept so the result can be delivered against it.
        w.click("txt_accept_with_patwari").dialog(DialogInterface.BUTTON_POSITIVE);
        ShadowActivity.IntentForResult camera = shadowOf(io).getNextStartedActivityForResult();
        assertTrue(w.current.getClass().getSimpleName(), w.current.getClass().getSimpleName().equals("CameraCropCaptureActivity"));
        Activity cam = w.current;
        w.click("cameraCaptureButton").click("fab_acceptImage");
        assertTrue(cam.isFinishing());
        // The camera activity's own result code and intent are delivered back to the IO screen, as
        // the system would do once the camera finishes.
        shadowOf(io).receiveResult(camera.intent, shadowOf(cam).getResultCode(), shadowOf(cam).getResultIntent());
        w.settle();

        SupervisorPart part = server.part(SupervisorPart.class);
        // The upload arrives asynchronously, so up to 50 settles are allowed for the first one to
        // reach the server before the size check.
        for (int i = 0; i < 50 && part.ioUploads.isEmpty(); i++) {
            w.settle();
        }
        assertEquals(1, part.ioUploads.size());
        JsonObject up = part.ioUploads.get(0);
        assertEquals("0", up.get("Is_rejected").getAsString());
        // girtrandata is one #-separated record, and the -1 limit keeps trailing empty fields so
        // that the indices stay fixed: khasra 2/1 at 5 and the crop at 14.
        String[] f = up.get("girtrandata").getAsString().split("#", -1);
        assertEquals("2/1", f[5]);
        assertEquals("चना", f[14]);
        UploadPart files = server.part(UploadPart.class);
        for (int i = 0; i < 50 && files.uploads.stream().noneMatch(u -> u.folder.startsWith("GirdavariImages_IO_")); i++) {
            w.settle();
        }
        // The photo must land in the folder GirdavariImages_IO_36 with non-empty content; the loop
        // above waits for any folder with that prefix.
        assertTrue(files.uploads.stream().anyMatch(u -> u.folder.equals("GirdavariImages_IO_36") && u.content.length > 0));
    }

    /** The IO's "not assigned" government khasra 13 of 482003: a 12 नंबर use needs its शासकीय भूमि उपयोग, a पड़त keeps its use and form, "कोई बदलाव नहीं" saves crop 991; all are uploaded. */
    @Test
    public void governmentKhasraNoChangeAnd12NumberUpload() {
        // Village index 1, tab 0, and row 1 (scrolled into view first) open khasra 13 from the
        // assigned list.
        Walker w = ReviewerTest.openVillage(Login.asInspectingOfficer(server), 1);
        ReviewerTest.tab(w, 0);
        w.scroll("added_crop_listview", 1).row("added_crop_listview", 1);
        assertTrue(w.current instanceof IOAssignedKhasraDetailActivity);
        // btnReject leads to the add-crop screen, and btn_no_change must be visible there for this
        // khasra.
        w.click("btnReject");
        assertTrue(w.current instanceof IOSupervisorAddCropActivity);
        assertTrue(w.view("btn_no_change").isShown());

        w.click("btn_add_12No");
        assertTrue(w.current instanceof IOSupervisorEntry12Activity);
        w.click("btn_others").select("spin_crop_type", 1).type("edt_land_area", "0.1").click("btn_non_crop");
        // The first btn_non_crop is refused because no use is chosen in spin_enchroacment; once
        // the form is filled and saved, the same button succeeds and closes the screen.
        assertEquals("कृपया शासकीय भूमि का उपयोग लिखें", ShadowToast.getTextOfLatestToast());
        Spinner use = w.view("spin_enchroacment");
        // The road entry's index is found by scanning the adapter for its label, so the test does
        // not rely on a fixed spinner position.
        int road = 0;
        while (!"सड़क".equals(use.getAdapter().getItem(road))) {
            road++;
        }
        w.select("spin_enchroacment", road).type("edt_name", "रामलाल").type("edt_father_name", "श्यामलाल")
                .type("edt_address", "ईंटखेड़ी").type("edt_detail", "पक्की सड़क").click("btn_save").click("btn_non_crop");
        assertEquals("प्रविष्टि सफल हुई", ShadowToast.getTextOfLatestToast());
        assertTrue(w.current.isFinishing());

        // पड़त on 0.1 ha with सड़क and its form; the save closes the screen, so the khasra is opened again
        w.back().click("btn_fellow_land").select("spin_crop_type", 1).type("edt_land_area", "0.1").select("spin_enchroacment", road)
                .type("edt_name", "ग्राम पंचायत").type("edt_father_name", "शासन").type("edt_address", "ईंटखेड़ी")
                .type("edt_detail", "कच्ची सड़क").click("btn_save").click("btn_non_crop");
        assertTrue(w.current.isFinishing());
        // btn_no_change asks for confirmation, and the positive button saves the no-change crop.
        w.back().click("btnReject").click("btn_no_change").dialog(DialogInterface.BUTTON_POSITIVE);
        assertEquals("प्रविष्टि सफल हुई", ShadowToast.getTextOfLatestToast());
        // the upload button shows when the screen opens again
        w.back().click("btnReject").click("btn_upload");
        // the IO's add-crop upload (IOSupervisorInsertCropAsync) posts to Supervisor_InsertCropData, as the reviewer's does
        SupervisorPart part = server.part(SupervisorPart.class);
        // Waits up to 50 settles for the add-crop upload to reach the server.
        for (int i = 0; i < 50 && part.supervisorCrops.isEmpty(); i++) {
            w.settle();
        }
        assertEquals(1, part.supervisorCrops.size());
        // Records are separated by $, which is escaped because split takes a regex; each record is
        // split on # with trailing fields kept.
        String[] records = part.supervisorCrops.get(0).get("girtrandata").getAsString().split("\\$");
        boolean noChange = false, road12 = false, fallow = false;
        for (String r : records) {
            String[] f = r.split("#", -1);
            // Every record must belong to khasra 13 at field 5.
            assertEquals("13", f[5]);
            // Each flag ORs over all records, so the record order does not matter: no change is
            // crop 991 with 1.000 at field 7 and 1.0 at field 15, the road entry is 901 with area
            // 0.1 and its use and name at fields 30 and 31, and the fallow entry is 385 or 386.
            noChange |= f[11].equals("991") && f[7].equals("1.000") && f[15].equals("1.0");
            road12 |= f[11].equals("901") && f[15].equals("0.1") && f[30].equals("सड़क") && f[31].equals("रामलाल");
            fallow |= f[11].matches("385|386") && f[15].equals("0.1") && f[30].equals("सड़क") && f[31].equals("ग्राम पंचायत");
        }
        // On failure the message lists every record joined by $.
        assertTrue(String.join(" $ ", records), noChange && road12 && fallow);
    }

    /** On the government khasra 13 an irrigation source whose area the user clears asks for the area, and the screen stays open. */
    @Test
    public void irrigationWithClearedAreaAsksForArea() {
        Walker w = ReviewerTest.openVillage(Login.asInspectingOfficer(server), 1);
        ReviewerTest.tab(w, 0);
        w.scroll("added_crop_listview", 1).row("added_crop_listview", 1).click("btnReject").click("btn_add_12No");
        assertTrue(w.current instanceof IOSupervisorEntry12Activity);
        // the source, then its pump in the picker that opens
        w.click("btn_irrigation_resources").select("spin_crop_type", 1).choose(0).dialog(DialogInterface.BUTTON_POSITIVE);
        Spinner use = w.view("spin_enchroacment");
        int road = 0;
        while (!"सड़क".equals(use.getAdapter().getItem(road))) {
            road++;
        }
        w.select("spin_enchroacment", road).type("edt_name", "रामलाल").type("edt_father_name", "श्यामलाल")
                .type("edt_address", "ईंटखेड़ी").type("edt_detail", "नलकूप").click("btn_save");
        // Clearing the area after the form was saved and pressing the source button again must
        // bring up the area toast.
        w.type("edt_land_area", "").click("btn_irrigation_resources");
        assertEquals("कृपया क्षेत्र दर्ज करें", ShadowToast.getTextOfLatestToast());
        // The screen stays open so that the area can be entered.
        assertTrue(!w.current.isFinishing());
    }

    /** The IO's 12 नंबर trees entry on the government khasra 13 keeps its tree count with the row. */
    @Test
    public void treesEntryKeepsCount() {
        Walker w = ReviewerTest.openVillage(Login.asInspectingOfficer(server), 1);
        ReviewerTest.tab(w, 0);
        w.scroll("added_crop_listview", 1).row("added_crop_listview", 1).click("btnReject").click("btn_add_12No");
        assertTrue(w.current instanceof IOSupervisorEntry12Activity);
        w.click("btn_trees_on_farms").type("edt_tree_count", "3").type("edt_non_crop", "नीम").select("spin_enchroacment", 1)
                .type("edt_name", "रामलाल").type("edt_father_name", "श्यामलाल").type("edt_address", "ईंटखेड़ी")
                .type("edt_detail", "मेड़").click("btn_save").click("btn_non_crop");
        assertEquals("प्रविष्टि सफल हुई", ShadowToast.getTextOfLatestToast());
        String kept = "";
        // Rows for khasra 13 are read back with the other two arguments empty, and their patterns
        // are concatenated so the check finds the count and the tree name together.
        for (SavedCropDto row : DatabaseHelper.getInstance(w.current).getAllAddedRecordFromKhasraId("", "13", "")) {
            kept = kept + row.getCroppattern() + " ";
        }
        assertTrue(kept, kept.contains("(3 नीम)"));
    }

    /** A trees entry left unsaved (no tree name) on the government khasra 13 does not put its tree count into the next 12 नंबर entry saved. */
    @Test
    public void unsavedTreesTextStaysOutOfNextEntry() {
        Walker w = ReviewerTest.openVillage(Login.asInspectingOfficer(server), 1);
        ReviewerTest.tab(w, 0);
        w.scroll("added_crop_listview", 1).row("added_crop_listview", 1).click("btnReject").click("btn_add_12No");
        assertTrue(w.current instanceof IOSupervisorEntry12Activity);
        // Without a tree name the save is refused with the name toast, leaving the count 3 typed
        // but not saved.
        w.click("btn_trees_on_farms").type("edt_tree_count", "3").click("btn_non_crop");
        assertEquals("वृक्ष का नाम लिखें लिखें", ShadowToast.getTextOfLatestToast());
        // the user backs out of the trees dialog and enters another use
        ShadowDialog.getLatestDialog().onBackPressed();
        w.settle().click("btn_others").select("spin_crop_type", 1).type("edt_land_area", "0.1");
        Spinner use = w.view("spin_enchroacment");
        int road = 0;
        while (!"सड़क".equals(use.getAdapter().getItem(road))) {
            road++;
        }
        w.select("spin_enchroacment", road).type("edt_name", "रामलाल").type("edt_father_name", "श्यामलाल")
                .type("edt_address", "ईंटखेड़ी").type("edt_detail", "पक्की सड़क").click("btn_save").click("btn_non_crop");
        assertEquals("प्रविष्टि सफल हुई", ShadowToast.getTextOfLatestToast());
        String kept = "";
        for (SavedCropDto row : DatabaseHelper.getInstance(w.current).getAllAddedRecordFromKhasraId("", "13", "")) {
            kept = kept + row.getCropid() + "=" + row.getCroppattern() + " ";
        }
        // The saved 901 row must be present, and no kept pattern may carry the unsaved count 3.
        assertTrue(kept, kept.contains("901=") && !kept.contains("(3"));
    }

    /** On the government khasra 13 the IO's 12 नंबर construction whose use needs no area (पक्का मकान), its area field emptied, is saved with area 0.000 instead of crashing. */
    @Test
    public void constructionWithNoAreaNeededSavesEmptyArea() {
        Walker w = ReviewerTest.openVillage(Login.asInspectingOfficer(server), 1);
        ReviewerTest.tab(w, 0);
        w.scroll("added_crop_listview", 1).row("added_crop_listview", 1).click("btnReject").click("btn_add_12No");
        assertTrue(w.current instanceof IOSupervisorEntry12Activity);
        // The area is cleared before the type and use are set, so the save has to handle an empty
        // area.
        w.click("btn_house_or_others_constructions").type("edt_land_area", "").select("spin_crop_type", 1).type("edt_non_crop", "1");
        Spinner use = w.view("spin_enchroacment");
        int road = 0;
        while (!"सड़क".equals(use.getAdapter().getItem(road))) {
            road++;
        }
        w.select("spin_enchroacment", road).type("edt_name", "रामलाल").type("edt_father_name", "श्यामलाल")
                .type("edt_address", "ईंटखेड़ी").type("edt_detail", "ग्राम भवन").click("btn_save").click("btn_non_crop");
        assertEquals("प्रविष्टि सफल हुई", ShadowToast.getTextOfLatestToast());
        String kept = "";
        for (SavedCropDto row : DatabaseHelper.getInstance(w.current).getAllAddedRecordFromKhasraId("", "13", "")) {
            kept = kept + row.getCropid() + "=" + row.getAreainhact() + " ";
        }
        // Crop 911's area must be kept as 0.000; the trailing space ties the match to the whole
        // value.
        assertTrue(kept, kept.contains("911=0.000 "));
    }
}
