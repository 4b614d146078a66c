/* Stand-in for com.google.firebase.iid.FirebaseInstanceId (firebase-iid): the instance-id token needs
 * Google's servers; this one is a random token made once per process. Called members only. */
package com.google.firebase.iid;

import java.util.UUID;

public class FirebaseInstanceId {

    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();

    private final String token = UUID.randomUUID().toString().replace("-", "");

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    public String getToken() {
        return token;
    }
}
