/*
 * Adapter for the ground-truthing village list. Each row shows the village name, its code in
 * brackets on a second line, and its plot count. Tapping a row opens SectorActivity for that
 * village, with the extra ActivityName set to "GT" to mark where the launch came from.
 */
package brivotia.revenue.app.nagriya.groundtruthing;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import brivotia.revenue.app.R;
import brivotia.revenue.app.nagriya.activity.SectorActivity;
import brivotia.revenue.app.swamitva.model.PlotDataDto;

public class GTVillageListAdapter extends RecyclerView.Adapter<GTVillageListAdapter.ViewHolder> {

  ArrayList<PlotDataDto> mList;
  Activity act;

  public GTVillageListAdapter(Activity act1, ArrayList<PlotDataDto> mList) {
    this.act = act1;
    this.mList = mList;
  }

  @Override
  public GTVillageListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_card, parent, false);
    GTVillageListAdapter.ViewHolder vh = new GTVillageListAdapter.ViewHolder(v); // pass the view to View Holder
    return vh;
  }

  @Override
  public void onBindViewHolder(GTVillageListAdapter.ViewHolder holder, final int position) {
    String villageName = mList.get(position).getSoi_village_name();
    String villageCode = mList.get(position).getVillageCode();
    // Name "X" with code "123" is shown as "X", then "[123]" on the next line.
    holder.textVillageName.setText(villageName+"\n["+villageCode+"]");
    // The plot count is already a String, so it is set as text directly and not as a resource id.
    holder.textPlotCount.setText(mList.get(position).getPlotCount());

    // villageName is captured when the row is bound, while position is used to look up the village
    // code when the row is tapped.
    holder.linear_view.setOnClickListener(view -> imgListForSector(position,villageName));
  }

  @Override
  public int getItemCount() {
    return mList.size();
  }

  class ViewHolder extends RecyclerView.ViewHolder {
    public TextView textVillageName;
    public TextView textPlotCount;
    LinearLayout linear_view;

    public ViewHolder(View view) {
      super(view);
      textVillageName = (TextView) view.findViewById(R.id.txt_village_name);
      textPlotCount = (TextView) view.findViewById(R.id.txt_count_home);
      linear_view = (LinearLayout) view.findViewById(R.id.linear_view);
    }
  }
  /**
   * Starts SectorActivity with the village code from mList, the captured name, and the "GT"
   * marker.
   */
  private void imgListForSector(int position,String villageName){
    Intent intent = new Intent(act, SectorActivity.class);
    intent.putExtra("VILLAGE_CODE", mList.get(position).getVillageCode());
    intent.putExtra("VILLAGE_NAME", villageName);
    intent.putExtra("ActivityName", "GT");
    act.startActivity(intent);
  }
}
