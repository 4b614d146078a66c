/*
 * Posts one JSON object to a fixed report handler on a background thread and passes the text reply
 * to the activity that started the task. The constructor keeps that activity twice: once as
 * context and once, cast to ResultGetPatta, as the receiver. doInBackground runs postData off the
 * main thread, and onPostExecute hands its string to resultGetPatta on the main thread. The reply
 * is an empty string when the request hits an I/O or protocol error or when the response has no
 * body.
 */
package brivotia.revenue.app.pendingworks.background;

import android.app.Activity;
import android.os.AsyncTask;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;

import brivotia.revenue.app.girdavari.utils.Utility;
import brivotia.revenue.app.pendingworks.interfaces.ResultGetPatta;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicHeader;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.ByteArrayBuffer;
import org.json.JSONObject;

/**
 * Posts the patwari's validation of one patta application (the "PatwariPattaPrativedan" JSON) and
 * hands the reply to the activity's ResultGetPatta; the caller shows and dismisses the progress.
 */
public class ValidateUploadPattaAsync extends AsyncTask<String, Void, String> {
    Activity mContext;
    ResultGetPatta mResult;
    JSONObject mData;

    /**
     * The activity must implement ResultGetPatta, otherwise this cast throws ClassCastException
     * before the task starts.
     */
    public ValidateUploadPattaAsync(Activity _Ctx, JSONObject data) {
        this.mContext = _Ctx;
        this.mResult = (ResultGetPatta) _Ctx;
        this.mData = data;
    }

    @Override
    protected String doInBackground(String... params) {
        return postData();
    }

    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);
        // Runs on the main thread, so the receiver may update views; an empty string here means
        // the post failed or came back without a body.
        mResult.resultGetPatta(result);
    }

    public String postData() {
        BasicHttpParams httpParameters = new BasicHttpParams();
        // Both limits are 30000 ms (30 s): one for opening the connection, one for waiting between
        // reads of the reply.
        HttpConnectionParams.setConnectionTimeout(httpParameters, 30000);
        HttpConnectionParams.setSoTimeout(httpParameters, 30000);
        HttpClient client = new DefaultHttpClient(httpParameters);
        // The fixed address is passed through Utility.serverUrl, and whatever that returns is the
        // target of the post.
        HttpPost httppost = new HttpPost(Utility.serverUrl("http://203.0.113.10/rcms/PatwariPattaPrativedan.ashx"));
        try {
            StringEntity se = new StringEntity(mData.toString(), "UTF-8");
            se.setContentType(new BasicHeader(HTTP.CONTENT_TYPE, "application/json"));
            httppost.setEntity(se);
            HttpResponse response = client.execute(httppost);
            if (response.getEntity() != null) {
                InputStream in = response.getEntity().getContent();
                BufferedInputStream bis = new BufferedInputStream(in);
                ByteArrayBuffer baf = new ByteArrayBuffer(1024);
                int current = 0;
                try {
                    // Reads one byte at a time into a buffer that starts at 1024 bytes and grows
                    // as needed; the body is decoded as UTF-8 only after the stream ends, so
                    // multi-byte characters are never cut apart.
                    while ((current = bis.read()) != -1) {
                        baf.append((byte) current);
                    }
                } finally {
                    bis.close();
                }
                String result = new String(baf.toByteArray(), "UTF-8");
                Log.e("Validate patta Response", "" + result);
                return result;
            }
        } catch (ClientProtocolException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Runs on success and on failure alike and releases the client's connections; a return
            // inside the try still delivers its value.
            client.getConnectionManager().shutdown();
        }
        // Reached after a caught exception or when the reply has no entity.
        return "";
    }
}
