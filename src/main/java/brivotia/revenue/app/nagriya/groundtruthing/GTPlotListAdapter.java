/*
 * RecyclerView adapter that shows one row per plot with its serial number and area. Tapping a row
 * starts GTDetailActivity with that plot's details. The adapter keeps the caller's list reference
 * rather than a copy, so the row count follows that list's size.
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
import brivotia.revenue.app.swamitva.model.PlotDataDto;

public class GTPlotListAdapter extends RecyclerView.Adapter<GTPlotListAdapter.ViewHolder> {

  ArrayList<PlotDataDto> mList;
  Activity act;

  public GTPlotListAdapter(Activity act1, ArrayList<PlotDataDto> mList) {
    this.act = act1;
    this.mList = mList;
  }

  @Override
  public GTPlotListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gt_plot_list, parent, false);
    // Each inflated row is wrapped in a ViewHolder, so its three views are looked up only once.
    GTPlotListAdapter.ViewHolder vh = new GTPlotListAdapter.ViewHolder(v); // pass the view to View Holder
    return vh;
  }

  @Override
  public void onBindViewHolder(GTPlotListAdapter.ViewHolder holder, final int position) {
    String Sector = mList.get(position).getSoi_plot_serial_no();
    holder.textPlotNo.setText("प्लाट क्रमांक :"+Sector);//Plot No.
    // The area value is printed as returned and followed by a fixed square-metre label.
    holder.textPlotArea.setText("रकवा :"+mList.get(position).getSoi_plot_area_ha()+" (sq meter)");

    // The listener reads mList at the bound position when the row is tapped, so it uses the list's
    // contents at tap time.
    holder.linear_view.setOnClickListener(view -> {
      Intent nagriyIntent1 = new Intent(act, GTDetailActivity.class);
      // Five extras are sent under fixed keys: village code, village name, perimeter, area and
      // plot number. The detail screen has to read these same keys.
      nagriyIntent1.putExtra("VILLAGE_CODE", mList.get(position).getVillageCode());
      nagriyIntent1.putExtra("VILLAGE_NAME", mList.get(position).getSoi_village_name());
      nagriyIntent1.putExtra("PERIMETER", mList.get(position).getSoi_perimeter_mtr());
      nagriyIntent1.putExtra("PLOT_AREA", mList.get(position).getSoi_plot_area_ha());
      nagriyIntent1.putExtra("PLOT_NO", mList.get(position).getSoi_plot_serial_no());
      act.startActivity(nagriyIntent1);
    });
  }

  @Override
  public int getItemCount() {
    return mList.size();
  }

  /**
   * Holds the plot number label, the area label and the clickable container of one row.
   */
  class ViewHolder extends RecyclerView.ViewHolder {
    public TextView textPlotNo;
    public TextView textPlotArea;
    LinearLayout linear_view;

    public ViewHolder(View view) {
      super(view);
      textPlotNo = (TextView) view.findViewById(R.id.txt_plot_no);
      textPlotArea = (TextView) view.findViewById(R.id.txt_plot_area);
      linear_view = (LinearLayout) view.findViewById(R.id.linear_view);
    }
  }
}
