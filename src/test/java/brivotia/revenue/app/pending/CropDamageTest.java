package brivotia.revenue.app.pending;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.DialogInterface;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import brivotia.revenue.app.cropdamage.activity.CropDamageDashboardActivity;
import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.testutil.Login;
import brivotia.revenue.app.testutil.Walker;
import stubserver.StubServer;

/** Job 2: the crop damage masters (banks, calamity types, farmers) from the patwari home. */
@RunWith(RobolectricTestRunner.class)
public class CropDamageTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void mastersAreDownloadedAndTheWaitEnds() {
        Walker w = Login.asPatwari(server).click("txt_crop_damage");
        assertEquals(CropDamageDashboardActivity.class, w.current.getClass());
        w.click("btn_sync_calamily").dialog(DialogInterface.BUTTON_POSITIVE);
        DatabaseHelper db = DatabaseHelper.getInstance(w.current);
        assertTrue(db.getBankInfoCount() > 0);
        assertFalse(db.getCalamityType().isEmpty());
        Dialog top = ShadowDialog.getLatestDialog();
        assertFalse(top != null && top.isShowing());
    }
}
