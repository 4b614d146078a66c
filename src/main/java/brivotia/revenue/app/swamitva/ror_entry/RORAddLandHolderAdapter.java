/*
 * Shows land-holder entries in a list, one row each with the share, a name line, a second line,
 * and delete and view-detail icons. A tap on an icon is passed on by row position to the listener
 * set through setListner (delete) or setListner2 (view details). Both listeners need to be set
 * before the rows can be tapped, because the click handlers call them without a null check. The
 * adapter keeps the caller's list reference, so the caller owns the list and must notify the
 * adapter after changing it.
 */
package brivotia.revenue.app.swamitva.ror_entry;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import brivotia.revenue.app.R;
import brivotia.revenue.app.swamitva.model.RoREntrySaveData;

public class RORAddLandHolderAdapter extends RecyclerView.Adapter<RORAddLandHolderAdapter.ViewHolder> {
    Activity act;
    DeleteListner listner;
    ViewDataListner vlistner;
    /**
     * The caller's list, read directly on every bind and count.
     */
    ArrayList<RoREntrySaveData> mList;
    public RORAddLandHolderAdapter(Activity act, ArrayList<RoREntrySaveData> mList) {
        this.act = act;
        this.mList = mList;
    }

    public void setListner(DeleteListner listner){
        this.listner = listner;
    }
    public void setListner2(ViewDataListner listner){
        this.vlistner = listner;
    }

    @Override
    public RORAddLandHolderAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ror_add_holders, parent, false);
        return new RORAddLandHolderAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RORAddLandHolderAdapter.ViewHolder holder, int position) {
        holder.shareTv.setText(mList.get(position).getShare());
        try {
            // For an owner type equal to the trust string resource (case ignored), the main line
            // shows the organization name and the second line shows the person's name. For any
            // other type, they show the name and the father/spouse name. An exception here is only
            // logged, and the views keep whatever text they last held.
            if(act.getString(R.string.persional_swami_trust).equalsIgnoreCase(this.mList.get(position).getOwner_type())){
                holder.nameTv.setText(this.mList.get(position).getOrganization_name());
                holder.fatherTv.setText(this.mList.get(position).getName());
            }
            else{
                holder.nameTv.setText(this.mList.get(position).getName());
                holder.fatherTv.setText(this.mList.get(position).getFatherSpouseName());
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
        public TextView fatherTv, shareTv;
        TextView nameTv;
        ImageView deleteImg, seeDetailImg;
        public ViewHolder(View itemView) {
            super(itemView);
            fatherTv = itemView.findViewById(R.id.fatherTv);
            shareTv = itemView.findViewById(R.id.shareTv);
            nameTv = itemView.findViewById(R.id.nameTv);
            deleteImg = itemView.findViewById(R.id.deleteImg);
            seeDetailImg = itemView.findViewById(R.id.seeDetailImg);
            deleteImg.setOnClickListener(view -> {
                // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while a row is being
                // removed, and the listener gets that value unchanged.
                listner.delete(getAdapterPosition());
            });
            seeDetailImg.setOnClickListener(view -> {
                vlistner.viewDataRORAt(getAdapterPosition());
            });
        }
    }
}
