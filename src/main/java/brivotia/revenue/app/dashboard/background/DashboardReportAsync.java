/*
 * Runs the request on a worker thread and passes its outcome back on the main thread. The JSON is
 * posted to the SurveyStatusModel path under the build's base URL, and the whole reply is read as
 * UTF-8. The error field carries a failure message from doInBackground to onPostExecute, where a
 * null result picks onError.
 */
package brivotia.revenue.app.dashboard.background;

import android.app.Activity;
import android.os.AsyncTask;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import brivotia.revenue.app.BuildConfig;
import brivotia.revenue.app.girdavari.utils.Utility;
import brivotia.revenue.app.pendingworks.interfaces.ResultOfService;

import org.json.JSONObject;

/**
 * Posts the home's survey-status request (Mobileno, IMEINumber, Bhucode, UserID) on a worker
 * thread and hands the reply text to the home through ResultOfService.
 */
public class DashboardReportAsync extends AsyncTask<Void, Void, String> {
    private final ResultOfService mResult;
    private final JSONObject request;
    /**
     * Written on the worker thread and read in onPostExecute; AsyncTask makes the value visible
     * there.
     */
    private String error;

    /** The activity must implement ResultOfService. */
    public DashboardReportAsync(Activity activity, JSONObject request) {
        // The cast runs at construction, so an activity without ResultOfService fails with
        // ClassCastException here and no request is sent.
        this.mResult = (ResultOfService) activity;
        this.request = request;
    }

    @Override
    protected String doInBackground(Void... voids) {
        try {
            // The endpoint address goes through Utility.serverUrl before the connection opens.
            URL url = new URL(Utility.serverUrl(BuildConfig.SAARA_BASE_URL
                    + "Services_live/PatwariAppServiceLiveNew/PatwariAppService.svc/SurveyStatusModel"));
            HttpURLConnection con = (HttpURLConnection) url.openConnection();
            con.setRequestMethod("POST");
            con.setDoOutput(true);
            con.setRequestProperty("Content-Type", "application/json");
            // The body is written and its stream closed before the reply is read; getInputStream
            // throws on an error status, which ends in onError.
            try (OutputStream out = con.getOutputStream()) {
                out.write(request.toString().getBytes(StandardCharsets.UTF_8));
            }
            try (InputStream in = con.getInputStream()) {
                ByteArrayOutputStream buf = new ByteArrayOutputStream();
                byte[] b = new byte[4096];
                int n;
                while ((n = in.read(b)) != -1) {
                    buf.write(b, 0, n);
                }
                return buf.toString("UTF-8");
            }
        } catch (Exception e) {
            // Prefixing "" turns a null exception message into the text "null", so onError always
            // receives a non-null string.
            error = "" + e.getMessage();
            return null;
        }
    }

    @Override
    protected void onPostExecute(String result) {
        // Only a failure gives null; an empty reply body is "" and still goes to ResultService.
        if (result == null) {
            mResult.onError(error);
        } else {
            mResult.ResultService(result);
        }
    }
}
