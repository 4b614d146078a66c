// Stand-in for com.esri.arcgisruntime.mapping.view.MapScaleChangedEvent of ArcGIS Runtime for
// Android 100.x (not served).
package com.esri.arcgisruntime.mapping.view;

import java.util.EventObject;

public final class MapScaleChangedEvent extends EventObject {
    public MapScaleChangedEvent(MapView source) {
        super(source);
    }
}
