/*
 * Lists villages from PlotDataDto rows and opens DevideMergeFragmentActivity for the tapped one.
 * Each row uses item_card, with the name from getSoi_village_name and the code from
 * getVillageCode. The code and name are forwarded as the VILLAGE_CODE and VILLAGE_NAME extras,
 * which DevideMergeFragmentActivity reads.
 */
package brivotia.revenue.app.swamitva.dividemerge;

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
     * Supplied by DMVillageListActivity from the local database and kept by reference.
     */
    ArrayList<PlotDataDto> mList;
    Activity mActivity;
    private String fromWhere;


    public DMDownloadVillageAdapter(Activity parentActivity, ArrayList<PlotDataDto> response) {
        mList = response;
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
        // Captured as finals so each row's listener sends the values bound to it.
        final String strVillageCode = mList.get(position).getVillageCode();
        final String strVillageName = mList.get(position).getSoi_village_name();

        viewHolder.textVillageName.setText(strVillageName);
        // The code is written to txtIsUpload; textVillageCode is left as the layout supplies it.
        viewHolder.txtIsUpload.setText(strVillageCode);

        viewHolder.parentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // DevideMergeFragmentActivity reads exactly these two keys and forwards the code
                // to both of its tab fragments.
                Intent intent = new Intent(mActivity, DevideMergeFragmentActivity.class);
                intent.putExtra("VILLAGE_CODE", strVillageCode);
                intent.putExtra("VILLAGE_NAME", strVillageName);
                mActivity.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }


    /**
     * Holds the item_card view references, looked up once when the row is inflated.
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
