/*
 * Each test opens the download screen from a seeded home and then changes patwari01's data on the
 * stub server. It confirms the sync dialog, and later() lets the queued work run before the
 * village table, the list, the crop master or the open dialogs are checked. The three server
 * changes are an added village, an emptied village list and a different registered device.
 */
package brivotia.revenue.app.girdavari;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import brivotia.revenue.app.girdavari.cropentry.CropEntrySeed;
import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.girdavari.main.DownloadDataActivity;
import brivotia.revenue.app.testutil.Walker;
import stubserver.StubServer;
import stubserver.parts.LoginPart;

/** From the launcher: the download screen's sync refreshes the halka's villages (one the office added since the login) and the crop master. */
@RunWith(RobolectricTestRunner.class)
public class HalkaSyncTest {
    private StubServer server;

    @Before
    public void setUp() {
        server = StubServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void syncRefillsVillagesAndCrops() {
        Walker w = CropEntrySeed.home(server).click("txt_download");
        // Two villages are listed before the sync.
        assertEquals(2, w.<android.widget.ListView>view("listview_village").getAdapter().getCount());
        // Adding 482003 to the server's village array after the login plays the part of a village
        // the office added since. The sync must then give three table rows and three list entries.
        server.part(LoginPart.class).byId("patwari01").getAsJsonArray("villages").add("482003");
        // dialog(BUTTON_POSITIVE) confirms the sync prompt, and later() runs the pending work
        // before the assertions.
        w.click("btn_sync_vilage_data").dialog(DialogInterface.BUTTON_POSITIVE).later();
        SQLiteDatabase r = DatabaseHelper.getInstance(w.current).getReadableDatabase();
        assertEquals(3, DatabaseUtils.queryNumEntries(r, "tbl_village_master"));
        assertEquals(3, w.<android.widget.ListView>view("listview_village").getAdapter().getCount());
        assertTrue(DatabaseUtils.queryNumEntries(r, "tbl_crop_master") > 0);
    }

    @Test
    public void aSyncThatLeavesNoVillagesDoesNotCrashOnTheOldRows() {
        Walker w = CropEntrySeed.home(server).click("txt_download");
        com.google.gson.JsonArray villages = server.part(LoginPart.class).byId("patwari01").getAsJsonArray("villages");
        while (villages.size() > 0) villages.remove(0);
        w.click("btn_sync_vilage_data").dialog(DialogInterface.BUTTON_POSITIVE).later();
        assertEquals(0, DatabaseUtils.queryNumEntries(DatabaseHelper.getInstance(w.current).getReadableDatabase(), "tbl_village_master"));
        // The list still shows rows read before the sync, but the table is empty. Tapping row 0
        // must leave the user on DownloadDataActivity without a crash.
        w.row("listview_village", 0);
        assertTrue(w.current instanceof DownloadDataActivity);
    }

    @Test
    public void aRefusedSyncClosesItsProgressDialog() {
        Walker w = CropEntrySeed.home(server).click("txt_download");
        // Registering another device for patwari01 makes the server refuse the sync. After that
        // refusal, no ProgressDialog may still be showing.
        server.part(LoginPart.class).devices.put("patwari01", "another-phone");
        w.click("btn_sync_vilage_data").dialog(DialogInterface.BUTTON_POSITIVE).later();
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            assertFalse(d instanceof ProgressDialog && d.isShowing());
        }
    }
}
