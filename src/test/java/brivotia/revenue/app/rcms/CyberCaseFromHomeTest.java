package brivotia.revenue.app.rcms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.database.Cursor;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.rcms.newprativedan.PopupActivity;
import brivotia.revenue.app.testutil.Login;
import brivotia.revenue.app.testutil.Walker;
import stubserver.StubServer;
import stubserver.parts.RcmsPart;

/** From the start: login -> patwari home -> case reports -> the halka's pending cases -> one case's "agree" sent. */
@RunWith(RobolectricTestRunner.class)
public class CyberCaseFromHomeTest {
    private StubServer server;

    @Before
    public void setUp() {
        server = StubServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void agreeIsSentFromTheHome() {
        Walker w = Login.asPatwari(server).click("txt_prativedan");
        Login.expect(w, "PrativedanDashActivity");
        w.click("btnPrarupPra");
        Login.expect(w, "CyberCaseListActivity");
        // the pending cases of the halka's villages, not another village's; a reminder only where the notice period is over
        String texts = w.texts().toString();
        assertTrue(texts, texts.contains("प्रकरण क्रमांक : 0001/अ-6/2024-25"));
        assertTrue(texts.contains("प्रकरण क्रमांक : 0002/अ-6/2024-25"));
        assertFalse(texts.contains("0009/अ-6/2024-25"));
        assertEquals(1, w.texts().stream().filter("स्मरण पत्र देखें"::equals).count());
        w.row("cyberCaseList", 0);
        Login.expect(w, "AddCyberCaseDetailActivity");
        assertTrue(w.texts().toString(), w.texts().contains("साइबर प्रकरण नंबर : CC-101"));
        w.click("rb1").click("btnUpload");
        assertEquals("आपका डाटा सफलतापूर्वक अपलोड कर दिया गया है!", ShadowToast.getTextOfLatestToast());
        JsonObject r = server.part(RcmsPart.class).cyberReports.get("CC-101");
        assertEquals("0", r.get("ConditionField").getAsString());
        assertEquals("patwari01", r.get("UserName").getAsString());

        // the report is kept on the device, and the case is no longer pending
        Cursor c = DatabaseHelper.getInstance(w.current).getReadableDatabase()
                .rawQuery("select count(*) from tbl_cybercase_master where CyberCaseid = ?", new String[]{"CC-101"});
        c.moveToFirst();
        assertEquals(1, c.getInt(0));
        c.close();
        // the popup that nothing in the app starts counts what is left
        Walker popup = Walker.launch(new Intent(w.current, PopupActivity.class));
        assertTrue(popup.texts().toString(), popup.texts().contains("कुल लंबित प्रतिवेदन 2 हैं कृपया भरे!"));
    }
}
