/* Stand-in for play-services-maps' BitmapDescriptor: here, only the marker hue it names. */
package com.google.android.gms.maps.model;

public final class BitmapDescriptor {
    final float hue;

    BitmapDescriptor(float hue) {
        this.hue = hue;
    }
}
