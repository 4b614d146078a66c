/*
 * Binds each village summary to a card that shows its name and code, and on a tap opens
 * SectorActivity for that village. The tap passes the village code and name as extras, together
 * with a fixed ActivityName value.
 */
package brivotia.revenue.app.nagriya.renumbring;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import brivotia.revenue.app.R;
import brivotia.revenue.app.nagriya.activity.SectorActivity;
import brivotia.revenue.app.swamitva.model.PlotDataDto;

public class RenumbringVillageListAdapter   extends RecyclerView.Adapter<RenumbringVillageListAdapter.ViewHolder> {
    Activity act;
    ArrayList<PlotDataDto> mList ;

    public RenumbringVillageListAdapter(Activity context, ArrayList<PlotDataDto> list)
    {
        this.act = context;
        this.mList=list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_card, viewGroup, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int i) {
        final String textVillageName = mList.get(i).getSoi_village_name();
        final String textVillageCode = mList.get(i).getVillageCode();
        viewHolder.textVillageName.setText(textVillageName);
        // The village code is written into the txt_halka_name view.
        viewHolder.texthalkaName.setText(textVillageCode);


        viewHolder.linear_view.setOnClickListener(v -> {
            Intent intent = new Intent(act, SectorActivity.class);
            // The code is read from the list again at tap time through the bound position i, while
            // the name is the value captured at bind time.
            intent.putExtra("VILLAGE_CODE",mList.get(i).getVillageCode());
            intent.putExtra("VILLAGE_NAME",textVillageName);
            // ActivityName is always RN for every row from this adapter.
            intent.putExtra("ActivityName","RN");
            act.startActivity(intent);

        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        public TextView textVillageName, textVillageCode, texthalkaName ;
        LinearLayout linear_view;
        public ViewHolder(View itemView) {
            super(itemView);
            textVillageName = (TextView)itemView.findViewById(R.id.txt_village_name);
            textVillageCode = (TextView)itemView.findViewById(R.id.txt_village_code);
            texthalkaName = (TextView)itemView.findViewById(R.id.txt_halka_name);
            linear_view=(LinearLayout)itemView.findViewById(R.id.linear_view);
        }
    }
}
