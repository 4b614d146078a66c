/*
 * Shows one village's plot map so the user can check it, then sends the user's verdict to the
 * server. onCreate first runs inIt, which reads the village code and name from the intent, and
 * then runs loadMapData. Only when <villageCode>.geodatabase exists under the app data directory
 * does setMap build an imagery map, start the location display and pick a basemap source through
 * performOperationIfPermissionEnabled and loadTpkFile. After that, loadGeodatabase adds the plots
 * layer through createLayer and enableLayers. Submitting reads the checked radio button into
 * IsShapeAsPerKhasra, requires a remark and a last known GPS fix, and posts the JSON from
 * createJsonRequest through uploadVerificationDataToServer.
 */
package brivotia.revenue.app.nagriya.activity;

import android.Manifest;
import android.content.Context;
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

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.data.Geodatabase;
import com.esri.arcgisruntime.data.GeodatabaseFeatureTable;
import com.esri.arcgisruntime.layers.ArcGISTiledLayer;
import com.esri.arcgisruntime.layers.FeatureLayer;
import com.esri.arcgisruntime.loadable.LoadStatus;
import com.esri.arcgisruntime.loadable.LoadStatusChangedEvent;
import com.esri.arcgisruntime.loadable.LoadStatusChangedListener;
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

    /**
     * Passed to ArcGISRuntimeEnvironment.setLicense in setMap each time a map is set up.
     */
    private static final String LICENSE = "YOUR_ARCGIS_RUNTIME_LICENSE";
    private static int requestCode = 2;
    private static final String[] reqPermission = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
    };
    private static final String DB_FOLDER_PATH = Environment.getExternalStorageDirectory() + "/mpRevenue/Nagriya/";
    /**
     * Spinner driven by the imagery map's load status in setMap; it is separate from progressBar,
     * which only brackets loadMapData.
     */
    ProgressBar progress;
    /**
     * Set by loadMapData to <villageCode>.geodatabase and read by loadGeodatabase, which therefore
     * depends on loadMapData having run first.
     */
    private String dbName;
    DatabaseHelper databaseHelper;
    TextView text_title ,txt_village_name;
    ProgressBar progressBar;
    ImageView btn_full_screen;
    CheckBox check_aabadi;
    CardView linear_map;
    /**
     * Null until setCurrentLocation runs, which only happens when the geodatabase file exists, so
     * onResume and onPause guard against null.
     */
    private LocationDisplay mLocationDisplay;

    /**
     * Declared for view binding, and inIt also assigns it with findViewById; createLayer writes
     * the approximate scale into it.
     */
    @BindView(R.id.tv_scale)
    TextView tScale;

    MapView mMapView;
    RadioGroup rg_result;
    Button btn_submit;
    EditText edd_remark;
    Geodatabase geodatabase;
    /**
     * Table names chosen in loadGeodatabase: the 43N-suffixed pair when the geodatabase has a
     * Plots43N table, otherwise the plain names.
     */
    private String TBLABADI_KHASRA;
    private String TBL_PLOTS;
    private ArcGISMap map;

    /**
     * Tells the map button whether to call exitFullScreen or fullScreen next; it starts false, so
     * the first tap enlarges the map.
     */
    boolean isFullScreen = false;
    String acceptanceStatus = "";

    /**
     * Empty until submit finds a checked radio button, then Y or N; while it is empty submission
     * is refused, and createJsonRequest sends its value.
     */
    String IsShapeAsPerKhasra = "";
    /**
     * Both come from the launching intent; a missing VILLAGE_CODE extra leaves null, which string
     * concatenation turns into file names such as null.geodatabase.
     */
    String strVillageCode = "";
    String StrVillageName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_soi_data_verification_detail1);
        // inIt must run before loadMapData, because it sets strVillageCode and the progress and
        // map views that the map setup uses.
        inIt();
        loadMapData();
    }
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

        // Shows the name followed by the code in parentheses, e.g. name Alpha and code 4021 give
        // the prefix followed by Alpha (4021).
        txt_village_name.setText("ग्राम: "+ StrVillageName +" ("+strVillageCode+")");
        text_title.setText(getText(R.string.naksha_satyapan));
        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try{

                     // With nothing checked this is -1 (View.NO_ID), findViewById returns null and
                     // IsShapeAsPerKhasra keeps its previous value, which is empty on first use.
                     int selectedId = rg_result.getCheckedRadioButtonId();
                     RadioButton selectedRadioButton = findViewById(selectedId);
                     if(selectedRadioButton != null){
                         acceptanceStatus = selectedRadioButton.getText().toString();
                         // Only the exact approval label, ignoring case, gives Y; any other
                         // checked option gives N.
                         if(acceptanceStatus.equalsIgnoreCase("स्वीकृत")){
                             IsShapeAsPerKhasra = "Y";
                         }else{
                             IsShapeAsPerKhasra = "N";
                         }
                     }
                    // Checks run in the order choice, remark, GPS fix, so only the first missing
                    // item is reported; a remark of only spaces passes because just the empty
                    // string is rejected.
                    if(IsShapeAsPerKhasra.equalsIgnoreCase("")){
                        showToast("Please Verify map");
                    }else if(edd_remark.getText().toString().equalsIgnoreCase("")){
                        showToast("Please enter remark");
                    }else if(getCurrentLocation() == null){
                        showToast("Location not available, please try again");
                    }else {
                        uploadVerificationDataToServer();
                    }

                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });

        btn_full_screen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(isFullScreen){
                    exitFullScreen();
                }else{
                    fullScreen();
                }

            }
        });

    }

    /**
     * Sizes the map card to the whole display in pixels; the cast requires the card's parent to be
     * a LinearLayout, otherwise a ClassCastException is thrown.
     */
    private void fullScreen(){
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) linear_map.getLayoutParams();
        layoutParams.width = displayMetrics.widthPixels;
        layoutParams.height = displayMetrics.heightPixels;

        linear_map.setLayoutParams(layoutParams);
        isFullScreen = true;
    }
    private void exitFullScreen(){
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) linear_map.getLayoutParams();
        layoutParams.width = displayMetrics.widthPixels;
        // Restores a full-width card 250dp high: at density 2.0 that is 500 pixels, at 3.0 it is
        // 750.
        layoutParams.height = (int) (250 * displayMetrics.density);

        linear_map.setLayoutParams(layoutParams);
        isFullScreen = false;
    }


    /**
     * Builds {"InputString": {...}} with the registered user's mobile number and IMEI, the Y/N
     * flag, remark, latitude, longitude, current time and the village code as BhuCode. If a put
     * throws, the exception is logged and the object is returned with the fields added so far.
     */
    private JSONObject createJsonRequest() {
        JSONObject rootParam = new JSONObject();
        JSONObject jsonRequest = new JSONObject();
        RegistrationDto registrationDto = databaseHelper.getRegistrationDetail();
        // Read again here, so the coordinates sent can differ from the fix checked in the submit
        // handler.
        String[] latlng = getCurrentLocation();
        // Time at which the request is built, formatted with the shared Utility.totalDateFormat.
        String totalDate = Utility.totalDateFormat.format(new Date());
        try {
            jsonRequest.put("mobileno", registrationDto.getUsermobile());
            jsonRequest.put("IMEI1", registrationDto.getUserimei1());
            jsonRequest.put("IsShapeAsPerKhasra", IsShapeAsPerKhasra);
            jsonRequest.put("Remarks", "" + edd_remark.getText().toString());
            // Coordinates go as strings from getCurrentLocation, e.g. a latitude of 23.2599 is
            // sent as "23.2599".
            jsonRequest.put("Latitude", "" + latlng[0]);
            jsonRequest.put("Longitude", "" + latlng[1]);
            jsonRequest.put("Survey_Date", "" + totalDate);
            jsonRequest.put("BhuCode", strVillageCode);
            rootParam.put("InputString", jsonRequest);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return rootParam;

    }
    /**
     * Returns {latitude, longitude} as strings from the GPS provider's last known fix only; no new
     * fix is requested, and null means the provider has none yet.
     */
    private String[] getCurrentLocation() {
        String[] latlng = new String[2];
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        Location location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        if (location == null) {
            return null;
        }

        double longitude = location.getLongitude();
        double latitude = location.getLatitude();
        latlng[0] = latitude + "";
        latlng[1] = longitude + "";

        Log.e("GTDetailActivity", "getCurrentLocation: " + longitude + ":" + latitude);

        return latlng;
    }


    private void uploadVerificationDataToServer() {
        // Offline, only a toast is shown and nothing is sent; otherwise the progress indicator
        // stays up until a callback or the catch below dismisses it.
        if (!Utility.isConnectingToInternet(this)) {
            showToast(getString(R.string.please_check_your_internet_connection));
        } else {
            showProgress();
            try {
                RestClient client = new RestClient(getApplicationContext());
                // The JSON from createJsonRequest is converted into the request body, and enqueue
                // runs the call asynchronously.
                Call<ServiceResponse> call = client.getWebService().insertNagriyaVillageVerificationDetail(Utility.convertJsonToRequestBody(createJsonRequest()));
                call.enqueue(new Callback<ServiceResponse>() {
                    @Override
                    public void onResponse(Call<ServiceResponse> call, Response<ServiceResponse> response) {
                        dismissProgress();
                        // A null body, as Retrofit gives for a non-2xx HTTP status, is reported
                        // with a toast.
                        if (response.body() != null) {
                            try {
                                ServiceResponse serviceResponse = response.body();
                                // Success is decided by the responseCode string inside the body,
                                // not by the HTTP status; both branches show the server's message,
                                // with true passed only for "200".
                                if (serviceResponse.getResponseCode().equalsIgnoreCase("200")) {

                                    showAlert(SoiDataVerificationDetail.this, serviceResponse.getResponseMessage(), true);

                                } else {
                                    showAlert(SoiDataVerificationDetail.this, serviceResponse.getResponseMessage(), false);

                                }

                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        } else {
                            showToast("Server Error : " + response.code());
                        }
                    }

                    @Override
                    public void onFailure(Call<ServiceResponse> call, Throwable t) {
                        // Reached for transport errors such as no connection or a timeout, not for
                        // HTTP error statuses.
                        dismissProgress();
                        showToast("Error! " + t.toString());
                    }
                });
            } catch (Exception e) {
                // Covers failures while building or enqueuing the call, so the progress indicator
                // is not left showing.
                e.printStackTrace();
                dismissProgress();
                showToast("Server Error : " + e.getMessage());
            }
        }
    }



    /**
     * The map loads only if <dataDir>/mpRevenue/Nagriya/<villageCode>.geodatabase exists.
     * Otherwise nothing is drawn; progressBar is hidden once this setup ends.
     */
    private void loadMapData() {
        // Both visibility changes happen in this one call on the UI thread, while the map and
        // geodatabase loads it starts finish later.
        progressBar.setVisibility(View.VISIBLE);
        dbName = strVillageCode+".geodatabase";
        // Looked up in the app's private data directory, not in external storage.
        String geodatabasePath = this.getApplicationInfo().dataDir+File.separator+"mpRevenue/Nagriya/";
        File file = new File(geodatabasePath+dbName);
        if (file.exists()) {
            setMap();
        }
        progressBar.setVisibility(View.GONE);
    }
    private void setMap() {

        // This map's load status drives the progress indicator. loadTpkFile later replaces it on
        // the view, when the village .tpk exists, with a tiled-basemap map that has no such
        // listener.
        map = new ArcGISMap(Basemap.createImageryWithLabels());
        map.addLoadStatusChangedListener(new LoadStatusChangedListener() {
            @Override
            public void loadStatusChanged(LoadStatusChangedEvent loadStatusChangedEvent) {
                // The enum constant's name is compared as a string, so each case must match the
                // LoadStatus name exactly.
                String status = loadStatusChangedEvent.getNewLoadStatus().name();
                switch (status) {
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
                Log.d("SoiDataVerification", status);
            }
        });
        // The view shows this imagery map until loadTpkFile swaps in a tiled one.
        mMapView.setMap(map);
        ArcGISRuntimeEnvironment.setLicense(LICENSE);
        // Despite its name, this performs no permission check; it starts location display and
        // begins basemap and data loading.
        performOperationIfPermissionEnabled();
    }

    private boolean checkPermission(String mPermission) {
        return ContextCompat.checkSelfPermission(this, mPermission) == PackageManager.PERMISSION_GRANTED;
    }
    private void performOperationIfPermissionEnabled() {

        setCurrentLocation();

        // Online, the presence of the .tpk decides between loadTpkFile and loading the geodatabase
        // straight onto the imagery map; offline, loadTpkFile always runs and handles a missing
        // .tpk itself.
        if(Utility.isConnectingToInternet(this)){
            String tpkFilePath = this.getApplicationInfo().dataDir+ File.separator + "mpRevenue/Nagriya/";
            File file = new File(tpkFilePath+strVillageCode+".tpk");
            if (file.exists()) {
                loadTpkFile();
            }else {
                loadGeodatabase();
            }
        }else{
            loadTpkFile();
        }
    }

    private void loadGeodatabase() {

        try{
            // dbName must already be set by loadMapData; the path is the same file that
            // loadMapData checked.
            String geodatabasePath = this.getApplicationInfo().dataDir+ File.separator+"mpRevenue/Nagriya/"+dbName;
            geodatabase = new Geodatabase(geodatabasePath);
            geodatabase.loadAsync();

            // On success the listener picks the table names and adds the plots layer; on failure
            // it only shows a toast.
            geodatabase.addDoneLoadingListener(() -> {
                if (geodatabase.getLoadStatus() == LoadStatus.LOADED) {
                    try {

                        // Probes for the 43N-named table; a missing table gives null and selects
                        // the plain names.
                        GeodatabaseFeatureTable featureTableAbadi = geodatabase.getGeodatabaseFeatureTable("Plots43N");
                        if(featureTableAbadi != null){
                            TBL_PLOTS = "Plots43N";
                            TBLABADI_KHASRA = "Abadi_Kharsa43N";
                        }else {
                            TBL_PLOTS = "Plots";
                            TBLABADI_KHASRA = "Abadi_Kharsa";
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    // createLayer returns null when TBL_PLOTS names no table in this geodatabase.
                    FeatureLayer featureLayer = createLayer(geodatabase, TBL_PLOTS);
                    enableLayers(featureLayer);
                } else {
                    Toast.makeText(getApplicationContext(), "Geodatabase failed to load!", Toast.LENGTH_LONG).show();
                }
            });

        }catch (Exception e){
            e.printStackTrace();
        }
    }



    // Adds the layer to the map's operational layers
    private void enableLayers(FeatureLayer layer) {

        // getMap is read at call time, so the layer joins whichever map the view shows then, which
        // is the tiled .tpk map if loadTpkFile has replaced the imagery one.
        mMapView.getMap().getOperationalLayers().add(layer);

    }

    private void disableLayers(FeatureLayer layer) {

        mMapView.getMap().getOperationalLayers().remove(layer);

    }


    // Creates a featureLayer from the named geodatabase table,
    // zooms to its extent once loaded and keeps the scale label updated
    private FeatureLayer createLayer(Geodatabase geodatabase, String nameTable) {

        // A name that is not in the geodatabase returns null before any loading starts.
        GeodatabaseFeatureTable table = geodatabase.getGeodatabaseFeatureTable(nameTable);
        if(table == null){
           return null;
        }
        table.loadAsync();
        FeatureLayer featureLayer = new FeatureLayer(table);
        featureLayer.addDoneLoadingListener(() -> {
            if (featureLayer != null) {

                if (featureLayer.getLoadStatus() == LoadStatus.LOADED) {

                    // Zooms to the layer's full extent only when the table extent is non-empty;
                    // the scale label is written either way.
                    if (!featureLayer.getFeatureTable().getExtent().isEmpty())
                        mMapView.setViewpointAsync(new Viewpoint(featureLayer.getFullExtent()));
                    // Rounds the current scale, e.g. 2500.4 shows as 1: 2500 and 2500.5 as 1:
                    // 2501.
                    tScale.setText("Approx. Scale 1: "+Math.round(mMapView.getMapScale()));

                    // Keeps the label in step with zooming; a listener is added each time a layer
                    // finishes loading.
                    mMapView.addMapScaleChangedListener(new MapScaleChangedListener() {
                        @Override
                        public void mapScaleChanged(MapScaleChangedEvent mapScaleChangedEvent) {
                            tScale.setText("Approx. Scale 1: "+Math.round(mMapView.getMapScale()));
                        }
                    });

                } else {
                    Toast.makeText(getApplicationContext(), "Feature Layer failed to load!", Toast.LENGTH_LONG).show();
                }
            }
        });


        return featureLayer;
    }

    // This function code executes when the app gets focus
    @Override
    public void onResume() {
        super.onResume();
        if (mMapView != null) {
            // Resumes map rendering and restarts the location display that onPause stopped.
            mMapView.resume();
        }
        if (mLocationDisplay != null && !mLocationDisplay.isStarted()) {
            mLocationDisplay.startAsync();
        }
    }

    @Override
    public void onPause() {
        // Location display is stopped before the map view pauses, and super.onPause runs last.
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
            // Releases the map view's resources before the activity is destroyed.
            mMapView.dispose();
        }
        super.onDestroy();
    }

    private void loadMobileMapPackage(){
        if (mMapView != null) {
            try {
                File item = new File(Environment.getExternalStorageDirectory() + File.separator + getResources().getString(R.string.mpRevenue), "amravad.mmpk");

                File itemToUse = item;
                if (!item.exists()) {
                    itemToUse = createFileFromInputStream(getAssets().open("amravad.mmpk"));
                }

                MobileMapPackage mobileMapPackage = new MobileMapPackage(itemToUse.getAbsolutePath());
                mobileMapPackage.addDoneLoadingListener(new Runnable() {
                    @Override
                    public void run() {

                        if (mobileMapPackage.getLoadStatus() == LoadStatus.LOADED && mobileMapPackage.getMaps().size() > 0) {
                            map = mobileMapPackage.getMaps().get(0);
                        }
                        loadGeodatabase();
                    }
                });
                mobileMapPackage.loadAsync();
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    /**
     * Copies the stream into amravad.mmpk in the external-storage folder named by
     * R.string.mpRevenue, replacing any existing file, and returns that file. try-with-resources
     * closes both streams; any IOException, including one from opening the target, is logged and
     * null is returned.
     */
    private File createFileFromInputStream(InputStream inputStream) {

        try{
            File f = new File(Environment.getExternalStorageDirectory() + File.separator + getResources().getString(R.string.mpRevenue), "amravad.mmpk");
            try (InputStream input = inputStream; OutputStream outputStream = new FileOutputStream(f)) {
                byte buffer[] = new byte[1024];
                int length = 0;

                // read returns -1 at the end of the stream, which ends the loop; each pass writes
                // only the bytes read, at most 1024.
                while((length=input.read(buffer)) > 0) {
                    outputStream.write(buffer,0,length);
                }
            }

            return f;
        }catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    private void setCurrentLocation() {

        try {
            // RECENTER auto-pan keeps the user's position in view as location updates arrive.
            mLocationDisplay = mMapView.getLocationDisplay();
            mLocationDisplay.setAutoPanMode(LocationDisplay.AutoPanMode.RECENTER);
            if (!mLocationDisplay.isStarted())
                mLocationDisplay.startAsync();
        }catch (Exception e){
            e.printStackTrace();
        }

    }


    /**
     * Replaces the view's map with one whose basemap is tiled from <villageCode>.tpk when that
     * file exists. The mmpk is opened only so that loadGeodatabase runs after it loads. When the
     * .tpk is missing, the mmpk is copied from assets and the imagery map stays; when that copy
     * fails, loadGeodatabase runs at once.
     */
    private void loadTpkFile(){

        if (mMapView != null) {
            try {
                String tpkFilePath = this.getApplicationInfo().dataDir+ File.separator + "mpRevenue/Nagriya/";
                File item = new File(tpkFilePath+strVillageCode+".tpk");
                // Same path as item, kept as a string for the tiled layer.
                String tpkPath = this.getApplicationInfo().dataDir+ File.separator + "mpRevenue/Nagriya/"+strVillageCode+".tpk";

                File itemToUse = item;
                // Without a .tpk, the mmpk is copied from assets to external storage; itemToUse
                // becomes null if that copy fails.
                if (!item.exists()) {
                    itemToUse = createFileFromInputStream(getAssets().open("amravad.mmpk"));
                }

                ArcGISTiledLayer layer = new ArcGISTiledLayer(tpkPath);
                // This local map shadows the field, so the field still holds the imagery map with
                // the load-status listener.
                ArcGISMap map = new ArcGISMap(new Basemap(layer));
                // Only an existing .tpk replaces the view's map; otherwise the imagery map from
                // setMap stays.
                if (item.exists())
                    mMapView.setMap(map);
                // With no package file to open, the geodatabase loads at once instead of after the
                // package.
                if (itemToUse == null) {
                    loadGeodatabase();
                    return;
                }
                MobileMapPackage mobileMapPackage = new MobileMapPackage(itemToUse.getAbsolutePath());
                // The listener does not check the package's load status, so loadGeodatabase runs
                // whether the package loads or fails.
                mobileMapPackage.addDoneLoadingListener(new Runnable() {
                    @Override
                    public void run() {
                        loadGeodatabase();
                    }
                });
                mobileMapPackage.loadAsync();

            }catch (Exception e){
                // An exception from opening the asset or creating the layer ends here, in which
                // case loadGeodatabase is never reached.
                e.printStackTrace();
            }
        }
    }


    AlertDialog dialogDownLoad;
    private void showMapViewDialog() {

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this,R.style.CustomDialog);
        LayoutInflater inflater = LayoutInflater.from(this);
        View view = inflater.inflate(R.layout.mapview_dialog_layout,null);
        alertDialogBuilder.setView(view);
        runOnUiThread(() -> {
            if(dialogDownLoad==null){
                dialogDownLoad = alertDialogBuilder.create();
            }

            dialogDownLoad.setCancelable(false);
            dialogDownLoad.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
            dialogDownLoad.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialogDownLoad.show();
        });
    }

}
