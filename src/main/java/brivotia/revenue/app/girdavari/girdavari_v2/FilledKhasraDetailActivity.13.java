package brivotia.revenue.app.girdavari.girdavari_v2;
import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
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
import com.esri.arcgisruntime.geometry.SpatialReferences;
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
import brivotia.revenue.app.dashboard.dto.AppVersionInfo;
import brivotia.revenue.app.dashboard.dto.AppVersionInfoResponse;
import brivotia.revenue.app.dashboard.dto.SeasonInfo;
import brivotia.revenue.app.dashboard.dto.UploadDataDto;
import brivotia.revenue.app.girdavari.adapter.CropListAdapter;
import brivotia.revenue.app.girdavari.background.UploadImageWorker;
import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.girdavari.dto.AICropListItem;
import brivotia.revenue.app.girdavari.dto.InsertCropDataResponse;
import brivotia.revenue.app.girdavari.dto.LandRecordDto;
import brivotia.revenue.app.girdavari.interfaces.ResultInsertCrop;
import brivotia.revenue.app.girdavari.utils.Utility;
import brivotia.revenue.app.helper.BaseActivity;
import brivotia.revenue.app.localuser.frags.ShowSelectedKhasraMap;
import brivotia.revenue.app.localuser.utils.CoordinateConversionUtils;
import brivotia.revenue.app.localuser.utils.PointUtils;
import brivotia.revenue.app.retrofit.RestClient;
import brivotia.revenue.app.utils.DateUtil;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FilledKhasraDetailActivity extends BaseActivity implements View.OnClickListener, ResultInsertCrop,
        CropListAdapter.ItemActionListener, ShowSelectedKhasraMap.IParentLatLongUpdate, ShowGirdavariDialogFragment.IGirdawariDialogActionPerform {
    private FusedLocationProviderClient mFusedLocationClient;
    TextView txtDifferenceDistance, txtDifDistanceLGD, txtKhasraLocation;
    JSONObject json;
    String imagepath;
    DatabaseHelper dbHelper;

    String strKhasraNumber = "";
    String strKhasraID = "";
    String strVillageCode = "";
    FloatingActionButton accuracyFab;

    private boolean isCoordinatesAvailable = false;

    String strVillageLatitude = "";
    String strVillageLongitude = "";
    String strVillageFDistance = "";
    private double bufferDistance = 0.0;

    public static boolean isLocationReady = false;

    public String strCurrentLatitude = "";
    public String strCurrentLongitude = "";
    long timeStamp=0;
    double accuracy=0.0;
    double Villagedistance = 0.0;
    boolean isLocationCorrect = false,isVillageLocationCorrect=false;
    TextView btnAccuracy;
    Polygon polygon;
    Polygon vilPolygon;

    String dialogDistance="0";
    LatLng centerLtLng;
    private LocationCallback locationCallback;
    TextView Dialoglocation;
    String response = "";

    /**
     * isInsideKhasra starts as true, so a missing polygon or a failed point test counts as inside.
     * isLocationCorrect is false only when the test says outside and isCoordinatesAvailable is
     * true; without coordinates the result is always correct and green.
     */
    private void checkInsideOutSide(double currentLat, double currentLong) {
        boolean isInsideKhasra = true;
        try {
            if (polygon != null) {
                Point pointCentroid = PointUtils.createPoint(currentLong, currentLat, SpatialReferences.getWgs84());
                isInsideKhasra = CoordinateConversionUtils.getInstance().isPointInsideGeometry(pointCentroid, polygon);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.d("FilledKhasraDetailAct", "isInsideKhasra:" + isInsideKhasra);
        Log.d("FilledKhasraDetailAct", "isCoordinatesAvailable: " + isCoordinatesAvailable);
        if (isInsideKhasra && isCoordinatesAvailable) {
            txtDifferenceDistance.setBackgroundColor(getColor(R.color.green));
            isLocationCorrect = true;
        }

        else if (!isInsideKhasra && isCoordinatesAvailable) {
            txtDifferenceDistance.setBackgroundColor(getColor(R.color.app_light_red));
            isLocationCorrect = false;
        } else {
            isLocationCorrect = true;
            txtDifferenceDistance.setBackgroundColor(getColor(R.color.green));
        }
    }

    /**
     * The first satellite row's flag picks which distance text the dialog shows: "Y" uses the
     * khasra distance, anything else the village one. With an empty list dialogDistance keeps its
     * previous value.
     */
    private void showDistance() {
       ArrayList<AICropListItem> list= dbHelper.getSateliteListData(strVillageCode,strKhasraNumber);
       if (list.size()>0){
           if (list.get(0).getConfidensePer().equalsIgnoreCase("Y")){
               dialogDistance=txtDifferenceDistance.getText().toString();
               if (Dialoglocation!=null) {
                   Dialoglocation.setText("खसरे से दूरी - " + txtDifferenceDistance.getText().toString());
               }
           }else {
               dialogDistance=txtDifDistanceLGD.getText().toString();
               if (Dialoglocation!=null) {
                   Dialoglocation.setText("ग्राम से दूरी - " + txtDifDistanceLGD.getText().toString());
               }
           }
       }
    }

    /**
     * Reads isLocationCorrect and isCoordinatesAvailable, so checkInsideOutSide must already have
     * run for the current fix.
     */
    private void showLocationDistance(double fdistacne) {
        if (isLocationCorrect) {
            txtDifferenceDistance.setText(String.format("%.2f  मीटर ", fdistacne));
        } else if(!isCoordinatesAvailable) {
            txtDifferenceDistance.setText("NA");
            txtDifferenceDistance.setBackgroundColor(getColor(R.color.app_light_red));
        }else{
            txtDifferenceDistance.setText(String.format("%.2f  मी.", fdistacne));
        }
    }


    /**
     * strVillageFDistance must parse as a double; an empty string throws NumberFormatException.
     * Both values pass through "#.##" and back, so 123.456 becomes 123.46 before the comparison.
     */
    private void villageDistanceCalculation() {
        double stdDistance = Double.parseDouble(strVillageFDistance);
        DecimalFormat decimalFormat = new DecimalFormat("#.##");
        double fdistacne = Double.valueOf(decimalFormat.format(Villagedistance));
        double fstddistance = Double.valueOf(decimalFormat.format(stdDistance));

        if (fdistacne <= fstddistance) {
            if (!isCoordinatesAvailable) {
                showLocationDistance(fdistacne);
            }
        } else if (!isCoordinatesAvailable) {
            showLocationDistance(fdistacne);
            txtDifDistanceLGD.setBackgroundColor(getColor(R.color.green));
        }else{
            txtDifDistanceLGD.setBackgroundColor(getColor(R.color.app_light_red));
        }


        // This block always sets txtDifDistanceLGD's text and colour last, so it overrides the
        // colour set above. The block above only matters for txtDifferenceDistance, through
        // showLocationDistance, when coordinates are not available.
        if (vilPolygon == null) {
            txtDifDistanceLGD.setText("NA");
            txtDifDistanceLGD.setBackgroundColor(getColor(R.color.green));
        }
        else if (isVillageLocationCorrect) {
            txtDifDistanceLGD.setText("0.0 मी. ");
            txtDifDistanceLGD.setBackgroundColor(getColor(R.color.green));
        } else {
            txtDifDistanceLGD.setText(fdistacne + " मी. ");
            txtDifDistanceLGD.setBackgroundColor(getColor(R.color.app_light_red));
        }

    }

    /**
     * Reads the cached response from the "JSON" preferences and returns 0 when nothing parses. On
     * success it also stores the value in bufferDistance. An empty season list makes get(0) throw.
     */
    public double getExtraAllowdDistance(Context con, String Jsonname, String defaultvalue) {
        SharedPreferences settings = con.getSharedPreferences("JSON", MODE_PRIVATE);
        String preName = settings.getString(Jsonname, defaultvalue);
        Gson gson = new Gson();
        AppVersionInfoResponse mResponse = gson.fromJson(preName, AppVersionInfoResponse.class);
        if(mResponse == null || mResponse.equals("")) {
        }
        else {
            if(mResponse != null) {
                SeasonInfo item = mResponse.getSeasonInfo().get(0);
                return bufferDistance = Double.parseDouble(item.getGeotaggingdistanceinmtrs());
            }
        }
        return 0;
    }
    /**
     * Same lookup as above, taken from the first app version entry; returns 0 when nothing parses.
     */
    public double getAccuracyDistance(Context con, String Jsonname, String defaultvalue) {
        SharedPreferences settings = con.getSharedPreferences("JSON", MODE_PRIVATE);
        String preName = settings.getString(Jsonname, defaultvalue);
        Gson gson = new Gson();
        AppVersionInfoResponse mResponse = gson.fromJson(preName, AppVersionInfoResponse.class);
        if(mResponse == null || mResponse.equals("")) {
        }
        else {
            if(mResponse != null) {
                AppVersionInfo item = mResponse.getAppVersionInfo().get(0);
                return Double.parseDouble(item.getAllowed_accuracy());
            }
        }
        return 0;
    }

    /**
     * Returns "" when nothing parses, otherwise the first app version entry's flag.
     */
    public String getGeoTagLevel(Context con, String Jsonname, String defaultvalue) {
        SharedPreferences settings = con.getSharedPreferences("JSON", MODE_PRIVATE);
        String preName = settings.getString(Jsonname, defaultvalue);
        Gson gson = new Gson();
        AppVersionInfoResponse mResponse = gson.fromJson(preName, AppVersionInfoResponse.class);
        if(mResponse == null || mResponse.equals("")) {
        }
        else {
            if(mResponse != null) {
                AppVersionInfo item = mResponse.getAppVersionInfo().get(0);
                return item.getGeo_fensing_mandatory();
            }
        }
        return "";
    }

    /**
     * Records the fix's time, accuracy and coordinates as a side effect; the callback parses
     * strCurrentLatitude and strCurrentLongitude right after this call, so the order matters.
     * Returns the straight-line distance in metres from Location.distanceTo to centerLtLng, which
     * must be non-null. A centre with latitude or longitude exactly 0 counts as missing and gives
     * 0.
     */
    private double calcDistance (Location location, LandRecordDto landRecordDto)
    {
        timeStamp=location.getTime();
        accuracy= location.getAccuracy();
        strCurrentLatitude = location.getLatitude() + "";
        strCurrentLongitude = location.getLongitude() + "";
        double Khasralat = centerLtLng.latitude;
        double Khasralong = centerLtLng.longitude;

        if(Khasralat!=0 && Khasralong!=0)
        {
            // geotagging distance calculation
            Location mUserLocation = new Location("");
            mUserLocation.setLatitude(location.getLatitude());
            mUserLocation.setLongitude(location.getLongitude());

            Location mKhasraLocation = new Location("");
            mKhasraLocation.setLatitude(Khasralat);
            mKhasraLocation.setLongitude(Khasralong);

            float meterdistance = mUserLocation.distanceTo(mKhasraLocation);
            float kmdistance = mUserLocation.distanceTo(mKhasraLocation) / 1000;
            double distance = Math.round(kmdistance * 1000.0);

            return       meterdistance  ;
        }
        return 0;
    }

    /**
     * Also sets timeStamp, accuracy, currentTimeHour and the current coordinate strings. The zero
     * check uses the rounded coordinates while the distance uses the exact ones, so a value such
     * as "0.4" rounds to 0 and the village counts as missing. vlat and vlong must parse as
     * doubles, or NumberFormatException is thrown.
     */
    private double calcVillageDistance (Location location, String vlat,String vlong)
    {
        long sleepDate;
        timeStamp=location.getTime();
        sleepDate = DateUtil.getSleepTimestampToDate(timeStamp);
        currentTimeHour=sleepDate;
        accuracy= location.getAccuracy();
        strCurrentLatitude = location.getLatitude() + "";
        strCurrentLongitude = location.getLongitude() + "";
        double Villagelat = Math.round(Double.parseDouble(vlat));
        double Villagelong = Math.round(Double.parseDouble(vlong));

        if(Villagelat!=0 && Villagelong!=0)
        {
            // geotagging distance calculation
            Location mUserLocation = new Location("");
            mUserLocation.setLatitude(location.getLatitude());
            mUserLocation.setLongitude(location.getLongitude());

            Location mVillageLocation = new Location("");
            mVillageLocation.setLatitude(Double.parseDouble(vlat));
            mVillageLocation.setLongitude(Double.parseDouble(vlong));
            float meterdistance = mUserLocation.distanceTo(mVillageLocation);
            float kmdistance = mUserLocation.distanceTo(mVillageLocation) / 1000;
            double distance = Math.round(kmdistance * 1000.0);

            return       meterdistance  ;
        }
        return 0;
    }
    long currentTimeHour = 0;
    /**
     * Sends one request per item, each asynchronous, so responses can arrive in any order.
     * showProgress and dismissProgress are called once per item. json and imagepath are
     * overwritten each pass and end up holding the last item.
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
                RestClient restClient = new RestClient(getApplicationContext());
                Call<InsertCropDataResponse> mService = restClient.getWebService().insertCropData(
                        Utility.convertJsonToRequestBody(json)
                );
                mService.enqueue(new Callback<InsertCropDataResponse>() {
                    @Override
                    public void onResponse(Call<InsertCropDataResponse> call, Response<InsertCropDataResponse> response) {
                        // On a non-2xx response the body is null; the call below then throws and
                        // the catch shows the retry message.
                        InsertCropDataResponse mResponse = response.body();
                        try {
                            if (mResponse.getResponseMessage().equals("Success")) {

                                // On "110" the rows are marked uploaded for this activity's
                                // village and khasra, not for the item's own values. Image upload
                                // is queued only after the server has accepted the record.
                                if (mResponse.getResMessage().getReturnCode().equalsIgnoreCase("110")) {
                                    String Khasra_id = mResponse.getResMessage().getLandOwnerID();

                                    dbHelper.updateSavedCropDetailUploadStatus(strVillageCode, strKhasraNumber, "Yes");

                                    dbHelper.updateUploadStatusFromKhasraId(strVillageCode,
                                            Khasra_id, "Yes");

                                    dbHelper.updateIntroducedByForFarmerEntryInFarmerCropTbl(strVillageCode, strKhasraNumber, "P");

                                    showUploadAlert(mResponse.getResMessage().getReturnMsg());

                                    OneTimeWorkRequest mRequest =
                                            new OneTimeWorkRequest.Builder(UploadImageWorker.class)
                                                    .build();
                                    WorkManager.getInstance().enqueue(mRequest);


                                } else if (mResponse.getResMessage().getReturnCode().equalsIgnoreCase("111")) {
                                    insertUpdateStatus(mResponse.getResMessage().getReturnMsg(), "logout");
                                }else if(mResponse.getResMessage().getReturnCode().equalsIgnoreCase("112")){
                                    insertUpdateStatus(mResponse.getResMessage().getReturnMsg(), "logout");
                                } else if (mResponse.getResMessage().getReturnCode().equalsIgnoreCase("118")) {
                                    showDialogNote(mResponse.getResMessage().getReturnMsg());
                                }

                                else {
                                    insertUpdateStatus(mResponse.getResMessage().getReturnMsg(), "");
                                }
                            }
                        } catch (Exception e) {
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

    private void showDialogNote(String title) {
        AlertDialog.Builder builder = new AlertDialog.Builder(FilledKhasraDetailActivity.this);
        builder.setMessage(title);
        builder.setPositiveButton("सहमत", (dialogInterface, i) -> {

        });
        AlertDialog alert1 = builder.create();
        alert1.show();
    }

    /**
     * Returns silently when neither location permission is granted, and then no updates are
     * requested. Updates are high accuracy, about every 3000 ms.
     */
    private void getUserLocation() {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) !=
                android.content.pm.PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) !=
                        android.content.pm.PackageManager.PERMISSION_GRANTED) {
            return;
        }

        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        LocationRequest request = new LocationRequest.Builder(3000)
                .setPriority(Priority.PRIORITY_HIGH_ACCURACY)
                .build();
        locationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                super.onLocationResult(locationResult);
                for (Location mLocation : locationResult.getLocations()) {
                    if (mLocation != null) {
                        // A mock fix shows an alert and skips the rest of this batch.
                        if (mLocation.isFromMockProvider()) {
                            showAlert(FilledKhasraDetailActivity.this, "कृपया MOCK लोकेशन निष्क्रिय करें", true);
                            return;
                        } else {
                            // This is static and shared by every instance; it is never reset here.
                            isLocationReady = true;

                            LandRecordDto khasraInfoFromLandRecord = dbHelper.getKhasraInfoFromLandRecord(strVillageCode, strKhasraID);
                            SelectCropTypeActivity.distance = calcDistance (mLocation, khasraInfoFromLandRecord);

                            // Runs before the village coordinates are read on the next line.
                            getVillageFarthestDistFromCache();
                            Villagedistance = calcVillageDistance(mLocation,strVillageLatitude,strVillageLongitude);

                            // Rounds to six decimals, so 23.1234567 becomes 23.123457.
                            DecimalFormat decimalFormat = new DecimalFormat("#.######");
                            double lat = Double.valueOf(decimalFormat.format(Double.parseDouble(strCurrentLatitude)));
                            double longi = Double.valueOf(decimalFormat.format(Double.parseDouble(strCurrentLongitude)));

                            txtKhasraLocation.setText(khasraInfoFromLandRecord.getLatitude() + " - " + khasraInfoFromLandRecord.getLongitude());
                            updateFragmentLocation(mLocation);

                            Log.d("FilledKhasraDetailAct", "Current lat: " + lat + " long: " + longi);

                            // Sets isLocationCorrect and the khasra distance colour, which the
                            // distance display reads.
                            checkInsideOutSide(lat, longi);

                            DecimalFormat df2 = new DecimalFormat("#.##");
                            btnAccuracy.setText(df2.format(accuracy)+"");
                            // The 100 m threshold is fixed here and does not use
                            // getAccuracyDistance.
                            if(accuracy<=100){
                                accuracyFab.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#007800")));
                            }else {accuracyFab.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#ce001f")));}
                            distanceCalculationNearest(new LatLng(lat, longi), bufferDistance );
                            Log.d("FilledKhasraDetailAct", "Current lat: " + lat + " long: " + longi + "buffer Distance: " + bufferDistance);
                            // Must be set before villageDistanceCalculation reads it; the check
                            // uses the unrounded fix.
                            isVillageLocationCorrect=isInsideVillage(mLocation.getLatitude(),mLocation.getLongitude());
                            villageDistanceCalculation();
                            // Runs last, so it copies the distance texts after they have been
                            // updated for this fix.
                            showDistance();
                        }

                    }
                }
            }
        };
        // A null looper delivers callbacks on the calling thread's looper, so this must be called
        // from a looper thread.
        mFusedLocationClient.requestLocationUpdates(request, locationCallback, null);
    }

}
