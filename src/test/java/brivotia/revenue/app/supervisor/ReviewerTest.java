package brivotia.revenue.app.supervisor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Looper;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;

import brivotia.revenue.app.R;
import brivotia.revenue.app.dashboard.UserTypeActivity;
import brivotia.revenue.app.girdavari.dto.SavedCropDto;
import brivotia.revenue.app.girdavari.main.MainActivity;
import brivotia.revenue.app.girdavari.utils.Utility;
import brivotia.revenue.app.supervisor.activity.AssignVillagesActivity;
import brivotia.revenue.app.supervisor.activity.SupervisorKhasraListTabActivity;
import brivotia.revenue.app.testutil.Login;
import brivotia.revenue.app.testutil.Walker;
import stubserver.StubServer;

/** The reviewer home, assigning villages, the village khasra tabs (each from the launcher). */
@RunWith(RobolectricTestRunner.class)
public class ReviewerTest {
    private StubServer server;

    @Before
    public void setUp() {
        server = StubServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** From the start: the tehsildar's login lands on the home, which asks the banner, opens the survey module and logs out through the server. */
    @Test
    public void homeLinksAndLogout() {
        Walker w = Login.asTehsildar(server);
        assertTrue(server.log.stream().anyMatch(l -> l.endsWith("GetDashboardBanner")));
        w.click("btn_activate").settle();
        assertTrue(w.current instanceof MainActivity);

        Login.expect(w.back(), "MisDashboardReportActivity").click("txt_logout").dialog(android.content.DialogInterface.BUTTON_POSITIVE).settle();
        assertTrue(w.current instanceof UserTypeActivity);
        assertEquals("", Utility.getSetting(w.current, "IS_LOGGEDIN", "x"));
    }

    /** From the home: the survey module downloads the village (its row in the download list) and opens it from the village list: its khasra tabs. */
    public static Walker openVillage(Walker home, int row) {
        home.click("btn_activate").click("txt_download").scroll("listview_village", row).row("listview_village", row).click("txt_download_lrd");
        home.dialog(DialogInterface.BUTTON_NEGATIVE).back().back();
        return home.click("add_crop").row("downloaded_village_recycleview", 0);
    }

    /** Taps a tab of the khasra tabs; the list of the page it shows. */
    static ListView tab(Walker w, int position) {
        w.tab(position);
        for (Fragment f : ((FragmentActivity) w.current).getSupportFragmentManager().getFragments()) {
            if (f.isResumed()) {
                return f.getView().findViewById(R.id.added_crop_listview);
            }
        }
        throw new AssertionError("no page shown for tab " + position);
    }

    /** From the start: the inspecting officer adds a village; the halka chosen in the hierarchy offers its villages. */
    @Test
    public void assignVillagesHierarchy() {
        Walker w = Login.asInspectingOfficer(server).click("btn_activate").click("txt_download").click("fab_add_village");
        assertTrue(w.current instanceof AssignVillagesActivity);
        w.select("district_spinner", 1).select("block_spinner", 1).select("sp_ricircle", 1);
        // the halka dialog's first row
        w.choose(0).dialog(DialogInterface.BUTTON_POSITIVE);
        assertTrue(server.log.stream().anyMatch(l -> l.endsWith("GetVillagesOfHalka")));
        String texts = w.texts().toString();
        assertTrue(texts, texts.contains("गांव चुने") && texts.contains("बैरसिया") && texts.contains("नजीराबाद"));
    }

    /** The RI circle picked again (after its prompt row) offers its halka again; the halka picked again still offers its villages. */
    @Test
    public void halkaPickedAgainOffersVillages() {
        Walker w = Login.asInspectingOfficer(server).click("btn_activate").click("txt_download").click("fab_add_village");
        w.select("district_spinner", 1).select("block_spinner", 1).select("sp_ricircle", 1);
        w.choose(0).dialog(DialogInterface.BUTTON_POSITIVE);
        // no village ticked; the RI circle is picked again and its halka with it
        w.dialog(DialogInterface.BUTTON_NEGATIVE).select("sp_ricircle", 0).select("sp_ricircle", 1);
        w.choose(0).dialog(DialogInterface.BUTTON_POSITIVE);
        String texts = w.texts().toString();
        assertTrue(texts, texts.contains("गांव चुने") && texts.contains("बैरसिया") && texts.contains("नजीराबाद"));
    }

    /** From the start: the tehsildar's village opens five tabs, each page in turn; the assigned khasras show. */
    @Test
    public void villageKhasraTabs() {
        Walker w = openVillage(Login.asTehsildar(server), 0);
        assertTrue(w.current instanceof SupervisorKhasraListTabActivity);
        assertEquals(5, ((TabLayout) w.view("tab_layout")).getTabCount());
        for (int i = 0; i < 5; i++) {
            tab(w, i);
        }
        ListView assigned = tab(w, 1);
        assertEquals(2, assigned.getAdapter().getCount());
        assertEquals("1", ((SavedCropDto) assigned.getAdapter().getItem(0)).getFkhasarano());
        assertEquals("2/1", ((SavedCropDto) assigned.getAdapter().getItem(1)).getFkhasarano());
    }

    /** The village's khasra tabs turned while their lists still load: the wait dialogs of the turned screen close with it. */
    @Test
    public void khasraTabsTurnedWhileLoadingCloseTheirDialogs() {
        Walker w = openVillage(Login.asTehsildar(server), 0);
        ArrayList<Runnable> loads = new ArrayList<>();
        ShadowPausedAsyncTask.overrideExecutor(loads::add);
        Activity[] made = new Activity[1];
        Application.ActivityLifecycleCallbacks seen = new Application.ActivityLifecycleCallbacks() {
            public void onActivityCreated(Activity a, Bundle state) { made[0] = a; }
            public void onActivityStarted(Activity a) { }
            public void onActivityResumed(Activity a) { }
            public void onActivityPaused(Activity a) { }
            public void onActivityStopped(Activity a) { }
            public void onActivitySaveInstanceState(Activity a, Bundle state) { }
            public void onActivityDestroyed(Activity a) { }
        };
        w.current.getApplication().registerActivityLifecycleCallbacks(seen);
        w.current.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        // turned again while the lists of the screen made by the first turn still load
        Activity loading = made[0];
        loading.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        w.current.getApplication().unregisterActivityLifecycleCallbacks(seen);
        int waits = 0;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof ProgressDialog && ((ContextWrapper) d.getContext()).getBaseContext() == loading) {
                waits++;
                assertFalse(d.isShowing());
            }
        }
        assertEquals(2, waits);
        for (Runnable load : loads) {
            load.run();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
