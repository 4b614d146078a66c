/*
 * Records a daily diary entry for a chosen village and posts it to a remote service. The entry
 * holds a selfie image path, a work description and the current GPS position. Startup fills the
 * village spinner from the local database, asks for permissions and starts continuous location
 * updates that keep latitude, longitude and the shown address current. Picking a village sends the
 * current position to a containment check whose answer sets onLocation. Submit then needs a
 * village, an image and text, plus either onLocation or the "0" entry. A successful insert stores
 * today's date under a per-village preference key, which onStatusCheck reads to lock submit for
 * that village for the rest of the day.
 */
package brivotia.revenue.app.diary;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.chivorn.smartmaterialspinner.SmartMaterialSpinner;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import brivotia.revenue.app.R;
import brivotia.revenue.app.b1vaachan.response.B1DataInsertResponse;
import brivotia.revenue.app.diary.data.remote.model.ResponseCheckPoint;
import brivotia.revenue.app.diary.ui.activities.EyesActivity;
import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.girdavari.dto.CheckPointWithVillageResponse;
import brivotia.revenue.app.girdavari.dto.RegistrationDto;
import brivotia.revenue.app.girdavari.dto.VillageDto;
import brivotia.revenue.app.girdavari.utils.Utility;
import brivotia.revenue.app.helper.BaseActivity;
import brivotia.revenue.app.retrofit.RestClient;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EDiaryActivity extends BaseActivity {

    //region: diverse variables
    EditText etWorkInput;
    ImageView ivCapture;
    Button btnSubmit;
    TextView tvLocation;
    SmartMaterialSpinner spnSelectVillage;
    TextView txtAppVersion;
    /**
     * Request code that pairs the EyesActivity launch with its result in onActivityResult; any
     * other code is ignored there.
     */
    private static final int REQUEST_CAPTURE_EDIARY_IMAGE = 801;

    /**
     * Prefix of the per-village preference key, built by plain concatenation: village code "1234"
     * gives "LAST_ENTRY1234", and a null code gives "LAST_ENTRYnull".
     */
    private static final String LAST_ENTRY = "LAST_ENTRY";
    /**
     * Kept as strings and sent as they are; they stay "0.0" until the first location fix, so a
     * containment check made before then sends 0.0,0.0.
     */
    String latitude = "0.0";
    String longitude = "0.0";
    /**
     * Only the geoportal response in checkUserLocation sets this; uploadTodaysData sends "1" only
     * for the exact text "true", so the empty default sends "0".
     */
    String isInside="";
    /**
     * Empty means no image has been captured yet, and checkMandatoryFields refuses submit while it
     * stays empty.
     */
    private String imagePath = "";
    private String workInput = "";
    private String selectedVillageCode;
    /**
     * Holds the database villages plus the appended "0" entry; spinner positions index straight
     * into this list because the adapter wraps it.
     */
    private ArrayList<VillageDto> mList=null;
    /**
     * True only after the containment check for the currently selected village answered inside;
     * each new selection resets it to false before its own check runs.
     */
    private boolean onLocation = false;

    //endregion

    //region: Location
    private FusedLocationProviderClient mFusedLocationClient;
    private LocationCallback locationCallback;
    //endregion

    //region: Camera permissions
    private String[] requiredPermissions = new String[6];
    private final int REQUEST_CODE_PERMISSIONS = 20;
    //endregion
    DatabaseHelper dbHelper;

    //region: Activity overriden methods
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_ediary);

        setToolbar();
        // initViews must run before setClickListeners and onStatusCheck, because both use
        // btnSubmit and the spinner it looks up.
        initViews();
        setClickListeners();

        // Runs before any village is selected, so selectedVillageCode is still null when the key
        // is built; each village selection checks again.
        onStatusCheck();

        // setPermissions fills the array that both allPermissionsGranted and the permission
        // request read.
        setPermissions();
        if (allPermissionsGranted()) {
            // When everything is already granted, updates start at once; otherwise the request
            // result arrives in onRequestPermissionsResult, which tries again.
            getUserLocation();
        } else {
            ActivityCompat.requestPermissions(this, requiredPermissions, REQUEST_CODE_PERMISSIONS);
        }

    }

    /**
     * Locks submit when the stored date equals today's LocalDate.toString() in ISO yyyy-MM-dd
     * form, so the lock lasts one calendar day. Any other value, including the "" default,
     * re-enables the button.
     */
    private void onStatusCheck() {
        LocalDate date = LocalDate.now();
        String lastDate = Utility.getSetting(this, LAST_ENTRY + selectedVillageCode, "");
        if(lastDate.equals(date.toString())){
            btnSubmit.setText("जमा पूर्ण हो चुका है");
            btnSubmit.setEnabled(false);
        }else{
            btnSubmit.setText(R.string.txt_submit);
            btnSubmit.setEnabled(true);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CODE_PERMISSIONS) {
            // Runs whatever the grant results are; getUserLocation returns early on its own when
            // neither location permission was granted.
            getUserLocation();
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the updates so the callback no longer writes into a finished activity; the null
        // checks cover the case where getUserLocation returned before creating them.
        if (mFusedLocationClient != null && locationCallback != null) {
            mFusedLocationClient.removeLocationUpdates(locationCallback);
        }
        super.onDestroy();
    }


    //endregion

    private void setToolbar() {
        Toolbar toolbar = findViewById(R.id.header);
        toolbar.setTitle(getString(R.string.txt_ediary));
        setSupportActionBar(toolbar);
        // setSupportActionBar has just installed the toolbar, so the action bar is present here.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationIcon(ContextCompat.getDrawable(EDiaryActivity.this, R.drawable.ic_back_arrow));
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
    }

    private void initViews() {

        etWorkInput = findViewById(R.id.et_work_input);
        ivCapture = findViewById(R.id.iv_capture);
        btnSubmit = findViewById(R.id.btn_submit);
        tvLocation = findViewById(R.id.tv_location_details);
        spnSelectVillage = findViewById(R.id.sp_village);
        txtAppVersion = (TextView) findViewById(R.id.txt_app_version);
        txtAppVersion.setText("वर्जन \n3.9.4");

        dbHelper = DatabaseHelper.getInstance(this);

        // The stored village list is used as returned, and a fallback entry is appended after it.
        mList = dbHelper.getVillageRecord();

        VillageDto defaultVillage = new VillageDto();
        defaultVillage.setVillagename("अन्य स्थान");
        // Code "0" marks the fallback entry: selecting it skips the containment check, and submit
        // then does not require onLocation.
        defaultVillage.setVillagecode("0");
        mList.add(defaultVillage);

        // ArrayAdapter shows each row through VillageDto.toString().
        ArrayAdapter<VillageDto> adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, mList);
        spnSelectVillage.setAdapter(adapter);

    }

    private void setClickListeners() {

        // The captured image comes back through onActivityResult as the IMAGE_PATH extra.
        ivCapture.setOnClickListener(view ->
                startActivityForResult(new Intent(this, EyesActivity.class),REQUEST_CAPTURE_EDIARY_IMAGE)
        );

        btnSubmit.setOnClickListener(view -> {
            if (checkMandatoryFields()) {
                // The "0" entry may always submit; any real village needs onLocation set true by
                // the latest containment check.
                if (onLocation || "0".equals(selectedVillageCode)) {
                    uploadTodaysData();
                } else {
                    Toast.makeText(EDiaryActivity.this, "आप गांव के स्थान से बाहर हैं! कृपया स्थान पर पहुंचें और पुनः प्रयास करें", Toast.LENGTH_SHORT).show();
                }
            }
        });
        spnSelectVillage.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Position i indexes mList directly because the adapter was built from that same
                // list.
                if(mList != null && mList.size() > 0) {
                    selectedVillageCode = mList.get(i).getVillagecode();
                    // The daily lock is checked again for the newly selected village, since the
                    // key depends on its code.
                    onStatusCheck();
                    onLocation = false;
                    String villageLGD = mList.get(i).getVillagecode();
                    JSONObject jsonObject = null;
                    // Only real villages are checked; the body carries the current latitude and
                    // longitude strings, so picking a village before the first fix checks the
                    // point 0.0,0.0.
                    if (!villageLGD.equals("0")) {
                        try {
                            jsonObject = new JSONObject();
                            jsonObject.put("AdminUnitType", "Village");
                            jsonObject.put("AdminUnitCode", villageLGD);
                            jsonObject.put("currentLat", latitude);
                            jsonObject.put("currentLong", longitude);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        showProgress();
                        RestClient restClient = new RestClient(getApplicationContext());
                        Call<ResponseCheckPoint> responseCheckPointCall =
                                restClient.getWebService().checkLatLongWithinLGD(Utility.convertJsonToRequestBody(jsonObject));
                        // The call is asynchronous, and onLocation stays false until the response
                        // arrives, so a submit pressed before then is refused with the
                        // out-of-village toast.
                        responseCheckPointCall.enqueue(new Callback<ResponseCheckPoint>() {
                            @Override
                            public void onResponse(Call<ResponseCheckPoint> call, Response<ResponseCheckPoint> response) {
                                try {
                                    if (response != null) {
                                        // On an error status the body can be null; the resulting
                                        // exception is caught below, the progress is dismissed,
                                        // and onLocation stays false.
                                        if (!response.body().isContainsInAdminUnit()) {
                                            showAlert(EDiaryActivity.this, "आप गांव के स्थान से बाहर हैं! कृपया स्थान पर पहुंचें और पुनः प्रयास करें", true);
                                            onLocation = false;
                                        } else {
                                            onLocation = true;
                                        }
                                    }
                                    dismissProgress();
                                } catch (Exception e) {
                                    dismissProgress();
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onFailure(Call<ResponseCheckPoint> call, Throwable t) {
                                // A network failure leaves onLocation false, so submit stays
                                // blocked for this village until it is selected again.
                                dismissProgress();
                            }
                        });
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        etWorkInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Typing before a village is chosen shows a toast, clears focus and hides the
                // keyboard; text already typed is kept.
                if(selectedVillageCode == null || selectedVillageCode.equals("") ) {
                    Toast.makeText(EDiaryActivity.this, "कृपया पहले ग्राम का चयन करें", Toast.LENGTH_SHORT).show();
                    etWorkInput.clearFocus();
                    InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputMethodManager.hideSoftInputFromWindow(etWorkInput.getWindowToken(), 0);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    private boolean checkMandatoryFields() {

        // Reads the selection again from the spinner rather than trusting selectedVillageCode, so
        // the value sent matches what is shown.
        VillageDto villageDto = (VillageDto) spnSelectVillage.getSelectedItem();
        if(villageDto == null){
            selectedVillageCode = "";
        }else {
            selectedVillageCode = villageDto.getVillagecode();
        }
        workInput = etWorkInput.getText().toString().trim();

        // Checks run in order village, image, text; only the first missing item is reported, and
        // the method returns false.
        if (selectedVillageCode == null || selectedVillageCode.equals("")) {
            Toast.makeText(this, "कृपया ग्राम चुने", Toast.LENGTH_SHORT).show();
            return false;
        } else {
            if (imagePath.equals("")) {
                Toast.makeText(this, "कृपया सेल्फी इमेज अपलोड करें", Toast.LENGTH_SHORT).show();
                return false;
            } else {
                if (workInput.equals("")) {
                    Toast.makeText(this, "कृपया आज के किये गए कार्य का विवरण प्रदान करें", Toast.LENGTH_SHORT).show();
                    etWorkInput.requestFocus();
                    return false;
                } else {
                    Toast.makeText(this, "Selected Village code"+selectedVillageCode, Toast.LENGTH_SHORT).show();
                    return true;
                }
            }
        }

    }

    /**
     * Builds the request from the stored registration record (district and user id), the selected
     * village code, the current coordinates, the isInside flag and the trimmed work text, then
     * posts it asynchronously.
     */
    private void uploadTodaysData() {

        JSONObject jsonObject = null;

        try {
            jsonObject = new JSONObject();
            dbHelper = new DatabaseHelper(this);
            RegistrationDto registrationDto = dbHelper.getRegistrationDetail();
            jsonObject.put("DistCode", registrationDto.getDistcode());
            jsonObject.put("UserID", registrationDto.getUserId());
            jsonObject.put("BhuCode", selectedVillageCode);
            jsonObject.put("Latitude", latitude);
            jsonObject.put("Longitude", longitude);
            // isInside stays empty unless checkUserLocation got a "true" answer, so this path
            // usually sends "0".
            if(isInside.equals("true")) jsonObject.put("Is_InSide_WorkArea","1");
            else jsonObject.put("Is_InSide_WorkArea","0");
            jsonObject.put("Remark", workInput);
            jsonObject.put("ImageS3Path", "/Diary/Patwari/355010/Img-23322065");
        } catch (Exception e) {
            e.printStackTrace();
        }

       // The progress dialog is dismissed in both callbacks, whether the call succeeds or fails.
       showProgress();
        RestClient restClient = new RestClient(getApplicationContext());
        Call<B1DataInsertResponse> dataInsertResponseCall =
                restClient.getWebService().Insert_eDiary_Attendance(Utility.convertJsonToRequestBody(jsonObject));
        dataInsertResponseCall.enqueue(new Callback<B1DataInsertResponse>() {
            @Override
            public void onResponse(Call<B1DataInsertResponse> call, Response<B1DataInsertResponse> response) {
                dismissProgress();
                B1DataInsertResponse b1DataInsertResponse = response.body();
                if (b1DataInsertResponse != null) {
                    showToast(b1DataInsertResponse.getResponseMessage());
                    // Success is detected only by matching the message text, ignoring case. Only
                    // then is today's date saved for this village and the button locked; any other
                    // message is shown but leaves submit enabled.
                    if (b1DataInsertResponse.getResponseMessage().
                            equalsIgnoreCase("Insert Successfully")) {
                        LocalDate date = LocalDate.now();
                        Utility.setSetting(EDiaryActivity.this, LAST_ENTRY+selectedVillageCode, date.toString());
                        onStatusCheck();
                    }
                } else {
                   // A null body, such as on an HTTP error, shows the HTTP status message in an
                   // alert instead.
                   showAlert(EDiaryActivity.this, response.message(), false);
                }
            }

            @Override
            public void onFailure(Call<B1DataInsertResponse> call, Throwable t) {
                dismissProgress();
                showToast("Error! " + t.toString());
            }
        });
    }

    /**
     * Posts the coordinates and the village code to a separate geoportal base URL. When the
     * response code is "200" and the type is "true", it stores isInside and uploads the entry. Any
     * other type shows the boundary alert, and any other code is shown as a toast.
     */
    private String checkUserLocation(String currentLat, String currentLong) {

        JSONObject jsonObject = null;

        try {
            jsonObject = new JSONObject();
            jsonObject.put("currentLat", currentLat);
            jsonObject.put("currentLong", currentLong);
            jsonObject.put("villageLGD", selectedVillageCode);
        } catch (Exception e) {
            e.printStackTrace();
        }

       showProgress();
        RestClient restClient = new RestClient(getApplicationContext(), "https://geoportal.mp.gov.in/GetVillageInfoOfPoint/RestServiceImpl.svc/");
        Call<CheckPointWithVillageResponse> checkPointWithVillageResponseCall = restClient.getWebService().CheckPointWithVillage(Utility.convertJsonToRequestBody(jsonObject));
        checkPointWithVillageResponseCall.enqueue(new Callback<CheckPointWithVillageResponse>() {
            @Override
            public void onResponse(Call<CheckPointWithVillageResponse> call, Response<CheckPointWithVillageResponse> response) {
                dismissProgress();
                CheckPointWithVillageResponse checkPointWithVillageResponse = response.body();
               if(checkPointWithVillageResponse != null){
                   try {
                       if(checkPointWithVillageResponse.getResponseCode().equalsIgnoreCase("200")) {

                           // isInside is stored before uploadTodaysData runs so that the upload
                           // sends "1" for Is_InSide_WorkArea.
                           isInside = checkPointWithVillageResponse.getResponseType();
                           if(checkPointWithVillageResponse.getResponseType().equals("true")){
                               showToast(""+checkPointWithVillageResponse.getResponseType().equals("true"));
                               if(isInside.equals("true")){
                                   uploadTodaysData();
                               }else
                                   showToast("false");
                           }else{
                               // Show alert here.
                               showAlert(EDiaryActivity.this, "डिजिटल क्रॉप सर्वे  करने हेतु कृपया चुने हुए गाँव की सीमा के अंदर जाएँ ", false);
                           }
                       }else
                           showToast(""+checkPointWithVillageResponse.getResponseCode());
                   } catch (Exception e) {
                       // Any exception while reading the response fields is printed and ignored,
                       // so no upload happens.
                       e.printStackTrace();
                   }
               }else
                   showToast(""+response.code());
            }

            @Override
            public void onFailure(Call<CheckPointWithVillageResponse> call, Throwable t) {
                dismissProgress();
                showToast("Error! " + t.toString());
            }
        });
        return isInside;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful capture from EyesActivity is handled; a cancelled capture keeps the
        // previous imagePath and preview.
        if (requestCode == REQUEST_CAPTURE_EDIARY_IMAGE && resultCode == Activity.RESULT_OK) {
            if(data != null){
                Bundle bundle = data.getExtras();
                if(bundle != null){
                    // A missing extra yields "", which keeps submit blocked by the image check.
                    imagePath = bundle.getString("IMAGE_PATH", "");
                    setImagePreview(imagePath);
                }
            }
        }
    }

    private void setImagePreview(String imagePath) {
        // BitmapFactory.decodeFile returns null for a file it cannot decode, and
        // setImageBitmap(null) then clears the preview.
        Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
        ivCapture.setImageBitmap(bitmap);
    }

    //region: Camera permissions methods
    private boolean allPermissionsGranted() {
        // Returns false at the first permission that is not granted, and true only when every
        // entry is granted.
        boolean permissionStatus = false;
        for (String permission : requiredPermissions) {
            int status = ContextCompat.checkSelfPermission(this, permission);
            permissionStatus = status == PackageManager.PERMISSION_GRANTED;
            if (!permissionStatus) return false;
        }
        return permissionStatus;
    }

    private void setPermissions() {
        requiredPermissions[0] = Manifest.permission.CAMERA;
        requiredPermissions[1] = Manifest.permission.WRITE_EXTERNAL_STORAGE;
        requiredPermissions[2] = Manifest.permission.READ_EXTERNAL_STORAGE;
        requiredPermissions[3] = Manifest.permission.ACCESS_FINE_LOCATION;
        requiredPermissions[4] = Manifest.permission.ACCESS_COARSE_LOCATION;
        requiredPermissions[5] = Manifest.permission.ACCESS_COARSE_LOCATION;
    }

    //endregion

    //region: get Location
    private void getUserLocation() {
        // Continues when either fine or coarse location is granted; it stops only when both are
        // denied.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        // Asks for high-accuracy fixes at about a 2000 ms interval.
        LocationRequest request = new LocationRequest.Builder(2000).setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY).build();
        locationCallback = new LocationCallback() {
            @SuppressLint("MissingSuperCall")
            @Override
            public void onLocationResult(LocationResult locationResult) {
                // Each fix in a batch overwrites the coordinates, so the last one wins. A mock fix
                // raises an alert and drops the rest of the batch, leaving the earlier coordinates
                // as they were.
                for (Location location : locationResult.getLocations()) {
                    if (location != null) {
                        if (location.isFromMockProvider()) {

                            showAlert(EDiaryActivity.this, "कृपया MOCK लोकेशन निष्क्रिय करें", true);
                            return;
                        } else {
                            latitude = location.getLatitude() + "";
                            longitude = location.getLongitude() + "";
                            displayAddress(location);
                        }
                    }
                }
            }
        };
        // A null Looper makes updates arrive on the calling thread's looper, the main thread here,
        // so the callback may touch views directly.
        mFusedLocationClient.requestLocationUpdates(request, locationCallback, null /* Looper */);
    }

    @SuppressLint("SetTextI18n")
    private void displayAddress(Location location) {
        Geocoder geocoder = new Geocoder(this, Locale.getDefault());
        List<Address> addresses;
        try {
            // A blocking Geocoder lookup of one address runs on every fix; any exception, such as
            // a failed lookup, shows the error text instead of an address.
            addresses = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);

            if (addresses.size() > 0) {
                // Only the first address line of the first result is shown.
                String address = String.format("%s", addresses.get(0).getAddressLine(0));
                tvLocation.setText(address);
            } else {
                tvLocation.setText("No address found");
            }
        } catch (Exception e) {
            e.printStackTrace();
            tvLocation.setText("Error fetching address");
        }
    }
    //endregion


}
