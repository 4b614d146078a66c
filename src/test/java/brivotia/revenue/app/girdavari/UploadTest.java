/*
 * Both tests reach the upload list of village 482002 through openUpload, which enters khasra 8's
 * crop with CropFormTest.singleCropEntered. One test sends the ticked khasra and checks the
 * server's uploads and the pending records. The other closes patwari01's session on the server
 * first, then expects the login setting to be cleared while the record stays pending.
 */
package brivotia.revenue.app.girdavari;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import brivotia.revenue.app.girdavari.cropentry.CropFormTest;
import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.girdavari.utils.Utility;
import brivotia.revenue.app.testutil.Login;
import brivotia.revenue.app.testutil.Walker;
import stubserver.StubServer;
import stubserver.parts.GirdavariPart;

/** From the launcher: the surveyed crops of a village uploaded; a closed session logs the user out. */
@RunWith(RobolectricTestRunner.class)
public class UploadTest {
    private StubServer server;

    @Before
    public void setUp() {
        server = StubServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Khasra 8's crop entered through its form, then the home's upload screen of village 482002. */
    private Walker openUpload() {
        // The first back press lands on FilledKhasraDetailActivity. Four more back presses return
        // to MainActivity.
        Walker w = Login.expect(CropFormTest.singleCropEntered(server).back(), "FilledKhasraDetailActivity").back().back().back().back();
        return Login.expect(w, "MainActivity").click("txt_upload").row("listview_village", 0);
    }

    /** Nothing ticked is refused; the ticked khasra is sent. */
    @Test
    public void uploadsTheSelectedKhasra() {
        Walker w = openUpload().click("btn_upload");
        // With nothing ticked, a toast refuses the upload and the server receives nothing.
        assertEquals("अपलोड करने हेतु खसरा चुने", ShadowToast.getTextOfLatestToast());
        GirdavariPart part = server.part(GirdavariPart.class);
        assertTrue(part.uploads.isEmpty());
        w.row("added_crop_listview", 0, "check_farmer").click("btn_upload");
        assertTrue(String.join("|", w.texts()).contains("सफलतापूर्वक अपलोड"));
        assertEquals(1, part.uploads.size());
        assertTrue(part.cropsOf("482002").toString().contains("482002-2"));
        // No record of 482002 for season "Rabi#2025" is still waiting with status "No".
        assertEquals(0, DatabaseHelper.getInstance(w.current).getAddedRecordForUpload("No", "482002", "Rabi#2025").size());
    }

    @Test
    public void aClosedSessionLogsOut() {
        Walker w = openUpload();
        // Once patwari01 is among the closed sessions, the upload is rejected.
        server.part(GirdavariPart.class).closedSessions.add("patwari01");
        w.row("added_crop_listview", 0, "check_farmer").click("btn_upload").dialog(DialogInterface.BUTTON_POSITIVE);
        // The default "x" tells an unset setting apart from an empty one. An empty value shows the
        // login flag was cleared, while the crop stays pending upload.
        assertEquals("", Utility.getSetting(w.current, "IS_LOGGEDIN", "x"));
        assertEquals(1, DatabaseHelper.getInstance(w.current).getAddedRecordForUpload("No", "482002", "Rabi#2025").size());
    }
}
