package brivotia.revenue.app.pending;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.ListView;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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
import brivotia.revenue.app.girdavari.dto.SavedCropDto;
import brivotia.revenue.app.girdavari.dto.VillageDto;
import brivotia.revenue.app.testutil.Login;
import brivotia.revenue.app.testutil.Walker;
import stubserver.StubServer;
import stubserver.parts.PendingPart;

/** Job 2: loss per khasra and crop entered from the crop damage home, uploaded per land owner and in the web report; the season chosen. */
@RunWith(RobolectricTestRunner.class)
public class CropLossEntryTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** A crop surveyed and uploaded on a khasra of a downloaded village, as the girdavari screens leave it. */
    private static void uploadedCrop(DatabaseHelper db, String village) {
        SavedCropDto crop = new SavedCropDto();
        crop.setBhucode(village);
        crop.setVillrorcode(village);
        crop.setFname("सीता बाई");
        crop.setFlandrecordid("9002");
        crop.setKhasraid("K-7");
        crop.setFkhasarano("7");
        crop.setFkhasaraarea("1.5");
        crop.setAreainhact("1.2");
        crop.setCropid("101");
        crop.setCropname("गेहूँ");
        crop.setCroptype("अनाज");
        crop.setUniquecropid("U-" + village + "-7");
        crop.setCropcategory("मुख्य");
        crop.setIsupload("Yes");
        db.insertAddedRecord(crop, "");
    }

    @Test
    public void lossIsEnteredByBandAndUploadedPerOwner() throws Exception {
        Walker w = Login.asPatwari(server);
        DatabaseHelper db = DatabaseHelper.getInstance(w.current);
        List<VillageDto> villages = db.getVillageRecord();
        String village = villages.get(0).getVillagecode();
        db.updateVillageList(village, "Yes");
        uploadedCrop(db, village);

        w.click("txt_crop_damage").click("btn_sync_calamily").dialog(DialogInterface.BUTTON_POSITIVE);
        w.click("add_crop").row("downloaded_village_recycleview", 0);
        assertEquals(CalamityTypeActivity.class, w.current.getClass());
        android.widget.RadioGroup calamities = w.view("rgFarmerName");
        String chosen = ((android.widget.RadioButton) w.current.findViewById(calamities.getCheckedRadioButtonId())).getText().toString();
        w.click("btnSelectCalamity");
        assertEquals(AddDamageCropActivity.class, w.current.getClass());
        w.click("fab");
        ListView list = w.view("added_crop_listview");
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.getChildAt(0).findViewById(w.id("img_isupload")).performClick();
        w.click("btn_show_all");
        assertEquals(NewCropLossEntry.class, w.current.getClass());

        w.type("edt_less_then_25", "0.2").type("edt_25_to_33", "0.2").type("edt_33_to_50", "0.2").type("edt_more_then_50", "0.2")
                .click("btn_submit");
        assertEquals("bands short of the sown area: not saved", NewCropLossEntry.class, w.current.getClass());
        assertTrue(db.getDistinctDamagedKhate(village, "current").isEmpty());
        w.click("txt_more_then_50").click("btn_submit").dialog(DialogInterface.BUTTON_POSITIVE);
        assertEquals(1, db.getDistinctDamagedKhate(village, "current").size());

        w.back().back();
        assertEquals(AddDamageCropActivity.class, w.current.getClass());
        w.click("btn_upload").dialog(DialogInterface.BUTTON_POSITIVE);
        List<JsonObject> sent = server.part(PendingPart.class).lossUploads.get("9002");
        assertEquals(1, sent.size());
        JsonObject detail = sent.get(0).getAsJsonObject("Lossinfo").getAsJsonArray("CropDamageDetails").get(0).getAsJsonObject();
        assertEquals("1.2", detail.get("above50Area").getAsString());
        assertEquals(chosen, detail.get("LossType").getAsString());

        // the web report of the user, from the server, lists the uploaded loss
        w = Walker.launch(new Intent(RuntimeEnvironment.getApplication(), CropDamageDashboardActivity.class)).click("txt_report");
        String url = shadowOf((WebView) w.view("webview")).getLastLoadedUrl();
        assertTrue(url, url.startsWith(System.getProperty("revenue.server")) && url.endsWith("userId=patwari01"));
        try (InputStream in = new URL(url).openStream()) {
            String report = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            assertTrue(report, report.contains("<td>7</td><td>गेहूँ</td>"));
        }
    }

    @Test
    public void previousSeasonIsChosenForTheSurvey() {
        Walker w = Login.asPatwari(server).click("txt_crop_damage").click("txt_season");
        assertEquals(SelectedSeasonActivity.class, w.current.getClass());
        w.click("rb_previous_season").click("btn_download").back();
        assertEquals(CropDamageDashboardActivity.class, w.current.getClass());
        assertTrue(w.texts().toString(), w.texts().toString().contains("पिछला सीजन"));
        w.view("add_crop").performClick();
        assertEquals("Rabi#2020", shadowOf(w.current).getNextStartedActivity().getStringExtra("SELECTED_SEASON"));
    }
}
