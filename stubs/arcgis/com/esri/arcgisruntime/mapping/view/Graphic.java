// Stand-in for com.esri.arcgisruntime.mapping.view.Graphic of ArcGIS Runtime for Android 100.x
// (not served).
package com.esri.arcgisruntime.mapping.view;

import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.mapping.GeoElement;
import com.esri.arcgisruntime.symbology.Symbol;

import java.util.HashMap;
import java.util.Map;

public class Graphic implements GeoElement {
    private Geometry geometry;
    /**
     * Stored but never read in this stub, which has no getSymbol, unlike the SDK's Graphic.
     */
    private Symbol symbol;
    private final Map<String, Object> attributes = new HashMap<>();

    public Graphic() {
    }

    public Graphic(Geometry geometry) {
        this.geometry = geometry;
    }

    public Graphic(Geometry geometry, Symbol symbol) {
        this.geometry = geometry;
        this.symbol = symbol;
    }

    @Override
    public Geometry getGeometry() {
        return geometry;
    }

    public void setGeometry(Geometry geometry) {
        this.geometry = geometry;
    }

    public void setSymbol(Symbol symbol) {
        this.symbol = symbol;
    }

    @Override
    public Map<String, Object> getAttributes() {
        return attributes;
    }
}
