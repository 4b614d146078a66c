/*
 * Uploads a list of queued crop edit requests one by one, posting each UploadDataDto as a JSON
 * body to the InsertCropEditRequestData service, and returns one response string per item in list
 * order. Results go to a ResultInsertCropEditRequestData, which is taken from the context or from
 * a BackgroundUploadWorkerPeriodic depending on the constructor used. When showProgress is true, a
 * horizontal dialog is created in onPreExecute, updated after each item and dismissed in
 * onPostExecute. When it is false, pd stays null and every dialog call is skipped.
 */
package brivotia.revenue.app.girdavari.background;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import brivotia.revenue.app.dashboard.background.BackgroundUploadWorkerPeriodic;
import brivotia.revenue.app.dashboard.dto.UploadDataDto;
import brivotia.revenue.app.girdavari.interfaces.ResultInsertCropEditRequestData;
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

public class InsertCropEditAsync extends AsyncTask<ArrayList<UploadDataDto>, Integer, ArrayList<String>> {

    ProgressDialog pd;
    Context mContext;
    ResultInsertCropEditRequestData mResult;
    boolean showProgress;
    /**
     * Each item's values are copied into these fields inside the loop, so after doInBackground
     * ends they hold the last item's data.
     */
    String udeviceinfo = "";
    String uadmininfo = "";
    String seasoninfo = "";
    String giradmindata = "";
    String girtrandata = "";
    String editrequest = "";
    String imagepath;
    /**
     * The context itself must implement ResultInsertCropEditRequestData, or the cast throws at
     * construction.
     */
    public InsertCropEditAsync(Context context, boolean showProgress) {
        mContext = context;
        mResult = (ResultInsertCropEditRequestData) context;
        this.showProgress = showProgress;
    }
    /**
     * With this constructor the results go to the periodic upload worker, and the context is used
     * only to build the dialog.
     */
    public InsertCropEditAsync(Context context, boolean showProgress,BackgroundUploadWorkerPeriodic backgroundUploadWorkerPeriodic) {
        mContext = context;
        mResult = (ResultInsertCropEditRequestData) backgroundUploadWorkerPeriodic;
        this.showProgress = showProgress;
    }
    @Override
    protected ArrayList<String> doInBackground(ArrayList<UploadDataDto>... arrayListArrayList) {
        // A failure caught inside postData adds an empty string instead of stopping the loop, so
        // each input item still has an entry at the same position.
        ArrayList<String> response = new ArrayList<>();
        // Only the first list argument is used, and any further lists passed to execute are
        // ignored.
        ArrayList<UploadDataDto> list = arrayListArrayList[0];
        for (int i = 0; i < list.size() ; i++) {
            girtrandata = list.get(i).getGirtrandata();
            giradmindata = list.get(i).getGiradmindata();
            seasoninfo = list.get(i).getSeasoninfo();
            uadmininfo = list.get(i).getUadmininfo();
            udeviceinfo = list.get(i).getUdeviceinfo();
            imagepath = list.get(i).getImagepath();
            editrequest = list.get(i).getRequestInfo();
            response.add(postData(girtrandata,giradmindata,seasoninfo,uadmininfo,udeviceinfo,editrequest));
            // Publishes the list size and the zero-based index of the item just sent, so three
            // items give updates of 0, 1 and 2 out of 3.
            publishProgress(list.size(),i);
        }
        return response;
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        super.onProgressUpdate(values);
        // pd exists only when showProgress was true in onPreExecute, and this check keeps the code
        // from touching a null dialog.
        if(showProgress) {
            pd.setMax(values[0]);
            pd.setProgress(values[1]);
        }
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        if(showProgress) {
            pd = new ProgressDialog(mContext);
            pd.setMessage("फसल की जानकारी अपलोड हो रही है...");
            pd.setIndeterminate(false);
            pd.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            pd.setCancelable(false);
            // The maximum starts at 0, and the first progress update sets it to the list size.
            pd.setMax(0);
            pd.show();
        }
    }

    @Override
    protected void onPostExecute(ArrayList result) {
        super.onPostExecute(result);
        // The raw ArrayList is cast back to ArrayList<String>, and the callback runs before the
        // dialog is dismissed.
        mResult.resultInsertCropEditRequestData((ArrayList<String>) result);
        if(showProgress) {
            pd.dismiss();
        }
    }

    public String postData(String girtrandata, String giradmindata, String seasoninfo, String uadmininfo, String udeviceinfo, String editrequest) {
        String result = "";

        HttpClient client = new DefaultHttpClient();
        HttpPost httpPost = new HttpPost(Utility.serverUrl("https://saara.mp.gov.in/Services_live/PatwariAppServiceLive/PatwariAppService.svc/InsertCropEditRequestData"));
        httpPost.containsHeader("application/json");
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("giradmindata",giradmindata);
            jsonObject.put("girtrandata",girtrandata);
            // The edit request is sent under the key RequestInfo, which matches the DTO getter
            // name rather than the local variable name.
            jsonObject.put("RequestInfo",editrequest);
            jsonObject.put("udeviceinfo",udeviceinfo);
            jsonObject.put("uadmininfo",uadmininfo);
            jsonObject.put("seasoninfo",seasoninfo);

            // The body is encoded as UTF-8 explicitly, so non-ASCII text in the fields is sent as
            // UTF-8 bytes.
            StringEntity se = new StringEntity(jsonObject.toString(), HTTP.UTF_8);
            se.setContentType(new BasicHeader(HTTP.CONTENT_TYPE, "application/json"));
            httpPost.setEntity(se);

            // Execute HTTP Post Request
            HttpResponse response = client.execute(httpPost);

            if (response.getEntity() != null) {

                InputStream inputStream = response.getEntity().getContent();
                BufferedInputStream bufferedInputStream = new BufferedInputStream(inputStream);

                ByteArrayBuffer ba = new ByteArrayBuffer(1024);

                int current = 0;
                while ((current = bufferedInputStream.read()) != -1) {
                    ba.append((byte) current);
                }
                // The stream is closed before decoding, and the response is decoded with the
                // platform default charset.
                bufferedInputStream.close();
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
            // A new client is created and shut down for every item, so no connection is reused
            // across the loop.
            client.getConnectionManager().shutdown();
        }

        return result;
    }
}
