/*
 * Lists villages in a ListView, one item_otp_village_list row per VillageDto showing village name,
 * village code, halka name and halka village code. Rows are recycled, but their views are looked
 * up with findViewById on every getView call instead of being cached in a holder.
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

public class OtpVillageListAdapter extends BaseAdapter {

    private Context mContext;
    LayoutInflater inflater;

    private ArrayList<VillageDto> list;

    public OtpVillageListAdapter(Context c, ArrayList<VillageDto> list) {
        mContext = c;
        this.list = list;
    }

    /**
     * All rows share one view type, so a recycled convertView may come from any position.
     * That is why getView sets the text on every call.
     */
    public int getViewTypeCount() {
        return 1;
    }

    public int getItemViewType(int pos) {
        return 0;
    }

    @Override
    public int getCount() {

        return list.size();
    }

    /**
     * Always returns null, and getItemId always returns 0, so code that handles a click must read
     * the VillageDto from its own list by position.
     */
    @Override
    public Object getItem(int position) {

        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // The inflater is fetched lazily on the first getView call and then reused for every later
        // row.
        if (inflater == null) {
            inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        if (convertView == null) {

            // Inflating against parent without attaching it keeps the layout params the parent
            // generates for the row.
            convertView = inflater.inflate(R.layout.item_otp_village_list, parent, false);
        }

        TextView textVillageName = (TextView) convertView.findViewById(R.id.txt_village_name);
        TextView textVillageCode = (TextView) convertView.findViewById(R.id.txt_village_code);

        TextView textHalkaNumber = (TextView) convertView.findViewById(R.id.txt_halka_number);
        TextView textHalkaName = (TextView) convertView.findViewById(R.id.txt_halka_name);

        textHalkaName.setText(list.get(position).getHalkaname());
        textVillageName.setText(list.get(position).getVillagename());

        textVillageCode.setText(list.get(position).getVillagecode());

        textHalkaNumber.setText(list.get(position).getHalkavillcode());

        return convertView;
    }
}
