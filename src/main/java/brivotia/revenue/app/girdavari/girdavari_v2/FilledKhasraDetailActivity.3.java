package brivotia.revenue.app.girdavari.girdavari_v2;
import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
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
import brivotia.revenue.app.girdavari.adapter.CropListAdapter;
import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.girdavari.dto.AICropListItem;
import brivotia.revenue.app.girdavari.dto.SavedCropDto;
import brivotia.revenue.app.girdavari.interfaces.ResultInsertCrop;
import brivotia.revenue.app.girdavari.utils.Utility;
import brivotia.revenue.app.helper.BaseActivity;
import brivotia.revenue.app.localuser.frags.ShowSelectedKhasraMap;

public class FilledKhasraDetailActivity extends BaseActivity implements View.OnClickListener, ResultInsertCrop,
        CropListAdapter.ItemActionListener, ShowSelectedKhasraMap.IParentLatLongUpdate,
        ShowGirdavariDialogFragment.IGirdawariDialogActionPerform {
    /**
     * These static flags are shared by every instance. onResumeEvent resets both to false each
     * time the screen resumes.
     */
    public static boolean IS_EDIT_REQUEST = false;
    public static boolean isLocationReady = false;
    TextView txtOwnerName, txtKhasraNo, txtKhasraArea, txtSatellite, btnHistory, txtVillageName;
    TextView txtCurrentLocation, txtKhasraLocation, txtDifferenceDistance, txtDifDistanceLGD;
    LinearLayout linear_distance;
    TextView txt_entry_by, btnAccuracy;
    LinearLayout linear_entry_by;
    TextView tv_remark;
    LinearLayout ll_remark;
    Button btnUpload, btnAddFellowLand, btnAddFruitsCrop, btnAddYearly, btnAddSeasonalCrop, btnEdit, btn12NoEntry,
            btnNoChanges, btnIssueInKhasra;
    BottomSheetDialog sheet;
    DatabaseHelper dbHelper;
    ListView cropListView;
    CardView cardFellowLand, cardSeasonal, cardYearly, cardFruitCrop, card12No;
    SwitchCompat switchToGeoTag;
    EditText edtMobile;
    FloatingActionButton accuracyFab;
    Intent intent;
    String strKhasraNumber = "", strLandType = "", strKhasraSowingArea = "", strKhasraTotalArea = "", strKhasraID = "";
    String strVillageCode = "", strVillageName = "", ACTIVITY = "", strGcmToken = "";
    boolean IS_GEOTAG = false;
    String encDetail = "", encAddress = "", encFatherName = "";
    AlertDialog diversionAlertDialog;

    /**
     * Builds the crop list from the crops saved for this khasra, falling back to the satellite
     * (AI) crops for the village and khasra when none of them has been saved yet.
     */
    private ArrayList<SavedCropDto> createAiCropList() {
        ArrayList<AICropListItem> aiList;
        ArrayList<SavedCropDto> modifiedCropList = dbHelper.getAllAddedMainCrop(strKhasraID, "");
        aiList = dbHelper.getSateliteListData(strVillageCode, strKhasraNumber);
        boolean matchFound = false;
        for (AICropListItem aiCrop : aiList) {
            for (SavedCropDto savedCrop : modifiedCropList) {
                if (aiCrop.getCropId().equals(savedCrop.getCropid())) {
                    matchFound = true;
                    break;
                }
            }
        }
        // AI crops are appended only when no AI crop id equals any saved crop id. A single match
        // suppresses every AI entry, and an empty AI list adds nothing.
        if (!matchFound) {
            for (AICropListItem crop : aiList) {
                SavedCropDto result = new SavedCropDto();
                result.setAreainhact(crop.getArea());
                result.setCropname(crop.getCropName());
                result.setFkhasarano(crop.getKhasraNo());
                result.setCropid(crop.getCropId());
                result.setCropcategory(crop.getCropCategory());
                // The crop name also fills the enc name, since the AI item carries no separate
                // value for it.
                result.setEncname(crop.getCropName());
                modifiedCropList.add(result);
            }
        }
        return modifiedCropList;
    }


    @Override
    public boolean onSupportNavigateUp() {
        // finish() closes this screen before the default up handling runs.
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
            Intent intent = new Intent(FilledKhasraDetailActivity.this, DashboardActivity.class);
            // CLEAR_TOP finishes the activities above an existing dashboard instead of stacking a
            // new one on top of them.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void displayFirebaseRegId() {
        String token = FirebaseInstanceId.getInstance().getToken();
        SharedPreferences pref = getApplicationContext().getSharedPreferences("ah_firebase", MODE_PRIVATE);
        String regId = pref.getString("regId", null);
        // A registration id stored in "ah_firebase" preferences wins. The instance token is used
        // only when none is stored.
        strGcmToken = regId != null ? regId : token;
    }

    @Override
    protected void onResume() {
        super.onResume();
        onResumeEvent();
    }

    /**
     * Runs on every resume, so the crop list, areas and upload status are reloaded after returning
     * from any entry screen.
     */
    private void onResumeEvent() {
        isLocationReady = false;
        if (locationPermission())
            requestLocationPermission();

        setCropList();
        IS_EDIT_REQUEST = false;
        // Both areas are read again from the database because entries added on other screens
        // change them.
        strKhasraTotalArea = dbHelper.getTotalAreaOfKhasraFromKhasraId(strKhasraID);
        strKhasraSowingArea = dbHelper.getSowingAreaFromKhasraId(strKhasraID, "");
        // An empty sowing area becomes "0.0", so the later checks and parseDouble treat it as
        // zero.
        if (strKhasraSowingArea.equalsIgnoreCase("")) strKhasraSowingArea = "0.0";
        String STATUS = dbHelper.getIsUploadStatusFromKhasraId(strKhasraID, "");
        setImageUrl();

        if (!strKhasraSowingArea.equalsIgnoreCase("")) {
            if (strKhasraSowingArea != null && !strKhasraSowingArea.equalsIgnoreCase("0.0") && !strKhasraSowingArea.equalsIgnoreCase("0")) {
                // visibilityOff runs only for a sowing area above zero. "0.0" and "0" go to
                // visibilityOn without being parsed.
                if (Double.parseDouble(strKhasraSowingArea) > 0) {
                    visibilityOff(STATUS);
                } else {
                    visibilityOn();
                }
            } else {
                visibilityOn();
            }
        } else {
            visibilityOn();
        }
        // For this land type the 12No card is shown only when the total area does not exceed the
        // sowing area. For example, total 1.5 with sowing 1.5 shows it, and total 2.0 with sowing
        // 1.5 does not. For any other land type it is always shown. This block never hides the
        // card.
        if (strLandType.equalsIgnoreCase("शासकीय")) {
            // if shasakiya bhumi then check both total area & Sowing area
            if (Double.parseDouble(strKhasraTotalArea) > Double.parseDouble(strKhasraSowingArea)) {
            } else {
                card12No.setVisibility(View.VISIBLE);
            }
        } else {
            card12No.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Asks for the current purpose of the land, the diversion permission and the rent amount. The
     * answers go into encDetail, encAddress and encFatherName respectively, are saved, and then
     * the upload starts.
     */
    public void dialogIsDiversion(String bhucode, String khasrano) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_ask_diversion, null);
        builder.setView(dialogView);
        diversionAlertDialog = builder.create();
        Button btnSubmit = dialogView.findViewById(R.id.btn_submit);
        LinearLayout linearMain = dialogView.findViewById(R.id.layout_diversion);
        LinearLayout linearDiversionType = dialogView.findViewById(R.id.linear_diversion_type);

        final RadioGroup radioGroupDiversion = dialogView.findViewById(R.id.radio_group_diversion);
        final RadioGroup radioGroup = dialogView.findViewById(R.id.radio_group_farming);
        final EditText edtRentAmount = dialogView.findViewById(R.id.edt_rent_amount);

        // The permission-type section stays hidden until non-farming is chosen.
        linearDiversionType.setVisibility(View.GONE);
        String diverResult = dbHelper.getIsDiverted(strVillageCode, strKhasraNumber);
        edtRentAmount.setText("" + dbHelper.getRentAmount(strVillageCode, strKhasraNumber));
        // For a khasra already marked "YES" as diverted, the farming option is removed, so only
        // non-farming can be picked.
        if (diverResult.equalsIgnoreCase("YES")) {
            RadioButton axRadioFarming = radioGroup.findViewById(R.id.radio_farming);
            axRadioFarming.setVisibility(View.GONE);
        }
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                final RadioButton radio_btn_farming = group.findViewById(group.getCheckedRadioButtonId());
                // The buttons are matched by their text against string resources, so the layout
                // labels must match these resources exactly.
                if (radio_btn_farming.getText().equals(getResources().getString(R.string.diversion_farming))) {
                    linearDiversionType.setVisibility(View.GONE);
                    encDetail = radio_btn_farming.getText().toString();
                    // Choosing farming clears the permission type and the rent amount left over
                    // from an earlier non-farming choice.
                    encAddress = "";
                    encFatherName = "";
                }
                if (radio_btn_farming.getText().equals(getResources().getString( R.string.diversion_non_farming))) {
                    linearDiversionType.setVisibility(View.VISIBLE);
                    encDetail = radio_btn_farming.getText().toString();
                }
            }
        });

        radioGroupDiversion.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton rb_gender = radioGroupDiversion.findViewById(checkedId);
                String valueText = rb_gender.getText().toString();
                if (valueText.equalsIgnoreCase(getResources().getString(R.string.diversion_permitted))) {
                    edtRentAmount.setVisibility(View.VISIBLE);
                    encAddress = valueText;
                } else {
                    edtRentAmount.setVisibility(View.GONE);
                    encAddress = valueText;
                }
            }
        });
        diversionAlertDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
            }
        });
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On submit the checked buttons are read again instead of relying on the listeners
                // alone, so the stored values match the final selection.
                if (linearMain.getVisibility() == View.VISIBLE) {
                    if (radioGroup.getCheckedRadioButtonId() == -1) {
                        Toast.makeText(FilledKhasraDetailActivity.this, "कृपया पडत भूमि का वर्तमान प्रयोजन चुने", Toast.LENGTH_LONG).show();
                        return;
                    }
                    RadioButton diversionRadioButton = radioGroup.findViewById(radioGroup.getCheckedRadioButtonId());
                    encDetail = diversionRadioButton.getText().toString();
                }
                if (linearDiversionType.getVisibility() == View.VISIBLE) {
                    if (radioGroupDiversion.getCheckedRadioButtonId() == -1) {
                        Toast.makeText(FilledKhasraDetailActivity.this, "कृपया व्यपवर्तन अनुमति चुने", Toast.LENGTH_LONG).show();
                        return;
                    }
                    RadioButton diversionTypeRadioButton = radioGroupDiversion.findViewById(radioGroupDiversion.getCheckedRadioButtonId());
                    encAddress = diversionTypeRadioButton.getText().toString();
                }
                // A rent amount is required, and must not be zero, whenever the purpose is
                // non-farming or the permission is the permitted type and the field is showing.
                if (encDetail.equalsIgnoreCase(getResources().getString(R.string.diversion_non_farming))
                        || encAddress.equalsIgnoreCase(getResources().getString(R.string.diversion_permitted))) {
                    if (edtRentAmount.getVisibility() == View.VISIBLE) {
                        if (TextUtils.isEmpty(edtRentAmount.getText())) {
                            Toast.makeText(FilledKhasraDetailActivity.this, "कृपया भू-राजस्व लिखें", Toast.LENGTH_LONG).show();
                            return;
                        } else if (Double.parseDouble(edtRentAmount.getText().toString()) == 0) {
                            Toast.makeText(FilledKhasraDetailActivity.this, "कृपया सही भू-राजस्व लिखें", Toast.LENGTH_LONG).show();
                            return;
                        }
                    }
                    encFatherName = edtRentAmount.getText().toString();
                }

                // The dialog closes and the upload continues only when the update reports more
                // than zero rows. Otherwise the dialog stays open with no message.
                long isUpdated = dbHelper.updateDiversionData(bhucode, khasrano, encDetail, encAddress, encFatherName);
                if (isUpdated > 0) {
                    diversionAlertDialog.dismiss();
                    checkAndUpload();
                }
            }
        });
        // The animation style must be set before show() to apply to the opening transition.
        diversionAlertDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation_2;
        diversionAlertDialog.show();
    }

    public void sheetIsDiversion(String khasraNo ,String isDiversion) {
        sheet = new BottomSheetDialog(this);
        sheet.setContentView(R.layout.dialog_add_diversion);
        TextView textView = sheet.findViewById(R.id.text_khasra_number);
        EditText edtRentAmount = sheet.findViewById(R.id.edt_rent_amount);
        textView.setText("" + isDiversion);
        // The rent field appears only for the permitted diversion type.
        if (isDiversion.equalsIgnoreCase(getResources().getString(R.string.diversion_permitted))) {
            edtRentAmount.setVisibility(View.VISIBLE);
        } else {
            edtRentAmount.setVisibility(View.GONE);
        }
        sheet.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {

            }
        });
        sheet.show();
    }

    private void inIt() {
        // getStringExtra returns null for a missing extra, which replaces the "" defaults of these
        // fields.
        ACTIVITY = getIntent().getStringExtra("ACTIVITY");

        strVillageName = getIntent().getStringExtra("VILLAGE_NAME");
        strVillageCode = getIntent().getStringExtra("VILLAGE_CODE");
        edtMobile = findViewById(R.id.edt_mobile_no);
        btnNoChanges = findViewById(R.id.btn_no_change);
        btnHistory = findViewById(R.id.btn_history);
        ll_remark = findViewById(R.id.ll_remark);
        linear_entry_by = findViewById(R.id.linear_entry_by);
        tv_remark = findViewById(R.id.txt_remarks);
        // Clears any fellow-land discrepancy setting left by an earlier khasra every time the
        // screen is set up.
        Utility.setSetting(this, "fellowDiscrepancy", "");
        switchToGeoTag = findViewById(R.id.switch_to_geotag);
        // IS_GEOTAG mirrors the switch state on every toggle.
        switchToGeoTag.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean checkValue) {
                if (checkValue == true) {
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
        btnHistory.setOnClickListener(this);
        btnIssueInKhasra.setOnClickListener(this);

        // dbHelper is assigned here, so inIt must run before onResume, which uses it through
        // onResumeEvent.
        dbHelper = DatabaseHelper.getInstance(getApplicationContext());
        cropListView = findViewById(R.id.listview_crop);
        txtOwnerName = findViewById(R.id.txt_owner_name);
        txtOwnerName.setMovementMethod(new ScrollingMovementMethod());
        txtKhasraNo = findViewById(R.id.txt_khasra_number);
        txtKhasraArea = findViewById(R.id.txt_khasra_area);
        txtVillageName = findViewById(R.id.txt_village_name);
        txtCurrentLocation = findViewById(R.id.txt_current_location);
        txtKhasraLocation = findViewById(R.id.txt_khasra_location);
        txt_entry_by = findViewById(R.id.txt_entry_by);
        txtDifferenceDistance = findViewById(R.id.txt_location_difference);
        txtDifDistanceLGD = findViewById(R.id.txt_location_difLGD);
        linear_distance = findViewById(R.id.linear_distance);
        txtSatellite = findViewById(R.id.txt_view_satellite);
        btnAccuracy = findViewById(R.id.btn_accuracy);
        accuracyFab = findViewById(R.id.accuracyFab);
        TextView txtAppVersion = findViewById(R.id.txt_app_version);
        txtAppVersion.setText("वर्जन \n5.0.3");
    }

    private void requestLocationPermission() {
        // Returns without fetching when both fine and coarse location are denied. Having either
        // permission is enough for getUserLocation.
        if (ActivityCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        getUserLocation();
    }

}
