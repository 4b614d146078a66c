/*
 * Robolectric tests in which a tehsildar decides on a patwari's survey that was sent back for
 * review, with the decision checked in the JsonObject that StubServer's CropentryPart records. A
 * shared helper opens the village's fifth tab (index 4) and its first row, and the tests then
 * accept, or reject with and without a reason.
 */
package brivotia.revenue.app.supervisor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import brivotia.revenue.app.supervisor.activity.FilledKhasraDetailActivity;
import brivotia.revenue.app.testutil.Login;
import brivotia.revenue.app.testutil.Walker;
import stubserver.StubServer;
import stubserver.parts.CropentryPart;

/**
 * From the start: a tehsildar reviews a patwari's uploaded survey that
 * was sent back for review (the seed's khasra 7 of 482002 and 2/1 of 482001) and accepts or rejects it.
 */
@RunWith(RobolectricTestRunner.class)
public class ReviewSurveyTest {
    private StubServer server;

    @Before
    public void setUp() {
        // A new server is started for each test, so the decision list starts empty.
        server = StubServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Launcher -> login -> the village (row of the download list) -> its discrepancy tab -> the khasra there. */
    private Walker open(int village) {
        // Village 0 leads to khasra 2/1 and village 1 to khasra 7, following the seed data.
        Walker w = ReviewerTest.openVillage(Login.asTehsildar(server), village);
        // The fifth tab, index 4, is the one that lists the khasras to decide on.
        ReviewerTest.tab(w, 4);
        w.row("added_crop_listview", 0);
        assertTrue(w.current instanceof FilledKhasraDetailActivity);
        return w;
    }

    @Test
    public void acceptSendsDecision() {
        Walker w = open(1);
        // Accepting sends ActionTaken "1" with the khasra and the logged-in user, and then closes
        // the screen.
        w.click("txt_accept_with_patwari").dialog(DialogInterface.BUTTON_POSITIVE);
        JsonObject d = server.part(CropentryPart.class).decisions.get(0);
        assertEquals("1", d.get("ActionTaken").getAsString());
        assertEquals("7", d.get("KhasraNumber").getAsString());
        assertEquals("tehsildar01", d.get("UserName").getAsString());
        assertTrue(w.current.isFinishing());
    }

    @Test
    public void rejectNeedsReason() {
        Walker w = open(0);
        // Pressing OK with no reason picked must send nothing.
        w.click("txt_review_reject_patwari").click("dialog_ok");
        assertTrue(server.part(CropentryPart.class).decisions.isEmpty());
        // Once a reason is picked, the rejection is sent as ActionTaken "3" with that reason as
        // its remark.
        w.pick("फसल का क्षेत्रफल गलत है").click("dialog_ok");
        JsonObject d = server.part(CropentryPart.class).decisions.get(0);
        assertEquals("3", d.get("ActionTaken").getAsString());
        assertEquals("2/1", d.get("KhasraNumber").getAsString());
        assertEquals("फसल का क्षेत्रफल गलत है", d.get("Remark").getAsString());
    }
}
