/*
 * Wires a MapTestingFragment to its layout: the constructor finds each view by id in the given
 * root, stores it in the matching fragment field, and links ten clickable views to the fragment's
 * handler methods. unbind undoes all of this and may run only once per instance. The constructor
 * must be given a view tree that already holds every listed id.
 */
package brivotia.revenue.app.girdavari.maptest;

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

public class MapTestingFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being filled; unbind sets it to null, which is how a second unbind is detected.
   */
  private MapTestingFragment target;

  /**
   * The ten click views are kept here as well as in the fragment, so unbind can still remove their
   * listeners after the fragment fields are nulled.
   */
  private View btnNextView;
  private View btnInfoView;
  private View btnRefreshView;
  private View btnMapTypeView;
  private View btnZoomView;
  private View btnCurrLocationView;
  private View bSearchView;
  private View bUndoView;
  private View bOkView;
  private View bDeleteView;

  /**
   * findRequiredView throws when an id is missing from source, and castView throws when the view
   * is not the expected class; the description string names the field and handler for that error
   * message.
   */
  public MapTestingFragment_ViewBinding(final MapTestingFragment target, View source) {
    this.target = target;

    View view;
    // The map view has no click handler, so it is looked up and cast in one step.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mMapView'", MapView.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onNextClick'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    btnNextView = view;
    // DebouncingOnClickListener drops further clicks on bound views until the main thread has
    // posted back, so a fast double tap runs onNextClick once; the other nine listeners work the
    // same way.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_info, "field 'btnInfo' and method 'onInfoClick'");
    target.btnInfo = Utils.castView(view, R.id.btn_info, "field 'btnInfo'", Button.class);
    btnInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInfoClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_refresh, "field 'btnRefresh' and method 'onRefreshClick'");
    target.btnRefresh = Utils.castView(view, R.id.btn_refresh, "field 'btnRefresh'", Button.class);
    btnRefreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRefreshClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_map_type, "field 'btnMapType' and method 'onMapTypeClick'");
    target.btnMapType = Utils.castView(view, R.id.ib_map_type, "field 'btnMapType'", ImageButton.class);
    btnMapTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMapTypeClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_zoom, "field 'btnZoom' and method 'onMapZoomClick'");
    target.btnZoom = Utils.castView(view, R.id.ib_zoom, "field 'btnZoom'", ImageButton.class);
    btnZoomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMapZoomClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_curr_location, "field 'btnCurrLocation' and method 'onCurrentLocationClick'");
    target.btnCurrLocation = Utils.castView(view, R.id.ib_curr_location, "field 'btnCurrLocation'", ImageButton.class);
    btnCurrLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCurrentLocationClick(p0);
      }
    });
    // The text, progress, seek bar and search field views are bound only as fields, with no click
    // handler attached.
    target.tvResponse = Utils.findRequiredViewAsType(source, R.id.tv_response, "field 'tvResponse'", TextView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seek_bar, "field 'seekBar'", SeekBar.class);
    target.eSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'eSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_search, "field 'bSearch' and method 'onSearchClick'");
    target.bSearch = Utils.castView(view, R.id.btn_search, "field 'bSearch'", Button.class);
    bSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchClick(p0);
      }
    });
    // The units spinner and the three layout containers are bound only as fields; the containers
    // are found by id here, and nothing in this class shows or hides them.
    target.spUnits = Utils.findRequiredViewAsType(source, R.id.sp_units, "field 'spUnits'", Spinner.class);
    target.laySearch = Utils.findRequiredViewAsType(source, R.id.rl_search_khasrabar, "field 'laySearch'", RelativeLayout.class);
    target.layButtons = Utils.findRequiredViewAsType(source, R.id.lay_button, "field 'layButtons'", LinearLayout.class);
    target.layMeasure = Utils.findRequiredViewAsType(source, R.id.layout_measure, "field 'layMeasure'", LinearLayout.class);
    // The undo, ok and delete image buttons each route clicks to their own handler on the
    // fragment, just like the map controls above.
    view = Utils.findRequiredView(source, R.id.btn_undo, "field 'bUndo' and method 'onUndoPointClick'");
    target.bUndo = Utils.castView(view, R.id.btn_undo, "field 'bUndo'", ImageButton.class);
    bUndoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUndoPointClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'bOk' and method 'onOkPointClick'");
    target.bOk = Utils.castView(view, R.id.btn_ok, "field 'bOk'", ImageButton.class);
    bOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOkPointClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_delete, "field 'bDelete' and method 'onDeletePointClick'");
    target.bDelete = Utils.castView(view, R.id.btn_delete, "field 'bDelete'", ImageButton.class);
    bDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeletePointClick(p0);
      }
    });
    // The last three bindings give the fragment two text views and a second progress bar, separate
    // from the one bound as progress.
    target.tValue = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tValue'", TextView.class);
    target.tScale = Utils.findRequiredViewAsType(source, R.id.tv_scale, "field 'tScale'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.show_progress, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    MapTestingFragment target = this.target;
    // The target is read and cleared before the work, so a second call fails fast with
    // IllegalStateException instead of touching fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each fragment field drops its reference to the view tree, so the views can be
    // released while the fragment object lives on.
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

    // Removing each listener breaks the link from the view back to the target captured by its
    // click handler; each stored view is then cleared too.
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    btnInfoView.setOnClickListener(null);
    btnInfoView = null;
    btnRefreshView.setOnClickListener(null);
    btnRefreshView = null;
    btnMapTypeView.setOnClickListener(null);
    btnMapTypeView = null;
    btnZoomView.setOnClickListener(null);
    btnZoomView = null;
    btnCurrLocationView.setOnClickListener(null);
    btnCurrLocationView = null;
    bSearchView.setOnClickListener(null);
    bSearchView = null;
    bUndoView.setOnClickListener(null);
    bUndoView = null;
    bOkView.setOnClickListener(null);
    bOkView = null;
    bDeleteView.setOnClickListener(null);
    bDeleteView = null;
  }
}
