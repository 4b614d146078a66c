/*
 * A filterable RecyclerView adapter that lists village plots as PlotDataDto rows, showing the
 * parcel number, any old number, the area and, for saved or uploaded plots, the holder's name with
 * a nested owner list. It keeps three lists: the initial list, the list on screen (which binding
 * and counting read), and a full list that text searches scan. getFilter swaps the list on screen
 * and refreshes. On each bind, the nested owner list is loaded from DatabaseHelper. A tap first
 * checks that the village's land record data has been downloaded, then opens either
 * ROREntryActivity or BhuAbhilekhActivity, depending on whether a downloaded record exists for the
 * plot's khasra.
 */
package brivotia.revenue.app.nagarettar.ror_entry;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import java.util.ArrayList;

import brivotia.revenue.app.R;
import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.girdavari.utils.Utility;
import brivotia.revenue.app.nagarettar.model.RuralRoREntrySaveData;
import brivotia.revenue.app.swamitva.model.PlotDataDto;

public class RORPlotListAdapter extends RecyclerView.Adapter<RORPlotListAdapter.ViewHolder> implements Filterable {
    Activity act;
    /**
     * Restored as the visible list when the search text is empty.
     */
    ArrayList<PlotDataDto> mList;
    /**
     * The list on screen. It starts as the same object as mList and is replaced each time the
     * filter publishes.
     */
    ArrayList<PlotDataDto> contactListFiltered;
    /**
     * Searches scan this list, not mList, so a query can bring up plots that were not in the
     * initial list.
     */
    ArrayList<PlotDataDto> alldataList;


    public RORPlotListAdapter(Activity act, ArrayList<PlotDataDto> initialList, ArrayList<PlotDataDto> alldataList) {
        this.act = act;
        this.mList = initialList;
        this.contactListFiltered = initialList;
        this.alldataList = alldataList;

    }

    @Override
    public RORPlotListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View l = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_ror_plot_list, parent, false);
        RORPlotListAdapter.ViewHolder viewHolder = new RORPlotListAdapter.ViewHolder(l);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RORPlotListAdapter.ViewHolder holder, int position) {


        // Both branches set the same text, so the label always shows the serial number, and the
        // old number is handled by the next block.
        if (contactListFiltered.get(position).getClr_plot_no()!=null && !contactListFiltered.get(position).getClr_plot_no().equalsIgnoreCase(contactListFiltered.get(position).getSoi_plot_serial_no())){
            holder.textPlotNo.setText("पार्सल क्रमांक :" + contactListFiltered.get(position).getSoi_plot_serial_no());
        }else {
            holder.textPlotNo.setText("पार्सल क्रमांक :" + contactListFiltered.get(position).getSoi_plot_serial_no());
        }
        // The old number shows only when it is non-null, non-empty and different from the serial
        // number, ignoring case. For example, clr "7" with serial "12" shows "पुराना पार्सल नंबर
        // 7", while clr "12" with serial "12" hides the line.
        if(contactListFiltered.get(position).getClr_plot_no()!=null && !contactListFiltered.get(position).getClr_plot_no().equalsIgnoreCase("") && !contactListFiltered.get(position).getClr_plot_no().equalsIgnoreCase(contactListFiltered.get(position).getSoi_plot_serial_no())) {
            holder.txt_old_plot_no.setVisibility(View.VISIBLE);
            holder.txt_old_plot_no.setText("पुराना पार्सल नंबर " + contactListFiltered.get(position).getClr_plot_no());
        }else {
            holder.txt_old_plot_no.setVisibility(View.GONE);
        }
        holder.textPlotArea.setText("रकवा :" + contactListFiltered.get(position).getSoi_plot_area_ha());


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

        // Reset on every bind, because a recycled view may carry another row's state.
        holder.cardView.setCardBackgroundColor(act.getColor(R.color.white));

        // "saved" and "uploaded" give the same display. Any other status, including null, hides
        // both the name and the nested owner list.
        if(contactListFiltered.get(position).getStatus()!=null && contactListFiltered.get(position).getStatus().equalsIgnoreCase("saved")){
            holder.txt_name.setText("नाम :" + contactListFiltered.get(position).getLand_holders_name());
            holder.txt_name.setVisibility(View.VISIBLE);
            // The nested owner list is hidden when the holder name matches the gov_land string,
            // ignoring case.
            if (contactListFiltered.get(position).getLand_holders_name().equalsIgnoreCase(act.getString(R.string.gov_land))){
                holder.listLandOwners.setVisibility(View.GONE);
            }else {
                holder.listLandOwners.setVisibility(View.VISIBLE);
            }

        }  else if(contactListFiltered.get(position).getStatus()!=null && contactListFiltered.get(position).getStatus().equalsIgnoreCase("uploaded")) {
            holder.txt_name.setText("नाम :" + contactListFiltered.get(position).getLand_holders_name());
            holder.txt_name.setVisibility(View.VISIBLE);
            if (contactListFiltered.get(position).getLand_holders_name().equalsIgnoreCase(act.getString(R.string.gov_land))){
                holder.listLandOwners.setVisibility(View.GONE);
            }else {
                holder.listLandOwners.setVisibility(View.VISIBLE);
            }

        }
        else {
            holder.listLandOwners.setVisibility(View.GONE);
            holder.txt_name.setVisibility(View.GONE);
        }

        // Runs a database query and builds a new nested adapter on every bind, on the thread that
        // binds the rows.
        DatabaseHelper databaseHelper = DatabaseHelper.getInstance(act);
        ArrayList<RuralRoREntrySaveData> roREntrySaveData =new ArrayList<>();
        // Owners are looked up by the plot's old (clr) number together with the village code, not
        // by the serial number.
        roREntrySaveData=databaseHelper.getRORDATARural(contactListFiltered.get(position).getClr_plot_no(),contactListFiltered.get(position).getVillageCode());
        // The plot status is passed down so the nested adapter can pick row background colours.
        RORmultipleLandAdapter multipleLandAdapter=new RORmultipleLandAdapter(act,roREntrySaveData,contactListFiltered.get(position).getStatus());
        holder.listLandOwners.setAdapter(multipleLandAdapter);
    }


    @Override
    public int getItemCount() {
        // Counts the filtered list, so the row count changes with each search.
        return contactListFiltered.size();
    }


    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString();
                ArrayList<PlotDataDto> result;
                // An empty query restores the initial list, not the full list.
                if (charString.isEmpty()) {
                    // performFiltering runs on a background thread. publishResults assigns the
                    // chosen list on the UI thread before refreshing.
                    result = mList;
                } else {
                    ArrayList<PlotDataDto> filteredList = new ArrayList<>();
                    for (PlotDataDto row : alldataList) {

                         // A null number becomes the text "null" here, so it is still matched as
                         // that word rather than throwing.
                         String clr_plot_no = "" + row.getClr_plot_no();
                        String serial_no = "" + row.getSoi_plot_serial_no();

                        // A case-sensitive substring test on either number. For example, query
                        // "12" matches clr "112" or serial "1203".
                        if ( clr_plot_no.contains(charString) || serial_no.contains(charSequence)) {
                            filteredList.add(row);
                        }


                    }

                    result = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = result;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Replaces the visible list with the one performFiltering returned, then rebinds
                // every row.
                contactListFiltered = (ArrayList<PlotDataDto>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }






    class ViewHolder extends RecyclerView.ViewHolder {


        public TextView textPlotNo;
        public TextView txt_name;
        public TextView textPlotArea;
        public TextView txt_old_plot_no;
        LinearLayout linear_view;
        CardView cardView;
        RecyclerView listLandOwners;






        public ViewHolder(View itemView) {
            super(itemView);

            txt_name = itemView.findViewById(R.id.txt_name);
            textPlotNo = itemView.findViewById(R.id.txt_plot_no);
            cardView = itemView.findViewById(R.id.cardView);
            textPlotArea = itemView.findViewById(R.id.txt_plot_area);
            txt_old_plot_no = itemView.findViewById(R.id.txt_old_plot_no);
            linear_view = itemView.findViewById(R.id.linear_view);
            listLandOwners = itemView.findViewById(R.id.listLandOwners);

            itemView.setOnClickListener(view -> {
                // Ignores taps while the row has no adapter position, such as after it has been
                // removed.
                if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                    return;
                }
                // The village's land record data has to be downloaded before entry
                String bhuAbhilekh = Utility.getSetting(act, contactListFiltered.get(getPosition()).getVillageCode()+ "bhuAbhilekh", "");
                // An empty setting means the village's data has not been downloaded, so the user
                // is only shown a toast.
                if (bhuAbhilekh.equalsIgnoreCase("")){
                    Toast.makeText(act,"भू अभिलेख से प्राप्त डाटा डाउनलोड करें",Toast.LENGTH_SHORT).show();
                }else{
                    DatabaseHelper appDatabase = DatabaseHelper.getInstance(act);
                    // If no downloaded record exists for this village and khasra, the plot opens
                    // straight into ROREntryActivity. Otherwise it goes to BhuAbhilekhActivity
                    // first.
                    if(appDatabase.getAllBhuAbhilekh(contactListFiltered.get(getPosition())
                            .getVillageCode(),
                            contactListFiltered.get(getPosition()).getSoi_khasra_no(), "").size()==0){
                         // Both intents carry the same extras, including the whole plot serialized
                         // to JSON by Gson under "plotObject".
                         Intent intent = new Intent(act, ROREntryActivity.class);

                        intent.putExtra("VILLAGE_CODE", contactListFiltered.get(getPosition()).getVillageCode());
                        intent.putExtra("VILLAGE_NAME", contactListFiltered.get(getPosition()).getSoi_village_name());
                        intent.putExtra("PERIMETER", contactListFiltered.get(getPosition()).getSoi_perimeter_mtr());
                        intent.putExtra("PLOT_AREA", contactListFiltered.get(getPosition()).getSoi_plot_area_ha());
                        intent.putExtra("PLOT_NO", contactListFiltered.get(getPosition()).getSoi_plot_serial_no());
                        intent.putExtra("khasaraNo", contactListFiltered.get(getPosition()).getSoi_khasra_no());
                        intent.putExtra("clr_plot_no", contactListFiltered.get(getPosition()).getClr_plot_no());
                        // This carries the same serial number that is put under "PLOT_NO".
                        intent.putExtra("soi_plot_number", contactListFiltered.get(getPosition()).getSoi_plot_serial_no());
                        intent.putExtra("land_use_ind", contactListFiltered.get(getPosition()).getLand_use_ind());
                        intent.putExtra("plotObject", new Gson().toJson(contactListFiltered.get(getPosition())));
                        act.startActivity(intent);
                    }else {
                        // The same extras as the ROREntryActivity branch, so the next screen gets
                        // the full plot context.
                        Intent intent = new Intent(act, BhuAbhilekhActivity.class);
                        intent.putExtra("VILLAGE_CODE", contactListFiltered.get(getPosition()).getVillageCode());
                        intent.putExtra("VILLAGE_NAME", contactListFiltered.get(getPosition()).getSoi_village_name());
                        intent.putExtra("PERIMETER", contactListFiltered.get(getPosition()).getSoi_perimeter_mtr());
                        intent.putExtra("PLOT_AREA", contactListFiltered.get(getPosition()).getSoi_plot_area_ha());
                        intent.putExtra("PLOT_NO", contactListFiltered.get(getPosition()).getSoi_plot_serial_no());
                        intent.putExtra("khasaraNo", contactListFiltered.get(getPosition()).getSoi_khasra_no());
                        intent.putExtra("clr_plot_no", contactListFiltered.get(getPosition()).getClr_plot_no());
                        intent.putExtra("soi_plot_number", contactListFiltered.get(getPosition()).getSoi_plot_serial_no());
                        intent.putExtra("land_use_ind", contactListFiltered.get(getPosition()).getLand_use_ind());
                        intent.putExtra("plotObject", new Gson().toJson(contactListFiltered.get(getPosition())));
                        act.startActivity(intent);
                    }


                }


            });


        }
    }
}
