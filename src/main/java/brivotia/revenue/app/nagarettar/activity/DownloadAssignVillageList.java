/*
 * Shows the villages assigned to the registered user in a list. onCreate reads the stored
 * registration record and the "version" extra, then requests the list from the server. A non-empty
 * reply is cached as JSON in shared preferences under NAGARETTAR_VILLAGE_LIST and bound to the
 * RecyclerView. Without a connection, the cached copy is shown instead.
 */
package brivotia.revenue.app.nagarettar.activity;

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
import brivotia.revenue.app.nagarettar.adapter.AssignVillageAdapter;
import brivotia.revenue.app.nagarettar.model.RuralAssignVillageListResponse;
import brivotia.revenue.app.retrofit.RestClient;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DownloadAssignVillageList extends BaseActivity {

    RecyclerView homeRecyclerView;
    private RecyclerView.LayoutManager homeActivityLayoutManager;
    SharedPreferences sp;
    DatabaseHelper dbhelper;
    /**
     * Taken from the launching intent's "version" extra and passed unchanged to each
     * AssignVillageAdapter. It is null if the extra is absent.
     */
    String version;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_assign_villages_nagarettar);

        dbhelper = DatabaseHelper.getInstance(DownloadAssignVillageList.this);
        version = getIntent().getStringExtra("version");
        RegistrationDto registrationDt = dbhelper.getRegistrationDetail();
        // sp must be set before the upload call, because both the offline path and the success
        // callback read it.
        sp = Prefs.with(DownloadAssignVillageList.this).getSharedPreferences();
        uploadVerificationDataToServer(registrationDt);
    }

    /**
     * Produces {"InputString": {"mobileno", "IMEI1", "UserName"}} with IMEI1 fixed to "R". If a
     * put throws, the trace is printed and the wrapper is returned partly filled or empty.
     */
    private JSONObject createJsonRequest(RegistrationDto registrationDt) {
        JSONObject mainObject = new JSONObject();
        JSONObject dataObjext = new JSONObject();
        try {
            mainObject.put("mobileno", registrationDt.getUsermobile());
            mainObject.put("IMEI1", "R");
            mainObject.put("UserName", registrationDt.getUserId());
            dataObjext.put("InputString", mainObject);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return dataObjext;
    }

    private void uploadVerificationDataToServer(RegistrationDto dto) {
        // When offline no request is made: the cached list is shown if one exists, then the toast.
        if (!Utility.isConnectingToInternet(DownloadAssignVillageList.this)) {
            getDataFromSF();
            showToast(getString(R.string.please_check_your_internet_connection));
            return;
        }
        showProgress();
        try {
            Call<RuralAssignVillageListResponse> objCall = new RestClient(getApplicationContext())
                    .getWebService().GetRuralAssignVillageList(
                            Utility.convertJsonToRequestBody(
                                    createJsonRequest(dto)));
            objCall.enqueue(new Callback<RuralAssignVillageListResponse>() {
                @Override
                public void onResponse(Call<RuralAssignVillageListResponse> call, Response<RuralAssignVillageListResponse> response) {
                    dismissProgress();
                    // A null body, as with an error status, only hides the progress. No toast
                    // appears and the list on screen stays as it was.
                    if (response.body() != null) {
                        try {
                            RuralAssignVillageListResponse resp = response.body();
                            // A null info list throws here and ends in the catch below as a
                            // "Server Error" toast.
                            if (resp.getInfo().size() > 0) {
                                // commit writes synchronously, and only a non-empty list replaces
                                // the cache, so an empty reply keeps the last good copy for
                                // offline use.
                                sp.edit().putString("NAGARETTAR_VILLAGE_LIST",new Gson().toJson(resp)).commit();
                                setVillageAdapter(resp);
                            } else {
                                showToast("No Villages Assign");
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                            showToast("Server Error : " + e.getMessage());
                        }
                    }
                }

                @Override
                public void onFailure(Call<RuralAssignVillageListResponse> call, Throwable t) {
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


    /**
     * Reads the cached JSON. When nothing is cached the default "" makes Gson return null, so no
     * adapter is set.
     */
    private void getDataFromSF() {
        Log.e("TAG", "getDataFromSF: "+sp.getString("NAGARETTAR_VILLAGE_LIST","") );
        Gson gson = new Gson();
        RuralAssignVillageListResponse obj = gson.fromJson(sp.getString("NAGARETTAR_VILLAGE_LIST",""), new TypeToken<RuralAssignVillageListResponse>() {
        }.getType());
        if (obj != null) {
            setVillageAdapter(obj);
        }
    }

    /**
     * Each call looks up the list view again and installs a new layout manager and adapter. The
     * raw ArrayList cast fails at runtime if getInfo returns another List type.
     */
    private void setVillageAdapter(RuralAssignVillageListResponse response) {
        homeRecyclerView = findViewById(R.id.recycler_view);
        homeActivityLayoutManager = new LinearLayoutManager(DownloadAssignVillageList.this);
        homeRecyclerView.setLayoutManager(homeActivityLayoutManager);

        AssignVillageAdapter adapter = new AssignVillageAdapter(DownloadAssignVillageList.this, (ArrayList) response.getInfo(),version);
        homeRecyclerView.setAdapter(adapter);
    }

}
