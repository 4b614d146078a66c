/*
 * Shows one row per group of PattaInfoDto records. The title is the group's application id and the
 * subtitle is the applicant names of the group joined together. Tapping a row passes the whole
 * group to openApplicationListData on the hosting activity, so the context passed in must be a
 * PattaApplicationListActivity.
 */
package brivotia.revenue.app.pendingworks.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import brivotia.revenue.app.R;
import brivotia.revenue.app.girdavari.dto.VillageDto;
import brivotia.revenue.app.pendingworks.PattaApplicationListActivity;
import brivotia.revenue.app.pendingworks.dto.PattaInfoDto;

public class VerificationPattaGroupListAdapter extends RecyclerView.Adapter<VerificationPattaGroupListAdapter.ViewHolder> {
    Context activity;
    ArrayList<ArrayList<PattaInfoDto>> mList;
    VillageDto villageDtoObj;

    public VerificationPattaGroupListAdapter(Context activity, ArrayList<ArrayList<PattaInfoDto>> mList,
                                             VillageDto villageDtoObj) {
        this.activity = activity;
        this.mList = mList;
        this.villageDtoObj = villageDtoObj;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_graam_list, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        animate(holder);
        // Both strings start empty, so an empty group shows the labels with nothing after them.
        String applicantNames = "";
        String applicationID = "";

        // Each name is prepended, which reverses the order and leaves a trailing separator: a
        // group of A then B gives "B, A, ". The id is overwritten on each pass, so the last
        // record's id is the one shown.
        for (PattaInfoDto dataItem:mList.get(position)) {
            applicantNames = dataItem.getApplicant_name() + ", " + applicantNames;
            applicationID = dataItem.getApplicationId();
        }
        holder.tv_graam_list_title.setText("प्रकरण क्रमांक : " + applicationID);
        holder.tv_graam_list_subtitle.setText("नाम : " + applicantNames);

    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        final Animation animAnticipateOvershoot = AnimationUtils.loadAnimation(activity, R.anim.animator_for_bounce);
        TextView tv_graam_list_title;
        TextView tv_graam_list_subtitle;

        public ViewHolder(View view) {
            super(view);

            tv_graam_list_title = (TextView) view.findViewById(R.id.tv_graam_list_title);
            tv_graam_list_subtitle = (TextView) view.findViewById(R.id.tv_graam_list_subtitle);
            tv_graam_list_subtitle.setVisibility(View.VISIBLE);

            // The group is fetched from the position at click time because the listener is built
            // once per holder.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((PattaApplicationListActivity)activity).openApplicationListData(mList.get(getLayoutPosition()));
                    // The bounce animation is set on the tapped row only after the group has been
                    // handed to the activity.
                    view.setAnimation(animAnticipateOvershoot);
                }
            });
        }
    }

    /**
     * Empty hook called at the start of each bind.
     */
    public void animate(RecyclerView.ViewHolder viewHolder) {
    }
}
