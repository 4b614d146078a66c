package brivotia.revenue.app.supervisor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.girdavari.dto.SavedCropDto;
import brivotia.revenue.app.supervisor.activity.SupervisorAddCropActivity;
import brivotia.revenue.app.testutil.Walker;
import stubserver.StubServer;
import stubserver.parts.SupervisorPart;

/** Issue 7, job 6: the crops a reviewer re-entered for one khasra are uploaded (Supervisor_InsertCropData). */
@RunWith(RobolectricTestRunner.class)
public class ReEnterCropsTest {
    private StubServer server;

    @Before
    public void setUp() {
        server = StubServer.start();
        ReviewerTest.login("TEHSILDAR", "tehsildar01");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** A crop as SupervisorEntry12Activity saves it for a reviewer ("S", not uploaded). */
    private static void reEntered(String introducedBy) {
        SavedCropDto crop = new SavedCropDto();
        crop.setDistrorcode("36");
        crop.setTehrorcode("3601");
        crop.setBhucode("482001");
        crop.setVillrorcode("482001");
        crop.setFname("राम#लाल");
        crop.setFlandrecordid("9001");
        crop.setKhasraid("K15");
        crop.setFkhasarano("15");
        crop.setFkhasaraarea("1.2");
        crop.setAreainhact("1.2");
        crop.setCropid("102");
        crop.setCropname("चना");
        crop.setCropcategory("Seasonal");
        crop.setSeason("Rabi#2024");
        crop.setUniquecropid("S-482001-15");
        crop.setIsupload("No");
        crop.setIntroducedby(introducedBy);
        ArrayList<SavedCropDto> list = new ArrayList<>();
        list.add(crop);
        DatabaseHelper.getInstance(RuntimeEnvironment.getApplication()).insertAddedRecordByList(list);
    }

    /** The Intent AssignedKhasraDetailActivity builds on "disagree". */
    private static Walker open() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, SupervisorAddCropActivity.class);
        intent.putExtra("ACTIVITY", "AddedCopListActivity");
        intent.putExtra("VILLAGE_CODE", "482001");
        intent.putExtra("FARMER_NAME", "रामलाल");
        intent.putExtra("KHASRA_AREA", "1.2");
        intent.putExtra("KHASRA_NUMBER", "15");
        intent.putExtra("VILLAGE_NAME", "ग्राम");
        intent.putExtra("LAND_TYPE", "निजी");
        intent.putExtra("KHASRA_ID", "K15");
        return Walker.launch(intent);
    }

    @Test
    public void uploadSendsReEnteredCrops() {
        reEntered("S");
        Walker w = open().click("btn_upload");
        SupervisorPart part = server.part(SupervisorPart.class);
        assertEquals(1, part.supervisorCrops.size());
        String[] f = part.supervisorCrops.get(0).get("girtrandata").getAsString().split("#", -1);
        assertEquals("रामलाल", f[3]);
        assertEquals("15", f[5]);
        assertEquals("S", f[9]);
        assertEquals("चना", f[14]);
        assertTrue(w.texts().toString(), w.texts().contains("Crop detail successfully mapped."));
        w.dialog(DialogInterface.BUTTON_POSITIVE);
        assertTrue(w.current.isFinishing());
    }

    @Test
    public void patwariCropNotSentAgain() {
        reEntered("P");
        open().click("btn_upload");
        assertTrue(server.part(SupervisorPart.class).supervisorCrops.isEmpty());
    }
}
