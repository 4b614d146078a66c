/*
 * Shows each LandRecordDto as a card with khasra number, holder name and area, reusing the
 * item_added_crop_list layout. Tapping a card passes that record to the owning
 * ActivityZayadKhasraList through addCropDialog. updateList swaps the whole backing list and
 * redraws every row.
 */
package brivotia.revenue.app.zayad;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import brivotia.revenue.app.R;
import brivotia.revenue.app.girdavari.dto.LandRecordDto;

public class ZayadKhasraListAdapter extends RecyclerView.Adapter<ZayadKhasraListAdapter.sViewHolder> {

	ActivityZayadKhasraList context;
	ArrayList<LandRecordDto> mList;

	/**
	 * Keeps the caller's list by reference, so later changes to that list show only after a notify
	 * call.
	 */
	public ZayadKhasraListAdapter(ActivityZayadKhasraList context, ArrayList<LandRecordDto> Lst) {
		this.context = context;
		this.mList = Lst;
	}

	@Override
	public sViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		sViewHolder holder = new sViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_added_crop_list, parent, false));
		return holder;
	}

	public void updateList(ArrayList<LandRecordDto> list) {
		this.mList = list;
		// A full redraw is used because the new list may differ from the old one in any row.
		notifyDataSetChanged();
	}

	@Override
	public void onBindViewHolder(final sViewHolder holder, final int position) {

		holder.txt_khasra_number.setText(mList.get(position).getKhasraNumber());
		holder.land_owner_name.setText(mList.get(position).getLandHolderName());
		holder.txt_total_area.setText(mList.get(position).getArea());
		// The shared layout has a sowing-area field; it is hidden on every row here.
		holder.txt_sowing_area.setVisibility(View.GONE);
		holder.item_card.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Reads the list at the position captured at bind time; notifyDataSetChanged
				// rebinds all rows, so the listener is rebuilt after each updateList.
				context.addCropDialog(mList.get(position));
			}
		});
	}


	class sViewHolder extends RecyclerView.ViewHolder {

		TextView txt_khasra_number, land_owner_name, txt_total_area, txt_sowing_area;
		CardView item_card;

		public sViewHolder(View itemView) {
			super(itemView);
			item_card = itemView.findViewById(R.id.item_card);
			txt_khasra_number = itemView.findViewById(R.id.txt_khasra_number);
			land_owner_name = itemView.findViewById(R.id.land_owner_name);
			txt_total_area = itemView.findViewById(R.id.txt_total_area);
			txt_sowing_area = itemView.findViewById(R.id.txt_sowing_area);

		}
	}

	@Override
	public int getItemCount() {
		return mList.size();
	}
}
