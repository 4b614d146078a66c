// Stand-in for com.google.android.gms.location.LocationListener (play-services-location): the
// listener of FusedLocationApi.requestLocationUpdates.
package com.google.android.gms.location;

import android.location.Location;

public interface LocationListener {
    void onLocationChanged(Location location);
}
