/*
 * Drives the app from its launcher against a stub server to check first launch, login, logout and
 * the department user's profile, with Robolectric standing in for the device. Each test gets its
 * own StubServer from setUp and stops it in tearDown, so server-side records such as issued OTPs,
 * login states and saved profiles belong to that test and are read through
 * server.part(LoginPart.class). The Login and Walker helpers move between screens by view id
 * names. The assertions then check the screen class reached, the app's settings, the local
 * database and what the stub server recorded.
 */
package brivotia.revenue.app.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import brivotia.revenue.app.R;
import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.girdavari.utils.Utility;
import brivotia.revenue.app.testutil.Login;
import brivotia.revenue.app.testutil.Walker;
import stubserver.StubServer;
import stubserver.parts.LoginPart;

/** Login and logout, from the launcher. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    /**
     * Replaced before every test, so nothing recorded by one test's server is seen by the next.
     */
    private StubServer server;
    /**
     * The Robolectric application, used for settings, the database and string resources.
     */
    private final Context ctx = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        server = StubServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void firstLaunchShowsPagerThenLoginScreen() {
        Walker w = Walker.launchApp();
        // A fresh launch lands on AppSplash with its pager showing.
        assertEquals("AppSplash", w.current.getClass().getSimpleName());
        assertTrue(w.view("view_pager").isShown());
        Login.toLoginScreen();
        // server.log holds the requested paths, so a suffix match shows that reaching the login
        // screen asked for the app version.
        assertTrue(server.log.stream().anyMatch(l -> l.endsWith("/GetAppVersion")));
    }

    @Test
    public void patwariLogsInToHomeAndStaysLoggedIn() {
        Login.asPatwari(server);
        // The stub keeps each user's login state keyed by user id. "LOGIN" means the login
        // completed on the server side.
        assertEquals("LOGIN", server.part(LoginPart.class).loginState.get("patwari01"));
        // The empty default makes a missing setting fail as well as a wrong one.
        assertEquals("Y", Utility.getSetting(ctx, "IS_LOGGEDIN", ""));
        assertEquals("patwari01", DatabaseHelper.getInstance(ctx).getRegistrationDetail().getUserId());
        // The login must also have stored at least one village record locally.
        assertTrue(DatabaseHelper.getInstance(ctx).getVillageRecord().size() > 0);
        // the next start routes by the stored login
        Login.expect(Login.start(), "DashboardActivity");
    }

    /** The camera refused for good (do-not-ask-again): the splash says so and closes, instead of asking again and again. */
    @Test
    public void permissionRefusedForGoodClosesSplash() {
        // Three taps on next go through the pager to the point where the splash asks for its
        // permissions.
        Walker w = Walker.launchApp().click("btn_next").click("btn_next").click("btn_next");
        // The shadow records the request instead of showing a system dialog, so the test answers
        // it below.
        ShadowActivity.PermissionsRequest r = shadowOf(w.current).getLastRequestedPermission();
        int[] answers = new int[r.requestedPermissions.length];
        for (int i = 0; i < answers.length; i++) {
            // Only CAMERA is denied and every other requested permission is granted, so the
            // outcome depends on the camera alone.
            answers[i] = Manifest.permission.CAMERA.equals(r.requestedPermissions[i]) ? PackageManager.PERMISSION_DENIED : PackageManager.PERMISSION_GRANTED;
        }
        // A denial with no rationale to show is how the do-not-ask-again state appears to the app.
        shadowOf(ctx.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, false);
        // The result is delivered the way the system would deliver it after the dialog.
        w.current.onRequestPermissionsResult(r.requestCode, r.requestedPermissions, answers);
        assertTrue(w.settle().current.isFinishing());
    }

    @Test
    public void wrongOtpRefused() {
        Walker w = Login.toLoginScreen();
        w.select("desc_spinner", Login.PATWARI).type("edt_webgis_user_id", "patwari01").click("btn_send_otp");
        String otp = server.part(LoginPart.class).otps.get("patwari01");
        // Types a code that cannot match the issued one. If the stub issued "000000", "111111" is
        // typed; otherwise "000000" is typed.
        w.type("edt_otp", otp.equals("000000") ? "111111" : "000000").click("btn_verify_otp");
        Login.expect(w, "UserTypeActivity");
        assertEquals(ctx.getString(R.string.valid_otp), ShadowToast.getTextOfLatestToast());
        // The refused code must not have set the server's state to LOGIN.
        assertNotEquals("LOGIN", server.part(LoginPart.class).loginState.get("patwari01"));
    }

    @Test
    public void inactivePatwariIsNotLoggedIn() {
        // Logs in as patwari02, the user this test treats as inactive.
        Walker w = Login.as(server, Login.PATWARI, "patwari02");
        Login.expect(w, "UserTypeActivity");
        // "N" rather than empty: the app stored an explicit not-logged-in flag.
        assertEquals("N", Utility.getSetting(ctx, "IS_LOGGEDIN", ""));
        Login.expect(Login.start(), "UserTypeActivity");
    }

    @Test
    public void logoutReturnsToLoginScreen() {
        // Logout asks for confirmation, and its positive button is pressed.
        Walker w = Login.asPatwari(server).click("txt_logout").dialog(DialogInterface.BUTTON_POSITIVE);
        Login.expect(w, "UserTypeActivity");
        // Reads as empty whether the setting was removed or set to "", because the default is also
        // "".
        assertEquals("", Utility.getSetting(ctx, "IS_LOGGEDIN", ""));
        // The server's state becomes the upper-cased text of the logout string resource.
        assertEquals(ctx.getString(R.string.action_logout).toUpperCase(), server.part(LoginPart.class).loginState.get("patwari01"));
    }

    /** A department user's first login: the profile form (department, office level, office, designation) is saved on the server. */
    @Test
    public void departmentUserSavesProfile() {
        // A mobile number under the OTHER user type leads to the department profile form instead
        // of a dashboard.
        Walker w = Login.as(server, Login.OTHER, "9876507890");
        Login.expect(w, "DepartmentUserProfile");
        assertEquals("9876507890", w.current.getIntent().getStringExtra("USER_NAME"));
        // Picks entry 1 in each of the four spinners, then fills the text fields and confirms the
        // registration dialog. The office id checked below follows from the office picked here.
        w.select("sp_dept", 1).select("sp_office_level", 1).select("sp_office", 1).select("designation_spinner", 1)
                .type("et_employee_id", "EMP77").type("fullname_et", "सुरेश कुमार").type("et_cug_mobile", "9425000002")
                .click("btn_register").dialog(DialogInterface.BUTTON_POSITIVE);
        Login.expect(w, "MisDashboardReportActivity");
        // The stub keeps SSO profiles keyed by the user name the form was opened with.
        JsonObject saved = server.part(LoginPart.class).ssoProfiles.get("9876507890");
        assertEquals("सुरेश कुमार", saved.get("fullname").getAsString());
        assertEquals("101", saved.get("officeid").getAsString());
    }
}
