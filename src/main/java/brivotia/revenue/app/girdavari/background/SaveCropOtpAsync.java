/*
 * Sends a mobile number, land-owner id, crop area and crop data as a JSON POST to the OTP-for-crop
 * service on a background thread and hands the raw reply text to the launching activity.
 * onPreExecute shows a wait dialog that cannot be cancelled, doInBackground runs postData off the
 * main thread, and onPostExecute passes the result to the activity's ResultSaveCropOtp callback
 * and then closes the dialog. The dialog field is the only state shared between these phases.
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

import brivotia.revenue.app.girdavari.interfaces.ResultSaveCropOtp;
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

public class SaveCropOtpAsync extends AsyncTask<String, String, String> implements
		DialogInterface.OnCancelListener {

	ProgressDialog pd;
	Activity mContext;
	ResultSaveCropOtp mResult;

	/**
	 * The activity must implement ResultSaveCropOtp, or this cast throws ClassCastException as
	 * soon as the task is built.
	 */
	public SaveCropOtpAsync(Activity mContext) {
		super();
		this.mContext = mContext;
		mResult = (ResultSaveCropOtp) mContext;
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
		// Needs at least four parameters in the order mobile number, land-owner id, crop area,
		// crop data; fewer throws ArrayIndexOutOfBoundsException on the worker thread.
		return postData(params[0], params[1], params[2], params[3]);
	}

	/**
	 * Returns the whole body as a string, or an empty string when there is no entity or any
	 * exception is caught. response is assigned only after the body is fully read, so a read that
	 * fails midway also yields an empty string.
	 */
	public String postData(String MobileNo, String LandOwnerId,
			String CropArea, String CropData) {
		// Create a new HttpClient and Post Header
		HttpClient httpclient = new DefaultHttpClient();
		HttpPost httppost = new HttpPost(
				Utility.serverUrl("https://saara.mp.gov.in/Services_live/PatwariAppServiceLiveNew/PatwariAppService.svc/GetOTPForCrop"));
		String response = "";

		try {
			// Add your data
			JSONObject jsonObj = new JSONObject();
			jsonObj.put("MobileNo", MobileNo);
			jsonObj.put("LandOwnerId", LandOwnerId);
			jsonObj.put("CropArea", CropArea);
			jsonObj.put("CropData", CropData);
			// The season is a constant here, while the other sync tasks take it as a parameter.
			jsonObj.put("cropseason", "rabi_2017");

			StringEntity se2 = new StringEntity(jsonObj.toString(), "UTF-8");
			se2.setContentType(new BasicHeader(HTTP.CONTENT_TYPE,
					"application/json"));
			httppost.setEntity(se2);

			// Execute HTTP Post Request
			HttpResponse httpresponse = httpclient.execute(httppost);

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

				Log.e("Crop OTP Response", "" + response);
			}
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		} finally {
			// Running in finally releases the connection on both the success path and every caught
			// failure.
			httpclient.getConnectionManager().shutdown();
		}
		return response;
	}

	@Override
	protected void onPostExecute(String result) {
		super.onPostExecute(result);
		// The callback runs before the dialog is dismissed, so the activity gets the result while
		// the wait dialog is still on screen.
		mResult.resultSaveCropOtp(result);
		pd.dismiss();
	}

	@Override
	public void onCancel(DialogInterface dialog) {

	}

}
