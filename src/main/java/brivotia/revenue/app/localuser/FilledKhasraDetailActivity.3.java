package brivotia.revenue.app.localuser;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.iid.FirebaseInstanceId;
import java.util.ArrayList;
import brivotia.revenue.app.R;
import brivotia.revenue.app.dashboard.DashboardActivity;
import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.girdavari.dto.AICropListItem;
import brivotia.revenue.app.girdavari.dto.SavedCropDto;
import brivotia.revenue.app.girdavari.interfaces.ResultInsertCrop;
import brivotia.revenue.app.girdavari.utils.Utility;
import brivotia.revenue.app.helper.BaseActivity;

public class FilledKhasraDetailActivity extends BaseActivity implements View.OnClickListener, ResultInsertCrop {
    String strKhasraNumber = "", strLandType = "", strKhasraSowingArea = "", strKhasraTotalArea = "";
    String strKhasraID = "", strVillageCode = "", strVillageName = "";
    TextView txtOwnerName, txtKhasraNo, txtKhasraArea, txtVillageName, txtCurrentLocation, txtKhasraLocation, txtDifferenceDistance, txtDifDistanceLGD, txtSatellite, btnAccuracy;
    String ACTIVITY = "";
    Button btnAddSeasonalCrop, btnUpload, btnEdit, btnAddYearly, btnAddFruitsCrop, btnNoChanges, btnAddFellowLand, btn12NoEntry, btnIssueInKhasra;
    DatabaseHelper dbHelper;
    ListView cropListView;
    SwitchCompat switchToGeoTag;
    String strGcmToken = "";
    boolean IS_GEOTAG = false;
    Intent intent;
    CardView card12No, cardFellowLand, cardSeasonal, cardYearly, cardFruitCrop;
    public static boolean IS_EDIT_REQUEST;
    AlertDialog diversionAlertDialog;
    BottomSheetDialog sheet;
    LinearLayout ll_remark, linear_distance;
    TextView tv_remark;
    EditText edtMobile;
    FloatingActionButton accuracyFab;
    private boolean isLocationReady = false;
    /*------------------- Diversion --------------------*/
    String encDetail = "", encAddress = "", encFatherName = "";

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return super.onSupportNavigateUp();
    }

    private void sendToEditCrop(String btnTag, String strUniqCropID, String strCropName, String txtCropPattern, String strAddedLandArea, String strEncDetail) {
        // Only the crop pattern "एकल" (case-insensitive) opens the editor. Any other pattern does
        // nothing.
        if (txtCropPattern.equalsIgnoreCase("एकल")) {
            intent = new Intent(this, SelectCropTypeActivity.class);
            intent.putExtra("VILLAGE_CODE", strVillageCode);
            intent.putExtra("strKhasraNo", strKhasraNumber);
            intent.putExtra("strUniqCropID", strUniqCropID);
            // The crop name is passed on with every U+00A0 character removed.
            String s = strCropName.replace("\u00A0", "");
            intent.putExtra("CROP_NAME", s);
            intent.putExtra("CROP_AREA", strAddedLandArea);
            intent.putExtra("ACTIVITY", "FilledKhasraDetailActivity");
            // This is always true here, whatever the geotag switch shows.
            intent.putExtra("IS_GEOTAG", true);
            intent.putExtra("TYPE_TAG", "Seasonal");
            intent.putExtra("LAND_TYPE", strLandType);
            intent.putExtra("KHASRA_ID", strKhasraID);
            intent.putExtra("BTN_TAG", btnTag);
            intent.putExtra("DESCREPANCY", strEncDetail);
            startActivity(intent);
        }
    }

    /**
     * Returns the saved main crops of this khasra. The satellite crops are appended only when none
     * of their ids is already saved. An empty satellite list returns the saved list unchanged.
     */
    private ArrayList<SavedCropDto> createAiCropList() {
        ArrayList<SavedCropDto> mainCropList;
        mainCropList = dbHelper.getAllAddedMainCrop(strKhasraID, "");

        ArrayList<AICropListItem> aiCropListItems;
        aiCropListItems = dbHelper.getSateliteListData(strVillageCode, strKhasraNumber);
        boolean addnewFlag = false;
        for (AICropListItem aiItem : aiCropListItems) {
            for (SavedCropDto saveItem : mainCropList) {
                // A single match between any satellite crop id and any saved crop id sets the flag
                // for good; the break only leaves the inner loop. A null satellite crop id would
                // throw here.
                if (aiItem.getCropId().equals(saveItem.getCropid())) {
                    addnewFlag = true;
                    break;
                }
            }
        }
        // Satellite crops are added only when none of them is already saved
        if (!addnewFlag) {
            for (AICropListItem aiItem : aiCropListItems) {
                SavedCropDto saveItem = new SavedCropDto();
                saveItem.setAreainhact(aiItem.getArea());
                saveItem.setCropname(aiItem.getCropName());
                saveItem.setFkhasarano(aiItem.getKhasraNo());
                saveItem.setCropid(aiItem.getCropId());
                saveItem.setCropcategory(aiItem.getCropCategory());
                // The satellite crop name is stored both as the crop name and as encname.
                saveItem.setEncname(aiItem.getCropName());
                mainCropList.add(saveItem);
            }
        }
        return mainCropList;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_home, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_home) {
            Intent intent = new Intent(this, DashboardActivity.class);
            // CLEAR_TOP closes any activities above an existing dashboard in the task instead of
            // stacking a new one over them.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);

            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void displayFirebaseRegId() {
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();
        SharedPreferences pref = getApplicationContext().getSharedPreferences("ah_firebase", 0);
        String regId = pref.getString("regId", null);
        // A regId stored in "ah_firebase" wins. The freshly fetched token is used only when no
        // regId is stored.
        strGcmToken = (regId != null) ? regId : refreshedToken;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Location readiness starts over on every resume.
        isLocationReady = false;
        if (locationPermission()) {
            requestLocationPermission();
        }
        setCropList();
        // IS_EDIT_REQUEST is static and shared by every instance, and it is cleared on each
        // resume.
        IS_EDIT_REQUEST = false;
        strKhasraTotalArea = dbHelper.getTotalAreaOfKhasraFromKhasraId(strKhasraID);
        strKhasraSowingArea = dbHelper.getSowingAreaFromKhasraId(strKhasraID, "");
        // An empty sowing area becomes "0.0", so the later parsing never sees an empty string.
        if (strKhasraSowingArea.equalsIgnoreCase(""))
            strKhasraSowingArea = "0.0";

        String isuploadflag = dbHelper.getIsUploadStatusFromKhasraId(strKhasraID, "");

        if (!strKhasraSowingArea.equalsIgnoreCase("") && strKhasraSowingArea != null) {
            // Any positive sowing area calls visibilityOff with the upload flag. "0", "0.0" or a
            // negative value calls visibilityOn. For example, "0.5" leads to visibilityOff. A
            // non-numeric value throws NumberFormatException.
            if (!strKhasraSowingArea.equalsIgnoreCase("0.0") && !strKhasraSowingArea.equalsIgnoreCase("0")) {
                if (Double.parseDouble(strKhasraSowingArea) > 0) {
                    visibilityOff(isuploadflag);
                } else visibilityOn();
            } else visibilityOn();
        } else visibilityOn();

        //if Sowing Area and Total Area is Same then visible 12 no Entry Button
        if (strLandType.equalsIgnoreCase("शासकीय")) {
            // For land type "शासकीय", the 12 No card is made visible only when the sowing area has
            // reached the total area. For example, a total of 1.2 with sowing 1.2 shows it, while
            // sowing 0.8 leaves its visibility as it was. Every other land type always shows it.
            // The total area must parse as a double.
            if (!(Double.parseDouble(strKhasraTotalArea) > Double.parseDouble(strKhasraSowingArea))) {
                card12No.setVisibility(View.VISIBLE);
            }

        } else {
            card12No.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Asks for the current use of the land and the diversion permission, then saves them with
     * updateDiversionData. The upload starts only after the update reports at least one row.
     */
    public void dialogIsDiversion(String bhucode, String khasrano) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutInflater inflater = getLayoutInflater();
        View view = inflater.inflate(R.layout.dialog_ask_diversion, null);
        builder.setView(view);
        diversionAlertDialog = builder.create();

        Button btnSubmit = (Button) view.findViewById(R.id.btn_submit);
        final LinearLayout linearMain = (LinearLayout) view.findViewById(R.id.layout_diversion);
        final LinearLayout linearDiversionType = (LinearLayout) view.findViewById(R.id.linear_diversion_type);
        final RadioGroup radioGroup = (RadioGroup) view.findViewById(R.id.radio_group_diversion);
        final RadioGroup radioGroup1 = (RadioGroup) view.findViewById(R.id.radio_group_farming);
        final EditText edtRentAmount = (EditText) view.findViewById(R.id.edt_rent_amount);
        linearDiversionType.setVisibility(View.GONE);

        String isDiverted = dbHelper.getIsDiverted(strVillageCode, strKhasraNumber);
        // The "" prefix turns whatever getRentAmount returns into text for the field.
        edtRentAmount.setText("" + dbHelper.getRentAmount(strVillageCode, strKhasraNumber));
        // The farming option is hidden when the khasra is already marked "YES" as diverted.
        if (isDiverted.equalsIgnoreCase("YES")) {
            RadioButton radButtonFarming = (RadioButton) radioGroup1.findViewById(R.id.radio_farming);
            radButtonFarming.setVisibility(View.GONE);
        }
        radioGroup1.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                int selectedId = group.getCheckedRadioButtonId();
                RadioButton radioButton1 = (RadioButton) group.findViewById(selectedId);
                if (radioButton1.getText().equals(getResources().getString(R.string.diversion_farming))) {
                    linearDiversionType.setVisibility(View.GONE);
                    // Choosing farming clears encAddress and encFatherName, so a permission or
                    // rent chosen earlier is not saved with it.
                    encDetail = radioButton1.getText().toString();
                    encAddress = "";
                    encFatherName = "";
                }
                if (radioButton1.getText().equals(getResources().getString(R.string.diversion_non_farming))) {
                    linearDiversionType.setVisibility(View.VISIBLE);
                    encDetail = radioButton1.getText().toString();
                }
            }
        });


        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton btnDiversionPermit = (RadioButton) radioGroup.findViewById(checkedId);
                String strDiversionPermit = btnDiversionPermit.getText().toString();
                if (strDiversionPermit.equalsIgnoreCase(getResources().getString(R.string.diversion_permitted))) {
                    edtRentAmount.setVisibility(View.VISIBLE);
                    // encAddress takes the permission label in both branches. The rent field is
                    // shown only for the permitted label.
                    encAddress = strDiversionPermit;
                } else {
                    edtRentAmount.setVisibility(View.GONE);
                    encAddress = strDiversionPermit;
                }
            }
        });
        diversionAlertDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {

            }
        });

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On submit, the checked buttons are read again instead of relying on the
                // listeners. Any visible group with nothing checked stops the save.
                if (linearMain.getVisibility() == View.VISIBLE) {
                    if (radioGroup1.getCheckedRadioButtonId() == -1) {
                        Toast.makeText(FilledKhasraDetailActivity.this, "कृपया पडत भूमि का वर्तमान प्रयोजन चुने", Toast.LENGTH_LONG).show();
                        return;
                    }
                    int selectedId = radioGroup1.getCheckedRadioButtonId();

                    RadioButton radioButton = (RadioButton) radioGroup1.findViewById(selectedId);

                    encDetail = radioButton.getText().toString();
                }
                if (linearDiversionType.getVisibility() == View.VISIBLE) {
                    if (radioGroup.getCheckedRadioButtonId() == -1) {
                        Toast.makeText(FilledKhasraDetailActivity.this, "कृपया व्यपवर्तन अनुमति चुने", Toast.LENGTH_LONG).show();
                        return;
                    }
                    int selectedId = radioGroup.getCheckedRadioButtonId();

                    RadioButton radioButton = (RadioButton) radioGroup.findViewById(selectedId);

                    encAddress = radioButton.getText().toString();
                }

                // The rent amount is kept in the father name column
                if (encDetail.equalsIgnoreCase(getResources().getString(R.string.diversion_non_farming)) || encAddress.equalsIgnoreCase(getResources().getString(R.string.diversion_permitted))) {
                    // The rent is checked only while its field is visible. It must be non-empty
                    // and non-zero. Non-numeric input makes parseDouble throw.
                    if (edtRentAmount.getVisibility() == View.VISIBLE) {
                        if (TextUtils.isEmpty(edtRentAmount.getText())) {
                            Toast.makeText(FilledKhasraDetailActivity.this, "कृपया भू-राजस्व लिखें", Toast.LENGTH_LONG).show();
                            return;
                        } else if (Double.parseDouble(edtRentAmount.getText().toString()) == 0) {
                            Toast.makeText(FilledKhasraDetailActivity.this, "कृपया सही भू-राजस्व लिखें", Toast.LENGTH_LONG).show();
                            return;
                        }
                    }

                    // The field text is taken even when it is hidden, and it still holds the value
                    // loaded from the database.
                    encFatherName = edtRentAmount.getText().toString();
                }

                long result = dbHelper.updateDiversionData(bhucode, khasrano, encDetail, encAddress, encFatherName);
                // When the update reports no rows, the dialog stays open and nothing is uploaded.
                if (result > 0) {
                    diversionAlertDialog.dismiss();
                    checkAndUpload();
                }
            }
        });
        // The animation style must be set before show so the opening uses it.
        diversionAlertDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation_2;
        diversionAlertDialog.show();
    }

    public void sheetIsDiversion(String selectedRadioTxt, String permission) {
        sheet = new BottomSheetDialog(this);
        sheet.setContentView(R.layout.dialog_add_diversion);
        TextView txtName = (TextView) sheet.findViewById(R.id.txtsheet_name);
        final EditText edtRentAmount = (EditText) sheet.findViewById(R.id.edt_rent_amount);
        txtName.setText("" + permission);
        // The rent field appears only for the permitted label.
        if (permission.equalsIgnoreCase(getResources().getString(R.string.diversion_permitted))) {
            edtRentAmount.setVisibility(View.VISIBLE);
        } else {
            edtRentAmount.setVisibility(View.GONE);
        }

        sheet.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {

            }
        });

        sheet.show();
    }

    private void inIt() {
        // getStringExtra returns null for an absent extra, so a missing extra leaves its field
        // null.
        ACTIVITY = this.getIntent().getStringExtra("ACTIVITY");
        strVillageName = this.getIntent().getStringExtra("VILLAGE_NAME");
        strVillageCode = this.getIntent().getStringExtra("VILLAGE_CODE");
        edtMobile = findViewById(R.id.edt_mobile_no);
        btnNoChanges = findViewById(R.id.btn_no_change);
        ll_remark = findViewById(R.id.ll_remark);
        tv_remark = findViewById(R.id.txt_remarks);
        // The "fellowDiscrepancy" setting is cleared every time this runs.
        Utility.setSetting(this, "fellowDiscrepancy", "");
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

        card12No = findViewById(R.id.card_add_12No);
        cardFellowLand = findViewById(R.id.card_fellow_land);
        cardSeasonal = findViewById(R.id.card_seasonal_crop);
        cardYearly = findViewById(R.id.card_yearly_crop);
        cardFruitCrop = findViewById(R.id.card_fruits_crop);

        btnAddSeasonalCrop = findViewById(R.id.btn_seasonal_crop);
        btnUpload = findViewById(R.id.btn_upload);
        btnEdit = findViewById(R.id.btn_edit);
        btnAddYearly = findViewById(R.id.btn_yearly_crop);
        btnAddFruitsCrop = findViewById(R.id.btn_fruits_crop);
        btnAddFellowLand = findViewById(R.id.btn_fellow_land);
        btn12NoEntry = findViewById(R.id.btn_add_12No);
        btnIssueInKhasra = findViewById(R.id.btn_issue_report);

        btnUpload.setOnClickListener(this);
        btnEdit.setOnClickListener(this);
        btnAddYearly.setOnClickListener(this);
        btnAddFruitsCrop.setOnClickListener(this);
        btnAddSeasonalCrop.setOnClickListener(this);
        btnAddFellowLand.setOnClickListener(this);
        btn12NoEntry.setOnClickListener(this);
        btnNoChanges.setOnClickListener(this);
        btnIssueInKhasra.setOnClickListener(this);


        // dbHelper is assigned only here, so this must run before onResume reaches its database
        // calls.
        dbHelper = DatabaseHelper.getInstance(getApplicationContext());
        cropListView = findViewById(R.id.listview_crop);
        txtOwnerName = findViewById(R.id.txt_owner_name);
        txtOwnerName.setMovementMethod(new ScrollingMovementMethod());
        txtKhasraNo = findViewById(R.id.txt_khasra_number);
        txtKhasraArea = findViewById(R.id.txt_khasra_area);
        txtVillageName = findViewById(R.id.txt_village_name);
        txtCurrentLocation = findViewById(R.id.txt_current_location);
        txtKhasraLocation = findViewById(R.id.txt_khasra_location);
        txtDifferenceDistance = findViewById(R.id.txt_location_difference);
        txtDifDistanceLGD = findViewById(R.id.txt_location_difLGD);
        linear_distance = findViewById(R.id.linear_distance);
        txtSatellite = findViewById(R.id.txt_view_satellite);
        btnAccuracy = findViewById(R.id.btn_accuracy);

        accuracyFab = (FloatingActionButton) findViewById(R.id.accuracyFab);

        //*----------- Setting App Version -----------*//
        TextView appVersion = (TextView) findViewById(R.id.txt_app_version);
        appVersion.setText("वर्जन \n3.9.4");
    }

    private void requestLocationPermission() {
        // getUserLocation runs when either fine or coarse location permission is granted. It is
        // skipped only when both are denied.
        if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this,
                android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // No location permission granted; nothing to do
        } else {
            getUserLocation();
        }
    }

}
