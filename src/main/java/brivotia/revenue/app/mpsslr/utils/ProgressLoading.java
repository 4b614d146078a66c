/*
 * Holds one shared indeterminate progress dialog: init creates it, show sets its text and displays
 * it, and dismiss hides it.
 */
package brivotia.revenue.app.mpsslr.utils;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;

public class ProgressLoading {
    public static ProgressDialog progressDialog = null;

    /**
     * Must run before show. Each call replaces the previous dialog, so a dialog still showing is
     * no longer reachable through dismiss.
     */
    public static void init(Context context) {

        progressDialog = new ProgressDialog(context,
                AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
        progressDialog.setIndeterminate(true);
        progressDialog.setCanceledOnTouchOutside(false);

    }

    /**
     * Does nothing until init has been called.
     */
    public static void show(String message) {

        if (progressDialog != null) {
            progressDialog.setMessage(message);
            progressDialog.show();
        }
    }

    /**
     * Does nothing when init was never called or the dialog is not showing.
     */
    public static void dismiss() {
        if (progressDialog != null) {
            if(progressDialog.isShowing())
            {
                progressDialog.dismiss();
            }
        }

    }
}
