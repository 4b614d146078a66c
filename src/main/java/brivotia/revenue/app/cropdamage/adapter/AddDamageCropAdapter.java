/*
 * Binds saved crop-damage records to rows of a RecyclerView, showing khasra number, owner, total
 * area, damage area, loss type and an upload-status colour. Tapping a row opens AddKshatiActivity
 * for that khasra, village code and owner, under the season given at construction. A long press
 * asks the host AddDamageCropActivity to confirm deletion, and only records whose upload flag is
 * "No" can be deleted. The adapter reads the caller's list directly, so changes made to that list
 * appear after a notify call.
 */
package brivotia.revenue.app.cropdamage.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import brivotia.revenue.app.R;
import brivotia.revenue.app.cropdamage.activity.AddDamageCropActivity;
import brivotia.revenue.app.cropdamage.activity.AddKshatiActivity;
import brivotia.revenue.app.cropdamage.models.uploadcropdamage.CropDamageDetail;
import brivotia.revenue.app.girdavari.db.DatabaseHelper;

public class AddDamageCropAdapter extends RecyclerView.Adapter<AddDamageCropAdapter.DamageViewHolder> {

    /**
     * The caller's list itself, not a copy; each bind and each click reads it by position.
     */
    ArrayList<CropDamageDetail> mList;
    /**
     * Host screen; the long-press delete path casts it to AddDamageCropActivity, so it must be
     * that activity for deletion to work.
     */
    Activity activity;
    /**
     * Passed unchanged to AddKshatiActivity as SELECTED_SEASON when a row is tapped.
     */
    String strSelectedSeason;
    DatabaseHelper dbHelper;

    public AddDamageCropAdapter(Activity activity, ArrayList<CropDamageDetail> list, String strSelectedSeason) {
        this.mList = list;
        this.activity = activity;
        this.strSelectedSeason = strSelectedSeason;
    }

    @Override
    public DamageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent with attachToRoot false, because RecyclerView attaches the
        // row itself but the parent's layout params still apply.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_added_crop_list, parent, false);
        return new DamageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(DamageViewHolder holder, final int position) {
        holder.txt_khasra_number.setText(mList.get(position).getKhasraNumber());
        holder.land_owner_name.setText(mList.get(position).getLandownername());
        holder.txt_total_area.setText(mList.get(position).getTotalareakhasra());
        // Shows the record's damage area after a fixed label, in the view named for sowing area.
        holder.txt_sowing_area.setText("क्षति :" + mList.get(position).getDamageArea());

        // Visibility is set on every bind because rows are recycled: this list always shows loss
        // type and hides the nohiyat and land-type views.
        holder.txt_loss_type.setVisibility(View.VISIBLE);
        holder.txt_nohiyat.setVisibility(View.GONE);
        holder.txt_land_type.setVisibility(View.GONE);

        // Concatenating with "" makes a null loss type show as the text "null" instead of passing
        // null to setText.
        holder.txt_loss_type.setText("" + mList.get(position).getLosstype());

        // The upload flag sets the marker colour: "Yes" in any case gives green and "No" gives
        // yellow, while any other value leaves whatever background the recycled view already had.
        if (mList.get(position).getIsUpload().equalsIgnoreCase("Yes")) {
            holder.img_isupload.setBackgroundResource(R.color.app_primary_green);
        } else if (mList.get(position).getIsUpload().equalsIgnoreCase("No")) {
            holder.img_isupload.setBackgroundResource(R.color.app_primary_yellow);
        }

        // The irrigation view shows the image1 value only when it is non-null and non-empty;
        // otherwise it is removed from layout.
        if (mList.get(position).getImage1() != null && !mList.get(position).getImage1().equalsIgnoreCase("")) {
            holder.irrigation.setVisibility(View.VISIBLE);
            holder.irrigation.setText(mList.get(position).getImage1());
        } else {
            holder.irrigation.setVisibility(View.GONE);
        }

        // Position is captured at bind time, so both listeners act on the record at that index of
        // mList.
        holder.item_card.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {

                // Only records not yet uploaded ("No") can be deleted, and the activity shows the
                // confirmation; uploaded records get a toast instead.
                if (mList.get(position).getIsUpload().equalsIgnoreCase("No")) {
                    ((AddDamageCropActivity) activity).AskForDeleteDialog(mList.get(position));
                } else {
                    Toast.makeText(activity, "अपलोड होने के पश्चात आप इस रिकॉर्ड को नहीं हटा सकते|", Toast.LENGTH_SHORT).show();
                }

                // Returning true consumes the long press, so the tap listener below does not also
                // fire.
                return true;
            }
        });

        holder.item_card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the damage-entry screen keyed by khasra number (sent as LAND_RECORD_ID),
                // village code and owner name, and ACTIVITY carries a fixed caller tag.
                Intent intent = new Intent(activity, AddKshatiActivity.class);
                intent.putExtra("ACTIVITY", "AddedCopListActivity");
                intent.putExtra("LAND_RECORD_ID", mList.get(position).getKhasraNumber());
                intent.putExtra("VILLAGE_CODE", mList.get(position).getBhuCode());
                intent.putExtra("FARMER_NAME", mList.get(position).getLandownername());
                intent.putExtra("SELECTED_SEASON", strSelectedSeason);
                activity.startActivity(intent);
                // Applies the app's left/right slide animations to this transition; the call must
                // follow startActivity to take effect.
                activity.overridePendingTransition(R.anim.left, R.anim.right);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Looks up the row's views once per inflation so that binding avoids repeated findViewById
     * calls.
     */
    public static class DamageViewHolder extends RecyclerView.ViewHolder {
        public TextView txt_khasra_number, land_owner_name, txt_total_area, txt_sowing_area, txt_loss_type, txt_land_type, txt_nohiyat, irrigation;
        CardView item_card;
        ImageView img_isupload;

        public DamageViewHolder(View itemView) {
            super(itemView);
            item_card = itemView.findViewById(R.id.item_card);
            img_isupload = itemView.findViewById(R.id.img_isupload);
            txt_khasra_number = itemView.findViewById(R.id.txt_khasra_number);
            land_owner_name = itemView.findViewById(R.id.land_owner_name);
            txt_total_area = itemView.findViewById(R.id.txt_total_area);
            txt_sowing_area = itemView.findViewById(R.id.txt_sowing_area);
            txt_loss_type = itemView.findViewById(R.id.txt_loss_type);
            txt_land_type = itemView.findViewById(R.id.txt_land_type);
            txt_nohiyat = itemView.findViewById(R.id.txt_nohiyat);
            irrigation = itemView.findViewById(R.id.irrigation);
        }
    }
}
