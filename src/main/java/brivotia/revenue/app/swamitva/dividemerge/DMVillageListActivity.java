/*
 * Screen that loads village rows with plot counts from the local database through
 * getTotalVillageAndPlotForGT and shows them with DMDownloadVillageAdapter. Taps on a row open
 * DevideMergeFragmentActivity for that village.
 */
package brivotia.revenue.app.swamitva.dividemerge;

import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import brivotia.revenue.app.R;
import brivotia.revenue.app.dashboard.Prefs;
import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.helper.BaseActivity;
import brivotia.revenue.app.swamitva.model.PlotDataDto;

public class DMVillageListActivity extends BaseActivity {
    DatabaseHelper databaseHelper;
    SharedPreferences sp;
    RecyclerView homeRecyclerView;
    private RecyclerView.LayoutManager homeActivityLayoutManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_soi_data_verification);
        // The helper comes from DatabaseHelper.getInstance and is not constructed here.
        databaseHelper = DatabaseHelper.getInstance(DMVillageListActivity.this);
        sp = Prefs.with(this).getSharedPreferences();
        homeRecyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        // Must run after the recycler view is found; otherwise setLayoutManager would be called on
        // null.
        setVillageAdapter();

    }

    private void setVillageAdapter() {
        homeActivityLayoutManager = new LinearLayoutManager(DMVillageListActivity.this);
        homeRecyclerView.setLayoutManager(homeActivityLayoutManager);
        ArrayList<PlotDataDto> list = databaseHelper.getTotalVillageAndPlotForGT();
        // The adapter is attached only when the list is non-empty and the first row's plot count,
        // compared as text, is not "0". For example, if the first row's count is "0", no rows show
        // even when later rows have plots, and the recycler view stays without an adapter.
        if (list.size() > 0 && !list.get(0).getPlotCount().equalsIgnoreCase("0")) {
            DMDownloadVillageAdapter mAdapter = new DMDownloadVillageAdapter(DMVillageListActivity.this, list);
            homeRecyclerView.setAdapter(mAdapter);
        }
    }
}
