/*
 * Shows an alert dialog for picking a year and reports the choice to a date-set listener when OK
 * is pressed. The month picker is hidden, but its value, the current month, is still sent with the
 * year. The year range is given to the constructor and also stored in the fragment arguments, so
 * onCreateDialog can restore it after the system recreates the fragment. The listener must be set
 * through setListener before OK is pressed.
 */
package brivotia.revenue.app.micensus;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.NumberPicker;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import java.util.Calendar;

import brivotia.revenue.app.R;

public class YearPickerDialog extends DialogFragment {

    /**
     * Set through setListener. A dialog the system recreates has none, and OK then only closes it.
     */
    private DatePickerDialog.OnDateSetListener listener;
    /**
     * These defaults apply only when the dialog is built with the empty constructor and no
     * arguments.
     */
    private int MIN_YEAR = 1986;
    private int MAX_YEAR = 2031;

    /** Used by the system to recreate the dialog; the year range comes back from the arguments. */
    public YearPickerDialog() {
    }

    public YearPickerDialog(int minYear, int maxYear) {
        MIN_YEAR = minYear;
        MAX_YEAR = maxYear;
        // Fields set in the constructor reset to their defaults when the fragment is recreated, so
        // the range is copied into arguments as well.
        Bundle args = new Bundle();
        args.putInt("minYear", minYear);
        args.putInt("maxYear", maxYear);
        setArguments(args);
    }

    public void setListener(DatePickerDialog.OnDateSetListener listener) {
        this.listener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();
        Calendar cal = Calendar.getInstance();
        View dialog = inflater.inflate(R.layout.date_picker_dialog, null);

        final NumberPicker monthPicker = (NumberPicker) dialog.findViewById(R.id.picker_month);
        final NumberPicker yearPicker = (NumberPicker) dialog.findViewById(R.id.picker_year);


        // The month picker is hidden but still set up, because its value goes to the listener.
        monthPicker.setVisibility(View.GONE);

        // Set Month
        monthPicker.setMinValue(1);
        monthPicker.setMaxValue(12);
        // Calendar.MONTH counts from zero, so March (2) is shown as 3.
        monthPicker.setValue(cal.get(Calendar.MONTH) + 1);

        // Set Year
        if (getArguments() != null) {
            // Stored arguments override the fields; a missing key keeps the current field value.
            MIN_YEAR = getArguments().getInt("minYear", MIN_YEAR);
            MAX_YEAR = getArguments().getInt("maxYear", MAX_YEAR);
        }
        int year = cal.get(Calendar.YEAR);
        yearPicker.setMinValue(MIN_YEAR);
        yearPicker.setMaxValue(MAX_YEAR);
        // The value is set after the range, so the current year is placed within the new bounds.
        yearPicker.setValue(year);

        builder.setView(dialog)
                .setPositiveButton(R.string.ok, (dialog1, id) -> {
                    if (listener != null) {
                        // Sends a null view, the chosen year, the month as 1 to 12, and a day of
                        // 0.
                        listener.onDateSet(null, yearPicker.getValue(), monthPicker.getValue(), 0);
                    }
                })
                .setNegativeButton(R.string.cancel, (dialog12, id) -> getDialog().cancel());
        return builder.create();
    }
}
