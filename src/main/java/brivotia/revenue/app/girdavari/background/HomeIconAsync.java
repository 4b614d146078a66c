/*
 * Posts a mobile number and device IMEI as a JSON body to the geticon service on a worker thread
 * and hands the raw response text back to the activity that started it. The activity must
 * implement ResultHomeIcon because the constructor casts it to that interface. A modal,
 * non-cancellable progress dialog is shown in onPreExecute and dismissed in onPostExecute once the
 * callback has run. Execute it with two strings: the mobile number first, then the IMEI.
 */
package brivotia.revenue.app.girdavari.background;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;

import brivotia.revenue.app.girdavari.interfaces.ResultHomeIcon;
import brivotia.revenue.app.girdavari.utils.Utility;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicHeader;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.ByteArrayBuffer;
import org.json.JSONException;
import org.json.JSONObject;

public class HomeIconAsync extends AsyncTask<String, Void, String> {
    Context mContext;
    ResultHomeIcon mResult;
    ProgressDialog pd;

    public HomeIconAsync(Activity context) {
        mContext = context;
        // The cast throws ClassCastException at construction if the activity does not implement
        // ResultHomeIcon, so that failure shows up before any request is made.
        mResult = (ResultHomeIcon) context;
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
        // Only the first two parameters are read, and calling execute with fewer than two strings
        // throws ArrayIndexOutOfBoundsException on the worker thread.
        return postData(params[0],params[1]);
    }

    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);
        // The callback runs before the dialog is dismissed, and it gets an empty string when the
        // request fails because postData then returns its initial value.
        mResult.resultHomeIcon("" + result);
        pd.dismiss();
    }

    public String postData(String MobileNo, String IMEINo) {
        String result = "";
        HttpClient client = new DefaultHttpClient();
        HttpPost httpPost = new HttpPost(Utility.serverUrl("https://saara.mp.gov.in/Services_live/PatwariAppServiceLive/PatwariAppService.svc/geticon"));
        httpPost.containsHeader("application/json");
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("MobileNo", MobileNo);
            jsonObject.put("IMEINo", IMEINo);

            // No charset is given here, so the library default is used rather than UTF-8 as in
            // InsertCropEditAsync.
            StringEntity se = new StringEntity(jsonObject.toString());
            se.setContentType(new BasicHeader(HTTP.CONTENT_TYPE, "application/json"));
            httpPost.setEntity(se);

            // Execute HTTP Post Request
            HttpResponse httpResponse = client.execute(httpPost);

            if (httpResponse.getEntity() != null) {
                InputStream inputStream = httpResponse.getEntity().getContent();
                BufferedInputStream bufferedInputStream = new BufferedInputStream(inputStream);

                ByteArrayBuffer ba = new ByteArrayBuffer(1024);

                int current = 0;
                // Bytes are read one at a time into a buffer that starts at 1024 bytes and grows
                // as needed, until read returns -1 at end of stream.
                while ((current = bufferedInputStream.read()) != -1) {
                    ba.append((byte) current);
                }
                // The collected bytes are decoded with the platform default charset.
                result = new String(ba.toByteArray());
                Log.e("Response", "" + result);
            }
        } catch (ClientProtocolException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        } finally {
            // This runs on success and on failure, so the client built for this call always has
            // its connection manager shut down.
            client.getConnectionManager().shutdown();
        }
        return result;
    }
}
