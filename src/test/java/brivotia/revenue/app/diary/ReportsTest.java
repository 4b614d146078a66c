package brivotia.revenue.app.diary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

import brivotia.revenue.app.R;
import brivotia.revenue.app.diary.ui.activities.EdiaryHomeActivity;
import brivotia.revenue.app.diary.ui.activities.ReportsActivity;
import brivotia.revenue.app.testutil.Walker;
import stubserver.StubServer;
import stubserver.parts.DiaryPart;

/**
 * Job 2: e-diary home -> reports: the month's days from the server's calendar, the day's check-in
 * behind its cell, and the month report page. (The PDF export, PDFUtility, is reached only through
 * ReportsActivity.MyTask, which nothing in the app constructs.)
 */
@RunWith(RobolectricTestRunner.class)
public class ReportsTest {
    private StubServer server;

    @Before
    public void setUp() {
        server = StubServer.start();
        DiarySession.login();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void monthOfTheServersCalendarWithTodaysCheckInAndReport() throws Exception {
        LocalDate today = LocalDate.now();
        JsonObject r = new JsonObject();
        r.addProperty("BhuCode", "482001");
        r.addProperty("InsertedOn", LocalDateTime.now().format(DateTimeFormatter.ofPattern("dd-MM-yyyy HH:mm")));
        r.addProperty("Latitude", "23.6312");
        r.addProperty("Longitude", "77.4322");
        r.addProperty("Is_Inside", "1");
        r.addProperty("Remark", "खसरा 12/1 का सत्यापन");
        r.addProperty("VillName_H", "बैरसिया");
        r.addProperty("HalkaName_H", "बैरसिया हल्का 12");
        server.part(DiaryPart.class).checkIns.put("patwari01|" + today.format(DateTimeFormatter.ofPattern("dd-MM-yyyy")), r);

        Walker w = Walker.launch(new Intent(RuntimeEnvironment.getApplication(), EdiaryHomeActivity.class));
        w.click("card_report");
        assertTrue(w.current instanceof ReportsActivity);
        RecyclerView grid = w.view("recycler_view_calendar");
        int gap = today.withDayOfMonth(1).getDayOfWeek().getValue() - 1;
        assertEquals(gap + today.lengthOfMonth(), grid.getAdapter().getItemCount());

        // today's cell holds the check-in
        w.row("recycler_view_calendar", gap + today.getDayOfMonth() - 1);
        assertTrue(w.texts().contains("बैरसिया (482001)"));
        assertTrue(w.texts().contains("खसरा 12/1 का सत्यापन"));

        // the month report opens in the browser, from the stub server, with the day's entry
        shadowOf(w.current).clickMenuItem(R.id.ic_download_pdf);
        Intent view = null;
        for (int i = 0; i < 200 && view == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            view = shadowOf(w.current).getNextStartedActivity();
            Thread.sleep(20);
        }
        assertNotNull(view);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        String page;
        android.net.Uri u = view.getData();
        // as a browser sends it: quotes, spaces and Hindi letters percent-encoded
        URL url = new URL(new java.net.URI(u.getScheme(), u.getAuthority(), u.getPath(), u.getQuery(), null).toASCIIString());
        try (InputStream in = url.openStream()) {
            page = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        assertTrue(page, page.contains("(patwari01)") && page.contains("बैरसिया (482001)") && page.contains("1 entries"));
    }

    @Test
    public void dayWithoutCheckInShowsNoRecord() {
        Walker w = Walker.launch(new Intent(RuntimeEnvironment.getApplication(), EdiaryHomeActivity.class));
        w.click("card_report");
        int gap = LocalDate.now().withDayOfMonth(1).getDayOfWeek().getValue() - 1;
        w.row("recycler_view_calendar", gap);
        assertEquals("रिकॉर्ड नहीं मिला", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }
}
