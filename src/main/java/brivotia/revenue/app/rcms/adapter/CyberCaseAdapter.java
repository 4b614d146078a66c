/*
 * Shows GetCyberCaseResponseItem records as rows of a RecyclerView inside CyberCaseListActivity.
 * Each row shows the case number, applicant, application number, village with its bhucode, and
 * mobile. A reminder link is shown only when today is later than the item's estiharto date, and
 * tapping it opens BhuFullDetailWeb with the item's reminder letter as urlDetails. Tapping
 * anywhere else on the row sends the whole item to AddCyberCaseDetailActivity as the itemData
 * extra. The list reference is shared by binding and by the click handlers, so whatever list is
 * current at tap time decides which item a tap opens.
 */
package brivotia.revenue.app.rcms.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import brivotia.revenue.app.R;
import brivotia.revenue.app.cmbhuadhikar.view.BhuFullDetailWeb;
import brivotia.revenue.app.rcms.model.GetCyberCaseResponseItem;
import brivotia.revenue.app.rcms.newprativedan.AddCyberCaseDetailActivity;
import brivotia.revenue.app.rcms.newprativedan.CyberCaseListActivity;

public class CyberCaseAdapter extends RecyclerView.Adapter<CyberCaseAdapter.ViewHolder> {
    /**
     * This list is read both when binding and when a row is tapped, so its order must match what
     * is on screen.
     */
    List<GetCyberCaseResponseItem> arrayList;
    CyberCaseListActivity mActivity;

    public CyberCaseAdapter(CyberCaseListActivity mActivity, List<GetCyberCaseResponseItem> arrayList) {
        this.mActivity = mActivity;
        this.arrayList = arrayList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.cybercase_adapter, parent, false));
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        animate(holder);
        // The position lies within 0 to size-1 because getItemCount returns this list's size.
        GetCyberCaseResponseItem prativedanApplication = arrayList.get(position);
        holder.tv_filled_form_app_id.setText(mActivity.getString(R.string.prakaran_number)+" : "+prativedanApplication.getCaseNumb());
        holder.tv_filled_form_name.setText("आवेदक नाम : "+prativedanApplication.getApplicantName());
        holder.tv_filled_form_appNo.setText("आवेदन नं. : "+prativedanApplication.getApplicationnumb());
        holder.tv_filled_form_place.setText(mActivity.getString(R.string.village)+" : "+prativedanApplication.getVillagename()+" ("+prativedanApplication.getBhucode()+")");
        holder.tv_filled_form_mobileNo.setText("मोबाइल नंबर : "+prativedanApplication.getNonApplicantMobile());

        // Show the reminder link once the estiharto date has passed
        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy");
        // Today's date is formatted and then parsed back with the same pattern, which drops the
        // time: a time of 14:30 becomes midnight of the same day. Both dates are therefore
        // compared by day alone.
        String formatteDate = format.format(Calendar.getInstance().getTime());
        Date firstDate = null;
        Date secondDate = null;
        // Estiharto text that does not parse throws ParseException and leaves secondDate null, so
        // the link stays hidden for that row.
        try {
            secondDate = format.parse(prativedanApplication.getEstihartoDate());
            firstDate = format.parse(formatteDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // The after() check is strict. On the estiharto day itself the link stays hidden; it first
        // appears on the following day.
        if (firstDate != null && secondDate != null && firstDate.after(secondDate))
        {
            holder.tv_viewReminder.setVisibility(View.VISIBLE);
        }
        else {
            // Rows are recycled, so without this branch a holder that showed the link for an
            // overdue case would keep showing it for the next case bound to it.
            holder.tv_viewReminder.setVisibility(View.GONE);
        }
        // The listener is replaced on every bind, so it always refers to the item bound now rather
        // than to an earlier one. A GONE view receives no taps, so it only fires while the link is
        // visible.
        holder.tv_viewReminder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(mActivity, BhuFullDetailWeb.class);
                intent.putExtra("urlDetails",prativedanApplication.getReminderLetter());
                mActivity.startActivity(intent);

            }
        });

    }

    public void animate(RecyclerView.ViewHolder viewHolder) {
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }


    /**
     * The passed list replaces the reference without being copied. notifyDataSetChanged then
     * rebinds every visible row, and later taps read from this new list.
     */
    public void updateList(List<GetCyberCaseResponseItem> arrayList) {
        this.arrayList = arrayList;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_filled_form_app_id,tv_filled_form_name, tv_filled_form_mobileNo, tv_filled_form_place,tv_viewReminder, tv_filled_form_date,tv_filled_form_appNo;
        public ImageView iv_filled_form_download;
        /**
         * The animation is loaded once per holder, using the activity as the context, and is
         * attached to the row view in the constructor.
         */
        final Animation animAnticipateOvershoot = AnimationUtils.loadAnimation(mActivity, R.anim.animator_for_bounce);
        public ViewHolder(View itemView) {
            super(itemView);
            tv_viewReminder = itemView.findViewById(R.id.tv_viewReminder);
            tv_filled_form_app_id = itemView.findViewById(R.id.tv_filled_form_app_id);
            tv_filled_form_name = itemView.findViewById(R.id.tv_filled_form_name);
            tv_filled_form_mobileNo = itemView.findViewById(R.id.tv_filled_form_mobileNo);
            tv_filled_form_place = itemView.findViewById(R.id.tv_filled_form_place);
            tv_filled_form_date = itemView.findViewById(R.id.tv_filled_form_date);
            tv_filled_form_appNo = itemView.findViewById(R.id.tv_filled_form_appNo);
            itemView.setAnimation(animAnticipateOvershoot);
            // This listener is set once per holder, so it looks up the item by the holder's
            // position at tap time instead of keeping the item it was first bound to.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mActivity, AddCyberCaseDetailActivity.class);
                    intent.putExtra("itemData",arrayList.get(getPosition()));
                    mActivity.startActivity(intent);
                }
            });
        }
    }



}
