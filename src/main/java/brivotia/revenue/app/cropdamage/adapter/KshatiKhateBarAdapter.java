/*
 * Binds saved crop records to list rows in an ArrayAdapter: each row shows the owner name, survey
 * area, total area, khasra number, khasra id, a khasra count read from DatabaseHelper, and a
 * coloured upload marker. Count, item and row lookups all read filteredData. ItemFilter scans
 * originalData on a worker thread and publishResults swaps filteredData for the matching subset.
 * Row selection is kept separately as a position-keyed SparseBooleanArray that callers toggle,
 * count and clear.
 */
package brivotia.revenue.app.cropdamage.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import brivotia.revenue.app.R;
import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.girdavari.dto.SavedCropDto;

public class KshatiKhateBarAdapter extends ArrayAdapter<SavedCropDto> {
    private LayoutInflater mInflater;
    /**
     * Every count, item and row lookup reads this list; once a filter has published, it is a new
     * ArrayList rather than the instance passed to the constructor.
     */
    private List<SavedCropDto> filteredData = null;
    private List<SavedCropDto> originalData = null;
    private ItemFilter mFilter = new ItemFilter();
    private Context context;
    /**
     * Keys are positions in the current list, and values are only ever true because deselection
     * deletes the key, so size() equals the number of selected rows.
     */
    private SparseBooleanArray mSelectedItemsIds;
    DatabaseHelper dbHelper;

    public KshatiKhateBarAdapter(Context context, int textViewResourceId,
                                 List<SavedCropDto> listDataHeader, DatabaseHelper dbHelper) {
        super(context, textViewResourceId, listDataHeader);
        // Both fields start as the same list instance. remove() always changes the list the filter
        // searches.
        this.filteredData = listDataHeader;
        mInflater = LayoutInflater.from(context);
        originalData = listDataHeader;
        mSelectedItemsIds = new SparseBooleanArray();
        this.context = context;
        this.dbHelper = dbHelper;
    }

    @Override
    public int getCount() {
        return filteredData.size();
    }

    @Override
    public SavedCropDto getItem(int position) {
        return filteredData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the row's position in the current filtered list, so after a filter the same id
        // can refer to a different record.
        return position;
    }

    @Override
    public Filter getFilter() {
        return mFilter;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;

        // Inflation and the findViewById lookups happen once per new row view; recycled views get
        // their cached holder back from the tag.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_kshati_khate_bar, null);
            holder = new ViewHolder();

            holder.txtOwnerName = (TextView) convertView.findViewById(R.id.land_owner_name);
            holder.txtSowingArea = (TextView) convertView
                    .findViewById(R.id.txt_sowing_area);
            holder.txtTotalArea = (TextView) convertView
                    .findViewById(R.id.txt_total_area);
            holder.txtKhasraNo = (TextView) convertView
                    .findViewById(R.id.txt_khasra_number);
            holder.txtKhasraCount = (TextView) convertView
                    .findViewById(R.id.txtKhasraCount);
            holder.imgIsUpload = (ImageView) convertView.findViewById(R.id.img_isupload);
            holder.txtKhasraID = (TextView) convertView
                    .findViewById(R.id.txt_khasra_id);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }


        // The land record id rides on the owner-name view's tag, and the fragment's item click
        // reads it back from there to identify the record.
        holder.txtOwnerName.setTag(filteredData.get(position).getFlandrecordid());
        holder.txtOwnerName.setText(filteredData.get(position).getFname());
        String surveyArea="सर्वे: "+filteredData.get(position).getAreainhact();
        holder.txtSowingArea.setText(surveyArea);
        holder.txtTotalArea.setText(filteredData.get(position).getFkhasaraarea() + "");
        holder.txtKhasraNo.setText(filteredData.get(position).getFkhasarano() + "");
        holder.txtKhasraID.setText(filteredData.get(position).getKhasraid());
        // This runs a database query every time a row is bound, including when a recycled view is
        // rebound during scrolling.
        int count = dbHelper.getKhasraCountInKhata(filteredData.get(position).getBhucode(),
                filteredData.get(position).getFlandrecordid());
        holder.txtKhasraCount.setText(count + "");

        // Colour rule: an upload flag of "Yes" in any case gives green; "No" with equal areas
        // gives yellow, so "0.50" against "0.5" parses to 0.5 both times and is yellow; "No" with
        // unequal areas gives the text colour. On the "No" branches both area strings must parse
        // as doubles. Any other flag value leaves the background unchanged, so a recycled view
        // keeps the previous row's colour.
        if (filteredData.get(position).getIsupload().equalsIgnoreCase("Yes"))
            holder.imgIsUpload.setBackgroundResource(R.color.app_primary_green);
        else if (filteredData.get(position).getIsupload()
                .equalsIgnoreCase("No") && (Double.parseDouble(filteredData.get(position).getAreainhact()) ==
                Double.parseDouble(filteredData.get(position).getFkhasaraarea())))
            holder.imgIsUpload.setBackgroundResource(R.color.app_primary_yellow);
        else if (filteredData.get(position).getIsupload()
                .equalsIgnoreCase("No") && (Double.parseDouble(filteredData.get(position).getAreainhact()) !=
                Double.parseDouble(filteredData.get(position).getFkhasaraarea())))
            holder.imgIsUpload.setBackgroundResource(R.color.app_text_color);

        return convertView;
    }

    @Override
    public void remove(SavedCropDto object) {
        // After a filter the two lists are different objects, so the record is removed from both,
        // and a later filter over originalData cannot bring it back; before any filter, the
        // identity check prevents a second removal.
        filteredData.remove(object);
        if (originalData != filteredData)
            originalData.remove(object);
        notifyDataSetChanged();
    }

    public List<SavedCropDto> getMyList() {
        // Returns the live list, not a copy; after filtering it holds only the matching subset.
        return filteredData;
    }

    public void toggleSelection(int position) {
        // get() returns false for a position that is not stored, so the first toggle on a row
        // selects it.
        selectView(position, !mSelectedItemsIds.get(position));
    }

    public void removeSelection() {
        // A fresh array replaces the old one, so a reference obtained earlier from getSelectedIds
        // still holds the old selections.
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

        @SuppressLint("DefaultLocale")
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {

            // The query is lowercased with the default locale. Names are lowercased before
            // matching, but khasra numbers are compared as stored. For example, "12" matches
            // khasra "112/3" or any name containing "12", and an empty query matches every record
            // because contains("") is true.
            String filterString = constraint.toString().toLowerCase();
            FilterResults results = new FilterResults();
            // This reads originalData directly on the filter's worker thread, without taking a
            // copy.
            List<SavedCropDto> list = originalData;
            int count = list.size();
            final ArrayList<SavedCropDto> nlist = new ArrayList<SavedCropDto>(count);
            String filterableString;
            String filterKhasara;

            for (int i = 0; i < count; i++) {
                filterableString = list.get(i).getFname();
                filterKhasara = list.get(i).getFkhasarano();
                if (filterableString.toLowerCase().contains(filterString) || filterKhasara.contains(filterString)) {
                    // The filtered list holds the original record, so all its fields are kept.
                    nlist.add(list.get(i));

                }

            }
            results.values = nlist;
            results.count = nlist.size();

            return results;
        }

        @SuppressWarnings("unchecked")
        @Override
        protected void publishResults(CharSequence constraint,
                                      FilterResults results) {
            // The cast holds because performFiltering always stores an ArrayList in
            // results.values.
            filteredData = (ArrayList<SavedCropDto>) results.values; // has the filtered values
            notifyDataSetChanged();

        }
    }


    /**
     * Caches the row's child views so getView does not repeat findViewById on recycled rows.
     */
    static class ViewHolder {
        TextView txtOwnerName;
        TextView txtSowingArea;
        TextView txtTotalArea;
        TextView txtKhasraNo;
        TextView txtKhasraCount;
        ImageView imgIsUpload;
        TextView txtKhasraID;
    }
}
