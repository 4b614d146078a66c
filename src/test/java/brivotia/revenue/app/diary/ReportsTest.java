package brivotia.revenue.app.diary;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

import brivotia.revenue.app.testutil.Login;
import brivotia.revenue.app.testutil.Walker;
import stubserver.StubServer;

/**
 * A day without a check-in has no record behind its cell. (The month with a
 * check-in is in EDiaryTest. The PDF export, PDFUtility, is reached only through
 * ReportsActivity.MyTask, which nothing in the app constructs.)
 */
@RunWith(RobolectricTestRunner.class)
public class ReportsTest {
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
    public void dayWithoutCheckInShowsNoRecord() {
        Walker w = Login.expect(Login.asPatwari(server).click("txt_ediary"), "EdiaryHomeActivity").click("card_report");
        Login.expect(w, "ReportsActivity");
        int gap = LocalDate.now().withDayOfMonth(1).getDayOfWeek().getValue() - 1;
        w.row("recycler_view_calendar", gap);
        assertEquals("रिकॉर्ड नहीं मिला", ShadowToast.getTextOfLatestToast());
    }
}
