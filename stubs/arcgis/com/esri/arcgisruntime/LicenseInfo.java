// Stand-in for com.esri.arcgisruntime.LicenseInfo of ArcGIS Runtime for Android 100.x (not served).
package com.esri.arcgisruntime;

public final class LicenseInfo {
}
