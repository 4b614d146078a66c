/*
 * Shows the owner rows of a khasra's land record and tracks one picked row. onBindViewHolder fills
 * the name, father/husband name and area and paints the picked row light green. A tap stores the
 * row's position in selected and passes it to the listener set through setListnerAdd.
 */
package brivotia.revenue.app.nagarettar.ror_entry;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import brivotia.revenue.app.R;
import brivotia.revenue.app.girdavari.dto.LandRecordModel;

/**
 * The land-record owners of one khasra: name, father/husband name and area. A tap picks the row
 * (shown highlighted) and reports its position to the listener.
 */
public class BhuAbhilekhAdapter extends RecyclerView.Adapter<BhuAbhilekhAdapter.ViewHolder> {
    Activity act;
    ArrayList<LandRecordModel.KhasraInfo> mList;
    ViewDataListner listnerAdd;
    /**
     * -1 means no row is picked, so no row is highlighted at first.
     */
    int selected = -1;

    public BhuAbhilekhAdapter(Activity act, ArrayList<LandRecordModel.KhasraInfo> mList) {
        this.act = act;
        this.mList = mList;
    }

    public void setListnerAdd(ViewDataListner listnerAdd) {
        this.listnerAdd = listnerAdd;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ror_add_holders, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        LandRecordModel.KhasraInfo item = mList.get(position);
        holder.nameTv.setText(item.getLandownername());
        holder.fatherTv.setText(item.getFh_Name());
        holder.shareTv.setText(item.getAreainha());
        holder.itemView.setBackgroundColor(position == selected ? Color.parseColor("#C8E6C9") : Color.TRANSPARENT);
        holder.itemView.setOnClickListener(v -> {
            // The position is read at tap time, so it matches the current list.
            selected = holder.getAdapterPosition();
            // The listener is optional; with none set, the pick is only stored.
            if (listnerAdd != null) listnerAdd.viewDataRORAt(selected);
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView nameTv, fatherTv, shareTv;

        ViewHolder(View itemView) {
            super(itemView);
            nameTv = itemView.findViewById(R.id.nameTv);
            fatherTv = itemView.findViewById(R.id.fatherTv);
            shareTv = itemView.findViewById(R.id.shareTv);
            // The shared row layout's detail and delete icons are hidden here, leaving only the
            // tap to pick.
            itemView.findViewById(R.id.seeDetailImg).setVisibility(View.GONE);
            itemView.findViewById(R.id.deleteImg).setVisibility(View.GONE);
        }
    }
}
