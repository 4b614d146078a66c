package brivotia.revenue.app.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;

import androidx.work.WorkManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import brivotia.revenue.app.dashboard.background.BackgroundUploadWorkerPeriodic;
import brivotia.revenue.app.testutil.Login;
import brivotia.revenue.app.testutil.Walker;
import stubserver.StubServer;

/**
 * From the launcher: the profile's season list and save; its photo auto-sync switch
 * schedules the periodic upload once. (Its night run reads a crop's stored photo list, "p1,p2,p3"
 * as every crop form stores it, as one file path, so no photo entered through the screens is sent
 * by it: left as the code has it.)
 */
@RunWith(RobolectricTestRunner.class)
public class PeriodicUploadTest {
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
    public void photoSwitchSchedulesPeriodicUpload() throws Exception {
        Walker w = Login.asPatwari(server).click("txt_my_profile");
        // the profile's season list comes from the server; saving names the season picked
        w.select("spinner_season", 1).click("btn_save_season");
        assertTrue(w.texts().toString().contains("चुने हुए सीजन रबी 2025 को"));
        w.dialog(DialogInterface.BUTTON_POSITIVE).click("ll_my_profile_auto_sync");
        Login.expect(w, "AutoSyncOptionsActivity").check("isAutoSyncEnabled", true);
        assertEquals(1, WorkManager.getInstance(w.current).getWorkInfosForUniqueWork(BackgroundUploadWorkerPeriodic.TAG).get().size());
    }
}
