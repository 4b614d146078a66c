/*
 * A RecyclerView adapter that lists GroundWaterRequest records, showing each scheme's serial
 * number, type, khasra number, schedule date, a status icon and a selection checkbox. Selection
 * lives on the items themselves through setChecked, so selectAll, unSelectAll and getSelected all
 * work on whatever list is currently displayed. setList stores the same list as both the displayed
 * list and orignallist; the filter always reads orignallist and swaps only the displayed list, so
 * setList has to run before any filtering. Row taps open AddGroundWaterSchemeActivity with the
 * item, delete taps go to the DeleteInterface from setLister, and which controls a row shows
 * depends on the static role and village state in MiCensusVillageList.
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import brivotia.revenue.app.R;
import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.girdavari.dto.RegistrationDto;
import brivotia.revenue.app.micensus.AddGroundWaterSchemeActivity;
import brivotia.revenue.app.micensus.DeleteInterface;
import brivotia.revenue.app.micensus.activity.GroundWaterSchemeActivity;
import brivotia.revenue.app.micensus.activity.MiCensusVillageList;
import brivotia.revenue.app.micensus.dto.GroundWaterRequest;
import brivotia.revenue.app.micensus.utils.CommonMethods;
import brivotia.revenue.app.utils.DateUtil;

public class GroundWaterAdapter extends RecyclerView.Adapter<GroundWaterAdapter.MovieViewHolder> implements Filterable {

    GroundWaterSchemeActivity mActivity;
    List<GroundWaterRequest> orignallist;
    /**
     * Set to true by selectAll and false by unSelectAll, recording which bulk action ran last.
     */
    boolean isSelectedAll = false;
    /**
     * These are static, so every adapter instance shares them; selectVillageC is matched against
     * village LG codes in the holder constructor.
     */
    public static String selectVillage = "";
    public static String selectVillageC = "";
    private String fromWhere;

    DatabaseHelper databaseHelper;
    RegistrationDto registrationDto;
    Intent intent;




    /**
     * The delete click handler calls this listener without a null check, so it must be set before
     * a delete icon can be tapped.
     */
    public void setLister(DeleteInterface lister) {
        deleteInterface = lister;
    }

    DeleteInterface deleteInterface;


    /**
     * Only the displayed list is set here; orignallist stays null until setList is called.
     */
    public GroundWaterAdapter(GroundWaterSchemeActivity mActivity, List<GroundWaterRequest> list, String fromWhere) {

        this.list = list;
        this.mActivity = mActivity;
        this.fromWhere = fromWhere;
        databaseHelper = new DatabaseHelper(mActivity);
    }

    /**
     * Both fields point to the same instance; filtering later builds new lists, so orignallist
     * keeps the full set while list changes.
     */
    public void setList(List<GroundWaterRequest> list) {
        this.list = list;
        orignallist = list;
        notifyDataSetChanged();
    }

    List<GroundWaterRequest> list;
    @NonNull
    @Override
    public MovieViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view;
        view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_groung_water, viewGroup, false);
        return new MovieViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MovieViewHolder holder, final int position) {
        final GroundWaterRequest waterBody = list.get(position);

        holder.textVillageName.setText("योजना क्रमांक : " + waterBody.getSerialNumber());
        // Type id 1 selects the well label and 2 the tube-well label; any other id leaves whatever
        // text the recycled view held before.
        if (waterBody.getSchemeTypeId() == 1)
            holder.txtIsUpload.setText("योजना प्रकार : " + mActivity.getString(R.string.txt_well));
        else if(waterBody.getSchemeTypeId() == 2)
            holder.txtIsUpload.setText("योजना प्रकार : " + mActivity.getString(R.string.txt_tube_well));

        holder.txt_khasaraNo.setText("खसरा न. : " + waterBody.getKhasraNumber());


        String input = waterBody.getScheduleDate().trim();

        Date date = null;

        // The schedule date is parsed with the day-first format and then, if that throws, with the
        // year-first format; when both fail, date stays null and is still handed to
        // changeLocalDateFormat.
        SimpleDateFormat formatfrom = new SimpleDateFormat(DateUtil.FORMAT_DD_MM_YYYY);

        // Try the second date format if the first one fails
        try {
            date = formatfrom.parse(input);
        } catch (ParseException e1) {
            e1.printStackTrace();

            SimpleDateFormat format = new SimpleDateFormat(DateUtil.FORMAT_YYYY_MM_DD);
            try {
                date = format.parse(input);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        // The parsed date is rendered with DateUtil.FORMAT_1_MONDAY_yyyy for display.
        holder.textHalkaNumber.setText(DateUtil.changeLocalDateFormat(date, DateUtil.FORMAT_1_MONDAY_yyyy));

        uploadWithCheckBox(holder, waterBody);

    }

    private void uploadWithCheckBox(MovieViewHolder holder, GroundWaterRequest waterBody) {
        // Role names are compared case-sensitively. For an Investigator the icon follows a
        // precedence: uploaded wins over draft, and neither gives the save_close icon.
        if(MiCensusVillageList.roleName.equals("Investigator")){
        if (waterBody.isUploaded()) {
            holder.saveUploadIV.setBackgroundResource(R.drawable.ic_upload);
        } else if (waterBody.isSaveAsDraft()) {
            holder.saveUploadIV.setBackgroundResource(R.drawable.save_as_draft);
        }
        else {
            holder.saveUploadIV.setBackgroundResource(R.drawable.save_close);
        }
        }else if(MiCensusVillageList.roleName.equals("Supervisor")){
        }

        // The checkbox follows the item's stored flag on every bind. When the
        // state changes, setChecked fires the holder's listener, so the bind also writes this
        // state into the item.
        holder.waterBodyCB.setChecked(waterBody.isChecked());

    }

    /**
     * Drives the checkbox and icon from two finalisation flags. For an Investigator,
     * invIsFinalised == 1 ticks and locks the checkbox and its container; the group_task icon
     * needs both invIsFinalised == 1 and supIsFinalisedRevision == 1; the blue note shows when the
     * pair is 0 and 2. For a Supervisor, a revision value of 1 or 2 ticks and locks the checkbox,
     * and the icon is hidden unless both flags equal 1.
     */
    private void rowFinalizationWithCheckBox(MovieViewHolder holder, GroundWaterRequest waterBody) {
        if (MiCensusVillageList.roleName.equals("Investigator")) {
            if (waterBody.getInvIsFinalised() == 1) {
                holder.waterBodyCB.setChecked(true);
            } else {
                holder.waterBodyCB.setChecked(false);
            }
            holder.waterBodyCB.setClickable(waterBody.getInvIsFinalised() != 1);
            holder.waterBodyCB.setEnabled(waterBody.getInvIsFinalised() != 1);
            holder.checkboxRL.setClickable(waterBody.getInvIsFinalised() != 1);
            holder.checkboxRL.setEnabled(waterBody.getInvIsFinalised() != 1);

            if (waterBody.getInvIsFinalised() == 1 && waterBody.getSupIsFinalisedRevision() == 1) {
                holder.saveUploadIV.setBackgroundResource(R.drawable.group_task);
            } else if (waterBody.isUploaded()) {
                holder.saveUploadIV.setBackgroundResource(R.drawable.ic_upload);
            } else {
                holder.saveUploadIV.setBackgroundResource(R.drawable.save_close);
            }

            if (waterBody.getInvIsFinalised() == 0 && waterBody.getSupIsFinalisedRevision() == 2) {
                holder.tvActionStatus.setVisibility(View.VISIBLE);
                holder.tvActionStatus.setText("पर्यवेक्षक द्वारा समीक्षा के लिए भेजा गया है");
                holder.tvActionStatus.setBackgroundResource(R.color.light_blue);
            } else {
                holder.tvActionStatus.setVisibility(View.GONE);
            }
        } else if (MiCensusVillageList.roleName.equals("Supervisor")) {
            if (waterBody.getInvIsFinalised() == 1 && waterBody.getSupIsFinalisedRevision() == 1) {
                holder.saveUploadIV.setBackgroundResource(R.drawable.group_task);
            } else {
                holder.saveUploadIV.setVisibility(View.GONE);
            }

            if (waterBody.getInvIsFinalised() == 1 && waterBody.getSupIsFinalisedRevision() == 0) {
                holder.tvActionStatus.setVisibility(View.VISIBLE);
                holder.tvActionStatus.setText("अन्वेषक द्वारा अंतिम जमा कर दिया गया है");
            } else if (waterBody.getInvIsFinalised() == 0 && waterBody.getSupIsFinalisedRevision() == 2) {
                holder.tvActionStatus.setVisibility(View.VISIBLE);
                holder.tvActionStatus.setText("अन्वेषक को समीक्षा के लिए भेज दिया गया हे");
                holder.tvActionStatus.setBackgroundResource(R.color.light_blue);
            } else {
                holder.tvActionStatus.setVisibility(View.GONE);
            }

            if ((waterBody.getSupIsFinalisedRevision() == 1) || (waterBody.getSupIsFinalisedRevision() == 2)) {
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
     * Only items in the currently displayed, possibly filtered, list are marked; items filtered
     * out keep their previous flags.
     */
    public void selectAll() {
        isSelectedAll = true;
        for (GroundWaterRequest item : list) {
            item.setChecked(true);
        }
        notifyDataSetChanged();
    }

    public void unSelectAll() {
        isSelectedAll = false;
        for (GroundWaterRequest item : list) {
            item.setChecked(false);
        }
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        return list.size();
    }


    /**
     * The constructor runs once per created view, not per bind, so the role and village checks
     * below reflect state at the time the view is created.
     */
    public class MovieViewHolder extends RecyclerView.ViewHolder {
        public TextView textVillageName;
        public TextView textVillageCode;
        public TextView textHalkaNumber;
        public TextView txtIsUpload;
        public TextView txt_khasaraNo;
        ImageView isuploaded;
        public CheckBox waterBodyCB;
        public ImageView deleteRow;
        public ImageView wbLocation;
        public ImageView saveUploadIV;

        public TextView tvActionStatus;
        public LinearLayout deleteLL;
        public LinearLayout parentView;
        public View uploadStatusView;
        public RelativeLayout checkboxRL;

        public MovieViewHolder(View view) {

            super(view);
            parentView = view.findViewById(R.id.linear_view);
            deleteLL = view.findViewById(R.id.ll_delete);
            textVillageName = view.findViewById(R.id.txt_yojna_number);
            textVillageCode = view.findViewById(2131298910);
            textHalkaNumber = view.findViewById(R.id.txt_halka_number);
            txtIsUpload = view.findViewById(R.id.txt_yojna_category);
            txt_khasaraNo = view.findViewById(R.id.txt_khasaraNo);
            isuploaded = view.findViewById(R.id.task_image);
            uploadStatusView = view.findViewById(R.id.upload_status_view);
            tvActionStatus = view.findViewById(R.id.tv_action_status);
            deleteRow = view.findViewById(R.id.deleteRow);
            wbLocation = view.findViewById(R.id.wbLocation);
            saveUploadIV = view.findViewById(R.id.iv_save_upload);

            waterBodyCB = view.findViewById(R.id.cb_wb);

            checkboxRL = view.findViewById(R.id.rl_checkbox);

            // Finds the last village whose LG code matches selectVillageC, ignoring case, and
            // stores its index in the shared static villageItemPosition; if nothing matches, the
            // earlier value is kept and used below.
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

            // A village whose isFinalised text equals "True" in any case, or the Supervisor role,
            // hides the delete icon; INVISIBLE keeps the checkbox area's space so rows stay
            // aligned.
            if (MiCensusVillageList.villagemappinglist.get(MiCensusVillageListAdapter.villageItemPosition).getIsFinalised().equalsIgnoreCase("True")
                    || MiCensusVillageList.roleName.equals("Supervisor")) {
                deleteRow.setVisibility(View.GONE);
                checkboxRL.setVisibility(View.INVISIBLE);
            }

            // The tick state is written into the item at the holder's current adapter position.
            // Calling setChecked with the state the box already has does not fire this listener
            // again, because CompoundButton only notifies on a real change.
            waterBodyCB.setOnCheckedChangeListener((compoundButton, b) -> {
                if (!b) {
                    waterBodyCB.setChecked(false);
                    list.get(getAdapterPosition()).setChecked(false);
                } else {
                    waterBodyCB.setChecked(true);
                    list.get(getAdapterPosition()).setChecked(true);
                }
            });

            // Tapping the container toggles the box; the setChecked call also triggers the
            // listener above, so the item's flag is written twice with the same value.
            checkboxRL.setOnClickListener(v -> {
                if (waterBodyCB.isChecked()) {
                    waterBodyCB.setChecked(false);
                    list.get(getAdapterPosition()).setChecked(false);
                } else {
                    waterBodyCB.setChecked(true);
                    list.get(getAdapterPosition()).setChecked(true);
                }
            });

            deleteRow.setOnClickListener(v -> {
                // getAdapterPosition is read at click time, so the item passed is the one the row
                // shows now, even after a filter has changed the list.
                deleteInterface.deleteById(list.get(getAdapterPosition()));
            });

            // Shows the map for the row's own latitude and longitude; the location icon is visible
            // only for Supervisors.
            wbLocation.setOnClickListener(v ->
                    CommonMethods.showLocationMap(v, list.get(getAdapterPosition()).getLatitude(), list.get(getAdapterPosition()).getLongitude()));

            itemView.setOnClickListener(v -> {
                Intent intent = new Intent(mActivity, AddGroundWaterSchemeActivity.class);
                // The whole GroundWaterRequest is passed under the "data" key for the edit screen
                // to read.
                intent.putExtra("data", list.get(getAdapterPosition()));
                mActivity.startActivity(intent);
            });

        }
    }

    /**
     * Scans the displayed list only, so while a filter is active, ticked items that are hidden are
     * not returned.
     */
    public List<GroundWaterRequest> getSelected() {
        List<GroundWaterRequest> selected = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isChecked()) {
                selected.add(list.get(i));
            }
        }
        return selected;
    }

    @Override
    public Filter getFilter() {

        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {

                // Status keywords are checked before any khasra search and case-insensitively:
                // "Uploaded" keeps uploaded items, "Draft" keeps drafts, and "Save" keeps items
                // that are neither. For example, typing "save" filters by status and does not
                // search khasra numbers. An empty string copies the full list, and any other text
                // keeps items whose lowercased khasra number contains it.
                final String searchString = charSequence.toString().toLowerCase();
                FilterResults result = new FilterResults();
                List<GroundWaterRequest> filterList = new ArrayList<>();
                if (searchString.equalsIgnoreCase("Uploaded")) {
                    for (GroundWaterRequest waterBody : orignallist) {
                        if (waterBody.isUploaded()) {
                            filterList.add(waterBody);
                        }
                    }
                } else if (searchString.equalsIgnoreCase("Draft")) {
                    for (GroundWaterRequest waterBody : orignallist) {
                        if (waterBody.isSaveAsDraft()) {
                            filterList.add(waterBody);
                        }
                    }
                } else if (searchString.equalsIgnoreCase("Save")) {
                    for (GroundWaterRequest waterBody : orignallist) {
                        if (!waterBody.isSaveAsDraft() && !waterBody.isUploaded()) {
                            filterList.add(waterBody);
                        }
                    }
                } else {
                    if (searchString.equalsIgnoreCase("")) {
                        for (GroundWaterRequest waterBody : orignallist) {
                            filterList.add(waterBody);
                        }
                    } else {
                        for (GroundWaterRequest waterBody : orignallist) {
                            // An item with a null khasra number throws here; the exception is
                            // caught, so that item is left out and the loop carries on.
                            try {
                                if (waterBody.getKhasraNumber().toLowerCase().contains(searchString)) {
                                    filterList.add(waterBody);
                                }
                            } catch (NullPointerException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
                result.values = filterList;
                result.count = filterList.size();
                return result;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults filterResults) {
                // Only the displayed list is replaced; orignallist is untouched, so each new
                // search starts again from the full set.
                list = (ArrayList<GroundWaterRequest>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }
}
