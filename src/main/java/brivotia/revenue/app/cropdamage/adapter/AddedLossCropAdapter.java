/*
 * Lists saved crops with owner, khasra and survey area, can be filtered by owner name or khasra
 * number, and lets the user tick rows to mark each SavedCropDto selected. Ticks are held to one
 * loss category. The first tick stores checkCropCategory's result in the static freezCropId, a
 * later tick of another category is undone with a toast, and the lock is cleared once no shown row
 * is selected. Filtering swaps filteredData for a new list, while originalData keeps the
 * constructor list. A separate SparseBooleanArray of positions serves the multi-select methods and
 * is never touched by the tick listener.
 */
package brivotia.revenue.app.cropdamage.adapter;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.Filter;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import brivotia.revenue.app.R;
import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.girdavari.dto.SavedCropDto;

/**
 * Adapter mainly used for the list of the Crop Loss Feature
 * This list is the list of fasal added by the User, :)
 */
public class AddedLossCropAdapter extends ArrayAdapter<SavedCropDto> {

    /**
     * Starts as the constructor list itself; after a filter run it becomes a new list holding the
     * same objects.
     */
    private List<SavedCropDto> filteredData = null;

    private List<SavedCropDto> originalData = null;
    private ItemFilter mFilter = new ItemFilter();
    private LayoutInflater mInflater;
    private Context context;
    DatabaseHelper dbHelper;

    // Category of the first selected crop; only crops of the same category may be selected together
    public static int freezCropId = 0;
    /**
     * True while a category is locked; freezCropId is static and shared by every instance, but
     * this flag belongs to each instance.
     */
    boolean isNotFirst = false;

    /*
        Constructor
     */
    public AddedLossCropAdapter(Context context, int resource, List<SavedCropDto> data) {
        super(context, resource, data);
        this.filteredData = data;
        mInflater = LayoutInflater.from(context);
        this.originalData = data;
        this.context = context;
        dbHelper = DatabaseHelper.getInstance(context);
    }

    /**
     * Holds positions set through toggleSelection and selectView, kept apart from the selection
     * flags on the DTOs.
     */
    private SparseBooleanArray mSelectedItemsIds = new SparseBooleanArray();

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
        return position;
    }

    @Override
    public Filter getFilter() {
        return mFilter;
    }

    // Code for Loss Crop Data View
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_added_loass_crop_list, null);
            holder = new ViewHolder();
            holder.txtOwnerName = (TextView) convertView.findViewById(R.id.land_owner_name);
            holder.txtSowingArea = (TextView) convertView.findViewById(R.id.txt_sowing_area);
            holder.txtTotalArea = (TextView) convertView.findViewById(R.id.txt_total_area);
            holder.txtKhasraNo = (TextView) convertView.findViewById(R.id.txt_khasra_number);
            holder.imgIsUpload = (CheckBox) convertView.findViewById(R.id.img_isupload);
            holder.txtKhasraID = (TextView) convertView.findViewById(R.id.txt_khasra_id);
            holder.crop_name_area = (TextView) convertView.findViewById(R.id.crop_name_area);


            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.txtOwnerName.setTag(filteredData.get(position).getFlandrecordid());
        holder.txtOwnerName.setText(filteredData.get(position).getFname());
        holder.txtSowingArea.setText("सर्वे:" + filteredData.get(position).getAreainhact());
        holder.txtTotalArea.setText(filteredData.get(position).getFkhasaraarea() + "");
        holder.txtKhasraNo.setText(filteredData.get(position).getFkhasarano() + "");
        holder.txtKhasraID.setText(filteredData.get(position).getKhasraid());
        holder.crop_name_area.setText("[" + filteredData.get(position).getCropname() + " - " + filteredData.get(position).getAreainhact() + "]");

        // The listener is set again on each bind so that it uses this bind's position and holder.
        holder.imgIsUpload.setOnClickListener(view -> {
            // The category is worked out before the flag flips, and it depends only on the crop's
            // own fields.
            int checkCropCategory = checkCropCategory(position);
            if (filteredData.get(position).isSelected()) {
                filteredData.get(position).setSelected(false);
            } else {
                filteredData.get(position).setSelected(true);
            }


            // For example, a first tick on a category 3 crop locks 3. A tick on a category 5 crop
            // then sets its flag, fails this check, and is reset to unticked with a toast. Another
            // category 3 crop ticks normally.
            if (isNotFirst) {
                if (checkCropCategory != freezCropId) {
                    Toast.makeText(context, "कृपया समान श्रेणी की फसल चुने", Toast.LENGTH_SHORT).show();
                    holder.imgIsUpload.setChecked(false);
                    filteredData.get(position).setSelected(false);
                } else {
                    holder.imgIsUpload.setChecked(filteredData.get(position).isSelected());
                }
            } else {

                isNotFirst = true;
                freezCropId = checkCropCategory;
                holder.imgIsUpload.setChecked(true);

            }
            // The count runs over filteredData, so only rows in the current filter decide whether
            // the lock is cleared.
            int uncheckedCount = 0;
            for (SavedCropDto modal : filteredData) {
                if (!modal.isSelected()) {
                    uncheckedCount++;
                }
            }
            // Nothing selected any more: allow any category again
            if (uncheckedCount == filteredData.size()) {

                // For example, with three shown rows all unticked, the count of 3 equals the size,
                // so the lock is cleared and the next tick locks afresh.
                freezCropId = 0;
                isNotFirst = false;
            }
        });
        // Sets the box from the flag on each bind so a recycled view does not show the previous
        // row's tick.
        holder.imgIsUpload.setChecked(filteredData.get(position).isSelected());
        return convertView;
    }

    // Maps the crop at the given position to its loss category
    private int checkCropCategory(int position) {
        // Checks run top to bottom and the first match wins: one exact crop name, then names found
        // inside fixed phrases, then crop type, then crop category with sowing age, and finally
        // irrigation.
        if ("मूंगा".equalsIgnoreCase(filteredData.get(position).getCropname())) {
            return 7;
        } else if ("केला".contains(filteredData.get(position).getCropname())) {
            return 8;
        } else if ("संतरा एवं अनार की फसल".contains(filteredData.get(position).getCropname())) {
            return 9;
        } else if ("नींबू के बगीचे,पपीता,अंगूर,काला अंगूर आदि की फसल".contains(filteredData.get(position).getCropname())) {
            return 10;

        } else if ("पान बरेजे आदि की फसल".contains(filteredData.get(position).getCropname())) {
            return 11;

        } else if (filteredData.get(position).getCroptype().equalsIgnoreCase("फल")) {
            return 12;

        } else if (filteredData.get(position).getCroptype().equalsIgnoreCase("मसाला")) {
            return 5;

        } else if (filteredData.get(position).getCroptype().equalsIgnoreCase("सब्जी")) {
            return 5;

        }
        //================================= cropcategory conditions========================//
        else if (filteredData.get(position).getCropcategory().equalsIgnoreCase("Annual")) {
            if (filteredData.get(position).getCropsowingmonth().equalsIgnoreCase("")) {
                return 3;
            }
            // A month or year that is not an integer makes parseInt throw NumberFormatException,
            // which is not caught here and reaches the click listener.
            int sowingmonth = Integer.parseInt(filteredData.get(position).getCropsowingmonth());
            String sowingyear = filteredData.get(position).getCropsowingyear();

            Calendar calendar = Calendar.getInstance();
            // Calendar months are zero based, hence the minus one; the day is today's day of the
            // month.
            calendar.set(Integer.parseInt(sowingyear), sowingmonth - 1, calendar.get(Calendar.DAY_OF_MONTH));

            Date sowingDate = calendar.getTime();

            Calendar calendar2 = Calendar.getInstance();
            Date currentDate = calendar2.getTime();

            int months = monthsBetween(currentDate, sowingDate);

            // An age of up to 6 months gives 3, and any larger value falls through to 4.
            if (months <= 6) {
                return 3;
            } else if (months >= 6) {
                return 4;
            }
        } else if (filteredData.get(position).getCropcategory().equalsIgnoreCase("Perennial")) {
            if (filteredData.get(position).getCropsowingmonth().equalsIgnoreCase("")) {
                return 3;
            }
            int sowingmonth = Integer.parseInt(filteredData.get(position).getCropsowingmonth());
            String sowingyear = filteredData.get(position).getCropsowingyear();

            Calendar calendar = Calendar.getInstance();
            calendar.set(Integer.parseInt(sowingyear), sowingmonth - 1, calendar.get(Calendar.DAY_OF_MONTH));

            Date sowingDate = calendar.getTime();

            Calendar calendar2 = Calendar.getInstance();
            Date currentDate = calendar2.getTime();

            int months = monthsBetween(currentDate, sowingDate);

            if (months <= 6) {
                return 3;
            } else if (months >= 6) {
                return 4;
            }
        } else if (filteredData.get(position).getIrrigationsystem().equalsIgnoreCase("असिंचित")) {
            return 1;
        } else {
            return 2;
        }


        return 3;
    }

    /**
     * Works in either argument order, stepping a calendar forward one month at a time from the
     * earlier date until it is no longer before the later one.
     */
    static int monthsBetween(Date date1, Date date2) {
        // Ensure that both dates are in order, earlier date first
        Calendar cal = Calendar.getInstance();
        Date endDate;
        if (date1.before(date2)) {
            cal.setTime(date1);
            endDate = date2;
        } else {
            cal.setTime(date2);
            endDate = date1;
        }

        int monthCount = 0;
        while (cal.getTime().before(endDate)) {
            cal.add(Calendar.MONTH, 1);
            monthCount++;
        }
        // Returns the step count minus one. Dates 2 months 10 days apart take 3 steps and return
        // 2, dates exactly 2 months apart take 2 steps and return 1, and equal dates return -1.
        return monthCount - 1;
    }

    static class ViewHolder {
        TextView txtOwnerName, txtSowingArea, txtTotalArea, txtKhasraID, crop_name_area;
        TextView txtKhasraNo;
        CheckBox imgIsUpload;

    }

    /**
     * Matches the owner name case-insensitively and the khasra number as stored. Each match is the
     * same SavedCropDto object as in originalData, so all its fields and its selection are kept.
     */
    private class ItemFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {

            String filterString = constraint.toString().toLowerCase();

            FilterResults results = new FilterResults();

            // Always filters from originalData, so a shorter or changed search widens the results
            // again.
            List<SavedCropDto> originalDataList = originalData;

            int count = originalDataList.size();
            final List<SavedCropDto> finalData = new ArrayList<SavedCropDto>(count);

            String Name;
            String khasraNo;

            for (int i = 0; i < count; i++) {
                Name = originalDataList.get(i).getFname();

                khasraNo = originalDataList.get(i).getFkhasarano();

                // A row is kept if either field contains the search text, and the order of
                // originalData is preserved.
                if (Name.toLowerCase().contains(filterString) || khasraNo.contains(filterString)) {
                    finalData.add(originalDataList.get(i));
                }
            }

            results.values = finalData;
            results.count = finalData.size();

            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            filteredData = (ArrayList<SavedCropDto>) results.values;
            notifyDataSetChanged();
        }

    }

    /**
     * Removes from filteredData only. Before any filter run, that is the same list originalData
     * holds; after a run, the item stays in originalData and comes back on the next filter.
     */
    @Override
    public void remove(SavedCropDto object) {
        filteredData.remove(object);
        notifyDataSetChanged();
    }

    /**
     * Returns the live list, so any change the caller makes alters the rows shown.
     */
    public List<SavedCropDto> getMyList() {
        return filteredData;
    }

    // [ Related to Multi Select]
    public void toggleSelection(int position) {
        // A missing key reads as false, so the first toggle selects the position.
        selectView(position, !mSelectedItemsIds.get(position));
    }

    public void removeSelection() {
        // Uses a fresh array rather than clearing the old one, so an array returned earlier by
        // getSelectedIds keeps its old entries.
        mSelectedItemsIds = new SparseBooleanArray();
        notifyDataSetChanged();
    }

    public void selectView(int position, boolean value) {
        // Passing false deletes the key instead of storing false, so getSelectedCount, which is
        // the array size, counts only selected positions.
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

}
