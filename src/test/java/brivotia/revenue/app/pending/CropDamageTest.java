/*
 * Robolectric tests drive the crop damage module from a patwari login against a stub server that
 * is started and stopped around each test. They check the master download (banks, calamity types,
 * farmer lists) and that its wait dialog closes even when the farmer lists fail. A damage area
 * entered on a khasra screen is checked as saved and shown again. The damageList helper walks to
 * the village damage list for two tests. Those two tests check that list against screen recreation
 * while loads are pending and against repeated crop type switches.
 */
package brivotia.revenue.app.pending;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.EditText;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

import brivotia.revenue.app.cropdamage.activity.AddDamageCropActivity;
import brivotia.revenue.app.cropdamage.activity.AddKshatiActivity;
import brivotia.revenue.app.cropdamage.activity.CropDamageDashboardActivity;
import brivotia.revenue.app.cropdamage.activity.KshatiKhasraListTabActivity;
import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.testutil.Login;
import brivotia.revenue.app.testutil.Walker;
import stubserver.Reply;
import stubserver.StubServer;

/** The crop damage masters (banks, calamity types, farmers) from the patwari home. */
@RunWith(RobolectricTestRunner.class)
public class CropDamageTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void mastersAreDownloadedAndTheWaitEnds() {
        Walker w = Login.asPatwari(server).click("txt_crop_damage");
        assertEquals(CropDamageDashboardActivity.class, w.current.getClass());
        // The sync starts after its confirmation dialog, and the masters must be in the database
        // when the click returns.
        w.click("btn_sync_calamily").dialog(DialogInterface.BUTTON_POSITIVE);
        DatabaseHelper db = DatabaseHelper.getInstance(w.current);
        assertTrue(db.getBankInfoCount() > 0);
        assertFalse(db.getCalamityType().isEmpty());
        Dialog top = ShadowDialog.getLatestDialog();
        // A dialog left showing would mean the wait never ended.
        assertFalse(top != null && top.isShowing());
    }

    @Test
    public void failedFarmerListsAreNotReportedAsDownloaded() {
        // Only the farmer list endpoint fails with status 500, so calamity types still arrive but
        // the success toast must not appear.
        server.on("PatwariAppService.svc/FarmerList", req -> Reply.status(500, "farmer lists unavailable"));
        Walker w = Login.asPatwari(server).click("txt_crop_damage");
        w.click("btn_sync_calamily").dialog(DialogInterface.BUTTON_POSITIVE);
        assertFalse(DatabaseHelper.getInstance(w.current).getCalamityType().isEmpty());
        assertFalse(ShadowToast.showedToast("राहत क्षति सर्वे से संबंधित मास्टर डेटा आपके मोबाइल मे सफलतापूर्वक डाउनलोड हो गया है|"));
        Dialog top = ShadowDialog.getLatestDialog();
        assertFalse(top != null && top.isShowing());
    }

    @Test
    public void damageAreaIsSavedFromTheKhasraScreen() {
        // the seeded khasra 1 (चना on 1.2 hectares) entered with its loss, then opened from the village's damage list
        Walker w = ResidentialPattaTest.villageDownloaded(server);
        // The masters are synced first so a calamity type exists to select later.
        w.click("txt_crop_damage").click("btn_sync_calamily").dialog(DialogInterface.BUTTON_POSITIVE);
        // The village's data is downloaded from the first row before the damage entry begins.
        w.click("txt_download").row("home_recycler_view", 0).back();
        w.click("add_crop").row("downloaded_village_recycleview", 0).click("btnSelectCalamity");
        w.click("fab").row("added_crop_listview", 0, "img_isupload").click("btn_show_all");
        // After the submit is confirmed, two backs return to the damage crop screen, where the
        // first row opens the khasra's damage entry.
        w.click("txt_more_then_50").click("btn_submit").dialog(DialogInterface.BUTTON_POSITIVE).back().back();
        assertEquals(AddDamageCropActivity.class, w.current.getClass());
        w.row("recycler_view", 0);
        assertEquals(AddKshatiActivity.class, w.current.getClass());

        // The saved area of 0.8 must be confirmed by a dialog that shows the success text.
        w.type("edtKshatiArea", "0.8").click("btn_save");
        Dialog top = ShadowDialog.getLatestDialog();
        assertTrue(top != null && top.isShowing());
        assertTrue(w.texts().toString(), w.texts().contains("फसल क्षति की जानकारी सफलतापूर्वक जमा कर दी गई है"));
        w.dialog(DialogInterface.BUTTON_POSITIVE).back();
        assertEquals(AddDamageCropActivity.class, w.current.getClass());
        // The list row then shows the saved damage, and reopening that row refills the box with
        // the same 0.8.
        assertTrue(w.texts().toString(), w.texts().contains("क्षति :0.8"));
        w.row("recycler_view", 0);
        assertEquals("0.8", ((EditText) w.shown("edtKshatiArea")).getText().toString());
    }

    /** From the crop damage home, the village's damage list (KshatiKhasraListTabActivity) for its first calamity type. */
    private Walker damageList() {
        Walker w = ResidentialPattaTest.villageDownloaded(server);
        w.click("txt_crop_damage").click("btn_sync_calamily").dialog(DialogInterface.BUTTON_POSITIVE);
        w.click("txt_download").row("home_recycler_view", 0).back();
        w.click("add_crop").row("downloaded_village_recycleview", 0).click("btnSelectCalamity").click("fab");
        assertEquals(KshatiKhasraListTabActivity.class, w.current.getClass());
        return w;
    }

    /** Turned twice while its list still loads, the damage list does not crash when the first screen's loads end. */
    @Test
    public void damageListTurnedWhileLoading() {
        Walker w = damageList();
        ArrayList<Runnable> loads = new ArrayList<>();
        // Async tasks are captured into the list instead of being run, so the loads started by
        // each recreated screen stay pending.
        ShadowPausedAsyncTask.overrideExecutor(loads::add);
        w.current.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        // A second recreate means the first screen's loads finish only after two newer instances
        // have replaced it.
        w.current.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        // At least one captured load is needed, or the test would check nothing.
        assertTrue(loads.size() > 0);
        for (Runnable load : loads) {
            load.run();
        }
        // Idling runs the completion callbacks the loads posted to the main thread, and the test
        // passes if none of them throws.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Switching the crop type back and forth reloads the list without stacking another search watcher each time. */
    @Test
    public void cropTypeSwitchesKeepOneSearchWatcher() {
        Walker w = damageList();
        // The search box's text watchers are read from the TextView's private list by reflection
        // to count them.
        List<?> watchers = ReflectionHelpers.getField(w.view("edt_search"), "mListeners");
        int before = watchers.size();
        // The crop type is switched to the other type and back, and the watcher count must be the
        // same as before.
        w.pick("radio_group_crop_type", "फलदार पेड़").pick("radio_group_crop_type", "फसल");
        watchers = ReflectionHelpers.getField(w.view("edt_search"), "mListeners");
        assertEquals(before, watchers.size());
    }
}
