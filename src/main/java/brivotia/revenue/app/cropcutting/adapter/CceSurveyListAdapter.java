/*
 * Shows one row per CceExperimentList season, with the season name and a counter, for
 * CropMenuActivity. Tapping a row sends only that row's season name to openSurveyListSeasonWise,
 * not the whole item. The item is looked up in the current list at tap time, so after updateList
 * swaps the list, taps use the new data.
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
import brivotia.revenue.app.cropcutting.CropMenuActivity;
import brivotia.revenue.app.cropcutting.models.CceExperimentList;

public class CceSurveyListAdapter  extends RecyclerView.Adapter<CceSurveyListAdapter.ViewHolder> {


    CropMenuActivity mActivity;
    ArrayList<CceExperimentList> cceSurveyDataArrayList;

    public CceSurveyListAdapter(CropMenuActivity mActivity, ArrayList<CceExperimentList> cceSurveyDataArrayList) {
        this.mActivity = mActivity;
        this.cceSurveyDataArrayList = cceSurveyDataArrayList;
    }

    @NonNull
    @Override
    public CceSurveyListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View pop = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_cce_list, parent, false);
        CceSurveyListAdapter.ViewHolder viewHolder = new CceSurveyListAdapter.ViewHolder(pop);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull final CceSurveyListAdapter.ViewHolder holder, int position) {
        animate(holder);
        CceExperimentList cceSurveyDetail = cceSurveyDataArrayList.get(position);
        // Season name and counter are passed straight to setText with no label or null handling.
        holder.txt_cce_name.setText(cceSurveyDetail.getSeasonName());
        holder.txt_cce_name_counter.setText(cceSurveyDetail.getCounter());


    }

    @Override
    public int getItemCount() {
        return cceSurveyDataArrayList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView txt_cce_name_counter, txt_cce_name;
        final Animation animAnticipateOvershoot = AnimationUtils.loadAnimation(mActivity, R.anim.animator_for_bounce);


        public ViewHolder(View pop) {
            super(pop);
           txt_cce_name   = (TextView) pop.findViewById(R.id.txt_cce_name);
            txt_cce_name_counter  = (TextView) pop.findViewById(R.id.txt_cce_name_counter);

            pop.setAnimation(animAnticipateOvershoot);

            pop.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Uses the layout position at click time, so a recycled row reports the season
                    // it shows now; only the name string is passed on.
                    mActivity.openSurveyListSeasonWise(cceSurveyDataArrayList.get(getLayoutPosition()).getSeasonName());
                }
            });

        }
    }

    public void animate(RecyclerView.ViewHolder viewHolder) {
    }

    /**
     * Stores the given list as it is, with no copy, and rebinds every row.
     */
    public void updateList(ArrayList<CceExperimentList> cceExperimentListArrayList) {
        this.cceSurveyDataArrayList = cceExperimentListArrayList;
        notifyDataSetChanged();
    }

}
