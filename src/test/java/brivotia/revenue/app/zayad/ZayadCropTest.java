package brivotia.revenue.app.zayad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import brivotia.revenue.app.R;
import brivotia.revenue.app.diary.DiarySession;
import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.testutil.Walker;
import stubserver.StubServer;
import stubserver.parts.DiaryPart;

/** Job 3: third-season crop entry on a khasra of the village, then upload. */
@RunWith(RobolectricTestRunner.class)
public class ZayadCropTest {
    private StubServer server;
    private DatabaseHelper db;

    @Before
    public void setUp() {
        server = StubServer.start();
        db = DiarySession.login();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Village list -> added crops -> (+) khasra list -> the first khasra's crop sheet. */
    private Walker openCropSheet() {
        Walker w = Walker.launch(new Intent(RuntimeEnvironment.getApplication(), ZayadVillageListActivity.class));
        w.row("card_recycler_view", 0);
        assertTrue(w.current instanceof ZayadAddedCropList);
        w.click("fab");
        assertTrue(w.current instanceof ActivityZayadKhasraList);
        RecyclerView list = w.view("Recycler_List");
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_card).performClick();
        w.settle();
        return w;
    }

    @Test
    public void cropEnteredAndUploadedWithCropIdAndMobileAsText() {
        Walker w = openCropSheet();
        w.select("crop_spinner", 1).check("rainfed", true).type("edt_land_area", "1.0").click("btn_add_crop");
        w.back();
        assertTrue(w.current instanceof ZayadAddedCropList);
        assertTrue(w.texts().contains("12/1"));
        w.click("btn_upload");

        assertEquals(1, server.part(DiaryPart.class).zayadCrops.size());
        JsonObject row = server.part(DiaryPart.class).zayadCrops.get(0);
        assertEquals(193, row.get("CropId").getAsInt());
        assertEquals("मूंग", row.get("CropName").getAsString());
        assertEquals("9876501234", row.getAsJsonPrimitive("P_MobileNo").getAsString());
        assertTrue(row.getAsJsonPrimitive("P_MobileNo").isString());
        assertEquals("9001", row.get("KhasraId").getAsString());
        assertTrue(db.getAddedZayadCrops("482001", "upload").isEmpty());
    }

    @Test
    public void cropMustBeChosen() {
        Walker w = openCropSheet();
        w.click("btn_add_crop");
        assertEquals("Please select crop", ShadowToast.getTextOfLatestToast());
        assertTrue(db.getAddedZayadCrops("482001", "").isEmpty());
    }
}
