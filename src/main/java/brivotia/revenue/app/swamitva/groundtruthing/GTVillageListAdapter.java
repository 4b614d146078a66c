/*
 * Renders one card per village with its name, LGD code and the number of plots received for ground
 * truthing, and opens GTPlotListActivity when a card is tapped. The tap passes VILLAGE_CODE and
 * VILLAGE_NAME extras; GTPlotListActivity reads these in onCreate to load that village's plots and
 * build its title.
 */
package brivotia.revenue.app.swamitva.groundtruthing;

import android.annotation.SuppressLint;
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

    Activity act;
    ArrayList<PlotDataDto> mList;


    public GTVillageListAdapter(Activity activity, ArrayList<PlotDataDto> mList) {
        this.act = activity;
        this.mList = mList;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_card, parent, false);
        ViewHolder holder = new ViewHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, @SuppressLint("RecyclerView") int position) {

        String villageName = mList.get(position).getSoi_village_name();
        String vCode = mList.get(position).getVillageCode();
        // Name and code go on two lines; for example, name "X" and code "123456" give "ग्राम: X"
        // above "[LGD: 123456]".
        holder.textVillageName.setText("ग्राम: " + villageName + "\n[LGD: " + vCode + "]");
        // The count is printed as the string the dto returns, with no number formatting.
        holder.textPlotCount.setText("ग्राउंड ट्रूथिंग हेतु प्राप्त प्लाट :" + mList.get(position).getPlotCount());

        // The village name is captured at bind time, while the code is read again from mList when
        // the card is tapped.
        holder.linear_view.setOnClickListener(view -> {
            Intent intentHome = new Intent(act, GTPlotListActivity.class);
            intentHome.putExtra("VILLAGE_CODE",mList.get(position).getVillageCode());
            intentHome.putExtra("VILLAGE_NAME",villageName);
            act.startActivity(intentHome);
        });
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

            // The same item_card ids serve as plot number and area in PlotMergeAdapter; here they
            // hold village name and plot count.
            textVillageName = (TextView) itemView.findViewById(R.id.txtContent);
            textPlotCount = (TextView) itemView.findViewById(R.id.txtContentLocation);
            linear_view = (LinearLayout) itemView.findViewById(R.id.linear_view);

        }
    }
}
