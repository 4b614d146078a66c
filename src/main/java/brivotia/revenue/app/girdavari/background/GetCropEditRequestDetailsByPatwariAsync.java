/*
 * Fetches the crop edit request state for one khasra on a worker thread and gives the reply text
 * to a listener. Unlike the activity-cast tasks, the listener is passed in separately, so the
 * context only hosts the progress dialog. doInBackground posts three compound strings as JSON and
 * returns either the reply or "". onPostExecute dismisses the dialog and then calls the listener.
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

import brivotia.revenue.app.girdavari.interfaces.ResultGetCropEditRequestDetailsByPatwari;
import brivotia.revenue.app.girdavari.utils.Utility;

/**
 * Asks the state of the crop edit request of one khasra:
 * execute(mobile#imei1#imei2, distcode#bhucode#khasra, season). The raw reply ("" on failure) goes
 * to the listener.
 */
public class GetCropEditRequestDetailsByPatwariAsync extends AsyncTask<String, Void, String> {

    ProgressDialog pd;
    /**
     * Any Context may be passed, but ProgressDialog.show needs one that can show a window, such as
     * an activity.
     */
    Context mContext;
    ResultGetCropEditRequestDetailsByPatwari mResult;

    public GetCropEditRequestDetailsByPatwariAsync(Context context, ResultGetCropEditRequestDetailsByPatwari result) {
        mContext = context;
        // The listener is stored as given. A null listener is not checked here and would fail only
        // in onPostExecute.
        mResult = result;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        pd = new ProgressDialog(mContext);
        pd.setMessage("कृपया प्रतीक्षा करें...");
        // Blocks back-key dismissal while the request runs.
        pd.setCancelable(false);
        pd.show();
    }

    @Override
    protected String doInBackground(String... params) {
        try {
            HttpClient client = new DefaultHttpClient();
            HttpPost httpPost = new HttpPost(Utility.serverUrl("https://saara.mp.gov.in/Services_live/PatwariAppServiceLive/PatwariAppService.svc/GetCropEditRequestDetailsByPatwari"));
            JSONObject jsonObject = new JSONObject();
            // The three strings are sent whole; their '#'-joined parts are not split or checked
            // here. Fewer than three params throws, and the catch below returns "".
            jsonObject.put("udeviceinfo", params[0]);
            jsonObject.put("uadmininfo", params[1]);
            jsonObject.put("seasoninfo", params[2]);
            // Encoded as UTF-8 and labelled JSON on the next line, replacing the text/plain
            // default.
            StringEntity se = new StringEntity(jsonObject.toString(), HTTP.UTF_8);
            se.setContentType(new BasicHeader(HTTP.CONTENT_TYPE, "application/json"));
            httpPost.setEntity(se);
            HttpResponse response = client.execute(httpPost);
            // An empty HTTP body gives "" just as a failure does, so the listener cannot tell the
            // two apart.
            return response.getEntity() == null ? "" : EntityUtils.toString(response.getEntity(), HTTP.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);
        // Dismissed before the listener runs, so the listener can start another task that shows
        // its own dialog.
        pd.dismiss();
        mResult.resultGetCropEditRequestDetailsByPatwari(result);
    }
}
