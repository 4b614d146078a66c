/*
 * Read-only list of the plots chosen for merging, one card per plot showing its serial number and
 * area. It keeps the list it is given rather than a copy, so it displays the shared selection as
 * it stands when rows are bound.
 */
package brivotia.revenue.app.nagarettar.dividemerge;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import brivotia.revenue.app.R;
import brivotia.revenue.app.swamitva.model.PlotDataDto;

class PlotMergeAdapter extends RecyclerView.Adapter<PlotMergeAdapter.ViewHolder> {
    ArrayList<PlotDataDto> mList = new ArrayList<>();
    Activity activity;

    public PlotMergeAdapter(Activity act, ArrayList<PlotDataDto> mlist) {
        activity = act;
        // Replaces the empty default list with the caller's list, which is then used directly.
        mList = mlist;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_card, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.txtPlotNo.setText("प्लाट नंबर : "+mList.get(position).getSoi_plot_serial_no());
        // The area is shown as stored, labelled in square metres.
        holder.txtPlotArea.setText("रकबा : "+mList.get(position).getSoi_plot_area_ha()+" (sq meter)");
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView txtPlotNo, txtPlotArea;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            txtPlotNo = itemView.findViewById(R.id.txt_plot_no);
            txtPlotArea = itemView.findViewById(R.id.txt_plot_area);
        }
    }
}
