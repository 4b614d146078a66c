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

/**
 * Screen for requesting a correction to one khasra's crop entries in a village. It shows owner and
 * area details, lists the crops entered, and switches between adding more crops and requesting the
 * correction, depending on how much of the area is already sown.
 */
public class EditKhasraDetailActivity extends BaseActivity implements View.OnClickListener, ResultInsertCropEditRequestData, CropListAdapter.ItemActionListener {
    private static final String TAG = "EditKhasraDetailAct";
    private static final int REQUEST_CODE_CAMERA = 100;

    public static final int LOCATION_CODE = 4;
    boolean isLocationCorrect = false;
    ArrayList<UploadDataDto> multipleUserList;
    private LocationManager locationManager;
    private FusedLocationProviderClient mFusedLocationClient;
    private LocationCallback locationCallback;
    String strFarmerName = "", strKhasraNumber = "", strMobile = "", strLandType = "",
            strKhasraSowingArea = "", strKhasraTotalArea = "", strSowingMethod = "",
            strVariety = "", irrigationResource = "", strSowingMonth = "", strSowingYear = "",
            strKhasraID = "", strSowingLandArea = "", strCropType = "", strVillageCode = "",
            strVillageName = "", selectedPurpose = "", ACTIVITY = "";
    String strDeptName;
    public static boolean active = false;
    int selectedCount = 0;
    String strGcmToken = "";
    String strCropId = "";
    public static boolean IS_EDIT_REQUEST;
    public static boolean isLocationReady = false;
    double roundTotalAreaOfSelectedKhasra = 0.00;
    boolean IsAreaAvailable = false;
    boolean IS_GEOTAG = false;
    String isGeotagged = "";
    protected static final int REQUEST_CHECK_SETTINGS = 2;
    ArrayList<LatLng> latLngList;
    DatabaseHelper dbHelper;
    Intent intent;
    LatLng centerLtLng;

    AlertDialog diversionAlertDialog;
    boolean isSpinnerTouched = false;
    LinearLayout linearDiversionType;
    String strRemark = "";
    Polygon polygon;
    Polygon vilPolygon;
    private double bufferDistance = 0d;
    double Villagedistance = 0d; // village distance

    private boolean isCoordinatesAvailable = false;
    private double tempLat = 0, tempLong = 0;
    boolean isVillageLocationCorrect = false;
    private String geoTagLevel = "";
    String btnTag = "";
    String strVillageLatitude = "", strVillageLongitude = "", strVillageFDistance = "";
    public String strCurrentLatitude = "", strCurrentLongitude = "";
    long timeStamp = 0;
    double accuracy = 0d;
    String dialogDistance = "0";
    long currentTimeHour = 0;
    boolean userSelect = false;
    int check = 0;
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

    String strEnchPurpose = "", strName = "", strUse = "", strEnchroachment = "";
    String encString = "", encDetail = "", encAddress = "", encFatherName = "", encName = "", encchroachment = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_khasra_detail);

        inIt();  //initialization of views
        displayFirebaseRegId();
        // This must run after inIt(). It reads dbHelper, strVillageCode, switchToGeoTag and
        // card12No, which are only assigned there, so swapping the two calls would throw a
        // NullPointerException.
        getIntentData(); //getting intent data
        isCoordinatesAvailable = isCoordinatesAvailable(); // check for KHasra polygon lat long exists
        setPolygonFromStoredLatLong();  //setup khasra boundaries
        setVillagePolygonLatLong(); //setup village boundaries
        // The area shown here comes from the KHASRA_AREA extra. onResume later replaces
        // strKhasraSowingArea with the database value but never updates txtKhasraArea.
        setData();
        setCropList();
        showMpsslrMap(strVillageCode,strKhasraNumber,strKhasraID); //show mpssy map


        getExtraAllowdDistance(this, "GetAppVersion", "");

    }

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
     * A regId already stored in the "ah_firebase" preferences takes precedence. The token from
     * FirebaseInstanceId is used only when none is stored, and it may be null.
     */
    private void displayFirebaseRegId() {
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();
        SharedPreferences pref = getApplicationContext().getSharedPreferences("ah_firebase", 0);
        String regId = pref.getString("regId", null);

        if (regId != null) strGcmToken = regId;
        else strGcmToken = refreshedToken;
    }

    /**
     * Runs on every return to this screen, so crops added on another screen are reflected in the
     * list and in the button state.
     */
    protected void onResume() {
        super.onResume();
        onResumeEvent();
    }

    private void onResumeEvent() {
        isLocationReady = false;

        // setup GPS
        if(locationPermission()) {
            requestLocationPermission();
        }

        setCropList(); // refresh crop list

        // The database values replace the areas taken from the intent in getIntentData.
        strKhasraTotalArea = dbHelper.getTotalAreaOfKhasraFromKhasraId(strKhasraID); // sowable area
        strKhasraSowingArea = dbHelper.getSowingAreaFromKhasraId(strKhasraID, "edit"); // already sown area

        // An empty sown area means nothing is entered yet. It is turned into "0.0" so the
        // Double.parseDouble calls below do not fail on "".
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
            // card12No is only ever made visible in this class, never hidden, so once shown it
            // stays shown.
            card12No.setVisibility(View.VISIBLE);
        }
    }

     /**
      * Collects diversion details for the khasra and saves them through updateDiversionData. Only
      * a successful save closes the dialog and goes on to checkAndUpload(). encDetail holds the
      * farming or non-farming choice, encAddress the diversion permission type, and encFatherName
      * the rent amount.
      */
     public void dialogIsDiversion(String village,String khasra) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutInflater inflater = getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.dialog_ask_diversion, null);
        builder.setView(dialogView);
        diversionAlertDialog = builder.create();

        Button diversionButton = dialogView.findViewById(R.id.btn_change_diversion_type);
        LinearLayout linearDiversion = dialogView.findViewById(R.id.layout_diversion);
        // This local, not the field of the same name, is what the listeners below show and hide.
        LinearLayout linearDiversionType = dialogView.findViewById(R.id.linear_diversion_type);
        RadioGroup radioGroupDiversion = dialogView.findViewById(R.id.radio_group_diversion);
        RadioGroup radioGroupDiversionFarming = dialogView.findViewById(R.id.radio_group_farming);
        EditText edtRentAmount = dialogView.findViewById(R.id.edt_rent_amount);

        linearDiversionType.setVisibility(View.GONE);
        String isDivert= dbHelper.getIsDiverted(strVillageCode, strKhasraNumber);
        edtRentAmount.setText(""+dbHelper.getRentAmount(strVillageCode, strKhasraNumber));
        // A khasra already recorded as diverted cannot be marked as farming again, so only the
        // non-farming option stays selectable.
        if(isDivert.equalsIgnoreCase("YES")){
            RadioButton radioButtonFarmingType = radioGroupDiversionFarming
                    .findViewById(R.id.radio_farming);
            radioButtonFarmingType.setVisibility(View.GONE);
        }

        radioGroupDiversionFarming.setOnCheckedChangeListener((group, checkedId) -> {
            RadioButton radioBtn = group.findViewById(group.getCheckedRadioButtonId());

            // Choosing farming clears encAddress and encFatherName, so values from an earlier
            // non-farming choice are not saved.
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

        diversionButton.setOnClickListener(view -> {
            // Each visible group must have a selection before saving. The first missing one shows
            // a toast and stops the save.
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
               // A rent amount is needed for non-farming or permitted diversion. An empty field or
               // a value equal to zero, such as "0" or "0.00", is rejected while the field is
               // visible. When the field is hidden, the text prefilled from getRentAmount is still
               // stored.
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
            // If the update reports no rows (x of 0 or less), the dialog stays open and no upload
            // starts.
            long x=dbHelper.updateDiversionData(village,khasra,encDetail,encAddress,encFatherName);
            if(x>0){
                diversionAlertDialog.dismiss();
                checkAndUpload();
            }
        });

        diversionAlertDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation_2;
        diversionAlertDialog.show();
    }



    private void inIt() {

        // strVillageCode must be set here, before getIntentData, which uses it for the geotag
        // lookup.
        ACTIVITY = getIntent().getStringExtra("ACTIVITY");
        strVillageName = getIntent().getStringExtra("VILLAGE_NAME");
        strVillageCode = getIntent().getStringExtra("VILLAGE_CODE");

        edtMobile = findViewById(R.id.edt_mobile_no);
        btnNoChanges = findViewById(R.id.btn_no_change);

        switchToGeoTag =findViewById(R.id.switch_to_geotag);
        // IS_GEOTAG always follows the switch. The setChecked(true) call in getIntentData fires
        // this listener, so already-geotagged khasras start with IS_GEOTAG true.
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

        dbHelper = DatabaseHelper.getInstance(getApplicationContext());
        cropListView = findViewById(R.id.listview_crop);

        txtOwnerName = findViewById(R.id.txt_owner_name);
        txtOwnerName.setMovementMethod(new ScrollingMovementMethod());
        txtKhasraNo = findViewById(R.id.txt_khasra_number);
        txtKhasraArea = findViewById(R.id.txt_khasra_area);
        txtVillageName = findViewById(R.id.txt_village_name);


        TextView txtAppVersion = findViewById(R.id.txt_app_version);
        txtAppVersion.setText("वर्जन \n5.0.3");
        // This second lookup replaces the txt_village_name view, so setData writes the village
        // name to tv_village_name.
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
        strKhasraSowingArea = getIntent().getStringExtra("KHASRA_AREA");
        strKhasraNumber = getIntent().getStringExtra("KHASRA_NUMBER");
        strLandType = getIntent().getStringExtra("LAND_TYPE");
        isGeotagged = dbHelper.isGeotag(strVillageCode, strKhasraNumber);

        // An already-geotagged khasra keeps the switch on and locked.
        if(isGeotagged.equalsIgnoreCase("Yes")) {
            switchToGeoTag.setChecked(true);
            switchToGeoTag.setEnabled(false);
        }

        strKhasraTotalArea = dbHelper.getTotalAreaOfKhasraFromKhasraId(strKhasraID);
        // This is the same 12 No rule as in onResume, but here it uses the sown area from the
        // intent rather than from the database.
        if (!strLandType.equalsIgnoreCase("शासकीय") || !(Double.parseDouble(strKhasraTotalArea) > Double.parseDouble(strKhasraSowingArea))){
            card12No.setVisibility(View.VISIBLE);
        }
    }

    private void setData() {
        locationManager = (LocationManager) this.getSystemService(Context.LOCATION_SERVICE);
        txtOwnerName.setText(strFarmerName);
        txtKhasraArea.setText(strKhasraSowingArea);
        txtKhasraNo.setText(strKhasraNumber);
        txtVillageName.setText(strVillageName);
        txtVillageName.setText(String.format("%s [%s] सुधार", strVillageName, strVillageCode));
    }

    /**
     * Button state when some area is already sown. An uploaded request ("Yes") hides upload and 12
     * No entry. Otherwise upload is offered, unless unsown area remains.
     */
    private void visibilityOff(String uploadStatus) {
        if (uploadStatus.equalsIgnoreCase("Yes")) {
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
        // Example: total 1.20 and sown 0.80 means upload is hidden and the add buttons are shown.
        // Sown 1.20 hides the add buttons and leaves upload as set above.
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
     * Button state when no crop area is recorded. Upload is shown only when the sown area is not
     * below the total. For example, with a total of "0" and nothing sown, 0.0 < 0.0 is false, so
     * upload appears and the add buttons are hidden.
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

}
