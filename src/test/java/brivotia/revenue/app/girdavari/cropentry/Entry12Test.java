package brivotia.revenue.app.girdavari.cropentry;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.girdavari.dto.SavedCropDto;
import brivotia.revenue.app.testutil.Login;
import brivotia.revenue.app.testutil.Walker;
import stubserver.StubServer;

/** Job 6: the hub's 12-number button; an "other" non-crop use saved as a row of the khasra. */
@RunWith(RobolectricTestRunner.class)
public class Entry12Test {
    private StubServer server;
    private DatabaseHelper db;

    @Before
    public void up() throws Exception {
        server = StubServer.start();
        db = CropEntrySeed.patwariDownloaded();
        CropEntrySeed.cropMaster(db);
    }

    @After
    public void down() {
        server.stop();
    }

    @Test
    public void otherNonCropUseSaved() {
        Walker w = SurveyHubTest.hubOfKhasra1();
        SurveyHubTest.fix(w, 23.6411, 77.4421, false);
        w.click("btn_add_12No");
        Login.expect(w, "Entry12Activity");
        w.click("btn_others");
        w.select("spin_crop_type", 1).type("edt_land_area", "0.200").click("btn_non_crop");
        ArrayList<SavedCropDto> rows = db.getAllAddedMainCrop(CropEntrySeed.VILLAGE + "-1", "");
        assertEquals(1, rows.size());
        assertEquals("खलिहान", rows.get(0).getCropname());
        assertEquals("प्रविष्टि सफल हुई", ShadowToast.getTextOfLatestToast());
    }
}
