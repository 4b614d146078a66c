/*
 * Fills a ListView with land records, one per row, each showing a khasra id, a khasra number and
 * area split from one "#"-joined string, a sowing area, and a checkbox. The checkbox's color and
 * visibility depend on how the sowing area compares with the khasra area. A checkbox click flips
 * the selected flag on the record itself, and because the list is a public static field, other
 * code can read the selections from it. Rows are recycled through a ViewHolder kept in the row's
 * tag.
 */
package brivotia.revenue.app.girdavari.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;

import brivotia.revenue.app.R;
import brivotia.revenue.app.girdavari.dto.LandRecordDto;

public class FarmerKhasraListAdapter extends BaseAdapter {
    private Context context;
    /**
     * Static, so every instance shares it, and each constructor call points it at that adapter's
     * list, replacing the list from any earlier one.
     */
    public static ArrayList<LandRecordDto> modelArrayList;

    public FarmerKhasraListAdapter(Context context, ArrayList<LandRecordDto> modelArrayList) {
        this.context = context;
        this.modelArrayList = modelArrayList;
    }

    /**
     * All rows share one view type, so getView resets every per-row state it sets on a recycled row.
     */
    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public int getCount() {
        return modelArrayList.size();
    }

    @Override
    public Object getItem(int position) {
        return modelArrayList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so callers cannot tell rows apart by id.
        return 0;
    }

    /**
     * Caches the row's views and the sowing-area text's original colors, so they are looked up
     * once per inflated row.
     */
    private class ViewHolder {
        protected CheckBox checkBox;
        TextView txtKhasraNumber, txtKhasraId, txtSowingArea, txtKhasraArea;
        ColorStateList sowingAreaColors;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

         ViewHolder holder = null;

        if (convertView == null) {

            LayoutInflater vi = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
             convertView = vi.inflate(R.layout.item_more_khasra, null, true);
            holder = new ViewHolder();
            holder.checkBox = (CheckBox) convertView.findViewById(R.id.check_khasra);
            holder.txtKhasraNumber = convertView.findViewById(R.id.txt_khasra_number);
            holder.txtKhasraArea = convertView.findViewById(R.id.txt_khasra_area);
            holder.txtKhasraId = convertView.findViewById(R.id.txt_khasra_id);
            holder.txtSowingArea = convertView.findViewById(R.id.txt_sowing_area);
            // Taken before any binding changes the color, so the non-zero branch below can put
            // back the layout's own colors when a row that once showed "0.0" is reused.
            holder.sowingAreaColors = holder.txtSowingArea.getTextColors();

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.txtKhasraId.setText(modelArrayList.get(position).getKhasraid());

        // This is a plain string comparison, so "0.0" takes this branch but "0" or "0.00" take the
        // else branch.
        if (modelArrayList.get(position).getArea().equalsIgnoreCase("0.0")) {
            holder.txtSowingArea.setText("0.0");
            holder.txtSowingArea.setTextColor(ContextCompat.getColor(context, R.color.app_text_color));
            holder.checkBox.setChecked(false);
        } else {
            holder.txtSowingArea.setText(modelArrayList.get(position).getArea());
            holder.txtSowingArea.setTextColor(holder.sowingAreaColors);
            holder.checkBox.setChecked(true);
        }


        // The string is expected as "number#area", so "45/2#0.405" gives number "45/2" and area
        // "0.405", and it needs at least one '#' for index 1 to exist.
        String[] khsaraArray = modelArrayList.get(position).getKhasra_and_area().split("#");
        holder.txtKhasraNumber.setText(khsaraArray[0]);
        holder.txtKhasraArea.setText(khsaraArray[1]);
        final String khasraArea = khsaraArray[1];
        // The comparison is numeric, so "0.40" equals "0.4". When the sowing area equals the whole
        // khasra area, for example 0.405 against 0.405, the checkbox is hidden and the text turns
        // green, overriding the color chosen above.
        if (Double.parseDouble(modelArrayList.get(position).getArea()) == Double.parseDouble(khasraArea)) {
            holder.checkBox.setVisibility(View.INVISIBLE);
            holder.txtSowingArea.setTextColor(ContextCompat.getColor(context, R.color.app_primary_green));
        } else {
            holder.checkBox.setVisibility(View.VISIBLE);
        }

        // The record's selected flag decides the box's final state, whatever the area branch set
        // earlier.
        holder.checkBox.setChecked(modelArrayList.get(position).getSelected());
        holder.checkBox.setTag(R.integer.btnplusview, convertView);
        // The position is stored on every bind because a recycled row's checkbox moves to a
        // different record, and the click handler reads this tag to find which record to flip.
        holder.checkBox.setTag(position);

        final ViewHolder finalHolder1 = holder;

        holder.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                View tempview = (View) finalHolder1.checkBox.getTag(R.integer.btnplusview);
                Integer pos = (Integer) finalHolder1.checkBox.getTag();
                // Toggles the flag on the shared static list, so the choice survives scrolling and
                // is visible to any code that reads modelArrayList.
                if (modelArrayList.get(pos).getSelected()) {
                    modelArrayList.get(pos).setSelected(false);
                } else {
                    modelArrayList.get(pos).setSelected(true);
                }
            }
        });

        return convertView;
    }
}
