package brivotia.revenue.app.pending;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

import brivotia.revenue.app.cropcutting.CceSurveyActivity;
import brivotia.revenue.app.cropcutting.CceTypeActivity;
import brivotia.revenue.app.cropcutting.CropMenuActivity;
import brivotia.revenue.app.cropcutting.SetCceNotificationActivity;
import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.testutil.Login;
import brivotia.revenue.app.testutil.Walker;
import stubserver.StubServer;
import stubserver.parts.PendingPart;

/** Job 1: the assigned experiment, its visit plan, part 1 saved at the point and uploaded. */
@RunWith(RobolectricTestRunner.class)
public class CropCuttingTest {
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
    public void assignedExperimentIsPlannedSurveyedAndUploaded() {
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(23.2599);
        here.setLongitude(77.4126);
        here.setAccuracy(5);
        here.setTime(System.currentTimeMillis());
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);

        Walker w = Login.asPatwari(server).click("btn_cce_survey");
        assertEquals(CceTypeActivity.class, w.current.getClass());
        w.row("rv_graam_list", 0);
        assertEquals(SetCceNotificationActivity.class, w.current.getClass());
        w.click("linear_sed_date");
        Calendar next = Calendar.getInstance();
        next.add(Calendar.DAY_OF_MONTH, 2);
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).updateDate(next.get(Calendar.YEAR), next.get(Calendar.MONTH), next.get(Calendar.DAY_OF_MONTH));
        w.dialog(DialogInterface.BUTTON_POSITIVE).click("submitButton");
        PendingPart part = server.part(PendingPart.class);
        assertTrue(part.visitPlans.containsKey("TR-101"));
        assertEquals(CropMenuActivity.class, w.current.getClass());

        // the swipe hint loops until the overlay is tapped: frames wait for the tap
        ShadowChoreographer.setPaused(true);
        w.click("btnPart1").click("activity_school_details_demo");
        assertEquals(CceSurveyActivity.class, w.current.getClass());
        CceSurveyActivity.cceSurveyDataObj.setTotalAreaCropUnderCce("1");
        CceSurveyActivity.cceSurveyDataObj.setGreenWeightCCE("5");
        CceSurveyActivity.cceSurveyDataObj.setSizeOfCCE("25");
        CceSurveyActivity.cceSurveyDataObj.setLatitude("23.2599");
        CceSurveyActivity.cceSurveyDataObj.setLongitude("77.4126");
        ((CceSurveyActivity) w.current).saveCCE_Survey();
        w.settle();
        assertTrue(w.current.isFinishing());

        ShadowChoreographer.setPaused(false);
        DatabaseHelper db = DatabaseHelper.getInstance(w.current);
        w = Walker.launch(new Intent(RuntimeEnvironment.getApplication(), CropMenuActivity.class)
                .putExtra("CCE_INFO", db.getAssignedCceKhasra("TR-101")).putExtra("isForUpdate", true));
        w.click("btnPart1Upload");
        assertTrue(part.cceUploads.containsKey("TR-101/1"));
        assertTrue(db.getPartOneUploadStatus("TR-101") != null && !db.getPartOneUploadStatus("TR-101").isEmpty());
    }
}
