/*
 * Lists single PattaInfoDto records for verification, one card each, showing name, father or
 * husband name, mobile number, khasra number and a reformatted application date. The
 * sending-status icon of the shared row layout is hidden because rows here have no upload action.
 * Tapping a row hands its record to validateApplicationData on the hosting activity, so the
 * context must be a VerificationApplicationListActivity.
 */
package brivotia.revenue.app.pendingworks.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import brivotia.revenue.app.R;
import brivotia.revenue.app.girdavari.dto.VillageDto;
import brivotia.revenue.app.girdavari.utils.Utility;
import brivotia.revenue.app.pendingworks.VerificationApplicationListActivity;
import brivotia.revenue.app.pendingworks.dto.PattaInfoDto;

public class VerificationPattaListAdapter extends RecyclerView.Adapter<VerificationPattaListAdapter.ViewHolder> {
    Context activity;
    ArrayList<PattaInfoDto> mList;
    VillageDto villageDtoObj;

    public VerificationPattaListAdapter(Context activity, ArrayList<PattaInfoDto> mList,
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
        PattaInfoDto dataItem = mList.get(position);

        // Name, father or husband name and khasra number fall back to an empty string when null.
        // The mobile number has no such guard, so string concatenation prints a null number as
        // "null".
        holder.tv_graam_list_title.setText("नाम : " + (dataItem.getApplicant_name()!=null?dataItem.getApplicant_name():""));
        holder.tv_graam_list_subtitle.setText("पिता/पति : " + (dataItem.getFather_or_husband_name()!=null?dataItem.getFather_or_husband_name():""));
        holder.tv_graam_list_subtitle3.setText("मोबाइल नंबर : " + dataItem.getMobile_no());
        holder.tv_graam_list_sarve_number.setText("सर्वे / खसरा क्रमांक  : " + (dataItem.getKhasra_number()!=null?dataItem.getKhasra_number():""));
        // Reads the stored date as day/month/year with a month that may have one digit, and
        // rewrites it as day-abbreviated month name-year, for example a month of 3 becomes "Mar".
        holder.tv_graam_list_date.setText(Utility.convertOldDateToRequiredFormat(dataItem.getApplication_date(), "dd/M/yyyy", "dd-MMM-yyyy"));
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        final Animation animAnticipateOvershoot = AnimationUtils.loadAnimation(activity, R.anim.animator_for_bounce);
        ImageView iv_graam_list_sending_status;
        TextView tv_graam_list_title;
        TextView tv_graam_list_subtitle3;
        TextView tv_graam_list_sarve_number;
        TextView tv_graam_list_date;

        TextView tv_graam_list_subtitle;

        public ViewHolder(View view) {
            super(view);

            // The shared layout hides these optional rows by default, so each one this adapter
            // fills is made visible here, once per holder.
            View view_graam_list_subtitle2 = view.findViewById(R.id.view_graam_list_subtitle2);
            view_graam_list_subtitle2.setVisibility(View.VISIBLE);
            iv_graam_list_sending_status = (ImageView) view.findViewById(R.id.iv_graam_list_sending_status);
            // Hidden outright, since this list only verifies records and never sends them.
            iv_graam_list_sending_status.setVisibility(View.GONE);

            tv_graam_list_title = (TextView) view.findViewById(R.id.tv_graam_list_title);
            tv_graam_list_subtitle3 = (TextView) view.findViewById(R.id.tv_graam_list_subtitle3);
            tv_graam_list_subtitle3.setVisibility(View.VISIBLE);
            tv_graam_list_sarve_number = (TextView) view.findViewById(R.id.tv_graam_list_sarve_number);
            tv_graam_list_date = (TextView) view.findViewById(R.id.tv_graam_list_date);
            tv_graam_list_date.setVisibility(View.VISIBLE);
            tv_graam_list_subtitle = (TextView) view.findViewById(R.id.tv_graam_list_subtitle);
            tv_graam_list_subtitle.setVisibility(View.VISIBLE);

             // The record is looked up from the position at click time, so the row still maps to
             // the right record after the list shifts.
             itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((VerificationApplicationListActivity)activity).validateApplicationData(mList.get(getLayoutPosition()));
                    view.setAnimation(animAnticipateOvershoot);
                }
            });
        }
    }

    /**
     * Empty hook called at the start of each bind, so binding runs no extra animation.
     */
    public void animate(RecyclerView.ViewHolder viewHolder) {
    }
}
