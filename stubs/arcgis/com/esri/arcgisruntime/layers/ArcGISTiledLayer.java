// Stand-in for com.esri.arcgisruntime.layers.ArcGISTiledLayer of ArcGIS Runtime for Android 100.x
// (not served): a tile package or service that a renderer would draw; it loads when its local
// file exists (no tiles are read, no host is reached).
package com.esri.arcgisruntime.layers;

import com.esri.arcgisruntime.geometry.Envelope;
import com.esri.arcgisruntime.geometry.SpatialReference;

import java.io.File;
import java.io.FileNotFoundException;

public class ArcGISTiledLayer extends Layer {
    private final String uri;

    public ArcGISTiledLayer(String uri) {
        this.uri = uri;
    }

    @Override
    protected void onLoad() throws Exception {
        if (uri.contains("://") && !uri.startsWith("file:")) throw new FileNotFoundException("no tile service in the stand-in: " + uri);
        if (!new File(uri.replaceFirst("^file://", "")).isFile()) throw new FileNotFoundException(uri);
    }

    @Override
    public Envelope getFullExtent() {
        return null;
    }

    @Override
    public SpatialReference getSpatialReference() {
        return null;
    }
}
