/*
 * Shows the beneficiaries of one village in a RecyclerView and narrows them by typed text. The
 * adapter keeps the full list and a displayed list, which starts as the same object. The Filter
 * builds a new list from the full one on a worker thread and swaps it in on the main thread. A tap
 * on a row sends the village code given at construction and the row's item, serialized by Gson, to
 * the detail screen.
 */
package brivotia.revenue.app.pmkisan.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import brivotia.revenue.app.R;
import brivotia.revenue.app.pmkisan.activity.FarmerDetailActivity;
import brivotia.revenue.app.pmkisan.activity.dto.ActualBenificiaryItem;

/**
 * Beneficiaries of a village on FarmerListActivity with their verification state. The filter
 * matches name, PM-KISAN id or mobile; an empty text shows the full list. A tap opens
 * FarmerDetailActivity with the village code and the beneficiary as JSON.
 */
public class FarmerListAdapter extends RecyclerView.Adapter<FarmerListAdapter.ViewHolder> implements Filterable {

    private final Context mContext;
    private final List<ActualBenificiaryItem> mList;
    /**
     * Each filter result replaces this with a new list; filtering only reads mList, so the full
     * list stays intact.
     */
    private List<ActualBenificiaryItem> filteredList;
    private final String villageCode;

    public FarmerListAdapter(Context mContext, List<ActualBenificiaryItem> mList, String villageCode) {
        this.mContext = mContext;
        this.mList = mList;
        this.filteredList = mList;
        this.villageCode = villageCode;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pmkisan_farmer, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ActualBenificiaryItem item = filteredList.get(position);
        // The number is the position in the displayed list, so it starts again at 1 after
        // filtering.
        holder.txtName.setText((position + 1) + ". " + item.getFarmerName());
        holder.txtFather.setText("पिता /पति : " + item.getFatherName());
        holder.txtPmKisanId.setText("PM-KISAN ID : " + item.getpMKISANId());
        // Upload state wins over verification: a row with both dates shows uploaded, a row with
        // only a verify date shows verified but not uploaded, and a row with neither shows
        // verification pending.
        if (item.getUploadedOn() != null) {
            holder.txtStatus.setText("सत्यापित एवं अपलोड");
        } else if (item.getVerifyOn() != null) {
            holder.txtStatus.setText("सत्यापित, अपलोड शेष");
        } else {
            holder.txtStatus.setText("सत्यापन शेष");
        }
        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, FarmerDetailActivity.class);
            intent.putExtra("VILLAGE_CODE", villageCode);
            // The extra holds JSON text produced by Gson, not the object itself.
            intent.putExtra("ActualBenificiaryItem", new Gson().toJson(item));
            mContext.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return filteredList.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // Matching ignores case and surrounding spaces, and null or blank text matches
                // every item; for example " ram " becomes "ram" and matches the name "Ramesh".
                String text = constraint == null ? "" : constraint.toString().trim().toLowerCase();
                List<ActualBenificiaryItem> result = new ArrayList<>();
                for (ActualBenificiaryItem item : mList) {
                    if (text.isEmpty() || contains(item.getFarmerName(), text) || contains(item.getpMKISANId(), text)
                            || contains(item.getMobileNo(), text)) {
                        result.add(item);
                    }
                }
                FilterResults results = new FilterResults();
                results.values = result;
                results.count = result.size();
                return results;
            }

            @SuppressWarnings("unchecked")
            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                filteredList = (List<ActualBenificiaryItem>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    /**
     * A null field matches nothing, so a beneficiary without a mobile number can still match by
     * name or id.
     */
    private static boolean contains(String value, String text) {
        return value != null && value.toLowerCase().contains(text);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView txtName, txtFather, txtPmKisanId, txtStatus;

        ViewHolder(View itemView) {
            super(itemView);
            txtName = itemView.findViewById(R.id.txt_name);
            txtFather = itemView.findViewById(R.id.txt_father_name);
            txtPmKisanId = itemView.findViewById(R.id.txt_pm_kisan_id);
            txtStatus = itemView.findViewById(R.id.txt_status);
        }
    }
}
