/*
 * Hosts an interactive map as an Android ViewGroup that owns a MapSurface child for the layers and
 * drawing, with a Callout view and a LogoOverlay stacked above it. A MapOnTouchListener is
 * installed for touches, and the package-private handle* methods turn gestures into pan, zoom,
 * pinch and rotate calls on the surface, wrapping them in the registered pan, pinch and zoom
 * listener callbacks. Status messages from the map and its layers go through statusHandler, which
 * uses the first layer to decide whether the map is initialized or failed, then applies the
 * initial extent, the default center and the location display. When a surface navigation call
 * returns true, the callout is hidden and animationListener reshows it and fires any deferred zoom
 * postAction after the animation ends. The map can be built from layers, MapOptions, XML
 * attributes or an asynchronously loaded web map, and switchBaseMap swaps base layers from a
 * background task.
 */
package com.esri.android.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.esri.android.map.ags.ArcGISFeatureLayer;
import com.esri.android.map.ags.ArcGISTiledMapServiceLayer;
import com.esri.android.map.bing.BingMapsLayer;
import com.esri.android.map.event.MapLoadAction;
import com.esri.android.map.event.OnBaseMapSwitchListener;
import com.esri.android.map.event.OnLongPressListener;
import com.esri.android.map.event.OnMapEventListener;
import com.esri.android.map.event.OnPanListener;
import com.esri.android.map.event.OnPinchListener;
import com.esri.android.map.event.OnSingleTapListener;
import com.esri.android.map.event.OnStatusChangedListener;
import com.esri.android.map.event.OnWebMapLoadListener;
import com.esri.android.map.event.OnZoomListener;
import com.esri.android.map.ogc.KMLLayer;
import com.esri.android.map.osm.OpenStreetMapLayer;
import com.esri.core.geometry.Envelope;
import com.esri.core.geometry.Geometry;
import com.esri.core.geometry.GeometryEngine;
import com.esri.core.geometry.Point;
import com.esri.core.geometry.Polygon;
import com.esri.core.geometry.SpatialReference;
import com.esri.core.internal.RuntimeHelper;
import com.esri.core.internal.tasks.TaskExecutor;
import com.esri.core.internal.util.StringUtil;
import com.esri.core.io.UserCredentials;
import com.esri.core.map.CallbackListener;
import com.esri.core.portal.BaseMap;
import com.esri.core.portal.Portal;
import com.esri.core.portal.WebMap;
import com.esri.core.portal.WebMapLayer;
import com.esri.core.symbol.Symbol;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;

public class MapView extends ViewGroup implements ViewGroup.OnHierarchyChangeListener {
   private static final String WEBMAP_NULL_MESSAGE = "WebMap argument cannot be null.";
   private static final String NOT_INITIALIZED_MESSAGE = "The MapView has to be initialized before switching the basemap.";
   /**
    * States kept in mapSurface.initState: pending until the first layer loads or fails. The
    * handler below compares against the raw numbers 0, 1 and -1 rather than these names.
    */
   private static final int INIT_STATE_PENDING = 0;
   private static final int INIT_STATE_DONE = 1;
   private static final int INIT_STATE_FAILED = -1;
   /**
    * Uses the English locale so numbers in XML attributes parse with a '.' decimal separator
    * whatever the device locale is, e.g. "12.5" stays 12.5 on a device set to a comma locale.
    */
   static NumberFormat numberFormat = NumberFormat.getInstance(Locale.ENGLISH);
   /**
    * Read by pinchTransform; while false, a pinch only scales and the rotation degree is ignored.
    */
   private boolean allowRotationByPinch = false;
   private boolean allowOneFingerZoom = true;
   /**
    * Last angle passed to a setRotationAngle overload, kept even when the surface cannot rotate
    * yet, so restoreInitialExtent can reapply it once the map is initialized.
    */
   double rotationAngle = 0.0D;
   /**
    * Null when the view runs in edit mode (see createMapSurface), which is why almost every method
    * checks it before use.
    */
   final MapSurface mapSurface;
   /**
    * Set from a web map's initial extent; restoreInitialExtent treats it as WGS84 (wkid 4326)
    * coordinates and projects it into the map's spatial reference.
    */
   Envelope initExtent = null;
   /**
    * Base map choice plus default center and zoom; LAYER_LOADED uses it to center the map when a
    * matching base layer loads.
    */
   MapOptions mapOptions;
   /**
    * Checked when the map reports INITIALIZED; if set and a LocationDisplayManager exists, the
    * location display is started then.
    */
   boolean startLocationOnInit = false;
   Callout callout = null;
   /**
    * Resource id read from the calloutStyle XML attribute; -1 means none, and initView applies it
    * to the callout only when it is set.
    */
   private int calloutStyle = -1;
   /**
    * Set when the callout is hidden for a map animation so onAnimationFinished knows to reshow it;
    * volatile because it is written from updateCallout and tryRefreshLater and read in a runnable
    * posted to the UI thread.
    */
   private volatile boolean calloutHidden = false;
   /**
    * Half of the view's width and height, set in onSizeChanged and used as the fixed point for
    * zoomin and zoomout.
    */
   int centerX;
   int centerY;
   int mapWidth;
   int mapHeight;
   /**
    * Created lazily by getLocationDisplayManager or by restoreState; auto-pan on it is switched
    * off by disableAutoPan whenever the user navigates.
    */
   LocationDisplayManager locationDisplayManager;
   Drawable gpsSymbol;
   String appId = null;
   /**
    * Child view holding the logos; onChildViewAdded brings it to the front so later children never
    * cover it.
    */
   LogoOverlay logoOverlay = null;
   private Grid grid = null;
   /**
    * Guards loadMagnifierImages so the images are decoded only once, on the first request that
    * enables the magnifier.
    */
   boolean magnifierInitialized = false;
   boolean showMagnifierOnLongPress = false;
   boolean allowMagnifierToPanMap = false;
   /**
    * Built with only a Callback, so it is bound to the Looper of the thread that constructs the
    * MapView; every status message and the logo updates posted below run on that thread.
    */
   final transient Handler statusHandler = new Handler(new Handler.Callback() {
      public boolean handleMessage(Message msg) {
         // Once recycled, messages are dropped and reported as unhandled.
         if(MapView.this.isRecycled()) {
            return false;
         } else {
            // The status value is read from the "status" key that sendStatus puts in the message
            // data; the switch then maps it back to a STATUS constant.
            int status = msg.getData().getInt("status");
            OnStatusChangedListener.STATUS ret = OnStatusChangedListener.STATUS.fromInt(status);
            MapView mapView = MapView.this;
            boolean handled = false;
            switch(ret) {
            // Map-level initialization: the initial extent and rotation are applied before the
            // callout is reshown so it is placed against the final view.
            case INITIALIZED:
               MapView.this.applyInitialState();
               if(MapView.this.callout != null && MapView.this.callout.isShowing()) {
                  MapView.this.callout.show();
               }

               // Starts location only if a manager was already created; startLocationOnInit alone
               // does not create one.
               if(MapView.this.startLocationOnInit && MapView.this.locationDisplayManager != null) {
                  MapView.this.locationDisplayManager.start();
               }

               handled = this.notifyStatus(status, mapView);
               break;
            case INITIALIZATION_FAILED:
               // sendStatus always puts the MapView itself in msg.obj, so this distinguishes a
               // map-level failure from a failure reported for a layer.
               if(msg.obj == mapView) {
                  // compareAndSet moves pending (0) to failed (-1) and leaves an already
                  // initialized map (1) untouched.
                  MapView.this.mapSurface.initState.compareAndSet(0, -1);
                  handled = this.notifyStatus(status, mapView);
               } else {
                  // A layer failed: the listener is told about the layer first, and the map is
                  // then marked failed only if that layer is the first one.
                  handled = this.notifyFailure(status, msg.obj);
                  this.checkInitializationFailed((Layer)msg.obj);
               }
               break;
            case LAYER_LOADING_FAILED:
               handled = this.notifyFailure(status, msg.obj);
               this.checkInitializationFailed((Layer)msg.obj);
               break;
            // A layer loaded: if it is the first layer, the map becomes initialized here, which is
            // how layer-built maps reach INITIALIZED without a map-level message.
            case LAYER_LOADED:
               Layer layer2 = (Layer)msg.obj;
               MapView.this.updateBingLogo(layer2);
               // True only when this is the first layer and the map was not already initialized,
               // so INITIALIZED fires once even if several layers load.
               boolean reference = this.updateInitState(layer2, 1);
               if(reference) {
                  MapView.this.applyInitialState();
                  // INITIALIZED is reported with the MapView as source, while the LAYER_LOADED
                  // notification below uses the layer itself.
                  if(MapView.this.onStatusChangedListener != null) {
                     MapView.this.onStatusChangedListener.onStatusChanged(mapView, OnStatusChangedListener.STATUS.INITIALIZED);
                  }
               }

               // Centers on MapOptions' default only for the base layer those options created: any
               // loaded tiled layer for OSM, otherwise a tiled layer whose URL equals one of the
               // map type's URLs.
               if(MapView.this.mapOptions != null && layer2 instanceof TiledServiceLayer) {
                  TiledServiceLayer tiledLayer = (TiledServiceLayer)layer2;
                  if(MapView.this.mapOptions.mapType == MapOptions.MapType.OSM) {
                     MapView.this.applyDefaultCenter(tiledLayer);
                  } else {
                     String[] urls = MapView.this.mapOptions.mapType.getUrls();

                     for(int index = 0; index < urls.length; ++index) {
                        String url = urls[index];
                        if(tiledLayer.getUrl().equals(url)) {
                           MapView.this.applyDefaultCenter(tiledLayer);
                        }
                     }
                  }
               }

               // Runs for every loaded layer, after the possible INITIALIZED notification above.
               handled = this.notifyStatus(status, msg.obj);
               break;
            default:
               break;
            }

            return handled;
         }
      }

      // Returns whether a listener consumed the message, which becomes handleMessage's result.
      private boolean notifyStatus(int status, Object obj) {
         if(MapView.this.onStatusChangedListener != null) {
            MapView.this.onStatusChangedListener.onStatusChanged(obj, OnStatusChangedListener.STATUS.fromInt(status));
            return true;
         } else {
            return false;
         }
      }

      private boolean notifyFailure(int status, Object obj) {
         if(MapView.this.onStatusChangedListener != null) {
            MapView.this.onStatusChangedListener.onStatusChanged(obj, OnStatusChangedListener.STATUS.fromInt(status));
            return true;
         } else {
            return false;
         }
      }

      // Reports map-level INITIALIZATION_FAILED only when the failing layer is the first one and
      // the state just moved from pending to failed; a later failure of the same kind stays
      // silent.
      private void checkInitializationFailed(Layer layer) {
         if(this.updateInitState(layer, -1) && MapView.this.onStatusChangedListener != null && MapView.this.mapSurface.initState.get() == -1) {
            MapView.this.onStatusChangedListener.onStatusChanged(MapView.this, OnStatusChangedListener.STATUS.INITIALIZATION_FAILED);
         }

      }

      // Only the first layer decides whether the map counts as initialized or failed.
      private boolean updateInitState(Layer layer, int state) {
         try {
            synchronized(MapView.this.mapSurface.initState) {
               // Any layer other than the first, or any call after the map is already initialized,
               // leaves the state alone.
               if(MapView.this.mapSurface.layers.get(0).getID() != layer.getID() || MapView.this.mapSurface.initState.get() == 1) {
                  return false;
               }

               if(state == 1) {
                  // A successful load sets the state to done even after an earlier failure of the
                  // first layer, e.g. initState -1 becomes 1 and the method returns true.
                  MapView.this.mapSurface.initState.set(1);
                  return true;
               } else {
                  // A failure only moves pending to failed; if the state is already -1 this
                  // returns false so the failure is not reported twice.
                  return MapView.this.mapSurface.initState.compareAndSet(0, -1);
               }
            }
         } catch (IndexOutOfBoundsException ignored) {
            // With no layers, get(0) throws and the call is treated as not coming from the first
            // layer.
            return false;
         }
      }
   });
   /**
    * Listener fields, set through the public setters; each gesture path checks for null before
    * calling them.
    */
   OnZoomListener onZoomListener = null;
   OnPanListener onPanListener = null;
   OnLongPressListener onLongPressListener = null;
   OnPinchListener onPinchListener = null;
   OnSingleTapListener onSingleTapListener = null;
   OnStatusChangedListener onStatusChangedListener = null;
   /**
    * Future of the latest switchBaseMap task; a new switch cancels it with interruption first.
    */
   private Future<Boolean> baseMapSwitchFuture;
   /**
    * Set by zoomAt when a zoom listener exists; onAnimationFinished clears it and calls postAction
    * with the pending x, y and factor saved beside it.
    */
   private boolean zoomPending = false;
   /**
    * Midpoint of the two pinch fingers, recomputed on start and move, used as the fixed point for
    * scaling and rotation, and reset to 0 at pinch end.
    */
   private float pinchCenterX;
   private float pinchCenterY;
   private double pendingZoomFactor;
   private float pendingZoomX;
   private float pendingZoomY;
   /**
    * Callbacks from the surface's animations: onAnimating(true) hides the callout, and
    * onAnimationFinished undoes that and fires the deferred zoom postAction.
    */
   private MapAnimationListener animationListener = new MapAnimationListener() {
      public void onAnimationFinished() {
         // Posts only when there is work: a hidden callout, open popup windows or a pending zoom
         // notification.
         if(MapView.this.calloutHidden || CalloutPopupWindow.getPopupCount() > 0 || MapView.this.zoomPending) {
            // Posted so the popup, callout and listener work runs on the UI thread whatever thread
            // reported the end of the animation.
            MapView.this.post(new Runnable() {
               public void run() {
                  if(CalloutPopupWindow.getPopupCount() > 0) {
                     CalloutPopupWindow.updatePopups(MapView.this);
                  }

                  if(MapView.this.calloutHidden) {
                     MapView.this.callout.reshow();
                     MapView.this.calloutHidden = false;
                  }

                  // The flag is cleared before postAction so a zoom started from inside the
                  // listener can set it again.
                  if(MapView.this.zoomPending) {
                     MapView.this.zoomPending = false;
                     MapView.this.onZoomListener.postAction(MapView.this.pendingZoomX, MapView.this.pendingZoomY, MapView.this.pendingZoomFactor);
                  }

               }
            });
         }

      }

      // Only the start of an animation matters here; the end is handled by onAnimationFinished.
      public void onAnimating(boolean animating) {
         if(animating) {
            MapView.this.updateCallout();
         }

      }
   };

   /**
    * Creates the drawing surface as the first child, so the callout and logo views added later sit
    * above it.
    */
   private MapSurface createMapSurface(Context context) {
      // In edit mode (a layout preview) no surface is created and mapSurface stays null.
      if(this.isInEditMode()) {
         return null;
      } else {
         MapSurface surface = new MapSurface(context, this.statusHandler);
         // The surface reports animation progress to animationListener, which hides and reshows
         // the callout.
         surface.setAnimationListener(this.animationListener);
         this.addView(surface);
         // After the surface changes size, popups are repositioned and a visible callout is shown
         // again so it follows its map location.
         surface.sizeChangedListener = new MapSurface.SizeChangedListener() {
            public void onMapSurfaceSizeChanged() {
               CalloutPopupWindow.updatePopups(MapView.this);
               if(MapView.this.callout != null && MapView.this.callout.isShowing()) {
                  MapView.this.callout.show();
               }

            }
         };
         return surface;
      }
   }

   /**
    * Every constructor follows the same order: surface first, then the Grid bound to it, then
    * initView; the web-map and extent constructors load or initialize only after that.
    */
   public MapView(Context context) {
      super(context);
      this.mapSurface = this.createMapSurface(context);
      this.grid = new Grid(this.mapSurface);
      this.initView(context, (AttributeSet)null);
   }

   public MapView(Context context, AttributeSet attrs) {
      super(context, attrs);
      this.mapSurface = this.createMapSurface(context);
      this.grid = new Grid(this.mapSurface);
      this.initView(context, attrs);
   }

   public MapView(Context context, AttributeSet attrs, int defStyle) {
      super(context, attrs, defStyle);
      this.mapSurface = this.createMapSurface(context);
      this.grid = new Grid(this.mapSurface);
      this.initView(context, attrs);
   }

   /**
    * Initializes the surface directly with a spatial reference and extent; if either is null
    * applyExtent does nothing and the map waits for its first layer.
    */
   public MapView(Context context, SpatialReference ref, Envelope extent) {
      super(context);
      this.mapSurface = this.createMapSurface(context);
      this.grid = new Grid(this.mapSurface);
      this.initView(context, (AttributeSet)null);
      this.applyExtent(ref, extent);
   }

   /**
    * Uses the given BaseMap instead of the web map's own base map; a null webMap throws
    * IllegalArgumentException before any loading starts.
    */
   public MapView(Context context, WebMap webMap, BaseMap baseMap, String appID, OnMapEventListener listener) {
      super(context);
      this.mapSurface = this.createMapSurface(context);
      this.grid = new Grid(this.mapSurface);
      this.initView(context, (AttributeSet)null);
      this.appId = appID;
      this.validateWebMap(webMap);
      this.loadWebMap((UserCredentials)null, new WebMapLoadTask.BaseMapOption(baseMap), webMap, listener);
   }

   /**
    * Loads the web map with its own base map (null BaseMapOption).
    */
   public MapView(Context context, WebMap webMap, String appID, OnMapEventListener listener) {
      super(context);
      this.mapSurface = this.createMapSurface(context);
      this.grid = new Grid(this.mapSurface);
      this.initView(context, (AttributeSet)null);
      this.appId = appID;
      this.validateWebMap(webMap);
      this.loadWebMap((UserCredentials)null, (WebMapLoadTask.BaseMapOption)null, webMap, listener);
   }

   /**
    * Supplies explicit base and reference layers through a BaseMapOption in place of the web map's
    * base map.
    */
   public MapView(Context context, WebMap webMap, List<Layer> basemapLayers, List<Layer> basemapRefLayers, String appID, OnMapEventListener listener) {
      super(context);
      this.mapSurface = this.createMapSurface(context);
      this.grid = new Grid(this.mapSurface);
      this.initView(context, (AttributeSet)null);
      this.appId = appID;
      this.validateWebMap(webMap);
      this.loadWebMap((UserCredentials)null, new WebMapLoadTask.BaseMapOption(basemapLayers, basemapRefLayers), webMap, listener);
   }

   /**
    * Treats webMapId as the text passed to loadWebMap, which parses it with new URL(...); text
    * that is not a URL ends in handleWebMapError.
    */
   public MapView(Context context, String webMapId, UserCredentials credentials, String appID, OnMapEventListener listener) {
      super(context);
      this.mapSurface = this.createMapSurface(context);
      this.grid = new Grid(this.mapSurface);
      this.initView(context, (AttributeSet)null);
      this.appId = appID;
      this.loadWebMap(credentials, (WebMapLoadTask.BaseMapOption)null, webMapId, listener);
   }

   /**
    * Credentials are built only when user is non-empty, otherwise the web map is requested with
    * null credentials.
    */
   public MapView(Context context, String url, String user, String password, String appID, OnMapEventListener listener) {
      super(context);
      this.mapSurface = this.createMapSurface(context);
      this.grid = new Grid(this.mapSurface);
      this.initView(context, (AttributeSet)null);
      this.appId = appID;
      UserCredentials uc = this.createCredentials(user, password);
      this.loadWebMap(uc, (WebMapLoadTask.BaseMapOption)null, url, listener);
   }

   /**
    * Shorthand overloads with no app id and/or no event listener.
    */
   public MapView(Context context, String url, String user, String password) {
      this(context, url, user, password, (String)null, (OnMapEventListener)null);
   }

   public MapView(Context context, String url, String user, String password, String appID) {
      this(context, url, user, password, appID, (OnMapEventListener)null);
   }

   /**
    * With options, the base layers come from the map type; with null, a single tiled layer from
    * the first TOPO URL is added.
    */
   public MapView(Context context, MapOptions mapOptions) {
      this(context);
      if(mapOptions != null) {
         this.mapOptions = mapOptions;
         this.addBaseMapLayers();
      } else {
         this.addLayer(new ArcGISTiledMapServiceLayer(MapOptions.MapType.TOPO.getUrls()[0]));
      }

   }

   /**
    * Fails fast so a null web map never reaches loadWebMap.
    */
   private void validateWebMap(WebMap webMap) {
      if(webMap == null) {
         throw new IllegalArgumentException("WebMap argument cannot be null.");
      }
   }

   /**
    * OSM adds one OpenStreetMapLayer; any other map type adds one tiled layer per URL. Each is
    * flagged as a web map base layer so setMapOptions and switchBaseMap can find and replace it
    * later.
    */
   private void addBaseMapLayers() {
      if(this.mapOptions.mapType == MapOptions.MapType.OSM) {
         OpenStreetMapLayer osmLayer = new OpenStreetMapLayer();
         this.addLayer(osmLayer, 0);
         osmLayer.setWebMapBaselayer(true);
      } else {
         String[] urls = this.mapOptions.mapType.getUrls();

         // Each layer is inserted at index 0, so URLs [a, b] end up as [b, a] in the layer list
         // and the last URL is drawn at the bottom.
         for(int index = 0; index < urls.length; ++index) {
            String url = urls[index];
            ArcGISTiledMapServiceLayer l = new ArcGISTiledMapServiceLayer(url);
            this.addLayer(l, 0);
            l.setWebMapBaselayer(true);
         }
      }

   }

   /**
    * Skipped in edit mode, where there is no surface to control.
    */
   private void initView(Context context, AttributeSet attrs) {
      if(!this.isInEditMode()) {
         this.setDrawingCacheQuality(524288);
         this.setAnimationCacheEnabled(false);
         // The touch listener gets this view so gestures come back into the handle* methods.
         this.setOnTouchListener(new MapOnTouchListener(context, this));
         // Registered before the callout and logo are added, so their addition passes through
         // onChildViewAdded.
         this.setOnHierarchyChangeListener(this);
         this.setBackgroundColor(-12303292);
         // XML attributes are applied before the callout exists; the callout style read from them
         // is applied just below.
         this.applyXmlAttributes(attrs);
         // Called for its side effect: it creates the callout and adds its view above the surface.
         this.getCallout();
         if(this.calloutStyle != -1) {
            this.callout.setStyle(this.calloutStyle);
         }

         // Added last, so it sits above the surface and the callout view.
         this.logoOverlay = new LogoOverlay(this.getContext());
         this.addView(this.logoOverlay);
      }
   }

   /**
    * Nothing is read when the view is created in code (attrs null).
    */
   private void applyXmlAttributes(AttributeSet attrs) {
      if(attrs != null) {
         double centerLatitude = Double.NaN;
         double centerLongitude = Double.NaN;
         boolean isMapSet = false;
         String mapType = null;
         int zoomLevel = -1;

         // Attribute names are matched case-insensitively; center, type and zoom are collected
         // during the loop and applied once after it.
         for(int index = 0; index < attrs.getAttributeCount(); ++index) {
            String values;
            // Expects four space-separated numbers "xmin ymin xmax ymax", e.g. "-100 20 -80 40"; a
            // parse error is logged and the extent is skipped.
            if("initExtent".compareToIgnoreCase(attrs.getAttributeName(index)) == 0) {
               values = attrs.getAttributeValue(index);
               if(values != null) {
                  values = values.trim();
                  if(values.length() > 0) {
                     String[] parts = values.split(" ");
                     try {
                        double xmin = numberFormat.parse(parts[0]).doubleValue();
                        double ymin = numberFormat.parse(parts[1]).doubleValue();
                        double xmax = numberFormat.parse(parts[2]).doubleValue();
                        double ymax = numberFormat.parse(parts[3]).doubleValue();
                        Envelope e = new Envelope(xmin, ymin, xmax, ymax);
                        // Normalizes the envelope before use as the view extent.
                        e.normalize();
                        this.setExtent(e, 0);
                     } catch (ParseException ex) {
                        Log.e("ArcGIS", "Can not parse MapView.initExtent from xml", ex);
                     }
                  }
               }
            } else if("gpsSymbol".equalsIgnoreCase(attrs.getAttributeName(index))) {
               // The attribute must be a resource reference; -1 means it is not, and the symbol
               // stays unset.
               int resourceId = attrs.getAttributeResourceValue(index, -1);
               if(resourceId != -1) {
                  this.gpsSymbol = this.getContext().getResources().getDrawable(resourceId);
               }
            } else if("calloutStyle".equalsIgnoreCase(attrs.getAttributeName(index))) {
               this.calloutStyle = attrs.getAttributeResourceValue(index, -1);
            } else if("url".equalsIgnoreCase(attrs.getAttributeName(index))) {
               String url = attrs.getAttributeValue(index);
               // Starts loading a web map right away; isMapSet then stops any mapoptions.*
               // attributes from adding base layers.
               this.loadWebMap((UserCredentials)null, (WebMapLoadTask.BaseMapOption)null, url, (OnMapEventListener)null);
               isMapSet = true;
            } else if("appId".equalsIgnoreCase(attrs.getAttributeName(index))) {
               this.appId = attrs.getAttributeValue(index);
            } else if("mapoptions.maptype".equalsIgnoreCase(attrs.getAttributeName(index))) {
               mapType = attrs.getAttributeValue(index);
            } else if("mapoptions.center".equalsIgnoreCase(attrs.getAttributeName(index))) {
               values = attrs.getAttributeValue(index);
               if(values != null) {
                  String trimmed = values.trim();
                  if(trimmed.length() > 0) {
                     // Order is "latitude longitude", e.g. "34.05 -118.24"; both stay NaN if
                     // parsing fails, and then no center is set.
                     String[] parts = trimmed.split(" ");
                     try {
                        centerLatitude = numberFormat.parse(parts[0]).doubleValue();
                        centerLongitude = numberFormat.parse(parts[1]).doubleValue();
                     } catch (ParseException ex) {
                        Log.e("ArcGIS", "Can not parse MapView.initExtent from xml", ex);
                     }
                  }
               }
            } else if("mapoptions.zoomlevel".equalsIgnoreCase(attrs.getAttributeName(index))) {
               zoomLevel = attrs.getAttributeIntValue(index, -1);
            }
         }

         // MapOptions are built only when no url attribute was seen and a map type was given;
         // center and zoom alone are ignored.
         if(!isMapSet && !TextUtils.isEmpty(mapType)) {
            MapOptions mapOptions = new MapOptions(MapOptions.MapType.fromString(mapType));
            if(!Double.isNaN(centerLatitude) && !Double.isNaN(centerLongitude)) {
               mapOptions.setCenter(centerLatitude, centerLongitude);
            }

            if(zoomLevel != -1) {
               mapOptions.setZoom(zoomLevel);
            }

            this.mapOptions = mapOptions;
            this.addBaseMapLayers();
         }
      }

   }

   /**
    * Entry point for a drag from (fromX, fromY) to (toX, toY); ignored until the map is loaded.
    */
   void handlePan(float fromX, float fromY, float toX, float toY, boolean animate) {
      // dx and dy are from minus to; panMapBy negates them, so a drag from x=100 to x=130 gives
      // dx=-30 and pans the surface by +30.
      float dx = fromX - toX;
      float dy = fromY - toY;
      if(this.isLoaded()) {
         OnPanListener panListener = this.onPanListener;
         if(panListener == null) {
            this.panMapBy(dx, dy, animate);
         } else {
            panListener.prePointerMove(fromX, fromY, toX, toY);
            this.panMapBy(dx, dy, animate);
            this.onPanListener.postPointerMove(fromX, fromY, toX, toY);
         }
      }

   }

   /**
    * Any real movement turns off auto-pan and moves popups and the callout along with the map.
    */
   void panMapBy(float dx, float dy, boolean animate) {
      if(dx != 0.0F || dy != 0.0F) {
         this.disableAutoPan();
         CalloutPopupWindow.updatePopups(this);
         // Negated so the map content follows the finger.
         this.mapSurface.pan(-dx, -dy, animate);
         if(this.callout != null) {
            this.callout.view.updateLocation();
            this.callout.view.refresh();
         }
      }

      // Invalidates even when both deltas are zero.
      this.postInvalidate();
   }

   /**
    * Factor 2 zooms in around (x, y); zoomOutAt uses 0.5 for the opposite.
    */
   void zoomInAt(float x, float y, boolean animate) {
      if(this.isLoaded()) {
         this.zoomAt(x, y, 2.0D, animate);
      }

   }

   public void zoomin() {
      this.zoomin(true);
   }

   public void zoomin(boolean animate) {
      if(this.isLoaded()) {
         // The button-style zoom keeps the view's center fixed.
         this.zoomInAt((float)this.centerX, (float)this.centerY, animate);
      }

   }

   void zoomOutAt(float x, float y, boolean animate) {
      if(this.isLoaded()) {
         this.zoomAt(x, y, 0.5D, animate);
      }

   }

   public void zoomout() {
      this.zoomout(true);
   }

   public void zoomout(boolean animate) {
      if(this.isLoaded()) {
         this.zoomOutAt((float)this.centerX, (float)this.centerY, animate);
      }

   }

   /**
    * Turns off auto-pan, zooms the surface, then notifies the zoom listener; postAction is
    * deferred to onAnimationFinished through zoomPending.
    */
   private void zoomAt(float x, float y, double factor, boolean animate) {
      this.disableAutoPan();
      boolean isRefreshLater = this.mapSurface.zoomBy(factor, x, y, animate);
      if(isRefreshLater) {
         this.updateCallout();
      }

      // Only the latest zoom's point and factor are remembered if several zooms start before an
      // animation ends.
      if(this.onZoomListener != null) {
         this.zoomPending = true;
         this.pendingZoomX = x;
         this.pendingZoomY = y;
         this.pendingZoomFactor = factor;
         this.onZoomListener.preAction(x, y, factor);
      }

   }

   /**
    * Hides a visible callout on the main thread, posting when called from another thread;
    * calloutHidden makes onAnimationFinished reshow it later.
    */
   private void updateCallout() {
      if(this.callout != null && this.callout.isShowing()) {
         if(Looper.getMainLooper().getThread() == Thread.currentThread()) {
            this.hideCallout();
         } else {
            this.post(new Runnable() {
               public void run() {
                  MapView.this.hideCallout();
               }
            });
         }
      }

   }

   /**
    * Precondition: callout is non-null, which updateCallout checks before calling.
    */
   private void hideCallout() {
      this.callout.hide();
      this.calloutHidden = true;
   }

   /**
    * Keeps the logo overlay above every child added after it.
    */
   public void onChildViewAdded(View parent, View child) {
      this.bringChildToFront(this.logoOverlay);
   }

   public void onChildViewRemoved(View parent, View child) {
   }

   /**
    * Every child inflated from XML gets MATCH_PARENT in both directions, whatever its own layout
    * attributes say.
    */
   public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
      return new ViewGroup.LayoutParams(-1, -1);
   }

   <V> void loadWebMap(final UserCredentials credentials, final WebMapLoadTask.BaseMapOption baseMapOption, final V task, final OnMapEventListener listener) {
      // The listener is used for load callbacks only when it is an OnWebMapLoadListener; other
      // listener types are ignored here.
      OnWebMapLoadListener loadListener = null;
      if(listener != null && listener instanceof OnWebMapLoadListener) {
         loadListener = (OnWebMapLoadListener)listener;
      }

      // A new load task per call; the surface keeps only a weak reference to it.
      final WebMapLoadTask loadTask = new WebMapLoadTask(this, baseMapOption, loadListener);
      if(this.mapSurface != null) {
         this.mapSurface.webMapTaskRef = new WeakReference<>(loadTask);
      }

      // task is either a WebMap, which is loaded at once, or text holding the web map's URL, which
      // is fetched asynchronously first.
      if(task instanceof WebMap) {
         WebMap webMap = (WebMap)task;
         this.initExtent = webMap.getInitExtent();
         loadTask.execute(new WebMap[]{webMap});
      } else {
         try {
            // WebMap.newInstance reports back through onCallback or onError.
            WebMap.newInstance(new URL((String)task), credentials, new CallbackListener() {
               public void onCallback(Object obj) {
                  // Calls the onLoaded method of this anonymous listener, not a method of MapView.
                  this.onLoaded((WebMap)obj);
               }

               public void onError(Throwable e) {
                  // The load listener decides what happens on error;
                  // CONTINUE_OPEN_WITH_THE_PARAMETER retries with the credentials it returns, any
                  // other action cancels with a log line.
                  if(listener != null && listener instanceof OnWebMapLoadListener) {
                     MapLoadAction<UserCredentials> result = ((OnWebMapLoadListener)listener).onWebMapLoadError(MapView.this, (String)null, (String)null, (String)null, e, credentials);
                     if(result != null && result.getAction() != null) {
                        switch(result.getAction()) {
                        case CONTINUE_OPEN_WITH_THE_PARAMETER:
                           Log.i("ArcGIS", "WebMap Action: CONTINUE_OPEN_WITH_THE_PARAMETER");
                           // Retries through loadWebMap with the same base map option, task and
                           // listener, so a listener that keeps returning this action triggers
                           // another attempt each time.
                           MapView.this.loadWebMap(result.getParameter(), baseMapOption, task, listener);
                           return;
                        default:
                           Log.i("ArcGIS", "WebMap Action: CANCEL_OPEN");
                        }
                     }
                  } else {
                     // Without a load listener the error becomes a map-level status message and a
                     // log entry.
                     MapView.this.handleWebMapError(e);
                  }

               }

               public void onLoaded(WebMap webMap) {
                  MapView.this.initExtent = webMap.getInitExtent();
                  loadTask.execute(new WebMap[]{webMap});
               }
            });
         } catch (MalformedURLException ex) {
            // Malformed URL text is reported the same way as a load error.
            this.handleWebMapError(ex);
         }
      }

   }

   /**
    * Sends the status through statusHandler with the MapView as msg.obj, then logs the cause;
    * nothing happens after recycle.
    */
   void handleWebMapError(Throwable e) {
      if(!this.isRecycled()) {
         this.sendStatus(OnStatusChangedListener.STATUS.fromInt(-3000));
         String msg = "Can not init the MapView from the given WebMap";
         Log.e("ArcGIS", msg, e);
      }
   }

   /**
    * Measures each non-GONE child with the parent's specs, but its own size comes from padding and
    * the specs: under an EXACTLY spec resolveSize returns the spec size, e.g. 1080.
    */
   protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
      int totalWidth = 0;
      int totalHeight = 0;
      int count = this.getChildCount();

      for(int index = 0; index < count; ++index) {
         View child = this.getChildAt(index);
         // 8 is View.GONE.
         if(child.getVisibility() != 8) {
            this.measureChild(child, widthMeasureSpec, heightMeasureSpec);
         }
      }

      totalWidth += this.getPaddingLeft() + this.getPaddingRight();
      totalHeight += this.getPaddingTop() + this.getPaddingBottom();
      int measuredWidth = resolveSize(totalWidth, widthMeasureSpec);
      int measuredHeight = resolveSize(totalHeight, heightMeasureSpec);
      this.setMeasuredDimension(measuredWidth, measuredHeight);
   }

   /**
    * Every visible child is placed at the top-left padding with its measured size, so the children
    * overlap and child order decides which draws on top.
    */
   protected void onLayout(boolean changed, int left1, int top, int right, int bottom) {
      int count = super.getChildCount();

      for(int i = 0; i < count; ++i) {
         View v = this.getChildAt(i);
         if(v.getVisibility() != 8) {
            int left = this.getPaddingLeft();
            int t = this.getPaddingTop();
            v.layout(left, t, left + v.getMeasuredWidth(), t + v.getMeasuredHeight());
         }
      }

   }

   /**
    * Encodes the view as "x y resolution started mode", e.g. "-13000000.0 4000000.0 19.1 1 2";
    * restoreState reads the same five tokens. Returns "" before the map is loaded.
    */
   public String retainState() {
      if(this.isLoaded()) {
         StringBuilder e = new StringBuilder();
         Point loc = this.getCenter();
         double resolution;
         if(loc != null && !loc.isEmpty()) {
            SpatialReference mapSr = this.getSpatialReference();
            if(mapSr != null) {
               // Normalizing to the central meridian keeps a center panned across a wrapped map
               // within the map's range.
               loc = (Point)GeometryEngine.normalizeCentralMeridian(loc, mapSr);
            }

            e.append(loc.getX());
            e.append(" ");
            e.append(loc.getY());
            e.append(" ");
         } else {
            // Placeholders keep the token count at five so restoreState still accepts the string.
            e.append("NaN NaN ");
         }

         resolution = this.getResolution();
         if(!Double.isNaN(resolution) && resolution > 0.0D) {
            e.append(resolution);
            e.append(" ");
         } else {
            e.append("NaN ");
         }

         // Fourth token is 1 when the location display is running, then its auto-pan value;
         // otherwise 0 and the OFF value.
         if(this.locationDisplayManager != null && this.locationDisplayManager.isStarted()) {
            e.append("1 ");
            e.append(this.locationDisplayManager.getAutoPanMode().getValue());
         } else {
            e.append("0 ");
            e.append(LocationDisplayManager.AutoPanMode.OFF.getValue());
         }

         return e.toString();
      } else {
         return "";
      }
   }

   /**
    * Ignores null or blank input and any string without exactly five space-separated tokens.
    */
   public void restoreState(String state) {
      if(state != null && state.trim().length() > 0) {
         String[] e = state.split(" ");
         if(e != null && e.length == 5) {
            double x = Double.parseDouble(e[0]);
            boolean hasChanged = true;
            double y = Double.parseDouble(e[1]);
            double r = Double.parseDouble(e[2]);
            // A running location display is recreated and started before the view is repositioned.
            if(Integer.parseInt(e[3]) == 1) {
               this.locationDisplayManager = new LocationDisplayManager(this);
               // The stored auto-pan number is used as an index into AutoPanMode.values().
               this.locationDisplayManager.setAutoPanMode(LocationDisplayManager.AutoPanMode.values()[Integer.parseInt(e[4])]);
               this.locationDisplayManager.start();
            }

            boolean centerSet = false;
            // NaN center tokens leave the center unchanged.
            if(!Double.isNaN(x) && !Double.isNaN(y)) {
               this.centerAt(new Point(x, y), false);
               centerSet = true;
            }

            // hasChanged ends true when a resolution was applied, or else when only the center was
            // set.
            if(this.mapSurface != null && !Double.isNaN(r)) {
               this.mapSurface.setResolution(r, false);
            } else {
               hasChanged = centerSet;
            }

            // After a restore, the options keep only their map type, so the old center and zoom
            // are not carried into the rebuilt MapOptions.
            if(hasChanged && this.mapOptions != null) {
               this.mapOptions = new MapOptions(this.mapOptions.mapType);
            }

         }
      }
   }

   /**
    * Integer halves of the new size, e.g. width 1081 gives centerX 540.
    */
   protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
      this.centerX = width / 2;
      this.centerY = height / 2;
      this.mapWidth = width;
      this.mapHeight = height;
   }

   void handleFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY, boolean animate) {
      this.flingMap(e1, e2, velocityX, velocityY, animate);
   }

   /**
    * Turns off auto-pan, then pans by the distance the fling velocity covers over the gesture's
    * duration.
    */
   private void flingMap(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY, boolean animate) {
      this.disableAutoPan();
      // Event times are in milliseconds.
      float timespent = (float)(e2.getEventTime() - e1.getEventTime());
      // Velocity is in pixels per second, so 2000 px/s over 150 ms pans 300 pixels.
      float deltaX = velocityX / 1000.0F * timespent;
      float deltaY = timespent * (velocityY / 1000.0F);
      if(this.mapSurface != null && !this.isRecycled()) {
         boolean isRefreshLater;
         // With a pan listener, the fling is reported as one move and pointer-up from e1's
         // position to that position plus the deltas.
         if(this.onPanListener == null) {
            isRefreshLater = this.mapSurface.pan(deltaX, deltaY, animate);
         } else {
            float toX = e1.getX() + deltaX;
            float toY = e1.getY() + deltaY;
            this.onPanListener.prePointerMove(e1.getX(), e1.getY(), toX, toY);
            isRefreshLater = this.mapSurface.pan(deltaX, deltaY, animate);
            this.onPanListener.postPointerMove(e1.getX(), e1.getY(), toX, toY);
            this.onPanListener.prePointerUp(e1.getX(), e1.getY(), toX, toY);
            this.onPanListener.postPointerUp(e1.getX(), e1.getY(), toX, toY);
         }

         if(isRefreshLater) {
            this.updateCallout();
         }

      }
   }

   /**
    * The pinch center is stored even before load; the zoom listener's preAction gets factor 1.0
    * since no scaling has happened yet.
    */
   void handlePinchStart(float x1, float y1, float x2, float y2) {
      this.pinchCenterX = (x1 + x2) / 2.0F;
      this.pinchCenterY = (y1 + y2) / 2.0F;
      if(this.isLoaded()) {
         if(this.onPinchListener == null) {
            this.onScaleStart(this.pinchCenterX, this.pinchCenterY);
         } else {
            this.onPinchListener.prePointersDown(x1, y1, x2, y2, 1.0D);
            this.onScaleStart(this.pinchCenterX, this.pinchCenterY);
            this.onPinchListener.postPointersDown(x1, y1, x2, y2, 1.0D);
         }

         if(this.onZoomListener != null) {
            this.onZoomListener.preAction(this.pinchCenterX, this.pinchCenterY, 1.0D);
         }
      }

   }

   public boolean isAllowOneFingerZoom() {
      return this.allowOneFingerZoom;
   }

   public void setAllowOneFingerZoom(boolean isAllowOneFingerZoom) {
      this.allowOneFingerZoom = isAllowOneFingerZoom;
   }

   public boolean isAllowRotationByPinch() {
      return this.allowRotationByPinch;
   }

   public void setAllowRotationByPinch(boolean isAllowRotationByPinch) {
      this.allowRotationByPinch = isAllowRotationByPinch;
   }

   /**
    * Recomputes the pinch center as the fingers move and applies the incremental scale and
    * rotation around it.
    */
   void handlePinchMove(float x1, float y1, float x2, float y2, float factor, double degree, boolean updateTransformation) {
      if(this.mapSurface != null) {
         this.pinchCenterX = (x1 + x2) / 2.0F;
         this.pinchCenterY = (y1 + y2) / 2.0F;
      }

      if(this.isLoaded()) {
         if(this.onPinchListener == null) {
            this.pinchTransform(this.pinchCenterX, this.pinchCenterY, factor, degree, updateTransformation);
         } else {
            this.onPinchListener.prePointersMove(x1, y1, x2, y2, (double)factor);
            this.pinchTransform(this.pinchCenterX, this.pinchCenterY, factor, degree, updateTransformation);
            this.onPinchListener.postPointersMove(x1, y1, x2, y2, (double)factor);
         }
      }

   }

   /**
    * Scaling and rotation use the pinchCenter fields; toX and toY are not read.
    */
   private void pinchTransform(float toX, float toY, float factor, double degree, boolean updatedTransformation) {
      this.disableAutoPan();
      // Rotation adds degree to the surface's current angle, e.g. 30 plus 5 becomes 35; it needs
      // both the gesture flag and allowRotationByPinch.
      if(updatedTransformation && this.allowRotationByPinch) {
         this.mapSurface.scaleBy(factor, this.pinchCenterX, this.pinchCenterY, false);
         this.mapSurface.rotateAt(this.mapSurface.getRotationAngle() + degree, this.pinchCenterX, this.pinchCenterY, false);
      } else {
         this.mapSurface.scaleBy(factor, this.pinchCenterX, this.pinchCenterY, false);
      }

   }

   private void onScaleStart(float toX, float toY) {
   }

   /**
    * Rotates by degrees around the screen position of the map center; auto-pan is turned off even
    * if the map is not loaded.
    */
   void rotateAroundCenter(float degrees) {
      this.disableAutoPan();
      Point center = this.toScreenPoint(this.getCenter());
      if(this.isLoaded() && center != null) {
         boolean isRefreshNeeded = this.mapSurface.rotateAt(this.mapSurface.getRotationAngle() + (double)degrees, (float)center.getX(), (float)center.getY(), false);
         if(isRefreshNeeded) {
            this.updateCallout();
         }
      }

   }

   /**
    * Reports the pinch end to the pinch and zoom listeners, then resets the center to (0, 0) for
    * the next gesture.
    */
   void handlePinchEnd(float x1, float y1, float x2, float y2, float factor) {
      if(this.isLoaded()) {
         if(this.onPinchListener == null) {
            this.onScaleStep(this.pinchCenterX, this.pinchCenterY, factor);
         } else {
            this.onPinchListener.prePointersUp(x1, y1, x2, y2, (double)factor);
            this.onScaleStep(this.pinchCenterX, this.pinchCenterY, factor);
            this.onPinchListener.postPointersUp(x1, y1, x2, y2, (double)factor);
         }

         if(this.onZoomListener != null) {
            this.onZoomListener.postAction(this.pinchCenterX, this.pinchCenterY, (double)factor);
         }
      }

      this.pinchCenterX = 0.0F;
      this.pinchCenterY = 0.0F;
   }

   private void onScaleStep(float toX, float toY, float factor) {
   }

   /**
    * getCenter, getResolution and getSpatialReference return null or NaN until the map is loaded.
    */
   public Point getCenter() {
      return this.isLoaded()?this.mapSurface.getCenter():null;
   }

   public double getResolution() {
      return this.isLoaded()?this.mapSurface.getResolution():Double.NaN;
   }

   /**
    * NaN is ignored; any other value goes straight to the surface with animation.
    */
   public void setResolution(double res) {
      if(!Double.isNaN(res) && this.mapSurface != null) {
         this.disableAutoPan();
         boolean isRefreshLater = this.mapSurface.setResolution(res, true);
         if(isRefreshLater) {
            this.updateCallout();
         }
      }

   }

   public SpatialReference getSpatialReference() {
      return this.isLoaded()?this.mapSurface.getSpatialReference():null;
   }

   /**
    * Throws RuntimeException when the layer is not in this map; with no surface it just returns.
    */
   public void removeLayer(Layer layer) {
      if(this.mapSurface == null) {
         return;
      }

      // Removal is done by index, then the BingMapsLayer logo is hidden if no BingMapsLayer
      // remains.
      int index = this.mapSurface.layers.indexOf(layer);
      if(index < 0) {
         throw new RuntimeException("The layer is not a sub-layer of the current map.");
      }

      this.mapSurface.removeLayer(index);
      this.hideBingLogoIfAbsent();
   }

   public int addLayer(Layer layer) {
      return this.addLayer(layer, -1);
   }

   public void addLayers(Layer[] layer) {
      if(layer != null) {
         for(int index = 0; index < layer.length; ++index) {
            Layer l = layer[index];
            this.addLayer(l);
         }

      }
   }

   /**
    * Gives each tiled layer its own tile cache file before adding it; returns -1 without a surface
    * or with a null layer.
    */
   public int addLayer(Layer layer, int index) {
      if(this.mapSurface != null && layer != null) {
         if(layer instanceof TiledServiceLayer) {
            TiledServiceLayer tiledLayer = (TiledServiceLayer)layer;
            // The layer count at the time of adding is part of the file name, so the same service
            // added twice gets two cache files.
            String cachePath = tileCachePath(this.getContext(), tiledLayer, this.mapSurface.surfaceId, this.mapSurface.getLayers().length);
            tiledLayer.setTileCachePath(cachePath);
         }

         // Shows the BingMapsLayer logo when the added layer is one.
         int retValue = this.mapSurface.addLayer(layer, index);
         this.updateBingLogo(layer);
         return retValue;
      } else {
         return -1;
      }
   }

   public void removeLayer(int index) {
      if(this.mapSurface != null) {
         this.mapSurface.removeLayer(index);
         this.hideBingLogoIfAbsent();
      }
   }

   public void removeAll() {
      if(this.mapSurface != null) {
         this.mapSurface.removeAllLayers();
         if(this.logoOverlay != null) {
            this.logoOverlay.setBingLogoShown(false, (BingMapsLayer)null);
         }
      }

   }

   /**
    * Hides the logo only when layers remain and none is a BingMapsLayer; with an empty layer list
    * the logo is left as it is.
    */
   private void hideBingLogoIfAbsent() {
      Layer[] layers = this.getLayers();
      if(layers != null && layers.length > 0) {
         boolean hidden = true;

         for(int index = 0; index < layers.length; ++index) {
            Layer l = layers[index];
            if(l instanceof BingMapsLayer) {
               hidden = false;
               break;
            }
         }

         if(hidden && this.logoOverlay != null) {
            this.logoOverlay.setBingLogoShown(false, (BingMapsLayer)null);
         }
      }

   }

   /**
    * Returns the first layer whose URL equals url exactly; layers without a URL are skipped.
    */
   public Layer getLayerByURL(String url) {
      if(this.mapSurface == null) {
         return null;
      } else {
         for(Layer l : this.mapSurface.layers) {
            String u = l.getUrl();
            if(u != null && u.equals(url)) {
               return l;
            }
         }

         return null;
      }
   }

   /**
    * Searches top-level layers and, through GroupLayer.getLayerByID, their sublayers; 0 means no
    * id and never matches.
    */
   public Layer getLayerByID(long id) {
      if(this.mapSurface != null && id != 0L) {
         Layer[] layers = this.getLayers();

         for(int index = 0; index < layers.length; ++index) {
            Layer l = layers[index];
            long i = l.getID();
            // A layer whose own id is 0 is skipped entirely, including its sublayers.
            if(i != 0L) {
               if(i == id) {
                  return l;
               }

               if(l instanceof GroupLayer) {
                  GroupLayer gl = (GroupLayer)l;
                  Layer subLayer = gl.getLayerByID(id);
                  if(subLayer != null) {
                     return subLayer;
                  }
               }
            }
         }
      }

      return null;
   }

   public Layer[] getLayers() {
      return this.mapSurface == null?null:this.mapSurface.getLayers();
   }

   public Layer getLayer(int index) {
      // Returns null only when there is no surface; the index is passed straight to the layer
      // list.
      return this.mapSurface == null?null:(Layer)this.mapSurface.layers.get(index);
   }

   public void setMapBackground(int innerColor, int outerColor, float radius, float width) {
      if(this.mapSurface != null) {
         this.mapSurface.setBackground(innerColor, outerColor, radius, width);
      }

   }

   /**
    * Initializes the surface only when both the spatial reference and the extent are non-null;
    * otherwise returns false.
    */
   private boolean applyExtent(SpatialReference ref, Envelope extent) {
      return this.mapSurface == null?false:(ref != null && extent != null?this.mapSurface.initialize(ref, extent):false);
   }

   public Polygon getExtent() {
      return this.mapSurface == null?null:this.mapSurface.getExtent();
   }

   public Envelope getMaxExtent() {
      return this.mapSurface == null?null:this.mapSurface.getMaxExtent();
   }

   @Deprecated
   public Envelope getMapBoundaryExtent() {
      return this.mapSurface == null?null:this.mapSurface.getMaxExtent();
   }

   public void setMaxExtent(Envelope maxExtentEnv) {
      if(this.mapSurface != null) {
         this.mapSurface.setMaxExtent(maxExtentEnv);
      }

   }

   public void setExtent(Geometry geometry) {
      this.setExtent(geometry, 0);
   }

   /**
    * Defaults: left 0 and animated.
    */
   public void setExtent(Geometry geometry, int left) {
      this.setExtent(geometry, left, true);
   }

   /**
    * Turns off auto-pan; the callout is hidden when the surface reports a pending refresh.
    */
   public void setExtent(Geometry geometry, int left, boolean animate) {
      if(this.mapSurface != null) {
         this.disableAutoPan();
         if(this.mapSurface.setExtent(geometry, left, animate)) {
            this.updateCallout();
         }
      }

   }

   /**
    * New resolution is the current one divided by factor, so a resolution of 10 with factor 2
    * becomes 5 (zoom in).
    */
   public void zoomTo(Point center, float factor) {
      this.disableAutoPan();
      if(this.isLoaded()) {
         double res = this.getResolution();
         if(Double.isNaN(res) || res <= 0.0D) {
            return;
         }

         // The surface zooms with animation to the given center.
         boolean isRefreshNeeded = this.mapSurface.zoomTo(center, res / (double)factor, true);
         if(isRefreshNeeded) {
            this.updateCallout();
         }
      } else {
         // Before load there is no resolution to scale, so the point is only centered.
         this.centerAt(center, false);
      }

   }

   public void centerAt(Point location, boolean smoothPan) {
      if(this.mapSurface != null) {
         this.disableAutoPan();
         boolean isRefreshNeeded = this.mapSurface.centerAt(location, smoothPan);
         if(isRefreshNeeded) {
            this.updateCallout();
         }
      }

   }

   /**
    * Latitude and longitude are taken as WGS84; nothing happens until the map has a spatial
    * reference.
    */
   public void centerAt(double latitude, double longitude, boolean isAnimate) {
      SpatialReference mapRef = this.getSpatialReference();
      if(mapRef != null) {
         Point mapPoint;
         // Point takes (x, y), so longitude comes first.
         if(!mapRef.isWGS84()) {
            mapPoint = GeometryEngine.project(longitude, latitude, this.getSpatialReference());
         } else {
            mapPoint = new Point(longitude, latitude);
         }

         this.centerAt(mapPoint, isAnimate);
      }
   }

   /**
    * Zooms to a tile level of the first tiled web map base layer, clamped to its last level; needs
    * level > 0 and a valid current resolution.
    */
   public void centerAndZoom(double latitude, double longitude, float level) {
      double res = this.getResolution();
      if(level > 0.0F && !Double.isNaN(res) && res > 0.0D) {
         Layer[] layers = this.getLayers();

         for(int index = 0; index < layers.length; ++index) {
            Layer l = layers[index];
            if(l.isWebMapBaselayer() && l instanceof TiledServiceLayer) {
               TiledServiceLayer tsl = (TiledServiceLayer)l;
               // Highest valid level index, e.g. 20 levels gives 19, so a request for 25 becomes
               // 19.
               int level2 = tsl.getTileInfo().getLevels() - 1;
               // The float level is truncated, e.g. 3.7 becomes level 3.
               this.centerAtLevel(tsl, latitude, longitude, (int)level > level2?level2:(int)level);
               return;
            }
         }

         // Without a tiled base layer, level multiplies the current resolution instead, so level 2
         // doubles it.
         this.centerAt(latitude, longitude, true);
         this.setResolution(this.getResolution() * (double)level);
      }

   }

   /**
    * Returns null without a surface or when location is null.
    */
   public Point toScreenPoint(Point location) {
      return this.mapSurface != null && location != null?this.mapSurface.toScreenPoint(location):null;
   }

   public Point toMapPoint(Point location) {
      return this.mapSurface != null && location != null?this.mapSurface.toMapPoint(location):null;
   }

   public Point toMapPoint(float x, float y) {
      return this.mapSurface == null?null:this.mapSurface.toMapPoint(x, y);
   }

   public double getScale() {
      return this.mapSurface == null?0.0D:this.mapSurface.getScale();
   }

   /**
    * Animated by default.
    */
   public void setScale(double scale) {
      this.setScale(scale, true);
   }

   public void setScale(double scale, boolean animate) {
      if(!Double.isNaN(scale) && this.mapSurface != null) {
         this.disableAutoPan();
         boolean isRefreshNeeded = this.mapSurface.setScale(scale, animate);
         if(isRefreshNeeded) {
            this.updateCallout();
         }
      }

   }

   public OnZoomListener getOnZoomListener() {
      return this.onZoomListener;
   }

   public void setOnZoomListener(OnZoomListener listener) {
      this.onZoomListener = listener;
   }

   public OnPanListener getOnPanListener() {
      return this.onPanListener;
   }

   public void setOnPanListener(OnPanListener panListener) {
      this.onPanListener = panListener;
   }

   public OnLongPressListener getOnLongPressListener() {
      return this.onLongPressListener;
   }

   public void setOnLongPressListener(OnLongPressListener longPressListener) {
      this.onLongPressListener = longPressListener;
   }

   public OnPinchListener getOnPinchListener() {
      return this.onPinchListener;
   }

   public void setOnPinchListener(OnPinchListener pinchListener) {
      this.onPinchListener = pinchListener;
   }

   public OnSingleTapListener getOnSingleTapListener() {
      return this.onSingleTapListener;
   }

   public void setOnSingleTapListener(OnSingleTapListener singleTapListener) {
      this.onSingleTapListener = singleTapListener;
   }

   public OnStatusChangedListener getOnStatusChangedListener() {
      return this.onStatusChangedListener;
   }

   public void setOnStatusChangedListener(OnStatusChangedListener onStatusChangedListener) {
      this.onStatusChangedListener = onStatusChangedListener;
   }

   /**
    * Builds a status message with the MapView as msg.obj; handleMessage relies on that to tell
    * map-level failures from layer failures.
    */
   void sendStatus(OnStatusChangedListener.STATUS status) {
      Message msg = this.statusHandler.obtainMessage();
      Bundle bundle = new Bundle();
      bundle.putInt("status", status.getValue());
      msg.setData(bundle);
      msg.obj = this;
      this.statusHandler.sendMessage(msg);
   }

   public boolean isLoaded() {
      return this.mapSurface == null?false:this.mapSurface.isLoaded();
   }

   /**
    * Returns false while the surface is in transition and marks the callout for reshowing after
    * the animation; returns true when it can be updated now.
    */
   boolean tryRefreshLater() {
      boolean isMapRefreshNeeded = this.mapSurface == null?false:this.mapSurface.isInTransition();
      if(isMapRefreshNeeded) {
         this.calloutHidden = true;
      }

      return !isMapRefreshNeeded;
   }

   /**
    * Created on first request and kept for the life of the view.
    */
   public LocationDisplayManager getLocationDisplayManager() {
      if(this.locationDisplayManager == null) {
         this.locationDisplayManager = new LocationDisplayManager(this);
      }

      return this.locationDisplayManager;
   }

   /**
    * Created on first request; its view is added full-size above the surface.
    */
   public Callout getCallout() {
      if(this.callout == null) {
         this.callout = new Callout(this);
         this.addView(this.callout.view, new ViewGroup.LayoutParams(-1, -1));
      }

      return this.callout;
   }

   /**
    * Disposes the location manager and releases the surface; isRecycled reports the result through
    * the surface's recycled flag.
    */
   public void recycle() {
      if(this.locationDisplayManager != null) {
         this.locationDisplayManager.dispose();
      }

      if(this.mapSurface != null) {
         this.mapSurface.finalize();
      }

   }

   public void setRotationAngle(double angle) {
      this.setRotationAngle(angle, true);
   }

   /**
    * The angle is recorded before the surface checks so it is reapplied on initialization if it
    * cannot be applied now.
    */
   public void setRotationAngle(double angle, boolean animate) {
      this.rotationAngle = angle;
      if(this.mapSurface != null && !this.isRecycled()) {
         boolean isRefreshLater = this.mapSurface.setRotation(angle, animate);
         if(isRefreshLater) {
            this.updateCallout();
         }
      }

   }

   /**
    * Rotates and recenters on center; with animation, the angle changes only when it differs by
    * more than 0.01 degrees, e.g. 45.005 to 45 just recenters.
    */
   public void setRotationAngle(double angle, Point center, boolean animate) {
      this.rotationAngle = angle;
      if(this.mapSurface != null) {
         double startingAngle = this.getRotationAngle();
         if(animate && this.isLoaded()) {
            // getRotationAngle reads the surface, so startingAngle is the current angle, not the
            // value just stored in rotationAngle.
            if(Math.abs(startingAngle - angle) > 0.01D) {
               Point curCenter = this.getCenter();
               if(curCenter == null || curCenter.isEmpty() || this.mapSurface == null || this.isRecycled()) {
                  return;
               }

               this.centerAt(center, true);
               this.setRotationAngle(angle);
            } else {
               this.centerAt(center, true);
            }
         } else {
            // Without animation, or before load, the center and angle are applied at once.
            this.centerAt(center, false);
            this.setRotationAngle(angle, false);
         }
      }

   }

   /**
    * Rotates with animation around the screen point (dx, dy).
    */
   public void setRotationAngle(double angle, float dx, float dy) {
      this.rotationAngle = angle;
      if(this.mapSurface != null) {
         boolean isRefreshNeeded = this.mapSurface.rotateAt(angle, dx, dy, true);
         if(isRefreshNeeded) {
            this.updateCallout();
         }
      }

   }

   public double getRotationAngle() {
      return this.mapSurface == null?0.0D:this.mapSurface.getRotationAngle();
   }

   /**
    * Pauses location updates and stops the surface from running; unpause reverses both, each only
    * when it was active.
    */
   public void pause() {
      if(this.locationDisplayManager != null && this.locationDisplayManager.isStarted()) {
         this.locationDisplayManager.pause();
      }

      if(this.mapSurface != null && this.mapSurface.isLoaded()) {
         this.mapSurface.setRunning(false);
      }

   }

   public void unpause() {
      if(this.locationDisplayManager != null && this.locationDisplayManager.isStarted()) {
         this.locationDisplayManager.resume();
      }

      if(this.mapSurface != null && this.mapSurface.isLoaded()) {
         this.mapSurface.resume();
      }

   }

   /**
    * NaN scale is ignored; the callout is hidden when the surface reports a pending refresh.
    */
   public void zoomToScale(Point center, double scale) {
      if(!Double.isNaN(scale) && this.mapSurface != null) {
         this.disableAutoPan();
         boolean isRefreshLater = this.mapSurface.zoomToScale(scale, center);
         if(isRefreshLater) {
            this.updateCallout();
         }
      }

   }

   /**
    * Centers with animation, then sets the resolution.
    */
   public void zoomToResolution(Point center, double res) {
      this.centerAt(center, true);
      this.setResolution(res);
   }

   /**
    * Centers on MapOptions' latitude and longitude at its zoom unless the options say to ignore
    * the center.
    */
   private void applyDefaultCenter(TiledServiceLayer layer) {
      if(this.mapOptions != null && !this.mapOptions.ignoreCenter) {
         // Clamps the zoom to the layer's last level, e.g. zoom 22 on a 20-level layer uses level
         // 19.
         int levelto = this.mapOptions.zoom > layer.getTileInfo().getLevels() - 1?layer.getTileInfo().getLevels() - 1:this.mapOptions.zoom;
         this.centerAtLevel(layer, this.mapOptions.latitude, this.mapOptions.longitude, levelto);
      }
   }

   /**
    * Projects a WGS84 point into the map's spatial reference, centers on it, then uses the layer's
    * resolution at that level index.
    */
   private void centerAtLevel(TiledServiceLayer layer, double latitude, double longitude, int leveltoResolve) {
      Point sourcePoint = new Point(longitude, latitude);
      SpatialReference sourceSr = SpatialReference.create(SpatialReference.WKID_WGS84);
      Point targetPoint = (Point)GeometryEngine.project(sourcePoint, sourceSr, this.getSpatialReference());
      this.centerAt(targetPoint, false);
      double[] resolutions = layer.getTileInfo().getResolutions();
      this.setResolution(resolutions[leveltoResolve]);
   }

   /**
    * Called on map initialization to apply the stored rotation and initial extent.
    */
   void applyInitialState() {
      this.restoreInitialExtent();
   }

   private void restoreInitialExtent() {
      if(this.mapSurface == null) {
         return;
      }

      // The angle is truncated to an int for this test, so an angle between -1 and 1 degree, e.g.
      // 0.5, is not reapplied.
      if((int)this.rotationAngle != 0) {
         this.mapSurface.setRotation(this.rotationAngle, false);
      }

      if(this.initExtent != null && !this.initExtent.isEmpty()) {
         Envelope env = this.initExtent;
         SpatialReference initRef = this.mapSurface.getSpatialReference();
         // initExtent is in wkid 4326; it is projected only when the map uses another spatial
         // reference.
         if(initRef != null && initRef.getID() != 4326) {
            env = (Envelope)GeometryEngine.project(env, SpatialReference.create(4326), initRef);
         }

         if(env != null && !env.isEmpty()) {
            Point center = env.getCenter();
            // Resolution is map units per pixel across the view, e.g. an extent 2000 units wide in
            // a 1000-pixel view gives 2; it relies on onSizeChanged having set mapWidth.
            double resolution = env.getWidth() / (double)this.mapWidth;
            this.mapSurface.zoomTo(center, resolution, false);
         }
      }

   }

   /**
    * Stops location tracking, then, when loaded, clears feature layers and hides KML layers.
    */
   protected void onDetachedFromWindow() {
      if(this.locationDisplayManager != null && this.locationDisplayManager.isStarted()) {
         this.locationDisplayManager.stop();
      }

      super.onDetachedFromWindow();
      if(this.mapSurface != null && this.mapSurface.isLoaded()) {
         // Iterates under the lock on the layer list so it is not modified during the loop.
         synchronized(this.mapSurface.layers) {
            for(Layer l : this.mapSurface.layers) {
               if(l instanceof ArcGISFeatureLayer) {
                  ArcGISFeatureLayer e = (ArcGISFeatureLayer)l;
                  e.clear();
               }

               if(l instanceof KMLLayer) {
                  this.hideKmlLayer((KMLLayer)l);
               }
            }

         }
      }
   }

   /**
    * Hides this KML layer and recurses into KML sublayers; sublayers of other types are left as
    * they are.
    */
   private void hideKmlLayer(KMLLayer l) {
      l.setVisible(false);
      if(l.getLayers() != null && l.getLayers().length > 0) {
         Layer[] subLayers = l.getLayers();

         for(int index = 0; index < subLayers.length; ++index) {
            Layer layer = subLayers[index];
            if(layer instanceof KMLLayer) {
               KMLLayer kml = (KMLLayer)layer;
               this.hideKmlLayer(kml);
            }
         }
      }

   }

   /**
    * These deprecated resolution accessors call the surface without a null check.
    */
   @Deprecated
   public double getMinResolution() {
      return this.mapSurface.getMinResolution();
   }

   @Deprecated
   public void setMinResolution(double minResolution) {
      this.mapSurface.setMinResolution(minResolution);
   }

   @Deprecated
   public double getMaxResolution() {
      return this.mapSurface.getMaxResolution();
   }

   @Deprecated
   public void setMaxResolution(double maxResolution) {
      this.mapSurface.setMaxResolution(maxResolution);
   }

   /**
    * Created in every constructor, bound to the surface.
    */
   public Grid getGrid() {
      return this.grid;
   }

   /**
    * Posted through statusHandler so the logo view is changed on the handler's thread even when a
    * layer is added from another thread.
    */
   void updateBingLogo(final Layer layer) {
      if(layer != null && layer instanceof BingMapsLayer && this.statusHandler != null) {
         this.statusHandler.post(new Runnable() {
            public void run() {
               MapView.this.logoOverlay.setBingLogoShown(true, (BingMapsLayer)layer);
            }
         });
      }

   }

   /**
    * Also posted through statusHandler, so the change happens on that thread after this call
    * returns.
    */
   public void setEsriLogoVisible(final boolean isVisible) {
      if(this.statusHandler != null) {
         this.statusHandler.post(new Runnable() {
            public void run() {
               MapView.this.logoOverlay.setEsriLogoShown(isVisible);
            }
         });
      }

   }

   /**
    * Crops a region out of a full-view snapshot; negative starts or non-positive sizes return
    * null.
    */
   public Bitmap getDrawingMapCache(float startX, float startY, int width, int height) {
      if(!(startX < 0.0F) && !(startY < 0.0F) && width > 0 && height > 0) {
         // Captures the whole view, then crops it.
         Bitmap mapCache = this.mapSurface.getMapBitmap(0.0F, 0.0F, this.getWidth(), this.getHeight());
         if(mapCache != null) {
            // Clamps the size to what fits: in an 800-pixel-wide view, startX 700 and width 200
            // becomes width 100.
            width = !((float)width <= (float)this.getWidth() - startX)?(int)((float)this.getWidth() - startX):width;
            height = !((float)height <= (float)this.getHeight() - startY)?(int)((float)this.getHeight() - startY):height;
            if(width > 0 && height > 0) {
               Bitmap finalMapCache = Bitmap.createBitmap(mapCache, (int)startX, (int)startY, width, height);
               return finalMapCache;
            }
         }

         return null;
      } else {
         return null;
      }
   }

   /**
    * The first call that enables the magnifier loads its images; the flag is stored either way.
    */
   public void setShowMagnifierOnLongPress(boolean isShowEnabled) {
      if(!this.magnifierInitialized && isShowEnabled) {
         this.magnifierInitialized = true;
         this.loadMagnifierImages();
      }

      this.showMagnifierOnLongPress = isShowEnabled;
   }

   public boolean isShowMagnifierOnLongPress() {
      return this.showMagnifierOnLongPress;
   }

   public void setAllowMagnifierToPanMap(boolean isMagnifierAllowedToPanMap) {
      if(!this.magnifierInitialized && isMagnifierAllowedToPanMap) {
         this.magnifierInitialized = true;
         this.loadMagnifierImages();
      }

      this.allowMagnifierToPanMap = isMagnifierAllowedToPanMap;
   }

   /**
    * True when there is no surface or it is marked recycled; any error while checking also counts
    * as recycled.
    */
   public boolean isRecycled() {
      try {
         return this.mapSurface == null || this.mapSurface.recycled.get();
      } catch (Exception ignored) {
         return true;
      }
   }

   public void enableWrapAround(boolean enable) {
      if(this.mapSurface != null) {
         this.mapSurface.enableWrapAround(enable);
      }

   }

   /**
    * recycle runs in finally so the surface is released even if the superclass finalize throws.
    */
   protected void finalize() throws Throwable {
      try {
         super.finalize();
      } finally {
         this.recycle();
      }

   }

   /**
    * Throws UnsupportedOperationException without a surface.
    */
   @Deprecated
   public Bitmap createSymbolImage(Symbol symbol, Geometry geometry, int height, int width, int symOrderinLayer) {
      if(this.mapSurface == null) {
         throw new UnsupportedOperationException("The method is only supported on layers added to MapView.");
      } else {
         return this.mapSurface.createSymbolImage(symbol, geometry, height, width, symOrderinLayer);
      }
   }

   @Deprecated
   public Bitmap[] createSymbolImages(Symbol[] symbol, Geometry[] geometry, int height, int width, int symOrderinLayer) {
      if(this.mapSurface == null) {
         throw new UnsupportedOperationException("The method is only supported on layers added to MapView.");
      } else {
         return this.mapSurface.createSymbolImages(symbol, geometry, height, width, symOrderinLayer);
      }
   }

   /**
    * Loads the magnifier's mask and frame images and hands them to the surface; any failure is
    * logged and the magnifier stays unset.
    */
   private void loadMagnifierImages() {
      try {
         BitmapFactory.Options options = new BitmapFactory.Options();
         options.inPreferredConfig = Bitmap.Config.ARGB_8888;
         WindowManager wm = (WindowManager)this.getContext().getSystemService("window");
         DisplayMetrics metrics = new DisplayMetrics();
         wm.getDefaultDisplay().getMetrics(metrics);
         Bitmap mask = decodeAndClose(this.getClass().getResourceAsStream("/com/esri/android/map/res/MagnifierMask.png"), options);
         Bitmap magnifier = decodeAndClose(this.getClass().getResourceAsStream("/com/esri/android/map/res/Magnifier.png"), options);
         // The normal images are always decoded; at 320 dpi or more they are replaced by the @2x
         // versions.
         if(metrics.densityDpi >= 320) {
            mask = decodeAndClose(this.getClass().getResourceAsStream("/com/esri/android/map/res/MagnifierMask@2x.png"), options);
            magnifier = decodeAndClose(this.getClass().getResourceAsStream("/com/esri/android/map/res/Magnifier@2x.png"), options);
         }

         // All three must exist before the images are handed to the surface.
         if(this.mapSurface == null || mask == null || magnifier == null) {
            Log.e("ArcGIS", "fail to initialize Map magnifier.");
            return;
         }

         this.mapSurface.setMagnifierImages(mask, magnifier);
      } catch (Exception ex) {
         Log.e("ArcGIS", "fail to initialize Map magnifier.");
      }

   }

   /**
    * Closes the stream in finally so it is released whether decoding succeeds or throws.
    */
   private static Bitmap decodeAndClose(InputStream in, BitmapFactory.Options options) {
      try {
         return BitmapFactory.decodeStream(in, null, options);
      } finally {
         if(in != null) {
            try {
               in.close();
            } catch (IOException ignored) {
            }
         }
      }
   }

   /**
    * Thin delegates to the surface that do nothing when there is none.
    */
   void shiftMap(float dx, float dy) {
      if(this.mapSurface != null) {
         this.mapSurface.shiftMap(dx, dy);
      }

   }

   void stopMapTransition() {
      if(this.mapSurface != null) {
         this.mapSurface.setTransition(false);
      }

   }

   void setMapDrawingEnabled(boolean isMapDrawingEnabled) {
      if(this.mapSurface != null) {
         this.mapSurface.setDrawingEnabled(isMapDrawingEnabled);
      }

   }

   /**
    * Replaces the base layers with those of the new map type; works only when loaded and in wkid
    * WGS84 Web Mercator auxiliary sphere, otherwise returns false and keeps the current options.
    */
   public boolean setMapOptions(MapOptions mapOptions) {
      if(this.isLoaded() && mapOptions != null && mapOptions.mapType != null) {
         if(this.getSpatialReference().getID() != SpatialReference.WKID_WGS84_WEB_MERCATOR_AUXILIARY_SPHERE) {
            return false;
         } else {
            this.mapOptions = mapOptions;
            Layer[] layers = this.getLayers();

            // Removes every layer flagged as a web map base layer before adding the new ones.
            for(int index = 0; index < layers.length; ++index) {
               Layer layer = layers[index];
               if(layer.isWebMapBaselayer()) {
                  this.removeLayer(layer);
               }
            }

            // New base layers go to index 0, below every other layer.
            this.addBaseMapLayers();
            return true;
         }
      } else {
         return false;
      }
   }

   /**
    * Non-positive scales are ignored; the getters return 0 without a surface.
    */
   public void setMaxScale(double scale) {
      if(this.mapSurface != null && scale > 0.0D) {
         this.mapSurface.setMaxScale(scale);
      }

   }

   public double getMaxScale() {
      return this.mapSurface != null?this.mapSurface.getMaxScale():0.0D;
   }

   public void setMinScale(double scale) {
      if(this.mapSurface != null && scale > 0.0D) {
         this.mapSurface.setMinScale(scale);
      }

   }

   public double getMinScale() {
      return this.mapSurface != null?this.mapSurface.getMinScale():0.0D;
   }

   /**
    * Builds a cache file path from the layer URL's hash, the surface id and the layer count, e.g.
    * hash 12345, surface 7 and 2 layers give "esritiles12345.7.2.db"; null without a context.
    */
   private static final String tileCachePath(Context context, TiledServiceLayer tls, long surfaceId, int layerCount) {
      String tilePath = null;
      if(context != null) {
         File cacheRoot = RuntimeHelper.getCacheDir(context);
         tilePath = new File(cacheRoot, "esritiles" + tls.getUrlHashCode() + "." + surfaceId + "." + layerCount + ".db").getAbsolutePath();
      }

      return tilePath;
   }

   /**
    * An empty user name means no credentials, and the password is then ignored.
    */
   private UserCredentials createCredentials(String username, String password) {
      if(StringUtil.isEmpty(username)) {
         return null;
      } else {
         UserCredentials uc = new UserCredentials();
         uc.setUserAccount(username, password);
         return uc;
      }
   }

   /**
    * User navigation turns off location auto-pan so the map stops following the position; nothing
    * changes when it is already off.
    */
   private void disableAutoPan() {
      if(this.locationDisplayManager != null && this.locationDisplayManager.isStarted() && this.locationDisplayManager.getAutoPanMode() != LocationDisplayManager.AutoPanMode.OFF) {
         this.locationDisplayManager.setAutoPanMode(LocationDisplayManager.AutoPanMode.OFF);
      }

   }

   /**
    * Runs on TaskExecutor.pool; the Future yields TRUE once the layer swap is posted to
    * statusHandler, and the listener hears about completion only when that post runs. Throws
    * IllegalStateException before load.
    */
   public Future<Boolean> switchBaseMap(final BaseMap baseMap, final Portal portal, final OnBaseMapSwitchListener listener) {
      if(this.isLoaded()) {
         // Only one switch runs at a time; the earlier one is interrupted.
         if(this.baseMapSwitchFuture != null) {
            this.baseMapSwitchFuture.cancel(true);
         }

         Callable<Boolean> task = new Callable<Boolean>() {
            public Boolean call() throws Exception {
               try {
                  // Interruption is checked at the start and again before touching the view.
                  if(Thread.currentThread().isInterrupted()) {
                     throw new InterruptedException();
                  } else if(baseMap != null && baseMap.getBaseMapLayers() != null && !baseMap.getBaseMapLayers().isEmpty()) {
                     WebMapLayerLoader mapLoader = new WebMapLayerLoader(null, MapView.this, portal, false, listener);
                     List<WebMapLayer> basemapLayers = new ArrayList<>();
                     List<WebMapLayer> basemapRefLayers = new ArrayList<>();

                     // Reference layers are split out so they go above the base layers.
                     for(WebMapLayer l : baseMap.getBaseMapLayers()) {
                        if(l.isReference()) {
                           basemapRefLayers.add(l);
                        } else {
                           basemapLayers.add(l);
                        }
                     }

                     final List baseLayers = mapLoader.createLayers(basemapLayers);
                     final List refLayers;
                     if(!baseLayers.isEmpty()) {
                        Layer firstLayer = (Layer)baseLayers.get(0);
                        // Blocks this worker thread until the first base layer initializes so its
                        // spatial reference can be compared.
                        firstLayer.waitForInitialized();
                        SpatialReference layerSr = firstLayer.getDefaultSpatialReference();
                        SpatialReference mapSr = MapView.this.getSpatialReference();
                        // A base map in a different spatial reference from the map is rejected:
                        // the first layer is marked failed through statusHandler and the listener
                        // gets the exception.
                        if(layerSr == null || !layerSr.equals(mapSr)) {
                           firstLayer.statusHandler = MapView.this.statusHandler;
                           OnStatusChangedListener.EsriStatusException statusException = new OnStatusChangedListener.EsriStatusException(-4010);
                           firstLayer.changeStatus(OnStatusChangedListener.STATUS.fromInt(OnStatusChangedListener.STATUS.LAYER_LOADING_FAILED.getValue(), statusException));
                           if(listener != null) {
                              listener.onBaseMapSwitchCompleted(baseMap, statusException);
                           }

                           // The current base map stays in place when the switch is rejected.
                           return Boolean.FALSE;
                        }
                     }

                     // Reference layers are created only after the spatial reference check passes.
                     refLayers = mapLoader.createLayers(basemapRefLayers);
                     if(Thread.currentThread().isInterrupted()) {
                        throw new InterruptedException();
                     } else {
                        // The layer changes run on statusHandler's thread; old base layers are
                        // removed first so the new ones take their place.
                        MapView.this.statusHandler.post(new Runnable() {
                           public void run() {
                              Layer[] oldLayers = MapView.this.getLayers();
                              if(oldLayers != null) {
                                 for(int index = 0; index < oldLayers.length; ++index) {
                                    Layer layer = oldLayers[index];
                                    if(layer.isWebMapBaselayer()) {
                                       MapView.this.removeLayer(layer);
                                    }
                                 }
                              }

                              // Inserting in reverse at index 0 keeps the list order: [a, b, c]
                              // ends up as a, b, c at the bottom of the map.
                              for(int index = baseLayers.size() - 1; index >= 0; --index) {
                                 Layer baseLayer = (Layer)baseLayers.get(index);
                                 MapView.this.addLayer(baseLayer, 0);
                                 baseLayer.setWebMapBaselayer(true);
                              }

                              // Reference layers are appended above all existing layers.
                              for(Layer refLayer : (List<Layer>)refLayers) {
                                 MapView.this.addLayer(refLayer);
                                 refLayer.setWebMapBaselayer(true);
                              }

                              if(listener != null) {
                                 listener.onBaseMapSwitchCompleted(baseMap, (Throwable)null);
                              }

                           }
                        });
                        return Boolean.TRUE;
                     }
                  } else {
                     // A null or empty base map returns FALSE without calling the listener.
                     return Boolean.FALSE;
                  }
               } catch (Exception ex) {
                  // Any exception, including the interruption from cancel, goes to the listener
                  // and is rethrown so Future.get reports it.
                  if(listener != null) {
                     listener.onBaseMapSwitchCompleted(baseMap, ex);
                  }

                  throw ex;
               }
            }
         };
         this.baseMapSwitchFuture = TaskExecutor.pool.submit(task);
         return this.baseMapSwitchFuture;
      } else {
         throw new IllegalStateException("The MapView has to be initialized before switching the basemap.");
      }
   }

   /**
    * Full-size vertical LinearLayout pinned to the bottom that holds the library logo and a
    * BingMapsLayer logo.
    */
   private static class LogoOverlay extends LinearLayout {
      static final String LOGO_PATH = "res/G39405_Esri1.png";
      static final double LOGO_CHECKSUM = 8.92264981E9D;
      ImageView bingLogoView = null;
      ImageView esriLogoView = null;

      public LogoOverlay(Context context) {
         super(context);
         // 80 is Gravity.BOTTOM, so the logos sit along the bottom edge.
         this.setGravity(80);
         this.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
         this.setPadding(5, 0, 0, 5);
      }

      /**
       * Shows or removes the library logo; repeated calls with the same value change nothing.
       */
      void setEsriLogoShown(boolean isShown) {
         if(!isShown) {
            if(this.esriLogoView != null) {
               this.removeView(this.esriLogoView);
               this.esriLogoView = null;
            }

         } else {
            if(this.esriLogoView == null) {
               Bitmap logoImage = this.loadEsriLogoBitmap();
               if(logoImage != null) {
                  this.esriLogoView = new ImageView(this.getContext());
                  this.esriLogoView.setBackgroundDrawable((Drawable)null);
                  this.esriLogoView.setClickable(false);
                  this.esriLogoView.setImageBitmap(logoImage);
                  LinearLayout.LayoutParams rl = new LinearLayout.LayoutParams(-2, -2);
                  rl.rightMargin = 8;
                  rl.bottomMargin = 5;
                  // The view is added at index 0 so this logo comes first along the layout.
                  if(this.esriLogoView.getParent() == null) {
                     this.addView(this.esriLogoView, 0, rl);
                  }
               } else {
                  Log.e("ArcGIS", "fails to add ESRI logo for invalid image supplied");
               }
            }

         }
      }

      /**
       * setBingLogoShown(false, null) with no logo view changes nothing, and with a logo view
       * already present a second BingMapsLayer adds nothing.
       */
      void setBingLogoShown(boolean isShown, BingMapsLayer bl) {
         if(!isShown && this.bingLogoView != null) {
            this.removeView(this.bingLogoView);
            this.bingLogoView = null;
         } else {
            if(bl != null && this.bingLogoView == null) {
               Bitmap bingLogo = this.loadBingLogoBitmap(bl);
               if(bingLogo != null) {
                  this.bingLogoView = new ImageView(this.getContext());
                  this.bingLogoView.setBackgroundDrawable((Drawable)null);
                  this.bingLogoView.setClickable(false);
                  this.bingLogoView.setImageBitmap(bingLogo);
                  this.addView(this.bingLogoView);
               } else {
                  Log.e("ArcGIS", "fail to add the Bing Map Logo.");
               }

            }
         }
      }

      private Bitmap loadEsriLogoBitmap() {
         return this.createLogoBitmap(false, (BingMapsLayer)null);
      }

      private Bitmap loadBingLogoBitmap(BingMapsLayer bl) {
         return this.createLogoBitmap(true, bl);
      }

      /**
       * Sizes the logo from the shorter side of the parent MapView in inches; the overlay must be
       * attached to a MapView.
       */
      private Bitmap createLogoBitmap(boolean isBingLogo, BingMapsLayer bl) {
         WindowManager wm = (WindowManager)this.getContext().getSystemService("window");
         DisplayMetrics metrics = new DisplayMetrics();
         wm.getDefaultDisplay().getMetrics(metrics);
         // Geometric mean of the horizontal and vertical dpi.
         float dpi = (float)Math.sqrt((double)(metrics.xdpi * metrics.ydpi));
         MapView parent = (MapView)this.getParent();
         // A 1080 by 1920 view at 320 dpi is 3.375 inches on its shorter side.
         double screenSizeInInches = (double)((float)Math.min(parent.getWidth(), parent.getHeight()) / dpi);
         int logoWidth = 90;
         // Width is 0.47 inch on small views and 0.6 inch otherwise, e.g. 0.6 * 320 = 192 pixels;
         // 90 remains only if the size is NaN and both tests fail.
         if(screenSizeInInches <= 2.7D) {
            logoWidth = (int)(0.47D * (double)dpi);
         } else if(screenSizeInInches > 2.7D) {
            logoWidth = (int)(0.6D * (double)dpi);
         }

         // Fixed 2.8:1 aspect ratio, e.g. width 192 gives height 68.
         int logoHeight = (int)((double)logoWidth / 2.8D);
         return isBingLogo?bl.getBingLogo(logoWidth, logoHeight):this.decodeEsriLogo(logoWidth, logoHeight);
      }

      /**
       * Returns the decoded logo, or null when the checksum test fails.
       */
      private Bitmap decodeEsriLogo(int width, int height) {
         InputStream esriLogoStream = this.getClass().getResourceAsStream("res/G39405_Esri1.png");
         BitmapFactory.Options opt = new BitmapFactory.Options();
         opt.outWidth = width;
         opt.outHeight = height;
         opt.inPurgeable = true;
         Bitmap bitmapLogo = MapView.decodeAndClose(esriLogoStream, opt);
         // The checked block starts at the bitmap's center and covers the 3x3 pixels from there.
         return this.isLogoChecksumValid(bitmapLogo, bitmapLogo.getWidth() / 2, bitmapLogo.getHeight() / 2, 8.92264981E9D)?bitmapLogo:null;
      }

      // Sums a 3x3 block of pixels and compares it with the expected checksum.
      private boolean isLogoChecksumValid(Bitmap bitmapLogo, int startX, int startY, double checksum) {
         boolean valid = false;
         double sum = 0.0D;

         // getPixel returns packed ARGB ints, which are summed as doubles.
         for(int i = 0; i < 3; ++i) {
            for(int j = 0; j < 3; ++j) {
               sum += (double)bitmapLogo.getPixel(startX + i, startY + j);
            }
         }

         if(checksum == sum) {
            valid = true;
         }

         return valid;
      }
   }
}
