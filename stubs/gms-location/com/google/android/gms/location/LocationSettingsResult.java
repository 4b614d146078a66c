// Stand-in for com.google.android.gms.location.LocationSettingsResult (play-services-location): the
// outcome of SettingsApi.checkLocationSettings (the Status is Play services' own class).
package com.google.android.gms.location;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

public final class LocationSettingsResult implements Result {
    private final Status status;

    public LocationSettingsResult(Status status) {
        this.status = status;
    }

    @Override
    public Status getStatus() {
        return status;
    }
}
