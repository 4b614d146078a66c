package brivotia.revenue.app.micensus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.widget.EditText;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import brivotia.revenue.app.testutil.Login;
import brivotia.revenue.app.testutil.Walker;
import stubserver.Reply;
import stubserver.StubServer;
import stubserver.parts.MicensusPart;

/** The village schedule, its net irrigated area summed from the village's ground-water schemes, its counts served. */
@RunWith(RobolectricTestRunner.class)
public class SchedulesTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
        java.lang.reflect.Field db = DataBaseRoom.class.getDeclaredField("INSTANCE");
        db.setAccessible(true);
        db.set(null, null);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void villageScheduleSumsAndSaves() {
        Walker w = SchemesTest.dashboard(server).click("card_village_panel");
        Login.expect(w, "GramAnusuchiActivity");
        // the seeded scheme irrigates 2.5 (kharif) + 1.5 (rabi) hectares
        assertEquals("4", ((EditText) w.view("edt_net_irrigated_area")).getText().toString());
        // the counts are the server's, of the village's seeded ground-water and surface-water schemes and its pond
        assertEquals("2", ((EditText) w.view("edt_total_mi_count")).getText().toString());
        assertEquals("1", ((EditText) w.view("edt_pond")).getText().toString());
        // its generated irrigation capacity (3 + 2 hectares) covers the areas: the first tap uploads
        fill(w).click("gram_addSchemeBtn");
        JsonObject kept = server.part(MicensusPart.class).villageSchedules.get("482001");
        assertEquals(4, kept.get("NetIrrigationArea").getAsInt());
        assertEquals(60, kept.get("PureSownArea").getAsInt());
        assertEquals(1, kept.get("GroundWaterUnit").getAsInt());
        assertEquals(1, kept.get("SurfaceWaterUnit").getAsInt());
        assertEquals(2, kept.get("TotalPlanCount").getAsInt());
        assertEquals("अनिल सिंह", kept.get("InvestigatorName").getAsString());
        // the first upload carries the water-body counts the screen shows
        JsonObject bodies = kept.getAsJsonArray("minorirrigationcountwaterbodieslist").get(0).getAsJsonObject();
        for (String[] c : new String[][]{{"Pond", "edt_pond"}, {"Hodge", "edt_hodge"}, {"Lake", "edt_lake"}, {"Reservoir", "edt_reservoir"}, {"Other", "edt_other"}}) {
            assertEquals(c[0], ((EditText) w.view(c[1])).getText().toString(), bodies.get(c[0]).getAsString());
        }
    }

    /** A net irrigated area typed with decimals is uploaded, whole hectares kept. */
    @Test
    public void villageScheduleDecimalNetAreaUploads() {
        Walker w = SchemesTest.dashboard(server).click("card_village_panel");
        Login.expect(w, "GramAnusuchiActivity");
        fill(w).type("edt_net_irrigated_area", "3.5").click("gram_addSchemeBtn");
        JsonObject kept = server.part(MicensusPart.class).villageSchedules.get("482001");
        assertTrue(w.texts().toString(), kept != null);
        assertEquals(3, kept.get("NetIrrigationArea").getAsInt());
    }

    /** A final submit that the server refuses shows the server's message, and the schedule stays open. */
    @Test
    public void villageFinalSubmitRefusedShowsTheMessage() {
        Walker w = SchemesTest.dashboard(server).click("card_village_panel");
        Login.expect(w, "GramAnusuchiActivity");
        fill(w).click("gram_addSchemeBtn");
        SchemeUploadTest.sign(w, "ll_signature_lay");
        server.on("MICensusAPI/api/v1/update_minorirrigationFinalstatus",
                req -> Reply.json("{\"ResponseStatus\":false,\"ResponseMessage\":\"अनुसूची अंतिम जमा नहीं हुई\"}"));
        w.click("btnFinalSubmit");
        assertTrue(w.texts().toString(), w.texts().contains("अनुसूची अंतिम जमा नहीं हुई"));
        w.dialog(DialogInterface.BUTTON_POSITIVE);
        assertFalse(w.current.isFinishing());
    }

    /** The village schedule's answers as the tehsildar gives them. */
    static Walker fill(Walker w) {
        w.pick("गैर-आदिवासी").pick("rg_major_minor", "नहीं").pick("rg_wug_available", "नहीं");
        String[][] f = {{"edt_geographic_area", "100"}, {"edt_agri_area", "80"}, {"edt_net_sown_area", "60"},
                {"edt_kharif_irrigated_area", "3"}, {"edt_rabi_irrigated_area", "1"}, {"edt_yearly_irrigated_area", "0"},
                {"edt_other_irrigated_area", "0"}, {"edt_pre_mansoon", "20"}, {"edt_post_mansoon", "10"}};
        for (String[] kv : f) w.type(kv[0], kv[1]);
        return w;
    }
    /** A ward's schedule lists the urban body's wards and is uploaded; a row opens its detail; signed, it is final-submitted. */
    @Test
    public void wardScheduleAndDetail() {
        Walker w = MiCensusVillageListTest.open(server);
        w.row("rv_ward", 0);
        Login.expect(w, "MiCensusDashboard");
        w.click("card_city_panel");
        Login.expect(w, "ShehriAnusuchiActivity");
        assertEquals("", ((EditText) w.view("edtComments")).getText().toString());
        androidx.recyclerview.widget.RecyclerView rv = w.view("rv_shehri_anushuchi");
        org.junit.Assert.assertTrue(w.texts().toString(), rv.getAdapter().getItemCount() > 0);
        w.click("gram_addSchemeBtn");
        JsonObject kept = server.part(MicensusPart.class).wardSchedules.get("900101");
        assertEquals("9001", kept.get("LocalBodyCodeLGD").getAsString());
        // the ward list lies below the remarks and buttons: the page is scrolled down to it
        w.scroll("rv_shehri_anushuchi", 0).row("rv_shehri_anushuchi", 0);
        Login.expect(w, "ShehriAnusuchiDetail");
        w.back();
        SchemeUploadTest.sign(w, "ll_signature_lay");
        w.click("btnFinalSubmit");
        assertEquals(3, server.part(MicensusPart.class).wardSchedules.get("900101").get("AppStatus").getAsInt());
        assertTrue(w.current.isFinishing());
    }
}
