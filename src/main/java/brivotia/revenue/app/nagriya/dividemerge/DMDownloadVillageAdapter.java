/*
 * Lists villages read from the local database for divide/merge work, one item_card row per
 * PlotDataDto. Tapping a row opens SectorActivity with "ActivityName" set to "DM".
 * DMVillageListActivity builds this adapter. onCreateViewHolder inflates rows, MovieViewHolder
 * caches their views, and onBindViewHolder fills the name and code and wires the click. Row layout
 * and holder match AssignVillageAdapter, so in both adapters the code appears in the txt_is_upload
 * view.
 */
package brivotia.revenue.app.nagriya.dividemerge;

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
import brivotia.revenue.app.nagriya.activity.SectorActivity;
import brivotia.revenue.app.swamitva.model.PlotDataDto;

public class DMDownloadVillageAdapter    extends RecyclerView.Adapter<DMDownloadVillageAdapter.MovieViewHolder> {
    ArrayList<PlotDataDto> mList;
    Activity mActivity;
    private String fromWhere;

    /**
     * Keeps the activity used to start SectorActivity and the database rows, held by reference.
     */
    public DMDownloadVillageAdapter(Activity activity, ArrayList<PlotDataDto> response) {
        this.mList = response;
        this.mActivity = activity;
        this.fromWhere = fromWhere;
    }

    @Override
    public MovieViewHolder onCreateViewHolder(ViewGroup parent,
                                              int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_card, parent, false);

        return new DMDownloadVillageAdapter.MovieViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MovieViewHolder holder,
                                 final int position) {

        // Captured as final locals so the click sends the code and name of the row bound now.
        final String strVillageCode = mList.get(position).getVillageCode();
        final String strVillageName = mList.get(position).getSoi_village_name();


        holder.textVillageName.setText(strVillageName);
        // The code goes into txt_is_upload; txt_village_code keeps whatever the layout gives it.
        holder.txtIsUpload.setText(strVillageCode);
        holder.parentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mActivity, SectorActivity.class);
                intent.putExtra("VILLAGE_CODE", strVillageCode);
                intent.putExtra("VILLAGE_NAME", strVillageName);
                // "DM" under ActivityName is how this path to SectorActivity differs from
                // AssignVillageAdapter's "DownloadData"; no version or file paths are sent here.
                intent.putExtra("ActivityName", "DM");

                mActivity.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {

        // Count is the number of database rows handed in by DMVillageListActivity.
        return mList.size();
    }

    public class MovieViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout parentView;
        public TextView textVillageName, textVillageCode, textHalkaNumber, txtIsUpload;

        public MovieViewHolder(View viewItem) {
            super(viewItem);
            parentView = (LinearLayout) viewItem.findViewById(R.id.linear_view);
            textVillageName = (TextView) viewItem.findViewById(R.id.txt_village_name);
            textVillageCode = (TextView) viewItem.findViewById(R.id.txt_village_code);
            textHalkaNumber = (TextView) viewItem.findViewById(R.id.txt_halka_number);
            txtIsUpload = (TextView) viewItem.findViewById(R.id.txt_is_upload);
        }
    }
}
