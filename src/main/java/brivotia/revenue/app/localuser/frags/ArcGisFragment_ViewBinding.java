/*
 * Binds the views of an ArcGisFragment layout to that fragment's fields and wires ten click
 * handlers, then undoes both. The constructor looks up each required view under `source` by id and
 * casts it to the field's type. For each clickable view it installs a DebouncingOnClickListener
 * that forwards the click to a matching method on the fragment. Each clickable view is also kept
 * in its own field here, so that unbind can remove its listener later. The constructor must run
 * before the fragment uses any bound field, and unbind may run only once per instance.
 */
package brivotia.revenue.app.localuser.frags;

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

/**
 * Holds the one fragment it filled. All of its work happens in the constructor and in unbind.
 */
public class ArcGisFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled. unbind sets this to null, and that null is how a second
   * unbind call is detected.
   */
  private ArcGisFragment target;

  /**
   * Each of these view fields keeps one clickable view only so that unbind can clear its listener.
   * None of them is read anywhere else.
   */
  private View view7f090144;

  private View view7f090135;

  private View view7f090425;

  private View view7f09042b;

  private View view7f090423;

  private View view7f09015c;

  private View view7f09016f;

  private View view7f09014a;

  private View view7f09011e;

  private View view7f090153;

  /**
   * Each lookup fails with an exception when the id is absent under `source`, with the quoted text
   * naming the field or method in the message. Binding is all-or-nothing for required views.
   */
  public ArcGisFragment_ViewBinding(final ArcGisFragment target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view in turn. Every value it takes is copied into
    // one of the view fields before it is overwritten.
    View view;
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mMapView'", MapView.class);
    // Clickable views are found and cast in two steps because the uncast view is also needed as
    // the listener host. castView fails if the view is not a Button.
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onNextClick'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    view7f090144 = view;
    // The debouncing listener lets a burst of rapid taps reach onNextClick once instead of once
    // per tap, until it re-enables itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_info, "field 'btnInfo' and method 'onInfoClick'");
    target.btnInfo = Utils.castView(view, R.id.btn_info, "field 'btnInfo'", Button.class);
    view7f090135 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInfoClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_map_type, "field 'btnMapType' and method 'onMapTypeClick'");
    target.btnMapType = Utils.castView(view, R.id.ib_map_type, "field 'btnMapType'", ImageButton.class);
    view7f090425 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMapTypeClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_zoom, "field 'btnZoom' and method 'onMapZoomClick'");
    target.btnZoom = Utils.castView(view, R.id.ib_zoom, "field 'btnZoom'", ImageButton.class);
    view7f09042b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMapZoomClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_curr_location, "field 'btnCurrLocation' and method 'onCurrentLocationClick'");
    target.btnCurrLocation = Utils.castView(view, R.id.ib_curr_location, "field 'btnCurrLocation'", ImageButton.class);
    view7f090423 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCurrentLocationClick(p0);
      }
    });
    // Views with no click handler are found and cast in one step and are not kept here, because
    // unbind only needs to null the fragment field.
    target.tvResponse = Utils.findRequiredViewAsType(source, R.id.tv_response, "field 'tvResponse'", TextView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seek_bar, "field 'seekBar'", SeekBar.class);
    target.eSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'eSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_search, "field 'bSearch' and method 'onSearchClick'");
    target.bSearch = Utils.castView(view, R.id.btn_search, "field 'bSearch'", Button.class);
    view7f09015c = view;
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
    view7f09016f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUndoPointClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'bOk' and method 'onOkPointClick'");
    target.bOk = Utils.castView(view, R.id.btn_ok, "field 'bOk'", ImageButton.class);
    view7f09014a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOkPointClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_delete, "field 'bDelete' and method 'onDeletePointClick'");
    target.bDelete = Utils.castView(view, R.id.btn_delete, "field 'bDelete'", ImageButton.class);
    view7f09011e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeletePointClick(p0);
      }
    });
    target.tValue = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tValue'", TextView.class);
    target.tScale = Utils.findRequiredViewAsType(source, R.id.tv_scale, "field 'tScale'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.show_progress, "field 'progressBar'", ProgressBar.class);
    // btn_refresh has a click handler but no fragment field. view7f090153 is the only reference to
    // it, and unbind uses it to detach the listener.
    view = Utils.findRequiredView(source, R.id.btn_refresh, "method 'onRefreshClick'");
    view7f090153 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRefreshClick(p0);
      }
    });
  }

  /**
   * Afterwards every bound field on the fragment is null, and none of the ten clickable views
   * calls back into it.
   */
  @Override
  public void unbind() {
    ArcGisFragment target = this.target;
    // A repeat call finds target already null and throws instead of touching the view fields,
    // which were nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that the check above catches any later call.
    this.target = null;

    target.mMapView = null;
    target.btnNext = null;
    target.btnInfo = null;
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

    // Listeners are removed through the stored view fields. The fragment fields were nulled above,
    // and the refresh button never had one.
    view7f090144.setOnClickListener(null);
    view7f090144 = null;
    view7f090135.setOnClickListener(null);
    view7f090135 = null;
    view7f090425.setOnClickListener(null);
    view7f090425 = null;
    view7f09042b.setOnClickListener(null);
    view7f09042b = null;
    view7f090423.setOnClickListener(null);
    view7f090423 = null;
    view7f09015c.setOnClickListener(null);
    view7f09015c = null;
    view7f09016f.setOnClickListener(null);
    view7f09016f = null;
    view7f09014a.setOnClickListener(null);
    view7f09014a = null;
    view7f09011e.setOnClickListener(null);
    view7f09011e = null;
    view7f090153.setOnClickListener(null);
    view7f090153 = null;
  }
}
