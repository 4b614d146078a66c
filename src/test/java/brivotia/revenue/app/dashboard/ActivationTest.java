/*
 * Runs the account-activation and device-registration flows from login against the stub server's
 * LoginPart. The tests edit its per-user records between taps to play the office: activating an
 * account, removing a mobile number or removing a device id. Each test checks the screen reached,
 * the IS_LOGGEDIN setting and what the server stored. toDeviceRegistration() sets up a dual-SIM
 * phone and leads an inactive account to the OTP screen, where two of the tests start.
 */
package brivotia.revenue.app.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.telephony.TelephonyManager;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowTelephonyManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.girdavari.utils.Utility;
import brivotia.revenue.app.testutil.Login;
import brivotia.revenue.app.testutil.Walker;
import stubserver.StubServer;
import stubserver.parts.GirdavariPart;
import stubserver.parts.LoginPart;

/** An account not yet active goes to ActivationActivity, from the launcher. */
@RunWith(RobolectricTestRunner.class)
public class ActivationTest {
    private StubServer server;
    /**
     * The login part of this test's server, holding user records, OTPs, login states and removal
     * requests.
     */
    private LoginPart part;
    private final Context ctx = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        server = StubServer.start();
        part = server.part(LoginPart.class);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void activatedByOfficeThenHome() {
        Walker w = Login.expect(Login.as(server, Login.KRASHAK_MITRA, "mitra02"), "ActivationActivity");
        // Activating while the server still has the account inactive stays on ActivationActivity
        // and keeps the user logged out.
        w.click("btn_activate");
        Login.expect(w, "ActivationActivity");
        assertEquals("N", Utility.getSetting(ctx, "IS_LOGGEDIN", ""));
        // The office activates the account on the server; the next tap logs in and records LOGIN
        // for the user.
        part.byId("mitra02").addProperty("activationstatus", "Y");
        w.click("btn_activate").later();
        Login.expect(w, "LYDashboardActivity");
        assertEquals("Y", Utility.getSetting(ctx, "IS_LOGGEDIN", ""));
        assertEquals("LOGIN", part.loginState.get("mitra02"));
    }

    /** Registration removed by the office: the device is registered again (number, OTP, office form), waits for activation, then logs in. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void removedRegistrationRegistersDeviceAgain() throws Exception {
        Walker w = toDeviceRegistration();
        // edt_otp here takes the mobile number; that number receives an OTP the part keeps, which
        // the next screen is given.
        w.type("edt_otp", "9876509099").type("edt_email", "mohan@mail.example").click("submitButton");
        Login.expect(w, "AppVerifyOtpActivity").type("edt_otp", part.otps.get("9876509099")).click("submitButton");
        Login.expect(w, "AppRegisterationNew");
        w.select("sp_office_level", 1).select("sp_office", 1).select("designation_spinner", 1)
                .type("et_employee_id", "EMP42").type("fullname_et", "मोहन लाल").type("et_cug_mobile", "9425000001");
        // The form activity is kept so the crop request it starts can be read and answered on it.
        Activity form = w.current;
        w.click("ib_profile_photo").grant();
        w.tap("ib_profile_photo");
        ShadowActivity.IntentForResult crop = shadowOf(form).getNextStartedActivityForResult();
        File picture = File.createTempFile("face", ".jpg"); // the cropper's picture, outside the app's folders
        Bitmap bitmap = Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888);
        // A plain 48 by 48 picture in one colour, written as a JPEG at quality 90.
        bitmap.eraseColor(0xFF8D5524);
        try (OutputStream o = new FileOutputStream(picture)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, o);
        }
        // The cropper's answer: RESULT_OK with the file URI under the CROP_IMAGE_EXTRA_RESULT
        // extra.
        shadowOf(form).receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra("CROP_IMAGE_EXTRA_RESULT", Uri.fromFile(picture)));
        while (shadowOf(form).getNextStartedActivity() != null) {
            // the cropper was answered here
        }
        w.click("btn_register");
        Login.expect(w, "ActivationActivity");
        JsonObject user = part.byMobile("9876509099");
        // The new registration waits for activation and stores the slot 0 IMEI set in
        // toDeviceRegistration.
        assertEquals("N", user.get("activationstatus").getAsString());
        assertEquals("356938035643809", user.get("imei1").getAsString());
        assertEquals("N", Utility.getSetting(ctx, "IS_LOGGEDIN", ""));
        user.addProperty("activationstatus", "Y"); // the office activates it
        w.click("btn_activate").later();
        Login.expect(w, "IOMisDashboardReportActivity");
        assertEquals("LOGIN", part.loginState.get("9876509099"));
    }

    /**
     * A new number on a device registered to another account: the removal of that registration is
     * requested. Once the office has removed it, a number registered on another device is verified by
     * OTP and moved to this one, and the account's home opens.
     */
    @Test
    public void deviceRemovalRequestedThenNumberMovedHere() {
        Walker w = toDeviceRegistration();
        // patwari02 is given this device's slot 0 IMEI, so the device counts as registered to
        // another account.
        part.byId("patwari02").addProperty("imei1", "356938035643809");
        w.type("edt_otp", "9876509099").type("edt_email", "a@mail.example").click("submitButton").dialog(DialogInterface.BUTTON_POSITIVE);
        assertTrue(w.texts().toString().contains("इस डिवाइस से पंजीकृत मोबाइल नंबर हटाने का अनुरोध ले लिया गया है"));
        // The removal request is recorded for patwari02.
        assertEquals("patwari02", part.deleteRequests.get(0).get("userid").getAsString());
        w.dialog(DialogInterface.BUTTON_POSITIVE);
        // The office removes that registration from patwari02's record.
        part.byId("patwari02").remove("imei1");
        w.type("edt_otp", "9876501234").click("submitButton").dialog(DialogInterface.BUTTON_POSITIVE); // move it here
        w.type("edt_otp", server.part(GirdavariPart.class).mobileOtps.get("9876501234")).click("btn_verify_otp");
        Login.expect(w, "DashboardActivity");
        // The moved number's server record now holds this device's slot 0 IMEI, and the local
        // registration row holds the number.
        assertEquals("356938035643809", part.byMobile("9876501234").get("imei1").getAsString());
        assertEquals("9876501234", DatabaseHelper.getInstance(ctx).getRegistrationDetail().getUsermobile());
    }

    /** From the start to AppOtpActivity on a dual-SIM device: an inactive account whose number the office removed. */
    private Walker toDeviceRegistration() {
        // Two SIM slots with distinct IMEIs; the server records slot 0's IMEI in these tests.
        ShadowTelephonyManager phone = shadowOf(ctx.getSystemService(TelephonyManager.class));
        phone.setPhoneCount(2);
        phone.setActiveModemCount(2);
        phone.setImei(0, "356938035643809");
        phone.setImei(1, "356938035643817");
        Walker w = Login.expect(Login.as(server, Login.KRASHAK_MITRA, "mitra02"), "ActivationActivity");
        // With the mobile number gone from mitra02's record, activating shows a dialog, accepted
        // here, that leads to registration by OTP.
        part.byId("mitra02").remove("mobileno");
        w.click("btn_activate").dialog(DialogInterface.BUTTON_POSITIVE);
        Login.expect(w, "AppOtpActivity").click("submitButton"); // the first tap reads the device ids
        return w;
    }
}
