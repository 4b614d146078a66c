// Stand-in for com.google.android.gms.location.FusedLocationProviderApi (play-services-location), the
// GoogleApiClient form of fused location: hands on to LocationManager through FusedLocationProviderClient.
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

import java.util.IdentityHashMap;
import java.util.Map;

public final class FusedLocationProviderApi {
    private final Map<LocationListener, FusedLocationProviderClient.Relay> relays = new IdentityHashMap<>();

    FusedLocationProviderApi() {
    }

    public Location getLastLocation(GoogleApiClient client) {
        return new FusedLocationProviderClient(client.getContext()).lastLocation();
    }

    public PendingResult<Status> requestLocationUpdates(GoogleApiClient client, LocationRequest request, LocationListener listener) {
        removeLocationUpdates(client, listener);
        FusedLocationProviderClient.Relay relay = new FusedLocationProviderClient.Relay(listener::onLocationChanged);
        relays.put(listener, relay);
        // The request's interval and priority go nowhere: updates are every GPS and network fix,
        // where Play services paces them by the request.
        new FusedLocationProviderClient(client.getContext()).start(relay, null);
        return new PendingResult<>(new Status(LocationSettingsStatusCodes.SUCCESS));
    }

    public PendingResult<Status> removeLocationUpdates(GoogleApiClient client, LocationListener listener) {
        FusedLocationProviderClient.Relay relay = relays.remove(listener);
        if (relay != null) {
            relay.active = false;
            ((LocationManager) client.getContext().getSystemService(Context.LOCATION_SERVICE)).removeUpdates(relay);
        }
        return new PendingResult<>(new Status(LocationSettingsStatusCodes.SUCCESS));
    }
}
