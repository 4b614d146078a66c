/*
 * Drives the app under Robolectric against a stub server, which is started before each test and
 * stopped after it, from login to the khasra tab screen of a downloaded village. Both tests take
 * the same route through a Walker: activate, download the first village's land records, back out
 * to MainActivity, and open crop entry on the first downloaded village. Each test then checks what
 * the tab lists show, before and after a search or a menu filter.
 */
package brivotia.revenue.app.girdavari.cropentry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import brivotia.revenue.app.R;
import brivotia.revenue.app.testutil.Login;
import brivotia.revenue.app.testutil.Walker;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class KhasraTabsTest {
    /**
     * Replaced in up and stopped in down, so no server state carries over from one test to the
     * next.
     */
    private StubServer server;

    @Before
    public void up() {
        server = StubServer.start();
    }

    @After
    public void down() {
        server.stop();
    }

    /** From the start: login, survey module, village downloaded and picked, its khasra tabs; a khasra searched. */
    @Test
    public void villageTabsListEnteredCrop() {
        Walker w = Login.asPatwari(server).click("btn_activate");
        Login.expect(w, "MainActivity");
        // Row 0 plus the land-record button fetch the village's data. The two backs return to
        // MainActivity, which the next line checks before opening crop entry.
        w.click("txt_download").row("listview_village", 0).click("txt_download_lrd").back().back();
        Login.expect(w, "MainActivity").click("add_crop").row("downloaded_village_recycleview", 0);
        Login.expect(w, "KhasraListTabActivity");
        String texts = String.join("|", w.texts());
        assertTrue(texts, texts.contains("सभी खसरे"));
        assertTrue(texts, texts.contains("मोहन लाल"));
        // the search: khasra 2/1 alone
        w.type("edt_search", "2/1").click("search_btn");
        ListView list = w.shown("added_crop_listview");
        assertEquals(1, list.getAdapter().getCount());
        assertTrue(String.valueOf(w.texts()), w.texts().contains("सीता बाई"));
    }

    /** A patwari of district 48 (seven tabs): the review tab lists khasra 7 the tehsildar sent back, and so does its menu's "all". */
    @Test
    public void reviewTabMenuListsSentBackKhasras() {
        Walker w = Login.expect(Login.as(server, Login.PATWARI, "patwari03"), "DashboardActivity").click("btn_activate");
        Login.expect(w, "MainActivity");
        w.click("txt_download").row("listview_village", 0).click("txt_download_lrd").back().back();
        Login.expect(w, "MainActivity").click("add_crop").row("downloaded_village_recycleview", 0);
        // Index 4 is the review tab among this patwari's seven. Its list must hold just the one
        // khasra sent back.
        Login.expect(w, "KhasraListTabActivity").tab(4);
        assertEquals(1, w.<ListView>shown("added_crop_listview").getAdapter().getCount());
        // The menu click goes through the activity's Robolectric shadow. settle lets the list
        // reload before its count and the total label are read, and the label keeps an empty pair
        // of parentheses before the total of 1.
        shadowOf(w.current).clickMenuItem(R.id.all);
        w.settle();
        assertEquals("कुल खसरे  () - 1", w.<android.widget.TextView>shown("txt_total_count").getText().toString());
        assertEquals(1, w.<ListView>shown("added_crop_listview").getAdapter().getCount());
        assertTrue(String.valueOf(w.texts()), w.texts().contains("गोपाल सिंह"));
    }
}
