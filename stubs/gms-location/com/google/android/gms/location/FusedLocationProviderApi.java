// Stand-in for com.google.android.gms.location.FusedLocationProviderApi (play-services-location), the
// GoogleApiClient form of fused location: hands on to LocationManager through FusedLocationProviderClient.
package com.google.android.gms.location;

import android.location.Location;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

public final class FusedLocationProviderApi {
    FusedLocationProviderApi() {
    }

    public Location getLastLocation(GoogleApiClient client) {
        return new FusedLocationProviderClient(client.getContext()).lastLocation();
    }

    public PendingResult<Status> requestLocationUpdates(GoogleApiClient client, LocationRequest request, LocationListener listener) {
        new FusedLocationProviderClient(client.getContext()).start(new FusedLocationProviderClient.Relay(listener::onLocationChanged), null);
        return new PendingResult<>(new Status(LocationSettingsStatusCodes.SUCCESS));
    }
}
