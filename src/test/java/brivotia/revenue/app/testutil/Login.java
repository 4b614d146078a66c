package brivotia.revenue.app.testutil;

import stubserver.StubServer;
import stubserver.parts.LoginPart;

/**
 * Logs in from the launcher as a user of the stub server's seed data (stubs/server/data/login/
 * users.json): welcome pager, permissions, then UserTypeActivity (type, user id, the OTP the stub
 * server generated). Returns the Walker on the home screen that user type opens.
 */
public final class Login {
    private Login() {
    }

    /** Launcher to the login screen (first launch: three pages of the welcome pager, permissions). */
    public static Walker toLoginScreen() {
        return Walker.launchApp().click("btn_next").click("btn_next").click("btn_next").grant().later();
    }

    /** typePosition: the row of the user-type spinner (1 patwari, 2 krashak mitra, 3 tehsildar, 4 other). */
    public static Walker as(StubServer server, int typePosition, String userId) {
        Walker w = toLoginScreen();
        w.select("desc_spinner", typePosition).type("edt_webgis_user_id", userId).click("btn_send_otp");
        w.type("edt_otp", server.part(LoginPart.class).otps.get(userId)).click("btn_verify_otp");
        return w.later();
    }

    public static Walker asPatwari(StubServer server) {
        return as(server, 1, "patwari01");
    }

    public static Walker asLocalUser(StubServer server) {
        return as(server, 2, "mitra01");
    }

    public static Walker asTehsildar(StubServer server) {
        return as(server, 3, "tehsildar01");
    }
}
