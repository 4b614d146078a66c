/*
 * Binds each land record of the given list to one row, in list order. The row count is the list
 * size, and the list is held by reference, so changes to it appear only after the owner notifies
 * the adapter.
 */
package brivotia.revenue.app.pmkisan.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import brivotia.revenue.app.R;
import brivotia.revenue.app.pmkisan.activity.dto.LRDetailsItem;

/**
 * Land records of one beneficiary on FarmerDetailActivity: khasra numbers, share and land type.
 */
public class FarmerDetailsAdapter extends RecyclerView.Adapter<FarmerDetailsAdapter.ViewHolder> {

    private final List<LRDetailsItem> lrDetailsItems;

    public FarmerDetailsAdapter(List<LRDetailsItem> lrDetailsItems) {
        this.lrDetailsItems = lrDetailsItems;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pmkisan_land_record, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        LRDetailsItem item = lrDetailsItems.get(position);
        holder.tvKhasraNo.setText("खसरा न. : " + item.getKhasraNumbers());
        // Joins first name, relation and father or husband name with single spaces; a null part
        // prints as the text "null".
        holder.tvOwnerName.setText(item.getLandOwnerNameFirst() + " " + item.getRelation() + " " + item.getFatherHusbandName());
        // Example: hissa area 0.5 and land type A show as "हिस्सा रकबा : 0.5 (A)".
        holder.tvArea.setText("हिस्सा रकबा : " + item.getHissaArea() + " (" + item.getLandType() + ")");
    }

    @Override
    public int getItemCount() {
        return lrDetailsItems.size();
    }

    /**
     * Looks up the three text views once per inflated row, so binding does not search the view
     * tree again.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvKhasraNo, tvOwnerName, tvArea;

        ViewHolder(View itemView) {
            super(itemView);
            tvKhasraNo = itemView.findViewById(R.id.tvKhasraNo);
            tvOwnerName = itemView.findViewById(R.id.tvOwnerName);
            tvArea = itemView.findViewById(R.id.tvArea);
        }
    }
}
