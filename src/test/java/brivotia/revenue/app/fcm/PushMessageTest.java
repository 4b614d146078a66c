/*
 * Each test runs after a stub server is started and a patwari is logged in. It then hands a push
 * payload straight to MyFirebaseMessagingService through deliver, and checks what the service left
 * behind: stored farmer notices, posted notifications, land records with their sync setting, or
 * the database directory. The farmer-notice tests also follow the notification's intent into
 * NotificationDetailActivity and read the texts shown there.
 */
package brivotia.revenue.app.fcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.database.DatabaseUtils;
import android.os.Looper;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.girdavari.utils.Utility;
import brivotia.revenue.app.testutil.Login;
import brivotia.revenue.app.testutil.Walker;
import stubserver.StubServer;

/** Push messages as the messaging host delivers them (data map of JSON strings) to a logged-in patwari's device. */
@RunWith(RobolectricTestRunner.class)
public class PushMessageTest {
    private StubServer server;
    /**
     * The application context that every test uses for the database helper, the settings and the
     * notification manager.
     */
    private final Context ctx = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        server = StubServer.start();
        // Logging in here means every delivery reaches a device where a patwari is already logged
        // in.
        Login.asPatwari(server);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Every message gets the same notificationObj title and text, and only the payload changes.
     * The service is created through Robolectric.setupService, and onMessageReceived is called on
     * the test thread rather than by a messaging host.
     */
    private static void deliver(String payload) {
        Map<String, String> data = new HashMap<>();
        data.put("notificationObj", "{\"title\":\"किसान सूचना\",\"text\":\"नई फसल घोषणा\"}");
        data.put("payload", payload);
        Robolectric.setupService(MyFirebaseMessagingService.class).onMessageReceived(new RemoteMessage(data));
    }

    @Test
    public void farmerNoticeStoredAndShown() {
        deliver("{\"NotificationCategory\":\"किसान गिरदावरी\",\"BhuCode\":\"482001\",\"KhasraNo\":\"12/1\","
                + "\"KhasraArea\":\"0.420\",\"FarmerName\":\"मोहन लाल\",\"ServiceURL\":\"\"}");
        // One row is stored under the category that the payload named.
        assertEquals(1, DatabaseHelper.getInstance(ctx).getFarmerNotification("किसान गिरदावरी").size());
        NotificationManager nm = (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(nm).getAllNotifications().size());
        // The saved intent inside the notification's contentIntent is launched as if the user had
        // tapped the notice.
        Walker w = Walker.launch(shadowOf(shadowOf(nm).getAllNotifications().get(0).contentIntent).getSavedIntent()); // the notice tapped
        Login.expect(w, "NotificationDetailActivity");
        // The mobile number and the crop name are not in the payload, so the detail screen must
        // take them from data beyond the message itself.
        assertTrue(w.texts().containsAll(Arrays.asList("मोहन लाल", "9800000002", "12/1", "0.420", "गेहूँ")));
    }

    /** A second farmer notice while the first one's is still there: tapping the shown notice opens the second. */
    @Test
    public void secondFarmerNoticeOpensItsOwnKhasra() {
        deliver("{\"NotificationCategory\":\"किसान गिरदावरी\",\"BhuCode\":\"482001\",\"KhasraNo\":\"12/1\","
                + "\"KhasraArea\":\"0.420\",\"FarmerName\":\"मोहन लाल\",\"ServiceURL\":\"\"}");
        deliver("{\"NotificationCategory\":\"किसान गिरदावरी\",\"BhuCode\":\"482001\",\"KhasraNo\":\"3\","
                + "\"KhasraArea\":\"0.800\",\"FarmerName\":\"मोहन लाल\",\"ServiceURL\":\"\"}");
        NotificationManager nm = (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);
        // Two deliveries leave only one notification showing, so the second one took the first
        // one's place. The area checks below prove the tap opens khasra 3 (0.800) and not khasra
        // 12/1.
        assertEquals(1, shadowOf(nm).getAllNotifications().size());
        Walker w = Walker.launch(shadowOf(shadowOf(nm).getAllNotifications().get(0).contentIntent).getSavedIntent());
        Login.expect(w, "NotificationDetailActivity");
        assertTrue(w.texts().toString(), w.texts().contains("0.800"));
        assertFalse(w.texts().toString(), w.texts().contains("0.420"));
    }

    @Test
    public void remoteSyncRefreshesVillage() throws InterruptedException {
        deliver("{\"Method\":\"SyncLandRecordData\",\"DoSync\":true,\"Bhucode\":\"482001\"}");
        // The sync finishes asynchronously. The loop polls up to 200 times at 50 ms, about 10
        // seconds, until the village's last-sync setting is written, and idles the main looper on
        // each round so that posted callbacks run.
        for (int i = 0; i < 200 && Utility.getSetting(ctx, "482001LastSyncTime", "").isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // After the sync, village 482001 holds three land-record rows.
        assertEquals(3, DatabaseUtils.queryNumEntries(DatabaseHelper.getInstance(ctx).getReadableDatabase(),
                "tbl_marster_land_record", "bhu_code = ?", new String[]{"482001"}));
        assertFalse(Utility.getSetting(ctx, "482001LastSyncTime", "").isEmpty());
    }

    @Test
    public void remoteWipeClearsAppData() {
        // The name "x" is used only to find the parent directory, which is the app's databases
        // folder.
        File dbDir = ctx.getDatabasePath("x").getParentFile();
        assertTrue(dbDir.exists());
        deliver("{\"Method\":\"ClearAppData\",\"DoClear\":true}");
        assertFalse(dbDir.exists());
    }
}
