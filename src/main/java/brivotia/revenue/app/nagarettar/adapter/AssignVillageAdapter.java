/*
 * Lists assigned villages from a rural village-list response, one item_card per entry showing the
 * village name and its Bhu code, and opens DownloadVillageWiseData on tap. The version string
 * given at construction is sent with every tap. The entry's basemap path, shape path and letter
 * URL go with it, so the next screen gets everything about that village in one Intent.
 * RecyclerView inflates cards in onCreateViewHolder and fills them in onBindViewHolder, and
 * getItemCount ties the row count to the held list.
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
import brivotia.revenue.app.nagarettar.activity.DownloadVillageWiseData;
import brivotia.revenue.app.nagarettar.model.RuralAssignVillageListResponse;

public class AssignVillageAdapter extends RecyclerView.Adapter<AssignVillageAdapter.MovieViewHolder> {
    private ArrayList<RuralAssignVillageListResponse.Info> list;
    private String fromWhere;

    Activity mActivity;
    String version;

    /**
     * Stores the caller's list by reference with no copy, so changes to it need an adapter notify
     * call before rows reflect them.
     */
    public AssignVillageAdapter(Activity mActivity, ArrayList<RuralAssignVillageListResponse.Info> ArrayList, String version) {
        this.list = ArrayList;
        this.mActivity = mActivity;
        this.fromWhere = fromWhere;
        this.version = version;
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


        // Code and name are captured as final locals so the anonymous listener below sends the
        // same values this row displays.
        final String strVillageCode = list.get(position).getBhuCode();
        final String strVillageName = list.get(position).getNotified_VillageName();


        holder.textVillageName.setText(strVillageName);
        // The code goes into the view found by the txt_is_upload id, not the one found by
        // textVillageCode.
        holder.txtIsUpload.setText(strVillageCode);


        holder.parentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(mActivity, DownloadVillageWiseData.class);
                i.putExtra("VILLAGE_CODE", strVillageCode);
                i.putExtra("VILLAGE_NAME", strVillageName);
                i.putExtra("version", version);
                // The basemap path goes under "geodatabseFilePath", the shape path under
                // "TpkFilePath" and the letter URL under "URLmapPDF". These exact spellings are
                // the keys placed in the Intent.
                i.putExtra("geodatabseFilePath", list.get(position).getBasemapPathWithFileName());
                i.putExtra("TpkFilePath", list.get(position).getShapePathWithFileName());
                i.putExtra("URLmapPDF", list.get(position).getURLofletter());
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
