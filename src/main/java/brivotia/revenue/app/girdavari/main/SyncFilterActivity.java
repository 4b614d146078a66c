/*
 * Runs the sync screen: one button runs a master-data sync here after a confirmation dialog, and
 * the other three open separate sync screens. The master sync builds a request from the stored
 * registration and current season and sends it through RestClient. On response code 103 it
 * replaces the crop, village and registration rows in DatabaseHelper with the server's lists,
 * stores user settings and then acts on the activation status. An inactive PATWARI user is sent
 * into a logout request; on code 104 that request clears the login settings and returns to
 * UserTypeActivity.
 */
package brivotia.revenue.app.girdavari.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessaging;

import brivotia.revenue.app.R;
import brivotia.revenue.app.dashboard.AppOtpActivity;
import brivotia.revenue.app.dashboard.UserTypeActivity;
import brivotia.revenue.app.dashboard.dto.ResponseGetUserInfoByUserName;
import brivotia.revenue.app.dashboard.dto.ResponseUpdateLoginLogout;
import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.girdavari.dto.RegistrationDto;
import brivotia.revenue.app.girdavari.utils.Utility;
import brivotia.revenue.app.helper.BaseActivity;
import brivotia.revenue.app.retrofit.RestClient;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One listener serves all four buttons, and onClick dispatches on the clicked view's id.
 */
public class SyncFilterActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.btn_sync_crop)
    Button btnSyncCrop;

    @BindView(R.id.btn_sync_village)
    Button btnSyncUploadedData;

    @BindView(R.id.btn_sync_nic_web_gis)
    Button btnSyncNicWebGis;

    @BindView(R.id.btn_khasra_area_sync)
    Button btnKhasraAreaSync;

    /**
     * The shared instance is assigned in onCreate, and every sync, logout and change-number path
     * reads it, so none of them may run before onCreate.
     */
    DatabaseHelper dbHelper;
    /**
     * Reassigned on each navigation; it holds only the intent that was started last.
     */
    Intent intent;
    /**
     * Both fields are static and are overwritten by requestJson on each master sync, so they keep
     * the last synced values across instances and stay empty until the first sync.
     */
    public static String USER_NAME = "";
    public static String userTypEng = "";
    /**
     * Built in the confirmation dialog's Yes handler; on "registrationComplete" it subscribes to
     * the "global" topic and refreshes the token, and on "pushNotification" it toasts the message
     * extra.
     */
    private BroadcastReceiver mRegistrationBroadcastReceiver;
    /**
     * Filled by displayFirebaseRegId, which prefers a stored regId over the current instance
     * token.
     */
    String strTokenId = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sync_filter);
        // The layout must be set before binding so the ids resolve, and binding must come before
        // the listeners are set, or the button fields would still be null.
        ButterKnife.bind(this);
        dbHelper = DatabaseHelper.getInstance(this);
        btnSyncCrop.setOnClickListener(this);
        btnSyncUploadedData.setOnClickListener(this);
        btnSyncNicWebGis.setOnClickListener(this);
        btnKhasraAreaSync.setOnClickListener(this);
    }

    /**
     * The dialog cannot be cancelled by tapping outside it; only Yes starts the network sync, and
     * No closes it without touching any data.
     */
    public void showSynckAlert() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("क्या आप अपने मास्टर डेटा को सिंक करना चाहते हैं");
        builder.setMessage("सिंक करने के लिए हाँ पर क्लिक करे")
                .setCancelable(false)
                .setPositiveButton("हाँ", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        mRegistrationBroadcastReceiver = new BroadcastReceiver() {
                            @Override
                            public void onReceive(Context context, Intent intent) {
                                // checking for type intent filter
                                if (intent.getAction().equals("registrationComplete")) {
                                    // now subscribe to `global` topic to receive app wide notifications
                                    FirebaseMessaging.getInstance().subscribeToTopic("global");

                                    displayFirebaseRegId();

                                } else if (intent.getAction().equals("pushNotification")) {
                                    // new push notification is received
                                    String message = intent.getStringExtra("message");

                                    Toast.makeText(getApplicationContext(), "Push notification: " + message, Toast.LENGTH_LONG).show();

                                }
                            }
                        };

                        // The token is looked up first, then requestJson reads the local
                        // registration, and only then is the request sent.
                        displayFirebaseRegId();
                        GetUserInfoByUserName(requestJson());
                    }
                })
                .setNegativeButton("नहीं", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Also updates the static USER_NAME and userTypEng as a side effect. UserName is
     * "type#id#SYNC": user type PATWARI and user id P12 give "PATWARI#P12#SYNC". The "" + prefix
     * turns a null field into the text "null". The object is only created after the registration
     * is read, so a failure there returns null.
     */
    private JSONObject requestJson() {
        JSONObject jsonObject = null;

        try {
            RegistrationDto regDto = dbHelper.getRegistrationDetail();
            userTypEng = "" + regDto.getUsertype();
            USER_NAME = "" + regDto.getUserId();
            String strSeasonInfo = dbHelper.getCurrentSeason();

            jsonObject = new JSONObject();
            jsonObject.put("UserName", userTypEng + "#" + USER_NAME + "#SYNC");
            jsonObject.put("GCM_Token", "");
            jsonObject.put("seasoninfo", strSeasonInfo);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return jsonObject;
    }


    /**
     * The progress indicator is shown before enqueueing and dismissed first in both callbacks, so
     * every outcome clears it.
     */
    private void GetUserInfoByUserName(JSONObject jsonObject) {
        showProgress();

        new RestClient(this).getWebService().GetUserInfoByUserName(Utility.convertJsonToRequestBody(jsonObject)).enqueue(new Callback<ResponseGetUserInfoByUserName>() {
            @Override
            public void onResponse(Call<ResponseGetUserInfoByUserName> call, Response<ResponseGetUserInfoByUserName> response) {
                dismissProgress();

                ResponseGetUserInfoByUserName resGetUserInfoByUserName = response.body();

                if (resGetUserInfoByUserName != null) {
                    try {
                        // Only code 103 fills the database; any other code shows the server's
                        // message. A null service response or null code throws, and the catch
                        // leaves the screen without any dialog.
                        if (resGetUserInfoByUserName.getServiceResponse().getResponseCode().equalsIgnoreCase("103")) {
                            fillDb(resGetUserInfoByUserName);
                        } else {
                            showAlert("", "" + resGetUserInfoByUserName.getServiceResponse().getResponseMessage(), "message");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // A null body covers responses that could not be turned into the response
                    // type.
                    showAlert(getString(R.string.information), getString(R.string.error_occured), "message");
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
     * Each table is cleared only when the server sent a non-empty list for it, so a missing or
     * empty list keeps the existing rows. Clearing before inserting keeps rows from being
     * duplicated. Only the first registration entry is stored.
     */
    private void fillDb(ResponseGetUserInfoByUserName resGetUserInfoByUserName) {

        if (resGetUserInfoByUserName.getCropInfo() != null && resGetUserInfoByUserName.getCropInfo().size() != 0) {
            dbHelper.deleteAllCropRecord();
            for (int i = 0; i < resGetUserInfoByUserName.getCropInfo().size(); i++) {
                dbHelper.insertCropRecord(resGetUserInfoByUserName.getCropInfo().get(i));
            }
        }

        if (resGetUserInfoByUserName.getVillagesofHalka() != null && resGetUserInfoByUserName.getVillagesofHalka().size() != 0) {
            dbHelper.deleteAllVillageRecord();
            for (int i = 0; i < resGetUserInfoByUserName.getVillagesofHalka().size(); i++) {
                dbHelper.insertVillageRecord(resGetUserInfoByUserName.getVillagesofHalka().get(i));
            }
        }

        if (resGetUserInfoByUserName.getAlreadyRegData() != null && resGetUserInfoByUserName.getAlreadyRegData().size() != 0) {
            dbHelper.deleteRegisteredData();

            RegistrationDto mRegistrationDto = UserTypeActivity.changeModelToRegDto(resGetUserInfoByUserName.getAlreadyRegData().get(0));
            dbHelper.insertRegistrationDetail(mRegistrationDto);
        }


        // Crop and village changes written above remain even when this check stops the method with
        // an error dialog.
        if (resGetUserInfoByUserName.getAlreadyRegData() == null || resGetUserInfoByUserName.getAlreadyRegData().size() == 0) {
            showAlert(getString(R.string.information), getString(R.string.error_occured), "message");
            return;
        }

        // The status is reset to N before branching, so it becomes Y only on an explicit Y. Any
        // other value leaves N and shows nothing.
        Utility.setSetting(this, "strActivationStatus", "N");
        // These lines read entry 0, which the check above guarantees is present.
        Utility.setSetting(this, "USER_NAME", resGetUserInfoByUserName.getAlreadyRegData().get(0).getUserid());
        Utility.setSetting(this, "USER_TYPE", resGetUserInfoByUserName.getAlreadyRegData().get(0).getUsertype());

        // A null activation status or user type throws here, and the try block in onResponse
        // catches it.
        if (resGetUserInfoByUserName.getAlreadyRegData().get(0).getActivationstatus().equalsIgnoreCase("N") ) {
            if (resGetUserInfoByUserName.getAlreadyRegData().get(0).getUsertype().equalsIgnoreCase("PATWARI")) {
                // Passing the "logout" action makes the dialog's OK button send the logout
                // request.
                showAlert("Information", "यह लॉग इन आई.डी. WebGIS में सक्रिय नहीं है| कृपया तहसील कार्यालय में संपर्क करें|", "logout");
            } else {
                // Inactive users other than PATWARI go to ActivationActivity, and this screen
                // stays on the back stack because finish is not called.
                intent = new Intent(this, ActivationActivity.class);
                startActivity(intent);
            }
        } else if (resGetUserInfoByUserName.getAlreadyRegData().get(0).getActivationstatus().equalsIgnoreCase("Y") ) {
            Utility.setSetting(this, "strActivationStatus", "Y");

            Toast.makeText(this, "Sync Successfully", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * OK only applies the back transition animation, and the dialog itself closes when the button
     * is pressed.
     */
    public void showLogoutAlert(String tital, String msg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(tital);
        builder.setMessage(msg);
        builder.setCancelable(false)
                .setPositiveButton("ठीक है", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        overridePendingTransition(R.anim.backanimleft, R.anim.backanimright);
                    }
                });
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * The action string is matched ignoring case: "logout" sends the logout request on OK, and any
     * other value just dismisses the dialog.
     */
    public void showAlert(String tital, String msg, final String action) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(tital);
        builder.setMessage(msg);
        builder.setCancelable(false)
                .setPositiveButton("ठीक है", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        if (action.equalsIgnoreCase("logout")) {
                            updateLogoutStatus();
                        } else {
                            dialog.dismiss();
                        }
                    }
                });
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * The regId stored in the "ah_firebase" preferences wins over the freshly fetched token. If
     * neither exists, strTokenId becomes null.
     */
    private void displayFirebaseRegId() {
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();
        // the token itself is not written to the log
        Log.e("refreshedToken", refreshedToken != null ? "token received" : "token missing");
        SharedPreferences pref = getApplicationContext().getSharedPreferences("ah_firebase", MODE_PRIVATE);

        String regId = pref.getString("regId", null);


        if (regId != null) {
            strTokenId = regId;
        } else {
            strTokenId = refreshedToken;
        }
    }

    /**
     * OK opens ActivationActivity and finishes this screen, so pressing back does not return here.
     */
    public void showStatusAlert() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("जानकारी");
        builder.setMessage("इस मोबाइल नंबर को निष्क्रिय कर दिया गया है. अधिक जानकारी के लिए अपने तहसील कार्यालय में संपर्क करें");
        builder.setCancelable(false)
                .setPositiveButton("ठीक है", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        Intent intent = new Intent(SyncFilterActivity.this, ActivationActivity.class);
                        startActivity(intent);
                        overridePendingTransition(R.anim.backanimleft, R.anim.backanimright);
                        finish();
                    }
                });
        AlertDialog alert = builder.create();
        alert.show();
    }

    @Override
    public void onClick(View v) {
        // Each navigation branch stores the new intent in the field. Ids that are not listed do
        // nothing.
        switch (v.getId()) {
            case R.id.btn_sync_crop:
                showSynckAlert();
                break;

            case R.id.btn_sync_village:
                startActivity(intent = new Intent(this, SyncVillageActivity.class));
                overridePendingTransition(R.anim.left, R.anim.right);

                break;
            case R.id.btn_sync_nic_web_gis:
                startActivity(intent = new Intent(this, SyncNicVillageActivity.class));
                overridePendingTransition(R.anim.left, R.anim.right);

                break;
            case R.id.btn_khasra_area_sync:
                startActivity(intent = new Intent(this, SyncVillageKhasraAreaActivity.class));
                overridePendingTransition(R.anim.left, R.anim.right);

                break;
        }

    }


    /**
     * On OK the OTP setting is cleared and the registration rows are deleted before AppOtpActivity
     * starts. This screen is finished so the user cannot go back to it.
     */
    public void showChangeNumberAlert(String tital, String msg, final String imei, final String mobile, final String isMobile) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(tital);
        builder.setMessage(msg);
        builder.setCancelable(false)
                .setPositiveButton("ठीक है", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                        Utility.setSetting(SyncFilterActivity.this, "OTP", "");
                        // Delete registration data

                        dbHelper.deleteRegisteredData();

                        Intent intent = new Intent(SyncFilterActivity.this, AppOtpActivity.class);
                        startActivity(intent);
                        overridePendingTransition(R.anim.backanimleft, R.anim.backanimright);
                        finish();
                    }
                });
        AlertDialog alert = builder.create();
        alert.show();
    }


    /**
     * Only response code 104 completes the logout. Other codes show the server's message in
     * showLogoutAlert, and a null body shows fixed text.
     */
    private void updateLogoutStatus() {
        showProgress();
        new RestClient(getApplicationContext()).getWebService().UpdateLoginLogout(Utility.convertJsonToRequestBody(requestLogoutJson())).enqueue(new Callback<ResponseUpdateLoginLogout>() {
            @Override
            public void onResponse(Call<ResponseUpdateLoginLogout> call, Response<ResponseUpdateLoginLogout> response) {
                dismissProgress();

                ResponseUpdateLoginLogout responseUpdateLoginLogout = response.body();

                if (responseUpdateLoginLogout != null) {
                    try {
                        if (responseUpdateLoginLogout.getResponseCode().equalsIgnoreCase("104")) {
                            getLogout();
                        } else {
                            showLogoutAlert("Info", responseUpdateLoginLogout.getResponseMessage());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    showLogoutAlert("Info", "kuch takneeki truti");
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
     * UserName here is "type#id" without the #SYNC suffix, and Type comes from the action_logout
     * string resource. The local userTypEng hides the static field, so the logout request leaves
     * it unchanged. The object is created before the registration is read, so a failure returns an
     * empty or partial object rather than null.
     */
    private JSONObject requestLogoutJson() {
        JSONObject jsonObject = null;

        try {
            jsonObject = new JSONObject();
            RegistrationDto regDto = dbHelper.getRegistrationDetail();
            String userTypEng = "" + regDto.getUsertype();
            String usrName = "" + regDto.getUserId();
            String strSeasonInfo = dbHelper.getCurrentSeason();

            jsonObject.put("UserName", userTypEng + "#" + usrName);
            jsonObject.put("Type", getString(R.string.action_logout));
            jsonObject.put("seasoninfo", strSeasonInfo);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return jsonObject;
    }

    /**
     * Both login settings are set to empty strings before UserTypeActivity starts, and finish
     * removes this screen from the back stack.
     */
    private void getLogout() {
        Utility.setSetting(getApplicationContext(), "IS_LOGGEDIN", "");
        Utility.setSetting(getApplicationContext(), "LOGGEDIN_DBNAME", "");

        startActivity(intent = new Intent(getApplicationContext(), UserTypeActivity.class));
        finish();
    }
}
