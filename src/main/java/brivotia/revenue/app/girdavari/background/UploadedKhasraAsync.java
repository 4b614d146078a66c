/*
 * Runs one POST request off the main thread that sends a bhucode, device info, admin info and
 * season info as JSON, then hands the raw response text to the fragment that started the task. The
 * constructor casts that fragment to ResultUploadKhasra. onPreExecute shows a progress dialog on
 * the UI thread. doInBackground passes the first four execute arguments to postData. onPostExecute
 * delivers the text only while the fragment is still attached. Network and parsing errors reach
 * the fragment as an empty or partial string, never as an exception.
 */
package brivotia.revenue.app.girdavari.background;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;

import brivotia.revenue.app.girdavari.interfaces.ResultUploadKhasra;
import brivotia.revenue.app.girdavari.utils.Utility;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicHeader;
import org.apache.http.util.ByteArrayBuffer;
import org.json.JSONException;
import org.json.JSONObject;

public class UploadedKhasraAsync extends AsyncTask<String, Void, String> {
    /**
     * Created in onPreExecute and dismissed in onPostExecute; both run on the UI thread, so the
     * worker thread never touches it.
     */
    ProgressDialog pd;
    Context mContext;
    Fragment mFragment;
    ResultUploadKhasra mResult;

    public UploadedKhasraAsync(AppCompatActivity mContext, Fragment mFragment) {
        this.mFragment = mFragment;
        this.mContext = mContext;
        // The cast happens here, so the fragment must implement ResultUploadKhasra; any other
        // fragment throws ClassCastException before execute is ever called.
        this.mResult = (ResultUploadKhasra) mFragment;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        pd = new ProgressDialog(mContext);
        pd.setMessage("कृपया प्रतीक्षा करें...");
        pd.setIndeterminate(false);
        // Not cancelable, so the user cannot dismiss it while the request is running.
        pd.setCancelable(false);
        pd.show();
    }

    @Override
    protected String doInBackground(String... strings) {
        // Needs at least four arguments in the order bhucode, device info, admin info, season
        // info; fewer throws ArrayIndexOutOfBoundsException on the worker thread.
        return postData(strings[0], strings[1], strings[2], strings[3]);
    }

    @Override
    protected void onPostExecute(String s) {
        super.onPostExecute(s);
        // Skipped when the fragment has been removed, so the callback never reaches a detached
        // fragment.
        if (mFragment.isAdded()) {
            mResult.resultUploadKhasra(s);
            pd.dismiss();
        }
    }

    public String postData(String bhucode, String udeviceinfo, String uadmininfo, String seasoninfo) {
        // Create a new HttpClient and Post Header
        String responseString = "";
        HttpClient httpclient = new DefaultHttpClient();
        HttpPost httppost = new HttpPost(Utility.serverUrl("https://api.example/Services_live/PatwariAppServiceLive/PatwariAppService.svc/getkhasrawisecropinfoofvill"));
        httppost.containsHeader("application/json");
        try {

            JSONObject jsonObject = new JSONObject();

            jsonObject.put("bhucode", bhucode);
            jsonObject.put("udeviceinfo", udeviceinfo);
            jsonObject.put("uadmininfo", uadmininfo);
            jsonObject.put("seasoninfo", seasoninfo);

            // The body is UTF-8 JSON with the four keys bhucode, udeviceinfo, uadmininfo and
            // seasoninfo, each holding the matching argument as a string.
            StringEntity stringEntity = new StringEntity(jsonObject.toString(), "UTF-8");
            stringEntity.setContentType(new BasicHeader("Content-Type", "application/json"));

            httppost.setEntity(stringEntity);
            HttpResponse response = httpclient.execute(httppost);

            if (response.getEntity() != null) {
                InputStream in = response.getEntity().getContent();
                BufferedInputStream bis = new BufferedInputStream(in);
                int current = 0;
                ByteArrayBuffer baf = new ByteArrayBuffer(1024);
                // Reads one byte at a time into a buffer that starts at 1024 bytes and grows as
                // needed, so responses of any length are kept whole.
                while ((current = bis.read()) != -1) {
                    baf.append((byte) current);
                }
                bis.close();
                // Decodes the collected bytes with the platform default charset.
                responseString = new String(baf.toByteArray());
                Log.e("Response", responseString + "");
            }

        } catch (ClientProtocolException e) {
            // Protocol, I/O and JSON errors are only printed; the method then returns
            // responseString as it stands, which is empty unless reading had already finished.
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        } finally {
            // Runs on every path and shuts down the connection manager of the client created for
            // this single request.
            httpclient.getConnectionManager().shutdown();
        }
        return responseString;
    }

}
