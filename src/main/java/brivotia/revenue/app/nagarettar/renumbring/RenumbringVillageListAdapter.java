/*
 * Binds the rows of the parcel-mapping village list. Each card shows a village name and its code,
 * and tapping the card starts PlotMapping with that village's code and name as VILLAGE_CODE and
 * VILLAGE_NAME extras.
 */
package brivotia.revenue.app.nagarettar.renumbring;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import brivotia.revenue.app.R;
import brivotia.revenue.app.swamitva.model.PlotDataDto;

public class RenumbringVillageListAdapter extends RecyclerView.Adapter<RenumbringVillageListAdapter.ViewHolder> {
    ArrayList<PlotDataDto> mList;
    Activity act;

    public RenumbringVillageListAdapter(Activity act, ArrayList<PlotDataDto> result) {
        this.act = act;
        // The list is kept by reference, not copied, so later changes to it show up in binding and
        // clicks.
        mList = result;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        public TextView textVillageName;
        public TextView textPlotCount;
        LinearLayout linear_view;

        public ViewHolder(View itemView) {
            super(itemView);
            textVillageName = itemView.findViewById(R.id.txt_village_name);
            textPlotCount = itemView.findViewById(R.id.textPlotCount);
            linear_view = itemView.findViewById(R.id.linear_view);
        }
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_card, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        String villageName = mList.get(position).getSoi_village_name();
        String villageCode = mList.get(position).getVillageCode();
        holder.textVillageName.setText(villageName);
        // Despite the view's id, this label shows the village code rather than a plot count.
        holder.textPlotCount.setText(villageCode);
        // The listener captures the bound position and reads the code from mList when clicked,
        // while the name was read at bind time.
        holder.linear_view.setOnClickListener(view -> {
            Intent intent = new Intent(act, PlotMapping.class);
            intent.putExtra("VILLAGE_CODE", mList.get(position).getVillageCode());
            intent.putExtra("VILLAGE_NAME", villageName);
            act.startActivity(intent);
        });

    }

    @Override
    public int getItemCount() {
        return mList.size();
    }
}
