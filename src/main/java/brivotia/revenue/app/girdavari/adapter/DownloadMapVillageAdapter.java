/*
 * Lists village records in a RecyclerView, one row per AttributesItem, with the Hindi village
 * name, its code and a status line. The status shows the map file name and its last-updated time
 * when the created flag is "Y" in any letter case, and a fixed Hindi message otherwise.
 */
package brivotia.revenue.app.girdavari.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import brivotia.revenue.app.R;
import brivotia.revenue.app.girdavari.ror_entry.dto.AttributesItem;

/**
 * Villages whose map file exists on the server: name, code and the file's state.
 */
public class DownloadMapVillageAdapter extends RecyclerView.Adapter<DownloadMapVillageAdapter.ViewHolder> {

    private final List<AttributesItem> mList;
    private final LayoutInflater mInflater;

    public DownloadMapVillageAdapter(Context context, List<AttributesItem> list) {
        mList = list;
        mInflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(mInflater.inflate(R.layout.item_download_map_village, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        AttributesItem item = mList.get(position);
        holder.txtVillageName.setText(item.getVillNameH());
        holder.txtVillageCode.setText(item.getBhucode());
        // Calling equalsIgnoreCase on the literal handles a null flag, which shows the message.
        // For example, flag "y", file "abc.zip" and time "10:00" show "abc.zip (10:00)".
        holder.txtFileStatus.setText("Y".equalsIgnoreCase(item.getIsMapfileCreated())
                ? item.getFilename() + " (" + item.getLastUpdatedOn() + ")" : "मैप फाइल उपलब्ध नहीं है");
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached before data arrives and no
        // row is bound until then.
        return mList == null ? 0 : mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView txtVillageName, txtVillageCode, txtFileStatus;

        ViewHolder(View view) {
            super(view);
            txtVillageName = view.findViewById(R.id.txt_village_name);
            txtVillageCode = view.findViewById(R.id.txt_village_code);
            txtFileStatus = view.findViewById(R.id.txt_file_status);
        }
    }
}
