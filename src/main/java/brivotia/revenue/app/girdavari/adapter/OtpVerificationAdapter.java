/*
 * Shows saved crop records for verification in a ListView, one item_otp_verify_list row per
 * record. Each row holds owner name, mobile number, sown and total area under fixed Hindi labels,
 * khasra number and land record id. getView inflates a row only when no recycled view is offered
 * and caches its views in a ViewHolder through setTag, so later calls only reset the texts.
 */
package brivotia.revenue.app.girdavari.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import brivotia.revenue.app.R;
import brivotia.revenue.app.girdavari.dto.SavedCropDto;

public class OtpVerificationAdapter extends BaseAdapter {

    private List<SavedCropDto> filteredData = null;
    private LayoutInflater mInflater;

    public OtpVerificationAdapter(Context context, List<SavedCropDto> objects) {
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
        // Row ids are positions, so they are not stable across changes to the list.
        return position;
    }

    static class ViewHolder {
        TextView txtOwnerName;
        TextView txtSowingArea;
        TextView txtTotalArea;
        TextView txtKhasraNo;
        TextView txtMobileNo;
        TextView txtLandOwnerIdList;
        ImageView imgIsUpload;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // Every text is set on each call below, so a recycled row never keeps a previous record's
        // text values.
        if (convertView == null) {
            // Inflating with a null parent means the root's layout_ attributes are not applied
            // when the row is created.
            convertView = mInflater.inflate(R.layout.item_otp_verify_list, null);
            holder = new ViewHolder();
            holder.txtLandOwnerIdList = (TextView) convertView.findViewById(R.id.land_owner_id_list);
            holder.txtOwnerName = (TextView) convertView.findViewById(R.id.land_owner_name);
            holder.txtSowingArea = (TextView) convertView.findViewById(R.id.txt_sowing_area);
            holder.txtTotalArea = (TextView) convertView.findViewById(R.id.txt_total_area);
            holder.txtKhasraNo = (TextView) convertView.findViewById(R.id.txt_khasra_number);
            holder.imgIsUpload = (ImageView) convertView.findViewById(R.id.img_isupload);
            holder.txtMobileNo = (TextView) convertView.findViewById(R.id.txt_mobile_no);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.txtOwnerName.setText(filteredData.get(position).getFname());
        holder.txtMobileNo.setText(filteredData.get(position).getFmobileno());
        holder.txtSowingArea.setText("बुआई क्षेत्र(हे.) :" + filteredData.get(position).getAreainhact());
        holder.txtTotalArea.setText("कुल क्षेत्र (हे.) :" + filteredData.get(position).getFkhasaraarea());
        holder.txtKhasraNo.setText(filteredData.get(position).getFkhasarano());
        holder.txtLandOwnerIdList.setText(filteredData.get(position).getFlandrecordid());

        return convertView;

    }

}
