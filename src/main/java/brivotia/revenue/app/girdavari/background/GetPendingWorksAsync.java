/*
 * Requests the user's pending survey work on a worker thread and returns the reply text to the
 * activity. onPreExecute shows a non-cancelable dialog. doInBackground calls postData, which posts
 * UserDetail, DistrictCode and Season as JSON, reads the whole reply and decodes it as UTF-8.
 * onPostExecute gives the text to ResultPendingWorks before dismissing the dialog. postData always
 * shuts down its client's connection manager before returning.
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

import brivotia.revenue.app.girdavari.interfaces.ResultPendingWorks;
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

/**
 * Posts the user ("mobile#userId"), district and season to the pending works service on a worker thread and hands the raw reply text to the launching activity.
 */
public class GetPendingWorksAsync extends AsyncTask<String, Void, String> {
    /**
     * The activity given to the constructor, used as the dialog's context.
     */
    Context mContext;
    ResultPendingWorks mResult;
    ProgressDialog pd;

    public GetPendingWorksAsync(Activity context) {
        mContext = context;
        // The activity must implement ResultPendingWorks; otherwise construction throws
        // ClassCastException.
        mResult = (ResultPendingWorks) context;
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
        // params: "mobile#userId", district code, season.
        return postData(params);
    }

    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);
        // postData never returns null, so the prefix leaves the text as it is. The handler runs
        // before the dismiss, so an exception there leaves the dialog showing.
        mResult.resultPendingWorks("" + result);
        pd.dismiss();
    }

    /**
     * Public but blocking, so callers must keep it off the main thread. The result stays "" when
     * there is no entity or when a protocol, I/O or JSON error is caught.
     */
    public String postData(String... params) {
        String result = "";
        HttpClient client = new DefaultHttpClient();
        HttpPost httpPost = new HttpPost(Utility.serverUrl("https://saara.mp.gov.in/Services_live/PatwariAppServiceLive/PatwariAppService.svc/GetPendingWorks"));
        try {
            JSONObject jsonObject = new JSONObject();
            // Expects execute("mobile#userId", districtCode, season). A missing entry throws
            // ArrayIndexOutOfBoundsException, which these catches do not take.
            jsonObject.put("UserDetail", params[0]);
            jsonObject.put("DistrictCode", params[1]);
            jsonObject.put("Season", params[2]);
            StringEntity se = new StringEntity(jsonObject.toString(), "UTF-8");
            se.setContentType(new BasicHeader(HTTP.CONTENT_TYPE, "application/json"));
            httpPost.setEntity(se);

            HttpResponse httpResponse = client.execute(httpPost);
            if (httpResponse.getEntity() != null) {
                InputStream inputStream = httpResponse.getEntity().getContent();
                BufferedInputStream bufferedInputStream = new BufferedInputStream(inputStream);
                // 1024 is the initial capacity; appending grows it as needed.
                ByteArrayBuffer ba = new ByteArrayBuffer(1024);
                int current = 0;
                // The whole body is gathered first, so UTF-8 decoding sees complete multi-byte
                // sequences.
                while ((current = bufferedInputStream.read()) != -1) {
                    ba.append((byte) current);
                }
                result = new String(ba.toByteArray(), "UTF-8");
                // The entire reply is written to the log at error level.
                Log.e("Response", "" + result);
            }
        } catch (ClientProtocolException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        } finally {
            // Runs on success and on every caught or uncaught exception, closing this client's
            // connections. A reply already read into result is not affected.
            client.getConnectionManager().shutdown();
        }
        return result;
    }
}
