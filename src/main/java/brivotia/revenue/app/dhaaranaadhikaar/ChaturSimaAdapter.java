/*
 * Shows a list of SeemaDetailsItem entries in a RecyclerView, one item_chatur row per entry. The
 * constructor keeps the given list by reference, getItemCount reports its size, and each bind
 * fills three labelled text views from the entry at that position.
 */
package brivotia.revenue.app.dhaaranaadhikaar;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import brivotia.revenue.app.R;
import brivotia.revenue.app.dhaaranaadhikaar.dto.SeemaDetailsItem;

class ChaturSimaAdapter extends RecyclerView.Adapter<ChaturSimaAdapter.MyVH> {
    Context context;
    StartSurveyActivity activity;
    /**
     * Rows come straight from this list, so its size and order decide what is shown; a null list
     * fails in getItemCount.
     */
    List<SeemaDetailsItem> filterlist;

    public ChaturSimaAdapter(StartSurveyActivity surveyListAvtivity, List<SeemaDetailsItem> list) {
        activity = surveyListAvtivity;
        filterlist = list;
    }

    @Override
    public MyVH onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chatur, parent, false));
    }

    @Override
    public void onBindViewHolder(MyVH holder, final int position) {

        // Each label is a fixed Hindi prefix joined to the raw getter value, so a null value shows
        // as the text null.
        holder.address.setText("नाम        :" + filterlist.get(position).getDharakname());
        holder.txt_basraNo.setText("खसरा नं. :" + filterlist.get(position).getKhasrano());
        holder.txtDirection.setText("दिशा       :" + filterlist.get(position).getDisha());

    }


    @Override
    public int getItemCount() {
        return filterlist.size();
    }

    public class MyVH extends RecyclerView.ViewHolder {
        TextView txt_basraNo, address, txtDirection;
        LinearLayout linear;

        public MyVH(View itemView) {
            super(itemView);

            txt_basraNo = itemView.findViewById(R.id.txt_basraNo);
            // The field named address holds the txt_father_name view, which onBindViewHolder fills
            // with the holder name.
            address = itemView.findViewById(R.id.txt_father_name);

            txtDirection = itemView.findViewById(R.id.txtDirection);
            linear = itemView.findViewById(R.id.linear);


            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        }


    }
}
