package brivotia.revenue.app.supervisor.activity;
import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import androidx.core.app.ActivityCompat;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.Priority;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;

import java.text.DecimalFormat;
import java.util.ArrayList;
import brivotia.revenue.app.R;
import brivotia.revenue.app.dashboard.dto.AppVersionInfoResponse;
import brivotia.revenue.app.dashboard.dto.ImageUrlResponse;
import brivotia.revenue.app.dashboard.dto.UploadDataDto;
import brivotia.revenue.app.girdavari.background.UploadImageWorker;
import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.girdavari.dto.AICropListItem;
import brivotia.revenue.app.girdavari.dto.InsertCropDataResponse;
import brivotia.revenue.app.girdavari.dto.LandRecordDto;
import brivotia.revenue.app.girdavari.dto.SavedCropDto;
import brivotia.revenue.app.girdavari.girdavari_v2.SelectCropTypeActivity;
import brivotia.revenue.app.girdavari.interfaces.ResultInsertCrop;
import brivotia.revenue.app.girdavari.utils.Utility;
import brivotia.revenue.app.helper.BaseActivity;
import brivotia.revenue.app.retrofit.RestClient;
import brivotia.revenue.app.utils.DateUtil;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Tracks the device's GPS fix against a khasra centre and a village centre, colours the distance
 * and accuracy views from the results, and uploads filled crop records.
 */
public class FilledKhasraDetailActivity extends BaseActivity implements View.OnClickListener, ResultInsertCrop, LocationListener {
    TextView txtKhasraLocation;
    TextView txtCurrentLocation;
    FloatingActionButton accuracyFab;
    TextView btnAccuracy;
    TextView txtDifferenceDistance;
    TextView txtDifDistanceLGD;

    LatLng centerLtLng;
    DatabaseHelper dbHelper;
    String imagepath;
    JSONObject json;

    String strKhasraNumber = "";
    String strKhasraID = "";
    String strVillageCode = "";

    private boolean isCoordinatesAvailable = false;
    String strVillageLatitude = "";
    String strVillageLongitude = "";
    String strVillageFDistance = "";
    public String strCurrentLatitude = "";
    public String strCurrentLongitude = "";

    long timeStamp = 0;
    double accuracy = 0;
    double Villagedistance = 0.0;

    boolean isLocationCorrect = false;

    boolean isVillageLocationCorrect = false;
    String dialogDistance = "0";
    String response = "";
    private FusedLocationProviderClient mFusedLocationClient;

    private LocationCallback locationCallback;

    TextView Dialoglocation;
    private String geoTagLevel = "";

    /**
     * The first satellite row decides what the dialog reports. Y means khasra distance, anything
     * else means village distance. An empty list leaves dialogDistance at its previous value, "0"
     * at first.
     */
    private void showDistance() {
        ArrayList<AICropListItem> sateliteListData = dbHelper.getSateliteListData(strVillageCode, strKhasraNumber);

        if (sateliteListData.size() > 0) {
            if (sateliteListData.get(0).getConfidensePer().equalsIgnoreCase("Y")) {
                dialogDistance = txtDifferenceDistance.getText().toString();
                if (Dialoglocation != null)
                    Dialoglocation.setText("खसरे से दूरी - " + txtDifferenceDistance.getText().toString());
            } else {
                dialogDistance = txtDifDistanceLGD.getText().toString();
                if (Dialoglocation != null)
                    Dialoglocation.setText("ग्राम से दूरी - " + txtDifDistanceLGD.getText().toString());
            }

        }


    }

    private void distanceCalculation() {

        double farthenDistance = dbHelper.getFarthenDistance(strKhasraID);
        DecimalFormat decimalFormat = new DecimalFormat("#.##");

        // Both values are rounded to two decimals before subtracting. For example, 152.347 and
        // 120.1 give 152.35 - 120.1, about 32.25. The result is negative when the fix lies inside
        // the stored farthest distance.
        double dbFarthenDistance = Double.valueOf(decimalFormat.format(SelectCropTypeActivity.distance)) - Double.valueOf(decimalFormat.format(farthenDistance));
        showLocationDistance(dbFarthenDistance);

        getExtraAllowdDistance(FilledKhasraDetailActivity.this, "GetAppVersion", "");
    }

    /**
     * isLocationCorrect wins over everything and shows 0. Without khasra coordinates the text is
     * NA on green. Otherwise the given value is shown, and the background is left as it was.
     */
    private void showLocationDistance(double dbFarthenDistance) {
        if (isLocationCorrect) {


            txtDifferenceDistance.setText("0 मीटर ");
        } else {

            if (!isCoordinatesAvailable) {
                txtDifferenceDistance.setText("NA");
                txtDifferenceDistance.setBackgroundColor(getColor(R.color.green));
            } else {
                txtDifferenceDistance.setText(dbFarthenDistance + " मीटर ");

            }


        }
    }

    private void villageDistanceCalculation() {
        double parseDouble = Double.parseDouble(strVillageFDistance);

        DecimalFormat decimalFormat = new DecimalFormat("#.##");
        double VillageFarthenDistance = Double.valueOf(decimalFormat.format(Villagedistance));

        // A distance equal to the limit still counts as correct. With a limit of 1000, a distance
        // of 850.456 shows as 850.46 on green.
        if (VillageFarthenDistance <= Double.valueOf(decimalFormat.format(parseDouble))) {
            isVillageLocationCorrect = true;
            txtDifDistanceLGD.setText(VillageFarthenDistance + " मी. ");
            txtDifDistanceLGD.setBackgroundColor(getColor(R.color.green));
            showLocationDistance(VillageFarthenDistance);
        } else {
            isVillageLocationCorrect = false;
            txtDifDistanceLGD.setText(VillageFarthenDistance + " मी. ");
            txtDifDistanceLGD.setBackgroundColor(getColor(R.color.app_light_red));
            // Without khasra coordinates the village view is painted green even when the village
            // distance exceeds the limit.
            if (!isCoordinatesAvailable) {
                showLocationDistance(VillageFarthenDistance);
                txtDifDistanceLGD.setBackgroundColor(getColor(R.color.green));
            } else {
                txtDifDistanceLGD.setBackgroundColor(getColor(R.color.app_light_red));
            }


        }
    }

    /**
     * Reads the cached response stored under the given key in the "JSON" preferences. An empty
     * stored value makes Gson return null, and the method then returns 0. An empty season list or
     * a non-numeric distance throws.
     */
    public double getExtraAllowdDistance(Context con, String variable, String defaultQuantity) {
        SharedPreferences mSavingJSON = con.getSharedPreferences("JSON",
                Context.MODE_PRIVATE);
        String storedJSON = mSavingJSON.getString(variable, defaultQuantity);
        Gson gson = new Gson();
        AppVersionInfoResponse appVersionInfoResponse = gson.fromJson(storedJSON, AppVersionInfoResponse.class);
        if (appVersionInfoResponse != null && !appVersionInfoResponse.equals("")) {
            if (appVersionInfoResponse != null) {
                double geotaggingdistanceinmtrs = Double.parseDouble(appVersionInfoResponse.getSeasonInfo().get(0).getGeotaggingdistanceinmtrs());
                return geotaggingdistanceinmtrs;
            }
        }
        return 0;
    }

    /**
     * Same lookup as getExtraAllowdDistance, but reads allowed_accuracy from the first app-version
     * entry.
     */
    public double getAccuracyDistance(Context con, String variable, String defaultQuantity) {
        SharedPreferences mSavingJSON = con.getSharedPreferences("JSON",
                Context.MODE_PRIVATE);
        String storedJSON = mSavingJSON.getString(variable, defaultQuantity);
        Gson gson = new Gson();
        AppVersionInfoResponse appVersionInfoResponse = gson.fromJson(storedJSON, AppVersionInfoResponse.class);
        if (appVersionInfoResponse != null && !appVersionInfoResponse.equals("")) {
            if (appVersionInfoResponse != null) {
                double allowed_accuracy = Double.parseDouble(appVersionInfoResponse.getAppVersionInfo().get(0).getAllowed_accuracy());
                return allowed_accuracy;
            }
        }
        return 0;
    }

    /**
     * Same lookup, returning geo_fensing_mandatory from the first app-version entry, or "" when
     * nothing is cached.
     */
    public String getGeoTagLevel(Context con, String variable, String defaultQuantity) {
        SharedPreferences mSavingJSON = con.getSharedPreferences("JSON",
                Context.MODE_PRIVATE);
        String storedJSON = mSavingJSON.getString(variable, defaultQuantity);
        Gson gson = new Gson();
        AppVersionInfoResponse appVersionInfoResponse = gson.fromJson(storedJSON, AppVersionInfoResponse.class);
        if (appVersionInfoResponse != null && !appVersionInfoResponse.equals("")) {
            if (appVersionInfoResponse != null) {
                String geo_fensing_mandatory = appVersionInfoResponse.getAppVersionInfo().get(0).getGeo_fensing_mandatory();
                return geo_fensing_mandatory;
            }
        }
        return "";
    }


    /**
     * Besides returning metres to the khasra centre, this records the fix time, accuracy and
     * current coordinates in fields the callback reads next.
     */
    private double calcDistance(Location location, LandRecordDto landRecordDto) {
        timeStamp = location.getTime();
        accuracy = location.getAccuracy();
        strCurrentLatitude = "" + location.getLatitude();
        strCurrentLongitude = "" + location.getLongitude();
        double kLatitude = centerLtLng.latitude;
        double kLongitude = centerLtLng.longitude;

        // A centre with either coordinate exactly 0 is treated as missing. A return of 0 then
        // cannot be told apart from standing on the centre.
        if (kLatitude != 0 && kLongitude != 0) {
            Location cropLocation = new Location("");
            cropLocation.setLatitude(location.getLatitude());
            cropLocation.setLongitude(location.getLongitude());

            Location centerLocation = new Location("");
            centerLocation.setLatitude(kLatitude);
            centerLocation.setLongitude(kLongitude);
            float radius = cropLocation.distanceTo(centerLocation);
            double dist = (int) (Math.round(cropLocation.distanceTo(centerLocation) / 1000.0f * 1000));
            return (double) radius;
        }
        return 0;
    }


    private double calcVillageDistance(Location location, String Villatitude, String Villongitude) {
        timeStamp = location.getTime();
        accuracy = location.getAccuracy();
        strCurrentLatitude = "" + location.getLatitude();
        strCurrentLongitude = "" + location.getLongitude();


        // Math.round makes any value from -0.5 up to, but not including, 0.5 count as missing. For
        // example, 0.4 rounds to 0, and the method then returns 0.
        if (Math.round(Double.parseDouble(Villatitude)) != 0 && Math.round(Double.parseDouble(Villongitude)) != 0) {
            Location cropLocation = new Location("");
            cropLocation.setLatitude(location.getLatitude());
            cropLocation.setLongitude(location.getLongitude());

            Location centerLocation = new Location("");
            centerLocation.setLatitude(Double.parseDouble(Villatitude));
            centerLocation.setLongitude(Double.parseDouble(Villongitude));

            float vradius = cropLocation.distanceTo(centerLocation);
            double vdist = (int) (Math.round(cropLocation.distanceTo(centerLocation) / 1000.0f * 1000));
            return (double) vradius;
        }
        return 0;
    }

    /**
     * Sends one request per item. imagepath and json are overwritten on each pass, so after the
     * loop they hold the last item's values. Every response updates rows for the same
     * strVillageCode and strKhasraNumber.
     */
    public void postFarmerCropInfo(ArrayList<UploadDataDto> mList) {
        try {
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
                Call<InsertCropDataResponse> call = new RestClient(getApplicationContext()).getWebService().insertCropData(Utility.convertJsonToRequestBody(json));
                call.enqueue(new Callback<InsertCropDataResponse>() {
                    @Override
                    public void onResponse(Call<InsertCropDataResponse> call, Response<InsertCropDataResponse> response) {
                        InsertCropDataResponse insertCropDataResponse = response.body();
                        try {

                            if (insertCropDataResponse.getResponseMessage().equals("Success")) {
                                // Code 110 marks the khasra uploaded, sets introduced-by to P and
                                // the user action to P_T1_, and only then queues the image upload.
                                // A response message other than "Success" shows nothing at all.
                                if (insertCropDataResponse.getResMessage().getReturnCode().equalsIgnoreCase("110")) {
                                    String LANDOWNERID = insertCropDataResponse.getResMessage().getLandOwnerID();
                                    dbHelper.updateSavedCropDetailUploadStatus(strVillageCode, strKhasraNumber, "Yes");
                                    dbHelper.updateUploadStatusFromKhasraId(strVillageCode, LANDOWNERID, "Yes");

                                    dbHelper.updateIntroducedByForFarmerEntryInFarmerCropTbl(strVillageCode, strKhasraNumber, "P");
                                    dbHelper.updateUserActionBasedOnTheirDecesion(strVillageCode, strKhasraNumber, "P_T1_");
                                    showUploadAlert(insertCropDataResponse.getResMessage().getReturnMsg());

                                    // Images are queued only after the server has accepted the
                                    // record, so they follow the data they belong to.
                                    OneTimeWorkRequest uploadWorkRequest = new OneTimeWorkRequest.Builder(UploadImageWorker.class).build();
                                    WorkManager.getInstance().enqueue(uploadWorkRequest);
                                } else if (insertCropDataResponse.getResMessage().getReturnCode().equalsIgnoreCase("111")) {
                                    insertUpdateStatus(insertCropDataResponse.getResMessage().getReturnMsg(), "logout");
                                } else if (insertCropDataResponse.getResMessage().getReturnCode().equalsIgnoreCase("112")) {
                                    insertUpdateStatus(insertCropDataResponse.getResMessage().getReturnCode(), "logout");

                                } else if (insertCropDataResponse.getResMessage().getReturnCode().equalsIgnoreCase("118")) {
                                    showDialogNote(insertCropDataResponse.getResMessage().getReturnMsg());
                                } else {
                                    insertUpdateStatus(insertCropDataResponse.getResMessage().getReturnMsg(), "");
                                }

                            }
                        } catch (Exception e) {
                            // A null body or a missing resMessage also ends up here through the
                            // resulting exception.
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
     * The only button just closes the dialog. No further action follows.
     */
    private void showDialogNote(String msg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(msg);
        builder.setPositiveButton("सहमत", (dialog, which) -> {
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Without either location permission this returns silently, and no updates start.
     */
    private void getUserLocation() {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this);

        // A fix is requested every two seconds at high accuracy. Each fix rereads the khasra
        // record and recomputes every distance.
        LocationRequest locationRequest = new LocationRequest.Builder(2000) // Request location updates every 2000 milliseconds
                .setPriority(Priority.PRIORITY_HIGH_ACCURACY)
                .build();

        locationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                super.onLocationResult(locationResult);
                for (Location location : locationResult.getLocations()) {
                    if (location != null) {
                        LandRecordDto landRecordDto = dbHelper.getKhasraInfoFromLandRecord(strVillageCode, strKhasraID);

                        // The distance goes into a static field on SelectCropTypeActivity.
                        // distanceCalculation reads it back from there rather than from a local
                        // value.
                        SelectCropTypeActivity.distance = calcDistance(location, landRecordDto);
                        Log.d("onLocationChanged", "lat: " + location.getLatitude());
                        Log.d("onLocationChanged", "long: " + location.getLongitude());
                        Log.d("onLocationChanged", "distance" + SelectCropTypeActivity.distance);

                        getVillageFarthestDistFromCache();

                        // strVillageLatitude, strVillageLongitude and strVillageFDistance must
                        // hold parseable numbers by this point. parseDouble throws on an empty
                        // string.
                        Villagedistance = calcVillageDistance(location, strVillageLatitude, strVillageLongitude);
                        Log.d("onLocationChanged", "distance" + Villagedistance);

                        // Six decimals are kept for display and for checkInsideOutSide. For
                        // example, 23.2599331 becomes 23.259933.
                        DecimalFormat decimalFormat = new DecimalFormat("#.######");
                        double dtCurrentLctd = Double.valueOf(decimalFormat.format(Double.parseDouble(strCurrentLatitude)));
                        double dtCurrentLctln = Double.valueOf(decimalFormat.format(Double.parseDouble(strCurrentLongitude)));

                        txtKhasraLocation.setText(landRecordDto.getLatitude() + " - " + landRecordDto.getLongitude());
                        txtCurrentLocation.setText(dtCurrentLctd + " - " + dtCurrentLctln + " (" + DateUtil.getTimestampToDate(timeStamp) + ")");
                        checkInsideOutSide(dtCurrentLctd, dtCurrentLctln);

                        // Any geoTagLevel other than V or K, including the initial empty string,
                        // clears both flags after checkInsideOutSide has run. Only V and K keep
                        // its result.
                        if (!geoTagLevel.equalsIgnoreCase("V") && !geoTagLevel.equalsIgnoreCase("K")) {
                            isLocationCorrect = false;
                            isVillageLocationCorrect = false;
                        }

                        DecimalFormat decimalFormat2 = new DecimalFormat("#.##");
                        btnAccuracy.setText(decimalFormat2.format(accuracy) + "");
                        // The 100 metre threshold for the green colour is fixed here and does not
                        // use getAccuracyDistance.
                        if (accuracy <= 100) {
                            accuracyFab.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#007800")));
                        } else {
                            accuracyFab.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#ce001f")));
                        }


                        // Order matters here. The village step runs after the khasra step and may
                        // overwrite txtDifferenceDistance through showLocationDistance.
                        // showDistance then copies whichever text view applies, so it must come
                        // last.
                        distanceCalculation();
                        villageDistanceCalculation();
                        showDistance();
                    }
                }
            }
        };
        // With a null looper the callback runs on the calling thread's looper. This call must
        // therefore come from the main thread, because the callback updates views.
        mFusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, null);
    }

    /**
     * Valid only after getUserLocation has passed its permission check. Before that, both fields
     * are still null.
     */
    private void stopLocationUpdates() {
        mFusedLocationClient.removeLocationUpdates(locationCallback);
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    public void onProviderEnabled(String provider) {

    }

    @Override
    public void onProviderDisabled(String provider) {

    }

    /**
     * Works only online and with at least one listInfo item. Only the first item's codes and file
     * name are sent.
     */
    private void updateImageUrl(ArrayList<SavedCropDto> listCropInfo, ArrayList<AICropListItem> AICroplist, ArrayList<SavedCropDto> listInfo) {
        if (!Utility.isConnectingToInternet(this)) {
            showToast(getString(R.string.please_check_your_internet_connection));
            return;
        }
        if (listInfo != null && listInfo.size() >= 1) {
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject();
                jsonObject.put("seasoninfo", "Kharif_2023");
                jsonObject.put("Distcode", listInfo.get(0).getDistrorcode());
                jsonObject.put("Village_LGD_Code", listInfo.get(0).getBhucode());
                jsonObject.put("FileName", listInfo.get(0).getUniquecropid());

                jsonObject.put("IntroduceBy", listInfo.get(0).getIntroducedby());
            } catch (Exception e) {
                e.printStackTrace();
            }

            showProgress();
            Call<ImageUrlResponse> call = new RestClient(getApplicationContext()).getWebService().downloadGirdawariImage(Utility.convertJsonToRequestBody(jsonObject));
            call.enqueue(new Callback<ImageUrlResponse>() {
                @Override
                public void onResponse(Call<ImageUrlResponse> call, Response<ImageUrlResponse> response) {
                    dismissProgress();
                    ImageUrlResponse imageUrlResponse = response.body();

                    // A null body returns without showing the entry dialog, whereas a network
                    // failure still shows it.
                    if (imageUrlResponse == null) {
                        return;
                    }
                    try {

                        ArrayList<ImageUrlResponse.CropImageUrlList> urlArray = imageUrlResponse.getImageUrlList();
                        String strImgUrl = "";
                        for (ImageUrlResponse.CropImageUrlList object : urlArray) {
                            // The URLs are joined with a trailing comma. For example, two URLs a
                            // and b give "a,b,".
                            strImgUrl = strImgUrl + object.getImageUrl() + ",";
                        }

                        listInfo.get(0).setCropImageBase(strImgUrl);
                        // The entry dialog opens only for records introduced by L or P, on
                        // success, on a parse error and on failure alike.
                        if (listInfo.get(0).getIntroducedby().equalsIgnoreCase("L") || listInfo.get(0).getIntroducedby().equalsIgnoreCase("P")) {
                            showDialogWithFarmerGirdavariEntry(AICroplist, listCropInfo, listInfo);
                        }
                    } catch (Exception e) {
                        if (listInfo.get(0).getIntroducedby().equalsIgnoreCase("L") || listInfo.get(0).getIntroducedby().equalsIgnoreCase("P")) {
                            showDialogWithFarmerGirdavariEntry(AICroplist, listCropInfo, listInfo);
                        }
                        e.printStackTrace();
                        dismissProgress();
                    }
                }

                @Override
                public void onFailure(Call<ImageUrlResponse> call, Throwable t) {
                    if (listInfo.get(0).getIntroducedby().equalsIgnoreCase("L") || listInfo.get(0).getIntroducedby().equalsIgnoreCase("P")) {
                        showDialogWithFarmerGirdavariEntry(AICroplist, listCropInfo, listInfo);
                    }
                    dismissProgress();
                    showToast("Error! " + t.toString());
                }
            });
        }
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {

    }
}
