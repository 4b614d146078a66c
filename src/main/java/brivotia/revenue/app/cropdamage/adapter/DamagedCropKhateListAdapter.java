/*
 * Lists khata damage entries, each row showing the landowner name and three figures for that
 * khata: affected khasra count, total affected area with a unit suffix, and affected farmer count.
 * Each figure comes from a separate DatabaseHelper query keyed by bhu code and landowner id. These
 * queries run on every getView call, so scrolling repeats them. Any exception while binding is
 * printed, and the row keeps whatever texts it already had.
 */
package brivotia.revenue.app.cropdamage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import brivotia.revenue.app.R;
import brivotia.revenue.app.cropdamage.models.uploadcropdamage.CropDamageDetail;
import brivotia.revenue.app.girdavari.db.DatabaseHelper;

/**
 * Adapter mainly used for the list of the Crop Loss Feature
 * This list is the list of fasal added by the User, :)
 * <p>
 */
public class DamagedCropKhateListAdapter extends BaseAdapter {

    /**
     * This is the caller's list itself, read directly for count, items and rows.
     */
    private ArrayList<CropDamageDetail> filteredData = null;

    private LayoutInflater mInflater;
    private DatabaseHelper dbHelper;
    private Context context;

    /*
        Constructor
     */
    public DamagedCropKhateListAdapter(Context context, ArrayList<CropDamageDetail> cropDamageDetails) {
        this.filteredData = cropDamageDetails;
        this.context = context;
        mInflater = LayoutInflater.from(context);
        // Uses the shared helper from getInstance, and every bind queries through it.
        dbHelper = DatabaseHelper.getInstance(context);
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
        return position;
    }

    // Code for Loss Crop Data View
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolderKshati holder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_damaged_crop_khate, null);
            holder = new ViewHolderKshati();

            holder.land_owner_name = (TextView) convertView.findViewById(R.id.land_owner_name);
            holder.tvNoOfDamagedSurveyNo = (TextView) convertView.findViewById(R.id.tvNoOfDamagedSurveyNo);
            holder.tvDamagedArea = (TextView) convertView.findViewById(R.id.tvDamagedArea);
            holder.tvNoOfFarmer = (TextView) convertView.findViewById(R.id.tvNoOfFarmer);
            holder.ivDelete = (ImageView) convertView.findViewById(R.id.ivDelete);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolderKshati) convertView.getTag();
        }

        // All four texts are set inside one try block, so a failing query stops the ones after it.
        // A recycled view can then still show the previous row's values in those fields.
        try {
            holder.land_owner_name.setText(filteredData.get(position).getLandownername());
            holder.tvNoOfDamagedSurveyNo.setText(dbHelper.getAffectedKhasraCountOfKhata(filteredData.get(position).getBhuCode(), filteredData.get(position).getLandownerid()) + "");
            holder.tvDamagedArea.setText(dbHelper.getAffectedTotalAreaOfKhata(filteredData.get(position).getBhuCode(), filteredData.get(position).getLandownerid()) + " है.");
            holder.tvNoOfFarmer.setText(dbHelper.getAffectedKhateFarmerCountOfKhata(filteredData.get(position).getBhuCode(), filteredData.get(position).getLandownerid()) + "");
        } catch (Exception e) {
            e.printStackTrace();
        }

        return convertView;
    }

    /**
     * Holds the row views, which are found once per inflated view and kept in its tag so a
     * recycled row skips the lookups.
     */
    static class ViewHolderKshati {
        TextView land_owner_name;
        TextView tvNoOfDamagedSurveyNo;
        TextView tvDamagedArea;
        TextView tvNoOfFarmer;
        ImageView ivDelete;
    }


}
