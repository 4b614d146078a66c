/*
 * Binds each downloaded VillageDto to an item_card row that shows village name, village code,
 * halka village code and halka name. Tapping a row opens UpdateRorKhasraListActivity for that
 * village. The constructor keeps the caller's list by reference, so the activity and the adapter
 * share one list.
 */
package brivotia.revenue.app.girdavari.ror_entry;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import brivotia.revenue.app.R;
import brivotia.revenue.app.girdavari.dto.VillageDto;

public class RORVillageListAdapter extends RecyclerView.Adapter<RORVillageListAdapter.ViewHolder> {

    ArrayList<VillageDto> mList;
    /**
     * Held as the concrete activity so the click handler can start the next screen from it.
     */
    RORVillageList activity;

    public RORVillageListAdapter(RORVillageList act, ArrayList<VillageDto> mList) {
        this.activity = act;
        this.mList = mList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_card, parent, false);

        ViewHolder vh = new ViewHolder(itemView);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        holder.textVillageName.setText(mList.get(position).getVillagename());
        holder.textVillageCode.setText(mList.get(position).getVillagecode());
        holder.textHalkaNumber.setText(mList.get(position).getHalkavillcode());
        holder.txtHalkaNo.setText(mList.get(position).getHalkaname());

        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(activity, UpdateRorKhasraListActivity.class);
            // The code is made a String with +"" because UpdateRorKhasraListActivity reads it with
            // getStringExtra. A null code would arrive as the text "null".
            intent.putExtra("VILLAGE_CODE", mList.get(position).getVillagecode()+"");
            activity.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView textVillageName;
        public TextView textVillageCode;
        public TextView textHalkaNumber;
        public TextView txtHalkaNo;

        public ViewHolder(View v) {
            super(v);
            textVillageName = v.findViewById(R.id.txt_village_name);
            textVillageCode = v.findViewById(R.id.txt_village_code);
            textHalkaNumber = v.findViewById(R.id.txt_halka_number);
            txtHalkaNo = v.findViewById(R.id.txt_halka_no);

        }
    }
}
