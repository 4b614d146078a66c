package brivotia.revenue.app.girdavari.cropentry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import brivotia.revenue.app.girdavari.background.UploadImageWorker;
import brivotia.revenue.app.testutil.Login;
import brivotia.revenue.app.testutil.Walker;
import stubserver.StubServer;
import stubserver.parts.GirdavariPart;
import stubserver.parts.UploadPart;

/**
 * Job 3, upload: the hub sends the khasra's entered crop (InsertCropData); code 110 marks it uploaded
 * and queues the photo worker (issue 4 job 14), which runs and leaves the crop's photo entry queued:
 * the cloud storage keys are settings nothing in the code writes.
 */
@RunWith(RobolectricTestRunner.class)
public class UploadFromHubTest {
    private StubServer server;

    @Before
    public void up() {
        server = StubServer.start();
    }

    @After
    public void down() {
        server.stop();
    }

    @Test
    public void hubUploadsTheEnteredCrop() throws Exception {
        // back on khasra 8's hub once its form closed
        Walker w = Login.expect(CropFormTest.singleCropEntered(server).back(), "FilledKhasraDetailActivity");
        CropEntrySeed.atKhasra8(w).click("btn_upload");
        assertTrue(server.part(GirdavariPart.class).cropsOf("482002").toString().contains("482002-2"));
        // girtrandata's 20th field: the crop's irrigation sources, the tube well picked on the form
        assertEquals("602", server.part(GirdavariPart.class).uploads.get(0).get("girtrandata").getAsString().split("#", -1)[19]);
        assertEquals(0, CropEntrySeed.db(w).getAddedRecordForUpload("No", "482002", "Rabi#2025").size());
        List<WorkInfo> work = null;
        for (int i = 0; i < 100 && (work == null || work.isEmpty() || !work.get(0).getState().isFinished()); i++) {
            Thread.sleep(50);
            work = WorkManager.getInstance(w.current).getWorkInfosByTag(UploadImageWorker.class.getName()).get();
        }
        assertEquals(WorkInfo.State.SUCCEEDED, work.get(0).getState());
        assertEquals(1, CropEntrySeed.db(w).getImagesToUpload().size());
        assertTrue(server.part(UploadPart.class).uploads.isEmpty());
    }
}
