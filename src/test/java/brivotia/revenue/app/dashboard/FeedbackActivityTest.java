/*
 * Opens feedback from the patwari home and submits twice, counting what LoginPart received. The
 * first try has no subject; the second uses the spinner's second entry and checks the sent mobile
 * and description, and that the form closes.
 */
package brivotia.revenue.app.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import brivotia.revenue.app.testutil.Login;
import brivotia.revenue.app.testutil.Walker;
import stubserver.StubServer;
import stubserver.parts.LoginPart;

/** Feedback from the patwari home: a form without a subject is refused; with one it reaches SubmitFeedback. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest {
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
    public void feedbackIsSent() {
        Walker w = Login.expect(Login.asPatwari(server).click("txt_feedback"), "FeedbackActivity");
        LoginPart login = server.part(LoginPart.class);
        w.type("et_description", "कुछ").click("btn_submit");
        // Without a subject, nothing reaches the server.
        assertEquals(0, login.feedback.size());
        w.select("sp_subject", 1).type("et_description", "खसरा सूची धीमी है").click("btn_submit");
        assertEquals(1, login.feedback.size());
        // The sent mobile is the logged-in patwari's registered number.
        assertEquals("9876501234", login.feedback.get(0).get("MobileNo").getAsString());
        assertEquals("खसरा सूची धीमी है", login.feedback.get(0).get("Description").getAsString());
        assertTrue(w.current.isFinishing());
    }
}
