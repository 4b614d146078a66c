package brivotia.revenue.app.girdavari.cropentry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;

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

/** Job 5: the hub's seasonal-crop button opens the crop forms; the single-crop form saves a SavedCropDto row. */
@RunWith(RobolectricTestRunner.class)
public class CropFormTest {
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

    private Walker singleCropForm() {
        Walker w = SurveyHubTest.hubOfKhasra1();
        SurveyHubTest.fix(w, 23.6411, 77.4421, false);
        w.click("btn_seasonal_crop");
        return Login.expect(w, "SelectCropTypeActivity");
    }

    @Test
    public void singleCropSaved() {
        Walker w = singleCropForm();
        w.select("spin_crop_name", 1).select("spin_crop_method", 1).select("spin_crop_variety", 1)
                .select("spin_irregation", 1).type("edt_land_area", "0.500")
                .click("txt_select_date_for_all_crops").dialog(DialogInterface.BUTTON_POSITIVE)
                .click("crop_added");
        ArrayList<SavedCropDto> rows = db.getAllAddedMainCrop(CropEntrySeed.VILLAGE + "-1", "");
        assertEquals(1, rows.size());
        assertEquals("0.5", rows.get(0).getAreainhact());
        assertTrue(rows.get(0).getCropname(), rows.get(0).getCropname().matches("गेहूँ|चना"));
    }

    /** Without a sowing date the form refuses to save. */
    @Test
    public void sowingDateRequired() {
        Walker w = singleCropForm();
        w.select("spin_crop_name", 1).select("spin_crop_method", 1).select("spin_crop_variety", 1)
                .select("spin_irregation", 1).type("edt_land_area", "0.500").click("crop_added");
        assertEquals("कृपया बुआई की तारीख दर्ज करें", ShadowToast.getTextOfLatestToast());
        assertEquals(0, db.getAllAddedMainCrop(CropEntrySeed.VILLAGE + "-1", "").size());
    }
}
