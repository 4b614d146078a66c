/*
 * Shows the free-text observations and the supervisor's name, mobile and designation from
 * CceSurveyActivity.cceSurveyDataObj. It copies them back only when the save button is pressed.
 * The click stores the trimmed values and then calls saveCCE_Survey on the host activity, so the
 * save sees this page's latest text together with what the earlier pages wrote into the same
 * shared object.
 */
package brivotia.revenue.app.cropcutting.frag;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import brivotia.revenue.app.R;
import brivotia.revenue.app.cropcutting.CceSurveyActivity;
import brivotia.revenue.app.cropcutting.CommunicatorCCE;

/**
 * Last page of the CCE survey: other observations and the supervisor present, then the save, which
 * the host (CommunicatorCCE) validates and stores.
 */
public class FragOtherDetail extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_cce_other_details, container, false);
        final EditText et_other_info = (EditText) view.findViewById(R.id.et_other_detail_other_info);
        final EditText et_supervisor_name = (EditText) view.findViewById(R.id.et_other_detail_supervisor_name);
        final EditText et_supervisor_mobile = (EditText) view.findViewById(R.id.et_other_detail_supervisor_mobile);
        final EditText et_supervisor_designation = (EditText) view.findViewById(R.id.et_other_detail_supervisor_designation);

        // Unlike the other pages, the fields are filled without a null check; setText with null
        // shows an empty field.
        et_other_info.setText(CceSurveyActivity.cceSurveyDataObj.getOtherInfo());
        et_supervisor_name.setText(CceSurveyActivity.cceSurveyDataObj.getSupervisorName());
        et_supervisor_mobile.setText(CceSurveyActivity.cceSurveyDataObj.getSupervisorMobile());
        et_supervisor_designation.setText(CceSurveyActivity.cceSurveyDataObj.getSupervisorDesignation());

        // Pressing save is the only point where this page writes to the survey object. The host
        // activity must implement CommunicatorCCE, or the cast in the click throws
        // ClassCastException.
        view.findViewById(R.id.btn_cce_survey_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All four values are copied in before the save call, because nothing writes them
                // while the user types.
                CceSurveyActivity.cceSurveyDataObj.setOtherInfo(et_other_info.getText().toString().trim());
                CceSurveyActivity.cceSurveyDataObj.setSupervisorName(et_supervisor_name.getText().toString().trim());
                CceSurveyActivity.cceSurveyDataObj.setSupervisorMobile(et_supervisor_mobile.getText().toString().trim());
                CceSurveyActivity.cceSurveyDataObj.setSupervisorDesignation(et_supervisor_designation.getText().toString().trim());
                ((CommunicatorCCE) getActivity()).saveCCE_Survey();
            }
        });
        return view;
    }
}
