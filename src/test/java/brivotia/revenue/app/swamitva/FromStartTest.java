package brivotia.revenue.app.swamitva;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import brivotia.revenue.app.testutil.Login;
import brivotia.revenue.app.testutil.Walker;
import stubserver.StubServer;

/** From the start: launcher -> login (patwari) -> home -> SwamitvaDashboard -> the assigned-village list. */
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
    public void homeToAssignedVillages() {
        Walker w = Login.asPatwari(server).click("txt_swamitva");
        Login.expect(w, "SwamitvaDashboard");
        w.click("txt_download");
        Login.expect(w, "DownloadAssignVillageList");
        assertEquals(2, ((RecyclerView) w.view("recycler_view")).getAdapter().getItemCount());
    }
}
