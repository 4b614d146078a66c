/*
 * Shows villages and their plot counts, read from the local database through
 * getTotalVillageAndPlotForGT, under a Hindi title. onCreate finds the views and then calls
 * setVillageAdapter. That method installs the layout manager and, when the first row reports
 * plots, a SoiVillageListAdapter over all rows.
 */
package brivotia.revenue.app.swamitva.activity;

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
    TextView text_title;

    RecyclerView homeRecyclerView;
    private RecyclerView.LayoutManager homeActivityLayoutManager;
    SoiVillageListAdapter adapter;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_soi_data_verification);

        databaseHelper = DatabaseHelper.getInstance(this);
        sp = Prefs.with(this).getSharedPreferences();

        homeRecyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        text_title = (TextView)findViewById(R.id.text_title);
        text_title.setText("SOI गाँव की सूची");
        setVillageAdapter();
    }
    private void setVillageAdapter() {
        homeActivityLayoutManager = new LinearLayoutManager(this);
        homeRecyclerView.setLayoutManager(homeActivityLayoutManager);

        ArrayList<PlotDataDto> arrayList = databaseHelper.getTotalVillageAndPlotForGT();

            // Only the first row's plot count is checked. If it is the text "0", no adapter is set
            // and no toast appears, so the list stays blank even when later rows have plots. An
            // empty result shows the toast instead.
            if(arrayList.size()>0) {

                if (!arrayList.get(0).getPlotCount().equalsIgnoreCase("0")) {
                    SoiVillageListAdapter adapter = new SoiVillageListAdapter(this, arrayList);
                    homeRecyclerView.setAdapter(adapter);
                }

            } else {
                showToast("No Village Assing");
            }
    }
}
