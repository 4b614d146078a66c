package brivotia.revenue.app.girdavari;

import static org.junit.Assert.assertEquals;

import android.content.DialogInterface;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.girdavari.main.DownloadDataActivity;
import brivotia.revenue.app.testutil.Login;
import brivotia.revenue.app.testutil.Walker;
import stubserver.StubServer;

/** Issue 4 job 2: after a login, the download screen's sync refreshes the halka's villages and the crop master. */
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
        Walker home = Login.asPatwari(server);
        DatabaseHelper db = DatabaseHelper.getInstance(home.current);
        db.deleteAllVillageRecord();
        db.deleteAllCropRecord();
        Walker w = Walker.launch(new Intent(home.current, DownloadDataActivity.class));
        w.click("btn_sync_vilage_data").dialog(DialogInterface.BUTTON_POSITIVE).later();
        SQLiteDatabase r = db.getReadableDatabase();
        assertEquals(2, DatabaseUtils.queryNumEntries(r, "tbl_village_master"));
        assertEquals(String.valueOf(w.texts()), 2, w.<android.widget.ListView>view("listview_village").getAdapter().getCount());
        assertEquals(true, DatabaseUtils.queryNumEntries(r, "tbl_crop_master") > 0);
    }
}
