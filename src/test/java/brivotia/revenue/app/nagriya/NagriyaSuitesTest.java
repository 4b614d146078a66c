package brivotia.revenue.app.nagriya;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.database.Cursor;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.girdavari.utils.Utility;
import brivotia.revenue.app.nagriya.activity.NagriyDashboard;
import brivotia.revenue.app.nagrettar.activity.NagaretterDashboard;
import brivotia.revenue.app.testutil.Login;
import brivotia.revenue.app.testutil.Walker;
import stubserver.StubServer;
import stubserver.parts.NagriyaPart;

/**
 * The urban (nagriya) and rural (nagarettar) suites against the stub server, each from the start:
 * launcher, patwari login, home, the suite's entry, its dashboard. Jobs shaped as in swamitva are covered once a
 * suite where the suites differ.
 */
@RunWith(RobolectricTestRunner.class)
public class NagriyaSuitesTest {
    private static final String URBAN = "794001", RURAL = "515001";
    private StubServer server;
    private NagriyaPart part;
    private Application app;

    @Before
    public void setUp() {
        server = StubServer.start();
        part = server.part(NagriyaPart.class);
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static void await(Walker w, BooleanSupplier done) {
        for (int i = 0; i < 40 && !done.getAsBoolean(); i++) w.settle(200);
        w.settle();
        assertTrue("condition not reached on " + w.current.getClass().getSimpleName() + ": " + w.texts(), done.getAsBoolean());
    }

    private int count(String sql, String... args) {
        try (Cursor c = DatabaseHelper.getInstance(app).getReadableDatabase().rawQuery(sql, args)) {
            c.moveToFirst();
            return c.getInt(0);
        }
    }

    /** Launcher -> patwari login -> home -> the suite's entry -> its dashboard -> village list -> a village's download screen. */
    private Walker toDownload(String entry, Class<?> dashboard, String villageName) {
        Walker w = Login.expect(Login.asPatwari(server).click(entry), dashboard.getSimpleName()).click("txt_download");
        await(w, () -> w.texts().contains(villageName));
        return w.row("recycler_view", 0).settle();
    }

    @Test
    public void urbanVillageListedThenDownloadedBySector() {
        Walker w = toDownload("txt_nagriya", NagriyDashboard.class, "वार्ड 12 सीहोर");
        // urban villages pass through the sector screen
        await(w, () -> ((android.widget.Spinner) w.view("sp_sector")).getCount() == 2);
        w.select("sp_sector", 0).click("btn_next").grant().click("txt_plot_data");
        await(w, () -> count("select count(*) from tbl_Plots_urban where soi_village_lgd_code = ? and soi_addl_info = '1'", URBAN) == 2);
        // the urban list is cached under its own key, not the one the other suites use
        assertTrue(Utility.getSetting(app, "VILLAGE_LIST", "").isEmpty());
    }

    @Test
    public void ruralVillageDownloadedWithLandRecordsShownForKhasra() {
        Walker d = toDownload("txt_nagarettar", NagaretterDashboard.class, "खजूरी कलां").grant();
        d.click("txt_map_data");
        await(d, () -> count("select count(*) from tbl_Plots_rural where soi_village_lgd_code = ?", RURAL) == 3);
        d.click("txt_bhuAbhilekh");
        await(d, () -> DatabaseHelper.getInstance(app).getAllBhuAbhilekh(RURAL, "101", "").size() == 1);
        assertEquals(1, DatabaseHelper.getInstance(app).getAllBhuAbhilekh(RURAL, "102", "").size());
        // the land-record view of plot 1 (khasra 101) lists the khasra's owners
        Walker w = Walker.launch(new Intent(app, brivotia.revenue.app.nagarettar.ror_entry.BhuAbhilekhActivity.class)
                .putExtra("VILLAGE_CODE", RURAL).putExtra("VILLAGE_NAME", "खजूरी कलां").putExtra("PLOT_NO", "1")
                .putExtra("PLOT_AREA", "0.4500").putExtra("khasaraNo", "101").putExtra("clr_plot_no", "1"));
        w.select("sp_khasra", 0).settle();
        RecyclerView owners = w.view("listLandOwners");
        assertEquals(1, owners.getAdapter().getItemCount());
        assertTrue(w.texts().contains("गोपाल सिंह"));
    }

    @Test
    public void mergedRuralPlotTakesSmallestNumberAndOwnSelection() {
        Walker d = toDownload("txt_nagarettar", NagaretterDashboard.class, "खजूरी कलां").grant();
        d.click("txt_map_data");
        await(d, () -> count("select count(*) from tbl_Plots_rural where soi_village_lgd_code = ?", RURAL) == 3);
        for (brivotia.revenue.app.swamitva.model.PlotDataDto p : DatabaseHelper.getInstance(app).getRuralPlotDetail(RURAL, false)) {
            if (!p.getSoi_plot_serial_no().equals("1")) {
                brivotia.revenue.app.nagarettar.dividemerge.MultiCheckPlotListAdapter.selectedModelList.add(p);
            }
        }
        Walker w = Walker.launch(new Intent(app, brivotia.revenue.app.nagarettar.dividemerge.MergePlotActivity.class).putExtra("VILLAGE_CODE", RURAL));
        w.click("btn_merge").dialog(android.content.DialogInterface.BUTTON_POSITIVE).settle();
        assertEquals(1, count("select count(*) from tbl_Plots_rural where soi_village_lgd_code = ? and soi_plot_serial_no = '9' and is_active != 'N'", RURAL));
        assertTrue(brivotia.revenue.app.nagarettar.dividemerge.MultiCheckPlotListAdapter.selectedModelList.isEmpty());
    }

    @Test
    public void urbanGroundTruthReachesServer() {
        Walker d = toDownload("txt_nagriya", NagriyDashboard.class, "वार्ड 12 सीहोर");
        d.select("sp_sector", 0).click("btn_next").grant().click("txt_plot_data");
        await(d, () -> count("select count(*) from tbl_Plots_urban where soi_village_lgd_code = ?", URBAN) >= 2);
        // the GPS fix the ground truth is stamped with
        android.location.Location fix = new android.location.Location(android.location.LocationManager.GPS_PROVIDER);
        fix.setLatitude(23.2005);
        fix.setLongitude(77.0803);
        org.robolectric.Shadows.shadowOf((android.location.LocationManager) app.getSystemService(android.content.Context.LOCATION_SERVICE))
                .setLastKnownLocation(android.location.LocationManager.GPS_PROVIDER, fix);
        Walker w = Walker.launch(new Intent(app, brivotia.revenue.app.nagriya.groundtruthing.GTDetailActivity.class)
                .putExtra("VILLAGE_CODE", URBAN).putExtra("VILLAGE_NAME", "वार्ड 12 सीहोर").putExtra("Sector", "1")
                .putExtra("PLOT_NO", "1").putExtra("PLOT_AREA", "310.0").putExtra("PERIMETER", "72.0"));
        w.click("rg_shape_yes").click("rg_perimeter_yes").click("rg_area_yes")
                .type("edt_shape_remark", "आकार सही").type("edt_perimeter_remark", "परिमाप सही").type("edt_area_remark", "क्षेत्रफल सही")
                .type("edt_other_remark", "ठीक").click("btn_submit");
        await(w, () -> part.urban.groundTruths.size() == 1);
        assertEquals(URBAN, part.urban.groundTruths.get(0).get("SoI_Village_LGD_Code").getAsString());
        assertEquals("23.2005", part.urban.groundTruths.get(0).get("GT_Latitude").getAsString());
    }

    @Test
    public void ruralPlotMappedOnDetailRefreshesOwnList() {
        Walker d = toDownload("txt_nagarettar", NagaretterDashboard.class, "खजूरी कलां").grant();
        // the mapping needs the village's ROR rows on the device
        d.click("txt_ror_sync");
        await(d, () -> count("select count(*) from tbl_ror_data_enty_rural where village_id = ?", RURAL) == 1);
        brivotia.revenue.app.swamitva.renumbring.PlotMapping.refreshList = false;
        // as the village list's row opens it
        Walker w = Walker.launch(new Intent(app, brivotia.revenue.app.nagarettar.renumbring.PlotMapping.class)
                .putExtra("VILLAGE_CODE", RURAL).putExtra("VILLAGE_NAME", "खजूरी कलां"));
        await(w, () -> w.texts().contains("कमला बाई"));
        android.app.Activity list = w.current;
        assertEquals(android.view.View.GONE, list.findViewById(brivotia.revenue.app.R.id.btn_deleted_remaining).getVisibility());
        Login.expect(w.row("recycler_view", 0), "PlotMappingDetail");
        w.select("spinner_plot_list", 0).click("btn_map").dialog(android.content.DialogInterface.BUTTON_POSITIVE);
        await(w, () -> count("select count(*) from tbl_ror_data_enty_rural where village_id = ? and clr_plot_no = '2'", RURAL) == 1);
        assertEquals("2", part.rural.ror.get(RURAL).get(0).get("Clr_Plot_No").getAsString());
        assertTrue(w.current.isFinishing());
        // back on the list: it reloads by its own flag and, every plot mapped, offers the final step
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnResume(list);
        await(w, () -> list.findViewById(brivotia.revenue.app.R.id.btn_deleted_remaining).getVisibility() == android.view.View.VISIBLE);
        assertEquals(android.view.View.GONE, list.findViewById(brivotia.revenue.app.R.id.btn_go_with_system).getVisibility());
        assertTrue(!brivotia.revenue.app.swamitva.renumbring.PlotMapping.refreshList);
    }

    /** Plots and property data of the urban village on the device, after the download screen. */
    private Walker downloadUrban() {
        Walker d = toDownload("txt_nagriya", NagriyDashboard.class, "वार्ड 12 सीहोर");
        d.select("sp_sector", 0).click("btn_next").grant().click("txt_plot_data");
        await(d, () -> count("select count(*) from tbl_Plots_urban where soi_village_lgd_code = ?", URBAN) >= 2);
        android.location.Location fix = new android.location.Location(android.location.LocationManager.GPS_PROVIDER);
        fix.setLatitude(23.2005);
        fix.setLongitude(77.0803);
        org.robolectric.Shadows.shadowOf((android.location.LocationManager) app.getSystemService(android.content.Context.LOCATION_SERVICE))
                .setLastKnownLocation(android.location.LocationManager.GPS_PROVIDER, fix);
        return d;
    }

    @Test
    public void urbanVillageMapAcceptedWithRemarkAndGps() {
        downloadUrban();
        Walker w = Walker.launch(new Intent(app, brivotia.revenue.app.nagriya.activity.SoiDataVerificationDetail.class)
                .putExtra("VILLAGE_CODE", URBAN).putExtra("VILLAGE_NAME", "वार्ड 12 सीहोर"));
        w.click("rb_accept").click("btn_submit").settle();
        assertEquals("Please enter remark", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        w.type("edd_remark", "नक्शा सही है").click("btn_submit");
        await(w, () -> part.urban.verdicts.size() == 1);
        assertEquals("Y", part.urban.verdicts.get(0).get("IsShapeAsPerKhasra").getAsString());
        assertEquals("23.2005", part.urban.verdicts.get(0).get("Latitude").getAsString());
        assertTrue(part.rural.verdicts.isEmpty());
    }

    @Test
    public void urbanRorOwnerAddedWithPropertyTag() {
        Walker d = downloadUrban();
        d.click("txt_property");
        await(d, () -> count("select count(*) from tbl_property_ulb_swamitva where Village_Code = ?", URBAN) >= 1);
        Walker w = Walker.launch(new Intent(app, brivotia.revenue.app.nagriya.ror_entry.RORPlotListActivity.class)
                .putExtra("VILLAGE_CODE", URBAN).putExtra("VILLAGE_NAME", "वार्ड 12 सीहोर")).settle();
        w.row("recycler_view", 0);
        android.app.Activity entry = w.current;
        w.click("addLandHolderBtn").dialog(android.content.DialogInterface.BUTTON_POSITIVE);
        android.app.Activity holder = w.current;
        // the property tag: search the village's properties, tick one, add
        w.click("btn_property");
        w.click("btn_search");
        RecyclerView tags = w.view("recycler_view");
        assertEquals(1, tags.getAdapter().getItemCount());
        tags.measure(0, 0);
        tags.layout(0, 0, 1080, 1920);
        ((android.widget.CheckBox) tags.findViewHolderForAdapterPosition(0).itemView.findViewById(w.id("checkBox"))).setChecked(true);
        w.click("txt_add");
        w.back();
        assertTrue(w.texts().toString(), w.texts().contains("[P-794001-1]"));
        w.type("samagraET", "111222333").click("btn_samagra_search");
        w.type("aadhatET", "123412341234").type("hissaET1", "1").type("hissaET", "1").select("sp_relation", 1).click("btn_save");
        assertTrue(org.robolectric.shadows.ShadowToast.getTextOfLatestToast(), holder.isFinishing());
        Intent result = shadowOf(holder).getResultIntent();
        w.back();
        shadowOf(entry).receiveResult(new Intent(entry, holder.getClass()), 200, result);
        w.settle();
        // the owner, tagged with the chosen property, listed and kept on the device
        assertEquals(1, ((RecyclerView) w.view("listLandOwners")).getAdapter().getItemCount());
        assertTrue(w.texts().contains("1/1"));
        assertEquals("[P-794001-1]", brivotia.revenue.app.nagriya.ror_entry.RORAddLandHolderActivity.propertyIdList.toString());
    }
}
