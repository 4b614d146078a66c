/*
 * Binds the views of a DevideMergeMapFragment to its fields and routes eight button clicks to its
 * handler methods, using ButterKnife's helper utilities. The constructor does all lookups against
 * the given root view and keeps a reference to each clickable view. unbind() reverses this: it
 * nulls every bound field, removes each click listener and drops the kept views. unbind() may be
 * called only once per instance, and a second call throws.
 */
package brivotia.revenue.app.nagriya.dividemerge;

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
   * Fragment receiving the bindings. It is set to null in unbind(), which marks the bindings as
   * cleared.
   */
  private DevideMergeMapFragment target;

  /**
   * Views that had click listeners attached are kept only so unbind() can detach those listeners
   * later. The other bound views need no such reference.
   */
  private View refreshClickView;
  private View mapTypeClickView;
  private View zoomClickView;
  private View currLocationClickView;
  private View searchClickView;
  private View undoClickView;
  private View okClickView;
  private View deleteClickView;

  /**
   * Each findRequiredView or findRequiredViewAsType call throws IllegalStateException when the id
   * is absent from source. The quoted description names the field and method in that error. The
   * layout must therefore contain every id used here.
   */
  public DevideMergeMapFragment_ViewBinding(final DevideMergeMapFragment target, View source) {
    this.target = target;

    // Plain field bindings look up and cast in one call. A view of the wrong class fails with a
    // message built from the quoted field name.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mMapView'", MapView.class);
    target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btnNext'", Button.class);
    target.btnInfo = Utils.findRequiredViewAsType(source, R.id.btn_info, "field 'btnInfo'", Button.class);
    View view;
    // Views that also have a click handler are found first and cast separately. This lets the same
    // View instance be stored both in the fragment field and in refreshClickView.
    view = Utils.findRequiredView(source, R.id.btn_refresh, "field 'btnRefresh' and method 'onRefreshClick'");
    target.btnRefresh = Utils.castView(view, R.id.btn_refresh, "field 'btnRefresh'", ImageButton.class);
    refreshClickView = view;
    // DebouncingOnClickListener drops repeated clicks that arrive before the current click
    // finishes dispatching, so a quick double tap calls onRefreshClick only once. The same pattern
    // is used for the seven handlers below.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRefreshClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_map_type, "field 'btnMapType' and method 'onMapTypeClick'");
    target.btnMapType = Utils.castView(view, R.id.ib_map_type, "field 'btnMapType'", ImageButton.class);
    mapTypeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMapTypeClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_zoom, "field 'btnZoom' and method 'onMapZoomClick'");
    target.btnZoom = Utils.castView(view, R.id.ib_zoom, "field 'btnZoom'", ImageButton.class);
    zoomClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMapZoomClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_curr_location, "field 'btnCurrLocation' and method 'onCurrentLocationClick'");
    target.btnCurrLocation = Utils.castView(view, R.id.ib_curr_location, "field 'btnCurrLocation'", ImageButton.class);
    currLocationClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCurrentLocationClick(p0);
      }
    });
    target.tvResponse = Utils.findRequiredViewAsType(source, R.id.tv_response, "field 'tvResponse'", TextView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seek_bar, "field 'seekBar'", SeekBar.class);
    target.eSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'eSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_search, "field 'bSearch' and method 'onSearchClick'");
    target.bSearch = Utils.castView(view, R.id.btn_search, "field 'bSearch'", Button.class);
    searchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchClick(p0);
      }
    });
    target.spUnits = Utils.findRequiredViewAsType(source, R.id.sp_units, "field 'spUnits'", Spinner.class);
    target.laySearch = Utils.findRequiredViewAsType(source, R.id.rl_search_khasrabar, "field 'laySearch'", RelativeLayout.class);
    target.layButtons = Utils.findRequiredViewAsType(source, R.id.lay_button, "field 'layButtons'", LinearLayout.class);
    target.layMeasure = Utils.findRequiredViewAsType(source, R.id.layout_measure, "field 'layMeasure'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_undo, "field 'bUndo' and method 'onUndoPointClick'");
    target.bUndo = Utils.castView(view, R.id.btn_undo, "field 'bUndo'", ImageButton.class);
    undoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUndoPointClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'bOk' and method 'onOkPointClick'");
    target.bOk = Utils.castView(view, R.id.btn_ok, "field 'bOk'", ImageButton.class);
    okClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOkPointClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_delete, "field 'bDelete' and method 'onDeletePointClick'");
    target.bDelete = Utils.castView(view, R.id.btn_delete, "field 'bDelete'", ImageButton.class);
    deleteClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeletePointClick(p0);
      }
    });
    target.tValue = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tValue'", TextView.class);
    target.tScale = Utils.findRequiredViewAsType(source, R.id.tv_scale, "field 'tScale'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.show_progress, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    DevideMergeMapFragment target = this.target;
    // A second unbind() call, or one after the constructor's target was cleared, fails here before
    // any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a later call hits the check above even if something below
    // throws.
    this.target = null;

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

    // Listeners are removed so the views no longer hold the anonymous listeners. Those listeners
    // keep a reference to the fragment captured as the final constructor parameter.
    refreshClickView.setOnClickListener(null);
    refreshClickView = null;
    mapTypeClickView.setOnClickListener(null);
    mapTypeClickView = null;
    zoomClickView.setOnClickListener(null);
    zoomClickView = null;
    currLocationClickView.setOnClickListener(null);
    currLocationClickView = null;
    searchClickView.setOnClickListener(null);
    searchClickView = null;
    undoClickView.setOnClickListener(null);
    undoClickView = null;
    okClickView.setOnClickListener(null);
    okClickView = null;
    deleteClickView.setOnClickListener(null);
    deleteClickView = null;
  }
}
