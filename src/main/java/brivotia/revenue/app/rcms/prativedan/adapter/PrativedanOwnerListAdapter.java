/*
 * Lists land owners in a RecyclerView with a checkbox per row and keeps each owner's selected
 * state in the LandOwnerDetails objects themselves. Binding copies name, mobile and village into
 * text views and sets the checkbox from isSelected. The checkbox listener writes user changes back
 * into the same list, so the list handed to the constructor or to updateList is the one whose
 * items end up marked.
 */
package brivotia.revenue.app.rcms.prativedan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import brivotia.revenue.app.R;
import brivotia.revenue.app.rcms.prativedan.models.LandOwnerDetails;

public class PrativedanOwnerListAdapter extends RecyclerView.Adapter<PrativedanOwnerListAdapter.ViewHolder> {
    public static final int CODE_DETAILS = 232;
    private Context mContext;
    private ArrayList<LandOwnerDetails> landOwnerDetailsArrayList;

    public PrativedanOwnerListAdapter(Context mContext, ArrayList<LandOwnerDetails> landOwnerDetailsArrayList) {
        this.mContext = mContext;
        this.landOwnerDetailsArrayList = landOwnerDetailsArrayList;
    }

    @NonNull
    @Override
    public PrativedanOwnerListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_owner_list, parent, false);
        return new PrativedanOwnerListAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        LandOwnerDetails landOwnerDetails= landOwnerDetailsArrayList.get(position);
        holder.tvApplicantName.setText(landOwnerDetails.getLandOwnerFName() == null ? "" : landOwnerDetails.getLandOwnerFName());
        holder.tvMobileNumber.setText(landOwnerDetails.getMobile() == null ? "" : landOwnerDetails.getMobile());
        holder.tvVillageName.setText(landOwnerDetails.getVillage() == null ? "" : landOwnerDetails.getVillage());
        // Setting the checkbox on every bind makes a recycled row show the new item's state
        // instead of the previous item's.
        holder.ckIsSelected.setChecked(landOwnerDetails.isSelected());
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
        return landOwnerDetailsArrayList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvApplicantName;
        TextView tvMobileNumber;
        TextView tvVillageName;
        CheckBox ckIsSelected;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvApplicantName = itemView.findViewById(R.id.tvApplicantName);
            tvMobileNumber = itemView.findViewById(R.id.tvMobileNumber);
            tvVillageName = itemView.findViewById(R.id.tvVillageName);
            ckIsSelected = itemView.findViewById(R.id.ckIsSelected);
            // Registered once per holder rather than on each bind. It writes to the item at the
            // holder's current layout position, so the selected flag follows whichever owner the
            // row shows when the box changes.
            ckIsSelected.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    landOwnerDetailsArrayList.get(getLayoutPosition()).setSelected(isChecked);
                }
            });
        }
    }

    /**
     * Replaces the backing list by reference, so later checkbox changes mark items in this new
     * list; notifyDataSetChanged rebinds every row.
     */
    public void updateList(ArrayList<LandOwnerDetails> landOwnerDetailsArrayList) {
        this.landOwnerDetailsArrayList=landOwnerDetailsArrayList;
        notifyDataSetChanged();
    }


}
