/*
 * Read-only version of CropListAdapter: binds saved crop entries to rows showing crop name, area
 * and crop type, with no text watcher, no delete handler and no database access.
 */
package brivotia.revenue.app.girdavari.ror_entry.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import brivotia.revenue.app.R;
import brivotia.revenue.app.girdavari.dto.SavedCropDto;

public class OriginalCropListAdapter extends RecyclerView.Adapter<OriginalCropListAdapter.MyViewHolder> {

    /**
     * Held by reference and only read; nothing here adds, removes or edits entries.
     */
    List<SavedCropDto> mList;
    Activity activity;

    public OriginalCropListAdapter(Activity activity, List<SavedCropDto> mList) {
        this.activity = activity;
        this.mList = mList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.original_crop_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        holder.txtCropName.setText(mList.get(position).getCropname());
        holder.edtCropArea.setText(mList.get(position).getAreainhact());
        holder.edt_irrigation.setText(mList.get(position).getCroptype());
        // Clicks on all three fields are switched off. With no watcher or listener attached,
        // tapping or typing in these rows never changes the list.
        holder.txtCropName.setClickable(false);
        holder.edtCropArea.setClickable(false);
        holder.edt_irrigation.setClickable(false);
    }

    @Override
    public int getItemCount() {
        // Row count follows the list as given, so it changes only if the owner changes that list
        // and notifies.
        return mList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView txtCropName;
        TextView edtCropArea, edt_irrigation;
        Button delete;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            txtCropName = itemView.findViewById(R.id.crop_name);
            edtCropArea = itemView.findViewById(R.id.edt_crop_area);
            edt_irrigation = itemView.findViewById(R.id.edt_irrigation);
            delete = itemView.findViewById(R.id.delete);
        }

    }
}
