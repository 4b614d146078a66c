/*
 * Shows a village's survey map and sends the field officer's verdict on it to the server. The
 * village code from the launching intent picks the local "<code>.geodatabase" and "<code>.tpk"
 * files. If the geodatabase file exists, setMap installs a streets map, starts the location
 * display and hands over to loadTpkFile, which may swap in the local tiled basemap and then loads
 * the geodatabase layers. The submit button checks the radio choice and remark, then builds a JSON
 * request with the user's registration, the last GPS fix and the time, and posts it
 * asynchronously. Lifecycle callbacks pause, resume and dispose the map view and location display
 * together.
 */
package brivotia.revenue.app.dhaaranaadhikaar;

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

public class ArcGisMapViewActivity extends BaseActivity {
    private static final String LICENSE = "YOUR_ARCGIS_RUNTIME_LICENSE";

    private static int requestCode = 2;
    private static final String[] reqPermission = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
    };

    /**
     * Folder holding the per-village "<village code>.geodatabase" and "<village code>.tpk" files.
     */
    private static final String DB_FOLDER_PATH = Environment.getExternalStorageDirectory() + "/mpRevenue/Swamitva/";
    /**
     * Names of the plot and abadi-khasra tables, chosen in loadGeodatabase once the geodatabase
     * has loaded.
     */
    private String TBL_PLOTS;

    private String TBLABADI_KHASRA;

    MapView mMapView;
    private ArcGISMap map;
    private String dbName;

    DatabaseHelper databaseHelper;

    Geodatabase geodatabase;
    /**
     * Also assigned by findViewById in inIt, so the label is set whether or not the binding class
     * runs.
     */
    @BindView(R.id.tv_scale)
    TextView tScale;
    ProgressBar progress, progressBar;
    CardView linear_map;
    Button btn_full_screen;
    boolean isFullScreen = false;
    AlertDialog dialogDownLoad;

    CheckBox check_aabadi;
    private LocationDisplay mLocationDisplay;
    TextView text_title, txt_village_name;

    RadioGroup rg_result;
    EditText edd_remark;
    Button btn_submit;
    /**
     * Holds the text of the checked radio button; IsShapeAsPerKhasra is derived from it and stays
     * set between clicks.
     */
    String acceptanceStatus = "";
    String IsShapeAsPerKhasra = "";
    String strVillageCode ="";

    String StrVillageName ="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // inIt must run before loadMapData because it reads the village code from the intent, and
        // loadMapData builds the file names from that code.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_soi_data_verification_detail);
        inIt();
        loadMapData();
    }

    private void inIt() {

        databaseHelper = DatabaseHelper.getInstance(this);
        strVillageCode=getIntent().getStringExtra("VILLAGE_CODE");
        StrVillageName=getIntent().getStringExtra("VILLAGE_NAME");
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

        // The name and the code are joined with no separator before "LGD ".
        txt_village_name.setText(StrVillageName+"LGD "+strVillageCode);

        // The title depends on a saved setting stored under the "IMEI1" key matching a fixed
        // value; any other value, including the "" default, gives the SOI title.
        if (Utility.getSetting(this, "IMEI1", "").equals("nagariya")) {
            text_title.setText(getText(R.string.naksha_satyapan));
        } else {
            text_title.setText(getText(R.string.soi_data_satyapan));
        }

        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                try {

                    // getCheckedRadioButtonId gives -1 when nothing is checked, and findViewById
                    // then returns null, so the verdict from an earlier click is kept.
                    int selectedId = rg_result.getCheckedRadioButtonId();

                    // find the radiobutton by returned id
                    RadioButton radioButton = (RadioButton) findViewById(selectedId);
                    if (radioButton != null) {
                        acceptanceStatus = radioButton.getText().toString();
                        // A match with this fixed label means the shape agrees with the khasra
                        // ("Y"); any other checked label gives "N".
                        if (acceptanceStatus.equalsIgnoreCase("\u0938\u094d\u0935\u0940\u0915\u0943\u0924")) {
                            IsShapeAsPerKhasra = "Y";
                        } else {
                            IsShapeAsPerKhasra = "N";
                        }
                    }



                    // The verdict is checked before the remark, so only one toast appears per
                    // click.
                    if (IsShapeAsPerKhasra.equalsIgnoreCase("")) {
                        showToast("Please Verify map");
                        return;
                    }

                    if (edd_remark.getText().toString().equalsIgnoreCase("")) {
                        showToast("Please enter remark");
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
                if (isFullScreen) {
                    exitFullScreen();
                } else {
                    fullScreen();
                }
            }
        });
    }

    /**
     * Sizes the map card to the full display in pixels; the cast assumes the card's parent is a
     * LinearLayout.
     */
    private void fullScreen() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) linear_map.getLayoutParams();

        int deviceWidth = displayMetrics.widthPixels;
        int deviceHeight = displayMetrics.heightPixels;
        layoutParams.width = deviceWidth;
        layoutParams.height = deviceHeight;
        linear_map.setLayoutParams(layoutParams);

        isFullScreen = true;
    }

    /**
     * Restores the card to the display's width and a height of 250 dp; at density 2.0 that is 500
     * px.
     */
    private void exitFullScreen() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) linear_map.getLayoutParams();

        int deviceWidth = displayMetrics.widthPixels;

        layoutParams.width = deviceWidth;
        layoutParams.height = (int) (250 * displayMetrics.density);
        linear_map.setLayoutParams(layoutParams);

        isFullScreen = false;
    }

    /**
     * Builds a body of the form {"InputString": {...}}, with the fields nested one level down. If
     * a getter or put throws, the error is printed and the partly filled object is still returned.
     */
    private JSONObject createJsonRequest() {
        JSONObject jsonObject = new JSONObject();
        JSONObject jsonObjectString = new JSONObject();

        RegistrationDto registrationDto = databaseHelper.getRegistrationDetail();
        // When there is no cached fix, Latitude and Longitude are sent as empty strings.
        String latlong[] = getCurrentLocation();
        String date = Utility.totalDateFormat.format(new Date());

        try {
            jsonObjectString.put("mobileno", registrationDto.getUsermobile());
            jsonObjectString.put("IMEI1", registrationDto.getUserimei1());
            jsonObjectString.put("IsShapeAsPerKhasra", IsShapeAsPerKhasra);
            jsonObjectString.put("Remarks", edd_remark.getText().toString()+"");
            jsonObjectString.put("Latitude", latlong[0]+"");
            jsonObjectString.put("Longitude", latlong[1]+"");
            jsonObjectString.put("Survey_Date", date+"");
            jsonObjectString.put("BhuCode", strVillageCode);
            jsonObject.put("InputString", jsonObjectString);

        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return jsonObject;
    }

    /**
     * Returns {latitude, longitude} as text, taken from the last fix cached by the GPS provider,
     * or two empty strings when there is no such fix or no permission. No new fix is requested.
     */
    private String[] getCurrentLocation() {
        String[] latlong = new String[2];
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        Location location = null;
        try {
            location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        } catch (SecurityException e) {
            e.printStackTrace();
        }
        if (location == null) {
            latlong[0] = "";
            latlong[1] = "";
            return latlong;
        }
        double longitude = location.getLongitude();
        double latitude = location.getLatitude();
        latlong[0] = latitude+"";
        latlong[1] = longitude+"";

        Log.e("GTDetailActivity", "getCurrentLocation: " + longitude + ":" + latitude);

        return latlong;
    }

    /**
     * Returns before showing progress when there is no connection, so no request is built.
     * Otherwise the call runs asynchronously, and its callbacks are the only place that hides the
     * progress.
     */
    private void uploadVerificationDataToServer() {

        if (!Utility.isConnectingToInternet(this)) {
            showToast(getString(R.string.please_check_your_internet_connection));
            return;
        }

        showProgress();

        try {
            Call<ServiceResponse> call = new RestClient(getApplicationContext()).getWebService().insertSwamitvaVillageVerificationDetail(Utility.convertJsonToRequestBody(createJsonRequest()));
            call.enqueue(new Callback<ServiceResponse>() {
                @Override
                public void onResponse(Call<ServiceResponse> call, Response<ServiceResponse> response) {
                    dismissProgress();
                    // A null body, as with an HTTP error status, dismisses the progress and shows
                    // nothing else.
                    if (response.body() != null) {
                        try {
                            ServiceResponse baseRes = response.body();
                            // Success is judged by the response code text inside the body, not by
                            // the HTTP status. The flag passed to showAlert tells success from a
                            // server-side rejection.
                            if (baseRes.getResponseCode().equalsIgnoreCase("200")) {
                                showAlert(ArcGisMapViewActivity.this, baseRes.getResponseMessage(), true);
                            } else {
                                showAlert(ArcGisMapViewActivity.this, baseRes.getResponseMessage(), false);
                            }

                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Call<ServiceResponse> call, Throwable t) {
                    dismissProgress();
                    // Network or conversion failures reach the user only as the throwable's text.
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
     * Nothing more happens when the village geodatabase is absent: setMap is not called and no map
     * is set on the view.
     */
    private void loadMapData() {
        progressBar.setVisibility(View.VISIBLE);

        dbName = strVillageCode + ".geodatabase";

        File file = new File(DB_FOLDER_PATH + dbName);
        if (file.exists()) {
            setMap();
        }
    }
    /**
     * Sets a streets basemap so the load-status listener can report progress. The license is set
     * before any local data is opened, and loadTpkFile later replaces this map when the village
     * .tpk exists.
     */
    private void setMap() {

        // create a map with the streets basemap
        map = new ArcGISMap(Basemap.createStreets());

        map.addLoadStatusChangedListener(new LoadStatusChangedListener() {
            @Override
            public void loadStatusChanged(final LoadStatusChangedEvent loadStatusChangedEvent) {

                final String loadStatus = loadStatusChangedEvent.getNewLoadStatus().name();

                // The switch works on the enum constant's name, so each case label must match a
                // LoadStatus name exactly.
                switch (loadStatus) {
                    case "FAILED_TO_LOAD":
                        progress.setVisibility(View.GONE);
                        showToast("Unable to load Map");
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
                Log.d("SoiDataVerification", loadStatus);
            }
        });
        // set the map to be displayed in this view
        mMapView.setMap(map);
        ArcGISRuntimeEnvironment.setLicense(LICENSE);
        performOperationIfPermissionEnabled();
    }

    private boolean checkPermission(String mPermission) {
        return ContextCompat.checkSelfPermission(this, mPermission)
                == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Starts the location display first. Both branches call loadTpkFile, so the basemap and layers
     * load whether or not a connection exists.
     */
    private void performOperationIfPermissionEnabled() {
        setCurrentLocation();
        if (Utility.isConnectingToInternet(this)) {
            loadTpkFile();
        } else {
            loadTpkFile();
        }


    }
    /**
     * Opens the village geodatabase and waits for it to load. Then it picks table names by probing
     * for "Plots43N", adds the plot layer, and adds the abadi layer only when its table extent is
     * not empty. Any load status other than LOADED gives a toast and adds no layers.
     */
    private void loadGeodatabase() {
        try {
            String dbPath = DB_FOLDER_PATH + dbName;
            geodatabase = new Geodatabase(dbPath);
            geodatabase.loadAsync();
            geodatabase.addDoneLoadingListener(() -> {
                if (geodatabase.getLoadStatus() == LoadStatus.LOADED) {

                    // pick the table names used by this geodatabase
                    try {
                        // A geodatabase with the "Plots43N" table is assumed to also hold
                        // "Abadi_Kharsa43N"; otherwise the plain names are used.
                        if (geodatabase.getGeodatabaseFeatureTable("Plots43N")!=null ){
                            TBL_PLOTS="Plots43N";
                            TBLABADI_KHASRA="Abadi_Kharsa43N";
                        }else{
                            TBL_PLOTS="Plots";
                            TBLABADI_KHASRA="Abadi_Kharsa";
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                    // add the layer to the ArcGISMap
                    //===============For Plots=================
                    FeatureLayer featureLayer = createLayer(geodatabase, TBL_PLOTS);
                    // The plot layer is added before the abadi layer, so the abadi layer draws on
                    // top.
                    enableLayers(featureLayer);

                    //======================For Abadi=================
                    FeatureLayer layer = createLayer(geodatabase, TBLABADI_KHASRA);

                    if (layer != null) {
                        try {
                            if (!layer.getFeatureTable().getExtent().isEmpty()) {
                                enableLayers(layer);
                                check_aabadi.setChecked(true);
                                // The listener is attached only when the abadi layer was added, so
                                // the checkbox adds or removes that layer from the current map.
                                check_aabadi.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                                    @Override
                                    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {

                                        if (layer != null) {
                                            if (isChecked)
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
                    Toast.makeText(getApplicationContext(), "Geodatabase failed to load!", Toast.LENGTH_LONG)
                            .show();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * Works on whichever map the view shows at call time. After loadTpkFile swaps maps, that is
     * the tiled basemap map, not the streets map from setMap.
     */
    final void enableLayers(FeatureLayer layer) {
        // add the layer to the ArcGISMap
        mMapView.getMap().getOperationalLayers().add(layer);
    }

    final void disableLayers(FeatureLayer layer) {
        // remove the layer from the ArcGISMap
        mMapView.getMap().getOperationalLayers().remove(layer);
    }

    /**
     * Returns null when the table does not exist; callers must check for null. The table load
     * starts here, and the layer's done-loading callback reports the result.
     */
    private FeatureLayer createLayer(Geodatabase geodatabase, String TABLE_NAME) {
        // create the GeodatabaseFeatureTable instance from the table in the Geodatabase
        GeodatabaseFeatureTable geodatabaseFeatureTable = geodatabase.getGeodatabaseFeatureTable(TABLE_NAME);
        if (geodatabaseFeatureTable == null) {
            return null;
        }
        geodatabaseFeatureTable.loadAsync();
        FeatureLayer featureLayer = new FeatureLayer(geodatabaseFeatureTable);
        featureLayer.addDoneLoadingListener(() -> {
            if (featureLayer != null)
                if (featureLayer.getLoadStatus() == LoadStatus.LOADED) {
                    // Zooms to the layer only when its table has features; an empty table keeps
                    // the current viewpoint.
                    if (!featureLayer.getFeatureTable().getExtent().isEmpty()) {
                        mMapView.setViewpointAsync(new Viewpoint(featureLayer.getFullExtent()));
                    }

                    tScale.setText("Approx. Scale 1: " + Math.round(mMapView.getMapScale()));
                    // Each loaded layer registers its own listener, so with both layers loaded two
                    // listeners write the same label.
                    mMapView.addMapScaleChangedListener(new MapScaleChangedListener() {
                        @Override
                        public void mapScaleChanged(MapScaleChangedEvent mapScaleChangedEvent) {
                            tScale.setText("Approx. Scale 1: " + Math.round(mMapView.getMapScale()));
                        }
                    });
                } else {
                    Toast.makeText(getApplicationContext(), "Feature Layer failed to load!", Toast.LENGTH_LONG).show();
                }
        });

        return featureLayer;
    }

    /**
     * Restarts the location display stopped in onPause, but only if it was created by
     * setCurrentLocation.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (mMapView != null)
            mMapView.resume();
        if (mLocationDisplay != null && !mLocationDisplay.isStarted())
            mLocationDisplay.startAsync();
    }

    @Override
    protected void onPause() {
        // The location display is stopped before the map view pauses, the reverse of the order in
        // onResume.
        if (mLocationDisplay != null)
            mLocationDisplay.stop();
        if (mMapView != null)
            mMapView.pause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (mLocationDisplay != null)
            mLocationDisplay.stop();
        // dispose releases the map view's resources, so the view cannot be used after this.
        if (mMapView != null)
            mMapView.dispose();
        super.onDestroy();
    }

    /**
     * Copies the bundled "amravad.mmpk" asset to storage when it is not there yet, then opens it.
     * Its first map is kept in the map field but is not set on the view. loadGeodatabase runs in
     * the callback whether or not the package loaded.
     */
    private void loadMobileMapPackage() {
        if (mMapView != null) {

            try {

                File file = new File(Environment.getExternalStorageDirectory()
                        + File.separator + getResources().getString(R.string.mpRevenue), "amravad.mmpk");
                if (!file.exists()) {
                    file = createFileFromInputStream(getAssets().open("amravad.mmpk"));
                }
                MobileMapPackage mapPackage = new MobileMapPackage(file.getAbsolutePath());

                // add done loading listener to fire when the selected mobile map package loads
                mapPackage.addDoneLoadingListener(new Runnable() {
                    @Override
                    public void run() {
                        // if map package loaded successfully, keep its first map
                        if (mapPackage.getLoadStatus() == LoadStatus.LOADED && mapPackage.getMaps().size() > 0) {
                            map = mapPackage.getMaps().get(0);
                        }

                        loadGeodatabase();
                    }


                });

                // load the mobile map package asynchronously
                mapPackage.loadAsync();

            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Copies the stream to "amravad.mmpk" in the mpRevenue folder, whatever the source, in
     * 1024-byte chunks until read returns -1. Returns the file, or null after an IOException. The
     * finally block closes both streams in either case.
     */
    private File createFileFromInputStream(InputStream inputStream) {

        OutputStream outputStream = null;
        try {
            File f = new File(Environment.getExternalStorageDirectory() + File.separator + getResources().getString(R.string.mpRevenue), "amravad.mmpk");
            outputStream = new FileOutputStream(f);
            byte buffer[] = new byte[1024];
            int length = 0;

            // The loop ends on a read result of 0 or -1; with a non-empty buffer, read returns -1
            // only at end of stream.
            while ((length = inputStream.read(buffer)) > 0) {
                outputStream.write(buffer, 0, length);
            }

            outputStream.close();
            inputStream.close();

            return f;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (outputStream != null)
                    outputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return null;
    }


    private void setCurrentLocation() {
        try {
            // RECENTER keeps the map centred on the device position as it moves; the display is
            // started only once.
            mLocationDisplay = mMapView.getLocationDisplay();
            mLocationDisplay.setAutoPanMode(LocationDisplay.AutoPanMode.RECENTER);
            if (!mLocationDisplay.isStarted())
                mLocationDisplay.startAsync();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces the map with a basemap from "<village code>.tpk" in the Swamitva folder when that
     * file exists. The geodatabase loads in the package's done-loading callback, which runs on
     * failure as well as success, or at once when the asset copy failed.
     */
    private void loadTpkFile() {
        if (mMapView != null) {
            File file = null;
            String path = "";
            try {
                file = new File(Environment.getExternalStorageDirectory()
                        + File.separator + "mpRevenue"
                        + File.separator + "Swamitva"
                        + File.separator + strVillageCode+".tpk");


                // The same path as the file above, kept as a string because ArcGISTiledLayer takes
                // a path.
                path = Environment.getExternalStorageDirectory()
                        + File.separator + "mpRevenue"
                        + File.separator + "Swamitva"
                        + File.separator + strVillageCode+".tpk";

                boolean tpkExists = file.exists();
                if (!tpkExists) {
                    // When the .tpk is missing, file becomes the copied mmpk, or null if the copy
                    // failed.
                    file = createFileFromInputStream(getAssets().open("amravad.mmpk"));
                }


                // The tiled layer is built from the .tpk path in either case, but its map is shown
                // only when the .tpk exists. Otherwise the streets map from setMap stays.
                final ArcGISTiledLayer tiledLayer = new ArcGISTiledLayer(path);
                ArcGISMap localBmpMap = new ArcGISMap(new Basemap(tiledLayer));

                if (tpkExists)
                    mMapView.setMap(localBmpMap);
                // With no file to open, the geodatabase loads at once instead of waiting for a
                // package callback.
                if (file == null) {
                    loadGeodatabase();
                    return;
                }

                MobileMapPackage mapPackage = new MobileMapPackage(file.getAbsolutePath());

                // load the mobile map package asynchronously
                mapPackage.addDoneLoadingListener(new Runnable() {
                    @Override
                    public void run() {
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
     * The view is inflated on each call, but only the first call creates the dialog; later calls
     * reshow that same dialog.
     */
    private void showMapViewDialog() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this, R.style.CustomDialog);
        final View view = LayoutInflater.from(this).inflate(R.layout.mapview_dialog_layout, null);

        alertDialog.setView(view);

        // The dialog is created and shown on the UI thread, so this method can be called from a
        // background callback.
        runOnUiThread(() -> {
            if (dialogDownLoad == null) {
                dialogDownLoad = alertDialog.create();
            }
            dialogDownLoad.setCancelable(false);
            dialogDownLoad.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
            dialogDownLoad.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialogDownLoad.show();
        });
    }
}
