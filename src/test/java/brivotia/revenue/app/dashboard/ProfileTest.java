/*
 * Checks the personal-information screen reached from the patwari's home, and the profile form
 * behind it, against a fresh stub server per test. The profile test answers the form's outside
 * activities by hand. It returns an Aadhaar QR result as XML, and it writes a JPEG into the Uri
 * the camera was asked to fill. It then fills the dates, qualifications and bank fields, and
 * submits. It passes the form's result back to the info screen, then checks what the server stored
 * and what the screen shows. The season test checks that saving with no season picked only shows a
 * toast.
 */
package brivotia.revenue.app.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;

import brivotia.revenue.app.cmkky.CmkkyVerificationTest;
import brivotia.revenue.app.testutil.Login;
import brivotia.revenue.app.testutil.Walker;
import stubserver.StubServer;
import stubserver.parts.LoginPart;
import stubserver.parts.UploadPart;

/** From the launcher: the home's personal-information entry shows the profile the server keeps; its edit form saves one. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    private StubServer server;

    @Before
    public void setUp() {
        server = StubServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** No profile kept yet; the form: Aadhaar QR (name, number, pin, birth year), dates, qualifications, bank, photo; saved, the photo sent, and the saved profile shown with the user's name. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void profileSaved() throws Exception {
        // Registers a MediaStore provider under MediaStore's authority, so the camera's output Uri
        // can be opened for writing below.
        Robolectric.setupContentProvider(CmkkyVerificationTest.MediaStoreProvider.class, MediaStore.AUTHORITY);
        // Before any edit, the info screen reports a profile that is not updated and shows the
        // user id.
        Walker w = Login.expect(Login.asPatwari(server).click("txt_profile"), "PersonalInfoActivity");
        assertTrue(w.texts().contains("प्रोफाइल अपडेट नहीं है"));
        assertTrue(w.texts().contains("patwari01"));
        // Kept so that the form's result can be delivered to it later.
        Activity info = w.current;
        Activity form = Login.expect(w.click("btn_edit_profile"), "UpdateUserProfileActivity").current;
        w.tap("txt_aadhar_scan");
        // The first activity started for a result is the scanner. Its intent is answered with a
        // SCAN_RESULT extra.
        ShadowActivity.IntentForResult scan = shadowOf(form).getNextStartedActivityForResult();
        // The uid and yob attributes come back later as the saved Aadhaar "999999990019" and DOB
        // "1980".
        shadowOf(form).receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT",
                "<?xml version=\"1.0\"?><PrintLetterBarcodeData uid=\"999999990019\" name=\"Ramesh Kumar\" yob=\"1980\" pc=\"462001\"/>"));
        w.tap("ib_profile_photo");
        ShadowActivity.IntentForResult camera = shadowOf(form).getNextStartedActivityForResult();
        // NATIVE graphics mode is set on this test so that compress writes actual JPEG bytes for
        // the form to read.
        Bitmap picture = Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888);
        try (OutputStream o = form.getContentResolver().openOutputStream((Uri) camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
            picture.compress(Bitmap.CompressFormat.JPEG, 90, o);
        }
        // No result data is passed: the form reads the picture from the Uri it named in
        // EXTRA_OUTPUT.
        shadowOf(form).receiveResult(camera.intent, Activity.RESULT_OK, null);
        // Empties the queue of started intents, so no leftover scanner or camera intent remains.
        while (shadowOf(form).getNextStartedActivity() != null) {
            // the scanner and the camera were answered here
        }
        // Both date pickers are accepted at the date they open with.
        w.click("btn_appointment_date").dialog(DialogInterface.BUTTON_POSITIVE).click("btn_joining_date").dialog(DialogInterface.BUTTON_POSITIVE);
        for (String list : new String[]{"btnPQualification", "btnTQualification"}) {
            // Each qualification list has its first item checked and is then confirmed.
            w.click(list).choose(0).dialog(DialogInterface.BUTTON_POSITIVE);
        }
        w.type("edtAccountNo", "123456789012").type("edtIfsc", "SBIN0000001").type("edtNameAsOnBankPassbook", "Ramesh Kumar").click("btn_add_pro");
        // Profiles are kept by the stub keyed by user id.
        JsonObject saved = server.part(LoginPart.class).profiles.get("patwari01");
        assertEquals("999999990019", saved.get("Aadhaar").getAsString());
        assertEquals("1980", saved.get("DOB").getAsString());
        // The saved qualification is the chosen item followed by a comma.
        assertEquals("स्नातक,", saved.get("HighestProfessionalQualification").getAsString());
        // The profile photo is uploaded to the UserDocs folder.
        assertEquals("UserDocs", server.part(UploadPart.class).uploads.get(0).folder);
        // A successful save closes the form.
        assertTrue(form.isFinishing());
        // the saved profile (result 1) is read again
        shadowOf(info).receiveResult(form.getIntent(), shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
        // Going back returns to the info screen, which has read the profile again.
        Login.expect(w.back(), "PersonalInfoActivity");
        assertTrue(w.texts().contains("प्रोफाइल अपडेट है"));
        // The name shown is the Hindi name from the server's profile, not the Latin name from the
        // scan.
        assertTrue(w.texts().contains("रमेश कुमार शर्मा"));
        assertTrue(w.texts().contains("खाता : 123456789012 / SBIN0000001"));
    }

    /** The season screen: saving before a season is picked asks for one and confirms nothing. */
    @Test
    public void seasonSaveWithoutChoiceAsksForOne() {
        // The season screen is MyProfileActivity, reached from the home's my-profile entry.
        Walker w = Login.expect(Login.asPatwari(server).click("txt_my_profile"), "MyProfileActivity");
        w.click("btn_save_season");
        assertEquals("सीजन चुनें", ShadowToast.getTextOfLatestToast());
        // All texts are joined with "|" so that the confirmation is looked for across every
        // visible text at once.
        assertFalse(String.join("|", w.texts()).contains("प्रोफ़ाइल में सेट कर दिया गया है"));
    }
}
