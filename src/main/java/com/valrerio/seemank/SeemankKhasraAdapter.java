/*
 * Lists the matching parcel numbers as check boxes, with only one checked at a time. The shared
 * field pos holds the checked index and starts at 0, which matches the first parcel the caller
 * loads right away. A tap moves pos to the tapped row, reports that parcel to the listener and
 * rebinds the old and new rows. Binding then sets each box's checked state from pos.
 */
package com.valrerio.seemank;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.valrerio.seemank.core.SeemankKhasra;
import com.valrerio.seemank.databinding.SeemankAdapterKhasraBinding;

import java.util.List;

public class SeemankKhasraAdapter extends RecyclerView.Adapter<SeemankKhasraAdapter.ViewHolder> {

    class ViewHolder extends RecyclerView.ViewHolder {
        private final SeemankAdapterKhasraBinding binding;

        ViewHolder(SeemankAdapterKhasraBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // The old index is saved before pos moves, so both rows can be redrawn: the new one
            // checked and the old one unchecked. Tapping the checked row again reports it again
            // and redraws the same row twice.
            binding.seemankCheckBox.setOnClickListener(v -> {
                int index = pos;
                pos = getAdapterPosition();
                if (itemListener != null) {
                    itemListener.onClick(seemankKhasraList.get(pos), pos);
                }
                notifyItemChanged(pos);
                notifyItemChanged(index);
            });
        }
    }

    public SeemankKhasraAdapter(Activity activity, List<SeemankKhasra> seemankKhasraList, ItemListener itemListener) {
        this.seemankKhasraList = seemankKhasraList;
        this.activity = activity;
        this.itemListener = itemListener;
    }

    private final List<SeemankKhasra> seemankKhasraList;
    private final Activity activity;
    private final ItemListener itemListener;
    /**
     * Index of the checked row, shared by all holders; each bind reads it, so recycled views never
     * keep a stale check.
     */
    private int pos = 0;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        SeemankAdapterKhasraBinding binding = SeemankAdapterKhasraBinding.inflate(LayoutInflater.from(activity), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        SeemankKhasra khasra = seemankKhasraList.get(position);
        holder.binding.seemankCheckBox.setText(khasra.getNo());
        holder.binding.seemankCheckBox.setChecked(position == pos);
    }

    @Override
    public int getItemCount() {
        return seemankKhasraList.size();
    }

    public interface ItemListener {
        void onClick(SeemankKhasra khasra, int position);
    }
}
