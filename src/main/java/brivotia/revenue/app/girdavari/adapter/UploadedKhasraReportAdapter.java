/*
 * Shows uploaded khasra report entries as list rows with the farmer name, crop name, crop area and
 * khasra number. Each record carries a detail value. When that value is anything but NA, the row
 * shows a "more" image that opens it as a URL in another app through an ACTION_VIEW intent.
 * Otherwise the image and its click handler are cleared.
 */
package brivotia.revenue.app.girdavari.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import brivotia.revenue.app.R;
import brivotia.revenue.app.girdavari.dto.UploadKhasraReportDto;

public class UploadedKhasraReportAdapter extends BaseAdapter {

    Context mContext ;
    private LayoutInflater mInflater;
    private List<UploadKhasraReportDto> filteredData = null;

    /**
     * The context is kept because the click handler needs it to start the viewing activity; the
     * list is read by reference.
     */
    public UploadedKhasraReportAdapter(Context context, List<UploadKhasraReportDto> khasraList) {
        this.filteredData = khasraList;
        mContext = context;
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
        TextView txtLandOwnerIdList;
        TextView txtOwnerName;
        TextView txtSowingArea;
        TextView txtTotalArea;
        TextView txtKhasraNo;
        ImageView imgIsUpload;
        TextView txtCropName;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        UploadedKhasraReportAdapter.ViewHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_uploaded_khasra_list, null);
            holder = new UploadedKhasraReportAdapter.ViewHolder();
            holder.txtOwnerName = (TextView) convertView.findViewById(R.id.land_owner_name);
            holder.txtSowingArea = (TextView) convertView.findViewById(R.id.txt_sowing_area);
            holder.txtKhasraNo = (TextView) convertView.findViewById(R.id.txt_khasra_number);
            holder.imgIsUpload = (ImageView) convertView.findViewById(R.id.img_isupload);
            holder.txtCropName= (TextView) convertView.findViewById(R.id.txt_crop_name);
            convertView.setTag(holder);

        } else {
            holder = (UploadedKhasraReportAdapter.ViewHolder) convertView.getTag();
        }
        // The farmer name is trimmed before display; the khasra number is put in parentheses after
        // its label, e.g. 123 is shown as the label followed by (123).
        holder.txtOwnerName.setText(filteredData.get(position).getFarmerName().trim());
        holder.txtCropName.setText(filteredData.get(position).getCropName());
        holder.txtSowingArea.setText("- क्षेत्र(हे.) " +filteredData.get(position).getCropArea());
        holder.txtKhasraNo.setText("खसरा नं.("+filteredData.get(position).getKhasraNumber()+")");

        // The literal NA, in any letter case, marks a record with no detail link; any other value
        // is treated as the link to open.
        if(!filteredData.get(position).getBtnMore().equalsIgnoreCase("NA")){
            final String detailUrl = filteredData.get(position).getBtnMore();
            holder.imgIsUpload.setImageResource(R.drawable.more);
            holder.imgIsUpload.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    String url = detailUrl ;
                    // ACTION_VIEW with the parsed URI lets the system choose an app to show the
                    // link, and the stored context starts it.
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse(url));
                    mContext.startActivity(i);
                }
            });
        } else {
            // Image and listener are cleared because this row view may be reused from a record
            // that had a link, and would otherwise still open that record's URL.
            holder.imgIsUpload.setImageDrawable(null);
            holder.imgIsUpload.setOnClickListener(null);
            holder.imgIsUpload.setClickable(false);
        }
        return convertView;
    }



}
