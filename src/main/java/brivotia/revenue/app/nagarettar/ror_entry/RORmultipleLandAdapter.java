/*
 * A read-only RecyclerView adapter for the land owners of one plot, which RORPlotListAdapter
 * creates for each plot row. It reuses the item_ror_add_holders layout, hides the delete icon, the
 * detail icon and the second name line, and numbers each owner's name from 1. The row background
 * depends on whether the owner has a SamagraID and on the plot status given to the constructor.
 */
package brivotia.revenue.app.nagarettar.ror_entry;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import brivotia.revenue.app.R;
import brivotia.revenue.app.nagarettar.model.RuralRoREntrySaveData;

public class RORmultipleLandAdapter extends RecyclerView.Adapter<RORmultipleLandAdapter.ViewHolder> {
    DeleteListner listner;
    ViewDataListner vlistner;

    public void setListner(DeleteListner listner) {
        this.listner = listner;
    }

    public void setListner2(ViewDataListner vlistner) {
        this.vlistner = vlistner;
    }

    Activity act;
    ArrayList<RuralRoREntrySaveData> mList;
    /**
     * The parent plot's status string, compared with "uploaded" while binding.
     */
    String status;

    public RORmultipleLandAdapter(Activity act, ArrayList<RuralRoREntrySaveData> mList,String status) {
        this.act = act;
        this.mList = mList;
        this.status=status;
    }

    @Override
    public RORmultipleLandAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View l = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_ror_add_holders, parent, false);
        RORmultipleLandAdapter.ViewHolder viewHolder = new RORmultipleLandAdapter.ViewHolder(l);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RORmultipleLandAdapter.ViewHolder holder, int position) {
        // Hidden on every bind, so these rows never show the delete or detail actions.
        holder.deleteImg.setVisibility(View.GONE);
        holder.seeDetailImg.setVisibility(View.GONE);
        holder.fatherTv.setVisibility(View.GONE);

        // Background choice: a non-empty SamagraID on an uploaded plot uses
        // list_item_selected_state, a non-empty SamagraID with any other status uses yellow, and a
        // missing or empty SamagraID uses white.
        if (mList.get(position).getSamagraID()!=null && !mList.get(position).getSamagraID().equalsIgnoreCase("")){
            if (status.equalsIgnoreCase("uploaded")){
                holder.lnr_view.setBackgroundResource(R.color.list_item_selected_state);
            }else {
                holder.lnr_view.setBackgroundResource(R.color.yellow);
            }
        }else {
            holder.lnr_view.setBackgroundResource(R.color.white);
        }
        // The share gets a "हिस्सा: " label here, unlike the plain share text in
        // RORAddLandHolderAdapter.
        holder.shareTv.setText("हिस्सा: " + mList.get(position).getShare());
        // A null owner type is treated as a personal owner, so the row shows the owner's name.
        try {
            // A null owner type counts as not a trust, so the row shows the owner's name.
            if (act.getString(R.string.persional_swami_trust).equalsIgnoreCase(mList.get(position).getOwner_type())) {
                // Numbering starts at 1 from the adapter position, so the third row reads "3. "
                // followed by the name.
                holder.nameTv.setText((position+1) + ". " + mList.get(position).getOrganization_name());
            } else {
                holder.nameTv.setText((position+1) + ". " + mList.get(position).getName());
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        TextView nameTv;
        TextView shareTv;
        TextView fatherTv;
        ImageView deleteImg, seeDetailImg;
        LinearLayout lnr_view;

        public ViewHolder(View itemView) {
            super(itemView);

            fatherTv = itemView.findViewById(R.id.fatherTv);
            shareTv = itemView.findViewById(R.id.shareTv);
            nameTv = itemView.findViewById(R.id.nameTv);
            deleteImg = itemView.findViewById(R.id.deleteImg);
            seeDetailImg = itemView.findViewById(R.id.seeDetailImg);
            lnr_view = itemView.findViewById(R.id.lnr_view);


            deleteImg.setOnClickListener(view -> {
                listner.delete(getAdapterPosition());
            });

            seeDetailImg.setOnClickListener(view -> {
                vlistner.viewDataRORAt(getAdapterPosition());
            });


        }
    }
}
