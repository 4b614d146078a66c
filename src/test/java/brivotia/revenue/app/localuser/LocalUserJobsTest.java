package brivotia.revenue.app.localuser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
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
import org.robolectric.shadows.ShadowToast;

import brivotia.revenue.app.dashboard.UserTypeActivity;
import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.localuser.frags.DocsFragment;
import brivotia.revenue.app.localuser.frags.VideoFragment;
import brivotia.revenue.app.testutil.Login;
import brivotia.revenue.app.testutil.Walker;
import stubserver.StubServer;
import stubserver.parts.GirdavariPart;
import stubserver.parts.LocaluserPart;
import stubserver.parts.LoginPart;

/** The local user's jobs (issue 6), each from the Intent its caller builds after a LOCALUSER login. */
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

    private static Intent villageIntent(Class<?> screen) {
        // as VillageListAdapter builds it for a LOCALUSER
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        intent.putExtra("VILLAGE_CODE", LocalUserSeed.VILLAGE);
        intent.putExtra("VILLAGE_NAME", "बैरसिया");
        intent.putExtra("SELECTED_SEASON", "Rabi");
        return intent;
    }

    /** Job 1, from the start: launcher -> login -> the home shows the server's banner; logout is reported and leads to the user-type screen. */
    @Test
    public void homeShowsBannerAndLogsOut() throws Exception {
        Walker w = Login.asLocalUser(server);
        ViewPager slider = w.view("view_pager_slider");
        assertNotNull(slider.getAdapter());
        assertTrue(slider.getAdapter().getCount() > 0);
        w.click("txt_logout").dialog(android.content.DialogInterface.BUTTON_POSITIVE).settle();
        assertEquals("LOGOUT", server.part(LoginPart.class).loginState.get("mitra01"));
        Login.expect(w, "UserTypeActivity");
    }

    /** Job 2: the village tabs list the khasra with its entered crop; a card opens its list. */
    @Test
    public void villageTabsAndCards() throws Exception {
        DatabaseHelper db = LocalUserSeed.localUserWithVillage();
        LocalUserSeed.addCrop(db);
        Walker w = Walker.launch(villageIntent(LyKhasraListTabActivity.class)).settle();
        String texts = String.join("|", w.texts());
        assertTrue(texts, texts.contains("सभी खसरे") && texts.contains("खाते बार"));
        assertTrue(texts, texts.contains("101"));

        Walker cards = Walker.launch(villageIntent(LYKhasraCardsAcivity.class));
        cards.row("recycler_view_tabs", 1);
        Login.expect(cards, "LYKhasraListHolderActivity");
        Intent next = cards.current.getIntent();
        assertEquals(1, next.getIntExtra("FRAGMENT_POSITION", -1));
        assertEquals(LocalUserSeed.VILLAGE, next.getStringExtra("VILLAGE_CODE"));
    }

    /** Job 3: the survey hub's crop button opens the local user's own crop-type screen. */
    @Test
    public void hubOpensLocalCropTypeScreen() throws Exception {
        LocalUserSeed.localUserWithVillage();
        Intent intent = villageIntent(FilledKhasraDetailActivity.class); // as KhasraListFragment builds it
        intent.putExtra("ACTIVITY", "KhasraListActivity");
        intent.putExtra("LAND_TYPE", "निजी/संस्था");
        intent.putExtra("KhasraNumber_For_GEOM", "101");
        brivotia.revenue.app.girdavari.adapter.KhasraListAdapter.selectedList.clear();
        brivotia.revenue.app.girdavari.adapter.KhasraListAdapter.selectedList.add(
                db().getKhasraDetailUsingBhuCodeAndKhasraNumber(LocalUserSeed.VILLAGE, "101"));
        // the launcher asked for location at the start; the login leaves it granted
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION);
        Walker w = Walker.launch(intent);
        // a GPS fix on the khasra's stored point
        android.location.Location fix = new android.location.Location(android.location.LocationManager.GPS_PROVIDER);
        fix.setLatitude(23.2599);
        fix.setLongitude(77.4126);
        fix.setAccuracy(5);
        fix.setTime(System.currentTimeMillis());
        shadowOf((android.location.LocationManager) RuntimeEnvironment.getApplication()
                .getSystemService(android.content.Context.LOCATION_SERVICE)).simulateLocation(fix);
        w.settle();
        String texts = String.join("|", w.texts());
        assertTrue(texts, texts.contains("101"));
        w.click("btn_seasonal_crop").settle();
        assertEquals(SelectCropTypeActivity.class, w.current.getClass());
    }

    /** Job 3: from the village's khasra tabs, the survey hub of a khasra with an entered crop uploads it; the server holds it and the row is marked uploaded. */
    @Test
    public void hubUploadsEnteredCrop() throws Exception {
        DatabaseHelper db = LocalUserSeed.localUserWithVillage();
        LocalUserSeed.addCrop(db, "482001-1", "1", "मोहन लाल", "1.200");
        Walker w = Walker.launch(villageIntent(LyKhasraListTabActivity.class)).settle();
        // the "सभी खसरे" tab lists the khasra; its row opens the hub
        android.view.View all = ((FragmentActivity) w.current).getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof brivotia.revenue.app.localuser.frags.AddedCropListFragment).findFirst().get().requireView();
        android.widget.ListView list = all.findViewById(brivotia.revenue.app.R.id.added_crop_listview);
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        w.settle();
        Login.expect(w, "FilledKhasraDetailActivity");
        w.click("btn_upload").settle();
        GirdavariPart part = server.part(GirdavariPart.class);
        assertEquals(1, part.uploads.size());
        assertTrue(part.cropsOf(LocalUserSeed.VILLAGE).toString().contains("U-" + LocalUserSeed.VILLAGE + "-1"));
        assertEquals(0, db.getAddedRecordForUpload("No", LocalUserSeed.VILLAGE, "Rabi#2025").size());
    }

    /** Job 5: help videos and documents come from the server, each tab with its own kind. */
    @Test
    public void helpVideosAndDocuments() throws Exception {
        LocalUserSeed.localUserWithVillage();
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

    /** Job 6: the map tab finds a khasra by its number, draws it and opens the local hub for it. */
    @Test
    public void mapTabFindsKhasraAndOpensHub() throws Exception {
        DatabaseHelper db = LocalUserSeed.localUserWithVillage();
        LocalUserSeed.outlineKhasra101(db);
        Walker w = Walker.launch(villageIntent(LYKhasraListActivity.class)).settle();
        ((com.google.android.material.tabs.TabLayout) w.view("tab_layout")).getTabAt(1).select();
        w.settle().type("et_search", "101");
        // the list tab has a btn_search of its own: press the map tab's
        android.view.View map = ((FragmentActivity) w.current).getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof brivotia.revenue.app.localuser.frags.ArcGisFragment).findFirst().get().requireView();
        map.findViewById(brivotia.revenue.app.R.id.btn_search).performClick();
        w.settle();
        TextView response = w.view("tv_response");
        assertTrue(response.getText().toString(), response.getText().toString().contains("101"));
        w.click("btn_next");
        Login.expect(w, "FilledKhasraDetailActivity");
        Intent next = w.current.getIntent();
        assertEquals("101", next.getStringExtra("KHASRA_NUMBER"));
    }

    /** Rule of job 4: assigning villages without a halka is refused. */
    @Test
    public void assignVillagesNeedsHalka() throws Exception {
        LocalUserSeed.localUserWithVillage();
        Walker w = Walker.launch(new Intent(RuntimeEnvironment.getApplication(), AssignVillagesActivity.class)).settle();
        w.select("district_spinner", 1).settle().select("block_spinner", 1).settle().select("sp_ricircle", 1).settle();
        w.click("btn_register");
        String toast = String.valueOf(ShadowToast.getTextOfLatestToast());
        assertTrue(toast, toast.contains("हल्का") || toast.contains("चुनें"));
        assertTrue(!w.current.isFinishing());
    }

    private static DatabaseHelper db() {
        return DatabaseHelper.getInstance(RuntimeEnvironment.getApplication());
    }
}
