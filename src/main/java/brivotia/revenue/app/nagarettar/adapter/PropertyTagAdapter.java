/*
 * Lists a village's properties as item_property rows with ID, owner, mobile, zone, ward and
 * colony, and lets the user tick properties by ID. Ticks live in the static
 * RORAddLandHolderActivity.propertyIdList shared with that activity, so choices survive row
 * recycling and filtering. The full list stays as given, while filteredData starts as the same
 * object and is replaced by the filter's publishResults. Binding and the item count both read
 * filteredData, so positions index the subset on screen.
 */
package brivotia.revenue.app.nagarettar.adapter;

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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import brivotia.revenue.app.R;
import brivotia.revenue.app.swamitva.model.PropertyByVillageResponse;
import brivotia.revenue.app.nagarettar.ror_entry.RORAddLandHolderActivity;

public class PropertyTagAdapter extends RecyclerView.Adapter<PropertyTagAdapter.MovieViewHolder> implements Filterable {
    private ArrayList<PropertyByVillageResponse.Info> list;
    /**
     * Begins as the very object in list and is replaced after each filter run rather than edited.
     */
    private ArrayList<PropertyByVillageResponse.Info> filteredData;


    Activity mActivity;
    String version;

    public PropertyTagAdapter(Activity mActivity, ArrayList<PropertyByVillageResponse.Info> GetVillageList, String version) {
        this.list = GetVillageList;
        this.mActivity = mActivity;
        this.version = version;
        filteredData = GetVillageList;

    }

    @NonNull
    @Override
    public MovieViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_property, parent, false);

        return new MovieViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MovieViewHolder holder, final int position) {

        PropertyByVillageResponse propertyByVillageResponse = new PropertyByVillageResponse();
        PropertyByVillageResponse.Info propertyByVillageResponse_info = propertyByVillageResponse.new Info();
        // Position indexes filteredData, not list. If a query leaves two matches, position 1 is
        // the second match, whatever its place in the full list.
        PropertyByVillageResponse.Info finalItem = filteredData.get(position);
        holder.txt_property_id.setText("प्रॉपर्टी आईडी : " + finalItem.getPropertyID());
        holder.txt_property_name.setText("नाम : " + finalItem.getOwnerName());
        holder.txt_number.setText("मोबाइल नंबर : " + finalItem.getMobileNo());
        holder.txt_zone.setText("जोन : " + finalItem.getULBZone());
        holder.txt_ward.setText("वार्ड : " + finalItem.getULBWard());
        holder.txt_coloney.setText("कॉलोनी : " + finalItem.getULBColoney());
        // A recycled holder still carries the previous row's listener. Clearing it first stops
        // setChecked below from adding or removing that earlier row's ID.
        holder.checkBox.setOnCheckedChangeListener(null);
        // Checked state comes from the shared ID list, not the view, so a reused holder shows this
        // row's own selection.
        holder.checkBox.setChecked(RORAddLandHolderActivity.propertyIdList.contains(finalItem.getPropertyID()));
        holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    RORAddLandHolderActivity.propertyIdList.add(finalItem.getPropertyID());
                } else {
                    RORAddLandHolderActivity.propertyIdList.remove(finalItem.getPropertyID());

                }
            }
        });


    }


    @Override
    public int getItemCount() {
        return filteredData.size();
    }

    @NonNull
    @Override
    public Filter getFilter() {
        // A new Filter is built on each call. Under the Filter contract, performFiltering runs off
        // the UI thread and publishResults runs on it.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults filterResults = new FilterResults();

                // A null or empty query restores the full list and its size.
                if (constraint == null || constraint.length() == 0) {
                    filterResults.values = list;
                    filterResults.count = list.size();
                } else {
                    ArrayList<PropertyByVillageResponse.Info> filteredList = new ArrayList<>();

                    for (PropertyByVillageResponse.Info item : list) {
                        // The match is a case-insensitive substring test on owner name, property
                        // ID or mobile number. The query "98" keeps a row whose mobile is
                        // "9876543210" even if its name and ID lack it. Each getter must return
                        // non-null, since toLowerCase is called on all three.
                        if (item.getOwnerName().toLowerCase().contains(constraint.toString().toLowerCase())||
                                item.getPropertyID().toLowerCase().contains(constraint.toString().toLowerCase()) ||
                            item.getMobileNo().toLowerCase().contains(constraint.toString().toLowerCase())) {
                            filteredList.add(item);
                        }
                    }

                    filterResults.values = filteredList;
                    filterResults.count = filteredList.size();
                }

                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // The cast holds because both branches of performFiltering store an ArrayList of
                // Info. notifyDataSetChanged then rebinds every visible row against the new
                // subset.
                filteredData = (ArrayList<PropertyByVillageResponse.Info>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    public class MovieViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout parentView;

        public TextView txt_property_id, txt_property_name, txt_number, txt_zone, txt_ward, txt_coloney;
        public CheckBox checkBox;

        public MovieViewHolder(View itemView) {
            super(itemView);

            parentView = (LinearLayout) itemView.findViewById(R.id.linear_view);
            txt_property_id = itemView.findViewById(R.id.txt_property_id);
            txt_property_name = itemView.findViewById(R.id.txt_property_name);
            txt_number = itemView.findViewById(R.id.txt_number);
            txt_zone = itemView.findViewById(R.id.txt_zone);
            txt_ward = itemView.findViewById(R.id.txt_ward);
            txt_coloney = itemView.findViewById(R.id.txt_coloney);
            checkBox = itemView.findViewById(R.id.checkBox);

        }
    }

}
