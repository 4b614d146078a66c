// Stand-in for com.esri.arcgisruntime.mapping.view.MapScaleChangedListener of ArcGIS Runtime for
// Android 100.x (not served).
package com.esri.arcgisruntime.mapping.view;

public interface MapScaleChangedListener {
    void mapScaleChanged(MapScaleChangedEvent mapScaleChangedEvent);
}
