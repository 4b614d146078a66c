/*
 * Displays a map with property, khasra and village layers read from a local geodatabase file, and
 * offers distance and area measurement plus a survey workflow for individual properties. onCreate
 * downloads the geodatabase with DownloadTask when the file is absent, and then init and setMap
 * build the map. Without connectivity, the bundled mobile map package is loaded first; in both
 * cases loadGeodatabase then adds the three layers and installs the tap handler. What a tap does
 * depends on the shared `operation` field: it either adds points to the measurement collections or
 * identifies a property and opens the survey dialogs. Those dialogs end in submitPropertySurvey,
 * which updates the local file and rebuilds the map while keeping the saved `viewpoint`.
 */
package brivotia.revenue.app.girdavari.girdavari_v2;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.location.LocationManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.PowerManager;
import android.provider.Settings;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.data.Feature;
import com.esri.arcgisruntime.data.FeatureQueryResult;
import com.esri.arcgisruntime.data.Geodatabase;
import com.esri.arcgisruntime.data.GeodatabaseFeatureTable;
import com.esri.arcgisruntime.data.QueryParameters;
import com.esri.arcgisruntime.geometry.AreaUnit;
import com.esri.arcgisruntime.geometry.AreaUnitId;
import com.esri.arcgisruntime.geometry.Envelope;
import com.esri.arcgisruntime.geometry.GeodeticCurveType;
import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.geometry.GeometryEngine;
import com.esri.arcgisruntime.geometry.LinearUnit;
import com.esri.arcgisruntime.geometry.LinearUnitId;
import com.esri.arcgisruntime.geometry.PointCollection;
import com.esri.arcgisruntime.geometry.Polygon;
import com.esri.arcgisruntime.geometry.Polyline;
import com.esri.arcgisruntime.geometry.SpatialReference;
import com.esri.arcgisruntime.geometry.SpatialReferences;
import com.esri.arcgisruntime.layers.FeatureLayer;
import com.esri.arcgisruntime.loadable.LoadStatus;
import com.esri.arcgisruntime.loadable.LoadStatusChangedEvent;
import com.esri.arcgisruntime.loadable.LoadStatusChangedListener;
import com.esri.arcgisruntime.mapping.ArcGISMap;
import com.esri.arcgisruntime.mapping.Basemap;
import com.esri.arcgisruntime.mapping.GeoElement;
import com.esri.arcgisruntime.mapping.LayerList;
import com.esri.arcgisruntime.mapping.MobileMapPackage;
import com.esri.arcgisruntime.mapping.Viewpoint;
import com.esri.arcgisruntime.mapping.view.DefaultMapViewOnTouchListener;
import com.esri.arcgisruntime.mapping.view.Graphic;
import com.esri.arcgisruntime.mapping.view.GraphicsOverlay;
import com.esri.arcgisruntime.mapping.view.IdentifyLayerResult;
import com.esri.arcgisruntime.mapping.view.LocationDisplay;
import com.esri.arcgisruntime.mapping.view.MapScaleChangedEvent;
import com.esri.arcgisruntime.mapping.view.MapScaleChangedListener;
import com.esri.arcgisruntime.mapping.view.MapView;
import com.esri.arcgisruntime.symbology.SimpleLineSymbol;
import com.esri.arcgisruntime.symbology.SimpleMarkerSymbol;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ExecutionException;

import brivotia.revenue.app.R;
import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.girdavari.db.MapDB;
import brivotia.revenue.app.girdavari.dto.LandRecordDto;
import brivotia.revenue.app.girdavari.dto.MapPropertyDto;
import brivotia.revenue.app.girdavari.dto.VillageDto;
import brivotia.revenue.app.girdavari.utils.Utility;
import brivotia.revenue.app.helper.BaseActivity;
import brivotia.revenue.app.retrofit.RestClient;
import brivotia.revenue.app.retrofit.responses.PropertySurveyResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements the listeners used by its own widgets: the seek bar sets layer opacity, the unit
 * spinner changes measurement units, and the three checkboxes toggle layer visibility.
 */
public class ArcGisSurveyActivity extends BaseActivity implements
        SeekBar.OnSeekBarChangeListener,
        AdapterView.OnItemSelectedListener,
        CompoundButton.OnCheckedChangeListener {

    private static final String TAG = "ArcGisSurveyActivity";
    /**
     * Applied through ArcGISRuntimeEnvironment.setLicense each time setMap builds a map.
     */
    private static final String LICENSE = "YOUR_ARCGIS_RUNTIME_LICENSE_KEY";
    private static final String DISCLAIMER_PREFS = "DisclaimerPrefs";
    /**
     * The flag defaults to true when absent, so init shows the disclaimer until the user chooses
     * "Don't Show Again", which stores false.
     */
    private static final String IS_SHOW_PROPERTY_MAP_DISCLAIMER_KEY = "isPropertyMapDisclaimerShow";

    /**
     * DownloadTask appends the geodatabase file name to this base and passes the result through
     * Utility.serverUrl before opening the connection.
     */
    private static final String URL = "http://203.0.113.10/girdavari_live/web/maps/";
    public static final String SURVEY_STATUS_PENDING = "P", SURVEY_STATUS_COMPLETED = "C";

    /**
     * Captured before each map rebuild and reapplied once the property layer loads; when null,
     * loadGeodatabase falls back to the property layer's full extent.
     */
    private Viewpoint viewpoint;
    /**
     * Parallel to LINEAR_UNIT_IDS: the label at index i names the unit at the same index.
     * onItemSelected uses one spinner position to index both arrays, so their order and length
     * must match.
     */
    private static final String[] LINEAR_UNITS = {
            "\u095e\u0940\u091f", "\u0917\u095b", "मील", "मीटर", "किलोमीटर", "नॉटिकल माइल"};
    /**
     * The default distanceSelection of 3 selects METERS from this array.
     */
    private static final LinearUnitId[] LINEAR_UNIT_IDS = {
            LinearUnitId.FEET,
            LinearUnitId.YARDS,
            LinearUnitId.MILES,
            LinearUnitId.METERS,
            LinearUnitId.KILOMETERS,
            LinearUnitId.NAUTICAL_MILES
    };
    /**
     * Parallel to AREA_UNIT_IDS by index, in the same way as the linear arrays; the spinner
     * position indexes both.
     */
    private static final String[] AREA_UNITS = {
            "\u0935\u0930\u094d\u0917\u095e\u0940\u091f",
            "\u0935\u0930\u094d\u0917\u0917\u095b",
            "वर्गमील",
            "\u090f\u0915\u0921\u093c",
            "वर्गमीटर",
            "वर्गकिलोमीटर",
            "हेक्टेयर"};
    /**
     * The default areaSelection of 4 selects SQUARE_METERS from this array.
     */
    private static final AreaUnitId[] AREA_UNIT_IDS = {
            AreaUnitId.SQUARE_FEET,
            AreaUnitId.SQUARE_YARDS,
            AreaUnitId.SQUARE_MILES,
            AreaUnitId.ACRES,
            AreaUnitId.SQUARE_METERS,
            AreaUnitId.SQUARE_KILOMETERS,
            AreaUnitId.HECTARES
    };
    /**
     * Created in loadGeodatabase and null until the geodatabase has loaded, which is why the
     * opacity, zoom and reset code checks them for null.
     */
    private FeatureLayer propertyFeatureLayer,
            khasraFeatureLayer,
            villageFeatureLayer;
    /**
     * Values of the `operation` field, which are only compared for equality; the default OP_KHASRA
     * makes a tap identify a property instead of adding a measurement point.
     */
    private static final int OP_DISTANCE = 100, OP_AREA = 200, OP_KHASRA = 3;
    /**
     * The folder that holds the downloaded geodatabase; loadGeodatabase, MapDB and DownloadTask
     * all build their paths from it plus dbName.
     */
    private static final String DB_FOLDER_PATH = Environment.getExternalStorageDirectory()
            + "/" + "mpRevenue" + "/";

    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.sp_units)
    Spinner spUnits;
    @BindView(R.id.tv_scale)
    TextView tScale;
    @BindView(R.id.seek_bar)
    SeekBar seekBar;
    @BindView(R.id.cb_property)
    CheckBox cbProperty;
    @BindView(R.id.cb_khasra)
    CheckBox cbKhasra;
    @BindView(R.id.tv_response)
    TextView tvResponse;
    @BindView(R.id.cb_village)
    CheckBox cbVillage;
    @BindView(R.id.tv_value)
    TextView tValue;
    @BindView(R.id.et_search)
    EditText eSearch;
    @BindView(R.id.btn_search)
    Button bSearch;
    @BindView(R.id.mapView)
    MapView mMapView;
    @BindView(R.id.ib_map_type)
    ImageButton btnMapType;
    @BindView(R.id.ib_curr_location)
    ImageButton btnCurrLocation;
    @BindView(R.id.ib_zoom)
    ImageButton btnZoom;
    @BindView(R.id.btn_undo)
    ImageButton bUndo;
    @BindView(R.id.btn_delete)
    ImageButton bDelete;
    @BindView(R.id.btn_refresh)
    Button btnRefresh;
    @BindView(R.id.layout_measure)
    LinearLayout layMeasure;
    @BindView(R.id.rl_search_khasrabar)
    RelativeLayout laySearch;

    /**
     * Kept so that the next loadGeodatabase call can close the previously opened geodatabase
     * before opening the file again.
     */
    private Geodatabase mGeodatabase;
    private GeodatabaseFeatureTable
            geodatabaseFeaturePropertyTable,
            geodatabaseFeatureKhasraTable,
            geodatabaseFeatureVillageTable;

    private ArcGISMap map;
    /**
     * The table names, set in onCreate, select the feature tables in loadGeodatabase, are matched
     * against layer names in onCheckedChanged, and name the table updated by mapDB after a survey.
     */
    private String TABLE_PROPERTY;
    private String TABLE_KHASRA;
    private String TABLE_VILLAGE;
    /**
     * setDefault resets this to false together with the imagery basemap, so the toggle and the
     * displayed basemap stay in step.
     */
    private boolean isMapStreetView = false;
    private Feature identifiedFeature;
    private LocationDisplay mLocationDisplay;
    /**
     * Chosen from the options menu and read by the tap handler and by the undo and delete buttons.
     */
    private int operation = OP_KHASRA;
    private int
            distanceSelection = 3,
            areaSelection = 4;
    /**
     * True while the overlays for the current measurement have not yet been created; the first tap
     * creates them, and both setDefault and an emptied point collection set this back to true.
     */
    private boolean isFirstClick = true;
    private SimpleMarkerSymbol areaMarker, linearMarker;
    private GraphicsOverlay linearOverlay, areaOverlay;
    private Graphic linearPath, areaPath;
    /**
     * Tapped points are projected into WGS84 so that they match the spatial reference the point
     * collections below are built with.
     */
    private final SpatialReference mSrWgs84 = SpatialReferences.getWgs84();
    /**
     * Initial units follow the default selections: index 3 gives meters and index 4 gives square
     * meters. onItemSelected replaces the units and their labels together.
     */
    private LinearUnit linearUnit = new LinearUnit(LINEAR_UNIT_IDS[distanceSelection]);
    private AreaUnit areaUnit = new AreaUnit(AREA_UNIT_IDS[areaSelection]);
    private String linearUnitTxt = LINEAR_UNITS[distanceSelection];
    private String areaUnitTxt = AREA_UNITS[areaSelection];
    /**
     * One collection per measurement type; setDefault empties both, and delete empties only the
     * active one.
     */
    private PointCollection
            distancePointCollection = new PointCollection(mSrWgs84),
            areaPointCollection = new PointCollection(mSrWgs84);

    private DatabaseHelper dbHelper;
    /**
     * Held in fields because showKhasraList and setTotalKhasra write into the views of the dialog
     * built by showActualPropertyInfoDialog; each new dialog replaces them.
     */
    private EditText etKhasraNos;
    private TextView tvTotalKhasra;
    private MapDB mapDB;
    /**
     * villageCode and villageName are overwritten by the village spinner in the correction dialog
     * and read when khasras are chosen and when the survey is submitted.
     */
    private String
            dbName,
            villageCode = "",
            villageName = "";
    private static int requestCode = 2;
    private static final String[] reqPermission = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
    };


    /**
     * Without a logged-in user the method returns after setting the layout, so no map, listeners
     * or download are started. Otherwise the map is built at once if the geodatabase file exists,
     * or after DownloadTask succeeds.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_survey_arc_gis);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ButterKnife.bind(this);

        dbHelper = new DatabaseHelper(this);
        if (dbHelper.getLoginUserDetail() == null)
            return;
        // The file name is fixed here, so the download, the local path and MapDB all refer to the
        // same geodatabase file.
        dbName = "Property_123456789012345.geodatabase";
        TABLE_PROPERTY = "Damoh_Property";
        TABLE_KHASRA = "Khasra";
        TABLE_VILLAGE = "Village";
        // MapDB is opened on the same file that loadGeodatabase reads, so survey updates written
        // through it show up after the map is rebuilt.
        mapDB = new MapDB(this, DB_FOLDER_PATH + dbName);
        if (new File(DB_FOLDER_PATH + dbName).exists())
            init();
        else
            new DownloadTask(this).execute(dbName);
    }

    /**
     * Reached from onCreate when the file exists, from a successful download, and from
     * onActivityResult. It wires the control listeners before setMap so the controls work as soon
     * as the map appears.
     */
    private void init() {
        SharedPreferences settings = getSharedPreferences(DISCLAIMER_PREFS, 0);
        if (settings.getBoolean(IS_SHOW_PROPERTY_MAP_DISCLAIMER_KEY, true)) {
            showDisclaimerDialog();
        }
        seekBar.setOnSeekBarChangeListener(this);
        spUnits.setOnItemSelectedListener(this);
        cbProperty.setOnCheckedChangeListener(this);
        cbKhasra.setOnCheckedChangeListener(this);
        cbVillage.setOnCheckedChangeListener(this);
        setMap();
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return super.onSupportNavigateUp();
    }

    /**
     * An empty query is ignored. Otherwise setDefault clears any measurement before the khasra
     * search runs, and the keyboard is then hidden.
     */
    @OnClick(R.id.btn_search)
    public void onSearchClick(View view) {
        view.startAnimation(AnimationUtils.loadAnimation(this, R.anim.view_anim));
        if (TextUtils.isEmpty(eSearch.getText()))
            return;
        setDefault();
        searchForState(eSearch.getText().toString());
        hideKeyboardFrom(this, view);
    }

    @OnClick(R.id.btn_refresh)
    public void onRefreshClick(View view) {
        view.startAnimation(AnimationUtils.loadAnimation(this, R.anim.view_anim));
        // The current extent is saved first so that the rebuilt map returns to the same area
        // instead of the property layer's full extent.
        viewpoint = mMapView.getCurrentViewpoint(Viewpoint.Type.BOUNDING_GEOMETRY);
        setMap();
    }

    /**
     * Does nothing before a map is set. The button icon always shows the mode the next press will
     * switch to.
     */
    @OnClick(R.id.ib_map_type)
    public void onMapTypeClick(View view) {
        view.startAnimation(AnimationUtils.loadAnimation(this, R.anim.view_anim));
        if (mMapView.getMap() == null)
            return;
        if (isMapStreetView) {
            mMapView.getMap().setBasemap(Basemap.createImageryWithLabels());
            isMapStreetView = false;
            btnMapType.setImageResource(R.drawable.baseline_streetview_black_48dp);
        } else {
            mMapView.getMap().setBasemap(Basemap.createStreets());
            isMapStreetView = true;
            btnMapType.setImageResource(R.drawable.baseline_satellite_black_48dp);
        }
    }

    /**
     * Prompts for GPS if the GPS provider is off, but starts the location display in either case.
     */
    @OnClick(R.id.ib_curr_location)
    public void onCurrentLocationClick(View view) {
        view.startAnimation(AnimationUtils.loadAnimation(this, R.anim.view_anim));
        gpsAvailableOperation();
        setCurrentLocation();
    }

    @OnClick(R.id.ib_zoom)
    public void onMapZoomClick(View view) {
        view.startAnimation(AnimationUtils.loadAnimation(this, R.anim.view_anim));
        setMapZoom();
    }

    /**
     * Applies to the measurement type currently held in `operation`.
     */
    @OnClick(R.id.btn_undo)
    public void onUndoPointClick(View view) {
        view.startAnimation(AnimationUtils.loadAnimation(this, R.anim.view_anim));
        undoDistanceOrAreaPoint(operation);
    }

    @OnClick(R.id.btn_delete)
    public void onDeletePointClick(View view) {
        view.startAnimation(AnimationUtils.loadAnimation(this, R.anim.view_anim));
        deleteDistanceOrAreaPoint(operation);
    }

    /**
     * Maps each checkbox to a layer by position. Layers are added as property, khasra, village,
     * but a mobile map package can put its own layers in front of them. So the expected index is
     * checked by name, and if it does not match, the next index is used. For example, with one
     * extra layer first, the property layer sits at index 1. An out-of-range index is caught and
     * only printed.
     */
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Reads the `map` field, which loadMobileMapPackage may have replaced with the package's
        // map.
        LayerList layerList = map.getOperationalLayers();
        try {
            switch (compoundButton.getId()) {
                case R.id.cb_property:
                    if (layerList.get(0).getName().equalsIgnoreCase(TABLE_PROPERTY)) {
                        if (isChecked)
                            layerList.get(0).setVisible(true);
                        else
                            layerList.get(0).setVisible(false);
                    } else {
                        if (isChecked)
                            layerList.get(1).setVisible(true);
                        else
                            layerList.get(1).setVisible(false);
                    }
                    break;
                case R.id.cb_khasra:
                    if (layerList.get(1).getName().equalsIgnoreCase(TABLE_KHASRA)) {
                        if (isChecked)
                            layerList.get(1).setVisible(true);
                        else
                            layerList.get(1).setVisible(false);
                    } else {
                        if (isChecked)
                            layerList.get(2).setVisible(true);
                        else
                            layerList.get(2).setVisible(false);
                    }
                    break;
                case R.id.cb_village:
                    if (layerList.get(2).getName().equalsIgnoreCase(TABLE_VILLAGE)) {
                        if (isChecked)
                            layerList.get(2).setVisible(true);
                        else
                            layerList.get(2).setVisible(false);
                    } else {
                        if (isChecked)
                            layerList.get(3).setVisible(true);
                        else
                            layerList.get(3).setVisible(false);
                    }
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_survey_arcgis, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Each measurement item calls setDefault first, which clears earlier points and overlays and
     * hides the measure panel, and then shows the panel again for the chosen operation. None of
     * the items switches `operation` back to OP_KHASRA.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_search:
                if (laySearch.getVisibility() == View.GONE)
                    laySearch.setVisibility(View.VISIBLE);
                else
                    laySearch.setVisibility(View.GONE);
                break;
            case R.id.action_re_download:
                // Downloads the geodatabase again into the same path; on success the task calls
                // init, which rebuilds the map from the new file.
                new DownloadTask(this).execute(dbName);
                break;
            case R.id.action_area:
                setDefault();
                operation = OP_AREA;
                layMeasure.setVisibility(View.VISIBLE);
                ArrayAdapter<String> areaAdapter =
                        new ArrayAdapter<String>(
                                this,
                                android.R.layout.simple_spinner_dropdown_item,
                                AREA_UNITS) {
                            // Override getView to update text color
                            @Override
                            public View getView(int position, View convertView, ViewGroup parent) {
                                // Only the view of the selected item gets white text; the dropdown
                                // rows keep the adapter's default appearance.
                                TextView view =
                                        // Get the text view from parent class getView method
                                        (TextView) super.getView(position, convertView, parent);
                                view.setTextColor(Color.WHITE);
                                return view;
                            }
                        };
                spUnits.setAdapter(areaAdapter);
                // Restoring the last chosen unit fires onItemSelected, which recalculates any
                // measurement still shown.
                spUnits.setSelection(areaSelection);
                break;
            case R.id.action_length:
                setDefault();
                operation = OP_DISTANCE;
                layMeasure.setVisibility(View.VISIBLE);
                ArrayAdapter<String> unitAdapter =
                        new ArrayAdapter<String>(
                                this,
                                android.R.layout.simple_spinner_dropdown_item,
                                LINEAR_UNITS) {
                            // Override getView to update text color
                            @Override
                            public View getView(int position, View convertView, ViewGroup parent) {
                                TextView view =
                                        // Get the text view from parent class getView method
                                        (TextView) super.getView(position, convertView, parent);
                                view.setTextColor(Color.WHITE);
                                return view;
                            }
                        };
                spUnits.setAdapter(unitAdapter);
                spUnits.setSelection(distanceSelection);
                break;
            case R.id.action_transparency:
                if (seekBar.getVisibility() == View.INVISIBLE)
                    seekBar.setVisibility(View.VISIBLE);
                else
                    seekBar.setVisibility(View.INVISIBLE);
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Every call builds a fresh map with a streets basemap, so layers added by an earlier load are
     * dropped and loadGeodatabase adds them again. setDefault then switches the basemap to imagery
     * and clears measurement state.
     */
    private void setMap() {
        map = new ArcGISMap(Basemap.createStreets());
        map.addLoadStatusChangedListener(new LoadStatusChangedListener() {
            @Override
            public void loadStatusChanged(LoadStatusChangedEvent loadStatusChangedEvent) {
                // The load status enum is compared through its name; each state except LOADING
                // hides the progress bar.
                String loadStatus = loadStatusChangedEvent.getNewLoadStatus().name();
                // track changes to the load status of the map
                switch (loadStatus) {
                    case "FAILED_TO_LOAD":
                        progress.setVisibility(View.GONE);
                        break;
                    case "LOADED":
                        progress.setVisibility(View.GONE);
                        break;
                    case "LOADING":
                        progress.setVisibility(View.VISIBLE);
                        break;
                    case "NOT_LOADED":
                        progress.setVisibility(View.GONE);
                        showToast("Map not loaded");
                        break;
                    default:
                        progress.setVisibility(View.GONE);
                        break;
                }
                Log.d(TAG, loadStatus);
            }
        });
        mMapView.setMap(map);
        ArcGISRuntimeEnvironment.setLicense(LICENSE);
        // Location display and data loading start only after the new map is attached to the view,
        // because loadGeodatabase adds layers to the view's current map.
        performOperationIfPermissionEnabled();
        setDefault();
    }

    /**
     * With connectivity the geodatabase goes straight onto the map just set. Without it, the
     * mobile map package is loaded first and loadGeodatabase runs from its done-loading callback.
     */
    private void performOperationIfPermissionEnabled() {
        setCurrentLocation();
        if (Utility.isConnectingToInternet(this))
            loadGeodatabase();
        else
            loadMobileMapPackage();

    }

    // set current location
    private void setCurrentLocation() {
        // Switches to re-centering pan mode on each call but starts the location display only
        // once. Any failure is printed and ignored.
        try {
            // set the autoPan mode to Off, Re-Center, Navigation or Compass Navigation.
            mLocationDisplay = mMapView.getLocationDisplay();
            mLocationDisplay.setAutoPanMode(LocationDisplay.AutoPanMode.RECENTER);
            if (!mLocationDisplay.isStarted()) {
                mLocationDisplay.startAsync();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true only when the permission has been granted to this app.
     */
    private boolean checkPermission(String mPermission) {
        return ContextCompat.checkSelfPermission(this, mPermission)
                == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * The dialog cannot be cancelled by tapping outside it; its single button has no listener, so
     * pressing it just closes the dialog.
     */
    public void showAlert(String alertMsg) {
        new AlertDialog.Builder(this)
                .setTitle("जानकारी")
                .setMessage(alertMsg)
                .setCancelable(false)
                .setPositiveButton("ठीक है", null)
                .create().show();
    }

    /**
     * Copies the bundled package out of the app assets on first use, then loads it asynchronously.
     * Its first map replaces `map` only if it loaded and contains at least one map.
     * loadGeodatabase runs in either case, so after a failed load the streets map from setMap
     * remains.
     */
    private void loadMobileMapPackage() {
        if (mMapView != null) {
            try {

                // The folder name comes from a string resource, and createFileFromInputStream
                // writes to the same path.
                File file = new File(Environment.getExternalStorageDirectory()
                        + File.separator + getResources().getString(R.string.mpRevenue), "amravad.mmpk");
                if (!file.exists()) {
                    InputStream istream = getAssets().open("amravad.mmpk");
                    file = createFileFromInputStream(istream);
                }
                // load the Mobile map package asynchronously
                final MobileMapPackage mapPackage = new MobileMapPackage(file.getAbsolutePath());

                mapPackage.addDoneLoadingListener(new Runnable() {
                    @Override
                    public void run() {
                        if (mapPackage.getLoadStatus() == LoadStatus.LOADED && mapPackage.getMaps().size() > 0) {
                            map = mapPackage.getMaps().get(0);
                        }
                        loadGeodatabase();
                    }
                });
                mapPackage.loadAsync();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Copies the stream in 1 KB chunks until read returns -1, then closes both streams. Returns
     * null on any IOException.
     */
    private File createFileFromInputStream(InputStream inputStream) {
        try {
            File f = new File(Environment.getExternalStorageDirectory()
                    + File.separator + getResources().getString(R.string.mpRevenue), "amravad.mmpk");
            OutputStream outputStream = new FileOutputStream(f);
            byte buffer[] = new byte[1024];
            int length = 0;
            while ((length = inputStream.read(buffer)) > 0) {
                outputStream.write(buffer, 0, length);
            }
            outputStream.close();
            inputStream.close();
            return f;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Only the first result is checked. When it is granted, the map is rebuilt at the current
     * extent.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            viewpoint = mMapView.getCurrentViewpoint(Viewpoint.Type.BOUNDING_GEOMETRY);
            setMap();
        }
    }

    /**
     * Opens the geodatabase file and, once it has loaded, creates one feature layer per table. If
     * a table is missing, the method returns before any layer is added to the map, including ones
     * already created. The property layer's own load callback sets the viewpoint and installs the
     * tap and scale listeners.
     */
    private void loadGeodatabase() {
        try {

            final String path = DB_FOLDER_PATH + dbName;
            Log.v(TAG, "BASEMAP: " + path);
            // create the geodatabase using local resource
            if (mGeodatabase != null)
                mGeodatabase.close();
            // Any geodatabase from an earlier call is closed just above before this one replaces
            // it in mGeodatabase.
            final Geodatabase geodatabase = new Geodatabase(path);
            mGeodatabase = geodatabase;
            geodatabase.loadAsync();
            geodatabase.addDoneLoadingListener(() -> {
                if (geodatabase.getLoadStatus() == LoadStatus.LOADED) {

                    // get the geodatabase feature table from the geodatabase
                    geodatabaseFeaturePropertyTable = geodatabase.getGeodatabaseFeatureTable(TABLE_PROPERTY);
                    // check if the geodatabase feature table has been registered
                    if (geodatabaseFeaturePropertyTable == null)
                        return;
                    // load the table and create a feature layer from it
                    geodatabaseFeaturePropertyTable.loadAsync();
                    // addDoneLoadingListener fires right away if the target has already loaded, so
                    // registering after loadAsync does not miss the event.
                    propertyFeatureLayer = new FeatureLayer(geodatabaseFeaturePropertyTable);
                    // wait for the layer to be loaded
                    propertyFeatureLayer.addDoneLoadingListener(() -> {
                        if (propertyFeatureLayer.getLoadStatus() == LoadStatus.LOADED) {
                            // A viewpoint saved before a rebuild wins; only a first load zooms to
                            // the property layer's full extent.
                            if (viewpoint == null)
                                viewpoint = new Viewpoint(propertyFeatureLayer.getFullExtent());
                            // set a viewpoint to the initial map
                            mMapView.setViewpointAsync(viewpoint);
                            tScale.setText("Approx. Scale 1: " + Math.round(mMapView.getMapScale()));
                            // Each tap is routed by `operation`. The first measurement tap creates
                            // that measurement's overlays before its point is added, while khasra
                            // mode identifies the property under the tapped pixel. Errors are
                            // printed, and the tap is always reported as handled.
                            mMapView.setOnTouchListener(new DefaultMapViewOnTouchListener(this, mMapView) {
                                @Override
                                public boolean onSingleTapConfirmed(MotionEvent motionEvent) {
                                    try {
                                        switch (operation) {
                                            case OP_AREA:
                                                if (isFirstClick) {
                                                    isFirstClick = false;
                                                    initDistanceOrArea(OP_AREA);
                                                }
                                                addDistanceOrAreaPoint(OP_AREA, motionEvent);
                                                break;
                                            case OP_DISTANCE:
                                                if (isFirstClick) {
                                                    isFirstClick = false;
                                                    initDistanceOrArea(OP_DISTANCE);
                                                }
                                                addDistanceOrAreaPoint(OP_DISTANCE, motionEvent);
                                                break;
                                            case OP_KHASRA:
                                                // Identification works in screen pixels, so the
                                                // touch position is rounded to an Android Point
                                                // rather than converted to map coordinates.
                                                Point screenPoint = new Point(
                                                        Math.round(motionEvent.getX()),
                                                        Math.round(motionEvent.getY()));
                                                identifyResultOnSingleTab(screenPoint);
                                                break;
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                    return true;
                                }
                            });
                            // Keeps the scale label in step with zooming after the first value set
                            // above.
                            mMapView.addMapScaleChangedListener(new MapScaleChangedListener() {
                                @Override
                                public void mapScaleChanged(MapScaleChangedEvent mapScaleChangedEvent) {
                                    tScale.setText("Approx. Scale 1: " + Math.round(mMapView.getMapScale()));
                                }
                            });
                        } else {
                            showToast("Feature Layer failed to load!");
                        }
                    });

                    // get the geodatabase feature table from the geodatabase
                    geodatabaseFeatureKhasraTable = geodatabase.getGeodatabaseFeatureTable(TABLE_KHASRA);
                    // check if the geodatabase feature table has been registered
                    if (geodatabaseFeatureKhasraTable == null)
                        return;
                    // load the table and create a feature layer from it
                    geodatabaseFeatureKhasraTable.loadAsync();
                    khasraFeatureLayer = new FeatureLayer(geodatabaseFeatureKhasraTable);

                    // get the geodatabase feature table from the geodatabase
                    geodatabaseFeatureVillageTable = geodatabase.getGeodatabaseFeatureTable(TABLE_VILLAGE);
                    // check if the geodatabase feature table has been registered
                    if (geodatabaseFeatureVillageTable == null)
                        return;
                    // load the table and create a feature layer from it
                    geodatabaseFeatureVillageTable.loadAsync();
                    villageFeatureLayer = new FeatureLayer(geodatabaseFeatureVillageTable);
                    // Sets `map` on the view again because loadMobileMapPackage may have replaced
                    // it after setMap attached the original.
                    mMapView.setMap(map);

                    mMapView.getMap().setBasemap(Basemap.createImageryWithLabels());
                    // The add order of property, khasra, village is what onCheckedChanged's index
                    // checks expect.
                    mMapView.getMap().getOperationalLayers().add(propertyFeatureLayer);
                    mMapView.getMap().getOperationalLayers().add(khasraFeatureLayer);
                    mMapView.getMap().getOperationalLayers().add(villageFeatureLayer);
                } else {
                    Toast.makeText(getApplicationContext(), "Geodatabase failed to load!", Toast.LENGTH_LONG).show();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Returns the screen to its non-measuring state: selection cleared, overlays removed, points
     * emptied, imagery basemap. `operation` is left unchanged, so the next tap still follows the
     * last chosen mode. Failures are printed and ignored.
     */
    private void setDefault() {
        try {
            isFirstClick = true;
            if (propertyFeatureLayer != null)
                propertyFeatureLayer.clearSelection();
            layMeasure.setVisibility(View.GONE);
            bUndo.setVisibility(View.GONE);
            bDelete.setVisibility(View.GONE);
            // Removing every overlay drops the graphics that linearOverlay and areaOverlay held;
            // isFirstClick being true makes the next tap create new ones.
            mMapView.getGraphicsOverlays().clear();
            tValue.setText("");
            distancePointCollection.clear();
            areaPointCollection.clear();
            isMapStreetView = false;
            btnMapType.setImageResource(R.drawable.baseline_streetview_black_48dp);
            if (mMapView.getMap() != null)
                mMapView.getMap().setBasemap(Basemap.createImageryWithLabels());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Any returning activity result, whatever its code, reruns init and so rebuilds the map.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        init();
    }

    /**
     * Identifies at most one element within 1 dp of the tap on the property layer, copies its
     * attributes into a MapPropertyDto, and opens the survey dialog. Taps on empty space do
     * nothing. Interrupted or failed identification is printed only.
     */
    private void identifyResultOnSingleTab(final Point screenPoint) {
        // identify the touched point on the property layer
        final ListenableFuture<IdentifyLayerResult> identifyFuture = mMapView.identifyLayerAsync(
                propertyFeatureLayer, screenPoint, 1.0,
                false, 1);

        // add done loading listener to fire when the selection returns
        identifyFuture.addDoneListener(new Runnable() {
            @Override
            public void run() {
                try {
                    // get the identified feature layer result
                    IdentifyLayerResult identifyLayerResult = identifyFuture.get();

                    // The result's layer replaces propertyFeatureLayer, so later selection
                    // clearing and opacity changes apply to that layer.
                    if (identifyLayerResult.getLayerContent() instanceof FeatureLayer) {
                        // get identified feature layer
                        propertyFeatureLayer = (FeatureLayer) identifyLayerResult.getLayerContent();
                    }

                    // check if no result
                    if (identifyLayerResult.getElements().isEmpty())
                        return;

                    // get element from result
                    GeoElement element = identifyLayerResult.getElements().get(0);


                    // check if there is a feature
                    if (element instanceof Feature) {
                        identifiedFeature = (Feature) element;
                        Map<String, Object> mapFeatureAttr = identifiedFeature.getAttributes();
                        MapPropertyDto mMapProperty = new MapPropertyDto();
                        // OBJECTID_1 is parsed as a number and must be present; a missing value
                        // throws a NullPointerException, which the catch below does not handle.
                        mMapProperty.setObjectId(Long.parseLong(mapFeatureAttr.get("OBJECTID_1").toString()));
                        // Concatenating with "" turns a missing attribute into the text "null",
                        // which is why the dialogs test the khasra number against "null".
                        mMapProperty.setGisId(mapFeatureAttr.get("gis_id") + "");
                        mMapProperty.setOwnerNameHindi(mapFeatureAttr.get("own_nm_h") + "");
                        mMapProperty.setOwnerFatherNameHindi(mapFeatureAttr.get("own_f_nm_h") + "");
                        mMapProperty.setHouseNo(mapFeatureAttr.get("house_no") + "");
                        mMapProperty.setStreetNo(mapFeatureAttr.get("street_no") + "");
                        mMapProperty.setColonyNameHindi(mapFeatureAttr.get("col_nm_h") + "");
                        mMapProperty.setWardNo(mapFeatureAttr.get("ward_nm") + "");
                        mMapProperty.setMobileNo(mapFeatureAttr.get("mobile_no") + "");
                        mMapProperty.setLandOwnership(mapFeatureAttr.get("land_osp") + "");
                        mMapProperty.setPropertyUses(mapFeatureAttr.get("prop_uses") + "");
                        mMapProperty.setPlotArea(mapFeatureAttr.get("plot_area") + "");
                        mMapProperty.setKhasraNumber(mapFeatureAttr.get("khasranum") + "");
                        String mBhuCode = mapFeatureAttr.get("bhucode") + "";
                        try {
                            // Keeps only the part before the first comma: "123,456" gives "123". A
                            // value without a comma is kept whole.
                            mMapProperty.setBhuCode((mBhuCode.split(","))[0] + "");
                        } catch (Exception e) {
                            e.printStackTrace();
                            mMapProperty.setBhuCode(mBhuCode + "");
                        }
                        mMapProperty.setVillageName(mapFeatureAttr.get("villagee") + "");
                        mMapProperty.setParcelNo(mapFeatureAttr.get("parcel_no") + "");
                        mMapProperty.setUlbCd(mapFeatureAttr.get("ulb_cd_1") + "");
                        mMapProperty.setPhotoLink(mapFeatureAttr.get("photo_link") + "");
                        mMapProperty.setSurveyStatus(mapFeatureAttr.get("SurveyStatus") + "");
                        showPropertyInfoDialog(mMapProperty);
                    }

                } catch (InterruptedException | ExecutionException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Finds the first khasra whose number equals the search text, zooms to its extent with 10
     * pixels of padding, and selects it. A query with no match shows a toast; a failed query shows
     * a toast and logs the error.
     */
    public void searchForState(final String searchString) {
        khasraFeatureLayer.clearSelection();
        final QueryParameters query = new QueryParameters();
        // The text is inserted without quotes, so "45" yields the clause khasranum = 45 and text
        // that is not a number makes the query fail.
        query.setWhereClause("khasranum = " + searchString);

        //call select features
        final ListenableFuture<FeatureQueryResult> future = geodatabaseFeatureKhasraTable.queryFeaturesAsync(query);
        //add done loading listener to fire when the selection returns
        future.addDoneListener(new Runnable() {
            @Override
            public void run() {
                try {

                    //call get on the future to get the result
                    FeatureQueryResult result = future.get();

                    //create an Iterator
                    Iterator<Feature> iterator = result.iterator();
                    Feature feature;

                    if (iterator.hasNext()) {
                        //get the extent of the first feature in the result to zoom to
                        feature = iterator.next();
                        Envelope envelope = feature.getGeometry().getExtent();
                        mMapView.setViewpointGeometryAsync(envelope, 10);
                        khasraFeatureLayer.selectFeature(feature);
                    } else {
                        Toast.makeText(getApplicationContext(), "खसरा प्राप्त नहीं हुआ", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    Toast.makeText(getApplicationContext(), "Feature search failed for: " + searchString + ". Error=" + e.getMessage(), Toast.LENGTH_SHORT).show();
                    Log.e(getResources().getString(R.string.app_name), "Feature search failed for: " + searchString + ". Error=" + e.getMessage());
                }
            }
        });
    }


    /**
     * Adds a new overlay for the chosen measurement and puts one path graphic in it;
     * showDistanceOrArea later replaces that graphic's geometry. The marker symbol is kept for the
     * point graphics added with each update. Distance is drawn in blue and area in red.
     */
    private void initDistanceOrArea(int operation) {
        switch (operation) {
            case OP_DISTANCE:
                linearMarker = new SimpleMarkerSymbol(SimpleMarkerSymbol.Style.CIRCLE, Color.BLUE, 10.0f);
                linearOverlay = new GraphicsOverlay();
                mMapView.getGraphicsOverlays().add(linearOverlay);
                linearPath = new Graphic();
                SimpleLineSymbol linearLineSymbol = new SimpleLineSymbol(SimpleLineSymbol.Style.SOLID, Color.BLUE, 5.0f);
                linearPath.setSymbol(linearLineSymbol);
                linearOverlay.getGraphics().add(linearPath);
                break;
            case OP_AREA:
                areaMarker = new SimpleMarkerSymbol(SimpleMarkerSymbol.Style.CIRCLE, Color.RED, 10.0f);
                areaOverlay = new GraphicsOverlay();
                mMapView.getGraphicsOverlays().add(areaOverlay);
                areaPath = new Graphic();
                SimpleLineSymbol areaLineSymbol = new SimpleLineSymbol(SimpleLineSymbol.Style.SOLID, Color.RED, 5.0f);
                areaPath.setSymbol(areaLineSymbol);
                areaOverlay.getGraphics().add(areaPath);
                break;
        }
    }

    /**
     * Adds the tapped point after projecting it to WGS84, then updates the undo and delete buttons
     * and redraws the result.
     */
    private void addDistanceOrAreaPoint(int operation, MotionEvent motionEvent) {
        switch (operation) {
            case OP_DISTANCE:
                distancePointCollection.add(getPoint(motionEvent));
                break;
            case OP_AREA:
                areaPointCollection.add(getPoint(motionEvent));
                break;
        }
        showDistanceOrAreaOptions(operation);
        showDistanceOrArea(operation);
    }

    /**
     * Removes the last point, then rebuilds the overlays from scratch, because each redraw adds
     * another point graphic that would otherwise remain. If no points are left,
     * showDistanceOrAreaOptions clears the overlays again and resets isFirstClick.
     */
    private void undoDistanceOrAreaPoint(int operation) {
        switch (operation) {
            case OP_DISTANCE:
                if (!distancePointCollection.isEmpty())
                    distancePointCollection.remove(distancePointCollection.size() - 1);
                break;
            case OP_AREA:
                if (!areaPointCollection.isEmpty())
                    areaPointCollection.remove(areaPointCollection.size() - 1);
                break;
        }
        mMapView.getGraphicsOverlays().clear();
        initDistanceOrArea(operation);
        showDistanceOrAreaOptions(operation);
        showDistanceOrArea(operation);
    }

    /**
     * Empties the active collection. showDistanceOrAreaOptions then sees it is empty, clears all
     * overlays and the result text, and hides the buttons; showDistanceOrArea returns without
     * drawing.
     */
    private void deleteDistanceOrAreaPoint(int operation) {
        switch (operation) {
            case OP_DISTANCE:
                distancePointCollection.clear();
                break;
            case OP_AREA:
                areaPointCollection.clear();
                break;
        }
        showDistanceOrAreaOptions(operation);
        showDistanceOrArea(operation);
    }

    /**
     * An empty collection means no measurement is in progress, so overlays and text are cleared
     * and the next tap starts over. Any points show the undo and delete buttons.
     */
    private void showDistanceOrAreaOptions(int operation) {
        switch (operation) {
            case OP_DISTANCE:
                if (distancePointCollection.isEmpty()) {
                    mMapView.getGraphicsOverlays().clear();
                    tValue.setText("");
                    isFirstClick = true;
                    bUndo.setVisibility(View.GONE);
                    bDelete.setVisibility(View.GONE);
                } else {
                    bUndo.setVisibility(View.VISIBLE);
                    bDelete.setVisibility(View.VISIBLE);
                }
                break;
            case OP_AREA:
                if (areaPointCollection.isEmpty()) {
                    mMapView.getGraphicsOverlays().clear();
                    tValue.setText("");
                    isFirstClick = true;
                    bUndo.setVisibility(View.GONE);
                    bDelete.setVisibility(View.GONE);
                } else {
                    bUndo.setVisibility(View.VISIBLE);
                    bDelete.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    /**
     * Recomputes the active measurement from all collected points and shows it in the chosen unit.
     * Nothing happens when no points exist.
     */
    private void showDistanceOrArea(int operation) {
        switch (operation) {
            case OP_DISTANCE:
                if (distancePointCollection.isEmpty())
                    return;
                Polyline linearPolyline = new Polyline(distancePointCollection);
                linearOverlay.getGraphics().add(new Graphic(linearPolyline, linearMarker));
                // Geodesic densifying inserts vertices at most 1.0 of the chosen linear unit
                // apart, so the drawn path follows the curve whose length is measured.
                Geometry polygon = GeometryEngine.densifyGeodetic(linearPolyline, 1.0, linearUnit, GeodeticCurveType.GEODESIC);
                linearPath.setGeometry(polygon);
                double dDistance = GeometryEngine.lengthGeodetic(polygon, linearUnit, GeodeticCurveType.GEODESIC);
                // With only one point the length is shown as 0.0. From two points on it is shown
                // with two decimals, for example 1234.567 becomes "1234.57" followed by the unit
                // label.
                if (distancePointCollection.size() < 2)
                    tValue.setText(0.0 + " " + linearUnitTxt);
                else
                    tValue.setText(String.format("%.2f", dDistance) + " " + linearUnitTxt);
                break;
            case OP_AREA:
                if (areaPointCollection.isEmpty())
                    return;
                Polygon areaPolygon = new Polygon(areaPointCollection);
                areaOverlay.getGraphics().add(new Graphic(areaPolygon, areaMarker));
                // This densify is planar, with a maximum segment length of 1.0 in the polygon's
                // own WGS84 units; the area is then computed geodesically in the chosen area unit.
                Geometry areaGeometry = GeometryEngine.densify(areaPolygon, 1.0);
                areaPath.setGeometry(areaGeometry);

                double dArea = GeometryEngine.areaGeodetic(areaGeometry, areaUnit, GeodeticCurveType.GEODESIC);

                // One or two points enclose no area, so 0.0 is shown until a third point exists.
                if (areaPointCollection.size() < 3)
                    tValue.setText(0.0 + " " + areaUnitTxt);
                else
                    tValue.setText(String.format("%.2f", dArea) + " " + areaUnitTxt);
                break;
        }
    }


    // convert screen coordinates to geographic coordinates
    private com.esri.arcgisruntime.geometry.Point getPoint(MotionEvent motionEvent) {
        // Rounds the touch position to whole pixels, converts it to a map location, and projects
        // that into WGS84 so every collected point shares the collections' spatial reference.
        final android.graphics.Point mScreenAreaPoint = new android.graphics.Point(
                Math.round(motionEvent.getX()),
                Math.round(motionEvent.getY()));
        // create a point from location clicked in map
        com.esri.arcgisruntime.geometry.Point mapGeoPoint = mMapView.screenToLocation(mScreenAreaPoint);
        // convert point to wgs84 for lat/lon format
        return (com.esri.arcgisruntime.geometry.Point) GeometryEngine.project(mapGeoPoint, mSrWgs84);
    }

    // display the attributes of the clicked feature
    private void showPropertyInfoDialog(MapPropertyDto mMapPropertyDto) {
        // Shows the property's photo and attributes, then asks whether it lies on the displayed
        // khasra. "Yes" checks the khasras against land records before Submit becomes available;
        // "No" opens the correction dialog. Exceptions while building the dialog are printed only.
        try {
            final AlertDialog.Builder alertDialogBuilder;

            LayoutInflater factory = LayoutInflater.from(this);
            final View serveyLayout = factory.inflate(R.layout.alert_property_detail, null);
            ImageView iv_property = (ImageView) serveyLayout.findViewById(R.id.iv_property);
            TextView tvPropertyInfo = (TextView) serveyLayout.findViewById(R.id.tv_property_info);
            TextView tvSurveyTitle = (TextView) serveyLayout.findViewById(R.id.tv_survey_title);
            RadioGroup rgSurvey = (RadioGroup) serveyLayout.findViewById(R.id.rg_survey);
            // The photo address is built from the property's ULB code and photo link; Glide shows
            // a half-size thumbnail first and the default image if loading fails.
            final String imagePath = Utility.serverUrl("http://geoportal.example/uadd/comp_prop_images/" + mMapPropertyDto.getUlbCd()
                    + "/" + mMapPropertyDto.getPhotoLink() + ".jpg");
            Glide.with(this).load(imagePath)
                    .thumbnail(0.5f)
                    .error(R.drawable.default_image)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(iv_property);
            iv_property.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showImage(imagePath);
                }
            });
            // set value into textview
            tvPropertyInfo.setText(Html.fromHtml(
                    "<b><font color=#000000> प्रॉपर्टी आईडी : </font></b>" +
                            "<font color=#000000> "
                            + mMapPropertyDto.getGisId()
                            + "</font><br/>"
                            + "<b><font color=#000000> नाम : </font></b><font color=#000000> "
                            + mMapPropertyDto.getOwnerNameHindi()
                            + "</font><br/>"
                            + "<b><font color=#000000> पिता का नाम : </font></b><font color=#000000> "
                            + mMapPropertyDto.getOwnerFatherNameHindi()
                            + "</font><br/>"
                            + "<b><font color=#000000> मकान नंबर : </font></b><font color=#000000> "
                            + mMapPropertyDto.getHouseNo()
                            + "</font><br/>"
                            + "<b><font color=#000000> कॉलोनी : </font></b><font color=#000000> "
                            + mMapPropertyDto.getColonyNameHindi()
                            + "</font><br/>"
                            + "<b><font color=#000000> वार्ड नंबर : </font></b><font color=#000000> "
                            + mMapPropertyDto.getWardNo()
                            + "</font><br/>"
                            + "<b><font color=#000000> मोबाइल नंबर : </font></b><font color=#000000> "
                            + mMapPropertyDto.getMobileNo()
                            + "</font><br/>"
                            + "<b><font color=#000000> भू - स्वामित्व : </font></b><font color=#000000> "
                            + mMapPropertyDto.getLandOwnership()
                            + "</font><br/>"
                            + "<b><font color=#000000> संपत्ति का इस्तेमाल : </font></b><font color=#000000> "
                            + mMapPropertyDto.getPropertyUses()
                            + "</font><br/>"
                            + "<b><font color=#000000> प्लॉट क्षेत्र : </font></b><font color=#000000> "
                            + mMapPropertyDto.getPlotArea()
                            + "</font><br/>"
                            + "<b><font color=#000000> खसरा नंबर : </font></b><font color=#000000> "
                            + mMapPropertyDto.getKhasraNumber()
                            + "</font><br/>"
                            + "<b><font color=#000000> गांव का नाम : </font></b><font color=#000000> "
                            + mMapPropertyDto.getVillageName()
                            + "</font><br/>"));
            // The khasra text becomes "(45)" for khasra 45, and empty when the attribute is blank
            // or was missing and read as "null".
            String khasraDetails = (!TextUtils.isEmpty(mMapPropertyDto.getKhasraNumber()))
                    && !mMapPropertyDto.getKhasraNumber().equalsIgnoreCase("null") ?
                    "(" + mMapPropertyDto.getKhasraNumber() + ")" : "";
            tvSurveyTitle.setText("क्या यह संपत्ति सही खसरा नंबर " + khasraDetails + " पर ही स्थित है?");

            alertDialogBuilder = new AlertDialog.Builder(this);
            alertDialogBuilder.setView(serveyLayout);
            alertDialogBuilder.setPositiveButton("Submit", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int id) {

                    // Nothing is submitted until one of the radio options has been chosen.
                    if (rgSurvey.getCheckedRadioButtonId() != -1)
                        dialog.dismiss();
                    else
                        return;

                    // Confirming the displayed khasra sends "YES" with empty village, khasra and
                    // remark values.
                    submitPropertySurvey(mMapPropertyDto, "YES", "", "", "");
                }
            });
            alertDialogBuilder.setNegativeButton("Cancel", null);
            alertDialogBuilder.setCancelable(true);
            final AlertDialog dialog = alertDialogBuilder.create();
            dialog.show();
            try {
                // Submit starts hidden and becomes visible only after the "yes" check passes. The
                // button exists only once the dialog has been shown, so this must follow show().
                dialog.getButton(AlertDialog.BUTTON_POSITIVE).setVisibility(View.GONE);
            } catch (Exception e) {
                e.printStackTrace();
            }
            final String kn = khasraDetails;
            rgSurvey.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    switch (checkedId) {
                        case R.id.rb_yes:
                            // Passes the village code and the bracketed khasra text to the local
                            // database. An empty result means every khasra is in the land records
                            // and Submit is revealed; otherwise the missing numbers are listed and
                            // the user is told to choose "no".
                            ArrayList<String> khasraList = dbHelper.getKhasraNotInLR(mMapPropertyDto.getBhuCode(), kn);
                            if (khasraList.isEmpty())
                                dialog.getButton(AlertDialog.BUTTON_POSITIVE).setVisibility(View.VISIBLE);
                            else {
                                String khasraNoDetails = TextUtils.join(",", khasraList);
                                showAlert("ये खसरा/खसरे नंबर " + khasraNoDetails + " LR में उपलब्ध नहीं हैं, कृपया नहीं ऑप्शन का चयन कर प्रॉपर्टी का सही खसरा/खसरे नंबर दर्ज करें");
                            }
                            break;
                        // The first dialog is dismissed before the correction dialog opens, so
                        // only one of them is visible at a time.
                        case R.id.rb_no:
                            dialog.dismiss();
                            showActualPropertyInfoDialog(mMapPropertyDto);
                            break;
                    }
                }
            });


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Converts the khasra picker text into the "code#numbers$code#numbers" form. For example,
     * "V1(45, 46), V2(12), " becomes "V1#45, 46$ V2#12$ ", then "V1#45,46$V2#12$" once spaces are
     * removed, and "V1#45,46$V2#12" after dropping the last character. An empty input throws,
     * because removing the last character needs at least one.
     */
    private String getFormatedKhasraDetail(String mDetail) {
        mDetail = mDetail.replaceAll("\\(", "#");
        mDetail = mDetail.replaceAll("\\),", "\\$");
        mDetail = mDetail.replaceAll(" ", "");
        mDetail = (mDetail.substring(0, mDetail.length() - 1));
        return mDetail;
    }

    /**
     * Shows the image in a title-less dialog with a transparent background that fills the screen
     * and can be closed with back or an outside tap.
     */
    public void showImage(String imageUrl) {
        LayoutInflater factory = LayoutInflater.from(this);
        final View mImageLayout = factory.inflate(R.layout.alert_image_preview, null);
        ImageView mImageView = (ImageView) mImageLayout.findViewById(R.id.iv_preview);
        Glide.with(this).load(imageUrl)
                .error(R.drawable.default_image)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(mImageView);

        Dialog builder = new Dialog(this);
        builder.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The background is made transparent so only the preview layout is visible.
        builder.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
            }
        });

        builder.addContentView(mImageLayout, new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        builder.setCancelable(true);
        builder.show();
    }

    private void showActualPropertyInfoDialog(MapPropertyDto mMapPropertyDto) {
        try {
            // Builds the village spinner from local records and preselects the village whose code
            // matches the property's code; if several match, the last one is used, and if none
            // match, the first.
            final ArrayList<VillageDto> villageDtos = dbHelper.getVillageRecord();
            ArrayList<String> villageNames = new ArrayList<>();
            int selectedPosition = 0;
            for (int i = 0; i < villageDtos.size(); i++) {
                villageNames.add(villageDtos.get(i).getVillagename());
                if (villageDtos.get(i).getVillagecode().equalsIgnoreCase(mMapPropertyDto.getBhuCode()))
                    selectedPosition = i;
            }

            final ArrayList<String> khasraNoList = new ArrayList<>();
            final ArrayList<String> ownerNameWithKhasraNoList = new ArrayList<>();
            LayoutInflater factory = LayoutInflater.from(this);
            final View actualSurveyLayout = factory.inflate(R.layout.alert_actual_survey, null);
            Spinner mVillageSpinner = (Spinner) actualSurveyLayout.findViewById(R.id.sp_village_name);
            etKhasraNos = (EditText) actualSurveyLayout.findViewById(R.id.et_khasra_number);
            tvTotalKhasra = (TextView) actualSurveyLayout.findViewById(R.id.tv_total_khasra);
            EditText etRemark = (EditText) actualSurveyLayout.findViewById(R.id.et_remark);

            ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, villageNames);
            mVillageSpinner.setAdapter(dataAdapter);
            // Setting a selection fires the listener below, which loads that village's khasras, so
            // the list is filled before the khasra field is first tapped.
            if (!villageNames.isEmpty())
                mVillageSpinner.setSelection(selectedPosition);
            mVillageSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                    // Both lists are cleared on each village change, so they always belong to the
                    // selected village.
                    khasraNoList.clear();
                    ownerNameWithKhasraNoList.clear();
                    villageCode = villageDtos.get(position).getVillagecode();
                    villageName = villageDtos.get(position).getVillagename();
                    ArrayList<LandRecordDto> landRecordDtos = dbHelper.getAllKhasraByBhucode(villageCode);
                    for (LandRecordDto dto : landRecordDtos) {
                        khasraNoList.add(dto.getKhasraNumber());
                        ownerNameWithKhasraNoList.add(dto.getKhasraNumber() + " : " + dto.getLandHolderName());
                    }

                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });
            // The picker opens only when the selected village has khasras; otherwise a toast asks
            // the user to download the village data.
            etKhasraNos.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (khasraNoList.isEmpty())
                        showToast("कोई खसरा प्राप्त नहीं हुआ, कृपया गांव का डेटा डाउनलोड कर पुनः प्रयास करें");
                    else
                        showKhasraList(villageCode, khasraNoList, ownerNameWithKhasraNoList);
                }
            });

            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
            alertDialogBuilder.setView(actualSurveyLayout);
            alertDialogBuilder.setPositiveButton("Submit", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int id) {
                    // An empty khasra field only shows a toast. Otherwise the survey is sent as
                    // "NO" with the selected village name, the converted khasra text and the
                    // remark.
                    if (TextUtils.isEmpty(etKhasraNos.getText()))
                        showToast("कृपया खसरा चुनें");
                    else
                        submitPropertySurvey(mMapPropertyDto, "NO", villageName,
                                getFormatedKhasraDetail(etKhasraNos.getText().toString()),
                                etRemark.getText().toString() + "");
                }
            });
            alertDialogBuilder.setNegativeButton("Cancel", null);
            alertDialogBuilder.setCancelable(true);
            final AlertDialog dialog = alertDialogBuilder.create();
            // This overrides the builder's cancelable setting, so the dialog closes only through
            // its buttons.
            dialog.setCancelable(false);
            dialog.show();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // display all khasra list for a selected village
    private void showKhasraList(final String mVillageCode,
                                final ArrayList<String> mkhasraNoList,
                                final ArrayList<String> mOwnerWithKhasraNoList) {
        // The dialog rows show "khasra : owner", while the selected positions index the plain
        // khasra list, so both lists must keep the same order.
        final String[] listItems = mOwnerWithKhasraNoList.toArray(new String[mOwnerWithKhasraNoList.size()]);
        final ArrayList<Integer> khasraSelectedList = new ArrayList();
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("खसरा चुनें");
        builder.setMultiChoiceItems(listItems, null, new DialogInterface.OnMultiChoiceClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int position, boolean isChecked) {
                if (isChecked) {
                    khasraSelectedList.add(position);
                } else if ((khasraSelectedList.contains(position))) {
                    // Wrapping the position in an Integer makes remove delete that value rather
                    // than the element at that index.
                    khasraSelectedList.remove(Integer.valueOf(position));
                }
            }
        });

        builder.setPositiveButton("Done", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int id) {
                // Appends the chosen khasras to the existing field text as "code(k1, k2), ", so
                // picks from several villages add up. For example, picking 45 and 46 in village V1
                // adds "V1(45, 46), ". Picking nothing adds "V1(), ".
                if (etKhasraNos != null) {
                    StringBuffer khasraNumbers = new StringBuffer("");
                    for (Integer position : khasraSelectedList) {
                        khasraNumbers.append(mkhasraNoList.get(position) + ", ");
                    }
                    String mSelectedKhasra = etKhasraNos.getText().toString() +
                            mVillageCode + "(" +
                            khasraNumbers.toString().replaceAll(", $", "") + "), ";
                    etKhasraNos.setText(mSelectedKhasra);
                    setTotalKhasra(etKhasraNos.getText().toString());
                }
            }
        });

        builder.setNegativeButton("Cancel", null);
        Dialog dialog = builder.create();
        dialog.setCancelable(false);
        dialog.show();
    }


    // set total number of selected khasra
    private void setTotalKhasra(String mKhasra) {
        // Counts the individual khasra numbers in the field text. For "V1(45, 46), V2(12), " the
        // converted form "V1#45,46$V2#12" gives "45,46,12" and a total of 3. A group with no
        // numbers has nothing after the "#", so indexing it throws; the total stays 0 and the
        // label is hidden.
        int totalKhasra = 0;
        try {
            String mSelectedKhasra = getFormatedKhasraDetail(mKhasra);
            String[] vKhasra = mSelectedKhasra.split("\\$");
            StringBuffer kNo = new StringBuffer("");
            for (int i = 0; i < vKhasra.length; i++) {
                String[] pairKhasra = vKhasra[i].split("#");
                kNo.append(pairKhasra[1] + ",");
            }
            totalKhasra = kNo.toString().replaceAll(",$", "").split(",").length;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The label exists only after the correction dialog has been built once.
        if (tvTotalKhasra != null) {
            if (totalKhasra == 0)
                tvTotalKhasra.setVisibility(View.GONE);
            else {
                tvTotalKhasra.setVisibility(View.VISIBLE);
                tvTotalKhasra.setText("कुल चयनित खसरे :" + totalKhasra);
            }
        }
    }

    /**
     * Applies the same opacity to every loaded layer: a progress of 40 gives 0.4.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
        if (propertyFeatureLayer != null)
            propertyFeatureLayer.setOpacity((float) i / 100);
        if (khasraFeatureLayer != null)
            khasraFeatureLayer.setOpacity((float) i / 100);
        if (villageFeatureLayer != null)
            villageFeatureLayer.setOpacity((float) i / 100);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    /**
     * One spinner serves both unit lists, so the chosen label tells which list is active. The
     * position then indexes the matching label and unit arrays, and the measurement is
     * recalculated. This relies on the two label arrays sharing no entries, since the linear list
     * is checked first.
     */
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        String selected = adapterView.getItemAtPosition(i).toString();
        if (Arrays.asList(LINEAR_UNITS).contains(selected)) {
            distanceSelection = i;
            linearUnit = new LinearUnit(LINEAR_UNIT_IDS[distanceSelection]);
            linearUnitTxt = LINEAR_UNITS[distanceSelection];
            showDistanceOrArea(OP_DISTANCE);
        } else if (Arrays.asList(AREA_UNITS).contains(selected)) {
            areaSelection = i;
            areaUnit = new AreaUnit(AREA_UNIT_IDS[areaSelection]);
            areaUnitTxt = AREA_UNITS[areaSelection];
            showDistanceOrArea(OP_AREA);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }


    /**
     * Only the GPS provider is checked; network location is not considered.
     */
    private void gpsAvailableOperation() {
        LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            buildAlertMessageNoGps();
        }
    }

    /**
     * "Yes" opens the system location settings; "No" just closes the prompt, and the location
     * display keeps running.
     */
    private void buildAlertMessageNoGps() {
        final AlertDialog.Builder builder = new  AlertDialog.Builder(this);
        builder.setMessage("Your GPS seems to be disabled, do you want to enable it?")
                .setCancelable(false)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(@SuppressWarnings("unused") final DialogInterface dialog, @SuppressWarnings("unused") final int id) {
                        startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, @SuppressWarnings("unused") final int id) {
                        dialog.cancel();
                    }
                });
        final AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * "OK" closes the disclaimer only for this time; "Don't Show Again" stores false, so init
     * stops showing it.
     */
    private void showDisclaimerDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.gis_disclaimer_title))
                .setMessage(getString(R.string.gis_disclaimer_message))
                .setPositiveButton("OK", null)
                .setNegativeButton("Don't Show Again", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        SharedPreferences settings =
                                getSharedPreferences(DISCLAIMER_PREFS, 0);
                        SharedPreferences.Editor editor = settings.edit();
                        editor.putBoolean(IS_SHOW_PROPERTY_MAP_DISCLAIMER_KEY, false);
                        // commit writes the preference synchronously before the dialog finishes
                        // closing.
                        editor.commit();
                    }
                })
                .setCancelable(false)
                .create()
                .show();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mMapView != null)
            mMapView.pause();
    }

    /**
     * Zooms on every resume as well. On the first resume after onCreate no property layer exists
     * yet, so the current viewpoint is simply set again.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (mMapView != null)
            mMapView.resume();
        setMapZoom();
    }

    /**
     * Prefers the property layer's full extent and otherwise reuses the current extent. The result
     * is also stored in `viewpoint`, so a later map rebuild restores it.
     */
    private void setMapZoom() {
        try {
            if (propertyFeatureLayer != null)
                viewpoint = new Viewpoint(propertyFeatureLayer.getFullExtent());
            else
                viewpoint = mMapView.getCurrentViewpoint(Viewpoint.Type.BOUNDING_GEOMETRY);
            // set a viewpoint to the initial map
            mMapView.setViewpointAsync(viewpoint);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Releases the map view's resources when the activity is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mMapView != null)
            mMapView.dispose();
    }


    // task to download geo database
    private class DownloadTask extends AsyncTask<String, Integer, String> {

        /**
         * DownloadTask takes the geodatabase file name and writes the server's copy to the same
         * path, replacing any existing file. It returns null on success and an error description
         * otherwise, and onPostExecute uses that value to decide whether to build the map.
         */
        private Context context;
        private PowerManager.WakeLock mWakeLock;
        private ProgressDialog progressDialog;

        public DownloadTask(Context context) {
            this.context = context;
        }

        @Override
        protected String doInBackground(String... sText) {
            InputStream input = null;
            OutputStream output = null;
            HttpURLConnection connection = null;
            try {
                String sFileName = sText[0];
                URL url = new URL(Utility.serverUrl(URL + sFileName));
                connection = (HttpURLConnection) url.openConnection();
                connection.connect();
                // expect HTTP 200 OK, so we don't mistakenly save error report
                // instead of the file
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    // A response other than 200 returns its status as the result before any file
                    // is opened, so an existing geodatabase stays untouched.
                    return "Server returned HTTP " + connection.getResponseCode()
                            + " " + connection.getResponseMessage();
                }
                // this will be useful to display download percentage
                // might be -1: server did not report the length
                int fileLength = connection.getContentLength();

                // download the file
                input = connection.getInputStream();
                File dirPath = new File(DB_FOLDER_PATH);
                // mkdirs also returns false when the folder already exists, so this case is only
                // logged.
                if (!dirPath.mkdirs())
                    Log.d(TAG, "saveFile: Dir not created");
                output = new FileOutputStream(DB_FOLDER_PATH + sFileName);
                byte data[] = new byte[4096];
                long total = 0;
                int count;
                // Cancellation closes the input and returns null; AsyncTask then calls onCancelled
                // instead of onPostExecute.
                while ((count = input.read(data)) != -1) {
                    // allow canceling with back button
                    if (isCancelled()) {
                        input.close();
                        return null;
                    }
                    // Progress is the share of bytes read: 2,000,000 of 8,000,000 gives 25. The
                    // long total keeps total*100 from overflowing on large files, and no progress
                    // is published when the server sends no content length.
                    total += count;
                    // publishing the progress....
                    if (fileLength > 0) // only if total length is known
                        publishProgress((int) (total * 100 / fileLength));
                    output.write(data, 0, count);
                }
            } catch (Exception e) {
                // After a failure with the file already opened, the partial file is deleted so a
                // later onCreate does not treat it as a complete download.
                if (output != null)
                    new File(DB_FOLDER_PATH + sText[0]).delete();
                return e.toString();
            } finally {
                // Close errors are ignored, and the connection is released in every case.
                try {
                    if (output != null)
                        output.close();
                    if (input != null)
                        input.close();
                } catch (IOException io) {
                }

                if (connection != null)
                    connection.disconnect();
            }
            return null;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // take CPU lock to prevent CPU from going off if the user
            // presses the power button during download
            PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            // A partial wake lock keeps the CPU running during the download even if the screen
            // turns off; onPostExecute releases it.
            mWakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK,
                    getClass().getName());
            mWakeLock.acquire();
            progressDialog = new ProgressDialog(context);
            progressDialog.setMessage("Please wait...");
            progressDialog.show();
        }

        @Override
        protected void onProgressUpdate(Integer... progress) {
            super.onProgressUpdate(progress);
            // if we get here, length is known, now set indeterminate to false
            progressDialog.setIndeterminate(false);
            // Progress updates arrive only when the length is known, so the dialog becomes a 0 to
            // 100 bar at that point.
            progressDialog.setMax(100);
            progressDialog.setProgress(progress[0]);
            progressDialog.setCancelable(false);
        }

        @Override
        protected void onPostExecute(String result) {
            // Any non-null result, whether an HTTP status or an exception text, shows the "map in
            // process" message and skips init, so no map is built.
            mWakeLock.release();
            if (result != null) {
                tvResponse.setVisibility(View.VISIBLE);
                tvResponse.setText("आपके द्वारा चुने हुए गाँव की प्रॉपर्टी का नक्शा अभी प्रक्रियाधीन है"+"|");
            }else {
                tvResponse.setVisibility(View.GONE);
                init();
            }

            progressDialog.dismiss();
        }
    }


    // submit survey
    private void submitPropertySurvey(final MapPropertyDto mMapPropertyDto,
                                      String mFoundInKhasraDisplayed,
                                      final String mVillagess,
                                      final String mOtherKhasraNos,
                                      final String mRemark) {

        // Requires a network connection and a stored registration record, and returns silently
        // when the record is missing. The village name is not posted; it is only written to the
        // local geodatabase after the server responds with "Success".
        if (!isNetworkAvailable()) {
            showToast(getString(R.string.val_internet));
            return;
        }
        // get user registration details
        DatabaseHelper dbHelper = DatabaseHelper.getInstance(this);
        // This local helper comes from getInstance and hides the dbHelper field inside this
        // method.
        if (dbHelper.getRegistrationDetail() == null)
            return;
        showProgress();
        HashMap<String, String> postData = new HashMap<>();
        // The record is identified by the object id read from the tapped feature.
        postData.put("OBJECTID_1", mMapPropertyDto.getObjectId() + "");
        postData.put("FoundInKhasraDisplayed", mFoundInKhasraDisplayed + "");
        postData.put("OtherKhasraNos", mOtherKhasraNos + "");
        postData.put("Remark", mRemark + "");
        Call<PropertySurveyResponse> call = new RestClient(getApplicationContext()).getWebService().submitPropertySurvey(postData);
        call.enqueue(new Callback<PropertySurveyResponse>() {
            @Override
            public void onResponse(Call<PropertySurveyResponse> call, Response<PropertySurveyResponse> response) {
                dismissProgress();
                final PropertySurveyResponse mPropertySurveyResponse = response.body();
                // Only a body whose message equals "Success", ignoring case, counts as accepted;
                // an empty body or any other message shows the retry alert.
                if (mPropertySurveyResponse != null
                        && "Success".equalsIgnoreCase(mPropertySurveyResponse.getResponseMessage())) {

                    StringBuffer khasraNos = new StringBuffer("");
                    StringBuffer bhuCodes = new StringBuffer("");
                    try {
                        // Splits the converted khasra text into groups. For "V1#45,46$V2#12" the
                        // first buffer gets "V1,V2" and the second "45,46,12". For a "YES"
                        // submission the text is empty: indexing the second part throws, so after
                        // removing the trailing comma both values are empty strings.
                        String[] vOtherKhasraNos = mOtherKhasraNos.split("\\$");
                        for (int i = 0; i < vOtherKhasraNos.length; i++) {
                            String[] vKhasra = vOtherKhasraNos[i].split("#");
                            khasraNos.append(vKhasra[0] + ",");
                            bhuCodes.append(vKhasra[1] + ",");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The buffers are passed as the third and fifth arguments in that order, with
                    // the trailing comma removed.
                    mapDB.updateSurveyStaus(TABLE_PROPERTY,
                            mMapPropertyDto.getObjectId(),
                            khasraNos.toString().replaceAll(",$", ""),
                            mVillagess,
                            bhuCodes.toString().replaceAll(",$", ""));
                    // Rebuilding the map at the current extent reloads the layers from the updated
                    // file, so the changed attributes appear.
                    viewpoint = mMapView.getCurrentViewpoint(Viewpoint.Type.BOUNDING_GEOMETRY);
                    setMap();
                    showToast("आपका स्थल निरीक्षण प्रतिवेदन सफलता पूर्वक जमा किया गया");
                } else {
                    showAlert("हम आपका स्थल निरीक्षण प्रतिवेदन जमा करने में असमर्थ हैं कृपया पुनः प्रयास करें");
                }
            }

            @Override
            public void onFailure(Call<PropertySurveyResponse> call, Throwable error) {
                // Transport failures hide the progress indicator and show the error text in a
                // toast.
                dismissProgress();
                showToast("Error! " + error.toString());

            }
        });
    }


}
