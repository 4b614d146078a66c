package brivotia.revenue.app.dhaaranaadhikaar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import org.robolectric.RuntimeEnvironment;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

import brivotia.revenue.app.dhaaranaadhikaar.dto.ResponseMessageItem;
import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.girdavari.dto.RegistrationDto;
import brivotia.revenue.app.girdavari.utils.Utility;
import brivotia.revenue.app.testutil.Walker;
import stubserver.StubServer;
import stubserver.parts.MpsslrPart;
import stubserver.parts.UploadPart;

/** Job 3: the land-rights survey form, opened as SurveyListAdapter opens it. */
@RunWith(RobolectricTestRunner.class)
public class StartSurveyActivityTest {
    private StubServer server;
    private MpsslrPart part;

    @Before
    public void setUp() {
        server = StubServer.start();
        part = server.part(MpsslrPart.class);
        // the session a patwari's login leaves behind
        Context ctx = RuntimeEnvironment.getApplication();
        Utility.setSetting(ctx, "LOGGEDIN_DBNAME", "PATWARI_patwari01_Rabi_2024");
        RegistrationDto dto = new RegistrationDto();
        dto.setUserId("patwari01");
        dto.setUsertype("PATWARI");
        dto.setUsermobile("9876501234");
        DatabaseHelper.getNewDatabase(ctx, "PATWARI_patwari01_Rabi_2024").insertRegistrationDetail(dto);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private Walker openForm() {
        JsonObject seed = JsonParser.parseString(StubServer.data("mpsslr/landrights.json")).getAsJsonObject();
        ResponseMessageItem item = new Gson().fromJson(
                seed.getAsJsonObject("applications").getAsJsonArray("patwari01").get(0), ResponseMessageItem.class);
        Context ctx = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(ctx, StartSurveyActivity.class);
        intent.putExtra("mResponseMessageItem", item);
        return Walker.launch(intent);
    }

    @Test
    public void emptyFormIsRefusedAndNothingIsSent() {
        Walker w = openForm().click("btnSubmit");
        assertNotNull(((EditText) w.view("et_apptotalArea")).getError());
        assertTrue(part.surveys.isEmpty());
    }

    @Test
    public void filledFormIsSavedSentAndItsPhotoCarriesTheCaseNumber() throws Exception {
        Walker w = openForm();
        String[] fields = {"et_apptotalArea", "et_OccupancyArea", "et_UseDetail", "et_StatusStatement", "et_tip",
                "et_Opinion", "et_MapAttached", "et_MapDetail", "et_market_price", "et_market_price_percent", "et_market_price_desc"};
        for (String f : fields) {
            w.type(f, f.equals("et_apptotalArea") ? "0.120" : "विवरण");
        }
        // photo from the gallery: the app names the file, the picker fills it
        w.click("attchmentIv");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        java.lang.reflect.Field path = StartSurveyActivity.class.getDeclaredField("clickMediaFilePath");
        path.setAccessible(true);
        File photo = new File((String) path.get(w.current));
        Files.write(photo.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        w.settle();

        w.click("btnSubmit").settle();

        JsonObject sent = part.surveys.get("DA2024001");
        assertNotNull(sent);
        assertEquals("0.120", sent.get("Areaof_AppliedLand").getAsString());
        assertEquals("patwari01", sent.get("InsertBY").getAsString());
        assertNotNull(DatabaseHelper.getInstance(w.current).getDharanAdhikarByApplicationNum("DA2024001"));
        // the photo goes up with the application's case number in its BhuCode header
        UploadPart.Upload up = server.part(UploadPart.class).byId("DA2024001_" + photo.getName());
        assertTrue(up != null && "Dharnadhikar".equals(up.folder) && "0012/A-19/2024".equals(up.bhucode));
    }
}
