package brivotia.revenue.app.diary;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.Tasks;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.lang.reflect.Proxy;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Fused location for the tests (Play services cannot run here): hands location updates on to the
 * LocationManager's GPS provider, which a test sets through Robolectric's ShadowLocationManager.
 */
@Implements(LocationServices.class)
public class FusedLocationShadow {
    private static final Map<LocationCallback, LocationListener> listeners = new ConcurrentHashMap<>();

    @Implementation
    public static FusedLocationProviderClient getFusedLocationProviderClient(Activity activity) {
        return client(activity);
    }

    @Implementation
    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return client(context);
    }

    private static FusedLocationProviderClient client(Context context) {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return (FusedLocationProviderClient) Proxy.newProxyInstance(FusedLocationProviderClient.class.getClassLoader(),
                new Class<?>[]{FusedLocationProviderClient.class}, (proxy, method, args) -> {
                    if (method.getName().equals("requestLocationUpdates") && args.length == 3 && args[1] instanceof LocationCallback) {
                        LocationCallback callback = (LocationCallback) args[1];
                        LocationListener l = (Location location) -> callback.onLocationResult(LocationResult.create(Collections.singletonList(location)));
                        listeners.put(callback, l);
                        lm.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0f, l, Looper.getMainLooper());
                    } else if (method.getName().equals("removeLocationUpdates") && args[0] instanceof LocationCallback) {
                        LocationListener l = listeners.remove(args[0]);
                        if (l != null) {
                            lm.removeUpdates(l);
                        }
                    } else if (method.getDeclaringClass() == Object.class) {
                        return method.getName().equals("equals") ? proxy == args[0] : method.getName().equals("hashCode") ? System.identityHashCode(proxy) : "FusedLocationShadow";
                    }
                    return Tasks.forResult(null);
                });
    }
}
