/*
 * Sends a request to remove a device registration, on a background thread, and returns the
 * server's reply text to the activity. onPreExecute shows a blocking dialog. doInBackground posts
 * the mobile number, both device ids and the IsNewMobile flag as JSON. onPostExecute closes the
 * dialog and calls ResultDeviceDelete. Errors are logged and produce an empty reply.
 */
package brivotia.revenue.app.girdavari.background;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.util.Log;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicHeader;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

import brivotia.revenue.app.girdavari.interfaces.ResultDeviceDelete;
import brivotia.revenue.app.girdavari.utils.Utility;

/**
 * Asks the tehsil office to remove a registration: of the number on this device (IsNewMobile "No")
 * or of the number on another device (IsNewMobile "Yes"). The raw reply goes to the activity, which
 * must implement ResultDeviceDelete.
 */
public class DeviceDeleteAsync extends AsyncTask<String, String, String> {

    /**
     * Lives from onPreExecute to onPostExecute.
     */
    ProgressDialog pd;
    Activity mContext;
    ResultDeviceDelete mResult;

    public DeviceDeleteAsync(Activity context) {
        super();
        this.mContext = context;
        // The activity must implement ResultDeviceDelete, or this cast throws ClassCastException
        // when the task is constructed.
        mResult = (ResultDeviceDelete) context;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        pd = new ProgressDialog(mContext);
        pd.setMessage("कृपया प्रतीक्षा करें...");
        pd.setIndeterminate(false);
        // Stays up until onPostExecute, because the back key cannot dismiss it.
        pd.setCancelable(false);
        pd.show();
    }

    @Override
    protected String doInBackground(String... params) {
        HttpClient httpclient = new DefaultHttpClient();
        HttpPost httppost = new HttpPost(Utility.serverUrl("https://saara.mp.gov.in/Services_live/PatwariAppServiceLiveNew/PatwariAppService.svc/DeviceDeleteRequest"));
        String response = "";
        try {
            JSONObject jsonObj = new JSONObject();
            // Expects execute(mobile, imei1, imei2, isNewMobile). The fourth string is passed
            // through as given, for example "Yes" or "No"; no check is made on its value here.
            jsonObj.put("MobileNo", params[0]);
            jsonObj.put("IMEI1", params[1]);
            jsonObj.put("IMEI2", params[2]);
            jsonObj.put("IsNewMobile", params[3]);
            // UTF-8 body, relabelled as application/json on the next line instead of the default
            // text/plain.
            StringEntity se = new StringEntity(jsonObj.toString(), HTTP.UTF_8);
            se.setContentType(new BasicHeader(HTTP.CONTENT_TYPE, "application/json"));
            httppost.setEntity(se);
            HttpResponse httpresponse = httpclient.execute(httppost);
            if (httpresponse.getEntity() != null) {
                // The reply's own charset wins; UTF-8 is used only when it names none.
                response = EntityUtils.toString(httpresponse.getEntity(), HTTP.UTF_8);
            }
        } catch (Exception e) {
            // Any exception, including too few params, lands here and the method returns "".
            Log.e("DeviceDeleteAsync", "" + e.getMessage());
        }
        return response;
    }

    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);
        pd.dismiss();
        // Called after the dismiss, with the raw text, which may be "".
        mResult.resultDeviceDelete(result);
    }
}
