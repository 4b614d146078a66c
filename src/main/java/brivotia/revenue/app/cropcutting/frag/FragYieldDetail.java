/*
 * Restores any saved green weight and moisture into the two fields and writes every later edit,
 * trimmed, into the shared static survey objects of CceSurveyActivity. The green weight is stored
 * twice, as the survey's green weight and as cceInfo's wet weight in kilograms, so the two always
 * match. Watcher is the no-op TextWatcher base that this page and FragCCEDetail extend to handle
 * only afterTextChanged.
 */
package brivotia.revenue.app.cropcutting.frag;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import brivotia.revenue.app.R;
import brivotia.revenue.app.cropcutting.CceSurveyActivity;

/**
 * Page 3 of the CCE survey: the green (wet) weight of the produce of the cut plot and its moisture,
 * written straight into the shared CceSurveyActivity.cceSurveyDataObj and cceInfo.
 */
public class FragYieldDetail extends Fragment {

    private EditText et_green_weight, et_moisture;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_cce_yield_details, container, false);
        et_green_weight = (EditText) view.findViewById(R.id.et_yield_detail_green_weight);
        et_moisture = (EditText) view.findViewById(R.id.et_yield_detail_moisture);

        // Null means the value was never entered, and the field then starts empty.
        if (CceSurveyActivity.cceSurveyDataObj.getGreenWeightCCE() != null)
            et_green_weight.setText(CceSurveyActivity.cceSurveyDataObj.getGreenWeightCCE());
        if (CceSurveyActivity.cceSurveyDataObj.getMoistureInCCE() != null)
            et_moisture.setText(CceSurveyActivity.cceSurveyDataObj.getMoistureInCCE());

        // The watchers are attached after the fields are restored, so filling the saved values
        // back in does not write them to the objects again.
        et_green_weight.addTextChangedListener(new Watcher() {
            @Override
            public void afterTextChanged(Editable s) {
                CceSurveyActivity.cceSurveyDataObj.setGreenWeightCCE(s.toString().trim());
                CceSurveyActivity.cceInfo.setWetWeightKG(s.toString().trim());
            }
        });
        et_moisture.addTextChangedListener(new Watcher() {
            @Override
            public void afterTextChanged(Editable s) {
                CceSurveyActivity.cceSurveyDataObj.setMoistureInCCE(s.toString().trim());
            }
        });
        return view;
    }

    /**
     * It is package-visible so that FragCCEDetail can reuse it.
     */
    abstract static class Watcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
    }
}
