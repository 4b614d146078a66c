package brivotia.revenue.app.girdavari;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.girdavari.main.MainActivity;
import brivotia.revenue.app.testutil.Walker;
import stubserver.StubServer;

/** Job 4: a downloaded village is picked and the crop entry of the user type is opened. */
@RunWith(RobolectricTestRunner.class)
public class VillageListTest {
    private StubServer server;

    @Before
    public void setUp() {
        server = StubServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private Intent pickVillage(String userId, String type, String mobile) {
        DatabaseHelper db = Session.login(userId, type, mobile);
        db.updateVillageList("482002", "Yes");
        Walker w = Walker.launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        w.click("add_crop");
        RecyclerView list = w.view("downloaded_village_recycleview");
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals(1, list.getAdapter().getItemCount());
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        return shadowOf(w.current).getNextStartedActivity();
    }

    @Test
    public void patwariGoesToTheKhasraTabs() {
        Intent next = pickVillage("patwari01", "PATWARI", "9876501234");
        assertEquals("brivotia.revenue.app.girdavari.girdavari_v2.KhasraListTabActivity", next.getComponent().getClassName());
        assertEquals("482002", next.getStringExtra("VILLAGE_CODE"));
        assertEquals("फसल अनुमोदन", next.getStringExtra("fromWhere"));
    }

    @Test
    public void tehsildarGoesToTheSupervisorTabs() {
        Intent next = pickVillage("tehsildar01", "TEHSILDAR", "9876503456");
        assertEquals("brivotia.revenue.app.supervisor.activity.SupervisorKhasraListTabActivity", next.getComponent().getClassName());
    }
}
