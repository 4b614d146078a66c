/*
 * Drives the CM scheme screens of a logged-in patwari against a stub server under Robolectric.
 * Each test first downloads a village through downloaded(), then walks the verification or
 * link-status screens with the Walker. It then checks what the server parts received, the toasts
 * shown or the local database. setUp starts the server, turns on both location providers, grants
 * camera, storage and location permissions, and installs MediaStoreProvider in place of the device
 * media store so the photo step can store and read back a picture. gps() feeds a location fix
 * whenever a screen waits for one.
 */
package brivotia.revenue.app.cmkky;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.database.DatabaseUtils;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.MediaStore;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.testutil.Login;
import brivotia.revenue.app.testutil.Walker;
import stubserver.StubServer;
import stubserver.parts.CmkkyPart;
import stubserver.parts.UploadPart;

/** Field verification and ID-bank link status of the CM scheme, after a village's download. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CmkkyVerificationTest {
    /**
     * A fresh stub server per test, started in setUp and stopped in tearDown; tests read what it
     * received through its parts.
     */
    private StubServer server;

    @Before
    public void setUp() {
        server = StubServer.start();
        Application app = RuntimeEnvironment.getApplication();
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // Both providers are enabled so a location request to either one finds it on; gps()
        // supplies the fix itself.
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        // Granted up front so the camera, storage and location paths run without a permission
        // prompt.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // Registered under the MediaStore authority, so content-resolver calls the app makes to
        // the media store reach MediaStoreProvider.
        org.robolectric.Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
    }

    /** The device's media store, as far as the upload screen uses it: insert a picture row, read its file path, write and read its bytes. */
    public static class MediaStoreProvider extends android.content.ContentProvider {
        /**
         * Maps each row URI handed out by insert to its backing file in the app's files folder;
         * query and openFile look rows up here, so they serve only URIs that insert returned.
         */
        private final java.util.Map<String, File> files = new java.util.HashMap<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Uri insert(Uri uri, android.content.ContentValues values) {
            // The row number is the count before insertion plus one, and the file name is also
            // computed before put, so the first insert gives row 1 backed by media_1.jpg and the
            // second gives row 2 with media_2.jpg.
            Uri row = Uri.withAppendedPath(uri, String.valueOf(files.size() + 1));
            files.put(row.toString(), new File(getContext().getFilesDir(), "media_" + (files.size() + 1) + ".jpg"));
            return row;
        }

        @Override
        public android.database.Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // A one-row cursor with the DATA column only, holding the file path of the inserted
            // row.
            android.database.MatrixCursor c = new android.database.MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            c.addRow(new Object[]{files.get(uri.toString()).getPath()});
            return c;
        }

        @Override
        public android.os.ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException {
            // A mode containing w opens read-write and truncating, any other mode read-only;
            // MODE_CREATE is added in both cases so the first write creates the file that insert
            // only named.
            return android.os.ParcelFileDescriptor.open(files.get(uri.toString()), android.os.ParcelFileDescriptor.parseMode(mode.contains("w") ? "rwt" : "r") | android.os.ParcelFileDescriptor.MODE_CREATE);
        }

        @Override
        public String getType(Uri uri) {
            return "image/jpeg";
        }

        /**
         * Nothing is removed or changed; delete and update both report zero rows.
         */
        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, android.content.ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Login -> CM dashboard -> village download (token, beneficiaries, installments); returns on the dashboard. */
    private Walker downloaded() {
        // From the patwari login to the download screen of the CM dashboard, then the first
        // village's beneficiary download.
        Walker w = Login.asPatwari(server).click("txt_cm_kisan").click("btn_cm_kisan_download");
        w.row("listview_village", 0).click("btn_download_beneficiary");
        // The second installment row is scrolled into view before it is reached; both installment
        // rows are visited through their txt_is_downloaded view.
        w.row("installment_recycler", 0, "txt_is_downloaded").scroll("installment_recycler", 1).row("installment_recycler", 1, "txt_is_downloaded");
        // Two backs lead from the installment list to the dashboard that every test starts from.
        return Login.expect(w.back().back(), "CmKisanDashboard");
    }

    private static void gps(double lat, double lon) {
        // A fix with 5 m accuracy and both wall-clock and elapsed-realtime times set to now, so it
        // is complete and current; simulateLocation hands it to listeners registered on the shadow
        // manager.
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(lat);
        l.setLongitude(lon);
        l.setAccuracy(5f);
        l.setTime(System.currentTimeMillis());
        l.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(l);
    }

    @Test
    public void verificationWithIdMobilePhotoAndGpsUploaded() throws Exception {
        Walker w = downloaded().click("btn_cm_kisan_verification");
        Login.expect(w, "VerificationVillageList");
        w.row("listview_village", 0);
        Login.expect(w, "VerificationInstallmentList");
        // the second installment is the active one
        w.scroll("verification_recycler", 1).row("verification_recycler", 1);
        Login.expect(w, "VerificationFarmerList");
        w.row("listview_village", 0);
        Login.expect(w, "FarmerDetailActivity");
        assertTrue(w.texts().toString(), w.texts().contains("रामलाल पटेल"));
        // the full record: the public report page of the ID, through the server setting
        w.click("viewFullInfo");
        Login.expect(w, "FullDetailWeb");
        // The expected URL is the stub server's base plus the report path with the beneficiary ID
        // as query parameter, so it follows the server setting rather than a fixed host.
        assertEquals(server.url() + "/saaraweb/publicreport/pmKisanReport.aspx?PMKISANID=MP0101",
                shadowOf((android.webkit.WebView) w.view("webView")).getLastLoadedUrl());
        w.back();
        Login.expect(w, "FarmerDetailActivity");
        w.click("rbVerifyInformationYes").click("btnVerify");
        Login.expect(w, "PmKisanImgUploadActivity");
        // camera() answers the camera with a picture; the fix comes after the photo, and settle()
        // lets the screen take it in before typing.
        w.click("profile_pic").camera();
        gps(23.6310, 77.4320);
        w.settle();
        w.type("edt_kisan_mobile_no", "9826000101");

        // a wrong ID is refused and nothing is sent
        w.type("edt_kisan_adhar_no", "345678901239").click("upload_btn");
        assertEquals("Aadhar number not match", ShadowToast.getTextOfLatestToast());
        assertTrue(server.part(CmkkyPart.class).uploads.isEmpty());

        // The accepted ID differs from the refused one only in its last digit; with it the upload
        // goes through.
        w.type("edt_kisan_adhar_no", "345678901238").click("upload_btn");
        JsonObject sent = server.part(CmkkyPart.class).uploads.get(0);
        assertEquals("9826000101", sent.get("FarmerMobile").getAsString());
        // The latitude fed by gps() arrives as text, with 23.6310 sent as 23.631.
        assertEquals("23.631", sent.get("Latitude").getAsString());
        // The server's verification record names the logged-in user as verifier.
        JsonObject v = server.part(CmkkyPart.class).verifications.get(10106);
        assertEquals("patwari01", v.get("Verification_By").getAsString());
        // The photo itself reaches the upload part with non-empty content.
        assertTrue(server.part(UploadPart.class).uploads.get(0).content.length > 0);
    }

    /** A verification saved while offline waits for its upload, and "clear data" keeps the downloads. */
    @Test
    public void verificationSavedOfflineBlocksClearing() throws Exception {
        Walker w = downloaded();
        ConnectivityManager cm = (ConnectivityManager) w.current.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the device look offline, so the verification is kept on the
        // device and nothing is sent.
        shadowOf(cm).setActiveNetworkInfo(null);
        w.click("btn_cm_kisan_verification").row("listview_village", 0).scroll("verification_recycler", 1)
                .row("verification_recycler", 1).row("listview_village", 0);
        w.click("rbVerifyInformationYes").click("btnVerify");
        w.click("profile_pic").camera();
        gps(23.6310, 77.4320);
        w.settle().type("edt_kisan_mobile_no", "9826000101").type("edt_kisan_adhar_no", "345678901238").click("upload_btn");
        assertTrue(server.part(CmkkyPart.class).uploads.isEmpty());
        // Backs out until the dashboard is on top, at most six times, so the loop ends even if the
        // dashboard never appears.
        for (int i = 0; i < 6 && !w.current.getClass().getSimpleName().equals("CmKisanDashboard"); i++) {
            w.back();
        }
        // Clearing, confirmed in its dialog, is refused with the pending-upload toast while the
        // verification waits.
        Login.expect(w, "CmKisanDashboard").click("btn_cm_kisan_clear").dialog(DialogInterface.BUTTON_POSITIVE);
        assertEquals("आपका डाटा पेंडिंग हैं पहले अपलोड करे!", ShadowToast.getTextOfLatestToast());
        // Both downloaded beneficiaries are still in tbl_beneficiary.
        assertEquals(2, DatabaseUtils.queryNumEntries(DatabaseHelper.getInstance(w.current).getReadableDatabase(), "tbl_beneficiary"));
    }

    /** A camera closed without a picture leaves the verification without its photo, and nothing is sent. */
    @Test
    public void cameraClosedWithoutAPictureIsRefused() throws Exception {
        Walker w = downloaded().click("btn_cm_kisan_verification").row("listview_village", 0).scroll("verification_recycler", 1)
                .row("verification_recycler", 1).row("listview_village", 0);
        w.click("rbVerifyInformationYes").click("btnVerify");
        Login.expect(w, "PmKisanImgUploadActivity");
        w.tap("profile_pic");
        // The started camera request is fetched and answered with RESULT_CANCELED and no data, as
        // when the camera is closed without a picture.
        org.robolectric.shadows.ShadowActivity.IntentForResult camera = shadowOf(w.current).getNextStartedActivityForResult();
        shadowOf(w.current).receiveResult(camera.intent, android.app.Activity.RESULT_CANCELED, null);
        gps(23.6310, 77.4320);
        w.settle().type("edt_kisan_mobile_no", "9826000101").type("edt_kisan_adhar_no", "345678901238").click("upload_btn");
        // Mobile, ID and GPS are all given, so the missing photo is the only reason the upload is
        // refused.
        assertEquals("Please capture user photo", ShadowToast.getTextOfLatestToast());
        assertTrue(server.part(CmkkyPart.class).uploads.isEmpty());
    }

    @Test
    public void linkStatusOfInstallment() {
        // The link-status path opens the same village list as verification, then its own
        // installment list, whose first row is used.
        Walker w = downloaded().click("btn_aadhar_acc_link");
        Login.expect(w, "VerificationVillageList");
        w.row("listview_village", 0);
        Login.expect(w, "AadharLinkInstallmentList");
        w.row("verification_recycler", 0);
        Login.expect(w, "AadharLinkStatus");
        assertTrue(w.texts().toString(), w.texts().contains("सीता बाई"));
        assertTrue(w.texts().contains("Ac Not Linked"));
    }
}
