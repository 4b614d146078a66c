/* Stand-in for com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings (firebase-config).
 * Called members only. */
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigSettings {

    private FirebaseRemoteConfigSettings() {
    }

    public static class Builder {
        public FirebaseRemoteConfigSettings build() {
            // Holds no settings, unlike the library's builder.
            return new FirebaseRemoteConfigSettings();
        }
    }
}
