package brivotia.revenue.app.localuser;
import android.Manifest;
import android.annotation.SuppressLint;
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
import com.google.android.gms.location.Priority;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import brivotia.revenue.app.R;
import brivotia.revenue.app.girdavari.adapter.CropListAdapter;
import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.girdavari.dto.LandRecordDto;
import brivotia.revenue.app.girdavari.girdavari_v2.SelectCropTypeActivity;
import brivotia.revenue.app.girdavari.interfaces.ResultInsertCropEditRequestData;
import brivotia.revenue.app.girdavari.utils.Utility;
import brivotia.revenue.app.helper.BaseActivity;
import brivotia.revenue.app.localuser.utils.CoordinateConversionUtils;
import brivotia.revenue.app.localuser.utils.PointUtils;
import brivotia.revenue.app.utils.DateUtil;

/**
 * Tracks the device location and checks it against the stored khasra polygon and the cached
 * village polygon. It colours txtDifferenceDistance and txtDifDistanceLGD green or red, and keeps
 * the latest khasra verdict in isLocationCorrect.
 */
public class EditKhasraDetailActivity extends BaseActivity implements View.OnClickListener, ResultInsertCropEditRequestData, CropListAdapter.ItemActionListener {

    String strKhasraNumber = "";
    String strKhasraID = "";
    String strVillageCode = "";
    TextView txtCurrentLocation,txtDifferenceDistance;
    public String strCurrentLatitude = "";
    public String strCurrentLongitude = "";
    long timeStamp = 0;
    double accuracy = 0.0;
    private FusedLocationProviderClient mFusedLocationClient;
    private LocationCallback locationCallback;
    /**
     * Static and shared by all instances. It is set on the first non-mock fix and never reset
     * here.
     */
    public static boolean isLocationReady = false;
    LatLng centerLtLng;
    ArrayList<LatLng> latLngList;
    Polygon polygon;
    Polygon vilPolygon;
    /**
     * True between onStart and onStop of the most recent instance.
     */
    public static boolean active = false;
    DatabaseHelper dbHelper;
    private double bufferDistance = 0.0;
    double Villagedistance = 0.0;
    private boolean isCoordinatesAvailable = false;
    private double tempLat = 0.0;
    private double tempLong = 0.0;
    TextView txtDifDistanceLGD;
    boolean isVillageLocationCorrect = false;
    private String geoTagLevel = "";
    String strVillageLatitude = "";
    String strVillageLongitude = "";
    String strVillageFDistance = "";
    long currentTimeHour = 0;
    TextView btnAccuracy;
    FloatingActionButton accuracyFab;
    boolean isLocationCorrect = false;


    @Override
    public void onStart() {
        super.onStart();
        active = true;
    }

    @Override
    public void onStop() {
        super.onStop();
        active = false;
        // Stops the callback from updating views after the activity is no longer visible.
        stopLocationUpdates();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        stopLocationUpdates();
        finish();
    }

    /**
     * Checks whether the device location settings meet the request. On RESOLUTION_REQUIRED it
     * shows the system dialog, whose outcome comes back to onActivityResult with request code 2.
     * SUCCESS needs no action.
     */
    private void displayLocationSettingsRequest(Context context) {
        GoogleApiClient googleApiClient = new GoogleApiClient.Builder(context)
                .addApi(LocationServices.API).build();
        googleApiClient.connect();

        LocationRequest locationRequest = LocationRequest.create();
        locationRequest.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);
        locationRequest.setInterval(10000);
        locationRequest.setFastestInterval(5000);

        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
                .addLocationRequest(locationRequest);
        builder.setAlwaysShow(true);

        PendingResult<LocationSettingsResult> result = LocationServices.SettingsApi.checkLocationSettings(googleApiClient, builder.build());
        result.setResultCallback(result1 -> {
            final Status status = result1.getStatus();
            int statusCode = status.getStatusCode();
            switch (statusCode) {
                case LocationSettingsStatusCodes.SUCCESS:
                    break;
                case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                    try {
                        // Ask the user to turn on location settings
                        status.startResolutionForResult(EditKhasraDetailActivity.this, 2);
                    } catch (IntentSender.SendIntentException e) {
                        Log.i("", "PendingIntent unable to execute request.");
                    }
                    break;
                case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                    Log.i("", "Location settings are inadequate, and cannot be " +
                            "fixed here. Dialog not created.");
                    break;
                default:
            }
        });
    }

    /**
     * Either fine or coarse permission is enough. When neither is granted it returns without
     * asking for permission.
     */
    private void requestLocationPermission() {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        getUserLocation();
    }

    @SuppressLint("SetTextI18n")
    private void getUserLocation() {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            return;
        } else {
            mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
            final LocationRequest locationRequest = new LocationRequest.Builder(3000)
                    .setPriority(Priority.PRIORITY_HIGH_ACCURACY)
                    .build();
            locationCallback = new LocationCallback() {
                @Override
                public void onLocationResult(LocationResult locationResult) {
                    super.onLocationResult(locationResult);
                    // Locations in a batch are handled in order, so the views end up showing the
                    // last one. A mock location shows the alert and skips the rest of the batch.
                    for (Location location : locationResult.getLocations()) {
                        if (location != null) {
                            // Reject locations coming from a mock provider
                            if (location.isFromMockProvider()) {
                                showAlert(EditKhasraDetailActivity.this, "कृपया MOCK लोकेशन निष्क्रिय करें", true);
                                return;
                            }
                            isLocationReady = true;
                            // Order matters here. calcDistance fills strCurrentLatitude,
                            // strCurrentLongitude, timeStamp and accuracy, which the formatting
                            // below reads. getVillageFarthestDistFromCache sets the village
                            // strings that calcVillageDistance and villageDistanceCalculation
                            // parse.
                            LandRecordDto khasraData = dbHelper.getKhasraInfoFromLandRecord(strVillageCode, strKhasraID);
                            SelectCropTypeActivity.distance = calcDistance(location, khasraData);
                            getVillageFarthestDistFromCache();
                            Villagedistance = calcVillageDistance(location, strVillageLongitude, strVillageLatitude);
                            // Rounds to at most six decimals by formatting and parsing back, e.g.
                            // 23.2599331 becomes 23.259933.
                            DecimalFormat f = new DecimalFormat("#.######");
                            double latitude = Double.valueOf(f.format(Double.parseDouble(strCurrentLatitude)));
                            double longitude = Double.valueOf(f.format(Double.parseDouble(strCurrentLongitude)));
                            txtCurrentLocation.setText(latitude + " - " + longitude + " (" + DateUtil.getTimestampToDate(timeStamp) + ")");
                            Log.d("EditKhasraDetailAct", "Current lat: " + latitude + " long: " + longitude);
                            checkInsideOutSide(latitude, longitude);
                            // Accuracy radius in metres with two decimals, e.g. 12.3456 shows as
                            // "12.35". A radius of 100 m or less is green; anything above is red.
                            DecimalFormat f2 = new DecimalFormat("#.##");
                            String accuracyStr = f2.format(accuracy);
                            btnAccuracy.setText(String.format("%s", accuracyStr));
                            if (accuracy <= 100) {
                                accuracyFab.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#007800")));
                            } else {
                                accuracyFab.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#ce001f")));
                            }
                            // This overwrites the isLocationCorrect value that checkInsideOutSide
                            // set just above, so the verdict from this call is the one that stays.
                            distanceCalculationNearest(new LatLng(latitude, longitude), bufferDistance);
                            Log.d("EditKhasraDetailAct", "Current lat: " + latitude + " long: " + longitude + "buffer Distance: " + bufferDistance);
                            // Must be set before villageDistanceCalculation, which reads
                            // isVillageLocationCorrect.
                            isVillageLocationCorrect = isInsideVillage(location.getLatitude(), location.getLongitude());
                            villageDistanceCalculation();
                        }
                    }
                }
            };
            mFusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, null /* Looper */);

        }
    }

    /**
     * Straight-line distance in metres from the fix to the khasra polygon centre, with the same
     * side effects on the time, accuracy and coordinate fields. It returns 0 when either centre
     * coordinate is exactly 0.
     */
    private double calcDistance(Location location, LandRecordDto khasraDetail) {
        timeStamp = location.getTime();
        accuracy = location.getAccuracy();
        strCurrentLatitude = "" + location.getLatitude();
        strCurrentLongitude = "" + location.getLongitude();
        double lat = centerLtLng.latitude;
        double lng = centerLtLng.longitude;

        if (lat == 0 || lng == 0) {
            return 0;
        } else {
            Location lastKhasraLoc = new Location("");
            lastKhasraLoc.setLatitude(location.getLatitude());
            lastKhasraLoc.setLongitude(location.getLongitude());

            Location khasraLoc = new Location("");
            khasraLoc.setLatitude(lat);
            khasraLoc.setLongitude(lng);

            float distance = lastKhasraLoc.distanceTo(khasraLoc);
            Math.round(lastKhasraLoc.distanceTo(khasraLoc) / 1000.0F * 1000.0);

            return distance;
        }
    }

    /**
     * Besides the distance, this also stores the fix time, hour, accuracy and coordinate strings.
     * It returns 0 when either village value rounds to 0, i.e. lies within about 0.5 of zero, as
     * with the "0.00" default. A non-numeric string throws NumberFormatException into the location
     * callback.
     */
    private double calcVillageDistance(Location location, String villageLat, String villageLong) {
        timeStamp = location.getTime();
        currentTimeHour = DateUtil.getSleepTimestampToDate(timeStamp);
        accuracy = location.getAccuracy();
        strCurrentLatitude = "" + location.getLatitude();
        strCurrentLongitude = "" + location.getLongitude();
        double lat = Double.parseDouble(villageLat);
        double lng = Double.parseDouble(villageLong);

        if (Math.round(lat) == 0 || Math.round(lng) == 0) {
            return 0;
        } else {
            Location lastKhasraLoc = new Location("");
            lastKhasraLoc.setLatitude(location.getLatitude());
            lastKhasraLoc.setLongitude(location.getLongitude());

            Location khasraLoc = new Location("");
            khasraLoc.setLatitude(lat);
            khasraLoc.setLongitude(lng);

            float distance = lastKhasraLoc.distanceTo(khasraLoc);
            Math.round(lastKhasraLoc.distanceTo(khasraLoc) / 1000.0F * 1000.0);

            return distance;
        }
    }

    /**
     * Reads the village latitude, longitude and farthest distance cached under strVillageCode plus
     * a suffix, with defaults "0.00", "0.00" and "0". If the latitude string contains "0.", as the
     * default does, the values come from tempLat and tempLong instead. Those hold the last GeoJSON
     * vertex, or 0.0 if createLatLngListVill never ran.
     */
    private void getVillageFarthestDistFromCache() {
        strVillageLatitude = "0.00";
        strVillageLongitude = "0.00";
        strVillageLatitude = Utility.getSetting(EditKhasraDetailActivity.this, strVillageCode + "Latitude", strVillageLatitude);
        strVillageLongitude = Utility.getSetting(EditKhasraDetailActivity.this, strVillageCode + "Longitude", strVillageLongitude);
        if (strVillageLatitude.contains("0.")) {
            strVillageLongitude = "" + tempLat;
            strVillageLatitude = "" + tempLong;
        }

        strVillageFDistance = "0";
        strVillageFDistance = Utility.getSetting(EditKhasraDetailActivity.this, strVillageCode + "Farthest", strVillageFDistance);
    }

    /**
     * A point outside the khasra polygon still counts as inside when its nearest distance to the
     * boundary is within bufferDis. For example, 12.5 m with a 20 m buffer is accepted and 12.5 is
     * shown. showLocationDistance runs before isLocationCorrect is updated here, so it sees the
     * value checkInsideOutSide left.
     */
    private void distanceCalculationNearest(LatLng currentLatLong, double bufferDis) {
        boolean isInsideKhasra = false;
        double nearestDistance = 0.0;
        double allowingDistance = 0.0;
        try {
            // Nearest distance from the khasra boundary
            nearestDistance = CoordinateConversionUtils.getInstance().isPointInsideGeometryBuffer(currentLatLong, latLngList, bufferDis);
            SpatialReference wgs84 = SpatialReferences.getWgs84();
            Point pointObject = PointUtils.createPoint(currentLatLong.latitude, currentLatLong.longitude, wgs84);
            isInsideKhasra = CoordinateConversionUtils.getInstance().isPointInsideGeometry(pointObject, polygon);

            if (!isInsideKhasra) {
                allowingDistance = nearestDistance;
                isInsideKhasra = nearestDistance <= bufferDis;
                showLocationDistance(allowingDistance);
            } else {
                allowingDistance = 0;
                showLocationDistance(allowingDistance);
            }

            // Without stored khasra coordinates the verdict is always false, and the background
            // colour is left unchanged.
            if (!isCoordinatesAvailable) {
                isLocationCorrect = false;
            } else if (isInsideKhasra) {
                txtDifferenceDistance.setBackgroundColor(getColor(R.color.green));
                isLocationCorrect = true;
            } else {
                txtDifferenceDistance.setBackgroundColor(getColor(R.color.app_light_red));
                isLocationCorrect = false;
            }
        } catch (Exception e) {
            isLocationCorrect = false;
            txtDifferenceDistance.setBackgroundColor(getColor(R.color.app_light_red));
            e.printStackTrace();
        }
        Log.d("EditKhasraDetailAct", "isInsideKhasraPolygon : " + isInsideKhasra);
        Log.d("EditKhasraDetailAct", "geoTagLevel : " + geoTagLevel);
        Log.d("EditKhasraDetailAct", "isCoordinatesAvailable : " + isCoordinatesAvailable);
    }

    /* set Polygon with lat long */
    private void setPolygonFromStoredLatLong() {
        try {
            String[] strLatLong = dbHelper.getLatLong(strKhasraNumber, strVillageCode);
            double[] gLatitude = CoordinateConversionUtils.getInstance().stringToDoubleArray(strLatLong[0]);
            double[] gLongitude = CoordinateConversionUtils.getInstance().stringToDoubleArray(strLatLong[1]);
            polygon = CoordinateConversionUtils.getInstance().createPolygonWithLatLong(gLatitude, gLongitude, 0);
            latLngList = CoordinateConversionUtils.getInstance().createLatLongList(gLatitude, gLongitude);
            centerLtLng = CoordinateConversionUtils.getInstance().getCenterLatLongOfPolygon(polygon);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Checking KHASRA Co-ordinates are stored or not.
     */
    private boolean isCoordinatesAvailable() {
        try {
            String[] strLatLong = dbHelper.getLatLong(strKhasraNumber, strVillageCode);
            double[] gLatitude = CoordinateConversionUtils.getInstance().stringToDoubleArray(strLatLong[0]);

            if (String.valueOf(gLatitude[0]).trim().length() > 4) {
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /* Set Village polygon */
    private void setVillagePolygonLatLong() {
        double[] gLatitude, gLongitude;
        try {
            String[] strLatLongLine = createLatLngListVill(strVillageCode);
            gLatitude = CoordinateConversionUtils.getInstance().stringToDoubleArray(strLatLongLine[0]);
            gLongitude = CoordinateConversionUtils.getInstance().stringToDoubleArray(strLatLongLine[1]);
            vilPolygon = CoordinateConversionUtils.getInstance().createPolygonWithLatLong(gLongitude, gLatitude, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /* Build comma separated latitude and longitude lists from the cached village GeoJSON */
    private String[] createLatLngListVill(String villageLgdCode) {
        List<List<Double>> latlngList = Utility.getVillageGeoJson(this, villageLgdCode + "GeoJson", "");
        Log.e(villageLgdCode + "Get GeoJson ", "Get Successfully");
        String[] strLatLongLine = {"", ""};
        for (List<Double> l : latlngList) {
            tempLat = l.get(1);
            tempLong = l.get(0);
            strLatLongLine[0] = strLatLongLine[0] + tempLat + ",";
            strLatLongLine[1] = strLatLongLine[1] + tempLong + ",";
        }
        return strLatLongLine;
    }

    /* Checking within Polygon or not. */
    private void checkInsideOutSide(double latitude, double longitude) {
        boolean isInsideKh;
        try {
            // Check whether the current location lies inside the khasra polygon
            if (polygon != null) {
                SpatialReference wgs84 = SpatialReferences.getWgs84();
                Point pointObject = PointUtils.createPoint(longitude, latitude, wgs84);
                isInsideKh = CoordinateConversionUtils.getInstance().isPointInsideGeometry(pointObject, polygon);
            } else {
                isInsideKh = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            isInsideKh = true;
        }
        Log.d("EditKhasraDetailAct", "isInsideKhasra:" + isInsideKh);
        Log.d("EditKhasraDetailAct", "isCoordinatesAvailable: " + isCoordinatesAvailable);
        if (isInsideKh && isCoordinatesAvailable) {
            txtDifferenceDistance.setBackgroundColor(getColor(R.color.green));
            isLocationCorrect = true;
        } else if (!isInsideKh && isCoordinatesAvailable) {
            txtDifferenceDistance.setBackgroundColor(getColor(R.color.app_light_red));
            isLocationCorrect = false;
        } else {
            isLocationCorrect = true;
            txtDifferenceDistance.setBackgroundColor(getColor(R.color.green));
        }
    }


    /* Checking farthest distance of village */
    private void villageDistanceCalculation() {
        double farthestDistance = Double.parseDouble(strVillageFDistance);
        DecimalFormat f2 = new DecimalFormat("#.##");
        double upDate = Double.valueOf(f2.format(Villagedistance));
        double fDis = Double.valueOf(f2.format(farthestDistance));
        if (upDate <= fDis) {
            if (!isCoordinatesAvailable) {
                showLocationDistance(upDate);
            }
        } else {
            if (!isCoordinatesAvailable) {
                showLocationDistance(upDate);
                txtDifDistanceLGD.setBackgroundColor(getColor(R.color.green));
            } else {
                txtDifDistanceLGD.setBackgroundColor(getColor(R.color.app_light_red));
            }
        }

        // Show the distance from the village polygon
        if (vilPolygon == null) {
            txtDifDistanceLGD.setText("NA");
            txtDifDistanceLGD.setBackgroundColor(getColor(R.color.green));
        } else if (isVillageLocationCorrect) {
            txtDifDistanceLGD.setText("0.0 मी. ");
            txtDifDistanceLGD.setBackgroundColor(getColor(R.color.green));
        } else {
            txtDifDistanceLGD.setText(upDate + " मी. ");
            txtDifDistanceLGD.setBackgroundColor(getColor(R.color.app_light_red));
        }
    }

    /* Checking current lat long inside the Village Polygon or Not. */
    private boolean isInsideVillage(double latitude, double longitude) {
        boolean isInsideVillage;
        try {
            // Check whether the current location lies inside the village polygon
            if (vilPolygon != null) {
                SpatialReference wgs84 = SpatialReferences.getWgs84();
                Point pointObject = PointUtils.createPoint(longitude, latitude, wgs84);
                isInsideVillage = CoordinateConversionUtils.getInstance().isPointInsideGeometry(pointObject, vilPolygon);
                Log.d("EditKhasraDetailAct", "isInsideVillage :" + isInsideVillage);
            } else {
                Log.d("EditKhasraDetailAct", "isInsideVillage : Polygon not available");
                isInsideVillage = true;
            }
        } catch (Exception e) {
            Log.d("EditKhasraDetailAct", "isInsideVillage : Polygon not available");
            e.printStackTrace();
            isInsideVillage = true;
        }
        return isInsideVillage;
    }

    /**
     * Only sets the text, except in the "NA" case, which also turns the background red.
     */
    private void showLocationDistance(double allowingDistance) {
        if (isLocationCorrect) {
            txtDifferenceDistance.setText("0 मीटर ");
        } else if (!isCoordinatesAvailable) {
            txtDifferenceDistance.setText("NA");
            txtDifferenceDistance.setBackgroundColor(getColor(R.color.app_light_red));
        } else {
            txtDifferenceDistance.setText(allowingDistance + " मीटर ");
        }
    }

    /**
     * Both fields stay null until getUserLocation runs, so stopping before then does nothing. This
     * also lets onBackPressed and onStop both call it.
     */
    private void stopLocationUpdates() {
        if (mFusedLocationClient != null && locationCallback != null) {
            mFusedLocationClient.removeLocationUpdates(locationCallback);
        }
    }


}
