// Stand-in for com.esri.arcgisruntime.symbology.SimpleMarkerSymbol of ArcGIS Runtime for Android
// 100.x (not served).
package com.esri.arcgisruntime.symbology;

public class SimpleMarkerSymbol extends Symbol {
    public enum Style {
        CIRCLE, CROSS, DIAMOND, SQUARE, TRIANGLE, X
    }

    private final Style style;
    private final int color;
    private final float size;

    public SimpleMarkerSymbol(Style style, int color, float size) {
        this.style = style;
        this.color = color;
        this.size = size;
    }
}
