package brivotia.revenue.app;

import android.content.DialogInterface;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import brivotia.revenue.app.testutil.Walker;
import stubserver.StubServer;

/**
 * The start command (README): starts the stub server, points the app at it, launches the app from
 * its launcher and walks it as the property start.walk says, a step at a time, separated by ';':
 * click:ID, type:ID=TEXT, select:ID=N, row:ID=N, check:ID=true, grant, later, back,
 * dialog:positive|negative|neutral, otp:USERID (types into edt_otp the OTP the stub server generated
 * for that user). Prints the visible texts of the screen it reaches and saves a
 * PNG of it under target/screens/. Not a test of the suite (run by name only).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
    private final StubServer server = StubServer.start();

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void start() {
        Walker w = Walker.launchApp();
        String walk = System.getProperty("start.walk", "");
        for (String step : walk.split(";")) {
            step = step.trim();
            if (step.isEmpty()) {
                continue;
            }
            System.out.println("> " + step);
            String[] kv = step.split(":", 2);
            String arg = kv.length > 1 ? kv[1] : "";
            String[] iv = arg.split("=", 2);
            switch (kv[0]) {
                case "click": w.click(arg); break;
                case "type": w.type(iv[0], iv.length > 1 ? iv[1] : ""); break;
                case "select": w.select(iv[0], Integer.parseInt(iv[1])); break;
                case "row": w.row(iv[0], Integer.parseInt(iv[1])); break;
                case "check": w.check(iv[0], Boolean.parseBoolean(iv[1])); break;
                case "grant": w.grant(); break;
                case "later": w.later(); break;
                case "back": w.back(); break;
                case "otp": w.type("edt_otp", server.part(stubserver.parts.LoginPart.class).otps.get(arg)); break;
                case "dialog":
                    w.dialog("positive".equals(arg) ? DialogInterface.BUTTON_POSITIVE
                            : "negative".equals(arg) ? DialogInterface.BUTTON_NEGATIVE : DialogInterface.BUTTON_NEUTRAL);
                    break;
                default: throw new IllegalArgumentException("unknown step " + step);
            }
        }
        String name = w.current.getClass().getSimpleName();
        System.out.println("== Screen: " + name);
        for (String t : w.texts()) {
            System.out.println(t);
        }
        System.out.println("== Picture: " + w.screenshot(name).getPath());
    }
}
