/*
 * Feeds a ListView with farmer entries, showing each owner's name and share in loss, and lets the
 * user delete an entry after a yes/no dialog. A confirmed delete removes the farmer's stored rows
 * through DatabaseHelper. It picks the department owner id kept in the delete icon's tag, or the
 * farmer GUID when that tag is empty. It then drops the entry from the list it was given and
 * refreshes through FarmerListActivity, so the context passed in must be that activity.
 */
package brivotia.revenue.app.cropdamage.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import java.util.List;

import brivotia.revenue.app.R;
import brivotia.revenue.app.cropdamage.activity.FarmerListActivity;
import brivotia.revenue.app.cropdamage.models.uploadcropdamage.FarmerDetail;
import brivotia.revenue.app.girdavari.db.DatabaseHelper;

public class AddFarmerListAdapter extends BaseAdapter {

    /**
     * The caller's list, held by reference, so deletions remove entries from it directly.
     */
    private List<FarmerDetail> filteredData = null;
    private LayoutInflater mInflater;
    private Context context;
    private DatabaseHelper dbHelper;

    public AddFarmerListAdapter(Context context, List<FarmerDetail> data) {// Constructor
        this.filteredData = data;
        this.context=context;
        mInflater = LayoutInflater.from(context);
        // Shared database helper, fetched once and used by the delete dialog.
        dbHelper = DatabaseHelper.getInstance(context);
    }

    @Override
    public int getCount() {
        return filteredData.size();// get list total count
    }

    @Override
    public Object getItem(int position) {
        return filteredData.get(position);// get object
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so they shift when an entry is removed.
        return position;// get index
    }

    public View getView(final int position,View convertView, ViewGroup parent) {
        ViewHolderKshati holder;
        // A row is inflated only when no recycled view is offered, and its views are kept in a
        // holder stored as the row's tag; recycled rows reuse that holder.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_farmer_details, null);
            holder = new ViewHolderKshati();
            holder.farmerName=(TextView) convertView.findViewById(R.id.farmerName);
            holder.lossShare=(TextView) convertView.findViewById(R.id.lossShare);
            holder.ivDelete =(ImageView) convertView.findViewById(R.id.ivDelete);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolderKshati) convertView.getTag();
        }
        holder.farmerName.setText(filteredData.get(position).getLandOwnerName());
        // A null share in loss is shown as empty text.
        holder.lossShare.setText(filteredData.get(position).getShareInLoss()==null?"":filteredData.get(position).getShareInLoss());
        // The delete icon carries the owner's department id, so the dialog reads at click time
        // which record to remove.
        holder.ivDelete.setTag(filteredData.get(position).getLandOwnerIdDept());

        // Final copy so the anonymous listeners can reach the holder.
        final ViewHolderKshati holder1 = holder;
        holder.ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle("क्या आप इस किसान की जानकारी को अपने फोन से हटाना चाहते है ?");

                // The dialog can only be closed with its two buttons, because cancelling by back
                // press or by an outside touch is turned off.
                builder.setCancelable(false).setPositiveButton("हाँ",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog,
                                                int id) {
                                try {
                                    // A non-empty department id deletes the farmer's kshati record
                                    // if one exists, then the khata farmer row. An empty id
                                    // instead deletes the kshati record by farmer GUID.
                                    if(!"".equals(holder1.ivDelete.getTag())){
                                        if(dbHelper.isFarmerDetailKshatiExist((String) holder1.ivDelete.getTag())){
                                            dbHelper.deleteFarmerKshati((String)holder1.ivDelete.getTag());
                                        }
                                        dbHelper.deleteKhataFarmer((String) holder1.ivDelete.getTag());
                                    }else {
                                        dbHelper.deleteFarmerKshatiByGuid(filteredData.get(position).getFarmerGuid());
                                    }
                                    ((FarmerListActivity)context).showToast("किसान की जानकारी को अपने फोन से सफलतापूर्वक हटा दिया गया है|");
                                }catch (Exception ex){
                                    // A failed database call is only printed, and the success
                                    // toast is skipped.
                                    ex.printStackTrace();
                                }

                                // Whether or not the database calls succeeded, the entry at the
                                // captured position leaves the list and the activity's
                                // addFarmerListAdapter field is told to redraw.
                                filteredData.remove(position);
                                ((FarmerListActivity)context).addFarmerListAdapter.notifyDataSetChanged();
                                dialog.cancel();
                            }
                        })
                        .setNegativeButton("नही",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog,
                                                        int which) {
                                        dialog.cancel();
                                    }
                                });
                AlertDialog alert = builder.create();
                alert.show();
            }
        });
        return convertView;
    }

    /**
     * Row view cache for getView: name text, share text and delete icon.
     */
    static class ViewHolderKshati {
        TextView farmerName;
        TextView lossShare;
        ImageView ivDelete;

    }
}
