package brivotia.revenue.app.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;
import androidx.work.WorkManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.Calendar;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import brivotia.revenue.app.dashboard.background.BackgroundUploadWorkerPeriodic;
import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.girdavari.dto.SavedCropDto;
import brivotia.revenue.app.testutil.Login;
import brivotia.revenue.app.testutil.Walker;
import stubserver.StubServer;
import stubserver.parts.UploadPart;

/** Jobs 6 and 9: the profile's season list and save; its photo auto-sync switch schedules the periodic upload once; its night run sends a pending crop photo. */
@RunWith(RobolectricTestRunner.class)
public class PeriodicUploadTest {
    private StubServer server;
    private final TimeZone zone = TimeZone.getDefault();

    @Before
    public void setUp() {
        server = StubServer.start();
    }

    @After
    public void tearDown() {
        TimeZone.setDefault(zone);
        server.stop();
    }

    @Test
    public void photoSwitchSchedulesNightUpload() throws Exception {
        Walker w = Login.asPatwari(server);
        DatabaseHelper db = new DatabaseHelper(w.current);
        File photo = new File(w.current.getFilesDir(), "crop_482001_1.jpg");
        Files.write(photo.toPath(), new byte[]{7, 8, 9});
        SavedCropDto crop = new SavedCropDto();
        crop.setDistrorcode("36");
        crop.setBhucode("482001");
        crop.setUniquecropid("U-482001-1");
        crop.setIsupload("Yes");
        crop.setCrop_image(photo.getPath());
        db.insertAddedRecord(crop, "");
        // 2 o'clock at night, inside the worker's window
        int hour = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY);
        TimeZone.setDefault(new SimpleTimeZone((2 - hour) * 3_600_000, "night"));

        w.click("txt_my_profile");
        // the profile's season list comes from the server; saving names the season picked
        w.select("spinner_season", 1).click("btn_save_season");
        assertTrue(w.texts().toString().contains("चुने हुए सीजन रबी 2025 को"));
        w.dialog(DialogInterface.BUTTON_POSITIVE).click("ll_my_profile_auto_sync");
        Login.expect(w, "AutoSyncOptionsActivity");
        RecyclerView list = w.view("rvAutoSyncOptions");
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        w.check("isAutoSyncEnabled", true);

        assertEquals(1, WorkManager.getInstance(w.current).getWorkInfosForUniqueWork(BackgroundUploadWorkerPeriodic.TAG).get().size());
        UploadPart part = server.part(UploadPart.class);
        for (int i = 0; i < 200 && !db.getImagesToUpload().isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(part.byId("U-482001-1"));
        assertEquals(0, db.getImagesToUpload().size());
    }
}
