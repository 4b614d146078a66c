/*
 * Binds surface-water scheme records into RecyclerView rows that show serial number, khasra
 * number, scheme type name and a formatted schedule date, with a status icon and a selection
 * checkbox. Row checkboxes and selectAll/unSelectAll write a checked flag onto the record objects
 * themselves, and getSelected reads that flag back from the rows currently shown. The filter
 * rebuilds the shown list from the full list stored by setList, either by upload/draft status
 * keyword or by khasra substring. Row controls depend on static role and village state in
 * MiCensusVillageList and on the static scheme type response in SurfaceWaterSchemeActivity.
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

import androidx.recyclerview.widget.RecyclerView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import brivotia.revenue.app.R;
import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.girdavari.dto.RegistrationDto;
import brivotia.revenue.app.micensus.AddSurfaceWaterSchemeActivity;
import brivotia.revenue.app.micensus.DeleteInterface;
import brivotia.revenue.app.micensus.activity.MiCensusVillageList;
import brivotia.revenue.app.micensus.activity.SurfaceWaterSchemeActivity;
import brivotia.revenue.app.micensus.dto.SurfaceWaterRequest;
import brivotia.revenue.app.micensus.dto.serfacewater.SurfaceschemetypelistItem;
import brivotia.revenue.app.micensus.utils.CommonMethods;
import brivotia.revenue.app.utils.DateUtil;

/**
 * Keeps two list references, the full set and the displayed subset; filtering swaps the displayed
 * one while the record objects stay shared.
 */
public class SurfaceWaterAdapter extends RecyclerView.Adapter<SurfaceWaterAdapter.MovieViewHolder> implements Filterable {

    SurfaceWaterSchemeActivity mActivity;
    /**
     * Source for every filter pass; only setList assigns it, so the filter has nothing to read
     * until setList has run.
     */
    List<SurfaceWaterRequest> orignallist;
    RegistrationDto registrationDto;
    boolean isSelectedAll = false;
    Intent intent;
    /**
     * Rows actually displayed and indexed by position; the filter replaces it with a fresh result
     * list.
     */
    List<SurfaceWaterRequest> list;
    /**
     * Static, so the value is shared by every adapter instance; the holder constructor matches
     * selectVillageC against village LG codes.
     */
    public static String selectVillage = "";
    public static String selectVillageC = "";
    private String fromWhere;
    DatabaseHelper databaseHelper;
    DeleteInterface deleteInterface;
    /**
     * Only the displayed list is set here; the full list used by filtering comes from setList.
     */
    public SurfaceWaterAdapter(SurfaceWaterSchemeActivity activity, List<SurfaceWaterRequest> list, String fromWhere) {
        this.list = list;
        this.mActivity = activity;
        this.fromWhere = fromWhere;
        databaseHelper = new DatabaseHelper(activity);

    }

    /**
     * Both fields get the same reference, so until a filter runs the displayed and full lists are
     * one object.
     */
    public void setList(List<SurfaceWaterRequest> list) {
        this.list = list;
        orignallist = list;
        notifyDataSetChanged();
    }

    /**
     * The delete icon calls this interface on tap, so it has to be set before rows can be deleted.
     */
    public void setLister(DeleteInterface deleteInterface) {
        this.deleteInterface = deleteInterface;
    }
    @Override
    public MovieViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_groung_water, parent, false);
        return new MovieViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MovieViewHolder holder, int position) {
        SurfaceWaterRequest surfaceWaterRequest = list.get(position);
        // The loop does not stop at the first match, so if several types share an id the last
        // one's name is shown; with no match the label is not written on this bind.
        if (SurfaceWaterSchemeActivity.serfaceWaterResponse != null) {
            List<SurfaceschemetypelistItem> surfaceschemetypelist = SurfaceWaterSchemeActivity.serfaceWaterResponse.getSurfaceschemetypelist();
            if (surfaceschemetypelist != null) {
                for (SurfaceschemetypelistItem itemsl : surfaceschemetypelist) {
                    if (itemsl.getSchemeTypeId() == surfaceWaterRequest.getSchemeTypeId()) {
                        holder.txtIsUpload.setText("योजना प्रकार : " + itemsl.getSchemeTypeName());
                    }
                }
            }
        }

        holder.textVillageName.setText("क्रम संख्या : " + surfaceWaterRequest.getSerialNumber());
        holder.txt_khasaraNo.setText("खसरा न. : " + surfaceWaterRequest.getKhasraNumber());
        // The raw date may come in either of two layouts, so both parsers are tried on the trimmed
        // text before formatting.
        String scheduleDate = surfaceWaterRequest.getScheduleDate().trim();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(DateUtil.FORMAT_DD_MM_YYYY);
        Date date = null;

        // Try dd-MM-yyyy first, then fall back to yyyy-MM-dd
        try {
            date = simpleDateFormat.parse(scheduleDate);
        } catch (ParseException e) {
            e.printStackTrace();
            SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat(DateUtil.FORMAT_YYYY_MM_DD);
            date = null;
            try {
                date = simpleDateFormat1.parse(scheduleDate);

            } catch (ParseException ep) {
                ep.printStackTrace();
            }
        }
        // The parsed Date, or null if neither layout matched, is reformatted for display by
        // DateUtil.
        holder.textHalkaNumber.setText(DateUtil.changeLocalDateFormat(date, DateUtil.FORMAT_1_MONDAY_yyyy));
        uploadWithCheckBox(holder, surfaceWaterRequest);

    }

    private void uploadWithCheckBox(MovieViewHolder holder, SurfaceWaterRequest allwaterbodylist) {
        // For the investigator role the uploaded state takes precedence: a record flagged both
        // uploaded and draft gets the upload icon.
        if (MiCensusVillageList.roleName.equals("Investigator")) {
            if (allwaterbodylist.isUploaded()) {
                holder.saveUploadIV.setBackgroundResource(R.drawable.ic_upload);
            } else {
                if (allwaterbodylist.isSaveAsDraft()) {
                    holder.saveUploadIV.setBackgroundResource(R.drawable.save_as_draft);
                } else {
                    holder.saveUploadIV.setBackgroundResource(R.drawable.save_close);
                }
            }

        } else {
            if (MiCensusVillageList.roleName.equals("Supervisor")) {

            }
        }
        // The checkbox follows the item's stored flag on every bind. The checkbox listener set
        // in the holder writes the same state back to the item.
        holder.waterBodyCB.setChecked(allwaterbodylist.isChecked());

    }

    /**
     * Maps the finalisation codes to icon, message and checkbox lock per role; for example an
     * investigator row with invIsFinalised 1 and supIsFinalisedRevision 1 shows the group task
     * icon and a checked, disabled checkbox.
     */
    private void rowFinalizationWithCheckBox(MovieViewHolder holder, SurfaceWaterRequest allwaterbodylist) {

        if (MiCensusVillageList.roleName.equals("Investigator")) {
            holder.waterBodyCB.setChecked(allwaterbodylist.getInvIsFinalised() == 1);
            holder.waterBodyCB.setClickable(!(allwaterbodylist.getInvIsFinalised() == 1));
            holder.waterBodyCB.setEnabled(!(allwaterbodylist.getInvIsFinalised() == 1));
            holder.checkboxRL.setClickable(!(allwaterbodylist.getInvIsFinalised() == 1));
            holder.checkboxRL.setEnabled(!(allwaterbodylist.getInvIsFinalised() == 1));
            if (allwaterbodylist.getInvIsFinalised() == 1 && allwaterbodylist.getSupIsFinalisedRevision() == 1) {
                holder.saveUploadIV.setBackgroundResource(R.drawable.group_task);

            } else if (allwaterbodylist.isUploaded()) {
                holder.saveUploadIV.setBackgroundResource(R.drawable.ic_upload);
            } else {
                holder.saveUploadIV.setBackgroundResource(R.drawable.save_close);
            }
            // Code 0 with revision 2 marks a record sent back by the supervisor for review, shown
            // as a highlighted message.
            if (allwaterbodylist.getInvIsFinalised() == 0 && allwaterbodylist.getSupIsFinalisedRevision() == 2) {
                holder.tvActionStatus.setVisibility(View.VISIBLE);
                holder.tvActionStatus.setText("पर्यवेक्षक द्वारा समीक्षा के लिए भेजा गया है");
                holder.tvActionStatus.setBackgroundResource(R.color.light_blue);
            } else {
                holder.tvActionStatus.setVisibility(View.GONE);
            }
        } else if (MiCensusVillageList.roleName.equals("Supervisor")) {

            if (allwaterbodylist.getInvIsFinalised() == 1 && allwaterbodylist.getSupIsFinalisedRevision() == 1) {
                holder.saveUploadIV.setBackgroundResource(R.drawable.group_task);
            } else {
                holder.saveUploadIV.setVisibility(View.GONE);
            }

            // For a supervisor, invIsFinalised 1 with revision 0 means the investigator has made
            // the final submission and the supervisor has not yet acted.
            if (allwaterbodylist.getInvIsFinalised() == 1 && allwaterbodylist.getSupIsFinalisedRevision() == 0) {
                holder.tvActionStatus.setVisibility(View.VISIBLE);
                holder.tvActionStatus.setText("अन्वेषक द्वारा अंतिम जमा कर दिया गया है");
            } else if (allwaterbodylist.getInvIsFinalised() == 0 && allwaterbodylist.getSupIsFinalisedRevision() == 2) {
                holder.tvActionStatus.setVisibility(View.VISIBLE);
                holder.tvActionStatus.setText("अन्वेषक को समीक्षा के लिए भेज दिया गया हे");
                holder.tvActionStatus.setBackgroundResource(R.color.light_blue);
            } else {
                holder.tvActionStatus.setVisibility(View.GONE);
            }

            // Revision 1 or 2 means the supervisor has already acted, so the checkbox is locked in
            // the checked state; revision 0 leaves it free and unchecked.
            if (allwaterbodylist.getSupIsFinalisedRevision() == 1 || allwaterbodylist.getSupIsFinalisedRevision() == 2) {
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
    }

    /**
     * Every row is rebound, and every item's checked flag follows isSelectedAll.
     */
    public void selectAll() {
        isSelectedAll = true;
        // Only the displayed list is walked, so while a filter is active the hidden records keep
        // their previous checked flag.
        for (SurfaceWaterRequest item : list) {
            item.setChecked(true);
        }
        notifyDataSetChanged();
    }

    public void unSelectAll() {
        isSelectedAll = false;
        for (SurfaceWaterRequest item : list) {
            item.setChecked(false);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Counts the displayed list, so the row count shrinks to the filter result.
        return list.size();
    }

    /**
     * Collects checked records from the displayed list only, in display order; checked records
     * hidden by the current filter are not returned.
     */
    public List<SurfaceWaterRequest> getSelected() {
        List<SurfaceWaterRequest> listDataLocal = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isChecked()) {
                listDataLocal.add(list.get(i));
            }
        }
        return listDataLocal;
    }

    /**
     * Looks up the row views once and wires all row click handling; every handler resolves its
     * record through getAdapterPosition at the moment of the event.
     */
    public class MovieViewHolder extends RecyclerView.ViewHolder {
        public TextView textVillageName;
        public TextView textVillageCode;
        public TextView txt_khasaraNo;
        public TextView textHalkaNumber;
        public TextView txtIsUpload;
        public ImageView wbLocation;
        public View uploadStatusView;
        public ImageView saveUploadIV;
        public TextView tvActionStatus;
        public CheckBox waterBodyCB;
        public LinearLayout parentView;
        public LinearLayout deleteLL;
        public RelativeLayout checkboxRL;
        public ImageView deleteRow;
        public MovieViewHolder(View view) {
            super(view);
            saveUploadIV = view.findViewById(R.id.iv_save_upload);
            textVillageName = (TextView) view.findViewById(R.id.txt_village_name);
            textVillageCode = (TextView) view.findViewById(R.id.txt_village_code);
            textHalkaNumber = (TextView) view.findViewById(R.id.txt_halka_number);
            txtIsUpload = (TextView) view.findViewById(R.id.txt_isUpload);
            txt_khasaraNo = (TextView) view.findViewById(R.id.txt_khasaraNo);
            deleteRow = (ImageView) view.findViewById(R.id.deleteRow);
            wbLocation = (ImageView) view.findViewById(R.id.wbLocation);
            uploadStatusView = view.findViewById(R.id.upload_status_view);
            tvActionStatus = (TextView) view.findViewById(R.id.tv_action_status);
            waterBodyCB = view.findViewById(R.id.cb_wb);
            parentView = view.findViewById(R.id.linear_view);
            deleteLL = view.findViewById(R.id.ll_delete);
            checkboxRL = (RelativeLayout) view.findViewById(R.id.rl_checkbox);

            // Finds the index of the village whose LG code equals selectVillageC and stores it in
            // a static; with several matches the last wins, and with none the previous index
            // stays.
            for (int i = 0; i < MiCensusVillageList.villagemappinglist.size(); i++) {
                if (MiCensusVillageList.villagemappinglist.get(i).getVillageLGCode().equalsIgnoreCase(selectVillageC)) {
                    MiCensusVillageListAdapter.villageItemPosition = i;
                }
            }
            if (MiCensusVillageList.roleName.equals("Supervisor")) {
                wbLocation.setVisibility(View.VISIBLE);
            } else {
                wbLocation.setVisibility(View.GONE);
            }
            // Decided once when the holder is created, not on each bind: a finalised village or
            // the supervisor role hides delete and the checkbox for every row this holder later
            // shows.
            if ((MiCensusVillageList.villagemappinglist.get(MiCensusVillageListAdapter.villageItemPosition).getIsFinalised().equalsIgnoreCase("True")) || MiCensusVillageList.roleName.equals("Supervisor")) {
                deleteRow.setVisibility(View.GONE);
                checkboxRL.setVisibility(View.INVISIBLE);
            }


            // Writes the checkbox state onto the record so it survives recycling; calling
            // setChecked with the state it already has does not fire this listener again.
            waterBodyCB.setOnCheckedChangeListener((compoundButton, isChecked) -> {
                if (!isChecked) {
                    waterBodyCB.setChecked(false);
                    list.get(getAdapterPosition()).setChecked(false);
                } else {
                    waterBodyCB.setChecked(true);
                    list.get(getAdapterPosition()).setChecked(true);

                }
            });
            // Tapping the area around the checkbox flips it; the setChecked call also fires the
            // listener above, which writes the same flag.
            checkboxRL.setOnClickListener(view1 -> {
                if (waterBodyCB.isChecked()) {
                    waterBodyCB.setChecked(false);
                    list.get(getAdapterPosition()).setChecked(false);
                } else {
                    waterBodyCB.setChecked(true);
                    list.get(getAdapterPosition()).setChecked(true);

                }
            });
            // Passes the record object itself, not its position, to the delete callback.
            deleteRow.setOnClickListener(v -> deleteInterface.deleteSurfaceBodyById(list.get(getAdapterPosition())));
            // Opens the map at the record's stored coordinates; the button is visible only for the
            // supervisor role.
            wbLocation.setOnClickListener(view1 -> CommonMethods.showLocationMap(view1, list.get(getAdapterPosition()).getLatitude(), list.get(getAdapterPosition()).getLongitude()));
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tapped record travels under the "data" key to the add/edit screen.
                    Intent intent= new Intent(mActivity, AddSurfaceWaterSchemeActivity.class);
                    intent.putExtra("data", list.get(getAdapterPosition()));
                    mActivity.startActivity(intent);
                }
            });
        }
    }


    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                // The text is lowercased, then compared to the keywords ignoring case, so
                // "UPLOADED" selects uploaded records and any other text such as "12" keeps
                // records whose khasra contains "12", like "112/3".
                String condition = charSequence.toString().toLowerCase();
                FilterResults oReturn = new FilterResults();
                List<SurfaceWaterRequest> results = new ArrayList<>();
                if (condition.equalsIgnoreCase("Uploaded")) {
                    for (SurfaceWaterRequest city : orignallist) {
                        if (city.isUploaded()) {
                            results.add(city);
                        }
                    }
                } else if (condition.equalsIgnoreCase("Draft")) {
                    for (SurfaceWaterRequest city : orignallist) {
                        if (city.isSaveAsDraft()) {
                            results.add(city);
                        }
                    }
                } else if (condition.equalsIgnoreCase("Save")) {
                    // "Save" selects records that are neither drafts nor uploaded, the same state
                    // that gets the save_close icon for investigators.
                    for (SurfaceWaterRequest city : orignallist) {
                        if (!city.isSaveAsDraft() && !city.isUploaded()) {
                            results.add(city);
                        }
                    }
                } else if (condition.equalsIgnoreCase("")) {
                    for (SurfaceWaterRequest city : orignallist) {
                        results.add(city);
                    }
                } else {
                    // Any other text is matched against the khasra number
                    for (SurfaceWaterRequest city : orignallist) {
                        try {
                            // A record with no khasra number throws here and is skipped rather
                            // than stopping the whole pass.
                            if (city.getKhasraNumber().toLowerCase().contains(condition))
                                results.add(city);
                        } catch (NullPointerException e) {
                            e.printStackTrace();
                        }
                    }
                }
                oReturn.values = results;
                oReturn.count = results.size();
                return oReturn;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Only the displayed list is replaced; the full list is untouched, so the next
                // query starts from every record again, and checked flags carry over because the
                // objects are shared.
                list = (ArrayList<SurfaceWaterRequest>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }
}
