/*
 * A RecyclerView adapter that shows pending patta applications as cards and lets the status icon
 * of each card either upload the application or open it for editing. The selection list is held by
 * reference and is only read, on each bind, to tint the cards whose item it contains. A click on
 * the icon looks up the item at its current position. Depending on the item's fields, the click
 * then calls uploadPattaApplication on the fragment or startActivityForUpdate on the activity, so
 * the activity passed in must be a PattaApplicationListActivity. updateList swaps the whole
 * backing list, while updateData marks one item as sent and redraws only that row.
 */
package brivotia.revenue.app.pendingworks.adapter;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import java.util.ArrayList;

import brivotia.revenue.app.R;
import brivotia.revenue.app.girdavari.utils.Utility;
import brivotia.revenue.app.pendingworks.PattaApplicationListActivity;
import brivotia.revenue.app.pendingworks.frag.FragAwasiyPattaList;
import brivotia.revenue.app.pendingworks.models.ApplicationDetails;

public class PattaApplicationListAdapter extends RecyclerView.Adapter<PattaApplicationListAdapter.ViewHolder> {
    Activity activity;
    public ArrayList<ApplicationDetails> applicationDetailsArrayList;
    /**
     * Shared with the caller by reference, so changes the caller makes show on the next bind;
     * membership is tested with contains, which relies on ApplicationDetails.equals.
     */
    public ArrayList<ApplicationDetails> selectedPattaApplicationList;
    FragAwasiyPattaList fragAwasiyPattaList;

    public PattaApplicationListAdapter(Activity activity, FragAwasiyPattaList fragAwasiyPattaList,
                                       ArrayList<ApplicationDetails> applicationDetailsArrayList,
                                       ArrayList<ApplicationDetails> selectedPattaApplicationList) {
        this.activity = activity;
        this.applicationDetailsArrayList = applicationDetailsArrayList;
        this.selectedPattaApplicationList = selectedPattaApplicationList;
        this.fragAwasiyPattaList = fragAwasiyPattaList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_graam_list, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        animate(holder);
        ApplicationDetails dataItem = applicationDetailsArrayList.get(position);
        // Serialises every bound item to JSON and logs it at error level, once per bind, including
        // rebinds while scrolling.
        Log.e("DataItem", new Gson().toJson(dataItem));

        holder.tv_graam_list_title.setText("नाम : " + dataItem.getName());
        holder.tv_graam_list_subtitle.setText("पिता/पति : " + dataItem.getFatherHusbandName());
        // getKeptArea must not be null; a multi-line area value is flattened, so "1.2\n0.5" is
        // shown as "1.2,0.5".
        holder.tv_graam_list_subtitle3.setText("धारित क्षेत्रफल : " + dataItem.getKeptArea().replace("\n", ","));
        holder.tv_graam_list_date.setText(dataItem.getApplicationDate());
        holder.tv_sarve_number.setText("सर्वे / खसरा क्रमांक  : " + dataItem.getServeKhasraNumber());

        // Both branches are needed because holders are recycled; without the else, a reused card
        // would keep the selected tint for an unselected item.
        if (selectedPattaApplicationList.contains(dataItem)) {
            holder.ll_item_background_cardview.setCardBackgroundColor(ContextCompat.getColor(activity, R.color.list_item_selected_state));
        } else {
            holder.ll_item_background_cardview.setCardBackgroundColor(holder.defaultCardBackgroundColor);
        }


    }

    @Override
    public int getItemCount() {
        return applicationDetailsArrayList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        final Animation animAnticipateOvershoot = AnimationUtils.loadAnimation(activity, R.anim.animator_for_bounce);
        CardView ll_item_background_cardview;
        ColorStateList defaultCardBackgroundColor;
        ImageView iv_graam_list_sending_status;
        TextView tv_sarve_number;
        TextView tv_graam_list_title;
        TextView tv_graam_list_subtitle3;
        TextView tv_graam_list_date;

        TextView tv_graam_list_subtitle;

        public ViewHolder(View view) {
            super(view);

            View view_graam_list_subtitle2 = view.findViewById(R.id.view_graam_list_subtitle2);
            view_graam_list_subtitle2.setVisibility(View.VISIBLE);

            ll_item_background_cardview = (CardView) view.findViewById(R.id.ll_item_background_cardview);
            // Captured once, before any bind can tint the card, so that unselected items can be
            // restored to the layout's own colour.
            defaultCardBackgroundColor = ll_item_background_cardview.getCardBackgroundColor();
            iv_graam_list_sending_status = (ImageView) view.findViewById(R.id.iv_graam_list_sending_status);
            tv_sarve_number = (TextView) view.findViewById(R.id.tv_graam_list_sarve_number);
            tv_graam_list_title = (TextView) view.findViewById(R.id.tv_graam_list_title);
            tv_graam_list_subtitle3 = (TextView) view.findViewById(R.id.tv_graam_list_subtitle3);
            tv_graam_list_subtitle3.setVisibility(View.VISIBLE);
            tv_graam_list_date = (TextView) view.findViewById(R.id.tv_graam_list_date);
            tv_graam_list_date.setVisibility(View.VISIBLE);
            tv_graam_list_subtitle = (TextView) view.findViewById(R.id.tv_graam_list_subtitle);
            tv_graam_list_subtitle.setVisibility(View.VISIBLE);

            // Pending applications with certificate and location are uploaded; other pending ones are opened for update
            iv_graam_list_sending_status.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // The listener is created once per holder, so the item is looked up from the
                    // position at click time rather than captured at creation.
                    ApplicationDetails dataItem = applicationDetailsArrayList.get(getLayoutPosition());


                    // Upload needs a "pending" status (any case), a non-null certificate path, and
                    // a latitude and longitude that are both non-null and non-empty; a pending
                    // item missing any of these goes to the update screen instead, and a
                    // non-pending item does nothing; getSendingStatus must not be null.
                    if (dataItem.getSendingStatus().equalsIgnoreCase("pending") && (dataItem.getFilePathPanchayatCertificateImage() != null && (dataItem.getLatitude() != null && !dataItem.getLatitude().equalsIgnoreCase("")) && (dataItem.getLongitude() != null && !dataItem.getLongitude().equalsIgnoreCase("")))) {
                        if (Utility.isConnectingToInternet(activity)) {
                            fragAwasiyPattaList.uploadPattaApplication(dataItem);
                        } else {
                            Toast.makeText(activity, "कृपया आपने इंटरनेट कनेक्शन जांच ले !", Toast.LENGTH_SHORT).show();
                        }
                    } else if (dataItem.getSendingStatus().equalsIgnoreCase("pending")) {
                        ((PattaApplicationListActivity)activity).startActivityForUpdate(dataItem);
                    }
                }
            });

            // Attaches the bounce animation loaded for this holder to the row view.
            itemView.setAnimation(animAnticipateOvershoot);
        }
    }

    /**
     * Replaces the list reference and rebinds every row; the selection list is left as it is.
     */
    public void updateList(ArrayList<ApplicationDetails> applicationDetailsArrayList) {
        this.applicationDetailsArrayList = applicationDetailsArrayList;
        notifyDataSetChanged();
    }

    /**
     * dataItem must already be in the list under equals, otherwise indexOf gives -1 and set
     * throws; the status is changed on the same object before it is written back and its single
     * row refreshed.
     */
    public void updateData(ApplicationDetails dataItem) {
        int index = applicationDetailsArrayList.indexOf(dataItem);
        dataItem.setSendingStatus("sent");
        applicationDetailsArrayList.set(index, dataItem);
        notifyItemChanged(index);
    }


    /**
     * Called at the start of every bind; with an empty body it adds nothing to binding.
     */
    public void animate(RecyclerView.ViewHolder viewHolder) {
    }
}
