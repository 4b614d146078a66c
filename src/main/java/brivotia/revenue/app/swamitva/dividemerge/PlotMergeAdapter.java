/*
 * Read-only adapter that shows each PlotDataDto as an item_card row with its plot serial number
 * and area. There is no selection or click handling. The list passed to the constructor replaces
 * the default empty list and is read on every bind, so later changes to it appear once the adapter
 * is notified.
 */
package brivotia.revenue.app.swamitva.dividemerge;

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

    ArrayList<PlotDataDto> mList = new ArrayList<>();

    Activity activity;
    public PlotMergeAdapter(Activity act, ArrayList<PlotDataDto> mlist) {
        activity = act;
        mList = mlist;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_card,
                parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The area getter's value is printed as returned, followed by the "(sq meter)" label; no
        // conversion is done here.
        holder.txtPlotNo.setText("प्लाट नंबर : " + mList.get(position).getSoi_plot_serial_no());
        holder.txtPlotArea.setText("रकबा : " + mList.get(position).getSoi_plot_area_ha()+" (sq meter)");

    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView txtPlotNo,txtPlotArea;
        public ViewHolder(View itemView) {
            super(itemView);

            // The txtContent and txtContentLocation ids in item_card hold plot number and area
            // here; GTVillageListAdapter binds the same ids to village name and plot count.
            txtPlotNo = itemView.findViewById(R.id.txtContent);
            txtPlotArea = itemView.findViewById(R.id.txtContentLocation);

        }
    }
}
