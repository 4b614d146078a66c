// Stand-in for com.esri.arcgisruntime.concurrent.ListenableFuture of ArcGIS Runtime for Android
// 100.x (not served).
package com.esri.arcgisruntime.concurrent;

import java.util.concurrent.Future;

public interface ListenableFuture<V> extends Future<V> {
    void addDoneListener(Runnable listener);
}
