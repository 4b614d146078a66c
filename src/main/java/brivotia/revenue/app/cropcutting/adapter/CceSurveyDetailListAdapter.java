/*
 * Lists CceSurveyData records in a RecyclerView, showing each record's crop name together with its
 * labelled village and khasra number. Tapping a row passes that record to
 * CceSurveyDetailListActivity.openSurveyDetail. The click listener looks the record up in the
 * adapter's current list at tap time, so a list swapped in by updateList is used right away.
 */
package brivotia.revenue.app.cropcutting.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import brivotia.revenue.app.R;
import brivotia.revenue.app.cropcutting.CceSurveyDetailListActivity;
import brivotia.revenue.app.cropcutting.models.CceSurveyData;

public class CceSurveyDetailListAdapter extends RecyclerView.Adapter<CceSurveyDetailListAdapter.ViewHolder> {


    CceSurveyDetailListActivity mActivity;
    ArrayList<CceSurveyData> cceSurveyDataArrayList;

    public CceSurveyDetailListAdapter(CceSurveyDetailListActivity mActivity, ArrayList<CceSurveyData> cceSurveyDataArrayList) {
        this.mActivity = mActivity;
        this.cceSurveyDataArrayList = cceSurveyDataArrayList;
    }

    @NonNull
    @Override
    public CceSurveyDetailListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View pop = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_cce_survey_detail, parent, false);
        CceSurveyDetailListAdapter.ViewHolder viewHolder = new CceSurveyDetailListAdapter.ViewHolder(pop);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull final CceSurveyDetailListAdapter.ViewHolder holder, int position) {
        animate(holder);
        CceSurveyData cceSurveyDetail = cceSurveyDataArrayList.get(position);
        // The crop name is set with no label or null check, while village and khasra get a label
        // and show empty text in place of null.
        holder.txt_survey_crop_name.setText(cceSurveyDetail.getCropName());
        holder.txt_survey_village_name.setText(mActivity.getString(R.string.village_name)
                + " : " + (cceSurveyDetail.getVillageName() == null ? "" : cceSurveyDetail.getVillageName()));

        holder.txt_survey_khasra_number.setText(mActivity.getString(R.string.khasra_number)
                + " : " + (cceSurveyDetail.getSurveyKhasraNumber() == null ? "" : cceSurveyDetail.getSurveyKhasraNumber()));


    }

    @Override
    public int getItemCount() {
        return cceSurveyDataArrayList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView txt_survey_crop_name,txt_survey_village_name,txt_survey_khasra_number;
        /**
         * Loaded per holder and attached to the item view once in the constructor.
         */
        final Animation animAnticipateOvershoot = AnimationUtils.loadAnimation(mActivity, R.anim.animator_for_bounce);


        public ViewHolder(View pop) {
            super(pop);
            txt_survey_crop_name  = (TextView) pop.findViewById(R.id.txt_survey_crop_name);
            txt_survey_village_name  = (TextView) pop.findViewById(R.id.txt_survey_village_name);
            txt_survey_khasra_number = (TextView) pop.findViewById(R.id.txt_survey_khasra_number);
            pop.setAnimation(animAnticipateOvershoot);
            
            pop.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The row's current layout position picks the record from whatever list the
                    // adapter holds when tapped, so the right record is sent after rows are
                    // recycled.
                    mActivity.openSurveyDetail(cceSurveyDataArrayList.get(getLayoutPosition()));
                }
            });

        }
    }

    public void animate(RecyclerView.ViewHolder viewHolder) {
    }

    /**
     * Replaces the list reference and redraws all rows at once.
     */
    public void updateList(ArrayList<CceSurveyData> cceExperimentListArrayList) {
        this.cceSurveyDataArrayList = cceExperimentListArrayList;
        notifyDataSetChanged();
    }
}
