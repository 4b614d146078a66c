/*
 * Lists team members, each row showing name, mobile number, designation, area and DAL ID under
 * Hindi labels. The adapter keeps two lists: the full one given at construction and the one
 * currently shown. Its Filter computes a new shown list from the full one. Tapping a row starts
 * SurveyListAvtivity with that row as an extra, and first copies the row's map URL into the static
 * DhaaranaAdhikaarAcivity.ulbcode.
 */
package brivotia.revenue.app.dhaaranaadhikaar;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import brivotia.revenue.app.R;
import brivotia.revenue.app.dhaaranaadhikaar.dto.TeamInfoResponse;

class TeamInfoAdapter extends RecyclerView.Adapter<TeamInfoAdapter.MyVH> implements Filterable {
    DhaaranaAdhikaarAcivity activity;
    /**
     * Rows currently displayed; every bind, count and click reads this list.
     */
    private List<TeamInfoResponse> contactListFiltered;
    /**
     * The unfiltered source for every search; it is never reassigned after construction.
     */
    List<TeamInfoResponse> filterlist;


    public TeamInfoAdapter(DhaaranaAdhikaarAcivity surveyListAvtivity, List<TeamInfoResponse> list) {
        this.activity = surveyListAvtivity;
        // Both fields start as the same list object, so before any filtering the shown list is the
        // full list.
        this.contactListFiltered = list;
        this.filterlist = list;
    }

    @Override
    public MyVH onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemLayout = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tean_info, parent, false);
        return new MyVH(itemLayout);
    }

    @Override
    public void onBindViewHolder(MyVH holder, int position) {

        // Labels go to views by the holder's field names: the name goes into the view with id
        // txt_father_name, and the mobile number into txt_basraNo.
        holder.address.setText("अधिकारी का नाम  :" + contactListFiltered.get(position).getName());
        holder.txt_basraNo.setText("मोबाइल नं. :" + contactListFiltered.get(position).getMobileNumber());
        holder.txtAadharNo.setText("पदनाम      :" + contactListFiltered.get(position).getDesignation());
        holder.txtArea.setText("क्षेत्र      :" + contactListFiltered.get(position).getArea());
        holder.txtDalID.setText("दल आई डी      :" + contactListFiltered.get(position).getDALID());


    }

    @Override
    public int getItemCount() {
        // Follows the filtered list, so after a search only the matches count.
        return contactListFiltered.size();
    }

    @Override
    public Filter getFilter() {

        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {

                String charString = charSequence.toString();
                List<TeamInfoResponse> shown;

                // An empty query restores the full list as it stands, instead of building a copy.
                if (charString.isEmpty()) {

                    shown = filterlist;
                } else {

                    List<TeamInfoResponse> filteredList = new ArrayList<>();

                    for (TeamInfoResponse row : filterlist) {

                        // Concatenating with "" turns the value into text (a null reference
                        // becomes "null"), so contains always has a string to search.
                        String phoneno = "" + row.getMobileNumber();
                        String dalid = "" + row.getDALID();

                        // match on name, mobile number or DAL ID
                        if (row.getName().contains(charString) || phoneno.contains(charSequence) || dalid.contains(charSequence)) {

                            // String.contains matches a case-sensitive substring anywhere: the
                            // query "98" keeps a row whose mobile number contains "98" at any
                            // position.
                            filteredList.add(row);
                        }

                    }

                    shown = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = shown;
                return filterResults;

            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Filter delivers results on the main thread, so replacing the shown list and
                // notifying here is done on the UI thread.
                contactListFiltered = (ArrayList<TeamInfoResponse>) filterResults.values;

                // refresh the list with filtered data
                notifyDataSetChanged();
            }

        };
    }


    /**
     * Looks up each row view once when the holder is created, and binding then only sets text.
     */
    public class MyVH extends RecyclerView.ViewHolder {
        TextView farmerName, txt_basraNo, address, txtArea, txtAadharNo, txtDalID;
        LinearLayout linear;
        ImageView isuploaded;

        public MyVH(View itemView) {
            super(itemView);
            farmerName = itemView.findViewById(R.id.farmerName);
            txt_basraNo = itemView.findViewById(R.id.txt_basraNo);
            address = itemView.findViewById(R.id.txt_father_name);
            txtAadharNo = itemView.findViewById(R.id.txt_aadhar_number);
            txtArea = itemView.findViewById(R.id.txt_area);
            txtDalID = itemView.findViewById(R.id.txt_dal_id);
            isuploaded = itemView.findViewById(R.id.is_uploaded);
            this.linear = itemView.findViewById(R.id.linear);
            // One listener per holder reads getAdapterPosition when tapped, so it follows the row
            // that is bound at click time, even after filtering.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    try {
                        // A team row is no application: it opens the application list, whose rows
                        // open StartSurveyActivity with their ResponseMessageItem. ulbcode is set
                        // before the start so the next screens can read it.
                        Intent intent = new Intent(activity, SurveyListAvtivity.class);
                        // Takes the row from the filtered list, so the tapped row is the one
                        // passed on even while a search is active.
                        intent.putExtra("mTeamInfoResponse", contactListFiltered.get(getAdapterPosition()));
                        DhaaranaAdhikaarAcivity.ulbcode = contactListFiltered.get(getAdapterPosition()).getMapURL();

                        activity.startActivity(intent);


                    } catch (Exception e) {
                        // Any failure, such as a position of NO_POSITION, is only logged, and no
                        // screen opens.
                        e.printStackTrace();
                    }
                }
            });
        }
    }


}
