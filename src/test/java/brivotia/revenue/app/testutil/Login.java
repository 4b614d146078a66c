package brivotia.revenue.app.testutil;

import android.app.Activity;

import stubserver.StubServer;
import stubserver.parts.LoginPart;

/**
 * Logs in from the launcher as a user of the stub server's seed data (stubs/server/data/login/
 * users.json): welcome pager (first launch), permissions, then UserTypeActivity (type, user id,
 * the OTP the stub server generated). Returns the Walker on the screen the login opens (the home
 * of that user type; DepartmentUserProfile for a department user). Each step checks where it
 * landed and fails with the screen's texts, so a test using it says where the way broke.
 */
public final class Login {
    /** Rows of the user-type spinner (desc_spinner). */
    public static final int PATWARI = 1, KRASHAK_MITRA = 2, TEHSILDAR = 3, OTHER = 4;

    private Login() {
    }

    /** Launcher to the login screen: the pager's pages on a first launch, the permissions, the version check. */
    public static Walker toLoginScreen() {
        Walker w = start();
        expect(w, "UserTypeActivity");
        return w;
    }

    /** Launcher to the screen the stored login routes to (the pager and permissions when asked). */
    public static Walker start() {
        Walker w = Walker.launchApp();
        for (int i = 0; i < 3 && has(w, "btn_next"); i++) {
            w.click("btn_next");
        }
        return w.grant().later();
    }

    /** Types the user id, asks for the OTP and types the one the stub server sent; returns on the screen reached. */
    public static Walker as(StubServer server, int typePosition, String userId) {
        Walker w = toLoginScreen();
        w.select("desc_spinner", typePosition).type("edt_webgis_user_id", userId).click("btn_send_otp");
        String otp = server.part(LoginPart.class).otps.get(userId);
        if (otp == null) {
            throw new AssertionError("no OTP sent for " + userId + "; screen: " + w.texts());
        }
        return w.type("edt_otp", otp).click("btn_verify_otp").later();
    }

    public static Walker asPatwari(StubServer server) {
        return expect(as(server, PATWARI, "patwari01"), "DashboardActivity");
    }

    public static Walker asLocalUser(StubServer server) {
        return expect(as(server, KRASHAK_MITRA, "mitra01"), "LYDashboardActivity");
    }

    public static Walker asTehsildar(StubServer server) {
        return expect(as(server, TEHSILDAR, "tehsildar01"), "MisDashboardReportActivity");
    }

    /**
     * The seeded inspecting officer (type OTHER, by mobile number): the login opens the reviewers'
     * home, the next launch the IO home (AppSplash routes the stored type).
     */
    public static Walker asInspectingOfficer(StubServer server) {
        expect(as(server, OTHER, "9876502468"), "MisDashboardReportActivity");
        return expect(start(), "IOMisDashboardReportActivity");
    }

    /** Fails unless the walker stands on the named screen (simple class name). */
    public static Walker expect(Walker w, String screen) {
        Activity a = w.current;
        if (a == null || !a.getClass().getSimpleName().equals(screen)) {
            throw new AssertionError("expected " + screen + " but on " + (a == null ? "nothing" : a.getClass().getSimpleName()) + ": " + w.texts());
        }
        return w;
    }

    private static boolean has(Walker w, String name) {
        try {
            return w.view(name).getVisibility() == android.view.View.VISIBLE;
        } catch (IllegalArgumentException e) {
            return false;
        }
    }
}
