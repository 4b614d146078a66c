package brivotia.revenue.app.girdavari.cropentry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;
import brivotia.revenue.app.girdavari.girdavari_v2.KhasraListTabActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.testutil.Login;
import brivotia.revenue.app.testutil.Walker;
import stubserver.StubServer;
import stubserver.parts.GirdavariPart;

/** Job 4: an uploaded khasra opened for edit from its hub; the edit request reaches the server. */
@RunWith(RobolectricTestRunner.class)
public class EditRequestTest {
    private StubServer server;
    private DatabaseHelper db;

    @Before
    public void up() throws Exception {
        server = StubServer.start();
        db = CropEntrySeed.patwariDownloaded();
        CropEntrySeed.addCrop(db);
    }

    @After
    public void down() {
        server.stop();
    }

    @Test
    public void editRequestSent() {
        // khasra 11's crop entered and uploaded from its hub (as UploadFromHubTest), then edited there
        Intent tabs = new Intent(RuntimeEnvironment.getApplication(), KhasraListTabActivity.class);
        tabs.putExtra("VILLAGE_CODE", CropEntrySeed.VILLAGE);
        tabs.putExtra("VILLAGE_NAME", "सूखी सेवनिया");
        Walker w = Walker.launch(tabs).row("added_crop_listview", 0);
        SurveyHubTest.fix(w, 23.6411, 77.4421, false);
        w.click("btn_upload");
        w.click("btn_edit").dialog(DialogInterface.BUTTON_POSITIVE);
        Login.expect(w, "EditKhasraDetailActivity");
        SurveyHubTest.fix(w, 23.6411, 77.4421, false);
        w.click("btn_upload").type("editTextDialogUserInput", "बोई गई फसल चना है").dialog(DialogInterface.BUTTON_POSITIVE);
        GirdavariPart part = server.part(GirdavariPart.class);
        assertEquals(1, part.editRequests.size());
        assertTrue(part.editRequests.get(0).toString(), part.editRequests.get(0).toString().contains("U-482003-11"));
        assertTrue(part.editRequests.get(0).toString(), part.editRequests.get(0).toString().contains("बोई गई फसल चना है"));
        // code 110: the edit rows are moved into the khasra's saved crops
        assertEquals(0, db.checkEntryInEditCropTable(CropEntrySeed.VILLAGE, "11"));
    }
}
