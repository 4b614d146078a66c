/*
 * Lists villages with halka name, village name, village code, halka-village code and a download
 * status. Each position has its own view type, so the widget only hands getView a recycled view
 * that was made for that same position. For that reason getView fills a row only when it inflates
 * it. The status text and its color depend on whether isdownloaded equals "Yes", case ignored.
 */
package brivotia.revenue.app.girdavari.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;

import brivotia.revenue.app.R;
import brivotia.revenue.app.girdavari.dto.VillageDto;

/**
 * Sync village adapter is to show halka and village details
 */

public class SyncVillageAdapter extends BaseAdapter {
    LayoutInflater inflater;

    private Context mContext;
    private ArrayList<VillageDto> list ;

    public SyncVillageAdapter(Context c, ArrayList<VillageDto> mList) {
        this.mContext = c;
        this.list = mList;
    }

    @Override
    public int getViewTypeCount() {

        // One view type per row, and at least one, so an empty list still reports a valid count.
        return Math.max(1, getCount());
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns no item and id 0 for every position; rows are built only in getView.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        // The type equals the position, pairing each row with a view of its own. Example: with 5
        // villages there are types 0 to 4, and row 3 only gets back a view built for row 3.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (inflater == null) {

            inflater = (LayoutInflater) mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }
        // Row text is set only here, on first inflation; later calls for this position reuse the
        // view already filled for it.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_sync_village_list, parent, false);

            TextView txtVillageName = convertView.findViewById(R.id.txt_village_name);
            TextView txtVillageCode = convertView.findViewById(R.id.txt_village_code);
            TextView txtHalkaNumber = convertView.findViewById(R.id.txt_halka_number);
            TextView txtDownloadStatus = convertView.findViewById(R.id.txt_download_status);
            TextView txtHalkaName = convertView.findViewById(R.id.txt_halka_name);

            // check isDownload for sync of village
            if(list.get(position).getIsdownloaded().equalsIgnoreCase("Yes")){
                // "Yes" gets the completed-status text in the app's primary green; any other value
                // gets the other status text in the default text color.
                txtDownloadStatus.setText("डाउनलोड संपन्न");
                txtDownloadStatus.setTextColor(ContextCompat.getColor(mContext, R.color.app_primary_green));
            }else {
                txtDownloadStatus.setText("डाउनलोड अपूर्ण");
                txtDownloadStatus.setTextColor(ContextCompat.getColor(mContext, R.color.app_text_color));
            }
            txtHalkaName.setText(list.get(position).getHalkaname());
            txtVillageName.setText(list.get(position).getVillagename());
            txtVillageCode.setText(list.get(position).getVillagecode());
            txtHalkaNumber.setText(list.get(position).getHalkavillcode());
        }
        return convertView;
    }
}
