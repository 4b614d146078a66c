/*
 * Binds PlotDataDto rows to item_devide_plot views and writes every edit of a row's area field
 * back into that row's txt. The list itself therefore holds the typed areas, not the recycled
 * views. Each ViewHolder gets one TextWatcher when it is created, and it writes into whichever
 * model is bound at that moment; a row click reports its current adapter position to the caller's
 * listener.
 */
package brivotia.revenue.app.nagriya.dividemerge;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import brivotia.revenue.app.R;
import brivotia.revenue.app.swamitva.model.PlotDataDto;

/**
 * One row per new plot of a divide: its number and an area field. What is typed is kept in the
 * row's PlotDataDto.txt, which DevidePlotActivity sums and saves.
 */
public class PlotDevideAdapter extends RecyclerView.Adapter<PlotDevideAdapter.ViewHolder> {

    /**
     * Receives the adapter position of a clicked row.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    Activity act;
    List<PlotDataDto> mList;
    OnItemClickListener listener;

    public PlotDevideAdapter(Activity act, List<PlotDataDto> mList, OnItemClickListener listener) {
        this.act = act;
        this.mList = mList;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_devide_plot, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        PlotDataDto model = mList.get(position);
        holder.txtPlotNo.setText(model.getSoi_plot_serial_no());
        // bound is set before setText because setText fires the watcher. In the other order, a
        // recycled view would write the new row's text into the previous row's model; here it only
        // writes the row's own text back, trimmed.
        holder.bound = model;
        holder.edtArea.setText(model.txt);
        // The position is read when the click happens, not when the row is bound, so it follows
        // later changes to the list.
        holder.itemView.setOnClickListener(v -> listener.onItemClick(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView txtPlotNo;
        EditText edtArea;
        /**
         * The model this view currently shows; null until the first bind.
         */
        PlotDataDto bound;

        ViewHolder(View itemView) {
            super(itemView);
            txtPlotNo = itemView.findViewById(R.id.txt_plot_no);
            edtArea = itemView.findViewById(R.id.edt_plot_area);
            // Added once per holder rather than per bind, so binds never stack watchers on one
            // field.
            edtArea.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (bound != null) {
                        // Stores the trimmed text, so "  12.5 " is kept as "12.5".
                        bound.txt = s.toString().trim();
                    }
                }
            });
        }
    }
}
