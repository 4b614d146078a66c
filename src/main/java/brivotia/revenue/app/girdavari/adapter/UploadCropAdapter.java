/*
 * Shows saved crop records as rows with a checkbox, and keeps each record's selection flag in step
 * with its checkbox. The static count tracks how many rows are selected and is capped at 25. The
 * static modelArrayList exposes the same list, so the flags can be read outside the adapter.
 * getView fills each row from the list and resets the checkbox from the record's flag. A click
 * toggles the flag and moves count, or refuses the new selection and shows a toast once 25 rows
 * are already selected.
 */
package brivotia.revenue.app.girdavari.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.List;

import brivotia.revenue.app.R;
import brivotia.revenue.app.girdavari.dto.SavedCropDto;

public class UploadCropAdapter extends BaseAdapter {

    private LayoutInflater mInflater;
    private List<SavedCropDto> filteredData = null;
    private List<SavedCropDto> originalData = null;
    /**
     * Static alias of the list given to the constructor, so the selection flags stored on its
     * items can be read outside the adapter; each new adapter replaces it.
     */
    public static List<SavedCropDto> modelArrayList;
    /**
     * Number of rows currently marked selected, changed only by checkbox clicks; being static and
     * never reset in the constructor, its value carries over from one adapter instance to the
     * next.
     */
    public static int count;
    Context mContext ;
    /**
     * filteredData, originalData and modelArrayList all point to the same list, so a change made
     * through one is seen through the others.
     */
    public UploadCropAdapter(Context context, List<SavedCropDto> khasraList) {
        this.filteredData = khasraList;
        mInflater = LayoutInflater.from(context);
        mContext = context;
        modelArrayList = khasraList;
        originalData = khasraList;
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
        TextView txtLandOwnerIdList;
        TextView txtOwnerName;
        TextView txtSowingArea;
        TextView txtTotalArea;
        TextView txtKhasraNo;
        ImageView imgIsUpload;
        TextView txtMobileNo;
        CheckBox chkFarmer;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        // A row view is inflated only when none is offered for reuse; its ViewHolder is kept in
        // the view tag so later binds skip the findViewById lookups.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_upload_crop_list, null);
            holder = new ViewHolder();
            holder.txtLandOwnerIdList = (TextView) convertView.findViewById(R.id.land_owner_id_list);
            holder.txtOwnerName = (TextView) convertView.findViewById(R.id.land_owner_name);
            holder.txtSowingArea = (TextView) convertView.findViewById(R.id.txt_sowing_area);
            holder.txtTotalArea = (TextView) convertView.findViewById(R.id.txt_owner_total_area);
            holder.txtKhasraNo = (TextView) convertView.findViewById(R.id.txt_khasra_number);
            holder.imgIsUpload = (ImageView) convertView.findViewById(R.id.img_isupload);
            holder.txtMobileNo = (TextView) convertView.findViewById(R.id.txt_mobile_no);
            holder.chkFarmer = (CheckBox)convertView.findViewById(R.id.check_farmer);
            convertView.setTag(holder);

        } else {
            holder = (UploadCropAdapter.ViewHolder) convertView.getTag();
        }
        holder.txtOwnerName.setText(filteredData.get(position).getFname());
        holder.txtKhasraNo.setText("खसरा नंबर:"+filteredData.get(position).getFkhasarano());
        holder.txtSowingArea.setText("बुआई क्षेत्र(हे.) :"+filteredData.get(position).getAreainhact());
        holder.txtTotalArea.setText("कुल क्षेत्र (हे.) :"+filteredData.get(position).getFkhasaraarea());
        // The checked state is restored from the record on every bind, because a reused row may
        // still show the previous record's checkbox state.
        holder.chkFarmer.setChecked(modelArrayList.get(position).getSelected());

        final ViewHolder holder1 = holder;
        holder.chkFarmer.setTag(R.integer.btnplusview, convertView );
        // The position is stored in the checkbox tag on each bind, so the click handler reads the
        // row this view shows now rather than one it showed before being reused.
        holder.chkFarmer.setTag( position );
        holder.chkFarmer.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                View tempview = (View) holder1.chkFarmer.getTag(R.integer.btnplusview);
                Integer pos = (Integer)  holder1.chkFarmer.getTag();

                    // only new selections are capped at 25; deselecting is always allowed
                    if (count<25 || modelArrayList.get(pos).getSelected()){

                // CheckBox has already toggled its own checked state when onClick runs; this
                // branch toggles the record's flag to match and moves count by one, e.g. count 24
                // with an unselected row gives count 25.
                if(modelArrayList.get(pos).getSelected()){
                    modelArrayList.get(pos).setSelected(false);
                    count =count-1;

                }else{
                    modelArrayList.get(pos).setSelected(true);
                    count =count+1;
                }

            }

                    else{
                        // Reached only when count is at least 25 and this row is unselected: the
                        // box the click just checked is turned back off and the flag kept false,
                        // so count stays unchanged.
                        holder1.chkFarmer.setChecked(false);
                        modelArrayList.get(pos).setSelected(false);
                        Toast.makeText(mContext, "एक बार में 25 खसरों से ज्यादा अपलोड नहीं कर सकते|", Toast.LENGTH_SHORT).show();

                    }
            }
        });

        return convertView;
    }



}
