/*
 * The village's plot layer is loaded from a geodatabase file in the app's data folder onto an
 * ArcGIS map view. The current selection lives in two index-aligned static lists. Map taps go
 * either to identify, for picking plots, or to a point collection, for measuring, depending on the
 * measuring flag the info button flips. toggle() checks each tapped or searched plot against the
 * local plot rows before accepting it. onNextClick copies the picks into
 * MultiCheckPlotListAdapter.selectedModelList, clears them here, and opens the divide or merge
 * screen.
 */
package brivotia.revenue.app.swamitva.dividemerge;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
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

import androidx.fragment.app.Fragment;

import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.data.Feature;
import com.esri.arcgisruntime.data.FeatureQueryResult;
import com.esri.arcgisruntime.data.Geodatabase;
import com.esri.arcgisruntime.data.GeodatabaseFeatureTable;
import com.esri.arcgisruntime.data.QueryParameters;
import com.esri.arcgisruntime.geometry.AreaUnit;
import com.esri.arcgisruntime.geometry.AreaUnitId;
import com.esri.arcgisruntime.geometry.GeodeticCurveType;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.geometry.PointCollection;
import com.esri.arcgisruntime.geometry.Polygon;
import com.esri.arcgisruntime.layers.FeatureLayer;
import com.esri.arcgisruntime.loadable.LoadStatus;
import com.esri.arcgisruntime.mapping.ArcGISMap;
import com.esri.arcgisruntime.mapping.Basemap;
import com.esri.arcgisruntime.mapping.GeoElement;
import com.esri.arcgisruntime.mapping.Viewpoint;
import com.esri.arcgisruntime.mapping.view.DefaultMapViewOnTouchListener;
import com.esri.arcgisruntime.mapping.view.IdentifyLayerResult;
import com.esri.arcgisruntime.mapping.view.LocationDisplay;
import com.esri.arcgisruntime.mapping.view.MapView;

import java.io.File;
import java.util.ArrayList;

import brivotia.revenue.app.R;
import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.swamitva.model.PlotDataDto;
import butterknife.ButterKnife;

/**
 * The map tab of DevideMergeFragmentActivity: the village's plots from its downloaded
 * geodatabase. A tap on a plot (or a search by plot number) picks it or drops it again; "next"
 * opens the divide screen for one picked plot and the merge screen for more. "info" switches to
 * measuring: taps then set points, "ok" shows the area they enclose.
 */
public class DevideMergeMapFragment extends Fragment {
    /** The picked plots (rows of the local Plots table) and their plot numbers. */
    public static ArrayList<PlotDataDto> selectedLandRecordList = new ArrayList<>();
    /**
     * Index-aligned with selectedLandRecordList: toggle adds and removes at the same index in
     * both, so entry i of each list is the same plot. Being static, the picks outlive the fragment
     * instance until onDestroy, onRefreshClick or onNextClick clears them.
     */
    public static ArrayList<String> selectedKhasraList = new ArrayList<>();

    /**
     * Parallel with AREA_UNIT_IDS: spinner position i shows AREA_UNITS[i] and measures in
     * AREA_UNIT_IDS[i], so both arrays must keep the same order and length.
     */
    private static final String[] AREA_UNITS = {"वर्ग मीटर", "हेक्टेयर", "एकड़"};
    private static final AreaUnitId[] AREA_UNIT_IDS = {AreaUnitId.SQUARE_METERS, AreaUnitId.HECTARES, AreaUnitId.ACRES};

    MapView mMapView;
    Button btnNext, btnInfo, bSearch;
    ImageButton btnRefresh, btnMapType, btnZoom, btnCurrLocation, bUndo, bOk, bDelete;
    TextView tvResponse, tValue, tScale;
    ProgressBar progress, progressBar;
    SeekBar seekBar;
    EditText eSearch;
    Spinner spUnits;
    RelativeLayout laySearch;
    LinearLayout layButtons, layMeasure;

    private String villageCode;
    private Geodatabase geodatabase;
    private GeodatabaseFeatureTable plotTable;
    private FeatureLayer plotLayer;
    /**
     * imagery records which basemap is shown. measuring sends map taps to points instead of to
     * plot picking.
     */
    private boolean imagery = true, measuring = false;
    /**
     * Null until onDeletePointClick first creates it (the info button calls it), which is why the
     * undo and ok handlers check for null.
     */
    private PointCollection points;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_devide_merge_map, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The arguments must carry VILLAGE_CODE; it names the geodatabase file and filters the
        // local plot rows.
        villageCode = getArguments().getString("VILLAGE_CODE");
        spUnits.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, AREA_UNITS));
        // The range 0 to 100 maps to layer opacity 0.0 to 1.0, so progress 40 gives 0.4. Starting
        // at 100 shows the plots fully opaque.
        seekBar.setMax(100);
        seekBar.setProgress(100);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar s, int value, boolean fromUser) {
                // The plot layer exists only after the geodatabase has loaded, so moving the bar
                // before then changes nothing.
                if (plotLayer != null) plotLayer.setOpacity(value / 100f);
            }

            @Override
            public void onStartTrackingTouch(SeekBar s) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar s) {
            }
        });
        btnNext.setOnClickListener(v -> onNextClick());
        btnInfo.setOnClickListener(v -> {
            // Each press flips the mode and starts a fresh empty point set, so points from an
            // earlier measurement never carry over.
            measuring = !measuring;
            layMeasure.setVisibility(measuring ? View.VISIBLE : View.GONE);
            onDeletePointClick(v);
        });
        mMapView.setMap(new ArcGISMap(Basemap.createImageryWithLabels()));
        mMapView.setOnTouchListener(new DefaultMapViewOnTouchListener(getActivity(), mMapView) {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // Both identify and screenToLocation take android.graphics.Point screen pixels,
                // hence the rounding of the float touch coordinates.
                android.graphics.Point screen = new android.graphics.Point(Math.round(e.getX()), Math.round(e.getY()));
                if (measuring) {
                    Point p = mMapView.screenToLocation(screen);
                    // points is never null here, because entering measuring mode goes through
                    // onDeletePointClick. A null location is skipped, so the count shows only
                    // points actually added.
                    if (p != null) points.add(p);
                    tValue.setText(points.size() + " बिंदु");
                } else if (plotLayer != null) {
                    // Tolerance 5 dp, popups off, at most one element: a tap yields the single
                    // topmost plot near the finger.
                    ListenableFuture<IdentifyLayerResult> future = mMapView.identifyLayerAsync(plotLayer, screen, 5, false, 1);
                    future.addDoneListener(() -> {
                        try {
                            for (GeoElement element : future.get().getElements()) {
                                if (element instanceof Feature) toggle((Feature) element);
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    });
                }
                // Returning true consumes the tap so the default handler does nothing more with
                // it.
                return true;
            }
        });
        loadGeodatabase();
    }

    private void loadGeodatabase() {
        // For example, village code 12345 reads <app data
        // dir>/mpRevenue/Swamitva/12345.geodatabase.
        File file = new File(getActivity().getApplicationInfo().dataDir + File.separator + "mpRevenue/Swamitva/" + villageCode + ".geodatabase");
        if (!file.exists()) {
            tvResponse.setText("इस गाँव का मैप डाउनलोड नहीं है");
            return;
        }
        progressBar.setVisibility(View.VISIBLE);
        // The load listener is attached before loadAsync at the end of the method, so it sees the
        // outcome.
        geodatabase = new Geodatabase(file.getAbsolutePath());
        geodatabase.addDoneLoadingListener(() -> {
            progressBar.setVisibility(View.GONE);
            if (geodatabase.getLoadStatus() != LoadStatus.LOADED) {
                tvResponse.setText("Geodatabase failed to load!");
                return;
            }
            // Plots43N is tried first and Plots is the fallback. If neither table exists, no plot
            // layer is added, and picking and search do nothing.
            plotTable = geodatabase.getGeodatabaseFeatureTable("Plots43N");
            if (plotTable == null) plotTable = geodatabase.getGeodatabaseFeatureTable("Plots");
            if (plotTable == null) return;
            plotLayer = new FeatureLayer(plotTable);
            plotLayer.addDoneLoadingListener(() -> {
                // Once the layer has loaded, it zooms to its full extent; onMapZoomClick accepts a
                // null view.
                if (plotLayer.getLoadStatus() == LoadStatus.LOADED) onMapZoomClick(null);
            });
            mMapView.getMap().getOperationalLayers().add(plotLayer);
            plotLayer.loadAsync();
        });
        geodatabase.loadAsync();
    }

    /** Picks the plot of this feature, or drops it when it is picked already. */
    private void toggle(Feature feature) {
        // Plots are matched by the soi_plot_serial_no attribute, and a feature without it cannot
        // be picked.
        Object no = feature.getAttributes().get("soi_plot_serial_no");
        if (no == null) return;
        // String.valueOf turns a numeric attribute into text so it compares with the string plot
        // numbers in the lists and in the local rows.
        String plotNo = String.valueOf(no);
        // indexOf compares with equals, so tapping an already picked plot finds it and drops it.
        int at = selectedKhasraList.indexOf(plotNo);
        if (at >= 0) {
            selectedKhasraList.remove(at);
            // Removing at the same index from both lists keeps them aligned.
            selectedLandRecordList.remove(at);
            plotLayer.unselectFeature(feature);
        } else {
            // the plot's own row still in force (not divided or merged away, not a divided part)
            PlotDataDto plot = null;
            // Every pick reads all of the village's local plot rows, and because plot is
            // overwritten on each match, the last match in the list wins.
            for (PlotDataDto p : DatabaseHelper.getInstance(getActivity()).getSwamitvaPlotDetail(villageCode, false)) {
                // A row qualifies when its SOI number and its CLR number both equal the tapped
                // number and it is not marked N (any case). A null is_active counts as active,
                // since equalsIgnoreCase(null) is false.
                if (plotNo.equals(p.getSoi_plot_serial_no()) && plotNo.equals(p.getClr_plot_no()) && !"N".equalsIgnoreCase(p.getIs_active())) plot = p;
            }
            if (plot == null) {
                Toast.makeText(getActivity(), "प्लाट " + plotNo + " चुना नहीं जा सकता", Toast.LENGTH_SHORT).show();
                return;
            }
            selectedKhasraList.add(plotNo);
            selectedLandRecordList.add(plot);
            plotLayer.selectFeature(feature);
        }
        // For example, picking 12 and then 15 shows "चुने गए प्लाट : 12, 15".
        tvResponse.setText("चुने गए प्लाट : " + TextUtils.join(", ", selectedKhasraList));
    }

    private void onNextClick() {
        if (selectedLandRecordList.isEmpty()) {
            Toast.makeText(getActivity(), "मैप से प्लाट चुने", Toast.LENGTH_SHORT).show();
            return;
        }
        // The chosen rows go to the next screen through the adapter's static list. It is cleared
        // first so no earlier selection leaks in.
        MultiCheckPlotListAdapter.selectedModelList.clear();
        MultiCheckPlotListAdapter.selectedModelList.addAll(selectedLandRecordList);
        // One picked plot opens the divide screen; two or more open the merge screen.
        Intent intent = new Intent(getActivity(), selectedLandRecordList.size() == 1 ? DevidePlotActivity.class : MergePlotActivity.class);
        intent.putExtra("VILLAGE_CODE", villageCode);
        // The local picks and map highlight are reset before starting, so returning to this tab
        // shows no selection. The next screen works from its own copy in selectedModelList.
        selectedLandRecordList.clear();
        selectedKhasraList.clear();
        if (plotLayer != null) plotLayer.clearSelection();
        tvResponse.setText("");
        startActivity(intent);
    }

    public void onRefreshClick(View view) {
        selectedLandRecordList.clear();
        selectedKhasraList.clear();
        if (plotLayer != null) plotLayer.clearSelection();
        tvResponse.setText("");
    }

    public void onMapTypeClick(View view) {
        imagery = !imagery;
        // Swapping the basemap leaves the operational plot layer on the map.
        mMapView.getMap().setBasemap(imagery ? Basemap.createImageryWithLabels() : Basemap.createStreets());
    }

    public void onMapZoomClick(View view) {
        // It zooms only when the plot layer exists and its extent is not empty. The scale text is
        // written once the viewpoint change finishes.
        if (plotLayer != null && !plotLayer.getFullExtent().isEmpty()) {
            ListenableFuture<Boolean> zoomed = mMapView.setViewpointAsync(new Viewpoint(plotLayer.getFullExtent()));
            // The scale is rounded to a whole number, so 2500.4 prints "Approx. Scale 1: 2500".
            zoomed.addDoneListener(() -> tScale.setText("Approx. Scale 1: " + Math.round(mMapView.getMapScale())));
        }
    }

    public void onCurrentLocationClick(View view) {
        LocationDisplay display = mMapView.getLocationDisplay();
        // RECENTER keeps panning the map back to the device location. startAsync runs only when
        // the display is not already started.
        display.setAutoPanMode(LocationDisplay.AutoPanMode.RECENTER);
        if (!display.isStarted()) display.startAsync();
    }

    public void onSearchClick(View view) {
        String plotNo = eSearch.getText().toString().trim();
        if (TextUtils.isEmpty(plotNo) || plotTable == null) return;
        QueryParameters query = new QueryParameters();
        // Single quotes are doubled so the input stays one SQL string literal: 12'A becomes
        // '12''A'.
        query.setWhereClause("soi_plot_serial_no = '" + plotNo.replace("'", "''") + "'");
        ListenableFuture<FeatureQueryResult> future = plotTable.queryFeaturesAsync(query);
        future.addDoneListener(() -> {
            try {
                FeatureQueryResult result = future.get();
                // Only the first matching feature is used. The map zooms to it with 10 pixels of
                // padding, and it is toggled, so searching for a picked plot drops it.
                if (result.iterator().hasNext()) {
                    Feature feature = result.iterator().next();
                    mMapView.setViewpointGeometryAsync(feature.getGeometry().getExtent(), 10);
                    toggle(feature);
                } else {
                    Toast.makeText(getActivity(), "प्राप्त नहीं हुआ", Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    public void onUndoPointClick(View view) {
        // Only the last point is removed, and an empty or unset collection is left alone.
        if (points != null && !points.isEmpty()) points.remove(points.size() - 1);
        tValue.setText(points == null ? "" : points.size() + " बिंदु");
    }

    public void onOkPointClick(View view) {
        // At least three points are needed to enclose an area.
        if (points == null || points.size() < 3) {
            Toast.makeText(getActivity(), "कम से कम 3 बिंदु चुनें", Toast.LENGTH_SHORT).show();
            return;
        }
        // getSelectedItemPosition returns -1 when nothing is selected, and Math.max turns that
        // into index 0, square metres.
        int unit = Math.max(0, spUnits.getSelectedItemPosition());
        // Geodesic area follows the earth's curve, and the polygon's ring is closed from the last
        // point back to the first.
        double area = com.esri.arcgisruntime.geometry.GeometryEngine.areaGeodetic(new Polygon(points),
                new AreaUnit(AREA_UNIT_IDS[unit]), GeodeticCurveType.GEODESIC);
        // Math.abs drops the sign that the ring direction can give. Locale.ENGLISH keeps a dot as
        // the decimal mark, so 3.456 hectares prints "3.46 हेक्टेयर".
        tValue.setText(String.format(java.util.Locale.ENGLISH, "%.2f %s", Math.abs(area), AREA_UNITS[unit]));
    }

    public void onDeletePointClick(View view) {
        // New points are created in the map view's current spatial reference, the same one
        // screenToLocation returns.
        points = new PointCollection(mMapView.getSpatialReference());
        tValue.setText("");
    }

    @Override
    public void onResume() {
        super.onResume();
        // The MapView is resumed and paused together with the fragment, so it stops rendering
        // while hidden.
        mMapView.resume();
    }

    @Override
    public void onPause() {
        mMapView.pause();
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        // Closing the geodatabase releases the file when the view is torn down; a new view reopens
        // it through onViewCreated.
        if (geodatabase != null) geodatabase.close();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // The static picks are cleared here, so a new visit starts with nothing selected.
        selectedLandRecordList.clear();
        selectedKhasraList.clear();
        super.onDestroy();
    }
}
