/*
 * Shows villages as cards in a RecyclerView, with each card giving a village's name, code, halka
 * village code and halka name. Tapping a card starts FarmerListActivity for that village and
 * passes the code and name as extras. The adapter holds the list it is given and the activity it
 * uses to launch the next screen and to set the transition animation.
 */
package brivotia.revenue.app.girdavari.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import brivotia.revenue.app.R;
import brivotia.revenue.app.girdavari.dto.VillageDto;
import brivotia.revenue.app.girdavari.main.FarmerInfoVillageList;
import brivotia.revenue.app.girdavari.main.FarmerListActivity;

public class FarmerInfoVillageListAdapter extends RecyclerView.Adapter<FarmerInfoVillageListAdapter.MovieViewHolder>{

    /**
     * Rows are read from this list by position, so getItemCount and onBindViewHolder depend on it
     * staying in step with what the RecyclerView was last told.
     */
    private ArrayList<VillageDto> list;
    /**
     * Serves both as the Context for the Intent and as the activity that starts it and sets its
     * animation.
     */
    FarmerInfoVillageList mActivity;

    /**
     * Looks up each row's views once when the holder is created, so binding only sets text.
     */
    public class MovieViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout parentView;
        public TextView textVillageName, textVillageCode,textHalkaNumber,txtIsUpload;

        public MovieViewHolder(View view) {
            super(view);
            parentView = (LinearLayout) view.findViewById(R.id.linear_view);
            textVillageName = (TextView) view.findViewById(R.id.txt_village_name);
            textVillageCode = (TextView) view.findViewById(R.id.txt_village_code);
            textHalkaNumber = view.findViewById(R.id.txt_halka_number);
            txtIsUpload = view.findViewById(R.id.txt_isupload);
        }
    }


    public FarmerInfoVillageListAdapter(FarmerInfoVillageList parentActivity, ArrayList<VillageDto> lists) {
        this.list = lists;
        this.mActivity = parentActivity;
    }

    @Override
    public MovieViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_card, parent, false);

        return new MovieViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MovieViewHolder holder, int position) {
        // Code and name are copied into final locals so that the click listener sends the values
        // from this binding, not whatever the list holds at that position when the tap happens.
        final String strVillageCode = list.get(position).getVillagecode();
        final String strVillageName = list.get(position).getVillagename();
        // The txtIsUpload view receives the halka name, not an upload status.
        holder.txtIsUpload.setText(list.get(position).getHalkaname());
        holder.textVillageName.setText(list.get(position).getVillagename());
        holder.textVillageCode.setText(list.get(position).getVillagecode());
        holder.textHalkaNumber.setText(list.get(position).getHalkavillcode());

        holder.parentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mActivity, FarmerListActivity.class);
                // FarmerListActivity has to read these same two extra keys to learn which village
                // was chosen.
                intent.putExtra("VILLAGE_CODE",strVillageCode);
                intent.putExtra("VILLAGE_NAME",strVillageName);
                mActivity.startActivity(intent);
                // Called right after startActivity so that the two animations apply to this
                // transition instead of the platform default.
                mActivity.overridePendingTransition(R.anim.left, R.anim.right);
            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
