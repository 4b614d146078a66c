package brivotia.revenue.app.girdavari.cropentry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import brivotia.revenue.app.testutil.Login;
import brivotia.revenue.app.testutil.Walker;
import stubserver.StubServer;
import stubserver.parts.GirdavariPart;

/** An uploaded khasra opened for edit from its hub; the edit request reaches the server. */
@RunWith(RobolectricTestRunner.class)
public class EditRequestTest {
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
    public void editRequestSent() {
        // khasra 8's crop entered and uploaded from its hub (as UploadFromHubTest); the hub closes on the notice
        Walker w = Login.expect(CropFormTest.singleCropEntered(server).back(), "FilledKhasraDetailActivity");
        CropEntrySeed.atKhasra8(w).click("btn_upload").dialog(DialogInterface.BUTTON_POSITIVE).back();
        // the village's tabs: khasra 8 (the last added) heads the list of khasras with crops; its hub offers the edit
        Login.expect(w.back(), "KhasraListTabActivity").row("added_crop_listview", 0);
        Login.expect(CropEntrySeed.granted(w), "FilledKhasraDetailActivity");
        CropEntrySeed.atKhasra8(w).click("btn_edit").dialog(DialogInterface.BUTTON_POSITIVE);
        Login.expect(w, "EditKhasraDetailActivity");
        CropEntrySeed.atKhasra8(w).click("btn_upload").type("editTextDialogUserInput", "बोई गई फसल चना है").dialog(DialogInterface.BUTTON_POSITIVE);
        GirdavariPart part = server.part(GirdavariPart.class);
        assertEquals(1, part.editRequests.size());
        assertTrue(part.editRequests.get(0).toString(), part.editRequests.get(0).toString().contains("482002-2"));
        assertTrue(part.editRequests.get(0).toString(), part.editRequests.get(0).toString().contains("बोई गई फसल चना है"));
        // code 110: the edit rows are moved into the khasra's saved crops
        assertEquals(0, CropEntrySeed.db(w).checkEntryInEditCropTable("482002", "8"));
    }
}
