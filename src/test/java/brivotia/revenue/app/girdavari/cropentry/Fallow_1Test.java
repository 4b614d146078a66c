package brivotia.revenue.app.girdavari.cropentry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import brivotia.revenue.app.girdavari.dto.SavedCropDto;
import brivotia.revenue.app.testutil.Login;
import brivotia.revenue.app.testutil.Walker;
import stubserver.StubServer;
import stubserver.parts.GirdavariPart;

/**
 * The hub's fallow sheet: its photo taken first, then a non-farming use, a permitted diversion (व्यपवर्तित), its kind and its rent.
 * The hub takes a photo's number from the character after the first "_" of the camera's full path: on a device the
 * file name's; Robolectric names its data folder Class_method, so this class's name puts a "1" there.
 */
@RunWith(RobolectricTestRunner.class)
public class Fallow_1Test {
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
    public void nonFarmingDivertedSaved() {
        Walker w = CropEntrySeed.atKhasra8(CropEntrySeed.hub(server)).click("btn_fellow_land");
        Activity hub = w.current;
        Login.expect(w.click("btn_capture_img_fellow"), "CameraCropCaptureActivity").grant().click("cameraCaptureButton");
        for (int i = 0; i < 200 && w.view("fab_acceptImage").getVisibility() != View.VISIBLE; i++) {
            w.settle(100);
        }
        Activity camera = w.click("fab_acceptImage").current;
        shadowOf(hub).receiveResult(camera.getIntent(), shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
        // the photo taken first: the sheet scrolls to the choices below it
        w.back().pick("गैर कृषि").pick("व्यपवर्तित").select("spin_diversion_items", 2).type("edt_rent_amount", "150").click("btn_non_crop");
        assertEquals("प्रविष्टि सफल हुई", ShadowToast.getTextOfLatestToast());
        SavedCropDto row = CropEntrySeed.db(w).getAllAddedRecordFromKhasraId("482002", "8", "get_edit").get(0);
        assertEquals("गैर कृषि", row.getEncdetail());
        assertEquals("व्यपवर्तित", row.getEncaddress());
        assertEquals("रहवासी उपयोग", row.getEncname());
        assertEquals("150", row.getEncfatherName());
    }

    /** The area typed in square metres (वर्ग मीटर) is saved in hectares: 2000 m² of khasra 8's 0.7 ha is 0.2 ha. */
    @Test
    public void areaInSquareMetresSavedInHectares() {
        Walker w = CropEntrySeed.atKhasra8(CropEntrySeed.hub(server)).click("btn_fellow_land");
        w.pick("कृषि").select("spin_area_unit", 1).type("edt_land_area", "2000").click("btn_non_crop");
        assertEquals("प्रविष्टि सफल हुई", ShadowToast.getTextOfLatestToast());
        SavedCropDto row = CropEntrySeed.db(w).getAllAddedRecordFromKhasraId("482002", "8", "get_edit").get(0);
        assertEquals(0.2, Double.parseDouble(row.getAreainhact()), 1e-9);
    }

    /** Khasras 8 and 9 given the master's second fallow use (पुरानी पड़त): the hub asks about the diversion before the upload, and sends the answer. */
    @Test
    public void otherFallowAsksDiversionBeforeUpload() {
        Walker w = CropEntrySeed.khasraList(server).row("list_view_with_checkbox", 0).scroll("list_view_with_checkbox", 1).row("list_view_with_checkbox", 1).click("btn_fill_khasra");
        Login.expect(CropEntrySeed.atKhasra8(CropEntrySeed.granted(w)), "SelectedKhasraActivity").click("btn_add_12No");
        Login.expect(w, "Entry12Activity").click("btn_trees_on_farms").select("spin_crop_type", 2).type("edt_tree_count", "4").type("edt_non_crop", "नीम").click("btn_non_crop");
        for (int i = 0; i < 6 && !w.current.getClass().getSimpleName().equals("KhasraListTabActivity"); i++) {
            w.back();
        }
        Login.expect(w, "KhasraListTabActivity").row("added_crop_listview", 0);
        CropEntrySeed.atKhasra8(Login.expect(CropEntrySeed.granted(w), "FilledKhasraDetailActivity")).click("btn_upload");
        assertTrue(server.part(GirdavariPart.class).uploads.isEmpty());
        w.pick("गैर कृषि").pick("अव्यपवर्तित").click("btn_submit");
        // girtrandata's 12th field: the crop; its third from the end: the diversion answer
        String[] crop = server.part(GirdavariPart.class).uploads.get(0).get("girtrandata").getAsString().split("#", -1);
        assertEquals("386", crop[11]);
        assertEquals("अव्यपवर्तित", crop[crop.length - 3]);
        // the edit screen asks the same, through the dialog's one button
        Login.expect(w.dialog(android.content.DialogInterface.BUTTON_POSITIVE).back(), "KhasraListTabActivity").row("added_crop_listview", 0);
        CropEntrySeed.atKhasra8(Login.expect(CropEntrySeed.granted(w), "FilledKhasraDetailActivity")).click("btn_edit").dialog(android.content.DialogInterface.BUTTON_POSITIVE);
        CropEntrySeed.atKhasra8(Login.expect(w, "EditKhasraDetailActivity")).click("btn_upload").type("editTextDialogUserInput", "पड़त है").dialog(android.content.DialogInterface.BUTTON_POSITIVE);
        assertTrue(server.part(GirdavariPart.class).editRequests.isEmpty());
        w.pick("गैर कृषि").pick("अव्यपवर्तित").click("btn_submit");
        assertEquals(1, server.part(GirdavariPart.class).editRequests.size());
    }
}
