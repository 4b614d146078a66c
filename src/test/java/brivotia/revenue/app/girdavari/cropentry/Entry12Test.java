package brivotia.revenue.app.girdavari.cropentry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.Spinner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import brivotia.revenue.app.girdavari.dto.SavedCropDto;
import brivotia.revenue.app.testutil.Login;
import brivotia.revenue.app.testutil.Walker;
import stubserver.StubServer;

/** From the launcher: the hub's 12-number button (an "other" non-crop use) and its fallow button, each saved as a row of the khasra. */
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

    /** The irrigation dialog: an emptied area is refused without a crash; then the chosen source, pumps and count are kept with the row. */
    @Test
    public void irrigationSourceSaved() {
        Walker w = CropEntrySeed.atKhasra8(CropEntrySeed.hub(server)).click("btn_add_12No");
        Login.expect(w, "Entry12Activity");
        w.click("btn_irrigation_resources");
        w.select("spin_crop_type", 1).dialog(DialogInterface.BUTTON_NEUTRAL);
        String source = w.<Spinner>view("spin_crop_type").getSelectedItem().toString();
        w.type("edt_resource_count", "2").type("edt_land_area", "").click("btn_irrigation_resources");
        assertEquals("कृपया क्षेत्र दर्ज करें", ShadowToast.getTextOfLatestToast());
        w.type("edt_land_area", "0.300").click("btn_irrigation_resources");
        assertEquals("प्रविष्टि सफल हुई", ShadowToast.getTextOfLatestToast());
        ArrayList<SavedCropDto> rows = CropEntrySeed.db(w).getAllAddedMainCrop("482002-2", "");
        assertEquals(1, rows.size());
        assertEquals(source + "#उपलब्ध नहीं#2", rows.get(0).getIrrigationsystem());
    }

    /** A trees entry refused for an area above the khasra's, its sheet left, then a खलिहान saved from the other-uses sheet: the खलिहान row carries no trees text. */
    @Test
    public void refusedTreesEntryLeavesNoTreesInNextEntry() {
        Walker w = CropEntrySeed.atKhasra8(CropEntrySeed.hub(server)).click("btn_add_12No");
        Login.expect(w, "Entry12Activity").click("btn_trees_on_farms");
        w.type("edt_tree_count", "5").type("edt_non_crop", "नीम").type("edt_land_area", "5.000").click("btn_non_crop");
        assertTrue(w.texts().toString(), w.texts().contains("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है"));
        w.dialog(DialogInterface.BUTTON_POSITIVE);
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(w.id("edt_tree_count")) != null) {
                d.onBackPressed();
            }
        }
        w.settle().click("btn_others").select("spin_crop_type", 1).type("edt_land_area", "0.200").click("btn_non_crop");
        assertEquals("प्रविष्टि सफल हुई", ShadowToast.getTextOfLatestToast());
        ArrayList<SavedCropDto> rows = CropEntrySeed.db(w).getAllAddedMainCrop("482002-2", "");
        assertEquals(1, rows.size());
        assertEquals("खलिहान", rows.get(0).getCropname());
        assertEquals("", rows.get(0).getCroppattern());
    }
}
