/*
 * Drives the farmer-details form under Robolectric against a StubServer that is started before
 * each test and stopped after it. Each test logs in as a patwari, opens the scheme's dashboard and
 * confirms the master download so the bank tables exist. It then launches the form directly with
 * the village and land-owner extras. The first test chains the district, bank and branch spinners,
 * checks the IFSC they fill against the database, plays back a cancelled and then a successful
 * scan result, and ends on a refused save. The second test checks that setting the district back
 * to its prompt does not close the form.
 */
package brivotia.revenue.app.pmkisan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.pmkisan.activity.AddFarmerDetailsActivity;
import brivotia.revenue.app.testutil.Login;
import brivotia.revenue.app.testutil.Walker;
import stubserver.StubServer;

/**
 * No screen starts AddFarmerDetailsActivity, so it is launched with the extras it
 * reads, after the PM-Kisan masters (banks) are downloaded: district -> bank -> branch fills the
 * IFSC, the Aadhaar QR scan goes out as the zxing intent and its result comes back, save checks.
 */
@RunWith(RobolectricTestRunner.class)
public class AddFarmerDetailsTest {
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
    public void bankBranchScanAndSaveChecks() {
        Walker home = Login.asPatwari(server).click("txt_pm_kisan");
        // The download has to be confirmed in its dialog before the form opens, because the bank
        // and branch spinners below are filled from what it saves.
        home.click("txt_download").dialog(DialogInterface.BUTTON_POSITIVE);
        Walker w = Walker.launch(new Intent(home.current, AddFarmerDetailsActivity.class)
                .putExtra("VILLAGE_CODE", "482001").putExtra("VILLAGE_NAME", "बैरसिया")
                .putExtra("FARMER_NAME", "राम लाल").putExtra("LAND_OWNER_ID", "LO-1")
                .putExtra("LAND_OWNER_NAME", "राम लाल,श्याम लाल").putExtra("TOTAL_KHASRA_NO", "2")
                .putExtra("TOTAL_KHATA_AREA", "1.20"));
        // Index 0 of each spinner is its prompt and index 1 is its first real entry. Each pick
        // fills the next spinner, so the district, bank, branch order matters.
        w.select("spDistrict", 1).select("spBankName", 1).select("spBranchName", 1);
        String ifsc = ((EditText) w.view("edtIfsc")).getText().toString();
        // The IFSC is not fixed in the test: whatever the chosen branch filled must be a code that
        // the downloaded masters hold. Passing the IFSC as the message shows it when the check
        // fails.
        assertTrue(ifsc, DatabaseHelper.getInstance(w.current).isIfscExist(ifsc));

        // Camera permission is granted before the tap, so the tap is expected to start the scan
        // intent rather than ask for permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        w.tap("txt_aadhar_scan");
        ShadowActivity a = shadowOf(w.current);
        // The scan is started for a result. Its intent is kept so that both answers below can be
        // delivered against it.
        ShadowActivity.IntentForResult scan = a.getNextStartedActivityForResult();
        assertEquals("com.google.zxing.client.android.SCAN", scan.intent.getAction());
        a.getNextStartedActivity(); // the scanner screen is not run; its answer is handed back below
        // A cancelled result must give the "Scan Cancelled" toast. The toast shadow is then reset
        // so the next check cannot see this toast again.
        a.receiveResult(scan.intent, Activity.RESULT_CANCELED, new Intent());
        assertEquals("Scan Cancelled", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        // The OK result carries a QR-format payload. The only check is that no cancel toast
        // follows it.
        a.receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT_FORMAT", "QR_CODE")
                .putExtra("SCAN_RESULT", "<?xml version=\"1.0\"?><PrintLetterBarcodeData uid=\"999999990019\" name=\"Ram Lal\" gender=\"M\" yob=\"1970\"/>"));
        assertNotEquals("Scan Cancelled", ShadowToast.getTextOfLatestToast());

        // Name, father's name, both shares and the account number are filled, but the mobile
        // number is left empty, so the save stops on the mobile-number prompt.
        w.type("edtFarmerNameEng", "Ram Lal").type("edtFatherName", "गोपाल").type("edtshare1", "1").type("edtshare2", "2")
                .type("edtAccountNo", "12345678901").click("btn_save");
        assertEquals("कृपया किसान का मोबाइल नंबर दर्ज करें", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void bankPickedAfterDistrictSetBackToPromptKeepsTheForm() {
        Walker home = Login.asPatwari(server).click("txt_pm_kisan");
        home.click("txt_download").dialog(DialogInterface.BUTTON_POSITIVE);
        Walker w = Walker.launch(new Intent(home.current, AddFarmerDetailsActivity.class)
                .putExtra("VILLAGE_CODE", "482001").putExtra("VILLAGE_NAME", "बैरसिया")
                .putExtra("FARMER_NAME", "राम लाल").putExtra("LAND_OWNER_ID", "LO-1")
                .putExtra("LAND_OWNER_NAME", "राम लाल,श्याम लाल").putExtra("TOTAL_KHASRA_NO", "2")
                .putExtra("TOTAL_KHATA_AREA", "1.20"));
        // The district is picked and then set back to index 0 before a bank is chosen. The form
        // must still be the current screen and not finishing.
        w.select("spDistrict", 1).select("spDistrict", 0).select("spBankName", 1);
        assertEquals("AddFarmerDetailsActivity", w.current.getClass().getSimpleName());
        assertFalse(w.current.isFinishing());
    }
}
