package brivotia.revenue.app.pending;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import brivotia.revenue.app.pendingworks.MobilePurchaseActivity;
import brivotia.revenue.app.pendingworks.PendingWorksList;
import brivotia.revenue.app.testutil.Login;
import brivotia.revenue.app.testutil.Walker;
import stubserver.StubServer;
import stubserver.parts.PendingPart;

/** Job 3 (pending works hub) and job 6 (mobile purchase claim) from a logged-in patwari. */
@RunWith(RobolectricTestRunner.class)
public class PendingWorksTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void hubListsTheServersWorksAndOpensTheClaimForm() {
        Login.asPatwari(server);
        Walker w = Walker.launch(new Intent(RuntimeEnvironment.getApplication(), PendingWorksList.class)).later();
        assertTrue(w.texts().contains("वन ग्राम सर्वे"));
        assertTrue(w.texts().contains("आवासीय पट्टा सर्वेक्षण"));
        w.row("homeRecyclerView", 3);
        assertEquals(MobilePurchaseActivity.class, w.current.getClass());
    }

    @Test
    public void claimWithoutBillIsNotKept() {
        Login.asPatwari(server);
        Walker w = Walker.launch(new Intent(RuntimeEnvironment.getApplication(), MobilePurchaseActivity.class)).later();
        w.type("edt_employee_code", "E1").type("edt_employee_name", "रमेश").type("edt_mobile_cost", "9000")
                .click("btn_submit_detail");
        assertTrue(server.part(PendingPart.class).claims.isEmpty());
    }
}
