package brivotia.revenue.app.supervisor.async;

import android.app.Activity;
import android.os.AsyncTask;

import com.google.gson.Gson;

import java.util.List;

import brivotia.revenue.app.girdavari.interfaces.ResultVillages;
import brivotia.revenue.app.girdavari.utils.Utility;
import brivotia.revenue.app.retrofit.RestClient;
import brivotia.revenue.app.supervisor.model.AssignedKhasraResponseItem;

import org.json.JSONObject;

import retrofit2.Response;

/**
 * Fetches the villages (and khasras) assigned to a user from SurveyStatusModel and hands the
 * reply, a JSON array of LstBhucodeAndKhasraList entries, to the activity's resultVillages; null
 * when the request fails. Arguments: mobile, IMEI, bhucode, user id. The activity must implement
 * ResultVillages.
 */
public class AssignedVillagesAsync extends AsyncTask<String, Void, String> {
    private final Activity mContext;
    private final ResultVillages mResult;

    public AssignedVillagesAsync(Activity context) {
        mContext = context;
        mResult = (ResultVillages) context;
    }

    @Override
    protected String doInBackground(String... args) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("Mobileno", args[0]);
            jsonObject.put("IMEINumber", args[1]);
            jsonObject.put("Bhucode", args[2]);
            jsonObject.put("UserID", args[3]);
            Response<List<AssignedKhasraResponseItem>> response = new RestClient(mContext.getApplicationContext())
                    .getWebService().surveyStatusModel(Utility.convertJsonToRequestBody(jsonObject)).execute();
            return response.body() == null ? null : new Gson().toJson(response.body());
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    protected void onPostExecute(String result) {
        mResult.resultVillages(result);
    }
}
