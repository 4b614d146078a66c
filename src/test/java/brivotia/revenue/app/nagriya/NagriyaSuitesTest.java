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
import brivotia.revenue.app.girdavari.dto.RegistrationDto;
import brivotia.revenue.app.girdavari.utils.Utility;
import brivotia.revenue.app.nagriya.activity.NagriyDashboard;
import brivotia.revenue.app.testutil.Login;
import brivotia.revenue.app.testutil.Walker;
import stubserver.StubServer;
import stubserver.parts.NagriyaPart;

/**
 * The urban (nagriya) suite against the stub server: the download and owner entry from the start (launcher,
 * patwari login, home, the suite's entry, its dashboard, village list, sector); the deeper screens with the
 * Intent their callers build after the session a login leaves. Helpers shared with NagarettarTest and the
 * swamitva FromStartTest.
 */
@RunWith(RobolectricTestRunner.class)
public class NagriyaSuitesTest {
    static final String URBAN = "794001", RURAL = "515001";
    StubServer server;
    NagriyaPart part;
    Application app;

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

    static void await(Walker w, BooleanSupplier done) {
        for (int i = 0; i < 40 && !done.getAsBoolean(); i++) w.settle(200);
        w.settle();
        assertTrue("condition not reached on " + w.current.getClass().getSimpleName() + ": " + w.texts(), done.getAsBoolean());
    }

    int count(String sql, String... args) {
        try (Cursor c = DatabaseHelper.getInstance(app).getReadableDatabase().rawQuery(sql, args)) {
            c.moveToFirst();
            return c.getInt(0);
        }
    }

    /** Launcher -> patwari login -> home -> the suite's entry -> its dashboard -> village list -> a village's row. */
    Walker toDownload(String entry, Class<?> dashboard, String villageName) {
        Walker w = Login.expect(Login.asPatwari(server).click(entry), dashboard.getSimpleName()).click("txt_download");
        await(w, () -> w.texts().contains(villageName));
        return w.row("recycler_view", 0).settle();
    }

    /**
     * The session a patwari login leaves (its database and registration row), then the screen the village row
     * opens: the rural download screen, or the urban sector screen (which keeps the village's sectors).
     */
    Walker downloadScreen(Class<?> screen, String code, String name) {
        session();
        Intent i = new Intent(app, screen).putExtra("VILLAGE_CODE", code).putExtra("VILLAGE_NAME", name)
                .putExtra("geodatabseFilePath", "SwamitvaMaps/" + code + ".geodatabase").putExtra("TpkFilePath", "SwamitvaMaps/" + code + ".tpk")
                .putExtra("URLmapPDF", "").putExtra("ActivityName", "DownloadData");
        return Walker.launch(i).grant();
    }

    /** The session a patwari login leaves: its database and registration row (as SwamitvaTest seeds it). */
    void session() {
        Utility.setSetting(app, "IS_LOGGEDIN", "Y");
        Utility.setSetting(app, "LOGGEDIN_DBNAME", "PATWARI_patwari01_Rabi_2024");
        RegistrationDto r = new RegistrationDto();
        r.setUserId("patwari01");
        r.setUsertype("PATWARI");
        r.setUsermobile("9876501234");
        r.setUserimei1("351111111111111");
        DatabaseHelper.getNewDatabase(app, "PATWARI_patwari01_Rabi_2024").insertRegistrationDetail(r);
    }

    /** The GPS fix the app stamps its reports with. */
    void gps(double lat, double lon) {
        android.location.Location fix = new android.location.Location(android.location.LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lon);
        shadowOf((android.location.LocationManager) app.getSystemService(android.content.Context.LOCATION_SERVICE))
                .setLastKnownLocation(android.location.LocationManager.GPS_PROVIDER, fix);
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

    /** Plots (sector 1) of the urban village on the device, and a GPS fix. */
    Walker downloadUrban() {
        Walker d = downloadScreen(brivotia.revenue.app.nagriya.activity.SectorActivity.class, URBAN, "वार्ड 12 सीहोर");
        d.select("sp_sector", 0).click("btn_next").grant().click("txt_plot_data");
        await(d, () -> count("select count(*) from tbl_Plots_urban where soi_village_lgd_code = ?", URBAN) >= 2);
        gps(23.2005, 77.0803);
        return d;
    }

    @Test
    public void urbanGroundTruthReachesServer() {
        downloadUrban();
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
    public void urbanVillageMapAcceptedWithRemarkAndGps() {
        session();
        gps(23.2005, 77.0803);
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
    public void urbanRorOwnersAddedWithOwnMemberIdsSavedAndUploaded() {
        Walker d = toDownload("txt_nagriya", NagriyDashboard.class, "वार्ड 12 सीहोर");
        d.select("sp_sector", 0).click("btn_next").grant().click("txt_plot_data");
        await(d, () -> count("select count(*) from tbl_Plots_urban where soi_village_lgd_code = ?", URBAN) >= 2);
        d.click("txt_property");
        await(d, () -> count("select count(*) from tbl_property_ulb_swamitva where Village_Code = ?", URBAN) >= 1);
        Walker w = Login.expect(toRorPlots(d, NagriyDashboard.class).row("recycler_view", 0), "ROREntryActivity");
        // owner 1 tagged and found by member ID; owner 2 not found, typed in
        addOwner(w, h -> {
            tag(h);
            assertTrue(h.texts().toString(), h.texts().contains("[P-794001-1]"));
            h.type("samagraET", "222333444").click("btn_samagra_search").type("aadhatET", "123412341234");
        });
        addOwner(w, h -> h.type("samagraET", "999888777").click("btn_samagra_search").type("fTV", "सुरेश").type("aadhatET", "432143214321"));
        assertEquals(2, ((RecyclerView) w.view("listLandOwners")).getAdapter().getItemCount());
        assertTrue(w.texts().contains("1/1"));
        // land use, final save (the plot found by village, serial, block and sector), then the upload with a remark
        w.check("checkResidencial", true).click("finalSavebtn").dialog(android.content.DialogInterface.BUTTON_POSITIVE);
        assertEquals(1, count("select count(*) from tbl_Plots_urban where soi_village_lgd_code = ? and status = 'saved'", URBAN));
        w.type("remarksEt", "मौके पर").click("finalSavebtn");
        await(w, () -> part.urban.ror.get(URBAN).size() == 3);
        assertEquals("222333444", part.urban.ror.get(URBAN).get(1).get("Owner_SamagraID").getAsString());
        assertEquals("999888777", part.urban.ror.get(URBAN).get(2).get("Owner_SamagraID").getAsString());
        assertEquals("1/1", part.urban.ror.get(URBAN).get(1).get("Share").getAsString());
        assertEquals(1, count("select count(*) from tbl_Plots_urban where soi_village_lgd_code = ? and status = 'uploaded'", URBAN));
    }

    /** Back to the suite's dashboard, its ROR entry, the village list's first row: the village's plot list. */
    public static Walker toRorPlots(Walker w, Class<?> dashboard) {
        for (int i = 0; i < 6 && !dashboard.isInstance(w.current); i++) w.back();
        Login.expect(w, dashboard.getSimpleName()).click("txt_ror_entry");
        Login.expect(w, "RorVillageListActivity").row("recycler_view", 0);
        return Login.expect(w, "RORPlotListActivity");
    }

    /** From the ROR entry: the add-owner screen, filled by fill, share and relation, saved; its result back on the entry. */
    public static void addOwner(Walker w, java.util.function.Consumer<Walker> fill) {
        android.app.Activity entry = w.current;
        w.click("addLandHolderBtn").dialog(android.content.DialogInterface.BUTTON_POSITIVE);
        android.app.Activity holder = Login.expect(w, "RORAddLandHolderActivity").current;
        fill.accept(w);
        w.type("hissaET1", "1").type("hissaET", "1").select("sp_relation", 1).click("btn_save");
        assertTrue(org.robolectric.shadows.ShadowToast.getTextOfLatestToast(), holder.isFinishing());
        Intent result = shadowOf(holder).getResultIntent();
        w.back();
        shadowOf(entry).receiveResult(new Intent(entry, holder.getClass()), 200, result);
        w.settle();
    }

    /** On the add-owner screen: the village's first property searched, ticked and added as the owner's tag. */
    public static void tag(Walker h) {
        h.click("btn_property").click("btn_search");
        RecyclerView tags = h.view("recycler_view");
        assertEquals(1, tags.getAdapter().getItemCount());
        tags.measure(0, 0);
        tags.layout(0, 0, 1080, 1920);
        tags.findViewHolderForAdapterPosition(0).itemView.findViewById(h.id("checkBox")).performClick();
        h.click("txt_add").back();
    }
}
