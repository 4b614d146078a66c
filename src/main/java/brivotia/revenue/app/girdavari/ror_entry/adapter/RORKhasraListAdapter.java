/*
 * Lists the crop records from an update response, each row showing owner name, khasra area and
 * khasra number, and opens MatchingKhasraList when a row is tapped. The tap passes the row's
 * village code, the whole response serialised to JSON with Gson, and the row position. Together
 * these let the next screen rebuild the response and identify the same record by index. Row count
 * comes from the crop record list taken from the response.
 */
package brivotia.revenue.app.girdavari.ror_entry.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import java.util.List;

import brivotia.revenue.app.R;
import brivotia.revenue.app.girdavari.dto.SavedCropDto;
import brivotia.revenue.app.girdavari.ror_entry.MatchingKhasraList;
import brivotia.revenue.app.girdavari.ror_entry.dto.UpdatedLRRecordDto;

public class RORKhasraListAdapter extends RecyclerView.Adapter<RORKhasraListAdapter.ViewHolder> {

    Activity activity;
    List<SavedCropDto> mList;
    UpdatedLRRecordDto response;

    public RORKhasraListAdapter(Activity act, UpdatedLRRecordDto response) {
        activity = act;
        this.response = response;
        // getcDRecords supplies the rows; the response itself is also kept so a tap can pass it
        // whole.
        mList = response.getcDRecords();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_added_crop_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The land record ID rides on the owner name view as its tag; binding only stores it here.
        holder.txtOwnerName.setTag(mList.get(position).getFlandrecordid());
        holder.txtOwnerName.setText(mList.get(position).getFname());
        // The sowing area field shows a fixed label followed by the khasra area, the same value
        // the total area field shows.
        holder.txtSowingArea.setText("सर्वे:" + mList.get(position).getFkhasaraarea());
        holder.txtTotalArea.setText("" + mList.get(position).getFkhasaraarea());
        holder.txtKhasraNo.setText("" + mList.get(position).getFkhasarano());

        holder.itemView.setOnClickListener((view) -> {
            Intent intent = new Intent(activity, MatchingKhasraList.class);
            // Concatenation turns the village code into a String, so the receiver must read it
            // with getStringExtra; position travels as an int extra.
            intent.putExtra("VILLAGE_CODE", "" + mList.get(position).getVillrorcode());
            // The full response is serialised on each tap, and position marks this row within its
            // crop record list.
            intent.putExtra("response", new Gson().toJson(response));
            intent.putExtra("position", position);
            // position is the value captured at bind time, so it matches the row only while the
            // list is unchanged since that bind.
            activity.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView txtOwnerName, txtSowingArea, txtTotalArea, txtKhasraNo;
        ImageView imgIsUpload;
        TextView txtKhasraID;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            txtOwnerName = itemView.findViewById(R.id.land_owner_name);
            txtSowingArea = itemView.findViewById(R.id.txt_sowing_area);
            txtTotalArea = itemView.findViewById(R.id.txt_total_area);
            txtKhasraNo = itemView.findViewById(R.id.txt_khasra_number);
            imgIsUpload = itemView.findViewById(R.id.img_isupload);
            txtKhasraID = itemView.findViewById(R.id.txt_khasra_id);

        }
    }
}
