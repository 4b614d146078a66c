// Stand-in for com.esri.arcgisruntime.loadable.LoadStatus of ArcGIS Runtime for Android 100.x
// (not served).
package com.esri.arcgisruntime.loadable;

public enum LoadStatus {
    LOADED, LOADING, FAILED_TO_LOAD, NOT_LOADED
}
