/*
 * Shows property records as checkable rows with a text filter. The set of checked property IDs
 * lives in RORAddLandHolderActivity.propertyIdList, a static list shared with that activity. list
 * holds every record and filteredData holds the ones on screen. getFilter builds a Filter whose
 * performFiltering matches owner name, property ID or mobile number, and whose publishResults
 * swaps filteredData and redraws. onBindViewHolder reads from filteredData, sets each checkbox
 * from the shared list and writes changes back to it. Because of that, checks survive filtering
 * and scrolling.
 */
package brivotia.revenue.app.nagriya.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import brivotia.revenue.app.R;
import brivotia.revenue.app.swamitva.model.PropertyByVillageResponse;
import brivotia.revenue.app.nagriya.ror_entry.RORAddLandHolderActivity;

public class PropertyTagAdapter extends RecyclerView.Adapter<PropertyTagAdapter.MovieViewHolder> implements Filterable {
    private ArrayList<PropertyByVillageResponse.Info>  list, filteredData;
    Activity mActivity;
    String version;
    /**
     * filteredData starts as the same list object as list, so every record shows until the first
     * filter result is published.
     */
    public PropertyTagAdapter(Activity activity, ArrayList<PropertyByVillageResponse.Info> responce, String version) {
        this.list = responce;
        this.mActivity = activity;
        this.version = version;
        this.filteredData = this.list;
    }

    @Override
    public MovieViewHolder onCreateViewHolder(ViewGroup parent,
                                              int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_property, parent, false);

        return new PropertyTagAdapter.MovieViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MovieViewHolder holder,
                                 final int position) {

        PropertyByVillageResponse propertyByVillageResponse=new PropertyByVillageResponse();
        PropertyByVillageResponse.Info info=propertyByVillageResponse. new Info();

        // Position indexes filteredData, not list; for example, after a filter leaves 2 of 10
        // records, position 1 is the second match.
        final PropertyByVillageResponse.Info finalItem = filteredData.get(position);

        // Each field is prefixed with a fixed Hindi label; a null value prints as the text "null".
        holder.txt_property_id.setText("प्रॉपर्टी आईडी : "+ finalItem.getPropertyID());
        holder.txt_property_name.setText("नाम : "+ finalItem.getOwnerName());
        holder.txt_number.setText("मोबाइल नंबर : "+ finalItem.getMobileNo());
        holder.txt_zone.setText("जोन : "+ finalItem.getULBZone());
        holder.txt_ward.setText("वार्ड : "+ finalItem.getULBWard());
        holder.txt_coloney.setText("कॉलोनी : "+ finalItem.getULBColoney());
        // A recycled holder still carries the listener from its previous record. Clearing it first
        // stops setChecked from adding or removing that old record's ID.
        holder.checkBox.setOnCheckedChangeListener(null);
        // Check state is not stored per row; it is derived each bind from whether the shared list
        // contains this record's ID.
        holder.checkBox.setChecked(RORAddLandHolderActivity.propertyIdList.contains(finalItem.getPropertyID()));

        holder.checkBox.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton itemView, boolean isChecked) {
                if(isChecked){
                    // The contains check keeps each ID at most once through this path, so
                    // unchecking with one remove takes it out again.
                    if (!RORAddLandHolderActivity.propertyIdList.contains(finalItem.getPropertyID()))
                        RORAddLandHolderActivity.propertyIdList.add(finalItem.getPropertyID());
                }else {
                    RORAddLandHolderActivity.propertyIdList.remove(finalItem.getPropertyID());
                }
            }
        });
    }

    @Override
    public int getItemCount() {

        // Reports the size of the current shown subset, which is the whole list until a filter
        // narrows it.
        return filteredData.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {

                FilterResults results = new FilterResults();

                // A null or empty query restores the full list rather than an empty result.
                if (charSequence == null || charSequence.length() == 0) {
                    results.values = list;
                    results.count = list.size();
                } else {
                    ArrayList<PropertyByVillageResponse.Info> filteredList = new ArrayList<>();
                    for (PropertyByVillageResponse.Info item : list) {
                        // Case-insensitive substring match on three fields. For example, the query
                        // "98" keeps a record whose mobile number contains 98 even when its name
                        // and ID don't. A null owner name, ID or mobile number throws here.
                        if (item.getOwnerName().toLowerCase().contains(charSequence.toString().toLowerCase())
                                || item.getPropertyID().toLowerCase().contains(charSequence.toString().toLowerCase())
                                || item.getMobileNo().toLowerCase().contains(charSequence.toString().toLowerCase())) {
                            filteredList.add(item);
                        }
                    }
                    results.values = filteredList;
                    results.count = filteredList.size();
                }
                return results;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Filter calls this on the main thread after filtering; replacing filteredData and
                // calling notifyDataSetChanged rebinds every visible row against the new subset.
                filteredData =(ArrayList<PropertyByVillageResponse.Info>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    /**
     * Caches the row's views; parentView is looked up but not used by this adapter.
     */
    public class MovieViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout parentView;
        public TextView txt_property_id, txt_property_name, txt_number, txt_zone, txt_ward, txt_coloney;
        public CheckBox checkBox;

        public MovieViewHolder(View viewItem) {
            super(viewItem);
            parentView=(LinearLayout) viewItem.findViewById(R.id.linear_view);
            txt_property_id = (TextView) viewItem.findViewById(R.id.txt_property_id);
            txt_property_name = (TextView) viewItem.findViewById(R.id.txt_property_name);
            txt_number = (TextView) viewItem.findViewById(R.id.txt_number);
            txt_zone = (TextView) viewItem.findViewById(R.id.txt_zone);
            txt_ward = (TextView) viewItem.findViewById(R.id.txt_ward);
            txt_coloney = (TextView) viewItem.findViewById(R.id.txt_coloney);
            checkBox = (CheckBox) viewItem.findViewById(R.id.checkBox);
        }
    }

}
