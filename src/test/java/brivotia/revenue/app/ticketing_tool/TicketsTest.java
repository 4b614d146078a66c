package brivotia.revenue.app.ticketing_tool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import brivotia.revenue.app.R;
import brivotia.revenue.app.rcms.RcmsSession;
import brivotia.revenue.app.testutil.Walker;
import brivotia.revenue.app.ticketing_tool.view.TicketListActivity;
import stubserver.StubServer;
import stubserver.parts.RcmsPart;

@RunWith(RobolectricTestRunner.class)
public class TicketsTest {
    private StubServer server;
    private RcmsPart desk;
    private Context ctx;

    @Before
    public void setUp() {
        server = StubServer.start();
        desk = server.part(RcmsPart.class);
        ctx = RcmsSession.patwari();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** As the homes open it (MisDashboardReportActivity, LYDashboardActivity, IOMisDashboardReportActivity). */
    private Walker openList() {
        return Walker.launch(new Intent(ctx, TicketListActivity.class));
    }

    @Test
    public void listShowsTheUsersTicketsAndOpensOne() {
        Walker w = openList();
        assertTrue(w.texts().toString(), w.texts().contains("टिकट नंबर : TKT1001"));
        assertTrue(w.texts().contains("स्थिति : Closed"));

        RecyclerView list = w.view("itemList");
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_viewDetails).performClick();
        w.settle();
        assertEquals("TicketDetailsActivity", w.current.getClass().getSimpleName());
        assertTrue(w.texts().toString(), w.texts().contains("Village list empty"));
        // the help desk's reply: who answered it
        assertTrue(w.texts().contains("Support desk"));
    }

    @Test
    public void createTicketWithAttachmentThenSeeItWithTheDesksReply() throws Exception {
        Walker w = openList();
        w.click("tv_CreateTicket");
        assertEquals("CreateTicketActivity", w.current.getClass().getSimpleName());
        Spinner topics = w.view("spin_helpTopic");
        assertEquals("Login problem", topics.getSelectedItem());
        w.type("txt_subject", "OTP नहीं आ रहा");
        w.type("txt_description", "लॉगिन पर OTP नहीं आता");

        File pic = new File(ctx.getCacheDir(), "screen.png");
        Files.write(pic.toPath(), new byte[]{1, 2, 3, 4});
        Activity create = w.current;
        RcmsSession.pick(w, "btnChooseTicketFile", pic);
        assertTrue(w.texts().contains("screen.png"));

        w.click("UploadBtn");
        assertTrue(create.isFinishing());
        JsonObject t = desk.tickets.get(desk.tickets.size() - 1);
        assertEquals("OTP नहीं आ रहा", t.get("subject").getAsString());
        assertEquals("patwari01@mail.example", t.get("email").getAsString());
        assertEquals("21", t.get("helptopicID").getAsString());
        String id = t.get("ticket_id").getAsString();
        assertEquals(4, desk.attachments.get(id).length);

        desk.reply(id, "L1 support", "OTP service restarted", "Resolved");
        Walker d = Walker.launch(new Intent(ctx, brivotia.revenue.app.ticketing_tool.view.TicketDetailsActivity.class)
                .putExtra("TicketId", id));
        assertTrue(d.texts().toString(), d.texts().contains("Resolved"));
        assertTrue(d.texts().contains("L1 support"));
        assertTrue(d.texts().contains("संलग्न फाइल देखें"));
    }

    @Test
    public void searchNarrowsToOneTicketAndEmptySearchIsRefused() {
        Walker w = openList();
        w.click("iv_search");
        assertEquals("कृपया टिकट नंबर डाले", ShadowToast.getTextOfLatestToast());
        w.type("edt_search", "TKT9999");
        w.click("iv_search");
        assertTrue(w.texts().toString(), w.texts().contains("कोई टिकट नहीं मिला"));
    }

    @Test
    public void ticketWithoutSubjectIsNotSent() {
        Walker w = openList();
        int before = desk.tickets.size();
        w.click("tv_CreateTicket");
        w.type("txt_description", "कुछ");
        w.click("UploadBtn");
        assertEquals("कृपया विषय भरें", ShadowToast.getTextOfLatestToast());
        assertEquals(before, desk.tickets.size());
        assertNotNull(w.current);
    }
}
