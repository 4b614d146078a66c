package com.esri.arcgisruntime.mapping.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.SurfaceTexture;
import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.esri.arcgisruntime.R;
import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.geometry.SpatialReference;
import com.esri.arcgisruntime.internal.concurrent.TaskFuture;
import com.esri.arcgisruntime.internal.mapping.view.GeoViewImpl;
import com.esri.arcgisruntime.internal.jni.CoreArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.internal.jni.CoreDevice;
import com.esri.arcgisruntime.internal.jni.CoreElement;
import com.esri.arcgisruntime.internal.jni.CoreGeoView;
import com.esri.arcgisruntime.internal.jni.CoreImage;
import com.esri.arcgisruntime.internal.jni.CoreTask;
import com.esri.arcgisruntime.internal.util.ImageUtils;
import com.esri.arcgisruntime.internal.util.ValidationUtils;
import com.esri.arcgisruntime.layers.Layer;
import com.esri.arcgisruntime.mapping.Bookmark;
import com.esri.arcgisruntime.mapping.SelectionProperties;
import com.esri.arcgisruntime.mapping.TimeExtent;
import com.esri.arcgisruntime.mapping.Viewpoint;
import com.esri.arcgisruntime.util.ListenableList;

import java.util.EnumSet;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Base view for displaying geographic content. It holds the attribution banner and delegates its operations to the
 * internal view implementation.
 */
public abstract class GeoView extends ViewGroup {

  /**
   * A flag to indicate whether this view has a valid size.
   */
  private final AtomicBoolean mHasValidSize = new AtomicBoolean(false);

  /* Used to dispose this view. */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  /**
   * Every delegating method dereferences this without a null check, so it must be assigned before
   * any of them runs. The constructor here only sets it to null, and only in edit mode.
   */
  protected GeoViewImpl mGeoViewImpl;

  /**
   * Creates a new GeoView.
   *
   * @param context   the context
   * @param attrs     the attributes
   */
  protected GeoView(Context context, AttributeSet attrs) {

    super(context, attrs);

    // In the layout editor no implementation is created, so calls that reach mGeoViewImpl would
    // throw there.
    if (this.isInEditMode()) {

      this.mGeoViewImpl = null;
    }

  }

  /**
   * Creates the core view backing this GeoView.
   *
   * @param context   the context
   *
   * @return the core view
   */
  protected abstract CoreGeoView createCoreView(Context context);

  /**
   * Gets the draw status of this view.
   *
   * @return the draw status
   */
  public DrawStatus getDrawStatus() {

    return mGeoViewImpl.getDrawStatus();
  }

  /**
   * Indicates by value of true if the attribution text is visible.
   *
   * @return true if attribution text is visible; false otherwise
   */
  public boolean isAttributionTextVisible() {

    return mGeoViewImpl.isAttributionTextVisible();
  }

  /**
   * Sets whether the attribution text displays at the bottom.
   *
   * @param visible set this to true to show attribution texts; set to false to hide the attributions
   */
  public void setAttributionTextVisible(boolean visible) {

    // The implementation is updated before the banner is touched, so the state still changes when
    // the banner has not been inflated and the method returns early.
    mGeoViewImpl.setAttributionTextVisible(visible);
    View mapViewBanner = this.findViewById(R.id.mapview_esribanner_layout);
    if(mapViewBanner == null) {
      return;
    }
    if (visible) {
      if (mapViewBanner.getVisibility() != View.VISIBLE) {
        mapViewBanner.setVisibility(VISIBLE);
      }
    } else {
      // INVISIBLE rather than GONE keeps the banner's layout space reserved while it is hidden.
      if (mapViewBanner.getVisibility() != View.INVISIBLE) {
        mapViewBanner.setVisibility(View.INVISIBLE);
      }
    }
    // Any visibility change also collapses an expanded attribution back to one line.
    TextView mapAttributionTextView = (TextView) mapViewBanner.findViewById(R.id.mapview_esribanner_attribution_text);
    if (mapAttributionTextView != null) {
      mapAttributionTextView.setSingleLine(true);
    }
  }

  /**
   * Gets the attribution text on the bottom of the GeoView.
   *
   * @return the attribution string
   */
  public String getAttributionText() {

    return mGeoViewImpl.getAttributionText();
  }

  /**
   * Returns true if the view is currently navigating.
   *
   * @return true if navigating, false if not.
   */
  public boolean isNavigating() {

    return mGeoViewImpl.isNavigating();
  }

  /**
   * Returns true if maps are wrapping around horizontally.
   *
   * @return true if wrap around is enabled.
   */
  public boolean isWrapAroundEnabled() {

    return mGeoViewImpl.isWrapAroundEnabled();
  }

  /**
   * Sets the viewpoint of this GeoView.
   *
   * @param viewpoint the viewpoint to show
   */
  public void setViewpoint(Viewpoint viewpoint) {

    mGeoViewImpl.setViewpoint(viewpoint);
  }

  /**
   * Sets the viewpoint of this GeoView, animating the change.
   *
   * @param viewpoint the Viewpoint to animate to
   * @return ListenableFuture with boolean value as the result of the future.
   */
  public ListenableFuture<Boolean> setViewpointAsync(Viewpoint viewpoint){

    return mGeoViewImpl.setViewpointAsync(viewpoint);
  }

  /**
   * Sets the viewpoint of this GeoView, animating the change over the given duration.
   *
   * @param viewpoint the Viewpoint to animate to
   * @param duration the duration to animate over
   * @return ListenableFuture with boolean value as the result of the future.
   */
  public ListenableFuture<Boolean> setViewpointAsync(Viewpoint viewpoint, float duration) {

    return mGeoViewImpl.setViewpointAsync(viewpoint, duration);
  }

  /**
   * Returns the current viewpoint of the given type.
   *
   * @param type the Viewpoint type
   *
   * @return the current Viewpoint
   */
  public Viewpoint getCurrentViewpoint(Viewpoint.Type type) {

    return mGeoViewImpl.getCurrentViewpoint(type);
  }

  /**
   * Gets the layer view status for the given layer.
   *
   * @param layer the layer
   *
   * @return the set of LayerViewStatus values
   */
  public EnumSet<LayerViewStatus> getLayerViewState(Layer layer) {

    return mGeoViewImpl.getLayerViewState(layer);
  }

  /**
   * Adds an event listener for DrawStatusChangedEvent.
   *
   * @param listener the listener to be added
   *
   * @see DrawStatusChangedEvent
   */
  public void addDrawStatusChangedListener(DrawStatusChangedListener listener) {

    mGeoViewImpl.addDrawStatusChangedListener(listener);
  }

  /**
   * Removes an event listener for DrawStatusChangedEvent.
   *
   * @param listener the listener to be removed
   * @return true if the listener was removed.
   *
   * @see DrawStatusChangedEvent
   */
  public boolean removeDrawStatusChangedListener(DrawStatusChangedListener listener) {

    return mGeoViewImpl.removeDrawStatusChangedListener(listener);
  }

  /**
   * Adds an event listener for SpatialReferenceChangedEvent.
   *
   * @param listener the listener to be added
   *
   * @see SpatialReferenceChangedEvent
   */
  public void addSpatialReferenceChangedListener(SpatialReferenceChangedListener listener) {

    mGeoViewImpl.addSpatialReferenceChangedListener(listener);
  }

  /**
   * Removes an event listener for SpatialReferenceChangedEvent.
   *
   * @param listener the listener to be removed
   * @return true if the listener was removed.
   *
   * @see SpatialReferenceChangedEvent
   */
  public boolean removeSpatialReferenceChangedListener(SpatialReferenceChangedListener listener) {

    return mGeoViewImpl.removeSpatialReferenceChangedListener(listener);
  }

  /**
   * Adds an event listener for NavigationChangedEvent.
   *
   * @param listener the listener to be added
   *
   * @see NavigationChangedEvent
   */
  public void addNavigationChangedListener(NavigationChangedListener listener) {

    mGeoViewImpl.addNavigationChangedListener(listener);
  }

  /**
   * Removes an event listener for NavigationChangedEvent.
   *
   * @param listener the listener to be removed
   * @return true if the listener was removed.
   *
   * @see NavigationChangedEvent
   */
  public boolean removeNavigationChangedListener(NavigationChangedListener listener) {

    return mGeoViewImpl.removeNavigationChangedListener(listener);
  }

  /**
   * Adds an event listener for LayerViewStateChangedEvent.
   *
   * @param listener the listener to be added
   *
   * @see LayerViewStateChangedEvent
   */
  public void addLayerViewStateChangedListener(LayerViewStateChangedListener listener) {

    mGeoViewImpl.addLayerViewStateChangedListener(listener);
  }

  /**
   * Removes an event listener for LayerViewStateChangedEvent.
   *
   * @param listener the listener to be removed
   * @return true if the listener was removed.
   *
   * @see LayerViewStateChangedEvent
   */
  public boolean removeLayerViewStateChangedListener(LayerViewStateChangedListener listener) {

    return mGeoViewImpl.removeLayerViewStateChangedListener(listener);
  }

  /**
   * Adds an event listener for ViewpointChangedEvent.
   *
   * @param listener the listener to be added
   *
   * @see ViewpointChangedEvent
   */
  public void addViewpointChangedListener(ViewpointChangedListener listener) {

    mGeoViewImpl.addViewpointChangedListener(listener);
  }

  /**
   * Removes an event listener for ViewpointChangedEvent.
   *
   * @param listener the listener to be removed
   * @return true if the listener was removed.
   *
   * @see ViewpointChangedEvent
   */
  public boolean removeViewpointChangedListener(ViewpointChangedListener listener) {

    return mGeoViewImpl.removeViewpointChangedListener(listener);
  }

  /**
   * Adds an event listener for AttributionTextChangedEvent.
   *
   * @param listener the listener to be added
   *
   * @see AttributionTextChangedEvent
   */
  public void addAttributionTextChangedListener(AttributionTextChangedListener listener) {

    mGeoViewImpl.addAttributionTextChangedListener(listener);
  }

  /**
   * Removes an event listener for AttributionTextChangedEvent.
   *
   * @param listener the listener to be removed
   * @return true if the listener was removed.
   *
   * @see AttributionTextChangedEvent
   */
  public boolean removeAttributionTextChangedListener(AttributionTextChangedListener listener) {

    return mGeoViewImpl.removeAttributionTextChangedListener(listener);
  }

  /**
   * Get the graphic overlays that belong to the geo view.
   *
   * @return List of graphic overlays
   */
  public ListenableList<GraphicsOverlay> getGraphicsOverlays() {

    return mGeoViewImpl.getGraphicsOverlays();
  }

  /**
   * Returns graphics contained under the user-specified screen coordinates.
   *
   * @param graphicsOverlay the graphics overlay that contains the graphic
   * @param screenPoint     the (x, y) location in units of pixels
   * @param tolerance       additional pixels around the screen point to identify
   * @param returnPopups    whether to return popups
   * @param maxResults      indicates the maximum number of top graphics to identify
   *
   * @return IdentifyGraphicsOverlayResult result
   */
  public ListenableFuture<IdentifyGraphicsOverlayResult> identifyGraphicsOverlayAsync(
          GraphicsOverlay graphicsOverlay, Point screenPoint, double tolerance, boolean returnPopups, int maxResults) {

    // Checked first so a null point fails with a named argument rather than on the x read below.
    ValidationUtils.checkNotNull(screenPoint, "screenPoint");
    // The integer pixel position is widened for the native call, e.g. Point(120, 45) becomes
    // {120.0, 45.0}. Tolerance and maxResults are passed through unchecked.
    double[] coordinates = {screenPoint.x, screenPoint.y};
    return mGeoViewImpl.identifyGraphicsOverlayAsync(graphicsOverlay, coordinates, tolerance, returnPopups, maxResults);
  }

  /**
   * Returns graphics contained under the user-specified screen coordinates.
   *
   * @param graphicsOverlay the graphics overlay that contains the graphic
   * @param screenPoint     the (x, y) location in units of pixels
   * @param tolerance       additional pixels around the screen point to identify
   * @param returnPopups    whether to return popups
   *
   * @return IdentifyGraphicsOverlayResult result
   */
  public ListenableFuture<IdentifyGraphicsOverlayResult> identifyGraphicsOverlayAsync(
          GraphicsOverlay graphicsOverlay, Point screenPoint, double tolerance, boolean returnPopups) {

    ValidationUtils.checkNotNull(screenPoint, "screenPoint");
    double[] coordinates = {screenPoint.x, screenPoint.y};
    return mGeoViewImpl.identifyGraphicsOverlayAsync(graphicsOverlay, coordinates, tolerance, returnPopups);
  }

  /**
   * Returns top graphics contained under the user-specified screen coordinates
   * for all of the graphics overlays in the geo view.
   *
   * @param screenPoint  the (x, y) location in units of pixels
   * @param tolerance    additional pixels around the screen point to identify
   * @param returnPopups whether to return popups
   * @param maxResults   indicates the maximum number of top graphics to identify
   *
   * @return list of IdentifyGraphicsOverlayResult
   */
  public ListenableFuture<List<IdentifyGraphicsOverlayResult>> identifyGraphicsOverlaysAsync(
          Point screenPoint, double tolerance, boolean returnPopups, int maxResults) {

    ValidationUtils.checkNotNull(screenPoint, "screenPoint");
    double[] coordinates = {screenPoint.x, screenPoint.y};
    return mGeoViewImpl.identifyGraphicsOverlaysAsync(coordinates, tolerance, returnPopups, maxResults);
  }

  /**
   * Returns top graphics contained under the user-specified screen coordinates
   * for all of the graphics overlays in the geo view.
   *
   * @param screenPoint  the (x, y) location in units of pixels
   * @param tolerance    additional pixels around the screen point to identify
   * @param returnPopups whether to return popups
   *
   * @return list of IdentifyGraphicsOverlayResult
   */
  public ListenableFuture<List<IdentifyGraphicsOverlayResult>> identifyGraphicsOverlaysAsync(
          Point screenPoint, double tolerance, boolean returnPopups) {

    ValidationUtils.checkNotNull(screenPoint, "screenPoint");
    double[] coordinates = {screenPoint.x, screenPoint.y};
    return mGeoViewImpl.identifyGraphicsOverlaysAsync(coordinates, tolerance, returnPopups);
  }

  /**
   * Identifies a single specific GeoView Layer by a screen coordinate.
   *
   * @param layer the layer to identify
   * @param screenPoint the (x, y) location in units of pixels
   * @param tolerance the additional pixels around the screen point to identify
   * @param returnPopups whether to return popups
   * @param maxResults the maximum number of top features to identify
   *
   * @return IdentifyLayerResult result
   */
  public ListenableFuture<IdentifyLayerResult> identifyLayerAsync(Layer layer, Point screenPoint,
                                                                  double tolerance, boolean returnPopups, int maxResults) {

    ValidationUtils.checkNotNull(screenPoint, "screenPoint");
    double[] coordinates = {screenPoint.x, screenPoint.y};
    return mGeoViewImpl.identifyLayerAsync(layer, coordinates, tolerance, returnPopups, maxResults);
  }

  /**
   * Identifies a single specific GeoView Layer by a screen coordinate.
   *
   * @param layer the layer to identify
   * @param screenPoint the (x, y) location in units of pixels
   * @param tolerance the additional pixels around the screen point to identify
   * @param returnPopups whether to return popups
   *
   * @return IdentifyLayerResult result
   */
  public ListenableFuture<IdentifyLayerResult> identifyLayerAsync(Layer layer, Point screenPoint, double tolerance,
                                                                  boolean returnPopups) {

    ValidationUtils.checkNotNull(screenPoint, "screenPoint");
    double[] coordinates = {screenPoint.x, screenPoint.y};
    return mGeoViewImpl.identifyLayerAsync(layer, coordinates, tolerance, returnPopups);
  }

  /**
   * Identifies all GeoView Layers by a screen coordinate.
   *
   * @param screenPoint  the (x, y) location in units of pixels
   * @param tolerance    additional pixels around the screen point to identify
   * @param returnPopups whether to return popups
   *
   * @return list of IdentifyLayerResult result
   */
  public ListenableFuture<List<IdentifyLayerResult>> identifyLayersAsync(Point screenPoint,
                                                                         double tolerance, boolean returnPopups) {

    ValidationUtils.checkNotNull(screenPoint, "screenPoint");
    double[] coordinates = {screenPoint.x, screenPoint.y};
    return mGeoViewImpl.identifyLayersAsync(coordinates, tolerance, returnPopups);
  }

  /**
   * Identifies all GeoView Layers by a screen coordinate.
   *
   * @param screenPoint  the (x, y) location in units of pixels
   * @param tolerance    additional pixels around the screen point to identify
   * @param returnPopups whether to return popups
   * @param maxResults   the maximum number of results per layer
   *
   * @return list of IdentifyLayerResult result
   */
  public ListenableFuture<List<IdentifyLayerResult>> identifyLayersAsync(Point screenPoint,
                                                                         double tolerance, boolean returnPopups, int maxResults) {

    ValidationUtils.checkNotNull(screenPoint, "screenPoint");
    double[] coordinates = {screenPoint.x, screenPoint.y};
    return mGeoViewImpl.identifyLayersAsync(coordinates, tolerance, returnPopups, maxResults);
  }

  /**
   * Asynchronously exports an image of this GeoView.
   *
   * @return a future whose result is the exported image as an RGBA Bitmap
   */
  public ListenableFuture<Bitmap> exportImageAsync() {

    final CoreTask coreTask = mGeoViewImpl.exportImage();
    return new TaskFuture(coreTask) {

      @Override
      protected Object convertResult(CoreElement result) {
        return createBitmap(result);
      }

      // from the native thread
      protected Bitmap createBitmap(CoreElement result) {
        // The native image is disposed in the finally block even when conversion throws, so each
        // export releases exactly one CoreImage.
        CoreImage coreImage = result.getImage();
        try {
          return ImageUtils.toBitmap(coreImage, ImageUtils.PixelFormat.RGBA);
        } finally {
          coreImage.dispose();
        }
      }
    };
  }

  /**
   * Sets the TimeExtent to be applied to the GeoView.
   *
   * @param timeExtent the time extent to apply to this GeoView
   */
  public void setTimeExtent(TimeExtent timeExtent) {
    mGeoViewImpl.setTimeExtent(timeExtent);
  }

  /**
   * Returns the current time extent applied to this GeoView
   *
   * @return The current TimeExtent
   */
  public TimeExtent getTimeExtent() {
    return mGeoViewImpl.getTimeExtent();
  }

  /**
   * Retrieves the selection properties for this GeoView.
   *
   * @return the selection properties
   */
  public SelectionProperties getSelectionProperties() {
    return mGeoViewImpl.getSelectionProperties();
  }

  /**
   * Asynchronously sets the view to the specified bookmark's viewpoint.
   * @param bookmark the bookmark
   * @return when future is completed, the result will be a boolean, indicating whether it is completed.
   */
  public ListenableFuture<Boolean> setBookmarkAsync(Bookmark bookmark) {
    return mGeoViewImpl.setBookmarkAsync(bookmark);
  }

  /**
   * Gets the spatial reference for this GeoView.
   *
   * @return a {@link SpatialReference} representing the spatial reference of this GeoView.
   */
  public abstract SpatialReference getSpatialReference();

  /**
   * Pauses the content of the GeoView.
   */
  public abstract void pause();

  /**
   * Resumes the content of the GeoView.
   */
  public abstract void resume();

  /**
   * Disposes this GeoView and all resources held by it.
   */
  public abstract void dispose();

  /**
   * Disposes this GeoView when it is finalized.
   */
  @Override
  protected void finalize() throws Throwable {

    try {
      // dispose() also runs here after any explicit call, so implementations must tolerate being
      // called twice. Exceptions are caught so that super.finalize() still runs.
      this.dispose();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of GeoView.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      // call parents finalize
      super.finalize();
    }
  }

  /**
   * Add an OnLayoutChangeListener to the TextView that displays the attribution text on this view.
   *
   * @param layoutChangeListener {@link android.view.View.OnLayoutChangeListener OnLayoutChangeListener} to add
   */
  public void addAttributionViewLayoutChangeListener(View.OnLayoutChangeListener layoutChangeListener) {

    // add layout listener on text view so we can track when it is updated.
    setAttributionLayoutListener(layoutChangeListener, true);
  }


  /**
   * Remove an OnLayoutChangeListener from the TextView that displays the attribution text on this view.
   *
   * @param layoutChangeListener {@link android.view.View.OnLayoutChangeListener OnLayoutChangeListener} to remove
   */
  public void removeAttributionViewLayoutChangeListener(View.OnLayoutChangeListener layoutChangeListener) {

    setAttributionLayoutListener(layoutChangeListener, false);
  }

  private void setAttributionLayoutListener(View.OnLayoutChangeListener layoutChangeListener, boolean addOnLayout) {

    // The banner must already be inflated: the text view found below is used without a null check.
    ValidationUtils.checkNotNull(layoutChangeListener, "layoutChangeListener");

    final TextView attTextView = (TextView) findViewById(R.id.mapview_esribanner_attribution_text);
    if (addOnLayout) {
      attTextView.addOnLayoutChangeListener(layoutChangeListener);
    } else {
      attTextView.removeOnLayoutChangeListener(layoutChangeListener);
    }
  }

  /**
   * Must run after mGeoViewImpl is assigned, because it registers an attribution listener through
   * it.
   */
  void inflateAttributionBanner(Context context) {
    ValidationUtils.checkNotNull(context, "context");

    // inflate the Esri Logo layout
    LayoutInflater inflater = LayoutInflater.from(context);
    // With attachToRoot true, inflate returns this GeoView rather than the banner, so the lookups
    // below search the whole view tree.
    View esriLogoLayout = inflater.inflate(R.layout.arcgisruntime_mapview_esribanner_layout, this, true);

    TextView mapEsriLogoTextView = (TextView) esriLogoLayout.findViewById(R.id.mapview_esribanner_logotext);
    // Makes links in the logo text respond to taps.
    mapEsriLogoTextView.setMovementMethod(LinkMovementMethod.getInstance());
    mapEsriLogoTextView.setText(getResources().getText(R.string.arcgisruntime_mapview_logo_string));

    TextView mapAttributionTextView = (TextView) esriLogoLayout.findViewById(R.id.mapview_esribanner_attribution_text);
    // With a single line, long attribution text is cut off with an ellipsis at the end.
    mapAttributionTextView.setEllipsize(TextUtils.TruncateAt.END);
    mapAttributionTextView.setSingleLine(true);
    mapAttributionTextView.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        // toggle between a single line and the full attribution text
        View esriLogoLayout = findViewById(R.id.mapview_esribanner_container);
        TextView textView = (TextView) esriLogoLayout.findViewById(R.id.mapview_esribanner_attribution_text);
        // A single-line view always reports one line, even when truncated. A tap on the collapsed
        // text therefore expands it, and a tap on multi-line text collapses it.
        textView.setSingleLine(textView.getLineCount() == 1 ? false : true);
      }
    });//end mapAttributionTextView.setOnClickListener()

    // add a listener for when the attribution text is changed
    addAttributionTextChangedListener(new AttributionTextChangedListener() {
      @Override
      public void attributionTextChanged(AttributionTextChangedEvent event) {
        // The views are looked up on each event rather than captured, so the listener follows
        // whatever banner is in the tree at that moment.
        View esriLogoLayout = findViewById(R.id.mapview_esribanner_container);
        TextView textView = (TextView) esriLogoLayout.findViewById(R.id.mapview_esribanner_attribution_text);
        textView.setText(event.getAttributionText());
      }
    });//end addAttributionTextChangedListener()
  }

  /**
   * Collapse the attribution bar to a single line.
   */
  public void collapseAttributionBar() {

    // Does nothing if the banner has not been inflated.
    TextView mapAttributionTextView = (TextView) findViewById(R.id.mapview_esribanner_attribution_text);
    if (mapAttributionTextView != null) {
      mapAttributionTextView.setSingleLine(true);
    }
  }

  /**
   * A thread that renders a GeoView into a TextureView using EGL.
   */
  protected final static class RenderingThread extends Thread implements TextureView.SurfaceTextureListener {

    /**
     * Created on the first available surface and kept across later surfaces. pauseCore and
     * resumeCore do nothing while it is null.
     */
    private CoreDevice mCoreDevice;

    /**
     * Written on the rendering thread and read by the thread blocked in renderFrame.
     */
    private volatile boolean mIsDrawComplete = false;

    /**
     * Used to dispose this thread.
     */
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    private final GeoView mGeoView;

    /**
     * Guards the one-time creation of the EGL display, context and core device. Later surfaces
     * only recreate the window surface.
     */
    private final AtomicBoolean mInitialised = new AtomicBoolean(false);
    /**
     * Keeps surface callbacks from resuming a view the caller paused.
     */
    private boolean mIsPausedByUser = false;

    private Handler mHandler;

    private SurfaceTexture mSurfaceTexture;
    private EGLDisplay mEglDisplay;
    private EGLContext mEglContext;
    private EGLSurface mEglSurface;
    /**
     * Only the first matching config is requested and used for both the context and every window
     * surface.
     */
    private EGLConfig[] mConfigs = new EGLConfig[1];

    public RenderingThread(GeoView geoView) {
      mGeoView = geoView;
      this.setName("Rendering thread");
    }

    /**
     * mHandler exists only after run() has started the looper, so this, dispose and
     * onSurfaceTextureAvailable must not be called before then. The context is made current on
     * every draw because this thread may hold surfaces that were replaced.
     */
    public void draw() {
      mHandler.post(() -> {
        synchronized (RenderingThread.this) {
          if (mGeoView.mGeoViewImpl.isPaused()) {
            Log.i("TextureView", "Drawing while PAUSED!!!!!!!!!");
          }
          EGL14.eglMakeCurrent(mEglDisplay, mEglSurface, mEglSurface, mEglContext);
          mGeoView.mGeoViewImpl.draw(mCoreDevice);
          EGL14.eglSwapBuffers(mEglDisplay, mEglSurface);
          // Set and signalled under the same monitor renderFrame waits on, so the waiter cannot
          // miss the wakeup.
          mIsDrawComplete = true;
          RenderingThread.this.notifyAll();
        }
      });
    }

    /**
     * Blocks the caller until the posted draw has swapped buffers. Calling it on the rendering
     * thread would deadlock, because the posted task can never run while that thread waits.
     */
    public void renderFrame() {
      synchronized (this) {
        // Cleared before posting so a completion flag left by an earlier draw cannot end this wait
        // at once. The posted task cannot set it until wait() releases the monitor.
        mIsDrawComplete = false;
        draw();
        while (!mIsDrawComplete) {
          try {
            this.wait();
          } catch (InterruptedException e) {
            // An interrupt is logged and the wait continues. The interrupted status is not
            // restored.
            e.printStackTrace();
          }
        }
      }
    }

    public void dispose() {
      mHandler.post(() -> {
        // compareAndSet makes teardown run at most once however often dispose is posted.
        if (mDisposed.compareAndSet(false, true)) {
          Log.i("TextureView", "RenderingThread - Disposing started");

          // Order matters. The device is detached and the implementation's resources released
          // first, then the device frees its GL objects while the context is still current. Only
          // then are the EGL objects unbound and destroyed.
          if (mCoreDevice != null) {
            mGeoView.mGeoViewImpl.detachDevice(mCoreDevice);
          }

          mGeoView.mGeoViewImpl.releaseResources();

          // dispose of core device, clean up GL resources used
          if (mCoreDevice != null) {
            mCoreDevice.dispose();
          }

          if (mEglDisplay != null && mEglDisplay != EGL14.EGL_NO_DISPLAY) {
            // The context is unbound from this thread before it is destroyed.
            EGL14.eglMakeCurrent(mEglDisplay, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_CONTEXT);
            if (mEglSurface != null && mEglSurface != EGL14.EGL_NO_SURFACE) {
              EGL14.eglDestroySurface(mEglDisplay, mEglSurface);
            }
            mEglSurface = EGL14.EGL_NO_SURFACE;
            EGL14.eglDestroyContext(mEglDisplay, mEglContext);
            EGL14.eglReleaseThread();
            EGL14.eglTerminate(mEglDisplay);
          }
          mEglDisplay = EGL14.EGL_NO_DISPLAY;
          mEglContext = EGL14.EGL_NO_CONTEXT;

          Log.i("TextureView", "RenderingThread - Disposing ended");
          // Ends Looper.loop() in run(), so the thread finishes. Anything posted after this is not
          // processed.
          Looper.myLooper().quit();
        }
      });
    }

    @Override
    public void run() {
      Looper.prepare();
      mHandler = new Handler();
      Looper.loop();
      Log.i("TextureView", "RenderingThread ended");
    }

    /**
     * A pause requested before the first surface has created the device is not remembered. The
     * first surface then still resumes the view.
     */
    public void pauseCore() {
      if (mCoreDevice != null) {
        Log.i("TextureView", "Paused by user");
        mIsPausedByUser = true;
        mGeoView.mGeoViewImpl.pause(mCoreDevice);
      }
    }

    /**
     * If the texture is not yet available, only the flag is cleared. The next
     * onSurfaceTextureAvailable then performs the resume.
     */
    public void resumeCore(TextureView textureView) {
      if (mCoreDevice != null) {
        Log.i("TextureView", "Resumed by user " + textureView.isAvailable());
        mIsPausedByUser = false;
        if (textureView.isAvailable()) {
          mGeoView.mGeoViewImpl.resume(mCoreDevice);
        }
      }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
      Log.i("TextureView", "onSurfaceTextureAvailable " + Thread.currentThread().getName());
      mSurfaceTexture = surface;
      mHandler.post(() -> {
        if (!mInitialised.getAndSet(true)) {
          Log.i("TextureView", "full init");

          mEglDisplay = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY);
          if (mEglDisplay == EGL14.EGL_NO_DISPLAY) {
            throw new IllegalStateException("unable to get EGL14 display");
          }
          int[] versionNumber = new int[2];
          // eglInitialize writes the major version into versionNumber[0] and the minor into
          // versionNumber[1].
          if (!EGL14.eglInitialize(mEglDisplay, versionNumber, 0, versionNumber, 1)) {
            mEglDisplay = null;
            throw new IllegalStateException("unable to initialize EGL14");
          }

          // Stays 0 unless a context is created below.
          int OpenGLESVersion = 0;
          // the attribute list is paired key then value and is terminated with EGL14.EGL_NONE
          int[] configAttribs = {
            EGL14.EGL_RED_SIZE, 8,
            EGL14.EGL_GREEN_SIZE, 8,
            EGL14.EGL_BLUE_SIZE, 8,
            EGL14.EGL_ALPHA_SIZE, 8,
            EGL14.EGL_DEPTH_SIZE, 24,
            EGL14.EGL_STENCIL_SIZE, 8,
            EGL14.EGL_NONE
          };
          int[] numConfigs = new int[1];
          if (EGL14.eglChooseConfig(mEglDisplay, configAttribs, 0, mConfigs,
            0, mConfigs.length, numConfigs, 0)) {
            // OpenGL ES 3 is tried first, then ES 2. If both fail, the exception is thrown on the
            // rendering thread.
            int[] contextAttribs = new int[]{EGL14.EGL_CONTEXT_CLIENT_VERSION, 3, EGL14.EGL_NONE};
            mEglContext = EGL14.eglCreateContext(mEglDisplay, mConfigs[0], EGL14.EGL_NO_CONTEXT, contextAttribs, 0);
            if (mEglContext != EGL14.EGL_NO_CONTEXT) {
              OpenGLESVersion = 3;
            } else {
              Log.i("TextureView", "eglCreateContext failed for OpenGLES version 3");
              contextAttribs = new int[]{EGL14.EGL_CONTEXT_CLIENT_VERSION, 2, EGL14.EGL_NONE};
              mEglContext = EGL14.eglCreateContext(mEglDisplay, mConfigs[0], EGL14.EGL_NO_CONTEXT, contextAttribs, 0);
              if (mEglContext != EGL14.EGL_NO_CONTEXT) {
                OpenGLESVersion = 2;
              } else {
                Log.i("TextureView", "eglCreateContext failed for OpenGLES version 2");
                throw new IllegalStateException("unable to create context");
              }
            }
            Log.i("TextureView", "eglCreateContext succeeded for OpenGLES version " + OpenGLESVersion);
          } else {
            Log.i("TextureView", "eglChooseConfig failed to return a config");
          }

          // The library name comes from the context version, e.g. version 3 gives "libGLESv3.so".
          // It must therefore load after the context is created.
          CoreArcGISRuntimeEnvironment.loadGlesLibrary("libGLESv" + OpenGLESVersion + ".so");
          CoreArcGISRuntimeEnvironment.loadEglLibrary("libEGL.so");

          // create a core device for rendering from OpenGL
          mCoreDevice = CoreDevice.createOpenGL();
        }

        // A new window surface is created for every surface texture, including after a destroy,
        // using the config chosen at first init.
        int[] eglSurfaceAttribs = {EGL14.EGL_NONE};
        if (mEglSurface != null && mEglSurface != EGL14.EGL_NO_SURFACE) {
          EGL14.eglDestroySurface(mEglDisplay, mEglSurface);
        }
        mEglSurface = EGL14.eglCreateWindowSurface(mEglDisplay, mConfigs[0], surface, eglSurfaceAttribs, 0);
        // The size is set before onSurfaceAvailable and resume, so the first frame uses the new
        // dimensions.
        mGeoView.mGeoViewImpl.setViewSize(width, height);
        mGeoView.mGeoViewImpl.onSurfaceAvailable();
        if (!mIsPausedByUser) {
          mGeoView.mGeoViewImpl.resume(mCoreDevice);
          Log.i("TextureView", "Resumed by rendering thread");
        }
        Log.i("TextureView", "onSurfaceTextureAvailable done " + Thread.currentThread().getName());
      });
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
      // Runs on the UI thread, not posted. A zero width or height pauses rendering, and a later
      // valid size resumes it unless the caller paused.
      if ((width > 0) && (height > 0)) {
        mGeoView.mGeoViewImpl.setViewSize(width, height);
        if (!mIsPausedByUser) {
          mGeoView.mGeoViewImpl.resume(mCoreDevice);
          Log.i("TextureView", "Resumed by rendering thread");
        }
      } else {
        mGeoView.mGeoViewImpl.pause(mCoreDevice);
        Log.i("TextureView", "Paused by rendering thread");
      }
      Log.i("TextureView", "onSurfaceTextureSizeChanged " + width + " " + height);
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
      Log.i("TextureView", "onSurfaceTextureDestroyed");
      // After dispose, returning true lets the TextureView release the SurfaceTexture itself.
      if (mDisposed.get()) {
        return true;
      } else {
        mGeoView.mGeoViewImpl.pause(mCoreDevice);
        Log.i("TextureView", "Paused by rendering thread");
        Log.i("TextureView", "onSurfaceTextureDestroyed without dispose");
        // Returning false below leaves the release to this class. It is posted so it runs after GL
        // work already queued on the rendering thread.
        mHandler.post(() -> {
          Log.i("TextureView", "Releasing surface texture");
          mSurfaceTexture.release();
          mSurfaceTexture = null;
        });
        return false;
      }
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }
  }

}
