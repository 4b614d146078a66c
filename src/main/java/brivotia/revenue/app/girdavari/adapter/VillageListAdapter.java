/*
 * Binds a RecyclerView of villages and sends a tapped village on to the next screen. The screen is
 * chosen from the user type in the stored registration, and for PATWARI users also from fromWhere.
 * Binding writes the row's village code and name into static fields on VillageListActivity. A tap
 * writes them again for the tapped row, clears that village's temporary records for PATWARI users,
 * and starts the chosen activity with the village, season and fromWhere as extras.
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
import brivotia.revenue.app.cropdamage.activity.CalamityTypeActivity;
import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.girdavari.dto.RegistrationDto;
import brivotia.revenue.app.girdavari.dto.VillageDto;
import brivotia.revenue.app.girdavari.girdavari_v2.KhasraListTabActivity;
import brivotia.revenue.app.girdavari.main.VillageListActivity;
import brivotia.revenue.app.girdavari.maptest.MapTestingActivity;
import brivotia.revenue.app.girdavari.utils.Utility;
import brivotia.revenue.app.io.activity.IOSupervisorKhasraListTabActivity;
import brivotia.revenue.app.localuser.LyKhasraListTabActivity;
import brivotia.revenue.app.pmkisan.activity.FarmerListActivity;
import brivotia.revenue.app.pmkisan.activity.KhataListActivity;
import brivotia.revenue.app.supervisor.activity.SupervisorKhasraListTabActivity;

public class VillageListAdapter extends RecyclerView.Adapter<VillageListAdapter.MovieViewHolder> {

    private ArrayList<VillageDto> list;
    VillageListActivity mActivity;
    private String fromWhere;
    /**
     * Created once in the constructor and reused on every click, both to read the registration and
     * to delete temporary records.
     */
    DatabaseHelper databaseHelper;
    String  selectedSeason ="";
    RegistrationDto registrationDto;

    /**
     * fromWhere and selectedSeason are not used to filter the list; they are only passed on
     * unchanged as intent extras.
     */
    public VillageListAdapter(VillageListActivity mActivity, ArrayList<VillageDto> list, String fromWhere, String selectedSeason) {
        this.list = list;
        this.mActivity = mActivity;
        this.fromWhere = fromWhere;
        this.databaseHelper = new DatabaseHelper(mActivity);
        this.selectedSeason =selectedSeason;
    }

    public class MovieViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout parentView;
        public TextView textVillageName;
        public TextView textVillageCode;
        public TextView textHalkaNumber;
        public TextView txtIsUpload;

        /**
         * Looks up the card's clickable container and the four text views once, so binding only
         * sets text and the listener.
         */
        public MovieViewHolder(View view) {
            super(view);
            parentView = (LinearLayout) view.findViewById(R.id.linear_view);
            textVillageName = (TextView) view.findViewById(R.id.txt_village_name);
            textVillageCode = (TextView) view.findViewById(R.id.txt_village_code);
            textHalkaNumber = (TextView) view.findViewById(R.id.txt_halka_number);
            txtIsUpload = (TextView) view.findViewById(R.id.txt_is_upload);

        }
    }

    @Override
    public MovieViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_card, parent, false);

        return new MovieViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MovieViewHolder holder, final int position) {
        final String strVillageCode = list.get(position).getVillagecode();
        final String strVillageName = list.get(position).getVillagename();
        // These static fields are overwritten on every bind, so after scrolling they hold
        // whichever row was bound last; the click handler sets them again to the tapped row just
        // before starting the next screen.
        VillageListActivity.BHU_CODE = list.get(position).getVillagecode();
        VillageListActivity.VILLAGE_NAME = list.get(position).getVillagename();
        holder.txtIsUpload.setText(list.get(position).getHalkaname());
        holder.textVillageName.setText(list.get(position).getVillagename());
        holder.textVillageCode.setText(list.get(position).getVillagecode());
        holder.textHalkaNumber.setText(list.get(position).getHalkavillcode());
        holder.parentView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                Intent intent;
                // The registration is read from the database on each click, so the user type
                // stored at tap time decides the target screen.
                registrationDto = databaseHelper.getRegistrationDetail();
                String strUserType = Utility.getUserType(registrationDto);
                // A switch on a String compares with equals, so the case labels must match
                // exactly, and a null user type would throw NullPointerException here.
                switch (strUserType) {
                    case "PATWARI":
                        // Only the PATWARI path deletes this village's temporary records, and it
                        // does so before any screen is chosen; fromWhere then picks the screen,
                        // compared ignoring case, and a null or unlisted value falls through to
                        // KhasraListTabActivity.
                        databaseHelper.deleteTempOfCDNCD(strVillageCode);
                        if (fromWhere != null && fromWhere.equalsIgnoreCase("FromCropDamage")) {
                            intent = new Intent(mActivity, CalamityTypeActivity.class);
                        } else if (fromWhere != null && fromWhere.equalsIgnoreCase("FromPMKiSaN")) {
                            intent = new Intent(mActivity, KhataListActivity.class);
                        } else if (fromWhere != null && fromWhere.equalsIgnoreCase("PMKISAN_DASHBOARD")) {
                            intent = new Intent(mActivity, FarmerListActivity.class);
                        }else if(fromWhere!=null && fromWhere.equalsIgnoreCase("MapTesting")){
                            intent = new Intent(mActivity, MapTestingActivity.class);
                        } else {
                            intent = new Intent(mActivity, KhasraListTabActivity.class);
                        }
                        break;
                    case "TEHSILDAR":
                        intent = new Intent(mActivity, SupervisorKhasraListTabActivity.class);
                        break;
                    case "LOCALUSER":
                        intent = new Intent(mActivity, LyKhasraListTabActivity.class);
                        break;
                    // Every user type not listed above goes to the IO supervisor khasra list.
                    default:
                        intent = new Intent(mActivity, IOSupervisorKhasraListTabActivity.class);
                        break;
                }
                // The village code, season, village name and fromWhere travel as extras, so the
                // next screen gets the tapped village even if the static fields change later.
                intent.putExtra("VILLAGE_CODE", strVillageCode);
                intent.putExtra("SELECTED_SEASON",selectedSeason);
                intent.putExtra("VILLAGE_NAME", strVillageName);
                intent.putExtra("fromWhere", fromWhere);
                VillageListActivity.BHU_CODE = strVillageCode;
                VillageListActivity.VILLAGE_NAME = strVillageName;
                mActivity.startActivity(intent);
                // Called right after startActivity so that the left and right animations apply to
                // this transition.
                mActivity.overridePendingTransition(R.anim.left, R.anim.right);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

}
