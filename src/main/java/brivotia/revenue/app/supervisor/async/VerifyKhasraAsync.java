/*
 * Sends a supervisor's verdict on one khasra survey, together with location and an image string,
 * as a single JSON POST run in the background. doInBackground maps its fifteen string arguments,
 * in a fixed order, onto postData's parameters. The season argument carries both season and year,
 * joined by '#'. The reply text, or "" on failure, goes to the launching activity's ResultVillages
 * callback. No progress dialog is shown.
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

import brivotia.revenue.app.girdavari.interfaces.ResultVillages;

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

public class VerifyKhasraAsync extends AsyncTask<String, Void, String> {
    Context mContext;
    ResultVillages mResult;
    public VerifyKhasraAsync(Activity context){
        mContext = context;
        // The activity passed in must implement ResultVillages; if it does not, the cast throws
        // ClassCastException.
        mResult = (ResultVillages) context;
    }

    ProgressDialog pd;

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected String doInBackground(String... result) {
        // Needs at least 15 arguments in postData's parameter order. Fewer make this line throw
        // ArrayIndexOutOfBoundsException on the worker thread.
        String response = postData(result[0], result[1], result[2], result[3], result[4], result[5], result[6], result[7], result[8], result[9], result[10], result[11], result[12], result[13], result[14]);
        return response;
    }

    @Override
    protected void onPostExecute(String response) {
        super.onPostExecute(response);
        // When the request failed, the callback receives "".
        mResult.resultVillages(response+"");
    }

    public String postData(String MobileNumber, String IMEI1, String IMEI2, String season, String SurveyedByUserID, String DistCode, String TehCode, String RICircleCode, String HalkaNumber, String Bhucode, String KharsaID, String accept, String Latitude, String Longitude, String Base64Image) {
        HttpClient httpclient = new DefaultHttpClient();
        HttpPost httppost = new HttpPost(Utility.serverUrl("https://revenue-api.example/Services_live/PatwariAppServiceLive/PatwariAppService.svc/MarkSupervisorSurveyResult"));
        httppost.containsHeader("application/json");
        String response = "";
        try {
            // Expects "season#year"; for example "A#B" sends Season "A" and Year "B". Without a
            // '#', arr[1] throws ArrayIndexOutOfBoundsException, which escapes this method.
            String arr[] = season.split("#");
            String season1 = arr[0];
            String year = arr[1];

            JSONObject jsonobj= new JSONObject();
            jsonobj.put("MobileNumber", MobileNumber);
            jsonobj.put("IMEI1", IMEI1);
            jsonobj.put("IMEI2",IMEI2);
            // This key, DivisionCode and SubDivisionCode are always sent as empty strings.
            jsonobj.put("SurveyCompletedID","");
			jsonobj.put("Season",season1);
            jsonobj.put("Year",year);
            jsonobj.put("SurveyedByUserID",SurveyedByUserID);
            jsonobj.put("DivisionCode","");
            jsonobj.put("DistCode", DistCode);
            jsonobj.put("SubDivisionCode", "");
            jsonobj.put("TehCode",TehCode);
            jsonobj.put("RICircleCode",RICircleCode);
            jsonobj.put("HalkaNumber",HalkaNumber);
            jsonobj.put("Bhucode",Bhucode);
            jsonobj.put("KharsaID",KharsaID);
            // parseBoolean gives true only for "true" in any letter case; any other text, null
            // included, sends false.
            jsonobj.put("IsAgreeWithPatwariGirdavariData",Boolean.parseBoolean(accept));
            jsonobj.put("Latitude",Latitude);
            jsonobj.put("Longitude",Longitude);
            jsonobj.put("Base64Image",Base64Image);

            StringEntity entity = new StringEntity(jsonobj.toString());
            entity.setContentType(new BasicHeader("Content-Type", "application/json"));
            httppost.setEntity(entity);

            // Execute HTTP Post Request
            HttpResponse responseBody = httpclient.execute(httppost);

            // A reply without an entity leaves response as "".
            if (responseBody.getEntity() != null) {
                InputStream in = responseBody.getEntity().getContent();
                BufferedInputStream bis = new BufferedInputStream(in);
                ByteArrayBuffer baf = new ByteArrayBuffer(1024);
                int current = 0;
                try {
                    while ((current = bis.read()) != -1) {
                        baf.append((byte) current);
                    }
                } finally {
                    bis.close();
                }
                response = new String(baf.toByteArray());
                Log.e("Response", response+"");
            }

        } catch (ClientProtocolException e) {e.printStackTrace();} catch (IOException e) {e.printStackTrace();
        } catch (JSONException e) { e.printStackTrace();
        } finally {
            // Runs on every path, closing this call's connections whether or not the request
            // succeeded.
            httpclient.getConnectionManager().shutdown();
        }
        return response;
    }
}
