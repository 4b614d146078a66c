// Stand-in for com.google.android.gms.location.LocationCallback (play-services-location): receives
// the fixes FusedLocationProviderClient hands on from LocationManager.
package com.google.android.gms.location;

public abstract class LocationCallback {
    public void onLocationResult(LocationResult result) {
    }
}
