/*
 * Shows the records held in the static list KhasraListAdapter.selectedList in a RecyclerView, one
 * row per record with its area and khasra number. The adapter keeps no data of its own: the count,
 * binding and click handling all read that shared list, so its contents decide what is shown. Taps
 * and long presses on a row pass that row's record to the ContactsAdapterListener given to the
 * constructor.
 */
package brivotia.revenue.app.girdavari.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import brivotia.revenue.app.R;
import brivotia.revenue.app.girdavari.dto.LandRecordDto;

/**
 * Adapter to show selected khasra list
 */

public class SelectedKhasraListAdapter extends RecyclerView.Adapter<SelectedKhasraListAdapter.MovieViewHolder> {

    /**
     * Receives the row's record on tap and on long press; set once in the constructor.
     */
    private ContactsAdapterListener listener;

    public SelectedKhasraListAdapter(ContactsAdapterListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public MovieViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against the parent with attachToRoot false, so the RecyclerView adds the view
        // itself and the parent's layout params apply.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_selected_khasra_list, parent, false);

        return new MovieViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MovieViewHolder holder, final int position) {
        KhasraListAdapter.selectedList.get(position).getVillcode();
        // The area goes into the txt_halka_name view and the khasra number into txt_village_name.
        holder.txtIsUpload.setText(KhasraListAdapter.selectedList.get(position).getArea());
        holder.textVillageName.setText(KhasraListAdapter.selectedList.get(position).getKhasraNumber());
    }

    @Override
    public int getItemCount() {
        // The count follows the shared list; after that list changes, the RecyclerView must be
        // notified before it redraws.
        return KhasraListAdapter.selectedList.size();
    }

    public class MovieViewHolder extends RecyclerView.ViewHolder {
        public TextView textVillageName;
        public TextView textVillageCode;
        public TextView textHalkaNumber;
        public TextView txtIsUpload,txtSowingArea;
        public LinearLayout parentView;

        public MovieViewHolder(View view) {
            super(view);
            parentView = view.findViewById(R.id.linear_view);
            textVillageName = view.findViewById(R.id.txt_village_name);
            textVillageCode = view.findViewById(R.id.txt_village_code);
            textHalkaNumber = view.findViewById(R.id.txt_halka_number);
            txtIsUpload = view.findViewById(R.id.txt_halka_name);
            txtSowingArea = view.findViewById(R.id.txt_sowing_area);
            parentView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition is read at click time rather than captured at bind, so
                    // the record matches the row's current place in the list.
                    listener.onContactSelected(KhasraListAdapter.selectedList.get(getAdapterPosition()));

                }
            });
            parentView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    listener.onLongPress(KhasraListAdapter.selectedList.get(getAdapterPosition()));
                    // Returning true consumes the long press, so releasing the touch does not
                    // also fire the click listener.
                    return true;
                }
            });
        }
    }

    /**
     * Callbacks for row taps and long presses, each given the record of that row.
     */
    public interface ContactsAdapterListener {
        void onContactSelected(LandRecordDto khasraListDto);
        void onLongPress(LandRecordDto khasraListDto);
    }
}
