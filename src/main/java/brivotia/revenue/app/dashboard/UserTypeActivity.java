/*
 * Runs the sign-in screen. The user picks a designation from a spinner, enters a user ID or mobile
 * number, asks the server for an OTP and types it back. The user then goes either to a profile
 * screen or, after user data is fetched and stored, to a dashboard chosen by user type. Control
 * passes through chained Retrofit callbacks: onClick starts getOTPByUserName (after
 * checkMobileExixt for the other-designation case), and the reply code saved in
 * success_response_code picks the branch onclickVerifyOtp takes, leading through
 * GetUserInfoByUserName, checkOrCreateDB, fillDb, updateLoginStatus and setLoginSession in turn.
 * The static fields userTypEng, USER_NAME and currentSeason carry role, user name and season
 * between these steps and also name the per-user database file.
 */
package brivotia.revenue.app.dashboard;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;

import brivotia.revenue.app.R;
import brivotia.revenue.app.cropcutting.models.CceResponseData;
import brivotia.revenue.app.dashboard.dto.AlreadyRegDatum;
import brivotia.revenue.app.dashboard.dto.AppVersionInfoResponse;
import brivotia.revenue.app.dashboard.dto.GetOTPByUserNameResponse;
import brivotia.revenue.app.dashboard.dto.ResponseGetUserInfoByUserName;
import brivotia.revenue.app.dashboard.dto.ResponseUpdateLoginLogout;
import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.girdavari.dto.RegistrationDto;
import brivotia.revenue.app.girdavari.main.ActivationActivity;
import brivotia.revenue.app.girdavari.utils.Utility;
import brivotia.revenue.app.helper.BaseActivity;
import brivotia.revenue.app.localuser.LYDashboardActivity;
import brivotia.revenue.app.micensus.activity.MiCensusVillageList;
import brivotia.revenue.app.retrofit.RestClient;
import brivotia.revenue.app.retrofit.responses.designation.Designation;
import brivotia.revenue.app.retrofit.responses.designation.DesignationResponse;
import brivotia.revenue.app.sso.DepartmentUserProfile;
import brivotia.revenue.app.supervisor.activity.MisDashboardReportActivity;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements View.OnClickListener so the send, verify and resend views all route to onClick, which
 * dispatches on the view id.
 */
public class UserTypeActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Text of the selected spinner item, set in onItemSelected; being static, it keeps its value
     * after this activity is gone.
     */
    public static String strUserType = "";
    public static String strUserTypeId = "0";
    Intent intent;
    private ArrayList<Designation> designationList = new ArrayList<>();
    Spinner designationSpinner;
    private static final String TAG = "UserTypeActivity";
    /**
     * Role code sent to the server and used as the first part of the database name: PATWARI,
     * LOCALUSER, TEHSILDAR or OTHER from the spinner, later overwritten in loginRequestJson with
     * the type held in the stored registration record.
     */
    public static String userTypEng = "";
    /**
     * Entered user ID or mobile number, re-read from edt_webgis_user_id each time a request body
     * is built; loginRequestJson replaces it with the stored user id.
     */
    public static String USER_NAME = "";
    SharedPreferences mPrefs;
    BottomSheetDialog alertDialog;
    RelativeLayout rel_submit;
    DatabaseHelper dbHelper;
    LinearLayout layout_user_id, layout_otp;
    String DATABASE_NAME = "";
    Button btnSendOtp, btnVerifyOtp;
    /**
     * OTP returned by the server in getOTPByUserName; the verify button compares the typed text
     * against it locally, so until a send succeeds it stays empty and no non-empty entry can
     * match.
     */
    String strServiceOTP = "";
    EditText edt_webgis_user_id, edt_otp;
    TextView txt_mobile_number_info,
    txt_registered_mobile,
    txtOtpTimer,txt_user_id_msg,
    txt_resend_otp;
    /**
     * Response code of the last OTP request; onclickVerifyOtp uses it to choose between fetching
     * user info (103, 104, 106) and opening the profile screen (105).
     */
    public String success_response_code = "";
    /**
     * Masked copy of the mobile number the OTP went to, built by maskNumber and shown in
     * txt_registered_mobile.
     */
    public String registeredMobileNumber = "";
    /**
     * Season as name#year, loaded from the cached version response in inIt, given a fixed default
     * in getOtpByUserNameRequestJson when empty, and made part of the database name in
     * checkOrCreateDB.
     */
    public static String currentSeason = "";
    private static final String BUILD_TYPE_DEBUG = "debug";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_type);
        // Views must be bound before setDesignationList, which sets the adapter and listener on
        // designationSpinner.
        inIt();
        setDesignationList();
        // Resets the static roleName held by MiCensusVillageList to null each time this screen is
        // created.
        MiCensusVillageList.roleName=null;
    }

    private void inIt() {
        layout_user_id = findViewById(R.id.layout_user_id);
        layout_otp = findViewById(R.id.layout_otp);
        rel_submit = findViewById(R.id.rel_submit);
        designationSpinner = findViewById(R.id.desc_spinner);
        txt_mobile_number_info = findViewById(R.id.txt_mobile_number_info);
        txt_registered_mobile = findViewById(R.id.txt_registered_mobile);
        txtOtpTimer = findViewById(R.id.txt_otp_timer);
        txt_user_id_msg = findViewById(R.id.txt_user_id_msg);
        txt_resend_otp = findViewById(R.id.txt_resend_otp);
        edt_webgis_user_id = findViewById(R.id.edt_webgis_user_id);
        edt_otp = findViewById(R.id.edt_otp);
        btnVerifyOtp = findViewById(R.id.btn_verify_otp);
        btnSendOtp = findViewById(R.id.btn_send_otp);
        btnSendOtp.setOnClickListener(this);
        btnVerifyOtp.setOnClickListener(this);
        txt_resend_otp.setOnClickListener(this);
        // Activity-private preferences; the cached version JSON is read from the separate JSON
        // preferences instead.
        mPrefs = getPreferences(MODE_PRIVATE);
        // Season comes from the app-version response cached under GetAppVersion; with no cache,
        // the static currentSeason keeps whatever value it already holds.
        currentSeason = getSeasonFromCache(this, "GetAppVersion", "");
        // Saved to settings only when a season was found, so an earlier saved value is not
        // overwritten with an empty string.
        if (!currentSeason.equalsIgnoreCase("")) {
            Utility.setSetting(this, "currentSeason", currentSeason);
        }
    }

    /**
     * Single timer for the OTP window, kept so a resend can cancel the running countdown before
     * starting a new one.
     */
    private CountDownTimer otpCountDownTimer;

    private void otpTimer() {
        // Cancelling first stops two timers from writing to txtOtpTimer at once when the OTP is
        // requested again.
        if (otpCountDownTimer != null) {
            otpCountDownTimer.cancel();
        }
        // A 120000 ms window with one tick each 1000 ms.
        otpCountDownTimer = new CountDownTimer(120000, 1000) {
            public void onTick(long millisUntilFinished) {
                // Integer division drops the fraction, e.g. 45300 ms left shows 45.
                txtOtpTimer.setText("" + millisUntilFinished / 1000 + " सेकंड ");
            }

            public void onFinish() {
                txtOtpTimer.setText("समय सीमा समाप्त कृपया दोवारा प्रयास करें!");
                // The resend link appears only once the window runs out; tapping it calls
                // getOTPByUserName again.
                txt_resend_otp.setVisibility(View.VISIBLE);
            }
        }.start();
    }

    private void getDesignationList(String officeLevelId) {
        showProgress();
        new RestClient(getApplicationContext()).getWebService().getDesignationList(officeLevelId).enqueue(new Callback<DesignationResponse>() {
            @Override
            public void onResponse(Call<DesignationResponse> call, Response<DesignationResponse> response) {
                dismissProgress();
                DesignationResponse calenderResponse = response.body();
                if (calenderResponse != null) {
                    if (calenderResponse.getStatus() && !calenderResponse.getDesignationList().isEmpty() && calenderResponse.getDesignationList().size() > 0) {
                        designationList.clear();
                        designationList.addAll(calenderResponse.getDesignationList());
                        setDesignationList();
                    } else {
                        showToast("Data is not available for this category..");
                    }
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
     * Fills the spinner from the items_user_type string array resource, not from designationList,
     * and installs the listener that turns a choice into userTypEng and the matching input hint.
     */
    private void setDesignationList() {
        ArrayAdapter<String> adap = new ArrayAdapter<String>(UserTypeActivity.this,
                android.R.layout.simple_spinner_dropdown_item,
                getResources().getStringArray(R.array.items_user_type));
        designationSpinner.setAdapter(adap);
        designationSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position,
                                       long id) {
                // Position 0 is treated as the placeholder; picking it leaves the previous role
                // fields unchanged.
                if (designationSpinner.getSelectedItemPosition() != 0) {
                    strUserType = designationSpinner.getSelectedItem().toString();
                    layout_user_id.setVisibility(View.VISIBLE);
                    // Matching compares the displayed label with string resources ignoring case,
                    // so changing a resource string changes which branch is taken.
                    if (strUserType.equalsIgnoreCase(getString(R.string.txt_patwari))) {
                        userTypEng = "PATWARI";
                        edt_webgis_user_id.setHint(getString(R.string.username_hint));
                        txt_user_id_msg.setText(getString(R.string.val_web_gis_login));
                    } else if (strUserType.equalsIgnoreCase(getString(R.string.txt_krashak_mitra))) {
                        userTypEng = "LOCALUSER";
                        edt_webgis_user_id.setHint(getString(R.string.username_hint));
                        txt_user_id_msg.setText(getString(R.string.val_web_gis_login));
                    } else if (strUserType.equalsIgnoreCase(getString(R.string.txt_tehsildar))) {
                        userTypEng = "TEHSILDAR";
                        edt_webgis_user_id.setHint(getString(R.string.username_hint));
                        txt_user_id_msg.setText(getString(R.string.val_web_gis_login));
                    } else {
                        userTypEng = "OTHER";
                        edt_webgis_user_id.setHint(getString(R.string.hint_enter_mobile_no));
                        txt_user_id_msg.setText(getString(R.string.mobile_number_txt));
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Lists the names of the files in the app's databases directory, found as the sibling of
     * getFilesDir(), e.g. .../files becomes .../databases. When that directory does not exist,
     * listFiles returns null, the length access throws, the catch logs it and an empty list is
     * returned.
     */
    public ArrayList<String> getDbfileNameList(Activity act) {
        ArrayList<String> dbfileNamesList = new ArrayList<>();
        try {
            String path = act.getFilesDir().getPath();
            path = path.substring(0, path.lastIndexOf("/")) + "/databases";
            Log.d("Files", "Path: " + path);
            File f = new File(path);
            File file[] = f.listFiles();
            Log.d("Files", "Size: " + file.length);
            // Every entry is added, not just database files; checkOrCreateDB only looks for an
            // exact name match.
            for (int i = 0; i < file.length; i++) {
                Log.i("Files", "FileName:" + file[i].getName());
                dbfileNamesList.add("" + file[i].getName());
            }
        } catch (Exception ee) {
            ee.printStackTrace();
        }
        return dbfileNamesList;
    }

    @Override
    public void onClick(View v) {
        // Send, verify and resend are the three handled ids; anything else is ignored.
        switch (v.getId()) {
            case R.id.btn_send_otp:
                // Without a network only a toast is shown and no request is made.
                if (!Utility.isConnectingToInternet(UserTypeActivity.this)) {
                    Toast.makeText(this, getString(R.string.please_check_your_internet_connection), Toast.LENGTH_SHORT).show();
                } else {
                    // Position 0 is the placeholder item, so a role must be chosen before any
                    // request.
                    if (designationSpinner.getSelectedItemPosition() == 0) {
                        Toast.makeText(this, getString(R.string.choose_designation), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // The other-designation path first checks the mobile number with the server,
                    // and checkMobileExixt calls getOTPByUserName only on code 200; the three
                    // named roles below request the OTP directly.
                    if (designationSpinner.getSelectedItem().toString().equalsIgnoreCase(getString(R.string.other)))
                        checkMobileExixt();

                    if (designationSpinner.getSelectedItem().toString().equalsIgnoreCase(getString(R.string.txt_tehsildar))) {
                        getOTPByUserName();
                    }

                    if (designationSpinner.getSelectedItem().toString().equalsIgnoreCase(getString(R.string.txt_patwari))) {
                        getOTPByUserName();
                    }

                    if (designationSpinner.getSelectedItem().toString().equalsIgnoreCase(getString(R.string.txt_krashak_mitra))) {
                        getOTPByUserName();
                    }
                }
                break;
            case R.id.btn_verify_otp:
                // Empty input is rejected first; otherwise the typed text must equal the stored
                // server OTP, ignoring case, before onclickVerifyOtp runs.
                if (edt_otp.getText().toString().equalsIgnoreCase("")) {
                    Toast.makeText(UserTypeActivity.this, getString(R.string.OTP_hint), Toast.LENGTH_SHORT).show();
                } else if (!edt_otp.getText().toString().equalsIgnoreCase(strServiceOTP)) {
                    Toast.makeText(UserTypeActivity.this, getString(R.string.valid_otp), Toast.LENGTH_SHORT).show();
                } else {
                    onclickVerifyOtp();
                }
                break;
            case R.id.txt_resend_otp:
                // Resend skips the mobile-number check of the other path and requests a new OTP
                // with the current userTypEng and input text.
                getOTPByUserName();
                break;
            default:
                break;

        }
    }

    /**
     * Reads the input box into USER_NAME and wraps it as {"mobileNo": value}; returns null only if
     * building the object throws.
     */
    private JSONObject checkMobileNumberRequestJson() {
        USER_NAME = edt_webgis_user_id.getText().toString();
        JSONObject jsonRequest = null;
        try {
            jsonRequest = new JSONObject();
            jsonRequest.put("mobileNo", USER_NAME);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonRequest;
    }

    /**
     * Asks the server whether the entered mobile number is known: a body with code 200 continues
     * to getOTPByUserName, any other code shows a toast, and a missing body shows the generic
     * error alert.
     */
    private void checkMobileExixt() {
        showProgress();
        RestClient rest = new RestClient(this);
        JSONObject requestBody = checkMobileNumberRequestJson();
        Call<CceResponseData> responseService = rest.getWebService().isMobileExist(Utility.convertJsonToRequestBody(requestBody));
        responseService.enqueue(new Callback<CceResponseData>() {
            @Override
            public void onResponse(Call<CceResponseData> call, final Response<CceResponseData> response) {
                dismissProgress();
                final CceResponseData sur = response.body();
                if (sur != null) {
                    try {
                        if (sur.getResponseCode().equalsIgnoreCase("200")) {
                            dismissProgress();
                            getOTPByUserName();
                        } else {
                            dismissProgress();
                            showToast("unauthorized user");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    showAlert(getString(R.string.information), getString(R.string.error_occured));
                }
            }

            @Override
            public void onFailure(Call<CceResponseData> call, Throwable t) {
                dismissProgress();
                showToast("Error! " + t.toString());
            }
        });
    }


    /**
     * Runs after the typed OTP matched. Codes 103, 104 and 106 fetch the user's data with
     * GetUserInfoByUserName. Code 105 instead prepares the per-user database, saves USER_NAME and
     * opens DepartmentUserProfile. Any other code does nothing.
     */
    private void onclickVerifyOtp() {
        if (success_response_code.equalsIgnoreCase("103") || success_response_code.equalsIgnoreCase("104") || success_response_code.equalsIgnoreCase("106")) {
            JSONObject requestLoginRegister = requestJson();
            GetUserInfoByUserName(requestLoginRegister);
        }
        if (success_response_code.equalsIgnoreCase("105")) {
            // Selects or creates the database named from userTypEng, USER_NAME and currentSeason
            // before the profile screen opens, and records it as LOGGEDIN_DBNAME.
            checkOrCreateDB(UserTypeActivity.this);
            Utility.setSetting(UserTypeActivity.this, "USER_NAME", USER_NAME);
            Intent intent = new Intent(UserTypeActivity.this, DepartmentUserProfile.class);
            intent.putExtra("USER_NAME", USER_NAME);
            startActivity(intent);
            overridePendingTransition(R.anim.left, R.anim.right);
            // finishAffinity closes this activity and those below it in the task, so back does not
            // return to the login screen.
            UserTypeActivity.this.finishAffinity();
        }
    }

    /* Method for move to next Activity*/
    private void goToDashboard() {
        // Routes by the user type in the stored registration record, not the spinner choice:
        // PATWARI to DashboardActivity, LOCALUSER to LYDashboardActivity, anything else to
        // MisDashboardReportActivity. dbHelper must already be set, which fillDb does.
        RegistrationDto regDto = dbHelper.getRegistrationDetail();
        Intent intent = regDto.getUsertype().equalsIgnoreCase("PATWARI") ? new Intent(UserTypeActivity.this, DashboardActivity.class) :
                regDto.getUsertype().equalsIgnoreCase("LOCALUSER") ? new Intent(UserTypeActivity.this, LYDashboardActivity.class) :
                        new Intent(UserTypeActivity.this, MisDashboardReportActivity.class);
        // finish closes only this activity, unlike the finishAffinity call on the 105 path.
        startActivity(intent);
        UserTypeActivity.this.finish();
    }

    /**
     * Builds the user-info request; UserName joins role, user name, the word LOGIN and both SIM
     * IMEIs with '#', e.g. PATWARI#abc#LOGIN#i1#i2, with an empty GCM_Token and the current
     * season.
     */
    private JSONObject requestJson() {
        JSONObject conStatus = null;
        try {

            conStatus = new JSONObject();
            conStatus.put("UserName", userTypEng + "#"
                    + (USER_NAME) + "#LOGIN#" + AppSplash.imeiSIM1 + "#" + AppSplash.imeiSIM2);
            conStatus.put("GCM_Token", "");
            conStatus.put("seasoninfo", currentSeason);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return conStatus;
    }

    /**
     * Posts the user-info request. Codes 103 and 106 pick or create the per-user database and copy
     * the returned data into it through fillDb, and any other code shows the server's message. An
     * exception while handling the reply shows the generic error alert.
     */
    private void GetUserInfoByUserName(JSONObject requestBody) {
        showProgress();
        RestClient rest = new RestClient(this);
        Call<ResponseGetUserInfoByUserName> responseService = rest.getWebService().GetUserInfoByUserName(Utility.convertJsonToRequestBody(requestBody));
        responseService.enqueue(new Callback<ResponseGetUserInfoByUserName>() {
            @Override
            public void onResponse(Call<ResponseGetUserInfoByUserName> call, final Response<ResponseGetUserInfoByUserName> response) {
                final ResponseGetUserInfoByUserName sur = response.body();
                if (sur != null) {
                    try {
                        if (sur.getServiceResponse().getResponseCode().equalsIgnoreCase("103")) {
                            // checkOrCreateDB runs first so DatabaseHelper.DATABASE_NAME is set to
                            // this user's file before fillDb calls DatabaseHelper.getInstance.
                            String dbName = checkOrCreateDB(UserTypeActivity.this);
                            fillDb(sur, dbName);

                        } else if (sur.getServiceResponse().getResponseCode().equalsIgnoreCase("106")) {
                            String dbName = checkOrCreateDB(UserTypeActivity.this);
                            fillDb(sur, dbName);
                        } else {
                            showAlert(getString(R.string.information), "" + sur.getServiceResponse().getResponseMessage());
                        }
                    } catch (Exception e) {
                        dismissProgress();
                        e.printStackTrace();
                        showAlert(getString(R.string.information), getString(R.string.error_occured));
                    }
                    dismissProgress();
                } else {
                    showAlert(getString(R.string.information), getString(R.string.error_occured));
                    dismissProgress();
                }
            }

            @Override
            public void onFailure(Call<ResponseGetUserInfoByUserName> call, Throwable t) {
                dismissProgress();
                showToast("Error! " + t.toString());
            }
        });
    }

    /**
     * The name joins role, user name and season with '_', with '#' in the season also replaced,
     * e.g. PATWARI, abc and Season#1 give PATWARI_abc_Season_1. An existing file of that exact
     * name is reused; otherwise a new helper is created for it and opened for writing at once.
     * Either way, the static DATABASE_NAME and the LOGGEDIN_DBNAME setting both get the name,
     * which is returned.
     */
    public String checkOrCreateDB(Activity act) {
        String dbName = "";
        String curDba = currentSeason.replace("#", "_");
        dbName = userTypEng + "_" + USER_NAME + "_" + curDba;
        ArrayList<String> dblist = getDbfileNameList(act);

        if (dblist.contains(dbName)) {

            DatabaseHelper.DATABASE_NAME = dbName;
        } else {
            DatabaseHelper db = DatabaseHelper.getNewDatabase(act, dbName);
            // getWritableDatabase is called right away so the new database is opened before its
            // name is recorded.
            db.getWritableDatabase();
            DatabaseHelper.DATABASE_NAME = dbName;
        }
        Utility.setSetting(act, "LOGGEDIN_DBNAME", DatabaseHelper.DATABASE_NAME);
        return DatabaseHelper.DATABASE_NAME;
    }

    /**
     * Marks the session logged in, records the database and user name, then leaves for the
     * dashboard; reached only after UpdateLoginLogout returns 104.
     */
    private void setLoginSession(String loginDbName) {
        Utility.setSetting(UserTypeActivity.this, "IS_LOGGEDIN", "Y");
        Utility.setSetting(UserTypeActivity.this, "LOGGEDIN_DBNAME", loginDbName);
        Utility.setSetting(UserTypeActivity.this, "USER_NAME", USER_NAME);
        goToDashboard();
    }

    /**
     * Copies the user-info reply into the selected database. Season info comes from the cached
     * GetAppVersion JSON. Crop and village tables are cleared and refilled only when the reply has
     * entries, so an empty list keeps old rows. Registration data is required: without it the
     * generic error is shown and no settings are changed.
     */
    private void fillDb(ResponseGetUserInfoByUserName response, String dbName) {
        this.dbHelper = DatabaseHelper.getInstance(this);
        SharedPreferences mPrefs1 = getSharedPreferences("JSON", MODE_PRIVATE);
        String json = mPrefs1.getString("GetAppVersion", "");
        Gson gson = new Gson();
        AppVersionInfoResponse response1 = gson.fromJson(json, AppVersionInfoResponse.class);
        // Only the first season entry is stored; Gson gives null for an empty cached string, which
        // skips this step.
        if (response1 != null && !response1.equals("")) {
            dbHelper.insertSeasonInfo(response1.getSeasonInfo().get(0));
        }
        if (response.getCropInfo() != null && response.getCropInfo().size() != 0) {
            // Deleting before inserting keeps a single copy of each crop record when the same user
            // signs in again.
            dbHelper.deleteAllCropRecord();
            for (int i = 0; i < response.getCropInfo().size(); i++)
                dbHelper.insertCropRecord(response.getCropInfo().get(i));
        }

        if (response.getVillagesofHalka() != null && response.getVillagesofHalka().size() != 0) {
            dbHelper.deleteAllVillageRecord();
            for (int i = 0; i < response.getVillagesofHalka().size(); i++) {
                dbHelper.insertVillageRecord(response.getVillagesofHalka().get(i));
                // Each village's latitude, longitude and farthest distance are also saved as
                // settings keyed by village code, e.g. code 123 gives keys 123Latitude,
                // 123Longitude and 123Farthest.
                Utility.setSetting(UserTypeActivity.this, response.getVillagesofHalka().get(i).getVillagecode() + "Latitude", response.getVillagesofHalka().get(i).getVill_lat());
                Utility.setSetting(UserTypeActivity.this, response.getVillagesofHalka().get(i).getVillagecode() + "Longitude", response.getVillagesofHalka().get(i).getVill_long());
                Utility.setSetting(UserTypeActivity.this, response.getVillagesofHalka().get(i).getVillagecode() + "Farthest", response.getVillagesofHalka().get(i).getVill_far_distance());
            }
        }

        if (response.getAlreadyRegData() != null && response.getAlreadyRegData().size() != 0) {
            dbHelper.deleteRegisteredData();
            // Only the first registration entry is kept, replacing whatever was stored before.
            dbHelper.insertRegistrationDetail(changeModelToRegDto(response.getAlreadyRegData().get(0)));
        } else {
            showAlert(getString(R.string.information), getString(R.string.error_occured));
            return;
        }
        // Activation and login flags are reset to N before the outcome is known; only the Y branch
        // below sets activation to Y, and only a successful updateLoginStatus later sets
        // IS_LOGGEDIN to Y.
        Utility.setSetting(this, "strActivationStatus", "N");
        Utility.setSetting(this, "IS_LOGGEDIN", "N");
        Utility.setSetting(this, "USER_NAME", response.getAlreadyRegData().get(0).getUserid());
        Utility.setSetting(this, "USER_TYPE", response.getAlreadyRegData().get(0).getUsertype());
        // An inactive patwari account gets a fixed notice and stays here, while other inactive
        // types go to ActivationActivity. An active account continues to updateLoginStatus, and
        // any other status value stops here.
        if (response.getAlreadyRegData().get(0).getActivationstatus().equalsIgnoreCase("N")) {
            if (response.getAlreadyRegData().get(0).getUsertype().equalsIgnoreCase("PATWARI")) {
                showAlert("Information", "यह लॉग इन आई.डी. WebGIS में सक्रिय नहीं है| कृपया तहसील कार्यालय में संपर्क करें|");
            } else {
                intent = new Intent(UserTypeActivity.this, ActivationActivity.class);
                startActivity(intent);
            }

        } else if (response.getAlreadyRegData().get(0).getActivationstatus().equalsIgnoreCase("Y")) {
            Utility.setSetting(this, "strActivationStatus", "Y");
            // dbName is passed through so setLoginSession can record it as the logged-in database.
            updateLoginStatus(dbName);
        }
    }

    /**
     * Maps the server record field by field; the "" + prefix turns a null getter result into the
     * text "null" rather than null. OfficeLevelId and OfficeId both take getOfficeMasterID.
     */
    public static RegistrationDto changeModelToRegDto(AlreadyRegDatum response) {
        RegistrationDto reg = new RegistrationDto();
        reg.setUsername("" + response.getFullname());
        reg.setUsermobile("" + response.getMobileno());
        reg.setUserimei1("" + response.getImei1());
        reg.setUserimei2("" + response.getImei2());
        reg.setUseractivationstatus("" + response.getActivationstatus());
        reg.setDistcode("" + response.getDistrictcode());
        reg.setTehcode("" + response.getTehsilcode());
        reg.setUsertype("" + response.getUsertype());
        reg.setPatwarihalka("" + response.getHalkanumber());
        reg.setDistName("" + response.getDistrictname());
        reg.setTehName("" + response.getTehsilname());
        reg.setUserId("" + response.getUserid());
        reg.setOfficialEmail("" + response.getMailid());
        reg.setOfficialMobile("" + response.getOfficialMobile());
        reg.setUniqueEmpId("" + response.getUniqueEmpId());
        reg.setOfficeLevelId("" + response.getOfficeMasterID());
        reg.setOfficeLevelName("" + response.getOfficeNameEnglish());
        reg.setDivisionCode("" + response.getDivisionCode());
        reg.setDivisionName("" + response.getDivisionNameE());
        reg.setSubDivisionCode("" + response.getSubDivisionCode());
        reg.setSubDivisionName("" + response.getSubDivisionNameE());
        reg.setOfficeId("" + response.getOfficeMasterID());
        return reg;
    }

    /**
     * Modal dialog that back or an outside touch cannot dismiss; its single button only sets a
     * transition animation as it closes, and the activity stays open.
     */
    public void showAlert(String tital, String msg) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setTitle(tital);
        alertDialog.setMessage(msg);
        alertDialog.setCancelable(false).setPositiveButton("ठीक है", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                UserTypeActivity.this.overridePendingTransition(R.anim.backanimleft, R.anim.backanimright);
            }
        });

        AlertDialog alert = alertDialog.create();
        alert.show();
    }

    /**
     * Reads the stored registration and overwrites the static userTypEng and USER_NAME with its
     * type and id. It then builds {UserName: type#id, Type: LOGIN, seasoninfo: season from the
     * database}. dbHelper must be set first, as fillDb does; if anything throws, the partly built
     * or null object is returned.
     */
    private JSONObject loginRequestJson() {
        JSONObject conStatus = null;
        try {
            RegistrationDto registrationDtoReg = dbHelper.getRegistrationDetail();
            userTypEng = "" + registrationDtoReg.getUsertype();
            USER_NAME = "" + registrationDtoReg.getUserId();
            String curr_season = dbHelper.getCurrentSeason();

            conStatus = new JSONObject();
            conStatus.put("UserName", userTypEng + "#"
                    + (USER_NAME));
            conStatus.put("Type", "LOGIN");
            conStatus.put("seasoninfo", curr_season);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return conStatus;
    }

    /**
     * Reports the login to the server: code 104 completes the session through setLoginSession and
     * the dashboard, any other code shows the server's message, and a missing body shows a fixed
     * notice.
     */
    public void updateLoginStatus(String dbName) {
        showProgress();
        RestClient rest = new RestClient(this);
        JSONObject requestBody = loginRequestJson();
        Call<ResponseUpdateLoginLogout> responseService = rest.getWebService().UpdateLoginLogout(Utility.convertJsonToRequestBody(requestBody));
        responseService.enqueue(new Callback<ResponseUpdateLoginLogout>() {
            @Override
            public void onResponse(Call<ResponseUpdateLoginLogout> call, final Response<ResponseUpdateLoginLogout> response) {
                dismissProgress();
                final ResponseUpdateLoginLogout sur = response.body();
                if (sur != null) {
                    try {
                        if (sur.getResponseCode().equalsIgnoreCase("104")) {
                            setLoginSession(dbName);
                        } else {
                            showAlert("Info", "" + sur.getResponseMessage());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {

                    showAlert("Info", "kuch takneeki truti");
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
     * Parses the cached app-version JSON stored under variable in the JSON preferences, with value
     * as the default. On success, the first season gives name#year, e.g. name Season and year 1
     * give Season#1, which is also written to the static currentSeason. It returns currentSeason,
     * so with no cache the previous value comes back. A parsed reply with an empty season list
     * throws here.
     */
    public String getSeasonFromCache(Context con, String variable, String value) {
        String response = "";
        SharedPreferences mPrefs1 = con.getSharedPreferences("JSON", MODE_PRIVATE);
        String json = mPrefs1.getString(variable, value);
        Gson gson = new Gson();
        AppVersionInfoResponse response1 = gson.fromJson(json, AppVersionInfoResponse.class);

        if(response1!=null && !response1.equals("") && response1!=null)
        {
            response = response1.getSeasonInfo().get(0).getSeasonname_e() + "#" + response1.getSeasonInfo().get(0).getSeasonyear();
            currentSeason = response;
        }
        return currentSeason;
    }

    public AppVersionInfoResponse getSeasonAndVersionFromCache() {
        mPrefs = getSharedPreferences("JSON", MODE_PRIVATE);
        String json = mPrefs.getString("GetAppVersion", "");
        Gson gson = new Gson();
        AppVersionInfoResponse response = gson.fromJson(json, AppVersionInfoResponse.class);

        if(response!=null && !response.equals("") && response!=null)
        {
        }
        return response;
    }

    /**
     * Reads the input box into USER_NAME and builds the OTP request with an empty GCM_Token.
     * UserName is role#name#imei1#imei2, e.g. OTHER#9999999999#i1#i2.
     */
    private JSONObject getOtpByUserNameRequestJson() {
        USER_NAME = edt_webgis_user_id.getText().toString();
        JSONObject jsonRequest = null;
        try {
            jsonRequest = new JSONObject();
            jsonRequest.put("UserName", userTypEng + "#" + USER_NAME + "#" + AppSplash.imeiSIM1 + "#" + AppSplash.imeiSIM2);
            jsonRequest.put("GCM_Token", "");
            // An empty season is replaced by a fixed default and kept in the static field, so
            // later database names use that default too.
            if (currentSeason.isEmpty() || currentSeason == null) {
                currentSeason = "Rabi#2023";
            }
            jsonRequest.put("seasoninfo", currentSeason);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonRequest;
    }

    /**
     * Requests an OTP. Codes 103 to 106 with a non-empty OTP store it, show the OTP entry with the
     * masked mobile number, hide the submit area and restart the two-minute timer. The 103 and 104
     * messages say the code was sent, while 105 and 106 say it will be sent. One of these codes
     * with an empty OTP changes nothing on screen.
     */
    private void getOTPByUserName() {
        showProgress();
        Log.d(TAG, "getOTPByUserName:BuildType:release");

        showProgress();
        RestClient rest = new RestClient(this);
        JSONObject requestBody = getOtpByUserNameRequestJson();
        Call<GetOTPByUserNameResponse> responseService = rest.getWebService().GetOTPByUserName(Utility.convertJsonToRequestBody(requestBody));
        responseService.enqueue(new Callback<GetOTPByUserNameResponse>() {
            @Override
            public void onResponse(Call<GetOTPByUserNameResponse> call, final Response<GetOTPByUserNameResponse> response) {
                dismissProgress();
                final GetOTPByUserNameResponse sur = response.body();
                if (sur != null) {
                    try {
                        // Saved before the branches so the verify step follows the code of the
                        // most recent reply.
                        success_response_code = sur.getServiceResponse().getResponseCode();
                        if (success_response_code.equalsIgnoreCase("103")) {
                            if (sur.getGetOTP().getOTP() != null && !sur.getGetOTP().getOTP().equalsIgnoreCase("")) {
                                strServiceOTP = sur.getGetOTP().getOTP();
                                layout_otp.setVisibility(View.VISIBLE);
                                // A mobile number shorter than the mask makes maskNumber throw;
                                // the catch below only logs it, after strServiceOTP and the OTP
                                // layout are already set.
                                registeredMobileNumber = maskNumber(sur.getGetOTP().getMobileNo(), "##XXXX####");
                                txt_registered_mobile.setText("सत्यापन हेतु आपके पंजीकृत मोबाइल नंबर " + registeredMobileNumber + " पर भेजा गया है");
                                rel_submit.setVisibility(View.GONE);
                                otpTimer();
                            }

                        } else if (success_response_code.equalsIgnoreCase("104")) {
                            if (sur.getGetOTP().getOTP() != null && !sur.getGetOTP().getOTP().equalsIgnoreCase("")) {
                                strServiceOTP = sur.getGetOTP().getOTP();
                                layout_otp.setVisibility(View.VISIBLE);
                                registeredMobileNumber = maskNumber(sur.getGetOTP().getMobileNo(), "##XXXX####");
                                txt_registered_mobile.setText("सत्यापन हेतु आपके पंजीकृत मोबाइल नंबर " + registeredMobileNumber + " पर भेजा गया है");
                                rel_submit.setVisibility(View.GONE);
                                otpTimer();
                            }
                        } else if (success_response_code.equalsIgnoreCase("105")) {
                            if (sur.getGetOTP().getOTP() != null && !sur.getGetOTP().getOTP().equalsIgnoreCase("")) {
                                strServiceOTP = sur.getGetOTP().getOTP();
                                registeredMobileNumber = maskNumber(sur.getGetOTP().getMobileNo(), "##XXXX####");
                                txt_registered_mobile.setText("सत्यापन हेतु आपके पंजीकृत मोबाइल नंबर " + registeredMobileNumber + " पर भेजा जायेगा");
                                layout_otp.setVisibility(View.VISIBLE);
                                rel_submit.setVisibility(View.GONE);
                                otpTimer();
                            }

                        } else if (success_response_code.equalsIgnoreCase("106")) {
                            if (sur.getGetOTP().getOTP() != null && !sur.getGetOTP().getOTP().equalsIgnoreCase("")) {
                                strServiceOTP = sur.getGetOTP().getOTP();
                                registeredMobileNumber = maskNumber(sur.getGetOTP().getMobileNo(), "##XXXX####");
                                txt_registered_mobile.setText("सत्यापन हेतु आपके पंजीकृत मोबाइल नंबर " + registeredMobileNumber + " पर भेजा जायेगा");
                                layout_otp.setVisibility(View.VISIBLE);
                                rel_submit.setVisibility(View.GONE);
                                otpTimer();
                            }

                        } else {
                            // Hiding the OTP entry and showing submit again lets the user correct
                            // the input and send again.
                            layout_otp.setVisibility(View.GONE);
                            rel_submit.setVisibility(View.VISIBLE);

                            showAlert(getString(R.string.information), "" + sur.getServiceResponse().getResponseMessage());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {

                    showAlert(getString(R.string.information), getString(R.string.error_occured));
                }
            }

            @Override
            public void onFailure(Call<GetOTPByUserNameResponse> call, Throwable t) {
                dismissProgress();
                showToast("Error! " + t.toString());
            }
        });
    }

    /**
     * Walks the mask: '#' copies the next digit, 'X' writes X and skips a digit, and any other
     * character is copied without using a digit. E.g. 1234567890 with ##XXXX#### gives 12XXXX7890.
     * The number must be long enough for every '#' position or charAt throws, and characters
     * beyond the mask are dropped.
     */
    public static String maskNumber(String number, String mask) {
        int index = 0;
        StringBuilder maskedNumber = new StringBuilder();
        for (int i = 0; i < mask.length(); i++) {
            char s = mask.charAt(i);
            if (s == '#') {
                maskedNumber.append(number.charAt(index));
                index++;
            } else if (s == 'X') {
                maskedNumber.append(s);
                index++;
            } else {
                maskedNumber.append(s);
            }
        }
        return maskedNumber.toString();
    }
}
