// Stand-in for com.esri.arcgisruntime.geometry.AreaUnitId of ArcGIS Runtime for Android 100.x (not
// served); each unit with its area in square metres.
package com.esri.arcgisruntime.geometry;

public enum AreaUnitId {
    ACRES(4046.8564224), HECTARES(10000), SQUARE_FEET(0.09290304), SQUARE_KILOMETERS(1e6),
    SQUARE_METERS(1), SQUARE_MILES(2589988.110336), SQUARE_YARDS(0.83612736);

    final double squareMeters;

    AreaUnitId(double squareMeters) {
        this.squareMeters = squareMeters;
    }
}
