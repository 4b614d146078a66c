package brivotia.revenue.app.localuser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Calendar;

import brivotia.revenue.app.girdavari.cropentry.CropEntrySeed;
import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.girdavari.dto.SavedCropDto;
import brivotia.revenue.app.localuser.frags.DocsFragment;
import brivotia.revenue.app.localuser.frags.VideoFragment;
import brivotia.revenue.app.supervisor.ReviewerTest;
import brivotia.revenue.app.testutil.Login;
import brivotia.revenue.app.testutil.Walker;
import stubserver.StubServer;
import stubserver.parts.GirdavariPart;
import stubserver.parts.LocaluserPart;
import stubserver.parts.LoginPart;

/** The local user's jobs, from the launcher as the seeded local user mitra01 (village 482001). */
@RunWith(RobolectricTestRunner.class)
public class LocalUserJobsTest {
    private StubServer server;

    @Before
    public void up() {
        server = StubServer.start();
    }

    @After
    public void down() {
        server.stop();
    }

    /** Launcher -> login -> survey module -> village 482001 downloaded and picked: its khasra tabs. */
    private Walker tabs() {
        return Login.expect(ReviewerTest.openVillage(Login.asLocalUser(server), 0), "LyKhasraListTabActivity");
    }

    /** The tabs' add button: the khasras to survey, list and map tabs. */
    private Walker khasraList() {
        return Login.expect(tabs().click("btn_add_more"), "LYKhasraListActivity");
    }

    /** From the start: launcher -> login -> the home shows the server's banner; logout is reported and leads to the user-type screen. */
    @Test
    public void homeShowsBannerAndLogsOut() {
        Walker w = Login.asLocalUser(server);
        ViewPager slider = w.view("view_pager_slider");
        assertNotNull(slider.getAdapter());
        assertTrue(slider.getAdapter().getCount() > 0);
        w.click("txt_logout").dialog(DialogInterface.BUTTON_POSITIVE).settle();
        assertEquals("LOGOUT", server.part(LoginPart.class).loginState.get("mitra01"));
        Login.expect(w, "UserTypeActivity");
    }

    /** The village's tabs list its surveyed khasra (the seed's crop on khasra 1, downloaded with the village). */
    @Test
    public void villageTabsListSurveyedKhasra() {
        String texts = String.join("|", tabs().texts());
        assertTrue(texts, texts.contains("सभी खसरे") && texts.contains("खाते बार"));
        assertTrue(texts, texts.contains("मोहन लाल|1|482001-1"));
    }

    /** Government khasra 3 picked from the list, its crop entered through the local user's form from the hub, and uploaded. */
    @Test
    public void hubEntersCropAndUploads() {
        Walker w = khasraList().check("rb_land_govt", true).row("list_view_with_checkbox", 0).click("btn_fill_khasra");
        Login.expect(CropEntrySeed.granted(w), "FilledKhasraDetailActivity");
        fix(w, 23.6320, 77.4340);
        assertTrue(w.texts().toString(), w.texts().contains("शासकीय"));
        w.click("btn_seasonal_crop");
        assertTrue(w.current instanceof SelectCropTypeActivity);
        w.select("spin_crop_name", 1).select("spin_crop_method", 1).select("spin_crop_variety", 1)
                .select("spin_irregation", 1).click("txt_select_date_for_all_crops").dialog(DialogInterface.BUTTON_POSITIVE)
                .click("crop_added").back();
        Login.expect(w, "FilledKhasraDetailActivity").click("btn_upload");
        GirdavariPart part = server.part(GirdavariPart.class);
        assertEquals(1, part.uploads.size());
        assertTrue(part.cropsOf("482001").toString().contains("482001-3"));
        assertEquals(0, DatabaseHelper.getInstance(w.current).getAddedRecordForUpload("No", "482001", "Rabi#2025").size());
    }

    /** On government khasra 3 a house number written with '#' in the encroacher's address keeps every later field of the uploaded crop record in its place. */
    @Test
    public void hashInEncroacherAddressKeepsFields() {
        Walker w = khasraList().check("rb_land_govt", true).row("list_view_with_checkbox", 0).click("btn_fill_khasra");
        Login.expect(CropEntrySeed.granted(w), "FilledKhasraDetailActivity");
        fix(w, 23.6320, 77.4340);
        w.click("btn_seasonal_crop");
        Spinner use = w.view("spin_enchroacment");
        int road = 0;
        while (!"सड़क".equals(use.getAdapter().getItem(road))) {
            road++;
        }
        w.select("spin_enchroacment", road).type("edt_name", "लोक निर्माण विभाग").type("edt_father_name", "शासन")
                .type("edt_address", "मकान #12, ईंटखेड़ी").type("edt_detail", "ग्राम सड़क").click("btn_save");
        w.select("spin_crop_name", 1).select("spin_crop_method", 1).select("spin_crop_variety", 1)
                .select("spin_irregation", 1).click("txt_select_date_for_all_crops").dialog(DialogInterface.BUTTON_POSITIVE)
                .click("crop_added").back();
        Login.expect(w, "FilledKhasraDetailActivity").click("btn_upload");
        String[] f = server.part(GirdavariPart.class).uploads.get(0).get("girtrandata").getAsString().split("#", -1);
        assertEquals(36, f.length);
        assertEquals("लोक निर्माण विभाग शासन मकान 12, ईंटखेड़ी", f[31] + " " + f[32] + " " + f[33]);
    }

    /** The crop entry with a crop that has a purpose (सरसों: तेल,बीज): the purpose the form shows is saved and uploaded with the crop. */
    @Test
    public void cropPurposeGoesIntoUpload() {
        Walker w = khasraList().check("rb_land_govt", true).row("list_view_with_checkbox", 0).click("btn_fill_khasra");
        Login.expect(CropEntrySeed.granted(w), "FilledKhasraDetailActivity");
        fix(w, 23.6320, 77.4340);
        w.click("btn_seasonal_crop");
        android.widget.Spinner names = w.view("spin_crop_name");
        int mustard = 0;
        while (!"सरसों".equals(String.valueOf(names.getAdapter().getItem(mustard)))) {
            mustard++;
        }
        w.select("spin_crop_name", mustard).select("spin_crop_method", 1).select("spin_crop_variety", 1)
                .select("spin_irregation", 1).click("txt_select_date_for_all_crops").dialog(DialogInterface.BUTTON_POSITIVE)
                .click("crop_added").back();
        Login.expect(w, "FilledKhasraDetailActivity").click("btn_upload");
        String sent = server.part(GirdavariPart.class).uploads.get(0).get("girtrandata").getAsString();
        assertTrue(sent, sent.contains("तेल,बीज"));
    }

    /** Khasra 2/1's uploaded चना opened for edit from the local hub and removed from the edit copy; a 12 नंबर trees entry takes its area, and the correction request carries it with its crop id. */
    @Test
    public void editScreenTreesEntryGoesIntoRequest() {
        Walker w = onKhasra21(tabs().scroll("added_crop_listview", 1).row("added_crop_listview", 1), "FilledKhasraDetailActivity");
        onKhasra21(w.click("btn_edit").dialog(DialogInterface.BUTTON_POSITIVE), "EditKhasraDetailActivity");
        onKhasra21(w.hold("listview_crop", 0).dialog(DialogInterface.BUTTON_POSITIVE), "EditKhasraDetailActivity").click("btn_add_12No");
        Login.expect(w, "Entry12Activity").click("btn_trees_on_farms").select("spin_crop_type", 2)
                .type("edt_tree_count", "5").type("edt_non_crop", "नीम").type("edt_land_area", "0.800").click("btn_non_crop");
        onKhasra21(w.back(), "EditKhasraDetailActivity").click("btn_upload").type("editTextDialogUserInput", "मेड़ पर नीम").dialog(DialogInterface.BUTTON_POSITIVE);
        GirdavariPart part = server.part(GirdavariPart.class);
        assertEquals(1, part.editRequests.size());
        // girtrandata's 12th field: the trees entry's crop
        assertEquals("971", part.editRequests.get(0).get("girtrandata").getAsString().split("#", -1)[11]);
    }

    /** The local hub for khasra 2/1: the no-change button asks for confirmation and records it. */
    @Test
    public void hubNoChangeIsRecorded() {
        Walker w = onKhasra21(tabs().scroll("added_crop_listview", 1).row("added_crop_listview", 1), "FilledKhasraDetailActivity").click("btn_no_change");
        assertTrue(w.texts().toString(), w.texts().contains("क्या इस खसरे की जानकारी में कोई परिवर्तन नहीं है ?"));
        w.dialog(DialogInterface.BUTTON_POSITIVE);
        assertEquals("प्रविष्टि सफल हुई", String.valueOf(ShadowToast.getTextOfLatestToast()));
    }

    /** The edit screen for khasra 2/1: the no-change button asks for confirmation and records it. */
    @Test
    public void editScreenNoChangeIsRecorded() {
        Walker w = onKhasra21(tabs().scroll("added_crop_listview", 1).row("added_crop_listview", 1), "FilledKhasraDetailActivity");
        onKhasra21(w.click("btn_edit").dialog(DialogInterface.BUTTON_POSITIVE), "EditKhasraDetailActivity").click("btn_no_change");
        assertTrue(w.texts().toString(), w.texts().contains("क्या इस खसरे की जानकारी में कोई परिवर्तन नहीं है ?"));
        w.dialog(DialogInterface.BUTTON_POSITIVE);
        assertEquals("प्रविष्टि सफल हुई", String.valueOf(ShadowToast.getTextOfLatestToast()));
    }

    /** The screen reached, its location granted and a GPS fix on khasra 2/1. */
    private static Walker onKhasra21(Walker w, String screen) {
        Login.expect(CropEntrySeed.granted(w), screen);
        fix(w, 23.6315, 77.4330);
        return w;
    }

    /** A GPS fix at noon, as the device would report it. */
    private static void fix(Walker w, double lat, double lon) {
        android.location.Location l = new android.location.Location(android.location.LocationManager.GPS_PROVIDER);
        l.setLatitude(lat);
        l.setLongitude(lon);
        l.setAccuracy(5);
        Calendar noon = Calendar.getInstance();
        noon.set(Calendar.HOUR_OF_DAY, 12);
        l.setTime(noon.getTimeInMillis());
        shadowOf((android.location.LocationManager) RuntimeEnvironment.getApplication()
                .getSystemService(android.content.Context.LOCATION_SERVICE)).simulateLocation(l);
        w.settle();
    }

    /**
     * Help videos and documents come from the server for the logged-in user's type, each tab
     * with its own kind. No screen of the app hosts the two fragments: they are hosted here.
     */
    @Test
    public void helpVideosAndDocuments() throws Exception {
        Login.asLocalUser(server);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment video = new VideoFragment();
        Fragment docs = new DocsFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, video).add(android.R.id.content, docs).commitNow();
        RecyclerView videos = video.requireView().findViewById(brivotia.revenue.app.R.id.recyclerViewVideos);
        RecyclerView documents = docs.requireView().findViewById(brivotia.revenue.app.R.id.recyclerView);
        for (int i = 0; i < 100 && documents.getAdapter().getItemCount() == 0; i++) {
            shadowOf(android.os.Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertEquals(2, videos.getAdapter().getItemCount());
        assertEquals(1, documents.getAdapter().getItemCount());
        assertTrue(server.part(LocaluserPart.class).helpRequests.contains("LOCALUSER"));
    }

    /**
     * The local user's assigned-khasra list has no screen of its own; its twins are the
     * supervisor's khasra tabs. Turned twice while their lists still load, the tabs do not crash
     * when the first screen's loads end.
     */
    @Test
    public void khasraTabsTurnedWhileLoading() {
        Walker w = ReviewerTest.openVillage(Login.asTehsildar(server), 0);
        ArrayList<Runnable> loads = new ArrayList<>();
        org.robolectric.shadows.ShadowPausedAsyncTask.overrideExecutor(loads::add);
        w.current.recreate();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        w.current.recreate();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(loads.size() > 0);
        for (Runnable load : loads) {
            load.run();
        }
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** The map tab finds a khasra by its number (its downloaded outline), and opens the local hub for it. */
    @Test
    public void mapTabFindsKhasraAndOpensHub() {
        Walker w = khasraList().tab(1).type("et_search", "3").click("btn_search");
        TextView response = w.view("tv_response");
        assertTrue(response.getText().toString(), response.getText().toString().contains("खसरा: 3"));
        w.click("btn_next");
        Login.expect(w, "FilledKhasraDetailActivity");
        Intent next = w.current.getIntent();
        assertEquals("3", next.getStringExtra("KHASRA_NUMBER"));
    }

    /** Assigning villages without a halka is refused. No screen of the app opens the local user's AssignVillagesActivity. */
    @Test
    public void assignVillagesNeedsHalka() {
        Login.asLocalUser(server);
        Walker w = Walker.launch(new Intent(RuntimeEnvironment.getApplication(), AssignVillagesActivity.class));
        w.select("district_spinner", 1).select("block_spinner", 1).select("sp_ricircle", 1);
        w.click("btn_register");
        String toast = String.valueOf(ShadowToast.getTextOfLatestToast());
        assertTrue(toast, toast.contains("हल्का") || toast.contains("चुनें"));
        assertTrue(!w.current.isFinishing());
    }

    /** A 12 नंबर irrigation entry on government khasra 3 from the hub: an emptied area is refused without a crash; then the source, pumps and count and the land use are kept with the row. */
    @Test
    public void irrigationEntryKeepsSourceAndUse() {
        Walker w = khasraList().check("rb_land_govt", true).row("list_view_with_checkbox", 0).click("btn_fill_khasra");
        Login.expect(CropEntrySeed.granted(w), "FilledKhasraDetailActivity");
        fix(w, 23.6320, 77.4340);
        Login.expect(w.click("btn_add_12No"), "Entry12Activity").click("btn_irrigation_resources");
        w.select("spin_crop_type", 1).dialog(DialogInterface.BUTTON_NEUTRAL);
        String source = w.<Spinner>view("spin_crop_type").getSelectedItem().toString();
        Spinner use = w.view("spin_enchroacment");
        int road = 0;
        while (!"सड़क".equals(use.getAdapter().getItem(road))) {
            road++;
        }
        w.select("spin_enchroacment", road).type("edt_resource_count", "2").type("edt_land_area", "").click("btn_irrigation_resources");
        assertEquals("कृपया क्षेत्र दर्ज करें", ShadowToast.getTextOfLatestToast());
        w.type("edt_land_area", "0.100").click("btn_irrigation_resources");
        assertEquals("प्रविष्टि सफल हुई", ShadowToast.getTextOfLatestToast());
        ArrayList<SavedCropDto> rows = CropEntrySeed.db(w).getAllAddedRecordFromKhasraId("", "3", "");
        assertEquals(1, rows.size());
        assertEquals(source + "#उपलब्ध नहीं#2", rows.get(0).getIrrigationsystem());
        assertEquals("सड़क", rows.get(0).getEnchroachment());
    }

    /** On government khasra 3 from the hub, a 12 नंबर trees entry refused for an area above the khasra's, its sheet left, then a खलिहान saved from the other-uses sheet: the खलिहान row carries no trees text. */
    @Test
    public void refusedTreesEntryLeavesNoTreesInNextEntry() {
        Walker w = khasraList().check("rb_land_govt", true).row("list_view_with_checkbox", 0).click("btn_fill_khasra");
        Login.expect(CropEntrySeed.granted(w), "FilledKhasraDetailActivity");
        fix(w, 23.6320, 77.4340);
        Login.expect(w.click("btn_add_12No"), "Entry12Activity").click("btn_trees_on_farms");
        w.type("edt_tree_count", "5").type("edt_non_crop", "नीम").type("edt_land_area", "5.000").click("btn_non_crop");
        assertTrue(w.texts().toString(), w.texts().contains("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है"));
        w.dialog(DialogInterface.BUTTON_POSITIVE);
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(w.id("edt_tree_count")) != null) {
                d.onBackPressed();
            }
        }
        w.settle().click("btn_others").select("spin_crop_type", 1).type("edt_land_area", "0.100").click("btn_non_crop");
        assertEquals("प्रविष्टि सफल हुई", ShadowToast.getTextOfLatestToast());
        ArrayList<SavedCropDto> rows = CropEntrySeed.db(w).getAllAddedRecordFromKhasraId("", "3", "");
        assertEquals(1, rows.size());
        assertEquals("खलिहान", rows.get(0).getCropname());
        assertEquals("", rows.get(0).getCroppattern());
    }

    /** On government khasra 3 from the hub, a 12 नंबर construction whose use needs no area (पक्का मकान), its area field emptied, is saved with no area instead of crashing. */
    @Test
    public void constructionWithNoAreaNeededSavesEmptyArea() {
        Walker w = khasraList().check("rb_land_govt", true).row("list_view_with_checkbox", 0).click("btn_fill_khasra");
        Login.expect(CropEntrySeed.granted(w), "FilledKhasraDetailActivity");
        fix(w, 23.6320, 77.4340);
        Login.expect(w.click("btn_add_12No"), "Entry12Activity").click("btn_house_or_others_constructions");
        w.type("edt_land_area", "").select("spin_crop_type", 1).type("edt_non_crop", "1").click("btn_non_crop");
        assertEquals("प्रविष्टि सफल हुई", ShadowToast.getTextOfLatestToast());
        ArrayList<SavedCropDto> rows = CropEntrySeed.db(w).getAllAddedRecordFromKhasraId("", "3", "");
        assertEquals(1, rows.size());
        assertEquals("911", rows.get(0).getCropid());
        assertEquals("0.000", rows.get(0).getAreainhact());
    }
}
