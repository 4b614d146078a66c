/*
 * Binds the views of a ShowSatelliteImage screen to its fields and click handlers through
 * ButterKnife, and undoes that binding on request. The constructor looks up each required view in
 * the source view by resource id and casts it to the field's type; a missing or wrongly typed view
 * makes the lookup fail with the quoted field description. For eight clickable views it also keeps
 * the View in a private field and installs a debouncing listener that forwards the click to the
 * matching target method. unbind may run once after construction: it nulls every bound target
 * field, detaches the eight listeners and drops the kept views.
 */
package brivotia.revenue.app.dhaaranaadhikaar;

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

public class ShowSatelliteImage_ViewBinding implements Unbinder {
  /**
   * Holds the bound screen until unbind; a null value marks the bindings as already cleared.
   */
  private ShowSatelliteImage target;

  /**
   * Each of the eight View fields keeps one clickable view so that unbind can remove its listener.
   * They are set only in the constructor.
   */
  private View view7f090134;

  private View view7f0903b0;

  private View view7f0903b6;

  private View view7f0903af;

  private View view7f09013d;

  private View view7f090150;

  private View view7f09012b;

  private View view7f090101;

  /**
   * Every id looked up here must exist in source. Lookups run in order, so a failure partway
   * leaves the earlier target fields already assigned.
   */
  public ShowSatelliteImage_ViewBinding(final ShowSatelliteImage target, View source) {
    this.target = target;

    // Scratch reference reused for each clickable view: it is looked up, cast into the target
    // field, kept in its View field and given a listener.
    View view;
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mMapView'", MapView.class);
    target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btnNext'", Button.class);
    target.btnInfo = Utils.findRequiredViewAsType(source, R.id.btn_info, "field 'btnInfo'", Button.class);
    // Looked up as a plain View first, so the same object can be cast into the typed field and
    // also kept for listener removal.
    view = Utils.findRequiredView(source, R.id.btn_refresh, "field 'btnRefresh' and method 'onRefreshClick'");
    target.btnRefresh = Utils.castView(view, R.id.btn_refresh, "field 'btnRefresh'", Button.class);
    view7f090134 = view;
    // The debouncing listener suppresses rapid repeat clicks before calling doClick, which passes
    // the clicked view on to the target's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRefreshClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_map_type, "field 'btnMapType' and method 'onMapTypeClick'");
    target.btnMapType = Utils.castView(view, R.id.ib_map_type, "field 'btnMapType'", ImageButton.class);
    view7f0903b0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMapTypeClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_zoom, "field 'btnZoom' and method 'onMapZoomClick'");
    target.btnZoom = Utils.castView(view, R.id.ib_zoom, "field 'btnZoom'", ImageButton.class);
    view7f0903b6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMapZoomClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_curr_location, "field 'btnCurrLocation' and method 'onCurrentLocationClick'");
    target.btnCurrLocation = Utils.castView(view, R.id.ib_curr_location, "field 'btnCurrLocation'", ImageButton.class);
    view7f0903af = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCurrentLocationClick(p0);
      }
    });
    // Views without click handlers are only found and cast; no reference to them is kept here.
    target.tvResponse = Utils.findRequiredViewAsType(source, R.id.tv_response, "field 'tvResponse'", TextView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seek_bar, "field 'seekBar'", SeekBar.class);
    target.eSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'eSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_search, "field 'bSearch' and method 'onSearchClick'");
    target.bSearch = Utils.castView(view, R.id.btn_search, "field 'bSearch'", Button.class);
    view7f09013d = view;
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
    // Undo, ok and delete follow the same pattern as the buttons above, each with its own kept
    // View field and forwarding listener.
    view = Utils.findRequiredView(source, R.id.btn_undo, "field 'bUndo' and method 'onUndoPointClick'");
    target.bUndo = Utils.castView(view, R.id.btn_undo, "field 'bUndo'", ImageButton.class);
    view7f090150 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUndoPointClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'bOk' and method 'onOkPointClick'");
    target.bOk = Utils.castView(view, R.id.btn_ok, "field 'bOk'", ImageButton.class);
    view7f09012b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOkPointClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_delete, "field 'bDelete' and method 'onDeletePointClick'");
    target.bDelete = Utils.castView(view, R.id.btn_delete, "field 'bDelete'", ImageButton.class);
    view7f090101 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeletePointClick(p0);
      }
    });
    target.tValue = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tValue'", TextView.class);
    target.tScale = Utils.findRequiredViewAsType(source, R.id.tv_scale, "field 'tScale'", TextView.class);
  }

  /**
   * Must be called once. Calling it again throws instead of silently doing nothing.
   */
  @Override
  public void unbind() {
    ShowSatelliteImage target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means any later unbind call fails the null check above.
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

    // The anonymous listeners capture target. Removing them stops the views from keeping the
    // screen reachable after unbind.
    view7f090134.setOnClickListener(null);
    view7f090134 = null;
    view7f0903b0.setOnClickListener(null);
    view7f0903b0 = null;
    view7f0903b6.setOnClickListener(null);
    view7f0903b6 = null;
    view7f0903af.setOnClickListener(null);
    view7f0903af = null;
    view7f09013d.setOnClickListener(null);
    view7f09013d = null;
    view7f090150.setOnClickListener(null);
    view7f090150 = null;
    view7f09012b.setOnClickListener(null);
    view7f09012b = null;
    view7f090101.setOnClickListener(null);
    view7f090101 = null;
  }
}
