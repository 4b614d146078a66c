package brivotia.revenue.app.pending;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

import brivotia.revenue.app.cropcutting.CropMenuActivity;
import brivotia.revenue.app.testutil.Walker;
import stubserver.StubServer;
import stubserver.parts.PendingPart;

/** A smart CCE saved more than 100 m from the point its visit plan chose is refused. */
@RunWith(RobolectricTestRunner.class)
public class SmartCceRuleTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
    }

    @After
    public void tearDown() {
        ShadowChoreographer.setPaused(false);
        server.stop();
    }

    @Test
    public void farFromThePrimaryPointTheSaveIsRefused() throws Exception {
        Walker w = CropCuttingTest.planned(server);
        assertEquals("primary", server.part(PendingPart.class).visitPlans.get("TR-101").get("SmartCCEType").getAsString());
        // the list opened again shows the experiment as the server now sends it, with the point the plan chose
        w.back().back().click("btn_cce_survey").row("rv_graam_list", 0);
        assertEquals(CropMenuActivity.class, w.current.getClass());
        // about 5 km from the primary point (23.2599, 77.4126)
        assertFalse(CropCuttingTest.partOne(w, CropCuttingTest.at(23.30, 77.45)).isFinishing());
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("चुने हुए प्रयोग से आपकी दूरी "));
    }
}
