/*
 * Robolectric tests for third-season crop entry. Each walk logs in as a patwari, downloads a
 * village in the survey module, returns to the dashboard and opens a khasra's crop form. The tests
 * check the toasts, the rows in the local DatabaseHelper, and the JSON row that DiaryPart recorded
 * on upload. Every test runs against a fresh StubServer started in setUp and stopped in tearDown.
 */
package brivotia.revenue.app.zayad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.testutil.Login;
import brivotia.revenue.app.testutil.Walker;
import stubserver.StubServer;
import stubserver.parts.DiaryPart;

/** Third-season crop entry on a khasra of a downloaded village (none chosen refused), then upload, from the launcher. */
@RunWith(RobolectricTestRunner.class)
public class ZayadCropTest {
    private StubServer server;

    @Before
    public void setUp() {
        server = StubServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void cropEnteredAndUploadedWithCropIdAndMobileAsText() {
        // the survey module downloads village 482001 (its khasras), then home -> third-season crops
        Walker w = Login.asPatwari(server).click("btn_activate").click("txt_download").row("listview_village", 0).click("txt_download_lrd");
        // Three backs leave the download screens; Login.expect then confirms the dashboard.
        w.back().back().back();
        Login.expect(w, "DashboardActivity").click("txt_zayad");
        Login.expect(w, "ZayadVillageListActivity").row("card_recycler_view", 0);
        Login.expect(w, "ZayadAddedCropList").click("fab");
        Login.expect(w, "ActivityZayadKhasraList").row("Recycler_List", 0, "item_card");
        // The same helper instance is queried both before and after the upload.
        DatabaseHelper db = DatabaseHelper.getInstance(w.current);
        w.click("btn_add_crop");
        // The add is pressed with no crop chosen, so the crop check refuses it first.
        assertEquals("Please select crop", ShadowToast.getTextOfLatestToast());
        // The refused add must leave no row for the village.
        assertTrue(db.getAddedZayadCrops("482001", "").isEmpty());

        // Spinner position 1 is the crop whose id 193 and name are checked in the uploaded row.
        w.select("crop_spinner", 1).check("rainfed", true).type("edt_land_area", "1.0").click("btn_add_crop");
        Login.expect(w.back(), "ZayadAddedCropList");
        assertTrue(w.texts().contains("1"));
        w.click("btn_upload");

        assertEquals(1, server.part(DiaryPart.class).zayadCrops.size());
        JsonObject row = server.part(DiaryPart.class).zayadCrops.get(0);
        assertEquals(193, row.get("CropId").getAsInt());
        assertEquals("मूंग", row.get("CropName").getAsString());
        assertEquals("9876501234", row.getAsJsonPrimitive("P_MobileNo").getAsString());
        // getAsString alone would also pass for a JSON number, so isString checks that the number
        // was sent as text.
        assertTrue(row.getAsJsonPrimitive("P_MobileNo").isString());
        // The id joins the village and the khasra of the first row chosen.
        assertEquals("482001-1", row.get("KhasraId").getAsString());
        assertTrue(db.getAddedZayadCrops("482001", "upload").isEmpty());
    }

    @Test
    public void clearedAreaIsRefusedAndNothingSaved() {
        Walker w = Login.asPatwari(server).click("btn_activate").click("txt_download").row("listview_village", 0).click("txt_download_lrd");
        w.back().back().back();
        Login.expect(w, "DashboardActivity").click("txt_zayad");
        Login.expect(w, "ZayadVillageListActivity").row("card_recycler_view", 0);
        Login.expect(w, "ZayadAddedCropList").click("fab");
        Login.expect(w, "ActivityZayadKhasraList").row("Recycler_List", 0, "item_card");
        // The crop and rainfed box are set, so only the cleared area can cause the refusal.
        w.select("crop_spinner", 1).check("rainfed", true).type("edt_land_area", "").click("btn_add_crop");
        assertEquals("Please enter valid area", ShadowToast.getTextOfLatestToast());
        // Nothing may be stored after the refusal.
        assertTrue(DatabaseHelper.getInstance(w.current).getAddedZayadCrops("482001", "").isEmpty());
    }
}
