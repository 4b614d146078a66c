package brivotia.revenue.app.cropcutting.webService;

import android.content.Context;

import brivotia.revenue.app.girdavari.utils.Utility;

/**
 * The crop cutting screens' access to saved values (the linked user's identity and location
 * codes), kept in the app's settings.
 */
public class clsGeneral {

    public void setSharedPreferencesValue(Context context, String key, String value) {
        Utility.setSetting(context, key, value);
    }

    public String getSharedPreferencesValue(Context context, String key) {
        return Utility.getSetting(context, key, "");
    }
}
