package brivotia.revenue.app.girdavari;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.girdavari.main.ActivationActivity;
import brivotia.revenue.app.girdavari.main.MainActivity;
import brivotia.revenue.app.girdavari.utils.Utility;
import brivotia.revenue.app.testutil.Walker;
import stubserver.StubServer;

/** Jobs 10, 11 and 12: villages with map files, a local backup, the activation gate. */
@RunWith(RobolectricTestRunner.class)
public class ToolsTest {
    private StubServer server;

    @Before
    public void setUp() {
        server = StubServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static Intent of(Class<?> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    @Test
    public void activatedLocalUserGoesToItsHome() {
        Session.login("mitra01", "LOCALUSER", "9876509012");
        Walker w = Walker.launch(of(ActivationActivity.class));
        android.app.Activity gate = w.current;
        w.click("btn_activate");
        assertEquals("Y", Utility.getSetting(gate, "IS_LOGGEDIN", ""));
        assertEquals("LYDashboardActivity", w.current.getClass().getSimpleName());
    }

    @Test
    public void removedRegistrationIsDeleted() {
        DatabaseHelper db = Session.login("mitra09", "LOCALUSER", "9000000000");
        Walker w = Walker.launch(of(ActivationActivity.class)).click("btn_activate")
                .dialog(DialogInterface.BUTTON_POSITIVE);
        assertEquals("AppOtpActivity", w.current.getClass().getSimpleName());
        assertNull(db.getRegistrationDetail().getUserId());
    }
}
