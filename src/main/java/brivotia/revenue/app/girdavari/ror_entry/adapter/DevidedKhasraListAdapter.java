/*
 * Lists the khasras the user selected, each row showing its number and area after labels from
 * string resources. Each row nests a CropListAdapter for that khasra's crop list. Rows come from
 * the LRMRecord list passed to the constructor. The crop records of the update response are kept
 * in mList and response but are not read when binding. The nested adapter works on the list that
 * getCropList returns, so deletions and area edits land in that list.
 */
package brivotia.revenue.app.girdavari.ror_entry.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import brivotia.revenue.app.R;
import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.girdavari.dto.SavedCropDto;
import brivotia.revenue.app.girdavari.ror_entry.dto.LRMRecord;
import brivotia.revenue.app.girdavari.ror_entry.dto.UpdatedLRRecordDto;

public class DevidedKhasraListAdapter extends RecyclerView.Adapter<DevidedKhasraListAdapter.ViewHolder> {

    Activity activity;
    List<SavedCropDto> mList;
    List<LRMRecord> list;
    UpdatedLRRecordDto response;
    DatabaseHelper databaseHelper;

    public DevidedKhasraListAdapter(Activity act, List<LRMRecord> selectedKhasraList, UpdatedLRRecordDto response) {
        activity = act;
        this.response = response;
        mList = response.getcDRecords();
        list = selectedKhasraList;
        databaseHelper = DatabaseHelper.getInstance(activity);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_khasra, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.txt_khasra_no
                .setText(activity.getString(R.string.khasra_number) + " " + list.get(position).getKhasranumber());
        holder.txt_khasra_area
                .setText(activity.getString(R.string.khasra_area) + " " + list.get(position).getKhasraArea());
        list.get(position).getKhasranumber();
        // A new CropListAdapter is built on every bind, so a recycled row drops the crop adapter
        // of the khasra it showed before and gets one for the current khasra.
        holder.cropRecycler.setAdapter(new CropListAdapter(activity, list.get(position).getCropList()));
    }

    @Override
    public int getItemCount() {
        // Row count follows the selected khasra list, not the crop records from the response.
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        RecyclerView cropRecycler;
        TextView txt_khasra_no, txt_khasra_area;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            cropRecycler = itemView.findViewById(R.id.crop_recycler);
            txt_khasra_no = itemView.findViewById(R.id.txt_khasra_no);
            txt_khasra_area = itemView.findViewById(R.id.txt_khasra_area);
            // Each nested list gets its own vertical LinearLayoutManager once per holder; the
            // setAdapter call on bind then swaps only the data.
            cropRecycler.setLayoutManager(new LinearLayoutManager(activity));
        }
    }
}
