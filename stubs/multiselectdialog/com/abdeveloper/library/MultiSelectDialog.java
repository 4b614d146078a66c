/*
 * Stand-in for com.abdeveloper.library.MultiSelectDialog (JitPack, not on Maven Central): the
 * builder calls the app makes, shown as a plain multi-choice AlertDialog; the chosen ids and names
 * go to the SubmitCallbackListener (no search box, no styling).
 */
package com.abdeveloper.library;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import java.util.ArrayList;

public class MultiSelectDialog extends DialogFragment {

    public interface SubmitCallbackListener {
        void onSelected(ArrayList<Integer> selectedIds, ArrayList<String> selectedNames, String dataString);

        void onCancel();
    }

    private String title = "", positiveText = "OK", negativeText = "Cancel";
    private int minSelection = 1, maxSelection = Integer.MAX_VALUE;
    private ArrayList<Integer> preSelected = new ArrayList<>();
    private ArrayList<MultiSelectModel> list = new ArrayList<>();
    private SubmitCallbackListener listener;

    public MultiSelectDialog title(String title) { this.title = title; return this; }
    public MultiSelectDialog titleSize(float size) { return this; }
    public MultiSelectDialog positiveText(String text) { positiveText = text; return this; }
    public MultiSelectDialog negativeText(String text) { negativeText = text; return this; }
    public MultiSelectDialog setMinSelectionLimit(int limit) { minSelection = limit; return this; }
    public MultiSelectDialog setMaxSelectionLimit(int limit) { maxSelection = limit; return this; }
    public MultiSelectDialog preSelectIDsList(ArrayList<Integer> ids) { preSelected = ids == null ? new ArrayList<>() : ids; return this; }
    public MultiSelectDialog multiSelectList(ArrayList<MultiSelectModel> models) { list = models; return this; }
    public MultiSelectDialog onSubmit(SubmitCallbackListener callback) { listener = callback; return this; }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final String[] names = new String[list.size()];
        final boolean[] checked = new boolean[list.size()];
        for (int i = 0; i < list.size(); i++) {
            names[i] = list.get(i).getName();
            checked[i] = preSelected.contains(list.get(i).getId());
        }
        return new AlertDialog.Builder(requireContext())
                .setTitle(title)
                .setMultiChoiceItems(names, checked, (d, which, isChecked) -> checked[which] = isChecked)
                .setPositiveButton(positiveText, (d, w) -> {
                    ArrayList<Integer> ids = new ArrayList<>();
                    ArrayList<String> selectedNames = new ArrayList<>();
                    for (int i = 0; i < checked.length; i++) {
                        if (checked[i]) {
                            ids.add(list.get(i).getId());
                            selectedNames.add(names[i]);
                        }
                    }
                    if (ids.size() >= minSelection && ids.size() <= maxSelection) {
                        listener.onSelected(ids, selectedNames, String.join(", ", selectedNames));
                    }
                })
                .setNegativeButton(negativeText, (d, w) -> listener.onCancel())
                .create();
    }
}
