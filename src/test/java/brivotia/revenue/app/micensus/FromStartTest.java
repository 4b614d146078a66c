/*
 * Walks the tehsildar from the launcher through login and home into the census list. It checks the
 * role the list screen recorded and the sizes of the village and ward lists, then opens the first
 * village's dashboard and syncs it against the stub server. The database instance is cleared
 * first, so the dashboard's local count starts at 0 and changes only through the sync.
 */
package brivotia.revenue.app.micensus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import brivotia.revenue.app.R;
import brivotia.revenue.app.micensus.activity.MiCensusVillageList;
import brivotia.revenue.app.testutil.Login;
import brivotia.revenue.app.testutil.Walker;
import stubserver.StubServer;

/** From the start: launcher -> login (tehsildar) -> home -> census villages and wards -> a village's dashboard, synced. */
@RunWith(RobolectricTestRunner.class)
public class FromStartTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
        // The reset forces a new Room database for this test, so no records from an earlier test
        // inflate the counts asserted below.
        java.lang.reflect.Field db = DataBaseRoom.class.getDeclaredField("INSTANCE");
        db.setAccessible(true);
        db.set(null, null);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void homeToVillageDashboard() {
        Walker w = MiCensusVillageListTest.open(server);
        // roleName and roleCode are static fields of the list screen, read straight from the class
        // once the list is open.
        assertEquals("Investigator", MiCensusVillageList.roleName);
        assertEquals("INV", MiCensusVillageList.roleCode);
        // The stub server maps this tehsildar to two villages and one ward.
        assertEquals(2, ((RecyclerView) w.view("rv_village")).getAdapter().getItemCount());
        assertEquals(1, ((RecyclerView) w.view("rv_ward")).getAdapter().getItemCount());
        assertTrue(w.texts().contains("बैरसिया"));
        w.row("rv_village", 0);
        Login.expect(w, "MiCensusDashboard");
        // Nothing is stored locally yet, so the ground-water total is 0. The sync menu item
        // fetches the server's one scheme, which then counts both in the total and as uploaded.
        assertEquals("कुल: 0", ((TextView) w.view("tvCountGroudWater")).getText().toString());
        shadowOf(w.current).clickMenuItem(R.id.ic_sync);
        // settle lets the sync's pending work finish before the counts are read again.
        w.settle();
        assertEquals("कुल: 1", ((TextView) w.view("tvCountGroudWater")).getText().toString());
        assertTrue(((TextView) w.view("tv_uploaded_count_gw")).getText().toString().endsWith(":1"));
    }
}
