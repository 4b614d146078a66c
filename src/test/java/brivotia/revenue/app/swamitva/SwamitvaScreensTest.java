package brivotia.revenue.app.swamitva;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import brivotia.revenue.app.swamitva.activity.SwamitvaDashboard;
import brivotia.revenue.app.swamitva.dividemerge.DevideMergeFragmentActivity;
import brivotia.revenue.app.testutil.Walker;
import stubserver.StubServer;

/** Module dashboard, divide/merge host with its map tab; session and downloads as in SwamitvaTest (owner entry: FromStartTest). */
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
}
