/*
 * Posts a mobile number change request to the server on a worker thread, between a non-cancelable
 * progress dialog and a callback into the starting activity. onPreExecute shows the dialog.
 * doInBackground maps four positional strings onto JSON keys and reads the reply as text.
 * onPostExecute dismisses the dialog and hands that text to ResultChangeMobileNumber. A failed
 * request is logged and the empty string is delivered instead.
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

import brivotia.revenue.app.girdavari.interfaces.ResultChangeMobileNumber;
import brivotia.revenue.app.girdavari.utils.Utility;

/**
 * Changes the registered mobile number of a user to a verified new one: sends the old number and
 * district of the registration, the new number and the season. The raw reply goes to the activity,
 * which must implement ResultChangeMobileNumber.
 */
public class ChangeMobileNumberAsync extends AsyncTask<String, String, String> {

    /**
     * Shown on the UI thread before the request and closed when it finishes.
     */
    ProgressDialog pd;
    Activity mContext;
    ResultChangeMobileNumber mResult;

    public ChangeMobileNumberAsync(Activity context) {
        super();
        this.mContext = context;
        // The cast is checked now, so passing an activity without ResultChangeMobileNumber throws
        // ClassCastException from the constructor.
        mResult = (ResultChangeMobileNumber) context;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        pd = new ProgressDialog(mContext);
        pd.setMessage("कृपया प्रतीक्षा करें...");
        pd.setIndeterminate(false);
        // Cannot be cancelled, so the user waits for the reply.
        pd.setCancelable(false);
        pd.show();
    }

    @Override
    protected String doInBackground(String... params) {
        HttpClient httpclient = new DefaultHttpClient();
        HttpPost httppost = new HttpPost(Utility.serverUrl("https://saara.mp.gov.in/Services_live/PatwariAppServiceLiveNew/PatwariAppService.svc/ChangeMobileNumber"));
        String response = "";
        try {
            JSONObject jsonObj = new JSONObject();
            // Order matters: execute(oldMobile, districtCode, newMobile, season). Swapping the
            // first and third strings would send the numbers under the wrong keys. A missing
            // string throws inside the try and yields an empty reply.
            jsonObj.put("OldMobileNo", params[0]);
            jsonObj.put("DistrictCode", params[1]);
            jsonObj.put("NewMobileNo", params[2]);
            jsonObj.put("seasoninfo", params[3]);
            // The body is encoded as UTF-8, and the header set next marks it as JSON instead of
            // the default text/plain.
            StringEntity se = new StringEntity(jsonObj.toString(), HTTP.UTF_8);
            se.setContentType(new BasicHeader(HTTP.CONTENT_TYPE, "application/json"));
            httppost.setEntity(se);
            HttpResponse httpresponse = httpclient.execute(httppost);
            if (httpresponse.getEntity() != null) {
                // UTF-8 is only the fallback for a reply with no declared charset.
                response = EntityUtils.toString(httpresponse.getEntity(), HTTP.UTF_8);
            }
        } catch (Exception e) {
            // Any exception, including a bad params array, ends here, and the method returns "".
            Log.e("ChangeMobileNumberAsync", "" + e.getMessage());
        }
        return response;
    }

    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);
        // The dialog closes first, then the activity gets the raw text to parse.
        pd.dismiss();
        mResult.resultChangeMobileNumber(result);
    }
}
