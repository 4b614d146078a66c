/*
 * Lists the villages already downloaded to the local database. On a tap with a network connection,
 * it posts a JSON request through RestClient's getUploadedRecordByPatwari and brings the local
 * tables into line with the returned records. On a Success reply, the owner ids of the returned
 * records are SQL-escaped and joined into one comma list. That list is used to delete and flag
 * local rows before the returned list is inserted and the village's status, owner ids and farmer
 * profiles are updated. A Success reply, or the one named retrieval error, stores today's date as
 * the village's last sync time in settings; a progress indicator from BaseActivity is shown before
 * the call and hidden in both callbacks.
 */
package brivotia.revenue.app.girdavari.main;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import java.util.ArrayList;
import java.util.Date;

import brivotia.revenue.app.R;
import brivotia.revenue.app.girdavari.adapter.ReportVillageListAdapter;
import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.girdavari.dto.GetUploadedRecords;
import brivotia.revenue.app.girdavari.dto.RegistrationDto;
import brivotia.revenue.app.girdavari.dto.SavedCropDto;
import brivotia.revenue.app.girdavari.dto.VillageDto;
import brivotia.revenue.app.girdavari.utils.Utility;
import brivotia.revenue.app.helper.BaseActivity;
import brivotia.revenue.app.retrofit.RestClient;
import brivotia.revenue.app.utils.DateUtil;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SyncVillageActivity extends BaseActivity {
    String strHeader, strVillageCode = "", strVillageName = "";
    TextView txtHeader, txtNoInfioAvail;
    Intent intent;
    DatabaseHelper dbHelper;
    ArrayList<VillageDto> mList;
    ReportVillageListAdapter adapter;
    ListView listviewVillage;

    RegistrationDto registrationDto;

    /**
     * Rebuilt on every sync call, so it holds only the body of the most recent request.
     */
    JSONObject jsonObject;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sync_village_list);
        init();
        setVillageList();
    }

    /**
     * An empty result shows the no-information text and hides the list. Otherwise the reverse
     * happens, and the adapter and tap listener are attached.
     */
    private void setVillageList()
    {
        mList = dbHelper.getDownloadedVillage();
        if (mList.size() <= 0) {
            txtNoInfioAvail.setVisibility(View.VISIBLE);
            listviewVillage.setVisibility(View.GONE);
        }
        else
        {
            txtNoInfioAvail.setVisibility(View.GONE);
            listviewVillage.setVisibility(View.VISIBLE);
            adapter = new ReportVillageListAdapter(this, mList);
            listviewVillage.setAdapter(adapter);
            listviewVillage.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    // The values are read from the tapped row's text views. They are stored in
                    // fields because the network callbacks use strVillageCode later.
                    strVillageCode = ((TextView) view.findViewById(R.id.txt_village_code)).getText().toString();
                    strVillageName = ((TextView) view.findViewById(R.id.txt_village_name)).getText().toString();

                    if (isNetworkAvailable()) {
                        RegistrationDto mDto = dbHelper.getRegisteredMobileAndDist();
                        String season = dbHelper.getCurrentSeason();
                        // Unlike SyncNicVillageActivity, the device info argument here is the
                        // mobile alone, with no '#'-joined values.
                        syncAsync(strVillageCode, mDto.getUsermobile(), mDto.getDistcode(), season);

                    } else {
                        showUploadAlert("डेटा सिंक करने के लिए कृपया मोबाइल का इंटरनेट कनेक्शन जांचें");
                    }
                }
            });
        }
    }

    /**
     * Must run after setContentView and before setVillageList, because it sets dbHelper and the
     * list and empty-text views that setVillageList uses.
     */
    private void init() {
        dbHelper = DatabaseHelper.getInstance(this);
        intent = getIntent();
        strHeader = intent.getStringExtra("HEADER");
        listviewVillage = (ListView) findViewById(R.id.listview_village);
        txtHeader = (TextView) findViewById(R.id.txt_header);
        txtNoInfioAvail = (TextView) findViewById(R.id.txt_no_info_available);
        txtHeader.setText(strHeader);
    }

    @Override
    public boolean isNetworkAvailable() {
        ConnectivityManager connMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        return (networkInfo != null && networkInfo.isConnected());

    }

    /**
     * The message is used as the title. OK finishes the activity, so a missing connection closes
     * this screen.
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
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Uses the platform AlertDialog with an empty title. OK only dismisses it, so the user stays
     * on the list and can tap again.
     */
    public void serverNotRespondingDialog() {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
        builder.setTitle("");
        builder.setMessage("सर्वर रिस्पांस नहीं कर रहा है| कृपया कुछ समय बाद कोशिश करें")
                .setCancelable(false)
                .setPositiveButton("ठीक है",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        });
        android.app.AlertDialog alert = builder.create();
        alert.show();
    }

    private void syncAsync(String villcode, String udeviceinfo, String uadmininfo, String seasoninfo) {
        try {
            jsonObject = new JSONObject();
            registrationDto = dbHelper.getRegistrationDetail();

            jsonObject.put("villcode", villcode);
            jsonObject.put("udeviceinfo", udeviceinfo);
            // Appending an empty string turns a null district or season into the text "null", so
            // these two keys are always present. A null udeviceinfo would instead remove its key,
            // because org.json's put drops null values.
            jsonObject.put("uadmininfo", uadmininfo+"");
            jsonObject.put("seasoninfo", seasoninfo + "");

        } catch (JSONException e) {
            e.printStackTrace();
        }

        showProgress();
        RestClient restClient = new RestClient(getApplicationContext());
        // The call is asynchronous. Retrofit delivers the callbacks later on the main thread, and
        // they read the strVillageCode field at that time, so they act on whichever village was
        // tapped last.
        restClient.getWebService().getUploadedRecordByPatwari(Utility.convertJsonToRequestBody(jsonObject)).enqueue(new Callback<GetUploadedRecords>() {
            @Override
            public void onResponse(Call<GetUploadedRecords> call, Response<GetUploadedRecords> response) {
                dismissProgress();

                ArrayList<SavedCropDto> mList = new ArrayList<>();
                // Retrofit leaves body() null for unsuccessful HTTP responses, and that case is
                // reported as the server not responding.
                if (response.body() != null) {
                    GetUploadedRecords records = response.body();
                    if (records.getResponseMessage().equalsIgnoreCase("Success")) {
                        mList = records.getUploadedRecords();

                        if (mList != null) {
                            if (mList.size() > 0) {
                                // Builds a comma list of quoted ids. For example, ids 101 and 202
                                // become '101','202'; sqlEscapeString doubles any inner single
                                // quote, and a null id turns into the quoted text 'null' through
                                // String.valueOf.
                                String uploadedOwnerIds = "";
                                for (int i = 0; i < mList.size(); i++) {
                                    SavedCropDto savedCdto = mList.get(i);
                                    String quotedOwnerId = DatabaseUtils.sqlEscapeString(String.valueOf(savedCdto.getFaadharno()));
                                    if (i == 0) {
                                        uploadedOwnerIds = quotedOwnerId;
                                    } else {
                                        uploadedOwnerIds = uploadedOwnerIds + "," + quotedOwnerId;
                                    }
                                }

                                // Both calls run only when at least one record came back, and
                                // before the insert. Each gets the village code and the same
                                // quoted id list.
                                dbHelper.deleteUploadedRecordWhileSync(strVillageCode, uploadedOwnerIds, "Yes");
                                dbHelper.updateIsUploadFlagForCropTbl(strVillageCode, uploadedOwnerIds);
                            }
                            // This runs for an empty list too, so the village's upload status is
                            // still set to No and its owner ids and farmer profiles are still
                            // refreshed.
                            dbHelper.insertAddedRecordByList(mList);

                            dbHelper.updateUploadStatusOfVillage(strVillageCode, "No");
                            dbHelper.updateLandOwnerIdInSavedCropTbl(strVillageCode);
                            dbHelper.insertFarmerProfileData(strVillageCode);

                            Toast.makeText(SyncVillageActivity.this, " गांव का डाटा सफलतापूर्वक डाउनलोड हुआ", Toast.LENGTH_LONG).show();
                        } else {
                            Toast.makeText(SyncVillageActivity.this, " गांव का डाटा सफलतापूर्वक डाउनलोड हुआ", Toast.LENGTH_LONG).show();
                        }

                        // The key is the village code followed by LastSyncTime. For example,
                        // village 1234 stores today's date, in the DateUtil slash format, under
                        // 1234LastSyncTime.
                        Utility.setSetting(SyncVillageActivity.this, strVillageCode + "LastSyncTime", DateUtil.changeLocalDateFormat(new Date(), DateUtil.FORMAT_DD_MM_YYYY_FRONT_SLASH));
                    } else if (records.getResponseMessage().equalsIgnoreCase("Error while retrieving  Record")) {
                        Toast.makeText(SyncVillageActivity.this, "खसरा रिकॉर्ड डाउनलोड संपन्न|", Toast.LENGTH_LONG).show();
                        Utility.setSetting(SyncVillageActivity.this, strVillageCode + "LastSyncTime", DateUtil.changeLocalDateFormat(new Date(), DateUtil.FORMAT_DD_MM_YYYY_FRONT_SLASH));
                        finish();
                    } else {
                        // Any other message is shown as a toast exactly as received; no sync date
                        // is stored and the screen stays open.
                        Toast.makeText(SyncVillageActivity.this, records.getResponseMessage(), Toast.LENGTH_LONG).show();
                    }

                    dismissProgress();
                } else {
                    serverNotRespondingDialog();
                }
            }

            @Override
            public void onFailure(Call<GetUploadedRecords> call, Throwable t) {
                // A network failure hides the progress indicator and shows the
                // server-not-responding dialog.
                dismissProgress();
                serverNotRespondingDialog();
            }
        });

    }

}
