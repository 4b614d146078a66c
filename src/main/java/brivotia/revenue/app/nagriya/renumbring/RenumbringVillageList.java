/*
 * Shows, as a list, the villages in the local database's village and plot totals, each row leading
 * on to sector selection.
 */
package brivotia.revenue.app.nagriya.renumbring;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import brivotia.revenue.app.R;
import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.helper.BaseActivity;
import brivotia.revenue.app.swamitva.model.PlotDataDto;

public class RenumbringVillageList extends BaseActivity {
    RecyclerView homeRecyclerView;
    LinearLayoutManager homeActivityLayoutManager;
    DatabaseHelper databaseHelper;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_assign_villages_nagariy);

        databaseHelper = DatabaseHelper.getInstance(this);
        ArrayList<PlotDataDto> mList = databaseHelper.getUrbanTotalVillageAndPlotForGT();
        // The list is attached only when there is at least one row and the first row's plot count
        // is not the string "0"; otherwise the RecyclerView is left without an adapter and stays
        // empty.
        if(mList.size()>0 && !mList.get(0).getPlotCount().equalsIgnoreCase("0")) {
            homeRecyclerView = findViewById(R.id.recycler_view);

            homeActivityLayoutManager = new LinearLayoutManager(this);
            homeRecyclerView.setLayoutManager(homeActivityLayoutManager);

            RenumbringVillageListAdapter adapter = new RenumbringVillageListAdapter(RenumbringVillageList.this, mList);
            homeRecyclerView.setAdapter(adapter);
        }
    }


}
