/*
 * Walks the pending-report flow from PrativedanListActivity to submission against a per-test stub
 * server, then checks the JSON the RCMS part records, keyed by application id. Both tests take the
 * same path: open the first listed case, step through the Next buttons, set one account, select
 * the heir as its owner, open the owner's details, attach a document through the file dialog, then
 * preview, accept and upload. The first test also checks the listing, the share check, the tehsil
 * and village lookups, the consent gate, and the device and server state afterwards. The second
 * checks that an address typed in the owner's details is what gets sent.
 */
package brivotia.revenue.app.rcms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.rcms.prativedan.PrativedanListActivity;
import brivotia.revenue.app.testutil.Login;
import brivotia.revenue.app.testutil.Walker;
import stubserver.StubServer;
import stubserver.parts.RcmsPart;

@RunWith(RobolectricTestRunner.class)
public class PrativedanTest {
    private StubServer server;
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

    /**
     * The server's list of the halka's cases (nothing in the app starts the list: it
     * is opened after the login), a case's owners, district and village, its document, the consent
     * asked before it is sent, then the submission.
     */
    @Test
    public void reportWithOwnersDistrictVillageAndDocumentIsSubmitted() throws Exception {
        // Only the activity the login ends on is kept, as a Context for launching the list and
        // later for opening the database.
        Context ctx = Login.asPatwari(server).current;
        Walker w = Walker.launch(new Intent(ctx, PrativedanListActivity.class));
        String texts = w.texts().toString();
        assertTrue(texts, texts.contains("रामप्रसाद"));
        assertTrue(texts.contains("कमला"));
        assertTrue(texts.contains("लंबित प्रतिवेदन (2)"));
        // neither another halka's case nor the bundled sample rows
        assertFalse(texts.contains("दूसरे हल्का का"));
        assertFalse(texts.contains("Applicant A"));

        // Row 0 is the first pending case, and the detail screen it opens shows that case's owner
        // list.
        w.row("rvPrativedanList", 0);
        assertEquals("PrativedanDetailActivity", w.current.getClass().getSimpleName());
        assertTrue(w.texts().toString(), w.texts().contains("स्व. भैरोंलाल"));

        w.click("btnNext1").click("btnNext2");
        // A count of one account means the heir's share is checked against account 1 alone.
        w.type("etHowManyAccountGenerate", "1");
        w.click("btnNext3");
        // account 1 gets the heir from the case's buyer/seller list
        w.click("addAccountOwnerList").click("ckIsSelected").click("btnSubmitPrativedanDetails");
        w.click("btnNext4");
        // No share has been typed yet, so btnNext4 refuses with the account-1 share toast; typing
        // 1 over 1 below lets the next btnNext4 go through.
        assertEquals("खाता नंबर 1 में हिस्सा बराबर नहीं हैं !", ShadowToast.getTextOfLatestToast());

        // the owner's details: district, tehsil and village come from the server, the share is typed
        w.click("llOpenDetailsLandOwner");
        // assertEquals compares the String with the selected Object, so each spinner's selected
        // item must itself be a String holding that name.
        assertEquals("हुजूर", w.<android.widget.Spinner>view("spPrativedanTahsil").getSelectedItem());
        assertEquals("अटरा", w.<android.widget.Spinner>view("spPrativedanVillage").getSelectedItem());
        w.type("etNumerator", "1").type("etDenominator", "1").click("btnSubmitPrativedanDetails");
        w.click("btnNext4");

        File doc = RcmsDocuments.document("panchnama.pdf", "%PDF".getBytes("UTF-8"));
        w.click("btnSelectFile");
        // Item 1 of the file-source dialog starts an activity for result; the test answers that
        // request itself with RESULT_OK and the document's file URI, as a picker would.
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(1);
        Activity screen = w.current;
        Intent asked = shadowOf(screen).getNextStartedActivityForResult().intent;
        shadowOf(screen).receiveResult(asked, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(doc)));
        // settle lets the returned result be handled before the screen is searched for the file
        // name.
        w.settle();
        assertTrue(w.texts().contains("panchnama.pdf"));

        // without the consent nothing is sent
        w.click("preview").click("uploadDetails");
        assertTrue(rcms.prativedanReports.isEmpty());
        // check sets the box to true instead of toggling it, so the second uploadDetails click
        // sends the report; the dialog that follows is dismissed with btnDialogCancel before the
        // report is read.
        w.check("ckPrativedanDetailsAcceptance", true).click("uploadDetails");
        w.click("btnDialogCancel");
        // The report is keyed by the case's application id, and its owner array holds one entry
        // because one account with one owner was built.
        JsonObject sent = rcms.prativedanReports.get("0404030202027-APP-1");
        JsonObject owner = sent.getAsJsonArray("BuyerSellerDetailsWithKhataNumber").get(0).getAsJsonObject();
        assertEquals("रामप्रसाद", owner.get("landOwnerFName").getAsString());
        // The tahsil and village ids are checked next to the village name, so the upload carries
        // both the server's codes and the shown name.
        assertEquals("1101", owner.get("tahsilId").getAsString());
        assertEquals("482136", owner.get("villageId").getAsString());
        assertEquals("अटरा", owner.get("village").getAsString());
        assertEquals("1", owner.get("HissaUpper").getAsString());
        // Dismissing the second dialog ends the detail screen, which isFinishing confirms on the
        // activity saved before the upload.
        w.click("btnDialogCancel");
        assertTrue(screen.isFinishing());

        // kept on the device as sent; the server no longer lists it as pending
        assertEquals(1, DatabaseHelper.getInstance(ctx).getPrativedanListData1("KEY_PRATIVEDAN_LIST_NEW", "sent").size());
        texts = Walker.launch(new Intent(ctx, PrativedanListActivity.class)).texts().toString();
        // The relaunched list's counts go from 2 pending to 1 pending and 1 sent, so the server no
        // longer lists the submitted case.
        assertTrue(texts, texts.contains("लंबित प्रतिवेदन (1)"));
        assertTrue(texts.contains("प्रेषित प्रतिवेदन (1)"));
    }

    @Test
    public void ownersAddressEditedInItsDetailsIsSubmitted() throws Exception {
        Context ctx = Login.asPatwari(server).current;
        Walker w = Walker.launch(new Intent(ctx, PrativedanListActivity.class));
        w.row("rvPrativedanList", 0);
        w.click("btnNext1").click("btnNext2");
        w.type("etHowManyAccountGenerate", "1");
        w.click("btnNext3");
        w.click("addAccountOwnerList").click("ckIsSelected").click("btnSubmitPrativedanDetails");
        // the owner's details: a new address and the share
        w.click("llOpenDetailsLandOwner");
        // The address and the share are typed into the same details form and submitted with one
        // click, so both must reach the same owner entry.
        w.type("etPrativedanAddress", "वार्ड 5, अटरा").type("etNumerator", "1").type("etDenominator", "1").click("btnSubmitPrativedanDetails");
        w.click("btnNext4");

        File doc = RcmsDocuments.document("panchnama.pdf", "%PDF".getBytes("UTF-8"));
        w.click("btnSelectFile");
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(1);
        Activity screen = w.current;
        Intent asked = shadowOf(screen).getNextStartedActivityForResult().intent;
        shadowOf(screen).receiveResult(asked, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(doc)));
        w.settle();
        // The same consent and dialog dismissal as in the first test are chained here before the
        // report is read.
        w.click("preview").check("ckPrativedanDetailsAcceptance", true).click("uploadDetails").click("btnDialogCancel");
        JsonObject owner = rcms.prativedanReports.get("0404030202027-APP-1").getAsJsonArray("BuyerSellerDetailsWithKhataNumber").get(0).getAsJsonObject();
        assertEquals("वार्ड 5, अटरा", owner.get("address").getAsString());
        assertEquals("1", owner.get("HissaUpper").getAsString());
    }
}
