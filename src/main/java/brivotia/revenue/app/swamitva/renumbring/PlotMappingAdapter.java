/*
 * Shows one row per plot from the first list given to the constructor: old plot number, area, new
 * plot number and owner, with a shaded background for mapped plots. Tapping a row does three
 * things: it saves the whole shown list through Utility under the key "Swamitva_PLOT_LIST", which
 * PlotMappingDetail reads back with the same key; it clears PlotMapping.refreshList; and it opens
 * PlotMappingDetail with the tapped plot's fields and the item itself as extras. PlotMappingDetail
 * sets that flag again once it sends a mapping.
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

import java.util.List;

import brivotia.revenue.app.R;
import brivotia.revenue.app.girdavari.utils.Utility;
import brivotia.revenue.app.swamitva.model.InfoItem;

public class PlotMappingAdapter extends RecyclerView.Adapter<brivotia.revenue.app.swamitva.renumbring.PlotMappingAdapter.ViewHolder> {

    Activity act;
    List<InfoItem> mList, mListmap;

    class ViewHolder extends RecyclerView.ViewHolder {
        public TextView textOldPlotNo, textPlotArea,txt_owner_name,newPlotNo,newPlotArea;
        public LinearLayout linear, linear_view;

        public ViewHolder(View itemView) {

            super(itemView);
            linear = (LinearLayout) itemView.findViewById(R.id.linear);
            linear_view = (LinearLayout) itemView.findViewById(R.id.linear_view);
            textOldPlotNo = (TextView) itemView.findViewById(R.id.txt_old_plot_no);
            textPlotArea = (TextView) itemView.findViewById(R.id.txt_new_plot_area);
            newPlotNo= (TextView) itemView.findViewById(R.id.txt_new_plot_no);
            txt_owner_name = (TextView) itemView.findViewById(R.id.txt_owner_name);

        }
    }

    /**
     * The arguments cross over: the first list becomes mListmap, which drives every row and the
     * item count, and the second list is stored in mList.
     */
    public PlotMappingAdapter(Activity activity, List<InfoItem> mList, List<InfoItem> mList1) {
        act = activity;
        this.mList = mList1;
        this.mListmap = mList;
    }

    @Override
    public brivotia.revenue.app.swamitva.renumbring.PlotMappingAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_plot_mapping, viewGroup, false);
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        String pltNo = mListmap.get(i).getOLDClrPlotNo();
        viewHolder.textOldPlotNo.setText(pltNo);
        viewHolder.textPlotArea.setText(""+mListmap.get(i).getSoiPlotAreaSqmt());

        viewHolder.newPlotNo.setText(mListmap.get(i).getClrPlotNo());
        viewHolder.txt_owner_name.setText(mListmap.get(i).getOwnerName());
        // Both branches set a colour so that a recycled row view never keeps the background of the
        // plot it showed before.
        if(mListmap.get(i).isPlotMapped()){
            viewHolder.linear.setBackgroundColor(act.getColor(R.color.bottomBarShadowColor));
        }

        else{
            viewHolder.linear.setBackgroundColor(act.getColor(R.color.white));
        }

        // When the owner name is exactly "-", the plot type replaces it in the owner field,
        // overwriting the text set just above.
        if(mListmap.get(i).getOwnerName().equalsIgnoreCase("-"))
            viewHolder.txt_owner_name.setText(mListmap.get(i).getPlotType());

        // The listener keeps the position i it was bound with and reads mListmap at that index
        // when tapped. The list must be saved before the activity starts because PlotMappingDetail
        // loads it in getIntentData to look up all owners of a plot.
        viewHolder.linear_view.setOnClickListener(view -> {
            PlotMapping.refreshList=false;
            Utility.savelistData(act, "Swamitva_PLOT_LIST", mListmap);
            Intent intent = new Intent(act, PlotMappingDetail.class);
            intent.putExtra("VILLAGE_CODE", "" + mListmap.get(i).getSoiVillageLgdCode());
            intent.putExtra("OLD_PLOT_NUMBER", ""+mListmap.get(i).getOLDClrPlotNo());
            intent.putExtra("NEW_PLOT_NUMBER", ""+mListmap.get(i).getClrPlotNo());
            intent.putExtra("OLD_PLOT_AREA", ""+mListmap.get(i).getSoiPlotAreaSqmt());
            intent.putExtra("VILLAGE_NAME", ""+mListmap.get(i).getSoiVillageName());
            intent.putExtra("PLOT_DETAIL", mListmap.get(i));
            act.startActivity(intent);
        });

    }


    @Override
    public int getItemCount() {
        return mListmap.size();
    }
}
