/*
 * Fills the rows of the zinc-wise crop report and groups rows under their crop type. The type
 * header is shown only where the type changes from the previous row. The area cells take one of
 * two forms. A record whose sowing method or variety is NCA hides those two fields, shows dashes
 * and uses the irrigated value as its total. Any other record shows irrigated and non-irrigated
 * area and their parsed sum. All three position branches of getView repeat the same area logic, so
 * a change to it must be made in each.
 */
package brivotia.revenue.app.girdavari.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import brivotia.revenue.app.R;
import brivotia.revenue.app.girdavari.dto.ZincWiseReportDto;

public class ZincListAdapter extends BaseAdapter {

    private LayoutInflater mInflater;
    private Context mContext;
    private List<ZincWiseReportDto> filteredData=null;

    /**
     * The context is stored and the list is kept by reference; getView reads it directly.
     */
    public ZincListAdapter(Context context, ArrayList<ZincWiseReportDto> mList) {
        mContext = context;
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

    /**
     * One reference per report cell, filled once when the row is inflated and reused on later
     * binds.
     */
    static class ViewHolder {
        TextView croptype;
        TextView	cropname;
        TextView   	sowingmethod;
        TextView   	veriety;
        TextView	totalirrigated;
        TextView	totalnonirrigated;
        TextView    totalArea;

    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ZincListAdapter.ViewHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_zincwise_report, null);
            holder = new ZincListAdapter.ViewHolder();
            holder.croptype = (TextView) convertView.findViewById(R.id.txt_crop_type);
            holder.cropname = (TextView) convertView.findViewById(R.id.txt_crop_name);
            holder.sowingmethod = (TextView) convertView.findViewById(R.id.txt_sowing_method);
            holder.veriety = (TextView) convertView.findViewById(R.id.txt_crop_veriety);
            holder.totalirrigated = (TextView) convertView.findViewById(R.id.txt_crop_irrigate);
            holder.totalnonirrigated = (TextView) convertView.findViewById(R.id.txt_non_irrigate);
            holder.totalArea = (TextView) convertView.findViewById(R.id.txt_total_area);
            convertView.setTag(holder);

        } else {
            holder = (ZincListAdapter.ViewHolder) convertView.getTag();
        }
        String strCropType = filteredData.get(position).getCroptype();
        // Rows are grouped by comparing each crop type with the previous row's, ignoring case, so
        // rows of one type share a header only when they are adjacent, e.g. types A, A, B show the
        // header on rows 0 and 2.
        if(position > 0) {
            if (filteredData.get(position - 1).getCroptype().equalsIgnoreCase(strCropType)) {
                // GONE rather than INVISIBLE, so the repeated type takes no space and the row sits
                // under the group's header.
                holder.croptype.setVisibility(View.GONE);
                holder.cropname.setText(filteredData.get(position).getCropname());
                // NCA in either sowing method or variety switches to the short form: both views
                // are hidden, the irrigated and non-irrigated cells show a dash, and the total
                // shows the irrigated value as text without parsing.
                if(filteredData.get(position).getSowingmethod().equalsIgnoreCase("NCA") || filteredData.get(position).getVeriety().equalsIgnoreCase("NCA")){
                    holder.sowingmethod.setVisibility(View.GONE);
                    holder.veriety.setVisibility(View.GONE);
                    holder.totalirrigated.setText("-");
                    holder.totalnonirrigated.setText("-");
                    holder.totalArea.setText(filteredData.get(position).getTotalirrigated() + "");
                }else{
                    // Set back to VISIBLE because a reused row may have been hidden by the NCA
                    // branch for an earlier record.
                    holder.sowingmethod.setVisibility(View.VISIBLE);
                    holder.veriety.setVisibility(View.VISIBLE);
                    holder.sowingmethod.setText(filteredData.get(position).getSowingmethod());
                    holder.veriety.setText(filteredData.get(position).getVeriety());
                    holder.totalirrigated.setText(filteredData.get(position).getTotalirrigated());
                    holder.totalnonirrigated.setText(filteredData.get(position).getTotalnonirrigated());
                    // The total is the sum of the two parsed strings, e.g. 1.5 and 2.25 give 3.75;
                    // a value that is not a number makes parseDouble throw NumberFormatException.
                    double irrigatedArea  = Double.parseDouble(filteredData.get(position).getTotalirrigated());
                    double nonirrigatedArea  = Double.parseDouble(filteredData.get(position).getTotalnonirrigated());
                    holder.totalArea.setText((irrigatedArea + nonirrigatedArea) + "");
                }
            } else{
                // A new crop type begins here, so the header is made visible again and shows this
                // row's type, undoing any GONE left on a reused row.
                holder.croptype.setVisibility(View.VISIBLE);
                holder.croptype.setText(filteredData.get(position).getCroptype());
                holder.cropname.setText(filteredData.get(position).getCropname());
                if(filteredData.get(position).getSowingmethod().equalsIgnoreCase("NCA") || filteredData.get(position).getVeriety().equalsIgnoreCase("NCA")){
                    holder.sowingmethod.setVisibility(View.GONE);
                    holder.veriety.setVisibility(View.GONE);
                    holder.totalirrigated.setText("-");
                    holder.totalnonirrigated.setText("-");
                    holder.totalArea.setText(filteredData.get(position).getTotalirrigated() + "");
                }else{
                    holder.sowingmethod.setVisibility(View.VISIBLE);
                    holder.veriety.setVisibility(View.VISIBLE);
                    holder.sowingmethod.setText(filteredData.get(position).getSowingmethod());
                    holder.veriety.setText(filteredData.get(position).getVeriety());
                    holder.totalirrigated.setText(filteredData.get(position).getTotalirrigated());
                    holder.totalnonirrigated.setText(filteredData.get(position).getTotalnonirrigated());
                    double irrigatedArea  = Double.parseDouble(filteredData.get(position).getTotalirrigated());
                    double nonirrigatedArea  = Double.parseDouble(filteredData.get(position).getTotalnonirrigated());
                    holder.totalArea.setText((irrigatedArea + nonirrigatedArea) + "");

                }
            }
        }  else{
            // Position 0 always shows its crop type, since there is no earlier row to compare
            // with; the area logic matches the branches above.
            holder.croptype.setVisibility(View.VISIBLE);
            holder.croptype.setText(filteredData.get(position).getCroptype());
            holder.cropname.setText(filteredData.get(position).getCropname());
            if(filteredData.get(position).getSowingmethod().equalsIgnoreCase("NCA") || filteredData.get(position).getVeriety().equalsIgnoreCase("NCA")){
                holder.sowingmethod.setVisibility(View.GONE);
                holder.veriety.setVisibility(View.GONE);
                holder.totalirrigated.setText("-");
                holder.totalnonirrigated.setText("-");
                holder.totalArea.setText(filteredData.get(position).getTotalirrigated() + "");
            }else{
                holder.sowingmethod.setVisibility(View.VISIBLE);
                holder.veriety.setVisibility(View.VISIBLE);
                holder.sowingmethod.setText(filteredData.get(position).getSowingmethod());
                holder.veriety.setText(filteredData.get(position).getVeriety());
                holder.totalirrigated.setText(filteredData.get(position).getTotalirrigated());
                holder.totalnonirrigated.setText(filteredData.get(position).getTotalnonirrigated());
                double irrigatedArea  = Double.parseDouble(filteredData.get(position).getTotalirrigated());
                double nonirrigatedArea  = Double.parseDouble(filteredData.get(position).getTotalnonirrigated());
                holder.totalArea.setText((irrigatedArea + nonirrigatedArea) + "");

            }

        }
        return convertView;
    }

}
