// Stand-in for com.esri.arcgisruntime.loadable.LoadStatusChangedListener of ArcGIS Runtime for
// Android 100.x (not served).
package com.esri.arcgisruntime.loadable;

public interface LoadStatusChangedListener {
    void loadStatusChanged(LoadStatusChangedEvent loadStatusChangedEvent);
}
