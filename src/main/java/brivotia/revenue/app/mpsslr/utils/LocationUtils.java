/*
 * Reads the device position and converts between latitude/longitude and UTM easting/northing.
 * get_location_data checks that a provider is on and that the mode is high accuracy, then reads
 * the last known fix and registers MyLocationListener for updates. Each new fix is converted
 * through Deg2UTM. All state is held in static fields shared by every caller, so only one listener
 * registration is tracked at a time. The two alert methods send the user to the system location
 * settings screen, and UTM2Deg is the inverse of Deg2UTM.
 */
package brivotia.revenue.app.mpsslr.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Date;

import brivotia.revenue.app.R;
import brivotia.revenue.app.mpsslr.data.model.AddDataModel;

public final class LocationUtils {
    /**
     * Set by get_location_data and read by removeLocationUpdates, which needs both fields to
     * unregister the previous listener.
     */
    private static LocationManager mlocManager = null;
    private static LocationListener mlocListener;

    /**
     * Latest fix, written by get_location_data from the last known location and replaced by
     * MyLocationListener on each update; it may stay null if no provider had a cached fix.
     */
    private static Location loc1;
    /**
     * Replaced by every Deg2UTM call, so it holds the conversion of the most recent coordinates.
     */
    static AddDataModel lmodel;
    /**
     * Assigned only by checkLocationPermission.
     */
    static Activity activity;

    /**
     * Requests each permission separately and only when it is not yet granted, using its own
     * request code (fine location 96, Wi-Fi state 98, network state 95) so the result callback can
     * tell them apart.
     */
    public static void checkLocationPermission(Activity activity1) {
        activity = activity1;

        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.ACCESS_FINE_LOCATION)) {
                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 96);
            } else {
                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 96);
            }
        }

        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_WIFI_STATE)
                != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.ACCESS_WIFI_STATE)) {
                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.ACCESS_WIFI_STATE}, 98);
            } else {
                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.ACCESS_WIFI_STATE}, 98);
            }
        }

        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_NETWORK_STATE)
                != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.ACCESS_NETWORK_STATE)) {
                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.ACCESS_NETWORK_STATE}, 95);
            } else {
                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.ACCESS_NETWORK_STATE}, 95);
            }
        }
    }

    /**
     * Returns 0 when GPS, network and passive providers are all off, and 1 when the location mode
     * is not high accuracy. It returns -1 in every other case, including when permission was
     * missing and a request was only issued.
     */
    public static int get_location_data(Activity activity) {
        // Unregisters any listener from an earlier call before a new one is created, so repeated
        // calls do not leave several listeners attached.
        removeLocationUpdates();
        mlocManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        mlocListener = new MyLocationListener();

        if (mlocManager.isProviderEnabled(LocationManager.GPS_PROVIDER) || mlocManager.isProviderEnabled(LocationManager.PASSIVE_PROVIDER) || mlocManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            try {
                // Throws SettingNotFoundException when the setting is absent; the catch below only
                // logs it, and the method goes on as if the mode were acceptable.
                int locationMode = Settings.Secure.getInt(activity.getContentResolver(), Settings.Secure.LOCATION_MODE);
                if (locationMode != Settings.Secure.LOCATION_MODE_HIGH_ACCURACY) {
                    return 1;
                }

            } catch (Settings.SettingNotFoundException e) {
                e.printStackTrace();
            }
            // Updates start only when at least one of fine or coarse location is granted;
            // otherwise the permission request is issued and -1 is returned.
            if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                checkLocationPermission(activity);
            } else {
                // Providers are tried in the order GPS, network, passive, and only the first
                // enabled one is used.
                if (mlocManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                    loc1 = mlocManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                } else if (mlocManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                    loc1 = mlocManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                } else if (mlocManager.isProviderEnabled(LocationManager.PASSIVE_PROVIDER)) {
                    loc1 = mlocManager.getLastKnownLocation(LocationManager.PASSIVE_PROVIDER);
                }

                // Asks for updates at most every 1000 ms with a minimum distance of 0, so updates
                // are not limited by how far the device moves.
                if (mlocManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                    mlocManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000, 0, mlocListener);
                } else if (mlocManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                    mlocManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 1000, 0, mlocListener);
                } else if (mlocManager.isProviderEnabled(LocationManager.PASSIVE_PROVIDER)) {
                    mlocManager.requestLocationUpdates(LocationManager.PASSIVE_PROVIDER, 1000, 0, mlocListener);
                }

            }

        } else {
            return 0;
        }

        return -1;
    }

    public static void removeLocationUpdates() {
        if (mlocManager != null && mlocListener != null) {
            mlocManager.removeUpdates(mlocListener);
        }
    }

    /**
     * The dialog cannot be dismissed by back or an outside touch and has only a settings button,
     * so the user leaves it by opening the location settings screen.
     */
    public static void showGPSDisabledAlertToUser(final Activity activity) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);
        alertDialogBuilder.setMessage(activity.getString(R.string.gps_message))
                .setCancelable(false)
                .setPositiveButton(activity.getString(R.string.setting),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                Intent callGPSSettingIntent = new Intent(
                                        android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                activity.startActivity(callGPSSettingIntent);
                            }
                        });
        AlertDialog alert = alertDialogBuilder.create();
        alert.show();
    }

    /**
     * Same behaviour as showGPSDisabledAlertToUser, differing only in its message text.
     */
    public static void showHighAccuracyAlertToUser(final Activity activity) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);
        alertDialogBuilder.setMessage(activity.getString(R.string.gps_high_accuracy_message))
                .setCancelable(false)
                .setPositiveButton(activity.getString(R.string.setting),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                Intent callGPSSettingIntent = new Intent(
                                        android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                activity.startActivity(callGPSSettingIntent);
                            }
                        });
        AlertDialog alert = alertDialogBuilder.create();
        alert.show();
    }

    /**
     * Projects onto the fixed 75° east meridian, whatever the input longitude. Easting and
     * northing are rounded to two decimals and stored as strings. Example: latitude 0, longitude
     * 75 gives dLon 0, so xi is 0 and E is 500000.00. Lat and sin2Lat are also 0, so the arc term
     * is 0 and N is 0.00.
     */
    public static AddDataModel Deg2UTM(double latitude, double longitude) {
        // UTM latitude band letter as a character code
        int latitudeBand;
        double E, N;
        // Bands are 8° wide. Everything below -72 shares the first code, and everything from 72 up
        // shares the last. For example, latitude -10 yields 76 and latitude 5 yields 78.
        if (latitude < -72) latitudeBand = 67;
        else if (latitude < -64) latitudeBand = 68;
        else if (latitude < -56) latitudeBand = 69;
        else if (latitude < -48) latitudeBand = 70;
        else if (latitude < -40) latitudeBand = 71;
        else if (latitude < -32) latitudeBand = 72;
        else if (latitude < -24) latitudeBand = 74;
        else if (latitude < -16) latitudeBand = 75;
        else if (latitude < -8) latitudeBand = 76;
        else if (latitude < 0) latitudeBand = 77;
        else if (latitude < 8) latitudeBand = 78;
        else if (latitude < 16) latitudeBand = 80;
        else if (latitude < 24) latitudeBand = 81;
        else if (latitude < 32) latitudeBand = 82;
        else if (latitude < 40) latitudeBand = 83;
        else if (latitude < 48) latitudeBand = 84;
        else if (latitude < 56) latitudeBand = 85;
        else if (latitude < 64) latitudeBand = 86;
        else if (latitude < 72) latitudeBand = 87;
        else latitudeBand = 88;

        double Lat = (latitude * Math.PI) / 180.0;
        // longitude offset from the fixed central meridian at 75 degrees east
        double dLon = (longitude * Math.PI) / 180.0 - 1.3089969389957472;
        // cos²(Lat) appears in nearly every term below, so it is computed once.
        double cosSq = Math.pow(Math.cos(Lat), 2.0);

        // Its square matches the 0.006739496742 constant used in the northing formula.
        double Con0 = 0.0820944379;
        // Half the log of (1+t)/(1−t) is atanh(t), with t = cos(Lat)·sin(dLon). It is 0 on the
        // central meridian and grows with distance east or west of it.
        double xi = Math.log((Math.cos(Lat) * Math.sin(dLon) + 1.0) / (1.0 - Math.cos(Lat) * Math.sin(dLon))) * 0.5;

        // The 500000 offset keeps eastings positive west of the meridian. Multiplying by 100
        // before rounding keeps two decimal places, which setEasting restores with the ×0.01.
        E = Math.round((xi * 0.9996 * 6399593.62 / Math.pow(Math.pow(Con0, 2.0) * cosSq + 1.0, 0.5)
                * (Math.pow(Con0, 2.0) / 2.0 * Math.pow(xi, 2.0) * cosSq / 3.0 + 1.0) + 500000.0) * 100.0);

        double sin2Lat = Math.sin(latitude * 2.0 * Math.PI / 180.0);
        double meridianTerm = (sin2Lat / 2.0 + Lat) * 3.0 + sin2Lat * cosSq;
        // The first term is the offset from the meridian and vanishes when dLon is 0. The
        // bracketed sum is the meridian arc length from the equator to Lat.
        N = (Math.atan(Math.tan(Lat) / Math.cos(dLon)) - Lat) * 0.9996 * 6399593.625
                / Math.sqrt(cosSq * 0.006739496742 + 1.0) * (Math.pow(xi, 2.0) * 0.003369748371 * cosSq + 1.0)
                + (Lat - (sin2Lat / 2.0 + Lat) * 0.005054622556 + meridianTerm * 4.258201531e-05 / 4.0
                - (meridianTerm * 5.0 / 4.0 + sin2Lat * cosSq * cosSq) * 1.674057895e-07 / 3.0)
                * 6.3970337875500005E6;

        // southern hemisphere bands get the false northing
        if (latitudeBand < 78) {
            N = N + 10000000;
        }
        // Rounded the same way as E, to hundredths.
        N = Math.round(N * 100.0);

        lmodel = new AddDataModel();
        lmodel.setEasting(String.valueOf(E * 0.01));
        lmodel.setNorthing(String.valueOf(N * 0.01));

        return lmodel;
    }

    /**
     * Takes no zone or hemisphere and assumes the 75° east meridian. The northing is measured
     * straight from the equator, so no false northing is removed. Non-numeric input makes
     * Double.parseDouble throw NumberFormatException. Example: easting 500000 and northing 0 make
     * every term zero, giving "0.0-75.0".
     */
    public static String UTM2Deg(String northing, String easting) {

        double x = Double.parseDouble(easting);
        double y = Double.parseDouble(northing);

        // First guess of the footpoint latitude, in radians, from the northing.
        double Miu = y / 6366197.724 / 0.9996;
        double cosSq = Math.pow(Math.cos(Miu), 2.0);
        double sin2Miu = Math.sin(y * 2.0 / 6366197.724 / 0.9996);
        double nu = 6.3970337875500005E6 / Math.sqrt(cosSq * 0.006739496742 + 1.0);
        // Distance east or west of the central meridian, after removing the 500000 false easting.
        double dx = x - 500000.0;
        double dxSqTerm = Math.pow(dx / nu, 2.0) * 0.006739496742 / 2.0 * cosSq;

        // meridian arc of the footpoint latitude
        double J = (Miu + sin2Miu / 2.0) * 3.0 + sin2Miu * cosSq;
        double M = (Miu - (sin2Miu / 2.0 + Miu) * 0.0050546225565
                + Math.pow(0.0050546225565, 2.0) * 5.0 / 3.0 * J / 4.0
                - Math.pow(0.0050546225565, 3.0) * 35.0 / 27.0 * (J * 5.0 / 4.0 + sin2Miu * cosSq * cosSq) / 3.0)
                * 6.3970337875500005E6;
        // Corrects the guess by the northing left over after subtracting the arc length M.
        double eta = (y - M) / nu * (1.0 - dxSqTerm) + Miu;

        // Written out as (e^a − e^−a)/2, which is sinh(a).
        double sinhXi = (Math.exp(dx / nu * (1.0 - dxSqTerm / 3.0)) - Math.exp(-dx / nu * (1.0 - dxSqTerm / 3.0))) / 2.0;

        double deltaLat = Math.atan(Math.cos(Math.atan(sinhXi / Math.cos(eta))) * Math.tan(eta)) - Miu;
        double factor = (cosSq * 0.006739496742 + 1.0)
                - Math.sin(Miu) * 0.006739496742 * Math.cos(Miu) * deltaLat * 3.0 / 2.0;

        // Rounded to 7 decimal places by scaling, rounding and dividing back.
        double LatDegi = Math.round((factor * deltaLat + Miu) * 180.0 / Math.PI * 10000000D) / 10000000D;

        // longitude is relative to the central meridian at 75 degrees east
        double _LongDegi = Math.atan(sinhXi / Math.cos(eta)) * 180.0 / Math.PI;
        // Adding 258 and subtracting 183 adds the 75° central meridian back.
        double LongDegi = Math.round((_LongDegi + 258.0 - 183.0) * 10000000D) / 10000000D;

        // Latitude and longitude are joined by a single hyphen with no other separator.
        return LatDegi + "-" + LongDegi;
    }
	
	/**
	 * Registered by get_location_data, which keeps a reference in mlocListener so the next call
	 * can remove it.
	 */
	public static class MyLocationListener implements LocationListener {

        @Override
        public void onLocationChanged(Location location) {

            // Overwrites the shared fix that get_location_data may have set from the last known
            // location.
            loc1 = location;
            double latitude = loc1.getLatitude();
            double longitude = loc1.getLongitude();

            // Also replaces the static lmodel as a side effect of Deg2UTM.
            AddDataModel model = Deg2UTM(latitude, longitude);

            Date currentlocationTime = new Date(loc1.getTime());
            SimpleDateFormat simpledateformat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            // new BigDecimal(double) keeps the full binary expansion, and the scaling below then
            // truncates it.
            BigDecimal latitudeBigDecimal = new BigDecimal(loc1.getLatitude());
            BigDecimal longitudeBigDecimal = new BigDecimal(loc1.getLongitude());

            // DOWN truncates toward zero, so 22.5726459 becomes 22.572645 and -88.3639999 becomes
            // -88.363999.
            latitudeBigDecimal = latitudeBigDecimal.setScale(6, RoundingMode.DOWN);
            longitudeBigDecimal = longitudeBigDecimal.setScale(6, RoundingMode.DOWN);

        }

        /**
         * The three provider callbacks are empty, so provider changes never alter the
         * registration.
         */
        @Override
        public void onProviderDisabled(String provider) {

        }

        @Override
        public void onProviderEnabled(String provider) {

        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {

        }

    }
	
}
