package brivotia.revenue.app.nagriya;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.girdavari.utils.Utility;
import brivotia.revenue.app.nagriya.activity.NagriyDashboard;
import brivotia.revenue.app.nagriya.activity.SectorActivity;
import brivotia.revenue.app.testutil.Login;
import brivotia.revenue.app.testutil.Walker;
import stubserver.Reply;
import stubserver.StubServer;
import stubserver.parts.NagriyaPart;

/**
 * The urban (nagriya) suite against the stub server, each job from the start (launcher, patwari login, home, the
 * suite's entry, its dashboard, village list, sector, the village downloaded, the job's entry). Helpers shared with
 * NagriyaPlotsTest, NagarettarTest and the swamitva FromStartTest.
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

    /** Back to the suite's dashboard, the entry named, the village list's first row (and for the urban suite its first sector). */
    static Walker toVillage(Walker w, Class<?> dashboard, String entry) {
        for (int i = 0; i < 6 && !dashboard.isInstance(w.current); i++) w.back();
        Login.expect(w, dashboard.getSimpleName()).click(entry).row("recycler_view", 0);
        if (w.current instanceof SectorActivity) {
            await(w, () -> ((Spinner) w.view("sp_sector")).getCount() == 2);
            w.select("sp_sector", 0).click("btn_next");
        }
        return w;
    }

    /** The GPS fix the app stamps its reports with. */
    void gps(double lat, double lon) {
        android.location.Location fix = new android.location.Location(android.location.LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lon);
        shadowOf((android.location.LocationManager) app.getSystemService(android.content.Context.LOCATION_SERVICE))
                .setLastKnownLocation(android.location.LocationManager.GPS_PROVIDER, fix);
    }

    /** From the start: the urban village's sector screen (it keeps the village's sectors), sector 1's plots downloaded; a GPS fix. */
    Walker downloadUrban() {
        Walker d = toDownload("txt_nagriya", NagriyDashboard.class, "वार्ड 12 सीहोर");
        await(d, () -> ((Spinner) d.view("sp_sector")).getCount() == 2);
        d.select("sp_sector", 0).click("btn_next").grant().click("txt_plot_data");
        await(d, () -> count("select count(*) from tbl_Plots_urban where soi_village_lgd_code = ?", URBAN) >= 2);
        gps(23.2005, 77.0803);
        return d;
    }

    @Test
    public void urbanVillageListedThenDownloadedBySector() {
        downloadUrban();
        assertEquals(2, count("select count(*) from tbl_Plots_urban where soi_village_lgd_code = ? and soi_addl_info = '1'", URBAN));
        // the urban list is cached under its own key, not the one the other suites use
        assertTrue(Utility.getSetting(app, "VILLAGE_LIST", "").isEmpty());
    }

    @Test
    public void urbanGroundTruthReachesServer() {
        // sector 1's plot list: plot 1 is the one the survey marked for ground truthing
        Walker w = Login.expect(toVillage(downloadUrban(), NagriyDashboard.class, "txt_ground_truthing").row("recycler_view", 0), "GTDetailActivity");
        w.click("rg_shape_yes").click("rg_perimeter_yes").click("rg_area_yes")
                .type("edt_shape_remark", "आकार सही").type("edt_perimeter_remark", "परिमाप सही").type("edt_area_remark", "क्षेत्रफल सही")
                .type("edt_other_remark", "ठीक").click("btn_submit");
        await(w, () -> part.urban.groundTruths.size() == 1);
        assertEquals(URBAN, part.urban.groundTruths.get(0).get("SoI_Village_LGD_Code").getAsString());
        assertEquals("23.2005", part.urban.groundTruths.get(0).get("GT_Latitude").getAsString());
    }

    @Test
    public void urbanGroundTruthAsksForEveryAnswer() {
        Walker w = Login.expect(toVillage(downloadUrban(), NagriyDashboard.class, "txt_ground_truthing").row("recycler_view", 0), "GTDetailActivity");
        // the area left unanswered
        w.click("rg_shape_yes").click("rg_perimeter_yes")
                .type("edt_shape_remark", "आकार सही").type("edt_perimeter_remark", "परिमाप सही").type("edt_area_remark", "कम")
                .type("edt_other_remark", "ठीक").click("btn_submit").settle();
        assertEquals("Please select an option for shape, perimeter and area", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertTrue(part.urban.groundTruths.isEmpty());
        w.click("rg_area_no").click("btn_submit");
        await(w, () -> part.urban.groundTruths.size() == 1);
        assertEquals("N", part.urban.groundTruths.get(0).get("Agree_With_Area").getAsString());
    }

    @Test
    public void urbanVillageMapAcceptedWithRemarkAndGps() {
        Walker w = Login.expect(toVillage(downloadUrban(), NagriyDashboard.class, "txt_data_verification"), "SoiDataVerificationDetail");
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
        Walker w = toRorEntry();
        // owner 1 tagged, its property number found in the municipal register, found by member ID; owner 2 not found, typed in
        addOwner(w, h -> {
            tag(h);
            assertTrue(h.texts().toString(), h.texts().contains("[P-794001-1]"));
            h.type("txtPropertyNo", "P-794001-1").click("btn_property_search");
            assertTrue(h.texts().toString(), h.texts().contains("7, स्टेशन रोड, गंज, सीहोर 466001"));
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
        assertEquals("P-794001-1", part.urban.ror.get(URBAN).get(1).get("propertyID").getAsString());
        assertEquals(1, count("select count(*) from tbl_Plots_urban where soi_village_lgd_code = ? and status = 'uploaded'", URBAN));
    }

    @Test
    public void urbanRorOwnersUploadedEachWithItsOwnRelation() {
        Walker w = toRorEntry();
        // the first holder added as the father (पिता), the second as the mother (माता)
        addOwner(w, 1, h -> h.type("samagraET", "222333444").click("btn_samagra_search").type("aadhatET", "123412341234"));
        addOwner(w, 2, h -> h.type("samagraET", "999888777").click("btn_samagra_search").type("fTV", "सुरेश").type("aadhatET", "432143214321"));
        w.check("checkResidencial", true).click("finalSavebtn").dialog(android.content.DialogInterface.BUTTON_POSITIVE);
        w.type("remarksEt", "मौके पर").click("finalSavebtn");
        await(w, () -> part.urban.ror.get(URBAN).size() == 3);
        assertEquals("222333444", part.urban.ror.get(URBAN).get(1).get("Owner_SamagraID").getAsString());
        assertEquals("पिता", part.urban.ror.get(URBAN).get(1).get("Identity_No").getAsString());
        assertEquals("999888777", part.urban.ror.get(URBAN).get(2).get("Owner_SamagraID").getAsString());
        assertEquals("माता", part.urban.ror.get(URBAN).get(2).get("Identity_No").getAsString());
    }

    /** From the start: sector 1's plots and the village's properties and map downloaded, its ROR synced, the
     *  renumbered plot mapped as the system has it (the ROR entry asks for both first); the first plot's ROR entry. */
    Walker toRorEntry() {
        Walker d = downloadUrban();
        d.click("txt_property");
        await(d, () -> count("select count(*) from tbl_property_ulb_swamitva where Village_Code = ?", URBAN) >= 1);
        d.click("txt_map_data");
        await(d, () -> "1".equals(Utility.getSetting(app, "mapFileversion" + URBAN, "")));
        d.click("txt_ror_sync");
        await(d, () -> count("select count(*) from tbl_ror_data_enty_urban where village_id = ?", URBAN) == 1);
        Walker m = Login.expect(toVillage(d, NagriyDashboard.class, "txt_check_list"), "PlotMapping");
        await(m, () -> m.texts().contains("रमेश कुमार"));
        m.click("btn_go_with_system").dialog(android.content.DialogInterface.BUTTON_POSITIVE);
        await(m, () -> part.urban.renumberApplied.size() == 1);
        return Login.expect(toRorPlots(m, NagriyDashboard.class).row("recycler_view", 0), "ROREntryActivity");
    }

    @Test
    public void urbanRorEntryAsksForTheVillageMapFirst() {
        Walker d = downloadUrban();
        for (int i = 0; i < 6 && !(d.current instanceof NagriyDashboard); i++) d.back();
        Login.expect(d, "NagriyDashboard").click("txt_ror_entry");
        Login.expect(d, "RorVillageListActivity").row("recycler_view", 0);
        Login.expect(d, "RorVillageListActivity");
        assertTrue(d.texts().toString(), d.texts().contains("नया मैप उपलब्ध है, कृपया डाउनलोड करें"));
    }

    @Test
    public void urbanRorOwnerAddedByMistakeDeletedBeforeSaving() {
        Walker w = toRorEntry();
        addOwner(w, h -> h.type("samagraET", "999888777").click("btn_samagra_search").type("fTV", "सुरेश").type("aadhatET", "432143214321"));
        assertEquals(2, count("select count(*) from tbl_ror_data_enty_urban where village_id = ?", URBAN));
        w.row("listLandOwners", 0, "deleteImg").dialog(android.content.DialogInterface.BUTTON_POSITIVE);
        assertEquals(0, ((RecyclerView) w.view("listLandOwners")).getAdapter().getItemCount());
        assertEquals(1, count("select count(*) from tbl_ror_data_enty_urban where village_id = ?", URBAN));
        assertEquals(1, part.urban.ror.get(URBAN).size());
    }

    @Test
    public void urbanRorUploadedPlotNotOfferedForUploadAgain() {
        Walker w = toRorEntry();
        addOwner(w, h -> h.type("samagraET", "999888777").click("btn_samagra_search").type("fTV", "सुरेश").type("aadhatET", "432143214321"));
        w.check("checkResidencial", true).click("finalSavebtn").dialog(android.content.DialogInterface.BUTTON_POSITIVE);
        w.type("remarksEt", "मौके पर").click("finalSavebtn");
        await(w, () -> part.urban.ror.get(URBAN).size() == 2);
        assertEquals(android.view.View.GONE, w.view("finalSavebtn").getVisibility());
        // opened again from the village list: neither an owner nor a second upload is offered
        Login.expect(toRorPlots(w, NagriyDashboard.class).row("recycler_view", 0), "ROREntryActivity");
        assertEquals(android.view.View.GONE, w.view("finalSavebtn").getVisibility());
        assertEquals(android.view.View.GONE, w.view("addLandHolderBtn").getVisibility());
    }

    @Test
    public void urbanRorUploadRefusedMidwayLeavesThePlotToSendAgain() {
        Walker w = toRorEntry();
        addOwner(w, h -> h.type("samagraET", "222333444").click("btn_samagra_search").type("aadhatET", "123412341234"));
        addOwner(w, h -> h.type("samagraET", "999888777").click("btn_samagra_search").type("fTV", "सुरेश").type("aadhatET", "432143214321"));
        w.check("checkResidencial", true).click("finalSavebtn").dialog(android.content.DialogInterface.BUTTON_POSITIVE);
        // the server takes the first owner and refuses the second, once
        List<String> sent = new CopyOnWriteArrayList<>();
        server.on("UrbanInsertRORDataWithUrban", req -> {
            String id = req.json().get("Owner_SamagraID").getAsString();
            boolean refused = id.equals("999888777") && !sent.contains("refused");
            sent.add(refused ? "refused" : id);
            return Reply.json("{\"ResponseCode\": \"" + (refused ? "500" : "200") + "\", \"ResponseMessage\": \"\"}");
        });
        w.type("remarksEt", "मौके पर").click("finalSavebtn");
        await(w, () -> sent.contains("refused"));
        assertEquals(1, count("select count(*) from tbl_Plots_urban where soi_village_lgd_code = ? and status = 'saved'", URBAN));
        // reopened, the plot is still to be uploaded and sends its owners; then nothing is left to send
        Walker r = Login.expect(toRorPlots(w, NagriyDashboard.class).row("recycler_view", 0), "ROREntryActivity");
        r.type("remarksEt", "मौके पर").click("finalSavebtn");
        await(r, () -> sent.size() == 4);
        assertEquals(Arrays.asList("222333444", "refused", "222333444", "999888777"), sent);
        assertEquals(1, count("select count(*) from tbl_Plots_urban where soi_village_lgd_code = ? and status = 'uploaded'", URBAN));
        assertEquals(android.view.View.GONE, r.view("finalSavebtn").getVisibility());
    }

    @Test
    public void urbanOwnerIdChangedAfterItsSearchIsSearchedAgain() {
        Walker w = toRorEntry();
        w.click("addLandHolderBtn").dialog(android.content.DialogInterface.BUTTON_POSITIVE);
        android.app.Activity holder = Login.expect(w, "RORAddLandHolderActivity").current;
        w.type("samagraET", "222333444").click("btn_samagra_search");
        assertEquals("शिव प्रसाद", ((android.widget.TextView) w.view("fatherHusTV")).getText().toString());
        // the ID changed to another member's, and saved without a new search
        w.type("samagraET", "999888777").type("aadhatET", "432143214321").type("hissaET1", "1").type("hissaET", "1")
                .select("sp_relation", 1).click("btn_save");
        assertEquals("कृपया सामग्र आईडी से डाटा खोजे", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertFalse(holder.isFinishing());
        // searched again: not found, so the name is typed in
        w.click("btn_samagra_search");
        assertEquals("", ((android.widget.TextView) w.view("fatherHusTV")).getText().toString());
        w.type("fTV", "सुरेश").click("btn_save");
        assertTrue(org.robolectric.shadows.ShadowToast.getTextOfLatestToast(), holder.isFinishing());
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
        addOwner(w, 1, fill);
    }

    /** As addOwner, with the relation at the given position of the relation list. */
    public static void addOwner(Walker w, int relation, java.util.function.Consumer<Walker> fill) {
        android.app.Activity entry = w.current;
        w.click("addLandHolderBtn").dialog(android.content.DialogInterface.BUTTON_POSITIVE);
        android.app.Activity holder = Login.expect(w, "RORAddLandHolderActivity").current;
        fill.accept(w);
        w.type("hissaET1", "1").type("hissaET", "1").select("sp_relation", relation).click("btn_save");
        assertTrue(org.robolectric.shadows.ShadowToast.getTextOfLatestToast(), holder.isFinishing());
        Intent result = shadowOf(holder).getResultIntent();
        w.back();
        shadowOf(entry).receiveResult(new Intent(entry, holder.getClass()), 200, result);
        w.settle();
    }

    /** Types into a view of a list's shown row, tapped first as a user's finger would. */
    public static void typeInRow(Walker w, String list, int position, String child, String text) {
        w.row(list, position, child);
        Walker.typeable(((RecyclerView) w.view(list)).findViewHolderForAdapterPosition(position).itemView.findViewById(w.id(child)), child).setText(text);
        w.settle();
    }

    /** On the add-owner screen: the village's first property searched, ticked and added as the owner's tag. */
    public static void tag(Walker h) {
        h.click("btn_property").click("btn_search");
        assertEquals(1, ((RecyclerView) h.view("recycler_view")).getAdapter().getItemCount());
        h.row("recycler_view", 0, "checkBox").click("txt_add").back();
    }
}
