/*
 * Shows crop entries in a RecyclerView, one row per AICropListItem, with the crop name, khasra
 * number, area and a fixed icon. The constructor keeps the caller's list by reference, so
 * getItemCount and onBindViewHolder read that list directly. A caller that changes the list must
 * notify the adapter itself. ViewHolder finds the row views once when a holder is created, and
 * onBindViewHolder only sets their content.
 */
package brivotia.revenue.app.girdavari.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import brivotia.revenue.app.R;
import brivotia.revenue.app.girdavari.dto.AICropListItem;

public class AIListAdapter extends RecyclerView.Adapter<AIListAdapter.ViewHolder> {
    private List<AICropListItem> filteredData = null;
    private LayoutInflater mInflater;
    private Context context;

    public AIListAdapter(Context context, List<AICropListItem> data) {
        filteredData = data;
        this.context = context;
        mInflater = LayoutInflater.from(context);
    }



    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //Create view for the specific viewHolder of AI crops
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ai_ml_gir, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {
        //Every crop in recyclerView is bound with corresponding data
        viewHolder.crop_name.setText(filteredData.get(position).getCropName());
        viewHolder.txt_khasra_number.setText(filteredData.get(position).getKhasraNo());
        viewHolder.crop_area.setText(filteredData.get(position).getArea());

        // Every row gets this same icon, whatever the item holds.
        viewHolder.imgIsUpload.setBackgroundResource(R.drawable.ai_crop_icon);


    }

    @Override
    public int getItemCount() {
        return filteredData.size();
    }

    //define which content has to go inside each item of the recycler view
    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView txt_khasra_number, crop_name, crop_area;
        ImageView imgIsUpload;

        //Instantiate the views
        public ViewHolder(View itemView) {
            super(itemView);
            // The lookups run once per holder, so rebinding a recycled row costs no findViewById
            // calls.
            txt_khasra_number = itemView.findViewById(R.id.txt_khasra_number);
            crop_name = itemView.findViewById(R.id.crop_name);
            crop_area = itemView.findViewById(R.id.crop_area);
            imgIsUpload = itemView.findViewById(R.id.imgIsUpload);
        }
    }
}
