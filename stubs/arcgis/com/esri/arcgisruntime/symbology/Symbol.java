// Stand-in for com.esri.arcgisruntime.symbology.Symbol of ArcGIS Runtime for Android 100.x (not
// served).
package com.esri.arcgisruntime.symbology;

public abstract class Symbol {
}
