/*
 * Runs a map screen with four modes picked from a bottom navigation bar: tap or live-walk
 * measurement, a cascading district, tehsil, GP, village and khasra search, tap-to-identify, and a
 * base-map switcher. A presenter makes the remote calls and answers through the show methods,
 * which parse JSON attribute lists into parallel name and code lists; each picker dialog then
 * stores the chosen code and asks the presenter for the next level down. The current mode lives in
 * int fields: the single map click listener reads measurementsFlags and mapClickFlag,
 * onLocationChanged reads liveFlag, and the khasra panels read searchFlagClick. setInitialState
 * empties the search lists from a given level downward. Because GoogleMap.clear() also drops tile
 * overlays, each clear is followed by initializeWMSLayersToGoogleMap.
 */
package brivotia.revenue.app.mpsslr.view.dashboard;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.etebarian.meowbottomnavigation.MeowBottomNavigation;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.maps.model.TileOverlayOptions;
import com.google.maps.android.SphericalUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import brivotia.revenue.app.R;
import brivotia.revenue.app.helper.BaseActivity;
import brivotia.revenue.app.mpsslr.data.model.AttributeList;
import brivotia.revenue.app.mpsslr.data.model.DistrictRequest;
import brivotia.revenue.app.mpsslr.data.model.GPDataModel;
import brivotia.revenue.app.mpsslr.data.model.GPRequest;
import brivotia.revenue.app.mpsslr.data.model.GetDistrictModel;
import brivotia.revenue.app.mpsslr.data.model.InputString;
import brivotia.revenue.app.mpsslr.data.model.KhasraInfoDataModel;
import brivotia.revenue.app.mpsslr.data.model.KhasraInfoRequest;
import brivotia.revenue.app.mpsslr.data.model.KhasraNumDataModel;
import brivotia.revenue.app.mpsslr.data.model.MapClickModel;
import brivotia.revenue.app.mpsslr.data.model.MapClickRequest;
import brivotia.revenue.app.mpsslr.data.model.NewKhasraDataModel;
import brivotia.revenue.app.mpsslr.data.model.NewKhasraRequest;
import brivotia.revenue.app.mpsslr.data.model.RSP;
import brivotia.revenue.app.mpsslr.data.model.TehsilRequest;
import brivotia.revenue.app.mpsslr.data.model.TehsliDataModel;
import brivotia.revenue.app.mpsslr.data.model.VillageDataModel;
import brivotia.revenue.app.mpsslr.data.model.VillageRequest;
import brivotia.revenue.app.mpsslr.data.repository.Repository;
import brivotia.revenue.app.mpsslr.data.repository.remote.Api;
import brivotia.revenue.app.mpsslr.utils.KeyboardUtils;
import brivotia.revenue.app.mpsslr.utils.LocationUtils;
import brivotia.revenue.app.mpsslr.utils.NetworkUtils;
import brivotia.revenue.app.mpsslr.utils.PermissionUtils;
import brivotia.revenue.app.mpsslr.utils.ProgressLoading;
import brivotia.revenue.app.mpsslr.utils.maputils.TileProviderFactory;
import brivotia.revenue.app.mpsslr.utils.maputils.WMSProvider;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the view for DashboardContract: the presenter built in init runs the remote lookups and
 * calls back the show methods, showAPIError and the other view methods. The same instance is also
 * the map-ready callback, the GoogleApiClient connection callbacks and the fused location
 * listener. All of them read and write the fields below and touch views, which Android allows only
 * on the main thread.
 */
public class DashboardActivityNew extends BaseActivity implements DashboardContract.View, OnMapReadyCallback,
        GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener,
        LocationListener,
        GoogleMap.OnMarkerClickListener,
        GoogleMap.OnCameraMoveStartedListener {

    /**
     * Base endpoint that every WMS tile overlay is built against in
     * initializeWMSLayersToGoogleMap; changing it moves all four boundary overlays at once.
     */
    public static final String GEOSERVER_WMS_URL = "https://203.0.113.10/geoserver/MPSSDI/wms";
    /**
     * Layer names are passed unchanged to WMSProvider.layers, one overlay per name, so each name
     * must match a layer published at the endpoint above.
     */
    public static final String KHASRA_BOUNDARY_LAYER = "MPSSDI:MPKhasra";

    public static final String DISTRICT_BOUNDARY_LAYER = "adminbdy:mpdistrict";
    public static final String TEHSIL_BOUNDARY_LAYER = "adminbdy:mptehsil";
    public static final String VILLAGE_BOUNDARY_LAYER = "adminbdy:mpvillage";
    public static final String POLICE_BOUNDARY_LAYER = "adminbdy:policestationboundary";
    private static final int PATTERN_DASH_LENGTH_PX = 20;
    /**
     * Stroke width that stylePolygon applies to khasra outlines drawn from server geometry;
     * hand-drawn measurement shapes use their own widths of 5 and 7.
     */
    private static final int POLYGON_STROKE_WIDTH_PX = 15;

    /**
     * Each JSONArray holds the last parsed response for its level. The show methods rebuild them,
     * and setInitialState swaps in empty arrays when a higher level changes.
     */
    JSONArray districtList, tehsilList, gpList, villageList;
    JSONArray khasraList, khasraInfoArray;
    /**
     * Used both as the permission request code in enableMyLocation and as the request code for the
     * location-settings resolution dialog in buildGoogleApiClient.
     */
    public static final int REQUEST_LOCATION = 102;
    VillageDataModel villageDataModel;
    GPDataModel gpDataModel;
    TehsliDataModel tehsliDataModel;
    GetDistrictModel districtModel;
    KhasraNumDataModel khasraDataModel;
    KhasraInfoDataModel khasraInfoDataModel;
    NewKhasraDataModel newKhasraDataModel;
    /**
     * Preferences file that stores the chosen UI language under "lang"; onCreate reads it before
     * any layout is inflated, and the language menu writes it through the shared editor.
     */
    SharedPreferences sharedpreferences;
    SharedPreferences.Editor editor;

    private MeowBottomNavigation bottomNavigation;
    private DashboardContract.Presenter presenter;
    private RelativeLayout applySearchLayout, parentRelativeLayout;
    private LinearLayout searchViewLayout, calculate_live_area_btn_layout;
    private AutoCompleteTextView bhu_code_autocomplete;
    private LinearLayout mapInfoDialogueLayout, khasraInfoDialogueLayout, live_spatial_features_layout;
    private Button districtButton, tehsilButton, gpButton, villageButton;
    private Button startMeasureButton, stopMeasureButton;
    private ImageView dialog_start_cancel;

    private int requestCode = 2;
    private GoogleMap googleMap;

    private TextView bottomMeasureTextView, bottomSearchTextView, bottomClickTextView, bottomMapTypeTextView;
    private LinearLayout liveMeasurementLayout, pointTypeLayout, lineTypeLayout, polygonTypeLayout;
    private LinearLayout pointDetailLayout, lineDetailLayout, polygonDetailLayout, linearTopMaps;
    private LinearLayout kgis_topo_map, kgis_satelite_map, esri_topo_map, esri_satelite_map;
    private TextView pointXYTextView, pointLatLngTextView, lineMeterTextView, lineKMTextView, lineFeetTextView, lineMileTextView;
    private TextView sqMeterTextView, sq_kmTextView, sq_foot, sq_milesTextView;
    private LinearLayout spatial_features;
    private ImageView point, line, polygone;

    /**
     * Set to 1 while a live walk is recording. onLocationChanged appends a point for each fix only
     * while this is 1. The stop button leaves it at 1 whenever no area can be computed, so walking
     * can go on without pressing start again.
     */
    private int liveFlag = 0;
    /**
     * Selects what a map tap does: 1 drops a point, 2 extends a line, 3 adds a polygon vertex. Any
     * other value, such as the 0 set by the bottom-bar modes or the 77 set by the live and cancel
     * buttons, lets the tap fall through to the mapClickFlag check.
     */
    private int measurementsFlags = 0;

    /**
     * 1 turns a map tap into an identify request, but only when measurementsFlags is not 1, 2 or
     * 3, because the click listener tests measurement modes first.
     */
    private int mapClickFlag = 0;
    private int mapClickKhasraFlag = 0;
    /**
     * 1 only in search mode. The khasra panels use it to decide whether to show the number the
     * user typed instead of the server's number, and whether closing the panel brings the search
     * panel back.
     */
    private int searchFlagClick = 0;

    /**
     * Hold codes, not display names, for the current search path; "" means nothing has been
     * chosen. The apply-search button requires district, village and khasra number, but not tehsil
     * or GP.
     */
    private String selectedDistrict = "", selectedTehsil = "", selectedGP = "", selectedVillage = "", selectedKhasraNumber = "", selectedKhasraID = "";

    /**
     * Each name list is index-aligned with its code list: the picker dialogs show names, and the
     * clicked position is read from the code list. The show methods append rather than replace, so
     * the lists must be emptied before a level is fetched again or entries would repeat.
     */
    ArrayList<String> districtNameList = new ArrayList<String>();
    ArrayList<String> districtCodeList = new ArrayList<String>();
    ArrayList<String> tehsilNameList = new ArrayList<String>();
    ArrayList<String> tehsilCodeList = new ArrayList<String>();
    ArrayList<String> gpNameList = new ArrayList<String>();
    ArrayList<String> gpCodeList = new ArrayList<String>();
    ArrayList<String> villageNameList = new ArrayList<String>();
    ArrayList<String> villageCodeList = new ArrayList<String>();
    ArrayList<String> khasraNumList = new ArrayList<String>();

    /**
     * Filled in the same order by showKhasraNumNew, so a khasra number and its ID share an index.
     * The apply-search button maps the typed number to an ID by position; if a number appears
     * twice, the later index wins because that loop does not stop at the first match.
     */
    ArrayList<String> khasraMainNumList = new ArrayList<String>();
    ArrayList<String> khasraIDList = new ArrayList<String>();

    private String emptyText = "";

    private AttributeList mapClickModelObject;
    private int disFlag = 0, tehFlag = 0, gpFlag = 0, vlFlag = 0;

    /**
     * Points gathered during a live walk, one per location fix while liveFlag is 1. Choosing any
     * measurement tile replaces it with an empty list.
     */
    ArrayList<LatLng> liveCollectionData = new ArrayList<>();

    private Marker myLocationMaker;

    private String[] reqPermissions = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
    };
    /**
     * Rebuilt by buildGoogleApiClient, which first releases the previous client so that only one
     * client delivers updates to this listener.
     */
    private GoogleApiClient mGoogleApiClient;
    SupportMapFragment mapFragment;
    String lang = "";
    /**
     * Last fix from the fused provider; it stays null until the first onLocationChanged, and until
     * then reCenterUser and the one-time zoom in onResume do nothing.
     */
    private Location mLocation = null;
    /**
     * Stays true until the camera has been zoomed to the user once. onLocationChanged or onResume
     * clear it, so later fixes no longer pull the camera back.
     */
    private boolean requiredOnce = true;
    private LatLng universalLatLng = null;
    /**
     * Vertices of the tapped line and the tapped polygon. Mode changes and bottom-bar clicks
     * replace them with new empty lists, so shapes never carry over between modes.
     */
    ArrayList<LatLng> tapPoints = new ArrayList<>();
    ArrayList<LatLng> tapPolygonPoints = new ArrayList<>();

    /**
     * A sliding window holding at most the last two taps in line mode, so each new segment length
     * is added once to meterDistanceLine, the running total in metres. The line tile resets both.
     */
    ArrayList<Location> locationObjectList = new ArrayList<>();
    double meterDistanceLine = 0;


    /**
     * Recenters only when exactly one result came back and it was granted; the request code is not
     * checked. Starting location updates is left to enableMyLocation, which onMapReady calls.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (grantResults.length == 1) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                reCenterUser();
            }
        }
    }

    private int localeSet = 0;

    /**
     * Replaces the locale on the shared Resources configuration so strings loaded afterwards come
     * in that language. onCreate calls it before setContentView for that reason; views already
     * inflated keep their text until the activity is recreated, which is why the language menu
     * restarts it.
     */
    public void setLocale(String lang) {
        localeSet = 1;
        myLocale = new Locale(lang);
        Resources res = getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        conf.locale = myLocale;
        res.updateConfiguration(conf, dm);
        onConfigurationChanged(conf);

    }

    private Locale myLocale;

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * The two language items save the code with commit(), which writes synchronously, before
     * finishing and restarting with the same intent, so the new instance's onCreate reads the new
     * value. Without a network, none of the first three items acts and a retry dialog appears
     * instead; every handled item returns true.
     */
    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            case R.id.item1:
                if (NetworkUtils.isNetworkConnected(this)) {
                    setLocale("en");
                    editor.putString("lang", "en");
                    editor.commit();
                    Intent refresh = getIntent();
                    finish();
                    startActivity(refresh);
                    return true;
                } else {
                    showInternetErrorDialog(getResources().getString(R.string.internet_error));
                }
                return true;
            case R.id.item2:
                if (NetworkUtils.isNetworkConnected(this)) {
                    setLocale("hi");
                    editor.putString("lang", "hi");
                    editor.commit();
                    Intent refresh = getIntent();
                    finish();
                    startActivity(refresh);
                    return true;
                } else {
                    showInternetErrorDialog(getResources().getString(R.string.internet_error));
                }
                return true;
            case R.id.item3:
                if (NetworkUtils.isNetworkConnected(this)) {
                    switchActivity(this, BhuNakshaHelpActivity.class, false);
                } else {
                    showInternetErrorDialog(getResources().getString(R.string.internet_error));
                }
                return true;
            case R.id.item4:
                showDisclaimerDialog();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.language_menu, menu);
        return true;
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * 1 while the resume-time network dialog is on screen, so repeated onResume calls do not stack
     * dialogs; that dialog's retry button sets it back to 0.
     */
    private int resumeInternetFlag = 0;
    /**
     * Set when onResume saw the status-0 or status-1 alert or had no network. On the next resume
     * that reports -1, it is consumed and reCenterUser runs instead of the first-time zoom path.
     */
    private int checkResumeStatusFlag = 0;

    /**
     * Only status values 0, 1 and -1 from LocationUtils.get_location_data are handled: 0 and 1
     * show their alerts and mark the resume, -1 proceeds to center the map. Any other value does
     * nothing.
     */
    @Override
    protected void onResume() {
        super.onResume();

        if (NetworkUtils.isNetworkConnected(DashboardActivityNew.this)) {
            int status = LocationUtils.get_location_data(this);
            if (status == 0) {
                checkResumeStatusFlag = 1;
                LocationUtils.showGPSDisabledAlertToUser(this);
            } else if (status == 1) {
                checkResumeStatusFlag = 1;
                LocationUtils.showHighAccuracyAlertToUser(this);
            } else if (status == -1) {
                if (checkResumeStatusFlag == 1) {
                    checkResumeStatusFlag = 0;
                    reCenterUser();
                } else {
                    // With a fix and a map already present, the one-time zoom to level 16 happens
                    // here. If the zoom is still pending but either is missing, requesting the map
                    // again reruns onMapReady, which re-adds the overlays and retries
                    // enableMyLocation.
                    if (requiredOnce && mLocation != null && googleMap != null) {
                        requiredOnce = false;
                        googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(mLocation.getLatitude(), mLocation.getLongitude()), 16));
                    } else if (requiredOnce) {
                        mapFragment.getMapAsync(this::onMapReady);
                    }
                }


            }
        } else {
            checkResumeStatusFlag = 1;
            if (resumeInternetFlag == 0) {
                showInternetErrorDialogResume(getResources().getString(R.string.internet_error));
            }
        }
    }


    /**
     * Stops fused updates and disconnects the client before super.onDestroy, so this listener gets
     * no further fixes once the activity is gone; LocationUtils keeps its own updates, which it
     * stops separately.
     */
    @Override
    protected void onDestroy() {
        releaseGoogleApiClient();
        LocationUtils.removeLocationUpdates();
        super.onDestroy();
    }

    /**
     * Runs once the client connects and asks for a fix about every second at balanced power to
     * this listener. Without fine-location permission, or if the client is gone, nothing is
     * requested. The 30-second high-accuracy request built in buildGoogleApiClient is used only
     * for the settings check, not for these updates.
     */
    @Override
    public void onConnected(@Nullable Bundle bundle) {
        LocationRequest request = LocationRequest.create();
        request.setInterval(1 * 1000);
        request.setFastestInterval(1 * 1000);
        request.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            if (mGoogleApiClient != null && mGoogleApiClient.isConnected()) {

                LocationServices.FusedLocationApi.requestLocationUpdates(mGoogleApiClient, request, this);
            }
        }
    }

    /**
     * Not cancelable, so only OK closes it. onCreate shows it on every creation, including the
     * restart after a language change.
     */
    private void showDisclaimerDialog() {
        new AlertDialog.Builder(this)
                .setTitle(getString(R.string.information))
                .setMessage(getString(R.string.farmer_seemank_disclamair))
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();
                    }
                })
                .setCancelable(false)
                .create().show();
    }

    /**
     * Each fix removes the previous orange marker before adding a new one, so at most one "you are
     * here" marker exists. The first fix with a map present also does the one-time zoom to level
     * 16. While recording a live walk, each fix is appended to liveCollectionData.
     */
    @SuppressLint("MissingPermission")
    @Override
    public void onLocationChanged(@NonNull Location location) {

        mLocation = location;

        if (markerName != null)
            markerName.remove();

        markerName = googleMap.addMarker(new MarkerOptions().icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_ORANGE))
                .position(new LatLng(location.getLatitude(), location.getLongitude())).title(getString(R.string.you_are_here_txt)));
        markerName.showInfoWindow();

        String latitude_String = "" + location.getLatitude();
        String longitude_String = "" + location.getLongitude();

        Log.d("latitudeString", latitude_String);
        Log.d("longitudeString", longitude_String);
        if (googleMap != null) {
            if (requiredOnce) {
                requiredOnce = false;
                googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(location.getLatitude(), location.getLongitude()), 16));
            }
        }
        if (liveFlag == 1) {
            Log.d("accuracy111", "accuracy");
            universalLatLng = new LatLng(location.getLatitude(), location.getLongitude());
            liveCollectionData.add(universalLatLng);
        }
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    /**
     * Called for the initial getMapAsync in init and again whenever onResume or the location icon
     * asks for the map while the first zoom is still pending. enableMyLocation is posted 500 ms
     * later on the main thread. The single click listener gives measurement modes priority over
     * identify mode.
     */
    @SuppressLint("MissingPermission")
    @Override
    public void onMapReady(GoogleMap gMpa) {
        this.googleMap = gMpa;
        googleMap.getUiSettings().setMyLocationButtonEnabled(false);
        googleMap.setMapType(GoogleMap.MAP_TYPE_SATELLITE);

        initializeWMSLayersToGoogleMap(googleMap);
        new Handler().postDelayed(() -> enableMyLocation(), 500);


        googleMap.setOnMapClickListener(new GoogleMap.OnMapClickListener() {
            @Override
            public void onMapClick(@NonNull LatLng latLng) {

                // measurementsFlags: 1 = point, 2 = line, 3 = polygon
                if (measurementsFlags == 1) {
                    // Point mode keeps a single marker by removing the previous one. Coordinates
                    // are shown to five decimals, for example a tap at 23.2599333, 77.4126150
                    // reads "23.25993,77.41262".
                    LatLng clickedPoint = new LatLng(latLng.latitude, latLng.longitude);
                    if (tapClickMarker != null) {
                        tapClickMarker.remove();
                    }

                    tapClickMarker = googleMap.addMarker(new MarkerOptions().position(clickedPoint));
                    pointDetailLayout.setVisibility(View.VISIBLE);
                    pointLatLngTextView.setText(String.format("%.5f", latLng.latitude) + "," + String.format("%.5f", latLng.longitude));
                } else if (measurementsFlags == 2) {
                    // keep only the previous tap so each new segment is added once
                    if (locationObjectList.size() > 1) {
                        locationObjectList.remove(0);
                    }

                    Location currentLocation = new Location("");
                    currentLocation.setLatitude(latLng.latitude);
                    currentLocation.setLongitude(latLng.longitude);
                    locationObjectList.add(currentLocation);

                    // Worked trace for taps A, B, C: after A the window is [A] and nothing is
                    // shown; after B it is [A, B] and AB is added; after C, A is dropped, leaving
                    // [B, C], and BC is added, so the total is AB + BC. A 1500 m total shows
                    // 1500.00 m, 1.50 km, 4921.26 ft and 0.93 mi.
                    if (locationObjectList.size() > 1) {
                        lineDetailLayout.setVisibility(View.VISIBLE);
                        meterDistanceLine += locationObjectList.get(0).distanceTo(locationObjectList.get(1));
                        lineMeterTextView.setText("" + String.format("%.2f", meterDistanceLine));
                        lineKMTextView.setText("" + String.format("%.2f", meterDistanceLine * 0.001));
                        lineFeetTextView.setText("" + String.format("%.2f", meterDistanceLine * 3.28084));
                        lineMileTextView.setText("" + String.format("%.2f", meterDistanceLine * 0.000621371));
                    }


                    // Every tap adds a fresh polyline through all points so far on top of the
                    // earlier ones, plus one marker for the tap; nothing is removed until the map
                    // is cleared.
                    MarkerOptions markerOptions = new MarkerOptions();
                    markerOptions.position(latLng);
                    PolylineOptions polylineOptions = new PolylineOptions();
                    polylineOptions.color(Color.RED);
                    polylineOptions.width(5);
                    tapPoints.add(latLng);
                    polylineOptions.addAll(tapPoints);
                    googleMap.addPolyline(polylineOptions);
                    googleMap.addMarker(markerOptions);
                } else if (measurementsFlags == 3) {
                    // The first two taps get a marker and a red polyline. From the third tap on,
                    // the map is cleared, which also removes those markers and lines, the overlays
                    // are re-added and the whole ring is redrawn as one polygon with its area, so
                    // only the latest polygon remains.
                    MarkerOptions markerOptions = new MarkerOptions();
                    markerOptions.position(latLng);
                    googleMap.addMarker(markerOptions);

                    tapPolygonPoints.add(latLng);
                    if (tapPolygonPoints.size() > 2) {
                        googleMap.clear();
                        initializeWMSLayersToGoogleMap(googleMap);
                        countPolygonPoints();
                    } else {
                        PolylineOptions polylineOptions = new PolylineOptions();
                        polylineOptions.color(Color.RED);
                        polylineOptions.width(5);
                        polylineOptions.addAll(tapPolygonPoints);
                        googleMap.addPolyline(polylineOptions);
                    }


                } else if (mapClickFlag == 1) {
                    // Identify mode clears earlier shapes and drops a marker where the user
                    // tapped. The coordinates go to the presenter as decimal strings, and its
                    // answer arrives in showMapClickInformation.
                    googleMap.clear();
                    initializeWMSLayersToGoogleMap(googleMap);
                    LatLng markerLatLng = new LatLng(latLng.latitude, latLng.longitude);
                    googleMap.addMarker(new MarkerOptions().position(markerLatLng));
                    mapInfoDialogueLayout.setVisibility(View.GONE);
                    if (NetworkUtils.isNetworkConnected(DashboardActivityNew.this)) {
                        presenter.getMapClickInformation(new MapClickRequest(String.valueOf(latLng.latitude), String.valueOf(latLng.longitude)), getString(R.string.getting_user_please_wait));
                    } else {
                        showInternetErrorDialog(getResources().getString(R.string.internet_error));
                    }
                }
            }
        });
    }

    /**
     * Draws the tapped ring and shows its area; with fewer than three points nothing happens.
     * SphericalUtil.computeArea returns square metres, which are then converted. Note which view
     * gets which value: sq_kmTextView receives acres, sq_foot hectares and sq_milesTextView square
     * feet. Example: 10000 m² shows 10000.00, 2.47, 1.00 and 107639.00.
     */
    public void countPolygonPoints() {

        if (tapPolygonPoints.size() >= 3) {
            PolygonOptions polygonOptions = new PolygonOptions();
            polygonOptions.addAll(tapPolygonPoints);
            polygonOptions.strokeColor(Color.RED);
            polygonOptions.strokeWidth(7);
            googleMap.addPolygon(polygonOptions);
            Double areaM2 = SphericalUtil.computeArea(tapPolygonPoints);
            Double area_acres = areaM2 * 0.00024710538;
            Double area_hectares = areaM2 * 0.0001;
            Double area_feet = areaM2 * 10.7639;
            polygonDetailLayout.setVisibility(View.VISIBLE);
            sqMeterTextView.setText(String.format("%.2f", areaM2));
            sq_kmTextView.setText(String.format("%.2f", area_acres));
            sq_foot.setText(String.format("%.2f", area_hectares));
            sq_milesTextView.setText(String.format("%.2f", area_feet));
        }
    }

    /**
     * Same drawing and area conversion as countPolygonPoints, but without its three-point check.
     * The only caller, the stop button, reaches it with more than one point and an area above 1
     * m². The polygon closes the walk from the last fix back to the first.
     */
    public void createPolygonForLive(ArrayList<LatLng> liveData) {
        PolygonOptions polygonOptions = new PolygonOptions();
        polygonOptions.addAll(liveData);
        polygonOptions.strokeColor(Color.RED);
        polygonOptions.strokeWidth(7);
        googleMap.addPolygon(polygonOptions);
        Double areaM2 = SphericalUtil.computeArea(liveData);
        Double area_acres = areaM2 * 0.00024710538;
        Double area_hectares = areaM2 * 0.0001;
        Double area_feet = areaM2 * 10.7639;
        polygonDetailLayout.setVisibility(View.VISIBLE);
        sqMeterTextView.setText(String.format("%.2f", areaM2));
        sq_kmTextView.setText(String.format("%.2f", area_acres));
        sq_foot.setText(String.format("%.2f", area_hectares));
        sq_milesTextView.setText(String.format("%.2f", area_feet));
    }

    /**
     * markerName is the current user-position marker replaced on each fix; tapClickMarker is the
     * single point-mode marker.
     */
    Marker markerName = null;
    Marker tapClickMarker = null;

    /**
     * Returning false keeps the map's default marker handling, such as showing the info window.
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        return false;
    }

    /**
     * The language must be applied before setContentView so that the inflated layout uses it. On
     * first run, with no "lang" key stored, Hindi is applied and saved.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sharedpreferences = getSharedPreferences("MyPREFERENCES", Context.MODE_PRIVATE);
        editor = sharedpreferences.edit();
        if (sharedpreferences.contains("lang")) {
            lang = sharedpreferences.getString("lang", "");
            setLocale(lang);
        } else {
            setLocale("hi");
            editor.putString("lang", "hi");
            editor.commit();
        }
        setContentView(R.layout.activity_dashboard_seemank);
        init();
        showDisclaimerDialog();

    }

    /**
     * Views are looked up in the order listed here. The click listeners only use them later, when
     * the user taps, by which time every lookup in this method has completed.
     */
    private void init() {
        mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);

        ActionBar mActionBar = getSupportActionBar();
        LayoutInflater mInflater = LayoutInflater.from(this);
        View mCustomView = mInflater.inflate(R.layout.actionbar_titletext_layout, null);
        ActionBar.LayoutParams layoutParams = new ActionBar.LayoutParams(ActionBar.LayoutParams.WRAP_CONTENT,
                ActionBar.LayoutParams.MATCH_PARENT, Gravity.CENTER);
        TextView title = mCustomView.findViewById(R.id.actionbar_textview);

        mActionBar.setCustomView(mCustomView, layoutParams);
        mActionBar.setDisplayShowCustomEnabled(true);
        mActionBar.setDisplayShowTitleEnabled(false);
        mActionBar.setDisplayHomeAsUpEnabled(false);
        mActionBar.setIcon(R.color.colorAccent);
        mActionBar.setHomeButtonEnabled(false);

        ImageView locationIcon = mCustomView.findViewById(R.id.locationIcon);
        locationIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setInitialState(-1);
                initializeWMSLayersToGoogleMap(googleMap);
                selectedKhasraID = "";
                khasraGetInfoFlag = -1;
                liveFlag = 0;
                searchFlagClick = 0;
                mapInfoDialogueLayout.setVisibility(View.GONE);
                khasraInfoDialogueLayout.setVisibility(View.GONE);
                calculate_live_area_btn_layout.setVisibility(View.GONE);
                reCenterUser();
                if (requiredOnce)
                    mapFragment.getMapAsync(DashboardActivityNew.this::onMapReady);
            }
        });

        setBottomNavigationOptions();
        ProgressLoading.init(this);
        // The presenter gets this activity both as its view and as a Context; every show method
        // below is its callback.
        presenter = new DashboardPresenter(this, Repository.create(Api.getInstance()), this);
        districtButton = findViewById(R.id.districtButton);
        districtButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Uses the cached district names if there are any; otherwise it only starts the
                // fetch. showDistrict fills the lists but does not open the picker, so after a
                // fetch the user taps again to choose.
                if (districtNameList.size() > 0) {
                    openDistrictDialog(parentRelativeLayout, districtNameList);
                } else {
                    if (NetworkUtils.isNetworkConnected(DashboardActivityNew.this)) {
                        presenter.getDistrict(new DistrictRequest("getdistrict"), getString(R.string.getting_user_please_wait));
                    } else {
                        showInternetErrorDialog(getResources().getString(R.string.internet_error));
                    }
                }


            }
        });
        tehsilButton = findViewById(R.id.tehsilButton);
        tehsilButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Each lower picker opens only when the list one level up is non-empty: tehsil
                // checks districts, GP checks tehsils and village checks GPs. The list being shown
                // can still be empty if its fetch has not returned yet.
                if (districtNameList.size() > 0) {
                    openTehsilDialog(parentRelativeLayout, tehsilNameList);
                }
            }
        });
        gpButton = findViewById(R.id.gpButton);
        gpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tehsilNameList.size() > 0) {
                    openGpDialog(parentRelativeLayout, gpNameList);
                }
            }
        });
        villageButton = findViewById(R.id.villageButton);
        villageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (gpNameList.size() > 0) {
                    openVillageDialog(parentRelativeLayout, villageNameList);
                }
            }
        });

        applySearchLayout = findViewById(R.id.applySearchLayout);
        applySearchLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the keyboard, then requires the typed text to match an entry of
                // khasraNumList exactly, so free text not offered by the dropdown is rejected. It
                // finds the matching ID, clears old shapes and asks for khasra info by village
                // code, number and ID; the answer arrives in showKhasraInfo.
                KeyboardUtils.hideSoftInput(DashboardActivityNew.this);
                selectedKhasraNumber = bhu_code_autocomplete.getText().toString();
                if (selectedDistrict.equals("") || selectedVillage.equals("") || selectedKhasraNumber.equals("")) {
                    Toast.makeText(DashboardActivityNew.this, R.string.enter_all_value, Toast.LENGTH_LONG).show();
                } else if (khasraNumList.contains(selectedKhasraNumber)) {
                    if (NetworkUtils.isNetworkConnected(DashboardActivityNew.this)) {
                        int selected = -1;
                        for (int i = 0; i < khasraNumList.size(); i++) {
                            if (selectedKhasraNumber.equals(khasraNumList.get(i))) {
                                selected = i;
                            }
                        }
                        if (selected == -1) {
                            selectedKhasraID = "";
                        } else {
                            selectedKhasraID = khasraIDList.get(selected);
                        }

                        if (selectedVillage != null && !selectedVillage.equals(""))
                            if (selectedKhasraNumber != null && !selectedKhasraNumber.equals("")) {
                                googleMap.clear();
                                initializeWMSLayersToGoogleMap(googleMap);
                                presenter.getKhasraInfo(new KhasraInfoRequest("getKhasraInfo", "", selectedVillage, selectedKhasraNumber, selectedKhasraID), getString(R.string.getting_user_please_wait));
                            } else {
                                showInfoDialog(getResources().getString(R.string.api_error));
                            }

                        else {
                            showInfoDialog(getResources().getString(R.string.api_error));
                        }
                    } else {
                        showInternetErrorDialog(getResources().getString(R.string.internet_error));
                    }
                } else {
                    Toast.makeText(DashboardActivityNew.this, R.string.enter_valid_khasra_num, Toast.LENGTH_LONG).show();
                }
            }
        });
        // Starts with no khasra ID so the first info request made from a map tap sends an empty
        // ID.
        selectedKhasraID = "";
        bhu_code_autocomplete = findViewById(R.id.bhu_code_autocomplete);
        parentRelativeLayout = findViewById(R.id.parentRelativeLayout);
        searchViewLayout = findViewById(R.id.searchViewLayout);
        calculate_live_area_btn_layout = findViewById(R.id.calculate_live_area_btn_layout);

        mapInfoDialogueLayout = findViewById(R.id.mapInfoDialogueLayout);
        khasraInfoDialogueLayout = findViewById(R.id.khasraInfoDialogueLayout);
        live_spatial_features_layout = findViewById(R.id.live_spatial_features_layout);
        liveMeasurementLayout = findViewById(R.id.liveMeasurementLayout);
        pointTypeLayout = findViewById(R.id.pointTypeLayout);
        lineTypeLayout = findViewById(R.id.lineTypeLayout);
        polygonTypeLayout = findViewById(R.id.polygonTypeLayout);


        pointXYTextView = findViewById(R.id.pointXYTextView);
        pointLatLngTextView = findViewById(R.id.pointLatLngTextView);
        lineMeterTextView = findViewById(R.id.lineMeterTextView);
        lineKMTextView = findViewById(R.id.lineKMTextView);
        lineFeetTextView = findViewById(R.id.lineFeetTextView);
        lineMileTextView = findViewById(R.id.lineMileTextView);
        sqMeterTextView = findViewById(R.id.sqMeterTextView);
        sq_kmTextView = findViewById(R.id.sq_kmTextView);
        sq_foot = findViewById(R.id.sq_foot);
        sq_milesTextView = findViewById(R.id.sq_milesTextView);
        spatial_features = findViewById(R.id.spatial_features);
        pointDetailLayout = findViewById(R.id.pointDetailLayout);
        lineDetailLayout = findViewById(R.id.lineDetailLayout);
        polygonDetailLayout = findViewById(R.id.polygonDetailLayout);

        linearTopMaps = findViewById(R.id.linearTopMaps);
        kgis_topo_map = findViewById(R.id.kgis_topo_map);
        // These four tiles only switch the built-in map type. The WMS overlays stay where they
        // are; both satellite tiles set the same type.
        kgis_topo_map.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                googleMap.setMapType(GoogleMap.MAP_TYPE_TERRAIN);
            }
        });
        kgis_satelite_map = findViewById(R.id.kgis_satelite_map);
        kgis_satelite_map.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                googleMap.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
            }
        });
        esri_topo_map = findViewById(R.id.esri_topo_map);
        esri_topo_map.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
            }
        });
        esri_satelite_map = findViewById(R.id.esri_satelite_map);
        esri_satelite_map.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                googleMap.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
            }
        });
        startMeasureButton = findViewById(R.id.startMeasureButton);
        // Starts recording without emptying liveCollectionData. Only choosing the live mode again
        // empties it, so pressing start after a stop adds to the earlier walk.
        startMeasureButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                liveFlag = 1;
                Toast.makeText(DashboardActivityNew.this, getString(R.string.start_walking), Toast.LENGTH_LONG).show();
                live_spatial_features_layout.setVisibility(View.GONE);
                calculate_live_area_btn_layout.setVisibility(View.VISIBLE);
            }
        });

        dialog_start_cancel = findViewById(R.id.dialog_start_cancel);
        dialog_start_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                liveFlag = 0;
                live_spatial_features_layout.setVisibility(View.GONE);
                liveFlag = 0;
                mapClickFlag = 0;
                liveMeasurementLayout.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
                pointTypeLayout.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
                lineTypeLayout.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
                polygonTypeLayout.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
                measurementsFlags = 77;
                pointDetailLayout.setVisibility(View.GONE);
                lineDetailLayout.setVisibility(View.GONE);
                polygonDetailLayout.setVisibility(View.GONE);
            }
        });


        stopMeasureButton = findViewById(R.id.stopMeasureButton);
        stopMeasureButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Needs at least two walked points. With none, only a toast appears; with one,
                // recording goes on. If all four values round to "0.00", or the area is 1 m² or
                // less, recording goes on with a toast. For example, 0.003 m² gives "0.00" m² but
                // "0.03" ft², so the all-zero test fails, then the 1 m² test fails, and the result
                // is the same toast. Above 1 m², recording stops, the camera goes to the first
                // point and the polygon is drawn. Any exception is swallowed.
                try {
                    if (liveCollectionData.size() > 0) {
                        if (liveCollectionData.size() > 1) {
                            Log.i("TAG", "computeArea " + SphericalUtil.computeArea(liveCollectionData));
                            Double areaM2 = SphericalUtil.computeArea(liveCollectionData);
                            Double area_acres = areaM2 * 0.00024710538;
                            Double area_hectares = areaM2 * 0.0001;
                            Double area_feet = areaM2 * 10.7639;
                            if (
                                    (String.format("%.2f", areaM2)).equals("0.00") && (String.format("%.2f", area_acres)).equals("0.00") && (String.format("%.2f", area_hectares)).equals("0.00") && (String.format("%.2f", area_feet)).equals("0.00")
                            ) {
                                liveFlag = 1;
                                Toast.makeText(DashboardActivityNew.this, R.string.area_cant_calculate, Toast.LENGTH_LONG).show();
                            } else {
                                if (areaM2 > 1) {
                                    liveFlag = 0;
                                    LatLng clickedPoint = new LatLng(liveCollectionData.get(0).latitude, liveCollectionData.get(0).longitude);
                                    googleMap.moveCamera(CameraUpdateFactory.newLatLng(clickedPoint));
                                    CameraUpdate zoom = CameraUpdateFactory.zoomTo(25.0f);
                                    googleMap.animateCamera(zoom);
                                    polygonDetailLayout.setVisibility(View.VISIBLE);
                                    sqMeterTextView.setText(String.format("%.2f", areaM2));
                                    sq_kmTextView.setText(String.format("%.2f", area_acres));
                                    sq_foot.setText(String.format("%.2f", area_hectares));
                                    sq_milesTextView.setText(String.format("%.2f", area_feet));
                                    createPolygonForLive(liveCollectionData);
                                } else {
                                    liveFlag = 1;
                                    Toast.makeText(DashboardActivityNew.this, R.string.area_cant_calculate, Toast.LENGTH_LONG).show();
                                }
                            }
                        } else {
                            liveFlag = 1;
                            Toast.makeText(DashboardActivityNew.this, R.string.area_cant_calculate, Toast.LENGTH_LONG).show();
                        }

                    } else {
                        Toast.makeText(DashboardActivityNew.this, R.string.area_cant_calculate, Toast.LENGTH_LONG).show();
                    }
                } catch (Exception e) {
                    Throwable error = e.getCause();
                }


            }
        });

        // Live mode empties all collected shapes, highlights its own tile, and sets 77 so map taps
        // are ignored. It then shows the start and cancel panel and clears the map, re-adding the
        // overlays.
        liveMeasurementLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tapPoints = new ArrayList<>();
                tapPolygonPoints = new ArrayList<>();
                liveFlag = 0;
                mapClickFlag = 0;
                liveCollectionData = new ArrayList<>();
                liveMeasurementLayout.setBackgroundColor(getResources().getColor(R.color.colorAccent));
                pointTypeLayout.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
                lineTypeLayout.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
                polygonTypeLayout.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
                measurementsFlags = 77;
                calculate_live_area_btn_layout.setVisibility(View.GONE);
                pointDetailLayout.setVisibility(View.GONE);
                lineDetailLayout.setVisibility(View.GONE);
                polygonDetailLayout.setVisibility(View.GONE);
                live_spatial_features_layout.setVisibility(View.VISIBLE);
                googleMap.clear();
                initializeWMSLayersToGoogleMap(googleMap);
            }
        });
        // Point mode sets measurementsFlags to 1. Unlike the line tile, it leaves the line
        // distance and its two-tap window as they were; the line tile resets them when chosen.
        point = findViewById(R.id.point);
        point.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tapPoints = new ArrayList<>();
                tapPolygonPoints = new ArrayList<>();
                liveFlag = 0;
                liveCollectionData = new ArrayList<>();
                mapClickFlag = 0;
                liveMeasurementLayout.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
                pointTypeLayout.setBackgroundColor(getResources().getColor(R.color.colorAccent));
                lineTypeLayout.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
                polygonTypeLayout.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
                measurementsFlags = 1;
                live_spatial_features_layout.setVisibility(View.GONE);
                calculate_live_area_btn_layout.setVisibility(View.GONE);
                pointDetailLayout.setVisibility(View.GONE);
                lineDetailLayout.setVisibility(View.GONE);
                polygonDetailLayout.setVisibility(View.GONE);
                googleMap.clear();
                initializeWMSLayersToGoogleMap(googleMap);
            }
        });
        line = findViewById(R.id.line);
        line.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new line starts from zero, so the previous total and the sliding two-tap
                // window are both reset before measurementsFlags becomes 2.
                meterDistanceLine = 0;
                locationObjectList = new ArrayList<>();
                tapPoints = new ArrayList<>();
                tapPolygonPoints = new ArrayList<>();
                liveFlag = 0;
                liveCollectionData = new ArrayList<>();
                mapClickFlag = 0;
                liveMeasurementLayout.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
                pointTypeLayout.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
                lineTypeLayout.setBackgroundColor(getResources().getColor(R.color.colorAccent));
                polygonTypeLayout.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
                measurementsFlags = 2;
                calculate_live_area_btn_layout.setVisibility(View.GONE);
                live_spatial_features_layout.setVisibility(View.GONE);
                pointDetailLayout.setVisibility(View.GONE);
                lineDetailLayout.setVisibility(View.GONE);
                polygonDetailLayout.setVisibility(View.GONE);

                googleMap.clear();
                initializeWMSLayersToGoogleMap(googleMap);
            }
        });
        polygone = findViewById(R.id.polygone);
        polygone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Polygon mode empties the vertex list and the map so the next three taps start a
                // new ring.
                tapPoints = new ArrayList<>();
                tapPolygonPoints = new ArrayList<>();
                liveFlag = 0;
                liveCollectionData = new ArrayList<>();
                mapClickFlag = 0;
                liveMeasurementLayout.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
                pointTypeLayout.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
                lineTypeLayout.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
                polygonTypeLayout.setBackgroundColor(getResources().getColor(R.color.colorAccent));
                measurementsFlags = 3;
                calculate_live_area_btn_layout.setVisibility(View.GONE);
                live_spatial_features_layout.setVisibility(View.GONE);
                pointDetailLayout.setVisibility(View.GONE);
                lineDetailLayout.setVisibility(View.GONE);
                polygonDetailLayout.setVisibility(View.GONE);
                googleMap.clear();
                initializeWMSLayersToGoogleMap(googleMap);
            }
        });


        bhu_code_autocomplete.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Keeps the picked text; the apply-search button reads the field again anyway, so
                // typing after picking overrides this value.
                selectedKhasraNumber = bhu_code_autocomplete.getText().toString();

            }
        });
    }

    /**
     * Does nothing until both the map and a first fix exist; then it animates to the fix at zoom
     * 16.
     */
    private void reCenterUser() {
        if (googleMap != null) {
            if (mLocation != null) {
                googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(mLocation.getLatitude(), mLocation.getLongitude()), 16));
            }
        }
    }

    /**
     * Adds four separate tile overlays, one per layer constant, each fetching tiles from the WMS
     * endpoint through WMSProvider. Each call adds a new set, which is why callers make it right
     * after clear(); the location icon calls it without clearing.
     */
    public void initializeWMSLayersToGoogleMap(GoogleMap googleMap) {

        googleMap.addTileOverlay(new TileOverlayOptions()
                .tileProvider(TileProviderFactory.getTileProvider(new WMSProvider()
                                .url(GEOSERVER_WMS_URL)
                                .layers(KHASRA_BOUNDARY_LAYER)
                ))
        );

        googleMap.addTileOverlay(new TileOverlayOptions()
                .tileProvider(TileProviderFactory.getTileProvider(new WMSProvider()
                                .url(GEOSERVER_WMS_URL)
                                .layers(DISTRICT_BOUNDARY_LAYER)
                ))
        );

        googleMap.addTileOverlay(new TileOverlayOptions()
                .tileProvider(TileProviderFactory.getTileProvider(new WMSProvider()
                                .url(GEOSERVER_WMS_URL)
                                .layers(TEHSIL_BOUNDARY_LAYER)
                ))
        );


        googleMap.addTileOverlay(new TileOverlayOptions()
                .tileProvider(TileProviderFactory.getTileProvider(new WMSProvider()
                                .url(GEOSERVER_WMS_URL)
                                .layers(VILLAGE_BOUNDARY_LAYER)
                ))
        );

    }

    /**
     * Registers four items whose ids 1 to 4 map to measure, search, identify and map type. A click
     * without a network shows only the retry dialog. Otherwise the tapped line and polygon points
     * are dropped before the mode method runs. The Kotlin Function1 listeners return null in place
     * of Unit.
     */
    private void setBottomNavigationOptions() {
        bottomNavigation = findViewById(R.id.bottomNavigation);
        bottomNavigation.add(new MeowBottomNavigation.Model(1, R.drawable.measur_bg));
        bottomNavigation.add(new MeowBottomNavigation.Model(2, R.drawable.map_search_outline));
        bottomNavigation.add(new MeowBottomNavigation.Model(3, R.drawable.map_click));
        bottomNavigation.add(new MeowBottomNavigation.Model(4, R.drawable.ic_map));

        bottomNavigation.setOnClickMenuListener(new Function1<MeowBottomNavigation.Model, Unit>() {
            @Override
            public Unit invoke(MeowBottomNavigation.Model model) {
                Log.d("_id", model.getId() + "");
                if (!NetworkUtils.isNetworkConnected(DashboardActivityNew.this)) {

                    showInternetErrorDialog(getResources().getString(R.string.internet_error));
                } else {
                    tapPoints = new ArrayList<>();
                    tapPolygonPoints = new ArrayList<>();

                    if (model.getId() == 1) {
                        bottomMeasureFunctionality();
                    } else if (model.getId() == 2) {
                        bottomSearchFunctionality();
                    } else if (model.getId() == 3) {
                        bottomMapClickFunctionality();
                    } else if (model.getId() == 4) {
                        bottomMapTypeFunctionality();
                    }
                }
                return null;
            }
        });

        bottomNavigation.setOnShowListener(new Function1<MeowBottomNavigation.Model, Unit>() {
            @Override
            public Unit invoke(MeowBottomNavigation.Model model) {
                Log.d("_id", model.getId() + "");

                return null;
            }
        });

        // The text labels under the bar move the bar selection with show(id, true) and call the
        // same mode method directly. Unlike a bar click, this path does not check the network
        // first.
        bottomMeasureTextView = findViewById(R.id.bottomMeasureTextView);
        bottomMeasureTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomNavigation.show(1, true);
                bottomMeasureFunctionality();


            }
        });
        bottomSearchTextView = findViewById(R.id.bottomSearchTextView);
        bottomSearchTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomNavigation.show(2, true);
                bottomSearchFunctionality();


            }
        });
        bottomClickTextView = findViewById(R.id.bottomClickTextView);
        bottomClickTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomNavigation.show(3, true);
                bottomMapClickFunctionality();


            }
        });
        bottomMapTypeTextView = findViewById(R.id.bottomMapTypeTextView);
        bottomMapTypeTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomNavigation.show(4, true);
                bottomMapTypeFunctionality();


            }
        });
    }

    /**
     * Measure mode resets the search path and sets measurementsFlags to 0, so map taps do nothing
     * until a tool tile is chosen. It shows only the tool panel. Existing shapes stay on the map.
     */
    private void bottomMeasureFunctionality() {

        setInitialState(-1);

        mapClickFlag = 0;
        mapClickKhasraFlag = 0;
        selectedKhasraID = "";
        khasraGetInfoFlag = -1;

        liveMeasurementLayout.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
        pointTypeLayout.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
        lineTypeLayout.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
        polygonTypeLayout.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
        searchFlagClick = 0;
        measurementsFlags = 0;
        liveFlag = 0;

        spatial_features.setVisibility(View.VISIBLE);
        calculate_live_area_btn_layout.setVisibility(View.GONE);
        live_spatial_features_layout.setVisibility(View.GONE);
        mapInfoDialogueLayout.setVisibility(View.GONE);
        khasraInfoDialogueLayout.setVisibility(View.GONE);
        searchViewLayout.setVisibility(View.GONE);
        pointDetailLayout.setVisibility(View.GONE);
        linearTopMaps.setVisibility(View.GONE);
        lineDetailLayout.setVisibility(View.GONE);
        polygonDetailLayout.setVisibility(View.GONE);

    }

    private int khasraGetInfoFlag = 0;

    /**
     * Search mode resets every level, then fetches districts at once, so the district button
     * usually finds cached names. The district lists are replaced here as well as in
     * setInitialState(-1); the pickers open only when their buttons are tapped.
     */
    private void bottomSearchFunctionality() {

        if (khasraInfoDialogueLayout.getVisibility() == View.VISIBLE) {
            khasraInfoDialogueLayout.setVisibility(View.GONE);
        }
        setInitialState(-1);
        liveFlag = 0;
        mapClickKhasraFlag = 1;
        selectedKhasraID = "";
        khasraGetInfoFlag = 0;
        searchFlagClick = 1;
        districtList = new JSONArray();
        districtNameList = new ArrayList<String>();
        districtCodeList = new ArrayList<String>();
        mapClickFlag = 0;

        measurementsFlags = 0;
        if (NetworkUtils.isNetworkConnected(DashboardActivityNew.this)) {
            presenter.getDistrict(new DistrictRequest("getdistrict"), getString(R.string.getting_user_please_wait));
        } else {
            showInternetErrorDialog(getResources().getString(R.string.internet_error));
        }

        searchViewLayout.setVisibility(View.VISIBLE);
        calculate_live_area_btn_layout.setVisibility(View.GONE);
        live_spatial_features_layout.setVisibility(View.GONE);
        mapInfoDialogueLayout.setVisibility(View.GONE);
        pointDetailLayout.setVisibility(View.GONE);
        linearTopMaps.setVisibility(View.GONE);
        spatial_features.setVisibility(View.GONE);
        lineDetailLayout.setVisibility(View.GONE);
        polygonDetailLayout.setVisibility(View.GONE);

    }

    private void bottomMapClickFunctionality() {

        // Keeps the search selections when a district is already chosen and resets them otherwise.
        // Setting mapClickFlag to 1 with measurementsFlags 0 sends every tap to the identify
        // branch of the click listener.
        if (selectedDistrict.equals("")) {
            setInitialState(-1);
        }
        selectedKhasraID = "";
        khasraGetInfoFlag = 1;
        liveFlag = 0;
        mapClickFlag = 1;
        measurementsFlags = 0;
        searchFlagClick = 0;
        mapClickKhasraFlag = 0;
        calculate_live_area_btn_layout.setVisibility(View.GONE);
        live_spatial_features_layout.setVisibility(View.GONE);
        khasraInfoDialogueLayout.setVisibility(View.GONE);
        searchViewLayout.setVisibility(View.GONE);
        pointDetailLayout.setVisibility(View.GONE);
        linearTopMaps.setVisibility(View.GONE);
        spatial_features.setVisibility(View.GONE);
        lineDetailLayout.setVisibility(View.GONE);
        polygonDetailLayout.setVisibility(View.GONE);
    }

    private void bottomMapTypeFunctionality() {
        // Map-type mode shows only the base-map tiles; with mapClickFlag and measurementsFlags
        // both 0, map taps do nothing.
        setInitialState(-1);
        selectedKhasraID = "";
        khasraGetInfoFlag = -1;
        liveFlag = 0;
        mapClickFlag = 0;
        measurementsFlags = 0;
        searchFlagClick = 0;
        mapClickKhasraFlag = 0;
        calculate_live_area_btn_layout.setVisibility(View.GONE);
        live_spatial_features_layout.setVisibility(View.GONE);
        khasraInfoDialogueLayout.setVisibility(View.GONE);
        mapInfoDialogueLayout.setVisibility(View.GONE);
        searchViewLayout.setVisibility(View.GONE);
        pointDetailLayout.setVisibility(View.GONE);
        lineDetailLayout.setVisibility(View.GONE);
        polygonDetailLayout.setVisibility(View.GONE);

        linearTopMaps.setVisibility(View.VISIBLE);
        spatial_features.setVisibility(View.GONE);
        pointDetailLayout.setVisibility(View.GONE);
        lineDetailLayout.setVisibility(View.GONE);
        polygonDetailLayout.setVisibility(View.GONE);
    }

    /**
     * getAttributeList() is parsed as a JSON array string, and each entry adds its "dist_nm_e"
     * name and "dist_cd" code. On a JSONException the loop stops, and entries added before it stay
     * in the lists. A null model is stored but adds nothing.
     */
    @Override
    public void showDistrict(GetDistrictModel getDistrictModel) {
        districtModel = getDistrictModel;
        if (getDistrictModel != null) {
            try {
                districtList = new JSONArray(getDistrictModel.getAttributeList());
                for (int i = 0; i < districtList.length(); i++) {
                    JSONObject jsonObject = districtList.getJSONObject(i);
                    districtNameList.add(jsonObject.getString("dist_nm_e"));
                    districtCodeList.add(jsonObject.getString("dist_cd"));
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same pattern as showDistrict using "teh_nm_e" and "teh_cd". The lists are appended to, so
     * the district picker empties them through setInitialState(1) before asking for tehsils.
     */
    @Override
    public void showTehsil(TehsliDataModel thsModel) {

        tehsliDataModel = thsModel;
        if (thsModel != null) {
            try {
                tehsilList = new JSONArray(thsModel.getAttributeList());
                for (int i = 0; i < tehsilList.length(); i++) {
                    JSONObject jsonObject = tehsilList.getJSONObject(i);
                    tehsilNameList.add(jsonObject.getString("teh_nm_e"));
                    tehsilCodeList.add(jsonObject.getString("teh_cd"));
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Same pattern using "gp_nm_e" for the name and "lgd_gp_cd" for the code; the tehsil picker
     * empties the lists through setInitialState(2) first.
     */
    @Override
    public void showGP(GPDataModel gpModel) {

        gpDataModel = gpModel;
        if (gpModel != null) {
            try {
                gpList = new JSONArray(gpModel.getAttributeList());
                for (int i = 0; i < gpList.length(); i++) {
                    JSONObject jsonObject = gpList.getJSONObject(i);
                    gpNameList.add(jsonObject.getString("gp_nm_e"));
                    gpCodeList.add(jsonObject.getString("lgd_gp_cd"));
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Same pattern using "vil_nm_e" and "lgdcd"; the GP picker empties the lists through
     * setInitialState(3) first.
     */
    @Override
    public void showVillage(VillageDataModel vModel) {

        villageDataModel = vModel;
        if (vModel != null) {
            try {
                villageList = new JSONArray(vModel.getAttributeList());
                for (int i = 0; i < villageList.length(); i++) {
                    JSONObject jsonObject = villageList.getJSONObject(i);
                    villageNameList.add(jsonObject.getString("vil_nm_e"));
                    villageCodeList.add(jsonObject.getString("lgdcd"));
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void showKhasraNumNew(NewKhasraDataModel khsModel) {

        // Unlike the other show methods, this one replaces its three lists instead of appending.
        // khasraNumList and khasraMainNumList get the same numbers and khasraIDList the matching
        // IDs. A null model throws before the lists are replaced. A null response array leaves
        // them empty. In both cases the dropdown adapter is not set, and the exception is caught.
        newKhasraDataModel = khsModel;
        try {
            RSP[] response = khsModel.getResponse();
            khasraNumList = new ArrayList<String>();
            khasraMainNumList = new ArrayList<String>();
            khasraIDList = new ArrayList<String>();
            for (int i = 0; i < response.length; i++) {

                khasraNumList.add(response[i].getKhasranum());
                khasraMainNumList.add(response[i].getKhasranum());
                khasraIDList.add(response[i].getKhasraid());
            }
            ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.item_view_autocomplete, khasraNumList);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            bhu_code_autocomplete.setAdapter(adapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showKhasraInfo(KhasraInfoDataModel khsInfoModel) {
        // Reads the first attribute entry. Its "feature" string is parsed as a feature whose
        // geometry coordinates are nested three levels deep, and only the first ring of the first
        // polygon is drawn. Positions are [longitude, latitude], so index 0 is longitude. The
        // camera first centers on the fourth vertex, then the bounds move with 200 px padding
        // replaces that view. Without entries but with a non-empty ROR, the panel without geometry
        // is shown.
        try {
            khasraInfoDialogueLayout.setVisibility(View.GONE);
            khasraInfoDataModel = khsInfoModel;
            khasraInfoArray = new JSONArray(khsInfoModel.getAttributeList());
            if (khasraInfoArray.length() > 0) {
                JSONObject khasraspatialmap = new JSONObject(khasraInfoArray.getJSONObject(0).getString("feature"));
                showKhasraInfoDialog(khasraspatialmap, khsInfoModel);
                JSONObject getGeometryObject = khasraspatialmap.getJSONObject("geometry");
                JSONArray getCoordinatesArray = getGeometryObject.getJSONArray("coordinates");
                JSONArray getCoordinatesArray1 = getCoordinatesArray.getJSONArray(0).getJSONArray(0);
                getCoordinatesArray1.length();
                ArrayList<LatLng> latLngArrayList = new ArrayList<>();
                for (int j = 0; j < getCoordinatesArray1.length(); j++) {
                    // A vertex that does not hold two numbers throws here. It is caught per
                    // vertex, so that vertex is skipped and the rest of the ring is still drawn.
                    try {
                        JSONArray latLngArray = getCoordinatesArray1.getJSONArray(j);
                        latLngArray.get(0);
                        Double longitude = getCoordinatesArray1.getJSONArray(j).getDouble(0);
                        Double latitude = getCoordinatesArray1.getJSONArray(j).getDouble(1);
                        LatLng latLng = new LatLng(latitude, longitude);
                        latLngArrayList.add(latLng);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                PolygonOptions polygonOptions = new PolygonOptions();
                for (LatLng latLng : latLngArrayList) {
                    polygonOptions.addAll(Collections.singleton(latLng));
                }

                Polygon polygon = googleMap.addPolygon(polygonOptions);
                stylePolygon(polygon);
                googleMap.moveCamera(CameraUpdateFactory.newLatLng(latLngArrayList.get(3)));
                LatLngBounds latLngBounds = getPolygonLatLngBounds(latLngArrayList);
                googleMap.moveCamera(CameraUpdateFactory.newLatLngBounds(latLngBounds, 200));
            } else if (khsInfoModel.getROR() != null && !khsInfoModel.getROR().equals("")) {
                showKhasraInfoDialog(khsInfoModel);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Expands a bounds builder over every vertex. LatLngBounds.Builder.build() throws
     * IllegalStateException when no point was included, so the list must not be empty.
     */
    private static LatLngBounds getPolygonLatLngBounds(final List<LatLng> polygon) {
        LatLngBounds.Builder centerBuilder = LatLngBounds.builder();
        for (LatLng point : polygon) {
            centerBuilder.include(point);
        }
        return centerBuilder.build();
    }

    /**
     * Applies the khasra outline style: POLYGON_STROKE_WIDTH_PX width, the bottomBarCountColor
     * stroke and the bg_khasra_color fill, both read from resources. The polygon's tag is read but
     * does not change the style.
     */
    private void stylePolygon(Polygon polygon) {
        String type = "";
        if (polygon.getTag() != null) {
            type = polygon.getTag()
                    .toString();
        }

        int color = getResources().getColor(R.color.bottomBarCountColor);
        polygon.setStrokeWidth(POLYGON_STROKE_WIDTH_PX);
        polygon.setStrokeColor(color);
        polygon.setFillColor(getResources().getColor(R.color.bg_khasra_color));
    }

    @Override
    public void showMapClickInformation(MapClickModel mapClickModel) {
        // Rebinds the close button each time, then uses only the first attribute entry. Each row
        // shows a name field when the matching id field is non-empty, for example the district
        // name when the district id is set, and otherwise the not-available text. It then draws
        // the parcel and asks for details through showClickKhasra.
        try {
            ImageView popup_image_cancel = findViewById(R.id.popup_image_cancel);
            popup_image_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mapInfoDialogueLayout.setVisibility(View.GONE);
                }
            });

            if (mapClickModel != null) {
                if (mapClickModel.getAttributeList() != null && mapClickModel.getAttributeList().length > 0) {
                    mapClickModelObject = mapClickModel.getAttributeList()[0];
                    mapInfoDialogueLayout.setVisibility(View.GONE);

                    TextView khasraNumberTextView = findViewById(R.id.khasraNumberTextView);
                    TextView districtDialogTextView = findViewById(R.id.districtDialogTextView);
                    TextView villageDialogTextView = findViewById(R.id.villageDialogTextView);
                    TextView gpDialogTextView = findViewById(R.id.gpDialogTextView);

                    if (mapClickModelObject.getKhasra_number() != null && !mapClickModelObject.getKhasra_number().equals("")) {
                        khasraNumberTextView.setText("" + mapClickModelObject.getKhasra_number());
                    } else {
                        khasraNumberTextView.setText(R.string.data_not_available);
                    }

                    if (mapClickModelObject.getDistrict_id() != null && !mapClickModelObject.getDistrict_id().equals("")) {
                        districtDialogTextView.setText("" + mapClickModelObject.getDistrict_nm());
                    } else {
                        districtDialogTextView.setText(R.string.data_not_available);
                    }
                    if (mapClickModelObject.getVillage_id() != null && !mapClickModelObject.getVillage_id().equals("")) {
                        villageDialogTextView.setText("" + mapClickModelObject.getVillage_nm());
                    } else {
                        villageDialogTextView.setText(R.string.data_not_available);
                    }
                    if (mapClickModelObject.getGp_id() != null && !mapClickModelObject.getGp_id().equals("")) {
                        gpDialogTextView.setText("" + mapClickModelObject.getGp_nm());
                    } else {
                        gpDialogTextView.setText(R.string.data_not_available);
                    }

                    showClickKhasra(mapClickModelObject);
                } else {
                    Toast.makeText(DashboardActivityNew.this, R.string.data_not_available, Toast.LENGTH_LONG).show();
                }
            } else {
                Toast.makeText(DashboardActivityNew.this, R.string.data_not_available, Toast.LENGTH_LONG).show();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void showClickKhasra(AttributeList mapClickModelObject) {

        try {
            // The whole method shares one try, so a geometry parse failure also skips the info
            // request. The info request uses selectedKhasraID, which identify mode sets to "". Its
            // answer arrives in showKhasraInfo, which draws the same parcel again from its own
            // geometry.
            JSONObject khasraspatialmap = new JSONObject(mapClickModelObject.getKhasra_geom());
            JSONObject getGeometryObject = khasraspatialmap.getJSONObject("geometry");
            JSONArray getCoordinatesArray = getGeometryObject.getJSONArray("coordinates");
            JSONArray getCoordinatesArray1 = getCoordinatesArray.getJSONArray(0).getJSONArray(0);
            getCoordinatesArray1.length();

            if (getCoordinatesArray1.length() > 0) {
                ArrayList<LatLng> latLngArrayList = new ArrayList<>();
                for (int j = 0; j < getCoordinatesArray1.length(); j++) {
                    try {
                        JSONArray latLngArray = getCoordinatesArray1.getJSONArray(j);
                        latLngArray.get(0);
                        Double longitude = getCoordinatesArray1.getJSONArray(j).getDouble(0);
                        Double latitude = getCoordinatesArray1.getJSONArray(j).getDouble(1);
                        LatLng latLng = new LatLng(latitude, longitude);
                        latLngArrayList.add(latLng);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                PolygonOptions polygonOptions = new PolygonOptions();
                for (LatLng latLng : latLngArrayList) {
                    polygonOptions.addAll(Collections.singleton(latLng));
                }
                Polygon polygon = googleMap.addPolygon(polygonOptions);
                stylePolygon(polygon);
                googleMap.moveCamera(CameraUpdateFactory.newLatLng(latLngArrayList.get(3)));
                CameraUpdate zoom = CameraUpdateFactory.zoomTo(15.0f);
                googleMap.animateCamera(zoom);
            }
            if (NetworkUtils.isNetworkConnected(DashboardActivityNew.this)) {
                if (mapClickModelObject.getVillage_id() != null && !mapClickModelObject.getVillage_id().equals("")) {
                    presenter.getKhasraInfo(new KhasraInfoRequest("getKhasraInfo", "", mapClickModelObject.getVillage_id(), mapClickModelObject.getKhasra_number(), selectedKhasraID), getString(R.string.getting_user_please_wait));
                } else {
                    khasraInfoDialogueLayout.setVisibility(View.GONE);
                    showInfoDialog(getResources().getString(R.string.no_khasra_info_available));
                }
            } else {
                showInternetErrorDialog(getResources().getString(R.string.internet_error));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void showKhasraInfoDialog(JSONObject khasraspatialmap, KhasraInfoDataModel khsInfoModel) {
        // status comes from the first attribute entry's "status" field. When it is "false" and the
        // user searched for a typed number, the note combines the typed number with the server's
        // "khasranum". The number row shows the typed number in search mode for either status, and
        // the server's number otherwise.
        try {
            String status = "";

            if (new JSONArray(khsInfoModel.getAttributeList()).length() > 0) {
                status = khasraInfoArray.getJSONObject(0).getString("status");
            }

            TextView drawKhasraNoTextView = findViewById(R.id.drawKhasraNoTextView);
            TextView drawDivisionTextView = findViewById(R.id.drawDivisionTextView);
            TextView drawDistrictTextView = findViewById(R.id.drawDistrictTextView);
            TextView drawVillageTextView = findViewById(R.id.drawVillageTextView);
            final TextView khasraNoteTextView = findViewById(R.id.khasraNoteTextView);
            ImageView khasra_popup_image_cancel = findViewById(R.id.khasra_popup_image_cancel);
            khasra_popup_image_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    khasraNoteTextView.setVisibility(View.GONE);
                    khasraInfoDialogueLayout.setVisibility(View.GONE);
                    if (searchFlagClick != 0) {
                        searchViewLayout.setVisibility(View.VISIBLE);
                    } else {
                        searchViewLayout.setVisibility(View.GONE);
                    }
                }
            });
            if (khasraspatialmap != null && khasraspatialmap != null && khasraspatialmap.getJSONObject("properties") != null) {
                searchViewLayout.setVisibility(View.GONE);
                khasraInfoDialogueLayout.setVisibility(View.VISIBLE);
                JSONObject khasraproperties = khasraspatialmap.getJSONObject("properties");
                if (status.equals("false")) {
                    if (selectedKhasraNumber != null & !selectedKhasraNumber.equals("") && searchFlagClick == 1) {
                        khasraNoteTextView.setText(getString(R.string.note_text) + " " +
                                getString(R.string.khasra_status_false_part1) + " " +
                                selectedKhasraNumber + " " +
                                getString(R.string.khasra_status_false_part2) + " " +
                                khasraproperties.getString("khasranum") + " " +
                                getString(R.string.khasra_status_false_part3)
                        );
                        khasraNoteTextView.setVisibility(View.VISIBLE);
                    }
                } else {
                    khasraNoteTextView.setVisibility(View.GONE);
                }
                if (khasraproperties.getString("vil_nm_e") == null || khasraproperties.getString("vil_nm_e").equals("")) {

                    drawVillageTextView.setText(getResources().getString(R.string.data_not_available));
                } else {
                    drawVillageTextView.setText(khasraproperties.getString("vil_nm_e"));
                }
                if (selectedKhasraNumber != null & !selectedKhasraNumber.equals("") && searchFlagClick == 1 && status.equals("false")) {
                    drawKhasraNoTextView.setText(selectedKhasraNumber);
                } else if (selectedKhasraNumber != null & !selectedKhasraNumber.equals("") && searchFlagClick == 1 && status.equals("true")) {
                    drawKhasraNoTextView.setText(selectedKhasraNumber);
                } else {
                    drawKhasraNoTextView.setText(khasraproperties.getString("khasranum"));
                }

                // ROR is parsed as its own JSON object. A status containing "FAILED" shows
                // placeholders. Otherwise "Response" is read: drawDivisionTextView receives owner
                // names and drawDistrictTextView the area with the hectare label. An empty
                // Response changes neither row. A missing key throws and ends filling through the
                // outer catch.
                JSONObject ror = new JSONObject(khsInfoModel.getROR());
                Log.d("abc", "" + ror.toString());
                if (ror.getString("status").contains("FAILED")) {
                    drawDivisionTextView.setText(getResources().getString(R.string.data_not_available));
                    drawDistrictTextView.setText(getResources().getString(R.string.data_not_available));
                } else {
                    JSONArray khasraspatialmapArray = ror.getJSONArray("Response");
                    // With several rows, owner names are joined with a newline after each, so
                    // owners P and Q show as "P\nQ\n". The area row is overwritten on each pass,
                    // so it ends with the last row's khasraarea. Owner names that are empty are
                    // left out of the joined text.
                    if (khasraspatialmapArray.length() > 1) {
                        String ownername = "";
                        for (int j = 0; j < khasraspatialmapArray.length(); j++) {
                            JSONObject khasraproperties1 = khasraspatialmapArray.getJSONObject(j);
                            if (!ror.getString("status").contains("FAILED")) {
                                if (!khasraproperties1.getString("landownername").equals("") && khasraproperties1.getString("landownername") != null) {
                                    ownername = ownername + khasraproperties1.getString("landownername") + "\n";
                                } else {
                                    drawDivisionTextView.setText(getResources().getString(R.string.data_not_available));
                                }
                                if (!khasraproperties1.getString("khasraarea").equals("") && khasraproperties1.getString("khasraarea") != null) {
                                    drawDistrictTextView.setText("" + khasraproperties1.getString("khasraarea") + " " + getString(R.string.hector_title_text));
                                } else {
                                    drawDistrictTextView.setText(getResources().getString(R.string.data_not_available));
                                }
                            } else {
                                khasraInfoDialogueLayout.setVisibility(View.GONE);
                                drawDivisionTextView.setText(getResources().getString(R.string.data_not_available));
                                drawDistrictTextView.setText(getResources().getString(R.string.data_not_available));
                                drawVillageTextView.setText(getResources().getString(R.string.data_not_available));
                            }
                        }
                        if (ownername.equals("")) {
                            drawDivisionTextView.setText(getResources().getString(R.string.data_not_available));
                        } else {
                            drawDivisionTextView.setText("" + ownername);
                        }
                    } else if (khasraspatialmapArray.length() == 1) {
                        JSONObject khasraproperties1 = khasraspatialmapArray.getJSONObject(0);
                        if (!ror.getString("status").contains("FAILED")) {
                            if (!khasraproperties1.getString("landownername").equals("") && khasraproperties1.getString("landownername") != null) {
                                drawDivisionTextView.setText(khasraproperties1.getString("landownername"));
                            } else {
                                drawDivisionTextView.setText(getResources().getString(R.string.data_not_available));
                            }
                            if (!khasraproperties1.getString("khasraarea").equals("") && khasraproperties1.getString("khasraarea") != null) {
                                drawDistrictTextView.setText("" + khasraproperties1.getString("khasraarea") + " " + getString(R.string.hector_title_text));
                            } else {
                                drawDistrictTextView.setText(getResources().getString(R.string.data_not_available));
                            }
                        } else {
                            khasraInfoDialogueLayout.setVisibility(View.GONE);
                            drawDivisionTextView.setText(getResources().getString(R.string.data_not_available));
                            drawDistrictTextView.setText(getResources().getString(R.string.data_not_available));
                            drawVillageTextView.setText(getResources().getString(R.string.data_not_available));
                        }
                    }
                }
            } else {
                Toast.makeText(DashboardActivityNew.this, R.string.data_not_available, Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Panel for an answer that has ROR data but no parcel geometry. The village row and note show
     * fixed texts, the number row shows the typed number only in search mode, and the owner and
     * area rows follow the same ROR rules as the panel with geometry.
     */
    private void showKhasraInfoDialog(KhasraInfoDataModel khsInfoModel) {
        try {
            searchViewLayout.setVisibility(View.GONE);
            khasraInfoDialogueLayout.setVisibility(View.VISIBLE);
            TextView drawKhasraNoTextView = findViewById(R.id.drawKhasraNoTextView);
            TextView drawDivisionTextView = findViewById(R.id.drawDivisionTextView);
            TextView drawDistrictTextView = findViewById(R.id.drawDistrictTextView);
            TextView drawVillageTextView = findViewById(R.id.drawVillageTextView);
            drawVillageTextView.setText(getResources().getString(R.string.data_not_available));
            final TextView khasraNoteTextView = findViewById(R.id.khasraNoteTextView);
            khasraNoteTextView.setText(getString(R.string.note_text) + " " +
                    getString(R.string.no_khasra_available));
            khasraNoteTextView.setVisibility(View.VISIBLE);
            ImageView khasra_popup_image_cancel = findViewById(R.id.khasra_popup_image_cancel);
            khasra_popup_image_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    khasraNoteTextView.setVisibility(View.GONE);
                    khasraInfoDialogueLayout.setVisibility(View.GONE);
                    if (searchFlagClick != 0) {
                        searchViewLayout.setVisibility(View.VISIBLE);
                    } else {
                        searchViewLayout.setVisibility(View.GONE);
                    }
                }
            });
            if (selectedKhasraNumber != null & !selectedKhasraNumber.equals("") && searchFlagClick == 1) {
                drawKhasraNoTextView.setText(selectedKhasraNumber);
            } else {
                drawKhasraNoTextView.setText(R.string.data_not_available);
            }
            JSONObject ror = new JSONObject(khsInfoModel.getROR());
            Log.d("abc", "" + ror.toString());
            if (ror.getString("status").contains("FAILED")) {
                drawDivisionTextView.setText(getResources().getString(R.string.data_not_available));
                drawDistrictTextView.setText(getResources().getString(R.string.data_not_available));
                drawVillageTextView.setText(getResources().getString(R.string.data_not_available));
            } else {
                JSONArray khasraspatialmapArray = ror.getJSONArray("Response");
                if (khasraspatialmapArray.length() > 1) {
                    String ownername = "";
                    for (int j = 0; j < khasraspatialmapArray.length(); j++) {
                        JSONObject khasraproperties1 = khasraspatialmapArray.getJSONObject(j);
                        if (!ror.getString("status").contains("FAILED")) {
                            if (!khasraproperties1.getString("landownername").equals("") && khasraproperties1.getString("landownername") != null) {
                                ownername = ownername + khasraproperties1.getString("landownername") + "\n";
                            } else {
                                drawDivisionTextView.setText(getResources().getString(R.string.data_not_available));
                            }
                            if (!khasraproperties1.getString("khasraarea").equals("") && khasraproperties1.getString("khasraarea") != null) {
                                drawDistrictTextView.setText("" + khasraproperties1.getString("khasraarea") + " " + getString(R.string.hector_title_text));
                            } else {
                                drawDistrictTextView.setText(getResources().getString(R.string.data_not_available));
                            }
                        } else {
                            khasraInfoDialogueLayout.setVisibility(View.GONE);
                            drawDivisionTextView.setText(getResources().getString(R.string.data_not_available));
                            drawDistrictTextView.setText(getResources().getString(R.string.data_not_available));
                            drawVillageTextView.setText(getResources().getString(R.string.data_not_available));
                        }
                    }
                    if (ownername.equals("")) {
                        drawDivisionTextView.setText(getResources().getString(R.string.data_not_available));
                    } else {
                        drawDivisionTextView.setText("" + ownername);
                    }
                } else if (khasraspatialmapArray.length() == 1) {
                    JSONObject khasraproperties1 = khasraspatialmapArray.getJSONObject(0);
                    if (!ror.getString("status").contains("FAILED")) {
                        if (!khasraproperties1.getString("landownername").equals("") && khasraproperties1.getString("landownername") != null) {
                            drawDivisionTextView.setText(khasraproperties1.getString("landownername"));
                        } else {
                            drawDivisionTextView.setText(getResources().getString(R.string.data_not_available));
                        }
                        if (!khasraproperties1.getString("khasraarea").equals("") && khasraproperties1.getString("khasraarea") != null) {
                            drawDistrictTextView.setText("" + khasraproperties1.getString("khasraarea") + " " + getString(R.string.hector_title_text));
                        } else {
                            drawDistrictTextView.setText(getResources().getString(R.string.data_not_available));
                        }
                    } else {
                        khasraInfoDialogueLayout.setVisibility(View.GONE);
                        drawDivisionTextView.setText(getResources().getString(R.string.data_not_available));
                        drawDistrictTextView.setText(getResources().getString(R.string.data_not_available));
                        drawVillageTextView.setText(getResources().getString(R.string.data_not_available));
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * The clicked position indexes districtCodeList, which lines up with the names shown.
     * setInitialState(1) clears tehsil and everything below but not selectedDistrict, so setting
     * selectedDistrict after it is safe. Tehsils are then requested for that code and arrive in
     * showTehsil.
     */
    public void openDistrictDialog(View view, ArrayList<String> disLists) {
        LayoutInflater factory = LayoutInflater.from(this);
        final View view1 = factory.inflate(R.layout.item_dialog_list, null);
        ListView listView = view1.findViewById(R.id.listView);
        TextView dialogTitleTextView = view1.findViewById(R.id.dialogTitleTextView);
        dialogTitleTextView.setText(R.string.district_title);

        AlertDialog.Builder alert = new AlertDialog.Builder(this);

        ArrayAdapter<String> stringArrayAdapter = new ArrayAdapter<>(this,
                android.R.layout.simple_list_item_1, disLists);
        listView.setAdapter(stringArrayAdapter);
        stringArrayAdapter.notifyDataSetChanged();

        alert.setView(view1);
        AlertDialog alertDialog = alert.create();
        alertDialog.show();
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (districtCodeList != null && districtCodeList.get(position).toString() != "") {
                    districtButton.setText((disLists.get(position)).toString());
                    setInitialState(1);
                    alertDialog.dismiss();
                    selectedDistrict = districtCodeList.get(position).toString();
                    if (NetworkUtils.isNetworkConnected(DashboardActivityNew.this)) {
                        if (districtCodeList.get(position) != null && !districtCodeList.get(position).toString().equals("")) {
                            presenter.getTehsil(new TehsilRequest("getTehsil", districtCodeList.get(position).toString()), getString(R.string.getting_user_please_wait));
                        } else {
                            showInfoDialog(getResources().getString(R.string.api_error));
                        }
                    } else {
                        showInternetErrorDialog(getResources().getString(R.string.internet_error));
                    }
                }
            }
        });
    }

    public void openTehsilDialog(View view, ArrayList<String> tehLists) {
        LayoutInflater factory = LayoutInflater.from(this);
        final View view1 = factory.inflate(R.layout.item_dialog_list, null);

        ListView listView = view1.findViewById(R.id.listView);
        TextView dialogTitleTextView = view1.findViewById(R.id.dialogTitleTextView);
        dialogTitleTextView.setText(R.string.tehsil_title);
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        ArrayAdapter<String> stringArrayAdapter = new ArrayAdapter<>(this,
                android.R.layout.simple_list_item_1, tehLists);
        listView.setAdapter(stringArrayAdapter);
        stringArrayAdapter.notifyDataSetChanged();

        alert.setView(view1);
        AlertDialog alertDialog = alert.create();
        alertDialog.show();

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // selectedTehsil is stored before setInitialState(2). State 2 clears only GP and
                // below, whereas state 1 would also clear selectedTehsil. The GP request needs
                // both the district and the tehsil codes.
                if (tehsilCodeList != null && tehsilCodeList.get(position).toString() != "") {
                    tehsilButton.setText((tehLists.get(position)).toString());
                    selectedTehsil = tehsilCodeList.get(position).toString();
                    setInitialState(2);
                    alertDialog.dismiss();

                    if (NetworkUtils.isNetworkConnected(DashboardActivityNew.this)) {
                        if (selectedDistrict != null && !selectedDistrict.toString().equals("") && selectedTehsil != null && !selectedTehsil.toString().equals("")) {
                            presenter.getGP(new GPRequest("getGPTeh", selectedDistrict, selectedTehsil), getString(R.string.getting_user_please_wait));
                        } else {
                            showInfoDialog(getResources().getString(R.string.api_error));
                        }
                    } else {
                        showInternetErrorDialog(getResources().getString(R.string.internet_error));
                    }
                }
            }
        });
    }

    public void openGpDialog(View view, ArrayList<String> gpLists) {
        LayoutInflater factory = LayoutInflater.from(this);
        final View view1 = factory.inflate(R.layout.item_dialog_list, null);

        ListView listView = view1.findViewById(R.id.listView);
        TextView dialogTitleTextView = view1.findViewById(R.id.dialogTitleTextView);
        dialogTitleTextView.setText(R.string.gp_title);

        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        ArrayAdapter<String> stringArrayAdapter = new ArrayAdapter<>(this,
                android.R.layout.simple_list_item_1, gpLists);
        listView.setAdapter(stringArrayAdapter);
        stringArrayAdapter.notifyDataSetChanged();

        alert.setView(view1);
        AlertDialog alertDialog = alert.create();
        alertDialog.show();

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Stores the GP code, then setInitialState(3) clears the village level and khasra
                // data. Villages are requested with the "getBhucodeVillage" query type and the
                // district, tehsil and GP codes, and arrive in showVillage.
                if (gpCodeList != null && gpCodeList.get(position).toString() != "") {
                    gpButton.setText((gpLists.get(position)).toString());
                    selectedGP = gpCodeList.get(position).toString();
                    setInitialState(3);
                    alertDialog.dismiss();

                    if (NetworkUtils.isNetworkConnected(DashboardActivityNew.this)) {
                        if (selectedDistrict != null && !selectedDistrict.toString().equals("") && selectedTehsil != null && !selectedTehsil.toString().equals("") && selectedGP != null && !selectedGP.toString().equals("")) {
                            presenter.getVillage(new VillageRequest("getBhucodeVillage", selectedDistrict, selectedTehsil, selectedGP), getString(R.string.getting_user_please_wait));
                        } else {
                            showInfoDialog(getResources().getString(R.string.api_error));
                        }
                    } else {
                        showInternetErrorDialog(getResources().getString(R.string.internet_error));
                    }
                }
            }
        });
    }

    public void openVillageDialog(View view, ArrayList<String> villLists) {
        LayoutInflater factory = LayoutInflater.from(this);
        final View view1 = factory.inflate(R.layout.item_dialog_list, null);

        ListView listView = view1.findViewById(R.id.listView);
        TextView dialogTitleTextView = view1.findViewById(R.id.dialogTitleTextView);
        dialogTitleTextView.setText(R.string.village_title);

        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        ArrayAdapter<String> stringArrayAdapter = new ArrayAdapter<>(this,
                android.R.layout.simple_list_item_1, villLists);
        listView.setAdapter(stringArrayAdapter);
        stringArrayAdapter.notifyDataSetChanged();

        alert.setView(view1);
        AlertDialog alertDialog = alert.create();
        alertDialog.show();

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Stores the village code; setInitialState(4) clears only the khasra list, typed
                // text and selection. The khasra numbers for that village arrive in
                // showKhasraNumNew.
                if (villageCodeList != null && villageCodeList.get(position).toString() != "") {
                    villageButton.setText((villLists.get(position)).toString());
                    selectedVillage = villageCodeList.get(position).toString();
                    setInitialState(4);
                    alertDialog.dismiss();

                    if (NetworkUtils.isNetworkConnected(DashboardActivityNew.this)) {
                        if (selectedVillage != null && !selectedVillage.equals("")) {
                            try {
                                JSONObject inputString = new JSONObject();
                                JSONObject data = new JSONObject();
                                data.put("mobileno", "0");
                                data.put("IMEI1", "0");
                                data.put("querytype", "getBhucodeKhasra");
                                data.put("dist_cd", "0");
                                data.put("vil_cd", selectedVillage);
                                inputString.put("InputString", data);

                                // The request sent to the presenter is the typed InputString
                                // object: village code and query type as chosen, with mobileno,
                                // IMEI1 and dist_cd each set to "0".
                                InputString inputStringObject = new InputString();
                                inputStringObject.setMobileno("0");
                                inputStringObject.setIMEI1("0");
                                inputStringObject.setQuerytype("getBhucodeKhasra");
                                inputStringObject.setDist_cd("0");
                                inputStringObject.setVil_cd(selectedVillage);
                                NewKhasraRequest request = new NewKhasraRequest();
                                request.setInputString(inputStringObject);
                                presenter.getKhasraNumNew(request, getString(R.string.getting_user_please_wait));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else {
                            showInfoDialog(getResources().getString(R.string.api_error));
                        }
                    } else {
                        showInternetErrorDialog(getResources().getString(R.string.internet_error));
                    }
                }
            }
        });
    }

    @Override
    public void showAPIError() {
        // Not cancelable, so only OK closes it. A positive button on an AlertDialog dismisses the
        // shown dialog once its listener returns.
        final AlertDialog.Builder builder = new AlertDialog.Builder(DashboardActivityNew.this);
        builder.setTitle(R.string.app_name)
                .setMessage(getString(R.string.api_error))
                .setCancelable(false)
                .setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface OK, int id) {
                        builder.create().dismiss();
                    }
                });
        builder.create().show();
    }


    @Override
    public void somethingWentWrong() {

    }

    @Override
    public void somethingWentWrong(String msg) {

    }

    /**
     * Plain message dialog that only OK can close.
     */
    private void showInfoDialog(String msg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(DashboardActivityNew.this);
        builder.setMessage(msg)
                .setCancelable(false)
                .setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                });
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Retry only closes the dialog and recenters the map. It does not repeat the request that
     * failed, so the user has to perform the action again.
     */
    private void showInternetErrorDialog(String msg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(DashboardActivityNew.this);
        builder.setMessage(msg)
                .setCancelable(false)
                .setPositiveButton(getString(R.string.retry_text), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                        reCenterUser();
                    }
                });
        AlertDialog alert = builder.create();
        alert.show();
    }

    private void showInternetErrorDialogResume(String msg) {
        // Marks the dialog as showing so onResume does not open another one. Retry clears the mark
        // and calls onResume directly, which checks the network again and shows a fresh dialog if
        // it is still down.
        resumeInternetFlag = 1;
        AlertDialog.Builder builder = new AlertDialog.Builder(DashboardActivityNew.this);
        builder.setMessage(msg)
                .setCancelable(false)
                .setPositiveButton(getString(R.string.retry_text), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                        resumeInternetFlag = 0;
                        onResume();
                    }
                });
        AlertDialog alert = builder.create();
        alert.show();
    }

    @SuppressLint("MissingPermission")
    private void enableMyLocation() {
        // Without the permission, ask for it; otherwise start location updates and the my-location layer
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            // Asks for fine location with REQUEST_LOCATION and returns at once. When the answer
            // comes back, onRequestPermissionsResult only recenters; updates start the next time
            // this method runs with the permission granted.
            PermissionUtils.requestPermission(DashboardActivityNew.this, REQUEST_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION, true);
            return;

        }

        else if (googleMap != null) {
            // With permission and a map, it builds the client, which starts the connection and the
            // settings check, then turns on the map's own my-location layer. With no map yet,
            // nothing happens.
            buildGoogleApiClient();
            googleMap.setMyLocationEnabled(true);
        }
    }

    /**
     * Removes updates only while connected, because the fused API call needs a connected client,
     * then disconnects. The mGoogleApiClient reference itself is kept.
     */
    private void releaseGoogleApiClient() {
        if (mGoogleApiClient != null) {
            if (mGoogleApiClient.isConnected()) {
                LocationServices.FusedLocationApi.removeLocationUpdates(mGoogleApiClient, this);
            }
            mGoogleApiClient.disconnect();
        }
    }

    /**
     * Releases any earlier client first so that two clients never feed fixes to this listener.
     * connect() returns before connecting; onConnected then requests the one-second updates. The
     * settings check uses a separate high-accuracy request, and when the status is
     * RESOLUTION_REQUIRED it opens the system dialog to change location settings. Exceptions here
     * are swallowed.
     */
    protected synchronized void buildGoogleApiClient() {
        try {
            releaseGoogleApiClient();
            mGoogleApiClient = new GoogleApiClient.Builder(this)
                    .addConnectionCallbacks(this)
                    .addOnConnectionFailedListener(this)
                    .addApi(LocationServices.API)
                    .build();

            mGoogleApiClient.connect();
            LocationRequest locationRequest = LocationRequest.create();
            locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
            locationRequest.setInterval(30 * 1000);
            locationRequest.setFastestInterval(5 * 1000);
            LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(locationRequest);

            builder.setAlwaysShow(true);

            // Ask the user to turn on location settings when they can be resolved
            PendingResult<LocationSettingsResult> result = LocationServices.SettingsApi.checkLocationSettings(mGoogleApiClient, builder.build());
            result.setResultCallback(settingsResult -> {
                final Status status = settingsResult.getStatus();
                if (status.getStatusCode() == LocationSettingsStatusCodes.RESOLUTION_REQUIRED) {
                    try {
                        status.startResolutionForResult(DashboardActivityNew.this, REQUEST_LOCATION);
                    } catch (IntentSender.SendIntentException e) {
                    }
                }
            });
        } catch (Exception e) {
            Throwable error = e.getCause();
        }
    }

    /**
     * Always empties the khasra dropdown and text and restores its hint, then clears from a level
     * downward. -1 clears all levels. 1 clears tehsil and below, 2 GP and below, 3 village and
     * below, 4 only khasra data. No state clears selectedDistrict, which changes only when another
     * district is picked. khasraIDList is replaced only by showKhasraNumNew. For example, picking
     * a GP calls state 3: the village button label resets and selectedVillage becomes "", while
     * selectedGP keeps the code just stored.
     */
    private void setInitialState(int state) {
        ArrayList<String> list = new ArrayList<>();
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.item_view_autocomplete, list);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        bhu_code_autocomplete.setAdapter(adapter);
        bhu_code_autocomplete.setText("");
        bhu_code_autocomplete.setHint(getResources().getString(R.string.enterSurveyNo));

        if (state == -1) {
            bhu_code_autocomplete.setText("");
            khasraList = new JSONArray();
            khasraNumList = new ArrayList<String>();
            khasraMainNumList = new ArrayList<String>();
            districtButton.setText(R.string.district_title);
            tehsilButton.setText(R.string.tehsil_title);
            gpButton.setText(R.string.gp_title);
            villageButton.setText(R.string.village_title);
            districtList = new JSONArray();
            districtNameList = new ArrayList<String>();
            districtCodeList = new ArrayList<String>();
            tehsilList = new JSONArray();
            tehsilNameList = new ArrayList<String>();
            tehsilCodeList = new ArrayList<String>();
            gpList = new JSONArray();
            gpNameList = new ArrayList<String>();
            gpCodeList = new ArrayList<String>();
            villageList = new JSONArray();
            villageNameList = new ArrayList<String>();
            villageCodeList = new ArrayList<String>();

            khasraList = new JSONArray();
            khasraNumList = new ArrayList<String>();
            khasraMainNumList = new ArrayList<String>();
            khasraInfoArray = new JSONArray();

            selectedTehsil = "";
            selectedGP = "";
            selectedVillage = "";
            selectedKhasraNumber = "";
            selectedKhasraID = "";

            tehFlag = 0;
            gpFlag = 0;
            vlFlag = 0;

        } else if (state == 1) {
            tehsilButton.setText(R.string.tehsil_title);
            gpButton.setText(R.string.gp_title);
            villageButton.setText(R.string.village_title);

            tehsilList = new JSONArray();
            tehsilNameList = new ArrayList<String>();
            tehsilCodeList = new ArrayList<String>();
            gpList = new JSONArray();
            gpNameList = new ArrayList<String>();
            gpCodeList = new ArrayList<String>();
            villageList = new JSONArray();
            villageNameList = new ArrayList<String>();
            villageCodeList = new ArrayList<String>();

            khasraList = new JSONArray();
            khasraNumList = new ArrayList<String>();
            khasraMainNumList = new ArrayList<String>();
            khasraInfoArray = new JSONArray();

            selectedTehsil = "";
            selectedGP = "";
            selectedVillage = "";
            selectedKhasraNumber = "";
            selectedKhasraID = "";

            tehFlag = 0;
            gpFlag = 0;
            vlFlag = 0;


        } else if (state == 2) {
            gpButton.setText(R.string.gp_title);
            villageButton.setText(R.string.village_title);

            gpList = new JSONArray();
            gpNameList = new ArrayList<String>();
            gpCodeList = new ArrayList<String>();
            villageList = new JSONArray();
            villageNameList = new ArrayList<String>();
            villageCodeList = new ArrayList<String>();

            khasraList = new JSONArray();
            khasraNumList = new ArrayList<String>();
            khasraMainNumList = new ArrayList<String>();
            khasraInfoArray = new JSONArray();

            selectedGP = "";
            selectedVillage = "";
            selectedKhasraNumber = "";
            selectedKhasraID = "";

            gpFlag = 0;
            vlFlag = 0;

        } else if (state == 3) {
            villageButton.setText(R.string.village_title);

            villageList = new JSONArray();
            villageNameList = new ArrayList<String>();
            villageCodeList = new ArrayList<String>();

            khasraList = new JSONArray();
            khasraNumList = new ArrayList<String>();
            khasraMainNumList = new ArrayList<String>();
            khasraInfoArray = new JSONArray();

            selectedVillage = "";
            selectedKhasraNumber = "";
            selectedKhasraID = "";

            vlFlag = 0;
        } else if (state == 4) {
            khasraList = new JSONArray();
            khasraNumList = new ArrayList<String>();
            khasraMainNumList = new ArrayList<String>();
            khasraInfoArray = new JSONArray();
            selectedKhasraNumber = "";
            selectedKhasraID = "";
        }

    }

    @Override
    public void onCameraMoveStarted(int reason) {

    }

}
