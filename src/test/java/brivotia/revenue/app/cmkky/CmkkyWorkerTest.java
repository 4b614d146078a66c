package brivotia.revenue.app.cmkky;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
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

import brivotia.revenue.app.cmkky.worker.CmkkyWorker;
import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.girdavari.dto.RegistrationDto;
import brivotia.revenue.app.girdavari.utils.Utility;
import stubserver.StubServer;
import stubserver.parts.CmkkyPart;

/** The token worker (job 2): logs in to the scheme service and keeps the token it is given. */
@RunWith(RobolectricTestRunner.class)
public class CmkkyWorkerTest {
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

    private WorkInfo.State runWorker(String userId) throws Exception {
        // The session a login leaves: its database and the registration row.
        Utility.setSetting(app, "IS_LOGGEDIN", "Y");
        Utility.setSetting(app, "LOGGEDIN_DBNAME", userId);
        Utility.setSetting(app, "USER_NAME", userId);
        RegistrationDto r = new RegistrationDto();
        r.setUserId(userId);
        r.setUsertype("PATWARI");
        DatabaseHelper.getNewDatabase(app, userId).insertRegistrationDetail(r);
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(CmkkyWorker.class).build();
        WorkManager.getInstance(app).enqueue(request).getResult().get();
        WorkInfo.State state = null;
        for (int i = 0; i < 200 && (state == null || !state.isFinished()); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            state = WorkManager.getInstance(app).getWorkInfoById(request.getId()).get().getState();
        }
        return state;
    }

    @Test
    public void workerKeepsTheTokenTheServerIssued() throws Exception {
        assertEquals(WorkInfo.State.SUCCEEDED, runWorker("patwari01"));
        String token = Utility.getSetting(app, "ckkisantoken", "");
        assertTrue(server.part(CmkkyPart.class).tokens.containsKey(token));
        assertEquals("patwari01", server.part(CmkkyPart.class).tokens.get(token));
    }

    @Test
    public void unknownUserGetsNoToken() throws Exception {
        assertEquals(WorkInfo.State.FAILED, runWorker("nobody"));
        assertEquals("", Utility.getSetting(app, "ckkisantoken", ""));
    }
}
