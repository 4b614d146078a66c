/*
 * Shows a RecyclerView list of crop-cutting experiment (CCE) assignments, one card per CceInfo
 * item, and reports taps back to the owning CceTypeActivity. Binding fills each card's text and
 * status from the item at that position. Smart-CCE rows get different location text and a visible
 * smart section. Upload fields pick the colour of a status marker. Each holder sets up its click
 * listeners once, and those listeners read the adapter's current list when clicked. updateList
 * swaps that list and redraws every row.
 */
package brivotia.revenue.app.cropcutting.adapter;

import android.app.DatePickerDialog;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import brivotia.revenue.app.R;
import brivotia.revenue.app.cropcutting.CceTypeActivity;
import brivotia.revenue.app.cropcutting.models.CceInfo;
import brivotia.revenue.app.girdavari.utils.Utility;

public class CceAssignedKhasraListAdapter extends RecyclerView.Adapter<CceAssignedKhasraListAdapter.ViewHolder> {

    /**
     * Shared by every holder's date picker and replaced by a fresh instance on each click, so the
     * picker always opens on the current date rather than the last date picked.
     */
    private Calendar cal;
    CceTypeActivity mActivity;
    ArrayList<CceInfo> cceAssignedKhasraList;

    public CceAssignedKhasraListAdapter(CceTypeActivity mActivity, ArrayList<CceInfo> cceAssignedKhasraList) {
        this.mActivity = mActivity;
        this.cceAssignedKhasraList = cceAssignedKhasraList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View pop = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_cce_assigned_khasra_list, parent, false);
        ViewHolder viewHolder = new ViewHolder(pop);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        animate(holder);
        CceInfo cceInfo = cceAssignedKhasraList.get(position);

        // The experiment number comes from the row position, not from the data, so the first row
        // shows 1 and numbers shift if the list order changes.
        holder.txt_exp_no.setText("प्रयोग क्रमांक: " + (position+1));

        holder.txt_survey_village_name.setText(mActivity.getString(R.string.village_name)
                + " : " + (cceInfo.getVillNameH() == null ? "" : cceInfo.getVillNameH()));

        // The comparison ignores case and also works when the flag is null: a null flag takes the
        // else branch and gets the khasra label. Both branches show the same khasra value. For
        // smart rows this text is replaced again further down.
        if("Y".equalsIgnoreCase(cceInfo.getIsSmartCCE()) ){
            holder.txt_survey_crop_name.setText(mActivity.getString(R.string.menu_location)
                    + " : " + (cceInfo.getKhasraNo() == null ? "" : cceInfo.getKhasraNo()));
        }else {
            holder.txt_survey_crop_name.setText(mActivity.getString(R.string.khasra_number)
                    + " : " + (cceInfo.getKhasraNo() == null ? "" : cceInfo.getKhasraNo()));
        }

        holder.txt_cce_scheme.setText(mActivity.getString(R.string.scheme)
                + " : " + (cceInfo.getCCEScheme()==null ? "": cceInfo.getCCEScheme()));

        // The random number and the khana number are joined with a second separator, and a null in
        // either becomes empty; for example random "5" and a null khana give the label followed by
        // " : 5 : ".
        holder.txt_randon_no.setText(mActivity.getString(R.string.random_no)
                + " : " + (cceInfo.getRandomNo() == null ? "" : cceInfo.getRandomNo())+ " : "+ (cceInfo.getKhanaNo() == null ? "" : cceInfo.getKhanaNo()));

        holder.txt_cce_crop.setText(mActivity.getString(R.string.name_of_crop)
                + " : " + (cceInfo.getCropNameH() == null ? "" : cceInfo.getCropNameH())+" "+cceInfo.getIrrigationStatus());

        holder.notification_tr_no.setText(mActivity.getString(R.string.notification_tr_no)
                + " : " + (cceInfo.getNotificationTRNo() == null ? "" : cceInfo.getNotificationTRNo()));

        // The updated khasra line shows only when it differs from the original, ignoring case, and
        // is not empty. A null updated khasra number counts as empty.
        if(cceInfo.getUpdatedKhasraNo() != null && !cceInfo.getUpdatedKhasraNo().equalsIgnoreCase(cceInfo.getKhasraNo()) && !cceInfo.getUpdatedKhasraNo().equalsIgnoreCase("")){
            holder.txt_updated_khasra_no.setVisibility(View.VISIBLE);
            holder.txt_updated_khasra_no.setText("परिवर्तित खसरा नंबर :"+cceInfo.getUpdatedKhasraNo());
        }else {
            holder.txt_updated_khasra_no.setVisibility(View.GONE);
        }




        // For smart rows the location line is replaced by coordinates and the random-number line
        // is hidden. Every other row hides the smart section and shows the random-number line
        // again, because holders are reused between rows.
        if (cceInfo.getIsSmartCCE() != null) {
            if (cceInfo.getIsSmartCCE().equalsIgnoreCase("Y")) {
                holder.smart_cce.setVisibility(View.VISIBLE);
                // The selected type is stored under a key built from the notification TR number
                // and then read straight back, so the branch below depends on the type just
                // written, as a string.
                Utility.setSetting(mActivity, "SMART_CCE_TYPE_" + cceInfo.getNotificationTRNo(), "" + cceInfo.getSelectedCCEType());
                String smartCCEType = Utility.getSetting(mActivity, "SMART_CCE_TYPE_" + cceInfo.getNotificationTRNo(), "");
                // An empty type falls back to the primary coordinates. A non-empty value that
                // matches none of the three names leaves the earlier khasra text in place.
                if (!smartCCEType.equalsIgnoreCase("")) {
                    if (smartCCEType != null && smartCCEType.equalsIgnoreCase("primary")) {
                        holder.txt_survey_crop_name.setText("प्राथमिक - " + cceInfo.getsCcePrimaryLat() + " : " +cceInfo.getsCcePrimaryLong());
                    } else if (smartCCEType != null && smartCCEType.equalsIgnoreCase("secondary")) {
                        holder.txt_survey_crop_name.setText("दुतीयक " + " - " + cceInfo.getsCceSecondaryLat() + " : " +cceInfo.getsCceSecondaryLong());
                    }else if (smartCCEType != null && smartCCEType.equalsIgnoreCase("tersary")) {
                        holder.txt_survey_crop_name.setText("तृतीयक" + " - " + cceInfo.getsCceTersaryLat() + " : " +cceInfo.getsCceTersaryLong());
                    }
                }else {
                    holder.txt_survey_crop_name.setText("प्राथमिक - " + cceInfo.getsCcePrimaryLat() + " : " +cceInfo.getsCcePrimaryLong());
                }
                holder.txt_randon_no.setVisibility(View.GONE);
            } else {
                holder.smart_cce.setVisibility(View.GONE);
                holder.txt_randon_no.setVisibility(View.VISIBLE);
            }
        } else {
            holder.smart_cce.setVisibility(View.GONE);
            holder.txt_randon_no.setVisibility(View.VISIBLE);
        }

        // The status is read as a tilde-separated string, and only the second part is shown; for
        // example "3~Approve" shows "Approve" in green with the accept icon.
        String[] statusParts = cceInfo.getCCEStatus().split("~");
        if(statusParts.length > 1) {
            holder.txt_cce_status.setText("स्थिति" + " : " + statusParts[1]);
            // The default colour and drawable are restored first because a reused holder could
            // still carry the red or yellow styling of the row it showed before.
            holder.txt_cce_status.setTextColor(holder.txt_cce_status_default_colors);
            holder.txt_cce_status.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            // The three checks ignore case and cover distinct values, so at most one applies; any
            // other status keeps the default colour and has no icon.
            if (statusParts[1].equalsIgnoreCase("Review")) {
                holder.txt_cce_status.setTextColor(mActivity.getResources().getColor(R.color.app_primary_yellow));
                holder.txt_cce_status.setCompoundDrawablesWithIntrinsicBounds(null, null, mActivity.getDrawable(R.drawable.review_icon), null);
            }
            if (statusParts[1].equalsIgnoreCase("Approve")) {
                holder.txt_cce_status.setTextColor(mActivity.getResources().getColor(R.color.app_primary_green));
                holder.txt_cce_status.setCompoundDrawablesWithIntrinsicBounds(null, null, mActivity.getDrawable(R.drawable.accept_icon), null);
            }
            if (statusParts[1].equalsIgnoreCase("Reject")) {
                holder.txt_cce_status.setTextColor(mActivity.getResources().getColor(R.color.red));
                holder.txt_cce_status.setCompoundDrawablesWithIntrinsicBounds(null, null, mActivity.getDrawable(R.drawable.reject_icon), null);
            }
        }else{
            // A status without a tilde splits into a single part, so the status line is blanked
            // instead of reading a missing second part.
            holder.txt_cce_status.setText("");
            holder.txt_cce_status.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }

        // Green means part 2 has an upload value or part 1 is marked "NO CCE". Yellow means only
        // part 1 has a non-empty value. White covers the rest; for example part 1 "x" with an
        // empty part 2 gives yellow.
        if((cceInfo.getCCEPart2UploadedOn() != null && !cceInfo.getCCEPart2UploadedOn().equalsIgnoreCase(""))
                || (cceInfo.getCCEPart1UploadedOn()!=null && cceInfo.getCCEPart1UploadedOn().equalsIgnoreCase("NO CCE"))){
            holder.iv_cce_status.setBackgroundResource(R.color.app_primary_green);

        }
                else if(cceInfo.getCCEPart1UploadedOn()!=null && !cceInfo.getCCEPart1UploadedOn().equalsIgnoreCase("")){
                    holder.iv_cce_status.setBackgroundResource(R.color.app_primary_yellow);
        }
        else {
            holder.iv_cce_status.setBackgroundResource(R.color.white);
        }
    }

    @Override
    public int getItemCount() {
        return cceAssignedKhasraList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView txt_survey_crop_name, txt_survey_village_name, txt_survey_khasra_number,
                txt_cce_scheme,
                selected_cce_date, notification_tr_no, txt_cce_crop,txt_randon_no,txt_updated_khasra_no,txt_cce_status,txt_cce_status_reason,txt_exp_no;
        public LinearLayout linear_sed_date,smart_cce;
        ImageView iv_cce_status;
        ColorStateList txt_cce_status_default_colors;
        /**
         * Each holder loads its own copy of the animation, and it is attached to the item view
         * once when the holder is created, not on every bind.
         */
        final Animation animAnticipateOvershoot = AnimationUtils.loadAnimation(mActivity, R.anim.animator_for_bounce);


        public ViewHolder(View pop) {
            super(pop);
            txt_survey_crop_name = (TextView) pop.findViewById(R.id.txt_survey_crop_name);
            txt_survey_village_name = (TextView) pop.findViewById(R.id.txt_survey_village_name);
            txt_survey_khasra_number = (TextView) pop.findViewById(R.id.txt_survey_khasra_number);
            txt_cce_scheme = (TextView) pop.findViewById(R.id.txt_cce_scheme);
            notification_tr_no = (TextView) pop.findViewById(R.id.txt_notification_tr);
            txt_cce_crop = (TextView) pop.findViewById(R.id.txt_cce_crop);
            linear_sed_date = (LinearLayout) pop.findViewById(R.id.linear_sed_date);

            /**Smart CCE*/
            smart_cce = (LinearLayout) pop.findViewById(R.id.smart_cce);

            pop.setAnimation(animAnticipateOvershoot);

            selected_cce_date = (TextView) pop.findViewById(R.id.selected_cce_date);
            iv_cce_status = (ImageView) pop.findViewById(R.id.iv_cce_status);
            txt_randon_no = (TextView) pop.findViewById(R.id.txt_randon_no);
            txt_updated_khasra_no = (TextView) pop.findViewById(R.id.txt_updated_khasra_no);
            /**CCE UPDATED  STATUS*/
            txt_cce_status = (TextView) pop.findViewById(R.id.txt_cce_status);
            // Saves the layout's original status text colours so that binding can reset them after
            // a coloured status.
            txt_cce_status_default_colors = txt_cce_status.getTextColors();
            txt_cce_status_reason = (TextView) pop.findViewById(R.id.txt_cce_status_reason);

            /**EXPRIMENT NO*/
            txt_exp_no = (TextView) pop.findViewById(R.id.experiment_no);
            // The date picker writes only into this holder's selected_cce_date view. The chosen
            // date is not stored in the CceInfo item, so it does not follow the item when the
            // holder is reused.
            linear_sed_date.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    cal = Calendar.getInstance(Locale.ENGLISH);
                    DatePickerDialog datePickerDialog = new DatePickerDialog(mActivity, new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                            cal.set(year, monthOfYear, dayOfMonth);
                            selected_cce_date.setText(Utility.cceSurveyDateFormate.format(cal.getTime()));
                        }
                    }, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DATE));

                    // A back press or a tap outside does not close the dialog.
                    datePickerDialog.setCancelable(false);
                    datePickerDialog.setTitle(mActivity.getString(R.string.choose_date_of_cce));
                    datePickerDialog.show();
                }
            });

            pop.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // getLayoutPosition is read at click time, and the list is looked up then, so
                    // a recycled holder or a list swapped by updateList reports the item currently
                    // shown.
                    mActivity.onItemClick(cceAssignedKhasraList.get(getLayoutPosition()));
                }
            });

        }
    }

    public void animate(RecyclerView.ViewHolder viewHolder) {
    }

    /**
     * Keeps a reference to the given list, without copying it, and rebinds every visible row, so
     * later changes to that list appear only after another notify.
     */
    public void updateList(ArrayList<CceInfo> cceAssignedKhasraListt) {
        this.cceAssignedKhasraList = cceAssignedKhasraListt;

        notifyDataSetChanged();
    }
}
