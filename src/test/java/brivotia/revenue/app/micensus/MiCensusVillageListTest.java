package brivotia.revenue.app.micensus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import brivotia.revenue.app.R;
import brivotia.revenue.app.testutil.Login;
import brivotia.revenue.app.testutil.Walker;
import stubserver.StubServer;

/** A user the census maps to no village gets an empty list and the "no data" note. */
@RunWith(RobolectricTestRunner.class)
public class MiCensusVillageListTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
        // the app keeps one Room database per process: a fresh one per test
        java.lang.reflect.Field db = DataBaseRoom.class.getDeclaredField("INSTANCE");
        db.setAccessible(true);
        db.set(null, null);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** From the launcher: the tehsildar logs in and opens the census from his home. */
    static Walker open(StubServer server) {
        Walker w = Login.asTehsildar(server).click("txt_misensus");
        return Login.expect(w, "MiCensusVillageList");
    }

    @Test
    public void unmappedUserGetsNoVillages() {
        // the seeded patwari has no census mapping
        Walker w = Login.asPatwari(server).click("txt_misensus");
        Login.expect(w, "MiCensusVillageList");
        assertEquals(0, ((RecyclerView) w.view("rv_village")).getAdapter().getItemCount());
        assertTrue(w.texts().contains(w.current.getString(R.string.data_not_available)));
    }
}
