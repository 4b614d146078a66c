/*
 * Draws one card per plot in the plot list, showing the new plot number, the old number when it
 * differs, the area, and a background colour set by the save status. Saved and uploaded plots also
 * show the holder's name and a nested list of holders, which the adapter queries from the database
 * on each bind. Three lists work together: mList is the default set of rows, alldataList is what a
 * search scans, and contactListFiltered is what is currently drawn. The filter swaps
 * contactListFiltered on the UI thread. Tapping a card opens ROREntryActivity with the plot's
 * fields and the whole plot serialized as Gson JSON.
 */
package brivotia.revenue.app.swamitva.ror_entry;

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

import java.util.ArrayList;

import brivotia.revenue.app.R;
import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.swamitva.model.PlotDataDto;
import brivotia.revenue.app.swamitva.model.RoREntrySaveData;

public class RORPlotListAdapter extends RecyclerView.Adapter<RORPlotListAdapter.ViewHolder> implements Filterable {
    Activity act;
    ArrayList<PlotDataDto> mList;
    /**
     * Starts as the same reference as mList. Binding, counting and clicks all read this field, so
     * assigning it changes what the list shows.
     */
    ArrayList<PlotDataDto> contactListFiltered;
    /**
     * Can be larger than mList when the activity passes a sector subset, so a search may show
     * plots that the default view leaves out.
     */
    ArrayList<PlotDataDto> alldataList;
    public RORPlotListAdapter(Activity act, ArrayList<PlotDataDto> mList,ArrayList<PlotDataDto> alldataList) {
        this.act = act;
        this.mList = mList;
        this.contactListFiltered = mList;
        this.alldataList = alldataList;
    }

    @Override
    public RORPlotListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ror_plot_list, parent, false);
        return new RORPlotListAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RORPlotListAdapter.ViewHolder holder, int position) {
        if (contactListFiltered.get(position).getClr_plot_no() != null
                && !contactListFiltered.get(position).getClr_plot_no().equalsIgnoreCase(contactListFiltered.get(position).getSoi_plot_serial_no())){
            holder.textPlotNo.setText("प्लाट क्रमांक :" + contactListFiltered.get(position).getSoi_plot_serial_no());
        } else{
            holder.textPlotNo.setText("प्लाट क्रमांक :" + contactListFiltered.get(position).getSoi_plot_serial_no());
        }
        // The old number is shown only when clr_plot_no is non-null, non-empty and differs (case
        // ignored) from the new serial number. Example: clr "12" with serial "12A" shows "पुराना
        // प्लाट नंबर 12", while clr "12" with serial "12" hides it. Both branches set visibility
        // because rows are recycled.
        if (contactListFiltered.get(position).getClr_plot_no()!=null
                && !contactListFiltered.get(position).getClr_plot_no().equalsIgnoreCase("")
                && !contactListFiltered.get(position).getClr_plot_no().equalsIgnoreCase(contactListFiltered.get(position).getSoi_plot_serial_no())){
            holder.txt_old_plot_no.setVisibility(View.VISIBLE);
            holder.txt_old_plot_no.setText("पुराना प्लाट नंबर "+contactListFiltered.get(position).getClr_plot_no());
        }
        else{
            holder.txt_old_plot_no.setVisibility(View.GONE);
        }

        holder.textPlotArea.setText("रकवा :" + contactListFiltered.get(position).getSoi_plot_area_ha());

        // An is_active value of "N" disables the row. A null value counts as active.
        if (contactListFiltered.get(position).getIs_active()!=null){
            if (contactListFiltered.get(position).getIs_active().equalsIgnoreCase("N")){
                holder.linear_view.setClickable(false);
                holder.linear_view.setEnabled(false);
            }
            else{
                // Every path sets both flags, so a recycled row never carries a disabled state
                // over to an active plot.
                holder.linear_view.setClickable(true);
                holder.linear_view.setEnabled(true);
            }
        }
        else{
            holder.linear_view.setClickable(true);
            holder.linear_view.setEnabled(true);
        }

        // Status is compared ignoring case: "saved" is yellow, "uploaded" is
        // list_item_selected_state, and null or any other value is white.
        if(this.contactListFiltered.get(position).getStatus() != null && this.contactListFiltered.get(position).getStatus().equalsIgnoreCase("saved")) {
            holder.cardView.setCardBackgroundColor(act.getColor(R.color.yellow));
        }
        else if(this.contactListFiltered.get(position).getStatus() != null && this.contactListFiltered.get(position).getStatus().equalsIgnoreCase("uploaded")) {
            holder.cardView.setCardBackgroundColor(act.getColor(R.color.list_item_selected_state));
        }
        else{
            holder.cardView.setCardBackgroundColor(act.getColor(R.color.white));
        }
        // Only saved or uploaded plots show the holder name. The nested holder list is hidden when
        // that name equals the government-land string, and hidden along with the name for any
        // other status.
        if(this.contactListFiltered.get(position).getStatus() != null && this.contactListFiltered.get(position).getStatus().equalsIgnoreCase("saved")){
            holder.txt_name.setText("नाम :"+contactListFiltered.get(position).getLand_holders_name());
            holder.txt_name.setVisibility(View.VISIBLE);
            if (contactListFiltered.get(position).getLand_holders_name().equalsIgnoreCase(act.getString(R.string.gov_land))) {
                holder.listLandOwners.setVisibility(View.GONE);
            }
            else{
                holder.listLandOwners.setVisibility(View.VISIBLE);
            }
        }
        else if(this.contactListFiltered.get(position).getStatus() != null && this.contactListFiltered.get(position).getStatus().equalsIgnoreCase("uploaded")){
            holder.txt_name.setText("नाम :"+contactListFiltered.get(position).getLand_holders_name());
            holder.txt_name.setVisibility(View.VISIBLE);
            if (contactListFiltered.get(position).getLand_holders_name().equalsIgnoreCase(act.getString(R.string.gov_land))) {
                holder.listLandOwners.setVisibility(View.GONE);
            }
            else{
                holder.listLandOwners.setVisibility(View.VISIBLE);
            }
        }
        else {
            holder.listLandOwners.setVisibility(View.GONE);
            holder.txt_name.setVisibility(View.GONE);
        }
        // Runs on every bind, including rows whose nested list is hidden. It looks up holders by
        // the old plot number and village code and gives the nested list a fresh adapter.
        DatabaseHelper databaseHelper = DatabaseHelper.getInstance(act);
        ArrayList<RoREntrySaveData> rordata = new ArrayList<>();
        rordata =   databaseHelper.getRORDATASwamitva(this.contactListFiltered.get(position).getClr_plot_no(),this.contactListFiltered.get(position).getVillageCode());
        RORmultipleLandAdapter adapter = new RORmultipleLandAdapter(act, rordata);
        holder.listLandOwners.setAdapter(adapter);
    }

    @Override
    public int getItemCount() {
        return contactListFiltered.size();
    }
    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                // An empty query restores mList, the constructor's list, not alldataList. Any
                // other query keeps the rows of alldataList whose old or new plot number contains
                // the text, case-sensitive. For example, "4" matches both "14" and "41".
                String charString = charSequence.toString();
                ArrayList<PlotDataDto> resultList;
                if (charString.isEmpty()) {
                    // Filter runs this method on a worker thread. The field is assigned only in
                    // publishResults on the UI thread.
                    resultList = mList;
                } else {
                    ArrayList<PlotDataDto> filteredList = new ArrayList<>();
                    for (PlotDataDto row : alldataList) {
                        // Concatenating with "" turns a null number into the text "null", so these
                        // lines never throw on a missing number.
                        String plot = row.getClr_plot_no()+"";
                        String new_plot = row.getSoi_plot_serial_no()+"";
                        if (plot.contains(charString) || new_plot.contains(charString)){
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
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Runs on the UI thread, swaps the visible list and redraws every row, because no
                // finer change notice is computed.
                contactListFiltered = (ArrayList<PlotDataDto>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        public TextView textPlotNo, textPlotArea,txt_old_plot_no,txt_name;
        LinearLayout linear_view;
        RecyclerView listLandOwners;
        CardView cardView;

        public ViewHolder(View itemView) {
            super(itemView);

            txt_name = itemView.findViewById(R.id.txt_name);
            textPlotNo = itemView.findViewById(R.id.txt_plot_no);
            cardView = itemView.findViewById(R.id.cardView);
            textPlotArea = itemView.findViewById(R.id.txt_plot_area);
            txt_old_plot_no = itemView.findViewById(R.id.txt_old_plot_no);
            linear_view=itemView.findViewById(R.id.linear_view);
            listLandOwners = itemView.findViewById(R.id.listLandOwners);
            itemView.setOnClickListener(view -> {
                // A row being removed or not yet laid out has no position, so the tap is ignored
                // instead of indexing with -1.
                if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                    return;
                }
                Intent intent = new Intent(act, ROREntryActivity.class);
                intent.putExtra("VILLAGE_CODE", contactListFiltered.get(getPosition()).getVillageCode());
                intent.putExtra("VILLAGE_NAME", contactListFiltered.get(getPosition()).getSoi_village_name());
                intent.putExtra("PERIMETER", contactListFiltered.get(getPosition()).getSoi_perimeter_mtr());
                intent.putExtra("PLOT_AREA", contactListFiltered.get(getPosition()).getSoi_plot_area_ha());
                // PLOT_NO and soi_plot_number carry the same serial number under two keys.
                intent.putExtra("PLOT_NO", contactListFiltered.get(getPosition()).getSoi_plot_serial_no());
                intent.putExtra("khasaraNo",contactListFiltered.get(getPosition()).getSoi_khasra_no());
                intent.putExtra("clr_plot_no",contactListFiltered.get(getPosition()).getClr_plot_no());
                intent.putExtra("soi_plot_number", contactListFiltered.get(getPosition()).getSoi_plot_serial_no());
                intent.putExtra("land_use_ind",contactListFiltered.get(getPosition()).getLand_use_ind());
                // The whole plot goes along as JSON, so the next screen gets fields that have no
                // extra of their own.
                intent.putExtra("plotObject", new Gson().toJson(contactListFiltered.get(getPosition())));
                act.startActivity(intent);
            });
        }
    }
}
