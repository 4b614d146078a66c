/*
 * Posts MobileNo, UserName, IMEI and seasoninfo as one JSON object to the SendOTPAndVerifyMobile
 * service from a worker thread. The reply text goes to the activity's
 * resultSendOTPAndVerifyMobile. A dialog that cannot be cancelled covers the screen from
 * onPreExecute until onPostExecute, and both run on the UI thread. execute takes those four
 * strings in that order. With fewer than four, the put throws inside the try, so the callback
 * still runs and receives an empty string.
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

import brivotia.revenue.app.girdavari.interfaces.ResultSendOTPAndVerifyMobile;
import brivotia.revenue.app.girdavari.utils.Utility;

/**
 * Sends an OTP to a mobile number to verify it (new or changed number). The raw reply goes to the activity,
 * which must implement ResultSendOTPAndVerifyMobile.
 */
public class SendOTPAndVerifyMobileAsync extends AsyncTask<String, String, String> {

    ProgressDialog pd;
    Activity mContext;
    ResultSendOTPAndVerifyMobile mResult;

    public SendOTPAndVerifyMobileAsync(Activity context) {
        super();
        this.mContext = context;
        // The activity is both the dialog's context and the callback target; an activity without
        // ResultSendOTPAndVerifyMobile fails here with ClassCastException.
        mResult = (ResultSendOTPAndVerifyMobile) context;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        pd = new ProgressDialog(mContext);
        pd.setMessage("कृपया प्रतीक्षा करें...");
        pd.setIndeterminate(false);
        pd.setCancelable(false);
        pd.show();
    }

    @Override
    protected String doInBackground(String... params) {
        HttpClient httpclient = new DefaultHttpClient();
        HttpPost httppost = new HttpPost(Utility.serverUrl("https://saara.mp.gov.in/Services_live/PatwariAppServiceLiveNew/PatwariAppService.svc/SendOTPAndVerifyMobile"));
        // This stays "" when the call throws or the reply has no entity, and that is the value the
        // callback then receives.
        String response = "";
        try {
            JSONObject jsonObj = new JSONObject();
            jsonObj.put("MobileNo", params[0]);
            jsonObj.put("UserName", params[1]);
            jsonObj.put("IMEI", params[2]);
            jsonObj.put("seasoninfo", params[3]);
            StringEntity se = new StringEntity(jsonObj.toString(), HTTP.UTF_8);
            se.setContentType(new BasicHeader(HTTP.CONTENT_TYPE, "application/json"));
            httppost.setEntity(se);
            // This call blocks until the server answers, which is why it runs in doInBackground;
            // on the main thread Android raises NetworkOnMainThreadException.
            HttpResponse httpresponse = httpclient.execute(httppost);
            if (httpresponse.getEntity() != null) {
                response = EntityUtils.toString(httpresponse.getEntity(), HTTP.UTF_8);
            }
        } catch (Exception e) {
            Log.e("SendOTPAndVerifyMobileAsync", "" + e.getMessage());
        }
        return response;
    }

    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);
        // The dialog closes first, so anything the activity shows in its callback is not hidden
        // behind it.
        pd.dismiss();
        mResult.resultSendOTPAndVerifyMobile(result);
    }
}
