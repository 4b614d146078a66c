/*
 * Checks the OTP the user types against one stored in settings under "OTP". On a match it opens
 * the registration screen, carrying the email extra along. onCreate reads the stored OTP once;
 * resultOtp, the ResultOtp callback, can replace it by parsing a "MobileOTP" JSON array. If that
 * parse fails, resultOtp clears the OTP, which makes every later submit show the mismatch alert.
 * The resend link goes back to AppOtpActivity and closes this screen.
 */
package brivotia.revenue.app.dashboard;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import brivotia.revenue.app.R;
import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.girdavari.interfaces.ResultOtp;
import brivotia.revenue.app.girdavari.utils.Utility;

import org.json.JSONArray;
import org.json.JSONObject;

public class AppVerifyOtpActivity extends AppCompatActivity implements ResultOtp {

    TextView txtResendOtp;

    /**
     * An empty value means no code is known, and submit never accepts it.
     */
    String OTP = "";
    Intent intent;
    String IsMobileNoAlreadyExists = "";
    EditText edtOtp;
    Button btnSubmit;
    DatabaseHelper dbHelper;
    String enteredMobile, enteredOtp;
    private String email = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify_otp);

        btnSubmit = findViewById(R.id.submitButton);
        edtOtp = findViewById(R.id.edt_otp);
        txtResendOtp = findViewById(R.id.txt_resend_otp);
        dbHelper = DatabaseHelper.getInstance(this);

        intent = getIntent();
        enteredMobile = intent.getStringExtra("MOBILE_NO");

        // If the intent carries no extras, getExtras returns null and the exception is caught,
        // leaving email as "".
        try {
            email = getIntent().getExtras().getString("Email");

        } catch (Exception e) {
            e.printStackTrace();
        }

        // This is read once here; after this only resultOtp changes the value.
        OTP = Utility.getSetting(AppVerifyOtpActivity.this, "OTP", "");

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                enteredOtp = edtOtp.getText().toString();
                // The emptiness check stops an empty entry from matching an empty stored OTP. The
                // comparison also ignores letter case.
                if (!OTP.isEmpty() && enteredOtp.equalsIgnoreCase(OTP)) {
                    Intent intent = new Intent(AppVerifyOtpActivity.this, AppRegisterationNew.class);
                    intent.putExtra("Email", email);
                    startActivity(intent);
                    overridePendingTransition(R.anim.left, R.anim.right);
                    // Finishing removes this screen from the back stack, so Back from registration
                    // does not return here.
                    finish();
                } else {
                    showAlert();
                }
            }
        });


        txtResendOtp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utility.getSetting(AppVerifyOtpActivity.this, "MOBILE_NO", "");

                // This reuses the intent field, replacing the launch intent read in onCreate.
                intent = new Intent(AppVerifyOtpActivity.this, AppOtpActivity.class);
                startActivity(intent);
                finish();
            }
        });

    }

    @Override
    public String resultOtp(String resultOtp) {
        if (resultOtp != null) {
            try {
                JSONObject jsonObject = new JSONObject(resultOtp);
                JSONArray jsonArray = jsonObject.getJSONArray("MobileOTP");

                // Each entry overwrites the fields, so only the last entry counts. With two
                // entries, OTP ends up as the second entry's code.
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject object = jsonArray.getJSONObject(i);
                    IsMobileNoAlreadyExists = object.getString("IsMobileNoAlreadyExists");
                    object.getString("MobileNo");
                    OTP = object.getString("OTP");
                }
                Log.e("otp service result", resultOtp);

            } catch (Exception e) {
                // A malformed response or a missing key clears the OTP, so any entry is rejected
                // until a good result arrives.
                OTP = "";
                e.printStackTrace();
            }
        }
        // The value is always null, so callers get nothing back from this method.
        return null;
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * The dialog cannot be dismissed by touching outside it; the user must press its single
     * button, which only closes it.
     */
    public void showAlert() {
        AlertDialog.Builder builder = new AlertDialog.Builder(AppVerifyOtpActivity.this);
        // Use the Builder class for convenient dialog construction
        builder.setTitle("ओटीपी मिलान नहीं हुआ है कृपया सही ओटीपी डाले");
        builder.setCancelable(false).setPositiveButton("ठीक है", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        });
        // Create the AlertDialog object and show it
        AlertDialog aDialog = builder.create();
        aDialog.show();
    }

}
