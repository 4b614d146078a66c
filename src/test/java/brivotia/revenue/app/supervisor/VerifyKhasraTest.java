package brivotia.revenue.app.supervisor;

import static org.junit.Assert.assertEquals;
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

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import brivotia.revenue.app.dashboard.dto.SeasonInfo;
import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.supervisor.activity.AssignedKhasraDetailActivity;
import brivotia.revenue.app.testutil.Walker;
import stubserver.StubServer;
import stubserver.parts.SupervisorPart;

/** Issue 7, job 4: a reviewer agrees with an assigned khasra (GPS and photo); the verdict carries the current season. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VerifyKhasraTest {
    private StubServer server;

    @Before
    public void setUp() {
        server = StubServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void agreeSendsVerdictWithCurrentSeason() throws Exception {
        ReviewerTest.login("TEHSILDAR", "tehsildar01");
        Application app = RuntimeEnvironment.getApplication();
        SeasonInfo season = new SeasonInfo();
        season.setSeasonname_e("Kharif");
        season.setSeasonyear("2024");
        DatabaseHelper.getInstance(app).insertSeasonInfo(season);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(23.2599);
        fix.setLongitude(77.4126);
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);

        // the Intent NotAssignedKhasraFragment builds for a row
        Intent intent = new Intent(app, AssignedKhasraDetailActivity.class);
        intent.putExtra("ACTIVITY", "AddedCopListActivity");
        intent.putExtra("VILLAGE_CODE", "482001");
        intent.putExtra("VILLAGE_NAME", "ग्राम");
        intent.putExtra("FARMER_NAME", "रामलाल");
        intent.putExtra("KHASRA_AREA", "1.2");
        intent.putExtra("KHASRA_NUMBER", "15");
        intent.putExtra("LAND_TYPE", "निजी");
        intent.putExtra("KHASRA_ID", "K15");
        intent.putExtra("fromWhere", "NotAssignedKhasraFragment");
        Walker w = Walker.launch(intent);
        Activity detail = w.current;

        // the photo: the camera answers, then the cropper hands back the picture
        w.view("btn_capture_img").performClick();
        ShadowActivity.IntentForResult camera = shadowOf(detail).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        shadowOf(detail).receiveResult(camera.intent, Activity.RESULT_OK, null);
        ShadowActivity.IntentForResult crop = shadowOf(detail).getNextStartedActivityForResult();
        File picture = new File(app.getCacheDir(), "crop.jpg");
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF3A7F2B);
        try (OutputStream o = new FileOutputStream(picture)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, o);
        }
        shadowOf(detail).receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra("CROP_IMAGE_EXTRA_RESULT", Uri.fromFile(picture)));
        while (shadowOf(detail).getNextStartedActivity() != null) {
            // camera and cropper were answered here
        }

        w.click("btnAccept");
        SupervisorPart part = server.part(SupervisorPart.class);
        for (int i = 0; i < 100 && !detail.isFinishing(); i++) {
            w.settle();
        }
        assertEquals(1, part.verdicts.size());
        JsonObject verdict = part.verdicts.get(0);
        assertEquals("Kharif", verdict.get("Season").getAsString());
        assertEquals("2024", verdict.get("Year").getAsString());
        assertEquals("K15", verdict.get("KharsaID").getAsString());
        assertEquals("23.2599", verdict.get("Latitude").getAsString());
        assertEquals("tehsildar01", verdict.get("SurveyedByUserID").getAsString());
        assertTrue(detail.isFinishing());
    }
}
