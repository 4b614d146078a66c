/*
 * Lists farmer notifications in a RecyclerView, showing the farmer name, khasra area, khasra
 * number and address on each row, with a search filter. Filtering builds a matching list from
 * notificationListFull and swaps it into notificationList, which drives binding, the item count
 * and clicks. A row tap hands that row's NotificationDto to the ContactsAdapterListener given to
 * the constructor.
 */
package brivotia.revenue.app.girdavari.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import brivotia.revenue.app.R;
import brivotia.revenue.app.girdavari.dto.NotificationDto;

/**
 * The click callback acts on notificationList, the rows shown, so the callback resolves against
 * whatever list is current. The search filter always reads notificationListFull, the list passed in.
 */
public class FarmerNotificationAdapter extends RecyclerView.Adapter<FarmerNotificationAdapter.MyViewHolder> implements Filterable {

    private Context context;
    /**
     * The rows currently shown, which publishResults replaces after each filter pass.
     */
    private List<NotificationDto> notificationList;
    /**
     * Begins as the same list reference as notificationList, and the filter reads it without ever
     * changing it, so a search can always go back to every entry.
     */
    private List<NotificationDto> notificationListFull;
    /**
     * Receives row taps, and it must be non-null because each click calls it directly.
     */
    private ContactsAdapterListener listener;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView name, khasraArea, khasrano, Village_name, notificationCategory;
        public ImageView thumbnail, imgIsupload;

        public MyViewHolder(View view) {
            super(view);

            name = (TextView) view.findViewById(R.id.name);
            notificationCategory = view.findViewById(R.id.notification_category);
            khasraArea = (TextView) view.findViewById(R.id.txt_khasra_area);
            khasrano = (TextView) view.findViewById(R.id.txt_khasra_number);
            Village_name = (TextView) view.findViewById(R.id.txt_village_name);
            thumbnail = (ImageView) view.findViewById(R.id.thumbnail);
            imgIsupload = view.findViewById(R.id.img_isupload);

            // Set once per holder instead of on each bind, and getAdapterPosition is read at tap
            // time so that a recycled holder reports the row it shows now.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // send selected notification in callback
                    listener.onContactSelected(notificationList.get(getAdapterPosition()));
                }
            });
        }
    }


    public FarmerNotificationAdapter(Context context, List<NotificationDto> notificationList, ContactsAdapterListener listener) {
        this.context = context;
        this.listener = listener;
        this.notificationList = notificationList;
        this.notificationListFull = notificationList;

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_farmer_notification, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        NotificationDto notification = notificationList.get(position);
        holder.name.setText(notification.getFarmerName());
        holder.khasraArea.setText(notification.getKhasraArea());
        holder.khasrano.setText(notification.getKhasraNo());
        // This row view shows the encoded address, not a village name field.
        holder.Village_name.setText(notification.getEncAddress());
        // The category is stored as the view's tag rather than as visible text, so any reader of
        // it must call getTag.
        holder.notificationCategory.setTag(notification.getNotificationCategory());

    }

    @Override
    public int getItemCount() {
        return notificationList.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                // performFiltering runs on a worker thread, and publishResults then runs on the UI
                // thread. An empty query returns the full list.
                String charString = charSequence.toString();
                // Starts as the full list, so an empty query gives back the same list reference,
                // not a copy.
                List<NotificationDto> filteredList = notificationListFull;
                if (!charString.isEmpty()) {
                    filteredList = new ArrayList<>();
                    for (NotificationDto row : notificationListFull) {

                        // match on farmer name or khasra number
                        if (row.getFarmerName().contains(charString) || row.getKhasraNo().contains(charSequence)) {
                            filteredList.add(row);
                        }
                    }
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = filteredList;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Swaps the shown list, while notificationListFull keeps every entry for the next
                // query.
                notificationList = (ArrayList<NotificationDto>) filterResults.values;
                // A full refresh, because the filtered list can differ from the old one at any
                // position.
                notifyDataSetChanged();
            }
        };
    }

    /**
     * Implemented by the screen that owns the adapter to react when a notification row is tapped.
     */
    public interface ContactsAdapterListener {
        void onContactSelected(NotificationDto contact);
    }


}
