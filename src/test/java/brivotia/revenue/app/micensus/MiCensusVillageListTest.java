package brivotia.revenue.app.micensus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;

import brivotia.revenue.app.R;
import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.girdavari.dto.RegistrationDto;
import brivotia.revenue.app.girdavari.utils.Utility;
import brivotia.revenue.app.micensus.activity.MiCensusVillageList;
import brivotia.revenue.app.testutil.Walker;
import stubserver.StubServer;

/** Job 1: the census way in lists the user's villages and wards; a village's dashboard syncs its schedules. */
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

    /** The session settings a tehsildar's login leaves. */
    static void login(String userId) {
        Context ctx = RuntimeEnvironment.getApplication();
        Utility.setSetting(ctx, "LOGGEDIN_DBNAME", "TEHSILDAR_" + userId + "_Rabi_2024");
        RegistrationDto r = new RegistrationDto();
        r.setUserId(userId);
        r.setUsertype("TEHSILDAR");
        r.setUsermobile("9876503456");
        DatabaseHelper.getNewDatabase(ctx, "TEHSILDAR_" + userId + "_Rabi_2024").insertRegistrationDetail(r);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** As the tehsildar's home (MisDashboardReportActivity) opens it. */
    static Walker open() {
        return Walker.launch(new Intent(RuntimeEnvironment.getApplication(), MiCensusVillageList.class));
    }

    @Test
    public void villagesWardsAndSync() {
        login("tehsildar01");
        Walker w = open();
        assertEquals("Investigator", MiCensusVillageList.roleName);
        assertEquals("INV", MiCensusVillageList.roleCode);
        assertEquals(2, ((RecyclerView) w.view("rv_village")).getAdapter().getItemCount());
        assertEquals(1, ((RecyclerView) w.view("rv_ward")).getAdapter().getItemCount());
        assertTrue(w.texts().contains("बैरसिया"));

        w.row("rv_village", 0);
        assertTrue(w.current instanceof MiCensusDashboard);
        assertEquals("कुल: 0", ((TextView) w.view("tvCountGroudWater")).getText().toString());
        w.current.onOptionsItemSelected(new RoboMenuItem(R.id.ic_sync));
        w.settle();
        assertEquals("कुल: 1", ((TextView) w.view("tvCountGroudWater")).getText().toString());
        assertTrue(((TextView) w.view("tv_uploaded_count_gw")).getText().toString().endsWith(":1"));
    }

    @Test
    public void unknownUserGetsNoVillages() {
        login("nobody");
        Walker w = open();
        assertEquals(0, ((RecyclerView) w.view("rv_village")).getAdapter().getItemCount());
        assertTrue(w.texts().contains(w.current.getString(R.string.data_not_available)));
    }
}
