package brivotia.revenue.app.micensus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import brivotia.revenue.app.testutil.Login;
import brivotia.revenue.app.testutil.Walker;
import stubserver.StubServer;

/** From the start: launcher -> login (tehsildar) -> home -> census village list -> a village's dashboard. */
@RunWith(RobolectricTestRunner.class)
public class FromStartTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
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
        Walker w = Login.asTehsildar(server).click("txt_misensus");
        Login.expect(w, "MiCensusVillageList");
        assertEquals(2, ((RecyclerView) w.view("rv_village")).getAdapter().getItemCount());
        assertTrue(w.texts().contains("बैरसिया"));
        w.row("rv_village", 0);
        Login.expect(w, "MiCensusDashboard");
    }
}
