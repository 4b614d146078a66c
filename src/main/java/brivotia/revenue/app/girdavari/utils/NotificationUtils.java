/*
 * Clears all of the app's shown notifications through the system notification service.
 */
package brivotia.revenue.app.girdavari.utils;

import android.app.NotificationManager;
import android.content.Context;

/**
 * Notification helpers.
 */
public class NotificationUtils {

    /** Removes every notification the app shows. */
    public static void clearNotifications(Context context) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // getSystemService can return null for this service, so the cancel is skipped instead of
        // failing.
        if (notificationManager != null) {
            notificationManager.cancelAll();
        }
    }
}
