// Stand-in for com.esri.arcgisruntime.security.UserCredential of ArcGIS Runtime for Android 100.x
// (not served).
package com.esri.arcgisruntime.security;

public class UserCredential {
    private final String username;
    private final String password;

    public UserCredential(String username, String password) {
        this.username = username;
        this.password = password;
    }
}
