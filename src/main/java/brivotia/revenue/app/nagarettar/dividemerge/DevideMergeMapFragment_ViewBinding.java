/*
 * Connects DevideMergeMapFragment's view fields to the views inside a given root view and routes
 * button clicks to the fragment's handler methods, using the Butterknife library. The constructor
 * looks up each view by id, assigns it to the matching fragment field, and gives eight buttons a
 * debouncing click listener that forwards to a handler. The views that carry listeners are also
 * kept here so unbind can detach them. unbind sets every bound fragment field to null, removes the
 * listeners and drops this object's reference to the fragment. It may be called only once.
 */
package brivotia.revenue.app.nagarettar.dividemerge;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.esri.arcgisruntime.mapping.view.MapView;

import brivotia.revenue.app.R;

public class DevideMergeMapFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private DevideMergeMapFragment target;

  /**
   * These eight fields hold the views that received click listeners, so unbind can remove each
   * listener later.
   */
  private View refreshListenerView;
  private View mapTypeListenerView;
  private View zoomListenerView;
  private View currLocationListenerView;
  private View searchListenerView;
  private View undoListenerView;
  private View okListenerView;
  private View deleteListenerView;

  /**
   * source is the root view to search. Every lookup is required, so a missing id or a view of
   * another type throws IllegalStateException, and the descriptive string is used in that error's
   * message.
   */
  public DevideMergeMapFragment_ViewBinding(final DevideMergeMapFragment target, View source) {
    this.target = target;

    // Views without a click handler are fetched and cast in one call.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mMapView'", MapView.class);
    target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btnNext'", Button.class);
    target.btnInfo = Utils.findRequiredViewAsType(source, R.id.btn_info, "field 'btnInfo'", Button.class);
    // Views with a handler are found first and then cast, because the same view object is needed
    // both for the field and for the listener.
    View view = Utils.findRequiredView(source, R.id.btn_refresh, "field 'btnRefresh' and method 'onRefreshClick'");
    target.btnRefresh = Utils.castView(view, R.id.btn_refresh, "field 'btnRefresh'", ImageButton.class);
    refreshListenerView = view;
    // The debouncing listener suppresses rapid repeat clicks and then calls the fragment's handler
    // with the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRefreshClick(p0);
      }
    });
    // The map type, zoom and current-location buttons follow the same steps: find, cast, keep the
    // view, attach a forwarding listener.
    view = Utils.findRequiredView(source, R.id.ib_map_type, "field 'btnMapType' and method 'onMapTypeClick'");
    target.btnMapType = Utils.castView(view, R.id.ib_map_type, "field 'btnMapType'", ImageButton.class);
    mapTypeListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMapTypeClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_zoom, "field 'btnZoom' and method 'onMapZoomClick'");
    target.btnZoom = Utils.castView(view, R.id.ib_zoom, "field 'btnZoom'", ImageButton.class);
    zoomListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMapZoomClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_curr_location, "field 'btnCurrLocation' and method 'onCurrentLocationClick'");
    target.btnCurrLocation = Utils.castView(view, R.id.ib_curr_location, "field 'btnCurrLocation'", ImageButton.class);
    currLocationListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCurrentLocationClick(p0);
      }
    });
    // Response text, progress bar, seek bar and search input are display or input views only, with
    // no click handlers.
    target.tvResponse = Utils.findRequiredViewAsType(source, R.id.tv_response, "field 'tvResponse'", TextView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seek_bar, "field 'seekBar'", SeekBar.class);
    target.eSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'eSearch'", EditText.class);
    // The search button forwards to onSearchClick.
    view = Utils.findRequiredView(source, R.id.btn_search, "field 'bSearch' and method 'onSearchClick'");
    target.bSearch = Utils.castView(view, R.id.btn_search, "field 'bSearch'", Button.class);
    searchListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchClick(p0);
      }
    });
    target.spUnits = Utils.findRequiredViewAsType(source, R.id.sp_units, "field 'spUnits'", Spinner.class);
    // laySearch is bound to the view with id rl_search_khasrabar.
    target.laySearch = Utils.findRequiredViewAsType(source, R.id.rl_search_khasrabar, "field 'laySearch'", RelativeLayout.class);
    target.layButtons = Utils.findRequiredViewAsType(source, R.id.lay_button, "field 'layButtons'", LinearLayout.class);
    target.layMeasure = Utils.findRequiredViewAsType(source, R.id.layout_measure, "field 'layMeasure'", LinearLayout.class);
    // Undo, OK and delete forward to onUndoPointClick, onOkPointClick and onDeletePointClick.
    view = Utils.findRequiredView(source, R.id.btn_undo, "field 'bUndo' and method 'onUndoPointClick'");
    target.bUndo = Utils.castView(view, R.id.btn_undo, "field 'bUndo'", ImageButton.class);
    undoListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUndoPointClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'bOk' and method 'onOkPointClick'");
    target.bOk = Utils.castView(view, R.id.btn_ok, "field 'bOk'", ImageButton.class);
    okListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOkPointClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_delete, "field 'bDelete' and method 'onDeletePointClick'");
    target.bDelete = Utils.castView(view, R.id.btn_delete, "field 'bDelete'", ImageButton.class);
    deleteListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeletePointClick(p0);
      }
    });
    // The last three fields are plain views, so they need nothing more than being nulled in
    // unbind.
    target.tValue = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tValue'", TextView.class);
    target.tScale = Utils.findRequiredViewAsType(source, R.id.tv_scale, "field 'tScale'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.show_progress, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    DevideMergeMapFragment target = this.target;
    // A second unbind call throws because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before anything else, so the check above catches any repeated call.
    this.target = null;

    // Nulling the fragment's fields stops the fragment from holding views that belong to a layout
    // that has been torn down.
    target.mMapView = null;
    target.btnNext = null;
    target.btnInfo = null;
    target.btnRefresh = null;
    target.btnMapType = null;
    target.btnZoom = null;
    target.btnCurrLocation = null;
    target.tvResponse = null;
    target.progress = null;
    target.seekBar = null;
    target.eSearch = null;
    target.bSearch = null;
    target.spUnits = null;
    target.laySearch = null;
    target.layButtons = null;
    target.layMeasure = null;
    target.bUndo = null;
    target.bOk = null;
    target.bDelete = null;
    target.tValue = null;
    target.tScale = null;
    target.progressBar = null;

    // Each listener is removed before the stored view is dropped, so a later click cannot reach a
    // fragment that has been unbound.
    refreshListenerView.setOnClickListener(null);
    refreshListenerView = null;
    mapTypeListenerView.setOnClickListener(null);
    mapTypeListenerView = null;
    zoomListenerView.setOnClickListener(null);
    zoomListenerView = null;
    currLocationListenerView.setOnClickListener(null);
    currLocationListenerView = null;
    searchListenerView.setOnClickListener(null);
    searchListenerView = null;
    undoListenerView.setOnClickListener(null);
    undoListenerView = null;
    okListenerView.setOnClickListener(null);
    okListenerView = null;
    deleteListenerView.setOnClickListener(null);
    deleteListenerView = null;
  }
}
