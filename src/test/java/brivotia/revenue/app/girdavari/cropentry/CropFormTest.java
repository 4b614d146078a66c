package brivotia.revenue.app.girdavari.cropentry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.graphics.Rect;
import android.view.View;
import android.widget.AdapterView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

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

/** The hub's seasonal-crop button opens the crop forms on the served crop master; each form saves the khasra's rows. */
@RunWith(RobolectricTestRunner.class)
public class CropFormTest {
    private StubServer server;

    @Before
    public void up() {
        server = StubServer.start();
    }

    @After
    public void down() {
        server.stop();
    }

    static Walker cropForms(StubServer server) {
        return cropForms(server, "btn_seasonal_crop");
    }

    /** The hub's button of a crop category (btn_seasonal_crop, btn_yearly_crop) opens its crop forms. */
    static Walker cropForms(StubServer server, String button) {
        return Login.expect(CropEntrySeed.atKhasra8(CropEntrySeed.hub(server)).click(button), "SelectCropTypeActivity");
    }

    /** A single crop on the whole of khasra 8 (the area the form offers), irrigated by the master's tube well (602) by flood, saved through its form, which closes. */
    public static Walker singleCropEntered(StubServer server) {
        return singleCrop(cropForms(server)).click("txt_select_date_for_all_crops").dialog(DialogInterface.BUTTON_POSITIVE)
                .click("crop_added");
    }

    /** The single crop form's first crop, method and variety, irrigated by the master's tube well (602) by flood. */
    static Walker singleCrop(Walker w) {
        return w.select("spin_crop_name", 1).select("spin_crop_method", 1).select("spin_crop_variety", 1)
                .select("spin_irregation", 2).choose(1).dialog(DialogInterface.BUTTON_POSITIVE).choose(0).dialog(DialogInterface.BUTTON_POSITIVE);
    }

    @Test
    public void singleCropSaved() {
        Walker w = singleCropEntered(server);
        ArrayList<SavedCropDto> rows = CropEntrySeed.db(w).getAllAddedMainCrop("482002-2", "");
        assertEquals(1, rows.size());
        assertEquals("0.7", rows.get(0).getAreainhact());
        assertTrue(rows.get(0).getCropname(), rows.get(0).getCropname().matches("गेहूँ|चना|सरसों"));
    }

    /** A single crop on more than khasra 8's area is refused with the form's notice; nothing is saved. */
    @Test
    public void areaOverKhasraRefused() {
        Walker w = singleCrop(cropForms(server)).type("edt_land_area", "0.900")
                .click("txt_select_date_for_all_crops").dialog(DialogInterface.BUTTON_POSITIVE).click("crop_added");
        assertTrue(w.texts().toString(), w.texts().contains("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है"));
        assertEquals(0, CropEntrySeed.db(w).getAllAddedMainCrop("482002-2", "").size());
    }

    @Test
    public void mixedCropSaved() {
        Walker w = cropForms(server).tab(1);
        click(w, "tv_mixcrops");
        // the crop dialog: two of the season's single crops, each with its variety and purpose
        for (int i = 0; i < 2; i++) {
            w.row("rv_crop_list", i, "cb_crop");
            selectInRow(w, "rv_crop_list", i, "spn_variety", 1);
            selectInRow(w, "rv_crop_list", i, "spn_purpose", 1);
            w.row("rv_crop_list", i, "btn_addcrop");
        }
        w.click("btn_submit");
        select(w, "spin_crop_method", 2);
        select(w, "spin_irregation", 1);
        click(w, "txt_select_date_for_all_crops");
        w.dialog(DialogInterface.BUTTON_POSITIVE);
        click(w, "crop_added");
        ArrayList<SavedCropDto> rows = CropEntrySeed.db(w).getAllAddedMainCrop("482002-2", "");
        assertEquals(2, rows.size());
        assertEquals("मिश्रित", rows.get(0).getCroppattern());
        assertEquals("0.35", rows.get(0).getAreainhact());
    }

    /** Khasras 8 and 9 picked together with two mixed crops: each khasra gets both crops, each on half of its area. */
    @Test
    public void severalKhasrasGetTheirMixedCrops() {
        Walker w = CropEntrySeed.khasraList(server).row("list_view_with_checkbox", 0).scroll("list_view_with_checkbox", 1).row("list_view_with_checkbox", 1).click("btn_fill_khasra");
        Login.expect(CropEntrySeed.atKhasra8(CropEntrySeed.granted(w)), "SelectedKhasraActivity").click("btn_add_crop");
        Login.expect(w, "SelectCropTypeActivity").tab(1);
        click(w, "tv_mixcrops");
        for (int i = 0; i < 2; i++) {
            w.row("rv_crop_list", i, "cb_crop");
            selectInRow(w, "rv_crop_list", i, "spn_variety", 1);
            selectInRow(w, "rv_crop_list", i, "spn_purpose", 1);
            w.row("rv_crop_list", i, "btn_addcrop");
        }
        w.click("btn_submit");
        select(w, "spin_crop_method", 2);
        select(w, "spin_irregation", 1);
        click(w, "txt_select_date_for_all_crops");
        w.dialog(DialogInterface.BUTTON_POSITIVE);
        click(w, "crop_added");
        ArrayList<SavedCropDto> rows8 = CropEntrySeed.db(w).getAllAddedMainCrop("482002-2", "");
        ArrayList<SavedCropDto> rows9 = CropEntrySeed.db(w).getAllAddedMainCrop("482002-3", "");
        assertEquals(2, rows8.size());
        assertEquals(2, rows9.size());
        assertFalse(rows8.get(0).getCropid().equals(rows8.get(1).getCropid()));
        assertEquals("0.35", rows8.get(0).getAreainhact());
        assertEquals("0.2", rows9.get(1).getAreainhact());
    }

    @Test
    public void interCropSaved() {
        Walker w = cropForms(server).tab(2);
        select(w, "spin_crop_name", 1);
        select(w, "spin_crop_purpose", 1);
        select(w, "spin_irregation", 1);
        click(w, "txt_select_date_for_all_crops");
        w.dialog(DialogInterface.BUTTON_POSITIVE);
        click(w, "crop_added");
        ArrayList<SavedCropDto> rows = CropEntrySeed.db(w).getAllAddedMainCrop("482002-2", "");
        assertEquals(1, rows.size());
        assertEquals("गेहूँ-सरसों", rows.get(0).getCropname());
    }

    /**
     * A view of the form the tapped tab brought on screen (the three forms share their views' ids, and
     * their lower views lie below the fold, where Walker cannot tell the pages apart); one the form hides, or with no area on the screen once scrolled to, is refused.
     */
    private static View onForm(Walker w, String id) {
        ViewPager pager = w.view("pager");
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if (page.getLeft() == pager.getScrollX()) {
                View v = page.findViewById(w.id(id));
                if (v == null || !v.isShown()) {
                    throw new IllegalStateException(id + " is not shown on the form of tab " + pager.getCurrentItem());
                }
                return w.reach(v, id);
            }
        }
        throw new IllegalStateException("no form on the screen");
    }

    /** A choice in a spinner of a list's row as the screen shows it (the crop dialog's rows carry their own spinners). */
    private static void selectInRow(Walker w, String list, int row, String spinner, int position) {
        RecyclerView.ViewHolder h = w.<RecyclerView>view(list).findViewHolderForAdapterPosition(row);
        View s = h == null ? null : h.itemView.findViewById(w.id(spinner));
        if (s == null || !s.isShown() || !s.getGlobalVisibleRect(new Rect())) {
            throw new IllegalStateException(spinner + " of row " + row + " of " + list + " is not on the screen");
        }
        ((AdapterView<?>) s).setSelection(position);
        w.settle();
    }

    private static void click(Walker w, String id) {
        onForm(w, id).performClick();
        w.settle();
    }

    private static void select(Walker w, String id, int position) {
        ((AdapterView<?>) onForm(w, id)).setSelection(position);
        w.settle();
    }

    /** Without a sowing date the form refuses to save; a seasonal form asks no "before/after 2010" in its place. */
    @Test
    public void sowingDateRequired() {
        Walker w = cropForms(server);
        assertFalse(w.texts().toString(), w.texts().contains("वर्ष 2010 के पूर्व"));
        w.select("spin_crop_name", 1).select("spin_crop_method", 1).select("spin_crop_variety", 1)
                .select("spin_irregation", 1).type("edt_land_area", "0.500").click("crop_added");
        assertEquals("कृपया बुआई की तारीख दर्ज करें", ShadowToast.getTextOfLatestToast());
        assertEquals(0, CropEntrySeed.db(w).getAllAddedMainCrop("482002-2", "").size());
    }
}
