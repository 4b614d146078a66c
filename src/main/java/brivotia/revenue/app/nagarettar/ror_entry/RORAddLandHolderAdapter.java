/*
 * A RecyclerView adapter that shows land holders from a list of RuralRoREntrySaveData, one
 * item_ror_add_holders row each, with the share, a main name line and a second name line. Taps on
 * a row's delete or detail icon send the row's current position to the two listeners given through
 * setListner and setListner2. The adapter keeps the caller's list by reference, so the list's
 * current contents set the item count and the bound text.
 */
package brivotia.revenue.app.nagarettar.ror_entry;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import brivotia.revenue.app.R;
import brivotia.revenue.app.nagarettar.model.RuralRoREntrySaveData;

public class RORAddLandHolderAdapter extends RecyclerView.Adapter<RORAddLandHolderAdapter.ViewHolder> {
    /**
     * Receives the current adapter position of a row whose delete icon is tapped.
     */
    DeleteListner listner;
    /**
     * Receives the current adapter position of a row whose detail icon is tapped.
     */
    ViewDataListner vlistner;

    public void setListner(DeleteListner listner) {
        this.listner = listner;
    }

    public void setListner2(ViewDataListner vlistner) {
        this.vlistner = vlistner;
    }

    Activity act;
    /**
     * Held by reference, not copied, so changes the caller makes to this list show up only after
     * the caller notifies the adapter.
     */
    ArrayList<RuralRoREntrySaveData> mList ;

    public RORAddLandHolderAdapter(Activity act, ArrayList<RuralRoREntrySaveData> mList) {
        this.act=act;
        this.mList=mList;

    }

    @Override
    public RORAddLandHolderAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View l = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_ror_add_holders, parent, false);
        ViewHolder viewHolder = new ViewHolder(l);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Set before the try block, so the share shows even if filling in the names throws.
        holder.shareTv.setText(mList.get(position).getShare());
        try {
            // For the trust owner type, the organisation name goes on the main line and the
            // person's name on the second. Otherwise the rows show name and father/spouse name. A
            // null owner type is treated as not trust, so the row shows name and father/spouse
            // name.
            if (act.getString(R.string.persional_swami_trust).equalsIgnoreCase(mList.get(position).getOwner_type())) {
                holder.nameTv.setText(mList.get(position).getOrganization_name());
                holder.fatherTv.setText(mList.get(position).getName());
            } else {
                holder.nameTv.setText(mList.get(position).getName());
                holder.fatherTv.setText(mList.get(position).getFatherSpouseName());
            }

        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        TextView nameTv;
        public TextView shareTv;
        public TextView fatherTv;
        ImageView deleteImg,seeDetailImg;

        public ViewHolder(View itemView) {
            super(itemView);

            fatherTv = itemView.findViewById(R.id.fatherTv);
            shareTv = itemView.findViewById(R.id.shareTv);
            nameTv = itemView.findViewById(R.id.nameTv);
            deleteImg=itemView.findViewById(R.id.deleteImg);
            seeDetailImg=itemView.findViewById(R.id.seeDetailImg);

            // The listeners are fixed once per ViewHolder, not per bind, and the position is read
            // when the tap happens.
            deleteImg.setOnClickListener(view -> {
                // getAdapterPosition gives the row's position at tap time, so it stays correct
                // after the rows above it are inserted or removed without a full rebind.
                listner.delete(getAdapterPosition());
            });

            seeDetailImg.setOnClickListener(view -> {
                vlistner.viewDataRORAt(getAdapterPosition());
            });



        }
    }
}
