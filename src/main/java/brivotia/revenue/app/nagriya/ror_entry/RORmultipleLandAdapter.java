/*
 * Builds the read-only land-holder list nested inside each plot row. It reuses the add-holder row
 * layout, hides the delete and view-detail icons and the second name line, and prefixes each name
 * with a number starting at 1. The share is labelled, and rows whose holder has a non-empty
 * Samagra ID get the selected-state background. Callback setters match those of the add-holder
 * adapter, and the icons keep their click handlers even though they are hidden.
 */
package brivotia.revenue.app.nagriya.ror_entry;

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
import brivotia.revenue.app.nagriya.model.UrbanRoREntrySaveData;

public class RORmultipleLandAdapter extends RecyclerView.Adapter<RORmultipleLandAdapter.ViewHolder> {


    Activity act;
    /**
     * Holds the database result passed in by the plot row, by reference.
     */
    ArrayList<UrbanRoREntrySaveData> mList;
    DeleteListner listner;
    ViewDataListner vlistner;



    public void setListner(DeleteListner listner) {
        this.listner = listner;
    }


    public void setListner2(ViewDataListner listner) {
        this.vlistner = listner;
    }

    public RORmultipleLandAdapter(Activity act, ArrayList<UrbanRoREntrySaveData> mList) {
        this.act = act;
        this.mList = mList;


    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ror_add_holders, parent, false);
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // These hides are repeated on every bind because the shared layout shows the icons by
        // default.
        holder.deleteImg.setVisibility(View.GONE);
        holder.seeDetailImg.setVisibility(View.GONE);
        holder.fatherTv.setVisibility(View.GONE);
        // Both branches set a background, so a recycled row never keeps the previous holder's
        // highlight.
        if (mList.get(position).getSamagraID() != null && !mList.get(position).getSamagraID().equalsIgnoreCase("")) {
            holder.lnr_view.setBackgroundResource(R.color.list_item_selected_state);
        } else {
            holder.lnr_view.setBackgroundResource(R.color.white);
        }
        // The share is prefixed with a Hindi label meaning "share". A null share shows as "null".
        holder.shareTv.setText("हिस्सा: " + mList.get(position).getShare());
        // A null owner type is treated as a personal owner, so nameTv always gets this row's
        // text.
        try {
            if (act.getString(R.string.persional_swami_trust).equalsIgnoreCase(mList.get(position).getOwner_type())) {
                // Numbering is the position plus one, so the first holder shows as "1. Name".
                holder.nameTv.setText((position + 1) + ". " + mList.get(position).getOrganization_name());
            } else {
                holder.nameTv.setText((position + 1) + ". " + mList.get(position).getName());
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
        TextView fatherTv;
        TextView shareTv;
        TextView nameTv;
        LinearLayout lnr_view;
        ImageView deleteImg, seeDetailImg;

        public ViewHolder(View itemView) {
            super(itemView);
            fatherTv = (TextView) itemView.findViewById(R.id.fatherTv);
            shareTv = (TextView) itemView.findViewById(R.id.shareTv);
            nameTv = itemView.findViewById(R.id.nameTv);
            deleteImg = itemView.findViewById(R.id.deleteImg);
            lnr_view = itemView.findViewById(R.id.lnr_view);
            // These handlers call the callbacks without a null check, so a tap on a visible icon
            // with no callback set would throw.
            deleteImg.setOnClickListener(v -> listner.delete(getAdapterPosition()));

            seeDetailImg = itemView.findViewById(R.id.seeDetailImg);
            seeDetailImg.setOnClickListener(v -> vlistner.viewDataRORAt(getAdapterPosition()));

        }
    }

}
