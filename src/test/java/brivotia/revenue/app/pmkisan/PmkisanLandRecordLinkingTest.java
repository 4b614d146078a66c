/*
 * Walks the land-record linking flow, launched directly after a patwari login against a StubServer
 * started fresh for each test. One test answers the residence question with "no", closes the
 * dialog it raises, saves through to the Aadhaar entry screen and reaches the completion text. The
 * other test checks the Aadhaar field after a backspace at its end.
 */
package brivotia.revenue.app.pmkisan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import brivotia.revenue.app.pmkisan.activity.PMKisanLRLinkingActivity;
import brivotia.revenue.app.testutil.Login;
import brivotia.revenue.app.testutil.Walker;
import stubserver.StubServer;

/** The land-record linking screens (form, residence dialog, ID entry, completion). */
@RunWith(RobolectricTestRunner.class)
public class PmkisanLandRecordLinkingTest {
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
    public void landRecordLinking() {
        // nothing in the app starts the linking screens: they are opened after the login
        Walker w = Walker.launch(new Intent(Login.asPatwari(server).current, PMKisanLRLinkingActivity.class));
        // The "no" residence answer raises a dialog with the text below. It must be closed before
        // the save button can be reached.
        w.click("txtIsMpResidentNo");
        assertTrue(w.texts().contains("मध्यप्रदेश के निवासी न होने पर भू-अभिलेख लिंकिंग नहीं की जा सकती।"));
        w.click("imgDialogClose").click("btnSave");
        assertEquals("PMKisanLRLinkingAadharOtpVerificationActivity", w.current.getClass().getSimpleName());
        w.type("edtAadharNumber", "98765").click("btnSave");
        assertTrue(w.texts().contains("भू-अभिलेख लिंकिंग पूर्ण हुई।"));
    }

    @Test
    public void aadhaarRetypedAfterDeletingAtItsEnd() {
        Walker w = Walker.launch(new Intent(Login.asPatwari(server).current, PMKisanLRLinkingActivity.class));
        w.click("btnSave");
        assertEquals("PMKisanLRLinkingAadharOtpVerificationActivity", w.current.getClass().getSimpleName());
        w.type("edtAadharNumber", "123456789012");
        EditText aadhaar = w.view("edtAadharNumber");
        // The twelve digits are typed first and one character is then removed from the very end,
        // as a backspace would.
        aadhaar.getText().delete(aadhaar.length() - 1, aadhaar.length()); // backspace at the end
        // settle lets pending work run before the retype. The field must then hold exactly "5",
        // with no earlier digits kept.
        w.settle().type("edtAadharNumber", "5");
        assertEquals("5", aadhaar.getText().toString());
    }
}
