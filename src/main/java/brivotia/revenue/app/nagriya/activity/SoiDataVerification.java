/*
 * Lists villages with their plot counts for map verification in a vertical RecyclerView. The rows
 * come from a single database query made once in onCreate. An empty result shows a toast saying no
 * village is assigned, while a first row whose plot count is the text 0 leaves the list blank
 * without any message.
 */
package brivotia.revenue.app.nagriya.activity;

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
    RecyclerView homeRecyclerView;
    private RecyclerView.LayoutManager homeActivityLayoutManager;
    SharedPreferences sp;
    TextView text_title;
    SoiVillageListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_soi_data_verification1);
        databaseHelper = DatabaseHelper.getInstance(SoiDataVerification.this);
        sp = Prefs.with(SoiDataVerification.this).getSharedPreferences();
        homeRecyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        text_title = findViewById(R.id.text_title);
        text_title.setText(getText(R.string.naksha_satyapan));
        setVillageAdapter();
    }


    /**
     * The layout manager is set before any adapter so the RecyclerView can lay out rows as soon as
     * one is attached.
     */
    private void setVillageAdapter() {
        this.homeActivityLayoutManager = new LinearLayoutManager(this);
        this.homeRecyclerView.setLayoutManager(this.homeActivityLayoutManager);
        ArrayList<PlotDataDto> villageNamePlotCountList = databaseHelper.getUrbanTotalVillageAndPlotForGT();
        if (villageNamePlotCountList.size() > 0) {

            // Only the first entry's count is checked, compared as text ignoring case; a 0 there
            // leaves the RecyclerView without an adapter, whereas zero counts in later rows are
            // still listed.
            if (!villageNamePlotCountList.get(0).getPlotCount().equalsIgnoreCase("0")) {
                SoiVillageListAdapter adapter = new SoiVillageListAdapter(SoiDataVerification.this, villageNamePlotCountList);
                homeRecyclerView.setAdapter(adapter);
            }
        } else {
            showToast("No Village Assing");
        }
    }
}
