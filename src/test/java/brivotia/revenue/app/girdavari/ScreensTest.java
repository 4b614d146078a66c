package brivotia.revenue.app.girdavari;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.girdavari.main.BackupActivity;
import brivotia.revenue.app.girdavari.main.GirdavariSeasonActivity;
import brivotia.revenue.app.girdavari.main.MapDownloadActivity;
import brivotia.revenue.app.girdavari.main.ReportVillageActivity;
import brivotia.revenue.app.girdavari.main.SyncVillageActivity;
import brivotia.revenue.app.testutil.Walker;
import stubserver.StubServer;

/**
 * Jobs 6, 8, 10, 11 and 13 from the screens MainActivity and SyncFilterActivity open (launched with
 * the Intents they build): uploaded crops synced back, the village report, villages with map files,
 * a local backup, the season choice.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    private StubServer server;
    private DatabaseHelper db;

    @Before
    public void setUp() {
        server = StubServer.start();
        db = Session.login("patwari01", "PATWARI", "9876501234");
        db.updateVillageList("482002", "Yes");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static Walker open(Class<?> screen) {
        return Walker.launch(new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    @Test
    public void syncBringsTheServersUploadedCrops() {
        open(SyncVillageActivity.class).row("listview_village", 0);
        assertEquals(1, db.getAllAddedRecordFromBhuCode("482002").size());
        assertEquals("7", db.getAllAddedRecordFromBhuCode("482002").get(0).getFkhasarano());
    }

    @Test
    public void reportListsTheVillagesUploadedKhasras() {
        Walker w = open(ReportVillageActivity.class).row("listview_village", 0);
        ((androidx.viewpager.widget.ViewPager) w.view("pager")).setCurrentItem(1);
        w.settle().click("btn_show_uploaded_report");
        assertTrue(w.texts().toString(), w.texts().contains("गोपाल सिंह"));
    }

    @Test
    public void mapFilesAreListedAndKept() {
        RecyclerView list = open(MapDownloadActivity.class).view("recyclerView");
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(2, db.getMapRecord().size());
    }

    @Test
    public void backupCopiesTheDatabase() {
        open(BackupActivity.class).click("txt_local_backup").dialog(DialogInterface.BUTTON_POSITIVE);
        File[] files = new File(Environment.getExternalStorageDirectory(), "GirdavariBckp").listFiles();
        assertEquals(1, files.length);
        assertTrue(files[0].length() > 0);
    }

    @Test
    public void seasonsAreOfferedAndTheChoiceConfirmed() {
        Walker w = open(GirdavariSeasonActivity.class);
        Spinner seasons = w.view("spinner_season");
        assertEquals(3, seasons.getAdapter().getCount());
        w.select("spinner_season", 1).click("btn_save_season");
        assertTrue(String.join("|", w.texts()).contains("रबी 2025"));
    }
}
