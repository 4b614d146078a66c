package brivotia.revenue.app.girdavari.cropentry;

import stubserver.StubServer;

import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.testutil.Login;
import brivotia.revenue.app.testutil.Walker;

/** The ways to the crop survey from the launcher as the seeded patwari, through the app's own screens. */
public final class CropEntrySeed {
    /** Login as patwari01 and the crop survey tile: the module home (MainActivity). */
    public static Walker home(StubServer server) {
        return Login.expect(Login.asPatwari(server).click("btn_activate"), "MainActivity");
    }

    /** The module home after the village at that row of the download screen (0: 482001, 1: 482002) was downloaded there. */
    public static Walker downloaded(StubServer server, int row) {
        Walker w = home(server).click("txt_download").row("listview_village", row).click("txt_download_lrd").back().back();
        return Login.expect(w, "MainActivity");
    }

    /** The seeded patwari's village whose khasras 8 and 9 have no crops yet (stubs/server/data/girdavari/khasras.json). */
    static final String OWN_VILLAGE = "482002";

    /** From the launcher: login as patwari01, survey module, village 482002 downloaded and picked; its khasra tabs. */
    public static Walker tabs(StubServer server) {
        Walker w = downloaded(server, 1).click("add_crop").row("downloaded_village_recycleview", 0);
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
