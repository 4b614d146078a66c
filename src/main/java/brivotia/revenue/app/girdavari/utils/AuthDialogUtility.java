/*
 * Builds a dialog from two text fields in a vertical layout; the user name is prefilled from the
 * settings, the password field always starts empty. OK writes both back and then calls
 * updatedCredentials. Both the Cancel button and cancelling by back or an outside touch call
 * cancelledUpdatingCredentials, so each way the user closes it reaches one listener method.
 */
package brivotia.revenue.app.girdavari.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.text.InputType;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * Asks for the user name and password of the map portal and keeps them in the settings
 * (AUTH_USERNAME, AUTH_PASSWORD); the listener hears whether they were updated or the dialog cancelled.
 */
public class AuthDialogUtility {

    public interface AuthDialogUtilityResultListener {
        void cancelledUpdatingCredentials();

        void updatedCredentials();
    }

    public Dialog createDialog(final Activity activity, final AuthDialogUtilityResultListener listener) {
        final EditText userName = new EditText(activity);
        userName.setHint("User name");
        userName.setText(Utility.getSetting(activity, "AUTH_USERNAME", ""));
        final EditText password = new EditText(activity);
        password.setHint("Password");
        // The password class variation masks the typed characters.
        password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);

        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(userName);
        layout.addView(password);

        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle("Credentials")
                .setView(layout)
                .setPositiveButton(android.R.string.ok, (d, which) -> {
                    // The user name is trimmed, while the password is stored exactly as typed,
                    // spaces included.
                    Utility.setSetting(activity, "AUTH_USERNAME", userName.getText().toString().trim());
                    Utility.setSetting(activity, "AUTH_PASSWORD", password.getText().toString());
                    listener.updatedCredentials();
                })
                .setNegativeButton(android.R.string.cancel, (d, which) -> listener.cancelledUpdatingCredentials())
                .create();
        // Back and outside touches cancel without pressing the negative button, so they need their
        // own call.
        dialog.setOnCancelListener(d -> listener.cancelledUpdatingCredentials());
        return dialog;
    }
}
