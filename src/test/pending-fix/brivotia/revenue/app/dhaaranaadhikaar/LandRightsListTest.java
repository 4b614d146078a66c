package brivotia.revenue.app.dhaaranaadhikaar;

import static org.junit.Assert.assertTrue;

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

/** Jobs 2 and 3: the land-rights home from the krashak mitra's dashboard, its team and application list. */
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

    @Test
    public void homeShowsTheTeamAndOpensTheApplications() {
        Walker w = Login.asLocalUser(server).click("txt_Dharanadhikar");
        assertTrue(w.current instanceof DhaaranaAdhikaarAcivity);
        assertTrue(String.join("|", w.texts()).contains("अजय तिवारी"));

        w.click("btn_survey_list");
        assertTrue(w.current instanceof SurveyListAvtivity);
        assertTrue(String.join("|", w.texts()).contains("आवेदन संख्या :DA2024001"));
    }

    @Test
    public void aTeamRowOpensTheApplicationList() {
        Walker w = Login.asLocalUser(server).click("txt_Dharanadhikar").row("rv_team", 0);
        assertTrue(w.current instanceof SurveyListAvtivity);
        assertTrue(String.join("|", w.texts()).contains("DA2024002"));
    }

    @Test
    public void refreshShowsWhatTheServerHolds() throws Exception {
        Walker w = Login.asLocalUser(server).click("txt_Dharanadhikar");
        DhaaranaAdhikaarAcivity.surveyDataResponse = null;   // nothing loaded yet when the list opens
        w.click("btn_survey_list");
        assertTrue(!String.join("|", w.texts()).contains("DA2024001"));

        SwipeRefreshLayout swipe = w.view("mSwipeRefreshLayout");
        Field f = SwipeRefreshLayout.class.getDeclaredField("mListener");
        f.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) f.get(swipe)).onRefresh();
        w.settle();
        assertTrue(String.join("|", w.texts()).contains("DA2024001"));
    }
}
