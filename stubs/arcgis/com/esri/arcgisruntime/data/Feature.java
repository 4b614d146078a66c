// Stand-in for com.esri.arcgisruntime.data.Feature of ArcGIS Runtime for Android 100.x (not
// served): one row of a feature table, its columns as attributes and its SHAPE as geometry.
package com.esri.arcgisruntime.data;

import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.mapping.GeoElement;

import java.util.Map;

public class Feature implements GeoElement {
    private final FeatureTable featureTable;
    private final Map<String, Object> attributes;
    private final Geometry geometry;

    Feature(FeatureTable featureTable, Map<String, Object> attributes, Geometry geometry) {
        this.featureTable = featureTable;
        this.attributes = attributes;
        this.geometry = geometry;
    }

    public FeatureTable getFeatureTable() {
        return featureTable;
    }

    @Override
    public Map<String, Object> getAttributes() {
        return attributes;
    }

    @Override
    public Geometry getGeometry() {
        return geometry;
    }
}
