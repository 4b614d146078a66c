/*
 * Walks the patwari home's farmer-notification path against the stub server: the first village,
 * the first notification type, then a list of two declarations. The list is checked in two ways,
 * by opening one declaration's detail and by the search field filtering and then restoring it.
 */
package brivotia.revenue.app.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import brivotia.revenue.app.testutil.Login;
import brivotia.revenue.app.testutil.Walker;
import stubserver.StubServer;

/** Home -> village -> notification type -> the farmers' own crop declarations (from the server when none is stored) -> one's detail. */
@RunWith(RobolectricTestRunner.class)
public class FarmerNotificationTest {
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
    public void declarationsListed() {
        Walker w = Login.asPatwari(server).click("txt_farmer_notification").row("select_dialog_listview", 0); // the village dialog's first row
        Login.expect(w, "NotificationTypeList");
        w.row("listview_filter_list_type", 0);
        Login.expect(w, "FarmerNotificationList");
        RecyclerView list = w.view("recycler_view");
        // The stub server holds two declarations for this village.
        assertEquals(2, list.getAdapter().getItemCount());
        w.row("recycler_view", 0);
        Login.expect(w, "NotificationDetailActivity");
        assertTrue(w.texts().containsAll(Arrays.asList("मोहन लाल", "9800000002", "12/1", "0.420", "गेहूँ")));
    }

    @Test
    public void searchThenClearShowsAllAgain() {
        Walker w = Login.asPatwari(server).click("txt_farmer_notification").row("select_dialog_listview", 0);
        w.row("listview_filter_list_type", 0).click("action_search");
        RecyclerView list = w.view("recycler_view");
        w.type("search_src_text", "12/1");
        // Each query leaves one match, and clearing the text restores both rows.
        assertEquals(1, list.getAdapter().getItemCount());
        w.type("search_src_text", "45");
        assertEquals(1, list.getAdapter().getItemCount());
        w.type("search_src_text", "");
        assertEquals(2, list.getAdapter().getItemCount());
    }
}
