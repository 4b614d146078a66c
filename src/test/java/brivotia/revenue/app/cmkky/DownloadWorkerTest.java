package brivotia.revenue.app.cmkky;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.database.Cursor;
import android.os.Looper;

import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import brivotia.revenue.app.cmkky.worker.DownloadWorker;
import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.girdavari.utils.Utility;
import brivotia.revenue.app.testutil.Login;
import stubserver.StubServer;

/**
 * Nothing in the app enqueues DownloadWorker or sets the village it reads (setting
 * "bhucode"); after a login it is run as WorkManager runs it, with that setting written here, and
 * stores the plot owners the stub server holds for that village.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadWorkerTest {
    private StubServer server;
    private Application app;

    @Before
    public void setUp() {
        server = StubServer.start();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void ownersOfTheVillageStored() throws Exception {
        DatabaseHelper db = DatabaseHelper.getInstance(Login.asPatwari(server).current);
        // what nothing in the app writes: the village the worker reads
        Utility.setSetting(app, "bhucode", "482001");
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(DownloadWorker.class).build();
        WorkManager.getInstance(app).enqueue(request).getResult().get();
        WorkInfo.State state = null;
        for (int i = 0; i < 200 && (state == null || !state.isFinished() || db.getRoRCount("482001") == 0); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            state = WorkManager.getInstance(app).getWorkInfoById(request.getId()).get().getState();
        }
        assertEquals(WorkInfo.State.SUCCEEDED, state);
        assertEquals(1, db.getRoRCount("482001"));
        try (Cursor c = db.getReadableDatabase().rawQuery("select ownerGuId, clr_plot_no from tbl_ror_data_enty_swamitva where village_id = ?", new String[]{"482001"})) {
            c.moveToFirst();
            assertEquals("G-482001-2-1", c.getString(0));
            assertEquals("2", c.getString(1));
        }
    }
}
