/*
 * Walks from a tehsildar's login through the census village list and its dashboard to
 * GramAnusuchiActivity. It then checks that the root of that screen's content carries an
 * ActivityGramAnusuchiBinding. setUp starts a fresh stub server and clears DataBaseRoom's static
 * INSTANCE by reflection, so the Room database is built again for this test instead of being
 * reused from an earlier one.
 */
package brivotia.revenue.app.databinding;

import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import brivotia.revenue.app.micensus.DataBaseRoom;
import brivotia.revenue.app.testutil.Login;
import brivotia.revenue.app.testutil.Walker;
import stubserver.StubServer;

/** From the start: login -> home -> census village -> the village schedule, a data-binding screen, bound. */
@RunWith(RobolectricTestRunner.class)
public class FromStartTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
        java.lang.reflect.Field db = DataBaseRoom.class.getDeclaredField("INSTANCE");
        db.setAccessible(true);
        // Setting the static field to null lets the next access create a new database.
        db.set(null, null);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void homeToBoundVillageSchedule() {
        // Opens the first village row of the census list.
        Walker w = Login.asTehsildar(server).click("txt_misensus").row("rv_village", 0);
        Login.expect(w, "MiCensusDashboard").click("card_village_panel");
        Login.expect(w, "GramAnusuchiActivity");
        ViewGroup content = w.current.findViewById(android.R.id.content);
        // Child 0 of android.R.id.content is the root of the layout the activity set.
        assertTrue(DataBindingUtil.getBinding(content.getChildAt(0)) instanceof ActivityGramAnusuchiBinding);
    }
}
