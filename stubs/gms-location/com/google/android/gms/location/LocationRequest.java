// Stand-in for com.google.android.gms.location.LocationRequest (play-services-location): the interval
// and priority the app asks for are taken and dropped; the stand-in's updates are every fix that
// LocationManager's GPS and network providers report.
package com.google.android.gms.location;

public final class LocationRequest {
    public static final int PRIORITY_HIGH_ACCURACY = Priority.PRIORITY_HIGH_ACCURACY;
    public static final int PRIORITY_BALANCED_POWER_ACCURACY = Priority.PRIORITY_BALANCED_POWER_ACCURACY;

    public static LocationRequest create() {
        return new LocationRequest();
    }

    public LocationRequest setPriority(int priority) {
        return this;
    }

    public LocationRequest setInterval(long millis) {
        return this;
    }

    public LocationRequest setFastestInterval(long millis) {
        return this;
    }

    public static final class Builder {
        private final LocationRequest request = new LocationRequest();

        public Builder(long intervalMillis) {
        }

        public Builder setPriority(int priority) {
            return this;
        }

        public LocationRequest build() {
            return request;
        }
    }
}
