package brivotia.revenue.app.nagriya;

import static brivotia.revenue.app.nagriya.NagriyaSuitesTest.RURAL;
import static brivotia.revenue.app.nagriya.NagriyaSuitesTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import brivotia.revenue.app.R;
import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.nagarettar.activity.DownloadVillageWiseData;
import brivotia.revenue.app.nagarettar.activity.SoiDataVerificationDetail;
import brivotia.revenue.app.nagarettar.dividemerge.DevidePlotActivity;
import brivotia.revenue.app.nagarettar.dividemerge.MergePlotActivity;
import brivotia.revenue.app.nagarettar.dividemerge.MultiCheckPlotListAdapter;
import brivotia.revenue.app.nagarettar.renumbring.PlotMapping;
import brivotia.revenue.app.nagrettar.activity.NagaretterDashboard;
import brivotia.revenue.app.swamitva.model.PlotDataDto;
import brivotia.revenue.app.testutil.Login;
import brivotia.revenue.app.testutil.Walker;

/**
 * The rural (nagarettar) suite against the stub server: the download with land records, the land-record view and
 * owner entry from the start, the deeper screens with the Intent their callers build after the session a login leaves (as in NagriyaSuitesTest).
 */
@RunWith(RobolectricTestRunner.class)
public class NagarettarTest {
    private final NagriyaSuitesTest s = new NagriyaSuitesTest();

    @Before
    public void setUp() {
        s.setUp();
    }

    @After
    public void tearDown() {
        MultiCheckPlotListAdapter.selectedModelList.clear();
        s.tearDown();
    }

    private Intent village(Class<?> screen) {
        return new Intent(s.app, screen).putExtra("VILLAGE_CODE", RURAL).putExtra("VILLAGE_NAME", "खजूरी कलां");
    }

    /** The rural village's plots on the device, from its download screen. */
    private Walker downloadPlots() {
        Walker d = s.downloadScreen(DownloadVillageWiseData.class, RURAL, "खजूरी कलां");
        d.click("txt_map_data");
        await(d, () -> s.count("select count(*) from tbl_Plots_rural where soi_village_lgd_code = ?", RURAL) == 4);
        return d;
    }

    /** Launcher -> patwari login -> home -> the suite's dashboard -> village list: the village's plots and land records. */
    private Walker downloadFromStart() {
        Walker d = s.toDownload("txt_nagarettar", NagaretterDashboard.class, "खजूरी कलां").grant();
        d.click("txt_map_data");
        await(d, () -> s.count("select count(*) from tbl_Plots_rural where soi_village_lgd_code = ?", RURAL) == 4);
        d.click("txt_bhuAbhilekh");
        await(d, () -> DatabaseHelper.getInstance(s.app).getAllBhuAbhilekh(RURAL, "101", "").size() == 1);
        return d;
    }

    @Test
    public void villageDownloadedWithLandRecordsShownForKhasra() {
        Walker d = downloadFromStart();
        assertEquals(1, DatabaseHelper.getInstance(s.app).getAllBhuAbhilekh(RURAL, "102", "").size());
        // the ROR entry's village list, then plot 1 (khasra 101, which has a land record): the land-record view lists its owners
        Walker w = Login.expect(NagriyaSuitesTest.toRorPlots(d, NagaretterDashboard.class).row("recycler_view", 0), "BhuAbhilekhActivity");
        w.select("sp_khasra", 0).settle();
        RecyclerView owners = w.view("listLandOwners");
        assertEquals(1, owners.getAdapter().getItemCount());
        assertTrue(w.texts().contains("गोपाल सिंह"));
    }

    @Test
    public void mergedPlotTakesSmallestNumberAndOwnSelection() {
        downloadPlots();
        for (PlotDataDto p : DatabaseHelper.getInstance(s.app).getRuralPlotDetail(RURAL, false)) {
            if (p.getSoi_plot_serial_no().equals("9") || p.getSoi_plot_serial_no().equals("10")) MultiCheckPlotListAdapter.selectedModelList.add(p);
        }
        Walker w = Walker.launch(village(MergePlotActivity.class));
        assertTrue(w.texts().contains("नया प्लाट क्रमांक : 9"));
        w.click("btn_merge").dialog(DialogInterface.BUTTON_POSITIVE).settle();
        assertEquals(1, s.count("select count(*) from tbl_Plots_rural where soi_village_lgd_code = ? and soi_plot_serial_no = '9' and is_active != 'N'", RURAL));
        assertTrue(MultiCheckPlotListAdapter.selectedModelList.isEmpty());
    }

    @Test
    public void plotMappedOnDetailRefreshesOwnList() {
        Walker d = s.downloadScreen(DownloadVillageWiseData.class, RURAL, "खजूरी कलां");
        // the mapping needs the village's ROR rows on the device
        d.click("txt_ror_sync");
        await(d, () -> s.count("select count(*) from tbl_ror_data_enty_rural where village_id = ?", RURAL) == 1);
        brivotia.revenue.app.swamitva.renumbring.PlotMapping.refreshList = false;
        // as the village list's row opens it
        Walker w = Walker.launch(village(PlotMapping.class));
        await(w, () -> w.texts().contains("कमला बाई"));
        android.app.Activity list = w.current;
        assertEquals(View.GONE, list.findViewById(R.id.btn_deleted_remaining).getVisibility());
        Login.expect(w.row("recycler_view", 0), "PlotMappingDetail");
        // the village's plot numbers by history, the renumbered plot's old number (9) chosen
        assertEquals("9", ((android.widget.Spinner) w.view("spinner_plot_list")).getSelectedItem());
        w.click("btn_map").dialog(DialogInterface.BUTTON_POSITIVE);
        await(w, () -> s.count("select count(*) from tbl_ror_data_enty_rural where village_id = ? and clr_plot_no = '2'", RURAL) == 1);
        assertEquals("2", s.part.rural.ror.get(RURAL).get(0).get("Clr_Plot_No").getAsString());
        assertEquals("9", s.part.rural.renumberApplied.get(0).get("Old_CLRPlotNo").getAsString());
        assertTrue(w.current.isFinishing());
        // back on the list: it reloads by its own flag and, every plot mapped, offers the final step
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnResume(list);
        await(w, () -> list.findViewById(R.id.btn_deleted_remaining).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list.findViewById(R.id.btn_go_with_system).getVisibility());
        assertTrue(!brivotia.revenue.app.swamitva.renumbring.PlotMapping.refreshList);
    }

    @Test
    public void villageMapRejectedOnlyWithRemark() {
        s.session();
        s.gps(23.2502, 77.3003);
        Walker w = Walker.launch(village(SoiDataVerificationDetail.class));
        w.click("rb_reject").click("btn_submit").settle();
        assertEquals("Please enter remark", ShadowToast.getTextOfLatestToast());
        w.type("edd_remark", "सीमा गलत है").click("btn_submit");
        await(w, () -> s.part.rural.verdicts.size() == 1);
        JsonObject v = s.part.rural.verdicts.get(0);
        assertEquals("N", v.get("IsShapeAsPerKhasra").getAsString());
        assertEquals("सीमा गलत है", v.get("Remarks").getAsString());
        assertEquals("77.3003", v.get("Longitude").getAsString());
        assertTrue(s.part.urban.verdicts.isEmpty());
    }

    @Test
    public void plotDividedOnlyWhenPartsAddUp() {
        downloadPlots();
        for (PlotDataDto p : DatabaseHelper.getInstance(s.app).getRuralPlotDetail(RURAL, false)) {
            if (p.getSoi_plot_serial_no().equals("9")) MultiCheckPlotListAdapter.selectedModelList.add(p);
        }
        Walker w = Walker.launch(village(DevidePlotActivity.class));
        w.click("add_row").click("add_row");
        RecyclerView parts = w.view("recycler_view");
        parts.measure(0, 0);
        parts.layout(0, 0, 1080, 1920);
        EditText first = parts.findViewHolderForAdapterPosition(0).itemView.findViewById(w.id("edt_plot_area"));
        EditText second = parts.findViewHolderForAdapterPosition(1).itemView.findViewById(w.id("edt_plot_area"));
        first.setText("0.0500");
        second.setText("0.0800");
        w.click("btn_update_plot");
        assertEquals("विभाजित पार्सल का क्षेत्रफल मूल प्लाट के क्षेत्रफल के बराबर होना चाहिए.", ShadowToast.getTextOfLatestToast());
        assertEquals(0, s.count("select count(*) from tbl_Plots_rural where clr_plot_no like '9/%'"));
        second.setText("0.0700");
        w.click("btn_update_plot");
        assertTrue(w.current.isFinishing());
        assertEquals(2, s.count("select count(*) from tbl_Plots_rural where soi_village_lgd_code = ? and clr_plot_no in ('9/1', '9/2')", RURAL));
        assertEquals(1, s.count("select count(*) from tbl_Plots_rural where soi_village_lgd_code = ? and clr_plot_no = '9' and is_active = 'N' and divided_in_nos = '2'", RURAL));
    }

    @Test
    public void rorOwnersWithOwnPropertyTagsSavedAndUploaded() {
        Walker d = downloadFromStart();
        d.click("txt_property");
        await(d, () -> s.count("select count(*) from tbl_property_ulb_swamitva where Village_Code = ?", RURAL) == 1);
        // plot 11's khasra has no land record, so its row of the ROR plot list opens the ROR entry
        Walker w = Login.expect(NagriyaSuitesTest.toRorPlots(d, NagaretterDashboard.class).row("recycler_view", 3), "ROREntryActivity");
        // owner 1 tagged, owner 2 not
        NagriyaSuitesTest.addOwner(w, h -> {
            NagriyaSuitesTest.tag(h);
            assertTrue(h.texts().toString(), h.texts().contains("[P-515001-1]"));
            h.type("samagraET", "333444555").click("btn_samagra_search").type("aadhatET", "432143214321");
        });
        NagriyaSuitesTest.addOwner(w, h -> h.type("samagraET", "333444556").click("btn_samagra_search").type("aadhatET", "123412341234"));
        assertEquals(2, ((RecyclerView) w.view("listLandOwners")).getAdapter().getItemCount());
        // land use, final save, then the upload with a remark
        w.check("checkResidencial", true).click("finalSavebtn").dialog(DialogInterface.BUTTON_POSITIVE);
        assertEquals(1, s.count("select count(*) from tbl_Plots_rural where soi_village_lgd_code = ? and clr_plot_no = '11' and status = 'saved'", RURAL));
        w.click("finalSavebtn");
        assertEquals("Please enter remark.", ShadowToast.getTextOfLatestToast());
        w.type("remarksEt", "मौके पर").click("finalSavebtn");
        await(w, () -> s.part.rural.ror.get(RURAL).size() == 3);
        JsonObject first = s.part.rural.ror.get(RURAL).get(1), second = s.part.rural.ror.get(RURAL).get(2);
        assertEquals("11", first.get("Clr_Plot_No").getAsString());
        assertEquals("गोपाल सिंह", first.get("OwnerName").getAsString());
        assertEquals("[P-515001-1]", first.get("propertyID").getAsString());
        assertEquals("333444555", first.get("Owner_SamagraID").getAsString());
        assertEquals("रमा बाई", second.get("OwnerName").getAsString());
        assertEquals("[]", second.get("propertyID").getAsString());
        assertEquals(1, s.count("select count(*) from tbl_Plots_rural where soi_village_lgd_code = ? and clr_plot_no = '11' and status = 'uploaded'", RURAL));
    }
}
