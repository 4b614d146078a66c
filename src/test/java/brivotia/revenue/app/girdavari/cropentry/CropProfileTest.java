package brivotia.revenue.app.girdavari.cropentry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import brivotia.revenue.app.girdavari.girdavari_v2.CropProfileActivity;
import brivotia.revenue.app.girdavari.girdavari_v2.CropProfileListActivity;
import brivotia.revenue.app.testutil.Login;
import brivotia.revenue.app.testutil.Walker;
import stubserver.StubServer;

/**
 * Crop preferences: nothing in the app starts CropProfileListActivity; it is launched with the
 * village extras it reads, after a login from the launcher (the crop master it serves); a crop's method, variety, purpose and irrigation kept.
 */
@RunWith(RobolectricTestRunner.class)
public class CropProfileTest {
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
    public void cropPreferenceKept() {
        // the crop master as the login served it
        Login.asPatwari(server);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CropProfileListActivity.class);
        intent.putExtra("VILLAGE_CODE", CropEntrySeed.OWN_VILLAGE);
        intent.putExtra("VILLAGE_NAME", "नजीराबाद");
        Walker w = Walker.launch(intent);
        // the master's crops (not the 12-number uses), by name
        assertEquals(8, ((RecyclerView) w.view("recycler_view")).getAdapter().getItemCount());
        w.row("recycler_view", 7);
        assertTrue(w.current instanceof CropProfileActivity);
        assertTrue(w.texts().contains("सरसों"));
        w.click("btn_add_crop_to_pref");
        assertEquals("फसल की विधि चुनें", ShadowToast.getTextOfLatestToast());
        assertNull(w.current.getPreferences(0).getString("CROP", null));
        w.select("spin_crop_method", 1).select("spin_crop_variety", 1).select("spin_crop_purpose", 1)
                .select("spin_irregation", 2).click("btn_add_crop_to_pref");
        JsonObject kept = JsonParser.parseString(w.current.getPreferences(0).getString("CROP", "")).getAsJsonObject();
        assertEquals("103", kept.get("cropid").getAsString());
        assertEquals("कतार", kept.get("sowingmethod").getAsString());
        assertEquals("देशी", kept.get("cropveriety").getAsString());
        assertEquals("बीज", kept.get("croppurpose").getAsString());
        assertEquals("सिंचित", kept.get("irrigationsystem").getAsString());
    }
}
