// Stand-in for com.esri.arcgisruntime.symbology.SimpleLineSymbol of ArcGIS Runtime for Android
// 100.x (not served).
package com.esri.arcgisruntime.symbology;

public class SimpleLineSymbol extends Symbol {
    public enum Style {
        DASH, DASH_DOT, DASH_DOT_DOT, DOT, NULL, SOLID
    }

    private final Style style;
    private final int color;
    private final float width;

    public SimpleLineSymbol(Style style, int color, float width) {
        this.style = style;
        this.color = color;
        this.width = width;
    }
}
