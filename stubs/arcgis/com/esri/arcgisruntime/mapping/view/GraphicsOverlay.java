// Stand-in for com.esri.arcgisruntime.mapping.view.GraphicsOverlay of ArcGIS Runtime for Android
// 100.x (not served).
package com.esri.arcgisruntime.mapping.view;

import java.util.ArrayList;
import java.util.List;

public class GraphicsOverlay {
    private final List<Graphic> graphics = new ArrayList<>();

    public List<Graphic> getGraphics() {
        return graphics;
    }
}
