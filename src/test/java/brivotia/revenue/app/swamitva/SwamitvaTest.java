/*
 * Runs the swamitva jobs against the stub server and provides the static helpers that
 * FromStartTest also calls: await, downloadFromStart and toVillage. Each test downloads the seeded
 * village first, then checks SwamitvaPart's recorded requests or counts rows in the app's SQLite
 * database through count. setGps plants a last known fix whose coordinates come back in the data
 * that is sent. tearDown clears MultiCheckPlotListAdapter's static selection list so that picked
 * plots do not carry over into the next test.
 */
package brivotia.revenue.app.swamitva;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.database.Cursor;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.geometry.SpatialReferences;
import com.esri.arcgisruntime.mapping.view.MapView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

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
import brivotia.revenue.app.girdavari.utils.Utility;
import brivotia.revenue.app.swamitva.activity.SwamitvaDashboard;
import brivotia.revenue.app.swamitva.dividemerge.MultiCheckPlotListAdapter;
import brivotia.revenue.app.testutil.Login;
import brivotia.revenue.app.testutil.Walker;
import stubserver.Reply;
import stubserver.StubServer;
import stubserver.parts.SwamitvaPart;

/** The swamitva jobs from the start (launcher -> patwari login -> home -> SwamitvaDashboard -> the village downloaded -> the screen), against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class SwamitvaTest {
    /**
     * The seed village's code, used as the key in SwamitvaPart's maps, as an SQL argument, in the
     * geodatabase file name and in the setting key.
     */
    static final String VILLAGE = "482001";
    private StubServer server;
    SwamitvaPart part;
    Application app;

    @Before
    public void setUp() {
        server = StubServer.start();
        part = server.part(SwamitvaPart.class);
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        // The selection list is static and outlives the activity, so it has to be emptied after
        // each test.
        MultiCheckPlotListAdapter.selectedModelList.clear();
        server.stop();
    }

    /**
     * Polls up to 150 rounds of settle(200), then settles once more so work begun in the last
     * round finishes, then checks one final time so an unmet condition fails as "condition not
     * reached".
     */
    static void await(Walker w, BooleanSupplier done) {
        for (int i = 0; i < 150 && !done.getAsBoolean(); i++) {
            w.settle(200);
        }
        w.settle();
        assertTrue("condition not reached", done.getAsBoolean());
    }

    /**
     * Returns column 0 of the first row, so the query has to produce one row, as count(*) does;
     * args bind to the ? marks in order.
     */
    private int count(String sql, String... args) {
        // Try-with-resources closes the cursor even when moveToFirst or getInt throws.
        try (Cursor c = DatabaseHelper.getInstance(app).getReadableDatabase().rawQuery(sql, args)) {
            c.moveToFirst();
            return c.getInt(0);
        }
    }

    /** Launcher -> patwari login -> home -> SwamitvaDashboard -> village list -> the village's row: its plots, map file and version. */
    static Walker downloadFromStart(StubServer server) {
        Walker w = Login.expect(Login.asPatwari(server).click("txt_swamitva"), "SwamitvaDashboard").click("txt_download");
        await(w, () -> w.texts().contains("बरखेड़ा सालम"));
        // Pending permissions are granted on the village row before the map-data download is
        // clicked.
        w.row("recycler_view", 0).grant().click("txt_map_data");
        // The download has finished once the server's status list holds the village with the ":T"
        // marker.
        await(w, () -> server.part(SwamitvaPart.class).downloadStatus.contains(VILLAGE + ":T"));
        return w;
    }

    /** Back to the module dashboard, then the entry named and the village list's first row. */
    static Walker toVillage(Walker w, String entry) {
        // Presses back at most four times and stops at the dashboard; a walker already there
        // presses none.
        for (int i = 0; i < 4 && !(w.current instanceof SwamitvaDashboard); i++) w.back();
        // Row 0 of the chosen entry's village list is the downloaded village.
        return w.click(entry).row("recycler_view", 0);
    }

    private void setGps() {
        Location l = new Location(LocationManager.GPS_PROVIDER);
        // These coordinates come back as "23.2001" in the verdict's Latitude and as "77.4001" in
        // the ground truth's GT_Longitude.
        l.setLatitude(23.2001);
        l.setLongitude(77.4001);
        l.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, l);
    }

    @Test
    public void villageDownloadedForOfflineUse() {
        Walker w = downloadFromStart(server);
        // The seed has four plots for the village.
        assertEquals(4, count("select count(*) from Plots where soi_village_lgd_code = ?", VILLAGE));
        // The map file must exist and hold at least one byte.
        assertTrue(new File(app.getApplicationInfo().dataDir, "mpRevenue/Swamitva/" + VILLAGE + ".geodatabase").length() > 0);
        assertTrue(part.downloadStatus.contains(VILLAGE + ":G"));
        // The default "" never equals "2", so a setting that was never written keeps the wait
        // going.
        await(w, () -> "2".equals(Utility.getSetting(app, "mapFileversion" + VILLAGE, "")));
        w.click("txt_samagra_data");
        await(w, () -> DatabaseHelper.getInstance(app).getSamagraDataCount(VILLAGE) == 2);
        w.click("txt_ror_sync");
        await(w, () -> DatabaseHelper.getInstance(app).getRoRCount(VILLAGE) == 1);
    }

    @Test
    public void villageMapAcceptedWithRemarkAndGps() {
        Walker d = downloadFromStart(server);
        setGps();
        Walker w = toVillage(d, "txt_data_verification");
        Login.expect(w, "SoiDataVerificationDetail");
        // Rejecting without a remark is refused, and nothing is sent.
        w.click("rb_reject").click("btn_submit").settle();
        assertEquals("Please enter remark", ShadowToast.getTextOfLatestToast());
        assertTrue(part.verdicts.isEmpty());
        w.click("rb_accept").type("edd_remark", "नक्शा सही है").click("btn_submit");
        await(w, () -> part.verdicts.size() == 1);
        JsonObject v = part.verdicts.get(0);
        // Accepting sends "Y" as the shape verdict.
        assertEquals("Y", v.get("IsShapeAsPerKhasra").getAsString());
        assertEquals("23.2001", v.get("Latitude").getAsString());
        assertEquals(VILLAGE, v.get("BhuCode").getAsString());
    }

    @Test
    public void groundTruthSentWithRemarks() {
        Walker d = downloadFromStart(server);
        setGps();
        Walker w = toVillage(d, "txt_ground_truthing");
        // plot 1 is the one the survey marked for ground truthing
        Login.expect(w.row("recycler_view", 0), "GTDetailActivity");
        w.click("rg_shape_yes").click("rg_perimeter_yes").click("rg_area_no");
        // Every answer and three of the remarks are given, but the "other" remark is left empty,
        // so the submit is refused.
        w.type("edt_shape_remark", "ठीक").type("edt_perimeter_remark", "ठीक").type("edt_area_remark", "कम").click("btn_submit").settle();
        assertEquals("Please enter remark for other", ShadowToast.getTextOfLatestToast());
        w.type("edt_other_remark", "मौके पर जाँच").click("btn_submit");
        await(w, () -> part.groundTruths.size() == 1);
        JsonObject gt = part.groundTruths.get(0);
        // Plot serial 1 is the one the survey marked.
        assertEquals("1", gt.get("SoI_Plot_Serial_No").getAsString());
        assertEquals("Y", gt.get("Agree_With_Shape").getAsString());
        assertEquals("N", gt.get("Agree_With_Area").getAsString());
        assertEquals("77.4001", gt.get("GT_Longitude").getAsString());
    }

    @Test
    public void groundTruthAsksForEveryAnswer() {
        Walker d = downloadFromStart(server);
        setGps();
        Walker w = toVillage(d, "txt_ground_truthing");
        Login.expect(w.row("recycler_view", 0), "GTDetailActivity");
        // the area left unanswered
        w.click("rg_shape_yes").click("rg_perimeter_yes");
        w.type("edt_shape_remark", "ठीक").type("edt_perimeter_remark", "ठीक").type("edt_area_remark", "कम").type("edt_other_remark", "मौके पर जाँच").click("btn_submit").settle();
        // With the area left unanswered the submit is refused before anything is sent, even though
        // every remark is present.
        assertEquals("Please select an option for shape, perimeter and area", ShadowToast.getTextOfLatestToast());
        assertTrue(part.groundTruths.isEmpty());
        w.click("rg_area_no").click("btn_submit");
        await(w, () -> part.groundTruths.size() == 1);
        assertEquals("N", part.groundTruths.get(0).get("Agree_With_Area").getAsString());
    }

    @Test
    public void plotDivideRefusesAnIncompleteArea() {
        Walker w = Login.expect(toVillage(downloadFromStart(server), "txt_report"), "DevideMergeFragmentActivity");
        // Ticks the first plot's checkbox and then asks to divide it.
        w.row("Recycler_List", 0, "chbContent").click("btn_devide");
        Login.expect(w, "DevidePlotActivity");
        w.click("add_row").click("add_row");
        // The first of the two added rows gets "." as its area, which is not a complete number,
        // and the second gets 0.45.
        brivotia.revenue.app.nagriya.NagriyaSuitesTest.typeInRow(w, "recycler_view", 0, "edt_plot_area", ".");
        brivotia.revenue.app.nagriya.NagriyaSuitesTest.typeInRow(w, "recycler_view", 1, "edt_plot_area", "0.45");
        w.click("btn_update_plot");
        assertEquals("विभाजित प्लाट का क्षेत्र लिखें", ShadowToast.getTextOfLatestToast());
        assertTrue(!w.current.isFinishing());
        // Counts plot numbers that contain '/', which must stay 0 after the refused update.
        assertEquals(0, count("select count(*) from Plots where clr_plot_no like '%/%'"));
    }

    @Test
    public void plotsPickedOnMapTabMergedUnderSmallestNumber() {
        Walker w = Login.expect(toVillage(downloadFromStart(server), "txt_report"), "DevideMergeFragmentActivity");
        // All four seeded plots are listed on the first tab.
        assertEquals(4, ((RecyclerView) w.view("Recycler_List")).getAdapter().getItemCount());
        // Tab 1 is the map tab.
        w.tab(1);
        // plot 10 by a tap inside its shape (the seed's ring), plot 9 by its number
        JsonArray ring = JsonParser.parseString(StubServer.data("swamitva/villages.json")).getAsJsonObject().getAsJsonObject("villages")
                .getAsJsonObject(VILLAGE).getAsJsonArray("plots").get(3).getAsJsonObject().getAsJsonArray("ring");
        double x = 0, y = 0;
        for (int i = 0; i < ring.size(); i++) {
            // The vertices are averaged to get a point to tap; for example, (0,0), (2,0), (2,2)
            // and (0,2) give (1,1), and a closing vertex that repeats the first one counts twice.
            x += ring.get(i).getAsJsonArray().get(0).getAsDouble() / ring.size();
            y += ring.get(i).getAsJsonArray().get(1).getAsDouble() / ring.size();
        }
        MapView map = w.view("mapView");
        // Turns the WGS84 point into a pixel on the map view.
        android.graphics.Point at = map.locationToScreen(new Point(x, y, SpatialReferences.getWgs84()));
        long t = SystemClock.uptimeMillis();
        // A down event and an up event at the same pixel 50 ms apart make a tap.
        map.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, at.x, at.y, 0));
        map.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, at.x, at.y, 0));
        w.later();
        w.type("et_search", "9").click("btn_search");
        // The label lists plots in the order they were picked: the tapped 10 first, then 9 from
        // the search.
        assertEquals("चुने गए प्लाट : 10, 9", ((TextView) w.view("tv_response")).getText().toString());
        Login.expect(w.click("btn_next"), "MergePlotActivity");
        // The merged plot takes the smaller number, 9.
        assertTrue(w.texts().contains("नया प्लाट क्रमांक : 9"));
        w.click("btn_merge").dialog(android.content.DialogInterface.BUTTON_POSITIVE).settle();
        // The two merged plots stay in the table as inactive, and one new row is added, making 4 +
        // 1 = 5.
        assertEquals(2, count("select count(*) from Plots where soi_village_lgd_code = ? and is_active = 'N'", VILLAGE));
        assertEquals(5, count("select count(*) from Plots where soi_village_lgd_code = ?", VILLAGE));
    }

    @Test
    public void emptyPlotListKeepsTheVillagesPlots() {
        Walker w = downloadFromStart(server);
        assertEquals(4, count("select count(*) from Plots where soi_village_lgd_code = ?", VILLAGE));
        // the plot data downloaded again, the server answering with no plots
        server.on("GetSwamitvaGeoDbPlotDataFromBhucode", req -> Reply.json("{\"ResponseCode\":\"200\",\"ResponseMessage\":\"प्लाट उपलब्ध नहीं हैं\",\"SwamitvaGeoDbPlotData\":[]}"));
        w.click("txt_map_data");
        // The empty answer leaves the four stored plots in place, and the toast shows the server's
        // message.
        assertEquals(4, count("select count(*) from Plots where soi_village_lgd_code = ?", VILLAGE));
        assertEquals("प्लाट उपलब्ध नहीं हैं", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void plotPickedOnMapTabAndLeftIsNotCarriedToTheNextVisit() {
        Walker w = Login.expect(toVillage(downloadFromStart(server), "txt_report"), "DevideMergeFragmentActivity");
        w.tab(1);
        w.type("et_search", "9").click("btn_search");
        assertEquals("चुने गए प्लाट : 9", ((TextView) w.view("tv_response")).getText().toString());
        // left without going on; on the next visit plot 10 alone is picked and goes to divide
        w = Login.expect(toVillage(w, "txt_report"), "DevideMergeFragmentActivity");
        w.tab(1);
        w.type("et_search", "10").click("btn_search");
        assertEquals("चुने गए प्लाट : 10", ((TextView) w.view("tv_response")).getText().toString());
        // With plot 10 alone picked, next opens the divide screen rather than the merge screen.
        Login.expect(w.click("btn_next"), "DevidePlotActivity");
    }
}
