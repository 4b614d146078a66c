package brivotia.revenue.app.girdavari;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.geometry.SpatialReferences;
import com.esri.arcgisruntime.mapping.view.MapView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import brivotia.revenue.app.girdavari.gis.LoadGeoDB;
import brivotia.revenue.app.girdavari.gis.NextActivity;
import brivotia.revenue.app.girdavari.main.MainActivity;
import brivotia.revenue.app.testutil.Walker;
import stubserver.StubServer;

/** Job 10: filled khasras picked on the offline map (LoadGeoDB, from the patwari home) and listed by NextActivity. */
@RunWith(RobolectricTestRunner.class)
public class MapPickTest {
    private StubServer server;

    @Before
    public void setUp() {
        server = StubServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The geodatabase the device holds where LoadGeoDB reads it: layer Pachama_village, khasra 7 filled, 8 not. */
    private static void placeMap() {
        File dir = new File(Environment.getExternalStorageDirectory(), "MPRevenue");
        dir.mkdirs();
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(new File(dir, "Pachama.geodatabase"), null);
        db.execSQL("CREATE TABLE Pachama_village (OBJECTID INTEGER PRIMARY KEY, KHASRANUMB TEXT, LANDOWNERN TEXT, Filled TEXT, SHAPE TEXT)");
        String[][] rows = {{"7", "गोपाल सिंह", "1", "77.400"}, {"8", "सीता बाई", "0", "77.403"}};
        for (String[] r : rows) {
            double x = Double.parseDouble(r[3]);
            String ring = "[[" + x + ",23.200],[" + (x + 0.002) + ",23.200],[" + (x + 0.002) + ",23.202],[" + x + ",23.202],[" + x + ",23.200]]";
            db.execSQL("INSERT INTO Pachama_village (KHASRANUMB, LANDOWNERN, Filled, SHAPE) VALUES (?,?,?,?)",
                    new Object[]{r[0], r[1], r[2], "{\"rings\":[" + ring + "],\"spatialReference\":{\"wkid\":4326}}"});
        }
        db.close();
    }

    private static void tap(Walker w, double x, double y) {
        MapView map = w.view("mapView");
        android.graphics.Point at = map.locationToScreen(new Point(x, y, SpatialReferences.getWgs84()));
        long t = SystemClock.uptimeMillis();
        map.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, at.x, at.y, 0));
        map.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, at.x, at.y, 0));
        w.later();
    }

    @Test
    public void filledKhasrasArePickedAndListed() {
        Session.login("patwari01", "PATWARI", "9876501234");
        placeMap();
        Walker w = Walker.launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class))
                .click("txt_geotagged_girdawari").grant();
        assertTrue(w.current instanceof LoadGeoDB);
        tap(w, 77.404, 23.201);
        assertEquals("Not editable : 0", ShadowToast.getTextOfLatestToast());
        tap(w, 77.401, 23.201);
        assertEquals("Total Selected : 1", ShadowToast.getTextOfLatestToast());
        tap(w, 77.401, 23.201);
        assertEquals("Total Selected : 0", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, w.view("btn_next").getVisibility());
        tap(w, 77.401, 23.201);
        w.click("btn_next");
        assertTrue(w.current instanceof NextActivity);
        assertTrue(w.texts().toString(), w.texts().contains("चुने गए खसरे : 1"));
        assertTrue(w.texts().toString(), w.texts().contains("खसरा 7 : गोपाल सिंह"));
    }
}
