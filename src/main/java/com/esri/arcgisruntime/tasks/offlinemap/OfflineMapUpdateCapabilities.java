package com.esri.arcgisruntime.tasks.offlinemap;

import com.esri.arcgisruntime.internal.jni.CoreOfflineMapUpdateCapabilities;

/**
 * Provides the update capabilities for an offline map.
 */
public final class OfflineMapUpdateCapabilities {

  /**
   * Thin wrapper. Each getter asks the core object again and caches no values.
   */
  private final CoreOfflineMapUpdateCapabilities mCoreOfflineMapUpdateCapabilities;

  private OfflineMapUpdateCapabilities(CoreOfflineMapUpdateCapabilities coreOfflineMapUpdateCapabilities) {
    mCoreOfflineMapUpdateCapabilities = coreOfflineMapUpdateCapabilities;
  }

  /**
   * Whether scheduled updates for features are supported.
   *
   * @return true if scheduled updates for features are supported, otherwise false
   */
  public boolean isSupportsScheduledUpdatesForFeatures() {
    return mCoreOfflineMapUpdateCapabilities.isSupportsScheduledUpdatesForFeatures();
  }

  /**
   * Whether sync with feature services is supported.
   *
   * @return true if sync with feature services is supported, otherwise false
   */
  public boolean isSupportsSyncWithFeatureServices() {
    return mCoreOfflineMapUpdateCapabilities.isSupportsSyncWithFeatureServices();
  }

  /**
   * Exposes the wrapped core object so it can be passed back to core calls.
   */
  public CoreOfflineMapUpdateCapabilities getInternal() {
    return mCoreOfflineMapUpdateCapabilities;
  }

  /**
   * A null core object gives null, so OfflineMapSyncTask.getUpdateCapabilities can return null and
   * will ask again on its next call.
   */
  public static OfflineMapUpdateCapabilities createFromInternal(
      CoreOfflineMapUpdateCapabilities coreOfflineMapUpdateCapabilities) {
    return coreOfflineMapUpdateCapabilities != null ?
        new OfflineMapUpdateCapabilities(coreOfflineMapUpdateCapabilities) : null;
  }
}
