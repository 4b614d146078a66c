package brivotia.revenue.app.ticketing_tool;

import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import brivotia.revenue.app.testutil.Login;
import brivotia.revenue.app.testutil.Walker;
import stubserver.StubServer;

/** Job 5 from the start: login -> patwari home -> the ticket entry lists the user's own tickets. */
@RunWith(RobolectricTestRunner.class)
public class TicketsFromHomeTest {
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
    public void homeOpensTheUsersTickets() {
        Walker w = Login.asPatwari(server).click("txt_tool");
        Login.expect(w, "TicketListActivity");
        assertTrue(w.texts().toString(), w.texts().contains("टिकट नंबर : TKT1001"));
    }
}
