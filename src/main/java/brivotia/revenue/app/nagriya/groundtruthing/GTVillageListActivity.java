/*
 * Shows the villages that have plots for ground truthing. A single DatabaseHelper query supplies
 * the rows, which GTVillageListAdapter displays, and each tap moves on to the sector screen.
 */
package brivotia.revenue.app.nagriya.groundtruthing;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import brivotia.revenue.app.R;
import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.helper.BaseActivity;
import brivotia.revenue.app.swamitva.model.PlotDataDto;

public class GTVillageListActivity extends BaseActivity {

    DatabaseHelper databaseHelper;
    RecyclerView homeRecyclerView;
    LinearLayoutManager homeActivityLayoutManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gt_villages_nagriy);
        databaseHelper = DatabaseHelper.getInstance(this);
        ArrayList<PlotDataDto> data = databaseHelper.getUrbanTotalVillageAndPlotForGT();
        // The list appears only if there is at least one row and the first row's plot count is not
        // "0". For example, a single row with count "0" leaves the screen blank. The count is
        // compared as a String.
        if(data.size()>0 && !data.get(0).getPlotCount().equalsIgnoreCase("0")) {
            homeRecyclerView = (RecyclerView) findViewById(R.id.recycler_view);
            homeActivityLayoutManager = new LinearLayoutManager(this);
            homeRecyclerView.setLayoutManager(homeActivityLayoutManager);
            GTVillageListAdapter nagriyAdapter = new GTVillageListAdapter(this, data);
            homeRecyclerView.setAdapter(nagriyAdapter);
        }
    }
}
