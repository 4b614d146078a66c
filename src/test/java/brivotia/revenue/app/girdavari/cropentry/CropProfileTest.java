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

import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.girdavari.dto.CropDetailDto;
import brivotia.revenue.app.girdavari.girdavari_v2.CropProfileActivity;
import brivotia.revenue.app.girdavari.girdavari_v2.CropProfileListActivity;
import brivotia.revenue.app.testutil.Walker;
import stubserver.StubServer;

/**
 * Job 8, crop preferences: nothing in the app starts CropProfileListActivity; it is launched with the
 * village extras it reads, after the session a login leaves; a crop's method, variety and purpose kept.
 */
@RunWith(RobolectricTestRunner.class)
public class CropProfileTest {
    private StubServer server;

    @Before
    public void up() throws Exception {
        server = StubServer.start();
        DatabaseHelper db = CropEntrySeed.session();
        CropEntrySeed.cropMaster(db);
        // a crop of the master that names its purposes
        CropDetailDto d = new CropDetailDto();
        d.setCropid("103");
        d.setCropnameh("मक्का");
        d.setCropname_e("Maize");
        d.setCropname_rh("Makka");
        d.setCroptype("अनाज");
        d.setCropseason("");
        d.setCroppattern("एकल");
        d.setSowingmethod("कतार");
        d.setCropveriety("संकर");
        d.setCropcategory("Seasonal");
        d.setIsareamandate("Y");
        d.setIsrepeatinSeason("N");
        d.setMixcropratio("");
        d.setCroppurpose("खाद्यान्न,चारा");
        d.setIseuparbhav("N");
        db.insertCropRecord(d);
    }

    @After
    public void down() {
        server.stop();
    }

    @Test
    public void cropPreferenceKept() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CropProfileListActivity.class);
        intent.putExtra("VILLAGE_CODE", CropEntrySeed.VILLAGE);
        intent.putExtra("VILLAGE_NAME", "सूखी सेवनिया");
        Walker w = Walker.launch(intent);
        // the season's crops (not the 12-number use), by name
        assertEquals(3, ((RecyclerView) w.view("recycler_view")).getAdapter().getItemCount());
        w.row("recycler_view", 2);
        assertTrue(w.current instanceof CropProfileActivity);
        assertTrue(w.texts().contains("मक्का"));
        w.click("btn_add_crop_to_pref");
        assertEquals("फसल की विधि चुनें", ShadowToast.getTextOfLatestToast());
        assertNull(w.current.getPreferences(0).getString("CROP", null));
        w.select("spin_crop_method", 1).select("spin_crop_variety", 1).select("spin_crop_purpose", 1)
                .select("spin_irregation", 2).click("btn_add_crop_to_pref");
        JsonObject kept = JsonParser.parseString(w.current.getPreferences(0).getString("CROP", "")).getAsJsonObject();
        assertEquals("103", kept.get("cropid").getAsString());
        assertEquals("कतार", kept.get("sowingmethod").getAsString());
        assertEquals("संकर", kept.get("cropveriety").getAsString());
        assertEquals("चारा", kept.get("croppurpose").getAsString());
    }
}
