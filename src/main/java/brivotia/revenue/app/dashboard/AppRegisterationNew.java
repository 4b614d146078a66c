/*
 * Runs the staff registration screen. The user first picks an office level, and the position
 * chosen there decides which location levels (division, district, sub-division, tehsil, revenue
 * circle, halka) appear. Each level is fetched over Retrofit only after the level above it is
 * chosen, and the last level reached triggers the office and designation lookups. Every listener
 * shares the str* fields, which hold the chosen display text and codes, and the lists that back
 * the spinners. On submit the form is validated and sent as one '#'-joined string. A success reply
 * stores crop records and the registration row in SQLite, then hands over to ActivationActivity.
 */
package brivotia.revenue.app.dashboard;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessaging;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.util.ArrayList;
import java.util.regex.Pattern;

import brivotia.revenue.app.R;
import brivotia.revenue.app.dashboard.dto.ResponseUserRegSaaraApp;
import brivotia.revenue.app.dashboard.dto.SeasonInfo;
import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.girdavari.dto.RegistrationDto;
import brivotia.revenue.app.girdavari.dto.VillageDto;
import brivotia.revenue.app.girdavari.interfaces.ResultRegister;
import brivotia.revenue.app.girdavari.interfaces.ResultVillages;
import brivotia.revenue.app.girdavari.main.ActivationActivity;
import brivotia.revenue.app.girdavari.utils.NotificationUtils;
import brivotia.revenue.app.girdavari.utils.Utility;
import brivotia.revenue.app.helper.BaseActivity;
import brivotia.revenue.app.retrofit.RestClient;
import brivotia.revenue.app.retrofit.models.CommonPostResponse;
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Also implements two string-result callbacks, ResultRegister and ResultVillages, which parse raw
 * JSON text. Location dropdowns are rebuilt from scratch whenever their backing list changes. Each
 * rebuild installs a fresh selection listener, so the listener always sees the list as it is after
 * the rebuild.
 */
public class AppRegisterationNew extends BaseActivity implements ResultRegister, ResultVillages {
    /**
     * Stage codes compared against the office-level spinner position. onItemSelected passes its
     * raw position i to setVisibility, so the server's office-level order decides the layout: the
     * entry at position 1 gets CODE_STATE, position 2 gets CODE_DIVISION, and so on. Reordering
     * levels on the server therefore changes which layouts appear.
     */
    private static final int CODE_STATE = 1;
    private static final int CODE_DIVISION = 2;
    private static final int CODE_DISTRICT = 3;
    private static final int CODE_SUB_DIVISION = 4;
    private static final int CODE_TEHSIL = 5;
    private static final int CODE_RI_CIRCLE = 6;
    private static final int CODE_HALKA = 7;
    public static final Pattern EMAIL_ADDRESS_PATTERN = Pattern.compile("[a-zA-Z0-9\\+\\.\\_\\%\\-\\+]{1,256}" + "\\@" + "[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}" + "(" + "\\." + "[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25}" + ")+");
    /**
     * Request code for the plain camera capture started by selectImageFromCamera. Cropper results
     * come back under CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE instead.
     */
    private static final int REQUEST_CODE_CAMERA = 100;
    /**
     * Identifies the WRITE_EXTERNAL_STORAGE permission request made from the profile photo button.
     */
    private static final int MY_PERMISSIONS_REQUEST_WRITE_EXTERNALE_STORAGE = 200;
    /**
     * Accepts digits only. Mobile numbers pair it with a separate 10-character length check.
     */
    private static final Pattern NUMBER_PATTERN = Pattern
            .compile("\\d+");

    /**
     * ButterKnife fills these fields inside onCreate. They stay null until ButterKnife.bind runs,
     * so init(), which touches ibProfilePhoto and the layouts, must come after that call.
     */
    @BindView(R.id.sp_office_level)
    Spinner spOfficeLevel;
    @BindView(R.id.lay_division)
    LinearLayout layDivision;
    @BindView(R.id.sp_division)
    Spinner spDivision;
    @BindView(R.id.lay_district)
    LinearLayout layDistrict;
    @BindView(R.id.lay_sub_division)
    LinearLayout laySubDivision;
    @BindView(R.id.sp_sub_division)
    Spinner spSubDivision;
    @BindView(R.id.lay_tehsil)
    LinearLayout layTehsil;
    @BindView(R.id.lay_ricircle)
    LinearLayout layRICircle;
    @BindView(R.id.lay_halka)
    LinearLayout layHalka;
    @BindView(R.id.sp_ricircle)
    Spinner spRICircle;
    @BindView(R.id.sp_office)
    Spinner spOffice;
    @BindView(R.id.et_employee_id)
    EditText etEmpId;
    @BindView(R.id.et_official_email)
    EditText etOfficialEmail;
    @BindView(R.id.et_cug_mobile)
    EditText etCUGMobile;
    @BindView(R.id.ib_profile_photo)
    ImageButton ibProfilePhoto;
    /**
     * Form state shared by every listener and by the request builder. Name fields hold spinner
     * display text and *Id fields hold server codes. The defaults ('00', '0', '00000', '') are
     * what each cascade reset restores. A level whose layout stays hidden keeps its default code,
     * and registerationRequestJson sends that code unchanged.
     */
    String strFullName = "", strMobile = "", strEmail = "", strOfficialEmail = "", strUserType = "", strUserTypeId = "0",
            strDistrict = "", strDistrictId = "00", strTehsil = "", strTehsilId = "00", strHalka = "", strVillage = "",
            strDepartment = "0", strDesignation = "0", strImei1 = "", strImei2 = "", strGcmToken = "",
            strActivationStatus = "N", strAuthoritylevel = "PATWARI", strHalkaCode = "00000", strOfficeName = "",
            strOfficeLevel = "", strOfficeLevelId = "0", strDivision = "", strDivisionId = "00", strSubDivision = "",
            strSubDivisionId = "00", strRICircle = "", strRICircleId = "00", strOffice = "", strOfficeId = "0";
    private SeasonInfo seasonDto;
    /**
     * Season text read from cache in onCreate. It is sent as the seasoninfo field of the
     * registration request.
     */
    String currentSeason = "";
    /**
     * Looked up with findViewById in init rather than through ButterKnife. districtSpinner,
     * tehsilSpinner and designationSpinner take part in the cascade and in validation.
     */
    private Spinner districtSpinner, tehsilSpinner, villageSpinner, deptSpinner, designationSpinner, authSpinner,
            patwariHalkaSpinner;
    private EditText edtName;
    private EditText edtOfficeName;
    private TextView txtMobile;
    private EditText edtemail;
    private TextView txtHalkas, txtHalkasCode;
    private Button btnRegister;
    private RadioGroup radioGroup;
    private LinearLayout linearDept, linearAuthLevel, linearDesignation, linearNoHalka;
    /**
     * Shared SQLite helper obtained in onCreate. It receives crop records, village records and the
     * registration row.
     */
    DatabaseHelper databaseHelper;
    /**
     * Backing lists for the dropdowns. Each adapter puts a prompt at position 0, so spinner
     * position p maps to list index p - 1. Clearing a list and calling its set*List method leaves
     * only the prompt.
     */
    private ArrayList<OfficeLevel> officeLevelList = new ArrayList<>();
    private ArrayList<Office> officeList = new ArrayList<>();
    private ArrayList<Designation> designationList = new ArrayList<>();
    private ArrayList<Division> divisionList = new ArrayList<>();
    private ArrayList<District> districtList = new ArrayList<>();
    private ArrayList<SubDivision> subDivisionList = new ArrayList<>();
    private ArrayList<Tehsil> tehsilList = new ArrayList<>();
    private ArrayList<Ri> riList = new ArrayList<>();
    private ArrayList<Halka> halkaList = new ArrayList<>();
    /**
     * Base64 text of the cropped profile photo, set in onActivityResult. Registration is refused
     * while it is empty, and afterRegistrationSuccess decodes it back to bytes.
     */
    private String userImage;
    /**
     * Content URI inserted into MediaStore by selectImageFromCamera. It is the target the camera
     * app writes the full-size picture to.
     */
    private Uri uri;

    /**
     * Created in onCreate, registered in onResume and unregistered in onPause, so it only receives
     * broadcasts while the screen is in the foreground.
     */
    private BroadcastReceiver mRegistrationBroadcastReceiver;

    /**
     * Sets up the screen in a fixed order. The layout is inflated, then ButterKnife binds, then
     * the season and database are read. The receiver is built but only registered later in
     * onResume. The token is loaded before init wires the listeners. Finally all location layouts
     * are hidden and the office-level request starts the whole cascade.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_new);
        ButterKnife.bind(this);
        // Reads the cached season through a helper on UserTypeActivity, using the key
        // "GetAppVersion" and an empty default. The result ends up in the seasoninfo request
        // field.
        currentSeason = new UserTypeActivity().getSeasonFromCache(getApplicationContext(), "GetAppVersion", "");
        databaseHelper = DatabaseHelper.getInstance(this);
        Log.e("currentSeason", currentSeason);

        // Handles the two local actions this screen subscribes to in onResume. Those filters are
        // the only way broadcasts reach it, so getAction() carries one of the two registered
        // names.
        mRegistrationBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {

                // checking for type intent filter
                if (intent.getAction().equals("registrationComplete")) {
                    // token registered, subscribe to the `global` topic
                    FirebaseMessaging.getInstance().subscribeToTopic("global");
                    // A completed token registration may change the stored id, so strGcmToken is
                    // refreshed right after subscribing to the topic.
                    displayFirebaseRegId();

                } else if (intent.getAction().equals("pushNotification")) {
                    // new push notification is received
                    String message = intent.getStringExtra("message");
                    // Shows the pushed message text as a long toast instead of a notification
                    // while this screen is visible.
                    Toast.makeText(getApplicationContext(), "Push notification: " + message, Toast.LENGTH_LONG).show();
                }
            }
        };

        // Loads the push token early so that strGcmToken is usually set before Register is
        // pressed. When it is still empty, the Register click calls this again instead of
        // submitting.
        displayFirebaseRegId();
        init();
        // -1 matches no stage code and falls to the default branch, which hides every location
        // layout until an office level is chosen.
        setVisibility(-1);
        getOfficeLevelList();
    }

    /**
     * Prefers the id stored under "regId" in the "ah_firebase" preferences. If none is stored it
     * falls back to the Firebase instance token, which can be null before the token is issued, and
     * the Register click then retries this method.
     */
    private void displayFirebaseRegId() {
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();
        SharedPreferences pref = getApplicationContext().getSharedPreferences("ah_firebase",
                MODE_PRIVATE);
        String regId = pref.getString("regId", null);

        strGcmToken = regId != null ? regId : refreshedToken;
    }

    /**
     * Registers the same receiver twice, once per action filter. The single unregisterReceiver
     * call in onPause removes every filter registered for that receiver.
     */
    @Override
    protected void onResume() {
        super.onResume();

        // registering the receiver for new notification
        LocalBroadcastManager.getInstance(this).registerReceiver(mRegistrationBroadcastReceiver,
                new IntentFilter("registrationComplete"));
        LocalBroadcastManager.getInstance(this).registerReceiver(mRegistrationBroadcastReceiver,
                new IntentFilter("pushNotification"));
        // Clears notifications already shown in the tray when the screen comes to the front.
        NotificationUtils.clearNotifications(getApplicationContext());
    }

    /**
     * Unregisters before super.onPause so that no broadcast is delivered to a paused screen.
     */
    @Override
    protected void onPause() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mRegistrationBroadcastReceiver);
        super.onPause();
    }

    /**
     * Returns true only when an active network exists and reports itself connected. A missing
     * network info object counts as offline. The Register click checks this before submitting.
     */
    @Override
    public boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netinfo = cm.getActiveNetworkInfo();

        if (netinfo != null && netinfo.isConnected()) {
            return true;
        }

        return false;
    }

    /**
     * Looks up the plain views, installs the radio, photo and register listeners, and then fills
     * every dropdown with just its prompt. These lists are empty at this point, so each spinner
     * sits at position 0, which the validation rejects until the user picks something.
     */
    private void init() {
        seasonDto = new SeasonInfo();
        districtSpinner = (Spinner) findViewById(R.id.district_spinner);
        tehsilSpinner = (Spinner) findViewById(R.id.block_spinner);
        txtHalkas = (TextView) findViewById(R.id.txt_halkas);
        txtHalkasCode = (TextView) findViewById(R.id.txt_halkas_code);
        villageSpinner = (Spinner) findViewById(R.id.village_spinner);
        deptSpinner = (Spinner) findViewById(R.id.dept_spinner);
        designationSpinner = (Spinner) findViewById(R.id.designation_spinner);
        authSpinner = (Spinner) findViewById(R.id.user_type_spinner);
        edtName = (EditText) findViewById(R.id.fullname_et);

        edtOfficeName = (EditText) findViewById(R.id.edt_office_name);
        txtMobile = (TextView) findViewById(R.id.mobile_no_et);
        // The mobile number comes from settings and is displayed read-only. The Register click
        // copies it into strMobile, which becomes both the submitted mobile and the stored user
        // id.
        txtMobile.setText(Utility.getSetting(this, "strMobile", UserTypeActivity.USER_NAME));
        edtemail = findViewById(R.id.edt_email);

        btnRegister = findViewById(R.id.btn_register);

        linearDept = findViewById(R.id.linear_dept);
        linearAuthLevel = findViewById(R.id.linear_auth_level);
        linearDesignation = findViewById(R.id.linear_designation);
        linearNoHalka = findViewById(R.id.linear_no_halka);
        radioGroup = findViewById(R.id.radio_group);
        // Shows the department, designation and authority-level sections only for the radio button
        // labelled with R.string.department. Any other button hides them. For the farmer and
        // sale-centre labels the label text itself becomes strAuthoritylevel. Choosing department
        // leaves strAuthoritylevel at its current value, "PATWARI" by default.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton radioButton = (RadioButton) findViewById(checkedId);

                // Matches on the button's visible text, case-insensitively, against string
                // resources. Changing a label in the layout without changing the resource would
                // route the choice into the else branch.
                if (radioButton.getText().toString().equalsIgnoreCase(getResources().getString(R.string.department))) {
                    linearDept.setVisibility(View.VISIBLE);
                    linearDesignation.setVisibility(View.VISIBLE);
                    linearAuthLevel.setVisibility(View.VISIBLE);
                } else {
                    linearDept.setVisibility(View.GONE);
                    linearDesignation.setVisibility(View.GONE);
                    linearAuthLevel.setVisibility(View.GONE);
                    if (radioButton.getText().toString().equalsIgnoreCase(getResources().getString(R.string.farmer))) {
                        strAuthoritylevel = getResources().getString(R.string.farmer);
                    }
                    if (radioButton.getText().toString().equalsIgnoreCase(getResources().getString(R.string.sale_center))) {
                        strAuthoritylevel = getResources().getString(R.string.sale_center);
                    }
                }
            }
        });
        // Needs storage permission before opening the cropper. When it is missing, the click only
        // triggers the permission request and returns, so the user taps again after granting. The
        // cropped result arrives in onActivityResult.
        ibProfilePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {
                    // Any exception from the permission check is printed, and the cropper still
                    // opens below.
                    if (ContextCompat.checkSelfPermission(AppRegisterationNew.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(AppRegisterationNew.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                MY_PERMISSIONS_REQUEST_WRITE_EXTERNALE_STORAGE);
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Starts the cropper with guidelines shown. The library chooses the image source
                // and returns through onActivityResult with its own request code.
                CropImage.activity()
                        .setGuidelines(CropImageView.Guidelines.ON)
                        .start(AppRegisterationNew.this);
            }
        });

        // Snapshots the text fields into the shared strings, then runs one chain of checks. The
        // first failing check shows its message and ends the click. The request is sent only when
        // every check passes and a network is available.
        btnRegister.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // IMEI values come from static fields on AppSplash and are sent both in regdata
                // and in udeviceinfo.
                strImei1 = AppSplash.imeiSIM1;
                strImei2 = AppSplash.imeiSIM2;

                strFullName = edtName.getText().toString();
                strMobile = txtMobile.getText().toString();

                // An empty halka field is replaced with "00000", the same value the cascade resets
                // use, so the halka check below treats both cases as no halka chosen.
                strHalkaCode = txtHalkasCode.getText().toString();
                if ("".equals(strHalkaCode)) {
                    strHalkaCode = "00000";
                }

                // The free-text office name is kept separately from the office chosen in spOffice.
                // The stored registration uses this text as its office name.
                strOfficeName = edtOfficeName.getText().toString();

                strEmail = edtemail.getText().toString();
                strOfficialEmail = etOfficialEmail.getText().toString();

                // Logs the collected selection and identity fields before validation.
                Log.e("page data", strDistrict + "-" + strTehsil + "-" + strVillage + "-" + strDepartment + "-"
                        + strDesignation + "-" + strUserType + "-" + strAuthoritylevel + "-" + strHalkaCode);

                // Validation
                if (!isValidSelection(spOfficeLevel,strOfficeLevel)) {
                    // Office level needs both a stored name and a spinner position other than the
                    // prompt at 0.
                    showToast(getString(R.string.val_office_level));
                } else if (layDivision.getVisibility() == View.VISIBLE && !isValidSelection(spDivision,strDivision)) {
                    // Each location level is checked only while its layout is visible. Levels
                    // hidden by the chosen stage are skipped and keep their default codes.
                    showToast(getString(R.string.val_division));
                } else if (layDistrict.getVisibility() == View.VISIBLE && !isValidSelection(districtSpinner,strDistrict)) {
                    showToast(getString(R.string.val_district));
                } else if (laySubDivision.getVisibility() == View.VISIBLE && !isValidSelection(spSubDivision,strSubDivision)) {
                    showToast(getString(R.string.val_sub_division));
                } else if (layTehsil.getVisibility() == View.VISIBLE && !isValidSelection(tehsilSpinner,strTehsil)) {
                    showToast(getString(R.string.val_tehsil));
                } else if (layRICircle.getVisibility() == View.VISIBLE && !isValidSelection(spRICircle,strRICircle)) {
                    showToast(getString(R.string.val_ricircle));
                } else if (layHalka.getVisibility() == View.VISIBLE && (!isValidInput(strHalkaCode) || "00000".equals(strHalkaCode))) {
                    // When halka is visible, a code must exist and must differ from the "00000"
                    // placeholder. For example "12,15" passes, while a cleared field, turned into
                    // "00000" above, fails.
                    showToast(getString(R.string.val_halka));
                } else if (!isValidSelection(spOffice,strOffice)) {
                    // The office and designation spinners are checked for every stage because
                    // every stage ends in an office lookup followed by a designation lookup.
                    showToast(getString(R.string.val_office));
                } else if (!isValidSelection(designationSpinner,strUserType)) {
                    showToast(getString(R.string.val_designation));
                } else if (!isValidInput(etEmpId.getText().toString())) {
                    // Employee id only has to be non-empty; there is no format check.
                    showToast(getString(R.string.val_emp_id));
                } else if (!isValidInput(strFullName)) {
                    showToast(getString(R.string.val_name));
                } else if (!isValidInput(etCUGMobile.getText().toString())) {
                    // The CUG mobile is mandatory, unlike the personal mobile.
                    showToast(getString(R.string.val_cug_mobile));
                } else if (!isNumber(etCUGMobile.getText().toString()) || etCUGMobile.getText().toString().length() != 10) {
                    // Digits only and exactly 10 characters. "9876543210" passes, while "98765
                    // 43210" fails the digit check and "987654321" fails the length check.
                    showToast(getResources().getString(R.string.err_msg_mobile_length));
                } else if (isValidInput(strMobile) && (!isNumber(strMobile) || strMobile.length() != 10)) {
                    // The personal mobile is validated only when present, with the same 10-digit
                    // rule.
                    showToast(getString(R.string.err_msg_mobile_length));
                } else if (isValidInput(strEmail) && !isValidEmail(strEmail)) {
                    // Both email fields are optional. Each is checked against the platform email
                    // pattern only when non-empty.
                    showToast(getString(R.string.val_email));
                } else if (isValidInput(strOfficialEmail) && !isValidEmail(strOfficialEmail)) {
                    showToast(getString(R.string.val_email));
                } else if (TextUtils.isEmpty(userImage)) {
                    // A cropped photo is required. userImage stays null until onActivityResult
                    // converts a crop.
                    showToast(getString(R.string.val_photo));
                } else if (!isValidInput(strGcmToken)) {
                    // Without a push token the click only reloads it and does not submit. The user
                    // has to press Register again once a token is available.
                    displayFirebaseRegId();
                } else if (isNetworkAvailable()) {

                    Utility.getSetting(getApplicationContext(), "currentSeason", "rabi#2019");

                    // Builds the request from the fields snapshotted above and posts it.
                    getRegister(registerationRequestJson());
                } else {

                    // Offline case: a non-cancelable dialog asks the user to check the mobile
                    // internet connection, and nothing is sent.
                    showUploadAlert("पंजीकरण हेतु कृपया मोबाइल का इंटरनेट कनेक्शन जांचें");
                }
            }
        });

        setOfficeLevelList();
        setOfficeList();
        setDesignationList();
        setDivisionList();
        setDistrictList(0);
        setSubDivisionList(0);
        setTehsilList(0);
        setRiList(0);
    }

    /**
     * Packs the registration into regdata as 24 '#'-separated fields in a fixed order: user type,
     * department, designation, district, tehsil, halka, name, mobile, two IMEIs, token, email, a
     * literal 0, activation status, authority level, division, sub-division, office id,
     * designation id, employee id, official email, CUG mobile, photo, circle. Values are not
     * escaped, so field positions hold only while no value contains '#'.
     */
    private JSONObject registerationRequestJson() {
        JSONObject jsonRequest = new JSONObject();

        // strHalkaCode may itself be a comma list such as "12,15". Commas do not clash with the
        // '#' separator.
        String strData = strUserType + "#" + strDepartment + "#"
                + strDesignation + "#" + strDistrictId + "#" + strTehsilId
                + "#" + strHalkaCode + "#"
                + strFullName + "#" + strMobile + "#"
                + strImei1 + "#" + strImei2 + "#" + strGcmToken + "#" + strEmail
                + "#0#" + strActivationStatus + "#"
                + strAuthoritylevel + "#" +strDivisionId+ "#" +strSubDivisionId+"#"+strOfficeId+ "#" +strUserTypeId+"#"
                +etEmpId.getText().toString()+"#"+strOfficialEmail+"#"+etCUGMobile.getText().toString()+"#"+userImage + "#" +strRICircleId;


        // The put calls only store strings. Any exception is printed, and whatever fields were
        // already added are still returned.
        try {
            jsonRequest.put("regdata", strData);
            // Device info repeats mobile and both IMEIs, '#'-joined, alongside regdata.
            String dInfo = strMobile + "#" + strImei1 + "#" + strImei2;
            jsonRequest.put("udeviceinfo", dInfo);
            // Only the district code is sent as admin info, even for stages that choose a division
            // or circle.
            jsonRequest.put("uadmininfo", strDistrictId);
            jsonRequest.put("seasoninfo", currentSeason);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The JSON object is returned even when a put failed, so the caller always gets an object
        // to post.
        return jsonRequest;
    }

    /**
     * Posts the JSON body built from registerationRequestJson. A response code of "109" is the
     * only path into afterRegistrationSuccess. Any other code shows the server's message, and a
     * null body, for example on an HTTP error, shows a generic alert.
     */
    private void getRegister(JSONObject strRequest) {
        // The progress indicator is dismissed in both callbacks before any result handling.
        showProgress();
        new RestClient(getApplicationContext()).getWebService().userRegSaaraApp(Utility.convertJsonToRequestBody(strRequest)).enqueue(new Callback<ResponseUserRegSaaraApp>() {
            @Override
            public void onResponse(Call<ResponseUserRegSaaraApp> call, Response<ResponseUserRegSaaraApp> response) {
                dismissProgress();
                ResponseUserRegSaaraApp res = response.body();
                if (res != null) {
                    try {
                        if (res.getServiceResponse().getResponseCode().equalsIgnoreCase("109")) {

                            // Crop records are replaced only when the reply carries a non-empty
                            // list. A null or empty list leaves the stored crops untouched.
                            if (res.getCropInfo() != null) {//null check
                                if (res.getCropInfo().size() != 0) {

                                    // Deleting first and then inserting leaves the table holding
                                    // exactly the server's list.
                                    databaseHelper.deleteAllCropRecord();
                                    for (int i = 0; i < res.getCropInfo().size(); i++) {
                                        databaseHelper.insertCropRecord(res.getCropInfo().get(i));
                                    }
                                }
                            }
                            // Local storage and the screen change happen only after the crop
                            // records have been written.
                            afterRegistrationSuccess();
                        } else {
                            showAlert(getString(R.string.information), "" + res.getServiceResponse().getResponseMessage());
                        }
                    } catch (Exception e) {
                        // A missing service response or code throws here. It is printed, and the
                        // user sees nothing beyond the dismissed progress.
                        e.printStackTrace();
                    }
                } else {
                    showAlert("Info", "kuch takneeki truti");
                }
            }

            @Override
            public void onFailure(Call<ResponseUserRegSaaraApp> call, Throwable t) {
                dismissProgress();
                showToast("Error! " + t.toString());
            }
        });

    }

    /**
     * A selection counts only when the stored display text is non-empty and the spinner is off its
     * prompt at position 0. A reset clears the text even if the spinner's old position lingers.
     */
    private boolean isValidSelection(Spinner selection, String value) {
        return !TextUtils.isEmpty(value) && selection.getSelectedItemPosition() != 0;
    }

    /**
     * Null and "" both fail, because TextUtils.isEmpty treats them the same. Whitespace-only input
     * passes.
     */
    private boolean isValidInput(String input) {
        return !TextUtils.isEmpty(input);
    }

    /**
     * Uses the platform Patterns.EMAIL_ADDRESS matcher on the whole string.
     */
    private boolean isValidEmail(String email) {
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * matches() needs the whole string to be digits, and "\d+" needs at least one, so "" and "12a"
     * both return false.
     */
    private boolean isNumber(String input) {
        return NUMBER_PATTERN.matcher(input).matches();
    }

    /**
     * Shows the message as the dialog title with a single OK button. The dialog cannot be
     * dismissed by back or an outside tap.
     */
    public void showUploadAlert(String alertMsg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(alertMsg);
        builder.setCancelable(false).setPositiveButton("ठीक है",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,
                                        int id) {
                        dialog.cancel();
                    }
                });
        AlertDialog alert = builder.create();
        alert.show();

    }

    /**
     * Reads ReturnMsg, UserId and MobileNo from every element of the ResMessage array into locals.
     * After the loop they hold the values of the last element.
     */
    @Override
    public void resultRegister(String result) {
        // A null result skips parsing entirely.
        if (result != null) {
            try {
                JSONObject jsonObject = new JSONObject(result);
                JSONArray jsonArray;

                String errorMessage = "", userId = "", str_mobile_no = "";

                try {

                    // A missing ResMessage array, or a missing key in any element, throws
                    // JSONException and stops the loop at that element.
                    jsonArray = jsonObject.getJSONArray("ResMessage");

                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject feedsdataObject = jsonArray.getJSONObject(i);

                        errorMessage = feedsdataObject.getString("ReturnMsg");
                        userId = feedsdataObject.getString("UserId");
                        str_mobile_no = feedsdataObject.getString("MobileNo");

                    }

                } catch (JSONException e) {
                    e.printStackTrace();

                }

            } catch (Exception e) {
                // Invalid JSON in result is caught here and printed.
                e.printStackTrace();
            }
        }
    }

    /**
     * Replaces the single stored registration with the data just submitted, marks the user as not
     * logged in, records the activation status and opens the activation screen. finish() takes
     * this form off the back stack.
     */
    private void afterRegistrationSuccess() {

        // Clearing first leaves exactly one registration row after the insert below.
        databaseHelper.deleteRegisteredData();
        RegistrationDto registerDto;
        registerDto = new RegistrationDto();
        // Every value comes from the same fields and views that built regdata, so the local row
        // matches what was sent.
        registerDto.setUsername(strFullName);
        registerDto.setUsermobile(strMobile);
        registerDto.setUsertype(strUserType);
        registerDto.setDistcode(strDistrictId);
        registerDto.setTehcode(strTehsilId);
        registerDto.setUserimei1(strImei1);
        registerDto.setUserimei2(strImei2);
        registerDto.setUseractivationstatus(strActivationStatus);
        // Stores the halka text read at click time, for example "12,15", or "00000" when no halka
        // applies.
        registerDto.setPatwarihalka(strHalkaCode);
        registerDto.setUseremail(strEmail);
        registerDto.setOfficialEmail(strOfficialEmail);
        registerDto.setOfficialMobile(etCUGMobile.getText().toString());
        // Employee id and CUG mobile are read again from their views rather than from snapshots;
        // they hold the same text unless edited during the request.
        registerDto.setUniqueEmpId(etEmpId.getText().toString());
        registerDto.setUserTypeId(strUserTypeId);

        registerDto.setOfficeLevelId(strOfficeLevelId);
        registerDto.setOfficeLevelName(strOfficeLevel);

        registerDto.setDivisionCode(strDivisionId);
        registerDto.setDivisionName(strDivision);

        registerDto.setSubDivisionCode(strSubDivisionId);
        registerDto.setSubDivisionName(strSubDivision);

        registerDto.setDistName(strDistrict);
        registerDto.setTehName(strTehsil);

        registerDto.setRiCode(strRICircleId);
        registerDto.setRiName(strRICircle);

        registerDto.setOfficeId(strOfficeId);
        // Uses the free-text office name typed by the user. The office chosen in spOffice survives
        // only as strOfficeId.
        registerDto.setOfficeName(strOfficeName);

        // The user id stored locally is the mobile number shown on the form.
        registerDto.setUserId(strMobile);

        // Converts the Base64 photo text from onActivityResult back into raw bytes for the
        // database row.
        if(userImage != null)
            registerDto.setUserimage(Base64.decode(userImage,Base64.DEFAULT));

        databaseHelper.insertRegistrationDetail(registerDto);

        // "N" marks the user as not logged in. The activation status saved next is the "N" default
        // unless it was changed elsewhere.
        Utility.setSetting(AppRegisterationNew.this, "IS_LOGGEDIN", "N");
        Utility.setSetting(AppRegisterationNew.this, "strActivationStatus", strActivationStatus);

        startActivity(new Intent(AppRegisterationNew.this,
                ActivationActivity.class));
        finish();

    }

    /**
     * Shows a titled message with a single OK button. Tapping OK applies the back slide animation
     * as the dialog closes.
     */
    public void showAlert(String tital, String msg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(tital);
        builder.setMessage(msg);
        builder.setCancelable(false).setPositiveButton("ठीक है",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,
                                        int id) {
                        overridePendingTransition( R.anim.backanimleft, R.anim.backanimright );
                    }
                });
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Shows the layouts that belong to the chosen stage and starts fetching its topmost list.
     * Stage CODE_STATE skips locations and asks for offices by level alone, and CODE_DIVISION
     * starts from divisions. CODE_DISTRICT through CODE_HALKA all start at districts and pass the
     * stage on, so each downstream listener knows where the chain stops. For example, stage
     * CODE_RI_CIRCLE shows district, tehsil and circle, and offices are fetched once a circle is
     * chosen.
     */
    private void setVisibility(int stage) {
        switch (stage) {
            case CODE_STATE:
                layDivision.setVisibility(View.GONE);
                layDistrict.setVisibility(View.GONE);
                laySubDivision.setVisibility(View.GONE);
                layTehsil.setVisibility(View.GONE);
                layRICircle.setVisibility(View.GONE);
                layHalka.setVisibility(View.GONE);
                // Empty strings mean "no filter" for the location parameters, so the office list
                // is requested for the level id alone.
                getOfficeList(strOfficeLevelId, "", "", "", "", "","");
                break;
            case CODE_DIVISION:
                layDivision.setVisibility(View.VISIBLE);
                layDistrict.setVisibility(View.GONE);
                laySubDivision.setVisibility(View.GONE);
                layTehsil.setVisibility(View.GONE);
                layRICircle.setVisibility(View.GONE);
                layHalka.setVisibility(View.GONE);
                // Division-level offices come from the division listener once a division is
                // picked.
                getDivisionList();
                break;

            case CODE_DISTRICT:
                layDivision.setVisibility(View.GONE);
                layDistrict.setVisibility(View.VISIBLE);
                laySubDivision.setVisibility(View.GONE);
                layTehsil.setVisibility(View.GONE);
                layRICircle.setVisibility(View.GONE);
                layHalka.setVisibility(View.GONE);
                // The stage is passed through getDistrictList into setDistrictList, whose listener
                // branches on it.
                getDistrictList(stage);
                break;

            // Sub-division sits under district without the tehsil level, so the tehsil layout
            // stays hidden here.
            case CODE_SUB_DIVISION:
                layDivision.setVisibility(View.GONE);
                layDistrict.setVisibility(View.VISIBLE);
                laySubDivision.setVisibility(View.VISIBLE);
                layTehsil.setVisibility(View.GONE);
                layRICircle.setVisibility(View.GONE);
                layHalka.setVisibility(View.GONE);
                getDistrictList(stage);
                break;

            case CODE_TEHSIL:
                layDivision.setVisibility(View.GONE);
                layDistrict.setVisibility(View.VISIBLE);
                laySubDivision.setVisibility(View.GONE);
                layTehsil.setVisibility(View.VISIBLE);
                layRICircle.setVisibility(View.GONE);
                layHalka.setVisibility(View.GONE);
                getDistrictList(stage);
                break;

            // RI circle uses the district → tehsil → circle path; halka stays hidden.
            case CODE_RI_CIRCLE:
                layDivision.setVisibility(View.GONE);
                layDistrict.setVisibility(View.VISIBLE);
                laySubDivision.setVisibility(View.GONE);
                layTehsil.setVisibility(View.VISIBLE);
                layRICircle.setVisibility(View.VISIBLE);
                layHalka.setVisibility(View.GONE);
                getDistrictList(stage);
                break;

            // Halka adds the multi-choice halka dialog after circle selection.
            case CODE_HALKA:
                layDivision.setVisibility(View.GONE);
                layDistrict.setVisibility(View.VISIBLE);
                laySubDivision.setVisibility(View.GONE);
                layTehsil.setVisibility(View.VISIBLE);
                layRICircle.setVisibility(View.VISIBLE);
                layHalka.setVisibility(View.VISIBLE);
                getDistrictList(stage);
                break;

            // Reached for -1 from onCreate, for 0 when the office-level prompt is selected, and
            // for any position above CODE_HALKA. All location layouts are hidden and nothing is
            // fetched.
            default:
                layDivision.setVisibility(View.GONE);
                layDistrict.setVisibility(View.GONE);
                laySubDivision.setVisibility(View.GONE);
                layTehsil.setVisibility(View.GONE);
                layRICircle.setVisibility(View.GONE);
                layHalka.setVisibility(View.GONE);
        }
    }

    /**
     * Fetches office levels, replaces officeLevelList and rebuilds the spinner. A false status or
     * an empty list shows a toast and leaves only the prompt.
     */
    private void getOfficeLevelList() {
        showProgress();
        new RestClient(getApplicationContext()).getWebService().getOfficeLevelList("").enqueue(new Callback<OfficeLevelResponse>() {
            @Override
            public void onResponse(Call<OfficeLevelResponse> call, Response<OfficeLevelResponse> response) {
                dismissProgress();
                OfficeLevelResponse res = response.body();
                if (res != null && res.getStatus() && res.getOfficeLevelList().size() > 0) {
                    officeLevelList.clear();
                    officeLevelList.addAll(res.getOfficeLevelList());
                    setOfficeLevelList();
                } else {
                    showToast("Data is not available for this category..");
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
     * Rebuilds the office-level dropdown with the prompt at position 0, then one entry per level,
     * preferring the Hindi name and falling back to English when the Hindi name is null or empty.
     */
    private void setOfficeLevelList() {
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item);
        adapter.add(getString(R.string.choose_office_level));
        for (int i = 0; i < officeLevelList.size(); i++) {
            adapter.add(officeLevelList.get(i).getOfficeLevelNameHindi() != null && !"".equals(officeLevelList.get(i).getOfficeLevelNameHindi()) ? officeLevelList.get(i).getOfficeLevelNameHindi() : officeLevelList.get(i).getOfficeLevelNameEnglish());
        }
        spOfficeLevel.setAdapter(adapter);
        // Setting a new adapter usually makes Spinner report position 0 once. Position 0 skips the
        // state update below but still reaches setVisibility(0).
        spOfficeLevel.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if (spOfficeLevel.getSelectedItemPosition() != 0) {

                    // A changed level resets every dependent level. Lists are cleared, spinners
                    // rebuilt with only their prompt, and names and ids restored to defaults, so
                    // no code from the previous level can be submitted. The comparison uses
                    // display text, so reselecting the same entry keeps the existing choices.
                    if (!strOfficeLevel.equals(spOfficeLevel.getSelectedItem().toString())) {
                        divisionList.clear();
                        setDivisionList();
                        strDivision = "";
                        strDivisionId = "00";

                        districtList.clear();
                        setDistrictList(0);
                        strDistrict = "";
                        strDistrictId = "00";

                        subDivisionList.clear();
                        setSubDivisionList(0);
                        strSubDivision = "";
                        strSubDivisionId = "00";

                        tehsilList.clear();
                        setTehsilList(0);
                        strTehsil = "";
                        strTehsilId = "00";

                        riList.clear();
                        setRiList(0);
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

                    // Stored after the reset check, because the reset compares against the
                    // previous text.
                    strOfficeLevel = spOfficeLevel.getSelectedItem().toString();
                    // Position i includes the prompt, so the list index is i - 1. For example,
                    // selecting position 3 reads officeLevelList.get(2).
                    strOfficeLevelId = Integer.toString((officeLevelList.get(i-1).getOfficeLevelID()));
                }

                // Runs on every selection, including a repeat of the same level, so the top list
                // of the stage is fetched again each time. Selecting the prompt hides all location
                // layouts but keeps the previously stored strOfficeLevel, which isValidSelection
                // still rejects through the position check.
                setVisibility(i);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * Fetches all divisions with no filter and rebuilds spDivision. It is only started by
     * setVisibility for CODE_DIVISION.
     */
    private void getDivisionList() {
        showProgress();
        new RestClient(getApplicationContext()).getWebService().getDivisionList().enqueue(new Callback<DivisionResponse>() {
            @Override
            public void onResponse(Call<DivisionResponse> call, Response<DivisionResponse> response) {
                dismissProgress();
                DivisionResponse res = response.body();
                if (res != null && res.getStatus() && res.getDivisionList().size() > 0) {
                    divisionList.clear();
                    divisionList.addAll(res.getDivisionList());
                    setDivisionList();
                } else {
                    showToast("Data is not available for this category..");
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
     * Rebuilds the division dropdown with the prompt first, Hindi names preferred over English.
     */
    private void setDivisionList() {
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item);
        adapter.add(getString(R.string.choose_division));
        for (int i = 0; i < divisionList.size(); i++) {
            adapter.add(divisionList.get(i).getDivisionNameH() != null && !"".equals(divisionList.get(i).getDivisionNameH()) ? divisionList.get(i).getDivisionNameH() : divisionList.get(i).getDivisionNameE());
        }
        spDivision.setAdapter(adapter);
        spDivision.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if (spDivision.getSelectedItemPosition() != 0) {

                    // A different division clears every level below it, together with the
                    // designation and office choices.
                    if (!strDivision.equals(spDivision.getSelectedItem().toString())) {
                        districtList.clear();
                        setDistrictList(0);
                        strDistrict = "";
                        strDistrictId = "00";

                        subDivisionList.clear();
                        setSubDivisionList(0);
                        strSubDivision = "";
                        strSubDivisionId = "00";

                        tehsilList.clear();
                        setTehsilList(0);
                        strTehsil = "";
                        strTehsilId = "00";

                        riList.clear();
                        setRiList(0);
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
                    strDivisionId = divisionList.get(i-1).getDivisionCode();
                    // For the division stage, offices are requested by level and division code,
                    // with all other filters empty.
                    getOfficeList(strOfficeLevelId, strDivisionId, "", "", "", "","");
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

    }

    /**
     * Fetches every district and rebuilds the spinner with the captured stage. The stage decides,
     * inside the district listener, whether to stop at offices or continue to sub-divisions or
     * tehsils.
     */
    private void getDistrictList(final int stage) {
        showProgress();
        new RestClient(getApplicationContext()).getWebService().getDistrictList().enqueue(new Callback<DistrictResponse>() {
            @Override
            public void onResponse(Call<DistrictResponse> call, Response<DistrictResponse> response) {
                dismissProgress();
                DistrictResponse res = response.body();
                // An empty reply leaves districtList unchanged and only shows a toast.
                if (res != null && res.getStatus() && res.getDistrictList().size() > 0) {
                    districtList.clear();
                    districtList.addAll(res.getDistrictList());
                    setDistrictList(stage);
                } else {
                    showToast("Data is not available for this category..");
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
     * Rebuilds the district dropdown. Callers that reset the cascade pass stage 0, which matches
     * no case in the listener's switch, so no further fetch follows from a reset spinner.
     */
    private void setDistrictList(final int stage) {
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item);
        adapter.add("जिला चुनें");
        for (int i = 0; i < districtList.size(); i++) {
            adapter.add(districtList.get(i).getDistNameH() != null && !"".equals(districtList.get(i).getDistNameH()) ? districtList.get(i).getDistNameH() : districtList.get(i).getDistNameE());
        }
        districtSpinner.setAdapter(adapter);
        districtSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if (districtSpinner.getSelectedItemPosition() != 0) {

                    // A changed district clears sub-division, tehsil, circle, halka, designation
                    // and office state.
                    if (!strDistrict.equals(districtSpinner.getSelectedItem().toString())) {
                        subDivisionList.clear();
                        setSubDivisionList(0);
                        strSubDivision = "";
                        strSubDivisionId = "00";

                        tehsilList.clear();
                        setTehsilList(0);
                        strTehsil = "";
                        strTehsilId = "00";

                        riList.clear();
                        setRiList(0);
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

                    strDistrict = districtSpinner.getSelectedItem().toString();
                    // i - 1 maps the spinner position past the prompt to the district list index.
                    strDistrictId = districtList.get(i-1).getDistCode();
                    // Decides the next step from the stage. CODE_DISTRICT goes straight to
                    // offices, CODE_SUB_DIVISION loads sub-divisions, and the tehsil, circle and
                    // halka stages all load tehsils. Any other stage, including 0, stops here.
                    switch (stage) {
                        case CODE_DISTRICT:
                            getOfficeList(strOfficeLevelId, "", strDistrictId, "", "", "","");
                            break;

                        case CODE_SUB_DIVISION:
                            getSubDivisionList(stage, strDistrictId);
                            break;

                        case CODE_TEHSIL:
                        case CODE_RI_CIRCLE:
                        case CODE_HALKA:
                            getTehsilList(stage, strDistrictId);
                            break;
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * Fetches sub-divisions for one district code. It does not open a progress indicator of its
     * own, yet its callbacks dismiss one, which covers the one opened by getDistrictList.
     */
    private void getSubDivisionList(final int stage, String distCode) {
        new RestClient(getApplicationContext()).getWebService().getSubDivisionList(distCode).enqueue(new Callback<SubDivisionResponse>() {
            @Override
            public void onResponse(Call<SubDivisionResponse> call, Response<SubDivisionResponse> response) {
                dismissProgress();
                SubDivisionResponse res = response.body();
                if (res != null && res.getStatus() && res.getSubDivisionList().size() > 0) {
                    subDivisionList.clear();
                    subDivisionList.addAll(res.getSubDivisionList());
                    setSubDivisionList(stage);
                } else {
                    showToast("Data is not available for this category..");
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
     * Rebuilds the sub-division dropdown with its prompt, Hindi names preferred.
     */
    private void setSubDivisionList(final int stage) {
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item);
        adapter.add("अनुभाग चुनें");
        for (int i = 0; i < subDivisionList.size(); i++) {
            adapter.add(subDivisionList.get(i).getSubDivisionNameH() != null && !"".equals(subDivisionList.get(i).getSubDivisionNameH()) ? subDivisionList.get(i).getSubDivisionNameH() : subDivisionList.get(i).getSubDivisionNameE());
        }
        spSubDivision.setAdapter(adapter);
        spSubDivision.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if (spSubDivision.getSelectedItemPosition() != 0) {

                    // A changed sub-division clears tehsil, circle, halka, designation and office
                    // state.
                    if (!strSubDivision.equals(spSubDivision.getSelectedItem().toString())) {
                        tehsilList.clear();
                        setTehsilList(0);
                        strTehsil = "";
                        strTehsilId = "00";

                        riList.clear();
                        setRiList(0);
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

                    strSubDivision = spSubDivision.getSelectedItem().toString();
                    strSubDivisionId = subDivisionList.get(i-1).getSubDivisionCode();

                    // Only the sub-division stage continues, asking for offices by district and
                    // sub-division.
                    switch (stage) {
                        case CODE_SUB_DIVISION:
                            getOfficeList(strOfficeLevelId, "", strDistrictId, strSubDivisionId, "", "","");
                            break;
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * Fetches tehsils for one district code and rebuilds the spinner with the stage passed on.
     */
    private void getTehsilList(final int stage, String distCode) {
        new RestClient(getApplicationContext()).getWebService().getTehsilList(distCode).enqueue(new Callback<TehsilResponse>() {
            @Override
            public void onResponse(Call<TehsilResponse> call, Response<TehsilResponse> response) {
                dismissProgress();
                TehsilResponse res = response.body();
                if (res != null && res.getStatus() && res.getTehsilList().size() > 0) {
                    tehsilList.clear();
                    tehsilList.addAll(res.getTehsilList());
                    setTehsilList(stage);
                } else {
                    showToast("Data is not available for this category..");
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
     * Rebuilds the tehsil dropdown with its prompt, Hindi names preferred.
     */
    private void setTehsilList(final int stage) {
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item);
        adapter.add("तहसील चुनें");
        for (int i = 0; i < tehsilList.size(); i++) {
            adapter.add(tehsilList.get(i).getTehNameH() != null && !"".equals(tehsilList.get(i).getTehNameH()) ? tehsilList.get(i).getTehNameH() : tehsilList.get(i).getTehNameE());
        }
        tehsilSpinner.setAdapter(adapter);
        tehsilSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if (tehsilSpinner.getSelectedItemPosition() != 0) {

                    // A changed tehsil clears circle, halka, designation and office state.
                    if (!strTehsil.equals(tehsilSpinner.getSelectedItem().toString())) {
                        riList.clear();
                        setRiList(0);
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

                    strTehsil = tehsilSpinner.getSelectedItem().toString();
                    strTehsilId = tehsilList.get(i-1).getTehCode();

                    // CODE_TEHSIL stops at offices filtered by district and tehsil. The circle and
                    // halka stages go on to load revenue circles.
                    switch (stage) {
                        case CODE_TEHSIL:
                            getOfficeList(strOfficeLevelId, "", strDistrictId, "", strTehsilId, "","");
                            break;

                        case CODE_RI_CIRCLE:
                        case CODE_HALKA:
                            getRiList(stage, strDistrictId, strTehsilId);
                            break;
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * Fetches revenue circles for a district and tehsil pair and rebuilds the spinner with the
     * stage passed on.
     */
    private void getRiList(final int stage, String distCode, String tehCode) {
        new RestClient(getApplicationContext()).getWebService().getRiList(distCode, tehCode).enqueue(new Callback<RiResponse>() {
            @Override
            public void onResponse(Call<RiResponse> call, Response<RiResponse> response) {
                dismissProgress();
                RiResponse res = response.body();
                if (res != null && res.getStatus() && res.getRiList().size() > 0) {
                    riList.clear();
                    riList.addAll(res.getRiList());
                    setRiList(stage);
                } else {
                    showToast("Data is not available for this category..");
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
     * Rebuilds the revenue-circle dropdown with its prompt, Hindi names preferred.
     */
    private void setRiList(final int stage) {
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item);
        adapter.add("राजस्व वृत्त चुनें");
        for (int i = 0; i < riList.size(); i++) {
            adapter.add(riList.get(i).getRICircleNameH() != null && !"".equals(riList.get(i).getRICircleNameH()) ? riList.get(i).getRICircleNameH() : riList.get(i).getRICircleNameE());
        }
        spRICircle.setAdapter(adapter);
        spRICircle.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if (spRICircle.getSelectedItemPosition() != 0) {

                    // A changed circle clears halka, designation and office state.
                    if (!strRICircle.equals(spRICircle.getSelectedItem().toString())) {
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

                    strRICircle = spRICircle.getSelectedItem().toString();
                    strRICircleId = riList.get(i-1).getRICircleCode();
                    // CODE_RI_CIRCLE asks for offices filtered down to the circle, while
                    // CODE_HALKA opens the halka chooser first.
                    switch (stage) {
                        case CODE_RI_CIRCLE:
                            getOfficeList(strOfficeLevelId, "", strDistrictId, "", strTehsilId, strRICircleId,"");
                            break;

                        case CODE_HALKA:
                            getHalkaList(stage, strDistrictId, strTehsilId, strRICircleId);
                            break;
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * Fetches halkas for the district, tehsil and circle codes, then shows them in a multi-choice
     * dialog instead of a spinner.
     */
    private void getHalkaList(final int stage, String distCode, String tehCode, String circleCode) {
        showProgress();
        new RestClient(getApplicationContext()).getWebService().getHalkaList(distCode, tehCode, circleCode).enqueue(new Callback<HalkaResponse>() {
            @Override
            public void onResponse(Call<HalkaResponse> call, Response<HalkaResponse> response) {
                dismissProgress();
                HalkaResponse res = response.body();
                if (res != null && res.getStatus() && res.getHalkaList().size() > 0) {
                    halkaList.clear();
                    halkaList.addAll(res.getHalkaList());
                    setHalkaList(stage);
                } else {
                    showToast("Data is not available for this category..");
                }
            }

            @Override
            public void onFailure(Call<HalkaResponse> call, Throwable t) {
                dismissProgress();
                showToast("Error! " + t.toString());
            }
        });
    }

    /**
     * Lets the user tick several halkas. On confirm, the names and numbers of the ticked entries
     * are written comma-separated into txtHalkas and txtHalkasCode, and offices are requested for
     * that halka set. Names prefer Hindi with an English fallback.
     */
    private void setHalkaList(final int stage) {
        final ArrayList<CharSequence> halkas = new ArrayList<>();
        for (int i = 0; i < halkaList.size(); i++) {
            Halka halka = halkaList.get(i);
            halkas.add(halka.getHalkaNameH() != null && !"".equals(halka.getHalkaNameH()) ? halka.getHalkaNameH() : halka.getHalkaNameE());
        }

        // The labels array and checkedItems share index order with halkaList, so a dialog index
        // maps straight back to a Halka.
        final CharSequence[] items = halkas.toArray(new CharSequence[halkas.size()]);
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);

        // Every box starts unticked each time the dialog opens.
        final boolean[] checkedItems = new boolean[halkaList.size()];
        for (int i = 0; i < halkaList.size(); i++) {
            checkedItems[i] = false;
        }

        builder.setMultiChoiceItems(items, checkedItems, new DialogInterface.OnMultiChoiceClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which, boolean isChecked) {
                // Records each tick in checkedItems, which the positive button reads.
                checkedItems[which] = isChecked;
                String halkaHindi = halkaList.get(which).getHalkaNameH();
                String halkaCode = halkaList.get(which).getHalkaNumber();
            }

        });

        // Set the dialog title
        builder.setCancelable(false)
                .setTitle("पटवारी हल्का चुने")
                .setPositiveButton("चुने", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                        // Appends each ticked halka to the current text of the two views, each
                        // followed by a comma. Starting from empty views and ticking numbers 12
                        // and 15 gives "12,15,".
                        for (int j = 0; j < checkedItems.length; j++) {
                            if (checkedItems[j]) {
                                // The displayed names use getHalkaNameH directly, without the
                                // English fallback used for the dialog labels.
                                txtHalkas.setText(txtHalkas.getText() + halkaList.get(j).getHalkaNameH() + ",");
                                txtHalkasCode.setText(txtHalkasCode.getText() + halkaList.get(j).getHalkaNumber() + ",");
                            }
                        }

                        // Captured before the trailing comma is stripped, so getOfficeList below
                        // receives "12,15,". On Register, strHalkaCode is read again from the
                        // trimmed view as "12,15".
                        strHalkaCode = txtHalkasCode.getText().toString();

                        // ",$" removes only a single comma at the very end.
                        String halkaCodes = strHalkaCode.replaceAll(",$", "");
                        txtHalkasCode.setText("");
                        txtHalkasCode.setText(halkaCodes);

                        String halkaIds = txtHalkas.getText().toString().replaceAll(",$", "");
                        txtHalkas.setText("");
                        txtHalkas.setText(halkaIds);

                        // Hides the layout shown when no halka is chosen.
                        linearNoHalka.setVisibility(View.GONE);

                        // The halka stage ends here, with offices requested for the full district,
                        // tehsil, circle and halka filter.
                        getOfficeList(strOfficeLevelId, "", strDistrictId, "", strTehsilId, strRICircleId, strHalkaCode);

                    }
                })
                .setNegativeButton("हटाएँ", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Cancelling closes the dialog without touching the halka views or
                        // requesting offices.
                        dialogInterface.dismiss();
                    }
                });
        builder.create().show();
    }

    /**
     * Requests offices with up to seven filters, where empty strings mean no filter. The success
     * callback does not dismiss the progress indicator; it starts the designation fetch, whose
     * callbacks dismiss it, so one indicator covers both calls. A failed office call dismisses it
     * and skips designations.
     */
    private void getOfficeList(String level, String division, String dist, String subDivision, String tehsil, String ricircle, String halka) {
        showProgress();
        // The eighth argument is always passed as an empty string here.
        new RestClient(getApplicationContext()).getWebService().getOfficeList(level, division, dist, subDivision, tehsil, ricircle, halka, "").enqueue(new Callback<OfficeResponse>() {
            @Override
            public void onResponse(Call<OfficeResponse> call, Response<OfficeResponse> response) {
                // Designations are requested even when no offices came back, so the designation
                // spinner can still fill.
                OfficeResponse res = response.body();
                if (res != null && res.getStatus() && res.getOfficeList().size() > 0) {
                    officeList.clear();
                    officeList.addAll(res.getOfficeList());
                    setOfficeList();
                } else {
                    showToast("Data is not available for this category..");
                }
                getDesignationList(strOfficeLevelId);
            }

            // A network failure here ends the chain, so the designation list is not refreshed.
            @Override
            public void onFailure(Call<OfficeResponse> call, Throwable t) {
                dismissProgress();
                showToast("Error! " + t.toString());
            }
        });
    }

    /**
     * Rebuilds the office dropdown with its prompt, preferring the Hindi name over English.
     */
    private void setOfficeList() {
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item);
        adapter.add(getString(R.string.choose_office));
        for (int i = 0; i < officeList.size(); i++) {
            adapter.add(officeList.get(i).getOfficeNameHindi() != null && !"".equals(officeList.get(i).getOfficeNameHindi()) ? String.valueOf(officeList.get(i).getOfficeNameHindi()) : officeList.get(i).getOfficeNameEnglish());
        }
        spOffice.setAdapter(adapter);
        spOffice.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if (spOffice.getSelectedItemPosition() != 0) {
                    strOffice = spOffice.getSelectedItem().toString();
                    // Stores the office master id of list entry i - 1 as text. strOffice keeps the
                    // display name, which the validation checks.
                    strOfficeId = Integer.toString((officeList.get(i-1).getOfficeMasterId()));
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * Fetches designations for the office level id only, independent of the location filters, and
     * rebuilds designationSpinner.
     */
    private void getDesignationList(String officeLevelId) {
        new RestClient(getApplicationContext()).getWebService().getDesignationList(officeLevelId).enqueue(new Callback<DesignationResponse>() {
            @Override
            public void onResponse(Call<DesignationResponse> call, Response<DesignationResponse> response) {
                // Closes the indicator opened by getOfficeList.
                dismissProgress();
                DesignationResponse res = response.body();
                if (res != null && res.getStatus() && res.getDesignationList().size() > 0) {
                    designationList.clear();
                    designationList.addAll(res.getDesignationList());
                    setDesignationList();
                } else {
                    showToast("Data is not available for this category..");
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
     * Rebuilds the designation dropdown. The choice fills strUserType with the display text and
     * strUserTypeId with the designation id, and both go into regdata.
     */
    private void setDesignationList() {
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item);
        adapter.add(getString(R.string.choose_designation));
        for (int i = 0; i < designationList.size(); i++) {
            adapter.add(designationList.get(i).getDesignationNameHindi() != null && !"".equals(designationList.get(i).getDesignationNameHindi()) ? String.valueOf(designationList.get(i).getDesignationNameHindi()) : designationList.get(i).getDesignationNameEnglish());
        }
        designationSpinner.setAdapter(adapter);
        designationSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if (designationSpinner.getSelectedItemPosition() != 0) {
                    strUserType = designationSpinner.getSelectedItem().toString();
                    strUserTypeId = Integer.toString((designationList.get(i-1).getDesignationID()));
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * Posts a JSON body to the registration endpoint. A true status shows a success toast; a false
     * status or a null body shows the no-data toast.
     */
    private void registration(JSONObject strRequest) {
        new RestClient(getApplicationContext()).getWebService().registration(Utility.convertJsonToRequestBody(strRequest)).enqueue(new Callback<CommonPostResponse>() {
            @Override
            public void onResponse(Call<CommonPostResponse> call, Response<CommonPostResponse> response) {
                dismissProgress();
                CommonPostResponse res = response.body();
                if (res != null && res.getStatus()) {
                    showToast("Your feedback has been successfully submitted");
                } else {
                    showToast("Data is not available for this category..");
                }
            }

            @Override
            public void onFailure(Call<CommonPostResponse> call, Throwable t) {
                dismissProgress();
                showToast("Error! " + t.toString());
            }
        });
    }

    /**
     * Creates an empty MediaStore image entry and asks the camera app to write its full-size photo
     * to that URI, which is kept in uri.
     */
    private void selectImageFromCamera() {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.TITLE, "capturedImage.jpg");
        // Inserting first gives the camera a content URI to write into.
        uri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);

        startActivityForResult(intent, REQUEST_CODE_CAMERA);
    }

    /**
     * Only a successful crop result is handled. The cropped image is shown on the button, then
     * loaded as a bitmap and turned into text by Utility.getStringFromBitmap, which
     * afterRegistrationSuccess decodes with Base64. Other request codes and cancelled crops change
     * nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK && requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            // Repeats the RESULT_OK test already made by the outer condition.
            if (resultCode == RESULT_OK) {
                ibProfilePhoto.setImageURI(result.getUri());

                Uri imageUri = result.getUri();
                try {
                    // If loading or converting the bitmap throws, the preview still shows the crop
                    // but userImage keeps its earlier value, possibly null.
                    Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), imageUri);
                    userImage = Utility.getStringFromBitmap(bitmap);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }
    }

    /**
     * Rebuilds the local village table from the VillageList array and then opens the activation
     * screen. The old table is cleared only when the reply has at least one village, and every
     * inserted village starts with isdownloaded "No".
     */
    @Override
    public void resultVillages(String result) {
        ArrayList<VillageDto> list = new ArrayList<VillageDto>();
        if (result != null) {

            try {
                JSONObject jsonObject = new JSONObject(result);
                JSONArray jsonArray = jsonObject.getJSONArray("VillageList");
                // With an empty array the old villages are kept and the loop inserts nothing.
                if (jsonArray.length() > 0) {
                    databaseHelper.deleteAllVillageRecord();
                }
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject feedsdataObject = jsonArray.getJSONObject(i);
                    VillageDto villageDto = new VillageDto();
                    villageDto.setHalkavillcode(feedsdataObject.getString("halkavillcode"));
                    villageDto.setVillagecode(feedsdataObject.getString("villagecode"));
                    villageDto.setVillagename(feedsdataObject.getString("villagename"));
                    villageDto.setHalkaname(feedsdataObject.getString("halkaname"));
                    // Each village starts as not downloaded.
                    villageDto.setIsdownloaded("No");

                    databaseHelper.insertVillageRecord(villageDto);

                }
            } catch (Exception e) {
                e.printStackTrace();

            }

            // Runs even after a parse error, so villages inserted before the error stay in the
            // table; only a null result keeps the user on this screen.
            startActivity(new Intent(AppRegisterationNew.this,
                    ActivationActivity.class));
            finish();
        }
    }
}
