/*
 * Binds a list of RoREntrySaveData records to rows inflated from item_ror_add_holders, each
 * showing a 1-based index, a name and a share label. On every bind the delete icon, detail icon
 * and father-name field are hidden. The ViewHolder still wires the two icons to the DeleteListner
 * and ViewDataListner set through setListner and setListner2, passing the row's current adapter
 * position.
 */
package brivotia.revenue.app.swamitva.ror_entry;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import brivotia.revenue.app.R;
import brivotia.revenue.app.swamitva.model.RoREntrySaveData;

public class RORmultipleLandAdapter extends RecyclerView.Adapter<RORmultipleLandAdapter.ViewHolder> {
    /**
     * The caller's list is stored as given, so getItemCount and binding follow later changes to it
     * once the adapter is notified.
     */
    ArrayList<RoREntrySaveData> mList;
    DeleteListner listner;
    ViewDataListner vlistner;
    Activity act;

    public void setListner(DeleteListner listner) {
        this.listner = listner;
    }

    public void setListner2(ViewDataListner listner) {
        this.vlistner = listner;
    }

    public RORmultipleLandAdapter(Activity act, ArrayList<RoREntrySaveData> mList) {
        this.act = act;
        this.mList = mList;
    }

    @NonNull
    @Override
    public RORmultipleLandAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ror_add_holders, parent, false);
        RORmultipleLandAdapter.ViewHolder viewHolder = new RORmultipleLandAdapter.ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RORmultipleLandAdapter.ViewHolder holder, int position) {

        // Visibility is set on every bind, so a recycled row always starts with these three views
        // hidden.
        holder.deleteImg.setVisibility(View.GONE);
        holder.seeDetailImg.setVisibility(View.GONE);
        holder.fatherTv.setVisibility(View.GONE);
        holder.shareTv.setText("हिस्सा: " +mList.get(position).getShare());
        // A null owner type is treated as a personal owner, so the row shows the owner's name.
        try {
            // A case-insensitive match of the owner type with the persional_swami_trust string
            // picks the organization name; position 0 is shown with the prefix "1. ".
            if (act.getString(R.string.persional_swami_trust).equalsIgnoreCase(mList.get(position).getOwner_type())) {
                holder.nameTv.setText((position + 1)+ ". "+ mList.get(position).getOrganization_name());
            } else {
                holder.nameTv.setText((position + 1)+ ". " + mList.get(position).getName());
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

        TextView fatherTv, nameTv, shareTv;
        ImageView deleteImg, seeDetailImg;
        LinearLayout lnr_view;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            fatherTv = itemView.findViewById(R.id.fatherTv);
            shareTv = itemView.findViewById(R.id.shareTv);
            nameTv = itemView.findViewById(R.id.nameTv);
            deleteImg = itemView.findViewById(R.id.deleteImg);
            seeDetailImg = itemView.findViewById(R.id.seeDetailImg);
            lnr_view = itemView.findViewById(R.id.lnr_view);

            // getAdapterPosition is read at click time rather than captured at bind, so the
            // position stays current after items move; the matching listener must be set before a
            // click arrives.
            deleteImg.setOnClickListener(e -> {
                listner.delete(getAdapterPosition());
            });

            seeDetailImg.setOnClickListener(e -> {
                vlistner.viewDataRORAt(getAdapterPosition());
            });

        }
    }
}
