/*
 * Uploads a batch of crop records in the background, sending one JSON POST per record and passing
 * the list of response bodies back to the launching activity. onPreExecute shows a non-cancelable
 * horizontal progress dialog. doInBackground sends each item through postData and publishes
 * progress, which onProgressUpdate applies to the bar. onPostExecute hands the results to the
 * activity's ResultInsertCrop callback and then dismisses the dialog. The string fields are shared
 * scratch space that holds the values of the item currently being sent.
 */
package brivotia.revenue.app.io.async;

import brivotia.revenue.app.girdavari.utils.Utility;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.google.firebase.crashlytics.buildtools.reloc.org.apache.http.HttpEntity;
import com.google.firebase.crashlytics.buildtools.reloc.org.apache.http.HttpResponse;
import com.google.firebase.crashlytics.buildtools.reloc.org.apache.http.client.ClientProtocolException;
import com.google.firebase.crashlytics.buildtools.reloc.org.apache.http.client.HttpClient;
import com.google.firebase.crashlytics.buildtools.reloc.org.apache.http.client.methods.HttpPost;
import com.google.firebase.crashlytics.buildtools.reloc.org.apache.http.entity.StringEntity;
import com.google.firebase.crashlytics.buildtools.reloc.org.apache.http.impl.client.DefaultHttpClient;
import com.google.firebase.crashlytics.buildtools.reloc.org.apache.http.message.BasicHeader;
import com.google.firebase.crashlytics.buildtools.reloc.org.apache.http.util.ByteArrayBuffer;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import brivotia.revenue.app.dashboard.dto.UploadDataDto;
import brivotia.revenue.app.girdavari.interfaces.ResultInsertCrop;

import org.json.JSONException;
import org.json.JSONObject;

public class IOSupervisorInsertCropAsync extends AsyncTask<ArrayList<UploadDataDto>, Integer, ArrayList<String>> {

    Context mContext;
    ResultInsertCrop mResult;
    ProgressDialog pd;
    /**
     * doInBackground overwrites these on every iteration, so after the loop they hold the values
     * of the last item.
     */
    String udeviceinfo = "", uadmininfo = "", seasoninfo = "", giradmindata = "", girtrandata = "", imagepath;

    /**
     * The activity must implement ResultInsertCrop; if it does not, the cast throws
     * ClassCastException when the task is constructed.
     */
    public IOSupervisorInsertCropAsync(Activity activity) {
        mContext = activity;
        mResult = (ResultInsertCrop) activity;
    }

    @Override
    protected ArrayList<String> doInBackground(ArrayList<UploadDataDto>... uploadDataDto) {
        ArrayList<String> strList = new ArrayList<>();
        // Only the first list passed to execute is read, and any further arguments are ignored.
        ArrayList<UploadDataDto> list = uploadDataDto[0];
        for (int i = 0; i < list.size(); i++) {
            girtrandata = list.get(i).getGirtrandata();
            giradmindata = list.get(i).getGiradmindata();
            seasoninfo = list.get(i).getSeasoninfo();
            uadmininfo = list.get(i).getUadmininfo();
            udeviceinfo = list.get(i).getUdeviceinfo();
            imagepath = list.get(i).getImagepath();
            // One response is added per item in input order, so result index i matches input index
            // i; when postData hits an exception or gets no entity, it adds an empty string in
            // that slot.
            strList.add(postData(girtrandata, giradmindata, seasoninfo, uadmininfo, udeviceinfo));
            // Progress is published as (total, zero-based index of the item just sent); with 3
            // items the updates are (3,0), (3,1) and (3,2).
            publishProgress(list.size(), i);
        }
        return strList;
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        super.onProgressUpdate(values);
        // Setting the maximum on every update keeps the bar scaled to the batch size even though
        // onPreExecute started it at 0.
        pd.setMax(values[0]);
        pd.setProgress(values[1]);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        pd = new ProgressDialog(mContext);
        pd.setMessage("फसल की जानकारी अपलोड हो रही है...");
        pd.setIndeterminate(false);
        pd.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        pd.setCancelable(false);
        pd.setMax(0);
        pd.show();
    }

    @Override
    protected void onPostExecute(ArrayList result) {
        super.onPostExecute(result);
        // The callback receives the results while the dialog is still showing; the dialog is
        // dismissed only after the callback returns.
        mResult.resultInsertCrop(result);
        pd.dismiss();
    }


    /**
     * Each call builds the five fields into a JSON object, posts it as UTF-8 application/json, and
     * reads the response body one byte at a time into a growing buffer. It returns that body as a
     * string, or "" when there is no entity or when a protocol, IO or JSON exception is caught. A
     * new client is created for each call.
     */
    public String postData(String girtrandata_array, String giradmindata_array, String seasoninfo, String uadmininfo, String udeviceinfo) {
        // Create a new HttpClient and Post Header
        HttpClient httpClient = new DefaultHttpClient();
        HttpPost httppost = new HttpPost(Utility.serverUrl("https://crop-survey.example/Services_live/PatwariAppServiceLive/PatwariAppService.svc/Supervisor_InsertCropData"));
        httppost.containsHeader("application/json");
        String responseString = "";
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("udeviceinfo", udeviceinfo);
            jsonObject.put("uadmininfo", uadmininfo);
            jsonObject.put("seasoninfo", seasoninfo);
            jsonObject.put("giradmindata", giradmindata_array);
            jsonObject.put("girtrandata", girtrandata_array);

            // The charset argument encodes the JSON text as UTF-8, so non-ASCII values such as
            // Hindi text survive the transfer.
            StringEntity se = new StringEntity(jsonObject.toString(), "UTF-8");
            se.setContentType(new BasicHeader("Content-Type", "application/json"));
            httppost.setEntity(se);

            HttpResponse response = httpClient.execute(httppost);
            HttpEntity entity = response.getEntity();

            if (entity != null) {
                InputStream instream = entity.getContent();
                BufferedInputStream bis = new BufferedInputStream(instream);
                ByteArrayBuffer baf = new ByteArrayBuffer(1024);
                int current = 0;
                try {
                    while ((current = bis.read()) != -1) {
                        baf.append((byte) current);
                    }
                } finally {
                    bis.close();
                }

                /* Convert the Bytes read to a String. */
                responseString = new String(baf.toByteArray());
                // Every response body is written to the log at error level.
                Log.e("Response", "" + responseString);
            }

        } catch (ClientProtocolException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        } finally {
            // The finally block shuts down this call's client whether the request succeeded or
            // threw.
            httpClient.getConnectionManager().shutdown();
        }



        return responseString;
    }

}
