package brivotia.revenue.app.girdavari.cropentry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;
import java.util.List;

import brivotia.revenue.app.girdavari.background.UploadImageWorker;
import brivotia.revenue.app.testutil.Login;
import brivotia.revenue.app.testutil.Walker;
import stubserver.StubServer;
import stubserver.parts.GirdavariPart;
import stubserver.parts.UploadPart;

/**
 * Upload: the hub sends the khasra's entered crop (InsertCropData); code 110 marks it uploaded
 * and queues the photo worker, which runs and leaves the crop's photo entry queued:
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
        // an annual crop sown after 2010: July of the earliest year the month-year picker offers, 2011; none after this year
        Walker w = CropFormTest.singleCrop(CropFormTest.cropForms(server, "btn_yearly_crop")).pick("rg_date", "वर्ष 2010 के पश्चात").click("txt_select_date");
        LinearLayout pickers = (LinearLayout) ((FrameLayout) ShadowDialog.getLatestDialog().findViewById(android.R.id.custom)).getChildAt(0);
        ((NumberPicker) pickers.getChildAt(0)).setValue(7);
        NumberPicker year = (NumberPicker) pickers.getChildAt(1);
        assertEquals(Calendar.getInstance().get(Calendar.YEAR), year.getMaxValue());
        year.setValue(year.getMinValue());
        // back on khasra 8's hub once its form closed
        w = Login.expect(w.dialog(DialogInterface.BUTTON_POSITIVE).click("crop_added").back(), "FilledKhasraDetailActivity");
        CropEntrySeed.atKhasra8(w).click("btn_upload");
        assertTrue(server.part(GirdavariPart.class).cropsOf("482002").toString().contains("482002-2"));
        // girtrandata's 20th field: the crop's irrigation sources, the tube well picked on the form; the 22nd and 23rd: its sowing month and year
        String[] crop = server.part(GirdavariPart.class).uploads.get(0).get("girtrandata").getAsString().split("#", -1);
        assertEquals("602", crop[19]);
        assertEquals("7", crop[21]);
        assertEquals("2011", crop[22]);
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

    /** A crop that has a purpose (सरसों: तेल,बीज): the purpose the form shows is saved and uploaded with the crop. */
    @Test
    public void hubUploadsTheCropPurpose() {
        Walker w = CropFormTest.cropForms(server);
        android.widget.Spinner names = w.view("spin_crop_name");
        int mustard = 0;
        while (!"सरसों".equals(String.valueOf(names.getAdapter().getItem(mustard)))) {
            mustard++;
        }
        w.select("spin_crop_name", mustard).select("spin_crop_method", 1).select("spin_crop_variety", 1)
                .select("spin_irregation", 1).click("txt_select_date_for_all_crops").dialog(DialogInterface.BUTTON_POSITIVE);
        w = Login.expect(w.click("crop_added").back(), "FilledKhasraDetailActivity");
        CropEntrySeed.atKhasra8(w).click("btn_upload");
        String sent = server.part(GirdavariPart.class).uploads.get(0).get("girtrandata").getAsString();
        assertTrue(sent, sent.contains("तेल,बीज"));
    }

    /** A crop on a government land use whose encroacher lives at "मकान #12": the record keeps its fields in place, the address 34th, the timestamp last. */
    @Test
    public void hubUploadsAnEncroacherAddressWithAHouseNumber() {
        Walker w = CropFormTest.singleCrop(CropFormTest.cropForms(server)).select("spin_enchroacment", 1)
                .type("edt_name", "रामलाल").type("edt_father_name", "श्यामलाल").type("edt_address", "मकान #12").type("edt_detail", "सड़क पर खेती").click("btn_save");
        w.click("txt_select_date_for_all_crops").dialog(DialogInterface.BUTTON_POSITIVE);
        w = Login.expect(w.click("crop_added").back(), "FilledKhasraDetailActivity");
        CropEntrySeed.atKhasra8(w).click("btn_upload");
        String[] crop = server.part(GirdavariPart.class).uploads.get(0).get("girtrandata").getAsString().split("#", -1);
        assertEquals(String.join("#", crop), 36, crop.length);
        assertEquals("रामलाल", crop[31]);
        assertEquals("मकान 12", crop[33]);
    }

    @Test
    public void hubUploadsAFruitCrop() {
        // the फल form's first crop, आम (401), of the master's Perennial ones (आम, अमरूद), planted before 2010
        Walker w = CropFormTest.singleCrop(CropFormTest.cropForms(server, "btn_fruits_crop")).pick("rg_date", "वर्ष 2010 के पूर्व");
        w = Login.expect(w.click("crop_added").back(), "FilledKhasraDetailActivity");
        CropEntrySeed.atKhasra8(w).click("btn_upload");
        String[] crop = server.part(GirdavariPart.class).uploads.get(0).get("girtrandata").getAsString().split("#", -1);
        assertEquals(String.join("#", crop), "401", crop[11]);
    }
}
