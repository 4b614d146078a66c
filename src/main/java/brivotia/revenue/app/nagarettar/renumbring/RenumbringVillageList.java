/*
 * Lists the villages that hold rural plots for parcel mapping. onCreate reads the village rows
 * from the shared DatabaseHelper and attaches RenumbringVillageListAdapter to the recycler view;
 * tapping a row in that adapter opens PlotMapping for that village.
 */
package brivotia.revenue.app.nagarettar.renumbring;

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
        setContentView(R.layout.activity_assign_villages_nagarettar);
        databaseHelper = DatabaseHelper.getInstance(this);
        getSupportActionBar().setTitle("Parcel Mapping");

        ArrayList<PlotDataDto> dtoArrayList = databaseHelper.getRuralTotalVillageAndPlotForGT();
        if (dtoArrayList.size() > 0) {
            // The list is shown only when there is at least one row and the first row's plot count
            // text is not "0"; otherwise the recycler view gets no layout manager or adapter and
            // stays empty.
            if (!dtoArrayList.get(0).getPlotCount().equalsIgnoreCase("0")) {
                homeRecyclerView = findViewById(R.id.recycler_view);
                homeActivityLayoutManager = new LinearLayoutManager(this);
                homeRecyclerView.setLayoutManager(homeActivityLayoutManager);

                RenumbringVillageListAdapter homeRecyclerViewAdapter = new RenumbringVillageListAdapter(RenumbringVillageList.this, dtoArrayList);
                homeRecyclerView.setAdapter(homeRecyclerViewAdapter);
            }
        }
    }
}
