/*
 * Runs the crop damage dashboard screen. Click handlers open the village, report, season and
 * loss-download screens. The sync button pulls crop damage records for each downloaded village
 * into the local database. Survey master data downloads as a chain: bank info, then calamity
 * types, then one farmer list per village. The DatabaseHelper and RegistrationDto loaded in
 * onCreate are read by every later click handler and network callback, so onCreate must run before
 * any of them. Non-PATWARI users also start an assigned-villages task whose JSON result comes back
 * through resultVillages, while resultCropInfo turns a crop JSON reply into crop rows.
 */
package brivotia.revenue.app.cropdamage.activity;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.ArrayList;

import brivotia.revenue.app.R;
import brivotia.revenue.app.cropdamage.models.BankInfoResponse;
import brivotia.revenue.app.cropdamage.models.CalamityTypeResponse;
import brivotia.revenue.app.cropdamage.models.FarmerListInfo;
import brivotia.revenue.app.cropdamage.models.FarmerListResponse;
import brivotia.revenue.app.cropdamage.models.GetLossCropResponse;
import brivotia.revenue.app.cropdamage.models.uploadcropdamage.CropDamageDetail;
import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.girdavari.dto.CropDetailDto;
import brivotia.revenue.app.girdavari.dto.HomeItemDto;
import brivotia.revenue.app.girdavari.dto.RegistrationDto;
import brivotia.revenue.app.girdavari.dto.VillageDto;
import brivotia.revenue.app.girdavari.interfaces.ResultCropInfo;
import brivotia.revenue.app.girdavari.interfaces.ResultVillages;
import brivotia.revenue.app.girdavari.main.ActivationActivity;
import brivotia.revenue.app.girdavari.main.VillageListActivity;
import brivotia.revenue.app.girdavari.utils.NotificationUtils;
import brivotia.revenue.app.girdavari.utils.Utility;
import brivotia.revenue.app.helper.BaseActivity;
import brivotia.revenue.app.retrofit.RestClient;
import brivotia.revenue.app.supervisor.async.AssignedVillagesAsync;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements ResultCropInfo and ResultVillages so background tasks can hand their JSON reply
 * strings straight back to this activity, which parses them and writes them to the database.
 */
public class CropDamageDashboardActivity extends BaseActivity implements View.OnClickListener, ResultCropInfo, ResultVillages {

    private static final String TAG = CropDamageDashboardActivity.class.getSimpleName();
    /**
     * Views are looked up once in onCreate. txt_season's label is rebuilt on every onResume, so a
     * season picked on another screen shows when the user returns.
     */
    TextView txtAddCrop, txtSync, txtReport, txt_season, txtDownload, txtAppVersion;
    CardView cvSync, cvMisReport;
    /**
     * Reused by every screen launch in onClick and showStatusAlert; it only ever holds the most
     * recently built intent.
     */
    Intent intent;
    /**
     * Loaded once in onCreate from the bundled font asset and applied only to the download and
     * add-crop labels.
     */
    Typeface tf;
    GridLayout gridLayout, grid;
    Button btn_sync_calamily;
    /**
     * Request body for syncDamageCropInfo, replaced with a new object at the start of each call
     * before the request is queued.
     */
    JSONObject jsonObject;
    DatabaseHelper dbHelper;

    RegistrationDto registrationDto;
    ArrayList<HomeItemDto> mList;
    private BroadcastReceiver mRegistrationBroadcastReceiver;
    /**
     * strTokenId stays empty until a registrationComplete broadcast arrives, and becomes null if
     * the preference holds no regId.
     */
    String strTokenId = "", ON_TIME_FLAG = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop_damage_dashboard);

        // These two must be set before anything else runs: the receiver, the assigned-village task
        // and every click handler read dbHelper or registrationDto.
        dbHelper = DatabaseHelper.getInstance(this);
        registrationDto = dbHelper.getRegistrationDetail();

        // Created here but registered only between onResume and onPause. It reacts to no action
        // other than registrationComplete, so pushNotification broadcasts reach it without effect.
        mRegistrationBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if ("registrationComplete".equals(intent.getAction())) {
                    displayFirebaseRegId();
                }
            }
        };

        // Runs for every user type except PATWARI (compared ignoring case). Arguments are mobile,
        // first IMEI, an empty string and user id. The progress shown here is dismissed in
        // resultVillages when the task reports back.
        if (!registrationDto.getUsertype().equalsIgnoreCase("PATWARI")) {
            showProgress();
            AssignedVillagesAsync task = new AssignedVillagesAsync(this);
            task.execute(registrationDto.getUsermobile(), registrationDto.getUserimei1(), "", registrationDto.getUserId());
        }

        tf = Typeface.createFromAsset(getAssets(), "fonts/CV KunjBt.ttf");


        txtAppVersion = (TextView)findViewById(R.id.txt_app_version);
        txtAppVersion.setText("वर्जन 3.9.4");

        txtDownload = (TextView) findViewById(R.id.txt_download);
        btn_sync_calamily = (Button)findViewById(R.id.btn_sync_calamily);

        txtDownload.setTypeface(tf);

        txtAddCrop = findViewById(R.id.add_crop);

        txtAddCrop.setTypeface(tf);

        txtSync = findViewById(R.id.txt_sync);

        txtReport = findViewById(R.id.txt_report);

        cvSync = findViewById(R.id.cvSync);

        txt_season = findViewById(R.id.txt_season);

        txtDownload.setOnClickListener(this);
        txtAddCrop.setOnClickListener(this);
        txtSync.setOnClickListener(this);
        txtReport.setOnClickListener(this);
        txt_season.setOnClickListener(this);
        btn_sync_calamily.setOnClickListener(this);
    }

    @SuppressLint("LongLogTag")
    private void displayFirebaseRegId() {
        SharedPreferences sharedPreferences = getApplicationContext()
                .getSharedPreferences("ah_firebase", 0);

        // A missing key gives null, and that null is what gets logged.
        strTokenId = sharedPreferences.getString("regId", null);

        Log.e(TAG, "Firebase reg id: " + strTokenId);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Falls back to the default season text when no season name has been saved yet.
        txt_season.setText(getString(R.string.select_season) + " - " + Utility.getSetting(this, "SELECTED_SEASON_NAME", "वर्तमान सीजन"));


        // The same receiver is registered under two filters. The single unregisterReceiver call in
        // onPause removes both registrations, keeping them paired with the visible part of the
        // lifecycle.
        LocalBroadcastManager.getInstance(this).registerReceiver(mRegistrationBroadcastReceiver,
                new IntentFilter("registrationComplete"));
        LocalBroadcastManager.getInstance(this).registerReceiver(mRegistrationBroadcastReceiver,
                new IntentFilter("pushNotification"));


        // Clears notifications on every resume, so anything posted while the screen was away is
        // removed once it is shown again.
        NotificationUtils.clearNotifications(getApplicationContext());
    }

    @Override
    protected void onPause() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mRegistrationBroadcastReceiver);
        super.onPause();
    }

    @Override
    public void onBackPressed() {
        // Ends this screen directly instead of using the default back handling.
        finish();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.add_crop:

                // Passes the saved season, or the database's current season when none is saved.
                // This is the same fallback syncDamageCropInfo uses, so both work on one season.
                intent = new Intent(this, VillageListActivity.class);
                intent.putExtra("fromWhere", "FromCropDamage");
                intent.putExtra("SELECTED_SEASON", Utility.getSetting(this, "SELECTED_SEASON", dbHelper.getCurrentSeason()));
                startActivity(intent);
                overridePendingTransition(R.anim.left, R.anim.right);
                break;



            case R.id.btn_sync_calamily:
                // The bank info row count only chooses the dialog wording. A count of 0 asks
                // whether to download the master data; otherwise the dialog says the data already
                // exists and asks whether to download it again. Both yes buttons run the same
                // network check and download chain.
                int banck_count=dbHelper.getBankInfoCount();
                if (banck_count==0){
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle("क्या आप राहत क्षति सर्वे से संबंधित मास्टर डेटा डाउनलोड करना चाहते है ?");
                    builder.setCancelable(false)
                            .setPositiveButton("हाँ", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.cancel();
                                    // Progress is shown only after the connection check passes.
                                    // Without a network only the alert appears and nothing is
                                    // downloaded.
                                    if (isNetworkAvailable()) {
                                        showProgress();
                                        downloadBankInfo();
                                    }  else
                                        showUploadAlert("डेटा डाउनलोड करने के लिए कृपया मोबाइल का इंटरनेट कनेक्शन जांचें");

                                }
                            })
                            .setNegativeButton("नही", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.cancel();
                                }
                            });
                    AlertDialog alert = builder.create();
                    alert.show();
                }
                else{
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setMessage("राहत क्षति सर्वे से संबंधित मास्टर डेटा आपके मोबाइल मे उपलब्ध है, क्या आप दोबारा डाउनलोड करना चाहते है?");
                    builder.setCancelable(false)
                            .setPositiveButton("हाँ", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.cancel();
                                    if (isNetworkAvailable()) {
                                        showProgress();
                                        downloadBankInfo();
                                    }  else
                                        showUploadAlert("डेटा डाउनलोड करने के लिए कृपया मोबाइल का इंटरनेट कनेक्शन जांचें");
                                }
                            })
                            .setNegativeButton("नही", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.cancel();
                                }
                            });
                    AlertDialog alert = builder.create();
                    alert.show();
                }
                break;

            case R.id.txt_download:
                // Opens the loss village list with the same fromWhere marker as add-crop, but with
                // no season extra and no transition animation.
                intent = new Intent(this, CropLossVillageListActivity.class);
                intent.putExtra("fromWhere", "FromCropDamage");
                startActivity(intent);
                break;

            case R.id.txt_season:
                intent = new Intent(this, SelectedSeasonActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.left, R.anim.right);
                break;

            case R.id.txt_report:
                intent = new Intent(this, CropDamageReportActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.left, R.anim.right);
                break;

            case R.id.txt_sync:
                // Sends one request per downloaded village, and only the final index passes
                // lastElement as true. With three villages, indexes 0 and 1 pass false and index 2
                // passes true. The success alert is therefore tied to the last village's request,
                // whatever order the replies arrive in. With no downloaded villages, no request is
                // sent and no message appears.
                if (isNetworkAvailable()) {
                    ArrayList<VillageDto> villageRecords = dbHelper.getDownloadedVillage();
                    for (int i = 0; i < villageRecords.size(); i++) {
                        if (i == villageRecords.size() - 1) {
                            syncDamageCropInfo(villageRecords.get(i).getVillagecode(), true);
                        } else {
                            syncDamageCropInfo(villageRecords.get(i).getVillagecode(), false);
                        }
                    }
                } else {
                    showUploadAlert(getString(R.string.please_check_your_internet_connection));
                }
                break;
        }
    }


    private void syncDamageCropInfo(String village_code, final boolean lastElement) {
        try {
            // Device info is joined with '#'. Mobile 98, IMEI A and IMEI B give "98#A#B". The
            // district code is turned into text by concatenating it with an empty string. A
            // JSONException is only printed, so the request still goes out with whatever fields
            // were already put.
            jsonObject = new JSONObject();
            jsonObject.put("udeviceinfo", registrationDto.getUsermobile() + "#" + registrationDto.getUserimei1() + "#" + registrationDto.getUserimei2());
            jsonObject.put("uadmininfo", "" + registrationDto.getDistcode());
            // The season falls back to dbHelper.getCurrentSeason() when none is saved, the same
            // rule the onResponse branch below compares against.
            jsonObject.put("seasoninfo", Utility.getSetting(this, "SELECTED_SEASON", dbHelper.getCurrentSeason()));
            jsonObject.put("CommaSeparatedHalkaNumber", village_code);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Each village's call shows progress, and each of its reply paths dismisses it again.
        showProgress();

        RestClient restClient = new RestClient(getApplicationContext());
        restClient.getWebService().getLossCrop(Utility.convertJsonToRequestBody(jsonObject)).enqueue(new Callback<GetLossCropResponse>() {
            @Override
            public void onResponse(Call<GetLossCropResponse> call, Response<GetLossCropResponse> response) {
                ArrayList<CropDamageDetail> cropDamageInfoList = new ArrayList<>();

                String athreshKhataGUIDs ="";

                // A null body or a message other than Success shows an error and skips the
                // database work.
                if (response.body() != null) {

                    GetLossCropResponse getLossCropResponse = response.body();
                    if (getLossCropResponse.getResponseMessage().equalsIgnoreCase("Success")) {

                        // Flattens every khata's damage details into one list while building a
                        // comma-separated string of quoted GUIDs. GUIDs g1 and g2 give
                        // "'g1','g2'". If no details arrive, the string stays empty and the empty
                        // list is still passed to the database calls.
                        for (int j = 0; j < getLossCropResponse.getListofKhata().size(); j++) {
                            for (int k = 0; k < getLossCropResponse.getListofKhata().get(j).getCropDamageDetails().size(); k++) {
                                CropDamageDetail cropDamageInfo = getLossCropResponse.getListofKhata().get(j).getCropDamageDetails().get(k);

                                // An empty string marks the first GUID, so no leading comma is
                                // written.
                                if (athreshKhataGUIDs.equalsIgnoreCase(""))
                                    athreshKhataGUIDs = quoteSqlLiteral(cropDamageInfo.getCropDamageGuid());
                                else
                                    athreshKhataGUIDs += "," + quoteSqlLiteral(cropDamageInfo.getCropDamageGuid());

                                cropDamageInfoList.add(cropDamageInfo);

                            }
                        }

                        // A selected season equal to the current season (ignoring case) routes to
                        // the "current" scope; any other season routes to "old". Both branches run
                        // the status update, then the delete, then the insert, with the same
                        // village code and GUID string.
                        if (Utility.getSetting(CropDamageDashboardActivity.this, "SELECTED_SEASON", dbHelper.getCurrentSeason()).equalsIgnoreCase(dbHelper.getCurrentSeason())) {

                            dbHelper.checkAndUpdateCropDamageDetailStatus(village_code,athreshKhataGUIDs, "No", "current");
                            dbHelper.deleteCropDamageDetailRecords(village_code,athreshKhataGUIDs,"current");
                            dbHelper.insertCropDamageDetails(cropDamageInfoList, "current");
                        } else {
                            dbHelper.checkAndUpdateCropDamageDetailStatus(village_code,athreshKhataGUIDs, "No", "old");
                            dbHelper.deleteCropDamageDetailRecords(village_code,athreshKhataGUIDs,"old");
                            dbHelper.insertCropDamageDetails(cropDamageInfoList, "old");

                        }
                        dismissProgress();
                        // Progress is dismissed on every successful reply, but only the
                        // lastElement request shows the success alert.
                        if(lastElement)
                            showUploadAlert("क्षति सर्वे से संबंधित डेटा सफलतापूर्वक सिंक हुआ");
                    } else {
                        dismissProgress();
                        showUploadAlert(getString(R.string.error_occured));
                    }
                } else {
                    showUploadAlert(getString(R.string.error_occured));
                    dismissProgress();
                }

            }

            @Override
            public void onFailure(Call<GetLossCropResponse> call, Throwable t) {
                dismissProgress();
                showUploadAlert(getString(R.string.error_occured));
            }
        });
    }

    /**
     * Wraps the value in single quotes and doubles any single quote inside it, so ab'c becomes
     * 'ab''c'. String.valueOf turns null into the text null, which gives 'null'.
     */
    private static String quoteSqlLiteral(Object value) {
        return "'" + String.valueOf(value).replace("'", "''") + "'";
    }

    /**
     * First link of a chain: bank info, then calamity types, then farmer lists. Each step starts
     * only after the previous one received a non-empty list; otherwise the progress is dismissed,
     * and a failed request also shows an error.
     */
    private void downloadBankInfo(){

        RestClient restClient = new brivotia.revenue.app.retrofit.RestClient(getApplicationContext());
        restClient.getWebService().getBankDetails().enqueue(new Callback<BankInfoResponse>() {
            @Override
            public void onResponse(Call<BankInfoResponse> call, Response<BankInfoResponse> response) {
                // A null body, or a missing or empty list, ends the chain with progress dismissed
                // and no message shown.
                BankInfoResponse apiData = response.body();
                if (apiData != null && apiData.getBankInfo() != null && apiData.getBankInfo().size() > 0) {

                    // Old bank rows are deleted only once a non-empty replacement list is in hand.
                    // Only then does the calamity type step start.
                    dbHelper.deleteBankInfo();
                    dbHelper.insertBankInfo((ArrayList) apiData.getBankInfo());
                    downloadCalamityType();
                } else {
                    dismissProgress();
                }
            }

            @Override
            public void onFailure(Call<BankInfoResponse> call, Throwable t) {
                dismissProgress();
                showUploadAlert(getString(R.string.error_occured));
            }
        });

    }


    private void downloadCalamityType(){

        RestClient restClient = new brivotia.revenue.app.retrofit.RestClient(getApplicationContext());
        restClient.getWebService().getCalamityType().enqueue(new Callback<CalamityTypeResponse>() {
            @Override
            public void onResponse(Call<CalamityTypeResponse> call, Response<CalamityTypeResponse> response) {
                CalamityTypeResponse apiData = response.body();
                if (apiData != null && apiData.getCalimityTypeInfo() != null &&apiData.getCalimityTypeInfo().size() > 0) {

                    // Same replace-then-continue rule as the bank step; the farmer list step
                    // starts only after the calamity types are stored.
                    dbHelper.deleteCalamityType();
                    dbHelper.insertCalamityType((ArrayList) apiData.getCalimityTypeInfo());
                    downloadFarmerList();
                } else {
                    dismissProgress();
                }
            }

            @Override
            public void onFailure(Call<CalamityTypeResponse> call, Throwable t) {
                dismissProgress();
                showUploadAlert(getString(R.string.error_occured));
            }
        });
    }

    //download Farmers list from API as per the Village List in DB
    private void downloadFarmerList() {
        // An empty village list dismisses progress here, because no reply would ever reach
        // farmerListReplyReceived to do it.
        ArrayList<VillageDto> villageList = dbHelper.getVillageRecord();
        if (villageList.isEmpty())
            dismissProgress();
        // One-element arrays let the anonymous callbacks change these counters, since captured
        // locals must be effectively final. pending starts at the village count, and allOk starts
        // true until some request fails.
        final int[] pending = {villageList.size()};
        final boolean[] allOk = {true};
        for (int i=0; i<villageList.size(); i++) {
            JSONObject bhuCode = new JSONObject();
            try {
                // A JSONException is only printed, and that village's request is still sent.
                bhuCode.put("BhuCode", villageList.get(i).getVillagecode());

            } catch (JSONException e) {
                e.printStackTrace();
            }


            RestClient restClient = new RestClient(getApplicationContext());
            restClient.getWebService().getFarmerList(Utility.convertJsonToRequestBody(bhuCode)).enqueue(new Callback<FarmerListResponse>() {
                @Override
                public void onResponse(Call<FarmerListResponse> call, Response<FarmerListResponse> response) {
                    FarmerListResponse farmerListResponse = response.body();

                    // Rows are stored only when the reply has at least one farmer and the first
                    // farmer carries a BhuCode. The delete uses that first BhuCode, not the code
                    // sent in the request. A non-null reply with no usable farmers is not counted
                    // as a failure; only a null body or onFailure clears allOk.
                    if (farmerListResponse != null && farmerListResponse.getFarmerListInfo() != null && farmerListResponse.getFarmerListInfo().size() > 0 && farmerListResponse.getFarmerListInfo().get(0).getBhuCode() != null) {

                        dbHelper.deleteFarmerList(farmerListResponse.getFarmerListInfo().get(0).getBhuCode());
                        dbHelper.insertFarmerList((ArrayList<FarmerListInfo>) farmerListResponse.getFarmerListInfo());
                    } else if (farmerListResponse == null) {
                        allOk[0] = false;
                    }
                    // Every reply path reports exactly once, so the count reaches zero after all
                    // villages answer.
                    farmerListReplyReceived(pending, allOk);
                }

                @Override
                public void onFailure(Call<FarmerListResponse> call, Throwable t) {
                    allOk[0] = false;
                    farmerListReplyReceived(pending, allOk);
                }
            });
        }
    }

    // Called once per farmer-list reply; the last reply dismisses progress, and success is shown
    // only if no request failed.
    private void farmerListReplyReceived(int[] pending, boolean[] allOk) {
        // With three villages, pending goes 3, 2, 1, 0. Only the reply that brings it to 0
        // dismisses progress and, if allOk still holds, shows the toast.
        pending[0]--;
        if(pending[0]==0){
            dismissProgress();
            if (allOk[0])
                showToast("राहत क्षति सर्वे से संबंधित मास्टर डेटा आपके मोबाइल मे सफलतापूर्वक डाउनलोड हो गया है|");
        }
    }

    @Override
    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // Returns true only when an active network exists and reports connected. A null active
        // network counts as offline.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }


    /**
     * The message is set as the dialog title rather than its body. The dialog is not cancelable,
     * so only the OK button closes it.
     */
    public void showUploadAlert(String alertMsg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(alertMsg);

        builder.setCancelable(false)
                .setPositiveButton("ठीक है", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
        AlertDialog alert = builder.create();
        alert.show();
    }

    public void showAlert() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("क्या आप बंद करना चाहते हैं");
        builder.setMessage("बंद करने के लिए हाँ  क्लिक करें");
        builder.setCancelable(false)
                .setPositiveButton("हाँ", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // finishAffinity closes this activity and the ones below it in the task
                        // that share its affinity.
                        finishAffinity();

                    }
                })
                .setNegativeButton("नहीं", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
        AlertDialog alert = builder.create();
        alert.show();
    }

    @Override
    public void resultCropInfo(String cropInfo) {
        // A null reply is ignored. Each element of the CropInfo array becomes one CropDetailDto,
        // inserted as soon as it is parsed. getString throws on a missing key, so a bad element
        // stops the loop and leaves the earlier rows already inserted.
        if (cropInfo != null) {
            try {
                JSONObject jsonObj = new JSONObject(cropInfo);
                JSONArray cropInfoArray = jsonObj.getJSONArray("CropInfo");

                for (int i = 0; i < cropInfoArray.length(); i++) {
                    CropDetailDto cropDetailDto = new CropDetailDto();
                    JSONObject cropInfoObj = cropInfoArray.getJSONObject(i);

                    // JSON keys map onto setters with different names. For example, CropName_H_E
                    // fills cropname_rh and cropVariety fills cropveriety.
                    cropDetailDto.setCropveriety(cropInfoObj.getString("cropVariety"));
                    cropDetailDto.setCropid(cropInfoObj.getString("cropid"));
                    cropDetailDto.setCropnameh(cropInfoObj.getString("cropnameh"));
                    cropDetailDto.setCroppattern(cropInfoObj.getString("croppattern"));
                    cropDetailDto.setCropseason(cropInfoObj.getString("cropseason"));
                    cropDetailDto.setCroptype(cropInfoObj.getString("croptype"));
                    cropDetailDto.setSowingmethod(cropInfoObj.getString("sowingmethod"));
                    cropDetailDto.setCropcategory(cropInfoObj.getString("cropcategory"));
                    cropDetailDto.setIsareamandate(cropInfoObj.getString("isareamandate"));
                    cropDetailDto.setIsrepeatinSeason(cropInfoObj.getString("isrepeatinSeason"));
                    cropDetailDto.setMixcropratio(cropInfoObj.getString("mixcropratio"));
                    cropDetailDto.setCropname_e(cropInfoObj.getString("CropName_E"));
                    cropDetailDto.setCropname_rh(cropInfoObj.getString("CropName_H_E"));

                    dbHelper.insertCropRecord(cropDetailDto);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public void showStatusAlert() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("जानकारी");
        builder.setMessage("इस मोबाइल नंबर को निष्क्रिय कर दिया गया है. अधिक जानकारी के लिए अपने तहसील कार्यालय में संपर्क करें");
        builder.setCancelable(false)
                .setPositiveButton("ठीक है", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // Sends the user to the activation screen and finishes this one, so back
                        // does not return here.
                        intent = new Intent(CropDamageDashboardActivity.this, ActivationActivity.class);
                        startActivity(intent);
                        overridePendingTransition(R.anim.backanimleft, R.anim.backanimright);
                        finish();
                    }
                });
        AlertDialog alert = builder.create();
        alert.show();

    }

    @Override
    public void resultVillages(String result) {
        // Dismisses the progress shown in onCreate first, so it closes even when the result is
        // null or fails to parse.
        dismissProgress();
        ArrayList<VillageDto> villageList = new ArrayList<>();
        if (result != null) {
            try {
                JSONArray jsonArray = new JSONArray(result);


                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject villageObj = jsonArray.getJSONObject(i);

                    // Only the first element of LstBhucodeAndKhasraList is read for each village;
                    // entries without it are skipped.
                    JSONArray khasraList = villageObj.optJSONArray("LstBhucodeAndKhasraList");
                    if (khasraList == null || khasraList.length() == 0)
                        continue;
                    JSONObject localrequestObj = khasraList.getJSONObject(0);
                    VillageDto dto = new VillageDto();
                    dto.setHalkavillcode(localrequestObj.getString("Halkacode"));
                    dto.setVillagecode(localrequestObj.getString("Bhucode"));
                    dto.setVillagename(localrequestObj.getString("VillageName"));
                    dto.setHalkaname(localrequestObj.getString("HalkaName"));
                    dto.setAssignedKhasras(localrequestObj.getString("CommasepearatedKhasraNUmbers"));
                    // Each stored village is marked as not downloaded. If a row with the same
                    // Bhucode already exists it is updated, otherwise a new one is inserted, so a
                    // repeated result updates rather than inserting again.
                    dto.setIsdownloaded("No");
                    if(dbHelper.getVillageRecordByBhucode(dto.getVillagecode()).size() > 0){
                        dbHelper.updateVillageRecord(dto);
                    }else {
                        dbHelper.insertVillageRecord(dto);
                    }

                }

            } catch (Exception e) {
                // Any exception stops the loop at the failing village, and villages saved before
                // it stay in the database.
                e.printStackTrace();
            }
        }
    }
}
