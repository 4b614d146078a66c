/*
 * Shows the village's pending-OTP records and drives OTP verification and resend for one tapped
 * record. The village code and name come from the launching intent, and FetchOtpRecord loads the
 * records off the UI thread into mList. Tapping a row reads the land owner id and mobile number
 * from that row's views, checks connectivity, then opens a dialog whose buttons start
 * VerifyOtpAsync or ResendOtpAsync. Those tasks report back through resultVerifyOtp and
 * resultResendOtp, which update the local database and dismiss the dialog stored in alertDialog.
 * As a result, both callbacks depend on otpVerificationDialog having run first.
 */
package brivotia.revenue.app.girdavari.main;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

import brivotia.revenue.app.R;
import brivotia.revenue.app.girdavari.adapter.OtpVerificationAdapter;
import brivotia.revenue.app.girdavari.background.ResendOtpAsync;
import brivotia.revenue.app.girdavari.background.VerifyOtpAsync;
import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.girdavari.dto.SavedCropDto;
import brivotia.revenue.app.girdavari.interfaces.ResultResendOtp;
import brivotia.revenue.app.girdavari.interfaces.ResultVerifyOtp;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Lists a village's records whose OTP status is "No" and lets the user verify or resend the OTP
 * for a tapped record. Results of the resend and verify tasks come back through the two callback
 * methods below.
 */
public class OtpVerificationActivity extends Activity implements ResultVerifyOtp,ResultResendOtp{

    Intent intent;
    /**
     * Written by FetchOtpRecord on a background thread and again by resultVerifyOtp after a
     * successful verify; it is read on the UI thread to build the adapter.
     */
    ArrayList<SavedCropDto> mList;
    Button btnHome;
    DatabaseHelper dbHelper;
    /**
     * Holds the most recently built OTP dialog; the result callbacks dismiss this reference, not a
     * dialog passed to them.
     */
    AlertDialog alertDialog;
    String villageCode="";
    String villageName="";
    OtpVerificationAdapter adapter;
    ListView otpVeriFicationListView;
    TextView txtOtpVerificationHeader,txtNoInfo;
    TextView txtAppVersion;
    /**
     * Set by the list item click from the tapped row, then read when the dialog is built to
     * prefill its mobile number field.
     */
    String strMobileNumber="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_otp_verification);
        init();
    }

    /**
     * Extras are read before the views are filled because the header text uses villageName;
     * getStringExtra returns null when an extra is absent, replacing the "" defaults.
     */
    public void init(){

        intent = getIntent();
        villageCode = intent.getStringExtra("VILLAGE_CODE");
        villageName = intent.getStringExtra("VILLAGE_NAME");

        txtAppVersion = (TextView)findViewById(R.id.txt_app_version);
        txtAppVersion.setText("वर्जन \n3.9.4");
        txtNoInfo = (TextView)findViewById(R.id.txt_no_info_available);
        txtOtpVerificationHeader = (TextView)findViewById(R.id.otp_veryfication);
        otpVeriFicationListView = (ListView)findViewById(R.id.otp_verification_list);
        txtOtpVerificationHeader.setText(villageName+" गाँव ओटीपी सत्यापन");

        btnHome = (Button)findViewById(R.id.btn_home);
        btnHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent;
                intent = new Intent(OtpVerificationActivity.this, MainActivity.class);
                // With CLEAR_TOP, if MainActivity is already in the task, every activity above it
                // (this one included) is finished and MainActivity is brought to the front.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);

            }
        });


        dbHelper = DatabaseHelper.getInstance(this);

       // Must come after dbHelper is assigned, since doInBackground queries it with villageCode.
       new FetchOtpRecord().execute();

    }

    /**
     * Builds a fresh dialog on every call and stores it in alertDialog, replacing the previous
     * reference. strLandOwnerID is captured by both button listeners, and nothing here dismisses
     * the dialog; only the callbacks do.
     */
    public void  otpVerificationDialog(final String strLandOwnerID){

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        View layout = getLayoutInflater().inflate(R.layout.dialog_otp_verification,null);
        dialogBuilder.setView(layout);
        alertDialog=dialogBuilder.create();

        final EditText edtOtp = (EditText)layout.findViewById(R.id.edt_otp);
        Button btnVerifyOtp = (Button)layout.findViewById(R.id.btn_verify_otp);
        Button btnResendOtp =(Button)layout.findViewById(R.id.btn_resend_otp);

        final EditText edtNewMobileNumber = (EditText)layout.findViewById(R.id.edt_mobile_no);
        // The user may edit this prefilled number, and the edited text is what both verify and
        // resend send.
        edtNewMobileNumber.setText(strMobileNumber);


        btnVerifyOtp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only an empty field is rejected; any other text, including spaces, is sent as
                // the OTP.
                if(edtOtp.getText().toString().equalsIgnoreCase("")){

                    Toast.makeText(OtpVerificationActivity.this,"कृपया ओटीपी दर्ज करें",Toast.LENGTH_LONG).show();
                }else{
                    // The server reply arrives in resultVerifyOtp on this activity.
                    new VerifyOtpAsync(OtpVerificationActivity.this).execute(strLandOwnerID,edtNewMobileNumber.getText().toString(),edtOtp.getText().toString());
                }

            }
        });

        btnResendOtp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String strMobileNo = edtNewMobileNumber.getText().toString();

                if(strMobileNo.equalsIgnoreCase("")){

                    Toast.makeText(OtpVerificationActivity.this,"कृपया मोबाइल नंबर डाले",Toast.LENGTH_LONG).show();

                }else{
                    // Sends the owner id and the number currently in the field; the reply comes
                    // back through resultResendOtp.
                    new ResendOtpAsync(OtpVerificationActivity.this).execute(strLandOwnerID,strMobileNo);
                }


            }
        });


        alertDialog.show();
    }

    @Override
    public String resultResendOtp(String result) {

        Log.e("result",String.valueOf(result));
        JSONObject jsonObject;
        String strLandOwnerid;

        if(result!=null){
            try {

                jsonObject  = new JSONObject(result);

                if(jsonObject.getString("ResponseMessage").equalsIgnoreCase("Success")){

                    JSONArray mJsonArray = jsonObject.getJSONArray("MobileOTP");
                    JSONObject object;
                    String strStatus;
                    String strMsg;
                    for(int i=0;i<mJsonArray.length();i++){

                        object = mJsonArray.getJSONObject(i);
                        strMsg = object.getString("MobileNo");
                        strLandOwnerid = object.getString("LandOwnerID");
                        strStatus = object.getString("ReturnMsg");

                        // A matching entry (case-insensitive) writes the returned MobileNo against
                        // its LandOwnerID in the local database and leaves the dialog open so the
                        // new OTP can be entered. Any other ReturnMsg closes the dialog.
                        if(strStatus.equalsIgnoreCase("OTP Successfully Resended.")){

                            dbHelper.updateFarmerMobileNo(strLandOwnerid,strMsg);
                        }else{

                            alertDialog.dismiss();
                        }

                    }



                }else{

                    // Unlike a non-Success verify reply, a non-Success resend reply also closes
                    // the dialog.
                    alertDialog.dismiss();
                    Toast.makeText(OtpVerificationActivity.this,"please try again",Toast.LENGTH_LONG).show();

                }



            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return "";
    }

    @Override
    public String resultVerifyOtp(String result) {
        Log.e("result",String.valueOf(result));
        JSONObject jsonObject;
        String strLandOwnerid;

        if(result!=null){
            try {

                jsonObject  = new JSONObject(result);

                if(jsonObject.getString("ResponseMessage").equalsIgnoreCase("Success")){

                    JSONArray mJsonArray = jsonObject.getJSONArray("OTPVeriStatus");
                    JSONObject object;
                    String strStatus;
                    for(int i=0;i<mJsonArray.length();i++){

                        object = mJsonArray.getJSONObject(i);
                        strLandOwnerid = object.getString("LandOwnerId");
                        strStatus = object.getString("OTPMsg");

                        if(strStatus.equalsIgnoreCase("OTP successfully verified.")){

                            // Marking the record "Yes" drops it from the "No" query below. For
                            // example, with three pending records, verifying one reloads two;
                            // verifying the last reloads zero and shows the no-info text instead.
                            dbHelper.updateOtpStatus(strLandOwnerid,"Yes");
                            Toast.makeText(OtpVerificationActivity.this,strStatus,Toast.LENGTH_LONG).show();
                            alertDialog.dismiss();
                            mList = dbHelper.getOtpRecord(villageCode,"No");

                            if(mList.size()>0){


                                txtNoInfo.setVisibility(View.GONE);
                                otpVeriFicationListView.setVisibility(View.VISIBLE);

                                // A new adapter is set, but the item click listener attached in
                                // onPostExecute stays on the ListView, so the remaining rows stay
                                // tappable.
                                adapter = new OtpVerificationAdapter(this,mList);

                                otpVeriFicationListView.setAdapter(adapter);

                            }else{

                                txtNoInfo.setVisibility(View.VISIBLE);
                                otpVeriFicationListView.setVisibility(View.GONE);


                            }

                        }else{

                            // The dialog stays open so the user can retry with another OTP.
                            Toast.makeText(OtpVerificationActivity.this,"otp not matched",Toast.LENGTH_LONG).show();
                        }

                    }



                }else{


                    // The dialog stays open here, so the user can retry without tapping the row
                    // again.
                    Toast.makeText(OtpVerificationActivity.this,"please try again",Toast.LENGTH_LONG).show();

                }



            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return "";
    }

    /**
     * The progress dialog is not cancelable, so the screen is blocked until the load finishes. The
     * params and the "" result are unused; the loaded data passes through mList instead.
     */
    private class FetchOtpRecord extends AsyncTask<String, String, String> {

        ProgressDialog pd;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pd = new ProgressDialog(OtpVerificationActivity.this);
            pd.setMessage("कृपया प्रतीक्षा करें...");
            pd.setIndeterminate(false);
            pd.setCancelable(false);
            pd.show();
        }

        @Override
        protected String doInBackground(String... params) {

            mList = dbHelper.getOtpRecord(villageCode,"No");

            return "";
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);

            // onPostExecute runs on the UI thread after doInBackground, so mList is filled by the
            // time it is read here.
            if(mList.size()>0){


                txtNoInfo.setVisibility(View.GONE);
                otpVeriFicationListView.setVisibility(View.VISIBLE);

                adapter = new OtpVerificationAdapter(OtpVerificationActivity.this,mList);

                otpVeriFicationListView.setAdapter(adapter);
                otpVeriFicationListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {


                        // The id and number come from the row's views rather than from mList at
                        // position, so the adapter must fill these two view ids.
                        TextView txtLandOwnerId = (TextView)view.findViewById(R.id.land_owner_id_list);
                        String strLandOwnerId = txtLandOwnerId.getText().toString();
                        TextView txtmob = (TextView)view.findViewById(R.id.txt_mobile_no);
                        // Assigned before otpVerificationDialog runs because that method reads it
                        // to prefill the number field.
                        strMobileNumber = txtmob.getText().toString();

                        // Connectivity is checked only at tap time, and no dialog opens without a
                        // connection.
                        if(isNetworkAvailable())
                        otpVerificationDialog(strLandOwnerId);
                        else showUploadAlert("ओटीपी सत्यापन हेतु कृपया मोबाइल का इंटरनेट कनेक्शन जांचें");


                    }
                });

            }else{

                txtNoInfo.setVisibility(View.VISIBLE);
                otpVeriFicationListView.setVisibility(View.GONE);


            }

            // Dismissed only after the list or the no-info text has been set.
            pd.dismiss();
        }
    }

    /**
     * The alert cannot be cancelled by back or by touching outside; its only button closes it and
     * finishes this activity, returning to the previous screen.
     */
    public void showUploadAlert(String alertMsg) {

        androidx.appcompat.app.AlertDialog.Builder alertDialogBuilder = new androidx.appcompat.app.AlertDialog.Builder(this);
        alertDialogBuilder.setTitle(alertMsg);
        alertDialogBuilder
                .setCancelable(false)
                .setPositiveButton("ठीक है", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                        finish();
                    }
                });

        androidx.appcompat.app.AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();

    }

    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when there is no default network, so true requires
        // both a network and an established connection.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }
}
