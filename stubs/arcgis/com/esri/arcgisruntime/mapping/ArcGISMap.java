// Stand-in for com.esri.arcgisruntime.mapping.ArcGISMap of ArcGIS Runtime for Android 100.x (not
// served): a basemap and operational layers. It loads when a MapView shows it, and loads its
// layers then (a base layer that fails leaves the map loaded, with nothing drawn).
package com.esri.arcgisruntime.mapping;

import com.esri.arcgisruntime.geometry.SpatialReference;
import com.esri.arcgisruntime.internal.stub.LoadableBase;
import com.esri.arcgisruntime.layers.Layer;

import java.util.ArrayList;

public class ArcGISMap extends LoadableBase {
    private Basemap basemap;
    private final LayerList operationalLayers = new LayerList(this);

    public ArcGISMap() {
        this(new Basemap());
    }

    public ArcGISMap(Basemap basemap) {
        this.basemap = basemap;
    }

    @Override
    protected void onLoad() {
        for (Layer layer : basemap.getBaseLayers()) layer.loadAsync();
        for (Layer layer : new ArrayList<>(operationalLayers)) layer.loadAsync();
    }

    public Basemap getBasemap() {
        return basemap;
    }

    public void setBasemap(Basemap basemap) {
        this.basemap = basemap;
        for (Layer layer : basemap.getBaseLayers()) if (getLoadStatus() == com.esri.arcgisruntime.loadable.LoadStatus.LOADED) layer.loadAsync();
    }

    public LayerList getOperationalLayers() {
        return operationalLayers;
    }

    /** The basemap's spatial reference, else that of the first operational layer that has one. */
    public SpatialReference getSpatialReference() {
        SpatialReference sr = basemap.getSpatialReference();
        for (int i = 0; sr == null && i < operationalLayers.size(); i++) sr = operationalLayers.get(i).getSpatialReference();
        return sr;
    }
}
