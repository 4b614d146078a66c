/*
 * Replaces the registered mobile number in two server round trips. Submit requires a 10-character
 * number that differs from the current one, then SendOTPAndVerifyMobileAsync requests an OTP.
 * resultSendOTPAndVerifyMobile parses the reply and opens a dialog where the user enters the code.
 * A correct code starts ChangeMobileNumberAsync. resultChangeMobileNumber updates the local
 * registration table, the "strMobile" setting and AppSplash.mobileNo only when the server reply
 * carries the success text. showAlert closes the screen only after the success message.
 */
package brivotia.revenue.app.dashboard;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.iid.FirebaseInstanceId;

import brivotia.revenue.app.R;
import brivotia.revenue.app.girdavari.background.ChangeMobileNumberAsync;
import brivotia.revenue.app.girdavari.background.SendOTPAndVerifyMobileAsync;
import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.girdavari.dto.RegistrationDto;
import brivotia.revenue.app.girdavari.interfaces.ResultChangeMobileNumber;
import brivotia.revenue.app.girdavari.interfaces.ResultSendOTPAndVerifyMobile;
import brivotia.revenue.app.girdavari.utils.Utility;

import org.json.JSONArray;
import org.json.JSONObject;

public class ChangeMobileNumberActivity extends AppCompatActivity implements ResultSendOTPAndVerifyMobile, ResultChangeMobileNumber {

    EditText edtOldMobile, edtNewMobile;
    Button btnSaveSeason;
    /**
     * This is overwritten on each submit with the trimmed new number.
     */
    String strMobileNo = "";
    /**
     * This stays "" if the Firebase lookup fails; it is passed on to the OTP dialog.
     */
    String strGcmToken = "";
    DatabaseHelper dbHelper;
    /**
     * This is kept in a field so showAlert can dismiss the OTP dialog after a successful update.
     */
    AlertDialog alertDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_mobile_number);

        // This runs before the views are set up, so the token is ready before any submit.
        displayFirebaseRegId();

        edtOldMobile = findViewById(R.id.edt_old_mobile_number);
        edtNewMobile = findViewById(R.id.edt_new_mobile_number);
        btnSaveSeason = findViewById(R.id.submitButton);

        // the old number is the logged-in user's registered one
        AppSplash.mobileNo = DatabaseHelper.getInstance(this).getRegistrationDetail().getUsermobile();
        edtOldMobile.setText(AppSplash.mobileNo);
        dbHelper = DatabaseHelper.getInstance(this);

        btnSaveSeason.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                strMobileNo = edtNewMobile.getText().toString().trim();
                // Trimming first means surrounding spaces are not counted. The check counts
                // characters rather than digits, so "12345abcde" passes this step.
                if (strMobileNo.length() != 10) {
                    showAlert("जानकारी", "मोबाइल नंबर 10 अंक का होना चाहिए|"); // "Mobile Number should be of 10 digit"
                } else if (strMobileNo.equalsIgnoreCase(AppSplash.mobileNo)) {
                    showAlert("जानकारी", "नया मोबाइल नंबर और पुराना मोबाइल नंबर समान नहीं हो सकता है|कृपया अन्य मोबाइल नंबर दर्ज करें|"); // "New Mobile Number and Old Mobile Number Cant be same|Please enter another Mobile Number"
                } else {
                    // The new number is passed twice, followed by an empty string and the current
                    // season from the database.
                    new SendOTPAndVerifyMobileAsync(ChangeMobileNumberActivity.this).execute(strMobileNo, strMobileNo, "", dbHelper.getCurrentSeason());
                }
            }
        });
    }

    @Override
    public String resultSendOTPAndVerifyMobile(String result) {
        String otpString = "", mobileNumber = "";
        if (result != null) {
            try {
                JSONObject jsonObject = new JSONObject(result);
                JSONArray jsonArray = jsonObject.getJSONArray("MobileOTP");
                // Each entry overwrites both values, so the dialog uses the last entry's number
                // and OTP.
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject object = jsonArray.getJSONObject(i);
                    mobileNumber = object.getString("MobileNo");
                    otpString = object.getString("OTP");
                }
                // The dialog opens only if parsing succeeded. A null result does nothing at all,
                // with no alert shown.
                otpVerificationDialog(otpString, mobileNumber, AppSplash.imeiSIM1, "" + strGcmToken);
            } catch (Exception e) {
                e.printStackTrace();
                showAlert("जानकारी", "ओटीपी प्राप्त नहीं हुआ, कृपया पुनः प्रयास करें|");
            }
        }
        return null;
    }

    /**
     * Each call builds a new dialog and overwrites alertDialog, so only the latest one can be
     * dismissed from showAlert.
     */
    public void otpVerificationDialog(final String otpString, final String mobileNumber, final String imei, final String token) {
        AlertDialog.Builder builder = new AlertDialog.Builder(ChangeMobileNumberActivity.this);
        LayoutInflater inflater = getLayoutInflater();
        View view = inflater.inflate(R.layout.dialog_otp_verification, null);
        builder.setView(view);
        alertDialog = builder.create();
        final EditText etOtp = view.findViewById(R.id.edt_otp);

        Button btnVerifyOTP = view.findViewById(R.id.btn_verify_otp);
        btnVerifyOTP.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String enteredOTP = etOtp.getText().toString();
                // Empty input is rejected first. If the reply held no entries, otpString is "" and
                // nothing typed can ever match it.
                if (enteredOTP.equalsIgnoreCase("")) {
                    Toast.makeText(ChangeMobileNumberActivity.this, "कृपया ओटीपी डालें", Toast.LENGTH_LONG).show();
                } else if (enteredOTP.equalsIgnoreCase(otpString)) {
                    // The old number and district are read from the database, not from the text
                    // field.
                    RegistrationDto registered = dbHelper.getRegisteredMobileAndDist();
                    // The dialog stays open while this request runs; it is closed only from the
                    // success alert.
                    new ChangeMobileNumberAsync(ChangeMobileNumberActivity.this).execute(registered.getUsermobile(), registered.getDistcode(), mobileNumber, dbHelper.getCurrentSeason());
                } else {
                    Toast.makeText(ChangeMobileNumberActivity.this, "कृपया सही ओटीपी डालें", Toast.LENGTH_LONG).show();
                }
            }
        });
        alertDialog.show();
    }

    private void displayFirebaseRegId() {
        try {
            FirebaseInstanceId fInst = FirebaseInstanceId.getInstance();
            String token = fInst.getToken();
            Log.e("refreshedToken", "Token available: " + (token != null));

            // A stored registration id takes precedence over the current token
            SharedPreferences pref = getApplicationContext().getSharedPreferences("ah_firebase", 0);
            // A registration id saved in preferences takes priority; the live token is used only
            // when none is stored.
            String regId = pref.getString("regId", null);

            if (regId == null) {
                regId = token;
            }
            Log.e("AppOtpActivity", "Firebase reg id available: " + (regId != null));
            strGcmToken = regId;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public String resultChangeMobileNumber(String result) {
        String mobileNumber = "", updateMsg = "";
        if (result != null) {
            try {
                dbHelper = DatabaseHelper.getInstance(this);
                JSONObject jsonObject = new JSONObject(result);
                JSONArray jsonArray = jsonObject.getJSONArray("UpdateInfo");
                // If the array is empty, updateMsg stays "", so the final branch shows an alert
                // with an empty message.
                if (jsonArray.length() > 0) {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject object = jsonArray.getJSONObject(i);
                        object.getString("IMEI1");
                        object.getString("IMEI2");
                        mobileNumber = object.getString("MobileNo");
                        updateMsg = object.getString("UpdateMSG");
                    }
                }

                // Success is recognised only by this exact text, ignoring case; any other server
                // wording falls through to the final branch and is shown as is.
                if (updateMsg.equalsIgnoreCase("MobileNo Succesfully Updated.")) {
                    // The setting and AppSplash.mobileNo change only when the local table update
                    // reports success, which keeps all three in step.
                    if (dbHelper.updateMobileNumberInRegistrationTbl(mobileNumber)) {
                        Utility.setSetting(ChangeMobileNumberActivity.this, "strMobile", mobileNumber);
                        AppSplash.mobileNo = mobileNumber;
                        showAlert("जानकारी", "मोबाइल नंबर सफलतापूर्वक अपडेट हो चुका है|"); // "Mobile Number Updated Successfully"
                    } else {
                        showAlert("जानकारी", "\u092e\u094b\u092c\u093e\u0907\u0932 \u0928\u0902\u092c\u0930 \u0905\u092a\u0921\u0947\u091f \u0928\u0939\u0940\u0902 \u0939\u0941\u0906 \u0915\u0943\u092a\u092f\u093e \u0925\u094b\u095c\u0940 \u0926\u0947\u0930 \u092c\u093e\u0926 \u092a\u094d\u0930\u092f\u0924\u094d\u0928 \u0915\u0930\u0947\u0902!"); // "Error in updating Mobile Number Please try again after sometime"
                    }
                } else {
                    showAlert("जानकारी", updateMsg); // "Information"
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    public void showAlert(String tital, final String msg) {
        androidx.appcompat.app.AlertDialog.Builder adb = new androidx.appcompat.app.AlertDialog.Builder(ChangeMobileNumberActivity.this);
        adb.setTitle(tital);
        adb.setMessage(msg);
        adb.setCancelable(false).setPositiveButton("ठीक है", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                // The success text is matched against the message passed in from
                // resultChangeMobileNumber. If either copy of the string is edited, the screen
                // will no longer close after a success.
                if(msg.equalsIgnoreCase("मोबाइल नंबर सफलतापूर्वक अपडेट हो चुका है|")){ // "Mobile Number Updated Successfully"
                    if (alertDialog != null && alertDialog.isShowing()) {
                        alertDialog.dismiss();
                    }
                    // The OTP dialog is dismissed before finishing so it does not outlive the
                    // activity.
                    finish();
                    overridePendingTransition(R.anim.backanimleft, R.anim.backanimright);
                } else{
                    dialog.cancel();
                }
            }
        });
        // Create the AlertDialog object and show it
        androidx.appcompat.app.AlertDialog aDialog = adb.create();
        aDialog.show();
    }
}
