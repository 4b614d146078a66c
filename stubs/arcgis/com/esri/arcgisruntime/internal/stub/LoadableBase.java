// Part of the ArcGIS Runtime 100.x stand-in (not in the SDK): the load cycle of the SDK's
// loadable resources (NOT_LOADED -> LOADING -> LOADED or FAILED_TO_LOAD). Loading is done at once;
// status and done-loading listeners run on the main thread, as the SDK runs them.
package com.esri.arcgisruntime.internal.stub;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.loadable.LoadStatus;
import com.esri.arcgisruntime.loadable.LoadStatusChangedEvent;
import com.esri.arcgisruntime.loadable.LoadStatusChangedListener;

import java.util.ArrayList;
import java.util.List;

public abstract class LoadableBase {
    private LoadStatus loadStatus = LoadStatus.NOT_LOADED;
    private ArcGISRuntimeException loadError;
    private final List<Runnable> doneListeners = new ArrayList<>();
    private final List<LoadStatusChangedListener> statusListeners = new ArrayList<>();

    /** Does the loading; throws when the resource cannot be loaded. */
    protected abstract void onLoad() throws Exception;

    public void loadAsync() {
        if (loadStatus == LoadStatus.LOADED || loadStatus == LoadStatus.LOADING) return;
        setStatus(LoadStatus.LOADING);
        try {
            onLoad();
            loadError = null;
            setStatus(LoadStatus.LOADED);
        } catch (Exception e) {
            loadError = new ArcGISRuntimeException(e.getMessage(), e);
            setStatus(LoadStatus.FAILED_TO_LOAD);
        }
        for (Runnable r : doneListeners) Done.post(r);
        doneListeners.clear();
    }

    private void setStatus(LoadStatus status) {
        loadStatus = status;
        LoadStatusChangedEvent event = new LoadStatusChangedEvent(this, status);
        for (LoadStatusChangedListener l : new ArrayList<>(statusListeners)) Done.post(() -> l.loadStatusChanged(event));
    }

    public LoadStatus getLoadStatus() {
        return loadStatus;
    }

    public ArcGISRuntimeException getLoadError() {
        return loadError;
    }

    public void addDoneLoadingListener(Runnable listener) {
        if (loadStatus == LoadStatus.LOADED || loadStatus == LoadStatus.FAILED_TO_LOAD) Done.post(listener);
        else doneListeners.add(listener);
    }

    public void addLoadStatusChangedListener(LoadStatusChangedListener listener) {
        statusListeners.add(listener);
    }
}
