/*
 * Fetches the villages assigned to the registered user and shows them in a list, falling back to a
 * cached copy when the device is offline. onCreate loads the registration record from the local
 * database and the shared preferences, then calls uploadVerificationDataToServer, which either
 * reads the cache through getDataFromSF or posts the JSON built by createJsonRequest. A reply with
 * a non-empty info list is stored whole as JSON under the SWAMITVA_VILLAGE_LIST preference and
 * passed to setVillageAdapter. The offline path reads that same key back, so the two paths share
 * one cache format.
 */
package brivotia.revenue.app.swamitva.activity;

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
import brivotia.revenue.app.retrofit.RestClient;
import brivotia.revenue.app.swamitva.adapter.AssignVillageAdapter;
import brivotia.revenue.app.swamitva.model.AssignVillageListResponse;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DownloadAssignVillageList extends BaseActivity {
    private RecyclerView.LayoutManager homeActivityLayoutManager;
    RecyclerView homeRecyclerView;
    DatabaseHelper dbhelper;
    /**
     * Comes from the launching intent's version extra and is handed unchanged to each
     * AssignVillageAdapter; it is null if the caller leaves the extra out.
     */
    String version;
    SharedPreferences sp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_assign_villages_swamitva);
        dbhelper = DatabaseHelper.getInstance(this);
        version = getIntent().getStringExtra("version");
        RegistrationDto regDto = dbhelper.getRegistrationDetail();
        sp= Prefs.with(this).getSharedPreferences();
        // sp must be assigned before this call because the offline branch reads the cache
        // synchronously inside it.
        uploadVerificationDataToServer(regDto);
    }

    /**
     * Builds {"InputString": {"mobileno", "IMEI1", "UserName"}} with IMEI1 always empty; a failure
     * while filling it is only printed, so the caller can receive a partly filled object.
     */
    private JSONObject createJsonRequest( RegistrationDto registrationDto) {
        JSONObject parentObj = new JSONObject();
        JSONObject childObj = new JSONObject();
        try {

            childObj.put("mobileno", registrationDto.getUsermobile());
            childObj.put("IMEI1", "");
            childObj.put("UserName", registrationDto.getUserId());

            parentObj.put("InputString", childObj);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return parentObj;
    }
    private void uploadVerificationDataToServer(final RegistrationDto registrationDto) {
        // Offline, the cached list is drawn first and the warning toast still follows, so the user
        // sees old data plus the warning and no request is made.
        if (!Utility.isConnectingToInternet(this)) {
            getDataFromSF();
            showToast(getString(R.string.please_check_your_internet_connection));
            return;
        }

        // The call is asynchronous: the progress indicator stays up until onResponse or onFailure
        // dismisses it, and the catch below dismisses it only when building or enqueuing the
        // request throws.
        showProgress();
        try {
            new RestClient(getApplicationContext()).getWebService().GetSwamitvaAssignVillageList(Utility.convertJsonToRequestBody(createJsonRequest(registrationDto))).enqueue(new Callback<AssignVillageListResponse>() {
                @Override
                public void onResponse(Call<AssignVillageListResponse> call, Response<AssignVillageListResponse> response) {
                    dismissProgress();
                    // Retrofit gives a null body for unsuccessful replies; that case only
                    // dismisses progress, leaving the screen empty and the cache unchanged.
                    if(response.body()!=null){
                       try{
                           AssignVillageListResponse res = response.body();
                           // A null info list is treated like an empty one.
                           if(res.getInfo()!=null && res.getInfo().size()>0) {
                               // commit writes synchronously, so the cache is updated before the
                               // list is drawn; an empty or null list never overwrites an older
                               // cached copy.
                               sp.edit().putString("SWAMITVA_VILLAGE_LIST", new Gson().toJson(res)).commit();
                               setVillageAdapter(res);

                           } else {

                               showToast("No Villages Assign");
                            }
                       }catch (Exception e){
                           e.printStackTrace();
                       }
                    }
                }
                @Override
                public void onFailure(Call<AssignVillageListResponse> call, Throwable t) {
                    dismissProgress();
                    // Network and conversion errors land here, and the cached list is not used as
                    // a fallback on this path.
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
        Log.e("TAG", "getDataFromSF: "+sp.getString("SWAMITVA_VILLAGE_LIST","") );
        // With nothing cached the default is an empty string, for which Gson returns null, and the
        // check below then skips drawing.
        AssignVillageListResponse res = new Gson().fromJson(sp.getString("SWAMITVA_VILLAGE_LIST",""), new TypeToken<AssignVillageListResponse>() {}.getType());
        if(res != null){

            setVillageAdapter(res);
        }
    }



    /**
     * Finds the view and installs a fresh layout manager on every call, so a second call replaces
     * the earlier adapter; the info list is passed through a raw ArrayList cast.
     */
    private void setVillageAdapter(AssignVillageListResponse res) {
        homeRecyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        homeActivityLayoutManager = new LinearLayoutManager(this);
        homeRecyclerView.setLayoutManager(homeActivityLayoutManager);
        AssignVillageAdapter homeRecyclerViewAdapter = new AssignVillageAdapter(this, (ArrayList) res.getInfo(),version);
        homeRecyclerView.setAdapter(homeRecyclerViewAdapter);
    }




}
