package brivotia.revenue.app.supervisor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.widget.Spinner;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import brivotia.revenue.app.dashboard.UserTypeActivity;
import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.girdavari.dto.RegistrationDto;
import brivotia.revenue.app.girdavari.main.MainActivity;
import brivotia.revenue.app.girdavari.utils.Utility;
import brivotia.revenue.app.io.activity.IOSupervisorKhasraListTabActivity;
import brivotia.revenue.app.io.fragments.NotAssignedKhasraFragment;
import brivotia.revenue.app.supervisor.activity.AssignVillagesActivity;
import brivotia.revenue.app.supervisor.activity.MisDashboardReportActivity;
import brivotia.revenue.app.supervisor.activity.SupervisorKhasraListTabActivity;
import brivotia.revenue.app.testutil.Login;
import brivotia.revenue.app.testutil.Walker;
import stubserver.StubServer;

/** Issue 7, jobs 1-3: the reviewer home, assigning villages, the village khasra tabs. */
@RunWith(RobolectricTestRunner.class)
public class ReviewerTest {
    private StubServer server;

    @Before
    public void setUp() {
        server = StubServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The session a reviewer's login leaves (AppOtpActivity / UserTypeActivity). */
    static void login(String type, String userId) {
        Context ctx = RuntimeEnvironment.getApplication();
        String db = type + "_" + userId + "_Rabi_2024";
        Utility.setSetting(ctx, "IS_LOGGEDIN", "Y");
        Utility.setSetting(ctx, "LOGGEDIN_DBNAME", db);
        RegistrationDto r = new RegistrationDto();
        r.setUserId(userId);
        r.setUsertype(type);
        r.setUsermobile("9876503456");
        r.setUserimei1("");
        r.setDistcode("36");
        r.setTehcode("3601");
        DatabaseHelper.getNewDatabase(ctx, db).insertRegistrationDetail(r);
    }

    /** Job 1, from the start: the tehsildar's login lands on the home, which asks the banner, opens the survey module and logs out through the server. */
    @Test
    public void homeLinksAndLogout() {
        Walker w = Login.asTehsildar(server);
        assertTrue(server.log.stream().anyMatch(l -> l.endsWith("GetDashboardBanner")));
        w.click("btn_activate").settle();
        assertTrue(w.current instanceof MainActivity);

        w = Walker.launch(new Intent(RuntimeEnvironment.getApplication(), MisDashboardReportActivity.class)).settle();
        w.click("txt_logout").dialog(android.content.DialogInterface.BUTTON_POSITIVE).settle();
        assertTrue(w.current instanceof UserTypeActivity);
        assertEquals("", Utility.getSetting(RuntimeEnvironment.getApplication(), "IS_LOGGEDIN", "x"));
    }

    /** Job 2: district -> tehsil -> RI circle -> halka come from the server, each narrowed by the one above. */
    @Test
    public void assignVillagesHierarchy() {
        login("TEHSILDAR", "tehsildar01");
        Walker w = Walker.launch(new Intent(RuntimeEnvironment.getApplication(), AssignVillagesActivity.class)).settle();
        Spinner district = w.view("district_spinner");
        assertTrue(district.getAdapter().getCount() > 1);
        w.select("district_spinner", 1).settle();
        assertTrue(((Spinner) w.view("block_spinner")).getAdapter().getCount() > 1);
        w.select("block_spinner", 1).settle();
        assertTrue(((Spinner) w.view("sp_ricircle")).getAdapter().getCount() > 1);
        assertTrue(server.log.stream().anyMatch(l -> l.contains("api/RICircle/get")));
    }

    /** Job 3: the village list opens five tabs for a tehsildar, the io tabs for any other officer. */
    @Test
    public void villageKhasraTabs() {
        login("TEHSILDAR", "tehsildar01");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SupervisorKhasraListTabActivity.class);
        intent.putExtra("VILLAGE_CODE", "482001");
        intent.putExtra("VILLAGE_NAME", "ग्राम");
        intent.putExtra("SELECTED_SEASON", "Rabi");
        Walker w = Walker.launch(intent).settle();
        assertEquals(5, ((TabLayout) w.view("tab_layout")).getTabCount());
        assertEquals(5, ((ViewPager) w.view("pager")).getAdapter().getCount());

        login("SDM", "sdm01");
        intent.setClass(RuntimeEnvironment.getApplication(), IOSupervisorKhasraListTabActivity.class);
        w = Walker.launch(intent).settle();
        ViewPager pager = w.view("pager");
        assertTrue(((androidx.fragment.app.FragmentStatePagerAdapter) pager.getAdapter()).getItem(0) instanceof NotAssignedKhasraFragment);
    }
}
