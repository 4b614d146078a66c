/*
 * Binds a list of saved crop entries to rows that show crop name, area and crop type, and lets the
 * user edit the area or delete a row. The list passed in is held by reference, so typed area edits
 * and row deletions change the caller's list directly. A delete also removes the matching record
 * from the local database through DatabaseHelper. DevidedKhasraListAdapter builds one of these
 * inside each khasra row.
 */
package brivotia.revenue.app.girdavari.ror_entry.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import brivotia.revenue.app.R;
import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.girdavari.dto.SavedCropDto;

public class CropListAdapter extends RecyclerView.Adapter<CropListAdapter.MyViewHolder> {

    /**
     * Backing list, held as given; removals and area edits made here are visible to whoever
     * supplied it.
     */
    List<SavedCropDto> mList;
    Activity activity;
    DatabaseHelper helper;

    public CropListAdapter(Activity activity, List<SavedCropDto> mList) {
        this.activity = activity;
        this.mList = mList;
        // Fetched once per adapter so each delete click reuses the same helper.
        helper = DatabaseHelper.getInstance(activity);
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.crop_item, parent, false);
        return new CropListAdapter.MyViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        holder.txtCropName.setText(mList.get(position).getCropname());
        holder.edtCropArea.setText(mList.get(position).getAreainhact());
        holder.edt_irrigation.setText(mList.get(position).getCroptype());
        // The database row keyed by the crop's unique crop ID is removed before the item leaves
        // the list, because the ID is read from the list entry. notifyDataSetChanged rebinds every
        // row, so each remaining row gets a listener built with its new position.
        holder.delete.setOnClickListener(view -> {
            helper.deleteFromEditCropRecordFromUniqueCropID(mList.get(position).getUniquecropid());
            mList.remove(position);
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Holds the row views; the area watcher is registered once per holder here, not on every bind.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView txtCropName;
        TextView edtCropArea, edt_irrigation;
        ImageButton delete;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            txtCropName = itemView.findViewById(R.id.crop_name);
            edtCropArea = itemView.findViewById(R.id.edt_crop_area);
            edt_irrigation = itemView.findViewById(R.id.edt_irrigation);
            delete = itemView.findViewById(R.id.delete1);

            // Keep the edited area in the backing list
            edtCropArea.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    // getAdapterPosition finds the item this holder currently shows, because the
                    // watcher is attached once and the holder is reused for different rows. The
                    // setText call in onBindViewHolder also fires this, writing the same text back
                    // into the item.
                    mList.get(getAdapterPosition()).setAreainhact(charSequence.toString());
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });
        }
    }
}
