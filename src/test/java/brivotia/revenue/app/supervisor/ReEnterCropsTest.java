/*
 * Robolectric tests that drive the tehsildar's re-entry screens through a Walker, each against a
 * fresh StubServer, and then check either what the server's SupervisorPart received or the rows
 * saved on the device through DatabaseHelper. Uploaded crops arrive as one "girtrandata" string:
 * records are separated by '$' and fields by '#', and the tests read fields by fixed position.
 * Field 11 holds the code that tells the records apart: 991 for no change, 971 for trees, and 385
 * or 386 for fallow land. Each test logs in and reopens its khasra from the start.
 */
package brivotia.revenue.app.supervisor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.widget.Spinner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.girdavari.dto.SavedCropDto;
import brivotia.revenue.app.testutil.Login;
import brivotia.revenue.app.testutil.Walker;
import stubserver.StubServer;
import stubserver.parts.SupervisorPart;

/**
 * From the launcher: the tehsildar disagrees with the survey of khasra 12 of 482003
 * (a local user's crop on half of it), enters the crop he found on the rest through the crop form
 * and uploads the khasra (Supervisor_InsertCropData).
 */
@RunWith(RobolectricTestRunner.class)
public class ReEnterCropsTest {
    private StubServer server;

    @Before
    public void setUp() {
        // A new server is started before every test and stopped after it, so the upload lists the
        // tests read hold only that test's calls.
        server = StubServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void uploadSendsReEnteredCrops() {
        // Rejecting the verified khasra leads to the add-crop screen, where the seasonal-crop
        // button opens the crop form.
        Walker w = Login.expect(VerifyKhasraTest.open(server).click("btnReject"), "SupervisorAddCropActivity").click("btn_seasonal_crop");
        // Position 1 is chosen in each spinner, the date is confirmed for all crops, and the crop
        // is added before going back to the khasra screen.
        Login.expect(w, "SupervisorSelectCropTypeActivity").select("spin_crop_name", 1).select("spin_crop_method", 1).select("spin_crop_variety", 1)
                .select("spin_irregation", 1).click("txt_select_date_for_all_crops").dialog(DialogInterface.BUTTON_POSITIVE)
                .click("crop_added").back();
        Login.expect(w, "SupervisorAddCropActivity").click("btn_upload");
        SupervisorPart part = server.part(SupervisorPart.class);
        // A single upload call is expected for the khasra.
        assertEquals(1, part.supervisorCrops.size());
        // the khasra's crops not yet uploaded from this device: the local user's, then the one entered here
        String[] crops = part.supervisorCrops.get(0).get("girtrandata").getAsString().split("\\$");
        assertEquals(2, crops.length);
        // The limit of -1 keeps trailing empty fields, so the indexes hold even when the last
        // fields are blank; for example, "a##" gives three fields, not one.
        String[] f = crops[1].split("#", -1);
        // Fields 3, 5, 9 and 15 carry the local user's name, khasra 12, the season letter and the
        // 0.3 area of the record entered here.
        assertEquals("कमला बाई", f[3]);
        assertEquals("12", f[5]);
        assertEquals("S", f[9]);
        assertEquals("0.3", f[15]);
        // The crop name depends on which item sits at position 1 of the crop spinner, so any of
        // the three names is accepted.
        assertTrue(f[14], f[14].matches("गेहूँ|चना|सरसों"));
        assertTrue(w.texts().toString(), w.texts().contains("Crop detail successfully mapped."));
        // Confirming the success dialog must close the add-crop screen.
        w.dialog(DialogInterface.BUTTON_POSITIVE);
        assertTrue(w.current.isFinishing());
    }

    /**
     * On the government khasra 13 of 482003 (a local user's crop on 0.400 of its 1.000 ha)
     * the tehsildar's 12 नंबर entry needs a शासकीय भूमि उपयोग, his पड़त keeps the use and its form, his
     * "कोई बदलाव नहीं" records crop 991 over the whole khasra, and the upload carries all three.
     */
    @Test
    public void noChangeAndGovernmentUseAreUploaded() {
        // Village row 2 holds khasra 13 of 482003, which is reached from the first tab's second
        // list row.
        Walker w = ReviewerTest.openVillage(Login.asTehsildar(server), 2);
        ReviewerTest.tab(w, 0);
        Login.expect(Login.expect(w.scroll("added_crop_listview", 1).row("added_crop_listview", 1), "AssignedKhasraDetailActivity").click("btnReject"), "SupervisorAddCropActivity");
        // Brings the no-change button into view so that the later clicks on this screen can find
        // their targets.
        w.reach(w.shown("btn_no_change"), "btn_no_change");

        // 12 नंबर: trees on the khasra, refused until a government use is given
        Login.expect(w.click("btn_add_12No"), "SupervisorEntry12Activity").click("btn_trees_on_farms")
                .type("edt_tree_count", "3").type("edt_non_crop", "नीम").click("btn_non_crop");
        // Saving the trees entry before any government use has been given is refused with this
        // toast.
        assertEquals("कृपया शासकीय भूमि का उपयोग लिखें", ShadowToast.getTextOfLatestToast());
        Spinner use = w.view("spin_enchroacment");
        // The use is looked up by its text rather than by a fixed position, so the test still
        // holds if the spinner's order changes; the loop assumes that सड़क is in the list.
        int road = 0;
        while (!"सड़क".equals(use.getItemAtPosition(road))) {
            road++;
        }
        w.select("spin_enchroacment", road).type("edt_name", "लोक निर्माण विभाग").type("edt_father_name", "शासन")
                .type("edt_address", "ईंटखेड़ी").type("edt_detail", "ग्राम सड़क").click("btn_save").click("btn_non_crop");
        // With the use and its form saved, the same trees entry is now accepted.
        assertEquals("प्रविष्टि सफल हुई", ShadowToast.getTextOfLatestToast());

        // पड़त on 0.1 ha with सड़क and its form; the save closes the screen, so the khasra is opened again
        Login.expect(w.back(), "SupervisorAddCropActivity").click("btn_fellow_land").select("spin_crop_type", 1).type("edt_land_area", "0.1")
                .select("spin_enchroacment", road).type("edt_name", "ग्राम पंचायत").type("edt_father_name", "शासन")
                .type("edt_address", "ईंटखेड़ी").type("edt_detail", "कच्ची सड़क").click("btn_save").click("btn_non_crop");
        // Saving the fallow entry closes the screen, so the khasra has to be reopened through back
        // and reject.
        assertTrue(w.current.isFinishing());
        Login.expect(w.back(), "AssignedKhasraDetailActivity").click("btnReject");

        // कोई बदलाव नहीं -> ठीक है, then the khasra is opened again and uploaded
        Login.expect(w, "SupervisorAddCropActivity").click("btn_no_change").dialog(DialogInterface.BUTTON_POSITIVE);
        Login.expect(w.back(), "AssignedKhasraDetailActivity").click("btnReject");
        Login.expect(w, "SupervisorAddCropActivity").click("btn_upload");
        SupervisorPart part = server.part(SupervisorPart.class);
        assertEquals(1, part.supervisorCrops.size());
        // These remain null when no record carries their code, which makes the matching assertion
        // below fail.
        String noChange = null;
        String trees = null;
        String fallow = null;
        for (String crop : part.supervisorCrops.get(0).get("girtrandata").getAsString().split("\\$")) {
            String[] f = crop.split("#", -1);
            // The record is classified by its code in field 11, and only the fields that the
            // assertions compare are kept.
            if ("991".equals(f[11])) {
                noChange = f[5] + " " + f[7] + " " + f[14] + " " + f[15];
            } else if ("971".equals(f[11])) {
                trees = f[5] + " " + f[30];
            } else if (f[11].matches("385|386")) {
                // Fallow keeps its khasra, area, government use and the name entered in its form.
                fallow = f[5] + " " + f[15] + " " + f[30] + " " + f[31];
            }
        }
        // The no-change record covers the whole khasra: khasra 13, 1.000 in field 7, the no-change
        // crop name in field 14 and 1.0 ha in field 15.
        assertEquals("13 1.000 कोई परिवर्तन नहीं 1.0", noChange);
        assertEquals("13 सड़क", trees);
        // The fallow record keeps its own 0.1 area and ग्राम पंचायत, not the trees entry's लोक
        // निर्माण विभाग, which shows that each entry's form travels with it.
        assertEquals("13 0.1 सड़क ग्राम पंचायत", fallow);
    }

    /** "कोई बदलाव नहीं" fills khasra 13, so the screen at once offers its upload and no second no-change entry. */
    @Test
    public void noChangeOffersUploadAtOnce() {
        Walker w = ReviewerTest.openVillage(Login.asTehsildar(server), 2);
        ReviewerTest.tab(w, 0);
        Login.expect(Login.expect(w.scroll("added_crop_listview", 1).row("added_crop_listview", 1), "AssignedKhasraDetailActivity").click("btnReject"), "SupervisorAddCropActivity");
        w.reach(w.shown("btn_no_change"), "btn_no_change");
        w.click("btn_no_change").dialog(DialogInterface.BUTTON_POSITIVE);
        assertEquals("प्रविष्टि सफल हुई", ShadowToast.getTextOfLatestToast());
        // Once no change has filled the khasra, the no-change button is hidden, so a second
        // no-change entry cannot be made.
        assertTrue(!w.view("btn_no_change").isShown());
        w.click("btn_upload");
        SupervisorPart part = server.part(SupervisorPart.class);
        assertEquals(1, part.supervisorCrops.size());
        // The code is matched between separators so that it counts only as a whole field, not as
        // part of a longer number.
        assertTrue(part.supervisorCrops.get(0).get("girtrandata").getAsString().contains("#991#"));
    }

    /** A house number written with '#' in the encroacher's address keeps every later field of the uploaded 12 नंबर record in its place. */
    @Test
    public void hashInEncroacherAddressKeepsFields() {
        Walker w = ReviewerTest.openVillage(Login.asTehsildar(server), 2);
        ReviewerTest.tab(w, 0);
        Login.expect(Login.expect(w.scroll("added_crop_listview", 1).row("added_crop_listview", 1), "AssignedKhasraDetailActivity").click("btnReject"), "SupervisorAddCropActivity");
        w.reach(w.shown("btn_no_change"), "btn_no_change");
        Login.expect(w.click("btn_add_12No"), "SupervisorEntry12Activity").click("btn_trees_on_farms")
                .type("edt_tree_count", "3").type("edt_non_crop", "नीम");
        Spinner use = w.view("spin_enchroacment");
        int road = 0;
        while (!"सड़क".equals(use.getItemAtPosition(road))) {
            road++;
        }
        w.select("spin_enchroacment", road).type("edt_name", "लोक निर्माण विभाग").type("edt_father_name", "शासन")
                .type("edt_address", "मकान #12, ईंटखेड़ी").type("edt_detail", "ग्राम सड़क").click("btn_save").click("btn_non_crop");
        assertEquals("प्रविष्टि सफल हुई", ShadowToast.getTextOfLatestToast());
        Login.expect(w.back(), "SupervisorAddCropActivity").click("btn_no_change").dialog(DialogInterface.BUTTON_POSITIVE);
        Login.expect(w.back(), "AssignedKhasraDetailActivity").click("btnReject");
        Login.expect(w, "SupervisorAddCropActivity").click("btn_upload");
        SupervisorPart part = server.part(SupervisorPart.class);
        assertEquals(1, part.supervisorCrops.size());
        String trees = null;
        int fields = 0;
        for (String crop : part.supervisorCrops.get(0).get("girtrandata").getAsString().split("\\$")) {
            String[] f = crop.split("#", -1);
            if ("971".equals(f[11])) {
                // Fields 31 and 34 hold the name and the detail, which sit on either side of the
                // address.
                trees = f[31] + " " + f[34];
                fields = f.length;
            }
        }
        assertEquals("लोक निर्माण विभाग ग्राम सड़क", trees);
        // A stray '#' in the address would add a field and shift the detail; for example, a count
        // of 37 would place ग्राम सड़क at index 35 and leave index 34 holding something else.
        assertEquals(36, fields);
    }

    /** The tehsildar's 12 नंबर irrigation entry on the government khasra 13 of 482003 keeps its source, pumps and count. */
    @Test
    public void irrigationSourceIsKept() {
        Walker w = ReviewerTest.openVillage(Login.asTehsildar(server), 2);
        ReviewerTest.tab(w, 0);
        Login.expect(Login.expect(w.scroll("added_crop_listview", 1).row("added_crop_listview", 1), "AssignedKhasraDetailActivity").click("btnReject"), "SupervisorAddCropActivity");
        w.reach(w.shown("btn_no_change"), "btn_no_change");
        Login.expect(w.click("btn_add_12No"), "SupervisorEntry12Activity").click("btn_irrigation_resources");
        // The neutral button closes the dialog that appears after the source is chosen.
        w.select("spin_crop_type", 1).dialog(DialogInterface.BUTTON_NEUTRAL);
        // The source is read back from the spinner so that the check follows whatever item
        // position 1 holds.
        String source = w.<Spinner>view("spin_crop_type").getSelectedItem().toString();
        Spinner use = w.view("spin_enchroacment");
        int road = 0;
        while (!"सड़क".equals(use.getItemAtPosition(road))) {
            road++;
        }
        w.select("spin_enchroacment", road).type("edt_name", "लोक निर्माण विभाग").type("edt_father_name", "शासन")
                .type("edt_address", "ईंटखेड़ी").type("edt_detail", "ग्राम सड़क").click("btn_save");
        // Two resources on 0.1 ha are saved with the irrigation button itself.
        w.type("edt_resource_count", "2").type("edt_land_area", "0.1").click("btn_irrigation_resources");
        assertEquals("प्रविष्टि सफल हुई", ShadowToast.getTextOfLatestToast());
        String kept = "";
        for (SavedCropDto row : DatabaseHelper.getInstance(w.current).getAllAddedRecordFromKhasraId("", "13", "")) {
            kept = kept + row.getCropname() + "=" + row.getIrrigationsystem() + " ";
        }
        // The trailing space comes from the concatenation above, so "#2 " matches only a count
        // that ends the field, not one such as 20.
        assertTrue(kept, kept.contains("=" + source + "#उपलब्ध नहीं#2 "));
    }

    /** The tehsildar's 12 नंबर trees entry on the government khasra 13 of 482003 keeps its tree count with the row. */
    @Test
    public void treesEntryKeepsCount() {
        Walker w = ReviewerTest.openVillage(Login.asTehsildar(server), 2);
        ReviewerTest.tab(w, 0);
        Login.expect(Login.expect(w.scroll("added_crop_listview", 1).row("added_crop_listview", 1), "AssignedKhasraDetailActivity").click("btnReject"), "SupervisorAddCropActivity");
        w.reach(w.shown("btn_no_change"), "btn_no_change");
        Login.expect(w.click("btn_add_12No"), "SupervisorEntry12Activity").click("btn_trees_on_farms")
                .type("edt_tree_count", "3").type("edt_non_crop", "नीम");
        // Unlike the other tests, this one picks use position 1 directly, because only the tree
        // count is checked.
        w.select("spin_enchroacment", 1).type("edt_name", "लोक निर्माण विभाग").type("edt_father_name", "शासन")
                .type("edt_address", "ईंटखेड़ी").type("edt_detail", "ग्राम सड़क").click("btn_save").click("btn_non_crop");
        assertEquals("प्रविष्टि सफल हुई", ShadowToast.getTextOfLatestToast());
        String kept = "";
        for (SavedCropDto row : DatabaseHelper.getInstance(w.current).getAllAddedRecordFromKhasraId("", "13", "")) {
            kept = kept + row.getCroppattern() + " ";
        }
        // The tree count and name are expected together in the crop pattern as "(3 नीम)".
        assertTrue(kept, kept.contains("(3 नीम)"));
    }

    /** A trees entry left unsaved (no tree name) on the government khasra 13 does not put its tree count into the next 12 नंबर entry saved. */
    @Test
    public void unsavedTreesTextStaysOutOfNextEntry() {
        Walker w = ReviewerTest.openVillage(Login.asTehsildar(server), 2);
        ReviewerTest.tab(w, 0);
        Login.expect(Login.expect(w.scroll("added_crop_listview", 1).row("added_crop_listview", 1), "AssignedKhasraDetailActivity").click("btnReject"), "SupervisorAddCropActivity");
        w.reach(w.shown("btn_no_change"), "btn_no_change");
        Login.expect(w.click("btn_add_12No"), "SupervisorEntry12Activity").click("btn_trees_on_farms")
                .type("edt_tree_count", "3").click("btn_non_crop");
        // Without a tree name the trees entry is refused, so nothing of it is saved.
        assertEquals("वृक्ष का नाम लिखें लिखें", ShadowToast.getTextOfLatestToast());
        // the user backs out of the trees dialog and enters another use
        ShadowDialog.getLatestDialog().onBackPressed();
        // The screen is allowed to settle after the dialog closes, and then the other-use entry is
        // made on 0.1 ha.
        w.settle().click("btn_others").select("spin_crop_type", 1).type("edt_land_area", "0.1");
        Spinner use = w.view("spin_enchroacment");
        int road = 0;
        while (!"सड़क".equals(use.getItemAtPosition(road))) {
            road++;
        }
        w.select("spin_enchroacment", road).type("edt_name", "लोक निर्माण विभाग").type("edt_father_name", "शासन")
                .type("edt_address", "ईंटखेड़ी").type("edt_detail", "ग्राम सड़क").click("btn_save").click("btn_non_crop");
        assertEquals("प्रविष्टि सफल हुई", ShadowToast.getTextOfLatestToast());
        String kept = "";
        for (SavedCropDto row : DatabaseHelper.getInstance(w.current).getAllAddedRecordFromKhasraId("", "13", "")) {
            kept = kept + row.getCropid() + "=" + row.getCroppattern() + " ";
        }
        // The other use saves with code 901, and no row may carry the "(3" left behind by the
        // abandoned trees entry.
        assertTrue(kept, kept.contains("901=") && !kept.contains("(3"));
    }

    /** On the government khasra 13 a 12 नंबर construction whose use needs no area (पक्का मकान), its area field emptied, is saved with area 0.000 instead of crashing. */
    @Test
    public void constructionWithNoAreaNeededSavesEmptyArea() {
        Walker w = ReviewerTest.openVillage(Login.asTehsildar(server), 2);
        ReviewerTest.tab(w, 0);
        Login.expect(Login.expect(w.scroll("added_crop_listview", 1).row("added_crop_listview", 1), "AssignedKhasraDetailActivity").click("btnReject"), "SupervisorAddCropActivity");
        w.reach(w.shown("btn_no_change"), "btn_no_change");
        Login.expect(w.click("btn_add_12No"), "SupervisorEntry12Activity").click("btn_house_or_others_constructions")
                .type("edt_land_area", "").select("spin_crop_type", 1).type("edt_non_crop", "1");
        Spinner use = w.view("spin_enchroacment");
        int road = 0;
        while (!"सड़क".equals(use.getItemAtPosition(road))) {
            road++;
        }
        w.select("spin_enchroacment", road).type("edt_name", "लोक निर्माण विभाग").type("edt_father_name", "शासन")
                .type("edt_address", "ईंटखेड़ी").type("edt_detail", "ग्राम भवन").click("btn_save").click("btn_non_crop");
        assertEquals("प्रविष्टि सफल हुई", ShadowToast.getTextOfLatestToast());
        String kept = "";
        for (SavedCropDto row : DatabaseHelper.getInstance(w.current).getAllAddedRecordFromKhasraId("", "13", "")) {
            kept = kept + row.getCropid() + "=" + row.getAreainhact() + " ";
        }
        // The empty area is stored as 0.000 under code 911; the trailing space makes sure no
        // further digits follow.
        assertTrue(kept, kept.contains("911=0.000 "));
    }
}
