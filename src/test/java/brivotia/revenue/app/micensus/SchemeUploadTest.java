/*
 * Fills new ground-water, surface-water and water-body schemes page by page through the real
 * screens and saves them to the local Room database. It then ticks, signs and uploads them from
 * the list screen and checks the records and photos the stub server received. The static helpers
 * are chained in the order a user works: a scheme appears in the list only after its form saved
 * and closed, and it is uploaded only once ticked and signed. ApprovalTest reuses sign. Each test
 * gets a new stub server and a cleared database instance, so the lists and server maps hold only
 * what that test created.
 */
package brivotia.revenue.app.micensus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import brivotia.revenue.app.R;
import brivotia.revenue.app.testutil.Login;
import brivotia.revenue.app.testutil.Walker;
import stubserver.StubServer;
import stubserver.parts.MicensusPart;
import stubserver.parts.UploadPart;

/** End to end: a new scheme filled over its five pages, saved, then uploaded from the list with the signature. */
@RunWith(RobolectricTestRunner.class)
public class SchemeUploadTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
        // Without this reset, schemes saved by an earlier test would sit in the list and could
        // match rowOf or the database queries below.
        java.lang.reflect.Field db = DataBaseRoom.class.getDeclaredField("INSTANCE");
        db.setAccessible(true);
        db.set(null, null);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** A stroke on the signature pad, then its save button. */
    static void sign(Walker w, String view) {
        // Clicking the given area opens the signature dialog; its pad is the first child of
        // layout_signature and must be a SignatureView.
        w.click(view);
        Dialog d = ShadowDialog.getLatestDialog();
        View pad = ((ViewGroup) d.findViewById(R.id.layout_signature)).getChildAt(0);
        assertTrue(pad instanceof SignatureView);
        // Down, move and up at 0, 20 and 40 ms after now draw one stroke from (10,10) through
        // (80,60) to (120,40). getsign then saves the drawing and closes the pad.
        long t = SystemClock.uptimeMillis();
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 80, 60, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, 120, 40, 0));
        w.click("getsign");
    }

    /** The list's row that shows this khasra, scrolled to as a user would look for it. */
    static int rowOf(Walker w, String khasra) {
        // Each position is scrolled into view before its holder is asked for, because
        // findViewHolderForAdapterPosition gives null for a row that is not laid out.
        RecyclerView rv = w.view("recycler_view");
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder h = w.scroll("recycler_view", i).<RecyclerView>view("recycler_view").findViewHolderForAdapterPosition(i);
            // The match is on the end of the shown khasra, so "45/2" also finds a row showing
            // "482001-45/2".
            if (h != null && ((TextView) h.itemView.findViewById(R.id.txt_khasaraNo)).getText().toString().endsWith(khasra)) return i;
        }
        // With no match, the failure message carries the screen's texts.
        throw new AssertionError("no row of " + khasra + ": " + w.texts());
    }

    /** Ticks the list row of this khasra, signs and presses upload. */
    static void upload(Walker w, String khasra) {
        // Clicking the row's checkbox area ticks it; after signing, the investigator signature
        // image must hold a drawable before the submit button is pressed.
        w.row("recycler_view", rowOf(w, khasra), "rl_checkbox");
        sign(w, "ll_signature_lay");
        assertNotNull(((android.widget.ImageView) w.view("iv_investigator_signature")).getDrawable());
        w.click("btnFinalSubmit");
    }

    /** Adds a khasra typed in the picker's "other khasra" box, then closes the picker. */
    static void khasra(Walker w, String typed) {
        // Opens the khasra picker, types the khasra into its other-khasra box, adds it and closes
        // the dialog. In the surface-water form the field then shows the khasra prefixed with the
        // village code, e.g. "45/2" as "482001-45/2".
        w.click("tv_wb_Khasara").type("khasatET", typed).click("addOtherKhasara").click("btn_dialog");
    }

    /** Fills the form as a user does, field by field as the screen shows them: text into text fields, positions into spinners (id, value, id, value, ...). */
    static Walker fill(Walker w, Object... fields) {
        // Arguments come in id/value pairs, so an odd count fails on the last id. Each view is
        // found among the shown ones and reached before it is set. An Integer selects that spinner
        // position; any other value is typed into the text box.
        for (int i = 0; i < fields.length; i += 2) {
            View v = w.reach(w.shown((String) fields[i]), (String) fields[i]);
            if (fields[i + 1] instanceof Integer) ((android.widget.Spinner) v).setSelection((Integer) fields[i + 1]);
            else Walker.typeable((android.widget.EditText) v, (String) fields[i]).setText((String) fields[i + 1]);
            // Idling the main looper after each field lets its listeners run, which may show or
            // hide the next fields before they are looked up.
            shadowOf(android.os.Looper.getMainLooper()).idle();
        }
        // settle lets remaining work finish, and the same Walker is returned so calls can be
        // chained.
        return w.settle();
    }

    /** Hours of use picked on the time picker the field opens. */
    static void hours(Walker w, String view, int hour) {
        // The field opens a time picker instead of taking typed text; the hour is set with zero
        // minutes and confirmed with the positive button.
        w.click(view);
        ((android.app.TimePickerDialog) ShadowDialog.getLatestDialog()).updateTime(hour, 0);
        w.dialog(android.content.DialogInterface.BUTTON_POSITIVE);
    }

    /** The photo file the record names reached the upload handler whole, named as the list screen names it. */
    static void photoSent(StubServer server, JsonObject sent, String imageKey, String prefix, String village) throws Exception {
        // The record's image key holds a local file path. The upload is looked up by the given
        // prefix plus that file's name, and its folder, village or ward code and bytes must all
        // match the file.
        java.io.File f = new java.io.File(sent.get(imageKey).getAsString());
        UploadPart.Upload p = server.part(UploadPart.class).byId(prefix + f.getName());
        assertNotNull(p);
        assertEquals("MiCencusImages", p.folder);
        assertEquals(village, p.bhucode);
        org.junit.Assert.assertArrayEquals(java.nio.file.Files.readAllBytes(f.toPath()), p.content);
    }

    /**
     * Goes through every record of this kind that the server stored and returns the first whose
     * key field equals the text, or null if none does; callers assert it is not null.
     */
    static JsonObject kept(StubServer server, String kind, String khasraOrName, String key) {
        for (JsonObject o : server.part(MicensusPart.class).schemes.get(kind).values()) {
            if (o.has(key) && o.get(key).getAsString().equals(khasraOrName)) return o;
        }
        return null;
    }

    @Test
    public void groundWaterFilledSavedAndUploaded() throws Exception {
        Walker w = SchemesTest.dashboard(server).click("card_ground_water_panel");
        Login.expect(w, "GroundWaterSchemeActivity");
        w.click("btnAddItem");
        Login.expect(w, "AddGroundWaterSchemeActivity");
        // page 2: kind, a single farmer as owner (his name, land, category, gender and funding), khasra and the figures
        w.pick("कुआँ");
        fill(w, "sp_well_type", 2, "sp_yojna_owner_type", 4);
        fill(w, "edt_name", "सुरेश पटेल", "edt_ownership_of_owner", "2.5", "sp_owner_social_category", 2, "sp_owner_male_or_female", 1);
        w.pick("निजी बचत");
        // Here the khasra is typed into a searchable spinner, which shows it without the village
        // prefix that the surface-water picker adds.
        w.type("searchable_spinner", "45/2");
        assertEquals("45/2", ((TextView) w.view("searchable_spinner")).getText().toString());
        // 999.99 checks that the well distance keeps its decimals through save and upload; it
        // arrives as WellsTapsDistance 999.99.
        fill(w, "edt_landmark_description_status", "खेत के पूर्व में", "sp_year_establishment_of_scheme", 1,
                "edt_wells_depth", "20", "edt_well_diameter", "3", "edt_distance_of_wells", "999.99", "edt_scheme_cost", "90000",
                "edt_cost_of_machinery", "30000", "edt_scheme_construction", "10000", "edt_machinary_equipment", "5000");
        // page 3: status, distribution, lifting, energy, days and hours of use
        fill(w, "sp_current_scheme_status", 1, "sp_water_distribution_method", 1, "sp_lifting_device", 1, "sp_upgrade_plants_type", 1,
                "edt_total_power", "5", "edt_kharif_season_day", "40", "edt_rabi_season_day", "50", "edt_yearly_crop_day", "0", "edt_other_crop_day", "0");
        // Kharif and rabi get 6 hours; yearly and other get 0, as their days are 0.
        hours(w, "edt_kharif_season_hour", 6);
        hours(w, "edt_rabi_season_hour", 6);
        hours(w, "edt_yearly_crop_hour", 0);
        hours(w, "edt_other_crop_hour", 0);
        w.pick("rg_yes_no", "हाँ");
        fill(w, "edt_name_of_command_area", "बरगी नहर", "sp_scheme_reason_in_command_area", 1);
        // page 4: command area, irrigation capacity created and used (no recharge is the default)
        fill(w, "edt_agricultural_command_area", "4", "edt_ipc_kharif", "3", "edt_ipc_rabi", "2", "edt_ipc_yearly", "0", "edt_ipc_other", "0",
                "edt_ipu_kharif", "2.5", "edt_ipu_rabi", "1.5", "edt_ipu_yearly", "0", "edt_ipu_other", "0");
        // page 5: photo and remark, then save
        w.click("ivUploadImg").choose(0).camera();
        fill(w, "edtComments", "सर्वे पूर्ण");
        // A successful save closes the form. The latest toast becomes the assertion's message, so
        // a refused save shows its reason.
        w.click("addSchemeBtn");
        assertTrue(String.valueOf(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()), w.current.isFinishing());
        // Back on the list screen, the saved scheme must be listed, because upload looks for it
        // there.
        w.back();
        Login.expect(w, "GroundWaterSchemeActivity");

        upload(w, "45/2");
        JsonObject sent = kept(server, "groundwater", "45/2", "KhasraNumber");
        assertNotNull(sent);
        assertEquals("सर्वे पूर्ण", sent.get("Remark").getAsString());
        // The uploaded record carries "." as InvestigatorSignature, and the test pins that value.
        assertEquals(".", sent.get("InvestigatorSignature").getAsString());
        assertEquals(999.99, sent.get("WellsTapsDistance").getAsDouble(), 0);
        assertEquals("सुरेश पटेल", sent.get("OwnershipFarmerName").getAsString());
        assertEquals("निजी बचत", sent.getAsJsonArray("groundfinancingsourceslist").get(0).getAsJsonObject().get("Title").getAsString());
        assertEquals("बरगी नहर", sent.get("CommandAreaName").getAsString());
        // The photo's upload name starts with the khasra and the record's GUI number, each
        // followed by an underscore, and the photo is filed under village 482001.
        photoSent(server, sent, "GroundWaterbodyImage", "45/2_" + sent.get("GUI_Number").getAsString() + "_", "482001");
    }

    @Test
    public void surfaceWaterFilledSavedAndUploaded() throws Exception {
        Walker w = SchemesTest.dashboard(server).click("card_surface_water_panel");
        Login.expect(w, "SurfaceWaterSchemeActivity");
        w.click("btnAddItem");
        Login.expect(w, "AddSurfaceWaterSchemeActivity");
        // page 2: a flow scheme of type 1 (a water body goes with it), owner, khasra from the picker, costs
        w.pick("सतही प्रवाह योजना");
        fill(w, "sp_well_type", 1, "sp_yojna_owner_type", 1);
        khasra(w, "45/2");
        // The picker's khasra is shown with the village code, and this full text is what the
        // server later gets as KhasraNumber.
        assertEquals("482001-45/2", ((TextView) w.view("tv_wb_Khasara")).getText().toString());
        fill(w, "edt_landmark_description_status", "नदी किनारे", "sp_year_establishment_of_scheme", 1,
                "edt_scheme_cost", "90000", "edt_cost_of_machinery", "30000", "edt_repairs_in_year", "1000",
                "edt_scheme_construction", "10000", "edt_machinary_equipment", "5000");
        // page 3 and 4
        fill(w, "sp_current_scheme_status", 1, "sp_water_distribution_method", 1);
        w.pick("rg_ground_water_recharge", "नहीं");
        fill(w, "edt_agricultural_command_area", "4", "edt_ipc_kharif", "3", "edt_ipc_rabi", "2", "edt_ipc_yearly", "0", "edt_ipc_other", "0",
                "edt_ipu_kharif", "2.5", "edt_ipu_rabi", "1.5", "edt_ipu_yearly", "0", "edt_ipu_other", "0",
                "edtCoverVillages", "1", "edt_design_capacity", "12", "sp_SWFullStorage", 1, "sp_SWStorageStatus", 1,
                "edtSchemeCount", "2", "edtSchemeNumber", "2");
        // page 5
        w.click("ivUploadImg").choose(0).camera();
        fill(w, "edtComments", "नहर से सिंचाई");
        w.click("addSchemeBtn");
        assertTrue(String.valueOf(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()), w.current.isFinishing());
        w.back();
        Login.expect(w, "SurfaceWaterSchemeActivity");

        upload(w, "45/2");
        // The record is looked up by the prefixed khasra, since that is the text the form saved.
        JsonObject sent = kept(server, "surfacewater", "482001-45/2", "KhasraNumber");
        assertNotNull(sent);
        // FlowSchemeId 1 is the flow type chosen on page 2.
        assertEquals(1, sent.get("FlowSchemeId").getAsInt());
        assertEquals("नहर से सिंचाई", sent.get("Remark").getAsString());
        assertEquals(".", sent.get("InvestigatorSignature").getAsString());
        // Unlike ground water, this photo's upload prefix is the prefixed khasra and an
        // underscore, with no GUI number.
        photoSent(server, sent, "SurfaceWaterbodyImage", "482001-45/2_", "482001");
        // the water body saved with it waits in the water-body list under the same GUI number
        android.database.Cursor c = DataBaseRoom.getDatabase(w.current).getOpenHelper().getReadableDatabase().query(
                "SELECT COUNT(*) FROM WaterBodyRequest WHERE guiNumber = ?", new Object[]{sent.get("GUI_Number").getAsString()});
        // One row counted means exactly one water body was stored with the scheme.
        c.moveToFirst();
        assertEquals(1, c.getInt(0));
        c.close();
    }

    /** A lift scheme (no flow type, no water body) of a single farmer is saved and the form closes as for a flow scheme. */
    @Test
    public void surfaceLiftSchemeSaved() throws Exception {
        Walker w = SchemesTest.dashboard(server).click("card_surface_water_panel");
        w.click("btnAddItem");
        Login.expect(w, "AddSurfaceWaterSchemeActivity");
        w.pick("सतही उन्नयन (लिफ्ट)योजना");
        // Owner type 4 is the single-farmer choice, as in the ground-water test, so the owner's
        // name, land, category and gender follow.
        fill(w, "sp_tube_well_type", 1, "sp_yojna_owner_type", 4);
        // the khasra picker writes the khasra's farmer into the owner's name: the name is typed after it
        khasra(w, "45/3");
        fill(w, "edt_name", "सुरेश पटेल", "edt_ownership_of_owner", "2.5", "sp_owner_social_category", 2, "sp_owner_male_or_female", 1);
        w.pick("बैंक से ऋण");
        fill(w, "edt_landmark_description_status", "नदी किनारे", "sp_year_establishment_of_scheme", 1,
                "edt_scheme_cost", "90000", "edt_cost_of_machinery", "30000", "edt_repairs_in_year", "1000",
                "edt_scheme_construction", "10000", "edt_machinary_equipment", "5000");
        // Lifting device position 4 hides power, days and hours; three of them are checked hidden
        // before position 1 brings them back to be filled.
        fill(w, "sp_current_scheme_status", 1, "sp_water_distribution_method", 1, "sp_lifting_device", 4);
        for (String box : new String[]{"edt_total_power", "edt_kharif_season_day", "edt_kharif_season_hour"}) assertFalse(box, w.view(box).isShown());
        fill(w, "sp_lifting_device", 1, "sp_upgrade_plants_type", 1,
                "edt_total_power", "5", "edt_kharif_season_day", "40", "edt_rabi_season_day", "50", "edt_yearly_crop_day", "10", "edt_other_crop_day", "10",
                "edt_kharif_season_hour", "6", "edt_rabi_season_hour", "6", "edt_yearly_crop_hour", "2", "edt_other_crop_hour", "2");
        w.pick("rg_ground_water_recharge", "नहीं");
        fill(w, "edt_agricultural_command_area", "4", "edt_ipc_kharif", "3", "edt_ipc_rabi", "2", "edt_ipc_yearly", "0", "edt_ipc_other", "0",
                "edt_ipu_kharif", "2.5", "edt_ipu_rabi", "1.5", "edt_ipu_yearly", "0", "edt_ipu_other", "0",
                "edtCoverVillages", "1", "edtSchemeCount", "2", "edtSchemeNumber", "2");
        w.click("ivUploadImg").choose(0).camera();
        fill(w, "edtComments", "पंप से सिंचाई");
        w.click("addSchemeBtn");
        assertTrue(String.valueOf(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()), w.current.isFinishing());
        // The saved lift scheme is read straight from the database. There must be one row with
        // elevation flow id 1, and it must keep the owner name typed after the picker's name. No
        // water body may be stored under its GUI number.
        android.database.Cursor c = DataBaseRoom.getDatabase(w.current).getOpenHelper().getReadableDatabase().query(
                "SELECT s.elevationFlowSchemeId, s.ownershipFarmerName, (SELECT COUNT(*) FROM WaterBodyRequest w WHERE w.guiNumber = s.guiNumber)"
                        + " FROM SurfaceWaterRequest s WHERE s.khasraNumber = '482001-45/3'");
        assertEquals(1, c.getCount());
        c.moveToFirst();
        assertEquals(1, c.getInt(0));
        assertEquals("सुरेश पटेल", c.getString(1));
        assertEquals(0, c.getInt(2));
        c.close();
        w.back();
        // After the list is reached again, the upload carries the kharif days and first kharif
        // hours as typed: 40 and 6.
        upload(w, "45/3");
        JsonObject sent = kept(server, "surfacewater", "482001-45/3", "KhasraNumber");
        assertEquals(40, sent.get("Day_KharifCropSeason").getAsInt());
        assertEquals(6, sent.get("Hours_KharifCropSeason1").getAsInt());
    }

    /** A water body irrigating by its second use, under renovation, asks and keeps the irrigation potential. */
    @Test
    public void wardWaterBodyIrrigatingBySecondUseSaved() throws Exception {
        // Opens the first ward's dashboard and adds an urban water body there.
        Walker w = MiCensusVillageListTest.open(server);
        w.row("rv_ward", 0);
        w.click("card_water_body_panel");
        Login.expect(w, "WaterBodySchemeActivity");
        w.click("btnAddItem");
        Login.expect(w, "AddWaterBodySchemeActivity");
        w.pick("शहरी");
        fill(w, "sp_ward_no", 1, "edtWaterBodyName", "बड़ा तालाब", "spBasinCode", 1, "spSubbasinCode", 2, "sp_well_type", 1);
        khasra(w, "45/3");
        // Saying yes to use leads to the use spinners and the command-area and capacity boxes,
        // where the next test gives a reason for no use instead.
        w.pick("rg_water_body_uses_", "हाँ");
        fill(w, "spWaterBodyArea", 1, "spWaterBodySwamitwa", 6, "sp_water_body_uses", 2, "sp_water_body_uses_2", 1, "sp_water_body_uses_3", 3,
                "edtWaterBodyUsesCca", "5", "edtWaterBodyUsesIpc", "4", "spWaterBodyNatureType", 2, "spManMadeType", 1);
        fill(w, "edtWaterBodyBuildYear", "2001", "edtWaterBodyBuildCost", "50000", "edtWbRenoYear", "2015", "edtWbRenoCost", "8000");
        // Under development is yes, so the revival fields follow. Full potential 6 and potential 3
        // must be stored as revivalIrrigationTarget and irrigationCapacity.
        w.pick("rg_wb_under_development", "हाँ");
        fill(w, "edtWbSubbasinCode", "अमृत सरोवर", "edtWbSchemeEnrollYear", "2022", "edtWbTargetYear", "2025", "edtWbEstimatedCost", "90000",
                "edtWbFullIrrigationPotential", "6", "edtWbIrrigationPotential", "3",
                "edtWbAreaSpread", "2", "edtWbMaximumDepth", "4", "edtoriginal", "100", "edtpresent", "80", "spSwFilledStorage", 1, "spWbStorageCondition", 1,
                "edtWbNumberCityBenefited", "1", "edtWbNumberVillageBenefited", "0", "edtWbBenefitedPersonCount", "300");
        w.pick("rg_wb_wua", "नहीं").pick("rg_wb_irrigation_scheme", "नहीं").pick("rg_wb_wb_area_of", "नहीं");
        w.click("ivUploadImg").choose(0).camera();
        fill(w, "edtComments", "सिंचाई का तालाब");
        w.click("addSchemeBtn");
        assertTrue(String.valueOf(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()), w.current.isFinishing());
        android.database.Cursor c = DataBaseRoom.getDatabase(w.current).getOpenHelper().getReadableDatabase().query(
                "SELECT revivalIrrigationTarget, irrigationCapacity FROM WaterBodyRequest WHERE waterbodyName = ?", new Object[]{"बड़ा तालाब"});
        // Exactly one water body of this name may exist; it is read by name because this test
        // sends nothing to the server.
        assertEquals(1, c.getCount());
        c.moveToFirst();
        assertEquals(6.0, c.getDouble(0), 0);
        assertEquals(3.0, c.getDouble(1), 0);
        c.close();
    }

    @Test
    public void wardWaterBodyFilledSavedAndUploaded() throws Exception {
        Walker w = MiCensusVillageListTest.open(server);
        w.row("rv_ward", 0);
        w.click("card_water_body_panel");
        Login.expect(w, "WaterBodySchemeActivity");
        w.click("btnAddItem");
        Login.expect(w, "AddWaterBodySchemeActivity");
        // page 1: urban, the ward from the body's ward master
        w.pick("शहरी");
        // The ward spinner offers two entries for this body, and position 1 is picked.
        assertEquals(2, ((android.widget.Spinner) w.view("sp_ward_no")).getAdapter().getCount());
        fill(w, "sp_ward_no", 1);
        // page 2: name, basin and sub-basin from their lists (नर्मदा, then its तवा), kind, khasra, area, owner, not in use
        fill(w, "edtWaterBodyName", "छोटा तालाब", "spBasinCode", 1, "spSubbasinCode", 2, "sp_well_type", 1);
        khasra(w, "45/2");
        // No use is answered here, so the reason-for-no-use spinner is filled in place of the use
        // fields.
        w.pick("rg_water_body_uses_", "नहीं");
        fill(w, "spWaterBodyArea", 1, "spWaterBodySwamitwa", 6, "spReasonForNoUseWaterBody", 1, "spWaterBodyNatureType", 2, "spManMadeType", 1);
        // page 3: costs, spread and storage, benefit, no encroachment
        fill(w, "edtWaterBodyBuildYear", "2001", "edtWaterBodyBuildCost", "50000", "edtWbRenoYear", "2015", "edtWbRenoCost", "8000",
                "edtWbAreaSpread", "2", "edtWbMaximumDepth", "4", "edtoriginal", "100", "edtpresent", "80", "spSwFilledStorage", 1, "spWbStorageCondition", 1,
                "edtWbNumberCityBenefited", "1", "edtWbNumberVillageBenefited", "0", "edtWbBenefitedPersonCount", "300");
        w.pick("rg_wb_wua", "नहीं").pick("rg_wb_irrigation_scheme", "नहीं").pick("rg_wb_wb_area_of", "नहीं");
        // page 5
        w.click("ivUploadImg").choose(0).camera();
        fill(w, "edtComments", "वार्ड का तालाब");
        w.click("addSchemeBtn");
        assertTrue(String.valueOf(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()), w.current.isFinishing());
        w.back();
        Login.expect(w, "WaterBodySchemeActivity");
        // reopened from the list, the owner (6, the WUA one) and the basin and sub-basin are shown, and it saves again
        w.row("recycler_view", rowOf(w, "45/2"));
        Login.expect(w, "AddWaterBodySchemeActivity");
        // Ownership 6 is the one the comment above names; it must come back selected, and the
        // basin and sub-basin must come back by name.
        assertEquals("Ownership 6", ((android.widget.Spinner) w.view("spWaterBodySwamitwa")).getSelectedItem().toString());
        assertEquals("नर्मदा", ((android.widget.Spinner) w.view("spBasinCode")).getSelectedItem().toString());
        assertEquals("तवा", ((android.widget.Spinner) w.view("spSubbasinCode")).getSelectedItem().toString());
        fill(w, "edtWbNumberVillageBenefited", "0").click("addSchemeBtn"); // the form shows a 0 as an empty box
        assertTrue(String.valueOf(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()), w.current.isFinishing());
        w.back();

        // Saved twice, the record must still appear once in the list; rowOf takes the first match,
        // and the server keeps it under its name.
        upload(w, "45/2");
        JsonObject sent = kept(server, "waterbody", "छोटा तालाब", "Waterbody_Name");
        assertNotNull(sent);
        // The ward's 900101 and its body's 9001 must travel with the record without being typed on
        // the form.
        assertEquals("900101", sent.get("WardCodeLGD").getAsString());
        assertEquals("9001", sent.get("LocalBodyCodeLGD").getAsString());
        assertEquals(".", sent.get("InvestigatorSignature").getAsString());
        assertEquals("नर्मदा", sent.get("Besin_Name").getAsString());
        // The basin and sub-basin picked by position 1 and 2 arrive as codes 4 and 44.
        assertEquals(4, sent.get("Besin_Code").getAsInt());
        assertEquals(44, sent.get("SubBesin_Code").getAsInt());
        // Here the photo prefix is the record's own Khasta_Plot_Survey_Number plus an underscore,
        // and the photo is filed under ward 900101.
        photoSent(server, sent, "WaterbodyImage", sent.get("Khasta_Plot_Survey_Number").getAsString() + "_", "900101");
    }
}
