/*
 * Shows one item_card per PlotDataDto in a RecyclerView, with the village name and its LGD village
 * code. Tapping a card opens SoiDataVerificationDetail, passing that entry's code and name as the
 * VILLAGE_CODE and VILLAGE_NAME extras. The card count is the size of the list passed in.
 */
package brivotia.revenue.app.swamitva.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import brivotia.revenue.app.R;
import brivotia.revenue.app.swamitva.model.PlotDataDto;

public class SoiVillageListAdapter extends RecyclerView.Adapter<SoiVillageListAdapter.ViewHolder> {

    ArrayList<PlotDataDto> mList;
    Activity act;


    /**
     * Keeps the given list itself, not a copy, so later changes the caller makes to it are what
     * the adapter shows.
     */
    public SoiVillageListAdapter(Activity mActivity, ArrayList<PlotDataDto> mList) {
        this.act = mActivity;
        this.mList = mList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_card, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        String village_name = mList.get(position).getSoi_village_name();

        holder.textVillageName.setText( "ग्राम : " + village_name);
        holder.textPlotCount.setText( "LGD : "+ mList.get(position).getVillageCode());
        // When tapped, the listener reads the list at the bound position and starts the detail
        // screen from the stored activity.
        holder.linear_view.setOnClickListener((v -> {
            Intent intent = new Intent(act, SoiDataVerificationDetail.class);
            intent.putExtra("VILLAGE_CODE", mList.get(position).getVillageCode());
            intent.putExtra("VILLAGE_NAME", village_name);
            act.startActivity(intent);
        }));
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

     class ViewHolder extends RecyclerView.ViewHolder {

        public TextView textVillageName;
        public TextView textPlotCount;
        LinearLayout linear_view;

        public ViewHolder(View itemView) {
            super(itemView);
            textVillageName = itemView.findViewById(R.id.textVillageName);
            // The txt_is_upload view is used here to hold the LGD code text.
            textPlotCount = itemView.findViewById(R.id.txt_is_upload);
            linear_view =  itemView.findViewById(R.id.linear_view);

        }
    }
}
