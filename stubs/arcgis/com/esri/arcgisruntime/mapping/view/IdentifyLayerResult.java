// Stand-in for com.esri.arcgisruntime.mapping.view.IdentifyLayerResult of ArcGIS Runtime for
// Android 100.x (not served).
package com.esri.arcgisruntime.mapping.view;

import com.esri.arcgisruntime.layers.Layer;
import com.esri.arcgisruntime.mapping.GeoElement;

import java.util.List;

/**
 * This stub carries no popups, sublayer results or error, unlike the SDK's result.
 */
public final class IdentifyLayerResult {
    private final Layer layerContent;
    private final List<GeoElement> elements;

    IdentifyLayerResult(Layer layerContent, List<GeoElement> elements) {
        this.layerContent = layerContent;
        this.elements = elements;
    }

    public Layer getLayerContent() {
        return layerContent;
    }

    public List<GeoElement> getElements() {
        return elements;
    }
}
