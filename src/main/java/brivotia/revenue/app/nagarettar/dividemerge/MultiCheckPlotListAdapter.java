/*
 * Shows the plot list with a checkbox per plot and keeps the checked plots in the static
 * selectedModelList, which the divide and merge screens read and clear. Each click adds or removes
 * the plot, then tells the owning fragment to offer divide for exactly one selected plot, merge
 * for more than one, or neither. Plots already renumbered or marked inactive are shown with a note
 * and cannot be checked.
 */
package brivotia.revenue.app.nagarettar.dividemerge;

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
    * Static and shared across screens, so it outlives this adapter until a screen clears it.
    */
   public static ArrayList<PlotDataDto> selectedModelList = new ArrayList<PlotDataDto>();
    ArrayList<PlotDataDto> mList;
    public static ArrayList<String> selectedPlotsList = new ArrayList<String>();

    DevideMergeListFragment context;


    public  MultiCheckPlotListAdapter(DevideMergeListFragment act, ArrayList<PlotDataDto> lst)

    {
        this.context = act;
        mList = lst;

    }

    @Override
    public sViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {

        return new sViewHolder(LayoutInflater.from(parent.getContext()).
                inflate(R.layout.item_multicheck_plots, parent, false));
    }

    @Override
    public void onBindViewHolder(final sViewHolder holder, final int position)
    {
        PlotDataDto model = new PlotDataDto();
        model = mList.get(position);
        final String description = model.getSoi_plot_area_ha();

        holder.tvname.setText( "पार्सल नंबर : " + model.getSoi_plot_serial_no());
        holder.tvDescription.setText("क्षेत्र : "+description+" (hec)");
        // A serial number that differs from clr_plot_no, ignoring case, marks a renumbered plot:
        // the new number is shown and the box disabled.
        if(!model.getSoi_plot_serial_no().equalsIgnoreCase(model.getClr_plot_no())){
            holder.tvUpdatedPlot.setVisibility(View.VISIBLE);
            holder.tvUpdatedPlot.setText("अपडेटेड पार्सल नंबर : "+model.getClr_plot_no());
            holder.checkBoxparent.setEnabled(false);
        }else {
            holder.tvUpdatedPlot.setVisibility(View.GONE);
            holder.tvUpdatedPlot.setText("");
            holder.checkBoxparent.setEnabled(true);
        }

        // Checked after the renumber branch, so an inactive plot stays disabled even where that
        // branch enabled the box.
        if(model.getIs_active()!=null) {
            if (model.getIs_active().equalsIgnoreCase("N")) {
                holder.checkBoxparent.setEnabled(false);
                holder.tvname.setText("मर्ज प्लाट नंबर : " + model.getSoi_plot_serial_no());
            }
        }
        // Views are recycled, so the checked state is restored from the model's selected flag
        // rather than kept in the view.
        holder.checkBoxparent.setOnCheckedChangeListener(null);
        holder.checkBoxparent.setChecked(mList.get(position).isSelected());
        holder.checkBoxparent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                boolean isChecked = holder.checkBoxparent.isChecked();
                if (isChecked) {
                    // The contains check keeps a plot from being added twice.
                    if ( ! selectedModelList.contains( mList.get(position) ) ) {
                        selectedModelList.add( mList.get(position) );
                        mList.get(position).setSelected(isChecked);
                    }
                }   else {
                    selectedModelList.remove( mList.get(position) );
                    mList.get(position).setSelected(isChecked);
                    }
                // Decided on the list size after the change, e.g. unchecking one of two plots
                // leaves size 1 and switches to divide. The log call after the else runs on every
                // click.
                if(selectedModelList.size()==1) {
                    context.visibleDevide();
                }
                else if(selectedModelList.size()>1)
                    context.visibleMerge();
                else
                    context.invisibleBoth();
                    Log.e("onClick: ", ""+selectedModelList.size());
                }

        });

    }


    @Override
    public int getItemCount() {
        return mList.size();
    }

    class sViewHolder extends RecyclerView.ViewHolder {

        TextView tvname, tvred, tvDescription, tvUpdatedPlot;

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
