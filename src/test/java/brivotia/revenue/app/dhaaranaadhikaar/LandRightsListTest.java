package brivotia.revenue.app.dhaaranaadhikaar;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.girdavari.dto.RegistrationDto;
import brivotia.revenue.app.girdavari.utils.Utility;
import brivotia.revenue.app.testutil.Login;
import brivotia.revenue.app.testutil.Walker;
import stubserver.StubServer;

/** Jobs 2 and 3: the land-rights home from the patwari's dashboard, its team and application list. */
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

    /** The session a patwari's login leaves behind. */
    private static Context session() {
        Context ctx = RuntimeEnvironment.getApplication();
        Utility.setSetting(ctx, "LOGGEDIN_DBNAME", "PATWARI_patwari01_Rabi_2024");
        RegistrationDto dto = new RegistrationDto();
        dto.setUserId("patwari01");
        dto.setUsertype("PATWARI");
        DatabaseHelper.getNewDatabase(ctx, "PATWARI_patwari01_Rabi_2024").insertRegistrationDetail(dto);
        return ctx;
    }

    @Test
    public void homeShowsTheTeamAndOpensTheApplications() {
        Walker w = Login.asPatwari(server).click("txt_Dharanadhikar");
        assertTrue(w.current instanceof DhaaranaAdhikaarAcivity);
        assertTrue(w.texts().toString(), String.join("|", w.texts()).contains("अजय तिवारी"));

        w.click("btn_survey_list");
        assertTrue(w.current instanceof SurveyListAvtivity);
        assertTrue(w.texts().toString(), String.join("|", w.texts()).contains("आवेदन संख्या :DA2024001"));
    }

    @Test
    public void aTeamRowOpensTheApplicationList() {
        Walker w = Walker.launch(new Intent(session(), DhaaranaAdhikaarAcivity.class)).row("rv_team", 0);
        assertTrue(w.current instanceof SurveyListAvtivity);
        assertTrue(w.texts().toString(), String.join("|", w.texts()).contains("DA2024002"));
    }

    @Test
    public void refreshShowsWhatTheServerHolds() throws Exception {
        // opened before anything was loaded: an empty list
        Walker w = Walker.launch(new Intent(session(), SurveyListAvtivity.class));
        assertFalse(String.join("|", w.texts()).contains("DA2024001"));

        SwipeRefreshLayout swipe = w.view("mSwipeRefreshLayout");
        Field f = SwipeRefreshLayout.class.getDeclaredField("mListener");
        f.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) f.get(swipe)).onRefresh();
        w.settle();
        assertTrue(w.texts().toString(), String.join("|", w.texts()).contains("DA2024001"));
    }
}
