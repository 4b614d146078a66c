/*
 * Lists villages in a plain ListView row, one per VillageDto, showing the village name, village
 * code, halka village code and halka name. The adapter only reads the list it was given, and each
 * bind sets every row view from the item at that position.
 */
package brivotia.revenue.app.girdavari.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import brivotia.revenue.app.R;
import brivotia.revenue.app.girdavari.dto.VillageDto;

@SuppressWarnings("ALL")
public class UploadVillageListAdapter extends BaseAdapter {

    private LayoutInflater mInflater;
    private List<VillageDto> filteredData = null;

    /**
     * The list is kept by reference, not copied; getCount and getView read it directly each time
     * they are called.
     */
    public UploadVillageListAdapter(Context context, List<VillageDto> mList) {
        this.filteredData = mList;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return filteredData.size();
    }

    @Override
    public Object getItem(int arg0) {
        return filteredData.get(arg0);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    static class ViewHolder {
        TextView textVillageName;
        TextView textVillageCode;
        TextView textHalkaNumber;
        TextView txtIsUpload;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        UploadVillageListAdapter.ViewHolder holder;
        // A row is inflated only when no view is offered for reuse, and its holder is stored in
        // the view tag for later binds.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_upload_village_list, null);
            holder = new UploadVillageListAdapter.ViewHolder();
            holder.textVillageName = (TextView) convertView.findViewById(R.id.txt_village_name);
            holder.textVillageCode = (TextView) convertView.findViewById(R.id.txt_village_code);
            holder.textHalkaNumber = (TextView) convertView.findViewById(R.id.txt_halka_number);
            holder.txtIsUpload = (TextView) convertView.findViewById(R.id.txt_is_upload);
            convertView.setTag(holder);

        } else {
            holder = (UploadVillageListAdapter.ViewHolder) convertView.getTag();
        }

        // The halka name is written into the txtIsUpload view and the halka village code into
        // txtHalkaNumber; all four views are set on every bind, so a reused row never keeps old
        // text.
        holder.txtIsUpload.setText(filteredData.get(position).getHalkaname());
        holder.textVillageName.setText(filteredData.get(position).getVillagename());
        holder.textVillageCode.setText(filteredData.get(position).getVillagecode());
        holder.textHalkaNumber.setText(filteredData.get(position).getHalkavillcode());

        return convertView;
    }


}
