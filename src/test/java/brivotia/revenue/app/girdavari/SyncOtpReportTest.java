/*
 * Logs in, opens the sync screen and its land-record sync, and taps village 482002. The test
 * checks the success message and checks that the stub server recorded exactly one land-record
 * sync, for 482002 only.
 */
package brivotia.revenue.app.girdavari;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import brivotia.revenue.app.testutil.Login;
import brivotia.revenue.app.testutil.Walker;
import stubserver.StubServer;
import stubserver.parts.GirdavariPart;

/** From the launcher: a village's land record synced. */
@RunWith(RobolectricTestRunner.class)
public class SyncOtpReportTest {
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
    public void landRecordSynced() {
        Walker w = Login.asPatwari(server).click("btn_activate");
        // Row 1 of the village list is 482002.
        Login.expect(w, "MainActivity").click("txt_sync").click("btn_sync_nic_web_gis").row("listview_village", 1);
        assertTrue(w.texts().toString(), w.texts().contains("ग्राम 482002 का भू-अभिलेख डाटा सफलतापूर्वक सिंक हुआ"));
        assertEquals(Collections.singletonList("482002"), server.part(GirdavariPart.class).landRecordSyncs);
    }
}
