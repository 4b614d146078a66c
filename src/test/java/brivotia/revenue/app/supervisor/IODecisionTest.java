package brivotia.revenue.app.supervisor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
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
import brivotia.revenue.app.testutil.Walker;
import stubserver.StubServer;
import stubserver.parts.SupervisorPart;
import stubserver.parts.UploadPart;

/** Issue 7, job 7: an inspecting officer decides on a filled khasra in IODecisionDialogFragment. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class IODecisionTest {
    private StubServer server;

    @Before
    public void setUp() {
        server = StubServer.start();
        ReviewerTest.login("SDM", "sdm01");
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(23.6312);
        fix.setLongitude(77.4322);
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The Intent the io ApprovedCropFragment builds for khasra 2/1 (no khasra shape kept on this device). */
    private static Walker open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), IOFilledKhasraDetailActivity.class);
        intent.putExtra("ACTIVITY", "AddedCopListActivity");
        intent.putExtra("LAND_OWNER_ID", "9002");
        intent.putExtra("VILLAGE_CODE", "482001");
        intent.putExtra("FARMER_NAME", "सीता बाई");
        intent.putExtra("KHASRA_AREA", "0.800");
        intent.putExtra("KHASRA_NUMBER", "2/1");
        intent.putExtra("VILLAGE_NAME", "ग्राम");
        intent.putExtra("LAND_TYPE", "निजी");
        intent.putExtra("KHASRA_ID", "482001-2");
        intent.putExtra("EDIT_MESSAGE", "");
        return Walker.launch(intent);
    }

    @Test
    public void rejectNeedsReasonAndClosesScreen() {
        Walker w = open();
        Activity io = w.current;
        w.click("txt_review_reject_patwari").click("dialog_ok");
        assertTrue(!io.isFinishing());
        w.check("crop_resion1", true).click("dialog_ok");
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
