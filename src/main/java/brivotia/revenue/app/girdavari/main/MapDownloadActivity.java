/*
 * Lists villages with downloadable map records, preferring a fresh server copy and falling back to
 * the local database. With a network, downloadMapRecord posts the registered user's id, shows the
 * returned attributes and stores them via insertMapRecord. Without a network, or when the call
 * fails, the stored records from getMapRecord are shown instead. showProgress and dismissProgress
 * are inherited from BaseActivity and bracket the request.
 */
package brivotia.revenue.app.girdavari.main;

import android.os.Bundle;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import brivotia.revenue.app.R;
import brivotia.revenue.app.girdavari.adapter.DownloadMapVillageAdapter;
import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.girdavari.dto.MapDataResponse;
import brivotia.revenue.app.girdavari.dto.RegistrationDto;
import brivotia.revenue.app.girdavari.ror_entry.dto.AttributesItem;
import brivotia.revenue.app.girdavari.utils.Utility;
import brivotia.revenue.app.helper.BaseActivity;
import brivotia.revenue.app.retrofit.RestClient;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MapDownloadActivity extends BaseActivity {

    RecyclerView recyclerView;
    ArrayList<AttributesItem> mList;
    DatabaseHelper dbHelper;
    DownloadMapVillageAdapter adapter;
    JSONObject jsonObject;
    public MapDownloadActivity(){
        mList = new ArrayList<>();
    }
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map_download);


        dbHelper = DatabaseHelper.getInstance(this);

        recyclerView = findViewById(R.id.recyclerView);
        if (isNetworkAvailable()) {

            downloadMapRecord();


        } else {
            // The cached list is only bound when non-empty, so with no stored records the screen
            // stays blank and shows no message.
            mList = dbHelper.getMapRecord();
            if (mList.size()!=0) {
                adapter = new DownloadMapVillageAdapter(this, mList);
                recyclerView.setAdapter(adapter);
            }
        }


    }
    private void downloadMapRecord(){

        try {
            jsonObject = new JSONObject();
            RegistrationDto toDto = dbHelper.getRegistrationDetail();
            // Concatenating with an empty string turns the id into text, so the server receives a
            // string even for a numeric id.
            jsonObject.put("UserName", "" + toDto.getUserId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        showProgress();
        RestClient restClient = new RestClient(getApplicationContext());
        Call<MapDataResponse> call = restClient.getWebService().getMapRecord(
                Utility.convertJsonToRequestBody(jsonObject));
        // Retrofit runs these callbacks on the Android main thread, which is why they can touch
        // the RecyclerView and show toasts directly.
        call.enqueue(new Callback<MapDataResponse>() {
            @Override
            public void onResponse(Call<MapDataResponse> call, Response<MapDataResponse> response) {

                // A null body, as with a non-2xx response, only hides the progress; no message is
                // shown and nothing is cached.
                if (response.body() != null) {
                    MapDataResponse mapDataResponse = response.body();

                    if (mapDataResponse.getResponseMessage() != null &&
                            mapDataResponse.getResponseMessage().equalsIgnoreCase("Success")) {

                        adapter = new DownloadMapVillageAdapter(MapDownloadActivity.this,
                                mapDataResponse.getAttributes());

                        recyclerView.setAdapter(adapter);
                        // The downloaded attributes are cached after being shown, so later offline
                        // or failed loads can display them.
                        dbHelper.insertMapRecord(mapDataResponse.getAttributes());
                        dismissProgress();
                    } else {
                        // Appending an empty string turns a null server message into the text
                        // null.
                        Toast.makeText(getApplicationContext(), mapDataResponse.getResponseMessage() + "", Toast.LENGTH_LONG).show();
                        dismissProgress();
                    }
                } else {
                    dismissProgress();
                }
            }

            @Override
            public void onFailure(Call<MapDataResponse> call, Throwable t) {
                dismissProgress();
                Toast.makeText(getApplicationContext(), getString(R.string.error_occured), Toast.LENGTH_LONG).show();
                // On failure the same cached fallback as the offline path is used, after the error
                // toast.
                mList = dbHelper.getMapRecord();
                if (mList.size()!=0) {
                    adapter = new DownloadMapVillageAdapter(MapDownloadActivity.this, mList);
                    recyclerView.setAdapter(adapter);
                }
            }
        });
    }
}
