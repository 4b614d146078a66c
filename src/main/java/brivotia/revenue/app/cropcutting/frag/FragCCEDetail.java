/*
 * Edits the experiment-plot page of the CCE survey directly in the shared static objects
 * CceSurveyActivity.cceInfo and cceSurveyDataObj. onCreateView fills both spinners from string
 * arrays and restores earlier answers from those objects. It then attaches listeners that write
 * each change back at once, so no separate save step exists for this page. The select helper
 * matches stored text to a spinner entry. Selected and FragYieldDetail.Watcher let the listeners
 * implement only the one callback they use.
 */
package brivotia.revenue.app.cropcutting.frag;

import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import brivotia.revenue.app.R;
import brivotia.revenue.app.cropcutting.CceSurveyActivity;

/**
 * Page 4 of the CCE survey: the plot of the experiment. Shows the random numbers given with the
 * assignment; takes the size of the cut plot and the unit it is measured in (the notification
 * unit type that the save requires) and the plot's shape.
 */
public class FragCCEDetail extends Fragment {

    private EditText et_size_of_cce;
    private Spinner sp_unit_type, sp_shape;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The random number of the assignment is shown after its label, or left blank when the
        // assignment has none.
        View view = inflater.inflate(R.layout.frag_cce_cce_details, container, false);
        ((TextView) view.findViewById(R.id.tv_cce_detail_random_no)).setText(getString(R.string.random_no) + " : "
                + (CceSurveyActivity.cceInfo.getRandomNo() == null ? "" : CceSurveyActivity.cceInfo.getRandomNo()));
        et_size_of_cce = (EditText) view.findViewById(R.id.et_cce_detail_size_of_cce);
        sp_unit_type = (Spinner) view.findViewById(R.id.sp_cce_detail_unit_type);
        sp_shape = (Spinner) view.findViewById(R.id.sp_cce_detail_shape);

        final String[] units = getResources().getStringArray(R.array.cce_unit_type_list);
        sp_unit_type.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item, units));
        final String[] shapes = getResources().getStringArray(R.array.cce_shape_list);
        sp_shape.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item, shapes));

        // Only a size that was already saved is restored; a fresh survey leaves the field empty.
        if (CceSurveyActivity.cceSurveyDataObj.getSizeOfCCE() != null)
            et_size_of_cce.setText(CceSurveyActivity.cceSurveyDataObj.getSizeOfCCE());
        select(sp_unit_type, units, CceSurveyActivity.cceInfo.getCCENotificationUnitType());
        select(sp_shape, shapes, CceSurveyActivity.cceSurveyDataObj.getShapeOfCCE());

        // Reuses the no-op TextWatcher base from FragYieldDetail, which this class can reach
        // because both are in the same package.
        et_size_of_cce.addTextChangedListener(new FragYieldDetail.Watcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Each keystroke stores the trimmed text, so the survey object keeps up with the
                // field while the user types.
                CceSurveyActivity.cceSurveyDataObj.setSizeOfCCE(s.toString().trim());
            }
        });
        sp_unit_type.setOnItemSelectedListener(new Selected() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
                // The first entry is the prompt, so it leaves the unit type empty.
                CceSurveyActivity.cceInfo.setCCENotificationUnitType(position == 0 ? "" : units[position]);
            }
        });
        sp_shape.setOnItemSelectedListener(new Selected() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
                // Unlike the unit type, every shape entry, the first one included, is stored as
                // its text.
                CceSurveyActivity.cceSurveyDataObj.setShapeOfCCE(shapes[position]);
            }
        });
        return view;
    }

    /**
     * Selects every entry that equals value ignoring case, so with duplicate entries the last
     * match wins. A null or unmatched value leaves the spinner on its first entry.
     */
    private static void select(Spinner spinner, String[] items, String value) {
        for (int i = 0; value != null && i < items.length; i++)
            if (items[i].equalsIgnoreCase(value))
                spinner.setSelection(i);
    }

    /**
     * Lets the listeners above implement only onItemSelected; losing the selection changes
     * nothing.
     */
    abstract static class Selected implements AdapterView.OnItemSelectedListener {
        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    }
}
