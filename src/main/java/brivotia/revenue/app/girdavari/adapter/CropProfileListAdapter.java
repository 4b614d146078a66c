/*
 * Shows crops in a RecyclerView from a full list and a filtered list, which starts as the same
 * object. The Filter builds a new list of matches on a worker thread, and publishResults swaps it
 * in. Binding, item count and row clicks all read the filtered list, so a row position is looked
 * up among the rows on screen. Each row shows the Hindi name and the season.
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
import brivotia.revenue.app.girdavari.dto.CropDetailDto;

/**
 * Crop list of the crop-preference screen. The filter keeps the crops whose Hindi or English name
 * contains the search text; a tapped row is handed to the listener.
 */
public class CropProfileListAdapter extends RecyclerView.Adapter<CropProfileListAdapter.MyViewHolder> implements Filterable {
    private final Context context;
    private final List<CropDetailDto> cropList;
    /**
     * Points at cropList itself until the first filter result arrives; after that it is a separate
     * list.
     */
    private List<CropDetailDto> cropListFiltered;
    private final ContactsAdapterListener listener;

    public interface ContactsAdapterListener {
        void onContactSelected(CropDetailDto contact);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        final TextView name, season;

        MyViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.txt_crop_name);
            season = view.findViewById(R.id.txt_crop_season);
            // The position is looked up in the filtered list because row positions count the shown
            // rows, not all crops.
            view.setOnClickListener(v -> listener.onContactSelected(cropListFiltered.get(getAdapterPosition())));
        }
    }

    public CropProfileListAdapter(Context context, List<CropDetailDto> cropList, ContactsAdapterListener listener) {
        this.context = context;
        this.cropList = cropList;
        this.cropListFiltered = cropList;
        this.listener = listener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.crop_profile_row, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        CropDetailDto crop = cropListFiltered.get(position);
        holder.name.setText(crop.getCropnameh());
        holder.season.setText(crop.getCropseason());
    }

    @Override
    public int getItemCount() {
        return cropListFiltered.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                // The text is trimmed and lower-cased, and contains lower-cases the names too, so
                // "  Wheat " matches a crop named "wheat". Blank text keeps every crop.
                String text = charSequence.toString().trim().toLowerCase();
                List<CropDetailDto> filtered = new ArrayList<>();
                for (CropDetailDto crop : cropList) {
                    // The Hindi name and the English name are tried in turn; a crop with both
                    // names null is kept only when the text is empty.
                    if (text.isEmpty() || contains(crop.getCropnameh(), text) || contains(crop.getCropname_e(), text))
                        filtered.add(crop);
                }
                FilterResults results = new FilterResults();
                results.values = filtered;
                return results;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // The whole list is replaced and redrawn at once; notifyDataSetChanged gives no
                // per-row change animation.
                cropListFiltered = (List<CropDetailDto>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    /**
     * A null name counts as no match instead of throwing.
     */
    private static boolean contains(String value, String text) {
        return value != null && value.toLowerCase().contains(text);
    }
}
