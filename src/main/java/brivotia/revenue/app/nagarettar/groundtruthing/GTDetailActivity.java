/*
 * Shows one survey plot's ground-truth screen: labels built from intent extras, a map of the
 * village geodatabase layers, and a form where the surveyor agrees or disagrees with the plot's
 * shape, perimeter and area and posts the answers to a web service. onCreate runs inIt, which
 * binds views, reads the extras and wires the listeners, and then loadMapData, which goes on only
 * when the village geodatabase file exists. From there setMap,
 * performOperationIfPermissionEnabled, loadTpkFile and loadGeodatabase run in a chain. They pick a
 * basemap from the network state and the files present, then add the plot and abadi feature layers
 * once the geodatabase loads. On submit, the validated answers go through
 * uploadGTVerificationDataToServer, which needs a last known GPS fix for the coordinates it sends.
 */
package brivotia.revenue.app.nagarettar.groundtruthing;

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
 * Holds state that the map callbacks and the submit handler read later: village and plot values
 * from the intent, the loaded geodatabase and its chosen table names, and references to the views.
 */
public class GTDetailActivity extends BaseActivity
{
    /**
     * Singleton from DatabaseHelper.getInstance. It is read only in createJsonRequest, which takes
     * from it the locally stored registration whose user id is sent as GT_Done_By.
     */
    DatabaseHelper databaseHelper;
    @BindView(R.id.rg_shape)
    RadioGroup rg_shape;
    @BindView(R.id.rg_perimeter)
    RadioGroup rg_perimeter;
    @BindView(R.id.rg_area)
    RadioGroup rg_area;
    @BindView(R.id.tv_scale)
    TextView tScale;
    /**
     * Filled from the VILLAGE_CODE extra. It names the "<code>.geodatabase" and "<code>.tpk" files
     * and is sent as SoI_Village_LGD_Code.
     */
    String strVillageCode = "";
    String StrVillageName = "";
    /**
     * Perimeter and plot area are display text from the intent. They are shown in setPageData and
     * are never parsed or sent.
     */
    String perimeter = "";
    String plot_area = "";
    /**
     * Shown in the title, passed to setMapZoom and sent as SoI_Plot_Serial_No.
     */
    String plotNo = "";
    @BindView(R.id.edt_shape_remark)
    EditText edt_shape_remark;
    @BindView(R.id.edt_perimeter_remark)
    EditText edt_perimeter_remark;
    @BindView(R.id.edt_area_remark)
    EditText edt_area_remark;
    @BindView(R.id.edt_other_remark)
    EditText edt_other_remark;
    @BindView(R.id.btn_submit)
    Button btn_submit;
    private static final String DB_FOLDER_PATH = Environment.getExternalStorageDirectory() +
            "/mpRevenue/Nagarettar/";
    /**
     * Assigned only in identifyResultOnSingleTab. While it is null, searchForState skips clearing
     * and selecting features.
     */
    private FeatureLayer featureLayer;
    /**
     * Created in loadGeodatabase. setMapZoom checks it for null, but searchForState dereferences
     * it directly, so a search needs it to be set.
     */
    Geodatabase geodatabase;
    private GeodatabaseFeatureTable geodatabaseFeatureTable;
    /**
     * The last feature hit by identifyResultOnSingleTab, together with its attribute map in attri.
     */
    private Feature identifiedFeature;
    private Map<String, Object> attri;
    private static final String LICENSE = "YOUR_ARCGIS_RUNTIME_LICENSE";
    private ArcGISMap map;
    ImageButton ib_curr_location;
    MapView mMapView;
    /**
     * Taken from mMapView in setCurrentLocation. It is stopped in onPause and restarted in
     * onResume.
     */
    private LocationDisplay mLocationDisplay;
    /**
     * Toggles the abadi layer. Its listener is attached only when that layer's table has a
     * non-empty extent.
     */
    CheckBox check_aabadi;
    /**
     * Both table names are null until loadGeodatabase chooses them from whether the geodatabase
     * has a "Plots43N" table.
     */
    private String TBLABADI_KHASRA;
    private String TBL_PLOTS;
    private static int requestCode = 2;
    /**
     * progress follows the basemap load status in setMap. progressBar covers the file check and
     * the geodatabase load.
     */
    ProgressBar progress, progressBar;
    private static final String[] reqPermission = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
    };
    /**
     * Set to "<village code>.geodatabase" in loadMapData and reused by loadGeodatabase, so
     * loadMapData must run first.
     */
    private String dbName;
    RadioGroup rgArea, rgShape, rgPeremeter, rg_result;
    EditText edd_remark;
    ImageView btn_full_screen;
    CardView linear_map;
    /**
     * Flipped by fullScreen and exitFullScreen, and read by the full-screen button to choose which
     * one to call.
     */
    boolean isFullScreen = false;
    TextView txtPerimete, txtPlotArea, txtTitle;
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gt_detail);
        // inIt must run first because it reads the village code and finds progressBar, and
        // loadMapData uses both.
        inIt();
        loadMapData();
    }

    /**
     * A missing extra leaves its field null, and string concatenation then shows "null". For
     * example, a missing code makes dbName "null.geodatabase", so the file check fails.
     */
    private void getInteData()
    {
        strVillageCode = getIntent().getStringExtra("VILLAGE_CODE");
        StrVillageName = getIntent().getStringExtra("VILLAGE_NAME");
        perimeter = getIntent().getStringExtra("PERIMETER");
        plot_area = getIntent().getStringExtra("PLOT_AREA");
        plotNo = getIntent().getStringExtra("PLOT_NO");
    }

    private void inIt()
    {
        // Fills the @BindView fields. Several findViewById calls below then assign the same fields
        // again from the same ids.
        ButterKnife.bind(this);
        getInteData();
        databaseHelper = DatabaseHelper.getInstance(this);
        progress = (ProgressBar)findViewById(R.id.progress);
        progressBar = (ProgressBar)findViewById(R.id.show_progress);
        ib_curr_location = (ImageButton)findViewById(R.id.ib_curr_location);
        mMapView = (MapView)findViewById(R.id.mapView);
        check_aabadi = (CheckBox)findViewById(R.id.check_aabadi);
        tScale = (TextView)findViewById(R.id.tv_scale);
        rg_result = (RadioGroup)findViewById(R.id.rg_result);
        edd_remark = (EditText)findViewById(R.id.edt_remark);
        btn_submit = (Button)findViewById(R.id.btn_submit);
        btn_full_screen = (ImageView)findViewById(R.id.btn_full_screen);
        linear_map = (CardView)findViewById(R.id.map_card);
        txtPerimete = (TextView)findViewById(R.id.txt_perimeter);
        txtPlotArea = (TextView)findViewById(R.id.txt_plot_area);
        txtTitle = (TextView)findViewById(R.id.title);
        rg_shape = (RadioGroup)findViewById(R.id.rg_shape);
        rg_perimeter = (RadioGroup)findViewById(R.id.rg_perimeter);
        rg_area = (RadioGroup)findViewById(R.id.rg_area);
        ib_curr_location.setOnClickListener(view -> {});



        // Each listener reads the group's checked button instead of the parameter i. The button is
        // null when nothing is checked, and then visibility is left as it is.
        rg_shape.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i)
            {
                int selectedId = rg_shape.getCheckedRadioButtonId();
                RadioButton button = findViewById(selectedId);
                if (button!=null)
                {
                    String accept = button.getText().toString();
                    // Only this one fixed label shows the remark box; any other label hides it.
                    // Hiding does not clear the typed text, and submit reads the box whatever its
                    // visibility.
                    if (accept.equalsIgnoreCase("असहमत"))
                        edt_shape_remark.setVisibility(View.VISIBLE);
                    else
                        edt_shape_remark.setVisibility(View.GONE);
                }
            }
        });
        // Same rule as the shape group, applied to the perimeter remark box.
        rg_perimeter.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i)
            {
                int selectedId = rg_perimeter.getCheckedRadioButtonId();
                RadioButton button = findViewById(selectedId);
                if (button!=null)
                {
                    String accept = button.getText().toString();
                    if (accept.equalsIgnoreCase("असहमत"))
                        edt_perimeter_remark.setVisibility(View.VISIBLE);
                    else
                        edt_perimeter_remark.setVisibility(View.GONE);
                }
            }
        });

        // Same rule as the shape group, applied to the area remark box.
        rg_area.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i)
            {
                int selectedId = rg_area.getCheckedRadioButtonId();
                RadioButton button = findViewById(selectedId);
                if (button!=null)
                {
                    String accept = button.getText().toString();
                    if (accept.equalsIgnoreCase("असहमत"))
                        edt_area_remark.setVisibility(View.VISIBLE);
                    else
                        edt_area_remark.setVisibility(View.GONE);
                }
            }
        });

        // Checks run in a fixed order and stop at the first failure with a toast: all three
        // selections, then the required remarks, then the other remark. Only then is the upload
        // started.
        btn_submit.setOnClickListener(view ->
        {
            RadioButton radioShape = findViewById(rg_shape.getCheckedRadioButtonId());
            RadioButton radioPerimeter = findViewById(rg_perimeter.getCheckedRadioButtonId());
            RadioButton radioArea = findViewById(rg_area.getCheckedRadioButtonId());
            if (radioShape == null || radioPerimeter == null || radioArea == null) {
                showToast("Please select an option for shape, perimeter and area");
                return;
            }
            // "Y" only when the label equals R.string.radio_accept, ignoring case. Every other
            // label gives "N".
            final String strShape = radioShape.getText().toString()
                    .equalsIgnoreCase(getString(R.string.radio_accept)) ? "Y":"N";
            final String strPerimeter = radioPerimeter.getText().toString()
                    .equalsIgnoreCase(getString(R.string.radio_accept)) ? "Y":"N";
            final String strArea = radioArea.getText().toString()
                    .equalsIgnoreCase(getString(R.string.radio_accept)) ? "Y":"N";

            final String shapeRemark = edt_shape_remark.getText().toString();
            final String perimeterRemark = edt_perimeter_remark.getText().toString();
            final String areaRemark = edt_area_remark.getText().toString();
            final String otherRemark = edt_other_remark.getText().toString();
            // A remark is required only where the selected label equals R.string.radio_reject.
            // Shape is checked before perimeter, and perimeter before area.
            if (radioShape.getText().toString().equalsIgnoreCase(getString(R.string.radio_reject)) &&
            shapeRemark.equalsIgnoreCase("") )
            {
                showToast("Please enter remark for shape");
                return;
            }
            if (radioPerimeter.getText().toString().equalsIgnoreCase(getString(R.string.radio_reject)) &&
            perimeterRemark.equalsIgnoreCase("") )
            {
                showToast("Please enter remark for paremeter");
                return;
            }
            if (radioArea.getText().toString().equalsIgnoreCase(getString(R.string.radio_reject)) &&
            areaRemark.equalsIgnoreCase(""))
            {
                showToast("Please enter remark for area");
                return;
            }
            // The other remark is always required, even when all three answers agree.
            if (otherRemark.equalsIgnoreCase(""))
            {
                showToast("Please enter remark for other");
                return;
            }
            // Empty optional remarks are sent as "-". For example, an agreed shape with an empty
            // box sends "Y" and "-". otherRemark is passed unchanged because it is already known
            // to be non-empty.
            uploadGTVerificationDataToServer(strShape,strPerimeter,strArea,shapeRemark.equalsIgnoreCase("")?"-":shapeRemark,
                    perimeterRemark.equalsIgnoreCase("")?"-":perimeterRemark,areaRemark.equalsIgnoreCase("")?"-":areaRemark,otherRemark);
        });
        btn_full_screen.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (isFullScreen)
                {
                    exitFullScreen();
                }
                else{
                    fullScreen();
                }

            }
        });
        // Runs last, after getInteData has filled the fields it formats.
        setPageData();

    }

    /**
     * Sizes the map card to the full display width and height in pixels. The cast needs the card's
     * layout params to be LinearLayout.LayoutParams, meaning its parent is a LinearLayout;
     * otherwise it throws.
     */
    private void fullScreen(){
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        int screenWidth = displayMetrics.widthPixels;
        int screenHeight = displayMetrics.heightPixels;

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)linear_map.getLayoutParams();
        layoutParams.width = screenWidth;
        layoutParams.height = screenHeight;
        linear_map.setLayoutParams(layoutParams);
        isFullScreen = true;

    }

    private void exitFullScreen(){
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        int screenWidth = displayMetrics.widthPixels;
        int screenHeight = displayMetrics.heightPixels;

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)linear_map.getLayoutParams();
        layoutParams.width = screenWidth;
        // Converts 250 dp to pixels. A density of 2.0 gives 500 px and 3.0 gives 750 px, while the
        // width stays the full display width.
        layoutParams.height = (int)(250*displayMetrics.density);
        linear_map.setLayoutParams(layoutParams);
        isFullScreen = false;

    }

    /**
     * The map is set up only if "<village code>.geodatabase" exists in that folder; e.g. code
     * "12345" looks for ".../mpRevenue/Nagarettar/12345.geodatabase". Otherwise the spinner is
     * hidden and a toast is shown.
     */
    private void loadMapData(){
        progressBar.setVisibility(View.VISIBLE);
        dbName = strVillageCode + ".geodatabase";
        // This local shadows the static DB_FOLDER_PATH, so the check looks under the app data
        // directory, the same folder that loadGeodatabase and loadTpkFile read.
        String DB_FOLDER_PATH = getApplicationInfo().dataDir + File.separator + "mpRevenue/Nagarettar/";
        File dbFile = new File(DB_FOLDER_PATH + dbName);

        if (dbFile.exists()) {
            // This is the only route to performOperationIfPermissionEnabled, and so to loadTpkFile
            // and loadGeodatabase. With no file, no map is set up at all.
            setMap();
        } else {
            progressBar.setVisibility(View.GONE);
            showToast("Geodatabase not found");
        }

    }
    private void setPageData()
    {
        // For example, name "Rampur", code "123" and plot "7" give "Rampur [123]  - <fixed label>
        // : 7 GT".
        txtTitle.setText(StrVillageName+" ["+strVillageCode+"]"+"  - पार्सल नं. : "+plotNo+" GT");
        txtPerimete.setText("पेरिमीटर : "+perimeter);
         txtPlotArea.setText("पार्सल का क्षेत्रफल : "+plot_area);
    }
    private void setMap() {
        // Starts with an imagery-with-labels basemap. loadTpkFile may later replace the whole map
        // with a tiled one.
        map = new ArcGISMap(Basemap.createImageryWithLabels());

        map.addLoadStatusChangedListener(new LoadStatusChangedListener() {
            @Override
            public void loadStatusChanged(LoadStatusChangedEvent loadStatusChangedEvent) {
                String loadStatus = loadStatusChangedEvent.getNewLoadStatus().name();

                // Matches on the enum name. The spinner is shown only for LOADING; every other
                // status hides it, and a failed or not-loaded map also shows a toast.
                switch (loadStatus) {
                    case "LOADED": {
                        progress.setVisibility(View.GONE);

                        break;
                    }

                    case "FAILED_TO_LOAD": {
                        progress.setVisibility(View.GONE);
                        showToast("Unable to load Map");
                        break;
                    }

                    case "NOT_LOADED": {
                        progress.setVisibility(View.GONE);
                        showToast("Map not loaded");
                        break;
                    }

                    case "LOADING": {
                        progress.setVisibility(View.VISIBLE);
                        break;
                    }

                    default:
                        progress.setVisibility(View.GONE);
                        break;
                }

                // Every status change is logged, including ones the switch falls through to
                // default.
                Log.d("SoiDataVerification", loadStatus);
            }
        });
        mMapView.setMap(map);
        // The license is set after the map is attached and before
        // performOperationIfPermissionEnabled starts the location display and the layer loading.
        ArcGISRuntimeEnvironment.setLicense(LICENSE);

        performOperationIfPermissionEnabled();

    }

    /**
     * True only when the permission is currently granted to this activity.
     */
    private boolean checkPermission(final String mPermission) {
        return ContextCompat.checkSelfPermission(this, mPermission) ==
                PackageManager.PERMISSION_GRANTED;
    }
    /**
     * Starts the location display, then picks a data path. Online with a village .tpk calls
     * loadTpkFile. Online without one calls loadGeodatabase directly and keeps the imagery
     * basemap. Offline always calls loadTpkFile, which falls back to the bundled package. It
     * performs no permission check itself.
     */
    private void performOperationIfPermissionEnabled() {
        setCurrentLocation();


        if (Utility.isConnectingToInternet(this))
        {
            String folderPath = getApplicationInfo().dataDir + File.separator + "mpRevenue/Nagarettar/" ;
            File file = new File(folderPath + strVillageCode +".tpk");
            if (file.exists())
            {
                loadTpkFile();
            }


           else
           loadGeodatabase();

        }
        else {
            loadTpkFile();
        }

    }

    private void setCurrentLocation()
    {
        try
        {
            // RECENTER keeps the map centred on the device position. The display is started only
            // if it isn't running, and any exception is printed so that map loading continues.
            mLocationDisplay = mMapView.getLocationDisplay();
            mLocationDisplay.setAutoPanMode(LocationDisplay.AutoPanMode.RECENTER);
            if (!mLocationDisplay.isStarted())

            {
                mLocationDisplay.startAsync();
            }
        }catch (Exception e){e.printStackTrace();}
    }
    /**
     * Replaces the map with one whose basemap is the village .tpk tiled layer when that file
     * exists; otherwise the imagery map from setMap stays. It then loads a mobile map package
     * and, once that load has finished (success or failure), loads the geodatabase. When no
     * village .tpk exists, the package is the bundled amravad.mmpk asset copied to external
     * storage first.
     */
    private void loadTpkFile()
    {

        if (mMapView!=null)
        {
            try
            {
                // file and path name the same .tpk. The tiled layer below is always built from
                // path, but the map is swapped in only when the file exists.
                String folderPath = getApplicationInfo().dataDir + File.separator + "mpRevenue/Nagarettar/" ;
                File file = new File(folderPath + strVillageCode +".tpk");
                String path = getApplicationInfo().dataDir + File.separator + "mpRevenue/Nagarettar/"+strVillageCode+".tpk" ;
                File localFile;
                if(!file.exists()) {
                    InputStream in = getAssets().open("amravad.mmpk");
                    localFile = createFileFromInputStream(in);
                }
                else {
                    localFile = file;
                }

                //Create tiled layer
                ArcGISTiledLayer tiledLayer = new ArcGISTiledLayer(path);
                ArcGISMap myMap = new ArcGISMap(new Basemap(tiledLayer));
                if (file.exists())
                    mMapView.setMap(myMap);
                // A null result means copying the asset failed. The package is then skipped and
                // the geodatabase is loaded straight away.
                if (localFile == null) {
                    loadGeodatabase();
                    return;
                }
                MobileMapPackage mapPackage = new MobileMapPackage(localFile.getAbsolutePath());
                // The listener runs once the package load finishes, whether it succeeds or fails,
                // so the geodatabase loads either way. The package's own maps are never placed in
                // the view.
                mapPackage.addDoneLoadingListener(new Runnable() {
                    @Override
                    public void run() {
                        loadGeodatabase();
                    }
                });
                mapPackage.loadAsync();
                // Runs without waiting for the package or geodatabase listeners. If geodatabase is
                // still null at this point, setMapZoom keeps the current view.
                setMapZoom(plotNo);
            }
            catch (Exception e)
            {
                // Any failure, such as the asset not opening, hides the spinner and stops here
                // without loading the geodatabase.
                e.printStackTrace();
                progressBar.setVisibility(View.GONE);
            }
    }
    }

    private void loadGeodatabase(){
        try{
            // dbName comes from loadMapData. A repeated call replaces the geodatabase field with a
            // new instance.
            String path =  getApplicationInfo().dataDir + File.separator  + "mpRevenue/Nagarettar/" + dbName;
            geodatabase = new Geodatabase(path);


            geodatabase.loadAsync();
            geodatabase.addDoneLoadingListener(() -> {
                // Hidden first, so the spinner clears on both success and failure.
                progressBar.setVisibility(View.GONE);
                if (geodatabase.getLoadStatus() == LoadStatus.LOADED) {

                    try{
                        // For example, a geodatabase with a "Plots43N" table uses "Plots43N" and
                        // "Abadi_Kharsa43N"; otherwise the code falls back to "Plots" and
                        // "Abadi_Kharsa".
                        GeodatabaseFeatureTable featureTable =  geodatabase.getGeodatabaseFeatureTable("Plots43N");
                        if(featureTable != null)
                        {
                            TBL_PLOTS = "Plots43N";
                            TBLABADI_KHASRA = "Abadi_Kharsa43N";
                        }
                        else
                        {
                            TBL_PLOTS = "Plots";
                            TBLABADI_KHASRA = "Abadi_Kharsa";
                        }
                    }catch (Exception e){e.printStackTrace();}

                    // The plot layer is added without an extent check and before the abadi layer,
                    // so the abadi layer is drawn above it.
                    FeatureLayer plot = createLayer(geodatabase,TBL_PLOTS);
                    enableLayers(plot);

                    FeatureLayer abadi = createLayer(geodatabase,TBLABADI_KHASRA);

                    // The abadi layer is added only when its table exists and its extent is
                    // non-empty. The box is checked before its listener is attached, so this
                    // setChecked call doesn't fire a second add.
                    if (abadi != null) {
                        try {
                            if (!abadi.getFeatureTable().getExtent().isEmpty()) {
                                enableLayers(abadi);
                                check_aabadi.setChecked(true);


                                check_aabadi.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                                    @Override
                                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                        if (abadi != null) {
                                            if (isChecked) {
                                                enableLayers(abadi);
                                            } else {
                                                disableLayers(abadi);
                                            }
                                        }
                                    }
                                });
                            }
                        }catch (Exception e){e.printStackTrace();}



                    }

                } else {
                    // When the load fails, no tables are chosen and no layers are added.
                    Toast.makeText(getApplicationContext(), "Geodatabase failed to load!", Toast.LENGTH_LONG).show();
                }
            });

        }catch (Exception e){e.printStackTrace(); progressBar.setVisibility(View.GONE);}
    }


    /**
     * Adds the layer to whatever map the view holds at call time, either the tiled map or the
     * imagery map from setMap.
     */
    final void enableLayers(FeatureLayer layer) {

        mMapView.getMap().getOperationalLayers().add(layer);
    }

    /**
     * Removes the layer from the view's current map. The layer object stays usable for a later
     * enableLayers call.
     */
    final void disableLayers(FeatureLayer layer) {

        mMapView.getMap().getOperationalLayers().remove(layer);
    }
    /**
     * Prompts only when the GPS provider is off. It then restarts the location display if it isn't
     * running.
     */
    public void onCurrentLocationClick() {

        gpsAvailableOperation();
        setCurrentLocation();

    }

    /**
     * Only the GPS provider is checked, not network location.
     */
    private void gpsAvailableOperation() {
        final LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            buildAlertMessageNoGps();
        }
    }

    /**
     * The dialog can't be dismissed with back. "Yes" opens the system location settings, and "No"
     * just closes the dialog.
     */
    private void buildAlertMessageNoGps() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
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
     * Returns null when the table is absent. Otherwise it starts loading the table and returns the
     * layer at once, before it has loaded.
     */
    private FeatureLayer createLayer(Geodatabase geodatabase,String TABLE_NAME) {

        GeodatabaseFeatureTable geodatabaseFeatureTable = geodatabase.getGeodatabaseFeatureTable(TABLE_NAME);

        if (geodatabaseFeatureTable == null)
            return null;

        geodatabaseFeatureTable.loadAsync();
        FeatureLayer featureLayer = new FeatureLayer(geodatabaseFeatureTable);
        // On load, a non-empty layer moves the view to its full extent and shows the scale. Each
        // successful load adds another scale listener, and all of them write the same label.
        featureLayer.addDoneLoadingListener(() -> {

            if (featureLayer != null) {
                if (featureLayer.getLoadStatus() == LoadStatus.LOADED) {

                    if (!featureLayer.getFeatureTable().getExtent().isEmpty()) {
                        mMapView.setViewpointAsync(new Viewpoint(featureLayer.getFullExtent()));
                        // For example, a map scale of 2400.6 is shown as "Approx. Scale 1: 2401".
                        tScale.setText("Approx. Scale 1: " + Math.round(mMapView.getMapScale()));
                        mMapView.addMapScaleChangedListener(new MapScaleChangedListener() {
                            @Override
                            public void mapScaleChanged(MapScaleChangedEvent mapScaleChangedEvent) {
                                tScale.setText("Approx. Scale 1: " + Math.round(mMapView.getMapScale()));
                            }
                        });
                    }
                } else {
                    Toast.makeText(getApplicationContext(), "Feature Layer failed to load!", Toast.LENGTH_LONG).show();


                }
            }
        });
        return featureLayer;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes the map view and restarts location only if it was stopped, as it is in onPause.
        if (mMapView != null) {
            mMapView.resume();
        }
        if (mLocationDisplay != null && !mLocationDisplay.isStarted()) {
            mLocationDisplay.startAsync();
        }

    }

    @Override
    public void onPause() {
        // Location is stopped and the map paused before super.onPause, the reverse of the order in
        // onResume.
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
        if (mMapView != null) {
            // After dispose the map view can't be used again; later map callbacks must not touch
            // it.
            mMapView.dispose();
        }
        super.onDestroy();
    }

    /**
     * Identifies at most one element within 1.0 of the tapped screen point on featureLayer, with
     * popupsOnly set to false.
     */
    private void identifyResultOnSingleTab(Point screenPoint) {
        //find touched feature.
        //create identify task
        final ListenableFuture<IdentifyLayerResult> identifyFuture = mMapView.identifyLayerAsync(featureLayer,
                screenPoint, 1.0, false, 1);
        identifyFuture.addDoneListener(new Runnable() {
            @Override
            public void run() {
                //called when identify is completed
                try {
                    IdentifyLayerResult layerResult = identifyFuture.get();
                    // The field is replaced by the layer the result came from, which
                    // searchForState later uses for selection.
                    if (layerResult.getLayerContent() instanceof FeatureLayer) {
                        featureLayer = (FeatureLayer) layerResult.getLayerContent();
                    }
                    // With no hit, the previously identified feature and its attributes are kept.
                    if (layerResult.getElements().isEmpty()) {
                        return;
                    }
                    // Only the first element is used, and only if it is a Feature.
                    GeoElement geoElement = layerResult.getElements().get(0);

                    if (geoElement instanceof Feature) {
                        identifiedFeature = (Feature) geoElement;
                        attri = identifiedFeature.getAttributes();
                    }
                } catch (InterruptedException | ExecutionException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //copies the given stream into a file on external storage
    private File createFileFromInputStream(InputStream inputStream) {

        OutputStream outputStream = null;
        try {
            // The target folder must already exist, because FileOutputStream doesn't create
            // directories. A missing folder throws, and the method returns null.
            File f = new File(Environment.getExternalStorageDirectory() + File.separator +
                    getResources().getString(R.string.mpRevenue), "amravad.mmpk");
            outputStream = new FileOutputStream(f);
            byte buffer[] = new byte[1024];
            int length = 0;

            // read returns -1 at end of stream. Data is copied in chunks of up to 1024 bytes until
            // then.
            while ((length = inputStream.read(buffer)) > 0) {
                outputStream.write(buffer, 0, length);
            }

            outputStream.close();
            inputStream.close();
            return f;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Also runs after a successful return, so both streams may be closed a second time
            // here.
            try {
                if (outputStream != null) outputStream.close();
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return null;
    }


    /**
     * The animation plays even for an empty plot number. The keyboard is hidden only when a search
     * actually ran.
     */
    public void onSearchClick(View view, String plotNo) {
        view.startAnimation(AnimationUtils.loadAnimation(this, R.anim.view_anim));

        if (TextUtils.isEmpty(plotNo)) {
            return;
        }
        searchForState(plotNo);

        hideKeyboardFrom(this, view);
    }

    /**
     * Zooms to the plot table's extent. While that table is not known yet, createLayer returns
     * null and the view is kept at the current bounding geometry.
     */
    private void setMapZoom(String plotNo) {
        FeatureLayer featureLayer = geodatabase != null ? createLayer(geodatabase, TBL_PLOTS) : null;
        Viewpoint viewpoint;
        if (featureLayer != null)
            viewpoint = new Viewpoint(featureLayer.getFullExtent());
        else
            viewpoint = mMapView.getCurrentViewpoint(Viewpoint.Type.BOUNDING_GEOMETRY);

        mMapView.setViewpointAsync(viewpoint);
    }

    /**
     * Needs geodatabase and TBL_PLOTS to be set. Each search replaces the basemap with imagery,
     * which drops any tiled basemap.
     */
    public void searchForState(final String searchString) {
        if (mMapView.getMap() != null) {
            mMapView.getMap().setBasemap(Basemap.createImageryWithLabels());
        }
        if (featureLayer != null) {
            featureLayer.clearSelection();
        }
        QueryParameters query = new QueryParameters();
        // quote the value so user input cannot alter the where clause
        String serialNo = searchString == null ? "" : searchString.replace("'", "''");
        query.setWhereClause("soi_plot_serial_no = '" + serialNo + "'");

        geodatabaseFeatureTable = geodatabase.getGeodatabaseFeatureTable(TBL_PLOTS);

        final ListenableFuture<FeatureQueryResult> future = geodatabaseFeatureTable.queryFeaturesAsync(query);
        future.addDoneListener(
                new Runnable() {
                    @Override
                    public void run() {
                        try {
                            FeatureQueryResult result = future.get();
                            // Only the first match is used. The view zooms to its extent with 10
                            // of padding and selects it when featureLayer is set.
                            if (result.iterator().hasNext()) {
                                Feature feature = result.iterator().next();
                                Envelope envelope = feature.getGeometry().getExtent();
                                mMapView.setViewpointGeometryAsync(envelope, 10);
                                if (featureLayer != null) {
                                    featureLayer.selectFeature(feature);
                                }
                            } else {
                                // Shown when the query returns no features.
                                Toast.makeText(getApplicationContext(), "प्राप्त नहीं हुआ", Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            // Errors from the query or the zoom are reported in both a toast and
                            // the error log.
                            e.printStackTrace();
                            Toast.makeText(getApplicationContext(), "Feature search failed for: " + searchString + ". Error=" + e
                                    .getMessage(), Toast.LENGTH_SHORT).show();
                            Log.e(getResources().getString(R.string.app_name),
                                    "Feature search failed for: " + searchString + ". Error=" + e.getMessage());
                        }
                    }
                }
        );
    }

    /**
     * Builds {"InputString": {...}} with the Y/N answers and remarks, the village code and plot
     * number, and the user id. It also adds a timestamp formatted by Utility.totalDateFormat and
     * the latitude and longitude strings from getCurrentLocation.
     */
    private JSONObject createJsonRequest(String strShape,String strPeremeter,String strAreaTxt,
                                         String shapeRemark, String peremeterRemark,
                                         String areaRemark, String otherRemark) {
        JSONObject root = new JSONObject();
        JSONObject inputString = new JSONObject();
        RegistrationDto data = databaseHelper.getRegistrationDetail();
        String dateTime = Utility.totalDateFormat.format(new Date());
        String [] locations = getCurrentLocation();
        try
        {

            // Always "Y", because this request is sent only from the submit path.
            inputString.put("Is_GT_Completed", "Y");
            inputString.put("Agree_With_Shape", strShape);
            inputString.put("Agree_With_Shape_Remark", shapeRemark);
            inputString.put("Agree_With_Area", strAreaTxt);
            inputString.put("Agree_With_Perimeter", strPeremeter);
            inputString.put("Agree_With_Area_Remark", areaRemark);
            inputString.put("Agree_With_Perimeter_Remark", peremeterRemark);
            inputString.put("Complete_Remark", otherRemark);
            inputString.put("SoI_Village_LGD_Code", strVillageCode);
            inputString.put("SoI_Plot_Serial_No",plotNo);
            inputString.put("GT_Done_By", data.getUserId());
            inputString.put("GT_Done_On", dateTime);
            inputString.put("GT_Latitude",locations[0]);
            inputString.put("GT_Longitude",locations[1]);

            root.put("InputString", inputString);

        } catch (Exception e) {
            // A failure while adding fields leaves inputString partly filled. The root is still
            // returned and may lack "InputString".
            e.printStackTrace();
        }

        return root;
    }
    private void uploadGTVerificationDataToServer(String strShape,String strPeremeter,String strAreaTxt,
                                                  String shapeRemark, String peremeterRemark,
                                                  String areaRemark, String otherRemark)
    {
        // Checks connectivity before showing progress, so an offline tap only shows a toast.
        if (!Utility.isConnectingToInternet(this)) {
            showToast(getString(R.string.please_check_your_internet_connection));
            return;
        }
        showProgress();
        try
        {
            // This check ensures that getCurrentLocation, called while building the request, has a
            // non-null last GPS fix.
            if (((LocationManager) getSystemService(Context.LOCATION_SERVICE))
                    .getLastKnownLocation(LocationManager.GPS_PROVIDER) == null) {
                dismissProgress();
                showToast("Current location not available yet, please wait for a GPS fix");
                return;
            }
            RestClient restClient = new RestClient(getApplicationContext());
            restClient.getWebService().updRuralPlotSurveyDetails(
                    Utility.convertJsonToRequestBody(createJsonRequest(strShape,strPeremeter,
                            strAreaTxt,shapeRemark,peremeterRemark,
                            areaRemark,otherRemark))
            ).enqueue(new Callback<ServiceResponse>() {
                @Override
                public void onResponse(Call<ServiceResponse> call, Response<ServiceResponse> response) {
                    dismissProgress();
                    // A missing body, as Retrofit gives for non-2xx responses, only dismisses the
                    // progress.
                    if (response.body() != null) {
                        try {
                            ServiceResponse serviceResponse = response.body();
                            // The service's response code is compared as the string "200". Both
                            // branches show the server's message, with only the flag passed to
                            // showAlert differing.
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
                    // Network or conversion failures show the throwable's text in a toast.
                    dismissProgress();
                    showToast("Error! " + t.toString());
                }
            });
        }
        catch (Exception e ){
            e.printStackTrace();
            dismissProgress();
            showToast("Server Error : " + e.getMessage());
        }
    }
    /**
     * Returns latitude at index 0 and longitude at index 1 as strings, for example 23.2599 becomes
     * "23.2599". It needs a non-null last GPS fix, which uploadGTVerificationDataToServer checks
     * first.
     */
    private String [] getCurrentLocation()
    {
        String [] locations = new String [2];
        final LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        Location location = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        double longitude = location.getLongitude();
        double latitude = location.getLatitude();
        locations[0] = latitude +"";
        locations[1] = longitude +"";
        Log.e("GTDetailActivity","getCurrentLocation: "+longitude+":"+latitude);
        return locations;
    }
}
