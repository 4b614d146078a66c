/*
 * Lists saved crop records in an ArrayAdapter-backed list view and narrows them by a text search.
 * The constructor stores the same list as both originalData and filteredData. ItemFilter always
 * searches originalData and replaces filteredData with a new list of copies. getCount, getItem,
 * getView and remove all read filteredData, so the rows shown are whatever the last published
 * filter produced. A separate SparseBooleanArray tracks which row positions are selected, and each
 * change to it calls notifyDataSetChanged so the list redraws.
 */
package brivotia.revenue.app.girdavari.adapter;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import brivotia.revenue.app.R;
import brivotia.revenue.app.girdavari.dto.SavedCropDto;

public class KhateBarAdapter extends ArrayAdapter<SavedCropDto> implements Filterable {
    private LayoutInflater mInflater;

    // Filtered data
    private List<SavedCropDto> filteredData = null;
    /**
     * The full list the filter searches; it is set once in the constructor and never replaced.
     */
    private List<SavedCropDto> originalData = null;
    private ItemFilter mFilter = new ItemFilter();
    /**
     * Holds only positions whose value is true, because selectView deletes a key instead of
     * storing false, so size() equals the number of selected rows. Keys are positions in
     * filteredData, so they point at different records once a filter changes that list.
     */
    private SparseBooleanArray mSelectedItemsIds;

    public KhateBarAdapter(Context context, int textViewResourceId, List<SavedCropDto> objects) {

        super(context, textViewResourceId, objects);
        mSelectedItemsIds = new SparseBooleanArray();
        // Starts as the very list passed to super, so until a filter publishes, filteredData,
        // originalData and the ArrayAdapter's own list are one object.
        filteredData = objects;
        mInflater = LayoutInflater.from(context);
        originalData = objects;
    }

    public int getCount() {
        return filteredData.size();
    }

    public SavedCropDto getItem(int position) {
        return filteredData.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    @Override
    public Filter getFilter() {
        return mFilter;
    }

    static class ViewHolder {
        TextView txtOwnerName;
        TextView txtSowingArea;
        TextView txtTotalArea;
        TextView txtKhasraNo;
        TextView txtKhasraID;
        ImageView imgIsUpload;

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The holder type used here is the one nested in AddedCropAdapter rather than this class's
        // ViewHolder; its fields are filled on first inflation and cached on the view with setTag.
        final AddedCropAdapter.ViewHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_added_crop_list, null);
            holder = new AddedCropAdapter.ViewHolder();
            holder.txtOwnerName = (TextView) convertView.findViewById(R.id.land_owner_name);
            holder.txtSowingArea = (TextView) convertView.findViewById(R.id.txt_sowing_area);
            holder.txtTotalArea = (TextView) convertView.findViewById(R.id.txt_total_area);
            holder.txtKhasraNo = (TextView) convertView.findViewById(R.id.txt_khasra_number);
            holder.imgIsUpload = (ImageView) convertView.findViewById(R.id.img_isupload);
            holder.txtKhasraID = (TextView) convertView.findViewById(R.id.txt_khasra_id);

            convertView.setTag(holder);
        } else {
            holder = (AddedCropAdapter.ViewHolder) convertView.getTag();
        }

        holder.txtOwnerName.setText(filteredData.get(position).getFname());
        holder.txtSowingArea.setText("सर्वे:" + filteredData.get(position).getAreainhact());

        // Concatenating with an empty string turns the value into text, so a null total area shows
        // as the word null.
        holder.txtTotalArea.setText("" + filteredData.get(position).getFkhasaraarea());

        holder.txtKhasraID.setText(filteredData.get(position).getKhasraid());

        // The upload marker is green for "Yes" in any case. For "No" it is yellow when the sown
        // area equals the khasra area and the text colour otherwise; for example "1.50" and "1.5"
        // both parse to 1.5 and give yellow. For "No", both area strings must parse as doubles or
        // parseDouble throws NumberFormatException. Any other isupload value leaves the background
        // as it was on the recycled view.
        if (filteredData.get(position).getIsupload().equalsIgnoreCase("Yes")) {
            holder.imgIsUpload.setBackgroundResource(R.color.app_primary_green);
        } else if (filteredData.get(position).getIsupload().equalsIgnoreCase("No") && Double.parseDouble(filteredData.get(position).getAreainhact()) == (Double.parseDouble(filteredData.get(position).getFkhasaraarea()))) {
            holder.imgIsUpload.setBackgroundResource(R.color.app_primary_yellow);
        } else if (filteredData.get(position).getIsupload().equalsIgnoreCase("No") && Double.parseDouble(filteredData.get(position).getAreainhact()) != (Double.parseDouble(filteredData.get(position).getFkhasaraarea()))) {
            holder.imgIsUpload.setBackgroundResource(R.color.app_text_color);
        }

        return convertView;

    }

    @Override
    public void remove(SavedCropDto object) {
        // Removes from filteredData, not originalData. Before any filter has run they are the same
        // list, so the record also leaves the filter's search set. After a filter has run it is
        // dropped only from the current result and comes back on the next filter pass.
        filteredData.remove(object);
        notifyDataSetChanged();
    }

    /**
     * Returns the live filtered list, not a copy, so changes made by the caller show up in the
     * adapter.
     */
    public List<SavedCropDto> getMyList() {
        return filteredData;
    }

    public void toggleSelection(int position) {
        // SparseBooleanArray.get returns false for a missing key, so an unselected position
        // becomes selected and a selected one becomes unselected.
        selectView(position, !mSelectedItemsIds.get(position));
    }

    public void removeSelection() {
        // Replaces the array rather than clearing it, so a reference obtained earlier from
        // getSelectedIds keeps the old selection.
        mSelectedItemsIds = new SparseBooleanArray();
        notifyDataSetChanged();
    }

    public void selectView(int position, boolean value) {
        if (value)
            mSelectedItemsIds.put(position, value);
        else
            mSelectedItemsIds.delete(position);
        notifyDataSetChanged();
    }

    public int getSelectedCount() {
        return mSelectedItemsIds.size();
    }

    public SparseBooleanArray getSelectedIds() {
        return mSelectedItemsIds;
    }

    private class ItemFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {

            // The query is lower-cased once so it can be compared with the lower-cased fields
            // below; for example "ram" matches an owner named "Ramesh". An empty query is
            // contained in every string, so every record passes.
            String filterString = constraint.toString().toLowerCase();

            FilterResults results = new FilterResults();

            // Reads originalData, not filteredData, so each query starts from the full list
            // instead of narrowing the previous result.
            final List<SavedCropDto> list = originalData;

            int count = list.size();
            final ArrayList<SavedCropDto> nlist = new ArrayList<SavedCropDto>(count);

            String filterableString;
            String filterableString2;
            String cropName;
            String cropId;
            String upload;
            String cropType;

            for (int i = 0; i < count; i++) {
                filterableString = list.get(i).getFname();
                filterableString2 = list.get(i).getAreainhact();
                cropName = list.get(i).getFkhasaraarea();
                cropId = list.get(i).getKhasraid();
                upload = list.get(i).getIsupload();
                cropType = list.get(i).getFkhasarano();
                // The name and the khasra number are both compared case-insensitively.
                if (filterableString.toLowerCase().contains(filterString) || cropType.toLowerCase().contains(filterString)) {

                    // Each match is added as a fresh SavedCropDto carrying only these six fields.
                    // Any other field keeps the new object's default, and edits made to a shown
                    // row do not reach the record in originalData.
                    SavedCropDto savedCropDto = new SavedCropDto();
                    savedCropDto.setFname(filterableString);
                    savedCropDto.setAreainhact(filterableString2);
                    savedCropDto.setFkhasaraarea(cropName);
                    savedCropDto.setKhasraid(cropId);
                    savedCropDto.setIsupload(upload);
                    savedCropDto.setFkhasarano(cropType);
                    nlist.add(savedCropDto);
                }
            }

            results.values = nlist;
            results.count = nlist.size();

            return results;
        }

        @SuppressWarnings("unchecked")
        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Filter calls this on the UI thread after performFiltering; swapping the list
            // reference and notifying is what makes getCount and getView see the new result.
            filteredData = (ArrayList<SavedCropDto>) results.values;
            notifyDataSetChanged();
        }

    }

}
