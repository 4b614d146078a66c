// Stand-in for com.esri.arcgisruntime.data.FeatureTable of ArcGIS Runtime for Android 100.x (not
// served).
package com.esri.arcgisruntime.data;

import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.geometry.Envelope;
import com.esri.arcgisruntime.geometry.SpatialReference;
import com.esri.arcgisruntime.internal.stub.LoadableBase;

public abstract class FeatureTable extends LoadableBase {
    public abstract String getTableName();

    public abstract Envelope getExtent();

    public abstract SpatialReference getSpatialReference();

    public abstract ListenableFuture<FeatureQueryResult> queryFeaturesAsync(QueryParameters query);
}
