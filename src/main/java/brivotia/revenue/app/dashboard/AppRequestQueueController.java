/*
 * Holds one lazily built Volley request queue for the whole process, reached through getInstance,
 * and tags each request on the way in so that requests can be cancelled by tag.
 * getDefaultRetryPolicy gives each request a new policy object. responseVolleyErrorHandler turns a
 * failed request into a Hindi message shown through showSnack.
 */
package brivotia.revenue.app.dashboard;

import android.content.Context;
import android.view.View;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.RetryPolicy;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.google.android.material.snackbar.Snackbar;

/**
 * One Volley request queue for the app, with the shared retry policy and the messages shown for
 * failed requests.
 */
public class AppRequestQueueController {
    /**
     * Created on the first getInstance call and kept for the life of the process.
     */
    private static AppRequestQueueController mInstance;
    private final Context mContext;
    private RequestQueue mRequestQueue;

    private AppRequestQueueController(Context context) {
        // Keeps the application context, so the singleton does not hold on to the activity that
        // first asked for it.
        mContext = context.getApplicationContext();
    }

    /**
     * Synchronized so that two threads cannot both create the instance; the context passed on any
     * later call is ignored.
     */
    public static synchronized AppRequestQueueController getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new AppRequestQueueController(context);
        }
        return mInstance;
    }

    public RequestQueue getRequestQueue() {
        // Built on first use and then shared by every addToRequestQueue call.
        if (mRequestQueue == null) {
            mRequestQueue = Volley.newRequestQueue(mContext);
        }
        return mRequestQueue;
    }

    public <T> void addToRequestQueue(Request<T> request, String tag) {
        request.setTag(tag);
        getRequestQueue().add(request);
    }

    public static RetryPolicy getDefaultRetryPolicy() {
        // Sets a 30-second timeout, one retry and the default backoff multiplier of 1. That gives
        // 30 s, then a retry at 30 + 30 × 1 = 60 s, so about 90 s in total before failing.
        return new DefaultRetryPolicy(30000, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
    }

    /** Tells the user, on the given view, why a request failed. */
    public static void responseVolleyErrorHandler(VolleyError error, View snackbar) {
        String msg;
        // NoConnectionError extends NetworkError in Volley, so it has to be tested before the
        // NetworkError branch to get the connection message.
        if (error instanceof TimeoutError || error instanceof NoConnectionError) {
            msg = "सर्वर से संपर्क नहीं हो सका, कृपया इंटरनेट जांचें";
        } else if (error instanceof AuthFailureError) {
            msg = "प्रमाणीकरण विफल";
        } else if (error instanceof ServerError) {
            msg = "सर्वर त्रुटि";
        } else if (error instanceof NetworkError) {
            msg = "नेटवर्क त्रुटि";
        } else if (error instanceof ParseError) {
            msg = "सर्वर का उत्तर पढ़ा नहीं जा सका";
        } else {
            msg = "कुछ तकनीकी त्रुटि हुई";
        }
        showSnack(msg, snackbar, false);
    }

    /** A message on the given view; indefinite ones stay until dismissed. */
    public static void showSnack(String msg, View view, boolean indefinite) {
        // With a null view nothing is shown and the message is dropped.
        if (view == null) {
            return;
        }
        Snackbar.make(view, msg, indefinite ? Snackbar.LENGTH_INDEFINITE : Snackbar.LENGTH_LONG).show();
    }
}
