/*
 * Lists ward rows of a water-body calculation, each showing "Ward No : " plus the Hindi ward name
 * and a delete icon. Tapping a row's main layout opens ShehriAnusuchiDetail with that row's item
 * passed as the Serializable "DETAIL" extra. notifyData swaps the list and redraws it.
 */
package brivotia.revenue.app.micensus.adapter;

import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.Serializable;
import java.util.List;

import brivotia.revenue.app.R;
import brivotia.revenue.app.micensus.activity.ShehriAnusuchiActivity;
import brivotia.revenue.app.micensus.activity.ShehriAnusuchiDetail;
import brivotia.revenue.app.micensus.dto.CalculationwaterbodiescountlistItem;
import brivotia.revenue.app.micensus.dto.Objcalculationwaterbodies;

public class SehriAnusuchiAdapter extends RecyclerView.Adapter<SehriAnusuchiAdapter.RecyclerItemViewHolder> {
    private ShehriAnusuchiActivity mActivity;
    private List<CalculationwaterbodiescountlistItem> myList;
    private Objcalculationwaterbodies objcalculationwaterbodies;
    private  RemoveClickListner mListner;
    /**
     * The activity is used as the Context for the detail Intent. The calculation object and the
     * removal listener are only stored here.
     */
    public SehriAnusuchiAdapter(ShehriAnusuchiActivity shehriAnusuchiActivity, List<CalculationwaterbodiescountlistItem> myList, Objcalculationwaterbodies objcalculationwaterbodies, RemoveClickListner listner) {
        this.mActivity = shehriAnusuchiActivity;
        this.myList = myList;
        this.objcalculationwaterbodies = objcalculationwaterbodies;
        this.mListner = listner;
    }



    @Override
    public RecyclerItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sehri_anusuchi, parent, false);
        return new RecyclerItemViewHolder(view);
    }
    /**
     * Position of the most recent bind; since rows bind in scroll order, it is not always the
     * highest index.
     */
    int mLastPosition = 0;

    @Override
    public void onBindViewHolder(RecyclerItemViewHolder holder, final int position) {
        Log.d("onBindViewHoler ", myList.size()+"");

        // If building the row throws, the stack trace is printed and the row keeps whatever a
        // previous bind put into it.
        try {
            CalculationwaterbodiescountlistItem mItem = myList.get(position);
            holder.etWardNo.setText("Ward No : "+mItem.getWardNameHindi());
            holder.crossImage.setImageResource(R.drawable.ic_delete);
            mLastPosition = position;
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return  myList!=null?myList.size():0;
    }

    /**
     * The list must not be null, because its size is logged before it is assigned.
     */
    public void notifyData(List<CalculationwaterbodiescountlistItem> myList){
        Log.d("notifyData ", myList.size()+"");
        this.myList = myList;
        notifyDataSetChanged();
    }



    public class RecyclerItemViewHolder extends RecyclerView.ViewHolder {
        private final TextView etWardNo;
        private final TextView etTotal;
        private LinearLayout mainLayout;
        public ImageView crossImage;

        public RecyclerItemViewHolder(final View itemView) {
            super(itemView);
            etWardNo = itemView.findViewById(R.id.txtWardNo);
            etTotal = itemView.findViewById(R.id.txtTotal);
            crossImage = itemView.findViewById(R.id.crossImage);
            mainLayout = itemView.findViewById(R.id.mainLayout);

            // Only the main layout reacts to taps, not the whole item view.
            mainLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent= new Intent(mActivity, ShehriAnusuchiDetail.class);
                    // The item is cast to Serializable, so its class has to implement it, or the
                    // cast throws at click time.
                    intent.putExtra("DETAIL", (Serializable) myList.get(getAdapterPosition()));
                    mActivity.startActivity(intent);
                }
            });
        }

    }

    /**
     * Callback that receives the adapter position of a row to be removed.
     */
    public interface RemoveClickListner {
        void OnRemoveClick(int position);
    }
}
