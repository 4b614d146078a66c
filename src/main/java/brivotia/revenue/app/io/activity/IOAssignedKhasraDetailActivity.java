/*
 * Shows one khasra's recorded crops and lets a non-PATWARI user either confirm them with a photo
 * and GPS fix or open an edit screen instead. Khasra details come from intent extras or from the
 * static selection in KhasraListAdapter. DatabaseHelper then supplies the total and sown area, the
 * crop list and the accept/reject status, and onCreate and onResume recompute every card's
 * visibility from these. Accepting needs location permission, non-zero coordinates from the
 * GoogleApiClient and a cropped photo; markAgreeStatus then posts a JSON request through Retrofit,
 * or stores it offline under village code plus khasra number for onResume to resend. A successful
 * post clears that entry, uploads the photo file, marks the local record and finishes with
 * RESULT_OK.
 */
package brivotia.revenue.app.io.activity;

import android.Manifest;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.method.ScrollingMovementMethod;
import android.util.Base64;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.Gson;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import brivotia.revenue.app.R;
import brivotia.revenue.app.dashboard.AppOtpActivity;
import brivotia.revenue.app.girdavari.adapter.CropListAdapter;
import brivotia.revenue.app.girdavari.adapter.KhasraListAdapter;
import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.girdavari.dto.RegistrationDto;
import brivotia.revenue.app.girdavari.dto.SavedCropDto;
import brivotia.revenue.app.girdavari.interfaces.ResultVillages;
import brivotia.revenue.app.girdavari.main.ActivationActivity;
import brivotia.revenue.app.girdavari.utils.MethodUtils;
import brivotia.revenue.app.girdavari.utils.Utility;
import brivotia.revenue.app.helper.BaseActivity;
import brivotia.revenue.app.retrofit.RestClient;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Serves as the click listener for the action buttons, as the ResultVillages receiver through
 * resultVillages, and as the connection listener for the client built in getAPIClientInstance.
 * Those three connection callbacks are empty, so location is read only when getLastLocation is
 * called explicitly.
 */
public class IOAssignedKhasraDetailActivity extends BaseActivity implements View.OnClickListener, ResultVillages,
        GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {


    /**
     * All of these are bound and registered in inIt, but onClick acts only on btnAccept and
     * btnReject; clicks on the rest fall to its default branch.
     */
    Button btnNoChanges, btnAddSeasonalCrop, btnUpload, btnAddYearly, btnAddFruitsCrop, btnAddFellowLand, btn12NoEntry, btnAccept, btnReject;
    TextView txtOwnerName, txtKhasraNo, txtKhasraArea, txtVillageName;
    /**
     * These start as empty strings so comparisons have a value before getIntentData runs. inIt and
     * getIntentData then overwrite them from extras, which gives null for an absent extra.
     * strKhasraSowingArea is later reread from the database in onResume, visibilityOn and
     * visibilityOff.
     */
    String strFarmerName = "", strKhasraNumber = "", strLandType = "", strKhasraSowingArea = "", strKhasraTotalArea = "", strKhasraID = "",
            strVillageCode = "", strVillageName = "", ACTIVITY = "", strGcmToken = "";
    ListView cropListView;
    ImageView cropImage;
    /**
     * Card visibility is the main switch between entry mode for PATWARI users and review mode for
     * everyone else, and it is rewritten on every onResume.
     */
    CardView cardSeasonal, cardYearly, cardFruitCrop, cardFellowLand, card12No, cvAccept, cvReject, cardNoChange;
    DatabaseHelper dbHelper;

    EditText edtMobile;
    /**
     * Loaded once in onCreate. Its user type picks review or entry mode, and its mobile, IMEI and
     * area codes fill requestJson.
     */
    private RegistrationDto registrationDto;
    /**
     * Reused by insertUpdateStatus to hold the intent it starts.
     */
    Intent intent;
    RelativeLayout rlImageCapture;
    SwitchCompat switchToGeoTag;
    /**
     * Mirrors switchToGeoTag. inIt checks and then disables the switch, so this stays true.
     */
    boolean IS_GEOTAG = false;
    String fromWhere = "";
    /**
     * Matched in onActivityResult to pass the camera's result on to the cropper.
     */
    private static final int REQUEST_CODE_CAMERA = 100;
    /**
     * Content URI created in selectImageFromCamera. The camera writes the full photo here, and
     * onActivityResult hands the same URI to CropImage.
     */
    private Uri uri;
    /**
     * Equals LOCATION_CODE (both 4). Permission requests and their result handling use
     * LOCATION_CODE.
     */
    public static final int REQUEST_ACCESS_FINE_LOCATION = 4;
    public static final int REQUEST_ACCESS_COARSE_LOCATION = 5;
    /**
     * Built lazily and connected by displayLocationSettingsRequest, and disconnected in onDestroy.
     * getLastLocation reads nothing while it is null or not yet connected.
     */
    private GoogleApiClient googleApiClient;
    /**
     * Passed to startResolutionForResult. onActivityResult has no case for it, so the settings
     * dialog's outcome falls through to the default branch.
     */
    protected static final int REQUEST_CHECK_SETTINGS = 2;
    private FusedLocationProviderClient mFusedLocationClient;
    /**
     * A value of zero means no fix yet. The accept path refuses to send while either coordinate is
     * exactly 0.0.
     */
    private double lattitude = 0.0, longitude = 0.0;
    /**
     * Base64 JPEG of the cropped photo, set in onActivityResult. An empty string means no photo,
     * which blocks accept.
     */
    private String base64Image = "";
    /**
     * File path of the MediaStore row the camera writes to, found via getRealPathFromURI.
     * requestJson puts it in the request, and codeYouWantToRun uploads from it.
     */
    private String pictureImagePath = "";
    private LocationManager locationManager;
    private boolean isPlacePickerLocation = false;
    /**
     * Request code for the combined fine-and-coarse permission request, matched in
     * onRequestPermissionsResult.
     */
    private static final int LOCATION_CODE = 4;

    /**
     * The order matters here. inIt must run before getIntentData, because it reads ACTIVITY and
     * binds the cards that getIntentData toggles. registrationDto must be loaded before the
     * user-type check at the end. With permission granted, the settings check starts connecting
     * the client, and the getLastLocation call right after it returns early if the connection has
     * not finished.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filled_khasra_detail_supervisor);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");

        fromWhere = getIntent().getStringExtra("fromWhere");
        inIt();
        dbHelper = DatabaseHelper.getInstance(this);
        registrationDto = dbHelper.getRegistrationDetail();
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        // Without a fine or coarse grant, only the permission request is made. Location is fetched
        // later in onRequestPermissionsResult.
        if (!checkLocationPermissions(this)) {
            requestLocationPermission();
        } else {
            displayLocationSettingsRequest(this);
            getLastLocation();
        }
        displayFirebaseRegId();
        getIntentData();
        setData();
        setCropList();


        // Non-PATWARI users review rather than enter data. Accept and reject show while the local
        // status for this village, khasra and "Yes" flag is null, and status "S", written after a
        // successful accept, hides both. Any other status leaves them as the layout set them.
        if (!registrationDto.getUsertype().equalsIgnoreCase("PATWARI")) {
            String acceptOrReject = dbHelper.getAcceptRejectStatus(strVillageCode, strKhasraNumber, "Yes");
            if (acceptOrReject == null) {
                cvAccept.setVisibility(View.VISIBLE);
                cvReject.setVisibility(View.VISIBLE);
            } else if (acceptOrReject.equalsIgnoreCase("S")) {
                cvAccept.setVisibility(View.GONE);
                cvReject.setVisibility(View.GONE);
            }
            // Review mode hides every entry card and the upload button.
            cardNoChange.setVisibility(View.GONE);
            cardSeasonal.setVisibility(View.GONE);
            cardYearly.setVisibility(View.GONE);
            cardFruitCrop.setVisibility(View.GONE);
            card12No.setVisibility(View.GONE);
            cardFellowLand.setVisibility(View.GONE);
            btnUpload.setVisibility(View.GONE);


            // The photo area is made visible only for reviewers. Accept needs it, because
            // btnAccept requires base64Image.
            rlImageCapture.setVisibility(View.VISIBLE);
        } else {
            cvAccept.setVisibility(View.GONE);
            cvReject.setVisibility(View.GONE);
        }

    }

    @Override
    public boolean onSupportNavigateUp() {
        // Closes this screen and returns to whichever activity started it.
        this.finish();
        return super.onSupportNavigateUp();
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_location, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        if (id == R.id.action_home) {
            Intent intent = new Intent(this, IOMisDashboardReportActivity.class);
            // CLEAR_TOP reuses an existing dashboard in the task and removes the activities above
            // it, instead of stacking a new dashboard.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            return true;
        } else if (id == R.id.action_location) {
            displayLocationSettingsRequest(this);
            getLastLocation();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void displayFirebaseRegId() {
        // A token cached in the "ah_firebase" preferences under "regId" is preferred. The live
        // FirebaseInstanceId token is used only when nothing is cached.
        String regId = FirebaseInstanceId.getInstance().getToken();
        SharedPreferences pref = getApplicationContext().getSharedPreferences("ah_firebase", 0);
        String token = pref.getString("regId", null);
        strGcmToken = token != null ? token : regId;
    }

    @Override
    protected void onResume() {
        // onResume runs after onCreate and again after returning from the edit screen. The crop
        // list, both areas and all cards are recomputed from the database each time.
        super.onResume();
        setCropList();
        strKhasraTotalArea = dbHelper.getTotalAreaOfKhasraFromKhasraId(strKhasraID);
        strKhasraSowingArea = dbHelper.getSowingAreaFromKhasraId(strKhasraID, "");
        // An empty sowing area means no crops are recorded. It is treated as "0.0" so parseDouble
        // below has a number.
        if (strKhasraSowingArea.equalsIgnoreCase("")) {
            strKhasraSowingArea = "0.0";
        }
        String IS_UPLOADED = dbHelper.getIsUploadStatusFromKhasraId(strKhasraID, "");
        // A zero sown area goes to visibilityOn, a positive one to visibilityOff with the upload
        // status, and anything else to visibilityOn. Example: sown 1.2 of total 2.0 with status
        // "No" reaches visibilityOff, which shows upload and then hides it again because 1.2 <
        // 2.0, leaving the add-crop cards visible.
        if (!strKhasraSowingArea.equalsIgnoreCase("") && strKhasraSowingArea != null) {
            if (strKhasraSowingArea.equalsIgnoreCase("0.0") || strKhasraSowingArea.equalsIgnoreCase("0")) {
                visibilityOn();
            } else if (Double.parseDouble(strKhasraSowingArea) > 0.0) {
                visibilityOff(IS_UPLOADED);
            } else {
                visibilityOn();
            }
        } else {
            visibilityOn();
        }

        // The no-change card appears only for the land-type literal compared here, and only when
        // total area exceeds sown area; otherwise the 12No card is shown. Example: total 3.0 and
        // sown 1.0 with that type shows no-change, while total 3.0 and sown 3.0 hides it and shows
        // 12No. This runs after visibilityOn/Off and overrides the cardNoChange value they set.
        if (strLandType.equalsIgnoreCase("शासकीय") && !("").equals(strKhasraTotalArea) && !("").equals(strKhasraSowingArea) && Double.parseDouble(strKhasraTotalArea) > Double.parseDouble(strKhasraSowingArea)) {
            cardNoChange.setVisibility(View.VISIBLE);
        } else {
            cardNoChange.setVisibility(View.GONE);
            card12No.setVisibility(View.VISIBLE);
        }

        // This repeats onCreate's review/entry switch, because the steps above can re-show entry
        // cards. It must stay after them so it wins for non-PATWARI users.
        if (!registrationDto.getUsertype().equalsIgnoreCase("PATWARI")) {
            String acceptOrReject = dbHelper.getAcceptRejectStatus(strVillageCode, strKhasraNumber, "Yes");
            if (acceptOrReject == null) {
                cvAccept.setVisibility(View.VISIBLE);
                cvReject.setVisibility(View.VISIBLE);
            } else if (acceptOrReject.equalsIgnoreCase("S")) {
                cvAccept.setVisibility(View.GONE);
                cvReject.setVisibility(View.GONE);
            }
            cardNoChange.setVisibility(View.GONE);
            cardSeasonal.setVisibility(View.GONE);
            cardYearly.setVisibility(View.GONE);
            cardFruitCrop.setVisibility(View.GONE);
            card12No.setVisibility(View.GONE);
            cardFellowLand.setVisibility(View.GONE);
            btnUpload.setVisibility(View.GONE);
        } else {
            cvAccept.setVisibility(View.GONE);
            cvReject.setVisibility(View.GONE);
        }

        // A request saved while offline is sent again
        String mainCropData = Utility.getSetting(this, strVillageCode + strKhasraNumber, "");
        // The key joins village code and khasra number, e.g. "V01" and "45/2" give "V0145/2".
        // markAgreeStatus itself prefers this saved JSON over a freshly built request.
        if (!mainCropData.equalsIgnoreCase("") && Utility.isConnectingToInternet(this)) {
            markAgreeStatus();
        }

    }

    /**
     * Reads the ACTIVITY and village extras and binds every view. It must run before
     * getIntentData, which branches on ACTIVITY and toggles cards bound here.
     */
    private void inIt() {
        ACTIVITY = getIntent().getStringExtra("ACTIVITY");
        strVillageName = getIntent().getStringExtra("VILLAGE_NAME");
        strVillageCode = getIntent().getStringExtra("VILLAGE_CODE");
        edtMobile = findViewById(R.id.edt_mobile_no);
        btnNoChanges = findViewById(R.id.btn_no_change);
        rlImageCapture = findViewById(R.id.rlImageCapture);
        cropImage = findViewById(R.id.btn_capture_img);
        // Tapping the photo view starts camera capture. The same view later shows the cropped
        // result.
        cropImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectImageFromCamera();
            }
        });

        switchToGeoTag = findViewById(R.id.switch_to_geotag);
        switchToGeoTag.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    IS_GEOTAG = true;
                } else {
                    IS_GEOTAG = false;
                }
            }
        });
        // The switch is checked before it is disabled, so the listener above sets IS_GEOTAG to
        // true and the user cannot turn it off.
        switchToGeoTag.setChecked(true);
        switchToGeoTag.setEnabled(false);

        cardNoChange = findViewById(R.id.card_no_change);
        card12No = findViewById(R.id.card_add_12No);
        cardFellowLand = findViewById(R.id.card_fellow_land);
        cardSeasonal = findViewById(R.id.card_seasonal_crop);
        cardYearly = findViewById(R.id.card_yearly_crop);
        cardFruitCrop = findViewById(R.id.card_fruits_crop);
        cvAccept = findViewById(R.id.cvAccept);
        cvReject = findViewById(R.id.cvReject);
        btnAddSeasonalCrop = findViewById(R.id.btn_seasonal_crop);
        btnUpload = findViewById(R.id.btn_upload);
        btnAddYearly = findViewById(R.id.btn_yearly_crop);
        btnAddFruitsCrop = findViewById(R.id.btn_fruits_crop);
        btnAddFellowLand = findViewById(R.id.btn_fellow_land);
        btn12NoEntry = findViewById(R.id.btn_add_12No);
        btnAccept = findViewById(R.id.btnAccept);
        btnReject = findViewById(R.id.btnReject);

        btnUpload.setOnClickListener(this);
        btnAddYearly.setOnClickListener(this);
        btnAddFruitsCrop.setOnClickListener(this);
        btnAddSeasonalCrop.setOnClickListener(this);
        btnAddFellowLand.setOnClickListener(this);
        btn12NoEntry.setOnClickListener(this);
        btnNoChanges.setOnClickListener(this);
        btnAccept.setOnClickListener(this);
        btnReject.setOnClickListener(this);

        dbHelper = DatabaseHelper.getInstance(this.getApplicationContext());
        cropListView = findViewById(R.id.listview_crop);
        txtOwnerName = findViewById(R.id.txt_owner_name);
        // Lets a long owner-name text scroll inside its TextView.
        txtOwnerName.setMovementMethod(new ScrollingMovementMethod());

        txtKhasraNo = findViewById(R.id.txt_khasra_number);
        txtKhasraArea = findViewById(R.id.txt_khasra_area);
        txtVillageName = findViewById(R.id.txt_village);

        TextView txtAppVersion = findViewById(R.id.txt_app_version);
        txtAppVersion.setText("वर्जन \n3.9.4");
    }

    /**
     * There are three sources. "KhasraListActivity" reads the first element of the static
     * KhasraListAdapter.selectedList, which must be non-empty. "AddedCopListActivity" reads
     * extras, including VILLAGE_CODE, which overrides the value from inIt. "ArcGisFragment" reads
     * the same extras except the village code. Any other ACTIVITY value leaves the fields empty,
     * and the ACTIVITY extra must be present for equalsIgnoreCase to run.
     */
    private void getIntentData() {
        if (ACTIVITY.equalsIgnoreCase("KhasraListActivity")) {
            strKhasraID = KhasraListAdapter.selectedList.get(0).getKhasraid();
            strFarmerName = KhasraListAdapter.selectedList.get(0).getLandHolderName();
            strKhasraSowingArea = KhasraListAdapter.selectedList.get(0).getArea();
            strKhasraNumber = KhasraListAdapter.selectedList.get(0).getKhasraNumber();
            strLandType = KhasraListAdapter.selectedList.get(0).getLandtype();
        }

        if (ACTIVITY.equalsIgnoreCase("AddedCopListActivity")) {
            strKhasraID = getIntent().getStringExtra("KHASRA_ID");
            strFarmerName = getIntent().getStringExtra("FARMER_NAME");
            strKhasraSowingArea = getIntent().getStringExtra("KHASRA_AREA");
            strKhasraNumber = getIntent().getStringExtra("KHASRA_NUMBER");
            strLandType = getIntent().getStringExtra("LAND_TYPE");
            strVillageCode = getIntent().getStringExtra("VILLAGE_CODE");
        }
        if (ACTIVITY.equalsIgnoreCase("ArcGisFragment")) {
            strKhasraID = getIntent().getStringExtra("KHASRA_ID");
            strFarmerName = getIntent().getStringExtra("FARMER_NAME");
            strKhasraSowingArea = getIntent().getStringExtra("KHASRA_AREA");
            strKhasraNumber = getIntent().getStringExtra("KHASRA_NUMBER");
            strLandType = getIntent().getStringExtra("LAND_TYPE");
        }

        // Same land-type check as in onResume, so the cards are set even before onResume runs. A
        // non-numeric area string makes parseDouble throw.
        strKhasraTotalArea = dbHelper.getTotalAreaOfKhasraFromKhasraId(strKhasraID);
        if (strLandType.equalsIgnoreCase("शासकीय") && !("").equals(strKhasraTotalArea) && !("").equals(strKhasraSowingArea) && Double.parseDouble(strKhasraTotalArea) > Double.parseDouble(strKhasraSowingArea)) {
            cardNoChange.setVisibility(View.VISIBLE);
        } else {
            cardNoChange.setVisibility(View.GONE);
            card12No.setVisibility(View.VISIBLE);
        }
    }

    private void setData() {
        txtOwnerName.setText(strFarmerName);
        // Shows the area passed in by the caller. This text is not refreshed when onResume reloads
        // strKhasraSowingArea.
        txtKhasraArea.setText(strKhasraSowingArea);
        txtKhasraNo.setText(strKhasraNumber);
        txtVillageName.setText(strVillageName);
    }

    /*Seasional and perannel entry button hide code*/
    private void visibilityOff(String uploadOrNot) {
        // "Yes" means the khasra is already uploaded, so upload and 12No entry are hidden.
        // Otherwise upload is shown, subject to the area check below.
        if (uploadOrNot.equalsIgnoreCase("Yes")) {
            btnUpload.setVisibility(View.GONE);
            btn12NoEntry.setVisibility(View.GONE);
        } else {
            btnUpload.setVisibility(View.VISIBLE);
        }

        // The areas are reread because another screen may have changed them. A blank sowing area
        // counts as 0.0.
        strKhasraTotalArea = dbHelper.getTotalAreaOfKhasraFromKhasraId(strKhasraID);
        strKhasraSowingArea = dbHelper.getSowingAreaFromKhasraId(strKhasraID, "");
        if (strKhasraSowingArea.equalsIgnoreCase("")) {
            strKhasraSowingArea = "0.0";
        }
        // While land remains unsown, the entry buttons and cards show and upload hides. Once sown
        // area equals or exceeds total, for example 2.0 of 2.0, the else branch hides the entries.
        // cardFellowLand itself is not toggled here, only btnAddFellowLand.
        if (Double.parseDouble(strKhasraSowingArea) < Double.parseDouble(strKhasraTotalArea)) {
            btnUpload.setVisibility(View.GONE);
            btnAddYearly.setVisibility(View.VISIBLE);
            btnAddFruitsCrop.setVisibility(View.VISIBLE);
            btnAddSeasonalCrop.setVisibility(View.VISIBLE);
            btnAddFellowLand.setVisibility(View.VISIBLE);
            cardSeasonal.setVisibility(View.VISIBLE);
            cardYearly.setVisibility(View.VISIBLE);
            cardFruitCrop.setVisibility(View.VISIBLE);
            cardNoChange.setVisibility(View.VISIBLE);
        } else {
            btnAddYearly.setVisibility(View.GONE);
            btnAddFruitsCrop.setVisibility(View.GONE);
            btnAddSeasonalCrop.setVisibility(View.GONE);
            btnAddFellowLand.setVisibility(View.GONE);
            cardSeasonal.setVisibility(View.GONE);
            cardYearly.setVisibility(View.GONE);
            cardFruitCrop.setVisibility(View.GONE);
            cardNoChange.setVisibility(View.GONE);

        }

    }

    /*Seasonal and perannel entry button visible code*/
    private void visibilityOn() {
        // Works like visibilityOff but without the upload-status check, and its else branch shows
        // upload. Example: a total of 0 with a blank sown area gives 0.0 < 0.0 as false, so upload
        // becomes visible and the entries hide.
        strKhasraTotalArea = dbHelper.getTotalAreaOfKhasraFromKhasraId(strKhasraID);
        strKhasraSowingArea = dbHelper.getSowingAreaFromKhasraId(strKhasraID, "");
        if (strKhasraSowingArea.equalsIgnoreCase("")) {
            strKhasraSowingArea = "0.0";
        }
        if (Double.parseDouble(strKhasraSowingArea) < Double.parseDouble(strKhasraTotalArea)) {
            btnUpload.setVisibility(View.GONE);
            btnAddYearly.setVisibility(View.VISIBLE);
            btnAddFruitsCrop.setVisibility(View.VISIBLE);
            btnAddSeasonalCrop.setVisibility(View.VISIBLE);
            btnAddFellowLand.setVisibility(View.VISIBLE);
            cardSeasonal.setVisibility(View.VISIBLE);
            cardYearly.setVisibility(View.VISIBLE);
            cardFruitCrop.setVisibility(View.VISIBLE);
            cardNoChange.setVisibility(View.VISIBLE);
        } else {
            btnUpload.setVisibility(View.VISIBLE);
            btnAddYearly.setVisibility(View.GONE);
            btnAddFruitsCrop.setVisibility(View.GONE);
            btnAddSeasonalCrop.setVisibility(View.GONE);
            btnAddFellowLand.setVisibility(View.GONE);
            cardSeasonal.setVisibility(View.GONE);
            cardYearly.setVisibility(View.GONE);
            cardFruitCrop.setVisibility(View.GONE);
            cardNoChange.setVisibility(View.GONE);

        }

    }

    /*This method used for Crop List*/
    private void setCropList() {
        // A new adapter is built on every call from onCreate and onResume, so crops added on other
        // screens appear on return.
        ArrayList<SavedCropDto> savedList = dbHelper.getAllAddedMainCrop(strKhasraID, "");
        final CropListAdapter mAdapter = new CropListAdapter(this, savedList);
        cropListView.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
    }

   /*This method used show alert*/
    public void showAlert(String msg) {
        // One-button, non-cancelable information dialog; the button only closes it.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("जानकारी");
        builder.setMessage(msg);
        builder.setCancelable(false)
                .setPositiveButton("ठीक है",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        });
        final AlertDialog alert = builder.create();
        alert.show();
    }

  /*Button handling*/
    @Override
    public void onClick(View v) {
        // Only accept and reject have actions here.
        switch (v.getId()) {
            case R.id.btnAccept: {
                // Accept checks three things in order: location permission, a fix with both
                // coordinates non-zero, then a photo. A missing fix reruns the settings check and
                // location read, so a later tap can succeed.
                if (!checkLocationPermissions(this)) {
                    requestLocationPermission();
                } else if (lattitude != 0.0 && longitude != 0.0) {
                    if (base64Image.equalsIgnoreCase("")) {
                        showToast("Please capture photo");
                    } else {
                        markAgreeStatus();
                    }
                } else {
                    Toast.makeText(getApplicationContext(), "अक्षांश देशांत की स्थिति प्राप्त नहीं हुई कृपया रिफ्रेश करें", Toast.LENGTH_LONG).show();
                    displayLocationSettingsRequest(this);
                    getLastLocation();
                }
                break;
            }
            case R.id.btnReject: {
                // Reject opens the supervisor edit screen with the same keys that getIntentData
                // reads for "AddedCopListActivity". The screen it opens receives this khasra's
                // full context.
                Intent intent = new Intent(IOAssignedKhasraDetailActivity.this, IOSupervisorAddCropActivity.class);
                intent.putExtra("ACTIVITY", "AddedCopListActivity");
                intent.putExtra("VILLAGE_CODE", strVillageCode);
                intent.putExtra("FARMER_NAME", strFarmerName);
                intent.putExtra("KHASRA_AREA", strKhasraSowingArea);
                intent.putExtra("KHASRA_NUMBER", strKhasraNumber);
                intent.putExtra("VILLAGE_NAME", strVillageName);
                intent.putExtra("LAND_TYPE", strLandType);
                intent.putExtra("KHASRA_ID", strKhasraID);
                startActivity(intent);
                overridePendingTransition(R.anim.left, R.anim.right);
                break;
            }
            default:
                break;
        }
    }

    /**
     * Returns the keys whose value equals the given one, in the map's iteration order, or an empty
     * list when none match. Every map value must be non-null, since equals is called on it.
     */
    public static List getKeysFromValue(Map hm, Object value) {
        Iterator i = hm.keySet().iterator();
        List list = new ArrayList();

        while (i.hasNext()) {
            Object o = i.next();
            if (hm.get(o).equals(value)) {
                list.add(o);
            }
        }
        return list;
    }

    /*This method is used for Generate crop id*/
    public String generatedCropUniqueId(String baseString) {

        // Each call returns a new random UUID string; baseString has no effect on it.
        return UUID.randomUUID().toString();
    }


    @Override
    public boolean isNetworkAvailable() {
        // True only when an active network exists and reports itself connected. The upload path
        // checks with Utility.isConnectingToInternet instead.
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        boolean isConnected = activeNetwork != null && activeNetwork.isConnected();
        return isConnected;
    }


    public void showUploadAlert(String msg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(msg);
        // Unlike showAlert, its button also finishes the activity, so a failed attempt returns the
        // user to the previous screen.
        builder.setCancelable(false)
                .setPositiveButton("ठीक है",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                                finish();
                            }
                        });
        final AlertDialog alert = builder.create();
        alert.show();
    }


    public void insertUpdateStatus(String msg, final String keyValue) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("जानकारी");
        builder.setMessage(msg);
        builder.setCancelable(false)
                .setPositiveButton("ठीक है",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                // "delete" clears the stored OTP and restarts at AppOtpActivity,
                                // "halka change" only closes the dialog, and any other key opens
                                // ActivationActivity. finishAffinity removes this task's
                                // activities below, so Back cannot return here.
                                if (keyValue.equalsIgnoreCase("delete")) {
                                    Utility.setSetting(IOAssignedKhasraDetailActivity.this, "OTP", "");
                                    intent = new Intent(IOAssignedKhasraDetailActivity.this, AppOtpActivity.class);
                                    startActivity(intent);
                                    finishAffinity();
                                } else if (keyValue.equalsIgnoreCase("halka change")) {
                                    dialog.cancel();
                                } else {
                                    intent = new Intent(IOAssignedKhasraDetailActivity.this, ActivationActivity.class);
                                    startActivity(intent);
                                    finishAffinity();
                                }
                                dialog.cancel();
                            }
                        });
        final AlertDialog alert = builder.create();
        alert.show();
    }

    @Override
    public void resultVillages(String result) {
        dismissProgress();

        // "true" marks the khasra accepted with status "S", which hides accept and reject next
        // time, and returns RESULT_OK. Any other string shows the retry dialog, which closes the
        // screen. result must be non-null.
        if (result.equalsIgnoreCase("true")) {
            dbHelper.updateAcceptReject(strVillageCode, strKhasraNumber, "Yes", "Accepted", "S");
            Intent intent = new Intent();
            setResult(RESULT_OK, intent);
            finish();
        } else {
            showUploadAlert("कृपया दोबारा प्रयास करें");
        }
    }

    private void selectImageFromCamera() {
        // Inserts a MediaStore row titled with village code and khasra number, so the camera
        // writes into that row's URI. The path resolved from it is kept for the later upload and
        // shown in a toast.
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.TITLE, strVillageCode + strKhasraNumber + ".jpg");
        uri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        pictureImagePath = getRealPathFromURI(uri);
        Toast.makeText(getApplicationContext(), pictureImagePath, Toast.LENGTH_LONG).show();
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        startActivityForResult(cameraIntent, REQUEST_CODE_CAMERA);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Two steps: a camera OK starts the cropper on the same URI with guidelines shown, and a
        // cropper OK displays the crop and encodes it into base64Image. A cancelled result, or a
        // bitmap decode failure, leaves base64Image unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_CAMERA:
                    CropImage.activity(uri).setGuidelines(CropImageView.Guidelines.ON).start(this);
                    break;
                case CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE:
                    CropImage.ActivityResult result = CropImage.getActivityResult(data);
                    Uri resultUri = result.getUri();
                    cropImage.setImageURI(resultUri);
                    try {
                        Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), resultUri);
                        base64Image = getStringFromBitmap(bitmap);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * method used to get Image file path from uri
     */
    private String getRealPathFromURI(Uri contentUri) {
        String path = null;
        // Reads the DATA column of the first row. With no cursor at all, it falls back to the
        // URI's own path component.
        Cursor cursor = getContentResolver().query(contentUri, null, null, null, null);
        if (cursor == null) {
            path = contentUri.getPath();
        } else {
            cursor.moveToFirst();
            int column_index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
            path = cursor.getString(column_index);
            cursor.close();
        }
        return path;
    }

    public String getStringFromBitmap(Bitmap bitmapPicture) {
        // Quality 10 out of 100 trades detail for size. NO_WRAP gives a single Base64 line without
        // newlines. Example: 3000 JPEG bytes become ceil(3000/3)×4 = 4000 characters.
        final int COMPRESSION_QUALITY = 10;
        String encodedImage;
        ByteArrayOutputStream byteArrayBitmapStream = new ByteArrayOutputStream();
        bitmapPicture.compress(Bitmap.CompressFormat.JPEG, COMPRESSION_QUALITY,
                byteArrayBitmapStream);
        byte[] b = byteArrayBitmapStream.toByteArray();
        encodedImage = Base64.encodeToString(b, Base64.NO_WRAP);
        return encodedImage;
    }

    public boolean checkLocationPermissions(Context context) {
        // True when either fine or coarse location is granted; one grant is enough for accept to
        // go on to the coordinate check.
        if ((ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) ||
                (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED)) {
            return true;
        } else {
            return false;
        }
    }

    public void requestLocationPermission() {
        // Below API 23, permissions are granted at install, so no runtime request is made.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
                    LOCATION_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case LOCATION_CODE:
                // Here both fine and coarse must be granted before the settings check and location
                // read run; otherwise the user is asked to enable location.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                        ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    displayLocationSettingsRequest(this);
                    getLastLocation();
                } else {
                    showAlert("Please enable location");
                }
                break;
        }
    }

    /**
     * Returns without reading unless a permission is granted and the client is connected. The call
     * in the settings SUCCESS callback is the one that finds the client connected after the
     * asynchronous connect.
     */
    private void getLastLocation() {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            requestLocationPermission();
            return;
        }
        if (googleApiClient == null || !googleApiClient.isConnected()) {
            return;
        }
        Location mLastLocation = LocationServices.FusedLocationApi.getLastLocation(googleApiClient);
        // A null means no cached fix, and the coordinates then keep their previous values, zero on
        // first use.
        if (mLastLocation != null) {
            lattitude = mLastLocation.getLatitude();
            longitude = mLastLocation.getLongitude();
            Toast.makeText(getApplicationContext(), "अक्षांश " + lattitude + " देशांत " + longitude + " की स्थिति", Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(getApplicationContext(), "अक्षांश देशांत की स्थिति प्राप्त नहीं हुई कृपया पुनः प्रयास करें", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Builds a fresh client, with this activity as listener, each time it is called.
     * displayLocationSettingsRequest calls it only while googleApiClient is null, so one client is
     * kept per activity.
     */
    private GoogleApiClient getAPIClientInstance() {
        GoogleApiClient _mGoogleApiClient = null;
        if (_mGoogleApiClient == null) {

            _mGoogleApiClient = new GoogleApiClient.Builder(this)
                    .addApi(LocationServices.API)
                    .addConnectionCallbacks(this)
                    .addOnConnectionFailedListener(this)
                    .build();
        }
        return _mGoogleApiClient;
    }

    /**
     * The first call builds the client; each call connects it, then asks to meet balanced-power
     * settings, with a 30 s interval and 5 s fastest. setAlwaysShow makes the settings dialog
     * appear without a "never" choice.
     */
    private void displayLocationSettingsRequest(Context context) {
        if (googleApiClient == null) {
            googleApiClient = getAPIClientInstance();
        }
        if (googleApiClient != null) {
            googleApiClient.connect();
        }

        LocationRequest locationRequest = LocationRequest.create();
        locationRequest.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);
        locationRequest.setInterval(30 * 1000);
        locationRequest.setFastestInterval(5 * 1000);
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(locationRequest);

        builder.setAlwaysShow(true);

        // Outcomes: SUCCESS reads the location, RESOLUTION_REQUIRED opens the system dialog under
        // REQUEST_CHECK_SETTINGS, and SETTINGS_CHANGE_UNAVAILABLE is only logged.
        PendingResult<LocationSettingsResult> result = LocationServices.SettingsApi.checkLocationSettings(googleApiClient, builder.build());
        result.setResultCallback(new ResultCallback<LocationSettingsResult>() {
            @Override
            public void onResult(LocationSettingsResult result) {
                final Status status = result.getStatus();
                switch (status.getStatusCode()) {
                    case LocationSettingsStatusCodes.SUCCESS:
                        Log.i("Location", "All location settings are satisfied.");
                        // This call can find the client connected even when the getLastLocation
                        // right after displayLocationSettingsRequest returned early.
                        getLastLocation();
                        break;

                    case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                        Log.i("Location", "Location settings are not satisfied. Show the user a dialog to upgrade location settings ");
                        try {
                            status.startResolutionForResult(IOAssignedKhasraDetailActivity.this, REQUEST_CHECK_SETTINGS);
                        } catch (IntentSender.SendIntentException e) {
                            Log.i("Location", "PendingIntent unable to execute request.");
                        }
                        break;

                    case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                        Log.i("Location", "Location settings are inadequate, and cannot be fixed here. Dialog not created.");
                        break;
                }
            }
        });
    }
    /**
     * Builds the accept payload from registration details, the current season, the village and
     * khasra ids and the coordinates. A JSONException is only printed, and the object is returned
     * with whatever keys were put before it.
     */
    private JSONObject requestJson() {
        JSONObject surveyedlanddetail = new JSONObject();
        try {
            surveyedlanddetail.put("MobileNumber", registrationDto.getUsermobile());
            surveyedlanddetail.put("IMEI1", registrationDto.getUserimei1());
            surveyedlanddetail.put("IMEI2", registrationDto.getUserimei2());
            surveyedlanddetail.put("SurveyCompletedID", "");
            // The season string is split on "#": "A#B" gives Season "A" and Year "B", and a string
            // without "#" gives an empty Year.
            String[] season = dbHelper.getCurrentSeason().split("#");
            surveyedlanddetail.put("Season", season[0]);
            surveyedlanddetail.put("Year", season.length > 1 ? season[1] : "");
            surveyedlanddetail.put("SurveyedByUserID", registrationDto.getUserId());

            surveyedlanddetail.put("DivisionCode", "");
            surveyedlanddetail.put("DistCode", registrationDto.getDistcode());
            surveyedlanddetail.put("SubDivisionCode", "");
            surveyedlanddetail.put("TehCode", registrationDto.getTehcode());
            surveyedlanddetail.put("RICircleCode", registrationDto.getRiCode());
            surveyedlanddetail.put("HalkaNumber", registrationDto.getHalkaName());
            surveyedlanddetail.put("Bhucode", strVillageCode);
            surveyedlanddetail.put("KharsaID", strKhasraID);
            surveyedlanddetail.put("IsAgreeWithPatwariGirdavariData", true);
            // Coordinates go as decimal strings; 0.0 is never sent from the accept button, because
            // onClick blocks zero fixes.
            surveyedlanddetail.put("Latitude", Double.toString(lattitude));
            surveyedlanddetail.put("Longitude", Double.toString(longitude));

            surveyedlanddetail.put("Base64Image", pictureImagePath);


        } catch (JSONException e) {
            e.printStackTrace();
        }
        return surveyedlanddetail;
    }

    /**
     * Online, it builds a fresh request, but a saved offline entry for this khasra replaces it,
     * then shows progress and posts. Offline, it saves the request under the village-plus-khasra
     * key and tells the user.
     */
    private void markAgreeStatus() {
        if (Utility.isConnectingToInternet(IOAssignedKhasraDetailActivity.this)) {
            JSONObject usrJson =requestJson();
            String statusOfficerValue = Utility.getSetting(this, strVillageCode + strKhasraNumber, "");
            if (!statusOfficerValue.equalsIgnoreCase("")) {
                Gson gson = new Gson();
                usrJson = gson.fromJson(Utility.getSetting(this, strVillageCode + strKhasraNumber, ""), JSONObject.class);
            }
            showProgress();
            new RestClient(getApplicationContext()).getWebService().MarkSupervisorSurveyResult(Utility.convertJsonToRequestBody(usrJson)).enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    dismissProgress();
                    String responseChk = response.body();
                    // A null body, as Retrofit gives for non-2xx responses, shows a try-later
                    // message. Any body other than "true" shows the retry dialog.
                    if (responseChk != null) {
                        try {
                            if (responseChk.equalsIgnoreCase("true")) {
                                // Clearing the saved entry first stops onResume from resending
                                // after a success.
                                Utility.setSetting(IOAssignedKhasraDetailActivity.this, strVillageCode + strKhasraNumber, "");
                                // The photo upload is a separate, fire-and-forget call; its
                                // outcome does not affect the accept result.
                                codeYouWantToRun(strKhasraNumber, pictureImagePath);
                                dbHelper.updateAcceptReject(strVillageCode, strKhasraNumber, "Yes", "Accepted", "S");
                                Intent intent = new Intent();
                                setResult(RESULT_OK, intent);
                                finish();
                            } else {
                                showUploadAlert("कृपया दोबारा प्रयास करें");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        showAlert(IOAssignedKhasraDetailActivity.this, "Please try after sometimes", false);
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    // A network failure keeps any saved offline entry, so the next onResume with a
                    // connection retries it.
                    dismissProgress();
                    showToast("Error! " + t.toString());
                }
            });
        } else {
            Gson gsn = new Gson();
            // Overwrites any earlier saved request under the same key, so only the latest offline
            // accept per khasra is kept.
            Utility.setSetting(this, strVillageCode + strKhasraNumber, gsn.toJson(requestJson()));
            showAlert("Internet is not available, your request is saved offline please upload it later.");
        }
    }

    /**
     * Passes imgPath through MethodUtils.compressImage and uploads the resulting file. Any
     * exception, including one from a missing file, is printed, and the upload is skipped.
     */
    public void codeYouWantToRun(String kharsNo, String imgPath) {
        try {
            Log.d("TAG", "jobStarted");
            RegistrationDto regDetail = dbHelper.getRegistrationDetail();

            String fileName = MethodUtils.compressImage(IOAssignedKhasraDetailActivity.this,imgPath);
            File file = new File(fileName);
            uploadData(file.getName(), regDetail.getDistcode(), strVillageCode, file);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The server-side name is the khasra number, an underscore and the file name, under
     * "SupervisorImages" for the village code. Both the success string and a failure are only
     * logged, with no retry. synchronized covers only building and enqueueing the call, which
     * returns at once.
     */
    private synchronized void uploadData(String UniqueCropId, String DistCode, String BhuCode, File imagepath) {
        Log.v("TAG", UniqueCropId + "----" + DistCode + "----" + BhuCode);

        Call<String> call;
        call = new RestClient(getApplicationContext()).getWebService().fileUploaderApi(this.strKhasraNumber + "_" + UniqueCropId, "SupervisorImages", BhuCode, Utility.prepareFilePart(IOAssignedKhasraDetailActivity.this, "image", imagepath, Uri.fromFile(imagepath)));
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.body() != null) {
                    String responseChk = response.body();
                    if (responseChk.equalsIgnoreCase("File Successfully Uploaded.")) {
                        Log.d("TAG", "deleting image path from local db");
                    }
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                Log.v("TAG", "Failure");
            }
        });
    }

    /**
     * Left empty; location is read from the settings callback and explicit calls instead.
     */
    @Override
    public void onConnected(@Nullable Bundle bundle) {

    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

    }

    @Override
    protected void onDestroy() {
        // Releases the client's connection before the activity is torn down.
        if (googleApiClient != null) {
            googleApiClient.disconnect();
        }
        super.onDestroy();
    }
}
