/*
 * Shows a village's khasra on an ArcGIS map and measures areas from map taps. onCreateView reads
 * the village from the host activity's intent. A search loads the khasra row and its boundary from
 * DatabaseHelper, draws the boundary in khasraOverlay, zooms to it, and enables info and next only
 * when a row is found. Each tap adds a WGS84 point, and showArea redraws the polygon and its
 * geodesic area in the chosen unit once three points exist. setMap rebuilds the map and re-adds
 * both overlays.
 */
package brivotia.revenue.app.girdavari.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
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
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.esri.arcgisruntime.geometry.AreaUnit;
import com.esri.arcgisruntime.geometry.AreaUnitId;
import com.esri.arcgisruntime.geometry.GeodeticCurveType;
import com.esri.arcgisruntime.geometry.GeometryEngine;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.geometry.PointCollection;
import com.esri.arcgisruntime.geometry.Polygon;
import com.esri.arcgisruntime.geometry.SpatialReferences;
import com.esri.arcgisruntime.layers.Layer;
import com.esri.arcgisruntime.mapping.ArcGISMap;
import com.esri.arcgisruntime.mapping.Basemap;
import com.esri.arcgisruntime.mapping.Viewpoint;
import com.esri.arcgisruntime.mapping.view.DefaultMapViewOnTouchListener;
import com.esri.arcgisruntime.mapping.view.Graphic;
import com.esri.arcgisruntime.mapping.view.GraphicsOverlay;
import com.esri.arcgisruntime.mapping.view.LocationDisplay;
import com.esri.arcgisruntime.mapping.view.MapView;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import brivotia.revenue.app.R;
import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.girdavari.dto.LandRecordDto;
import brivotia.revenue.app.girdavari.girdavari_v2.FilledKhasraDetailActivity;
import brivotia.revenue.app.localuser.utils.CoordinateConversionUtils;

/**
 * Map tab of a village's khasras: a khasra is searched by its number and drawn, its details shown,
 * an area measured by tapping the map, and "next" opens the khasra in FilledKhasraDetailActivity
 * (ACTIVITY "ArcGisFragment"). Fields and click handlers are bound by ArcGisFragment_ViewBinding.
 */
public class ArcGisFragment extends Fragment implements AdapterView.OnItemSelectedListener, SeekBar.OnSeekBarChangeListener {
    MapView mMapView;
    Button btnNext, btnInfo, bSearch;
    ImageButton btnMapType, btnZoom, btnCurrLocation, bUndo, bOk, bDelete;
    TextView tvResponse, tValue, tScale;
    ProgressBar progress, progressBar;
    SeekBar seekBar;
    EditText eSearch;
    Spinner spUnits;
    RelativeLayout laySearch;
    LinearLayout layButtons, layMeasure;

    /**
     * These two arrays run in parallel: spinner position i picks both the label and the unit, so
     * they must keep the same order and length.
     */
    private static final String[] AREA_UNITS = {"हेक्टेयर", "एकड़", "वर्ग मीटर"};
    private static final AreaUnitId[] AREA_UNIT_IDS = {AreaUnitId.HECTARES, AreaUnitId.ACRES, AreaUnitId.SQUARE_METERS};

    private Unbinder unbinder;
    private DatabaseHelper dbHelper;
    private String villageCode = "", villageName = "";
    private LandRecordDto selectedKhasra;
    private Polygon khasraPolygon;
    /**
     * Measurement points, each projected to WGS84 before it is added. A polygon needs at least
     * three.
     */
    private final PointCollection areaPoints = new PointCollection(SpatialReferences.getWgs84());
    /**
     * Two separate overlays, so clearing the measurement never removes the khasra boundary, and
     * the reverse.
     */
    private final GraphicsOverlay khasraOverlay = new GraphicsOverlay();
    private final GraphicsOverlay areaOverlay = new GraphicsOverlay();
    private boolean isMapStreetView = false;
    /**
     * Starts as hectares, matching the spinner's first entry and areaUnitTxt.
     */
    private AreaUnit areaUnit = new AreaUnit(AREA_UNIT_IDS[0]);
    private String areaUnitTxt = AREA_UNITS[0];

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_arc_gis, container, false);
        unbinder = ButterKnife.bind(this, view);
        dbHelper = DatabaseHelper.getInstance(getActivity());
        // Extras come from the host activity's intent, not from fragment arguments.
        Intent intent = requireActivity().getIntent();
        // A missing extra leaves the empty-string default in place, so later string joins never
        // see null.
        if (intent.getStringExtra("VILLAGE_CODE") != null) villageCode = intent.getStringExtra("VILLAGE_CODE");
        if (intent.getStringExtra("VILLAGE_NAME") != null) villageName = intent.getStringExtra("VILLAGE_NAME");
        // The spinner reports position 0 once laid out. That runs showArea on an empty list, which
        // only hides the undo and delete buttons.
        spUnits.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_spinner_dropdown_item, AREA_UNITS));
        spUnits.setOnItemSelectedListener(this);
        seekBar.setOnSeekBarChangeListener(this);
        // The scale is rounded for display; a map scale of 2500.4 shows as "1:2500".
        mMapView.addMapScaleChangedListener(event -> tScale.setText("1:" + Math.round(mMapView.getMapScale())));
        mMapView.setOnTouchListener(new DefaultMapViewOnTouchListener(getActivity(), mMapView) {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                Point point = mMapView.screenToLocation(new android.graphics.Point(Math.round(e.getX()), Math.round(e.getY())));
                // A tap for which the view gives no map location adds nothing.
                if (point != null) {
                    // Projection keeps every point in the collection's own spatial reference,
                    // whatever reference the basemap uses.
                    areaPoints.add((Point) GeometryEngine.project(point, SpatialReferences.getWgs84()));
                    showArea();
                }
                // Returning true consumes the tap, so the listener's default single-tap handling
                // does not run.
                return true;
            }
        });
        // Both stay disabled until a search finds a khasra.
        btnNext.setEnabled(false);
        btnInfo.setEnabled(false);
        setMap();
        return view;
    }

    private void setMap() {
        // isMapStreetView picks streets or imagery with labels, so a refresh keeps the basemap
        // type last chosen.
        mMapView.setMap(new ArcGISMap(isMapStreetView ? Basemap.createStreets() : Basemap.createImageryWithLabels()));
        mMapView.getGraphicsOverlays().clear();
        // The same two overlay objects are re-added, so the drawn boundary and any measurement
        // survive the rebuild.
        mMapView.getGraphicsOverlays().add(khasraOverlay);
        mMapView.getGraphicsOverlays().add(areaOverlay);
        // 20 is the padding passed with the boundary, leaving a margin around the khasra.
        if (khasraPolygon != null) mMapView.setViewpointGeometryAsync(khasraPolygon, 20);
    }

    public void onSearchClick(View view) {
        view.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.view_anim));
        String khasraNumber = eSearch.getText().toString().trim();
        // An empty box does nothing: the previous khasra, drawing and buttons stay as they were.
        if (khasraNumber.isEmpty()) return;
        selectedKhasra = dbHelper.getKhasraDetailUsingBhuCodeAndKhasraNumber(villageCode, khasraNumber);
        // The old boundary and polygon are cleared before the result is known, so a failed search
        // leaves nothing drawn.
        khasraOverlay.getGraphics().clear();
        khasraPolygon = null;
        btnNext.setEnabled(selectedKhasra != null);
        btnInfo.setEnabled(selectedKhasra != null);
        if (selectedKhasra == null) {
            tvResponse.setText("खसरा " + khasraNumber + " ग्राम " + villageName + " में नहीं मिला");
            return;
        }
        tvResponse.setText("खसरा: " + selectedKhasra.getKhasraNumber() + "  भूमिस्वामी: " + selectedKhasra.getLandHolderName() + "  रकबा: " + selectedKhasra.getArea());
        String[] latLong = dbHelper.getLatLong(khasraNumber, villageCode);
        // latLong[0] holds the latitudes and latLong[1] the longitudes, each parsed into a double
        // array.
        if (latLong != null && latLong.length >= 2) {
            double[] lat = CoordinateConversionUtils.getInstance().stringToDoubleArray(latLong[0]);
            double[] lon = CoordinateConversionUtils.getInstance().stringToDoubleArray(latLong[1]);
            // A boundary needs more than two vertices and one longitude per latitude. Four of each
            // draw a polygon; two of each, or four against three, draw nothing, though the text is
            // still shown.
            if (lat.length > 2 && lat.length == lon.length) {
                khasraPolygon = CoordinateConversionUtils.getInstance().createPolygonWithLatLong(lat, lon, 0);
                khasraOverlay.getGraphics().add(new Graphic(khasraPolygon));
                mMapView.setViewpointGeometryAsync(khasraPolygon, 20);
            }
        }
    }

    public void onInfoClick(View view) {
        // Shows the row from the last successful search; with none found, the tap does nothing.
        if (selectedKhasra == null) return;
        new AlertDialog.Builder(requireActivity()).setTitle("खसरा " + selectedKhasra.getKhasraNumber())
                .setMessage("भूमिस्वामी: " + selectedKhasra.getLandHolderName() + "\nरकबा: " + selectedKhasra.getArea()
                        + "\nभूमि प्रकार: " + selectedKhasra.getLandtype() + "\nजियो टैग: " + selectedKhasra.getIsgeotag())
                .setPositiveButton("ठीक है", null).show();
    }

    public void onNextClick(View view) {
        // A tap with no khasra chosen only shows a toast asking the user to choose one.
        if (selectedKhasra == null) {
            Toast.makeText(getActivity(), "जानकारी भरने हेतु खसरा चुनें", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent(getActivity(), FilledKhasraDetailActivity.class);
        // ACTIVITY carries this fragment's name; the other extras copy fields of the searched row.
        intent.putExtra("ACTIVITY", "ArcGisFragment");
        intent.putExtra("VILLAGE_NAME", villageName);
        intent.putExtra("VILLAGE_CODE", villageCode);
        intent.putExtra("KHASRA_ID", selectedKhasra.getKhasraid());
        intent.putExtra("FARMER_NAME", selectedKhasra.getLandHolderName());
        intent.putExtra("KHASRA_AREA", selectedKhasra.getArea());
        intent.putExtra("KHASRA_NUMBER", selectedKhasra.getKhasraNumber());
        intent.putExtra("LAND_TYPE", selectedKhasra.getLandtype());
        intent.putExtra("KhasraNumber_For_GEOM", selectedKhasra.getKhasraNumber_For_GEOM());
        startActivity(intent);
    }

    public void onMapTypeClick(View view) {
        isMapStreetView = !isMapStreetView;
        // Only the basemap of the current map changes, so overlays and the viewpoint stay. The
        // icon then shows the type the next tap will switch to.
        mMapView.getMap().setBasemap(isMapStreetView ? Basemap.createStreets() : Basemap.createImageryWithLabels());
        btnMapType.setImageResource(isMapStreetView ? R.drawable.baseline_satellite_black_48dp : R.drawable.baseline_streetview_black_48dp);
    }

    public void onMapZoomClick(View view) {
        // With a khasra drawn, zoom re-fits its boundary. Otherwise the scale is halved around the
        // current centre, so 1:10000 becomes 1:5000.
        if (khasraPolygon != null) {
            mMapView.setViewpointGeometryAsync(khasraPolygon, 20);
            return;
        }
        Viewpoint current = mMapView.getCurrentViewpoint(Viewpoint.Type.CENTER_AND_SCALE);
        // Skipped when the view has no centre point to zoom around.
        if (current != null && current.getTargetGeometry() instanceof Point)
            mMapView.setViewpointAsync(new Viewpoint((Point) current.getTargetGeometry(), mMapView.getMapScale() / 2));
    }

    public void onCurrentLocationClick(View view) {
        // Auto-pan is set before the location display starts, so the first fix already recentres
        // the map.
        mMapView.getLocationDisplay().setAutoPanMode(LocationDisplay.AutoPanMode.RECENTER);
        mMapView.getLocationDisplay().startAsync();
    }

    public void onRefreshClick(View view) {
        setMap();
    }

    public void onUndoPointClick(View view) {
        // Removes the most recent tap. On an empty list it only refreshes the display.
        if (!areaPoints.isEmpty()) areaPoints.remove(areaPoints.size() - 1);
        showArea();
    }

    /** Ends the measurement: the area stays in the response line and the points are cleared. */
    public void onOkPointClick(View view) {
        // Only three or more points copy the area text into the response line. That text must be
        // read here, before onDeletePointClick blanks tValue through showArea.
        if (areaPoints.size() > 2) tvResponse.setText("मापा गया क्षेत्रफल: " + tValue.getText());
        onDeletePointClick(view);
    }

    public void onDeletePointClick(View view) {
        // Clears all points; showArea then removes the polygon, blanks the value and hides the
        // undo and delete buttons.
        areaPoints.clear();
        showArea();
    }

    private void showArea() {
        areaOverlay.getGraphics().clear();
        // The undo and delete buttons are visible only while at least one point exists.
        bUndo.setVisibility(areaPoints.isEmpty() ? View.GONE : View.VISIBLE);
        bDelete.setVisibility(areaPoints.isEmpty() ? View.GONE : View.VISIBLE);
        if (areaPoints.size() < 3) {
            // One or two points show 0.0 in the current unit, such as "0.0 हेक्टेयर"; no points
            // show an empty value.
            tValue.setText(areaPoints.isEmpty() ? "" : 0.0 + " " + areaUnitTxt);
            return;
        }
        Polygon polygon = new Polygon(areaPoints);
        areaOverlay.getGraphics().add(new Graphic(polygon));
        // A geodesic area follows the earth's curve, which suits longitude and latitude points.
        // Formatting keeps two decimals, so 1.23456 shows as "1.23".
        double area = GeometryEngine.areaGeodetic(polygon, areaUnit, GeodeticCurveType.GEODESIC);
        tValue.setText(String.format("%.2f", area) + " " + areaUnitTxt);
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // Re-running showArea converts the current measurement at once: 1.00 hectare becomes 2.47
        // acres.
        areaUnit = new AreaUnit(AREA_UNIT_IDS[i]);
        areaUnitTxt = AREA_UNITS[i];
        showArea();
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
        // Guards against progress events that arrive before a map is set.
        if (mMapView.getMap() == null) return;
        // The opacity is i / 100 as a float; 40 gives 0.4. The f avoids integer division, which
        // would give 0 for anything below 100. Only basemap base layers change; overlays keep full
        // opacity.
        for (Layer layer : mMapView.getMap().getBasemap().getBaseLayers()) layer.setOpacity(i / 100f);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onPause() {
        // The MapView is paused before the fragment pauses and resumed after it resumes, following
        // the fragment lifecycle.
        mMapView.pause();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mMapView.resume();
    }

    @Override
    public void onDestroyView() {
        // Dispose releases the map view before the bound views are released; mMapView must not be
        // used again until a new view is created.
        mMapView.dispose();
        unbinder.unbind();
        super.onDestroyView();
    }
}
