package brivotia.revenue.app.dashboard;

import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import brivotia.revenue.app.testutil.Login;
import brivotia.revenue.app.testutil.Walker;
import stubserver.StubServer;
import stubserver.parts.LoginPart;

/** Job 6: the home's personal-information entry shows the profile the server keeps. */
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

    @Test
    public void noProfileYet() {
        Walker w = Login.expect(Login.asPatwari(server).click("txt_profile"), "PersonalInfoActivity");
        assertTrue(w.texts().contains("प्रोफाइल अपडेट नहीं है"));
        assertTrue(w.texts().contains("patwari01"));
    }

    @Test
    public void savedProfileShown() {
        JsonObject p = new JsonObject();
        p.addProperty("FullName", "रमेश कुमार शर्मा");
        p.addProperty("EmployeeCode", "EMP1201");
        p.addProperty("BankAccountNo", "123456789");
        p.addProperty("BankIFSCCode", "SBIN0000001");
        server.part(LoginPart.class).profiles.put("patwari01", p);
        Walker w = Login.expect(Login.asPatwari(server).click("txt_profile"), "PersonalInfoActivity");
        assertTrue(w.texts().contains("प्रोफाइल अपडेट है"));
        assertTrue(w.texts().contains("कर्मचारी कोड : EMP1201"));
    }
}
