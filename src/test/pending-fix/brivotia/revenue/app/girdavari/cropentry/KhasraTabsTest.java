package brivotia.revenue.app.girdavari.cropentry;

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
import brivotia.revenue.app.testutil.Walker;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class KhasraTabsTest {
    private StubServer server;

    @Before
    public void up() {
        server = StubServer.start();
    }

    @After
    public void down() {
        server.stop();
    }

    /** Job 1: the village tabs list the khasra with its entered crop. */
    @Test
    public void villageTabsListEnteredCrop() throws Exception {
        DatabaseHelper db = CropEntrySeed.patwariWithVillage();
        CropEntrySeed.addCrop(db);
        // as VillageListAdapter starts it for a PATWARI
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), KhasraListTabActivity.class);
        intent.putExtra("VILLAGE_CODE", CropEntrySeed.VILLAGE);
        intent.putExtra("VILLAGE_NAME", "बैरसिया");
        Walker w = Walker.launch(intent);
        String texts = String.join("|", w.texts());
        assertTrue(texts, texts.contains("सभी खसरे"));
        assertTrue(texts, texts.contains("मोहन लाल"));
    }
}
