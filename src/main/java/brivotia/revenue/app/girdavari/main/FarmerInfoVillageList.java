/*
 * Lists the villages whose data has been downloaded, read once from the local database when the
 * screen is created, in a vertical RecyclerView backed by FarmerInfoVillageListAdapter. Nothing
 * here reloads the list later.
 */
package brivotia.revenue.app.girdavari.main;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import brivotia.revenue.app.R;
import brivotia.revenue.app.girdavari.adapter.FarmerInfoVillageListAdapter;
import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.girdavari.dto.VillageDto;

public class FarmerInfoVillageList extends Activity {

    DatabaseHelper dbHelper;
    ArrayList<VillageDto> mList;
    FarmerInfoVillageListAdapter adapter;

    private RecyclerView homeRecyclerView;
    private RecyclerView.LayoutManager homeActivityLayoutManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_farner_info_village_list);
        dbHelper = DatabaseHelper.getInstance(this);
        mList = dbHelper.getDownloadedVillage();

        // With no downloaded villages, the RecyclerView is never given a layout manager or
        // adapter, so the screen shows only its bare layout.
        if (mList.size() > 0) {
            homeRecyclerView = (RecyclerView) findViewById(R.id.home_activity_recycler_view);
            homeActivityLayoutManager = new LinearLayoutManager(this);
            homeRecyclerView.setLayoutManager(homeActivityLayoutManager);

            FarmerInfoVillageListAdapter adapter = new FarmerInfoVillageListAdapter(FarmerInfoVillageList.this, mList);
            homeRecyclerView.setAdapter(adapter);
            // A click on the RecyclerView view itself shows a long toast.
            homeRecyclerView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Toast.makeText(FarmerInfoVillageList.this, "click", Toast.LENGTH_LONG).show();
                }
            });
        }
    }
}
