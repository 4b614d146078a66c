/*
 * Reports whether the device has an active network that is connected or still connecting.
 */
package brivotia.revenue.app.mpsslr.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.Objects;

public final class NetworkUtils {

    private NetworkUtils() {
    }

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager conMgr =  (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // requireNonNull throws if the connectivity service is unavailable; a null network info
        // means no network, giving false.
        NetworkInfo networkInfo = Objects.requireNonNull(conMgr).getActiveNetworkInfo();


        return (networkInfo != null && networkInfo.isConnectedOrConnecting());
    }
}
