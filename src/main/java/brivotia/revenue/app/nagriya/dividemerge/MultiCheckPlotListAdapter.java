/*
 * Binds the plot list used to pick plots for dividing or merging, with a checkbox per row. Checked
 * plots are kept in the static selectedModelList, which MergePlotActivity later reads and clears.
 * Each row's isSelected flag mirrors its checkbox across recycling. After every tap the selection
 * count goes to the owning DevideMergeListFragment, which shows the divide action, the merge
 * action or neither. Rows for renumbered or inactive plots have their checkbox disabled.
 */
package brivotia.revenue.app.nagriya.dividemerge;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import brivotia.revenue.app.R;
import brivotia.revenue.app.swamitva.model.PlotDataDto;

public class MultiCheckPlotListAdapter extends RecyclerView.Adapter<MultiCheckPlotListAdapter.sViewHolder> {
    /**
     * Shared across screens for the life of the process; its items are the same objects as in
     * mList, since rows add mList entries directly.
     */
    public static ArrayList<PlotDataDto> selectedModelList = new ArrayList<>();
    public static ArrayList<String> selectedPlotsList = new ArrayList<>();
    DevideMergeListFragment context;
    ArrayList<PlotDataDto> mList;

    public MultiCheckPlotListAdapter(DevideMergeListFragment context, ArrayList<PlotDataDto> mList) {
        this.context = context;
        this.mList = mList;
    }

    @Override
    public sViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new sViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_multicheck_plots, parent, false));
    }

    @Override
    public void onBindViewHolder(sViewHolder holder, int position) {

        PlotDataDto multipleModel = new PlotDataDto();
        multipleModel = mList.get(position);
        holder.tvname.setText("प्लाट नंबर : " + multipleModel.getSoi_plot_serial_no());
        holder.tvDescription.setText("क्षेत्र : " + multipleModel.getSoi_plot_area_ha() + " (sq meter)");

        // Plots already renumbered cannot be selected
        if (!(multipleModel.getSoi_plot_serial_no().equalsIgnoreCase(multipleModel.getClr_plot_no()))) {
            // A plot whose clr_plot_no differs, ignoring case, from its serial number shows that
            // other number and cannot be checked.
            holder.tvUpdatedPlot.setVisibility(View.VISIBLE);
            holder.tvUpdatedPlot.setText("अपडेटेड प्लाट नंबर : " + multipleModel.getClr_plot_no());
            holder.checkBoxparent.setEnabled(false);

        } else {
            holder.tvUpdatedPlot.setVisibility(View.GONE);
            holder.tvUpdatedPlot.setText("");
            // Re-enabling is needed because a recycled holder may still carry the disabled state
            // of an earlier row.
            holder.checkBoxparent.setEnabled(true);
        }

        // Inactive plots were merged earlier and cannot be selected
        if (multipleModel.getIs_active() != null && multipleModel.getIs_active().equalsIgnoreCase("N")) {
            // This runs after the renumbering test, so an inactive plot stays disabled even when
            // its two numbers match.
            holder.checkBoxparent.setEnabled(false);
            holder.tvname.setText("मर्ज प्लाट नंबर : " + multipleModel.getSoi_plot_serial_no());
        }

        // Binding sets the checkbox from the stored isSelected flag. The selection lists change
        // only in the click listener below, which this programmatic setChecked does not fire.
        holder.checkBoxparent.setOnCheckedChangeListener(null);
        holder.checkBoxparent.setChecked(mList.get(position).isSelected());


        holder.checkBoxparent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // When onClick runs, the checkbox has already toggled, so isChecked gives the new
                // state.
                boolean isCheck = holder.checkBoxparent.isChecked();
                if (isCheck) {
                    // The contains test keeps a plot from being added twice.
                    if (!selectedModelList.contains(mList.get(position))) {
                        selectedModelList.add(mList.get(position));
                        mList.get(position).setSelected(isCheck);

                    }
                } else {
                    selectedModelList.remove(mList.get(position));
                    mList.get(position).setSelected(isCheck);

                }

                // One selected plot allows divide, several allow merge
                if (selectedModelList.size() == 1) {
                    // E.g. two checked plots enable merge, and unchecking one of them switches
                    // back to divide.
                    context.visibleDevide();
                } else if (selectedModelList.size() > 1) {
                    context.visibleMerge();
                } else {
                    context.invisibleBoth();
                }


                Log.e("onClick: ", "" + selectedModelList.size());

            }
        });

    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class sViewHolder extends RecyclerView.ViewHolder {

        TextView tvname, tvDescription, tvred, tvUpdatedPlot;
        CheckBox checkBoxparent;

        public sViewHolder(View itemView) {
            super(itemView);
            tvname = itemView.findViewById(R.id.tvContent);
            tvUpdatedPlot = itemView.findViewById(R.id.txtUpdatePlot);
            tvred = itemView.findViewById(R.id.tvContentId);
            checkBoxparent = itemView.findViewById(R.id.chbContent);
            tvDescription = itemView.findViewById(R.id.tvDescription);

        }
    }
}
