/*
 * Lists a village's properties with a checkbox each and keeps the ticked property IDs in the
 * static RORAddLandHolderActivity.propertyIdList. It also supports text search. Two lists are
 * held: list is the full set from the constructor, and filteredData is what is currently shown;
 * both start as the same object. getFilter matches the query against owner name, property ID and
 * mobile number, then publishResults swaps filteredData and redraws. Each bind reads the checkbox
 * state from propertyIdList, so ticks survive both filtering and view recycling.
 */
package brivotia.revenue.app.swamitva.adapter;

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
import brivotia.revenue.app.swamitva.ror_entry.RORAddLandHolderActivity;

public class PropertyTagAdapter extends RecyclerView.Adapter<PropertyTagAdapter.MovieViewHolder> implements Filterable {
    /**
     * The full source for filtering; it is never reassigned after construction.
     */
    private ArrayList<PropertyByVillageResponse.Info> list;
    /**
     * The rows on screen. It is replaced by a new list when a query matches, and set back to list
     * when the query is empty.
     */
    private ArrayList<PropertyByVillageResponse.Info> filteredData;
    Activity mActivity;
    String version;

    public PropertyTagAdapter(Activity parentActivity, ArrayList<PropertyByVillageResponse.Info> response, String version) {
        list = response;
        mActivity = parentActivity;
        this.version= version;
        this.filteredData = response;

    }

    @Override
    public MovieViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_property, parent, false);
        return new MovieViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MovieViewHolder viewHolder, final int position) {
        PropertyByVillageResponse.Info info = new PropertyByVillageResponse().new Info();
        // Positions index filteredData, not list, so position 0 is the first match of the current
        // search.
        final PropertyByVillageResponse.Info finalItem = filteredData.get(position);

        // Fixed Hindi labels are joined with the raw values; a null getter result shows as the
        // text "null" through string concatenation.
        viewHolder.txt_property_id.setText("प्रॉपर्टी आईडी : "+finalItem.getPropertyID());
        viewHolder.txt_property_name.setText("नाम : "+finalItem.getOwnerName());
        viewHolder.txt_number.setText("मोबाइल नंबर : "+finalItem.getMobileNo());
        viewHolder.txt_zone.setText("जोन : "+finalItem.getULBZone());
        viewHolder.txt_ward.setText("वार्ड : "+finalItem.getULBWard());
        viewHolder.txt_coloney.setText("कॉलोनी : "+finalItem.getULBColoney());
        // The listener is cleared before setChecked so that restoring a recycled checkbox does not
        // fire the previous row's listener and add or remove the wrong ID.
        viewHolder.checkBox.setOnCheckedChangeListener(null);
        // State comes only from the shared collection; for example, if "P12" is in propertyIdList,
        // that row shows as ticked on every bind.
        viewHolder.checkBox.setChecked(RORAddLandHolderActivity.propertyIdList.contains(finalItem.getPropertyID()));

        viewHolder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {

                // Ticking adds the ID and unticking removes it, so the shared collection is the
                // only record of the selection.
                if (isChecked){
                    RORAddLandHolderActivity.propertyIdList.add(finalItem.getPropertyID());

                }else {
                    RORAddLandHolderActivity.propertyIdList.remove(finalItem.getPropertyID());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Counts the shown rows, so the list shrinks while a search is active.
        return filteredData.size();
    }


    public class MovieViewHolder extends RecyclerView.ViewHolder {


        public TextView txt_property_id, txt_property_name, txt_number, txt_zone, txt_ward, txt_coloney;
        public LinearLayout parentView;
        public CheckBox checkBox;

        public MovieViewHolder(View itemView) {
            super(itemView);
            parentView = (LinearLayout) itemView.findViewById(R.id.linear_view);
            txt_property_id = (TextView) itemView.findViewById(R.id.txt_property_id);
            txt_property_name = (TextView) itemView.findViewById(R.id.txt_property_name);
            txt_number = (TextView) itemView.findViewById(R.id.txt_number);
            txt_zone = (TextView) itemView.findViewById(R.id.txt_zone);
            txt_ward = (TextView) itemView.findViewById(R.id.txt_ward);
            txt_coloney = (TextView) itemView.findViewById(R.id.txt_coloney);
            checkBox = (CheckBox) itemView.findViewById(R.id.checkBox);

        }
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                // Android runs performFiltering on a worker thread, so it only builds a result and
                // does not touch the adapter's fields.
                FilterResults results = new FilterResults();
                // A null or empty query restores the full list object itself, not a copy.
                if (charSequence == null || charSequence.length() == 0) {
                    results.values = list;
                    results.count = list.size();
                } else {
                    ArrayList<PropertyByVillageResponse.Info> filteredList = new ArrayList<>();

                    for (PropertyByVillageResponse.Info propertyBean : list) {
                        // Case-insensitive substring match on any of three fields; the query "98"
                        // matches mobile "9876543210" or any ID containing "98". The query is
                        // lowercased again for each field of each item.
                        if (propertyBean.getOwnerName().toLowerCase().contains(charSequence.toString().toLowerCase())
                                || propertyBean.getPropertyID().toLowerCase().contains(charSequence.toString().toLowerCase())
                                || propertyBean.getMobileNo().toLowerCase().contains(charSequence.toString().toLowerCase())) {

                            filteredList.add(propertyBean);
                        }
                    }

                    results.values = filteredList;
                    results.count = filteredList.size();
                }
                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Runs on the UI thread; replacing the list and calling notifyDataSetChanged
                // redraws every row, and each redraw rereads the checkbox state.
                filteredData = (ArrayList<PropertyByVillageResponse.Info>) results.values;
                notifyDataSetChanged();
            }
        };
    }
}
