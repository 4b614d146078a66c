/*
 * Shows one row per village record in a RecyclerView and opens the divide/merge screen for the
 * village that is tapped. Each row is an item_card view. onBindViewHolder puts the village name in
 * the title view and the village code in the txt_is_upload view. A tap starts
 * DevideMergeFragmentActivity with that row's code and name as intent extras. The adapter keeps
 * the list reference the caller passed in, so its row count and contents always follow that list.
 */
package brivotia.revenue.app.nagarettar.dividemerge;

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
import brivotia.revenue.app.swamitva.model.PlotDataDto;

public class DMDownloadVillageAdapter extends RecyclerView.Adapter<DMDownloadVillageAdapter.MovieViewHolder> {

    /**
     * The caller's list is stored without copying; both getItemCount and onBindViewHolder read it
     * directly.
     */
    ArrayList<PlotDataDto> mList;
    Activity mActivity;
    private String fromWhere;

    public DMDownloadVillageAdapter(Activity parentActivity, ArrayList<PlotDataDto> response) {
        mList = response;
        mActivity = parentActivity;
    }

    public class MovieViewHolder extends RecyclerView.ViewHolder {
        public TextView textVillageName;
        public LinearLayout parentView;
        public TextView textVillageCode;
        public TextView textHalkaNumber;
        public TextView txtIsUpload;

        /**
         * Each view is looked up once when the holder is created, so binding a recycled row only
         * sets text and the listener.
         */
        public MovieViewHolder(View view) {
            super(view);
            parentView = view.findViewById(R.id.linear_view);
            textVillageName = view.findViewById(R.id.text_village_title);
            textVillageCode = view.findViewById(R.id.txt_itemid);
            textHalkaNumber = view.findViewById(R.id.txt_halka_number);
            txtIsUpload = view.findViewById(R.id.txt_is_upload);
        }
    }

    @Override
    public MovieViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_card, parent, false);
        return new MovieViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MovieViewHolder holder, int position) {

        // The code and name are read into locals so the click listener below sends the values for
        // this row, not for whatever position the holder later shows.
        String strVillageCode =mList.get(position).getVillageCode();
        String strVillageName = mList.get(position).getSoi_village_name();
        holder.textVillageName.setText(strVillageName);
        // the village code is shown in the upload-status text view
        holder.txtIsUpload.setText(strVillageCode);
        // A new listener replaces the old one on every bind, so a recycled holder never keeps a
        // previous village's values.
        holder.parentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The extra keys VILLAGE_CODE and VILLAGE_NAME must match the keys
                // DevideMergeFragmentActivity.onCreate reads, or the next screen gets nulls.
                Intent activity=new Intent(mActivity, DevideMergeFragmentActivity.class);
                activity.putExtra("VILLAGE_CODE",strVillageCode);
                activity.putExtra("VILLAGE_NAME",strVillageName);

                mActivity.startActivity(activity);
            }
        });

    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

}
