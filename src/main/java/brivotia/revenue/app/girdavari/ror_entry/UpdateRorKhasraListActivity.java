/*
 * Fetches from the server the updated land records and crop records for one village and shows them
 * through RORKhasraListAdapter. The village code arrives as the VILLAGE_CODE extra. onCreate
 * starts the request at once, with a JSON body built from the village code plus the registration
 * and current season stored in the local database. The call runs asynchronously through Retrofit.
 * The list is set up only when the reply carries at least one crop record.
 */
package brivotia.revenue.app.girdavari.ror_entry;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import brivotia.revenue.app.R;
import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.girdavari.dto.RegistrationDto;
import brivotia.revenue.app.girdavari.ror_entry.adapter.RORKhasraListAdapter;
import brivotia.revenue.app.girdavari.ror_entry.dto.UpdatedLRRecordDto;
import brivotia.revenue.app.girdavari.utils.Utility;
import brivotia.revenue.app.helper.BaseActivity;
import brivotia.revenue.app.retrofit.RestClient;

import okhttp3.RequestBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UpdateRorKhasraListActivity extends BaseActivity {

    DatabaseHelper dbHelper;
    RecyclerView recycler_view;
    /**
     * Village code from the previous screen, sent under the bhucode key. It is null if the extra
     * was not supplied.
     */
    String bhucode;
    RORKhasraListAdapter adapter;
    LinearLayoutManager linearLayoutManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_ror_list);
        dbHelper = DatabaseHelper.getInstance(this);
        bhucode = getIntent().getStringExtra("VILLAGE_CODE");
        getUpdatedRORData();
    }

    private void setUpdatedRorAdapter(UpdatedLRRecordDto mUpdateRorList) {
        recycler_view = findViewById(R.id.recycler_view);
        linearLayoutManager = new LinearLayoutManager(this);
        recycler_view.setLayoutManager(linearLayoutManager);
        adapter = new RORKhasraListAdapter(this, mUpdateRorList);
        recycler_view.setAdapter(adapter);
    }

    /**
     * If any lookup or put throws, the remaining keys are skipped and the object is returned with
     * what was added so far, so the request can go out incomplete.
     */
    private JSONObject createJsonRequest() {
        JSONObject mObject = new JSONObject();
        RegistrationDto model = dbHelper.getRegistrationDetail();
        try {
            mObject.put("bhucode", bhucode);
            mObject.put("udeviceinfo", model.getUserimei1());
            mObject.put("uadmininfo", model.getUserId());
            // The season is sent as a string through concatenation, whatever type getCurrentSeason
            // returns.
            mObject.put("seasoninfo", "" + dbHelper.getCurrentSeason());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return mObject;
    }

    private void getUpdatedRORData() {
        // Without a connection the screen only shows a toast and stays empty, and nothing retries.
        if (!Utility.isConnectingToInternet(this)) {
            this.showToast(getString(R.string.please_check_your_internet_connection));
            return;
        }
        this.showProgress();

        try {
            RequestBody params = Utility.convertJsonToRequestBody(createJsonRequest());
            // enqueue runs the request off the main thread, and Retrofit on Android delivers the
            // callbacks on the main thread, so the adapter can be set directly in onResponse.
            new RestClient(getApplicationContext()).getWebService().getUpdatedLandRecordfromBhucode(params)
                    .enqueue(new Callback<UpdatedLRRecordDto>() {
                        @Override
                        public void onResponse(Call<UpdatedLRRecordDto> call, Response<UpdatedLRRecordDto> response) {
                            dismissProgress();
                            // A null body, which Retrofit gives for unsuccessful HTTP codes, only
                            // dismisses the progress dialog and shows no message.
                            if (response.body() != null) {
                                try {
                                    UpdatedLRRecordDto mUpdateRorList = response.body();
                                    // Only the crop-record list is checked, so a reply with land
                                    // records but no crop records shows "No Crop Available".
                                    if (mUpdateRorList.getcDRecords().size() > 0) {
                                        setUpdatedRorAdapter(mUpdateRorList);
                                    } else {
                                        UpdateRorKhasraListActivity.this.showToast("No Crop Available");
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<UpdatedLRRecordDto> call, Throwable t) {
                            dismissProgress();
                            UpdateRorKhasraListActivity.this.showToast("Error! " + t.toString());
                        }
                    });
        } catch (Exception ex) {
            // Catches errors thrown while building or enqueuing the request, before any callback
            // runs, so the progress shown above has to be dismissed here too.
            ex.printStackTrace();
            dismissProgress();
            UpdateRorKhasraListActivity.this.showToast("Server Error : " + ex.getMessage());
        }
    }
}
