/*
 * Lists villages, showing each one's name and LGD code. Tapping a row asks the hosting
 * RorVillageListActivity to check the file status for that village code and name. Under any other
 * host activity the tap does nothing.
 */
package brivotia.revenue.app.swamitva.ror_entry;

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
    public ROREntryListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ror_entry, parent, false);
        return new ROREntryListAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ROREntryListAdapter.ViewHolder holder, int position) {
        String village_name =  mList.get(position).getSoi_village_name();
        holder.textVillageName.setText("ग्राम :"+village_name);
        holder.textPlotCount.setText("LGD Code :"+mList.get(position).getVillageCode());
        // The listener is replaced on every bind, so the captured position and village_name always
        // belong to the item last bound to this row. If the list changes without a rebind, the tap
        // would act on the old index.
        holder.linear_view.setOnClickListener(view -> {
            // The instanceof check guards the cast, so the adapter can be placed in other
            // activities without crashing on tap.
            if (act instanceof RorVillageListActivity){
                ((RorVillageListActivity)act).checkFileStatus(mList.get(position).getVillageCode(),village_name);

            } });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        public TextView textVillageName, textPlotCount;
        LinearLayout linear_view;
        public ViewHolder(View itemView) {
            super(itemView);
            textVillageName = itemView.findViewById(R.id.txt_village_name);
            textPlotCount = itemView.findViewById(R.id.textPlotNo);
            linear_view=itemView.findViewById(R.id.linear_view);
        }
    }
}
