// Stand-in for com.google.android.gms.location.LocationSettingsStatusCodes (play-services-location):
// the status codes of a location settings check (values as in Play services).
package com.google.android.gms.location;

public final class LocationSettingsStatusCodes {
    public static final int SUCCESS = 0;
    public static final int RESOLUTION_REQUIRED = 6;
    public static final int SETTINGS_CHANGE_UNAVAILABLE = 8502;

    private LocationSettingsStatusCodes() {
    }
}
