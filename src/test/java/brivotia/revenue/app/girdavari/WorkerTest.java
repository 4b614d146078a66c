package brivotia.revenue.app.girdavari;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.app.Application;

import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

import brivotia.revenue.app.girdavari.background.UploadB1Image;
import brivotia.revenue.app.girdavari.background.UploadImageWorker;
import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import stubserver.StubServer;
import stubserver.parts.UploadPart;

/** Job 14: the B1 file worker uploads its file; a photo the cloud storage does not take stays queued. */
@RunWith(RobolectricTestRunner.class)
public class WorkerTest {
    private StubServer server;
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        server = StubServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void b1FileIsUploaded() throws Exception {
        Session.login("patwari01", "PATWARI", "9876501234");
        File photo = new File(app.getFilesDir(), "b1_482001.jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3, 4});
        Data input = new Data.Builder().putString("user_id", "patwari01").putString("folder", "B1Vachan")
                .putString("bhucode", "482001").putString("file_path", photo.getPath()).build();
        WorkManager.getInstance(app).enqueue(new OneTimeWorkRequest.Builder(UploadB1Image.class).setInputData(input).build());
        UploadPart part = server.part(UploadPart.class);
        for (int i = 0; i < 100 && part.uploads.isEmpty(); i++) {
            Thread.sleep(50);
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        }
        assertArrayEquals(new byte[]{1, 2, 3, 4}, part.file("B1Vachan", "b1_482001.jpg").content);
    }

    @Test
    public void aPhotoNotStoredStaysQueued() throws Exception {
        DatabaseHelper db = Session.login("patwari01", "PATWARI", "9876501234");
        Session.addCrop(db, "482001", "482001-1", "1", "1.200", "101");
        File photo = new File(app.getFilesDir(), "crop.jpg");
        Files.write(photo.toPath(), new byte[]{5, 6, 7});
        db.getWritableDatabase().execSQL("update tbl_cd_ncd set extra_one = ?, is_upload = 'Yes'", new Object[]{photo.getPath()});
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(UploadImageWorker.class).build();
        WorkManager.getInstance(app).enqueue(request);
        WorkInfo.State state = null;
        for (int i = 0; i < 100 && (state == null || !state.isFinished()); i++) {
            Thread.sleep(50);
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
            state = WorkManager.getInstance(app).getWorkInfoById(request.getId()).get().getState();
        }
        assertEquals(WorkInfo.State.SUCCEEDED, state);
        assertEquals(1, db.getImagesToUpload().size());
        assertEquals(0, server.part(UploadPart.class).uploads.size());
    }
}
