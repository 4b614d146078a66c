/*
 * Downloads the current khasra records of a village by posting the village code and the device,
 * admin and season info to the GetKhasra service, then passes the whole response text to a
 * ResultLandInfo. The context is both the callback target and the switch for the UI. When it is a
 * MyFirebaseMessagingService no dialog is created, and each later dialog call is guarded by the
 * same instanceof test. While the body is read, progress is published every 50 bytes and shown as
 * a horizontal bar whose maximum is the response's content length.
 */
package brivotia.revenue.app.girdavari.background;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;

import brivotia.revenue.app.fcm.MyFirebaseMessagingService;
import brivotia.revenue.app.girdavari.interfaces.ResultLandInfo;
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

public class LandInfoAsync extends AsyncTask<String,String ,String>{
    Context mContext;
    FormLoaderListener stateListener;
    ResultLandInfo mResult;
    ProgressDialog pd;

    public LandInfoAsync(Context context) {
        mContext = context;
        // The context must implement ResultLandInfo, and that includes the case where it is the
        // messaging service.
        mResult = (ResultLandInfo) context;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        if (!(mContext instanceof MyFirebaseMessagingService)) {
            pd = new ProgressDialog(mContext);
            pd.setMessage("कृपया प्रतीक्षा करें| गांव के खसरों का अपडेटेड डाटा डाउनलोड हो रहा है");
            pd.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            pd.setCancelable(false);
            pd.show();
        }
    }
    @Override
    protected String doInBackground(String... strings) {
                // Expects four strings in this order: village code, device info, admin info,
                // season info, matching postData's parameters.
                return postData(strings[0],strings[1],strings[2],strings[3]);
    }

    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);
        // Gets an empty string when the request fails or the response has no entity.
        mResult.resultLandInfo("" + result);
        if (!(mContext instanceof MyFirebaseMessagingService)) {
            pd.dismiss();
        }
    }

    public String postData(String villcode, String udeviceinfo, String uadmininfo, String seasoninfo) {
        String result = "";

        long total_length = 0;
        HttpClient client = new DefaultHttpClient();
        HttpPost httpPost = new HttpPost(Utility.serverUrl("https://saara.mp.gov.in/Services_live/PatwariAppServiceLive/PatwariAppService.svc/GetKhasra"));
        httpPost.containsHeader("application/json");
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("villcode",villcode);
            jsonObject.put("udeviceinfo",udeviceinfo);
            jsonObject.put("uadmininfo",uadmininfo);
            jsonObject.put("seasoninfo",seasoninfo);

            StringEntity se = new StringEntity(jsonObject.toString());
            se.setContentType(new BasicHeader(HTTP.CONTENT_TYPE, "application/json"));
            httpPost.setEntity(se);

            // Execute HTTP Post Request
            HttpResponse response = client.execute(httpPost);
            // getContentLength returns a negative value when the server declares no length, and
            // that value reaches the dialog unchanged.
            total_length = response.getEntity() != null ? response.getEntity().getContentLength() : 0;

            if (response.getEntity() != null) {

                InputStream inputStream = response.getEntity().getContent();
                BufferedInputStream bufferedInputStream = new BufferedInputStream(inputStream);

                ByteArrayBuffer ba = new ByteArrayBuffer(1024);
                int incr = 0;
                int current = 0;
                while ((current = bufferedInputStream.read()) != -1) {
                    incr++;
                    // Report progress every 50 bytes
                    if (incr % 50 == 0) {
                        // The values travel as strings because the task's progress type is String,
                        // so a 1000-byte body produces updates at 50, 100 and so on up to 1000.
                        publishProgress("" +total_length, ""+incr);
                    }
                    ba.append((byte) current);
                }
                // The bytes are decoded with the platform default charset.
                result = new String(ba.toByteArray());
                Log.e("Response", "" + result);
            }
        } catch (ClientProtocolException e) {
            if (!(mContext instanceof MyFirebaseMessagingService)) {
                pd.dismiss();
            }
            e.printStackTrace();
        } catch (IOException e) {
            if (!(mContext instanceof MyFirebaseMessagingService)) {
                pd.dismiss();
            }
            e.printStackTrace();
        } catch (JSONException e) {
            if (!(mContext instanceof MyFirebaseMessagingService)) {
                pd.dismiss();
            }
            e.printStackTrace();
        } finally {
            // The per-call client is shut down whether the request succeeded or threw.
            client.getConnectionManager().shutdown();
        }

        return result;
    }
    @Override
    protected synchronized void onProgressUpdate(String... progress) {
        super.onProgressUpdate(progress);
        Log.i("makemachine", "onProgressUpdate(): " + progress[0]);
        if (!(mContext instanceof MyFirebaseMessagingService)) {
            pd.setMax(Integer.parseInt(progress[0]));
            pd.setProgress(Integer.parseInt(progress[1]));
        }
    }
}
