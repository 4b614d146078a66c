// Stand-in for com.esri.arcgisruntime.mapping.view.MapView of ArcGIS Runtime for Android 100.x
// (not served). A plain view (no map is drawn): it holds the map, graphics overlays and the
// current viewpoint, an extent in the map's spatial reference fitted to the view's size; screen
// and map points map linearly onto that extent. Taps go to the touch listener the app sets (a
// DefaultMapViewOnTouchListener); identify finds the features of a layer within the tolerance of
// a screen point.
package com.esri.arcgisruntime.mapping.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.widget.FrameLayout;

import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.data.Feature;
import com.esri.arcgisruntime.geometry.Envelope;
import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.geometry.GeometryEngine;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.geometry.SpatialReference;
import com.esri.arcgisruntime.internal.stub.Done;
import com.esri.arcgisruntime.layers.FeatureLayer;
import com.esri.arcgisruntime.layers.Layer;
import com.esri.arcgisruntime.mapping.ArcGISMap;
import com.esri.arcgisruntime.mapping.GeoElement;
import com.esri.arcgisruntime.mapping.Viewpoint;

import java.util.ArrayList;
import java.util.List;

public class MapView extends FrameLayout {
    private ArcGISMap map;
    private Envelope extent;
    private final List<GraphicsOverlay> graphicsOverlays = new ArrayList<>();
    private final List<MapScaleChangedListener> scaleListeners = new ArrayList<>();
    private final LocationDisplay locationDisplay = new LocationDisplay();

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ArcGISMap getMap() {
        return map;
    }

    public void setMap(ArcGISMap map) {
        this.map = map;
        if (map != null) map.loadAsync();
    }

    public SpatialReference getSpatialReference() {
        if (map != null && map.getSpatialReference() != null) return map.getSpatialReference();
        return extent == null ? null : extent.getSpatialReference();
    }

    public List<GraphicsOverlay> getGraphicsOverlays() {
        return graphicsOverlays;
    }

    public LocationDisplay getLocationDisplay() {
        return locationDisplay;
    }

    public void addMapScaleChangedListener(MapScaleChangedListener listener) {
        scaleListeners.add(listener);
    }

    private int widthPx() {
        return getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
    }

    private int heightPx() {
        return getHeight() > 0 ? getHeight() : getResources().getDisplayMetrics().heightPixels;
    }

    public ListenableFuture<Boolean> setViewpointAsync(Viewpoint viewpoint) {
        return Done.of(() -> {
            Geometry target = viewpoint.getTargetGeometry();
            if (target instanceof Point && !Double.isNaN(viewpoint.getTargetScale())) {
                Point c = (Point) target;
                double half = viewpoint.getTargetScale() / metersPerMapUnit(c) / pixelsPerMeter() / 2;
                target = new Envelope(c.getX() - half * widthPx(), c.getY() - half * heightPx(),
                        c.getX() + half * widthPx(), c.getY() + half * heightPx(), c.getSpatialReference());
            }
            show(target, 0);
            return true;
        });
    }

    public ListenableFuture<Boolean> setViewpointGeometryAsync(Geometry boundingGeometry, double paddingInDips) {
        return Done.of(() -> {
            show(boundingGeometry, paddingInDips * getResources().getDisplayMetrics().density);
            return true;
        });
    }

    /** Fits the geometry's extent (in the map's spatial reference) into the view, with padding in pixels. */
    private void show(Geometry geometry, double padding) {
        SpatialReference sr = getSpatialReference();
        Envelope e = (sr == null ? geometry : GeometryEngine.project(geometry, sr)).getExtent();
        if (e.isEmpty()) return;
        double w = widthPx(), h = heightPx();
        double unitsPerPx = Math.max(e.getWidth() / Math.max(1, w - 2 * padding), e.getHeight() / Math.max(1, h - 2 * padding));
        if (unitsPerPx <= 0) unitsPerPx = extent != null ? extent.getWidth() / w : 1e-6;
        Point c = e.getCenter();
        extent = new Envelope(c.getX() - unitsPerPx * w / 2, c.getY() - unitsPerPx * h / 2,
                c.getX() + unitsPerPx * w / 2, c.getY() + unitsPerPx * h / 2, e.getSpatialReference());
        MapScaleChangedEvent event = new MapScaleChangedEvent(this);
        for (MapScaleChangedListener l : new ArrayList<>(scaleListeners)) Done.post(() -> l.mapScaleChanged(event));
    }

    public Viewpoint getCurrentViewpoint(Viewpoint.Type type) {
        if (extent == null) return null;
        return type == Viewpoint.Type.CENTER_AND_SCALE ? new Viewpoint(extent.getCenter(), getMapScale()) : new Viewpoint(extent);
    }

    private double pixelsPerMeter() {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        return dm.densityDpi / 0.0254;
    }

    private static double metersPerMapUnit(Point center) {
        SpatialReference sr = center.getSpatialReference();
        return sr != null && sr.isGeographic() ? 111319.49 * Math.cos(Math.toRadians(center.getY())) : 1;
    }

    /** Ground distance over screen distance across the view; NaN before a viewpoint is set. */
    public double getMapScale() {
        if (extent == null) return Double.NaN;
        return extent.getWidth() * metersPerMapUnit(extent.getCenter()) / widthPx() * pixelsPerMeter();
    }

    public Point screenToLocation(android.graphics.Point screenPoint) {
        if (extent == null) return null;
        return new Point(extent.getXMin() + screenPoint.x * extent.getWidth() / widthPx(),
                extent.getYMax() - screenPoint.y * extent.getHeight() / heightPx(), extent.getSpatialReference());
    }

    public android.graphics.Point locationToScreen(Point mapPoint) {
        if (extent == null) return null;
        Point p = (Point) GeometryEngine.project(mapPoint, extent.getSpatialReference());
        return new android.graphics.Point((int) Math.round((p.getX() - extent.getXMin()) * widthPx() / extent.getWidth()),
                (int) Math.round((extent.getYMax() - p.getY()) * heightPx() / extent.getHeight()));
    }

    /** The layer's features lying within tolerance (in dips) of the screen point, at most maximumResults. */
    public ListenableFuture<IdentifyLayerResult> identifyLayerAsync(Layer layer, android.graphics.Point screenPoint,
                                                                   double tolerance, boolean returnPopupsOnly, int maximumResults) {
        if (layer == null) throw new IllegalArgumentException("layer must not be null");
        // returnPopupsOnly is ignored in this stub, which always returns features; in the SDK a
        // true value returns only popups.
        return Done.of(() -> {
            List<GeoElement> elements = new ArrayList<>();
            Point location = screenToLocation(screenPoint);
            if (location != null && layer instanceof FeatureLayer && layer.isVisible()) {
                double maxDistance = tolerance * getResources().getDisplayMetrics().density * extent.getWidth() / widthPx();
                for (Feature f : ((FeatureLayer) layer).getFeatureTable().queryFeaturesAsync(null).get()) {
                    if (elements.size() >= maximumResults) break;
                    if (f.getGeometry() != null && GeometryEngine.distanceBetween(
                            GeometryEngine.project(f.getGeometry(), location.getSpatialReference()), location) <= maxDistance) {
                        elements.add(f);
                    }
                }
            }
            return new IdentifyLayerResult(layer, elements);
        });
    }

    /**
     * Does nothing in this stub; in the SDK, pause and resume stop and restart the view's drawing.
     */
    public void pause() {
    }

    public void resume() {
    }

    public void dispose() {
        graphicsOverlays.clear();
        scaleListeners.clear();
        locationDisplay.stop();
    }
}
