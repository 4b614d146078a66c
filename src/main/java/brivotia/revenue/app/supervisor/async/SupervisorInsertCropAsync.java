/*
 * Uploads a list of crop records in the background, one POST per record, in list order, while a
 * horizontal progress dialog shows how far it has got. Each record's five text fields go into a
 * JSON body. The server's reply is collected as a string, or "" when the request fails, and all
 * replies are handed to the launching activity through ResultInsertCrop in input order. The
 * activity passed in must implement that interface.
 */
package brivotia.revenue.app.supervisor.async;

import brivotia.revenue.app.girdavari.utils.Utility;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import brivotia.revenue.app.dashboard.dto.UploadDataDto;
import brivotia.revenue.app.girdavari.interfaces.ResultInsertCrop;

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

/**
 * Generic types: one list of records in, progress as (total, index) pairs, and a list of reply
 * strings out.
 */
public class SupervisorInsertCropAsync extends AsyncTask<ArrayList<UploadDataDto>, Integer, ArrayList<String>> {
    Context mContext;
    ResultInsertCrop mResult;

    public SupervisorInsertCropAsync(Activity context){
        mContext = context;
        // The cast requires the passed activity to implement ResultInsertCrop; if it does not, the
        // constructor throws ClassCastException.
        mResult = (ResultInsertCrop) context;
    }

    ProgressDialog pd;
    /**
     * Working fields that each loop pass overwrites with the current record's values.
     */
    String udeviceinfo = "", uadmininfo = "", seasoninfo = "", giradmindata = "", girtrandata = "",imagepath;

    @Override
    protected ArrayList<String> doInBackground(ArrayList<UploadDataDto>... params) {
        ArrayList<String> response = new ArrayList<String>();
        ArrayList<UploadDataDto> arrData = params[0];

        // Records are posted strictly one after another. A failed record still adds "" to its
        // slot, so replies stay aligned with input positions.
        for(int index = 0; index<arrData.size(); index++){
            girtrandata = arrData.get(index).getGirtrandata();
            giradmindata = arrData.get(index).getGiradmindata();
            seasoninfo = arrData.get(index).getSeasoninfo();
            uadmininfo = arrData.get(index).getUadmininfo();
            udeviceinfo = arrData.get(index).getUdeviceinfo();
            imagepath = arrData.get(index).getImagepath();

            String str = postData(girtrandata, giradmindata, seasoninfo, uadmininfo, udeviceinfo);
            response.add(str);
            // The index is 0-based; for example, three records publish 0, 1 and 2 against a max of
            // 3.
            publishProgress(arrData.size(), index);
        }
        return response;
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        super.onProgressUpdate(values);
        // The max is set on every update because onPreExecute starts it at 0, before the record
        // count is known.
        pd.setMax(values[0]);
        pd.setProgress(values[1]);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        pd =  new ProgressDialog(mContext);
        pd.setMessage("फसल की जानकारी अपलोड हो रही है...");
        pd.setIndeterminate(false);
        pd.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        // Not cancelable, so the user cannot dismiss the dialog while the upload runs.
        pd.setCancelable(false);
        pd.setMax(0);
        pd.show();
    }

    @Override
    protected void onPostExecute(ArrayList response) {
        super.onPostExecute(response);
        // The callback runs on the main thread before the dialog is dismissed.
        mResult.resultInsertCrop(response);
        pd.dismiss();
    }

    /**
     * Returns the raw reply body, or "" after a protocol, network or JSON error, since each of
     * those is only printed.
     */
    public String postData(String girtrandata,String giradmindata,String seasoninfo,String uadmininfo,String udeviceinfo) {
        // Each call builds its own client and shuts it down in the finally block, so no connection
        // is reused between records.
        HttpClient httpclient = new DefaultHttpClient();
        HttpPost httppost = new HttpPost(Utility.serverUrl("https://revenue-api.example/Services_live/PatwariAppServiceLive/PatwariAppService.svc/Supervisor_InsertCropData"));
        httppost.containsHeader("application/json");
        String response = "";
        try {

            JSONObject jsonobj= new JSONObject();
            jsonobj.put("udeviceinfo", udeviceinfo);
            jsonobj.put("uadmininfo", uadmininfo);
            jsonobj.put("seasoninfo",seasoninfo);
            jsonobj.put("giradmindata",giradmindata);
            jsonobj.put("girtrandata",girtrandata);

            // Encoded as UTF-8 so that non-ASCII field text is sent intact.
            StringEntity entity = new StringEntity(jsonobj.toString(), "UTF-8");
            entity.setContentType(new BasicHeader("Content-Type", "application/json"));
            httppost.setEntity(entity);

            // Execute HTTP Post Request
            HttpResponse responseBody = httpclient.execute(httppost);
            if (responseBody.getEntity() != null) {
                InputStream in = responseBody.getEntity().getContent();
                BufferedInputStream bis = new BufferedInputStream(in);
                ByteArrayBuffer baf = new ByteArrayBuffer(1024);
                int current = 0;
                try {
                    // Reads one byte at a time into a buffer that starts at 1024 bytes and grows
                    // as needed.
                    while ((current = bis.read()) != -1) {
                        baf.append((byte) current);
                    }
                } finally {
                    bis.close();
                }
                // The bytes are decoded with the platform default charset.
                response = new String(baf.toByteArray());
                Log.e("Response", response+"");
            }

        } catch (ClientProtocolException e) {e.printStackTrace();} catch (IOException e) {e.printStackTrace();
        } catch (JSONException e) { e.printStackTrace();
        } finally {
            httpclient.getConnectionManager().shutdown();
        }
        return response;
    }


}
