package brivotia.revenue.app.girdavari;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.girdavari.dto.VillageDto;
import brivotia.revenue.app.girdavari.main.MainActivity;
import brivotia.revenue.app.girdavari.utils.Utility;
import brivotia.revenue.app.testutil.Walker;
import stubserver.StubServer;

/** Job 1: the module home, for a patwari and for a tehsildar (assigned villages fetched). */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private StubServer server;

    @Before
    public void setUp() {
        server = StubServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static Intent home() {
        return new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
    }

    @Test
    public void patwariHomeShowsTheSurveyTiles() {
        Session.login("patwari01", "PATWARI", "9876501234");
        Walker w = Walker.launch(home());
        assertTrue(w.texts().contains("फसल अनुमोदन"));
        assertTrue(w.texts().contains("अपलोड"));
        assertTrue(w.texts().contains("बैकअप"));
    }

    @Test
    public void tehsildarHomeFetchesTheAssignedVillages() {
        DatabaseHelper db = Session.login("tehsildar01", "TEHSILDAR", "9876503456");
        Walker w = Walker.launch(home());
        assertTrue(w.texts().contains("फसल सत्यापन"));
        assertEquals("Y", Utility.getSetting(w.current, "IsAssignKhasraAvailable", ""));
        VillageDto village = db.getVillageRecordByBhucode("482001").get(0);
        assertEquals("1;2/1", village.getAssignedKhasras());
    }
}
