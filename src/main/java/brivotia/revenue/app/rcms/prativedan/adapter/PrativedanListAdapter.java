/*
 * Shows a RecyclerView list of cases taken from one of two model types, PrativedanList or
 * PrativedanData, but only one at a time. The isData flag picks the source. updateList installs a
 * PrativedanList list and clears the flag. updateListData installs a PrativedanData list and sets
 * the flag. Both call notifyDataSetChanged, so every row is rebound. onBindViewHolder,
 * getItemCount and the click handler all read the same flag, so row text, row count and tap target
 * come from the same list. A tap on a row calls back into the hosting activity: data rows open a
 * PDF and list rows open a detail screen.
 */
package brivotia.revenue.app.rcms.prativedan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import brivotia.revenue.app.R;
import brivotia.revenue.app.rcms.prativedan.PrativedanListActivity;
import brivotia.revenue.app.rcms.prativedan.models.PrativedanData;
import brivotia.revenue.app.rcms.prativedan.models.PrativedanList;

public class PrativedanListAdapter extends RecyclerView.Adapter<PrativedanListAdapter.ViewHolder> {
    private Context mContext;
    /**
     * Source used while isData is false; the constructor and updateList set it.
     */
    private ArrayList<PrativedanList> prativedanListDataArray;
    /**
     * Source used while isData is true; it stays null until updateListData assigns it, and that
     * same call turns the flag on.
     */
    private ArrayList<PrativedanData> prativedanDataDataArray;
    private boolean isData=false;

    public PrativedanListAdapter(Context mContext, ArrayList<PrativedanList> prativedanListDataArray) {
        this.mContext = mContext;
        this.prativedanListDataArray = prativedanListDataArray;
    }

    @NonNull
    @Override
    public PrativedanListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_prativedan_list, parent, false);
        return new PrativedanListAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Both branches fill the same four TextViews, and each null field becomes an empty string.
        // The village getter differs between the two models: getVillageName here and getVillage in
        // the data branch.
        if(!isData) {
            PrativedanList prativedanList = prativedanListDataArray.get(position);
            holder.tvCaseNumver.setText(prativedanList.getCaseNumber() == null ? "" : prativedanList.getCaseNumber());
            holder.tvNaamantaranType.setText(prativedanList.getNamantaranType() == null ? "" : prativedanList.getNamantaranType());
            holder.tvVillageName.setText(prativedanList.getVillageName() == null ? "" : prativedanList.getVillageName());
            holder.tvApplicantName.setText(prativedanList.getName() == null ? "" : prativedanList.getName());
        }else{
            PrativedanData prativedanList = prativedanDataDataArray.get(position);
            holder.tvCaseNumver.setText(prativedanList.getCaseNumber() == null ? "" : prativedanList.getCaseNumber());
            holder.tvNaamantaranType.setText(prativedanList.getNamantaranType() == null ? "" : prativedanList.getNamantaranType());
            holder.tvVillageName.setText(prativedanList.getVillage() == null ? "" : prativedanList.getVillage());
            holder.tvApplicantName.setText(prativedanList.getName() == null ? "" : prativedanList.getName());
        }
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        // Must follow the same flag as onBindViewHolder, or a position could index past the end of
        // the other list. Example: with 3 list items, 5 data items and isData true, the count is 5
        // and positions 0 to 4 read the data list.
        return isData ? prativedanDataDataArray.size():prativedanListDataArray.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvCaseNumver;
        TextView tvVillageName;
        TextView tvApplicantName;
        TextView tvNaamantaranType;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvCaseNumver = itemView.findViewById(R.id.tvCaseNumver);
            tvVillageName = itemView.findViewById(R.id.tvVillageName);
            tvApplicantName = itemView.findViewById(R.id.tvApplicantName);
            tvNaamantaranType = itemView.findViewById(R.id.tvNaamantaranType);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A holder whose item is gone but whose view is still on screen reports
                    // NO_POSITION (-1), and returning here keeps that value out of the list
                    // lookup.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // The cast requires the adapter's Context to be a PrativedanListActivity; any
                    // other Context throws ClassCastException on the first tap.
                    if (isData){
                        ((PrativedanListActivity) mContext).openPrativedanPdf(prativedanDataDataArray.get(getLayoutPosition()));
                    }else{
                        ((PrativedanListActivity) mContext).openPrativedanDetail(prativedanListDataArray.get(getLayoutPosition()));
                    }
                }
            });
        }
    }

    /**
     * Switches the adapter back to PrativedanList rows; it keeps the passed list by reference.
     */
    public void updateList(ArrayList<PrativedanList> PrativedanArrayList) {
        prativedanListDataArray=PrativedanArrayList;
        isData=false;
        notifyDataSetChanged();
    }
    /**
     * Switches the adapter to PrativedanData rows; it keeps the passed list by reference.
     */
    public void updateListData(ArrayList<PrativedanData> PrativedanArrayList) {
        prativedanDataDataArray=PrativedanArrayList;
        isData=true;
        notifyDataSetChanged();
    }


}
