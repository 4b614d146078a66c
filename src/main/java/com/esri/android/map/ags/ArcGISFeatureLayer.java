package com.esri.android.map.ags;

import android.graphics.Color;
import android.util.Log;
import android.webkit.MimeTypeMap;

import com.esri.android.map.GraphicsLayer;
import com.esri.android.map.event.OnStatusChangedListener;
import com.esri.android.map.popup.PopupLayer;
import com.esri.core.ags.LayerServiceCapabilities;
import com.esri.core.ags.LayerServiceInfo;
import com.esri.core.geometry.Envelope;
import com.esri.core.geometry.Geometry;
import com.esri.core.geometry.GeometryEngine;
import com.esri.core.geometry.MapGeometry;
import com.esri.core.geometry.Point;
import com.esri.core.geometry.Polygon;
import com.esri.core.geometry.SpatialReference;
import com.esri.core.internal.io.handler.n;
import com.esri.core.internal.tasks.TaskListener;
import com.esri.core.internal.tasks.ags.a_2;
import com.esri.core.internal.tasks.ags.b_2;
import com.esri.core.internal.tasks.ags.c.h;
import com.esri.core.internal.tasks.ags.c.i;
import com.esri.core.internal.tasks.ags.c_2;
import com.esri.core.internal.tasks.ags.v;
import com.esri.core.internal.tasks.ags.w;
import com.esri.core.io.EsriSecurityException;
import com.esri.core.io.UserCredentials;
import com.esri.core.map.AttachmentInfo;
import com.esri.core.map.CallbackListener;
import com.esri.core.map.DrawingInfo;
import com.esri.core.map.EditFieldsInfo;
import com.esri.core.map.EditInfo;
import com.esri.core.map.Feature;
import com.esri.core.map.FeatureEditResult;
import com.esri.core.map.FeatureSet;
import com.esri.core.map.FeatureTemplate;
import com.esri.core.map.FeatureType;
import com.esri.core.map.FeatureUtil;
import com.esri.core.map.Field;
import com.esri.core.map.Graphic;
import com.esri.core.map.GraphicsUtil;
import com.esri.core.map.OwnershipBasedAccessControlForFeatures;
import com.esri.core.map.TimeAwareLayer;
import com.esri.core.map.TimeExtent;
import com.esri.core.map.TimeInfo;
import com.esri.core.map.popup.PopupFieldInfo;
import com.esri.core.map.popup.PopupInfo;
import com.esri.core.renderer.ClassBreaksRenderer;
import com.esri.core.renderer.Renderer;
import com.esri.core.renderer.SimpleRenderer;
import com.esri.core.renderer.UniqueValueRenderer;
import com.esri.core.symbol.PictureMarkerSymbol;
import com.esri.core.symbol.SimpleFillSymbol;
import com.esri.core.symbol.SimpleLineSymbol;
import com.esri.core.symbol.SimpleMarkerSymbol;
import com.esri.core.symbol.Symbol;
import com.esri.core.tasks.SpatialRelationship;
import com.esri.core.tasks.ags.query.Query;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public class ArcGISFeatureLayer extends GraphicsLayer implements PopupLayer,
        TimeAwareLayer {

    private static final String SUPPORTED_VERSION = "10.0";
    static MimeTypeMap MIME_TYPE_MAP = MimeTypeMap.getSingleton();
    Timer expirationTimer;
    private TimeExtent timeInterval;
    /**
     * Set by the collection constructor and read in initLayer on an executor thread, so it is
     * volatile. initLayer clears it once the features have been applied.
     */
    volatile FeatureSet pendingFeatureSet = null;
    /**
     * Holds weak references, so queries that have finished can be collected while this queue still
     * lists them.
     */
    final transient ConcurrentLinkedQueue<WeakReference<Future<FeatureSet>>> pendingQueries = new ConcurrentLinkedQueue<WeakReference<Future<FeatureSet>>>();

    public static enum SELECTION_METHOD {
        ADD, NEW, SUBTRACT
    }

    class FeatureSetCallback implements CallbackListener<FeatureSet> {
        final Envelope queryEnvelope;
        final CallbackListener<FeatureSet> callback;
        final SELECTION_METHOD selectionMethod;
        final AtomicBoolean completionFlag;
        final boolean useGraphicsOnly;
        final boolean addGraphics;
        final boolean ignoreResult;
        boolean needsCallbackRefresh = true;

        FeatureSetCallback(CallbackListener<FeatureSet> callback, Envelope queryEnvelope, boolean graphicsOnly, AtomicBoolean completionFlag, boolean addToCachedGraphics, boolean ignoreFeatureSet) {
            this.callback = callback;
            this.queryEnvelope = queryEnvelope;
            this.selectionMethod = null;
            this.completionFlag = completionFlag;
            this.useGraphicsOnly = graphicsOnly;
            this.addGraphics = addToCachedGraphics;
            this.ignoreResult = ignoreFeatureSet;
        }

        FeatureSetCallback(CallbackListener<FeatureSet> callback, SELECTION_METHOD selectionMethod, AtomicBoolean completionFlag, boolean addToCachedGraphics, boolean ignoreFeatureSet) {
            this.callback = callback;
            this.queryEnvelope = null;
            this.selectionMethod = selectionMethod;
            this.completionFlag = completionFlag;
            this.useGraphicsOnly = false;
            this.addGraphics = addToCachedGraphics;
            this.ignoreResult = ignoreFeatureSet;
        }

        @Override
        public void onCallback(FeatureSet result) {
            onFeatureSet(result);
            return;
        }

        @Override
        public void onError(Throwable e) {
            Log.e("ArcGIS", "ArcGISFeatureLayer.FeatureSetCallback.onError", e);
            if (callback != null) {
                callback.onError(e);
            } else {
                Log.e("ArcGIS", "FeatureSetCallback.onError", e);
            }

        }

        public void onFeatureSet(FeatureSet featureSet) {
            // If the query task was cancelled with interruption (see cancelPendingQueries), the
            // result is not applied and the completion flag stays false. The caller's callback
            // below still receives the set.
            if (!Thread.currentThread().isInterrupted()) {
                try {
                    lastQueryExceededTransferLimit = featureSet != null && featureSet.isExceededTransferLimit();
                    if (!ignoreResult) {
                        if (this.selectionMethod != null) {
                            applySelection(featureSet, selectionMethod);
                        } else if (addGraphics) {
                            updateCachedGraphics(featureSet != null ? featureSet.getGraphics() : null);
                        } else if (useGraphicsOnly) {
                            addNewGraphics(featureSet != null ? featureSet.getGraphics() : null);
                        } else {
                            applyFeatureSet(featureSet);
                        }
                    }
                    // The flag is set only after the features have been applied. canQueryLocally
                    // reads this flag (updater.refreshing), so local queries are used only once
                    // the cache holds the full result.
                    if (this.completionFlag != null) {
                        this.completionFlag.getAndSet(true);
                    }
                } catch (Exception ex) {
                    this.onError(ex);
                }
            }

            // The caller's callback runs even when the result was skipped because of interruption,
            // and even after onError has already been invoked for an exception above.
            if (callback != null) {
                callback.onCallback(featureSet);
            }

        }
    }

    /**
     * Used in SELECTION mode. Nothing is fetched on refresh, and features only arrive through
     * selectFeatures.
     */
    class SelectionUpdater extends LayerUpdater {

        private static final long serialVersionUID = 1L;

        public SelectionUpdater() {
            needsRefresh = false;
        }

        @Override
        public boolean shouldRefresh() {
            return true;
        }

        @Override
        public void refresh(boolean notify) {
            // do nothing
        }

    }

    class OnDemandUpdater extends LayerUpdater {

        private static final long serialVersionUID = 1L;
        private Envelope lastEnvelope = null;

        OnDemandUpdater() {
            super();
        }

        @Override
        public boolean shouldRefresh() {
            Envelope currentEnvelope = getExtentEnvelope();

            if (featureCollection) {
                needsRefresh = false;
                return true;
            }

            // No requery is needed when no refresh is pending, the last query covers the view, and
            // the view has not shrunk below constraintFactor of the last query. Otherwise a
            // refresh is started and false is returned.
            if (!needsRefresh && lastEnvelope != null
                    && lastQueryCovers(this.lastEnvelope, currentEnvelope)
                    && !isSmallerThanLastQuery(currentEnvelope)) {
                return true;
            }
            refresh(true);
            return false;
        }

        @Override
        public void refresh(boolean notify) {

            if (featureCollection) {
                return;
            }
            final Envelope mapEnvelope = getExtentEnvelope();

            // Clearing the completion flag before the new query makes canQueryLocally send queries
            // to the server until this refresh has been applied.
            refreshing.getAndSet(false);
            // Earlier in-flight queries are cancelled so that their results cannot overwrite the
            // features for the new extent.
            cancelPendingQueries();

            if (isRenderable() && mapEnvelope != null
                    && !mapEnvelope.isEmpty()) {
                // lastEnvelope and lastQueryEnvelope are recorded when the query is sent, before
                // its result arrives, so coverage checks already compare against the extent that
                // was requested.
                this.lastEnvelope = expandEnvelope(mapEnvelope);
                needsRefresh = false;
                lastQueryEnvelope = lastEnvelope;
                queryExtent(lastEnvelope, getSpatialReference());
            }
        }

        private void queryExtent(Envelope queryEnvelope, SpatialReference wkid) {
            if (queryEnvelope != null && !queryEnvelope.isEmpty()) {
                Query query = new Query();
                query.setGeometry(queryEnvelope);
                query.setInSpatialReference(wkid);
                executeQuery(applyLayerFilters(query), new FeatureSetCallback(null, queryEnvelope, false, refreshing, false, false), true);
            }

        }

        /**
         * With bufferFactor 3, a 1000 x 500 view becomes a 3000 x 1500 query envelope around the
         * same center, so small pans stay inside the data already fetched. Factors of 1 or less
         * leave the envelope unchanged.
         */
        private Envelope expandEnvelope(Envelope mapEnvelope) {
            if (mapEnvelope != null && !mapEnvelope.isEmpty()
                    && bufferFactor > 1) {
                Point cp = mapEnvelope.getCenter();
                double w = mapEnvelope.getWidth() * bufferFactor;
                double h = mapEnvelope.getHeight() * bufferFactor;
                mapEnvelope = new Envelope(cp, w, h);
                mapEnvelope.normalize();
            }

            return mapEnvelope;
        }

        /**
         * Returns true when the features already queried for oldEnvelope are enough to draw
         * newEnvelope.
         */
        private boolean lastQueryCovers(Envelope oldEnvelope, Envelope newEnvelope) {

            Envelope serviceExtent = getProjectedExtent();
            boolean containsWithinTolerance = false;
            if ((oldEnvelope != null && !oldEnvelope.isEmpty() && newEnvelope != null && !newEnvelope
                    .isEmpty())) {
                containsWithinTolerance = (oldEnvelope.getXMin() <= newEnvelope.getXMin())
                        && (oldEnvelope.getXMax() >= newEnvelope.getXMax())
                        && (oldEnvelope.getYMin() <= newEnvelope.getYMin())
                        && (oldEnvelope.getYMax() >= newEnvelope.getYMax());

                // Fallbacks for a view that is not fully inside the last query. If the last query
                // contained the whole service extent, there is nothing more to fetch.
                if (!containsWithinTolerance) {
                    if (serviceExtent != null
                            && !serviceExtent.isEmpty()
                            && oldEnvelope.contains(serviceExtent)) {
                        // the last query already covered the whole service extent
                        return true;
                    }
                    // pan was made, so make sure the bounds are within the
                    // original rectangle
                    if (!lastQueryExceededTransferLimit && serviceExtent != null
                            && !serviceExtent.isEmpty()) {
                        if (oldEnvelope.getXMin() < serviceExtent.getXMin()) {
                            if ((newEnvelope.getXMax() > oldEnvelope.getXMin())
                                    && (newEnvelope.getXMax() < oldEnvelope
                                    .getXMax())
                                    && (newEnvelope.getYMin() > oldEnvelope
                                    .getYMin())
                                    && (newEnvelope.getYMax() < oldEnvelope
                                    .getYMax()))
                                return true;
                        } else if (oldEnvelope.getXMax() > serviceExtent
                                .getXMax()) {
                            if ((newEnvelope.getXMin() < oldEnvelope.getXMax())
                                    && (newEnvelope.getXMin() > oldEnvelope
                                    .getXMin())
                                    && (newEnvelope.getYMin() > oldEnvelope
                                    .getYMin())
                                    && (newEnvelope.getYMax() < oldEnvelope
                                    .getYMax()))
                                return true;
                        } else if (oldEnvelope.getYMin() < serviceExtent
                                .getYMin()) {
                            if ((newEnvelope.getYMax() > oldEnvelope.getYMin())
                                    && (newEnvelope.getYMax() < oldEnvelope
                                    .getYMax())
                                    && (newEnvelope.getXMin() > oldEnvelope
                                    .getXMin())
                                    && (newEnvelope.getXMax() < oldEnvelope
                                    .getXMax()))
                                return true;
                        } else if (oldEnvelope.getYMax() > serviceExtent
                                .getYMax()) {
                            if ((newEnvelope.getYMin() < oldEnvelope.getYMax())
                                    && (newEnvelope.getYMin() > oldEnvelope
                                    .getYMin())
                                    && (newEnvelope.getXMin() > oldEnvelope
                                    .getXMin())
                                    && (newEnvelope.getXMax() < oldEnvelope
                                    .getXMax()))
                                return true;
                        }
                    }
                } else {
                    // Even a fully covered view is queried again when the last result exceeded the
                    // transfer limit and requerying was enabled.
                    if (requeryIfExceededTransferLimit
                            && lastQueryExceededTransferLimit) {
                        return false;
                    }
                }
            }
            return containsWithinTolerance;
        }

        /**
         * Compares the view against lastQueryEnvelope. With constraintFactor 0.1 and a last query
         * 3000 wide, a view narrower than 300 (or shorter than a tenth of the height) counts as
         * zoomed in far enough to requery.
         */
        private boolean isSmallerThanLastQuery(Envelope mapEnvelope) {
            if ((lastQueryEnvelope != null && !lastQueryEnvelope.isEmpty())
                    && (mapEnvelope != null && !mapEnvelope.isEmpty())) {
                return (mapEnvelope.getWidth() < lastQueryEnvelope.getWidth()
                        * constraintFactor)
                        || (mapEnvelope.getHeight() < lastQueryEnvelope
                        .getHeight() * constraintFactor);
            }
            return false;
        }

    }

    /**
     * Rewrites the renderer's field names to the exact case used by the layer fields, so later
     * lookups by name match. Each layer field updates at most one of field1, field2 or field3, in
     * that order.
     */
    private static final void bindRendererFields(Renderer rnd, Field[] fields) {
        if (rnd == null || fields == null) {
            return;
        }
        if (rnd instanceof UniqueValueRenderer) {
            UniqueValueRenderer uv = (UniqueValueRenderer) rnd;
            for (Field f : fields) {
                if (f == null) {
                    continue;
                }
                String name = f.getName();
                if (name.equalsIgnoreCase(uv.getField1())) {
                    uv.setField1(name);
                } else if (name.equalsIgnoreCase(uv.getField2())) {
                    uv.setField2(name);
                } else if (name.equalsIgnoreCase(uv.getField3())) {
                    uv.setField3(name);
                }
            }
        } else if (rnd instanceof ClassBreaksRenderer) {
            ClassBreaksRenderer uv = (ClassBreaksRenderer) rnd;
            for (Field f : fields) {
                if (f == null) {
                    continue;
                }
                String name = f.getName();
                if (name.equalsIgnoreCase(uv.getField())) {
                    uv.setField(name);
                }
            }
        }
    }

    @Override
    public boolean isPopupEditable(Feature feature) {
        boolean isEditable = false;
        if (getPopupInfo() != null && getCapabilities() != null
                && !featureCollection) {
            LayerServiceCapabilities caps = getCapabilities();
            if (caps.isEditingSupported()) {
                if (caps.isUpdateSupported()
                        || (!caps.isCreateSupported() && !caps
                        .isDeleteSupported())) {
                    isEditable = true;
                    if (feature != null
                            && serviceInfo
                            .getOwnershipBasedAccessControlForFeatures() != null) {
                        String userId = credentials == null ? null : credentials
                                .getUserName();
                        isEditable = serviceInfo
                                .getOwnershipBasedAccessControlForFeatures()
                                .isAllowOthersToUpdate()
                                || (isCreatedByUser(
                                userId,
                                serviceInfo.getEditFieldsInfo() != null ? (String) feature
                                        .getAttributeValue(serviceInfo
                                                .getEditFieldsInfo()
                                                .getCreatorField()) : null));
                    }
                }
            }
        }
        return isEditable;
    }

    /**
     * A null creator never matches. An empty creator matches any user, including one without
     * credentials.
     */
    private boolean isCreatedByUser(String userId, String creator) {
        return (creator != null && (creator.length() == 0 || (creator == null || creator
                .equals(userId))));
    }

    @Override
    public boolean isPopupDeletable(Feature feature) {
        boolean isDeletable = false;
        if (getPopupInfo() != null && getCapabilities() != null
                && !featureCollection) {
            LayerServiceCapabilities caps = serviceInfo.getCapabilities();
            if (caps.isEditingSupported()) {
                if (caps.isDeleteSupported()
                        || (!caps.isCreateSupported() && !caps
                        .isUpdateSupported())) {
                    isDeletable = true;
                    if (feature != null
                            && serviceInfo
                            .getOwnershipBasedAccessControlForFeatures() != null) {
                        String userId = credentials == null ? null : credentials
                                .getUserName();
                        isDeletable = serviceInfo
                                .getOwnershipBasedAccessControlForFeatures()
                                .isAllowOthersToDelete()
                                || (isCreatedByUser(
                                userId,
                                serviceInfo.getEditFieldsInfo() != null ? (String) feature
                                        .getAttributeValue(serviceInfo
                                                .getEditFieldsInfo()
                                                .getCreatorField()) : null));
                    }
                }
            }
        }
        return isDeletable;
    }

    @Override
    public boolean isPopupAllowGeometryUpdate(Feature feature) {
        return isAllowGeometryUpdates();
    }

    /**
     * Renderer-derived templates or types are created only when the service defines neither
     * templates nor subtypes.
     */
    private void applyTemplates() {
        Renderer renderer = getRenderer();

        if (serviceInfo == null || renderer == null) {
            return;
        }
        if (serviceInfo.getTemplates() != null
                && !serviceInfo.getTemplates().isEmpty()) {
            return;
        }
        if (serviceInfo.getSubTypes() != null
                && serviceInfo.getSubTypes().length > 0) {
            return;
        }
        if (renderer instanceof SimpleRenderer) {
            SimpleRenderer sr = (SimpleRenderer) renderer;
            FeatureTemplate template = new FeatureTemplate(sr.getLabel() == null ? "" : sr.getLabel(),
                    sr.getDescription() != null ? sr.getDescription() : "",
                    new HashMap<String, Object>(), com.esri.core.internal.util.d.b(serviceInfo.getGeometryType()));
            serviceInfo.setTemplates(Arrays.asList(template));
        } else if (renderer instanceof UniqueValueRenderer) {
            UniqueValueRenderer ur = (UniqueValueRenderer) renderer;
            FeatureType[] types = ur.toTypes(serviceInfo.getFields(),
                    serviceInfo.getGeometryType());
            if (types != null) {
                serviceInfo.setSubTypes(types);
            }
        } else if (renderer instanceof ClassBreaksRenderer) {
            ClassBreaksRenderer cbr = (ClassBreaksRenderer) renderer;
            List<FeatureTemplate> templates = cbr.toTemplates(serviceInfo
                    .getGeometryType());
            if (templates != null) {
                serviceInfo.setTemplates(templates);
            }
        }
    }

    private LayerServiceInfo pendingServiceInfo = null;

    @Override
    protected void initLayer() {
        // loadState is -1 after a failure, 1 after one of the two initialization events and 2 once
        // both have happened (see tryInitialUpdate). Resetting -1 to 0 lets a later call retry
        // initialization after a failure.
        loadState.compareAndSet(-1, 0);
        preloadSymbolDrawables();
        try {
            if (compressRequests) {
                w requestConfig = new w();
                requestConfig.a(true);
                this.serviceInfo = featureCollection ? serviceInfo
                        : loadServiceInfo(new v(requestConfig,
                        getUrl(), credentials));

            } else {
                this.serviceInfo = featureCollection ? serviceInfo
                        : loadServiceInfo(new v(
                        getUrl(), credentials));
            }

            if (this.serviceInfo == null) {
                throw new Exception("Failed to retrieve layer info.");
            }

            // Values from pre-fetched JSON override the loaded service info. This happens before
            // bindRendererFields so that an overriding renderer also gets its field names bound.
            // Scales of 0 or less are not applied.
            if (pendingServiceInfo != null) {
                if (pendingServiceInfo.getDefinitionExpression() != null) {
                    setDefinitionExpression(pendingServiceInfo
                            .getDefinitionExpression());
                }
                if (pendingServiceInfo.getDrawingInfo() != null) {
                    if (serviceInfo.getDrawingInfo() == null) {
                        serviceInfo.setDrawingInfo(pendingServiceInfo
                                .getDrawingInfo());
                    } else {
                        serviceInfo.getDrawingInfo().setRenderer(
                                pendingServiceInfo.getDrawingInfo()
                                        .getRenderer());
                    }
                }
                if (pendingServiceInfo.getMinScale() > 0) {
                    serviceInfo.setMinScale(pendingServiceInfo.getMinScale());
                }
                if (pendingServiceInfo.getMaxScale() > 0) {
                    serviceInfo.setMaxScale(pendingServiceInfo.getMaxScale());
                }
                pendingServiceInfo = null;
            }

            if (serviceInfo.getDrawingInfo() != null) {
                bindRendererFields(serviceInfo.getDrawingInfo().getRenderer(),
                        serviceInfo.getFields());
            }

            if (getName() == null || getName().length() < 1) {
                setName(serviceInfo.getName());
            }
            initializeMinMaxScale(this.serviceInfo.getMinScale(),
                    this.serviceInfo.getMaxScale());
            // objectIdField must be known before applyOutFields, because that method appends the
            // object id field to the list. The constructors call applyOutFields before this value
            // exists.
            objectIdField = (serviceInfo == null) ? "" : serviceInfo
                    .getObjectIdField();
            if (options.outFields != null && objectIdField != null
                    && objectIdField.length() > 0) {
                applyOutFields(options.outFields);
            }
            MapGeometry mapGeometry = serviceInfo.getExtent();

            // A collection without an extent gets an empty envelope in the spatial reference of
            // its first graphic, so the layer still has a default spatial reference.
            if (serviceInfo.getExtent() == null && pendingFeatureSet != null) {
                Graphic[] gs = pendingFeatureSet.getGraphics();
                if (gs != null && gs.length > 0) {
                    SpatialReference wkid = GraphicsUtil
                            .getSpatialReference(gs[0]);
                    if (wkid != null) {
                        mapGeometry = new MapGeometry(new Envelope(), wkid);
                        serviceInfo.setExtent(mapGeometry);
                    }
                }
            }

            if (mapGeometry != null) {
                setFullExtent((Envelope) mapGeometry.getGeometry());
                this.setDefaultSpatialReference(mapGeometry.getSpatialReference());
            }
            this.defaultDefinitionExpression = serviceInfo
                    .getDefinitionExpression();
            DrawingInfo drawingInfo = serviceInfo.getDrawingInfo();
            // A renderer set before initialization takes precedence over the one in the service
            // drawing info.
            if (drawingInfo != null && getRenderer() == null) {
                setRenderer(drawingInfo.getRenderer());
            }
            applyTemplates();
            Geometry.Type geomType = serviceInfo.getGeometryType();

            this.allowGeometryUpdates = serviceInfo.isAllowGeometryUpdates();
            if (serviceInfo.getType() != null) {
                table = "table".equalsIgnoreCase(serviceInfo.getType());
            }
            this.editFieldsInfo = serviceInfo.getEditFieldsInfo();
            this.ownershipAccessControl = serviceInfo
                    .getOwnershipBasedAccessControlForFeatures();
            if (super.serviceInfo != null
                    && super.serviceInfo instanceof String) {
                serviceInfo.setCapabilities((String) super.serviceInfo);
            }
            if (serviceInfo.getCapabilities() != null) {
                editable = serviceInfo.getCapabilities().isEditingSupported();
                // Feature collections are never editable, whatever their capabilities say.
                if (featureCollection) {
                    editable = false;
                }
            }
            if (getRenderer() == null) {
                if (Geometry.Type.POLYGON == geomType) {
                    SimpleFillSymbol sfs = new SimpleFillSymbol(0x64000000);
                    sfs.setOutline(new SimpleLineSymbol(Color.BLACK, 2));
                    setRenderer(new SimpleRenderer(sfs));
                } else if (Geometry.Type.POLYLINE == geomType) {
                    SimpleLineSymbol sls = new SimpleLineSymbol(Color.RED, 1);
                    setRenderer(new SimpleRenderer(sls));
                } else if (Geometry.Type.POINT == geomType) {
                    SimpleMarkerSymbol sms = new SimpleMarkerSymbol(Color.BLUE,
                            5, SimpleMarkerSymbol.STYLE.SQUARE);
                    setRenderer(new SimpleRenderer(sms));
                }
            }

            // Collection features are applied only when they share the map's spatial reference.
            // Otherwise initialization fails, because they are not projected here.
            if (featureCollection && pendingFeatureSet != null) {

                if (pendingFeatureSet.getSpatialReference() != null
                        && getSpatialReference() != null
                        && !com.esri.core.internal.util.d.a(pendingFeatureSet.getSpatialReference(), getSpatialReference())) {
                    throw new UnsupportedOperationException("The Feature collection need to be projected.");
                }
                applyFeatureSet(pendingFeatureSet);
                updateGraphicsVisibility();
                pendingFeatureSet = null;
            }

            // The mode decides how features are fetched: all at once, by view extent, or only on
            // selection.
            switch (options.mode) {
                case SNAPSHOT:
                    updater = new LayerUpdater();
                    break;
                case ONDEMAND:
                    updater = new OnDemandUpdater();
                    break;
                case SELECTION:
                    updater = new SelectionUpdater();
                    break;
                default:
                    break;
            }
            // super.initLayer runs before tryInitialUpdate, so the first refresh sees an
            // initialized layer.
            super.initLayer();
            tryInitialUpdate();
        } catch (InterruptedException ie) {
            Log.i("ArcGIS", "The operation is cancelled.");
        } catch (Exception exception) {
            loadState.set(-1);
            Log.e("ArcGIS", "Failed to initialize the ArcGISFeatureLayer.",
                    exception);
            // A security failure reports its own status code. Every other failure reports a fixed
            // generic status.
            if (exception instanceof EsriSecurityException) {
                changeStatus(OnStatusChangedListener.STATUS.fromInt(((EsriSecurityException) exception).getCode()));
            } else {
                changeStatus(OnStatusChangedListener.STATUS.fromInt(-1004));
            }
        }
    }

    /**
     * Picture symbols of the collection features are fetched before the graphics are added.
     * Symbols that fail to load are skipped.
     */
    private void preloadSymbolDrawables() {
        if (pendingFeatureSet != null && pendingFeatureSet.getGraphics() != null) {
            Graphic[] gs = pendingFeatureSet.getGraphics();
            for (Graphic g : gs) {
                Symbol s = g.getSymbol();
                if (s instanceof PictureMarkerSymbol) {
                    PictureMarkerSymbol sym = (PictureMarkerSymbol) s;
                    if (sym.getDrawable() == null && sym.getUrl() != null) {
                        try {
                            sym.fetchDrawable();
                        } catch (IOException ioe) {
                            continue;
                        }
                    }
                }
            }
        }
    }

    public LayerServiceInfo getLayerServiceInfo() {
        return serviceInfo;
    }

    volatile boolean autoRefreshOnExpiration = false;
    boolean table = false;
    boolean editable = false;
    boolean allowGeometryUpdates = true;
    int expirationInterval = 0;

    Envelope cachedExtent = null;
    Envelope lastQueryEnvelope = null;
    boolean lastQueryExceededTransferLimit = false;
    boolean requeryIfExceededTransferLimit = false;
    /**
     * Fraction of the last query's width or height below which ONDEMAND mode queries again, 0.1 by
     * default.
     */
    double constraintFactor = 0.1;
    final Options options = new Options();

    /**
     * The ArcGIS feature layer constructor.
     *
     * @param url         The REST url of the ArcGIS feature layer.
     * @param defaultMode The operating mode for the ArcGIS feature layer.
     * @param credentials The credentials to use for the ArcGIS Feature Layer.
     */
    public ArcGISFeatureLayer(String url, MODE defaultMode,
                              UserCredentials credentials) {
        super(false);
        featureCollection = false;
        setUrl(url);
        this.options.mode = defaultMode;
        this.renderingMode = RenderingMode.STATIC;
        this.setCredentials(credentials);
        initialize(true);
    }

    /**
     * The ArcGIS feature layer constructor.
     *
     * @param url     The REST url of the ArcGIS feature layer
     * @param options A set of initialization options (mode, maxAllowableOffset
     *                and outFields).
     */
    public ArcGISFeatureLayer(String url, Options options) {
        super(false);
        featureCollection = false;
        setUrl(url);
        this.renderingMode = RenderingMode.STATIC;
        if (options != null) {
            this.options.maxAllowableOffset = options.maxAllowableOffset;
            this.options.mode = options.mode;
            applyOutFields(options.outFields);
        }
        initialize(true);
    }

    /**
     * The ArcGIS feature layer constructor.
     *
     * @param url               The REST url of the ArcGIS feature layer.
     * @param options           A set of initialization options (mode, maxAllowableOffset
     *                          and outFields).
     * @param credentials       The credentials to use for the ArcGIS Feature Layer.
     * @param compressRequests  A flag to specify whether GZIP compression should be used for
     *                          HTTP Requests.
     * @param defaultRenderMode The rendering mode.
     */
    public ArcGISFeatureLayer(String url, Options options,
                              UserCredentials credentials, boolean compressRequests,
                              RenderingMode defaultRenderMode) {
        super(false);
        this.compressRequests = compressRequests;
        featureCollection = false;
        this.renderingMode = defaultRenderMode;
        setUrl(url);
        if (options != null) {
            this.options.maxAllowableOffset = options.maxAllowableOffset;
            this.options.mode = options.mode;
            applyOutFields(options.outFields);
        }
        this.setCredentials(credentials);
        initialize(true);
    }

    /**
     * The ArcGIS feature layer constructor.
     *
     * @param url               The REST url of ArcGIS feature layer.
     * @param serviceJson       The pre-fetched feature layer JSON representation, or null in
     *                          case this JSON representation should be retrieved from the
     *                          specified URL.
     * @param defaultMode       The default operating mode.
     * @param initializeNow     The flag specifies whether or not the initialization of the
     *                          layer should be performed immediately.
     * @param credentials       The credentials to use for the ArcGIS Feature Layer.
     * @param compressRequests  A flag to specify whether GZIP compression should be used for
     *                          HTTP Requests.
     * @param defaultRenderMode The rendering mode.
     */
    public ArcGISFeatureLayer(String url, String serviceJson, MODE defaultMode,
                              boolean initializeNow, UserCredentials credentials, boolean compressRequests, RenderingMode defaultRenderMode) {
        super(false);
        this.compressRequests = compressRequests;
        featureCollection = false;

        setUrl(url);

        this.options.mode = defaultMode;
        this.renderingMode = defaultRenderMode;
        this.credentials = credentials;
        try {
            if (serviceJson != null) {
                // The pre-fetched JSON is kept aside and merged in initLayer, after the layer info
                // has been loaded from the URL.
                pendingServiceInfo = LayerServiceInfo.fromJson(com.esri.core.internal.util.d.c(serviceJson));
            }
            initialize(initializeNow);
        } catch (Exception ex) {
            loadState.set(-1);
            Log.e("ArcGIS", "Failed to initialize the ArcGISFeatureLayer.",
                    ex);
            if (ex instanceof EsriSecurityException) {
                changeStatus(OnStatusChangedListener.STATUS.fromInt(((EsriSecurityException) ex).getCode()));
            } else {
                changeStatus(OnStatusChangedListener.STATUS.fromInt(-1004));
            }
        }
    }

    /**
     * The ArcGIS feature layer constructor that defines a layer created from a
     * feature collection and its layer definition.
     *
     * @param layerJson     The layer definition in JSON format, or null.
     * @param serviceJson   Further layer information in JSON format that is merged into
     *                      the layer definition, or null.
     * @param featureSet    The feature collection in this layer.
     * @param options       The options.
     * @param initializeNow The flag whether the initialization of the layer should be immediately performed or deferred.
     */
    public ArcGISFeatureLayer(String layerJson, String serviceJson,
                              FeatureSet featureSet, Options options,
                              boolean initializeNow) {
        super(false);
        featureCollection = true;
        this.renderingMode = RenderingMode.STATIC;
        pendingFeatureSet = featureSet;
        if (options != null) {
            this.options.maxAllowableOffset = options.maxAllowableOffset;
            this.options.mode = options.mode;
            applyOutFields(options.outFields);
        }
        try {
            if (layerJson != null) {
                this.serviceInfo = LayerServiceInfo.fromJson(com.esri.core.internal.util.d.c(layerJson));
            }
            if (serviceJson != null) {
                // serviceJson is merged over the definition parsed from layerJson.
                this.serviceInfo = LayerServiceInfo.fromJson(com.esri.core.internal.util.d.c(serviceJson), this.serviceInfo);
            }
            initialize(initializeNow);
        } catch (Exception ex) {
            loadState.set(-1);
            Log.e("ArcGIS", "Failed to initialize the ArcGISFeatureLayer.",
                    ex);
            if (ex instanceof EsriSecurityException) {
                changeStatus(OnStatusChangedListener.STATUS.fromInt(((EsriSecurityException) ex).getCode()));
            } else {
                changeStatus(OnStatusChangedListener.STATUS.fromInt(-1004));
            }
        }
    }

    /**
     * The ArcGIS feature layer constructor.
     *
     * @param url         The REST url of the ArcGIS feature layer.
     * @param options     A set of initialization options (mode, maxAllowableOffset
     *                    and outFields).
     * @param credentials The credentials to use for the ArcGIS feature layer.
     */
    public ArcGISFeatureLayer(String url, Options options,
                              UserCredentials credentials) {
        this(url, options, credentials, false);
    }

    /**
     * The ArcGIS feature layer constructor.
     *
     * @param url         The REST url of the ArcGIS feature layer.
     * @param options     A set of initialization options (mode, maxAllowableOffset
     *                    and outFields).
     * @param credentials The credentials to use for the ArcGIS feature layer.
     * @param compress    A flag to determine whether a request should use compression.
     */
    public ArcGISFeatureLayer(String url, Options options,
                              UserCredentials credentials, boolean compress) {
        this(url, options, credentials, compress,
                RenderingMode.STATIC);
    }

    /**
     * The ArcGIS feature layer constructor.
     *
     * @param url  The REST url of the ArcGIS feature layer
     * @param mode The operating mode for the ArcGIS feature layer.
     */
    public ArcGISFeatureLayer(String url, MODE mode) {
        this(url, null, mode, true);
    }

    /**
     * The ArcGIS feature layer constructor.
     *
     * @param url         The REST url of the ArcGIS feature layer
     * @param serviceJson The pre-fetched feature layer JSON representation, or null in
     *                    case this JSON representation should be retrieved from the
     *                    specified URL.
     * @param mode        The default operating mode.
     */
    public ArcGISFeatureLayer(String url, String serviceJson, MODE mode) {
        this(url, serviceJson, mode, true);
    }

    /**
     * The ArcGIS feature layer constructor.
     *
     * @param url           The REST url of ArcGIS feature layer.
     * @param serviceJson   The pre-fetched feature layer JSON representation, or null in
     *                      case this JSON representation should be retrieved from the
     *                      specified URL.
     * @param defaultMode   The default operating mode.
     * @param initializeNow The flag specifies whether or not the initialization of the
     *                      layer should be performed immediately.
     */
    public ArcGISFeatureLayer(String url, String serviceJson,
                              MODE defaultMode, boolean initializeNow) {
        this(url, serviceJson, defaultMode, initializeNow, null, false);
    }

    /**
     * The ArcGIS feature layer constructor.
     *
     * @param url           The REST url of the ArcGIS feature layer.
     * @param serviceJson   The layer information in JSON format. Pass <code>null</code> if
     *                      the JSON representation can be retrieved from the URL.
     * @param defaultMode   The default mode of operation.
     * @param initializeNow The flag is set to <code>true</code> if the initialization is
     *                      expected to be carried out right away or <code>false</code>
     *                      otherwise.
     * @param credentials   The credentials to use for the ArcGIS Feature Layer.
     */
    public ArcGISFeatureLayer(String url, String serviceJson,
                              MODE defaultMode, boolean initializeNow, UserCredentials credentials) {
        this(url, serviceJson, defaultMode, initializeNow, credentials, false);
    }

    /**
     * The ArcGIS feature layer constructor.
     *
     * @param url              The REST url of ArcGIS feature layer.
     * @param serviceJson      The pre-fetched feature layer JSON representation, or null in
     *                         case this JSON representation should be retrieved from the
     *                         specified URL.
     * @param defaultMode      The default operating mode.
     * @param initializeNow    The flag specifies whether or not the initialization of the
     *                         layer should be performed immediately.
     * @param credentials      The credentials to use for the ArcGIS Feature Layer.
     * @param compressRequests A flag to specify whether GZIP compression should be used for
     *                         HTTP Requests.
     */
    public ArcGISFeatureLayer(String url, String serviceJson,
                              MODE defaultMode, boolean initializeNow, UserCredentials credentials, boolean compressRequests) {
        this(url, serviceJson, defaultMode, initializeNow, credentials, compressRequests, RenderingMode.STATIC);
    }

    /**
     * Creates a feature layer from the given feature collection.
     *
     * @param layerJson  The layer definition in JSON format.
     * @param featureSet The feature collection in this layer.
     * @param options    A set of initialization options (mode, maxAllowableOffset
     *                   and outFields).
     */
    public ArcGISFeatureLayer(String layerJson, FeatureSet featureSet, Options options) {
        this(layerJson, null, featureSet, options, true);
    }

    /**
     * The native handle is created once and reused. initLayer runs on the service executor. If
     * that executor rejects it, the layer stays uninitialized and no error status is set.
     */
    private void initialize(boolean initializeNow) {
        if (nativeHandle == 0) {
            nativeHandle = create();
        }
        if (nativeHandle != 0) {
            if (initializeNow) {
                try {
                    getServiceExecutor()
                            .submit(new Runnable() {
                                @Override
                                public void run() {
                                    initLayer();
                                }
                            });
                } catch (RejectedExecutionException ree) {
                    // do nothing
                }
            }
        } else {
            changeStatus(OnStatusChangedListener.STATUS.fromInt(-1004));
        }
    }

    final boolean featureCollection;
    LayerServiceInfo serviceInfo = null;
    String definitionExpression = null;
    String defaultDefinitionExpression = null;
    volatile String objectIdField = "";
    ArrayList<Integer> selectedObjectIds = new ArrayList<Integer>();
    ArrayList<Integer> persistedObjectIds = new ArrayList<Integer>();
    ArrayList<Integer> hiddenObjectIds = new ArrayList<Integer>();

    EditFieldsInfo editFieldsInfo = null;
    OwnershipBasedAccessControlForFeatures ownershipAccessControl = null;

    private boolean compressRequests = false;

    final AtomicInteger loadState = new AtomicInteger(0);

    LayerUpdater updater = null;
    double bufferFactor = 3; // greater than 1

    class LayerUpdater implements Serializable {
        private static final long serialVersionUID = 1L;
        boolean needsRefresh = true;
        /**
         * A feature collection starts out complete, so canQueryLocally can treat it as fully
         * cached without any refresh.
         */
        AtomicBoolean refreshing = new AtomicBoolean(featureCollection);

        /**
         * The base updater always returns false. A pending refresh is started here instead of
         * being reported back to the caller.
         */
        public boolean shouldRefresh() {
            if (needsRefresh) {
                if (featureCollection) {
                    needsRefresh = false;
                } else {
                    refresh(true);
                }
            }
            return false;
        }

        public void refresh(boolean notify) {
            if (featureCollection) {
                return;
            }
            refreshing.getAndSet(false);
            if (isRenderable()) {
                cancelPendingQueries();
                needsRefresh = false;
                Query query = new Query();
                // "1=1" matches every row. applyLayerFilters adds the definition expression, so
                // SNAPSHOT mode fetches every feature that passes the layer filter.
                query.setWhere("1=1");

                executeQuery(applyLayerFilters(query), new FeatureSetCallback(null, null, false, refreshing, false, false), true);
            }
        }
    }

    /**
     * This class is used to specify the initialization and operational options.
     */
    public static class Options {
        /**
         * The MODE, which can be SNAPSHOT, ONDEMAND, or SELECTION
         */
        public MODE mode = MODE.SNAPSHOT;
        /**
         * The maximum allowable offset used to generalize queried geometries.
         */
        public double maxAllowableOffset = 0;
        /**
         * The list of attribute fields to download with features
         */
        public String[] outFields = null;
    }

    /**
     * The mode of operation of the layer. The MODE will define how features are
     * requested from the server.
     */
    public enum MODE {
        /**
         * Snapshot mode queries all features of the layer at once.
         */
        SNAPSHOT,
        /**
         * On demand requests the data for the current view, but fetches a
         * larger area, in anticipation of future panning operations.
         */
        ONDEMAND,
        /**
         * No features are downloaded until a selection has been made.
         */
        SELECTION
    }

    /**
     * Returns the definition expression applied to the layer.
     *
     * @return
     */
    public String getDefinitionExpression() {
        return definitionExpression;
    }

    /**
     * Sets the given definition expression to the layer.
     *
     * @param defExp The definition expression.
     */
    public void setDefinitionExpression(String defExp) {
        String previous = definitionExpression;
        // The reference check skips a null-to-null change. A refresh is only requested when the
        // layer is initialized, no refresh is already pending, and the value actually changed,
        // including non-null to null.
        if(previous != defExp) {
            definitionExpression = defExp;
            //the layer is initialized and new filter is different from previous filter
            if (isInitialized() && !updater.needsRefresh){
                if(defExp != null && !defExp.equals(previous)
                        || (defExp == null && previous != null)){
                    updater.needsRefresh = true;
                    refreshIfVisible();
                }
            }
        }
    }

    /**
     * Returns the default definition expression of the layer.
     *
     * @return
     */
    public String getDefaultDefinitionExpression() {
        return defaultDefinitionExpression;
    }

    /**
     * Returns the symbol used for the selected features.
     *
     * @return
     */
    public Symbol getSelectionSymbol() {
        // The symbol is passed through the native layer as JSON. Parse failures surface as
        // RuntimeException.
        if (nativeHandle != 0L) {
            String js = nativeGetSelectionSymbol(nativeHandle);
            if (js != null) {
                try {
                    return com.esri.core.internal.util.d.h(com.esri.core.internal.util.d.c(js));
                } catch (Exception ex) {
                    throw new RuntimeException(ex);
                }
            }
        }
        return null;
    }

    /**
     * Sets the selection symbol to the layer.
     *
     * @param sms The selection symbol.
     */
    public void setSelectionSymbol(Symbol sms) {
        if (nativeHandle != 0L) {
            try {
                // A null symbol is passed to the native layer as null JSON.
                nativeSetSelectionSymbol(nativeHandle, sms == null ? null
                        : sms.toJson());
            } catch (Exception ex) {
                throw new IllegalArgumentException(ex);
            }
        }
    }

    /**
     * Returns the factor by which the current extent is enlarged for ONDEMAND queries.
     *
     * @return
     */
    public double getBufferFactor() {
        return bufferFactor;
    }

    /**
     * Sets the factor by which the current extent is enlarged for ONDEMAND queries.
     *
     * @param factor
     */
    public void setBufferFactor(double factor) {
        // Not validated. expandEnvelope ignores factors of 1 or less.
        this.bufferFactor = factor;
    }

    /**
     * Returns the present mode of operation for the layer.
     *
     * @return
     */
    public MODE getMode() {
        return options.mode;
    }

    /**
     * Returns the fields defined in this layer.
     *
     * @return
     */
    public Field[] getFields() {
        return (serviceInfo != null) ? serviceInfo.getFields() : null;
    }

    /**
     * Returns the field matching the given name.
     *
     * @param fieldName
     * @return
     */
    public Field getField(String fieldName) {
        return (serviceInfo != null) ? serviceInfo.getField(fieldName) : null;
    }

    /**
     * Returns true if the layer data is automatically refreshed when cached features expire; otherwise false.
     *
     * @return
     */
    public boolean isAutoRefreshOnExpiration() {
        return autoRefreshOnExpiration;
    }

    /**
     * Sets whether the layer data should be automatically refreshed when cached features expire.
     *
     * @param autoRefreshOnExpiration
     */
    public void setAutoRefreshOnExpiration(boolean autoRefreshOnExpiration) {
        // Feature collections have no server to refresh from.
        if (featureCollection) {
            throw new UnsupportedOperationException("The operation is not supported for feature collection.");
        }
        this.autoRefreshOnExpiration = autoRefreshOnExpiration;

    }

    /**
     * Returns the expiration interval of cached features in seconds.
     *
     * @return
     */
    public int getExpirationInterval() {
        return expirationInterval;
    }

    /**
     * Sets the expiration interval of cached features in seconds. A non-positive number indicates
     * no expiration. Same as the default value, 0.
     *
     * @param expirationInterval
     */
    public void setExpirationInterval(int expirationInterval) {
        if (featureCollection) {
            throw new UnsupportedOperationException("The operation is not supported for feature collection.");
        }
        this.expirationInterval = expirationInterval;
        if (expirationTimer != null) {
            expirationTimer.cancel();
        }
        // The interval is in seconds. For example, 30 schedules the first expiry after 30000 ms
        // and repeats every 30000 ms. Any earlier timer is cancelled first, and a value of 0 or
        // less leaves no timer running.
        if (this.expirationInterval > 0) {
            // The timer thread is a daemon. It runs until clear(), recycle() or another call to
            // this method cancels it.
            expirationTimer = new Timer(true);
            TimerTask timerTask = new TimerTask() {
                @Override
                public void run() {
                    Log.i("ArcGIS", "Features expired.");
                    refreshFeatures(isAutoRefreshOnExpiration());
                }
            };
            expirationTimer.scheduleAtFixedRate(timerTask, this.expirationInterval * 1000, this.expirationInterval * 1000);
        }
    }

    void applyFeatureSet(FeatureSet featureSet) {
        Map<Integer, Integer> gMap = getGraphicIdByOidMap();
        if (featureSet != null && featureSet.getGraphics() != null && featureSet.getGraphics().length > 0) {
            Map<Integer, Graphic> fgMap = FeatureUtil.getGraphicMap(featureSet, featureSet.getObjectIdFieldName() == null ? objectIdField : featureSet.getObjectIdFieldName());
            Set<Integer> oidSet = gMap.keySet();
            List<Integer> updateIdList = new ArrayList<Integer>();
            List<Graphic> gList = new ArrayList<Graphic>();
            List<Integer> gIdList = new ArrayList<Integer>();
            for (Integer oid : oidSet) {
                // A graphic whose object id comes back in the new set is updated in place. The
                // entry is removed from fgMap, so whatever is left in fgMap afterwards is a new
                // feature and is added.
                if (fgMap.containsKey(oid)) {
                    updateIdList.add(gMap.get(oid));
                    gList.add(fgMap.remove(oid));
                } else {
                    // When a refresh no longer returns a feature, its graphic is dropped. Graphics
                    // with negative object ids, and those whose object id is selected or
                    // persisted, are kept even when the new feature set lacks them.
                    if (oid >= 0 && !selectedObjectIds.contains(oid) && !persistedObjectIds.contains(oid)) {
                        gIdList.add(gMap.get(oid));
                    }
                }
            }

            if (!updateIdList.isEmpty()) {
                this.updateGraphics(com.esri.core.internal.util.a.a(updateIdList), gList.toArray(new Graphic[gList.size()]));
            }

            if (!gIdList.isEmpty()) {
                removeGraphics(com.esri.core.internal.util.a.a(gIdList));
            }

            Collection<Graphic> addCollection = fgMap.values();
            if (!fgMap.isEmpty()) {
                this.addGraphics(addCollection.toArray(new Graphic[addCollection.size()]));
            }

            // keep hidden graphics hidden
            for (Integer oid : hiddenObjectIds) {
                Integer gid = gMap.get(oid);
                if (gid != null) {
                    this.setGraphicVisible(gid, false);
                }
            }

        } else {
            Set<Integer> oidSet = gMap.keySet();
            List<Integer> gIdList = new ArrayList<Integer>();
            for (Integer oid : oidSet) {
                if (oid >= 0 && !selectedObjectIds.contains(oid) && !persistedObjectIds.contains(oid)) {
                    gIdList.add(gMap.get(oid));
                }
            }
            if (!gIdList.isEmpty()) {
                removeGraphics(com.esri.core.internal.util.a.a(gIdList));
            }

        }
    }

    void addNewGraphics(Graphic[] graphics) {
        if (graphics == null || graphics.length == 0) {
            return;
        }
        int[] selIDs = getSelectionIDs();
        // Object id and selection filtering only happens while the layer holds no graphics.
        // Otherwise the array is added unchanged.
        if (getNumberOfGraphics() < 1 && getObjectIdField() != null) {
            Map<Integer, Integer> gMap = getGraphicIdByOidMap();
            List<Graphic> gList = new ArrayList<Graphic>();
            for (Graphic graphic : graphics) {
                Integer oid = (Integer) graphic.getAttributeValue(objectIdField);
                if (oid == null) {
                    continue;
                }
                // binarySearch gives correct answers only if getSelectionIDs returns ids sorted in
                // ascending order.
                if (selIDs != null && Arrays.binarySearch(selIDs, oid.intValue()) >= 0) {
                    continue;
                }
                Integer gid = gMap.get(oid);
                if (gid != null) {
                    removeGraphic(gid.intValue());
                }
                gList.add(graphic);
            }
            graphics = gList.toArray(new Graphic[0]);
        }

        addGraphics(graphics);
    }

    /**
     * Only replaces graphics whose object id is already cached. Features that are not present yet,
     * features without an object id, and selected features are skipped.
     */
    void updateCachedGraphics(Graphic[] graphics) {
        if (graphics == null || graphics.length == 0) {
            return;
        }
        int[] selIDs = getSelectionIDs();
        if (getNumberOfGraphics() <= 0 || getObjectIdField() == null) {
            return;
        }
        Map<Integer, Integer> gMap = getGraphicIdByOidMap();
        List<Graphic> gList = new ArrayList<Graphic>();
        for (Graphic graphic : graphics) {
            Integer oid = (Integer) graphic.getAttributeValue(objectIdField);
            if (oid == null) {
                continue;
            }
            if (selIDs != null && Arrays.binarySearch(selIDs, oid.intValue()) >= 0) {
                continue;
            }
            Integer gid = gMap.get(oid);
            if (gid != null) {
                removeGraphic(gid.intValue());
                gList.add(graphic);
            }

        }
        addGraphics(gList.toArray(new Graphic[0]));

    }

    void applySelection(FeatureSet fs, SELECTION_METHOD selectionMethod) {

        if (selectionMethod == null
                || selectionMethod == SELECTION_METHOD.NEW) {
            this.clearSelection();
        }
        Graphic[] graphics = (fs == null) ? null : fs.getGraphics();
        if (graphics != null) {
            Map<Integer, Integer> gMap = getGraphicIdByOidMap();
            for (Graphic graphic : graphics) {
                Map<String, Object> attr = graphic.getAttributes();
                Integer oid = (attr == null) ? null : (Integer) attr
                        .get(objectIdField);

                Integer gid = gMap.get(oid);
                switch (selectionMethod) {
                    case ADD:
                    case NEW:
                        if (gid != null) {
                            removeGraphic(gid);
                        }
                        int id = addGraphic(graphic);
                        setSelectedGraphics(new int[]{id}, true);
                        break;
                    case SUBTRACT:
                        if (this.options.mode == MODE.SELECTION) {
                            if (gid != null) {
                                removeGraphic(gid.intValue());
                            }
                        } else {
                            if (gid != null) {
                                setSelectedGraphics(
                                        new int[]{gid.intValue()}, false);
                            }
                        }
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Futures are held weakly so that finished queries do not keep their results alive.
     * ConcurrentLinkedQueue allows removing entries while iterating over it. cancel(true)
     * interrupts the running task, and FeatureSetCallback checks for that interruption.
     */
    void cancelPendingQueries() {
        for (WeakReference<Future<FeatureSet>> query : pendingQueries) {
            if (query == null) {
                continue;
            }
            pendingQueries.remove(query);
            Future<FeatureSet> future = query.get();
            if (future != null) {
                future.cancel(true);
            }
        }
    }

    /**
     * The projected service extent is computed on the first call and reused afterwards, even if
     * the spatial reference changes later. No projection is done when either spatial reference is
     * unknown or both are equal.
     */
    Envelope getProjectedExtent() {
        if (cachedExtent == null) {
            Envelope reprojectedEnvelope = null;
            Envelope serviceExtent = getFullExtent();
            if (serviceExtent == null || serviceExtent.isEmpty()) {
                return null;
            }
            SpatialReference serviceSR = getDefaultSpatialReference();
            SpatialReference mapSR = getSpatialReference();
            if (mapSR == null || serviceSR == null || com.esri.core.internal.util.d.a(serviceSR, mapSR)) {
                cachedExtent = serviceExtent;
                return cachedExtent; // no projection needed
            }
            reprojectedEnvelope = new Envelope();
            reprojectedEnvelope = (Envelope) GeometryEngine.project(
                    serviceExtent, serviceSR, mapSR);
            cachedExtent = reprojectedEnvelope;
        }

        return cachedExtent;
    }

    /**
     * Refreshes only a visible layer that has completed both initialization events.
     */
    void refreshIfVisible() {
        if (isVisible() && loadState.get() == 2 && updater != null) {
            updater.shouldRefresh();
        }
    }

    /**
     * Refreshes the layer.
     */
    public void refresh() {
        refreshIfVisible();
    }

    /**
     * Marks a refresh as pending before running it, so updaters that check needsRefresh act on it.
     */
    void refreshFeatures(boolean forceImmediateUpdate) {
        if (isInitialized()) {
            updater.needsRefresh = true;
            updater.refresh(forceImmediateUpdate);
            Log.i("ArcGIS", "Refresh Features:" + forceImmediateUpdate);
        }
    }

    private i buildFeatureQuery(Query query) {
        i queryAttributes = new i();
        queryAttributes.a(query.getWhere());
        queryAttributes.b(query.getText());
        queryAttributes.a(query.getGeometry());
        queryAttributes.a(query.getSpatialRelationship());
        queryAttributes.c(query.getInSpatialReference());
        queryAttributes.b(query.getOutSpatialReference());
        queryAttributes.a(query.isReturnGeometry());
        queryAttributes.a(query.getOutFields());
        queryAttributes.a(query.getObjectIdsInLong());
        queryAttributes.b(query.isReturnIdsOnly());
        queryAttributes.a(query.getMaxAllowableOffset());
        // The time extent is sent only for time-aware layers.
        if (isTimeAware()) {
            queryAttributes.a(query.getTimeExtent());
        }

        return queryAttributes;
    }

    void executeQuery(final Query query,
                      final CallbackListener<FeatureSet> callback, boolean onSameThread) {
        if (featureCollection) {
            throw new UnsupportedOperationException("The operation is not supported for feature collection.");
        }

        final String url = getUrl();
        final i queryAttributes = buildFeatureQuery(query);

        final h task = new h(queryAttributes, url, credentials, new TaskListener<FeatureSet>() {
            @Override
            public void onCompletion(short taskType, FeatureSet featureSet) {
                if (taskType == 1) {
                    fillFields(featureSet);
                    callback.onCallback(featureSet);
                }

            }

            @Override
            public void onError(Throwable error) {
                callback.onError(error);
                Log.w("ArcGIS", error);
            }

        });
        // Queries with the flag set go to the pool executor and are tracked, so
        // cancelPendingQueries can stop them. Other queries go to the service executor untracked.
        // If that executor rejects the task, the callback is never called.
        if (onSameThread) {
            Future<FeatureSet> future = getPoolExecutor()
                    .submit(task);
            pendingQueries.add(new WeakReference<Future<FeatureSet>>(future));
        } else {
            try {
                getServiceExecutor().submit(task);
            } catch (RejectedExecutionException ree) {
                // Do nothing
            }
        }
    }

    void executeIdQuery(final Query query,
                        final CallbackListener<int[]> callback) {
        if (featureCollection) {
            throw new UnsupportedOperationException("The operation is not supported for feature collection.");
        }

        // Sets returnIdsOnly on the caller's query object.
        query.setReturnIdsOnly(true);
        final String url = getUrl();
        final i queryAttributes = buildFeatureQuery(query);

        final h task = new h(queryAttributes, url,
                this.credentials, new TaskListener<FeatureSet>() {
            @Override
            public void onCompletion(short taskType, FeatureSet featureSet) {
                if (taskType == 1) {
                    fillFields(featureSet);
                    deliverObjectIds(callback, featureSet);
                }
            }

            @Override
            public void onError(Throwable error) {
                callback.onError(error);
                Log.w("ArcGIS", error);
            }
        });

        try {
            getServiceExecutor().submit(task);
        } catch (RejectedExecutionException ree) {
            // do nothing
        }

    }

    void fillFields(FeatureSet featureSet) {
        if (featureSet != null && featureSet.getFields() == null
                && serviceInfo != null && serviceInfo.getFields() != null) {
            featureSet.setFields(Arrays.asList(serviceInfo.getFields()));
        }
    }

    /**
     * A missing or empty id list is delivered as null, not as an empty array.
     */
    void deliverObjectIds(CallbackListener<int[]> callback,
                          FeatureSet featureSet) {
        Integer[] newIds = (featureSet != null) ? featureSet.getObjectIds()
                : null;
        int[] primitiveOIDs = null;
        if (newIds != null && newIds.length > 0) {
            // convert to an int[] from an Integer[]
            primitiveOIDs = new int[newIds.length];
            int index = 0;
            for (Integer oid : newIds) {
                primitiveOIDs[index++] = oid.intValue();
            }
        }
        callback.onCallback(primitiveOIDs);
    }

    native int[] nativeQueryFeaturesGID(long handle, int[] gids, byte[] filter,
                                        String outFields);

    void queryCachedFeatures(final Query query,
                             final CallbackListener<FeatureSet> callback) {
        // The native handle is captured when the task is submitted, not when it runs.
        final long handle = nativeHandle;
        try {
            getServiceExecutor().submit(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (isInitialized()) {

                            ArrayList<String> fields = new ArrayList<String>();
                            if (options.outFields != null) {
                                for (String f : options.outFields) {
                                    if (f != null && f.equals("*")) {
                                        break;
                                    }
                                    fields.add(f);
                                }
                            }

                            int[] gids = nativeQueryFeaturesGID(
                                    handle,
                                    query.getObjectIds(),
                                    (query.getGeometry() == null) ? null
                                            : GeometryEngine
                                            .geometryToEsriShape(query
                                                    .getGeometry()),
                                    getObjectIdField());
                            // The callback receives null when no cached graphic matches.
                            FeatureSet fs = null;
                            if (gids != null && gids.length > 0) {
                                ArrayList<Graphic> graphics = new ArrayList<Graphic>();
                                for (int gid : gids) {
                                    Graphic g = getGraphic(gid);
                                    if (g != null) {
                                        graphics.add(g);
                                    }
                                }
                                if (!graphics.isEmpty()) {
                                    fs = new FeatureSet();
                                    fs.setSpatialReference(getSpatialReference());
                                    fs.setGraphics(graphics
                                            .toArray(new Graphic[0]));
                                }
                            }
                            callback.onCallback(fs);
                        } else {
                            Exception runtimeException = new UnsupportedOperationException(
                                    "Layer is not initialized.");
                            callback.onError(runtimeException);
                        }
                    } catch (Exception ex) {
                        Log.e("ArcGIS", "query Cached Features Failed.", ex);
                        callback.onError(ex);
                    }
                }
            });
        } catch (RejectedExecutionException ree) {
            // do nothing
        }
    }

    native int[] nativeQueryOIDs(long handle, int[] gids, byte[] filter,
                                 String outFields);

    void queryCachedObjectIds(final Query query,
                              final CallbackListener<int[]> callback) {
        query.isReturnIdsOnly();
        final long handle = nativeHandle;
        try {
            getServiceExecutor().submit(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (isInitialized()) {

                            ArrayList<String> fields = new ArrayList<String>();
                            if (objectIdField != null && objectIdField.length() > 0) {
                                fields.add(objectIdField);
                            }

                            int[] oids = nativeQueryOIDs(
                                    handle,
                                    query.getObjectIds(),
                                    (query.getGeometry() == null) ? null
                                            : GeometryEngine
                                            .geometryToEsriShape(query
                                                    .getGeometry()),
                                    getObjectIdField());

                            callback.onCallback(oids);
                        } else {
                            Exception runtimeException = new UnsupportedOperationException(
                                    "Layer is not initialized.");
                            callback.onError(runtimeException);
                        }
                    } catch (Exception ex) {
                        Log.e("ArcGIS", "query Cached FeaturesID Failed.", ex);
                        callback.onError(ex);
                    }
                }
            });
        } catch (RejectedExecutionException ree) {
            // do nothing
        }
    }

    /**
     * Mutates the given query and returns the same instance. For example, definition expression
     * "STATUS = 1" and where "TYPE = 2" become "STATUS = 1 AND TYPE = 2". If only one of them is
     * non-blank, it is used alone.
     */
    Query applyLayerFilters(Query query) {
        StringBuilder where = new StringBuilder();
        int accum = 0;
        if (definitionExpression != null
                && definitionExpression.trim().length() > 0) {
            where.append(definitionExpression);
            accum++;
        }

        String g2 = query.getWhere();
        if (g2 != null && g2.trim().length() > 0) {
            if (accum > 0) {
                where.append(" AND ");
            }
            where.append(g2);
            accum++;
        }
        if (accum > 0) {
            query.setWhere(where.toString());
        }

        // The layer's configured outFields replace whatever fields the query asked for. Only when
        // neither sets any fields are all fields ("*") requested.
        if (options.outFields != null && options.outFields.length > 0) {
            query.setOutFields(options.outFields);

        } else if (query.getOutFields() == null) {
            query.setOutFields(new String[]{"*"});
        }

        if (getSpatialReference() != null) {
            query.setOutSpatialReference(getSpatialReference());
        }

        if (isTimeAware() && this.timeInterval != null) {
            query.setTimeExtent(this.timeInterval);
        }

        // Geometries are generalized only for layers that are not editable, so features that may
        // be edited keep their full geometry.
        if (!editable && this.options.maxAllowableOffset > 0) {
            query.setMaxAllowableOffset(this.options.maxAllowableOffset);
        }

        return query;
    }

    /**
     * Selects the features that match the given query.
     *
     * @param query    The query on which the selection will be applied.
     * @param selectionMethod
     * @param callback The call back is optional, only to be used, if you need to be
     *                 told when it is done.
     */
    public void selectFeatures(Query query,
                               SELECTION_METHOD selectionMethod,
                               CallbackListener<FeatureSet> callback) {
        final Query q2 = applyLayerFilters(query);

        if (canQueryLocally(q2)) {
            queryCachedFeatures(q2, new FeatureSetCallback(callback, selectionMethod, null, true, false));
        } else {
            executeQuery(q2, new FeatureSetCallback(callback, selectionMethod, null, true, false), false);
        }

    }

    /**
     * Returns null when the layer has no graphics at all, and an empty array when graphics exist
     * but none is selected.
     */
    public Graphic[] getSelectedFeatures() {
        if (getNumberOfGraphics() < 1) {
            return null;
        }
        List<Graphic> selected = new ArrayList<Graphic>();
        // no need to check selected Ids
        int[] ids = getSelectionIDs();
        if (ids != null) {
            Graphic g;
            for (int id : ids) {
                g = getGraphic(id);
                if (g != null) {
                    selected.add(g);
                }
            }
        }

        return selected.toArray(new Graphic[0]);
    }

    Map<Integer, Graphic> getSelectedGraphicsByOid() {
        Map<Integer, Graphic> selMap = new HashMap<Integer, Graphic>();
        if (getNumberOfGraphics() <= 0 || getObjectIdField() == null) {
            return selMap;
        }
        int[] ids = getSelectionIDs();
        if (ids != null) {
            Graphic g;
            for (int id : ids) {
                g = getGraphic(id);
                if (g != null) {
                    Integer oid = (Integer) g.getAttributeValue(objectIdField);
                    if (oid != null) {
                        selMap.put(oid, g);
                    }
                }
            }
        }
        return selMap;

    }

    /**
     * Pairs object ids with graphic ids by array position, so both arrays must describe the
     * graphics in the same order. If an object id appears twice, the later graphic id wins. An
     * empty map is returned when the layer has no graphics or no object id field.
     */
    Map<Integer, Integer> getGraphicIdByOidMap() {
        Map<Integer, Integer> gMap = new HashMap<Integer, Integer>();
        int[] ids = getGraphicIDs();
        if (ids != null && ids.length > 0 && objectIdField != null
                && objectIdField.length() > 0) {
            int[] oids = getGraphicOIDs(getObjectIdField());
            for (int i = 0; i < ids.length; i++) {
                gMap.put(new Integer(oids[i]), new Integer(ids[i]));
            }
        }
        return gMap;
    }

    /**
     * <p>Return the graphic id of a graphic with the specified object id in the layer.</p>
     * <p>Note: When graphic elements are updated in ArcGIS server, graphic ids
     * will generally change, while object ids are permanent. Since graphic ids
     * will change, it's generally best not to save graphic ids, but rather save object ids.</p>
     * <p>The graphic id can be passed to methods such as <code>setGraphicVisible()</code>, <code>removeGraphic()</code>,
     * <code>getGraphic()</code>, or <code>setSelectedGraphics()</code>.</p>
     *
     * @param oid
     * @return Returns the graphic id with the specified object id in the layer. This returns -1 if no such graphic exists
     */
    public int getGraphicIDWithOID(int oid) {
        // Returns -1 when the object id is absent or no object id field is known. The search is
        // linear in the number of graphics.
        int[] gids = null;
        int gid = -1;
        gids = getGraphicIDs();
        if (gids == null || gids.length <= 0) {
            return gid;
        }
        if (objectIdField == null || objectIdField.length() <= 0) {
            return gid;
        }
        int[] oids = null;
        oids = getGraphicOIDs(getObjectIdField());
        if (oids == null || oids.length <= 0) {
            return gid;
        }
        for (int i = 0; i < oids.length; i++) {
            if (oids[i] == oid) {
                gid = gids[i];
                break;
            }
        }
        return gid;
    }

    /**
     * <p>Return a map of graphic ids being paired with the specified object ids in the layer.</p>
     * <p>Note: When graphic elements are updated in ArcGIS server, graphic ids
     * will generally change, while object ids are permanent. Since graphic ids
     * will change, it's generally best not to save graphic ids, but rather save object ids.</p>
     * <p>The graphic ids can be passed to methods such as <code>setGraphicVisible()</code>, <code>removeGraphic()</code>,
     * <code>getGraphic()</code>, or <code>setSelectedGraphics()</code>.</p>
     *
     * @param oids
     * @return a map of graphic ids being paired with the specified object ids in
     * the layer. This returns -1 if no such object id in the layer.
     */
    public Map<Integer, Integer> getGraphicIDsWithOIDs(int[] oids) {
        // Every requested object id is present in the result, with -1 as the value for ids that
        // have no graphic.
        Map<Integer, Integer> gMaps = new HashMap<Integer, Integer>();
        if (oids == null || oids.length <= 0) {
            return gMaps;
        }
        for (int oid : oids) {
            gMaps.put(oid, -1);
        }
        int[] gIds = getGraphicIDs();
        if (gIds == null || gIds.length <= 0) {
            return gMaps;
        }
        if (objectIdField == null || objectIdField.length() <= 0) {
            return gMaps;
        }
        int[] goids = getGraphicOIDs(getObjectIdField());
        if (goids == null || goids.length <= 0) {
            return gMaps;
        }
        for (int oid : oids) {
            for (int i = 0; i < goids.length; i++) {
                if (goids[i] == oid) {
                    gMaps.put(oid, gIds[i]);
                    break;
                }
            }
        }
        return gMaps;
    }

    /**
     * Adds an attachment for a feature in this layer.
     *
     * @param oid      The Object Id of the feature where the attachment will be
     *                 added.
     * @param file     The file object to attach. This is expected to be a file on
     *                 the file system.
     * @param callback The call back for when the operation is completed.
     */
    public void addAttachment(int oid, File file,
                              CallbackListener<FeatureEditResult> callback) {
        // For "photo.jpg" the extension "jpg" is used. Names of two characters or fewer, names
        // without a dot, and names with a one-character extension get no MIME type, and no content
        // type is sent.
        String mimeType = null;
        String name = file.getName();
        if (name != null && name.length() > 2) {
            int index = name.lastIndexOf('.');
            int length = name.length();
            index += 1;
            if (index > 0 && index < length - 1) {
                mimeType = MIME_TYPE_MAP.getMimeTypeFromExtension(name
                        .substring(index, length));
            }
        }
        addAttachment(oid, file, mimeType, callback);
    }

    public void addAttachment(int oid, File file, String contentType,
                              final CallbackListener<FeatureEditResult> callback) {

        if (featureCollection) {
            throw new UnsupportedOperationException("The operation is not supported for feature collection.");
        }

        c_2 addAttachmentAttributes = new c_2();
        addAttachmentAttributes.a(oid);
        addAttachmentAttributes.a(file, null);
        if (contentType != null && contentType.length() > 0) {
            addAttachmentAttributes.b(contentType);
        }
        final String url = getUrl();

        final a_2 addAttachmentTask = new a_2(addAttachmentAttributes, url, credentials, new TaskListener<FeatureEditResult>() {
            @Override
            public void onCompletion(short taskType, FeatureEditResult result) {
                if (taskType == 1) {
                    callback.onCallback(result);
                }
            }

            @Override
            public void onError(Throwable error) {
                callback.onError(error);
                Log.w("ArcGIS", error);
            }
        });

        try {
            getServiceExecutor().submit(addAttachmentTask);
        } catch (RejectedExecutionException ree) {
            // do nothing
        }
    }

    /**
     * Deletes one or more attachments from a feature in this feature layer.
     *
     * @param oid                   The object id of the feature from which the attachments will
     *                              get deleted.
     * @param attachmentIds         The individual ids of the attachments.
     * @param editResultsCallback   The callback for the asynchronous operation. See
     *                              {@link FeatureEditResult} to understand the kind of
     *                              information that will be returned upon completion.
     */
    public void deleteAttachments(
            int oid,
            int[] attachmentIds,
            final CallbackListener<FeatureEditResult[]> editResultsCallback) {

        if (featureCollection) {
            throw new UnsupportedOperationException("The operation is not supported for feature collection.");
        }

        c_2 deleteAttachmentAttributes = new c_2();
        deleteAttachmentAttributes.a(oid);
        long[] lids = toLongArray(attachmentIds);
        deleteAttachmentAttributes.a(lids);

        final String url = getUrl();
        b_2 deleteAttachmentTask = new b_2(deleteAttachmentAttributes, url, credentials,
                new TaskListener<FeatureEditResult[]>() {
                    @Override
                    public void onCompletion(short taskType, FeatureEditResult[] results) {
                        if (taskType == 1) {
                            editResultsCallback.onCallback(results);
                        }
                    }

                    @Override
                    public void onError(Throwable error) {
                        editResultsCallback.onError(error);
                        Log.w("ArcGIS", error);
                    }
                });
        try {
            getServiceExecutor().submit(deleteAttachmentTask);
        } catch (RejectedExecutionException ree) {
            // do nothing
        }

    }

    /**
     * A null or empty input gives null, not an empty array.
     */
    private long[] toLongArray(int[] instances) {
        long[] longs = null;
        if (instances != null && instances.length > 0) {
            longs = new long[instances.length];
            for (int i = 0; i < instances.length; i++) {
                longs[i] = instances[i];
            }
        }
        return longs;
    }

    /**
     * Queries the attachments belonging to the feature specified by the
     * objectId.
     *
     * @param oid      The Object Id of the feature.
     * @param callback The call back method that will receive the attachment
     *                 information.
     */
    public void queryAttachmentInfos(int oid,
                                     final CallbackListener<AttachmentInfo[]> callback) {

        if (featureCollection) {
            throw new UnsupportedOperationException("The operation is not supported for feature collection.");
        }

        c_2 attachmentQueryParams = new c_2();
        attachmentQueryParams.a(oid);
        final String url = getUrl();

        final com.esri.core.internal.tasks.ags.d queryTask = new com.esri.core.internal.tasks.ags.d(
                attachmentQueryParams, url, credentials,
                new TaskListener<AttachmentInfo[]>() {
                    @Override
                    public void onCompletion(short taskType, AttachmentInfo[] result) {
                        if (taskType == 1) {
                            callback.onCallback(result);
                        }
                    }

                    @Override
                    public void onError(Throwable error) {
                        callback.onError(error);
                        Log.w("ArcGIS", error);
                    }
                });

        try {
            getServiceExecutor().submit(queryTask);
        } catch (RejectedExecutionException ree) {
            // do nothing
        }

    }

    /**
     * results must contain three arrays, for adds, deletes and updates in that order, each indexed
     * like the matching input array. Any other shape is ignored without notice. Exceptions go to
     * callback.onError, and applyEdits then still calls onCallback, so a caller may see both.
     */
    void applyEditResults(Graphic[] addedGraphics, Graphic[] deletedGraphics,
                          Graphic[] updatedGraphics, FeatureEditResult[][] results,
                          CallbackListener<FeatureEditResult[][]> callback) {
        try {
            if (results == null || results.length != 3) {
                return;
            }

            String userName = getCredentials() == null ? null
                    : getCredentials().getUserName();

            Long time = Long.valueOf(System.currentTimeMillis());
            if (addedGraphics != null && addedGraphics.length > 0) {
                List<Graphic> succShapes = new ArrayList<Graphic>();
                for (int i = 0; i < results[0].length; i++) {
                    if (results[0][i].isSuccess()) {
                        final Map<String, Object> attr = addedGraphics[i].getAttributes();
                        if (objectIdField != null && !objectIdField.equals("")) {
                            // The object id assigned by the server is written into the attributes
                            // before the graphic is cached, so later refreshes and deletes can
                            // match it by object id.
                            attr.put(objectIdField, (int) results[0][i].getObjectId());
                        }
                        if (this.serviceInfo.getGlobalIdField() != null && !this.serviceInfo.getGlobalIdField().equals("")) {
                            attr.put(this.serviceInfo.getGlobalIdField(), results[0][i].getGlobalId());
                        }
                        if (this.editFieldsInfo != null) {
                            if (this.editFieldsInfo.getCreatorField() != null) {
                                // The creator and creation time are filled in locally from the
                                // current credentials and the device clock in epoch milliseconds,
                                // since the server values are not returned here.
                                attr.put(this.editFieldsInfo.getCreatorField(), userName);
                            }
                            if (this.editFieldsInfo.getCreationDateField() != null) {
                                // System.currentTimeMillis (UTC time)
                                attr.put(this.editFieldsInfo.getCreationDateField(), time);
                            }
                        }
                        Graphic newShape = new Graphic(addedGraphics[i].getGeometry(), null, attr);
                        succShapes.add(newShape);
                    }
                }
                // The added features are cached without a symbol, so the renderer draws them.
                addNewGraphics(succShapes.toArray(new Graphic[0]));
            }

            // deleted features
            if (deletedGraphics != null && deletedGraphics.length > 0) {
                ArrayList<Integer> oids = new ArrayList<Integer>();
                for (int i = 0; i < results[1].length; i++) {
                    if (results[1][i].isSuccess()) {
                        oids.add((int) results[1][i].getObjectId());
                    }
                }

                // Deletes are matched by the object ids the server reports, not by the input
                // graphics.
                removeGraphicsByIds(oids);
            }

            // updated features
            if (updatedGraphics != null && updatedGraphics.length > 0) {
                List<Graphic> succShapes = new ArrayList<Graphic>();
                for (int i = 0; i < results[2].length; i++) {
                    if (results[2][i].isSuccess()) {
                        Graphic graphic = updatedGraphics[i];
                        if (graphic != null) {
                            final Map<String, Object> attr = graphic.getAttributes();
                            if (this.editFieldsInfo != null) {
                                if (this.editFieldsInfo.getEditorField() != null) {
                                    attr.put(this.editFieldsInfo.getEditorField(), userName);
                                }
                                if (this.editFieldsInfo.getEditDateField() != null) {
                                    // System.currentTimeMillis (UTC time)
                                    attr.put(this.editFieldsInfo.getEditDateField(), time);
                                }
                            }
                            Graphic newShape = new Graphic(updatedGraphics[i].getGeometry(), null, attr);
                            succShapes.add(newShape);
                        }
                    }
                }
                // Updated features replace only graphics already in the cache (see
                // updateCachedGraphics).
                updateCachedGraphics(succShapes.toArray(new Graphic[0]));
            }
        } catch (Exception ex) {
            Log.e("ArcGIS", "Failed when updating local features.", new IllegalArgumentException("The applyEdits failed.\n" + ex));
            callback.onError(ex);
        }
    }

    /**
     * Applies the edit operations of the given features to the feature table on
     * the server.
     *
     * @param adds                The graphic objects to be added.
     * @param deletes             The graphic objects to be deleted, identified by their object ids.
     * @param updates             The graphic objects to be applied to the existing features.
     * @param editResultsCallback The callback for the operation. See
     *                            {@link FeatureEditResult} to understand the kind of
     *                            information that will be returned upon an edit completion.
     */
    public void applyEdits(final Graphic[] adds, final Graphic[] deletes,
                           final Graphic[] updates,
                           final CallbackListener<FeatureEditResult[][]> editResultsCallback) {

        if (featureCollection) {
            throw new UnsupportedOperationException(
                    "The operation is not supported for feature collection.");
        }

        com.esri.core.internal.tasks.ags.i editFeaturesAttributes = new com.esri.core.internal.tasks.ags.i();

        editFeaturesAttributes.a = adds;
        // Deleted graphics are identified by their object id attribute. A graphic without an
        // Integer or Long id contributes -1.
        long[] deleteIds = toLongIds(deletes);
        editFeaturesAttributes.b = deleteIds;
        editFeaturesAttributes.c = updates;
        editFeaturesAttributes.e = allowGeometryUpdates;
        editFeaturesAttributes.a(getSpatialReference());

        final com.esri.core.internal.tasks.ags.h editFeaturesTask = new com.esri.core.internal.tasks.ags.h(editFeaturesAttributes,
                getUrl(), credentials,
                new TaskListener<FeatureEditResult[][]>() {
                    @Override
                    public void onCompletion(short taskType, FeatureEditResult[][] results) {
                        if (taskType == 1) {
                            applyEditResults(adds, deletes, updates, results, editResultsCallback);
                            editResultsCallback.onCallback(results);
                        }
                    }

                    @Override
                    public void onError(Throwable error) {
                        editResultsCallback.onError(error);
                        Log.w("ArcGIS", error);
                    }
                });
        try {
            getServiceExecutor().submit(editFeaturesTask);
        } catch (RejectedExecutionException ree) {
            // do nothing
        }

    }

    void removeGraphicsByIds(List<Integer> oids) {
        if (oids.isEmpty()) {
            return;
        }
        Map<Integer, Integer> gMap = getGraphicIdByOidMap();
        for (Integer oid : oids) {
            Integer gid = gMap.get(oid);
            if (gid != null) {
                removeGraphic(gid.intValue());
            }
        }

    }

    final long[] toLongIds(Graphic[] graphics) {
        long[] longs = null;
        if (graphics != null && graphics.length > 0) {
            longs = new long[graphics.length];
            for (int i = 0; i < graphics.length; i++) {

                longs[i] = getObjectIdValue(graphics[i], this.objectIdField);
            }
        }
        return longs;
    }

    /**
     * Only Integer and Long attribute values are read. Any other type, or a missing value, gives
     * -1.
     */
    private long getObjectIdValue(Graphic graphic, String oidFieldName) {
        long longValue = -1;
        Object objectIDValue = graphic.getAttributeValue(oidFieldName);
        if (objectIDValue instanceof Integer) {
            longValue = ((Integer) objectIDValue).longValue();
        } else if (objectIDValue instanceof Long) {
            longValue = ((Long) objectIDValue).longValue();
        }
        return longValue;
    }

    /**
     * Represent the capabilities a feature layer has to editing
     * features.
     */
    public static class EditCapabilities {
        boolean canCreate = true;
        boolean canUpdate = true;
        boolean canDelete = true;

        /**
         * Returns true if the layer supports the creation of new features.
         *
         * @return
         */
        public boolean isCreate() {
            return canCreate;
        }

        /**
         * Returns true if the layer supports the updates for features.
         *
         * @return
         */
        public boolean isUpdate() {
            return canUpdate;
        }

        /**
         * Returns true if the layer supports the deletion of features.
         *
         * @return
         */
        public boolean isDelete() {
            return canDelete;
        }
    }

    /**
     * Returns true if the layer supports editing.
     *
     * @return
     */
    public boolean isEditable() {
        return featureCollection ? false : editable;
    }

    /**
     * Gets edit-related information of the given graphic.
     *
     * @param feature    The graphic.
     * @param actionType The kind of edit.
     * @return
     */
    public EditInfo getEditInfo(Graphic feature, EditInfo.ACTION_TYPE actionType) {

        if (this.editFieldsInfo == null) {
            return null;
        }
        String editor = null;
        long time = Long.MIN_VALUE;
        // EDIT reads the editor fields, and every other action type reads the creator fields.
        // Long.MIN_VALUE marks a missing date. null is returned when neither an editor name nor a
        // date is present.
        switch (actionType) {
            case EDIT:
                editor = this.editFieldsInfo.getEditorField() != null ? (String) feature
                        .getAttributeValue(this.editFieldsInfo
                                .getEditorField()) : null;
                time = this.editFieldsInfo.getEditDateField() != null ? com.esri.core.internal.util.b
                        .a(feature.getAttributeValue(this.editFieldsInfo
                                .getEditDateField())) : Long.MIN_VALUE;
                break;
            default:
                editor = this.editFieldsInfo.getCreatorField() != null ? (String) feature
                        .getAttributeValue(this.editFieldsInfo
                                .getCreatorField()) : null;
                time = this.editFieldsInfo.getCreationDateField() != null ? com.esri.core.internal.util.b
                        .a(feature.getAttributeValue(this.editFieldsInfo
                                .getCreationDateField())) : Long.MIN_VALUE;
                break;
        }

        return (((editor == null || editor.length() == 0) && time == Long.MIN_VALUE) ? null
                : (new EditInfo(editor, time, actionType)));
    }

    /**
     * Gets the edit capabilities of the given Feature. If the feature is null,
     * the capabilities of the layer are returned as the service lists them.
     * If the feature is specified, ownership-based access control is also
     * taken into account.
     *
     * @param feature The feature to check. If null, the service level capabilities can
     *                be retrieved.
     * @return
     */
    public EditCapabilities getEditCapabilities(Graphic feature) {
        // A non-editable layer allows nothing. An editable service that lists none of create,
        // update or delete allows all three.
        EditCapabilities caps = new EditCapabilities();

        if (!editable) {
            caps.canCreate = false;
            caps.canUpdate = false;
            caps.canDelete = false;
        } else {
            LayerServiceCapabilities fsCaps = getCapabilities();
            if (fsCaps.isCreateSupported() || fsCaps.isUpdateSupported()
                    || fsCaps.isDeleteSupported()) {
                if (!fsCaps.isCreateSupported()) {
                    caps.canCreate = false;
                }
                if (!fsCaps.isUpdateSupported()) {
                    caps.canUpdate = false;
                }
                if (!fsCaps.isDeleteSupported()) {
                    caps.canDelete = false;
                }
            }
            // then do some more fine grained checks.
            if (feature == null || ownershipAccessControl == null) {
                return caps;
            }
            String userId = getCredentials() == null ? null : getCredentials()
                    .getUserName();
            String creator = editFieldsInfo == null ? null : (String) feature
                    .getAttributeValue(editFieldsInfo.getCreatorField());
            if (!ownershipAccessControl.isAllowOthersToUpdate()) {
                caps.canUpdate = isCreatedByUser(userId, creator);
            }
            if (!ownershipAccessControl.isAllowOthersToDelete()) {
                caps.canDelete = isCreatedByUser(userId, creator);
            }
        }

        return caps;
    }

    /**
     * Returns true if updates of geometries for features are allowed by the
     * service.
     *
     * @return
     */
    public boolean isAllowGeometryUpdates() {
        return allowGeometryUpdates;
    }

    /**
     * Queries features that match the specified parameters.
     *
     * @param query    The query parameters.
     * @param callback The call back to return the results of this task. Upon successful
     *                 completion, the feature set will be returned. When a problem is
     *                 encountered during this query, the error will be returned.
     */
    public void queryFeatures(Query query,
                              CallbackListener<FeatureSet> callback) {
        final Query q2 = applyLayerFilters(query);
        if (canQueryLocally(q2)) {
            // Local results come from the layer's own graphics, so they are passed through without
            // being applied again. Server results only refresh graphics that are already cached.
            queryCachedFeatures(q2, new FeatureSetCallback(callback, null, true, null, true, true));
        } else {
            executeQuery(q2, new FeatureSetCallback(callback, null, true, null, true, false), false);
        }
    }

    /**
     * Queries the ids of the features that match the specified parameters.
     *
     * @param query    The query parameters.
     * @param callback The call back to return the results of this task. Upon successful
     *                 completion, the array of object ids will be returned. If there
     *                 is a problem encountered during this query, the error will be
     *                 returned to the callback.
     */
    public void queryIds(Query query, final CallbackListener<int[]> callback) {
        final Query q2 = applyLayerFilters(query);
        if (canQueryLocally(q2)) {
            queryCachedObjectIds(q2, callback);
        } else {
            executeIdQuery(q2, callback);
        }
    }

    /**
     * A query can be answered from the cached graphics only if it has no time extent, no where
     * clause, no spatial reference change, and the layer fetches all fields. Callers run
     * applyLayerFilters first, so any definition expression fills the where clause and forces a
     * server query.
     */
    private boolean canQueryLocally(final Query query) {
        if (this.nativeHandle == 0) {
            return false;
        }
        if (featureCollection) {
            // A feature collection has no server, so its cached graphics are the only source.
            return true;
        }
        if (query != null) {
            if (query.getTimeExtent() != null) {
                return false;
            }
            String where = query.getWhere();
            boolean hasWhere = where != null && where.length() > 0;
            boolean inFields = options.outFields == null
                    || (options.outFields.length == 1 && "*"
                    .equals(options.outFields[0]));

            boolean outSRChanged = false;
            if (query.getOutSpatialReference() != null
                    && query.getInSpatialReference() != null) {
                outSRChanged = !query.getOutSpatialReference().equals(
                        query.getInSpatialReference());
            }
            boolean inSRChanged = false;
            if (query.getInSpatialReference() != null
                    && !com.esri.core.internal.util.d.a(
                    query.getInSpatialReference(), getSpatialReference())) {
                inSRChanged = true;
            }
            if (outSRChanged || inSRChanged || !inFields || hasWhere) {
                return false;
            }

            boolean queryLocal = false;
            switch (options.mode) {
                case SNAPSHOT:
                    // SNAPSHOT holds every feature once the last full refresh has completed.
                    queryLocal = isInitialized()
                            && updater.refreshing.get();

                    break;
                case ONDEMAND:
                    // In ONDEMAND mode only an envelope intersects query that lies within the
                    // current view extent can be answered locally.
                    if (isInitialized() && updater.refreshing.get() && !hasWhere
                            && SpatialRelationship.INTERSECTS == query.getSpatialRelationship()
                            && query.getGeometry() != null && query.getGeometry() instanceof Envelope) {
                        Envelope env = (Envelope) query.getGeometry();
                        Envelope cachedEnv = getExtentEnvelope();
                        queryLocal = cachedEnv != null
                                && !cachedEnv.isEmpty()
                                && ((cachedEnv.getXMax() >= env.getXMax()
                                && cachedEnv.getYMax() >= env.getYMax() && cachedEnv
                                .getXMin() <= env.getXMin()) && (cachedEnv
                                .getYMin() <= env.getYMin()));
                    }
                    break;

                default:
                    queryLocal = false;
                    break;
            }
            return queryLocal;
        }
        return false;
    }

    public ArcGISPopupInfo createPopupInfo() {
        PopupInfo iPopupInfo = new PopupInfo();
        iPopupInfo.setMaxScale(getMaxScale());
        iPopupInfo.setMinScale(getMinScale());
        LinkedHashMap<String, PopupFieldInfo> popupFieldInfos = new LinkedHashMap<String, PopupFieldInfo>();
        Field[] fields = getFields();
        if (fields != null) {
            for (Field field : fields) {
                PopupFieldInfo pFieldInfo = new PopupFieldInfo();
                pFieldInfo.setFieldName(field.getName());
                pFieldInfo.setLabel(field.getAlias());
                // The global id and object id fields are hidden and read-only in the popup. The
                // LinkedHashMap keeps the popup fields in the layer's field order.
                if (getGlobalIdField() != null
                        && getGlobalIdField().equals(field.getName())
                        || (getObjectIdField() != null && getObjectIdField()
                        .equals(field.getName()))) {
                    pFieldInfo.setEditable(false);
                    pFieldInfo.setVisible(false);
                }
                popupFieldInfos.put(field.getName(), pFieldInfo);
            }
        }
        iPopupInfo.setFieldInfos(popupFieldInfos);
        ArcGISPopupInfo aPopupInfo = new ArcGISPopupInfo(
                iPopupInfo);
        aPopupInfo.a = this.serviceInfo;
        aPopupInfo.setWebMapFeatureCollection(featureCollection);
        return aPopupInfo;
    }

    public Graphic createFeatureWithTemplate(FeatureTemplate template,
                                             Geometry location) {
        // With a template, its prototype map is used as the attributes. Without one, the object id
        // key is added with a null value.
        Map<String, Object> attr = new LinkedHashMap<String, Object>();
        if (template != null) {
            attr = template.getPrototype();
        } else if (getObjectIdField() != null
                && getObjectIdField().length() > 0) {
            attr.put(getObjectIdField(), null);
        }
        Graphic graphic = new Graphic(location, null, attr);
        return graphic;
    }

    public Graphic createFeatureWithType(FeatureType type, Geometry location) {
        // Only the first template of the type is used. null is returned when the type has none.
        FeatureTemplate[] templates = type.getTemplates();
        if (templates != null && templates.length > 0) {
            return createFeatureWithTemplate(templates[0], location);
        }
        return null;
    }

    /**
     * Returns true if this layer is a table.
     *
     * @return
     */
    public boolean isTable() {
        return table;
    }

    /**
     * Returns a list of feature types defined in the layer.
     *
     * @return
     */
    public FeatureType[] getTypes() {
        return (serviceInfo == null) ? null : serviceInfo.getSubTypes();
    }

    /**
     * Returns a feature type matching the given ID defined in the layer.
     *
     * @param typeId The ID of the feature type.
     * @return
     */
    public FeatureType getType(String typeId) {
        return (serviceInfo == null) ? null : serviceInfo.getSubType(typeId);
    }

    /**
     * Return a list of predefined feature templates.
     *
     * @return
     */
    public FeatureTemplate[] getTemplates() {
        // Get the templates defined at the layer level
        List<FeatureTemplate> templates = serviceInfo.getTemplates();
        return templates == null ? null : templates
                .toArray(new FeatureTemplate[0]);
    }

    /**
     * Return list of attribute fields to be downloaded locally when retrieving
     * features. Null indicates the default behavior of fetching all fields.
     *
     * @return
     */
    public String[] getOutFields() {
        // null means all fields are fetched.
        return options.outFields == null ? null : options.outFields;
    }

    /**
     * Returns the name of the field that holds the ID of features in the layer.
     *
     * @return
     */
    public String getObjectIdField() {
        // An empty field name is reported as null.
        if (objectIdField != null && objectIdField.length() > 0) {
            return objectIdField;
        }
        return null;
    }

    /**
     * Returns the name of the field that holds the type IDs of the features in
     * the layer.
     *
     * @return
     */
    public String getTypeIdField() {
        return (serviceInfo != null) ? serviceInfo.getTypeIdField() : null;

    }

    /**
     * Returns the name of the field used to label attributes in the table.
     *
     * @return
     */
    public String getDisplayField() {
        return (serviceInfo != null) ? serviceInfo.getDisplayField() : null;
    }

    /**
     * Returns the name of the global ID field of this layer.
     *
     * @return
     */
    public String getGlobalIdField() {
        return (serviceInfo != null) ? serviceInfo.getGlobalIdField() : null;
    }

    /**
     * Names are trimmed, and the object id field is appended unless it is already listed or "*" is
     * present. For example, {"NAME ", "TYPE"} with object id field OBJECTID becomes {"NAME",
     * "TYPE", "OBJECTID"}. A null or empty list means all fields.
     */
    void applyOutFields(String[] attributes) {
        if (attributes == null || attributes.length < 1) {
            options.outFields = null;
            return;
        }
        ArrayList<String> fieldList = new ArrayList<String>();
        for (String field : attributes) {
            fieldList.add(field.trim());
        }

        if (objectIdField != null && objectIdField.length() > 0
                && !(fieldList.contains(objectIdField))
                && !(fieldList.contains("*"))) {
            fieldList.add(objectIdField);
        }
        options.outFields = fieldList.toArray(new String[0]);
    }

    /**
     * Returns true if features in this layer have one or more attachment(s).
     *
     * @return
     */
    public boolean hasAttachments() {
        return (serviceInfo != null && !featureCollection) ? serviceInfo
                .isHasAttachments() : false;
    }

    /**
     * Retrieves the attachment data from the base feature by the specified
     * object id and attachment id.
     *
     * @param oid
     * @param attachmentId
     * @return
     * @throws Exception
     */
    public InputStream retrieveAttachment(int oid, int attachmentId)
            throws Exception {
        if (featureCollection) {
            throw new UnsupportedOperationException("The operation is not supported for feature collection.");
        }
        // For object id 12 and attachment 3, the request goes to "<layer url>/12/attachments/3".
        // The caller must close the returned stream.
        StringBuilder sb = new StringBuilder(getUrl());
        sb.append('/').append(oid).append("/attachments/").append(attachmentId);
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("f", "json");
        InputStream is = null;
        is = com.esri.core.internal.io.handler.a.b(sb.toString(), params, n.a(
                getUrl(), credentials));
        return is;
    }

    /**
     * Besides removing the graphics, this stops the expiration timer. Errors from cancel are
     * ignored.
     */
    public void clear() {
        removeAll();
        if (expirationTimer != null) {
            try {
                expirationTimer.cancel();
            } catch (Exception ex) {
            }
        }
    }

    /**
     * Returns the geometry type of a layer.
     *
     * @return
     */
    public Geometry.Type getGeometryType() {
        return (serviceInfo == null) ? null : serviceInfo.getGeometryType();
    }

    Envelope getExtentEnvelope() {
        Polygon polygon = this.getExtent();
        if (polygon != null && !polygon.isEmpty()) {
            Envelope env = new Envelope();
            polygon.queryEnvelope(env);
            return env;
        }

        return null;
    }

    @Override
    protected void finalize() throws Throwable {
        clear();
        super.finalize();
    }

    public LayerServiceCapabilities getCapabilities() {
        return serviceInfo == null ? null : serviceInfo.getCapabilities();
    }

    public ArcGISPopupInfo getPopupInfo() {
        return getPopupInfo(0);
    }

    /**
     * The service info is attached to a popup info only when it has none yet.
     */
    @Override
    public ArcGISPopupInfo getPopupInfo(int index) {
        ArcGISPopupInfo popupInfo = super.getPopupInfo(index);
        if (popupInfo != null && popupInfo.a == null) {
            popupInfo.a = serviceInfo;
        }
        return popupInfo;
    }

    @Override
    public void setPopupInfos(Map<Integer, ArcGISPopupInfo> popupInfos) {
        // Only popup infos of feature collections that are marked as web map collections receive
        // this layer's service info.
        if (featureCollection) {
            for (Map.Entry<Integer, ArcGISPopupInfo> it : popupInfos.entrySet()) {
                ArcGISPopupInfo popupInfo = it.getValue();
                if (popupInfo != null && popupInfo.isWebMapFeatureCollection()) {
                    popupInfo.a = serviceInfo;
                }
            }
        }
        super.setPopupInfos(popupInfos);
    }

    /**
     * A view with no width or height, or a layer without a native handle, issues no queries.
     */
    final boolean isRenderable() {
        return getWidth() > 0 && getHeight() > 0 && nativeHandle != 0L;
    }

    @Override
    public void recycle() {
        // Pending queries are cancelled first so that no result arrives for a recycled layer.
        cancelPendingQueries();
        if (expirationTimer != null) {
            expirationTimer.cancel();
        }
        super.recycle();
    }

    @Override
    protected void updateSpatialReferenceStatus(int status) {
        super.updateSpatialReferenceStatus(status);
        tryInitialUpdate();
    }

    protected void initialUpdate() {
        refreshIfVisible();
    }

    synchronized void tryInitialUpdate() {
        // Initialization needs two events, the end of initLayer and a spatial reference status
        // update, and they can come in either order. The first call moves loadState from 0 to 1
        // and the second moves it from 1 to 2 and runs the first refresh. For example, initLayer
        // finishes (0 to 1), then the map reports its spatial reference (1 to 2, initialUpdate
        // runs). While loadState is -1, neither compareAndSet succeeds, so a failed layer is never
        // refreshed.
        if (loadState.compareAndSet(1, 2)) {
            initialUpdate();
        } else {
            loadState.compareAndSet(0, 1);
        }
    }

    native int nativeAddSelectedGraphic(long handle, byte[] shapeBuffer,
                                        String jsonAttrs);

    native String nativeGetSelectionSymbol(long handle);

    native void nativeSetSelectionSymbol(long handle, String symbolJson);

    int addSelectedGraphic(Graphic graphic) {
        int id = -1;
        if (nativeHandle != 0L && graphic != null) {
            Geometry geometry = graphic.getGeometry();
            id = nativeAddSelectedGraphic(nativeHandle,
                    geometry == null ? null : GeometryEngine
                            .geometryToEsriShape(geometry), com.esri.core.internal.util.d.a(graphic
                            .getAttributes()));
        }
        return id;

    }

    @Override
    public void setGraphicVisible(int id, boolean visible) {
        super.setGraphicVisible(id, visible);
        Integer oid = getObjectID(id, getObjectIdField());
        if (oid != null && oid >= 0) {
            if (!visible) {
                if (!hiddenObjectIds.contains(oid)) {
                    hiddenObjectIds.add(oid);
                }
            } else {
                if (hiddenObjectIds.contains(oid)) {
                    hiddenObjectIds.remove(oid);
                }
            }
        }
    }

    public EditFieldsInfo getEditFieldsInfo() {
        return editFieldsInfo;
    }

    public OwnershipBasedAccessControlForFeatures getOwnershipBasedAccessControlForFeatures() {
        return ownershipAccessControl;
    }

    // time aware layers
    @Override
    public boolean isTimeAware() {
        // A layer counts as time-aware only after initialization and only if the service has time
        // info.
        return isInitialized() && this.serviceInfo.getTimeInfo() != null;
    }

    @Override
    public TimeExtent getTimeExtent() {
        return isTimeAware() ? this.serviceInfo.getTimeInfo().getTimeExtent()
                : null;
    }

    @Override
    public TimeExtent getTimeInterval() {
        return this.timeInterval;
    }

    @Override
    public void setTimeInterval(TimeExtent timeInterval) {
        // Setting a new interval marks a refresh as pending. Setting it to null does not, although
        // refresh() is still called.
        this.timeInterval = timeInterval;
        if (isInitialized() && !updater.needsRefresh && this.timeInterval != null) {
            updater.needsRefresh = true;
        }
        refresh();
    }

    @Override
    public TimeInfo getTimeInfo() {
        return isTimeAware() ? this.serviceInfo.getTimeInfo() : null;
    }

    /**
     * Returns the fraction of the last query's width or height below which the
     * current extent triggers a new query. Only applicable to ONDEMAND mode.
     *
     * @return
     */
    public double getConstraintFactor() {
        return constraintFactor;
    }

    /**
     * Sets the fraction of the last query's width or height below which the
     * current extent triggers a new query. Values greater than 1 are set to 1.
     * Only applicable to ONDEMAND mode.
     *
     * @param constraintFactor
     */
    public void setConstraintFactor(double constraintFactor) {
        // Values above 1 are clamped to 1, for example 1.5 becomes 1. There is no lower bound.
        this.constraintFactor = constraintFactor <= 1 ? constraintFactor : 1;
    }

    /**
     * Returns true if the last query to update features exceeded the transfer
     * limit of the service, so that not all matching features were returned.
     *
     * @return The value of the last request to update features.
     */
    public boolean isLastQueryExceededTransferLimit() {
        return lastQueryExceededTransferLimit;
    }

    /**
     * Sets whether the features should be queried again when the last query
     * exceeded the transfer limit. This is only supported in ONDEMAND mode and
     * for services of a version later than 10.0.
     *
     * @param requeryIfExceededTransferLimit
     */
    public void setRequeryIfExceededTransferLimit(boolean requeryIfExceededTransferLimit) {
        String ver = serviceInfo == null ? null : serviceInfo.getVersion();
        // The flag is ignored, and only logged, when the version is unknown, when it starts with
        // "10.0", or when the layer is not in ONDEMAND mode.
        if (ver == null || ver.startsWith(SUPPORTED_VERSION) || options == null || options.mode != MODE.ONDEMAND) {
            Log.i("ArcGIS", "Exceeded transfer limit is not supported. Please ensure you are using at least ArcGIS 10.1 or later, and that you are in ONDEMAND mode.");
        } else {
            this.requeryIfExceededTransferLimit = requeryIfExceededTransferLimit;
        }
    }

    public boolean isRequeryIfExceededTransferLimit() {
        return requeryIfExceededTransferLimit;
    }

    @Override
    public void setSelectedGraphics(int[] graphicIDs, boolean selected) {
        super.setSelectedGraphics(graphicIDs, selected);
        if (graphicIDs == null) {
            return;
        }
        for (int id : graphicIDs) {
            Integer oid = getObjectID(id, getObjectIdField());
            if (oid != null && oid >= 0) {
                if (selected) {
                    if (!selectedObjectIds.contains(oid)) {
                        selectedObjectIds.add(oid);
                    }
                } else {
                    if (selectedObjectIds.contains(oid)) {
                        // oid is an Integer, so this calls List.remove(Object) and removes the
                        // value. Passing an int here would remove by index instead.
                        selectedObjectIds.remove(oid);
                    }
                }
            }
        }
    }

    @Override
    public void clearSelection() {
        super.clearSelection();
        selectedObjectIds.clear();
    }

    /**
     * The tracking lists are cleared together with the graphics, so that stale object ids do not
     * protect or hide new features.
     */
    @Override
    public void removeAll() {
        super.removeAll();
        selectedObjectIds.clear();
        persistedObjectIds.clear();
        hiddenObjectIds.clear();
    }

    @Override
    public void removeGraphic(int gid) {
        // The object id must be read before super.removeGraphic, because the graphic can no longer
        // be looked up once it is gone.
        Integer oid = getObjectID(gid, getObjectIdField());
        if (oid != null && oid >= 0) {
            // These remove(Object) calls take the boxed oid, so they remove by value, not by
            // position.
            persistedObjectIds.remove(oid);
            hiddenObjectIds.remove(oid);
        }
        super.removeGraphic(gid);
    }

    /**
     * For ArcGIS feature layer, the url is the map service url with the layer
     * index (0, 1, 2, etc.) as suffix.
     *
     * @param index
     * @return the query url for ArcGIS feature layer or other URL set via the
     * setQueryUrl method.
     */
    @Override
    public final String getQueryUrl(int index) {
        String queryUrl = super.getQueryUrl(index);
        if (queryUrl != null) {
            return queryUrl;
        }
        // Without an explicit query URL, the layer URL is used when it ends with the index and the
        // service supports queries, as in "<service>/FeatureServer/3" for index 3.
        if (getUrl() != null && getUrl().endsWith(Integer.toString(index)) && getCapabilities() != null && getCapabilities().isQuerySupported()) {
            return getUrl();
        }
        return queryUrl;
    }

    /**
     * Persisted object ids protect their graphics from removal by applyFeatureSet. Ids of 0 or
     * more are tracked, and negative or missing ids are ignored.
     */
    public void setPersistedGraphics(int[] graphicIDs, boolean persisted) {
        if (graphicIDs == null) {
            return;
        }
        for (int id : graphicIDs) {
            Integer oid = getObjectID(id, getObjectIdField());
            if (oid != null && oid >= 0) {
                if (persisted) {
                    if (!persistedObjectIds.contains(oid)) {
                        persistedObjectIds.add(oid);
                    }
                } else {
                    if (persistedObjectIds.contains(oid)) {
                        persistedObjectIds.remove(oid);
                    }
                }
            }
        }
    }

    public void clearPersistedGraphics() {
        persistedObjectIds.clear();
    }
}
