// Stand-in for com.esri.arcgisruntime.layers.FeatureLayer of ArcGIS Runtime for Android 100.x
// (not served): the layer of a feature table and the features selected on it (nothing is drawn).
package com.esri.arcgisruntime.layers;

import com.esri.arcgisruntime.data.Feature;
import com.esri.arcgisruntime.data.FeatureTable;
import com.esri.arcgisruntime.geometry.Envelope;
import com.esri.arcgisruntime.geometry.SpatialReference;
import com.esri.arcgisruntime.loadable.LoadStatus;

import java.util.ArrayList;
import java.util.List;

public class FeatureLayer extends Layer {
    private final FeatureTable featureTable;
    private final List<Feature> selected = new ArrayList<>();
    private int selectionColor;
    private double selectionWidth;

    public FeatureLayer(FeatureTable featureTable) {
        this.featureTable = featureTable;
        setName(featureTable.getTableName());
    }

    @Override
    protected void onLoad() {
        featureTable.loadAsync();
        if (featureTable.getLoadStatus() != LoadStatus.LOADED) throw featureTable.getLoadError();
    }

    public FeatureTable getFeatureTable() {
        return featureTable;
    }

    @Override
    public Envelope getFullExtent() {
        return featureTable.getExtent();
    }

    @Override
    public SpatialReference getSpatialReference() {
        return featureTable.getSpatialReference();
    }

    public void selectFeature(Feature feature) {
        if (!selected.contains(feature)) selected.add(feature);
    }

    public void unselectFeature(Feature feature) {
        selected.remove(feature);
    }

    public void clearSelection() {
        selected.clear();
    }

    /** The features now selected (the SDK hands them over in a future). */
    public List<Feature> getSelectedFeatures() {
        return new ArrayList<>(selected);
    }

    public void setSelectionColor(int color) {
        selectionColor = color;
    }

    public void setSelectionWidth(double width) {
        selectionWidth = width;
    }
}
