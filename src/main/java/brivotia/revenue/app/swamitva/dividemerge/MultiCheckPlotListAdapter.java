/*
 * Shows plots as checkbox rows and tracks which ones the user has ticked, so the owning
 * DevideMergeListFragment can offer the matching action. Each bind fills the text from a
 * PlotDataDto and disables the checkbox when the plot has been renumbered or is inactive. It then
 * restores the tick from the dto's selected flag. A tap adds or removes the dto in the static
 * selectedModelList, then calls visibleDevide for exactly one selection, visibleMerge for two or
 * more, and invisibleBoth for none. The selection list is static, so every adapter instance shares
 * it and it outlives any one of them.
 */
package brivotia.revenue.app.swamitva.dividemerge;

import android.annotation.SuppressLint;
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
     * Holds the ticked dtos in the order they were ticked, and the contains check on add keeps
     * each dto in it at most once. The fragment callbacks are chosen from its size alone.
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
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_multicheck_plots, parent, false);
        return new sViewHolder(v);
    }

    @Override
    public void onBindViewHolder(sViewHolder holder, @SuppressLint("RecyclerView") int position) {

        PlotDataDto model = new PlotDataDto();
        model = mList.get(position);
        holder.tvname.setText("प्लाट नंबर : " + model.getSoi_plot_serial_no());
        holder.tvDescription.setText("क्षेत्र : "+model.getSoi_plot_area_ha()+" (sq meter)");

        // A plot whose survey serial number no longer matches its clr_plot_no (case ignored)
        // counts as renumbered: it shows the updated number and cannot be ticked. For example,
        // serial "12" with clr "12A" shows "12A" on the extra line and disables the box.
        if (!(model.getSoi_plot_serial_no().equalsIgnoreCase(model.getClr_plot_no()))) {
            holder.tvUpdatedPlot.setVisibility(View.VISIBLE);
            holder.tvUpdatedPlot.setText("अपडेटेड प्लाट नंबर : " + model.getClr_plot_no());
            holder.checkBoxparent.setEnabled(false);
        } else {
            holder.tvUpdatedPlot.setVisibility(View.GONE);
            holder.tvUpdatedPlot.setText("");
            holder.checkBoxparent.setEnabled(true);
        }

        // This runs after the renumber test, so an inactive "N" plot stays disabled even when its
        // numbers match; a null is_active is treated as active.
        if (model.getIs_active() != null && model.getIs_active().equalsIgnoreCase("N")) {
            holder.checkBoxparent.setEnabled(false);
            holder.tvname.setText("मर्ज प्लाट नंबर : " + model.getSoi_plot_serial_no());
        }

        // Views are reused while scrolling, so drop any old listener before restoring the checked state.
        holder.checkBoxparent.setOnCheckedChangeListener(null);
        holder.checkBoxparent.setChecked(mList.get(position).isSelected());

        // A click listener fires only on user taps, so the programmatic setChecked above never
        // changes the selection list.
        holder.checkBoxparent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // CheckBox toggles itself before the click listener runs, so this reads the state
                // the tap has just produced.
                boolean isChecked = holder.checkBoxparent.isChecked();

                if (isChecked) {
                    // The dto's selected flag is set along with the list, so a row scrolled away
                    // and rebound shows the same tick.
                    if (!selectedModelList.contains(mList.get(position))) {
                        selectedModelList.add(mList.get(position));
                        mList.get(position).setSelected(isChecked);
                    }
                } else {
                    selectedModelList.remove(mList.get(position));
                    mList.get(position).setSelected(isChecked);
                }

                // Example: ticking plot A gives size 1 and the divide action, ticking B as well
                // gives 2 and the merge action, and unticking both gives 0 and hides both.
                if(selectedModelList.size() == 1){
                    context.visibleDevide();
                }else if(selectedModelList.size() > 1){
                    context.visibleMerge();
                }else {
                    context.invisibleBoth();
                }
                Log.e("onClick: ", selectedModelList.size() + "");
            }
        });
    }


    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Looks up the row's views once for each inflated item_multicheck_plots layout, so binding
     * does not search the view tree again.
     */
    class sViewHolder extends RecyclerView.ViewHolder {
        TextView tvred;
        CheckBox checkBoxparent;
        TextView tvname, tvUpdatedPlot, tvDescription;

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
