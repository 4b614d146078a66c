/*
 * Drives the verification of one top-up beneficiary from download to the server under Robolectric.
 * setUp starts a StubServer and grants camera, storage and location, with both location providers
 * on. downloaded() and openFarmer() take the second test into FarmerDetailActivity from the same
 * SQLite rows that the first test reaches by walking the screens. The first test checks that the
 * verification JSON and the photo reach the stub and that the local row gets an upload time. The
 * second test takes the network away and checks that the record is kept unsent, then restores the
 * network and sends the kept record from a reopened screen.
 */
package brivotia.revenue.app.pmkisan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.pmkisan.activity.FarmerDetailActivity;
import brivotia.revenue.app.pmkisan.activity.PmKisanImgUploadActivity;
import brivotia.revenue.app.pmkisan.activity.dto.ActualBenificiaryItem;
import brivotia.revenue.app.testutil.Login;
import brivotia.revenue.app.testutil.Walker;
import stubserver.StubServer;
import stubserver.parts.PmkisanPart;
import stubserver.parts.UploadPart;

/**
 * From the start: home -> the village's beneficiaries downloaded (PmKisanVillageList) -> scheme dashboard -> village
 * list -> KhataListActivity -> FarmerListActivity -> details, "yes", photo and GPS, then the verification
 * (TopUp_Updt_Patwari_Verification) and the photo upload.
 */
@RunWith(RobolectricTestRunner.class)
public class PmkisanVerificationTest {
    /**
     * The one beneficiary id used to pick the row, to look up what the server received and to read
     * the local transaction rows.
     */
    private static final String ID = "MP360000101";
    private StubServer server;
    /**
     * Set by downloaded() or by the first test's walk. openFarmer reads it, so one of these must
     * run first.
     */
    private DatabaseHelper db;

    @Before
    public void setUp() {
        server = StubServer.start();
        // Permissions and providers are set before each test, so the upload screen can take a
        // photo and a fix without prompting.
        PmkisanSession.grantLocationAndCamera();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** After the login, the village's beneficiaries downloaded on the home's download screen. */
    private void downloaded() {
        Walker w = Login.asPatwari(server).click("txt_pm_kisan_village").row("recycler_list_home", 0, "btn_download");
        db = DatabaseHelper.getInstance(w.current);
    }

    /** FarmerDetailActivity as the farmer list's row starts it (FarmerListAdapter; that way is walked in the first test). */
    private Walker openFarmer() {
        ActualBenificiaryItem item = null;
        // The loop keeps the last row whose id matches. If the download saved no such row, item
        // stays null and Gson writes "null" as the extra.
        for (ActualBenificiaryItem i : db.getPmKisanTopupBeneficiary("482001")) {
            if (ID.equals(i.getpMKISANId())) {
                item = i;
            }
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FarmerDetailActivity.class);
        intent.putExtra("VILLAGE_CODE", "482001");
        // The row travels as a JSON string under the extra name that the farmer list's row uses.
        intent.putExtra("ActualBenificiaryItem", new Gson().toJson(item));
        return Walker.launch(intent);
    }

    @Test
    public void verifiedFarmerIsSentWithPhoto() throws Exception {
        // the village's khatas come with the survey's village download
        Walker w = Login.asPatwari(server).click("btn_activate").click("txt_download").row("listview_village", 0)
                .click("txt_download_lrd").dialog(DialogInterface.BUTTON_NEGATIVE).back().back().back();
        // The backs after the survey's village download must land on the home dashboard before the
        // village download is opened.
        Login.expect(w, "DashboardActivity").click("txt_pm_kisan_village");
        Login.expect(w, "PmKisanVillageList");
        w.row("recycler_list_home", 0, "btn_download");
        db = DatabaseHelper.getInstance(w.current);
        // Village 482001 brings 2 beneficiaries with 3 land records, and 482002 brings none. The
        // count of 2 also appears in the list's header text.
        assertEquals(2, db.getPmKisanTopupBeneficiary("482001").size());
        assertEquals(3, db.getPmKisanTopupLandRecord("482001").size());
        assertEquals(0, db.getPmKisanTopupBeneficiary("482002").size());
        assertTrue(w.texts().toString(), w.texts().contains("कुल हितग्राही : 2"));
        // the scheme dashboard's "add" (after its masters): village -> khata -> farmer list -> farmer
        Login.expect(w.back(), "DashboardActivity").click("txt_pm_kisan").click("txt_download").dialog(DialogInterface.BUTTON_POSITIVE);
        w.click("add_crop").row("downloaded_village_recycleview", 0);
        assertEquals("KhataListActivity", w.current.getClass().getSimpleName());
        assertTrue(w.texts().toString(), w.texts().contains("खाता क्र. : 9001"));
        w.row("lvDamagedKhate", 0);
        assertEquals("FarmerListActivity", w.current.getClass().getSimpleName());
        // The khata row passes its number, the 9001 shown in the list, as LAND_OWNER_ID.
        assertEquals("9001", w.current.getIntent().getStringExtra("LAND_OWNER_ID"));
        assertEquals("बैरसिया ग्राम की जानकारी", w.<android.widget.TextView>view("txt_header").getText().toString());
        w.row("lvFarmerDetails", 0);
        assertEquals("FarmerDetailActivity", w.current.getClass().getSimpleName());
        assertTrue(w.texts().contains("रामलाल पटेल"));
        assertTrue(w.texts().contains("खसरा न. : 15"));
        // "verify" needs "yes"
        w.click("btnVerify");
        // Verify without "yes" stays on the details screen and only shows this toast.
        assertEquals("यदि आप जानकारी सत्यापित करना चाहते है. हाँ का चयन करे ", ShadowToast.getTextOfLatestToast());
        w.click("rbVerifyInformationYes").click("btnVerify");
        assertEquals("PmKisanImgUploadActivity", w.current.getClass().getSimpleName());
        // nothing is saved without a location
        w.click("btn_upload");
        assertEquals("Please turn on device location", ShadowToast.getTextOfLatestToast());
        // An upload before any photo or fix shows the location toast and writes no transaction
        // row.
        assertTrue(db.getPmKisanTrnData(ID).isEmpty());
        w.click("id_prof_iv").camera();
        PmkisanSession.gps(23.6310, 77.4320);
        // The camera result and the GPS fix are given first, and settle lets the screen take them
        // in before the upload.
        w.settle();
        w.type("edt_kisan_mobile_no", "9826000101").click("btn_upload");

        JsonObject sent = server.part(PmkisanPart.class).verifications.get(ID);
        assertNotNull(sent);
        assertEquals("patwari01", sent.get("VerifyByPatwariUserName").getAsString());
        // The fix of 23.6310 arrives as "23.631", with the trailing zero dropped in the sent
        // value.
        assertEquals("23.631", sent.get("Verify_Lat").getAsString());
        assertEquals("9826000101", sent.get("FarmerMobile").getAsString());
        assertTrue(server.part(UploadPart.class).byId(ID).content.length > 0);
        // After a successful send, the local row carries an upload time and the screen finishes.
        assertNotNull(db.getPmKisanTrnData(ID).get(0).getUploadedOn());
        assertTrue(w.current.isFinishing());
    }

    @Test
    public void offlineVerificationIsKeptAndSentLater() throws Exception {
        downloaded();
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The online network info is saved so that it can be restored later. Setting null leaves
        // the device with no active network.
        android.net.NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        Walker w = openFarmer();
        w.click("rbVerifyInformationYes").click("btnVerify");
        w.click("id_prof_iv").camera();
        PmkisanSession.gps(23.6310, 77.4320);
        w.settle();
        w.click("btn_upload");
        assertTrue(w.current.isFinishing());
        assertEquals(1, db.getPmKisanTrnData(ID).size());
        assertNull(db.getPmKisanTrnData(ID).get(0).getUploadedOn());
        // Offline, the screen still finishes, but the one kept row has no upload time and the
        // server has not received it.
        assertFalse(server.part(PmkisanPart.class).verifications.containsKey(ID));

        // back online: the kept record and its photo go out from the same screen
        shadowOf(cm).setActiveNetworkInfo(online);
        Walker again = openFarmer();
        again.click("rbVerifyInformationYes").click("btnVerify");
        // This time the upload runs with no new photo or fix, yet the kept verification and its
        // photo both reach the stub and the row gets its upload time.
        again.click("btn_upload");
        assertTrue(server.part(PmkisanPart.class).verifications.containsKey(ID));
        assertTrue(server.part(UploadPart.class).byId(ID) != null);
        assertNotNull(db.getPmKisanTrnData(ID).get(0).getUploadedOn());
    }
}
