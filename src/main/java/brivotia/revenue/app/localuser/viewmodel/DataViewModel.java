/*
 * Fetches help material for the registered user's type and exposes it as LiveData. The first
 * getData call creates the LiveData and starts loadData, and later calls return the same object
 * without a new request. loadData's Retrofit callbacks write into that LiveData, so getData must
 * have created it first.
 */
package brivotia.revenue.app.localuser.viewmodel;

import android.content.Context;
import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.List;

import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.girdavari.utils.Utility;
import brivotia.revenue.app.localuser.dto.HelpnSupportAttributeTypeItem;
import brivotia.revenue.app.localuser.dto.LyHelpResponse;
import brivotia.revenue.app.retrofit.RestClient;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DataViewModel extends ViewModel {
    private MutableLiveData<LyHelpResponse> data;
    List<HelpnSupportAttributeTypeItem> listVideo;

    public LiveData<LyHelpResponse> getData(Context ctx) {
        if (data == null) {
            data = new MutableLiveData<>();
            loadData(ctx);
        }
        return data;
    }

    public void loadData(Context ctx) {
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject();
            // Through the concatenation, a null user type is sent as the text "null". If the
            // lookup throws, the trace is printed and the request goes out without UserType.
            jsonObject.put("UserType", "" + DatabaseHelper.getInstance(ctx).getRegistrationDetail().getUsertype());
        } catch (Exception e) {
            e.printStackTrace();
        }

        Call<LyHelpResponse> call = new RestClient(ctx).getWebService().getHelpMaterial(Utility.convertJsonToRequestBody(jsonObject));

        // On an HTTP error or a network failure, data keeps its value (null at first) but is set
        // again, so observers still get an update.
        call.enqueue(new Callback<LyHelpResponse>() {
            @Override
            public void onResponse(Call<LyHelpResponse> call, Response<LyHelpResponse> response) {
                if (response.isSuccessful()) {
                    // On Android, enqueue callbacks run on the main thread, where setValue may be
                    // called.
                    data.setValue(response.body());
                } else {
                    Log.e("DataViewModel", "API call failed");
                    data.setValue(data.getValue());
                }
            }

            @Override
            public void onFailure(Call<LyHelpResponse> call, Throwable t) {
                Log.e("DataViewModel", "API call failed", t);
                data.setValue(data.getValue());
            }
        });
    }
}
