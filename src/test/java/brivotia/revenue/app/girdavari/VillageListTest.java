package brivotia.revenue.app.girdavari;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import brivotia.revenue.app.testutil.Login;
import brivotia.revenue.app.testutil.Walker;
import stubserver.StubServer;

/**
 * From the launcher: a downloaded village picked opens the crop entry of the user type. The
 * patwari's way (to KhasraListTabActivity) is KhasraTabsTest's; here the tehsildar's.
 */
@RunWith(RobolectricTestRunner.class)
public class VillageListTest {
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
    public void tehsildarGoesToTheSupervisorTabs() {
        Walker w = Login.expect(Login.asTehsildar(server).click("btn_activate"), "MainActivity");
        w.click("txt_download").row("listview_village", 1).click("txt_download_lrd").back().back();
        Login.expect(w, "MainActivity").click("add_crop").row("downloaded_village_recycleview", 0);
        Login.expect(w, "SupervisorKhasraListTabActivity");
        assertEquals("482002", w.current.getIntent().getStringExtra("VILLAGE_CODE"));
    }
}
