package brivotia.revenue.app.girdavari.cropentry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.girdavari.girdavari_v2.KhasraListTabActivity;
import brivotia.revenue.app.testutil.Login;
import brivotia.revenue.app.testutil.Walker;
import stubserver.StubServer;
import stubserver.parts.GirdavariPart;

/** Job 3, upload: the hub sends the khasra's entered crop (InsertCropData); code 110 marks it uploaded. */
@RunWith(RobolectricTestRunner.class)
public class UploadFromHubTest {
    private StubServer server;

    @Before
    public void up() {
        server = StubServer.start();
    }

    @After
    public void down() {
        server.stop();
    }

    @Test
    public void hubUploadsTheEnteredCrop() throws Exception {
        DatabaseHelper db = CropEntrySeed.patwariDownloaded();
        CropEntrySeed.addCrop(db);
        // the village's tabs, as VillageListAdapter opens them; the khasra's row opens its hub
        Intent tabs = new Intent(RuntimeEnvironment.getApplication(), KhasraListTabActivity.class);
        tabs.putExtra("VILLAGE_CODE", CropEntrySeed.VILLAGE);
        tabs.putExtra("VILLAGE_NAME", "सूखी सेवनिया");
        Walker w = Walker.launch(tabs).row("added_crop_listview", 0);
        Login.expect(w, "FilledKhasraDetailActivity");
        SurveyHubTest.fix(w, 23.6411, 77.4421, false);
        w.click("btn_upload");
        assertTrue(server.part(GirdavariPart.class).cropsOf(CropEntrySeed.VILLAGE).toString().contains("U-482003-11"));
        assertEquals(0, db.getAddedRecordForUpload("No", CropEntrySeed.VILLAGE, "Rabi#2025").size());
    }
}
