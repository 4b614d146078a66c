/*
 * Lists saved crop records in a ListView, with a text filter and a selection kept by position.
 * getView fills a cached ViewHolder from filteredData and turns tag fields into labels. It also
 * picks the upload colour and the status icon from the upload flag, the action status and the user
 * type set through setUserType. ItemFilter searches originalData and on publish replaces
 * filteredData with a new list, so getCount, getItem and getView all follow the last filter
 * result. Selection is a separate SparseBooleanArray keyed by position, which callers toggle,
 * count, read and clear.
 */
package brivotia.revenue.app.girdavari.adapter;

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
import brivotia.revenue.app.girdavari.dto.SavedCropDto;

public class AddedCropAdapter extends ArrayAdapter<SavedCropDto> {

    private ItemFilter mFilter;
    /**
     * Starts as the very list passed in; after the first filter it becomes the filter's own
     * ArrayList.
     */
    private List<SavedCropDto> filteredData = null;
    /**
     * The filter always searches this list, so both narrowing and widening a query work from the
     * full set.
     */
    private List<SavedCropDto> originalData = null;
    private LayoutInflater mInflater;
    /**
     * While it is empty, getView sets no status icon, since it is compared case-insensitively only
     * with LOCALUSER and PATWARI.
     */
    private String userType = "";
    /**
     * Holds only selected positions mapped to true, because selectView deletes a key rather than
     * storing false.
     */
    private SparseBooleanArray mSelectedItemsIds;
    private Context context;

    public AddedCropAdapter(Context context, int resourceId, List<SavedCropDto> filteredData) {
        // ArrayAdapter also receives the list, but the count, item and view lookups are overridden
        // to read filteredData.
        super(context, resourceId, filteredData);
        mFilter = new ItemFilter();
        this.filteredData = filteredData;
        mInflater = LayoutInflater.from(context);
        originalData = filteredData;
        mSelectedItemsIds = new SparseBooleanArray();
        this.context = context;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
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
    public Filter getFilter() {
        return mFilter;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder viewHolder;

        // A null view means nothing can be recycled, so the row is inflated and its child lookups
        // are cached in the tag once.
        if (view == null) {

            view = mInflater.inflate(R.layout.item_added_crop_list, null);
            viewHolder = new ViewHolder();
            viewHolder.txtOwnerName = (TextView) view.findViewById(R.id.land_owner_name);
            viewHolder.txtSowingArea = (TextView) view.findViewById(R.id.txt_sowing_area);
            viewHolder.txtTotalArea = (TextView) view.findViewById(R.id.txt_total_area);
            viewHolder.txtKhasraNo = (TextView) view.findViewById(R.id.txt_khasra_number);
            viewHolder.imgIsUpload = (ImageView) view.findViewById(R.id.img_isupload);
            viewHolder.iv_date = (ImageView) view.findViewById(R.id.iv_date);
            viewHolder.iv_status = (ImageView) view.findViewById(R.id.iv_status);
            viewHolder.txtKhasraID = (TextView) view.findViewById(R.id.txt_khasra_id);
            viewHolder.txt_land_use = (TextView) view.findViewById(R.id.txt_land_type);
            viewHolder.txt_nohiyat = (TextView) view.findViewById(R.id.txt_nohiyat);
            viewHolder.txt_plotType = (TextView) view.findViewById(R.id.txt_plotType);
            viewHolder.txt_discrepancy = (TextView) view.findViewById(R.id.txt_discrepancy);

            view.setTag(viewHolder);
        } else {
            viewHolder = (AddedCropAdapter.ViewHolder) view.getTag();
        }


        // The land record id rides on the owner-name view as its tag and is rewritten on every
        // bind, so a recycled row carries the current record's id.
        viewHolder.txtOwnerName.setTag(filteredData.get(position).getFlandrecordid());

        viewHolder.txtOwnerName.setText(filteredData.get(position).getFname());
        viewHolder.txtSowingArea.setText("सर्वे:" + filteredData.get(position).getAreainhact());
        viewHolder.txtTotalArea.setText(filteredData.get(position).getFkhasaraarea() + "");
        viewHolder.txtKhasraNo.setText(filteredData.get(position).getFkhasarano());
        viewHolder.txt_plotType.setText(filteredData.get(position).getPlotType());
        viewHolder.txtKhasraID.setText(filteredData.get(position).getKhasraid());


        // Each known encdetail tag maps to its own agreement label; a null or empty value clears
        // the label.
        if (filteredData.get(position).getEncdetail() != null && !filteredData.get(position).getEncdetail().equalsIgnoreCase("")) {
            if (filteredData.get(position).getEncdetail().equalsIgnoreCase("TAG_PATWARI_CROP")) {
                viewHolder.txt_discrepancy.setText("स्वयं से सहमति");
            }
            if (filteredData.get(position).getEncdetail().equalsIgnoreCase("TAG_FARMER_CROP")) {
                viewHolder.txt_discrepancy.setText("किसान से सहमति");
            }
            if (filteredData.get(position).getEncdetail().equalsIgnoreCase("TAG_AI_CROP")) {
                viewHolder.txt_discrepancy.setText("सेटेलाइट से सहमति");
            }
        } else {
            viewHolder.txt_discrepancy.setText("");
        }
        // getNohiyat and getLandUseType are expected to be non-null here; an empty value clears
        // the label instead of showing empty brackets.
        if (!filteredData.get(position).getNohiyat().equalsIgnoreCase("")) {
            viewHolder.txt_nohiyat.setText("नौइयत : [" + filteredData.get(position).getNohiyat() + "]");
        } else {
            viewHolder.txt_nohiyat.setText("");
        }
        if (!filteredData.get(position).getLandUseType().equalsIgnoreCase("")) {
            viewHolder.txt_land_use.setText("भूमि का उपयोग :  [" + filteredData.get(position).getLandUseType() + "]");
        } else {
            viewHolder.txt_land_use.setText("");
        }


        //-----Source ip decides which icon is shown------//
        if (filteredData.get(position).getSource_ip() != null && !filteredData.get(position).getSource_ip().equals("")) {

            viewHolder.iv_date.setImageDrawable(context.getDrawable(R.drawable.icon_list_refresh));

        } else {

            viewHolder.iv_date.setImageDrawable(context.getDrawable(R.drawable.farmer_icon));
        }

        // The checks run in order and the first match wins, so T2 in the action status gives
        // yellow before the upload flag is read. Otherwise Yes gives green. No compares the two
        // areas as doubles: areainhact "0.5" against fkhasaraarea "1.0" gives the text colour,
        // while "1.0" against "1.0" gives yellow. Any other flag value gives yellow.
        if (filteredData.get(position).getActionStatus() != null && filteredData.get(position).getActionStatus().contains("T2")) {
            viewHolder.imgIsUpload.setBackgroundResource(R.color.app_primary_yellow);

        } else if (filteredData.get(position).getIsupload() != null && filteredData.get(position).getIsupload().equalsIgnoreCase("Yes")) {
            viewHolder.imgIsUpload.setBackgroundResource(R.color.app_primary_green);
        } else if (filteredData.get(position).getIsupload() != null && filteredData.get(position).getIsupload().equalsIgnoreCase("No") &&
                Double.parseDouble(filteredData.get(position).getAreainhact()) == Double.parseDouble(filteredData.get(position).getFkhasaraarea())) {
            viewHolder.imgIsUpload.setBackgroundResource(R.color.app_primary_yellow);
        } else if (filteredData.get(position).getIsupload() != null && filteredData.get(position).getIsupload().equalsIgnoreCase("No") &&
                Double.parseDouble(filteredData.get(position).getAreainhact()) != Double.parseDouble(filteredData.get(position).getFkhasaraarea())) {
            viewHolder.imgIsUpload.setBackgroundResource(R.color.app_text_color);
        } else
            viewHolder.imgIsUpload.setBackgroundResource(R.color.app_primary_yellow);


        // This block runs after the colour choice, so a rejected row overrides that colour with
        // gray.
        if (userType.equalsIgnoreCase("LOCALUSER")) {
            // For a local user, P1 in the action status marks approval and the isRejected flag
            // marks rejection.
            if (filteredData.get(position).getActionStatus() != null && filteredData.get(position).getActionStatus().contains("P1")) {
                viewHolder.iv_status.setBackgroundResource(R.drawable.basic_approve);
            } else if (filteredData.get(position).getIsRejected()) {
                viewHolder.imgIsUpload.setBackgroundResource(R.color.gray);

                viewHolder.iv_status.setBackgroundResource(R.drawable.basic_denied);
            } else {
                viewHolder.iv_status.setBackgroundResource(R.color.white);
            }
        } else if (userType.equalsIgnoreCase("PATWARI")) {
            // For a patwari, T1 marks approval and T3 marks rejection; with neither, the status
            // cell is plain white.
            if (filteredData.get(position).getActionStatus() != null && filteredData.get(position).getActionStatus().contains("T1")) {
                viewHolder.iv_status.setBackgroundResource(R.drawable.basic_approve);
            } else if (filteredData.get(position).getActionStatus() != null && filteredData.get(position).getActionStatus().contains("T3")) {
                viewHolder.imgIsUpload.setBackgroundResource(R.color.gray);
                viewHolder.iv_status.setBackgroundResource(R.drawable.basic_denied);
            } else {
                viewHolder.iv_status.setBackgroundResource(R.color.white);
            }
        }
        return view;
    }

    @Override
    public void remove(SavedCropDto object) {
        filteredData.remove(object);
        notifyDataSetChanged();
    }


    /**
     * Returns the live filtered list rather than a copy.
     */
    public List<SavedCropDto> getMyList() {
        return filteredData;
    }

    private class ItemFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {

            // constraint must be non-null. The owner name and the khasra number are both matched
            // case-insensitively.
            String filterString = constraint.toString().toLowerCase();

            FilterResults results = new FilterResults();

            // Example: query "12" keeps rows whose khasra number is "112" or "12/3", and also any
            // owner name that contains "12".
            final List<SavedCropDto> list = originalData;

            int count = list.size();
            // Sized to the source count, the most rows a result can hold.
            final ArrayList<SavedCropDto> nlist1 = new ArrayList<SavedCropDto>(count);

            String filterableString;

            for (int i = 0; i < count; i++) {
                // getFname and getFkhasarano must be non-null, since both are lowercased below.
                filterableString = list.get(i).getFname();
                String filterableStringKhasraNumber = list.get(i).getFkhasarano();

                if (filterableString.toLowerCase().contains(filterString) || filterableStringKhasraNumber.toLowerCase().contains(filterString)) {
                    // The original object is added, so every field stays available to getView.
                    nlist1.add(list.get(i));
                }
            }


            results.values = nlist1;
            results.count = nlist1.size();

            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Only the shown rows change; originalData stays whole, so an empty query later brings
            // every row back.
            filteredData = (ArrayList<SavedCropDto>) results.values;
            notifyDataSetChanged();
        }

    }

    static class ViewHolder {
        TextView txtOwnerName, txtSowingArea, txtTotalArea, txtKhasraNo, txtKhasraID;
        TextView txt_land_use, txt_nohiyat, txt_plotType, txt_discrepancy;
        ImageView imgIsUpload, iv_date, iv_status;
    }

    public void toggleSelection(int position) {
        // A position that is absent reads as false, so the first toggle selects it and the second
        // deselects it.
        selectView(position, !mSelectedItemsIds.get(position));
    }

    //Remove selection after unchecked
    public void removeSelection() {
        // A fresh array drops every selection at once.
        mSelectedItemsIds = new SparseBooleanArray();
        notifyDataSetChanged();
    }


    //Put or delete selected position into SparseBooleanArray
    public void selectView(int position, boolean value) {
        if (value)
            mSelectedItemsIds.put(position, value);
        else
            mSelectedItemsIds.delete(position);
        notifyDataSetChanged();
    }


    //Get total selected count
    public int getSelectedCount() {
        return mSelectedItemsIds.size();
    }

    //Return all selected ids
    public SparseBooleanArray getSelectedIds() {
        // Returns the live array, so a caller that keeps it sees later selections until
        // removeSelection replaces it.
        return mSelectedItemsIds;
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so they shift whenever filtering or a removal moves rows.
        return position;
    }
}
