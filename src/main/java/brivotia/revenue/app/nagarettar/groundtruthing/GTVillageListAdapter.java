/*
 * Supplies the village cards for GTVillageListActivity. Each card shows the village name, its code
 * in brackets on the next line, and its parcel count. Tapping a card opens GTPlotListActivity with
 * that village's code and name as extras. That screen uses them for its title and its database
 * queries.
 */
package brivotia.revenue.app.nagarettar.groundtruthing;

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

public class GTVillageListAdapter extends RecyclerView.Adapter<GTVillageListAdapter.ViewHolder> {
    ArrayList<PlotDataDto> mList;
    Activity act;

    public GTVillageListAdapter(Activity act, ArrayList<PlotDataDto> arrayList) {
        this.act = act;
        mList = arrayList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_card, parent, false);
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        String villageName = mList.get(position).getSoi_village_name();
        String villageCode = mList.get(position).getVillageCode();
        // For a village named X with code 123, the card reads X, then [123] on the next line.
        holder.textVillageName.setText(villageName + "\n[" + villageCode + "]");
        // getPlotCount returns a string, so setText shows it as text rather than treating it as a
        // resource id.
        holder.textPlotCount.setText(mList.get(position).getPlotCount());

        holder.linear_view.setOnClickListener(view -> {
            Intent intent = new Intent(act, GTPlotListActivity.class);
            // The code is read from mList at tap time, while the name is the value captured at
            // bind time.
            intent.putExtra("VILLAGE_CODE", mList.get(position).getVillageCode());
            intent.putExtra("VILLAGE_NAME", villageName);
            act.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        public TextView textVillageName;
        public TextView textPlotCount;
        /**
         * The whole card layout takes the tap.
         */
        LinearLayout linear_view;

        public ViewHolder(View itemView) {
            super(itemView);
            textVillageName = (TextView) itemView.findViewById(R.id.text_village_name);
            textPlotCount = (TextView) itemView.findViewById(R.id.text_plot_count);
            linear_view = (LinearLayout) itemView.findViewById(R.id.linear_view);
        }
    }
}
