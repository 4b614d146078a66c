/*
 * Each test starts from a seeded home or a downloaded village and goes through one home tile. The
 * sync test changes the stub server's crops and expects a second record for 482002. The report
 * test expects a farmer name on the uploaded tab. The map test expects two files both in the list
 * and in the database, and the backup test expects one non-empty file in the backup folder.
 */
package brivotia.revenue.app.girdavari;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.os.Environment;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import brivotia.revenue.app.girdavari.cropentry.CropEntrySeed;
import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.testutil.Login;
import brivotia.revenue.app.testutil.Walker;
import stubserver.StubServer;
import stubserver.parts.GirdavariPart;

/**
 * From the launcher, through the module home's tiles: uploaded crops synced
 * back, the village report, villages with map files, a local backup.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    private StubServer server;

    @Before
    public void setUp() {
        server = StubServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** A crop of khasra 8 that reached the server after the village was downloaded (from another device) comes with the sync. */
    @Test
    public void syncBringsTheServersUploadedCrops() {
        // Index 1 gives village 482002 downloaded with one crop record.
        Walker w = CropEntrySeed.downloaded(server, 1);
        DatabaseHelper db = DatabaseHelper.getInstance(w.current);
        assertEquals(1, db.getAllAddedRecordFromBhuCode("482002").size());
        GirdavariPart part = server.part(GirdavariPart.class);
        // The server's first crop of 482002 gets khasra 8's id, number and unique crop id, and is
        // then added to part.crops. The sync must then bring down a second record.
        JsonObject crop = part.cropsOf("482002").get(0).getAsJsonObject();
        crop.addProperty("khasraid", "482002-2");
        crop.addProperty("fkhasarano", "8");
        crop.addProperty("uniquecropid", "SEED-482002-8-1");
        part.crops.add(crop);
        w.click("txt_sync").click("btn_sync_village");
        // Row 0 of the sync list is the village being synced.
        Login.expect(w, "SyncVillageActivity").row("listview_village", 0);
        assertEquals(2, db.getAllAddedRecordFromBhuCode("482002").size());
    }

    @Test
    public void reportListsTheVillagesUploadedKhasras() {
        Walker w = CropEntrySeed.downloaded(server, 1).click("txt_report").row("listview_village", 0);
        Login.expect(w, "ReportActivity");
        // tab(1) selects the second tab, the one for uploaded khasras.
        w.tab(1).click("btn_show_uploaded_report");
        assertTrue(w.texts().toString(), w.texts().contains("गोपाल सिंह"));
    }

    @Test
    public void mapFilesAreListedAndKept() {
        Walker w = CropEntrySeed.home(server).click("txt_download_map");
        // Two map files are listed, and the database holds two map records to match.
        assertEquals(2, w.<RecyclerView>view("recyclerView").getAdapter().getItemCount());
        assertEquals(2, DatabaseHelper.getInstance(w.current).getMapRecord().size());
    }

    @Test
    public void backupCopiesTheDatabase() {
        CropEntrySeed.home(server).click("txt_db_backup").click("txt_local_backup").dialog(DialogInterface.BUTTON_POSITIVE);
        // The backup folder on external storage must hold exactly one file, and that file must not
        // be empty.
        File[] files = new File(Environment.getExternalStorageDirectory(), "GirdavariBckp").listFiles();
        assertEquals(1, files.length);
        assertTrue(files[0].length() > 0);
    }
}
