package brivotia.revenue.app.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import android.widget.ListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import brivotia.revenue.app.testutil.Login;
import brivotia.revenue.app.testutil.Walker;
import stubserver.StubServer;

/** Job 7: home -> village -> notification type -> the farmers' own crop declarations (from the server when none is stored) -> one's detail. */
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
        Walker w = Login.asPatwari(server).click("txt_farmer_notification");
        ListView villages = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        villages.performItemClick(villages.getAdapter().getView(0, null, villages), 0, 0);
        w.settle();
        Login.expect(w, "NotificationTypeList");
        w.row("listview_filter_list_type", 0);
        Login.expect(w, "FarmerNotificationList");
        RecyclerView list = w.view("recycler_view");
        assertEquals(2, list.getAdapter().getItemCount());
        w.row("recycler_view", 0);
        Login.expect(w, "NotificationDetailActivity");
        assertTrue(w.texts().containsAll(Arrays.asList("मोहन लाल", "9800000002", "12/1", "0.420", "गेहूँ")));
    }
}
