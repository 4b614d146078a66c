/*
 * Shows one village's plot geodatabase on an ArcGIS map and sends the user's map verification
 * (accepted or not, a remark, GPS position and time) to a web service. onCreate runs inIt, which
 * binds views and listeners, then loadMapData, which continues into setMap only when "<village
 * code>.geodatabase" exists in the app data folder. setMap starts the location display and chooses
 * between loadTpkFile and loadGeodatabase, and in the normal case both paths end in
 * loadGeodatabase. That method adds feature layers built by createLayer, and createLayer zooms the
 * map and keeps the scale label current. The submit button checks its inputs, then
 * uploadVerificationDataToServer posts the JSON built by createJsonRequest.
 */
package brivotia.revenue.app.swamitva.activity;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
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

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.data.Geodatabase;
import com.esri.arcgisruntime.data.GeodatabaseFeatureTable;
import com.esri.arcgisruntime.geometry.Envelope;
import com.esri.arcgisruntime.layers.ArcGISTiledLayer;
import com.esri.arcgisruntime.layers.FeatureLayer;
import com.esri.arcgisruntime.loadable.LoadStatus;
import com.esri.arcgisruntime.mapping.ArcGISMap;
import com.esri.arcgisruntime.mapping.Basemap;
import com.esri.arcgisruntime.mapping.MobileMapPackage;
import com.esri.arcgisruntime.mapping.Viewpoint;
import com.esri.arcgisruntime.mapping.view.LocationDisplay;
import com.esri.arcgisruntime.mapping.view.MapScaleChangedEvent;
import com.esri.arcgisruntime.mapping.view.MapScaleChangedListener;
import com.esri.arcgisruntime.mapping.view.MapView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.DateFormat;
import java.util.Date;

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

public class SoiDataVerificationDetail extends BaseActivity {
    CardView linear_map;
    MapView mMapView;
    /**
     * Toggled only by fullScreen and exitFullScreen; the full-screen button reads it to pick which
     * one to run next.
     */
    boolean isFullScreen = false;
    /**
     * Text of the checked radio button. IsShapeAsPerKhasra becomes "Y" when this text is स्वीकृत
     * and "N" for any other checked button, and stays empty until a button is checked.
     */
    String acceptanceStatus = "";
    String IsShapeAsPerKhasra = "";
    String strVillageCode = "";
    String StrVillageName = "";
    private ArcGISMap map;
    EditText edd_remark;
    /**
     * Set by loadMapData to "<village code>.geodatabase" and read by loadGeodatabase, so
     * loadMapData must run before any geodatabase load.
     */
    private String dbName;
    DatabaseHelper databaseHelper;

    /**
     * Both table names are chosen in loadGeodatabase's done-loading callback, once the geodatabase
     * reports LOADED.
     */
    private String TBL_PLOTS;
    private String TBLABADI_KHASRA;
    Geodatabase geodatabase;
    CheckBox check_aabadi;
    ProgressBar progressBar;
    RadioGroup rg_result;
    TextView txt_village_name;
    private LocationDisplay mLocationDisplay;
    private static int requestCode = 2;
    private static final String[] reqPermission = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION};
    private final static String DB_FOLDER_PATH = Environment.getExternalStorageDirectory() + "/mpRevenue/Swamitva/";
    private static final String LICENSE = "YOUR_ARCGIS_RUNTIME_LICENSE";
    ProgressBar progress;
    /**
     * Created on the first showMapViewDialog call and reused on later calls.
     */
    AlertDialog dialogDownLoad;
    /**
     * Filled both by the generated ButterKnife binding and by findViewById in inIt; it shows the
     * current map scale.
     */
    @BindView(R.id.tv_scale)
    TextView tScale;
    Button btn_full_screen, btn_submit;
    TextView text_title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_soi_data_verification_detail);
        inIt();
        loadMapData();
    }

    /**
     * Reads the village code and name from the intent extras "VILLAGE_CODE" and "VILLAGE_NAME",
     * looks up the views, and attaches the submit and full-screen listeners.
     */
    private void inIt() {
        databaseHelper = DatabaseHelper.getInstance(this);
        strVillageCode = getIntent().getStringExtra("VILLAGE_CODE");
        StrVillageName = getIntent().getStringExtra("VILLAGE_NAME");
        progress = findViewById(R.id.progress);
        text_title = findViewById(R.id.text_title);
        progressBar = findViewById(R.id.show_progress);
        txt_village_name = findViewById(R.id.txt_village_name);
        btn_full_screen = findViewById(R.id.btn_full_screen);
        check_aabadi = findViewById(R.id.check_aabadi);
        linear_map = findViewById(R.id.map_card);
        mMapView = findViewById(R.id.mapView);
        tScale = findViewById(R.id.tv_scale);
        rg_result = findViewById(R.id.rg_result);
        edd_remark = findViewById(R.id.edd_remark);
        btn_submit = findViewById(R.id.btn_submit);
        // No separator goes before "LGD". A name "Alpha" with code "482" shows as "AlphaLGD 482".
        txt_village_name.setText(StrVillageName + "LGD " + strVillageCode);
        text_title.setText(getText(R.string.soi_data_satyapan));
        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // When no button is checked the id is -1, findViewById returns null, and the
                    // status fields keep their earlier values.
                    int selectedId = rg_result.getCheckedRadioButtonId();
                    RadioButton radioButton = findViewById(selectedId);
                    if (radioButton != null) {
                        acceptanceStatus = radioButton.getText().toString();
                        if (acceptanceStatus.equalsIgnoreCase("स्वीकृत")) {
                            IsShapeAsPerKhasra = "Y";
                        } else {
                            IsShapeAsPerKhasra = "N";
                        }
                    }
                    // The checks run in order (selection, remark, location). The first one that
                    // fails shows a toast and stops the submit.
                    if (IsShapeAsPerKhasra.equalsIgnoreCase("")) {
                        showToast("Please Verify map");
                        return;
                    }
                    if (edd_remark.getText().toString().equalsIgnoreCase("")) {
                        showToast("Please enter remark");
                        return;
                    }
                    // createJsonRequest indexes the location array directly, so the submit stops
                    // here when the GPS provider has no last-known fix.
                    if (getCurrentLocation() == null) {
                        showToast("Location not available, please try again");
                        return;
                    }
                    uploadVerificationDataToServer();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        btn_full_screen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isFullScreen)
                    exitFullScreen();
                else
                    fullScreen();
            }
        });
    }

    /**
     * Sizes the map card to the full display in pixels. The cast needs the card's layout params to
     * be LinearLayout.LayoutParams, which means its parent must be a LinearLayout.
     */
    private void fullScreen() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) linear_map.getLayoutParams();
        int width = displayMetrics.widthPixels;
        int height = displayMetrics.heightPixels;
        params.width = width;
        params.height = height;
        linear_map.setLayoutParams(params);
        isFullScreen = true;
    }

    private void exitFullScreen() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) linear_map.getLayoutParams();
        int width = displayMetrics.widthPixels;
        // Converts 250 dp to pixels. At density 2.0 the card is 500 px high and as wide as the
        // display.
        int height = (int) (displayMetrics.density * 250);
        params.width = width;
        params.height = height;
        linear_map.setLayoutParams(params);
        isFullScreen = false;
    }

    /**
     * Builds {"InputString": {...}} from the registration row in the local database, the current
     * form values, the GPS fix and the current time. Latitude, longitude, remark and date are sent
     * as strings. A failing put is printed, and the partly filled object is still returned.
     */
    private JSONObject createJsonRequest() {
        JSONObject jsonRequest = new JSONObject();
        JSONObject inputString = new JSONObject();
        RegistrationDto registrationDto = databaseHelper.getRegistrationDetail();
        // Index 0 holds the latitude and index 1 the longitude, the order getCurrentLocation uses.
        String location[] = getCurrentLocation();
        DateFormat df = Utility.totalDateFormat;
        String date = df.format(new Date());
        try {
            inputString.put("mobileno", registrationDto.getUsermobile());
            inputString.put("IMEI1", registrationDto.getUserimei1());
            inputString.put("IsShapeAsPerKhasra", IsShapeAsPerKhasra);
            inputString.put("Remarks", "" + edd_remark.getText().toString());
            inputString.put("Latitude", "" + location[0]);
            inputString.put("Longitude", "" + location[1]);
            inputString.put("Survey_Date", "" + date);
            inputString.put("BhuCode", strVillageCode);
            jsonRequest.put("InputString", inputString);
        } catch (Exception e) {
            e.printStackTrace();

        }
        return jsonRequest;
    }

    /**
     * Uses only the GPS provider's last known fix and does not request a new one. It returns
     * {latitude, longitude} as decimal strings, for example {"23.25", "77.41"}, or null when no
     * fix is cached.
     */
    private String[] getCurrentLocation() {
        String[] str = new String[2];
        String provider = LocationManager.GPS_PROVIDER;
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // Without location permission at runtime this throws SecurityException, which reaches the
        // caller's catch.
        Location location = locationManager.getLastKnownLocation(provider);
        if (location == null) {
            return null;
        }
        double longitude = location.getLongitude();
        double latitude = location.getLatitude();
        str[0] = "" + latitude;
        str[1] = "" + longitude;
        Log.e("GTDetailActivity", "getCurrentLocation: " + longitude + ":" + latitude);
        return str;
    }

    /**
     * Posts the verification only when Utility reports a connection. The call is asynchronous, and
     * every outcome (response, failure or an exception while building the call) hides the progress
     * and tells the user.
     */
    private void uploadVerificationDataToServer() {
        if (Utility.isConnectingToInternet(this)) {
            showProgress();
            try {
                Call<ServiceResponse> call = new RestClient(getApplicationContext()).getWebService()
                        .insertSwamitvaVillageVerificationDetail(Utility.convertJsonToRequestBody(createJsonRequest()));
                call.enqueue(new Callback<ServiceResponse>() {
                    @Override
                    public void onResponse(Call<ServiceResponse> call, Response<ServiceResponse> response) {
                        dismissProgress();
                        // A null body, for example on an HTTP error status, is reported with a toast.
                        if (response.body() != null) {
                            try {
                                ServiceResponse resp = response.body();
                                // The service's response code is compared as the string "200". The
                                // boolean passed to showAlert tells it whether the service
                                // reported success.
                                if (resp.getResponseCode().equalsIgnoreCase("200")) {
                                    showAlert(SoiDataVerificationDetail.this, resp.getResponseMessage(), true);
                                } else {
                                    showAlert(SoiDataVerificationDetail.this, resp.getResponseMessage(), false);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            showToast("Server Error : " + response.code());
                        }
                    }

                    @Override
                    public void onFailure(Call<ServiceResponse> call, Throwable t) {
                        dismissProgress();
                        // Reached on network or conversion errors, where no HTTP response was
                        // received.
                        showToast("Error! " + t.toString());
                    }
                });
            } catch (Exception e) {
                // Covers failures while building the request body or the client, before anything
                // is sent.
                e.printStackTrace();
                dismissProgress();
                showToast("Server Error : " + e.getMessage());
            }
        } else {
            showToast(getString(R.string.please_check_your_internet_connection));
        }
    }

    /**
     * Looks in the app's private data folder for the village geodatabase. When the file is missing
     * no map is created at all. progressBar is shown and hidden in this same call, and the
     * asynchronous map loading reports through the separate progress view.
     */
    private void loadMapData() {
        progressBar.setVisibility(View.VISIBLE);
        dbName = strVillageCode + ".geodatabase";
        String strPath = getApplicationInfo().dataDir + File.separator + "mpRevenue/Swamitva/";
        File file = new File(strPath + dbName);
        if (file.exists())
            setMap();
        progressBar.setVisibility(View.GONE);
    }

    private void setMap() {
        // Starts with the imagery basemap. loadTpkFile may later put a different map on mMapView,
        // and the layer methods act on whatever map mMapView holds at that time.
        map = new ArcGISMap(Basemap.createImageryWithLabels());

        // add a listener to the map to be notified when the map is loaded
        map.addLoadStatusChangedListener(changedEvent -> {
            // Switches on the enum name strings. Any state other than LOADING hides the progress
            // view.
            switch (changedEvent.getNewLoadStatus().name()) {
                case "LOADING":
                    progress.setVisibility(View.VISIBLE);
                    break;
                case "LOADED":
                    progress.setVisibility(View.GONE);
                    break;
                case "FAILED_TO_LOAD":
                    progress.setVisibility(View.GONE);
                    showToast("Unable to load Map");
                    break;
                case "NOT_LOADED":
                    progress.setVisibility(View.GONE);
                    showToast("Map not loaded");
                    break;
                default:
                    progress.setVisibility(View.GONE);
                    break;
            }
            Log.d("SoiDataVerification", changedEvent.getNewLoadStatus().name());
        });
        // set the map to the map view
        mMapView.setMap(map);
        // The license string is applied after the map is attached and before the location display
        // and layers are started.
        ArcGISRuntimeEnvironment.setLicense(LICENSE);
        performOperationIfPermissionEnabled();
    }

    /**
     * Returns true only when the given runtime permission is currently granted.
     */
    private boolean checkPermission(String mPermission) {
        int permissionCheck = ContextCompat.checkSelfPermission(
                this, mPermission);
        return permissionCheck == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Starts the location display, then picks the loading path: online with a "<village code>.tpk"
     * file, or offline, goes through loadTpkFile; online without that file opens the geodatabase
     * directly.
     */
    private void performOperationIfPermissionEnabled() {
        setCurrentLocation();
        if (Utility.isConnectingToInternet(SoiDataVerificationDetail.this)) {
            String strPath = getApplicationInfo().dataDir + File.separator + "mpRevenue/Swamitva/";
            File file = new File(strPath + strVillageCode + ".tpk");
            if (file.exists()) {
                loadTpkFile();
            } else {
                loadGeodatabase();
            }
        } else {
            loadTpkFile();
        }
    }

    /**
     * Opens the geodatabase named by dbName in the app data folder. After it loads, the plots
     * layer is always added. The abadi layer is added only when its table has a non-empty extent,
     * and only then is the checkbox wired to add or remove it. Otherwise the checkbox does
     * nothing.
     */
    private void loadGeodatabase() {
        try {
            String strPath = getApplicationInfo().dataDir + File.separator + "mpRevenue/Swamitva/" + dbName;
            geodatabase = new Geodatabase(strPath);
            geodatabase.loadAsync();
            geodatabase.addDoneLoadingListener(() -> {
                if (geodatabase.getLoadStatus() == LoadStatus.LOADED) {
                    //  load geodatabase layers
                    try {
                        // Tables with the "43N" suffix are used when a "Plots43N" table exists.
                        // Otherwise the names without the suffix are used.
                        if (geodatabase.getGeodatabaseFeatureTable("Plots43N") != null) {
                            TBL_PLOTS = "Plots43N";
                            TBLABADI_KHASRA = "Abadi_Kharsa43N";
                        } else {
                            TBL_PLOTS = "Plots";
                            TBLABADI_KHASRA = "Abadi_Kharsa";
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    enableLayers(createLayer(geodatabase, TBL_PLOTS));
                    FeatureLayer layer = createLayer(geodatabase, TBLABADI_KHASRA);
                    if (layer!=null) {
                        try {
                            // An empty extent means the table holds no geometry, so the layer
                            // stays off and the checkbox is left unticked.
                            if (!layer.getFeatureTable().getExtent().isEmpty()) {
                                enableLayers(layer);
                                check_aabadi.setChecked(true);
                                check_aabadi.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                                    @Override
                                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                                        if (layer != null) {
                                            if (b)
                                                enableLayers(layer);
                                            else
                                                disableLayers(layer);
                                        }
                                    }
                                });
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    Toast toast = Toast.makeText(getApplicationContext(), "Geodatabase failed to load!", Toast.LENGTH_LONG);
                    toast.show();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds the layer to the operational layers of the map currently on mMapView.
     */
    final void enableLayers(FeatureLayer layer) {
        mMapView.getMap().getOperationalLayers().add(layer);
    }

    /**
     * Removes the layer from the current map's operational layers. Removing a layer that is not
     * present has no effect on the others.
     */
    final void disableLayers(FeatureLayer layer) {
        mMapView.getMap().getOperationalLayers().remove(layer);
    }

    /**
     * Create layer.
     *
     * @param geodatabase the geodatabase
     * @param TABLE_NAME  the table name
     * @return the feature layer
     */
    private FeatureLayer createLayer(Geodatabase geodatabase, String TABLE_NAME) {
        // Returns null when the table is not in the geodatabase. Otherwise it starts loading the
        // table and returns the layer at once, and the zoom and scale-label work runs later in the
        // layer's done-loading callback.
        GeodatabaseFeatureTable geodatabaseFeatureTable = geodatabase.getGeodatabaseFeatureTable(TABLE_NAME);

        if (geodatabaseFeatureTable == null) {
            return null;
        }
        // Create a layer to show the feature table
        geodatabaseFeatureTable.loadAsync();
        FeatureLayer layer = new FeatureLayer(geodatabaseFeatureTable);

        layer.addDoneLoadingListener(() -> {
            if (layer != null) {
                if (layer.getLoadStatus() == LoadStatus.LOADED) {
                    // Zooms to the layer's full extent only when the table has geometry. Each
                    // layer that loads sets the viewpoint again, so the layer that finishes last
                    // decides the final view.
                    if (!layer.getFeatureTable().getExtent().isEmpty()) { // Zoom map to geometry
                        Envelope layerExtent = layer.getFullExtent();
                        mMapView.setViewpointAsync(new Viewpoint(layerExtent));
                    }
                    // Rounds the scale, so 2500.4 shows as "Approx. Scale 1: 2500". Each loaded
                    // layer adds its own scale listener, and all of them write to the same label.
                    tScale.setText("Approx. Scale 1: " + Math.round(mMapView.getMapScale()));
                    mMapView.addMapScaleChangedListener(new MapScaleChangedListener() {
                        @Override
                        public void mapScaleChanged(MapScaleChangedEvent mapScaleChangedEvent) {
                            tScale.setText("Approx. Scale 1: " + Math.round(mMapView.getMapScale()));
                        }
                    });
                } else {
                    Toast toast = Toast.makeText(getApplicationContext(), "Feature Layer failed to load!", Toast.LENGTH_LONG);
                    toast.show();
                }
            }
        });
        return layer;
    }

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

    @Override
    public void onDestroy() {
        if (mMapView != null) {
            mMapView.dispose();
        }
        super.onDestroy();
    }

    /**
     * Uses "amravad.mmpk" from the external storage folder named by R.string.mpRevenue and copies
     * it from the assets when it is missing. When the package loads and has maps, the first one
     * goes into the map field without being set on mMapView. loadGeodatabase runs after the load
     * attempt either way.
     */
    private void loadMobileMapPackage() {
        if (mMapView != null) {
            try {
                File file = new File(Environment.getExternalStorageDirectory() + File.separator +
                        getResources().getString(R.string.mpRevenue), "amravad.mmpk");
                if (!file.exists()) {
                    file = createFileFromInputStream(getAssets().open("amravad.mmpk"));
                }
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
     * Copies the stream into "amravad.mmpk" in the external folder in 1 KB chunks, and
     * try-with-resources closes both streams. It returns the file, or null on an IOException, for
     * example when the folder does not exist.
     */
    private File createFileFromInputStream(InputStream inputStream) {
        try {
            File file = new File(Environment.getExternalStorageDirectory() + File.separator +
                    getResources().getString(R.string.mpRevenue), "amravad.mmpk");
            try (InputStream input = inputStream; OutputStream outputStream = new FileOutputStream(file)) {
                byte[] buffer = new byte[1024];
                int length = 0;
                // read returns -1 at the end of the stream, which ends the loop.
                while ((length = input.read(buffer)) > 0) {
                    outputStream.write(buffer, 0, length);
                }
            }
            return file;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Takes the map view's location display, keeps the map centred on the device position, and
     * starts the display if it is not running. onResume and onPause later restart and stop the
     * same instance.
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
     * The tile package <village code>.tpk becomes the basemap when it exists. The mobile map
     * package is loaded only so its done-loading callback can start loadGeodatabase, which runs
     * whether the package loaded or failed.
     */
    private void loadTpkFile() {
        if (mMapView != null) {
            try {
                String strPath = getApplicationInfo().dataDir + File.separator + "mpRevenue/Swamitva/";
                File file = new File(strPath + strVillageCode + ".tpk");
                // The tiled layer uses this .tpk path and is shown only when that file exists;
                // otherwise file is replaced by the mmpk copy below.
                strPath = getApplicationInfo().dataDir + File.separator + "mpRevenue/Swamitva/" + strVillageCode + ".tpk";
                // Checked before file may be replaced by the mmpk copy, so it still reflects the
                // tile package.
                boolean tpkExists = file.exists();
                if (!tpkExists) {
                    file = createFileFromInputStream(getAssets().open("amravad.mmpk"));
                }
                // The tiled layer and its map are built even without the .tpk, but the map is put
                // on the view only when the file exists.
                ArcGISTiledLayer tpk = new ArcGISTiledLayer(strPath);
                Basemap basemap = new Basemap(tpk);
                ArcGISMap map = new ArcGISMap(basemap);
                if (tpkExists) {
                    mMapView.setMap(map);
                }
                // A null file means the asset copy failed, so the geodatabase is loaded at once
                // instead of waiting for the package.
                if (file == null) {
                    loadGeodatabase();
                    return;
                }
                final MobileMapPackage mmp = new MobileMapPackage(file.getAbsolutePath());
                mmp.addDoneLoadingListener(new Runnable() {
                    @Override
                    public void run() {
                        loadGeodatabase();
                    }
                });
                mmp.loadAsync();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Inflates a new view on each call, but the dialog is created only on the first call, so later
     * calls show the first view again. It is shown on the UI thread, cannot be cancelled, and has
     * a transparent background.
     */
    private  void showMapViewDialog(){
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this, R.style.CustomDialog);
        View dialodView = LayoutInflater.from(this).inflate(R.layout.mapview_dialog_layout, null);
        alertDialog.setView(dialodView);
        runOnUiThread(() -> {
            if (dialogDownLoad == null) {
                dialogDownLoad = alertDialog.create();
            }
            dialogDownLoad.setCancelable(false);
            dialogDownLoad.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
            dialogDownLoad.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            dialogDownLoad.show();
        });
    }

}
