/*
 * Shows water-body survey records as RecyclerView rows and lets the user select, filter, delete,
 * locate and open them. Each row shows a type name looked up in the activity's static response, a
 * serial number, a khasra number and a schedule date. Checkbox state is kept in each row object's
 * checked flag, so selections survive recycling and can be gathered with getSelected. The filter
 * always works from the list last given to setList and swaps the filtered result into the
 * displayed list. Role, village mapping and selected-village values are read from static fields on
 * other classes, so these must be set before rows are created.
 */
package brivotia.revenue.app.micensus.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import brivotia.revenue.app.R;
import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.girdavari.dto.RegistrationDto;
import brivotia.revenue.app.micensus.AddWaterBodySchemeActivity;
import brivotia.revenue.app.micensus.AppRepository;
import brivotia.revenue.app.micensus.DeleteInterface;
import brivotia.revenue.app.micensus.activity.MiCensusVillageList;
import brivotia.revenue.app.micensus.activity.WaterBodySchemeActivity;
import brivotia.revenue.app.micensus.dto.WaterBodyRequest;
import brivotia.revenue.app.micensus.dto.jalnikay.WaterbodytypelistItem;
import brivotia.revenue.app.micensus.utils.CommonMethods;
import brivotia.revenue.app.utils.DateUtil;

public class WaterBodyAdapter extends RecyclerView.Adapter<WaterBodyAdapter.MovieViewHolder> implements Filterable {

    /**
     * Shared static values; selectVillageC is matched against village LG codes when each view
     * holder is built.
     */
    public static String selectVillage = "";
    public static String selectVillageC = "";
    /**
     * The rows currently displayed; after filtering this is the filtered result, not the full data
     * set.
     */
    List<WaterBodyRequest> list;
    /**
     * The unfiltered rows that every filter pass starts from; it is assigned only in setList.
     */
    List<WaterBodyRequest> orignallist;
    WaterBodySchemeActivity mActivity;
    DeleteInterface deleteInterface;
    Intent intent;
    RegistrationDto registrationDto;
    AppRepository appRepository;
    DatabaseHelper databaseHelper;
    /**
     * When true, every bind shows the box as checked, whatever the row's own flag says.
     */
    boolean isSelectedAll = false;
    private String fromWhere;

    public WaterBodyAdapter(WaterBodySchemeActivity activity, List<WaterBodyRequest> list, String fromWhere) {
        this.list = list;
        this.mActivity = activity;
        this.fromWhere = fromWhere;
        this.databaseHelper=new DatabaseHelper(activity);
        this.appRepository=AppRepository.getInstance(activity.getApplication());
    }

    /**
     * After this call, list and orignallist refer to the same list object, so filtering starts
     * from exactly these rows.
     */
    public void setList(List<WaterBodyRequest> list) {
        this.list = new ArrayList<>();
        this.list = list;
        this.orignallist = list;
    }

    /**
     * Receives the delete request once the surface-water scheme count check allows the delete.
     */
    public void setLister(DeleteInterface deleteInterface) {
        this.deleteInterface = deleteInterface;
    }

    @Override
    public MovieViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_groung_water, parent, false);
        return new MovieViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MovieViewHolder holder, int position) {
        // Takes the row at this position from the current list, which may be a filtered subset.
        WaterBodyRequest dto = list.get(position);
        if (WaterBodySchemeActivity.waterBodyResponse != null)
            if (WaterBodySchemeActivity.waterBodyResponse.getWaterbodytypelist() != null) {
                // Compares type ids with ==. The loop runs to the end, so if several items share
                // the id, the last one's name is shown.
                for (WaterbodytypelistItem item : WaterBodySchemeActivity.waterBodyResponse.getWaterbodytypelist()) {
                    if (item.getWaterbodyTypeId() == dto.getWaterbodyTypeId()) {
                        holder.txtIsUpload.setText("योजना प्रकार : " + item.getWaterbodyTypeName());

                    }

                }
            }
        // Matches are case-insensitive substrings, so "12" matches a khasra number of "112/3".
        holder.textVillageName.setText("क्रम संख्या : " + dto.getSerialNumber());
        holder.txt_khasaraNo.setText("खसरा न. : " + dto.getKhastaPlotSurveyNumber());
        // The date is formatted into the halka-number text view.
        String dateStr = dto.getScheduleDate().trim();
        Date dateObjNew = null;

        // New formatters are made on every bind because SimpleDateFormat keeps mutable parse
        // state.
        SimpleDateFormat formatterNew = new SimpleDateFormat(DateUtil.FORMAT_DD_MM_YYYY);
        SimpleDateFormat formatterOld = new SimpleDateFormat(DateUtil.FORMAT_YYYY_MM_DD);

        // The schedule date may be stored in either format; try the second one if the first fails.
        try {
            dateObjNew = formatterNew.parse(dateStr);
        } catch (ParseException e) {
            e.printStackTrace();
            try {
                dateObjNew = formatterOld.parse(dateStr);
            } catch (ParseException pex) {
                pex.printStackTrace();
            }
        }
        // If neither format parses, dateObjNew is still null when it is passed here.
        holder.textHalkaNumber.setText(DateUtil.changeLocalDateFormat(dateObjNew, DateUtil.FORMAT_1_MONDAY_yyyy));
        uploadWithCheckBox(holder, dto);
    }

    private void uploadWithCheckBox(MovieViewHolder holder, WaterBodyRequest registrationDto) {
        // Only the Investigator role gets a status icon. Uploaded takes priority over draft, and a
        // row that is neither uploaded nor a draft shows the saved icon.
        if (MiCensusVillageList.roleName.equals("Investigator")) {
            if (registrationDto.getIsUploaded()) {
                holder.saveUploadIV
                        .setBackgroundResource(R.drawable.ic_upload);
            } else if (!registrationDto.isSaveAsDraft()) {
                holder.saveUploadIV
                        .setBackgroundResource(R.drawable.save_close);
            } else {
                holder.saveUploadIV
                        .setBackgroundResource(R.drawable.save_as_draft);
            }
        } else if (MiCensusVillageList.roleName.equals("Supervisor")) {
        }

        // Each bind sets the box from the row's own checked flag, or checked when all are selected.
        // The change listener stays attached, so this also writes the same state into the row.
        if (!isSelectedAll) {
            holder.waterBodyCB.setChecked(registrationDto.isChecked());
        } else {
            holder.waterBodyCB.setChecked(true);
        }

    }

    /**
     * Sets the checkbox, icons and status banner from the investigator finalised flag and the
     * supervisor revision flag. In the supervisor revision flag, 1 pairs with the group-task icon
     * and 2 with the sent-for-review message.
     */
    private void rowFinalizationWithCheckBox(MovieViewHolder holder, WaterBodyRequest registrationDto) {
        if (MiCensusVillageList.roleName.equals("Investigator")) {
            // For an investigator, a finalised row (flag 1) is shown checked and locked. Any other
            // value leaves the box unchecked and editable.
            holder.waterBodyCB.setChecked(registrationDto.getInvIsFinalised()==1? true:false);
            holder.waterBodyCB.setClickable(registrationDto.getInvIsFinalised()==1? false:true);
            holder.waterBodyCB.setEnabled(registrationDto.getInvIsFinalised()==1? false:true);
            holder.checkboxRL.setClickable(registrationDto.getInvIsFinalised()==1? false:true);
            holder.checkboxRL.setEnabled(registrationDto.getInvIsFinalised()==1? false:true);

            // Finalised by both sides gets the group-task icon. Otherwise the uploaded icon takes
            // priority over the saved icon.
            if (registrationDto.getInvIsFinalised() == 1 && registrationDto.getSupIsFinalisedRevision() == 1) {
                holder.saveUploadIV.setBackgroundResource(R.drawable.group_task);
            } else if (registrationDto.getIsUploaded()) {
                holder.saveUploadIV
                        .setBackgroundResource(R.drawable.ic_upload);
            } else {
                holder.saveUploadIV
                        .setBackgroundResource(R.drawable.save_close);
            }

            // Invest. flag 0 with revision 2 means the supervisor sent the row back, shown as a
            // light-blue banner.
            if (registrationDto.getInvIsFinalised() == 0 && registrationDto.getSupIsFinalisedRevision() == 2) {
                holder.tvActionStatus.setVisibility(View.VISIBLE);
                holder.tvActionStatus.setText("पर्यवेक्षक द्वारा समीक्षा के लिए भेजा गया है");
                holder.tvActionStatus.setBackgroundResource(R.color.light_blue);
            } else {
                holder.tvActionStatus.setVisibility(View.GONE);
            }
        } else if (MiCensusVillageList.roleName.equals("Supervisor")) {
            // A supervisor sees the icon only for rows finalised on both sides; for every other
            // row the icon is hidden.
            if (registrationDto.getInvIsFinalised() == 1 && registrationDto.getSupIsFinalisedRevision() == 1) {
                holder.saveUploadIV.setBackgroundResource(R.drawable.group_task);
            } else {
                holder.saveUploadIV.setVisibility(View.GONE);
            }

            if (registrationDto.getInvIsFinalised() == 1 && registrationDto.getSupIsFinalisedRevision() == 0) {
                holder.tvActionStatus.setVisibility(View.VISIBLE);
                holder.tvActionStatus.setText("अन्वेषक द्वारा अंतिम जमा कर दिया गया है");

            } else if (registrationDto.getInvIsFinalised() == 0 && registrationDto.getSupIsFinalisedRevision() == 2) {
                holder.tvActionStatus.setVisibility(View.VISIBLE);
                holder.tvActionStatus.setText("अन्वेषक को समीक्षा के लिए भेज दिया गया हे");
                holder.tvActionStatus.setBackgroundResource(R.color.light_blue);
            } else {
                holder.tvActionStatus.setVisibility(View.GONE);
            }
            // Revision 1 or 2 locks the box as checked for the supervisor. Any other value leaves
            // it unchecked and editable.
            if (registrationDto.getSupIsFinalisedRevision() == 1 || registrationDto.getSupIsFinalisedRevision() == 2) {

                holder.waterBodyCB.setChecked(true);
                holder.waterBodyCB.setClickable(false);
                holder.waterBodyCB.setEnabled(false);
                holder.checkboxRL.setClickable(false);
                holder.checkboxRL.setEnabled(false);

            } else {
                holder.waterBodyCB.setChecked(false);
                holder.waterBodyCB.setClickable(true);
                holder.waterBodyCB.setEnabled(true);
                holder.checkboxRL.setClickable(true);
                holder.checkboxRL.setEnabled(true);
            }
        }

        // Finalised rows keep the state set above. Every other row is overwritten with the
        // select-all state. For example, a supervisor row with investigator flag 0 and revision 2
        // is first locked as checked, then unchecked here unless select-all is on.
        if (registrationDto.getInvIsFinalised() == 1) {
        } else {
            if (!isSelectedAll) {
                holder.waterBodyCB.setChecked(false);
            } else {
                holder.waterBodyCB.setChecked(true);
            }
        }
    }

    /**
     * Sets the flag before rebinding, so each bind shows checked, and also marks the row objects,
     * so getSelected returns them.
     */
    public void selectAll() {
        isSelectedAll = true;
        setAllChecked(true);
        notifyDataSetChanged();
    }

    /**
     * Clears every row's flag, not only rows the user ticked individually.
     */
    public void unSelectAll() {
        isSelectedAll = false;
        setAllChecked(false);
        notifyDataSetChanged();
    }

    /**
     * Touches only the currently displayed list, so with a filter applied, hidden rows keep their
     * previous checked state.
     */
    private void setAllChecked(boolean checked) {
        if (list == null) {
            return;
        }
        for (WaterBodyRequest row : list) {
            row.setChecked(checked);
        }
    }

    @Override
    public int getItemCount() {
        // A null list is reported as zero rows.
        return list == null ? 0 : list.size();
    }

    /**
     * Collects the checked rows from the displayed list only, in display order.
     */
    public List<WaterBodyRequest> getSelected() {
        List<WaterBodyRequest> waterBodyRequests = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            if(list.get(i).isChecked()){
                waterBodyRequests.add(list.get(i));
            }

        }
        return waterBodyRequests;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {

            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                // The constraint is lowercased once. The keyword checks ignore case anyway, and
                // the khasra match below relies on the lowercase form.
                String charString = charSequence.toString().toLowerCase();
                FilterResults filterResults = new FilterResults();

                List<WaterBodyRequest> filteredList = new ArrayList<>();

                // The reserved words "Uploaded", "Draft" and "Save" select by status instead of by
                // khasra number, so a khasra search for one of these words is treated as a status
                // filter.
                if (charString.equalsIgnoreCase("Uploaded")) {
                    for (WaterBodyRequest row : orignallist) {
                        if (row.getIsUploaded()) {
                            filteredList.add(row);
                        }
                    }
                } else if (charString.equalsIgnoreCase("Draft")) {
                    for (WaterBodyRequest row : orignallist) {
                        if (row.isSaveAsDraft()) {
                            filteredList.add(row);
                        }
                    }
                } else if (charString.equalsIgnoreCase("Save")) {
                    for (WaterBodyRequest row : orignallist) {
                        // "Save" means saved in final form but not yet uploaded, the complement of
                        // the two cases above.
                        if (!row.isSaveAsDraft() && !row.getIsUploaded()) {
                            filteredList.add(row);
                        }
                    }
                } else if (charString.equalsIgnoreCase("")) {
                    for (WaterBodyRequest row : orignallist) {
                        filteredList.add(row);
                    }
                } else {
                    // Any other text is matched against the khasra number
                    for (WaterBodyRequest row : orignallist) {
                        try {
                            if (row.getKhastaPlotSurveyNumber().toLowerCase().contains(charString)) {
                                filteredList.add(row);
                            }
                        } catch (NullPointerException nullPointerException) {
                            nullPointerException.printStackTrace();
                        }
                    }
                }

                filterResults.values = filteredList;
                filterResults.count = filteredList.size();

                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults filterResults) {
                // Replaces the displayed list with the filtered one; orignallist is unchanged, so
                // the next filter still sees every row.
                list = (ArrayList<WaterBodyRequest>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    /**
     * Looks up the row views once per holder and attaches listeners that act on the row at the
     * holder's current adapter position.
     */
    public class MovieViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout deleteLL;
        public View uploadStatusView;
        public LinearLayout parentView;
        public TextView textVillageName, textHalkaNumber, textVillageCode;
        public TextView txtIsUpload;
        public TextView txt_khasaraNo;
        public ImageView deleteRow;
        public ImageView wbLocation;
        public CheckBox waterBodyCB;
        public ImageView saveUploadIV;
        public RelativeLayout checkboxRL;
        public TextView tvActionStatus;

        public MovieViewHolder(View itemView) {
            super(itemView);
            parentView = itemView.findViewById(R.id.linear_view);
            deleteLL = itemView.findViewById(R.id.ll_delete);
            textVillageName = itemView.findViewById(R.id.txt_village_name);
            textVillageCode = (TextView) itemView.findViewById(R.id.txt_village_code);
            textHalkaNumber = (TextView) itemView.findViewById(R.id.txt_halka_number);
            txtIsUpload = (TextView) itemView.findViewById(R.id.txt_is_upload);
            txt_khasaraNo = (TextView) itemView.findViewById(R.id.txt_khasaraNo);
            uploadStatusView = itemView.findViewById(R.id.upload_status_view);
            tvActionStatus = itemView.findViewById(R.id.tv_action_status);
            deleteRow = itemView.findViewById(R.id.deleteRow);
            wbLocation = itemView.findViewById(R.id.wbLocation);
            saveUploadIV = itemView.findViewById(R.id.iv_save_upload);
            waterBodyCB = itemView.findViewById(R.id.cb_wb);
            checkboxRL = (RelativeLayout) itemView.findViewById(R.id.rl_checkbox);

            // Find the position of the selected village in the mapping list
            for (int i = 0; i < MiCensusVillageList.villagemappinglist.size(); i++) {
                if (MiCensusVillageList.villagemappinglist.get(i).getVillageLGCode()
                        .equalsIgnoreCase(selectVillageC)) {
                    MiCensusVillageListAdapter.villageItemPosition = i;
                }
            }
            // Only supervisors get the location button.
            if (MiCensusVillageList.roleName.equals("Supervisor")) {
                wbLocation.setVisibility(View.VISIBLE);
            } else {
                wbLocation.setVisibility(View.GONE);
            }

            // Rows in a finalised village, and every row for a supervisor, cannot be deleted or
            // selected. INVISIBLE keeps the checkbox's space in the layout, while GONE removes the
            // delete button entirely.
            if (MiCensusVillageList.villagemappinglist.get(MiCensusVillageListAdapter.villageItemPosition).getIsFinalised().equalsIgnoreCase("True")
                    || MiCensusVillageList.roleName.equals("Supervisor")) {
                deleteRow.setVisibility(View.GONE);
                checkboxRL.setVisibility(View.INVISIBLE);
            }

            // Copies each change, whether from a user tap or from setChecked during binding, into
            // the row at the current adapter position.
            waterBodyCB.setOnCheckedChangeListener((compoundButton, b) -> {
                if(!b){
                    waterBodyCB.setChecked(false);
                    list.get(getAdapterPosition()).setChecked(false);
                }else{
                    waterBodyCB.setChecked(true);
                    list.get(getAdapterPosition()).setChecked(true);
                }
            });

            // Tapping the area around the box toggles it. The setChecked call also fires the
            // listener above, which writes the same value into the row again.
            checkboxRL.setOnClickListener(v -> {
                if(waterBodyCB.isChecked()){
                    waterBodyCB.setChecked(false);
                    list.get(getAdapterPosition()).setChecked(false);
                }else{
                    waterBodyCB.setChecked(true);
                    list.get(getAdapterPosition()).setChecked(true);
                }
            });



            // A water body that surface water schemes were created from cannot be deleted here.
            // The count is looked up by its gui number (a scheme and the water body it made share
            // it), once per tap: the observer is removed on its first answer, so a
            // refused delete does not linger and fire later (when the linking scheme goes away).
            deleteRow.setOnClickListener(view -> {
                // The row is read when the tap happens, so the delete acts on whatever row the
                // holder shows at that moment.
                WaterBodyRequest row = list.get(getAdapterPosition());
                androidx.lifecycle.LiveData<Integer> count = appRepository.getNoOfSurfaceWaterByWaterBoady(row.getGuiNumber());
                count.observe(mActivity, new androidx.lifecycle.Observer<Integer>() {
                    @Override
                    public void onChanged(Integer integer) {
                        count.removeObserver(this);
                        // Any count above zero blocks the delete: one linked scheme is enough.
                        if (integer != null && integer > 0) {
                            Toast.makeText(mActivity, "आप इस वॉटरबॉडी को हटा नहीं सकते क्योंकि यह सतही जल योजना से बनाई गई है,अगर आप इसे हटाना चाहते है तो सतही जल योजना से हटाएँ !!", Toast.LENGTH_SHORT).show();
                        } else {
                            // With a zero or null count, the actual delete is left to the
                            // registered DeleteInterface.
                            deleteInterface.deleteWaterBodyById(row);
                        }
                    }
                });
            });

            wbLocation.setOnClickListener(view -> {
                // Opens the map for the row's stored latitude and longitude.
                CommonMethods.showLocationMap(view, list.get(getAdapterPosition()).getLatitude(), list.get(getAdapterPosition()).getLongitude());

    });

            itemView.setOnClickListener(v -> {

                // Opens the edit screen with the tapped row passed as the "data" extra.
                Intent intent = new Intent(mActivity, AddWaterBodySchemeActivity.class);
                intent.putExtra("data", list.get(getAdapterPosition()));
                mActivity.startActivity(intent);
            });
        }
    }

}
