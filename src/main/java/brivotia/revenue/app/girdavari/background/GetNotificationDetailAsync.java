/*
 * Loads one khasra's uploaded records on a worker thread and passes the reply to the context,
 * which must implement ResultNotificationDetail. The endpoint comes from the caller as params[0].
 * The body is {"BhuCode","KhasraNo"} when two more strings follow, and {} otherwise. A failure or
 * an empty body yields null, not "", so the callback must handle null.
 */
package brivotia.revenue.app.girdavari.background;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicHeader;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

import brivotia.revenue.app.girdavari.interfaces.ResultNotificationDetail;
import brivotia.revenue.app.girdavari.utils.Utility;

/**
 * Fetches the farmer-uploaded records of one khasra: execute(url, bhuCode, khasraNo), or
 * execute(url) when the url already names them. The raw reply (null on failure) goes to the
 * context's ResultNotificationDetail.
 */
public class GetNotificationDetailAsync extends AsyncTask<String, Void, String> {

    ProgressDialog pd;
    Context mContext;
    ResultNotificationDetail mResult;

    public GetNotificationDetailAsync(Context context) {
        mContext = context;
        // Throws ClassCastException at construction if the context does not implement
        // ResultNotificationDetail.
        mResult = (ResultNotificationDetail) context;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        pd = new ProgressDialog(mContext);
        pd.setMessage("कृपया प्रतीक्षा करें...");
        pd.setCancelable(false);
        pd.show();
    }

    @Override
    protected String doInBackground(String... params) {
        try {
            HttpClient client = new DefaultHttpClient();
            // params[0] is the full service address. An empty params array throws here and is
            // caught, giving null.
            HttpPost httpPost = new HttpPost(Utility.serverUrl(params[0]));
            JSONObject jsonObject = new JSONObject();
            // Exactly two params, for example execute(url, code), skip this branch, so the server
            // receives {}. Only three or more strings add the two keys.
            if (params.length > 2) {
                jsonObject.put("BhuCode", params[1]);
                jsonObject.put("KhasraNo", params[2]);
            }
            StringEntity se = new StringEntity(jsonObject.toString(), HTTP.UTF_8);
            se.setContentType(new BasicHeader(HTTP.CONTENT_TYPE, "application/json"));
            httpPost.setEntity(se);
            HttpResponse response = client.execute(httpPost);
            // Returns null both when the entity is missing and on any exception below.
            return response.getEntity() == null ? null : EntityUtils.toString(response.getEntity(), HTTP.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);
        pd.dismiss();
        // result may be null; it is passed on as is.
        mResult.resultNotificationDetail(result);
    }
}
