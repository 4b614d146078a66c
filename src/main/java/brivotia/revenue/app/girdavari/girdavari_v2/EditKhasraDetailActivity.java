/*
 * Loads one khasra's details and its saved 'put_edit' crop records from DatabaseHelper for
 * editing, draws the khasra on a map fragment, and listens for location updates while the screen
 * is visible. Each update is tested against the khasra polygon (widened by a buffer distance from
 * cached app settings) and against the cached village polygon. The resulting flags, together with
 * a check that the hour is between 6 and 17, decide whether the add-entry buttons act. Entries
 * made in the fallow-land sheet, the encroachment dialog or the issue report become SavedCropDto
 * rows through setDto; the upload path packs those rows into '#' and '$' separated strings, sends
 * them with InsertCropEditAsync, and resultInsertCropEditRequestData applies the server's return
 * code to the local tables. onCreate has to run its setup steps in their current order because
 * later steps read fields that earlier ones fill.
 */
package brivotia.revenue.app.girdavari.girdavari_v2;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.LocationManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import com.esri.arcgisruntime.geometry.Polygon;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.iid.FirebaseInstanceId;
import java.util.ArrayList;

import brivotia.revenue.app.R;
import brivotia.revenue.app.dashboard.DashboardActivity;
import brivotia.revenue.app.dashboard.dto.UploadDataDto;
import brivotia.revenue.app.girdavari.adapter.CropListAdapter;
import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.girdavari.interfaces.ResultInsertCropEditRequestData;
import brivotia.revenue.app.helper.BaseActivity;
import brivotia.revenue.app.girdavari.dto.SavedCropDto;
import android.text.InputFilter;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import brivotia.revenue.app.girdavari.adapter.KhasraListAdapter;
import brivotia.revenue.app.girdavari.dto.CropDetailDto;
import brivotia.revenue.app.girdavari.dto.LandRecordDto;
import brivotia.revenue.app.girdavari.main.VillageListActivity;
import brivotia.revenue.app.girdavari.utils.Utility;
import android.Manifest;
import android.content.pm.PackageManager;
import android.net.Uri;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import brivotia.revenue.app.dashboard.AppSplash;
import brivotia.revenue.app.girdavari.background.InsertCropEditAsync;
import brivotia.revenue.app.girdavari.dto.RegistrationDto;
import brivotia.revenue.app.girdavari.fragment.AddedCropListFragment;
import brivotia.revenue.app.girdavari.fragment.CropType;
import brivotia.revenue.app.girdavari.main.CameraCropCaptureActivity;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import brivotia.revenue.app.dashboard.UserTypeActivity;
import brivotia.revenue.app.dashboard.dto.ResponseUpdateLoginLogout;
import brivotia.revenue.app.retrofit.RestClient;
import org.json.JSONObject;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.KeyEvent;
import android.view.ViewAnimationUtils;
import android.view.Window;
import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import com.google.gson.Gson;
import java.text.SimpleDateFormat;
import java.util.Date;
import brivotia.revenue.app.dashboard.dto.AppVersionInfoResponse;
import brivotia.revenue.app.girdavari.background.UploadImageWorker;
import brivotia.revenue.app.localuser.frags.ShowSelectedKhasraMap;
import android.content.IntentSender;
import android.content.res.ColorStateList;
import android.location.Location;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.geometry.SpatialReference;
import com.esri.arcgisruntime.geometry.SpatialReferences;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import java.text.DecimalFormat;
import brivotia.revenue.app.localuser.utils.CoordinateConversionUtils;
import brivotia.revenue.app.localuser.utils.PointUtils;
import brivotia.revenue.app.utils.DateUtil;

/**
 * Implements the button click handler, the upload-result callback (the activity passes itself to
 * InsertCropEditAsync) and the crop list's delete action. Most state lives in package-visible
 * fields shared by dialogs, location callbacks and the upload builder, so a value one dialog
 * stores is often read later by a different method.
 */
public class EditKhasraDetailActivity extends BaseActivity implements View.OnClickListener,
        ResultInsertCropEditRequestData, CropListAdapter.ItemActionListener {

    private static final String TAG = "EditKhasraDetailAct";
    private static final int REQUEST_CODE_CAMERA = 100;
    /**
     * Passed to startResolutionForResult when location settings need changing; onActivityResult
     * here reacts only to REQUEST_CODE_CAMERA, so the user's answer shows up only through later
     * location updates.
     */
    protected static final int REQUEST_CHECK_SETTINGS = 2;
    /**
     * Request code of the runtime location permission prompt raised by locationPermission.
     */
    public static final int LOCATION_CODE = 4;

    DatabaseHelper dbHelper;
    CropListAdapter cropListAdapter;
    /**
     * Rebuilt by insertCropDetail on every upload: one UploadDataDto per comma-separated khasra
     * number, handed as a whole to InsertCropEditAsync.
     */
    ArrayList<UploadDataDto> multipleUserList;
    ListView cropListView;
    TextView txtOwnerName, txtKhasraNo, txtKhasraArea, txtVillageName, txtCurrentLocation, txtDifDistanceLGD, txtDifferenceDistance, btnAccuracy;
    EditText edtMobile;
    Button btnAddSeasonalCrop, btnUpload, btnAddYearly, btnNoChanges, btnAddFruitsCrop, btnIssueInKhasra, btnAddFellowLand, btn12NoEntry;

    ImageView btn_capture_img_fellow;
    CardView cardSeasonal, cardYearly, cardFruitCrop, card12No, cardFellowLand;
    SwitchCompat switchToGeoTag;

    /**
     * String state shared across dialogs and the upload. strKhasraSowingArea starts as the
     * KHASRA_AREA extra and onResumeEvent replaces it with the edit-mode sown area from the
     * database, "0.0" when none. strCropId holds whatever the last spinner selection mapped to and
     * is read by setDto and by the camera image name.
     */
    String strFarmerName = "", strKhasraNumber = "", strMobile = "", strLandType = "", strKhasraSowingArea = "",
            strKhasraTotalArea = "", strSowingMethod = "", strVariety = "", irrigationResource = "", strSowingMonth = "", strSowingYear = "",
            strKhasraID = "", strSowingLandArea = "", strCropType = "",
            strVillageCode = "", strVillageName = "", ACTIVITY = "", strGcmToken = "", strCropId = "", strDeptName;
    /**
     * Entered area rounded to three decimals, e.g. 0.12345 becomes 0.123; set just before setDto
     * on the AddedCopListActivity paths and passed as the stored area.
     */
    double roundTotalAreaOfSelectedKhasra = 0;
    /**
     * True when a khasra's total area differs from its sown area; recomputed when a sheet or
     * dialog opens and passed to get12NoTypes, which picks the types offered.
     */
    boolean IsAreaAvailable = false;
    private FusedLocationProviderClient mFusedLocationClient;
    /**
     * Static so they can be read without a reference to this screen. active follows onStart and
     * onStop; isLocationReady is cleared on every resume and set by the first non-mock location
     * update, and the add buttons refuse to act until then.
     */
    public static boolean active = false, isLocationReady = false, IS_EDIT_REQUEST = false;
    /**
     * Mirrors the geotag switch and is forwarded as IS_GEOTAG when SelectCropTypeActivity is
     * opened.
     */
    boolean IS_GEOTAG = false;
    /**
     * Database flag for this khasra; "Yes" in any case locks the switch on in getIntentData.
     */
    String isGeotagged = "";
    /**
     * Lets the unit spinner tell a user's choice apart from the selection the spinner reports by
     * itself once its adapter is set, so the area is converted only on real changes. Reset each
     * time the sheet opens.
     */
    boolean isSpinnerTouched = false;
    /**
     * polygon is the khasra outline built from stored coordinates and vilPolygon the village
     * outline from cached GeoJSON; each stays null when its source fails to parse.
     */
    Polygon polygon, vilPolygon;
    /**
     * Remark typed in the upload prompt; insertCropDetail sends it as requestInfo followed by '#'.
     */
    String strRemark = "";
    /**
     * Allowed distance in metres outside the khasra polygon, taken from cached app-version
     * settings; 0.0 until getExtraAllowdDistance finds a value.
     */
    private double bufferDistance = 0.0;
    /**
     * Distance in metres from the latest location to the village reference point, or 0 when either
     * coordinate of that point rounds to zero.
     */
    double Villagedistance = 0.0;
    BottomSheetDialog sheet;
    /**
     * Result of isCoordinatesAvailable computed once in onCreate; decides whether the location
     * gate uses the khasra level 'K' or the village level 'V'.
     */
    private boolean isCoordinatesAvailable = false;
    /**
     * Coordinates of the last vertex read from the village GeoJSON; used as the village point when
     * no village latitude is cached.
     */
    private double tempLat = 0, tempLong = 0;
    /**
     * True when the latest location lies inside the village polygon, and also when that polygon is
     * missing or its test throws.
     */
    boolean isVillageLocationCorrect = false;
    private LocationManager locationManager;
    /**
     * 'K' or 'V', recomputed on every click from isCoordinatesAvailable.
     */
    private String geoTagLevel = "";
    String btnTag = "";
    /**
     * Village reference point and farthest distance as text, re-read from settings on each
     * location update; strVillageFDistance defaults to "0".
     */
    String strVillageLatitude = "", strVillageLongitude = "", strVillageFDistance = "";
    /**
     * Latest device position as text, written by both distance helpers and also overwritten by the
     * coordinates a photo capture returns.
     */
    public String strCurrentLatitude = "", strCurrentLongitude = "";
    /**
     * Time in milliseconds and accuracy in metres of the latest location; shown beside the
     * coordinates and on the accuracy button.
     */
    long timeStamp = 0;
    double accuracy = 0;
    String dialogDistance = "0";
    /**
     * Derived from the location time in calcVillageDistance; the add actions accept only values 6
     * to 17.
     */
    long currentTimeHour = 0;

    FloatingActionButton accuracyFab;
    /**
     * True when the device counts as being at the khasra. checkInsideOutSide writes it first and
     * distanceCalculationNearest writes it again for the same update, so the second result is the
     * one onClick sees.
     */
    boolean isLocationCorrect = false;
    boolean userSelect = false;
    int check = 0;
    private LocationCallback locationCallback;
    /**
     * Path of the captured fallow-land photo. Cleared on every button click and set only for image
     * serial 1 in onActivityResult; a non-farming fallow entry cannot continue while it is empty.
     */
    private String pictureImagePath = "";
    /**
     * Inputs of the encroachment dialogs; strEnchroachment holds the name last picked in
     * spinEnchroachment.
     */
    String strEnchPurpose = "", strName = "", strUse = "",strEnchroachment="";
    /**
     * Values copied into each saved record by setDto. encDetail and encAddress carry the
     * farming/non-farming and diversion-permission choices, and encFatherName carries the rent
     * amount typed in the diversion questions.
     */
    String encString = "", encDetail = "", encAddress = "", encFatherName = "",encName="";
    String encchroachment ="";

    /**
     * Kept as a field so the submit handler can dismiss it after the database update succeeds.
     */
    AlertDialog diversionAlertDialog;

    /**
     * Khasra vertices as LatLng, used for the buffer-distance test; null if the stored coordinates
     * failed to parse.
     */
    ArrayList<LatLng> latLngList;

    /**
     * Centre of the khasra polygon; stays 0,0 when no polygon is built, and calcDistance then
     * returns 0.
     */
    LatLng centerLtLng = new LatLng(0, 0);
    Spinner spinEnchroachment, spinEnchroachmentPurpose;

    /**
     * Reused for several launches; each launching method replaces it before calling startActivity.
     */
    Intent intent;
    Spinner   spinCropType,spinDeptName;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_khasra_detail);
        // Runs first: binds views, creates dbHelper and reads the village code, all of which the
        // following steps use.
        inIt();
        displayFirebaseRegId();
        // Needs dbHelper, strVillageCode and the geotag switch that inIt prepared.
        getIntentData();
        // Computed once here; later clicks and location updates reuse the stored flag, so a change
        // in stored coordinates is only seen after the screen is recreated.
        isCoordinatesAvailable = isCoordinatesAvailable();
        // Must follow getIntentData, since it looks up coordinates by strKhasraNumber and
        // strVillageCode.
        setPolygonFromStoredLatLong();
        setVillagePolygonLatLong();
        // Also creates locationManager, which locationPermission uses from onResume onward.
        setData();
        setCropList();
        // Has to come before showMpsslrMap, which copies bufferDistance into the fragment
        // arguments.
        getExtraAllowdDistance(this, "GetAppVersion", "");
        // Hands the fragment centerLtLng and bufferDistance as they are at this moment; later
        // changes to either field are not passed on.
        showMpsslrMap(strVillageCode, strKhasraNumber, strKhasraID);
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return super.onSupportNavigateUp();
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_home, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // CLEAR_TOP brings back an existing DashboardActivity and removes the screens above it
        // instead of stacking a new one.
        if (item.getItemId() == R.id.action_home) {
            Intent intent = new Intent(this, DashboardActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Prefers a token stored under "regId" in the "ah_firebase" preferences and falls back to the
     * one FirebaseInstanceId reports now; the chosen value goes into the upload header built by
     * insertCropDetail.
     */
    private void displayFirebaseRegId() {
        String token = FirebaseInstanceId.getInstance().getToken();
        SharedPreferences pref = getApplicationContext().getSharedPreferences("ah_firebase", 0);
        String regId = pref.getString("regId", null);
        strGcmToken = regId != null ? regId : token;
    }

    @Override
    @SuppressLint("MissingPermission")
    protected void onResume() {
        super.onResume();
        onResumeEvent();
    }

    /**
     * Runs on every resume and again after a fallow-land save, so the buttons follow the current
     * sown area. Example: total 1.5, sown 1.5 and upload status "No" go to visibilityOff, which
     * shows upload and hides the add buttons; sown "0.0" goes to visibilityOn.
     */
    private void onResumeEvent() {
        // Cleared so the add buttons wait for a fresh location update after every resume.
        isLocationReady = false;

        // locationPermission returns true only when both location permissions are held, after
        // possibly asking to turn location on; updates then start.
        if (locationPermission()) {
            requestLocationPermission();
        }


        setCropList();

        // Re-read because entries added on other screens change these totals while this one is
        // paused.
        strKhasraTotalArea = dbHelper.getTotalAreaOfKhasraFromKhasraId(strKhasraID);
        strKhasraSowingArea = dbHelper.getSowingAreaFromKhasraId(strKhasraID, "edit");
        // An empty result means no edit-mode rows; "0.0" keeps the parsing below from failing.
        if (strKhasraSowingArea.equalsIgnoreCase("")) {
            strKhasraSowingArea = "0.0";
        }
        String isUploadStatus = dbHelper.getIsUploadStatusFromKhasraId(strKhasraID, "edit");
        // Both "0.0" and "0" go straight to visibilityOn; any other value is parsed and must be
        // above zero for visibilityOff.
        if (!strKhasraSowingArea.equalsIgnoreCase("")) {
            if (strKhasraSowingArea != null && !strKhasraSowingArea.equalsIgnoreCase("0.0") && !strKhasraSowingArea.equalsIgnoreCase("0")) {
                if (Double.parseDouble(strKhasraSowingArea) > 0.0) {
                    visibilityOff(isUploadStatus);
                } else {
                    visibilityOn();
                }
            } else {
                visibilityOn();
            }
        } else {
            visibilityOn();
        }
        // For land type "शासकीय" card12No is shown only when the total area is not above the sown
        // area, e.g. total 2.0 and sown 2.0; other land types always show it. Nothing here hides
        // the card again once shown.
        if (strLandType.equalsIgnoreCase("शासकीय")) {
            if (Double.parseDouble(strKhasraTotalArea) > Double.parseDouble(strKhasraSowingArea)) {

            } else
                card12No.setVisibility(View.VISIBLE);

        } else {
            card12No.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Asks for the khasra's current use and diversion details before uploading a private khasra
     * that carries a diversion crop. The choices go into encDetail, encAddress and encFatherName
     * (the rent), updateDiversionData stores them, and only a positive result closes the dialog
     * and starts checkAndUpload; otherwise the dialog stays open with no message.
     */
    public void dialogIsDiversion(String vilCode, String khasraNumber) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(EditKhasraDetailActivity.this);

        View Diversionview = getLayoutInflater().inflate(R.layout.dialog_ask_diversion, null);
        alertDialog.setView(Diversionview);
        diversionAlertDialog = alertDialog.create();

        Button btnOk = (Button) Diversionview.findViewById(R.id.btn_submit);
        LinearLayout layoutDiversion = (LinearLayout) Diversionview.findViewById(R.id.layout_diversion);
        LinearLayout linearDiversionType = (LinearLayout) Diversionview.findViewById(R.id.linear_diversion_type);
        RadioGroup radioGroupDiversion = (RadioGroup) Diversionview.findViewById(R.id.radio_group_diversion);

        RadioGroup radioGroupFarming = (RadioGroup) Diversionview.findViewById(R.id.radio_group_farming);
        EditText edtRentAmount = (EditText) Diversionview.findViewById(R.id.edt_rent_amount);

        // The diversion-type block starts hidden and appears only after the non-farming choice.
        linearDiversionType.setVisibility(View.GONE);
        // Uses the fields strVillageCode and strKhasraNumber rather than the parameters; both
        // callers pass those same fields.
        String isDiverted = dbHelper.getIsDiverted(strVillageCode, strKhasraNumber);

        // Pre-fills the stored rent amount; the "" + turns whatever type is returned into text.
        edtRentAmount.setText("" + dbHelper.getRentAmount(strVillageCode, strKhasraNumber));

        // An already diverted khasra cannot be reported as farming, so that option is hidden.
        if (isDiverted.equalsIgnoreCase("YES")) {

            RadioButton radioFarming = (RadioButton) radioGroupFarming.findViewById(R.id.radio_farming);
            radioFarming.setVisibility(View.GONE);

        }


        // Tracks the current-use choice: farming hides the diversion block and clears the
        // permission and rent values, non-farming shows the block.
        radioGroupFarming.setOnCheckedChangeListener((group, checkedId) -> {

            RadioButton radioButtonFarming = (RadioButton) group.findViewById(group.getCheckedRadioButtonId());

            if (radioButtonFarming.getText().equals(getResources().getString(R.string.diversion_farming))) {

                linearDiversionType.setVisibility(View.GONE);
                encDetail = radioButtonFarming.getText().toString();
                encAddress = "";
                encFatherName = "";


            }
            if (radioButtonFarming.getText().equals(getResources().getString(R.string.diversion_non_farming))) {

                linearDiversionType.setVisibility(View.VISIBLE);
                encDetail = radioButtonFarming.getText().toString();


            }


        });


        // Only the permitted option needs a rent amount, so only it shows the rent field; the
        // chosen label goes into encAddress either way.
        radioGroupDiversion.setOnCheckedChangeListener((radioGroup, i) -> {


            RadioButton radioButtonDiversion = (RadioButton) radioGroupDiversion.findViewById(i);
            String btnVal = radioButtonDiversion.getText().toString();

            if (btnVal.equalsIgnoreCase(getResources().getString(R.string.diversion_permitted))) {

                edtRentAmount.setVisibility(View.VISIBLE);

                encAddress = btnVal;


            } else {
                edtRentAmount.setVisibility(View.GONE);
                encAddress = btnVal;

            }

        });


        diversionAlertDialog.setOnCancelListener(dialogInterface -> {
        });

        btnOk.setOnClickListener(view -> {

            // Re-reads the checked buttons on submit so the stored text matches the final
            // selection even when a change listener did not run.
            if (layoutDiversion.getVisibility() == View.VISIBLE) {
                if (radioGroupFarming.getCheckedRadioButtonId() == -1) {
                    Toast.makeText(EditKhasraDetailActivity.this, "कृपया पडत भूमि का वर्तमान प्रयोजन चुने", Toast.LENGTH_LONG).show();
                    return;


                } else {
                    RadioButton radioButtonFarming = (RadioButton) radioGroupFarming.findViewById(radioGroupFarming.getCheckedRadioButtonId());
                    encDetail = radioButtonFarming.getText().toString();


                }
            }


            if (linearDiversionType.getVisibility() == View.VISIBLE) {
                if (radioGroupDiversion.getCheckedRadioButtonId() == -1) {
                    Toast.makeText(EditKhasraDetailActivity.this, "कृपया व्यपवर्तन अनुमति चुने", Toast.LENGTH_LONG).show();
                    return;

                } else {
                    RadioButton radioButtonDiversion = (RadioButton) radioGroupDiversion.findViewById(radioGroupDiversion.getCheckedRadioButtonId());
                    encAddress = radioButtonDiversion.getText().toString();

                }
            }


            // Rent is required when the use is non-farming or diversion is permitted: a visible
            // field must hold a non-zero number, so "0" and "0.00" are refused and "120" is kept.
            // The text is copied into encFatherName even when the field is hidden.
            if (encDetail.equalsIgnoreCase(getResources().getString(R.string.diversion_non_farming))
                    || encAddress.equalsIgnoreCase(getResources().getString(R.string.diversion_permitted))) {

                if (edtRentAmount.getVisibility() == View.VISIBLE) {
                    if (TextUtils.isEmpty(edtRentAmount.getText())) {
                        Toast.makeText(EditKhasraDetailActivity.this, "कृपया भू-राजस्व लिखें", Toast.LENGTH_LONG).show();
                        return;
                    } else {
                        if (Double.parseDouble(edtRentAmount.getText().toString()) == 0) {
                            Toast.makeText(EditKhasraDetailActivity.this, "कृपया सही भू-राजस्व लिखें", Toast.LENGTH_LONG).show();
                            return;

                        }
                    }

                }
                encFatherName = edtRentAmount.getText().toString();

            }

            // Stores the three values for this khasra before the upload reads the rows.
            long result = dbHelper.updateDiversionData(vilCode, khasraNumber, encDetail, encAddress, encFatherName);
            if (result > 0) {
                diversionAlertDialog.dismiss();
                checkAndUpload();
            }
        });


        diversionAlertDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation_2;
        diversionAlertDialog.show();

    }

    /**
     * Binds views and click handlers and reads three extras; getIntentData, which runs next, needs
     * strVillageCode, dbHelper and the switch set here.
     */
    private void inIt() {

        ACTIVITY = getIntent().getStringExtra("ACTIVITY");
        strVillageName = getIntent().getStringExtra("VILLAGE_NAME");
        strVillageCode = getIntent().getStringExtra("VILLAGE_CODE");

        edtMobile = (EditText) findViewById(R.id.edt_mobile_no);
        btnNoChanges = (Button) findViewById(R.id.btn_no_change);
        switchToGeoTag = (SwitchCompat) findViewById(R.id.switch_to_geotag);
        // IS_GEOTAG follows the switch; getIntentData may then check and disable the switch for an
        // already geotagged khasra.
        switchToGeoTag.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            if (isChecked) {
                IS_GEOTAG = true;
            } else {
                IS_GEOTAG = false;
            }
        });

        card12No = (CardView) findViewById(R.id.card_add_12No);
        cardFellowLand = (CardView) findViewById(R.id.card_fellow_land);
        cardSeasonal = (CardView) findViewById(R.id.card_seasonal_crop);
        cardYearly = (CardView) findViewById(R.id.card_yearly_crop);
        cardFruitCrop = (CardView) findViewById(R.id.card_fruits_crop);
        btnAddSeasonalCrop = (Button) findViewById(R.id.btn_seasonal_crop);
        btnUpload = (Button) findViewById(R.id.btn_upload);
        btnAddYearly = (Button) findViewById(R.id.btn_yearly_crop);

        btnAddFruitsCrop = (Button) findViewById(R.id.btn_fruits_crop);
        btnAddFellowLand = (Button) findViewById(R.id.btn_fellow_land);
        btn12NoEntry = (Button) findViewById(R.id.btn_add_12No);
        btnIssueInKhasra = (Button) findViewById(R.id.btn_issue_report);

        btnUpload.setOnClickListener(this);
        btnAddYearly.setOnClickListener(this);
        btnAddFruitsCrop.setOnClickListener(this);
        btnAddSeasonalCrop.setOnClickListener(this);
        btnAddFellowLand.setOnClickListener(this);
        btn12NoEntry.setOnClickListener(this);

        btnNoChanges.setOnClickListener(this);
        btnIssueInKhasra.setOnClickListener(this);

        // Shared helper instance built on the application context.
        dbHelper = DatabaseHelper.getInstance(getApplicationContext());
        cropListView = (ListView) findViewById(R.id.listview_crop);
        txtOwnerName = (TextView) findViewById(R.id.txt_owner_name);

        // Lets a long owner-name list scroll inside its text view.
        txtOwnerName.setMovementMethod(new ScrollingMovementMethod());
        txtKhasraNo = (TextView) findViewById(R.id.txt_khasra_number);
        txtKhasraArea = (TextView) findViewById(R.id.txt_khasra_area);

        TextView appVersion = (TextView) findViewById(R.id.txt_app_version);
        // The same version text is sent in the upload header built by insertCropDetail; change
        // both together.
        appVersion.setText("वर्जन \n5.0.3");

        txtVillageName = (TextView) findViewById(R.id.tv_village_name);

        txtCurrentLocation = (TextView) findViewById(R.id.txt_current_location);
        txtDifferenceDistance = (TextView) findViewById(R.id.txt_location_difference);
        txtDifDistanceLGD = (TextView) findViewById(R.id.txt_location_difLGD);
        btnAccuracy = (TextView) findViewById(R.id.btn_accuracy);
        accuracyFab = (FloatingActionButton) findViewById(R.id.accuracyFab);

    }

    /**
     * Loads the khasra identity from the extras and applies two database rules to the UI: a
     * geotagged khasra keeps the switch on and locked, and card12No follows the same land-type
     * rule as onResumeEvent.
     */
    private void getIntentData() {
        strKhasraID = getIntent().getStringExtra("KHASRA_ID");
        strFarmerName = getIntent().getStringExtra("FARMER_NAME");
        strKhasraSowingArea = getIntent().getStringExtra("KHASRA_AREA");
        strKhasraNumber = getIntent().getStringExtra("KHASRA_NUMBER");
        strLandType = getIntent().getStringExtra("LAND_TYPE");
        isGeotagged = dbHelper.isGeotag(strVillageCode, strKhasraNumber);


        if (isGeotagged.equalsIgnoreCase("Yes")) {
            switchToGeoTag.setChecked(true);
            switchToGeoTag.setEnabled(false);

        }


        strKhasraTotalArea = dbHelper.getTotalAreaOfKhasraFromKhasraId(strKhasraID);
        // Both values must be numeric text here: KHASRA_AREA comes straight from the extras and is
        // parsed without a fallback.
        if (strLandType.equalsIgnoreCase("शासकीय")) {
            if (Double.parseDouble(strKhasraTotalArea) > Double.parseDouble(strKhasraSowingArea)) {

            } else
                card12No.setVisibility(View.VISIBLE);

        } else {
            card12No.setVisibility(View.VISIBLE);
        }

    }

    private void setData() {
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        txtOwnerName.setText(strFarmerName);
        txtKhasraArea.setText(strKhasraSowingArea);
        txtKhasraNo.setText(strKhasraNumber);
        // Header line reads "name [code]" followed by a fixed suffix.
        txtVillageName.setText(String.format("%s [%s] सुधार", strVillageName, strVillageCode));
    }

    /**
     * Used when some area is already sown. Upload is first shown or hidden by upload status, then
     * the area test may override it: with space left (sown below total) upload hides and the add
     * buttons and cards show; with none left the add buttons hide and upload keeps the first
     * decision. Example: status "Yes" with 1.0 of 1.0 sown leaves both upload and btn12NoEntry
     * hidden.
     */
    private void visibilityOff(String isUploadStatus) {


        if (isUploadStatus.equalsIgnoreCase("Yes")) {
            btnUpload.setVisibility(View.GONE);
            btn12NoEntry.setVisibility(View.GONE);
        } else {
            btnUpload.setVisibility(View.VISIBLE);
            changeUploadText();


        }

        // Reloaded so the test uses the current database values rather than what the caller read.
        strKhasraTotalArea = dbHelper.getTotalAreaOfKhasraFromKhasraId(strKhasraID);
        strKhasraSowingArea = dbHelper.getSowingAreaFromKhasraId(strKhasraID, "edit");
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
        } else {
            btnAddYearly.setVisibility(View.GONE);

            btnAddFruitsCrop.setVisibility(View.GONE);
            btnAddSeasonalCrop.setVisibility(View.GONE);
            btnAddFellowLand.setVisibility(View.GONE);

            cardSeasonal.setVisibility(View.GONE);
            cardYearly.setVisibility(View.GONE);
            cardFruitCrop.setVisibility(View.GONE);
        }
    }

    /**
     * Used when nothing is sown yet and after a delete. With space left, e.g. 0.0 of 1.2 sown,
     * upload hides and the add buttons show; once the sown area reaches the total, upload shows
     * with the request label and the add buttons hide. Upload status is not consulted here.
     */
    private void visibilityOn() {

        strKhasraTotalArea = dbHelper.getTotalAreaOfKhasraFromKhasraId(strKhasraID);
        strKhasraSowingArea = dbHelper.getSowingAreaFromKhasraId(strKhasraID, "edit");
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
        } else {
            btnUpload.setVisibility(View.VISIBLE);
            changeUploadText();
            btnAddYearly.setVisibility(View.GONE);

            btnAddFruitsCrop.setVisibility(View.GONE);
            btnAddSeasonalCrop.setVisibility(View.GONE);
            btnAddFellowLand.setVisibility(View.GONE);

            cardSeasonal.setVisibility(View.GONE);
            cardYearly.setVisibility(View.GONE);
            cardFruitCrop.setVisibility(View.GONE);
        }

    }

    /**
     * The upload dialogs compare the button text with R.string.upload; after this label is set
     * they take the diversion-check branch unless that resource holds the same text.
     */
    private void changeUploadText(){
        btnUpload.setText("सुधार हेतु अनुरोध करें");
    }


	/**
	 * Shows the khasra's 'put_edit' records in a fresh adapter and wires long-press delete. Rows
	 * whose upload status is "Yes" cannot be deleted; for others, after confirmation, the record
	 * is deleted in 'edit' mode and refresh() restarts the screen so onCreate rebuilds the list
	 * and flags.
	 */
	private void setCropList() {
		ArrayList<SavedCropDto> added_cropArrayLists = dbHelper.getAllAddedRecordFromKhasraId(strVillageCode, strKhasraNumber, "put_edit");
		CropListAdapter cropListAdapter = new CropListAdapter(EditKhasraDetailActivity.this, added_cropArrayLists);
		cropListView.setAdapter(cropListAdapter);

		cropListView.setOnItemLongClickListener((parent, view, position, id) -> {
			// Status and unique id are read from text views inside the row, so the row layout must
			// keep both filled.
			String isUploaded = ((TextView) view.findViewById(R.id.txt_is_upload)).getText().toString();
			String uniqueCropId = ((TextView) view.findViewById(R.id.txt_crop_unique_id)).getText().toString();

			if (isUploaded.equalsIgnoreCase("Yes")) {
				showAlert("आप इस रिकॉर्ड को नहीं हटा सकते.", "");
			} else {
				AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(EditKhasraDetailActivity.this);
				dialogBuilder.setTitle("चेतावनी !!");
				dialogBuilder.setMessage("क्या आप इस फसल की जानकारी को हटाना चाहते हैं ?");
				dialogBuilder.setPositiveButton("हाँ", (dialog, which) -> {
					String SuccessMsg = dbHelper.deleteAddedCropRecord(isUploaded, uniqueCropId, "edit");
					showAlert(SuccessMsg, "");
					dialog.dismiss();
					String strMainKhsaro = "'" + strKhasraNumber + "'";
					ArrayList<SavedCropDto> added_cropArrayList = dbHelper.getAllAddedRecordFromKhasraId(strVillageCode, strMainKhsaro, "edit");
					CropListAdapter cropListAdapt = new CropListAdapter(EditKhasraDetailActivity.this, added_cropArrayList);
					cropListView.setAdapter(cropListAdapt);
					cropListAdapt.notifyDataSetChanged();
					visibilityOn();

					// Restarting reruns onCreate, which rebuilds list, polygons and button states
					// from the database.
					refresh();
					if (!strLandType.equalsIgnoreCase("शासकीय")) {
						card12No.setVisibility(View.VISIBLE);
					}
				});
				dialogBuilder.setNegativeButton("नहीं", (dialog, which) -> dialog.dismiss());
				dialogBuilder.show();
			}
			return true;
		});
		cropListAdapter.notifyDataSetChanged();
	}

	/**
	 * Restarts with the same Intent and extras; values held only in fields are lost.
	 */
	public void refresh() {
		finish();
		startActivity(getIntent());
	}

	/**
	 * Information dialog that cannot be cancelled by tapping outside; it closes through its
	 * button.
	 */
	public void showAlert(String alertMsg, String action) {
		androidx.appcompat.app.AlertDialog.Builder alt_bld = new androidx.appcompat.app.AlertDialog.Builder(EditKhasraDetailActivity.this);
		alt_bld.setTitle("जानकारी");
		alt_bld.setMessage(alertMsg);
		alt_bld.setCancelable(false)
				.setPositiveButton("ठीक है", (dialog, id) -> {
					dialog.cancel();
					action.equalsIgnoreCase("edit");
				});
		androidx.appcompat.app.AlertDialog alert = alt_bld.create();
		alert.show();
	}

	/**
	 * The add actions share one gate, checked in order: a location update must have arrived, its
	 * hour must be 6 to 17 (17 passes, 18 fails), and the device must be at the khasra when the
	 * khasra has coordinates ('K') or inside the village otherwise ('V'). Diverted khasras get a
	 * confirmation before SelectCropTypeActivity opens.
	 */
	@Override
	public void onClick(View view) {
		final int viewId = view.getId();
		String isDiverted = dbHelper.getIsDiverted(strVillageCode, strKhasraNumber);
		dbHelper.getSateliteListData(strVillageCode, strKhasraNumber);
		dbHelper.getRegistrationDetail().getUsertype();

		// A new click starts without a photo, so a fallow entry needs a fresh capture.
		pictureImagePath = "";

		// 'K' when stored khasra coordinates exist, so only isLocationCorrect counts; 'V' relies
		// on the village polygon test.
		String level = isCoordinatesAvailable ? "K" : "V";
		geoTagLevel = level;

		switch (viewId) {
			case R.id.btn_seasonal_crop:
				// isLocationReady is set by the first non-mock location update after resume.
				if (!isLocationReady) {
					showToast("कृपया प्रतीक्षा करें! आपके वर्तमान स्थान की स्थिति प्राप्त की जा रही है।");
					return;
				} else {

					// seasonal crops can only be entered between 6 AM and 6 PM
					if (currentTimeHour < 6 || currentTimeHour > 17) {
						showAlert(EditKhasraDetailActivity.this, "फसल सर्वेक्षण कार्य प्रातः 6 से सायं 6 बजे तक ही किया जा सकता है.", false);
						return;
					}

					if (level.equalsIgnoreCase("K")) {
						if (isLocationCorrect) {
							if (isDiverted.equalsIgnoreCase("YES")) {
								// The button's tag carries the entry type, forwarded as TYPE_TAG.
								showConfirmationDialog(btnAddSeasonalCrop.getTag() + "");
							} else {
								switchToAddCropScreen(btnAddSeasonalCrop.getTag() + "");
							}
						} else {
							showToast("खसरे से दूरी - " + txtDifferenceDistance.getText().toString());
						}
					} else if (geoTagLevel.equalsIgnoreCase("V")) {
						if (isVillageLocationCorrect) {
							if (isDiverted.equalsIgnoreCase("YES")) {
								showConfirmationDialog(btnAddSeasonalCrop.getTag() + "");
							} else {
								switchToAddCropScreen(btnAddSeasonalCrop.getTag() + "");
							}
						} else {
							showToast("ग्राम से दूरी - " + txtDifDistanceLGD.getText().toString());
						}
					}

				}
				break;


			case R.id.btn_fruits_crop:
				if (!isLocationReady) {
					showToast("कृपया प्रतीक्षा करें! आपके वर्तमान स्थान की स्थिति प्राप्त की जा रही है।");
					return;
				} else {
					if (currentTimeHour < 6 || currentTimeHour > 17) {
						showAlert(EditKhasraDetailActivity.this, "फसल सर्वेक्षण कार्य प्रातः 6 से सायं 6 बजे तक ही किया जा सकता है.", false);
						return;
					}

					if (geoTagLevel.equalsIgnoreCase("K")) {
						if (isLocationCorrect) {
							if (isDiverted.equalsIgnoreCase("YES")) {
								showConfirmationDialog(btnAddFruitsCrop.getTag() + "");
							} else {
								switchToAddCropScreen(btnAddFruitsCrop.getTag() + "");
							}
						} else {
							showToast("खसरे से दूरी - " + txtDifferenceDistance.getText().toString());
						}
					} else if (geoTagLevel.equalsIgnoreCase("V")) {
						if (isVillageLocationCorrect) {
							if (isDiverted.equalsIgnoreCase("YES")) {
								showConfirmationDialog(btnAddFruitsCrop.getTag() + "");
							} else {
								switchToAddCropScreen(btnAddFruitsCrop.getTag() + "");
							}
						} else {
							showToast("ग्राम से दूरी - " + txtDifDistanceLGD.getText().toString());
						}
					}
				}
				break;


			case R.id.btn_yearly_crop:
				if (!isLocationReady) {
					showToast("कृपया प्रतीक्षा करें! आपके वर्तमान स्थान की स्थिति प्राप्त की जा रही है।");
					return;
				} else {
					if (currentTimeHour < 6 || currentTimeHour > 17) {
						showAlert(EditKhasraDetailActivity.this, "फसल सर्वेक्षण कार्य प्रातः 6 से सायं 6 बजे तक ही किया जा सकता है.", false);
						return;
					}

					if (geoTagLevel.equalsIgnoreCase("K")) {
						if (isLocationCorrect) {
							if (isDiverted.equalsIgnoreCase("YES")) {
								showConfirmationDialog(btnAddYearly.getTag() + "");
							} else {
								switchToAddCropScreen(btnAddYearly.getTag() + "");
							}
						} else {
							showToast("खसरे से दूरी - " + txtDifferenceDistance.getText().toString());
						}
					} else if (geoTagLevel.equalsIgnoreCase("V")) {
						if (isVillageLocationCorrect) {
							if (isDiverted.equalsIgnoreCase("YES")) {
								showConfirmationDialog(btnAddYearly.getTag() + "");
							} else {
								switchToAddCropScreen(btnAddYearly.getTag() + "");
							}
						} else {
							showToast("ग्राम से दूरी - " + txtDifDistanceLGD.getText().toString());
						}
					}
				}
				break;


			// Fallow land checks only the village test, even when khasra coordinates exist; the
			// sheet itself blocks the non-farming choice while the device is away from the khasra.
			case R.id.btn_fellow_land:
				if (!isLocationReady) {
					showToast("कृपया प्रतीक्षा करें! आपके वर्तमान स्थान की स्थिति प्राप्त की जा रही है।");
					return;
				} else {
					if (currentTimeHour < 6 || currentTimeHour > 17) {
						showAlert(EditKhasraDetailActivity.this, "फसल सर्वेक्षण कार्य प्रातः 6 से सायं 6 बजे तक ही किया जा सकता है.", false);
						return;
					}

					if (isVillageLocationCorrect) {
						felloLandDialog();
					} else {
						showToast("ग्राम से दूरी - " + txtDifDistanceLGD.getText().toString());
					}
				}
				break;


			case R.id.btn_issue_report:
				// An empty strMobile fills the mobile field with ten zeros; setDto still stores
				// strMobile.
				if (strMobile.equalsIgnoreCase("")) {
					edtMobile.setText("0000000000");
				}
				// An issue can be reported only when nothing is sown on the khasra, judged by the
				// non-edit sown area (mode ""); "0.0" opens the report, "0.4" shows the message
				// asking to remove other entries first.
				String totalKhasraArea = dbHelper.getTotalAreaOfKhasraFromKhasraId(strKhasraID);
				String takSow = dbHelper.getSowingAreaFromKhasraId(strKhasraID, "");
				double totalSowAreaOfKhasra = Double.parseDouble(takSow);
				if (totalSowAreaOfKhasra == 0) {
					showReportIssueAlert(totalKhasraArea);
				} else {
					showAlert("इस खसरे में अन्य प्रविष्टि हो चुकी है यदि आप विसंगति रिपोर्ट देना चाहते हैं तो इस खसरे से सम्बंधित अन्य प्रविष्टि हटाएँ|", "");
				}
				break;


			case R.id.btn_no_change:
				// Marks the khasra unchanged for the current season after confirmation.
				noChangeAlert("क्या इस खसरे की जानकारी में कोई परिवर्तन नहीं है ?", strKhasraNumber, strKhasraID);
				break;

			case R.id.btn_upload:
				// Asks for a remark, then uploads directly or runs the diversion dialog first.
				customAlert();
				break;


			case R.id.btn_add_12No:
				if (!isLocationReady) {
					showToast("कृपया प्रतीक्षा करें! आपके वर्तमान स्थान की स्थिति प्राप्त की जा रही है।");
					return;
				} else {
					if (currentTimeHour < 6 || currentTimeHour > 17) {
						showAlert(EditKhasraDetailActivity.this, "फसल सर्वेक्षण कार्य प्रातः 6 से सायं 6 बजे तक ही किया जा सकता है.", false);
						return;
					}

					// Same location gate as crop entry, without the diversion confirmation.
					if (geoTagLevel.equalsIgnoreCase("K")) {
						if (isLocationCorrect) {
							open12NumberAct();
						} else {
							showToast("खसरे से दूरी - " + txtDifferenceDistance.getText().toString());
						}
					} else if (geoTagLevel.equalsIgnoreCase("V")) {
						if (isVillageLocationCorrect) {
							open12NumberAct();
						} else {
							showToast("ग्राम से दूरी - " + txtDifDistanceLGD.getText().toString());
						}
					}
				}
				break;
		}
	}


	/**
	 * Launches Entry12Activity with the khasra extras this screen holds, ACTIVITY set to this
	 * class name and the button's tag as TYPE_TAG.
	 */
	private void open12NumberAct() {
		intent = new Intent(this, Entry12Activity.class);
		intent.putExtra("ACTIVITY", "EditKhasraDetailActivity");
		intent.putExtra("VILLAGE_CODE", strVillageCode);
		intent.putExtra("FARMER_NAME", strFarmerName);
		intent.putExtra("KHASRA_AREA", strKhasraSowingArea);
		intent.putExtra("KHASRA_NUMBER", strKhasraNumber);
		intent.putExtra("VILLAGE_NAME", strVillageName);
		intent.putExtra("KHASRA_ID", strKhasraID);
		intent.putExtra("TYPE_TAG", btn12NoEntry.getTag() + "");
		intent.putExtra("LAND_TYPE", strLandType);

		startActivity(intent);
	}



	/**
	 * Remark prompt with an inline text field. An empty remark shows a toast and the dialog
	 * closes; otherwise the remark is stored and the upload runs at once while the button still
	 * reads R.string.upload, or after the private-khasra diversion check.
	 */
	private void showRemarkDialog() {

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage("क्या आप सुधार हेतु अनुरोध करना चाहते हैं ?");

		final EditText edittext = new EditText(this);
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT
		);
		edittext.setLayoutParams(lp);
		edittext.setHint("रिमार्क लिखें ...");
		builder.setView(edittext);
		builder.setPositiveButton("जमा करें", (dialog, whichButton) -> {
			String updateRemark = edittext.getText().toString();

			if (updateRemark.equalsIgnoreCase("")) {
				Toast.makeText(EditKhasraDetailActivity.this, "कृपया रिमार्क लिखें ", Toast.LENGTH_SHORT).show();
			} else {
				strRemark = updateRemark;

				if (btnUpload.getText().toString().equalsIgnoreCase(getResources().getString(R.string.upload))) {
					checkAndUpload();
				} else {
					// check crop id for diversion or not if diversion show dialog to inserted bhu details for complete process

					boolean isBhuIdExist = false;
					String multiCropID = "";

					ArrayList<SavedCropDto> alSaveCropArrayList = dbHelper.getAllAddedMainCrop(strKhasraID, "edit");
					for (int i = 0; i < alSaveCropArrayList.size(); i++) {
						multiCropID = multiCropID + "'" + alSaveCropArrayList.get(i).getCropid() + "'";
						if (i < alSaveCropArrayList.size() - 1) {
							multiCropID = multiCropID + ",";
						}
					}
					isBhuIdExist = dbHelper.isCropIdForDiversion(multiCropID);

					boolean isPrivateBhu = dbHelper.getIsPrivateBhu(strVillageCode, strKhasraNumber);

					// Only a private khasra that carries a diversion crop needs the diversion
					// details first.
					if (isPrivateBhu && isBhuIdExist) {
						dialogIsDiversion(strVillageCode, strKhasraNumber);
					} else {
						checkAndUpload();
					}
				}
			}
		});

		builder.setNegativeButton("रद्द करें", (dialog, which) -> dialog.cancel());
		AlertDialog dialog = builder.create();
		dialog.show();
	}

    /**
     * Extra yes/no step for diverted khasras; "no" just closes the dialog.
     */
    private void showConfirmationDialog(String tag) {
        new AlertDialog.Builder(this)
                .setTitle("पुष्टि करें")
                .setMessage("क्या आप व्यपवर्तित भूमि में फसल की जानकारी दर्ज करना चाहते हैं ?")
                .setPositiveButton("हाँ", (di, i) -> switchToAddCropScreen(tag))
                .setNegativeButton("नहीं", null)
                .create()
                .show();
    }

    /**
     * Opens SelectCropTypeActivity in edit mode (IS_EDITABLE true) with the khasra extras, the
     * entry-type tag and the geotag switch state. KHASRA_AREA carries strKhasraSowingArea, which
     * after a resume is the sown area from the database.
     */
    private void switchToAddCropScreen(String tag) {
        intent = new Intent(this, SelectCropTypeActivity.class);
        intent.putExtra("ACTIVITY", "EditKhasraDetailActivity");
        intent.putExtra("VILLAGE_CODE", strVillageCode);
        intent.putExtra("FARMER_NAME", strFarmerName);
        intent.putExtra("KHASRA_AREA", strKhasraSowingArea);
        intent.putExtra("KHASRA_NUMBER", strKhasraNumber);
        intent.putExtra("VILLAGE_NAME", strVillageName);
        intent.putExtra("KHASRA_ID", strKhasraID);
        intent.putExtra("TYPE_TAG", tag);
        intent.putExtra("LAND_TYPE", strLandType);
        intent.putExtra("IS_GEOTAG", IS_GEOTAG);
        intent.putExtra("IS_EDITABLE", true);
        startActivity(intent);
    }

    /**
     * Single entry point used by the dialogs; uploads only this screen's khasra.
     */
    private void checkAndUpload() {
        uploadSelectedKhasra(strKhasraNumber);
    }

    /**
     * A null or empty khasra number shows a toast and nothing is sent.
     */
    private void uploadSelectedKhasra(String mKhasraNo) {
        if (mKhasraNo != null && !mKhasraNo.equalsIgnoreCase("")) {
            insertCropDetail(mKhasraNo);
        } else {
            Toast.makeText(getApplicationContext(), "अपलोड करने हेतु खसरा चुने", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Bottom sheet for recording fallow or non-crop use of the khasra. It pre-fills the remaining
     * area (total minus sown, rounded to three decimals), offers hectare or metre units, shows
     * diversion questions for the types setNonCropTypePatternSpinner allows, and on continue
     * validates and saves through setDto along a path picked by ACTIVITY. The camera button
     * applies the same area checks before a photo may be taken.
     */
    public void felloLandDialog() {
        // Fresh sheet, so the spinner's own first selection must not convert the pre-filled area.
        isSpinnerTouched = false;
        getLayoutInflater();
        sheet = new BottomSheetDialog(this);
        sheet.setContentView(R.layout.dialog_fellow_land);
        Button btn_continue = sheet.findViewById(R.id.btn_non_crop);
        CardView card_enchrochment = sheet.findViewById(R.id.card_enchrochment);
        EditText edt_non_crop = sheet.findViewById(R.id.edt_non_crop);
        EditText edt_land_area = sheet.findViewById(R.id.edt_land_area);
        btn_capture_img_fellow = sheet.findViewById(R.id.btn_capture_img_fellow);
        edt_land_area.setText("");
        spinEnchroachment = sheet.findViewById(R.id.spin_enchroacment);
        final Spinner spin_area_unit = sheet.findViewById(R.id.spin_area_unit);
        spinCropType = sheet.findViewById(R.id.spin_crop_type);
        TextView txt_remaining_area = sheet.findViewById(R.id.txt_remaining_area);
        final LinearLayout layout_diversion = sheet.findViewById(R.id.layout_diversion);
        final LinearLayout linear_diversion_type = sheet.findViewById(R.id.linear_diversion_type);
        final RadioGroup radio_group_diversion = sheet.findViewById(R.id.radio_group_diversion);
        final RadioGroup group_farming = sheet.findViewById(R.id.radio_group_farming);
        final EditText edt_rent_amount = sheet.findViewById(R.id.edt_rent_amount);

        linear_diversion_type.setVisibility(View.GONE);

        dbHelper.getIsDiverted(strVillageCode, strKhasraNumber);
        edt_rent_amount.setText("" + dbHelper.getRentAmount(strVillageCode, strKhasraNumber));
        // Choosing non-farming while the khasra has coordinates but the device is outside it
        // undoes the choice, closes the sheet and shows the distance.
        group_farming.setOnCheckedChangeListener((group, checkedId) -> {
            int radioButtonID = group.getCheckedRadioButtonId();
            RadioButton radioButton = (RadioButton) group.findViewById(radioButtonID);
            if (radioButtonID == R.id.radio_non_farming && isCoordinatesAvailable && !isLocationCorrect) {
                radioButton.setChecked(false);
                sheet.dismiss();
                showToast("खसरे से दूरी - " + txtDifferenceDistance.getText().toString() + " कृपया खसरे के स्थान पर पहुचें");
                return;
            }
            if (radioButton.getText().equals(getResources().getString(R.string.diversion_farming))) {
                linear_diversion_type.setVisibility(View.GONE);
                encAddress = "";
                encFatherName = "";
            }
            if (radioButton.getText().equals(getResources().getString(R.string.diversion_non_farming))) {
                linear_diversion_type.setVisibility(View.VISIBLE);
            }
        });

        radio_group_diversion.setOnCheckedChangeListener((group, checkedId) -> {
            RadioButton radioButton = (RadioButton) radio_group_diversion.findViewById(checkedId);
            if (radioButton.getText().toString().equalsIgnoreCase(getResources().getString(R.string.diversion_permitted))) {
                edt_rent_amount.setVisibility(View.VISIBLE);
            } else {
                edt_rent_amount.setVisibility(View.GONE);
            }
        });
        // Utility.filter limits what can be typed in this field.
        edt_non_crop.setFilters(new InputFilter[]{Utility.filter});
        String IdKa = "";
        double add = 0.0;
        // Joins every selected khasra id in quotes, e.g. ids 5 and 9 give "'5','9'"; the blocks
        // below may replace or extend this list.
        for (int i = 0; i < KhasraListAdapter.selectedList.size(); i++)
            IdKa = IdKa + (i == 0 ? "" : ",") + "'" + KhasraListAdapter.selectedList.get(i).getKhasraid() + "'";
        // From AddedCopListActivity only the intent's khasra counts. Remaining area example: total
        // 2.0 and sown 0.8333 give 1.1667, times 1000 rounds to 1167, so 1.167 is shown and
        // pre-filled.
        if (ACTIVITY.equalsIgnoreCase("AddedCopListActivity")) {
            strKhasraID = getIntent().getStringExtra("KHASRA_ID");
            IdKa = "'" + strKhasraID + "'";
            String totalAreaOfKhasra1 = dbHelper.getSowingAreaFromMultipleKhasraIdEdit(IdKa);
            double find_total_land_in_khasra = Double.parseDouble(dbHelper.getTotalAreaFromMultipleKhasraId(VillageListActivity.BHU_CODE, "'" + strKhasraID + "'"));
            double add_land_in_khasra = Double.parseDouble(totalAreaOfKhasra1);
            add = find_total_land_in_khasra - add_land_in_khasra;
            double val_1 = Math.round(add * 1000);
            add = val_1 / 1000;
            txt_remaining_area.setText("" + add);
            edt_land_area.setText("" + add);
            // Exact equality of total and sown means no area is left; any difference, negative
            // included, counts as available.
            if (find_total_land_in_khasra == add_land_in_khasra)
                IsAreaAvailable = false;
            else
                IsAreaAvailable = true;
        }
        // Total for whichever id list is current at this point.
        String totalAreaOfKhasra = dbHelper.getTotalAreaFromMultipleKhasraId(VillageListActivity.BHU_CODE, IdKa);
        // A single selection recomputes from that khasra alone, overriding the values set above.
        if (KhasraListAdapter.selectedList.size() == 1) {
            IdKa = "'" + KhasraListAdapter.selectedList.get(0).getKhasraid() + "'";
            String totalAreaOfKhasra1 = dbHelper.getSowingAreaFromMultipleKhasraIdEdit(IdKa);
            double find_total_land_in_khasra = Double.parseDouble(totalAreaOfKhasra);
            double add_land_in_khasra = Double.parseDouble(totalAreaOfKhasra1);
            add = find_total_land_in_khasra - add_land_in_khasra;
            double val_1 = Math.round(add * 1000);
            add = val_1 / 1000;
            txt_remaining_area.setText("" + add);
            edt_land_area.setText("" + add);
            if (find_total_land_in_khasra == add_land_in_khasra)
                IsAreaAvailable = false;
            else
                IsAreaAvailable = true;

        }
        // With several khasras the area field is locked, so the whole remaining area is what gets
        // submitted.
        if (KhasraListAdapter.selectedList.size() > 1) {
            for (int i = 0; i < KhasraListAdapter.selectedList.size(); i++) {
                IdKa = IdKa + ",'" + KhasraListAdapter.selectedList.get(i).getKhasraid() + "'";
            }
            String khasAreaCount = dbHelper.getSowingAreaFromMultipleKhasraId(IdKa);
            double find_total_land_in_khasra = Double.parseDouble(totalAreaOfKhasra);
            double add_land_in_khasra = Double.parseDouble(khasAreaCount);
            add = find_total_land_in_khasra - add_land_in_khasra;

            double val_1 = Math.round(add * 1000);
            add = val_1 / 1000;

            txt_remaining_area.setText("" + add);
            edt_land_area.setText("" + add);
            edt_land_area.setClickable(false);
            edt_land_area.setFocusable(false);

            if (find_total_land_in_khasra == add_land_in_khasra)
                IsAreaAvailable = false;
            else
                IsAreaAvailable = true;
        }

        // Order matters: position 0 is hectares and is taken as typed on continue; position 1 is
        // metres and is divided by 10000.
        String[] unit_list = {getResources().getString(R.string.hactare), getResources().getString(R.string.meter)};
        final ArrayAdapter<String> unitArrayAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item);
        unitArrayAdapter.addAll(unit_list);
        spin_area_unit.setAdapter(unitArrayAdapter);
        // Any touch marks the next selection as the user's own.
        spin_area_unit.setOnTouchListener((v, event) -> {
            isSpinnerTouched = true;
            return false;
        });
        spin_area_unit.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // only convert the entered area when the user changed the unit
                if (!isSpinnerTouched) {
                    return;
                }
                // Converts the typed value when the unit changes: 0.25 hectare becomes
                // 2500.0000000000 metres (ten decimals), and 2500 metres becomes 0.25 hectare.
                String value = parent.getItemAtPosition(position).toString();
                if (value.equalsIgnoreCase(getResources().getString(R.string.hactare))) {
                    double tempValue = Double.parseDouble(edt_land_area.getText().toString());
                    tempValue = tempValue / 10000;
                    edt_land_area.setText("" + tempValue);
                    edt_land_area.setTag("" + tempValue);
                }
                if (value.equalsIgnoreCase(getResources().getString(R.string.meter))) {
                    double tempValue = Double.parseDouble(edt_land_area.getText().toString());
                    tempValue = tempValue * 10000;
                    String tempStr = String.format("%.10f", tempValue);
                    edt_land_area.setText("" + tempStr);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Fills spinEnchroachment from the database.
        setEnchroachmentSpinner();
        // IsAreaAvailable, computed above, decides which types get offered; layout_diversion is
        // shown or hidden per selected type.
        setNonCropTypePatternSpinner("12 Number", "\u092a\u095c\u0924", IsAreaAvailable, "" + add, layout_diversion);
        btn_continue.setOnClickListener(view1 -> {
            edt_non_crop.getText().toString();

            // Hectares pass through as typed text; metres are divided by 10000 and formatted to
            // three decimals, e.g. 1500 becomes "0.150".
            if (spin_area_unit.getSelectedItemPosition() == 0) {
                strSowingLandArea = edt_land_area.getText().toString();
            } else {
                double tempValue = Double.parseDouble(edt_land_area.getText().toString());
                tempValue = tempValue / 10000;
                strSowingLandArea = "" + String.format("%.3f", tempValue);
            }
            strCropType = spinCropType.getSelectedItem().toString();

            // Rejects an empty item name or the placeholder text.
            if (strCropType.equalsIgnoreCase("") || strCropType.equalsIgnoreCase("प्रकार चुनें")) {
                Toast.makeText(EditKhasraDetailActivity.this, "उपयोग का प्रकार चुनें", Toast.LENGTH_LONG).show();
                return;
            }

            // Only empty text and exactly "0.0" are refused at this step; other spellings of zero
            // such as "0" are not stopped here.
            if (strSowingLandArea.equalsIgnoreCase("")) {
                Toast.makeText(EditKhasraDetailActivity.this, "कृपया क्षेत्र दर्ज करें", Toast.LENGTH_LONG).show();
                return;
            }

            if (strSowingLandArea.equalsIgnoreCase("0.0")) {
                Toast.makeText(EditKhasraDetailActivity.this, "कृपया क्षेत्र दर्ज करें", Toast.LENGTH_LONG).show();
                return;
            }

            // The diversion questions apply only when the type spinner left layout_diversion
            // visible; a non-farming answer then also needs a captured photo.
            if (layout_diversion.getVisibility() == View.VISIBLE) {
                if (group_farming.getCheckedRadioButtonId() == -1) {
                    Toast.makeText(EditKhasraDetailActivity.this, "\u0915\u0943\u092a\u092f\u093e \u092a\u0921\u0924 \u092d\u0942\u092e\u093f \u0915\u093e \u0935\u0930\u094d\u0924\u092e\u093e\u0928 \u092a\u094d\u0930\u092f\u094b\u091c\u0928 \u091a\u0941\u0928\u0947", Toast.LENGTH_LONG).show();
                    return;
                } else {
                    int radioButtonID = group_farming.getCheckedRadioButtonId();
                    RadioButton radioButton = (RadioButton) group_farming.findViewById(radioButtonID);
                    encDetail = radioButton.getText().toString();
                }

                if (encDetail.equalsIgnoreCase(getString(R.string.diversion_non_farming))) {
                    if (pictureImagePath.equalsIgnoreCase("")) {
                        showToast("कृपया फोटो कैप्चर करें");
                        return;
                    }
                }
            }

            // Once the non-farming block is showing, a permission choice is required.
            if (linear_diversion_type.getVisibility() == View.VISIBLE) {
                if (radio_group_diversion.getCheckedRadioButtonId() == -1) {
                    Toast.makeText(EditKhasraDetailActivity.this, "कृपया व्यपवर्तन अनुमति चुने", Toast.LENGTH_LONG).show();
                    return;
                } else {
                    int radioButtonID = radio_group_diversion.getCheckedRadioButtonId();
                    RadioButton radioButton = radio_group_diversion.findViewById(radioButtonID);
                    encAddress = radioButton.getText().toString();
                }
            }

            // Same rent rules as dialogIsDiversion: a visible rent field must hold a non-zero
            // number, and its text goes into encFatherName.
            if (encDetail.equalsIgnoreCase(getResources().getString(R.string.diversion_non_farming)) || encAddress.equalsIgnoreCase(getResources().getString(R.string.diversion_permitted))) {
                if (edt_rent_amount.getVisibility() == View.VISIBLE) {
                    if (TextUtils.isEmpty(edt_rent_amount.getText())) {
                        Toast.makeText(EditKhasraDetailActivity.this, "कृपया भू-राजस्व लिखें", Toast.LENGTH_LONG).show();
                        return;
                    }
                    if (Double.parseDouble(edt_rent_amount.getText().toString()) == 0) {
                        Toast.makeText(EditKhasraDetailActivity.this, "कृपया सही भू-राजस्व लिखें", Toast.LENGTH_LONG).show();
                        return;
                    }
                }
                encFatherName = edt_rent_amount.getText().toString();
            }

            // Consistency check first: the khasra area rounded to three decimals must equal
            // rounded remaining plus sown, otherwise the click does nothing. Then existing
            // edit-mode sown area plus the entry, rounded to five decimals, must not exceed the
            // khasra area: area 2.0 with 1.2 sown refuses an entry of 0.9 (2.1) and saves 0.8
            // (2.0).
            if (ACTIVITY.equalsIgnoreCase("AddedCopListActivity")) {
                // Keeps three decimals for the stored area, e.g. 0.12345 becomes 0.123.
                roundTotalAreaOfSelectedKhasra = ((double) Math.round(Double.parseDouble(strSowingLandArea) * 1000) / 1000);
                strKhasraID = getIntent().getStringExtra("KHASRA_ID");
                LandRecordDto landRecordDto = dbHelper.getKhasraInfoFromLandRecord(VillageListActivity.BHU_CODE, strKhasraID);
                CropDetailDto cropDetailDto_base = dbHelper.getAllCropRecordFromCropId(strCropId);

                String khasraArea = "";
                khasraArea = dbHelper.getKhasraAreaUsingMultipleKhasraIds("'" + strKhasraID + "'");

                String add_array_total = dbHelper.getSowingAreaFromMultipleKhasraIdEdit("'" + strKhasraID + "'");
                double find = (Double.parseDouble(khasraArea) - Double.parseDouble(add_array_total));
                find = (double) Math.round(find * 1000) / 1000;
                double total_find = (find + Double.parseDouble(add_array_total));
                total_find = (double) Math.round(total_find * 1000) / 1000;

                // the rounded khasra area has to match remaining plus sown area
                if (Double.compare((double) Math.round(Double.parseDouble(khasraArea) * 1000) / 1000, total_find) != 0)
                    return;

                final double set_area = Double.parseDouble(strSowingLandArea);

                String crop_sowing_area = dbHelper.getSowingAreaFromKhasraId(strKhasraID, "edit");
                double sowing_area = Double.parseDouble(crop_sowing_area.equalsIgnoreCase("") ? "0.0" : crop_sowing_area);
                // Five-decimal rounding removes float noise before the comparisons, e.g. 0.1 + 0.2
                // is compared as 0.3.
                sowing_area = (double) Math.round((sowing_area + set_area) * 100000) / 100000;

                // set_area can exceed the sum only when the stored sown area is negative.
                if (set_area > sowing_area) {
                    showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है", "");
                } else if (sowing_area > Double.parseDouble(khasraArea)) {
                    showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है", "");
                } else {
                    long row_id = setDto(landRecordDto, cropDetailDto_base, roundTotalAreaOfSelectedKhasra);
                    if (row_id > 0) {
                        Toast.makeText(EditKhasraDetailActivity.this, "प्रविष्टि सफल हुई", Toast.LENGTH_LONG).show();
                        // On success the list and button states refresh in place instead of
                        // leaving the screen.
                        setCropList();
                        sheet.dismiss();
                        onResumeEvent();
                    } else {
                        Toast.makeText(EditKhasraDetailActivity.this, "प्रविष्टि करने में त्रुटि !!", Toast.LENGTH_LONG).show();
                    }
                }


            } else {
                // Same checks for one selected khasra, but sown area is read with mode "" and the
                // unrounded entry is stored; success returns to KhasraListActivity.
                if (ACTIVITY.equalsIgnoreCase("KhasraListActivity")) {
                    if (KhasraListAdapter.selectedList.size() == 1) {
                        strKhasraID = KhasraListAdapter.selectedList.get(0).getKhasraid();
                        LandRecordDto landRecordDto = dbHelper.getKhasraInfoFromLandRecord(VillageListActivity.BHU_CODE, strKhasraID);
                        CropDetailDto cropDetailDto_base = dbHelper.getAllCropRecordFromCropId(strCropId);
                        String khasraArea = "";
                        khasraArea = dbHelper.getKhasraAreaUsingMultipleKhasraIds("'" + strKhasraID + "'");
                        String add_array_total = dbHelper.getSowingAreaFromMultipleKhasraId("'" + strKhasraID + "'");
                        double find = (Double.parseDouble(khasraArea) - Double.parseDouble(add_array_total));
                        find = (double) Math.round(find * 1000) / 1000;
                        double total_find = (find + Double.parseDouble(add_array_total));
                        total_find = (double) Math.round(total_find * 1000) / 1000;

                        if (Double.compare((double) Math.round(Double.parseDouble(khasraArea) * 1000) / 1000, total_find) != 0)
                            return;

                        final double set_area = Double.parseDouble(strSowingLandArea);

                        String crop_sowing_area = dbHelper.getSowingAreaFromKhasraId(strKhasraID, "");
                        double sowing_area = Double.parseDouble(crop_sowing_area.equalsIgnoreCase("") ? "0.0" : crop_sowing_area);

                        sowing_area = (double) Math.round((sowing_area + set_area) * 100000) / 100000;

                        if (set_area > sowing_area) {
                            showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है", "");
                        } else if (sowing_area > Double.parseDouble(khasraArea)) {
                            showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है", "");
                        } else {
                            if (setDto(landRecordDto, cropDetailDto_base, set_area) <= 0) {
                                Toast.makeText(EditKhasraDetailActivity.this, "प्रविष्टि करने में त्रुटि !!", Toast.LENGTH_LONG).show();
                                return;
                            }
                            Toast.makeText(EditKhasraDetailActivity.this, "प्रविष्टि सफल हुई", Toast.LENGTH_LONG).show();
                            Intent intent = new Intent(EditKhasraDetailActivity.this, KhasraListActivity.class);
                            intent.putExtra("VILLAGE_NAME", strVillageName);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                        }

                    } else {
                        // Each selected khasra gets its own row with area 0.0; a failure is
                        // reported only after all inserts have run, and rows already inserted
                        // stay.
                        boolean allSaved = true;
                        for (int i = 0; i < KhasraListAdapter.selectedList.size(); i++) {
                            strKhasraID = KhasraListAdapter.selectedList.get(i).getKhasraid();
                            CropDetailDto cropDetailDto_base = dbHelper.getAllCropRecordFromCropId(strCropId);
                            LandRecordDto landRecordDto = dbHelper.getKhasraInfoFromLandRecord(VillageListActivity.BHU_CODE, strKhasraID);
                            if (setDto(landRecordDto, cropDetailDto_base, 0.0) <= 0) allSaved = false;
                        }
                        if (!allSaved) {
                            Toast.makeText(EditKhasraDetailActivity.this, "प्रविष्टि करने में त्रुटि !!", Toast.LENGTH_LONG).show();
                            return;
                        }
                        Toast.makeText(EditKhasraDetailActivity.this, "प्रविष्टि सफल हुई", Toast.LENGTH_LONG).show();
                        Intent intent = new Intent(EditKhasraDetailActivity.this, KhasraListActivity.class);
                        intent.putExtra("VILLAGE_NAME", strVillageName);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                    }

                }
            }
        });
        // Runs the area checks before the camera opens, so the photo's CROP_AREA extra holds an
        // accepted value; text that does not parse counts as 0 and is refused.
        btn_capture_img_fellow.setOnClickListener(view12 -> {
            double set_area_in_unit = 0;
            if (spin_area_unit.getSelectedItemPosition() == 0) {
                strSowingLandArea = edt_land_area.getText().toString();
            } else {
                double tempValue = Double.parseDouble(edt_land_area.getText().toString());
                tempValue = tempValue / 10000;
                strSowingLandArea = "" + String.format("%.3f", tempValue);
            }
            strCropType = spinCropType.getSelectedItem().toString();
            if (strCropType.equalsIgnoreCase("") || strCropType.equalsIgnoreCase("प्रकार चुनें")) {
                Toast.makeText(EditKhasraDetailActivity.this, "उपयोग का प्रकार चुनें", Toast.LENGTH_LONG).show();
                return;
            }

            if (strSowingLandArea.equalsIgnoreCase("")) {
                Toast.makeText(EditKhasraDetailActivity.this, "कृपया क्षेत्र दर्ज करें", Toast.LENGTH_LONG).show();
                return;
            }
            try {
                set_area_in_unit = Double.parseDouble(strSowingLandArea);
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (set_area_in_unit == 0) {
                Toast.makeText(EditKhasraDetailActivity.this, "कृपया क्षेत्र दर्ज करें", Toast.LENGTH_LONG).show();
                return;
            }
            // isAreaFilledWrong works on strKhasraID, so this checks whichever khasra that field
            // holds now.
            if (isAreaFilledWrong())
                return;

            initiateCamera();
        });

        sheet.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation_2;
        sheet.show();

    }

    /**
     * Requests storage permission when it is missing but opens the camera straight after, without
     * waiting for the answer; an exception in the check is only logged.
     */
    private void initiateCamera() {
        try {
            if (ContextCompat.checkSelfPermission(EditKhasraDetailActivity.this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(EditKhasraDetailActivity.this,
                        new String[]
                                {Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        50);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        selectImageFromCamera();

    }

    /**
     * spinCropType must already have an adapter and a selected item, because getSelectedItem()
     * returning null would make toString() throw. The request code REQUEST_CODE_CAMERA must match
     * the check in onActivityResult.
     */
    private void selectImageFromCamera() {
        Intent intent = new Intent(EditKhasraDetailActivity.this, CameraCropCaptureActivity.class);
        // Serial 1 in the generated name is what onActivityResult looks for before keeping the
        // path as the fallow photo.
        intent.putExtra("IMAGE_NAME", Utility.generateImageName(strCropId, CropType.SINGLE_CROP, EditKhasraDetailActivity.this, 1));
        intent.putExtra("CROP_NAME", spinCropType.getSelectedItem().toString());
        intent.putExtra("CROP_TYPE", "NCD");
        intent.putExtra("CROP_AREA", strSowingLandArea);
        startActivityForResult(intent, REQUEST_CODE_CAMERA);
    }

    /**
     * Returns true and shows an alert when the entry would push edit-mode sown area past the
     * khasra area. Example: khasra 1.0 with 0.6 sown fails an entry of 0.5 (1.1) and passes 0.4
     * (exactly 1.0). Empty sown text counts as 0.0.
     */
    private boolean isAreaFilledWrong() {
        String plotTotalArea = dbHelper.getKhasraAreaUsingMultipleKhasraIds("'" + strKhasraID + "'");
        double enteredCropArea = Double.parseDouble(strSowingLandArea);
        String currentCropArea = dbHelper.getSowingAreaFromKhasraId(strKhasraID, "edit");
        double totalCropArea = Double.parseDouble((currentCropArea.equalsIgnoreCase("") ? "0.0" : currentCropArea)) + enteredCropArea;
        // Five-decimal rounding keeps sums like 0.1 + 0.2 from failing by a tiny float excess.
        totalCropArea = Math.round((totalCropArea * 100000.0)) / 100000.0;

        if (enteredCropArea > totalCropArea) {
            String msg = "डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है";
            showAlert(msg, "");
            return true;
        }
        if (totalCropArea > Double.parseDouble(plotTotalArea)) {
            String msg = "डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है";
            showAlert(msg, "");
            return true;
        }
        return false;
    }

    /**
     * Only a successful result for request code REQUEST_CODE_CAMERA is handled. The returned Intent
     * is assumed to be non-null and to carry extras.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE_CAMERA) {
                // Reads the extras returned by CameraCropCaptureActivity; missing keys default to
                // "".
                String imagepath = data.getExtras().getString("IMAGE_NAME", "");
                // The character after the first '_' is the image's serial number
                String imagesno = imagepath != null ? imagepath.substring(imagepath.indexOf("_") + 1, imagepath.indexOf("_") + 2) : "";

                // A name without '_' gives indexOf -1, so its first character is taken instead;
                // only "1" stores the path.
                if (imagesno.equalsIgnoreCase("1"))
                    pictureImagePath = imagepath;

                // Photo coordinates replace the latest location text until the next location
                // update overwrites them.
                strCurrentLatitude = data.getExtras().getString("LAT_COOR", "");
                strCurrentLongitude = data.getExtras().getString("LONG_COOR", "");

                // Shows the captured image on the camera button as a thumbnail.
                Uri takenPhotoUri = Uri.parse(imagepath);
                btn_capture_img_fellow.setImageURI(takenPhotoUri);

            }
        }
    }


    /**
     * Fills spinCropType with the names from get12NoTypes in HashMap order, with no placeholder,
     * and maps each selection back to its id in strCropId. layout_diversion shows for any type
     * other than vacantLandCropId, unless the khasra's land type is "शासकीय".
     */
    private void setNonCropTypePatternSpinner(String croptype, String cropTypeValue, boolean isIrrigationTaAvailable, String remainingArea6, LinearLayout llDiversionReason) {
        ArrayAdapter<String> langAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item);

        final HashMap<String, String> mList = dbHelper.get12NoTypes(croptype, cropTypeValue, isIrrigationTaAvailable);
        String landtypeVillage = dbHelper.getLandTypeOfKhasra(strKhasraID);

        langAdapter.addAll(mList.values());

        spinCropType.setAdapter(langAdapter);
        spinCropType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int poss, long l) {
                String cropName = spinCropType.getSelectedItem().toString();
                // Reverse lookup: the first key whose value equals the shown name becomes
                // strCropId; two ids sharing one name give whichever the iteration reaches first.
                List list = getKeysFromValue(mList, cropName);
                strCropId = list.get(0).toString();

                String vacantLandCropId = dbHelper.getCropIdFromCropName("12 Number", "\u092a\u095c\u0924",
                        "\u0930\u200d\u093f\u0915\u094d\u200d\u0924 \u092d\u0942\u092e\u200d\u093f");
                if (!strCropId.equalsIgnoreCase(vacantLandCropId) && !landtypeVillage.equalsIgnoreCase("शासकीय")) {
                    llDiversionReason.setVisibility(View.VISIBLE);
                } else {
                    llDiversionReason.setVisibility(View.GONE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * Like setNonCropTypePatternSpinner but for spinEnchroachmentPurpose and with a placeholder at
     * position 0; choosing the placeholder keeps the previous strCropId. In enchroachmentDialog
     * setEnchTypeSpinner runs afterwards on the same spinner, so its adapter and listener are the
     * ones left in place.
     */
    private void setEnchrochmentSpinner(String croptype, String cropTypeValue, boolean isIrrigationTaAvailable) {
        ArrayAdapter<String> langAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item);
        langAdapter.add("प्रकार चुनें");
        final HashMap<String, String> mList = dbHelper.get12NoTypes(croptype, cropTypeValue, isIrrigationTaAvailable);
        langAdapter.addAll(mList.values());
        spinEnchroachmentPurpose.setAdapter(langAdapter);
        spinEnchroachmentPurpose.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long l) {
                // Position 0 is the "select type" placeholder
                if (pos != 0) {
                    String cropName = spinEnchroachmentPurpose.getSelectedItem().toString();
                    List list = getKeysFromValue(mList, cropName);
                    strCropId = list.get(0).toString();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * Linear scan returning every key mapped to value, in the map's iteration order; {7=A, 9=B}
     * with "A" gives [7], and no match gives an empty list. Every value in the map must be
     * non-null, since equals is called on it.
     */
    public static List getKeysFromValue(Map hm, Object value) {
        Iterator i = hm.keySet().iterator();
        List _list = new ArrayList();
        while (i.hasNext()) {
            Object obj = i.next();
            if (hm.get(obj).equals(value)) {
                _list.add(obj);
            }
        }
        return _list;
    }

    /**
     * Builds one SavedCropDto from the land record, the crop template and the screen's fields,
     * inserts it in 'put_edit' mode and returns the row id, above 0 on success. The crop id comes
     * from strCropId, not from cropDetailDto; the encroachment and diversion fields copy whatever
     * the dialogs last stored. AddedCropListFragment.isRefresh is raised after every insert
     * attempt.
     */
    private long setDto(LandRecordDto landRecordDto, CropDetailDto cropDetailDto, double areainhect) {
        long id = 0;

        SavedCropDto sectionWiseDetailDto = new SavedCropDto();


        sectionWiseDetailDto.setCropid(strCropId);

        sectionWiseDetailDto.setCropname(cropDetailDto.getCropnameh());
        sectionWiseDetailDto.setCroptype(cropDetailDto.getCroptype());
        sectionWiseDetailDto.setCropcategory(cropDetailDto.getCropcategory());
        sectionWiseDetailDto.setCroppattern(cropDetailDto.getCroppattern());
        sectionWiseDetailDto.setCropsowingseq("1");
        sectionWiseDetailDto.setMixcropratio("0-0-0");

        // For these three screens the passed area is stored; SelectedKhasraActivity with several
        // khasras stores each record's own area; any other ACTIVITY leaves the area unset.
        if (ACTIVITY.equalsIgnoreCase("AddedCopListActivity")) {
            sectionWiseDetailDto.setAreainhact("" + areainhect);
        }
        if (ACTIVITY.equalsIgnoreCase("FilledKhasraDetailActivity")) {
            sectionWiseDetailDto.setAreainhact("" + areainhect);
        }
        if (ACTIVITY.equalsIgnoreCase("KhasraListActivity")) {
            sectionWiseDetailDto.setAreainhact("" + areainhect);
        }
        if (ACTIVITY.equalsIgnoreCase("SelectedKhasraActivity") && KhasraListAdapter.selectedList.size() > 1) {
            sectionWiseDetailDto.setAreainhact(landRecordDto.getArea());
        }
        sectionWiseDetailDto.setDistrorcode(landRecordDto.getDistrictCode());
        sectionWiseDetailDto.setTehrorcode(landRecordDto.getTehsilCode());
        sectionWiseDetailDto.setRicirclecode(landRecordDto.getRiCircleCode());
        sectionWiseDetailDto.setHalkanumber(landRecordDto.getHalkaNumber());
        sectionWiseDetailDto.setVillrorcode(landRecordDto.getVillcode());

        sectionWiseDetailDto.setBhucode(landRecordDto.getBhuCode());
        sectionWiseDetailDto.setFname(landRecordDto.getLandHolderName());
        sectionWiseDetailDto.setFlandrecordid(landRecordDto.getLandHolderId());
        sectionWiseDetailDto.setFkhasarano(landRecordDto.getKhasraNumber());
        sectionWiseDetailDto.setFkhasaraarea("" + landRecordDto.getArea());
        sectionWiseDetailDto.setSeason(dbHelper.getCurrentSeason());
        sectionWiseDetailDto.setFaddress("");
        // SIM 1's IMEI unless it is empty, then SIM 2's.
        sectionWiseDetailDto.setImeino(TextUtils.isEmpty(AppSplash.imeiSIM1) ? AppSplash.imeiSIM2 : AppSplash.imeiSIM1);
        sectionWiseDetailDto.setFmobileno(strMobile);
        sectionWiseDetailDto.setIsupload("No");
        RegistrationDto registrationDto = dbHelper.getRegistrationDetail();
        // Introducer code from user type: PATWARI gives P, a type containing "Tehsildar"
        // (case-sensitive) gives T, LOCALUSER gives L, anything else gives S.
        if (registrationDto.getUsertype().equalsIgnoreCase("PATWARI")) {
            sectionWiseDetailDto.setIntroducedby("P");
        } else if (registrationDto.getUsertype().contains("Tehsildar")) {
            sectionWiseDetailDto.setIntroducedby("T");
        } else if (registrationDto.getUsertype().equalsIgnoreCase("LOCALUSER")) {
            sectionWiseDetailDto.setIntroducedby("L");
        } else {
            sectionWiseDetailDto.setIntroducedby("S");
        }

        sectionWiseDetailDto.setSitr_id("");
        sectionWiseDetailDto.setSowingmethod(strSowingMethod);
        sectionWiseDetailDto.setVeriety(strVariety);

        // Both unique ids receive the same random UUID string.
        String strCropUniqueId = generatedCropUniqueId(strCropId);
        sectionWiseDetailDto.setUniquecropid(strCropUniqueId);
        sectionWiseDetailDto.setUniquesubcropid(strCropUniqueId);

        sectionWiseDetailDto.setKhasraid(landRecordDto.getKhasraid());

        sectionWiseDetailDto.setIrrigationsystem(irrigationResource);
        sectionWiseDetailDto.setSource_ip("");
        sectionWiseDetailDto.setIs_otp_verify("No");
        sectionWiseDetailDto.setPmobileno("" + registrationDto.getUsermobile());
        sectionWiseDetailDto.setFaadharno(registrationDto.getUserId());
        sectionWiseDetailDto.setKhasraorder(landRecordDto.getKhasraorder());
        sectionWiseDetailDto.setLandtype(landRecordDto.getLandtype());

        sectionWiseDetailDto.setCropsowingmonth(strSowingMonth);
        sectionWiseDetailDto.setCropsowingyear(strSowingYear);
        // Coordinates are stored as "0.0" rather than the latest location.
        sectionWiseDetailDto.setLatitude("0.0");
        sectionWiseDetailDto.setLongitude("0.0");

        sectionWiseDetailDto.setEnchroachment(encchroachment);
        sectionWiseDetailDto.setEncname(encName);
        sectionWiseDetailDto.setEncfatherName(encFatherName);
        sectionWiseDetailDto.setEncaddress(encAddress);
        sectionWiseDetailDto.setEncdetail(encDetail);

        id = dbHelper.insertAddedRecord(sectionWiseDetailDto, "put_edit");
        AddedCropListFragment.isRefresh = true;
        return id;
    }

    /**
     * Returns a new random UUID on each call, a 36-character hyphenated string.
     */
    public String generatedCropUniqueId(String strCropId) {

        return UUID.randomUUID().toString();
    }

    /**
     * Builds the upload payload. strAllKhasraId is split on commas and, for each khasra number,
     * its 'put_edit' records are packed into one UploadDataDto: header strings come from the first
     * record (j == 0) and every record becomes a '#'-separated field line, joined with '$'. All
     * DTOs go to InsertCropEditAsync in one call, or an alert is shown without a network. Local
     * variables here shadow fields of the same name, such as strMobile, strCropType and
     * strLandType.
     */
    public void insertCropDetail(String strAllKhasraId) {
        RegistrationDto registrationDto = dbHelper.getRegistrationDetail();

        String udeviceInfo = "", seasoninfo = "", uadmininfo = "", giradmindata = "", girtrandata = "", requestInfo = "";

        String strMobile = registrationDto.getUsermobile();
        String strImeiSIM2 = registrationDto.getUserimei1().equalsIgnoreCase(AppSplash.imeiSIM1) ? AppSplash.imeiSIM2 : AppSplash.imeiSIM1;
        multipleUserList = new ArrayList<>();
        // The callers pass one khasra number, giving a single-element array.
        String[] KhasraIds = strAllKhasraId.split(",");

        for (int i = 0; i < KhasraIds.length; i++) {

            ArrayList<SavedCropDto> savedCropDtoArrayList = dbHelper.getAllAddedRecordFromKhasraId(strVillageCode, KhasraIds[i], "put_edit");
            for (int j = 0; j < savedCropDtoArrayList.size(); j++) {

                String districtcode = savedCropDtoArrayList.get(j).getDistrorcode();
                String tehsilcode = savedCropDtoArrayList.get(j).getTehrorcode();
                String sectioncode = savedCropDtoArrayList.get(j).getRicirclecode();
                String halkacode = savedCropDtoArrayList.get(j).getHalkanumber();
                String vilagecode = savedCropDtoArrayList.get(j).getVillrorcode();
                String bhucode = savedCropDtoArrayList.get(j).getBhucode();
                String landholdername = savedCropDtoArrayList.get(j).getFname();
                // '#' is the field separator of the upload payload
                if (landholdername.contains("#")) {
                    landholdername = landholdername.replace("#", "");
                }
                String landholderid = savedCropDtoArrayList.get(j).getFlandrecordid();
                String imeiNo = savedCropDtoArrayList.get(j).getImeino();
                String strHolderMobileNo = savedCropDtoArrayList.get(j).getFmobileno();
                String strMachineId = registrationDto.getUserId();
                String presentaddress = savedCropDtoArrayList.get(j).getFaddress();
                String khasraNo = savedCropDtoArrayList.get(j).getFkhasarano();
                String landHolderArea = savedCropDtoArrayList.get(j).getFkhasaraarea();
                String strCropType = savedCropDtoArrayList.get(j).getCroptype();
                String strCropTypeCode = savedCropDtoArrayList.get(j).getCropid();
                String strCropName = savedCropDtoArrayList.get(j).getCropname();
                String strCropAreaCoverage = savedCropDtoArrayList.get(j).getAreainhact();
                // A negative area is sent as "0.0"; text that does not parse is sent unchanged.
                try {
                    if (Double.parseDouble(strCropAreaCoverage) < 0)
                        strCropAreaCoverage = "0.0";
                } catch (Exception e) {
                    e.printStackTrace();
                }
                String strSeason = savedCropDtoArrayList.get(j).getSeason();
                String strSamagriNo = savedCropDtoArrayList.get(j).getFsamgrano();
                String strSITRNo = savedCropDtoArrayList.get(j).getSitr_id();
                String strCropPattern = savedCropDtoArrayList.get(j).getCroppattern();
                String strSowingMethod = savedCropDtoArrayList.get(j).getSowingmethod();
                String strSowingVariety = savedCropDtoArrayList.get(j).getVeriety();
                String cropcategory = savedCropDtoArrayList.get(j).getCropcategory();
                String uniquecropId = savedCropDtoArrayList.get(j).getUniquecropid();
                String uniquesubcropId = savedCropDtoArrayList.get(j).getUniquesubcropid();
                String userType = registrationDto.getUsertype();
                // Upload code: LOCALUSER gives L, PATWARI gives P, anything else gives S; unlike
                // setDto, no T code is produced here.
                String userTypeCode = userType.equalsIgnoreCase("LOCALUSER") ? "L" : (userType.equalsIgnoreCase("PATWARI") ? "P" : "S");
                String acceptedstatus = savedCropDtoArrayList.get(j).getAccepted_status();


                // The remark is the same for every record, so the DTO gets the same text whichever
                // record sets it last.
                requestInfo = strRemark + "#";
                String strKhasraId = savedCropDtoArrayList.get(j).getKhasraid();
                String irrigationResource = savedCropDtoArrayList.get(j).getIrrigationsystem();
                String strUserSourceIp = savedCropDtoArrayList.get(j).getSource_ip();
                String strPrimaryMobile = savedCropDtoArrayList.get(j).getPmobileno();
                String strAppVersionMobile = savedCropDtoArrayList.get(j).getAppversion();


                String khasrakramank = savedCropDtoArrayList.get(j).getKhasraorder();
                String strLandType = savedCropDtoArrayList.get(j).getLandtype();


                String cropsowingseq = savedCropDtoArrayList.get(j).getCropsowingseq();
                String strSowingMonth = savedCropDtoArrayList.get(j).getCropsowingmonth();
                String strSowingYear = savedCropDtoArrayList.get(j).getCropsowingyear();
                String strLatitude = savedCropDtoArrayList.get(j).getLatitude();
                String strLongitude = savedCropDtoArrayList.get(j).getLongitude();
                String mixcropratio = savedCropDtoArrayList.get(j).getMixcropratio();
                String cropPurpose = savedCropDtoArrayList.get(j).getCropPurpose();
                String irrigationPattern = savedCropDtoArrayList.get(j).getIrrigationPattern();
                String iseuparbhav = savedCropDtoArrayList.get(j).getIseuparbhav();
                // A null flag would be written as "null" by concatenation, so it is blanked first.
                if (iseuparbhav == null) iseuparbhav = "";

                String enchroachment = savedCropDtoArrayList.get(j).getEnchroachment();
                // Free-text encroachment values pass through Utility.stripSeparators before being
                // joined.
                String encname = Utility.stripSeparators(savedCropDtoArrayList.get(j).getEncname());
                String encfatherName = Utility.stripSeparators(savedCropDtoArrayList.get(j).getEncfatherName());
                String encaddress = Utility.stripSeparators(savedCropDtoArrayList.get(j).getEncaddress());
                String encdetail = Utility.stripSeparators(savedCropDtoArrayList.get(j).getEncdetail());
                String strCurrentDate = savedCropDtoArrayList.get(j).getTimestamp();


                // Each crop record is '#'-separated; records after the first are appended with '$'
                if (j == 0) {
                    RegistrationDto registrationDto1 = dbHelper.getRegistrationDetail();
                    seasoninfo = dbHelper.getCurrentSeason();
                    // Device info: user mobile, then both IMEIs, '#'-separated.
                    udeviceInfo = registrationDto1.getUsermobile() + "#" + AppSplash.imeiSIM1 + "#" + AppSplash.imeiSIM2;

                    // Admin header field order: district, tehsil, circle, halka, village code,
                    // mobile, IMEI 1, IMEI 2, app version text, push token, user type, user id.
                    // This order is the message format, so edits must keep it.
                    giradmindata = districtcode + "#" + tehsilcode + "#" + sectioncode + "#" + halkacode +
                            "#" + bhucode + "#" + strMobile + "#" + AppSplash.imeiSIM1 + "#" + AppSplash.imeiSIM2 + "#5.0.3#" + strGcmToken + "#"
                            + registrationDto1.getUsertype() + "#" + registrationDto1.getUserId();
                    // Record line order begins holder mobile, user id, holder id, holder name,
                    // khasra id, khasra number, khasra order, area, land type, user code, unique
                    // crop id, crop id, and ends with the encroachment values and the record
                    // timestamp; an empty field sits between irrigation pattern and iseuparbhav.
                    girtrandata = strHolderMobileNo + "#" + strMachineId + "#" + landholderid + "#" + landholdername + "#" +
                            strKhasraId + "#" + khasraNo + "#" + khasrakramank + "#" + landHolderArea + "#" + strLandType + "#" + userTypeCode + "#" + uniquecropId + "#" + strCropTypeCode +
                            "#" + cropcategory + "#" + strCropType + "#" + strCropName + "#" + strCropAreaCoverage + "#" + strCropPattern + "#" + strSowingMethod + "#" +
                            strSowingVariety + "#" + irrigationResource + "#" + cropsowingseq + "#" + strSowingMonth + "#"
                            + strSowingYear + "#" + strLatitude + "#" + strLongitude + "#" + mixcropratio + "#" + cropPurpose + "#" + irrigationPattern + "#" + "" + "#" + iseuparbhav + "#" + enchroachment + "#" + encname + "#" + encfatherName + "#" + encaddress + "#" + encdetail + "#" + strCurrentDate;

                    uadmininfo = districtcode;
                } else {
                    // Later records repeat the same line after a '$', so two records give
                    // "line1$line2".
                    girtrandata = girtrandata + "$" + strHolderMobileNo + "#" + strMachineId + "#" + landholderid + "#" + landholdername + "#" +
                            strKhasraId + "#" + khasraNo + "#" + khasrakramank + "#" + landHolderArea + "#" + strLandType + "#" + userTypeCode + "#" + uniquecropId + "#" + strCropTypeCode +
                            "#" + cropcategory + "#" + strCropType + "#" + strCropName + "#" + strCropAreaCoverage + "#" + strCropPattern + "#" + strSowingMethod + "#" +
                            strSowingVariety + "#" + irrigationResource + "#" + cropsowingseq + "#" + strSowingMonth + "#"
                            + strSowingYear + "#" + strLatitude + "#" + strLongitude + "#" + mixcropratio + "#" + cropPurpose + "#" + irrigationPattern + "#" + "" + "#" + iseuparbhav + "#" + enchroachment + "#" + encname + "#" + encfatherName + "#" + encaddress + "#" + encdetail + "#" + strCurrentDate;
                }


            }

            // A khasra with no records still adds a DTO, carrying the strings left from the
            // previous khasra or the initial empty ones.
            UploadDataDto uploadDataDto = new UploadDataDto();
            uploadDataDto.setUdeviceinfo(udeviceInfo);
            uploadDataDto.setSeasoninfo(seasoninfo);
            uploadDataDto.setUadmininfo(uadmininfo);
            uploadDataDto.setGiradmindata(giradmindata);
            uploadDataDto.setGirtrandata(girtrandata);
            uploadDataDto.setImagepath("");
            uploadDataDto.setRequestInfo(requestInfo);
            multipleUserList.add(uploadDataDto);


        }
        // The upload runs in the background and its replies come back through
        // resultInsertCropEditRequestData.
        if (isNetworkAvailable()) {
            new InsertCropEditAsync(EditKhasraDetailActivity.this, true).execute(multipleUserList);
        } else {
            String msg = "कृपया डेटा अपलोड करने के लिए अपना इंटरनेट कनेक्शन जांचें";
            showUploadAlert(msg);
        }

    }

    /**
     * True only when an active network reports itself connected; it does not show that the server
     * can be reached.
     */
    @Override
    public boolean isNetworkAvailable() {
        ConnectivityManager
                cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnected();
    }

    /**
     * Closing this alert raises AddedCropListFragment.isRefresh and finishes the screen, so each
     * upload outcome that uses it also ends the screen.
     */
    public void showUploadAlert(String alertMsg) {
        androidx.appcompat.app.AlertDialog.Builder alertDialogBuilder = new androidx.appcompat.app.AlertDialog.Builder(EditKhasraDetailActivity.this);
        alertDialogBuilder.setTitle(alertMsg);
        alertDialogBuilder.setCancelable(false).setPositiveButton("ठीक है", (dialog, id) -> {
            dialog.cancel();
            AddedCropListFragment.isRefresh = true;
            finish();
        });
        androidx.appcompat.app.AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    /**
     * status decides what closing does: "logout" starts the server logout, "finish" closes the
     * screen, and anything else only closes the dialog.
     */
    public void insertUpdateStatus(String alertMsg, final String status) {
        androidx.appcompat.app.AlertDialog.Builder alertDialogBuilder = new androidx.appcompat.app.AlertDialog.Builder(EditKhasraDetailActivity.this);
        alertDialogBuilder.setTitle("जानकारी");
        alertDialogBuilder.setMessage(alertMsg);
        alertDialogBuilder.setCancelable(false).setPositiveButton("ठीक है", (dialog, id) -> {
            if(status.equalsIgnoreCase("logout")){
                updateLogoutStatus();
            }
            if(status.equalsIgnoreCase("")){
                dialog.cancel();

            }else if(status.equalsIgnoreCase("finish")){
                dialog.cancel();
                finish();
            }else {
                dialog.cancel();
            }
        });
        androidx.appcompat.app.AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    /**
     * Logout request body: UserName as "usertype#userid", Type from R.string.action_logout, and
     * the current season. An exception is logged and whatever was built so far is returned.
     */
    private JSONObject requestJson() {

        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject();
            RegistrationDto registrationDto = dbHelper.getRegistrationDetail();
            String userType=""+registrationDto.getUsertype();
            String UserId=""+registrationDto.getUserId();
            String season=dbHelper.getCurrentSeason();

            jsonObject.put("UserName", userType + "#" + UserId);
            jsonObject.put("Type", getString(R.string.action_logout));
            jsonObject.put("seasoninfo", season);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Sends the logout request behind a progress indicator. Response code "104" clears the login
     * settings via getLogout, another code shows the server's message, an empty body shows a fixed
     * error text, and a network failure shows a toast.
     */
    private void updateLogoutStatus() {
        showProgress();
        new RestClient(getApplicationContext()).getWebService().UpdateLoginLogout(Utility.convertJsonToRequestBody(requestJson()))
                .enqueue(new Callback<ResponseUpdateLoginLogout>() {
                    @Override
                    public void onResponse(Call<ResponseUpdateLoginLogout> call, Response<ResponseUpdateLoginLogout> response) {
                        dismissProgress();
                        ResponseUpdateLoginLogout logoutResponse = response.body();
                        if (logoutResponse != null) {
                            try {
                                if (logoutResponse.getResponseCode().equalsIgnoreCase("104")) {
                                    getLogout();
                                } else {
                                    showAlert("" + logoutResponse.getResponseMessage(), "");
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            showAlert("kuch takneeki truti", "");
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseUpdateLoginLogout> call, Throwable t) {
                        dismissProgress();
                        showToast("Error! " + t.toString());
                    }
                });

    }

    /**
     * Clears the stored login flag, database name and user name, then opens UserTypeActivity and
     * closes this screen.
     */
    private void getLogout() {
        Utility.setSetting(getApplicationContext(), "IS_LOGGEDIN", "");
        Utility.setSetting(getApplicationContext(), "LOGGEDIN_DBNAME", "");
        Utility.setSetting(getApplicationContext(), "USER_NAME", "");

        intent = new Intent(getApplicationContext(), UserTypeActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * Dialog for recording an encroachment. It pre-fills the remaining area the same way
     * felloLandDialog does, fills the purpose spinner, and on submit checks name, use, purpose and
     * area in that order before saving through setDto along the path picked by ACTIVITY.
     */
    public void enchroachmentDialog( String strtitle) {
        final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(EditKhasraDetailActivity.this);
        final View convertView = getLayoutInflater().inflate(R.layout.dialog_encroachment, null);
        alertDialogBuilder.setView(convertView);
        AlertDialog alertDialog = alertDialogBuilder.create();

        LinearLayout linear_dialog = convertView.findViewById(R.id.linear_dept_list);
        TextView txtlabel= convertView.findViewById(R.id.txt_dwn_crop);
        Button btndownload= convertView.findViewById(R.id.btn_caps_down);
        EditText edt_name= convertView.findViewById(R.id.edt_name);
        EditText edt_land_area= convertView.findViewById(R.id.edt_land_area);
        EditText edt_enchro= convertView.findViewById(R.id.edt_enchro);

        txtlabel.setText(strtitle);

        spinEnchroachmentPurpose = convertView.findViewById(R.id.spin_encroachment);
        spinDeptName = convertView.findViewById(R.id.spin_dept_name);

        TextView txt_remaining_area = convertView.findViewById(R.id.txt_remaining_area);

        String multipleKhasraIDs = "";
        // Afterwards it holds every selected id in quotes, separated by commas.
        for (int i = 0; i < KhasraListAdapter.selectedList.size(); i++) {
            multipleKhasraIDs = multipleKhasraIDs + (i == 0 ? "" : ",") + "'" + KhasraListAdapter.selectedList.get(i).getKhasraid() + "'";
        }
        // From AddedCopListActivity only the intent's khasra counts, and a negative remaining area
        // is shown as 0.0: total 1.0 with 1.25 sown gives -0.25, shown as 0.0.
        if(ACTIVITY.equalsIgnoreCase("AddedCopListActivity")){
            strKhasraID = getIntent().getStringExtra("KHASRA_ID");
            multipleKhasraIDs = "'" + strKhasraID + "'";
            String sowing_area_of_selected_khasra = dbHelper.getSowingAreaFromMultipleKhasraId(multipleKhasraIDs);
            String total_area_in_db = dbHelper.getTotalAreaFromMultipleKhasraId(VillageListActivity.BHU_CODE, ("'" + strKhasraID + "'"));
            double total_area_of_selected_khasra = Double.parseDouble(total_area_in_db);
            double sowing_area = Double.parseDouble(sowing_area_of_selected_khasra);
            double remaining_area = (Math.round((total_area_of_selected_khasra - sowing_area) * 1000)/1000.0);
            if (total_area_of_selected_khasra == sowing_area) {
                IsAreaAvailable = false;
            } else {
                IsAreaAvailable = true;
            }
            if(remaining_area<0.0){
                remaining_area=0.0;
            }
            txt_remaining_area.setText(""+remaining_area);
            edt_land_area.setText(""+remaining_area);
        }
        // Uses whatever id string is current here: the intent khasra for AddedCopListActivity,
        // otherwise all selected ids.
        String total_area_of_selected_khasra = dbHelper.getTotalAreaFromMultipleKhasraId(VillageListActivity.BHU_CODE, multipleKhasraIDs);
        // One selected khasra overrides the values above and also sets strKhasraID.
        if (KhasraListAdapter.selectedList.size() == 1) {
            multipleKhasraIDs = "'" + KhasraListAdapter.selectedList.get(0).getKhasraid() + "'";
            strKhasraID = KhasraListAdapter.selectedList.get(0).getKhasraid();
            String sowing_area_of_selected_khasra = dbHelper.getSowingAreaFromMultipleKhasraId(multipleKhasraIDs);
            double total_area = Double.parseDouble(total_area_of_selected_khasra);
            double sowing_area_of_selected_khasra_double = Double.parseDouble(sowing_area_of_selected_khasra);
            double remaining_area = (Math.round((total_area- sowing_area_of_selected_khasra_double ) * 1000)/1000.0);
            txt_remaining_area.setText(""+ remaining_area);
            if(remaining_area<0.0){
                remaining_area=0.0;
            }
            txt_remaining_area.setText(""+remaining_area);
            edt_land_area.setText(""+remaining_area);

            if (total_area == sowing_area_of_selected_khasra_double) {
                IsAreaAvailable = false;
            } else {
                IsAreaAvailable = true;
            }

        }
        // Several khasras lock the area field at the combined remaining area.
        if (KhasraListAdapter.selectedList.size() > 1) {
            for (int i = 0; i < KhasraListAdapter.selectedList.size(); i++) {
                multipleKhasraIDs = multipleKhasraIDs + ",'" + KhasraListAdapter.selectedList.get(i).getKhasraid() + "'";
            }
            String sowing_area_of_selected_khasra = dbHelper.getSowingAreaFromMultipleKhasraId(multipleKhasraIDs);
            double total_area = Double.parseDouble(total_area_of_selected_khasra);
            double sowing_area = Double.parseDouble(sowing_area_of_selected_khasra);
            double diff = (total_area - sowing_area) * 1000;
            double round_diff_area = Math.round(diff);
            edt_land_area.setClickable(false);
            edt_land_area.setFocusable(false);
            double remaining_area = (Math.round(round_diff_area) / 1000.0);
            if (total_area == sowing_area) {
                IsAreaAvailable = false;
            } else {
                IsAreaAvailable = true;
            }
            if(remaining_area<0.0){
                remaining_area=0.0;
            }
            txt_remaining_area.setText(""+remaining_area);
            edt_land_area.setText(""+remaining_area);
        }
        // The purpose spinner first gets encroachment types from the database, then
        // setEnchTypeSpinner replaces them with the fixed purpose list.
        String category = "12 Number";
        String mcat="अतिक्रमण";
        setEnchrochmentSpinner(category,mcat,IsAreaAvailable);
        setEnchTypeSpinner(setEnchroachmentData());

        alertDialog.setOnCancelListener(dialog -> {

        });
        btndownload.setOnClickListener(v -> {
            strName = edt_name.getText().toString();
            strSowingLandArea = edt_land_area.getText().toString();
            strUse = edt_enchro.getText().toString();
            // Both spinners must hold an adapter with a selection here, since toString is called
            // on each selected item.
            strEnchPurpose = spinEnchroachmentPurpose.getSelectedItem().toString();
            strDeptName = spinDeptName.getSelectedItem().toString();
            if (strName.equalsIgnoreCase("")) {
                Toast.makeText(EditKhasraDetailActivity.this, "अतिक्रमण करने वाले का नाम लिखें", Toast.LENGTH_LONG).show();
            } else if (strUse.equalsIgnoreCase("")) {
                Toast.makeText(EditKhasraDetailActivity.this, "अतिक्रमण का उपयोग लिखें ", Toast.LENGTH_LONG).show();
            } else if (strEnchPurpose.equalsIgnoreCase("उद्देश्य")) {
                Toast.makeText(EditKhasraDetailActivity.this, "अतिक्रमण का उद्देश्य लिखें ", Toast.LENGTH_LONG).show();
            } else if (strSowingLandArea.equalsIgnoreCase("")) {
                Toast.makeText(EditKhasraDetailActivity.this, "कृपया अतिक्रमण क्षेत्र दर्ज करें", Toast.LENGTH_LONG).show();
            } else {
                // Same consistency and total-area checks as the fallow sheet; a successful insert
                // closes the screen.
                if(ACTIVITY.equalsIgnoreCase("AddedCopListActivity")){
                    double setAreaInHect = Double.parseDouble(strSowingLandArea);
                    roundTotalAreaOfSelectedKhasra = Math.round(setAreaInHect*1000)/1000.0;
                    strKhasraID = getIntent().getStringExtra("KHASRA_ID");
                    LandRecordDto landRecordDto = dbHelper.getKhasraInfoFromLandRecord(
                            VillageListActivity.BHU_CODE, strKhasraID);
                    CropDetailDto cropDetailDto = dbHelper.getAllCropRecordFromCropId(strCropId);
                    String khasra_area = dbHelper.getKhasraAreaUsingMultipleKhasraIds("'" + strKhasraID + "'");
                    String sowing_area = dbHelper.getSowingAreaFromMultipleKhasraId("'" + strKhasraID + "'");
                    double temp_khasra_area = (Double.parseDouble(khasra_area) - Double.parseDouble(sowing_area));
                    double temp_khasra_area_round = (Math.round(temp_khasra_area* 1000)/1000.0);
                    double total_khasra_area = (Double.parseDouble(khasra_area));
                    double total_khasra_area_round = (Math.round(total_khasra_area* 1000)/1000.0);
                    temp_khasra_area = temp_khasra_area_round + Double.parseDouble(sowing_area);
                    temp_khasra_area_round = (Math.round(temp_khasra_area* 1000)/1000.0);
                    // n is 0 when the three-decimal khasra area equals rounded remaining plus
                    // sown; otherwise the click does nothing.
                    int n = Double.compare(total_khasra_area_round, temp_khasra_area_round);
                    if (n == 0) {
                        double current_sowing_from_textview = Double.parseDouble(strSowingLandArea); //parsing sowing area from textview
                        String sowing_from_db = dbHelper.getSowingAreaFromKhasraId(strKhasraID, ""); //getting sowing area from db
                        if (sowing_from_db.equalsIgnoreCase("")){
                            sowing_from_db="0.0";
                        }
                        double sowing_area_from_db_parsed_double = Double.parseDouble(sowing_from_db); //parsing above sowing area from db
                        double added_sowing = sowing_area_from_db_parsed_double + current_sowing_from_textview;//adding above two to get added area
                        double round_added_sowing = Math.round(added_sowing*100000)/100000.0;//rounding the above sum
                        boolean result = current_sowing_from_textview > round_added_sowing; // comparing added_sowing with current input from textview
                        if (result) {
                            showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है", "");
                        } else {
                            boolean result_added_sowing_with_khasra_area = round_added_sowing > Double.parseDouble(khasra_area);
                            if (result_added_sowing_with_khasra_area) {
                                showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है", "");
                            } else {
                                long statusOfKhasraInsertDb = setDto(landRecordDto, cropDetailDto, roundTotalAreaOfSelectedKhasra);
                                if (statusOfKhasraInsertDb > 0) {
                                    Toast.makeText(EditKhasraDetailActivity.this, "प्रविष्टि सफल हुई", Toast.LENGTH_LONG).show();
                                    finish();
                                } else {
                                    Toast.makeText(EditKhasraDetailActivity.this, "प्रविष्टि करने में त्रुटि !!", Toast.LENGTH_LONG).show();
                                }
                            }
                        }
                    }
                }
                // One khasra: the checks run, the typed area is saved, and the screen returns to
                // KhasraListActivity. Several: one 0.0-area row each, then the same return.
                if(ACTIVITY.equalsIgnoreCase("KhasraListActivity")){
                    if (KhasraListAdapter.selectedList.size() == 1) {
                        strKhasraID = KhasraListAdapter.selectedList.get(0).getKhasraid();
                        LandRecordDto landRecordDto = dbHelper.getKhasraInfoFromLandRecord(
                                VillageListActivity.BHU_CODE, strKhasraID);
                        CropDetailDto cropDetailDto = dbHelper.getAllCropRecordFromCropId(strCropId);
                        String khasra_area = dbHelper.getKhasraAreaUsingMultipleKhasraIds("'" + strKhasraID + "'");
                        String sowing_area = dbHelper.getSowingAreaFromMultipleKhasraId("'" + strKhasraID + "'");
                        double temp_khasra_area = (Double.parseDouble(khasra_area) - Double.parseDouble(sowing_area));
                        double temp_khasra_area_round = (Math.round(temp_khasra_area* 1000)/1000.0);
                        double total_khasra_area = (Double.parseDouble(khasra_area));
                        double total_khasra_area_round = (Math.round(total_khasra_area* 1000)/1000.0);
                        temp_khasra_area = temp_khasra_area_round + Double.parseDouble(sowing_area);
                        temp_khasra_area_round = (Math.round(temp_khasra_area* 1000)/1000.0);
                        int n = Double.compare(total_khasra_area_round, temp_khasra_area_round);
                        if (n == 0) {
                            double current_sowing_from_textview = Double.parseDouble(strSowingLandArea); //parsing sowing area from textview
                            String sowing_from_db = dbHelper.getSowingAreaFromKhasraId(strKhasraID, ""); //getting sowing area from db
                            if (sowing_from_db.equalsIgnoreCase("")){
                                sowing_from_db="0.0";
                            }
                            double sowing_area_from_db_parsed_double = Double.parseDouble(sowing_from_db); //parsing above sowing area from db
                            double added_sowing = sowing_area_from_db_parsed_double + current_sowing_from_textview;//adding above two to get added area
                            double round_added_sowing = Math.round(added_sowing*100000)/100000.0;//rounding the above sum
                            boolean result = current_sowing_from_textview > round_added_sowing; // comparing added_sowing with current input from textview
                            if (result) {
                                showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है", "");
                            } else {
                                boolean result_added_sowing_with_khasra_area = round_added_sowing > Double.parseDouble(khasra_area);
                                if (result_added_sowing_with_khasra_area) {
                                    showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है", "");
                                } else {
                                    setDto(landRecordDto, cropDetailDto, current_sowing_from_textview);
                                    Toast.makeText(EditKhasraDetailActivity.this, "प्रविष्टि सफल हुई", Toast.LENGTH_LONG).show();

                                    Intent m_intent = new Intent(EditKhasraDetailActivity.this, KhasraListActivity.class);
                                    m_intent.putExtra("VILLAGE_NAME", strVillageName);
                                    m_intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(m_intent);

                                }
                            }
                        }

                    } else {
                        for (int i = 0; i < KhasraListAdapter.selectedList.size(); i++) {
                            strKhasraID = KhasraListAdapter.selectedList.get(i).getKhasraid();
                            CropDetailDto cropDetailDto = dbHelper.getAllCropRecordFromCropId(strCropId);
                            LandRecordDto landRecordDto = dbHelper.getKhasraInfoFromLandRecord(VillageListActivity.BHU_CODE, strKhasraID);
                            setDto(landRecordDto, cropDetailDto, 0.0);
                        }
                        Toast.makeText(EditKhasraDetailActivity.this, "प्रविष्टि सफल हुई", Toast.LENGTH_LONG).show();
                        Intent m_intent = new Intent(EditKhasraDetailActivity.this, KhasraListActivity.class);
                        m_intent.putExtra("VILLAGE_NAME", strVillageName);
                        m_intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(m_intent);
                    }
                }
            }
        });
        alertDialog.show();
    }

    /**
     * Replaces spinEnchroachmentPurpose's adapter with the placeholder "उद्देश्य" plus mList; a
     * real choice is copied to strEnchPurpose and the placeholder is ignored.
     */
    private void setEnchTypeSpinner(ArrayList<String> mList) {
        ArrayAdapter adapter = new ArrayAdapter(EditKhasraDetailActivity.this, android.R.layout.simple_spinner_dropdown_item);
        adapter.add("उद्देश्य");
        adapter.addAll(mList);
        spinEnchroachmentPurpose.setAdapter(adapter);
        spinEnchroachmentPurpose.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                if (position != 0) {
                    strEnchPurpose = spinEnchroachmentPurpose.getSelectedItem().toString();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {

            }

        });
    }

    /**
     * Same pattern for the department spinner with its own placeholder; a real choice goes to
     * strDeptName.
     */
    private void setEnchDeptSpinner(ArrayList<String> mList) {
        ArrayAdapter adapter = new ArrayAdapter(EditKhasraDetailActivity.this, android.R.layout.simple_spinner_dropdown_item);
        adapter.add("विभाग का नाम ");
        adapter.addAll(mList);
        spinDeptName.setAdapter(adapter);
        spinDeptName.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                if (position != 0) {
                    strDeptName = spinDeptName.getSelectedItem().toString();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {

            }

        });
    }


    /**
     * Fixed list of four purposes shown after the placeholder.
     */
    private ArrayList<String> setEnchroachmentData() {
        ArrayList<String> mStringArrayList = new ArrayList<>();
        mStringArrayList.add("कृषि कार्य");
        mStringArrayList.add("व्यावसायिक उपयोग");
        mStringArrayList.add("रहवासी उपयोग");
        mStringArrayList.add("अन्य उपयोग");
        return mStringArrayList;
    }

    /**
     * Fixed list of nine department names for setEnchDeptSpinner.
     */
    private ArrayList<String> setDepartmentData() {
        ArrayList<String> mStringArrayList = new ArrayList<>();
        mStringArrayList.add("शिक्षा विभाग");
        mStringArrayList.add("महिला एवं बाल विकास");
        mStringArrayList.add("वन विभाग");
        mStringArrayList.add("जल संसाधन");
        mStringArrayList.add("सिंचाई");
        mStringArrayList.add("लोक निर्माण");
        mStringArrayList.add("दूर संचार");
        mStringArrayList.add("गृह /पुलिस");
        mStringArrayList.add("अन्य");
        return mStringArrayList;
    }

    /**
     * On "yes" the khasra's season is set to the current one through updateSeason; a positive
     * result toasts success and switches the upload label, which sends later uploads through the
     * diversion check.
     */
    public void noChangeAlert(String alertMsg, String strKhasraNo, String strKhasraID) {
        final androidx.appcompat.app.AlertDialog.Builder alertDialogBuilder = new androidx.appcompat.app.AlertDialog.Builder(this);
        alertDialogBuilder.setTitle("पुष्टि करें");
        alertDialogBuilder.setMessage(alertMsg);
        alertDialogBuilder.setCancelable(false).setPositiveButton("हाँ", (dialog, id) -> {
            dialog.cancel();
            if (dbHelper.updateSeason(strVillageCode, strKhasraNo, dbHelper.getCurrentSeason()) > 0) {
                Toast.makeText(this, "प्रविष्टि सफल हुई", Toast.LENGTH_LONG).show();
                changeUploadText();
            } else {
                Toast.makeText(this, "प्रविष्टि करने में त्रुटि !!", Toast.LENGTH_LONG).show();
            }
        }).setNegativeButton("नहीं", (dialog, id) -> {
            dialog.cancel();
        });
        androidx.appcompat.app.AlertDialog alert = alertDialogBuilder.create();
        alert.show();
    }

    /**
     * Placeholder at position 0, then one name per database entry, so list index k sits at spinner
     * position k + 1 (position 3 is index 2). Only the chosen name is kept, in strEnchroachment;
     * exceptions are logged.
     */
    private void setEnchroachmentSpinner() {
        final ArrayAdapter<String> cropEnchroachmentAdapter = new ArrayAdapter<String>(EditKhasraDetailActivity.this,
                android.R.layout.simple_spinner_dropdown_item);
        cropEnchroachmentAdapter.add("शासकीय भूमि उपयोग चुने");

        final ArrayList<CropDetailDto> mList = dbHelper.getEnchroachmentList("12 Number", "शासकीय भूमि उपयोग");

        for (CropDetailDto mEncroachment : mList) {
            cropEnchroachmentAdapter.addAll(mEncroachment.getCropnameh());
        }

        try {
            spinEnchroachment.setAdapter(cropEnchroachmentAdapter);
            spinEnchroachment.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                @Override
                public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                    // Position 0 is the prompt entry, so list entries are shifted by one
                    if (position != 0) {
                        try {
                            strEnchroachment = cropEnchroachmentAdapter.getItem(position);
                            int mPos = position - 1;
                            mList.get(mPos).getCropid();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parentView) {
                }

            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Dialog that collects name, father name, address and detail for the chosen encroachment and,
     * once all four are filled, stores them in encString; type A with fields n, f, a, d gives
     * "A#n#f#a#d". It opens and closes with a circular reveal.
     */
    public void showEnchroachmentDialog(String mEnchroachment) {
        View dialogView = View.inflate(this, R.layout.dialog_enchroachment_detail, null);
        final Dialog dialog = new Dialog(this, R.style.MyAlertDialogStyle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(dialogView);


        final TextView txtEncroachmentType = dialogView.findViewById(R.id.txt_encroachment_type);
        txtEncroachmentType.setText("" + mEnchroachment);
        final EditText edtName = dialogView.findViewById(R.id.edt_name);
        final EditText edtFatherName = dialogView.findViewById(R.id.edt_father_name);
        final EditText edtAddress = dialogView.findViewById(R.id.edt_address);
        final EditText edtDetail = dialogView.findViewById(R.id.edt_detail);
        final Button btnSave = dialogView.findViewById(R.id.btn_save);
        // Checks the four fields in order and toasts the first empty one; the dialog stays open
        // until all are filled.
        btnSave.setOnClickListener(dialogView1 -> {
            String strName = edtName.getText().toString();
            String strFatherName = edtFatherName.getText().toString();
            String strAddress = edtAddress.getText().toString();
            String strDetail = edtDetail.getText().toString();
            if (strName.equalsIgnoreCase("")) {
                Toast.makeText(this, "कृपया नाम लिखें", Toast.LENGTH_SHORT).show();
            } else if (strFatherName.equalsIgnoreCase("")) {
                Toast.makeText(this, "कृपया पिता/पति का नाम लिखें", Toast.LENGTH_SHORT).show();
            } else if (strAddress.equalsIgnoreCase("")) {
                Toast.makeText(this, "कृपया पता लिखें", Toast.LENGTH_SHORT).show();
            } else if (strDetail.equalsIgnoreCase("")) {
                Toast.makeText(this, "कृपया विवरण लिखें", Toast.LENGTH_SHORT).show();
            } else {
                // Encroachment details are kept as one '#'-separated string
                encString = strEnchroachment + "#" + strName + "#" + strFatherName + "#" + strAddress + "#" + strDetail;

                dialog.cancel();
            }

        });

        dialog.setOnShowListener(dialog1 -> revealShow(dialogView, true, null));

        // Back plays the closing reveal and dismisses when it ends; returning true stops the
        // default back handling.
        dialog.setOnKeyListener((dialog12, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                revealShow(dialogView, false, dialog);
                return true;
            }
            return false;
        });

        // A transparent window background leaves only the animated view visible during the reveal.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }

    /**
     * Circular reveal centred on the horizontal middle of spinEnchroachment and 56 pixels below
     * its bottom, with the view's diagonal as radius, e.g. 300 by 400 gives 500. true grows the
     * view from radius 0 over 700 ms; false shrinks it and then dismisses dialog, which must be
     * non-null in that case. spinEnchroachment must already be bound by felloLandDialog.
     */
    public void revealShow(View dialogView, boolean b, final Dialog dialog) {

        final View view = dialogView.findViewById(R.id.dialog);

        int w = view.getWidth();
        int h = view.getHeight();
        int cx = (int) (spinEnchroachment.getX() + (spinEnchroachment.getWidth() / 2));
        int cy = (int) spinEnchroachment.getY() + spinEnchroachment.getHeight() + 56;

        int rad = (int) Math.hypot(w, h);

        if (b) {
            // Show the view
            android.animation.Animator revealAnimator = ViewAnimationUtils.createCircularReveal(view, cx, cy, 0, rad);
            view.setVisibility(View.VISIBLE);
            revealAnimator.setDuration(700);
            revealAnimator.start();

        } else {
            android.animation.Animator anim = ViewAnimationUtils.createCircularReveal(view, cx, cy, rad, 0);
            anim.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(android.animation.Animator animation) {
                    super.onAnimationEnd(animation);
                    dialog.dismiss();
                    view.setVisibility(View.INVISIBLE);
                }
            });

            anim.setDuration(700);
            anim.start();
        }

    }

    /**
     * Explains the report and, on OK, opens issuesReportDialog with the khasra's total area; the
     * other button only closes.
     */
    public void showReportIssueAlert(String strTotakArea) {
        final androidx.appcompat.app.AlertDialog.Builder alertDialogBuilder = new androidx.appcompat.app.AlertDialog.Builder(this);
        alertDialogBuilder.setTitle("खसरा में विसंगति रिपोर्ट");
        alertDialogBuilder.setMessage("यदि इस खसरा के नंबर, भू-स्वामी अथवा रकबा में (नामांतरण,बटवारा,भू-अर्जन आदि के कारण) विसंगति आ रही है तो आप यहाँ से रिपोर्ट कर सकते हैं. रिपोर्ट होने पर इस खसरा की अन्य कोई जानकारी दर्ज नहीं की जा सकेगी एवं इस खसरा को सुधार हेतु चिन्हित कर दिया जायेगा|");
        alertDialogBuilder.setCancelable(false).setPositiveButton("ठीक है", (dialog, id) -> {
            issuesReportDialog(strTotakArea);
        }).setNegativeButton("हटाएँ", (dialog, id) -> {
            dialog.cancel();
        });
        androidx.appcompat.app.AlertDialog alert = alertDialogBuilder.create();
        alert.show();
    }

    /**
     * True when both location permissions are held; if the GPS or network provider is off, the
     * settings prompt is shown as well. Without permissions it requests them on API 23 and above
     * and returns false, so onResumeEvent does not start updates on that pass.
     */
    private boolean locationPermission() {
        int fineLocation = ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION);
        int coarseLocation = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION);
        if (fineLocation == PackageManager.PERMISSION_GRANTED && coarseLocation == PackageManager.PERMISSION_GRANTED) {
            // Relies on locationManager created in setData during onCreate.
            boolean gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            boolean networkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

            if (gpsEnabled && networkEnabled) {
                Log.e("denied", "GPS_PROVIDER_Enable");
            } else {
                Log.e("denied", "GPS_PROVIDER_notEnable");
                displayLocationSettingsRequest(EditKhasraDetailActivity.this);
            }

            return true;
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Request code LOCATION_CODE identifies this request in the permission result
                // callback. Below API 23 nothing is requested and false is returned.
                ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, LOCATION_CODE);
            }
            return false;
        }
    }

    /**
     * Lets the user choose an issue type and remark, then saves a record whose area is the total
     * passed in. From AddedCopListActivity the record uses a fixed crop template, from
     * KhasraListActivity the crop of strCropId. The fallow sheet's consistency and total checks
     * apply: total 1.5 with nothing sown gives net 1.5, not above 1.5, so it saves.
     */
    public void issuesReportDialog(String strTotakArea) {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_report_issue, null);
        Button btnAddFeature = dialogView.findViewById(R.id.submit_issue_report);
        builder.setView(dialogView);
        final AlertDialog alertDialogS = builder.create();
        TextView txtRemArea = dialogView.findViewById(R.id.txt_remaining_area);
        if (strTotakArea != null) {
            txtRemArea.setText(strTotakArea + "");
        }

        alertDialogS.setOnCancelListener(dialog -> {

        });
        btnAddFeature.setOnClickListener(v -> {
            RadioGroup rg = dialogView.findViewById(R.id.radio_group);

            EditText edtRemark = dialogView.findViewById(R.id.edt_remark);
            // With no button checked the id is -1 and the view lookup gives null, which the next
            // lines treat as no type chosen.
            RadioButton rb = alertDialogS.findViewById(rg.getCheckedRadioButtonId());
            String strRemark = edtRemark.getText().toString();
            // No selection leaves the type empty so the prompt below is shown
            String strInfoType = rb == null ? "" : rb.getText().toString();
            strSowingLandArea = txtRemArea.getText().toString();

            if (strInfoType.equalsIgnoreCase("")) {
                Toast.makeText(this, "समस्या का प्रकार चुनें", Toast.LENGTH_LONG).show();
            } else {
                if (ACTIVITY.equalsIgnoreCase("AddedCopListActivity")) {
                    // The area comes from the label showing the total passed in, rounded to three
                    // decimals.
                    roundTotalAreaOfSelectedKhasra = Double.parseDouble(strSowingLandArea);
                    roundTotalAreaOfSelectedKhasra = Math.round(roundTotalAreaOfSelectedKhasra * 1000.0) / 1000.0;
                    strKhasraID = getIntent().getStringExtra("KHASRA_ID");
                    LandRecordDto landRecordDto = dbHelper.getKhasraInfoFromLandRecord(VillageListActivity.BHU_CODE, strKhasraID);
                    // setDto copies name, type, category and pattern from this template; the crop
                    // id it stores comes from strCropId.
                    CropDetailDto cropDetailDto = new CropDetailDto();
                    cropDetailDto.setCropnameh("खसरा में बिसंगति");
                    cropDetailDto.setCroptype("खसरा में बिसंगति");
                    cropDetailDto.setCroppattern("खसरा में बिसंगति");
                    cropDetailDto.setCropveriety("खसरा में बिसंगति");
                    cropDetailDto.setCropid("खसरा में बिसंगति");
                    String areaUsingKhasraIds = dbHelper.getKhasraAreaUsingMultipleKhasraIds("'" + strKhasraID + "'");
                    String sowingAreaFromKhasraId = dbHelper.getSowingAreaFromMultipleKhasraId("'" + strKhasraID + "'");
                    double remArea = Double.parseDouble(areaUsingKhasraIds) - Double.parseDouble(sowingAreaFromKhasraId);
                    remArea = Math.round(remArea * 1000.0) / 1000.0;
                    double roundKhasraArea = Math.round(Double.parseDouble(areaUsingKhasraIds) * 1000.0) / 1000.0;
                    double roundSeededArea = Math.round((remArea + Double.parseDouble(sowingAreaFromKhasraId)) * 1000.0) / 1000.0;
                    if (Double.compare(roundKhasraArea, roundSeededArea) == 0) {

                        double roundSetAreaInHect = Double.parseDouble(strSowingLandArea);
                        String seededArea = dbHelper.getSowingAreaFromKhasraId(strKhasraID, "");
                        if (seededArea.equalsIgnoreCase("")) {
                            seededArea = "0.0";
                        }
                        double totalSeededArea = Double.parseDouble(seededArea);
                        double net_seeded_area = Math.round((roundSetAreaInHect + totalSeededArea) * 100000.0) / 100000.0;
                        if (roundSetAreaInHect > net_seeded_area) {
                            showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है", "");
                        } else if (net_seeded_area > Double.parseDouble(areaUsingKhasraIds)) {
                            showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है", "");
                        } else {
                            long rows = setDto(landRecordDto, cropDetailDto, roundTotalAreaOfSelectedKhasra);
                            if (rows > 0) {
                                Toast.makeText(this, "प्रविष्टि सफल हुई", Toast.LENGTH_LONG).show();
                                finish();
                            } else {
                                Toast.makeText(this, "प्रविष्टि करने में त्रुटि !!", Toast.LENGTH_LONG).show();
                            }
                        }
                    }
                }
                if (ACTIVITY.equalsIgnoreCase("KhasraListActivity")) {
                    if (KhasraListAdapter.selectedList.size() == 1) {
                        strKhasraID = KhasraListAdapter.selectedList.get(0).getKhasraid();
                        LandRecordDto landRecordDto = dbHelper.getKhasraInfoFromLandRecord(VillageListActivity.BHU_CODE, strKhasraID);
                        CropDetailDto cropDetailDto = dbHelper.getAllCropRecordFromCropId(strCropId);
                        String areaUsingKhasraIds = dbHelper.getKhasraAreaUsingMultipleKhasraIds("'" + strKhasraID + "'");
                        String sowingAreaFromKhasraId = dbHelper.getSowingAreaFromMultipleKhasraId("'" + strKhasraID + "'");
                        double remArea = Double.parseDouble(areaUsingKhasraIds) - Double.parseDouble(sowingAreaFromKhasraId);
                        remArea = Math.round(remArea * 1000.0) / 1000.0;
                        double roundKhasraArea = Math.round(Double.parseDouble(areaUsingKhasraIds) * 1000.0) / 1000.0;
                        double roundSeededArea = Math.round((remArea + Double.parseDouble(sowingAreaFromKhasraId)) * 1000.0) / 1000.0;
                        if (Double.compare(roundKhasraArea, roundSeededArea) == 0) {

                            double roundSetAreaInHect = Double.parseDouble(strSowingLandArea);
                            String seededArea = dbHelper.getSowingAreaFromKhasraId(strKhasraID, "");
                            if (seededArea.equalsIgnoreCase("")) {
                                seededArea = "0.0";
                            }
                            double totalSeededArea = Double.parseDouble(seededArea);
                            double net_seeded_area = Math.round((roundSetAreaInHect + totalSeededArea) * 100000.0) / 100000.0;
                            if (roundSetAreaInHect > net_seeded_area) {
                                showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है", "");
                            } else if (net_seeded_area > Double.parseDouble(areaUsingKhasraIds)) {
                                showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है", "");
                            } else {
                                long rows = setDto(landRecordDto, cropDetailDto, roundSetAreaInHect);
                                Toast.makeText(this, "प्रविष्टि सफल हुई", Toast.LENGTH_LONG).show();
                                Intent intent = new Intent(this, KhasraListActivity.class);
                                intent.putExtra("VILLAGE_NAME", strVillageName);
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);
                            }
                        }
                    } else {
                        // Several khasras: one 0.0-area row each, then back to KhasraListActivity.
                        for (int i = 0; i < KhasraListAdapter.selectedList.size(); i++) {
                            strKhasraID = KhasraListAdapter.selectedList.get(i).getKhasraid();
                            CropDetailDto cropDetailDto = dbHelper.getAllCropRecordFromCropId(strCropId);
                            LandRecordDto landRecordDto = dbHelper.getKhasraInfoFromLandRecord(VillageListActivity.BHU_CODE, strKhasraID);
                            long rows = setDto(landRecordDto, cropDetailDto, 0.0);
                        }
                        Toast.makeText(this, "प्रविष्टि सफल हुई", Toast.LENGTH_LONG).show();
                        Intent intent = new Intent(this, KhasraListActivity.class);
                        intent.putExtra("VILLAGE_NAME", strVillageName);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                    }
                }
            }
        });
        alertDialogS.show();//showing the dialog
    }

    /**
     * Upload prompt: the typed remark, empty or not, becomes strRemark, and the same branch as
     * showRemarkDialog chooses between direct upload and the private-khasra diversion check.
     */
    private void customAlert() {
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        View promptView = layoutInflater.inflate(R.layout.prompt, null);
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setView(promptView);
        final EditText edt = promptView.findViewById(R.id.editTextDialogUserInput);
        alertDialogBuilder.setCancelable(false).setPositiveButton(
                "जमा करें",
                (dialog, id) -> {
                    strRemark = edt.getText().toString();
                    if (btnUpload.getText().toString().equalsIgnoreCase(this.getResources().getString(R.string.upload))) {
                        checkAndUpload();
                    } else {
                        ArrayList<SavedCropDto> savedCropDto = dbHelper.getAllAddedMainCrop(strKhasraID, "edit");
                        String cropString = "";
                        for (int i = 0; i < savedCropDto.size(); i++) {
                            cropString = cropString + "'" + savedCropDto.get(i).getCropid() + "'";
                            if (i < savedCropDto.size() - 1) {
                                cropString = cropString + ",";
                            }
                        }
                        boolean isDiversion = dbHelper.isCropIdForDiversion(cropString);
                        boolean isPrivateBhu = dbHelper.getIsPrivateBhu(strVillageCode, strKhasraNumber);

                        if (isPrivateBhu && isDiversion) {
                            dialogIsDiversion(strVillageCode, strKhasraNumber);
                        } else {
                            checkAndUpload();
                        }
                    }
                }).setNegativeButton(
                "रद्द करें",
                (dialog, id) -> dialog.cancel());

        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();

    }

    /**
     * Device local time as yyyy-MM-dd HH:mm:ss; null if formatting throws.
     */
    private String getTimeStamp() {
        String timeString = null;
        try {
            String dateformat = "yyyy-MM-dd HH:mm:ss";
            SimpleDateFormat sdf = new SimpleDateFormat(dateformat);
            timeString = sdf.format(new Date()); // Find todays date
            Log.i("time :", timeString + "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return timeString;
    }

    /**
     * Handles each server reply; only ResponseMessage "Success" is acted on. ReturnCode 116 marks
     * the edit rows uploaded, shows the closing alert and queues UploadImageWorker; 110 moves the
     * edit rows into the main table and marks them uploaded; 111 and 112 log out; any other code
     * shows its message. A reply that fails to parse shows a retry alert that also closes the
     * screen.
     */
    @Override
    public void resultInsertCropEditRequestData(ArrayList<String> mResponseList) {
        for (int i = 0; i < mResponseList.size(); i++) {
            String strResponse = mResponseList.get(i);
            if (strResponse != null) {
                try {
                    JSONObject jsonObject = new JSONObject(strResponse);
                    String status = jsonObject.getString("ResponseMessage");
                    if (status.equals("Success")) {
                        JSONObject jObjme = jsonObject.getJSONObject("ResMessage");
                        if (jObjme.getString("ReturnCode").equalsIgnoreCase("116")) {
                            dbHelper.updateEditCropDetailUploadStatus(strVillageCode, strKhasraNumber, "Yes");
                            showUploadAlert(jObjme.getString("ReturnMsg"));
                            // Image upload is queued with WorkManager, so it continues after this
                            // screen closes.
                            OneTimeWorkRequest downloadData = new OneTimeWorkRequest.Builder(UploadImageWorker.class)
                                    .build();
                            WorkManager.getInstance().enqueue(downloadData);
                        } else if (jObjme.getString("ReturnCode").equalsIgnoreCase("110")) {

                            // Order matters: the khasra's main rows are removed first, then the
                            // 'put_edit' rows are read and copied in, and only after that are the
                            // edit rows deleted.
                            dbHelper.deleteAddedCropRecordFromBhuCodeKhasraNo(strVillageCode, strKhasraNumber);

                            ArrayList<SavedCropDto> records = dbHelper.getAllAddedRecordFromKhasraId(strVillageCode, strKhasraNumber, "put_edit");
                            for (int l = 0; l < records.size(); l++) {
                                // Mode "" writes into the main table; the returned row ids are not
                                // checked.
                                long rowId = dbHelper.insertAddedRecord(records.get(l), "");
                            }
                            dbHelper.deleteFromEditCropRecordBhuCodeKhasraNo(strVillageCode, strKhasraNumber);
                            dbHelper.updateUploadStatusFromKhasraId(strVillageCode, strKhasraNumber, "Yes");
                            dbHelper.updateUploadStatusFromKhasraIdInSavedCrop(strVillageCode, strKhasraNumber, "Yes");
                            insertUpdateStatus(jObjme.getString("ReturnMsg"), "finish");
                        } else if (jObjme.getString("ReturnCode").equalsIgnoreCase("111")) {
                            insertUpdateStatus(jObjme.getString("ReturnMsg"), "logout");
                        } else if (jObjme.getString("ReturnCode").equalsIgnoreCase("112")) {
                            insertUpdateStatus(jObjme.getString("ReturnMsg"), "logout");
                        } else if (jObjme.getString("ReturnCode").equalsIgnoreCase("113")) {
                            insertUpdateStatus(jObjme.getString("ReturnMsg"), "");


                        } else if (jObjme.getString("ReturnCode").equalsIgnoreCase("114")) {

                            insertUpdateStatus(jObjme.getString("ReturnMsg"), "");

                        } else if (jObjme.getString("ReturnCode").equalsIgnoreCase("115")) {
                            insertUpdateStatus(jObjme.getString("ReturnMsg"), "");
                        } else if (jObjme.getString("ReturnCode").equalsIgnoreCase("301")) {
                            insertUpdateStatus(jObjme.getString("ReturnMsg"), "");
                        } else {
                            insertUpdateStatus(jObjme.getString("ReturnMsg"), "");
                        }
                    }
                } catch (Exception e) {
                    showUploadAlert("डाटा अपलोड नहीं हुआ कृपया दोबारा प्रयास करें");
                }
            }
        }
    }


    /**
     * Delete action from the adapter, with the same rule as long-press: uploaded rows stay, others
     * are deleted after confirmation and the screen restarts.
     */
    @Override
    public void onDeleteButtonClick(View view) {
        String uploadStatus = ((TextView) view.findViewById(R.id.txt_is_upload)).getText().toString();
        String uniqueId = ((TextView) view.findViewById(R.id.txt_crop_unique_id)).getText().toString();
        if (uploadStatus.equalsIgnoreCase("Yes")) {
            showAlert("आप इस रिकॉर्ड को नहीं हटा सकते.", "");
        } else {
            AlertDialog.Builder alertDialogBuilder1 = new AlertDialog.Builder(this);
            alertDialogBuilder1.setTitle("चेतावनी !!");
            alertDialogBuilder1.setMessage("क्या आप इस फसल की जानकारी को हटाना चाहते हैं ?");
            alertDialogBuilder1.setPositiveButton("हाँ", (dialog, id) -> {
                String deletedCrop = dbHelper.deleteAddedCropRecord(uploadStatus, uniqueId, "edit");
                showAlert(deletedCrop, "");
                dialog.dismiss();
                String strS12GntNos = "'" + strKhasraNumber + "'";
                ArrayList<SavedCropDto> addedCropList = dbHelper.getAllAddedRecordFromKhasraId(strVillageCode,
                        strS12GntNos, "edit");
                CropListAdapter listAdapter = new CropListAdapter(this, addedCropList);
                cropListView.setAdapter(listAdapter);
                listAdapter.notifyDataSetChanged();
                visibilityOn();
                refresh();
                if (!strLandType.equalsIgnoreCase("शासकीय")) {
                    card12No.setVisibility(View.VISIBLE);
                }
            });
            alertDialogBuilder1.setNegativeButton("नहीं", (dialog, id) -> dialog.dismiss());
            alertDialogBuilder1.show();

        }
    }

    /**
     * Replaces the map container with ShowSelectedKhasraMap, passing village code, khasra number
     * and id, the polygon centre and the buffer distance in metres.
     */
    private void showMpsslrMap(String bhucode, String strKhasraNumber, String strKhasraID) {
        Bundle bundle = new Bundle();
        bundle.putString("Villcode", bhucode);
        bundle.putString("Khasranumber", strKhasraNumber);
        bundle.putString("Khasraid", strKhasraID);
        bundle.putDouble("LATITUDE", centerLtLng.latitude);
        bundle.putDouble("LONGITUDE", centerLtLng.longitude);
        bundle.putDouble("BUFFER_DISTANCE_MTR", bufferDistance);
        ShowSelectedKhasraMap mapsFragment = new ShowSelectedKhasraMap();
        mapsFragment.setArguments(bundle);
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.replace(R.id.mapviewFrameLayout, mapsFragment);
        ft.commit();
    }

    /**
     * Parses the cached app-version JSON stored under ID in the "JSON" preferences and takes the
     * first season entry's geotagging distance in metres as bufferDistance. With no parsed model
     * it returns 0.0 and leaves bufferDistance as it was; when a model exists, its first season
     * entry must hold a numeric distance.
     */
    public double getExtraAllowdDistance(Context con, String ID, String defaultValue) {
        String jsonvalue;
        SharedPreferences prefs = con.getSharedPreferences("JSON", MODE_PRIVATE);
        jsonvalue = prefs.getString(ID, defaultValue);
        Gson gson = new Gson();
        AppVersionInfoResponse model = gson.fromJson(jsonvalue, AppVersionInfoResponse.class);

        if (model != null && !model.equals("")) {
            bufferDistance = Double.parseDouble(model.getSeasonInfo().get(0).getGeotaggingdistanceinmtrs());
            return bufferDistance;
        }

        return 0.0;
    }

    /**
     * Asks the user to enable location with a dialog, and resolution results arrive with request
     * code REQUEST_CHECK_SETTINGS. Success needs no action, and an unfixable state is only logged.
     */
    private void displayLocationSettingsRequest(Context context) {
        GoogleApiClient googleApiClient = new GoogleApiClient.Builder(context).addApi(LocationServices.API).build();
        googleApiClient.connect();
        LocationRequest locationRequest = LocationRequest.create();
        // Balanced accuracy with a 10 s interval and 5 s fastest rate is only used to ask for
        // settings; actual updates use the request built in getUserLocation.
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
                        status.startResolutionForResult(EditKhasraDetailActivity.this, REQUEST_CHECK_SETTINGS);
                    } catch (IntentSender.SendIntentException e) {
                        Log.i("", "PendingIntent unable to execute request.");
                    }
                    break;
                case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                    Log.i("", "Location settings are inadequate, and cannot be fixed here. Dialog not created.");
                    break;
            }
            // The client is released once the settings result arrives.
            googleApiClient.disconnect();
        });
    }

    /**
     * Starts location updates if a location permission is already granted.
     */
    private void requestLocationPermission() {
        // Returns only when both permissions are missing; either one is enough to continue.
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
        // Removes an earlier callback so repeated resumes do not stack listeners.
        stopLocationUpdates();
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        // High-accuracy updates every 3000 ms.
        LocationRequest locationRequest = new LocationRequest.Builder(3000L)
                .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY).build();

        // Each location runs, in order: mock check, ready flag, khasra-centre distance (which also
        // stores time, accuracy and coordinates), village point lookup and distance (which sets
        // the hour), display, polygon tests, accuracy tint and village label.
        // villageDistanceCalculation reads isVillageLocationCorrect, so it must stay after
        // isInsideVillage.
        locationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                super.onLocationResult(locationResult);
                for (Location location : locationResult.getLocations()) {
                    if (location != null) {
                        // A mock location shows an alert and skips the rest of this batch;
                        // isLocationReady keeps its previous value.
                        if (location.isFromMockProvider()){
                            showAlert(EditKhasraDetailActivity.this, "कृपया MOCK लोकेशन निष्क्रिय करें", true);
                            return;
                        }

                        isLocationReady = true;
                        LandRecordDto data = dbHelper.getKhasraInfoFromLandRecord(strVillageCode, strKhasraID);
                        // Distance to the khasra centre in metres, published through
                        // SelectCropTypeActivity's static field.
                        SelectCropTypeActivity.distance = calcDistance(location, data);
                        getVillageFarthestDistFromCache();
                        // Latitude is passed as the lat parameter. The fallback in
                        // getVillageFarthestDistFromCache stores tempLat as the latitude, so it
                        // also arrives as lat.
                        Villagedistance = calcVillageDistance(location, strVillageLatitude, strVillageLongitude);

                        // Coordinates trimmed to six decimals for display and the polygon tests,
                        // e.g. 23.1234567 becomes 23.123457.
                        DecimalFormat format = new DecimalFormat("#.######");
                        double latValue = Double.valueOf(format.format(Double.parseDouble(strCurrentLatitude)));
                        double langValue = Double.valueOf(format.format(Double.parseDouble(strCurrentLongitude)));
                        txtCurrentLocation.setText(String.format("%s - %s (%s)",
                                latValue, langValue, DateUtil.getTimestampToDate(timeStamp)));
                        Log.d("EditKhasraDetailAct", "Current lat: " + latValue + " long: " + langValue);
                        // Sets isLocationCorrect from the polygon alone;
                        // distanceCalculationNearest then replaces it with the buffer-aware
                        // result.
                        checkInsideOutSide( latValue, langValue);
                        DecimalFormat format1 = new DecimalFormat("#.##");
                        btnAccuracy.setText(String.format("%s",format1.format(accuracy)) );
                        // Accuracy up to 100 metres gets the first tint, anything worse the
                        // second.
                        if (accuracy <=100.00)
                            accuracyFab.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#007800")));
                        else
                            accuracyFab.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#ce001f")));

                        distanceCalculationNearest(new LatLng(latValue, langValue), bufferDistance);
                        Log.d("EditKhasraDetailAct", "Current lat: " + latValue + " long: " + langValue+"buffer Distance: "+bufferDistance);
                        // Uses the raw location, not the six-decimal values.
                        isVillageLocationCorrect = isInsideVillage(location.getLatitude(), location.getLongitude());
                        villageDistanceCalculation();
                    }
                }
            }
        };
        mFusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, null);
    }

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

    /**
     * Updates stop whenever the screen is hidden; onResume starts them again.
     */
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
     * Records time, accuracy and coordinates, then returns the straight-line distance in metres
     * from the location to the khasra polygon centre. A centre with latitude or longitude exactly
     * 0, as when no polygon was built, returns 0.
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
     * Also records the location and sets currentTimeHour from its time. Returns metres to the
     * village point, or 0 when either coordinate rounds to 0: "0.00" and 0.4 both round to 0,
     * while 23.2 rounds to 23. Both strings must parse as numbers.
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


    /**
     * Reads the village point and farthest distance saved under the village code. A cached
     * latitude starting with "0.", the default "0.00" included, is replaced by the last GeoJSON
     * vertex held in tempLat and tempLong, which are 0 if no GeoJSON was read.
     */
    private void getVillageFarthestDistFromCache() {
        strVillageLatitude = Utility.getSetting(this, strVillageCode + "Latitude", "0.00");
        strVillageLongitude = Utility.getSetting(this, strVillageCode + "Longitude", "0.00");
        if (strVillageLatitude.startsWith("0.")) {
            strVillageLatitude = "" + tempLat;
            strVillageLongitude = "" + tempLong;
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
        // The polygon test decides first; only outside the polygon does the buffer distance
        // matter.
        boolean isInsideKhasra = false;
        try {
            // get the distance from buffer of the polygon
            double bufferDist = CoordinateConversionUtils.getInstance().isPointInsideGeometryBuffer(latLng, latLngList, bufferDistance);
            // check point inside polygon or not
            SpatialReference spatialReference = SpatialReferences.getWgs84();
            // The point is built longitude first, as x, in WGS84.
            Point point = PointUtils.createPoint(latLng.longitude, latLng.latitude, spatialReference);
            isInsideKhasra = CoordinateConversionUtils.getInstance().isPointInsideGeometry(point, polygon);
            //if not inside geometry polygon then check whether the point lies within the buffer distance or not
            if (!isInsideKhasra) {
                // Outside the polygon still passes when the distance is within the allowance: 30 m
                // with an allowance of 50 m passes, 60 m fails. The measured value is displayed
                // either way.
                isInsideKhasra = bufferDist <= bufferDistance;
                // showLocationDistance reads isLocationCorrect as checkInsideOutSide left it for
                // this location, because the flag is reassigned only further down.
                showLocationDistance(bufferDist);
            } else showLocationDistance(0);
            // Without khasra coordinates this never counts as correct; onClick then uses the
            // village level 'V'.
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
     * first, and 0,0 for centerLtLng.
     */
    private void setPolygonFromStoredLatLong() {
        try {//-------- start process for the GeoTagging
            String[] strings = dbHelper.getLatLong(strKhasraNumber, strVillageCode);
            double[] dLatArr = CoordinateConversionUtils.getInstance().stringToDoubleArray(strings[0]);
            double[] dLagArr = CoordinateConversionUtils.getInstance().stringToDoubleArray(strings[1]);
            // Longitudes go first as x values, latitudes second.
            polygon = CoordinateConversionUtils.getInstance().createPolygonWithLatLong(dLagArr, dLatArr, 0);
            latLngList = CoordinateConversionUtils.getInstance().createLatLongList(dLatArr, dLagArr);
            centerLtLng = CoordinateConversionUtils.getInstance().getCenterLatLongOfPolygon(polygon);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Treats the khasra as mapped when the first stored latitude prints longer than four
     * characters: 23.1234 ("23.1234") qualifies, 0.0 ("0.0") does not. Any exception while reading
     * or parsing returns false.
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

    /**
     * Builds vilPolygon from the cached village GeoJSON; on failure it stays null, which makes
     * isInsideVillage return true and the village label show NA.
     */
    private void setVillagePolygonLatLong() {
        try {//-------- start process for the GeoTagging
            String[] strings = createLatLngListVill(strVillageCode);
            double[] dLatArr = CoordinateConversionUtils.getInstance().stringToDoubleArray(strings[0]);
            double[] dLagArr = CoordinateConversionUtils.getInstance().stringToDoubleArray(strings[1]);
            vilPolygon = CoordinateConversionUtils.getInstance().createPolygonWithLatLong(dLagArr, dLatArr, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Turns cached GeoJSON positions stored as [longitude, latitude] into two comma-joined strings
     * with a trailing comma: [[77.1, 23.2], [77.3, 23.4]] gives "23.2,23.4," and "77.1,77.3,".
     * tempLat and tempLong end up holding the last position.
     */
    private String[] createLatLngListVill(String vLgdCode) {
        List<List<Double>> geoJson = Utility.getVillageGeoJson(this, vLgdCode + "GeoJson", "");
        Log.e(vLgdCode + "Get GeoJson ", "Get Successfully");
        String[] strings = {"", ""};
        for (List<Double> list : geoJson) {
            tempLat = list.get(1);
            tempLong = list.get(0);
            strings[0] = strings[0] + tempLat + ",";
            strings[1] = strings[1] + tempLong + ",";
        }
        return strings;
    }

    /**
     * Sets isLocationCorrect and the khasra label colour from the polygon test alone. With no
     * polygon, a test that throws, or no stored coordinates, the location counts as correct and
     * the label turns green.
     */
    private void checkInsideOutSide( double lat, double lang) {
        boolean isInsideKhasra = true;
        try {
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
     * Compares the two-decimal village distance with the cached farthest distance. Without khasra
     * coordinates the distance is written to the khasra label either way, and the LGD label colour
     * set in this first step is always replaced below. vilPolygon then sets the LGD text: none
     * gives "NA", inside gives 0.0, outside gives the distance, e.g. 1234.567 shows 1234.57.
     */
    private void villageDistanceCalculation() {
        // strVillageFDistance defaults to "0", so without a cached value any positive distance
        // falls in the beyond-range branch.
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
        if (vilPolygon == null) {
            txtDifDistanceLGD.setText("NA");
            txtDifDistanceLGD.setBackgroundColor(getColor(R.color.green));
        } else {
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
        // A missing polygon or any exception returns true, so the village gate then lets the user
        // through.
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
     * Fills the khasra distance label: 0 metres when the location already counts as correct, NA on
     * the second colour without khasra coordinates, otherwise the given distance in metres.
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
