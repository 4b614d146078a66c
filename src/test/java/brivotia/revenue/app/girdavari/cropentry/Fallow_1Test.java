package brivotia.revenue.app.girdavari.cropentry;

import static org.junit.Assert.assertEquals;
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
}
