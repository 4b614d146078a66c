/*
 * Lists villages on a report screen, one item_report_village_list row per VillageDto with village
 * name, village code, halka village code and halka name. getView inflates only when no recycled
 * view is given and caches the four TextViews in a ViewHolder through setTag. It rewrites all four
 * texts on every call, so recycled rows show the current village.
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

public class ReportVillageListAdapter extends BaseAdapter {

    private List<VillageDto> filteredData = null;
    private LayoutInflater mInflater;

    public ReportVillageListAdapter(Context context, List<VillageDto> objects) {
        filteredData = objects;
        mInflater = LayoutInflater.from(context);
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
        // Uses the position as the id, so ids shift whenever the list changes.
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
        final ViewHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_report_village_list, null);
            holder = new ViewHolder();
            holder.textVillageName = (TextView) convertView.findViewById(R.id.txt_village_name);
            holder.textVillageCode = (TextView) convertView.findViewById(R.id.txt_village_code);
            holder.textHalkaNumber = (TextView) convertView.findViewById(R.id.txt_halka_number);
            // The field named txtIsUpload is bound to the txt_halka_name view and shows the halka
            // name.
            holder.txtIsUpload = (TextView) convertView.findViewById(R.id.txt_halka_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.txtIsUpload.setText(filteredData.get(position).getHalkaname());
        holder.textVillageName.setText(filteredData.get(position).getVillagename());
        holder.textVillageCode.setText(filteredData.get(position).getVillagecode());
        holder.textHalkaNumber.setText(filteredData.get(position).getHalkavillcode());

        return convertView;
    }

}
