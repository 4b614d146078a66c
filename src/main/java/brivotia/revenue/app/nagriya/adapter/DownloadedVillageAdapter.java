/*
 * Lists village records in a RecyclerView using item_card rows and opens SoiDataVerificationDetail
 * for the tapped village, passing only its code and name. onCreateViewHolder inflates rows and
 * MovieViewHolder caches their views. onBindViewHolder fills each row and sets its click listener.
 * It uses the same row layout and holder shape as the other village adapters, but it shows the
 * samagra village name and puts the code in txt_village_code.
 */
package brivotia.revenue.app.nagriya.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import brivotia.revenue.app.R;
import brivotia.revenue.app.nagriya.activity.SoiDataVerificationDetail;
import brivotia.revenue.app.swamitva.model.AssignVillageListResponse;

public class DownloadedVillageAdapter extends RecyclerView.Adapter<DownloadedVillageAdapter.MovieViewHolder> {
    private ArrayList<AssignVillageListResponse.Info>  list;
    private String fromWhere;
    Activity mActivity;
    /**
     * Keeps the activity used to build and start the detail intent, and the list of records, which
     * is held by reference rather than copied.
     */
    public DownloadedVillageAdapter(Activity activity, ArrayList<AssignVillageListResponse.Info> response) {
        this.list = response;
        this.mActivity = activity;
        this.fromWhere = fromWhere;
    }

    @Override
    public MovieViewHolder onCreateViewHolder(ViewGroup parent,
                                              int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_card, parent, false);

        return new DownloadedVillageAdapter.MovieViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MovieViewHolder holder,
                                 final int position) {

        // Final locals let the click listener below send the code and name of the record bound
        // now.
        final String strVillageCode = list.get(position).getBhuCode();
        final String strVillageName = list.get(position).getSamagraVillageName();


        holder.textVillageName.setText(strVillageName);
        // Unlike AssignVillageAdapter, which hides this view, the code is written into
        // txt_village_code.
        holder.textVillageCode.setText(strVillageCode);

        holder.parentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only VILLAGE_CODE and VILLAGE_NAME are sent; no version, file paths or
                // ActivityName extra go to this screen.
                Intent intent = new Intent(mActivity, SoiDataVerificationDetail.class);
                intent.putExtra("VILLAGE_CODE", strVillageCode);
                intent.putExtra("VILLAGE_NAME", strVillageName);


                mActivity.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {

        // Count comes straight from the list passed in, so a null list throws.
        return list.size();
    }

    /**
     * Caches the row views; textHalkaNumber and txtIsUpload are looked up but left untouched by
     * this adapter.
     */
    public class MovieViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout parentView;
        public TextView textVillageName, textVillageCode, textHalkaNumber, txtIsUpload;

        public MovieViewHolder(View viewItem) {
            super(viewItem);
            parentView=(LinearLayout) viewItem.findViewById(R.id.linear_view);
            textVillageName = (TextView) viewItem.findViewById(R.id.txt_village_name);
            textVillageCode = (TextView) viewItem.findViewById(R.id.txt_village_code);
            textHalkaNumber = (TextView) viewItem.findViewById(R.id.txt_halka_number);
            txtIsUpload = (TextView) viewItem.findViewById(R.id.txt_is_upload);
        }
    }
}
