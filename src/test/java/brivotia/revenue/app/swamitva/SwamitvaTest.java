package brivotia.revenue.app.swamitva;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.function.BooleanSupplier;

import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.girdavari.dto.RegistrationDto;
import brivotia.revenue.app.girdavari.utils.Utility;
import brivotia.revenue.app.swamitva.activity.DownloadAssignVillageList;
import brivotia.revenue.app.swamitva.activity.DownloadVillageWiseData;
import brivotia.revenue.app.swamitva.activity.SoiDataVerificationDetail;
import brivotia.revenue.app.swamitva.dividemerge.MergePlotActivity;
import brivotia.revenue.app.swamitva.dividemerge.MultiCheckPlotListAdapter;
import brivotia.revenue.app.swamitva.groundtruthing.GTDetailActivity;
import brivotia.revenue.app.swamitva.renumbring.PlotMapping;
import brivotia.revenue.app.testutil.Walker;
import stubserver.StubServer;
import stubserver.parts.SwamitvaPart;

/** The swamitva jobs, each from the screen the module dashboard opens, against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class SwamitvaTest {
    static final String VILLAGE = "482001";
    private StubServer server;
    SwamitvaPart part;
    Application app;

    @Before
    public void setUp() {
        server = StubServer.start();
        part = server.part(SwamitvaPart.class);
        app = RuntimeEnvironment.getApplication();
        // the session a patwari login leaves: its database and the registration row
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
        MultiCheckPlotListAdapter.selectedModelList.clear();
        server.stop();
    }

    static void await(Walker w, BooleanSupplier done) {
        for (int i = 0; i < 150 && !done.getAsBoolean(); i++) {
            w.settle(200);
        }
        w.settle();
        assertTrue("condition not reached", done.getAsBoolean());
    }

    private int count(String sql, String... args) {
        try (Cursor c = DatabaseHelper.getInstance(app).getReadableDatabase().rawQuery(sql, args)) {
            c.moveToFirst();
            return c.getInt(0);
        }
    }

    Intent villageIntent(Class<?> screen) {
        return new Intent(app, screen).putExtra("VILLAGE_CODE", VILLAGE).putExtra("VILLAGE_NAME", "बरखेड़ा सालम");
    }

    /** Job 3 as the village row starts it: the plots, their map file and the map version. */
    Walker downloadPlotsAndMap() {
        Walker w = Walker.launch(villageIntent(DownloadVillageWiseData.class)
                .putExtra("geodatabseFilePath", "SwamitvaMaps/" + VILLAGE + ".geodatabase").putExtra("TpkFilePath", "")
                .putExtra("URLmapPDF", "").putExtra("version", "2"));
        w.grant().click("txt_map_data");
        await(w, () -> part.downloadStatus.contains(VILLAGE + ":T"));
        return w;
    }

    private void setGps() {
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(23.2001);
        l.setLongitude(77.4001);
        l.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, l);
    }

    @Test
    public void assignedVillagesListedAndCachedForOffline() {
        Walker w = Walker.launch(new Intent(app, DownloadAssignVillageList.class));
        await(w, () -> ((RecyclerView) w.view("recycler_view")).getAdapter() != null);
        assertTrue(w.texts().toString(), w.texts().contains("बरखेड़ा सालम"));
        assertEquals(2, ((RecyclerView) w.view("recycler_view")).getAdapter().getItemCount());
        // offline the list comes from this module's own cache
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).clearAllNetworks();
        Walker offline = Walker.launch(new Intent(app, DownloadAssignVillageList.class));
        RecyclerView list = offline.view("recycler_view");
        assertEquals(2, list.getAdapter().getItemCount());
    }

    @Test
    public void villageDownloadedForOfflineUse() {
        Walker w = downloadPlotsAndMap();
        assertEquals(4, count("select count(*) from Plots where soi_village_lgd_code = ?", VILLAGE));
        assertTrue(new File(app.getApplicationInfo().dataDir, "mpRevenue/Swamitva/" + VILLAGE + ".geodatabase").length() > 0);
        assertTrue(part.downloadStatus.contains(VILLAGE + ":G"));
        await(w, () -> "2".equals(Utility.getSetting(app, "mapFileversion" + VILLAGE, "")));
        w.click("txt_samagra_data");
        await(w, () -> DatabaseHelper.getInstance(app).getSamagraDataCount(VILLAGE) == 2);
        w.click("txt_ror_sync");
        await(w, () -> DatabaseHelper.getInstance(app).getRoRCount(VILLAGE) == 1);
    }

    @Test
    public void villageMapAcceptedWithRemarkAndGps() {
        downloadPlotsAndMap();
        setGps();
        Walker w = Walker.launch(villageIntent(SoiDataVerificationDetail.class));
        w.click("rb_reject").click("btn_submit").settle();
        assertEquals("Please enter remark", ShadowToast.getTextOfLatestToast());
        assertTrue(part.verdicts.isEmpty());
        w.click("rb_accept").type("edd_remark", "नक्शा सही है").click("btn_submit");
        await(w, () -> part.verdicts.size() == 1);
        JsonObject v = part.verdicts.get(0);
        assertEquals("Y", v.get("IsShapeAsPerKhasra").getAsString());
        assertEquals("23.2001", v.get("Latitude").getAsString());
        assertEquals(VILLAGE, v.get("BhuCode").getAsString());
    }

    @Test
    public void groundTruthSentWithRemarks() {
        downloadPlotsAndMap();
        setGps();
        Walker w = Walker.launch(villageIntent(GTDetailActivity.class).putExtra("PLOT_NO", "1")
                .putExtra("PLOT_AREA", "250.5").putExtra("PERIMETER", "64.2"));
        w.click("rg_shape_yes").click("rg_perimeter_yes").click("rg_area_no");
        w.type("edt_shape_remark", "ठीक").type("edt_perimeter_remark", "ठीक").type("edt_area_remark", "कम").click("btn_submit").settle();
        assertEquals("Please enter remark for other", ShadowToast.getTextOfLatestToast());
        w.type("edt_other_remark", "मौके पर जाँच").click("btn_submit");
        await(w, () -> part.groundTruths.size() == 1);
        JsonObject gt = part.groundTruths.get(0);
        assertEquals("1", gt.get("SoI_Plot_Serial_No").getAsString());
        assertEquals("Y", gt.get("Agree_With_Shape").getAsString());
        assertEquals("N", gt.get("Agree_With_Area").getAsString());
        assertEquals("77.4001", gt.get("GT_Longitude").getAsString());
    }

    @Test
    public void mergedPlotTakesSmallestNumber() {
        downloadPlotsAndMap();
        DatabaseHelper db = DatabaseHelper.getInstance(app);
        for (brivotia.revenue.app.swamitva.model.PlotDataDto p : db.getSwamitvaPlotDetail(VILLAGE, false)) {
            if (p.getSoi_plot_serial_no().equals("10") || p.getSoi_plot_serial_no().equals("9")) {
                MultiCheckPlotListAdapter.selectedModelList.add(p);
            }
        }
        Walker w = Walker.launch(villageIntent(MergePlotActivity.class));
        assertTrue(w.texts().contains("नया प्लाट क्रमांक : 9"));
        w.click("btn_merge").dialog(android.content.DialogInterface.BUTTON_POSITIVE).settle();
        assertEquals(2, count("select count(*) from Plots where soi_village_lgd_code = ? and is_active = 'N'", VILLAGE));
        assertEquals(5, count("select count(*) from Plots where soi_village_lgd_code = ?", VILLAGE));
    }

    @Test
    public void renumberedPlotsAppliedToRor() {
        Walker d = downloadPlotsAndMap();
        // the local ROR rows are needed first (the screen asks to sync them otherwise)
        d.click("txt_ror_sync");
        await(d, () -> DatabaseHelper.getInstance(app).getRoRCount(VILLAGE) == 1);
        Walker w = Walker.launch(villageIntent(PlotMapping.class));
        await(w, () -> ((RecyclerView) w.view("recycler_view")).getAdapter() != null);
        assertTrue(w.texts().contains("मोहन लाल"));
        w.click("btn_go_with_system").dialog(android.content.DialogInterface.BUTTON_POSITIVE);
        await(w, () -> part.renumberApplied.size() == 1);
        assertEquals("G-482001-2-1", part.renumberApplied.get(0).get("OwnerGuId").getAsString());
    }
}
