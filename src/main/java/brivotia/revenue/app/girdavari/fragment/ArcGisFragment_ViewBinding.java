/*
 * Binds ArcGisFragment's views with Butter Knife. The constructor finds each required view in the
 * source layout by ID, casts it into the fragment's field, and attaches debouncing click listeners
 * that forward to the fragment's handler methods. It keeps the clicked views here so unbind can
 * later remove their listeners. unbind nulls every bound field and listener and may run only once
 * per binding, because a second call throws.
 */
package brivotia.revenue.app.girdavari.fragment;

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

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.esri.arcgisruntime.mapping.view.MapView;

import brivotia.revenue.app.R;

public class ArcGisFragment_ViewBinding implements Unbinder {
    /**
     * The bound fragment; unbind sets it to null, which is how a repeated unbind is detected.
     */
    private ArcGisFragment target;

    /**
     * Clickable views kept only so unbind can remove the listeners set on them; the refresh view
     * is held here although the fragment has no field for it.
     */
    private View viewBtnNext;
    private View viewBtnInfo;
    private View viewBtnMapType;
    private View viewBtnZoom;
    private View viewBtnCurrLocation;
    private View viewBtnSearch;
    private View viewBtnUndo;
    private View viewBtnOk;
    private View viewBtnDelete;
    private View viewBtnRefresh;

    /**
     * Runs on the UI thread with the inflated layout as source. findRequiredView throws if an ID
     * is not found, and its description string names both the field and the handler, so the error
     * shows which binding failed.
     */
    @UiThread
    public ArcGisFragment_ViewBinding(final ArcGisFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType does lookup and cast in one step; the map view only gets a field,
        // no listener.
        target.mMapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mMapView'", MapView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onNextClick'");
        target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
        viewBtnNext = view;
        // DebouncingOnClickListener ignores a click that comes before the main thread has run
        // again after the previous one, so a quick double tap reaches onNextClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onNextClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_info, "field 'btnInfo' and method 'onInfoClick'");
        target.btnInfo = Utils.castView(view, R.id.btn_info, "field 'btnInfo'", Button.class);
        viewBtnInfo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onInfoClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ib_map_type, "field 'btnMapType' and method 'onMapTypeClick'");
        target.btnMapType = Utils.castView(view, R.id.ib_map_type, "field 'btnMapType'", ImageButton.class);
        viewBtnMapType = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMapTypeClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ib_zoom, "field 'btnZoom' and method 'onMapZoomClick'");
        target.btnZoom = Utils.castView(view, R.id.ib_zoom, "field 'btnZoom'", ImageButton.class);
        viewBtnZoom = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMapZoomClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ib_curr_location, "field 'btnCurrLocation' and method 'onCurrentLocationClick'");
        target.btnCurrLocation = Utils.castView(view, R.id.ib_curr_location, "field 'btnCurrLocation'", ImageButton.class);
        viewBtnCurrLocation = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCurrentLocationClick(p0);
            }
        });
        // These views are only looked up, cast and stored; none of them gets a click handler here.
        target.tvResponse = Utils.findRequiredViewAsType(source, R.id.tv_response, "field 'tvResponse'", TextView.class);
        target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
        target.seekBar = Utils.findRequiredViewAsType(source, R.id.seek_bar, "field 'seekBar'", SeekBar.class);
        target.eSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'eSearch'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_search, "field 'bSearch' and method 'onSearchClick'");
        target.bSearch = Utils.castView(view, R.id.btn_search, "field 'bSearch'", Button.class);
        viewBtnSearch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSearchClick(p0);
            }
        });
        // The spinner and the three layouts are stored the same way and left to the fragment to
        // configure.
        target.spUnits = Utils.findRequiredViewAsType(source, R.id.sp_units, "field 'spUnits'", Spinner.class);
        target.laySearch = Utils.findRequiredViewAsType(source, R.id.rl_search_khasrabar, "field 'laySearch'", RelativeLayout.class);
        target.layButtons = Utils.findRequiredViewAsType(source, R.id.lay_button, "field 'layButtons'", LinearLayout.class);
        target.layMeasure = Utils.findRequiredViewAsType(source, R.id.layout_measure, "field 'layMeasure'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_undo, "field 'bUndo' and method 'onUndoPointClick'");
        target.bUndo = Utils.castView(view, R.id.btn_undo, "field 'bUndo'", ImageButton.class);
        viewBtnUndo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onUndoPointClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_ok, "field 'bOk' and method 'onOkPointClick'");
        target.bOk = Utils.castView(view, R.id.btn_ok, "field 'bOk'", ImageButton.class);
        viewBtnOk = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onOkPointClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_delete, "field 'bDelete' and method 'onDeletePointClick'");
        target.bDelete = Utils.castView(view, R.id.btn_delete, "field 'bDelete'", ImageButton.class);
        viewBtnDelete = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDeletePointClick(p0);
            }
        });
        target.tValue = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tValue'", TextView.class);
        target.tScale = Utils.findRequiredViewAsType(source, R.id.tv_scale, "field 'tScale'", TextView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.show_progress, "field 'progressBar'", ProgressBar.class);

        // Only the click is bound for refresh, forwarding to onRefreshClick; the view itself is
        // not stored in the fragment.
        view = Utils.findRequiredView(source, R.id.btn_refresh, "method 'onRefreshClick'");
        viewBtnRefresh = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRefreshClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ArcGisFragment target = this.target;
        // A second call finds target already null and throws instead of clearing twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before the fields are, so the guard above trips even if clearing stops
        // partway.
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

        // Listeners are removed through the kept view references because the fragment fields were
        // just nulled and the refresh view never had one.
        viewBtnNext.setOnClickListener(null);
        viewBtnNext = null;
        viewBtnInfo.setOnClickListener(null);
        viewBtnInfo = null;
        viewBtnMapType.setOnClickListener(null);
        viewBtnMapType = null;
        viewBtnZoom.setOnClickListener(null);
        viewBtnZoom = null;
        viewBtnCurrLocation.setOnClickListener(null);
        viewBtnCurrLocation = null;
        viewBtnSearch.setOnClickListener(null);
        viewBtnSearch = null;
        viewBtnUndo.setOnClickListener(null);
        viewBtnUndo = null;
        viewBtnOk.setOnClickListener(null);
        viewBtnOk = null;
        viewBtnDelete.setOnClickListener(null);
        viewBtnDelete = null;
        viewBtnRefresh.setOnClickListener(null);
        viewBtnRefresh = null;
    }
}
