// Stand-in for com.esri.arcgisruntime.mapping.MobileMapPackage of ArcGIS Runtime for Android 100.x
// (not served). A package's maps are only drawn, so it loads when its file exists and holds one
// map with an empty basemap.
package com.esri.arcgisruntime.mapping;

import com.esri.arcgisruntime.internal.stub.LoadableBase;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

public class MobileMapPackage extends LoadableBase {
    private final String path;
    private final List<ArcGISMap> maps = new ArrayList<>();

    public MobileMapPackage(String path) {
        this.path = path;
    }

    @Override
    protected void onLoad() throws Exception {
        if (!new File(path).isFile()) throw new FileNotFoundException(path);
        maps.add(new ArcGISMap(new Basemap()));
    }

    public List<ArcGISMap> getMaps() {
        return maps;
    }
}
