package com.esri.arcgisruntime.tasks.offlinemap;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.internal.concurrent.CoreElementFuture;
import com.esri.arcgisruntime.internal.loadable.LoadableDelegate;
import com.esri.arcgisruntime.internal.jni.CoreArrayObservable;
import com.esri.arcgisruntime.internal.jni.CoreElement;
import com.esri.arcgisruntime.internal.jni.CoreItemAddedListener;
import com.esri.arcgisruntime.internal.jni.CoreOfflineMapSyncTask;
import com.esri.arcgisruntime.internal.jni.CoreOfflineRequest;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.jni.CoreRequestListener;
import com.esri.arcgisruntime.internal.request.PendingRequest;
import com.esri.arcgisruntime.internal.request.RequestFutureFactory;
import com.esri.arcgisruntime.internal.util.InternalUtils;
import com.esri.arcgisruntime.internal.util.Preconditions;
import com.esri.arcgisruntime.io.RemoteResource;
import com.esri.arcgisruntime.io.RequestConfiguration;
import com.esri.arcgisruntime.loadable.LoadStatus;
import com.esri.arcgisruntime.loadable.LoadStatusChangedListener;
import com.esri.arcgisruntime.loadable.Loadable;
import com.esri.arcgisruntime.mapping.ArcGISMap;
import com.esri.arcgisruntime.portal.Portal;
import com.esri.arcgisruntime.portal.PortalItem;
import com.esri.arcgisruntime.security.Credential;

import java.util.ArrayList;
import java.util.List;

/**
 * A task to execute an offline map sync.
 */

public final class OfflineMapSyncTask implements RemoteResource, Loadable {

  private final CoreOfflineMapSyncTask mCoreOfflineMapSyncTask;
  private final LoadableDelegate mLoadableInner;

  /**
   * Core requests raised while loading are tracked here as PendingRequest entries until they
   * finish.
   */
  private final List<PendingRequest> mPendingRequests = new ArrayList<>();

  private Credential mCredential;
  private RequestConfiguration mRequestConfiguration;
  private OfflineMapUpdateCapabilities mOfflineMapUpdateCapabilities;
  private ArcGISMap mMap;

  private final ArrayList<PortalItem> mPortalItems = new ArrayList<>();

  // applies the task's request configuration and credential to the portal of each added portal item
  private final CoreItemAddedListener mCorePortalItemAddedCallbackListener =
      (coreArrayObservable, coreObject) -> {
        // The cast assumes the core portal item array holds only portal items.
        PortalItem portalItem = (PortalItem) InternalUtils.unwrap(coreObject);
        // Additions lock mPortalItems, so any code reading the list must lock the same object.
        synchronized (mPortalItems) {
          mPortalItems.add(portalItem);
        }
        // Settings are copied when the item is added. Calling setCredential or
        // setRequestConfiguration later does not reach portals that were already added.
        Portal p = portalItem.getPortal();
        // The request configuration is applied even when it is null.
        p.setRequestConfiguration(mRequestConfiguration);
        // The credential is read once into a local, so the null check and the set see the same
        // value. A null credential leaves the portal's existing credential as it is.
        Credential credential = mCredential;
        if (credential != null) {
          p.setCredential(credential);
        }
      };

  /**
   * Constructs an offline map sync task for the given map.
   *
   * @param map the map to sync
   */
  public OfflineMapSyncTask(ArcGISMap map) {
    // createCoreTask checks the map for null before delegating, because this(...) must be the
    // first statement. mMap is stored so that getMap returns the caller's own instance.
    this(createCoreTask(map));
    mMap = map;
  }

  private static CoreOfflineMapSyncTask createCoreTask(ArcGISMap map) {
    Preconditions.requireNonNull(map, "map");
    return new CoreOfflineMapSyncTask(map.getInternal());
  }

  private OfflineMapSyncTask(CoreOfflineMapSyncTask coreOfflineMapSyncTask) {
    mCoreOfflineMapSyncTask = coreOfflineMapSyncTask;
    // Each request the core raises during loading is turned into a future. When executeRequest
    // returns null, the core has already received the error and the request is cancelled.
    // Otherwise the request is tracked until it completes.
    mLoadableInner = new LoadableDelegate(this, mCoreOfflineMapSyncTask, new CoreRequestListener() {

      @Override
      public void requestRequired(CoreRequest coreRequest) {
        ListenableFuture<?> future = executeRequest(coreRequest);
        if (future == null) {
          coreRequest.cancel();
        } else {
          new PendingRequest(coreRequest, future, mPendingRequests).start();
        }
      }
    });
    // The listener sees only items added after it is registered. An array that is already
    // populated would leave those portals unconfigured, so it is rejected here.
    CoreArrayObservable ao = mCoreOfflineMapSyncTask.getPortalItems();
    if (!ao.isEmpty()) {
      throw new IllegalStateException(
          "Internal error: OfflineMapSyncTask constructor expected array of portal items to be empty");
    }

    ao.addItemAddedListener(mCorePortalItemAddedCallbackListener);
  }

  @Override
  public void setCredential(Credential credential) {
    mCredential = credential;
  }

  @Override
  public Credential getCredential() {
    return mCredential;
  }

  /**
   * Sets the request configuration for all requests made in this task.
   *
   * @param requestConfiguration the configuration of the requests
   */
  @Override
  public void setRequestConfiguration(RequestConfiguration requestConfiguration) {
    mRequestConfiguration = requestConfiguration;
  }

  /**
   * Gets the request configuration to use for all requests made in this task.
   *
   * @return the requestConfiguration for the task
   */
  @Override
  public RequestConfiguration getRequestConfiguration() {
    return mRequestConfiguration;
  }

  @Override
  public String getUri() {
    throw new UnsupportedOperationException("Not implemented");
  }

  /**
   * Returns the map which this OfflineMapSyncTask references.
   *
   * @return the ArcGISMap referenced by this OfflineMapSyncTask.
   */
  public ArcGISMap getMap() {
    // The core map is wrapped only when nothing is cached. After that the same wrapper is
    // returned.
    if (mMap == null) {
      mMap = ArcGISMap.createFromInternal(mCoreOfflineMapSyncTask.getMap());
    }
    return mMap;
  }

  /**
   * Returns the update capabilities specific to the service synced by the <code>OfflineMapSyncTask</code>.
   *
   * @return synchronization capabilities of the service that can be synced with the <code>OfflineMapSyncTask</code>
   */
  public OfflineMapUpdateCapabilities getUpdateCapabilities() {
    // Cached after the first non-null result. If the core returns null, the next call asks the
    // core again.
    if (mOfflineMapUpdateCapabilities == null) {
      mOfflineMapUpdateCapabilities = OfflineMapUpdateCapabilities.createFromInternal(
          mCoreOfflineMapSyncTask.getUpdateCapabilities());
    }
    return mOfflineMapUpdateCapabilities;
  }

  /**
   * Returns a ListenableFuture to check for updates to data synced in the task's map.
   *
   * @return future for completion
   */
  public ListenableFuture<OfflineMapUpdatesInfo> checkForUpdatesAsync() {
    // The core element is converted into OfflineMapUpdatesInfo when the core operation completes.
    return new CoreElementFuture<OfflineMapUpdatesInfo>(mCoreOfflineMapSyncTask.checkForUpdatesAsync()) {

      @Override
      protected OfflineMapUpdatesInfo createResult(CoreElement coreObject) {
        return OfflineMapUpdatesInfo.createFromInternal(coreObject.getOfflineMapUpdatesInfo());
      }
    };
  }

  /**
   * Asynchronously generates default parameters for syncing edits made to a mobile map package back to a feature
   * service.
   *
   * @return a future of type {@link OfflineMapSyncParameters}
   */
  public ListenableFuture<OfflineMapSyncParameters> createDefaultOfflineMapSyncParametersAsync() {
    return new CoreElementFuture<OfflineMapSyncParameters>(
        mCoreOfflineMapSyncTask.createDefaultOfflineMapSyncParametersAsync()) {

      @Override
      protected OfflineMapSyncParameters createResult(CoreElement coreObject) {
        return OfflineMapSyncParameters.createFromInternal(coreObject.getOfflineMapSyncParameters());
      }
    };
  }

  /**
   * Creates an OfflineMapSyncJob with the specified syncing parameters.
   *
   * @param parameters OfflineMapSyncParameters defining sync behavior
   * @return an OfflineMapSyncJob instance
   */
  public OfflineMapSyncJob syncOfflineMap(OfflineMapSyncParameters parameters) {
    // A null parameters object is rejected before the core is called, so no core job is created.
    Preconditions.requireNonNull(parameters, "parameters");

    OfflineMapSyncJob job =
        OfflineMapSyncJob.createFromInternal(
            mCoreOfflineMapSyncTask.syncOfflineMap(parameters.getInternal()));

    // The job receives the task's credential and request configuration as they are at this moment.
    // Later changes to the task do not reach jobs that already exist. A null job is returned
    // without settings.
    if (job != null) {
      job.setCredential(mCredential);
      job.setRequestConfiguration(mRequestConfiguration);
    }

    return job;
  }

  /**
   * Gets the load status of this object.
   *
   * @return the load status of this object
   * @see LoadStatus
   */
  @Override
  public LoadStatus getLoadStatus() {
    return mLoadableInner.getLoadStatus();
  }

  /**
   * Returns the load error of this object.
   *
   * @return the load error
   */
  @Override
  public ArcGISRuntimeException getLoadError() {
    return mLoadableInner.getLoadError();
  }

  /**
   * Cancels any currently pending load operation by this object.
   */
  @Override
  public void cancelLoad() {
    mLoadableInner.cancelLoad();
  }

  /**
   * Loads the resource asynchronously. Use the {@code getLoadStatus()} method to determine when this resource is
   * loaded.
   */
  @Override
  public void loadAsync() {
    mLoadableInner.loadAsync();
  }

  /**
   * Asynchronously retries a failed load request.
   */
  @Override
  public void retryLoadAsync() {
    mLoadableInner.retryLoadAsync();
  }

  /**
   * Adds a done loading listener.
   */
  @Override
  public void addDoneLoadingListener(Runnable runnable) {
    mLoadableInner.addDoneLoadingListener(runnable);
  }

  /**
   * Removes a done loading listener.
   *
   * @return {@code true} if the listener is removed, otherwise {@code false}
   */
  @Override
  public boolean removeDoneLoadingListener(Runnable runnable) {
    return mLoadableInner.removeDoneLoadingListener(runnable);
  }

  /**
   * Adds a listener to detect when the {@link LoadStatus} changes.
   */
  @Override
  public void addLoadStatusChangedListener(LoadStatusChangedListener listener) {
    mLoadableInner.addLoadStatusChangedListener(listener);
  }

  /**
   * Removes a load status changed listener.
   *
   * @return {@code true} if the listener is removed, otherwise {@code false}
   */
  @Override
  public boolean removeLoadStatusChangedListener(LoadStatusChangedListener listener) {
    return mLoadableInner.removeLoadStatusChangedListener(listener);
  }

  /**
   * Only CoreOfflineRequest is handled. Any other request type, or a failure inside the factory,
   * is reported to the core as an error response and gives null, which the caller turns into a
   * cancel.
   */
  private ListenableFuture<?> executeRequest(CoreRequest coreRequest) {
    ListenableFuture<?> future;
    try {
      if ((coreRequest instanceof CoreOfflineRequest)) {
        future = RequestFutureFactory.create(coreRequest, this);
      } else {
        throw new UnsupportedOperationException("Not implemented");
      }
    } catch (Exception e) {
      coreRequest.setResponse(null, e);
      future = null;
    }
    return future;
  }
}
