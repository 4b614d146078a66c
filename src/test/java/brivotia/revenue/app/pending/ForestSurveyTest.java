/*
 * Robolectric tests open the forest village survey from the pending works hub, which fetches the
 * plot layer as a geodatabase file on external storage and draws it on an ArcGIS MapView. Taps
 * reach the map as touch events at screen points computed from WGS84 coordinates, and a tap on the
 * plot opens its pattedar form. The first test saves a form and reads the plot status straight
 * from the geodatabase. It then measures a length between two taps and checks the exported text
 * file and the share intent. The second test checks that answers cleared by changing the
 * land-assigned answer are exported empty.
 */
package brivotia.revenue.app.pending;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.geometry.SpatialReferences;
import com.esri.arcgisruntime.mapping.view.MapView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import brivotia.revenue.app.pendingworks.ForestSurveyActivity;
import brivotia.revenue.app.pendingworks.PattedarSurveyActivity;
import brivotia.revenue.app.testutil.Login;
import brivotia.revenue.app.testutil.Walker;
import stubserver.StubServer;

/** A forest-village plot identified on the map, its pattedar form saved and the survey exported. */
@RunWith(RobolectricTestRunner.class)
public class ForestSurveyTest {
    /**
     * Name of the geodatabase file, looked for under mpSurvey in external storage.
     */
    private static final String DB = "Property_123456789012345.geodatabase";
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void plotIdentifiedFormSavedAndSurveyExported() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Walker w = Login.asPatwari(server);
        w.click("txt_pending_works").row("homeRecyclerView", 2);
        assertEquals(ForestSurveyActivity.class, w.current.getClass());
        // no map on the phone yet: the plot layer (table Amsagar) is downloaded from the server
        File sd = new File(Environment.getExternalStorageDirectory(), "mpSurvey/" + DB);
        // The file is already present when the screen is open, which shows the download finished
        // before the layer is read below.
        assertTrue(sd.isFile());
        ForestSurveyActivity forest = (ForestSurveyActivity) w.current;
        MapView map = w.view("mapView");
        // Polls up to 50 times 200 ms, about ten seconds, for the operational layer to appear,
        // then lets queued work run with later().
        for (int i = 0; i < 50 && map.getMap().getOperationalLayers().isEmpty(); i++) w.settle(200);
        w.later();

        // The map converts the plot point to screen pixels itself, so the tap lands on the plot
        // whatever extent the map opened at.
        android.graphics.Point at = map.locationToScreen(new Point(77.401, 23.201, SpatialReferences.getWgs84()));
        long t = SystemClock.uptimeMillis();
        // A tap is a down and an up at the same pixel 50 ms apart, and later() then runs what the
        // tap queued.
        map.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, at.x, at.y, 0));
        map.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, at.x, at.y, 0));
        w.later();
        assertEquals(PattedarSurveyActivity.class, w.current.getClass());
        // The survey number field is filled from the tapped plot, K-41.
        assertEquals("K-41", w.<android.widget.EditText>view("edt_survey_number").getText().toString());
        // the land-assigned answer clears the form, so it comes first
        w.pick("rg_is_land_assign_for_patta", "हाँ").pick("rg_patta_type", "राजस्व विभाग");
        // Fails with its message if the renewal question is visible while the patta type is the
        // revenue department.
        assertTrue("renewal asked of a revenue patta", !w.view("rg_reneval").isShown());
        w.pick("rg_patta_type", "वन विभाग").pick("rg_reneval", "नहीं").pick("rg_community_use", "हाँ");
        w.type("edt_pattedar", "गोंड रामसिंह").type("edt_father_name", "भीमसिंह").type("edt_order_number", "12");
        w.click("btn_save");
        // Without a serial number the save leaves the form open, and with one typed the form
        // finishes.
        assertEquals("no serial number: not saved", PattedarSurveyActivity.class, w.current.getClass());
        assertTrue(!w.current.isFinishing());
        w.type("edt_seriel_number", "7").click("btn_save");
        assertTrue(w.current.isFinishing());
        // The geodatabase is an SQLite file, so the saved status is read straight from table
        // Amsagar for KID K-41, and F is the value the save must leave there.
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(sd.getPath(), null, SQLiteDatabase.OPEN_READONLY);
             android.database.Cursor c = db.rawQuery("SELECT S_STATUS FROM Amsagar WHERE KID = 'K-41'", null)) {
            c.moveToFirst();
            assertEquals("F", c.getString(0));
        }

        w.back();
        assertEquals(forest, w.current);
        // a length measured between two taps, in metres (the default unit)
        shadowOf(forest).clickMenuItem(w.id("action_length"));
        // Longitudes 77.401 and 77.405 at latitude 23.201 are 0.004 degrees apart. At about
        // 111,320 m per degree times cos 23.2° ≈ 0.919, that is roughly 409 m, inside the 380 to
        // 440 band allowed below.
        for (double x : new double[]{77.401, 77.405}) {
            android.graphics.Point p = map.locationToScreen(new Point(x, 23.201, SpatialReferences.getWgs84()));
            long s = SystemClock.uptimeMillis();
            map.dispatchTouchEvent(MotionEvent.obtain(s, s, MotionEvent.ACTION_DOWN, p.x, p.y, 0));
            map.dispatchTouchEvent(MotionEvent.obtain(s, s + 50, MotionEvent.ACTION_UP, p.x, p.y, 0));
            w.later();
        }
        String length = w.<android.widget.TextView>view("tv_value").getText().toString();
        // The number is the first space-separated token of the shown value, and the unit follows
        // it.
        double metres = Double.parseDouble(length.split(" ")[0]);
        assertTrue(length, metres > 380 && metres < 440);

        // the share sheet it opens is read below, so the tap leaves it to the test
        w.tap("btn_upload");
        // The upload writes the survey as Amsagar.txt in the app's files directory, holding the
        // plot's KID and the saved answers.
        String export = new String(Files.readAllBytes(new File(app.getFilesDir(), "Amsagar.txt").toPath()), StandardCharsets.UTF_8);
        assertTrue(export, export.contains("\"KID\":\"K-41\"") && export.contains("गोंड रामसिंह"));
        for (String held : new String[]{"\"TYPE_OF_PATTEDAR\":\"वन विभाग\"", "\"IS_LAND_ASSIGN_FOR_PATTA\":\"हाँ\"", "\"AWATING_FOR_RENEWAL\":\"नहीं\"", "\"COMMUNITY_USE\":\"हाँ\""}) {
            assertTrue(export, export.contains(held));
        }
        // The share sheet is a chooser wrapping an ACTION_SEND intent whose EXTRA_STREAM points at
        // the export.
        Intent chooser = shadowOf(forest).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertNotNull(stream);
    }

    @Test
    public void landTypesTickedAfterTheAnswerChangesAreSavedWithoutTheClearedChoices() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Walker w = Login.asPatwari(server);
        w.click("txt_pending_works").row("homeRecyclerView", 2);
        ForestSurveyActivity forest = (ForestSurveyActivity) w.current;
        MapView map = w.view("mapView");
        // Same wait, settle and tap as in the first test, on the same plot.
        for (int i = 0; i < 50 && map.getMap().getOperationalLayers().isEmpty(); i++) w.settle(200);
        w.later();
        android.graphics.Point at = map.locationToScreen(new Point(77.401, 23.201, SpatialReferences.getWgs84()));
        long t = SystemClock.uptimeMillis();
        map.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, at.x, at.y, 0));
        map.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, at.x, at.y, 0));
        w.later();
        assertEquals(PattedarSurveyActivity.class, w.current.getClass());

        // a patta's answers are given, then the land turns out not assigned: the form is cleared
        w.pick("rg_is_land_assign_for_patta", "हाँ").pick("rg_patta_type", "वन विभाग").pick("rg_reneval", "नहीं").pick("rg_community_use", "हाँ");
        // Switching the answer to नहीं clears the patta type, renewal and community use picked
        // just before.
        w.pick("rg_is_land_assign_for_patta", "नहीं");
        // the land's use ticked in its list
        w.click("btn_land_type").choose(0).dialog(DialogInterface.BUTTON_POSITIVE);
        w.type("edt_pattedar", "गोंड रामसिंह").type("edt_order_number", "12").type("edt_seriel_number", "7").click("btn_save");
        assertTrue(w.current.isFinishing());

        w.back();
        assertEquals(forest, w.current);
        w.tap("btn_upload");
        String export = new String(Files.readAllBytes(new File(app.getFilesDir(), "Amsagar.txt").toPath()), StandardCharsets.UTF_8);
        // Land types export as a joined list with a trailing comma and space, here one entry, and
        // the cleared answers export as empty strings.
        for (String held : new String[]{"\"TYPE_OF_LAND\":\"चारागाह, \"", "\"IS_LAND_ASSIGN_FOR_PATTA\":\"नहीं\"", "\"TYPE_OF_PATTEDAR\":\"\"",
                "\"AWATING_FOR_RENEWAL\":\"\"", "\"COMMUNITY_USE\":\"\""}) {
            assertTrue(export, export.contains(held));
        }
    }
}
