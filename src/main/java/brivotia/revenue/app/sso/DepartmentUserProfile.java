/*
 * Collects a department user's registration profile on a cascading form and posts it to a server.
 * Choosing a department loads office levels. The chosen level's numeric code decides which area
 * rows (division, district, sub-division, tehsil, RI circle, halka, block) are shown, and it
 * starts the fetch for the first of them. Each selection stores a display name and an id in string
 * fields, clears everything below it when the choice changes, and fetches the next level; every
 * chain ends with an office list followed by a designation list. The register button reads the
 * inputs, checks them in a fixed order, joins them into a '#'-separated record and posts it; a
 * "109" response code saves a local registration row and opens the dashboard. A camera capture
 * followed by a crop sets the profile photo, which is sent as an encoded string inside the record.
 */
package brivotia.revenue.app.sso;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.firebase.iid.FirebaseInstanceId;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import brivotia.revenue.app.R;
import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.girdavari.dto.RegistrationDto;
import brivotia.revenue.app.girdavari.utils.Utility;
import brivotia.revenue.app.helper.BaseActivity;
import brivotia.revenue.app.retrofit.RestClient;
import brivotia.revenue.app.retrofit.responses.DepartmentDto;
import brivotia.revenue.app.retrofit.responses.ResponseDeptUserProfile;
import brivotia.revenue.app.retrofit.responses.block.Block;
import brivotia.revenue.app.retrofit.responses.block.BlockResponse;
import brivotia.revenue.app.retrofit.responses.designation.Designation;
import brivotia.revenue.app.retrofit.responses.designation.DesignationResponse;
import brivotia.revenue.app.retrofit.responses.district.District;
import brivotia.revenue.app.retrofit.responses.district.DistrictResponse;
import brivotia.revenue.app.retrofit.responses.division.Division;
import brivotia.revenue.app.retrofit.responses.division.DivisionResponse;
import brivotia.revenue.app.retrofit.responses.halka.Halka;
import brivotia.revenue.app.retrofit.responses.halka.HalkaResponse;
import brivotia.revenue.app.retrofit.responses.office.Office;
import brivotia.revenue.app.retrofit.responses.office.OfficeResponse;
import brivotia.revenue.app.retrofit.responses.officelevel.OfficeLevel;
import brivotia.revenue.app.retrofit.responses.officelevel.OfficeLevelResponse;
import brivotia.revenue.app.retrofit.responses.ri.Ri;
import brivotia.revenue.app.retrofit.responses.ri.RiResponse;
import brivotia.revenue.app.retrofit.responses.subdivision.SubDivision;
import brivotia.revenue.app.retrofit.responses.subdivision.SubDivisionResponse;
import brivotia.revenue.app.retrofit.responses.tehsil.Tehsil;
import brivotia.revenue.app.retrofit.responses.tehsil.TehsilResponse;
import brivotia.revenue.app.supervisor.activity.MisDashboardReportActivity;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The activity is its own click and item-selected listener. The department, office level, office,
 * designation and division spinners route to onItemSelected here. The district, sub-division,
 * tehsil, block and RI circle spinners get a new anonymous listener each time their adapter is
 * rebuilt, and that listener carries the office-level code that was current at the time.
 */
public class DepartmentUserProfile extends BaseActivity implements View.OnClickListener, AdapterView.OnItemSelectedListener {
    private static final String TAG = "DepartmentUserProfile";
    /**
     * Request code for the camera capture intent; onActivityResult matches it to start the crop
     * step on the captured image.
     */
    private static final int REQUEST_CODE_CAMERA = 100;
    /**
     * Request code for the combined storage and camera permission request;
     * onRequestPermissionsResult matches it before it starts the capture.
     */
    private static final int MY_PERMISSIONS_REQUEST_CODE = 200;
    /**
     * Matches digits only. Callers also check length, so the pattern only needs to reject any
     * other character.
     */
    private static final Pattern NUMBER_PATTERN = Pattern.compile("\\d+");

    /**
     * Office level codes. setSpinnerVisibility compares the server's office level id against them,
     * and the same code is passed down to each list builder to decide which fetch a selection
     * triggers next. CODE_DEFAULT hides every area row, and with it a selection is stored without
     * any further fetch.
     */
    private static final int CODE_DEFAULT = 0;
    private static final int CODE_STATE = 1;//राज्य
    private static final int CODE_DIVISION = 2;//संभाग
    private static final int CODE_DISTRICT = 3;//जिला
    private static final int CODE_SUB_DIVISION = 4;//अनुभाग
    private static final int CODE_TEHSIL = 5;//तहसील
    private static final int CODE_RI_CIRCLE = 6;//राजस्व वृत्त
    private static final int CODE_HALKA = 7;//पटवारी हल्का
    private static final int CODE_BLOCK = 8;//विकास खण्ड

    /**
     * Views bound by ButterKnife in onCreate. They stay null until ButterKnife.bind has run, so
     * every method that touches them must run after that call.
     */
    @BindView(R.id.ib_profile_photo)
    ImageButton ibProfilePhoto;
    @BindView(R.id.sp_dept)
    Spinner spDept;
    @BindView(R.id.sp_office_level)
    Spinner spOfficeLevel;
    @BindView(R.id.sp_office)
    Spinner spOffice;
    @BindView(R.id.designation_spinner)
    Spinner designationSpinner;
    @BindView(R.id.et_cug_mobile)
    EditText etCUGMobile;
    @BindView(R.id.et_official_email)
    EditText etOfficialEmail;
    @BindView(R.id.et_employee_id)
    EditText etEmpId;
    @BindView(R.id.fullname_et)
    EditText edtName;
    @BindView(R.id.edt_office_name)
    EditText edtOfficeName;
    @BindView(R.id.mobile_no_et)
    EditText txtMobile;
    @BindView(R.id.edt_email)
    EditText edtemail;
    @BindView(R.id.user_type_spinner)
    Spinner authSpinner;

    /**
     * Each lay* layout wraps one area spinner. setSpinnerVisibility shows or hides them, and
     * onClick validates an area only when its layout is VISIBLE, so hidden rows may keep their
     * placeholder ids.
     */
    @BindView(R.id.lay_division)
    LinearLayout layDivision;
    @BindView(R.id.sp_division)
    Spinner spDivision;
    @BindView(R.id.lay_district)
    LinearLayout layDistrict;
    @BindView(R.id.district_spinner)
    Spinner districtSpinner;
    @BindView(R.id.lay_sub_division)
    LinearLayout laySubDivision;
    @BindView(R.id.sp_sub_division)
    Spinner spSubDivision;
    @BindView(R.id.lay_tehsil)
    LinearLayout layTehsil;
    @BindView(R.id.tehsil_spinner)
    Spinner tehsilSpinner;
    @BindView(R.id.lay_block)
    LinearLayout layBlock;
    @BindView(R.id.sp_block)
    Spinner spBlock;
    @BindView(R.id.lay_ricircle)
    LinearLayout layRICircle;
    @BindView(R.id.sp_ricircle)
    Spinner spRICircle;
    /**
     * The halka row has no spinner. Halkas are picked in a multi-choice dialog; their names are
     * shown in txtHalkas and their numbers in txtHalkasCode.
     */
    @BindView(R.id.lay_halka)
    LinearLayout layHalka;

    @BindView(R.id.btn_register)
    Button btnRegister;
    @BindView(R.id.txt_halkas)
    TextView txtHalkas;
    /**
     * Holds the comma-joined halka numbers. onClick reads this text into strHalkaCode, so the
     * text, not the list, decides what is submitted.
     */
    @BindView(R.id.txt_halkas_code)
    TextView txtHalkasCode;
    @BindView(R.id.linear_no_halka)
    LinearLayout linearNoHalka;

    @BindView(R.id.linear_designation)
    LinearLayout linearDesignation;
    @BindView(R.id.village_spinner)
    Spinner villageSpinner;
    @BindView(R.id.linear_auth_level)
    LinearLayout linearAuthLevel;

    /**
     * Used after a "109" registration response, in showLocalAlert, to store the registration row
     * on the device.
     */
    private DatabaseHelper databaseHelper;

    /**
     * Server lists that back the spinners. Each adapter puts a prompt at position 0, so spinner
     * position p maps to list index p - 1. Every handler ignores position 0 before it reads a
     * list, and each list is replaced only by a successful, non-empty response.
     */
    private ArrayList<DepartmentDto.DepartmentData> deptList = new ArrayList<>();
    private ArrayList<OfficeLevel> officeLevelList = new ArrayList<>();
    private ArrayList<Office> officeList = new ArrayList<>();
    private ArrayList<Designation> designationList = new ArrayList<>();
    private ArrayList<Division> divisionList = new ArrayList<>();
    private ArrayList<SubDivision> subDivisionList = new ArrayList<>();
    private ArrayList<District> districtList = new ArrayList<>();
    private ArrayList<Tehsil> tehsilList = new ArrayList<>();
    private ArrayList<Block> blockList = new ArrayList<>();
    private ArrayList<Ri> riList = new ArrayList<>();
    private ArrayList<Halka> halkaList = new ArrayList<>();

    //Data
    private String strFullName = "";
    private String strMobile = "";
    private String strEmail = "";
    private String strOfficialEmail = "";
    private String strUserType = "";

    /**
     * Ids start as zero-filled placeholders ("0", "00", "0000", "00000"). They are reset to the
     * same values whenever a parent selection changes, so a level that was never chosen is sent
     * with its placeholder. For example, with the district office level, strTehsilId stays "00" in
     * the submitted record.
     */
    private String strUserTypeId = "0";
    private String strDistrict = "";
    private String strDistrictId = "00";
    private String strTehsil = "";
    private String strTehsilId = "00";
    private String strHalka = "";
    private String strVillage = "";
    private String strDepartmentId = "0";
    private String strDesignation = "0";
    /**
     * Both IMEI fields are filled when the register button is pressed, from
     * Utility.getIMEINumbers; they stay "" if that list is empty.
     */
    private String strImei1 = "";
    private String strImei2 = "";
    /**
     * Set once in onCreate by displayFirebaseRegId; it stays "" if that call throws.
     */
    private String strGcmToken = "";
    /**
     * These two are private and not reassigned anywhere in this class, so the record carries "N"
     * and "PATWARI" in their slots.
     */
    private String strActivationStatus = "N";
    private String strAuthoritylevel = "PATWARI";
    /**
     * "00000" marks that no halka was chosen; onClick rejects it when the halka row is visible.
     */
    private String strHalkaCode = "00000";

    private String strOfficeName = "";
    /**
     * strOfficeLevel holds the displayed level name (Hindi, with English as the fallback) and is
     * compared to detect a change of level; it is also the last slot of the record.
     * strOfficeLevelId holds the numeric code as text for the office and designation queries.
     */
    private String strOfficeLevel = "";
    private String strOfficeLevelId = "0";
    private String strDivision = "";
    private String strDivisionId = "00";
    private String strSubDivision = "";
    private String strSubDivisionId = "00";
    private String strRICircle = "";
    private String strRICircleId = "00";
    private String strOffice = "";
    private String strOfficeId = "0";
    private String strBlock = "";
    private String strBlockId = "0000";

    /**
     * Set from the cropped photo in onActivityResult. Without a photo it is still null, and the
     * string concatenation in webGetRegister writes the text null into its slot.
     */
    private String userImage;
    /**
     * Accepts 1 to 256 characters from the allowed set, then an @, then a label that starts with a
     * letter or digit, followed by one or more dot-separated labels of the same form.
     */
    public static final Pattern EMAIL_ADDRESS_PATTERN = Pattern.compile("[a-zA-Z0-9\\+\\.\\_\\%" +
            "\\-\\+]{1,256}\\@[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}(\\.[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25})+");
    /**
     * Content uri of the MediaStore row that the camera writes into; it is null until
     * selectImageFromCamera runs.
     */
    private Uri uri;

    /**
     * Sent as seasoninfo in the registration request. It is private and not reassigned in this
     * class, so it keeps its initial value.
     */
    private String currentSeason = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_new);
        // Must follow setContentView so that the bound ids resolve against the inflated layout.
        ButterKnife.bind(this);
        databaseHelper = new DatabaseHelper(this);
        Log.e("currentSeason", currentSeason);
        // Done before init so the token field is set before the form can be submitted.
        displayFirebaseRegId();
        init();
    }

    /**
     * Reads the token synchronously. FirebaseInstanceId.getToken can return null when no token has
     * been generated yet. Any exception is swallowed, which leaves the field at "".
     */
    private void displayFirebaseRegId() {
        try {
            strGcmToken = FirebaseInstanceId.getInstance().getToken();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills the mobile box from the USER_NAME extra; a missing extra shows as the text null,
     * because "" + null concatenates to that. The local strMobile shadows the field; the field
     * itself is read back from the text box on register. The department fetch is asynchronous, so
     * the set* calls below run first with empty lists. Each spinner then shows only its prompt,
     * and the area listeners are installed with CODE_DEFAULT.
     */
    private void init() {
        String strMobile = getIntent().getStringExtra("USER_NAME");
        txtMobile.setText("" + strMobile);
        txtMobile.setClickable(false);
        etOfficialEmail.setClickable(false);
        ibProfilePhoto.setOnClickListener(this);
        btnRegister.setOnClickListener(this);
        spDept.setOnItemSelectedListener(this);
        spOfficeLevel.setOnItemSelectedListener(this);
        spOffice.setOnItemSelectedListener(this);
        designationSpinner.setOnItemSelectedListener(this);
        spDivision.setOnItemSelectedListener(this);
        // Hides every area row, because no office level exists yet.
        setSpinnerVisibility(CODE_DEFAULT);
        webGetDepartmentList();
        setOfficeLevelList();
        setOfficeList();
        setDesignationList();
        setDivisionList();
        // With CODE_DEFAULT the installed listeners store a selection but trigger no fetch.
        // setSpinnerVisibility later refetches districts with the real code, which rebuilds the
        // adapter and the listener together.
        setSubDivisionList(CODE_DEFAULT);
        setDistrictList(CODE_DEFAULT);
        setTehsilList(CODE_DEFAULT);
        setBlockList(CODE_DEFAULT);
        setRiList(CODE_DEFAULT);
    }

    /**
     * The photo button requests both permissions if either one is missing, then returns; the
     * capture resumes from onRequestPermissionsResult. The register button runs one else-if chain,
     * so only the first failing rule shows a toast. The request is sent only when every check
     * passes and a network is connected.
     */
    @Override
    public void onClick(View v) {
        // BaseActivity's click handling runs first for every view, before the checks for the two
        // buttons here.
        super.onClick(v);
        if (v.equals(ibProfilePhoto)) {
            try {
                if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED ||
                        ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    String[] permissionArray = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.CAMERA};
                    ActivityCompat.requestPermissions(this, permissionArray, MY_PERMISSIONS_REQUEST_CODE);
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            selectImageFromCamera();
        } else if (v.equals(btnRegister)) {
            Utility mUtility = new Utility();
            ArrayList<String> imeiList = mUtility.getIMEINumbers(DepartmentUserProfile.this);
            // The second IMEI field takes the list's second entry, or the first when there is only
            // one. If the list is empty, both keep their "" default.
            if (!imeiList.isEmpty()) {
                strImei1 = imeiList.get(0);
                strImei2 = imeiList.size() > 1 ? imeiList.get(1) : imeiList.get(0);
            }
            strFullName = edtName.getText().toString();
            strMobile = txtMobile.getText().toString();
            strHalkaCode = txtHalkasCode.getText().toString();
            // Empty halka text falls back to the "00000" placeholder, so the record slot is never
            // blank and the halka check below treats the value as not chosen.
            if ("".equals(strHalkaCode)) {
                strHalkaCode = "00000";
            }
            strOfficeName = edtOfficeName.getText().toString();
            strEmail = edtemail.getText().toString();
            strOfficialEmail = etOfficialEmail.getText().toString();
            Log.e("page data", strDistrict + "-" + strTehsil + "-" + strVillage + "-" + strDepartmentId + "-" + strDesignation + "-" + strUserType + "-" + strAuthoritylevel + "-" + strHalkaCode);
            // The checks follow the form from top to bottom. Area checks apply only to rows that
            // are currently VISIBLE, so the levels a given office level does not use are never
            // required.
            if (!isValidSelection(spOfficeLevel, strOfficeLevel)) {
                showToast(getString(R.string.val_office_level));
                return;
            } else if (layDivision.getVisibility() == View.VISIBLE && !isValidSelection(spDivision, strDivision)) {
                showToast(getString(R.string.val_division));
                return;
            } else if (layDistrict.getVisibility() == View.VISIBLE && !isValidSelection(districtSpinner, strDistrict)) {
                showToast(getString(R.string.val_district));
                return;
            } else if (laySubDivision.getVisibility() == View.VISIBLE && !isValidSelection(spSubDivision, strSubDivision)) {
                showToast(getString(R.string.val_sub_division));
                return;
            } else if (layTehsil.getVisibility() == View.VISIBLE && !isValidSelection(tehsilSpinner, strTehsil)) {
                showToast(getString(R.string.val_tehsil));
                return;
            } else if (layRICircle.getVisibility() == View.VISIBLE && !isValidSelection(spRICircle, strRICircle)) {
                showToast(getString(R.string.val_ricircle));
                return;
            } else if (layHalka.getVisibility() == View.VISIBLE && (!isValidInput(strHalkaCode) || "00000".equals(strHalkaCode))) {
                showToast(getString(R.string.val_halka));
                return;
            } else if (!isValidSelection(spOffice, strOffice)) {
                showToast(getString(R.string.val_office));
                return;
            } else if (!isValidSelection(designationSpinner, strUserType)) {
                showToast(getString(R.string.val_designation));
                return;
            } else if (!isValidInput(etEmpId.getText().toString())) {
                showToast(getString(R.string.val_emp_id));
                return;
            } else if (!isValidInput(strFullName)) {
                showToast(getString(R.string.val_name));
                return;
            } else if (!isValidInput(etCUGMobile.getText().toString())) {
                showToast(getString(R.string.val_cug_mobile));
                return;
            } else if (!(isNumber(etCUGMobile.getText().toString()) && etCUGMobile.getText().toString().length() == 10)) {
                showToast(getResources().getString(R.string.err_msg_mobile_length));
                return;
            } else if (isValidInput(strMobile) && !(isNumber(strMobile) && strMobile.length() == 10)) {
                showToast(getString(R.string.err_msg_mobile_length));
                return;
            } else if (isValidInput(strEmail) && !isValidEmail(strEmail)) {
                showToast(getString(R.string.val_email));
                return;
            } else if (isValidInput(strOfficialEmail) && !isValidEmail(strOfficialEmail)) {
                showToast(getString(R.string.val_email));
                return;
            } else if (isNetworkAvailable()) {
                webGetRegister();
            } else {
                showAlert(this, "पंजीकरण हेतु कृपया मोबाइल का इंटरनेट कनेक्शन जांचें", false);
            }
        }
    }

    /**
     * Shared handler for the spinners wired in init. A rebuilt adapter leaves its spinner on the
     * prompt at position 0, and every case ignores that position. Otherwise position - 1 indexes
     * the backing list.
     */
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        switch (adapterView.getId()) {
            case R.id.sp_dept:
                // Choosing a department only reloads the office levels; it does not reset any area
                // choice below.
                if (position != 0) {
                    strDepartmentId = deptList.get(position - 1).getDeptId();
                    webGetOfficeLevelList(strDepartmentId);
                }
                break;
            case R.id.sp_office_level:
                // Lower levels are cleared only when the displayed level name differs from the
                // stored one. Picking the same level again keeps the area choices, but
                // setSpinnerVisibility below still refetches.
                if (spOfficeLevel.getSelectedItemPosition() != 0) {
                    String selectedLevel = spOfficeLevel.getSelectedItem().toString();
                    if (!strOfficeLevel.equals(selectedLevel)) {
                        divisionList.clear();
                        setDivisionList();
                        strDivision = "";
                        strDivisionId = "00";
                        districtList.clear();
                        setDistrictList(CODE_DEFAULT);
                        strDistrict = "";
                        strDistrictId = "00";
                        subDivisionList.clear();
                        setSubDivisionList(CODE_DEFAULT);
                        strSubDivision = "";
                        strSubDivisionId = "00";
                        tehsilList.clear();
                        setTehsilList(CODE_DEFAULT);
                        strTehsil = "";
                        strTehsilId = "00";
                        riList.clear();
                        setRiList(CODE_DEFAULT);
                        strRICircle = "";
                        strRICircleId = "00";
                        halkaList.clear();
                        txtHalkas.setText("");
                        txtHalkasCode.setText("");
                        strHalka = "";
                        strHalkaCode = "00000";
                        blockList.clear();
                        setBlockList(CODE_DEFAULT);
                        strBlock = "";
                        strBlockId = "0000";
                        designationList.clear();
                        setDesignationList();
                        strUserType = "";
                        strUserTypeId = "0";
                        officeList.clear();
                        setOfficeList();
                        strOffice = "";
                        strOfficeId = "0";
                    }
                    strOfficeLevel = spOfficeLevel.getSelectedItem().toString();
                    // The server's level id is used directly as a CODE_* value. For example, id 5
                    // shows the district and tehsil rows and fetches districts with CODE_TEHSIL.
                    int levelCode = officeLevelList.get(position - 1).getOfficeLevelID();
                    strOfficeLevelId = Integer.toString(levelCode);
                    // This must follow the assignment of strOfficeLevelId, because the CODE_STATE
                    // branch sends that field in its office query.
                    setSpinnerVisibility(levelCode);
                } else {
                    // Returning to the prompt hides the rows but keeps the stored strings.
                    // isValidSelection still fails, because the spinner position is 0.
                    setSpinnerVisibility(CODE_DEFAULT);
                }
                break;
            // Division reset works like the office-level reset: a different division name clears
            // every lower list, then offices are fetched for the division alone.
            case R.id.sp_division:
                if (spDivision.getSelectedItemPosition() != 0) {
                    String selectedLevel = spDivision.getSelectedItem().toString();
                    if (!strDivision.equals(selectedLevel)) {
                        districtList.clear();
                        setDistrictList(CODE_DEFAULT);
                        strDistrict = "";
                        strDistrictId = "00";
                        subDivisionList.clear();
                        setSubDivisionList(CODE_DEFAULT);
                        strSubDivision = "";
                        strSubDivisionId = "00";
                        tehsilList.clear();
                        setTehsilList(CODE_DEFAULT);
                        strTehsil = "";
                        strTehsilId = "00";
                        blockList.clear();
                        setBlockList(CODE_DEFAULT);
                        strBlock = "";
                        strBlockId = "0000";
                        riList.clear();
                        setRiList(CODE_DEFAULT);
                        strRICircle = "";
                        strRICircleId = "00";
                        halkaList.clear();
                        txtHalkas.setText("");
                        txtHalkasCode.setText("");
                        strHalka = "";
                        strHalkaCode = "00000";
                        designationList.clear();
                        setDesignationList();
                        strUserType = "";
                        strUserTypeId = "0";
                        officeList.clear();
                        setOfficeList();
                        strOffice = "";
                        strOfficeId = "0";
                    }
                    strDivision = spDivision.getSelectedItem().toString();
                    strDivisionId = divisionList.get(position - 1).getDivisionCode();
                    // The office query takes eight positional arguments: level, division,
                    // district, sub-division, tehsil, RI circle, halka and department. Levels not
                    // used by the current office level are sent as "".
                    webGetOfficeList(strOfficeLevelId, strDivisionId, "", "", "", "", "", strDepartmentId);
                }
                break;
            // Only stores the choice: strUserType keeps the display name, which is checked on
            // register, and strUserTypeId keeps the numeric id sent in the record.
            case R.id.designation_spinner:
                if (designationSpinner.getSelectedItemPosition() != 0) {
                    strUserType = designationSpinner.getSelectedItem().toString();
                    strUserTypeId = Integer.toString(designationList.get(position - 1).getDesignationID());
                }
                break;
            case R.id.sp_office:
                if (spOffice.getSelectedItemPosition() != 0) {
                    strOffice = spOffice.getSelectedItem().toString();
                    strOfficeId = Integer.toString(officeList.get(position - 1).getOfficeMasterId());
                }
                break;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    /**
     * Each case shows the rows on the path down to the chosen level and starts that path's first
     * fetch. For example, CODE_HALKA shows district, tehsil, RI circle and halka, and fetches
     * districts with CODE_HALKA; that chain runs district, then tehsil, then RI circle, then the
     * halka dialog, then offices. Division is reached without districts, and CODE_STATE fetches
     * offices at once.
     */
    private void setSpinnerVisibility(int code) {
        switch (code) {
            case CODE_STATE:
                layDivision.setVisibility(View.GONE);
                layDistrict.setVisibility(View.GONE);
                laySubDivision.setVisibility(View.GONE);
                layTehsil.setVisibility(View.GONE);
                layBlock.setVisibility(View.GONE);
                layRICircle.setVisibility(View.GONE);
                layHalka.setVisibility(View.GONE);
                // State-level offices need no area, so only the level and the department are sent.
                webGetOfficeList(strOfficeLevelId, "", "", "", "", "", "", strDepartmentId);
                break;

            case CODE_DIVISION:
                layDivision.setVisibility(View.VISIBLE);
                layDistrict.setVisibility(View.GONE);
                laySubDivision.setVisibility(View.GONE);
                layTehsil.setVisibility(View.GONE);
                layBlock.setVisibility(View.GONE);
                layRICircle.setVisibility(View.GONE);
                layHalka.setVisibility(View.GONE);
                webGetDivisionList();
                break;

            case CODE_DISTRICT:
                layDivision.setVisibility(View.GONE);
                layDistrict.setVisibility(View.VISIBLE);
                laySubDivision.setVisibility(View.GONE);
                layTehsil.setVisibility(View.GONE);
                layBlock.setVisibility(View.GONE);
                layRICircle.setVisibility(View.GONE);
                layHalka.setVisibility(View.GONE);
                webGetDistrictList(CODE_DISTRICT);
                break;

            // The district row is shown as well, because sub-divisions are fetched per district.
            case CODE_SUB_DIVISION:
                layDivision.setVisibility(View.GONE);
                layDistrict.setVisibility(View.VISIBLE);
                laySubDivision.setVisibility(View.VISIBLE);
                layTehsil.setVisibility(View.GONE);
                layBlock.setVisibility(View.GONE);
                layRICircle.setVisibility(View.GONE);
                layHalka.setVisibility(View.GONE);
                webGetDistrictList(CODE_SUB_DIVISION);
                break;

            case CODE_TEHSIL:
                layDivision.setVisibility(View.GONE);
                layDistrict.setVisibility(View.VISIBLE);
                laySubDivision.setVisibility(View.GONE);
                layTehsil.setVisibility(View.VISIBLE);
                layBlock.setVisibility(View.GONE);
                layRICircle.setVisibility(View.GONE);
                layHalka.setVisibility(View.GONE);
                webGetDistrictList(CODE_TEHSIL);
                break;

            case CODE_RI_CIRCLE:
                layDivision.setVisibility(View.GONE);
                layDistrict.setVisibility(View.VISIBLE);
                laySubDivision.setVisibility(View.GONE);
                layTehsil.setVisibility(View.VISIBLE);
                layBlock.setVisibility(View.GONE);
                layRICircle.setVisibility(View.VISIBLE);
                layHalka.setVisibility(View.GONE);
                webGetDistrictList(CODE_RI_CIRCLE);
                break;

            case CODE_HALKA:
                layDivision.setVisibility(View.GONE);
                layDistrict.setVisibility(View.VISIBLE);
                laySubDivision.setVisibility(View.GONE);
                layTehsil.setVisibility(View.VISIBLE);
                layBlock.setVisibility(View.GONE);
                layRICircle.setVisibility(View.VISIBLE);
                layHalka.setVisibility(View.VISIBLE);
                webGetDistrictList(CODE_HALKA);
                break;

            case CODE_BLOCK:
                layDivision.setVisibility(View.GONE);
                layDistrict.setVisibility(View.VISIBLE);
                laySubDivision.setVisibility(View.GONE);
                layTehsil.setVisibility(View.GONE);
                layBlock.setVisibility(View.VISIBLE);
                layRICircle.setVisibility(View.GONE);
                layHalka.setVisibility(View.GONE);
                webGetDistrictList(CODE_BLOCK);
                break;

            // Covers CODE_DEFAULT and any level id outside 1 to 8. No fetch starts, so the office
            // list stays empty and the office check on register fails.
            default:
                layDivision.setVisibility(View.GONE);
                layDistrict.setVisibility(View.GONE);
                laySubDivision.setVisibility(View.GONE);
                layTehsil.setVisibility(View.GONE);
                layBlock.setVisibility(View.GONE);
                layRICircle.setVisibility(View.GONE);
                layHalka.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Rebuilds the department spinner with the prompt at position 0 followed by one entry per
     * department, in list order.
     */
    private void setDepartmentList() {
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item);
        arrayAdapter.add(getString(R.string.choose_department));
        for (int i = 0; i < deptList.size(); i++) {
            // addAll with a single name adds one entry, the same as add.
            arrayAdapter.addAll(deptList.get(i).getDeptNameH());
        }

        spDept.setAdapter(arrayAdapter);
    }

    /**
     * Each label uses the Hindi name and falls back to the English name when the Hindi name is
     * null or empty; every list builder here follows the same rule.
     */
    private void setOfficeLevelList() {
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item);
        arrayAdapter.add(getString(R.string.choose_office_level));
        for (int i = 0; i < officeLevelList.size(); i++) {
            String hindiText;
            if (officeLevelList.get(i).getOfficeLevelNameHindi() == null || "".equals(officeLevelList.get(i).getOfficeLevelNameHindi())) {
                hindiText = officeLevelList.get(i).getOfficeLevelNameEnglish();
            } else {
                hindiText = officeLevelList.get(i).getOfficeLevelNameHindi();
            }
            arrayAdapter.add(hindiText);
        }

        // A new adapter drops the previous selection, so the spinner shows its prompt again until
        // the user picks a level.
        spOfficeLevel.setAdapter(arrayAdapter);
    }

    private void setOfficeList() {
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item);
        arrayAdapter.add(getString(R.string.choose_office));
        for (int i = 0; i < officeList.size(); i++) {
            String hindiText;
            if (officeList.get(i).getOfficeNameHindi() == null || "".equals(officeList.get(i).getOfficeNameHindi())) {
                hindiText = officeList.get(i).getOfficeNameEnglish();
            } else {
                hindiText = String.valueOf(officeList.get(i).getOfficeNameHindi());
            }
            arrayAdapter.add(hindiText);
        }

        spOffice.setAdapter(arrayAdapter);
    }

    private void setDesignationList() {
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item);
        arrayAdapter.add(getString(R.string.choose_designation));
        for (int i = 0; i < designationList.size(); i++) {
            String hindiText;
            if (designationList.get(i).getDesignationNameHindi() == null || "".equals(designationList.get(i).getDesignationNameHindi())) {
                hindiText = designationList.get(i).getDesignationNameEnglish();
            } else {
                hindiText = String.valueOf(designationList.get(i).getDesignationNameHindi());
            }
            arrayAdapter.add(hindiText);
        }

        designationSpinner.setAdapter(arrayAdapter);
    }

    /**
     * The code parameter is captured by the listener, so what a district choice fetches next
     * depends on the code in force when this adapter was built. Sub-division levels fetch
     * sub-divisions; tehsil, RI and halka levels fetch tehsils; the district level fetches
     * offices; the block level fetches blocks. With CODE_DEFAULT the choice is only stored.
     */
    private void setDistrictList(final int code) {
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item);
        arrayAdapter.add("जिला चुनें");
        for (int i = 0; i < districtList.size(); i++) {
            String hindiText;
            if (districtList.get(i).getDistNameH() == null || "".equals(districtList.get(i).getDistNameH())) {
                hindiText = districtList.get(i).getDistNameE();
            } else {
                hindiText = districtList.get(i).getDistNameH();
            }
            arrayAdapter.add(hindiText);
        }

        districtSpinner.setAdapter(arrayAdapter);
        // District selected listener
        districtSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (districtSpinner.getSelectedItemPosition() != 0) {
                    String selectedDistrict = districtSpinner.getSelectedItem().toString();
                    // A different district name clears every level below it, plus the designation
                    // and office lists, so no choice from the old district can be submitted.
                    if (!strDistrict.equals(selectedDistrict)) {
                        // 1. Sub division list clear
                        subDivisionList.clear();
                        setSubDivisionList(CODE_DEFAULT);
                        strSubDivision = "";
                        strSubDivisionId = "00";
                        // 2. Tehsil list clear
                        tehsilList.clear();
                        setTehsilList(CODE_DEFAULT);
                        strTehsil = "";
                        strTehsilId = "00";
                        // 3. Block List Clear
                        blockList.clear();
                        setBlockList(CODE_DEFAULT);
                        strBlock = "";
                        strBlockId = "0000";
                        // 4. RI List Clear
                        riList.clear();
                        setRiList(CODE_DEFAULT);
                        strRICircle = "";
                        strRICircleId = "00";
                        //5. Patwari Halka list clear
                        halkaList.clear();
                        txtHalkas.setText("");
                        txtHalkasCode.setText("");
                        strHalka = "";
                        strHalkaCode = "00000";
                        // 6. Designation list clear
                        designationList.clear();
                        setDesignationList();
                        strUserType = "";
                        strUserTypeId = "0";
                        // 7. Office List Clear
                        officeList.clear();
                        setOfficeList();
                        strOffice = "";
                        strOfficeId = "0";
                    }
                    strDistrict = districtSpinner.getSelectedItem().toString();
                    // position - 1 skips the prompt row, for example position 3 maps to
                    // districtList index 2.
                    strDistrictId = districtList.get(position - 1).getDistCode();
                    switch (code) {
                        case CODE_SUB_DIVISION:
                            webGetSubDivisionList(code, strDistrictId);
                            break;
                        case CODE_TEHSIL:
                        case CODE_RI_CIRCLE:
                        case CODE_HALKA:
                            webGetTehsilList(code, strDistrictId);
                            break;
                        case CODE_DISTRICT:
                            // Get office list...
                            webGetOfficeList(strOfficeLevelId, "", strDistrictId, "", "", "", "", strDepartmentId);
                            break;
                        case CODE_BLOCK:
                            // Block code
                            webGetblockList(code, strDistrictId);
                            break;
                    }
                }
            }


            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    private void setDivisionList() {
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item);
        arrayAdapter.add(getString(R.string.choose_division));
        for (int i = 0; i < divisionList.size(); i++) {
            String hindiText;
            if (divisionList.get(i).getDivisionNameH() == null || "".equals(divisionList.get(i).getDivisionNameH())) {
                hindiText = divisionList.get(i).getDivisionNameE();
            } else {
                hindiText = divisionList.get(i).getDivisionNameH();
            }
            arrayAdapter.add(hindiText);
        }

        spDivision.setAdapter(arrayAdapter);
    }

    /**
     * Only the sub-division office level leads further: its office query sends the district and
     * sub-division ids. Any other code just stores the choice.
     */
    private void setSubDivisionList(final int code) {
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item);
        arrayAdapter.add("अनुभाग चुनें");
        for (int i = 0; i < subDivisionList.size(); i++) {
            String hindiText;
            if (subDivisionList.get(i).getSubDivisionNameH() == null || "".equals(subDivisionList.get(i).getSubDivisionNameH())) {
                hindiText = subDivisionList.get(i).getSubDivisionNameE();
            } else {
                hindiText = subDivisionList.get(i).getSubDivisionNameH();
            }
            arrayAdapter.add(hindiText);
        }

        spSubDivision.setAdapter(arrayAdapter);
        // Sub division selected listener
        spSubDivision.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (spSubDivision.getSelectedItemPosition() != 0) {
                    String selectedValue = spSubDivision.getSelectedItem().toString();
                    // A changed sub-division clears the tehsil, RI circle, halka, designation and
                    // office choices; block choices are left as they are.
                    if (!strSubDivision.equals(selectedValue)) {
                        // 1. Tehsil list clear
                        tehsilList.clear();
                        setTehsilList(CODE_DEFAULT);
                        strTehsil = "";
                        strTehsilId = "00";
                        // 2. RI circle list clear
                        riList.clear();
                        setRiList(CODE_DEFAULT);
                        strRICircle = "";
                        strRICircleId = "00";
                        // 3 Halka list clear
                        halkaList.clear();
                        txtHalkas.setText("");
                        txtHalkasCode.setText("");
                        strHalka = "";
                        strHalkaCode = "00000";
                        // 4 Designation clear
                        designationList.clear();
                        setDesignationList();
                        strUserType = "";
                        strUserTypeId = "0";
                        // 5. Office List Clear
                        officeList.clear();
                        setOfficeList();
                        strOffice = "";
                        strOfficeId = "0";

                    }
                    strSubDivision = spSubDivision.getSelectedItem().toString();
                    strSubDivisionId = subDivisionList.get(position - 1).getSubDivisionCode();

                    switch (code) {
                        case CODE_SUB_DIVISION:
                            webGetOfficeList(strOfficeLevelId, "", strDistrictId, strSubDivisionId, "", "", "", strDepartmentId);
                            break;
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * At the tehsil level, offices are fetched by district and tehsil. At the RI circle and halka
     * levels, RI circles are fetched for the district and tehsil.
     */
    private void setTehsilList(final int code) {
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item);
        arrayAdapter.add("तहसील चुनें");
        for (int i = 0; i < tehsilList.size(); i++) {
            String hindiText;
            if (tehsilList.get(i).getTehNameH() == null || "".equals(tehsilList.get(i).getTehNameH())) {
                hindiText = tehsilList.get(i).getTehNameE();
            } else {
                hindiText = tehsilList.get(i).getTehNameH();
            }
            arrayAdapter.add(hindiText);
        }

        tehsilSpinner.setAdapter(arrayAdapter);
        // Tehsil selected listener
        tehsilSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (tehsilSpinner.getSelectedItemPosition() != 0) {
                    String selectedValue = tehsilSpinner.getSelectedItem().toString();
                    // A changed tehsil clears the RI circle, halka, designation and office
                    // choices, because each of them depends on the tehsil.
                    if (!strTehsil.equals(selectedValue)) {
                        // 1 RI circle clear
                        riList.clear();
                        setRiList(CODE_DEFAULT);
                        strRICircle = "";
                        strRICircleId = "00";
                        // 2 Halka clear
                        halkaList.clear();
                        txtHalkas.setText("");
                        txtHalkasCode.setText("");
                        strHalka = "";
                        strHalkaCode = "00000";
                        // 3 Designation clear
                        designationList.clear();
                        setDesignationList();
                        strUserType = "";
                        strUserTypeId = "0";
                        // 4. Office list
                        officeList.clear();
                        setOfficeList();
                        strOffice = "";
                        strOfficeId = "0";
                    }

                    strTehsil = tehsilSpinner.getSelectedItem().toString();
                    strTehsilId = tehsilList.get(position - 1).getTehCode();

                    switch (code) {
                        case CODE_TEHSIL:
                            webGetOfficeList(strOfficeLevelId, "", strDistrictId, "", strTehsilId, "", "", strDepartmentId);
                            break;
                        case CODE_RI_CIRCLE:
                        case CODE_HALKA:
                            webGetRiList(code, strDistrictId, strTehsilId);
                            break;
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * The block choice stores its name and LGD code. At the block level the office query sends
     * only the district id; the block id goes only into the register record.
     */
    private void setBlockList(final int code) {
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item);
        arrayAdapter.add("विकास खण्ड चुनें");
        for (int i = 0; i < blockList.size(); i++) {
            String hindiText;
            if (blockList.get(i).getBlockHindiName() == null || "".equals(blockList.get(i).getBlockHindiName())) {
                hindiText = blockList.get(i).getBlockEnglishName();
            } else {
                hindiText = blockList.get(i).getBlockHindiName();
            }
            arrayAdapter.add(hindiText);
        }

        spBlock.setAdapter(arrayAdapter);
        // Block selected listener
        spBlock.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (spBlock.getSelectedItemPosition() != 0) {
                    String selectedValue = spBlock.getSelectedItem().toString();
                    if (!strBlock.equals(selectedValue)) {
                    }

                    strBlock = spBlock.getSelectedItem().toString();
                    // The block id comes from the LGD code, not from a block name.
                    strBlockId = blockList.get(position - 1).getBlockLGDCode();

                    switch (code) {
                        case CODE_BLOCK:
                            webGetOfficeList(strOfficeLevelId, "", strDistrictId, "", "", "", "", strDepartmentId);
                            break;
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * At the RI circle level, offices are fetched by district, tehsil and RI circle. At the halka
     * level, halkas are fetched, and their response opens the selection dialog.
     */
    private void setRiList(final int code) {
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item);
        arrayAdapter.add("राजस्व वृत्त चुनें");
        for (int i = 0; i < riList.size(); i++) {
            String hindiText;
            if (riList.get(i).getRICircleNameH() == null || "".equals(riList.get(i).getRICircleNameH())) {
                hindiText = riList.get(i).getRICircleNameE();
            } else {
                hindiText = riList.get(i).getRICircleNameH();
            }
            arrayAdapter.add(hindiText);

        }

        spRICircle.setAdapter(arrayAdapter);
        // RI circle selected listener
        spRICircle.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                if (spRICircle.getSelectedItemPosition() != 0) {
                    String selectedValue = spRICircle.getSelectedItem().toString();
                    // A changed RI circle clears the halka text, the designation list and the
                    // office list, which were chosen under the previous circle.
                    if (!strRICircle.equals(selectedValue)) {
                        // 1 Halka clear
                        halkaList.clear();
                        txtHalkas.setText("");
                        txtHalkasCode.setText("");
                        strHalka = "";
                        strHalkaCode = "00000";
                        // 2 Designation clear
                        designationList.clear();
                        setDesignationList();
                        strUserType = "";
                        strUserTypeId = "0";
                        // 3. Office list
                        officeList.clear();
                        setOfficeList();
                        strOffice = "";
                        strOfficeId = "0";

                    }

                    strRICircle = spRICircle.getSelectedItem().toString();
                    strRICircleId = riList.get(position - 1).getRICircleCode();

                    switch (code) {
                        case CODE_RI_CIRCLE:
                            webGetOfficeList(strOfficeLevelId, "", strDistrictId, "", strTehsilId, strRICircleId, "", strDepartmentId);
                            break;
                        case CODE_HALKA:
                            webGetHalkaList(code, strDistrictId, strTehsilId, strRICircleId);
                            break;
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }

        });
    }

    /**
     * Builds a non-cancelable multi-choice dialog from halkaList. Labels use the Hindi name with
     * the English fallback, and checPos has one flag per halka, so index i refers to the same
     * halka in both.
     */
    private void setHalkaList(int code) {
        List<String> stringList = new ArrayList<>();

        for (int i = 0; i < halkaList.size(); i++) {
            Halka mHalka = halkaList.get(i);
            String hindiText;
            if (mHalka.getHalkaNameH() == null || "".equals(mHalka.getHalkaNameH())) {
                hindiText = mHalka.getHalkaNameE();
            } else {
                hindiText = mHalka.getHalkaNameH();
            }
            stringList.add(hindiText);
        }
        CharSequence[] halkas = stringList.toArray(new CharSequence[stringList.size()]);

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        final boolean[] checPos = new boolean[halkaList.size()];
        // Fill check position array...
        for (int i = 0; i < halkaList.size(); i++)
            checPos[i] = false;

        builder.setMultiChoiceItems(halkas, checPos, new DialogInterface.OnMultiChoiceClickListener() {
            // indexSelected is the halka's index in halkaList, because the dialog items were built
            // in list order.
            public void onClick(DialogInterface dialog, int indexSelected, boolean isChecked) {
                // Remember the checked state of the item
                checPos[indexSelected] = isChecked;

                String selectedName = halkaList.get(indexSelected).getHalkaNameH();
                String selectedCode = halkaList.get(indexSelected).getHalkaNumber();
            }
        });

        builder.setCancelable(false);
        builder.setTitle("पटवारी हल्का चुने");
        builder.setPositiveButton("चुने", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Each checked halka's name and number are appended, with a trailing comma, to the
                // text already shown; then one trailing comma is stripped. For example, checking
                // numbers 101 and 105 gives "101,105," and then "101,105". If nothing is checked,
                // the code text stays empty.
                int count = checPos.length;
                for (int i = 0; i < count; i++) {
                    if (checPos[i]) {
                        String hindiText;
                        hindiText = halkaList.get(i).getHalkaNameH();
                        txtHalkas.setText(txtHalkas.getText() + hindiText + ",");
                        txtHalkasCode.setText(txtHalkasCode.getText() + halkaList.get(i).getHalkaNumber() + ",");
                    }
                }

                // strHalkaCode is read before the trim, but onClick reads the trimmed box text
                // again, so the trimmed value is what is submitted.
                strHalkaCode = txtHalkasCode.getText().toString();
                String trimmedCodes = strHalkaCode.replaceAll(",$", "");
                txtHalkasCode.setText("");
                txtHalkasCode.setText(trimmedCodes);

                String halkaNames = txtHalkas.getText().toString();
                halkaNames = halkaNames.replaceAll(",$", "");
                txtHalkas.setText("");
                txtHalkas.setText(halkaNames);

                // Hides the layout that is shown while no halka has been chosen.
                linearNoHalka.setVisibility(View.GONE);
                // Sends all chosen halka numbers as one comma-joined string in the halka slot of
                // the office query.
                webGetOfficeList(strOfficeLevelId, "", strDistrictId, "", strTehsilId, strRICircleId, strHalkaCode, strDepartmentId);
            }
        });
        // Dismisses without changing the halka text and without fetching offices.
        builder.setNegativeButton("हटाएँ", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        // Create the alert dialog
        AlertDialog dialog = builder.create();

        // Show the alert dialog
        dialog.show();
    }

    //Web Implementation started
    private void webGetDepartmentList() {
        // Replaces the departments and rebuilds the spinner only on a successful, non-empty
        // response; otherwise a toast appears and the old list remains. Retrofit delivers these
        // callbacks on the main thread, so the views can be updated directly.
        RestClient mewRestClient = new RestClient(getApplicationContext());
        Call<DepartmentDto> call = mewRestClient.getWebService().getDeptList();
        call.enqueue(new Callback<DepartmentDto>() {
            @Override
            public void onResponse(Call<DepartmentDto> call, Response<DepartmentDto> response) {
                dismissProgress();
                DepartmentDto departmentDto = response.body();
                if (departmentDto != null && departmentDto.getStatus() && departmentDto.getData().size() > 0) {
                    deptList.clear();
                    deptList.addAll(departmentDto.getData());
                    setDepartmentList();
                } else {
                    showToast("Department is not available.");
                }
            }

            @Override
            public void onFailure(Call<DepartmentDto> call, Throwable t) {
                dismissProgress();
                showToast("Error! " + t.toString());
            }
        });
    }

    /**
     * Starts a progress dialog that the callback closes. A successful response rebuilds the level
     * spinner, which returns it to its prompt.
     */
    private void webGetOfficeLevelList(String deptId) {
        showProgress();
        RestClient mewRestClient = new RestClient(getApplicationContext());
        Call<OfficeLevelResponse> call = mewRestClient.getWebService().getOfficeLevelList(deptId);
        call.enqueue(new Callback<OfficeLevelResponse>() {
            @Override
            public void onResponse(Call<OfficeLevelResponse> call, Response<OfficeLevelResponse> response) {
                dismissProgress();
                OfficeLevelResponse mOfficeLevelResponse = response.body();
                if (mOfficeLevelResponse != null && mOfficeLevelResponse.getStatus() && mOfficeLevelResponse.getOfficeLevelList().size() > 0) {
                    officeLevelList.clear();
                    officeLevelList.addAll(mOfficeLevelResponse.getOfficeLevelList());
                    setOfficeLevelList();
                } else {
                    showToast("Offive level is not available.");
                }
            }

            @Override
            public void onFailure(Call<OfficeLevelResponse> call, Throwable t) {
                dismissProgress();
                showToast("Error! " + t.toString());
            }
        });
    }

    /**
     * After any response, successful or not, designations for the current level are fetched, so
     * they arrive after the offices. A network failure ends the chain without a designation fetch.
     */
    private void webGetOfficeList(String pOfficeLevelCode, String pDivisionCode, String pDistcode, String pSubdivId, String pTehcode, String pRiId, String pHalkacode, String deptId) {
        showProgress();
        RestClient mewRestClient = new RestClient(getApplicationContext());
        Call<OfficeResponse> call = mewRestClient.getWebService().getOfficeList(pOfficeLevelCode, pDivisionCode, pDistcode, pSubdivId, pTehcode, pRiId, pHalkacode, deptId);
        call.enqueue(new Callback<OfficeResponse>() {
            @Override
            public void onResponse(Call<OfficeResponse> call, Response<OfficeResponse> response) {
                dismissProgress();
                OfficeResponse mOfficeResponse = response.body();
                if (mOfficeResponse != null && mOfficeResponse.getStatus() && mOfficeResponse.getOfficeList().size() > 0) {
                    officeList.clear();
                    officeList.addAll(mOfficeResponse.getOfficeList());
                    setOfficeList();
                } else {
                    showToast("Office is not available.");
                }
                // Reads the field strOfficeLevelId when the response arrives, not the level that
                // was sent in the request.
                webGetDesignationList(strOfficeLevelId);
            }

            @Override
            public void onFailure(Call<OfficeResponse> call, Throwable t) {
                dismissProgress();
                showToast("Error! " + t.toString());
            }
        });
    }

    /**
     * Designations depend only on the office level code. The callback closes the progress dialog
     * and rebuilds the designation spinner on success.
     */
    private void webGetDesignationList(String pOfficeLevelCode) {
        RestClient mewRestClient = new RestClient(getApplicationContext());
        Call<DesignationResponse> call = mewRestClient.getWebService().getDesignationList(pOfficeLevelCode);
        call.enqueue(new Callback<DesignationResponse>() {
            @Override
            public void onResponse(Call<DesignationResponse> call, Response<DesignationResponse> response) {
                dismissProgress();
                DesignationResponse mDesignationResponse = response.body();
                if (mDesignationResponse != null && mDesignationResponse.getStatus() && mDesignationResponse.getDesignationList().size() > 0) {
                    designationList.clear();
                    designationList.addAll(mDesignationResponse.getDesignationList());
                    setDesignationList();
                } else {
                    showToast("Designation is not available.");
                }
            }

            @Override
            public void onFailure(Call<DesignationResponse> call, Throwable t) {
                dismissProgress();
                showToast("Error! " + t.toString());
            }
        });
    }

    /**
     * Fetches every division without parameters; the rebuilt spinner routes selections to
     * onItemSelected.
     */
    private void webGetDivisionList() {
        showProgress();
        RestClient mewRestClient = new RestClient(getApplicationContext());
        Call<DivisionResponse> call = mewRestClient.getWebService().getDivisionList();
        call.enqueue(new Callback<DivisionResponse>() {
            @Override
            public void onResponse(Call<DivisionResponse> call, Response<DivisionResponse> response) {
                dismissProgress();
                DivisionResponse mDivisionResponse = response.body();
                if (mDivisionResponse != null && mDivisionResponse.getStatus() && mDivisionResponse.getDivisionList().size() > 0) {
                    divisionList.clear();
                    divisionList.addAll(mDivisionResponse.getDivisionList());
                    setDivisionList();
                } else {
                    showToast("Division is not available.");
                }
            }

            @Override
            public void onFailure(Call<DivisionResponse> call, Throwable t) {
                dismissProgress();
                showToast("Error! " + t.toString());
            }
        });
    }

    /**
     * Passes the caller's code through to the rebuilt adapter, so the new listener keeps the same
     * next step.
     */
    private void webGetSubDivisionList(final int code, String pDistrictCode) {
        RestClient mewRestClient = new RestClient(getApplicationContext());
        Call<SubDivisionResponse> call = mewRestClient.getWebService().getSubDivisionList(pDistrictCode);
        call.enqueue(new Callback<SubDivisionResponse>() {
            @Override
            public void onResponse(Call<SubDivisionResponse> call, Response<SubDivisionResponse> response) {
                dismissProgress();
                SubDivisionResponse mSubDivList = response.body();
                if (mSubDivList != null && mSubDivList.getStatus() && mSubDivList.getSubDivisionList().size() > 0) {
                    subDivisionList.clear();
                    subDivisionList.addAll(mSubDivList.getSubDivisionList());
                    setSubDivisionList(code);
                } else {
                    showToast("Sub division is not available.");
                }
            }

            @Override
            public void onFailure(Call<SubDivisionResponse> call, Throwable t) {
                dismissProgress();
                showToast("Error! " + t.toString());
            }
        });
    }

    /**
     * Fetches every district without parameters. The code decides what the rebuilt district
     * listener fetches next.
     */
    private void webGetDistrictList(final int code) {
        showProgress();
        RestClient mewRestClient = new RestClient(getApplicationContext());
        Call<DistrictResponse> call = mewRestClient.getWebService().getDistrictList();
        call.enqueue(new Callback<DistrictResponse>() {
            @Override
            public void onResponse(Call<DistrictResponse> call, Response<DistrictResponse> response) {
                dismissProgress();
                DistrictResponse list = response.body();
                if (list != null && list.getStatus() && list.getDistrictList().size() > 0) {
                    districtList.clear();
                    districtList.addAll(list.getDistrictList());
                    setDistrictList(code);
                } else {
                    showToast("District is not available.");
                }
            }

            @Override
            public void onFailure(Call<DistrictResponse> call, Throwable t) {
                dismissProgress();
                showToast("Error! " + t.toString());
            }
        });
    }

    /**
     * Fetches the tehsils of one district and keeps the level code for the rebuilt listener.
     */
    private void webGetTehsilList(final int code, String pDistrictCode) {
        RestClient mewRestClient = new RestClient(getApplicationContext());
        Call<TehsilResponse> call = mewRestClient.getWebService().getTehsilList(pDistrictCode);
        call.enqueue(new Callback<TehsilResponse>() {
            @Override
            public void onResponse(Call<TehsilResponse> call, Response<TehsilResponse> response) {
                dismissProgress();
                TehsilResponse mTehsilLis = response.body();
                if (mTehsilLis != null && mTehsilLis.getStatus() && mTehsilLis.getTehsilList().size() > 0) {
                    tehsilList.clear();
                    tehsilList.addAll(mTehsilLis.getTehsilList());
                    setTehsilList(code);
                } else {
                    showToast("Tehsil is not available.");
                }
            }

            @Override
            public void onFailure(Call<TehsilResponse> call, Throwable t) {
                dismissProgress();
                showToast("Error! " + t.toString());
            }
        });
    }

    /**
     * Fetches the blocks of one district; the rebuilt block listener uses the code to decide
     * whether to query offices.
     */
    private void webGetblockList(final int code, String pDistrictCode) {
        RestClient mewRestClient = new RestClient(getApplicationContext());
        Call<BlockResponse> call = mewRestClient.getWebService().getBlockList(pDistrictCode);
        call.enqueue(new Callback<BlockResponse>() {
            @Override
            public void onResponse(Call<BlockResponse> call, Response<BlockResponse> response) {
                dismissProgress();
                BlockResponse mBlockResponse = response.body();
                if (mBlockResponse != null && mBlockResponse.getStatus() && mBlockResponse.getBlockList().size() > 0) {
                    blockList.clear();
                    blockList.addAll(mBlockResponse.getBlockList());
                    setBlockList(code);
                } else {
                    showToast("Block is not available.");
                }
            }

            @Override
            public void onFailure(Call<BlockResponse> call, Throwable t) {
                dismissProgress();
                showToast("Error! " + t.toString());
            }
        });
    }

    /**
     * Fetches RI circles for a district and tehsil pair and keeps the code for the listener.
     */
    private void webGetRiList(final int code, String pDistrictCode, String pTehcode) {
        RestClient mewRestClient = new RestClient(getApplicationContext());
        Call<RiResponse> call = mewRestClient.getWebService().getRiList(pDistrictCode, pTehcode);
        call.enqueue(new Callback<RiResponse>() {
            @Override
            public void onResponse(Call<RiResponse> call, Response<RiResponse> response) {
                dismissProgress();
                RiResponse mRiLis = response.body();
                if (mRiLis != null && mRiLis.getStatus() && mRiLis.getRiList().size() > 0) {
                    riList.clear();
                    riList.addAll(mRiLis.getRiList());
                    setRiList(code);
                } else {
                    showToast("RI Circle is not available.");
                }
            }

            @Override
            public void onFailure(Call<RiResponse> call, Throwable t) {
                dismissProgress();
                showToast("Error! " + t.toString());
            }
        });
    }

    /**
     * A successful response opens the halka dialog instead of filling a spinner.
     */
    private void webGetHalkaList(final int code, String pDistrictCode, String pTehcode, String pRicode) {
        showProgress();
        RestClient mewRestClient = new RestClient(getApplicationContext());
        Call<HalkaResponse> call = mewRestClient.getWebService().getHalkaList(pDistrictCode, pTehcode, pRicode);
        call.enqueue(new Callback<HalkaResponse>() {
            @Override
            public void onResponse(Call<HalkaResponse> call, Response<HalkaResponse> response) {
                dismissProgress();
                HalkaResponse mHalkaLis = response.body();
                if (mHalkaLis != null && mHalkaLis.getStatus() && mHalkaLis.getHalkaList().size() > 0) {
                    halkaList.clear();
                    halkaList.addAll(mHalkaLis.getHalkaList());
                    setHalkaList(code);
                } else {
                    showToast("Halka is not available.");
                }
            }

            @Override
            public void onFailure(Call<HalkaResponse> call, Throwable t) {
                dismissProgress();
                showToast("Error! " + t.toString());
            }
        });
    }

    private void selectImageFromCamera() {
        // define the file-name to save photo taken by Camera activity
        String fileName = "capturedImage.jpg";
        // create parameters for Intent with filename
        ContentValues values = new ContentValues();
        // The MediaStore row titled capturedImage.jpg gives the camera a content uri to write the
        // full image into.
        values.put(MediaStore.Images.Media.TITLE, fileName);
        // uri is kept in the activity for the crop step after capture
        uri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        startActivityForResult(cameraIntent, REQUEST_CODE_CAMERA);
    }

    /**
     * Runs in two steps. A successful capture starts the crop on the saved uri, with the result
     * capped at 1500 by 1500. A successful crop shows the image and encodes it into userImage. If
     * loading or encoding throws, the previous userImage is kept.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (resultCode) {
            case Activity.RESULT_OK:
                switch (requestCode) {
                    case REQUEST_CODE_CAMERA:
                        // The crop activity reports back through CROP_IMAGE_ACTIVITY_REQUEST_CODE
                        // to this same method.
                        CropImage.activity(uri).setGuidelines(CropImageView.Guidelines.ON)
                                .setMaxCropResultSize(1500, 1500).start(this);
                        break;
                    case CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE:
                        CropImage.ActivityResult result = CropImage.getActivityResult(data);
                        Uri croppedUri = result.getUri();
                        ibProfilePhoto.setImageURI(croppedUri);
                        try {
                            Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), croppedUri);
                            Utility mUtility = new Utility();
                            userImage = Utility.getStringFromBitmap(bitmap);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                }

            case Activity.RESULT_CANCELED:
                break;
            default:
                break;
        }
    }

    /**
     * Both permissions must be granted, in request order: storage at index 0 and camera at index
     * 1. Any denial shows a toast and does not ask again.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_CODE:
                // The length check covers an empty result array, which Android delivers when the
                // request is interrupted.
                if (grantResults.length > 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED
                        && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    selectImageFromCamera();
                } else {
                    showToast(getString(R.string.permission_camera));
                }
                break;
            default:
                break;
        }
    }

    private void webGetRegister() {
        // The record has 26 '#'-separated slots in a fixed order; adding or removing a field
        // shifts every slot after it. The halka slot can hold several comma-joined codes. The
        // employee id and the official email share one slot joined by "_", and the mobile number
        // appears twice.
        String pRegData = strUserType + "#" + strDepartmentId + "#"
                + strDesignation + "#" + strDistrictId + "#"
                + strTehsilId + "#" + strHalkaCode + "#"
                + strFullName + "#" + strMobile + "#"
                + strImei1 + "#" + strImei2 + "#"
                + strGcmToken + "#" + strEmail + "#0#"
                + strActivationStatus + "#" + strAuthoritylevel + "#"
                + strDivisionId + "#" + strSubDivisionId + "#"
                + strOfficeId + "#" + strUserTypeId + "#"
                + etEmpId.getText().toString() + "_" + strOfficialEmail + "#" + strMobile + "#"
                + etCUGMobile.getText().toString() + "#" + userImage + "#"
                + strRICircleId + "#" + strBlockId + "#"
                + strOfficeLevel;
        // All values are strings. An exception while building is caught, so the request is sent
        // with whatever keys were added before it.
        JSONObject jobj = new JSONObject();
        try {
            jobj.put("regdata", pRegData);
            // Device info is mobile, IMEI 1 and IMEI 2 joined by '#'.
            jobj.put("udeviceinfo", strMobile + "#" + strImei1 + "#" + strImei2);
            jobj.put("uadmininfo", strDistrictId);
            jobj.put("seasoninfo", currentSeason);
        } catch (Exception e) {
            e.printStackTrace();
        }
        showProgress();
        RestClient mewRestClient = new RestClient(this, 1);
        Call<ResponseDeptUserProfile> call = mewRestClient.getWebService().deptUserProfile(Utility.convertJsonToRequestBody(jobj));
        call.enqueue(new Callback<ResponseDeptUserProfile>() {
            @Override
            public void onResponse(Call<ResponseDeptUserProfile> call, Response<ResponseDeptUserProfile> response) {
                dismissProgress();
                ResponseDeptUserProfile data = response.body();
                if (data != null) {
                    try {
                        // Response code "109" leads to showLocalAlert, which saves the
                        // registration and moves on; any other code shows the server's message and
                        // the form stays open.
                        if (data.getServiceResponse().getResponseCode().equalsIgnoreCase("109")) {
                            showLocalAlert(data.getServiceResponse().getResponseMessage());
                        } else {
                            showAlert(DepartmentUserProfile.this, "" + data.getServiceResponse().getResponseMessage(), false);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // A null body, as Retrofit gives for a non-2xx HTTP status, shows the generic
                    // error alert.
                    showAlert(DepartmentUserProfile.this, getString(R.string.error_occured), false);
                }
            }

            @Override
            public void onFailure(Call<ResponseDeptUserProfile> call, Throwable t) {
                dismissProgress();
                showToast("Error! " + t.toString());
            }
        });
    }
    //Web Implementation ended

    @Override
    public boolean isNetworkAvailable() {
        // No active network counts as offline; otherwise the active network's connected state
        // decides.
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnected();
    }

    /**
     * Both conditions are needed, because the stored name survives when the user returns the
     * spinner to its prompt.
     */
    private boolean isValidSelection(Spinner sp, String str) {
        return !TextUtils.isEmpty(str) && sp.getSelectedItemPosition() != 0;
    }

    /**
     * TextUtils.isEmpty is true for null and "", so this accepts any other string, including one
     * made only of spaces.
     */
    private boolean isValidInput(String str) {
        return !TextUtils.isEmpty(str);
    }

    /**
     * Uses the platform's Patterns.EMAIL_ADDRESS, after rejecting null or empty input.
     */
    private boolean isValidEmail(String email) {
        return (!TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches());
    }

    /**
     * The whole string must be digits. For example, "0123456789" matches, "" fails because \d+
     * needs at least one digit, and "12a" fails.
     */
    private boolean isNumber(String str) {
        return NUMBER_PATTERN.matcher(str).matches();
    }

    /**
     * On OK it stores district, tehsil, name, mobile, both IMEIs, email and the designation name,
     * with the mobile as user id. It then opens the dashboard with USER_ID and finishes this
     * activity, so Back does not return to the form. Dismissing the dialog any other way saves
     * nothing.
     */
    private void showLocalAlert(String str) {
        new AlertDialog.Builder(this).setIcon(R.mipmap.ic_launcher_round)
                .setTitle(getString(R.string.information))
                .setMessage(str)
                .setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        RegistrationDto registrationDto = new RegistrationDto();
                        registrationDto.setDistcode(strDistrictId);
                        registrationDto.setTehcode(strTehsilId);
                        registrationDto.setUsername(strFullName);
                        registrationDto.setUsermobile(strMobile);
                        registrationDto.setUserimei1(strImei1);
                        registrationDto.setUserimei2(strImei2);
                        registrationDto.setUseremail(strEmail);
                        registrationDto.setUsertype(strUserType);
                        registrationDto.setUserId(strMobile);

                        databaseHelper.insertRegistrationDetail(registrationDto);
                        Intent intent = new Intent(DepartmentUserProfile.this, MisDashboardReportActivity.class);
                        intent.putExtra("USER_ID",strMobile);
                        startActivity(intent);
                        finish();
                    }
                })
                .show();
    }

    private void afterRegistrationSuccess() {
    }
}
