// Stand-in for com.esri.arcgisruntime.ArcGISRuntimeException of ArcGIS Runtime for Android 100.x
// (not served): the error a load or a query ends with.
package com.esri.arcgisruntime;

public class ArcGISRuntimeException extends RuntimeException {
    public ArcGISRuntimeException(String message, Throwable cause) {
        super(message, cause);
    }
}
