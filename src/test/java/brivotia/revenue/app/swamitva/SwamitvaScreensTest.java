package brivotia.revenue.app.swamitva;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.geometry.SpatialReferences;
import com.esri.arcgisruntime.mapping.view.MapView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import brivotia.revenue.app.swamitva.activity.SwamitvaDashboard;
import brivotia.revenue.app.swamitva.dividemerge.DevideMergeFragmentActivity;
import brivotia.revenue.app.swamitva.ror_entry.RORAddLandHolderActivity;
import brivotia.revenue.app.swamitva.ror_entry.ROREntryActivity;
import brivotia.revenue.app.swamitva.ror_entry.RORPlotListActivity;
import brivotia.revenue.app.testutil.Walker;
import stubserver.StubServer;

/** Module dashboard, divide/merge host with its map tab, ROR owner entry; session and downloads as in SwamitvaTest. */
@RunWith(RobolectricTestRunner.class)
public class SwamitvaScreensTest {
    private final SwamitvaTest s = new SwamitvaTest();

    @Before
    public void setUp() {
        s.setUp();
    }

    @After
    public void tearDown() {
        s.tearDown();
    }

    @Test
    public void dashboardOpensEachScreen() {
        Walker w = Walker.launch(new Intent(s.app, SwamitvaDashboard.class));
        String[][] entries = {{"txt_check_list", "RenumbringVillageList"}, {"txt_data_verification", "SoiDataVerification"},
                {"txt_ground_truthing", "GTVillageListActivity"}, {"txt_report", "DMVillageListActivity"},
                {"txt_ror_entry", "RorVillageListActivity"}};
        for (String[] e : entries) {
            w.click(e[0]);
            assertEquals(e[0], e[1], w.current.getClass().getSimpleName());
            w.back();
            assertEquals("SwamitvaDashboard", w.current.getClass().getSimpleName());
        }
    }

    @Test
    public void plotsPickedOnMapTabGoToMerge() {
        s.downloadPlotsAndMap();
        Walker w = Walker.launch(s.villageIntent(DevideMergeFragmentActivity.class));
        assertEquals(4, ((RecyclerView) w.view("Recycler_List")).getAdapter().getItemCount());
        ((TabLayout) w.view("tab_layout")).getTabAt(1).select();
        w.settle();
        // plot 10 by a tap inside its shape (the seed's ring), plot 9 by its number
        JsonArray ring = JsonParser.parseString(StubServer.data("swamitva/villages.json")).getAsJsonObject().getAsJsonObject("villages")
                .getAsJsonObject(SwamitvaTest.VILLAGE).getAsJsonArray("plots").get(3).getAsJsonObject().getAsJsonArray("ring");
        double x = 0, y = 0;
        for (int i = 0; i < ring.size(); i++) {
            x += ring.get(i).getAsJsonArray().get(0).getAsDouble() / ring.size();
            y += ring.get(i).getAsJsonArray().get(1).getAsDouble() / ring.size();
        }
        MapView map = w.view("mapView");
        android.graphics.Point at = map.locationToScreen(new Point(x, y, SpatialReferences.getWgs84()));
        long t = SystemClock.uptimeMillis();
        map.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, at.x, at.y, 0));
        map.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, at.x, at.y, 0));
        w.later();
        w.type("et_search", "9").click("btn_search");
        assertEquals("चुने गए प्लाट : 10, 9", ((TextView) w.view("tv_response")).getText().toString());
        w.click("btn_next");
        assertEquals("MergePlotActivity", w.current.getClass().getSimpleName());
        assertTrue(w.texts().contains("नया प्लाट क्रमांक : 9"));
    }

    @Test
    public void rorOwnerAddedUploadedAndDeleted() {
        s.downloadPlotsAndMap();
        Walker w = Walker.launch(s.villageIntent(RORPlotListActivity.class));
        w.row("recycler_view", 0);
        ROREntryActivity entry = (ROREntryActivity) w.current;
        w.click("addLandHolderBtn").dialog(DialogInterface.BUTTON_POSITIVE);
        assertEquals("RORAddLandHolderActivity", w.current.getClass().getSimpleName());
        // the owner by member ID, from the server (no member data downloaded)
        w.type("samagraET", "111222333").click("btn_search");
        assertEquals("रामप्रसाद", ((TextView) w.view("fatherHusTV")).getText().toString());
        w.type("aadhatET", "123412341234").click("btn_save");
        assertEquals("कृपया हिस्सा दर्ज करें", ShadowToast.getTextOfLatestToast());
        w.type("hissaET1", "1").type("hissaET", "1").select("sp_relation", 1).click("btn_save");
        assertTrue(w.current.isFinishing());
        Intent result = shadowOf(w.current).getResultIntent();
        w.back();
        shadowOf(entry).receiveResult(new Intent(entry, RORAddLandHolderActivity.class), 200, result);
        w.settle();
        assertEquals(1, ((RecyclerView) w.view("listLandOwners")).getAdapter().getItemCount());
        // land use, final save, then the upload (a remark is needed)
        w.check("checkResidencial", true).click("finalSavebtn").dialog(DialogInterface.BUTTON_POSITIVE);
        w.click("finalSavebtn");
        assertEquals("Please enter remark.", ShadowToast.getTextOfLatestToast());
        w.type("remarksEt", "मौके पर").click("finalSavebtn");
        SwamitvaTest.await(w, () -> s.part.ror.get(SwamitvaTest.VILLAGE).size() == 2);
        JsonObject up = s.part.ror.get(SwamitvaTest.VILLAGE).get(1);
        assertEquals("1/1", up.get("Share").getAsString());
        // the owner deleted again, on the server
        RecyclerView owners = w.view("listLandOwners");
        owners.measure(0, 0);
        owners.layout(0, 0, 1080, 1920);
        owners.findViewHolderForAdapterPosition(0).itemView.findViewById(w.id("deleteImg")).performClick();
        w.dialog(DialogInterface.BUTTON_POSITIVE);
        SwamitvaTest.await(w, () -> s.part.ror.get(SwamitvaTest.VILLAGE).size() == 1);
    }
}
