package brivotia.revenue.app.girdavari;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import brivotia.revenue.app.girdavari.cropentry.CropFormTest;
import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.girdavari.main.MainActivity;
import brivotia.revenue.app.girdavari.main.VillagedataDownloadActivity;
import brivotia.revenue.app.girdavari.utils.Utility;
import brivotia.revenue.app.testutil.Login;
import brivotia.revenue.app.testutil.Walker;
import stubserver.StubServer;
import stubserver.parts.GirdavariPart;

/** Job 5: the surveyed crops of a village uploaded (from the launcher); a closed session logs the user out. */
@RunWith(RobolectricTestRunner.class)
public class UploadTest {
    private StubServer server;
    private DatabaseHelper db;

    @Before
    public void setUp() {
        server = StubServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private Walker openUpload() {
        return openUpload("101");
    }

    /** A logged-in session with village 482001 downloaded and a crop entered on its khasra 2/1: the upload screen of the village. */
    private Walker openUpload(String cropId) {
        db = Session.login("patwari01", "PATWARI", "9876501234");
        Intent download = new Intent(RuntimeEnvironment.getApplication(), VillagedataDownloadActivity.class);
        download.putExtra("VILLAGE_CODE", "482001");
        download.putExtra("VILLAGE_NAME", "बैरसिया");
        Walker.launch(download).click("txt_download_lrd");
        Session.addCrop(db, "482001", "482001-2", "2/1", "0.800", cropId);
        Walker w = Walker.launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        w.click("txt_upload").row("listview_village", 0);
        return w;
    }

    private static void tickFirstRow(Walker w) {
        ListView list = w.view("added_crop_listview");
        View row = list.getAdapter().getView(0, null, list);
        row.findViewById(w.id("check_farmer")).performClick();
    }

    /** From the launcher: khasra 8's crop entered through its form, then sent from the home's upload screen. */
    @Test
    public void uploadsTheSelectedKhasra() {
        Walker w = Login.expect(CropFormTest.singleCropEntered(server).back(), "FilledKhasraDetailActivity").back().back().back().back();
        Login.expect(w, "MainActivity").click("txt_upload").row("listview_village", 0);
        tickFirstRow(w);
        w.click("btn_upload");
        assertTrue(String.join("|", w.texts()).contains("सफलतापूर्वक अपलोड"));
        GirdavariPart part = server.part(GirdavariPart.class);
        assertEquals(1, part.uploads.size());
        assertTrue(part.cropsOf("482002").toString().contains("482002-2"));
        assertEquals(0, DatabaseHelper.getInstance(w.current).getAddedRecordForUpload("No", "482002", "Rabi#2025").size());
    }

    @Test
    public void nothingSelectedIsRefused() {
        Walker w = openUpload();
        w.click("btn_upload");
        assertEquals("अपलोड करने हेतु खसरा चुने", ShadowToast.getTextOfLatestToast());
        assertTrue(server.part(GirdavariPart.class).uploads.isEmpty());
    }

    @Test
    public void aClosedSessionLogsOut() {
        server.part(GirdavariPart.class).closedSessions.add("patwari01");
        Walker w = openUpload();
        tickFirstRow(w);
        w.click("btn_upload").dialog(android.content.DialogInterface.BUTTON_POSITIVE);
        assertEquals("", Utility.getSetting(w.current, "IS_LOGGEDIN", "x"));
        assertEquals(1, db.getAddedRecordForUpload("No", "482001", "Rabi#2025").size());
    }

    @Test
    public void divertedLandWithoutDetailsIsNotUploaded() {
        Walker w = openUpload("259");
        tickFirstRow(w);
        w.click("btn_upload");
        assertTrue(String.join("|", w.texts()).contains("डायवर्सन की जानकारी नहीं दी गई है"));
        assertTrue(server.part(GirdavariPart.class).uploads.isEmpty());
    }
}
