/*
 * Lists villages, one row per record, showing the village name and the village code. Tapping a row
 * passes that village's code and name to the hosting RorVillageListActivity through
 * checkFileStatus. When the adapter sits in any other activity, taps do nothing. The list is held
 * by reference, so the caller must notify the adapter after changing it.
 */
package brivotia.revenue.app.nagriya.ror_entry;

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
    ArrayList<PlotDataDto> mList;



    public ROREntryListAdapter(Activity act, ArrayList<PlotDataDto> mList) {
        this.act = act;
        this.mList = mList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ror_entry, parent, false);
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        String soi_village_name = mList.get(position).getSoi_village_name();
        // Concatenating with an empty string turns a null name into the text "null" instead of
        // throwing.
        holder.textVillageName.setText(""+soi_village_name);
        // The view named for a plot count is filled with the village code.
        holder.textPlotCount.setText(""+mList.get(position).getVillageCode());
        // A new listener is set on every bind and captures this bind's position and name. This
        // stays correct only while the list is not changed without a rebind.
        holder.linear_view.setOnClickListener(v->{
            // The instanceof check limits taps to the village list screen. In other hosts the
            // click is ignored.
            if (act instanceof RorVillageListActivity){
                ((RorVillageListActivity) act).checkFileStatus(mList.get(position).getVillageCode(),soi_village_name);
            }

        });


    }

    @Override
    public int getItemCount() {
        return mList.size();
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        public TextView textVillageName;
        LinearLayout linear_view;

        public TextView textPlotCount;

        public ViewHolder(View itemView) {
            super(itemView);
            textVillageName = (TextView) itemView.findViewById(R.id.txt_village_name);
            textPlotCount = (TextView) itemView.findViewById(R.id.txt_plot_number);
            linear_view = (LinearLayout) itemView.findViewById(R.id.linear_view);

        }
    }
}
