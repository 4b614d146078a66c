package brivotia.revenue.app.diary;

import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import brivotia.revenue.app.testutil.Login;
import brivotia.revenue.app.testutil.Walker;
import stubserver.StubServer;

/** From the start: launcher -> login (patwari) -> home -> e-diary, third-season crops, B1 campaign. */
@RunWith(RobolectricTestRunner.class)
public class FromStartTest {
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
    public void homeToDiaryReports() {
        Walker w = Login.asPatwari(server).click("txt_ediary");
        Login.expect(w, "EdiaryHomeActivity");
        w.click("card_report");
        Login.expect(w, "ReportsActivity");
        assertTrue(server.log.stream().anyMatch(l -> l.contains("api/DigitalAPI")));
    }

    @Test
    public void homeToZayadVillage() {
        Walker w = Login.asPatwari(server).click("txt_zayad");
        Login.expect(w, "ZayadVillageListActivity");
        w.row("card_recycler_view", 0);
        Login.expect(w, "ZayadAddedCropList");
    }

    @Test
    public void homeToB1Villages() {
        Walker w = Login.asPatwari(server).click("txt_b1_vaachan");
        Login.expect(w, "MahabhiyanActivity");
        w.row("rv_mahabhiyan_pragati", 0);
        Login.expect(w, "B1VaachanActivity");
        assertTrue(w.texts().stream().anyMatch(t -> t.contains("आंशिक")));
    }
}
