/*
 * Lists villages with their plot counts for map verification. onCreate sets the screen title and
 * then calls setVillageAdapter. setVillageAdapter reads village rows from the local database and
 * shows them through SoiVillageListAdapter in a vertical RecyclerView.
 */
package brivotia.revenue.app.nagarettar.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import brivotia.revenue.app.R;
import brivotia.revenue.app.dashboard.Prefs;
import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.helper.BaseActivity;
import brivotia.revenue.app.swamitva.model.PlotDataDto;

public class SoiDataVerification extends BaseActivity {
    DatabaseHelper databaseHelper;
    SharedPreferences sp;
    RecyclerView homeRecyclerView;
    private RecyclerView.LayoutManager homeActivityLayoutManager;
    SoiVillageListAdapter adapter;
    TextView text_title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_soi_data_verification2);
        databaseHelper = DatabaseHelper.getInstance(this);
        sp = Prefs.with(this).getSharedPreferences();
        homeRecyclerView = findViewById(R.id.recycler_view);
        text_title = findViewById(R.id.text_title);
        text_title.setText(getText(R.string.naksha_satyapan));
        // This runs after databaseHelper and homeRecyclerView are assigned, because
        // setVillageAdapter uses both.
        setVillageAdapter();
    }

    /**
     * The list is attached only when the query returns rows and the first row's plot count is not
     * "0". If that first count is "0", nothing is attached and no message appears. An empty result
     * shows a toast instead.
     */
    private void setVillageAdapter() {
        homeActivityLayoutManager = new LinearLayoutManager(SoiDataVerification.this);
        homeRecyclerView.setLayoutManager(homeActivityLayoutManager);
        ArrayList<PlotDataDto> ruralTotalVillageAndPlotForGT = databaseHelper.getRuralTotalVillageAndPlotForGT();
        if (ruralTotalVillageAndPlotForGT.size() > 0) {
            // The count is compared as text, so a value such as "00" still counts as non-zero
            // here.
            if (!ruralTotalVillageAndPlotForGT.get(0).getPlotCount().equalsIgnoreCase("0")) {
                SoiVillageListAdapter adapter = new SoiVillageListAdapter(SoiDataVerification.this, ruralTotalVillageAndPlotForGT);
                homeRecyclerView.setAdapter(adapter);
            }
        } else {
            showToast("No Village Assing");
        }
    }


}
