/*
 * Shows a list of tickets in a RecyclerView, one row each with the ticket number, subject, created
 * date and status after Hindi labels. Tapping a row's view-details text opens
 * TicketDetailsActivity for that ticket. Each ViewHolder looks up its five TextViews once, when
 * its row is inflated, and onBindViewHolder fills them for each position. The list is held by
 * reference, and updateList swaps it and rebinds every row.
 */
package brivotia.revenue.app.ticketing_tool.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import brivotia.revenue.app.R;
import brivotia.revenue.app.ticketing_tool.model.TicketsDataItem;
import brivotia.revenue.app.ticketing_tool.view.TicketDetailsActivity;

public class TicketAdapter extends RecyclerView.Adapter<TicketAdapter.ViewHolder> {

    Activity mActivity;
    /**
     * The same list object passed in is kept, not a copy, so edits the caller makes to it reach
     * the screen only after a notify call such as the one in updateList.
     */
    List<TicketsDataItem> arrayList;

    public TicketAdapter(Activity mActivity, List<TicketsDataItem> arrayList) {
        this.mActivity = mActivity;
        this.arrayList = arrayList;

    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflating with the parent's context gives the row the RecyclerView's theme, and
        // attachToRoot is false because RecyclerView attaches rows itself.
        Context context = viewGroup.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);

        // Inflate the custom layout
        View ticketView = inflater.inflate(R.layout.ticket_adapter, viewGroup, false);

        // Return a new holder instance
        ViewHolder viewHolder = new ViewHolder(ticketView);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        animate(holder);

        TicketsDataItem ticketsDataItem = arrayList.get(position);
        holder.tv_ticket.setText("टिकट नंबर : " + ticketsDataItem.getTicketNumber());
        holder.tv_subject.setText("विषय : " + ticketsDataItem.getSubject());
        holder.tv_date.setText("दिनांक : " + ticketsDataItem.getCreatedDate());
        holder.tv_status.setText("स्थिति : " + ticketsDataItem.getTicketstatus());

        // A new listener is set on every bind and replaces the one from the holder's previous
        // item, so a recycled row opens the ticket it now shows.
        holder.tv_viewDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mActivity, TicketDetailsActivity.class);
                // Only the ticket id is sent, under the key "TicketId".
                intent.putExtra("TicketId", ticketsDataItem.getTicketId());
                mActivity.startActivity(intent);
            }
        });


    }

    @Override
    public int getItemCount() {
        // The list must not be null, whether it came from the constructor or from updateList.
        return arrayList.size();
    }

    public void updateList(List<TicketsDataItem> arrayList) {
        this.arrayList = arrayList;
        // Every row is rebound with no item-level diff, so even a one-item change redraws the
        // whole list.
        notifyDataSetChanged();
    }


    public void animate(RecyclerView.ViewHolder viewHolder) {
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_ticket, tv_viewDetails, tv_subject, tv_date, tv_status;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_ticket = (TextView) itemView.findViewById(R.id.tv_ticket);
            tv_viewDetails = (TextView) itemView.findViewById(R.id.tv_viewDetails);
            tv_subject = (TextView) itemView.findViewById(R.id.tv_subject);
            tv_date = (TextView) itemView.findViewById(R.id.tv_date);
            tv_status = (TextView) itemView.findViewById(R.id.tv_status);
        }
    }


}
