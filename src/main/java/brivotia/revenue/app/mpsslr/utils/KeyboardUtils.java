/*
 * Static helpers that hide, show or toggle the soft keyboard through the system
 * InputMethodManager; the private constructor stops instantiation.
 */
package brivotia.revenue.app.mpsslr.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.util.Objects;

public final class KeyboardUtils {

    private KeyboardUtils() {
    }

    /**
     * Hide soft input.
     */
    public static void hideSoftInput(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view == null) {
            // With no focused view, a new View stands in so getWindowToken can be called without a
            // null check.
            view = new View(activity);
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        Objects.requireNonNull(imm).hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Show soft input.
     */
    public static void showSoftInput(final EditText editText, Context context) {
        // The field is made focusable and focused first, because showSoftInput acts on the view
        // that has focus.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        Objects.requireNonNull(imm).showSoftInput(editText, 0);
    }

    /**
     * Toggles soft input
     *
     * @param context context
     **/
    public static void toggleSoftInput(Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Shows the keyboard if hidden and hides it if shown; SHOW_FORCED keeps a shown keyboard
        // up until explicitly hidden.
        Objects.requireNonNull(imm).toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }
}
