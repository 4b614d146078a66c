package brivotia.revenue.app.nagriya;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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
import brivotia.revenue.app.girdavari.dto.RegistrationDto;
import brivotia.revenue.app.girdavari.utils.Utility;
import brivotia.revenue.app.nagriya.activity.NagriyDashboard;
import brivotia.revenue.app.nagrettar.activity.NagaretterDashboard;
import brivotia.revenue.app.testutil.Walker;
import stubserver.StubServer;
import stubserver.parts.NagriyaPart;

/**
 * The urban (nagriya) and rural (nagarettar) suites, each job from its module dashboard (as the
 * patwari home opens it) against the stub server. Jobs shaped as in swamitva are covered once a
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
        // the session a patwari login leaves
        Utility.setSetting(app, "IS_LOGGEDIN", "Y");
        Utility.setSetting(app, "LOGGEDIN_DBNAME", "PATWARI_patwari01_Rabi_2024");
        RegistrationDto r = new RegistrationDto();
        r.setUserId("patwari01");
        r.setUsertype("PATWARI");
        r.setUsermobile("9876501234");
        r.setUserimei1("351111111111111");
        DatabaseHelper.getNewDatabase(app, "PATWARI_patwari01_Rabi_2024").insertRegistrationDetail(r);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static void await(Walker w, BooleanSupplier done) {
        for (int i = 0; i < 150 && !done.getAsBoolean(); i++) w.settle(200);
        w.settle();
        assertTrue("condition not reached", done.getAsBoolean());
    }

    private int count(String sql, String... args) {
        try (Cursor c = DatabaseHelper.getInstance(app).getReadableDatabase().rawQuery(sql, args)) {
            c.moveToFirst();
            return c.getInt(0);
        }
    }

    /** Module dashboard -> village list -> a village's download screen. */
    private Walker toDownload(Class<?> dashboard, String villageName) {
        Walker w = Walker.launch(new Intent(app, dashboard)).click("txt_download");
        await(w, () -> w.texts().contains(villageName));
        return w.row("recycler_view", 0).settle();
    }

    @Test
    public void urbanVillageListedThenDownloadedBySector() {
        Walker w = toDownload(NagriyDashboard.class, "वार्ड 12 सीहोर");
        // urban villages pass through the sector screen
        await(w, () -> ((android.widget.Spinner) w.view("sp_sector")).getCount() == 2);
        w.select("sp_sector", 0).click("btn_next").grant().click("txt_plot_data");
        await(w, () -> count("select count(*) from tbl_Plots_urban where soi_village_lgd_code = ? and soi_addl_info = '1'", URBAN) == 2);
        // the urban list is cached under its own key, not the one the other suites use
        assertTrue(Utility.getSetting(app, "VILLAGE_LIST", "").isEmpty());
    }

    @Test
    public void ruralVillageDownloadedWithLandRecords() {
        Walker w = toDownload(NagaretterDashboard.class, "खजूरी कलां").grant();
        w.click("txt_map_data");
        await(w, () -> count("select count(*) from tbl_Plots_rural where soi_village_lgd_code = ?", RURAL) == 3);
        w.click("txt_bhuAbhilekh");
        await(w, () -> DatabaseHelper.getInstance(app).getAllBhuAbhilekh(RURAL, "102", "").size() == 1);
    }

    @Test
    public void ruralLandRecordOwnersShownForKhasra() {
        Walker d = toDownload(NagaretterDashboard.class, "खजूरी कलां").grant();
        d.click("txt_map_data").click("txt_bhuAbhilekh");
        await(d, () -> DatabaseHelper.getInstance(app).getAllBhuAbhilekh(RURAL, "101", "").size() == 1);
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
        Walker d = toDownload(NagaretterDashboard.class, "खजूरी कलां").grant();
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
    public void urbanGroundTruthAndMapCheckReachServer() {
        Walker d = toDownload(NagriyDashboard.class, "वार्ड 12 सीहोर");
        d.select("sp_sector", 0).click("btn_next").grant().click("txt_plot_data");
        await(d, () -> count("select count(*) from tbl_Plots_urban where soi_village_lgd_code = ?", URBAN) >= 2);
        Walker w = Walker.launch(new Intent(app, brivotia.revenue.app.nagriya.groundtruthing.GTDetailActivity.class)
                .putExtra("VILLAGE_CODE", URBAN).putExtra("VILLAGE_NAME", "वार्ड 12 सीहोर").putExtra("Sector", "1")
                .putExtra("PLOT_NO", "1").putExtra("PLOT_AREA", "310.0").putExtra("PERIMETER", "72.0"));
        w.click("rg_shape_yes").click("rg_perimeter_yes").click("rg_area_yes").type("edt_other_remark", "ठीक").click("btn_submit");
        await(w, () -> part.urban.groundTruths.size() == 1);
        assertEquals(URBAN, part.urban.groundTruths.get(0).get("SoI_Village_LGD_Code").getAsString());
    }

    @Test
    public void ruralRenumberingRefreshesOwnList() {
        brivotia.revenue.app.nagarettar.renumbring.PlotMapping.refreshList = false;
        Walker w = Walker.launch(new Intent(app, brivotia.revenue.app.nagarettar.renumbring.PlotMapping.class)
                .putExtra("VILLAGE_CODE", RURAL).putExtra("VILLAGE_NAME", "खजूरी कलां"));
        w.settle();
        assertTrue(w.texts().toString(), part.rural.renumbered.get(RURAL).isEmpty());
    }
}
