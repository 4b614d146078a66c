package brivotia.revenue.app.supervisor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import brivotia.revenue.app.dashboard.dto.SeasonInfo;
import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.girdavari.main.VillagedataDownloadActivity;
import brivotia.revenue.app.supervisor.activity.FilledKhasraDetailActivity;
import brivotia.revenue.app.testutil.Walker;
import stubserver.StubServer;
import stubserver.parts.CropentryPart;

/** Issue 7, job 5: a tehsildar reviews the patwari's uploaded survey of a khasra and accepts or rejects it. */
@RunWith(RobolectricTestRunner.class)
public class ReviewSurveyTest {
    private StubServer server;

    @Before
    public void setUp() {
        server = StubServer.start();
        ReviewerTest.login("TEHSILDAR", "tehsildar01");
        Application app = RuntimeEnvironment.getApplication();
        SeasonInfo season = new SeasonInfo();
        season.setSeasonname_e("Rabi");
        season.setSeasonyear("2024");
        DatabaseHelper.getInstance(app).insertSeasonInfo(season);
        Intent download = new Intent(app, VillagedataDownloadActivity.class);
        download.putExtra("VILLAGE_CODE", "482001");
        download.putExtra("VILLAGE_NAME", "ग्राम");
        Walker.launch(download).click("txt_download_lrd");
        // the patwari sent khasra 2/1 on for the tehsildar's review
        DatabaseHelper.getInstance(app).updateUserActionBasedOnTheirDecesion("482001", "2/1", "P_T2");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The Intent PendingCropFragment builds for khasra 2/1, which the patwari has surveyed. */
    private Walker open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FilledKhasraDetailActivity.class);
        intent.putExtra("ACTIVITY", "AddedCopListActivity");
        intent.putExtra("LAND_OWNER_ID", "9002");
        intent.putExtra("VILLAGE_CODE", "482001");
        intent.putExtra("FARMER_NAME", "सीता बाई");
        intent.putExtra("KHASRA_AREA", "0.800");
        intent.putExtra("KHASRA_NUMBER", "2/1");
        intent.putExtra("VILLAGE_NAME", "ग्राम");
        intent.putExtra("LAND_TYPE", "निजी");
        intent.putExtra("KHASRA_ID", "482001-2");
        intent.putExtra("EDIT_MESSAGE", "");
        intent.putExtra("KhasraNumber_For_GEOM", "2/1");
        return Walker.launch(intent);
    }

    @Test
    public void acceptSendsDecision() {
        Walker w = open();
        w.click("txt_accept_with_patwari").dialog(DialogInterface.BUTTON_POSITIVE);
        JsonObject d = server.part(CropentryPart.class).decisions.get(0);
        assertEquals("1", d.get("ActionTaken").getAsString());
        assertEquals("2/1", d.get("KhasraNumber").getAsString());
        assertEquals("tehsildar01", d.get("UserName").getAsString());
        assertTrue(w.current.isFinishing());
    }

    @Test
    public void rejectNeedsReason() {
        Walker w = open();
        w.click("txt_review_reject_patwari").click("dialog_ok");
        assertTrue(server.part(CropentryPart.class).decisions.isEmpty());
        w.check("crop_resion2", true).click("dialog_ok");
        JsonObject d = server.part(CropentryPart.class).decisions.get(0);
        assertEquals("3", d.get("ActionTaken").getAsString());
        assertEquals("फसल का क्षेत्रफल गलत है", d.get("Remark").getAsString());
    }
}
