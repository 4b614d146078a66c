/*
 * Lists assigned villages in a RecyclerView and opens DownloadVillageWiseData for the tapped one.
 * The constructor keeps the caller's list and a version string. onCreateViewHolder inflates
 * item_card for each row. onBindViewHolder fills the row's name and code from the Info at that
 * position and attaches a click listener. The listener builds the launch Intent from that same
 * list entry, adding the version plus the entry's basemap path, shape path and letter URL as
 * extras.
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
import brivotia.revenue.app.swamitva.activity.DownloadVillageWiseData;
import brivotia.revenue.app.swamitva.model.AssignVillageListResponse;

public class AssignVillageAdapter extends RecyclerView.Adapter<AssignVillageAdapter.MovieViewHolder> {
    /**
     * Held by reference, not copied, so the caller's later edits to this list appear only after a
     * notify call on this adapter.
     */
    private ArrayList<AssignVillageListResponse.Info> list;
    Activity mActivity;
    private String fromWhere;
    /**
     * Not used for display; passed through unchanged as the "version" extra on every launch.
     */
    String version;


    public AssignVillageAdapter(Activity parentActivity, ArrayList<AssignVillageListResponse.Info> response, String version) {
        list = response;
        mActivity = parentActivity;
        fromWhere = fromWhere;
        this.version= version;
    }

    @Override
    public MovieViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_card, parent, false);
        return new MovieViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MovieViewHolder viewHolder, final int position) {
        // Read once per bind and captured as finals by the click listener, so a tap sends the code
        // and name that were bound to this row.
        final String strVillageCode = list.get(position).getBhuCode();
        final String strVillageName = list.get(position).getNotified_VillageName();

        viewHolder.textVillageName.setText(strVillageName);
        viewHolder.textVillageCode.setText(strVillageCode);
        // The bhu code is written both to the code view and to txtIsUpload.
        viewHolder.txtIsUpload.setText(strVillageCode);

        viewHolder.parentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The receiving activity looks up each value by the exact key string used below,
                // so renaming a key here breaks the hand-off.
                Intent intent = new Intent(mActivity, DownloadVillageWiseData.class);
                intent.putExtra("VILLAGE_CODE", strVillageCode);
                intent.putExtra("VILLAGE_NAME", strVillageName);
                intent.putExtra("version", version);
                // The path and URL extras are read from the list when the row is clicked, using
                // the position captured at bind; the basemap path goes under "geodatabseFilePath"
                // and the shape path under "TpkFilePath".
                intent.putExtra("geodatabseFilePath", list.get(position).getBasemapPathWithFileName());
                intent.putExtra("TpkFilePath", list.get(position).getShapePathWithFileName());
                intent.putExtra("URLmapPDF", list.get(position).getURLofletter());
                mActivity.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    /**
     * Caches the item_card views once per inflated row so that binding does not repeat
     * findViewById; all four text views are looked up even though only three are written here.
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
