/*
 * Binds saved zayad crop rows to cards showing the khasra number, owner, crop with irrigation
 * pattern, and sown area, plus a marker colored by upload state. A non-empty inserted-on value
 * counts as uploaded: such rows are green and refuse deletion, while the others are yellow and a
 * long press asks ZayadAddedCropList to confirm deletion. updateList swaps in a new list and
 * redraws every row.
 */
package brivotia.revenue.app.zayad;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import brivotia.revenue.app.R;

public class ZayadAddedCropListAdapter extends RecyclerView.Adapter<ZayadAddedCropListAdapter.sViewHolder> {
    /**
     * Typed as the activity rather than a plain Context, so the long-press handler can call its
     * AskForDeleteDialog.
     */
    ZayadAddedCropList context;
    ArrayList<ZayadCropDto> mList;

    public ZayadAddedCropListAdapter(ZayadAddedCropList context, ArrayList<ZayadCropDto> mList) {
        this.context = context;
        this.mList = mList;
    }

    @NonNull
    @Override
    public sViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new sViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_added_crop_zayad, parent, false));

    }

    @Override
    public void onBindViewHolder(@NonNull final sViewHolder holder, final int position) {
        holder.txt_khasra_number.setText(mList.get(position).getKhasraNumber());
        holder.land_owner_name.setText(mList.get(position).getLandOwnerName());
        // A crop name "A" with pattern "B" shows as "A [B]".
        holder.crop_name.setText(mList.get(position).getCropName()+" ["+mList.get(position).getIrrigationPattern()+"]");
        holder.crop_area.setText(mList.get(position).getCropSowingArea()+"");
        if(!mList.get(position).getInsertedOn().equalsIgnoreCase(""))
            holder.imgIsUpload.setBackgroundResource(R.color.app_primary_green);
        else
            holder.imgIsUpload.setBackgroundResource(R.color.app_primary_yellow);
        holder.item_card.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Uses the position captured at bind time; updateList calls notifyDataSetChanged,
                // which rebinds every row, so the position matches the current list.
                if(!mList.get(position).getInsertedOn().equalsIgnoreCase("")){
                    Toast.makeText(context, "Uploaded record can not delete", Toast.LENGTH_SHORT).show();
                }else {
                    context.AskForDeleteDialog(mList.get(position));
                }
                // Returning true consumes the long press, so no click follows it.
                return true;
            }
        });
        holder.item_card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

    }

    public void updateList(ArrayList<ZayadCropDto> list) {
        // The given list becomes the adapter's list as is; filter hands over a new list on each
        // call.
        mList = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }
    class sViewHolder extends RecyclerView.ViewHolder {
        CardView item_card;
        TextView txt_khasra_number, land_owner_name, crop_name,txt_crop_pattern,crop_area;
        ImageView imgIsUpload;
        public sViewHolder(View itemView) {
            super(itemView);

            item_card = itemView.findViewById(R.id.item_card);
            txt_khasra_number = itemView.findViewById(R.id.txt_khasra_number);
            land_owner_name = itemView.findViewById(R.id.txt_land_owner_name);
            crop_name = itemView.findViewById(R.id.crop_name);
            txt_crop_pattern = itemView.findViewById(R.id.txt_crop_pattern);
            crop_area = itemView.findViewById(R.id.crop_area);
            imgIsUpload = itemView.findViewById(R.id.imgIsUpload);
        }
    }

}
