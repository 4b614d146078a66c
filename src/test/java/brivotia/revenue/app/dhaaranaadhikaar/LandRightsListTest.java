package brivotia.revenue.app.dhaaranaadhikaar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

import brivotia.revenue.app.testutil.Login;
import brivotia.revenue.app.testutil.Walker;
import stubserver.StubServer;

/** The land-rights home from the patwari's dashboard, its team and application list, refreshed from the server. */
@RunWith(RobolectricTestRunner.class)
public class LandRightsListTest {
    private StubServer server;

    @Before
    public void setUp() {
        server = StubServer.start();
        DhaaranaAdhikaarAcivity.surveyDataResponse = null;
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private long asked() {
        return server.log.stream().filter(l -> l.endsWith("/GetDharanAdhikarUserDtl")).count();
    }

    /**
     * A finger pulling the list down from its top: the spinner starts; its animation's end, which Robolectric
     * draws no frames to reach, calls the screen's refresh listener.
     */
    private static void pullDown(Walker w, String name) throws Exception {
        SwipeRefreshLayout v = w.view(name);
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 20, 0));
        for (int y = 40; y <= 400; y += 40) v.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 100, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 450, MotionEvent.ACTION_UP, 100, 400, 0));
        assertTrue(v.isRefreshing());
        Field f = SwipeRefreshLayout.class.getDeclaredField("mListener");
        f.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) f.get(v)).onRefresh();
        w.settle();
    }

    @Test
    public void homeShowsTheTeamAndOpensTheApplications() throws Exception {
        Walker w = Login.asPatwari(server).click("txt_Dharanadhikar");
        assertTrue(w.current instanceof DhaaranaAdhikaarAcivity);
        assertTrue(w.texts().toString(), String.join("|", w.texts()).contains("अजय तिवारी"));
        // a team row opens the applications
        w.row("rv_team", 0);
        assertTrue(w.current instanceof SurveyListAvtivity);
        assertTrue(w.texts().toString(), String.join("|", w.texts()).contains("DA2024002"));

        w.back().click("btn_survey_list");
        assertTrue(w.current instanceof SurveyListAvtivity);
        assertTrue(w.texts().toString(), String.join("|", w.texts()).contains("आवेदन संख्या :DA2024001"));
        // pulled down, the list is asked of the server again
        long before = asked();
        pullDown(w, "mSwipeRefreshLayout");
        assertEquals(before + 1, asked());
        assertTrue(w.texts().toString(), String.join("|", w.texts()).contains("आवेदन संख्या :DA2024001"));
    }
}
