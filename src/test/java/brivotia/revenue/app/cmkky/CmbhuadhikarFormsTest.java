/*
 * Robolectric tests that walk a logged-in patwari into two land-title screens against a stub
 * server started fresh for each test, then check what the server's CM part stored. setUp sets an
 * Android id, enables the GPS provider and grants the camera and location permissions, so neither
 * test meets a permission prompt. The photo test delivers the camera result first and the location
 * fix after it, then uploads.
 */
package brivotia.revenue.app.cmkky;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.provider.Settings;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;

import brivotia.revenue.app.testutil.Login;
import brivotia.revenue.app.testutil.Walker;
import stubserver.StubServer;
import stubserver.parts.CmkkyPart;

/** Land-title forms from the patwari home: form "ga" plot details and the final-order photo. */
@RunWith(RobolectricTestRunner.class)
public class CmbhuadhikarFormsTest {
    private StubServer server;

    @Before
    public void setUp() {
        server = StubServer.start();
        Application app = RuntimeEnvironment.getApplication();
        // The land-title calls send the device id, so one is set before any screen starts.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void formGaPlotDetailsSaved() {
        Walker w = Login.asPatwari(server).click("txt_bhu_adhikar").click("btn_bhu_prarup_ga");
        Login.expect(w, "VillagewiseActivity");
        // only the village's "pending" line opens its cases
        w.row("listview_village", 0, "txt_pending");
        Login.expect(w, "CaseListActivity");
        w.row("listview_cases", 0);
        Login.expect(w, "Add_prarupGdetailsActivity");
        assertTrue(w.texts().toString(), w.texts().contains("आवेदक – भोला राम"));
        // Only the east side is filled in, so the save is refused with a toast about the length
        // and width data; edt_eastLW is still empty at this point.
        w.type("edt_east", "सड़क").click("txt_upload");
        assertEquals("कृपया लम्बाई * चौ\u095cाई डाटा भरे", ShadowToast.getTextOfLatestToast());
        String[][] fields = {{"edt_eastLW", "20"}, {"edt_west", "खेत"}, {"edt_north", "नाला"}, {"edt_south", "मकान"},
                {"edt_block", "3"}, {"edt_plot", "42"}, {"edt_area", "250"}};
        for (String[] f : fields) {
            w.type(f[0], f[1]);
        }
        w.click("txt_upload");
        assertEquals("प्रारूप ग सफलतापूर्वक सेव किया गया", ShadowToast.getTextOfLatestToast());
        // Applicant 202 is the one opened by the first case row. Its stored plot object holds the
        // plot number and area typed above.
        JsonObject plot = server.part(CmkkyPart.class).applicants.get(202).getAsJsonObject("plot");
        assertEquals("42", plot.get("plotNo").getAsString());
        assertEquals("250", plot.get("area").getAsString());
    }

    @Test
    public void finalOrderPhotoUploaded() throws Exception {
        Walker w = Login.asPatwari(server).click("txt_bhu_adhikar").click("btn_bhu_Antimadesh");
        Login.expect(w, "VillageActivity");
        w.row("listview_village", 0);
        Login.expect(w, "UserAntimadeshList");
        w.row("listview_user", 0);
        Login.expect(w, "CmbayuploadData");
        w.click("upload_btn");
        assertEquals("कृपया आवेदक का फोटो लें", ShadowToast.getTextOfLatestToast());

        Activity screen = w.current;
        w.click("profile_pic");
        // The screen started the camera for a result, and the EXTRA_OUTPUT URI of that intent is
        // where the app looks for the picture.
        ShadowActivity.IntentForResult camera = shadowOf(screen).getNextStartedActivityForResult();
        Uri out = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // A 64×48 bitmap in one colour is written as a JPEG at quality 90 into that URI, so the
        // app has a real image to read when the result arrives.
        Bitmap picture = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        picture.eraseColor(0xFF7F3A2B);
        try (OutputStream s = screen.getContentResolver().openOutputStream(out)) {
            picture.compress(Bitmap.CompressFormat.JPEG, 90, s);
        }
        // The result is OK with a null data intent, which matches a camera that wrote its picture
        // to EXTRA_OUTPUT and returned no extras.
        shadowOf(screen).receiveResult(camera.intent, Activity.RESULT_OK, null);
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(23.25);
        l.setLongitude(77.41);
        // The fix is stamped with the current wall-clock and elapsed times, as a fresh fix from
        // the GPS provider would be.
        l.setTime(System.currentTimeMillis());
        l.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf((LocationManager) screen.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(l);
        // settle lets the location update reach the screen, so the second upload has both the
        // photo and the fix.
        w.settle().click("upload_btn");

        assertEquals("फोटो सफलतापूर्वक अपलोड किया गया", ShadowToast.getTextOfLatestToast());
        JsonObject kept = server.part(CmkkyPart.class).photos.get(0);
        assertEquals(203, kept.get("Applicant_ID").getAsInt());
        // After a successful upload the screen finishes itself.
        assertTrue(screen.isFinishing());
    }
}
