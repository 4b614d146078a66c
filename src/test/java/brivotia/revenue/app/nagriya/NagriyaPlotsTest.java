/*
 * Robolectric tests that drive the urban plot jobs against the stub server, borrowing a
 * NagriyaSuitesTest instance for the server, downloads, navigation and database counts. Each test
 * downloads sector 1's plots, plus the map or ROR rows where the job needs them, then walks from
 * the dashboard into the job. It checks the screens and either the rows of tbl_Plots_urban or what
 * the server recorded. Divide-merge selections sit in static lists, so teardown empties them
 * between tests.
 */
package brivotia.revenue.app.nagriya;

import static brivotia.revenue.app.nagriya.NagriyaSuitesTest.RURAL;
import static brivotia.revenue.app.nagriya.NagriyaSuitesTest.URBAN;
import static brivotia.revenue.app.nagriya.NagriyaSuitesTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import brivotia.revenue.app.nagriya.activity.NagriyDashboard;
import brivotia.revenue.app.nagriya.dividemerge.DevideMergeMapFragment;
import brivotia.revenue.app.nagriya.dividemerge.MultiCheckPlotListAdapter;
import brivotia.revenue.app.testutil.Login;
import brivotia.revenue.app.testutil.Walker;

/**
 * The urban plot jobs from the start (as in NagriyaSuitesTest: the village downloaded, the job's entry on the
 * dashboard, the village, sector 1): divide and merge (list and map tabs) and renumbering.
 */
@RunWith(RobolectricTestRunner.class)
public class NagriyaPlotsTest {
    private final NagriyaSuitesTest s = new NagriyaSuitesTest();

    @Before
    public void setUp() {
        s.setUp();
    }

    @After
    public void tearDown() {
        // These selection lists are static and outlive the activities, so a tick from one test
        // would otherwise still count as selected in the next.
        MultiCheckPlotListAdapter.selectedModelList.clear();
        DevideMergeMapFragment.selectedLandRecordList.clear();
        DevideMergeMapFragment.selectedKhasraList.clear();
        s.tearDown();
    }

    /**
     * Adds the caller's raw SQL condition after the village filter, with URBAN as the only bound
     * argument; e.g. plots("is_active = 'N'") counts the inactive plots of village 794001.
     */
    private int plots(String where) {
        return s.count("select count(*) from tbl_Plots_urban where soi_village_lgd_code = ? and " + where, URBAN);
    }

    @Test
    public void plotDividedFromListAndPlotsMergedFromMap() {
        Walker d = s.downloadUrban();
        d.click("txt_map_data");
        File map = new File(s.app.getApplicationInfo().dataDir, "mpRevenue/Nagriya/" + URBAN + ".geodatabase");
        // The map download finishes later, so the test polls until the geodatabase file has bytes
        // before the map tab is used.
        await(d, () -> map.length() > 0);
        Walker w = Login.expect(NagriyaSuitesTest.toVillage(d, NagriyDashboard.class, "txt_report"), "DevideMergeFragmentActivity");
        // list tab: sector 1's plots; ticking one offers divide
        assertEquals(2, ((RecyclerView) w.view("Recycler_List")).getAdapter().getItemCount());
        // Ticks the checkbox of the list's second row, plot 2; only then is the divide bar shown.
        w.row("Recycler_List", 1, "chbContent");
        assertEquals(View.VISIBLE, w.view("rel_devide").getVisibility());
        w.click("btn_devide");
        assertEquals("DevidePlotActivity", w.current.getClass().getSimpleName());
        w.click("add_row").click("add_row");
        // Areas of 100.5 and 50 give plots 2/1 and 2/2, and the parent row is kept but set
        // inactive with divided_in_nos '2'.
        NagriyaSuitesTest.typeInRow(w, "recycler_view", 0, "edt_plot_area", "100.5");
        NagriyaSuitesTest.typeInRow(w, "recycler_view", 1, "edt_plot_area", "50");
        w.click("btn_update_plot");
        // On failure, the latest toast explains why the screen stayed open.
        assertTrue(ShadowToast.getTextOfLatestToast(), w.current.isFinishing());
        assertEquals(2, plots("soi_addl_info = '1' and clr_plot_no in ('2/1', '2/2') and is_active = 'Y'"));
        assertEquals(1, plots("clr_plot_no = '2' and is_active = 'N' and divided_in_nos = '2'"));
        // back on the list: the selection is gone and the new plots are listed
        w.back();
        assertTrue(MultiCheckPlotListAdapter.selectedModelList.isEmpty());
        // The list grows from 2 to 4 rows, so the inactive parent stays listed beside its two
        // parts.
        assertEquals(4, ((RecyclerView) w.view("Recycler_List")).getAdapter().getItemCount());
        // map tab: plots 10 and 9 picked by number, then merged under the smaller number
        w.tab(1);
        // the divided plot is no longer there to pick
        w.type("et_search", "2").click("btn_search");
        // An inactive plot is refused by search with a toast and is not added to the picks.
        assertEquals("प्लाट 2 चुना नहीं जा सकता", ShadowToast.getTextOfLatestToast());
        w.type("et_search", "10").click("btn_search").type("et_search", "9").click("btn_search");
        assertEquals("चुने गए प्लाट : 10, 9", ((TextView) w.view("tv_response")).getText().toString());
        w.click("btn_next");
        assertEquals("MergePlotActivity", w.current.getClass().getSimpleName());
        assertTrue(w.texts().contains("नया प्लाट क्रमांक : 9"));
        w.click("btn_merge").dialog(DialogInterface.BUTTON_POSITIVE);
        // The merged row keeps the smaller serial 9, lists the picks in search order with a
        // trailing comma, and its area is compared as the stored string '200.0000000'.
        assertEquals(1, plots("soi_plot_serial_no = '9' and is_active = 'Y' and merged_with_soi_plot_serial_no = '10,9,' and soi_plot_area_ha = '200.0000000'"));
        // Counts 2 because the new serial-9 row is active; only the two originals are inactive.
        assertEquals(2, plots("soi_plot_serial_no in ('9', '10') and is_active = 'N'"));
    }

    @Test
    public void plotDivideRefusesAnIncompleteArea() {
        Walker w = Login.expect(NagriyaSuitesTest.toVillage(s.downloadUrban(), NagriyDashboard.class, "txt_report"), "DevideMergeFragmentActivity");
        w.row("Recycler_List", 1, "chbContent").click("btn_devide");
        Login.expect(w, "DevidePlotActivity");
        w.click("add_row").click("add_row");
        // A lone "." is not taken as an area, so the save is refused, the screen stays open and no
        // 'x/y' plot number is written.
        NagriyaSuitesTest.typeInRow(w, "recycler_view", 0, "edt_plot_area", ".");
        NagriyaSuitesTest.typeInRow(w, "recycler_view", 1, "edt_plot_area", "50");
        w.click("btn_update_plot");
        assertEquals("विभाजित प्लाट का क्षेत्र लिखें", ShadowToast.getTextOfLatestToast());
        assertTrue(!w.current.isFinishing());
        assertEquals(0, plots("clr_plot_no like '%/%'"));
    }

    @Test
    public void renumberedPlotsAppliedForAllOwnersThenListFinalised() {
        Walker d = s.downloadUrban();
        // the renumbering rewrites the village's ROR rows on the device
        d.click("txt_ror_sync");
        // Waits until the synced ROR row still carries the old plot number 10.
        await(d, () -> s.count("select count(*) from tbl_ror_data_enty_urban where village_id = ? and clr_plot_no = '10'", URBAN) == 1);
        Walker w = Login.expect(NagriyaSuitesTest.toVillage(d, NagriyDashboard.class, "txt_check_list"), "PlotMapping");
        await(w, () -> w.texts().contains("रमेश कुमार"));
        // Finalising stays hidden while a renumbering is still to be applied.
        assertEquals(View.GONE, w.view("btn_deleted_remaining").getVisibility());
        w.click("btn_go_with_system").dialog(DialogInterface.BUTTON_POSITIVE);
        await(w, () -> w.current.isFinishing());
        // Applying with the system's numbering rewrites the device row from 10 to 3 and sends both
        // the renumbering and the updated ROR to the server.
        assertEquals(1, s.count("select count(*) from tbl_ror_data_enty_urban where village_id = ? and clr_plot_no = '3'", URBAN));
        assertEquals("10", s.part.urban.renumberApplied.get(0).get("Old_CLRPlotNo").getAsString());
        assertEquals("3", s.part.urban.ror.get(URBAN).get(0).get("Clr_Plot_No").getAsString());
        // opened again from the sector screen: every plot mapped, so only finalising is offered; it clears the server's list
        Login.expect(w.back(), "SectorActivity").click("btn_next");
        await(w, () -> w.view("btn_deleted_remaining").getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, w.view("btn_go_with_system").getVisibility());
        w.click("btn_deleted_remaining").dialog(DialogInterface.BUTTON_POSITIVE);
        assertTrue(s.part.urban.renumbered.get(URBAN).isEmpty());
        // Clearing the urban list leaves the rural village's single entry untouched.
        assertEquals(1, s.part.rural.renumbered.get(RURAL).size());
    }
}
