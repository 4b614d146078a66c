/*
 * Robolectric tests of the rural (nagarettar) survey suite, each starting from login and walking
 * to its screen as a patwari would. Setup, teardown, the stub server, the app context, the
 * row-counting helper count and the GPS helper gps all come from a NagriyaSuitesTest instance that
 * this class drives by hand. downloadPlots fetches village RURAL's four plots, and
 * downloadFromStart adds its land records. Tests then cover merging and dividing plots, mapping
 * renumbered plots, ground truthing, map verification and owner entry. Each test checks three
 * places: toasts, rows in the app's SQLite tables read through count, and the uploads the stub
 * recorded in its rural part, with the urban part expected to stay empty.
 */
package brivotia.revenue.app.nagriya;

import static brivotia.revenue.app.nagriya.NagriyaSuitesTest.RURAL;
import static brivotia.revenue.app.nagriya.NagriyaSuitesTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.CopyOnWriteArrayList;

import brivotia.revenue.app.R;
import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.nagarettar.dividemerge.MultiCheckPlotListAdapter;
import brivotia.revenue.app.nagrettar.activity.NagaretterDashboard;
import brivotia.revenue.app.testutil.Login;
import brivotia.revenue.app.testutil.Walker;
import stubserver.Reply;

/**
 * The rural (nagarettar) suite against the stub server, each job from the start (as in NagriyaSuitesTest): the
 * download with land records and the land-record view, map check, ground truthing, divide and merge, renumbering,
 * owner entry.
 */
@RunWith(RobolectricTestRunner.class)
public class NagarettarTest {
    /**
     * Used as a fixture rather than as a test: its setUp and tearDown are called from this class's
     * own.
     */
    private final NagriyaSuitesTest s = new NagriyaSuitesTest();

    @Before
    public void setUp() {
        s.setUp();
    }

    @After
    public void tearDown() {
        // selectedModelList is static, so plots ticked in one test would still be selected in the
        // next unless it is emptied here, before the shared teardown.
        MultiCheckPlotListAdapter.selectedModelList.clear();
        s.tearDown();
    }

    /** Launcher -> patwari login -> home -> the suite's dashboard -> village list: the village's plots. */
    private Walker downloadPlots() {
        // Reaches the download screen through the nagarettar dashboard for village खजूरी कलां,
        // then grants what the screen asks for.
        Walker d = s.toDownload("txt_nagarettar", NagaretterDashboard.class, "खजूरी कलां").grant();
        d.click("txt_map_data");
        // The map-data download runs in the background; the wait ends once exactly four plots of
        // RURAL are stored.
        await(d, () -> s.count("select count(*) from tbl_Plots_rural where soi_village_lgd_code = ?", RURAL) == 4);
        return d;
    }

    /** As downloadPlots, then the village's land records. */
    private Walker downloadFromStart() {
        Walker d = downloadPlots();
        d.click("txt_bhuAbhilekh");
        // The land-record download is complete once khasra 101 of RURAL has its one record.
        await(d, () -> DatabaseHelper.getInstance(s.app).getAllBhuAbhilekh(RURAL, "101", "").size() == 1);
        return d;
    }

    @Test
    public void villageDownloadedWithLandRecordsShownForKhasra() {
        Walker d = downloadFromStart();
        // Khasra 102 also arrives with exactly one land record.
        assertEquals(1, DatabaseHelper.getInstance(s.app).getAllBhuAbhilekh(RURAL, "102", "").size());
        // the ROR entry's village list, then plot 1 (khasra 101, which has a land record): the land-record view lists its owners
        Walker w = Login.expect(NagriyaSuitesTest.toRorPlots(d, NagaretterDashboard.class).row("recycler_view", 0), "BhuAbhilekhActivity");
        w.select("sp_khasra", 0).settle();
        RecyclerView owners = w.view("listLandOwners");
        assertEquals(1, owners.getAdapter().getItemCount());
        assertTrue(w.texts().contains("गोपाल सिंह"));
    }

    @Test
    public void plotsMergedUnderSmallestNumberThenPlotDividedOnlyWhenPartsAddUp() {
        Walker w = Login.expect(NagriyaSuitesTest.toVillage(downloadPlots(), NagaretterDashboard.class, "txt_report"), "DevideMergeFragmentActivity");
        // list tab: plots 9 and 10 ticked and merged under the smaller number, out of this suite's own selection
        w.row("Recycler_List", 1, "chbContent").scroll("Recycler_List", 2).row("Recycler_List", 2, "chbContent").click("btn_nerge");
        Login.expect(w, "MergePlotActivity");
        // The merge screen offers 9, the smaller of the two plot numbers, as the new plot number.
        assertTrue(w.texts().contains("नया प्लाट क्रमांक : 9"));
        w.click("btn_merge").dialog(DialogInterface.BUTTON_POSITIVE).settle();
        // Exactly one plot numbered 9 remains active (is_active not 'N') after the confirmed
        // merge.
        assertEquals(1, s.count("select count(*) from tbl_Plots_rural where soi_village_lgd_code = ? and soi_plot_serial_no = '9' and is_active != 'N'", RURAL));
        // A completed merge clears the shared selection list itself.
        assertTrue(MultiCheckPlotListAdapter.selectedModelList.isEmpty());
        // back on the list: plot 11 divided, only once its parts add up to its area
        Login.expect(w.back(), "DevideMergeFragmentActivity");
        w.scroll("Recycler_List", 4).row("Recycler_List", 4, "chbContent").click("btn_devide");
        Login.expect(w, "DevidePlotActivity");
        // Two part rows are added. Parts of 0.0100 and 0.0300 total 0.0400, which does not match
        // plot 11's area, so the divide is refused with a toast and no 11/n plots are made.
        w.click("add_row").click("add_row");
        NagriyaSuitesTest.typeInRow(w, "recycler_view", 0, "edt_plot_area", "0.0100");
        NagriyaSuitesTest.typeInRow(w, "recycler_view", 1, "edt_plot_area", "0.0300");
        w.click("btn_update_plot");
        assertEquals("विभाजित पार्सल का क्षेत्रफल मूल प्लाट के क्षेत्रफल के बराबर होना चाहिए.", ShadowToast.getTextOfLatestToast());
        assertEquals(0, s.count("select count(*) from tbl_Plots_rural where clr_plot_no like '11/%'"));
        // Changing the second part to 0.0200 brings the total to 0.0300, equal to plot 11's area,
        // so the divide goes through and the screen finishes.
        NagriyaSuitesTest.typeInRow(w, "recycler_view", 1, "edt_plot_area", "0.0200");
        w.click("btn_update_plot");
        assertTrue(w.current.isFinishing());
        assertEquals(2, s.count("select count(*) from tbl_Plots_rural where soi_village_lgd_code = ? and clr_plot_no in ('11/1', '11/2')", RURAL));
        // The source plot 11 is kept but set inactive, with divided_in_nos recording its two parts
        // 11/1 and 11/2.
        assertEquals(1, s.count("select count(*) from tbl_Plots_rural where soi_village_lgd_code = ? and clr_plot_no = '11' and is_active = 'N' and divided_in_nos = '2'", RURAL));
    }

    @Test
    public void plotDivideRefusesAnIncompleteArea() {
        Walker w = Login.expect(NagriyaSuitesTest.toVillage(downloadPlots(), NagaretterDashboard.class, "txt_report"), "DevideMergeFragmentActivity");
        w.row("Recycler_List", 0, "chbContent").click("btn_devide");
        Login.expect(w, "DevidePlotActivity");
        w.click("add_row").click("add_row");
        // A bare decimal point counts as an area not yet written; the divide is refused with a
        // toast and the screen stays open.
        NagriyaSuitesTest.typeInRow(w, "recycler_view", 0, "edt_plot_area", ".");
        NagriyaSuitesTest.typeInRow(w, "recycler_view", 1, "edt_plot_area", "0.4500");
        w.click("btn_update_plot");
        assertEquals("विभाजित पार्सल का क्षेत्र लिखें", ShadowToast.getTextOfLatestToast());
        assertTrue(!w.current.isFinishing());
        // No divided plot of any number exists after the refusal.
        assertEquals(0, s.count("select count(*) from tbl_Plots_rural where clr_plot_no like '%/%'"));
    }

    @Test
    public void plotMappedOnDetailRefreshesOwnList() {
        Walker d = downloadPlots();
        // the mapping needs the village's ROR rows on the device
        d.click("txt_ror_sync");
        // The wait ends once village RURAL's one ROR row is stored locally.
        await(d, () -> s.count("select count(*) from tbl_ror_data_enty_rural where village_id = ?", RURAL) == 1);
        // PlotMapping.refreshList is static; it is set false before the list opens, and the end of
        // the test expects it false again after the list has reloaded.
        brivotia.revenue.app.swamitva.renumbring.PlotMapping.refreshList = false;
        Walker w = Login.expect(NagriyaSuitesTest.toVillage(d, NagaretterDashboard.class, "txt_check_list"), "PlotMapping");
        await(w, () -> w.texts().contains("कमला बाई"));
        android.app.Activity list = w.current;
        // The delete-remaining button stays hidden while the list still has a plot left to map.
        assertEquals(View.GONE, list.findViewById(R.id.btn_deleted_remaining).getVisibility());
        Login.expect(w.row("recycler_view", 0), "PlotMappingDetail");
        // the village's plot numbers by history, the renumbered plot's old number (9) chosen
        assertEquals("9", ((android.widget.Spinner) w.view("spinner_plot_list")).getSelectedItem());
        w.click("btn_map").dialog(DialogInterface.BUTTON_POSITIVE);
        // Mapping confirms the ROR row under plot number 2, both in the local table and in the
        // stub's ROR copy, and the stub also receives a renumber record naming the old number 9.
        await(w, () -> s.count("select count(*) from tbl_ror_data_enty_rural where village_id = ? and clr_plot_no = '2'", RURAL) == 1);
        assertEquals("2", s.part.rural.ror.get(RURAL).get(0).get("Clr_Plot_No").getAsString());
        assertEquals("9", s.part.rural.renumberApplied.get(0).get("Old_CLRPlotNo").getAsString());
        assertTrue(w.current.isFinishing());
        // back on the list: it reloads by its own flag and, every plot mapped, offers the final step
        Login.expect(w.back(), "PlotMapping");
        // The list object captured before opening the detail is checked again after going back;
        // its final-step button appears once the reload runs.
        await(w, () -> list.findViewById(R.id.btn_deleted_remaining).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list.findViewById(R.id.btn_go_with_system).getVisibility());
        assertTrue(!brivotia.revenue.app.swamitva.renumbring.PlotMapping.refreshList);
    }

    @Test
    public void landRecordOwnerSavedOnlyWithItsOwnKhasra() {
        Walker w = Login.expect(NagriyaSuitesTest.toRorPlots(downloadFromStart(), NagaretterDashboard.class).row("recycler_view", 0), "BhuAbhilekhActivity");
        // nothing saved for the plot yet, so nothing to delete
        w.click("deleteGovROR");
        assertEquals("कोई रिकॉर्ड नहीं मिला", ShadowToast.getTextOfLatestToast());
        // khasra 101's owner picked, then khasra 102 chosen without picking its owner
        w.select("sp_khasra", 0).settle().row("listLandOwners", 0);
        w.select("sp_khasra", 1).settle();
        // A samagra ID is typed and searched, then an aadhaar number and a remark are filled in
        // before the final save.
        w.type("samagraET", "333444556").click("btn_samagra_search").type("aadhatET", "123412341234").type("remarksEt", "मौके पर").click("finalSavebtn");
        // Khasra 102 was chosen but none of its owners was picked, so the save is refused and
        // nothing is stored for plot 1.
        assertEquals("कृपया भूमि स्वामी जोड़ें", ShadowToast.getTextOfLatestToast());
        assertEquals(0, s.count("select count(*) from tbl_ror_data_enty_rural where village_id = ? and clr_plot_no = '1'", RURAL));
        // khasra 102's own owner picked: saved with that khasra and owner
        w.row("listLandOwners", 0).click("finalSavebtn");
        // With khasra 102's own owner picked, the row is saved with khasra_number 102 and owner id
        // LO-2 in extra_1.
        assertEquals(1, s.count("select count(*) from tbl_ror_data_enty_rural where village_id = ? and clr_plot_no = '1' and khasra_number = '102' and extra_1 = 'LO-2'", RURAL));
    }

    @Test
    public void villageMapRejectedOnlyWithRemark() {
        Walker d = downloadPlots();
        // The simulated GPS position is the one the verdict later reports as its longitude.
        s.gps(23.2502, 77.3003);
        Walker w = Login.expect(NagriyaSuitesTest.toVillage(d, NagaretterDashboard.class, "txt_data_verification"), "SoiDataVerificationDetail");
        // Rejecting without a remark is refused with a toast before anything is sent.
        w.click("rb_reject").click("btn_submit").settle();
        assertEquals("Please enter remark", ShadowToast.getTextOfLatestToast());
        w.type("edd_remark", "सीमा गलत है").click("btn_submit");
        await(w, () -> s.part.rural.verdicts.size() == 1);
        JsonObject v = s.part.rural.verdicts.get(0);
        assertEquals("N", v.get("IsShapeAsPerKhasra").getAsString());
        assertEquals("सीमा गलत है", v.get("Remarks").getAsString());
        assertEquals("77.3003", v.get("Longitude").getAsString());
        // The verdict lands only in the rural part of the stub, never in the urban one.
        assertTrue(s.part.urban.verdicts.isEmpty());
    }

    @Test
    public void plotAddedForGroundTruthThenDisagreementSentWithRemark() {
        Walker d = downloadPlots();
        s.gps(23.2502, 77.3003);
        // the GT list's village: plot 1 is marked for GT, plot 10 is added
        Walker w = Login.expect(NagriyaSuitesTest.toVillage(d, NagaretterDashboard.class, "txt_ground_truthing"), "GTPlotListActivity");
        // Only plot 1 is marked for ground truthing at first.
        assertEquals(1, ((RecyclerView) w.view("recycler_view")).getAdapter().getItemCount());
        w.click("btn_add_new_plot_for_gt");
        // Entry 2 of the choice dialog is plot 10, added to the list once the positive button is
        // pressed.
        w.row("select_dialog_listview", 2);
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
        // The upload carries plot 10, N for shape with its remark, Y for area, and the simulated
        // longitude.
        assertEquals("10", gt.get("SoI_Plot_Serial_No").getAsString());
        assertEquals("N", gt.get("Agree_With_Shape").getAsString());
        assertEquals("आकार अलग", gt.get("Agree_With_Shape_Remark").getAsString());
        assertEquals("Y", gt.get("Agree_With_Area").getAsString());
        assertEquals("77.3003", gt.get("GT_Longitude").getAsString());
        assertTrue(s.part.urban.groundTruths.isEmpty());
    }

    @Test
    public void groundTruthAsksForEveryAnswer() {
        Walker d = downloadPlots();
        s.gps(23.2502, 77.3003);
        Walker w = Login.expect(NagriyaSuitesTest.toVillage(d, NagaretterDashboard.class, "txt_ground_truthing"), "GTPlotListActivity");
        Login.expect(w.row("recycler_view", 0), "GTDetailActivity");
        // the area left unanswered
        w.click("rg_shape_yes").click("rg_perimeter_yes").type("edt_other_remark", "मौके पर जाँच").click("btn_submit").settle();
        assertEquals("Please select an option for shape, perimeter and area", ShadowToast.getTextOfLatestToast());
        assertTrue(s.part.rural.groundTruths.isEmpty());
        // Once area is answered N with its own remark, the submit goes through and the upload
        // records N for area.
        w.click("rg_area_no").type("edt_area_remark", "कम").click("btn_submit");
        await(w, () -> s.part.rural.groundTruths.size() == 1);
        assertEquals("N", s.part.rural.groundTruths.get(0).get("Agree_With_Area").getAsString());
    }

    @Test
    public void ownerIdChangedAfterItsSearchIsSearchedAgain() {
        // Row 3 of the ROR plot list is plot 11, whose khasra has no land record, so it opens
        // ROREntryActivity.
        Walker w = Login.expect(NagriyaSuitesTest.toRorPlots(downloadFromStart(), NagaretterDashboard.class).row("recycler_view", 3), "ROREntryActivity");
        w.click("addLandHolderBtn").dialog(DialogInterface.BUTTON_POSITIVE);
        android.app.Activity holder = Login.expect(w, "RORAddLandHolderActivity").current;
        w.type("samagraET", "333444555").click("btn_samagra_search");
        // The search for 333444555 fills the father or husband field with भैरों सिंह.
        assertEquals("भैरों सिंह", ((TextView) w.view("fatherHusTV")).getText().toString());
        // the ID changed to another member's, and saved without a new search
        w.type("samagraET", "333444556").type("aadhatET", "123412341234").type("hissaET1", "1").type("hissaET", "1")
                .select("sp_relation", 1).click("btn_save");
        // The ID was changed after its search, so the save is refused and the holder screen stays
        // open.
        assertEquals("कृपया समग्र आईडी से डाटा खोजे", ShadowToast.getTextOfLatestToast());
        assertFalse(holder.isFinishing());
        w.click("btn_samagra_search");
        // Searching the new ID 333444556 brings up that member's details, and after the relation
        // is picked again the save finishes the screen.
        assertEquals("गोपाल सिंह", ((TextView) w.view("fatherHusTV")).getText().toString());
        w.select("sp_relation", 1).click("btn_save");
        assertTrue(holder.isFinishing());
    }

    @Test
    public void rorOwnersWithOwnPropertyTagsSavedAndUploaded() {
        Walker d = downloadFromStart();
        d.click("txt_property");
        // The property download is complete once one property row exists for village RURAL.
        await(d, () -> s.count("select count(*) from tbl_property_ulb_swamitva where Village_Code = ?", RURAL) == 1);
        // plot 11's khasra has no land record, so its row of the ROR plot list opens the ROR entry
        Walker w = Login.expect(NagriyaSuitesTest.toRorPlots(d, NagaretterDashboard.class).row("recycler_view", 3), "ROREntryActivity");
        // owner 1 tagged, owner 2 not
        NagriyaSuitesTest.addOwner(w, h -> {
            NagriyaSuitesTest.tag(h);
            // After tagging, the holder screen lists the property tag [P-515001-1].
            assertTrue(h.texts().toString(), h.texts().contains("[P-515001-1]"));
            h.type("samagraET", "333444555").click("btn_samagra_search").type("aadhatET", "432143214321");
        });
        NagriyaSuitesTest.addOwner(w, h -> h.type("samagraET", "333444556").click("btn_samagra_search").type("aadhatET", "123412341234"));
        assertEquals(2, ((RecyclerView) w.view("listLandOwners")).getAdapter().getItemCount());
        // land use, final save, then the upload with a remark
        w.check("checkResidencial", true).click("finalSavebtn").dialog(DialogInterface.BUTTON_POSITIVE);
        // The final save, once confirmed, marks plot 11 as saved locally without uploading it.
        assertEquals(1, s.count("select count(*) from tbl_Plots_rural where soi_village_lgd_code = ? and clr_plot_no = '11' and status = 'saved'", RURAL));
        w.click("finalSavebtn");
        // The second press of finalSavebtn uploads, and it requires a remark first.
        assertEquals("Please enter remark.", ShadowToast.getTextOfLatestToast());
        w.type("remarksEt", "मौके पर").click("finalSavebtn");
        // The stub's ROR list for RURAL already holds one row from the earlier sync; the two
        // uploaded owners follow it at indexes 1 and 2, in the order they were added.
        await(w, () -> s.part.rural.ror.get(RURAL).size() == 3);
        JsonObject first = s.part.rural.ror.get(RURAL).get(1), second = s.part.rural.ror.get(RURAL).get(2);
        assertEquals("11", first.get("Clr_Plot_No").getAsString());
        assertEquals("गोपाल सिंह", first.get("OwnerName").getAsString());
        // Only the tagged owner carries a property tag; the untagged one is sent with the empty
        // list text [].
        assertEquals("[P-515001-1]", first.get("propertyID").getAsString());
        assertEquals("333444555", first.get("Owner_SamagraID").getAsString());
        assertEquals("रमा बाई", second.get("OwnerName").getAsString());
        assertEquals("[]", second.get("propertyID").getAsString());
        // With both owners accepted, plot 11 moves from saved to uploaded.
        assertEquals(1, s.count("select count(*) from tbl_Plots_rural where soi_village_lgd_code = ? and clr_plot_no = '11' and status = 'uploaded'", RURAL));
    }

    @Test
    public void rorOwnersUploadedEachWithItsOwnRelation() {
        Walker w = Login.expect(NagriyaSuitesTest.toRorPlots(downloadFromStart(), NagaretterDashboard.class).row("recycler_view", 3), "ROREntryActivity");
        // the first owner added as the father (पिता), the second as the mother (माता)
        NagriyaSuitesTest.addOwner(w, 1, h -> h.type("samagraET", "333444555").click("btn_samagra_search").type("aadhatET", "432143214321"));
        NagriyaSuitesTest.addOwner(w, 2, h -> h.type("samagraET", "333444556").click("btn_samagra_search").type("aadhatET", "123412341234"));
        w.check("checkResidencial", true).click("finalSavebtn").dialog(DialogInterface.BUTTON_POSITIVE);
        w.type("remarksEt", "मौके पर").click("finalSavebtn");
        await(w, () -> s.part.rural.ror.get(RURAL).size() == 3);
        JsonObject first = s.part.rural.ror.get(RURAL).get(1), second = s.part.rural.ror.get(RURAL).get(2);
        assertEquals("गोपाल सिंह", first.get("OwnerName").getAsString());
        // Identity_No carries each owner's own relation label, not a single value shared by the
        // plot.
        assertEquals("पिता", first.get("Identity_No").getAsString());
        assertEquals("रमा बाई", second.get("OwnerName").getAsString());
        assertEquals("माता", second.get("Identity_No").getAsString());
    }

    @Test
    public void landRecordOwnerSavedInTheAfternoonKeepsItsHour() {
        Walker w = Login.expect(NagriyaSuitesTest.toRorPlots(downloadFromStart(), NagaretterDashboard.class).row("recycler_view", 0), "BhuAbhilekhActivity");
        // the device set to a time zone whose clock now reads 14:00 or later, in the afternoon
        TimeZone zone = TimeZone.getDefault();
        // The offset 14 minus the current UTC hour makes the local clock read 14:xx. For example,
        // at 03:xx UTC the zone becomes GMT+11:00, and at 20:xx UTC it becomes GMT-06:00.
        int utcHour = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY);
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+03d:00", 14 - utcHour)));
        try {
            // khasra 101's owner picked and saved
            w.select("sp_khasra", 0).settle().row("listLandOwners", 0);
            w.type("samagraET", "333444555").click("btn_samagra_search").type("aadhatET", "432143214321").type("remarksEt", "मौके पर").click("finalSavebtn");
            assertEquals(1, s.count("select count(*) from tbl_ror_data_enty_rural where village_id = ? and clr_plot_no = '1' and khasra_number = '101'", RURAL));
            String saved = DatabaseHelper.getInstance(s.app).getRORDATARural("1", RURAL).get(0).getAddedon_datetime();
            // The stored time must be an eight-digit date followed by a 24-hour hour of 14, or 15
            // if the hour rolled over during the test.
            assertTrue(saved, saved.matches("\\d{8} 1[45]:\\d\\d"));
        } finally {
            // The default zone is restored even when an assertion fails, so later tests run in the
            // original zone.
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void rorUploadRefusedMidwayLeavesThePlotToSendAgain() {
        Walker d = downloadFromStart();
        Walker w = Login.expect(NagriyaSuitesTest.toRorPlots(d, NagaretterDashboard.class).row("recycler_view", 3), "ROREntryActivity");
        NagriyaSuitesTest.addOwner(w, h -> h.type("samagraET", "333444555").click("btn_samagra_search").type("aadhatET", "432143214321"));
        NagriyaSuitesTest.addOwner(w, h -> h.type("samagraET", "333444556").click("btn_samagra_search").type("aadhatET", "123412341234"));
        w.click("finalSavebtn").dialog(DialogInterface.BUTTON_POSITIVE);
        // the server takes the first owner and refuses the second, once
        List<String> sent = new CopyOnWriteArrayList<>();
        s.server.on("RuralInsertRORDataWithUrban", req -> {
            String owner = req.json().get("OwnerName").getAsString();
            // Only the first request for रमा बाई is refused, with ResponseCode 500, and is logged
            // as refused; every other request gets 200 and logs its owner's name.
            boolean refused = owner.equals("रमा बाई") && !sent.contains("refused");
            sent.add(refused ? "refused" : owner);
            return Reply.json("{\"ResponseCode\": \"" + (refused ? "500" : "200") + "\", \"ResponseMessage\": \"\"}");
        });
        w.type("remarksEt", "मौके पर").click("finalSavebtn");
        await(w, () -> sent.contains("refused"));
        // One owner refused leaves plot 11 in the saved state rather than uploaded.
        assertEquals(1, s.count("select count(*) from tbl_Plots_rural where soi_village_lgd_code = ? and clr_plot_no = '11' and status = 'saved'", RURAL));
        // reopened, the plot is still to be uploaded and sends its owners; then nothing is left to send
        Walker r = Login.expect(NagriyaSuitesTest.toRorPlots(w, NagaretterDashboard.class).row("recycler_view", 3), "ROREntryActivity");
        r.type("remarksEt", "मौके पर").click("finalSavebtn");
        await(r, () -> sent.size() == 4);
        // The retry sends both owners again, so the first owner appears twice: once before the
        // refusal and once more on the second attempt.
        assertEquals(Arrays.asList("गोपाल सिंह", "refused", "गोपाल सिंह", "रमा बाई"), sent);
        assertEquals(1, s.count("select count(*) from tbl_Plots_rural where soi_village_lgd_code = ? and clr_plot_no = '11' and status = 'uploaded'", RURAL));
        // With nothing left to send, the save button is hidden.
        assertEquals(View.GONE, r.view("finalSavebtn").getVisibility());
    }
}
