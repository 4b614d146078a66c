/*
 * A read-only list that shows each plot chosen for merging with its number and area, with no
 * selection or click handling. It keeps the list reference it is given, so MergePlotActivity's
 * shared selection is displayed directly.
 */
package brivotia.revenue.app.nagriya.dividemerge;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import brivotia.revenue.app.R;
import brivotia.revenue.app.swamitva.model.PlotDataDto;

class PlotMergeAdapter extends RecyclerView.Adapter<PlotMergeAdapter.ViewHolder> {

    Activity activity;
    ArrayList<PlotDataDto> mList = new ArrayList<>();


    public PlotMergeAdapter(Activity act, ArrayList<PlotDataDto> mlList) {
        activity = act;
        mList = mlList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_card, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Each bind reads the row afresh from the list, so changes to a plot's fields appear the
        // next time its row is bound.
        holder.txtPlotNo.setText("प्लाट नंबर : " + mList.get(position).getSoi_plot_serial_no());
        // The area is shown as stored, without the seven-digit formatting MergePlotActivity
        // applies to the total.
        holder.txtPlotArea.setText("रकबा : " + mList.get(position).getSoi_plot_area_ha() + " (sq meter)");
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView txtPlotNo, txtPlotArea;

        public ViewHolder(View itemView) {
            super(itemView);
            txtPlotNo = itemView.findViewById(R.id.plot_number);
            txtPlotArea = itemView.findViewById(R.id.te);

        }
    }

}
