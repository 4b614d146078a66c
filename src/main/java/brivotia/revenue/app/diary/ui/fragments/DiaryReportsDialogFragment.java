/*
 * Inflates a read-only dialog and fills its six text fields straight from the fragment's argument
 * bundle, with one string key per field. The close button only dismisses the dialog.
 */
package brivotia.revenue.app.diary.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import brivotia.revenue.app.R;

/**
 * Shows one day's diary entry (user, date, village, halka, remarks, location) from the arguments
 * ReportsActivity.showDialogFragment puts; the close button dismisses it.
 */
public class DiaryReportsDialogFragment extends DialogFragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_diary_report, container, false);
        // requireArguments throws IllegalStateException if the fragment was created without
        // arguments. A missing key yields null, and TextView shows null as empty text.
        Bundle args = requireArguments();
        ((TextView) view.findViewById(R.id.tv_report_user)).setText(args.getString("USER_NAME"));
        ((TextView) view.findViewById(R.id.tv_report_date)).setText(args.getString("DIARY_DATE"));
        ((TextView) view.findViewById(R.id.tv_report_village)).setText(args.getString("DIARY_VILLAGE"));
        ((TextView) view.findViewById(R.id.tv_report_halka)).setText(args.getString("DIARY_HALKA"));
        ((TextView) view.findViewById(R.id.tv_report_remarks)).setText(args.getString("DIARY_REMARKS"));
        ((TextView) view.findViewById(R.id.tv_report_lat_long)).setText(args.getString("DIARY_LAT_LONG"));
        // Dismissing through the DialogFragment also removes the fragment from its fragment
        // manager, not just the dialog window.
        view.findViewById(R.id.btn_report_close).setOnClickListener(v -> dismiss());
        return view;
    }
}
