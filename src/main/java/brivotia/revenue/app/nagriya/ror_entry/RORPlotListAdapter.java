/*
 * Shows plot rows that can be searched by plot serial number. Each row shows the plot and block
 * numbers, the area, any differing old plot number, and for saved or uploaded plots the holder
 * name. A nested list of land holders is read from the local database on every bind. mList keeps
 * the full source, and the filter swaps contactListFiltered, which every bind, count and click
 * reads. Tapping a row opens ROREntryActivity with the plot's fields and the whole plot as JSON.
 */
package brivotia.revenue.app.nagriya.ror_entry;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import java.text.DecimalFormat;
import java.util.ArrayList;

import brivotia.revenue.app.R;
import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.nagriya.model.UrbanRoREntrySaveData;
import brivotia.revenue.app.swamitva.model.PlotDataDto;

public class RORPlotListAdapter extends RecyclerView.Adapter<RORPlotListAdapter.ViewHolder> implements Filterable {


    Activity act;
    /**
     * contactListFiltered starts as the same list object as mList and is replaced by each filter
     * result.
     */
    ArrayList<PlotDataDto> mList, contactListFiltered;
    ArrayList<PlotDataDto> alldataList;


    public RORPlotListAdapter(Activity act, ArrayList<PlotDataDto> mList, ArrayList<PlotDataDto> alldataList) {
        this.act = act;
        this.mList = mList;
        this.contactListFiltered = mList;
        this.alldataList = alldataList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ror_plot_list, parent, false);
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Row title reads "plot no : serial (block no : block)", built from the filtered list at
        // this position.
        holder.textPlotNo.setText("प्लाट क्रमांक :" + contactListFiltered.get(position).getSoi_plot_serial_no() + "  (ब्लॉक क्रमांक :" + contactListFiltered.get(position).getSoi_block_no() + ")");


        // The area string must parse as a double, or parseDouble throws. The pattern keeps at most
        // three decimals and drops trailing zeros: "2.34567" shows as 2.346 and "1.50" as 1.5.
        double areaPlot = Double.parseDouble(contactListFiltered.get(position).getSoi_plot_area_ha());
        DecimalFormat format = new DecimalFormat("##.###");
        String textArea = format.format(areaPlot);

        holder.textPlotArea.setText("रकवा :" + textArea);

        // The old plot number is shown only when it is non-null, non-empty and differs from the
        // current serial number, ignoring case. For example, clr "45" with serial "45" hides it,
        // and clr "45A" shows it.
        if (contactListFiltered.get(position).getClr_plot_no() != null && !contactListFiltered.get(position).getClr_plot_no().equalsIgnoreCase("") && !contactListFiltered.get(position).getClr_plot_no().equalsIgnoreCase(contactListFiltered.get(position).getSoi_plot_serial_no())) {
            holder.txt_old_plot_no.setVisibility(View.VISIBLE);

            holder.txt_old_plot_no.setText("पुराना प्लाट नंबर :" + contactListFiltered.get(position).getClr_plot_no());
        } else {
            holder.txt_old_plot_no.setVisibility(View.GONE);

        }

        // Rows flagged "N" are disabled. A null flag counts as active.
        if (contactListFiltered.get(position).getIs_active() != null) {
            if (contactListFiltered.get(position).getIs_active().equalsIgnoreCase("N")) {
                holder.linear_view.setClickable(false);
                holder.linear_view.setEnabled(false);
            } else {
                holder.linear_view.setClickable(true);
                holder.linear_view.setEnabled(true);
            }
        } else {
            holder.linear_view.setClickable(true);
            holder.linear_view.setEnabled(true);
        }

        // The saved and uploaded statuses are handled the same way. The name is shown, and the
        // owner list is hidden only when the name equals the government-land string.
        if (contactListFiltered.get(position).getStatus() != null && contactListFiltered.get(position).getStatus().equalsIgnoreCase("saved")) {
            holder.txt_name.setText("नाम :" + contactListFiltered.get(position).getLand_holders_name());
            holder.txt_name.setVisibility(View.VISIBLE);

            if (contactListFiltered.get(position).getLand_holders_name().equalsIgnoreCase(act.getString(R.string.gov_land))) {
                holder.listLandOwners.setVisibility(View.GONE);
            } else {
                holder.listLandOwners.setVisibility(View.VISIBLE);
            }
        } else if (contactListFiltered.get(position).getStatus() != null && contactListFiltered.get(position).getStatus().equalsIgnoreCase("uploaded")) {
            holder.txt_name.setText("नाम :" + contactListFiltered.get(position).getLand_holders_name());
            holder.txt_name.setVisibility(View.VISIBLE);

            if (contactListFiltered.get(position).getLand_holders_name().equalsIgnoreCase(act.getString(R.string.gov_land))) {
                holder.listLandOwners.setVisibility(View.GONE);
            } else {
                holder.listLandOwners.setVisibility(View.VISIBLE);
            }
        } else {
            // Any other status, including null, hides both the name and the nested owner list.
            holder.listLandOwners.setVisibility(View.GONE);
            holder.txt_name.setVisibility(View.GONE);
        }

        // The database lookup runs on every bind on the calling thread, so fast scrolling repeats
        // these queries.
        DatabaseHelper databaseHelper = DatabaseHelper.getInstance(act);
        ArrayList<UrbanRoREntrySaveData> roreData = new ArrayList<>();
        // Holder records are matched by plot serial number, village code, block number and
        // additional info.
        roreData = databaseHelper.getRORDATAUrban(contactListFiltered.get(position).getSoi_plot_serial_no(),
                contactListFiltered.get(position).getVillageCode(),
                contactListFiltered.get(position).getSoi_block_no(),
                contactListFiltered.get(position).getSoi_addl_info());

        // A new nested adapter is created for each bind, so the owner list shown always matches
        // this row's query result.
        RORmultipleLandAdapter adapter = new RORmultipleLandAdapter(act, roreData);
        holder.listLandOwners.setAdapter(adapter);
    }

    @Override
    public int getItemCount() {
        // The count comes from the filtered list, so it shrinks while a search is active.
        return contactListFiltered.size();
    }


    @Override
    public Filter getFilter() {
        // A new Filter is built on each call. Filter runs performFiltering on a worker thread and
        // publishResults on the main thread.
        return new Filter() {
            @Override
            protected Filter.FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString();
                ArrayList<PlotDataDto> resultList;
                // An empty query restores the full mList rather than producing an empty list.
                if (charString.isEmpty()) {
                    resultList = mList;
                } else {
                    ArrayList<PlotDataDto> filteredList = new ArrayList<>();

                    for (PlotDataDto row : mList) {
                        String cm = row.getClr_plot_no();

                        // match on the plot serial number
                        if ((row.getSoi_plot_serial_no() + "").contains(charSequence)) {
                            // The match is a case-sensitive substring of the serial number, so the
                            // query "12" keeps serials 12, 112 and 120.
                            filteredList.add(row);
                        }
                    }

                    resultList = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = resultList;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Swapping the list and calling notifyDataSetChanged rebinds every visible row,
                // which reruns the database lookup for each.
                contactListFiltered = (ArrayList<PlotDataDto>) results.values;
                notifyDataSetChanged();
            }
        };
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        public TextView textPlotNo;
        public TextView textPlotArea;
        public TextView txt_old_plot_no;
        CardView cardView;
        public TextView txt_name;
        LinearLayout linear_view;

        RecyclerView listLandOwners;


        public ViewHolder(View itemView) {
            super(itemView);
            txt_name = (TextView) itemView.findViewById(R.id.txt_name);
            textPlotNo = (TextView) itemView.findViewById(R.id.txt_plot_no);
            cardView = (CardView) itemView.findViewById(R.id.cardView);
            textPlotArea = (TextView) itemView.findViewById(R.id.txt_plot_area);
            txt_old_plot_no = (TextView) itemView.findViewById(R.id.txt_old_plot_no);
            linear_view = (LinearLayout) itemView.findViewById(R.id.linear_view);
            listLandOwners = (RecyclerView) itemView.findViewById(R.id.listLandOwners);

            // Set once per holder. The row is read from contactListFiltered at tap time, so it
            // matches what is shown after filtering.
            itemView.setOnClickListener(v -> {
                        // Taps on a row that is being removed or laid out, with no adapter
                        // position, are ignored.
                        if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                            return;
                        }
                        Intent intent = new Intent(act, ROREntryActivity.class);
                        intent.putExtra("VILLAGE_CODE", contactListFiltered.get(getPosition()).getVillageCode());
                        intent.putExtra("VILLAGE_NAME", contactListFiltered.get(getPosition()).getSoi_village_name());
                        intent.putExtra("PERIMETER", contactListFiltered.get(getPosition()).getSoi_perimeter_mtr());
                        intent.putExtra("PLOT_AREA", contactListFiltered.get(getPosition()).getSoi_plot_area_ha());
                        // The serial number is sent twice, as PLOT_NO and as soi_plot_number.
                        intent.putExtra("PLOT_NO", contactListFiltered.get(getPosition()).getSoi_plot_serial_no());
                        intent.putExtra("khasaraNo", contactListFiltered.get(getPosition()).getSoi_khasra_no());
                        intent.putExtra("clr_plot_no", contactListFiltered.get(getPosition()).getClr_plot_no());
                        intent.putExtra("soi_plot_number", contactListFiltered.get(getPosition()).getSoi_plot_serial_no());
                        intent.putExtra("land_use_ind", contactListFiltered.get(getPosition()).getLand_use_ind());
                        // The sector comes from a static field on RORPlotListActivity, not from
                        // the tapped plot.
                        intent.putExtra("sectorNo", RORPlotListActivity.s_sector);
                        intent.putExtra("block_no", contactListFiltered.get(getPosition()).getSoi_block_no());

                        // The whole plot record is serialized with Gson, so the next screen can
                        // rebuild it with the same model class.
                        intent.putExtra("plotObject", new Gson().toJson(contactListFiltered.get(getPosition())));

                        act.startActivity(intent);

                    }
            );
        }
    }
}
