package brivotia.revenue.app.girdavari.cropentry;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import brivotia.revenue.app.R;
import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.girdavari.dto.SavedCropDto;
import brivotia.revenue.app.girdavari.girdavari_v2.EncroachmentActivity;
import brivotia.revenue.app.testutil.Walker;
import stubserver.StubServer;

/** Job 8, encroachment: a public-use encroachment on khasra 11 saved as its row (no caller in the app starts the screen: its own extras). */
@RunWith(RobolectricTestRunner.class)
public class EncroachmentTest {
    private StubServer server;
    private DatabaseHelper db;

    @Before
    public void up() throws Exception {
        server = StubServer.start();
        db = CropEntrySeed.patwariDownloaded();
    }

    @After
    public void down() {
        server.stop();
    }

    @Test
    public void publicUseEncroachmentSaved() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EncroachmentActivity.class);
        intent.putExtra("ACTIVITY", "AddedCopListActivity");
        intent.putExtra("KHASRA_ID", CropEntrySeed.VILLAGE + "-1");
        Walker w = Walker.launch(intent).click("btn_public_use");
        w.type("edt_name", "हरि प्रसाद").type("edt_enchro", "मकान").select("spin_encroachment", 3);
        w.type("edt_land_area", "0.100");
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_submit).performClick();
        w.settle();
        assertEquals("प्रविष्टि सफल हुई", ShadowToast.getTextOfLatestToast());
        ArrayList<SavedCropDto> rows = db.getAllAddedMainCrop(CropEntrySeed.VILLAGE + "-1", "");
        assertEquals(1, rows.size());
        ArrayList<SavedCropDto> full = db.getAllAddedRecordFromKhasraId(CropEntrySeed.VILLAGE, "11", "");
        assertEquals("हरि प्रसाद", full.get(0).getVeriety());
        assertEquals("मकान", full.get(0).getSowingmethod());
    }
}
