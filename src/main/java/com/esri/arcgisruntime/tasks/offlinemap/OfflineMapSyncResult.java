package com.esri.arcgisruntime.tasks.offlinemap;

import com.esri.arcgisruntime.data.FeatureTable;
import com.esri.arcgisruntime.internal.jni.CoreOfflineMapSyncResult;
import com.esri.arcgisruntime.internal.util.Unit2;
import com.esri.arcgisruntime.layers.Layer;

import java.util.Collections;
import java.util.Map;

/**
 * Provides per-layer results of an offline map sync.
 */
public final class OfflineMapSyncResult {

  /**
   * Both result maps are built on first request and then cached, so later calls return the same
   * map instance.
   */
  private Map<Layer, OfflineMapSyncLayerResult> mLayerResults;
  private Map<FeatureTable, OfflineMapSyncLayerResult> mTableResults;

  private final CoreOfflineMapSyncResult mCoreOfflineMapSyncResult;

  /**
   * Instances come only from createFromInternal, which never passes a null core result.
   */
  private OfflineMapSyncResult(CoreOfflineMapSyncResult coreOfflineMapSyncResult) {
    mCoreOfflineMapSyncResult = coreOfflineMapSyncResult;
  }

  /**
   * Returns whether the offline map sync completed with errors.
   *
   * @return True if the offline map sync completed with at least one error, otherwise false
   */
  public boolean hasErrors() {
    return mCoreOfflineMapSyncResult.hasErrors();
  }

  /**
   * Returns whether the MobileMapPackage needs to be reopened.
   *
   * @return true if a MobileMapPackage needs to be reopened
   */
  public boolean isMobileMapPackageReopenRequired() {
    return mCoreOfflineMapSyncResult.isMobileMapPackageReopenRequired();
  }

  /**
   * Returns a map with the {@link com.esri.arcgisruntime.layers.Layer} as the key, and the
   * {@link OfflineMapSyncLayerResult} as the value.
   *
   * @return map of the layer's sync result
   */
  public Map<Layer, OfflineMapSyncLayerResult> getLayerResults() {
    // create the map if it doesn't exist
    if (mLayerResults == null) {
      // The read-only view makes put or remove on the returned map throw
      // UnsupportedOperationException, so callers cannot change the cached results.
      mLayerResults = Collections.unmodifiableMap(new Unit2<>(mCoreOfflineMapSyncResult.getLayerResults()));
    }
    return mLayerResults;
  }

  /**
   * Returns a map with the {@link com.esri.arcgisruntime.data.FeatureTable} as the key, and the
   * {@link OfflineMapSyncLayerResult} as the value.
   *
   * @return map of the table's sync result
   */
  public Map<FeatureTable, OfflineMapSyncLayerResult> getTableResults() {
    // create the map if it doesn't exist
    if (mTableResults == null) {
      mTableResults = Collections.unmodifiableMap(new Unit2<>(mCoreOfflineMapSyncResult.getTableResults()));
    }
    return mTableResults;
  }

  /**
   * A null core result gives null rather than a wrapper around null, so callers must check for
   * null.
   */
  public static OfflineMapSyncResult createFromInternal(CoreOfflineMapSyncResult coreOfflineMapSyncResult) {
    return coreOfflineMapSyncResult != null ?
        new OfflineMapSyncResult(coreOfflineMapSyncResult) :
        null;
  }
}
