/*
 * Fetches a village's uploaded records by posting village code, device info, admin info and season
 * as JSON, reports byte-count progress while the body downloads, and returns the text to a
 * ResultVillageSync callback. The owning context may be an Activity or the Firebase messaging
 * service. In the service case no ProgressDialog is created, so pd stays null, and every use of pd
 * sits behind the same instanceof test. postData runs on the worker thread and calls
 * publishProgress, which Android delivers to onProgressUpdate on the main thread.
 */
package brivotia.revenue.app.girdavari.background;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;

import brivotia.revenue.app.fcm.MyFirebaseMessagingService;
import brivotia.revenue.app.girdavari.interfaces.ResultVillageSync;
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

public class SyncAsync extends AsyncTask<String, String, String> {

	ProgressDialog pd;
	Context mContext;
	ResultVillageSync mResult;

	public SyncAsync(Context mContext) {
		super();
		this.mContext = mContext;
		// Any context passed in, the messaging service included, must implement ResultVillageSync
		// or this cast throws.
		mResult = (ResultVillageSync) mContext;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		if (!(mContext instanceof MyFirebaseMessagingService)) {
			pd = new ProgressDialog(mContext);
			pd.setMessage("कृपया प्रतीक्षा करें...");
			pd.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
			pd.setIndeterminate(false);
			pd.setCancelable(false);
			pd.show();
		}
	}

	@Override
	protected String doInBackground(String... params) {
		return postData(params[0], params[1], params[2], params[3]);
	}

	@Override
	protected void onPostExecute(String result) {
		super.onPostExecute(result);
		// Prefixing with an empty string would turn a null into the text "null", but postData
		// returns at least an empty string.
		mResult.resultVillageSync("" + result);
		if (!(mContext instanceof MyFirebaseMessagingService)) {
			pd.dismiss();
		}
	}

	/**
	 * Returns the full body, or an empty string when there is no entity or an exception is caught
	 * before the body is completely read.
	 */
	public String postData(String villcode, String udeviceinfo,
			String uadmininfo, String seasoninfo) {
		// Create a new HttpClient and Post Header
		HttpClient httpclient = new DefaultHttpClient();
		HttpPost httppost = new HttpPost(
				Utility.serverUrl("https://saara.mp.gov.in/Services_live/PatwariAppServiceLiveNew/PatwariAppService.svc/GetUploadedRecords"));
		httppost.containsHeader("application/json");
		String response = "";

		try {
			// Add your data
			JSONObject jsonObj = new JSONObject();
			jsonObj.put("villcode", villcode);
			jsonObj.put("udeviceinfo", udeviceinfo);
			jsonObj.put("uadmininfo", uadmininfo);
			jsonObj.put("seasoninfo", seasoninfo);

			StringEntity se2 = new StringEntity(jsonObj.toString());
			se2.setContentType(new BasicHeader(HTTP.CONTENT_TYPE,
					"application/json"));
			httppost.setEntity(se2);

			// Execute HTTP Post Request
			HttpResponse httpresponse = httpclient.execute(httppost);

			if (httpresponse.getEntity() != null) {
				// The length comes from the response header and is -1 when the server sends none.
				// It is passed on unchanged as the dialog maximum.
				long len = httpresponse.getEntity().getContentLength();
				InputStream is = httpresponse.getEntity().getContent();
				BufferedInputStream bis = new BufferedInputStream(is);
				ByteArrayBuffer baf = new ByteArrayBuffer(1024);
				int current = 0;
				int cnt = 0;
				while ((current = bis.read()) != -1) {
					cnt++;
					// Progress goes out on every 50th byte to limit main-thread updates. For a
					// 120-byte body, updates are sent at 50 and 100, and the last 20 bytes are
					// never reported.
					if (cnt % 50 == 0)
						publishProgress("" + len, "" + cnt);
					baf.append((byte) current);
				}
				bis.close();

				// Convert the Bytes read to a String.
				response = new String(baf.toByteArray());

				Log.e("Response", "" + response);
			}
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		} finally {
			httpclient.getConnectionManager().shutdown();
		}
		return response;
	}

	@Override
	protected void onProgressUpdate(String... values) {
		super.onProgressUpdate(values);
		Log.i("makemachine", "onProgressUpdate(): " + values[0]);
		if (!(mContext instanceof MyFirebaseMessagingService)) {
			// values[0] is the content length and values[1] the running byte count, both as
			// decimal strings built in postData.
			pd.setMax(Integer.parseInt(values[0]));
			pd.setProgress(Integer.parseInt(values[1]));
		}
	}
}
