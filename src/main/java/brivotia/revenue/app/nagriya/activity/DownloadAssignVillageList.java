/*
 * Fetches the villages assigned to the current user, caches the whole reply in shared preferences
 * under "NAGRIYA_VILLAGE_LIST", and lists the villages with AssignVillageAdapter. The adapter also
 * receives the "version" extra this screen was started with. onCreate reads the registration
 * record and the preferences before the request, because both the callback and the offline path
 * use sp. Without a connection the last cached reply is shown instead, so the most recent
 * non-empty list stays available offline.
 */
package brivotia.revenue.app.nagriya.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import brivotia.revenue.app.R;
import brivotia.revenue.app.dashboard.Prefs;
import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.girdavari.dto.RegistrationDto;
import brivotia.revenue.app.girdavari.utils.Utility;
import brivotia.revenue.app.helper.BaseActivity;
import brivotia.revenue.app.nagriya.adapter.AssignVillageAdapter;
import brivotia.revenue.app.nagriya.model.UrbanAssignVillageListResponse;
import brivotia.revenue.app.retrofit.RestClient;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DownloadAssignVillageList extends BaseActivity {
    private RecyclerView.LayoutManager homeActivityLayoutManager;
    RecyclerView homeRecyclerView;
    SharedPreferences sp;
    DatabaseHelper dbhelper;
    /**
     * Taken from the starting intent's "version" extra and handed unchanged to the adapter; it is
     * null if the starter did not set it.
     */
    String version;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_assign_villages_nagariy);
        dbhelper = DatabaseHelper.getInstance(this);
        version = getIntent().getStringExtra("version");
        RegistrationDto dto = dbhelper.getRegistrationDetail();
        // Must be set before the request below, since the offline branch reads it at once and the
        // callback writes to it.
        sp = Prefs.with(this).getSharedPreferences();
        uploadVerificationDataToServer(dto);
    }

    private JSONObject createJsonRequest(RegistrationDto dto) {

        JSONObject jsonReqObj = new JSONObject();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("mobileno", dto.getUsermobile());
            // IMEI1 carries the fixed value "U" rather than a device identifier;
            // RorVillageListActivity sends "R" in the same request shape.
            jsonObject.put("IMEI1", "U");
            jsonObject.put("UserName", dto.getUserId());

            jsonReqObj.put("InputString", jsonObject);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonReqObj;
    }


    private void uploadVerificationDataToServer(RegistrationDto dto) {
        if (!Utility.isConnectingToInternet(this)) {
            // Offline, the cached list is shown first and then the connection toast; no request is
            // made.
            getDataFromSF();
            showToast(getString(R.string.please_check_your_internet_connection));
            return;
        }
        showProgress();
        try {
            new RestClient(getApplicationContext()).getWebService().GetNagriyaAssignVillageList(Utility.convertJsonToRequestBody(createJsonRequest(dto))).enqueue(new Callback<UrbanAssignVillageListResponse>() {
                @Override
                public void onResponse(Call<UrbanAssignVillageListResponse> call, Response<UrbanAssignVillageListResponse> response) {
                    dismissProgress();
                    if (response.body() != null) {
                        try {
                            UrbanAssignVillageListResponse assignVillageListResponse = response.body();
                            // Only a non-empty reply overwrites the cache, so an empty or null
                            // getInfo leaves the previous cached list in place for later offline
                            // use.
                            if (assignVillageListResponse.getInfo() != null && assignVillageListResponse.getInfo().size() > 0) {
                                // commit writes synchronously, so the cache is stored before the
                                // adapter is built.
                                sp.edit().putString("NAGRIYA_VILLAGE_LIST", new Gson().toJson(assignVillageListResponse)).commit();
                                setVillageAdapter(assignVillageListResponse);
                            } else {
                                showToast("No Villages Assign");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                }

                @Override
                public void onFailure(Call<UrbanAssignVillageListResponse> call, Throwable t) {
                    dismissProgress();
                    showToast("Error! " + t.toString());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            dismissProgress();
            showToast("Server Error : " + e.getMessage());
        }
    }

    private void getDataFromSF() {
        Log.e("TAG", "getDataFromSF: "+sp.getString("NAGRIYA_VILLAGE_LIST", ""));
        // With nothing cached, the default "" makes Gson return null, so no adapter is set and the
        // screen stays empty.
        UrbanAssignVillageListResponse assignVillageListResponse = new Gson().fromJson(sp.getString("NAGRIYA_VILLAGE_LIST", ""), new TypeToken<UrbanAssignVillageListResponse>() {
        }.getType());
        if (assignVillageListResponse != null) {
            setVillageAdapter(assignVillageListResponse);
        }
    }

    private void setVillageAdapter(UrbanAssignVillageListResponse assignVillageListResponse) {
        // Finds the view and sets a fresh layout manager on every call, so it needs nothing from
        // onCreate besides version.
        homeRecyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        homeActivityLayoutManager = new LinearLayoutManager(this);
        homeRecyclerView.setLayoutManager(homeActivityLayoutManager);

        AssignVillageAdapter adapter = new AssignVillageAdapter(this, (ArrayList) assignVillageListResponse.getInfo(), version);
        homeRecyclerView.setAdapter(adapter);
    }
}
