/*
 * Collects a mobile number, asks the server to send an OTP for it along with the device's IMEI
 * numbers, and checks the typed OTP against the one the server returned. After a match, or after a
 * department login returns an encrypted result, it opens CceTypeActivity at once if department
 * user details are already stored. Otherwise it asks the server whether an SSO profile exists and
 * then opens CceTypeActivity or DepartmentUserProfile. The decrypted pipe-separated login string
 * is parsed into an LdapDto, which is kept in the dto field and passed on as the LDAP_DATA extra.
 */
package brivotia.revenue.app.sso;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import brivotia.revenue.app.R;
import brivotia.revenue.app.cropcutting.CceTypeActivity;
import brivotia.revenue.app.dashboard.DepartmentLogin;
import brivotia.revenue.app.dashboard.dto.CheckSSOProfileRegistrationResponse;
import brivotia.revenue.app.dashboard.dto.LdapDto;
import brivotia.revenue.app.girdavari.utils.EncryptionUtility;
import brivotia.revenue.app.girdavari.utils.Utility;
import brivotia.revenue.app.helper.BaseActivity;
import brivotia.revenue.app.retrofit.RestClient;
import brivotia.revenue.app.retrofit.models.ResendOTPResponse;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Click handling is inherited from BaseActivity; this activity registers itself as the login
 * button's listener and filters by view id in onClick.
 */
public class OtherUserLogin extends BaseActivity {

    @BindView(R.id.rg_user_type)
    RadioGroup rgUserType;
    @BindView(R.id.rb_department_user)
    RadioButton rbDeptUser;
    @BindView(R.id.rb_vendor)
    RadioButton rbVendor;
    @BindView(R.id.rb_third_party)
    RadioButton rbThirdParty;
    @BindView(R.id.btn_login)
    Button bLogin;
    @BindView(R.id.sp_department)
    Spinner spDepartment;

    @BindView(R.id.edt_dept_user_mobile)
    EditText edt_dept_user_mobile;

    /**
     * Text of the checked radio button; empty until the user picks one, which performOperation
     * rejects.
     */
    private String strUserType = "";
    /**
     * Text of the chosen spinner entry, updated on each selection; performOperation treats empty
     * or the dept_type_none text as no choice.
     */
    private String strDeptType = "";

    /*DepartmentUser*/
    EncryptionUtility encryptionUtils;
    /**
     * Login details parsed from the last successful department login; only onActivityResult
     * assigns it, and every LDAP_DATA extra carries this field.
     */
    LdapDto dto;
    /**
     * Asset path of the key file used to build the EncryptionUtility; it is assigned in onResume,
     * so decryption relies on onResume having run first.
     */
    String FILE_PATH = null;

    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_other_user_login);
        // Binding has to come before init, because init attaches listeners to the bound views.
        ButterKnife.bind(this);

        init();
    }

    private void init() {
        rgUserType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton radioButton = (RadioButton) group.findViewById(checkedId);
                boolean isChecked = radioButton.isChecked();
                if (isChecked) {
                    strUserType = radioButton.getText().toString();
                    // Changing the user type resets the department spinner to its first entry, so
                    // a department chosen for another type is not carried over.
                    spDepartment.setSelection(0);
                }
            }
        });

        bLogin.setOnClickListener(this);

        setDesignationList();

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Reassigned on every resume; the key file is read from the app's assets.
        FILE_PATH = "file:///android_asset/MPKSNA15742339141556489246.key";
        ActionBar actionBar = getSupportActionBar();

        if (actionBar != null) {
            actionBar.setTitle(getString(R.string.action_fsts_login));
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            // The up arrow closes this screen.
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);

        if (view.getId() == R.id.btn_login) {
            // Only an empty box is rejected; no length or digit check is made, and a value of
            // spaces passes this test.
            if(edt_dept_user_mobile.getText().toString().equalsIgnoreCase("")){
                showToast(getString(R.string.hint_enter_mobile_no));
            } else {
                verifyOtpAndLogin(edt_dept_user_mobile.getText().toString());
            }
        }
    }

    private void verifyOtpAndLogin(String mobileNo) {
        // Login starts by requesting an OTP; it continues in the OTP dialog once the typed code
        // matches.
        webGetOTP(mobileNo);
    }

    private void webGetOTP(String mobileNo) {

        // Without connectivity nothing is sent and no progress indicator appears.
        if (!Utility.isConnectingToInternet(this)) {
            showToast(getString(R.string.please_check_your_internet_connection));
            return;
        }

        Utility obJ = new Utility();
        // The list must hold at least two entries, since IMEI1 and IMEI2 are read by index 0 and
        // 1.
        ArrayList<String> imeiNumbers = obJ.getIMEINumbers(this);
        showProgress();
        // Each value is concatenated onto an empty string, so a null entry is sent as the text
        // "null".
        HashMap<String, String> map = new HashMap<>();
        map.put("MobileNo", "" + mobileNo);
        map.put("IMEI1", "" + imeiNumbers.get(0));
        map.put("IMEI2", "" + imeiNumbers.get(1));
        map.put("email", "user@mail.example");
        try {
            RestClient client = new RestClient(getApplicationContext(), 1);
            /* Calling Api Get OTP */
            Call<ResendOTPResponse> call = client.getWebService().getResendOTP(map);
            // The request runs asynchronously, so the progress indicator is dismissed in the
            // callbacks and not after enqueue returns.
            call.enqueue(new Callback<ResendOTPResponse>() {
                @Override
                public void onResponse(Call<ResendOTPResponse> call, Response<ResendOTPResponse> response) {
                    dismissProgress();
                    ResendOTPResponse osr = response.body();
                    // A null body, as on an HTTP error, or a false status only hides the progress
                    // indicator; no message is shown.
                    if (osr != null && osr.isStatus()) {
                        showToast(osr.getMessage());
                        // The dialog compares the user's input against the OTP carried in this
                        // response.
                        showCheckOTPDialog(OtherUserLogin.this, osr.getOtpData().getOtp());
                    }
                }

                @Override
                public void onFailure(Call<ResendOTPResponse> call, Throwable t) {
                    dismissProgress();
                    showToast("Server Error : " + t.toString());
                }
            });
        } catch (Exception e) {
            // Reached only by failures while building the client or enqueuing the call; failures
            // of the request itself go to onFailure.
            e.printStackTrace();
            dismissProgress();
            showToast("Server Error : " + e.getMessage());
        }
    }

    /**
     * Checks the chosen user type and department, then starts DepartmentLogin for department users
     * or shows an under-development alert for vendor and third-party users in the FSTS, CM solar
     * and revenue departments; any other combination does nothing.
     */
    private void performOperation() {
        if (TextUtils.isEmpty(strUserType)) {
            showAlert(this, "कृपया उपयोगकर्ता का प्रकार चुनें", false);
            return;
        }

        if (TextUtils.isEmpty(strDeptType) || strDeptType.equalsIgnoreCase(getString(R.string.dept_type_none))) {
            showAlert(this, "कृपया विभाग चुनें", false);
            return;
        }



        if (strUserType.equalsIgnoreCase(getString(R.string.user_type_department))) {
            // Request code 1 is the one onActivityResult matches.
            startActivityForResult(new Intent(OtherUserLogin.this, DepartmentLogin.class), 1);
        } else if (strUserType.equalsIgnoreCase(getString(R.string.user_type_vendor))) {
            if (strDeptType.equalsIgnoreCase(getString(R.string.dept_type_fsts))) {
                showAlert(this, "This module is under development, will be available very soon!", false);
                return;
            } else if (strDeptType.equalsIgnoreCase(getString(R.string.dept_type_cm_solar))) {
                showAlert(this, "This module is under development, will be available very soon!", false);
                return;
            } else if (strDeptType.equalsIgnoreCase(getString(R.string.dept_type_revenue))) {
                showAlert(this, "This module is under development, will be available very soon!", false);
                return;
            }
        } else if (strUserType.equalsIgnoreCase(getString(R.string.user_type_third_party))) {
            if (strDeptType.equalsIgnoreCase(getString(R.string.dept_type_fsts))) {
                showAlert(this, "This module is under development, will be available very soon!", false);
                return;
            } else if (strDeptType.equalsIgnoreCase(getString(R.string.dept_type_cm_solar))) {
                showAlert(this, "This module is under development, will be available very soon!", false);
                return;
            } else if (strDeptType.equalsIgnoreCase(getString(R.string.dept_type_revenue))) {
                showAlert(this, "This module is under development, will be available very soon!", false);
                return;
            }
        }
    }

    private void setDesignationList() {
        // Entries come from the items_departments string array; the first entry is the one init
        // restores when the user type changes.
        ArrayAdapter<String> adapterAckNo = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, getResources().getStringArray(R.array.items_departments));
        spDepartment.setAdapter(adapterAckNo);
        spDepartment.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Stores the display text, so the comparisons in performOperation depend on the
                // string resources matching this array's entries.
                strDeptType = spDepartment.getSelectedItem().toString();
            }

            public void onNothingSelected(AdapterView<?> adapterView) {
                return;
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {

                // The result extra holds the encrypted login string; data is assumed non-null
                // whenever the result code is RESULT_OK.
                String data1 = data.getStringExtra("result");
                // A new decryptor is built for each result from FILE_PATH and a fixed key string.
                encryptionUtils = new EncryptionUtility(this, FILE_PATH, "YOUR_16_CHAR_KEY");
                String decryptData = encryptionUtils.decrypt(data1);
                dto = generatLdapObj(decryptData);
                // The parsed details are saved locally before the profile check.
                new Utility().saveDeptUserLogin(this, dto);

                // Field 4 of the pipe-split string is the same mobile=... entry that
                // generatLdapObj stores as the mobile; for example, mobile=123 yields 123.
                checkUserDetail(getAskingString(decryptData.split("\\|")[4], "mobile="),dto);

            }
            if (resultCode == RESULT_CANCELED) {
                // A cancelled department login only shows a short toast and leaves this screen
                // open.
                Toast.makeText(this, "cancel", Toast.LENGTH_SHORT).show();
            }
        }

    }

    /**
     * Stored department user details decide the route: without them the server is asked about the
     * profile, and with them CceTypeActivity opens immediately and this screen closes; the intent
     * carries the dto field, which only onActivityResult fills.
     */
    private void checkUserDetail(String strMobileNo, LdapDto dto1) {

        if (new Utility().getDeptUserDetail(this) == null) {
            checkUserProfileSubmissionStatus(strMobileNo);
        } else {
            Intent i = new Intent(OtherUserLogin.this, CceTypeActivity.class);
            i.putExtra("LDAP_DATA", dto);
            startActivity(i);
            finish();
        }

    }

    private LdapDto generatLdapObj(String data) {
        // Fields are split on '|' and read by fixed positions 1 to 10, so the string needs at
        // least 11 fields; field 0 is not read, and each stored value has its key prefix removed,
        // so name=X becomes X.
        List<String> list = Arrays.asList(data.split("\\|"));

        LdapDto dto = new LdapDto();
        dto.setName(getAskingString(list.get(1), "name="));
        dto.setDesignation(getAskingString(list.get(2), "designation="));
        dto.setEmail(getAskingString(list.get(3), "email="));
        dto.setMobile(getAskingString(list.get(4), "mobile="));
        dto.setAppcode(getAskingString(list.get(5), "appcode="));
        dto.setGranstype(getAskingString(list.get(6), "grant_type="));
        dto.setAarn(getAskingString(list.get(7), "aarn="));
        dto.setExpire(getAskingString(list.get(8), "expires_in="));
        dto.setStatus(getAskingString(list.get(9), "status="));
        dto.setChecksum(getAskingString(list.get(10), "PaytmChecksum="));

        return dto;
    }

    /**
     * Removes every occurrence of key, not only a leading one; email=a@b gives a@b, and a field
     * that lacks the key comes back unchanged.
     */
    private String getAskingString(String data, String key) {
        return data.replace(key, "");
    }


    private void checkUserProfileSubmissionStatus(final String strMobileNo) {
        if (!Utility.isConnectingToInternet(this)) {
            showToast(getString(R.string.please_check_your_internet_connection));
            return;
        }

        showProgress();
        // Only UserName carries data; the other three keys are sent as empty strings.
        JSONObject params = new JSONObject();
        try {
            params.put("UserName", strMobileNo);
            params.put("Source", "");
            params.put("IP_IMEI", "");
            params.put("UserName_Mobile", "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            RestClient client = new RestClient(this, 1);
            /* Calling Api  */
            Call<CheckSSOProfileRegistrationResponse> call = client.getWebService().Get_SSO_ProfileRegistration_byId(Utility.convertJsonToRequestBody(params));
            call.enqueue(new Callback<CheckSSOProfileRegistrationResponse>() {
                @Override
                public void onResponse(Call<CheckSSOProfileRegistrationResponse> call, Response<CheckSSOProfileRegistrationResponse> response) {
                    CheckSSOProfileRegistrationResponse osr = response.body();
                    // An empty body reports the HTTP status code, for example "Server Error :
                    // 500".
                    if (osr == null) {
                        dismissProgress();
                        showToast("Server Error : " + response.code());
                        return;
                    }
                    // The message is compared ignoring case, and getResponseMessage must not
                    // return null here.
                    if (osr.getResponseMessage().equalsIgnoreCase("Success")) {
                        // A non-empty user info list means a profile exists: the details are saved
                        // and CceTypeActivity opens; an empty list sends the user to
                        // DepartmentUserProfile instead.
                        if (!osr.getUserInfo().isEmpty()) {
                            new Utility().saveDeptUserDetail(OtherUserLogin.this, osr);
                            Intent i = new Intent(OtherUserLogin.this, CceTypeActivity.class);
                            i.putExtra("LDAP_DATA", dto);
                            startActivity(i);
                            finish();
                        } else {
                            Intent i = new Intent(OtherUserLogin.this, DepartmentUserProfile.class);
                            i.putExtra("LDAP_DATA", dto);
                            startActivity(i);
                            finish();
                        }
                        // finish only requests closing, so this dismissal still runs within the
                        // same callback.
                        dismissProgress();
                    } else {
                        showToast(osr.getMessage());
                        dismissProgress();
                    }
                }

                @Override
                public void onFailure(Call<CheckSSOProfileRegistrationResponse> call, Throwable t) {
                    dismissProgress();
                    showToast("Server Error : " + t.toString());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            dismissProgress();
            showToast("Server Error : " + e.getMessage());
        }
    }

    /**
     * Dialog for OTP entry; the timer's onFinish reads it when the countdown ends.
     */
    public AlertOTP alertOTP;

    private void showCheckOTPDialog(final FragmentActivity context, final String otp) {
        // Counts thirty seconds in one-second ticks; when it ends, the dialog offers a resend
        // option.
        otpTimer = new OTPTimer(30000, 1000);
        otpTimer.start();
        alertOTP = new AlertOTP(context);
        alertOTP.setTitle(context.getString(R.string.otp_verif_title));
        alertOTP.setMessage(context.getString(R.string.otp_verif_msg));
        // The back key does not close this dialog; the cancel button does.
        alertOTP.setCancelable(false);
        alertOTP.setPositveButton(context.getString(R.string.submit), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EditText editText = alertOTP.getOTPEdit();
                if (TextUtils.isEmpty(editText.getText())) {
                    editText.setError(context.getString(R.string.validation_otp));
                    return;
                }
                // An exact match after trimming the input, checked against the OTP the server
                // returned, so no further request is made to verify it.
                if (!otp.equals(editText.getText().toString().trim())) {
                    editText.setError(context.getString(R.string.validation_invalid_otp));
                    return;
                }
                // On a match, the trimmed mobile number enters the same routing used after a
                // department login.
                checkUserDetail(edt_dept_user_mobile.getText().toString().trim(),null);
            }
        });
        alertOTP.setNegativeButton(context.getString(R.string.cancel), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismissing does not stop otpTimer, whose onFinish still calls into this dialog.
                alertOTP.dismiss();
            }
        });

        alertOTP.show();
    }
    /**
     * CountDownTimer for OTP
     */
    public OTPTimer otpTimer;
    /**
     * Counts down the OTP window; only the end of the countdown has an effect, and ticks are
     * ignored.
     */
    private class OTPTimer extends CountDownTimer {
        public OTPTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            // Guards the case where no dialog has been created.
            if (alertOTP != null) {
                alertOTP.showResendOption();
            }
        }
    }
}
