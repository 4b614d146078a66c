/*
 * Shows the villages stored in the local database and lets the user either refresh them from the
 * server or open one to download its data. The sync button asks for confirmation and checks
 * connectivity. It then builds a JSON request from the stored registration details and current
 * season and sends it asynchronously. A response with code 102 replaces the local crop and village
 * tables and redraws the list. onResume reloads the list on every return to the screen, and
 * tapping a row passes that village's code and name to VillagedataDownloadActivity. Users of type
 * OTHER also get a button that opens AssignVillagesActivity.
 */
package brivotia.revenue.app.girdavari.main;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;

import brivotia.revenue.app.R;
import brivotia.revenue.app.dashboard.AppSplash;
import brivotia.revenue.app.dashboard.dto.ResponseGetUserInfoByUserName;
import brivotia.revenue.app.girdavari.adapter.DownloadVillageAdapter;
import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.girdavari.dto.RegistrationDto;
import brivotia.revenue.app.girdavari.dto.VillageDto;
import brivotia.revenue.app.girdavari.utils.AuthDialogUtility;
import brivotia.revenue.app.girdavari.utils.Utility;
import brivotia.revenue.app.helper.BaseActivity;
import brivotia.revenue.app.retrofit.RestClient;
import brivotia.revenue.app.supervisor.activity.AssignVillagesActivity;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Also listens for results from the credentials dialog built in onCreateDialog; both of those
 * callbacks are empty here.
 */
public class DownloadDataActivity extends BaseActivity implements AuthDialogUtility.AuthDialogUtilityResultListener {

    DatabaseHelper dbHelper;
    /**
     * Villages currently bound to the list; each reload replaces it with a fresh database read
     * rather than appending.
     */
    ArrayList<VillageDto> mList = new ArrayList<VillageDto>();
    /**
     * Village code read from the tapped row's text view and sent as the VILLAGE_CODE extra.
     */
    String strVillageCode = "";
    private ListView listviewVillage;
    Button btn_sync_vilage_data;
    DownloadVillageAdapter adapter;
    public static boolean dataDownloaded;
    RegistrationDto dto1;
    /**
     * Dialog ids dispatched by onCreateDialog.
     */
    private static final int PROGRESS_DIALOG = 1;
    private ProgressDialog progressDialog;
    private static final int AUTH_DIALOG = 2;
    private boolean alertShowing = false;
    private FloatingActionButton fabAddVillage;
    TextView txtAppVersion;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download_data);
        dbHelper = DatabaseHelper.getInstance(this);

        // onResume follows onCreate in the lifecycle and reloads and binds this list, so this
        // first read is not the one the user sees bound.
        mList = dbHelper.getVillageRecord();
        txtAppVersion = (TextView) findViewById(R.id.txt_app_version);
        fabAddVillage = findViewById(R.id.fab_add_village);
        listviewVillage = (ListView) findViewById(R.id.listview_village);
        btn_sync_vilage_data = (Button) findViewById(R.id.btn_sync_vilage_data);
        dto1 = dbHelper.getRegistrationDetail();

        btn_sync_vilage_data.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSyncAlert();
            }
        });

        // The user type from the stored registration decides whether the add-village button
        // appears; the comparison ignores case, so other or Other also match.
        if (dto1.getUsertype().equalsIgnoreCase("OTHER")) {
            fabAddVillage.setVisibility(View.VISIBLE);
            fabAddVillage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent i = new Intent(DownloadDataActivity.this, AssignVillagesActivity.class);
                    i.putExtra("HEADER", "अपलोड");
                    // When the user comes back, onResume reloads the village list from the
                    // database, so villages changed there show up.
                    startActivityForResult(i, 1);
                    overridePendingTransition(R.anim.left, R.anim.right);
                }
            });
        } else {
            fabAddVillage.setVisibility(View.GONE);
        }

        txtAppVersion.setText("वर्जन \n3.9.4");
    }

    /**
     * The dialog is not cancelable, so the user must press one of the two buttons. The positive
     * button first checks connectivity: when online it starts the request, and when offline it
     * shows an alert that closes the screen.
     */
    private void showSyncAlert() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("क्या आप अपने हल्के के गाँव की जानकारी अपडेट करना चाहते हैं ?");

        builder.setCancelable(false).setPositiveButton("हाँ",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                        if (isNetworkAvailable()) {
                            showProgress();
                            GetUserInfoByUserName(requestJson());
                        } else {
                            showUploadAlert("डेटा डाउनलोड करने के लिए कृपया मोबाइल का इंटरनेट कनेक्शन जांचें");
                        }

                    }
                })
                .setNegativeButton("नही", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,
                                        int which) {
                        dialog.cancel();
                    }
                });
        AlertDialog alert11 = builder.create();
        alert11.show();
    }

    /**
     * The only button closes both the dialog and this activity, so every caller leaves the screen
     * once the message is acknowledged.
     */
    public void showUploadAlert(String alertMsg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(alertMsg);

        builder.setCancelable(false).setPositiveButton("ठीक है",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                        finish();
                    }
                });
        AlertDialog alert11 = builder.create();
        alert11.show();
    }

    /**
     * Gives true only when an active network exists and reports connected; a null network info,
     * meaning no network, gives false.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * Legacy managed-dialog callback that builds a dialog for the given id; unknown ids give null.
     */
    @Override
    protected Dialog onCreateDialog(int id) {
        switch (id) {
            case PROGRESS_DIALOG:
                progressDialog = new ProgressDialog(DownloadDataActivity.this);
                DialogInterface.OnClickListener progressDialogListener = new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                };
                progressDialog.setTitle("downloading data");
                progressDialog.setMessage("alert message");
                // Horizontal style combined with indeterminate mode shows a moving bar with no
                // percentage. The dialog can't be cancelled with back, so only its cancel button
                // dismisses it.
                progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                progressDialog.setIcon(android.R.drawable.ic_dialog_info);
                progressDialog.setIndeterminate(true);
                progressDialog.setCancelable(false);
                progressDialog.setButton("cancel", progressDialogListener);
                return progressDialog;
            case AUTH_DIALOG:
                alertShowing = false;
                // Show a dialog to update credentials
                return new AuthDialogUtility().createDialog(DownloadDataActivity.this, this);
            default:
                return null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Reloaded on every resume so that villages changed by a sync or by AssignVillagesActivity
        // appear.
        mList = dbHelper.getVillageRecord();
        adapter = new DownloadVillageAdapter(this, mList);
        // An empty result leaves whatever adapter the list already had.
        if (mList.size() != 0) {
            listviewVillage.setAdapter(adapter);
        }
        adapter.notifyDataSetChanged();

        //Set an Item Click listener on ListView
        listviewVillage.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The code comes from the row's own view, while the name is looked up by position
                // in a fresh database read.
                strVillageCode = ((TextView) view.findViewById(R.id.pm_village_code)).getText().toString();

                if (isNetworkAvailable()) {
                    ArrayList<VillageDto> villages = dbHelper.getVillageRecord();
                    // Guards against the database now holding fewer rows than the list showed; for
                    // example, position 5 with only 4 stored villages returns without opening
                    // anything.
                    if (position >= villages.size()) {
                        return;
                    }
                    String villagename = villages.get(position).getVillagename();
                    Intent in = new Intent(getApplicationContext(), VillagedataDownloadActivity.class);
                    in.putExtra("VILLAGE_CODE", strVillageCode);
                    in.putExtra("VILLAGE_NAME", villagename);

                    startActivity(in);
                } else {
                    showUploadAlert("डेटा डाउनलोड करने के लिए कृपया मोबाइल का इंटरनेट कनेक्शन जांचें");
                }
            }
        });
    }

    /**
     * UserName joins the user type, user id, the fixed word LOGIN and both SIM identifiers from
     * AppSplash with '#'; for example, type T and id 7 give T#7#LOGIN#sim1#sim2. Appending ""
     * turns null getters into the text null instead of throwing. An exception from put is only
     * printed, so the object may be returned partly filled.
     */
    private JSONObject requestJson() {

        RegistrationDto dto = dbHelper.getRegistrationDetail();
        String usertype = dto.getUsertype() + "";
        String userId = dto.getUserId() + "";
        String currentSeason = dbHelper.getCurrentSeason();

        JSONObject request = null;

        try {
            request = new JSONObject();
            request.put("UserName", usertype + "#" + userId + "#LOGIN#" + AppSplash.imeiSIM1 + "#" + AppSplash.imeiSIM2);
            request.put("GCM_Token", "");
            request.put("seasoninfo", currentSeason);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return request;
    }

    /**
     * Get User info by UserName
     *
     * @param request Request body
     */
    private void GetUserInfoByUserName(JSONObject request) {
        // The request is queued without blocking; on Android, Retrofit delivers onResponse or
        // onFailure on the main thread, so the UI calls inside them are allowed.
        showProgress();
        RestClient client = new RestClient(DownloadDataActivity.this);
        Call<ResponseGetUserInfoByUserName> call = client.getWebService().GetUserInfoByUserName(Utility.convertJsonToRequestBody(request));
        call.enqueue(new Callback<ResponseGetUserInfoByUserName>() {
            @Override
            public void onResponse(Call<ResponseGetUserInfoByUserName> call, Response<ResponseGetUserInfoByUserName> response) {
                ResponseGetUserInfoByUserName response1 = response.body();
                if (response1 != null) {
                    try {
                        // Only code 102 counts as success; any other code shows the server's own
                        // message. Every branch dismisses the progress dialog, including one where
                        // an exception is thrown, such as when the service response is null.
                        if (response1.getServiceResponse().getResponseCode().equalsIgnoreCase("102")) {
                            fillDb(response1);
                            dismissProgress();
                        } else {
                            showAlert(DownloadDataActivity.this, "" + response1.getServiceResponse().getResponseMessage(), false);
                            dismissProgress();
                        }
                    } catch (Exception e) {
                        dismissProgress();
                        e.printStackTrace();
                    }

                } else {
                    // A null body, as with an HTTP error status, shows a generic error instead.
                    showAlert(DownloadDataActivity.this, getString(R.string.error_occured), false);
                    dismissProgress();
                }
            }

            @Override
            public void onFailure(Call<ResponseGetUserInfoByUserName> call, Throwable t) {
                // Reached when no response arrived at all, for example on a network or parsing
                // failure.
                dismissProgress();
                showToast("Error! " + t.toString());
            }
        });
    }

    /**
     * This method will fill data into local database
     *
     * @param response Response body
     */
    private void fillDb(ResponseGetUserInfoByUserName response) {


        dbHelper = DatabaseHelper.getInstance(this);

        // Crops are replaced only when the server sends at least one; a missing or empty list
        // keeps the stored crops.
        if (response.getCropInfo() != null && response.getCropInfo().size() != 0) {
            dbHelper.deleteAllCropRecord();

            for (int i = 0; i < response.getCropInfo().size(); i++) {
                dbHelper.insertCropRecord(response.getCropInfo().get(i));
            }
        }

        // Villages, unlike crops, are always cleared first, so an empty village list from the
        // server leaves the table empty.
        dbHelper.deleteAllVillageRecord();

        for (int i = 0; i < response.getVillagesofHalka().size(); i++) {
            dbHelper.insertVillageRecord(response.getVillagesofHalka().get(i));
            // Each village's coordinates and farthest distance are stored as settings keyed by
            // village code plus a suffix; for example, code 101 gives the keys 101Latitude,
            // 101Longitude and 101Farthest.
            Utility.setSetting(DownloadDataActivity.this, response.getVillagesofHalka().get(i).getVillagecode() + "Latitude", response.getVillagesofHalka().get(i).getVill_lat());
            Utility.setSetting(DownloadDataActivity.this, response.getVillagesofHalka().get(i).getVillagecode() + "Longitude", response.getVillagesofHalka().get(i).getVill_long());
            Utility.setSetting(DownloadDataActivity.this, response.getVillagesofHalka().get(i).getVillagecode() + "Farthest", response.getVillagesofHalka().get(i).getVill_far_distance());
        }


        // Rebinds the list from the freshly written table rather than from the response, so the
        // list shows what the database actually holds.
        mList = dbHelper.getVillageRecord();
        adapter = new DownloadVillageAdapter(this, mList);

        if (mList.size() != 0)
            listviewVillage.setAdapter(adapter);

        adapter.notifyDataSetChanged();
        showToast("Successfully Sync");
    }

    @Override
    public void cancelledUpdatingCredentials() {
    }

    @Override
    public void updatedCredentials() {
    }
}
