/*
 * Lists ApplicationDetails records with name, father or husband name, held area, date and
 * survey/khasra number, plus a status icon: an upload icon for pending records and a tick
 * otherwise. Tapping a pending row asks the host LegacyPattaActivity to open it for update.
 * Tapping a pending row's icon uploads it through that activity when the device is online, and
 * otherwise shows a toast. updateList reverses and installs a new list, and updateData marks one
 * record as sent and redraws its row.
 */
package brivotia.revenue.app.pendingworks.adapter;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;

import brivotia.revenue.app.R;
import brivotia.revenue.app.girdavari.utils.Utility;
import brivotia.revenue.app.pendingworks.LegacyPattaActivity;
import brivotia.revenue.app.pendingworks.PattaApplicationListActivity;
import brivotia.revenue.app.pendingworks.models.ApplicationDetails;

public class LegacyPattaListAdapter extends RecyclerView.Adapter<LegacyPattaListAdapter.ViewHolder> {
    ArrayList<ApplicationDetails> applicationDetailsArrayList;
    Activity activity;

    public LegacyPattaListAdapter(Activity activity, ArrayList<ApplicationDetails> applicationDetailsArrayList) {
        this.activity = activity;
        this.applicationDetailsArrayList = applicationDetailsArrayList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_graam_list, parent, false);
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        animate(holder);
        final ApplicationDetails dataItem = applicationDetailsArrayList.get(position);
        // Logs the whole record as JSON at error level on every bind, including each rebind during
        // scrolling.
        Log.e("DataItem", new Gson().toJson(dataItem));
        holder.tv_graam_list_title.setText("नाम : " + dataItem.getName());
        holder.tv_graam_list_subtitle.setText("पिता/पति : " + dataItem.getFatherHusbandName());
        // Newlines in the held area are shown as commas, so "1.2\n0.5" is displayed as "1.2,0.5".
        holder.tv_graam_list_subtitle3.setText("धारित क्षेत्रफल : " + dataItem.getKeptArea().replace("\n", ","));
        holder.tv_graam_list_date.setText(dataItem.getApplicationDate());
        holder.tv_sarve_number.setText("सर्वे / खसरा क्रमांक  : " + dataItem.getServeKhasraNumber());

        // The comparison ignores case, so "Pending" also gets the upload icon; any other status,
        // such as "sent", shows the tick.
        if (dataItem.getSendingStatus().equalsIgnoreCase("pending")) {

            holder.iv_graam_list_sending_status.setImageDrawable(activity.getResources()
                    .getDrawable(R.drawable.icon_upload));
        } else {
            holder.iv_graam_list_sending_status.setImageDrawable(activity.getResources()
                    .getDrawable(R.drawable.ic_right_tick));
        }

    }

    @Override
    public int getItemCount() {
        return applicationDetailsArrayList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_graam_list_sending_status;
        TextView tv_graam_list_subtitle, tv_graam_list_subtitle3,
                tv_graam_list_date, tv_graam_list_title,tv_sarve_number;
        final Animation animAnticipateOvershoot = AnimationUtils.loadAnimation(activity, R.anim.animator_for_bounce);

        public ViewHolder(View itemView) {
            super(itemView);
            // Makes the subtitle2 container, status icon, subtitle3, date and subtitle views
            // visible for every row of this list.
            itemView.findViewById(R.id.view_graam_list_subtitle2).setVisibility(View.VISIBLE);
            iv_graam_list_sending_status = itemView.findViewById(R.id.iv_graam_list_sending_status);
            tv_sarve_number=itemView.findViewById(R.id.tv_graam_list_sarve_number);
            iv_graam_list_sending_status.setVisibility(View.VISIBLE);
            tv_graam_list_title = itemView.findViewById(R.id.tv_graam_list_title);
            tv_graam_list_subtitle3 = itemView.findViewById(R.id.tv_graam_list_subtitle3);
            tv_graam_list_subtitle3.setVisibility(View.VISIBLE);
            tv_graam_list_date = itemView.findViewById(R.id.tv_graam_list_date);
            tv_graam_list_date.setVisibility(View.VISIBLE);
            tv_graam_list_subtitle = itemView.findViewById(R.id.tv_graam_list_subtitle);
            tv_graam_list_subtitle.setVisibility(View.VISIBLE);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Rows whose status is not pending ignore taps; pending ones are opened
                    // through the host, which is cast to LegacyPattaActivity.
                    ApplicationDetails dataItem = applicationDetailsArrayList.get(getLayoutPosition());
                    if (dataItem.getSendingStatus().equalsIgnoreCase("pending"))
                        ((LegacyPattaActivity) activity).startActivityForUpdate(dataItem);

                }
            });

            iv_graam_list_sending_status.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ApplicationDetails dataItem = applicationDetailsArrayList.get(getLayoutPosition());
                    // Upload is offered only for pending records and only after
                    // Utility.isConnectingToInternet reports a connection; otherwise the user sees
                    // a short toast.
                    if (dataItem.getSendingStatus().equalsIgnoreCase("pending")) {
                        if (Utility.isConnectingToInternet(activity))
                            ((LegacyPattaActivity) activity).uploadPattaApplication(dataItem);
                        else
                            Toast.makeText(activity, "कृपया आपने इंटरनेट कनेक्शन जांच ले !"
                                    , Toast.LENGTH_SHORT).show();

                    } else if (dataItem.getSendingStatus().equalsIgnoreCase("pending")) {
                        ((PattaApplicationListActivity) activity).startActivityForUpdate(dataItem);
                    }
                }
            });
            itemView.setAnimation(animAnticipateOvershoot);
        }
    }

    /**
     * Collections.reverse changes the caller's list in place and that same object becomes the
     * adapter's list, so the caller also sees the reversed order.
     */
    public void updateList(ArrayList<ApplicationDetails> pattaApplicationList) {
        Collections.reverse(pattaApplicationList);
        this.applicationDetailsArrayList = pattaApplicationList;
        notifyDataSetChanged();
    }

    public void updateData(ApplicationDetails updateDataObj) {
        // updateDataObj must be found by equals in the current list; if indexOf returns -1, set
        // throws IndexOutOfBoundsException.
        int pos = applicationDetailsArrayList.indexOf(updateDataObj);
        // The status becomes "sent" before the row is redrawn, so the rebind shows the tick and
        // disables both click actions for that record.
        updateDataObj.setSendingStatus("sent");
        applicationDetailsArrayList.set(pos, updateDataObj);
        notifyItemChanged(pos);
    }

    /**
     * Called on every bind but has no body; the row animation comes only from the holder
     * constructor.
     */
    public void animate(RecyclerView.ViewHolder viewHolder) {
    }
}
