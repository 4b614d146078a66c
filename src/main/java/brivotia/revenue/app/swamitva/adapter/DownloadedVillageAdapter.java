/*
 * Lists villages in a RecyclerView from AssignVillageListResponse.Info rows and opens
 * SoiDataVerificationDetail for the tapped one. Each row shows the value of getSamagraVillageName
 * and the bhu code in the item_card layout. A tap passes only VILLAGE_CODE and VILLAGE_NAME as
 * Intent extras.
 */
package brivotia.revenue.app.swamitva.adapter;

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
import brivotia.revenue.app.swamitva.activity.SoiDataVerificationDetail;
import brivotia.revenue.app.swamitva.model.AssignVillageListResponse;

public class DownloadedVillageAdapter extends RecyclerView.Adapter<DownloadedVillageAdapter.MovieViewHolder> {
    /**
     * Kept by reference from the constructor; the adapter never replaces or copies it, so
     * getItemCount always reflects the caller's list.
     */
    private ArrayList<AssignVillageListResponse.Info> list;
    Activity mActivity;
    private String fromWhere;


    public DownloadedVillageAdapter(Activity parentActivity, ArrayList<AssignVillageListResponse.Info> response) {
        list = response;
        mActivity = parentActivity;
        fromWhere = fromWhere;
    }

    @Override
    public MovieViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_card, parent, false);
        return new MovieViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MovieViewHolder viewHolder, final int position) {
        // Captured as finals at bind time so the listener sends this row's values even after the
        // holder is recycled and rebound.
        final String strVillageCode = list.get(position).getBhuCode();
        // The name comes from getSamagraVillageName, not from getNotified_VillageName as in
        // AssignVillageAdapter, so the same Info can show a different name on this screen.
        final String strVillageName = list.get(position).getSamagraVillageName();

        viewHolder.textVillageName.setText(strVillageName);
        viewHolder.textVillageCode.setText(strVillageCode);

        viewHolder.parentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only code and name travel in the Intent; the next screen gets nothing else from
                // this adapter.
                Intent intent = new Intent(mActivity, SoiDataVerificationDetail.class);
                intent.putExtra("VILLAGE_CODE", strVillageCode);
                intent.putExtra("VILLAGE_NAME", strVillageName);
                mActivity.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    /**
     * Same view lookups as the other item_card adapters; only the name and code views are written
     * by this adapter.
     */
    public class MovieViewHolder extends RecyclerView.ViewHolder {


        public TextView textVillageName, textHalkaNumber, textVillageCode, txtIsUpload;
        public LinearLayout parentView;

        public MovieViewHolder(View itemView) {
            super(itemView);
            parentView = (LinearLayout) itemView.findViewById(R.id.linear_view);
            textVillageName = (TextView) itemView.findViewById(R.id.txt_village_name);
            textVillageCode = (TextView) itemView.findViewById(R.id.txt_village_code);
            textHalkaNumber = (TextView) itemView.findViewById(R.id.txt_halka_number);
            txtIsUpload = (TextView) itemView.findViewById(R.id.txt_is_upload);
        }
    }
}
