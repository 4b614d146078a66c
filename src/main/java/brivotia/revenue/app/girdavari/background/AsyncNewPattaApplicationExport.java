/*
 * Sends one prepared JSON request as an AsyncTask, after adding three image files to it as Base64
 * text. doInBackground changes the caller's JSONObject and POSTs it as UTF-8 JSON with 30-second
 * connect and read timeouts. It returns the reply body and reads the error stream for status 400
 * and above. A null return means an exception, and its stored message goes to onError. Any other
 * return, including the body of an error status, goes to resultRequest.
 */
package brivotia.revenue.app.girdavari.background;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.util.Base64;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import brivotia.revenue.app.girdavari.interfaces.ResultRequest;
import brivotia.revenue.app.girdavari.utils.Utility;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends a batch of residential patta applications (the JSON built by MultiplePattaActivity) with
 * the panchayat certificate, map and spot photos as Base64, and hands the reply to the activity's
 * ResultRequest; a failure goes to onError.
 */
public class AsyncNewPattaApplicationExport extends AsyncTask<Void, Void, String> {
    private final Activity mContext;
    private final ResultRequest mResult;
    private final JSONObject mJSONObject;
    private final String panchayatImagePath, mapImagePath, spotImagePath;
    private ProgressDialog pd;
    /**
     * Written on the worker thread and read in onPostExecute, which AsyncTask runs after
     * doInBackground returns.
     */
    private String error;

    public AsyncNewPattaApplicationExport(Activity context, JSONObject jsonObject, String panchayatImagePath, String mapImagePath, String spotImagePath) {
        this.mContext = context;
        this.mResult = (ResultRequest) context;
        this.mJSONObject = jsonObject;
        this.panchayatImagePath = panchayatImagePath;
        this.mapImagePath = mapImagePath;
        this.spotImagePath = spotImagePath;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        pd = new ProgressDialog(mContext);
        pd.setMessage("कृपया प्रतीक्षा करें...");
        pd.setCancelable(false);
        pd.show();
    }

    @Override
    protected String doInBackground(Void... voids) {
        try {
            // The images are added to the caller's own object, so after the call that object also
            // holds the Base64 fields.
            mJSONObject.put("PanchayatCertificate", toBase64(panchayatImagePath));
            mJSONObject.put("MapImage", toBase64(mapImagePath));
            mJSONObject.put("SpotImage", toBase64(spotImagePath));
            HttpURLConnection con = (HttpURLConnection) new URL(Utility.serverUrl("http://203.0.113.10/rcms/PattaEntrySaveMobile.ashx")).openConnection();
            con.setRequestMethod("POST");
            con.setDoOutput(true);
            con.setConnectTimeout(30000);
            con.setReadTimeout(30000);
            con.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            OutputStream os = con.getOutputStream();
            os.write(mJSONObject.toString().getBytes("UTF-8"));
            os.close();
            // Statuses below 400 read the normal stream, and others read the error stream, so a
            // server error body reaches resultRequest as text.
            InputStream in = con.getResponseCode() < 400 ? con.getInputStream() : con.getErrorStream();
            // getErrorStream can return null when the server sent no body. That case becomes an
            // IOException, so onError receives e.g. "HTTP 500".
            if (in == null) throw new IOException("HTTP " + con.getResponseCode());
            return read(in);
        } catch (IOException | JSONException e) {
            e.printStackTrace();
            error = "" + e.getMessage();
            return null;
        }
    }

    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);
        pd.dismiss();
        Log.e("PattaExport", "" + result);
        if (result == null)
            mResult.onError(error);
        else
            mResult.resultRequest(result);
    }

    private static String toBase64(String path) throws IOException {
        if (path == null || path.isEmpty() || !new File(path).exists())
            return "";
        // ISO-8859-1 maps each byte to one char and back, so the round trip through read yields
        // the file's exact bytes. NO_WRAP keeps the Base64 text free of line breaks inside the
        // JSON string.
        return Base64.encodeToString(read(new FileInputStream(path)).getBytes("ISO-8859-1"), Base64.NO_WRAP);
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int n;
        while ((n = in.read(buf)) != -1) out.write(buf, 0, n);
        // The stream is closed here after reading to the end, so callers hand it over and do not
        // close it themselves.
        in.close();
        // Decoding as ISO-8859-1 gives exactly one char per byte read.
        return out.toString("ISO-8859-1");
    }
}
