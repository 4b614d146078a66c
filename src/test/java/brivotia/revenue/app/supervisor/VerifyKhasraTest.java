/*
 * Drives the app from the launcher through a tehsildar login to a khasra detail screen, answers
 * the camera and cropper in place of real apps, presses accept and checks the verdict the stub
 * server's SupervisorPart recorded. setUp starts a new server and plants the permission and a GPS
 * fix before any screen opens, and tearDown stops the server. The static open and photo helpers
 * are the shared steps, and photo must run on the detail screen before accept is pressed. The
 * second test cuts the network before accepting, then restores it to check that the kept verdict
 * is sent on the next visit and only once.
 */
package brivotia.revenue.app.supervisor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.provider.MediaStore;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import brivotia.revenue.app.supervisor.activity.AssignedKhasraDetailActivity;
import brivotia.revenue.app.testutil.Login;
import brivotia.revenue.app.testutil.Walker;
import stubserver.StubServer;
import stubserver.parts.SupervisorPart;

/**
 * From the launcher: the tehsildar opens a surveyed khasra that is not assigned to
 * him (the seed's khasra 12 of 482003) and agrees (GPS and photo); the verdict carries the current season.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VerifyKhasraTest {
    /**
     * Started anew in each setUp and stopped in tearDown, so verdicts from one test never show up
     * in another.
     */
    private StubServer server;

    @Before
    public void setUp() {
        // The server must be running first, because the login inside open talks to it.
        server = StubServer.start();
        Application app = RuntimeEnvironment.getApplication();
        // a device grants coarse location with the fine location the launcher asks for (one group)
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        // the device's GPS fix, on khasra 12
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        // This latitude is read back as "23.6421" from the verdict in
        // agreeSendsVerdictWithCurrentSeason.
        fix.setLatitude(23.6421);
        fix.setLongitude(77.4431);
        fix.setTime(System.currentTimeMillis());
        // The shadow LocationManager returns this fix as the GPS provider's last known location.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Launcher -> login -> village 482003 (third row of the download list) -> its "not assigned" tab -> khasra 12. */
    static Walker open(StubServer server) {
        // Index 2 is the third row of the download list, and tab 0 is the village's first tab.
        Walker w = ReviewerTest.openVillage(Login.asTehsildar(server), 2);
        ReviewerTest.tab(w, 0);
        // Row 0 of the list is khasra 12, and expect fails with the screen's texts if another
        // screen opened.
        return Login.expect(w.row("added_crop_listview", 0), "AssignedKhasraDetailActivity");
    }

    /** The photo: the camera writes it into the media store row the app made, the cropper hands it back. */
    static void photo(Walker w) {
        // The detail activity is kept because the started intents are read from its shadow and the
        // results are fed back through it.
        Activity detail = w.current;
        w.click("btn_capture_img");
        // The capture button must start the camera for a result, and the assertion fails if some
        // other intent came first.
        ShadowActivity.IntentForResult camera = shadowOf(detail).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // The app names this uri as the place the camera writes to, so the picture has to be
        // served from here.
        Uri out = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        // A 64x48 solid-colour bitmap is compressed to JPEG at quality 90, all in memory.
        bitmap.eraseColor(0xFF3A7F2B);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        // The supplier builds a new stream on each call, so every open of the output uri reads the
        // JPEG from its first byte.
        shadowOf(detail.getContentResolver()).registerInputStreamSupplier(out, () -> new ByteArrayInputStream(jpeg.toByteArray()));
        // The result carries no data intent, so the app has to take the image from the output uri.
        shadowOf(detail).receiveResult(camera.intent, Activity.RESULT_OK, null);
        // Answering the camera makes the app start the cropper next.
        ShadowActivity.IntentForResult crop = shadowOf(detail).getNextStartedActivityForResult();
        Uri source = crop.intent.getParcelableExtra("CROP_IMAGE_EXTRA_SOURCE");
        // The cropper is answered with its own source uri as the result, so the cropped image is
        // the same JPEG.
        shadowOf(detail).receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra("CROP_IMAGE_EXTRA_RESULT", source));
        // Drains any other started activities so that later reads of this shadow do not see these
        // two.
        while (shadowOf(detail).getNextStartedActivity() != null) {
            // camera and cropper were answered here
        }
    }

    @Test
    public void agreeSendsVerdictWithCurrentSeason() {
        Walker w = open(server);
        Activity detail = w.current;

        photo(w);

        // Accepting sends the verdict in the background, and the loop settles up to 100 times
        // until the detail screen begins finishing.
        w.click("btnAccept");
        SupervisorPart part = server.part(SupervisorPart.class);
        for (int i = 0; i < 100 && !detail.isFinishing(); i++) {
            w.settle();
        }
        // Exactly one verdict must arrive: a second one would mean the accept was sent twice.
        assertEquals(1, part.verdicts.size());
        JsonObject verdict = part.verdicts.get(0);
        // the season the login stored (stubs/server/data/login/season.json)
        assertEquals("Rabi", verdict.get("Season").getAsString());
        assertEquals("2025", verdict.get("Year").getAsString());
        assertEquals("482003-2", verdict.get("KharsaID").getAsString());
        assertEquals("23.6421", verdict.get("Latitude").getAsString());
        // The user id is the one Login.asTehsildar logged in with.
        assertEquals("tehsildar01", verdict.get("SurveyedByUserID").getAsString());
        assertTrue(detail.isFinishing());
        assertTrue(detail instanceof AssignedKhasraDetailActivity);
    }

    @Test
    public void offlineAgreementIsSentOnceWhenBackOnline() {
        // The live network info is saved so it can be put back after the offline step.
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = cm.getActiveNetworkInfo();
        Walker w = open(server);
        photo(w);
        // With a null active network the app sees no connection while the accept is pressed.
        shadowOf(cm).setActiveNetworkInfo(null);
        w.click("btnAccept");
        SupervisorPart part = server.part(SupervisorPart.class);
        // While offline nothing may reach the server.
        assertEquals(0, part.verdicts.size());

        // back online: the next visit sends the kept agreement and closes; a later visit sends nothing more
        shadowOf(cm).setActiveNetworkInfo(online);
        // Going back and reopening the same row is the next visit, and that visit has to send the
        // kept agreement.
        w.back();
        Activity detail = Login.expect(w.row("added_crop_listview", 0), "AssignedKhasraDetailActivity").current;
        for (int i = 0; i < 100 && !detail.isFinishing(); i++) {
            w.settle();
        }
        assertEquals(1, part.verdicts.size());
        assertTrue(detail.isFinishing());
        // On a third visit the count stays at 1 and the screen stays open, which shows the kept
        // agreement was cleared after it was sent.
        w.back();
        Login.expect(w.row("added_crop_listview", 0), "AssignedKhasraDetailActivity");
        assertEquals(1, part.verdicts.size());
        assertFalse(w.current.isFinishing());
    }
}
