/*
 * Downloads non-crop data for a village by posting the village code, the device, admin and season
 * info, and an irrigation flag to the GetOldNonCropData service, then passes the response text to
 * a ResultOldNonCropData. As in LandInfoAsync, a MyFirebaseMessagingService context suppresses the
 * dialog, and each dialog call checks that same condition. The client gets 15-second connection
 * and read timeouts. Progress is published every 50 bytes read and measured against the declared
 * content length.
 */
package brivotia.revenue.app.girdavari.background;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;

import brivotia.revenue.app.fcm.MyFirebaseMessagingService;
import brivotia.revenue.app.girdavari.interfaces.ResultOldNonCropData;
import brivotia.revenue.app.girdavari.utils.Utility;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicHeader;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.ByteArrayBuffer;
import org.json.JSONException;
import org.json.JSONObject;

public class OldNonCropDataAsync extends AsyncTask<String, String, String> implements DialogInterface.OnCancelListener {
    Context mContext;
    ResultOldNonCropData mResult;
    ProgressDialog pd;

    public OldNonCropDataAsync(Context context) {
        mContext = context;
        // The context must implement ResultOldNonCropData, or construction fails with a
        // ClassCastException.
        mResult = (ResultOldNonCropData) context;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        if (!(mContext instanceof MyFirebaseMessagingService)) {
            pd = new ProgressDialog(mContext);
            pd.setMessage("पुराने सर्वे का गैर कृषि का डेटा डाउनलोड हो रहा है...");
            pd.setIndeterminate(false);
            pd.setCancelable(false);
            pd.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            pd.show();
        }
    }


    @Override
    protected String doInBackground(String... strings) {
        // Expects five strings in this order: village code, device info, admin info, season info,
        // then the IsIrrigationAndWithoutAreaOnly flag, which is sent as a string.
        return postData(strings[0], strings[1], strings[2], strings[3],strings[4]);
    }

    public String postData(String villageCode, String udeviceinfo, String uadmininfo, String seasoninfo,String IsIrrigationAndWithoutAreaOnly) {
        String result = "";
        long total_length = 0;
        HttpClient client = new DefaultHttpClient();
        HttpParams httpParams = new BasicHttpParams();
        // The value is in milliseconds and serves as both the connection timeout and the socket
        // read timeout, so a read that gets no data for 15 seconds fails.
        int timeOut = 15000;
        HttpConnectionParams.setConnectionTimeout(httpParams, timeOut);
        HttpConnectionParams.setSoTimeout(httpParams, timeOut);
        // The request goes through this client, which is built with the timeout params.
        client = new DefaultHttpClient(httpParams);
        HttpPost httpPost = new HttpPost(Utility.serverUrl("https://saara.mp.gov.in/Services_live/PatwariAppServiceLive/PatwariAppService.svc/GetOldNonCropData"));
        try {

            JSONObject jsonObject = new JSONObject();
            jsonObject.put("villcode", villageCode);
            jsonObject.put("udeviceinfo", udeviceinfo);
            jsonObject.put("uadmininfo", uadmininfo);
            jsonObject.put("seasoninfo", seasoninfo);
            jsonObject.put("IsIrrigationAndWithoutAreaOnly", IsIrrigationAndWithoutAreaOnly);

            StringEntity se = new StringEntity(jsonObject.toString());
            se.setContentType(new BasicHeader(HTTP.CONTENT_TYPE, "application/json"));
            httpPost.setEntity(se);

            // Execute HTTP Post Request
            HttpResponse response = client.execute(httpPost);
            // getContentLength gives a negative value when the server declares no length, and that
            // value is published unchanged as the dialog maximum.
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
                        // A 1000-byte body yields updates at 50, 100 and so on up to 1000, and a
                        // final remainder under 50 bytes is not reported.
                        publishProgress("" + total_length, "" + incr);
                    }
                    ba.append((byte) current);
                }
                bufferedInputStream.close();
                // The stream is closed first, and the bytes are then decoded with the platform
                // default charset.
                result = new String(ba.toByteArray());
                Log.e("OTP detail Response", "" + result);
            }

        } catch (ClientProtocolException e) {
            // A timeout surfaces as an IOException subtype and is caught by the next block, which
            // leaves result as an empty string.
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        } finally {
            // The per-call client is shut down whether the request succeeded, timed out or threw.
            client.getConnectionManager().shutdown();
        }

        return result;
    }

    @Override
    protected void onProgressUpdate(String... progress) {
        super.onProgressUpdate(progress);
        if (!(mContext instanceof MyFirebaseMessagingService)) {
            pd.setMax(Integer.parseInt(progress[0]));
            pd.setProgress(Integer.parseInt(progress[1]));
        }
    }

    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);
        // Receives an empty string if the request failed, timed out or returned no entity.
        mResult.resultOldNonCropData(result);
        if (!(mContext instanceof MyFirebaseMessagingService)) {
            // The dialog is dismissed only after the callback returns, and only when it was
            // created in onPreExecute.
            pd.dismiss();
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {

    }
}
