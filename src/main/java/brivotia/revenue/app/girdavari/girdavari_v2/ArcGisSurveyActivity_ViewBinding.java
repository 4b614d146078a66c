/*
 * Binds views in ArcGisSurveyActivity's layout to its fields and routes clicks on seven of them to
 * its handler methods, using Butter Knife's runtime helpers. The constructor looks up every view
 * by id under a source view, and each required lookup fails at once if the id is absent or the
 * view has the wrong type. Clickable views are also kept in this object's own fields so that
 * unbind can detach their listeners. unbind releases the activity's view fields and then those
 * listeners, and it may run only once per binding.
 */
package brivotia.revenue.app.girdavari.girdavari_v2;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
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
 * Owns the link between one activity instance and its views until unbind clears it.
 */
public class ArcGisSurveyActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null, and that null is how a second unbind is
   * detected.
   */
  private ArcGisSurveyActivity target;

  /**
   * Saved references to the clickable views; unbind needs them to remove listeners after the
   * target's own fields have been nulled.
   */
  private View refreshView;
  private View mapTypeView;
  private View currLocationView;
  private View zoomView;
  private View searchView;
  private View undoView;
  private View deleteView;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set or
   * the required lookups fail.
   */
  public ArcGisSurveyActivity_ViewBinding(ArcGisSurveyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ArcGisSurveyActivity_ViewBinding(final ArcGisSurveyActivity target, View source) {
    this.target = target;

    // The quoted text only names the field in the exception thrown when the view is missing or is
    // not a MapView.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mMapView'", MapView.class);
    View view;
    // Clickable views are found once, cast separately, and saved, so the same instance gets the
    // listener now and loses it in unbind.
    view = Utils.findRequiredView(source, R.id.btn_refresh, "field 'btnRefresh' and method 'onRefreshClick'");
    target.btnRefresh = Utils.castView(view, R.id.btn_refresh, "field 'btnRefresh'", Button.class);
    refreshView = view;
    // The debouncing listener drops rapid repeat clicks, so one tap produces one onRefreshClick
    // call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRefreshClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_map_type, "field 'btnMapType' and method 'onMapTypeClick'");
    target.btnMapType = Utils.castView(view, R.id.ib_map_type, "field 'btnMapType'", ImageButton.class);
    mapTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMapTypeClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_curr_location, "field 'btnCurrLocation' and method 'onCurrentLocationClick'");
    target.btnCurrLocation = Utils.castView(view, R.id.ib_curr_location, "field 'btnCurrLocation'", ImageButton.class);
    currLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCurrentLocationClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_zoom, "field 'btnZoom' and method 'onMapZoomClick'");
    target.btnZoom = Utils.castView(view, R.id.ib_zoom, "field 'btnZoom'", ImageButton.class);
    zoomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMapZoomClick(p0);
      }
    });
    // Views without handlers are only assigned to the target; they need no saved reference here.
    target.tvResponse = Utils.findRequiredViewAsType(source, R.id.tv_response, "field 'tvResponse'", TextView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seek_bar, "field 'seekBar'", SeekBar.class);
    target.eSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'eSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_search, "field 'bSearch' and method 'onSearchClick'");
    target.bSearch = Utils.castView(view, R.id.btn_search, "field 'bSearch'", Button.class);
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchClick(p0);
      }
    });
    target.spUnits = Utils.findRequiredViewAsType(source, R.id.sp_units, "field 'spUnits'", Spinner.class);
    target.laySearch = Utils.findRequiredViewAsType(source, R.id.rl_search_khasrabar, "field 'laySearch'", RelativeLayout.class);
    target.layMeasure = Utils.findRequiredViewAsType(source, R.id.layout_measure, "field 'layMeasure'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_undo, "field 'bUndo' and method 'onUndoPointClick'");
    target.bUndo = Utils.castView(view, R.id.btn_undo, "field 'bUndo'", ImageButton.class);
    undoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUndoPointClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_delete, "field 'bDelete' and method 'onDeletePointClick'");
    target.bDelete = Utils.castView(view, R.id.btn_delete, "field 'bDelete'", ImageButton.class);
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeletePointClick(p0);
      }
    });
    target.tValue = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tValue'", TextView.class);
    target.tScale = Utils.findRequiredViewAsType(source, R.id.tv_scale, "field 'tScale'", TextView.class);
    target.cbProperty = Utils.findRequiredViewAsType(source, R.id.cb_property, "field 'cbProperty'", CheckBox.class);
    target.cbKhasra = Utils.findRequiredViewAsType(source, R.id.cb_khasra, "field 'cbKhasra'", CheckBox.class);
    target.cbVillage = Utils.findRequiredViewAsType(source, R.id.cb_village, "field 'cbVillage'", CheckBox.class);
  }

  @Override
  public void unbind() {
    ArcGisSurveyActivity target = this.target;
    // Guards against a second unbind, which would otherwise hit null listener views further down.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the work below so that any later call fails the guard above.
    this.target = null;

    // Nulling these drops the activity's references to its views.
    target.mMapView = null;
    target.btnRefresh = null;
    target.btnMapType = null;
    target.btnCurrLocation = null;
    target.btnZoom = null;
    target.tvResponse = null;
    target.progress = null;
    target.seekBar = null;
    target.eSearch = null;
    target.bSearch = null;
    target.spUnits = null;
    target.laySearch = null;
    target.layMeasure = null;
    target.bUndo = null;
    target.bDelete = null;
    target.tValue = null;
    target.tScale = null;
    target.cbProperty = null;
    target.cbKhasra = null;
    target.cbVillage = null;

    // The anonymous listeners capture the final target, so removing them breaks the last link from
    // the views back to the activity.
    refreshView.setOnClickListener(null);
    refreshView = null;
    mapTypeView.setOnClickListener(null);
    mapTypeView = null;
    currLocationView.setOnClickListener(null);
    currLocationView = null;
    zoomView.setOnClickListener(null);
    zoomView = null;
    searchView.setOnClickListener(null);
    searchView = null;
    undoView.setOnClickListener(null);
    undoView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
  }
}
