/*
 * Shows one village plot on an ArcGIS map next to a ground-truthing form, and posts the surveyor's
 * verdict on the plot's shape, perimeter and area to the server. onCreate binds the views and
 * reads the intent extras, then checks for the village geodatabase file. If the file is there, it
 * builds a map and starts the location display. It then loads either the village tile package or a
 * bundled mobile map package, and only after that opens the geodatabase and adds the plot and
 * abadi layers. The village code read from the intent names every local file. The plot table name
 * picked while the geodatabase loads is later used by the search, and the plot layer is shared by
 * search and identify. Submitting checks the form, reads the last GPS fix and the stored user id,
 * and sends one JSON request through Retrofit.
 */
package brivotia.revenue.app.swamitva.groundtruthing;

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
import java.util.List;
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

public class GTDetailActivity extends BaseActivity {
    /**
     * Passed to ArcGISRuntimeEnvironment.setLicense in setMap, right after the first map is
     * attached to the view.
     */
    private static final String LICENSE = "YOUR_ARCGIS_RUNTIME_LICENSE_KEY";
    /**
     * Imagery map made in setMap. loadTpkFile puts its own map on the view when a tile package
     * exists, so this field is then no longer the map on screen.
     */
    private ArcGISMap map;
    private GeodatabaseFeatureTable geodatabaseFeatureTable;
    private static final String[] reqPermission = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
    };
    private static int requestCode = 2;
    private static final String DB_FOLDER_PATH = Environment.getExternalStorageDirectory()+"/mpRevenue/Swamitva/";
    /**
     * Set in loadMapData to "<villageCode>.geodatabase", for example "482345.geodatabase".
     * loadGeodatabase builds its path from this, so loadMapData must run first.
     */
    private String dbName;
    boolean isFullScreen = false;
    /**
     * Plot layer set once the geodatabase loads. Search selects features on it, and
     * identifyResultOnSingleTab may replace it with the layer it identifies.
     */
    private FeatureLayer featureLayer;

    @BindView(R.id.rg_area)
    RadioGroup rg_area;

    @BindView(R.id.rg_perimeter)
    RadioGroup rg_perimeter;

    @BindView(R.id.rg_shape)
    RadioGroup rg_shape;

    @BindView(R.id.edt_other_remark)
    EditText edt_other_remark;

    @BindView(R.id.edt_perimeter_remark)
    EditText edt_perimeter_remark;

    @BindView(R.id.edt_area_remark)
    EditText edt_area_remark;

    @BindView(R.id.edt_shape_remark)
    EditText edt_shape_remark;

    /**
     * Filled from intent extras by getInteData. A missing extra leaves null, which prints as
     * "null" wherever these strings are joined, for example in file names and the title.
     */
    String strVillageCode = "",StrVillageName = "";
    String perimeter = "",plot_area = "",plotNo = "";
    /**
     * Null until the geodatabase finishes loading, then either the "43N" table names or the plain
     * ones. searchForState reads TBL_PLOTS, so a search only works after that point.
     */
    private String TBL_PLOTS;
    private String TBLABADI_KHASRA;

    /**
     * progress follows the map's load status, while progressBar covers the geodatabase load, from
     * loadMapData until its done-loading callback.
     */
    ProgressBar progress,progressBar;
    Geodatabase geodatabase;
    MapView mMapView;
    ImageButton ib_curr_location;
    private LocationDisplay mLocationDisplay;
    DatabaseHelper databaseHelper;
    /**
     * Both are written only by identifyResultOnSingleTab, from the first element it identifies.
     */
    private Feature identifiedFeature;
    private Map<String, Object> attri;
    CheckBox check_aabadi;
    @BindView(R.id.tv_scale)
    TextView tScale;
    RadioGroup rgArea,rgPeremeter,rgShape,rg_result;
    EditText edd_remark;
    @BindView(R.id.btn_submit)
    Button btn_submit;
    ImageView btn_full_screen;
    TextView txtPerimete,txtPlotArea,txtTitle;
    /**
     * Holds the map. The resize code casts its layout params to LinearLayout.LayoutParams, so its
     * parent in the layout must be a LinearLayout.
     */
    CardView linear_map;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // inIt must run before loadMapData, because loadMapData reads the village code and
        // progressBar that inIt sets up.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gt_detail);
        inIt();
        loadMapData();
    }

    /**
     * Reads the five extras the caller puts on the intent. Nothing here checks them, so any of
     * them may be null.
     */
    private void getInteData() {
        strVillageCode = getIntent().getStringExtra("VILLAGE_CODE");
        StrVillageName = getIntent().getStringExtra("VILLAGE_NAME");
        perimeter = getIntent().getStringExtra("PERIMETER");
        plot_area = getIntent().getStringExtra("PLOT_AREA");
        plotNo = getIntent().getStringExtra("PLOT_NO");
    }

    /**
     * ButterKnife.bind comes first, and findViewById then assigns several of the same fields
     * again. tScale and btn_submit end up on the same view ids either way. setPageData runs last
     * because it writes into the text views found above.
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
        // Submit checks its inputs in a fixed order: first that all three radio groups have a
        // choice, then that each remark is non-empty in the order shape, perimeter, area, other.
        // The first failed check shows a toast and stops, so only one message appears per tap.
        btn_submit.setOnClickListener(view -> {
            rg_shape = findViewById(R.id.rg_shape);
            // getCheckedRadioButtonId gives -1 when nothing is checked, and findViewById(-1) gives
            // null, which is what the null check below catches.
            RadioButton radioButtonShape = findViewById(rg_shape.getCheckedRadioButtonId());
            rg_perimeter = findViewById(R.id.rg_perimeter);
            RadioButton radioButtonPerimeter = findViewById(rg_perimeter.getCheckedRadioButtonId());
            rg_area = findViewById(R.id.rg_area);
            RadioButton radioButtonArea = findViewById(rg_area.getCheckedRadioButtonId());
            if (radioButtonShape == null || radioButtonPerimeter == null || radioButtonArea == null) {
                showToast("Please select an option for shape, perimeter and area");
                return;
            }

            // The answer is "Y" only when the checked button's text matches R.string.radio_accept,
            // ignoring case; any other label gives "N".
            String strAreaTxt =  radioButtonArea.getText().toString().equalsIgnoreCase(getString(R.string.radio_accept)) ? "Y" : "N";
            String strPeremeter = radioButtonPerimeter.getText().toString().equalsIgnoreCase(getString(R.string.radio_accept)) ? "Y" : "N";
            String strShape = radioButtonShape.getText().toString().equalsIgnoreCase(getString(R.string.radio_accept)) ? "Y" : "N";

            String shapeRemark = edt_shape_remark.getText().toString();
            String peremeterRemark = edt_perimeter_remark.getText().toString();
            String areaRemark = edt_area_remark.getText().toString();
            String otherRemark = edt_other_remark.getText().toString();

            // Only a truly empty string is refused, so a remark of just spaces passes all four
            // checks.
            if (shapeRemark.equalsIgnoreCase("")) {
                showToast("Please enter remark for shape");
                return;
            }

            if (peremeterRemark.equalsIgnoreCase("")) {
                showToast("Please enter remark for paremeter");
                return;
            }

            if (areaRemark.equalsIgnoreCase("")) {
                showToast("Please enter remark for area");
                return;
            }

            if (otherRemark.equalsIgnoreCase("")) {
                showToast("Please enter remark for other");
                return;
            }


            // Reached only when all three choices and all four remarks are present.
            uploadGTVerificationDataToServer(strShape,strPeremeter,strAreaTxt,shapeRemark,peremeterRemark,areaRemark,otherRemark);
        });

        btn_full_screen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isFullScreen is the only state that says which size the card has. Each helper
                // sets it after resizing, so taps alternate between the two sizes.
                if(isFullScreen)
                    exitFullScreen();
                else
                    fullScreen();
            }
        });

        setPageData();
    }

    /**
     * Stretches the map card to the full display size in pixels, for example 1080 by 2340, taken
     * from the current display metrics.
     */
    private void fullScreen() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        final LinearLayout.LayoutParams LLParams =  (LinearLayout.LayoutParams)linear_map.getLayoutParams();
        LLParams.width = displayMetrics.widthPixels;
        LLParams.height = displayMetrics.heightPixels;
        linear_map.setLayoutParams(LLParams);
        isFullScreen = true;
    }

    /**
     * Keeps full width but sets the height back to 250 dp converted to pixels.
     */
    private void exitFullScreen() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        final LinearLayout.LayoutParams LLParams =  (LinearLayout.LayoutParams)linear_map.getLayoutParams();
        LLParams.width = displayMetrics.widthPixels;
        float scale = displayMetrics.density;
        // The cast truncates. At density 2.75, 250 times 2.75 is 687.5, which becomes 687 px.
        int dpWidthInPx  = (int)(scale * 250.0F);
        LLParams.height = dpWidthInPx;
        linear_map.setLayoutParams(LLParams);
        isFullScreen = false;
    }

    /**
     * Goes on to setMap only when the village geodatabase exists under the app's private data
     * directory. Otherwise it hides the spinner, shows a toast, and no map or layers are built.
     */
    private void loadMapData() {
        progressBar.setVisibility(View.VISIBLE);
        dbName=strVillageCode+".geodatabase";

        String folderPath= getApplicationInfo().dataDir+File.separator+"mpRevenue/Swamitva/";
        File geodatabaseFile = new File(folderPath+dbName);
        if(geodatabaseFile.exists()){
            setMap();
        } else {
            progressBar.setVisibility(View.GONE);
            showToast("Geodatabase not found");
        }
    }

    private void setPageData() {
        // Title is "<village name> [<village code>]", then the plot number label and the plot
        // number, then "GT". The other two lines show perimeter and area exactly as they came in
        // the intent.
        txtTitle.setText(StrVillageName+" ["+strVillageCode+"]"+" "+" - प्लाट नं. : "+plotNo+" GT");
        txtPerimete.setText("पेरिमीटर : "+perimeter);
        txtPlotArea.setText("प्लाट का क्षेत्रफल : "+plot_area);
    }

    /**
     * Attaches an imagery-with-labels map right away, so the view has a map while local data
     * loads. Its load listener drives the progress spinner.
     */
    private void setMap() {
        map = new ArcGISMap(Basemap.createImageryWithLabels());

        map.addLoadStatusChangedListener(new LoadStatusChangedListener() {
            @Override
            public void loadStatusChanged(LoadStatusChangedEvent loadStatusChangedEvent) {
                String status = loadStatusChangedEvent.getNewLoadStatus().name();
                // The switch matches on the enum constant's name. Any status not listed falls to
                // default and hides the spinner.
                switch (status) {
                    case "NOT_LOADED":
                        progress.setVisibility(View.GONE);
                        showToast("Map not loaded");
                        break;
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
                    default:
                        progress.setVisibility(View.GONE);
                }
                // Every status change is logged, including LOADING.
                Log.d("SoiDataVerification",status);
            }
        });
        mMapView.setMap(map);
            /* License Method */
        ArcGISRuntimeEnvironment.setLicense(LICENSE);

        // The license is set after the map is attached and before local packages load.
        performOperationIfPermissionEnabled();
    }

    /**
     * True only when the given permission is already granted. It never asks for permission.
     */
    private boolean checkPermission(String mPermission) {
        return ContextCompat.checkSelfPermission(this
                , mPermission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * The location display always starts first. When online, the tile package is used if it
     * exists, otherwise the geodatabase loads straight onto the imagery map. When offline,
     * loadTpkFile always runs and falls back to the bundled package itself.
     */
    private void performOperationIfPermissionEnabled() {
        setCurrentLocation();
        if (Utility.isConnectingToInternet(this)) {
            // load mobile package file
            String folderPath= getApplicationInfo().dataDir+File.separator+"mpRevenue/Swamitva/";
            if(new File(folderPath+ strVillageCode+".tpk").exists())
                loadTpkFile();
            else
                loadGeodatabase();//if tpk file not exists
        } else {
            // load mobile package file
            loadTpkFile();
        }

    }

    private void setCurrentLocation() {
        try {
            // startAsync runs only when the display is not already started, so calling this again,
            // as onCurrentLocationClick does, does not restart it. Any failure is printed and the
            // map stays without a location display.
            mLocationDisplay = mMapView.getLocationDisplay();

            // After the location data source is started, the map follows the location
            // displayed on the map
            mLocationDisplay.setAutoPanMode(LocationDisplay.AutoPanMode.RECENTER);
            if (!mLocationDisplay.isStarted())
                mLocationDisplay.startAsync();

        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    /**
     * Both File and path point to "<villageCode>.tpk" in the app data folder. When that file
     * exists it becomes the basemap, and either way loading a MobileMapPackage is the step that
     * leads to loadGeodatabase.
     */
    private void loadTpkFile() {
        if (mMapView != null) {
            try {
                String folderPath= getApplicationInfo().dataDir+File.separator+"mpRevenue/Swamitva/";
                File TpkfolderPath = new File(folderPath+ strVillageCode+".tpk");
                String path = getApplicationInfo().dataDir+File.separator+"mpRevenue/Swamitva/"+ strVillageCode+".tpk";

                File mmpkFile = TpkfolderPath;
                // Without a tpk file the bundled mmpk is copied out and loaded only so its
                // done-loading callback can start the geodatabase load; the tpk map below is
                // shown only when the tpk exists.
                if (!TpkfolderPath.exists()) {
                    // fall back to the bundled mobile map package
                    InputStream myInput = this.getAssets().open("amravad.mmpk");
                    // Null here means the copy failed with an IOException.
                    mmpkFile = createFileFromInputStream(myInput);
                }

                // set the map to be displayed in this view
                ArcGISTiledLayer tiledLayer = new ArcGISTiledLayer(path);
                ArcGISMap map = new ArcGISMap(new Basemap(tiledLayer));

                // This swaps out the imagery map from setMap, so later enableLayers calls add the
                // plot layers to this tile map instead.
                if (TpkfolderPath.exists())
                    mMapView.setMap(map);
                if (mmpkFile == null) {
                    loadGeodatabase();
                    return;
                }

                // When the tile package exists, mmpkFile still points to that .tpk file, and it is
                // opened as a mobile map package. The done-loading listener runs whether loading
                // succeeds or fails, so loadGeodatabase is reached in both cases.
                MobileMapPackage mmp = new MobileMapPackage(mmpkFile.getAbsolutePath());
                mmp.addDoneLoadingListener(new Runnable() {

                    @Override
                    public void run() {
                        loadGeodatabase();
                    }
                });
                mmp.loadAsync();


            } catch (Exception e) {
                // If anything above throws, the geodatabase is not loaded and only the spinner is
                // hidden.
                e.printStackTrace();
                progressBar.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Opens "<dbName>" from the app data folder. Everything after the load (table name choice,
     * plot layer, abadi layer and checkbox wiring) runs inside the done-loading callback.
     */
    private void loadGeodatabase() {
        try{
            // create geodatabase
            String gdbPath = getApplicationInfo().dataDir+File.separator+"mpRevenue/Swamitva/"+dbName;
            geodatabase = new Geodatabase(gdbPath);
            geodatabase.loadAsync();

            // The spinner is hidden as soon as loading finishes, whether it succeeded or not.
            geodatabase.addDoneLoadingListener(() -> {
                progressBar.setVisibility(View.GONE);
                if (geodatabase.getLoadStatus() == LoadStatus.LOADED) {

                    try {
                        // getGeodatabaseFeatureTable returns null when no table has that name. So
                        // a geodatabase holding "Plots43N" uses the 43N pair of table names, and
                        // any other uses the plain pair.
                        GeodatabaseFeatureTable tblPlots43N = geodatabase.getGeodatabaseFeatureTable("Plots43N");
                        if ( tblPlots43N != null){
                            TBL_PLOTS = "Plots43N";
                            TBLABADI_KHASRA = "Abadi_Kharsa43N";
                        } else {
                            TBL_PLOTS = "Plots";
                            TBLABADI_KHASRA = "Abadi_Kharsa";
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // createLayer gives null when the table is missing. The result also becomes
                    // featureLayer, which search and identify use.
                    FeatureLayer plotLayer = createLayer(geodatabase,TBL_PLOTS);
                    featureLayer = plotLayer;
                    enableLayers(plotLayer);

                    FeatureLayer aabadiLayer =  createLayer(geodatabase,TBLABADI_KHASRA);
                    try{
                        if(aabadiLayer!=null){
                            // The abadi layer is shown, and the checkbox ticked and wired, only
                            // when its table has a non-empty extent. Otherwise the checkbox keeps
                            // its layout state and has no listener.
                            if(!aabadiLayer.getFeatureTable().getExtent().isEmpty())
                            {
                                enableLayers(aabadiLayer);
                                check_aabadi.setChecked(true);
                                check_aabadi.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                                    @Override
                                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                        if(aabadiLayer != null){
                                            // Checking adds the layer back to the operational
                                            // layers and unchecking removes it, so its draw order
                                            // can change after a toggle.
                                            if(isChecked)
                                                enableLayers(aabadiLayer);
                                            else
                                                disableLayers(aabadiLayer);
                                        }
                                    }
                                });
                            }

                        }
                    }catch (Exception e)
                    {
                        e.printStackTrace();
                    }

                } else {
                    // Shown on any load status other than LOADED once loading is done.
                    Toast.makeText(getApplicationContext(), "Geodatabase failed to load!", Toast.LENGTH_LONG).show();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            progressBar.setVisibility(View.GONE);
        }

    }
    /**
     * Works on whichever map the view shows at that moment, the tile map or the imagery map.
     */
    private void enableLayers(FeatureLayer featureLayer) {
        mMapView.getMap().getOperationalLayers().add(featureLayer);
    }

    private void disableLayers(FeatureLayer featureLayer) {
        mMapView.getMap().getOperationalLayers().remove(featureLayer);
    }

    /**
     * Checks the GPS provider first, which may open a prompt, then starts the location display
     * whatever the user answers.
     */
    public void onCurrentLocationClick() {
        gpsAvailableOperation();
        setCurrentLocation();
    }

    private void gpsAvailableOperation() {
        LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // Only the GPS provider is checked. Network location being on does not stop the prompt.
        if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER))
            buildAlertMessageNoGps();
    }

    /**
     * The dialog cannot be dismissed by tapping outside it. "Yes" opens the system location
     * settings and "No" just closes it.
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
     * Returns null when the table is absent, otherwise a layer whose load callback zooms to its
     * full extent and starts keeping the scale label up to date. Both the plot and abadi layers
     * come through here, so the view ends on whichever non-empty layer finishes loading last, and
     * each one adds its own scale listener.
     */
    private FeatureLayer createLayer(Geodatabase geodatabase, String TABLE_NAME) {

        GeodatabaseFeatureTable featureTable = geodatabase.getGeodatabaseFeatureTable(TABLE_NAME);
        if (featureTable == null) {
            return null;
        }else {
            featureTable.loadAsync();
            FeatureLayer layer = new FeatureLayer(featureTable);
            layer.addDoneLoadingListener(() -> {
                if (layer != null) {
                    if (layer.getLoadStatus() == LoadStatus.LOADED) {
                        // A layer with an empty extent leaves the viewpoint and scale label alone.
                        if(layer.getFeatureTable().getExtent().isEmpty()){
                            return;
                        }else{
                            mMapView.setViewpointAsync(new Viewpoint(layer.getFullExtent()));
                            // The scale is rounded to a whole number. For example, 2400.6 is shown
                            // as "Approx. Scale 1: 2401".
                            tScale.setText("Approx. Scale 1: " + Math.round(mMapView.getMapScale()));
                            mMapView.addMapScaleChangedListener(new MapScaleChangedListener() {
                                @Override
                                public void mapScaleChanged(MapScaleChangedEvent mapScaleChangedEvent) {
                                    tScale.setText("Approx. Scale 1: " + Math.round(mMapView.getMapScale()));
                                }
                            });
                        }
                    } else {
                        // Shown for any layer load status other than LOADED.
                        Toast.makeText(getApplicationContext(), "Feature Layer failed to load!", Toast.LENGTH_LONG).show();
                    }
                }
            });
            return layer;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes the map view, then restarts the location display that onPause stopped.
        if (mMapView != null) {
            mMapView.resume();
        }
        if (mLocationDisplay != null && !mLocationDisplay.isStarted()) {
            mLocationDisplay.startAsync();
        }
    }

    @Override
    public void onPause() {
        // Location updates stop before the map view pauses. super.onPause is called last.
        if (mLocationDisplay != null) {
            mLocationDisplay.stop();
        }
        if (mMapView != null) {
            mMapView.pause();
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Releases the map view's resources before the activity is destroyed. The view must not be
        // used after this.
        if (mMapView != null) {
            mMapView.dispose();
        }
        super.onDestroy();
    }

    private void identifyResultOnSingleTab(Point rawPoint) {
        // Identifies on the plot layer at a screen point with a 1 dp tolerance, ignoring popups,
        // and returns at most one element.
        final ListenableFuture<IdentifyLayerResult> identifyFuture = mMapView.identifyLayerAsync(featureLayer, rawPoint, 1.0, false, 1);
        // add a listener to the future
        identifyFuture.addDoneListener(new Runnable() {
            public void run() {
                try {
                    IdentifyLayerResult layerResult = identifyFuture.get();
                    if (layerResult.getLayerContent() instanceof FeatureLayer) {
                        // If the result's layer content is a FeatureLayer, it replaces
                        // featureLayer, which search then uses.
                        featureLayer = (FeatureLayer) layerResult.getLayerContent();
                    }
                    // get list of identified GeoElements from IdentifyLayerResult object
                    List<GeoElement> identifiedElements = layerResult.getElements();

                    // Only the first element is kept, and its attributes are copied into attri. An
                    // empty result leaves the earlier feature and attributes as they were.
                    if (!identifiedElements.isEmpty()) {
                        GeoElement identifiedElement = identifiedElements.get(0);
                        if (identifiedElement instanceof Feature) {
                            identifiedFeature = (Feature) identifiedElement;
                            // Get feature attributes
                            attri = identifiedFeature.getAttributes();
                        }
                    } else {
                        return;
                    }

                } catch (InterruptedException | ExecutionException e) {

                    // A failed or interrupted identify is printed and changes nothing.
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Copies the asset stream into "amravad.mmpk" under the external-storage folder named by
     * R.string.mpRevenue, overwriting any earlier copy. Returns the file, or null when any
     * IOException occurs.
     */
    private File createFileFromInputStream(InputStream inputStream) {
        OutputStream outputStream = null;
        try {
            // The parent folder must already exist. If it does not, FileOutputStream throws and
            // the method returns null.
            File f = new File(Environment.getExternalStorageDirectory() + File.separator + getResources().getString(R.string.mpRevenue), "amravad.mmpk");
            outputStream = new FileOutputStream(f);

            byte[] buffer = new byte[1024];
            int length = 0;

            // Copies in 1024-byte chunks until read gives -1 at the end. A 2500-byte asset is
            // written as 1024, 1024 and 452 bytes.
            while ((length = inputStream.read(buffer)) > 0) {
                outputStream.write(buffer, 0, length);
            }

            outputStream.close();
            inputStream.close();

            return f;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Runs on both paths. After a successful copy the streams are closed a second time
            // here.
            try {
                if (outputStream != null) outputStream.close();
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // Reached only after an IOException. loadTpkFile then loads the geodatabase without the
        // package.
        return null;
    }

    /**
     * Plays the tap animation, ignores empty text, runs the search, and then calls
     * hideKeyboardFrom.
     */
    public void onSearchClick(View view,String textView) {
        view.startAnimation(AnimationUtils.loadAnimation(this, R.anim.view_anim));
        String plotNo = textView;
        if (TextUtils.isEmpty(plotNo))
            return;

        searchForState(plotNo);
        hideKeyboardFrom(this, view);
    }

    /**
     * Needs the geodatabase loaded and TBL_PLOTS chosen. It first resets the basemap to imagery,
     * which replaces any tile basemap, and clears the previous selection.
     */
    public void searchForState(final String searchString) {

        if(mMapView.getMap()!=null)
            mMapView.getMap().setBasemap(Basemap.createImageryWithLabels());
        if (featureLayer != null) {
            featureLayer.clearSelection();
        }
        // create objects required to do a selection with a query
        QueryParameters query = new QueryParameters();
        // The value is added without quotes, so it is compared as a number. For example, "17"
        // gives "soi_plot_serial_no = 17".
        query.setWhereClause("soi_plot_serial_no" + " = " + searchString );
        // call select features
        geodatabaseFeatureTable = geodatabase.getGeodatabaseFeatureTable(TBL_PLOTS);

        // The query is asynchronous. Zooming and selection happen in the done listener below.
        final ListenableFuture<FeatureQueryResult> future = geodatabaseFeatureTable.queryFeaturesAsync(query);

        // add done loading listener to fire when the selection returns
        future.addDoneListener(new Runnable() {
            public void run() {
                try {
                    // call get on the future to get the result
                    FeatureQueryResult result = future.get();

                    // check there are some results
                    if (result.iterator().hasNext()) {
                        // get the extent of the first feature in the result to zoom to
                        Feature feature = result.iterator().next();
                        // Only the first match is used. The view zooms to its envelope with 10 dp
                        // padding, and the feature is selected on featureLayer.
                        Envelope envelope = feature.getGeometry().getExtent();
                        mMapView.setViewpointGeometryAsync(envelope, 10);
                        // select the feature
                        if (featureLayer != null) {
                            featureLayer.selectFeature(feature);
                        }
                    } else {
                        // Shown when the query returns no features.
                        Toast.makeText(getApplicationContext(), "प्राप्त नहीं हुआ", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any failure, including a bad where clause, is both shown in a toast and
                    // logged with the search text.
                    Toast.makeText(getApplicationContext(), "Feature search failed for: " + searchString + ". Error=" + e.getMessage(), Toast.LENGTH_SHORT).show();
                    Log.e(getResources().getString(R.string.app_name),"Feature search failed for: " + searchString + ". Error=" + e.getMessage());
                }
            }
        });

    }

    /**
     * Wraps all fields in an "InputString" object, with Is_GT_Completed fixed at "Y". It needs a
     * registration record and a last GPS fix; uploadGTVerificationDataToServer checks the fix
     * before calling this.
     */
    private JSONObject createJsonRequest(String strShape, String strPeremeter, String strAreaTxt, String shapeRemark, String peremeterRemark, String areaRemark, String otherRemark)
    {
        JSONObject jsonObjectRequest = new JSONObject();
        JSONObject inputString = new JSONObject();
        RegistrationDto registrationDto = databaseHelper.getRegistrationDetail();
        // The submission time is formatted with Utility.totalDateFormat at the moment the request
        // is built.
        String date = Utility.totalDateFormat.format(new Date());
        String[] latLng = getCurrentLocation();
        try
        {
            inputString.put("Is_GT_Completed", "Y");
            inputString.put("Agree_With_Shape", strShape);
            inputString.put("Agree_With_Shape_Remark", shapeRemark);
            inputString.put("Agree_With_Area", strAreaTxt);
            inputString.put("Agree_With_Perimeter", strPeremeter);
            inputString.put("Agree_With_Area_Remark", areaRemark);
            inputString.put("Agree_With_Perimeter_Remark", peremeterRemark);
            inputString.put("Complete_Remark", otherRemark);
            inputString.put("SoI_Village_LGD_Code", strVillageCode);
            inputString.put("SoI_Plot_Serial_No", plotNo);
            inputString.put("GT_Done_By", registrationDto.getUserId());
            inputString.put("GT_Done_On", date);
            // Element 0 is latitude and element 1 is longitude, both as decimal strings.
            inputString.put("GT_Latitude", latLng[0]);
            inputString.put("GT_Longitude", latLng[1]);
            jsonObjectRequest.put("InputString", inputString);
        }
        catch (Exception e)
        {
            // A JSONException here is printed, and whatever was put so far is still returned.
            e.printStackTrace();
        }
        return jsonObjectRequest;
    }

    /**
     * The order is: internet check, show progress, check for a GPS fix, build and enqueue the
     * request. Every exit after showProgress dismisses it.
     */
    private void uploadGTVerificationDataToServer(String strShape, String strPeremeter, String strAreaTxt, String shapeRemark, String peremeterRemark, String areaRemark, String otherRemark)
    {
        if (!Utility.isConnectingToInternet(this)) {
            showToast(getString(R.string.please_check_your_internet_connection));
            return;
        }
        showProgress();
        try {
            // Makes sure getCurrentLocation, called while the request is built, gets a non-null
            // location. A SecurityException from this call is handled by the outer catch.
            if (((LocationManager) getSystemService(Context.LOCATION_SERVICE))
                    .getLastKnownLocation(LocationManager.GPS_PROVIDER) == null) {
                dismissProgress();
                showToast("Current location not available yet, please wait for a GPS fix");
                return;
            }
            Call<ServiceResponse> updSwamitvaPlotSurveyDetails = new RestClient(getApplicationContext()).getWebService().updSwamitvaPlotSurveyDetails(Utility.convertJsonToRequestBody(createJsonRequest(strShape,strPeremeter,strAreaTxt,shapeRemark, peremeterRemark, areaRemark, otherRemark)));
            updSwamitvaPlotSurveyDetails.enqueue(new Callback<ServiceResponse>() {
                @Override
                public void onResponse(Call<ServiceResponse> call, Response<ServiceResponse> response) {
                    dismissProgress();
                    // A reply with no body only dismisses the progress and shows nothing.
                    if (response.body() != null) {
                        try
                        {
                            ServiceResponse serviceResponse = response.body();
                            // The response code is compared as a string. "200" shows the server
                            // message with true, and any other code shows it with false.
                            if(serviceResponse.getResponseCode().equalsIgnoreCase("200"))
                                showAlert(GTDetailActivity.this,serviceResponse.getResponseMessage(),true);
                            else
                                showAlert(GTDetailActivity.this,serviceResponse.getResponseMessage(),false);
                        }
                        catch (Exception e)
                        {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Call<ServiceResponse> call, Throwable t) {
                    dismissProgress();
                    // Network or conversion failures show the throwable's text.
                    showToast("Error! " + t.toString());
                }
            });
        } catch (Exception ex) {
            // Catches anything thrown while building or enqueuing the request.
            ex.printStackTrace();
            dismissProgress();
            showToast("Server Error : " + ex.getMessage());
        }
    }


    /**
     * Reads the GPS provider's last known fix. It needs that fix to be non-null, which the upload
     * checks first.
     */
    private String[] getCurrentLocation() {
        String[] latLng = new String[2];
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        Location mylocation = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        double longitude = mylocation.getLongitude();
        double latitude = mylocation.getLatitude();
        // Each double is turned into a string by concatenation, so 23.2599 becomes "23.2599".
        latLng[0] = ""+latitude;
        latLng[1] = ""+longitude;
        // The log line puts longitude before latitude, the reverse of the returned array.
        Log.e("GTDetailActivity", "getCurrentLocation: "+longitude+":"+latitude);
        return latLng;
    }
}
