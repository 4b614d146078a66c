/*
 * Shows land-owner records (khasra number, holder name, holder id, area) in a list and narrows
 * them by a case-insensitive substring search on the khasra number. Each search scans
 * originalData, copies each match into a new list and publishes that list as filteredData. The
 * count, item and view methods read filteredData. Matching runs in the Filter's background step,
 * and the swap and refresh run on the UI thread.
 */
package brivotia.revenue.app.girdavari.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import brivotia.revenue.app.R;
import brivotia.revenue.app.girdavari.dto.LandRecordDto;

/**
 * searchable Land Owner Adapter is to show land owner list and filter it as per search criteria
 */

public class SearchableLandOwnerAdapter extends BaseAdapter implements Filterable {
    /**
     * Complete record list; the filter always searches this, so clearing the query restores all
     * rows.
     */
    private List<LandRecordDto> originalData = null;
    /**
     * Rows shown; the same list as originalData until the first filter result replaces it.
     */
    private List<LandRecordDto> filteredData = null;
    private ItemFilter mFilter = new ItemFilter();

    private LayoutInflater mInflater;


    /**
     * There is no search mode here: matching is always by substring.
     */
    public SearchableLandOwnerAdapter(Context context, List<LandRecordDto> data) {
        this.filteredData = data;
        this.originalData = data;
        mInflater = LayoutInflater.from(context);
    }

    public int getCount() { return filteredData.size(); }

    public Object getItem(int position) {
        return filteredData.get(position);
    }

    /**
     * Position-based id; it changes as filtering moves rows.
     */
    public long getItemId(int position) {
        return position;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // Rows reuse the khasra list's row layout, and their TextView lookups are cached in a
        // ViewHolder stored as the tag.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_searchable_adapter, null);
            holder = new ViewHolder();
            holder.txtKhasra = (TextView)convertView.findViewById(R.id.txt_khasra);
            holder.txtName = (TextView)convertView.findViewById(R.id.txt_land_record_name);
            holder.txtLandOwnerId = (TextView)convertView.findViewById(R.id.txt_land_record_id);
            holder.txtTotalArea = (TextView)convertView.findViewById(R.id.txt_total_area);
            holder.txtKhasraId = (TextView)convertView.findViewById(R.id.txt_khasra_id);

            convertView.setTag(holder);
        }
        else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Four fields are rebound on every call, so a recycled row shows this position's record.
        holder.txtKhasra.setText(filteredData.get(position).getKhasraNumber());
        holder.txtName.setText(filteredData.get(position).getLandHolderName());
        holder.txtLandOwnerId.setText(filteredData.get(position).getLandHolderId());
        holder.txtTotalArea.setText(filteredData.get(position).getArea());
        return convertView;
    }

    static class ViewHolder {
        TextView txtKhasra,txtName,txtLandOwnerId,txtTotalArea,txtKhasraId;
    }

    public Filter getFilter() {
        return mFilter;
    }

    private class ItemFilter extends Filter {
        protected FilterResults performFiltering(CharSequence constraint) {
            // The query and the khasra number are both lower-cased, and an empty query keeps every
            // record. Example: "5" keeps "15" and "52/1".
            String filterString = constraint.toString().toLowerCase();

            FilterResults results = new FilterResults();

            final List<LandRecordDto> list = originalData;

            int count = list.size();
            final ArrayList<LandRecordDto> nlist = new ArrayList<LandRecordDto>(count);

            String filterableString ;
            String filterableString2 ;
            String filterableString3 ;
            String filterableString4 ;

            for (int i = 0; i < count; i++) {
                filterableString = list.get(i).getKhasraNumber();
                filterableString2 = list.get(i).getLandHolderName();
                filterableString3 = list.get(i).getLandHolderId();
                filterableString4 = list.get(i).getArea();
                // Only four fields are copied into each new record, so items taken from a filtered
                // list carry just khasra number, holder name, holder id and area.
                if (filterableString.toLowerCase().contains(filterString)) {
                    // copy of the matching record for the filtered list
                    LandRecordDto khasraListDto = new LandRecordDto();
                    khasraListDto.setKhasraNumber(filterableString);
                    khasraListDto.setLandHolderName(filterableString2);
                    khasraListDto.setArea(filterableString4);
                    khasraListDto.setLandHolderId(filterableString3);
                    nlist.add(khasraListDto);
                }

            }

            results.values = nlist;
            results.count = nlist.size();

            return results;
        }

        @SuppressWarnings("unchecked")
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Swaps in the new list of copies and asks the list widget to redraw.
            filteredData = (ArrayList<LandRecordDto>) results.values;
            notifyDataSetChanged();
        }

    }
}
