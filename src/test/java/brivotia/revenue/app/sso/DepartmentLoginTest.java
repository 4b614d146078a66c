/*
 * Launches DepartmentLogin with an application id, reads the page its web view loaded from the
 * stub server, then calls the page's JavaScript bridge by hand. The assertions follow that bridge
 * call through to the activity's result code, its extras and its finishing.
 */
package brivotia.revenue.app.sso;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowWebView;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import brivotia.revenue.app.dashboard.DepartmentLogin;
import brivotia.revenue.app.testutil.Walker;
import stubserver.StubServer;

/** DepartmentLogin shows the sign-in page of the stub server and hands the bridge's answer back as result extras. */
@RunWith(RobolectricTestRunner.class)
public class DepartmentLoginTest {
    private StubServer server;

    @Before
    public void setUp() {
        server = StubServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void signInPageAnswersThroughBridge() throws Exception {
        Walker w = Walker.launch(new Intent(RuntimeEnvironment.getApplication(), DepartmentLogin.class).putExtra("APPLICATION_ID", "213"));
        ShadowWebView web = shadowOf((WebView) w.view("web_view"));
        String url = web.getLastLoadedUrl();
        // The loaded URL must begin with the revenue.server system property, which is what lets
        // the page be read below through a plain URL stream.
        assertTrue(url, url.startsWith(System.getProperty("revenue.server")));
        String page;
        try (InputStream in = new URL(url).openStream()) {
            page = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        // The page must refer to both bridge methods; Robolectric's web view runs no script, so
        // backToApp is then invoked by reflection on the registered app object with error code 0,
        // a message and a token.
        assertTrue(page, page.contains("app.backToApp(") && page.contains("app.cancelLogin()"));
        Object bridge = web.getJavascriptInterface("app");
        bridge.getClass().getMethod("backToApp", String.class, String.class, String.class).invoke(bridge, "0", "Success", "token");
        ShadowActivity a = shadowOf(w.current);
        assertEquals(Activity.RESULT_OK, a.getResultCode());
        Intent r = a.getResultIntent();
        assertEquals("0", r.getStringExtra("ErrorCode"));
        assertEquals("Success", r.getStringExtra("message"));
        assertEquals("token", r.getStringExtra("result"));
        // APPLICATION_ID comes back as 213, the value of the launching intent's extra.
        assertEquals("213", r.getStringExtra("APPLICATION_ID"));
        assertTrue(w.current.isFinishing());
    }
}
