/*
 * Feeds a ListView with VillageDto rows. It uses the convertView pattern with a tagged ViewHolder,
 * so a recycled row skips the four findViewById lookups. Each row shows the village name, code and
 * halka name, plus a Hindi download status chosen from the isdownloaded flag.
 */
package brivotia.revenue.app.girdavari.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import brivotia.revenue.app.R;
import brivotia.revenue.app.girdavari.dto.VillageDto;

/**
 * Villages of the halka on the download screen: name, code (pm_village_code, read back on a tap),
 * halka and whether the village's land record is downloaded.
 */
public class DownloadVillageAdapter extends BaseAdapter {

    private ArrayList<VillageDto> mList;
    private LayoutInflater mInflater;

    public DownloadVillageAdapter(Context context, ArrayList<VillageDto> list) {
        mList = list;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // The list must not be null; the size is read directly.
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable across list changes.
        return position;
    }

    static class ViewHolder {
        TextView txtVillageName, txtVillageCode, txtHalka, txtStatus;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A fresh row is inflated and its holder is attached as the tag. A recycled row reuses the
        // holder from its tag, so every field below must be set again for the new position.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_download_village, parent, false);
            holder = new ViewHolder();
            holder.txtVillageName = convertView.findViewById(R.id.pm_village_name);
            holder.txtVillageCode = convertView.findViewById(R.id.pm_village_code);
            holder.txtHalka = convertView.findViewById(R.id.pm_halka);
            holder.txtStatus = convertView.findViewById(R.id.pm_download_status);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        VillageDto dto = mList.get(position);
        holder.txtVillageName.setText(dto.getVillagename());
        holder.txtVillageCode.setText(dto.getVillagecode());
        holder.txtHalka.setText(dto.getHalkaname());
        // Only "Yes" in any letter case counts as downloaded; null or any other value shows the
        // download prompt.
        holder.txtStatus.setText("Yes".equalsIgnoreCase(dto.getIsdownloaded()) ? "डाउनलोड हो चुका है" : "डाउनलोड करें");
        return convertView;
    }
}
