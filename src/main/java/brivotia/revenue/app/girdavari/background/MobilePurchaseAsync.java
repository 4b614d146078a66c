/*
 * Submits a mobile purchase reimbursement claim on a worker thread and passes the server's reply
 * text to the starting activity. doInBackground hands the 19 positional strings to postData.
 * postData maps them onto fixed JSON keys, posts them, reads the reply byte by byte and decodes it
 * as UTF-8. It closes the reply stream and shuts down the client before returning. onPostExecute
 * calls MobilePurchaseResult first and then dismisses the progress dialog shown in onPreExecute.
 */
package brivotia.revenue.app.girdavari.background;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;

import brivotia.revenue.app.girdavari.interfaces.MobilePurchaseResult;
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

/**
 * Posts a mobile purchase reimbursement claim (form, device details and the Base64 bill photo) and hands the raw reply text to the launching activity.
 */
public class MobilePurchaseAsync extends AsyncTask<String, Void, String> {
    /**
     * Used only as the dialog's context.
     */
    Context mContext;
    MobilePurchaseResult mResult;
    ProgressDialog pd;

    public MobilePurchaseAsync(Activity context) {
        mContext = context;
        // Construction fails with ClassCastException unless the activity implements
        // MobilePurchaseResult.
        mResult = (MobilePurchaseResult) context;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        pd = new ProgressDialog(mContext);
        pd.setMessage("कृपया प्रतीक्षा करें...");
        pd.setIndeterminate(false);
        // Not cancelable, because the upload with the bill image can take a while and the user
        // must wait for the result.
        pd.setCancelable(false);
        pd.show();
    }

    @Override
    protected String doInBackground(String... params) {
        // params by position, as MobilePurchaseActivity passes them.
        return postData(params);
    }

    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);
        // postData returns "" rather than null, so the prefix does not alter the text. If the
        // handler throws, the dismiss below does not run.
        mResult.mobilePurchaseResult("" + result);
        pd.dismiss();
    }

    /**
     * Blocking network call; it is run from doInBackground and must not run on the main thread.
     * Returns "" when there is no entity or when a protocol, I/O or JSON error is caught.
     */
    public String postData(String... params) {
        String result = "";
        HttpClient client = new DefaultHttpClient();
        HttpPost httpPost = new HttpPost(Utility.serverUrl("https://saara.mp.gov.in/Services_live/PatwariAppServiceLive/PatwariAppService.svc/MobilePurchaseReimbursement"));
        try {
            JSONObject jsonObject = new JSONObject();
            // Indexes 0 to 18 must all be present. With 18 strings, reading params[18] throws
            // ArrayIndexOutOfBoundsException, which is not caught here. A null entry leaves its
            // key out of the body.
            jsonObject.put("UserType", params[0]);
            jsonObject.put("EmpCode", params[1]);
            jsonObject.put("EmpName", params[2]);
            jsonObject.put("EmpAadhar", params[3]);
            jsonObject.put("MobileNo", params[4]);
            jsonObject.put("IMEI1", params[5]);
            jsonObject.put("IMEI2", params[6]);
            jsonObject.put("EmailId", params[7]);
            jsonObject.put("MobileCost", params[8]);
            jsonObject.put("PurchaseDate", params[9]);
            jsonObject.put("BillNo", params[10]);
            jsonObject.put("SellerName", params[11]);
            jsonObject.put("Manufacturer", params[12]);
            jsonObject.put("Model", params[13]);
            jsonObject.put("OsVersion", params[14]);
            jsonObject.put("Screen", params[15]);
            jsonObject.put("Camera", params[16]);
            jsonObject.put("Ram", params[17]);
            // The image string is put into the JSON as is, so the body size grows with it.
            jsonObject.put("BillImage", params[18]);
            // UTF-8 encoding, relabelled from text/plain to application/json on the next line.
            StringEntity se = new StringEntity(jsonObject.toString(), "UTF-8");
            se.setContentType(new BasicHeader(HTTP.CONTENT_TYPE, "application/json"));
            httpPost.setEntity(se);

            HttpResponse httpResponse = client.execute(httpPost);
            if (httpResponse.getEntity() != null) {
                InputStream inputStream = httpResponse.getEntity().getContent();
                BufferedInputStream bufferedInputStream = new BufferedInputStream(inputStream);
                // The starting capacity is 1024 bytes and grows with each append.
                ByteArrayBuffer ba = new ByteArrayBuffer(1024);
                int current = 0;
                try {
                    while ((current = bufferedInputStream.read()) != -1) {
                        ba.append((byte) current);
                    }
                } finally {
                    // Closes the reply stream even if a read fails partway; the IOException still
                    // reaches the catch below.
                    bufferedInputStream.close();
                }
                // Decoding runs after the full read, so no multi-byte character is cut.
                result = new String(ba.toByteArray(), "UTF-8");
                // Logs the whole reply at error level.
                Log.e("Response", "" + result);
            }
        } catch (ClientProtocolException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        } finally {
            // Always runs, whatever happened above, and releases the client's connections after
            // result is set.
            client.getConnectionManager().shutdown();
        }
        return result;
    }
}
