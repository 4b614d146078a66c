/*
 * Shows each ground-truthing plot with its serial number and area, and opens GTDetailActivity when
 * a row is tapped. The tap copies village code, village name, perimeter, area and plot number from
 * the tapped PlotDataDto into the intent under the keys VILLAGE_CODE, VILLAGE_NAME, PERIMETER,
 * PLOT_AREA and PLOT_NO.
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

public class GTPlotListAdapter extends RecyclerView.Adapter<GTPlotListAdapter.ViewHolder> {

    Activity act;
    ArrayList<PlotDataDto> mList;


    public GTPlotListAdapter(Activity activity, ArrayList<PlotDataDto> mList) {
        this.act = activity;
        this.mList = mList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_gt_plot_list, parent, false);
        ViewHolder holder = new ViewHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        String plotNo = mList.get(position).getSoi_plot_serial_no();
        holder.textPlotNo.setText("प्लाट क्रमांक :" + plotNo);
        holder.textPlotArea.setText("रकवा :" + mList.get(position).getSoi_plot_area_ha()+" (sq meter)");

        // Each bind installs a new listener on the row container, replacing the one a reused row
        // held, so a tap uses this bind's position.
        holder.linear_view.setOnClickListener(view -> {
            Intent intentHome = new Intent(act, GTDetailActivity.class);
            intentHome.putExtra("VILLAGE_CODE",mList.get(position).getVillageCode());
            intentHome.putExtra("VILLAGE_NAME",mList.get(position).getSoi_village_name());
            intentHome.putExtra("PERIMETER",mList.get(position).getSoi_perimeter_mtr());
            intentHome.putExtra("PLOT_AREA",mList.get(position).getSoi_plot_area_ha());
            intentHome.putExtra("PLOT_NO",mList.get(position).getSoi_plot_serial_no());
            // Starting from the adapter's activity keeps GTPlotListActivity on the back stack, so
            // going back returns to this list.
            act.startActivity(intentHome);
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Looks up the two text views and the clickable container once for each inflated
     * item_gt_plot_list row.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        public TextView textPlotNo, textPlotArea;
        LinearLayout linear_view;

        public ViewHolder(View itemView) {
            super(itemView);

            textPlotNo = (TextView) itemView.findViewById(R.id.txt_plot_no);
            textPlotArea = (TextView) itemView.findViewById(R.id.txt_plot_area);
            linear_view = (LinearLayout) itemView.findViewById(R.id.linear_view);

        }
    }
}
