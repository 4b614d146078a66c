/*
 * Android screen for asking that the crop record of one surveyed khasra be corrected. It shows the
 * khasra's details and its crop entries kept under the edit marker, and lets the user add crop,
 * fallow, encroachment, issue-report and 12-number entries, or confirm that nothing changed. Each
 * add action is gated by live GPS readings: the location callback keeps isLocationReady,
 * isLocationCorrect, isVillageLocationCorrect and currentTimeHour up to date, and onClick reads
 * them. Position is checked against the khasra polygon, a buffer distance and the village polygon.
 * On submit, insertCropDetail packs the stored entries into '#' and '$' delimited strings for
 * InsertCropEditAsync, and resultInsertCropEditRequestData updates the local tables according to
 * the server's return code.
 */
package brivotia.revenue.app.localuser;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.LocationManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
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
import java.util.Set;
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
import android.content.DialogInterface;
import android.os.Build;
import android.util.Log;
import androidx.fragment.app.FragmentTransaction;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import com.google.gson.Gson;
import java.text.SimpleDateFormat;
import java.util.Date;
import brivotia.revenue.app.dashboard.dto.AppVersionInfoResponse;
import brivotia.revenue.app.girdavari.background.UploadImageWorker;
import brivotia.revenue.app.localuser.frags.ShowSelectedKhasraMap;
import android.annotation.SuppressLint;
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
import com.google.android.gms.location.Priority;
import java.text.DecimalFormat;
import brivotia.revenue.app.localuser.utils.CoordinateConversionUtils;
import brivotia.revenue.app.localuser.utils.PointUtils;
import brivotia.revenue.app.utils.DateUtil;

/**
 * Handles the buttons through onClick, receives the server replies through
 * ResultInsertCropEditRequestData, and handles row deletions from CropListAdapter through
 * onDeleteButtonClick. Most state lives in plain fields that the dialogs, the location callback
 * and the upload code share.
 */
public class EditKhasraDetailActivity extends BaseActivity implements View.OnClickListener, ResultInsertCropEditRequestData, CropListAdapter.ItemActionListener {
    private static final String TAG = "EditKhasraDetailAct";
    /**
     * Request code for CameraCropCaptureActivity. onActivityResult acts on a result only when it
     * carries this code.
     */
    private static final int REQUEST_CODE_CAMERA = 100;

    /**
     * Request code passed to requestPermissions when locationPermission asks for the fine and
     * coarse location permissions together.
     */
    public static final int LOCATION_CODE = 4;
    /**
     * Written on every location update, first by checkInsideOutSide and then by
     * distanceCalculationNearest, so the buffer-based result is the one the buttons see. It gates
     * the 12-number, crop and non-farming fallow actions.
     */
    boolean isLocationCorrect = false;
    ArrayList<UploadDataDto> multipleUserList;
    private LocationManager locationManager;
    private FusedLocationProviderClient mFusedLocationClient;
    private LocationCallback locationCallback;
    /**
     * Filled from the intent extras and the local database. strKhasraTotalArea and
     * strKhasraSowingArea are decimal strings in hectares; several methods re-read them from the
     * database, so their values change during the screen's life.
     */
    String strFarmerName = "", strKhasraNumber = "", strMobile = "", strLandType = "",
            strKhasraSowingArea = "", strKhasraTotalArea = "", strSowingMethod = "",
            strVariety = "", irrigationResource = "", strSowingMonth = "", strSowingYear = "",
            strKhasraID = "", strSowingLandArea = "", strCropType = "", strVillageCode = "",
            strVillageName = "", selectedPurpose = "", ACTIVITY = "";
    String strDeptName;
    /**
     * True between onStart and onStop. It is static, so any class can read whether this screen is
     * currently started.
     */
    public static boolean active = false;
    int selectedCount = 0;
    String strGcmToken = "";
    String strCropId = "";
    public static boolean IS_EDIT_REQUEST;
    /**
     * Static and reset to false on every resume. The location callback sets it to true on the
     * first accepted reading, and until then each add button only shows a please-wait toast.
     */
    public static boolean isLocationReady = false;
    /**
     * Area the user entered, rounded to three decimals, e.g. 0.12345 becomes 0.123. setDto stores
     * it on the AddedCopListActivity paths.
     */
    double roundTotalAreaOfSelectedKhasra = 0.00;
    /**
     * True when the khasra's total area differs from the area already entered. It is passed to the
     * type queries (get12NoTypes) as the isNcdCrop flag, so it changes which types are offered.
     */
    boolean IsAreaAvailable = false;
    /**
     * Mirrors the geotag switch and is forwarded to SelectCropTypeActivity as IS_GEOTAG.
     */
    boolean IS_GEOTAG = false;
    String isGeotagged = "";
    /**
     * Request code for the system location-settings dialog started by
     * displayLocationSettingsRequest.
     */
    protected static final int REQUEST_CHECK_SETTINGS = 2;
    /**
     * Khasra boundary vertices. distanceCalculationNearest uses them to measure the nearest
     * distance to the boundary; they stay null when the stored coordinates can't be parsed.
     */
    ArrayList<LatLng> latLngList;
    DatabaseHelper dbHelper;
    Intent intent;
    /**
     * Starts at (0,0), so calcDistance returns 0 and the map fragment receives a 0,0 centre until
     * setPolygonFromStoredLatLong replaces it with the polygon centre.
     */
    LatLng centerLtLng = new LatLng(0, 0);

    AlertDialog diversionAlertDialog;
    /**
     * Set by the unit spinner's touch listener and cleared each time the fallow sheet opens. This
     * stops the selection callback that fires when the adapter is first set from converting the
     * prefilled area.
     */
    boolean isSpinnerTouched = false;
    LinearLayout linearDiversionType;
    String strRemark = "";
    /**
     * Khasra boundary polygon in WGS84. If it can't be built it stays null, and checkInsideOutSide
     * then treats every position as inside.
     */
    Polygon polygon;
    /**
     * Village boundary built from the cached GeoJSON. When it is null, isInsideVillage reports
     * inside and the village distance label shows NA.
     */
    Polygon vilPolygon;
    /**
     * Allowed distance in metres outside the khasra boundary. It is read from the cached app
     * version info by getExtraAllowdDistance and stays 0 if none is cached.
     */
    private double bufferDistance = 0d;
    /**
     * Distance in metres from the latest reading to the cached village point.
     * villageDistanceCalculation compares it with the cached farthest distance.
     */
    double Villagedistance = 0d; // village distance

    /**
     * Set once in onCreate from the stored khasra coordinates. When false, the khasra checks and
     * labels fall back to NA or always-correct behaviour.
     */
    private boolean isCoordinatesAvailable = false;
    /**
     * Coordinates of the last vertex read from the village GeoJSON.
     * getVillageFarthestDistFromCache uses them when no village latitude is cached.
     */
    private double tempLat = 0, tempLong = 0;
    /**
     * Result of isInsideVillage for the latest reading. It alone gates the fallow-land button.
     */
    boolean isVillageLocationCorrect = false;
    /**
     * Set to "K" on every click and only written to the log.
     */
    private String geoTagLevel = "";
    String btnTag = "";
    String strVillageLatitude = "", strVillageLongitude = "", strVillageFDistance = "";
    public String strCurrentLatitude = "", strCurrentLongitude = "";
    long timeStamp = 0;
    double accuracy = 0d;
    String dialogDistance = "0";
    /**
     * Hour value derived from the latest reading's timestamp in calcVillageDistance. It stays 0
     * until the first reading, and onClick accepts only values from 6 through 17.
     */
    long currentTimeHour = 0;
    boolean userSelect = false;
    int check = 0;
    /**
     * Image path of the photo taken from the fallow sheet. onClick empties it on every click, and
     * a non-farming fallow entry can't be saved while it is empty.
     */
    private String pictureImagePath = "";

    TextView txtOwnerName, txtKhasraNo, txtKhasraArea, txtVillageName, txtCurrentLocation,
            btnAccuracy, txtDifferenceDistance, txtDifDistanceLGD;

    Button btnNoChanges, btnIssueInKhasra, btnAddYearly, btnAddFruitsCrop,
            btnAddSeasonalCrop, btnAddFellowLand, btn12NoEntry, btnUpload;

    Spinner spinCropType, spinEnchroachment, spinEnchroachmentPurpose, spinDeptName;
    RadioGroup radioGroupFarming;

    CardView cardFellowLand, card12No, cardSeasonal, cardYearly, cardFruitCrop;
    SwitchCompat switchToGeoTag;
    EditText edtMobile;
    ListView cropListView;
    CropListAdapter cropListAdapter;
    ImageView btn_capture_img_fellow;
    FloatingActionButton accuracyFab;
    BottomSheetDialog sheet;

    /**
     * strEnchroachment holds the last item chosen in the government land-use spinner.
     * showEnchroachmentDialog joins it into encString.
     */
    String strEnchPurpose = "", strName = "", strUse = "", strEnchroachment = "";
    /**
     * encDetail, encAddress and encFatherName hold the diversion answers: the farming choice, the
     * permission type and the rent amount. setDto copies all six enc fields into every record it
     * saves.
     */
    String encString = "", encDetail = "", encAddress = "", encFatherName = "", encName = "", encchroachment = "";

    /**
     * Call order matters. inIt must run first because it sets dbHelper, strVillageCode and the
     * views that getIntentData uses. getIntentData supplies the khasra number that the coordinate
     * and polygon steps need. getExtraAllowdDistance has to run before showMpsslrMap so the buffer
     * is in the map bundle. setData creates the locationManager that onResume relies on.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_khasra_detail);

        inIt();  //initialization of views
        displayFirebaseRegId();
        getIntentData(); //getting intent data
        isCoordinatesAvailable = isCoordinatesAvailable(); // check for KHasra polygon lat long exists
        setPolygonFromStoredLatLong();  //setup khasra boundaries
        setVillagePolygonLatLong(); //setup village boundaries
        setData();
        setCropList();
        // The return value is not used here. The call matters for the bufferDistance field it
        // sets, which showMpsslrMap and each location update read.
        getExtraAllowdDistance(this, "GetAppVersion", "");
        showMpsslrMap(strVillageCode,strKhasraNumber,strKhasraID); //show mpssy map

    }

    /**
     * Closes this screen when the toolbar's up arrow is pressed.
     */
    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return super.onSupportNavigateUp();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_home, menu);
        return true;
    }

    /**
     * The home menu item opens DashboardActivity with FLAG_ACTIVITY_CLEAR_TOP, so if the dashboard
     * is already in the task, the screens above it are closed.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_home) {
            Intent i = new Intent(this, DashboardActivity.class);
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * The token stored under regId in the "ah_firebase" preferences wins. The instance ID token is
     * used only when nothing is stored. The result is sent as the tenth field of giradminData on
     * upload.
     */
    private void displayFirebaseRegId() {
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();
        SharedPreferences pref = getApplicationContext().getSharedPreferences("ah_firebase", 0);
        String regId = pref.getString("regId", null);

        if (regId != null) strGcmToken = regId;
        else strGcmToken = refreshedToken;
    }

    /**
     * Runs again each time the user comes back, for example from the crop entry screen, so that
     * buttons and the list reflect what was saved there.
     */
    protected void onResume() {
        super.onResume();
        onResumeEvent();
    }

    /**
     * Recomputes the areas, the crop list and which buttons show. The fallow sheet also calls it
     * directly after a successful save.
     */
    private void onResumeEvent() {
        // Cleared so that a reading taken before the user left can't authorise an action; the
        // buttons wait for a fresh update.
        isLocationReady = false;

        // setup GPS
        if(locationPermission()) {
            requestLocationPermission();
        }

        setCropList(); // refresh crop list

        // Both areas come from the database using the edit marker. Any KHASRA_AREA intent value is
        // discarded here.
        strKhasraTotalArea = dbHelper.getTotalAreaOfKhasraFromKhasraId(strKhasraID); // sowable area
        strKhasraSowingArea = dbHelper.getSowingAreaFromKhasraId(strKhasraID, "edit"); // already sown area

        // An empty result means no entries yet. It is turned into "0.0" so that parseDouble below
        // and in visibilityOff or visibilityOn does not throw.
        if (strKhasraSowingArea.equalsIgnoreCase("")) {
            strKhasraSowingArea = "0.0";
        }

        String uploadStatus = dbHelper.getIsUploadStatusFromKhasraId(strKhasraID, "edit");

        // checking if any crop is already entered or not
        if (!strKhasraSowingArea.equalsIgnoreCase("") && strKhasraSowingArea != null &&
                !strKhasraSowingArea.equalsIgnoreCase("0.0") && !strKhasraSowingArea.equalsIgnoreCase("0")) {
            //checking area is greater than 0
            if (Double.parseDouble(strKhasraSowingArea) > 0) {
                visibilityOff(uploadStatus);
            } else {
                visibilityOn();
            }
        } else {
            visibilityOn();
        }

        // 12 No entry is shown unless government land still has unsown area
        if (!strLandType.equalsIgnoreCase("शासकीय") || !(Double.parseDouble(strKhasraTotalArea) > Double.parseDouble(strKhasraSowingArea))){
            card12No.setVisibility(View.VISIBLE);
        }
    }

     /**
      * Asks how a private khasra with a diversion-type crop is currently used. It writes the
      * answers through updateDiversionData for the given village and khasra, and starts the upload
      * only when that update reports more than zero rows.
      */
     public void dialogIsDiversion(String village,String khasra) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutInflater inflater = getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.dialog_ask_diversion, null);
        builder.setView(dialogView);
        diversionAlertDialog = builder.create();

        Button diversionButton = dialogView.findViewById(R.id.btn_submit);
        LinearLayout linearDiversion = dialogView.findViewById(R.id.layout_diversion);
        LinearLayout linearDiversionType = dialogView.findViewById(R.id.linear_diversion_type);
        RadioGroup radioGroupDiversion = dialogView.findViewById(R.id.radio_group_diversion);
        RadioGroup radioGroupDiversionFarming = dialogView.findViewById(R.id.radio_group_farming);
        EditText edtRentAmount = dialogView.findViewById(R.id.edt_rent_amount);

        // The permission-type section stays hidden until the non-farming option is chosen.
        linearDiversionType.setVisibility(View.GONE);
        String isDivert= dbHelper.getIsDiverted(strVillageCode, strKhasraNumber);
        // The rent box is prefilled with the rent stored for this khasra, so resubmitting keeps
        // the old value unless it is edited.
        edtRentAmount.setText(""+dbHelper.getRentAmount(strVillageCode, strKhasraNumber));
        // For land already marked as diverted, the farming option is hidden, which leaves
        // non-farming as the only possible answer.
        if(isDivert.equalsIgnoreCase("YES")){
            RadioButton radioButtonFarmingType = radioGroupDiversionFarming
                    .findViewById(R.id.radio_farming);
            radioButtonFarmingType.setVisibility(View.GONE);
        }

        // Choosing farming clears the permission type and the rent, so values from an earlier
        // non-farming choice are not sent with a farming answer.
        radioGroupDiversionFarming.setOnCheckedChangeListener((group, checkedId) -> {
            RadioButton radioBtn = group.findViewById(group.getCheckedRadioButtonId());

            if (radioBtn.getText().equals(getResources().getString(R.string.diversion_farming))) {
                linearDiversionType.setVisibility(View.GONE);
                encDetail = radioBtn.getText().toString();
                encAddress="";
                encFatherName="" ;
            }
            if (radioBtn.getText().equals(getResources().getString(R.string.diversion_non_farming))) {
                linearDiversionType.setVisibility(View.VISIBLE);
                encDetail = radioBtn.getText().toString();
            }
        });

        // The rent box is shown only for the permitted type. Either way, the chosen label is kept
        // in encAddress.
        radioGroupDiversion.setOnCheckedChangeListener((radioGroup, checkedId) -> {
            RadioButton radioButtonDiversionType = radioGroupDiversion.findViewById(checkedId);
            String diversionType = radioButtonDiversionType.getText().toString();
            if (diversionType.equalsIgnoreCase(
                    getResources().getString(R.string.diversion_permitted))) {
                edtRentAmount.setVisibility(View.VISIBLE);
                encAddress=diversionType;

            } else {
                edtRentAmount.setVisibility(View.GONE);
                encAddress=diversionType;

            }
        });

        diversionAlertDialog.setOnCancelListener(dialogInterface -> {
        });

        // Checks run in order: a purpose must be chosen, then a permission type if that section is
        // visible, then a non-empty, non-zero rent if the rent box is visible. Each failure shows
        // a toast and keeps the dialog open.
        diversionButton.setOnClickListener(view -> {
            if (linearDiversion.getVisibility() == View.VISIBLE) {
                if (radioGroupDiversionFarming.getCheckedRadioButtonId() == -1) {
                    Toast.makeText(this, "कृपया पडत भूमि का वर्तमान प्रयोजन चुने", Toast.LENGTH_LONG).show();
                    return;
                }else {
                    RadioButton radioBtn = radioGroupDiversionFarming.findViewById(radioGroupDiversionFarming.getCheckedRadioButtonId());
                    encDetail = radioBtn.getText().toString();
                }
            }
           if (linearDiversionType.getVisibility() == View.VISIBLE) {
                if (radioGroupDiversion.getCheckedRadioButtonId() == -1) {
                    Toast.makeText(this, "कृपया व्यपवर्तन अनुमति चुने", Toast.LENGTH_LONG).show();
                    return;
                }else {
                    RadioButton radioBtn = radioGroupDiversion.findViewById(radioGroupDiversion.getCheckedRadioButtonId());
                    encAddress = radioBtn.getText().toString();
                }
            }
               // Example: non-farming with the not-permitted type hides the rent box, so no rent
               // validation runs, but its prefilled text is still copied into encFatherName.
               if (encDetail.equalsIgnoreCase(getResources().getString(R.string.diversion_non_farming))
                    || encAddress.equalsIgnoreCase(getResources().getString(R.string.diversion_permitted))) {
                if (edtRentAmount.getVisibility() == View.VISIBLE) {
                    if(TextUtils.isEmpty(edtRentAmount.getText())){
                        Toast.makeText(this, "कृपया भू-राजस्व लिखें", Toast.LENGTH_LONG).show();
                        return;
                    }else if(Double.parseDouble(edtRentAmount.getText().toString())==0){
                        Toast.makeText(this, "कृपया सही भू-राजस्व लिखें", Toast.LENGTH_LONG).show();
                        return;
                    }
                }
                encFatherName = edtRentAmount.getText().toString();
            }
            // If the update changes no rows, the dialog stays open with no message.
            long x=dbHelper.updateDiversionData(village,khasra,encDetail,encAddress,encFatherName);
            if(x>0){
                diversionAlertDialog.dismiss();
                checkAndUpload();
            }
        });

        diversionAlertDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation_2;
        diversionAlertDialog.show();
    }



    /**
     * Reads the routing extras before anything else, because getIntentData needs strVillageCode
     * for its geotag lookup. All eight action buttons are sent to onClick.
     */
    private void inIt() {

        ACTIVITY = getIntent().getStringExtra("ACTIVITY");
        strVillageName = getIntent().getStringExtra("VILLAGE_NAME");
        strVillageCode = getIntent().getStringExtra("VILLAGE_CODE");

        edtMobile = findViewById(R.id.edt_mobile_no);
        btnNoChanges = findViewById(R.id.btn_no_change);

        switchToGeoTag =findViewById(R.id.switch_to_geotag);
        // The switch only mirrors its state into IS_GEOTAG. getIntentData turns it on and locks it
        // when the khasra is already geotagged.
        switchToGeoTag.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if(isChecked)
                        IS_GEOTAG=true;
                else {
                    IS_GEOTAG = false;
                }
            });

        card12No = findViewById(R.id.card_add_12No);
        cardFellowLand = findViewById(R.id.card_fellow_land);
        cardSeasonal = findViewById(R.id.card_seasonal_crop);
        cardYearly = findViewById(R.id.card_yearly_crop);
        cardFruitCrop = findViewById(R.id.card_fruits_crop);

        btnAddSeasonalCrop = findViewById(R.id.btn_seasonal_crop);
        btnUpload = findViewById(R.id.btn_upload);
        btnAddYearly = findViewById(R.id.btn_yearly_crop);
        btnAddFruitsCrop = findViewById(R.id.btn_fruits_crop);
        btnAddFellowLand = findViewById(R.id.btn_fellow_land);
        btn12NoEntry = findViewById(R.id.btn_add_12No);
        btnIssueInKhasra = findViewById(R.id.btn_issue_report);

        btnUpload.setOnClickListener(this);
        btnAddYearly.setOnClickListener(this);
        btnAddFruitsCrop.setOnClickListener(this);
        btnAddSeasonalCrop.setOnClickListener(this);
        btnAddFellowLand.setOnClickListener(this);
        btn12NoEntry.setOnClickListener(this);
        btnNoChanges.setOnClickListener(this);
        btnIssueInKhasra.setOnClickListener(this);

        // Shared database helper, created with the application context so it does not hold on to
        // this activity.
        dbHelper = DatabaseHelper.getInstance(getApplicationContext());
        cropListView = findViewById(R.id.listview_crop);

        txtOwnerName = findViewById(R.id.txt_owner_name);
        txtOwnerName.setMovementMethod(new ScrollingMovementMethod());
        txtKhasraNo = findViewById(R.id.txt_khasra_number);
        txtKhasraArea = findViewById(R.id.txt_khasra_area);
        txtVillageName = findViewById(R.id.txt_village_name);


        TextView txtAppVersion = findViewById(R.id.txt_app_version);
        // Fixed version label. The same "5.0.3" text is hard-coded into giradminData on upload.
        txtAppVersion.setText("वर्जन \n5.0.3");
        // txtVillageName is looked up again with a different id, so setData writes to
        // tv_village_name and not to txt_village_name.
        txtVillageName = findViewById(R.id.tv_village_name);
        txtCurrentLocation = findViewById(R.id.txt_current_location);
        txtDifferenceDistance = findViewById(R.id.txt_location_difference);
        txtDifDistanceLGD = findViewById(R.id.txt_location_difLGD);
        btnAccuracy = findViewById(R.id.btn_accuracy);
        accuracyFab = findViewById(R.id.accuracyFab);

    }

    // Getting data from intent.
    private void getIntentData() {
        strKhasraID = getIntent().getStringExtra("KHASRA_ID");
        strFarmerName = getIntent().getStringExtra("FARMER_NAME");
        // The intent's area lands in strKhasraSowingArea. It is used for the 12-number check below
        // and shown by setData, until onResumeEvent replaces it with the database value.
        strKhasraSowingArea = getIntent().getStringExtra("KHASRA_AREA");
        strKhasraNumber = getIntent().getStringExtra("KHASRA_NUMBER");
        strLandType = getIntent().getStringExtra("LAND_TYPE");
        isGeotagged = dbHelper.isGeotag(strVillageCode, strKhasraNumber);

        // A khasra that is already geotagged forces the switch on and disables it, so IS_GEOTAG
        // stays true for every crop entry.
        if(isGeotagged.equalsIgnoreCase("Yes")) {
            switchToGeoTag.setChecked(true);
            switchToGeoTag.setEnabled(false);
        }

        strKhasraTotalArea = dbHelper.getTotalAreaOfKhasraFromKhasraId(strKhasraID);
        // Same rule as in onResumeEvent, but it compares the total with the area passed in the
        // intent rather than the stored sowing area.
        if (!strLandType.equalsIgnoreCase("शासकीय") || !(Double.parseDouble(strKhasraTotalArea) > Double.parseDouble(strKhasraSowingArea))){
            card12No.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Also creates the LocationManager that locationPermission uses to check the GPS and network
     * providers.
     */
    private void setData() {
        locationManager = (LocationManager) this.getSystemService(Context.LOCATION_SERVICE);
        txtOwnerName.setText(strFarmerName);
        txtKhasraArea.setText(strKhasraSowingArea);
        txtKhasraNo.setText(strKhasraNumber);
        txtVillageName.setText(strVillageName);
        // Overrides the plain name set just above with "name [code]" followed by a fixed Hindi
        // suffix, e.g. "VillageName [123] सुधार".
        txtVillageName.setText(String.format("%s [%s] सुधार", strVillageName, strVillageCode));
    }

    /**
     * Used when entries already exist. If they are uploaded, the upload and 12-number buttons are
     * hidden; otherwise upload is shown with the correction label. If area is still free, the add
     * buttons are shown and upload is hidden again. Example: total 2.0 with 1.2 entered shows the
     * add buttons; with 2.0 entered it hides them.
     */
    private void visibilityOff(String uploadStatus) {
        if (uploadStatus.equalsIgnoreCase("Yes")) {
            btnUpload.setVisibility(View.GONE);
            btn12NoEntry.setVisibility(View.GONE);
        } else {
            btnUpload.setVisibility(View.VISIBLE);
            changeUploadText();
        }
        // Re-read here, so the method is correct even when it is called without onResumeEvent's
        // fresh values.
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
     * Used when nothing is entered, and after a deletion. It uses the same free-area comparison as
     * visibilityOff, but shows the upload button whenever no area is left, whatever the upload
     * status. Example: total 1.0 with 1.0 entered shows upload and hides every add button.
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
    // change text for upload button
    private void changeUploadText() {
       btnUpload.setText("सुधार हेतु अनुरोध करें");
    }


    /**
     * Lists the khasra's entries stored under the "put_edit" marker. A long press on a row offers
     * to delete it, the same as onDeleteButtonClick.
     */
    private void setCropList() {

        ArrayList<SavedCropDto> arrayList = dbHelper.getAllAddedRecordFromKhasraId(strVillageCode, strKhasraNumber, "put_edit");
        CropListAdapter adapterSeasonal = new CropListAdapter(EditKhasraDetailActivity.this, arrayList);
        cropListView.setAdapter(adapterSeasonal);

        cropListView.setOnItemLongClickListener((parent, view, position, id) -> {
            final TextView textView = view.findViewById(R.id.txt_is_upload);
            TextView textViewCropId = view.findViewById(R.id.txt_crop_unique_id);
            final String isUpdated = textView.getText().toString();
            final String cropId = textViewCropId.getText().toString();

            // Rows whose upload flag reads Yes can't be deleted; only an info dialog is shown.
            if (isUpdated.equalsIgnoreCase("Yes")) {
                showAlert("आप इस रिकॉर्ड को नहीं हटा सकते.", "");
            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(EditKhasraDetailActivity.this);
                builder.setTitle("चेतावनी !!");
                builder.setMessage("क्या आप इस फसल की जानकारी को हटाना चाहते हैं ?");

                builder.setPositiveButton("हाँ", (dialog, which) -> {
                    // The delete result message is shown to the user as returned by
                    // deleteAddedCropRecord.
                    final String msg = dbHelper.deleteAddedCropRecord(isUpdated, cropId, "edit");
                    showAlert(msg, "");
                    dialog.dismiss();

                    // The reload quotes the khasra number and uses the "edit" marker. refresh()
                    // then restarts the screen, so this list is visible only briefly.
                    String strNewKhasra = "'" + strKhasraNumber + "'";
                    ArrayList<SavedCropDto> arrayListNew = dbHelper.getAllAddedRecordFromKhasraId(strVillageCode, strNewKhasra, "edit");
                    CropListAdapter adapterDeleted = new CropListAdapter(EditKhasraDetailActivity.this, arrayListNew);
                    cropListView.setAdapter(adapterDeleted);
                    adapterDeleted.notifyDataSetChanged();
                    visibilityOn();
                    refresh();
                    if (!EditKhasraDetailActivity.this.strLandType.equalsIgnoreCase("शासकीय")) {
                        card12No.setVisibility(View.VISIBLE);
                    }

                });
                builder.setNegativeButton("नहीं", (dialog, which) -> dialog.dismiss());
                builder.show();
            }
            return true;
        });
        adapterSeasonal.notifyDataSetChanged();
    }

    /**
     * Finishes and relaunches with the same intent, so onCreate rebuilds every field and the map
     * from the original extras and the current database.
     */
    public void refresh()
    {
        finish();
        startActivity(getIntent());
    }
    /**
     * Non-cancelable info dialog with a single OK. The action argument does not change what
     * happens when it is dismissed.
     */
    public void showAlert(String alertMSg, String action) {
        androidx.appcompat.app.AlertDialog.Builder alertbox = new androidx.appcompat.app.AlertDialog.Builder(this);
        alertbox.setTitle("जानकारी");
        alertbox.setMessage(alertMSg);
        alertbox.setCancelable(false).setPositiveButton("ठीक है",
                (arg0, arg1) -> {
                    arg0.cancel();
                    action.equalsIgnoreCase("edit");
                }
        );
        alertbox.create().show();
    }

    /**
     * Each click first loads the khasra's diversion flag, which the three crop buttons use, and
     * resets pictureImagePath and geoTagLevel.
     */
    @Override
    public void onClick(View v) {

        int id = v.getId();

        final String isDiverted = dbHelper.getIsDiverted(strVillageCode, strKhasraNumber);
        dbHelper.getSateliteListData(strVillageCode, strKhasraNumber);
        dbHelper.getRegistrationDetail().getUsertype();
        // Emptied so that a photo taken for an earlier fallow sheet can't satisfy the photo check
        // of the next one.
        pictureImagePath = "";
        geoTagLevel = "K";

        // survey entries are only allowed between 6 and 17 o'clock
        switch (id) {

            // Checks run in the same order as for every add button: a location reading must exist,
            // the hour must be 6 to 17 (17 passes, 18 fails), then the position must be correct.
            // Each failure shows its own message.
            case R.id.btn_add_12No:
               if (!isLocationReady) {
                    showToast("कृपया प्रतीक्षा करें! आपके वर्तमान स्थान की स्थिति प्राप्त की जा रही है।");
                } else {
                    if(currentTimeHour>=6 && currentTimeHour <=17) {
                        if (isLocationCorrect) {
                            open12NumberAct();
                        } else {
                            showToast("खसरे से दूरी - " + txtDifferenceDistance.getText().toString());
                        }
                    } else {
                        showAlert(EditKhasraDetailActivity.this, "फसल सर्वेक्षण कार्य प्रातः 6 से सायं 6 बजे तक ही किया जा सकता है.", false);
                    }
                }

                break;


            // Fallow land is checked against the village boundary, not the khasra. The toast shows
            // the village distance label.
            case R.id.btn_fellow_land:
                if (!isLocationReady) {
                    showToast("कृपया प्रतीक्षा करें! आपके वर्तमान स्थान की स्थिति प्राप्त की जा रही है।");
                } else {
                    if(currentTimeHour>=6 && currentTimeHour <=17) {
                        if (isVillageLocationCorrect) {
                            felloLandDialog();
                        } else {
                            showToast("ग्राम से दूरी - " + txtDifDistanceLGD.getText().toString());
                        }
                    } else {
                        showAlert(EditKhasraDetailActivity.this, "फसल सर्वेक्षण कार्य प्रातः 6 से सायं 6 बजे तक ही किया जा सकता है.", false);
                    }

                }
                break;
            // On diverted land the user must first confirm in showConfirmationDialog; otherwise
            // the crop screen opens directly. The button's tag is passed on as TYPE_TAG.
            case R.id.btn_yearly_crop:
                if (!isLocationReady) {
                    showToast("कृपया प्रतीक्षा करें! आपके वर्तमान स्थान की स्थिति प्राप्त की जा रही है।");
                } else {
                    if(currentTimeHour>=6 && currentTimeHour <=17) {
                        if (isLocationCorrect) {
                            if (isDiverted.equalsIgnoreCase("YES")) {
                                showConfirmationDialog(btnAddYearly.getTag() + "");
                            } else {
                                switchToAddCropScreen(btnAddYearly.getTag() + "");
                            }
                        } else {
                            showToast("खसरे से दूरी - " + txtDifferenceDistance.getText().toString());
                        }
                    } else {
                        showAlert(EditKhasraDetailActivity.this, "फसल सर्वेक्षण कार्य प्रातः 6 से सायं 6 बजे तक ही किया जा सकता है.", false);
                    }

                }
                break;

            case R.id.btn_fruits_crop:
                if (!isLocationReady) {
                    showToast("कृपया प्रतीक्षा करें! आपके वर्तमान स्थान की स्थिति प्राप्त की जा रही है।");
                } else {
                    if(currentTimeHour>=6 && currentTimeHour <=17) {
                        if (isLocationCorrect) {
                            if (isDiverted.equalsIgnoreCase("YES")) {
                                showConfirmationDialog(btnAddFruitsCrop.getTag() + "");
                            } else {
                                switchToAddCropScreen(btnAddFruitsCrop.getTag() + "");
                            }
                        } else {
                            showToast("खसरे से दूरी - " + txtDifferenceDistance.getText().toString());
                        }
                    } else {
                        showAlert(EditKhasraDetailActivity.this, "फसल सर्वेक्षण कार्य प्रातः 6 से सायं 6 बजे तक ही किया जा सकता है.", false);
                    }

                }

                break;

            case R.id.btn_seasonal_crop:
                if (!isLocationReady) {
                    showToast("कृपया प्रतीक्षा करें! आपके वर्तमान स्थान की स्थिति प्राप्त की जा रही है।");
                } else {
                    if(currentTimeHour>=6 && currentTimeHour <=17) {
                        if (isLocationCorrect) {
                            if (isDiverted.equalsIgnoreCase("YES")) {
                                showConfirmationDialog(btnAddSeasonalCrop.getTag() + "");
                            } else {
                                switchToAddCropScreen(btnAddSeasonalCrop.getTag() + "");
                            }
                        } else {
                            showToast("खसरे से दूरी - " + txtDifferenceDistance.getText().toString());
                        }

                    } else {
                        showAlert(EditKhasraDetailActivity.this, "फसल सर्वेक्षण कार्य प्रातः 6 से सायं 6 बजे तक ही किया जा सकता है.", false);
                    }

                }

                break;

            case R.id.btn_no_change:
                noChangeAlert("क्या इस खसरे की जानकारी में कोई परिवर्तन नहीं है ?", strKhasraNumber, strKhasraID);
                break;

            // Opens the remark prompt. Everything that follows depends on the upload button's
            // current label.
            case R.id.btn_upload:
                customAlert();

                break;

            case R.id.btn_issue_report:

                // Only the mobile field's text is set to ten zeros; strMobile itself stays empty
                // and is what setDto stores.
                if (strMobile.equalsIgnoreCase("")) {
                    edtMobile.setText("0000000000");
                }
                final String strTotakArea = dbHelper.getTotalAreaOfKhasraFromKhasraId(strKhasraID);

                // Uses the sowing area without the edit marker. A report is allowed only when that
                // area is exactly 0.0; otherwise the user is told to delete the other entries
                // first.
                final String strArea = dbHelper.getSowingAreaFromKhasraId(strKhasraID, "");
                final double sowingArea = Double.parseDouble(strArea);

                if (sowingArea == 0.0) {
                    showReportIssueAlert(strTotakArea);
                } else {
                    showAlert("इस खसरे में अन्य प्रविष्टि हो चुकी है यदि आप विसंगति रिपोर्ट देना चाहते हैं तो इस खसरे से सम्बंधित अन्य प्रविष्टि हटाएँ|", "");
                }
                break;
        }
    }

    /**
     * Passes the current khasra and village extras, and the 12-number button's tag as TYPE_TAG, to
     * Entry12Activity.
     */
    private void open12NumberAct() {
        intent = new Intent(EditKhasraDetailActivity.this, Entry12Activity.class);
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
     * Asks for a remark and stores it in strRemark before taking the same upload-or-diversion path
     * as customAlert. An empty remark shows a toast and does not upload.
     */
    private void showRemarkDialog() {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
        builder.setMessage("क्या आप सुधार हेतु अनुरोध करना चाहते हैं ?");
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        final EditText edittext = new EditText(this);
        edittext.setLayoutParams(lp);
        edittext.setHint("रिमार्क लिखें ...");

        builder.setView(edittext);

        builder.setPositiveButton("जमा करें", (dialog, which) -> {
            String InputTexr = edittext.getText().toString();

            if (InputTexr.equalsIgnoreCase("")) {
                Toast.makeText(EditKhasraDetailActivity.this, "कृपया रिमार्क लिखें ", Toast.LENGTH_SHORT).show();
            } else {
                strRemark = InputTexr;

                if (btnUpload.getText().toString().equalsIgnoreCase(getResources().getString(R.string.upload))) {

                    checkAndUpload();
                } else {
                    String crop_code = "";
                    ArrayList<SavedCropDto> cropBeanArrayList = dbHelper.getAllAddedMainCrop(strKhasraID, "edit");

                    for (int i = 0; i < cropBeanArrayList.size(); i++) {
                        // Builds a quoted, comma-joined id list, e.g. ids c1 and c2 become
                        // 'c1','c2'. An empty list gives "".
                        crop_code +=( "'" + cropBeanArrayList.get(i).getCropid() + "'");
                        if (i < cropBeanArrayList.size() - 1) {
                            crop_code += (",");
                        }
                    }

                    boolean isCropForDiversion = dbHelper.isCropIdForDiversion(crop_code);

                    if ( dbHelper.getIsPrivateBhu(strVillageCode, strKhasraNumber) && isCropForDiversion) {
                        dialogIsDiversion(strVillageCode, strKhasraNumber);
                    } else {
                        checkAndUpload();
                    }
                }
            }
        });
        builder.setNegativeButton("रद्द करें", (dialog, which) -> dialog.cancel());

        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Shown only for diverted land. Yes passes the tag on to switchToAddCropScreen; No just
     * closes.
     */
    private void showConfirmationDialog(String tag) {

        new android.app.AlertDialog.Builder(this)
                .setTitle("पुष्टि करें")
                .setMessage("क्या आप व्यपवर्तित भूमि में फसल की जानकारी दर्ज करना चाहते हैं ?")
                .setPositiveButton("हाँ", (dialog, which) -> {
                    switchToAddCropScreen(tag);
                })
                .setNegativeButton("नहीं", null).create().show();
    }

    /**
     * Opens the crop-type chooser with the khasra context, the geotag choice and IS_EDITABLE true.
     */
    private void switchToAddCropScreen(String tag) {
        intent = new Intent(EditKhasraDetailActivity.this, SelectCropTypeActivity.class);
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

    private void checkAndUpload() {
        uploadSelectedKhasra(strKhasraNumber);
    }

    /**
     * An empty or null khasra number shows a toast and sends nothing. Otherwise the entries are
     * packed and uploaded.
     */
    private void uploadSelectedKhasra(String mKhasraNo) {
        if (mKhasraNo == null || mKhasraNo.equalsIgnoreCase("")) {
            Toast.makeText(getApplicationContext(), "अपलोड करने हेतु खसरा चुने", Toast.LENGTH_LONG).show();

        }
        else {

            insertCropDetail(mKhasraNo);

        }
    }

    /**
     * Bottom sheet for fallow-land and similar non-crop entries. It prefills the remaining area,
     * offers area units and the diversion questions, and on save checks the area against the
     * khasra total before storing a record through setDto. The save path depends on ACTIVITY and
     * on how many khasras KhasraListAdapter.selectedList holds.
     */
    public void felloLandDialog() {
        isSpinnerTouched = false;
        getLayoutInflater();
        sheet = new BottomSheetDialog(this);
        sheet.setContentView(R.layout.dialog_fellow_land);
        Button btn_non_crop = (Button) sheet.findViewById(R.id.btn_non_crop);
        CardView card_enchrochment = (CardView) sheet.findViewById(R.id.card_enchrochment);
        EditText edt_non_crop = (EditText) sheet.findViewById(R.id.edt_non_crop);
        EditText edt_land_area = (EditText) sheet.findViewById(R.id.edt_land_area);
        btn_capture_img_fellow = (ImageView) sheet.findViewById(R.id.btn_capture_img_fellow);
        edt_land_area.setText("");
        spinEnchroachment = (Spinner) sheet.findViewById(R.id.spin_enchroacment);
        Spinner spin_area_unit = (Spinner) sheet.findViewById(R.id.spin_area_unit);
        spinCropType = (Spinner) sheet.findViewById(R.id.spin_crop_type);
        TextView txt_remaining_area = (TextView) sheet.findViewById(R.id.txt_remaining_area);
        LinearLayout layout_diversion = (LinearLayout) sheet.findViewById(R.id.layout_diversion);
        LinearLayout linear_diversion_type = (LinearLayout) sheet.findViewById(R.id.linear_diversion_type);
        RadioGroup radio_group_diversion = (RadioGroup) sheet.findViewById(R.id.radio_group_diversion);
        RadioGroup radio_group_farming = (RadioGroup) sheet.findViewById(R.id.radio_group_farming);
        EditText edt_rent_amount = (EditText) sheet.findViewById(R.id.edt_rent_amount);
        // The permission-type section starts hidden and opens only when non-farming is chosen.
        linear_diversion_type.setVisibility(View.GONE);

        dbHelper.getIsDiverted(strVillageCode, strKhasraNumber);
        edt_rent_amount.setText("" + dbHelper.getRentAmount(strVillageCode, strKhasraNumber));

        // When the khasra has stored coordinates, non-farming needs the user to be within the
        // khasra: otherwise the choice is unchecked, the sheet closes and the distance is shown.
        radio_group_farming.setOnCheckedChangeListener((group, checkedId) -> {
            int selectedId = group.getCheckedRadioButtonId();
            RadioButton radioButton = (RadioButton) group.findViewById(selectedId);
            if (selectedId == R.id.radio_non_farming) {
                if (isCoordinatesAvailable) {
                    if (!isLocationCorrect) {
                        radioButton.setChecked(false);
                        sheet.dismiss();
                        showToast("खसरे से दूरी - " + txtDifferenceDistance.getText().toString() + " कृपया खसरे के स्थान पर पहुचें");
                        return;
                    }
                }
            }
            // Choosing farming clears the permission type and rent so they are not saved with a
            // farming answer.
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
        sheet.setOnCancelListener(dialog -> {
        });
        edt_non_crop.setFilters(new InputFilter[]{Utility.filter});
        String str_khasra_ids = "";
        // Each pass overwrites the string, so afterwards it holds only the last selected id in
        // quotes, e.g. 'k2'. With an empty selection it stays "".
        for (int j = 0; j < KhasraListAdapter.selectedList.size(); j++) {
            str_khasra_ids = "\'" + KhasraListAdapter.selectedList.get(j).getKhasraid() + "\'";
        }
        double sowingAreaFromMultipleKhasraIdAreaAvailable = 0;
        // Remaining area is total minus the area already entered with the edit query, rounded to
        // three decimals. Example: total 1.2345 and entered 0.5 give 0.7345, which rounds to 0.735
        // and prefills the field.
        if (ACTIVITY.equalsIgnoreCase("AddedCopListActivity")) {
            strKhasraID = getIntent().getStringExtra("KHASRA_ID");
            str_khasra_ids = "\'" + strKhasraID + "\'";
            String sowingAreaFromMultipleKhasraIdEdit = dbHelper.getSowingAreaFromMultipleKhasraIdEdit(str_khasra_ids);
            String totalAreaFromMultipleKhasraId = dbHelper.getTotalAreaFromMultipleKhasraId(VillageListActivity.BHU_CODE, "\'" + strKhasraID + "\'");
            double totalKhasraArea = Double.parseDouble(totalAreaFromMultipleKhasraId);
            double sowingArea = Double.parseDouble(sowingAreaFromMultipleKhasraIdEdit);
            sowingAreaFromMultipleKhasraIdAreaAvailable = totalKhasraArea - sowingArea;
            sowingAreaFromMultipleKhasraIdAreaAvailable = Math.round(sowingAreaFromMultipleKhasraIdAreaAvailable * 1000.0) / 1000.0;
            txt_remaining_area.setText("" + sowingAreaFromMultipleKhasraIdAreaAvailable);
            edt_land_area.setText("" + sowingAreaFromMultipleKhasraIdAreaAvailable);
            if (totalKhasraArea == sowingArea)
                IsAreaAvailable = false;
            else
                IsAreaAvailable = true;
        }
        // The total is queried with str_khasra_ids as it stands here. The multi-khasra branch
        // below queries it again once its loop has extended the list.
        String str_total_khasra_areas = dbHelper.getTotalAreaFromMultipleKhasraId(VillageListActivity.BHU_CODE, str_khasra_ids);
        // With one selected khasra, the total from the query above is paired with that khasra's
        // entered area.
        if (KhasraListAdapter.selectedList.size() == 1) {
            str_khasra_ids = "\'" + KhasraListAdapter.selectedList.get(0).getKhasraid() + "\'";
            String sowingAreaFromMultipleKhasraIdEdit = dbHelper.getSowingAreaFromMultipleKhasraIdEdit(str_khasra_ids);

            double totalKhasraArea = Double.parseDouble(str_total_khasra_areas);
            double sowingArea = Double.parseDouble(sowingAreaFromMultipleKhasraIdEdit);
            sowingAreaFromMultipleKhasraIdAreaAvailable = totalKhasraArea - sowingArea;
            sowingAreaFromMultipleKhasraIdAreaAvailable = Math.round(sowingAreaFromMultipleKhasraIdAreaAvailable * 1000.0) / 1000.0;
            txt_remaining_area.setText("" + sowingAreaFromMultipleKhasraIdAreaAvailable);
            edt_land_area.setText("" + sowingAreaFromMultipleKhasraIdAreaAvailable);
            if (totalKhasraArea == sowingArea)
                IsAreaAvailable = false;
            else
                IsAreaAvailable = true;

        }
        // On entry str_khasra_ids already holds the last id, and the loop appends every id again,
        // e.g. ids a and b give 'b','a','b'. This branch uses the non-edit sowing query and locks
        // the area field against edits.
        if (KhasraListAdapter.selectedList.size() > 1) {
            for (int i = 0; i < KhasraListAdapter.selectedList.size(); i++) {
                str_khasra_ids = str_khasra_ids + "," + "\'" + KhasraListAdapter.selectedList.get(i).getKhasraid() + "\'";
            }
            str_total_khasra_areas = dbHelper.getTotalAreaFromMultipleKhasraId(VillageListActivity.BHU_CODE, str_khasra_ids);
            String sowingAreaFromMultipleKhasraId = dbHelper.getSowingAreaFromMultipleKhasraId(str_khasra_ids);
            double totalKhasraArea = Double.parseDouble(str_total_khasra_areas);
            double sowingArea = Double.parseDouble(sowingAreaFromMultipleKhasraId);
            sowingAreaFromMultipleKhasraIdAreaAvailable = totalKhasraArea - sowingArea;
            sowingAreaFromMultipleKhasraIdAreaAvailable = Math.round(sowingAreaFromMultipleKhasraIdAreaAvailable * 1000.0) / 1000.0;
            txt_remaining_area.setText("" + sowingAreaFromMultipleKhasraIdAreaAvailable);
            edt_land_area.setText("" + sowingAreaFromMultipleKhasraIdAreaAvailable);
            edt_land_area.setClickable(false);
            edt_land_area.setFocusable(false);
            if (totalKhasraArea == sowingArea)
                IsAreaAvailable = false;
            else
                IsAreaAvailable = true;

        }
        // Position 0 is hectares and position 1 is metres. The save and photo handlers read the
        // position to decide whether to convert.
        String[] area_unit = {getResources().getString(R.string.hactare), getResources().getString(R.string.meter)};
        ArrayAdapter area_unit_adapter = new ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item);
        area_unit_adapter.addAll(area_unit);
        spin_area_unit.setAdapter(area_unit_adapter);
        spin_area_unit.setOnTouchListener((view, motionEvent) -> {
            isSpinnerTouched = true;
            return false;
        });
        spin_area_unit.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Only convert units after the user has actually touched the spinner
                if (!isSpinnerTouched) {
                    return;
                } else {
                    String areaUnit = parent.getItemAtPosition(position).toString();
                    if (areaUnit.equalsIgnoreCase(getResources().getString(R.string.hactare))) {
                        // Switching to hectares divides the shown number by 10000, e.g. 5000
                        // becomes 0.5.
                        double edt_area_in_hect = (Double.parseDouble(edt_land_area.getText().toString())) / 10000;
                        edt_land_area.setText("" + edt_area_in_hect);
                        edt_land_area.setTag("" + edt_area_in_hect);
                    }
                    if (areaUnit.equalsIgnoreCase(getResources().getString(R.string.meter))) {
                        // Switching to metres multiplies by 10000 and keeps ten decimals, e.g. 0.5
                        // becomes 5000.0000000000.
                        String edt_area_in_meter = String.format("%.10f", (Double.parseDouble(edt_land_area.getText().toString())) * 10000);
                        edt_land_area.setText("" + edt_area_in_meter);
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        setEnchroachmentSpinner();
        // IsAreaAvailable from the prefill step above is passed as the isNcdCrop flag, and the
        // remaining area is passed as text.
        setNonCropTypePatternSpinner("12 Number", "\u092a\u095c\u0924", IsAreaAvailable, "" + sowingAreaFromMultipleKhasraIdAreaAvailable, layout_diversion);
        sheet.setOnCancelListener(dialog -> {
        });
        btn_non_crop.setOnClickListener(view -> {
            edt_non_crop.getText().toString();
            int position = spin_area_unit.getSelectedItemPosition();
            // In metres mode the text is converted to hectares with three decimals, e.g. 1234
            // becomes "0.123". In hectares mode it is used as typed.
            if (position == 0) {
                strSowingLandArea = edt_land_area.getText().toString();
            } else {
                String edt_area_in_meter =
                        String.format("%.3f", (Double.parseDouble(edt_land_area.getText().toString())) / 10000);
                strSowingLandArea = "" + edt_area_in_meter;
            }
            strCropType = spinCropType.getSelectedItem().toString();
            if (strCropType.equalsIgnoreCase("") || strCropType.equalsIgnoreCase("प्रकार चुनें")) {
                Toast.makeText(this, "उपयोग का प्रकार चुनें", Toast.LENGTH_LONG).show();
                return;
            }
            if (strSowingLandArea.equalsIgnoreCase("")) {
                Toast.makeText(this, "कृपया क्षेत्र दर्ज करें", Toast.LENGTH_LONG).show();
                return;
            }
            // Only the exact text "0.0" is caught here; other zero texts such as "0" go on to the
            // later checks.
            if (strSowingLandArea.equalsIgnoreCase("0.0")) {
                Toast.makeText(this, "कृपया क्षेत्र दर्ज करें", Toast.LENGTH_LONG).show();
                return;
            }
            // If the diversion section is visible, a farming choice is required, and non-farming
            // also needs the photo taken through the camera button.
            if (layout_diversion.getVisibility() == View.VISIBLE) {
                if (radio_group_farming.getCheckedRadioButtonId() == -1) {
                    Toast.makeText(this, "कृपया पडत भूमि का वर्तमान प्रयोजन चुने", Toast.LENGTH_LONG).show();
                    return;
                } else {
                    int selectedId = radio_group_farming.getCheckedRadioButtonId();
                    RadioButton radioButton = (RadioButton) radio_group_farming.findViewById(selectedId);
                    encDetail = radioButton.getText().toString();
                    if (encDetail.equalsIgnoreCase(getString(R.string.diversion_non_farming))) {
                        if (pictureImagePath.equalsIgnoreCase("")) {
                            showToast("कृपया फोटो कैप्चर करें");
                            return;
                        }
                    }
                }
            }
            if (linear_diversion_type.getVisibility() == View.VISIBLE) {
                if (radio_group_diversion.getCheckedRadioButtonId() == -1) {
                    Toast.makeText(this, "कृपया व्यपवर्तन अनुमति चुने", Toast.LENGTH_LONG).show();
                    return;
                } else {
                    int selectedId = radio_group_diversion.getCheckedRadioButtonId();
                    RadioButton radioButton = (RadioButton) radio_group_diversion.findViewById(selectedId);
                    encAddress = radioButton.getText().toString();
                }
            }
            // The rent is validated only when its box is visible, but it is copied into
            // encFatherName whenever non-farming or permitted was chosen.
            if (encDetail.equalsIgnoreCase(getResources().getString(R.string.diversion_non_farming)) || encAddress.equalsIgnoreCase(getResources().getString(R.string.diversion_permitted))) {
                if (edt_rent_amount.getVisibility() == View.VISIBLE) {
                    if (TextUtils.isEmpty(edt_rent_amount.getText())) {
                        Toast.makeText(this, "कृपया भू-राजस्व लिखें", Toast.LENGTH_LONG).show();
                        return;
                    } else {
                        double dbl_rent_amount = Double.parseDouble(edt_rent_amount.getText().toString());
                        if (dbl_rent_amount == 0) {
                            Toast.makeText(this, "कृपया सही भू-राजस्व लिखें", Toast.LENGTH_LONG).show();
                            return;
                        }
                    }
                }
                encFatherName = edt_rent_amount.getText().toString();
            }

            // Rechecks the figures against the database before saving. If the rounded total
            // differs from the rounded remaining-plus-entered sum, nothing is saved and no message
            // appears.
            if (ACTIVITY.equalsIgnoreCase("AddedCopListActivity")) {
                double areaInHect = Double.parseDouble(strSowingLandArea);
                roundTotalAreaOfSelectedKhasra = Math.round(areaInHect * 1000.0) / 1000.0;
                strKhasraID = getIntent().getStringExtra("KHASRA_ID");
                LandRecordDto landRecordDto = dbHelper.getKhasraInfoFromLandRecord(VillageListActivity.BHU_CODE, strKhasraID);
                CropDetailDto cropDetailDto = dbHelper.getAllCropRecordFromCropId(strCropId);
                String totalAreaFromMultipleKhasraId = dbHelper.getKhasraAreaUsingMultipleKhasraIds("\'" + strKhasraID + "\'");
                String sowingAreaFromMultipleKhasraIdEdit = dbHelper.getSowingAreaFromMultipleKhasraIdEdit("\'" + strKhasraID + "\'");
                double totalKhasraArea = Double.parseDouble(totalAreaFromMultipleKhasraId);
                double sowingArea = Double.parseDouble(sowingAreaFromMultipleKhasraIdEdit);
                double sowingAreaFromMultipleKhasraIdEditAreaAvailable = totalKhasraArea - sowingArea;
                sowingAreaFromMultipleKhasraIdEditAreaAvailable = Math.round(sowingAreaFromMultipleKhasraIdEditAreaAvailable * 1000.0) / 1000.0;
                int compare = Double.compare(Math.round(totalKhasraArea * 1000.0) / 1000.0, Math.
                        round((sowingAreaFromMultipleKhasraIdEditAreaAvailable + sowingArea) * 1000.0) / 1000.0);
                if (compare == 0) {
                    double currentArea = Double.parseDouble(strSowingLandArea);
                    String dbSowing = dbHelper.getSowingAreaFromKhasraId(strKhasraID, "edit");
                    if (dbSowing.equalsIgnoreCase("")) {
                        dbSowing = "0.0";
                    }
                    double oldArea = Double.parseDouble(dbSowing);
                    double totalSowingArea = currentArea + oldArea;
                    // Rounded to five decimals before comparing. Example: 0.3 entered now plus 0.9
                    // stored gives 1.2, and with a total of 1.0 the over-area alert is shown
                    // instead of saving.
                    totalSowingArea = Math.round(totalSowingArea * 100000.0) / 100000.0;
                    // Because the stored area is added on, this branch is taken only when the
                    // stored area is negative.
                    if (currentArea > totalSowingArea) {
                        showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है", "");
                    } else if (totalSowingArea > Double.parseDouble(totalAreaFromMultipleKhasraId)) {
                        showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है", "");
                    } else {
                        // On success the list is refreshed, the sheet closed and onResumeEvent
                        // recomputes which buttons show.
                        final long l = setDto(landRecordDto, cropDetailDto, roundTotalAreaOfSelectedKhasra);
                        if (l > 0) {
                            Toast.makeText(this, "प्रविष्टि सफल हुई", Toast.LENGTH_LONG).show();
                            setCropList();
                            sheet.dismiss();
                            onResumeEvent();
                        } else {
                            Toast.makeText(this, "प्रविष्टि करने में त्रुटि !!", Toast.LENGTH_LONG).show();
                        }
                    }
                } 
            } else if (ACTIVITY.equalsIgnoreCase("KhasraListActivity")) {
                if (KhasraListAdapter.selectedList.size() == 1) {
                    strKhasraID = KhasraListAdapter.selectedList.get(0).getKhasraid();
                    LandRecordDto landRecordDto = dbHelper.getKhasraInfoFromLandRecord(VillageListActivity.BHU_CODE, strKhasraID);
                    CropDetailDto cropDetailDto = dbHelper.getAllCropRecordFromCropId(strCropId);
                    String totalAreaFromMultipleKhasraId = dbHelper.getKhasraAreaUsingMultipleKhasraIds("\'" + strKhasraID + "\'");
                    // This path compares against the non-edit sowing query and the unmarked khasra
                    // sowing area, unlike the AddedCopListActivity path.
                    String sowingAreaFromMultipleKhasraIdEdit = dbHelper.getSowingAreaFromMultipleKhasraId("\'" + strKhasraID + "\'");
                    double totalKhasraArea = Double.parseDouble(totalAreaFromMultipleKhasraId);
                    double sowingArea = Double.parseDouble(sowingAreaFromMultipleKhasraIdEdit);
                    double sowingAreaFromMultipleKhasraIdEditAreaAvailable = totalKhasraArea - sowingArea;
                    sowingAreaFromMultipleKhasraIdEditAreaAvailable = Math.round(sowingAreaFromMultipleKhasraIdEditAreaAvailable * 1000.0) / 1000.0;
                    int compare = Double.compare(Math.round(totalKhasraArea * 1000.0) / 1000.0, Math.
                            round((sowingAreaFromMultipleKhasraIdEditAreaAvailable + sowingArea) * 1000.0) / 1000.0);
                    if (compare == 0) {
                        double currentArea = Double.parseDouble(strSowingLandArea);
                        String dbSowing = dbHelper.getSowingAreaFromKhasraId(strKhasraID, "");

                        if (dbSowing.equalsIgnoreCase("")) {
                            dbSowing = "0.0";
                        }
                        double oldArea = Double.parseDouble(dbSowing);
                        double totalSowingArea = currentArea + oldArea;
                        totalSowingArea = Math.round(totalSowingArea * 100000.0) / 100000.0;
                        if (currentArea > totalSowingArea) {
                            showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है", "");
                        } else if (totalSowingArea > Double.parseDouble(totalAreaFromMultipleKhasraId)) {
                            showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है", "");
                        } else {
                            // Success is decided by l: a failed insert shows an error and stops
                            // here.
                            long l = setDto(landRecordDto, cropDetailDto, currentArea);
                            if (l <= 0) {
                                Toast.makeText(this, "प्रविष्टि करने में त्रुटि !!", Toast.LENGTH_LONG).show();
                                return;
                            }
                            Toast.makeText(this, "प्रविष्टि सफल हुई", Toast.LENGTH_LONG).show();
                            Intent intent = new Intent(EditKhasraDetailActivity.this, LYKhasraListActivity.class);
                            intent.putExtra("VILLAGE_NAME", strVillageName);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                        }
                    } 
                } else {
                    // With several khasras, one record per khasra is stored with area 0.0. The
                    // insert results are not checked before the success toast and the move to
                    // LYKhasraListActivity.
                    for (int i = 0; i < KhasraListAdapter.selectedList.size(); i++) {
                        strKhasraID = KhasraListAdapter.selectedList.get(i).getKhasraid();
                        CropDetailDto cropDetailDto = dbHelper.getAllCropRecordFromCropId(strCropId);
                        LandRecordDto landRecordDto = dbHelper.getKhasraInfoFromLandRecord(VillageListActivity.BHU_CODE, strKhasraID);
                        final long l = setDto(landRecordDto, cropDetailDto, 0.0);
                    }
                    Toast.makeText(this, "प्रविष्टि सफल हुई", Toast.LENGTH_LONG).show();
                    Intent intent = new Intent(EditKhasraDetailActivity.this, LYKhasraListActivity.class);
                    intent.putExtra("VILLAGE_NAME", strVillageName);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                }
            }
        });
        // Runs the same type and area checks as save, plus isAreaFilledWrong, before opening the
        // camera. Non-numeric text parses to 0 through the catch and gets the enter-area toast.
        btn_capture_img_fellow.setOnClickListener(view -> {
            int position = spin_area_unit.getSelectedItemPosition();
            if (position == 0) {
                strSowingLandArea = edt_land_area.getText().toString();
            } else {
                String edt_area_in_meter =
                        String.format("%.3f", (Double.parseDouble(edt_land_area.getText().toString())) / 10000);
                strSowingLandArea = "" + edt_area_in_meter;
            }
            strCropType = spinCropType.getSelectedItem().toString();
            if (strCropType.equalsIgnoreCase("") || strCropType.equalsIgnoreCase("प्रकार चुनें")) {
                Toast.makeText(this, "उपयोग का प्रकार चुनें", Toast.LENGTH_LONG).show();
                return;
            }
            if (strSowingLandArea.equalsIgnoreCase("")) {
                Toast.makeText(this, "कृपया क्षेत्र दर्ज करें", Toast.LENGTH_LONG).show();
                return;
            }
            double areaInHect = 0.0;
            try {
                areaInHect = Double.parseDouble(strSowingLandArea);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (areaInHect == 0) {
                Toast.makeText(this, "कृपया क्षेत्र दर्ज करें", Toast.LENGTH_LONG).show();
                return;
            }
            if (isAreaFilledWrong()) {
                return;
            }
            initiateCamera();
        });
        sheet.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation_2;
        sheet.show();
    }


	/**
	 * Reads strKhasraID and strSowingLandArea from the fields, so the caller must set
	 * strSowingLandArea first. It returns true, after showing an alert, when the new area plus the
	 * area already entered with the edit marker exceeds the khasra total.
	 */
	private boolean isAreaFilledWrong() {
		String areaOFSelectedKhasras = dbHelper.getKhasraAreaUsingMultipleKhasraIds("'" + strKhasraID + "'");
		double mSowingArea = Double.parseDouble(strSowingLandArea);
		String tempcropArea = dbHelper.getSowingAreaFromKhasraId(strKhasraID, "edit");
		if (tempcropArea.equalsIgnoreCase(""))
			tempcropArea = "0.0";
		double mcropArea = Double.parseDouble(tempcropArea);
		double totalFillarea = mSowingArea + mcropArea;
			totalFillarea = Math.round((totalFillarea) * 100000.0) / 100000.0;

		if(mSowingArea>totalFillarea){
			showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है", "");
			return true;
		}else if (totalFillarea > Double.parseDouble(areaOFSelectedKhasras)) {
			showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है", "");
			return true;
		} else {
			return false;
		}
	}

	/**
	 * The storage permission is requested if missing, but the camera screen is opened straight
	 * after without waiting for the answer. The try only logs failures from the check.
	 */
	private void initiateCamera() {
		try {
			if (ContextCompat.checkSelfPermission(this,
					Manifest.permission.WRITE_EXTERNAL_STORAGE)
					!= PackageManager.PERMISSION_GRANTED) {
				ActivityCompat.requestPermissions(this,
						new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 50);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		selectImageFromCamera();
	}

	/**
	 * Sends the image name, the selected type, the NCD type code and the area in hectares. The
	 * final 1 given to generateImageName is the character onActivityResult looks for after the
	 * first underscore.
	 */
	private void selectImageFromCamera() {
		Intent intent = new Intent(this, CameraCropCaptureActivity.class);
		intent.putExtra("IMAGE_NAME", Utility.generateImageName(strCropId, CropType.SINGLE_CROP, this, 1));
		intent.putExtra("CROP_NAME", spinCropType.getSelectedItem().toString());
		intent.putExtra("CROP_TYPE", "NCD");
		intent.putExtra("CROP_AREA", strSowingLandArea);
		startActivityForResult(intent, REQUEST_CODE_CAMERA);

	}

	/**
	 * Needs a non-null data intent on RESULT_OK. The returned coordinates overwrite
	 * strCurrentLatitude and strCurrentLongitude until the next location update.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_CAMERA) {

			String imagePath = data.getExtras().getString("IMAGE_NAME", "");
			// Takes the single character after the first underscore, e.g. "x_1_y.jpg" gives "1",
			// and only then is the path kept in pictureImagePath. With no underscore, indexOf is
			// -1 and the first character is taken.
			String item = imagePath != null ? imagePath.substring(imagePath.indexOf("_") + 1, imagePath.indexOf("_") + 2) : "";

			if (item.equalsIgnoreCase("1"))
				pictureImagePath = imagePath;
			strCurrentLatitude = data.getExtras().getString("LAT_COOR", "");
			strCurrentLongitude = data.getExtras().getString("LONG_COOR", "");
			Uri imgUri = Uri.parse(imagePath);
			btn_capture_img_fellow.setImageURI(imgUri);
		}
	}
	/**
	 * Fills spinCropType with the map's values and, on each selection, maps the text back to its
	 * key to set strCropId. The diversion section is hidden for one vacant-land type and for
	 * government land.
	 */
	private void setNonCropTypePatternSpinner(String cropPattern, String cropName, boolean isNcdCrop, String addExtraValue, final LinearLayout ln_diversion_purpose) {
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item);
		final HashMap<String, String> mList = dbHelper.get12NoTypes(cropPattern, cropName, isNcdCrop);
		final String landtype = dbHelper.getLandTypeOfKhasra(strKhasraID);
		adapter.addAll(mList.values());
		spinCropType.setAdapter(adapter);
		spinCropType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1, int pos, long arg3) {
				String item = spinCropType.getSelectedItem().toString();
				List l = getKeysFromValue(mList, item);
				// With duplicate display values, the first key found in HashMap iteration order
				// wins, and that order is not defined.
				strCropId = l.get(0).toString();
				String vacantLandCropId = dbHelper.getCropIdFromCropName("12 Number", "\u092a\u095c\u0924", "\u0930\u200d\u093f\u0915\u094d\u200d\u0924 \u092d\u0942\u092e\u200d\u093f");
				// vacant land and government land hide the diversion layout
				if (strCropId.equalsIgnoreCase(vacantLandCropId) || landtype.equalsIgnoreCase("शासकीय")) {
					ln_diversion_purpose.setVisibility(View.GONE);
				} else {
					ln_diversion_purpose.setVisibility(View.VISIBLE);
				}


			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {

			}
		});


	}

	/**
	 * Puts a prompt at position 0 and the map's values after it. A selection other than the prompt
	 * maps the text back to its key in strCropId.
	 */
	private void setEnchrochmentSpinner(String cropPattern, String cropName, boolean isNcdCrop) {
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item);
		adapter.add("प्रकार चुनें");
		final HashMap<String, String> mList = dbHelper.get12NoTypes(cropPattern, cropName, isNcdCrop);
		adapter.addAll(mList.values());
		spinEnchroachmentPurpose.setAdapter(adapter);
		spinEnchroachmentPurpose.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1, int pos, long arg3) {
				// position 0 is the "select type" prompt
				if (pos != 0) {
					String item = spinEnchroachmentPurpose.getSelectedItem().toString();
					List l = getKeysFromValue(mList, item);
					strCropId = l.get(0).toString();

				}

			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {

			}
		});


	}

	/**
	 * Linear scan returning every key whose value equals the given one, in the map's iteration
	 * order. It returns an empty list when nothing matches; a key mapped to null throws
	 * NullPointerException on the equals call.
	 */
	public static List getKeysFromValue(Map hm, Object value) {
		Set s = hm.keySet();
		Iterator itr = s.iterator();
		List l = new ArrayList();
		while (itr.hasNext()) {
			Object o = itr.next();
			if (hm.get(o).equals(value)) {
				l.add(o);
			}
		}
		return l;
	}

	/**
	 * Builds a full record from the land record, the crop details and the current screen fields,
	 * and inserts it under the "put_edit" marker. It returns the insert result, which callers
	 * treat as success only when it is above 0.
	 */
	private long setDto(LandRecordDto landRecordDto, CropDetailDto cropDto, double sowingAreaInHect) {
		SavedCropDto savedCropDto = new SavedCropDto();
		savedCropDto.setCropid(strCropId);
		savedCropDto.setCropname(cropDto.getCropnameh());
		savedCropDto.setCroptype(cropDto.getCroptype());
		savedCropDto.setCropcategory(cropDto.getCropcategory());
		savedCropDto.setCroppattern(cropDto.getCroppattern());
		savedCropDto.setCropsowingseq("1");
		savedCropDto.setMixcropratio("0-0-0");
		// The area is set only for the ACTIVITY values listed here. For any other value, no area
		// is assigned by this method.
		if (ACTIVITY.equalsIgnoreCase("AddedCopListActivity"))
			savedCropDto.setAreainhact("" + sowingAreaInHect);
		if (ACTIVITY.equalsIgnoreCase("FilledKhasraDetailActivity"))
			savedCropDto.setAreainhact("" + sowingAreaInHect);
		if (ACTIVITY.equalsIgnoreCase("KhasraListActivity"))
			savedCropDto.setAreainhact("" + sowingAreaInHect);
		// For SelectedKhasraActivity with several khasras, the khasra's own area is stored instead
		// of the passed value.
		if (ACTIVITY.equalsIgnoreCase("SelectedKhasraActivity")
				&& KhasraListAdapter.selectedList.size() > 1)
			savedCropDto.setAreainhact(landRecordDto.getArea());
		savedCropDto.setDistrorcode(landRecordDto.getDistrictCode());
		savedCropDto.setTehrorcode(landRecordDto.getTehsilCode());
		savedCropDto.setRicirclecode(landRecordDto.getRiCircleCode());
		savedCropDto.setHalkanumber(landRecordDto.getHalkaNumber());
		savedCropDto.setVillrorcode(landRecordDto.getVillcode());
		savedCropDto.setBhucode(landRecordDto.getBhuCode());
		savedCropDto.setFname(landRecordDto.getLandHolderName());
		savedCropDto.setFlandrecordid(landRecordDto.getLandHolderId());
		savedCropDto.setFkhasarano(landRecordDto.getKhasraNumber());
		savedCropDto.setFkhasaraarea("" + landRecordDto.getArea());
		savedCropDto.setSeason(dbHelper.getCurrentSeason());
		savedCropDto.setFaddress("");
		// SIM1's IMEI is used unless it is empty, in which case SIM2's is used.
		savedCropDto.setImeino(TextUtils.isEmpty(AppSplash.imeiSIM1) ? AppSplash.imeiSIM2 : AppSplash.imeiSIM1);
		savedCropDto.setFmobileno(strMobile);
		savedCropDto.setIsupload("No");
		RegistrationDto regDto = dbHelper.getRegistrationDetail();
		// Maps the user type to one letter: PATWARI gives P and LOCALUSER gives L, both
		// case-insensitive. Any type containing the exact text Tehsildar gives T, and everything
		// else gives S.
		if (regDto.getUsertype().equalsIgnoreCase("PATWARI")) {
			savedCropDto.setIntroducedby("P");
		} else if (regDto.getUsertype().equalsIgnoreCase("LOCALUSER")) {
			savedCropDto.setIntroducedby("L");
		} else if (regDto.getUsertype().contains("Tehsildar")) {
			savedCropDto.setIntroducedby("T");
		} else
			savedCropDto.setIntroducedby("S");
		savedCropDto.setSitr_id("");
		savedCropDto.setSowingmethod(strSowingMethod);
		savedCropDto.setVeriety(strVariety);
		// The crop id is not used; each record gets a random UUID, and the same value is used as
		// both the crop and the sub-crop unique id.
		String uniqueKey = generatedCropUniqueId(strCropId);
		savedCropDto.setUniquecropid(uniqueKey);
		savedCropDto.setUniquesubcropid(uniqueKey);
		savedCropDto.setKhasraid(landRecordDto.getKhasraid());
		savedCropDto.setIrrigationsystem(irrigationResource);
		savedCropDto.setSource_ip("");
		savedCropDto.setIs_otp_verify("No");
		savedCropDto.setPmobileno("" + regDto.getUsermobile());
		savedCropDto.setFaadharno(regDto.getUserId());
		savedCropDto.setKhasraorder(landRecordDto.getKhasraorder());
		savedCropDto.setLandtype(landRecordDto.getLandtype());
		savedCropDto.setCropsowingmonth(strSowingMonth);
		savedCropDto.setCropsowingyear(strSowingYear);
		// Coordinates are stored as "0.0" text; the current location is not saved on the record.
		savedCropDto.setLatitude("0.0");
		savedCropDto.setLongitude("0.0");
		savedCropDto.setEnchroachment(encchroachment);
		savedCropDto.setEncname(encName);
		savedCropDto.setEncfatherName(encFatherName);
		savedCropDto.setEncaddress(encAddress);
		savedCropDto.setEncdetail(encDetail);
		long result = dbHelper.insertAddedRecord(savedCropDto, "put_edit");
		// Tells AddedCropListFragment to reload its list the next time it checks the flag.
		AddedCropListFragment.isRefresh = true;
		return result;
	}

	public String generatedCropUniqueId(String cropId) {
		return UUID.randomUUID().toString();
	}

	/**
	 * For each comma-separated khasra number in the argument, reads its "put_edit" records and
	 * packs them into one UploadDataDto. The first record sets the header strings and starts the
	 * record string, and later records are appended. All DTOs go to InsertCropEditAsync in one
	 * call.
	 */
	public void insertCropDetail(String strKhsrId) {
		RegistrationDto regDto = dbHelper.getRegistrationDetail();
		String mobileNo = regDto.getUsermobile();
		String strIMEI = "";
		if (regDto.getUserimei1().equalsIgnoreCase(AppSplash.imeiSIM1)) {
			strIMEI = AppSplash.imeiSIM2;
		} else {
			strIMEI = AppSplash.imeiSIM1;
		}
		multipleUserList = new ArrayList<UploadDataDto>();

		// Declared outside the khasra loop, so a khasra without records gets the strings built for
		// the previous one, or "" if it is the first.
		String giradminData = "",girTranData = "",userdeviceinfo = "",uadmininfo = "",
				seasonInfo = "",reqId = "";
		for (int count = 0; count < strKhsrId.split(",").length; count++) {
			ArrayList<SavedCropDto> listApplicant = new ArrayList<>();
			listApplicant = dbHelper.getAllAddedRecordFromKhasraId(this.strVillageCode, strKhsrId.split(",")[count],"put_edit");
			for (int i = 0; i < listApplicant.size(); i++) {
				String districtCode = listApplicant.get(i).getDistrorcode();
				String tehsilCode = listApplicant.get(i).getTehrorcode();
				String riCircleCode = listApplicant.get(i).getRicirclecode();
				String halkaNumber = listApplicant.get(i).getHalkanumber();
				String villageCode = listApplicant.get(i).getVillrorcode();
				String bhucode = listApplicant.get(i).getBhucode();
				String aadharName = listApplicant.get(i).getFname();
				// "#" is stripped from the holder name because it is the field separator; "#" and "$"
				// are stripped from the encroacher fields below. No other field is stripped this way.
				if (aadharName.contains("#")) {
					aadharName = aadharName.replace("#", "");
				}
				String landHolderId = listApplicant.get(i).getFlandrecordid();
				String imeiNo1 = listApplicant.get(i).getImeino();
				String mobileNo_user = listApplicant.get(i).getFmobileno();
				String gCMRegistrationId = regDto.getUserId();
				String address = listApplicant.get(i).getFaddress();
				String khasraNo = listApplicant.get(i).getFkhasarano();
				String khasraArea = listApplicant.get(i).getFkhasaraarea();
				String cropType = listApplicant.get(i).getCroptype();
				String cropId = listApplicant.get(i).getCropid();
				String cropName = listApplicant.get(i).getCropname();
				String cropArea = listApplicant.get(i).getAreainhact();
				// Negative areas are sent as "0.0". Text that can't be parsed is logged and sent
				// unchanged.
				try {
					double cropAreadouble = Double.parseDouble(cropArea);
					if (cropAreadouble < 0)
						cropArea = "0.0";
				} catch (Exception ex) {
					ex.printStackTrace();
				}
				String season = listApplicant.get(i).getSeason();
				String samagraID = listApplicant.get(i).getFsamgrano();
				String strSitrId = listApplicant.get(i).getSitr_id();
				String cropPattern = listApplicant.get(i).getCroppattern();
				String cropMethod = listApplicant.get(i).getSowingmethod();
				String varityType = listApplicant.get(i).getVeriety();
				String cropCategory = listApplicant.get(i).getCropcategory();
				String uniqueCropId = listApplicant.get(i).getUniquecropid();
				String uniquesubCropId = listApplicant.get(i).getUniquesubcropid();
				String userType = regDto.getUsertype();
				// Unlike setDto, there is no Tehsildar case here, so such users are sent as S.
				if (userType.equalsIgnoreCase("LOCALUSER"))
					userType = "L";
				else  if (userType.equalsIgnoreCase("PATWARI"))
					userType = "P";
				else
					userType = "S";
				String isAccepted = listApplicant.get(i).getAccepted_status();

				// The same remark is attached to every record with a trailing '#', e.g. remark
				// "area wrong" becomes "area wrong#".
				reqId = strRemark + "#";
				String strKhasraId = listApplicant.get(i).getKhasraid();
				String irrigationtype = listApplicant.get(i).getIrrigationsystem();
				String deviceip = listApplicant.get(i).getSource_ip();
				String strUsermobile = listApplicant.get(i).getPmobileno();
				String strAppVerQ = listApplicant.get(i).getAppversion();
				String khasra_sequence = listApplicant.get(i).getKhasraorder();
				String landType = listApplicant.get(i).getLandtype();
				String cropOrder = listApplicant.get(i).getCropsowingseq();
				String strSowingmonth = listApplicant.get(i).getCropsowingmonth();
				String strSowingYear = listApplicant.get(i).getCropsowingyear();
				String strCropLatitute = listApplicant.get(i).getLatitude();
				String strCropLongitute = listApplicant.get(i).getLongitude();
				String areaUnderCrop = listApplicant.get(i).getMixcropratio();
				String cropPurpose = listApplicant.get(i).getCropPurpose();
				String irrigationPurpose = listApplicant.get(i).getIrrigationPattern();
				String iseuparbhav = listApplicant.get(i).getIseuparbhav();
				if(iseuparbhav==null){
					iseuparbhav = "";
				}
				String encroachment = listApplicant.get(i).getEnchroachment();
				String name = Utility.stripSeparators(listApplicant.get(i).getEncname());
				String encfatherName = Utility.stripSeparators(listApplicant.get(i).getEncfatherName());
				String encAddressName = Utility.stripSeparators(listApplicant.get(i).getEncaddress());
				String strDetailName = Utility.stripSeparators(listApplicant.get(i).getEncdetail());
				// Only the first record of a khasra builds the device, admin and season headers.
				// Later records add only their data fields.
				if (i == 0) {
					RegistrationDto patwariDto = dbHelper.getRegistrationDetail();
					seasonInfo = dbHelper.getCurrentSeason();
					// Device info is the registered mobile number followed by both SIM IMEIs,
					// joined with '#'.
					userdeviceinfo = patwariDto.getUsermobile() + "#" + AppSplash.imeiSIM1 + "#" + AppSplash.imeiSIM2;
					// Twelve '#'-separated admin fields. The Firebase token from
					// displayFirebaseRegId sits in the tenth position.
					giradminData = districtCode + "#"
							+ tehsilCode + "#"
							+ riCircleCode + "#"
							+ halkaNumber + "#"
							+ bhucode + "#"
							+ mobileNo + "#"
							+ AppSplash.imeiSIM1 + "#"
							+ AppSplash.imeiSIM2 + "#"
							+ "5.0.3" + "#"
							+ strGcmToken + "#"
							+ patwariDto.getUsertype() + "#"
							+ patwariDto.getUserId();
					// This is the 35-field layout ending in "#". Field 29 is always empty, and
					// iseuparbhav follows it.
					girTranData =
							mobileNo_user + "#" + //1
									gCMRegistrationId + "#" +//2
									landHolderId + "#" +//3
									aadharName + "#" +//4
									strKhasraId + "#" +//5
									khasraNo + "#" +//6
									khasra_sequence + "#" +//7
									khasraArea + "#" +//8
									landType + "#" +//9
									userType + "#" +//10
									uniqueCropId + "#" +//11
									cropId + "#" +//12
									cropCategory + "#" +//13
									cropType + "#" +//14
									cropName + "#" +//15
									cropArea + "#" +//16
									cropPattern + "#" +//17
									cropMethod + "#" +//18
									varityType + "#" +//19
									irrigationtype + "#" +//20
									cropOrder + "#" +//21
									strSowingmonth + "#" + //22
									strSowingYear + "#" + //23
									strCropLatitute + "#" + //24
									strCropLongitute + "#" + //25
									areaUnderCrop + "#" +//26
									cropPurpose + "#" + //27
									irrigationPurpose + "#" + //28
									""+"#"+iseuparbhav+"#"+
									encroachment+"#"+
									name+"#"+
									encfatherName+"#"+
									encAddressName+"#"+
									strDetailName+"#"; //35
					// Only the district code is sent as the admin info.
					uadmininfo = districtCode;
				} else {
					// Records are separated by '$', and each record ends with '#'. Example with
					// two records: "r1f1#...#$r2f1#...#".
					girTranData = girTranData + "$"
							+ mobileNo_user + "#" + //1
							gCMRegistrationId + "#" + //2
							landHolderId + "#" +//3
							aadharName + "#" +//4
							strKhasraId + "#" +//5
							khasraNo + "#" +//6
							khasra_sequence + "#" +//7
							khasraArea + "#" +//8
							landType + "#" +//9
							userType + "#" +//10
							uniqueCropId + "#" +//11
							cropId + "#" +//12
							cropCategory + "#" +//13
							cropType + "#" +//14
							cropName + "#" +//15
							cropArea + "#" +//16
							cropPattern + "#" +//17
							cropMethod + "#" +//18
							varityType + "#" +//19
							irrigationtype + "#" +//20
							cropOrder + "#" +//21
							strSowingmonth + "#" + //22
							strSowingYear + "#" + //23
							strCropLatitute + "#" +//24
							strCropLongitute + "#" + //25
							areaUnderCrop + "#" +//26
							cropPurpose + "#" +//27
							irrigationPurpose + "#" + //28
							""+"#"+iseuparbhav+"#"+
							encroachment+"#"+
							name+"#"+
							encfatherName+"#"+
							encAddressName+"#"+
							strDetailName+"#"; //35
				}
			}
			UploadDataDto dto = new UploadDataDto();
			dto.setUdeviceinfo(userdeviceinfo);
			dto.setSeasoninfo(seasonInfo);
			dto.setUadmininfo(uadmininfo);
			dto.setGiradmindata(giradminData);
			dto.setGirtrandata(girTranData);
			dto.setImagepath("");
			dto.setRequestInfo(reqId);
			multipleUserList.add(dto);
		}


		// Offline, nothing is sent, and the alert's OK closes this screen.
		if (isNetworkAvailable())
			new InsertCropEditAsync(this, true).execute(multipleUserList);
		else
			showUploadAlert("कृपया डेटा अपलोड करने के लिए अपना इंटरनेट कनेक्शन जांचें");
	}

    /**
     * Counts the device as online only when an active network exists and reports itself connected.
     */
    @Override
    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }


    /**
     * Non-cancelable. OK marks the crop list for refresh and closes the screen.
     */
    public void showUploadAlert(String alertMsg) {
        final androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
        builder.setTitle(alertMsg);
        builder.setCancelable(false).setPositiveButton("ठीक है", (dialog, which) -> {
            dialog.cancel();
            AddedCropListFragment.isRefresh = true;
            finish();
        });

        final androidx.appcompat.app.AlertDialog alert = builder.create();
        alert.show();
    }


    /**
     * OK with "logout" first starts the logout call. "finish" closes the screen; any other status
     * only closes the dialog.
     */
    public void insertUpdateStatus(String alertMsg, final String status) {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
        builder.setTitle("जानकारी");
        builder.setMessage(alertMsg);
        builder.setCancelable(false).setPositiveButton("ठीक है", (dialog, which) -> {
            if (status.equalsIgnoreCase("logout")) {
                updateLogoutStatus();
            }
            if (status.equalsIgnoreCase("")) {
                dialog.cancel();
            } else if (status.equalsIgnoreCase("finish")) {
                dialog.cancel();
                finish();
            } else {
                dialog.cancel();
            }
        });
        androidx.appcompat.app.AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Builds the logout request body with user type and id joined by '#', the logout action text
     * and the current season. If building fails, whatever was put before the exception is
     * returned.
     */
    private JSONObject requestJson() {
        JSONObject requestObject = null;
        try {
            requestObject = new JSONObject();
            RegistrationDto registrationDto = dbHelper.getRegistrationDetail();
            String strUserType = "" + registrationDto.getUsertype();
            String strUserId = "" + registrationDto.getUserId();
            String currentSeason = dbHelper.getCurrentSeason();
            requestObject.put("UserName", strUserType + "#" + strUserId);
            requestObject.put("Type", getString(R.string.action_logout));
            requestObject.put("seasoninfo", currentSeason);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return requestObject;
    }

    /**
     * call webservice to update the logout status.
     */
    private void updateLogoutStatus() {
        showProgress();
        Call<ResponseUpdateLoginLogout> call = new RestClient(getApplicationContext()).getWebService()
                .UpdateLoginLogout(Utility.convertJsonToRequestBody(requestJson()));
        call.enqueue(new Callback<ResponseUpdateLoginLogout>() {
            @Override
            public void onResponse(Call<ResponseUpdateLoginLogout> call, Response<ResponseUpdateLoginLogout> response) {
                dismissProgress();
                ResponseUpdateLoginLogout responseBody = response.body();
                if (responseBody != null) {
                    try {
                        if (responseBody.getResponseCode().equalsIgnoreCase("104")) {
                            getLogout();
                        } else {
                            showAlert("" + responseBody.getResponseMessage(), "");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // A missing body shows a fixed transliterated error text.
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
     * Clears the three login settings, opens the user-type screen and closes this one.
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
     * Dialog for an encroachment entry. It prefills the remaining area, fills the purpose spinner,
     * validates the form, and stores records through setDto following the same ACTIVITY and
     * selection-size paths as the fallow sheet.
     */
    public void enchroachmentDialog(String enchroachmentType) {

        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
        LayoutInflater inflater = getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.dialog_encroachment, null);
        builder.setView(dialogView);
        AlertDialog dialog = builder.create();
        LinearLayout linearDeptList = dialogView.findViewById(R.id.linear_dept_list);
        TextView tvEnchro = dialogView.findViewById(R.id.tv_enchroachment);
        Button btnSave = dialogView.findViewById(R.id.btn_save);
        EditText edName = dialogView.findViewById(R.id.edt_name);
        EditText edLandArea = dialogView.findViewById(R.id.edt_land_area);
        EditText edUse = dialogView.findViewById(R.id.edt_enchro);
        tvEnchro.setText(enchroachmentType);
        spinEnchroachmentPurpose = dialogView.findViewById(R.id.spin_encroachment);
        spinDeptName = dialogView.findViewById(R.id.spin_dept_name);
        TextView tvRemainingArea = dialogView.findViewById(R.id.txt_remaining_area);
        String khasraId = "";
        for (int i = 0; i < KhasraListAdapter.selectedList.size(); i++) {
            // Afterwards khasraId holds every selected id in quotes, separated by commas. With an
            // empty selection it stays "".
            khasraId = khasraId + (i == 0 ? "" : ",") + "'" + KhasraListAdapter.selectedList.get(i).getKhasraid() + "'";
        }
        if (ACTIVITY.equalsIgnoreCase("AddedCopListActivity")) {
            strKhasraID = getIntent().getStringExtra("KHASRA_ID");
            khasraId = "'" + strKhasraID + "'";
            String singleKhasraAreaCrop = dbHelper.getSowingAreaFromMultipleKhasraId(khasraId);
            String khasraAreaAcre = dbHelper.getTotalAreaFromMultipleKhasraId(VillageListActivity.BHU_CODE, "'" + strKhasraID + "'");
            double dbKhasraAreaAcre = Double.parseDouble(khasraAreaAcre);
            double enteredKhasraArea = Double.parseDouble(singleKhasraAreaCrop);
            double remainingArea = Math.round((dbKhasraAreaAcre - enteredKhasraArea) * 1000.0) / 1000.0;
            if (dbKhasraAreaAcre == enteredKhasraArea) {
                IsAreaAvailable = false;
            } else {
                IsAreaAvailable = true;
            }
            if (remainingArea < 0) {
                remainingArea = 0;
            }
            tvRemainingArea.setText(remainingArea + "");
            edLandArea.setText("" + remainingArea);
        }
        // The total is queried with the id list built by the loop above, before the
        // single-selection branch narrows khasraId.
        String khasraAreaAcre = dbHelper.getTotalAreaFromMultipleKhasraId(VillageListActivity.BHU_CODE, khasraId);
        if (KhasraListAdapter.selectedList.size() == 1) {
            khasraId = "'" + KhasraListAdapter.selectedList.get(0).getKhasraid() + "'";
            strKhasraID = KhasraListAdapter.selectedList.get(0).getKhasraid();
            String singleKhasraAreaCrop = dbHelper.getSowingAreaFromMultipleKhasraId(khasraId);
            double dbKhasraAreaAcre = Double.parseDouble(khasraAreaAcre);
            double enteredKhasraArea = Double.parseDouble(singleKhasraAreaCrop);
            double remainingArea = (Math.round(1000.0 * (dbKhasraAreaAcre - enteredKhasraArea)) / 1000.0);
            tvRemainingArea.setText(remainingArea + "");
            if (remainingArea < 0) {
                remainingArea = 0;
            }
            tvRemainingArea.setText(remainingArea + "");
            edLandArea.setText("" + remainingArea);

            if (dbKhasraAreaAcre == enteredKhasraArea) {
                IsAreaAvailable = false;
            } else {
                IsAreaAvailable = true;
            }

        }
        if (KhasraListAdapter.selectedList.size() > 1) {
            for (int i = 0; i < KhasraListAdapter.selectedList.size(); i++) {
                // khasraId already holds the quoted ids on entry, and each selected id is appended
                // again after a comma, giving a list like 'a','b','a','b'.
                khasraId = khasraId + "," + "'" + KhasraListAdapter.selectedList.get(i).getKhasraid() + "'";
            }
            String singleKhasraAreaCrop = dbHelper.getSowingAreaFromMultipleKhasraId(khasraId);
            double dbKhasraAreaAcre = Double.parseDouble(khasraAreaAcre);
            double enteredKhasraArea = Double.parseDouble(singleKhasraAreaCrop);
            // Scaled to thousandths, then rounded and scaled back. Example: total 2.5 and entered
            // 1.2345 give 1265.5, which rounds to 1266, so 1.266.
            double remainingArea = (dbKhasraAreaAcre - enteredKhasraArea) * 1000.0;
            Math.round(remainingArea);
            edLandArea.setClickable(false);
            edLandArea.setFocusable(false);
            remainingArea = Math.round(remainingArea) / 1000.0;
            if (dbKhasraAreaAcre == enteredKhasraArea) {
                IsAreaAvailable = false;
            } else {
                IsAreaAvailable = true;
            }
            if (remainingArea < 0) {
                remainingArea = 0;
            }
            tvRemainingArea.setText(remainingArea + "");
            edLandArea.setText("" + remainingArea);
        }
        setEnchrochmentSpinner("12 Number", "अतिक्रमण", IsAreaAvailable);
        setEnchTypeSpinner(setEnchroachmentData());
        dialog.setOnCancelListener(dialogInterface -> {
        });
        // Validates name, use, purpose (not the prompt) and area in that order, showing a toast
        // for the first one missing.
        btnSave.setOnClickListener(v -> {
            strName = edName.getText().toString();
            strSowingLandArea = edLandArea.getText().toString();
            strUse = edUse.getText().toString();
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
                if (ACTIVITY.equalsIgnoreCase("AddedCopListActivity")) {
                    // Rounds the entered area to three decimals before saving.
                    roundTotalAreaOfSelectedKhasra = (Math.round(Double.parseDouble(strSowingLandArea) * 1000.0) / 1000.0);
                    strKhasraID = getIntent().getStringExtra("KHASRA_ID");
                    LandRecordDto landRecordDto = dbHelper.getKhasraInfoFromLandRecord(VillageListActivity.BHU_CODE, strKhasraID);

                    CropDetailDto recordFromCropId = dbHelper.getAllCropRecordFromCropId(strCropId);
                    String strKhasraArea = dbHelper.getKhasraAreaUsingMultipleKhasraIds("'" + strKhasraID + "'");
                    String singleKhasraAreaCrop = dbHelper.getSowingAreaFromMultipleKhasraId("'" + strKhasraID + "'");
                    double khasraBalance = Math.round((Double.parseDouble(strKhasraArea) - Double.parseDouble(singleKhasraAreaCrop)) * 1000.0) / 1000.0;
                    double khasraAreaAcre1 = Math.round(Double.parseDouble(strKhasraArea) * 1000.0) / 1000.0;
                    double khasraAreaAcre2 = Math.round((khasraBalance + Double.parseDouble(singleKhasraAreaCrop)) * 1000.0) / 1000.0;

                    int compareValue = Double.compare(khasraAreaAcre1, khasraAreaAcre2);
                    if (compareValue == 0) {
                        double enteredArea = Double.parseDouble(strSowingLandArea);
                        String singleKhasraAreaInrabi = dbHelper.getSowingAreaFromKhasraId(strKhasraID, "");
                        singleKhasraAreaInrabi = singleKhasraAreaInrabi.equalsIgnoreCase("") ? "0.0" : singleKhasraAreaInrabi;
                        double dbEnteredArea = Math.round((enteredArea + Double.parseDouble(singleKhasraAreaInrabi)) * 100000.0) / 100000.0;
                        if (enteredArea > dbEnteredArea) {
                            showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है", "");
                        } else if (dbEnteredArea > Double.parseDouble(strKhasraArea)) {
                            showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है", "");

                        } else {
                            long k = setDto(landRecordDto, recordFromCropId, roundTotalAreaOfSelectedKhasra);
                            if (k > 0) {
                                Toast.makeText(EditKhasraDetailActivity.this, "प्रविष्टि सफल हुई", Toast.LENGTH_LONG).show();
                                finish();
                            } else {
                                Toast.makeText(EditKhasraDetailActivity.this, "प्रविष्टि करने में त्रुटि !!", Toast.LENGTH_LONG).show();

                            }
                        }
                    }

                }
                if (ACTIVITY.equalsIgnoreCase("KhasraListActivity")) {
                    if (KhasraListAdapter.selectedList.size() == 1) {
                        strKhasraID = KhasraListAdapter.selectedList.get(0).getKhasraid();
                        LandRecordDto landRecordDto = dbHelper.getKhasraInfoFromLandRecord(VillageListActivity.BHU_CODE, strKhasraID);
                        CropDetailDto recordFromCropId = dbHelper.getAllCropRecordFromCropId(strCropId);
                        String strKhasraArea = dbHelper.getKhasraAreaUsingMultipleKhasraIds("'" + strKhasraID + "'");
                        String singleKhasraAreaCrop = dbHelper.getSowingAreaFromMultipleKhasraId("'" + strKhasraID + "'");
                        double khasraBalance = Math.round((Double.parseDouble(strKhasraArea) - Double.parseDouble(singleKhasraAreaCrop)) * 1000.0) / 1000.0;
                        double khasraAreaAcre1 = Math.round(Double.parseDouble(strKhasraArea) * 1000.0) / 1000.0;
                        double khasraAreaAcre2 = Math.round((khasraBalance + Double.parseDouble(singleKhasraAreaCrop)) * 1000.0) / 1000.0;

                        int compareValue = Double.compare(khasraAreaAcre1, khasraAreaAcre2);
                        if (compareValue == 0) {
                            double enteredArea = Double.parseDouble(strSowingLandArea);

                            String singleKhasraAreaInrabi = dbHelper.getSowingAreaFromKhasraId(strKhasraID, "");
                            singleKhasraAreaInrabi = singleKhasraAreaInrabi.equalsIgnoreCase("") ? "0.0" : singleKhasraAreaInrabi;
                            double dbEnteredArea = Math.round((enteredArea + Double.parseDouble(singleKhasraAreaInrabi)) * 100000.0) / 100000.0;
                            if (enteredArea > dbEnteredArea) {
                                showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है", "");
                            } else if (dbEnteredArea > Double.parseDouble(strKhasraArea)) {
                                showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है", "");

                            } else {
                                // The insert result is not checked; the success toast and the move
                                // to the khasra list always follow.
                                setDto(landRecordDto, recordFromCropId, enteredArea);

                                Toast.makeText(EditKhasraDetailActivity.this, "प्रविष्टि सफल हुई", Toast.LENGTH_LONG).show();
                                Intent intent = new Intent(this, LYKhasraListActivity.class);
                                intent.putExtra("VILLAGE_NAME", strVillageName);
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);
                            }
                        }
                    } else {
                        for (int i = 0; i < KhasraListAdapter.selectedList.size(); i++) {
                            strKhasraID = KhasraListAdapter.selectedList.get(i).getKhasraid();
                            CropDetailDto recordFromCropId = dbHelper.getAllCropRecordFromCropId(strCropId);
                            LandRecordDto landRecordDto = dbHelper.getKhasraInfoFromLandRecord(VillageListActivity.BHU_CODE, strKhasraID);
                            setDto(landRecordDto, recordFromCropId, 0.0);
                        }
                        Toast.makeText(EditKhasraDetailActivity.this, "प्रविष्टि सफल हुई", Toast.LENGTH_LONG).show();
                        Intent intent = new Intent(this, LYKhasraListActivity.class);
                        intent.putExtra("VILLAGE_NAME", strVillageName);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                    }
                }
            }
        });
        dialog.show();
    }

    /**
     * Called after setEnchrochmentSpinner on the same spinner, so this adapter and listener
     * replace those. The spinner then shows the purpose prompt and the four fixed purposes, and a
     * choice updates strEnchPurpose only.
     */
    private void setEnchTypeSpinner(ArrayList<String> mList) {
        ArrayAdapter<String> enchadapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item);
        enchadapter.add("उद्देश्य");
        enchadapter.addAll(mList);
        spinEnchroachmentPurpose.setAdapter(enchadapter);
        spinEnchroachmentPurpose.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position != 0) {
                    strEnchPurpose = spinEnchroachmentPurpose.getSelectedItem().toString();
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


    }

    /**
     * Prompt at position 0 followed by the given departments. Picking any other position stores
     * its text in strDeptName.
     */
    private void setEnchDeptSpinner(ArrayList<String> mList) {
        ArrayAdapter<String> enchdeptadapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item);
        enchdeptadapter.add("विभाग का नाम ");
        enchdeptadapter.addAll(mList);
        spinDeptName.setAdapter(enchdeptadapter);
        spinDeptName.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position != 0) {
                    strDeptName = spinDeptName.getSelectedItem().toString();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }

    private ArrayList<String> setEnchroachmentData() {
        ArrayList<String> encList = new ArrayList<String>();
        encList.add("कृषि कार्य");
        encList.add("व्यावसायिक उपयोग");
        encList.add("रहवासी उपयोग");
        encList.add("अन्य उपयोग");

        return encList;
    }

    private ArrayList<String> setDepartmentData() {
        ArrayList<String> encList = new ArrayList<String>();
        encList.add("शिक्षा विभाग");
        encList.add("महिला एवं बाल विकास");
        encList.add("वन विभाग");
        encList.add("जल संसाधन");
        encList.add("सिंचाई");
        encList.add("लोक निर्माण");
        encList.add("दूर संचार");
        encList.add("गृह /पुलिस");
        encList.add("अन्य");

        return encList;
    }

    /**
     * Confirming writes the current season for the khasra. On success the upload button gets the
     * correction label, which sends the next submit through the diversion check.
     */
    public void noChangeAlert(String alertMsg, String strKhasraNo, String strKhasraID) {
        androidx.appcompat.app.AlertDialog.Builder alertDialogBuilder = new androidx.appcompat.app.AlertDialog.Builder(this);
        // Setting Dialog Title
        alertDialogBuilder.setTitle("पुष्टि करें");

        // Setting Dialog Message
        alertDialogBuilder
                .setMessage(alertMsg);
        alertDialogBuilder.setCancelable(false).
                setPositiveButton("हाँ",
                        (dialog, id) -> {
                            dialog.cancel();
                            if (dbHelper.updateSeason(strVillageCode, strKhasraNo, dbHelper.getCurrentSeason()) > 0) {
                                Toast.makeText(this, "प्रविष्टि सफल हुई", Toast.LENGTH_LONG).show();

                                changeUploadText();
                            } else {
                                Toast.makeText(this, "प्रविष्टि करने में त्रुटि !!", Toast.LENGTH_LONG).show();
                            }
                        })
                .setNegativeButton("नहीं", (dialog, id) -> {
                    dialog.cancel();
                });
        // Show Alert
        androidx.appcompat.app.AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    /**
     * Position 0 holds a prompt, so the item at position p comes from mList.get(p - 1). Choosing
     * one stores its display text in strEnchroachment.
     */
    private void setEnchroachmentSpinner() {

        ArrayAdapter<String> cropEnchroachmentAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item);
        cropEnchroachmentAdapter.add("शासकीय भूमि उपयोग चुने");
        ArrayList<CropDetailDto> mList = dbHelper.getEnchroachmentList("12 Number", "शासकीय भूमि उपयोग");
        for (CropDetailDto eachCrop : mList) {
            cropEnchroachmentAdapter.addAll(eachCrop.getCropnameh());
        }

        try {
            spinEnchroachment.setAdapter(cropEnchroachmentAdapter);
            spinEnchroachment.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    if (position != 0) {
                        try {
                            strEnchroachment = cropEnchroachmentAdapter.getItem(position);

                            // Position 0 is the prompt entry, so list items are offset by one
                            mList.get(position - 1).getCropid();
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Full-screen dialog for encroacher details. All four fields are required, and on save they
     * are joined with the chosen land use into encString separated by '#'. It opens and closes
     * with the circular reveal in revealShow.
     */
    public void showEnchroachmentDialog(String mEnchroachment) {
        View dialogView = View.inflate(this, R.layout.dialog_enchroachment_detail, null);
        Dialog dialog = new Dialog(this, R.style.MyAlertDialogStyle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(dialogView);

        TextView tvEnchroachment = dialogView.findViewById(R.id.tvEnchroachment);
        tvEnchroachment.setText("" + mEnchroachment);

        EditText edtName = dialogView.findViewById(R.id.edt_name);
        EditText edtFatherName = dialogView.findViewById(R.id.edt_father_name);
        EditText edtAddress = dialogView.findViewById(R.id.edt_address);
        EditText edtDetail = dialogView.findViewById(R.id.edt_detail);

        Button btnSaveEnc = dialogView.findViewById(R.id.btn_save);
        btnSaveEnc.setOnClickListener(view -> {
            String strEncName = edtName.getText().toString();
            String strEncFather = edtFatherName.getText().toString();
            String strEncAddress = edtAddress.getText().toString();
            String strEncDetail = edtDetail.getText().toString();

            if (strEncName.equalsIgnoreCase("")) {
                Toast.makeText(this, "कृपया नाम लिखें", Toast.LENGTH_SHORT).show();
            } else if (strEncFather.equalsIgnoreCase("")) {
                Toast.makeText(this, "कृपया पिता/पति का नाम लिखें", Toast.LENGTH_SHORT).show();
            } else if (strEncAddress.equalsIgnoreCase("")) {
                Toast.makeText(this, "कृपया पता लिखें", Toast.LENGTH_SHORT).show();
            } else if (strEncDetail.equalsIgnoreCase("")) {
                Toast.makeText(this, "कृपया विवरण लिखें", Toast.LENGTH_SHORT).show();
            } else {
                encString = strEnchroachment + "#" + strEncName + "#" + strEncFather + "#" + strEncAddress + "#" + strEncDetail;
                dialog.cancel();
            }
        });

        dialog.setOnShowListener(shownDialog -> revealShow(dialogView, true, null));
        // Back is consumed here and runs the closing animation, which dismisses the dialog when it
        // ends.
        dialog.setOnKeyListener((keyDialog, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                revealShow(dialogView, false, dialog);
                return true;
            }
            return false;
        });

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        dialog.show();
    }

    /**
     * Reveals or hides the dialog's content as a circle centred just below the land-use spinner,
     * over 700 ms. The radius is the content's diagonal, e.g. 300 by 400 pixels gives 500. dialog
     * may be null only when b is true.
     */
    public void revealShow(View dialogView, boolean b, final Dialog dialog) {

        final View view = dialogView.findViewById(R.id.dialog);

        int w = view.getWidth();
        int h = view.getHeight();

        int endRadius = (int) Math.hypot(w, h);

        // Reveal originates just below the centre of the spinner
        int cx = (int) (spinEnchroachment.getX() + (spinEnchroachment.getWidth() / 2));
        int cy = (int) (spinEnchroachment.getY()) + spinEnchroachment.getHeight() + 56;


        if (b) {
            Animator revealAnimator = ViewAnimationUtils.createCircularReveal(view, cx, cy, 0, endRadius);

            view.setVisibility(View.VISIBLE);
            revealAnimator.setDuration(700);
            revealAnimator.start();

        } else {

            Animator anim =
                    ViewAnimationUtils.createCircularReveal(view, cx, cy, endRadius, 0);

            // Dismissal waits for the animation to end, so the content is not cut off
            // mid-animation.
            anim.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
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
     * Explains the issue report. OK opens issuesReportDialog with the khasra's total area; the
     * other button closes.
     */
    public void showReportIssueAlert(String strTotakArea) {
        androidx.appcompat.app.AlertDialog.Builder alertDialogBuilder = new androidx.appcompat.app.AlertDialog.Builder(this);
        // Setting Dialog Title
        alertDialogBuilder.setTitle("खसरा में विसंगति रिपोर्ट");

        // Setting Dialog Message
        alertDialogBuilder
                .setMessage("यदि इस खसरा के नंबर, भू-स्वामी अथवा रकबा में (नामांतरण,बटवारा,भू-अर्जन आदि के कारण) विसंगति आ रही है तो आप यहाँ से रिपोर्ट कर सकते हैं. रिपोर्ट होने पर इस खसरा की अन्य कोई जानकारी दर्ज नहीं की जा सकेगी एवं इस खसरा को सुधार हेतु चिन्हित कर दिया जायेगा|");
        alertDialogBuilder.setCancelable(false).
                setPositiveButton("ठीक है",
                        (dialog, id) -> issuesReportDialog(strTotakArea))
                .setNegativeButton("हटाएँ",
                        (dialog, id) -> dialog.cancel());
        // Show Alert
        androidx.appcompat.app.AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    /**
     * Collects an issue type for the khasra and stores it as an entry whose area is the total
     * passed in. On the AddedCopListActivity path the crop details are a placeholder whose fields
     * all hold the same fixed Hindi text.
     */
    public void issuesReportDialog(String strTotakArea) {

        AlertDialog.Builder mBuilder = new AlertDialog.Builder(this);
        View mView = getLayoutInflater().inflate(R.layout.dialog_report_issue, null);
        Button btnDialogSubmit = (Button) mView.findViewById(R.id.submit_issue_report);
        mBuilder.setView(mView);
        final AlertDialog infoDialog = mBuilder.create();

        TextView textViewRemainingArea = (TextView) mView.findViewById(R.id.txt_remaining_area);
        if(strTotakArea!=null){
            textViewRemainingArea.setText(strTotakArea+"");
        }
        infoDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
            }
        });
        btnDialogSubmit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View vSubmit) {
                RadioGroup radioGroup = (RadioGroup) mView.findViewById(R.id.radio_group);
                EditText editTextOtherType =mView.findViewById(R.id.etOtherIssueType);

                int selectedId = radioGroup.getCheckedRadioButtonId();
                // With no selection the id is -1, no button is found, and the empty type triggers
                // the choose-type toast.
                RadioButton radioButton = (RadioButton) infoDialog.findViewById(selectedId);
                String strOther= editTextOtherType.getText().toString();
                // no selection counts as an empty issue type
                String strReportType = radioButton == null ? "" : radioButton.getText().toString();
                // The area comes from the label prefilled with the total area, so a report claims
                // the whole khasra.
                strSowingLandArea = textViewRemainingArea.getText().toString();

                if (strReportType.equalsIgnoreCase("")) {
                    Toast.makeText(EditKhasraDetailActivity.this, "समस्या का प्रकार चुनें", Toast.LENGTH_LONG).show();
                } else {

                    if (ACTIVITY.equalsIgnoreCase("AddedCopListActivity")) {

                        roundTotalAreaOfSelectedKhasra = Math.round(Double.parseDouble(strSowingLandArea) * 1000) / 1000.0;
                        strKhasraID = getIntent().getStringExtra("KHASRA_ID");
                        LandRecordDto objLandRecordDto = dbHelper.getKhasraInfoFromLandRecord(VillageListActivity.BHU_CODE, strKhasraID);

                        CropDetailDto crop = new CropDetailDto();
                        crop.setCropnameh("खसरा में बिसंगति");
                        crop.setCroptype("खसरा में बिसंगति");
                        crop.setCroppattern("खसरा में बिसंगति");
                        crop.setCropveriety("खसरा में बिसंगति");
                        crop.setCropid("खसरा में बिसंगति");

                        String totalArea = dbHelper.getKhasraAreaUsingMultipleKhasraIds("'" + strKhasraID + "'");
                        String totalSavedArea = dbHelper.getSowingAreaFromMultipleKhasraId("'" + strKhasraID + "'");
                        //Remaining Area
                        double remainingAreaTemp = Math.round((Double.parseDouble(totalArea) - Double.parseDouble(totalSavedArea)) * 1000) / 1000.0;
                        //Total Area == remaining Area + Total Saved Area
                        double totalAreaOfSelectedKhasra = Math.round(Double.parseDouble(totalArea) * 1000) / 1000.0;
                        double totalReomaining = Math.round((remainingAreaTemp + Double.parseDouble(totalSavedArea)) * 1000) / 1000.0;

                        // Rounded to thousandths before comparing. The save then needs the
                        // previously entered area plus this one to stay within the total.
                        if (Double.compare(totalAreaOfSelectedKhasra, totalReomaining) == 0) {
                            double totalUserEnteredSowingArea = Double.parseDouble(strSowingLandArea);// Get Sowing area enter by user
                            String strPreviousSowingArea = dbHelper.getSowingAreaFromKhasraId(strKhasraID, "");

                            strPreviousSowingArea = strPreviousSowingArea.equalsIgnoreCase("") ? "0.0" : strPreviousSowingArea;
                            double totalSowingArea = Math.round((Double.parseDouble(strPreviousSowingArea) + totalUserEnteredSowingArea) * 100000) / 100000.0;

                            if (totalUserEnteredSowingArea > totalSowingArea) {

                                showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है", "");
                            }
                            else if (totalSowingArea > Double.parseDouble(totalArea)) {
                                showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है", "");
                            } else {
                                long value = setDto(objLandRecordDto, crop, roundTotalAreaOfSelectedKhasra);
                                if (value <= 0) {
                                    Toast.makeText(EditKhasraDetailActivity.this, "प्रविष्टि करने में त्रुटि !!", Toast.LENGTH_LONG).show();
                                } else {
                                    Toast.makeText(EditKhasraDetailActivity.this, "प्रविष्टि सफल हुई", Toast.LENGTH_LONG).show();
                                    finish();
                                }
                            }
                        }
                    }

                    if (ACTIVITY.equalsIgnoreCase("KhasraListActivity")) {

                        if (KhasraListAdapter.selectedList.size() == 1) {
                            strKhasraID = KhasraListAdapter.selectedList.get(0).getKhasraid();
                            LandRecordDto objLandRecordDto = dbHelper.getKhasraInfoFromLandRecord(VillageListActivity.BHU_CODE, strKhasraID);

                            CropDetailDto crop = dbHelper.getAllCropRecordFromCropId(strCropId);

                            String totalArea = dbHelper.getKhasraAreaUsingMultipleKhasraIds("'" + strKhasraID + "'");
                            String totalSavedArea = dbHelper.getSowingAreaFromMultipleKhasraId("'" + strKhasraID + "'");

                            //Remaining Area
                            double remainingAreaTemp = Math.round((Double.parseDouble(totalArea) - Double.parseDouble(totalSavedArea)) * 1000) / 1000.0;
                            //Total Area == remaining Area + Total Saved Area
                            double totalAreaOfSelectedKhasra = Math.round(Double.parseDouble(totalArea) * 1000) / 1000.0;
                            double totalReomaining = Math.round((remainingAreaTemp + Double.parseDouble(totalSavedArea)) * 1000) / 1000.0;

                            if (Double.compare(totalAreaOfSelectedKhasra, totalReomaining) == 0) {
                                double totalUserEnteredSowingArea = Double.parseDouble(strSowingLandArea);// Get Sowing area enter by user
                                String strPreviousSowingArea = dbHelper.getSowingAreaFromKhasraId(strKhasraID, "");

                                strPreviousSowingArea = strPreviousSowingArea.equalsIgnoreCase("") ? "0.0" : strPreviousSowingArea;
                                double totalSowingArea = Math.round((Double.parseDouble(strPreviousSowingArea) + totalUserEnteredSowingArea) * 100000) / 100000.0;

                                if (totalUserEnteredSowingArea > totalSowingArea) {

                                    showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है", "");
                                }
                                else if (totalSowingArea > Double.parseDouble(totalArea)) {
                                    showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है", "");
                                } else {
                                    // Uses the crop record selected elsewhere through strCropId;
                                    // the insert result is not checked.
                                    setDto(objLandRecordDto, crop, totalUserEnteredSowingArea);  // Save data in table
                                    Toast.makeText(EditKhasraDetailActivity.this, "प्रविष्टि सफल हुई", Toast.LENGTH_LONG).show();

                                    Intent intent1 = new Intent(EditKhasraDetailActivity.this, LYKhasraListActivity.class);
                                    intent1.putExtra("VILLAGE_NAME",strVillageName);
                                    intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(intent1);
                                }
                            }
                        } else {
                            for (int i = 0; i < KhasraListAdapter.selectedList.size(); i++) {
                                strKhasraID = KhasraListAdapter.selectedList.get(i).getKhasraid();
                                CropDetailDto objCropDetailDto = dbHelper.getAllCropRecordFromCropId(strCropId);
                                LandRecordDto objLandRecordDto = dbHelper.getKhasraInfoFromLandRecord(VillageListActivity.BHU_CODE, strKhasraID);
                                setDto(objLandRecordDto, objCropDetailDto, 0.0);  // Save data in table
                            }
                            Toast.makeText(EditKhasraDetailActivity.this, "प्रविष्टि सफल हुई", Toast.LENGTH_LONG).show();

                            Intent intent1 = new Intent(EditKhasraDetailActivity.this, LYKhasraListActivity.class);
                            intent1.putExtra("VILLAGE_NAME",strVillageName);
                            intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent1);
                        }
                    }

                }
            }
        });
        infoDialog.show();
    }

    /**
     * Returns the current time as "yyyy-MM-dd HH:mm:ss" in the default time zone, or null if
     * formatting fails.
     */
    private String getTimeStamp() {
        String date_time = null;
        try {
            String DATE_FORMAT_NOW = "yyyy-MM-dd HH:mm:ss";
            Date date = new Date();
            SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT_NOW);
            date_time = sdf.format(date);
            Log.i("time :", date_time + "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return date_time;
    }


    /**
     * Handles each server reply. Only replies whose ResponseMessage is Success are acted on;
     * others are skipped silently. A reply that can't be parsed shows the retry alert, and each
     * further bad reply shows another.
     */
    @Override
    public void resultInsertCropEditRequestData(ArrayList<String> mResponseList) {

        for (int i = 0; i < mResponseList.size(); i++) {
            String result = mResponseList.get(i);
            if (result != null) {
                try {
                    JSONObject parentObj = new JSONObject(result);
                    if (parentObj.getString("ResponseMessage").equals("Success")) {
                        JSONObject ResMessage = parentObj.getJSONObject("ResMessage");
                        // 116: marks this khasra's edit records uploaded, shows the message (its
                        // OK closes the screen), and queues UploadImageWorker to send images in
                        // the background.
                        if (ResMessage.getString("ReturnCode").equalsIgnoreCase("116")) {
                            dbHelper.updateEditCropDetailUploadStatus(strVillageCode, strKhasraNumber, "Yes");
                            showUploadAlert(ResMessage.getString("ReturnMsg"));
                            OneTimeWorkRequest uploadImageWork = new OneTimeWorkRequest.Builder(UploadImageWorker.class)

                                    .build();
                            WorkManager.getInstance().enqueue(uploadImageWork);
                        } else if (ResMessage.getString("ReturnCode").equalsIgnoreCase("110")) {

                            // 110: the correction is applied locally. The main records are
                            // deleted, the edit records are copied in with the empty marker, then
                            // the edit records are deleted and both tables are marked uploaded.
                            // The copy must be read before the edit records are deleted.
                            dbHelper.deleteAddedCropRecordFromBhuCodeKhasraNo(strVillageCode, strKhasraNumber);
                            ArrayList<SavedCropDto> mList = dbHelper.getAllAddedRecordFromKhasraId(strVillageCode, strKhasraNumber, "put_edit");

                            for (int j = 0; j < mList.size(); j++) {
                                dbHelper.insertAddedRecord(mList.get(j), "");
                            }
                            dbHelper.deleteFromEditCropRecordBhuCodeKhasraNo(strVillageCode, strKhasraNumber);

                            dbHelper.updateUploadStatusFromKhasraId(strVillageCode, strKhasraNumber, "Yes");
                            dbHelper.updateUploadStatusFromKhasraIdInSavedCrop(strVillageCode, strKhasraNumber, "Yes");
                            insertUpdateStatus(ResMessage.getString("ReturnMsg"), "finish");
                        } else if (ResMessage.getString("ReturnCode").equalsIgnoreCase("111")) {
                            insertUpdateStatus(ResMessage.getString("ReturnMsg"), "logout");
                        } else if (ResMessage.getString("ReturnCode").equalsIgnoreCase("112")) {
                            insertUpdateStatus(ResMessage.getString("ReturnMsg"), "logout");
                        } else if (ResMessage.getString("ReturnCode").equalsIgnoreCase("113")) {
                            insertUpdateStatus(ResMessage.getString("ReturnMsg"), "");
                        } else if (ResMessage.getString("ReturnCode").equalsIgnoreCase("114")) {
                            insertUpdateStatus(ResMessage.getString("ReturnMsg"), "");
                        } else if (ResMessage.getString("ReturnCode").equalsIgnoreCase("115")) {
                            insertUpdateStatus(ResMessage.getString("ReturnMsg"), "");
                        } else if (ResMessage.getString("ReturnCode").equalsIgnoreCase("301")) {
                            insertUpdateStatus(ResMessage.getString("ReturnMsg"), "");
                        } else {
                            insertUpdateStatus(ResMessage.getString("ReturnMsg"), "");
                        }
                    }
                } catch (Exception e) {
                    showUploadAlert("डाटा अपलोड नहीं हुआ कृपया दोबारा प्रयास करें");
                }
            }
        }
    }

    /**
     * Reads a remark and then picks the path from the upload button's label. The standard upload
     * label uploads directly; otherwise a private khasra with a diversion-type crop goes through
     * dialogIsDiversion first. The remark may be empty here.
     */
    private void customAlert() {
        // get prompt view
        LayoutInflater layoutInflaterAndroid = LayoutInflater.from(EditKhasraDetailActivity.this);
        View promptView = layoutInflaterAndroid.inflate(R.layout.prompt, null);
        android.app.AlertDialog.Builder alertDialogBuilder = new android.app.AlertDialog.Builder(EditKhasraDetailActivity.this);
        alertDialogBuilder.setView(promptView);

        final EditText edtRemark = (EditText) promptView.findViewById(R.id.editTextDialogUserInput);
        // setup a dialog window
        alertDialogBuilder.setCancelable(false)
                .setPositiveButton("जमा करें", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        strRemark = edtRemark.getText().toString();
                        if (btnUpload.getText().toString().equalsIgnoreCase(getResources().getString(R.string.upload))) {
                            checkAndUpload();
                        } else {
                            ArrayList<SavedCropDto> mList = dbHelper.getAllAddedMainCrop(strKhasraID, "edit");
                            String strCropId = "";
                            for (int i = 0; i < mList.size(); i++) {
                                // Builds 'id1','id2' from the main crops entered with the edit
                                // marker. With no crops the list is "".
                                strCropId += "'" + mList.get(i).getCropid() + "'";
                                if (i < mList.size() - 1) {
                                    strCropId += ",";
                                }
                            }
                            boolean isCropInList = dbHelper.isCropIdForDiversion(strCropId);
                            boolean isPvtBhuCode = dbHelper.getIsPrivateBhu(strVillageCode, strKhasraNumber);
                            if (isPvtBhuCode && isCropInList) {
                                dialogIsDiversion(strVillageCode, strKhasraNumber);
                            } else {
                                checkAndUpload();
                            }
                        }
                    }
                })

                .setNegativeButton("रद्द करें",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        });

        // create an alert dialog
        android.app.AlertDialog alertD = alertDialogBuilder.create();
        alertD.show();

    }

    /**
     * Same rules as the long-press delete: uploaded rows are refused, and after a confirmed delete
     * the screen restarts through refresh.
     */
    @Override
    public void onDeleteButtonClick(View mView) {

        final String txtIsUpload = ((TextView) mView.findViewById(R.id.txt_is_upload)).getText().toString();
        final String txtCropUniqueId = ((TextView) mView.findViewById(R.id.txt_crop_unique_id)).getText().toString();


        if (txtIsUpload.equalsIgnoreCase("Yes")) {
            showAlert("आप इस रिकॉर्ड को नहीं हटा सकते.", "");
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("चेतावनी !!");
            builder.setMessage("क्या आप इस फसल की जानकारी को हटाना चाहते हैं ?");
            builder.setPositiveButton("हाँ", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {


                    String result = dbHelper.deleteAddedCropRecord(txtIsUpload, txtCropUniqueId, "edit");

                    showAlert(result, "");
                    dialog.dismiss();

                    String strTempKhasraId = "'" + strKhasraNumber + "'";

                    // show the added crop list
                    ArrayList<SavedCropDto> mList1 = dbHelper.getAllAddedRecordFromKhasraId(strVillageCode, strTempKhasraId, "edit");

                    CropListAdapter objAdapter1 = new CropListAdapter(EditKhasraDetailActivity.this, mList1);
                    cropListView.setAdapter(objAdapter1);
                    objAdapter1.notifyDataSetChanged();
                    visibilityOn();
                    refresh();

                    if (!strLandType.equalsIgnoreCase("शासकीय")) {
                        card12No.setVisibility(View.VISIBLE);
                    }
                }
            });
            builder.setNegativeButton("नहीं", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.show();
        }
    }

    /**
     * This replaces whatever fragment is in mapviewFrameLayout with the khasra map. When
     * centerLtLng is not set, the centre coordinates are left out of the bundle. The buffer is whatever
     * getExtraAllowdDistance last stored, 0 if it never ran.
     */
    private void showMpsslrMap(String strVillageCode, String strKhasraNumber, String strKhasraID) {
        Bundle bundle = new Bundle();
        bundle.putString("Villcode", strVillageCode);
        bundle.putString("Khasranumber", strKhasraNumber);
        bundle.putString("Khasraid", strKhasraID);
        if (centerLtLng != null) {
            bundle.putDouble("LATITUDE",centerLtLng.latitude);
            bundle.putDouble("LONGITUDE",centerLtLng.longitude);
        }
        bundle.putDouble("BUFFER_DISTANCE_MTR",bufferDistance);

        ShowSelectedKhasraMap fragInfo = new ShowSelectedKhasraMap();
        fragInfo.setArguments(bundle);
        FragmentTransaction transaction = EditKhasraDetailActivity.this.getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.mapviewFrameLayout, fragInfo).commit();
    }

    /**
     * Reads the cached app version JSON from the "JSON" preferences and takes the geotagging
     * distance of the first season entry, in metres. If nothing parses, the result and
     * bufferDistance stay 0.
     */
    public double getExtraAllowdDistance(Context mContext, String key, String defValue) {
        SharedPreferences sharedPreferences = mContext.getSharedPreferences("JSON", MODE_PRIVATE);
        String value = sharedPreferences.getString(key, defValue);
        Gson gson = new Gson();
        AppVersionInfoResponse objSeasonInfo = gson.fromJson(value, AppVersionInfoResponse.class);
        double bufferAllowbleDistance=0.0;

        if (objSeasonInfo != null && !objSeasonInfo.equals("")) {
             bufferAllowbleDistance = objSeasonInfo != null ? Double.parseDouble(objSeasonInfo.getSeasonInfo().get(0).getGeotaggingdistanceinmtrs()) : 0.0;
             bufferDistance=bufferAllowbleDistance;
        }
        return  bufferAllowbleDistance;

    }
    /**
     * Returns true only when both location permissions are granted, and then asks for location
     * settings unless both GPS and network providers are on. Otherwise, on API 23 and later, it
     * requests both permissions and returns false.
     */
    private boolean locationPermission() {

        //Check GPS permission
        int locationPermissionStatus = ContextCompat.checkSelfPermission(EditKhasraDetailActivity.this, Manifest.permission.ACCESS_FINE_LOCATION);
        int locationCoarseStatus = ContextCompat.checkSelfPermission(EditKhasraDetailActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION);
        if (locationPermissionStatus == PackageManager.PERMISSION_GRANTED && locationCoarseStatus == PackageManager.PERMISSION_GRANTED) {

            if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) && locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                Log.e("denied", "GPS_PROVIDER_Enable");
            } else {
                Log.e("denied", "GPS_PROVIDER_notEnable");
                displayLocationSettingsRequest(EditKhasraDetailActivity.this);
            }
            return true;
        } else {
            // Below API 23, denied permissions are not requested here. The result of the request
            // arrives under LOCATION_CODE.
            if (Build.VERSION.SDK_INT >= 23) {

                requestPermissions(
                        new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
                        LOCATION_CODE);

            }
            return false;

        }
    }


    /**
     * active is true only while this screen is started.
     */
    @Override
    public void onStart() {
        super.onStart();
        active = true;
    }

    /**
     * Location updates stop whenever the screen is no longer visible; onResume starts them again.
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
     * Checks whether the device location settings meet the request. On RESOLUTION_REQUIRED it
     * shows the system dialog, whose outcome comes back to onActivityResult with REQUEST_CHECK_SETTINGS.
     * SUCCESS needs no action.
     */
    private void displayLocationSettingsRequest(Context context) {
        GoogleApiClient googleApiClient = new GoogleApiClient.Builder(context)
                .addApi(LocationServices.API).build();
        googleApiClient.connect();

        // Balanced power with 10 s and 5 s intervals is used only for the settings check. The
        // actual updates in getUserLocation ask for high accuracy.
        LocationRequest locationRequest = LocationRequest.create();
        locationRequest.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);
        locationRequest.setInterval(10000);
        locationRequest.setFastestInterval(5000);

        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
                .addLocationRequest(locationRequest);
        builder.setAlwaysShow(true);

        PendingResult<LocationSettingsResult> result = LocationServices.SettingsApi.checkLocationSettings(googleApiClient, builder.build());
        result.setResultCallback(result1 -> {
            googleApiClient.disconnect();
            final Status status = result1.getStatus();
            int statusCode = status.getStatusCode();
            switch (statusCode) {
                case LocationSettingsStatusCodes.SUCCESS:
                    break;
                case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                    try {
                        // Ask the user to turn on location settings
                        status.startResolutionForResult(EditKhasraDetailActivity.this, REQUEST_CHECK_SETTINGS);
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
            googleApiClient.disconnect();
        });
    }

    /**
     * Returns early only when both permissions are denied, so either one alone is enough to start
     * updates.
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

    /**
     * Removes any earlier callback first so repeated resumes don't register several, then asks for
     * high-accuracy updates about every 3000 ms. With a null Looper, callbacks run on the calling
     * thread's looper, here the main thread.
     */
    @SuppressLint("SetTextI18n")
    private void getUserLocation() {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            return;
        } else {
            stopLocationUpdates();
            mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
            final LocationRequest locationRequest = new LocationRequest.Builder(3000)
                    .setPriority(Priority.PRIORITY_HIGH_ACCURACY)
                    .build();
            locationCallback = new LocationCallback() {
                @Override
                public void onLocationResult(LocationResult locationResult) {
                    super.onLocationResult(locationResult);
                    for (Location location : locationResult.getLocations()) {
                        if (location != null) {
                            // Reject locations coming from a mock provider
                            if (location.isFromMockProvider()) {
                                showAlert(EditKhasraDetailActivity.this, "कृपया MOCK लोकेशन निष्क्रिय करें", true);
                                // The rest of the batch is skipped, and isLocationReady keeps its
                                // previous value.
                                return;
                            }
                            isLocationReady = true;
                            // Stores the straight-line distance to the khasra centre in the static
                            // SelectCropTypeActivity.distance for the crop screens to read.
                            LandRecordDto khasraData = dbHelper.getKhasraInfoFromLandRecord(strVillageCode, strKhasraID);
                            SelectCropTypeActivity.distance = calcDistance(location, khasraData);
                            // Must run before calcVillageDistance, which parses the village
                            // coordinates loaded here.
                            getVillageFarthestDistFromCache();
                            Villagedistance = calcVillageDistance(location, strVillageLatitude, strVillageLongitude);
                            DecimalFormat f = new DecimalFormat("#.######");
                            // Rounded to six decimals, e.g. 23.1234567 becomes 23.123457, before
                            // display and the polygon checks.
                            double latitude = Double.valueOf(f.format(Double.parseDouble(strCurrentLatitude)));
                            double longitude = Double.valueOf(f.format(Double.parseDouble(strCurrentLongitude)));
                            txtCurrentLocation.setText(latitude + " - " + longitude + " (" + DateUtil.getTimestampToDate(timeStamp) + ")");
                            Log.d("EditKhasraDetailAct", "Current lat: " + latitude + " long: " + longitude);
                            checkInsideOutSide(latitude, longitude);
                            DecimalFormat f2 = new DecimalFormat("#.##");
                            String accuracyStr = f2.format(accuracy);
                            btnAccuracy.setText(String.format("%s", accuracyStr));
                            // Accuracy of 100 m or better tints the button green; anything worse
                            // tints it red.
                            if (accuracy <= 100) {
                                accuracyFab.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#007800")));
                            } else {
                                accuracyFab.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#ce001f")));
                            }
                            // Runs after checkInsideOutSide and overwrites isLocationCorrect, so a
                            // position outside the polygon but within bufferDistance still counts
                            // as correct.
                            distanceCalculationNearest(new LatLng(latitude, longitude), bufferDistance);
                            Log.d("EditKhasraDetailAct", "Current lat: " + latitude + " long: " + longitude + "buffer Distance: " + bufferDistance);
                            // Uses the unrounded coordinates, then updates the village distance
                            // label from the result.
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
     * side effects on the time, accuracy and coordinate fields. It returns 0 when the centre is
     * unknown or either centre coordinate is exactly 0.
     */
    private double calcDistance(Location location, LandRecordDto khasraDetail) {
        timeStamp = location.getTime();
        accuracy = location.getAccuracy();
        strCurrentLatitude = "" + location.getLatitude();
        strCurrentLongitude = "" + location.getLongitude();
        double lat = centerLtLng != null ? centerLtLng.latitude : 0;
        double lng = centerLtLng != null ? centerLtLng.longitude : 0;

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
     * Also sets currentTimeHour from the reading's time. It returns 0 when either village
     * coordinate rounds to 0, e.g. 0.4, and otherwise the distance in metres.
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
     * Loads the village point and farthest distance from settings keyed by village code plus
     * "Latitude", "Longitude" or "Farthest", e.g. "123Latitude". A cached latitude of 0 falls back
     * to the last GeoJSON vertex.
     */
    private void getVillageFarthestDistFromCache() {
        strVillageLatitude = "0.00";
        strVillageLongitude = "0.00";
        strVillageLatitude = Utility.getSetting(EditKhasraDetailActivity.this, strVillageCode + "Latitude", strVillageLatitude);
        strVillageLongitude = Utility.getSetting(EditKhasraDetailActivity.this, strVillageCode + "Longitude", strVillageLongitude);
        if (Double.parseDouble(strVillageLatitude) == 0) {
            strVillageLatitude = "" + tempLat;
            strVillageLongitude = "" + tempLong;
        }

        strVillageFDistance = "0";
        strVillageFDistance = Utility.getSetting(EditKhasraDetailActivity.this, strVillageCode + "Farthest", strVillageFDistance);
    }

    /**
     * Measures the nearest distance from the position to the khasra boundary. Outside the polygon,
     * a distance within bufferDis still counts as inside; e.g. buffer 50 and nearest 30 passes.
     * Any exception marks the position wrong.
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
                // The label is written before isLocationCorrect is updated below, so its text
                // follows the value checkInsideOutSide just set.
                showLocationDistance(allowingDistance);
            } else {
                allowingDistance = 0;
                showLocationDistance(allowingDistance);
            }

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
                Point pointObject = PointUtils.createPoint(latitude, longitude, wgs84);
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
     * Shows 0 metres when the position is already correct, NA in red without khasra coordinates,
     * and otherwise the passed distance, e.g. "30.0 मीटर ".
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
     * Does nothing until getUserLocation has created both the client and the callback.
     */
    private void stopLocationUpdates() {
        if (mFusedLocationClient != null && locationCallback != null) {
            mFusedLocationClient.removeLocationUpdates(locationCallback);
        }
    }
}
