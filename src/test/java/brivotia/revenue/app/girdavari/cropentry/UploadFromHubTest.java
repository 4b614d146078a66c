package brivotia.revenue.app.girdavari.cropentry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import brivotia.revenue.app.testutil.Login;
import brivotia.revenue.app.testutil.Walker;
import stubserver.StubServer;
import stubserver.parts.GirdavariPart;

/** Job 3, upload: the hub sends the khasra's entered crop (InsertCropData); code 110 marks it uploaded. */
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
    public void hubUploadsTheEnteredCrop() {
        // back on khasra 8's hub once its form closed
        Walker w = Login.expect(CropFormTest.singleCropEntered(server).back(), "FilledKhasraDetailActivity");
        CropEntrySeed.atKhasra8(w).click("btn_upload");
        assertTrue(server.part(GirdavariPart.class).cropsOf("482002").toString().contains("482002-2"));
        assertEquals(0, CropEntrySeed.db(w).getAddedRecordForUpload("No", "482002", "Rabi#2025").size());
    }
}
