/*
 * Checks a crop OTP against the server. It posts LandOwnerID, MobileNo and OTP as JSON from a
 * worker thread and hands the reply text to the activity's resultVerifyOtp. A non-cancelable
 * progress dialog opened in onPreExecute blocks the screen until onPostExecute closes it. execute
 * needs three strings in the order owner ID, mobile number, OTP. A shorter call is caught by the
 * try and ends with an empty result passed on.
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

import brivotia.revenue.app.girdavari.interfaces.ResultVerifyOtp;
import brivotia.revenue.app.girdavari.utils.Utility;

/**
 * Checks the OTP a farmer received for the crop verification of his land record. The raw reply
 * goes to the activity, which must implement ResultVerifyOtp. The request's name (VerifyCropOTP)
 * is the team's own: the code lost it.
 */
public class VerifyOtpAsync extends AsyncTask<String, String, String> {

    ProgressDialog pd;
    Activity mContext;
    ResultVerifyOtp mResult;

    public VerifyOtpAsync(Activity context) {
        super();
        this.mContext = context;
        // A failing cast throws ClassCastException here, so the callback is known to exist before
        // the request runs.
        mResult = (ResultVerifyOtp) context;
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
        HttpPost httppost = new HttpPost(Utility.serverUrl("https://saara.mp.gov.in/Services_live/PatwariAppServiceLiveNew/PatwariAppService.svc/VerifyCropOTP"));
        // "" is the failure value: it is returned when an exception occurs or when the reply
        // carries no entity.
        String response = "";
        try {
            JSONObject jsonObj = new JSONObject();
            // land owner id, mobile number, OTP
            jsonObj.put("LandOwnerID", params[0]);
            jsonObj.put("MobileNo", params[1]);
            jsonObj.put("OTP", params[2]);
            StringEntity se = new StringEntity(jsonObj.toString(), HTTP.UTF_8);
            se.setContentType(new BasicHeader(HTTP.CONTENT_TYPE, "application/json"));
            httppost.setEntity(se);
            // The request is sent here on the worker thread; the reply body is decoded as UTF-8 to
            // match the UTF-8 JSON that was sent.
            HttpResponse httpresponse = httpclient.execute(httppost);
            if (httpresponse.getEntity() != null) {
                response = EntityUtils.toString(httpresponse.getEntity(), HTTP.UTF_8);
            }
        } catch (Exception e) {
            // Errors are only logged, so the activity cannot tell a network failure from an empty
            // server reply; both arrive as "".
            Log.e("VerifyOtpAsync", "" + e.getMessage());
        }
        return response;
    }

    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);
        // Dismiss runs on the UI thread before the callback, so the dialog is gone by the time the
        // activity reads the result.
        pd.dismiss();
        mResult.resultVerifyOtp(result);
    }
}
