package brivotia.revenue.app.diary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import brivotia.revenue.app.diary.ui.activities.EDiaryActivity;
import brivotia.revenue.app.diary.ui.activities.EdiaryHomeActivity;
import brivotia.revenue.app.diary.ui.activities.EyesActivity;
import brivotia.revenue.app.testutil.Walker;
import stubserver.StubServer;
import stubserver.parts.DiaryPart;
import stubserver.parts.UploadPart;

@RunWith(RobolectricTestRunner.class)
public class EDiaryTest {
    private StubServer server;

    @Before
    public void setUp() {
        server = StubServer.start();
        DiarySession.login();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Patwari home -> e-diary -> the diary screen, as the home would open it. */
    private Walker openDiary() {
        Walker w = Walker.launch(new Intent(RuntimeEnvironment.getApplication(), EdiaryHomeActivity.class));
        w.click("card_ediary");
        assertTrue(w.current instanceof EDiaryActivity);
        return w;
    }

    /** Takes the selfie: the camera app writes a picture into the file EyesActivity asked for. */
    private void takeSelfie(Walker w) throws Exception {
        Activity diary = w.current;
        w.view("iv_capture").performClick();
        ShadowActivity.IntentForResult selfie = shadowOf(diary).getNextStartedActivityForResult();
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // handled here, not by the Walker
        }
        ActivityController<EyesActivity> eyesController = Robolectric.buildActivity(EyesActivity.class, selfie.intent).setup();
        EyesActivity eyes = eyesController.get();
        ShadowActivity.IntentForResult camera = shadowOf(eyes).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        Uri out = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        Bitmap picture = Bitmap.createBitmap(48, 64, Bitmap.Config.ARGB_8888);
        try (OutputStream o = new FileOutputStream(new File(eyes.getCacheDir(), out.getLastPathSegment()))) {
            picture.compress(Bitmap.CompressFormat.JPEG, 90, o);
        }
        shadowOf(eyes).receiveResult(camera.intent, Activity.RESULT_OK, null);
        assertTrue(eyes.isFinishing());
        shadowOf(diary).receiveResult(selfie.intent, shadowOf(eyes).getResultCode(), shadowOf(eyes).getResultIntent());
        w.settle();
    }

    private JsonObject waitForCheckIn(DiaryPart part, boolean withRemark) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            DiarySession.networkUp();
            shadowOf(android.os.Looper.getMainLooper()).idle();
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
    public void checkInWithSelfieAndGpsThenRemarks() throws Exception {
        Walker w = openDiary();
        takeSelfie(w);
        DiarySession.gps(23.6312, 77.4322, false);
        w.settle();
        w.click("btn_submit");
        DiaryPart part = server.part(DiaryPart.class);
        JsonObject checkIn = waitForCheckIn(part, false);
        assertEquals("482001", checkIn.get("BhuCode").getAsString());
        assertEquals("1", checkIn.get("Is_Inside").getAsString());
        assertEquals("23.6312", checkIn.get("Latitude").getAsString());
        // the selfie follows the check-in to the eDiary folder
        for (int i = 0; i < 200 && server.part(UploadPart.class).uploads.isEmpty(); i++) {
            DiarySession.networkUp();
            shadowOf(android.os.Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertEquals("eDiary", server.part(UploadPart.class).uploads.get(0).folder);
        assertEquals(checkIn.get("ImageS3Path").getAsString(), server.part(UploadPart.class).uploads.get(0).uniqueId);

        // the screen reloads on step 2; the day's remarks complete the entry
        w.settle();
        Walker again = openDiaryAgain();
        assertEquals(View.VISIBLE, again.view("cl2").getVisibility());
        again.type("et_work_input", "खसरा 12/1 का सत्यापन");
        again.click("btn_submit");
        assertEquals("खसरा 12/1 का सत्यापन", waitForCheckIn(part, true).get("Remark").getAsString());
    }

    private Walker openDiaryAgain() {
        return Walker.launch(new Intent(RuntimeEnvironment.getApplication(), EDiaryActivity.class));
    }

    @Test
    public void mockLocationIsRefused() throws Exception {
        Walker w = openDiary();
        takeSelfie(w);
        DiarySession.gps(23.6312, 77.4322, true);
        w.settle();
        assertTrue(w.texts().contains("कृपया MOCK लोकेशन निष्क्रिय करें"));
        w.click("btn_submit");
        assertEquals("कृपया प्रतीक्षा करें! आपके वर्तमान स्थान की स्थिति प्राप्त की जा रही है।", ShadowToast.getTextOfLatestToast());
        Thread.sleep(300);
        assertTrue(server.part(DiaryPart.class).checkIns.isEmpty());
    }

    @Test
    public void checkInOutsideTheHalkaIsMarkedOutside() throws Exception {
        Walker w = openDiary();
        takeSelfie(w);
        DiarySession.gps(23.2599, 77.4126, false);
        w.settle();
        w.click("btn_submit");
        JsonObject checkIn = waitForCheckIn(server.part(DiaryPart.class), false);
        assertEquals("0", checkIn.get("Is_Inside").getAsString());
        assertFalse("482001".equals(checkIn.get("BhuCode").getAsString()));
    }
}
