package brivotia.revenue.app.girdavari.cropentry;

import android.app.Application;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import com.google.gson.Gson;

import stubserver.StubServer;

import brivotia.revenue.app.dashboard.dto.SeasonInfo;
import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.girdavari.dto.LandRecordModel;
import brivotia.revenue.app.girdavari.dto.RegistrationDto;
import brivotia.revenue.app.girdavari.main.VillageListActivity;
import brivotia.revenue.app.girdavari.main.VillagedataDownloadActivity;
import brivotia.revenue.app.testutil.Login;
import brivotia.revenue.app.testutil.Walker;
import brivotia.revenue.app.girdavari.utils.Utility;

/**
 * The way to the crop survey from the launcher as the seeded patwari, and (session, patwariDownloaded)
 * what a patwari login and a village download leave, for the screens nothing in the app starts.
 */
public final class CropEntrySeed {
    static final String VILLAGE = "482003";

    static DatabaseHelper session() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Field f = DatabaseHelper.class.getDeclaredField("mInstance");
        f.setAccessible(true);
        f.set(null, null);
        String dbName = "PATWARI_P1001_Rabi_2025";
        DatabaseHelper.getNewDatabase(app, dbName).getWritableDatabase();
        DatabaseHelper.DATABASE_NAME = dbName;
        Utility.setSetting(app, "LOGGEDIN_DBNAME", dbName);
        // the launcher asked for these at the first start (see testutil/Login)
        org.robolectric.Shadows.shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.CAMERA);
        // the version check's reply as AppSplash keeps it (geo-fencing, allowed accuracy)
        app.getSharedPreferences("JSON", android.content.Context.MODE_PRIVATE).edit().putString("GetAppVersion", StubServer.data("login/season.json")).commit();
        Utility.setSetting(app, "IS_LOGGEDIN", "Y");
        Utility.setSetting(app, "USER_NAME", "P1001");
        DatabaseHelper db = DatabaseHelper.getInstance(app);
        SeasonInfo season = new SeasonInfo();
        season.setSeasonname_e("Rabi");
        season.setSeasonname_h("रबी");
        season.setSeasonyear("2025");
        db.insertSeasonInfo(season);
        RegistrationDto reg = new RegistrationDto();
        reg.setUserId("P1001");
        reg.setUsertype("PATWARI");
        reg.setUsername("P1001");
        reg.setUsermobile("9000000001");
        reg.setUserimei1("");
        reg.setUserimei2("");
        reg.setUseractivationstatus("Y");
        reg.setDistcode("36");
        reg.setTehcode("3601");
        reg.setPatwarihalka("12");
        db.insertRegistrationDetail(reg);
        VillageListActivity.BHU_CODE = VILLAGE;
        VillageListActivity.VILLAGE_NAME = "सूखी सेवनिया";
        return db;
    }

    /** The session and the village downloaded through VillagedataDownloadActivity (land record, crops, khasra polygons). */
    static DatabaseHelper patwariDownloaded() throws Exception {
        DatabaseHelper db = session();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VillagedataDownloadActivity.class);
        intent.putExtra("VILLAGE_CODE", VILLAGE);
        intent.putExtra("VILLAGE_NAME", "सूखी सेवनिया");
        Walker.launch(intent).click("txt_download_lrd");
        return db;
    }

    /** The seeded patwari's village whose khasras 8 and 9 have no crops yet (stubs/server/data/girdavari/khasras.json). */
    static final String OWN_VILLAGE = "482002";

    /** From the launcher: login as patwari01, survey module, village 482002 downloaded and picked; its khasra tabs. */
    public static Walker tabs(StubServer server) {
        Walker w = Login.asPatwari(server).click("btn_activate");
        Login.expect(w, "MainActivity").click("txt_download").row("listview_village", 1).click("txt_download_lrd").back().back();
        Login.expect(w, "MainActivity").click("add_crop").row("downloaded_village_recycleview", 0);
        return Login.expect(w, "KhasraListTabActivity");
    }

    /** The tabs' add button: the village's khasras without crops (8, then 9). */
    public static Walker khasraList(StubServer server) {
        return Login.expect(tabs(server).click("btn_add_more"), "KhasraListActivity");
    }

    /** Khasra 8 picked: its survey hub, the location it asks for granted. */
    public static Walker hub(StubServer server) {
        return Login.expect(granted(khasraList(server).row("list_view_with_checkbox", 0).click("btn_fill_khasra")), "FilledKhasraDetailActivity");
    }

    /** A GPS fix on khasra 8. */
    public static Walker atKhasra8(Walker w) {
        SurveyHubTest.fix(w, 23.6656, 77.4716, false);
        return w;
    }

    /** Grants what the screen asked for; the permission dialog paused the screen, which resumes when it closes. */
    public static Walker granted(Walker w) {
        w.grant();
        android.app.Instrumentation i = androidx.test.platform.app.InstrumentationRegistry.getInstrumentation();
        i.callActivityOnPause(w.current);
        i.callActivityOnResume(w.current);
        return w.settle();
    }

    public static DatabaseHelper db(Walker w) {
        return DatabaseHelper.getInstance(w.current);
    }
}
