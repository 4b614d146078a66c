/*
 * Lists the villages already downloaded to the local database and lets the user pick one through
 * RORVillageListAdapter for land-record updates. The list is read once, in onCreate.
 */
package brivotia.revenue.app.girdavari.ror_entry;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import brivotia.revenue.app.R;
import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.girdavari.dto.VillageDto;
import brivotia.revenue.app.helper.BaseActivity;

public class RORVillageList extends BaseActivity {

    private RecyclerView homeRecyclerView;
    private RecyclerView.LayoutManager homeActivityLayoutManager;
    DatabaseHelper dbHelper;
    ArrayList<VillageDto> mList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_village_list);
        dbHelper = DatabaseHelper.getInstance(this);
        mList = dbHelper.getDownloadedVillage();
        // With no downloaded villages the RecyclerView never gets a layout manager or adapter, so
        // the screen stays blank with no message.
        if (mList.size() > 0) {
            homeRecyclerView = findViewById(R.id.home_activity_recyclerview);
            homeActivityLayoutManager = new LinearLayoutManager(this);
            homeRecyclerView.setLayoutManager(homeActivityLayoutManager);
            RORVillageListAdapter adapter = new RORVillageListAdapter(this, mList);
            homeRecyclerView.setAdapter(adapter);
        }
    }
}
