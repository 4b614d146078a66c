/*
 * Shows one village's plot map and records whether the surveyor accepts its shape, then posts that
 * verdict with a GPS fix to a web service. onCreate sets up the views from the intent's village
 * code and name. loadMapData then builds an imagery map only when the village geodatabase file
 * exists, and setMap decides whether to go through loadTpkFile for local tiles or to load the
 * geodatabase straight onto the imagery map, which adds the plot and abadi layers. Submitting
 * reads the checked radio button into acceptanceStatus and IsShapeAsPerKhasra, requires a remark
 * and a location where needed, and only then builds and sends the JSON request. The lifecycle
 * callbacks pause, resume and dispose the map view and its location display.
 */
package brivotia.revenue.app.nagarettar.activity;

import android.content.pm.PackageManager;
import android.graphics.Color;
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
import android.widget.EditText;
import android.widget.ImageButton;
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

    TextView text_title;
    Button btn_submit;
    ImageButton btn_full_screen;
    CheckBox check_aabadi;
    CardView linear_map;
    TextView txt_village_name;
    private ArcGISMap map;
    Geodatabase geodatabase;
    /**
     * Passed to ArcGISRuntimeEnvironment.setLicense in setMap, after the map has been attached to
     * the view.
     */
    private static final String LICENSE = "YOUR_ARCGIS_RUNTIME_LICENSE";
    private LocationDisplay mLocationDisplay;
    ProgressBar progress;
    ProgressBar progressBar;
    /**
     * inIt also assigns this field with findViewById, so the activity does not depend on the
     * annotation binding to fill it.
     */
    @BindView(R.id.tv_scale)
    TextView tScale;
    /**
     * Names of the plot and abadi feature tables, chosen in loadGeodatabase by whether the
     * geodatabase holds the "43N"-suffixed plot table; both stay null until that load finishes.
     */
    private String TBL_PLOTS, TBLABADI_KHASRA;
    /**
     * Set by loadMapData to "<village code>.geodatabase" and read later by loadGeodatabase, so
     * loadMapData must run before any geodatabase load.
     */
    private String dbName;
    /**
     * Records which size the map card has, so the full-screen button alternates between fullScreen
     * and exitFullScreen.
     */
    boolean isFullScreen = false;

    MapView mMapView;
    AlertDialog dialogDownLoad;
    RadioGroup rg_result;
    EditText edd_remark;

    /**
     * Text of the last checked radio button; it is compared against the two fixed labels to drive
     * remark visibility and the Y/N flag.
     */
    String acceptanceStatus = "";
    /**
     * Stays empty until submit finds a checked button, then holds "Y" or "N"; an empty value
     * blocks submission with the "Please Verify map" toast.
     */
    String IsShapeAsPerKhasra = "";

    DatabaseHelper databaseHelper;

    String strVillageCode = "";
    String StrVillageName="";
    private static final String[] reqPermission =
            {
                    "android.permission.READ_EXTERNAL_STORAGE",
                    "android.permission.ACCESS_FINE_LOCATION",
                    "android.permission.ACCESS_COARSE_LOCATION"
            };

    private static int requestCode = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_soi_data_verification_detail2);

        // inIt must run first, because loadMapData reads strVillageCode and the progress bar that
        // inIt sets.
        inIt();
        loadMapData();
    }

    private void inIt() {
        databaseHelper = DatabaseHelper.getInstance(this);
        // A missing extra leaves these null; string concatenation then shows "null" in the title,
        // and dbName becomes "null.geodatabase".
        strVillageCode = getIntent().getStringExtra("VILLAGE_CODE");
        StrVillageName = getIntent().getStringExtra("VILLAGE_NAME");
        progress = findViewById(R.id.progress);
        text_title = findViewById(R.id.text_title);
        progressBar = findViewById(R.id.show_progress);
        txt_village_name = findViewById(R.id.text_village_code);
        btn_full_screen = findViewById(R.id.btn_full_screen);
        check_aabadi = findViewById(R.id.check_aabadi);
        linear_map = findViewById(R.id.map_card);
        mMapView = findViewById(R.id.mapView);
        tScale = findViewById(R.id.tv_scale);
        rg_result = findViewById(R.id.rg_result);
        edd_remark = findViewById(R.id.edd_remark);
        btn_submit = findViewById(R.id.btn_submit);
        txt_village_name.setText(StrVillageName+" (LGD: "+strVillageCode+")");
        text_title.setText(getText(R.string.naksha_satyapan));

        // Only toggles remark visibility; IsShapeAsPerKhasra is worked out at submit time, so a
        // changed choice is picked up when submitting.
        rg_result.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton rb = findViewById(checkedId);
                if (null != rb) {
                    acceptanceStatus = rb.getText().toString();
                    // The remark field is shown only for this label and hidden for any other;
                    // hidden text is not cleared and is still sent as Remarks.
                    if (acceptanceStatus.equalsIgnoreCase("अस्वीकृत")) {
                        edd_remark.setVisibility(View.VISIBLE);
                    }else{
                        edd_remark.setVisibility(View.GONE);
                    }
                }

            }
        });

        btn_submit.setOnClickListener(v -> {

            try {
                // Reads the checked button again instead of relying on the listener; with nothing
                // checked the id is -1, findViewById returns null and IsShapeAsPerKhasra keeps its
                // previous value, which is empty on a first submit.
                int selectedId = rg_result.getCheckedRadioButtonId();
                RadioButton rb = findViewById(selectedId);
                if (null != rb) {
                    acceptanceStatus = rb.getText().toString();

                    // Only this exact label maps to "Y"; any other checked label, including the
                    // one that reveals the remark field, maps to "N".
                    if (acceptanceStatus.equalsIgnoreCase("स्वीकृत")) {
                        IsShapeAsPerKhasra = "Y";
                    }else{
                        IsShapeAsPerKhasra = "N";
                    }
                }
                if (IsShapeAsPerKhasra.equalsIgnoreCase("")) {
                    showToast("Please Verify map");
                }  else if (acceptanceStatus.equalsIgnoreCase("अस्वीकृत")
                        && edd_remark.getText().toString().equalsIgnoreCase("")) {
                    showToast("Please enter remark");
                } else if (getCurrentLocation() == null) {
                    showToast("Location not available, please try again");
                }else {
                    uploadVerificationDataToServer();
                }
            }catch (Exception e){
                // Any exception during validation or while starting the upload is only printed,
                // and the user gets no message.
                e.printStackTrace();
            }


        });


        btn_full_screen.setOnClickListener(v -> {
            if (isFullScreen) {
                exitFullScreen();
            } else {
                fullScreen();
            }
        });
    }

    /**
     * Sizes the card to the whole display in pixels; the cast requires the card's parent to be a
     * LinearLayout, or a ClassCastException is thrown.
     */
    private void fullScreen() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) linear_map.getLayoutParams();

        layoutParams.width = displayMetrics.widthPixels;
        layoutParams.height = displayMetrics.heightPixels;
        linear_map.setLayoutParams(layoutParams);
        isFullScreen = true;
    }

    private void exitFullScreen() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) linear_map.getLayoutParams();

        layoutParams.width = displayMetrics.widthPixels;
        // Converts 250 dp to pixels: with a density of 2.0 the card becomes 500 px tall at full
        // display width.
        layoutParams.height = (int) (250 * displayMetrics.density);
        linear_map.setLayoutParams(layoutParams);
        isFullScreen = false;
    }

    /**
     * Builds {"InputString": {...}} from the mobile number and IMEI in the local registration
     * record, the Y/N flag, the remark, the coordinates, the survey time and the village code; if
     * any step throws, the inner object is never attached and an empty outer object is returned.
     */
    private JSONObject createJsonRequest() {
        JSONObject jsonDetail = new JSONObject();
        JSONObject inputString = new JSONObject();

        RegistrationDto registrationDto = databaseHelper.getRegistrationDetail();
        String[] latlong = getCurrentLocation();
        String totaltime = Utility.totalDateFormat.format(new Date());
        try {
            inputString.put("mobileno", registrationDto.getUsermobile());
            inputString.put("IMEI1", registrationDto.getUserimei1());
            inputString.put("IsShapeAsPerKhasra", IsShapeAsPerKhasra);

            String strRemark = edd_remark.getText().toString();

            // An empty remark is sent as "-", so the Remarks key always carries a non-empty value.
            if (!strRemark.equalsIgnoreCase("") ) {
                inputString.put("Remarks", strRemark);
            } else {
                inputString.put("Remarks", "-");
            }

            // Coordinates are sent as decimal strings, e.g. a latitude of 23.25 becomes "23.25".
            inputString.put("Latitude", "" + latlong[0]);
            inputString.put("Longitude", "" + latlong[1]);
            inputString.put("Survey_Date", "" + totaltime);
            inputString.put("BhuCode", strVillageCode);

            jsonDetail.put("InputString", inputString);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonDetail;
    }

    /**
     * Returns the GPS provider's last cached fix as {latitude, longitude} strings without
     * requesting a new fix; returns null when that provider has no cached fix.
     */
    private String[] getCurrentLocation() {
        String lattitude, longitude;

        String[] latlong = new String[2];

        LocationManager lm = (LocationManager) getSystemService(LOCATION_SERVICE);
        Location location = lm.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        if (location == null) {
            return null;
        }
        double longi = location.getLongitude();
        double lati = location.getLatitude();

        lattitude = "" + lati;
        longitude = "" + longi;

        latlong[0] = lattitude;
        latlong[1] = longitude;

        // Logs longitude before latitude, the reverse of the array order.
        Log.e("GTDetailActivity", "getCurrentLocation: "+longi+":"+lati );
        return latlong;

    }

    private void uploadVerificationDataToServer() {

        // Connectivity is checked before any progress is shown, so an offline submit produces only
        // the toast.
        if (Utility.isConnectingToInternet(this)) {
            showProgress();
            try {
                // The request body is the JSON from createJsonRequest; enqueue runs the call
                // asynchronously, and Retrofit on Android delivers the callbacks on the main
                // thread, so they can touch views.
                new RestClient(getApplicationContext()).getWebService().insertRuralVillageVerificationDetail(Utility.convertJsonToRequestBody(createJsonRequest()))
                        .enqueue(new Callback<ServiceResponse>() {
                            @Override
                            public void onResponse(Call<ServiceResponse> call, Response<ServiceResponse> response) {
                                dismissProgress();
                                // A null body is reported with a toast.
                                if (response.body() != null) {
                                    ServiceResponse serviceResponse;
                                    try {
                                        serviceResponse = response.body();
                                        // The service's own response code is compared as the
                                        // string "200", separately from the HTTP status; the
                                        // boolean passed to showAlert separates that code from any
                                        // other.
                                        if (serviceResponse.getResponseCode().equalsIgnoreCase("200")) {

                                            showAlert(SoiDataVerificationDetail.this, serviceResponse.getResponseMessage(), true);

                                        } else {
                                            showAlert(SoiDataVerificationDetail.this, serviceResponse.getResponseMessage(), false);
                                        }

                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    // response.code() is the HTTP status, e.g. "Server Error :
                                    // 500".
                                    showToast("Server Error : " + response.code());
                                }
                            }

                            @Override
                            public void onFailure(Call<ServiceResponse> call, Throwable t) {
                                // Progress is dismissed in onResponse, in onFailure and in the
                                // outer catch, so every path clears it.
                                dismissProgress();
                                showToast("Error! " + t.toString());
                            }
                        });
            } catch (Exception e) {
                e.printStackTrace();
                dismissProgress();
                showToast("Server Error : " + e.getMessage());
            }
        } else {
            showToast(getString(R.string.please_check_your_internet_connection));
        }
    }

    /**
     * The map is built only when <dataDir>/mpRevenue/Nagarettar/<code>.geodatabase exists.
     * progressBar is hidden once this setup ends.
     */
    private void loadMapData() {
        progressBar.setVisibility(View.VISIBLE);
        dbName = strVillageCode + ".geodatabase";
        String appDirPath = getApplicationInfo().dataDir + File.separator + "mpRevenue/Nagarettar/";
        File geodatabaseFile = new File(appDirPath + dbName);

        // When the file is absent, no map is set on the view, and neither the location display nor
        // any layer is started.
        if (geodatabaseFile.exists()) {
            setMap();
        }
        // setMap only starts asynchronous loads, so this bar disappears at once; the map's own
        // load status drives the separate progress bar.
        progressBar.setVisibility(View.GONE);
    }

    private void setMap() {
        map = new ArcGISMap(Basemap.createImageryWithLabels());
        map.addLoadStatusChangedListener(loadStatusChangedEvent -> {
            // The switch uses the enum's name; LOADING shows the map progress bar, and every other
            // status hides it, with toasts for FAILED_TO_LOAD and NOT_LOADED.
            String loadStatus = loadStatusChangedEvent.getNewLoadStatus().name();
            switch (loadStatus) {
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
            Log.d("SoiDataVerification", loadStatus);
        });
        mMapView.setMap(map);
        ArcGISRuntimeEnvironment.setLicense(LICENSE);
        // Must come after mMapView.setMap, because the location display and the layer loaders work
        // on the view and its current map.
        performOperationIfPermissionEnabled();
    }

    /**
     * Returns true only when the permission is already granted; it never requests one.
     */
    private boolean checkPermission(String strPermission) {
        int result;
        result = ContextCompat.checkSelfPermission(this, strPermission);
        return result == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Starts the location display, then picks the basemap source: online without a village .tpk,
     * the imagery map is kept and the geodatabase loads directly; online with a .tpk, or offline
     * in any case, loadTpkFile runs and loads the geodatabase from its own callbacks.
     */
    private void performOperationIfPermissionEnabled() {
        setCurrentLocation();

        if (Utility.isConnectingToInternet(this)) {
            String appDirPath = getApplicationInfo().dataDir + File.separator + "mpRevenue/Nagarettar/";
            File tpkFile = new File(appDirPath +strVillageCode+".tpk");

            if (tpkFile.exists()) {
                loadTpkFile();
            } else {
                loadGeodatabase();
            }
        } else {
           loadTpkFile();
        }
    }

    /**
     * Opens the geodatabase at the path built from dbName and, once it loads, adds the plot layer
     * and, if present, the abadi layer to whatever map the view shows at that moment; a failed
     * load only shows a toast.
     */
    private void loadGeodatabase() {
        try {
            String geodatabaseDirPath = getApplicationInfo().dataDir + File.separator
                    + "mpRevenue/Nagarettar/" + dbName;
            geodatabase = new Geodatabase(geodatabaseDirPath);

            geodatabase.loadAsync();
            geodatabase.addDoneLoadingListener(() -> {
                if (geodatabase.getLoadStatus() == LoadStatus.LOADED) {

                    try {
                        // The presence of "Plots43N" selects the suffixed pair; otherwise both
                        // names fall back to "Plots" and "Abadi_Kharsa".
                        GeodatabaseFeatureTable permitTable = geodatabase.getGeodatabaseFeatureTable("Plots43N");

                        if (permitTable != null) {
                            TBL_PLOTS = "Plots43N";
                            TBLABADI_KHASRA = "Abadi_Kharsa43N";
                        } else {
                            TBL_PLOTS = "Plots";
                            TBLABADI_KHASRA = "Abadi_Kharsa";
                        }
                    }catch (Exception nex){
                        nex.printStackTrace();
                    }

                    // The plot layer is added with no extent check; createLayer zooms to it and
                    // starts scale tracking once it loads.
                    FeatureLayer layer = createLayer(geodatabase, TBL_PLOTS);
                    enableLayers(layer);
                    final FeatureLayer layer2 = createLayer(geodatabase, TBLABADI_KHASRA);
                    //hide if table missing from geodatabase
                    try {
                        // The abadi layer and its checkbox are wired only when the table exists
                        // and its extent is non-empty; otherwise the checkbox has no listener and
                        // toggling it changes nothing.
                        if (layer2 != null && !layer2.getFeatureTable().getExtent().isEmpty()) {
                            enableLayers(layer2);
                            // Checked before the listener is attached, so this call does not fire
                            // the listener and add the layer a second time.
                            check_aabadi.setChecked(true);
                            check_aabadi.setOnCheckedChangeListener((compoundButton, b) -> {
                                if (layer2 != null) {
                                    if (b) {
                                        enableLayers(layer2);
                                    } else {
                                        disableLayers(layer2);
                                    }
                                }
                            });
                        }
                    }catch (Exception extra){
                        extra.printStackTrace();
                    }

                } else {
                    Toast.makeText(getApplicationContext(), "Geodatabase failed to load!", Toast.LENGTH_LONG).show();
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Works on the map currently set on the view, which can be the local-tile map from loadTpkFile
     * rather than the map field; the checkbox uses this pair to show or hide the abadi layer
     * without reloading it.
     */
    final void enableLayers(FeatureLayer featurelayer) {
        final ArcGISMap map = mMapView.getMap();
        map.getOperationalLayers().add(featurelayer);
    }

    final void disableLayers(FeatureLayer featurelayer) {
        final ArcGISMap map = mMapView.getMap();
        map.getOperationalLayers().remove(featurelayer);
    }


    /**
     * Returns null when the table is missing; otherwise it returns the layer at once while the
     * table loads, and a successful load zooms to the layer's full extent when that extent is
     * non-empty and shows the map scale.
     */
    private FeatureLayer createLayer(Geodatabase geodatabase, String tableName) {
        GeodatabaseFeatureTable featureTable = geodatabase.getGeodatabaseFeatureTable(tableName);

        if(featureTable == null) {
            return null;
        }

        featureTable.loadAsync();
        final FeatureLayer layer = new FeatureLayer(featureTable);

        layer.addDoneLoadingListener(() -> {
            if (layer != null) {
                if (layer.getLoadStatus() == LoadStatus.LOADED) {
                    if (!layer.getFeatureTable().getExtent().isEmpty()) {
                        mMapView.setViewpointAsync(new Viewpoint(layer.getFullExtent()));
                    }
                    // For example, a map scale of 2400.6 is shown as "Approx. Scale 1: 2401".
                    tScale.setText("Approx. Scale 1: " + Math.round(mMapView.getMapScale()));

                    // Each layer that loads adds its own listener, so with both layers loaded two
                    // listeners write the same text on every scale change.
                    mMapView.addMapScaleChangedListener(new MapScaleChangedListener() {
                        @Override
                        public void mapScaleChanged(MapScaleChangedEvent mapScaleChangedEvent) {
                            tScale.setText("Approx. Scale 1: " + Math.round(mMapView.getMapScale()));
                        }
                    });
                } else {
                    Toast.makeText(getApplicationContext(), "Feature Layer failed to load!",
                            Toast.LENGTH_LONG).show();
                }
            }
        });
        return layer;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resume MapView
        if (mMapView != null) {
            mMapView.resume();
        }
        // mLocationDisplay stays null until setMap has run, so villages without a geodatabase skip
        // this restart of the display stopped in onPause.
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
            // Releases the view's resources; the view must not be used after this call.
            mMapView.dispose();
        }
        super.onDestroy();
    }

    /**
     * Opens a fixed "amravad.mmpk" from external storage, copying it out of the app assets first
     * when it is missing. On load it stores the package's first map in the map field but leaves
     * the view's map unchanged, then loads the geodatabase whether or not the package loaded.
     */
    private void loadMobileMapPackage() {
        if (mMapView != null) {

            try {
                File mobileMapPackagePath = new File(Environment.getExternalStorageDirectory() + File.separator
                        + getResources().getString(R.string.mpRevenue), "amravad.mmpk");

                if (!mobileMapPackagePath.exists()) {
                    String fileName = "amravad.mmpk";
                    InputStream is = getAssets().open(fileName);
                    mobileMapPackagePath = createFileFromInputStream(is);
                }

                final MobileMapPackage mapPackage = new MobileMapPackage(mobileMapPackagePath.getAbsolutePath());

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
     * Copies the stream to the fixed external-storage path for "amravad.mmpk" whichever caller
     * uses it, and try-with-resources closes both streams; returns null on any IOException, e.g.
     * when the target directory does not exist.
     */
    private File createFileFromInputStream(InputStream inputStream) {
        try {
            File file = new File(Environment.getExternalStorageDirectory() + File.separator
                    + getResources().getString(R.string.mpRevenue), "amravad.mmpk");

            try (InputStream input = inputStream; OutputStream outputStream = new FileOutputStream(file)) {
                byte[] buffer = new byte[1024];
                int length = 0;
                // read returns -1 at the end of the stream, which ends the loop; each pass writes
                // only the bytes actually read, at most 1024.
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
     * Reuses the view's single location display and recenters the map on each fix; startAsync is
     * skipped when the display is already running, so repeated calls do not restart it.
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
     * Swaps the imagery map from setMap for a basemap made of local tiles when the village .tpk
     * exists. The geodatabase is loaded from the package's done-loading listener, whether the
     * package loaded or not, or at once when the asset copy failed.
     */
    private void loadTpkFile() {
        if (mMapView != null) {
            try {
                String appDirPath = getApplicationInfo().dataDir + File.separator+ "mpRevenue/Nagarettar/";
                File tpkFile = new File(appDirPath +strVillageCode+".tpk");

                String    tpkFilePath = getApplicationInfo().dataDir + File.separator+ "mpRevenue/Nagarettar/"+strVillageCode+".tpk";

                boolean tpkExists = tpkFile.exists();
                // Without the .tpk, the bundled mmpk asset is copied out, and that copy becomes
                // the package opened below; tpkFile is null when the copy failed.
                if (!tpkExists) {
                    String fileName = "amravad.mmpk";
                    InputStream is = getAssets().open(fileName);
                    tpkFile = createFileFromInputStream(is);
                }

                // The tiled layer is always built from the .tpk path, but its map replaces the
                // imagery map only when the .tpk exists; otherwise the view keeps the map from
                // setMap.
                ArcGISTiledLayer tiledLayer = new ArcGISTiledLayer(tpkFilePath);
                ArcGISMap map = new ArcGISMap(new Basemap(tiledLayer));
                if (tpkExists) {
                    mMapView.setMap(map);
                }
                if (tpkFile == null) {
                    loadGeodatabase();
                    return;
                }
                final MobileMapPackage mapPackage = new MobileMapPackage(tpkFile.getAbsolutePath());
                mapPackage.addDoneLoadingListener(new Runnable() {
                    @Override
                    public void run() {
                        loadGeodatabase();
                    }
                });
                mapPackage.loadAsync();

            } catch (Exception e) {

                // An exception here, such as a missing asset, is only printed, and in that case
                // the geodatabase layers are not added.
                e.printStackTrace();

            }
        }

    }


    /**
     * Builds the dialog once from a custom layout and reuses it on later calls, so views inflated
     * by later calls are not shown; the dialog cannot be cancelled, has a transparent window
     * background and forces the soft keyboard visible.
     */
    private void showMapViewDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.CustomDialog);
        View customRootView = LayoutInflater.from(this).inflate(R.layout.mapview_dialog_layout, null);

        builder.setView(customRootView);

        runOnUiThread(() -> {
            if (dialogDownLoad == null)
                dialogDownLoad = builder.create();
            dialogDownLoad.setCancelable(false);
            dialogDownLoad.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
            dialogDownLoad.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialogDownLoad.show();


        });

    }
}
