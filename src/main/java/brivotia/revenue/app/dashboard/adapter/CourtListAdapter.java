/*
 * Lists courts by name and id, with a check mark on the selected one. Tapping a row clears every
 * court's flag and marks only that court, then redraws the list. The selected court and the whole
 * list are then saved as JSON in the given SharedPreferences.
 */
package brivotia.revenue.app.dashboard.adapter;

import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import java.util.ArrayList;

import brivotia.revenue.app.R;
import brivotia.revenue.app.dashboard.RcmsCourtListActivity;
import brivotia.revenue.app.dashboard.dto.CourtData;

public class CourtListAdapter extends RecyclerView.Adapter<CourtListAdapter.ViewHolder> {
    private RcmsCourtListActivity courtListActivity;
    private ArrayList<CourtData> courtList;
    private final SharedPreferences sp;

    public CourtListAdapter(RcmsCourtListActivity courtListActivity, ArrayList<CourtData> courtDataArrayList, SharedPreferences sp) {
        this.courtListActivity = courtListActivity;
        this.courtList = courtDataArrayList;
        this.sp = sp;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_court_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        CourtData courtData = courtList.get(position);
        holder.tvCourtName.setText(courtData.getCourtname());
        holder.tvCourtId.setText("कोर्ट आईडी : " + courtData.getCourtID());
        // INVISIBLE keeps the icon's space, so checked and unchecked rows line up the same.
        holder.ivCourtItem.setVisibility(courtData.isCkecked() ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public int getItemCount() {
        return courtList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvCourtName, tvCourtId;
        ImageView ivCourtItem;
        LinearLayout ll_items;


        public ViewHolder(View view) {
            super(view);
            ll_items =  view.findViewById(R.id.llCourtLayout);
            ivCourtItem =  view.findViewById(R.id.ivCourtItem);
            tvCourtId =  view.findViewById(R.id.tvCourtId);
            tvCourtName =  view.findViewById(R.id.tvCourtName);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Every flag is cleared before one is set, so at most one court stays checked.
                    for (CourtData data : courtList)
                        data.setCkecked(false);
                    // getLayoutPosition gives the row's position as currently drawn, which picks
                    // the tapped court even after earlier rebinds.
                    courtList.get(getLayoutPosition()).setCkecked(true);
                    notifyDataSetChanged();
                    // commit writes synchronously. The selected court goes under one key and the
                    // full list, with its check flags, under another, so both can be read back
                    // later.
                    sp.edit().putString("RcmsCourtData", new Gson().toJson(courtList.get(getLayoutPosition())))
                            .commit();
                    sp.edit().putString("RcmsCourtList", new Gson().toJson(courtList))
                            .commit();
                }
            });
        }
    }
}
