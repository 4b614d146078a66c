package brivotia.revenue.app.rcms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import brivotia.revenue.app.rcms.compliance.ComCaseListActivity;
import brivotia.revenue.app.rcms.newprativedan.PopupActivity;
import brivotia.revenue.app.rcms.newprativedan.PrativedanDashActivity;
import brivotia.revenue.app.testutil.Walker;
import stubserver.StubServer;
import stubserver.parts.RcmsPart;

@RunWith(RobolectricTestRunner.class)
public class CyberCaseTest {
    private StubServer server;
    private RcmsPart rcms;
    private Context ctx;

    @Before
    public void setUp() {
        server = StubServer.start();
        rcms = server.part(RcmsPart.class);
        ctx = RcmsSession.patwari();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Dashboard -> list -> the first case. */
    private Walker openFirstCase() {
        Walker w = Walker.launch(new Intent(ctx, PrativedanDashActivity.class));
        w.click("btnPrarupPra");
        assertEquals("CyberCaseListActivity", w.current.getClass().getSimpleName());
        return w.row("cyberCaseList", 0);
    }

    @Test
    public void listShowsThePendingCasesOfTheHalkasVillages() {
        Walker w = Walker.launch(new Intent(ctx, PrativedanDashActivity.class)).click("btnPrarupPra");
        String texts = w.texts().toString();
        assertTrue(texts, texts.contains("प्रकरण क्रमांक : 0001/अ-6/2024-25"));
        assertTrue(texts.contains("प्रकरण क्रमांक : 0002/अ-6/2024-25"));
        assertFalse(texts.contains("0009/अ-6/2024-25"));
        // the notice period of case 1 is over: its reminder letter is offered; case 2's is not
        assertEquals(1, w.texts().stream().filter("स्मरण पत्र देखें"::equals).count());

        Walker popup = Walker.launch(new Intent(ctx, PopupActivity.class));
        assertTrue(popup.texts().toString(), popup.texts().contains("कुल लंबित प्रतिवेदन 2 हैं कृपया भरे!"));
    }

    @Test
    public void objectionWithDocumentAndLocationIsUploaded() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(23.25);
        fix.setLongitude(77.41);
        LocationManager lm = (LocationManager) ctx.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);

        Walker w = openFirstCase();
        w.click("rb2");
        w.click("checkbox7");
        w.type("etName", "मोहन");
        w.type("etRelation", "पुत्र");
        w.type("etAddress", "अटरा");

        File pdf = new File(ctx.getCacheDir(), "objection.pdf");
        Files.write(pdf.toPath(), "%PDF-1.4 objection".getBytes("UTF-8"));
        RcmsSession.pick(w, "btnChooseCaseFile", pdf);

        w.click("btnUpload");
        JsonObject r = rcms.cyberReports.get("CC-101");
        assertEquals("1", r.get("ConditionField").getAsString());
        assertEquals("मोहन, पुत्र, अटरा", r.get("Field7").getAsString());
        assertEquals("23.25", r.get("Latitude").getAsString());
        assertEquals("objection.pdf", r.get("fileName").getAsString());
        assertEquals("%PDF-1.4 objection", new String(rcms.cyberFiles.get("CC-101"), "UTF-8"));
    }

    @Test
    public void objectionWithoutReasonOrDocumentIsRefused() {
        Walker w = openFirstCase();
        w.click("rb2");
        w.click("btnUpload");
        assertEquals("कृपया कोई एक बिकल्प टिक करे!", ShadowToast.getTextOfLatestToast());
        w.click("checkbox1");
        w.click("btnUpload");
        assertEquals("कृपया उल्लिखित आपत्तियों के समर्थन में सुसंगत दस्तावेज संलग्न करे!", ShadowToast.getTextOfLatestToast());
        assertTrue(rcms.cyberReports.isEmpty());
    }

    @Test
    public void eachCourtCaseRowOpensItsOwnCase() {
        Walker w = Walker.launch(new Intent(ctx, ComCaseListActivity.class));
        w.row("cyberCaseList", 1);
        assertEquals("BhuFullDetailWeb", w.current.getClass().getSimpleName());
        assertEquals(server.url() + "/RCMS/CaseDetail?CyberCaseid=CC-102", w.current.getIntent().getStringExtra("urlDetails"));
    }

    private int count(String sql) {
        android.database.Cursor c = brivotia.revenue.app.girdavari.db.DatabaseHelper.getInstance(ctx).getReadableDatabase().rawQuery(sql, null);
        c.moveToFirst();
        int n = c.getInt(0);
        c.close();
        return n;
    }
}
