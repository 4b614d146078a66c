/*
 * Lists downloaded villages from an assigned-village response as item_card rows showing the
 * Samagra village name and the Bhu code, and opens SoiDataVerificationDetail for the tapped row.
 * RecyclerView inflates each card, then binds the entry at the given position. getItemCount ties
 * the row count to the list held since construction.
 */
package brivotia.revenue.app.nagarettar.adapter;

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
import brivotia.revenue.app.nagarettar.activity.SoiDataVerificationDetail;
import brivotia.revenue.app.swamitva.model.AssignVillageListResponse;

public class DownloadedVillageAdapter extends RecyclerView.Adapter<DownloadedVillageAdapter.MovieViewHolder> {
    private ArrayList<AssignVillageListResponse.Info> list;
    private String fromWhere;

    Activity mActivity;


    /**
     * Keeps the caller's list by reference, so rows follow that list's contents once the adapter
     * is notified.
     */
    public DownloadedVillageAdapter(Activity mActivity, ArrayList<AssignVillageListResponse.Info> ArrayList) {
        this.list = ArrayList;
        this.mActivity = mActivity;
        this.fromWhere = fromWhere;
    }

    @NonNull
    @Override
    public MovieViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_card, parent, false);
        return new MovieViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MovieViewHolder holder, final int position) {


        // Copied into final locals so the click listener sends exactly the strings shown on this
        // row.
        final String strVillageCode = list.get(position).getBhuCode();
        final String strVillageName = list.get(position).getSamagraVillageName();


        holder.textVillageName.setText(strVillageName);
        // Unlike AssignVillageAdapter, the code is written to the textVillageCode view rather than
        // the txt_is_upload one.
        holder.textVillageCode.setText(strVillageCode);


        holder.parentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only code and name are passed, under the same "VILLAGE_CODE" and "VILLAGE_NAME"
                // keys that SoiVillageListAdapter uses for this screen.
                Intent i = new Intent(mActivity, SoiDataVerificationDetail.class);
                i.putExtra("VILLAGE_CODE", strVillageCode);
                i.putExtra("VILLAGE_NAME", strVillageName);
                mActivity.startActivity(i);
            }
        });

    }


    @Override
    public int getItemCount() {
        return list.size();
    }


    public class MovieViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout parentView;
        public TextView textVillageName, textVillageCode, textHalkaNumber, txtIsUpload;

        public MovieViewHolder(View itemView) {
            super(itemView);

            // The cast requires the linear_view id in item_card to be a LinearLayout, or holder
            // construction throws ClassCastException.
            parentView = (LinearLayout) itemView.findViewById(R.id.linear_view);
            textVillageName = itemView.findViewById(R.id.textVillageName);
            textVillageCode = itemView.findViewById(R.id.textVillageCode);
            textHalkaNumber = itemView.findViewById(R.id.txt_halka_number);
            txtIsUpload = itemView.findViewById(R.id.txt_is_upload);


        }
    }
}
