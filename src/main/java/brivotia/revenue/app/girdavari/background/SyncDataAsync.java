/*
 * Posts the user's mobile number, two IMEI values, a token id, device info, admin info and season
 * as one JSON body to the SycData service, then hands the raw reply to the activity's ResultSync
 * callback. The AsyncTask phases run in order: onPreExecute shows a blocking wait dialog,
 * doInBackground calls postData off the main thread, and onPostExecute delivers the result and
 * closes the dialog.
 */
package brivotia.revenue.app.girdavari.background;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;

import brivotia.revenue.app.girdavari.interfaces.ResultSync;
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

public class SyncDataAsync extends AsyncTask<String, String, String> implements
		DialogInterface.OnCancelListener {

	ProgressDialog pd;
	AppCompatActivity mContext;
	ResultSync mResult;

	/**
	 * context must implement ResultSync, or the cast fails at construction.
	 */
	public SyncDataAsync(AppCompatActivity context) {
		super();
		this.mContext = context;
		mResult = (ResultSync) context;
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
	protected String doInBackground(String... params) {
		// Needs seven parameters in exactly postData's order. The fourth, the token id, is sent
		// under the TOKEN_ID key.
		return postData(params[0], params[1], params[2], params[3], params[4],
				params[5], params[6]);
	}

	@Override
	protected void onPostExecute(String result) {
		super.onPostExecute(result);
		// The result is handed over before the dialog is dismissed. The callback receives an empty
		// string when the request failed.
		mResult.resultSync(result);
		pd.dismiss();
	}

	/**
	 * Returns the body text, or an empty string when the entity is missing or an exception is
	 * caught. Errors are only printed, so a caller cannot tell a failure from an empty reply.
	 */
	public String postData(String MobileNo, String IMEI1, String IMEI2,
			String strTokenId, String udeviceinfo, String uadmininfo,
			String seasoninfo) {
		// Create a new HttpClient and Post Header
		HttpClient httpclient = new DefaultHttpClient();
		HttpPost httppost = new HttpPost(
				Utility.serverUrl("https://saara.mp.gov.in/Services_live/PatwariAppServiceLiveNew/PatwariAppService.svc/SycData"));
		String response = "";

		try {
			JSONObject jsonObj = new JSONObject();
			jsonObj.put("MobileNo", MobileNo);
			jsonObj.put("IMEI1", IMEI1);
			jsonObj.put("IMEI2", IMEI2);
			jsonObj.put("TOKEN_ID", strTokenId);
			jsonObj.put("udeviceinfo", udeviceinfo);
			jsonObj.put("uadmininfo", uadmininfo);
			jsonObj.put("seasoninfo", seasoninfo);

			StringEntity se2 = new StringEntity(jsonObj.toString());
			se2.setContentType(new BasicHeader(HTTP.CONTENT_TYPE,
					"application/json"));
			httppost.setEntity(se2);

			// Execute HTTP Post Request
			HttpResponse httpresponse = httpclient.execute(httppost);
			// With no response entity, reading is skipped and the initial empty string is
			// returned.
			if (httpresponse.getEntity() != null) {
				InputStream is = httpresponse.getEntity().getContent();
				BufferedInputStream bis = new BufferedInputStream(is);
				ByteArrayBuffer baf = new ByteArrayBuffer(1024);
				int current = 0;
				while ((current = bis.read()) != -1) {
					baf.append((byte) current);
				}
				bis.close();

				// Convert the Bytes read to a String.
				response = new String(baf.toByteArray());

				Log.e("OTP detail Response", "" + response);
			}
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		} finally {
			// Runs whether or not the request succeeded, so each call builds and tears down its
			// own client.
			httpclient.getConnectionManager().shutdown();
		}
		return response;
	}

	@Override
	public void onCancel(DialogInterface dialog) {

	}

}
