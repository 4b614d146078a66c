/*
 * Runs the change-mobile screen for patwari01 after patwari02 has used and left the device. Each
 * refused case is tried in turn, and its refusal dialog is dismissed before the next entry, ending
 * with a valid change. The final checks find the new number on patwari01's server record, on the
 * device's registration row and in the strMobile setting, while patwari02 keeps its own number.
 */
package brivotia.revenue.app.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.girdavari.utils.Utility;
import brivotia.revenue.app.testutil.Login;
import brivotia.revenue.app.testutil.Walker;
import stubserver.StubServer;
import stubserver.parts.GirdavariPart;
import stubserver.parts.LoginPart;

/**
 * The home's change-mobile entry shows the logged-in user's registered number (after another user's
 * login on the device), refuses a short or unchanged one,
 * a number another user holds and a wrong OTP, and changes the number on the server and on the device.
 */
@RunWith(RobolectricTestRunner.class)
public class ChangeMobileTest {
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
    public void newNumberChecked() {
        server.part(LoginPart.class).byId("patwari02").addProperty("activationstatus", "Y"); // activated by the office
        // patwari02 logs in, opens and leaves change-mobile, then logs out, so the later check
        // shows the displayed number comes from patwari01's login and not from the earlier user.
        Login.expect(Login.as(server, Login.PATWARI, "patwari02"), "DashboardActivity").click("txt_change_mobile").back()
                .click("txt_logout").dialog(DialogInterface.BUTTON_POSITIVE); // another patwari used this device before
        Walker w = Login.expect(Login.asPatwari(server).click("txt_change_mobile"), "ChangeMobileNumberActivity");
        assertEquals("9876501234", ((TextView) w.view("edt_old_mobile_number")).getText().toString());
        // Five digits fail the ten-digit rule.
        w.type("edt_new_mobile_number", "98111").click("submitButton");
        assertTrue(w.texts().contains("मोबाइल नंबर 10 अंक का होना चाहिए|"));
        // The current number itself is refused as unchanged.
        w.dialog(DialogInterface.BUTTON_POSITIVE).type("edt_new_mobile_number", "9876501234").click("submitButton");
        assertTrue(w.texts().toString().contains("पुराना मोबाइल नंबर समान नहीं"));
        GirdavariPart otps = server.part(GirdavariPart.class);
        // patwari02's number passes the form and the OTP, but the server refuses it as already
        // registered.
        w.dialog(DialogInterface.BUTTON_POSITIVE).type("edt_new_mobile_number", "9876505678").click("submitButton");
        w.type("edt_otp", otps.mobileOtps.get("9876505678")).click("btn_verify_otp");
        assertTrue(w.texts().contains("MobileNo already registered with another user."));
        w.dialog(DialogInterface.BUTTON_POSITIVE).type("edt_new_mobile_number", "9811122233").click("submitButton");
        // A malformed OTP gives a toast and leaves the screen open for a retry with the right one.
        w.type("edt_otp", "000000x").click("btn_verify_otp");
        assertEquals("कृपया सही ओटीपी डालें", ShadowToast.getTextOfLatestToast());
        w.type("edt_otp", otps.mobileOtps.get("9811122233")).click("btn_verify_otp");
        assertTrue(w.texts().contains("मोबाइल नंबर सफलतापूर्वक अपडेट हो चुका है|"));
        LoginPart part = server.part(LoginPart.class);
        assertEquals("9811122233", part.byId("patwari01").get("mobileno").getAsString());
        assertEquals("9876505678", part.byId("patwari02").get("mobileno").getAsString());
        assertEquals("9811122233", DatabaseHelper.getInstance(w.current).getRegistrationDetail().getUsermobile());
        assertEquals("9811122233", Utility.getSetting(w.current, "strMobile", ""));
    }
}
