/*
 * Shows the divide/merge village list. On create it gets the database helper and shared
 * preferences, finds the recycler view, and fills the view from the database through
 * DMDownloadVillageAdapter.
 */
package brivotia.revenue.app.nagriya.dividemerge;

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

    RecyclerView homeRecyclerView;
    SharedPreferences sp;
    DatabaseHelper databaseHelper;
    private RecyclerView.LayoutManager homeActivityLayoutManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dm_villagelist);

        databaseHelper = DatabaseHelper.getInstance(this);
        sp = Prefs.with(this).getSharedPreferences();

        homeRecyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        setVillageAdapter();
    }

    /**
     * Loads rows from getUrbanTotalVillageAndPlotForGT and attaches an adapter only when the
     * result is non-empty and its first row's plot count is not "0". Otherwise no adapter is set
     * and the list stays blank.
     */
    private void setVillageAdapter() {
        homeActivityLayoutManager = new LinearLayoutManager(DMVillageListActivity.this);
        homeRecyclerView.setLayoutManager(homeActivityLayoutManager);

        ArrayList<PlotDataDto> list = databaseHelper.getUrbanTotalVillageAndPlotForGT();

        if (list.size() > 0) {
            // Only the first row's count is tested. For example, first row "0" and second row "5"
            // shows nothing, while first row "3" shows every row. A null count throws here.
            if(!list.get(0).getPlotCount().equalsIgnoreCase("0")) {
                DMDownloadVillageAdapter homeActivityAdapter = new DMDownloadVillageAdapter(DMVillageListActivity.this, list);
                homeRecyclerView.setAdapter(homeActivityAdapter);
            }
        }
    }

}
