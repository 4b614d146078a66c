/*
 * Builds two number pickers side by side and returns their values through the
 * DatePickerDialog.OnDateSetListener interface, passing a null view and day 0. The listener must
 * be set before OK is pressed; without it OK does nothing. The month passed is 1-based, unlike
 * DatePickerDialog's own callback: March arrives as 3, not 2.
 */
package brivotia.revenue.app.girdavari.utils;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import java.util.Calendar;

/**
 * Picks a month (1-12) and a year; the listener gets them through onDateSet with day 0.
 */
public class MonthYearPickerDialog extends DialogFragment {

    /**
     * Lowest year the year picker offers.
     */
    private static final int MIN_YEAR = 2011;

    private DatePickerDialog.OnDateSetListener listener;

    public void setListener(DatePickerDialog.OnDateSetListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Calendar cal = Calendar.getInstance();

        final NumberPicker monthPicker = new NumberPicker(requireContext());
        monthPicker.setMinValue(1);
        monthPicker.setMaxValue(12);
        // Calendar.MONTH counts from 0, so adding 1 fits the 1-12 range, e.g. January 0 becomes 1.
        monthPicker.setValue(cal.get(Calendar.MONTH) + 1);

        final NumberPicker yearPicker = new NumberPicker(requireContext());
        int year = cal.get(Calendar.YEAR);
        yearPicker.setMinValue(MIN_YEAR);
        // Years stop at the current one, so no future year can be picked.
        yearPicker.setMaxValue(year);
        yearPicker.setValue(year);

        LinearLayout layout = new LinearLayout(requireContext());
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER);
        layout.addView(monthPicker);
        layout.addView(yearPicker);

        return new AlertDialog.Builder(requireActivity())
                .setView(layout)
                .setPositiveButton(android.R.string.ok, (dialog, id) -> {
                    if (listener != null) {
                        // Year comes second and month third, as in onDateSet's signature.
                        listener.onDateSet(null, yearPicker.getValue(), monthPicker.getValue(), 0);
                    }
                })
                .setNegativeButton(android.R.string.cancel, (dialog, id) -> dialog.cancel())
                .create();
    }
}
