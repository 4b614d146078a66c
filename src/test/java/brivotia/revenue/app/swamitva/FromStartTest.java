/*
 * Runs the swamitva module from the launcher as a patwari, using SwamitvaTest's static helpers
 * downloadFromStart, toVillage and await, and NagriyaSuitesTest's helpers for the ROR screens. The
 * ROR tests each sync the village's ROR rows and then accept the system's renumbering on the check
 * list, because the ROR entry needs the renumbered plot mapped first. After that they add, change
 * or delete owners and check the owner rows that SwamitvaPart keeps for each village. Each test
 * gets its own server from setUp, and tearDown stops it.
 */
package brivotia.revenue.app.swamitva;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.nagriya.NagriyaSuitesTest;
import brivotia.revenue.app.swamitva.activity.SwamitvaDashboard;
import brivotia.revenue.app.testutil.Login;
import brivotia.revenue.app.testutil.Walker;
import stubserver.StubServer;
import stubserver.parts.SwamitvaPart;

/** From the start: launcher -> login (patwari) -> home -> SwamitvaDashboard -> its screens, the assigned-village list; renumbering and owner entry through the downloaded village. */
@RunWith(RobolectricTestRunner.class)
public class FromStartTest {
    /**
     * A new server for each test keeps the owner rows and renumberings from carrying over between
     * tests.
     */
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
    public void dashboardOpensEachScreen() {
        // asPatwari lands on the home screen, and txt_swamitva opens the module's dashboard from
        // there.
        Walker w = Login.expect(Login.asPatwari(server).click("txt_swamitva"), "SwamitvaDashboard");
        // Each pair holds a dashboard entry's view id and the simple class name of the screen that
        // entry must open.
        String[][] entries = {{"txt_check_list", "RenumbringVillageList"}, {"txt_data_verification", "SoiDataVerification"},
                {"txt_ground_truthing", "GTVillageListActivity"}, {"txt_report", "DMVillageListActivity"},
                {"txt_ror_entry", "RorVillageListActivity"}};
        for (String[] e : entries) {
            w.click(e[0]);
            // The entry id is the assertion message, so a failure names the entry that opened the
            // wrong screen.
            assertEquals(e[0], e[1], w.current.getClass().getSimpleName());
            // Each loop pass has to return to the dashboard, or the next entry's view would not be
            // found.
            w.back();
            assertEquals("SwamitvaDashboard", w.current.getClass().getSimpleName());
        }
    }

    @Test
    public void assignedVillagesListedAndCachedForOffline() {
        Walker w = Login.expect(Login.asPatwari(server).click("txt_swamitva"), "SwamitvaDashboard").click("txt_download");
        Login.expect(w, "DownloadAssignVillageList");
        // Waiting for the seeded village's name means the list has been filled from the server.
        SwamitvaTest.await(w, () -> w.texts().contains("बरखेड़ा सालम"));
        // The seed assigns two villages to this patwari.
        assertEquals(2, ((RecyclerView) w.view("recycler_view")).getAdapter().getItemCount());
        // offline the list comes from this module's own cache
        Context app = RuntimeEnvironment.getApplication();
        // Clearing every network in the shadow ConnectivityManager makes the app see no connection
        // at all.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).clearAllNetworks();
        // The list screen is closed and reopened so that it is built again while offline.
        w.back().click("txt_download");
        Login.expect(w, "DownloadAssignVillageList");
        // The same two rows and name have to come from the cache alone.
        assertEquals(2, ((RecyclerView) w.view("recycler_view")).getAdapter().getItemCount());
        assertTrue(w.texts().contains("बरखेड़ा सालम"));
    }

    @Test
    public void rorOwnersAddedUploadedAndDeleted() {
        SwamitvaPart part = server.part(SwamitvaPart.class);
        Walker d = SwamitvaTest.downloadFromStart(server);
        // the renumbering rewrites the village's ROR rows on the device
        d.click("txt_ror_sync");
        // the ROR entry asks for the renumbered plot to be mapped first: the dashboard's check list, mapped as the system has it
        SwamitvaTest.toVillage(d, "txt_check_list");
        SwamitvaTest.await(d, () -> d.texts().contains("मोहन लाल"));
        // Going with the system's mapping needs the dialog's positive button as confirmation.
        d.click("btn_go_with_system").dialog(DialogInterface.BUTTON_POSITIVE);
        // The renumbering is sent in the background, so the test waits until the server has
        // recorded it.
        SwamitvaTest.await(d, () -> part.renumberApplied.size() == 1);
        // Checks that the renumbering request names the owner row expected from the seed.
        assertEquals("G-482001-2-1", part.renumberApplied.get(0).get("OwnerGuId").getAsString());
        // Row 0 of the ROR plot list opens the entry screen for the renumbered plot.
        Walker w = Login.expect(NagriyaSuitesTest.toRorPlots(d, SwamitvaDashboard.class).row("recycler_view", 0), "ROREntryActivity");
        // two owners by member ID, from the server (no member data downloaded); a share is needed
        NagriyaSuitesTest.addOwner(w, h -> {
            // A search by member ID fills the relative's name from the server, since no member
            // data was downloaded.
            h.type("samagraET", "111222333").click("btn_search");
            assertEquals("रामप्रसाद", ((TextView) h.view("fatherHusTV")).getText().toString());
            h.type("aadhatET", "123412341234").click("btn_save");
            // Saving with a member ID and the other number but no share is refused with this
            // toast.
            assertEquals("कृपया हिस्सा दर्ज करें", ShadowToast.getTextOfLatestToast());
        });
        NagriyaSuitesTest.addOwner(w, h -> h.type("samagraET", "111222334").click("btn_search").type("aadhatET", "432143214321"));
        // Both owners have to be listed on the entry screen before the final save.
        assertEquals(2, ((RecyclerView) w.view("listLandOwners")).getAdapter().getItemCount());
        // land use, final save, then the upload (a remark is needed)
        w.check("checkResidencial", true).click("finalSavebtn").dialog(DialogInterface.BUTTON_POSITIVE);
        w.click("finalSavebtn");
        // The next final save without a remark is refused, so nothing is uploaded yet.
        assertEquals("Please enter remark.", ShadowToast.getTextOfLatestToast());
        w.type("remarksEt", "मौके पर").click("finalSavebtn");
        // The village's server list already holds the seeded row at index 0, so the two new owners
        // land at indexes 1 and 2, three rows in all.
        List<JsonObject> ror = part.ror.get(SwamitvaTest.VILLAGE);
        SwamitvaTest.await(w, () -> ror.size() == 3);
        assertEquals("111222333", ror.get(1).get("Owner_SamagraID").getAsString());
        assertEquals("111222334", ror.get(2).get("Owner_SamagraID").getAsString());
        // The share sent for the first owner is "1/1".
        assertEquals("1/1", ror.get(1).get("Share").getAsString());
        // the first owner deleted again, on the server
        w.row("listLandOwners", 0, "deleteImg").dialog(DialogInterface.BUTTON_POSITIVE);
        SwamitvaTest.await(w, () -> ror.size() == 2);
        assertEquals("111222334", ror.get(1).get("Owner_SamagraID").getAsString());
    }

    @Test
    public void rorOwnersUploadedEachWithItsOwnRelation() {
        SwamitvaPart part = server.part(SwamitvaPart.class);
        Walker d = SwamitvaTest.downloadFromStart(server);
        d.click("txt_ror_sync");
        SwamitvaTest.toVillage(d, "txt_check_list");
        SwamitvaTest.await(d, () -> d.texts().contains("मोहन लाल"));
        d.click("btn_go_with_system").dialog(DialogInterface.BUTTON_POSITIVE);
        SwamitvaTest.await(d, () -> part.renumberApplied.size() == 1);
        Walker w = Login.expect(NagriyaSuitesTest.toRorPlots(d, SwamitvaDashboard.class).row("recycler_view", 0), "ROREntryActivity");
        // the first owner added as the father (पिता), the second as the mother (माता)
        NagriyaSuitesTest.addOwner(w, 1, h -> h.type("samagraET", "111222333").click("btn_search").type("aadhatET", "123412341234"));
        NagriyaSuitesTest.addOwner(w, 2, h -> h.type("samagraET", "111222334").click("btn_search").type("aadhatET", "432143214321"));
        w.check("checkResidencial", true).click("finalSavebtn").dialog(DialogInterface.BUTTON_POSITIVE);
        w.type("remarksEt", "मौके पर").click("finalSavebtn");
        List<JsonObject> ror = part.ror.get(SwamitvaTest.VILLAGE);
        SwamitvaTest.await(w, () -> ror.size() == 3);
        assertEquals("111222333", ror.get(1).get("Owner_SamagraID").getAsString());
        assertEquals("पिता", ror.get(1).get("Identity_No").getAsString());
        assertEquals("111222334", ror.get(2).get("Owner_SamagraID").getAsString());
        assertEquals("माता", ror.get(2).get("Identity_No").getAsString());
    }

    @Test
    public void ownerIdChangedAfterItsSearchIsSearchedAgain() {
        SwamitvaPart part = server.part(SwamitvaPart.class);
        Walker d = SwamitvaTest.downloadFromStart(server);
        d.click("txt_ror_sync");
        SwamitvaTest.toVillage(d, "txt_check_list");
        SwamitvaTest.await(d, () -> d.texts().contains("मोहन लाल"));
        d.click("btn_go_with_system").dialog(DialogInterface.BUTTON_POSITIVE);
        SwamitvaTest.await(d, () -> part.renumberApplied.size() == 1);
        Walker w = Login.expect(NagriyaSuitesTest.toRorPlots(d, SwamitvaDashboard.class).row("recycler_view", 0), "ROREntryActivity");
        // Confirming the dialog opens the land-holder screen for one owner.
        w.click("addLandHolderBtn").dialog(DialogInterface.BUTTON_POSITIVE);
        // The screen is kept so the test can check whether saving closed it.
        Activity holder = Login.expect(w, "RORAddLandHolderActivity").current;
        w.type("samagraET", "111222333").click("btn_search");
        // The first search loads member 111222333's relative's name.
        assertEquals("रामप्रसाद", ((TextView) w.view("fatherHusTV")).getText().toString());
        // the ID changed to another member's, and saved without a new search
        w.type("samagraET", "111222334").type("aadhatET", "432143214321").type("hissaET1", "1").type("hissaET", "1")
                .select("sp_relation", 1).click("btn_save");
        // The member ID changed after its search, so the save is refused and the screen stays
        // open.
        assertEquals("कृपया समग्र आईडी से डाटा खोजे", ShadowToast.getTextOfLatestToast());
        assertFalse(holder.isFinishing());
        w.click("btn_search");
        // Searching again loads the new member's details, which replace the old ones.
        assertEquals("मोहन लाल", ((TextView) w.view("fatherHusTV")).getText().toString());
        w.select("sp_relation", 1).click("btn_save");
        // After that search a save with a relation is accepted and the screen closes.
        assertTrue(holder.isFinishing());
    }

    @Test
    public void rorOwnerSyncedWithoutPlotTypeOpensInTheEntry() {
        SwamitvaPart part = server.part(SwamitvaPart.class);
        // an owner of plot 1 that the server sends back without its plot type
        JsonObject owner = new JsonObject();
        // The owner is placed on the server before the download, so the ROR sync brings it to the
        // device along with the seeded row.
        owner.addProperty("OwnerGuId", "G-482001-1-1");
        owner.addProperty("Village_LGDCode", SwamitvaTest.VILLAGE);
        owner.addProperty("Clr_Plot_No", "1");
        owner.addProperty("soi_plot_serial_no", "1");
        owner.addProperty("OwnerName", "सीता बाई");
        owner.addProperty("Owner_SamagraID", "111222334");
        owner.addProperty("Share", "1/1");
        owner.addProperty("IMEINo", "351111111111111");
        owner.addProperty("Remark", "");
        part.ror.get(SwamitvaTest.VILLAGE).add(owner);
        Walker d = SwamitvaTest.downloadFromStart(server);
        d.click("txt_ror_sync");
        // Two rows on the device means the seeded row and this owner were both stored, even though
        // the plot type is missing.
        SwamitvaTest.await(d, () -> DatabaseHelper.getInstance(RuntimeEnvironment.getApplication()).getRoRCount(SwamitvaTest.VILLAGE) == 2);
        SwamitvaTest.toVillage(d, "txt_check_list");
        SwamitvaTest.await(d, () -> d.texts().contains("मोहन लाल"));
        d.click("btn_go_with_system").dialog(DialogInterface.BUTTON_POSITIVE);
        SwamitvaTest.await(d, () -> part.renumberApplied.size() == 1);
        Walker w = Login.expect(NagriyaSuitesTest.toRorPlots(d, SwamitvaDashboard.class).row("recycler_view", 0), "ROREntryActivity");
        // The entry for plot row 0 lists this owner alone, by name.
        assertEquals(1, ((RecyclerView) w.view("listLandOwners")).getAdapter().getItemCount());
        assertTrue(w.texts().contains("सीता बाई"));
    }
}
