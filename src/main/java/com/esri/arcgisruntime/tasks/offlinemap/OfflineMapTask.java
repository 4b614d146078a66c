package com.esri.arcgisruntime.tasks.offlinemap;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.internal.concurrent.CoreElementFuture;
import com.esri.arcgisruntime.internal.loadable.LoadableDelegate;
import com.esri.arcgisruntime.internal.jni.CoreDownloadPreplannedOfflineMapJob;
import com.esri.arcgisruntime.internal.jni.CoreElement;
import com.esri.arcgisruntime.internal.jni.CoreGenerateOfflineMapJob;
import com.esri.arcgisruntime.internal.jni.CoreMapChangedListener;
import com.esri.arcgisruntime.internal.jni.CoreOfflineMapTask;
import com.esri.arcgisruntime.internal.jni.CoreOfflineRequest;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.jni.CoreRequestListener;
import com.esri.arcgisruntime.internal.request.PendingRequest;
import com.esri.arcgisruntime.internal.request.RequestFutureFactory;
import com.esri.arcgisruntime.internal.util.NativeObjectType;
import com.esri.arcgisruntime.internal.util.Preconditions;
import com.esri.arcgisruntime.io.RemoteResource;
import com.esri.arcgisruntime.io.RequestConfiguration;
import com.esri.arcgisruntime.loadable.LoadStatus;
import com.esri.arcgisruntime.loadable.LoadStatusChangedListener;
import com.esri.arcgisruntime.loadable.Loadable;
import com.esri.arcgisruntime.mapping.ArcGISMap;
import com.esri.arcgisruntime.portal.PortalItem;
import com.esri.arcgisruntime.security.Credential;

import java.util.ArrayList;
import java.util.List;

/**
 * A task to take an offline map for use in disconnected environments.
 * <p>
 * <code>OfflineMapTask</code> can be created based on an {@link ArcGISMap} or
 * {@link PortalItem} object. This class provides methods to create default
 * parameters and overrides for taking a map offline, and jobs of type {@link
 * DownloadPreplannedOfflineMapJob} and {@link GenerateOfflineMapJob} for taking an offline
 * map and retrieving results.
 * </p>
 */

public final class OfflineMapTask implements RemoteResource, Loadable {

  // offline map task
  private final CoreOfflineMapTask mCoreOfflineMapTask;
  private final LoadableDelegate mLoadableInner;

  private final List<PendingRequest> mPendingRequests = new ArrayList<>();

  private ArcGISMap mMap;
  private PortalItem mPortalItem;
  private Credential mCredential;
  private RequestConfiguration mRequestConfiguration;

  /**
   * A null core task gives null. Tasks created here start with mMap and mPortalItem null, and both
   * are filled lazily from the core task.
   */
  public static OfflineMapTask createFromInternal(CoreOfflineMapTask coreOfflineMapTask) {
    return coreOfflineMapTask != null ? new OfflineMapTask(coreOfflineMapTask) : null;
  }

  /**
   * All public constructors delegate here, so loading and the map-source listener are wired up the
   * same way for every instance.
   */
  private OfflineMapTask(CoreOfflineMapTask coreOfflineMapTask) {
    mCoreOfflineMapTask = coreOfflineMapTask;
    // Each request the core raises during loading becomes a tracked future. A null future means
    // the error was already sent to the core, and the request is cancelled.
    mLoadableInner = new LoadableDelegate(this, mCoreOfflineMapTask, new CoreRequestListener() {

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
    // When the core reports a source change, getOnlineMap makes sure a wrapper is cached. A map
    // that is already cached is kept, not replaced.
    mCoreOfflineMapTask.setMapChangedListener(new CoreMapChangedListener() {

      @Override
      public void onSourceChanged() {
        getOnlineMap();
      }
    });
  }


  /**
   * Constructs a task using an <code>ArcGISMap</code>.
   * <p>
   * The map must be backed by a {@link PortalItem}.
   *
   * @param onlineMap the map to take offline
   * @throws IllegalArgumentException if {@code onlineMap} has no associated {@code PortalItem}
   */
  public OfflineMapTask(ArcGISMap onlineMap) {
    // The map is null-checked and the core task is created before the portal item check. A map
    // that is not backed by a portal item therefore throws only after the core task exists.
    this(createCoreTask(onlineMap));
    mMap = onlineMap;
    // instanceof is false for a null item, so a map with no item is rejected here as well.
    if (!(onlineMap.getItem() instanceof PortalItem)) {
      throw new IllegalArgumentException("onlineMap must be a web map");
    }
    mPortalItem = (PortalItem) onlineMap.getItem();
  }

  private static CoreOfflineMapTask createCoreTask(ArcGISMap onlineMap) {
    Preconditions.requireNonNull(onlineMap, "onlineMap");
    return new CoreOfflineMapTask(onlineMap.getInternal());
  }

  /**
   * Constructs a task for a given portal item.
   *
   * @param portalItem the map to take offline
   */
  public OfflineMapTask(PortalItem portalItem) {
    // mMap is left null here and is resolved from the core task on the first getOnlineMap call.
    this(createCoreTask(portalItem));
    mPortalItem = portalItem;
  }

  /**
   * The null check sits in this static helper because it has to run before this(...) hands the
   * item to the core constructor.
   */
  private static CoreOfflineMapTask createCoreTask(PortalItem portalItem) {
    Preconditions.requireNonNull(portalItem, "portalItem");
    return new CoreOfflineMapTask(portalItem.getInternal());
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
    // Asking for the URI can create and cache the online map wrapper. The URI is null when the
    // core has no online map.
    ArcGISMap onlineMap = getOnlineMap();
    return (onlineMap == null ? null : onlineMap.getInternal().getUri());
  }

  /**
   * Returns the map which this OfflineMapTask references. This is the same
   * reference that was supplied to the constructor, if any.
   *
   * @return the ArcGISMap referenced by this OfflineMapTask.
   */
  public ArcGISMap getOnlineMap() {
    // Returns the map that was passed to the constructor when there was one. Otherwise the core
    // map is wrapped once and cached.
    if (mMap == null) {
      mMap = ArcGISMap.createFromInternal(mCoreOfflineMapTask.getOnlineMap());
    }
    return mMap;
  }

  /**
   * Returns the <code>PortalItem</code> of the offline map.
   *
   * @return the <code>PortalItem</code> referenced by this
   * <code>OfflineMapTask</code>
   */
  public PortalItem getPortalItem() {
    // Cached once it is non-null. A null result from the core is looked up again on the next call.
    if (mPortalItem == null) {
      mPortalItem = PortalItem.createFromInternal(mCoreOfflineMapTask.getPortalItem());
    }
    return mPortalItem;
  }

  /**
   * Creates default <code>GenerateOfflineMapParameters</code> for the given
   * {@code areaOfInterest}.
   *
   * @param areaOfInterest the area to include in the offline map
   * @return a <code>ListenableFuture</code> to handle the resulting
   * <code>GenerateOfflineMapParameters</code> or error
   */
  public ListenableFuture<GenerateOfflineMapParameters> createDefaultGenerateOfflineMapParametersAsync(
      Geometry areaOfInterest) {
    // The area is checked before the core call, so a null area fails at once instead of through
    // the future.
    Preconditions.requireNonNull((Object) areaOfInterest, "areaOfInterest");
    return new CoreElementFuture<GenerateOfflineMapParameters>(
        mCoreOfflineMapTask.createDefaultGenerateOfflineMapParametersAsync(areaOfInterest.getInternal())) {

      @Override
      protected GenerateOfflineMapParameters createResult(CoreElement coreObject) {
        return GenerateOfflineMapParameters.createFromInternal(
            coreObject.getGenerateOfflineMapParameters());
      }
    };
  }

  /**
   * Creates default {@code DownloadPreplannedOfflineMapParameters} for the given {@code preplannedMapArea}.
   *
   * @param preplannedMapArea PreplannedMapArea to download
   * @return a <code>ListenableFuture</code> to handle the resulting
   * <code>DownloadPreplannedOfflineMapParameters</code> or error
   */
  public ListenableFuture<DownloadPreplannedOfflineMapParameters> createDefaultDownloadPreplannedOfflineMapParametersAsync(
      PreplannedMapArea preplannedMapArea) {
    Preconditions.requireNonNull(preplannedMapArea, "preplannedMapArea");
    return new CoreElementFuture<DownloadPreplannedOfflineMapParameters>(
        mCoreOfflineMapTask.createDefaultDownloadPreplannedOfflineMapParametersAsync(preplannedMapArea.getInternal())) {

      @Override
      protected DownloadPreplannedOfflineMapParameters createResult(CoreElement coreObject) {
        return DownloadPreplannedOfflineMapParameters.createFromInternal(
            coreObject.getDownloadPreplannedOfflineMapParameters());
      }
    };
  }

  /**
   * Creates default <code>GenerateOfflineMapParameters</code> for the given
   * {@code areaOfInterest} at the specified zoom scales.
   *
   * @param areaOfInterest the area to include in the offline map
   * @param minScale       the minimum (zoomed out) scale to generate
   * @param maxScale       the maximum (zoomed in) scale to generate
   * @return a <code>ListenableFuture</code> to handle the resulting
   * <code>GenerateOfflineMapParameters</code> or error
   */
  public ListenableFuture<GenerateOfflineMapParameters> createDefaultGenerateOfflineMapParametersAsync(
      Geometry areaOfInterest, double minScale, double maxScale) {
    Preconditions.requireNonNull((Object) areaOfInterest, "areaOfInterest");
    // Both scales are validated before the core call, so a rejected scale throws at once rather
    // than failing the future.
    Preconditions.requireValid(minScale, "minScale");
    Preconditions.requireValid(maxScale, "maxScale");

    return new CoreElementFuture<GenerateOfflineMapParameters>(
        mCoreOfflineMapTask.createDefaultGenerateOfflineMapParametersAsync(areaOfInterest.getInternal(), minScale,
            maxScale)) {

      @Override
      protected GenerateOfflineMapParameters createResult(CoreElement coreObject) {
        return GenerateOfflineMapParameters.createFromInternal(
            coreObject.getGenerateOfflineMapParameters());
      }
    };
  }

  /**
   * Creates <code>GenerateOfflineMapParameterOverrides</code> based on the given {@code parameters}.
   *
   * @param parameters an instance of GenerateOfflineMapParameters to use as the basis to generated override parameters.
   * @return a <code>ListenableFuture</code> to handle the resulting
   * <code>GenerateOfflineMapParameterOverrides</code> or error
   */
  public ListenableFuture<GenerateOfflineMapParameterOverrides> createGenerateOfflineMapParameterOverridesAsync(
      GenerateOfflineMapParameters parameters) {
    Preconditions.requireNonNull(parameters, "parameters");

    return new CoreElementFuture<GenerateOfflineMapParameterOverrides>(
        mCoreOfflineMapTask.createGenerateOfflineMapParameterOverridesAsync(parameters.getInternal())) {

      @Override
      protected GenerateOfflineMapParameterOverrides createResult(CoreElement coreObject) {
        return GenerateOfflineMapParameterOverrides.createFromInternal(
            coreObject.getGenerateOfflineMapParameterOverrides());
      }
    };
  }

  /**
   * Gets the {@code OfflineMapCapabilities} for the given
   * {@code parameters}.
   *
   * @param parameters GenerateOfflineMapParameters to analyze
   * @return a <code>ListenableFuture</code> to handle the resulting
   * <code>OfflineMapCapabilities</code> or error
   */
  public ListenableFuture<OfflineMapCapabilities> getOfflineMapCapabilitiesAsync(
      GenerateOfflineMapParameters parameters) {
    Preconditions.requireNonNull(parameters, "parameters");

    return new CoreElementFuture<OfflineMapCapabilities>(
        mCoreOfflineMapTask.getOfflineMapCapabilitiesAsync(parameters.getInternal())) {

      @Override
      protected OfflineMapCapabilities createResult(CoreElement coreObject) {
        return OfflineMapCapabilities.createFromInternal(
            coreObject.getOfflineMapCapabilities());
      }
    };
  }

  /**
   * Creates an object encapsulating the state of a generate offline map job, using the given
   * {@code parameters} to take out a local copy of a section of a map.
   *
   * @param parameters          GenerateOfflineMapParameters defining download behavior
   * @param downloadDirectoryPath path of local directory to store the map package
   * @return a job object for taking out an offline version of the map using
   * {@code parameters}
   */
  public GenerateOfflineMapJob generateOfflineMap(GenerateOfflineMapParameters parameters, String downloadDirectoryPath) {

    // Both arguments are checked before the core call, so bad input creates no core job.
    Preconditions.requireNonNull(parameters, "parameters");
    Preconditions.requireNonNull(downloadDirectoryPath, "downloadDirectoryPath");

    // This overload has no overrides, so null is passed through and the job records that no
    // overrides were used.
    return createGenerateJob(mCoreOfflineMapTask.generateOfflineMap(parameters.getInternal(), downloadDirectoryPath),
        parameters, null);
  }

  /**
   * Creates an object encapsulating the state of a generate offline map job, using the given
   * {@code parameters} to take out a local copy of a section of a map.
   *
   * @param parameters GenerateOfflineMapParameters defining the behavior
   * @param downloadDirectoryPath path of local directory to store the map package
   * @param parameterOverrides overrides that define specific service layers to use and the value of their definition
   * expressions
   * @return a job object for taking out an offline version of the map using
   * {@code parameters}
   */
  public GenerateOfflineMapJob generateOfflineMap(GenerateOfflineMapParameters parameters, String downloadDirectoryPath,
      GenerateOfflineMapParameterOverrides parameterOverrides) {

    // Overrides are required here. Callers without overrides use the two-argument overload.
    Preconditions.requireNonNull(parameters, "parameters");
    Preconditions.requireNonNull(parameterOverrides, "parameterOverrides");
    Preconditions.requireNonNull(downloadDirectoryPath, "downloadDirectoryPath");

    return createGenerateJob(
        mCoreOfflineMapTask
            .generateOfflineMap(parameters.getInternal(), downloadDirectoryPath, parameterOverrides.getInternal()),
        parameters,
        parameterOverrides);
  }

  /**
   * Returns a <code>List</code> of <code>PreplannedMapArea</code> objects from the online map.
   * <p>
   * Each <code>PreplannedMapArea</code> can be used to create a {@link
   * DownloadPreplannedOfflineMapJob} by calling {@link #downloadPreplannedOfflineMap(PreplannedMapArea, String)}.
   * </p>
   *
   * @return a <code>ListenableFuture</code> to handle the resulting <code>List</code> of
   * <code>PreplannedMapArea</code> objects or error
   */
  public ListenableFuture<List<PreplannedMapArea>> getPreplannedMapAreasAsync() {
    return new CoreElementFuture<List<PreplannedMapArea>>(mCoreOfflineMapTask.getPreplannedMapAreasAsync()) {

      @Override
      protected List<PreplannedMapArea> createResult(CoreElement coreObject) {
        // The core array of preplanned areas is converted into a Java list of PreplannedMapArea.
        return NativeObjectType.createList(coreObject.getArray());
      }
    };
  }

  /**
   * Creates an object encapsulating the state of a preplanned offline map job, using the given
   * {@code area} and {@code downloadDirectoryPath}.
   *
   * @param area   PreplannedMapArea defining download behavior
   * @param downloadDirectoryPath path of directory to store the map package at
   * @return a job object responsible for download progress and results
   */
  public DownloadPreplannedOfflineMapJob downloadPreplannedOfflineMap(PreplannedMapArea area,
      String downloadDirectoryPath) {
    Preconditions.requireNonNull(area, "area");
    Preconditions.requireNonNull(downloadDirectoryPath, "downloadDirectoryPath");

    // The area is handed to the job so the job keeps the area it was created from.
    return createDownloadJob(mCoreOfflineMapTask.downloadPreplannedOfflineMap(area.getInternal(), downloadDirectoryPath),
        area);
  }

  /**
   * Creates an object encapsulating the state of a preplanned offline map job, using the given
   * {@code area} and {@code downloadDirectoryPath}.
   *
   * @param area                   PreplannedMapArea defining download behavior
   * @param downloadDirectoryPath       path of directory to store the map package at
   * @param overwriteExistingFiles whether existing files should be overwritten
   * @return a job object responsible for download progress and results
   */
  @Deprecated
  public DownloadPreplannedOfflineMapJob downloadPreplannedOfflineMap(PreplannedMapArea area,
      String downloadDirectoryPath, boolean overwriteExistingFiles) {
    Preconditions.requireNonNull(area, "area");
    Preconditions.requireNonNull(downloadDirectoryPath, "downloadDirectoryPath");

    // The overwrite flag is passed unchanged to the core download call.
    return createDownloadJob(
        mCoreOfflineMapTask.downloadPreplannedOfflineMap(area.getInternal(), downloadDirectoryPath,
            overwriteExistingFiles), area);
  }

  /**
   * Creates an object encapsulating the state of a preplanned offline map job, using the given
   * {@code downloadParameters} and {@code downloadDirectoryPath}.
   *
   * @param downloadParameters the download parameters generated from a PreplannedMapArea
   * @param downloadDirectoryPath   the directory to download the offline map to
   * @return a <code>DownloadPreplannedOfflineMapJob</code>
   */
  public DownloadPreplannedOfflineMapJob downloadPreplannedOfflineMap(
      DownloadPreplannedOfflineMapParameters downloadParameters, String downloadDirectoryPath) {
    Preconditions.requireNonNull(downloadParameters, "parameters");
    Preconditions.requireNonNull(downloadDirectoryPath, "downloadDirectoryPath");

    // The parameters object is handed to the job so the job keeps the parameters it was created
    // from.
    return createDownloadJob(
        mCoreOfflineMapTask
            .downloadPreplannedOfflineMap(downloadParameters.getInternal(), downloadDirectoryPath), downloadParameters);
  }

  @Override
  public LoadStatus getLoadStatus() {
    return mLoadableInner.getLoadStatus();
  }

  @Override
  public ArcGISRuntimeException getLoadError() {
    return mLoadableInner.getLoadError();
  }

  @Override
  public void cancelLoad() {
    mLoadableInner.cancelLoad();
  }

  @Override
  public void loadAsync() {
    mLoadableInner.loadAsync();
  }

  @Override
  public void retryLoadAsync() {
    mLoadableInner.retryLoadAsync();
  }

  @Override
  public void addDoneLoadingListener(Runnable listener) {
    mLoadableInner.addDoneLoadingListener(listener);
  }

  @Override
  public boolean removeDoneLoadingListener(Runnable listener) {
    return mLoadableInner.removeDoneLoadingListener(listener);
  }

  @Override
  public void addLoadStatusChangedListener(LoadStatusChangedListener listener) {
    mLoadableInner.addLoadStatusChangedListener(listener);
  }

  @Override
  public boolean removeLoadStatusChangedListener(LoadStatusChangedListener listener) {
    return mLoadableInner.removeLoadStatusChangedListener(listener);
  }

  /**
   * Copies the task's credential, request configuration and URI onto the new job. Only values
   * current at this call are copied, and getUri may create the online map wrapper. A null job is
   * returned unchanged.
   */
  private GenerateOfflineMapJob createGenerateJob(CoreGenerateOfflineMapJob coreGenerateOfflineMapJob,
      GenerateOfflineMapParameters generateOfflineMapParameters,
      GenerateOfflineMapParameterOverrides parameterOverrides) {
    GenerateOfflineMapJob job = GenerateOfflineMapJob
        .createFromInternal(coreGenerateOfflineMapJob, this, generateOfflineMapParameters,
            parameterOverrides);
    if (job != null) {
      job.setCredential(mCredential);
      job.setRequestConfiguration(mRequestConfiguration);
      job.setUri(getUri());
    }
    return job;
  }

  /**
   * Both download-job factories share applyJobSettings, so generate and download jobs get the same
   * settings.
   */
  private DownloadPreplannedOfflineMapJob createDownloadJob(
      CoreDownloadPreplannedOfflineMapJob coreDownloadPreplannedOfflineMapJob,
      DownloadPreplannedOfflineMapParameters downloadPreplannedOfflineMapParameters) {
    DownloadPreplannedOfflineMapJob job = DownloadPreplannedOfflineMapJob
        .createFromInternal(coreDownloadPreplannedOfflineMapJob,
            this, downloadPreplannedOfflineMapParameters);
    applyJobSettings(job);
    return job;
  }

  private DownloadPreplannedOfflineMapJob createDownloadJob(
      CoreDownloadPreplannedOfflineMapJob coreDownloadPreplannedOfflineMapJob,
      PreplannedMapArea preplannedMapArea) {
    DownloadPreplannedOfflineMapJob job = DownloadPreplannedOfflineMapJob
        .createFromInternal(
            coreDownloadPreplannedOfflineMapJob,
            this, preplannedMapArea);
    applyJobSettings(job);
    return job;
  }

  /**
   * A null job is skipped. Settings are copied once and are not updated if the task changes later.
   */
  private void applyJobSettings(DownloadPreplannedOfflineMapJob job) {
    if (job != null) {
      job.setCredential(mCredential);
      job.setRequestConfiguration(mRequestConfiguration);
      job.setUri(this.getUri());
    }
  }

  /**
   * Only CoreOfflineRequest is handled. Other request types, and any exception from the factory,
   * are sent to the core as an error response and return null.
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
