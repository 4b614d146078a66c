/*
 * Starts from village 482001 already downloaded, opens its farmer list and then the first farmer's
 * contact screen, and saves a typed mobile number and Aadhaar number. The test then checks that
 * the screen finishes and that the first stored contact of 482001 holds both values.
 */
package brivotia.revenue.app.girdavari;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import brivotia.revenue.app.girdavari.cropentry.CropEntrySeed;
import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.girdavari.dto.FarmerContactInfoDto;
import brivotia.revenue.app.testutil.Login;
import brivotia.revenue.app.testutil.Walker;
import stubserver.StubServer;

/** From the launcher: a downloaded village's farmers listed, one opened and its contact saved. */
@RunWith(RobolectricTestRunner.class)
public class FarmerContactTest {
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
    public void aFarmersContactIsEdited() {
        // Row 0 of the home list is village 482001, the bhucode whose contacts are read back
        // below.
        Walker w = CropEntrySeed.downloaded(server, 0).click("txt_farmer_detail").row("home_activity_recycler_view", 0);
        // The village lists three farmers.
        assertEquals(3, w.<RecyclerView>view("recycler_view").getAdapter().getItemCount());
        w.row("recycler_view", 0);
        Login.expect(w, "FarmerContactDetail").type("input_mobile", "9812345678").type("input_aadhar", "123456789012").click("btn_save_farmer_info");
        // Saving the form finishes the contact screen.
        assertTrue(w.current.isFinishing());
        FarmerContactInfoDto farmer = DatabaseHelper.getInstance(w.current).getFarmerContactInfo("482001").get(0);
        assertEquals("9812345678", farmer.getFarmerMobile());
        assertEquals("123456789012", farmer.getFarmerAadhar());
    }
}
