package brivotia.revenue.app.dashboard;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.DialogInterface;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import brivotia.revenue.app.girdavari.utils.Utility;
import brivotia.revenue.app.testutil.Login;
import brivotia.revenue.app.testutil.Walker;
import stubserver.StubServer;
import stubserver.parts.LoginPart;

/** Job 3 of the login part: an account not yet active goes to ActivationActivity, from the launcher. */
@RunWith(RobolectricTestRunner.class)
public class ActivationTest {
    private StubServer server;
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
        w.click("btn_activate");
        Login.expect(w, "ActivationActivity");
        assertEquals("N", Utility.getSetting(ctx, "IS_LOGGEDIN", ""));
        part.byId("mitra02").addProperty("activationstatus", "Y");
        w.click("btn_activate").later();
        Login.expect(w, "LYDashboardActivity");
        assertEquals("Y", Utility.getSetting(ctx, "IS_LOGGEDIN", ""));
        assertEquals("LOGIN", part.loginState.get("mitra02"));
    }

    @Test
    public void removedRegistrationGoesToDeviceRegistration() {
        Walker w = Login.expect(Login.as(server, Login.KRASHAK_MITRA, "mitra02"), "ActivationActivity");
        part.byId("mitra02").remove("mobileno");
        w.click("btn_activate").dialog(DialogInterface.BUTTON_POSITIVE);
        Login.expect(w, "AppOtpActivity");
    }
}
