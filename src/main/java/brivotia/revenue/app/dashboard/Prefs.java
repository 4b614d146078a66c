package brivotia.revenue.app.dashboard;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's preferences file of lists and choices (crop preference, court, village lists).
 */
public class Prefs {

    private static final String PREFS_NAME = "Prefs";

    private final SharedPreferences sharedPreferences;

    private Prefs(Context context) {
        sharedPreferences = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static Prefs with(Context context) {
        return new Prefs(context);
    }

    public SharedPreferences getSharedPreferences() {
        return sharedPreferences;
    }
}
