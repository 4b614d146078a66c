/*
 * Robolectric test that reaches the village tabs through the launcher so that village 482002 is
 * downloaded. It then starts the encroachment screen directly with a khasra id and checks the row
 * saved for khasra 8. Two database reads cross-check that row: one by khasra id ("482002-2") and
 * one by village and khasra number ("482002", "8"). The second read shows the encroacher's name
 * and the encroachment kept in the variety and sowing-method columns.
 */
package brivotia.revenue.app.girdavari.cropentry;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.girdavari.dto.SavedCropDto;
import brivotia.revenue.app.girdavari.girdavari_v2.EncroachmentActivity;
import brivotia.revenue.app.testutil.Walker;
import stubserver.StubServer;

/**
 * Encroachment: a public-use encroachment on khasra 8 saved as its row. Nothing in the app
 * starts EncroachmentActivity: it is opened with its own extras once village 482002 was downloaded
 * and picked from the launcher.
 */
@RunWith(RobolectricTestRunner.class)
public class EncroachmentTest {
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
    public void publicUseEncroachmentSaved() {
        // tabs() downloads and picks village 482002, so its khasras exist in the database before
        // the screen opens.
        Walker tabs = CropEntrySeed.tabs(server);
        Intent intent = new Intent(tabs.current, EncroachmentActivity.class);
        intent.putExtra("ACTIVITY", "AddedCopListActivity");
        intent.putExtra("KHASRA_ID", "482002-2");
        Walker w = Walker.launch(intent).click("btn_public_use");
        // 0.100 stays under khasra 8's 0.7 area, so the save is accepted.
        w.type("edt_name", "हरि प्रसाद").type("edt_enchro", "मकान").select("spin_encroachment", 3)
                .type("edt_land_area", "0.100").click("btn_submit");
        assertEquals("प्रविष्टि सफल हुई", ShadowToast.getTextOfLatestToast());
        DatabaseHelper db = CropEntrySeed.db(w);
        ArrayList<SavedCropDto> rows = db.getAllAddedMainCrop("482002-2", "");
        assertEquals(1, rows.size());
        ArrayList<SavedCropDto> full = db.getAllAddedRecordFromKhasraId("482002", "8", "");
        assertEquals("हरि प्रसाद", full.get(0).getVeriety());
        assertEquals("मकान", full.get(0).getSowingmethod());
    }
}
