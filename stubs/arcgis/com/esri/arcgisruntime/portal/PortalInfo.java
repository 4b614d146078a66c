// Stand-in for com.esri.arcgisruntime.portal.PortalInfo of ArcGIS Runtime for Android 100.x (not
// served).
package com.esri.arcgisruntime.portal;

import com.esri.arcgisruntime.LicenseInfo;

public final class PortalInfo {
    private final LicenseInfo licenseInfo;

    PortalInfo(LicenseInfo licenseInfo) {
        this.licenseInfo = licenseInfo;
    }

    public LicenseInfo getLicenseInfo() {
        return licenseInfo;
    }
}
