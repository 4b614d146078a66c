/*
 * Shows survey applications in a RecyclerView, filters them by text, and submits locally saved
 * survey data to the server. Each row is bound from contactListFiltered, the current filtered
 * view. The filter searches filterlist and publishes its result back into contactListFiltered
 * before redrawing. Binding also looks up saved survey input in DatabaseHelper by application
 * number: if input is found, the row's button resubmits it through insertDharanAdhikar; otherwise
 * the button opens StartSurveyActivity with the row's item. A response code of 1 or 2 marks the
 * application uploaded in two local records with the same timestamp.
 */
package brivotia.revenue.app.dhaaranaadhikaar;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import brivotia.revenue.app.R;
import brivotia.revenue.app.dhaaranaadhikaar.dto.InputString;
import brivotia.revenue.app.dhaaranaadhikaar.dto.InsertDataResponse;
import brivotia.revenue.app.dhaaranaadhikaar.dto.ResponseMessageItem;
import brivotia.revenue.app.dhaaranaadhikaar.dto.SurveyRequestData;
import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.retrofit.RestClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class SurveyListAdapter extends RecyclerView.Adapter<SurveyListAdapter.SurveyListAdapterVH> implements Filterable {


    SurveyListAvtivity activity;
    /**
     * filterlist is the unfiltered source that every filter pass searches. It refers to the same
     * list object passed to the constructor.
     */
    List<ResponseMessageItem> list,filterlist;
    /**
     * Starts as the whole list and is replaced by each filter result. Binding and getItemCount
     * read only this list.
     */
    private List<ResponseMessageItem> contactListFiltered;
    /**
     * Assigned on every bind and later used by the insertDharanAdhikar callback, so at least one
     * row must have been bound before a submission completes.
     */
    DatabaseHelper databaseHelper;

    public SurveyListAdapter(SurveyListAvtivity activity, List<ResponseMessageItem> list) {
        this.activity = activity;
        this.list = list;
        this.filterlist = list;
        this.contactListFiltered = list;
    }

    @NonNull
    @Override
    public SurveyListAdapterVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemLayoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_survey_list, parent, false);
        SurveyListAdapterVH viewHolder = new SurveyListAdapterVH(itemLayoutView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull SurveyListAdapterVH holder, @SuppressLint("RecyclerView") final int position) {
        // Each value is shown after a fixed Hindi label.
        holder.farmerName.setText("आवेदन संख्या :" + contactListFiltered.get(position).getApplicationnumb());
        holder.address.setText("आवेदक नाम :" + contactListFiltered.get(position).getName());
        holder.txt_basraNo.setText("आवेदक का पता :" + contactListFiltered.get(position).getApplicantAddress());
        holder.txtAadharNo.setText("मामले का प्रकार :" + contactListFiltered.get(position).getCaseType());
        // Status chooses the icon. A null or unrecognised status hides it. "uploaded" restores the
        // holder's original drawable and "saved" shows pmk_verify, both compared ignoring case.
        if (contactListFiltered.get(position).getSurveyStatus() == null) {
            holder.isuploaded.setVisibility(View.GONE);
        } else if (contactListFiltered.get(position).getSurveyStatus().equalsIgnoreCase("uploaded")){
            holder.isuploaded.setVisibility(View.VISIBLE);
            holder.isuploaded.setImageDrawable(holder.uploadedIcon);
        }else if (contactListFiltered.get(position).getSurveyStatus().equalsIgnoreCase("saved")){
            holder.isuploaded.setVisibility(View.VISIBLE);
            holder.isuploaded.setImageDrawable(activity.getDrawable(R.drawable.pmk_verify));
        } else {
            // Explicit hiding is needed because holders are recycled and would otherwise keep the
            // previous row's icon.
            holder.isuploaded.setVisibility(View.GONE);
        }
        databaseHelper=DatabaseHelper.getInstance(activity);
       // Returns the locally saved survey input for this application, if any. Whether it is null
       // decides both the button text and the click action.
       InputString inputString=databaseHelper.getDharanAdhikarByApplicationNum(contactListFiltered.get(position).getApplicationnumb());
        SurveyRequestData surveyRequestData=new SurveyRequestData();
        surveyRequestData.setInputString(inputString);

        // A locally saved survey can be submitted again directly; otherwise the survey has to be started
        if (surveyRequestData.getInputString()!=null && surveyRequestData.getInputString() != null ){
            holder.txt_re_upload.setText("पुनः जमा करें");
        }else {
            holder.txt_re_upload.setText("जमा करें");
        }
        // The listener is replaced on every bind and captures this bind's surveyRequestData, so a
        // click acts on data read at bind time without querying the database again.
        holder.txt_re_upload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Saved input is posted directly; without it, the full item is passed to
                // StartSurveyActivity so a new survey can be recorded.
                if (surveyRequestData.getInputString()!=null){
                    insertDharanAdhikar(surveyRequestData,contactListFiltered.get(position).getApplicationnumb());
                }else {
                    Intent intent=new Intent(activity, StartSurveyActivity.class);
                    intent.putExtra("mResponseMessageItem", contactListFiltered.get(position));
                    activity.startActivity(intent);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        if (contactListFiltered != null)
            return contactListFiltered.size();
        else return 0;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                // An empty query returns the unfiltered list itself rather than a copy.
                String charString = charSequence.toString();
                List<ResponseMessageItem> result;
                if (charString.isEmpty()) {
                    result = filterlist;
                } else {
                    List<ResponseMessageItem> filteredList = new ArrayList<>();
                    for (ResponseMessageItem row : filterlist) {

                        // match on application number or applicant name
                        String aadharNo = row.getApplicationnumb() + "";
                        String name = row.getName() + "";

                        // Substring matching is case-sensitive. For example, query "12" keeps a
                        // row whose application number contains "12" anywhere, or whose name
                        // contains it.
                        if (aadharNo.contains(charString) || name.contains(charSequence)) {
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
                // The result replaces the displayed list wholesale, and notifyDataSetChanged
                // redraws every row.
                contactListFiltered = (ArrayList<ResponseMessageItem>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    /**
     * Caches the row's views once per inflated layout so binding does not search the view tree
     * again.
     */
    public class SurveyListAdapterVH extends RecyclerView.ViewHolder {
        TextView farmerName, txt_basraNo, address, txtAadharNo;

        TextView txt_re_upload;
        ImageView isuploaded;
        Drawable uploadedIcon;
        LinearLayout linear;
        public SurveyListAdapterVH(View itemView) {
            super(itemView);
            txt_re_upload = itemView.findViewById(R.id.txt_re_upload);
            farmerName = itemView.findViewById(R.id.farmerName);
            txt_basraNo = itemView.findViewById(R.id.txt_basraNo);
            address = itemView.findViewById(R.id.txt_father_name);
            txtAadharNo = itemView.findViewById(R.id.txt_aadhar_number);
            isuploaded = itemView.findViewById(R.id.isuploaded);
            // Captured from the layout's initial drawable at creation, before any bind changes it.
            // This lets the "uploaded" case restore it after a recycled holder has shown the saved
            // icon.
            uploadedIcon = isuploaded.getDrawable();
            linear=itemView.findViewById(R.id.linear);
            // The row is made clickable, but the handler does nothing; only txt_re_upload triggers
            // an action.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });
        }
    }

    /**
     * Sends the saved survey asynchronously. Results are reported in dialogs or toasts on the
     * activity, and local status changes only when the server accepts the submission.
     */
    public void insertDharanAdhikar(SurveyRequestData surveyDataResponse, String applicationnumb) {
        RestClient mServiceClient = new RestClient(activity);
        Call<InsertDataResponse> call = mServiceClient.getWebService().insertDharanAdhikar(surveyDataResponse);
        call.enqueue(new Callback<InsertDataResponse>() {
            @Override
            public void onResponse(Call<InsertDataResponse> call,
                                   Response<InsertDataResponse> response) {
                if (response.isSuccessful()) {
                    // Response codes 1 and 2 are both treated as accepted. Any other code only
                    // shows the server's message, and the local records stay unchanged.
                    if (response.body().getResponseCode() == 1  || response.body().getResponseCode() == 2){
                        // Formats the current time as month/day/year with 24-hour time, using the
                        // English locale so the digits and pattern do not depend on the device
                        // language.
                        String timeStamp = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss",
                                Locale.ENGLISH).format(Calendar.getInstance().getTime());
                        // Both local records receive the same timestamp and "uploaded" status. The
                        // adapter is not refreshed here, so the row icon changes only on its next
                        // bind.
                        databaseHelper.updateDharanAdhikar(applicationnumb,timeStamp,"uploaded");
                        databaseHelper.updateRCMSDharanAdhikar(applicationnumb,timeStamp,"uploaded");
                        new AlertDialog.Builder(activity)
                                .setTitle(response.body().getMessage() + "")
                                .setIcon(android.R.drawable.ic_dialog_alert)
                                .setNegativeButton("ठीक हैं", null)
                                .show();
                    } else {
                        new AlertDialog.Builder(activity)
                                .setTitle(response.body().getMessage() + "")
                                .setIcon(android.R.drawable.ic_dialog_alert)
                                .setNegativeButton("ठीक हैं", null)
                                .show();
                    }

                } else {
                    // A non-success HTTP status shows a toast: 404 gets its own message, and every
                    // other status reports a server error.
                    if (response.code() == 404) {
                        Toast.makeText(activity, "File not found.", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(activity, "Server error. Please try After Some Time", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<InsertDataResponse> call, Throwable t) {
                // Every transport failure is reported as a connection timeout, whatever the actual
                // cause.
                Toast.makeText(activity, "Connection Timeout ", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
