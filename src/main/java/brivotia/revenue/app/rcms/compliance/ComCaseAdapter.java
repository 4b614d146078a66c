/*
 * Shows GetCyberCaseResponseItem records as rows of the comcase_adapter layout inside any
 * Activity. Each row shows the case number, applicant, application number, village with its
 * bhucode, and mobile. Tapping a row opens BhuFullDetailWeb with that item's case detail URL. It
 * has no reminder link or date logic, and the URL is looked up in arrayList when the row is
 * tapped, so the list passed to updateList must match what is on screen.
 */
package brivotia.revenue.app.rcms.compliance;

import android.app.Activity;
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

import java.util.List;

import brivotia.revenue.app.R;
import brivotia.revenue.app.cmbhuadhikar.view.BhuFullDetailWeb;
import brivotia.revenue.app.rcms.model.GetCyberCaseResponseItem;

public class ComCaseAdapter extends RecyclerView.Adapter<ComCaseAdapter.ViewHolder> {
    List<GetCyberCaseResponseItem> arrayList;
    /**
     * Any Activity works because it is used only for strings, for loading the animation and for
     * starting BhuFullDetailWeb.
     */
    Activity mActivity;

    public ComCaseAdapter(Activity mActivity, List<GetCyberCaseResponseItem> arrayList) {
        this.mActivity = mActivity;
        this.arrayList = arrayList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.comcase_adapter, parent, false));
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        animate(holder);
        // Every text is set on every bind, so a recycled row never keeps the previous item's
        // values.
        GetCyberCaseResponseItem prativedanApplication = arrayList.get(position);
        holder.tv_filled_form_app_id.setText(mActivity.getString(R.string.prakaran_number) + " : " + prativedanApplication.getCaseNumb());
        holder.tv_filled_form_name.setText("आवेदक नाम : " + prativedanApplication.getApplicantName());
        holder.tv_filled_form_appNo.setText("आवेदन नं. : " + prativedanApplication.getApplicationnumb());
        holder.tv_filled_form_place.setText(mActivity.getString(R.string.village) + " : " + prativedanApplication.getVillagename() + " (" + prativedanApplication.getBhucode() + ")");
        holder.tv_filled_form_mobileNo.setText("मोबाइल नंबर : " + prativedanApplication.getNonApplicantMobile());

    }

    public void animate(RecyclerView.ViewHolder viewHolder) {
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }


    /**
     * The new list replaces the old reference and all rows are rebound; later taps resolve against
     * this list.
     */
    public void updateList(List<GetCyberCaseResponseItem> arrayList) {
        this.arrayList = arrayList;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_filled_form_app_id, tv_filled_form_name, tv_filled_form_mobileNo, tv_filled_form_place, tv_filled_form_date, tv_filled_form_appNo;
        public ImageView iv_filled_form_download;
        /**
         * The animation is loaded per holder when it is created and attached to the row in the
         * constructor.
         */
        final Animation animAnticipateOvershoot = AnimationUtils.loadAnimation(mActivity, R.anim.animator_for_bounce);

        public ViewHolder(View itemView) {
            super(itemView);
            tv_filled_form_app_id = itemView.findViewById(R.id.tv_filled_form_app_id);
            tv_filled_form_name = itemView.findViewById(R.id.tv_filled_form_name);
            tv_filled_form_mobileNo = itemView.findViewById(R.id.tv_filled_form_mobileNo);
            tv_filled_form_place = itemView.findViewById(R.id.tv_filled_form_place);
            tv_filled_form_date = itemView.findViewById(R.id.tv_filled_form_date);
            tv_filled_form_appNo = itemView.findViewById(R.id.tv_filled_form_appNo);
            itemView.setAnimation(animAnticipateOvershoot);
            // Each row opens the page of its own case.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mActivity, BhuFullDetailWeb.class);
                    // getAdapterPosition is read at tap time, so the URL comes from whichever item
                    // the holder shows then, not from the one it showed when it was created.
                    intent.putExtra("urlDetails", arrayList.get(getAdapterPosition()).getCaseDetailURL());
                    mActivity.startActivity(intent);
                }
            });
        }
    }

}
