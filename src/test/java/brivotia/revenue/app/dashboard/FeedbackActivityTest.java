package brivotia.revenue.app.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.girdavari.dto.RegistrationDto;
import brivotia.revenue.app.girdavari.utils.Utility;
import brivotia.revenue.app.testutil.Walker;
import stubserver.StubServer;
import stubserver.parts.LoginPart;

/** Feedback from a logged-in patwari reaches SubmitFeedback; a form without a subject is refused. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest {
    private StubServer server;

    @Before
    public void setUp() {
        server = StubServer.start();
        // the per-user database as the login leaves it
        android.content.Context ctx = RuntimeEnvironment.getApplication();
        Utility.setSetting(ctx, "LOGGEDIN_DBNAME", "PATWARI_patwari01_Rabi_2024");
        RegistrationDto r = new RegistrationDto();
        r.setUserId("patwari01");
        r.setUsertype("PATWARI");
        r.setUsermobile("9876501234");
        r.setUserimei1("351111111111111");
        DatabaseHelper.getNewDatabase(ctx, "PATWARI_patwari01_Rabi_2024").insertRegistrationDetail(r);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void feedbackIsSent() {
        Walker w = Walker.launch(new Intent(RuntimeEnvironment.getApplication(), FeedbackActivity.class));
        w.select("sp_subject", 1).type("et_description", "खसरा सूची धीमी है").click("btn_submit").settle();
        LoginPart login = server.part(LoginPart.class);
        assertEquals(1, login.feedback.size());
        assertEquals("9876501234", login.feedback.get(0).get("MobileNo").getAsString());
        assertEquals("खसरा सूची धीमी है", login.feedback.get(0).get("Description").getAsString());
        assertTrue(w.current.isFinishing());
    }

    @Test
    public void noSubjectRefused() {
        Walker w = Walker.launch(new Intent(RuntimeEnvironment.getApplication(), FeedbackActivity.class));
        w.type("et_description", "कुछ").click("btn_submit").settle();
        assertEquals(0, server.part(LoginPart.class).feedback.size());
    }
}
