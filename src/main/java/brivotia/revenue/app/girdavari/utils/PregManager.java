/*
 * Reads and writes one boolean in a private preferences file. A key that was never written reads
 * as true, so a fresh install counts as a first launch until setFirstTimeLaunch(false) is stored.
 */
package brivotia.revenue.app.girdavari.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the first-launch flag that decides whether the welcome pager is shown.
 */
public class PregManager {

    private static final String PREF_NAME = "welcome";
    private static final String IS_FIRST_TIME_LAUNCH = "IsFirstTimeLaunch";

    private final SharedPreferences pref;

    public PregManager(Context context) {
        pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public void setFirstTimeLaunch(boolean isFirstTime) {
        // commit() writes synchronously before returning, so a read right after sees the new flag;
        // its boolean result is ignored.
        pref.edit().putBoolean(IS_FIRST_TIME_LAUNCH, isFirstTime).commit();
    }

    public boolean isFirstTimeLaunch() {
        return pref.getBoolean(IS_FIRST_TIME_LAUNCH, true);
    }
}
