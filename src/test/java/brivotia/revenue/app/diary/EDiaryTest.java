/*
 * Drives the e-diary from a patwari's home. It covers a check-in with a selfie and a GPS fix, the
 * day's remark, the month calendar and the report page, plus a mock location and a fix outside the
 * halka. openDiary and takeSelfie are steps shared by the tests. takeSelfie answers EyesActivity's
 * camera intent by writing a JPEG into the output Uri, then hands EyesActivity's result to the
 * diary screen. Check-ins and uploads reach the server asynchronously. waitForCheckIn and the
 * upload loop therefore repeatedly raise the network, idle the main looper and sleep while they
 * poll the stub server's DiaryPart and UploadPart.
 */
package brivotia.revenue.app.diary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;

import brivotia.revenue.app.R;
import brivotia.revenue.app.testutil.Login;
import brivotia.revenue.app.testutil.Walker;
import stubserver.StubServer;
import stubserver.parts.DiaryPart;
import stubserver.parts.UploadPart;

/** E-diary check-in with selfie and GPS, the day's remarks, then the month's calendar and report, from the launcher. */
@RunWith(RobolectricTestRunner.class)
public class EDiaryTest {
    /**
     * Replaced before every test, so check-ins and uploads from one test are never seen by
     * another.
     */
    private StubServer server;

    @Before
    public void setUp() {
        server = StubServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Launcher -> patwari home -> e-diary -> the diary screen. Its first visit asks for the
     * permissions; here the user grants them and opens the screen again.
     */
    static Walker openDiary(StubServer server) {
        // The patwari home's e-diary entry opens EdiaryHomeActivity.
        Walker w = Login.expect(Login.asPatwari(server).click("txt_ediary"), "EdiaryHomeActivity");
        // The first open asks for permissions. Once they are granted, going back and opening the
        // card again reaches the diary screen.
        w.click("card_ediary").grant().back().click("card_ediary");
        return Login.expect(w, "EDiaryActivity");
    }

    /** Takes the selfie: the camera app writes a picture into the file EyesActivity asked for. */
    static void takeSelfie(Walker w) throws Exception {
        Activity diary = w.current;
        // The capture button opens EyesActivity, which starts the camera for a result.
        Activity eyes = Login.expect(w.click("iv_capture"), "EyesActivity").current;
        ShadowActivity.IntentForResult camera = shadowOf(eyes).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        Bitmap picture = Bitmap.createBitmap(48, 64, Bitmap.Config.ARGB_8888);
        // The camera is answered by writing a 48x64 JPEG into the Uri EyesActivity named in
        // EXTRA_OUTPUT.
        try (OutputStream o = eyes.getContentResolver().openOutputStream((Uri) camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
            picture.compress(Bitmap.CompressFormat.JPEG, 90, o);
        }
        // No data is passed: EyesActivity reads the picture from its output Uri.
        shadowOf(eyes).receiveResult(camera.intent, Activity.RESULT_OK, null);
        // EyesActivity's result code and intent are delivered to the diary screen by hand.
        shadowOf(diary).receiveResult(eyes.getIntent(), shadowOf(eyes).getResultCode(), shadowOf(eyes).getResultIntent());
        Login.expect(w.back(), "EDiaryActivity");
    }

    /**
     * Polls up to 200 times with 50 ms sleeps, about ten seconds. Without withRemark it returns
     * the first check-in found; with it, only one whose Remark is not empty. It returns null if
     * none arrives in time.
     */
    private JsonObject waitForCheckIn(DiaryPart part, boolean withRemark) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            // The network is announced on every round, so that work waiting for a connection can
            // start.
            DiarySession.networkUp();
            shadowOf(Looper.getMainLooper()).idle();
            for (JsonObject r : part.checkIns.values()) {
                if (!withRemark || !r.get("Remark").getAsString().isEmpty()) {
                    return r;
                }
            }
            Thread.sleep(50);
        }
        return null;
    }

    @Test
    public void checkInThenRemarksThenMonthReport() throws Exception {
        Walker w = openDiary(server);
        takeSelfie(w);
        // A fix that the test expects to lie inside the halka of 482001.
        DiarySession.gps(23.6312, 77.4322, false);
        w.settle().click("btn_submit");
        DiaryPart part = server.part(DiaryPart.class);
        JsonObject checkIn = waitForCheckIn(part, false);
        // An inside fix records the halka's BhuCode and Is_Inside "1".
        assertEquals("482001", checkIn.get("BhuCode").getAsString());
        assertEquals("1", checkIn.get("Is_Inside").getAsString());
        assertEquals("23.6312", checkIn.get("Latitude").getAsString());
        // the selfie follows the check-in to the eDiary folder
        UploadPart uploads = server.part(UploadPart.class);
        // Waits up to 200 rounds of 50 ms for the selfie upload, raising the network each round.
        for (int i = 0; i < 200 && uploads.uploads.isEmpty(); i++) {
            DiarySession.networkUp();
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertEquals("eDiary", uploads.uploads.get(0).folder);
        // The upload's uniqueId is the same as the check-in's ImageS3Path, which ties the selfie
        // to the check-in.
        assertEquals(checkIn.get("ImageS3Path").getAsString(), uploads.uploads.get(0).uniqueId);

        // the check-in's alert closes the screen; opened again, it asks for the day's remarks
        w.settle().dialog(DialogInterface.BUTTON_POSITIVE);
        Login.expect(w.back(), "EdiaryHomeActivity").click("card_ediary");
        // cl2 becomes visible once the day is checked in, and it takes the remark.
        assertEquals(View.VISIBLE, w.view("cl2").getVisibility());
        w.type("et_work_input", "खसरा 12/1 का सत्यापन").click("btn_submit");
        // Waits for a check-in whose remark has been filled in.
        assertEquals("खसरा 12/1 का सत्यापन", waitForCheckIn(part, true).get("Remark").getAsString());
        w.settle().dialog(DialogInterface.BUTTON_POSITIVE);

        // the reports: the month's days from the server's calendar, today's check-in behind its cell
        Login.expect(w.back(), "EdiaryHomeActivity").click("card_report");
        Login.expect(w, "ReportsActivity");
        LocalDate today = LocalDate.now();
        // Blank cells before the 1st, with Monday as 1. For example, a month starting on a
        // Wednesday gives gap 2, and a 31-day month then has 33 cells.
        int gap = today.withDayOfMonth(1).getDayOfWeek().getValue() - 1;
        assertEquals(gap + today.lengthOfMonth(), ((androidx.recyclerview.widget.RecyclerView) w.view("recycler_view_calendar")).getAdapter().getItemCount());
        // Today's cell is at gap + day - 1. For example, the 15th with a gap of 2 is cell 16.
        w.scroll("recycler_view_calendar", gap + today.getDayOfMonth() - 1).row("recycler_view_calendar", gap + today.getDayOfMonth() - 1);
        assertTrue(w.texts().contains("बैरसिया (482001)"));
        assertTrue(w.texts().contains("खसरा 12/1 का सत्यापन"));

        // the month report opens in the browser, from the stub server, with the day's entry
        shadowOf(w.current).clickMenuItem(R.id.ic_download_pdf);
        // The menu action starts its ACTION_VIEW intent asynchronously, so the loop polls up to
        // 200 times at 20 ms each.
        Intent view = null;
        for (int i = 0; i < 200 && view == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            view = shadowOf(w.current).getNextStartedActivity();
            Thread.sleep(20);
        }
        assertNotNull(view);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        Uri u = view.getData();
        // as a browser sends it: quotes, spaces and Hindi letters percent-encoded
        URL url = new URL(new java.net.URI(u.getScheme(), u.getAuthority(), u.getPath(), u.getQuery(), null).toASCIIString());
        String page;
        // The page is fetched from the stub server, as a browser would fetch it.
        try (InputStream in = url.openStream()) {
            page = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        // The page must show the user id, the village and exactly one entry for the month.
        assertTrue(page, page.contains("(patwari01)") && page.contains("बैरसिया (482001)") && page.contains("1 entries"));
    }

    /** First visit: the permissions granted in the system dialog start the location, so the check-in goes through at once. */
    @Test
    public void checkInRightAfterThePermissionsAreGranted() throws Exception {
        Walker w = Login.expect(Login.asPatwari(server).click("txt_ediary"), "EdiaryHomeActivity");
        // Granting the permissions on the first visit lands directly on the diary screen, with no
        // second open.
        Login.expect(w.click("card_ediary").grant(), "EDiaryActivity");
        takeSelfie(w);
        DiarySession.gps(23.6312, 77.4322, false);
        w.settle().click("btn_submit");
        JsonObject checkIn = waitForCheckIn(server.part(DiaryPart.class), false);
        // A null result means the 200 polls ran out with nothing recorded.
        assertNotNull("no check-in reached the server", checkIn);
        assertEquals("23.6312", checkIn.get("Latitude").getAsString());
    }

    @Test
    public void mockLocationIsRefused() throws Exception {
        Walker w = openDiary(server);
        takeSelfie(w);
        // The same position, reported by a mock provider.
        DiarySession.gps(23.6312, 77.4322, true);
        w.settle();
        assertTrue(w.texts().contains("कृपया MOCK लोकेशन निष्क्रिय करें"));
        w.click("btn_submit");
        // Submitting with only a mock fix just asks the user to wait for a location.
        assertEquals("कृपया प्रतीक्षा करें! आपके वर्तमान स्थान की स्थिति प्राप्त की जा रही है।", ShadowToast.getTextOfLatestToast());
        // Gives any send time to arrive before checking that none did.
        Thread.sleep(300);
        assertTrue(server.part(DiaryPart.class).checkIns.isEmpty());
    }

    @Test
    public void checkInOutsideTheHalkaIsMarkedOutside() throws Exception {
        Walker w = openDiary(server);
        takeSelfie(w);
        // A position the test expects to lie outside the halka, so the record carries Is_Inside
        // "0" and a BhuCode other than 482001.
        DiarySession.gps(23.2599, 77.4126, false);
        w.settle().click("btn_submit");
        JsonObject checkIn = waitForCheckIn(server.part(DiaryPart.class), false);
        assertEquals("0", checkIn.get("Is_Inside").getAsString());
        assertFalse("482001".equals(checkIn.get("BhuCode").getAsString()));
    }
}
