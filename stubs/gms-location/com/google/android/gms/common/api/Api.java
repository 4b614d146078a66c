// Stand-in for com.google.android.gms.common.api.Api (play-services-base): the token an app hands
// to GoogleApiClient.Builder.addApi; here it only names the API.
package com.google.android.gms.common.api;

public final class Api {
    private final String name;

    public Api(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
