/*
 * Shows one village plot on an ArcGIS map and sends the field verifier's ground-truth verdict on
 * it to the server. The village code, name, plot number, perimeter and area arrive as intent
 * extras and drive both the on-screen labels and the local file names. onCreate runs inIt and then
 * loadMapData; the chain continues through setMap, performOperationIfPermissionEnabled and
 * loadTpkFile before loadGeodatabase, which adds the plot and abadi layers to whatever map the
 * MapView holds at that moment. On submit, the radio answers become "Y"/"N" flags, the four
 * remarks must be non-empty and a GPS fix must exist before the JSON body is posted through
 * Retrofit.
 */
package brivotia.revenue.app.nagriya.groundtruthing;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.data.Feature;
import com.esri.arcgisruntime.data.FeatureQueryResult;
import com.esri.arcgisruntime.data.Geodatabase;
import com.esri.arcgisruntime.data.GeodatabaseFeatureTable;
import com.esri.arcgisruntime.data.QueryParameters;
import com.esri.arcgisruntime.geometry.Envelope;
import com.esri.arcgisruntime.layers.ArcGISTiledLayer;
import com.esri.arcgisruntime.layers.FeatureLayer;
import com.esri.arcgisruntime.loadable.LoadStatus;
import com.esri.arcgisruntime.loadable.LoadStatusChangedEvent;
import com.esri.arcgisruntime.loadable.LoadStatusChangedListener;
import com.esri.arcgisruntime.mapping.ArcGISMap;
import com.esri.arcgisruntime.mapping.Basemap;
import com.esri.arcgisruntime.mapping.GeoElement;
import com.esri.arcgisruntime.mapping.MobileMapPackage;
import com.esri.arcgisruntime.mapping.Viewpoint;
import com.esri.arcgisruntime.mapping.view.IdentifyLayerResult;
import com.esri.arcgisruntime.mapping.view.LocationDisplay;
import com.esri.arcgisruntime.mapping.view.MapScaleChangedEvent;
import com.esri.arcgisruntime.mapping.view.MapScaleChangedListener;
import com.esri.arcgisruntime.mapping.view.MapView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Date;
import java.util.Map;
import java.util.concurrent.ExecutionException;

import brivotia.revenue.app.R;
import brivotia.revenue.app.dashboard.dto.ServiceResponse;
import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.girdavari.dto.RegistrationDto;
import brivotia.revenue.app.girdavari.utils.Utility;
import brivotia.revenue.app.helper.BaseActivity;
import brivotia.revenue.app.retrofit.RestClient;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Keeps map, geodatabase and form state in instance fields shared by the asynchronous load
 * callbacks and the submit handler, so most callbacks rely on earlier steps having filled them.
 */
public class GTDetailActivity extends BaseActivity {

    private static int requestCode = 2;
    private static final String[] reqPermission = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
    };
    /**
     * File name "<villageCode>.geodatabase", set in loadMapData and read again by loadGeodatabase
     * to build the same path.
     */
    private String dbName;
    private FeatureLayer featureLayer;
    private static final String DB_FOLDER_PATH = Environment.getExternalStorageDirectory() + "/mpRevenue/Nagriya/";
    private ArcGISMap map;
    /**
     * Set by setCurrentLocation; onResume and onPause start and stop it, and both check for null
     * because the map may never have been set up.
     */
    private LocationDisplay mLocationDisplay;
    /**
     * Two separate indicators: progress follows the basemap load status in setMap, while
     * progressBar covers the geodatabase and tile-package loading and is hidden when that chain
     * ends or fails.
     */
    ProgressBar progress, progressBar;
    CheckBox check_aabadi;
    ImageButton ib_curr_location;
    MapView mMapView;
    Geodatabase geodatabase;
    /**
     * Both table names stay null until the geodatabase has loaded; they are then chosen by whether
     * a "Plots43N" table exists, and searchForState depends on TBL_PLOTS being set by then.
     */
    private String TBL_PLOTS;
    private String TBLABADI_KHASRA;
    /**
     * Attribute map of the last feature picked by identifyResultOnSingleTab, replaced on each
     * identify that finds a feature.
     */
    private Map<String, Object> attri;
    private static final String LICENSE = "YOUR_ARCGIS_RUNTIME_LICENSE_KEY";
    @BindView(R.id.tv_scale)
    TextView tScale;
    RadioGroup rgShape, rgPeremeter, rgArea, rg_result;
    EditText edd_remark;
    @BindView(R.id.btn_submit)
    Button btn_submit;
    ImageView btn_full_screen;
    CardView linear_map;


    @BindView(R.id.edt_shape_remark)
    EditText edt_shape_remark;
    @BindView(R.id.edt_perimeter_remark)
    EditText edt_perimeter_remark;
    @BindView(R.id.edt_area_remark)
    EditText edt_area_remark;
    @BindView(R.id.edt_other_remark)
    EditText edt_other_remark;


    @BindView(R.id.rg_perimeter)
    RadioGroup rg_perimeter;


    @BindView(R.id.rg_area)
    RadioGroup rg_area;

    @BindView(R.id.rg_shape)
    RadioGroup rg_shape;


    /**
     * Updated together with attri whenever an identify returns a Feature as its first element.
     */
    private Feature identifiedFeature;
    /**
     * Reassigned on each search to the current plots table; the local of the same name in
     * loadGeodatabase is separate from this field.
     */
    private GeodatabaseFeatureTable geodatabaseFeatureTable;

    TextView txtPerimete, txtPlotArea, txtTitle;
    DatabaseHelper databaseHelper;
    /**
     * Filled from intent extras in getInteData; getStringExtra gives null for an absent extra,
     * which then appears literally in file names and labels.
     */
    String strVillageCode = "";
    String StrVillageName = "";
    String perimeter = "";
    String plot_area = "";
    String plotNo = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // inIt must come before loadMapData, because loadMapData reads strVillageCode and
        // progressBar, both of which inIt sets.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gt_detail);
        inIt();
        loadMapData();
    }

    /**
     * Copies the five extras the caller must supply; none has a default, so a missing key leaves
     * the field null.
     */
    private void getInteData() {
        strVillageCode = getIntent().getStringExtra("VILLAGE_CODE");
        StrVillageName = getIntent().getStringExtra("VILLAGE_NAME");
        perimeter = getIntent().getStringExtra("PERIMETER");
        plot_area = getIntent().getStringExtra("PLOT_AREA");
        plotNo = getIntent().getStringExtra("PLOT_NO");
    }

    /**
     * Binds views, reads the extras, gets the shared DatabaseHelper and wires the submit and
     * full-screen buttons; the page labels are filled last, once the extras are known.
     */
    private void inIt() {
        ButterKnife.bind(this);
        getInteData();
        databaseHelper = DatabaseHelper.getInstance(this);
        progress = findViewById(R.id.progress);
        progressBar = findViewById(R.id.show_progress);
        ib_curr_location = findViewById(R.id.ib_curr_location);
        mMapView = findViewById(R.id.mapView);
        check_aabadi = findViewById(R.id.check_aabadi);
        tScale = findViewById(R.id.tv_scale);
        rg_result = findViewById(R.id.rg_result);
        edd_remark = findViewById(R.id.edd_remark);
        btn_submit = findViewById(R.id.btn_submit);
        btn_full_screen = findViewById(R.id.btn_full_screen);
        linear_map = findViewById(R.id.map_card);
        txtPerimete = findViewById(R.id.txt_perimeter);
        txtPlotArea = findViewById(R.id.txt_plot_area);
        txtTitle = findViewById(R.id.title);


        ib_curr_location.setOnClickListener(view -> {
        });

        // The groups are looked up again on each click, so the handler reads the current checked
        // ids and not a stale reference.
        btn_submit.setOnClickListener(view -> {
            rg_shape = findViewById(R.id.rg_shape);
            RadioButton rbSelected = findViewById(rg_shape.getCheckedRadioButtonId());
            rg_perimeter = findViewById(R.id.rg_perimeter);
            RadioButton rbSelectedPeremeter = findViewById(rg_perimeter.getCheckedRadioButtonId());
            rg_area = findViewById(R.id.rg_area);
            RadioButton rbSelectedArea = findViewById(rg_area.getCheckedRadioButtonId());
            // getCheckedRadioButtonId returns -1 when nothing is checked, and findViewById(-1)
            // yields null, so a null here means that group has no answer yet.
            if (rbSelected == null || rbSelectedPeremeter == null || rbSelectedArea == null) {
                showToast("Please select an option for shape, perimeter and area");
                return;
            }


            String strAreaTxt = "";
            String strPeremeter = "N";
            String strShape = "";
            String strShapeRemark = "";
            String strPeremeterRemark = "";
            String strAreaRemark = "";
            String strOtherRemark = "";

            // An answer counts as agreement only when the checked button's text equals the
            // radio_accept string, ignoring case; any other button text gives "N", as in the two
            // blocks below.
            if (rbSelectedArea.getText().toString().equalsIgnoreCase(getString(R.string.radio_accept))) {
                strAreaTxt = "Y";
            } else {
                strAreaTxt = "N";
            }
            if (rbSelectedPeremeter.getText().toString().equalsIgnoreCase(getString(R.string.radio_accept))) {
                strPeremeter = "Y";
            } else {
                strPeremeter = "N";
            }
            if (rbSelected.getText().toString().equalsIgnoreCase(getString(R.string.radio_accept))) {
                strShape = "Y";
            } else {
                strShape = "N";
            }

            strShapeRemark = edt_shape_remark.getText().toString();
            strPeremeterRemark = edt_perimeter_remark.getText().toString();
            strAreaRemark = edt_area_remark.getText().toString();
            strOtherRemark = edt_other_remark.getText().toString();


            // Remarks are checked in the fixed order shape, perimeter, area, other, and only the
            // first empty one is reported; text made only of spaces is not empty and passes.
            if (strShapeRemark.equalsIgnoreCase("")) {
                showToast("Please enter remark for shape");
            } else if (strPeremeterRemark.equalsIgnoreCase("")) {
                showToast("Please enter remark for paremeter");
            } else if (strAreaRemark.equalsIgnoreCase("")) {
                showToast("Please enter remark for area");
            } else if (strOtherRemark.equalsIgnoreCase("")) {
                showToast("Please enter remark for other");
            } else {
                uploadGTVerificationDataToServer(strShape, strPeremeter, strAreaTxt, strShapeRemark, strPeremeterRemark, strAreaRemark, strOtherRemark);
            }
        });
        // Toggles between the two sizes using the isFullScreen flag, which fullScreen and
        // exitFullScreen each set after resizing.
        btn_full_screen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isFullScreen) {
                    exitFullScreen();
                } else {
                    fullScreen();
                }
            }
        });
        setPageData();
    }

    /**
     * Sizes the map card to the whole display in pixels; the cast to LinearLayout.LayoutParams
     * requires the card's parent to be a LinearLayout, or it throws ClassCastException.
     */
    private void fullScreen() {
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        int height = displaymetrics.heightPixels;
        int width = displaymetrics.widthPixels;
        LinearLayout.LayoutParams mapParams = (LinearLayout.LayoutParams) linear_map.getLayoutParams();
        mapParams.width = width;
        mapParams.height = height;
        linear_map.setLayoutParams(mapParams);
        isFullScreen = true;
    }

    /**
     * Restores the card to full display width and a fixed height of 250 dp, converted to pixels
     * through the display density.
     */
    private void exitFullScreen() {
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        LinearLayout.LayoutParams mapParams = (LinearLayout.LayoutParams) linear_map.getLayoutParams();
        mapParams.width = displaymetrics.widthPixels;
        // For example, a density of 2.0 gives 250 × 2.0 = 500 pixels, and 2.75 gives 687 after
        // truncation by the int cast.
        mapParams.height = (int) (250 * displaymetrics.density);
        linear_map.setLayoutParams(mapParams);
        isFullScreen = false;
    }

    /**
     * The whole map chain starts only when the village geodatabase is present; without it the page
     * shows a toast and no map at all.
     */
    private void loadMapData() {
        progressBar.setVisibility(View.VISIBLE);
        // For village code "123456" the file looked for is
        // <dataDir>/mpRevenue/Nagriya/123456.geodatabase; a null code gives "null.geodatabase".
        dbName = strVillageCode + ".geodatabase";
        String fileNamePath = getApplicationInfo().dataDir + File.separator + "mpRevenue/Nagriya/";
        File geodatabaseFile = new File(fileNamePath + dbName);
        if (geodatabaseFile.exists()) {
            setMap();
        } else {
            progressBar.setVisibility(View.GONE);
            showToast("Geodatabase not found");
        }
    }

    /**
     * The title reads like "Name [code]  - प्लाट नं. : 17 GT", and the perimeter and area strings
     * are shown as passed, with metre and square-metre units appended.
     */
    private void setPageData() {
        txtTitle.setText(StrVillageName + " [" + strVillageCode + "]" + "  - प्लाट नं. : " + plotNo + " GT");
        txtPerimete.setText("पेरिमीटर : " + perimeter + " (meter)");
        txtPlotArea.setText("प्लाट का क्षेत्रफल : " + plot_area + " (sq meter)");
    }

    /**
     * False at start, so the first press of btn_full_screen enlarges the map.
     */
    boolean isFullScreen = false;

    /**
     * Attaches an imagery-with-labels basemap first, so something is shown while the local tile
     * package and geodatabase are still being checked.
     */
    private void setMap() {
        map = new ArcGISMap(Basemap.createImageryWithLabels());
        // Switches on the enum name as a string; states not listed only hide the progress view.
        map.addLoadStatusChangedListener(loadStatusChangedEvent -> {
            String mapLoadStatus = loadStatusChangedEvent.getNewLoadStatus().name();
            switch (mapLoadStatus) {
                case "FAILED_TO_LOAD":
                    progress.setVisibility(View.GONE);
                    showToast("Unable to load Map");
                    break;
                case "LOADING":
                    progress.setVisibility(View.VISIBLE);
                    break;
                case "LOADED":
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
            Log.d("SoiDataVerification", mapLoadStatus);
        });
        mMapView.setMap(map);
        // Runs after the map is attached and before any local package or geodatabase is opened in
        // the next step.
        ArcGISRuntimeEnvironment.setLicense(LICENSE);
        performOperationIfPermissionEnabled();
    }

    /**
     * Returns true only when the given permission is already granted; it asks for nothing.
     */
    private boolean checkPermission(String permission) {
        return ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Starts the location display, then picks the map source: online with a village .tpk goes to
     * loadTpkFile, online without one goes straight to loadGeodatabase.
     */
    private void performOperationIfPermissionEnabled() {
        setCurrentLocation();
        if (Utility.isConnectingToInternet(this)) {
            String fileNamePath = getApplicationInfo().dataDir + File.separator + "mpRevenue/Nagriya/";
            File tpkFile = new File(fileNamePath + strVillageCode + ".tpk");
            if (tpkFile.exists()) {
                loadTpkFile();
            } else {
                loadGeodatabase();
            }
        } else {
            // Offline always goes through loadTpkFile, which copies the bundled amravad.mmpk asset
            // when no village .tpk exists.
            loadTpkFile();
        }
    }

    /**
     * Recentres the map on the device position; an exception from the location display is only
     * logged, so the map still loads without location.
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

    /**
     * Builds a tiled basemap from the village .tpk when that file exists, then opens a mobile map
     * package and, once that is done, hands on to loadGeodatabase.
     */
    private void loadTpkFile() {
        if (mMapView != null) {
            try {
                String fileNamePath = getApplicationInfo().dataDir + File.separator + "mpRevenue/Nagriya/";
                File tpkFile = new File(fileNamePath + strVillageCode + ".tpk");
                String tpkFilePath = getApplicationInfo().dataDir + File.separator + "mpRevenue/Nagriya/" + strVillageCode + ".tpk";
                // Without a village .tpk, the amravad.mmpk asset is copied to external storage and
                // used as the package file instead.
                if (!tpkFile.exists()) {
                    File mmpkFileFromInputStream = createFileFromInputStream(getAssets().open("amravad.mmpk"));
                    tpkFile = mmpkFileFromInputStream;
                }
                // This tiled basemap replaces the imagery map that setMap attached, when the
                // village tile package exists.
                ArcGISTiledLayer mArcGISLayer = new ArcGISTiledLayer(tpkFilePath);
                Basemap baseMap = new Basemap(mArcGISLayer);
                ArcGISMap map = new ArcGISMap(baseMap);
                // The map is swapped only when the .tpk is on disk; otherwise the imagery map from
                // setMap stays in place.
                if (new File(tpkFilePath).exists())
                    mMapView.setMap(map);
                // A null here means the asset copy failed, so the package step is skipped and only
                // the geodatabase layers are loaded.
                if (tpkFile == null) {
                    loadGeodatabase();
                    return;
                }
                MobileMapPackage mmpk = new MobileMapPackage(tpkFile.getAbsolutePath());
                // loadGeodatabase runs inside this listener after any package map has been set, so
                // enableLayers adds the layers to that final map and not to one that is about to
                // be replaced.
                mmpk.addDoneLoadingListener(new Runnable() {
                    @Override
                    public void run() {
                        // Only the first map in the package is shown, and only when the package
                        // loaded and holds at least one map.
                        if (mmpk.getLoadStatus() == LoadStatus.LOADED && !mmpk.getMaps().isEmpty()) {
                            mMapView.setMap(mmpk.getMaps().get(0));
                        }
                        // Called whether or not the package loaded, so the plot layers still
                        // appear over the basemap already on screen.
                        loadGeodatabase();
                    }
                });
                mmpk.loadAsync();
            } catch (Exception e) {
                e.printStackTrace();
                progressBar.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Opens the village geodatabase, picks the table-name pair, adds the plots layer and, when it
     * has data, the abadi layer whose visibility the checkbox then toggles.
     */
    private void loadGeodatabase() {
        try {
            String fileNamePath = getApplicationInfo().dataDir + File.separator + "mpRevenue/Nagriya/" + dbName;
            geodatabase = new Geodatabase(fileNamePath);
            geodatabase.loadAsync();
            // Every outcome of the load ends the progressBar spinner that loadMapData started.
            geodatabase.addDoneLoadingListener(() -> {
                progressBar.setVisibility(View.GONE);
                if (geodatabase.getLoadStatus() == LoadStatus.LOADED) {
                    // Use the table names that exist in this geodatabase
                    try {
                        // A geodatabase with a "Plots43N" table uses the 43N-suffixed names for
                        // both tables; any other uses "Plots" and "Abadi_Kharsa".
                        GeodatabaseFeatureTable geodatabaseFeatureTable = geodatabase.getGeodatabaseFeatureTable("Plots43N");
                        if (geodatabaseFeatureTable == null) {
                            TBL_PLOTS = "Plots";
                            TBLABADI_KHASRA = "Abadi_Kharsa";
                        } else {
                            TBL_PLOTS = "Plots43N";
                            TBLABADI_KHASRA = "Abadi_Kharsa43N";
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The plots layer is kept in featureLayer so that search and identify can
                    // select features on it.
                    FeatureLayer plotsLayer = createLayer(geodatabase, TBL_PLOTS);
                    featureLayer = plotsLayer;
                    enableLayers(plotsLayer);

                    // createLayer returns null when the table is absent, so the abadi layer is
                    // optional.
                    FeatureLayer layer = createLayer(geodatabase, TBLABADI_KHASRA);
                    try {
                        if (layer != null) {
                            // The checkbox is checked and given a listener only when the abadi
                            // table has a non-empty extent; otherwise it keeps its layout state
                            // and does nothing.
                            if (!layer.getFeatureTable().getExtent().isEmpty()) {
                                enableLayers(layer);
                                check_aabadi.setChecked(true);
                                // Checking the box adds the layer back to the current map and
                                // unchecking removes it, so the layer object is reused and not
                                // rebuilt.
                                check_aabadi.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                                    @Override
                                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                        if (layer != null) {
                                            if (isChecked) {
                                                enableLayers(layer);
                                            } else {
                                                disableLayers(layer);
                                            }
                                        }
                                    }
                                });
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    Toast.makeText(getApplicationContext(), "Geodatabase failed to load!", Toast.LENGTH_LONG).show();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Adds to the operational layers of whichever map the MapView holds now, so a later map swap
     * leaves this layer behind on the old map.
     */
    final void enableLayers(FeatureLayer feature_layer) {
        mMapView.getMap().getOperationalLayers().add(feature_layer);
    }

    /**
     * Removing a layer that is not on the current map leaves that map unchanged.
     */
    final void disableLayers(FeatureLayer feature_layer) {
        mMapView.getMap().getOperationalLayers().remove(feature_layer);
    }

    /**
     * Warns when GPS is off, then restarts the location display.
     */
    public void onCurrentLocationClick() {
        gpsAvailableOperation();
        setCurrentLocation();
    }

    /**
     * Only the GPS provider is tested; network-based location being on does not stop the prompt.
     */
    private void gpsAvailableOperation() {
        LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            buildAlertMessageNoGps();
        }
    }

    /**
     * The dialog cannot be dismissed by tapping outside; Yes opens the system location settings
     * and No only closes it.
     */
    private void buildAlertMessageNoGps() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Your GPS seems to be disabled, do you want to enable it?")
                .setCancelable(false)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int id) {
                        startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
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
     * Wraps a named table in a feature layer and, once the layer loads with data, zooms to it and
     * keeps the scale label current.
     */
    private FeatureLayer createLayer(Geodatabase geodatabase, String TABLE_NAME) {
        GeodatabaseFeatureTable geodatabaseFeatureTable = geodatabase.getGeodatabaseFeatureTable(TABLE_NAME);
        // Callers must handle null, which means the table name is not in this geodatabase.
        if (geodatabaseFeatureTable == null) {
            return null;
        }
        geodatabaseFeatureTable.loadAsync();
        FeatureLayer layer = new FeatureLayer(geodatabaseFeatureTable);
        // With two layers loaded, each one with data moves the viewpoint and adds its own scale
        // listener, so the one that finishes last decides the initial view.
        layer.addDoneLoadingListener(() -> {
            if (layer != null) {
                if (layer.getLoadStatus() == LoadStatus.LOADED) {
                    if (layer.getFeatureTable().getExtent().isEmpty()) {
                        return;
                    }
                    // The label is set just after the viewpoint request is made, so it can show
                    // the scale from before the zoom until the listener below updates it.
                    mMapView.setViewpointAsync(new Viewpoint(layer.getFullExtent()));
                    tScale.setText("Approx. Scale 1: " + Math.round(mMapView.getMapScale()));
                    // A map scale of 2345.6 is shown as "Approx. Scale 1: 2346", since Math.round
                    // rounds to the nearest whole number.
                    mMapView.addMapScaleChangedListener(new MapScaleChangedListener() {
                        @Override
                        public void mapScaleChanged(MapScaleChangedEvent mapScaleChangedEvent) {
                            tScale.setText("Approx. Scale 1: " + Math.round(mMapView.getMapScale()));
                        }
                    });
                } else {
                    Toast.makeText(getApplicationContext(), "Feature Layer failed to load!", Toast.LENGTH_LONG).show();
                }
            }
        });
        return layer;
    }

    /**
     * Resumes map drawing and restarts the location display that onPause stopped.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (mMapView != null) {
            mMapView.resume();
        }
        if (mLocationDisplay != null && !mLocationDisplay.isStarted()) {
            mLocationDisplay.startAsync();
        }
    }

    /**
     * Stops location updates before pausing the map view, and both are checked for null because
     * loading may never have reached them.
     */
    @Override
    public void onPause() {
        if (mLocationDisplay != null) {
            mLocationDisplay.stop();
        }
        if (mMapView != null) {
            mMapView.pause();
        }
        super.onPause();
    }

    /**
     * Closes the geodatabase and disposes of the map view before the superclass teardown,
     * releasing the file and the map resources.
     */
    @Override
    public void onDestroy() {
        if (geodatabase != null) {
            geodatabase.close();
        }
        if (mMapView != null) {
            mMapView.dispose();
        }
        super.onDestroy();
    }

    /**
     * Identifies on the current featureLayer at a screen point with a 1-pixel tolerance, no popups
     * only, and at most one result.
     */
    private void identifyResultOnSingleTab(android.graphics.Point screenPoint) {
        ListenableFuture<IdentifyLayerResult> identifyFuture = mMapView.identifyLayerAsync(featureLayer, screenPoint, 1, false, 1);

        identifyFuture.addDoneListener(new Runnable() {
            @Override
            public void run() {
                try {
                    IdentifyLayerResult geoElementsList = identifyFuture.get();
                    // featureLayer is replaced by the layer content the identify reports, so later
                    // searches select on that layer.
                    if (geoElementsList.getLayerContent() instanceof FeatureLayer) {
                        featureLayer = (FeatureLayer) geoElementsList.getLayerContent();
                    }
                    if (geoElementsList.getElements().isEmpty()) {
                        return;
                    }
                    GeoElement element = geoElementsList.getElements().get(0);
                    if (element instanceof Feature) {
                        identifiedFeature = (Feature) element;
                        attri = identifiedFeature.getAttributes();
                    }
                } catch (InterruptedException | ExecutionException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Copies the stream in 1024-byte chunks to amravad.mmpk in the external folder named by
     * R.string.mpRevenue, returning that file or null if any write fails.
     */
    private File createFileFromInputStream(InputStream inputStream) {
        OutputStream outputStream = null;
        try {
            File f = new File(Environment.getExternalStorageDirectory() + File.separator + getResources().getString(R.string.mpRevenue), "amravad.mmpk");
            outputStream = new FileOutputStream(f);
            byte[] buf = new byte[1024];
            int len;

            // read returns -1 at end of stream, which ends the loop; a 1024-byte buffer never
            // yields 0 from a read.
            while ((len = inputStream.read(buf)) > 0) {
                outputStream.write(buf, 0, len);
            }
            outputStream.close();
            inputStream.close();
            return f;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (outputStream != null) outputStream.close();
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Reached only after an IOException; the null return tells loadTpkFile to skip the
        // package.
        return null;
    }

    /**
     * Plays the view animation even when the plot number is empty, and only a non-empty value goes
     * on to search.
     */
    public void onSearchClick(View view, String plotNo) {
        view.startAnimation(AnimationUtils.loadAnimation(this, R.anim.view_anim));
        if (TextUtils.isEmpty(plotNo)) {
            return;
        }
        // search the text in the feature layer
        searchForState(plotNo);
        // hide the keyboard after searching
        hideKeyboardFrom(this, view);
    }

    /**
     * Searches the plots table for the given plot serial number and zooms to the first match.
     */
    public void searchForState(final String searchString) {
        // Resets the basemap of the current map to imagery with labels before every search, so a
        // tiled village basemap is replaced.
        if (mMapView.getMap() != null) {
            mMapView.getMap().setBasemap(Basemap.createImageryWithLabels());
        }
        if (featureLayer != null) {
            featureLayer.clearSelection();
        }
        // only numeric serial numbers are put into the where clause
        if (searchString == null || !searchString.matches("-?\\d+")) {
            Toast.makeText(getApplicationContext(), "प्राप्त नहीं हुआ", Toast.LENGTH_SHORT).show();
            return;
        }
        QueryParameters query = new QueryParameters();
        query.setWhereClause("soi_plot_serial_no = " + searchString);

        // Needs the geodatabase loaded and TBL_PLOTS chosen, so a search only works after
        // loadGeodatabase has finished.
        geodatabaseFeatureTable = geodatabase.getGeodatabaseFeatureTable(TBL_PLOTS);
        final ListenableFuture<FeatureQueryResult> future = geodatabaseFeatureTable.queryFeaturesAsync(query);
        future.addDoneListener(new Runnable() {
            @Override
            public void run() {
                // call get on the future to get the result
                try {
                    FeatureQueryResult result = future.get();
                    if (result.iterator().hasNext()) {
                        // get the extent of the first feature in the result to zoom to
                        Feature feature = result.iterator().next();
                        Envelope envelope = feature.getGeometry().getExtent();
                        // Zooms to the first match's envelope with 10 pixels of padding and
                        // selects it; any further matches are ignored.
                        mMapView.setViewpointGeometryAsync(envelope, 10);
                        if (featureLayer != null) {
                            featureLayer.selectFeature(feature);
                        }
                    } else {
                        Toast.makeText(getApplicationContext(), "प्राप्त नहीं हुआ", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    String error = "Feature search failed for: " + searchString + ". Error=" + e.getMessage();
                    Toast.makeText(getApplicationContext(), error, Toast.LENGTH_SHORT).show();
                    Log.e(getResources().getString(R.string.app_name), error);
                }

            }
        });
    }

    /**
     * Wraps the answers in an outer object under "InputString", with the user id from local
     * registration, the current time and the last GPS fix.
     */
    private JSONObject createJsonRequest(String strShape, String strPeremeter, String strAreaTxt, String strShapeRemark, String strPeremeterRemark, String strAreaRemark, String strOtherRemark) {
        JSONObject jsonObjectRequest = new JSONObject();
        JSONObject jsonObject = new JSONObject();
        RegistrationDto registrationDetail = databaseHelper.getRegistrationDetail();

        String dateTime = Utility.totalDateFormat.format(new Date());
        // Element 0 is latitude and element 1 is longitude, matching the GT_Latitude and
        // GT_Longitude keys below.
        String[] location = getCurrentLocation();

        try {
            jsonObject.put("Is_GT_Completed", "Y");
            jsonObject.put("Agree_With_Shape", strShape);
            jsonObject.put("Agree_With_Shape_Remark", strShapeRemark);
            jsonObject.put("Agree_With_Area", strAreaTxt);
            jsonObject.put("Agree_With_Perimeter", strPeremeter);
            jsonObject.put("Agree_With_Area_Remark", strAreaRemark);
            jsonObject.put("Agree_With_Perimeter_Remark", strPeremeterRemark);
            jsonObject.put("Complete_Remark", strOtherRemark);
            jsonObject.put("SoI_Village_LGD_Code", strVillageCode);
            jsonObject.put("SoI_Plot_Serial_No", plotNo);
            jsonObject.put("GT_Done_By", registrationDetail.getUserId());
            jsonObject.put("GT_Done_On", dateTime);
            jsonObject.put("GT_Latitude", location[0]);
            jsonObject.put("GT_Longitude", location[1]);
            // Nesting happens last, so the outer object carries the inner one with all fields put
            // before it.
            jsonObjectRequest.put("InputString", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return jsonObjectRequest;
    }


    /**
     * Checks connectivity and a GPS fix first, then posts the request asynchronously; progress is
     * shown before the checks and dismissed on every path that ends.
     */
    private void uploadGTVerificationDataToServer(String strShape, String strPeremeter, String strAreaTxt, String strShapeRemark, String strPeremeterRemark, String strAreaRemark, String strOtherRemark) {

        if (!Utility.isConnectingToInternet(this)) {
            showToast(getString(R.string.please_check_your_internet_connection));
            return;
        }
        showProgress();
        try {
            // getCurrentLocation reads this same last-known GPS location without a null check, so
            // this guard must run before createJsonRequest.
            if (((LocationManager) getSystemService(Context.LOCATION_SERVICE))
                    .getLastKnownLocation(LocationManager.GPS_PROVIDER) == null) {
                dismissProgress();
                showToast("Current location not available yet, please wait for a GPS fix");
                return;
            }
            new RestClient(getApplicationContext()).getWebService().updNagriyaPlotSurveyDetails(Utility.convertJsonToRequestBody(createJsonRequest(strShape, strPeremeter, strAreaTxt, strShapeRemark, strPeremeterRemark, strAreaRemark, strOtherRemark))).enqueue(new Callback<ServiceResponse>() {
                @Override
                public void onResponse(Call<ServiceResponse> call, Response<ServiceResponse> response) {
                    dismissProgress();
                    // A response without a body only hides the progress indicator, and no message
                    // is shown.
                    if (response.body() != null) {
                        try {
                            ServiceResponse serviceResponse = response.body();

                            // Success is the string "200" in the response code, ignoring case; any
                            // other code shows the server message through the failure form of the
                            // alert.
                            if (serviceResponse.getResponseCode().equalsIgnoreCase("200")) {
                                showAlert(GTDetailActivity.this, serviceResponse.getResponseMessage(), true);
                            } else {
                                showAlert(GTDetailActivity.this, serviceResponse.getResponseMessage(), false);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Call<ServiceResponse> call, Throwable t) {
                    dismissProgress();
                    showToast("Error! " + t.toString());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            dismissProgress();
            showToast("Server Error : " + e.getMessage());
        }
    }

    /**
     * Expects a non-null last-known GPS location, which uploadGTVerificationDataToServer checks
     * before this runs.
     */
    private String[] getCurrentLocation() {
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        Location loc = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        double longitude = loc.getLongitude();
        double latitude = loc.getLatitude();
        String[] str = new String[2];
        // String concatenation uses Double.toString, so a latitude of 23.25 becomes "23.25" and
        // very small magnitudes may appear in exponent form.
        str[0] = "" + latitude;
        str[1] = "" + longitude;
        Log.e("GTDetailActivity", "getCurrentLocation: " + longitude + ":" + latitude);
        return str;
    }

}
