/*
 * ListView adapter that shows one row per SavedCropDto from the caller's list, with the holder
 * name, the land record id as the khata number, and the area. Item ids are the positions, and
 * getItem returns the list element at that index.
 */
package brivotia.revenue.app.pmkisan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import brivotia.revenue.app.R;
import brivotia.revenue.app.girdavari.dto.SavedCropDto;

/**
 * Rows of KhataListActivity: one land holder (khata) of the village with its total area. The
 * caller's list is kept by reference, so a tap position indexes it directly.
 */
public class KhataListAdapter extends BaseAdapter {

    private final ArrayList<SavedCropDto> khataList;
    private final LayoutInflater mInflater;

    public KhataListAdapter(Context context, ArrayList<SavedCropDto> khataList) {
        this.khataList = khataList;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return khataList.size();
    }

    @Override
    public Object getItem(int position) {
        return khataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as it is; all three texts are set on every call, so no value
        // from an earlier khata is left behind.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_pmkisan_khata, parent, false);
        }
        // Example: an area of 1.25 shows as "कुल रकबा : 1.25 है.".
        SavedCropDto khata = khataList.get(position);
        ((TextView) convertView.findViewById(R.id.land_owner_name)).setText(khata.getFname());
        ((TextView) convertView.findViewById(R.id.tvLandOwnerId)).setText("खाता क्र. : " + khata.getFlandrecordid());
        ((TextView) convertView.findViewById(R.id.tvTotalKhataArea)).setText("कुल रकबा : " + khata.getFkhasaraarea() + " है.");
        return convertView;
    }
}
