/*
 * Binds each locally stored village to a card that shows its name and LGD code. Tapping the card
 * opens PlotMapping for that village.
 */
package brivotia.revenue.app.swamitva.renumbring;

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

    Activity act;
    ArrayList<PlotDataDto> mList;

    class ViewHolder extends RecyclerView.ViewHolder {
        public TextView textVillageName, textPlotCount;
        LinearLayout linear_view;

        public ViewHolder(View itemView) {

            super(itemView);
            textVillageName = (TextView) itemView.findViewById(R.id.txtVillageName);
            textPlotCount = (TextView) itemView.findViewById(R.id.tv_plot_count);
            linear_view = (LinearLayout) itemView.findViewById(R.id.linear_view);
        }
    }

    /**
     * Keeps the caller's list itself rather than a copy, so the list must not change without
     * notifying the adapter.
     */
    public RenumbringVillageListAdapter(Activity activity, ArrayList<PlotDataDto> list) {
        act = activity;
        mList = list;
    }


    @Override
    public RenumbringVillageListAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_card, viewGroup, false);
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        String soi_village_name = mList.get(i).getSoi_village_name();
        String villagecode = mList.get(i).getVillageCode();
        // The label is fixed text followed by the village name, then the code in square brackets;
        // for example, code 123 ends the label with "[LGD : 123]".
        viewHolder.textVillageName.setText("ग्राम :" + soi_village_name + " [LGD : " + villagecode + "]");

        // The listener reads the village code through the position i it was bound with, while the
        // name is the value captured for this row. PlotMapping receives both as VILLAGE_CODE and
        // VILLAGE_NAME, the keys it is expected to read.
        viewHolder.linear_view.setOnClickListener(view -> {
            Intent intent = new Intent(act, PlotMapping.class);
            intent.putExtra("VILLAGE_CODE", mList.get(i).getVillageCode());
            intent.putExtra("VILLAGE_NAME", soi_village_name);
            act.startActivity(intent);
        });
    }


    @Override
    public int getItemCount() {
        // Every village in the list gets a card, including any whose plot count is zero.
        return mList.size();
    }
}
