package brivotia.revenue.app.localuser.frags;

import android.content.Intent;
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
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.esri.arcgisruntime.geometry.AreaUnit;
import com.esri.arcgisruntime.geometry.AreaUnitId;
import com.esri.arcgisruntime.geometry.Envelope;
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

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import brivotia.revenue.app.R;
import brivotia.revenue.app.girdavari.adapter.KhasraListAdapter;
import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.girdavari.dto.LandRecordDto;
import brivotia.revenue.app.localuser.FilledKhasraDetailActivity;
import brivotia.revenue.app.localuser.SelectedKhasraActivity;
import brivotia.revenue.app.localuser.utils.CoordinateConversionUtils;
import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * The map tab of LYKhasraListActivity: the village's khasras (not yet uploaded) drawn from their
 * stored vertices; a tap on a khasra selects or drops it in the same shared selection as the list
 * tab (KhasraListAdapter.selectedList), Next opens the survey hub (one khasra) or
 * SelectedKhasraActivity (several). The OK button starts and ends an area measurement.
 */
public class ArcGisFragment extends Fragment {
    private static final String[] AREA_UNITS = {"हेक्टेयर", "एकड़", "वर्ग मीटर"};
    private static final AreaUnitId[] AREA_UNIT_IDS = {AreaUnitId.HECTARES, AreaUnitId.ACRES, AreaUnitId.SQUARE_METERS};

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

    private Unbinder unbinder;
    private DatabaseHelper dbHelper;
    private String villageCode, villageName;
    private final Map<LandRecordDto, Polygon> khasraPolygons = new LinkedHashMap<>();
    private final GraphicsOverlay khasraOverlay = new GraphicsOverlay();
    private final GraphicsOverlay selectedOverlay = new GraphicsOverlay();
    private final GraphicsOverlay measureOverlay = new GraphicsOverlay();
    private final PointCollection measurePoints = new PointCollection(SpatialReferences.getWgs84());
    private AreaUnit areaUnit = new AreaUnit(AREA_UNIT_IDS[0]);
    private String areaUnitTxt = AREA_UNITS[0];
    private boolean isMeasuring, isMapStreetView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_arc_gis, container, false);
        unbinder = ButterKnife.bind(this, view);
        dbHelper = DatabaseHelper.getInstance(getActivity());
        Intent intent = requireActivity().getIntent();
        villageCode = intent.getStringExtra("VILLAGE_CODE");
        villageName = intent.getStringExtra("VILLAGE_NAME");
        spUnits.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_spinner_dropdown_item, AREA_UNITS));
        spUnits.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View v, int i, long l) {
                areaUnit = new AreaUnit(AREA_UNIT_IDS[i]);
                areaUnitTxt = AREA_UNITS[i];
                showArea();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        mMapView.setMap(new ArcGISMap(Basemap.createImageryWithLabels()));
        mMapView.getGraphicsOverlays().add(khasraOverlay);
        mMapView.getGraphicsOverlays().add(selectedOverlay);
        mMapView.getGraphicsOverlays().add(measureOverlay);
        mMapView.addMapScaleChangedListener(event -> tScale.setText("1:" + Math.round(mMapView.getMapScale())));
        mMapView.setOnTouchListener(new DefaultMapViewOnTouchListener(getActivity(), mMapView) {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                Point point = mMapView.screenToLocation(new android.graphics.Point(Math.round(e.getX()), Math.round(e.getY())));
                if (point == null) {
                    return false;
                }
                point = (Point) GeometryEngine.project(point, SpatialReferences.getWgs84());
                if (isMeasuring) {
                    measurePoints.add(point);
                    showArea();
                } else {
                    onKhasraTap(point);
                }
                return true;
            }
        });
        loadKhasras();
        return view;
    }

    /** Draws every khasra of the village that has stored vertices and zooms to them all. */
    private void loadKhasras() {
        khasraPolygons.clear();
        khasraOverlay.getGraphics().clear();
        ArrayList<LandRecordDto> list = dbHelper.getAllLandRecordFromVillageCodeUsingLandType(villageCode, "all", "All", "");
        SimpleLineSymbol outline = new SimpleLineSymbol(SimpleLineSymbol.Style.SOLID, Color.YELLOW, 2.0f);
        for (LandRecordDto dto : list) {
            try {
                String[] latLong = dbHelper.getLatLong(dto.getKhasraNumber(), villageCode);
                double[] lat = CoordinateConversionUtils.getInstance().stringToDoubleArray(latLong[0]);
                double[] lng = CoordinateConversionUtils.getInstance().stringToDoubleArray(latLong[1]);
                if (lat.length < 3 || lat[0] == 0) {
                    continue;
                }
                PointCollection points = new PointCollection(SpatialReferences.getWgs84());
                for (int i = 0; i < lat.length; i++) {
                    points.add(lng[i], lat[i]);
                }
                Polygon polygon = new Polygon(points);
                khasraPolygons.put(dto, polygon);
                khasraOverlay.getGraphics().add(new Graphic(polygon, outline));
            } catch (Exception e) {
                // A khasra without usable vertices is left off the map.
            }
        }
        showSelection();
        zoomToVillage();
    }

    private void zoomToVillage() {
        double xMin = Double.MAX_VALUE, yMin = Double.MAX_VALUE, xMax = -Double.MAX_VALUE, yMax = -Double.MAX_VALUE;
        for (Polygon polygon : khasraPolygons.values()) {
            Envelope e = polygon.getExtent();
            xMin = Math.min(xMin, e.getXMin());
            yMin = Math.min(yMin, e.getYMin());
            xMax = Math.max(xMax, e.getXMax());
            yMax = Math.max(yMax, e.getYMax());
        }
        if (!khasraPolygons.isEmpty()) {
            mMapView.setViewpointGeometryAsync(new Envelope(xMin, yMin, xMax, yMax, SpatialReferences.getWgs84()), 20);
        }
    }

    /** Selects or drops the khasra under the point, with the list tab's rules. */
    private void onKhasraTap(Point point) {
        for (Map.Entry<LandRecordDto, Polygon> entry : khasraPolygons.entrySet()) {
            if (!GeometryEngine.contains(entry.getValue(), point)) {
                continue;
            }
            LandRecordDto dto = entry.getKey();
            LandRecordDto selected = findSelected(dto);
            if (selected != null) {
                KhasraListAdapter.selectedList.remove(selected);
            } else if ("YES".equalsIgnoreCase(dto.getIs_diverted())) {
                Toast.makeText(getActivity(), "डायवर्टेड खसरे में जानकारी नहीं भरी जा सकती", Toast.LENGTH_SHORT).show();
            } else if (!KhasraListAdapter.selectedList.isEmpty()
                    && !KhasraListAdapter.selectedList.get(0).getIsgeotag().equalsIgnoreCase(dto.getIsgeotag())) {
                Toast.makeText(getActivity(), "जिओटैग डिजिटल क्रॉप सर्वे खसरों के साथ अन्य खसरे नहीं भरे जा सकते.", Toast.LENGTH_SHORT).show();
            } else {
                dto.setSelected(true);
                KhasraListAdapter.selectedList.add(dto);
            }
            showSelection();
            return;
        }
    }

    private LandRecordDto findSelected(LandRecordDto dto) {
        for (LandRecordDto item : KhasraListAdapter.selectedList) {
            if (item.getKhasraid() != null && item.getKhasraid().equals(dto.getKhasraid())) {
                return item;
            }
        }
        return null;
    }

    private void showSelection() {
        selectedOverlay.getGraphics().clear();
        StringBuilder numbers = new StringBuilder();
        SimpleLineSymbol outline = new SimpleLineSymbol(SimpleLineSymbol.Style.SOLID, Color.RED, 4.0f);
        for (Map.Entry<LandRecordDto, Polygon> entry : khasraPolygons.entrySet()) {
            if (findSelected(entry.getKey()) != null) {
                selectedOverlay.getGraphics().add(new Graphic(entry.getValue(), outline));
            }
        }
        for (LandRecordDto item : KhasraListAdapter.selectedList) {
            numbers.append(numbers.length() == 0 ? "" : ", ").append(item.getKhasraNumber());
        }
        tvResponse.setText(numbers.length() == 0 ? "" : "चुने गए खसरे: " + numbers);
    }

    public void onNextClick(View view) {
        int selectedCount = KhasraListAdapter.selectedList.size();
        if (selectedCount == 0) {
            Toast.makeText(getActivity(), "जानकारी भरने हेतु खसरा चुनें", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent i = new Intent(getActivity(), selectedCount == 1 ? FilledKhasraDetailActivity.class : SelectedKhasraActivity.class);
        i.putExtra("ACTIVITY", "KhasraListActivity");
        i.putExtra("VILLAGE_NAME", villageName);
        i.putExtra("VILLAGE_CODE", villageCode);
        i.putExtra("LAND_TYPE", KhasraListAdapter.selectedList.get(0).getLandtype());
        i.putExtra("KhasraNumber_For_GEOM", selectedCount == 1 ? KhasraListAdapter.selectedList.get(0).getKhasraNumber_For_GEOM() : "");
        startActivity(i);
    }

    public void onInfoClick(View view) {
        StringBuilder info = new StringBuilder();
        for (LandRecordDto item : KhasraListAdapter.selectedList) {
            info.append("खसरा ").append(item.getKhasraNumber()).append(" : ").append(item.getLandHolderName())
                    .append(" (").append(item.getArea()).append(")\n");
        }
        new androidx.appcompat.app.AlertDialog.Builder(requireActivity())
                .setTitle("चुने गए खसरे")
                .setMessage(info.length() == 0 ? "कोई खसरा नहीं चुना गया" : info.toString())
                .setPositiveButton("ठीक है", null)
                .show();
    }

    public void onMapTypeClick(View view) {
        isMapStreetView = !isMapStreetView;
        mMapView.getMap().setBasemap(isMapStreetView ? Basemap.createStreets() : Basemap.createImageryWithLabels());
        btnMapType.setImageResource(isMapStreetView ? R.drawable.baseline_satellite_black_48dp : R.drawable.baseline_streetview_black_48dp);
    }

    public void onMapZoomClick(View view) {
        zoomToVillage();
    }

    public void onCurrentLocationClick(View view) {
        mMapView.getLocationDisplay().startAsync();
    }

    /** Finds the khasra number among the mapped khasras, selects it and zooms to it. */
    public void onSearchClick(View view) {
        String khasraNumber = eSearch.getText().toString().trim();
        if (khasraNumber.isEmpty()) {
            return;
        }
        for (Map.Entry<LandRecordDto, Polygon> entry : khasraPolygons.entrySet()) {
            if (khasraNumber.equalsIgnoreCase(entry.getKey().getKhasraNumber())) {
                if (findSelected(entry.getKey()) == null) {
                    onKhasraTap(entry.getValue().getExtent().getCenter());
                }
                mMapView.setViewpointGeometryAsync(entry.getValue(), 40);
                return;
            }
        }
        Toast.makeText(getActivity(), "खसरा नक्शे पर उपलब्ध नहीं है", Toast.LENGTH_SHORT).show();
    }

    /** Starts an area measurement, or ends the running one. */
    public void onOkPointClick(View view) {
        isMeasuring = !isMeasuring;
        layMeasure.setVisibility(isMeasuring ? View.VISIBLE : View.GONE);
        if (isMeasuring) {
            measurePoints.clear();
            showArea();
        }
    }

    public void onUndoPointClick(View view) {
        if (!measurePoints.isEmpty()) {
            measurePoints.remove(measurePoints.size() - 1);
        }
        showArea();
    }

    public void onDeletePointClick(View view) {
        measurePoints.clear();
        showArea();
    }

    public void onRefreshClick(View view) {
        loadKhasras();
    }

    private void showArea() {
        measureOverlay.getGraphics().clear();
        bUndo.setVisibility(measurePoints.isEmpty() ? View.GONE : View.VISIBLE);
        bDelete.setVisibility(measurePoints.isEmpty() ? View.GONE : View.VISIBLE);
        if (measurePoints.size() < 3) {
            tValue.setText(measurePoints.isEmpty() ? "" : 0.0 + " " + areaUnitTxt);
            return;
        }
        Polygon polygon = new Polygon(measurePoints);
        measureOverlay.getGraphics().add(new Graphic(polygon, new SimpleLineSymbol(SimpleLineSymbol.Style.SOLID, Color.BLUE, 3.0f)));
        double area = GeometryEngine.areaGeodetic(polygon, areaUnit, GeodeticCurveType.GEODESIC);
        tValue.setText(String.format("%.2f", area) + " " + areaUnitTxt);
    }

    @Override
    public void onPause() {
        mMapView.pause();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mMapView.resume();
        showSelection();
    }

    @Override
    public void onDestroyView() {
        mMapView.dispose();
        unbinder.unbind();
        super.onDestroyView();
    }
}
