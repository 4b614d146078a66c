// Stand-in for com.google.android.gms.location.Priority (play-services-location): the priority the
// app asks for; the stand-in's updates come from LocationManager whatever the priority.
package com.google.android.gms.location;

public final class Priority {
    public static final int PRIORITY_HIGH_ACCURACY = 100;
    public static final int PRIORITY_BALANCED_POWER_ACCURACY = 102;

    private Priority() {
    }
}
