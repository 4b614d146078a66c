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

/**
 * Screen for reviewing and editing the crop entries of one khasra. It switches the add-crop and
 * upload buttons by comparing the sown area recorded in the database with the khasra's total area.
 */
public class EditKhasraDetailActivity extends BaseActivity implements View.OnClickListener,
        ResultInsertCropEditRequestData, CropListAdapter.ItemActionListener {

    private static final String TAG = "EditKhasraDetailAct";
    private static final int REQUEST_CODE_CAMERA = 100;
    protected static final int REQUEST_CHECK_SETTINGS = 2;
    public static final int LOCATION_CODE = 4;

    DatabaseHelper dbHelper;
    CropListAdapter cropListAdapter;
    ArrayList<UploadDataDto> multipleUserList;
    ListView cropListView;
    TextView txtOwnerName, txtKhasraNo, txtKhasraArea, txtVillageName, txtCurrentLocation, txtDifDistanceLGD, txtDifferenceDistance, btnAccuracy;
    EditText edtMobile;
    Button btnAddSeasonalCrop, btnUpload, btnAddYearly, btnNoChanges, btnAddFruitsCrop, btnIssueInKhasra, btnAddFellowLand, btn12NoEntry;

    ImageView btn_capture_img_fellow;
    CardView cardSeasonal, cardYearly, cardFruitCrop, card12No, cardFellowLand;
    SwitchCompat switchToGeoTag;

    String strFarmerName = "", strKhasraNumber = "", strMobile = "", strLandType = "", strKhasraSowingArea = "",
            strKhasraTotalArea = "", strSowingMethod = "", strVariety = "", irrigationResource = "", strSowingMonth = "", strSowingYear = "",
            strKhasraID = "", strSowingLandArea = "", strCropType = "",
            strVillageCode = "", strVillageName = "", ACTIVITY = "", strGcmToken = "", strCropId = "", strDeptName;
    double roundTotalAreaOfSelectedKhasra = 0;
    boolean IsAreaAvailable = false;
    private FusedLocationProviderClient mFusedLocationClient;
    public static boolean active = false, isLocationReady = false, IS_EDIT_REQUEST = false;
    boolean IS_GEOTAG = false;
    String isGeotagged = "";
    boolean isSpinnerTouched = false;
    Polygon polygon, vilPolygon;
    String strRemark = "";
    private double bufferDistance = 0.0;
    double Villagedistance = 0.0;
    BottomSheetDialog sheet;
    private boolean isCoordinatesAvailable = false;
    private double tempLat = 0, tempLong = 0;
    boolean isVillageLocationCorrect = false;
    private LocationManager locationManager;
    private String geoTagLevel = "";
    String btnTag = "";
    String strVillageLatitude = "", strVillageLongitude = "", strVillageFDistance = "";
    public String strCurrentLatitude = "", strCurrentLongitude = "";
    long timeStamp = 0;
    double accuracy = 0;
    String dialogDistance = "0";
    long currentTimeHour = 0;

    FloatingActionButton accuracyFab;
    boolean isLocationCorrect = false;
    boolean userSelect = false;
    int check = 0;
    private LocationCallback locationCallback;
    private String pictureImagePath = "";
    String strEnchPurpose = "", strName = "", strUse = "",strEnchroachment="";
    String encString = "", encDetail = "", encAddress = "", encFatherName = "",encName="";
    String encchroachment ="";

    AlertDialog diversionAlertDialog;

    ArrayList<LatLng> latLngList;

    LatLng centerLtLng;
    Spinner spinEnchroachment, spinEnchroachmentPurpose;

    Intent intent;
    Spinner   spinCropType,spinDeptName;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters. inIt() binds views, dbHelper and strVillageCode, and getIntentData()
        // needs all of them. setData() then shows values that getIntentData() loaded.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_khasra_detail);
        inIt();
        displayFirebaseRegId();
        getIntentData();
        isCoordinatesAvailable = isCoordinatesAvailable();
        setPolygonFromStoredLatLong();
        setVillagePolygonLatLong();
        setData();
        setCropList();
        showMpsslrMap(strVillageCode, strKhasraNumber, strKhasraID);
        getExtraAllowdDistance(this, "GetAppVersion", "");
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

        if (item.getItemId() == R.id.action_home) {
            Intent intent = new Intent(this, DashboardActivity.class);
            // FLAG_ACTIVITY_CLEAR_TOP reuses a dashboard already in the back stack and finishes
            // every activity above it, this one included.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Keeps the registration id saved in "ah_firebase" prefs when present, and falls back to the
     * live instance token only when none is stored.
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
     * Runs on every resume, after onCreate on first launch. Areas and upload status are read again
     * from the database so the buttons match the crop rows as they are now.
     */
    private void onResumeEvent() {
        isLocationReady = false;

        if (locationPermission()) {
            requestLocationPermission();
        }


        setCropList();

        strKhasraTotalArea = dbHelper.getTotalAreaOfKhasraFromKhasraId(strKhasraID);
        strKhasraSowingArea = dbHelper.getSowingAreaFromKhasraId(strKhasraID, "edit");
        // An empty sowing area becomes "0.0" so the Double.parseDouble calls below do not throw on
        // "".
        if (strKhasraSowingArea.equalsIgnoreCase("")) {
            strKhasraSowingArea = "0.0";
        }
        String isUploadStatus = dbHelper.getIsUploadStatusFromKhasraId(strKhasraID, "edit");
        if (!strKhasraSowingArea.equalsIgnoreCase("")) {
            // Only a positive sown area goes to visibilityOff with the upload status. "0", "0.0"
            // and values such as "0.00", which parse to 0, all go to visibilityOn.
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
        // card12No is only ever made visible here, never hidden. For the land type given by the
        // literal, it appears once the sown area reaches the total. For example, total 1.5 and
        // sown 1.5 shows it, but sown 1.0 does not. Any other land type always shows it.
        // strKhasraTotalArea must parse as a number.
        if (strLandType.equalsIgnoreCase("शासकीय")) {
            if (Double.parseDouble(strKhasraTotalArea) > Double.parseDouble(strKhasraSowingArea)) {

            } else
                card12No.setVisibility(View.VISIBLE);

        } else {
            card12No.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Asks for the current use of the khasra, the diversion permission and the rent. The answers
     * are stored in encDetail, encAddress and encFatherName in that order, then saved through
     * updateDiversionData.
     */
    public void dialogIsDiversion(String vilCode, String khasraNumber) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(EditKhasraDetailActivity.this);

        View Diversionview = getLayoutInflater().inflate(R.layout.dialog_ask_diversion, null);
        alertDialog.setView(Diversionview);
        diversionAlertDialog = alertDialog.create();

        Button btnOk = (Button) Diversionview.findViewById(R.id.btn_ok);
        LinearLayout layoutDiversion = (LinearLayout) Diversionview.findViewById(R.id.layout_diversion);
        LinearLayout linearDiversionType = (LinearLayout) Diversionview.findViewById(R.id.linear_diversion_type);
        RadioGroup radioGroupDiversion = (RadioGroup) Diversionview.findViewById(R.id.radio_group_diversion);

        RadioGroup radioGroupFarming = (RadioGroup) Diversionview.findViewById(R.id.radio_group_farming);
        EditText edtRentAmount = (EditText) Diversionview.findViewById(R.id.edt_rent_amount);

        linearDiversionType.setVisibility(View.GONE);
        String isDiverted = dbHelper.getIsDiverted(strVillageCode, strKhasraNumber);

        // Pre-fills the rent already stored for this village and khasra.
        edtRentAmount.setText("" + dbHelper.getRentAmount(strVillageCode, strKhasraNumber));

        // A khasra already marked diverted cannot be reported as farming, so that option is
        // hidden.
        if (isDiverted.equalsIgnoreCase("YES")) {

            RadioButton radioFarming = (RadioButton) radioGroupFarming.findViewById(R.id.radio_farming);
            radioFarming.setVisibility(View.GONE);

        }


        radioGroupFarming.setOnCheckedChangeListener((group, checkedId) -> {

            RadioButton radioButtonFarming = (RadioButton) group.findViewById(group.getCheckedRadioButtonId());

            // Choosing farming hides the diversion-type section and clears permission and rent.
            // Otherwise values from an earlier non-farming choice would be saved.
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


        radioGroupDiversion.setOnCheckedChangeListener((radioGroup, i) -> {


            RadioButton radioButtonDiversion = (RadioButton) radioGroupDiversion.findViewById(i);
            String btnVal = radioButtonDiversion.getText().toString();

            // The rent field is shown only for the permitted option. Whatever text it holds is
            // still read on OK whenever the condition at the rent check holds.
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

            // Checks run in order: current use, then permission if that section is visible, then
            // rent. The first failure shows a toast and keeps the dialog open.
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


            // Rent is required and must not be 0 only while its field is visible. When the field
            // is hidden, the pre-filled text is saved as it is.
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

            // The dialog closes and checkAndUpload() runs only when the update reports at least
            // one row. Otherwise the dialog stays open with no message.
            long result = dbHelper.updateDiversionData(vilCode, khasraNumber, encDetail, encAddress, encFatherName);
            if (result > 0) {
                diversionAlertDialog.dismiss();
                checkAndUpload();
            }
        });


        diversionAlertDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation_2;
        diversionAlertDialog.show();

    }

    private void inIt() {

        // Village name and code are taken from the intent here, before getIntentData(), because
        // that method queries by strVillageCode.
        ACTIVITY = getIntent().getStringExtra("ACTIVITY");
        strVillageName = getIntent().getStringExtra("VILLAGE_NAME");
        strVillageCode = getIntent().getStringExtra("VILLAGE_CODE");

        edtMobile = (EditText) findViewById(R.id.edt_mobile_no);
        btnNoChanges = (Button) findViewById(R.id.btn_no_change);
        switchToGeoTag = (SwitchCompat) findViewById(R.id.switch_to_geotag);
        // IS_GEOTAG always mirrors the switch state.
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

        // Passing the application context means the helper does not hold on to this activity.
        dbHelper = DatabaseHelper.getInstance(getApplicationContext());
        cropListView = (ListView) findViewById(R.id.listview_crop);
        txtOwnerName = (TextView) findViewById(R.id.txt_owner_name);

        txtOwnerName.setMovementMethod(new ScrollingMovementMethod());
        txtKhasraNo = (TextView) findViewById(R.id.txt_khasra_number);
        txtKhasraArea = (TextView) findViewById(R.id.txt_khasra_area);

        TextView appVersion = (TextView) findViewById(R.id.txt_app_version);
        // The version label is a fixed string and is not read from the package.
        appVersion.setText("वर्जन \n5.0.3");

        txtVillageName = (TextView) findViewById(R.id.tv_village_name);

        txtCurrentLocation = (TextView) findViewById(R.id.txt_current_location);
        txtDifferenceDistance = (TextView) findViewById(R.id.txt_location_difference);
        txtDifDistanceLGD = (TextView) findViewById(R.id.txt_location_difLGD);
        btnAccuracy = (TextView) findViewById(R.id.btn_accuracy);
        accuracyFab = (FloatingActionButton) findViewById(R.id.accuracyFab);

    }

    private void getIntentData() {
        strKhasraID = getIntent().getStringExtra("KHASRA_ID");
        strFarmerName = getIntent().getStringExtra("FARMER_NAME");
        // KHASRA_AREA from the intent is the initial sown area. txtKhasraArea keeps showing this
        // value, while onResumeEvent replaces the field with the database figure.
        strKhasraSowingArea = getIntent().getStringExtra("KHASRA_AREA");
        strKhasraNumber = getIntent().getStringExtra("KHASRA_NUMBER");
        strLandType = getIntent().getStringExtra("LAND_TYPE");
        isGeotagged = dbHelper.isGeotag(strVillageCode, strKhasraNumber);


        // Once a khasra is geotagged, the switch is locked on so it cannot be turned off here.
        if (isGeotagged.equalsIgnoreCase("Yes")) {
            switchToGeoTag.setChecked(true);
            switchToGeoTag.setEnabled(false);

        }


        strKhasraTotalArea = dbHelper.getTotalAreaOfKhasraFromKhasraId(strKhasraID);
        // Same card12No rule as in onResumeEvent, applied here to the intent's area. It needs
        // LAND_TYPE and KHASRA_AREA to be present and numeric.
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
        txtVillageName.setText(String.format("%s [%s] सुधार", strVillageName, strVillageCode));
    }

    /**
     * Used when some area is already sown. A khasra whose upload status is "Yes" loses both the
     * upload and the 12No entry buttons.
     */
    private void visibilityOff(String isUploadStatus) {


        if (isUploadStatus.equalsIgnoreCase("Yes")) {
            btnUpload.setVisibility(View.GONE);
            btn12NoEntry.setVisibility(View.GONE);
        } else {
            btnUpload.setVisibility(View.VISIBLE);
            changeUploadText();


        }

        strKhasraTotalArea = dbHelper.getTotalAreaOfKhasraFromKhasraId(strKhasraID);
        strKhasraSowingArea = dbHelper.getSowingAreaFromKhasraId(strKhasraID, "edit");
        if (strKhasraSowingArea.equalsIgnoreCase("")) {
            strKhasraSowingArea = "0.0";
        }

        // Any unsown area remains, for example total 2.0 and sown 1.2, so the add buttons are
        // offered and upload is hidden whatever the status. Once sown reaches total, the add
        // buttons go and upload keeps the state set above.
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
     * Used when nothing is sown. It applies the same area comparison as visibilityOff but does not
     * check upload status. Upload appears only when sown ≥ total, which includes a khasra with a
     * total area of 0.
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
     * Relabels the upload button as a correction request, because this screen edits existing data.
     */
    private void changeUploadText(){
        btnUpload.setText("सुधार हेतु अनुरोध करें");
    }


}
