// Stand-in for com.esri.arcgisruntime.mapping.view.LocationDisplay of ArcGIS Runtime for Android
// 100.x (not served): whether the device location is shown and how the map follows it (nothing
// is drawn).
package com.esri.arcgisruntime.mapping.view;

public class LocationDisplay {
    public enum AutoPanMode {
        OFF, RECENTER, NAVIGATION, COMPASS_NAVIGATION
    }

    private AutoPanMode autoPanMode = AutoPanMode.OFF;
    private boolean started;

    LocationDisplay() {
    }

    public void setAutoPanMode(AutoPanMode autoPanMode) {
        this.autoPanMode = autoPanMode;
    }

    public void startAsync() {
        started = true;
    }

    public void stop() {
        started = false;
    }

    public boolean isStarted() {
        return started;
    }
}
