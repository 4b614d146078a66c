/*
 * Lists villages that have plots for ground truthing, read by
 * DatabaseHelper.getTotalVillageAndPlotForGT and shown through a GTVillageListAdapter. The list is
 * bound only when it has at least one entry and the first entry's plot count is not "0". Otherwise
 * the layout shows with no adapter and no message.
 */
package brivotia.revenue.app.swamitva.groundtruthing;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import brivotia.revenue.app.R;
import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.helper.BaseActivity;
import brivotia.revenue.app.swamitva.model.PlotDataDto;

public class GTVillageListActivity extends BaseActivity {

    RecyclerView homeRecyclerView;
    LinearLayoutManager homeActivityLayoutManager;
    DatabaseHelper databaseHelper;
    ArrayList<PlotDataDto> mList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_assign_villages_swamitva);
        databaseHelper = DatabaseHelper.getInstance(this);
        mList = databaseHelper.getTotalVillageAndPlotForGT();
        // Only the first row's count is tested. For example, a list whose first row has count "0"
        // shows no rows at all, whatever the later rows hold.
        if (mList.size() > 0 && !(mList.get(0).getPlotCount().equalsIgnoreCase("0"))) {
            homeRecyclerView = (RecyclerView) findViewById(R.id.recycler_view);
            homeActivityLayoutManager = new LinearLayoutManager(this);
            homeRecyclerView.setLayoutManager(homeActivityLayoutManager);
            GTVillageListAdapter sampleAdapter = new GTVillageListAdapter(this, mList);
            homeRecyclerView.setAdapter(sampleAdapter);
        }
    }
}
