/*
 * Shows saved crops in a ListView, one row per SavedCropDto, reusing rows through a cached
 * ViewHolder. getView copies most fields into text views, builds the crop-name label from the
 * irrigation value and colours the upload marker from the upload flag. The list is held by
 * reference and never filtered, so getCount, getItem and getView all index it directly.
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
import brivotia.revenue.app.girdavari.girdavari_v2.NotificationDetailActivity;

public class CropListAdapter extends BaseAdapter {

    private List<SavedCropDto> filteredData = null;
    private LayoutInflater mInflater;
    private Context context;

    public CropListAdapter(Context context, List<SavedCropDto> filteredData) {
        this.filteredData = filteredData;
        this.context = context;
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
        // Positions serve as ids, so an id changes whenever rows before it are added or removed.
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        ViewHolder viewHolder;
        // Inflation and lookups happen once per new view; recycled views only rebind from the tag.
        if (view == null) {
            view = mInflater.inflate(R.layout.item_added_crop, null);
            viewHolder = new ViewHolder();
            viewHolder.txtKhasraNumber = (TextView) view.findViewById(R.id.txt_khasra_number);
            viewHolder.addedCropName = (TextView) view.findViewById(R.id.crop_name);
            viewHolder.addedCropQuantity = (TextView) view.findViewById(R.id.crop_quantity);
            viewHolder.addedLandArea = (TextView) view.findViewById(R.id.crop_area);
            viewHolder.txtCropPattern = (TextView) view.findViewById(R.id.txt_crop_pattern);
            viewHolder.txtIsupload = (TextView) view.findViewById(R.id.txt_is_upload);
            viewHolder.txtCropUniqueId = (TextView) view.findViewById(R.id.txt_crop_unique_id);
            viewHolder.txtLandOwnerId = (TextView) view.findViewById(R.id.txt_land_owner_id);
            viewHolder.imgIsUpload = (ImageView) view.findViewById(R.id.imgIsUpload);
            viewHolder.txtIntroducedBy = (TextView) view.findViewById(R.id.txt_introduce_by);
            viewHolder.txtEncDetail = (TextView) view.findViewById(R.id.txt_enc_detail);
            viewHolder.txtGoneCropName = (TextView) view.findViewById(R.id.txt_gone_crop_name);
            viewHolder.txtGoneLandArea = (TextView) view.findViewById(R.id.txt_gone_crop_area);

            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        // The same area value goes to two views: raw here and with a unit suffix below. The crop
        // name is trimmed only for this view.
        viewHolder.txtGoneCropName.setText(filteredData.get(position).getCropname().trim());
        viewHolder.txtGoneLandArea.setText(filteredData.get(position).getAreainhact());
        viewHolder.txtEncDetail.setText(filteredData.get(position).getEncdetail());
        viewHolder.txtKhasraNumber.setText(filteredData.get(position).getFkhasarano());
        viewHolder.txtCropPattern.setText(filteredData.get(position).getCroppattern());
        viewHolder.addedCropQuantity.setText(filteredData.get(position).getQuantityincwt() + "(क्विं.)");
        viewHolder.addedLandArea.setText(filteredData.get(position).getAreainhact() + "(है.)");
        viewHolder.txtLandOwnerId.setText(filteredData.get(position).getFlandrecordid());
        viewHolder.txtIsupload.setText(filteredData.get(position).getIsupload());
        viewHolder.txtCropUniqueId.setText(filteredData.get(position).getUniquecropid());
        viewHolder.txtIntroducedBy.setText(filteredData.get(position).getIntroducedby());

        // The label depends on the irrigation value. A null or empty value shows the name alone,
        // and "असिंचित" adds "- अ.". Either "सिंचित" or any value containing a digit adds "-
        // सिं.", so "2" gives the name followed by "- सिं.".
        if (filteredData.get(position).getIrrigationsystem() == null || filteredData.get(position).getIrrigationsystem().equalsIgnoreCase("")) {
            viewHolder.addedCropName.setText(filteredData.get(position).getCropname());
        }
        if (filteredData.get(position).getIrrigationsystem() != null && !filteredData.get(position).getIrrigationsystem().equalsIgnoreCase("")) {
            if (filteredData.get(position).getIrrigationsystem().equalsIgnoreCase("असिंचित")) {
                viewHolder.addedCropName.setText(filteredData.get(position).getCropname() + "- अ.");
            }
            // The pattern matches any string with at least one digit anywhere in it.
            if (filteredData.get(position).getIrrigationsystem().matches(".*\\d.*")) {
                viewHolder.addedCropName.setText(filteredData.get(position).getCropname() + "- सिं.");
            }
            if (filteredData.get(position).getIrrigationsystem().equalsIgnoreCase("सिंचित")) {
                viewHolder.addedCropName.setText(filteredData.get(position).getCropname() + "- सिं.");
            }
        }

        // getIsupload must be non-null; only Yes, in any case, gives green, and every other value
        // gives the text colour.
        if (filteredData.get(position).getIsupload().equalsIgnoreCase("Yes")) {
            viewHolder.imgIsUpload.setBackgroundResource(R.color.app_primary_green);
        } else viewHolder.imgIsUpload.setBackgroundResource(R.color.app_text_color);

        // The context is fixed for the adapter's whole life, so inside NotificationDetailActivity
        // every row hides the marker and elsewhere no row does.
        if (context instanceof NotificationDetailActivity) {
            viewHolder.imgIsUpload.setVisibility(View.GONE);
        }
        return view;
    }

    /**
     * The fields are filled once per inflated row and reused on every rebind.
     */
    static class ViewHolder {
        TextView txtKhasraNumber, addedCropName, addedCropQuantity, addedLandArea;
        TextView txtCropPattern, txtIsupload, txtCropUniqueId, txtLandOwnerId, txtIntroducedBy;
        TextView txtEncDetail, txtGoneCropName, txtGoneLandArea;
        ImageView imgIsUpload;
    }

    /** A host screen of the crop list that deletes a crop row (the row's view is passed). */
    public interface ItemActionListener {
        void onDeleteButtonClick(View itemView);
    }
}
