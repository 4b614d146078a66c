/*
 * Fetches one text response from a fixed web service on a background thread and hands it to the
 * fragment that started the task, while a progress dialog blocks the screen. AsyncTask sets the
 * order: onPreExecute shows the dialog on the UI thread, doInBackground runs postData off it, and
 * onPostExecute passes the body to the fragment's ResultGetPatta callback and then dismisses the
 * dialog. The dialog is the state these steps share, and postData turns every failure into an
 * empty string, so the callback always receives a non-null value.
 */
package brivotia.revenue.app.pendingworks.background;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import androidx.fragment.app.Fragment;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;

import brivotia.revenue.app.pendingworks.interfaces.ResultGetPatta;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.util.ByteArrayBuffer;

public class GetPattaAsync extends AsyncTask<String,Void,String> {
    private final HttpClient Client = new DefaultHttpClient();
    private String Content;
    private String Error = null;
    ProgressDialog pd;
    HttpResponse response;
    String data ="";
    int sizeData = 0;
    String page = "";
    Context mContext;
    Fragment mFragment;
    ResultGetPatta mResult;

    public GetPattaAsync(Context _Ctx, Fragment mFragment)
    {
        this.mContext=_Ctx;
        this.mFragment=mFragment;
        // The fragment must implement ResultGetPatta; if it does not, this cast throws
        // ClassCastException here, before the task can be executed.
        this.mResult=(ResultGetPatta)mFragment;
    }

    @Override
    protected void onPreExecute()
    {
        super.onPreExecute();

        pd= new ProgressDialog(mContext);
        pd.setMessage("Please wait...");
        pd.setIndeterminate(false);
        // Not cancelable, so the user cannot dismiss it with back; only onPostExecute removes it,
        // which can take up to the two 30-second timeouts plus read time.
        pd.setCancelable(false);
        pd.show();
    }
    @Override
    protected String doInBackground(String... params)
    {
        // The execute arguments are ignored; the POST always goes to the same endpoint with no
        // body.
        String response =  postData();
        return response;
    }
    @Override
    protected void onPostExecute(String result)
    {
        super.onPostExecute(result);

        // A result of "" means no entity, a protocol error or an I/O error; the callback runs
        // before the dialog closes.
        mResult.resultGetPatta(result);
            pd.dismiss();

    }

    public String postData(){
        DefaultHttpClient httpClient = new DefaultHttpClient();
        BasicHttpParams httpParameters = new BasicHttpParams();
        // 30000 ms gives 30 seconds to open the connection; the socket timeout below gives another
        // 30 seconds for each wait on incoming data.
        int timeoutConnection = 30000;                                    //Set timeout for connection
        HttpConnectionParams.setConnectionTimeout(httpParameters, timeoutConnection);
        int timeoutSocket = 30000;                                    //Set timeout for Socket
        HttpConnectionParams.setSoTimeout(httpParameters, timeoutSocket);
        HttpClient client = new DefaultHttpClient(httpParameters);
        HttpPost httppost = new HttpPost("http://203.0.113.10/rcms/Patta_Get_Handler.ashx"); // Web service URL
        try {
            HttpResponse response = client.execute(httppost);
            // With no entity the method skips to the final return "".
            if (response.getEntity() != null) {
                InputStream in = response.getEntity().getContent(); //Get the data in the entity
                BufferedInputStream bis = new BufferedInputStream(in);
                ByteArrayBuffer baf = new ByteArrayBuffer(1024);
                int current = 0;
                try {
                    // Reads one byte per call; the buffer starts at 1024 bytes and grows for
                    // larger bodies.
                    while ((current = bis.read()) != -1) {
                        baf.append((byte) current);
                    }
                } finally {
                    bis.close();
                }
              // Decodes with the platform default charset.
              String  Result=new String(baf.toByteArray());
                Log.e("Master detail Response",""+Result);

                return Result;
            }
        } catch (ClientProtocolException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Runs on both the success return and the error paths, closing the client's
            // connections; each call builds its own client, so other requests are not affected.
            client.getConnectionManager().shutdown();
        }
        return "";
    }

}
