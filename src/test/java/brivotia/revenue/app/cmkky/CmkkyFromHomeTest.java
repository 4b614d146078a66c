package brivotia.revenue.app.cmkky;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.provider.Settings;
import android.webkit.WebView;

import androidx.work.WorkManager;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.girdavari.utils.Utility;
import brivotia.revenue.app.testutil.Login;
import brivotia.revenue.app.testutil.Walker;
import stubserver.StubServer;
import stubserver.parts.CmkkyPart;

/** CM scheme and land-title applicants from the start: login -> patwari home -> each dashboard -> the job. */
@RunWith(RobolectricTestRunner.class)
public class CmkkyFromHomeTest {
    private StubServer server;

    @Before
    public void setUp() {
        server = StubServer.start();
        // a device has an id (the land-title calls send it)
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Token and a village's download to SQLite, then "clear data" (nothing verified, all of it goes; a pending verification keeps it: CmkkyVerificationTest). */
    @Test
    public void downloadThenClear() throws Exception {
        Walker w = Login.asPatwari(server).click("txt_cm_kisan");
        Login.expect(w, "CmKisanDashboard");
        w.click("btn_cm_kisan_download");
        Login.expect(w, "DownloadDataActivity");
        assertEquals(1, WorkManager.getInstance(w.current).getWorkInfosForUniqueWork("CmkkyWorker").get().size());
        w.row("listview_village", 0);
        Login.expect(w, "DownloadInstallmentData");
        // the worker kept the token the server issued to this user
        String token = Utility.getSetting(w.current, "ckkisantoken", "");
        assertEquals("patwari01", server.part(CmkkyPart.class).tokens.get(token));

        w.click("btn_download_beneficiary");
        SQLiteDatabase db = DatabaseHelper.getInstance(w.current).getReadableDatabase();
        assertEquals(2, DatabaseUtils.queryNumEntries(db, "tbl_beneficiary", "bhucode = ?", new String[]{"482001"}));
        w.row("installment_recycler", 0, "txt_is_downloaded");
        assertEquals(2, DatabaseUtils.queryNumEntries(db, "tbl_installment", "villageCode = ?", new String[]{"482001"}));
        // neither the bank account nor the verified place of a beneficiary is written to the log
        for (ShadowLog.LogItem l : ShadowLog.getLogs()) {
            assertFalse(l.msg, l.msg.contains("30001234101") || l.msg.contains("23.631"));
        }

        Login.expect(w.back().back(), "CmKisanDashboard");
        w.click("btn_cm_kisan_clear").dialog(DialogInterface.BUTTON_POSITIVE);
        assertEquals("Data deleted successfully!", ShadowToast.getTextOfLatestToast());
        assertEquals(0, DatabaseUtils.queryNumEntries(db, "tbl_beneficiary") + DatabaseUtils.queryNumEntries(db, "tbl_installment"));
    }

    /** Land-title job: form "kha" eligibility of a village's applicant, its detail page, then the upload. */
    @Test
    public void applicantEligibilityUploaded() throws Exception {
        Walker w = Login.asPatwari(server).click("txt_bhu_adhikar");
        Login.expect(w, "BhuDashActivity");
        w.click("btn_bhu_prarup_kha");
        Login.expect(w, "VillageList");
        w.row("listview_village", 0);
        Login.expect(w, "VillageUserList");
        w.row("listview_village", 0);
        Login.expect(w, "ApplicantUpload");
        assertTrue(w.texts().toString(), w.texts().contains("आवेदक – कमला देवी"));
        // "details" opens the applicant's page in the WebView, through the server setting
        w.click("txt_viewDetail");
        Login.expect(w, "BhuFullDetailWeb");
        String page = shadowOf((WebView) w.view("webView")).getLastLoadedUrl();
        assertEquals(server.url() + "/BhuAdhikarAPI/ApplicantDetail?id=201", page);
        try (java.io.InputStream in = new java.net.URL(page).openStream()) {
            assertTrue(new String(in.readAllBytes(), "UTF-8").contains("<h3>कमला देवी</h3>"));
        }
        w.back();
        Login.expect(w, "ApplicantUpload");
        for (String radio : new String[]{"radio_houseNo", "radio_propertyNo", "radio_PDSYes", "radio_IncomeNo", "radio_GovEmployeeNo", "radio_voterIdYes"}) {
            w.check(radio, true);
        }
        w.type("edt_VoterIdNo", "MP/12/345/678").click("btn_check_eligibility");
        assertEquals("पात्र", w.<android.widget.TextView>view("txt_check_eligibility").getText().toString());
        w.click("txt_upload").dialog(DialogInterface.BUTTON_POSITIVE);
        JsonObject a = server.part(CmkkyPart.class).applicants.get(201);
        assertEquals("Uploaded", a.get("CurrentStatus").getAsString());
        assertEquals("MP/12/345/678", a.get("voterID").getAsString());
    }

    /** Search a beneficiary by scheme ID (the chosen ID type sent) and move them to another village of their land. */
    @Test
    public void searchByIdAndMoveVillage() {
        Walker w = Login.asPatwari(server).click("txt_cm_kisan").click("btn_cm_kisan_download");
        Login.expect(w.row("listview_village", 0).back().back(), "CmKisanDashboard").click("btn_cm_kisan_search");
        Login.expect(w, "SearchCKKYActivity");
        // no mapping choice nor update before a search; an unverified beneficiary found shows them
        assertTrue(w.texts().toString(), java.util.Collections.disjoint(w.texts(), java.util.List.of("हाँ", "नहीं", "अपडेट करें")));
        w.pick("PM किसान आईडी").type("edtSearch", "MP0103").click("iv_search");
        assertTrue(w.texts().toString(), w.texts().containsAll(java.util.List.of("सत्यापन स्थिति: असत्यापित", "हाँ", "नहीं", "अपडेट करें")));
        // an id the server does not hold: no record, and the earlier beneficiary is no longer shown
        w.type("edtSearch", "MP9999").click("iv_search");
        assertEquals("No record found", ShadowToast.getTextOfLatestToast());
        assertTrue(w.texts().toString(), java.util.Collections.disjoint(w.texts(), java.util.List.of("सत्यापन स्थिति: असत्यापित", "हाँ", "नहीं", "अपडेट करें")));
        w.type("edtSearch", "MP0103").click("iv_search");
        w.pick("हाँ").select("village_spinner", 1).click("btn_update");
        assertEquals("482001", server.part(CmkkyPart.class).beneficiaries.get(103).get("bhucode").getAsString());
        assertTrue(w.current.isFinishing());
    }
}
