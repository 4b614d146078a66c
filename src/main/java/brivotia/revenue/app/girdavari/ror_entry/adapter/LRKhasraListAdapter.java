/*
 * Shows khasra records with owner name, area and number, plus a checkbox that adds the record to a
 * static selection list or removes it. Because selectedKhasraList is static, it outlives any one
 * adapter or screen, and selections build up across instances until other code clears it. contains
 * and remove on that list go by LRMRecord.equals. Each record's own selected flag is set to match
 * the checkbox. The background colour follows the record's isSelectedKhasra value, separately from
 * the checkbox.
 */
package brivotia.revenue.app.girdavari.ror_entry.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import brivotia.revenue.app.R;
import brivotia.revenue.app.girdavari.ror_entry.dto.LRMRecord;

public class LRKhasraListAdapter extends RecyclerView.Adapter<LRKhasraListAdapter.ViewHolder> {
    // Khasras ticked by the user, shared across adapter instances
    public static List<LRMRecord> selectedKhasraList = new ArrayList<>();
    Activity activity;
    List<LRMRecord> mList;

    public LRKhasraListAdapter(Activity act, List<LRMRecord> mList, int position) {
        activity = act;
        this.mList = mList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_ror_updated_khasra_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        holder.txtOwnerName.setText(mList.get(position).getLandownername());
        // Concatenating with an empty string turns the value into text, so setText gets a
        // CharSequence and never treats the value as a resource ID.
        holder.txtTotalArea.setText("" + mList.get(position).getKhasraArea());
        holder.txtKhasraNo.setText("" + mList.get(position).getKhasranumber());

        // A value of 0 gives the viewBgColor background; any other value gives white.
        if (mList.get(position).getIsSelectedKhasra() == 0) {
            holder.itemView.setBackgroundColor(activity.getColor(R.color.viewBgColor));
        } else {
            holder.itemView.setBackgroundColor(activity.getColor(R.color.white));
        }

        // The tick is worked out again from the shared list on every bind because holders are
        // recycled; without this a reused row would keep the tick of the khasra it showed before.
        holder.chbContent.setChecked(selectedKhasraList != null && selectedKhasraList.contains(mList.get(position)));

        // A click listener is used rather than a checked-change listener, so the setChecked call
        // during binding adds or removes nothing. When onClick runs the box has already toggled,
        // so isChecked holds the new state.
        holder.chbContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                boolean isChecked = holder.chbContent.isChecked();
                if (isChecked) {
                    // The contains check keeps duplicates out of the shared list, for example when
                    // a record already ticked on an earlier screen is ticked again.
                    if (selectedKhasraList != null && !selectedKhasraList.contains(mList.get(position))) {
                        selectedKhasraList.add(mList.get(position));
                        mList.get(position).setSelected(isChecked);
                    }
                } else {
                    // remove(Object) drops the first equal record and does nothing if none is
                    // present.
                    selectedKhasraList.remove(mList.get(position));
                    mList.get(position).setSelected(isChecked);
                }
            }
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
        CheckBox chbContent;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            txtOwnerName = itemView.findViewById(R.id.land_owner_name);
            txtSowingArea = itemView.findViewById(R.id.txt_sowing_area);
            txtTotalArea = itemView.findViewById(R.id.txt_total_area);
            txtKhasraNo = itemView.findViewById(R.id.txt_khasra_number);
            imgIsUpload = itemView.findViewById(R.id.img_isupload);
            txtKhasraID = itemView.findViewById(R.id.txt_khasra_id);
            chbContent = itemView.findViewById(R.id.chbContent);
        }
    }
}
