/*
 * Stand-in for Android-Multi-Select-Dialog's MultiSelectDialog (com.abdeveloper.library, not on
 * Maven Central): a dialog of check boxes over the given models, the given ids checked first;
 * the positive button hands the checked ids and names on when their count is within the limits.
 */
package com.abdeveloper.library;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialogFragment;

import java.util.ArrayList;

public class MultiSelectDialog extends AppCompatDialogFragment {
    public interface SubmitCallbackListener {
        void onSelected(ArrayList<Integer> selectedIds, ArrayList<String> selectedNames, String dataString);

        void onCancel();
    }

    private String title = "";
    private String positive = "OK";
    private String negative = "Cancel";
    private int min = 1;
    private int max = Integer.MAX_VALUE;
    private ArrayList<Integer> preSelected = new ArrayList<>();
    private ArrayList<MultiSelectModel> models = new ArrayList<>();
    private SubmitCallbackListener listener;

    public MultiSelectDialog title(String title) {
        this.title = title;
        return this;
    }

    /**
     * The size is dropped; the library sets it on the dialog's title.
     */
    public MultiSelectDialog titleSize(float size) {
        return this;
    }

    public MultiSelectDialog positiveText(String text) {
        positive = text;
        return this;
    }

    public MultiSelectDialog negativeText(String text) {
        negative = text;
        return this;
    }

    public MultiSelectDialog setMinSelectionLimit(int limit) {
        min = limit;
        return this;
    }

    public MultiSelectDialog setMaxSelectionLimit(int limit) {
        max = limit;
        return this;
    }

    public MultiSelectDialog preSelectIDsList(ArrayList<Integer> ids) {
        preSelected = ids == null ? new ArrayList<>() : ids;
        return this;
    }

    public MultiSelectDialog multiSelectList(ArrayList<MultiSelectModel> list) {
        models = list;
        return this;
    }

    public MultiSelectDialog onSubmit(SubmitCallbackListener listener) {
        this.listener = listener;
        return this;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        String[] names = new String[models.size()];
        boolean[] checked = new boolean[models.size()];
        for (int i = 0; i < models.size(); i++) {
            names[i] = models.get(i).getName();
            checked[i] = preSelected.contains(models.get(i).getId());
        }
        // A plain AlertDialog list of check boxes, with no search box to filter the items as the
        // library has.
        AlertDialog dialog = new AlertDialog.Builder(requireContext())
                .setTitle(title)
                .setMultiChoiceItems(names, checked, (d, which, isChecked) -> checked[which] = isChecked)
                .setPositiveButton(positive, null)
                .setNegativeButton(negative, (d, which) -> {
                    if (listener != null) {
                        listener.onCancel();
                    }
                })
                .create();
        dialog.setOnShowListener(d -> dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
            ArrayList<Integer> ids = new ArrayList<>();
            ArrayList<String> chosen = new ArrayList<>();
            for (int i = 0; i < checked.length; i++) {
                if (checked[i]) {
                    ids.add(models.get(i).getId());
                    chosen.add(models.get(i).getName());
                }
            }
            if (ids.size() < min || ids.size() > max) {
                Toast.makeText(requireContext(), "Select " + min + " - " + max, Toast.LENGTH_SHORT).show();
                return;
            }
            if (listener != null) {
                listener.onSelected(ids, chosen, TextUtils.join(", ", chosen));
            }
            dismiss();
        }));
        return dialog;
    }
}
