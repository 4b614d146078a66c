// Stand-in for com.esri.arcgisruntime.geometry.LinearUnitId of ArcGIS Runtime for Android 100.x
// (not served); each unit with its length in metres.
package com.esri.arcgisruntime.geometry;

public enum LinearUnitId {
    FEET(0.3048), KILOMETERS(1000), METERS(1), MILES(1609.344), NAUTICAL_MILES(1852), YARDS(0.9144);

    final double meters;

    LinearUnitId(double meters) {
        this.meters = meters;
    }
}
