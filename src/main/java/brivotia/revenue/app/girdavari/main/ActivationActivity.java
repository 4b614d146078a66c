/*
 * Screen for a registered user whose account is not yet active. Tapping the button sends the
 * mobile number, device identifiers, district and season from the local registration record to
 * ActivationStatusAsync. resultActivationStatus parses the JSON reply. On an active account it
 * records the status locally and in settings, then posts a LOGIN update to the web service. Only
 * when that call answers with code 104 does setLoginSession mark the user logged in and open the
 * dashboard for the user type. A removed registration instead clears local data and returns to the
 * OTP screen, while resultCropInfo stores each crop record from a crop-info reply.
 */
package brivotia.revenue.app.girdavari.main;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import brivotia.revenue.app.R;
import brivotia.revenue.app.dashboard.AppOtpActivity;
import brivotia.revenue.app.dashboard.AppSplash;
import brivotia.revenue.app.dashboard.DashboardActivity;
import brivotia.revenue.app.dashboard.dto.ResponseUpdateLoginLogout;
import brivotia.revenue.app.girdavari.background.ActivationStatusAsync;
import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.girdavari.dto.CropDetailDto;
import brivotia.revenue.app.girdavari.dto.RegistrationDto;
import brivotia.revenue.app.girdavari.interfaces.ResultActivationStatus;
import brivotia.revenue.app.girdavari.interfaces.ResultCropInfo;
import brivotia.revenue.app.girdavari.utils.Utility;
import brivotia.revenue.app.helper.BaseActivity;
import brivotia.revenue.app.io.activity.IOMisDashboardReportActivity;
import brivotia.revenue.app.localuser.LYDashboardActivity;
import brivotia.revenue.app.retrofit.RestClient;
import brivotia.revenue.app.supervisor.activity.MisDashboardReportActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements both callback interfaces; the activity itself is the constructor argument given to
 * ActivationStatusAsync.
 */
public class ActivationActivity extends BaseActivity implements ResultActivationStatus, ResultCropInfo {
    /**
     * Database singleton, read for registration and season and written for activation status, crop
     * rows and deletion.
     */
    DatabaseHelper dbHelper;
    Button btnActivate;
    TextView txtNotActivate;

    /**
     * Set by loginRequestJson to the stored user id as text; empty until the first login request
     * is built.
     */
    public String USER_NAME = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_activation);
        dbHelper = DatabaseHelper.getInstance(this);
        btnActivate = (Button) findViewById(R.id.btn_activate);
        txtNotActivate = (TextView) findViewById(R.id.txt_not_activated_text);
        txtNotActivate.setSingleLine(false);
        // Two-line message shown on open; setSingleLine(false) above lets the newline break the
        // text.
        txtNotActivate.setText("आपका अकाउंट अभी सक्रिय नहीं हुआ है " +"\n"+"सक्रियकरण करने के लिए सम्बंधित अधिकारी से संपर्क करें");
        btnActivate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Values are read at tap time, so a registration record changed since onCreate is
                // picked up.
                RegistrationDto registrationDto = dbHelper.getRegistrationDetail();
                String mobileNumber = registrationDto.getUsermobile();
                String distrcode = registrationDto.getDistcode();
                String currentSeason = dbHelper.getCurrentSeason();
                ActivationStatusAsync async = new ActivationStatusAsync(ActivationActivity.this);
                // Six arguments in order: mobile number, both IMEI values from AppSplash, the
                // mobile number again, district code and season; the "" + prefix turns a null code
                // or season into the text "null".
                async.execute(mobileNumber,AppSplash.imeiSIM1,AppSplash.imeiSIM2, mobileNumber,
                        "" + distrcode, "" +currentSeason);
            }
        });
    }

    @Override
    public String resultActivationStatus(String result) {
        // A null reply is ignored.
        if (result != null) {
            try {
                JSONObject rootObject = new JSONObject(result);
                // getString throws if ResponseMessage is missing; the catch below only prints it,
                // so the user sees nothing.
                String responseMessage = rootObject.getString("ResponseMessage");
                // If ResponseMessage is anything other than "Success" or the retrieval error,
                // nothing is shown to the user.
                if (responseMessage.equals("Success")) {
                    JSONArray jsonArray = rootObject.getJSONArray("ActivationStatus");
                    String activationstatus = "";
                    String strmobileno = "";
                    String isDataExists = "";
                    // Each pass overwrites the outer variables, so only the last element's
                    // activationstatus, mobileno and IsDataExists decide the branch below; the
                    // other fields are only read, which still throws if any key is missing.
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        activationstatus = jsonObject.getString("activationstatus");
                        String authoritylevel = jsonObject.getString("authoritylevel");
                        String imei1 = jsonObject.getString("imei1");
                        String imei2 = jsonObject.getString("imei2");
                        strmobileno = jsonObject.getString("mobileno");
                        String usertype = jsonObject.getString("usertype");
                        isDataExists = jsonObject.getString("IsDataExists");
                        String usesrname = jsonObject.getString("userid");


                    }
                    // The login flag is reset to N on every successful reply; only setLoginSession
                    // sets it back to Y.
                    Utility.setSetting(ActivationActivity.this, "IS_LOGGEDIN", "N");

                    // Example: an empty ActivationStatus array leaves isDataExists as "", matching
                    // neither Yes nor No, so the final toast below is shown.
                    if (isDataExists.equalsIgnoreCase("Yes")) {
                        if(activationstatus.equalsIgnoreCase("N")){
                            Toast.makeText(ActivationActivity.this, "आपका अकाउंट अभी सक्रिय नहीं हुआ है कृपया थोड़ी देर बाद प्रयत्न करें", Toast.LENGTH_LONG).show();

                        }

                        else if (activationstatus.equalsIgnoreCase("Y")) {

                            // The local record for the returned mobile number is updated first;
                            // the OTP setting is cleared whether or not that update succeeded.
                            boolean isActivated = dbHelper.updateActivationStatusFromMobile(strmobileno, activationstatus);
                            Utility.setSetting(ActivationActivity.this, "OTP", "");

                            // Only a successful local update leads to the server login call;
                            // otherwise the user stays here with no message.
                            if (isActivated) {
                                Utility.setSetting(this, "strActivationStatus", "Y");
                                updateLoginStatus(DatabaseHelper.DATABASE_NAME);
                            }

                        }
                        else
                        {
                            // Any activation status other than N or Y gets this retry-later toast.
                            Toast.makeText(ActivationActivity.this, "कृपया थोड़ी देर बाद प्रयत्न करें", Toast.LENGTH_LONG).show();
                        }


                    }

                    else if (isDataExists.equalsIgnoreCase("No")){
                        // The server reports no record for this number, so the user must confirm
                        // before local data is removed.
                        alert();
                    }


                    else if (responseMessage.equals("Error while retrieving  Record")) {
                        Toast.makeText(ActivationActivity.this, "** कृपया थोड़ी देर बाद प्रयत्न करें **", Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(ActivationActivity.this, "**कृपया थोड़ी देर बाद प्रयत्न करें**", Toast.LENGTH_LONG).show();
                    }


                } else if (responseMessage.equals("Error while retrieving  Record")) {
                    Toast.makeText(ActivationActivity.this, "** कृपया थोड़ी देर बाद प्रयत्न करें **", Toast.LENGTH_LONG).show();
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Callers get an empty string in every case, whichever branch ran.
        return "";
    }

    @Override
    public void resultCropInfo(String result) {
        // Each array element becomes one CropDetailDto inserted at once, so a missing key part way
        // through leaves earlier rows stored and skips the rest.
        if (result != null) {
            try {
                JSONObject rootObject = new JSONObject(result);
                // Throws JSONException if CropInfo is absent, which is caught and printed.
                JSONArray jsonArray = rootObject.getJSONArray("CropInfo");

                for (int i = 0; i < jsonArray.length(); i++) {
                    CropDetailDto cropDto = new CropDetailDto();
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    cropDto.setCropveriety(jsonObject.getString("cropVariety"));
                    cropDto.setCropid(jsonObject.getString("cropid"));
                    cropDto.setCropnameh(jsonObject.getString("cropnameh"));
                    cropDto.setCroppattern(jsonObject.getString("croppattern"));
                    cropDto.setCropseason(jsonObject.getString("cropseason"));
                    cropDto.setCroptype(jsonObject.getString("croptype"));
                    cropDto.setSowingmethod(jsonObject.getString("sowingmethod"));
                    cropDto.setCropcategory(jsonObject.getString("cropcategory"));
                    cropDto.setIsareamandate(jsonObject.getString("isareamandate"));
                    cropDto.setIsrepeatinSeason(jsonObject.getString("isrepeatinSeason"));
                    cropDto.setMixcropratio(jsonObject.getString("mixcropratio"));
                    cropDto.setCropname_e(jsonObject.getString("CropName_E"));
                    // The CropName_H_E key fills the cropname_rh field.
                    cropDto.setCropname_rh(jsonObject.getString("CropName_H_E"));
                    dbHelper.insertCropRecord(cropDto);

                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Non-cancelable, so the only exit is the button, which clears the registration and moves to
     * OTP entry.
     */
    public void alert() {

        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setTitle("जानकारी");
        alert.setMessage("इस मोबाइल नंबर का पंजीकरण हटा दिया गया है. अधिक जानकारी के लिए अपने तहसील कार्यालय में संपर्क करें");
        alert.setCancelable(false).setPositiveButton("ठीक है", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.cancel();

                // Registered data is deleted before the OTP screen opens.
                dbHelper.deleteRegisteredData();

                Intent intent = new Intent(ActivationActivity.this, AppOtpActivity.class);
                startActivity(intent);
                // finish removes this screen so Back cannot return to it.
                finish();
            }
        });
        AlertDialog alert11 = alert.create();
        alert11.show();
    }

    /**
     * Builds the LOGIN body, e.g. usertype PATWARI and user id 42 give UserName "PATWARI#42". If
     * reading the registration throws, null is returned; a later failure returns the partly filled
     * object.
     */
    private JSONObject loginRequestJson() {
        JSONObject jsonObject = null;
        try {
            RegistrationDto registrationDto = dbHelper.getRegistrationDetail();

            String strUsertype = "" + registrationDto.getUsertype();
            USER_NAME = "" + registrationDto.getUserId();
            String seasonid = "";

            seasonid = dbHelper.getCurrentSeason();
            jsonObject = new JSONObject();
            // The "" + prefix turns a null usertype or id into the text "null".
            String jsonExtra = "" + strUsertype + "#" + USER_NAME;
            jsonObject.put("UserName", jsonExtra);
            jsonObject.put("Type", "LOGIN");
            jsonObject.put("seasoninfo", seasonid);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * dbname is only passed through to setLoginSession, which stores it as LOGGEDIN_DBNAME.
     */
    public void updateLoginStatus(final String dbname) {
        // Progress stays visible until one of the two callbacks dismisses it.
        showProgress();
        final RestClient restClient = new RestClient(this);

        // The body comes from loginRequestJson, which also sets USER_NAME.
        Call<ResponseUpdateLoginLogout> loginLogoutCall = restClient.getWebService().UpdateLoginLogout(Utility.convertJsonToRequestBody(loginRequestJson()));
        // enqueue runs the request off the main thread, and Retrofit on Android delivers these
        // callbacks on the main thread, so the UI calls inside are allowed.
        loginLogoutCall.enqueue(new Callback<ResponseUpdateLoginLogout>() {
            @Override
            public void onResponse(Call<ResponseUpdateLoginLogout> call, Response<ResponseUpdateLoginLogout> response) {
                dismissProgress();
                ResponseUpdateLoginLogout responseUpdateLoginLogout = response.body();
                if (responseUpdateLoginLogout != null) {
                    try {
                        // Only response code 104 proceeds; any other code shows the server's
                        // message and leaves the user here. A null response code throws and is
                        // caught, so nothing is shown.
                        if (responseUpdateLoginLogout.getResponseCode().equalsIgnoreCase("104")) {
                            setLoginSession(dbname);
                        } else {
                            showAlert("Info", "" + responseUpdateLoginLogout.getResponseMessage());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // A null body, as Retrofit gives for a non-2xx HTTP status, gets a generic
                    // alert.
                    showAlert("Info", "kuch takneeki truti");
                }
            }

            @Override
            public void onFailure(Call<ResponseUpdateLoginLogout> call, Throwable t) {
                // Network failure only hides the progress; no message is shown, and the user may
                // tap the button again.
                dismissProgress();
            }
        });

    }


    private void setLoginSession(String dbname) {
        // IS_LOGGEDIN becomes Y only here, after the server accepted the login update.
        Utility.setSetting(this, "IS_LOGGEDIN", "Y");
        Utility.setSetting(this, "LOGGEDIN_DBNAME", dbname);
        // The home of the user type, as the launcher routes a logged-in user.
        String userType = Utility.getUserType(dbHelper.getRegistrationDetail());
        // Example: LOCALUSER opens LYDashboardActivity and TEHSILDAR opens
        // MisDashboardReportActivity; any other value, unknown ones included, opens
        // IOMisDashboardReportActivity.
        Class<?> home = userType.equals("PATWARI") ? DashboardActivity.class
                : userType.equals("LOCALUSER") ? LYDashboardActivity.class
                : userType.equals("TEHSILDAR") ? MisDashboardReportActivity.class : IOMisDashboardReportActivity.class;
        Intent intent = new Intent(ActivationActivity.this, home);
        startActivity(intent);
        // finish keeps Back from returning to the activation screen.
        finish();
    }

    /**
     * Modal info dialog whose button closes the dialog but leaves this screen open.
     */
    public void showAlert(String tital, String msg) {
        androidx.appcompat.app.AlertDialog.Builder alert = new androidx.appcompat.app.AlertDialog.Builder(this);
        alert.setTitle(tital);
        alert.setMessage(msg);
        alert.setCancelable(false).setPositiveButton("ठीक है", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // Only sets the transition animation; the activity is not finished.
                ActivationActivity.this.overridePendingTransition(R.anim.backanimleft, R.anim.backanimright);
            }
        });
        androidx.appcompat.app.AlertDialog alert11 = alert.create();
        alert11.show();
    }
}
