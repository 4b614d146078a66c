package brivotia.revenue.app.pending;

import static org.junit.Assert.assertFalse;

import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import org.robolectric.shadows.ShadowChoreographer;

import brivotia.revenue.app.cropcutting.CceSurveyActivity;
import brivotia.revenue.app.cropcutting.models.CceInfo;
import brivotia.revenue.app.girdavari.utils.Utility;
import brivotia.revenue.app.testutil.Login;
import brivotia.revenue.app.testutil.Walker;
import stubserver.StubServer;

/** Job 1 rule: a smart CCE saved more than 100 m from the chosen experiment is refused. */
@RunWith(RobolectricTestRunner.class)
public class SmartCceRuleTest {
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
    public void farFromThePrimaryPointTheSaveIsRefused() {
        Login.asPatwari(server);
        CceInfo info = new CceInfo();
        info.setNotificationTRNo("TR-101");
        info.setCCEStatus("Assigned~Review");
        info.setIsSmartCCE("Y");
        info.setsCcePrimaryLat("23.2599");
        info.setsCcePrimaryLong("77.4126");
        info.setCCELocationLatdAtField("23.30");
        info.setCCELocationLongtAtField("77.45");
        info.setCCENotificationUnitType("वर्ग मीटर");
        Utility.setSetting(RuntimeEnvironment.getApplication(), "SMART_CCE_TYPE_TR-101", "primary");
        // the swipe hint loops until the overlay is tapped: frames wait for the tap
        ShadowChoreographer.setPaused(true);
        Walker w = Walker.launch(new Intent(RuntimeEnvironment.getApplication(), CceSurveyActivity.class)
                .putExtra("isForUpdate", true).putExtra("CCE_INFO", info)).click("activity_school_details_demo");
        ShadowChoreographer.setPaused(false);
        CceSurveyActivity.cceSurveyDataObj.setTotalAreaCropUnderCce("1");
        CceSurveyActivity.cceSurveyDataObj.setGreenWeightCCE("5");
        CceSurveyActivity.cceSurveyDataObj.setSizeOfCCE("25");
        ((CceSurveyActivity) w.current).saveCCE_Survey();
        assertFalse(w.current.isFinishing());
    }
}
