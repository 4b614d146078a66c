/*
 * Keeps one collection of tapped points and one graphics overlay; every tap, mode change, undo and
 * delete calls showMeasure, which clears the overlay and redraws it from the points, so the
 * drawing always matches the collection. The spinner position decides the mode, and onNextClick
 * only moves the spinner, letting its listener set areaMode. The handlers are public so the
 * binding can call them. onDestroyView stops the location display and disposes the map before the
 * views are unbound.
 */
package brivotia.revenue.app.girdavari.maptest;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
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
import com.esri.arcgisruntime.geometry.LinearUnit;
import com.esri.arcgisruntime.geometry.LinearUnitId;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.geometry.PointCollection;
import com.esri.arcgisruntime.geometry.Polygon;
import com.esri.arcgisruntime.geometry.Polyline;
import com.esri.arcgisruntime.geometry.SpatialReferences;
import com.esri.arcgisruntime.mapping.ArcGISMap;
import com.esri.arcgisruntime.mapping.Basemap;
import com.esri.arcgisruntime.mapping.Viewpoint;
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
 * Map-measure test of a village: taps on the map add points; the distance along them (mode
 * "दूरी") or the area they enclose (mode "क्षेत्रफल") is shown as they change. Undo drops the last
 * point, delete clears them, OK writes the result; the map type switches imagery and streets.
 * Views and handlers are bound by the committed MapTestingFragment_ViewBinding.
 */
public class MapTestingFragment extends Fragment {

    /**
     * Filled by ButterKnife in onCreateView and null before it.
     */
    MapView mMapView;
    Button btnNext, btnInfo, btnRefresh, bSearch;
    ImageButton btnMapType, btnZoom, btnCurrLocation, bUndo, bOk, bDelete;
    TextView tvResponse, tValue, tScale;
    ProgressBar progress, progressBar;
    SeekBar seekBar;
    EditText eSearch;
    Spinner spUnits;
    RelativeLayout laySearch;
    LinearLayout layButtons, layMeasure;

    private Unbinder unbinder;
    /**
     * Made once per fragment and added to the map's overlays in onCreateView.
     */
    private final GraphicsOverlay overlay = new GraphicsOverlay();
    private PointCollection points;
    private boolean imagery = true;
    /**
     * False matches spinner position 0, the distance entry.
     */
    private boolean areaMode = false;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_map_testing, container, false);
        // Binding must come first; the following lines use mMapView and spUnits.
        unbinder = ButterKnife.bind(this, view);
        mMapView.setMap(new ArcGISMap(Basemap.createImageryWithLabels()));
        mMapView.getGraphicsOverlays().add(overlay);
        points = new PointCollection(SpatialReferences.getWebMercator());
        spUnits.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_spinner_dropdown_item,
                new String[]{"दूरी (मीटर)", "क्षेत्रफल (हेक्टेयर)"}));
        spUnits.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
                // Position 1 is the area entry, 0 the distance entry.
                areaMode = position == 1;
                showMeasure();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        mMapView.setOnTouchListener(new DefaultMapViewOnTouchListener(requireContext(), mMapView) {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // Screen pixels are turned into a map location; a null result, e.g. before the map
                // is ready, adds no point.
                Point p = mMapView.screenToLocation(new android.graphics.Point(Math.round(e.getX()), Math.round(e.getY())));
                if (p != null) {
                    points.add(p);
                    showMeasure();
                }
                // Returning true consumes the tap.
                return true;
            }
        });
        showMeasure();
        return view;
    }

    /** Draws the points and their line or ring, and writes the distance or area. */
    private void showMeasure() {
        // Clearing first keeps removed or undone points from staying on the map.
        overlay.getGraphics().clear();
        for (Point p : points) {
            overlay.getGraphics().add(new Graphic(p, new SimpleMarkerSymbol(SimpleMarkerSymbol.Style.CIRCLE, Color.RED, 8)));
        }
        double value = 0;
        // An area needs at least three points and a distance at least two; with fewer, value stays
        // 0, e.g. two points in area mode show "0.0000 हेक्टेयर".
        if (areaMode && points.size() >= 3) {
            Polygon polygon = new Polygon(points);
            overlay.getGraphics().add(new Graphic(polygon, new SimpleLineSymbol(SimpleLineSymbol.Style.SOLID, Color.YELLOW, 2)));
            // Geodetic measurement along geodesics gives hectares on the earth's surface rather
            // than in the flat projection.
            value = GeometryEngine.areaGeodetic(polygon, new AreaUnit(AreaUnitId.HECTARES), GeodeticCurveType.GEODESIC);
        } else if (!areaMode && points.size() >= 2) {
            Polyline line = new Polyline(points);
            overlay.getGraphics().add(new Graphic(line, new SimpleLineSymbol(SimpleLineSymbol.Style.SOLID, Color.YELLOW, 2)));
            value = GeometryEngine.lengthGeodetic(line, new LinearUnit(LinearUnitId.METERS), GeodeticCurveType.GEODESIC);
        }
        // Locale.ENGLISH keeps a dot decimal separator and ASCII digits on any device, e.g.
        // 1234.5678 m shows as "1234.57 मीटर".
        tValue.setText(areaMode ? String.format(java.util.Locale.ENGLISH, "%.4f हेक्टेयर", value)
                : String.format(java.util.Locale.ENGLISH, "%.2f मीटर", value));
        tScale.setText("बिंदु : " + points.size());
    }

    public void onNextClick(View view) {
        // Switches to the other mode; the spinner listener then updates areaMode and redraws.
        spUnits.setSelection(areaMode ? 0 : 1);
    }

    public void onInfoClick(View view) {
        tvResponse.setText("मानचित्र पर बिंदु जोड़ने के लिए टैप करें, फिर दूरी या क्षेत्रफल देखें");
    }

    public void onRefreshClick(View view) {
        // Clears the points through the delete handler, then the message.
        onDeletePointClick(view);
        tvResponse.setText("");
    }

    public void onMapTypeClick(View view) {
        imagery = !imagery;
        // Only the basemap changes; the overlay and points stay.
        mMapView.getMap().setBasemap(imagery ? Basemap.createImageryWithLabels() : Basemap.createStreets());
    }

    public void onMapZoomClick(View view) {
        if (points.size() >= 2) {
            // Two or more points are framed by their extent with 40 px padding; a single point has
            // no extent, so the map centres on it at scale 2000.
            mMapView.setViewpointGeometryAsync(new Polyline(points), 40);
        } else if (points.size() == 1) {
            mMapView.setViewpointAsync(new Viewpoint(points.get(0), 2000));
        }
    }

    public void onCurrentLocationClick(View view) {
        // Started here and stopped in onDestroyView.
        mMapView.getLocationDisplay().startAsync();
    }

    public void onSearchClick(View view) {
        // A blank entry shows a prompt; otherwise the entered khasra number is echoed.
        tvResponse.setText(eSearch.getText().toString().trim().isEmpty() ? "खसरा नंबर दर्ज करें" : "खसरा " + eSearch.getText());
    }

    public void onUndoPointClick(View view) {
        if (points.size() > 0) {
            // With no points only the redraw happens.
            points.remove(points.size() - 1);
        }
        showMeasure();
    }

    public void onOkPointClick(View view) {
        // Copies the currently shown distance or area text.
        tvResponse.setText(tValue.getText());
    }

    public void onDeletePointClick(View view) {
        points.clear();
        showMeasure();
    }

    @Override
    public void onDestroyView() {
        // Location display is stopped before the map is disposed, and views are unbound only after
        // super.
        mMapView.getLocationDisplay().stop();
        mMapView.dispose();
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
