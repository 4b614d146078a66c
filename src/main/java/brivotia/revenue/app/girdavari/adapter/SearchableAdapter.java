/*
 * Shows a list of land records (khasra number, holder name and id, area, khasra id, land type,
 * owner type) and narrows it by a search string on the khasra number. The filter always scans
 * originalData, builds a new list of copied records and swaps that list into filteredData.
 * getCount, getItem and getView read filteredData. The mode string passed to the constructor
 * decides whether a match is a substring or a prefix. Following the Android Filter split, matching
 * runs off the UI thread, and the result is published and the list refreshed on the UI thread.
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
 * searchable Adapter is to show khasra list and filter it as per search criteria
 */

public class SearchableAdapter extends BaseAdapter implements Filterable {
    /**
     * Full set of records to search; it is never replaced after construction, so a wider search
     * after a narrow one still finds every record.
     */
    private List<LandRecordDto> originalData = null;
    /**
     * Records currently shown; starts as the same list as originalData and is replaced by each
     * filter result.
     */
    private List<LandRecordDto> filteredData = null;
    /**
     * A single filter instance per adapter, handed out by getFilter.
     */
    private ItemFilter mFilter = new ItemFilter();

    private LayoutInflater mInflater;

    // selected search mode: decides whether the khasra number is matched anywhere or only as a prefix
    String mCheckedRadio = "";

    /**
     * Both fields point at the given list until the first filter run, so before any search every
     * record is shown.
     */
    public SearchableAdapter(Context context, List<LandRecordDto> data, String checkedRadio) {
        this.filteredData = data;
        this.originalData = data;
        mInflater = LayoutInflater.from(context);
        this.mCheckedRadio = checkedRadio;
    }

    public int getCount() { return filteredData.size(); }

    public Object getItem(int position) {
        return filteredData.get(position);
    }

    /**
     * The id is the row position, so after filtering an id refers to the filtered row, not to a
     * fixed record.
     */
    public long getItemId(int position) {
        return position;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // A new row view is inflated and its seven TextViews looked up once, then kept in the
        // view's tag; recycled views reuse that holder.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_searchable_adapter, null);
            holder = new ViewHolder();
            holder.txtKhasra = (TextView)convertView.findViewById(R.id.txt_khasra);
            holder.txtName = (TextView)convertView.findViewById(R.id.txt_land_record_name);
            holder.txtLandOwnerId = (TextView)convertView.findViewById(R.id.txt_land_record_id);
            holder.txtTotalArea = (TextView)convertView.findViewById(R.id.txt_total_area);
            holder.txtKhasraId = (TextView)convertView.findViewById(R.id.txt_khasra_id);
            holder.txtLandType = (TextView)convertView.findViewById(R.id.txt_land_type);
            holder.txtOwnerType = (TextView)convertView.findViewById(R.id.txt_owner_type);

            convertView.setTag(holder);
        }
        else {
            holder = (ViewHolder) convertView.getTag();
        }
        // All seven fields are set on every call, so a recycled row never keeps text from its
        // previous position.
        holder.txtKhasra.setText(filteredData.get(position).getKhasraNumber());
        holder.txtName.setText(filteredData.get(position).getLandHolderName());
        holder.txtLandOwnerId.setText(filteredData.get(position).getLandHolderId());
        holder.txtTotalArea.setText(filteredData.get(position).getArea());
        holder.txtKhasraId.setText(filteredData.get(position).getKhasraid());
        holder.txtLandType.setText(filteredData.get(position).getLandtype());
        holder.txtOwnerType.setText(filteredData.get(position).getOwnertype());
        return convertView;
    }

    static class ViewHolder {
        TextView txtKhasra,txtName,txtLandOwnerId,txtTotalArea,txtKhasraId,txtLandType,txtOwnerType;
    }

    public Filter getFilter() {
        return mFilter;
    }

    private class ItemFilter extends Filter {
        protected FilterResults performFiltering(CharSequence constraint) {
            // Lower-casing both the query and the khasra number makes matching case-insensitive.
            // An empty query matches every record in both modes, since contains("") and
            // startsWith("") are true.
            String filterString = constraint.toString().toLowerCase();

            FilterResults results = new FilterResults();

            final List<LandRecordDto> list = originalData;

            int count = list.size();
            // Sized to the full record count, the most matches possible.
            final ArrayList<LandRecordDto> nlist = new ArrayList<LandRecordDto>(count);

            String filterableString ;
            String filterableString2 ;
            String filterableString3 ;
            String filterableString4 ;
            String filterableString5 ;
            String filterableString6 ;
            String filterableString7 ;

            for (int i = 0; i < count; i++) {
                filterableString = list.get(i).getKhasraNumber();
                filterableString2 = list.get(i).getLandHolderName();
                filterableString3 = list.get(i).getLandHolderId();
                filterableString4 = list.get(i).getArea();
                filterableString5 = list.get(i).getKhasraid();
                filterableString6 = list.get(i).getLandtype();
                filterableString7 = list.get(i).getOwnertype();
                // In the खाते वार mode (case ignored) the query may appear anywhere in the khasra
                // number, so "12" matches both "112/4" and "12/1". Any other mode needs the query
                // at the start, so "12" matches "12/1" but not "112/4".
                if(mCheckedRadio.equalsIgnoreCase("खाते वार")){
                    if (filterableString.toLowerCase().contains(filterString)) {
                        // copy of the matching record for the filtered list
                        LandRecordDto khasraListDto = new LandRecordDto();
                        khasraListDto.setKhasraNumber(filterableString);
                        khasraListDto.setLandHolderName(filterableString2);
                        khasraListDto.setArea(filterableString4);
                        khasraListDto.setLandHolderId(filterableString3);
                        khasraListDto.setKhasraid(filterableString5);
                        khasraListDto.setLandtype(filterableString6);
                        khasraListDto.setOwnertype(filterableString7);
                        nlist.add(khasraListDto);
                    }
                }else {
                    if (filterableString.toLowerCase().startsWith(filterString)) {
                        // copy of the matching record for the filtered list
                        LandRecordDto khasraListDto = new LandRecordDto();
                        khasraListDto.setKhasraNumber(filterableString);
                        khasraListDto.setLandHolderName(filterableString2);
                        khasraListDto.setArea(filterableString4);
                        khasraListDto.setLandHolderId(filterableString3);
                        khasraListDto.setKhasraid(filterableString5);
                        khasraListDto.setLandtype(filterableString6);
                        khasraListDto.setOwnertype(filterableString7);
                        nlist.add(khasraListDto);
                    }
                }
            }

            // The count equals the number of copies gathered; publishResults reads only the
            // values.
            results.values = nlist;
            results.count = nlist.size();
            return results;
        }

        @SuppressWarnings("unchecked")
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Replaces the shown list with the new copies; notifyDataSetChanged makes the widget
            // call getCount and getView again.
            filteredData = (ArrayList<LandRecordDto>) results.values;
            notifyDataSetChanged();
        }

    }
}
