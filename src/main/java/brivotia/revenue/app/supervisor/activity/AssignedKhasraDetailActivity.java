/*
 * Shows one khasra's details and its saved crops, and lets a supervisor accept the recorded survey
 * with a GPS position and a photo, or reject it by opening the crop entry screen. The khasra's
 * identity comes from either the selected list entry or intent extras, depending on the ACTIVITY
 * extra. Areas and upload state are then read back from the local database, and onResume
 * recomputes which add, upload and accept/reject cards are shown. Location comes through a
 * GoogleApiClient that displayLocationSettingsRequest creates and connects, and getLastLocation
 * fills the latitude and longitude that accepting requires. Accepting posts a JSON request;
 * without internet the request is stored in settings under village code plus khasra number and
 * resent from onResume, and on success the local status is marked and the photo file is uploaded
 * separately.
 */
package brivotia.revenue.app.supervisor.activity;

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
 * This class shows the Khasra data to the supervisor
 * If supervisor see the sowing acreage is lesser than khasra area and supervisor add the details accordingly
 */
public class AssignedKhasraDetailActivity extends BaseActivity implements View.OnClickListener, ResultVillages,
        GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

    /**
     * Every one of these buttons is routed to this activity's onClick in inIt, but that switch
     * only handles the accept and reject ids, so the remaining buttons get no action from it.
     */
    Button btnAddSeasonalCrop, btnAddYearly, btnAddFruitsCrop, btnAddFellowLand, btnNoChanges, btn12NoEntry, btnUpload, btnAccept, btnReject;
    ListView cropListView;
    DatabaseHelper dbHelper;
    TextView txtOwnerName, txtKhasraNo, txtKhasraArea, txtVillageName;
    Intent intent;
    SwitchCompat switchToGeoTag;
    /**
     * Khasra state shared by all methods. strKhasraSowingArea starts as the area passed in, then
     * onResume and the visibility methods overwrite it with the database sowing total, turning ""
     * into "0.0" before parsing. ACTIVITY chooses where getIntentData reads the rest from.
     */
    String strFarmerName = "", strKhasraNumber = "", strLandType = "", strKhasraSowingArea = "", strKhasraTotalArea = "", strKhasraID = "",
            strVillageCode = "", strVillageName = "", ACTIVITY = "", strGcmToken = "";
    /**
     * Mirrors the geotag switch; inIt checks the switch and then disables it, so this stays true.
     */
    boolean IS_GEOTAG = false;
    String fromWhere = "";
    EditText edtMobile;
    /**
     * Photo capture area; onCreate makes it visible only for users whose type is not PATWARI.
     */
    RelativeLayout rlImageCapture;
    ImageView cropImage;
    CardView cardNoChange, cardSeasonal, cardYearly, cardFruitCrop, card12No, cardFellowLand, cvAccept, cvReject;
    private GoogleApiClient googleApiClient;
    private LocationManager locationManager;
    /**
     * Request code matched in onActivityResult to start cropping the camera picture.
     */
    private static final int REQUEST_CODE_CAMERA = 100;
    /**
     * MediaStore content URI created in selectImageFromCamera; the camera writes to it and the
     * cropper is started on it.
     */
    private Uri uri;

    private RegistrationDto registrationDto;
    /**
     * 0.0 means no fix has been read yet; the accept button refuses to send while either value is
     * 0.0.
     */
    private double lattitude = 0.0, longitude = 0.0;

    /**
     * Filled only after a successful crop; accept asks for a photo while this is still empty.
     */
    private String base64Image = "";
    /**
     * File path of the camera target row, later passed to requestJson and compressed for upload in
     * codeYouWantToRun.
     */
    private String pictureImagePath = "";

    /**
     * Used both to request the location permissions and to recognise their result in
     * onRequestPermissionsResult.
     */
    public static final int REQUEST_ACCESS_FINE_LOCATION = 4;
    private static final int LOCATION_CODE = 4;
    public static final int REQUEST_ACCESS_COARSE_LOCATION = 5;
    /**
     * Passed to startResolutionForResult when the location settings need a user dialog.
     */
    protected static final int REQUEST_CHECK_SETTINGS = 2;
    private FusedLocationProviderClient mFusedLocationClient;

    /**
     * This Function define OnCreate
     *
     * @param savedInstanceState
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // inIt runs before getIntentData because that method reads ACTIVITY and changes card
        // visibility, and both need the fields inIt sets.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filled_khasra_detail_supervisor);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");

        fromWhere = getIntent().getStringExtra("fromWhere");
        inIt();

        dbHelper = DatabaseHelper.getInstance(this);

        // registrationDto must be non-null here: the user type check below and every field of the
        // request JSON read from it.
        registrationDto = dbHelper.getRegistrationDetail();

        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this);

        // Without permission the system request is shown and location is read later from the
        // permission result; with it the settings check starts the client and a read is attempted
        // at once.
        if (!checkLocationPermissions(this)) {
            requestLocationPermission();
        } else {
            displayLocationSettingsRequest(AssignedKhasraDetailActivity.this);
            getLastLocation();
        }
        displayFirebaseRegId();

        // Order matters: getIntentData sets the khasra strings, setData displays them and
        // setCropList queries crops by strKhasraID.
        getIntentData();

        setData();

        setCropList();

        // For non-patwari users, no stored status shows accept and reject, status "S" hides both,
        // and any other value leaves them as the layout defines; all add cards and upload are
        // hidden and the photo area is shown.
        if (!registrationDto.getUsertype().equalsIgnoreCase("PATWARI")) {
            String status = dbHelper.getAcceptRejectStatus(strVillageCode, strKhasraNumber, "Yes");

            if (status == null) {
                cvAccept.setVisibility(View.VISIBLE);
                cvReject.setVisibility(View.VISIBLE);
            } else if (status.equalsIgnoreCase("S")) {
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
            rlImageCapture.setVisibility(View.VISIBLE);
        } else {
            cvAccept.setVisibility(View.GONE);
            cvReject.setVisibility(View.GONE);
        }

    }

    @Override
    public boolean onSupportNavigateUp() {
        // The activity is finished before delegating, so up navigation always closes this screen.
        finish();
        return super.onSupportNavigateUp();

    }

    /**
     * This Function define Options Menu
     *
     * @param menu
     * @return
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_location, menu);
        return true;
    }

    /**
     * This Function onOptionsItemSelected Options Menu
     *
     * @param item
     * @return
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Returns to the dashboard with CLEAR_TOP, so any activities above an existing dashboard
        // instance are removed.
        if (id == R.id.action_home) {
            Intent dashboard = new Intent(AssignedKhasraDetailActivity.this, MisDashboardReportActivity.class);
            dashboard.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(dashboard);
            return true;
        }
        // Manual refresh: reruns the settings check and tries to read the last known location
        // again.
        if (id == R.id.action_location) {
            displayLocationSettingsRequest(AssignedKhasraDetailActivity.this);
            getLastLocation();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * This Function displayFirebaseReg ID
     * The stored id is preferred, the current token is the fallback
     */
    private void displayFirebaseRegId() {
        // The current token is read first, but a value saved under "regId" in the "ah_firebase"
        // preferences wins when present.
        String regId = FirebaseInstanceId.getInstance().getToken();
        SharedPreferences pref = getApplicationContext().getSharedPreferences("ah_firebase", MODE_PRIVATE);
        String savedRegId = pref.getString("regId", null);
        strGcmToken = savedRegId != null ? savedRegId : regId;
    }

    /**
     * This Function refreshes the crop list and the visibility of the actions
     */
    @Override
    protected void onResume() {
        super.onResume();

        // The list is rebuilt on every resume so crop rows written while another screen was in
        // front appear here.
        setCropList();
        // Areas are re-read from the database; an empty sowing total becomes "0.0" so later
        // parsing never sees an empty string.
        strKhasraTotalArea = dbHelper.getTotalAreaOfKhasraFromKhasraId(strKhasraID);
        strKhasraSowingArea = dbHelper.getSowingAreaFromKhasraId(strKhasraID, "");
        if (strKhasraSowingArea.equalsIgnoreCase("")) {
            strKhasraSowingArea = "0.0";
        }

        // Upload state of this khasra's crops; "Yes" makes visibilityOff hide the upload and 12No
        // entry buttons.
        String isUpload = dbHelper.getIsUploadStatusFromKhasraId(strKhasraID, "");

        // Zero or empty sowing goes to visibilityOn, a positive total goes to visibilityOff with
        // the upload state, and a negative total falls back to visibilityOn.
        if (strKhasraSowingArea.equalsIgnoreCase("") || strKhasraSowingArea == null || strKhasraSowingArea.equalsIgnoreCase("0.0") || strKhasraSowingArea.equalsIgnoreCase("0")) {
            visibilityOn();
        } else {
            if (Double.parseDouble(strKhasraSowingArea) > 0.0) {
                visibilityOff(isUpload);
            } else {
                visibilityOn();
            }
        }

        // Only for the one fixed land type with total above sowing is the no-change card shown;
        // for example total "2.0" and sowing "1.5" shows it, while "2.0" and "2.0" hides it and
        // shows the 12No card. Both strings must parse as numbers or parseDouble throws.
        if ((strLandType.equalsIgnoreCase("शासकीय")) && (!"".equals(strKhasraTotalArea)) &&
                (!"".equals(strKhasraSowingArea)) &&
                (Double.parseDouble(strKhasraTotalArea)) > (Double.parseDouble(strKhasraSowingArea))) {
            cardNoChange.setVisibility(View.VISIBLE);
        } else {
            cardNoChange.setVisibility(View.GONE);
            card12No.setVisibility(View.VISIBLE);
        }

        // Runs after the checks above, so for non-patwari users this role rule wins over any
        // visibility they set.
        if (!registrationDto.getUsertype().equalsIgnoreCase("PATWARI")) {
            String status = dbHelper.getAcceptRejectStatus(strVillageCode, strKhasraNumber, "Yes");

            if (status == null) {
                cvAccept.setVisibility(View.VISIBLE);
                cvReject.setVisibility(View.VISIBLE);
            } else if (status.equalsIgnoreCase("S")) {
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

        // The offline copy of a request is stored under the village code followed by the khasra
        // number, the same key markAgreeStatus writes when there is no internet. Any non-empty
        // value triggers a resend every time the screen resumes online.
        String strInsertRecord = Utility.getSetting(this, strVillageCode + strKhasraNumber, "");

        // A request saved offline is sent again
        if (!strInsertRecord.equalsIgnoreCase("") && Utility.isConnectingToInternet(this)) {
            // markAgreeStatus reads the stored JSON under the same key and sends it instead of a
            // freshly built request.
            markAgreeStatus();
        }
    }

    /**
     * This Function define all intialization
     */
    private void inIt() {
        // These extras must be present: getIntentData calls equalsIgnoreCase on ACTIVITY, so a
        // missing one throws there.
        ACTIVITY = getIntent().getStringExtra("ACTIVITY");
        strVillageName = getIntent().getStringExtra("VILLAGE_NAME");
        strVillageCode = getIntent().getStringExtra("VILLAGE_CODE");

        edtMobile = (EditText) findViewById(R.id.edt_mobile_no);
        btnNoChanges = (Button) findViewById(R.id.btn_no_change);
        rlImageCapture = (RelativeLayout) findViewById(R.id.rlImageCapture);

        cropImage = (ImageView) findViewById(R.id.btn_capture_img);
        // Tapping the image preview starts the camera capture flow.
        cropImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectImageFromCamera();
            }
        });

        switchToGeoTag = (SwitchCompat) findViewById(R.id.switch_to_geotag);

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

        // The switch is checked before being disabled, so the listener runs once, IS_GEOTAG
        // becomes true and the user cannot turn it off.
        switchToGeoTag.setChecked(true);
        switchToGeoTag.setEnabled(false);

        cardNoChange = (CardView) findViewById(R.id.card_no_change);
        card12No = (CardView) findViewById(R.id.card_add_12No);
        cardFellowLand = (CardView) findViewById(R.id.card_fellow_land);
        cardSeasonal = (CardView) findViewById(R.id.card_seasonal_crop);
        cardYearly = (CardView) findViewById(R.id.card_yearly_crop);
        cardFruitCrop = (CardView) findViewById(R.id.card_fruits_crop);
        cvAccept = (CardView) findViewById(R.id.cvAccept);
        cvReject = (CardView) findViewById(R.id.cvReject);

        btnAddSeasonalCrop = (Button) findViewById(R.id.btn_seasonal_crop);
        btnUpload = (Button) findViewById(R.id.btn_upload);
        btnAddYearly = (Button) findViewById(R.id.btn_yearly_crop);
        btnAddFruitsCrop = (Button) findViewById(R.id.btn_fruits_crop);
        btnAddFellowLand = (Button) findViewById(R.id.btn_fellow_land);
        btn12NoEntry = (Button) findViewById(R.id.btn_add_12No);
        btnAccept = (Button) findViewById(R.id.btnAccept);
        btnReject = (Button) findViewById(R.id.btnReject);

        // All buttons share the single onClick, which switches on the view id.
        btnUpload.setOnClickListener(this);
        btnAddYearly.setOnClickListener(this);
        btnAddFruitsCrop.setOnClickListener(this);
        btnAddSeasonalCrop.setOnClickListener(this);
        btnAddFellowLand.setOnClickListener(this);
        btn12NoEntry.setOnClickListener(this);
        btnNoChanges.setOnClickListener(this);
        btnAccept.setOnClickListener(this);
        btnReject.setOnClickListener(this);

        dbHelper = DatabaseHelper.getInstance(getApplicationContext());
        cropListView = (ListView) findViewById(R.id.listview_crop);

        txtOwnerName = (TextView) findViewById(R.id.txt_owner_name);
        // Scrolling lets a long owner name be read inside the fixed-height text view.
        txtOwnerName.setMovementMethod(new ScrollingMovementMethod());
        txtKhasraNo = (TextView) findViewById(R.id.txt_khasra_number);
        txtKhasraArea = (TextView) findViewById(R.id.txt_khasra_area);
        txtVillageName = (TextView) findViewById(R.id.txt_village_name);
        TextView txtAppVersion = (TextView) findViewById(R.id.txt_app_version);
        // The version label is a fixed string, not read from the package.
        txtAppVersion.setText("वर्जन \n3.9.4");
    }

    /**
     * This Function get intent data
     * From the KhasraListActivity, AddedCropListActivity or ArcGisFragment
     */
    private void getIntentData() {
        // "KhasraListActivity" takes the first entry of the adapter's static selected list, which
        // must be non-empty when this screen opens.
        if (ACTIVITY.equalsIgnoreCase("KhasraListActivity")) {
            strKhasraID = KhasraListAdapter.selectedList.get(0).getKhasraid();
            strFarmerName = KhasraListAdapter.selectedList.get(0).getLandHolderName();
            strKhasraSowingArea = KhasraListAdapter.selectedList.get(0).getArea();
            strKhasraNumber = KhasraListAdapter.selectedList.get(0).getKhasraNumber();
            strLandType = KhasraListAdapter.selectedList.get(0).getLandtype();
        }

        // This value, spelled exactly as written, also replaces the village code taken from the
        // extras in inIt.
        if (ACTIVITY.equalsIgnoreCase("AddedCopListActivity")) {
            strKhasraID = getIntent().getStringExtra("KHASRA_ID");
            strFarmerName = getIntent().getStringExtra("FARMER_NAME");
            strKhasraSowingArea = getIntent().getStringExtra("KHASRA_AREA");
            strKhasraNumber = getIntent().getStringExtra("KHASRA_NUMBER");
            strLandType = getIntent().getStringExtra("LAND_TYPE");
            strVillageCode = getIntent().getStringExtra("VILLAGE_CODE");
        }
        // Same extras as the previous branch except the village code, which stays as inIt read it.
        // If ACTIVITY matches no branch, all khasra fields stay "".
        if (ACTIVITY.equalsIgnoreCase("ArcGisFragment")) {
            strKhasraID = getIntent().getStringExtra("KHASRA_ID");
            strFarmerName = getIntent().getStringExtra("FARMER_NAME");
            strKhasraSowingArea = getIntent().getStringExtra("KHASRA_AREA");
            strKhasraNumber = getIntent().getStringExtra("KHASRA_NUMBER");
            strLandType = getIntent().getStringExtra("LAND_TYPE");
        }
        // Total area always comes from the database by khasra id, whichever source supplied the
        // other fields.
        strKhasraTotalArea = dbHelper.getTotalAreaOfKhasraFromKhasraId(strKhasraID);

        // Same land-type and area rule as onResume, applied once before the first resume so the
        // cards are right on first draw.
        if ((strLandType.equalsIgnoreCase("शासकीय")) && (!"".equals(strKhasraTotalArea)) &&
                (!"".equals(strKhasraSowingArea)) &&
                (Double.parseDouble(strKhasraTotalArea)) > (Double.parseDouble(strKhasraSowingArea))) {
            cardNoChange.setVisibility(View.VISIBLE);
        } else {
            cardNoChange.setVisibility(View.GONE);
            card12No.setVisibility(View.VISIBLE);
        }
    }

    /**
     * This Function setData detail of khasra
     */
    private void setData() {
        txtOwnerName.setText(strFarmerName);
        // Shows the area passed in with the khasra, not the sowing total the database holds.
        txtKhasraArea.setText(strKhasraSowingArea);
        txtKhasraNo.setText(strKhasraNumber);
        txtVillageName.setText(strVillageName);
    }

    /**
     * This Function sets the visibility of the buttons when some area is already sown
     * If sowing acreage is less than total acreage
     * the add buttons will be visible to add the data
     *
     * @param isUpload
     */
    private void visibilityOff(String isUpload) {
        // "Yes" hides upload and the 12No entry; the 12No button is only ever hidden here, never
        // shown again by this method.
        if (isUpload.equalsIgnoreCase("Yes")) {
            btnUpload.setVisibility(View.GONE);
            btn12NoEntry.setVisibility(View.GONE);
        } else {
            btnUpload.setVisibility(View.VISIBLE);
        }

        // Re-reads both areas rather than trusting the caller's copy, and normalises an empty
        // sowing total to "0.0".
        strKhasraTotalArea = dbHelper.getTotalAreaOfKhasraFromKhasraId(strKhasraID);
        strKhasraSowingArea = dbHelper.getSowingAreaFromKhasraId(strKhasraID, "");
        if (strKhasraSowingArea.equalsIgnoreCase("")) {
            strKhasraSowingArea = "0.0";
        }

        // Example: total 2.0 and sowing 1.5 show the add buttons and cards and hide upload
        // whatever isUpload said; sowing 2.0 hides the add options and leaves upload as set above.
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

    /**
     * This Function sets the visibility of the buttons
     * If sowing acreage is less than total acreage the add buttons are visible,
     * otherwise only the upload button is visible
     */
    private void visibilityOn() {
        strKhasraTotalArea = dbHelper.getTotalAreaOfKhasraFromKhasraId(strKhasraID);
        strKhasraSowingArea = dbHelper.getSowingAreaFromKhasraId(strKhasraID, "");
        if (strKhasraSowingArea.equalsIgnoreCase("")) {
            strKhasraSowingArea = "0.0";
        }
        // Unlike visibilityOff, when the khasra is fully sown the upload button is shown here
        // regardless of upload state.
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

    /**
     * This function is used for get all crop list from database
     */
    private void setCropList() {
        // A new adapter is set on each call, so the list always reflects the current database
        // rows.
        ArrayList<SavedCropDto> cropList = dbHelper.getAllAddedMainCrop(strKhasraID, "");
        CropListAdapter cropListAdapter = new CropListAdapter(this, cropList);
        cropListView.setAdapter(cropListAdapter);
        cropListAdapter.notifyDataSetChanged();
    }

    /**
     * This Function Show All Alert Functionality
     *
     * @param alertMsg
     */
    public void showAlert(String alertMsg) {
        // Non-cancelable dialog whose only button just closes it.
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setTitle("जानकारी");
        alertDialogBuilder.setMessage(alertMsg);
        alertDialogBuilder
                .setCancelable(false)
                .setPositiveButton("ठीक है",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        });

        alertDialogBuilder.create().show();
    }

    /**
     * This Function define all button click action
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Accept requires, in order, a location permission, a non-zero latitude and longitude,
            // and a captured photo before markAgreeStatus runs. Missing location shows a message
            // and restarts the settings check and read, so the user must press accept again.
            case R.id.btnAccept:
                if (!checkLocationPermissions(this)) {
                    requestLocationPermission();
                } else {
                    if (lattitude != 0.0 && longitude != 0.0) {
                        if (base64Image.equalsIgnoreCase(""))
                            showToast("Please capture photo");
                        else
                            markAgreeStatus();
                    } else {
                        Toast.makeText(getApplicationContext(), "अक्षांश देशांत की स्थिति प्राप्त नहीं हुई कृपया रिफ्रेश करें", Toast.LENGTH_LONG).show();
                        displayLocationSettingsRequest(AssignedKhasraDetailActivity.this);
                        getLastLocation();
                    }
                }
                break;
            case R.id.btnReject:
                // Reject opens the supervisor crop entry screen with ACTIVITY
                // "AddedCopListActivity" and the extras this screen's getIntentData reads for that
                // value.
                Intent addCropIntent = new Intent(AssignedKhasraDetailActivity.this, SupervisorAddCropActivity.class);
                addCropIntent.putExtra("ACTIVITY", "AddedCopListActivity");
                addCropIntent.putExtra("VILLAGE_CODE", strVillageCode);
                addCropIntent.putExtra("FARMER_NAME", strFarmerName);
                addCropIntent.putExtra("KHASRA_AREA", strKhasraSowingArea);
                addCropIntent.putExtra("KHASRA_NUMBER", strKhasraNumber);
                addCropIntent.putExtra("VILLAGE_NAME", strVillageName);
                addCropIntent.putExtra("LAND_TYPE", strLandType);
                addCropIntent.putExtra("KHASRA_ID", strKhasraID);
                startActivity(addCropIntent);
                overridePendingTransition(R.anim.left, R.anim.right);
                break;
        }
    }

    /**
     * This function define get key according to value in hashmap
     *
     * @param hm
     * @param value
     * @return
     */
    public static List getKeysFromValue(Map hm, Object value) {
        // Linear scan of all keys, collecting each whose value equals the given one; none gives an
        // empty list. Map values must be non-null, since equals is called on them.
        Iterator i = hm.keySet().iterator();
        List keys = new ArrayList<>();
        while (i.hasNext()) {
            Object key = i.next();
            if (hm.get(key).equals(value)) {
                keys.add(key);
            }
        }
        return keys;
    }

    /**
     * This function generated the unique dynamic id
     *
     * @param cropId
     * @return
     */
    public String generatedCropUniqueId(String cropId) {
        // Returns a fresh random UUID on each call; the argument does not affect the result.
        return UUID.randomUUID().toString();
    }

    /**
     * This function check Internet is connected or not
     *
     * @return
     */
    @Override
    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // No active network gives false, as does one that exists but is not connected.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * This Function define show upload Alert
     *
     * @param alertMsg
     */
    public void showUploadAlert(String alertMsg) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setTitle(alertMsg);
        alertDialogBuilder
                .setCancelable(false)
                .setPositiveButton("ठीक है",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                // The message is shown as the title, and pressing the button both
                                // closes the dialog and finishes this activity.
                                dialog.cancel();
                                finish();
                            }
                        });
        alertDialogBuilder.create().show();
    }

    /**
     * This Function Show alert if any major change in application
     *
     * @param alertMsg
     * @param status
     */
    public void insertUpdateStatus(String alertMsg, final String status) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setTitle("जानकारी");
        alertDialogBuilder.setMessage(alertMsg);
        alertDialogBuilder
                .setCancelable(false)
                .setPositiveButton("ठीक है",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                // "delete" clears the stored OTP and restarts at the OTP screen,
                                // "halka change" just closes, and any other status restarts at the
                                // activation screen; finishAffinity closes this task's activities
                                // in both restart cases.
                                if (status.equalsIgnoreCase("delete")) {
                                    Utility.setSetting(AssignedKhasraDetailActivity.this, "OTP", "");
                                    intent = new Intent(AssignedKhasraDetailActivity.this, AppOtpActivity.class);
                                    startActivity(intent);
                                    finishAffinity();
                                } else if (status.equalsIgnoreCase("halka change")) {
                                    dialog.cancel();
                                } else {
                                    intent = new Intent(AssignedKhasraDetailActivity.this, ActivationActivity.class);
                                    startActivity(intent);
                                    finishAffinity();
                                }
                                // Runs after every branch, including the ones that already started
                                // another screen.
                                dialog.cancel();
                            }
                        });

        alertDialogBuilder.create().show();
    }


    @Override
    public void resultVillages(String result) {
        // "true" marks this khasra accepted with status "S", the value onCreate and onResume read
        // to hide accept and reject, then returns RESULT_OK; anything else shows a retry alert
        // that closes the screen.
        dismissProgress();
        if (result.equalsIgnoreCase("true")) {
            dbHelper.updateAcceptReject(strVillageCode, strKhasraNumber, "Yes", "Accepted", "S");
            Intent intent = new Intent();
            setResult(RESULT_OK, intent);
            finish();
        } else {
            showUploadAlert("कृपया दोबारा प्रयास करें");
        }
    }

    /**
     * This function for the select image from camera
     * and get its Bitmap
     */
    private void selectImageFromCamera() {
        // An empty MediaStore image row titled village code plus khasra number plus ".jpg" is
        // created first so the camera has a target URI and a file path exists for the later
        // upload.
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.TITLE, strVillageCode + strKhasraNumber + ".jpg");
        uri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        pictureImagePath = getRealPathFromURI(uri);
        // The resolved file path is shown to the user in a long toast.
        Toast.makeText(getApplicationContext(), pictureImagePath, Toast.LENGTH_LONG).show();
        Intent callCameraApplicationIntent = new Intent();
        callCameraApplicationIntent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
        callCameraApplicationIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        startActivityForResult(callCameraApplicationIntent, REQUEST_CODE_CAMERA);
    }

    /**
     * This function crops the captured image and keeps it as base64
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, and request codes other than the two below,
        // including the settings resolution code, do nothing here.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_CAMERA:
                    // The cropper is started on the captured picture with guidelines; its result
                    // returns under the CropImage request code.
                    CropImage.activity(uri).setGuidelines(CropImageView.Guidelines.ON).start(this);
                    break;
                case CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE:
                    CropImage.ActivityResult result = CropImage.getActivityResult(data);
                    // This local uri is the cropped image and shadows the field that still points
                    // at the original camera picture.
                    Uri uri = result.getUri();
                    cropImage.setImageURI(uri);
                    Bitmap bitmap = null;
                    try {
                        bitmap = MediaStore.Images.Media
                                .getBitmap(AssignedKhasraDetailActivity.this.getContentResolver(), uri);

                        // Any decoding failure is only printed, leaving base64Image unchanged, so
                        // accept keeps asking for a photo if none was encoded before.
                        base64Image = (getStringFromBitmap(bitmap));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    }

    /**
     * This function is used to convert URI to Actual Path of Bitmap of image
     * @param contentURI
     * @return
     */
    private String getRealPathFromURI(Uri contentURI) {
        // A null cursor falls back to the URI's own path; otherwise the DATA column of the first
        // row is returned and the cursor closed.
        Cursor cursor = getContentResolver().query(contentURI, null, null, null, null);
        if (cursor == null) {
            return contentURI.getPath();
        } else {
            cursor.moveToFirst();
            int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
            String retValue = cursor.getString(idx);
            cursor.close();
            return retValue;
        }
    }

    /**
     * Perform get string base64 encoded image url
     *
     * @param imageBitmap
     */
    public String getStringFromBitmap(Bitmap imageBitmap) {
        String encodedImage;
        ByteArrayOutputStream byteArrayBitmapStream = new ByteArrayOutputStream();
        // JPEG quality 10 keeps the encoded string small; NO_WRAP produces a single line without
        // newlines.
        imageBitmap.compress(Bitmap.CompressFormat.JPEG, 10, byteArrayBitmapStream);
        byte[] b = byteArrayBitmapStream.toByteArray();
        encodedImage = Base64.encodeToString(b, Base64.NO_WRAP);

        return encodedImage;
    }

    /**
     * This function check the location permissions
     *
     * @param context
     * @return
     */
    public boolean checkLocationPermissions(Context context) {
        // Either ACCESS FINE LOCATION or ACCESS COARSE LOCATION is enough
        return (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED);
    }

    /**
     * This function is used for request the location permission from user
     */
    public void requestLocationPermission() {
        // Below Android M permissions are granted at install, so nothing is requested there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION}, REQUEST_ACCESS_FINE_LOCATION);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Here both permissions must be granted to proceed; with only one granted the alert is
        // shown, while checkLocationPermissions would still pass.
        if (requestCode == REQUEST_ACCESS_FINE_LOCATION) {
            // we have heard back from our request for the location permissions.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                displayLocationSettingsRequest(AssignedKhasraDetailActivity.this);
                getLastLocation();
            } else {
                showAlert("Please enable location");
            }
        }
    }

    /**
     * This function is used for get the current location
     * at point where supervisor accept / reject the survey data
     */
    private void getLastLocation() {
        // Without either permission the request is shown and no location is read.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            requestLocationPermission();
            return;
        }
        // The client connects asynchronously, so a call made right after connect() can return here
        // with nothing read; the SUCCESS branch of the settings callback calls this again.
        if (googleApiClient == null || !googleApiClient.isConnected()) {
            return;
        }

        // The last known location can be null, for example when no fix has been made yet, which
        // leaves the stored coordinates unchanged.
        Location location = LocationServices.FusedLocationApi.getLastLocation(googleApiClient);
        if (location != null) {
            lattitude = location.getLatitude();
            longitude = location.getLongitude();
            Toast.makeText(getApplicationContext(), "अक्षांश " + lattitude + " देशांत " + longitude + " की स्थिति", Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(getApplicationContext(), "अक्षांश देशांत की स्थिति प्राप्त नहीं हुई कृपया पुनः प्रयास करें", Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Connection events trigger no action; location reads happen only through getLastLocation
     * calls.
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

    /**
     * This function used for getting the api client Instance for getting the call back internal location
     *
     * @return
     */
    private GoogleApiClient getAPIClientInstance() {
        // Built with this activity as both connection and failure listener, but not connected;
        // displayLocationSettingsRequest connects it.
        GoogleApiClient mGoogleApiClient = new GoogleApiClient.Builder(this)
                .addApi(LocationServices.API)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .build();
        return mGoogleApiClient;
    }

    /**
     * This function is used to check the location setting to get the location on location change
     *
     * @param context
     */
    private void displayLocationSettingsRequest(Context context) {
//           calling the google api client
        if (googleApiClient == null) {
            // One client is created lazily and reused for the lifetime of the activity.
            googleApiClient = getAPIClientInstance();
        }

//            connecting the google api client instance
        if (googleApiClient != null) {
            // connect is called on every settings check, including repeated refreshes from the
            // menu or the accept button.
            googleApiClient.connect();
        }
        // Balanced power accuracy is the priority the settings check is made against.
        LocationRequest locationRequest = LocationRequest.create();
        locationRequest.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);
        locationRequest.setInterval(30 * 1000);     // 30 seconds, in milliseconds
        locationRequest.setFastestInterval(5 * 1000); // 5 seconds, in milliseconds

        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(locationRequest);
        // Always-show makes the settings dialog appear without the option to dismiss it
        // permanently.
        builder.setAlwaysShow(true);
        PendingResult<LocationSettingsResult> result = LocationServices.SettingsApi.checkLocationSettings(googleApiClient, builder.build());

        result.setResultCallback(new ResultCallback<LocationSettingsResult>() {
            @Override
            public void onResult(LocationSettingsResult result) {
                final Status status = result.getStatus();
                switch (status.getStatusCode()) {
                    case LocationSettingsStatusCodes.SUCCESS:
// All location settings are satisfied. The client can initialize location
// requests here.
                        Log.i("Location", "All location settings are satisfied.");
                        // Settings already satisfied, so the last known location is read.
                        getLastLocation();
                        break;
                    case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
// Location settings are not satisfied. But could be fixed by showing the user
// a dialog.
                        Log.i("Location", "Location settings are not satisfied. Show the user a dialog to " + "upgrade location settings ");
                        try {
// Show the dialog by calling startResolutionForResult(), and check the result
// in onActivityResult().
                            status.startResolutionForResult(AssignedKhasraDetailActivity.this, REQUEST_CHECK_SETTINGS);
                        } catch (IntentSender.SendIntentException e) {
                            Log.i("Location", "PendingIntent unable to execute request.");
                        }
                        break;
                    // No dialog can fix the settings, so only a log line is written and no
                    // location is read.
                    case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                        Log.i("Location", "Location settings are inadequate, and cannot be fixed here. Dialog " + "not created.");
                        break;
                }
            }
        });
    }

    /**
     * This Function builds the json object of the supervisor survey result
     *
     * @return
     */
    private JSONObject requestJson() {

        // A JSONException is only printed, so a partly filled object can be returned.
        JSONObject jsonObject = new JSONObject();
        try {

            jsonObject.put("MobileNumber", registrationDto.getUsermobile());
            jsonObject.put("IMEI1", registrationDto.getUserimei1());
            jsonObject.put("IMEI2", registrationDto.getUserimei2());
            jsonObject.put("SurveyCompletedID", "");
            // Season and year are those of the current season kept on the device. Latitude and
            // longitude are sent as strings.
            String[] season = dbHelper.getCurrentSeason().split("#");
            // The current season is split on '#': a value "A#B" gives Season "A" and Year "B", and
            // a value with no '#' gives Year "".
            jsonObject.put("Season", season[0]);
            jsonObject.put("Year", season.length > 1 ? season[1] : "");
            jsonObject.put("SurveyedByUserID", registrationDto.getUserId());
            jsonObject.put("DivisionCode", "");
            jsonObject.put("DistCode", registrationDto.getDistcode());
            jsonObject.put("SubDivisionCode", "");
            jsonObject.put("TehCode", registrationDto.getTehcode());
            jsonObject.put("RICircleCode", registrationDto.getRiCode());
            jsonObject.put("HalkaNumber", registrationDto.getHalkaName());
            jsonObject.put("Bhucode", strVillageCode);
            jsonObject.put("KharsaID", strKhasraID);
            // This request always records agreement with the patwari data.
            jsonObject.put("IsAgreeWithPatwariGirdavariData", true);
            jsonObject.put("Latitude", Double.toString(lattitude));
            jsonObject.put("Longitude", Double.toString(longitude));
            jsonObject.put("Base64Image", pictureImagePath);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * This Function markAgreeStatus between patwari and supervisor
     * Survey data is sent to the server, or saved offline without internet
     */
    private void markAgreeStatus() {
        // Online path builds a fresh request; the offline branch at the end stores one instead.
        if (Utility.isConnectingToInternet(this)) {
            JSONObject request = requestJson();

            // A stored offline copy replaces the fresh request, so a resend from onResume posts
            // exactly what was saved.
            String strInsertRecord = Utility.getSetting(this, strVillageCode + strKhasraNumber, "");
            if (!strInsertRecord.equalsIgnoreCase("")) {
                Gson gson = new Gson();
                request = gson.fromJson(Utility.getSetting(this, strVillageCode + strKhasraNumber, ""), JSONObject.class);
            }
            // Every outcome of the call below dismisses this progress dialog.
            showProgress();
            RestClient restClient = new RestClient(getApplicationContext());
            restClient.getWebService()
                    .MarkSupervisorSurveyResult(Utility.convertJsonToRequestBody(request))
                    .enqueue(new Callback<String>() {
                        @Override
                        public void onResponse(Call<String> call, Response<String> response) {
                            dismissProgress();
                            String result = response.body();

                            // A null body, such as from an unsuccessful HTTP response, shows a
                            // retry message without closing the screen.
                            if (result != null) {
                                try {

                                    // "true" clears the offline copy so onResume stops resending,
                                    // uploads the photo, marks the khasra accepted with status "S"
                                    // and returns RESULT_OK; any other text shows a retry alert
                                    // that closes the screen.
                                    if (result.equalsIgnoreCase("true")) {
                                        Utility.setSetting(AssignedKhasraDetailActivity.this, strVillageCode + strKhasraNumber, "");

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
                                showAlert(AssignedKhasraDetailActivity.this, "Please try after sometimes", false);
                            }
                        }

                        @Override
                        public void onFailure(Call<String> call, Throwable t) {
                            dismissProgress();
                            // A transport failure only shows a toast and writes no offline copy.
                            showToast("Error! " + t.toString());
                        }
                    });

        } else {
            // The request is saved as a JSON string under village code plus khasra number, the key
            // onResume checks to resend when online.
            Utility.setSetting(this, strVillageCode + strKhasraNumber, new Gson().toJson(requestJson()));
            showAlert("Internet is not available, your request is saved offline please upload it later.");
        }
    }

    /**
     * This function compresses the captured image and uploads it
     *
     * @param imgName
     * @param imgPath
     */
    public void codeYouWantToRun(String imgName, String imgPath) {

        // Any failure in compression or upload setup is only printed, since acceptance has already
        // been recorded by then.
        try {
            Log.d("TAG", "jobStarted");

            RegistrationDto details = dbHelper.getRegistrationDetail();
            // The compressed copy's file name becomes part of the uploaded name.
            File _fileSource = new File(MethodUtils.compressImage(this, imgPath));

            uploadData(_fileSource.getName(), details.getDistcode(), strVillageCode, _fileSource);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private synchronized void uploadData(String UniqueCropId, String DistCode, String BhuCode, File imagepath) {

        Log.v("TAG", UniqueCropId + "----" + DistCode + "----" + BhuCode);

        RestClient restClient = new RestClient(getApplicationContext());
        // The uploaded name is khasra number, underscore, then the compressed file name, sent to
        // the "SupervisorImages" folder for this village code.
        Call<String> call = restClient.getWebService().fileUploaderApi(strKhasraNumber + "_" + UniqueCropId, "SupervisorImages", BhuCode, Utility.prepareFilePart(this, "image", imagepath, Uri.fromFile(imagepath)));
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {

                // Success only logs; no local state changes on either outcome.
                if (response.body() != null && response.body().equalsIgnoreCase("File Successfully Uploaded.")) {
                    Log.d("TAG", "deleting image path from local db");
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {

                Log.v("TAG", "Failure");
            }
        });

    }

    @Override
    protected void onDestroy() {
        // The lazily created location client is disconnected before the activity goes away.
        if (googleApiClient != null) {
            googleApiClient.disconnect();
        }
        super.onDestroy();
    }
}
