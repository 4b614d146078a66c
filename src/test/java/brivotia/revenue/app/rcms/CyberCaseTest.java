/*
 * Drives the case-report screens against a stub server that is started fresh for each test and
 * stopped after it, then checks what the server's RCMS part recorded. setUp keeps a handle on that
 * part so each test can read the reports and files it received, keyed by case id. Two tests open
 * the first pending case through the private helper: one uploads an objection with a reason, a
 * person, a picked document and a GPS position, and the other is refused before anything is sent.
 * The third follows the court-case list to a detail web screen.
 */
package brivotia.revenue.app.rcms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import brivotia.revenue.app.testutil.Login;
import brivotia.revenue.app.testutil.Walker;
import stubserver.StubServer;
import stubserver.parts.RcmsPart;

@RunWith(RobolectricTestRunner.class)
public class CyberCaseTest {
    private StubServer server;
    /**
     * Taken from the server in setUp, right after start, so every test reads the same part
     * instance that the server fills while the screens upload.
     */
    private RcmsPart rcms;

    @Before
    public void setUp() {
        server = StubServer.start();
        rcms = server.part(RcmsPart.class);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Login -> home -> case reports -> list -> the first case (the whole way is checked in CyberCaseFromHomeTest). */
    private Walker openFirstCase() {
        // Each call returns the Walker that the next call is chained on, so the screens are
        // followed in order and the returned Walker stands on the first case's detail screen.
        return Login.asPatwari(server).click("txt_prativedan").click("btnPrarupPra").row("cyberCaseList", 0);
    }

    @Test
    public void objectionWithDocumentAndLocationIsUploaded() throws Exception {
        // The permission is granted and the last known GPS position is seeded before
        // openFirstCase, so the uploading screen finds both; the latitude 23.25 set here is what
        // the Latitude assertion expects.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(23.25);
        fix.setLongitude(77.41);
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);

        Walker w = openFirstCase();
        w.click("rb2");
        w.click("checkbox7");
        w.type("etName", "मोहन");
        w.type("etRelation", "पुत्र");
        w.type("etAddress", "अटरा");

        // The document is written to Downloads and then handed to the screen through
        // RcmsDocuments.pick, which grants storage and answers the picker's intent with the file's
        // URI.
        RcmsDocuments.pick(w, "btnChooseCaseFile", RcmsDocuments.document("objection.pdf", "%PDF-1.4 objection".getBytes("UTF-8")));

        w.click("btnUpload");
        // The reports map is read right after the click, with no settling, so the report must
        // already be recorded by the time btnUpload's click returns.
        JsonObject r = rcms.cyberReports.get("CC-101");
        assertEquals("1", r.get("ConditionField").getAsString());
        // Field7 joins the three typed values with a comma and a space, in the order name,
        // relation, address: मोहन, पुत्र, अटरा.
        assertEquals("मोहन, पुत्र, अटरा", r.get("Field7").getAsString());
        assertEquals("23.25", r.get("Latitude").getAsString());
        assertEquals("objection.pdf", r.get("fileName").getAsString());
        // The uploaded bytes are kept apart from the report, keyed by the same case id, and are
        // compared as UTF-8 text with what document wrote.
        assertEquals("%PDF-1.4 objection", new String(rcms.cyberFiles.get("CC-101"), "UTF-8"));
    }

    @Test
    public void objectionWithoutReasonOrDocumentIsRefused() {
        Walker w = openFirstCase();
        w.click("rb2");
        w.click("btnUpload");
        // With rb2 chosen and no reason ticked, the first toast asks for one option; ticking
        // checkbox1 moves the refusal on to the missing document, so the two toasts come in this
        // order.
        assertEquals("कृपया कोई एक बिकल्प टिक करे!", ShadowToast.getTextOfLatestToast());
        w.click("checkbox1");
        w.click("btnUpload");
        assertEquals("कृपया उल्लिखित आपत्तियों के समर्थन में सुसंगत दस्तावेज संलग्न करे!", ShadowToast.getTextOfLatestToast());
        // Neither refusal reaches the server, so no report is recorded for any case.
        assertTrue(rcms.cyberReports.isEmpty());
    }

    /** From the start: login -> home -> court cases -> a row opens its own case. */
    @Test
    public void eachCourtCaseRowOpensItsOwnCase() {
        Walker w = Login.asPatwari(server).click("txt_compliance");
        // Row index 1 is the second court case, and its detail URL must carry CC-102, which shows
        // that the row's own id reaches BhuFullDetailWeb rather than another row's.
        Login.expect(w, "ComCaseListActivity").row("cyberCaseList", 1);
        assertEquals("BhuFullDetailWeb", w.current.getClass().getSimpleName());
        assertEquals(server.url() + "/RCMS/CaseDetail?CyberCaseid=CC-102", w.current.getIntent().getStringExtra("urlDetails"));
    }
}
