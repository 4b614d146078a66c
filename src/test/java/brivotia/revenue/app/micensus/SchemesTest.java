/*
 * Robolectric tests that walk a village's micensus dashboard into its ground-water, surface-water
 * and water-body scheme lists, all backed by a stub server. Each test starts a fresh StubServer
 * and empties the Room database singleton, so state never carries over from an earlier test. The
 * static dashboard helper opens the first village and syncs it, and each test then checks three
 * things: the list's row count, what the stub's MicensusPart recorded for seeded scheme ids, or
 * what the app wrote to its local tables.
 */
package brivotia.revenue.app.micensus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import brivotia.revenue.app.R;
import brivotia.revenue.app.testutil.Login;
import brivotia.revenue.app.testutil.Walker;
import stubserver.StubServer;
import stubserver.parts.MicensusPart;

/** The ground-water, surface-water and water-body schedules of a village, from its dashboard. */
@RunWith(RobolectricTestRunner.class)
public class SchemesTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
        // Sets the static INSTANCE field on DataBaseRoom to null by reflection, so the next
        // DataBaseRoom.getDatabase call builds a new database instead of reusing one opened in a
        // previous test.
        java.lang.reflect.Field db = DataBaseRoom.class.getDeclaredField("INSTANCE");
        db.setAccessible(true);
        db.set(null, null);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The tehsildar's census list -> the first village's dashboard, synced. */
    static Walker dashboard(StubServer server) {
        // Row 0 of rv_village is the first village of the list that MiCensusVillageListTest.open
        // reaches.
        Walker w = MiCensusVillageListTest.open(server).row("rv_village", 0);
        // The sync menu item fetches the village's schemes, and settle lets that work finish
        // before any list is opened.
        shadowOf(w.current).clickMenuItem(R.id.ic_sync);
        return w.settle();
    }

    static int rows(Walker w) {
        // The number of entries in the current screen's recycler_view, read from its adapter
        // rather than from the laid-out children.
        return ((RecyclerView) w.view("recycler_view")).getAdapter().getItemCount();
    }

    @Test
    public void groundWaterDraftAndDelete() {
        Walker w = dashboard(server).click("card_ground_water_panel");
        Login.expect(w, "GroundWaterSchemeActivity");
        // One ground-water scheme comes seeded from the sync, before anything is added.
        assertEquals(1, rows(w));
        w.click("btnAddItem");
        Login.expect(w, "AddGroundWaterSchemeActivity");
        // The owner-type spinner is expected to offer exactly five entries.
        assertEquals(5, ((Spinner) w.view("sp_yojna_owner_type")).getAdapter().getCount());
        w.pick("कुआँ").select("sp_well_type", 1).select("sp_yojna_owner_type", 1);
        w.click("btnSaveAsDraft");
        // Saving a draft finishes the add screen, and going back shows the list with the draft as
        // its second row.
        assertTrue(w.current.isFinishing());
        w.back();
        Login.expect(w, "GroundWaterSchemeActivity");
        assertEquals(2, rows(w));

        // The row is found by its khasra text 12/3 and its deleteRow button is pressed; the server
        // then marks seeded scheme 7001 with IsDeleted and the list shrinks back to one row.
        w.row("recycler_view", SchemeUploadTest.rowOf(w, "12/3"), "deleteRow");
        assertTrue(server.part(MicensusPart.class).schemes.get("groundwater").get(7001).has("IsDeleted"));
        assertEquals(1, rows(w));
    }
    /** The seeded water body is listed; its delete is refused while the seeded surface scheme shares its GUI number. */
    @Test
    public void waterBodyListedAndDeleteBlocked() {
        Walker w = dashboard(server).click("card_water_body_panel");
        Login.expect(w, "WaterBodySchemeActivity");
        assertEquals(1, rows(w));
        SchemeUploadTest.rowOf(w, "482001-12/5"); // its row reads its khasra, not null
        w.row("recycler_view", 0, "deleteRow");
        // The toast text also serves as the failure message, so a wrong refusal shows what the app
        // actually said.
        assertTrue(String.valueOf(ShadowToast.getTextOfLatestToast()), String.valueOf(ShadowToast.getTextOfLatestToast()).contains("हटा नहीं सकते"));
        assertEquals(1, rows(w));
        // Seeded water body 8501 must reach the server without any IsDeleted flag, because its
        // delete was refused.
        assertTrue(!server.part(MicensusPart.class).schemes.get("waterbody").get(8501).has("IsDeleted"));
        // a village's (rural) water body asks no ward
        w.click("btnAddItem");
        Login.expect(w, "AddWaterBodySchemeActivity");
        // For this village the ward spinner exists on the add screen but is not shown.
        assertTrue(!w.view("sp_ward_no").isShown());
    }

    /** A new surface scheme of flow type 1 saved as a draft stores its linked water body too. */
    @Test
    public void surfaceWaterDraftWithWaterBody() {
        Walker w = dashboard(server).click("card_surface_water_panel");
        Login.expect(w, "SurfaceWaterSchemeActivity");
        assertEquals(1, rows(w));
        w.click("btnAddItem");
        Login.expect(w, "AddSurfaceWaterSchemeActivity");
        w.pick("सतही प्रवाह योजना").select("sp_well_type", 1);
        w.click("btnSaveAsDraft");
        assertTrue(w.current.isFinishing());
        w.back();
        Login.expect(w, "SurfaceWaterSchemeActivity");
        assertEquals(2, rows(w));
        // Joins the local surface-water request to its water-body request through the shared
        // guiNumber, keeping only the new scheme (surfaceWaterSchemeId 0) in village 482001.
        android.database.Cursor c = DataBaseRoom.getDatabase(w.current).getOpenHelper().getReadableDatabase().query(
                "SELECT s.flowSchemeId, s.saveAsDraft, w.saveAsDraft FROM SurfaceWaterRequest s JOIN WaterBodyRequest w ON w.guiNumber = s.guiNumber"
                        + " WHERE s.surfaceWaterSchemeId = 0 AND w.villageCodeLGD = '482001'");
        assertEquals(1, c.getCount());
        c.moveToFirst();
        // flowSchemeId reads 1, and the draft flag is 1 on both the surface scheme and its water
        // body.
        assertEquals(1, c.getInt(0));
        assertEquals(1, c.getInt(1));
        assertEquals(1, c.getInt(2));
        c.close();
        // Back on the dashboard, the water-body list now holds two rows: the seeded one and the
        // one stored with the surface draft.
        w.back();
        w.click("card_water_body_panel");
        Login.expect(w, "WaterBodySchemeActivity");
        assertEquals(2, rows(w));
    }
}
