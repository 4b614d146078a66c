/*
 * Robolectric tests of the pending works hub and the mobile purchase claim run against a fresh
 * StubServer each. A claim with a bill photo reaches the stub, which keeps it under its
 * transaction id, and the app stores the same id locally. A claim without the photo is not sent,
 * and its screen stays open.
 */
package brivotia.revenue.app.pending;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.pendingworks.MobilePurchaseActivity;
import brivotia.revenue.app.pendingworks.PendingWorksList;
import brivotia.revenue.app.testutil.Login;
import brivotia.revenue.app.testutil.Walker;
import stubserver.StubServer;
import stubserver.parts.PendingPart;

/** The pending works hub and the mobile purchase claim, from a logged-in patwari. */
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
    public void claimFromTheHomeIsSentAndKept() throws Exception {
        Walker w = Login.asPatwari(server).click("txt_pending_works");
        assertEquals(PendingWorksList.class, w.current.getClass());
        assertTrue(w.texts().contains("वन ग्राम सर्वे"));
        assertTrue(w.texts().contains("आवासीय पट्टा सर्वेक्षण"));
        // Row 3 of the hub is the mobile purchase claim.
        w.row("homeRecyclerView", 3);
        assertEquals(MobilePurchaseActivity.class, w.current.getClass());
        // The bill photo comes through the camera step on imgPreview, and the claim below is sent
        // only with it.
        w.click("imgPreview").camera();
        w.type("edt_employee_code", "E1").type("edt_mobile_cost", "9000").type("edt_purchase_date", "5/3/2026")
                .type("edt_bill_number", "B-77").type("edt_seller_name", "शर्मा मोबाइल").click("btn_submit_detail")
                .click("btn_yes");
        // The stub keeps claims under transaction id MP1001, which the app also writes to its own
        // table.
        JsonObject kept = server.part(PendingPart.class).claims.get("MP1001");
        assertEquals("E1", kept.get("EmpCode").getAsString());
        // More than 100 characters shows that image data was sent, not an empty field.
        assertTrue(kept.get("BillImage").getAsString().length() > 100);
        assertEquals("MP1001", DatabaseHelper.getInstance(w.current).getMobilePurchaseDetail().getTransaction_id());
    }

    @Test
    public void claimWithoutBillIsNotKept() {
        Login.asPatwari(server);
        // After logging in, the claim screen is launched directly, skipping the hub.
        Walker w = Walker.launch(new Intent(RuntimeEnvironment.getApplication(), MobilePurchaseActivity.class)).later();
        w.type("edt_employee_code", "E1").type("edt_employee_name", "रमेश").type("edt_mobile_cost", "9000")
                .type("edt_purchase_date", "5/3/2026").type("edt_bill_number", "B-77").type("edt_seller_name", "शर्मा मोबाइल")
                .click("btn_submit_detail");
        // No photo was taken, so the stub received nothing and the screen stays.
        assertTrue(server.part(PendingPart.class).claims.isEmpty());
        assertEquals(MobilePurchaseActivity.class, w.current.getClass());
    }
}
