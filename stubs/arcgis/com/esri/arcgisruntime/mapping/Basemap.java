// Stand-in for com.esri.arcgisruntime.mapping.Basemap of ArcGIS Runtime for Android 100.x (not
// served). The online Esri basemaps are only named (Web Mercator, nothing drawn, no host reached).
package com.esri.arcgisruntime.mapping;

import com.esri.arcgisruntime.geometry.SpatialReference;
import com.esri.arcgisruntime.geometry.SpatialReferences;
import com.esri.arcgisruntime.layers.Layer;

import java.util.ArrayList;
import java.util.List;

public class Basemap {
    private final List<Layer> baseLayers = new ArrayList<>();
    private final String name;

    public Basemap() {
        this.name = "";
    }

    public Basemap(Layer baseLayer) {
        this.name = "";
        baseLayers.add(baseLayer);
    }

    private Basemap(String name) {
        this.name = name;
    }

    public static Basemap createImageryWithLabels() {
        return new Basemap("Imagery with Labels");
    }

    public static Basemap createStreets() {
        return new Basemap("Streets");
    }

    public List<Layer> getBaseLayers() {
        return baseLayers;
    }

    SpatialReference getSpatialReference() {
        if (!name.isEmpty()) return SpatialReferences.getWebMercator();
        for (Layer layer : baseLayers) if (layer.getSpatialReference() != null) return layer.getSpatialReference();
        return null;
    }
}
