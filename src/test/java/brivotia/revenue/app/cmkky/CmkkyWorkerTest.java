package brivotia.revenue.app.cmkky;

import static org.junit.Assert.assertEquals;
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

/** The token worker: a user the scheme service does not know is given no token. */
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

    /**
     * A user the scheme service does not know: no seeded login reaches the CM dashboard as one, so
     * the session a login leaves (its database with the registration row, the settings) is written
     * here for that user, and the worker run as WorkManager runs it. The known user's token is
     * checked from the home (CmkkyFromHomeTest).
     */
    @Test
    public void unknownUserGetsNoToken() throws Exception {
        Utility.setSetting(app, "IS_LOGGEDIN", "Y");
        Utility.setSetting(app, "LOGGEDIN_DBNAME", "nobody");
        Utility.setSetting(app, "USER_NAME", "nobody");
        RegistrationDto r = new RegistrationDto();
        r.setUserId("nobody");
        r.setUsertype("PATWARI");
        DatabaseHelper.getNewDatabase(app, "nobody").insertRegistrationDetail(r);
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(CmkkyWorker.class).build();
        WorkManager.getInstance(app).enqueue(request).getResult().get();
        WorkInfo.State state = null;
        for (int i = 0; i < 200 && (state == null || !state.isFinished()); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            state = WorkManager.getInstance(app).getWorkInfoById(request.getId()).get().getState();
        }
        assertEquals(WorkInfo.State.FAILED, state);
        assertEquals("", Utility.getSetting(app, "ckkisantoken", ""));
    }
}
