/*
 * Feeds a RecyclerView with one card per PlotDataDto, showing the village name and, in the
 * plot-count text view, the village code. Tapping a card starts SectorActivity with that village's
 * code, its name and the ActivityName value SOI. The adapter keeps the caller's list and activity
 * as given and reads them on every bind and click.
 */
package brivotia.revenue.app.nagriya.activity;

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

public class SoiVillageListAdapter extends RecyclerView.Adapter<SoiVillageListAdapter.ViewHolder> {
    Activity act;
    ArrayList<PlotDataDto> mList;
    /**
     * The list is kept by reference, so changes show once the caller notifies the adapter; a null
     * list makes getItemCount throw.
     */
    public SoiVillageListAdapter(Activity act, ArrayList<PlotDataDto> villageList) {
        this.act = act;
        this.mList = villageList;
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        public TextView textVillageName,textPlotCount;
        LinearLayout linear_view;

        public ViewHolder(View view) {
            super(view);
            textVillageName = (TextView) view.findViewById(R.id.txt_village_name);
            textPlotCount = (TextView) view.findViewById(R.id.txt_plot_count);
            linear_view = view.findViewById(R.id.linear_view);

        }
    }
    @Override
    public SoiVillageListAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View itemView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_card, viewGroup, false);
        return new SoiVillageListAdapter.ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(SoiVillageListAdapter.ViewHolder viewHolder, final int position) {
        String villageName = mList.get(position).getSoi_village_name();
        viewHolder.textVillageName.setText(villageName);
        // This view shows the village code, even though its id names a plot count.
        viewHolder.textPlotCount.setText(mList.get(position).getVillageCode());
        viewHolder.linear_view.setOnClickListener(view ->{

            Intent intent = new Intent(act, SectorActivity.class);
            // VILLAGE_CODE and VILLAGE_NAME are the same extra keys that SoiDataVerificationDetail
            // reads in inIt.
            intent.putExtra("VILLAGE_CODE", mList.get(position).getVillageCode());
            intent.putExtra("VILLAGE_NAME", villageName);
            intent.putExtra("ActivityName", "SOI");
            act.startActivity(intent);

        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }


}
