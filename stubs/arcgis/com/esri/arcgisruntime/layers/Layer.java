// Stand-in for com.esri.arcgisruntime.layers.Layer of ArcGIS Runtime for Android 100.x (not
// served).
package com.esri.arcgisruntime.layers;

import com.esri.arcgisruntime.geometry.Envelope;
import com.esri.arcgisruntime.geometry.SpatialReference;
import com.esri.arcgisruntime.internal.stub.LoadableBase;

public abstract class Layer extends LoadableBase {
    private String name = "";
    private boolean visible = true;
    private float opacity = 1f;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    /**
     * Only stored here; in the SDK the value sets how transparent the layer is drawn.
     */
    public void setOpacity(float opacity) {
        this.opacity = opacity;
    }

    public abstract Envelope getFullExtent();

    public abstract SpatialReference getSpatialReference();
}
