package brivotia.revenue.app.nagriya;

import static brivotia.revenue.app.nagriya.NagriyaSuitesTest.RURAL;
import static brivotia.revenue.app.nagriya.NagriyaSuitesTest.URBAN;
import static brivotia.revenue.app.nagriya.NagriyaSuitesTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import brivotia.revenue.app.nagarettar.groundtruthing.GTPlotListActivity;
import brivotia.revenue.app.nagriya.dividemerge.DevideMergeFragmentActivity;
import brivotia.revenue.app.nagriya.dividemerge.DevideMergeMapFragment;
import brivotia.revenue.app.nagriya.dividemerge.MultiCheckPlotListAdapter;
import brivotia.revenue.app.nagriya.renumbring.PlotMapping;
import brivotia.revenue.app.testutil.Walker;

/**
 * The plot jobs after the download (as in NagriyaSuitesTest): urban divide and merge (list and map tabs) and
 * renumbering, launched with the Intent SectorActivity builds for the chosen sector; rural ground truthing.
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
        MultiCheckPlotListAdapter.selectedModelList.clear();
        DevideMergeMapFragment.selectedLandRecordList.clear();
        DevideMergeMapFragment.selectedKhasraList.clear();
        s.tearDown();
    }

    private Intent sector(Class<?> screen, String sector) {
        return new Intent(s.app, screen).putExtra("VILLAGE_CODE", URBAN).putExtra("VILLAGE_NAME", "वार्ड 12 सीहोर").putExtra("Sector", sector);
    }

    private int plots(String where) {
        return s.count("select count(*) from tbl_Plots_urban where soi_village_lgd_code = ? and " + where, URBAN);
    }

    @Test
    public void plotDividedFromListAndPlotsMergedFromMap() {
        Walker d = s.downloadUrban();
        d.click("txt_map_data");
        File map = new File(s.app.getApplicationInfo().dataDir, "mpRevenue/Nagriya/" + URBAN + ".geodatabase");
        await(d, () -> map.length() > 0);
        Walker w = Walker.launch(sector(DevideMergeFragmentActivity.class, "1"));
        // list tab: sector 1's plots; ticking one offers divide
        RecyclerView list = w.view("Recycler_List");
        assertEquals(2, list.getAdapter().getItemCount());
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(w.id("chbContent")).performClick();
        assertEquals(View.VISIBLE, w.view("rel_devide").getVisibility());
        w.click("btn_devide");
        assertEquals("DevidePlotActivity", w.current.getClass().getSimpleName());
        w.click("add_row").click("add_row");
        RecyclerView parts = w.view("recycler_view");
        parts.measure(0, 0);
        parts.layout(0, 0, 1080, 1920);
        ((EditText) parts.findViewHolderForAdapterPosition(0).itemView.findViewById(w.id("edt_plot_area"))).setText("100.5");
        ((EditText) parts.findViewHolderForAdapterPosition(1).itemView.findViewById(w.id("edt_plot_area"))).setText("50");
        w.click("btn_update_plot");
        assertTrue(ShadowToast.getTextOfLatestToast(), w.current.isFinishing());
        assertEquals(2, plots("soi_addl_info = '1' and clr_plot_no in ('2/1', '2/2') and is_active = 'Y'"));
        assertEquals(1, plots("clr_plot_no = '2' and is_active = 'N' and divided_in_nos = '2'"));
        // back on the list: the selection is gone and the new plots are listed
        w.back();
        assertTrue(MultiCheckPlotListAdapter.selectedModelList.isEmpty());
        assertEquals(4, ((RecyclerView) w.view("Recycler_List")).getAdapter().getItemCount());
        // map tab: plots 10 and 9 picked by number, then merged under the smaller number
        ((TabLayout) w.view("tab_layout")).getTabAt(1).select();
        w.settle();
        // the divided plot is no longer there to pick
        w.type("et_search", "2").click("btn_search");
        assertEquals("प्लाट 2 चुना नहीं जा सकता", ShadowToast.getTextOfLatestToast());
        w.type("et_search", "10").click("btn_search").type("et_search", "9").click("btn_search");
        assertEquals("चुने गए प्लाट : 10, 9", ((TextView) w.view("tv_response")).getText().toString());
        w.click("btn_next");
        assertEquals("MergePlotActivity", w.current.getClass().getSimpleName());
        assertTrue(w.texts().contains("नया प्लाट क्रमांक : 9"));
        w.click("btn_merge").dialog(DialogInterface.BUTTON_POSITIVE);
        assertEquals(1, plots("soi_plot_serial_no = '9' and is_active = 'Y' and merged_with_soi_plot_serial_no = '10,9,' and soi_plot_area_ha = '200.0000000'"));
        assertEquals(2, plots("soi_plot_serial_no in ('9', '10') and is_active = 'N'"));
    }

    @Test
    public void renumberedPlotsAppliedForAllOwnersThenListFinalised() {
        Walker d = s.downloadUrban();
        // the renumbering rewrites the village's ROR rows on the device
        d.click("txt_ror_sync");
        await(d, () -> s.count("select count(*) from tbl_ror_data_enty_urban where village_id = ? and clr_plot_no = '10'", URBAN) == 1);
        Walker w = Walker.launch(sector(PlotMapping.class, "1"));
        await(w, () -> w.texts().contains("रमेश कुमार"));
        assertEquals(View.GONE, w.view("btn_deleted_remaining").getVisibility());
        w.click("btn_go_with_system").dialog(DialogInterface.BUTTON_POSITIVE);
        await(w, () -> w.current.isFinishing());
        assertEquals(1, s.count("select count(*) from tbl_ror_data_enty_urban where village_id = ? and clr_plot_no = '3'", URBAN));
        assertEquals("10", s.part.urban.renumberApplied.get(0).get("Old_CLRPlotNo").getAsString());
        assertEquals("3", s.part.urban.ror.get(URBAN).get(0).get("Clr_Plot_No").getAsString());
        // opened again: every plot mapped, so only finalising is offered; it clears the server's list
        Walker again = Walker.launch(sector(PlotMapping.class, "1"));
        await(again, () -> again.view("btn_deleted_remaining").getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, again.view("btn_go_with_system").getVisibility());
        again.click("btn_deleted_remaining").dialog(DialogInterface.BUTTON_POSITIVE);
        assertTrue(s.part.urban.renumbered.get(URBAN).isEmpty());
        assertEquals(1, s.part.rural.renumbered.get(RURAL).size());
    }

    @Test
    public void plotAddedForGroundTruthThenDisagreementSentWithRemark() {
        Walker d = s.downloadScreen(brivotia.revenue.app.nagarettar.activity.DownloadVillageWiseData.class, RURAL, "खजूरी कलां");
        d.click("txt_map_data");
        await(d, () -> s.count("select count(*) from tbl_Plots_rural where soi_village_lgd_code = ?", RURAL) == 4);
        s.gps(23.2502, 77.3003);
        // as the village row of the GT list opens it: plot 1 is marked for GT, plot 10 is added
        Walker w = Walker.launch(new Intent(s.app, GTPlotListActivity.class).putExtra("VILLAGE_CODE", RURAL).putExtra("VILLAGE_NAME", "खजूरी कलां"));
        assertEquals(1, ((RecyclerView) w.view("recycler_view")).getAdapter().getItemCount());
        w.click("btn_add_new_plot_for_gt");
        android.widget.ListView choices = ((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getListView();
        choices.performItemClick(null, 2, 2);
        w.dialog(DialogInterface.BUTTON_POSITIVE);
        assertEquals(2, ((RecyclerView) w.view("recycler_view")).getAdapter().getItemCount());
        w.row("recycler_view", 1);
        assertTrue(w.texts().toString(), w.texts().contains("खजूरी कलां [515001]  - पार्सल नं. : 10 GT"));
        // a disagreement needs its remark
        w.click("rg_shape_no").click("rg_perimeter_yes").click("rg_area_yes").type("edt_other_remark", "मेड़ खिसकी").click("btn_submit");
        assertEquals("Please enter remark for shape", ShadowToast.getTextOfLatestToast());
        assertTrue(s.part.rural.groundTruths.isEmpty());
        w.type("edt_shape_remark", "आकार अलग").click("btn_submit");
        await(w, () -> s.part.rural.groundTruths.size() == 1);
        JsonObject gt = s.part.rural.groundTruths.get(0);
        assertEquals("10", gt.get("SoI_Plot_Serial_No").getAsString());
        assertEquals("N", gt.get("Agree_With_Shape").getAsString());
        assertEquals("आकार अलग", gt.get("Agree_With_Shape_Remark").getAsString());
        assertEquals("Y", gt.get("Agree_With_Area").getAsString());
        assertEquals("77.3003", gt.get("GT_Longitude").getAsString());
        assertTrue(s.part.urban.groundTruths.isEmpty());
    }
}
