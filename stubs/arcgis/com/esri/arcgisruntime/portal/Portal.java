// Stand-in for com.esri.arcgisruntime.portal.Portal of ArcGIS Runtime for Android 100.x (not
// served). No ArcGIS portal is reached from here, so loading a portal fails and it has no
// portal info.
package com.esri.arcgisruntime.portal;

import com.esri.arcgisruntime.internal.stub.LoadableBase;
import com.esri.arcgisruntime.security.UserCredential;

import java.io.IOException;

public class Portal extends LoadableBase {
    private final String url;
    private UserCredential credential;

    public Portal(String url) {
        this.url = url;
    }

    public void setCredential(UserCredential credential) {
        this.credential = credential;
    }

    @Override
    protected void onLoad() throws IOException {
        throw new IOException("no ArcGIS portal in the stand-in: " + url);
    }

    /** Null until the portal has loaded, as in the SDK. */
    public PortalInfo getPortalInfo() {
        return null;
    }
}
