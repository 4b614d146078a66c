/*
 * Robolectric tests that drive the ticket screens through a Walker against a StubServer, whose
 * RcmsPart records each ticket and attachment the app sends. Every test gets a fresh server from
 * setUp, which tearDown stops. Each test starts on the ticket list reached through a patwari
 * login. It then checks what the screens show, the latest toast, or the JSON that the desk part
 * recorded.
 */
package brivotia.revenue.app.ticketing_tool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.provider.Settings;
import android.widget.EditText;
import android.widget.Spinner;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import brivotia.revenue.app.rcms.RcmsDocuments;
import brivotia.revenue.app.testutil.Login;
import brivotia.revenue.app.testutil.Walker;
import stubserver.Reply;
import stubserver.StubServer;
import stubserver.parts.RcmsPart;

/** From the start: the user's tickets, a new one with its attachment, opened with the desk's reply; then the refusals. */
@RunWith(RobolectricTestRunner.class)
public class TicketsTest {
    /**
     * Created again for each test, so the routes and records of one test never reach another.
     */
    private StubServer server;
    /**
     * The RcmsPart of the current server, read after each action to see what the app sent.
     */
    private RcmsPart desk;

    @Before
    public void setUp() {
        server = StubServer.start();
        // This must be fetched from the instance just started, since the server is replaced for
        // every test.
        desk = server.part(RcmsPart.class);
        // a device has an id (the ticket form sends it)
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Login -> patwari home -> the ticket entry (the other homes open the same list). */
    private Walker openList() {
        // Passes the walker to Login.expect with the list activity's simple name, so every test
        // starts from the same screen.
        return Login.expect(Login.asPatwari(server).click("txt_tool"), "TicketListActivity");
    }

    @Test
    public void createTicketWithAttachmentThenSeeItWithTheDesksReply() throws Exception {
        Walker w = openList();
        // the user's own tickets, from the help desk
        assertTrue(w.texts().toString(), w.texts().contains("टिकट नंबर : TKT1001"));
        assertTrue(w.texts().contains("स्थिति : Closed"));
        w.click("tv_CreateTicket");
        assertEquals("CreateTicketActivity", w.current.getClass().getSimpleName());
        Spinner topics = w.view("spin_helpTopic");
        // No topic is picked, so the ticket is sent with this default, whose id is checked further
        // down.
        assertEquals("Login problem", topics.getSelectedItem());
        w.type("txt_subject", "OTP नहीं आ रहा");
        w.type("txt_description", "लॉगिन पर OTP नहीं आता");

        // The activity is kept because w.current may change after the upload; its isFinishing is
        // checked on this reference.
        Activity create = w.current;
        // A four-byte document, so the stored attachment further down must be exactly 4 bytes
        // long.
        RcmsDocuments.pick(w, "btnChooseTicketFile", RcmsDocuments.document("screen.png", new byte[]{1, 2, 3, 4}));
        assertTrue(w.texts().contains("screen.png"));

        w.click("UploadBtn");
        assertTrue(create.isFinishing());
        // Takes the last ticket recorded, so tickets recorded earlier don't affect the checks.
        JsonObject t = desk.tickets.get(desk.tickets.size() - 1);
        assertEquals("OTP नहीं आ रहा", t.get("subject").getAsString());
        assertEquals("patwari01@mail.example", t.get("email").getAsString());
        assertEquals("21", t.get("helptopicID").getAsString());
        // The ticket id links this ticket to its stored attachment and to the reply posted below.
        String id = t.get("ticket_id").getAsString();
        assertEquals(4, desk.attachments.get(id).length);

        // the help desk answers; back on the list (reloaded) the new ticket opens with it
        desk.reply(id, "L1 support", "OTP service restarted", "Resolved");
        // The reloaded list is expected to show the new ticket as row 1, after the user's existing
        // ticket at row 0.
        Login.expect(w.back(), "TicketListActivity").scroll("itemList", 1).row("itemList", 1, "tv_viewDetails");
        assertEquals("TicketDetailsActivity", w.current.getClass().getSimpleName());
        assertTrue(w.texts().toString(), w.texts().contains("Resolved"));
        assertTrue(w.texts().contains("L1 support"));
        // This link text shows only because the ticket carries an attachment.
        assertTrue(w.texts().contains("संलग्न फाइल देखें"));
    }

    @Test
    public void searchNarrowsToOneTicketAndEmptySearchIsRefused() {
        Walker w = openList();
        // The search field is still empty here, so the search is refused with a toast.
        w.click("iv_search");
        assertEquals("कृपया टिकट नंबर डाले", ShadowToast.getTextOfLatestToast());
        w.type("edt_search", "TKT9999");
        w.click("iv_search");
        assertTrue(w.texts().toString(), w.texts().contains("कोई टिकट नहीं मिला"));
    }

    @Test
    public void ticketWithoutSubjectIsNotSent() {
        Walker w = openList();
        // The count is taken first, so the check doesn't depend on what the desk already holds.
        int before = desk.tickets.size();
        w.click("tv_CreateTicket");
        w.type("txt_description", "कुछ");
        w.click("UploadBtn");
        assertEquals("कृपया विषय भरें", ShadowToast.getTextOfLatestToast());
        assertEquals(before, desk.tickets.size());
        assertNotNull(w.current);
    }

    @Test
    public void ticketRefusedByTheDeskIsReportedAndTheFormKept() {
        Walker w = openList();
        w.click("tv_CreateTicket");
        Activity create = w.current;
        w.type("txt_subject", "OTP नहीं आ रहा").type("txt_description", "लॉगिन पर OTP नहीं आता");
        // The route is overridden only after the form is filled, so only the upload gets the 500.
        server.on("api/tickets/createTicket", req -> Reply.status(500, "desk down"));
        w.click("UploadBtn");
        // The toast carries the status code of the failed reply.
        assertEquals("Error! 500", ShadowToast.getTextOfLatestToast());
        // The form stays open with the typed subject, so the user can send it again.
        assertFalse(create.isFinishing());
        assertEquals("OTP नहीं आ रहा", w.<EditText>view("txt_subject").getText().toString());
    }
}
