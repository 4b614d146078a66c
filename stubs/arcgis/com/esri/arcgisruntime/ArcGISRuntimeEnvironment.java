// Stand-in for com.esri.arcgisruntime.ArcGISRuntimeEnvironment of ArcGIS Runtime for Android 100.x
// (not served). Keeps the licence the app sets; there is no native core to initialise.
package com.esri.arcgisruntime;

public final class ArcGISRuntimeEnvironment {
    private static Object license;

    private ArcGISRuntimeEnvironment() {
    }

    public static void initialize() {
    }

    public static void setLicense(String licenseKey) {
        license = licenseKey;
    }

    public static void setLicense(LicenseInfo licenseInfo) {
        license = licenseInfo;
    }
}
