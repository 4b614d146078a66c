/*
 * Shows a list of ward or village entries, each row giving the Hindi name, the LG code and a
 * status icon taken from the item's application status. Tapping a row copies the chosen item's
 * details into the public static selection fields. It then has the parent activity remove its
 * "WardMaster" data and opens MiCensusDashboard with the village code, name and an IS_VILLAGE
 * flag. Each bind also writes the row's BHU code and name into the static fields of
 * VillageListActivity.
 */
package brivotia.revenue.app.micensus.adapter;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import brivotia.revenue.app.R;
import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.girdavari.dto.RegistrationDto;
import brivotia.revenue.app.girdavari.main.VillageListActivity;
import brivotia.revenue.app.micensus.MiCensusDashboard;
import brivotia.revenue.app.micensus.activity.MiCensusVillageList;
import brivotia.revenue.app.micensus.dto.VillagemappinglistItem;

public class MiCensusVillageListAdapter extends RecyclerView.Adapter<MiCensusVillageListAdapter.MovieViewHolder> {

    private List<VillagemappinglistItem> list;
    MiCensusVillageList mActivity;
    DatabaseHelper databaseHelper;
    Intent intent;
    RegistrationDto registrationDto;
    // Selection of the last clicked item, read by the following screens
    public static String selectVillageC = "", selectWardC = "", selectULB_LGCode, type;
    public static boolean isFinalised=false;
    /**
     * Index the item had in the adapter at the moment of the click, stored next to
     * selectVillageItem.
     */
    public static int villageItemPosition;
    public static VillagemappinglistItem selectVillageItem;
    /**
     * Matched case-insensitively against "ward" and "village"; any other value leaves the name
     * text unset on bind, and sends null code and name extras on click.
     */
    private String fromWhere;
    /**
     * Swaps in a new list and redraws every row; a null list shows zero rows because getItemCount
     * checks for it.
     */
    public void setList(List<VillagemappinglistItem> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public MiCensusVillageListAdapter(MiCensusVillageList parentActivity, List<VillagemappinglistItem> lists, String ward_village) {
        this.list = lists;
        this.mActivity = parentActivity;
        this.fromWhere = ward_village;
        // Each click reads the registration detail from this helper.
        databaseHelper = new DatabaseHelper(parentActivity);
    }

    @Override
    public MovieViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View movieItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_card, parent, false);
        return new MovieViewHolder(movieItem);
    }

    @Override
    public void onBindViewHolder(MovieViewHolder holder, final int position) {
        // These statics are written for every row that gets bound, so they hold whichever row was
        // bound last, not the tapped one.
        VillageListActivity.BHU_CODE = list.get(position).getBhuCode();
        VillageListActivity.VILLAGE_NAME = list.get(position).getVillNameH();

        // Both modes show the same Hindi name; only the click handler treats them differently.
        if (fromWhere.equalsIgnoreCase("ward")){
            holder.textVillageName.setText(list.get(position).getVillNameH());
        }else if(fromWhere.equalsIgnoreCase("village")){
            holder.textVillageName.setText(list.get(position).getVillNameH());
        }
        holder.textVillageCode.setText(list.get(position).getVillageLGCode());
        // A recycled holder may still show the icon of an earlier row, so both icon and visibility
        // go back to the layout defaults first. For example, a row that showed pmk_verify and is
        // rebound to an item whose status is neither value shows the default icon again.
        holder.isuploaded.setImageDrawable(holder.defaultIcon);
        holder.isuploaded.setVisibility(holder.defaultVisibility);
        // "InProcess" shows the pmk_verify icon, while "Submitted" only makes the default icon
        // visible; both checks ignore case.
        if (list.get(position).getApplicationStatus().equalsIgnoreCase("InProcess")) {
            holder.isuploaded.setVisibility(View.VISIBLE);
            holder.isuploaded.setImageDrawable(mActivity.getDrawable(R.drawable.pmk_verify));
        }else if (list.get(position).getApplicationStatus().equalsIgnoreCase("Submitted")){
            holder.isuploaded.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public class MovieViewHolder extends RecyclerView.ViewHolder {
        public TextView textVillageName;
        public TextView textVillageCode,textHalkaNumber;
        public TextView txtIsUpload;
        public LinearLayout parentView;
        ImageView isuploaded;
        Drawable defaultIcon;
        int defaultVisibility;

        public MovieViewHolder(View itemView) {
            super(itemView);
            parentView = itemView.findViewById(R.id.linear_view);
            textVillageName = (TextView) itemView.findViewById(R.id.txt_village_name);
            textVillageCode = (TextView) itemView.findViewById(R.id.txt_village_code);
            textHalkaNumber = (TextView) itemView.findViewById(R.id.txt_halka_number);
            txtIsUpload = itemView.findViewById(R.id.txt_done);
            isuploaded = itemView.findViewById(R.id.sendData);
            // Captured once here, before any bind changes them, so they are the layout's own icon
            // and visibility.
            defaultIcon = isuploaded.getDrawable();
            defaultVisibility = isuploaded.getVisibility();

            // The listener is attached once per holder and reads getAdapterPosition when tapped,
            // so it follows whatever item the holder is showing at that time.
            itemView.setOnClickListener((View view) -> {
                String villageCode = null, villageName = null;
                boolean isVillage = false;
                registrationDto = databaseHelper.getRegistrationDetail();
                intent = new Intent(mActivity, MiCensusDashboard.class);
                // Only "village" mode sets isVillage to true, and the dashboard receives it as
                // IS_VILLAGE.
                if (fromWhere.equalsIgnoreCase("ward")){
                    villageCode = list.get(getAdapterPosition()).getVillageLGCode();
                    villageName = list.get(getAdapterPosition()).getVillNameH();
                }else if (fromWhere.equalsIgnoreCase("village")){
                    villageCode = list.get(getAdapterPosition()).getVillageLGCode();
                    villageName = list.get(getAdapterPosition()).getVillNameH();
                    isVillage = true;
                }
                // The statics are filled before startActivity so the next screen can read them.
                selectVillageItem=list.get(getAdapterPosition());
                villageItemPosition=getAdapterPosition();
                intent.putExtra("VILLAGE_CODE", villageCode);
                intent.putExtra("VILLAGE_NAME", villageName);
                selectVillageC=list.get(getAdapterPosition()).getVillageLGCode();
                selectULB_LGCode=list.get(getAdapterPosition()).getULBLGCode();
                type=list.get(getAdapterPosition()).getType();
                isFinalised = list.get(getAdapterPosition()).isForFinalisationOnly();
                mActivity.removeDATA("WardMaster");
                intent.putExtra("IS_VILLAGE", isVillage);
                mActivity.startActivity(intent);
                mActivity.overridePendingTransition(R.anim.left, R.anim.right);

            });
        }
    }
}
