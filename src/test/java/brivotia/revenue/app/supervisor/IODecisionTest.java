package brivotia.revenue.app.supervisor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.location.Location;
import android.location.LocationManager;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import brivotia.revenue.app.io.activity.IOFilledKhasraDetailActivity;
import brivotia.revenue.app.testutil.Login;
import brivotia.revenue.app.testutil.Walker;
import stubserver.StubServer;
import stubserver.parts.SupervisorPart;
import stubserver.parts.UploadPart;

/** Issue 7, job 7, from the start (issue 26): an inspecting officer decides on a filled khasra in IODecisionDialogFragment. */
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
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Launcher -> login, next launch -> IO home -> the village -> its discrepancy tab -> khasra 2/1, sent back for review. */
    private Walker open() {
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
        w.click("txt_review_reject_patwari").click("dialog_ok");
        assertTrue(!io.isFinishing());
        w.pick("फसल गलत है").click("dialog_ok");
        assertTrue(io.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(io).getResultCode());
        assertTrue(server.part(SupervisorPart.class).ioUploads.isEmpty());
    }

    @Test
    public void acceptWithPhotoUploads() {
        Walker w = open();
        Activity io = w.current;
        w.click("txt_accept_with_patwari").dialog(DialogInterface.BUTTON_POSITIVE);
        ShadowActivity.IntentForResult camera = shadowOf(io).getNextStartedActivityForResult();
        assertTrue(w.current.getClass().getSimpleName(), w.current.getClass().getSimpleName().equals("CameraCropCaptureActivity"));
        Activity cam = w.current;
        w.click("cameraCaptureButton").click("fab_acceptImage");
        assertTrue(cam.isFinishing());
        shadowOf(io).receiveResult(camera.intent, shadowOf(cam).getResultCode(), shadowOf(cam).getResultIntent());
        w.settle();

        SupervisorPart part = server.part(SupervisorPart.class);
        for (int i = 0; i < 50 && part.ioUploads.isEmpty(); i++) {
            w.settle();
        }
        assertEquals(1, part.ioUploads.size());
        JsonObject up = part.ioUploads.get(0);
        assertEquals("0", up.get("Is_rejected").getAsString());
        String[] f = up.get("girtrandata").getAsString().split("#", -1);
        assertEquals("2/1", f[5]);
        assertEquals("चना", f[14]);
        UploadPart files = server.part(UploadPart.class);
        for (int i = 0; i < 50 && files.uploads.stream().noneMatch(u -> u.folder.startsWith("GirdavariImages_IO_")); i++) {
            w.settle();
        }
        assertTrue(files.uploads.stream().anyMatch(u -> u.folder.equals("GirdavariImages_IO_36") && u.content.length > 0));
    }
}
