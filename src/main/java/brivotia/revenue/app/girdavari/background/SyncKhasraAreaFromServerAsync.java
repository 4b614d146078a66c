/*
 * Uploads a village's total crop-uploaded area, with device, admin and season info, as a UTF-8
 * JSON POST; shows horizontal download progress; and returns the server reply to a
 * ResultSyncKhasraAreaFromServer callback. Connect and read timeouts of 15 seconds each limit how
 * long the worker thread can block. When one runs out, the caught IOException leads to an empty
 * result. pd is created in onPreExecute, which AsyncTask runs before onProgressUpdate and
 * onPostExecute.
 */
package brivotia.revenue.app.girdavari.background;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;

import brivotia.revenue.app.R;
import brivotia.revenue.app.girdavari.interfaces.ResultSyncKhasraAreaFromServer;
import brivotia.revenue.app.girdavari.utils.Utility;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicHeader;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.ByteArrayBuffer;
import org.json.JSONException;
import org.json.JSONObject;

public class SyncKhasraAreaFromServerAsync extends AsyncTask<String, String, String>
		implements DialogInterface.OnCancelListener {

	ProgressDialog pd;
	Activity mContext;
	ResultSyncKhasraAreaFromServer mResult;

	public SyncKhasraAreaFromServerAsync(Activity mContext) {
		super();
		this.mContext = mContext;
		// The activity must implement ResultSyncKhasraAreaFromServer, or this cast throws when the
		// task is constructed.
		mResult = (ResultSyncKhasraAreaFromServer) mContext;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		pd = new ProgressDialog(mContext);
		// The message is read from string resources, so the dialog text follows the app's locale.
		pd.setMessage(mContext.getString(R.string.please_wait));
		pd.setIndeterminate(false);
		pd.setCancelable(false);
		pd.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		pd.show();
	}

	@Override
	protected String doInBackground(String... params) {
		// Parameter order is village code, total area, device info, admin info, season; fewer than
		// five throws ArrayIndexOutOfBoundsException.
		return postData(params[0], params[1], params[2], params[3], params[4]);
	}

	public String postData(String villageCode, String totalVillageArea, String udeviceinfo,
			String uadmininfo, String seasoninfo) {
		// Create a new HttpClient and Post Header
		HttpClient httpclient = new DefaultHttpClient();

		// The timeouts only take effect because this parameter set is passed to the client's
		// constructor. The client built just above is replaced by the configured one.
		HttpParams httpParameters = new BasicHttpParams();
		// Set the timeout in milliseconds until a connection is established.
		// The default value is zero, that means the timeout is not used.
		int timeoutConnection = 15000;
		HttpConnectionParams.setConnectionTimeout(httpParameters, timeoutConnection);
		// Set the default socket timeout (SO_TIMEOUT)
		// in milliseconds which is the timeout for waiting for data.
		int timeoutSocket = 15000;
		HttpConnectionParams.setSoTimeout(httpParameters, timeoutSocket);

		httpclient = new DefaultHttpClient(httpParameters);

		HttpPost httppost = new HttpPost(
				Utility.serverUrl("https://saara.mp.gov.in/Services_live/PatwariAppServiceLiveNew/PatwariAppService.svc/SyncMobileUploadedCropInfo"));
		String response = "";

		try {
			JSONObject jsonObj = new JSONObject();
			// The village code travels under the key bhucode and the area under
			// totalCropUploadedArea.
			jsonObj.put("bhucode", villageCode);
			jsonObj.put("totalCropUploadedArea", totalVillageArea);
			jsonObj.put("udeviceinfo", udeviceinfo);
			jsonObj.put("uadmininfo", uadmininfo);
			jsonObj.put("seasoninfo", seasoninfo);

			StringEntity se2 = new StringEntity(jsonObj.toString(), HTTP.UTF_8);
			se2.setContentType(new BasicHeader(HTTP.CONTENT_TYPE, "application/json"));
			httppost.setEntity(se2);

			// Execute HTTP Post Request
			HttpResponse httpresponse = httpclient.execute(httppost);

			if (httpresponse.getEntity() != null) {
				// The header length is -1 when the server sends none, and it becomes the dialog
				// maximum in onProgressUpdate.
				long len = httpresponse.getEntity().getContentLength();
				InputStream is = httpresponse.getEntity().getContent();
				BufferedInputStream bis = new BufferedInputStream(is);
				ByteArrayBuffer baf = new ByteArrayBuffer(1024);
				int current = 0;
				int cnt = 0;
				// The inner finally closes the stream even when a read fails, before the outer
				// catch turns that failure into an empty result.
				try {
					while ((current = bis.read()) != -1) {
						cnt++;
						// A 1,000-byte body with content length 1000 publishes progress 20 times,
						// the last at 1000, so the bar reaches full. A 1,020-byte body stops at
						// 1000.
						if (cnt % 50 == 0)
							publishProgress("" + len, "" + cnt);
						baf.append((byte) current);
					}
				} finally {
					bis.close();
				}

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
			httpclient.getConnectionManager().shutdown();
		}
		return response;
	}

	@Override
	protected void onProgressUpdate(String... values) {
		super.onProgressUpdate(values);
		// There is no context check here because this task only takes an Activity, and pd is
		// created in onPreExecute.
		pd.setMax(Integer.parseInt(values[0]));
		pd.setProgress(Integer.parseInt(values[1]));
	}

	@Override
	protected void onPostExecute(String result) {
		super.onPostExecute(result);
		mResult.resultSyncKhasraAreaFromServer(result);
		pd.dismiss();
	}

	@Override
	public void onCancel(DialogInterface dialog) {

	}

}
