package brivotia.revenue.app.girdavari.girdavari_v2;
import android.Manifest;
import android.content.Context;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.location.Location;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import androidx.core.app.ActivityCompat;

import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.geometry.Polygon;
import com.esri.arcgisruntime.geometry.SpatialReference;
import com.esri.arcgisruntime.geometry.SpatialReferences;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import brivotia.revenue.app.R;
import brivotia.revenue.app.girdavari.adapter.CropListAdapter;
import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.girdavari.dto.LandRecordDto;
import brivotia.revenue.app.girdavari.interfaces.ResultInsertCropEditRequestData;
import brivotia.revenue.app.girdavari.utils.Utility;
import brivotia.revenue.app.helper.BaseActivity;
import brivotia.revenue.app.localuser.utils.CoordinateConversionUtils;
import brivotia.revenue.app.localuser.utils.PointUtils;
import brivotia.revenue.app.utils.DateUtil;

/**
 * Screen showing the current location against a khasra polygon and its village polygon, colouring
 * the distance fields green or red.
 */
public class EditKhasraDetailActivity extends BaseActivity implements View.OnClickListener, ResultInsertCropEditRequestData, CropListAdapter.ItemActionListener {

    ArrayList<LatLng> latLngList;
    LatLng centerLtLng;
    DatabaseHelper dbHelper;
    Polygon polygon, vilPolygon;
    TextView txtCurrentLocation, txtDifferenceDistance, txtDifDistanceLGD;
    TextView btnAccuracy;
    FloatingActionButton accuracyFab;
    private FusedLocationProviderClient mFusedLocationClient;
    String strKhasraNumber = "", strKhasraID = "", strVillageCode = "";
    /**
     * Static, so shared across instances and set by onStart/onStop.
     */
    public static boolean active;
    /**
     * Set true on the first non-mock fix and never cleared in this class.
     */
    public static boolean isLocationReady;
    private LocationCallback locationCallback;
    private double bufferDistance = 0;
    double Villagedistance = 0;
    private boolean isCoordinatesAvailable = false;

    private double tempLat = 0.0, tempLong = 0.0;
    boolean isVillageLocationCorrect = false;
    private String  geoTagLevel = "";
    //Farthest  Distance
    String strVillageLatitude = "", strVillageLongitude = "", strVillageFDistance = "";

    public String strCurrentLatitude = "";
    public String strCurrentLongitude = "";
    long timeStamp = 0;
    double accuracy = 0;
    long currentTimeHour = 0;
    boolean isLocationCorrect = false;

    /**
     * Asks the user to enable location with a dialog, and resolution results arrive with request
     * code 2. Success needs no action, and an unfixable state is only logged.
     */
    private void displayLocationSettingsRequest(Context context) {
        GoogleApiClient googleApiClient = new GoogleApiClient.Builder(context).addApi(LocationServices.API).build();
        googleApiClient.connect();
        LocationRequest locationRequest = LocationRequest.create();
        locationRequest.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);
        locationRequest.setInterval(10000);
        locationRequest.setFastestInterval(5 * 1000);
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(locationRequest);
        builder.setAlwaysShow(true);
        PendingResult<LocationSettingsResult> result = LocationServices.SettingsApi.checkLocationSettings(googleApiClient, builder.build());
        result.setResultCallback(result1 -> {
            final Status status = result1.getStatus();
            switch (status.getStatusCode()) {
                case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                    try {
                        status.startResolutionForResult(EditKhasraDetailActivity.this, 2);
                    } catch (IntentSender.SendIntentException e) {
                        Log.i("", "PendingIntent unable to execute request.");
                    }
                    break;
                case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                    Log.i("", "Location settings are inadequate, and cannot be fixed here. Dialog not created.");
                    break;
            }
        });
    }

    /**
     * Starts location updates if a location permission is already granted.
     */
    private void requestLocationPermission() {
        // Either fine or coarse permission is enough. If neither is granted, this returns without
        // asking.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // Permission to access the location is missing.
            return;
        }
        getUserLocation();
    }

    /**
     * Get user location.
     */
    private void getUserLocation() {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        // Requests high-accuracy fixes every 3000 ms.
        LocationRequest locationRequest = new LocationRequest.Builder(3000L)
                .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY).build();

        locationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                super.onLocationResult(locationResult);
                for (Location location : locationResult.getLocations()) {
                    if (location != null) {
                        // A mock fix raises an alert and returns from the whole callback, so later
                        // locations in the same batch are dropped.
                        if (location.isFromMockProvider()){
                            showAlert(EditKhasraDetailActivity.this, "कृपया MOCK लोकेशन निष्क्रिय करें", true);
                            return;
                        }

                        isLocationReady = true;
                        LandRecordDto data = dbHelper.getKhasraInfoFromLandRecord(strVillageCode, strKhasraID);
                        // Also fills strCurrentLatitude, strCurrentLongitude, timeStamp and
                        // accuracy, so it must run before they are parsed and shown below.
                        SelectCropTypeActivity.distance = calcDistance(location, data);
                        // Must run before calcVillageDistance, which parses the strings this
                        // fills. A non-numeric cached value throws NumberFormatException there.
                        getVillageFarthestDistFromCache();
                        // Longitude is passed as the lat parameter. The fallback in
                        // getVillageFarthestDistFromCache stores the vertex crossed, so tempLat
                        // still arrives as lat.
                        Villagedistance = calcVillageDistance(location, strVillageLongitude, strVillageLatitude);

                        // Rounds to six decimals before display and the polygon checks, e.g.
                        // 23.25993317 becomes 23.259933.
                        DecimalFormat format = new DecimalFormat("#.######");
                        double latValue = Double.valueOf(format.format(Double.parseDouble(strCurrentLatitude)));
                        double langValue = Double.valueOf(format.format(Double.parseDouble(strCurrentLongitude)));
                        txtCurrentLocation.setText(String.format("%s - %s (%s)",
                                latValue, langValue, DateUtil.getTimestampToDate(timeStamp)));
                        Log.d("EditKhasraDetailAct", "Current lat: " + latValue + " long: " + langValue);
                        checkInsideOutSide( latValue, langValue);
                        DecimalFormat format1 = new DecimalFormat("#.##");
                        btnAccuracy.setText(String.format("%s",format1.format(accuracy)) );
                        // getAccuracy is a radius in metres. Fixes within 100 m show green and
                        // others red.
                        if (accuracy <=100.00)
                            accuracyFab.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#007800")));
                        else
                            accuracyFab.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#ce001f")));

                        // Must follow checkInsideOutSide. showLocationDistance inside reads
                        // isLocationCorrect before this method rewrites it, and what this method
                        // sets is the final value for the fix.
                        distanceCalculationNearest(new LatLng(latValue, langValue), bufferDistance);
                        Log.d("EditKhasraDetailAct", "Current lat: " + latValue + " long: " + langValue+"buffer Distance: "+bufferDistance);
                        // Uses the unrounded fix. The result feeds villageDistanceCalculation,
                        // which must therefore run after it.
                        isVillageLocationCorrect = isInsideVillage(location.getLatitude(), location.getLongitude());
                        villageDistanceCalculation();
                    }
                }
            }
        };
        mFusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, null);
    }

    /**
     * Both may be null when the activity stops before updates were requested.
     */
    private void stopLocationUpdates() {
        if (mFusedLocationClient != null && locationCallback != null) {
            mFusedLocationClient.removeLocationUpdates(locationCallback);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        active = true;
    }

    @Override
    public void onStop() {
        super.onStop();
        active = false;
        stopLocationUpdates();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        stopLocationUpdates();
        finish();
    }

    /**
     * Returns straight-line metres from the fix to the polygon centre, or 0 when either centre
     * coordinate is exactly 0. Requires centerLtLng to be non-null. Stores the fix's time,
     * accuracy and coordinate strings for the callback to read afterwards.
     */
    private double calcDistance(Location location, LandRecordDto data) {
        timeStamp = location.getTime();
        accuracy = location.getAccuracy();
        strCurrentLatitude = location.getLatitude() + "";
        strCurrentLongitude = location.getLongitude() + "";
        double lat = centerLtLng.latitude;
        double lang = centerLtLng.longitude;
        if (lat != 0 && lang != 0) {
            Location location1 = new Location("");
            location1.setLatitude(location.getLatitude());
            location1.setLongitude(location.getLongitude());
            Location location2 = new Location("");
            location2.setLatitude(lat);
            location2.setLongitude(lang);
            float distanceInMeters = location1.distanceTo(location2);
            float value = location1.distanceTo(location2) / (float) 1000;
            value = value * 1000;
            double d = Math.round(value);
            return distanceInMeters;
        }
        return 0;
    }

    /**
     * Each coordinate is rounded to whole degrees only to test for absence. Any value under 0.5 in
     * magnitude, including the "0.00" default, counts as missing and gives 0. Also records time,
     * accuracy, hour and the current coordinate strings.
     */
    private double calcVillageDistance(Location location, String lat, String lang) {
        timeStamp = location.getTime();
        accuracy = location.getAccuracy();
        currentTimeHour = DateUtil.getSleepTimestampToDate(timeStamp);
        strCurrentLatitude = location.getLatitude() + "";
        strCurrentLongitude = location.getLongitude() + "";
        double ilatval = Double.parseDouble(lat);
        long leatval = Math.round(ilatval);
        double ilongval = Double.parseDouble(lang);
        long longval = Math.round(ilongval);
        if (leatval != 0 && longval != 0) {
            Location location1 = new Location("");
            location1.setLatitude(location.getLatitude());
            location1.setLongitude(location.getLongitude());
            Location location2 = new Location("");
            location2.setLatitude(Double.parseDouble(lat));
            location2.setLongitude(Double.parseDouble(lang));
            float distanceInMeters = location1.distanceTo(location2);
            float value = location1.distanceTo(location2) / (float) 1000;
            value = value * 1000;
            double d = Math.round(value);
            return distanceInMeters;
        }

        return 0;
    }


    private void getVillageFarthestDistFromCache() {
        strVillageLatitude = Utility.getSetting(this, strVillageCode + "Latitude", "0.00");
        strVillageLongitude = Utility.getSetting(this, strVillageCode + "Longitude", "0.00");
        if (strVillageLatitude.contains("0.")) {
            // Falls back to the last GeoJSON vertex read by createLatLngListVill, or 0.0 if it has
            // not run, in which case calcVillageDistance returns 0. The "0." match includes the
            // "0.00" default.
            strVillageLongitude = "" + tempLat;
            strVillageLatitude = "" + tempLong;
        }
        //Farthest  Distance
        strVillageFDistance = Utility.getSetting(this, strVillageCode + "Farthest", "0");
    }


    /**
     * Calculation for the distance of the land record from the current location.
     * it is calculate two way first is point inside polygon or not
     * and another one with point distance from the polygon buffer
     */
    private void distanceCalculationNearest(LatLng latLng, double bufferDistance) {
        boolean isInsideKhasra = false;
        try {
            // get the distance from buffer of the polygon
            double bufferDist = CoordinateConversionUtils.getInstance().isPointInsideGeometryBuffer(latLng, latLngList, bufferDistance);
            // check point inside polygon or not
            SpatialReference spatialReference = SpatialReferences.getWgs84();
            Point point = PointUtils.createPoint(latLng.latitude, latLng.longitude, spatialReference);
            isInsideKhasra = CoordinateConversionUtils.getInstance().isPointInsideGeometry(point, polygon);
            //if not inside geometry polygon then check whether the point lies within the buffer distance or not
            if (!isInsideKhasra) {
                // Outside the polygon still counts when within the buffer. For example, bufferDist
                // 12 with bufferDistance 15 is accepted.
                isInsideKhasra = bufferDist <= bufferDistance;
                showLocationDistance(bufferDist);
            } else showLocationDistance(0);
            // Without stored coordinates the result is always false. This overrides the true that
            // checkInsideOutSide sets in that case.
            if (isCoordinatesAvailable) {
                if (isInsideKhasra) { // inside the polygon and available coordinates
                    txtDifferenceDistance.setBackgroundColor(getColor(R.color.green));
                    isLocationCorrect = true;
                } else {
                    txtDifferenceDistance.setBackgroundColor(getColor(R.color.app_light_red));
                    isLocationCorrect = false;
                }
            } else isLocationCorrect = false;

        } catch (Exception e) {
            isLocationCorrect = false;
            txtDifferenceDistance.setBackgroundColor(getColor(R.color.app_light_red));
            e.printStackTrace();
        }
        Log.d("EditKhasraDetailAct", "isInsideKhasraPolygon : " + isInsideKhasra);
        Log.d("EditKhasraDetailAct", "geoTagLevel : " + geoTagLevel);
        Log.d("EditKhasraDetailAct", "isCoordinatesAvailable : " + isCoordinatesAvailable);
    }

    /**
     * Stored strings hold comma-separated latitudes at index 0 and longitudes at index 1. On
     * failure, polygon, latLngList and centerLtLng keep their previous values, which are null at
     * first.
     */
    private void setPolygonFromStoredLatLong() {
        try {//-------- start process for the GeoTagging
            String[] strings = dbHelper.getLatLong(strKhasraNumber, strVillageCode);
            double[] dLatArr = CoordinateConversionUtils.getInstance().stringToDoubleArray(strings[0]);
            double[] dLagArr = CoordinateConversionUtils.getInstance().stringToDoubleArray(strings[1]);
            polygon = CoordinateConversionUtils.getInstance().createPolygonWithLatLong(dLatArr, dLagArr, 0);
            latLngList = CoordinateConversionUtils.getInstance().createLatLongList(dLatArr, dLagArr);
            centerLtLng = CoordinateConversionUtils.getInstance().getCenterLatLongOfPolygon(polygon);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * True when the first stored latitude prints longer than 4 characters. For example, 0.0 gives
     * "0.0" (3, false) and 23.25 gives "23.25" (5, true). Any exception, such as no stored row,
     * yields false.
     */
    private boolean isCoordinatesAvailable() {
        try {//-------- start process for the GeoTagging
            String[] strings = dbHelper.getLatLong(strKhasraNumber, strVillageCode);
            double[] dLatArr = CoordinateConversionUtils.getInstance().stringToDoubleArray(strings[0]);
            String sLat = String.valueOf(dLatArr[0]);
            if (sLat.trim().length() > 4){
                return true;
            }else return false;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    private void setVillagePolygonLatLong() {
        try {//-------- start process for the GeoTagging
            String[] strings = createLatLngListVill(strVillageCode);
            double[] dLatArr = CoordinateConversionUtils.getInstance().stringToDoubleArray(strings[0]);
            double[] dLagArr = CoordinateConversionUtils.getInstance().stringToDoubleArray(strings[1]);
            // The longitude array is the first argument here.
            vilPolygon = CoordinateConversionUtils.getInstance().createPolygonWithLatLong(dLagArr, dLatArr, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private String[] createLatLngListVill(String vLgdCode) {
        List<List<Double>> geoJson = Utility.getVillageGeoJson(this, vLgdCode + "GeoJson", "");
        Log.e(vLgdCode + "Get GeoJson ", "Get Successfully");
        // Each value gets a trailing comma, e.g. "23.1,23.2,". An empty GeoJSON list returns two
        // empty strings.
        String[] strings = {"", ""};
        for (List<Double> list : geoJson) {
            // GeoJSON positions are [longitude, latitude], so index 1 is latitude. The last vertex
            // stays in tempLat/tempLong for the fallback in getVillageFarthestDistFromCache.
            tempLat = list.get(1);
            tempLong = list.get(0);
            strings[0] = strings[0] + tempLat + ",";
            strings[1] = strings[1] + tempLong + ",";
        }
        return strings;
    }

    private void checkInsideOutSide( double lat, double lang) {
        boolean isInsideKhasra = true;
        try {
            // With no khasra polygon, or on failure, the point is treated as inside, so only a
            // loaded polygon can turn the indicator red.
            if (polygon != null) {
                SpatialReference spatialReference = SpatialReferences.getWgs84();
                Point point = PointUtils.createPoint(lang, lat, spatialReference);
                isInsideKhasra = CoordinateConversionUtils.getInstance().isPointInsideGeometry(point, polygon);
            }
        } catch (Exception e) {
            e.printStackTrace();
            isInsideKhasra = true;
        }
        Log.d("EditKhasraDetailAct", "isInsideKhasra:" + isInsideKhasra);
        Log.d("EditKhasraDetailAct", "isCoordinatesAvailable: " + isCoordinatesAvailable);
        //----check for the current location is inside the polygon or not  for red or green
        if (isInsideKhasra && isCoordinatesAvailable) {
            txtDifferenceDistance.setBackgroundColor(getColor(R.color.green));
            isLocationCorrect = true;
        } else if (!isInsideKhasra && isCoordinatesAvailable) {
            txtDifferenceDistance.setBackgroundColor(getColor(R.color.app_light_red));
            isLocationCorrect = false;
        } else {
            isLocationCorrect = true;
            txtDifferenceDistance.setBackgroundColor(getColor(R.color.green));
        }
    }

    /**
     * Both distances are rounded to two decimals before comparing, e.g. 1234.567 becomes 1234.57.
     * The vilPolygon block below always sets the LGD text and colour last, so only the
     * showLocationDistance calls from the first block stay visible.
     */
    private void villageDistanceCalculation() {
        // strVillageFDistance defaults to "0", so with no cached value every positive distance
        // takes the else branch.
        double refDistance = Double.parseDouble(strVillageFDistance);
        DecimalFormat decim = new DecimalFormat("#.##");
        double farDistance = Double.valueOf(decim.format(Villagedistance));
        if (farDistance <= Double.valueOf(decim.format(refDistance))) {
            if (!isCoordinatesAvailable) showLocationDistance(farDistance);
         } else {
            if (!isCoordinatesAvailable) {
                showLocationDistance(farDistance);
                txtDifDistanceLGD.setBackgroundColor(getColor(R.color.green));
            } else {
                txtDifDistanceLGD.setBackgroundColor(getColor(R.color.app_light_red));
            }
        }
        // With no village polygon the LGD field shows "NA" in green.
        if (vilPolygon == null) {
            txtDifDistanceLGD.setText("NA");
            txtDifDistanceLGD.setBackgroundColor(getColor(R.color.green));
        } else {
            // Inside the village shows zero. Otherwise the rounded distance to the cached village
            // point is shown in red.
            if (isVillageLocationCorrect) {
                txtDifDistanceLGD.setText("0.0" + " मी. ");
                txtDifDistanceLGD.setBackgroundColor(getColor(R.color.green));
            } else{
                txtDifDistanceLGD.setText(farDistance + " मी. ");
                txtDifDistanceLGD.setBackgroundColor(getColor(R.color.app_light_red));
            }
        }


    }

    // for the village polygon check is location inside or not
    private boolean isInsideVillage(double lat, double lang) {
        // Returns true when the village polygon is missing or the check throws, so a village
        // without a polygon never counts as outside.
        try {
            if (vilPolygon != null) {
                SpatialReference spatialReference = SpatialReferences.getWgs84();
                Point point = PointUtils.createPoint(lang, lat, spatialReference);
                boolean isInside = CoordinateConversionUtils.getInstance().isPointInsideGeometry(point, vilPolygon);
                Log.d("EditKhasraDetailAct", "isInsideVillage :" + isInside);
                return isInside;
            } else {
                Log.d("EditKhasraDetailAct", "isInsideVillage : Polygon not available");
                return true;
            }
        } catch (Exception e) {
            Log.d("EditKhasraDetailAct", "isInsideVillage : Polygon not available");
            e.printStackTrace();
        }
        return true;
    }


    /**
     * Reads isLocationCorrect and isCoordinatesAvailable as they stand at call time. "NA" in red
     * appears only when no stored coordinates exist and the location is not correct.
     */
    private void showLocationDistance(double distance) {
        if (isLocationCorrect) {
            txtDifferenceDistance.setText("0 मीटर ");
        } else {
            if (!isCoordinatesAvailable) {
                txtDifferenceDistance.setText("NA");
                txtDifferenceDistance.setBackgroundColor(getColor(R.color.app_light_red));
            } else
                txtDifferenceDistance.setText(distance + " मीटर ");

        }
    }


}
