/*
 * Opens the module home in two ways: for a patwari through CropEntrySeed.home, and for a tehsildar
 * through the login and its activation. Each test checks the tile texts. For the tehsildar it also
 * checks the flag setting and the assigned khasras that were stored on village 482001 during the
 * fetch.
 */
package brivotia.revenue.app.girdavari;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.girdavari.dto.VillageDto;
import brivotia.revenue.app.girdavari.cropentry.CropEntrySeed;
import brivotia.revenue.app.girdavari.utils.Utility;
import brivotia.revenue.app.testutil.Login;
import brivotia.revenue.app.testutil.Walker;
import stubserver.StubServer;

/** From the launcher: the module home, for a patwari and for a tehsildar (assigned villages fetched). */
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

    @Test
    public void patwariHomeShowsTheSurveyTiles() {
        Walker w = CropEntrySeed.home(server);
        assertTrue(w.texts().contains("फसल अनुमोदन"));
        assertTrue(w.texts().contains("अपलोड"));
        assertTrue(w.texts().contains("बैकअप"));
    }

    @Test
    public void tehsildarHomeFetchesTheAssignedVillages() {
        // Activating after the tehsildar login lands on MainActivity.
        Walker w = Login.expect(Login.asTehsildar(server).click("btn_activate"), "MainActivity");
        assertTrue(w.texts().contains("फसल सत्यापन"));
        // The value "Y" shows the assigned-khasra fetch ran. The village keeps the assigned
        // khasras as one string joined by semicolons, "1;2/1".
        assertEquals("Y", Utility.getSetting(w.current, "IsAssignKhasraAvailable", ""));
        VillageDto village = DatabaseHelper.getInstance(w.current).getVillageRecordByBhucode("482001").get(0);
        assertEquals("1;2/1", village.getAssignedKhasras());
    }
}
