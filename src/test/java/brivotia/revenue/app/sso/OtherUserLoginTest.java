/*
 * Drives OtherUserLogin's mobile-number and OTP steps against a stub server whose login part
 * records the OTP issued for each number and can hold SSO profiles. Each test types the mobile
 * number, reads the issued OTP from the server and submits it, calling later() after each click
 * that sends a request. Where the login leads depends on the profile for the number: the profile
 * form when the server holds none, the CCE list when one was put there first.
 */
package brivotia.revenue.app.sso;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.widget.EditText;
import android.widget.Spinner;

import com.google.gson.JsonObject;

import org.robolectric.RuntimeEnvironment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import brivotia.revenue.app.testutil.Login;
import brivotia.revenue.app.testutil.Walker;
import stubserver.StubServer;
import stubserver.parts.LoginPart;

/** A department user's mobile login (OTP in AlertOTP) opens the profile form when no SSO profile is kept. */
@RunWith(RobolectricTestRunner.class)
public class OtherUserLoginTest {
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
    public void otpThenProfileForm() {
        Walker w = Walker.launch(new Intent(RuntimeEnvironment.getApplication(), OtherUserLogin.class));
        w.type("edt_dept_user_mobile", "9876507890").click("btn_login").later();
        String otp = server.part(LoginPart.class).otps.get("9876507890");
        assertNotNull(w.texts().toString(), otp);
        // A wrong code is guaranteed by choosing 111111 when the issued OTP is 000000 and 000000
        // otherwise; submitting it must set an error on the OTP field.
        w.type("et_otp", "000000".equals(otp) ? "111111" : "000000").click("btn_submit_otp").later();
        assertNotNull(((EditText) w.view("et_otp")).getError());
        w.type("et_otp", otp).click("btn_submit_otp").later();
        Login.expect(w, "DepartmentUserProfile");
    }

    @Test
    public void profileKeptOnThisDeviceOpensCceListOnNextLogin() {
        JsonObject profile = new JsonObject();
        profile.addProperty("mobileno", "9876507890");
        profile.addProperty("fullname", "सुरेश कुमार");
        server.part(LoginPart.class).ssoProfiles.put("9876507890", profile);
        // the first login keeps the profile on the device; the next one must lead on as well
        for (int login = 0; login < 2; login++) {
            Walker w = Walker.launch(new Intent(RuntimeEnvironment.getApplication(), OtherUserLogin.class));
            w.type("edt_dept_user_mobile", "9876507890").click("btn_login").later();
            w.type("et_otp", server.part(LoginPart.class).otps.get("9876507890")).click("btn_submit_otp").later();
            // Each pass launches a fresh OtherUserLogin, so the second pass starts from whatever
            // the first login kept on the device.
            Login.expect(w, "CceTypeActivity");
        }
    }

    /** A block office: the server's block without a Hindi name is listed and chosen by its English name. */
    @Test
    public void blockWithoutHindiNameIsListedByEnglishName() {
        Walker w = Walker.launch(new Intent(RuntimeEnvironment.getApplication(), OtherUserLogin.class));
        w.type("edt_dept_user_mobile", "9876507890").click("btn_login").later();
        w.type("et_otp", server.part(LoginPart.class).otps.get("9876507890")).click("btn_submit_otp").later();
        Login.expect(w, "DepartmentUserProfile");
        // Each select is by position in its spinner: department 1, office level 4, district 1,
        // block 2.
        w.select("sp_dept", 1).select("sp_office_level", 4).select("district_spinner", 1).select("sp_block", 2);
        // The selected item must equal the string Sanchi, so the block without a Hindi name is
        // labelled by its English name.
        assertEquals("Sanchi", w.<Spinner>shown("sp_block").getSelectedItem());
    }
}
