/*
 * Shows a streets basemap, loads a mobile geodatabase from external storage, and shows one of its
 * feature tables as the only operational layer. Taps on a parcel select or unselect it. Control
 * runs from setMap, or from the permission callback, into loadGeodatabase, whose nested async
 * listeners add the layer and then install the tap handler. Each tap goes to
 * identifyResultOnSingleTab, which updates two static lists that are kept in step by index. The
 * Next button opens NextActivity. onResume clears both lists and rebuilds the layer, so a
 * selection lasts only while this screen stays in the foreground.
 */
package brivotia.revenue.app.girdavari.gis;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.data.Feature;
import com.esri.arcgisruntime.data.Geodatabase;
import com.esri.arcgisruntime.data.GeodatabaseFeatureTable;
import com.esri.arcgisruntime.layers.FeatureLayer;
import com.esri.arcgisruntime.loadable.LoadStatus;
import com.esri.arcgisruntime.mapping.ArcGISMap;
import com.esri.arcgisruntime.mapping.Basemap;
import com.esri.arcgisruntime.mapping.GeoElement;
import com.esri.arcgisruntime.mapping.Viewpoint;
import com.esri.arcgisruntime.mapping.view.DefaultMapViewOnTouchListener;
import com.esri.arcgisruntime.mapping.view.IdentifyLayerResult;
import com.esri.arcgisruntime.mapping.view.MapView;
import com.esri.arcgisruntime.portal.Portal;
import com.esri.arcgisruntime.security.UserCredential;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutionException;

import brivotia.revenue.app.R;
import brivotia.revenue.app.girdavari.db.DatabaseHelper;

public class LoadGeoDB extends AppCompatActivity {

    private static final String TAG = LoadGeoDB.class.getSimpleName();
    DatabaseHelper dbHelper;
    Feature identifiedFeature;
    FeatureLayer featureLayer;
    StringBuilder detail;
    /**
     * Only this one permission is checked, and its request uses code 2.
     */
    private final String[] reqPermission = {Manifest.permission.READ_EXTERNAL_STORAGE};
    private static File demoDataFile;
    private static String offlineDataSDCardDirName;
    private static String filename;
    private MapView mMapView;
    Object ObjectID = "";
    /**
     * These are public static, so the selected parcels can be reached from other classes without
     * going through the Intent. The list is replaced on each onCreate.
     */
    public static ArrayList<KhasraDetail> mArrayList;
    /**
     * Holds the khasra numbers as strings in the same order as mArrayList, so index i in each list
     * refers to the same parcel. Taps use it to decide between select and unselect.
     */
    public static ArrayList<String> checkKhasra ;
    Map<String, Object> attri;
    Button btnNext, btnRefresh;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gis);
        dbHelper = DatabaseHelper.getInstance(getApplicationContext());
        ArcGISMap map = new ArcGISMap(Basemap.createStreets());
        mMapView = findViewById(R.id.mapView);
        btnNext = findViewById(R.id.btn_next);
        btnRefresh = findViewById(R.id.btn_refresh);
        btnRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ArcGISRuntimeEnvironment.setLicense("YOUR_ARCGIS_RUNTIME_LICENSE_KEY");
                setMap();
            }
        });
        mArrayList = new ArrayList<>();
        checkKhasra = new ArrayList<>();
        mMapView.setMap(map);
        // On a first start with permission already granted, the geodatabase loads here and again
        // in onResume. Each load clears the operational layers before adding its own, so only one
        // layer remains.
        setMap();
        ArcGISRuntimeEnvironment.setLicense("YOUR_ARCGIS_RUNTIME_LICENSE_KEY");
    }

    /**
     * Licenses the runtime with the portal's license info, which is set from the done-loading
     * listener once the asynchronous portal load finishes.
     */
    private void licenseApp() {
// create a UserCredential for accessing the portal
        UserCredential userCredential =
                new UserCredential("user", "password");
        Portal portal = new Portal("https://your-org.arcgis.com/");
        portal.setCredential(userCredential);
        // load the portal and license the app
        portal.loadAsync();
        // add a done loading listener to fire when the load status changes
        portal.addDoneLoadingListener(() ->
                //license the app using the portal info
                ArcGISRuntimeEnvironment.setLicense(portal.getPortalInfo().getLicenseInfo())
        );
    }

    private void setMap() {
        // check permission granted or not and proceed
        if (ContextCompat.checkSelfPermission(this, reqPermission[0]) == PackageManager.PERMISSION_GRANTED) {
            loadGeodatabase();
        } else {
            ActivityCompat.requestPermissions(this, reqPermission, 2);
        }
    }

    private void loadGeodatabase() {
        // use the device's external storage
        demoDataFile = Environment.getExternalStorageDirectory();
        offlineDataSDCardDirName = getResources().getString(R.string.mpRevenue);
        filename = getResources().getString(R.string.geodb_file);

        // construct the path to the geodatabase
        String geodatabasePath = demoDataFile + File.separator + offlineDataSDCardDirName + File.separator + filename;

        // create a new geodatabase using local path
        final Geodatabase geodatabase = new Geodatabase(geodatabasePath);

        // load the geodatabase
        geodatabase.loadAsync();

        // add done loading listener to fire when geodatabase load status changes
        geodatabase.addDoneLoadingListener(() -> {
            // check load status is only loaded
            if (geodatabase.getLoadStatus() == LoadStatus.LOADED) {


                // please get feature table located under geodatabase
                GeodatabaseFeatureTable geodatabaseFeatureTable =
                        geodatabase.getGeodatabaseFeatureTable("Pachama_village");
                geodatabaseFeatureTable.loadAsync();

                // create a new feature layer using the geodatabase feature table
                featureLayer = new FeatureLayer(geodatabaseFeatureTable);

                // add done loading listener to fire when feature layer load status changes
                featureLayer.addDoneLoadingListener(() -> {
                    // check load status is only loaded
                    if (featureLayer.getLoadStatus() == LoadStatus.LOADED) {

                        // set map's viewpoint to feature layer's full extent
                        mMapView.setViewpointAsync(new Viewpoint(featureLayer.getFullExtent()));
                        // The tap handler is set only after the layer has loaded, so no tap is
                        // identified against a layer that is not ready.
                        mMapView.setOnTouchListener(new DefaultMapViewOnTouchListener(LoadGeoDB.this, mMapView) {
                            @Override
                            public boolean onSingleTapConfirmed(MotionEvent e) {
                                // get the screen point that was tapped
                                android.graphics.Point screenPoint = new android.graphics.Point(
                                        Math.round(e.getX()),
                                        Math.round(e.getY()));


                                // Identification is asynchronous, so the selection lists change
                                // later in its done listener, not before this method returns.
                                identifyResultOnSingleTab(screenPoint);


                                // open the next screen with the selected khasras
                                btnNext.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        Intent i = new Intent(LoadGeoDB.this, NextActivity.class);
                                        startActivity(i);
                                        // The count shown is the list size at click time, not at
                                        // tap time.
                                        Toast.makeText(LoadGeoDB.this, "Total Selected Khasra : " + mArrayList.size(), Toast.LENGTH_SHORT).show();
                                    }
                                });

                                return true;
                            }


                        });
                    } else {
                        // Inside a lambda, this still refers to the activity, so it serves as the
                        // Toast context.
                        Toast.makeText(this, "Feature Layer failed to load!", Toast.LENGTH_LONG).show();
                        Log.e(TAG, "Feature Layer failed to load!");
                    }
                });

                // add the feature layer to the map
                mMapView.getMap().getOperationalLayers().clear();
                mMapView.getMap().getOperationalLayers().add(featureLayer);
            } else {
                Toast.makeText(this, "Geodatabase failed to load!", Toast.LENGTH_LONG).show();
                Log.e(TAG, "Geodatabase failed to load!");
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // grantResults can be empty when the request is interrupted, and that case falls through
        // to the denial toast. The request code is not checked.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // load the geodatabase
            loadGeodatabase();
        } else {
            Toast.makeText(this, "location_permission_denied", Toast.LENGTH_SHORT).show();
            // report to user that permission was denied
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing and resuming the MapView along with the activity keeps its rendering in step
        // with the screen's lifecycle.
        mMapView.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.resume();
        // Returning to this screen, including coming back from NextActivity, drops the selection.
        // The reload below replaces the layer, so the old highlights go too.
        mArrayList.clear();
        checkKhasra.clear();
        if (ContextCompat.checkSelfPermission(this, reqPermission[0]) == PackageManager.PERMISSION_GRANTED) {
            loadGeodatabase();
        }
        // Next stays hidden until a tap selects a parcel.
        btnNext.setVisibility(View.GONE);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After dispose the MapView releases its resources and must not be used again.
        mMapView.dispose();
    }

    final void identifyResultOnSingleTab(android.graphics.Point screenPoint) {
        // Identify uses a 1.0 tolerance, includes more than popups, and returns at most one
        // element, so overlapping parcels yield only the first.
        final ListenableFuture<IdentifyLayerResult> identifyFuture = mMapView.identifyLayerAsync(featureLayer, screenPoint, 1.0,
                false, 1);
        identifyFuture.addDoneListener(new Runnable() {
            @Override
            public void run() {
                try {

                    IdentifyLayerResult identifyLayerResult = identifyFuture.get();
                    if (identifyLayerResult.getLayerContent() instanceof FeatureLayer) {
                        // The identified layer replaces the field, which is the same layer here
                        // because the map holds only that one.
                        featureLayer = (FeatureLayer) identifyLayerResult.getLayerContent();
                    }
                    // detail is reset on every tap, and getKhasraDetail appends to it, so that
                    // method needs this reset to have run first.
                    detail = new StringBuilder();
                    // nothing was tapped
                    if (identifyLayerResult.getElements().isEmpty()) {
                        // A tap on empty map space changes neither the selection nor the button.
                        return;
                    }
                    GeoElement geoElement = identifyLayerResult.getElements().get(0);

                    if (geoElement instanceof Feature) {
                        identifiedFeature = (Feature) geoElement;
                        attri = identifiedFeature.getAttributes();

                        Object khasraNum = attri.get("KHASRANUMB");

                        Object name = attri.get("LANDOWNERN");
                        // Only parcels whose Filled attribute reads "1", ignoring case, can be
                        // toggled. A null attribute becomes "null" and counts as not editable.
                        if (String.valueOf(attri.get("Filled")).equalsIgnoreCase("1")){
                            if (checkKhasra.contains(khasraNum)){
                                featureLayer.unselectFeature(identifiedFeature);
                                // This removal must come before the next line: once the number is
                                // gone from checkKhasra, indexOf would return -1. It relies on
                                // both lists sharing the same order.
                                mArrayList.remove(checkKhasra.indexOf(khasraNum));
                                // remove(Object) deletes only the first matching entry.
                                checkKhasra.remove(khasraNum);
                                Toast.makeText(LoadGeoDB.this, "Total Selected : " + mArrayList.size(), Toast.LENGTH_SHORT).show();
                            }
                            else{
                                // The number is stored as its string form. For example, an
                                // attribute value of 27 is stored as "27".
                                checkKhasra.add(khasraNum.toString());
                                featureLayer.selectFeature(identifiedFeature);
                                featureLayer.setSelectionWidth(10);
                                // Width and color apply to the layer's whole selection, not just
                                // this feature.
                                featureLayer.setSelectionColor(ContextCompat.getColor(LoadGeoDB.this, R.color.colorPrimary));
                                KhasraDetail obj = new KhasraDetail();
                                // Concatenating with "" turns a null attribute into the text
                                // "null" rather than throwing.
                                obj.setKhasraNo("" + khasraNum);
                                obj.setOwnerName("" + name);
                                mArrayList.add(obj);
                                Toast.makeText(LoadGeoDB.this, "Total Selected : " + mArrayList.size(), Toast.LENGTH_SHORT).show();
                            }
                            // Next is visible exactly while at least one parcel is selected.
                            if (checkKhasra.size() >0){
                                btnNext.setVisibility(View.VISIBLE);
                            }

                            else {
                                btnNext.setVisibility(View.GONE);
                            }


                        } else {
                            Toast.makeText(LoadGeoDB.this, "Not editable : " + mArrayList.size(), Toast.LENGTH_SHORT).show();
                        }

                    }
                } catch (InterruptedException | ExecutionException e) {
                    // A failed identify is only printed, so that tap has no effect.
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Builds "key | value" lines into detail, formatting calendar values as day-month-year in the
     * US locale. It then adds one KhasraDetail with owner, area and khasra number, and points Next
     * at NextActivity with the Filled value as extra "ID". detail must be non-null before this
     * runs.
     */
    private void getKhasraDetail(Feature identifiedFeature) {
       final Object isFilled = identifiedFeature.getAttributes().get("Filled");
        Log.e("isFilled", "" + isFilled);

        Map<String, Object> attributes = identifiedFeature.getAttributes();
        Object areaInha = "";
        Object khasraNum = "";
        Object name = "";

        for (String key : attributes.keySet()) {
            // format Date field values
            Object attributeValue = attributes.get(key);
            if (attributeValue instanceof GregorianCalendar) {
                SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
                attributeValue = sdf.format(((GregorianCalendar) attributeValue).getTime());
            }
            // These lookups do not depend on key, so every pass gives the same values. If the map
            // is empty, the three stay as "".
            khasraNum = attributes.get("KHASRANUMB");
            areaInha = attributes.get("AREAINHA");
            name = attributes.get("LANDOWNERN");
            detail.append(key + " | " + attributeValue + "\n");
            Log.e("Name and area", name + " and " + areaInha);
        }
        KhasraDetail obj = new KhasraDetail();
        obj.setOwnerName("" + name);
        obj.setLandArea("" + areaInha);
        obj.setKhasraNo("" + khasraNum);
        // Only mArrayList receives the entry here. checkKhasra is left unchanged.
        mArrayList.add(obj);
        mMapView.invalidate();
        mMapView.resume();
        btnNext.setVisibility(View.VISIBLE);

        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Toast.makeText(LoadGeoDB.this, "Total Selected Khasra : " + mArrayList.size(), Toast.LENGTH_SHORT).show();
                Intent i = new Intent(LoadGeoDB.this, NextActivity.class);
                // isFilled is captured as final so the listener can pass it as a string, which is
                // "null" when the attribute is missing.
                i.putExtra("ID", "" + isFilled);
                startActivity(i);
            }
        });
    }

    /**
     * Returns false only when the Filled attribute reads "1", ignoring case. Any other value,
     * including a missing one, returns true.
     */
    private boolean checkKhasraIsFilled(Feature identifiedFeature) {
        String status = "";
        status = "" + identifiedFeature.getAttributes().get("Filled");
        String userDetailStr = "" + status;
        return userDetailStr.equalsIgnoreCase("1") ? false : true;
    }
}
