/*
 * Lists the villages stored on the device and, for a given village code, downloads beneficiary,
 * land-record and uploaded-record data from the server into the local database. onCreate reads the
 * village rows once and gives that same list to the adapter. getFarmerList posts a JSON request
 * through Retrofit. On a Success reply it replaces the matching local rows and asks the adapter to
 * redraw. A progress indicator is shown once the request starts and dismissed on each callback
 * path, while the two dialog helpers and the connectivity check serve the screen on their own.
 */
package brivotia.revenue.app.pmkisan.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;

import brivotia.revenue.app.R;
import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.girdavari.dto.VillageDto;
import brivotia.revenue.app.girdavari.utils.Utility;
import brivotia.revenue.app.helper.BaseActivity;
import brivotia.revenue.app.pmkisan.activity.dto.PMKisanTopUpResponse;
import brivotia.revenue.app.pmkisan.adapter.TopUpVillageListAdapter;
import brivotia.revenue.app.retrofit.RestClient;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PmKisanVillageList extends BaseActivity {

    public static boolean dataDownloaded=false;
    DatabaseHelper dbHelper;
    /**
     * Village rows loaded from the database in onCreate; the adapter renders from this list
     * object.
     */
    ArrayList<VillageDto> mList = new ArrayList<>();
    private RecyclerView homeRecyclerView;
    LinearLayoutManager homeActivityLayoutManager;
    TextView txtAppVersion;
    private FloatingActionButton fabAddVillage;
    String strVillageCode="";

    TopUpVillageListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pmkisan_village_list);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("गांव का डेटा डाउनलोड करें");

        homeRecyclerView = findViewById(R.id.recycler_list_home);
        dbHelper = DatabaseHelper.getInstance(this);
        mList = dbHelper.getVillageRecord();
        homeActivityLayoutManager = new LinearLayoutManager(PmKisanVillageList.this);
        homeRecyclerView.setLayoutManager(homeActivityLayoutManager);
        adapter = new TopUpVillageListAdapter(this, mList);
        // With no stored villages the adapter is built but not attached, so the list stays empty.
        if (mList.size()!=0) {
            homeRecyclerView.setAdapter(adapter);
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        adapter.notifyDataSetChanged();
    }

    public void getFarmerList(final String bhucode) {
        // Stops before showing progress when offline, so there is nothing to dismiss.
        if (!Utility.isConnectingToInternet(this)) {
            showToast(getString(R.string.please_check_your_internet_connection));
            return;
        }
        showProgress();
        /*Request to server*/
        JSONObject jsonObj = new JSONObject();
        // Sends the registered user's id and the village code, with both info fields empty; a
        // failed put is only printed and the request still goes out.
        try {
            jsonObj.put("UserName", dbHelper.getRegistrationDetail().getUserId());
            jsonObj.put("bhucode", bhucode);
            jsonObj.put("udeviceinfo", "");
            jsonObj.put("uadmininfo","");
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Retrofit runs the call in the background and delivers the callbacks on the main
            // thread, where the database writes and UI calls below happen.
            Call<PMKisanTopUpResponse> call = new RestClient(getApplicationContext()).getWebService().getPMKisanTOPUPActualBenificiary(Utility.convertJsonToRequestBody(jsonObj));
            call.enqueue(new Callback<PMKisanTopUpResponse>() {
                @Override
                public void onResponse(Call<PMKisanTopUpResponse> call, Response<PMKisanTopUpResponse> response) {
                    if (response.body() != null) {
                        PMKisanTopUpResponse dto = response.body();
                        // Only a Success message, in any letter case, changes local data; other
                        // messages are dropped without a toast.
                        if (dto.getResponseMessage().equalsIgnoreCase("Success")) {
                            // An empty beneficiary list keeps the existing local rows and shows a
                            // no-record toast.
                            if (!dto.getActualBenificiary().isEmpty()) {
                                // Deleting by village code before inserting lets a repeat download
                                // replace rows instead of adding to them; land records are
                                // replaced only when the server sent some.
                                dbHelper.deletePmKisanActualBenificiary(bhucode);
                                if (!dto.getLRDetails().isEmpty()){
                                    dbHelper.deletePmKisanTopupLandRecord(bhucode);
                                    dbHelper.insertPmKisanTopupLandRecord(dto.getLRDetails(), bhucode);
                                }
                                dbHelper.insertActualBenificiary(dto.getActualBenificiary());
                                try {
                                    // Rows matching the server's uploaded list are deleted, then
                                    // the server copies are inserted; an error here is caught so
                                    // data already written stays and the list still refreshes.
                                    if(dto.getuRDetails().size()!=0) {
                                        dbHelper.deletePmKisanUploadedRecord(dto.getuRDetails());
                                        dbHelper.insertPmKisanTrnDataFromServer(dto.getuRDetails());
                                    }
                                } catch (Exception ex){
                                    ex.printStackTrace();
                                }
                            } else {
                                dismissProgress();
                                showToast(getString(R.string.no_recordfound));
                            }
                            adapter.notifyDataSetChanged();
                        }
                    }
                    // Reached on every response, including a null body or a non-Success message.
                    dismissProgress();
                }

                @Override
                public void onFailure(Call<PMKisanTopUpResponse> call, Throwable t) {
                    dismissProgress();
                    showToast("Server Error : " + t.toString());
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
            dismissProgress();
            showToast("Server Error : " + ex.getMessage());
        }
    }

    /**
     * Non-cancelable dialog titled with the message; its button closes it and finishes the
     * activity.
     */
    public void showUploadAlert(String AlertMsg) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setTitle(AlertMsg);
        alertDialogBuilder.setCancelable(false).setPositiveButton("ठीक है", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
                PmKisanVillageList.this.finish();
            }
        });
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    /**
     * True only when an active network exists and is connected; no active network gives false.
     */
    @Override
    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }
    /**
     * Non-cancelable dialog with a fixed title and the message as body; its button only closes the
     * dialog, leaving the activity open.
     */
    public void showAlert(String AlertMsg) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setTitle("जानकारी");
        alertDialogBuilder.setMessage(AlertMsg);
        alertDialogBuilder.setCancelable(false)
                .setPositiveButton("ठीक है", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }
}
