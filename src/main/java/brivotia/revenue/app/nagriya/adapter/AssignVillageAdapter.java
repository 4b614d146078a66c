/*
 * Shows urban village records in a RecyclerView, one item_card row per record, and opens
 * SectorActivity for the tapped village. onCreateViewHolder inflates a row and MovieViewHolder
 * looks up its views once. onBindViewHolder then fills the row from the record at that position
 * and attaches a click listener. That listener packs the record's code, name, file paths and
 * letter URL, plus the constructor's version string, into the intent. The list is kept by
 * reference, so after changing it the caller has to notify this adapter.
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
import brivotia.revenue.app.nagriya.activity.SectorActivity;
import brivotia.revenue.app.nagriya.model.UrbanAssignVillageListResponse;

public class AssignVillageAdapter extends RecyclerView.Adapter<AssignVillageAdapter.MovieViewHolder> {
    private ArrayList<UrbanAssignVillageListResponse.Info>  list;
    private String fromWhere;
    Activity mActivity;
    String version;
    /**
     * Keeps the activity as both the intent context and the starter of SectorActivity, the records
     * to show, and the version string that every click intent forwards unchanged.
     */
    public AssignVillageAdapter(Activity activity, ArrayList<UrbanAssignVillageListResponse.Info> response, String version) {
        this.list = response;
        this.mActivity = activity;
        this.fromWhere = fromWhere;
        this.version=version;
    }

    @Override
    public MovieViewHolder onCreateViewHolder(ViewGroup parent,
                                              int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_card, parent, false);

        return new AssignVillageAdapter.MovieViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MovieViewHolder holder,
                                 final int position) {

        // Code and name are captured as final locals, so the click listener sends the values of
        // the record bound at this moment.
        final String strVillageCode = list.get(position).getBhuCode();
        final String strVillageName = list.get(position).getNotified_VillageName();


        holder.textVillageName.setText(strVillageName);
        // The code row is hidden, and the village code is shown in the view held as textHalkaName
        // instead, which the holder takes from txt_is_upload.
        holder.textVillageCode.setVisibility(View.GONE);
        holder.textHalkaName.setText(strVillageCode);

        holder.parentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mActivity, SectorActivity.class);
                intent.putExtra("VILLAGE_CODE", strVillageCode);
                intent.putExtra("VILLAGE_NAME", strVillageName);
                intent.putExtra("version", version);
                // Unlike code and name, the two file paths and the letter URL are read from the
                // list at click time, using the position captured during binding.
                intent.putExtra("geodatabseFilePath", list.get(position).getBasemapPathWithFileName());
                intent.putExtra("TpkFilePath", list.get(position).getShapePathWithFileName());
                intent.putExtra("URLmapPDF", list.get(position).getURLofletter());

                // Marks this entry path to SectorActivity; DMDownloadVillageAdapter sends "DM"
                // under the same key to the same activity.
                intent.putExtra("ActivityName", "DownloadData");

                mActivity.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {

        // The row count is the size of the list given to the constructor, so a null list throws
        // here.
        return list.size();
    }

    /**
     * Caches each inflated row's views so binding does no lookups; textHalkaNumber is looked up
     * but never set by this adapter.
     */
    public class MovieViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout parentView;
        public TextView textVillageName, textVillageCode, textHalkaNumber, textHalkaName;

        public MovieViewHolder(View viewItem) {
            super(viewItem);
            parentView=(LinearLayout) viewItem.findViewById(R.id.linear_view);
            textVillageName = (TextView) viewItem.findViewById(R.id.txt_village_name);
            textVillageCode = (TextView) viewItem.findViewById(R.id.txt_village_code);
            textHalkaNumber = (TextView) viewItem.findViewById(R.id.txt_halka_number);
            textHalkaName = (TextView) viewItem.findViewById(R.id.txt_is_upload);
        }
    }
}
