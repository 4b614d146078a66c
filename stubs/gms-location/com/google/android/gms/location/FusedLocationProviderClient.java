// Stand-in for com.google.android.gms.location.FusedLocationProviderClient (play-services-location),
// which needs Google Play services: hands on to android.location.LocationManager. Updates are the
// GPS and network providers' fixes (the last known one first, if any), delivered on the given looper
// or, without one, on the caller's (the main) looper; the last location is the newer of the two
// providers' last known fixes. Under Robolectric a test sets them through ShadowLocationManager.
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Map;
import java.util.function.Consumer;

public class FusedLocationProviderClient {
    private static final String[] PROVIDERS = {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER};

    private final LocationManager manager;
    private final Map<LocationCallback, Relay> relays = new IdentityHashMap<>();

    FusedLocationProviderClient(Context context) {
        manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
        removeLocationUpdates(callback);
        Relay relay = new Relay(location -> callback.onLocationResult(LocationResult.create(Collections.singletonList(location))));
        relays.put(callback, relay);
        start(relay, looper);
        return Tasks.forResult(null);
    }

    public Task<Void> removeLocationUpdates(LocationCallback callback) {
        Relay relay = relays.remove(callback);
        if (relay != null) {
            relay.active = false;
            manager.removeUpdates(relay);
        }
        return Tasks.forResult(null);
    }

    Location lastLocation() {
        Location best = null;
        for (String provider : PROVIDERS) {
            Location l = manager.getAllProviders().contains(provider) ? manager.getLastKnownLocation(provider) : null;
            if (l != null && (best == null || l.getTime() > best.getTime())) {
                best = l;
            }
        }
        return best;
    }

    void start(Relay relay, Looper looper) {
        Looper on = looper != null ? looper : Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper();
        for (String provider : PROVIDERS) {
            if (manager.getAllProviders().contains(provider)) {
                manager.requestLocationUpdates(provider, 0L, 0f, relay, on);
            }
        }
        Location last = lastLocation();
        if (last != null) {
            new Handler(on).post(() -> relay.onLocationChanged(last));
        }
    }

    static final class Relay implements android.location.LocationListener {
        private final Consumer<Location> to;
        volatile boolean active = true;

        Relay(Consumer<Location> to) {
            this.to = to;
        }

        @Override
        public void onLocationChanged(Location location) {
            if (active) {
                to.accept(location);
            }
        }
    }
}
