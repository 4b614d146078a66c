package brivotia.revenue.app.girdavari;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.girdavari.main.GirdavariSeasonActivity;
import brivotia.revenue.app.girdavari.ror_entry.MatchingKhasraList;
import brivotia.revenue.app.girdavari.ror_entry.RORVillageList;
import brivotia.revenue.app.testutil.Walker;
import stubserver.StubServer;

/** Job 13: the season choice, and the crops of a split khasra matched to its new khasras. */
@RunWith(RobolectricTestRunner.class)
public class SeasonAndRorTest {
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
    public void cropOfASplitKhasraIsMatchedToTheNewKhasras() {
        DatabaseHelper db = Session.login("patwari01", "PATWARI", "9876501234");
        db.updateVillageList("482001", "Yes");
        Walker w = Walker.launch(new Intent(RuntimeEnvironment.getApplication(), RORVillageList.class));
        w.row("home_activity_recyclerview", 0);
        RecyclerView stale = w.view("recycler_view");
        assertEquals(1, stale.getAdapter().getItemCount());
        w.row("recycler_view", 0);
        assertTrue(w.current instanceof MatchingKhasraList);
        RecyclerView khasras = w.view("recycler_view");
        assertEquals(4, khasras.getAdapter().getItemCount());
    }
}
