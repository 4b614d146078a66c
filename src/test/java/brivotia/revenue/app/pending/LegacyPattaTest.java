/*
 * A Robolectric test opens the second entry of the pending works hub for the first downloaded
 * village and fills both pages of the patta application form. It checks that DatabaseHelper stores
 * the legacy patta only once an order number is given. It then hands the form's result back to the
 * list with ResidentialPattaTest.backWithResult and checks the new row.
 */
package brivotia.revenue.app.pending;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.girdavari.dto.VillageDto;
import brivotia.revenue.app.pendingworks.LegacyPattaActivity;
import brivotia.revenue.app.pendingworks.PattaApplicationActivity;
import brivotia.revenue.app.pendingworks.models.ApplicationDetails;
import brivotia.revenue.app.testutil.Walker;
import stubserver.StubServer;

/** A patta given earlier is recorded with its case and order number and listed in its village. */
@RunWith(RobolectricTestRunner.class)
public class LegacyPattaTest {
    /**
     * A fresh stub server per test, started in setUp and stopped in tearDown.
     */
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
    public void legacyPattaIsRecordedWithItsCase() {
        Walker w = ResidentialPattaTest.pendingWorks(server);
        DatabaseHelper db = DatabaseHelper.getInstance(w.current);
        VillageDto village = db.getVillageRecord().get(0);
        // Row 1 of the hub leads to legacy pattas, and row 0 of the village list is the downloaded
        // village.
        w.row("homeRecyclerView", 1).row("rv_graam_list", 0);
        assertEquals(LegacyPattaActivity.class, w.current.getClass());
        Activity list = w.current;
        w.click("fab_add_data");
        assertEquals(PattaApplicationActivity.class, w.current.getClass());
        Activity form = w.current;
        w.type("et_application_vivaran_serve_number", "45").type("et_application_vivaran_name_of_applicant", "कमला बाई")
                .type("et_application_vivaran_mbl_no", "9800000012").type("et_application_vivaran_father_husb_name", "गोपाल")
                .type("et_application_vivaran_applicant_address", "वार्ड 5")
                .type("et_application_vivaran_house_length", "40").type("et_application_vivaran_house_breath", "25")
                .click("btn_avedak_vivaran_next");
        // The second page takes the four boundaries and case number 17.
        w.slid().type("et_chatursima_north", "सड़क").type("et_chatursima_east", "स्कूल").type("et_chatursima_west", "खेत")
                .type("et_chatursima_south", "नाला").type("et_chatursima_case_number", "17")
                .click("btn_chatursima_vivaran_next");
        // Every other field is filled, so the missing order number alone keeps the patta out of
        // the village list.
        assertTrue("no order number: not saved", db.getAllLegacyPattApplicationList(village.getVillagecode()).isEmpty());
        w.type("et_chatursima_patta_order_number", "आदेश-88").click("btn_chatursima_vivaran_next");
        assertTrue(form.isFinishing());
        ArrayList<ApplicationDetails> saved = db.getAllLegacyPattApplicationList(village.getVillagecode());
        assertEquals("कमला बाई", saved.get(0).getName());
        // The stored case number begins with the 17 typed, followed by a slash.
        assertTrue(saved.get(0).getCaseNumber(), saved.get(0).getCaseNumber().startsWith("17/"));
        assertEquals("आदेश-88", saved.get(0).getPattaOrderNumber());

        // back on the list, the new patta is shown
        ResidentialPattaTest.backWithResult(w);
        assertEquals(list, w.current);
        androidx.recyclerview.widget.RecyclerView rows = w.view("rv_graam_list");
        assertEquals(1, rows.getAdapter().getItemCount());
        assertTrue(w.texts().toString(), w.texts().contains("नाम : कमला बाई"));
    }
}
