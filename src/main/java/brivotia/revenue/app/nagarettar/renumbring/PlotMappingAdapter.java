/*
 * Shows one row per de-duplicated plot for PlotMapping and opens the detail screen for a tapped
 * plot. The constructor stores its second argument as mListmap, which drives both the row count
 * and every bound value; the third argument goes to mList. Tapping a row saves all displayed rows,
 * clears PlotMapping.refreshList and starts PlotMappingDetail. The row's village code and name,
 * its plot numbers, its area and the item itself go along as extras.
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

import java.util.List;

import brivotia.revenue.app.R;
import brivotia.revenue.app.girdavari.utils.Utility;
import brivotia.revenue.app.nagarettar.model.RuralInfoItem;

public class PlotMappingAdapter extends RecyclerView.Adapter<PlotMappingAdapter.ViewHolder> {
    List<RuralInfoItem> mList;
    List<RuralInfoItem> mListmap;
    Activity act;

    public PlotMappingAdapter(Activity activity, List<RuralInfoItem> listbhucode, List<RuralInfoItem> mList) {

        this.act = activity;
        this.mList = mList;
        this.mListmap = listbhucode;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_plot_mapping, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {
        String strOldPlotNo = mListmap.get(position).getOLDClrPlotNo();
        viewHolder.textOldPlotNo.setText(strOldPlotNo);
        // The area is prefixed with an empty string to turn the numeric value into text.
        viewHolder.textPlotArea.setText("" + mListmap.get(position).getSoiPlotAreaSqmt());
        viewHolder.newPlotNo.setText(mListmap.get(position).getClrPlotNo());
        viewHolder.txt_owner_name.setText(mListmap.get(position).getOwnerName());
        // Both branches set a colour because row views are recycled. Setting only the mapped shade
        // would leave it on a reused unmapped row.
        if (mListmap.get(position).isPlotMapped())
            viewHolder.linear.setBackgroundColor(act.getColor(R.color.bottomBarShadowColor));
        else
            viewHolder.linear.setBackgroundColor(act.getColor(R.color.white));

        // An owner name of "-", in any case, is replaced by the plot type.
        if (mListmap.get(position).getOwnerName().equalsIgnoreCase("-")) {
            viewHolder.txt_owner_name.setText(mListmap.get(position).getPlotType());
        }

        viewHolder.linear_view.setOnClickListener(view -> {
            // Stores all rows under "NEW_PLOT_LIST" for the detail screen. The refresh flag of
            // PlotMapping is cleared next.
            Utility.savelistDataRural(act, "NEW_PLOT_LIST", mListmap);
            PlotMapping.refreshList = false;
            // The fields are sent as strings by prefixing an empty string, so numeric values such
            // as the area arrive as text. The item itself is passed as PLOT_DETAIL.
            Intent intent = new Intent(act, PlotMappingDetail.class);
            intent.putExtra("VILLAGE_CODE", "" + mListmap.get(position).getSoiVillageLgdCode());
            intent.putExtra("OLD_PLOT_NUMBER", "" + mListmap.get(position).getOLDClrPlotNo());
            intent.putExtra("NEW_PLOT_NUMBER", "" + mListmap.get(position).getClrPlotNo());
            intent.putExtra("OLD_PLOT_AREA", "" + mListmap.get(position).getSoiPlotAreaSqmt());
            intent.putExtra("VILLAGE_NAME", "" + mListmap.get(position).getSoiVillageName());
            intent.putExtra("PLOT_DETAIL", mListmap.get(position));
            act.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        // The count follows the de-duplicated list, the same one onBindViewHolder reads.
        return mListmap.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        public TextView textOldPlotNo, newPlotNo, textPlotArea, newPlotArea, txt_owner_name;
        public LinearLayout linear, linear_view;

        public ViewHolder(View view) {
            super(view);
            linear = view.findViewById(R.id.linear);
            linear_view = view.findViewById(R.id.linear_view);
            textOldPlotNo = view.findViewById(R.id.txt_old_plot_no);
            textPlotArea = view.findViewById(R.id.txt_new_plot_area);
            newPlotNo = view.findViewById(R.id.txt_new_plot_no);
            txt_owner_name = view.findViewById(R.id.txt_owner_name);
        }
    }

}
