/*
 * Starts turn-by-turn navigation to a latitude and longitude. It first aims a google.navigation
 * intent at the Google Maps app, and falls back to a maps.google.com web address with the point as
 * destination.
 */
package brivotia.revenue.app.localuser.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens Google Maps turn-by-turn navigation to a point.
 */
public class NavigationUtils {

    public static void startGoogleMapsNavigation(Double latitude, Double longitude, Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("google.navigation:q=" + latitude + "," + longitude));
        intent.setPackage("com.google.android.apps.maps");
        // resolveActivity returns null when nothing can handle the package-bound intent. The
        // fallback intent names no package, so any app that views the web address may open it.
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://maps.google.com/maps?daddr=" + latitude + "," + longitude));
        }
        context.startActivity(intent);
    }
}
