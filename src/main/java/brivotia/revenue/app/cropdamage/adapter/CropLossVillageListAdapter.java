/*
 * Shows one card per village with its name, code, halka name and halka village code. Tapping a
 * card asks the owning activity to download season-wise data for that village's code. Binding a
 * row also writes its village code and name into static fields of VillageListActivity, so those
 * fields hold whichever row was bound last, not the one tapped.
 */
package brivotia.revenue.app.cropdamage.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import brivotia.revenue.app.R;
import brivotia.revenue.app.cropdamage.activity.CropLossVillageListActivity;
import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.girdavari.dto.VillageDto;
import brivotia.revenue.app.girdavari.main.VillageListActivity;

public class CropLossVillageListAdapter extends RecyclerView.Adapter<CropLossVillageListAdapter.MovieViewHolder> {

    CropLossVillageListActivity mActivity;

    /**
     * This is the caller's list itself, and the count and each bind read from it directly.
     */
    private ArrayList<VillageDto> list;

    DatabaseHelper databaseHelper;

    public class MovieViewHolder extends RecyclerView.ViewHolder {
        public TextView textVillageName, textHalkaNumber, txtIsUpload, textVillageCode;
        public LinearLayout parentView;

        public MovieViewHolder(View view) {
            super(view);
            parentView = (LinearLayout) view.findViewById(R.id.linear_view);
            textVillageName = (TextView) view.findViewById(R.id.txt_village_name);
            textVillageCode = (TextView) view.findViewById(R.id.txt_village_code);
            textHalkaNumber = (TextView) view.findViewById(R.id.txt_halka_number);
            txtIsUpload = (TextView) view.findViewById(R.id.txt_isUpload);
        }
    }

    public CropLossVillageListAdapter(CropLossVillageListActivity mActivity, ArrayList<VillageDto> list, String fromWhere) {
        this.list = list;
        this.mActivity = mActivity;
        databaseHelper = new DatabaseHelper(mActivity);
    }

    @Override
    public MovieViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view is inflated against the parent for layout params but not attached, because
        // RecyclerView adds the view itself.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_card, parent, false);

        return new MovieViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MovieViewHolder holder, final int position) {
        // Read on each bind and captured by the click listener below, so a tap downloads data for
        // the row this holder shows now.
        final String strVillageCode = list.get(position).getVillagecode();
        list.get(position).getVillagename();
        // RecyclerView binds rows as they scroll into view, so these static values follow binding
        // order rather than the user's choice.
        VillageListActivity.BHU_CODE = list.get(position).getVillagecode();
        VillageListActivity.VILLAGE_NAME = list.get(position).getVillagename();
        // txtIsUpload shows the halka name here.
        holder.txtIsUpload.setText(list.get(position).getHalkaname());
        holder.textVillageName.setText(list.get(position).getVillagename());
        holder.textVillageCode.setText(list.get(position).getVillagecode());
        holder.textHalkaNumber.setText(list.get(position).getHalkavillcode());




        holder.parentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (mActivity instanceof CropLossVillageListActivity) {
                    ((CropLossVillageListActivity) mActivity).downloadGirdavariSeasonWiseData(strVillageCode);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


}
