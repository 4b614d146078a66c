/*
 * Binds auto-sync sections to rows that each hold a name and an on/off switch. Flipping a switch
 * updates that row's data item and writes a boolean preference picked by the row's position.
 * Switching the first row on also enqueues a uniquely named hourly background upload job. The
 * adapter keeps the caller's list, so switch changes show up in that same list.
 */
package brivotia.revenue.app.dashboard.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import brivotia.revenue.app.R;
import brivotia.revenue.app.dashboard.background.BackgroundUploadWorkerPeriodic;
import brivotia.revenue.app.dashboard.dto.AutoSyncData;
import brivotia.revenue.app.girdavari.utils.Utility;

public class AutoSyncListAdapter extends RecyclerView.Adapter<AutoSyncListAdapter.AutoSyncViewHolder> {
    /**
     * The caller's list, held without copying; setAutoSyncEnabled calls change the caller's items
     * directly.
     */
    private ArrayList<AutoSyncData> list;
    Activity mActivity;
    public AutoSyncListAdapter(Activity activity,ArrayList<AutoSyncData> lists){
        this.list=lists;
        this.mActivity=activity;
    }

    @Override
    public AutoSyncViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_auto_sync, parent, false);
        return new AutoSyncViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final AutoSyncViewHolder viewHolder, int position) {
        viewHolder.tvAutoSyncSectionName.setText(list.get(position).getAutoSyncSectionName());
        // A recycled view still carries the previous row's listener, and setChecked would fire it.
        // That would write a preference for the wrong section, so the listener is detached first
        // and attached again afterwards.
        viewHolder.isAutoSyncEnabled.setOnCheckedChangeListener(null);
        viewHolder.isAutoSyncEnabled.setChecked(list.get(position).isAutoSyncEnabled());
        // The position is stored on the switch and read back in the listener, so a toggle always
        // acts on the row currently bound to this holder.
        viewHolder.isAutoSyncEnabled.setTag(position);
        viewHolder.isAutoSyncEnabled.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                int selectedTag=(Integer) viewHolder.isAutoSyncEnabled.getTag();
                list.get(selectedTag).setAutoSyncEnabled(isChecked);

                // Row positions map to preference keys: 0 is image upload, 1 is girdavari and 2 is
                // RCMS. The list order must match this mapping, and any other position only
                // updates the data item.
                switch (selectedTag) {
                    case 0:
                        // With KEEP, an already scheduled job with the same name is left as it is,
                        // so switching on again does not restart its hourly period. Switching off
                        // cancels nothing here.
                        Utility.setBooleanToSharedPref(mActivity, "IS_IMAGE_UPLOAD_ENABLED", isChecked);
                        // The photo upload runs in the periodic worker, which reads this switch at each run.
                        if (isChecked) WorkManager.getInstance(mActivity).enqueueUniquePeriodicWork(BackgroundUploadWorkerPeriodic.TAG, ExistingPeriodicWorkPolicy.KEEP, new PeriodicWorkRequest.Builder(BackgroundUploadWorkerPeriodic.class, 1, TimeUnit.HOURS).build());
                        break;
                    case 1:
                        Utility.setBooleanToSharedPref(mActivity, "IS_GIRDAVARI_UPLOAD_ENABLED", isChecked);
                        break;
                    case 2:
                        Utility.setBooleanToSharedPref(mActivity, "IS_RCMS_UPLOAD_ENABLED", isChecked);
                        break;
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class AutoSyncViewHolder extends RecyclerView.ViewHolder {
        public TextView tvAutoSyncSectionName;
        public Switch isAutoSyncEnabled;

        public AutoSyncViewHolder(View view) {
            super(view);
            tvAutoSyncSectionName = view.findViewById(R.id.tvAutoSyncSectionName);
            isAutoSyncEnabled = view.findViewById(R.id.isAutoSyncEnabled);
        }


    }
}
