/*
 * Lists the villages stored locally, each with its LGD code, through RenumbringVillageListAdapter,
 * so that the user can open a village's plot mapping screen.
 */
package brivotia.revenue.app.swamitva.renumbring;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import brivotia.revenue.app.R;
import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.helper.BaseActivity;
import brivotia.revenue.app.swamitva.model.PlotDataDto;

public class RenumbringVillageList extends BaseActivity {

    DatabaseHelper databaseHelper;
    RecyclerView homeRecyclerView;
    LinearLayoutManager homeActivityLayoutManager;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_assign_villages_swamitva);
        databaseHelper = DatabaseHelper.getInstance(RenumbringVillageList.this);
        ArrayList<PlotDataDto> villageList = databaseHelper.getTotalVillageAndPlotForGT();

        // The list appears only when the first village's plot count, compared as text, is not "0".
        // An empty list or a zero first count leaves the recycler view without an adapter, even if
        // later villages have plots.
        if (villageList.size() > 0 && !villageList.get(0).getPlotCount().equalsIgnoreCase("0")) {
            homeRecyclerView = findViewById(R.id.recycler_view);
            homeActivityLayoutManager = new LinearLayoutManager(this);
            homeRecyclerView.setLayoutManager(homeActivityLayoutManager);
            RenumbringVillageListAdapter homeActivityAdapter = new RenumbringVillageListAdapter(RenumbringVillageList.this, villageList);
            homeRecyclerView.setAdapter(homeActivityAdapter);
        }
    }
}
