/*
 * Binds each VillageDto to an item_card row showing village name, village code, halka village code
 * and halka name. A tap on a row hands the village code and name to
 * ZayadVillageListActivity.checkIsVillageValidForEntry, which decides whether the crop list opens.
 * The list is the activity's own instance, held by reference.
 */
package brivotia.revenue.app.zayad;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import brivotia.revenue.app.R;
import brivotia.revenue.app.girdavari.dto.VillageDto;

public class ZayadVillageListAdapter extends RecyclerView.Adapter<ZayadVillageListAdapter.ViewHolder> {
	ZayadVillageListActivity activity;
	ArrayList<VillageDto> mList;


	public ZayadVillageListAdapter(ZayadVillageListActivity act, ArrayList<VillageDto> list) {
		activity = act;
		mList = list;
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_card, parent, false);
		ViewHolder vh = new ViewHolder(v);
		return vh;
	}


	@Override
	public void onBindViewHolder(final ViewHolder holder, final int position) {

		holder.textVillageName.setText(mList.get(position).getVillagename());
		holder.textVillageCode.setText(mList.get(position).getVillagecode());
		// The view named textHalkaNumber receives the halka village code, while txtHalkaNo below
		// receives the halka name.
		holder.textHalkaNumber.setText(mList.get(position).getHalkavillcode());
		holder.txtHalkaNo.setText(mList.get(position).getHalkaname());

		// The whole row is clickable; the lambda reads the list at the position captured when the
		// row was bound.
		holder.itemView.setOnClickListener((view) -> {
			activity.checkIsVillageValidForEntry(mList.get(position).getVillagecode(), mList.get(position).getVillagename());
		});
	}

	@Override
	public int getItemCount() {
		// The row count follows the shared list's current size.
		return mList.size();
	}

	public class ViewHolder extends RecyclerView.ViewHolder {
		public TextView textVillageName, textVillageCode, textHalkaNumber, txtHalkaNo;

		public ViewHolder(View itemView) {
			super(itemView);
			textVillageName = (TextView) itemView.findViewById(R.id.txt_village_name);
			textVillageCode = (TextView) itemView.findViewById(R.id.txt_village_code);
			textHalkaNumber = (TextView) itemView.findViewById(R.id.txt_halka_number);
			txtHalkaNo = (TextView) itemView.findViewById(R.id.txtHalkaNo);
		}
	}
}
