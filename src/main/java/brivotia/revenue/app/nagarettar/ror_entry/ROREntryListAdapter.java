/*
 * Lists villages, one row per PlotDataDto, with the village name and village code. A tap on a row
 * passes that village's code and name to the hosting activity's checkFileStatus. This works only
 * when the host is a RorVillageListActivity.
 */
package brivotia.revenue.app.nagarettar.ror_entry;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import brivotia.revenue.app.R;
import brivotia.revenue.app.swamitva.model.PlotDataDto;

public class ROREntryListAdapter extends RecyclerView.Adapter<ROREntryListAdapter.ViewHolder> {
    Activity act;
    /**
     * Held by reference, and its size is the item count.
     */
    ArrayList<PlotDataDto> mList ;

    public ROREntryListAdapter(Activity act, ArrayList<PlotDataDto> mList) {
        this.act=act;
        this.mList=mList;
    }

    @Override
    public ROREntryListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View l = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_ror_entry, parent, false);
        ROREntryListAdapter.ViewHolder viewHolder = new ROREntryListAdapter.ViewHolder(l);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ROREntryListAdapter.ViewHolder holder, int position) {

        String villageName= mList.get(position).getSoi_village_name();
        // Concatenating with "" turns a null name into the text "null" instead of throwing.
        holder.textVillageName.setText(""+villageName);
        // Despite the field's name, this view shows the village code, not a count.
        holder.textPlotCount.setText(""+mList.get(position).getVillageCode());
        // The click handler is set again on each bind, so it uses the village code and name of the
        // row's current item.
        holder.linear_view.setOnClickListener(v -> {
            // In any other host activity, the tap does nothing.
            if(act instanceof RorVillageListActivity){
                ((RorVillageListActivity)act).checkFileStatus(mList.get(position).getVillageCode(),villageName);

            }
        });
    }


    @Override
    public int getItemCount() {
        return mList.size();
    }



    class ViewHolder extends RecyclerView.ViewHolder {

        LinearLayout linear_view;
        public TextView textVillageName;
        public TextView textPlotCount;

        public ViewHolder(View itemView) {
            super(itemView);

            textVillageName = itemView.findViewById(2131298911);
            textPlotCount = itemView.findViewById(2131298712);
            linear_view = itemView.findViewById(R.id.linear_view);
        }
    }
}
