/*
 * Shows land records in a ListView, each row carrying holder name, area, khasra number, a geo-tag
 * icon, a checkbox and shading for diverted land, and the list can be filtered by khasra number.
 * Three list fields cooperate: modelArrayList is static and holds the records whose selected flags
 * are the source of truth, originalData is what the filter searches, and filteredData is what
 * getView and getCount show. The constructor points all three at the same list. Filtering builds
 * new record objects, so isRowSelected maps each shown row back to its record in modelArrayList by
 * identity or khasra id.
 */
package brivotia.revenue.app.girdavari.adapter;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import java.util.ArrayList;
import java.util.List;

import brivotia.revenue.app.R;
import brivotia.revenue.app.girdavari.dto.LandRecordDto;

public class KhasraListAdapter extends BaseAdapter implements Filterable {

    /**
     * Static, so the latest adapter's data replaces it for every instance and for any other code
     * reading it.
     */
    public static List<LandRecordDto> modelArrayList = new ArrayList<LandRecordDto>();// global
    // list
    public static List<LandRecordDto> selectedList = new ArrayList<LandRecordDto>();
    /**
     * Static and set back to 0 each time an adapter is constructed.
     */
    public static int count = 0;
    SparseBooleanArray sparseBooleanArray; // Variable to store checked button
    // states like checked or not
    private List<LandRecordDto> filteredData = null;
    private LayoutInflater mInflater;
    Context mContext;
    SparseBooleanArray itemStateArray = new SparseBooleanArray();
    /**
     * Always the unfiltered list, so every query searches all records, not the last result.
     */
    private List<LandRecordDto> originalData = null;
    private ItemFilter mFilter = new ItemFilter();
    /**
     * Decides how the filter matches, and it is compared with the literal "खाते वार" in
     * performFiltering.
     */
    String khasraBar = "";

    static class ViewHolder {
        TextView txtOwnerName, txtTotalArea, txtKhasraNo, txtLandOwnerIdList, txtSowingArea, txtMobileNo;
        ImageView imgIsUpload, imgIsGeoTag;
        CheckBox chkFarmer;
        CardView card;
    }

    public KhasraListAdapter(Context context, List<LandRecordDto> data, String land_Owner_Id_List) {
        this.filteredData = data;
        mInflater = LayoutInflater.from(context);
        this.mContext = context;
        // The new ArrayList is replaced on the next line, so the static field ends up referring to
        // data itself.
        modelArrayList = new ArrayList<>();
        this.modelArrayList = data;
        this.originalData = data;
        this.khasraBar = land_Owner_Id_List;
        this.count = 0;
    }

    @Override
    public int getCount() {
        return filteredData.size();
    }

    @Override
    public Object getItem(int position) {
        return filteredData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions in filteredData, so they change whenever the filter changes the shown
        // list.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder; // Defined view holder
        // Inflates a row and caches its views only when no recycled view is offered.
        if (convertView == null) { // If view is creating first time
            holder = new ViewHolder();
            convertView = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.item_khasra_list, null);
            holder.card = convertView.findViewById(R.id.card);
            holder.txtLandOwnerIdList = (TextView) convertView
                    .findViewById(R.id.land_owner_id_list);
            holder.txtOwnerName = (TextView) convertView
                    .findViewById(R.id.land_owner_name);
            holder.txtSowingArea = (TextView) convertView
                    .findViewById(R.id.txt_sowing_area);
            holder.txtTotalArea = (TextView) convertView
                    .findViewById(R.id.txt_total_area);
            holder.txtKhasraNo = (TextView) convertView
                    .findViewById(R.id.txt_khasra_number);

            holder.imgIsUpload = convertView
                    .findViewById(R.id.img_isupload);
            holder.imgIsGeoTag = convertView
                    .findViewById(R.id.img_geo_tag);
            holder.txtMobileNo = convertView
                    .findViewById(R.id.txt_mobile_no);
            holder.chkFarmer = (CheckBox) convertView
                    .findViewById(R.id.check_farmer);
            convertView.setTag(holder); // Set holder with LayoutInflater
            // Each child view is also stored as a tag on the row, keyed by its own view id,
            // alongside the holder.
            convertView.setTag(R.id.land_owner_id_list, holder.txtLandOwnerIdList);
            convertView.setTag(R.id.land_owner_name, holder.txtOwnerName);
            convertView.setTag(R.id.txt_sowing_area, holder.txtSowingArea);
            convertView.setTag(R.id.txt_total_area, holder.txtTotalArea);
            convertView.setTag(R.id.txt_khasra_number, holder.txtKhasraNo);
            convertView.setTag(R.id.img_isupload, holder.imgIsUpload);
            convertView.setTag(R.id.img_geo_tag, holder.imgIsGeoTag);
            convertView.setTag(R.id.txt_mobile_no, holder.txtMobileNo);
            convertView.setTag(R.id.check_farmer, holder.chkFarmer);
        } else
            holder = (ViewHolder) convertView.getTag(); // Get holder

        holder.txtOwnerName.setText(filteredData.get(position).getLandHolderName());
        // The area and khasra number are shown after fixed Hindi labels.
        holder.txtTotalArea.setText("कुल क्षेत्र (हे.) :" + filteredData.get(position).getArea());
        holder.txtKhasraNo.setText("खसरा नंबर:" + filteredData.get(position).getKhasraNumber());

        // Selection is looked up through isRowSelected because a filtered row is a copy that does
        // not carry the selected flag of the original record.
        holder.chkFarmer.setChecked(isRowSelected(filteredData.get(position)));
        holder.chkFarmer.setTag(R.integer.btnplusview, convertView);
        // Tags are reset on every bind because a recycled checkbox now belongs to a different
        // position.
        holder.chkFarmer.setTag(position);

        // Both branches set visibility, so a reused row never keeps the geo-tag icon from an
        // earlier row.
        if (filteredData.get(position).getIsgeotag().equalsIgnoreCase("Yes")) {
            holder.imgIsGeoTag.setVisibility(View.VISIBLE);
        } else {
            holder.imgIsGeoTag.setVisibility(View.GONE);
        }

        // Diverted land gets a shaded card and no checkbox, so it cannot be selected here, and
        // both branches set the card color and checkbox visibility for recycled rows.
        if (filteredData.get(position).getIs_diverted().equalsIgnoreCase("YES")) {
            holder.card.setBackgroundColor(mContext.getColor(R.color.bottomBarShadowColor));
            holder.chkFarmer.setVisibility(View.GONE);
        } else {
            holder.card.setBackgroundColor(mContext.getColor(R.color.white));
            holder.chkFarmer.setVisibility(View.VISIBLE);
        }


        return convertView;
    }

    /**
     * Returns the selected flag of the matching record in modelArrayList, matching either the same
     * object or an equal non-null khasra id. For example, a filtered copy with khasra id "K12"
     * fails the identity check, so the loop finds the original with "K12" and returns its flag.
     * When nothing matches, the row's own flag is used.
     */
    private boolean isRowSelected(LandRecordDto row) {
        for (LandRecordDto item : modelArrayList) {
            if (item == row || (item.getKhasraid() != null
                    && item.getKhasraid().equals(row.getKhasraid()))) {
                return item.getSelected();
            }
        }
        return row.getSelected();
    }

    @Override
    public Filter getFilter() {
        return mFilter;
    }

    private class ItemFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {

            // Both the query and the khasra number are lowercased, so the match ignores case.
            String filterString = constraint.toString().toLowerCase();

            FilterResults results = new FilterResults();

            // Reads originalData every time, so typing a shorter query widens the results again.
            final List<LandRecordDto> list = originalData;

            // This local count hides the static field of the same name and only sizes the loop.
            int count = list.size();
            final ArrayList<LandRecordDto> nlist = new ArrayList<LandRecordDto>(
                    count);

            String filterableString;

            for (int i = 0; i < count; i++) {
                filterableString = list.get(i).getKhasraNumber();
                String filterableString1 = list.get(i).getLandHolderName();
                String filterableString2 = list.get(i).getLandHolderId();
                String filterableString3 = list.get(i).getArea();
                String filterableString4 = list.get(i).getKhasraid();
                String filterableString5 = list.get(i).getLandtype();
                String filterableString6 = list.get(i).getOwnertype();
                // account-wise search matches anywhere, otherwise by prefix
                if (KhasraListAdapter.this.khasraBar.equalsIgnoreCase("खाते वार")) {
                    if (filterableString.toLowerCase().contains(filterString)) {

                        // The copy carries only the seven fields set here, and the selected flag
                        // in particular is left behind, which is why getView gets selection
                        // through isRowSelected.
                        LandRecordDto mSankulModel = new LandRecordDto();
                        mSankulModel.setKhasraNumber(filterableString);
                        mSankulModel.setLandHolderName(filterableString1);
                        mSankulModel.setArea(filterableString3);
                        mSankulModel.setLandHolderId(filterableString2);
                        mSankulModel.setKhasraid(filterableString4);
                        mSankulModel.setLandtype(filterableString5);
                        mSankulModel.setOwnertype(filterableString6);
                        nlist.add(mSankulModel);

                    }
                } else {
                    if (filterableString.toLowerCase().startsWith(filterString)) {

                        LandRecordDto mSankulModel = new LandRecordDto();
                        mSankulModel.setKhasraNumber(filterableString);
                        mSankulModel.setLandHolderName(filterableString1);
                        mSankulModel.setArea(filterableString3);
                        mSankulModel.setLandHolderId(filterableString2);
                        mSankulModel.setKhasraid(filterableString4);
                        mSankulModel.setLandtype(filterableString5);
                        mSankulModel.setOwnertype(filterableString6);
                        nlist.add(mSankulModel);

                    }
                }

            }

            // The match count is stored alongside the list, but publishResults reads only the
            // list.
            results.values = nlist;
            results.count = nlist.size();

            return results;

        }

        @SuppressWarnings("unchecked")
        @Override
        protected void publishResults(CharSequence constraint,
                                      FilterResults results) {
            // Replaces only the shown list, while originalData and the static modelArrayList keep
            // every record and its selection.
            filteredData = (ArrayList<LandRecordDto>) results.values;
            notifyDataSetChanged();
        }

    }

}
