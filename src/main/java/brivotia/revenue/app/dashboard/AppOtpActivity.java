/*
 * Runs device registration from a typed mobile number and email. The submit button sends them,
 * with the SIM identifiers held in AppSplash, to OtpAsync, and the reply comes back through
 * resultOtp. The reply's two "already exists" flags decide what follows: the OTP screen, an offer
 * to move or remove the number, or a restore of registration, crop, village and purchase rows into
 * DatabaseHelper before a dashboard or the activation screen opens. A number move runs
 * showChangeNumberAlert, SendOTPAndVerifyMobileAsync, resultSendOTPAndVerifyMobile,
 * otpVerificationDialog, ChangeDeviceAsync and resultChangeDevice, in that order.
 */
package brivotia.revenue.app.dashboard;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.ArrayList;
import java.util.regex.Pattern;

import brivotia.revenue.app.R;
import brivotia.revenue.app.girdavari.background.ChangeDeviceAsync;
import brivotia.revenue.app.girdavari.background.DeviceDeleteAsync;
import brivotia.revenue.app.girdavari.background.OtpAsync;
import brivotia.revenue.app.girdavari.background.SendOTPAndVerifyMobileAsync;
import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.girdavari.dto.CropDetailDto;
import brivotia.revenue.app.girdavari.dto.MobilePurchaseDto;
import brivotia.revenue.app.girdavari.dto.RegistrationDto;
import brivotia.revenue.app.girdavari.dto.VillageDto;
import brivotia.revenue.app.girdavari.interfaces.ResultChangeDevice;
import brivotia.revenue.app.girdavari.interfaces.ResultDeviceDelete;
import brivotia.revenue.app.girdavari.interfaces.ResultOtp;
import brivotia.revenue.app.girdavari.interfaces.ResultSendOTPAndVerifyMobile;
import brivotia.revenue.app.girdavari.main.ActivationActivity;
import brivotia.revenue.app.girdavari.main.HelpActivity;
import brivotia.revenue.app.girdavari.main.TelephonyInfo;
import brivotia.revenue.app.girdavari.utils.Utility;
import brivotia.revenue.app.retrofit.RestClient;
import brivotia.revenue.app.retrofit.responses.UpdateFcm;
import brivotia.revenue.app.supervisor.activity.MisDashboardReportActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Every async task started here is built with this activity as its argument. The four result
 * methods below parse the raw JSON strings those tasks hand back, so each callback runs against
 * this instance's views and fields.
 */
public class AppOtpActivity extends AppCompatActivity implements ResultOtp, ResultDeviceDelete, ResultChangeDevice
        , ResultSendOTPAndVerifyMobile {

    private static final int REQUEST_CODE_PERMISSION = 2;

    /**
     * Assigned from DatabaseHelper.getInstance in onCreate. The submit handler and every response
     * callback read it, so it is null until onCreate has run.
     */
    DatabaseHelper dbHelper;
    Button btnSubmit;
    /**
     * Static, so the last number typed on any instance stays visible after this activity finishes.
     * Each submit tap writes it, and resultOtp reads it again: the removal request goes out with
     * this typed number, not with the number the server echoed back.
     */
    public static String mobileNumber;

    /**
     * Reused only to launch the help screen; the other navigations build their own local Intent.
     */
    Intent intent;
    TextView txtHelp;
    /**
     * Holds the OTP dialog built by otpVerificationDialog. The OK button of showDeviceNotUpdate
     * cancels it, which needs the dialog to exist first. In the flow shown, showDeviceNotUpdate
     * runs only after a ChangeDeviceAsync started from that dialog.
     */
    AlertDialog alertDialog;
    /**
     * The submit handler reads edtOtp as the mobile number. edtEmail is prefilled from getEmailId
     * and must be non-empty before any request is sent.
     */
    EditText edtOtp, edtEmail;

    /**
     * Firebase token captured by displayFirebaseRegId and passed on to otpVerificationDialog. It
     * keeps its empty default if the lookup throws before assignment.
     */
    String strGcmToken = "";

    /**
     * Built in onCreate. It handles two broadcast action strings and ignores every other action.
     */
    private BroadcastReceiver mRegistrationBroadcastReceiver;

    /**
     * Posts the current Firebase token to the updateToken endpoint, together with the stored
     * registration's mobile, both device ids, district and current season. Nothing is sent when
     * offline or when no registration row exists, so it must run after a registration has been
     * saved. resultOtp calls it only at the end of its first restore path.
     */
    private void updateFCMToken() {
        if (isNetworkAvailable()) {
            // The token is fetched fresh here rather than taken from strGcmToken, so it reflects
            // the live Firebase value and not any saved preference id.
            String token = FirebaseInstanceId.getInstance().getToken();
            DatabaseHelper db = new DatabaseHelper(AppOtpActivity.this);
            RegistrationDto regDto = db.getRegistrationDetail();
            // The season is read even when regDto is null; it is used only inside the branch
            // below.
            String season = db.getCurrentSeason();
            if (regDto != null) {
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("MobileNo", regDto.getUsermobile());
                    jsonObject.put("IMEI1", regDto.getUserimei1());
                    jsonObject.put("IMEI2", regDto.getUserimei2());
                    jsonObject.put("New_GCMToken", token);
                    // Joins three parts with "#": mobile M with ids A and B gives "M#A#B". A null
                    // id becomes the text "null" through string concatenation.
                    jsonObject.put("udeviceinfo", regDto.getUsermobile() + "#" + regDto.getUserimei1() + "#" + regDto.getUserimei2());
                    jsonObject.put("uadmininfo", regDto.getDistcode());
                    jsonObject.put("seasoninfo", season);

                } catch (JSONException e) {
                    e.printStackTrace();
                }

                Call<UpdateFcm> call = new RestClient(getApplicationContext()).getWebService().updateToken(Utility.convertJsonToRequestBody(jsonObject));

                // enqueue returns at once, so updateFCMToken ends before the server answers. The
                // callbacks may run after this activity has already called finish.
                call.enqueue(new Callback<UpdateFcm>() {
                    @Override
                    public void onResponse(Call<UpdateFcm> call, Response<UpdateFcm> response) {
                        // The body is read and then dropped, so neither a good nor a failed update
                        // changes any state here.
                        UpdateFcm updateFcm = response.body();
                    }

                    // Network failures are ignored, with no retry or message. The next call to
                    // updateFCMToken is the only chance to resend.
                    @Override
                    public void onFailure(Call<UpdateFcm> call, Throwable t) {

                    }
                });
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_otp);

        // The "registrationComplete" action subscribes to the "global" topic and refreshes
        // strGcmToken. The "pushNotification" action toasts the "message" extra.
        mRegistrationBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent.getAction().equals("registrationComplete")) {
                    FirebaseMessaging.getInstance().subscribeToTopic("global");
                    displayFirebaseRegId();
                } else if (intent.getAction().equals("pushNotification")) {
                    String message = intent.getStringExtra("message");
                    Toast.makeText(getApplicationContext(), "Push notification: " + message, Toast.LENGTH_LONG).show();
                }
            }
        };
        // Assigned before the click listeners are set, because the submit handler and all response
        // callbacks read it.
        dbHelper = DatabaseHelper.getInstance(AppOtpActivity.this);

        // Called once here so strGcmToken holds a value before a device move can reach
        // otpVerificationDialog.
        displayFirebaseRegId();

        btnSubmit = (Button) findViewById(R.id.submitButton);

        edtOtp = (EditText) findViewById(R.id.edt_otp);
        edtEmail = (EditText) findViewById(R.id.edt_email);
        // getEmailId scans the device accounts on each call, so the scan runs twice when an
        // address is found. A null result leaves the field empty for the user to type.
        if (getEmailId() != null) {
            edtEmail.setText(getEmailId());
        }
        txtHelp = (TextView) findViewById(R.id.help);

        // Opens HelpActivity with a slide animation. This activity stays on the back stack, so the
        // typed fields survive the return.
        txtHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                intent = new Intent(AppOtpActivity.this, HelpActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.left, R.anim.right);

            }
        });

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // && binds tighter than ||, so the check passes when either shared SIM field is
                // non-null and non-empty. For example, imeiSIM1 "" with imeiSIM2 "X" passes.
                if (AppSplash.imeiSIM1 != null && !"".equals(AppSplash.imeiSIM1)
                        || AppSplash.imeiSIM2 != null && !"".equals(AppSplash.imeiSIM2)) {
                    mobileNumber = edtOtp.getText().toString();
                    // chkMobile holds the current season from the database. It is passed to
                    // OtpAsync as the fifth argument, and null is passed through as is.
                    String chkMobile = dbHelper.getCurrentSeason();
                    if (chkMobile != null)
                        if (chkMobile.equalsIgnoreCase("")) {

                        }

                    // Only emptiness is checked, so any non-empty text, including non-digits, goes
                    // to the server.
                    if (!mobileNumber.equalsIgnoreCase("")) {

                        // An empty email blocks the request with a toast. The email's format is
                        // not checked here.
                        if (TextUtils.isEmpty(edtEmail.getText())) {
                            Toast toast = Toast.makeText(AppOtpActivity.this, "Please enter your email id", Toast.LENGTH_LONG);
                            toast.show();

                        } else {

                            if (!isNetworkAvailable()) {
                                // When offline, a Hindi alert is shown instead of starting
                                // OtpAsync, so no callback follows this tap.
                                showUploadAlert("कृपया मोबाइल का इंटरनेट कनेक्शन जांचें");
                            } else {
                                // Arguments go in this order: number, both shared SIM fields,
                                // email, season. resultOtp receives the reply and decides the next
                                // screen.
                                new OtpAsync(AppOtpActivity.this).execute(mobileNumber, AppSplash.imeiSIM1, AppSplash.imeiSIM2, edtEmail.getText().toString(), chkMobile);
                            }
                        }
                    } else {

                        // An empty number gets a toast and sends nothing.
                        Toast toast = Toast.makeText(AppOtpActivity.this, "Please enter valid mobile number", Toast.LENGTH_LONG);
                        toast.show();
                    }
                } else {
                    // No SIM identifiers known yet: read them from the device first
                    gettingBothImeiIfDualSim();
                }

            }
        });
    }

    /**
     * Refreshes the shared AppSplash SIM fields from TelephonyInfo and returns them as a raw list.
     * The submit handler ignores the list and relies on the fields, so the user must tap submit
     * again before the new values are used.
     */
    private ArrayList gettingBothImeiIfDualSim() {

        TelephonyInfo telephonyInfo = TelephonyInfo.getInstance(AppOtpActivity.this);

        ArrayList ar = new ArrayList();

        boolean isDualSIM = telephonyInfo.isDualSIM();

        // Both fields are cleared first, so stale values from an earlier run never survive.
        AppSplash.imeiSIM1 = "";
        AppSplash.imeiSIM2 = "";

        // A dual-SIM device gets getImsiSIM1 and getImsiSIM2. Any other device ends with both
        // fields empty and a one-item list holding "".
        if (isDualSIM) {

            AppSplash.imeiSIM1 = telephonyInfo.getImsiSIM1();
            AppSplash.imeiSIM2 = telephonyInfo.getImsiSIM2();

            ar.add(AppSplash.imeiSIM1);
            ar.add(AppSplash.imeiSIM2);

        } else {
            AppSplash.imeiSIM1 = "";
            ar.add(AppSplash.imeiSIM1);
        }

        return ar;
    }

    /**
     * Shows a non-cancellable dialog with the message as its title and one OK button that only
     * dismisses it. It is used for the offline case on submit.
     */
    public void showUploadAlert(String msg) {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(AppOtpActivity.this);
        builder.setTitle(msg);
        builder.setCancelable(false)
                .setPositiveButton("ठीक है", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {


                        dialog.cancel();

                    }
                });

        androidx.appcompat.app.AlertDialog alertDialog = builder.create();

        alertDialog.show();
    }

    /**
     * Returns true only when an active network exists and reports itself connected; with no active
     * network it returns false. Submit checks it before OtpAsync, and updateFCMToken checks it
     * before posting.
     */
    public boolean isNetworkAvailable() {

        ConnectivityManager cm =
                (ConnectivityManager) AppOtpActivity.this.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();

        boolean isConnected = activeNetwork != null &&
                activeNetwork.isConnected();

        return isConnected;
    }

    /**
     * Sets strGcmToken to the "regId" entry in the "ah_firebase" preferences when one is present,
     * and otherwise to the live FirebaseInstanceId token. Any exception is printed and leaves
     * strGcmToken unchanged.
     */
    private void displayFirebaseRegId() {

        try {
            // Mode 0 is Context.MODE_PRIVATE.
            SharedPreferences pref = getApplicationContext().getSharedPreferences("ah_firebase", 0);
            // The live token is fetched first even when a saved id replaces it below.
            String regId = FirebaseInstanceId.getInstance().getToken();
            Log.e("refreshedToken", regId);

            // a stored registration id takes precedence over the current token
            String savedRegId = pref.getString("regId", null);
            if (savedRegId != null) {
                regId = savedRegId;
            }

            Log.e("AppOtpActivity", "Firebase reg id: " + regId);

            // Written only after both lookups succeed, so a failure part way keeps the earlier
            // value.
            strGcmToken = regId;

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Parses the OtpAsync reply and picks one of five outcomes from the IsMobileNoAlreadyExists
     * and IsIMEIAlreadyExists flags. The known-device cases fall through to a restore that
     * rewrites registration, crop, village and purchase data and opens the next screen. It always
     * returns "". A null response, or an error escaping the outer try, shows nothing.
     */
    @Override
    public String resultOtp(String response) {

        if (response != null) {

            try {
                JSONObject jsonObj = new JSONObject(response);

                String isImeiAlreadyExists = "";
                String isMobileAlreadyExists = "";
                String mobileNo = "";

                String OTP = "";
                String IsDatabaseDownload = "";
                String IMEI1 = "";
                String IMEI2 = "";
                // Starts as "N", so a restore that reads no registration row ends on
                // ActivationActivity.
                String activationStatus = "N";
                String usertype = "";


                // Only the last entry of MobileOTP survives the loop. If the array is missing or a
                // key fails, the flags keep whatever was read so far, often "". That pair lands in
                // the final else and shows the failure toast.
                try {
                    JSONArray jArr = jsonObj.getJSONArray("MobileOTP");

                    for (int i = 0; i < jArr.length(); i++) {

                        JSONObject jsonObject = jArr.getJSONObject(i);

                        isImeiAlreadyExists = jsonObject.getString("IsIMEIAlreadyExists");
                        isMobileAlreadyExists = jsonObject.getString("IsMobileNoAlreadyExists");
                        mobileNo = jsonObject.getString("MobileNo");
                        OTP = jsonObject.getString("OTP");
                        IsDatabaseDownload = jsonObject.getString("IsDatabaseDownload");
                        IMEI1 = jsonObject.getString("IMEI1");
                        IMEI2 = jsonObject.getString("IMEI2");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // New number on a new device: the OTP, IsDatabaseDownload and number are saved
                // with Utility.setSetting. AppVerifyOtpActivity receives the OTP and the typed
                // email, and this activity finishes so the back button does not return here.
                if (isMobileAlreadyExists.equalsIgnoreCase("No") && isImeiAlreadyExists.equalsIgnoreCase("No")) {

                    Utility.setSetting(AppOtpActivity.this, "OTP", OTP);
                    Utility.setSetting(AppOtpActivity.this, "IsDatabaseDownload", IsDatabaseDownload);
                    Utility.setSetting(AppOtpActivity.this, "strMobile", mobileNo);

                    Intent intent = new Intent(AppOtpActivity.this, AppVerifyOtpActivity.class);
                    intent.putExtra("OTP", OTP);
                    intent.putExtra("Email", "" + edtEmail.getText().toString());
                    startActivity(intent);
                    finish();
                    return "";

                } else if (isMobileAlreadyExists.equalsIgnoreCase("Yes") && isImeiAlreadyExists.equalsIgnoreCase("No")) {
                    // The four comparisons cross-match both server ids against both shared SIM
                    // fields, ignoring case. Ids stored in either order still match: server IMEI2
                    // "B" equal to imeiSIM1 "B" counts.
                    if (IMEI1.equalsIgnoreCase(AppSplash.imeiSIM1) || IMEI2.equalsIgnoreCase(AppSplash.imeiSIM2) ||
                            IMEI2.equalsIgnoreCase(AppSplash.imeiSIM1) || IMEI1.equalsIgnoreCase(AppSplash.imeiSIM2)) {
                        // the number is registered on this device: restore its registration data below
                    } else {
                        // No id matches, so the dialog gets flag "Yes". Its OK starts the
                        // OTP-based move of this number onto the current device.
                        showChangeNumberAlert("जानकारी", "यह मोबाइल नंबर किसी अन्य डिवाइस में पंजीकृत हैै| " +
                                "क्या आप उस डिवाइस से हटा कर इस डिवाइस पर पंजीकृत करना चाहते हैं ?", AppSplash.imeiSIM1, AppSplash.imeiSIM2, mobileNo, "Yes");
                        return "";
                    }

                } else if (isMobileAlreadyExists.equalsIgnoreCase("No") && isImeiAlreadyExists.equalsIgnoreCase("Yes")) {

                    // The device is known under another number. Flag "No" makes OK send a
                    // DeviceDeleteAsync request with the typed mobileNumber, while the message
                    // shows the server's mobileNo.
                    showChangeNumberAlert("जानकारी", "इस डिवाइस से यह मोबाइल नंबर "
                            + mobileNo +
                            " पंजीकृत है क्या आप इस डिवाइस से यह मोबाइल नंबर हटाने का अनुरोध करना चाहते हैं", AppSplash.imeiSIM1, AppSplash.imeiSIM2, mobileNumber, "No");
                    return "";

                } else if (isMobileAlreadyExists.equalsIgnoreCase("Yes") && isImeiAlreadyExists.equalsIgnoreCase("Yes")) {
                    // both already registered: restore the registration data below
                } else {
                    // Any other flag pair, including the empty defaults from a failed parse, ends
                    // here with a Hindi failure toast.
                    Toast toast = Toast.makeText(AppOtpActivity.this, "पंजीकरण विफल", Toast.LENGTH_LONG);
                    toast.show();
                    return "";
                }

                // First restore. Only the Yes/Yes pair reaches it, because No/Yes has already
                // returned. The Yes/No case whose ids match skips to the second restore below.
                if (isImeiAlreadyExists.equalsIgnoreCase("Yes")) {

                    try {

                        JSONArray aJr = jsonObj.getJSONArray("AlreadyRegData");
                        RegistrationDto registrationDto = new RegistrationDto();

                        // Stored registration rows are deleted only when the reply carries at
                        // least one row. An empty array keeps the old registration, and a missing
                        // array throws before the delete.
                        if (aJr.length() > 0) {
                            dbHelper.deleteRegisteredData();
                        }
                        String blockCodes = "";
                        JSONObject myobj;


                        // With one row, every field comes from it. With several rows, the first
                        // fills the DTO and settings, and each later row only adds its
                        // halkavilldispcode. Rows with codes "A", "B", "C" give blockCodes
                        // "A#B#C".
                        for (int k = 0; k < aJr.length(); k++) {

                            if (aJr.length() == 1) {

                                myobj = aJr.getJSONObject(k);

                                registrationDto.setUsername(myobj.getString("fullname"));
                                registrationDto.setUsermobile(myobj.getString("mobileno"));
                                registrationDto.setUsertype(myobj.getString("usertype"));
                                usertype = myobj.getString("usertype");
                                registrationDto.setDistcode(myobj.getString("districtcode"));
                                registrationDto.setTehcode(myobj.getString("tehsilcode"));
                                registrationDto.setUserimei1(myobj.getString("imei1"));
                                registrationDto.setUserimei2(myobj.getString("imei2"));
                                registrationDto.setUseractivationstatus(myobj.getString("activationstatus"));
                                // Patwarihalka and useremail are set several times: here, then to
                                // departmentname and mailid in the try below, and finally to
                                // blockCodes and "" after the loop. When rows exist, the inserted
                                // values are therefore always blockCodes and "".
                                registrationDto.setPatwarihalka(myobj.getString("halkavilldispcode"));

                                registrationDto.setUseremail("");


                                activationStatus = myobj.getString("activationstatus");
                                blockCodes = myobj.getString("halkavilldispcode");

                                // These fields are optional. A JSONException on any key stops only
                                // the rest of this block, and the four settings after the catch
                                // are still written.
                                try {
                                    registrationDto.setDivisionCode(myobj.getString("DivisionCode"));
                                    registrationDto.setOfficeId(myobj.getString("OfficeMasterID"));
                                    registrationDto.setSubDivisionCode(myobj.getString("SubDivisionCode"));
                                    registrationDto.setPatwarihalka(myobj.getString("departmentname"));
                                    registrationDto.setUserTypeId(myobj.getString("designationID"));
                                    registrationDto.setDistName(myobj.getString("districtname"));

                                    registrationDto.setHalkaName(myobj.getString("halkaname"));
                                    registrationDto.setHalkaNumber(myobj.getString("halkanumber"));
                                    registrationDto.setOfficialEmail(myobj.getString("officialEmail"));
                                    registrationDto.setUseremail(myobj.getString("mailid"));
                                    registrationDto.setOfficialMobile(myobj.getString("officialMobile"));
                                    String base64 = myobj.getString("profileImage");
                                    // Base64.DEFAULT decoding turns the profileImage text into raw
                                    // image bytes kept on the DTO.
                                    byte[] b = Base64.decode(base64, Base64.DEFAULT);

                                    registrationDto.setUserimage(b);
                                    registrationDto.setTehName(myobj.getString("tehsilname"));
                                    registrationDto.setUniqueEmpId(myobj.getString("uniqueEmpId"));
                                    registrationDto.setUserId(myobj.getString("userid"));

                                } catch (JSONException e) {

                                    e.printStackTrace();
                                }
                                // These four settings mirror the row in key-value storage, so
                                // other code can read the number, ids and activation status
                                // without the database.
                                Utility.setSetting(AppOtpActivity.this, "strMobile", myobj.getString("mobileno"));
                                Utility.setSetting(AppOtpActivity.this, "strImei1", myobj.getString("imei1"));
                                Utility.setSetting(AppOtpActivity.this, "strImei2", myobj.getString("imei2"));
                                Utility.setSetting(AppOtpActivity.this, "strActivationStatus", myobj.getString("activationstatus"));
                            } else {

                                myobj = aJr.getJSONObject(k);
                                // With several rows, only the first row supplies identity, ids and
                                // activation status. The status of any later row is ignored.
                                if (k == 0) {
                                    activationStatus = myobj.getString("activationstatus");
                                    registrationDto.setUsername(myobj.getString("fullname"));
                                    registrationDto.setUsermobile(myobj.getString("mobileno"));
                                    registrationDto.setUsertype(myobj.getString("usertype"));
                                    usertype = myobj.getString("usertype");

                                    registrationDto.setDistcode(myobj.getString("districtcode"));
                                    registrationDto.setTehcode(myobj.getString("tehsilcode"));
                                    registrationDto.setUserimei1(myobj.getString("imei1"));
                                    registrationDto.setUserimei2(myobj.getString("imei2"));
                                    registrationDto.setUseractivationstatus(myobj.getString("activationstatus"));
                                    blockCodes = myobj.getString("halkavilldispcode");

                                    try {
                                        registrationDto.setDivisionCode(myobj.getString("DivisionCode"));
                                        registrationDto.setOfficeId(myobj.getString("OfficeMasterID"));
                                        registrationDto.setSubDivisionCode(myobj.getString("SubDivisionCode"));
                                        registrationDto.setPatwarihalka(myobj.getString("departmentname"));
                                        registrationDto.setUserTypeId(myobj.getString("designationID"));
                                        registrationDto.setDistName(myobj.getString("districtname"));

                                        registrationDto.setHalkaName(myobj.getString("halkaname"));
                                        registrationDto.setHalkaNumber(myobj.getString("halkanumber"));
                                        registrationDto.setOfficialEmail(myobj.getString("officialEmail"));
                                        registrationDto.setUseremail(myobj.getString("mailid"));
                                        registrationDto.setOfficialMobile(myobj.getString("officialMobile"));
                                        String base64 = myobj.getString("profileImage");
                                        byte[] b = Base64.decode(base64, Base64.DEFAULT);

                                        registrationDto.setUserimage(b);
                                        registrationDto.setTehName(myobj.getString("tehsilname"));
                                        registrationDto.setUniqueEmpId(myobj.getString("uniqueEmpId"));
                                        registrationDto.setUserId(myobj.getString("userid"));
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }

                                    Utility.setSetting(AppOtpActivity.this, "strMobile", myobj.getString("mobileno"));
                                    Utility.setSetting(AppOtpActivity.this, "strImei1", myobj.getString("imei1"));
                                    Utility.setSetting(AppOtpActivity.this, "strImei2", myobj.getString("imei2"));
                                    Utility.setSetting(AppOtpActivity.this, "strActivationStatus", myobj.getString("activationstatus"));
                                } else {
                                    // Later rows contribute only their code, appended after "#".
                                    blockCodes = blockCodes + "#" + myobj.getString("halkavilldispcode");
                                }
                            }
                        }
                        // The row is inserted only when the reply had rows. The joined codes are
                        // also saved under the "halkavielldispcode" setting.
                        if (aJr.length() > 0) {
                            registrationDto.setPatwarihalka(blockCodes);
                            registrationDto.setUseremail("");

                            dbHelper.insertRegistrationDetail(registrationDto);
                            Utility.setSetting(AppOtpActivity.this, "halkavielldispcode", blockCodes);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    try {

                        // All crop rows are parsed into a list before the old table is cleared. A
                        // parse error therefore leaves the stored crops untouched, and an empty
                        // array also keeps them.
                        JSONArray cJArr = jsonObj.getJSONArray("CropInfo");
                        ArrayList<CropDetailDto> cropList = new ArrayList<>();
                        for (int i = 0; i < cJArr.length(); i++) {
                            CropDetailDto cropDetailDto = new CropDetailDto();

                            JSONObject jo_obj = cJArr.getJSONObject(i);

                            cropDetailDto.setCropveriety(jo_obj.getString("cropVariety"));
                            cropDetailDto.setCropid(jo_obj.getString("cropid"));
                            cropDetailDto.setCropnameh(jo_obj.getString("cropnameh"));
                            cropDetailDto.setCroppattern(jo_obj.getString("croppattern"));
                            cropDetailDto.setCropseason(jo_obj.getString("cropseason"));
                            cropDetailDto.setCroptype(jo_obj.getString("croptype"));
                            cropDetailDto.setSowingmethod(jo_obj.getString("sowingmethod"));
                            cropDetailDto.setCropcategory(jo_obj.getString("cropcategory"));
                            cropDetailDto.setIsareamandate(jo_obj.getString("isareamandate"));
                            cropDetailDto.setIsrepeatinSeason(jo_obj.getString("isrepeatinSeason"));
                            cropDetailDto.setMixcropratio(jo_obj.getString("mixcropratio"));
                            cropDetailDto.setCroppurpose(jo_obj.getString("croppurpose"));
                            cropDetailDto.setIseuparbhav(jo_obj.getString("iseuparbhav"));
                            cropDetailDto.setCropname_e(jo_obj.getString("CropName_E"));
                            cropDetailDto.setCropname_rh(jo_obj.getString("CropName_H_E"));


                            cropList.add(cropDetailDto);
                        }
                        // The clear happens only once parsing has fully succeeded, and the inserts
                        // follow it.
                        if (cJArr.length() > 0) {
                            dbHelper.deleteAllCropRecord();
                        }
                        for (CropDetailDto cropDetailDto : cropList) {
                            dbHelper.insertCropRecord(cropDetailDto);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // Villages are refreshed only for PATWARI users, compared ignoring case. Other
                    // user types keep whatever villages are stored.
                    if (usertype.equalsIgnoreCase("PATWARI")) {

                        try {

                            JSONArray vJArr = jsonObj.getJSONArray("VillagesofHalka");
                            // Unlike crops, old villages are deleted before parsing. An exception
                            // part way leaves only the villages inserted so far.
                            if (vJArr.length() > 0) {
                                dbHelper.deleteAllVillageRecord();
                            }
                            for (int i = 0; i < vJArr.length(); i++) {

                                JSONObject jo_obj = vJArr.getJSONObject(i);
                                VillageDto villageDto = new VillageDto();
                                villageDto.setHalkavillcode(jo_obj.getString("halkavillcode"));
                                villageDto.setVillagecode(jo_obj.getString("villagecode"));
                                villageDto.setVillagename(jo_obj.getString("villagename"));
                                villageDto.setHalkaname(jo_obj.getString("halkaname"));

                                // Each village's download flag comes from getDownloadKhasraStatus
                                // for its village code, looked up just before insertion.
                                villageDto.setIsdownloaded(dbHelper.getDownloadKhasraStatus(jo_obj.getString("villagecode")));

                                dbHelper.insertVillageRecord(villageDto);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                    }
                    try {

                        // Purchase rows are inserted only when the local record's emp code is
                        // null, so an existing record is not replaced. This restore reads the keys
                        // imeino1, imeino2 and purchaseid.
                        JSONArray mobPurchaseJSONArray = jsonObj.getJSONArray("mobilepurchaseinfo");
                        if (mobPurchaseJSONArray != null && mobPurchaseJSONArray.length() > 0) {
                            MobilePurchaseDto mobilePurchaseDto = new MobilePurchaseDto();
                            mobilePurchaseDto = dbHelper.getMobilePurchaseDetail();
                            if (mobilePurchaseDto.getEmp_code() == null) {
                                for (int i = 0; i < mobPurchaseJSONArray.length(); i++) {
                                    MobilePurchaseDto mobilePurchaseDto1 = new MobilePurchaseDto();
                                    JSONObject object = mobPurchaseJSONArray.getJSONObject(i);
                                    mobilePurchaseDto1.setEmp_code(object.getString("emp_code"));
                                    mobilePurchaseDto1.setEmp_name(object.getString("emp_name"));
                                    mobilePurchaseDto1.setEmp_aadhar(object.getString("emp_aadhar"));
                                    mobilePurchaseDto1.setEmp_mobileno(object.getString("emp_mobileno"));
                                    mobilePurchaseDto1.setImeino1(object.getString("imeino1"));
                                    mobilePurchaseDto1.setImeino2(object.getString("imeino2"));
                                    mobilePurchaseDto1.setEmp_mailid(object.getString("emp_mailid"));
                                    mobilePurchaseDto1.setMobile_cost(object.getString("mobile_cost"));
                                    mobilePurchaseDto1.setMobile_purchase_date(object.getString("mobile_purchase_date"));
                                    mobilePurchaseDto1.setMobile_bill_no(object.getString("mobile_bill_no"));
                                    mobilePurchaseDto1.setMobile_seller_name(object.getString("mobile_seller_name"));
                                    mobilePurchaseDto1.setManufacturer(object.getString("manufacturer"));
                                    mobilePurchaseDto1.setModel(object.getString("model"));
                                    mobilePurchaseDto1.setOs_version(object.getString("os_version"));
                                    mobilePurchaseDto1.setScreen(object.getString("screen"));
                                    mobilePurchaseDto1.setCamera(object.getString("camera"));
                                    mobilePurchaseDto1.setRam(object.getString("ram"));
                                    mobilePurchaseDto1.setCurrent_status(object.getString("current_status"));
                                    mobilePurchaseDto1.setTransaction_id(object.getString("purchaseid"));
                                    mobilePurchaseDto1.setMobile_invoice_img_base(object.getString("mobile_invoice_img"));
                                    dbHelper.insertMobilePurchaseDetail(mobilePurchaseDto1);
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                    // Activation "Y" opens DashboardActivity for PATWARI users and
                    // MisDashboardReportActivity for others. Any other status opens
                    // ActivationActivity.
                    if (activationStatus.equalsIgnoreCase("Y")) {

                        Intent i;


                        if (usertype.equalsIgnoreCase("PATWARI")) {
                            i = new Intent(AppOtpActivity.this, DashboardActivity.class);
                        } else {
                            i = new Intent(AppOtpActivity.this, MisDashboardReportActivity.class);
                        }

                        startActivity(i);
                        finish();
                    } else {
                        Intent i = new Intent(AppOtpActivity.this, ActivationActivity.class);
                        startActivity(i);
                        finish();
                    }
                    // finish does not end this method, so the token update still runs after the
                    // next screen has been started. It reads the registration row inserted above.
                    updateFCMToken();
                    return "";
                }

                // Second restore, reached only by a known number whose server ids match this
                // device. It repeats the first restore with two differences: no FCM token refresh,
                // and different purchase keys and guard. A change to one restore usually needs the
                // same change in the other.
                try {
                    JSONArray aJr = jsonObj.getJSONArray("AlreadyRegData");
                    RegistrationDto registrationDto = new RegistrationDto();

                    // Same delete rule as the first restore: old rows go only when new rows exist.
                    if (aJr.length() > 0) {
                        dbHelper.deleteRegisteredData();
                    }
                    String blockCodes = "";
                    JSONObject myobj;


                    // One row with code "A" gives "A". Rows "A" and "B" give "A#B", with all other
                    // fields taken from the first row.
                    for (int k = 0; k < aJr.length(); k++) {

                        if (aJr.length() == 1) {

                            myobj = aJr.getJSONObject(k);

                            registrationDto.setUsername(myobj.getString("fullname"));
                            registrationDto.setUsermobile(myobj.getString("mobileno"));
                            registrationDto.setUsertype(myobj.getString("usertype"));
                            usertype = myobj.getString("usertype");
                            registrationDto.setDistcode(myobj.getString("districtcode"));
                            registrationDto.setTehcode(myobj.getString("tehsilcode"));
                            registrationDto.setUserimei1(myobj.getString("imei1"));
                            registrationDto.setUserimei2(myobj.getString("imei2"));
                            registrationDto.setUseractivationstatus(myobj.getString("activationstatus"));
                            registrationDto.setPatwarihalka(myobj.getString("halkavilldispcode"));

                            registrationDto.setUseremail("");
                            activationStatus = myobj.getString("activationstatus");
                            blockCodes = myobj.getString("halkavilldispcode");

                            // A JSONException among these optional keys skips the rest of them,
                            // but the settings after the catch are still written.
                            try {
                                registrationDto.setDivisionCode(myobj.getString("DivisionCode"));
                                registrationDto.setOfficeId(myobj.getString("OfficeMasterID"));
                                registrationDto.setSubDivisionCode(myobj.getString("SubDivisionCode"));
                                registrationDto.setPatwarihalka(myobj.getString("departmentname"));
                                registrationDto.setUserTypeId(myobj.getString("designationID"));
                                registrationDto.setDistName(myobj.getString("districtname"));

                                registrationDto.setHalkaName(myobj.getString("halkaname"));
                                registrationDto.setHalkaNumber(myobj.getString("halkanumber"));
                                registrationDto.setOfficialEmail(myobj.getString("officialEmail"));
                                registrationDto.setUseremail(myobj.getString("mailid"));
                                registrationDto.setOfficialMobile(myobj.getString("officialMobile"));
                                String base64 = myobj.getString("profileImage");
                                byte[] b = Base64.decode(base64, Base64.DEFAULT);

                                registrationDto.setUserimage(b);
                                registrationDto.setTehName(myobj.getString("tehsilname"));
                                registrationDto.setUniqueEmpId(myobj.getString("uniqueEmpId"));
                                registrationDto.setUserId(myobj.getString("userid"));
                            } catch (JSONException e2) {
                                e2.printStackTrace();
                            }

                            Utility.setSetting(AppOtpActivity.this, "strMobile", myobj.getString("mobileno"));
                            Utility.setSetting(AppOtpActivity.this, "strImei1", myobj.getString("imei1"));
                            Utility.setSetting(AppOtpActivity.this, "strImei2", myobj.getString("imei2"));
                            Utility.setSetting(AppOtpActivity.this, "strActivationStatus", myobj.getString("activationstatus"));
                        } else {

                            myobj = aJr.getJSONObject(k);
                            if (k == 0) {
                                activationStatus = myobj.getString("activationstatus");
                                registrationDto.setUsername(myobj.getString("fullname"));
                                registrationDto.setUsermobile(myobj.getString("mobileno"));
                                registrationDto.setUsertype(myobj.getString("usertype"));
                                usertype = myobj.getString("usertype");

                                registrationDto.setDistcode(myobj.getString("districtcode"));
                                registrationDto.setTehcode(myobj.getString("tehsilcode"));
                                registrationDto.setUserimei1(myobj.getString("imei1"));
                                registrationDto.setUserimei2(myobj.getString("imei2"));
                                registrationDto.setUseractivationstatus(myobj.getString("activationstatus"));
                                blockCodes = myobj.getString("halkavilldispcode");

                                try {
                                    registrationDto.setDivisionCode(myobj.getString("DivisionCode"));
                                    registrationDto.setOfficeId(myobj.getString("OfficeMasterID"));
                                    registrationDto.setSubDivisionCode(myobj.getString("SubDivisionCode"));
                                    registrationDto.setPatwarihalka(myobj.getString("departmentname"));
                                    registrationDto.setUserTypeId(myobj.getString("designationID"));
                                    registrationDto.setDistName(myobj.getString("districtname"));

                                    registrationDto.setHalkaName(myobj.getString("halkaname"));
                                    registrationDto.setHalkaNumber(myobj.getString("halkanumber"));
                                    registrationDto.setOfficialEmail(myobj.getString("officialEmail"));
                                    registrationDto.setUseremail(myobj.getString("mailid"));
                                    registrationDto.setOfficialMobile(myobj.getString("officialMobile"));
                                    String base64 = myobj.getString("profileImage");
                                    byte[] b = Base64.decode(base64, Base64.DEFAULT);

                                    registrationDto.setUserimage(b);
                                    registrationDto.setTehName(myobj.getString("tehsilname"));
                                    registrationDto.setUniqueEmpId(myobj.getString("uniqueEmpId"));
                                    registrationDto.setUserId(myobj.getString("userid"));
                                } catch (JSONException e1) {
                                    e1.printStackTrace();
                                }

                                Utility.setSetting(AppOtpActivity.this, "strMobile", myobj.getString("mobileno"));
                                Utility.setSetting(AppOtpActivity.this, "strImei1", myobj.getString("imei1"));
                                Utility.setSetting(AppOtpActivity.this, "strImei2", myobj.getString("imei2"));
                                Utility.setSetting(AppOtpActivity.this, "strActivationStatus", myobj.getString("activationstatus"));
                            } else {
                                blockCodes = blockCodes + "#" + myobj.getString("halkavilldispcode");
                            }
                        }
                    }
                    // As in the first restore, the DTO ends with blockCodes as patwarihalka and an
                    // empty email.
                    if (aJr.length() > 0) {
                        registrationDto.setPatwarihalka(blockCodes);
                        registrationDto.setUseremail("");

                        dbHelper.insertRegistrationDetail(registrationDto);
                        Utility.setSetting(AppOtpActivity.this, "halkavielldispcode", blockCodes);
                    }
                } catch (Exception e2) {
                    e2.printStackTrace();
                }

                try {

                    // Crops are parsed fully before the old table is cleared, so a failed parse
                    // keeps the stored crops.
                    JSONArray cJArr = jsonObj.getJSONArray("CropInfo");
                    ArrayList<CropDetailDto> cropList = new ArrayList<>();
                    for (int i = 0; i < cJArr.length(); i++) {
                        CropDetailDto cropDetailDto = new CropDetailDto();

                        JSONObject jo_obj = cJArr.getJSONObject(i);

                        cropDetailDto.setCropveriety(jo_obj.getString("cropVariety"));
                        cropDetailDto.setCropid(jo_obj.getString("cropid"));
                        cropDetailDto.setCropnameh(jo_obj.getString("cropnameh"));
                        cropDetailDto.setCroppattern(jo_obj.getString("croppattern"));
                        cropDetailDto.setCropseason(jo_obj.getString("cropseason"));
                        cropDetailDto.setCroptype(jo_obj.getString("croptype"));
                        cropDetailDto.setSowingmethod(jo_obj.getString("sowingmethod"));
                        cropDetailDto.setCropcategory(jo_obj.getString("cropcategory"));
                        cropDetailDto.setIsareamandate(jo_obj.getString("isareamandate"));
                        cropDetailDto.setIsrepeatinSeason(jo_obj.getString("isrepeatinSeason"));
                        cropDetailDto.setMixcropratio(jo_obj.getString("mixcropratio"));
                        cropDetailDto.setCroppurpose(jo_obj.getString("croppurpose"));
                        cropDetailDto.setIseuparbhav(jo_obj.getString("iseuparbhav"));
                        cropDetailDto.setCropname_e(jo_obj.getString("CropName_E"));
                        cropDetailDto.setCropname_rh(jo_obj.getString("CropName_H_E"));


                        cropList.add(cropDetailDto);
                    }
                    if (cJArr.length() > 0) {
                        dbHelper.deleteAllCropRecord();
                    }
                    for (CropDetailDto cropDetailDto : cropList) {
                        dbHelper.insertCropRecord(cropDetailDto);
                    }
                } catch (Exception e3) {
                    e3.printStackTrace();
                }

                if (usertype.equalsIgnoreCase("PATWARI")) {

                    try {

                        JSONArray vJArr = jsonObj.getJSONArray("VillagesofHalka");
                        // Villages are deleted before parsing here as well.
                        if (vJArr.length() > 0) {
                            dbHelper.deleteAllVillageRecord();
                        }
                        for (int i = 0; i < vJArr.length(); i++) {

                            JSONObject jo_obj = vJArr.getJSONObject(i);
                            VillageDto villageDto = new VillageDto();
                            villageDto.setHalkavillcode(jo_obj.getString("halkavillcode"));
                            villageDto.setVillagecode(jo_obj.getString("villagecode"));
                            villageDto.setVillagename(jo_obj.getString("villagename"));
                            villageDto.setHalkaname(jo_obj.getString("halkaname"));

                            villageDto.setIsdownloaded(dbHelper.getDownloadKhasraStatus(jo_obj.getString("villagecode")));

                            dbHelper.insertVillageRecord(villageDto);
                        }
                    } catch (Exception e3) {
                        e3.printStackTrace();
                    }


                }
                try {

                    // Here purchase rows are inserted only when getMobilePurchaseDetail returns
                    // null. The ids and purchase id are read from the keys imei1, imei2 and
                    // purchase_id.
                    JSONArray mobPurchaseJSONArray = jsonObj.getJSONArray("mobilepurchaseinfo");
                    if (mobPurchaseJSONArray != null && mobPurchaseJSONArray.length() > 0) {
                        MobilePurchaseDto mobilePurchaseDto = new MobilePurchaseDto();
                        mobilePurchaseDto = dbHelper.getMobilePurchaseDetail();
                        if (mobilePurchaseDto == null) {
                            for (int i1 = 0; i1 < mobPurchaseJSONArray.length(); i1++) {
                                MobilePurchaseDto mobilePurchaseDto1 = new MobilePurchaseDto();
                                JSONObject object = mobPurchaseJSONArray.getJSONObject(i1);
                                mobilePurchaseDto1.setEmp_code(object.getString("emp_code"));
                                mobilePurchaseDto1.setEmp_name(object.getString("emp_name"));
                                mobilePurchaseDto1.setEmp_aadhar(object.getString("emp_aadhar"));
                                mobilePurchaseDto1.setEmp_mobileno(object.getString("emp_mobileno"));
                                mobilePurchaseDto1.setImeino1(object.getString("imei1"));
                                mobilePurchaseDto1.setImeino2(object.getString("imei2"));
                                mobilePurchaseDto1.setEmp_mailid(object.getString("emp_mailid"));
                                mobilePurchaseDto1.setMobile_cost(object.getString("mobile_cost"));
                                mobilePurchaseDto1.setMobile_purchase_date(object.getString("mobile_purchase_date"));
                                mobilePurchaseDto1.setMobile_bill_no(object.getString("mobile_bill_no"));
                                mobilePurchaseDto1.setMobile_seller_name(object.getString("mobile_seller_name"));
                                mobilePurchaseDto1.setManufacturer(object.getString("manufacturer"));
                                mobilePurchaseDto1.setModel(object.getString("model"));
                                mobilePurchaseDto1.setOs_version(object.getString("os_version"));
                                mobilePurchaseDto1.setScreen(object.getString("screen"));
                                mobilePurchaseDto1.setCamera(object.getString("camera"));
                                mobilePurchaseDto1.setRam(object.getString("ram"));
                                mobilePurchaseDto1.setCurrent_status(object.getString("current_status"));
                                mobilePurchaseDto1.setTransaction_id(object.getString("purchase_id"));
                                mobilePurchaseDto1.setMobile_invoice_img_base(object.getString("mobile_invoice_img"));
                                dbHelper.insertMobilePurchaseDetail(mobilePurchaseDto1);
                            }
                        }
                    }
                } catch (Exception e3) {
                    e3.printStackTrace();
                }


                // Same routing as the first restore. Each branch returns right after finish, so no
                // further code runs.
                if (activationStatus.equalsIgnoreCase("Y")) {

                    Intent i;


                    if (usertype.equalsIgnoreCase("PATWARI")) {
                        i = new Intent(AppOtpActivity.this, DashboardActivity.class);
                    } else {
                        i = new Intent(AppOtpActivity.this, MisDashboardReportActivity.class);
                    }

                    startActivity(i);
                    finish();
                    return "";
                }
                // Any status other than "Y" opens ActivationActivity, including the "N" default
                // when no row was read.
                Intent i = new Intent(AppOtpActivity.this, ActivationActivity.class);
                startActivity(i);
                finish();
                return "";

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Reached for a null response, or when an exception escapes the outer try.
        return "";
    }

    /**
     * Shows a non-cancellable message whose OK closes both itself and the OTP dialog. Inside the
     * listener, alertDialog means the field, not the local declared later, so the OTP dialog stays
     * open until the user acknowledges the message.
     */
    public void showDeviceNotUpdate(String tital, String msg) {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(AppOtpActivity.this);
        builder.setTitle(tital);
        builder.setMessage(msg);
        builder.setCancelable(false)
                .setPositiveButton("ठीक है", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {


                        dialog.cancel();
                        alertDialog.cancel();

                    }
                });

        androidx.appcompat.app.AlertDialog alertDialog = builder.create();

        alertDialog.show();
    }

    /**
     * Shows a non-cancellable message whose OK finishes this activity with the back animation.
     * Every parsed device-delete reply ends here, so the user leaves this screen whatever the
     * outcome.
     */
    public void showAlert(String tital, String msg) {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(AppOtpActivity.this);
        builder.setTitle(tital);
        builder.setMessage(msg);
        builder.setCancelable(false)
                .setPositiveButton("ठीक है", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {


                        finish();
                        overridePendingTransition(R.anim.backanimleft, R.anim.backanimright);

                    }
                });

        androidx.appcompat.app.AlertDialog alertDialog = builder.create();

        alertDialog.show();
    }

    /**
     * Asks the user to confirm a move or a removal, and the flag decides what OK does. "Yes" sends
     * an OTP via SendOTPAndVerifyMobileAsync with the number twice, an empty third argument and
     * the current season. Anything else sends a delete request with the number, both ids and the
     * flag. "No" only dismisses, leaving the user on the form.
     */
    public void showChangeNumberAlert(String tital, String msg, final String imei1, final String imei2, final String mobileNo, final String isNewOrOldMobileNumber) {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(AppOtpActivity.this);
        builder.setTitle(tital);
        builder.setMessage(msg);
        builder.setCancelable(false)
                .setPositiveButton("ठीक है", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                        if (isNewOrOldMobileNumber.equalsIgnoreCase("Yes")) {
                            SendOTPAndVerifyMobileAsync async = new SendOTPAndVerifyMobileAsync(AppOtpActivity.this);
                            async.execute(mobileNo, mobileNo, "", dbHelper.getCurrentSeason());
                        } else {
                            new DeviceDeleteAsync(AppOtpActivity.this).execute(mobileNo, imei1, imei2, isNewOrOldMobileNumber);
                        }


                    }
                })
                .setNegativeButton("नहीं", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                        dialog.cancel();
                    }
                });
        androidx.appcompat.app.AlertDialog alertDialog = builder.create();

        alertDialog.show();
    }

    /**
     * Reads the last entry of RequestMSG and picks one of three Hindi alerts. ResponseMSG is
     * compared, ignoring case, with the two exact success sentences; any other text, or an empty
     * array, gets the third alert. Parse errors are only printed, and the method always returns
     * null.
     */
    @Override
    public String resultDeviceDelete(String response) {

        if (response != null) {

            try {
                JSONObject jsonObj = new JSONObject(response);


                JSONArray jArr = jsonObj.getJSONArray("RequestMSG");
                String responseMSG = "";
                String IsIMEIDelete = "";
                String IsMobileDelete = "";
                String MobileNo = "";
                String IMEI1 = "";
                String IMEI2 = "";

                // Each entry overwrites the previous values, so only the last entry's ResponseMSG
                // decides the alert.
                for (int i = 0; i < jArr.length(); i++) {
                    JSONObject jsonObject = jArr.getJSONObject(i);
                    IMEI1 = jsonObject.getString("IMEI1");
                    IMEI2 = jsonObject.getString("IMEI2");
                    IsIMEIDelete = jsonObject.getString("IsIMEIDelete");
                    IsMobileDelete = jsonObject.getString("IsMobileDelete");
                    MobileNo = jsonObject.getString("MobileNo");
                    responseMSG = jsonObject.getString("ResponseMSG");
                }

                if (responseMSG.equalsIgnoreCase("IMEI Delete request successfully registered.")) {
                    showAlert("",
                            "इस डिवाइस से पंजीकृत मोबाइल नंबर हटाने का अनुरोध ले लिया गया है. अधिक जानकारी के लिए अपने तहसील कार्यालय में संपर्क करें");

                } else if (responseMSG.equalsIgnoreCase("Mobile Delete request successfully registered.")) {
                    showAlert("",
                            "इस मोबाइल नंबर को अन्य डिवाइस से हटाने का अनुरोध ले लिया गया है. अधिक जानकारी के लिए अपने तहसील कार्यालय में संपर्क करें");

                } else {
                    showAlert("",
                            "इस समय आपका अनुरोध नहीं लिया जा सकता कृपया कुछ देर बाद पुनः प्रयत्न करे");
                }

            } catch (Exception e) {
                e.printStackTrace();


            }
        }
        return null;
    }

    /**
     * Handles the ChangeDeviceAsync reply. On success it rewrites registration, crops and, for
     * PATWARI users, villages, then routes as resultOtp does and shows a confirmation. It always
     * returns null.
     */
    @Override
    public String resultChangeDevice(String response) {

        if (response != null) {

            try {
                JSONObject jsonObj = new JSONObject(response);


                JSONArray jArr = jsonObj.getJSONArray("UpdateInfo");

                String updateMSG = "";
                String IMEI1 = "";
                String IMEI2 = "";
                String MobileNo = "";

                // With an empty UpdateInfo array, updateMSG stays "" and the check below shows an
                // empty message.
                if (jArr.length() > 0) {
                    for (int i = 0; i < jArr.length(); i++) {
                        JSONObject jsonObject = jArr.getJSONObject(i);
                        IMEI1 = jsonObject.getString("IMEI1");
                        IMEI2 = jsonObject.getString("IMEI2");
                        MobileNo = jsonObject.getString("MobileNo");
                        updateMSG = jsonObject.getString("UpdateMSG");
                    }
                }

                // Any message other than the exact success sentence, compared ignoring case, is
                // shown as is, and nothing local changes.
                if (!updateMSG.equalsIgnoreCase("Device Succesfully Updated.")) {
                    showDeviceNotUpdate("जानकारी", updateMSG);
                    return null;
                }

                // This restore reads only the core registration fields and no purchase rows. All
                // its steps share one try, so a failure in crops or villages also skips the screen
                // change.
                try {
                    JSONArray aJr = jsonObj.getJSONArray("AlreadyRegData");
                    RegistrationDto registrationDto = new RegistrationDto();

                    if (aJr.length() > 0) {
                        dbHelper.deleteRegisteredData();
                    }
                    String blockCodes = "";
                    String activationStatus = "N";
                    String usertype = "";

                    JSONObject myobj;

                    // Same row rule as in resultOtp: the first row supplies the fields, and later
                    // rows only append "#" and their halkavilldispcode.
                    for (int k = 0; k < aJr.length(); k++) {

                        if (aJr.length() == 1) {

                            myobj = aJr.getJSONObject(k);

                            registrationDto.setUsername(myobj.getString("fullname"));
                            registrationDto.setUsermobile(myobj.getString("mobileno"));
                            registrationDto.setUsertype(myobj.getString("usertype"));
                            usertype = myobj.getString("usertype");
                            registrationDto.setDistcode(myobj.getString("districtcode"));
                            registrationDto.setTehcode(myobj.getString("tehsilcode"));
                            registrationDto.setUserimei1(myobj.getString("imei1"));
                            registrationDto.setUserimei2(myobj.getString("imei2"));
                            registrationDto.setUseractivationstatus(myobj.getString("activationstatus"));
                            registrationDto.setPatwarihalka(myobj.getString("halkavilldispcode"));

                            registrationDto.setUseremail("");
                            activationStatus = myobj.getString("activationstatus");
                            blockCodes = myobj.getString("halkavilldispcode");

                            Utility.setSetting(AppOtpActivity.this, "strMobile", myobj.getString("mobileno"));
                            Utility.setSetting(AppOtpActivity.this, "strImei1", myobj.getString("imei1"));
                            Utility.setSetting(AppOtpActivity.this, "strImei2", myobj.getString("imei2"));
                            Utility.setSetting(AppOtpActivity.this, "strActivationStatus", myobj.getString("activationstatus"));
                        } else {

                            myobj = aJr.getJSONObject(k);
                            if (k == 0) {
                                activationStatus = myobj.getString("activationstatus");
                                registrationDto.setUsername(myobj.getString("fullname"));
                                registrationDto.setUsermobile(myobj.getString("mobileno"));
                                registrationDto.setUsertype(myobj.getString("usertype"));
                                usertype = myobj.getString("usertype");

                                registrationDto.setDistcode(myobj.getString("districtcode"));
                                registrationDto.setTehcode(myobj.getString("tehsilcode"));
                                registrationDto.setUserimei1(myobj.getString("imei1"));
                                registrationDto.setUserimei2(myobj.getString("imei2"));
                                registrationDto.setUseractivationstatus(myobj.getString("activationstatus"));
                                blockCodes = myobj.getString("halkavilldispcode");

                                Utility.setSetting(AppOtpActivity.this, "strMobile", myobj.getString("mobileno"));
                                Utility.setSetting(AppOtpActivity.this, "strImei1", myobj.getString("imei1"));
                                Utility.setSetting(AppOtpActivity.this, "strImei2", myobj.getString("imei2"));
                                Utility.setSetting(AppOtpActivity.this, "strActivationStatus", myobj.getString("activationstatus"));
                            } else {
                                blockCodes = blockCodes + "#" + myobj.getString("halkavilldispcode");
                            }
                        }
                    }
                    if (aJr.length() > 0) {
                        registrationDto.setPatwarihalka(blockCodes);
                        registrationDto.setUseremail("");

                        dbHelper.insertRegistrationDetail(registrationDto);
                    }
                    // Written even when AlreadyRegData is empty; the setting then becomes "".
                    Utility.setSetting(AppOtpActivity.this, "halkavielldispcode", blockCodes);

                    JSONArray cJArr = jsonObj.getJSONArray("CropInfo");
                    ArrayList<CropDetailDto> cropList = new ArrayList<>();
                    for (int i = 0; i < cJArr.length(); i++) {
                        CropDetailDto cropDetailDto = new CropDetailDto();

                        JSONObject jo_obj = cJArr.getJSONObject(i);

                        cropDetailDto.setCropveriety(jo_obj.getString("cropVariety"));
                        cropDetailDto.setCropid(jo_obj.getString("cropid"));
                        cropDetailDto.setCropnameh(jo_obj.getString("cropnameh"));
                        cropDetailDto.setCroppattern(jo_obj.getString("croppattern"));
                        cropDetailDto.setCropseason(jo_obj.getString("cropseason"));
                        cropDetailDto.setCroptype(jo_obj.getString("croptype"));
                        cropDetailDto.setSowingmethod(jo_obj.getString("sowingmethod"));
                        cropDetailDto.setCropcategory(jo_obj.getString("cropcategory"));
                        cropDetailDto.setIsareamandate(jo_obj.getString("isareamandate"));
                        cropDetailDto.setIsrepeatinSeason(jo_obj.getString("isrepeatinSeason"));
                        cropDetailDto.setMixcropratio(jo_obj.getString("mixcropratio"));
                        cropDetailDto.setCroppurpose(jo_obj.getString("croppurpose"));
                        cropDetailDto.setIseuparbhav(jo_obj.getString("iseuparbhav"));
                        cropDetailDto.setCropname_e(jo_obj.getString("CropName_E"));
                        cropDetailDto.setCropname_rh(jo_obj.getString("CropName_H_E"));


                        cropList.add(cropDetailDto);
                    }
                    // Crops are cleared only after every row has parsed, and only when there is at
                    // least one.
                    if (cJArr.length() > 0) {
                        dbHelper.deleteAllCropRecord();
                    }
                    for (CropDetailDto cropDetailDto : cropList) {
                        dbHelper.insertCropRecord(cropDetailDto);
                    }
                    if (usertype.equalsIgnoreCase("PATWARI")) {

                        JSONArray vJArr = jsonObj.getJSONArray("VillagesofHalka");
                        // Villages are deleted before parsing, so an error part way leaves a
                        // partial list and skips the routing below.
                        if (vJArr.length() > 0) {
                            dbHelper.deleteAllVillageRecord();
                        }
                        for (int i = 0; i < vJArr.length(); i++) {

                            JSONObject jo_obj = vJArr.getJSONObject(i);
                            VillageDto villageDto = new VillageDto();
                            villageDto.setHalkavillcode(jo_obj.getString("halkavillcode"));
                            villageDto.setVillagecode(jo_obj.getString("villagecode"));
                            villageDto.setVillagename(jo_obj.getString("villagename"));
                            villageDto.setHalkaname(jo_obj.getString("halkaname"));

                            villageDto.setIsdownloaded(dbHelper.getDownloadKhasraStatus(jo_obj.getString("villagecode")));

                            dbHelper.insertVillageRecord(villageDto);
                        }


                    }

                    // Activation "Y" goes to the dashboard for the user type. Any other status
                    // goes to ActivationActivity.
                    if (activationStatus.equalsIgnoreCase("Y")) {

                        Intent i;


                        if (usertype.equalsIgnoreCase("PATWARI")) {
                            i = new Intent(AppOtpActivity.this, DashboardActivity.class);
                        } else {
                            i = new Intent(AppOtpActivity.this, MisDashboardReportActivity.class);
                        }

                        startActivity(i);
                        finish();
                    } else {
                        Intent i = new Intent(AppOtpActivity.this, ActivationActivity.class);
                        startActivity(i);
                        finish();
                    }

                    // The confirmation appears after startActivity and finish. Its OK calls finish
                    // again through showAlert.
                    showAlert("जानकारी",
                            "डिवाइस सफलतापूवर्क अपडेट हो चुका है|");
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }


    /**
     * Takes the number and OTP from the last MobileOTP entry and opens the verification dialog
     * with them. The OTP is checked on the device against the typed text. A missing array or key
     * prints the error and shows no dialog.
     */
    @Override
    public String resultSendOTPAndVerifyMobile(String response) {
        if (response != null) {
            try {
                JSONObject jsonObject = new JSONObject(response);
                JSONArray jArr = jsonObject.getJSONArray("MobileOTP");

                String mobileNo = "";
                String otp = "";
                for (int i = 0; i < jArr.length(); i++) {
                    JSONObject jsonObject1 = jArr.getJSONObject(i);

                    mobileNo = jsonObject1.getString("MobileNo");
                    otp = jsonObject1.getString("OTP");
                }
                // The token is concatenated to "", so a null strGcmToken would arrive as "null".
                otpVerificationDialog(otp, mobileNo, AppSplash.imeiSIM1, "" + strGcmToken);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Builds the OTP dialog and keeps it in the alertDialog field so showDeviceNotUpdate can close
     * it. The verify button compares the typed text with otp, ignoring case. A match starts
     * ChangeDeviceAsync with the mobile, both shared SIM fields, the stored district and the
     * current season. The dialog is not dismissed on a match.
     */
    public void otpVerificationDialog(final String otp, final String mobile, final String imei1, final String gcm) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(AppOtpActivity.this);
        LayoutInflater inflater = getLayoutInflater();
        // Inflated with a null parent because the dialog supplies the container.
        View dialogView = inflater.inflate(R.layout.dialog_otp_verification, null);
        dialogBuilder.setView(dialogView);
        alertDialog = dialogBuilder.create();
        final EditText etOtp = (EditText) dialogView.findViewById(R.id.edt_otp);

        Button btnOtp = (Button) dialogView.findViewById(R.id.btn_verify_otp);
        btnOtp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String strOtp = etOtp.getText().toString();
                // With a server OTP of "1234", typed "1234" is accepted, empty text shows the
                // enter-OTP toast, and any other text shows the wrong-OTP toast.
                if (strOtp.equalsIgnoreCase("")) {
                    Toast.makeText(AppOtpActivity.this, "कृपया ओटीपी डालें", Toast.LENGTH_LONG).show();
                } else if (strOtp.equalsIgnoreCase(otp)) {
                    // Only the district comes from the stored registration. The mobile sent is the
                    // dialog's argument.
                    RegistrationDto registered = dbHelper.getRegisteredMobileAndDist();
                    new ChangeDeviceAsync(AppOtpActivity.this).execute(mobile, AppSplash.imeiSIM1, AppSplash.imeiSIM2, registered.getDistcode(), dbHelper.getCurrentSeason());

                } else {
                    Toast.makeText(AppOtpActivity.this, "कृपया सही ओटीपी डालें", Toast.LENGTH_LONG).show();
                }
            }
        });
        alertDialog.show();
    }

    /**
     * Returns the first device account name that matches Patterns.EMAIL_ADDRESS, in the order
     * AccountManager returns the accounts. It returns null when no account matches or none are
     * returned.
     */
    private String getEmailId() {
        String possibleEmail = null;

        Pattern emailPattern = Patterns.EMAIL_ADDRESS;


        AccountManager accountManager = AccountManager.get(this);
        Account[] accounts = accountManager.getAccounts();
        for (Account account : accounts) {
            if (emailPattern.matcher(account.name).matches()) {
                possibleEmail = account.name;
                // Stops at the first match, so later matching accounts are never considered.
                break;
            }
        }

        return possibleEmail;
    }
}
