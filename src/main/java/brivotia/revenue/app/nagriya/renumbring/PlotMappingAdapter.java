/*
 * Lists plots for renumbering in a RecyclerView and opens PlotMappingDetail when a row is tapped.
 * Each bound row shows the old and new plot numbers, area and owner, and rows already mapped get a
 * shaded background. On a tap the adapter saves the whole row list under the key NEW_PLOT_LIST,
 * which PlotMappingDetail reads back in getIntentData. It also clears PlotMapping.refreshList
 * before it starts the screen, so both the list and the plot extras are in place before the detail
 * screen opens.
 */
package brivotia.revenue.app.nagriya.renumbring;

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
import brivotia.revenue.app.nagriya.model.UrbanInfoItem;

public class PlotMappingAdapter   extends RecyclerView.Adapter<PlotMappingAdapter.ViewHolder> {
    Activity act;
    List<UrbanInfoItem> mList ;
    List<UrbanInfoItem> mListmap ;
    String Sector;

    /**
     * Rows come from the third argument, list, which becomes mListmap; the fourth argument is kept
     * in mList, and Sector is only forwarded to the detail screen.
     */
    public PlotMappingAdapter(Activity context, String Sector, List<UrbanInfoItem> list, List<UrbanInfoItem> list1)
    {
        this.act = context;
        this.mList=list1;
        this.mListmap=list;
        this.Sector=Sector;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_plot_mapping, viewGroup, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int i) {
        final String textVillageName = mListmap.get(i).getOLDClrPlotNo();
        viewHolder.textOldPlotNo.setText(textVillageName);
        // Concatenating onto an empty string turns the area into text whatever its type; a null
        // object would show as the word null.
        viewHolder.textPlotArea.setText(""+mListmap.get(i).getSoiPlotAreaSqmt());
        viewHolder.newPlotNo.setText(mListmap.get(i).getClrPlotNo());
        viewHolder.txt_owner_name.setText(mListmap.get(i).getOwnerName());

        if(mListmap.get(i).isPlotMapped())
            viewHolder.linear.setBackgroundColor(act.getColor(R.color.bottomBarShadowColor));
        else viewHolder.linear.setBackgroundColor(act.getColor(R.color.white));

        // When the owner name is the placeholder "-", the plot type overwrites the name set above.
        if(mListmap.get(i).getOwnerName().equalsIgnoreCase("-"))
            viewHolder.txt_owner_name.setText(mListmap.get(i).getPlotType());

        viewHolder.linear_view.setOnClickListener(v -> {
            // The whole list is saved, not only the tapped row, so the detail screen can find
            // every owner row that shares the plot's SoiUniqID; the tapped row itself also goes as
            // the Serializable PLOT_DETAIL extra.
            Utility.savelistData(act,"NEW_PLOT_LIST",mListmap);
            // Cleared here; PlotMappingDetail sets it to true only when it sends a mapping
            // request.
            PlotMapping.refreshList=false;
            Intent intent = new Intent(act, PlotMappingDetail.class);
            // Each value is concatenated onto an empty string so it goes as a String extra, which
            // is how PlotMappingDetail reads it with getStringExtra.
            intent.putExtra("VILLAGE_CODE",""+mListmap.get(i).getSoiVillageLgdCode());
            intent.putExtra("OLD_PLOT_NUMBER",""+mListmap.get(i).getOLDClrPlotNo());
            intent.putExtra("NEW_PLOT_NUMBER",""+mListmap.get(i).getClrPlotNo());
            intent.putExtra("OLD_PLOT_AREA",""+mListmap.get(i).getSoiPlotAreaSqmt());
            intent.putExtra("VILLAGE_NAME",""+mListmap.get(i).getSoiVillageName());
            intent.putExtra("PLOT_DETAIL", mListmap.get(i));
            intent.putExtra("Sector",Sector);
            act.startActivity(intent);

        });
    }

    @Override
    public int getItemCount() {
        return mListmap.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        public TextView textOldPlotNo,textPlotArea, newPlotArea,newPlotNo,txt_owner_name;
        public LinearLayout linear,linear_view;

        public ViewHolder(View itemView) {
            super(itemView);
            linear=(LinearLayout)itemView.findViewById(R.id.linear);
            linear_view=(LinearLayout)itemView.findViewById(R.id.linear_view);
            textOldPlotNo = (TextView)itemView.findViewById(R.id.txt_old_plot_no);
            textPlotArea = (TextView)itemView.findViewById(R.id.txt_new_plot_area);
            newPlotNo = (TextView)itemView.findViewById(R.id.txt_new_plot_no);
            txt_owner_name = (TextView)itemView.findViewById(R.id.txt_owner_name);
        }
    }
}
