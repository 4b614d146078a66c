/*
 * Shows VillageDto entries as cards in a RecyclerView and forwards a tapped village to
 * GraamListActivity.performGraamListItemClick. Each card shows four values from the village. The
 * adapter reads the list it was given directly, so callers that change it must notify the adapter.
 */
package brivotia.revenue.app.pendingworks.adapter;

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
import brivotia.revenue.app.pendingworks.GraamListActivity;

public class GraamListAdapter extends RecyclerView.Adapter<GraamListAdapter.ViewHolder> {

    GraamListActivity graamListActivity;

    ArrayList<VillageDto> graamList;

    public GraamListAdapter(GraamListActivity activity, ArrayList<VillageDto> graamList) {
        this.graamListActivity = activity;
        this.graamList = graamList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_card, parent, false);
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        animate(holder);
        VillageDto villageDtoObj = graamList.get(position);
        // The halka name is written into the view held as txtIsUpload, and the halkavillcode into
        // textHalkaNumber.
        holder.txtIsUpload.setText(villageDtoObj.getHalkaname());
        holder.textVillageName.setText(villageDtoObj.getVillagename());
        holder.textVillageCode.setText(villageDtoObj.getVillagecode());
        holder.textHalkaNumber.setText(villageDtoObj.getHalkavillcode());

    }

    @Override
    public int getItemCount() {
        return graamList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView textVillageName;
        public TextView textVillageCode;
        public TextView textHalkaNumber;
        public TextView txtIsUpload;
        /**
         * The bounce animation is loaded once per holder from the activity context and attached to
         * the card in the constructor, not on each bind.
         */
        final Animation animAnticipateOvershoot = AnimationUtils.loadAnimation(graamListActivity,R.anim.animator_for_bounce);
        public ViewHolder(View itemView) {
            super(itemView);
            textVillageName = itemView.findViewById(R.id.txt_village_name);
            textVillageCode = itemView.findViewById(R.id.txt_village_code);
            textHalkaNumber = itemView.findViewById(R.id.txt_halka_number);
            txtIsUpload = itemView.findViewById(R.id.txt_is_uploaded);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // getLayoutPosition maps the tapped card back to its current list entry at
                    // click time, so the listener needs no per-bind state.
                    graamListActivity.performGraamListItemClick(graamList.get(getLayoutPosition()));
                }
            });
            itemView.setAnimation(animAnticipateOvershoot);
        }
    }

    /**
     * Called on every bind but has no body, so binding adds no animation beyond the one set in the
     * holder.
     */
    public void animate(RecyclerView.ViewHolder viewHolder) {
    }
}
