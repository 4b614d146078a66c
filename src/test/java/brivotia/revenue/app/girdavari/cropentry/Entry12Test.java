package brivotia.revenue.app.girdavari.cropentry;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import brivotia.revenue.app.girdavari.dto.SavedCropDto;
import brivotia.revenue.app.testutil.Login;
import brivotia.revenue.app.testutil.Walker;
import stubserver.StubServer;

/** Job 6 from the launcher: the hub's 12-number button (an "other" non-crop use) and its fallow button, each saved as a row of the khasra. */
@RunWith(RobolectricTestRunner.class)
public class Entry12Test {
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
    public void otherNonCropUseSaved() {
        Walker w = CropEntrySeed.atKhasra8(CropEntrySeed.hub(server)).click("btn_add_12No");
        Login.expect(w, "Entry12Activity");
        w.click("btn_others");
        w.select("spin_crop_type", 1).type("edt_land_area", "0.200").click("btn_non_crop");
        ArrayList<SavedCropDto> rows = CropEntrySeed.db(w).getAllAddedMainCrop("482002-2", "");
        assertEquals(1, rows.size());
        assertEquals("खलिहान", rows.get(0).getCropname());
        assertEquals("प्रविष्टि सफल हुई", ShadowToast.getTextOfLatestToast());
    }

    /** The hub's fallow button: the master's vacant-land use, on the khasra's remaining area, kept for farming. */
    @Test
    public void fallowSaved() {
        Walker w = CropEntrySeed.atKhasra8(CropEntrySeed.hub(server)).click("btn_fellow_land");
        w.pick("कृषि").click("btn_non_crop");
        assertEquals("प्रविष्टि सफल हुई", ShadowToast.getTextOfLatestToast());
        ArrayList<SavedCropDto> rows = CropEntrySeed.db(w).getAllAddedMainCrop("482002-2", "");
        assertEquals(1, rows.size());
        assertEquals("385", rows.get(0).getCropid());
        assertEquals("0.7", rows.get(0).getAreainhact());
    }
}
