package brivotia.revenue.app.girdavari.cropentry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.View;
import android.widget.AdapterView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import brivotia.revenue.app.girdavari.dto.SavedCropDto;
import brivotia.revenue.app.girdavari.fragment.InterCropFragment;
import brivotia.revenue.app.girdavari.fragment.MixCropsFragment;
import brivotia.revenue.app.testutil.Login;
import brivotia.revenue.app.testutil.Walker;
import stubserver.StubServer;

/** Job 5: the hub's seasonal-crop button opens the crop forms on the served crop master; each form saves the khasra's rows. */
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
        return Login.expect(CropEntrySeed.atKhasra8(CropEntrySeed.hub(server)).click("btn_seasonal_crop"), "SelectCropTypeActivity");
    }

    /** A single crop on the whole of khasra 8 (the area the form offers) saved through its form, which closes. */
    public static Walker singleCropEntered(StubServer server) {
        return cropForms(server).select("spin_crop_name", 1).select("spin_crop_method", 1).select("spin_crop_variety", 1)
                .select("spin_irregation", 1).click("txt_select_date_for_all_crops").dialog(DialogInterface.BUTTON_POSITIVE)
                .click("crop_added");
    }

    @Test
    public void singleCropSaved() {
        Walker w = singleCropEntered(server);
        ArrayList<SavedCropDto> rows = CropEntrySeed.db(w).getAllAddedMainCrop("482002-2", "");
        assertEquals(1, rows.size());
        assertEquals("0.7", rows.get(0).getAreainhact());
        assertTrue(rows.get(0).getCropname(), rows.get(0).getCropname().matches("गेहूँ|चना|सरसों"));
    }

    @Test
    public void mixedCropSaved() {
        Walker w = cropForms(server);
        View form = tab(w, 1, MixCropsFragment.class);
        click(w, form, "tv_mixcrops");
        // the crop dialog: two of the season's single crops, each with its variety and purpose
        RecyclerView crops = w.view("rv_crop_list");
        crops.measure(0, 0);
        crops.layout(0, 0, 1080, 1920);
        for (int i = 0; i < 2; i++) {
            View row = crops.findViewHolderForAdapterPosition(i).itemView;
            click(w, row, "cb_crop");
            select(w, row, "spn_variety", 1);
            select(w, row, "spn_purpose", 1);
            click(w, row, "btn_addcrop");
        }
        w.click("btn_submit");
        select(w, form, "spin_crop_method", 2);
        select(w, form, "spin_irregation", 1);
        click(w, form, "txt_select_date_for_all_crops");
        w.dialog(DialogInterface.BUTTON_POSITIVE);
        click(w, form, "crop_added");
        ArrayList<SavedCropDto> rows = CropEntrySeed.db(w).getAllAddedMainCrop("482002-2", "");
        assertEquals(2, rows.size());
        assertEquals("मिश्रित", rows.get(0).getCroppattern());
        assertEquals("0.35", rows.get(0).getAreainhact());
    }

    @Test
    public void interCropSaved() {
        Walker w = cropForms(server);
        View form = tab(w, 2, InterCropFragment.class);
        select(w, form, "spin_crop_name", 1);
        select(w, form, "spin_crop_purpose", 1);
        select(w, form, "spin_irregation", 1);
        click(w, form, "txt_select_date_for_all_crops");
        w.dialog(DialogInterface.BUTTON_POSITIVE);
        click(w, form, "crop_added");
        ArrayList<SavedCropDto> rows = CropEntrySeed.db(w).getAllAddedMainCrop("482002-2", "");
        assertEquals(1, rows.size());
        assertEquals("गेहूँ-सरसों", rows.get(0).getCropname());
    }

    /** The form of a tab as the user sees it once the tab is tapped (the three forms share their views' ids). */
    private static View tab(Walker w, int position, Class<? extends Fragment> form) {
        ((TabLayout) w.view("tab_layout")).getTabAt(position).select();
        w.settle();
        for (Fragment f : ((FragmentActivity) w.current).getSupportFragmentManager().getFragments()) {
            if (form.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError("no " + form.getSimpleName());
    }

    private static void click(Walker w, View in, String id) {
        in.findViewById(w.id(id)).performClick();
        w.settle();
    }

    private static void select(Walker w, View in, String id, int position) {
        ((AdapterView<?>) in.findViewById(w.id(id))).setSelection(position);
        w.settle();
    }

    /** Without a sowing date the form refuses to save. */
    @Test
    public void sowingDateRequired() {
        Walker w = cropForms(server);
        w.select("spin_crop_name", 1).select("spin_crop_method", 1).select("spin_crop_variety", 1)
                .select("spin_irregation", 1).type("edt_land_area", "0.500").click("crop_added");
        assertEquals("कृपया बुआई की तारीख दर्ज करें", ShadowToast.getTextOfLatestToast());
        assertEquals(0, CropEntrySeed.db(w).getAllAddedMainCrop("482002-2", "").size());
    }
}
