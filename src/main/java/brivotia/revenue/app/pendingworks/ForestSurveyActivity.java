/*
 * Shows a map over a locally stored geodatabase, lets the user tap a feature of its property table
 * to open a survey screen for that feature's KID, measure geodetic lengths and areas by tapping
 * points, and export stored survey rows as a JSON text file attached to a mail chooser. Startup
 * runs onCreate, then DownloadTask if the geodatabase file is absent, then init, setMap and
 * loadGeodatabase, reached directly or after a mobile map package loads. The field operation
 * routes each tap, and measuring shares the point collections, overlays and isFirstClick;
 * initDistanceOrArea must create the overlays before showDistanceOrArea draws into them.
 */
package brivotia.revenue.app.pendingworks;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.LocationManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.PowerManager;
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
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.data.Feature;
import com.esri.arcgisruntime.data.Geodatabase;
import com.esri.arcgisruntime.data.GeodatabaseFeatureTable;
import com.esri.arcgisruntime.geometry.AreaUnit;
import com.esri.arcgisruntime.geometry.AreaUnitId;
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
import com.esri.arcgisruntime.layers.ArcGISTiledLayer;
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
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ExecutionException;

import brivotia.revenue.app.R;
import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.girdavari.dto.MapPropertyDto;
import brivotia.revenue.app.girdavari.utils.Utility;
import brivotia.revenue.app.helper.BaseActivity;
import brivotia.revenue.app.pendingworks.dto.VanGramSurveyDto;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is its own listener for three widgets that init wires up: the seek bar sets the
 * property layer's opacity, the unit spinner picks the measuring unit, and the cb_property check
 * box shows or hides a layer.
 */
public class ForestSurveyActivity extends BaseActivity implements SeekBar.OnSeekBarChangeListener,
        AdapterView.OnItemSelectedListener, CompoundButton.OnCheckedChangeListener {

    private static final String TAG = "MainActivity";
    private static int requestCode = 2;
    /**
     * Preferences file and key for the disclaimer; init reads the key with a default of true, so
     * the dialog shows until "Don't Show Again" stores false.
     */
    private static final String DISCLAIMER_PREFS = "DisclaimerPrefs";
    private static final String IS_SHOW_PROPERTY_MAP_DISCLAIMER_KEY = "isPropertyMapDisclaimerShow";

    @BindView(R.id.btn_refresh)
    Button btnRefresh;
    @BindView(R.id.ib_map_type)
    ImageButton btnMapType;
    @BindView(R.id.ib_zoom)
    ImageButton btnZoom;
    @BindView(R.id.ib_curr_location)
    ImageButton btnCurrLocation;
    @BindView(R.id.btn_search)
    Button bSearch;
    @BindView(R.id.btn_undo)
    ImageButton bUndo;
    @BindView(R.id.btn_delete)
    ImageButton bDelete;
    @BindView(R.id.cb_property)
    CheckBox cbProperty;
    @BindView(R.id.tv_scale)
    TextView tScale;
    @BindView(R.id.et_search)
    EditText eSearch;
    @BindView(R.id.seek_bar)
    SeekBar seekBar;
    @BindView(R.id.tv_response)
    TextView tvResponse;
    @BindView(R.id.mapView)
    MapView mMapView;
    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.layout_measure)
    LinearLayout layMeasure;
    @BindView(R.id.sp_units)
    Spinner spUnits;
    @BindView(R.id.tv_value)
    TextView tValue;
    @BindView(R.id.rl_search_khasrabar)
    RelativeLayout laySearch;
    @BindView(R.id.btn_upload)
    Button btnUpload;

    // units lists
    private static final String[] LINEAR_UNITS = {"\u00e0\u00a5\u017e\u00e0\u00a5\u20ac\u00e0\u00a4\u0178",
            "\u00e0\u00a4\u2014\u00e0\u00a5\u203a", "\u00e0\u00a4\u00ae\u00e0\u00a5\u20ac\u00e0\u00a4\u00b2",
            "\u00e0\u00a4\u00ae\u00e0\u00a5\u20ac\u00e0\u00a4\u0178\u00e0\u00a4\u00b0",
            "\u00e0\u00a4\u2022\u00e0\u00a4\u00bf\u00e0\u00a4\u00b2\u00e0\u00a5\u2039\u00e0\u00a4\u00ae\u00e0\u00a5\u20ac\u00e0\u00a4\u0178\u00e0\u00a4\u00b0",
            "\u00e0\u00a4\u00a8\u00e0\u00a5\u2030\u00e0\u00a4\u0178\u00e0\u00a4\u00bf\u00e0\u00a4\u2022\u00e0\u00a4\u00b2 \u00e0\u00a4\u00ae\u00e0\u00a4\u00be\u00e0\u00a4\u2021\u00e0\u00a4\u00b2"};
    /**
     * Six length units; the default distanceSelection of 3 picks METERS.
     */
    private static final LinearUnitId[] LINEAR_UNIT_IDS = {
            LinearUnitId.FEET, LinearUnitId.YARDS, LinearUnitId.MILES, LinearUnitId.METERS, LinearUnitId.KILOMETERS,
            LinearUnitId.NAUTICAL_MILES
    };
    /**
     * Spinner labels for area units, parallel to AREA_UNIT_IDS by index in the same way;
     * onItemSelected tells the two label arrays apart by membership, so no label may appear in
     * both.
     */
    private static final String[] AREA_UNITS = {"\u00e0\u00a4\u00b5\u00e0\u00a4\u00b0\u00e0\u00a5\u008d\u00e0\u00a4\u2014\u00e0\u00a5\u017e\u00e0\u00a5\u20ac\u00e0\u00a4\u0178",
            "\u00e0\u00a4\u00b5\u00e0\u00a4\u00b0\u00e0\u00a5\u008d\u00e0\u00a4\u2014\u00e0\u00a4\u2014\u00e0\u00a5\u203a",
            "\u00e0\u00a4\u00b5\u00e0\u00a4\u00b0\u00e0\u00a5\u008d\u00e0\u00a4\u2014\u00e0\u00a4\u00ae\u00e0\u00a5\u20ac\u00e0\u00a4\u00b2",
            "\u00e0\u00a4\u008f\u00e0\u00a4\u2022\u00e0\u00a4\u00a1\u00e0\u00a4\u00bc",
            "\u00e0\u00a4\u00b5\u00e0\u00a4\u00b0\u00e0\u00a5\u008d\u00e0\u00a4\u2014\u00e0\u00a4\u00ae\u00e0\u00a5\u20ac\u00e0\u00a4\u0178\u00e0\u00a4\u00b0",
            "\u00e0\u00a4\u00b5\u00e0\u00a4\u00b0\u00e0\u00a5\u008d\u00e0\u00a4\u2014\u00e0\u00a4\u2022\u00e0\u00a4\u00bf\u00e0\u00a4\u00b2\u00e0\u00a5\u2039\u00e0\u00a4\u00ae\u00e0\u00a5\u20ac\u00e0\u00a4\u0178\u00e0\u00a4\u00b0",
            "\u00e0\u00a4\u00b9\u00e0\u00a5\u2021\u00e0\u00a4\u2022\u00e0\u00a5\u008d\u00e0\u00a4\u0178\u00e0\u00a5\u2021\u00e0\u00a4\u00af\u00e0\u00a4\u00b0"};
    /**
     * Seven area units; the default areaSelection of 4 picks SQUARE_METERS.
     */
    private static final AreaUnitId[] AREA_UNIT_IDS = {AreaUnitId.SQUARE_FEET, AreaUnitId.SQUARE_YARDS,
            AreaUnitId.SQUARE_MILES, AreaUnitId.ACRES, AreaUnitId.SQUARE_METERS, AreaUnitId.SQUARE_KILOMETERS,
            AreaUnitId.HECTARES};
    // LOCATION SPECIFIC
    private LocationDisplay mLocationDisplay;
    /**
     * False while the imagery-with-labels basemap is shown, true while streets is shown;
     * onMapTypeClick flips it and setDefault resets it to false.
     */
    private boolean isMapStreetView = false;
    /**
     * Null until loadGeodatabase builds it from the geodatabase table; the methods that use it
     * either test for null or run inside a try/catch.
     */
    private FeatureLayer propertyFeatureLayer;
    private GeodatabaseFeatureTable geodatabaseFeaturePropertyTable;
    private Feature identifiedFeature;
    /**
     * Saved view extent; when non-null, loadGeodatabase restores it instead of zooming to the
     * layer's full extent, which is how refresh and the permission result keep the user's view
     * across setMap.
     */
    private Viewpoint viewpoint;
    /**
     * Tap modes held in operation: OP_KHASRA identifies features, OP_DISTANCE and OP_AREA add
     * measuring points.
     */
    private static final int OP_KHASRA = 3;
    private static final int OP_DISTANCE = 100, OP_AREA = 200;
    // operation start
    private int operation = OP_KHASRA;
    // standard units
    private int distanceSelection = 3;
    /**
     * Index into AREA_UNITS and AREA_UNIT_IDS, remembered so the spinner reopens on the last
     * chosen area unit.
     */
    private int areaSelection = 4;

    /**
     * Folder on external storage where the geodatabase is expected and where DownloadTask saves
     * it, as DB_FOLDER_PATH + dbName.
     */
    public final static String DB_FOLDER_PATH = Environment.getExternalStorageDirectory() + "/mpSurvey/";
    /**
     * Only dbName and TABLE_PROPERTY are assigned in this class, in onCreate; TABLE_KHASRA and
     * TABLE_VILLAGE are only compared against layer names.
     */
    public static String dbName, TABLE_PROPERTY, TABLE_KHASRA, TABLE_VILLAGE;
    public String internalDatabasePath = "";
    public static String path = "";
    public static final String SURVEY_STATUS_PENDING = "P", SURVEY_STATUS_COMPLETED = "C";

    /**
     * Singleton helper that supplies the VanGram survey rows serialised by onUploadClick.
     */
    DatabaseHelper databaseHelper;
    private DatabaseHelper mapDB;
    /**
     * Neither field is assigned in this class, so showKhasraList and setTotalKhasra test them for
     * null before touching them.
     */
    private EditText etKhasraNos;
    private TextView tvTotalKhasra;
    private SimpleMarkerSymbol linearMarker; // for linear measurement
    private SimpleMarkerSymbol areaMarker; // for Area measurement
    // for linear measurement
    private GraphicsOverlay linearOverlay;
    /**
     * Line graphic whose geometry is replaced with the densified polyline on every redraw, so it
     * always shows the full current path.
     */
    private Graphic linearPath;
    // for Area measurement
    private GraphicsOverlay areaOverlay;
    private Graphic areaPath;
    /**
     * True while the current measurement has no overlays yet; the first measuring tap calls
     * initDistanceOrArea and clears it, and setDefault or an emptied point list sets it back.
     */
    private boolean isFirstClick = true;
    public boolean isFileCreated = false;
    // for spatial reference
    private final SpatialReference mSrWgs84 = SpatialReferences.getWgs84();
    // selected units
    private LinearUnit linearUnit = new LinearUnit(LINEAR_UNIT_IDS[distanceSelection]);
    // selected units
    private AreaUnit areaUnit = new AreaUnit(AREA_UNIT_IDS[areaSelection]);
    // linear unit option selected
    private String linearUnitTxt = LINEAR_UNITS[distanceSelection];
    // area unit option selected
    private String areaUnitTxt = AREA_UNITS[areaSelection];
    /**
     * Measuring points are kept in WGS84, and getPoint projects every tapped location to the same
     * reference so the geodetic calculations read consistent coordinates.
     */
    private PointCollection distancePointCollection = new PointCollection(mSrWgs84);
    // pointcollection for area
    private PointCollection areaPointCollection = new PointCollection(mSrWgs84);
    /**
     * Replaced on each setMap, and by the first map of the mobile map package when that package
     * loads; loadGeodatabase puts whichever map is current into the view.
     */
    private ArcGISMap map;
    private static final String[] reqPermission = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA};
    /**
     * Passed to ArcGISRuntimeEnvironment.setLicense each time setMap runs.
     */
    private static final String LICENSE =
            "YOUR_ARCGIS_RUNTIME_LICENSE_KEY";
    private String villageCode="", villageName ="";
    /**
     * Base address to which DownloadTask appends the file name before passing the result through
     * Utility.serverUrl.
     */
    private static final String URL = "http://203.0.113.10/girdavari_live/web/maps/";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forest_survey);
        ButterKnife.bind(this);
        // The geodatabase file name, used both for the download and as the local path under
        // DB_FOLDER_PATH.
        dbName = "Property_123456789012345.geodatabase";
        path = Environment.getExternalStorageDirectory() + "/mpSurvey/";
        internalDatabasePath = this.getApplicationContext().
                getDatabasePath(dbName).toString();
        // Name of the feature table inside the geodatabase that loadGeodatabase opens and that
        // onCheckedChanged matches against layer names.
        TABLE_PROPERTY  ="Amsagar";
        mapDB = new DatabaseHelper(this, dbName);
        databaseHelper = DatabaseHelper.getInstance(this);
        // Map setup needs the geodatabase on disk, so when it is missing the download runs first
        // and its onPostExecute calls init only if the download returned null, meaning success.
        if (new File(DB_FOLDER_PATH + dbName).exists())
            init();
        else
            new DownloadTask(this).execute(dbName);
    }

    /**
     * May run more than once, from onCreate, after a download and from onActivityResult; each run
     * rebuilds the map through setMap and shows the disclaimer again unless the user opted out.
     */
    private void init(){
        if (getSharedPreferences(DISCLAIMER_PREFS, MODE_PRIVATE).getBoolean(IS_SHOW_PROPERTY_MAP_DISCLAIMER_KEY, true)) {
            showDisclaimerDialog();
        }
        seekBar.setOnSeekBarChangeListener(this);
        spUnits.setOnItemSelectedListener(this);
        cbProperty.setOnCheckedChangeListener(this);
        // Listeners are attached before setMap so they are ready by the time the map and its layer
        // exist.
        setMap();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // finish runs first, so the activity closes whatever the superclass returns.
        finish();
        return super.onSupportNavigateUp();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The map view is paused in onPause and must be resumed here before it draws again.
        if (mMapView != null)
            mMapView.resume();
        // Runs on every resume; before the layer exists it simply re-applies the current view.
        setMapZoom();
    }

    /**
     * Zooms to the property layer's full extent once that layer exists; otherwise it re-sets the
     * view to its own current bounding geometry, which leaves it in place. Any exception, such as
     * a null extent before the layer loads, is only logged.
     */
    private void setMapZoom() {
        try {
            if (propertyFeatureLayer != null) {
                viewpoint = new Viewpoint(propertyFeatureLayer.getFullExtent());
            } else
                viewpoint = mMapView.getCurrentViewpoint(Viewpoint.Type.BOUNDING_GEOMETRY);
            mMapView.setViewpointAsync(viewpoint);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mMapView != null) {
            // Releases the map view's resources; the view must not be used after this.
            mMapView.dispose();
        }
    }

    @OnClick(R.id.btn_search)
    public void onSearchClick(View view) {
        view.startAnimation(AnimationUtils.loadAnimation(this, R.anim.view_anim));
        // An empty search box ends the handler before any state is reset.
        if (TextUtils.isEmpty(eSearch.getText()))
            return;

        // Clears any measurement and selection before the keyboard is hidden.
        setDefault();
        String searchText = eSearch.getText().toString();

        hideKeyboardFrom(this, view);
    }

    @OnClick(R.id.btn_refresh)
    public void onRefreshClick(View view) {
        view.startAnimation(AnimationUtils.loadAnimation(this, R.anim.view_anim));
        // Captures the current extent so loadGeodatabase restores it after setMap instead of
        // jumping to the full extent.
        viewpoint = mMapView.getCurrentViewpoint(Viewpoint.Type.BOUNDING_GEOMETRY);
        setMap();
    }

    @OnClick(R.id.btn_upload)
    public void onUploadClick(View view) {
        // Concatenating with an empty string turns the JSONArray into its JSON text; writeToFile
        // then stores it and hands off to exportDB for mailing.
        writeToFile(""+generateFormJson(databaseHelper.getVanGramData()), this);
    }


    /**
     * Builds one JSONObject per survey row, in list order, with a fixed set of keys; an empty list
     * gives an empty array. A JSONException stops the loop and the objects added so far are
     * returned. With org.json, putting a null value removes that key, so rows with null fields
     * produce objects without those keys.
     */
    private JSONArray generateFormJson(ArrayList<VanGramSurveyDto> mList) {
        JSONArray jsonArray = new JSONArray();
        try {
            for (int i = 0; i < mList.size(); i++) {
                VanGramSurveyDto mVanGramSurveyDto= new VanGramSurveyDto();
                mVanGramSurveyDto=mList.get(i);
                JSONObject object = new JSONObject();
                object.put("KID", mVanGramSurveyDto.getKhasraid());
                // Both TYPE_OF_PATTEDAR here and TYPE_OF_PATTEDAAR below carry the value of the
                // same getter.
                object.put("TYPE_OF_PATTEDAR", mVanGramSurveyDto.getTYPE_OF_PATTEDAAR());
                object.put("IS_LAND_ASSIGN_FOR_PATTA", mVanGramSurveyDto.getIS_LAND_ASSIGN_FOR_PATTA());
                object.put("NAME_OF_PATTEDAAR", mVanGramSurveyDto.getNAME_OF_PATTEDAAR());
                object.put("FATHER_NAME", mVanGramSurveyDto.getFATHER_NAME());
                object.put("ADDRESS", mVanGramSurveyDto.getADDRESS());
                object.put("TYPE_OF_PATTEDAAR", mVanGramSurveyDto.getTYPE_OF_PATTEDAAR());
                object.put("AWATING_FOR_RENEWAL", mVanGramSurveyDto.getAWATING_FOR_RENEWAL());
                object.put("COMMUNITY_USE", mVanGramSurveyDto.getCOMMUNITY_USE());
                object.put("TYPE_OF_LAND", mVanGramSurveyDto.getTYPE_OF_LAND());
                object.put("ORDER_NUMNER", mVanGramSurveyDto.getORDER_NUMNER());
                object.put("SERIEL_NUMBER", mVanGramSurveyDto.getSERIEL_NUMBER());
                object.put("PATTA_ASSIGN_DATE", mVanGramSurveyDto.getPATTA_ASSIGN_DATE());
                jsonArray.put(object);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonArray;
    }
    @OnClick(R.id.ib_map_type)
    public void onMapTypeClick(View view) {
        view.startAnimation(AnimationUtils.loadAnimation(this, R.anim.view_anim));
        // Nothing to change until a map is set on the view.
        if (mMapView.getMap() == null)
            return;
        // The icon always shows the basemap the next tap switches to: the street-view icon while
        // imagery is shown, the satellite icon while streets is shown.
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

    @OnClick(R.id.ib_curr_location)
    public void onCurrentLocationClick(View view) {
        view.startAnimation(AnimationUtils.loadAnimation(this, R.anim.view_anim));
        // The GPS warning only asks the user to act; location display is started whether or not
        // GPS is on.
        gpsAvailableOperation();
        setCurrentLocation();
    }

    @OnClick(R.id.ib_zoom)
    public void onMapZoomClick(View view) {
        view.startAnimation(AnimationUtils.loadAnimation(this, R.anim.view_anim));
        setMapZoom();
    }

    @OnClick(R.id.btn_undo)
    public void onUndoPointClick(View view) {
        view.startAnimation(AnimationUtils.loadAnimation(this, R.anim.view_anim));
        // Acts on the current operation; in OP_KHASRA neither measuring case matches and the call
        // draws nothing.
        undoDistanceOrAreaPoint(operation);
    }

    @OnClick(R.id.btn_delete)
    public void onDeletePointClick(View view) {
        view.startAnimation(AnimationUtils.loadAnimation(this, R.anim.view_anim));
        deleteDistanceOrAreaPoint(operation);
    }

    /**
     * Toggles a layer's visibility by looking for the expected table name at one index and
     * otherwise using the next index, since a map package can place other layers first. init
     * registers this listener only on cb_property. When a table name field is null,
     * equalsIgnoreCase returns false and the next index is used; an index past the end throws and
     * is logged.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Read from the field map, which is the same map loadGeodatabase places in the view and
        // adds the property layer to.
        LayerList layerList = map.getOperationalLayers();
        try {
            switch (buttonView.getId()) {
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
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_survey_arcgis, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Each case updates the UI and then defers to the superclass for the return value.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        ArrayAdapter<String> spinnerAdapter;

        switch (item.getItemId()) {
            case R.id.action_search:
                if (laySearch.getVisibility() == View.GONE)
                    laySearch.setVisibility(View.VISIBLE);
                else
                    laySearch.setVisibility(View.GONE);

                break;

            case R.id.action_transparency:
                // INVISIBLE rather than GONE, so the seek bar keeps its space in the layout while
                // hidden.
                if (seekBar.getVisibility() == View.INVISIBLE)
                    seekBar.setVisibility(View.VISIBLE);
                else
                    seekBar.setVisibility(View.INVISIBLE);

                break;
            case R.id.action_length:
                // Switching to a measuring mode first clears the previous measurement, its
                // graphics and its points.
                setDefault();
                operation = OP_DISTANCE;
                layMeasure.setVisibility(View.VISIBLE);
                // Overrides only getView, so the closed spinner shows its chosen unit in white
                // while dropdown rows keep the default text colour.
                spinnerAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, LINEAR_UNITS) {
                    @Override
                    public View getView(int position, View convertView, ViewGroup parent) {
                        TextView view = (TextView) super.getView(position, convertView, parent);
                        view.setTextColor(Color.WHITE);
                        return view;
                    }
                };
                spUnits.setAdapter(spinnerAdapter);
                // Reopens on the last chosen length unit instead of the first entry.
                spUnits.setSelection(distanceSelection);
                break;
            case R.id.action_area:
                setDefault();
                operation = OP_AREA;
                layMeasure.setVisibility(View.VISIBLE);
                spinnerAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, AREA_UNITS) {
                    @Override
                    public View getView(int position, View convertView, ViewGroup parent) {
                        TextView view = (TextView) super.getView(position, convertView, parent);
                        view.setTextColor(Color.WHITE);
                        return view;
                    }
                };
                spUnits.setAdapter(spinnerAdapter);
                // Reopens on the last chosen area unit.
                spUnits.setSelection(areaSelection);
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Initialize the map with a basemap and load the layers.
     */
    private void setMap() {
        // Starts a fresh streets map each time, discarding any layers added to the previous map.
        map = new ArcGISMap(Basemap.createStreets());
        map.addLoadStatusChangedListener(new LoadStatusChangedListener() {

            @Override
            public void loadStatusChanged(LoadStatusChangedEvent loadStatusChangedEvent) {

                String status = loadStatusChangedEvent.getNewLoadStatus().name();

                // Switches on the enum name as a string; only NOT_LOADED shows a message, and
                // every state except LOADING hides the progress bar.
                switch (status) {
                    case "LOADED":
                        progress.setVisibility(View.GONE);
                        break;
                    case "LOADING":
                        progress.setVisibility(View.VISIBLE);
                        break;
                    case "FAILED_TO_LOAD":
                        progress.setVisibility(View.GONE);
                        break;
                    case "NOT_LOADED":
                        progress.setVisibility(View.GONE);
                        showToast("Map not loaded");
                        break;
                    default:
                        progress.setVisibility(View.GONE);
                        break;
                }
                Log.d(TAG, status);
            }
        });
        // set the map to be displayed in this view
        mMapView.setMap(map);
        // The license is set after the map is attached and before any geodatabase or package is
        // opened.
        ArcGISRuntimeEnvironment.setLicense(LICENSE);
        performOperationIfPermissionEnabled();
        // Runs last so the measuring UI is reset and the basemap is set to imagery with labels.
        setDefault();
    }

    /**
     * Starts location display, then, when isConnectingToInternet reports a connection, opens the
     * geodatabase directly; otherwise the mobile map package loads first and its done listener
     * calls loadGeodatabase. Both paths read the same local geodatabase file.
     */
    private void performOperationIfPermissionEnabled() {
        setCurrentLocation();
        if (isConnectingToInternet(this))
            loadGeodatabase();
        else
            loadMobileMapPackage();
    }


    /**
     * RECENTER keeps the map following the device; startAsync is called only when display is not
     * already started, so repeated calls do not restart it.
     */
    private void setCurrentLocation() {
        try {
            mLocationDisplay = mMapView.getLocationDisplay();
            mLocationDisplay.setAutoPanMode(LocationDisplay.AutoPanMode.RECENTER);
            if (!mLocationDisplay.isStarted()) {
                mLocationDisplay.startAsync();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private boolean checkPermission(String permission) {
        return ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Non-cancelable alert whose single button has no listener and just closes the dialog.
     */
    public void showAlert(String alertMsg) {
        new AlertDialog.Builder(this)
                .setTitle("\u00e0\u00a4\u0153\u00e0\u00a4\u00be\u00e0\u00a4\u00a8\u00e0\u00a4\u2022\u00e0\u00a4\u00be\u00e0\u00a4\u00b0\u00e0\u00a5\u20ac")
                .setMessage(alertMsg)
                .setCancelable(false)
                .setPositiveButton("\u00e0\u00a4\u00a0\u00e0\u00a5\u20ac\u00e0\u00a4\u2022 \u00e0\u00a4\u00b9\u00e0\u00a5\u02c6", null)
                .create().show();
    }

    private void loadMobileMapPackage() {
        if (mMapView != null) {
            try {
                // Looks for the package in the mpSurvey folder; when it is missing, the bundled
                // asset is copied out and the copy's location is used instead.
                File mmpk = new File(Environment.getExternalStorageDirectory() + File.separator + "mpSurvey", "amravad.mmpk");
                if (!mmpk.exists())
                    mmpk = createFileFromInputStream(getAssets().open("amravad.mmpk"));

                // If the copy failed and returned null, the call below throws, the catch logs it
                // and loadGeodatabase is not reached on this path.
                final MobileMapPackage mapPackage = new MobileMapPackage(mmpk.getAbsolutePath());
                mapPackage.addDoneLoadingListener(new Runnable() {
                    @Override
                    public void run() {
                        // The package's first map replaces map only when the package loaded and
                        // holds at least one map; otherwise the streets map from setMap stays.
                        if (mapPackage.getLoadStatus() == LoadStatus.LOADED && mapPackage.getMaps().size() > 0) {
                            map = mapPackage.getMaps().get(0);
                        }
                        // Called whatever the package outcome, so the geodatabase layer is always
                        // attempted once the package finishes.
                        loadGeodatabase();
                    }
                });
                mapPackage.loadAsync();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void loadTpkFile() {
        if (mMapView != null) {
            try {
                File tpk = new File(Environment.getExternalStorageDirectory() + File.separator + "mpRevenue", "ForestVillageSurvey.tpk");
                String MountPoinPath = Environment.getExternalStorageDirectory() + File.separator + "mpRevenue"+File.separator+"ForestVillageSurvey.tpk";
                if (!tpk.exists())
                    createFileFromInputStream(getAssets().open("amravad.mmpk"));

                ArcGISTiledLayer tpkLayer = new ArcGISTiledLayer(MountPoinPath);
                Basemap basemap2 = new Basemap(tpkLayer);
                ArcGISMap map = new ArcGISMap(basemap2);
                if (tpk.exists())
                    mMapView.setMap(map);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Copies a stream into a file named amravad.mmpk under a folder named after the app_name
     * string, then returns that file. FileOutputStream does not create missing folders, so an
     * absent folder ends in an IOException and a null return.
     */
    private File createFileFromInputStream(InputStream inputStream) {
        try {
            File f = new File(Environment.getExternalStorageDirectory() + File.separator + getResources().getString(R.string.app_name), "amravad.mmpk");
            // Try-with-resources closes both the input and the output, also when a read or write
            // fails.
            try (InputStream in = inputStream; OutputStream outputStream = new FileOutputStream(f)) {
                byte buffer[] = new byte[1024];
                int length = 0;

                // Stops when read returns -1 at end of stream, or 0, copying in 1024-byte chunks.
                while ((length = inputStream.read(buffer)) > 0) {
                    outputStream.write(buffer, 0, length);
                }
            }

            return f;
        } catch (IOException e) {
            e.printStackTrace();
        }

        return null;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first entry of grantResults is checked; when it is granted, the current view is
        // kept and the map is rebuilt.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            viewpoint = mMapView.getCurrentViewpoint(Viewpoint.Type.BOUNDING_GEOMETRY);
            setMap();
        }
    }

    /**
     * Opens the local geodatabase, builds a feature layer from its TABLE_PROPERTY table and adds
     * it to the map. Once that layer loads it restores the view, shows the scale and installs the
     * tap and scale listeners. A failed geodatabase load shows a toast, and a missing table
     * returns silently with no layer.
     */
    private void loadGeodatabase() {
        try {
            final String baseMapPath = DB_FOLDER_PATH + dbName;
            Log.v(TAG, "BASEMAP: " + baseMapPath);
            Geodatabase geodatabase = new Geodatabase(baseMapPath);

            geodatabase.loadAsync();
            // Listeners added after loadAsync are still called once loading completes, so this
            // order is fine.
            geodatabase.addDoneLoadingListener(() -> {
                if (geodatabase.getLoadStatus() == LoadStatus.LOADED) {
                    geodatabaseFeaturePropertyTable = geodatabase.getGeodatabaseFeatureTable(TABLE_PROPERTY);
                    if (geodatabaseFeaturePropertyTable == null)
                        return;
                    geodatabaseFeaturePropertyTable.loadAsync();
                    propertyFeatureLayer = new FeatureLayer(geodatabaseFeaturePropertyTable);
                    // Registered before the layer is added to the map below; the layer loads as
                    // part of the map, and only then is its extent available.
                    propertyFeatureLayer.addDoneLoadingListener(() -> {
                        if (propertyFeatureLayer.getLoadStatus() == LoadStatus.LOADED) {
                            // A saved viewpoint wins; otherwise the first load zooms to the whole
                            // layer.
                            if (viewpoint == null)
                                viewpoint = new Viewpoint(propertyFeatureLayer.getFullExtent());
                            mMapView.setViewpointAsync(viewpoint);
                            // Rounded scale denominator; a map scale of 2499.6 shows as 1: 2500.
                            tScale.setText("Approx. Scale 1: " + Math.round(mMapView.getMapScale()));
                            // Replaces any previous touch listener, so only the handler from the
                            // latest load is active; single taps are routed by the current
                            // operation and always consumed by returning true.
                            mMapView.setOnTouchListener(new DefaultMapViewOnTouchListener(this, mMapView) {
                                @Override
                                public boolean onSingleTapConfirmed(MotionEvent e) {
                                    try {
                                        switch (operation) {
                                            case OP_KHASRA:
                                                android.graphics.Point screenPoint = new android.graphics.Point(Math.round(e.getX()), Math.round(e.getY()));
                                                identifyResultOnSingleTab(screenPoint);
                                                break;

                                            case OP_DISTANCE:
                                                // The first tap in a measuring mode creates the
                                                // overlay and path before the point is added,
                                                // because addDistanceOrAreaPoint draws into them.
                                                if (isFirstClick) {
                                                    isFirstClick = false;
                                                    initDistanceOrArea(OP_DISTANCE);
                                                }
                                                addDistanceOrAreaPoint(OP_DISTANCE, e);
                                                break;

                                            case OP_AREA:
                                                if (isFirstClick) {
                                                    isFirstClick = false;
                                                    initDistanceOrArea(OP_AREA);
                                                }
                                                addDistanceOrAreaPoint(OP_AREA, e);
                                                break;
                                        }
                                    } catch (Exception e1) {
                                        e1.printStackTrace();
                                    }
                                    return true;
                                }
                            });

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
                    // The map with its done listeners is set on the view first; the basemap is
                    // then swapped to imagery and the property layer is added on top.
                    mMapView.setMap(map);
                    mMapView.getMap().setBasemap(Basemap.createImageryWithLabels());
                    mMapView.getMap().getOperationalLayers().add(propertyFeatureLayer);
                } else {
                    Toast.makeText(getApplicationContext(), "Geodatabase failed to load!", Toast.LENGTH_LONG).show();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Resets the measuring state and the basemap. The steps run in order inside one try, so an
     * exception from any step, such as propertyFeatureLayer still being null before
     * loadGeodatabase creates it, leaves the later steps undone. operation is left unchanged.
     */
    private void setDefault() {
        try {
            isFirstClick = true;
            propertyFeatureLayer.clearSelection();
            layMeasure.setVisibility(View.GONE);
            bUndo.setVisibility(View.GONE);
            bDelete.setVisibility(View.GONE);
            // Removes every graphics overlay, including the measuring overlays created by
            // initDistanceOrArea.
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

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result, whatever its request and result codes, re-runs init and so rebuilds the map.
        init();
    }

    /**
     * Identify the result layer on click
     */
    private void identifyResultOnSingleTab(android.graphics.Point screenPoint) {
        final ListenableFuture<IdentifyLayerResult> identifyFuture = mMapView.identifyLayerAsync(propertyFeatureLayer,
                screenPoint, 1.0, false, 1);
        identifyFuture.addDoneListener(new Runnable() {

            @Override
            public void run() {
                try {
                    IdentifyLayerResult layerResult = identifyFuture.get();
                    if (layerResult.getLayerContent() instanceof FeatureLayer) {
                        // The identified layer is the one passed to identifyLayerAsync, so this
                        // reassignment leaves the same layer in the field.
                        propertyFeatureLayer = (FeatureLayer) layerResult.getLayerContent();
                    }
                    // A tap on empty map area returns here with nothing opened.
                    if (layerResult.getElements().isEmpty())
                        return;

                    // get the first element from result
                    GeoElement element = layerResult.getElements().get(0);
                    if (element instanceof Feature) {
                        identifiedFeature = (Feature) element;

                        Map<String, Object> attr = identifiedFeature.getAttributes();
                        Intent intent=new Intent(ForestSurveyActivity.this, PattedarSurveyActivity.class);
                        intent.putExtra("KID", attr.get("KID").toString());
                        startActivity(intent);

                    }
                } catch (InterruptedException | ExecutionException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void surveyDialog(String value){

        ViewGroup viewGroup = findViewById(android.R.id.content);
        AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.show();
    }



    /**
     * Initialize the symbols and overlay for measuring distances or areas on a map.
     */
    private void initDistanceOrArea(int output) {
        switch (output) {
            case OP_DISTANCE:
                linearMarker = new SimpleMarkerSymbol(SimpleMarkerSymbol.Style.CIRCLE, Color.BLUE, 10);
                linearOverlay = new GraphicsOverlay();
                mMapView.getGraphicsOverlays().add(linearOverlay);
                linearPath = new Graphic();
                linearPath.setSymbol(new SimpleLineSymbol(SimpleLineSymbol.Style.SOLID, Color.BLUE, 5.0f));
                linearOverlay.getGraphics().add(linearPath);
                break;

            case OP_AREA:
                areaMarker = new SimpleMarkerSymbol(SimpleMarkerSymbol.Style.CIRCLE, Color.RED, 10);
                areaOverlay = new GraphicsOverlay();
                mMapView.getGraphicsOverlays().add(areaOverlay);
                areaPath = new Graphic();
                areaPath.setSymbol(new SimpleLineSymbol(SimpleLineSymbol.Style.SOLID, Color.RED, 5f));
                areaOverlay.getGraphics().add(areaPath);
                break;
        }
    }

    /**
     * add the point on the GraphicsOverlay.
     */
    private void addDistanceOrAreaPoint(int output, MotionEvent e) {
        switch (output) {
            case OP_DISTANCE:
                // getPoint projects the tapped screen position to WGS84 before it is stored.
                distancePointCollection.add(getPoint(e));
                break;

            case OP_AREA:
                areaPointCollection.add(getPoint(e));
                break;
        }
        // The button state is updated before the redraw; with at least one point, undo and delete
        // become visible.
        showDistanceOrAreaOptions(output);
        showDistanceOrArea(output);
    }


    /**
     * for removing the last point from on the GraphicsOverlay.
     */
    private void undoDistanceOrAreaPoint(int output) {
        switch (output) {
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
        initDistanceOrArea(output);
        showDistanceOrAreaOptions(output);
        showDistanceOrArea(output);
    }

    /**
     * for removing all point from on the GraphicsOverlay.
     */
    private void deleteDistanceOrAreaPoint(int output) {
        switch (output) {
            case OP_DISTANCE:
                distancePointCollection.clear();
                break;

            case OP_AREA:
                areaPointCollection.clear();
                break;
        }
        showDistanceOrAreaOptions(output);
        showDistanceOrArea(output);
    }

    /**
     * An empty point list resets the measurement: overlays are cleared, the value is blanked,
     * isFirstClick is set so the next tap re-creates the overlays, and undo and delete are hidden;
     * otherwise both buttons are shown.
     */
    private void showDistanceOrAreaOptions(int output) {
        switch (output) {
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
     * display the measured distance or area.
     */
    private void showDistanceOrArea(int output) {
        double result = 0.0;
        switch (output) {
            case OP_DISTANCE:
                if (distancePointCollection.isEmpty())
                    return;

                Polyline polyline = new Polyline(distancePointCollection);
                linearOverlay.getGraphics().add(new Graphic(polyline, linearMarker));
                // Densifies along geodesics with segments no longer than one linearUnit so the
                // drawn path follows the earth's curve; two taps 100 m apart with metres selected
                // yield a length near 100 and show 100.00.
                Geometry densePolyline = GeometryEngine.densifyGeodetic(polyline, 1, linearUnit, GeodeticCurveType.GEODESIC);
                linearPath.setGeometry(densePolyline);

                result = GeometryEngine.lengthGeodetic(densePolyline, linearUnit, GeodeticCurveType.GEODESIC);
                // A single point has no length, so 0.0 is shown until a second point exists.
                if (distancePointCollection.size() < 2)
                    tValue.setText("0.0 " + linearUnitTxt);
                else
                    tValue.setText(String.format("%.2f", result) + " " + linearUnitTxt);
                break;

            case OP_AREA:
                if (areaPointCollection.isEmpty())
                    return;

                Polygon polygon = new Polygon(areaPointCollection);
                areaOverlay.getGraphics().add(new Graphic(polygon, areaMarker));
                // Planar densify with a maximum segment length of 1 in the polygon's own units,
                // which are degrees for WGS84 points.
                Geometry densePolygon = GeometryEngine.densify(polygon, 1);
                areaPath.setGeometry(densePolygon);

                result = GeometryEngine.areaGeodetic(densePolygon, areaUnit, GeodeticCurveType.GEODESIC);
                // Fewer than three points enclose no area, so 0.0 is shown until a third point
                // exists.
                if (areaPointCollection.size() < 3)
                    tValue.setText("0.0 " + areaUnitTxt);
                else
                    tValue.setText(String.format("%.2f", result) + " " + areaUnitTxt);
                break;
        }

    }

    /**
     * convert the point on the map screen to lat, lon point.
     */
    private com.esri.arcgisruntime.geometry.Point getPoint(MotionEvent e) {
        // android point on screen
        android.graphics.Point screenPoint = new android.graphics.Point(Math.round(e.getX()), Math.round(e.getY()));
        // map point from android point
        com.esri.arcgisruntime.geometry.Point mapPoint = mMapView.screenToLocation(screenPoint);
        // project the map point to WGS84
        return (com.esri.arcgisruntime.geometry.Point) GeometryEngine.project(mapPoint, mSrWgs84);
    }

    //// SHOW PROPERTY INFO ////
    private void showPropertyInfoDialog(MapPropertyDto mMapPropertyDto) {
        try {
            View promptsView = LayoutInflater.from(this).inflate(R.layout.alert_property_detail, null);

            ImageView ivProperty = promptsView.findViewById(R.id.iv_property);
            TextView tvPropertyInfo = promptsView.findViewById(R.id.tv_property_info);
            TextView tvPropertyInfoTitle = promptsView.findViewById(R.id.tv_survey_title);
            RadioGroup rgSurvey = promptsView.findViewById(R.id.rg_survey);

            final String imagePath = "http://maps.example/uadd/comp_prop_images/" + mMapPropertyDto.getUlbCd() + "/" + mMapPropertyDto.getPhotoLink() + ".jpg";

            Glide.with(this).load(imagePath).thumbnail(0.5f)
                    .error(R.drawable.default_image)
                    .diskCacheStrategy(DiskCacheStrategy.ALL).into(ivProperty);

            ivProperty.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showImage(imagePath);
                }
            });

            tvPropertyInfo.setText(
                    Html.fromHtml("<b><font color=#000000> \u00e0\u00a4\u00aa\u00e0\u00a5\u008d\u00e0\u00a4\u00b0\u00e0\u00a5\u2030\u00e0\u00a4\u00aa\u00e0\u00a4\u00b0\u00e0\u00a5\u008d\u00e0\u00a4\u0178\u00e0\u00a5\u20ac \u00e0\u00a4\u2020\u00e0\u00a4\u02c6\u00e0\u00a4\u00a1\u00e0\u00a5\u20ac : </font></b>" + "<font color=#000000> " + mMapPropertyDto.getGisId() + "</font>"
                            + "<br/><b><font color=#000000> \u00e0\u00a4\u00a8\u00e0\u00a4\u00be\u00e0\u00a4\u00ae : </font></b>" + "<font color=#000000> " + mMapPropertyDto.getOwnerNameHindi() + "</font>"
                            + "<br/><b><font color=#000000> \u00e0\u00a4\u00aa\u00e0\u00a4\u00bf\u00e0\u00a4\u00a4\u00e0\u00a4\u00be \u00e0\u00a4\u2022\u00e0\u00a4\u00be \u00e0\u00a4\u00a8\u00e0\u00a4\u00be\u00e0\u00a4\u00ae : </font></b>" + "<font color=#000000> " + mMapPropertyDto.getOwnerFatherNameHindi() + "</font>"
                            + "<br/><b><font color=#000000> \u00e0\u00a4\u00ae\u00e0\u00a4\u2022\u00e0\u00a4\u00be\u00e0\u00a4\u00a8 \u00e0\u00a4\u00a8\u00e0\u00a4\u201a\u00e0\u00a4\u00ac\u00e0\u00a4\u00b0 : </font></b>" + "<font color=#000000> " + mMapPropertyDto.getHouseNo() + "</font>"
                            + "<br/><b><font color=#000000> \u00e0\u00a4\u2022\u00e0\u00a5\u2030\u00e0\u00a4\u00b2\u00e0\u00a5\u2039\u00e0\u00a4\u00a8\u00e0\u00a5\u20ac : </font></b>" + "<font color=#000000> " + mMapPropertyDto.getColonyNameHindi() + "</font>"
                            + "<br/><b><font color=#000000> \u00e0\u00a4\u00b5\u00e0\u00a4\u00be\u00e0\u00a4\u00b0\u00e0\u00a5\u008d\u00e0\u00a4\u00a1 \u00e0\u00a4\u00a8\u00e0\u00a4\u201a\u00e0\u00a4\u00ac\u00e0\u00a4\u00b0 : </font></b>" + "<font color=#000000> " + mMapPropertyDto.getWardNo() + "</font>"
                            + "<br/><b><font color=#000000> \u00e0\u00a4\u00ae\u00e0\u00a5\u2039\u00e0\u00a4\u00ac\u00e0\u00a4\u00be\u00e0\u00a4\u2021\u00e0\u00a4\u00b2 \u00e0\u00a4\u00a8\u00e0\u00a4\u201a\u00e0\u00a4\u00ac\u00e0\u00a4\u00b0 : </font></b>" + "<font color=#000000> " + mMapPropertyDto.getMobileNo() + "</font>"
                            + "<br/><b><font color=#000000> \u00e0\u00a4\u00ad\u00e0\u00a5\u201a - \u00e0\u00a4\u00b8\u00e0\u00a5\u008d\u00e0\u00a4\u00b5\u00e0\u00a4\u00be\u00e0\u00a4\u00ae\u00e0\u00a4\u00bf\u00e0\u00a4\u00a4\u00e0\u00a5\u008d\u00e0\u00a4\u00b5 : </font></b>" + "<font color=#000000> " + mMapPropertyDto.getLandOwnership() + "</font>"
                            + "<br/><b><font color=#000000> \u00e0\u00a4\u00b8\u00e0\u00a4\u201a\u00e0\u00a4\u00aa\u00e0\u00a4\u00a4\u00e0\u00a5\u008d\u00e0\u00a4\u00a4\u00e0\u00a4\u00bf \u00e0\u00a4\u2022\u00e0\u00a4\u00be \u00e0\u00a4\u2021\u00e0\u00a4\u00b8\u00e0\u00a5\u008d\u00e0\u00a4\u00a4\u00e0\u00a5\u2021\u00e0\u00a4\u00ae\u00e0\u00a4\u00be\u00e0\u00a4\u00b2 : </font></b>" + "<font color=#000000> " + mMapPropertyDto.getPropertyUses() + "</font>"
                            + "<br/><b><font color=#000000> \u00e0\u00a4\u00aa\u00e0\u00a5\u008d\u00e0\u00a4\u00b2\u00e0\u00a5\u2030\u00e0\u00a4\u0178 \u00e0\u00a4\u2022\u00e0\u00a5\u008d\u00e0\u00a4\u00b7\u00e0\u00a5\u2021\u00e0\u00a4\u00a4\u00e0\u00a5\u008d\u00e0\u00a4\u00b0 : </font></b>" + "<font color=#000000> " + mMapPropertyDto.getPlotArea() + "</font>"
                            + "<br/><b><font color=#000000> \u00e0\u00a4\u2013\u00e0\u00a4\u00b8\u00e0\u00a4\u00b0\u00e0\u00a4\u00be \u00e0\u00a4\u00a8\u00e0\u00a4\u201a\u00e0\u00a4\u00ac\u00e0\u00a4\u00b0 : </font></b>" + "<font color=#000000> " + mMapPropertyDto.getKhasraNumber() + "</font>"
                            + "<br/><b><font color=#000000> \u00e0\u00a4\u2014\u00e0\u00a4\u00be\u00e0\u00a4\u201a\u00e0\u00a4\u00b5 \u00e0\u00a4\u2022\u00e0\u00a4\u00be \u00e0\u00a4\u00a8\u00e0\u00a4\u00be\u00e0\u00a4\u00ae : </font></b>" + "<font color=#000000> " + mMapPropertyDto.getVillageName() + "</font>"
                            + "<br/>"));

            // The khasra number is added in parentheses only when it is non-empty and not the
            // literal text "null".
            tvPropertyInfoTitle.setText("\u00e0\u00a4\u2022\u00e0\u00a5\u008d\u00e0\u00a4\u00af\u00e0\u00a4\u00be \u00e0\u00a4\u00af\u00e0\u00a4\u00b9 \u00e0\u00a4\u00b8\u00e0\u00a4\u201a\u00e0\u00a4\u00aa\u00e0\u00a4\u00a4\u00e0\u00a5\u008d\u00e0\u00a4\u00a4\u00e0\u00a4\u00bf \u00e0\u00a4\u00b8\u00e0\u00a4\u00b9\u00e0\u00a5\u20ac \u00e0\u00a4\u2013\u00e0\u00a4\u00b8\u00e0\u00a4\u00b0\u00e0\u00a4\u00be \u00e0\u00a4\u00a8\u00e0\u00a4\u201a\u00e0\u00a4\u00ac\u00e0\u00a4\u00b0 " + (!TextUtils.isEmpty(mMapPropertyDto.getKhasraNumber()) && !mMapPropertyDto.getKhasraNumber().equalsIgnoreCase("null") ? "(" + mMapPropertyDto.getKhasraNumber() + ")" : "") + " \u00e0\u00a4\u00aa\u00e0\u00a4\u00b0 \u00e0\u00a4\u00b9\u00e0\u00a5\u20ac \u00e0\u00a4\u00b8\u00e0\u00a5\u008d\u00e0\u00a4\u00a5\u00e0\u00a4\u00bf\u00e0\u00a4\u00a4 \u00e0\u00a4\u00b9\u00e0\u00a5\u02c6?");


            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setView(promptsView);
            builder.setPositiveButton("Submit", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Submit closes the dialog only when a radio button is checked.
                    if (rgSurvey.getCheckedRadioButtonId() != -1) {
                        dialog.dismiss();
                    }
                }
            });
            builder.setNegativeButton("Cancel", null);
            builder.setCancelable(true);

            AlertDialog surveyAlertDialog = builder.create();
            surveyAlertDialog.show();

            // getButton returns the button only after show, so hiding it has to follow show; with
            // Submit hidden, the dialog closes through Cancel or back.
            try {
                // hide positive button
                Button positiveButton = surveyAlertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
                positiveButton.setVisibility(View.GONE);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Turns text such as "V1(12, 13), V2(7), " into "V1#12,13$V2#7": "(" becomes "#", ")," becomes
     * "$", spaces are removed and the last character is dropped. An empty input throws in
     * substring, which setTotalKhasra catches.
     */
    private String getFormatedKhasraDetail(String mDetail) {
        String formatedKhasraDetail = mDetail.replaceAll("\\(", "#");
        // The replacement "\\$" is escaped because a bare $ in a replacement string marks a group
        // reference.
        formatedKhasraDetail = formatedKhasraDetail.replaceAll("\\),", "\\$");
        formatedKhasraDetail = formatedKhasraDetail.replaceAll(" ", "");
        formatedKhasraDetail = formatedKhasraDetail.substring(0, formatedKhasraDetail.length() - 1);
        return formatedKhasraDetail;
    }

    /**
     * Shows the image full screen in a title-less dialog with a transparent background; the same
     * disk cache strategy as the thumbnail lets Glide reuse the download. A tap outside or back
     * closes it.
     */
    public void showImage(String imagePath) {
        View view = LayoutInflater.from(this).inflate(R.layout.alert_image_preview, null);
        ImageView imageView = view.findViewById(R.id.iv_preview);
        Glide.with(this).load(imagePath)
                .error(R.drawable.default_image)
                .diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);

        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
            }
        });
        dialog.addContentView(view, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        dialog.setCancelable(true);
        dialog.show();
    }

    /**
     * Lets the user tick owner entries and, on Done, appends "villageCode(k1, k2), " to the khasra
     * text using mkhasraNoList at the ticked positions, so both lists must be parallel by index.
     * Numbers follow the order in which boxes were ticked, and ticking nothing appends
     * "villageCode(), ".
     */
    private void showKhasraList(String villageCode, ArrayList<String> mkhasraNoList, ArrayList<String> mOwnerWithKhasraNoList) {
        String[] listItems = mOwnerWithKhasraNoList.toArray(new String[mOwnerWithKhasraNoList.size()]);
        ArrayList mSelectedItems = new ArrayList();
        AlertDialog.Builder mBuilder = new AlertDialog.Builder(this);
        mBuilder.setTitle("\u00e0\u00a4\u2013\u00e0\u00a4\u00b8\u00e0\u00a4\u00b0\u00e0\u00a4\u00be \u00e0\u00a4\u0161\u00e0\u00a5\u0081\u00e0\u00a4\u00a8\u00e0\u00a5\u2021\u00e0\u00a4\u201a");
        mBuilder.setMultiChoiceItems(listItems, null, new DialogInterface.OnMultiChoiceClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int position, boolean isChecked) {
                if (isChecked) {
                    mSelectedItems.add(position);
                } else if (mSelectedItems.contains(position)) {
                    // Integer.valueOf makes remove drop the stored value; a plain int would remove
                    // by index.
                    mSelectedItems.remove(Integer.valueOf(position));
                }
            }
        });
        mBuilder.setPositiveButton("Done", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                if (etKhasraNos != null) {
                    StringBuffer item = new StringBuffer("");
                    for (Integer i : (ArrayList<Integer>) mSelectedItems) {
                        item.append(mkhasraNoList.get(i) + ", ");
                    }
                    // The trailing ", " is stripped inside the parentheses and one is added after
                    // them, keeping the layout getFormatedKhasraDetail expects.
                    String khasraNos = etKhasraNos.getText().toString() + villageCode + "(" + item.toString().replaceAll(", $", "") + "), ";
                    etKhasraNos.setText(khasraNos);
                    setTotalKhasra(etKhasraNos.getText().toString());
                }
            }
        });
        mBuilder.setNegativeButton("Cancel", null);
        AlertDialog mDialog = mBuilder.create();
        // Only Done or Cancel closes the list.
        mDialog.setCancelable(false);
        mDialog.show();
    }

    /**
     * Counts the numbers in the khasra text: "V1(12, 13), V2(7), " becomes "V1#12,13$V2#7", the
     * parts after "#" give "12,13,7," and the count is 3. Repeated numbers count each time. Any
     * exception, such as a group with nothing after "#", leaves the total at 0, which hides the
     * label.
     */
    private void setTotalKhasra(String khasraNos) {
        int totalKhasra = 0;
        try {
            khasraNos = getFormatedKhasraDetail(khasraNos);
            String[] khasraDetail = khasraNos.split("\\$");
            StringBuffer item = new StringBuffer("");
            for (int j = 0; j < khasraDetail.length; j++) {
                item.append(khasraDetail[j].split("#")[1] + ",");
            }
            totalKhasra = item.toString().replaceAll(",$", "").split(",").length;

        } catch (Exception e) {
            e.printStackTrace();
        }

        if (tvTotalKhasra != null) {
            if (totalKhasra == 0)
                tvTotalKhasra.setVisibility(View.GONE);
            else {
                tvTotalKhasra.setVisibility(View.VISIBLE);
                tvTotalKhasra.setText("\u00e0\u00a4\u2022\u00e0\u00a5\u0081\u00e0\u00a4\u00b2 \u00e0\u00a4\u0161\u00e0\u00a4\u00af\u00e0\u00a4\u00a8\u00e0\u00a4\u00bf\u00e0\u00a4\u00a4 \u00e0\u00a4\u2013\u00e0\u00a4\u00b8\u00e0\u00a4\u00b0\u00e0\u00a5\u2021 :" + totalKhasra);
            }
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    /**
     * Maps progress to layer opacity: 40 gives 0.4, and only progress 100 reaches full opacity.
     * Changes before the layer exists are ignored.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress,
                                  boolean fromUser) {
        if (propertyFeatureLayer != null)
            propertyFeatureLayer.setOpacity((float) progress / (float) 100);
    }

    /**
     * Tells length from area by which label array holds the chosen text, updates that unit and its
     * label, and redraws that measurement; with no points the redraw returns at once.
     */
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        String selectedItem = adapterView.getItemAtPosition(position).toString();
        if (Arrays.asList(LINEAR_UNITS).contains(selectedItem)) {
            distanceSelection = position;
            linearUnit = new LinearUnit(LINEAR_UNIT_IDS[distanceSelection]);
            linearUnitTxt = LINEAR_UNITS[distanceSelection];
            showDistanceOrArea(OP_DISTANCE);
        } else if (Arrays.asList(AREA_UNITS).contains(selectedItem)) {
            areaSelection = position;
            areaUnit = new AreaUnit(AREA_UNIT_IDS[areaSelection]);
            areaUnitTxt = AREA_UNITS[areaSelection];
            showDistanceOrArea(OP_AREA);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    /**
     * Checks only the GPS provider and offers the settings dialog when it is off.
     */
    private void gpsAvailableOperation() {
        LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        boolean statusOfGPS = manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        if (!statusOfGPS)
            buildAlertMessageNoGps();
    }

    private void buildAlertMessageNoGps() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Your GPS seems to be disabled, do you want to enable it?")
                .setCancelable(false)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int id) {
                        // Opens the system location settings through its action string; the user
                        // returns to this activity afterwards.
                        startActivity(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"));
                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int id) {
                        dialog.cancel();
                    }
                });
        final AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * OK only closes the dialog, so it shows again on the next init; "Don't Show Again" writes
     * false synchronously with commit. The dialog cannot be dismissed any other way.
     */
    private void showDisclaimerDialog() {
        new AlertDialog.Builder(this)
                .setTitle(getString(R.string.gis_disclaimer_title))
                .setMessage(getString(R.string.gis_disclaimer_message))
                .setPositiveButton("OK", null)
                .setNegativeButton("Don't Show Again", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        SharedPreferences.Editor editor = getSharedPreferences(DISCLAIMER_PREFS, MODE_PRIVATE).edit();
                        editor.putBoolean(IS_SHOW_PROPERTY_MAP_DISCLAIMER_KEY, false);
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
        if (mMapView != null) {
            // Pairs with resume in onResume so the map view stops rendering while the activity is
            // in the background.
            mMapView.pause();
        }
    }

    public String importDB(Activity ctx) {
        openOrCreateDatabase(dbName,MODE_PRIVATE,null);

        try {
            String internalDatabasePath = "/data/data/brivotia.revenue.app/databases/"+dbName;
            String path = ctx.getDatabasePath(Environment.getExternalStorageDirectory() + "/mpSurvey/"+dbName).getPath();
            File ifile = new File(path);
            File ofile = new File(internalDatabasePath);

            FileChannel src = new FileInputStream(ifile).getChannel();
            FileChannel dst = new FileOutputStream(ofile).getChannel();
            dst.transferFrom(src, 0, src.size());
            src.close();
            dst.close();

            return "/data/data/brivotia.revenue.app/databases/"+dbName;
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }
    /**
     * Writes the JSON text to Amsagar.txt in the app's private files, replacing any earlier
     * content, then runs exportDB; an IOException is logged and the export is skipped.
     */
    private void writeToFile(String data, Context context) {
        try {
            OutputStreamWriter outputStreamWriter = new OutputStreamWriter(context.openFileOutput("Amsagar.txt", Context.MODE_PRIVATE));
            outputStreamWriter.write(data);
            outputStreamWriter.close();
            exportDB(this);
        }
        catch (IOException e) {
            Log.e("Exception", "File write failed: " + e.toString());
        }
    }

    /**
     * Copies Amsagar.txt from the package's files folder under the data directory to the external
     * storage root, then opens a mail chooser with the copy attached through the FileProvider.
     * Without writable external storage dbFile stays null and only an error toast shows. dbFile is
     * set before the source file is checked, so the chooser still opens when there was nothing to
     * copy.
     */
    public void exportDB(Context ctx) {
        File dbFile = null;
        try {
            File sd = Environment.getExternalStorageDirectory();
            File data = Environment.getDataDirectory();
            if (sd.canWrite()) {
                String currentDBPath = "//data//" + ctx.getPackageName() + "//files//Amsagar.txt";
                String backupDBPath = "Amsagar.txt";
                File currentDB = new File(data, currentDBPath);
                dbFile = new File(sd, backupDBPath);
                if (currentDB.exists()) {
                    // Both streams are closed by try-with-resources even if the transfer fails.
                    try (FileInputStream fis = new FileInputStream(currentDB);
                         FileOutputStream fos = new FileOutputStream(dbFile)) {
                    FileChannel src = fis.getChannel();
                    FileChannel dst = fos.getChannel();
                    dst.transferFrom(src, 0, src.size());
                    src.close();
                    dst.close();
                    }
                }
            }
        }catch(Exception e){
            e.printStackTrace();
            showToast(getString(R.string.error_occured));
            return;
        }
        if (dbFile == null) {
            showToast(getString(R.string.error_occured));
            return;
        }
        Intent email = new Intent(Intent.ACTION_SEND);
        email.setType("*/*");
        email.putExtra(Intent.EXTRA_EMAIL, new String[]{ "survey.export@mail.example" });
        // A random number in the subject makes each export mail's subject different.
        email.putExtra(Intent.EXTRA_SUBJECT, "Local db "+new Random().nextInt());
        Uri uri = FileProvider.getUriForFile(this, "brivotia.revenue.app.fileprovider", dbFile);
        email.putExtra(Intent.EXTRA_STREAM, uri);
        startActivity(Intent.createChooser(email, "Export database"));
    }
    /**
     * Downloads one file into DB_FOLDER_PATH while a partial wake lock keeps the CPU running, and
     * reports the result to onPostExecute: null on success, otherwise the error text.
     */
    private class DownloadTask extends AsyncTask<String, Integer, String> {

        private Context context;
        private PowerManager.WakeLock mWakeLock;
        private ProgressDialog progressDialog;

        public DownloadTask(Context context) {
            this.context = context;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            mWakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, getClass().getName());
            // Acquired here and released in onPostExecute.
            mWakeLock.acquire();

            progressDialog = new ProgressDialog(context);
            progressDialog.setMessage("Please wait...");
            progressDialog.show();
        }

        @Override
        protected String doInBackground(String... sUrl) {
            InputStream input = null;
            OutputStream output = null;
            HttpURLConnection connection = null;

            try {
                String fileName = sUrl[0];
                // The file name passed to execute is both the last part of the URL and the name of
                // the saved file.
                URL url = new URL(Utility.serverUrl(URL + fileName));
                connection = (HttpURLConnection) url.openConnection();

                connection.connect();
                // Any status but 200 ends the download with the status code and message as the
                // result.
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK)
                    return "Server returned HTTP " + connection.getResponseCode()
                            + " " + connection.getResponseMessage();

                // -1 when the server sends no length, in which case no percentage is published.
                int fileLength = connection.getContentLength();
                input = connection.getInputStream();
                File statesDir = new File(DB_FOLDER_PATH);

                // mkdirs also returns false when the folder already exists, so this is only
                // logged.
                if (!statesDir.mkdirs())
                    Log.d(TAG, "saveFile: Dir not created");

                output = new FileOutputStream((DB_FOLDER_PATH + fileName));
                byte data[] = new byte[4096];
                long total = 0;
                int count;

                while ((count = input.read(data)) != -1) {
                    // A cancelled task deletes the partial file; AsyncTask calls onCancelled
                    // instead of onPostExecute, so init does not run.
                    if (isCancelled()) {
                        input.close();
                        new File(DB_FOLDER_PATH + fileName).delete();
                        return null;
                    }

                    total += count;
                    // total is a long, so total * 100 cannot overflow: 1,048,576 of 4,194,304
                    // bytes gives 25.
                    if (fileLength > 0)
                        publishProgress((int) (total * 100 / fileLength));
                    output.write(data, 0, count);
                }
            } catch (Exception e) {
                // Any failure deletes the partial file so the next onCreate sees no file and
                // downloads again.
                new File(DB_FOLDER_PATH + sUrl[0]).delete();
                return e.toString();
            } finally {
                // Closes output first and input second; a close failure is ignored so the
                // connection is still disconnected.
                try {
                    if (output != null)
                        output.close();
                    if (input != null)
                        input.close();
                } catch (IOException ignored) {
                }

                if (connection != null)
                    connection.disconnect();
            }
            return null;
        }

        @Override
        protected void onProgressUpdate(Integer... progress) {
            super.onProgressUpdate(progress);

            // Every update switches the dialog to a determinate 0 to 100 range and makes it
            // non-cancelable.
            progressDialog.setIndeterminate(false);
            progressDialog.setMax(100);
            progressDialog.setProgress(progress[0]);
            progressDialog.setCancelable(false);
        }

        @Override
        protected void onPostExecute(String result) {
            mWakeLock.release();

            // Null means the file was saved, so the map setup proceeds; otherwise the error text
            // stays on screen and the map is never set up.
            if (result == null) {
                tvResponse.setVisibility(View.GONE);
                init();
            } else {
                tvResponse.setVisibility(View.VISIBLE);
                tvResponse.setText(result);
            }
            progressDialog.dismiss();
        }
    }
}
