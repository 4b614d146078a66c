/*
 * Lists the villages stored on the device and lets the user pick one to divide or merge plots in.
 * onCreate gets the shared database helper and preferences, finds the RecyclerView, fills it, and
 * then hides the layout's title text. The list comes from getRuralTotalVillageAndPlotForGT.
 * Tapping a row is handled by DMDownloadVillageAdapter.
 */
package brivotia.revenue.app.nagarettar.dividemerge;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import brivotia.revenue.app.R;
import brivotia.revenue.app.dashboard.Prefs;
import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.helper.BaseActivity;
import brivotia.revenue.app.swamitva.model.PlotDataDto;

public class DMVillageListActivity extends BaseActivity {
    RecyclerView  homeRecyclerView;
    private RecyclerView.LayoutManager  homeActivityLayoutManager;
    DatabaseHelper databaseHelper;
    SharedPreferences sp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_soi_data_verification);
        // getInstance returns one shared helper, so every screen uses the same database connection
        // object.
        databaseHelper = DatabaseHelper.getInstance(this);
        sp = Prefs.with(this).getSharedPreferences();

        homeRecyclerView =(RecyclerView) findViewById(R.id.recycler_view);
        // This must run after homeRecyclerView is assigned, because setVillageAdapter sets its
        // layout manager and adapter.
        setVillageAdapter();
        findViewById(R.id.text_title).setVisibility(View.GONE);
    }

    private void setVillageAdapter() {
        // The layout manager is set before the emptiness check, so the RecyclerView is ready even
        // when no adapter is attached.
        homeActivityLayoutManager = new LinearLayoutManager(this);
        homeRecyclerView.setLayoutManager(homeActivityLayoutManager);
        ArrayList<PlotDataDto> villageList = databaseHelper.getRuralTotalVillageAndPlotForGT();
        // An empty list attaches no adapter, and the screen shows no rows.
        if (villageList.size() > 0) {
            // Only the first record's plot count decides the whole list. For example, if the first
            // record has count "0", no rows appear even when later records have plots. The
            // comparison is on the string "0", ignoring case.
            if(!villageList.get(0).getPlotCount().equalsIgnoreCase("0")) {
                DMDownloadVillageAdapter madapter = new DMDownloadVillageAdapter(DMVillageListActivity.this,villageList);
                homeRecyclerView.setAdapter(madapter);
            }
        }
    }


}
