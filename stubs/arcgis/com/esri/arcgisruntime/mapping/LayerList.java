// Stand-in for com.esri.arcgisruntime.mapping.LayerList of ArcGIS Runtime for Android 100.x (not
// served): a map's operational layers; a layer added to a loaded map is loaded.
package com.esri.arcgisruntime.mapping;

import com.esri.arcgisruntime.layers.Layer;
import com.esri.arcgisruntime.loadable.LoadStatus;

import java.util.ArrayList;

public class LayerList extends ArrayList<Layer> {
    private final ArcGISMap map;

    LayerList(ArcGISMap map) {
        this.map = map;
    }

    @Override
    public boolean add(Layer layer) {
        add(size(), layer);
        return true;
    }

    @Override
    public void add(int index, Layer layer) {
        super.add(index, layer);
        if (map.getLoadStatus() == LoadStatus.LOADED) layer.loadAsync();
    }
}
