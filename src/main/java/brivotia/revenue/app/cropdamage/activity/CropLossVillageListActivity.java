/*
 * Lists the villages stored on the device and can download one village's uploaded records for the
 * selected season into the local database. onCreate loads the villages from DatabaseHelper and
 * shows them through CropLossVillageListAdapter. If there are none, it shows an empty-list
 * message. downloadGirdavariSeasonWiseData stores the village code and starts a Retrofit request.
 * The response callback then deletes the matching local rows, updates their upload flags and
 * inserts the server's records. It uses the current-season or old-season tables, depending on
 * whether the saved season setting equals the database's current season.
 */
package brivotia.revenue.app.cropdamage.activity;

import android.database.DatabaseUtils;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import brivotia.revenue.app.R;
import brivotia.revenue.app.cropdamage.adapter.CropLossVillageListAdapter;
import brivotia.revenue.app.girdavari.adapter.VillageListAdapter;
import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.girdavari.dto.GetUploadedRecords;
import brivotia.revenue.app.girdavari.dto.RegistrationDto;
import brivotia.revenue.app.girdavari.dto.SavedCropDto;
import brivotia.revenue.app.girdavari.dto.VillageDto;
import brivotia.revenue.app.girdavari.utils.Utility;
import brivotia.revenue.app.helper.BaseActivity;
import brivotia.revenue.app.retrofit.RestClient;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Activity to display list of villages
 */

public class CropLossVillageListActivity extends BaseActivity{

    public static String BHU_CODE             = "";
    public static String VILLAGE_NAME         = "";
    TextView tvTitle;
    private RecyclerView homeRecyclerView;
    VillageListAdapter adapter;
    DatabaseHelper dbHelper;
    TextView txtNoListMsg;
    private RegistrationDto registrationDto;
    private RecyclerView.LayoutManager homeActivityLayoutManager;
    ArrayList<VillageDto> mList;
    String fromWhere = "";
    /**
     * Rebuilt on each sync and turned into the request body, so it always holds the latest
     * request.
     */
    JSONObject jsonObject;
    /**
     * Stored by downloadGirdavariSeasonWiseData so the asynchronous callback can still name the
     * village when it deletes and updates local rows.
     */
    String strVillageCode = "";

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_village_list);
        // inIt creates dbHelper, which the next line needs.
        inIt();
        mList = dbHelper.getVillageRecord();
        // An empty list shows the no-village message and hides the RecyclerView.
        if (mList.size() > 0) {
            txtNoListMsg.setVisibility(View.GONE);
            homeRecyclerView.setVisibility(View.VISIBLE);
            homeActivityLayoutManager = new LinearLayoutManager(CropLossVillageListActivity.this);
            homeRecyclerView.setLayoutManager(homeActivityLayoutManager);
            // fromWhere is still the empty string here, because nothing in this screen sets it.
            CropLossVillageListAdapter adapter = new CropLossVillageListAdapter(CropLossVillageListActivity.this, mList,fromWhere);
            homeRecyclerView.setAdapter(adapter);
            homeRecyclerView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Toast.makeText(CropLossVillageListActivity.this,"click",Toast.LENGTH_LONG).show();
                }
            });
        } else {
            txtNoListMsg.setVisibility(View.VISIBLE);
            homeRecyclerView.setVisibility(View.GONE);
        }
    }
    @Override
    public boolean onSupportNavigateUp()
    {
        finish();
        return super.onSupportNavigateUp();
    }
    private void inIt()
    {
        dbHelper       = DatabaseHelper.getInstance(this);
        registrationDto = dbHelper.getRegistrationDetail();
        txtNoListMsg   = (TextView) findViewById(R.id.txt_no_downloaded_village);
        tvTitle        = (TextView) findViewById(R.id.tvTitle);
        homeRecyclerView  = (RecyclerView) findViewById(R.id.home_recycler_view);
        TextView txt_app_version = (TextView) findViewById(R.id.txt_app_version);
        txt_app_version.setText("\u0935\u0930\u094d\u091c\u0928 \n3.9.4");
    }

    public void downloadGirdavariSeasonWiseData(String villageCode)
    {
        strVillageCode = villageCode;
        // The season falls back to the database's current season when no SELECTED_SEASON setting
        // has been saved.
        syncAsync(villageCode, "", "", Utility.getSetting(CropLossVillageListActivity.this, "SELECTED_SEASON", dbHelper.getCurrentSeason()));
    }

    private void syncAsync(String villcode, String udeviceinfo, String uadmininfo, String seasoninfo)
    {
        try
        {
            jsonObject = new JSONObject();
            RegistrationDto registrationDto = dbHelper.getRegistrationDetail();

            jsonObject.put("villcode", villcode);
            // Device info is sent as mobile, IMEI 1 and IMEI 2 joined by '#', for example
            // 9000000000#111#222.
            jsonObject.put("udeviceinfo", registrationDto.getUsermobile() + "#" + registrationDto.getUserimei1() + "#" + registrationDto.getUserimei2());
            jsonObject.put("uadmininfo", "" + registrationDto.getDistcode());
            jsonObject.put("seasoninfo", "" + seasoninfo);

        }
        catch (JSONException e)
        {
            // A JSON error is only logged, and the request below is still sent with whatever keys
            // were put before the error.
            e.printStackTrace();
        }
        // The progress dialog shown here is dismissed in both onResponse and onFailure, so it
        // closes on success, on a server error and on a network failure.
        showProgress();
        new RestClient(getApplicationContext()).getWebService().getUploadedRecordByPatwari(Utility.convertJsonToRequestBody(jsonObject)).enqueue(new Callback<GetUploadedRecords>()
        {
            @Override
            public void onResponse(Call<GetUploadedRecords> call, Response<GetUploadedRecords> response) {
                dismissProgress();
                ArrayList<SavedCropDto> bhuGetRecoredlList = new ArrayList<>();
                // A null body, for example on an HTTP error status, is treated the same as a
                // network failure.
                if (response.body() != null) {
                    GetUploadedRecords responseEntity = response.body();
                    if (responseEntity.getResponseMessage().equalsIgnoreCase("Success")) {
                        bhuGetRecoredlList = responseEntity.getUploadedRecords();
                        if (bhuGetRecoredlList != null) {
                            // A successful response with an empty list touches no local data and
                            // only shows a fixed message.
                            if (bhuGetRecoredlList.size() > 0) {
                                String faadharNo = "";
                                // Builds a comma-separated SQL value list from each record's
                                // getFaadharno value. sqlEscapeString wraps each value in single
                                // quotes and doubles any quote inside it, so values 12 and 34 give
                                // '12','34'.
                                for (int i = 0; i < bhuGetRecoredlList.size(); i++) {
                                    SavedCropDto savedCropDto = bhuGetRecoredlList.get(i);
                                    if (i == 0) {
                                        faadharNo = DatabaseUtils.sqlEscapeString(String.valueOf(savedCropDto.getFaadharno()));
                                    } else {
                                        faadharNo += "," + DatabaseUtils.sqlEscapeString(String.valueOf(savedCropDto.getFaadharno()));
                                    }
                                }
                                String selectedSeason = Utility.getSetting(CropLossVillageListActivity.this, "SELECTED_SEASON", dbHelper.getCurrentSeason());
                                // Compared without regard to case; a match selects the "current"
                                // table set and anything else selects "old". The same choice is
                                // made again below for the insert.
                                if(dbHelper.getCurrentSeason().equalsIgnoreCase(selectedSeason)) {
                                    // The delete and flag update run before the insert, so the
                                    // server's records replace the matching local ones instead of
                                    // being added next to them.
                                    dbHelper.deleteUploadedRecordWhileSyncOldSeason(strVillageCode, faadharNo, "Yes", "current");
                                    dbHelper.updateIsUploadFlagForCropTblOldSeason(strVillageCode, faadharNo, "current");
                                }else{
                                    dbHelper.deleteUploadedRecordWhileSyncOldSeason(strVillageCode, faadharNo, "Yes", "old");
                                    dbHelper.updateIsUploadFlagForCropTblOldSeason(strVillageCode, faadharNo, "old");
                                }
                                if(dbHelper.getCurrentSeason().equalsIgnoreCase(selectedSeason)) {
                                    // Inserts every record returned by the server for this village
                                    // into the chosen season's tables.
                                    dbHelper.insertAddedRecordByListOldSeason(bhuGetRecoredlList, "current");
                                }else{
                                    dbHelper.insertAddedRecordByListOldSeason(bhuGetRecoredlList,"old");
                                }
                            } else {
                                Toast.makeText(CropLossVillageListActivity.this, " \u0917\u093e\u0902\u0935 \u0915\u093e \u0921\u093e\u091f\u093e \u0938\u092b\u0932\u0924\u093e\u092a\u0942\u0930\u094d\u0935\u0915 \u0921\u093e\u0909\u0928\u0932\u094b\u0921 \u0939\u0941\u0906", Toast.LENGTH_LONG).show();
                            }
                        }
                    } else if (responseEntity.getResponseMessage().equalsIgnoreCase("Error while retrieving  Record")) {
                        // This exact response message, including its double space, is shown to the
                        // user as a fixed message instead of the generic error below.
                        Toast.makeText(CropLossVillageListActivity.this, "खसरा रिकॉर्ड डाउनलोड संपन्न|", Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(CropLossVillageListActivity.this, "** \u0917\u093e\u0902\u0935 \u0915\u093e \u092e\u093e\u0938\u094d\u091f\u0930 \u0921\u093e\u091f\u093e \u0921\u093e\u0909\u0928\u0932\u094b\u0921 \u0928\u0939\u0940\u0902 \u0939\u0941\u0906 \u0939\u0948 \u0915\u0943\u092a\u092f\u093e \u0925\u094b\u095c\u0940 \u0926\u0947\u0930 \u0915\u0947 \u092c\u093e\u0926 \u092a\u094d\u0930\u092f\u093e\u0938 \u0915\u0930\u0947\u0902 **", Toast.LENGTH_LONG).show();
                    }
                    dismissProgress();
                } else {

                    // Reached only when the response has no body; the progress dialog was already
                    // dismissed at the top of onResponse.
                    showToast("Server not responding");
                }
            }

            @Override
            public void onFailure(Call<GetUploadedRecords> call, Throwable t) {
                dismissProgress();
                showToast("Server not responding");
            }
        });
    }
}
