/*
 * Runs a dashboard screen that downloads master data into the local database and opens the village
 * list. On creation, any user whose type is not PATWARI gets an asynchronous fetch of assigned
 * villages, and resultVillages writes them locally. The download button asks for confirmation and
 * then runs a chained download: bank details, then calamity types, then one farmer-list request
 * per stored village. Each link replaces its table and starts the next one only after a non-null,
 * non-empty reply. The progress dialog stays up until a link stops or the last farmer-list reply
 * arrives. The add-crop button is refused until bank details exist locally.
 */
package brivotia.revenue.app.pmkisan.activity;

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

public class PMKiSaNDashboardActivity extends BaseActivity implements View.OnClickListener, ResultCropInfo, ResultVillages {
    private static final String TAG = PMKiSaNDashboardActivity.class.getSimpleName();
    GridLayout gridLayout, grid;
    ArrayList<HomeItemDto> mList;
    CardView cvSync, cvMisReport;
    Typeface tf;
    DatabaseHelper dbHelper;
    TextView txtAppVersion, txtDownload, txtAddCrop, txtSync, txtReport;
    RegistrationDto registrationDto;
    private BroadcastReceiver mRegistrationBroadcastReceiver;
    /**
     * Filled by displayFirebaseRegId; it becomes null when no "regId" has been stored.
     */
    String strTokenId = "";
    Intent intent;
    private static final int MY_CAMERA_REQUEST_CODE = 100;
    String ON_TIME_FLAG = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop_damage_dashboard);
        dbHelper = DatabaseHelper.getInstance(this);
        // The registration row is read once here, and its user type decides whether the
        // assigned-village fetch runs; getUsertype must be non-null or the comparison throws.
        registrationDto = dbHelper.getRegistrationDetail();
        if (!registrationDto.getUsertype().equalsIgnoreCase("PATWARI")) {
            // The progress shown here is dismissed in resultVillages, which the async task calls
            // back on this activity.
            showProgress();
            // The arguments go in order: mobile number, first IMEI, an empty string, then user id.
            new AssignedVillagesAsync(PMKiSaNDashboardActivity.this).execute(registrationDto.getUsermobile(),
                    registrationDto.getUserimei1(), "", registrationDto.getUserId());
        }
        // The asset font is applied only to the download and add-crop labels below.
        tf = Typeface.createFromAsset(getAssets(), "fonts/CV KunjBt.ttf");
        txtAppVersion = findViewById(R.id.txt_app_version);
        txtAppVersion.setText("वर्जन 3.9.4");
        txtDownload = findViewById(R.id.txt_download);
        txtDownload.setTypeface(tf);
        txtAddCrop = findViewById(R.id.add_crop);
        txtAddCrop.setTypeface(tf);
        txtSync = findViewById(R.id.txt_sync);
        txtReport = findViewById(R.id.txt_report);
        cvSync = findViewById(R.id.cvSync);

        txtDownload.setOnClickListener(this);
        txtAddCrop.setOnClickListener(this);
        txtSync.setOnClickListener(this);
        txtReport.setOnClickListener(this);
    }

    private void displayFirebaseRegId() {
        // Mode 0 is Context.MODE_PRIVATE; the null default means a missing key yields null, not an
        // empty string.
        SharedPreferences pref = getApplicationContext().getSharedPreferences("ah_firebase", 0);
        strTokenId = pref.getString("regId", null);
        // Only the presence of the id is logged, never its value.
        Log.e(TAG, "Firebase reg id available: " + (strTokenId != null));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The same receiver instance is registered for both actions, and only when one has been
        // set.
        if (mRegistrationBroadcastReceiver != null) {
            LocalBroadcastManager.getInstance(this).registerReceiver(mRegistrationBroadcastReceiver,
                    new IntentFilter("registrationComplete"));
            LocalBroadcastManager.getInstance(this).registerReceiver(mRegistrationBroadcastReceiver,
                    new IntentFilter("pushNotification"));
        }
        // Shown notifications are cleared every time the screen comes back to the foreground.
        NotificationUtils.clearNotifications(getApplicationContext());
    }

    @Override
    protected void onPause() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mRegistrationBroadcastReceiver);
        super.onPause();
    }

    @Override
    public void onBackPressed() {
        // Back closes only this activity; nothing is confirmed first.
        finish();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId())
        {
            case R.id.txt_download:
                // A bank-info count of zero is the marker that master data has never been
                // downloaded. Both branches start the same download and differ only in the prompt
                // text and whether it is set as title or message.
                if (dbHelper.getBankInfoCount() == 0) {
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
                    String message = "क्या आप राहत क्षति सर्वे से संबंधित मास्टर डेटा डाउनलोड करना चाहते है ?";
                    alertDialogBuilder.setTitle(message);

                    alertDialogBuilder.setCancelable(false).setPositiveButton("हाँ",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.cancel();
                                    // Connectivity is checked only after the user confirms.
                                    // Progress is shown just before the chain starts, so every
                                    // ending of the chain must dismiss it.
                                    if (isNetworkAvailable()) {
                                        showProgress();
                                        downloadBankInfo();
                                    } else
                                        showUploadAlert("डेटा डाउनलोड करने के लिए कृपया मोबाइल का इंटरनेट कनेक्शन जांचें");
                                }
                            }).setNegativeButton("नही", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                        }
                    });

                    AlertDialog alertDialog = alertDialogBuilder.create();
                    alertDialog.show();
                } else {
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
                    alertDialogBuilder.setMessage("राहत क्षति सर्वे से संबंधित मास्टर डेटा आपके मोबाइल मे उपलब्ध है, क्या आप दोबारा डाउनलोड करना चाहते है?");

                    alertDialogBuilder.setCancelable(false).setPositiveButton("हाँ",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.cancel();
                                    if (isNetworkAvailable()) {
                                        showProgress();
                                        downloadBankInfo();
                                    } else
                                        showUploadAlert("डेटा डाउनलोड करने के लिए कृपया मोबाइल का इंटरनेट कनेक्शन जांचें");
                                }
                            }).setNegativeButton("नही", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                        }
                    });
                    AlertDialog alertDialog = alertDialogBuilder.create();
                    alertDialog.show();
                }
                break;
            case R.id.add_crop:
                // The same bank-info count gates crop entry, so the village list opens only after
                // at least one bank row is stored.
                if(dbHelper.getBankInfoCount() == 0) {
                    showUploadAlert("कृपया पहले राहत क्षति सर्वे से संबंधित मास्टर डेटा डाउनलोड करें |");
                } else {
                    intent = new Intent(this, VillageListActivity.class);
                    // The "fromWhere" extra tells VillageListActivity which screen launched it.
                    intent.putExtra("fromWhere", "FromPMKiSaN");
                    startActivity(intent);
                    overridePendingTransition(R.anim.left, R.anim.right);
                }
                break;
        }
    }

    /**
     * This is the first link of the download chain. Old bank rows are deleted only when the reply
     * carries a non-empty list, so a null or empty reply leaves the stored rows untouched.
     */
    private void downloadBankInfo() {
        RestClient restClient = new RestClient(getApplicationContext());
        Call<BankInfoResponse> cropInfo = restClient.getWebService().getBankDetails();
        cropInfo.enqueue(new Callback<BankInfoResponse>() {
            @Override
            public void onResponse(Call<BankInfoResponse> call, Response<BankInfoResponse> response) {
                BankInfoResponse bankInfoResponse = response.body();
                if (bankInfoResponse != null) {
                    if (bankInfoResponse.getBankInfo() != null) {
                        if (bankInfoResponse.getBankInfo().size() > 0) {
                            dbHelper.deleteBankInfo();
                            dbHelper.insertBankInfo((ArrayList) bankInfoResponse.getBankInfo());
                            // Calamity types are fetched next; the return skips dismissProgress so
                            // the dialog stays up for the following links.
                            downloadCalamityType();
                            return;
                        }
                    }
                }
                // Reached for a null body (Retrofit gives null for non-2xx replies), a null list,
                // or an empty list. The chain stops here with no message to the user.
                dismissProgress();
            }

            @Override
            public void onFailure(Call<BankInfoResponse> call, Throwable t) {
                // A transport failure ends the chain silently, leaving whatever tables were
                // already replaced.
                dismissProgress();
            }
        });
    }

    /**
     * This is the second link, with the same keep-old-data-unless-non-empty rule as
     * downloadBankInfo. Only a non-empty reply goes on to the farmer lists.
     */
    private void downloadCalamityType() {
        RestClient restClient = new RestClient(getApplicationContext());
        Call<CalamityTypeResponse> cropInfo = restClient.getWebService().getCalamityType();
        cropInfo.enqueue(new Callback<CalamityTypeResponse>() {
            @Override
            public void onResponse(Call<CalamityTypeResponse> call, Response<CalamityTypeResponse> response) {
                CalamityTypeResponse calamityTypeResponse = response.body();
                if (calamityTypeResponse != null) {
                    if (calamityTypeResponse.getCalimityTypeInfo() != null) {
                        if (calamityTypeResponse.getCalimityTypeInfo().size() > 0) {
                            dbHelper.deleteCalamityType();
                            dbHelper.insertCalamityType((ArrayList) calamityTypeResponse.getCalimityTypeInfo());
                            downloadFarmerList();
                            return;
                        }
                    }
                }
                dismissProgress();
            }

            @Override
            public void onFailure(Call<CalamityTypeResponse> call, Throwable t) {
                dismissProgress();
            }
        });
    }

    /**
     * This is the last link: one request per locally stored village, all enqueued at once. The
     * final reply closes the progress dialog through farmerListReplyReceived.
     */
    private void downloadFarmerList() {
        ArrayList<VillageDto> villageRecords = dbHelper.getVillageRecord();
        // With no villages, the loop runs zero times and no callback would ever fire, so progress
        // must be dismissed here.
        if (villageRecords.isEmpty()) {
            dismissProgress();
        }
        // One-element arrays let the anonymous callbacks change a shared counter and flag. The
        // counter starts at the number of requests, for example 3 villages → 3, and the third
        // reply brings it to 0.
        final int[] pending = {villageRecords.size()};
        final boolean[] allOk = {true};
        for (int i = 0; i < villageRecords.size(); i++) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("BhuCode", villageRecords.get(i).getVillagecode());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            RestClient restClient = new RestClient(getApplicationContext());
            // The request body is the JSON object holding only the village's BhuCode.
            Call<FarmerListResponse> farmerInfo = restClient.getWebService().getFarmerList(Utility.convertJsonToRequestBody(jsonObject));
            farmerInfo.enqueue(new Callback<FarmerListResponse>() {
                @Override
                public void onResponse(Call<FarmerListResponse> call, Response<FarmerListResponse> response) {
                    FarmerListResponse farmerListResponse = response.body();
                    if (farmerListResponse != null) {
                        if (farmerListResponse.getFarmerListInfo() != null) {
                            if (farmerListResponse.getFarmerListInfo().size() > 0) {
                                // Old farmer rows are deleted by the BhuCode of the first returned
                                // record, so a reply replaces that village's rows as a whole. An
                                // empty reply, or one whose first record has no code, keeps the
                                // old rows and still counts as success.
                                if (farmerListResponse.getFarmerListInfo().get(0).getBhuCode() != null) {
                                    dbHelper.deleteFarmerList(farmerListResponse.getFarmerListInfo().get(0).getBhuCode());
                                    dbHelper.insertFarmerList((ArrayList<FarmerListInfo>) farmerListResponse.getFarmerListInfo());
                                }
                            }
                        }
                    } else {
                        // Only a null body marks the batch as failed. The reply still counts down,
                        // so progress is dismissed even after a failure.
                        allOk[0] = false;
                    }
                    farmerListReplyReceived(pending, allOk);
                }

                @Override
                public void onFailure(Call<FarmerListResponse> call, Throwable t) {
                    // A transport failure also counts as a reply; otherwise the counter would
                    // never reach zero and the dialog would stay up.
                    allOk[0] = false;
                    farmerListReplyReceived(pending, allOk);
                }
            });
        }
    }

    // Called once per farmer-list reply; the last reply dismisses progress, and success is shown
    // only if no request failed.
    private void farmerListReplyReceived(int[] pending, boolean[] allOk) {
        // Example with 2 villages where the first request fails: allOk becomes false and pending
        // drops to 1. When the second succeeds, pending reaches 0, progress is dismissed, and no
        // toast appears.
        pending[0]--;
        if (pending[0] == 0) {
            dismissProgress();
            if (allOk[0])
                showToast("राहत क्षति सर्वे से संबंधित मास्टर डेटा आपके मोबाइल मे सफलतापूर्वक डाउनलोड हो गया है|");
        }
    }

    @Override
    public boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * Single-button, non-cancelable alert that puts the message in the title, and is used for the
     * missing-network and missing-master-data notices.
     */
    public void showUploadAlert(String alertmsg) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setTitle(alertmsg);

        alertDialogBuilder.setCancelable(false).setPositiveButton("ठीक है",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });

        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    /**
     * Confirming calls finishAffinity, which closes this activity and those below it in the task
     * with the same affinity, not just this screen.
     */
    public void showAlert() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setTitle("क्या आप बंद करना चाहते हैं");
        alertDialogBuilder.setMessage("बंद करने के लिए हाँ  क्लिक करें")
                .setCancelable(false)
                .setPositiveButton("हाँ",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int id) {
                                finishAffinity();
                            }
                        })
                .setNegativeButton("नहीं",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int id) {
                                dialog.cancel();
                            }
                        });

        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    @Override
    public void resultCropInfo(String output) {
        if (output != null) {
            try {
                CropDetailDto cropDetailDto;
                dbHelper = DatabaseHelper.getInstance(this);
                JSONObject jsonObject = new JSONObject(output);
                JSONArray jsonArray = jsonObject.getJSONArray("CropInfo");
                for (int i = 0; i < jsonArray.length(); i++) {
                    cropDetailDto = new CropDetailDto();
                    JSONObject mainObject = jsonArray.getJSONObject(i);
                    cropDetailDto.setCropveriety(mainObject.getString("cropVariety"));
                    cropDetailDto.setCropid(mainObject.getString("cropid"));
                    cropDetailDto.setCropnameh(mainObject.getString("cropnameh"));
                    cropDetailDto.setCroppattern(mainObject.getString("croppattern"));
                    cropDetailDto.setCropseason(mainObject.getString("cropseason"));
                    cropDetailDto.setCroptype(mainObject.getString("croptype"));
                    cropDetailDto.setSowingmethod(mainObject.getString("sowingmethod"));
                    cropDetailDto.setCropcategory(mainObject.getString("cropcategory"));
                    cropDetailDto.setIsareamandate(mainObject.getString("isareamandate"));
                    cropDetailDto.setIsrepeatinSeason(mainObject.getString("isrepeatinSeason"));
                    cropDetailDto.setMixcropratio(mainObject.getString("mixcropratio"));
                    cropDetailDto.setCropname_e(mainObject.getString("CropName_E"));
                    cropDetailDto.setCropname_rh(mainObject.getString("CropName_H_E"));
                    dbHelper.insertCropRecord(cropDetailDto);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The dialog cannot be dismissed except through its one button, which opens ActivationActivity
     * and finishes this screen.
     */
    public void showStatusAlert() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setTitle("जानकारी");
        alertDialogBuilder.setMessage("इस मोबाइल नंबर को निष्क्रिय कर दिया गया है. अधिक जानकारी के लिए अपने तहसील कार्यालय में संपर्क करें")
                .setCancelable(false)
                .setPositiveButton("ठीक है",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int id) {
                                intent = new Intent(PMKiSaNDashboardActivity.this, ActivationActivity.class);
                                startActivity(intent);
                                overridePendingTransition(R.anim.backanimleft, R.anim.backanimright);
                                finish();
                            }
                        });

        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    @Override
    public void resultVillages(String result) {
        // Progress is dismissed first, so even a null or unparseable result closes the dialog
        // opened in onCreate.
        dismissProgress();
        ArrayList<VillageDto> villageDtos = new ArrayList<>();
        if (result != null) {
            try {
                JSONArray jsonArray = new JSONArray(result);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    // Only the first entry of each element's "LstBhucodeAndKhasraList" is read;
                    // any further entries are ignored.
                    jsonObject = jsonObject.getJSONArray("LstBhucodeAndKhasraList").getJSONObject(0);
                    VillageDto villageDto = new VillageDto();
                    villageDto.setHalkavillcode(jsonObject.getString("Halkacode"));
                    villageDto.setVillagecode(jsonObject.getString("Bhucode"));
                    villageDto.setVillagename(jsonObject.getString("VillageName"));
                    villageDto.setHalkaname(jsonObject.getString("HalkaName"));
                    villageDto.setAssignedKhasras(jsonObject.getString("CommasepearatedKhasraNUmbers"));
                    // Every incoming village is marked "No", including ones that already exist, so
                    // an update resets the flag.
                    villageDto.setIsdownloaded("No");
                    ArrayList<VillageDto> villageRecords = dbHelper.getVillageRecordByBhucode(villageDto.getVillagecode());
                    // This is an upsert keyed by Bhucode: an existing row is updated, otherwise a
                    // new row is inserted. A parse error stops the loop and keeps the villages
                    // already written.
                    if (villageRecords.size() > 0)
                        dbHelper.updateVillageRecord(villageDto);
                    else
                        dbHelper.insertVillageRecord(villageDto);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
