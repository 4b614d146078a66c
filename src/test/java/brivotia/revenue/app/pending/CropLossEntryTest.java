/*
 * Robolectric tests walk the crop damage screens with a Walker against a StubServer that is
 * started fresh for each test. The first test reuses the village download from
 * ResidentialPattaTest and enters loss bands for the first seeded crop. It checks that
 * DatabaseHelper refuses a short entry and stores a full one, reads what the stub's PendingPart
 * received under the land record, and fetches the user's web report from the server. The second
 * test picks the previous season and checks the season string passed to the add-crop screen.
 */
package brivotia.revenue.app.pending;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.webkit.WebView;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

import brivotia.revenue.app.cropdamage.activity.AddDamageCropActivity;
import brivotia.revenue.app.cropdamage.activity.CalamityTypeActivity;
import brivotia.revenue.app.cropdamage.activity.CropDamageDashboardActivity;
import brivotia.revenue.app.cropdamage.activity.SelectedSeasonActivity;
import brivotia.revenue.app.cropdamage.activity.NewCropLossEntry;
import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.testutil.Login;
import brivotia.revenue.app.testutil.Walker;
import stubserver.StubServer;
import stubserver.parts.PendingPart;

/** On a phone of 640 dp, where the crop list has room: loss per khasra and crop entered from the crop damage home, uploaded per land owner and in the web report; the season chosen. */
@RunWith(RobolectricTestRunner.class)
public class CropLossEntryTest {
    /**
     * Started before each test and stopped after it, so uploads recorded by one test never reach
     * the next.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void lossIsEnteredByBandAndUploadedPerOwner() throws Exception {
        // the village downloaded in the crop survey, then its uploaded crops from the crop damage download
        Walker w = ResidentialPattaTest.villageDownloaded(server);
        DatabaseHelper db = DatabaseHelper.getInstance(w.current);
        String village = db.getVillageRecord().get(0).getVillagecode();
        // Confirming the sync dialog and then downloading from the first home row gives the crop
        // damage screens their data before any crop is added.
        w.click("txt_crop_damage").click("btn_sync_calamily").dialog(DialogInterface.BUTTON_POSITIVE);
        w.click("txt_download").row("home_recycler_view", 0).back();

        w.click("add_crop").row("downloaded_village_recycleview", 0);
        assertEquals(CalamityTypeActivity.class, w.current.getClass());
        // The calamity type preselected in the radio group is read now, because the upload later
        // must carry the same text as LossType.
        android.widget.RadioGroup calamities = w.view("rgFarmerName");
        String chosen = ((android.widget.RadioButton) w.current.findViewById(calamities.getCheckedRadioButtonId())).getText().toString();
        w.click("btnSelectCalamity");
        assertEquals(AddDamageCropActivity.class, w.current.getClass());
        // the seeded crop listed first: khasra 1 of मोहन लाल (land record 9001), चना on 1.2 hectares
        w.click("fab").pick("radio_group_crop_type", "फलदार पेड़");
        // Fails with the given message whenever the village_crops filter is still visible after
        // fruit trees are picked.
        assertTrue("crop filter shown for fruit trees", !w.view("village_crops").isShown());
        w.pick("radio_group_crop_type", "फसल").row("added_crop_listview", 0, "img_isupload");
        w.click("btn_show_all");
        assertEquals(NewCropLossEntry.class, w.current.getClass());

        // Four bands of 0.2 add up to 0.8 hectares, short of the 1.2 sown, so submit must leave
        // the screen in place and the damaged list empty.
        w.type("edt_less_then_25", "0.2").type("edt_25_to_33", "0.2").type("edt_33_to_50", "0.2").type("edt_more_then_50", "0.2")
                .click("btn_submit");
        assertEquals("bands short of the sown area: not saved", NewCropLossEntry.class, w.current.getClass());
        assertTrue(db.getDistinctDamagedKhate(village, "current").isEmpty());
        w.click("txt_more_then_50").click("btn_submit").dialog(DialogInterface.BUTTON_POSITIVE);
        assertEquals(1, db.getDistinctDamagedKhate(village, "current").size());

        w.back().back();
        assertEquals(AddDamageCropActivity.class, w.current.getClass());
        w.click("btn_upload").dialog(DialogInterface.BUTTON_POSITIVE);
        // The stub records uploads under the land record number, 9001 for the seeded owner, and
        // one owner with one entry gives exactly one request.
        List<JsonObject> sent = server.part(PendingPart.class).lossUploads.get("9001");
        assertEquals(1, sent.size());
        JsonObject detail = sent.get(0).getAsJsonObject("Lossinfo").getAsJsonArray("CropDamageDetails").get(0).getAsJsonObject();
        // 1.2 is the whole sown area of the seeded crop, the value the above-50 band must carry
        // after its label was tapped.
        assertEquals("1.2", detail.get("above50Area").getAsString());
        assertEquals(chosen, detail.get("LossType").getAsString());

        // the web report of the user, from the server, lists the uploaded loss
        for (int i = 0; i < 4 && !(w.current instanceof CropDamageDashboardActivity); i++) w.back();
        w.click("txt_report");
        // Robolectric's WebView only records the loaded URL, so the test checks its server prefix
        // and user query, then fetches the page itself.
        String url = shadowOf((WebView) w.view("webview")).getLastLoadedUrl();
        assertTrue(url, url.startsWith(System.getProperty("revenue.server")) && url.endsWith("userId=patwari01"));
        try (InputStream in = new URL(url).openStream()) {
            String report = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            assertTrue(report, report.contains("<td>1</td><td>चना</td>"));
        }
    }

    @Test
    public void previousSeasonIsChosenForTheSurvey() {
        Walker w = Login.asPatwari(server).click("txt_crop_damage").click("txt_season");
        assertEquals(SelectedSeasonActivity.class, w.current.getClass());
        w.click("rb_previous_season").click("btn_download").back();
        assertEquals(CropDamageDashboardActivity.class, w.current.getClass());
        assertTrue(w.texts().toString(), w.texts().toString().contains("पिछला सीजन"));
        w.click("add_crop");
        // The add-crop screen receives the chosen season as the SELECTED_SEASON extra.
        assertEquals("Kharif#2025", w.current.getIntent().getStringExtra("SELECTED_SEASON"));
    }
}
