/*
 * Shows the villages that have ground-truthing parcels, each with a parcel count. It loads the
 * villages once from the database in onCreate and passes them to GTVillageListAdapter.
 */
package brivotia.revenue.app.nagarettar.groundtruthing;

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
    LinearLayoutManager homeActivityLayoutManager;
    RecyclerView homeRecyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gt_villages_nagarettar);

        databaseHelper = DatabaseHelper.getInstance(this);

        //get village and plot count
        ArrayList<PlotDataDto> mList = databaseHelper.getRuralTotalVillageAndPlotForGT();

        // Only the first row's count is checked: if it is the text "0", or the list is empty, no
        // adapter is attached and the screen stays empty.
        if (mList.size() > 0) {
            if (!mList.get(0).getPlotCount().equalsIgnoreCase("0")) {
                homeRecyclerView = (RecyclerView) findViewById(R.id.recycler_view);
                homeActivityLayoutManager = new LinearLayoutManager(this);
                homeRecyclerView.setLayoutManager(homeActivityLayoutManager);
                GTVillageListAdapter mAdapter = new GTVillageListAdapter(this, mList);
                homeRecyclerView.setAdapter(mAdapter);
            }
        }

    }
}
