/*
 * onCreateView binds the views, puts an imagery basemap and one graphics overlay on the map, and
 * installs a tap listener that adds map points. The points collection is the shared state: taps,
 * undo and delete change it, and each change calls showArea, which redraws the overlay from
 * scratch and recomputes the labels. The public click methods are invoked through the view
 * binding. onDestroyView stops location display and disposes the map before unbinding.
 */
package brivotia.revenue.app.dhaaranaadhikaar;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.esri.arcgisruntime.geometry.AreaUnit;
import com.esri.arcgisruntime.geometry.AreaUnitId;
import com.esri.arcgisruntime.geometry.GeodeticCurveType;
import com.esri.arcgisruntime.geometry.GeometryEngine;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.geometry.PointCollection;
import com.esri.arcgisruntime.geometry.Polygon;
import com.esri.arcgisruntime.geometry.SpatialReferences;
import com.esri.arcgisruntime.mapping.ArcGISMap;
import com.esri.arcgisruntime.mapping.Basemap;
import com.esri.arcgisruntime.mapping.view.DefaultMapViewOnTouchListener;
import com.esri.arcgisruntime.mapping.view.Graphic;
import com.esri.arcgisruntime.mapping.view.GraphicsOverlay;
import com.esri.arcgisruntime.mapping.view.MapView;
import com.esri.arcgisruntime.symbology.SimpleLineSymbol;
import com.esri.arcgisruntime.symbology.SimpleMarkerSymbol;

import brivotia.revenue.app.R;
import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Satellite view of the applied land for the survey form: taps mark its corners and the area they
 * enclose is shown in hectares; undo, delete and OK work on the points. Views and handlers are
 * bound by the committed ShowSatelliteImage_ViewBinding.
 */
public class ShowSatelliteImage extends Fragment {

    /**
     * These fields are filled by ButterKnife.bind in onCreateView and are null before it.
     */
    MapView mMapView;
    Button btnNext, btnInfo, btnRefresh, bSearch;
    ImageButton btnMapType, btnZoom, btnCurrLocation, bUndo, bOk, bDelete;
    TextView tvResponse, tValue, tScale;
    ProgressBar progress;
    SeekBar seekBar;
    EditText eSearch;
    Spinner spUnits;
    RelativeLayout laySearch;
    LinearLayout layButtons, layMeasure;

    private Unbinder unbinder;
    /**
     * One overlay per fragment, added to the map once; showArea only replaces its graphics.
     */
    private final GraphicsOverlay overlay = new GraphicsOverlay();
    /**
     * Kept in tap order, which becomes the polygon's vertex order.
     */
    private PointCollection points;
    /**
     * True while the imagery basemap set in onCreateView is shown.
     */
    private boolean imagery = true;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_map_testing, container, false);
        // Must precede every use of mMapView below, since the field is null until bound.
        unbinder = ButterKnife.bind(this, view);
        mMapView.setMap(new ArcGISMap(Basemap.createImageryWithLabels()));
        mMapView.getGraphicsOverlays().add(overlay);
        points = new PointCollection(SpatialReferences.getWebMercator());
        mMapView.setOnTouchListener(new DefaultMapViewOnTouchListener(requireContext(), mMapView) {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // Converts the tap's screen pixel into a map location; a tap that yields no
                // location adds nothing.
                Point p = mMapView.screenToLocation(new android.graphics.Point(Math.round(e.getX()), Math.round(e.getY())));
                if (p != null) {
                    points.add(p);
                    showArea();
                }
                return true;
            }
        });
        // Fills the labels before any tap, showing zero area and zero points.
        showArea();
        return view;
    }

    private void showArea() {
        // Redrawing everything on each call keeps the overlay in step after undo and delete, not
        // just after adds.
        overlay.getGraphics().clear();
        for (Point p : points) {
            overlay.getGraphics().add(new Graphic(p, new SimpleMarkerSymbol(SimpleMarkerSymbol.Style.CIRCLE, Color.RED, 8)));
        }
        double hectares = 0;
        // Two points cannot enclose area, so fewer than three leaves hectares at 0 and draws no
        // outline.
        if (points.size() >= 3) {
            Polygon polygon = new Polygon(points);
            overlay.getGraphics().add(new Graphic(polygon, new SimpleLineSymbol(SimpleLineSymbol.Style.SOLID, Color.YELLOW, 2)));
            // Measured geodesically, so Web Mercator's scale distortion does not inflate the area.
            hectares = GeometryEngine.areaGeodetic(polygon, new AreaUnit(AreaUnitId.HECTARES), GeodeticCurveType.GEODESIC);
        }
        // Four decimals with Locale.ENGLISH keep a dot as the decimal separator on any device; for
        // example, 0.5 prints as 0.5000.
        tValue.setText(String.format(java.util.Locale.ENGLISH, "%.4f हेक्टेयर", hectares));
        tScale.setText("बिंदु : " + points.size());
    }

    public void onRefreshClick(View view) {
        onDeletePointClick(view);
        tvResponse.setText("");
    }

    public void onMapTypeClick(View view) {
        imagery = !imagery;
        // Only the basemap changes; the overlay and its points stay.
        mMapView.getMap().setBasemap(imagery ? Basemap.createImageryWithLabels() : Basemap.createStreets());
    }

    public void onMapZoomClick(View view) {
        if (points.size() >= 3) {
            // With at least three points, zooms to their polygon with 40 of padding; otherwise
            // does nothing.
            mMapView.setViewpointGeometryAsync(new Polygon(points), 40);
        }
    }

    public void onCurrentLocationClick(View view) {
        mMapView.getLocationDisplay().startAsync();
    }

    public void onSearchClick(View view) {
        // No search is run: an empty field shows a prompt, and anything else is echoed back.
        tvResponse.setText(eSearch.getText().toString().trim().isEmpty() ? "खसरा नंबर दर्ज करें" : "खसरा " + eSearch.getText());
    }

    public void onUndoPointClick(View view) {
        // Guards the empty case, so undo with no points still just redraws.
        if (points.size() > 0) {
            points.remove(points.size() - 1);
        }
        showArea();
    }

    public void onOkPointClick(View view) {
        // Copies the current area label into the response text.
        tvResponse.setText(tValue.getText());
    }

    public void onDeletePointClick(View view) {
        points.clear();
        showArea();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mMapView != null) {
            mMapView.getLocationDisplay().stop();
            // Disposed before unbind, because unbinding clears mMapView.
            mMapView.dispose();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
