package brivotia.revenue.app.localuser;
import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.location.Location;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import androidx.core.app.ActivityCompat;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.geometry.Polygon;
import com.esri.arcgisruntime.geometry.SpatialReference;
import com.esri.arcgisruntime.geometry.SpatialReferences;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import brivotia.revenue.app.R;
import brivotia.revenue.app.dashboard.dto.AppVersionInfoResponse;
import brivotia.revenue.app.dashboard.dto.UploadDataDto;
import brivotia.revenue.app.girdavari.background.UploadImageWorker;
import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.girdavari.dto.InsertCropDataResponse;
import brivotia.revenue.app.girdavari.dto.LandRecordDto;
import brivotia.revenue.app.girdavari.interfaces.ResultInsertCrop;
import brivotia.revenue.app.girdavari.utils.Utility;
import brivotia.revenue.app.helper.BaseActivity;
import brivotia.revenue.app.localuser.utils.CoordinateConversionUtils;
import brivotia.revenue.app.localuser.utils.PointUtils;
import brivotia.revenue.app.retrofit.RestClient;
import brivotia.revenue.app.utils.DateUtil;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shows a filled khasra's recorded location next to the live GPS fix. It judges whether the fix
 * lies in the khasra polygon, plus an allowed buffer, and in the village polygon, and it uploads
 * crop data.
 */
public class FilledKhasraDetailActivity extends BaseActivity implements View.OnClickListener, ResultInsertCrop {
    DatabaseHelper dbHelper;
    TextView txtKhasraLocation, txtCurrentLocation, txtDifferenceDistance;
    TextView  txtDifDistanceLGD;
    private double tempLat = 0.0;
    private double tempLong = 0.0;
    private FusedLocationProviderClient mFusedLocationClient;
    private LocationCallback locationCallback;
    public String strCurrentLatitude = "";
    public String strCurrentLongitude = "";
    LatLng centerLtLng;
    FloatingActionButton accuracyFab;
    TextView btnAccuracy;
    long timeStamp = 0;
    double accuracy = 0.0;
    double Villagedistance = 0.0;
    boolean isLocationCorrect = false;
    boolean isVillageLocationCorrect = false;
    private String geoTagLevel = "";
    private boolean isCoordinatesAvailable = false;
    ArrayList<LatLng> latLngList;
    Polygon polygon, vilPolygon;
    private boolean isLocationReady = false;
    String imagepath;
    JSONObject json;
    String strKhasraNumber = "";
    String strKhasraID = "";
    String strVillageCode = "";
    String strVillageLatitude = "";
    String strVillageLongitude = "";
    String strVillageFDistance = "";
    private double bufferDistance = 0.0;
    String response = "";

    public void postFarmerCropInfo(ArrayList<UploadDataDto> mList) {
        try {
            // One request is sent per item, and they run concurrently. imagepath and json are
            // overwritten on each pass, so after the loop they hold the last item only. Each
            // request shows progress, and its own callback dismisses it.
            for (int i = 0; i < mList.size(); i++) {
                imagepath = mList.get(i).getImagepath();
                json = new JSONObject();
                json.put("udeviceinfo", mList.get(i).getUdeviceinfo());
                json.put("uadmininfo", mList.get(i).getUadmininfo());
                json.put("seasoninfo", mList.get(i).getSeasoninfo());
                json.put("giradmindata", mList.get(i).getGiradmindata());
                json.put("girtrandata", mList.get(i).getGirtrandata());
                json.put("RequestInfo", mList.get(i).getRequestInfo());
                showProgress();
                new RestClient(getApplicationContext()).getWebService().insertCropData(Utility.convertJsonToRequestBody(json)).enqueue(new Callback<InsertCropDataResponse>() {
                    @Override
                    public void onResponse(Call<InsertCropDataResponse> call, Response<InsertCropDataResponse> response) {
                        // Retrofit returns a null body for non-2xx responses. The
                        // NullPointerException that follows is caught below and shows the retry
                        // alert, and the progress is still dismissed.
                        InsertCropDataResponse data = response.body();
                        try {
                            // A response whose message is not "Success" shows nothing to the user
                            // apart from the progress being dismissed.
                            if (data.getResponseMessage().equals("Success")) {
                                if (data.getResMessage().getReturnCode().equalsIgnoreCase("110")) {
                                    String strKhasraOwnerId = data.getResMessage().getLandOwnerID();
                                    // These updates use the activity's current village and khasra
                                    // fields, not the values of the item that produced this
                                    // response, so every successful response in the batch marks
                                    // the same rows.
                                    dbHelper.updateSavedCropDetailUploadStatus(strVillageCode, strKhasraNumber, "Yes");
                                    dbHelper.updateUploadStatusFromKhasraId(strVillageCode, strKhasraOwnerId, "Yes");
                                    dbHelper.updateIntroducedByForFarmerEntryInFarmerCropTbl(strVillageCode, strKhasraNumber, "P");

                                    showUploadAlert(data.getResMessage().getReturnMsg());

                                    // The image upload worker is queued only after the server
                                    // accepts the crop record with return code 110.
                                    OneTimeWorkRequest uploadWorkRequest = new OneTimeWorkRequest.Builder(UploadImageWorker.class).build();
                                    WorkManager.getInstance().enqueue(uploadWorkRequest);
                                } else if (data.getResMessage().getReturnCode().equalsIgnoreCase("111")) {
                                    insertUpdateStatus(data.getResMessage().getReturnMsg(), "logout");
                                } else if (data.getResMessage().getReturnCode().equalsIgnoreCase("112")) {
                                    insertUpdateStatus(data.getResMessage().getReturnMsg(), "logout");
                                } else if (data.getResMessage().getReturnCode().equalsIgnoreCase("118")) {
                                    showDialogNote(data.getResMessage().getReturnMsg());
                                } else {
                                    insertUpdateStatus(data.getResMessage().getReturnMsg(), "");
                                }
                            }
                        } catch (Exception ex) {
                            showUploadAlert("डाटा अपलोड नहीं हुआ कृपया दोबारा प्रयास करें");
                        }
                        dismissProgress();
                    }

                    @Override
                    public void onFailure(Call<InsertCropDataResponse> call, Throwable t) {
                        dismissProgress();
                        showToast("Server Error : " + t.toString());
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The single button only closes the dialog.
     */
    private void showDialogNote(String msg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(FilledKhasraDetailActivity.this);
        builder
                .setMessage(msg)
                .setPositiveButton("सहमत", (dialog, id) -> {
                });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    private double calcDistance(Location lastLocation, LandRecordDto khasraInfo) {
        timeStamp = lastLocation.getTime();
        accuracy = lastLocation.getAccuracy();
        strCurrentLatitude = lastLocation.getLatitude() + "";
        strCurrentLongitude = lastLocation.getLongitude() + "";
        double latitude = centerLtLng.latitude, longitude = centerLtLng.longitude;
        // A centre with either coordinate exactly 0 is treated as unknown and gives a distance of
        // 0.
        if (latitude != 0 && longitude != 0) {
            Location loc1 = new Location("");
            loc1.setLatitude(lastLocation.getLatitude());
            loc1.setLongitude(lastLocation.getLongitude());
            Location loc2 = new Location("");
            loc2.setLatitude(latitude);
            loc2.setLongitude(longitude);
            float distanceInMeters = loc1.distanceTo(loc2);
            Math.round(loc1.distanceTo(loc2) / 1000.0F * 1000.0);
            return distanceInMeters;
        }
        return 0;
    }

    private double calcVillageDistance(Location lastLocation, String villageLat, String villageLong) {
        timeStamp = lastLocation.getTime();
        accuracy = lastLocation.getAccuracy();
        strCurrentLatitude = lastLocation.getLatitude() + "";
        strCurrentLongitude = lastLocation.getLongitude() + "";
        // Each coordinate is rounded before the zero test, so any value within 0.5 of zero counts
        // as missing and the method returns 0 metres. Both strings must parse as numbers, or this
        // throws.
        if (Math.round(Double.parseDouble(villageLat)) != 0 && Math.round(Double.parseDouble(villageLong)) != 0) {
            Location loc1 = new Location("");
            loc1.setLatitude(lastLocation.getLatitude());
            loc1.setLongitude(lastLocation.getLongitude());
            Location loc2 = new Location("");
            loc2.setLatitude(Double.parseDouble(villageLat));
            loc2.setLongitude(Double.parseDouble(villageLong));
            float distanceInMeters = loc1.distanceTo(loc2);
            Math.round(loc1.distanceTo(loc2) / 1000.0F * 1000.0);
            return distanceInMeters;
        }
        return 0;
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }

    public void getExtraAllowdDistance(Context con, final String variable, String defaultString) {
        SharedPreferences mypreference = con.getSharedPreferences("JSON", Context.MODE_PRIVATE);
        String appVsonInfo = mypreference.getString(variable, defaultString);
        // Gson returns null for null input, so when nothing is cached bufferDistance stays 0 and
        // the map still opens. A cached entry with an empty season list or a non-numeric distance
        // throws here.
        AppVersionInfoResponse response = new Gson().fromJson(appVsonInfo, AppVersionInfoResponse.class);
        if (response != null && !response.equals("")) {
            if (response != null) {
                bufferDistance = Double.parseDouble(response.getSeasonInfo().get(0).getGeotaggingdistanceinmtrs());
                showMpsslrMap(strVillageCode, strKhasraNumber, strKhasraID);
            }
        } else {
            showMpsslrMap(strVillageCode, strKhasraNumber, strKhasraID);
        }
    }

    // Allowing some extra distance for user
    private void distanceCalculationNearest(LatLng currentLoc, double bufferDistance) {
        boolean isInsideKhasraPolygon = false;
        try {
            double distance = 0.0;
            // The returned value is compared with bufferDistance in metres, so a point outside the
            // khasra polygon but within the buffer still counts as inside.
            distance = CoordinateConversionUtils.getInstance().isPointInsideGeometryBuffer(currentLoc, latLngList, bufferDistance);
            SpatialReference spatialReference = SpatialReferences.getWgs84();
            // currentLoc was built with longitude in its latitude field and latitude in its
            // longitude field, so this call passes (longitude, latitude), the same order
            // isInsideVillage uses. Swapping the LatLng back without changing this line would
            // misplace the point.
            Point currPoint = PointUtils.createPoint(currentLoc.latitude, currentLoc.longitude, spatialReference);
            isInsideKhasraPolygon = CoordinateConversionUtils.getInstance().isPointInsideGeometry(currPoint, polygon);
            if (!isInsideKhasraPolygon) {
                if (distance <= bufferDistance) isInsideKhasraPolygon = true;
                else isInsideKhasraPolygon = false;
                showLocationDistance(distance);
            } else {
                double pointDistance = 0;
                showLocationDistance(pointDistance);
            }

            // Without coordinates the location is never marked correct, whatever the geometry
            // checks found.
            if (isCoordinatesAvailable) {
                if (isInsideKhasraPolygon) {
                    txtDifferenceDistance.setBackgroundColor(getColor(R.color.green));
                    isLocationCorrect = true;
                } else {
                    txtDifferenceDistance.setBackgroundColor(getColor(R.color.app_light_red));
                    isLocationCorrect = false;
                }
            } else {
                isLocationCorrect = false;
            }
        } catch (Exception ex) {
            isLocationCorrect = false;
            txtDifferenceDistance.setBackgroundColor(getColor(R.color.app_light_red));
            ex.printStackTrace();
        }
        Log.d("FilledKhasraDetailAc", "isInsideKhasraPolygon : " + isInsideKhasraPolygon);
        Log.d("FilledKhasraDetailAc", "geoTagLevel : " + geoTagLevel);
        Log.d("FilledKhasraDetailAc", "isCoordinatesAvailable : " + isCoordinatesAvailable);
    }

    /**
     * This is called before distanceCalculationNearest updates isLocationCorrect, so it sees the
     * flag from the previous fix. When coordinates exist, both branches print the same metres
     * text; "NA" appears only when they don't.
     */
    private void showLocationDistance(double distInMeters) {
        if (isLocationCorrect) {
            txtDifferenceDistance.setText(String.format("%.2f  मीटर ", distInMeters));
        } else {
            if (!isCoordinatesAvailable) {
                txtDifferenceDistance.setText("NA");
                txtDifferenceDistance.setBackgroundColor(getColor(R.color.app_light_red));
            } else {
                txtDifferenceDistance.setText(String.format("%.2f  मीटर ", distInMeters));
            }
        }
    }

    private void villageDistanceCalculation() {
        double allowDistance = Double.parseDouble(strVillageFDistance);
        DecimalFormat df = new DecimalFormat("#.##");
        // This rounds to two decimals through text, e.g. 1234.5678 becomes 1234.57.
        // strVillageFDistance must parse as a number.
        double roundedDistance = Double.valueOf(df.format(Villagedistance));
        allowDistance = Double.valueOf(df.format(allowDistance));

        if (roundedDistance <= allowDistance) {
            if (isCoordinatesAvailable) {

            } else {
                showLocationDistance(roundedDistance);
                txtDifferenceDistance.setBackgroundColor(getColor(R.color.app_light_red));
            }
        } else {
            if (isCoordinatesAvailable) {
                txtDifDistanceLGD.setBackgroundColor(getColor(R.color.app_light_red));
            } else {
                showLocationDistance(roundedDistance);
                txtDifDistanceLGD.setBackgroundColor(getColor(R.color.green));
            }
        }
        // This block runs last and always sets txtDifDistanceLGD's text and colour, so it decides
        // what the user sees, whatever the branches above set. A fix inside the village polygon
        // shows 0.0 m regardless of the computed distance.
        if (vilPolygon == null) {
            txtDifDistanceLGD.setText("NA");
            txtDifDistanceLGD.setBackgroundColor(getColor(R.color.app_light_red));
        } else if (isVillageLocationCorrect) {
            txtDifDistanceLGD.setText(0.0 + " मी. ");
            txtDifDistanceLGD.setBackgroundColor(getColor(R.color.green));
        } else {
            txtDifDistanceLGD.setText(roundedDistance + " मी. ");
            txtDifDistanceLGD.setBackgroundColor(getColor(R.color.app_light_red));
        }
    }

    public String getGeoTagLevel(Context con, final String variable, String defaultString) {
        SharedPreferences mypreference = con.getSharedPreferences("JSON", Context.MODE_PRIVATE);
        String appVsonInfo = mypreference.getString(variable, defaultString);
        AppVersionInfoResponse response = new Gson().fromJson(appVsonInfo, AppVersionInfoResponse.class);
        if (response != null && !response.equals("")) {
            if (response != null) {
                return response.getAppVersionInfo().get(0).getGeo_fensing_mandatory();
            }
        }
        // When nothing is cached, the level is empty.
        return "";
    }

    public double getAccuracyDistance(Context con, final String variable, String defaultString) {
        SharedPreferences mypreference = con.getSharedPreferences("JSON", Context.MODE_PRIVATE);
        String appVsionInfo = mypreference.getString(variable, defaultString);
        AppVersionInfoResponse response = new Gson().fromJson(appVsionInfo, AppVersionInfoResponse.class);
        if (response != null && !response.equals("")) {
            if (response != null) {
                return Double.parseDouble(response.getAppVersionInfo().get(0).getAllowed_accuracy());
            }
        }
        // When nothing is cached, the allowed accuracy is 0.
        return 0;
    }

    private void getUserLocation() {

        // With neither location permission granted, no updates are requested and the distance
        // fields stay unset.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this);

        // This asks for a fix every 2000 ms.
        LocationRequest request = new LocationRequest.Builder(2000)
                .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
                .build();

        locationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                for (Location location : locationResult.getLocations()) {
                    if (location != null) {
                        // A mock fix stops handling of the whole batch, including any real fixes
                        // after it in the list.
                        if (location.isFromMockProvider()) {
                            showAlert(FilledKhasraDetailActivity.this, "कृपया MOCK लोकेशन निष्क्रिय करें", true);
                            return;
                        } else {
                            isLocationReady = true;
                            Log.d("FilledKhasraDetailAc", "onLocationResult Latitude: " + location.getLatitude() + "Longitude: " + location.getLongitude());
                            LandRecordDto landRcdModelObj = dbHelper.getKhasraInfoFromLandRecord(strVillageCode, strKhasraID);
                            // calcDistance also stores the fix's time, accuracy and coordinate
                            // strings in fields that the lines below read, so it has to run before
                            // them. centerLtLng must be set before the first fix arrives.
                            SelectCropTypeActivity.distance = calcDistance(location, landRcdModelObj);
                            Log.d("FilledKhasraDetailAc", "onLocationResult: distance: " + SelectCropTypeActivity.distance);

                            // ---------- VILLAGE WISE geofencing start ---------------------------
                            getVillageFarthestDistFromCache();
                            Villagedistance = calcVillageDistance(location, strVillageLatitude, strVillageLongitude);
                            Log.d("FilledKhasraDetailAc", "onLocationResult: village distance: " + Villagedistance);
                            //---------- VILLAGE WISE geofencing end --------------------------

                            DecimalFormat df = new DecimalFormat("#.######");
                            // The coordinates are rounded to six decimals before the polygon
                            // checks, e.g. 23.2599331 becomes 23.259933. isInsideVillage below
                            // uses the unrounded fix.
                            double currentLatitude = Double.valueOf(df.format(Double.parseDouble(strCurrentLatitude)));
                            double currentLongitude = Double.valueOf(df.format(Double.parseDouble(strCurrentLongitude)));
                            txtKhasraLocation.setText(landRcdModelObj.getLatitude() + " - " + landRcdModelObj.getLongitude());
                            txtCurrentLocation.setText(currentLatitude + " - " + currentLongitude + " (" + DateUtil.getTimestampToDate(timeStamp) + ")");
                            DecimalFormat df2 = new DecimalFormat("#.##");
                            btnAccuracy.setText("" + df2.format(accuracy));
                            // The 100 m threshold only colours the accuracy button; it does not
                            // affect whether the location counts as correct.
                            if (accuracy <= 100) {
                                ColorStateList colorStateList = ColorStateList.valueOf(Color.parseColor("#007800"));
                                accuracyFab.setBackgroundTintList(colorStateList);
                            } else {
                                ColorStateList colorStateList = ColorStateList.valueOf(Color.parseColor("#ce001f"));
                                accuracyFab.setBackgroundTintList(colorStateList);
                            }
                            // the point is built as (x = longitude, y = latitude)
                            distanceCalculationNearest(new LatLng(currentLongitude, currentLatitude), bufferDistance);
                            Log.d("FilledKhasraDetailAc", "Current lat: " + currentLatitude + " long: " + currentLongitude);
                            isVillageLocationCorrect = isInsideVillage(location.getLatitude(), location.getLongitude());
                            //--------------------- start village location check ----------------------------------------
                            villageDistanceCalculation();
                            showDistance();

                        }
                    }
                }
            }
        };
        // A null looper makes callbacks run on the calling thread's looper, so this must be called
        // from a thread that has one, such as the main thread.
        mFusedLocationClient.requestLocationUpdates(request, locationCallback, null);
    }

    /**
     * This does nothing if updates were never requested.
     */
    private void stopLocationUpdates() {
        if (mFusedLocationClient != null && locationCallback != null) {
            mFusedLocationClient.removeLocationUpdates(locationCallback);
        }
    }

    private boolean isInsideVillage(double latitude, double longitude) {
        try {
            // This returns false both when there is no village polygon and when the check throws,
            // so the two cases cannot be told apart.
            if (vilPolygon != null) {
                SpatialReference spatialReference = SpatialReferences.getWgs84();
                Point point = PointUtils.createPoint(longitude, latitude, spatialReference);
                boolean isInside = CoordinateConversionUtils.getInstance().isPointInsideGeometry(point, vilPolygon);
                Log.d("isInsideVillage :", isInside + "");
                return isInside;
            } else {
                return false;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return false;
    }

    private void setVillagePolygonLatLong() {
        try {
            String[] latLong = createLatLngListVill(strVillageCode);
            double[] latArray = CoordinateConversionUtils.getInstance().stringToDoubleArray(latLong[0]);
            double[] longArray = CoordinateConversionUtils.getInstance().stringToDoubleArray(latLong[1]);

            // Longitudes go first here, matching the (x, y) order used for the points checked
            // against this polygon. On any failure vilPolygon keeps its earlier value, and while
            // it is null the village distance shows "NA".
            vilPolygon = CoordinateConversionUtils.getInstance().createPolygonWithLatLong(longArray, latArray, 0);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private String[] createLatLngListVill(String vlgCode) {
        List<List<Double>> coordinates = Utility.getVillageGeoJson(FilledKhasraDetailActivity.this, vlgCode + "GeoJson", "");
        Log.e(vlgCode + "Get GeoJson ", "Get Successfully");
        String[] latLngMainArr = {"", ""};
        for (List<Double> coordinate : coordinates) {
            // GeoJSON positions are [longitude, latitude], so index 1 is latitude. Each value is
            // appended with a trailing comma, e.g. two points give "23.1,23.2," for latitudes and
            // "77.4,77.5," for longitudes.
            tempLat = coordinate.get(1);
            tempLong = coordinate.get(0);
            latLngMainArr[0] += tempLat + ",";
            latLngMainArr[1] += tempLong + ",";
        }
        return latLngMainArr;
    }

}
