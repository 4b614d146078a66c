/*
 * Posts a bhucode together with device, admin and season info to the SyncLandRecordData service
 * and passes the raw response text to the activity through ResultNicWebGis. The activity given to
 * the constructor must implement that interface. A modal, non-cancellable progress dialog is shown
 * before the request starts and dismissed after the callback returns.
 */
package brivotia.revenue.app.girdavari.background;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;

import brivotia.revenue.app.girdavari.interfaces.ResultNicWebGis;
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

public class NicWebGisAsync extends AsyncTask<String, String, String> implements DialogInterface.OnCancelListener {
    Activity mContext;
    ResultNicWebGis mResult;
    ProgressDialog pd;

    public NicWebGisAsync(Activity context) {
        mContext = context;
        // The cast throws at construction if the activity does not implement ResultNicWebGis.
        mResult = (ResultNicWebGis) context;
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
    protected String doInBackground(String... strings) {
        // Expects four strings in this order: bhucode, device info, admin info, season info.
        return postData(strings[0],strings[1],strings[2],strings[3]);
    }

    public String postData(String bhucode, String udeviceinfo,String uadmininfo,String seasoninfo) {
        String result = "";
        HttpClient client = new DefaultHttpClient();
        HttpPost httpPost = new HttpPost(Utility.serverUrl("https://saara.mp.gov.in/Services_live/PatwariAppServiceLive/PatwariAppService.svc/SyncLandRecordData"));
        try {

            JSONObject jsonObject = new JSONObject();
            jsonObject.put("bhucode", bhucode);
            jsonObject.put("udeviceinfo", udeviceinfo);
            jsonObject.put("uadmininfo",uadmininfo);
            jsonObject.put("seasoninfo",seasoninfo);

            // No charset argument is passed, so the library's default encoding is used for the
            // JSON body.
            StringEntity se = new StringEntity(jsonObject.toString());
            se.setContentType(new BasicHeader(HTTP.CONTENT_TYPE, "application/json"));
            httpPost.setEntity(se);

            // Execute HTTP Post Request
            HttpResponse response = client.execute(httpPost);

            // Without an entity the result stays empty, and the callback receives an empty string.
            if (response.getEntity() != null) {
                InputStream inputStream = response.getEntity().getContent();
                BufferedInputStream bufferedInputStream = new BufferedInputStream(inputStream);

                ByteArrayBuffer ba = new ByteArrayBuffer(1024);

                int current = 0;
                // Reads byte by byte into a buffer that grows from 1024 bytes until end of stream,
                // with no progress reporting.
                while ((current = bufferedInputStream.read()) != -1) {
                    ba.append((byte) current);
                }
                bufferedInputStream.close();
                // The bytes are decoded with the platform default charset.
                result = new String(ba.toByteArray());
                Log.e("OTP detail Response", "" + result);
            }
        } catch (ClientProtocolException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        } finally {
            // The client made for this call is shut down on every path out of the try block.
            client.getConnectionManager().shutdown();
        }

        return result;
    }

    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);
        // postData never returns null because result starts as an empty string, so this callback
        // gets an empty string on failure even though it adds no string prefix.
        mResult.resultResultNicWebGis(result);
        // The dialog is dismissed only after the callback returns.
        pd.dismiss();
    }

    @Override
    public void onCancel(DialogInterface dialog) {

    }
}
