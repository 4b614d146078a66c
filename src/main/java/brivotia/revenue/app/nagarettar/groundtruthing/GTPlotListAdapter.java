/*
 * Supplies the rows of the parcel list in GTPlotListActivity, one per PlotDataDto. Each row shows
 * the parcel's serial number and its area in hectares. A tap opens GTDetailActivity with the
 * parcel's village code and name, perimeter, area and serial number as intent extras. The detail
 * screen gets these values from the intent.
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

public class GTPlotListAdapter extends RecyclerView.Adapter<GTPlotListAdapter.ViewHolder> {
    ArrayList<PlotDataDto> mList;
    Activity act;

    /**
     * Stores the caller's list itself, not a copy, so the rows follow that list object.
     */
    public GTPlotListAdapter(Activity act, ArrayList<PlotDataDto> arrayList) {
        this.act = act;
        mList = arrayList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_gt_plot_list, parent, false);
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        String plotNo = mList.get(position).getSoi_plot_serial_no();
        // The area is shown exactly as getSoi_plot_area_ha returns it, with a hectare label added.
        holder.textPlotNo.setText("पार्सल क्रमांक :" + plotNo);
        holder.textPlotArea.setText("रकवा :" + mList.get(position).getSoi_plot_area_ha() + " (hec)");

        // The listener reads the row from mList at the bound position when tapped, not when bound.
        holder.linear_view.setOnClickListener(view -> {
            Intent intent = new Intent(act, GTDetailActivity.class);
            intent.putExtra("VILLAGE_CODE", mList.get(position).getVillageCode());
            intent.putExtra("VILLAGE_NAME", mList.get(position).getSoi_village_name());
            // Perimeter and area go as extras of whatever type their getters return, and the
            // detail screen must read them with that type.
            intent.putExtra("PERIMETER", mList.get(position).getSoi_perimeter_mtr());
            intent.putExtra("PLOT_AREA", mList.get(position).getSoi_plot_area_ha());
            intent.putExtra("PLOT_NO", mList.get(position).getSoi_plot_serial_no());
            act.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        public TextView textPlotNo;
        public TextView textPlotArea;
        LinearLayout linear_view;

        public ViewHolder(View itemView) {
            super(itemView);
            textPlotNo = (TextView) itemView.findViewById(R.id.txt_plot_no);
            textPlotArea = (TextView) itemView.findViewById(R.id.txt_plot_area);
            linear_view = itemView.findViewById(R.id.linear_view);
        }
    }
}
