/*
 * Lists saved crop entries (name, area, quantity and category) from the list given to the
 * constructor. getView creates a LayoutInflater on first use and inflates a row only when no
 * recycled view is passed in.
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
import brivotia.revenue.app.girdavari.dto.SavedCropDto;

/**
 * Show Added Crop Detail Adapter is to show crop list which item is added in crop particular
 */

public class ShowAddedCropDetailAdapter extends BaseAdapter {
    LayoutInflater inflater;

    private Context mContext;
    /**
     * Rows shown, kept as given, so changes to this list appear once the widget is told the data
     * changed.
     */
    private ArrayList<SavedCropDto> list;

    public ShowAddedCropDetailAdapter(Context c, ArrayList<SavedCropDto> mList) {
        this.mContext = c;
        this.list = mList;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns no item and id 0 for every position; rows are reached only through getView.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The inflater is fetched from the context once, on the first getView, and then kept.
        if (inflater == null) {

            inflater = (LayoutInflater) mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_show_added_crop_list, parent, false);
        }
        // Text is set on every call, so a recycled convertView shows this position's crop.
        TextView txtCropName = convertView.findViewById(R.id.txt_crop_name);
        TextView txtCropArea = convertView.findViewById(R.id.txt_crop_area);
        TextView txtCropQuantity = convertView.findViewById(R.id.txt_crop_quantity);
        TextView txtCropCategory = convertView.findViewById(R.id.txt_crop_category);

        txtCropName.setText(list.get(position).getCropname());
        txtCropArea.setText(list.get(position).getAreainhact());
        txtCropQuantity.setText(list.get(position).getQuantityincwt());
        txtCropCategory.setText(list.get(position).getCropcategory());
        return convertView;
    }
}
