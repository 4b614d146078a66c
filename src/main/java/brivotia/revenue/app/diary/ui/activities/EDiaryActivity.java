/*
 * Runs a two-step daily e-diary screen: on open it asks the server for the user's attendance
 * record and shows either the check-in step (selfie plus location) or the remarks step, depending
 * on whether the first record has a remark. A fused location callback keeps latitude, longitude
 * and isLocationReady current, and a selfie path comes back from a capture activity; both feed the
 * check-in submit. Each submit builds a one-time ApiCallWorker request that waits for a network,
 * and a LiveData observer on that work shows the outcome. The fields imagePath, latitude,
 * longitude and villageList carry state between these callbacks and the submit handler, and
 * initViews must run before onStatusCheck because it assigns dbHelper.
 */
package brivotia.revenue.app.diary.ui.activities;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.Priority;
import com.ravikoradiya.zoomableimageview.ZoomableImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import brivotia.revenue.app.R;
import brivotia.revenue.app.diary.data.remote.model.AttendanceResponse;
import brivotia.revenue.app.diary.data.workers.ApiCallWorker;
import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.girdavari.dto.RegistrationDto;
import brivotia.revenue.app.girdavari.dto.VillageDto;
import brivotia.revenue.app.girdavari.utils.Utility;
import brivotia.revenue.app.helper.BaseActivity;
import brivotia.revenue.app.retrofit.RestClient;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EDiaryActivity extends BaseActivity {
    /**
     * Filled by setPermissions; allPermissionsGranted reads every slot, so setPermissions must run
     * before it.
     */
    private final String[] requiredPermissions = new String[6];
    Button btnSubmit;
    ImageView ivCapture;
    EditText etWorkInput;
    ConstraintLayout layoutStep1, layoutStep2;
    ZoomableImageView ivCaptured;
    TextView tvLocation, tvfilledDate, tvFilledVillage, tvFilledHalka, tvUserName, txtAppVersion;
    DatabaseHelper dbHelper;
    /**
     * Kept as strings because they go straight into WorkManager Data; "0.0" stays until the first
     * location callback, and isLocationReady stops the check-in from sending these defaults.
     */
    String latitude = "0.0", longitude = "0.0";
    /**
     * Set only from onActivityResult; checkMandatoryFields blocks the check-in while it is still
     * empty.
     */
    private String imagePath = "";
    private final int REQUEST_CODE_PERMISSIONS = 20;
    private static final int REQUEST_CAPTURE_EDIARY_IMAGE = 801;
    /**
     * Village codes from the local database, built once in initViews; the check-in work gets the
     * whole array and its first entry as AdminUnitCode.
     */
    private String[] villageList;
    /**
     * Set true only by the location callback for a non-mock fix and reset in onResume, so after
     * returning from the capture screen the check-in waits for a fresh fix.
     */
    private boolean isLocationReady = false;
    private FusedLocationProviderClient fusedLocationClient;
    private LocationCallback locationCallback;

    /**
     * Name of the cached image that initViews tries to show in the zoomable preview, read from the
     * cache directory.
     */
    public static final String EDIARYIMAGEFILENAME = "ediarycaptured.jpg";
    private final String TAG = "EDiaryActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ediary);

        setToolbar();
        initViews();
        setClickListeners();

        // dbHelper is assigned in initViews, so this status request must come after it.
        onStatusCheck();

        // The array must be filled before allPermissionsGranted; if any permission is missing, all
        // of them are requested together and location tracking starts from
        // onRequestPermissionsResult instead.
        setPermissions();
        if (allPermissionsGranted()) {
            getUserLocation();
        } else {
            ActivityCompat.requestPermissions(this,
                    requiredPermissions, REQUEST_CODE_PERMISSIONS);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Forces a new location callback before the check-in can be submitted again, for example
        // after coming back from the capture activity.
        isLocationReady = false;//reset
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CODE_PERMISSIONS) {
            // Called whatever the grant results are; getUserLocation itself returns early when
            // neither location permission is held.
            getUserLocation();
        }
    }

    @Override
    protected void onDestroy() {
        // Both fields are set only once getUserLocation gets past its permission check, so they
        // can still be null here.
        if (fusedLocationClient != null && locationCallback != null) {
            fusedLocationClient.removeLocationUpdates(locationCallback);
        }
        super.onDestroy();
    }

    /**
     * Fetches the attendance state for the registered user and lets loadView pick the step; with
     * no network it only shows an alert and changes no layout.
     */
    private void onStatusCheck() {
        RegistrationDto regInfo = dbHelper.getRegistrationDetail();

        if (isNetworkAvailable()) {
            JSONObject requestJson = new JSONObject();
            try {
                requestJson.put("UserID", regInfo.getUserId());
            } catch (JSONException e) {
                showToast(getString(R.string.error_occured));
                return;
            }

            showProgress();
            // The request body is the JSON object with UserID; the progress shown above is
            // dismissed in both callbacks, including when the response body is null.
            Call<AttendanceResponse> attendanceResponseCall = new RestClient(getApplicationContext()).getWebService().get_eDiary_Attendance(Utility.convertJsonToRequestBody(requestJson));
            attendanceResponseCall.enqueue(new Callback<AttendanceResponse>() {
                @Override
                public void onResponse(@NonNull Call<AttendanceResponse> call, @NonNull Response<AttendanceResponse> response) {
                    AttendanceResponse responseObj = response.body();
                    if (responseObj != null) {
                        List<AttendanceResponse.AttendanceItem> items = responseObj.getAttendenceList();

                        // Only the first item decides the view; an empty or missing list leaves
                        // both layouts unchanged and just logs.
                        if (items != null && items.size() > 0) {
                            loadView(items.get(0));
                        } else {
                            Log.d(TAG, "ERROR PAGE");
                        }
                    }

                    dismissProgress();
                }

                @Override
                public void onFailure(@NonNull Call<AttendanceResponse> call, @NonNull Throwable t) {
                    dismissProgress();
                }
            });
        } else {
            showAlert(EDiaryActivity.this, getString(R.string.please_check_your_internet_connection), true);
        }
    }

    /**
     * A null remark shows the check-in step (layoutStep1); any non-null remark, even an empty one,
     * shows step 2 filled with the stored remark, date, village with its code, and halka.
     */
    private void loadView(AttendanceResponse.AttendanceItem item) {
        String remark = item.getRemark();
        String insertedOn = item.getInsertedOn();
        String village = item.getVillage();
        String bhuCode = item.getBhucode();
        String halka = item.getHalka();
        // Stores the server's insertedOn under a per-user key, e.g. user 42 gets key EDIARY_42;
        // the check-in submit later overwrites the same key with the current date as dd-MM-yyyy.
        Utility.setSetting(this, "EDIARY_" + getRegisteredUserId(), insertedOn);
        if (remark == null) {
            layoutStep2.setVisibility(View.GONE);
            layoutStep1.setVisibility(View.VISIBLE);
        } else {
            layoutStep2.setVisibility(View.VISIBLE);
            layoutStep1.setVisibility(View.GONE);
            etWorkInput.setText(remark);
            etWorkInput.requestFocus();
            tvfilledDate.setText(String.format("%s %s", getText(R.string.txt_checkin_date), insertedOn));


            tvFilledVillage.setText(String.format("%s %s (%s)", getText(R.string.txt_checkin_village), village, bhuCode));
            tvFilledHalka.setText(String.format("%s %s", getText(R.string.txt_checkin_halka), halka));

        }
    }

    /**
     * Reads the registration row on each call, so dbHelper must already be set.
     */
    private String getRegisteredUserId() {
        RegistrationDto regInfo = dbHelper.getRegistrationDetail();
        return regInfo.getUserId();
    }

    private void setToolbar() {
        Toolbar toolbar = findViewById(R.id.header);

        Date dNow = new Date();
        // Locale.ENGLISH keeps the month abbreviation in English whatever the device language.
        SimpleDateFormat ft = new SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH);
        toolbar.setTitle(getString(R.string.txt_ediary) + " (" + ft.format(dNow) + ")");
        setSupportActionBar(toolbar);

        // setSupportActionBar has just run, so an action bar is expected; requireNonNull throws
        // here instead of failing later.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationIcon(ContextCompat.getDrawable(EDiaryActivity.this, R.drawable.ic_back_arrow));
        toolbar.setNavigationOnClickListener(view -> onBackPressed());
    }


    private void initViews() {
        etWorkInput = findViewById(R.id.et_work_input);
        layoutStep1 = findViewById(R.id.cl1);
        layoutStep2 = findViewById(R.id.cl2);
        ivCapture = findViewById(R.id.iv_capture);
        ivCaptured = findViewById(R.id.iv_captured);
        btnSubmit = findViewById(R.id.btn_submit);
        tvLocation = findViewById(R.id.tv_location_details);
        txtAppVersion = findViewById(R.id.txt_app_version);
        txtAppVersion.setText(String.format("वर्जन \n%s", "5.0.3"));

        tvfilledDate = findViewById(R.id.tv_filled_date);
        tvFilledVillage = findViewById(R.id.tv_filled_village);
        tvFilledHalka = findViewById(R.id.tv_filled_halka);
        tvUserName = findViewById(R.id.tv_user_name);
        // Assigned before the village and registration lookups below, and before onStatusCheck
        // runs in onCreate.
        dbHelper = DatabaseHelper.getInstance(this);

        ArrayList<VillageDto> listVillages = dbHelper.getVillageRecord();
        // Sized to the list, so an empty village table gives an empty array, which
        // checkUserLocationOffline handles by sending an empty AdminUnitCode.
        villageList = new String[listVillages.size()];
        for (int i = 0; i < villageList.length; i++) {
            VillageDto dto = listVillages.get(i);
            villageList[i] = dto.getVillagecode();
        }
        // decodeFile returns null for a missing file, which leaves the preview without an image.
        setImageCheckinPreview(getCacheDir().getPath() + "/" + EDIARYIMAGEFILENAME);


        //SET user info
        RegistrationDto regInfo = dbHelper.getRegistrationDetail();
        String name = String.format("%s%s(%s)", getString(R.string.user_name), regInfo.getUsername(), regInfo.getUserId());
        tvUserName.setText(name);
    }


    private void setClickListeners() {
        // The capture screen is expected to return the image path in the IMAGE_PATH extra, read in
        // onActivityResult.
        ivCapture.setOnClickListener(view -> {
            Intent intent = new Intent(EDiaryActivity.this, EyesActivity.class);
            startActivityForResult(intent, REQUEST_CAPTURE_EDIARY_IMAGE);
        });

        btnSubmit.setOnClickListener(view -> {
            // The visible layout tells the button which step it is on; loadView is the only place
            // that switches them.
            if (layoutStep1.getVisibility() == View.VISIBLE) {
                if (checkMandatoryFields(STEPS.UPLOAD_USER_INFO)) {
                    // The check-in is only queued as background work, and the stored date is
                    // updated right away, before that work has run or succeeded.
                    checkUserLocationOffline(latitude, longitude, imagePath);

                    //UPDATE DATE
                    Calendar now = Calendar.getInstance();
                    SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yyyy");
                    String formattedDate = formatter.format(now.getTime());
                    Utility.setSetting(EDiaryActivity.this, "EDIARY_" + getRegisteredUserId(), formattedDate);
                }
            } else {
                // Step 2 path, reached only when layoutStep1 is GONE; INVISIBLE would match
                // neither branch.
                if (layoutStep1.getVisibility() == View.GONE) {
                    if (checkMandatoryFields(STEPS.SUBMIT_WORK_INPUT)) {
                        uploadTodaysDataOffline();
                    }
                }
            }

        });
    }

    /**
     * method used for check mandatory field on UI
     *
     * @param step STEP.UPLOAD_USER_INFO || SUBMIT_WORK_INPUT
     * @return true || false
     */
    private boolean checkMandatoryFields(STEPS step) {
        // Read up front for both steps though only SUBMIT_WORK_INPUT uses it; trimming means a
        // remark of only spaces counts as empty.
        String remarks = etWorkInput.getText().toString().trim();

        if (STEPS.UPLOAD_USER_INFO.equals(step)) {
            // The location check comes first, so with no fix and no selfie the user sees only the
            // wait message.
            if (!isLocationReady) {
                showToast("कृपया प्रतीक्षा करें! आपके वर्तमान स्थान की स्थिति प्राप्त की जा रही है।");
                return false;
            }
            if (imagePath.equals("")) {
                Toast.makeText(EDiaryActivity.this, "कृपया सेल्फी इमेज अपलोड करें", Toast.LENGTH_SHORT).show();
                return false;
            }
            return true;
        }

        if (STEPS.SUBMIT_WORK_INPUT.equals(step)) {
            if (remarks.equals("")) {
                Toast.makeText(EDiaryActivity.this, "कृपया आज के किये गए कार्य का विवरण प्रदान करें", Toast.LENGTH_SHORT).show();
                etWorkInput.requestFocus();
                return false;
            }
            return true;
        }
        // A null step matches neither branch and passes.
        return true;
    }

    /**
     * Sends the day's remark through ApiCallWorker with BHUCODE and DISTCODE fixed at "0",
     * IS_INSIDE at 9 and an empty S3IMAGEPATH; unlike the check-in request it sets no REQUEST_TYPE
     * key.
     */
    private void uploadTodaysDataOffline() {
        dbHelper = new DatabaseHelper(this);
        String userId = dbHelper.getRegistrationDetail().getUserId();

        String strUserRemarks = etWorkInput.getText().toString().trim();

        try {
            JSONObject workManaJsonObj = new JSONObject();
            workManaJsonObj.put("UserID", userId);

            // The CONNECTED constraint lets the work wait until the device has a network, so the
            // remark can be submitted offline and sent later.
            OneTimeWorkRequest workRequest = new OneTimeWorkRequest.Builder(ApiCallWorker.class)
                    .setInputData(new Data.Builder()
                            .putString("USERID", userId)
                            .putString("BHUCODE", "0")
                            .putString("DISTCODE", "0")
                            .putString("LAT", latitude)
                            .putString("LONGI", longitude)
                            .putInt("IS_INSIDE", 9)
                            .putString("S3IMAGEPATH", "")
                            .putString("REMARKS", strUserRemarks)
                            .build())
                    .setConstraints(new androidx.work.Constraints.Builder()
                            .setRequiredNetworkType(androidx.work.NetworkType.CONNECTED)
                            .build()).build();
            WorkManager.getInstance(EDiaryActivity.this).enqueue(workRequest);
            // Observing with the activity as owner means the result alert only shows while this
            // screen is alive; if it closes first, the enqueued work still runs but no alert
            // appears.
            WorkManager.getInstance(EDiaryActivity.this)
                    .getWorkInfoByIdLiveData(workRequest.getId())
                    .observe(EDiaryActivity.this, workInfo -> {
                        // isFinished covers SUCCEEDED, FAILED and CANCELLED, so ENQUEUED, RUNNING
                        // and BLOCKED updates are ignored.
                        if (workInfo != null && workInfo.getState().isFinished()) {
                            if (workInfo.getState() == WorkInfo.State.SUCCEEDED) {
                                showAlert(EDiaryActivity.this, getString(R.string.txt_checkin_popup), true);
                            } else {
                                Log.d(TAG, "REMARKS UPDATE FAILED");
                            }
                        }
                    });
        } catch (Exception ex) {
            // put on a JSONObject can throw JSONException; any failure here is only printed, with
            // no message to the user.
            ex.printStackTrace();
        }
    }

    /**
     * Queues the check-in as a LOCATION_CHECK work request carrying the current coordinates, the
     * local selfie path, the user and district codes and every village code; on success it fetches
     * the status again so loadView can show the new state.
     */
    private void checkUserLocationOffline(String strCurrentLatitude, String strCurrentLongitude, String strImagePath) {
        dbHelper = new DatabaseHelper(this);
        RegistrationDto regInfo = dbHelper.getRegistrationDetail();
        String userId = regInfo.getUserId();
        String distCode = regInfo.getDistcode();

        //For S3
        String strApproxLatlng = userId + "_" + System.currentTimeMillis();

        OneTimeWorkRequest workRequest = new OneTimeWorkRequest.Builder(ApiCallWorker.class)
                .setInputData(new Data.Builder()
                        .putString("REQUEST_TYPE", "LOCATION_CHECK")
                        .putString("CURRENT_LATITUDE", strCurrentLatitude)
                        .putString("CURRENT_LONGITUDE", strCurrentLongitude)
                        .putString("AdminUnitCode", villageList.length > 0 ? villageList[0] : "")
                        .putString("AdminUnitType", "Village")
                        .putString("S3IMAGEPATH", strApproxLatlng)
                        .putString("IMAGEPATH", strImagePath)
                        .putString("USERID", userId)
                        .putString("DIST_CODE", distCode)
                        .putStringArray("VILLAGE_LIST", villageList)
                        .build())
                .setConstraints(new androidx.work.Constraints.Builder()
                        .setRequiredNetworkType(androidx.work.NetworkType.CONNECTED)
                        .build()).build();
        WorkManager.getInstance(EDiaryActivity.this)
                .enqueue(workRequest);

        WorkManager.getInstance(EDiaryActivity.this)
                .getWorkInfoByIdLiveData(workRequest.getId())
                .observe(EDiaryActivity.this, workInfo -> {
                    if (workInfo != null && workInfo.getState().isFinished()) {
                        if (workInfo.getState() == WorkInfo.State.SUCCEEDED) {
                            showAlert(EDiaryActivity.this, this.getString(R.string.upload_data_successfully), true);
                            onStatusCheck();
                        } else {
                            //LOCATION NOT UPDATED
                            Toast.makeText(EDiaryActivity.this, "Succeed", Toast.LENGTH_SHORT).show();
                        }
                    }
                });

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled or failed capture leaves imagePath as it was, so an earlier selfie still
        // counts.
        if (requestCode == REQUEST_CAPTURE_EDIARY_IMAGE && resultCode == RESULT_OK) {
            if (data != null) {
                Bundle bundle = data.getExtras();
                if (bundle != null) {
                    // A result without an IMAGE_PATH extra sets imagePath back to empty, which
                    // blocks the check-in again.
                    imagePath = bundle.getString("IMAGE_PATH", "");
                    setImagePreview(imagePath);
                }
            }
        }

    }

    /**
     * Shows the new selfie in both the capture view and the zoomable preview; decodeFile returns
     * null for an unreadable file instead of throwing, which clears both views.
     */
    private void setImagePreview(String imagePath) {
        try {
            Bitmap myBitmap = BitmapFactory.decodeFile(imagePath);
            ivCapture.setImageBitmap(myBitmap);
            ivCaptured.setImageBitmap(myBitmap);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills only the zoomable preview, used at start for the cached check-in image.
     */
    private void setImageCheckinPreview(String imagePath) {
        try {
            Bitmap myBitmap = BitmapFactory.decodeFile(imagePath);
            ivCaptured.setImageBitmap(myBitmap);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts true and ANDs in each check, so one denied permission makes the result false.
     */
    private boolean allPermissionsGranted() {
        boolean allPermissionsGranted = true;
        for (String permission : requiredPermissions) {
            allPermissionsGranted = allPermissionsGranted && ContextCompat.checkSelfPermission(EDiaryActivity.this, permission) == PackageManager.PERMISSION_GRANTED;
        }
        return allPermissionsGranted;
    }

    private void setPermissions() {
        requiredPermissions[0] = Manifest.permission.CAMERA;
        requiredPermissions[1] = Manifest.permission.WRITE_EXTERNAL_STORAGE;
        requiredPermissions[2] = Manifest.permission.READ_EXTERNAL_STORAGE;
        requiredPermissions[3] = Manifest.permission.ACCESS_FINE_LOCATION;
        requiredPermissions[4] = Manifest.permission.ACCESS_COARSE_LOCATION;
        requiredPermissions[5] = Manifest.permission.ACCESS_COARSE_LOCATION;
    }

    /**
     * Either location permission is enough; without both it returns before creating the client,
     * leaving fusedLocationClient and locationCallback null.
     */
    private void getUserLocation() {
        boolean fineLocationPermission = ActivityCompat.checkSelfPermission(EDiaryActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        boolean coarseLocationPermission = ActivityCompat.checkSelfPermission(EDiaryActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;

        if (!fineLocationPermission && !coarseLocationPermission)
            return;

        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        // Interval 2 * 1000 = 2000 ms at high accuracy. onDestroy removes the callback, so
        // updates keep arriving until then.
        LocationRequest request = new LocationRequest.Builder(2 * 1000).setPriority(Priority.PRIORITY_HIGH_ACCURACY).build();

        locationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(@NonNull LocationResult locationResult) {
                // A batch can hold several fixes; each non-mock one overwrites the fields, so the
                // last one wins.
                for (Location location : locationResult.getLocations()) {
                    if (location != null) {
                        // A mock fix shows an alert and stops this batch, leaving the previous
                        // coordinates and isLocationReady as they were; later batches are still
                        // delivered.
                        if (location.isFromMockProvider()) {
                            showAlert(EDiaryActivity.this, "कृपया MOCK लोकेशन निष्क्रिय करें", true);
                            return;
                        }
                        isLocationReady = true;
                        latitude = String.valueOf(location.getLatitude());
                        longitude = String.valueOf(location.getLongitude());

                        displayAddress(location);
                    }
                }
            }
        };
        fusedLocationClient.requestLocationUpdates(request, locationCallback, null);
    }

    private void displayAddress(Location location) {
        // Asks for at most one result for each location update; only its first address line is
        // shown.
        Geocoder geocoder = new Geocoder(EDiaryActivity.this, Locale.getDefault());
        try {
            List<Address> addresses = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            if (addresses != null && addresses.size() > 0) {
                Address address = addresses.get(0);
                String line = address.getAddressLine(0);

                tvLocation.setText(String.format("%s", line));
            } else {
                // With no match, the coordinates stored just before this call are shown instead;
                // the catch below does the same after any lookup error.
                tvLocation.setText(String.format("No address found \nअक्षांश : %s\nदेशान्तर : %s", latitude, longitude));
            }
        } catch (Exception e) {
            e.printStackTrace();
            tvLocation.setText(String.format("Error fetching address  \nअक्षांश : %s\nदेशान्तर : %s", latitude, longitude));
        }
    }

    /**
     * The two submit steps that checkMandatoryFields validates.
     */
    enum STEPS {
        UPLOAD_USER_INFO, SUBMIT_WORK_INPUT
    }
}
