/*
 * Shows farmer contacts in a RecyclerView from a full list and a currently shown list, which
 * starts as the same object. The Filter computes matches on a worker thread, and publishResults
 * replaces the shown list. After that, binding, counts and taps all use the shown list. Each bound
 * row gets a click listener that captures that row's contact, so a tap reports the farmer drawn in
 * that row.
 */
package brivotia.revenue.app.girdavari.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import brivotia.revenue.app.R;
import brivotia.revenue.app.girdavari.dto.FarmerContactInfoDto;

/**
 * Farmers of a village with their khasras and mobile number; the filter matches the khasra
 * number, the mobile number or the name. A tap hands the farmer to the listener.
 */
public class FarmerContactInfoAdapter extends RecyclerView.Adapter<FarmerContactInfoAdapter.ViewHolder> implements Filterable {

    private final List<FarmerContactInfoDto> contactList;
    /**
     * Set back to the contactList object itself, not a copy, when the query is empty.
     */
    private List<FarmerContactInfoDto> contactListFiltered;
    private final ContactsAdapterListener listener;
    private final LayoutInflater mInflater;

    public FarmerContactInfoAdapter(Context context, List<FarmerContactInfoDto> contactList, ContactsAdapterListener listener) {
        this.contactList = contactList;
        this.contactListFiltered = contactList;
        this.listener = listener;
        this.mInflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(mInflater.inflate(R.layout.item_farmer_contact, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final FarmerContactInfoDto contact = contactListFiltered.get(position);
        holder.txtName.setText(contact.getFarmerName());
        holder.txtKhasra.setText(contact.getKhasraNumber());
        holder.txtMobile.setText(contact.getFarmerMobile());
        // A new listener is set on every bind, replacing the one from the holder's previous row.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onContactSelected(contact);
            }
        });
    }

    @Override
    public int getItemCount() {
        return contactListFiltered.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                // The query is lower-cased but not trimmed, so a lone space is a non-empty query
                // and keeps only values that contain a space.
                String query = charSequence.toString().toLowerCase();
                List<FarmerContactInfoDto> filtered;
                // An empty query returns the full list object itself; any other query builds a new
                // list.
                if (query.isEmpty()) {
                    filtered = contactList;
                } else {
                    filtered = new ArrayList<>();
                    for (FarmerContactInfoDto row : contactList) {
                        // A row matches when its khasra number, mobile or name contains the query.
                        // For example, the query "98" keeps a farmer whose mobile contains "98" or
                        // whose khasra number is "198/2".
                        if (contains(row.getKhasraNumber(), query) || contains(row.getFarmerMobile(), query)
                                || contains(row.getFarmerName(), query)) {
                            filtered.add(row);
                        }
                    }
                }
                FilterResults results = new FilterResults();
                results.values = filtered;
                return results;
            }

            @SuppressWarnings("unchecked")
            @Override
            protected void publishResults(CharSequence charSequence, FilterResults results) {
                // publishResults runs on the main thread, so swapping the list here keeps
                // onBindViewHolder reading one consistent list.
                contactListFiltered = (List<FarmerContactInfoDto>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    /**
     * A null field never matches and never throws.
     */
    private static boolean contains(String value, String query) {
        return value != null && value.toLowerCase().contains(query);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView txtName, txtKhasra, txtMobile;

        ViewHolder(View view) {
            super(view);
            txtName = view.findViewById(R.id.txt_farmer_name);
            txtKhasra = view.findViewById(R.id.txt_khasra_number);
            txtMobile = view.findViewById(R.id.txt_mobile_no);
        }
    }

    public interface ContactsAdapterListener {
        void onContactSelected(FarmerContactInfoDto contact);
    }
}
