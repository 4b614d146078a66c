/*
 * Binds each land-holder record into a row that shows its share and two name lines. For
 * personal-trust owners the rows show the organization and person names, and for other owners the
 * holder and father/spouse names. Taps on the delete and view-detail icons pass the holder's
 * current adapter position to the callbacks registered through setListner and setListner2. Both
 * callbacks must be registered before the user can tap, because the click handlers call them
 * without a null check.
 */
package brivotia.revenue.app.nagriya.ror_entry;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import brivotia.revenue.app.R;
import brivotia.revenue.app.nagriya.model.UrbanRoREntrySaveData;

public class RORAddLandHolderAdapter extends RecyclerView.Adapter<RORAddLandHolderAdapter.ViewHolder> {


    Activity act;
    /**
     * This is the caller's list itself, not a copy, so edits made by the caller appear here once
     * the caller notifies the adapter.
     */
    ArrayList<UrbanRoREntrySaveData> mList;
    DeleteListner listner;
    ViewDataListner vlistner;



    /**
     * Receives delete taps. Setting it again replaces the earlier callback for every holder,
     * because the click lambdas read this field when they run.
     */
    public void setListner(DeleteListner listner) {
        this.listner = listner;
    }


    /**
     * Receives view-detail taps, through viewDataRORAt.
     */
    public void setListner2(ViewDataListner listner) {
        this.vlistner = listner;
    }

    public RORAddLandHolderAdapter(Activity act, ArrayList<UrbanRoREntrySaveData> mList) {
        this.act = act;
        this.mList = mList;

    }

    @Override
    public RORAddLandHolderAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ror_add_holders, parent, false);
        RORAddLandHolderAdapter.ViewHolder vh = new RORAddLandHolderAdapter.ViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(RORAddLandHolderAdapter.ViewHolder holder, final int position) {
        // The share is set outside the try block, so it is always refreshed, even when setting the
        // name lines fails.
        holder.shareTv.setText(mList.get(position).getShare());
        // A null owner type takes the plain branch. Any other exception is only printed, and the
        // name lines then keep whatever text this recycled holder showed before.
        try {
            // The owner type is compared, ignoring case, with the localized personal-trust string.
            // If it matches, the first line shows the organization and the second shows the
            // person's name.
            if (act.getString(R.string.persional_swami_trust).equalsIgnoreCase(mList.get(position).getOwner_type())) {
                holder.nameTv.setText(mList.get(position).getOrganization_name());
                holder.fatherTv.setText(mList.get(position).getName());
            } else {
                holder.nameTv.setText(mList.get(position).getName());
                holder.fatherTv.setText(mList.get(position).getFatherSpouseName());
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
        public TextView fatherTv;
        public TextView shareTv;
        TextView nameTv;

        ImageView deleteImg, seeDetailImg;

        public ViewHolder(View itemView) {
            super(itemView);
            fatherTv = (TextView) itemView.findViewById(R.id.fatherTv);
            shareTv = (TextView) itemView.findViewById(R.id.shareTv);
            nameTv = itemView.findViewById(R.id.nameTv);
            deleteImg = itemView.findViewById(R.id.deleteImg);
            // getAdapterPosition is read when the tap happens, so it reflects rows added or
            // removed after binding. During a pending removal it can be RecyclerView.NO_POSITION
            // (-1).
            deleteImg.setOnClickListener(v -> listner.delete(getAdapterPosition()));

            seeDetailImg = itemView.findViewById(R.id.seeDetailImg);
            seeDetailImg.setOnClickListener(v -> vlistner.viewDataRORAt(getAdapterPosition()));

        }
    }

}
